/*
 * Defines the Room table row that stores one event batch as JSON, with its retry counter.
 */
package dosh.cae.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id and retryCounter columns are also copied back onto the batch parsed from
 * serializedContent.
 */
@Entity(tableName = "cae_batch")
data class CAEBatchEntity(
  @PrimaryKey(autoGenerate = true) var id: Long,
  @ColumnInfo(name = "retryCounter") var retryCounter: Int,
  @ColumnInfo(name = "serializedContent") var serializedContent: String)
