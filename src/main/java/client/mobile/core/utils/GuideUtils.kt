/*
 * Shows one highlight guide over an activity, anchored to a single view. showFirstGuide builds the
 * guide item with layout, margin, vertical offset and a rounded highlight, then puts it alone on
 * the activity's guide layer with an overlay color and shows it. The optional handler gets the
 * guide view when it is created, onComplete when the guide is shown and onNext when it is
 * dismissed.
 */
package client.mobile.core.utils

import amva.vltn.hcgtlttx.ui.widget.EasyGuideLayer
import amva.vltn.hcgtlttx.ui.widget.GuideBuilder
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.yoyo.common.utils.YLog
import util.text.codec.StringDecoder

/**
 * 引导 功能配置工具类
 */
object GuideUtils {
    @JvmField
    val defaultTag = StringDecoder.decode("", "")

    /**
     * offsetY moves only the located point's y coordinate: 40 shifts the point 40 down, and margin
     * is passed to the builder unchanged.
     */
    fun showFirstGuide(activity: Activity, layoutRes: Int, anchor: android.view.View, margin: Int, offsetY: Int, easyGuideHandler: EasyGuideHandler?) {
        val builder = GuideBuilder.create(anchor)
            .setLayoutRes(layoutRes)
            .setMargin(margin)
            .setOnLocate { point, _, _ ->
                // You can also modify the location
                point.offset(0, offsetY)
            }
            .setGravity(0)
            .setOnView { v: View, d: EasyGuideLayer.Dismissible -> easyGuideHandler?.onGuideShown(v, d) }
            .setOnDraw { c: Canvas, rf: RectF, p: Paint ->
                // You can draw in this callback
                val rect = RectF(rf)
                // Draws a rounded rectangle over a copy of the given bounds, with equal x and y
                // corner radii and the paint the layer supplies.
                c.drawRoundRect(rect, com.hyy.highlightpro.c.a_2.a(16).toFloat(), com.hyy.highlightpro.c.a_2.a(16).toFloat(), p)
            }
            .setOnShow { d: EasyGuideLayer.Dismissible ->
                easyGuideHandler?.onComplete(d)
                YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            .setOnDismiss { d: EasyGuideLayer.Dismissible ->
                easyGuideHandler?.onNext(d)
                YLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        // clearItems runs before addItem, so any items already on this activity's layer are
        // dropped and only this guide is shown.
        EasyGuideLayer.fromActivity(activity)
                .clearItems()
                .setOverlayColor(Color.parseColor(StringDecoder.decode("", "")))
                .addItem(builder)
                .show()
    }

    /**
     * Each callback is called through a safe call, so passing a null handler still shows the
     * guide, just without callbacks.
     */
    interface EasyGuideHandler {
        fun onGuideShown(view: View?, d: EasyGuideLayer.Dismissible?)
        fun onNext(d: EasyGuideLayer.Dismissible?)
        fun onComplete(d: EasyGuideLayer.Dismissible?)
    }
}
