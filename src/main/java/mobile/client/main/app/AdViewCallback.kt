/*
 * Implements the ad contract's view callbacks by writing an error-level log entry with a decoded
 * tag and message for both ad outcomes.
 */
package mobile.client.main.app

import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.contract.AdContract

import util.text.codec.StringDecoder

class AdViewCallback : AdContract.View{
    override fun onAdFail(tips: String) {
        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onAdSuccess() {
        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
