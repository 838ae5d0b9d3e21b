/*
 * Binds each ChoiceCityModel to an item_choice_city row by loading its background image into a
 * rounded thumbnail and showing its name. Row taps are forwarded to the ListDataView given to the
 * constructor.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.ChoiceCityModel;
import com.solreto.zx.R;
import app.config2.ApiUrls;

import java.util.List;

import dataview.ListDataView;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ChoiceCityAdapter extends BaseQuickAdapter<ChoiceCityModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives every row tap. The click handler in convert does not null-check it, so the
     * constructor needs a non-null listener.
     */
    public ListDataView clickListener;
    /**
     * All rows share this one options object. A single default drawable covers loading, an empty
     * URI and failure, and bitmaps decode as RGB_565. Corners are rounded by 5 dp converted to
     * pixels through the application instance, so that instance must exist when the adapter is
     * built.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ease_default_image) // 设置下载中显示的图片
            .showImageForEmptyUri(R.drawable.ease_default_image)    // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ease_default_image)    // 设置图片加载或解码过程中发生错误显示的图片
            .cacheInMemory(true)    // 设置下载的图片是否缓存在内存中
            .cacheOnDisc(true)    // 设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)      // 设置图片的缩放类型
            .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
            .considerExifParams(true)   // 设置是否考虑JPEG图像EXIF参数（旋转，翻转）
            .displayer(new RoundedBitmapDisplayer(DisplayUtil.dip2px(AskApplication.getInstance(), 5)))
            .delayBeforeLoading(0)  // int delayInMillis为你设置的下载前的延迟时间
            .resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
            .build(); // 构建完成

    public ChoiceCityAdapter(List<ChoiceCityModel> data, ListDataView clickListener) {
        super(R.layout.item_choice_city, data);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChoiceCityModel model) {
        ImageView img_avatar = baseViewHolder.getView(R.id.imgAvatar);
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        // The URL is the ads resource base concatenated directly with bgImg and no separator is
        // added, so bgImg must continue the base path as it stands.
        ImageLoader.getInstance().displayImage(ApiUrls.adsResourceUrl+model.getBgImg(), img_avatar, displayOptions);
        tv_name.setText(model.getName());
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows the row if items shift.
                clickListener.onItemClick(v, baseViewHolder.getLayoutPosition(), model);
            }
        });
    }
}
