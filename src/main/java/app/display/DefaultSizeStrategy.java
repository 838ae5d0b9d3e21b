/*
 * Implements the size strategy by delegating directly to Display.getRealSize and Display.getSize,
 * which fill the supplied Point.
 */
package app.display;

import android.graphics.Point;
import android.view.Display;

public class DefaultSizeStrategy extends DisplayUtils.SizeStrategy {
    @Override
    public void getRealSize(Display d, Point out) {
        d.getRealSize(out);
    }

    @Override
    public void getSize(Display d, Point out) {
        d.getSize(out);
    }
}
