/*
 * Keeps one Glide-backed ImageEngine and opens PictureSelector's image gallery with it. Only
 * non-empty picks are passed to the caller's Consumer.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.function.Consumer;

/** The picture picker's settings shared by the profile and certification screens: thumbnails drawn by Glide. */
public final class MediaPickerConfig {
    /**
     * One stateless engine is shared by every picker, so no call has to build its own. Glide uses
     * the context passed in for each load.
     */
    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    };

    /**
     * Lets screens that build their own PictureSelector call draw thumbnails the same way.
     */
    public static ImageEngine getImageEngine() {
        return ENGINE;
    }

    /** Opens the gallery for up to max images; a pick of at least one reaches onPicked, a cancel nothing. */
    public static void pickImages(Activity activity, int max, Consumer<ArrayList<LocalMedia>> onPicked) {
        // Only images can be chosen, and max goes straight to setMaxSelectNum.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(ENGINE)
                .setMaxSelectNum(max).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result is dropped, so onPicked always gets at least one
                        // item.
                        if (result != null && !result.isEmpty()) {
                            onPicked.accept(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
