/*
 * Hosts the navigation graph and routes back presses: on any destination but MainFragment it
 * navigates up, otherwise it posts to the shared event view model's backLive. Launch and new
 * intents carry a 1-based tab that is posted to tabLive as a Tab constant. When a KvStore flag
 * equals 1, a floating button is shown. A short tap on it opens ComplaintActivity, and a press
 * held for 500 ms turns finger moves into dragging. Screenshot watching starts on every resume and
 * stops on destroy, and SoundPlayer.init runs on every start.
 */
package amva.vltn.traininquiry.ui.activity

import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.SoundPlayer
import client.mobile.core.utils.AdEventReporter
import client.mobile.core.utils.RxTimers
import client.mobile.core.utils.ScreenshotWatcher
import client.mobile.core.utils.Tab
import amva.vltn.hcgtlttx.viewmodel.state.MainViewModel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.tjxrrj.hcgtlttx.R
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.video.databinding.ActivityMainBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.network.manager.NetState

class MainActivity : BaseActivity1<MainViewModel, ActivityMainBinding>(),
    WakeSplashActivity {
    var exitTime = 0L
    companion object {
        /**
         * tab is 1-based because handleTabIntent maps it to Tab.values()[tab - 1]; subTab is only
         * read back when tab is 1.
         */
        fun start(context: Context, tab: Int, subTab: Int) {
            try {
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decode("", ""), tab)
                intent.putExtra(StringDecoder.decode("", ""), subTab)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        BarUtils.setNavBarColor(this, Color.BLACK)
        // 返回键：不在首页时返回上一级，否则发出返回事件
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The controller is looked up on each press from the host_fragment container.
                val navHostFragment: NavController = Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                // A null current destination falls to the else branch, as MainFragment does, so
                // backLive decides what happens there.
                if(navHostFragment.currentDestination != null && navHostFragment.currentDestination!!.id != R.id.MainFragment){
                    navHostFragment.navigateUp()
                }else{
                    getEventViewModel().backLive.setValue(true)
                }
            }
        })
        AdEventReporter.setActivity(this)
        // Handles the intent that created the activity; later ones arrive through onNewIntent.
        handleIntent(intent)
        // The button shows only for a stored value of 1; a missing key reads as the default 0 and
        // hides it.
        if (KvStore.getInt(StringDecoder.decode("", ""),0) == 1) {
            mViewBind.floatButton.visibility = View.VISIBLE
            mViewBind.floatButton.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isLongPress = false
                        // Stores the finger's offset from the button's current translation so
                        // dragging does not jump. For example, translationX 40 and rawX 300 give
                        // 260, and a move to rawX 350 then sets translationX to 90.
                        touchStartX = event.rawX - mViewBind.floatButton.translationX
                        touchStartY = event.rawY - mViewBind.floatButton.translationY
                        // isLongPress turns true 500 ms after the press. Moves before then are
                        // ignored, and the error callback does nothing.
                        RxTimers.delay(500L).subscribe({
                            isLongPress = true
                        }, {
                        })
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isLongPress) {
                            val moveX = event.rawX - touchStartX
                            val moveY = event.rawY - touchStartY
                            mViewBind.floatButton.translationX = moveX
                            mViewBind.floatButton.translationY = moveY
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Counts as a tap only if the finger lifts before the 500 ms timer has set
                        // isLongPress.
                        if (!isLongPress) {
                            // 点击跳进去
                            startActivity(
                                Intent(this,
                                    ComplaintActivity::class.java).apply {

                                    putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                })
                        }
                    }
                }
                // Consuming every event, ACTION_DOWN included, is what keeps MOVE and UP coming to
                // this listener.
                return@setOnTouchListener true
            }
        }else {
            mViewBind.floatButton.visibility = View.GONE
        }
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // A missing tab extra reads as 0, and the tab > 0 check below then skips all tab handling.
        val tab = intent!!.getIntExtra(StringDecoder.decode("", ""), 0)
        // The sub-tab extra is read only for tab 1; any other tab uses 0.
        val subTab = if (tab == 1) {
            intent!!.getIntExtra(StringDecoder.decode("", ""), 0)
        }else{
            0
        }
        if (tab > 0) {
            handleTabIntent(tab, subTab)
        }
    }

    /**
     * getOrNull drops out-of-range values: tab 2 posts the second Tab constant, while a tab beyond
     * the enum's size posts nothing.
     */
    private fun handleTabIntent(tab: Int, subTab: Int) {
        // posted: on a cold start the main fragment observes the tab only once its view is up
        Tab.values().getOrNull(tab - 1)?.let { mViewBind.root.post { getEventViewModel().tabLive.value = it } }
    }
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Written by the delay timer on ACTION_DOWN and read by the MOVE and UP branches of the
     * floating button's listener.
     */
    var isLongPress = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    /**
     * 创建liveData观察者
     * */
    override fun createObserver() {

    }


    override fun onResume() {
        super.onResume()
        // Paired with stopWatching2 in onDestroy, so watching stays on while the activity is
        // paused or stopped.
        ScreenshotWatcher.startWatching()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including returns from the background.
        SoundPlayer.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenshotWatcher.stopWatching2()
    }

}
