/*
 * Room data-access interface that updates a stored blood pressure record in place or deletes it,
 * returning the number of rows removed.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Update;

import com.veldalin.quan.bean.BloodPressureRecord;

@Dao
public interface BloodPressureDao {

    @Update()
    void update(BloodPressureRecord record);

    @Delete
    int delete(BloodPressureRecord record);

}
