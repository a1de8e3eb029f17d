/*
 * Shows the saved travel memories in a list and lets the user add, edit or delete them through an
 * edit dialog. loadRecords reads the records from TravelMemoryManager, hands them to the adapter
 * and switches between the list and the empty view. It runs in initData, on every resume, and
 * after each dialog callback has written its change. The add icon opens the dialog with no bean,
 * while tapping a row opens it with that row's bean. The back icon finishes the hosting activity
 * and is hidden when the fragment is shown as a tab.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.TravelMemoryBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryMemoryAdapter
import app.video.tools.ui.dialog.TrainInquiryTravelMemoryEditDialog
import client.mobile.core.utils.TravelMemoryManager

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.peltenia.video.databinding.FragmentTrainInquiryTravelMemoryBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryTravelMemoryFragment : BaseFragment1<BaseViewModel, FragmentTrainInquiryTravelMemoryBinding>() {

  companion object {
    @JvmField
    val TAG = StringDecoder.decode("", "")

    /**
     * The flag is stored in the arguments bundle so it survives fragment recreation, and isTab
     * reads it back.
     */
    fun newInstance(isTab: Boolean): TrainInquiryTravelMemoryFragment {
        val bundle = Bundle().apply { putBoolean(StringDecoder.decode("", ""), isTab) }
        val f = TrainInquiryTravelMemoryFragment()
        f.arguments = bundle
        return f
    }
  }

  /**
   * Defaults to true when there are no arguments or the key is absent, so the back icon stays
   * hidden unless newInstance(false) was used.
   */
  private val isTab by lazy { arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true }
  /**
   * Falls back to the application context if the fragment is not attached when the adapter is
   * first used.
   */
  private val recordAdapter by lazy { TrainInquiryMemoryAdapter(context ?: AppApplication.appContext()) }
  private var tag: String? = TrainInquiryTravelMemoryFragment::class.java.simpleName

  override fun initView(savedInstanceState: Bundle?) {
    initRecyclerView()
    initOnClickListeners()
  }

    override fun onResume() {
        super.onResume()
        loadRecords()
    }


    override fun createObserver() {
    super.createObserver()
  }

  override fun lazyLoadData() {

  }

  override fun initData() {
    // The back button is hidden when the fragment is shown as a tab
    mViewBind?.ivBack?.visibility = if (isTab) View.GONE else View.VISIBLE
    loadRecords()
  }

  private fun initOnClickListeners() {
    mViewBind?.apply {
      // Both icons share one listener, and the view passed in decides which branch runs.
      setOnclickNoRepeat(ivMemoryAdd, ivBack) {
        when (it) {
          ivMemoryAdd -> {
            showEditDialog(null)
          }
          ivBack -> {
            activity?.finish()
          }
        }
      }
    }
  }

  private fun initRecyclerView() {
    mViewBind?.recyclerView?.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = recordAdapter
      recordAdapter.setOnItemClickListener(object : TrainInquiryMemoryAdapter.ItemClickListener {
        override fun onItemClick(position: Int, bean: TravelMemoryBean, holder: TrainInquiryMemoryAdapter.RecordHolder) {
          showEditDialog(bean)
        }
      })
    }
  }

  private fun loadRecords() {
    // Nothing is loaded while the fragment is detached, so the list and empty view keep their
    // previous state.
    context?.let { ctx ->
      val records = TravelMemoryManager.getMemories(ctx).toList()
      recordAdapter.setData(records)
      updateEmptyState(records.isEmpty())
    }
  }

  /**
   * A null editItem comes from the add icon, and a non-null one from a tapped row.
   */
  private fun showEditDialog(editItem: TravelMemoryBean?) {
    val dialog = TrainInquiryTravelMemoryEditDialog.newInstance()
    dialog.setBean(editItem)
    dialog.setListener(object : TrainInquiryTravelMemoryEditDialog.Listener {
      override fun onUpdate(record: TravelMemoryBean) {
          // Uses the dialog's context, so if the dialog is already detached the change is neither
          // stored nor reloaded.
          dialog.context?.let { context ->
              TravelMemoryManager.updateMemory(context, record)
              loadRecords()
          }
      }

      override fun onAdd(record: TravelMemoryBean) {
          dialog.context?.let { context ->
              TravelMemoryManager.addMemory(context, record)
              loadRecords()
          }
      }

      override fun onDelete(record: TravelMemoryBean) {
          dialog.context?.let { context ->
              TravelMemoryManager.deleteMemory(context, record)
              loadRecords()
          }
      }
    })
    // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
    dialog.showInternal(childFragmentManager, StringDecoder.decode("", ""))
  }

    /**
     * Exactly one of the empty view and the list is visible after each call.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        mViewBind?.apply {
            emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }
}
