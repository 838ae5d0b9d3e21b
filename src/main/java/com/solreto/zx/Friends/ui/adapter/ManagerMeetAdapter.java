/*
 * Binds each MeetModel to an item_manager_meet row, which shows the meet's text fields, a
 * participant count, and a state label taken from status. It also fills lay_gallery with one
 * avatar view per participant, inflated from item_user_head_img. The gallery is cleared on every
 * bind before it is refilled, because rows are recycled. A tap on a row opens Ac_MyMeetDetails
 * with the meet's dateId as a string.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.model.V3BizdateInvolvedInfoDTO;
import com.solreto.zx.Friends.ui.Ac_MyMeetDetails;
import com.solreto.zx.R;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;
import app.config2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManagerMeetAdapter extends BaseQuickAdapter<MeetModel, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(BaseViewHolder holder, final MeetModel meet) {

        RoundedImageView iv_user_photo = holder.getView(R.id.iv_user_photo);
        RoundedImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_name = holder.getView(R.id.tv_name);

        TextView tvState = holder.getView(R.id.tv_state);
        ImageView iv_national_flag = holder.getView(R.id.iv_national_flag);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_title = holder.getView(R.id.tv_title);

        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_nationality = holder.getView(R.id.tv_nationality);

        TextView tvMeetDate = holder.getView(R.id.tv_meet_date);
        TextView tvMeetLocation = holder.getView(R.id.tv_meet_location);
        TextView tvMeetLanguage = holder.getView(R.id.tv_meet_language);
        LinearLayout layGallery = holder.getView(R.id.lay_gallery);
        holder.getView(R.id.user);

        tv_address.setText(meet.getLocation());
        tv_name.setText(meet.getUsername());

        tv_title.setText(meet.getTitle());
        tvMeetDate.setText(meet.getDdate());
        tvMeetLocation.setText(meet.getVenueRegion());
        // A null participant list counts as zero here, as the gallery code below also tests for null.
        tvMeetLanguage.setText(" (" + (meet.getV3BizdateInvolvedInfos() == null ? 0 : meet.getV3BizdateInvolvedInfos().size()) + ")");


        String distance = "";
        if (!TextUtils.isEmpty(meet.getDistance())) {
            distance = meet.getDistance();
        }
        // The text is nationality, the nationality_simple string, then "|" and the first
        // comma-separated language. A lang of "en,fr" gives "...|en".
        String countryAndNation = meet.getNationality() + getContext().getString(R.string.nationality_simple) + (TextUtils.isEmpty(meet.getLang()) ? "" : "|" + meet.getLang().split(",")[0]);
        tv_nationality.setText(countryAndNation);
        tv_date.setText(distance);
        Integer status = meet.getStatus();
        // Only status 0 shows "meet_no". Every other value, 1 included, shows the "meeted" label.
        if (status == 0) {
            tvState.setText(R.string.title_meet_manager_meet_no);
        } else {
            tvState.setText(R.string.title_meet_manager_meet_meeted);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Ac_MyMeetDetails.class);
                intent.putExtra("dateId", meet.getDateId() + "");
                getContext().startActivity(intent);
            }
        });

        // Each bind rebuilds the gallery from scratch: the old head views are removed and then one
        // view per participant is added. Three participants give three avatars, each loaded from
        // baseUrl + "resource/user/" + involverId + "/" + avatar + ".jpg".
        List<V3BizdateInvolvedInfoDTO> datas = meet.getV3BizdateInvolvedInfos();
        if (datas != null && datas.size() > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Clearing before adding stops a recycled row from piling up head views left by the
            // item it showed before.
            layGallery.removeAllViewsInLayout();
            for (V3BizdateInvolvedInfoDTO v3BizdateInvolvedInfoDTO : datas) {
                // When inflated with a null parent, the root's layout_ attributes from the XML are
                // dropped, and addView gives the view the LinearLayout's default layout params.
                View headView = inflater.inflate(R.layout.item_user_head_img, null);
                RoundedImageView ivUserPhoto = headView.findViewById(R.id.iv_user_photo);
                layGallery.addView(headView);
                ImageLoader.getInstance().displayImage(ApiUrls.baseUrl + "resource/user/" + v3BizdateInvolvedInfoDTO.getInvolverId() + "/" + v3BizdateInvolvedInfoDTO.getAvatar() + ".jpg", ivUserPhoto, AskApplication.getInstance().getImageOptions());
            }

        } else {
            layGallery.removeAllViewsInLayout();
        }
    }


    /**
     * The row layout is fixed to item_manager_meet. The creation time is formatted once into
     * timeText with the field formatter.
     */
    public ManagerMeetAdapter(List<MeetModel> data) {
        super(R.layout.item_manager_meet, data);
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
