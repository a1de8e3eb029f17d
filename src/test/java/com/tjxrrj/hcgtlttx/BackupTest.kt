package com.tjxrrj.hcgtlttx

import amva.vltn.hcgtlttx.data.BackUpChatFile
import com.drake.brv.BindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weather.forecast.client.viewmodel.BackupChatViewModel
import weather.forecast.client.viewmodel.MyBackupChatViewModel

/** Chat backup (issue 18): the selection rules the scan list and "my backups" rest on. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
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
}
