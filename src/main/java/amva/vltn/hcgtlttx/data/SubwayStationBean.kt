/*
 * Carries one station name and parcels it as a single string.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable
import util.text.codec.StringDecoder

/**
 * 类描述： 地铁站 bean
 */
data class SubwayStationBean(
    var name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SubwayStationBean> {
        override fun createFromParcel(parcel: Parcel): SubwayStationBean {
            // The !! throws if this slot holds null, so the only valid input is a parcel written
            // by writeToParcel with a non-null name.
            return SubwayStationBean(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SubwayStationBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0 // 若含文件描述符时返回1
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + name + ""
    }
}
