// Stand-in for the lib_zxing QR library's com.uuzuche.lib_zxing.DisplayUtil (screen metrics helper).
// Only the members the app calls.
package com.uuzuche.lib_zxing;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDPI;

    /** dp to whole pixels for this screen, rounded. */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /** The long side of the screen divided by the short side (about 1.78 for 16:9, 2.0+ for tall screens). */
    public static float getWidthHeightRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide == 0 ? 0f : (float) longSide / shortSide;
    }
}
