package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import amva.vltn.hcgtlttx.data.model.bean.BackUpChatTabBean
import amva.vltn.traininquiry.ui.fragment.MyChatFileListFragment
import amva.vltn.hcgtlttx.ui.widget.BackupLoadingDialog
import amva.vltn.hcgtlttx.ui.widget.BackupSuccessDialog
import amva.vltn.hcgtlttx.ui.widget.ConfirmDeleteDialog
import client.mobile.core.utils.DialogLauncher
import weather.forecast.client.viewmodel.MyBackupChatViewModel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.luck.picture.lib.permissions.PermissionUtil
import com.tjxrrj.hcgtlttx.R
import com.peltenia.video.databinding.ActivityMyBackupChatBinding
import com.peltenia.video.databinding.ItemBackupChatTabBinding

import e.h.b.Permissions
import e.h.b.PermissionCallback
import util.text.codec.StringDecoder as a_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.json.JSONObject

/**
 * Hosts a four-tab browser of backup chat files in which a row of tab headers and a ViewPager2 are
 * kept in step, and the files selected on the current tab can be deleted or exported. The pager
 * index plus one is the type key used for the view model's selected lists and LiveData updates.
 */
class BackupChatActivity2 : BaseActivity1<MyBackupChatViewModel, ActivityMyBackupChatBinding>() {

    /**
     * Read from the intent in initView, defaulting to 1; it picks the title for values 1 to 3 and
     * is passed to startScan.
     */
    private var pageType = 1
    /**
     * On Android 11 (R) and above, all-files access from isExternalStorageManager is enough, and
     * the runtime permission check is the fallback; below R only the runtime check counts.
     */
    private fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Environment.isExternalStorageManager() || PermissionUtil.hasPermissions(
                this, a_2.a("", "")
            )
        else
            PermissionUtil.hasPermissions(this, a_2.a("", ""))

    companion object {
        // The two extras put here are read back in initView, so the keys on both sides must match.
        fun start(context: Context, type: Int, tab: Int) {
            context.startActivity(Intent(context, BackupChatActivity2::class.java).apply {
                putExtra(a_2.a("", ""), type)
                putExtra(a_2.a("", ""), tab)
            })
        }
    }

