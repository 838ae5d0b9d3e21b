/*
 * Static display-size helpers that route through one shared SizeStrategy, fixed to
 * DefaultSizeStrategy, plus a helper that scales the default display's real width.
 */
package app.display;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public abstract class DisplayUtils {
    public static final SizeStrategy strategy = new DefaultSizeStrategy();

    public abstract static class SizeStrategy {
        public abstract void getRealSize(Display d, Point out);

        public abstract void getSize(Display d, Point out);
    }

    public static void getRealSize(
            Display display,
            /*out*/ Point size
    ){
        strategy.getRealSize(display, size);
    }

    public static void getSize(Display display,
                                /*out*/ Point size
    ){
        strategy.getSize(display, size);
    }

    /**
     * Uses the real size and truncates the product: a width of 1080 with scale 0.8f gives 864. A
     * null scale throws when it is unboxed.
     */
    public static int getScaledWidth(
            Activity activity,
            Float scale
    ){
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        getRealSize(display, size);
        return (int)(size.x * scale);
    }
}
