/*
 * Carries an id and two city strings through an Android Parcel. writeToParcel and Creator must
 * agree on the field order id, startCity, endCity. The framework finds the Creator through the
 * CREATOR field.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable

data class InquiryRecordBean(
    var id: String,
    var startCity: String,
    var endCity: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(startCity)
        dest.writeString(endCity)
    }

    class Creator : Parcelable.Creator<InquiryRecordBean> {
        override fun createFromParcel(source: Parcel): InquiryRecordBean {
            // Kotlin evaluates arguments left to right, so the reads match the write order. A null
            // string read from the parcel throws here.
            return InquiryRecordBean(source.readString()!!, source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<InquiryRecordBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InquiryRecordBean> = Creator()
    }
}
