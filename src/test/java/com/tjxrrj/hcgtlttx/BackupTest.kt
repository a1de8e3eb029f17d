package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.data.BackUpChatFile
import amva.vltn.hcgtlttx.ui.widget.BackupScanningDialog
import amva.vltn.hcgtlttx.ui.widget.ReqFilePermissionDialog
import amva.vltn.traininquiry.ui.activity.BackupChatActivity
import amva.vltn.traininquiry.ui.activity.BackupChatActivity2
import amva.vltn.traininquiry.ui.fragment.BackUpChatHomeFragment
import android.app.Activity
import android.app.AppOpsManager
import android.os.Process
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.files.viewer.data.repository.local.ScanAppDatabase
import com.drake.brv.BindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import weather.forecast.client.viewmodel.BackupChatViewModel
import weather.forecast.client.viewmodel.MyBackupChatViewModel

/** Chat backup: from tab 142, and the selection rules the scan list and "my backups" rest on. */
@RunWith(AppTestRunner::class)
class BackupTest {
    @Before
    fun providers() = AppHost.startProviders()

    private fun file(name: String) = BackUpChatFile("/storage/chat/$name", 1)

    /** A tap toggles a file the way ChatFileListFragment does: the view model first, then the item's mark. */
    private fun tap(vm: BackupChatViewModel, f: BackUpChatFile, total: Int) {
        vm.toggleFileSelection(1, f, total)
        f.selected = !f.selected
    }

    @Test
    fun scanListSelectionAndSelectAll() {
        val vm = BackupChatViewModel()
        val a = file("a.jpg")
        val b = file("b.jpg")
        tap(vm, a, 2)
        assertEquals(false, vm.allSelected.value)
        tap(vm, b, 2)
        assertEquals(true, vm.allSelected.value)
        tap(vm, a, 2)
        assertEquals(listOf(b), vm.selectedFiles[1])
        assertEquals(false, vm.allSelected.value)
        assertTrue(vm.selectedFiles[2]!!.isEmpty())
        vm.updateSelectState(1, 1)
        assertEquals(true, vm.allSelected.value)

        // "select all" adds only the files not yet selected, marks them; a second press clears the tab
        val adapter = BindingAdapter().apply { models = listOf(a, b) }
        vm.toggleSelectAll(1, adapter)
        assertEquals(listOf(b, a), vm.selectedFiles[1])
        assertTrue(a.selected && b.selected)
        assertEquals(true, vm.allSelected.value)
        vm.toggleSelectAll(1, adapter)
        assertTrue(vm.selectedFiles[1]!!.isEmpty())
        assertFalse(a.selected || b.selected)
        assertEquals(false, vm.allSelected.value)

        // nothing listed: select all changes nothing
        vm.toggleSelectAll(1, BindingAdapter())
        assertEquals(false, vm.allSelected.value)
    }

    @Test
    fun myBackupsSelectionModeAndSelectAll() {
        val vm = MyBackupChatViewModel()
        assertFalse(vm.isSelectAll())
        vm.toggleSelectAll()
        assertTrue(vm.isSelectAll())

        val a = file("a.mp4")
        val b = file("b.mp4")
        vm.toggleSelection(1, a, 2)
        a.selected = true
        assertEquals(false, vm.allSelectedLiveData().value)
        val adapter = BindingAdapter().apply { models = listOf(a, b) }
        vm.selectAll(1, adapter)
        assertEquals(listOf(a, b), vm.selectedLists()[1])
        assertEquals(true, vm.allSelectedLiveData().value)
        vm.updateSelectAllState(1, 3)
        assertEquals(false, vm.allSelectedLiveData().value)
        vm.selectAll(1, BindingAdapter().apply { models = listOf(a, b) })
        assertTrue(vm.selectedLists()[1]!!.isEmpty())
        assertFalse(a.selected || b.selected)

        // switching tabs leaves the selection mode and forgets the selection
        vm.toggleSelection(2, b, 1)
        vm.clearSelection()
        assertFalse(vm.isSelectAll())
        assertTrue(vm.selectedLists().values.all { it.isEmpty() })
    }

    /**
     * From tab 142, "Scan" opens the scan screen, which asks for all-files access first; once the settings page
     * grants it, the scan runs under the scanning dialog and counts each type, none: the chat apps' folders are hidden
     * (MediaFileScanner.kt:17). The type tabs stop each layout on their hidden colours (BackupChatActivity.kt:114),
     * which keeps the lists' pages from being laid out. "My backups" opens its four tabs and the select mode; their store and the tab's
     * size statistics stop on the database's hidden name (ScanAppDatabase.kt:29).
     */
    @Test
    fun tabOpensTheScanAfterFileAccessAndMyBackups() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ShadowEnvironment.addExternalDir("sdcard") // Environment.isExternalStorageManager() reads the first one
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, BackUpChatHomeFragment()).commitNow()
        host.findViewById<View>(R.id.btn_chat_mode1).performClick()
        val scan = AppHost.buildThrough(Robolectric.buildActivity(BackupChatActivity::class.java, shadowOf(host).nextStartedActivity))
        assertTrue(AppHost.shownDialogs().single() is ReqFilePermissionDialog)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        val settings = shadowOf(scan).nextStartedActivityForResult
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(scan).receiveResult(settings.intent, Activity.RESULT_OK, null)
        AppHost.idleThrough(5000) { scan.mViewModel.scanCounts.value != null }
        AppHost.idleThrough(300) { false }
        assertEquals(BackupChatViewModel.ScanCounts(), scan.mViewModel.scanCounts.value)
        assertTrue(scan.supportFragmentManager.fragments.none { it is BackupScanningDialog })

        host.findViewById<View>(R.id.btn_chat2_mode1).performClick()
        val mine = AppHost.buildThrough(Robolectric.buildActivity(BackupChatActivity2::class.java, shadowOf(host).nextStartedActivity))
        mine.findViewById<View>(R.id.tv_select_mode).performClick()
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.layout_actions).visibility)
        assertTrue(runCatching { ScanAppDatabase.getInstance(app) }.exceptionOrNull() is IllegalArgumentException)
    }
}
