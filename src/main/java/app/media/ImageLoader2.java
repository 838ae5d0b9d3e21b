/*
 * Contract for loading images from a uri string into an ImageView, with init and cache-clearing
 * hooks and plain, GIF, thumbnail and fixed-size variants.
 */
package app.media;

import android.content.Context;
import android.widget.ImageView;

/*
 * 图片加载
 */
public interface ImageLoader2 {
    void init(Context context);

    void loadImage(Context context, String uri, ImageView imageView);

    void clearCache(Context context);

    void loadGifImage(Context context, String uri, ImageView imageView);

    void loadThumbnail(Context context, String uri, ImageView imageView);

    void loadSizedImage(Context context, ImageView imageView, String uri, int w, int h);


}
