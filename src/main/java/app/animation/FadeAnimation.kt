/*
 * Builds one unstarted 300 ms linear animator that fades the given view from startAlpha up to
 * fully opaque; the default starts it fully transparent.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimation(private val startAlpha: Float = 0f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        )
    }
}
