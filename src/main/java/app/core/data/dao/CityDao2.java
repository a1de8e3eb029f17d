/*
 * Room lookups in china_city by county, province and city names. Each method returns the first
 * matching row, or null when no row matches.
 */
package app.core.data.dao;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface CityDao2 {
    @Query("SELECT * FROM china_city WHERE countyCn = :name LIMIT 1")
    ChinaCity findByKey(String name);

    /**
     * The parameter order is city, then province, then county.
     */
    @Query("SELECT * FROM china_city WHERE cityCn = :name1 AND provCn = :name2 AND countyCn = :name3 LIMIT 1")
    ChinaCity findByKeys(String name1, String name2, String name3);

    @Query("SELECT * FROM china_city WHERE provCn = :name1 AND countyCn = :name2 LIMIT 1")
    ChinaCity findByPair(String name1, String name2);

    @Query("SELECT * FROM china_city WHERE cityCn = :name1 AND countyCn = :name2 LIMIT 1")
    ChinaCity findByPairAgain(String name1, String name2);
}
