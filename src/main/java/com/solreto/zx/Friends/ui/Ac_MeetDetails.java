/*
 * Loads one meet through MeetPersenter and fills the screen when the load answers with REQ_LOAD.
 * Clicks act on the stored meet and on signedUp: the save button likes or unlikes, and the sign-up
 * button cancels or opens Ac_MeetJoin for a result. Every presenter answer arrives in onSuccess
 * keyed by request code. Any code but REQ_LOAD only reloads, and a RESULT_OK from the join screen
 * does the same, so meet and signedUp are rebuilt from a fresh load after every action.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.model.V3BizdateInvolvedInfoDTO;
import com.solreto.zx.Friends.presenter.IMeetPersenter;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.weight.NoScrollGridView;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

import adapter.PhotoGridAdapter;

import contract.MeetView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Another user's meet, identified by the "dateId" extra: its details, saving it to (and removing it
 * from) the collection, and signing up for it (through Ac_MeetJoin) or cancelling the sign-up.
 * Every successful action reloads the meet, so the screen mirrors the server.
 */
public class Ac_MeetDetails extends BaseActivity implements MeetView, View.OnClickListener {
    /**
     * Request codes given to the presenter and handed back in onSuccess; REQ_JOIN is also the
     * startActivityForResult code matched in onActivityResult.
     */
    public final int REQ_LIKE = 1;
    public final int REQ_JOIN = 2;
    public final int REQ_LOAD = 3;
    public final int REQ_CANCEL = 4;

    public RoundedImageView iv_user_photo;
    public TextView tvTitle, tv_name, tv_nationality, tv_address, tv_date;
    public ImageView iv_national_flag;
    public TextView tvDateType, tvIndustry, tvLanguage, tvVenueRegion, tvStartDate, tvEndDate, tvDuration, tvDateMode, tvContent, tvVenueDetails;
    public NoScrollGridView gvImg;
    public ImageView ivCollection;
    public TextView tvCollection;
    public TextView tvSignUp;

