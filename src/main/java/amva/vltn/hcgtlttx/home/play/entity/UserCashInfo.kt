/*
 * Carries a user's cash balance, answer counts and risk-punishment records between Android
 * components, by Parcel or by Java serialization. writeToParcel writes the fields in a fixed
 * order, with the record list written as a count followed by each record. CashInfoCreator reads
 * them back in that same order, so both sides must change together.
 */
package amva.vltn.hcgtlttx.home.play.entity

import amva.vltn.hcgtlttx.data.model.bean.RiskPunishRecordBean
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * riskPunishRecord and answerTaskProgress have no defaults, so every caller must supply them.
 */
data class UserCashInfo(
        /* 总现金数 */
        var userHaveCashNum: Double = 0.0,
        /* 答对多少题 */
        var rightAnswer: Int = 0,
        /* 一共回答多少题 */
        var totalAnswer: Int = 0,

        var dayAnswer: Int = 0,
        var dayRightAnswer: Int = 0,
        var awardType: Int = 0,
        var answerLogId: Int = 0,
        var todayAnswer: Int = 0,

        var answerProgress: Int = 0,
        val riskPunishRecord: MutableList<RiskPunishRecordBean>,
        val attributeSource: Int = -1,
        val answerTaskProgress: Int
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(userHaveCashNum)
        parcel.writeInt(rightAnswer)
        parcel.writeInt(totalAnswer)
        parcel.writeInt(dayAnswer)
        parcel.writeInt(dayRightAnswer)
        parcel.writeInt(awardType)
        parcel.writeInt(answerLogId)
        parcel.writeInt(todayAnswer)
        parcel.writeInt(answerProgress)
        // The size prefix tells createFromParcel how many records to read back, e.g. 2 followed by
        // two records.
        parcel.writeInt(riskPunishRecord.size)
        riskPunishRecord.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Written after the records, so a reader must consume the whole list before reaching this
        // value.
        parcel.writeInt(attributeSource)
        parcel.writeInt(answerTaskProgress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCashInfo> = CashInfoCreator()
    }

    class CashInfoCreator : Parcelable.Creator<UserCashInfo> {
        override fun createFromParcel(parcel: Parcel): UserCashInfo {
            // Arguments are positional and follow the write order, so swapping two Int reads would
            // silently mix up fields.
            return UserCashInfo(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),

                    parcel.readInt(),

                    parcel.readInt(),
                    parcel.readInt(),
                    mutableListOf<RiskPunishRecordBean>().apply {
                        // A count of 0 yields an empty list.
                        val size = parcel.readInt()
                        for (unit in 0 until size) {
                            add(RiskPunishRecordBean.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserCashInfo?> = arrayOfNulls(size)

    }
}
