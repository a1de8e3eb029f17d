/*
 * Parcelable, mutable holder for one custom watermark input field; writeToParcel and Creator keep
 * name, content and show flag in one order.
 */
package amva.vltn.hcgtlttx.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import util.text.codec.StringDecoder

/**
 * 自定义水印输入框信息。
 *
 * @property name 名称。
 * @property content 内容。
 * @property isShow 是否显示。
 */
data class WatermarkCustomEdit(
    var name: String = "",
    var content: String = "",
    var isShow: Boolean = true
) : Parcelable {
    override fun toString(): String =
        StringDecoder.decode("", "") + name +
            StringDecoder.decode("", "") + content + StringDecoder.decode("", "") +
            isShow + ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(content)
        // The Boolean is written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isShow) 1 else 0)
    }

    class Creator : Parcelable.Creator<WatermarkCustomEdit> {
        /**
         * Force-unwrapping throws if a read string is null.
         */
        override fun createFromParcel(parcel: Parcel): WatermarkCustomEdit = WatermarkCustomEdit(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<WatermarkCustomEdit?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkCustomEdit> = Creator()
    }
}
