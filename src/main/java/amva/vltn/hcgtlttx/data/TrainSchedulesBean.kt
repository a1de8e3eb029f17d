/*
 * Holds a start, an end, a date and a list of TrainInfo items, and flattens them into a Parcel for
 * passing between Android components. Creator rebuilds the object by reading the three strings,
 * then the count, then that many TrainInfo records, matching writeToParcel field for field.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable

data class TrainSchedulesBean(
    val start: String,
    val end: String,
    val date: String,
    val list: List<TrainInfo>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(start)
            writeString(end)
            writeString(date)
            // element count first, then each item's fields without a type marker
            writeInt(list.size)
            for (info in list) {
                info.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrainSchedulesBean> {
        override fun createFromParcel(parcel: Parcel): TrainSchedulesBean {
            val start = parcel.readString()!!
            val end = parcel.readString()!!
            val date = parcel.readString()!!
            val size = parcel.readInt()
            // The list is presized from the written count. With a count of zero the loop runs no
            // times and an empty list results.
            val list = ArrayList<TrainInfo>(size)
            repeat(size) {
                list.add(TrainInfo.CREATOR.createFromParcel(parcel))
            }
            return TrainSchedulesBean(start, end, date, list)
        }

        override fun newArray(size: Int): Array<TrainSchedulesBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainSchedulesBean> = Creator()
    }
}
