/*
 * Holds one punishment record that can be ranked by type and sent through a Parcel, where
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package amva.vltn.hcgtlttx.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class RiskPunishRecordBean(
    var cutOffTime: Long = 0,
    var id: String = "",
    var punishTime: Int = 0,
    var type: Int = 0,
    var uid: Int = 0
) : Parcelable {
    // Ordering rank for the punishment type; unknown types sort last
    fun getSort() =
        when (type) {
            // For example, type 2 ranks 1 and type 7 ranks 2, so both come before type 1 at rank
            // 3.
            1 -> 3
            2 -> 1
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 2
            else -> 99
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(cutOffTime)
            writeString(id)
            writeInt(punishTime)
            writeInt(type)
            writeInt(uid)
        }
    }

    companion object CREATOR : Parcelable.Creator<RiskPunishRecordBean> {
        /**
         * Arguments are positional, so the three readInt calls fill punishTime, type and uid in
         * write order; the non-null assertion holds because id is a non-null String when written.
         */
        override fun createFromParcel(source: Parcel): RiskPunishRecordBean = RiskPunishRecordBean(source.readLong(),source.readString()!!,source.readInt(),source.readInt(),source.readInt())

        override fun newArray(size: Int): Array<RiskPunishRecordBean?> = arrayOfNulls(size)

    }
}
