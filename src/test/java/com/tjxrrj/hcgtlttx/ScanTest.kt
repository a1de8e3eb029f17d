package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.data.model.bean.MyDocumentBean
import amva.vltn.hcgtlttx.data.model.bean.OcrBankResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrSealResponse
import amva.vltn.hcgtlttx.data.model.bean.OcrTableResponse
import amva.vltn.traininquiry.ui.activity.HandlePicActivity
import amva.vltn.traininquiry.ui.activity.RecognitionResultActivity
import amva.vltn.traininquiry.ui.activity.VipActivity
import amva.vltn.traininquiry.ui.fragment.DocumentFragment
import amva.vltn.traininquiry.ui.fragment.MineFragment
import amva.vltn.traininquiry.ui.fragment.RecognitionResultFragment
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.video.tools.ui.dialog.OpenVipSuccessDialog
import app.video.tools.ui.dialog.ShareStyleDialog
import app.video.tools.ui.dialog.ShareWeChatDialog
import app.video.tools.ui.dialog.UnlockVipDialog
import client.mobile.core.utils.OcrResultExtractor
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.PathUtils
import org.apache.poi.openxml4j.util.ZipSecureFile
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.AppServer
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipFile

/** Scan through the OCR endpoints, convert to Word, result and share, and the VIP gate. */
@RunWith(AppTestRunner::class)
class ScanTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The app's intent extras all sit under one hidden key, "" at run time. */
    private val key = ""

    @Before
    fun server() {
        AppHost.startServer()
        AppHost.freshStore()
        // Storage and camera permissions are named by hidden strings too.
        shadowOf(context).grantPermissions(key)
    }

    private fun handlePic(extra: Intent.() -> Unit): FragmentActivity =
        AppHost.start(Intent(context, HandlePicActivity::class.java).apply(extra))

    private fun <T> fragment(a: FragmentActivity, type: Class<T>): T? =
        a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    @Test
    fun anIdCardScanGoesThroughTheOcrEndpoints() {
        // The ID-card type (101) uploads at once; the app gets a token, then asks multi_idcard. The stand-in
        // finds no card, so the screen takes the code's error path and closes.
        val screen = handlePic { putExtra(key, 101) }
        AppHost.idleUntil(8000) { screen.isFinishing }
        assertEquals(1, AppServer.count("multi_idcard"))
        assertTrue(AppServer.count("token") >= 1)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDocumentPictureConvertsToAWordFileHoldingThePicture() {
        // A document type (103) goes straight to upload, then the share menu's Word option writes the .docx.
        val screen = handlePic { putExtra(key, 103) }
        AppHost.idleUntil(8000) { fragment(screen, RecognitionResultFragment::class.java)?.view != null }
        click(screen, R.id.tv_share)
        AppHost.idleUntil { fragment(screen, ShareStyleDialog::class.java)?.view != null }
        fragment(screen, ShareStyleDialog::class.java)!!.requireView().findViewById<View>(R.id.tv_default_option).performClick()
        val dir = File(PathUtils.getFilesPathExternalFirst())
        // The Word file is written on a worker thread: wait until it is whole (a readable ZIP).
        AppHost.idleUntil(8000) { dir.listFiles().orEmpty().any { runCatching { ZipFile(it).close() }.isSuccess } }
        val docx = dir.listFiles()!!.single()
        ZipSecureFile.setMinInflateRatio(0.0) // the blank test picture packs far below POI's zip-bomb ratio
        XWPFDocument(FileInputStream(docx)).use { assertEquals(1, it.allPictures.size) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSavedResultIsShownAndSharedToWeChat() {
        // A saved document opens on the result screen with its text; share goes style menu -> WeChat dialog.
        val doc = MyDocumentBean(7, "", "scan", "2026-01-01", 1, File(context.cacheDir, "scan.docx").path, 1, "发票 123")
        val controller = Robolectric.buildActivity(RecognitionResultActivity::class.java,
            Intent(context, RecognitionResultActivity::class.java).putExtra(key, doc)).setup()
        val screen = controller.get()
        assertTrue(AppHost.texts(screen.window.decorView).contains("发票 123"))
        click(screen, R.id.tv_save_to_file)
        AppHost.idleUntil { fragment(screen, ShareStyleDialog::class.java)?.view != null }
        fragment(screen, ShareStyleDialog::class.java)!!.requireView().findViewById<View>(R.id.tv_option4).performClick()
        AppHost.idleUntil { fragment(screen, ShareWeChatDialog::class.java)?.view != null }
        AppHost.show(screen)
        fragment(screen, ShareWeChatDialog::class.java)!!.requireView().findViewById<View>(R.id.btn_share).performClick()
        AppHost.idleUntil { fragment(screen, ShareWeChatDialog::class.java) == null }
        // The style menu open as the screen is re-created (a rotation): the menu comes back without its caller's
        // callback, so it closes.
        click(screen, R.id.tv_save_to_file)
        AppHost.idleUntil { fragment(screen, ShareStyleDialog::class.java)?.view != null }
        val again = controller.recreate().get()
        assertTrue(AppHost.idleUntil { fragment(again, ShareStyleDialog::class.java) == null })
    }

    /**
     * The documents tab asks MyDocumentViewModel for the saved documents as it resumes. The database's name is a
     * hidden string (ScanAppDatabase.kt:30), so Room refuses to build it and the list stays unset.
     */
    @Test
    fun theDocumentsTabAsksForTheSavedDocuments() {
        var stop: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stop = e }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = DocumentFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        AppHost.idleUntil { stop != null }
        assertTrue(stop is IllegalArgumentException && stop!!.stackTrace.any { it.methodName == "getMyDocumentList" })
        assertNull(tab.mViewModel.documents.value)
    }

    @Test
    fun aVipTypeIsFreeOnceThenAsksAnUnpaidUserToUnlock() {
        // The ID-card type (101) is VIP-only; the first use is free, the next shows UnlockVipDialog.
        val first = handlePic { putExtra(key, 101) }
        AppHost.idleUntil(8000) { first.isFinishing }
        assertTrue(fragment(first, UnlockVipDialog::class.java) == null)
        val second = handlePic { putExtra(key, 101) }
        AppHost.idleUntil { fragment(second, UnlockVipDialog::class.java)?.view != null }
        assertTrue(fragment(second, UnlockVipDialog::class.java)!!.isAdded)
        // "open now" leaves for VipActivity
        fragment(second, UnlockVipDialog::class.java)!!.requireView().findViewById<View>(R.id.tv_now).performClick()
        assertTrue(generateSequence { shadowOf(context).nextStartedActivity }.any { it.component?.className == VipActivity::class.java.name })
    }

    /**
     * Mine asks the server for the user's effective VIP list as it resumes; a visitor has none, so Mine hides
     * the VIP-only entries and offers "open VIP", which opens VipActivity.
     */
    @Test
    fun mineShowsTheServersVipStatusAndOpensVip() {
        AppHost.visitorLogin()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        val asked = AppServer.count("getVipInfoListEffective")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        assertTrue(AppHost.idleUntil { AppServer.count("getVipInfoListEffective") > asked })
        AppHost.idleUntil(300) { false }
        assertEquals(View.GONE, mine.mViewBind.G.visibility)
        mine.mViewBind.C.performClick()
        assertTrue(generateSequence { shadowOf(context).nextStartedActivity }.any { it.component?.className == VipActivity::class.java.name })
    }

    /** VipActivity orders the selected card of the server's prices; Alipay's stand-in answers unpaid, a test's paid. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun vipPurchaseEndsUnpaidUnlessAlipayAnswersPaid() {
        AppHost.visitorLogin()
        // the price rows draw their selection in hidden colours (OpenVipConfigAdapter.kt:65): each frame that lays
        // them out throws, so the screen is driven through those throws
        for (paid in listOf(false, true)) {
            PayTask.paid = paid
            val vip = AppHost.buildThrough(Robolectric.buildActivity(VipActivity::class.java, Intent(context, VipActivity::class.java)))
            val orders = AppServer.count("tradeAppPay")
            val statuses = AppServer.count("submitTradeStatus")
            AppHost.idleThrough(8000) { vip.mViewModel.getVipConfigData().value != null }
            if (!paid) AppHost.show(vip)
            click(vip, R.id.stv_open_now)
            AppHost.idleThrough(8000) { AppServer.count("submitTradeStatus") > statuses }
            assertEquals(orders + 1, AppServer.count("tradeAppPay"))
            assertEquals(paid, AppHost.shownDialogs().any { it is OpenVipSuccessDialog })
        }
        PayTask.paid = false
    }

    @Test
    fun ocrExtractionKeepsTheNonEmptyWordsInOrder() {
        val bank = OcrBankResponse(1, OcrBankResponse.Result("6222 0000", "", "ZHANG SAN", null))
        assertEquals(listOf("6222 0000", "ZHANG SAN"), OcrResultExtractor.parseBankCard(bank))
        val seal = OcrSealResponse("1", listOf(OcrSealResponse.Result(null, OcrSealResponse.Result.Major(0.9, "公司"),
            listOf(OcrSealResponse.Result.Minor(0.8, "合同章"), null), 0.9, "circle")), 1)
        assertEquals(listOf("公司", "合同章"), OcrResultExtractor.parseSeal(seal))
        val table = OcrTableResponse(1, 1, listOf(OcrTableResponse.TablesResult(
            listOf(OcrTableResponse.TablesResult.Body(null, 0, 0,
                listOf(OcrTableResponse.TablesResult.Body.Content(null, "甲")), 0, 0, "甲乙")),
            null, listOf(OcrTableResponse.TablesResult.Header(null, "标题")), null)))
        assertEquals(listOf("标题", "甲乙", "甲"), OcrResultExtractor.parseTable(table))
        assertEquals(emptyList<String>(), OcrResultExtractor.parseGeneral(null))
    }
}
