/*
 * Binds each ExhibitionModel to an item_choice_exhibition row. The row shows a year.month header
 * taken from the creation timestamp, the name, the venue, a compact start-to-end date span and a
 * rounded background image. Row taps are forwarded to the ListDataView. One Calendar is reused: it
 * is first set to the creation time and then to the parsed start and end dates in turn.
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
import com.solreto.zx.Friends.model.ExhibitionModel;
import com.solreto.zx.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dataview.ListDataView;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class ChoiceExhibitionAdapter extends BaseQuickAdapter<ExhibitionModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Row taps call this without a null check, so the constructor needs a non-null listener.
     */
    public ListDataView clickListener;
    /**
     * Same settings as the city list: one default drawable for loading, an empty URI and failure,
     * RGB_565 decoding, and 5 dp rounded corners that need the application instance when the
     * adapter is built.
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
            .delayBeforeLoading(0)  // int delayInMillis为你设置的下载前的延迟时间
            .resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
            .displayer(new RoundedBitmapDisplayer(DisplayUtil.dip2px(AskApplication.getInstance(), 5)))
            .build(); // 构建完成

    public ChoiceExhibitionAdapter(List<ExhibitionModel> data, ListDataView clickListener) {
        super(R.layout.item_choice_exhibition, data);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ExhibitionModel model) {
        // Each bind looks these views up with findViewById on the item view instead of using the
        // holder's getView.
        TextView tv_name = baseViewHolder.itemView.findViewById(R.id.tv_name);
        TextView tv_address = baseViewHolder.itemView.findViewById(R.id.tv_address);
        TextView tv_time_span = baseViewHolder.itemView.findViewById(R.id.tv_time_span);
        TextView tv_top_time = baseViewHolder.itemView.findViewById(R.id.tvTopTime);
        ImageView iv_ads = baseViewHolder.itemView.findViewById(R.id.imgAvatar);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(model.getCreateTime());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so month index 2 becomes 3 and the header reads the year
        // followed by ".3", with no zero padding.
        int month = calendar.get(Calendar.MONTH) + 1;
        tv_top_time.setText(new StringBuffer().append(year).append(".").append(month).toString());
        tv_name.setText(model.getName());
        tv_address.setText(model.getVeune());
        // Start and end dates must be in year-month-day form separated by hyphens. If either fails
        // to parse, the span text is skipped.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // On a ParseException the stack trace is printed and tv_time_span keeps whatever text it
        // already had, which may come from an earlier binding of this recycled view.
        try {
            StringBuffer result = new StringBuffer("");
            Date sDate = formatter.parse(model.getStartDate());
            Date eDate = formatter.parse(model.getEndDate());
            calendar.setTime(sDate);
            int sMonth = calendar.get(Calendar.MONTH) + 1;
            int sDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The span always begins with the start month and day followed by a dash.
            result.append(sMonth).append("月").append(sDay).append("日").append("-");
            calendar.setTime(eDate);
            int eMonth = calendar.get(Calendar.MONTH) + 1;
            int eDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The end month is written only when it differs from the start month. For example,
            // month 3 day 5 to month 3 day 20 gives 3月5日-20日, and month 3 day 5 to month 4 day 2
            // gives 3月5日-4月2日. Years are not compared.
            if (eMonth != sMonth) {
                result.append(eMonth).append("月");
            }
            result.append(eDay).append("日");
            tv_time_span.setText(result.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The image URL is a fixed base path joined with bgImg.
        ImageLoader.getInstance().displayImage("https://images.example/resource/ads/"+model.getBgImg(), iv_ads, displayOptions);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the row's layout position at click time, together with the bound
                // model.
                clickListener.onItemClick(v, baseViewHolder.getLayoutPosition(), model);
            }
        });
    }
}
