package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.app.util.TextFormatUtil
import amva.vltn.hcgtlttx.data.model.bean.PayResult
import amva.vltn.hcgtlttx.data.model.bean.SubmitSuggestionBean
import amva.vltn.hcgtlttx.viewmodel.request.RequestLoginViewModel
import amva.vltn.hcgtlttx.viewmodel.request.RequestMineViewModel
import amva.vltn.traininquiry.ui.activity.AccountLogoutActivity
import amva.vltn.traininquiry.ui.activity.ExitTipsActivity
import amva.vltn.traininquiry.ui.activity.TipsLogOffActivity
import amva.vltn.traininquiry.ui.fragment.MineFragment
import android.app.Activity
import android.content.Intent
import android.jiujing.zssmw.wxapi.WXEntryActivity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.video.tools.ui.dialog.WxLoginDialog
import client.mobile.core.utils.AlipayAuthHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import mobile.client.main.app.AppApplication
import mobile.client.main.app.getEventViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer
import java.net.URL

@RunWith(AppTestRunner::class)
class AccountTest {
    @Before
    fun providers() = AppHost.startProviders()

    /** Whether a toast with [text] came up (as a plain text toast or in a toast's own view). */
    private fun toasted(text: String): Boolean {
        AppHost.idleUntil(200) { false }
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return ShadowToast.showedToast(text) || ShadowToast.shownToastCount() > 0 && text in texts(ShadowToast.getLatestToast().view)
    }

    private fun serverKnows(port: Int, token: String): Boolean =
        !URL("http://127.0.0.1:$port/yoyo-earn/account/getUserInfo?token=$token").readText().contains("\"401\"")

    @Test
    fun visitorLoginCreatesAnAccountOnTheServerAndSavesIt() {
        val port = AppHost.startServer()
        val logins = AppServer.count("visitorLogin")
        val user = AppHost.visitorLogin()
        assertEquals(logins + 1, AppServer.count("visitorLogin"))
        assertTrue(serverKnows(port, user.token!!))
        // token, user, level and id are saved under hidden keys, which are all "": the id is written last
        assertEquals(user.id.toString(), KvStore.getString(""))
    }

