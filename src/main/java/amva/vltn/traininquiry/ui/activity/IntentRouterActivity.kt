/*
 * Receives an Intent without showing any UI, hands its data URI to UriRouter for custom navigation
 * and to ReferrerHelper for reporting, then closes itself. onCreate and onNewIntent both feed the
 * same handleIntent path, so a reused instance handles a later launch exactly like the first one.
 */
package amva.vltn.traininquiry.ui.activity

import client.mobile.core.utils.ReferrerHelper
import client.mobile.core.utils.UriRouter
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.yoyo.common.interfaces.NoDisplayActivity
import util.text.codec.StringDecoder

/**
 * 获取intent中的URL后解析并处理自定义业务
 */
class IntentRouterActivity : AppCompatActivity(), NoDisplayActivity {
    private val tag = StringDecoder.decode("", "")

    private fun handleIntent(intent: Intent?) {
        LogUtils.e(tag, "${StringDecoder.decode("", "")}$intent")
        if (intent != null) {
            try {
                // If handleUri throws, reportReferrer is skipped, because both calls sit in the
                // same try block and the exception is only logged.
                UriRouter.handleUri(applicationContext, intent.data) // 自定义URL跳转
                ReferrerHelper.reportReferrer(this, intent.data)
            } catch (e: Exception) {
                LogUtils.e(tag, "${StringDecoder.decode("", "")}$e")
            }
        }
        // finish runs after a null intent, after routing completes, and after a caught exception,
        // so the activity closes once handling ends.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e(tag, StringDecoder.decode("", ""))
        handleIntent(intent)
    }

    // Activity创建过程中，如果singleTop模式，后续启动会回调此方法
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e(tag, StringDecoder.decode("", ""))
        handleIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        finish()
        return super.onTouchEvent(event)
    }
}
