/*
 * Holds one train's number, start and end cities, start and end times and date as mutable strings,
 * and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on the layout: six strings in constructor order. equals and
 * hashCode both cover the same six fields, so records with equal fields match and hash alike.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable
import util.text.codec.StringDecoder

data class InquirySiteRecordBean(
    var trainNo: String,
    var startCity: String,
    var endCity: String,
    var startTime: String,
    var endTime: String,
    var date: String,
) : Parcelable {

    /**
     * Returns 0 because writeToParcel writes only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InquirySiteRecordBean) return false
        if (trainNo != other.trainNo) return false
        if (startCity != other.startCity) return false
        if (endCity != other.endCity) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (date != other.date) return false
        return true
    }

    /**
     * Because every field is a var, changing a record that is already a hash set entry or map key
     * changes its hash, and the collection can no longer find it.
     */
    override fun hashCode(): Int {
        var result = trainNo.hashCode()
        result = 31 * result + startCity.hashCode()
        result = 31 * result + endCity.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }

    /**
     * Joins decoded label segments with each field value in declaration order.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + trainNo +
            StringDecoder.decode("", "") + startCity +
            StringDecoder.decode("", "") + endCity +
            StringDecoder.decode("", "") + startTime +
            StringDecoder.decode("", "") + endTime + StringDecoder.decode("", "") +
            date + ""
    }

    /**
     * Keep this order identical to the read order in createFromParcel; a new field must be added
     * to both at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trainNo)
        parcel.writeString(startCity)
        parcel.writeString(endCity)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<InquirySiteRecordBean> {
        /**
         * Reads the six strings back by position, and !! throws a NullPointerException if any slot
         * holds null or the parcel has a different layout.
         */
        override fun createFromParcel(parcel: Parcel): InquirySiteRecordBean {
            return InquirySiteRecordBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        /**
         * The Parcelable framework calls this to allocate typed arrays, and every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<InquirySiteRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
