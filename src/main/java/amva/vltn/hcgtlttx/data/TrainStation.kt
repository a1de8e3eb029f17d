/*
 * Immutable, parcelable stop on a train's route. It is written as four strings in constructor
 * order and rebuilt by Creator from four reads in that same order.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 车次经停站：站名、到站、发车与停留时间
 */
data class TrainStation(
    val station: String?,
    val arrivaltime: String?,
    val departuretime: String?,
    val stoptime: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(station)
            writeString(arrivaltime)
            writeString(departuretime)
            writeString(stoptime)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TrainStation> {
        /**
         * Argument order must match the write order in writeToParcel, because the parcel is read
         * by position.
         */
        override fun createFromParcel(parcel: Parcel) =
            TrainStation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<TrainStation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainStation> = Creator()
    }
}
