/*
 * Binds each VipCommentBean to a comment row. It fills the nickname and comment text, loads the
 * avatar with Glide, sets the rating on a RatingBar, and shows a VIP label chosen by vipType plus
 * the comment type text.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.data.model.bean.VipCommentBean
import client.mobile.core.utils.RatingBar
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder

class VipUserCommentAdapter : BaseQuickAdapter<VipCommentBean, BaseViewHolder>(R.layout.item_user_comment){
    override fun convert(holder: BaseViewHolder, item: VipCommentBean) {
        holder.setText(R.id.tv_name, item.nickname)
            .setText(R.id.tv_comment, item.comment)
        val ivUserAvatar = holder.getView<ImageView>(R.id.iv_user_avatar)
        val ratingBar = holder.getView<RatingBar>(R.id.rating_bar)
        val tvVipType = holder.getView<TextView>(R.id.tv_vip_type)
        val tvCommentType = holder.getView<TextView>(R.id.tv_type)



        // Glide.with(view) ties the load to that view, so a recycled row's old request is replaced
        // by the new avatar.
        Glide.with(ivUserAvatar).load(item.avatar).into(ivUserAvatar)
        ratingBar.setSelectedNumber(item.rating)
        // Only vipType 1 picks the first label; every other value, such as 0 or 2, gets the
        // second.
        tvVipType.text =
            if (item.vipType == 1) StringDecoder.decode("", "")
            else StringDecoder.decode("", "")
        tvCommentType.text = item.commentType
    }
}
