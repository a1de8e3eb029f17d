/*
 * Carries one document's id, paths, name, date, page count, image type and text, plus a mutable
 * selection flag, and implements Parcelable by hand. Parcel reads are positional, so writeToParcel
 * and Creator.createFromParcel must keep the same field order.
 */
package amva.vltn.hcgtlttx.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MyDocumentBean(
    val id: Int,
    val picPath: String,
    val docName: String,
    val docDate: String,
    val pageCount: Int,
    val fileAbsPath: String,
    val imageType: Int,
    val text: String,
    var isChecked: Boolean = false,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(picPath)
        parcel.writeString(docName)
        parcel.writeString(docDate)
        parcel.writeInt(pageCount)
        parcel.writeString(fileAbsPath)
        parcel.writeInt(imageType)
        parcel.writeString(text)
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MyDocumentBean> {
        /**
         * Each !! throws if a string read comes back null, which happens when the parcel was not
         * written in this exact layout.
         */
        override fun createFromParcel(parcel: Parcel): MyDocumentBean {
            return MyDocumentBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MyDocumentBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyDocumentBean> = Creator()
    }
}