    public IMeetPersenter presenter;
    /**
     * Read from the "dateId" extra in initView and sent unchanged in every request of this screen.
     */
    public String dateId;
    /**
     * Null until a REQ_LOAD answer carries data; while it is null onClick ignores everything but
     * back.
     */
    public MeetModel meet;
    /**
     * Recomputed on every showMeetDetails; decides whether the sign-up button cancels or opens the
     * join screen.
     */
    public boolean signedUp = false;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_meet_details;
    }

    @Override
    public void initView() {
        iv_user_photo = findViewById(R.id.iv_user_photo);
        tvTitle = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_nationality = findViewById(R.id.tv_nationality);
        iv_national_flag = findViewById(R.id.iv_national_flag);
        tv_address = findViewById(R.id.tv_address);
        tv_date = findViewById(R.id.tv_date);
        tvDateType = findViewById(R.id.tv_date_type);
        tvIndustry = findViewById(R.id.tv_industry);
        tvLanguage = findViewById(R.id.tv_language);
        tvVenueRegion = findViewById(R.id.tv_venue_region);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvDuration = findViewById(R.id.tv_duration);
        tvDateMode = findViewById(R.id.tv_date_mode);
        tvContent = findViewById(R.id.tv_content);
        tvVenueDetails = findViewById(R.id.tv_venue_details);
        gvImg = findViewById(R.id.gv_photo);
        ivCollection = findViewById(R.id.iv_collection);
        tvCollection = findViewById(R.id.tv_collection);
        tvSignUp = findViewById(R.id.tv_sign_up);
        tvSignUp.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        // initData reads presenter and dateId, so both are set here.
        presenter = new MeetPersenter(getBaseView());
        dateId = getIntent().getStringExtra("dateId");
    }

    @Override
    public void initData() {
        // The answer returns in onSuccess as REQ_LOAD; this is also the reload path after every
        // other successful request.
        presenter.loadMeet(REQ_LOAD, dateId);
    }

    @Override
    public LoginModel getLoginModel() {
        // Reads the stored login from the "askSpName" preferences under "askLoginModel"; a null
        // result makes showMeetDetails treat the user as not signed up.
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel");
    }

    /** Called after a REQ_LOAD success; the collection and sign-up clicks act on this meet. */
    private void showMeetDetails() {
        tvTitle.setText(meet.getTitle());
        tv_name.setText(meet.getUsername());
        tv_address.setText(meet.getLocation());
        // A null or empty distance becomes an empty string.
        tv_date.setText(TextUtils.isEmpty(meet.getDistance()) ? "" : meet.getDistance());
        // E.g. nationality "China" and lang "en,fr" give "China", then the nationality_simple
        // text, then "|en"; an empty lang drops the bar part.
        tv_nationality.setText(meet.getNationality() + getString(R.string.nationality_simple) + (TextUtils.isEmpty(meet.getLang()) ? "" : "|" + meet.getLang().split(",")[0]));
        // Flag is cwBizChatUrl + "flag/cc/" + country code + ".png"; the avatar below is baseUrl +
        // "resource/user/<creatorId>/<avatar>.jpg".
        ImageLoader.getInstance().displayImage(app.config2.ApiUrls.cwBizChatUrl + "flag/cc/" + meet.getCountryCode() + ".png", iv_national_flag, AskApplication.getInstance().getImageOptions());
        ImageLoader.getInstance().displayImage(app.config2.ApiUrls.baseUrl + "resource/user/" + meet.getCreatorId() + "/" + meet.getAvatar() + ".jpg", iv_user_photo, AskApplication.getInstance().getImageOptions());
        // Appending "" turns the value into text, so setText takes it as a string and not as a
        // resource id.
        tvDateType.setText(meet.getDateType() + "");
        tvIndustry.setText(meet.getIndustry());
        tvLanguage.setText(meet.getSpeakingLanguage());
        tvVenueRegion.setText(meet.getVenueRegion());
        tvStartDate.setText(meet.getDdate());
        tvEndDate.setText(meet.getDdate());
        tvDuration.setText(meet.getDuration());
        // Integer.valueOf(1).equals is false for null, so a missing mode shows the "many" text.
        tvDateMode.setText(Integer.valueOf(1).equals(meet.getDateMode()) ? R.string.tip_meet_publish_input_datemode_alone : R.string.tip_meet_publish_input_datemode_many);
        tvContent.setText(meet.getContent());
        tvVenueDetails.setText(meet.getVenueDetails());
        // Comma-separated file names, e.g. "a.jpg,b.jpg" gives two items; a null or empty value
        // gives an empty list, so split never runs on null.
        final List<String> imageList = TextUtils.isEmpty(meet.getImgs()) ? new ArrayList<String>() : Arrays.asList(meet.getImgs().split(","));
        // The creator id is handed over as a String through the + "" conversion.
        gvImg.setAdapter(new PhotoGridAdapter(imageList, mContext, meet.getCreatorId() + ""));
        gvImg.setFocusable(false);
        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Full URLs are built on each tap as userResourceUrl + creatorId + "/" + name, in
                // grid order, so position points at the same picture in the previewer.
                ArrayList<String> imgs = new ArrayList<String>();
                for (String img : imageList) {
                    imgs.add(app.config2.ApiUrls.userResourceUrl + meet.getCreatorId() + "/" + img);
                }
                Intent i = new Intent(mContext, Ac_PreviewPic.class);
                i.putExtra("image_urls", imgs);
                i.putExtra("image_index", position);
                startActivity(i);
            }
        });
        // A null or 0 flag shows as not collected; only 1 shows as collected.
        if (Integer.valueOf(1).equals(meet.getMylikeFlag())) {
            ivCollection.setImageResource(R.mipmap.ic_collection_sel);
            tvCollection.setText(R.string.tip_meet_details_collectioned);
        } else {
            ivCollection.setImageResource(R.mipmap.ic_collection_nol);
            tvCollection.setText(R.string.tip_meet_details_collection);
        }
        // Signed up: the logged-in user has an entry that is not cancelled.
        signedUp = false;
        List<V3BizdateInvolvedInfoDTO> dtos = meet.getV3BizdateInvolvedInfos();
        LoginModel login = getLoginModel();
        if (dtos != null && login != null) {
            for (V3BizdateInvolvedInfoDTO dto : dtos) {
                // An entry whose cancelled value is null or not 0 does not count; the loop keeps
                // scanning after a match, which leaves signedUp true.
                if (dto.getInvolverId() == login.getUid() && Integer.valueOf(0).equals(dto.getCancelled())) {
                    signedUp = true;
                }
            }
        }
        // The user's own sign-up is checked first, so a signed-up user can cancel even a full
        // meet. Otherwise 20 active entries mark it full: e.g. 20 entries with 2 cancelled count
        // 18, so the button still offers sign-up.
        if (signedUp) {
            tvSignUp.setBackgroundResource(R.color.e85452);
            tvSignUp.setText(R.string.tip_meet_details_sign_up_cancel);
        } else if (dtos != null && countActive(dtos) >= 20) {
            tvSignUp.setBackgroundResource(R.color.d2d2d2);
            tvSignUp.setText(R.string.tip_meet_details_sign_up_over);
        } else {
            tvSignUp.setBackgroundResource(R.color.f2914a);
            tvSignUp.setText(R.string.tip_meet_details_sign_up);
        }
    }

    /**
     * Counts entries whose cancelled value equals 0, skipping null and other values; the list must
     * not be null, which the caller checks.
     */
    static int countActive(List<V3BizdateInvolvedInfoDTO> dtos) {
        int count = 0;
        for (V3BizdateInvolvedInfoDTO dto : dtos) {
            if (Integer.valueOf(0).equals(dto.getCancelled())) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (meet == null) {
            // Nothing to act on before the meet has loaded.
        } else if (id == R.id.tv_save) {
            // Saves the meet to the collection, or takes it out again.
            if (!Integer.valueOf(1).equals(meet.getMylikeFlag())) {
                // Like and unlike both answer with REQ_LIKE, whose success reloads the meet, so
                // the icon follows the server's flag.
                presenter.like(REQ_LIKE, dateId);
            } else {
                presenter.unlike(REQ_LIKE, dateId);
            }
        } else if (id == R.id.tv_sign_up) {
            if (signedUp) {
                // The REQ_CANCEL answer reloads, which recomputes signedUp and the button.
                presenter.cancel(REQ_CANCEL, dateId);
            } else {
                Intent intent = new Intent(mContext, Ac_MeetJoin.class);
                intent.putExtra("dateId", dateId + "");
                // The join screen's RESULT_OK comes back in onActivityResult under this code.
                startActivityForResult(intent, REQ_JOIN);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; backing out of the join screen returns RESULT_CANCELED and
        // leaves the screen as it was.
        if (requestCode == REQ_JOIN && resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        if (requestCode == REQ_LOAD) {
            // Null data sets meet to null, so later clicks other than back are ignored and the old
            // views stay as they were.
            meet = (MeetModel) baseModel.getData();
            if (meet != null) {
                showMeetDetails();
            }
        } else {
            // Like, unlike and cancel all end here; their payload is ignored and the meet is
            // fetched again.
            initData();
        }
    }
}
