/*
 * Carries a train number, a type string and a list of TrainStation entries across Android Parcels.
 * writeToParcel writes the two strings, the list size and then each station in turn. Creator reads
 * them back in that same order, so a change on either side must be mirrored on the other.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable

data class TrainNoResult(
    val trainno: String,
    val type: String,
    val list: List<TrainStation>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(trainno)
            writeString(type)
            // element count first, then each station's fields without a type marker
            writeInt(list.size)
            for (station in list) {
                station.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TrainNoResult> {
        override fun createFromParcel(parcel: Parcel): TrainNoResult {
            // Reads must follow the write order exactly. The !! makes a null string throw rather
            // than yield a partially built object.
            val trainno = parcel.readString()!!
            val type = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<TrainStation>(size)
            repeat(size) {
                list.add(TrainStation.CREATOR.createFromParcel(parcel))
            }
            return TrainNoResult(trainno, type, list)
        }

        override fun newArray(size: Int) = arrayOfNulls<TrainNoResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainNoResult> = Creator()
    }
}
