/*
 * Shows the items of one checklist, identified by an id and a title passed in the launch intent,
 * and sends every user action to TravelChecklistViewModel keyed by that id. The adapter's
 * callbacks pass check toggles and item taps on, and the header buttons open add and confirm
 * dialogs. createObserver pushes each new items list into the adapter and turns add results into
 * toasts. initView must set viewModel and checklistId before loadItems runs or any adapter
 * callback fires.
 */
package amva.vltn.traininquiry.ui.activity

import amva.vltn.hcgtlttx.app.base.BaseActivity1
import app.core.data.dao.TravelChecklistItem
import amva.vltn.hcgtlttx.data.repository.TravelChecklistRepository
import amva.vltn.hcgtlttx.ui.adapter.TravelChecklistItemAdapter
import app.video.tools.ui.dialog.TravelChecklistAddDialog
import app.video.tools.ui.dialog.TravelChecklistConfirmDialog
import weather.forecast.client.viewmodel.TravelChecklistViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.peltenia.video.databinding.ActivityTravelChecklistDetailBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 清单详情页
 * 展示清单下的物品列表，支持勾选、删除、添加物品
 */
class TravelChecklistDetailActivity : BaseActivity1<BaseViewModel, ActivityTravelChecklistDetailBinding>() {

    companion object {
        /**
         * Both keys are decoded once in the companion object and shared by start and initView, so
         * the sender and the reader use the same names.
         */
        private val EXTRA_CHECKLIST_ID = StringDecoder.decode("", "")
        private val EXTRA_TITLE = StringDecoder.decode("", "")

        fun start(context: Context, checklistId: String, title: String) {
            Intent(context, TravelChecklistDetailActivity::class.java).apply {
                putExtra(EXTRA_CHECKLIST_ID, checklistId)
                putExtra(EXTRA_TITLE, title)
            }.also { context.startActivity(it) }
        }
    }

    private lateinit var viewModel: TravelChecklistViewModel
    /**
     * Stays empty until initView reads the intent; a missing extra also leaves it empty, and that
     * value is still passed to every view model call.
     */
    private var checklistId: String = ""
    private var title: String = ""

    /**
     * Lazy, so the lambdas, which read viewModel and checklistId, are first used only after
     * initView has set both; tapping an item asks to delete it.
     */
    private val itemAdapter by lazy {
        TravelChecklistItemAdapter(
            onCheckedChange = { item, checked -> viewModel.updateChecked(checklistId, item, checked) },
            onItemClick = { item -> showDeleteConfirm(item) }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // Scoped to this activity, so the view model and its loaded items survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[TravelChecklistViewModel::class.java]
        checklistId = intent.getStringExtra(EXTRA_CHECKLIST_ID) ?: ""
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""

        mViewBind.secondaryText.text = title
        mViewBind.listView.layoutManager = LinearLayoutManager(this)
        mViewBind.listView.adapter = itemAdapter

        initClickListeners()

        // Results arrive through viewModel.items, which createObserver forwards to the adapter.
        viewModel.loadItems(checklistId)
    }

    private fun initClickListeners() {
        mViewBind.headerImage.clickNoRepeat { finish() }
        // 添加物品
        mViewBind.leftButton.clickNoRepeat { showAddDialog() }
        // 恢复默认
        mViewBind.rightButton.clickNoRepeat { showClearConfirm() }
    }

    private fun showAddDialog() {
        TravelChecklistAddDialog().setListener(object : TravelChecklistAddDialog.AddListener {
            // The raw text goes straight to the view model; empty and duplicate outcomes come back
            // through addResultEvent rather than being checked here.
            override fun onAdd(content: String) {
                viewModel.addItem(checklistId, content)
            }
        }).showSafely(this, TravelChecklistAddDialog::class.java.simpleName)
    }

    /**
     * Reached from the adapter's onItemClick; the message puts the item name between two decoded
     * fragments, and deletion and its toast happen only after the user confirms.
     */
    fun showDeleteConfirm(item: TravelChecklistItem) {
        TravelChecklistConfirmDialog()
            .setContent("${StringDecoder.decode("", "")}${item.name}${StringDecoder.decode("", "")}")
            .setListener(object : TravelChecklistConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    viewModel.deleteItem(checklistId, item)
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
            }).showSafely(this, TravelChecklistConfirmDialog::class.java.simpleName)
    }

    private fun showClearConfirm() {
        TravelChecklistConfirmDialog()
            .setContent(StringDecoder.decode("", ""))
            .setListener(object : TravelChecklistConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    // Resets the list for this checklist id; the toast shows right away without
                    // waiting for any result from the view model.
                    viewModel.resetDefault(checklistId)
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
            }).showSafely(this, TravelChecklistConfirmDialog::class.java.simpleName)
    }

    override fun createObserver() {
        viewModel.items.observe(this) { items ->
            itemAdapter.setData(items)
        }

        // Each add outcome maps to its own toast; any other AddResult value falls into the empty
        // else branch.
        viewModel.addResultEvent.observeInActivity(this) { result ->
            when (result) {
                TravelChecklistRepository.AddResult.SUCCESS -> {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                TravelChecklistRepository.AddResult.EMPTY -> {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                TravelChecklistRepository.AddResult.DUPLICATE -> {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                else -> {}
            }
        }
    }
}
