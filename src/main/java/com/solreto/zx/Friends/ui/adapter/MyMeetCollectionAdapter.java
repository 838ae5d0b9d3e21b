/*
 * Binds each MeetModel to a row of the same item_meet layout for a collection of meets, which
 * shows the text fields, the country flag, the owner's avatar and the first of the meet's images.
 * Unlike MeetAdapter it sets no state label and has no listener interface. A tap on a row opens
 * Ac_MeetDetails directly with the meet's dateId as a string.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.ui.Ac_MeetDetails;
import com.solreto.zx.R;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;
import app.config2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MyMeetCollectionAdapter extends BaseQuickAdapter<MeetModel, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(BaseViewHolder holder, final MeetModel meet) {

        RoundedImageView iv_user_photo = holder.getView(R.id.iv_user_photo);
        RoundedImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_name = holder.getView(R.id.tv_name);

        ImageView iv_national_flag = holder.getView(R.id.iv_national_flag);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_title = holder.getView(R.id.tv_title);

        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_nationality = holder.getView(R.id.tv_nationality);

        TextView tvMeetDate = holder.getView(R.id.tv_meet_date);
        TextView tvMeetLocation = holder.getView(R.id.tv_meet_location);
        TextView tvMeetLanguage = holder.getView(R.id.tv_meet_language);

        // The flag URL is cwBizChatUrl + "flag/cc/" + country code + ".png".
        ImageLoader.getInstance().displayImage(ApiUrls.cwBizChatUrl + "flag/cc/" + meet.getCountryCode() + ".png", iv_national_flag, AskApplication.getInstance().getImageOptions());

        holder.getView(R.id.user);
        tv_address.setText(meet.getLocation());
        tv_name.setText(meet.getUsername());

        tv_title.setText(meet.getTitle());
        tvMeetDate.setText(meet.getDdate());
        tvMeetLocation.setText(meet.getVenueRegion());
        // Shows the speaking language name as it is, with no participant count.
        tvMeetLanguage.setText(meet.getSpeakingLanguageName());


        // A null or empty distance becomes "", so tv_date always gets a non-null string.
        String distance = "";
        if (!TextUtils.isEmpty(meet.getDistance())) {
            distance = meet.getDistance();
        }
        // The text is nationality, the nationality_simple string, then "|" and the first
        // comma-separated language. A lang of "en,fr" appends "|en".
        String countryAndNation = meet.getNationality() + getContext().getString(R.string.nationality_simple) + (TextUtils.isEmpty(meet.getLang()) ? "" : "|" + meet.getLang().split(",")[0]);
        tv_nationality.setText(countryAndNation);
        tv_date.setText(distance);

        // The avatar is always taken as a file name here: userId 42 with avatar "a1" loads baseUrl
        // + "resource/user/42/a1.jpg".
        ImageLoader.getInstance().displayImage(ApiUrls.baseUrl + "resource/user/" + meet.getUserId() + "/" + meet.getAvatar() + ".jpg", iv_user_photo, AskApplication.getInstance().getImageOptions());
        // When imgs is null or blank any pending load is cancelled and the view is cleared, so a
        // recycled row does not keep the earlier item's picture.
        if (meet.getImgs() != null && !"".equals(meet.getImgs().trim())) {
            // Only the first comma-separated name is loaded, so "p1,p2" gives userResourceUrl +
            // userId + "/p1.jpg".
            ImageLoader.getInstance().displayImage(ApiUrls.userResourceUrl + meet.getUserId() + "/"
                    + meet.getImgs().split(",")[0] + ".jpg", iv_image, AskApplication.getInstance().getImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_image);
            iv_image.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Ac_MeetDetails.class);
                // The dateId becomes a string through concatenation, so 17 is passed as "17".
                intent.putExtra("dateId", "" + meet.getDateId());
                getContext().startActivity(intent);
            }
        });


    }


    /**
     * Shares the item_meet layout with MeetAdapter, so both bind the same view ids. The creation
     * time is formatted once into timeText.
     */
    public MyMeetCollectionAdapter(List<MeetModel> data) {
        super(R.layout.item_meet, data);
        this.date = new Date();
        timeText = dateFormat.format(date);
    }

    public String keyword;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    public Date date;
    public String timeText;

    /**
     * Stores the keyword and rebinds all rows through notifyDataSetChanged.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }
}
