package app.core.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A city of the prebuilt city list ([CleanCityDatabase]); [cityLevel] 1 marks a city the picker lists. */
@Entity(tableName = "city")
data class CityBean(
    @PrimaryKey @ColumnInfo var id: Int = 0,
    @ColumnInfo var parentId: Int = 0,
    @ColumnInfo var cityLevel: Int = 0,
    @ColumnInfo var name: String? = null,
    @ColumnInfo var sort: Int = 0,
    @ColumnInfo var pinyin: String? = null,
    @ColumnInfo var code: String? = null
)
