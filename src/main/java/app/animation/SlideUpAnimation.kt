/*
 * Builds one unstarted 400 ms animator that slides the view up into place from one own-height
 * below.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideUpAnimation : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.3f)
            }
        )
    }
}
