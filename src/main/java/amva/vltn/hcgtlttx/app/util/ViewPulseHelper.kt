/*
 * Runs an endless scale pulse on a view and keeps each animator, keyed by view id, so it can be
 * stopped later.
 */
package amva.vltn.hcgtlttx.app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

object ViewPulseHelper {
    /**
     * Values are typed Any so that both AnimatorSet and ObjectAnimator entries can be cancelled.
     */
    private var animators = hashMapOf<Int, Any>()

    fun startPulse(view: View) {
        view.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        // Each cycle grows the view from 0.8 to full size and back to 0.8.
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f, 0.8f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f, 0.8f)
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        // A duration set on the AnimatorSet is applied to both child animators, so each 0.8 to 1
        // to 0.8 cycle lasts 2000 ms.
        animatorSet.duration = 2000
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        animatorSet.start()
        // Views that share an id share one slot, so a later start replaces the earlier animator in
        // the map.
        animators[view.id] = animatorSet
    }

    fun stopPulse(view: View) {
        // A view that is no longer visible is left as it is, and its animator is not cancelled.
        if (view.visibility != View.VISIBLE) return
        view.clearAnimation()
        if (animators.isNotEmpty()) {
            val animatorSet = animators[view.id]
            if (animatorSet != null) {
                if (animatorSet is AnimatorSet) {
                    animatorSet.cancel()
                    // Calling end after cancel leaves the stopped animator's values at their end
                    // state.
                    animatorSet.end()
                } else if (animatorSet is ObjectAnimator) {
                    animatorSet.cancel()
                    animatorSet.end()
                }
            }
        }
    }
}
