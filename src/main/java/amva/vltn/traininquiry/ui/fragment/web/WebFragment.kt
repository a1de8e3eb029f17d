/*
 * Shows a web page like TrainAirTicketsFragment but splits the setup. initView reads the URL and
 * title and builds the AgentWeb container, while lazyLoadData loads the URL and wires back
 * handling, so nothing loads until lazyLoadData runs. The URL and title come from the intent when
 * the host is WebActivity, and from fragment arguments otherwise. Leaving finishes WebActivity or
 * navigates up in any other host, and AgentWeb follows the fragment's pause, resume and destroy.
 */
package amva.vltn.traininquiry.ui.fragment.web

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import amva.vltn.traininquiry.ui.activity.WebActivity
import amva.vltn.hcgtlttx.viewmodel.state.WebViewModel
import util.text.codec.StringDecoder

import android.os.Bundle
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback

import com.just.agentweb.AgentWeb
import com.peltenia.video.databinding.FragmentWebBinding

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 界面
 */
class WebFragment : BaseFragment1<WebViewModel, FragmentWebBinding>() {
    private var title: String? = null


    private var agentWeb: AgentWeb? = null

    /**
     * Built in initView and kept until lazyLoadData calls go(). It is null if initView has not
     * run.
     */
    private var preAgentWeb: AgentWeb.PreAgentWeb? = null
    override fun initView(savedInstanceState: Bundle?) {
        activity?.run {
            if (this is WebActivity) {
                // Calling toString() turns a missing extra into the text "null".
                this@WebFragment.mViewModel.url = intent?.getStringExtra(
                    StringDecoder.decode("", "")
                ).toString()
                this@WebFragment.title = intent?.getStringExtra(
                    StringDecoder.decode("", "")
                ).toString()
            } else {
                arguments?.run {
                    mViewModel.url = this[StringDecoder.decode("", "")].toString()
                    this@WebFragment.title = this[StringDecoder.decode("", "")].toString()
                }
            }
        }
        mViewBind?.tvHeadTitle?.text = "$title"
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-1, -1)
        preAgentWeb = AgentWeb.with(this).setAgentWebParent(
            mViewBind?.webContent!!, layoutParams
        ).useDefaultIndicator().createAgentWeb().ready()
    }

    override fun lazyLoadData() {
        // agentWeb stays null until this runs, so before then back presses, pause and resume leave
        // the web view alone.
        agentWeb = preAgentWeb?.go(mViewModel.url)

        // Each call adds another callback, and the newest one is asked first. It steps back
        // through page history before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                agentWeb?.run {
                    if (webCreator.webView.canGoBack()) {
                        webCreator.webView.goBack()
                    } else {
                        // The type of mActivity decides how to leave: a WebActivity host is
                        // finished, and any other host pops the navigation stack.
                        if (mActivity is WebActivity) {
                            mActivity?.finish()
                        } else {
                            nav().navigateUp()
                        }
                    }
                }
            }
        })

        setOnclick(mViewBind?.imgBack) {
            if (mActivity is WebActivity) {
                mActivity?.finish()
            } else {
                nav().navigateUp()
            }
            SoundPlayer.playSound(4)
        }
    }


    override fun onDestroy() {
        // The web view is destroyed here rather than in onDestroyView, so it lives until the
        // fragment itself ends.
        agentWeb?.webLifeCycle?.onDestroy()
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
