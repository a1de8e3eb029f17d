/*
 * Runs endless scale animations on views and stops them later. The last AnimatorSet started for
 * each view id is kept in a shared map so that stopAnimation can find it. Both start functions
 * make the view visible, play an X and Y scale pair that repeats forever, and register the set. To
 * stop an animation, stopAnimation must receive a view with the same id.
 */
package client.mobile.core.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import java.util.HashMap

object ViewPulseAnimator {
    /**
     * Values are AnimatorSet instances keyed by view.id. A later start on the same id replaces the
     * stored set.
     */
    private val animatorMap = HashMap<Int, Any>()
    
    fun startPulse(view: View) {
        view.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        // Each cycle goes 1, 1.15, 1 over 1000 ms. Repetition is set on the child animators
        // because AnimatorSet itself has no repeat count.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.15f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.15f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 1000
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
        animatorMap[view.id] = animatorSet
    }

    fun startBounce(view: View) {
        view.visibility = View.VISIBLE
        val animatorSet = AnimatorSet()
        // The reverse shape of startPulse: 0.9, 1, 0.9 with a linear interpolator, so each cycle
        // starts and ends at 90% size.
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1f, 0.9f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1f, 0.9f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.duration = 1000
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()
        animatorMap[view.id] = animatorSet
    }
    
    fun stopAnimation(view: View) {
        // Returns at once for a view that is not VISIBLE, so its stored set is not cancelled.
        if (view.visibility != View.VISIBLE) return
        // clearAnimation only affects view Animations, so a running Animator from the map still
        // has to be cancelled below.
        view.clearAnimation()
        if (animatorMap.isEmpty()) return
        val anim = animatorMap[view.id] ?: return
        if (anim is AnimatorSet) {
            // cancel stops the set at its current values.
            anim.cancel()
            anim.end()
        } else if (anim is ObjectAnimator) {
            anim.cancel()
            anim.end()
        }
    }
}
