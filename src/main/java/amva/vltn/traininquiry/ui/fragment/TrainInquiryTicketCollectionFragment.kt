/*
 * Shows the user's saved site query records as a list with delete buttons, or an empty placeholder
 * when there are none. initView sets up the RecyclerView and the add buttons once. onResume
 * reloads the records from TrainInquiryRecordViewModel each time the fragment comes to the front,
 * so records saved in SiteCollectInputActivity appear on return. Deleting a record goes through
 * the view model and then reloads the whole list. Tapping a record opens
 * TrainSiteQueryDetailActivity with that record's train number and date.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.InquirySiteRecordBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquirySiteRecordAdapter
import amva.vltn.traininquiry.ui.activity.SiteCollectInputActivity
import amva.vltn.traininquiry.ui.activity.TrainSiteQueryDetailActivity
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquirySiteCollectBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 车票收集
 */
class TrainInquiryTicketCollectionFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquirySiteCollectBinding>() {
    private val logTag = TrainInquiryTicketCollectionFragment::class.java.simpleName
    /**
     * Obtained with viewModels(), so it is scoped to this fragment and is separate from the
     * BaseViewModel type argument given to the base class.
     */
    private val viewModel by viewModels<TrainInquiryRecordViewModel>()

    /**
     * Lazy, so it is built on first use; if the fragment has no context then, the application
     * context is passed instead.
     */
    private val recordAdapter by lazy {
        TrainInquirySiteRecordAdapter(
            context ?: AppApplication.appContext(),
            showDeleteButton = true
        )
    }

    /**
     * 初始化点击事件
     */
    private fun initOnClickListeners() = mViewBind?.run {
        arrayOf(tvAdd, tvAdd2).setOnclickNoRepeat {
            when (it) {
                // Both add buttons lead to the same input screen; nothing is launched while the
                // fragment has no activity.
                tvAdd, tvAdd2 -> {
                    activity?.run {
                        SiteCollectInputActivity.start(this)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        mViewBind?.apply {
            rvSite?.apply {
                this.layoutManager = LinearLayoutManager(this.context)
                this.adapter = recordAdapter
                recordAdapter.setOnRecordClickListener(object :
                    TrainInquirySiteRecordAdapter.OnRecordClickListener {
                    override fun onDeleteClick(
                        position: Int,
                        bean: InquirySiteRecordBean,
                        holder: TrainInquirySiteRecordAdapter.RecordHolder
                    ) {
                        // The list is reloaded from the view model rather than the row being
                        // removed in the adapter, so the screen always mirrors the stored records;
                        // deleting the last record switches to the empty placeholder.
                        viewModel.removeInquirySiteRecord(bean)
                        updateContent()
                    }

                    override fun onItemClick(
                        position: Int,
                        bean: InquirySiteRecordBean,
                        holder: TrainInquirySiteRecordAdapter.RecordHolder
                    ) {
                        activity?.run {
                            this.let {
                                TrainSiteQueryDetailActivity.start(
                                    it,
                                    bean.trainNo,
                                    bean.date
                                )
                            }
                        }
                    }
                })
            }
        }
    }


    private fun updateContent() {
        val savedList = viewModel.getInquirySiteRecords()
        // On a null or empty list the adapter is not given new data; its rows are only hidden
        // behind the empty placeholder.
        if (savedList.isNullOrEmpty()) {
            mViewBind?.llRecord?.gone()
            mViewBind?.llEmpty?.visible()
        } else {
            recordAdapter.setData(savedList)
            mViewBind?.llRecord?.visible()
            mViewBind?.llEmpty?.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, not in lazyLoadData, is what refreshes the list after returning from the
        // input or detail screens.
        updateContent()
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        initOnClickListeners()
    }

}
