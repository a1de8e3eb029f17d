/*
 * Edit text that keeps the soft keyboard hidden: each touch is handled normally and then the
 * keyboard is hidden for this window. onCheckIsTextEditor returns false, telling the input method
 * framework this view is not a text editor.
 */
package amva.vltn.hcgtlttx.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.hjq.shape.view.ShapeEditText
import util.text.codec.StringDecoder

class HideSoftKeyboardEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ShapeEditText(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The super call runs first, so focus and cursor placement still happen before the
        // keyboard is hidden.
        val res = super.onTouchEvent(event)
        val imm = context.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)//强制隐藏键盘
        return res
    }


    override fun onCheckIsTextEditor(): Boolean {
        return false
    }
}
