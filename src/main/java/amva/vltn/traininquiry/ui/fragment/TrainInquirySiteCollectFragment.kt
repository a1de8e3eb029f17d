/*
 * Lists saved site records and lets the user add, open or delete them. Records come from
 * TrainInquiryRecordViewModel through refreshRecords. That method runs on every onResume, so
 * entries added in SiteCollectInputActivity appear when the user returns, and it runs again after
 * each delete. Tapping a row opens TrainSiteQueryDetailActivity with the record's trainNo and
 * date. The isTab flag, stored by newInstance under TAG, decides in initView whether the title bar
 * is shown.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquirySiteRecordAdapter
import amva.vltn.traininquiry.ui.activity.SiteCollectInputActivity
import amva.vltn.traininquiry.ui.activity.TrainSiteQueryDetailActivity

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquirySiteCollectBinding

import util.text.codec.StringDecoder

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import androidx.recyclerview.widget.LinearLayoutManager

class TrainInquirySiteCollectFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquirySiteCollectBinding>() {

    /**
     * viewModels() scopes this view model to the fragment rather than sharing it with the host
     * activity.
     */
    private val viewModel by viewModels<TrainInquiryRecordViewModel>()
    private val isTab by lazy {
        arguments?.getBoolean(TAG, true) ?: true
    }
    /**
     * Built lazily with the fragment's context, falling back to the application when no context is
     * available; showDeleteButton = true asks the adapter for the delete buttons whose clicks
     * reach onDeleteClick below.
     */
    private val adapter by lazy {
        TrainInquirySiteRecordAdapter(context ?: AppApplication.app(), showDeleteButton = true)
    }
    private var logTag = TrainInquirySiteCollectFragment::class.java.simpleName

    private fun initOnClickListeners() {
        mViewBind?.let { binding ->
            setOnclickNoRepeat(
                binding.tvAdd,
                binding.tvAdd2,
                binding.ivBack,
            ) {
                // Both add views launch the same input screen.
                if (it == binding.tvAdd || it == binding.tvAdd2) {
                    activity?.let { it1 -> SiteCollectInputActivity.start(it1) }
                }else if (it == binding.ivBack) {
                    activity?.finish()
                }
            }
        }
    }

    private fun initRecyclerView() {
        mViewBind?.rvSite?.run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, this refers to the RecyclerView, so the qualified this is needed to
            // reach the fragment's adapter rather than the view's own adapter property.
            adapter = this@TrainInquirySiteCollectFragment.adapter
            this@TrainInquirySiteCollectFragment.adapter.setOnRecordClickListener(object : TrainInquirySiteRecordAdapter.OnRecordClickListener {
                override fun onDeleteClick(
                    position: Int,
                    bean: InquirySiteRecordBean,
                    holder: TrainInquirySiteRecordAdapter.RecordHolder,
                ) {
                    viewModel.removeInquirySiteRecord(bean)
                    // The list is reloaded from the view model instead of dropping the row
                    // locally, so the adapter and the empty view reflect the stored records after
                    // the removal.
                    refreshRecords()
                }

                override fun onItemClick(
                    position: Int,
                    bean: InquirySiteRecordBean,
                    holder: TrainInquirySiteRecordAdapter.RecordHolder
                ) {
                    activity?.let { TrainSiteQueryDetailActivity.start(it, bean.trainNo, bean.date) }
                }
            })
        }
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With the default of true, the title bar is hidden; false shows it along with its back
        // button.
        mViewBind?.clBar?.visibility = if (isTab) View.GONE else View.VISIBLE
        initRecyclerView()
        initOnClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up records saved while another activity was in front, including the
        // first load after initView.
        refreshRecords()
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Shows the record list when saved records exist, otherwise the empty view
    private fun refreshRecords() {
        // A null result and an empty list both fall through to the empty view; the return keeps
        // the empty-state lines from undoing the visibility set for a non-empty list.
        viewModel.getInquirySiteRecords()?.let {
            if (it.isNotEmpty()) {
                adapter.setData(it)
                mViewBind?.llRecord?.visible()
                mViewBind?.llEmpty?.gone()
                return
            }
        }
        mViewBind?.llRecord?.gone()
        mViewBind?.llEmpty?.visible()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        /**
         * Passing false shows the title bar and its back button, and passing true hides it.
         */
        fun newInstance(isTab: Boolean) =
            TrainInquirySiteCollectFragment()
                .apply {
                    arguments = Bundle().apply {
                        putBoolean(TAG, isTab)
                    }
                }
    }
}
