/*
 * Holds a banner page whose whole item view is an ImageView, cast and kept for binding.
 */
package com.solreto.zx.core.advertise;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }

}
