/*
 * Wraps one TrainNoResult and parcels it by delegating fully to that result, adding no data of its
 * own.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable
import util.text.codec.StringDecoder

data class TrainNoResponse(
    val result: TrainNoResult
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes no header, so the parcel layout is exactly TrainNoResult's own.
        result.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainNoResponse> {
        override fun createFromParcel(parcel: Parcel): TrainNoResponse {
            // Mirrors writeToParcel by reading the result straight from the current parcel
            // position, so anything written before it would misalign every field.
            return TrainNoResponse(TrainNoResult.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TrainNoResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + result + ""
    }
}
