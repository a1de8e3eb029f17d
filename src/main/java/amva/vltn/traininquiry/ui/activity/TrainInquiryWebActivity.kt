/*
 * Shows a web page inside a fragment built from a URL and a title that travel as intent extras.
 * start writes the two strings under keys produced by StringDecoder. initView reads them back with
 * matching decode calls and, on first creation only, adds the fragment from
 * createBuyTicketsFragment to the container. finish calls DialogLauncher.queryDetail and switches
 * the PrefsFlags feature off before closing.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import client.mobile.core.utils.DialogLauncher
import client.mobile.core.utils.PrefsFlags
import amva.vltn.hcgtlttx.viewmodel.state.WebViewModel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.blankj.utilcode.util.BarUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.video.databinding.ActivityTrainInquiryWebBinding

/**
 * @description 查询web页面
 */
class TrainInquiryWebActivity :
    BaseActivity1<WebViewModel, ActivityTrainInquiryWebBinding>(), WakeSplashActivity {

    companion object {
        fun start(
             context: Context,
             url: String,
             tile: String) {
            val intent = Intent(context, TrainInquiryWebActivity::class.java)
            // Each key written here must equal the one initView uses to read the same value back,
            // or the fragment receives the wrong string.
            intent.putExtra(util.text.codec.StringDecoder.decode("", ""), url)
            intent.putExtra(util.text.codec.StringDecoder.decode("", ""), tile)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this,true)
        BarUtils.transparentStatusBar(this)
        // Returning early skips the add below, which would otherwise lay a second fragment over
        // the restored one.
        if (savedInstanceState != null) return // the restored page is back in the container
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // getStringExtra returns null for a missing extra, and Kotlin's toString on null yields
        // the text "null", so the fragment gets that word rather than a crash.
        val fragment = createBuyTicketsFragment(
            intent.getStringExtra(util.text.codec.StringDecoder.decode("", "")).toString(),
            intent.getStringExtra(util.text.codec.StringDecoder.decode("", "")).toString()
        )
        transaction.add(R.id.container, fragment)
        transaction.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
    override fun finish() {
        DialogLauncher.queryDetail()
        // The feature flag is cleared on every finish, after queryDetail has run.
        PrefsFlags.setFeatureEnabled(false)
        super.finish()
    }
}
