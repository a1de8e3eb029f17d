/*
 * Loads a URL from the launch intent into an AgentWeb view inside webContent and shows a title
 * from another extra in the header. Back navigation, from either the system back button or the
 * header back image, steps back through the page history and finishes the activity once there is
 * none. onPause, onResume and onDestroy pass each lifecycle change to AgentWeb's webLifeCycle
 * before calling the superclass.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.hcgtlttx.viewmodel.state.WebViewModel
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.BarUtils
import com.just.agentweb.AgentWeb
import com.peltenia.video.databinding.FragmentWebCustomerBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclick

class WebCustomerActivity : BaseActivity1<WebViewModel, FragmentWebCustomerBinding>() {
    private val title by lazy { intent.getStringExtra(StringDecoder.decode("", "")) ?: "" }
    private val isMineInto by lazy { intent.getIntExtra(StringDecoder.decode("", ""), 0) }
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        mViewModel.url = intent.getStringExtra(StringDecoder.decode("", "")).toString()
        mViewBind.tvHeadTitle.text = title + ""

        // -1 for both dimensions is MATCH_PARENT, so the web view fills webContent; ready()
        // returns the prepared builder kept in preAgentWeb, and go() starts loading.
        preAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mViewBind.webContent, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()

        agentWeb = preAgentWeb?.go(mViewModel.url)

        // The callback is enabled and tied to this activity's lifecycle; it does nothing while
        // agentWeb is null, so back finishes nothing until the web view exists.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                agentWeb?.let { web ->
                    if (web.webCreator.webView.canGoBack()) {
                        web.webCreator.webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        })

        setOnclick(mViewBind.imgBack) {
            agentWeb?.let { web ->
                if (web.webCreator.webView.canGoBack()) {
                    web.webCreator.webView.goBack()
                } else {
                    finish()
                }
            }
            SoundPlayer.playSound(4)
        }
    }

    private var agentWeb: AgentWeb? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }
    
    override fun onDestroy() {
        agentWeb?.webLifeCycle?.onDestroy()
        setSupportActionBar(null)
        super.onDestroy()
    }
}
