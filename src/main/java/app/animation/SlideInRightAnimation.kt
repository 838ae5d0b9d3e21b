/*
 * Builds one unstarted 400 ms animator that slides the view in from the right until its
 * translationX reaches 0.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInRightAnimation : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val root = view.rootView
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationX", root.width.toFloat(), 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
