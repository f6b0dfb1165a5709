package dosh.cae.storage

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * SQLite database that stores CAE batches. Uses Room library [https://developer.android
 * .com/topic/libraries/architecture/room.html].
 */
@Database(entities = [ CAEBatchEntity::class ], version = 1, exportSchema = false)
abstract class CAEDatabase : RoomDatabase() {
  /** Get the Data Access Object for the CAE batch database operations.  */
  abstract fun caeBatchDao(): CAEBatchDao

  companion object {
    private const val DB_NAME = "dosh-cae.db"

    /**
     * Each call builds a new Room instance over the same file. Room rejects queries on the main
     * thread, so callers need another thread.
     */
    fun getDatabase(application: Application): CAEDatabase {
      return Room.databaseBuilder(application, CAEDatabase::class.java, DB_NAME)
        .build()
    }
  }
}
