/*
 * A Room query that reads every row of the city table as CityBean objects, with no filter or
 * order.
 */
package app.core.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CityDao {
    @Query("SELECT * FROM city")
    List<CityBean> getMList();
}
