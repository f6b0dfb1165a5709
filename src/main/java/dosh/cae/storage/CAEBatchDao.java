/*
 * Room access to the cae_batch table. insert returns the new row id, delete and update match rows
 * by primary key, and getAll loads every row in no set order.
 */
package dosh.cae.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Data Access Object for the CAE batches; CAEBatchDao_Impl is its generated implementation.
 */
@Dao
public interface CAEBatchDao {
  @Insert
  long insert(CAEBatchEntity batch);

  @Delete
  void delete(CAEBatchEntity batch);

  @Update
  void update(CAEBatchEntity batch);

  @Query("select * from cae_batch")
  List<CAEBatchEntity> getAll();
}
