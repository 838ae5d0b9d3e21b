/*
 * Keeps decoded bitmaps in an in-memory LRU cache keyed by string, sized in kilobytes, and keeps
 * that cache alive across activity re-creation by storing it in a headless retained fragment.
 * getCache finds or adds the fragment tagged "ImageCache", then returns the cache it holds or
 * creates one from the given parameters and stores it there. addBitmapToCache marks
 * RecyclingBitmapDrawable values as cached, and the LRU's entryRemoved hook clears that mark when
 * they leave. Other removed bitmaps go into a soft-referenced reusable set where the platform
 * supports reuse. When memoryCacheEnabled is false no LRU is built, and add, get and clear do
 * nothing.
 */
package com.solreto.zx.im.video.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.collection.LruCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import support.app.shared.im.video.util.RecyclingBitmapDrawable;
import support.app.shared.im.video.util.VersionUtils;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 类名：ImageCache
 * desc：
 * 缓存，对之前的图片进行复用
 */

public class ImageCache {
    /**
     * Counted in kilobytes, because sizeOf reports each entry in KB, so 1024 * 5 = 5120 units is a
     * 5 MB budget.
     */
    private static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 5;
    /**
     * Stays null when the memory cache is disabled, which is why every accessor checks it before
     * use.
     */
    public LruCache<String, BitmapDrawable> mMemoryCache;
    /**
     * Created only when the memory cache is enabled and VersionUtils.canReuseBitmaps() is true;
     * soft references let the garbage collector reclaim these bitmaps under memory pressure.
     */
    public Set<SoftReference<Bitmap>> mReusableBitmaps;

    public ImageCache(CacheParams cacheParams) {
        initCache(cacheParams);
    }

    /**
     * The fixed tag lets later calls, including those after a configuration change, find the same
     * retained fragment instead of adding a second one.
     */
    public static RetainFragment getRetainFragment(FragmentManager fm) {
        // Get the RetainFragment
        RetainFragment cacheFragment = (RetainFragment) fm.findFragmentByTag("ImageCache");

        // If the RetainFragment doesn't exist yet, create and add it
        if (cacheFragment == null) {
            cacheFragment = new RetainFragment();
            fm.beginTransaction().add(cacheFragment, "ImageCache").commitAllowingStateLoss();
        }
        return cacheFragment;
    }

    /**
     * Returns bytes; where getByteCount is unavailable it multiplies row stride by height, e.g. a
     * 100x100 ARGB_8888 bitmap gives 400 * 100 = 40000 bytes.
     */
    public static int getBitmapSize(BitmapDrawable value) {
        Bitmap bitmap = value.getBitmap();
        if (VersionUtils.hasByteCount()) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * If a cache is already retained, cacheParams is ignored and the existing instance is returned
     * unchanged.
     */
    public static ImageCache getCache(FragmentManager fm, CacheParams cacheParams) {
        // Retrieve the RetainFragment
        RetainFragment retainFragment = getRetainFragment(fm);

        // Get the ImageCache stored in RetainFragment
        ImageCache imageCache = (ImageCache) retainFragment.getRetainedObject();
        if (imageCache == null) {
            // Create a new ImageCache with cacheParams, store in
            // RetainFragment
            imageCache = new ImageCache(cacheParams);
            retainFragment.setRetainedObject(imageCache);
        }
        return imageCache;
    }

    /**
     * A null key or value is silently dropped. Putting an existing key replaces the old drawable,
     * which fires entryRemoved for it.
     */
    public void addBitmapToCache(String data, BitmapDrawable value) {
        if (data == null || value == null) {
            return;
        }
        // The cached flag is set before insertion, so it pairs with the reset done in entryRemoved
        // when the entry later leaves.
        if (mMemoryCache != null) {
            if (RecyclingBitmapDrawable.class.isInstance(value)) {
                ((RecyclingBitmapDrawable) value).setIsCached(true);
            }
            mMemoryCache.put(data, value);
        }
    }

    public void clearCache() {
        if (mMemoryCache != null) {
            // evictAll calls entryRemoved for each entry, so drawables are unmarked or moved to
            // the reusable set exactly as on normal eviction.
            mMemoryCache.evictAll();
        }
    }

    public BitmapDrawable getBitmapFromCache(String data) {
        BitmapDrawable memBmp = null;
        if (mMemoryCache != null) {
            memBmp = mMemoryCache.get(data);
        }
        return memBmp;
    }

    /**
     * Final because the constructor calls it; a subclass override would otherwise run before the
     * subclass had finished construction.
     */
    public final void initCache(CacheParams cacheParams) {
        if (cacheParams.memoryCacheEnabled) {
            if (VersionUtils.canReuseBitmaps()) {
                mReusableBitmaps = Collections
                        .synchronizedSet(new HashSet<>());
            }
            // The limit uses the same KB units that sizeOf returns.
            mMemoryCache = new LruCache<String, BitmapDrawable>(
                    cacheParams.maxSize) {
                @Override
                public void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue,
                                            BitmapDrawable newValue) {
                    // Runs for eviction, explicit removal and replacement alike.
                    // RecyclingBitmapDrawable values only lose their cached mark, while other
                    // drawables hand their bitmap to the reuse set.
                    if (RecyclingBitmapDrawable.class.isInstance(oldValue)) {
                        ((RecyclingBitmapDrawable) oldValue).setIsCached(false);
                    } else {
                        if (VersionUtils.canReuseBitmaps()) {
                            mReusableBitmaps.add(new SoftReference<>(
                                    oldValue.getBitmap()));
                        }
                    }
                }

                @Override
                public int sizeOf(String key, BitmapDrawable value) {
                    // Converts bytes to KB with integer division: 40000 bytes gives 39. A bitmap
                    // under 1024 bytes gives 0, which is raised to 1 so every entry counts against
                    // the limit.
                    final int bitmapSize = getBitmapSize(value) / 1024;
                    return bitmapSize == 0 ? 1 : bitmapSize;
                }

            };
        }
    }

    public static class CacheParams {
        public int maxSize = DEFAULT_MEM_CACHE_SIZE;
        public boolean memoryCacheEnabled = true;

        public CacheParams() {
        }

        /**
         * Sets the memory cache size based on a percentage of the max available VM memory.
         *
         * @param percent The percent of available app memory to use to size memory cache
         */
        public void setMemCacheSizePercent(float percent) {
            // Both bounds are inclusive, so 0.01 and 0.8 are accepted.
            if (percent < 0.01f || percent > 0.8f) {
                throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.01 and 0.8 "
                        + "(inclusive)");
            }
            // Converts the share of maximum heap to KB, e.g. 0.25 of a 268435456-byte heap is
            // 67108864 bytes, which becomes 65536 KB.
            maxSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
        }
    }

    /**
     * Adds no view. Because setRetainInstance is enabled in onCreate, the same instance and its
     * retainedObject survive configuration changes.
     */
    public static class RetainFragment extends Fragment {
        public Object retainedObject;

        public RetainFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // setRetainInstance(true): Boolean
            // value that controls whether to retain this fragment among
            // activity re-creations
            // (such as from configuration changes).
            setRetainInstance(true);
        }

        public Object getRetainedObject() {
            return retainedObject;
        }

        public void setRetainedObject(Object object) {
            retainedObject = object;
        }
    }
}
