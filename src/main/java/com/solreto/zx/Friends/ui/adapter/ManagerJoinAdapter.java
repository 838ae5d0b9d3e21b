/*
 * Binds each MeetModel to an item_manager_join row, which shows the meet's text fields, the
 * country flag and the owner's avatar, each loaded from a URL built from the model. A state label
 * and three action views (remind, contact, cancel) are chosen from the status and from the
 * participants' chooseFlag values. A tap on the row opens the meet details with the dateId.
 * Contact opens the owner's profile and passes the current keyword. Remind, and cancel once it is
 * confirmed in a dialog, go to the presenter given at construction, with the codes 1 and 2 and the
 * dateId. setKeyword stores the keyword and rebinds every row, so later contact taps carry the new
 * value.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.Friends.ui.Ac_MeetDetails;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;
import app.config2.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManagerJoinAdapter extends BaseQuickAdapter<MeetModel, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(BaseViewHolder holder, final MeetModel meet) {

        RoundedImageView iv_user_photo = holder.getView(R.id.iv_user_photo);
        RoundedImageView iv_image = holder.getView(R.id.iv_image);
        TextView tv_name = holder.getView(R.id.tv_name);

        TextView tvState = holder.getView(R.id.tv_state);
        LinearLayout layTool = holder.getView(R.id.layTool);
        TextView tvRemind = holder.getView(R.id.tvRemind);
        TextView tvContact = holder.getView(R.id.tvContact);
        TextView tvJoinCancel = holder.getView(R.id.tvJoinCancel);

        ImageView iv_national_flag = holder.getView(R.id.iv_national_flag);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_title = holder.getView(R.id.tv_title);

        TextView tv_address = holder.getView(R.id.tv_address);
        TextView tv_nationality = holder.getView(R.id.tv_nationality);

        TextView tvMeetDate = holder.getView(R.id.tv_meet_date);
        TextView tvMeetLocation = holder.getView(R.id.tv_meet_location);
        TextView tvMeetLanguage = holder.getView(R.id.tv_meet_language);

        // The flag URL is cwBizChatUrl + "flag/cc/" + country code + ".png", so a country code
        // "XX" loads ".../flag/cc/XX.png".
        ImageLoader.getInstance().displayImage(ApiUrls.cwBizChatUrl + "flag/cc/" + meet.getCountryCode() + ".png", iv_national_flag, AskApplication.getInstance().getImageOptions());

        holder.getView(R.id.user);
        tv_address.setText(meet.getLocation());
        tv_name.setText(meet.getUsername());

        tv_title.setText(meet.getTitle());
        tvMeetDate.setText(meet.getDdate());
        tvMeetLocation.setText(meet.getVenueRegion());
        // Shows the participant count, e.g. three entries give "(3名)"; a null list counts as 0.
        List<V3BizdateInvolvedInfoDTO> involved = meet.getV3BizdateInvolvedInfos();
        tvMeetLanguage.setText("(" + (involved == null ? 0 : involved.size()) + "名)");


        // A null or empty distance becomes "", so tv_date always gets a non-null string.
        String distance = "";
        if (!TextUtils.isEmpty(meet.getDistance())) {
            distance = meet.getDistance();
        }
        // The text is nationality, the nationality_simple string, then "|" and the first
        // comma-separated language. A lang of "en,fr" appends "|en", and a null or empty lang
        // appends nothing.
        String countryAndNation = meet.getNationality() + getContext().getString(R.string.nationality_simple) + (TextUtils.isEmpty(meet.getLang()) ? "" : "|" + meet.getLang().split(",")[0]);
        tv_nationality.setText(countryAndNation);
        tv_date.setText(distance);

        // The avatar URL is baseUrl + "resource/user/" + userId + "/" + avatar + ".jpg". userId 42
        // with avatar "a1" gives ".../resource/user/42/a1.jpg".
        ImageLoader.getInstance().displayImage(ApiUrls.baseUrl + "resource/user/" + meet.getUserId() + "/" + meet.getAvatar() + ".jpg", iv_user_photo, AskApplication.getInstance().getImageOptions());
        // Every action view is first reset to its default visibility, because rows are recycled
        // and an earlier item may have hidden some. The branches below then hide only what their
        // state needs.
        layTool.setVisibility(View.VISIBLE);
        tvRemind.setVisibility(View.VISIBLE);
        tvContact.setVisibility(View.VISIBLE);
        tvJoinCancel.setVisibility(View.GONE);
        Integer status = meet.getStatus();
        // With status 1 the label depends on whether any participant was chosen. Any other status
        // shows the "meet_no" label, hides contact and shows cancel.
        if (status == 1) {
            List<V3BizdateInvolvedInfoDTO> datas = meet.getV3BizdateInvolvedInfos();
            boolean isMeet = false;
            if (datas != null && datas.size() > 0) {
                // The loop does not stop early, and any single chooseFlag of 1 marks the meet as
                // met. A null or empty list leaves isMeet false.
                for (V3BizdateInvolvedInfoDTO v3BizdateInvolvedInfoDTO : datas) {
                    if (v3BizdateInvolvedInfoDTO.getChooseFlag() == 1) {
                        isMeet = true;
                    }
                }
            }
            // When a participant was chosen, only remind is hidden and contact stays. Otherwise
            // the whole tool bar is hidden, so no action is offered.
            if (isMeet) {
                tvState.setText(R.string.title_meet_manager_join_meeted);
                tvRemind.setVisibility(View.GONE);
            } else {
                tvState.setText(R.string.title_meet_manager_join_no_over);
                layTool.setVisibility(View.GONE);
            }
        } else {
            tvState.setText(R.string.title_meet_manager_meet_no);
            // INVISIBLE rather than GONE keeps the contact view's space in the layout, so the
            // cancel view keeps its place.
            tvContact.setVisibility(View.INVISIBLE);
            tvJoinCancel.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Ac_MeetDetails.class);
                // The dateId is passed as a string through concatenation, so 17 becomes "17".
                intent.putExtra("dateId", meet.getDateId() + "");
                getContext().startActivity(intent);
            }
        });

        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Ac_MineInformation.class);
                intent.putExtra("taId", meet.getUserId() + "");
                // keyword is whatever setKeyword last stored, and it stays null if setKeyword was
                // never called.
                intent.putExtra("lang", keyword);
                getContext().startActivity(intent);
            }
        });

        tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The meet's dateId is sent as a string, together with the code 1.
                presenter.remind(1, meet.getDateId() + "");

            }
        });

        tvJoinCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling needs confirmation: only the positive button calls presenter.cancel
                // with code 2. The negative button does nothing beyond the dialog's own dismissal.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getContext().getString(R.string.text_confirm_cancel_registration));
                builder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.cancel(2, "" + meet.getDateId());
                            }
                        });

                builder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                builder.create().show();
            }
        });


    }


    /**
     * The row layout is fixed to item_manager_join. The creation time is formatted once into
     * timeText with dateFormat, which must already be set when this runs.
     */
    public ManagerJoinAdapter(List<MeetModel> data, MeetPersenter meetPersenter) {
        super(R.layout.item_manager_join, data);
        this.date = new Date();
        timeText = dateFormat.format(date);
        this.presenter = meetPersenter;
    }

    public String keyword;
    public MeetPersenter presenter;
    /**
     * Pattern "yyyy/MM/dd HH:mm:ss". Each adapter instance has its own formatter.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    public Date date;
    public String timeText;

    /**
     * notifyDataSetChanged rebinds all rows, so the click listeners built in convert pick up the
     * new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }


}
