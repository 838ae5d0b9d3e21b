package utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/** The picture picker's settings shared by the profile and certification screens: thumbnails drawn by Glide. */
public final class MediaPickerConfig {
    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    public static ImageEngine getImageEngine() {
        return ENGINE;
    }
}
