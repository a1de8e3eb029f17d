/*
 * Room entity for the china_city table, keyed by cityId, with sort order and province, city and
 * county names. stationId is marked @Ignore, so Room neither stores nor loads it; it lives only in
 * memory.
 */
package app.core.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import util.text.codec.StringDecoder

@Entity(tableName = "china_city")
data class ChinaCity(
    @PrimaryKey @ColumnInfo var cityId: Int = 0,
    @ColumnInfo var sort: Int = 0,
    @ColumnInfo var provCn: String = "",
    @ColumnInfo var cityCn: String = "",
    @ColumnInfo var countyCn: String = "",
    @Ignore var stationId: String? = ""
) {
    /**
     * Joins each field after a label from StringDecoder.decode, including the unstored stationId;
     * a null stationId prints as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + cityId +
            StringDecoder.decode("", "") + sort +
            StringDecoder.decode("", "") + provCn +
            StringDecoder.decode("", "") + cityCn +
            StringDecoder.decode("", "") + countyCn +
            StringDecoder.decode("", "") + stationId + ""
    }
}
