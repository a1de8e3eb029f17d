/*
 * Settings screen with a back button and two rows that each open WebActivity with two extras. The
 * first row is always clickable and picks its title by a channel check. The second row's
 * visibility and its URL both come from PageLinks.optionalLink(), which is read once when the
 * views are set up and again on each click. Failures to build or start the intent are caught and
 * printed, so a tap never crashes the screen.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.traininquiry.ui.activity.WebActivity
import client.mobile.core.utils.ChannelUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.peltenia.video.databinding.FragmentPrivateSettingBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import util.text.codec.StringDecoder

class PrivateSettingFragment : BaseFragment1<BaseViewModel, FragmentPrivateSettingBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Initialize views and click listeners
        setupViews()
        setupClickListeners()
    }

    override fun createObserver() {
        super.createObserver()
    }

    /**
     * Runs once from initView, so the row's visibility reflects the link only as it was when the
     * view was created.
     */
    private fun setupViews() {
        // The second page entry is only shown when its link is set
        PageLinks.optionalLink().let { duo ->
            mViewBind?.rlOptionalWebPage?.visibility = if (duo.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun setupClickListeners() {
        // Back button click listener
        mViewBind?.ivBack?.setOnClickListener {
            // Pops this destination off the navigation back stack instead of finishing the
            // activity.
            nav().navigateUp()
        }

        mViewBind?.rlWebPage?.setOnClickListener {
            try {
                val intent = Intent(requireContext(), WebActivity::class.java)
                // Only the title extra differs between channels; the second extra is the same for
                // both.
                val name = if (ChannelUtils.isChannel13()) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }

                intent.putExtra(StringDecoder.decode("", ""), name)
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        mViewBind?.rlOptionalWebPage?.setOnClickListener {
            try {
                val intentAll = Intent(requireContext(), WebActivity::class.java)
                intentAll.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // The link is read again at click time rather than reused from setupViews.
                intentAll.putExtra(StringDecoder.decode("", ""), PageLinks.optionalLink())
                intentAll.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intentAll)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
