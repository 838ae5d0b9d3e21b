/*
 * Touch listener that hands each event to the GestureDetector in a shared reference, read at every
 * touch, and returns the detector's result.
 */
package com.solreto.zx.version1.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

internal class GestureTouchForwarder(
    private val detectorRef: Ref.ObjectRef<*>,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val detector = detectorRef.element as GestureDetector
        return detector.onTouchEvent(event)
    }
}
