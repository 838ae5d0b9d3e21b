/*
 * A single-method contract: an implementer is given the view and returns an array of animators for
 * it.
 */
package app.animation

import android.animation.Animator
import android.view.View

/**
 * Builds the animators that play on a view when it appears (item and view entrance animations).
 */
interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator>
}
