/*
 * Groups extract configuration, cards, explanation text, past records and payment switches into
 * one Serializable value. The record entries reuse the nested ExtractBean.RecordBean type.
 */
package amva.vltn.hcgtlttx.data.model.bean

import java.io.Serializable

data class MineWithdrawBean(
    val extractConfig: List<ExtractConfig>,
    val extractExplainText: String,
    val newUserUsedExtract: List<Int>,
    val extractCards: List<ExtractCards>,
    val extractRecord: List<ExtractBean.RecordBean>,
    val todayAliPayStatus: Boolean,
    val aliPayExtractSwitch: Boolean,
    val lowGiftYuanBaoActivitySwitch: Int
) : Serializable
