/*
 * Lists saved site-query records and switches between the record list and an empty view. The view
 * model supplies the records and the adapter displays them. Deleting a record goes through the
 * view model and then re-reads the list, and tapping a record opens the detail screen with that
 * record's train number and date. initView wires the list and buttons, and onResume refreshes the
 * data.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquirySiteRecordAdapter
import amva.vltn.traininquiry.ui.activity.TrainInquirySiteQueryActivity
import amva.vltn.traininquiry.ui.activity.TrainSiteQueryDetailActivity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquirySiteQueryBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class TrainInquirySiteQueryFragment : BaseFragment1<BaseViewModel, FragmentTrainInquirySiteQueryBinding>() {

    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    /**
     * When the arguments or this key are missing it defaults to true, so the fragment behaves as a
     * tab and hides its own bar unless told otherwise.
     */
    private val isTab by lazy { arguments?.getBoolean(ARG_IS_TAB, true) ?: true }
    private val title by lazy { arguments?.getString(ARG_TITLE) ?: "" }
    /**
     * Lazy, so one adapter is shared by initRecyclerView and updateResultVisibility; it uses the
     * application context when the fragment has no context.
     */
    private val recordAdapter by lazy {
        TrainInquirySiteRecordAdapter(
            context ?: AppApplication.appContext(),
            mutableListOf(),
            true
        )
    }

    private fun initOnClickListeners() {
        mViewBind?.apply {
            setOnclickNoRepeat(tvAdd, tvAdd2, ivBack) {
                when (it) {
                    // Both add buttons open the same query screen; new records appear once
                    // onResume refreshes the list.
                    tvAdd, tvAdd2 -> {
                        activity?.let { context -> TrainInquirySiteQueryActivity.launch(context) }
                    }

                    ivBack -> {
                        activity?.finish()
                    }

                }
            }
        }
    }

    private fun initRecyclerView() {
        mViewBind?.rvSite?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
            recordAdapter.setOnRecordClickListener(object : TrainInquirySiteRecordAdapter.OnRecordClickListener {
                override fun onDeleteClick(
                    position: Int,
                    bean: InquirySiteRecordBean,
                    holder: TrainInquirySiteRecordAdapter.RecordHolder
                ) {
                    // The list is re-read after removal, so deleting the last record switches to
                    // the empty view.
                    viewModel.removeInquirySiteRecord(bean)
                    updateResultVisibility()
                }

                override fun onItemClick(
                    position: Int,
                    bean: InquirySiteRecordBean,
                    holder: TrainInquirySiteRecordAdapter.RecordHolder
                ) {
                    // Does nothing if the fragment is detached from its activity.
                    activity?.let { context ->
                        TrainSiteQueryDetailActivity.start(context, bean.trainNo, bean.date)
                    }
                }
            })
        }
    }

    private var tag = TrainInquirySiteQueryFragment::class.java.simpleName

    // Shows the record list when records exist, otherwise the empty view
    private fun updateResultVisibility() {
        // A null list and an empty list both show the empty view; the adapter's data is replaced
        // only when records exist, so old rows stay in the hidden list.
        viewModel.getInquirySiteRecords()?.takeIf { it.isNotEmpty() }?.let {
            recordAdapter.setData(it)
            mViewBind?.llRecord?.visible()
            mViewBind?.llEmpty?.gone()
        } ?: run {
            mViewBind?.llRecord?.gone()
            mViewBind?.llEmpty?.visible()
        }
    }

    companion object {
        @JvmField
        val ARG_SITE = StringDecoder.decode("", "")
        @JvmField
        val ARG_IS_TAB = StringDecoder.decode("", "")
        @JvmField
        val ARG_TITLE = StringDecoder.decode("", "")
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (title.isNotBlank()){
            mViewBind?.tvTitle?.text = title
        }
        // The bar with title and back button shows only outside tab mode.
        mViewBind?.clBar?.visibility = if (isTab) View.GONE else View.VISIBLE
        initRecyclerView()
        initOnClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up records added in the query screen opened from the
        // add buttons.
        updateResultVisibility()
    }

    override fun lazyLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
