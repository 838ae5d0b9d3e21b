package dimen

import android.content.res.Resources

/** This many dp in pixels, as a Float (e.g. `6f.dp2pxF`). */
val Float.dp2pxF: Float
    get() = this * Resources.getSystem().displayMetrics.density