    /**
     * Each value the view model emits for the all-selected state switches the select-all label.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.allSelectedLiveData().observe(this) { allSelected ->
            updateSelectAllText(allSelected)
        }
    }

    /**
     * DialogLauncher.queryDetail runs before the activity is torn down, on every call to finish,
     * including the ivBack handler.
     */
    override fun finish() {
        DialogLauncher.queryDetail()
        super.finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing intent or extra falls back to page type 1 and the first tab, index 0.
        pageType = intent?.getIntExtra(a_2.a("", ""), 1) ?: 1
        val initialTab = intent?.getIntExtra(a_2.a("", ""), 0) ?: 0

        // The when has no else branch, so a page type outside 1 to 3 leaves the title as the
        // layout sets it.
        when (pageType) {
            1 -> {
                mViewBind.tvTitle.text =
                    a_2.a("", "")
            }

            2 -> {
                mViewBind.tvTitle.text =
                    a_2.a("", "")
            }

            3 -> {
                mViewBind.tvTitle.text =
                    a_2.a("", "")
            }
        }
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        setOnclickNoRepeat(mViewBind.ivBack) {
            finish()
        }
        //主分类TabRecyclerView
        val tabBrv = mViewBind.rvTab
        // A four-column grid holds one row for the four tab beans; the first bean starts selected
        // to match the default tab 0.
        tabBrv.grid(4).setup {
            addType<BackUpChatTabBean>(R.layout.item_backup_chat_tab)
            onBind {
                val binding = getBinding<ItemBackupChatTabBinding>()
                val item = getModel<BackUpChatTabBean>()
                binding.tvTitle.text = item.text
                // The count badge shows only for positive counts and is hidden for zero or
                // negative counts.
                if (item.count > 0) {
                    binding.tvCount.visibility = View.VISIBLE
                    binding.tvCount.text = "${item.count}"
                } else {
                    binding.tvCount.visibility = View.GONE
                }
                if (item.selected) {
                    binding.tvTitle.setTypeface(null, Typeface.BOLD)
                    binding.tvTitle.setTextColor(Color.parseColor(a_2.a("", "")))
                    binding.viewDivider.visibility = View.VISIBLE
                } else {
                    binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                    binding.tvTitle.setTextColor(Color.parseColor(a_2.a("", "")))
                    binding.viewDivider.visibility = View.GONE
                }
            }
            onClick(R.id.item) {
                // Clicking the tab that is already shown does nothing. For example, on tab 0,
                // clicking tab 2 clears bean 0, marks bean 2, and moves the pager to 2, which then
                // fires onPageSelected(2).
                if (modelPosition != mViewBind.viewPager.currentItem) {
                    (models?.get(mViewBind.viewPager.currentItem) as BackUpChatTabBean).selected = false
                    (models?.get(modelPosition) as BackUpChatTabBean).selected = true
                    notifyDataSetChanged()
                    mViewBind.viewPager.currentItem = modelPosition
                }
            }
        }.models = listOf(
            BackUpChatTabBean(a_2.a("", ""), selected = true),
            BackUpChatTabBean(a_2.a("", "")),
            BackUpChatTabBean(a_2.a("", "")),
            BackUpChatTabBean(a_2.a("", "")),
        )
        //分类内容ViewPager
        mViewBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count must match the four tab beans; positions 0 to 3 become fragment types
            // 1 to 4, the same offset getCurrentType uses.
            override fun getItemCount() = 4
            override fun createFragment(position: Int) =
                MyChatFileListFragment.newInstance(position + 1)
        }
        // The callback is registered before currentItem is set below, so the programmatic jump to
        // initialTab also goes through onTabSelected and fixes the tab flags.
        mViewBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onTabSelected(position)
            }
        })
        mViewBind.viewPager.currentItem = initialTab


        //按钮
        setOnclickNoRepeat(mViewBind.tvSelectAll) {
            // Writes the current type into totalCountLiveData; whatever observes it does the
            // selecting.
            mViewModel.totalCountLiveData().value = mViewBind.viewPager.currentItem + 1
            trackEvent(a_2.a("", ""))
        }
        setOnclickNoRepeat(mViewBind.tvDelete) {
            tryDeleteFiles()
            trackEvent(a_2.a("", ""))
        }
        // Toggles select mode in the view model, updates the buttons to match, then posts the
        // current type to audioCountLiveData.
        setOnclickNoRepeat(mViewBind.tvSelectMode) {
            mViewModel.toggleSelectAll()
            refreshActionButtons()
            mViewModel.audioCountLiveData().value = getCurrentType()
            trackEvent(a_2.a("", ""))
        }
        setOnclickNoRepeat(mViewBind.tvExport) {
            exportWithPermission()
            trackEvent(a_2.a("", ""))
        }
        // Scanning starts only after the tabs, pager and buttons are wired up, using the page type
        // read from the intent.
        mViewModel.startScan(this, pageType)
        trackTabView()
        DialogLauncher.openForResult(this)
    }

    /**
     * Deletes the current type's selection inside lifecycleScope. A missing or empty list does
     * nothing and shows no dialog; otherwise the files are deleted on IO, then on Main the dialog
     * is dismissed, a toast is shown, the type is posted to docCountLiveData and the label is
     * reset.
     */
    private fun deleteFiles() {
        lifecycleScope.launch {
            val type = getCurrentType()
            val data = mViewModel.selectedLists()[type]
            if (!data.isNullOrEmpty()) {
                val dialog =
                    BackupLoadingDialog(a_2.a("", ""))
                dialog.show(supportFragmentManager, a_2.a("", ""))

                withContext(Dispatchers.IO) {
                    mViewModel.deleteFiles(this@BackupChatActivity2, data)
                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                        ToastUtils.showShort(a_2.a("", ""))
                        mViewModel.docCountLiveData().value = type
                        updateSelectAllText(false)
                    }
                }
            }
        }
    }

    /**
     * Returns early when nothing is selected, so the confirmation never appears for an empty
     * selection; only OK calls deleteFiles, which reads the selection again, and the second
     * callback does nothing.
     */
    private fun tryDeleteFiles() {
        val type = getCurrentType()
        val data = mViewModel.selectedLists()[type]
        if (data.orEmpty().isEmpty()) {
            return
        }
        ConfirmDeleteDialog(
            this,
            onOk = {
                deleteFiles()
            },
            {}
        ).show()
    }

    /**
     * Exports right away when permission is held. Otherwise it requests permission, and onGranted
     * exports without checking allGranted; a denial only gets the default handling.
     */
    private fun exportWithPermission() {
        if (hasStoragePermission()) {
            exportFiles()
        } else {
            Permissions.with(this)
                .permission(a_2.a("", ""))
                .request(
                    object : PermissionCallback {
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            exportFiles()
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                        }
                    }
                )
        }
    }

    /**
     * Follows the same flow as deleteFiles, but saves the files and then clears the very list
     * object it was given. It posts the type to videoCountLiveData and shows the success dialog
     * instead of a toast.
     */
    private fun exportFiles() {
        lifecycleScope.launch {
            val type = getCurrentType()
            val data = mViewModel.selectedLists()[type]
            if (!data.isNullOrEmpty()) {
                val dialog = BackupLoadingDialog()
                dialog.show(supportFragmentManager, a_2.a("", ""))

                withContext(Dispatchers.IO) {
                    mViewModel.saveFiles(this@BackupChatActivity2, data)
                    data.clear()
                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                        showSuccessDialog()
                        mViewModel.videoCountLiveData().value = type
                        updateSelectAllText(false)
                    }
                }
            }
        }
    }

    /**
     * The dialog closes itself after 1000 ms; because the delay runs in lifecycleScope, it is
     * cancelled if the activity is destroyed first.
     */
    internal fun showSuccessDialog() {
        val dialog = BackupSuccessDialog()
        dialog.show(supportFragmentManager, a_2.a("", ""))
        lifecycleScope.launch {
            delay(1000L)
            dialog.dismiss()
        }
    }

    /**
     * Both the select-mode label and the visibility of layoutActions follow isSelectAll. This runs
     * after a toggle and after every tab change.
     */
    private fun refreshActionButtons() {
        mViewBind.tvSelectMode.text = if (mViewModel.isSelectAll()) {
            a_2.a("", "")
        } else {
            a_2.a("", "")
        }
        mViewBind.layoutActions.visibility =
            if (mViewModel.isSelectAll()) View.VISIBLE else View.GONE
    }

    private fun updateSelectAllText(isSelected: Boolean) {
        mViewBind.tvSelectAll.text = if (isSelected) {
            a_2.a("", "")
        } else {
            a_2.a("", "")
        }
    }

    /**
     * Maps pager index 0 to 3 to type 1 to 4; for example, the third tab, index 2, is type 3.
     */
    private fun getCurrentType() = mViewBind.viewPager.currentItem + 1

    /**
     * An index outside 0 to 3 gives an empty string.
     */
    private fun getCurrentTabName(): String {
        return when (mViewBind.viewPager.currentItem) {
            0 -> a_2.a("", "")
            1 -> a_2.a("", "")
            2 -> a_2.a("", "")
            3 -> a_2.a("", "")
            else -> ""
        }
    }

    /**
     * Builds a JSON object with one fixed key pair plus the event id and passes it on; any
     * exception is printed and swallowed so the button handlers still finish.
     */
    private fun trackEvent(eventId: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(a_2.a("", ""), a_2.a("", ""))
            jsonObject.put(a_2.a("", ""), eventId)
            cn.thinkingdata.analytics.i.a_2.f(a_2.a("", ""), jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called once from initView, after currentItem has been set, so the name reflects the initial
     * tab.
     */
    private fun trackTabView() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(a_2.a("", ""), a_2.a("", ""))
            jsonObject.put(a_2.a("", ""), getCurrentTabName())
            cn.thinkingdata.analytics.i.a_2.f(a_2.a("", ""), jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rewrites every bean flag so that only the one at position is selected, whether the change
     * came from a swipe or a click. It then resets the label, clears the view model's selection,
     * refreshes the buttons and posts position plus one; for example, a swipe to index 1 posts 2.
     */
    private fun onTabSelected(position: Int) {
        // 更新所有 tab 的选中状态
        mViewBind.rvTab.models?.forEachIndexed { index, item ->
            if (item is BackUpChatTabBean) {
                item.selected = index == position
            }
        }
        mViewBind.rvTab.adapter?.notifyDataSetChanged()

        updateSelectAllText(false)
        mViewModel.clearSelection()
        refreshActionButtons()

        mViewModel.videoCountLiveData().value = position + 1
    }
}
