/*
 * Shows the user's documents from MyDocumentViewModel in a list that allows a single selection,
 * with buttons to delete the selected row or show a hint. Whole-row taps open
 * RecognitionResultActivity with the tapped item. selectedPosition is the shared selection state.
 * Every handler that changes it, and every list update, ends with refreshBottomBar so the bar,
 * count and empty view stay in step with the adapter. The list is fetched again on every onResume
 * and arrives through the observer set up in createObserver.
 */
package amva.vltn.traininquiry.ui.fragment

import amva.vltn.hcgtlttx.app.base.BaseFragment1
import amva.vltn.hcgtlttx.data.model.bean.MyDocumentBean
import amva.vltn.hcgtlttx.ui.adapter.MyDocumentAdapter
import weather.forecast.client.viewmodel.MyDocumentViewModel
import amva.vltn.traininquiry.ui.activity.RecognitionResultActivity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yoyo.common.utils.YLog
import com.peltenia.video.databinding.FragmentDocumentBinding
import util.text.codec.StringDecoder
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class DocumentFragment : BaseFragment1<MyDocumentViewModel, FragmentDocumentBinding>() {
    /**
     * Built on first access, which happens in initView when it is attached to the RecyclerView.
     */
    private val myDocAdapter: MyDocumentAdapter by lazy {
        MyDocumentAdapter()
    }
    /**
     * Index of the one checked row, or -1 when nothing is selected.
     */
    private var selectedPosition = -1  // 当前选中项的位置

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mViewBind?.recyclerView?.adapter = myDocAdapter
        // Child-view clicks change the selection, while whole-row clicks open the detail screen.
        myDocAdapter.setOnItemChildClickListener{ adapter, view, position ->
            toggleSelection(adapter,view,position)
        }
        myDocAdapter.setOnItemClickListener { adapter, view, position ->
            openDocumentDetail(adapter, view, position)
        }
        mViewBind?.deleteButton?.setOnClickListener { view ->
            deleteSelected(view)
        }
        mViewBind?.hintButton?.setOnClickListener{ view ->
            showHint(view)
        }
    }

    override fun createObserver() {
       // Bound to the view lifecycle, so updates stop when the view is destroyed; each emitted
       // list replaces the adapter data.
       mViewModel.documents.observe(viewLifecycleOwner){

           submitDocuments(it)
       }

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when coming back from the detail activity, so the list
        // is reloaded each time.
        mViewModel.getMyDocumentList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

    }

    private fun submitDocuments(list: List<MyDocumentBean>) {
        myDocAdapter.setList(list)
        refreshBottomBar()
    }

    private fun toggleSelection(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Tapping the selected row again flips its flag: a checked row becomes unchecked and the
        // index goes back to -1, while an unchecked row is checked again and stays selected.
        if (selectedPosition == position) {
            // 如果点击的是已选中的项，取消选择
            val isChecked = myDocAdapter.getItem(position).isChecked
            if (isChecked){
                myDocAdapter.getItem(position).isChecked = false
            }else{
                myDocAdapter.getItem(position).isChecked = true
            }
            if (isChecked) selectedPosition = -1
            myDocAdapter.notifyItemChanged(position)
            refreshBottomBar()
        } else {
            // 取消之前选中的项，选中当前项
            if (selectedPosition != -1) {
                myDocAdapter.getItem(selectedPosition).isChecked = false
                myDocAdapter.notifyItemChanged(selectedPosition)
            }
            myDocAdapter.getItem(position).isChecked = true
            myDocAdapter.notifyItemChanged(position)
            selectedPosition = position
            refreshBottomBar()
        }
    }

    private fun openDocumentDetail(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The whole item is passed as an intent extra, so MyDocumentBean must be a type that
        // putExtra accepts.
        val item = myDocAdapter.getItem(position)
        YLog.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + item)
        val intent = Intent(context, RecognitionResultActivity::class.java)
        intent.putExtra(StringDecoder.decode("", ""), item)
        startActivity(intent)
        selectedPosition = -1

        refreshBottomBar()
    }

    // 删除按钮点击事件
    private fun deleteSelected(view: View) {
        if (selectedPosition != -1) {
            // 这里执行删除操作
            mViewModel.removeMyDocument(myDocAdapter.getItem(selectedPosition).id)
            myDocAdapter.removeAt(selectedPosition )
            selectedPosition = -1
            refreshBottomBar()
        }
    }

    private fun showHint(view: View) {
        ToastUtils.showShort(StringDecoder.decode("", ""))
    }

    private fun refreshBottomBar() {
        // The selection bar is visible only while an index is set; the count text shows the
        // adapter size; the empty view appears only when there are no rows.
        mViewBind?.selectionBar?.visibility = if (selectedPosition != -1) View.VISIBLE else View.GONE
        mViewBind?.countText?.text = StringDecoder.decode("", "") + myDocAdapter.data.size + StringDecoder.decode("", "")
        mViewBind?.emptyView?.visibility = if (myDocAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
