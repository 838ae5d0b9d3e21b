/*
 * Counts how many memory caches hold this drawable. Its bitmap is recycled once that count falls
 * to zero, but only if the drawable was added to a cache at least once.
 */
package support.app.shared.im.video.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A BitmapDrawable that recycles its bitmap once no memory cache holds it any more.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {
    private int cacheRefCount = 0;
    /**
     * A remove call on a drawable that was never added drives the count below zero. With this flag
     * still false, the bitmap is left alone.
     */
    private boolean hasBeenCached;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /** Called by the memory cache when the drawable is added (true) or removed (false). */
    public void setIsCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                cacheRefCount++;
                hasBeenCached = true;
            } else {
                cacheRefCount--;
            }
        }
        checkState();
    }

    private synchronized void checkState() {
        Bitmap bitmap = getBitmap();
        // Example: added twice and removed once leaves a count of 1, so the bitmap is kept. The
        // second removal brings the count to 0 and recycles it.
        if (cacheRefCount <= 0 && hasBeenCached && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
