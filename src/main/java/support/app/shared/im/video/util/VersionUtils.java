/*
 * Static SDK_INT checks that the thumbnail cache runs before it uses bitmap APIs that older
 * platforms lack.
 */
package support.app.shared.im.video.util;

import android.os.Build;

/**
 * Platform feature checks for the video thumbnail cache.
 */
public final class VersionUtils {
    /**
     * Private, so the class is never instantiated; it holds only static checks.
     */
    private VersionUtils() {
    }

    /** Bitmap.getByteCount() exists from API 12 (Honeycomb MR1). */
    public static boolean hasByteCount() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /** BitmapFactory.Options.inBitmap (bitmap reuse) exists from API 11 (Honeycomb). */
    public static boolean canReuseBitmaps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
