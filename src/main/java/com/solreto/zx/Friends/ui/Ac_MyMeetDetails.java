/*
 * Shows one meet loaded by the id in the launching intent and lets the user like or unlike it,
 * sign up or cancel, accept a participant, or delete it. Clicks go to the presenter with a request
 * code, and the presenter answers through onSuccess, which routes on that code. A load stores the
 * result in meet and redraws every view. Like, cancel and accept all trigger a fresh load. Delete
 * sends a refresh broadcast and closes the screen. initData and the click handlers depend on
 * presenter and dateId, which are set at the end of initView.
 */
package com.solreto.zx.Friends.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.model.V3BizdateInvolvedInfoDTO;
import com.solreto.zx.Friends.presenter.IMeetPersenter;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.weight.NoScrollGridView;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

import adapter.PhotoGridAdapter;

import contract.MeetView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import toolbar.ToolbarConfig;

/**
 * Acts as the presenter's MeetView callback target and as the shared click listener for the
 * collection area, the sign-up button and the shrink toggle.
 */
public class Ac_MyMeetDetails extends BaseActivity implements MeetView, View.OnClickListener {
    /**
     * Created at the end of initView and null before then, so initData must not run earlier.
     */
    public IMeetPersenter presenter;
    /**
     * Read from the "dateId" intent extra and passed unchanged to every presenter call; it is null
     * if the extra is absent.
     */
    public String dateId;
    /**
     * Null until the first REQ_LOAD success, then replaced on every reload.
     */
    public MeetModel meet;
    /**
     * Each request code is distinct so onSuccess can tell replies apart. Like and unlike both use
     * REQ_LIKE, and REQ_JOIN doubles as the startActivityForResult code checked in
     * onActivityResult.
     */
    public final int REQ_LIKE = 1;
    public final int REQ_JOIN = 2;
    public final int REQ_LOAD = 3;
    public final int REQ_CANCEL = 4;
    public final int REQ_DATEONE = 5;
    public final int REQ_DELETE = 6;
    public RoundedImageView ivUserPhoto;
    public TextView tvTitle;
    public TextView tvName;
    public TextView tvNationality;
    public ImageView ivNationalFlag;
    public TextView tvAddress;
    public TextView tvDate;

