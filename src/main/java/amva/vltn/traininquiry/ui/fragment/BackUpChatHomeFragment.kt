/*
 * Shows the dates and sizes of two backup slots and opens one of two backup chat screens in mode 1
 * or 2. Each time the fragment resumes it asks the view model to measure the backups. The results
 * come back through the observed backupSizes stream, and updateStats writes them into the four
 * text views. Each of the four buttons starts its activity first and then sends a tracking event
 * tagged with a decoded label.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.traininquiry.ui.activity.BackupChatActivity
import amva.vltn.traininquiry.ui.activity.BackupChatActivity2
import client.mobile.core.utils.FileFormatter
import weather.forecast.client.viewmodel.BackupHome3ViewModel
import weather.forecast.client.viewmodel.BackupHome3ViewModel.BackupSizeStats
import android.os.Bundle
import cn.thinkingdata.analytics.i.a_2
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import com.peltenia.video.databinding.FragmentBackupChatHomeBinding
import org.json.JSONObject

class BackUpChatHomeFragment : BaseFragment1<BackupHome3ViewModel, FragmentBackupChatHomeBinding>() {

    /**
     * Builds JSON properties from one fixed decoded key and value plus viewTag under a second
     * decoded key, then passes them with a decoded event name to a_2.f. Any exception, such as a
     * JSONException from put, is printed and swallowed, so a failed event never breaks the click
     * that sent it.
     */
    private fun sendTrackEvent(viewTag: String) {
        try {
            val properties = JSONObject().apply {
                put(
                    StringDecoder.decode(
                        "",
                        ""
                    ),
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                put(
                    StringDecoder.decode(
                        "",
                        ""
                    ), viewTag
                )
            }
            a_2.f(
                StringDecoder.decode(
                    "",
                    ""
                ), properties
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each emission rewrites all four text views, so the screen always shows the most recent
        // query result.
        mViewModel.backupSizes.observe(this) {
            updateStats(it)
        }
    }

    /**
     * Only positive values are formatted. A date of 0 or less gives blank text, and a size of 0 or
     * less shows a decoded placeholder. For example, date2 = 0 and size2 = 2048 leave tvDate2
     * empty and set tvSize2 to FileFormatter.formatFileSize(2048).
     */
    private fun updateStats(stats: BackupSizeStats) {
        //backup
        val timestamp1 =
            if (stats.date1 > 0) FileFormatter.formatDate(stats.date1) else ""
        mViewBind!!.tvDate1.text = timestamp1
        mViewBind!!.tvSize1.text =
            if (stats.size1 > 0) FileFormatter.formatFileSize(stats.size1) else StringDecoder.decode(
                "",
                ""
            )

        //backup2
        val timestamp2 =
            if (stats.date2 > 0) FileFormatter.formatDate(stats.date2) else ""
        mViewBind!!.tvDate2.text = timestamp2
        mViewBind!!.tvSize2.text =
            if (stats.size2 > 0) FileFormatter.formatFileSize(stats.size2) else StringDecoder.decode(
                "",
                ""
            )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind!!.apply {
            // Each button passes its mode (1 or 2) and 0 to the start method, then reports its own
            // decoded tag. setOnclickNoRepeat guards against rapid repeated taps opening the
            // screen twice.
            setOnclickNoRepeat(btnChatMode1) {
                BackupChatActivity.start(
                    requireContext(),
                    1,
                    0
                )
                sendTrackEvent(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }

            setOnclickNoRepeat(btnChatMode2) {
                BackupChatActivity.start(
                    requireContext(),
                    2,
                    0
                )
                sendTrackEvent(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }

           // These two buttons open BackupChatActivity2 with the same mode and 0 arguments as the
           // pair above.
           setOnclickNoRepeat(btnChat2Mode1) {
                BackupChatActivity2.start(
                    requireContext(),
                    1,
                    0
                )
               sendTrackEvent(
                   StringDecoder.decode(
                       "",
                       ""
                   )
               )
            }

            setOnclickNoRepeat(btnChat2Mode2) {
                BackupChatActivity2.start(
                    requireContext(),
                    2,
                    0
                )
                sendTrackEvent(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
        }
    }

    /**
     * The query runs on every resume, not only once, so sizes that changed while the user was in a
     * chat screen are read again on return.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.queryBackUpSize(requireContext())
    }

}
