/*
 * Shows VIP price options as selectable cards from the list passed in. convert fills each card's
 * name and price, derives a divided price from the actual price according to vipStyle, and colors
 * the card by its isSelect flag. Tapping a card reports it through OnPriceSelectListener, then
 * marks only that card selected and rebinds the whole list so every card's colors update.
 * Selection lives only in the items' isSelect flags.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.app.util.TextFormatUtil
import amva.vltn.hcgtlttx.data.model.bean.VipCardConfigVO
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import util.text.codec.StringDecoder

/**
 * 会员价格选项适配器
 */
class OpenVipConfigAdapter(
    list: ArrayList<VipCardConfigVO>,
    private var listener: OnPriceSelectListener
) : BaseQuickAdapter<VipCardConfigVO, BaseViewHolder>(R.layout.item_photo_open_vip_price, list) {

    override fun convert(holder: BaseViewHolder,vo: VipCardConfigVO) {

        val priceItem = holder.getView<ShapeLinearLayout>(R.id.price_item)
        val originalPrice: TextView = holder.getView<ShapeTextView>(R.id.original_price)
        val vipPriceType = holder.getView<TextView>(R.id.vip_price_type)
        val realPrice = holder.getView<ShapeTextView>(R.id.real_price)
        val realPriceTrip = holder.getView<TextView>(R.id.real_price_trip)
        // Same view id as originalPrice; this reference is used only for the text color.
        val originalPriceBg = holder.getView<ShapeTextView>(R.id.original_price)

        // A null name skips the update, leaving the view's current text.
        if (vo?.name!=null) {
            holder.setText(R.id.vip_price_type, vo.name)
        }

        // The actual price is shown when above zero; otherwise vipCardOriginalPrice is shown.
        if(vo.vipCardActualPrice>0.00) {
            holder.setText(R.id.real_price, vo.vipCardActualPrice.toString())
        } else {
            holder.setText(R.id.real_price, vo.vipCardOriginalPrice.toString())
        }

        // Handed to the listener on tap; in the divided branches it is built the same way as
        // originalPrice's text.
        var showDiaryPrice = ""
        // vipStyle picks the divisor for vipCardActualPrice: 3 uses 7, 5 uses 30, 6 uses 90, 7
        // uses 365, and any other style but 8 also uses 30; style 8 uses decoded text with no
        // division. Example: style 6 with an actual price of 180 gives formatFloor(180/90), that
        // is formatFloor(2).
        if (vo?.vipStyle==8){
            originalPrice.setText(StringDecoder.decode("", ""))
            showDiaryPrice = StringDecoder.decode("", "")
        } else if (vo?.vipStyle==3){
            originalPrice.setText("" + TextFormatUtil.formatFloor(vo.vipCardActualPrice/7) + StringDecoder.decode("", ""))
            showDiaryPrice = TextFormatUtil.formatFloor(vo.vipCardActualPrice/7) + StringDecoder.decode("", "")
        } else if (vo?.vipStyle==5){
            originalPrice.setText("" + TextFormatUtil.formatFloor(vo.vipCardActualPrice/30) + StringDecoder.decode("", ""))
            showDiaryPrice = TextFormatUtil.formatFloor(vo.vipCardActualPrice/30) + StringDecoder.decode("", "")
        } else if (vo?.vipStyle==6){
            originalPrice.setText("" + TextFormatUtil.formatFloor(vo.vipCardActualPrice/90) + StringDecoder.decode("", ""))
            showDiaryPrice = TextFormatUtil.formatFloor(vo.vipCardActualPrice/90) + StringDecoder.decode("", "")
        } else if (vo?.vipStyle==7){
            originalPrice.setText("" + TextFormatUtil.formatFloor(vo.vipCardActualPrice/365) + StringDecoder.decode("", ""))
            showDiaryPrice = TextFormatUtil.formatFloor(vo.vipCardActualPrice/365) + StringDecoder.decode("", "")
        } else {
            originalPrice.setText("" + TextFormatUtil.formatFloor(vo.vipCardActualPrice/30) + StringDecoder.decode("", ""))
            showDiaryPrice = TextFormatUtil.formatFloor(vo.vipCardActualPrice/30) + StringDecoder.decode("", "")
        }

        // Selected and unselected cards differ only in the decoded colors for the card's stroke
        // and fill and the four text views; both branches set every color, so recycled rows don't
        // keep another item's look.
        if (vo.isSelect) {
            priceItem.getShapeDrawableBuilder()
                .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                .setSolidColor(Color.parseColor(StringDecoder.decode("", "")))
                .intoBackground()
            vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            realPrice.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            realPriceTrip.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            originalPriceBg.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            priceItem.getShapeDrawableBuilder()
                .setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                .setSolidColor(Color.parseColor(StringDecoder.decode("", "")))
                .intoBackground()
            vipPriceType.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            realPrice.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            realPriceTrip.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            originalPriceBg.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

        }



        // The handler is set again on every bind; holder.position is read at tap time, giving the
        // row's position then.
        setOnclickNoRepeat(priceItem) {
            // The listener runs before the flags change, so the item it gets still has its old
            // isSelect value; realPrice is the text shown on this card.
            listener.onPriceSelected(vo, holder.position,realPrice.getText().toString(), showDiaryPrice) // 如果有列表位置，需要传入
            //刷新数据
            data.forEachIndexed { index, data ->
                if (index == holder.position) {
                    data.isSelect = true
                } else {
                    data.isSelect = false
                }
            }
            // Rebinding every row also clears the previous selection's colors.
            notifyDataSetChanged()
        }


    }

    /**
     * Receives the chosen item, its adapter position, the price text shown on the card and the
     * showDiaryPrice text.
     */
    interface OnPriceSelectListener {
        fun onPriceSelected(
            item: VipCardConfigVO,
            position: Int,
            realPrice: String,
            showDiaryPrice: String
        )
    }


}
