/*
 * Touch listener that reads a GestureDetector from a shared reference on every touch and returns
 * whether it consumed the event.
 */
package com.solreto.zx.version1.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

internal class GestureTouchRelay(private val detectorRef: Ref.ObjectRef<*>) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val detector = detectorRef.element as GestureDetector
        return detector.onTouchEvent(event)
    }
}
