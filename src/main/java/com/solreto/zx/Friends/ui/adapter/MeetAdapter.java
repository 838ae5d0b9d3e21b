/*
 * Binds each MeetModel to an item_meet row for a meet listing, which shows the text fields, the
 * country flag, the owner's avatar and the first of the meet's images as a cover. The avatar may
 * be a full URL or a file name under the owner's resource folder. A success label appears only for
 * status 1. Row taps are handed to the OnItemClickListener set through setOnItemOnClickListener
 * rather than opening a screen, so with no listener a tap does nothing.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.R;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;
import app.config2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class MeetAdapter extends BaseQuickAdapter<MeetModel, BaseViewHolder> implements LoadMoreModule {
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
        TextView tvState = holder.getView(R.id.tv_state);

        // The flag URL is cwBizChatUrl + "flag/cc/" + country code + ".png".
        ImageLoader.getInstance().displayImage(ApiUrls.cwBizChatUrl + "flag/cc/" + meet.getCountryCode() + ".png", iv_national_flag, AskApplication.getInstance().getImageOptions());

        holder.getView(R.id.user);
        tv_address.setText(meet.getLocation());
        tv_name.setText(meet.getUsername());

        tv_title.setText(meet.getTitle());
        tvMeetDate.setText(meet.getDdate());
        tvMeetLocation.setText(meet.getVenueRegion());
        // Unlike the manager adapters, this view shows the meet's speaking language name, not a
        // participant count.
        tvMeetLanguage.setText(meet.getSpeakingLanguageName());


        String distance = "";
        if (!TextUtils.isEmpty(meet.getDistance())) {
            distance = meet.getDistance();
        }
        // The text is nationality, the nationality_simple string, then "|" and the first
        // comma-separated language, or nothing after the string when lang is null or empty.
        String countryAndNation = meet.getNationality() + getContext().getString(R.string.nationality_simple) + (TextUtils.isEmpty(meet.getLang()) ? "" : "|" + meet.getLang().split(",")[0]);
        tv_nationality.setText(countryAndNation);
        tv_date.setText(distance);
        String avatar = meet.getAvatar();
        // An avatar starting with "http" is used as a full URL; anything else is treated as a file
        // name under the owner's resource folder. An empty avatar cancels any pending load and
        // clears the view, so a recycled row does not keep the previous image.
        if (!TextUtils.isEmpty(avatar)) {
            // An avatar "a1" for userId 42 loads baseUrl + "resource/user/42/a1.jpg". A value that
            // begins with "http" is used as given.
            if (avatar.startsWith("http"))
                ImageLoader.getInstance().displayImage(avatar, iv_user_photo, AskApplication.getInstance().getImageOptions());
            else
                ImageLoader.getInstance().displayImage(ApiUrls.baseUrl + "resource/user/" + meet.getUserId() + "/" + avatar + ".jpg", iv_user_photo, AskApplication.getInstance().getImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_user_photo);
            iv_user_photo.setImageDrawable(null);
        }
        // imgs is a comma-separated list, and only its first entry is loaded: "p1,p2" gives
        // userResourceUrl + userId + "/p1.jpg". A null or blank value hides the view with GONE, so
        // it takes no space.
        if (meet.getImgs() != null && !"".equals(meet.getImgs().trim())) {
                iv_image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(ApiUrls.userResourceUrl + meet.getUserId() + "/"
                        + meet.getImgs().split(",")[0] + ".jpg", iv_image, AskApplication.getInstance().getImageOptions());
            } else {
                iv_image.setVisibility(View.GONE);
            }

        // The label is hidden first and shown again only for status 1, so a recycled row never
        // keeps a success label from an earlier item.
        tvState.setVisibility(View.GONE);
        if (meet.getStatus() == 1) {
            tvState.setVisibility(View.VISIBLE);
            tvState.setText(R.string.title_meet_manager_meet_meeted_success);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the bound model itself, and the null check makes a tap a
                // no-op until a listener is set.
                if (onItemClickListener != null) onItemClickListener.onItemClick(meet);
            }
        });


    }


    /**
     * Uses the item_meet layout. The creation time is formatted once into timeText with the field
     * formatter.
     */
    public MeetAdapter(List<MeetModel> data) {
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

    /**
     * Set through setOnItemOnClickListener and read at tap time, so a listener set after binding
     * still takes effect.
     */
    public OnItemClickListener onItemClickListener;

    /**
     * Callback that receives the tapped row's MeetModel.
     */
    public interface OnItemClickListener {
        void onItemClick(MeetModel meetModel);
    }

    /**
     * Replaces any earlier listener. Passing null turns row taps off.
     */
    public void setOnItemOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
