/*
 * Binds carousel entries to full-size, center-cropped image views in a banner. Each position loads
 * its image URL through Glide, showing the loading drawable as a thumbnail until the real image
 * arrives, with rounded corners applied.
 */
package com.solreto.zx.core.advertise;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.AdvCarouselImgMode;
import com.solreto.zx.weight.banner.adapter.BannerAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AdvertiseNewAdapter extends BannerAdapter<AdvCarouselImgMode, ImageHolder> {
    public AdvertiseNewAdapter(List<AdvCarouselImgMode> mData) {
        super(mData);
    }

    @Override
    public void onBindView(ImageHolder holder, AdvCarouselImgMode data, int position, int size) {
        // The entry is fetched from mData by position, so this guard skips binding when the list
        // is null or empty.
        if(mData!=null && mData.size()>0){
            AdvCarouselImgMode advCarouselImgMode = mData.get(position);
            Glide.with(holder.itemView).load(advCarouselImgMode.getImgUrl()).thumbnail(Glide.with(holder.itemView).load(R.drawable.loading))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
        }
    }

    /**
     * 替换Adapter中的所有数据
     * @param data
     */
    public void replaceData(List<AdvCarouselImgMode> data){
        // Clears and refills the existing list in place, then redraws every page.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams lp =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ImageHolder casts its view to ImageView, which is why the holder is built around one.
        return new ImageHolder(imageView);
    }
}
