/*
 * Binds the VIP price option cards and tracks which one is selected. convert writes the card title
 * and final price, builds a per-period price from preferentialPrice and cardType, and colours the
 * card by the item's isSelect flag. A click reports the option, its position, the shown price and
 * the per-period text to the PriceSelectListener. It then marks only that position as selected in
 * the adapter's data and redraws every row, so the selection lives in the data items and is
 * repainted on rebind.
 */
package amva.vltn.hcgtlttx.ui.adapter

import amva.vltn.hcgtlttx.app.util.TextFormatUtil
import amva.vltn.hcgtlttx.data.model.bean.VipPriceConfigItemBean
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PhotoOpenVipPriceAdapter protected constructor() :
    BaseQuickAdapter<VipPriceConfigItemBean.PayVipConfigVOBean, BaseViewHolder>(0, null) {

    /**
     * Receives the clicked option, its position at click time, the text shown in real_price and
     * the per-period string built in convert.
     */
    interface PriceSelectListener {
        fun onPriceSelected(
            cardInfo: VipPriceConfigItemBean.PayVipConfigVOBean,
            pos: Int,
            price: String,
            diaryprice: String
        )
    }

    private var listener: PriceSelectListener? = null

    override fun convert(helper: BaseViewHolder, item: VipPriceConfigItemBean.PayVipConfigVOBean) {
        val priceItem = helper.getView<ShapeLinearLayout>(R.id.price_item)
        val originalPrice = helper.getView<ShapeTextView>(R.id.original_price)
        val priceType = helper.getView<TextView>(R.id.vip_price_type)
        val realPrice = helper.getView<ShapeTextView>(R.id.real_price)
        val priceFlag = helper.getView<TextView>(R.id.real_price_trip)
        // Looks up the same R.id.original_price view as originalPrice, so colours set through
        // either name land on one view.
        val priceTextFlag = helper.getView<ShapeTextView>(R.id.original_price)
        //价格名
        if (item.cardTitle != null) {
            helper.setText(R.id.vip_price_type, item.cardTitle)
        }

        //最终价格
        if (item.preferentialPrice <= 0) {
            helper.setText(R.id.real_price, item.originalPrice.toString() + "")
        } else {
            helper.setText(R.id.real_price, item.preferentialPrice.toString() + "")
        }

        // Holds the per-period text passed to the listener; each branch below sets it to the same
        // value it writes into the original_price view.
        var diaryprice = ""
        //天数
        if (item.cardType == 6) {
            originalPrice.text = StringDecoder.decode("", "")
            diaryprice = StringDecoder.decode("", "")
        } else if (item.cardType == 2) {
            //周
            originalPrice.text =
                TextFormatUtil.formatFloor(item.preferentialPrice / 7) + StringDecoder.decode(
                    "",
                    ""
                )
            diaryprice =
                TextFormatUtil.formatFloor(item.preferentialPrice / 7) + StringDecoder.decode(
                    "",
                    ""
                )
        } else if (item.cardType == 3) {
            //月
            originalPrice.text =
                TextFormatUtil.formatFloor(item.preferentialPrice / 30) + StringDecoder.decode(
                    "",
                    ""
                )
            diaryprice =
                TextFormatUtil.formatFloor(item.preferentialPrice / 30) + StringDecoder.decode(
                    "",
                    ""
                )
        } else if (item.cardType == 4) {
            //季度
            originalPrice.text =
                TextFormatUtil.formatFloor(item.preferentialPrice / 90) + StringDecoder.decode(
                    "",
                    ""
                )
            diaryprice =
                TextFormatUtil.formatFloor(item.preferentialPrice / 90) + StringDecoder.decode(
                    "",
                    ""
                )
        } else if (item.cardType == 5) {
            //年
            originalPrice.text =
                TextFormatUtil.formatFloor(item.preferentialPrice / 365) + StringDecoder.decode(
                    "",
                    ""
                )
            diaryprice =
                TextFormatUtil.formatFloor(item.preferentialPrice / 365) + StringDecoder.decode(
                    "",
                    ""
                )
        } else {
            //月
            originalPrice.text =
                TextFormatUtil.formatFloor(item.preferentialPrice / 30) + StringDecoder.decode(
                    "",
                    ""
                )
            diaryprice =
                TextFormatUtil.formatFloor(item.preferentialPrice / 30) + StringDecoder.decode(
                    "",
                    ""
                )
        }
        //判断是否选择。对应改变颜色
        if (item.isSelect) {
            //选择
            priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                .setSolidColor(Color.parseColor(StringDecoder.decode("", ""))).intoBackground()
            priceType.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            realPrice.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            priceFlag.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            priceTextFlag.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        } else {
            //未选择
            priceItem.shapeDrawableBuilder.setStrokeColor(Color.parseColor(StringDecoder.decode("", "")))
                .setSolidColor(Color.parseColor(StringDecoder.decode("", "")))
                .intoBackground()
            priceType.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            realPrice.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            priceFlag.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            priceTextFlag.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
        }

        //item点击回调
        val finalDiaryprice = diaryprice
        setOnclickNoRepeat(priceItem) {
            listener!!.onPriceSelected(
                item,
                helper.position,
                realPrice.text.toString(),
                finalDiaryprice
            )
            // The listener runs before this loop, so it still sees the old isSelect flags. Then
            // every item is rewritten so that only the clicked index is true, and
            // notifyDataSetChanged rebinds all rows so convert repaints their colours.
            data.forEachIndexed { index, videoItem ->
                videoItem.isSelect = index == helper.position
            }
            notifyDataSetChanged()
        }
    }
}
