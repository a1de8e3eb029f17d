/*
 * Mutable, parcelable record of one train's timetable row, with every value held as a nullable
 * String exactly as received. writeToParcel writes the fields one after another, and
 * Creator.createFromParcel reads them back in the same sequence into a fresh instance. A Parcel
 * carries no field names, so the two sequences must match position for position. CREATOR hands
 * that Creator to the Android framework, which uses it to rebuild instances passed through Intents
 * or Bundles.
 */
package amva.vltn.hcgtlttx.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 车次信息：站点、时刻、历时，各席别余票数(num*)与票价(price*)
 */
class TrainInfo : Parcelable {
    /**
     * Identity and timing fields stay as text, so nothing here is parsed or validated.
     */
    var trainno: String? = null
    var station: String? = null
    var endstation: String? = null
    var departuretime: String? = null
    var arrivaltime: String? = null
    var costtime: String? = null
    /**
     * The seat-class counts are strings too, so whatever value the source sends survives
     * unchanged.
     */
    var numrw: String? = null
    var numrz: String? = null
    var numyd: String? = null
    var numyw: String? = null
    var numed: String? = null
    var numsw: String? = null
    var numyz: String? = null
    var numgr: String? = null
    var numtd: String? = null
    var numwz: String? = null
    /**
     * Several price names differ only by a trailing 1, yet each one is a separate slot in the
     * parcel order.
     */
    var pricesw: String? = null
    var priceyd: String? = null
    var priceed: String? = null
    var priceyxyd: String? = null
    var pricegjdw: String? = null
    var priceydw: String? = null
    var priceyz: String? = null
    var pricerz: String? = null
    var priceyw: String? = null
    var pricerw: String? = null
    var pricebxyw: String? = null
    var pricegr: String? = null
    var priceydrw: String? = null
    var priceedrw: String? = null
    var pricehbyw: String? = null
    var pricetdrz: String? = null
    var pricedw: String? = null
    var priceerrb: String? = null
    var priceyrrb: String? = null
    var pricehbrz: String? = null
    var pricehbrw: String? = null
    var pricetd: String? = null
    var pricedgnz: String? = null
    var priceedbx: String? = null
    var pricewz: String? = null
    var priceyrrb1: String? = null
    var priceedw1: String? = null
    var pricerw1: String? = null

    /**
     * Writes the fields in declaration order. Adding, removing or reordering one here without the
     * same change in createFromParcel shifts every later value into the wrong property. Null
     * fields are written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(trainno)
            writeString(station)
            writeString(endstation)
            writeString(departuretime)
            writeString(arrivaltime)
            writeString(costtime)
            writeString(numrw)
            writeString(numrz)
            writeString(numyd)
            writeString(numyw)
            writeString(numed)
            writeString(numsw)
            writeString(numyz)
            writeString(numgr)
            writeString(numtd)
            writeString(numwz)
            writeString(pricesw)
            writeString(priceyd)
            writeString(priceed)
            writeString(priceyxyd)
            writeString(pricegjdw)
            writeString(priceydw)
            writeString(priceyz)
            writeString(pricerz)
            writeString(priceyw)
            writeString(pricerw)
            writeString(pricebxyw)
            writeString(pricegr)
            writeString(priceydrw)
            writeString(priceedrw)
            writeString(pricehbyw)
            writeString(pricetdrz)
            writeString(pricedw)
            writeString(priceerrb)
            writeString(priceyrrb)
            writeString(pricehbrz)
            writeString(pricehbrw)
            writeString(pricetd)
            writeString(pricedgnz)
            writeString(priceedbx)
            writeString(pricewz)
            writeString(priceyrrb1)
            writeString(priceedw1)
            writeString(pricerw1)
        }
    }

    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Rebuilds an instance by reading strings in the exact order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<TrainInfo> {
        /**
         * Starts from the no-arg constructor and assigns each property, so any field left out here
         * would stay null.
         */
        override fun createFromParcel(parcel: Parcel): TrainInfo = TrainInfo().apply {
            trainno = parcel.readString()
            station = parcel.readString()
            endstation = parcel.readString()
            departuretime = parcel.readString()
            arrivaltime = parcel.readString()
            costtime = parcel.readString()
            numrw = parcel.readString()
            numrz = parcel.readString()
            numyd = parcel.readString()
            numyw = parcel.readString()
            numed = parcel.readString()
            numsw = parcel.readString()
            numyz = parcel.readString()
            numgr = parcel.readString()
            numtd = parcel.readString()
            numwz = parcel.readString()
            pricesw = parcel.readString()
            priceyd = parcel.readString()
            priceed = parcel.readString()
            priceyxyd = parcel.readString()
            pricegjdw = parcel.readString()
            priceydw = parcel.readString()
            priceyz = parcel.readString()
            pricerz = parcel.readString()
            priceyw = parcel.readString()
            pricerw = parcel.readString()
            pricebxyw = parcel.readString()
            pricegr = parcel.readString()
            priceydrw = parcel.readString()
            priceedrw = parcel.readString()
            pricehbyw = parcel.readString()
            pricetdrz = parcel.readString()
            pricedw = parcel.readString()
            priceerrb = parcel.readString()
            priceyrrb = parcel.readString()
            pricehbrz = parcel.readString()
            pricehbrw = parcel.readString()
            pricetd = parcel.readString()
            pricedgnz = parcel.readString()
            priceedbx = parcel.readString()
            pricewz = parcel.readString()
            priceyrrb1 = parcel.readString()
            priceedw1 = parcel.readString()
            pricerw1 = parcel.readString()
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<TrainInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainInfo> = Creator()
    }
}
