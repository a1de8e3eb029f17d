/*
 * Holds one watermark's text fields, capture timestamp, per-field visibility flags and a list of
 * custom edit entries, and moves them through an Android Parcel. writeToParcel writes the fields
 * in a fixed sequence and CREATOR reads them back in that same sequence, so any added or reordered
 * field must change in both places. Booleans travel as the ints 1 or 0, and the custom list
 * travels as a count followed by each entry's own parcel form.
 */
package amva.vltn.hcgtlttx.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class WatermarkEditModelBean(
    val id: Int,
    var title: String = "",
    var captureTime: Long = 0,
    var location: String  = "",
    var weather: String =  "",
    var isShowTitle: Boolean = true,
    var isShowCaptureTime: Boolean = true,
    var isShowLocation: Boolean = true,
    var isShowWeather: Boolean = true,
    val watermarkCustomEdit: MutableList<WatermarkCustomEdit> = ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeLong(captureTime)
        parcel.writeString(location)
        parcel.writeString(weather)
        parcel.writeInt(if (isShowTitle) 1 else 0)
        parcel.writeInt(if (isShowCaptureTime) 1 else 0)
        parcel.writeInt(if (isShowLocation) 1 else 0)
        parcel.writeInt(if (isShowWeather) 1 else 0)
        // The count goes first so the reader knows how many entries follow; an empty list writes
        // only 0 and the read loop is skipped.
        parcel.writeInt(watermarkCustomEdit.size)
        // Entries are written back to back, so WatermarkCustomEdit.CREATOR must read exactly what
        // each entry writes here, or every later entry is misread.
        watermarkCustomEdit.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkEditModelBean> = object : Parcelable.Creator<WatermarkEditModelBean> {
            override fun createFromParcel(parcel: Parcel): WatermarkEditModelBean {
                val id = parcel.readInt()
                // The !! throws on a null string; writeToParcel writes only non-null Strings, so
                // it holds for parcels written by this class.
                val title = parcel.readString()!!
                val captureTime = parcel.readLong()
                val location = parcel.readString()!!
                val weather = parcel.readString()!!
                // Any nonzero int reads as true, which matches the 1 written above.
                val isShowTitle = parcel.readInt() != 0
                val isShowCaptureTime = parcel.readInt() != 0
                val isShowLocation = parcel.readInt() != 0
                val isShowWeather = parcel.readInt() != 0
                val size = parcel.readInt()
                val list = ArrayList<WatermarkCustomEdit>(size)
                for (i in 0 until size) {
                    list.add(WatermarkCustomEdit.CREATOR.createFromParcel(parcel))
                }
                return WatermarkEditModelBean(
                    id,
                    title,
                    captureTime,
                    location,
                    weather,
                    isShowTitle,
                    isShowCaptureTime,
                    isShowLocation,
                    isShowWeather,
                    list
                )
            }

            override fun newArray(size: Int): Array<WatermarkEditModelBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
