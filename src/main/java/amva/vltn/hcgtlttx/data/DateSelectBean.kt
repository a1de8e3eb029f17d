/*
 * Passes a date string, a week label and a month-day label between Android components as a
 * Parcelable, and Creator reads the three strings back in the same order that writeToParcel writes
 * them.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable

data class DateSelectBean(var dateStr: String,var week :String,var monthDay : String):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateStr)
        parcel.writeString(week)
        parcel.writeString(monthDay)
    }

    class Creator : Parcelable.Creator<DateSelectBean> {
        override fun createFromParcel(source: Parcel): DateSelectBean {
            // A null string read back becomes an empty one, because the constructor accepts only
            // non-null values.
            return DateSelectBean(source.readString().orEmpty(),source.readString().orEmpty(),source.readString().orEmpty())
        }

        override fun newArray(size: Int): Array<DateSelectBean?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DateSelectBean> = Creator()
    }
}
