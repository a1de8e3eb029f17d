/*
 * Shows a web page inside a fragment. The URL and title come from the host's intent when the host
 * is TrainInquiryWebActivity, and from fragment arguments otherwise, while the full-screen flag
 * always comes from arguments. initView builds the AgentWeb container in webContent, loads
 * mViewModel.url at once and wires back handling. agentWeb and preAgentWeb are shared by initView,
 * the lifecycle callbacks and releaseWeb, which tears them down in onDestroyView. In full-screen
 * mode the header tab layout is hidden, no back-press callback is added, and the back button
 * navigates up instead of finishing the activity.
 */
package amva.vltn.traininquiry.ui.fragment.web

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.traininquiry.ui.activity.TrainInquiryWebActivity
import amva.vltn.hcgtlttx.viewmodel.state.WebViewModel
import util.text.codec.StringDecoder

import android.os.Bundle
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible

import com.just.agentweb.AgentWeb
import com.peltenia.video.databinding.FragmentWeb2Binding

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 界面
 */
class TrainAirTicketsFragment : BaseFragment1<WebViewModel, FragmentWeb2Binding>() {
    private val tag = TrainAirTicketsFragment::class.java.simpleName
    private var title: String? = null
    private var agentWeb: AgentWeb? = null
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    /**
     * Set in initView and false when there are no arguments. It decides header visibility, whether
     * the back callback is added, how imgBack leaves, and whether onPause pauses the web view.
     */
    private var fullScreen: Boolean = false

    companion object {
        @JvmField
        val KEY_URL = StringDecoder.decode("", "")
        @JvmField
        val KEY_TITLE = StringDecoder.decode("", "")
        @JvmField
        val KEY_FULL_SCREEN = StringDecoder.decode("", "")
        /**
         * Packs the URL, title and full-screen flag into the arguments bundle, which initView
         * reads when the host is not TrainInquiryWebActivity.
         */
        fun newInstance(url: String, title: String, fullScreen: Boolean): TrainAirTicketsFragment {
            val fragment = TrainAirTicketsFragment()
            val bundle = Bundle()
            bundle.putString(
                StringDecoder.decode("", ""),
                url
            )
            bundle.putString(
                StringDecoder.decode("", ""),
                title
            )
            bundle.putBoolean(StringDecoder.decode("", ""), fullScreen)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createObserver() {
        super.createObserver()
    }


    override fun initView(savedInstanceState: Bundle?) {
        activity?.run {
            if (this is TrainInquiryWebActivity) {
                // Calling toString() on the nullable extra turns a missing value into the text
                // "null" rather than null.
                mViewModel.url = intent?.getStringExtra(
                    KEY_URL
                ).toString()
                this@TrainAirTicketsFragment.title = intent?.getStringExtra(
                    KEY_TITLE
                ).toString()
            } else {
                arguments?.run {
                    mViewModel.url = this[KEY_URL].toString()
                    this@TrainAirTicketsFragment.title = this[KEY_TITLE].toString()
                }
            }
            // This flag is read from arguments even when the host is TrainInquiryWebActivity, so
            // that host's intent never sets it.
            fullScreen = arguments?.getBoolean(KEY_FULL_SCREEN, false) ?: false
        }
        mViewBind?.tabLayout?.isVisible = !fullScreen//全屏时 不显示
        // The string template prints "null" when title is null.
        mViewBind?.tvHeadTitle?.text = "$title"
        // A value of -1 is MATCH_PARENT in both directions, so the web view fills webContent.
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, -1)
        // ready() only prepares the container, and go() then loads the URL. The AgentWeb it
        // returns is what the back handler and the lifecycle methods act on. The !! throws if the
        // binding is null.
        preAgentWeb = AgentWeb.with(this).setAgentWebParent(
            mViewBind?.webContent!!, layoutParams

        ).useDefaultIndicator().createAgentWeb().ready()
        agentWeb = preAgentWeb?.go(mViewModel.url)

        if (!fullScreen) {
            // The fragment is the lifecycle owner, so the callback is active only while the
            // fragment is started and is removed when it is destroyed. It steps back through web
            // history first and finishes the activity only when there is no history.
            requireActivity().onBackPressedDispatcher.addCallback(this, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    agentWeb?.run {
                        if (webCreator.webView.canGoBack()) {
                            webCreator.webView.goBack()
                        } else {
                            if (!fullScreen) {
                                requireActivity().finish()
                            }
                        }
                    }
                }
            })
        }

        // Outside full screen this finishes the hosting activity, and in full screen it pops the
        // navigation stack. The sound plays in both cases.
        setOnclick(mViewBind?.imgBack) {
            if (!fullScreen) {
                requireActivity().finish()
            } else {
                nav().navigateUp()
            }
            SoundPlayer.playSound(4)
        }

    }

    override fun lazyLoadData() {

    }

    override fun initData() {

    }


    override fun onDestroy() {
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The web view is torn down each time the view goes away, so a recreated view gets a fresh
        // one from initView.
        releaseWeb()
        super.onDestroyView()
    }

    /**
     * Pauses the page, stops loading, clears history and child views, then destroys the AgentWeb.
     * It then empties webContent and nulls both references, so later onPause or onResume calls do
     * nothing. Any exception is printed and swallowed, and the fields stay as they were at the
     * point of failure.
     */
    private fun releaseWeb() {
        try {
            if (agentWeb != null) {
                agentWeb?.webLifeCycle?.onPause()
                agentWeb?.webCreator?.webView?.apply {
                    stopLoading()
                    clearHistory()
                    removeAllViews()
                }
                agentWeb?.webLifeCycle?.onDestroy()
            }
            mViewBind?.webContent?.removeAllViews()
            agentWeb = null
            preAgentWeb = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        // In full-screen mode the page keeps running while the fragment is paused, whereas
        // onResume resumes it in either mode.
        if (!fullScreen) {
            agentWeb?.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }


}
