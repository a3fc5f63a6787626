/*
 * Room data-access interface that updates or deletes a stored walk record; delete returns how many
 * rows it removed.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Update;

import com.norberex.kuai.bean.WalkRecord;

@Dao
public interface WalkDao {

    @Update()
    void update(WalkRecord record);

    @Delete
    int delete(WalkRecord record);

}
