/*
 * Shows the user's travel notes in a list and lets them add, edit and delete notes through an edit
 * dialog, with TrainInquiryRecordViewModel holding the data. initView attaches the adapter and its
 * row callbacks to the RecyclerView and sets up the button clicks. bindRecords reloads the list
 * from the view model on every onResume and after each change made in the dialog or by a row's
 * secondary action. The back button is shown only when the fragment is not used as a tab, a flag
 * that newInstance places in the arguments.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.TravelNoteBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryNoteRecordAdapter
import app.video.tools.ui.dialog.TrainInquiryTravelNoteEditDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryTravelNotesBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryTravelNotesFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquiryTravelNotesBinding>() {

    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    /**
     * Defaults to true when there are no arguments or the key is absent, so a fragment made
     * without newInstance acts as a tab and hides the back button.
     */
    private val isTab by lazy {
        arguments?.getBoolean(ARG_IS_TAB, true) ?: true
    }

    private val recordAdapter by lazy {
        // Uses the application context if the fragment has no context when the adapter is first
        // built.
        TrainInquiryNoteRecordAdapter(context ?: AppApplication.appContext())
    }

    /**
     * Each openEditDialog call replaces this with a new dialog instance.
     */
    private var editDialog: TrainInquiryTravelNoteEditDialog? = null

    override fun lazyLoadData() {

    }

    override fun initData() {
        mViewBind?.ivBack?.visibility = if (isTab) View.GONE else View.VISIBLE
    }

    override fun initView(bundle: Bundle?) {
        initRecordList()
        initOnClickListeners()
    }

    private fun initOnClickListeners() {
        mViewBind?.apply {
            setOnclickNoRepeat(tvAdd, ivBack) {
                when (it) {
                    tvAdd -> openEditDialog()
                    // Back finishes the whole hosting activity rather than popping this fragment.
                    ivBack -> activity?.finish()
                }
            }
        }
    }

    private fun initRecordList() {
        mViewBind?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
            recordAdapter.setOnRecordClickListener(object :
                TrainInquiryNoteRecordAdapter.OnNoteRecordClickListener {
                override fun onSecondaryAction(
                    position: Int,
                    bean: TravelNoteBean,
                    holder: TrainInquiryNoteRecordAdapter.RecordHolder
                ) {
                    // The adapter is not changed in place; the whole list is re-read from the view
                    // model after the removal.
                    viewModel.removeTravelNote(bean)
                    bindRecords()
                }

                override fun onPrimaryAction(
                    position: Int,
                    bean: TravelNoteBean,
                    holder: TrainInquiryNoteRecordAdapter.RecordHolder
                ) {
                    // Both this action and a plain row click open the dialog prefilled with the
                    // tapped note.
                    openEditDialog(bean)
                }

                override fun onItemClick(
                    position: Int,
                    bean: TravelNoteBean,
                    holder: TrainInquiryNoteRecordAdapter.RecordHolder
                ) {
                    openEditDialog(bean)
                }
            })
        }
    }

    /**
     * A null bean opens the dialog with no note set, for a new entry. Nothing is shown while the
     * fragment has no activity.
     */
    fun openEditDialog(bean: TravelNoteBean? = null) {
        activity?.apply {
            editDialog = TrainInquiryTravelNoteEditDialog()
            editDialog?.setNote(bean)?.setListener(
                object : TrainInquiryTravelNoteEditDialog.EditListener {
                    override fun onUpdate(bean: TravelNoteBean) {
                        // Updates and new notes both go through addTravelNote, and the list is
                        // then reloaded so the change is visible.
                        viewModel.addTravelNote(bean)
                        bindRecords()
                    }

                    override fun onCreate(bean: TravelNoteBean) {
                        viewModel.addTravelNote(bean)
                        bindRecords()
                    }

                }
            )?.showInternal(supportFragmentManager, StringDecoder.decode("", ""))

        }
    }

    /**
     * Passes a mutable copy of the view model's notes to the adapter. A null or empty result gives
     * the adapter an empty list and shows emptyView; otherwise emptyView is hidden.
     */
    private fun bindRecords() {
        val data = viewModel.getTravelNotes()?.toMutableList()
        if (data.isNullOrEmpty()) {
            recordAdapter.setData(arrayListOf())
            mViewBind?.emptyView?.visibility = View.VISIBLE
        } else {
            recordAdapter.setData(data)
            mViewBind?.emptyView?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the fragment comes back to the foreground,
        // including its first display.
        bindRecords()
    }

    override fun createObserver() {
        super.createObserver()
    }

    companion object {
        @JvmField
        val ARG_IS_TAB = StringDecoder.decode("", "")

        /**
         * Storing the flag in the fragment arguments keeps it when the system recreates the
         * fragment.
         */
        fun newInstance(isTab: Boolean): TrainInquiryTravelNotesFragment {
            val fragment = TrainInquiryTravelNotesFragment()
            val args: Bundle = Bundle()
            args.putBoolean(ARG_IS_TAB, isTab)
            fragment.arguments = args
            return fragment
        }
    }

    private var logTag = TrainInquiryTravelNotesFragment::class.java.simpleName

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
