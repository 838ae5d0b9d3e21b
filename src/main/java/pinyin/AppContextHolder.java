/*
 * Holds one Context for the app and scales design pixels by the screen width over 720. Until
 * setContext has run, sizes come back unchanged.
 */
package pinyin;

import android.content.Context;

/**
 * The context the country list draws with, and its sizes: the list is laid out in pixels of a
 * 720 px wide design, scaled to the screen's width.
 */
public class AppContextHolder {
    private static final int DESIGN_WIDTH = 720;
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext() == null ? c : c.getApplicationContext();
    }

    /** A design size in pixels as pixels of this screen (at least 1 for a positive size). */
    public static int scaleDesignPx(int designPx) {
        if (context == null) return designPx;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int px = Math.round(designPx * (float) width / DESIGN_WIDTH);
        // Example: on a 240 px wide screen a 1 px design size rounds to 0 and is raised to 1. A
        // size of 0 or below is returned as scaled, with no floor.
        return designPx > 0 ? Math.max(1, px) : px;
    }
}
