/*
 * A full-screen guide dialog that plays a PAG animation loaded from assets and waits for an upward
 * swipe on the step-three layout. onCreate inflates the layout, then sets up the window, starts
 * the animation, wires the touch handling and pads for the status bar. The touch listener shares
 * four coordinate fields: DOWN records the start and resets the last position, MOVE updates that
 * position, and UP tests the difference between them. This dialog does not call
 * setCancelable(false), so the back key can dismiss it without calling onBack.
 */
package amva.vltn.hcgtlttx.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.tjxrrj.hcgtlttx.R
import util.text.codec.StringDecoder
import org.libpag.PAGFile
import org.libpag.PAGView

@SuppressLint("ResourceAsColor")
 class wipeUpGuideDialog(context: Context, private val onBack: OnBackListener) : BaseDialog(context,
    R.style.BaseDialog) {


    /**
     * These hold event.x and event.y, which are relative to ll_step_three, not to the screen.
     */
    var downX :Float =0.0f
    var downY :Float =0.0f
    var moveX :Float =0.0f
    var moveY :Float =0.0f

    interface OnBackListener {
        fun onBack()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window: Window? = window
        window!!.let {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            //设置全屏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            val p = window.attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = p
        }
    }

    /**
     * 初始化View
     */

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        val pagFile: PAGFile = PAGFile.Load(context.assets, StringDecoder.decode("", ""))
        val pagView=  findViewById<PAGView>(R.id.pag_player)
        pagView.setComposition(pagFile)
        pagView.repeatCount =-1
        pagView.play()
            // Touches outside this layout are not tracked, so a swipe only counts when it starts
            // on the step-three area.
            findViewById<LinearLayout>(R.id.ll_step_three).setOnTouchListener { v, event ->
                when(event!!.action){
                    MotionEvent.ACTION_DOWN ->{
                        downX = event.x
                        downY = event.y
                        // 重置移动位置，避免单击被当成上滑
                        moveX = downX
                        moveY = downY
                    }
                    MotionEvent.ACTION_MOVE ->{
                        moveX = event.x
                        moveY = event.y

                    }
                    MotionEvent.ACTION_UP ->{
                        val delxX = moveX - downX
                        val delxY =  moveY - downY
                        // Example: down at (100,400) with a last move at (110,250) gives delxX 10
                        // and delxY -150, so 10 < 150 and the value is negative, which counts as
                        // an upward swipe. A tap with no move gives 0 and 0 and fails the strict
                        // comparison.
                        if ((Math.abs(delxX) < Math.abs(delxY)) && delxY < 0)
                        {
                            onBack?.onBack()
                            dismiss()
                        }
                    }
                }
                // Returning true consumes every event, including DOWN, which is needed for the
                // later MOVE and UP events to be delivered to this listener.
                return@setOnTouchListener true
            }





    }

    /**
     * 沉浸式
     */
    private fun smoothScreen() {
        // Same status-bar padding as in the login dialog: getIdentifier must resolve, and the
        // content view must already exist.
        if (Build.VERSION.SDK_INT > 21) {
            val decorView = findViewById<View>(android.R.id.content)
            if (decorView != null) {
                val decorViewGroup = decorView as ViewGroup
                val resourceId =
                    context.resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
                decorViewGroup.setPadding(0, statusBarHeight, 0, 0)
            } else {
                throw NullPointerException(StringDecoder.decode("", ""))
            }
            //Activity全屏显示，但状态栏不会被隐藏覆盖，状态栏依然可见，Activity顶端布局部分会被状态遮住。
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first because initView and smoothScreen both look up views inside
        // it.
        setContentView(R.layout.dialog_swip_up_guide_view)
        initAttr()
        initView()
        smoothScreen()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