    public TextView tvDateType;
    public TextView tvIndustry;
    public TextView tvLanguage;
    public TextView tvVenueRegion;
    public TextView tvStartDate;
    public TextView tvEndDate;
    public TextView tvDuration;
    public TextView tvDateMode;
    public TextView tvContent;
    public TextView tvVenueDetails;
    public NoScrollGridView gvPhoto;
    public ImageView ivCollection;
    public TextView tvCollection;
    public TextView tvSignUp;
    public LinearLayout layoutInvolved;
    public ImageView ivShrink;
    public PercentLinearLayout layShrink;
    /**
     * Recomputed on each redraw in showMeetDetails; tvSignUp's click uses it to choose between
     * cancelling and opening the join screen.
     */
    public boolean signedUp = false;
    public Handler handler = new Handler();

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_my_meet_details;
    }


    @Override
    public void initData() {
        // Every refresh in this screen comes through here: the result arrives in onSuccess under
        // REQ_LOAD, which stores meet and redraws.
        presenter.loadMeet(REQ_LOAD,dateId);
    }

    @Override
    public void initView() {
        ivUserPhoto = findViewById(R.id.iv_user_photo);
        tvTitle = findViewById(R.id.tvTitle);
        tvName = findViewById(R.id.tv_name);
        tvNationality = findViewById(R.id.tv_nationality);
        ivNationalFlag = findViewById(R.id.iv_national_flag);
        tvAddress = findViewById(R.id.tv_address);
        tvDate = findViewById(R.id.tv_date);

        tvDateType = findViewById(R.id.tvDateType);
        tvIndustry = findViewById(R.id.tvIndustry);
        tvLanguage = findViewById(R.id.tvLanguage);
        tvVenueRegion = findViewById(R.id.tvVenueRegion);
        tvStartDate = findViewById(R.id.tvStartDate);
        tvEndDate = findViewById(R.id.tvEndDate);
        tvDuration = findViewById(R.id.tvDuration);
        tvDateMode = findViewById(R.id.tvDateMode);
        tvContent = findViewById(R.id.tvContent);
        tvVenueDetails = findViewById(R.id.tvVenueDetails);

        gvPhoto = findViewById(R.id.gv_photo);
        ivCollection = findViewById(R.id.ivCollection);
        tvCollection = findViewById(R.id.tvCollection);
        tvSignUp = findViewById(R.id.tvSignUp);
        layoutInvolved = findViewById(R.id.layoutInvolved);
        ivShrink = findViewById(R.id.ivShrink);
        layShrink = findViewById(R.id.layShrink);
        // The toolbar's right text is hidden and its right image becomes the delete button.
        ToolbarConfig config = new ToolbarConfig(getString(R.string.title_meet_details));
        setToolBar(config);
        getTextRight().setVisibility(View.GONE);
        ImageView imgRight = getImgRight();
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.ic_del_blue);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only from the positive button. The negative button's empty
                // listener just lets the dialog dismiss, as AlertDialog buttons do by default.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                builder.setMessage(mContext.getString(R.string.text_confirm_del));
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.del(REQ_DELETE, dateId);
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        });
        findViewById(R.id.layCollection).setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
        ivShrink.setOnClickListener(this);
        // Set last, after listeners are attached; the handlers read these fields only when a click
        // is delivered, after initView has returned.
        presenter = new MeetPersenter(getBaseView());
        dateId = getIntent().getStringExtra("dateId");
    }

    /**
     * Called only after a REQ_LOAD success, so meet is non-null here. The collection click handler
     * ignores taps until the load has completed at least once.
     */
    private void showMeetDetails(){
        tvTitle.setText(meet.getTitle());
        tvName.setText(meet.getUsername());
        tvAddress.setText(meet.getLocation());
        tvStartDate.setText(meet.getDdate());
        tvEndDate.setText(meet.getDdate());
        tvVenueRegion.setText(meet.getVenueRegion());
        tvLanguage.setText(meet.getSpeakingLanguage());
        // Concatenating with an empty string makes the value text, so a numeric type is shown as
        // digits and never taken as a string resource id.
        tvDateType.setText(meet.getDateType()+"");
        tvDuration.setText(meet.getDuration());
        tvIndustry.setText(meet.getIndustry());
        // Defaults to empty so tvDate never shows "null" when the server sends no distance.
        String distance="";
        if(!TextUtils.isEmpty(meet.getDistance())){
            distance = meet.getDistance();
        }
        // Joins the nationality, a localized suffix and, when lang is present, "|" plus the first
        // comma-separated language, e.g. lang "en,fr" adds "|en".
        tvNationality.setText(meet.getNationality()+mContext.getString(R.string.nationality_simple)+(TextUtils.isEmpty(meet.getLang())?"":"|"+meet.getLang().split(",")[0]));
        tvDate.setText(distance);
        // The flag URL is built from the country code; the avatar URL below is built from the
        // creator id and the avatar name plus ".jpg".
        ImageLoader.getInstance().displayImage(app.config2.ApiUrls.cwBizChatUrl+"flag/cc/"+meet.getCountryCode()+".png",ivNationalFlag, AskApplication.getInstance().getImageOptions());
        ImageLoader.getInstance().displayImage(app.config2.ApiUrls.baseUrl+"resource/user/"+meet.getCreatorId()+"/"+meet.getAvatar()+".jpg",ivUserPhoto, AskApplication.getInstance().getImageOptions());
        // A date mode of 1 shows the single-person text; any other value shows the multi-person
        // text.
        if(meet.getDateMode()==1){
            tvDateMode.setText(R.string.tip_meet_publish_input_datemode_alone);
        }else{
            tvDateMode.setText(R.string.tip_meet_publish_input_datemode_many);
        }
        tvContent.setText(meet.getContent());
        tvVenueDetails.setText(meet.getVenueDetails());
        // Arrays.asList gives a fixed-size view. An empty imgs string still splits into one empty
        // entry, so the grid receives one item.
        final List<String> imageList = Arrays.asList(meet.getImgs().split(","));
        final PhotoGridAdapter adapter = new PhotoGridAdapter(imageList,mContext,meet.getCreatorId()+"");
        gvPhoto.setAdapter(adapter);
        gvPhoto.setFocusable(false);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds full URLs for every image, not just the tapped one, so the preview screen
                // can open at the tapped position and page through the rest.
                ArrayList<String> imgs=new ArrayList<String>();
                for(String img:imageList){
                    imgs.add(app.config2.ApiUrls.userResourceUrl+meet.getCreatorId()+"/"+img);
                }
                Intent i = new Intent(mContext, Ac_PreviewPic.class);
                i.putExtra("image_urls", imgs);
                i.putExtra("image_index", position);
                mContext.startActivity(i);
            }
        });
        // The collection click handler reads the same flag to decide between like and unlike.
        if(meet.getMylikeFlag()==1) {
            ivCollection.setImageResource(R.mipmap.ic_collection_sel);
            tvCollection.setText(R.string.tip_meet_details_collectioned);
        }else{
            ivCollection.setImageResource(R.mipmap.ic_collection_nol);
            tvCollection.setText(R.string.tip_meet_details_collection);
        }
        List<V3BizdateInvolvedInfoDTO> dtos = meet.getV3BizdateInvolvedInfos();
        // Reset before the scan so that a reload after a successful cancel clears the signed-up
        // state.
        signedUp=false;
        if(dtos!=null&&dtos.size()>0) {
            for (V3BizdateInvolvedInfoDTO dto : dtos) {
                // One active entry belonging to the logged-in uid is enough. Entries with a
                // non-zero cancelled flag are ignored, so a user who cancelled and rejoined still
                // counts as signed up.
                if(dto.getInvolverId()==getLoginModel().getUid()&&dto.getCancelled()==0){
                    signedUp=true;
                }
            }
        }
        if(signedUp){
            tvSignUp.setBackgroundResource(R.color.e85452);
            tvSignUp.setText(R.string.tip_meet_details_sign_up_cancel);
        }else{
            tvSignUp.setBackgroundResource(R.color.f2914a);
            tvSignUp.setText(R.string.tip_meet_details_sign_up);
            // At 20 or more entries that are not cancelled the button is greyed out as full, and
            // it keeps its click listener either way.
            if(dtos!=null&&Ac_MeetDetails.countActive(dtos)>=20){
                tvSignUp.setBackgroundResource(R.color.d2d2d2);
                tvSignUp.setText(R.string.tip_meet_details_sign_up_over);
            }
        }
        // Participant rows are rebuilt from scratch. Clearing the old rows first keeps reloads
        // from duplicating them.
        if(dtos != null && dtos.size() >= 1){
            layoutInvolved.removeAllViewsInLayout();
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            for (final V3BizdateInvolvedInfoDTO partject: dtos){
                View view = null;
                // Status 0 uses the normal row for everyone. Status 1 uses it only for the chosen
                // participant and the unselected row for the rest, and any other status uses the
                // unselected row.
                if(meet.getStatus()==0) {
                    view = inflater.inflate(R.layout.item_meet_involved, null);
                }else if(partject.getChooseFlag()==1&&meet.getStatus()==1){
                    view = inflater.inflate(R.layout.item_meet_involved, null);
                }else{
                    view = inflater.inflate(R.layout.item_meet_involved_unselected, null);
                }
                // These locals shadow the activity's fields of the same names and refer only to
                // views inside this row.
                TextView tvName = view.findViewById(R.id.tvName);
                final RoundedImageView ivUserPhoto = view.findViewById(R.id.iv_user_photo);
                TextView tvName1 = view.findViewById(R.id.tv_name);
                ImageView ivNationalFlag = view.findViewById(R.id.iv_national_flag);
                TextView tvDate = view.findViewById(R.id.tv_date);
                TextView tvAddress = view.findViewById(R.id.tv_address);
                TextView tvNationality = view.findViewById(R.id.tv_nationality);
                TextView tvContent = view.findViewById(R.id.tv_content);
                ImageLoader.getInstance().displayImage(app.config2.ApiUrls.cwBizChatUrl+"flag/cc/"+partject.getCountryCode()+".png",ivNationalFlag, AskApplication.getInstance().getImageOptions());
                View userView = view.findViewById(R.id.user);

                tvAddress.setText(partject.getLocation());
                tvName1.setText(partject.getUsername());
                tvContent.setText(partject.getContent());
                String involverDistance="";
                if(!TextUtils.isEmpty(partject.getDistance())){
                    involverDistance = partject.getDistance();
                }
                tvNationality.setText(partject.getNationality()+mContext.getString(R.string.nationality_simple)+(TextUtils.isEmpty(partject.getLang())?"":"|"+partject.getLang().split(",")[0]));
                tvDate.setText(involverDistance);
                ImageLoader.getInstance().displayImage(app.config2.ApiUrls.baseUrl+"resource/user/"+partject.getInvolverId()+"/"+partject.getAvatar()+".jpg",ivUserPhoto, AskApplication.getInstance().getImageOptions());
                // Accept is offered only while the participant is not chosen and the meet status
                // is not 1. A tap calls dateone, and its success reloads the meet, which redraws
                // the rows.
                if(partject.getChooseFlag()==1||meet.getStatus()==1){
                    view.findViewById(R.id.tvAccept).setVisibility(View.GONE);
                }else{
                    view.findViewById(R.id.tvAccept).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.dateone(REQ_DATEONE, meet.getDateId() + "", partject.getInvolverId() + "");
                        }
                    });
                }
                // The same split rule as the meet's own images applies: an empty imgs string
                // yields one empty entry.
                final List<String> involverImages = Arrays.asList(partject.getImgs().split(","));
                NoScrollGridView gvPhoto = view.findViewById(R.id.gv_photo);
                final PhotoGridAdapter involverAdapter = new PhotoGridAdapter(involverImages, mContext, partject.getInvolverId() + "");
                gvPhoto.setAdapter(involverAdapter);
                gvPhoto.setFocusable(false);
                gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ArrayList<String> imgs=new ArrayList<String>();
                        for(String img:involverImages){
                            imgs.add(app.config2.ApiUrls.userResourceUrl+partject.getInvolverId()+"/"+img);
                        }
                        Intent i = new Intent(mContext, Ac_PreviewPic.class);
                        i.putExtra("image_urls", imgs);
                        i.putExtra("image_index", position);
                        mContext.startActivity(i);
                    }
                });
                view.findViewById(R.id.tvContact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // Tapping the participant's user area opens their profile, passing the involver id
                // and the stored default language.
                userView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, Ac_MineInformation.class);
                        intent.putExtra("taId", partject.getInvolverId() + "");
                        intent.putExtra("lang", SharedPreferencesUtil.getString("askSpName","defaultLanguage"));
                        mContext.startActivity(intent);
                    }
                });
                // Each row fills the container width and wraps its own height.
                layoutInvolved.addView(view,lp);
            }
        }
    }

    @Override
    public LoginModel getLoginModel() {
        // Deserialized from shared preferences on every call, and showMeetDetails calls it once
        // per participant entry.
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName","askLoginModel");
    }

    /**
     * Lets any screen registered for this action refresh its meet list; it is sent before finish()
     * in the delete path.
     */
    private void sendRefreshBroadcast(){
        Intent intent = new Intent();
        intent.setAction("refreshMeetDel");
        sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the join screen reloads the meet whatever its result code, so a completed
        // sign-up flips the button; other request codes are ignored.
        switch (requestCode){
            case REQ_JOIN:
                initData();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Toggles the collapsible section and swaps the arrow icon to match its new state.
        if (id == R.id.ivShrink) {
            if(layShrink.getVisibility() == View.VISIBLE){
                ivShrink.setImageResource(R.mipmap.ic_shrink_down);
                layShrink.setVisibility(View.GONE);
            }else{
                ivShrink.setImageResource(R.mipmap.ic_shrink_up);
                layShrink.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.layCollection) {
            if(meet == null) {
                return;
            }
            // A flag of 0 likes, any other value unlikes. Both share REQ_LIKE, so success reloads
            // and the icon is redrawn from the server's flag rather than toggled locally.
            if(meet.getMylikeFlag()==0) {
                presenter.like(REQ_LIKE, dateId);
            }else{
                presenter.unlike(REQ_LIKE,dateId);
            }
        } else if (id == R.id.tvSignUp) {
            // A signed-up user cancels directly. Otherwise the join screen opens for a result,
            // including when the meet is shown as full.
            if(signedUp){
                presenter.cancel(REQ_CANCEL, dateId);
            }else {
                Intent intent = new Intent(mContext, Ac_MeetJoin.class);
                intent.putExtra("dateId", dateId + "");
                mContext.startActivityForResult(intent, REQ_JOIN);
            }
        }
    }

    public void onRequestEnd(int requestCode) {

    }

    @Override
    public void onListLoaded(ArrayList datas) {

    }

    @Override
    public void onError(int status) {
        // Error handling is left entirely to the base activity.
        super.onError(status);
    }

    @Override
    public void onSuccess(BaseModel baseModel, int requestCode) {
        // Like, cancel and accept replies only trigger a reload. A load reply casts its data to
        // MeetModel and redraws. A delete reply notifies listeners, then closes the screen, and
        // unknown codes are ignored.
        if(requestCode==REQ_LIKE){
            initData();
        }else if(requestCode==REQ_CANCEL){
            initData();
        }else if(requestCode==REQ_DATEONE){
            initData();
        }else if(requestCode==REQ_LOAD){
            meet = (MeetModel) baseModel.getData();
            showMeetDetails();
        }else if(requestCode==REQ_DELETE){
            sendRefreshBroadcast();
            finish();
        }
    }

    @Override
    public void onListSuccess(int requestCode, BaseListModel baseModel) {
    }
}
