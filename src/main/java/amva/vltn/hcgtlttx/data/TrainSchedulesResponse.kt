/*
 * Wraps a single TrainSchedulesBean and parcels it by delegating entirely to that bean, so its
 * Parcel layout is identical to the bean's own.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable

data class TrainSchedulesResponse(
    val result: TrainSchedulesBean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // written inline, without the class name
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrainSchedulesResponse> {
        override fun createFromParcel(parcel: Parcel): TrainSchedulesResponse {
            // Nothing else was written, so reading the bean from the current position restores the
            // whole response.
            return TrainSchedulesResponse(TrainSchedulesBean.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrainSchedulesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainSchedulesResponse> = Creator()
    }
}
