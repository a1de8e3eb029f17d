/*
 * Lists travel bills for one selected year, shows their total, and lets the user step the year or
 * open the add-bill screen. initView sets the back button's visibility, the list and the click
 * handlers. initData then selects the current year and writes the update time. onResume reloads
 * the selected year. Every year change goes through updateYear to refreshBills. refreshBills takes
 * all bills from the view model, keeps those whose year matches, sums their amounts and hands both
 * rows and total to the adapter.
 */
package amva.vltn.traininquiry.ui.fragment

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.TravelBillBean
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryBillRecordAdapter
import amva.vltn.traininquiry.ui.activity.TravelBillAddActivity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.peltenia.ptphoto.viewmodel.state.TrainInquiryRecordViewModel
import com.peltenia.video.databinding.FragmentTrainInquiryTravelBillBinding
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.util.Calendar

class TrainInquiryTravelBillFragment :
    BaseFragment1<BaseViewModel, FragmentTrainInquiryTravelBillBinding>() {

    private var tag: String = TrainInquiryTravelBillFragment::class.java.simpleName

    private val viewModel: TrainInquiryRecordViewModel by viewModels()

    /**
     * Holds the year on display as text. The step buttons parse it with toInt, so it must hold
     * digits once initData has run.
     */
    private var selectedYear: String = ""

    private val isTab by lazy { arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true }

    /**
     * The current calendar year, fixed at first access. It is the upper limit for stepping
     * forward.
     */
    val thisYear: String by lazy {
        Calendar.getInstance().get(Calendar.YEAR).toString()
    }

    /**
     * Uses the application context if the fragment has no context when the adapter is first
     * created.
     */
    private val recordAdapter: TrainInquiryBillRecordAdapter by lazy {
        TrainInquiryBillRecordAdapter(context ?: AppApplication.appContext())
    }

    companion object {
        @JvmField
        val ARG_KEY: String = StringDecoder.decode("", "")

        fun newInstance(isTab: Boolean): TrainInquiryTravelBillFragment {
            val fragment = TrainInquiryTravelBillFragment()
            val args = Bundle()
            args.putBoolean(StringDecoder.decode("", ""), isTab)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This listener is set on the adapter in initRecyclerView.
     */
    class BillRecordClickListener : TrainInquiryBillRecordAdapter.OnRecordClickListener {
        override fun onRecordClick(
            position: Int, bean: TravelBillBean, holder: TrainInquiryBillRecordAdapter.RecordHolder,
        ) {
            // Clicks on bill records need no handling here.
        }
    }

    private fun initOnClickListeners() {
        mViewBind?.apply {
            arrayOf(tvAdd, ivBack, tvIncrease, tvReduce).setOnclickNoRepeat {
                when (it) {
                    tvAdd -> {
                        activity?.let { activity -> TravelBillAddActivity.start(activity) }
                    }
                    ivBack -> {
                        activity?.finish()
                    }

                    tvIncrease -> {
                        // Forward stepping stops at thisYear, so a future year can never be
                        // selected.
                        if (selectedYear.toInt() < thisYear.toInt()) {
                            updateYear((selectedYear.toInt() + 1).toString())
                        }
                    }
                    tvReduce -> {
                        // Backward stepping stops at thisYear - 10. If the current year is N, the
                        // reachable years are N-10 through N, eleven in all.
                        if (selectedYear.toInt() > thisYear.toInt() - 10) {
                            updateYear((selectedYear.toInt() - 1).toString())
                        }
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        mViewBind?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
            recordAdapter.setOnRecordClickListener(BillRecordClickListener())
        }
    }

    /**
     * Keeps selectedYear and the displayed list in step, so onResume reloads the same year that is
     * shown.
     */
    private fun updateYear(year: String) {
        selectedYear = year
        refreshBills(selectedYear)
    }

    private fun refreshBills(year: String) {
        mViewBind?.tvSelectYear?.text = year
        // takeUnless turns an empty match into null. A year with no bills then falls into the else
        // branch, as a null bill source does.
        val data = viewModel.getTravelBills()?.filter { it.year == year }?.toMutableList()?.takeUnless { it.isEmpty() }
        if (data != null) {
            var total = 0.0
            // Sums every matching bill. For example, amounts 3000.0 and 8000.5 give 11000.5, which
            // passes the 10000 check below and is divided to 1.10005 before formatting.
            data.forEach { total += it.amount }
            recordAdapter.setTotalAmount(total)
            recordAdapter.setData(data)
            // Totals above 10000 are shown in units of ten thousand.
            mViewBind?.tvBillTotal?.text =
                if (total > 10000) String.format(StringDecoder.decode("", ""), total / 10000)
                else String.format(StringDecoder.decode("", ""), total)
        } else {
            // Clears the rows so bills from a previously shown year do not stay on screen.
            recordAdapter.setData(ArrayList())
            mViewBind?.tvBillTotal?.text = StringDecoder.decode("", "")
        }
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun initData() {
        super.initData()
        // Starts on the current year, which also fills the list and total for the first time.
        updateYear(thisYear)
        val date = TimeUtils.millis2String(System.currentTimeMillis(), StringDecoder.decode("", ""))
        mViewBind?.tvBillUpdateTime?.text = StringDecoder.decode("", "") + date
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind?.ivBack?.visibility = if (isTab) View.GONE else View.VISIBLE
        initRecyclerView()
        initOnClickListeners()
    }

    override fun lazyLoadData() = Unit

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the fragment, so changes made elsewhere, such as on the add
        // screen, appear without reselecting the year.
        refreshBills(selectedYear)
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
