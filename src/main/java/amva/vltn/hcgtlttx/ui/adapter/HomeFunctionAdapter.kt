/*
 * Binds each HomeFunctionBean to an item_scan_function row, showing its drawableId as the icon
 * image and its title as the text; BaseQuickAdapter calls convert for each row.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.model.bean.HomeFunctionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tjxrrj.hcgtlttx.R

class HomeFunctionAdapter : BaseQuickAdapter<HomeFunctionBean, BaseViewHolder>(R.layout.item_scan_function){

    override fun convert(holder: BaseViewHolder, item: HomeFunctionBean) {
        holder.setImageResource(R.id.iv_function, item.drawableId)
        holder.setText(R.id.tv_title, item.title)
    }

}
