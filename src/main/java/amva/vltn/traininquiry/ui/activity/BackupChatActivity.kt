/*
 * Shows a four-tab screen for picking scanned chat files of one chat type, then backing them up or
 * deleting them. The launch Intent's type extra sets chatType. chatType picks the title and is
 * passed to the scan, backup and delete calls on BackupChatViewModel. A scan starts only once
 * storage permission is held. Its results arrive through scanCounts and fill the tab badges. Tabs
 * in rvTab and pages in viewPager share one index, so position p maps to fragment type p + 1,
 * which is also the key into selectedFiles. Finishing calls DialogLauncher.queryDetail before the
 * activity closes.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.model.bean.BackUpChatTabBean
import amva.vltn.traininquiry.ui.fragment.ChatFileListFragment
import amva.vltn.hcgtlttx.ui.widget.BackupLoadingDialog
import amva.vltn.hcgtlttx.ui.widget.BackupScanningDialog
import amva.vltn.hcgtlttx.ui.widget.BackupSuccessDialog
import amva.vltn.hcgtlttx.ui.widget.ConfirmDeleteDialog
import amva.vltn.hcgtlttx.ui.widget.ReqFilePermissionDialog
import client.mobile.core.utils.ChannelUtils
import client.mobile.core.utils.DialogLauncher
import weather.forecast.client.viewmodel.BackupChatViewModel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cn.thinkingdata.analytics.i.a_2

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.luck.picture.lib.permissions.PermissionUtil
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityBackupChatBinding
import com.peltenia.video.databinding.ItemBackupChatTabBinding

import e.h.b.Permissions
import e.h.b.PermissionCallback

import util.text.codec.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.json.JSONObject

class BackupChatActivity : BaseActivity1<BackupChatViewModel, ActivityBackupChatBinding>(){
    companion object {
        /**
         * Puts type and mode into the Intent under decoded keys; initView reads type back and
         * falls back to 1 when it is absent.
         */
        fun start(context: Context, type: Int, mode: Int) {
            val starter = Intent(context, BackupChatActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), type)
                putExtra(StringDecoder.decode("", ""), mode)
            }
            context.startActivity(starter)
        }
    }

    /**
     * Chat type from the launch Intent; types 2 and 3 set their own title text, and any other
     * value leaves the title as the layout has it.
     */
    private var chatType = 1
    
    /**
     * Android 11+ 所有文件访问权限设置页
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPermissionResult(result)
    }
    
    /**
     * One dialog instance is shared: startScan shows it and updateTabCounts dismisses it when
     * counts arrive.
     */
    private val scanningDialog = BackupScanningDialog()
    override fun initView(savedInstanceState: Bundle?) {
        // A null Intent or a missing extra both fall back to type 1.
        chatType = intent?.getIntExtra(StringDecoder.decode("", ""), 1) ?: 1
        when (chatType) {
            2 -> {
                mViewBind.tvTitle.text = StringDecoder.decode("", "")
            }
            3 -> {
                mViewBind.tvTitle.text = StringDecoder.decode("", "")
            }
        }
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        with(mViewBind){
            setOnclickNoRepeat(btnBack) {
                finish()
            }
            // Four-column grid with one cell per tab, each bound from a BackUpChatTabBean whose
            // flags are changed in place and then redrawn with notifyDataSetChanged.
            rvTab.grid(4).setup {
                addType<BackUpChatTabBean>(R.layout.item_backup_chat_tab)
                onBind {
                    val binding = getBinding<ItemBackupChatTabBinding>()
                    val model = getModel<BackUpChatTabBean>()
                    binding.tvTitle.text = model.text
                    // The badge shows only for a positive count with showCount set. Counts above
                    // 99 are replaced by one fixed decoded string, so 150 shows that string while
                    // 42 shows "42".
                    if (model.count > 0 && model.showCount) {
                        binding.tvCount.visibility = View.VISIBLE
                        binding.tvCount.text =
                            if (model.count > 99) StringDecoder.decode("", "") else model.count.toString()
                    } else {
                        binding.tvCount.visibility = View.GONE
                    }
                    // The selected tab gets bold text, its own colour and a visible divider; the
                    // others get normal text and no divider.
                    if (model.selected) {
                        binding.tvTitle.setTypeface(null, Typeface.BOLD)
                        binding.tvTitle.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                        binding.viewDivider.visibility = View.VISIBLE
                    } else {
                        binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                        binding.tvTitle.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                        binding.viewDivider.visibility = View.GONE
                    }
                }
                R.id.item.onClick {
                    // Tapping the tab whose page is already shown does nothing.
                    if (modelPosition == viewPager.currentItem) {
                        return@onClick
                    }
                    (models?.get(mViewBind.viewPager.currentItem) as BackUpChatTabBean).selected = false
                    (models?.get(modelPosition) as BackUpChatTabBean).selected = true
                    notifyDataSetChanged()
                    viewPager.currentItem = modelPosition
                }
            }.models = listOf(
                BackUpChatTabBean(StringDecoder.decode("", ""), true),
                BackUpChatTabBean(StringDecoder.decode("", "")),
                BackUpChatTabBean(StringDecoder.decode("", "")),
                BackUpChatTabBean(StringDecoder.decode("", ""))
            )
            // The page count of 4 matches the four tab beans. Page p gets a ChatFileListFragment
            // built with p + 1, the same 1-based type later used to look up selectedFiles.
            viewPager.adapter = object : FragmentStateAdapter(this@BackupChatActivity) {
                override fun getItemCount() = 4
                override fun createFragment(position: Int): Fragment {
                    return ChatFileListFragment.newInstance(position + 1)
                }
            }
            // Every page change, whether by swipe or by tab tap, updates the tab flags, sends
            // type2Count and records a tab view.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectTab(position)
                    trackTabView()
                }
            })
            viewPager.currentItem = 0

            setOnclickNoRepeat(tvSelectAll) {
                // Writes the visible tab's 1-based type into type1Count. The button text then
                // follows allSelected, as observed in createObserver.
                mViewModel.type1Count.value = viewPager.currentItem + 1
                trackEvent(StringDecoder.decode("", ""))
            }

            setOnclickNoRepeat(btnBackup) {
                backupFiles()
                trackEvent(StringDecoder.decode("", ""))
            }

            setOnclickNoRepeat(btnDelete) {
                // The delete runs only from the confirm callback, but the event is tracked whether
                // or not the user confirms.
                ConfirmDeleteDialog(this@BackupChatActivity, {
                    deleteFiles()
                }, {}).show()
                trackEvent(StringDecoder.decode("", ""))
            }
            // The tip is shown only when the channel check passes, with one text for chat type 1
            // and another for every other type.
            if (ChannelUtils.isChannel3Or19()) {
                mViewBind.tvTip.visibility = View.VISIBLE
                if (chatType == 1) {
                    mViewBind.tvTip.text = StringDecoder.decode("", "")
                } else {
                    mViewBind.tvTip.text = StringDecoder.decode("", "")
                }
            } else {
                mViewBind.tvTip.visibility = View.GONE
            }
        }
        // On start, either scans or asks for permission, then records a view of page 0 and calls
        // DialogLauncher.openForResult.
        tryScan()
        trackTabView()
        DialogLauncher.openForResult(this@BackupChatActivity)
    }
    
    /**
     * Without permission, the dialog's confirm action leads to requestAllFilesAccess. Its cancel
     * action is empty, so no scan runs in that case.
     */
    private fun tryScan() {
        if (hasStoragePermission()) {
            startScan()
        } else {
            ReqFilePermissionDialog(this, {
                requestAllFilesAccess()
            }, {}).show()
        }
    }

    private fun hasStoragePermission(): Boolean {
        // From Android 11 (R) on, the all-files-access state decides; below that, a runtime
        // permission named by a decoded string decides.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            PermissionUtil.hasPermissions(
                this,
                StringDecoder.decode("", "")
            )
        }
    }

    private fun startScan() {
        scanningDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        
        // The scan is keyed by chatType; its counts come back through scanCounts.
        mViewModel.startScan(this@BackupChatActivity, chatType)
    }

    override fun createObserver() {
        super.createObserver()
        // Scan counts refill the badges, and allSelected switches the select-all text.
        mViewModel.scanCounts.observe(this) {
            updateTabCounts(it)
        }
        
        mViewModel.allSelected.observe(this) { allSelected ->
            updateStatusText(allSelected)
        }
    }
    
    /**
     * 更新全选按钮文本
     */
    private fun updateStatusText(hasSelection: Boolean) {
        // True gives one decoded label and false the other; backupFiles and deleteFiles reset it
        // with false.
        mViewBind.tvSelectAll.text =  if (hasSelection) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
    }
    
    /**
     * 根据扫描结果更新Tab计数
     */
    private fun updateTabCounts(counts: BackupChatViewModel.ScanCounts) {
        // The arrival of results ends the scan, so the dialog shown by startScan is dismissed
        // first.
        scanningDialog.dismiss()
        mViewBind.rvTab.models?.forEachIndexed { index, any ->
            if (any is BackUpChatTabBean) {
                when (index) {
                    0 -> any.count = counts.count1
                    1 -> any.count = counts.count2
                    2 -> any.count = counts.count3
                    3 -> any.count = counts.count4
                }
                // After a scan the first tab never shows its badge, while the other three show
                // theirs when their count is positive.
                any.showCount = index != 0
            }
        }
        mViewBind.rvTab.adapter?.notifyDataSetChanged()
    }
    
    /**
     * 请求 All Files Access 权限
     */
    private fun requestAllFilesAccess() {
        // On R and above the user is sent to a system settings screen through activityLauncher,
        // and the scan starts from onPermissionResult. Below R a runtime request starts the scan
        // in onGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(StringDecoder.decode("", ""))
            intent.data = Uri.parse(StringDecoder.decode("", "") + packageName)
            activityLauncher.launch(intent)
        } else {
            Permissions.with(this)
                .permission(StringDecoder.decode("", ""))
                .request(object : PermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        startScan()
                    }
                })
        }
    }
    
    /**
     * 权限请求结果回调
     */
    private fun onPermissionResult(result: ActivityResult) {
        // Reached only through activityLauncher, which is launched only on R and above. A user who
        // returns without granting access gets no scan.
        if (Environment.isExternalStorageManager()) {
            startScan()
        }
    }

    private fun selectTab(tabIndex: Int) {
        mViewBind.rvTab.models?.forEachIndexed { index, any ->
            if (any is BackUpChatTabBean) {
                // Exactly one bean ends up selected. The selected tab's badge is hidden and stays
                // hidden until the next scanCounts update sets showCount again.
                any.selected = index == tabIndex
                if (index == tabIndex) {
                    any.showCount = false
                }
            }
        }
        mViewBind.rvTab.adapter?.notifyDataSetChanged()
        // Publishes the newly visible 1-based type, e.g. page 1 sends 2.
        mViewModel.type2Count.value = tabIndex + 1
    }

    /**
     * Pager position plus one, so page 2 is type 3.
     */
    private fun currentTabType(): Int = mViewBind.viewPager.currentItem + 1
    
    private fun currentTabName(): String {
        // Gives names for pages 0 to 3; any other position yields an empty string.
        return when (mViewBind.viewPager.currentItem) {
            0 -> StringDecoder.decode("", "")
            1 -> StringDecoder.decode("", "")
            2 -> StringDecoder.decode("", "")
            3 -> StringDecoder.decode("", "")
            else -> ""
        }
    }
    
    /**
     * 埋点：Tab 页面浏览统计
     */
    private fun trackTabView() {
        try {
            // Builds a two-key object with a fixed decoded value and the visible tab's name. Any
            // exception is printed and swallowed, so tracking cannot stop the screen.
            val jo = JSONObject().apply {
                put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                put(StringDecoder.decode("", ""), currentTabName())
            }
            // Hands the object to a_2.f under a decoded event name.
            a_2.f(StringDecoder.decode("", ""), jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun backupFiles() {
        lifecycleScope.launch {
            val type = currentTabType()
            // Gets the files picked for the visible tab's type. When nothing is selected, the
            // coroutine ends before any dialog appears.
            val files = mViewModel.selectedFiles[type]
            
            if (files.isNullOrEmpty()) return@launch
            
            val loadingDialog = BackupLoadingDialog(StringDecoder.decode("", ""))
            loadingDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            
            // The ViewModel backup runs on the IO dispatcher. The nested Main block then touches
            // dialogs and views, which must happen on the main thread.
            withContext(Dispatchers.IO) {
                mViewModel.backupFiles(this@BackupChatActivity,files, chatType)
                
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    showSuccessDialog()
                    // Publishes the backed-up type in type3Count and resets the select-all text.
                    mViewModel.type3Count.value = type
                    updateStatusText(false)
                }
            }
        }
    }

    private fun deleteFiles() {
        lifecycleScope.launch {
            val type = currentTabType()
            // Same lookup and empty-selection early return as backupFiles, keyed by the visible
            // tab's type.
            val files = mViewModel.selectedFiles[type]
            
            if (files.isNullOrEmpty()) return@launch
            
            val loadingDialog = BackupLoadingDialog(StringDecoder.decode("", ""))
            loadingDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            
            withContext(Dispatchers.IO) {
                // 执行实际的删除操作
                mViewModel.deleteFiles(this@BackupChatActivity,files, chatType)
                
                // After deletion, shows a toast and takes files.size off the visible tab's badge
                // before publishing the type in type4Count.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    // 更新标签数量
                    decrementTabCount(type, files.size)
                    mViewModel.type4Count.value = type
                    updateStatusText(false)
                }
            }
        }
    }

    private fun showSuccessDialog() {
        // The success dialog closes itself after 1000 ms. The delay runs on lifecycleScope, so it
        // is cancelled if the activity is destroyed first.
        val successDialog = BackupSuccessDialog(StringDecoder.decode("", ""))
        successDialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        
        // 1秒后自动关闭
        lifecycleScope.launch {
            delay(1000)
            successDialog.dismiss()
        }
    }

    /**
     * 更新标签数量
     */
    private fun decrementTabCount(tabIndex: Int, removedCount: Int) {
        // tabIndex is the 1-based type, so it matches list index tabIndex - 1. For example, type 3
        // with count 5 and 7 removed gives -2, which is clamped to 0.
        mViewBind.rvTab.models?.forEachIndexed { index, any ->
            if (index == tabIndex - 1 && any is BackUpChatTabBean) {
                any.count -= removedCount
                if (any.count < 0) any.count = 0
            }
        }
        mViewBind.rvTab.adapter?.notifyDataSetChanged()
    }

    override fun finish() {
        // Runs queryDetail before super.finish on every finish, including the back button.
        DialogLauncher.queryDetail()
        super.finish()
    }

    private fun trackEvent(event: String) {
        try {
            // Same shape as trackTabView, but the second value is the caller's event name instead
            // of the tab name.
            val jo = JSONObject().apply {
                put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                put(StringDecoder.decode("", ""), event)
            }
            a_2.f(StringDecoder.decode("", ""), jo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
