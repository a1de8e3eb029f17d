/*
 * Drives a horizontal tab strip in which the tab that snaps to the centre becomes selected.
 * bindRecyclerViewScrollListener attaches the LinearSnapHelper, sets a click listener that scrolls
 * a tapped tab to its snap point, and on scroll idle selects the snapped child. selectTab stores
 * the position, redraws all rows and fires the callback from setOnTabSelectedListener. Positions 0
 * and last are blank padding, so adapter position p shows tabs[p - 1]. Rows bound before
 * bindRecyclerViewScrollListener runs get a null click listener until they are rebound.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.model.bean.PicTabBean
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hyy.highlightpro.c.a_2
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

class PicTypeTabAdapter(val context: Context,private val tabs: List<PicTabBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var tabClickListener: View.OnClickListener? = null
    private var tabSelectedCallback: ((pos: Int) -> Unit)? = null
    /**
     * Holds an adapter position, not a tabs index; -1 matches no row, so nothing is highlighted
     * until selectTab runs.
     */
    private var selectedPosition = -1

    fun bindRecyclerViewScrollListener(recyclerView: RecyclerView, recyclerViewLayoutManager: LinearSnapHelper) {
        //绑定联动
        recyclerViewLayoutManager.attachToRecyclerView(recyclerView)
        //tab 点击处理
        tabClickListener = View.OnClickListener {
            scrollToSnapView(recyclerView, recyclerViewLayoutManager, it)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(recyclerView.layoutManager is LinearLayoutManager){
                        // When the helper finds no snap view, the current selection is left as it
                        // is.
                        val centerView = recyclerViewLayoutManager.findSnapView(recyclerView.layoutManager)?:return
                        selectTab( recyclerView.getChildLayoutPosition(centerView))
                    }
                }
            }
        })
    }

    /**
     * 滚动到指定的view
     */
    private fun scrollToSnapView(parent: RecyclerView, snaps: LinearSnapHelper, targetSnapView: View?) {
        if (targetSnapView == null || parent.layoutManager == null) return
        // The snap distance comes back as x and y offsets, and both are passed to smoothScrollBy.
        val snapDistance: IntArray = snaps.calculateDistanceToFinalSnap(parent.layoutManager!!, targetSnapView)!!
        parent.smoothScrollBy(snapDistance[0], snapDistance[1])
    }

    fun selectTab(pos:Int){
        selectedPosition = pos
        // Every row is rebound so the old tab loses its highlight. The callback then gets the
        // adapter position, which is one more than the tabs index.
        notifyDataSetChanged()
        tabSelectedCallback?.invoke(pos)
    }

    class UnionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * tab 选中回调
     */
    fun setOnTabSelectedListener(block:(pos:Int)-> Unit){
        tabSelectedCallback = block
    }

    /**
     * With 3 tabs this gives 5 rows, where positions 0 and 4 are padding.
     */
    override fun getItemCount(): Int = tabs.size + 2//多出前后空一个位置

    override fun getItemViewType(position: Int): Int {
        // -1 routes the first and last positions to PlaceViewHolder in onCreateViewHolder; all
        // other positions get the adapter's default type.
        if(position == 0) return -1
        if(position == itemCount-1) return -1
        return super.getItemViewType(position)
    }




    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Padding holders are skipped, so tabs[position - 1] is only read for positions 1 through
        // tabs.size.
        if(holder is UnionViewHolder){
            (holder.itemView as? TextView)?.let {
                it.text = tabs[position-1].name
                it.setOnClickListener(tabClickListener)
                if (position == selectedPosition){
                    it.setTextColor(Color.WHITE)
                    it.textSize = 16F
                }else{
                    it.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                    it.textSize = 14F
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == -1){
            return PlaceViewHolder(View(context).apply {
                // Half the parent's measured width minus half of a_2.a(30), using integer
                // division. A parent 1080 wide and a value of 90 gives 540 - 45 = 495.
                val width = parent.measuredWidth / 2 - a_2.a(30) / 2
                layoutParams = RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT)
            })
        }else{
            // Inflated against the parent for its layout params without attaching;
            // onBindViewHolder casts the root to TextView.
            return UnionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_picture,parent,false))
        }
    }
}
