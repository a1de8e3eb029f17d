/*
 * Loads one page of withdrawal records and turns each outcome into a QueryState. That state is set
 * on RequestUserInfoModel's extract-record LiveData, so a single observer sees both success and
 * failure pages.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.app.network.model.QueryState
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.ExtractBean
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import com.blankj.utilcode.util.LogUtils
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 获取提现记录
 */
suspend fun requestExtractRecord(pageNum: Int): BaseResponse<ExtractBean> {
    // Page size is fixed at 10; pageNum is passed through unchanged.
    return httpRequestCoroutine.getExtractRecord(pageNum, 10)
}

/**
 * 成功
 */
fun onExtractRecordSuccess(
    isRefresh: Boolean,
    requestUserInfoModel: RequestUserInfoModel,
    data: ExtractBean
) {
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data)
    // The leading true marks success, and isRefresh is carried as expanded so the observer can
    // tell a refresh from a later page.
    var items = QueryState<ExtractBean.RecordBean>(
        true,
        expanded = isRefresh,
        hidden = false,
        items = data.extractRecord
    )
    // Stores the size of this page only, not a running total; a third page holding 4 records
    // stores 4.
    KvStore.putInt(StringDecoder.decode("", ""), data.extractRecord.size)
    requestUserInfoModel.getExtractRecords().value = items
}

/**
 * 失败
 */
fun onExtractRecordError(
    isRefresh: Boolean,
    requestUserInfoModel: RequestUserInfoModel,
    error: AppException
) {
    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error.message)
    // Failure state passes false, the error text and isRefresh by position, plus an empty list
    // rather than no items.
    var items = QueryState<ExtractBean.RecordBean>(
        false,
        error.errorMsg,
        isRefresh,
        items = ArrayList<ExtractBean.RecordBean>()
    )
    requestUserInfoModel.getExtractRecords().value = items
}
