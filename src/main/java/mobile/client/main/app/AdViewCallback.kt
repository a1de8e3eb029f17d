package mobile.client.main.app

import com.blankj.utilcode.util.s
import com.elvetor.ad.contract.AdContract

import util.text.codec.StringDecoder

class AdViewCallback : AdContract.View{
    override fun onAdFail(tips: String) {
        s.k(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onAdSuccess() {
        s.k(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
