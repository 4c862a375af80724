/*
 * Room DAO that deletes or updates one BloodPressureRecord, matched by primary key; delete returns
 * the count of removed rows.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Update;

import com.qg.keyswnfi.bean.BloodPressureRecord;

@Dao
public interface BloodPressureDao {

    @Delete
    int delete(BloodPressureRecord record);

    @Update
    void update(BloodPressureRecord record);
    
}