    @Test
    fun wechatAndAlipayLoginEndNotSignedIn() {
        val activity = AppHost.start<Activity>(Intent(ApplicationProvider.getApplicationContext(), TipsLogOffActivity::class.java))
        var called = false
        val dialog = WxLoginDialog(activity, object : WxLoginDialog.LoginCallback {
            override fun loginWithWechat() { called = true }
            override fun loginWithAlipay() { called = true }
        })
        dialog.show()
        // With the feature switch off, the barrage of withdrawals shows and runs: its first item stops on a hidden
        // colour (TextFormatUtil.kt:90).
        val stop = runCatching { AppHost.idleUntil { false } }.exceptionOrNull()
        assertTrue("$stop", stop is StringIndexOutOfBoundsException && stop.stackTrace.any { it.className == TextFormatUtil::class.java.name })
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.barrage_view).isShown)
        dialog.findViewById<View>(R.id.rl_wx_login_btn).performClick()
        assertTrue(toasted(activity.getString(R.string.not_install_wechat_tips)))
        AppHost.tap(dialog.findViewById(R.id.fl_alipay_login_btn))
        assertTrue(toasted(activity.getString(R.string.not_install_alipay_tips)))
        assertFalse(called)

        var answer: Boolean? = null
        AlipayAuthHelper.authenticate(activity, "apiname=auth", object : AlipayAuthHelper.AuthCallback {
            override fun onSuccess(b: Boolean, result: PayResult?) { answer = true }
            override fun onFailure(errorCode: String?, errorMsg: String?) { answer = false }
        })
        AppHost.idleUntil { answer != null }
        assertEquals(false, answer)
    }

    /**
     * WeChat's answer (a test's "signed in" response) reaches WXEntryActivity, which hands its code to
     * EventViewModel.wxAuthCode and closes. Its one observer, the splash, registers after the privacy text that stops
     * on a hidden colour (SplashActivity.kt:907, 910); its next step, bindWx, reaches the server, which cannot verify
     * a WeChat code and refuses.
     */
    @Test
    fun aWechatSignInCodeIsHandedOnAndSentToTheServerToBind() {
        AppHost.startServer()
        AppHost.visitorLogin()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        assertEquals("wx-code", getEventViewModel().wxAuthCode.value)
        assertTrue(entry.isFinishing)
        val binds = AppServer.count("bindWx")
        RequestLoginViewModel().bindWx("wx-code", false)
        assertTrue(AppHost.idleUntil { AppServer.count("bindWx") > binds })
    }

    /**
     * With consent, "log off" opens AccountLogOffDialog, whose status-bar padding stops on a hidden dimen name
     * (AccountLogOffDialog.kt:120) after its buttons are set; its "log off" deletes the account on the server and
     * opens the log-off tips.
     */
    @Test
    fun deletingTheAccountRemovesItOnTheServerAndShowsTheTips() {
        val port = AppHost.startServer()
        val user = AppHost.visitorLogin()
        val logout = AppHost.start<AccountLogoutActivity>(Intent(ApplicationProvider.getApplicationContext(), AccountLogoutActivity::class.java))
        logout.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        val stop = runCatching { logout.findViewById<View>(R.id.btn_log_off).performClick() }.exceptionOrNull()
        assertTrue(stop is android.content.res.Resources.NotFoundException)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logoff).performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var next: Intent? = null
        AppHost.idleUntil { next = app.nextStartedActivity; next != null }
        assertEquals(TipsLogOffActivity::class.java.name, next!!.component!!.className)
        assertFalse(serverKnows(port, user.token!!))
    }

    /**
     * Mine's "log out" opens UserLoginOutDialog, whose onCreate stops on a hidden dimen name
     * (UserLoginOutDialog.kt:96) after its buttons are set; "exit" clears the stored user and closes the app.
     */
    @Test
    fun logOutClearsTheStoredUserAndClosesTheApp() {
        AppHost.startServer()
        AppHost.visitorLogin()
        assertTrue(KvStore.getString("").orEmpty().isNotEmpty())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        val asked = AppServer.count("getVipInfoListEffective")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // Mine asks for the VIP status as it resumes: let the answer land before the store is cleared
        AppHost.idleUntil { AppServer.count("getVipInfoListEffective") > asked }
        AppHost.idleUntil(500) { false }
        val stop = runCatching { mine.mViewBind.r.performClick() }.exceptionOrNull()
        assertTrue(stop is android.content.res.Resources.NotFoundException)
        // "exit" ends with AppUtils.exitApp, whose System.exit is turned into an exception here
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        val exit = try {
            runCatching { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_exit_app).performClick() }.exceptionOrNull()
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals("exit 0", exit?.message)
        assertEquals("", KvStore.getString(""))
        assertTrue(host.isFinishing)
    }

    /**
     * Every answer passes TokenOutInterceptor. The server's success code and the interceptor's codes are all
     * hidden (""), so the first answer takes the token-expired branch once: the app's flag is reset and the
     * event fires. A refused answer matches none of the ban codes (TokenOutInterceptor.kt:62): no exit screen.
     */
    @Test
    fun theFirstAnswerFiresTheTokenEventAndARefusalOpensNoExitScreen() {
        AppHost.startServer()
        assertTrue(AppApplication.instance.isTokenExpire)
        AppHost.visitorLogin()
        assertTrue(AppHost.idleUntil(3000) { getEventViewModel().tokenExpired.value == true })
        assertFalse(AppApplication.instance.isTokenExpire)
        val model = RequestMineViewModel()
        model.submitSuggestion(SubmitSuggestionBean())
        assertTrue(AppHost.idleUntil { model.submitResult.value != null })
        assertEquals(false, model.submitResult.value)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == ExitTipsActivity::class.java.name })
    }

    @Test
    fun logOffScreensRefuseWithoutConsentAndTheExitScreensKeepTheUser() {
        val logout = AppHost.start<AccountLogoutActivity>(Intent(ApplicationProvider.getApplicationContext(), AccountLogoutActivity::class.java))
        assertFalse(logout.findViewById<CheckBox>(R.id.cb_agree).isChecked)
        logout.findViewById<View>(R.id.btn_log_off).performClick()
        assertTrue(AppHost.shownDialogs().isEmpty())
        assertNotNull(ShadowToast.getLatestToast())

        val tips = AppHost.start<TipsLogOffActivity>(Intent(ApplicationProvider.getApplicationContext(), TipsLogOffActivity::class.java))
        tips.onBackPressed()
        assertFalse(tips.isFinishing)

        val exit = AppHost.start<ExitTipsActivity>(Intent(ApplicationProvider.getApplicationContext(), ExitTipsActivity::class.java)
            .putExtra("", "closed until 2030-01-01"))
        assertEquals("closed until 2030-01-01", exit.findViewById<TextView>(R.id.tv_message).text.toString())
        exit.onBackPressed()
        assertFalse(exit.isFinishing)
    }
}
