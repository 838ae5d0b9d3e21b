// Stand-in for PictureSelector's com.luck.picture.lib.engine.ImageEngine: what draws the gallery's thumbnails.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
