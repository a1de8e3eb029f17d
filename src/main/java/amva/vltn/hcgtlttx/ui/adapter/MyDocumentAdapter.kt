/*
 * Binds MyDocumentBean items to item_my_doc rows: a Glide-loaded picture, name, date with page
 * count, and a check icon.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.model.bean.MyDocumentBean
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

class MyDocumentAdapter : BaseQuickAdapter<MyDocumentBean, BaseViewHolder>(R.layout.item_my_doc){

    init {
        // Lets the host's child-click listener receive taps on the check icon.
        addChildClickViewIds(R.id.iv_check)
    }


    override fun convert(holder: BaseViewHolder, item: MyDocumentBean) {
        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        val checkIv = holder.getView<ImageView>(R.id.iv_check)
        Glide.with(ivPic).load(item.picPath).into(ivPic)
        holder.setText(R.id.tv_doc_name, item.docName)
        // Date and page count are joined with a decoded string between them.
        holder.setText(R.id.tv_doc_date, item.docDate + StringDecoder.decode("", "") + item.pageCount)
        // Both branches set an icon, so a recycled row never keeps another item's check state.
        if (item.isChecked) {
            checkIv.setImageResource(R.drawable.scan_doc_ic_checked)
        } else {
            checkIv.setImageResource(R.drawable.scan_doc_ic_uncheck)
        }

    }
}
