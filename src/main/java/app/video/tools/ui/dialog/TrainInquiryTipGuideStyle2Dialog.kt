/*
 * Shows a full-screen dialog that cannot be cancelled, with three horizontal marquee rows fed by a
 * view model, a pulsing guide image, and close and confirm buttons. onViewCreated wires each
 * RecyclerView, subscribes to the view model's number list and asks it for 150 entries. When the
 * list arrives, it is split into thirds across the three adapters, and each row gets a Handler
 * task that repeatedly nudges it sideways. A scroll listener on each row jumps it back near the
 * start before the end, so the rows loop. The buttons report to the listener and dismiss, and
 * onDestroyView removes the scroll tasks and stops the animation.
 */
package app.video.tools.ui.dialog

import mobile.client.main.app.AppApplication
import amva.vltn.hcgtlttx.ui.adapter.TrainInquiryMarqueeAdapter
import amva.vltn.traininquiry.ui.fragment.BaseDFragment
import client.mobile.core.utils.ViewPulseAnimator
import weather.forecast.client.viewmodel.TrainInquiryFakeDataViewModel
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.DialogTrainInquiryTipGuideStyle2Binding
import util.text.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrainInquiryTipGuideStyle2Dialog : BaseDFragment() {
    private lateinit var binding: DialogTrainInquiryTipGuideStyle2Binding
    private val viewModel: TrainInquiryFakeDataViewModel by viewModels()
    /**
     * One handler drives all three scroll loops, and the stored Runnables let onDestroyView remove
     * them from it.
     */
    private val handler = Handler()
    private var scrollTaskTop: Runnable? = null
    private var scrollTaskMiddle: Runnable? = null
    private var scrollTaskBottom: Runnable? = null
    val logTag: String = TrainInquiryTipGuideStyle2Dialog::class.java.simpleName
    /**
     * The adapter is built on first use in onViewCreated and falls back to the application context
     * if the fragment has no context.
     */
    private val leftAdapter by lazy {
        TrainInquiryMarqueeAdapter(
            context = context ?: AppApplication.appContext()
        )
    }
    private val middleAdapter by lazy {
        TrainInquiryMarqueeAdapter(
            context = context ?: AppApplication.appContext()
        )
    }
    private val rightAdapter by lazy {
        TrainInquiryMarqueeAdapter(
            context = context ?: AppApplication.appContext()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Zero padding, full size and a transparent background let the layout draw edge to edge;
        // setCancelable(false) leaves the two buttons as the only ways to dismiss.
        dialog?.let { currentDialog ->
            currentDialog.window?.also { window ->
                window.decorView.setPadding(0, 0, 0, 0)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            currentDialog.setCancelable(false)
        }
        binding = DialogTrainInquiryTipGuideStyle2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler(binding.recyclerMarquee1, leftAdapter)
        setupRecycler(binding.recyclerMarquee2, middleAdapter)
        setupRecycler(binding.recyclerMarquee3, rightAdapter)
        createObserver()
        // 150 entries give three rows of 50 once the observer splits them.
        viewModel.generateNumbers(150)
        ViewPulseAnimator.startBounce(binding.ivGuide)

        // Both views share one click block, and the branch is picked by comparing the clicked
        // view.
        setOnclickNoRepeat(binding.llButton, binding.ivClose) {
            when (it) {
                binding.ivClose -> {
                    listener?.onClose()
                    dismissAllowingStateLoss()
                }

                binding.llButton -> {
                    // The confirm branch runs in the view lifecycle scope, so the one-second wait
                    // is cancelled along with the rest if the view is destroyed first; otherwise
                    // it notifies the listener and dismisses.
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.button?.text = StringDecoder.decode("", "")
                        withContext(Dispatchers.IO) {
                            delay(1000)
                        }
                        listener?.onConfirm()
                        dismissAllowingStateLoss()
                    }

                }
            }
        }
    }

    private fun setupRecycler(
        recyclerView: RecyclerView,
        adapter: TrainInquiryMarqueeAdapter
    ) {
        // The row starts at position 5, the same position the scroll listener resets to.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.scrollToPosition(5)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val adapterItemCount = recyclerView.adapter?.itemCount ?: 0

                // Jump back near the start before the end of the list comes into view
                if (lastVisibleItemPosition >= adapterItemCount - 5) {
                    YLog.d(logTag, StringDecoder.decode("", ""))
                    recyclerView.scrollToPosition(5)
                }
            }
        })
    }

    private fun nudgeRecycler(recyclerView: RecyclerView?) {
        // A 5-pixel shift per call; each shift also fires onScrolled, which checks the loop-back
        // condition.
        recyclerView?.scrollBy(5, 0)
    }

    private fun createObserver() {
        viewModel.numbers.observe(this) { numbers ->
            if (numbers.isNotEmpty()) {
                // Integer division puts any remainder in the right row: 151 entries give 50, 50
                // and 51, and fewer than three leave the first two rows empty.
                val itemsPerColumn = numbers.size / 3

                // 将拆分后的数据设置到对应的适配器
                leftAdapter.setData(numbers.subList(0, itemsPerColumn).toList())
                middleAdapter.setData(numbers.subList(itemsPerColumn, itemsPerColumn * 2).toList())
                rightAdapter.setData(numbers.subList(itemsPerColumn * 2, numbers.size).toList())

                // These are milliseconds between 5-pixel nudges, so smaller is faster; the middle
                // row at 8 ms moves about 625 pixels per second.
                scrollTaskTop = startAutoScroll(binding.recyclerMarquee1, 18)
                scrollTaskMiddle = startAutoScroll(binding.recyclerMarquee2, 8)
                scrollTaskBottom = startAutoScroll(binding.recyclerMarquee3, 13)
            }
        }
    }

    /**
     * The task re-posts itself after each run, so it loops until removed; the first run comes 500
     * ms after posting.
     */
    private fun startAutoScroll(recyclerView: RecyclerView, delay: Long): Runnable {
        val scrollTask = object : Runnable {
            override fun run() {
                nudgeRecycler(recyclerView)
                handler.postDelayed(this, delay)
            }
        }
        handler.postDelayed(scrollTask, 500)
        return scrollTask
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending callback ends each loop, because a task re-posts itself only when
        // it runs.
        scrollTaskTop?.let { handler.removeCallbacks(it) }
        scrollTaskMiddle?.let { handler.removeCallbacks(it) }
        scrollTaskBottom?.let { handler.removeCallbacks(it) }
        ViewPulseAnimator.stopAnimation(binding.ivGuide)
    }

    interface DialogCallback {
        fun onConfirm()
        fun onClose()
    }

    /**
     * The caller sets this before showing the dialog; if it is null, both buttons only dismiss.
     */
    var listener: DialogCallback? = null

    companion object {

    }
}
