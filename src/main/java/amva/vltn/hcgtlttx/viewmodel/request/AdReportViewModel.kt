/*
 * Sends ad close and ad show reports to the server through httpRequestCoroutine, using the request
 * helper. Each outcome goes to a caller-supplied AdReportListener: the response on success, or the
 * error's message on failure.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import amva.vltn.hcgtlttx.data.model.bean.AdReportBean
import amva.vltn.hcgtlttx.data.model.bean.AdReportResponse
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class AdReportViewModel : BaseViewModel() {

    /**************************************广告相关请求******************************************/
    fun adCloseReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        // The first lambda makes the network call. The second hands the resulting AdReportResponse
        // to the listener, and the third passes on only the failure's message.
        request({ httpRequestCoroutine.adCloseReport(bean) },
            { result -> iAdReportListener?.onSuccess(result) },
            { error -> iAdReportListener?.onFailed(error.message) }
        )
    }

    fun adShowReport(bean: AdReportBean, iAdReportListener: AdReportListener) {
        request({ httpRequestCoroutine.adShowReport(bean) },
            { result -> iAdReportListener?.onSuccess(result) },
            { error -> iAdReportListener?.onFailed(error.message) }
        )
    }

    interface AdReportListener {
        fun onSuccess(result: AdReportResponse)
        /**
         * The message is nullable because it comes straight from the error's message property,
         * which can be null.
         */
        fun onFailed(error: String?)
    }
}
