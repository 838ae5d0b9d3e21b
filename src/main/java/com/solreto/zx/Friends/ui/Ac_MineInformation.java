/*
 * Shows a user's profile, either the signed-in user's own profile or another user's, chosen by the
 * "taId" extra. It fills the header from a cached or fetched UserModel and hosts three tab
 * fragments in a ViewPager kept in step with a RadioGroup. The MineInformationPersenter requests
 * are tagged with numeric types, and the replies come back through onSuccess under the same type
 * to update labels or to start follow-up checks. The owner can pick a new avatar, which is
 * uploaded and then saved through UserPresenterImp with avatarUpdateType. The owner can also open
 * the edit screens, whose results come back through onActivityResult or a local broadcast.
 */
package com.solreto.zx.Friends.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.hyphenate.easeui.model.UserModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.newLogin.EditNameInformationActivity;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.user.ui.Ac_PerfectInformation;
import com.zhy.http.okhttp.callback.StringCallback;

import upload.AvatarUploader;

import app.config2.ApiUrls;

import contract.IUserInfoView;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.config.SelectMimeType;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.luck.picture.lib.basic.PictureSelector;

import utils.MediaPickerConfig;
import app.region.TraceLog;

import contract.IUserInfoFields;

public class Ac_MineInformation extends BaseActivity implements IUserInfoFields, IUserInfoView, View.OnClickListener {
    public RadioGroup menuGroup;
    public RadioButton infoRadio, circleRadio, authRadio;
    public ViewPager viewPager;
    public FragmentManager fragmentManager;
    public FragmentAdapter fragmentAdapter;
    public Frag_Information infoFragment;
    public Frag_TradingArea tradingAreaFragment;
    public Frag_CompanyCertification certificationFragment;
    public TextView nameText;
    public TextView positionText;
    public TextView companyText;
    public TextView nationalityText, languageText, regionText;
    public ImageView flagImage;
    public TextView followText, blackText;
    public RelativeLayout editLayout;
    public LinearLayout otherLayout, otherLayout2;
    public Button dialogueButton;
    /**
     * Id of the profile being shown. It is a decimal string, because applyOwnerState parses it
     * with Integer.parseInt, which throws on anything else.
     */
    public String targetUserId;
    public ImageView editPhotoImage;
    public ImageView editImage;
    /**
     * Holds "1" when the user is already followed, as set by the 3008 reply. onClick uses it to
     * choose between unfollow and follow.
     */
    public String favoriteState;
    public boolean checkUsed;
    /**
     * Holds "1" when the user is already blacklisted, as set by the 3009 reply. onClick uses it to
     * choose between removing and adding the blacklist entry.
     */
    public String blackState;
    public TextView titleText;
    public UserPresenterImp userPresenter;
    public UserInfoReceiver editReceiver;
    public ImageView avatarImage;
    public String language;
    public UserModel userModel;
    public MineInformationPersenter presenter;
    public final int maxCount = 5;
    /**
     * Holds the info, trading-area and certification fragments in that order, so the page indexes
     * 0 to 2 match rbInfo, rbCircle and rbAuthentication.
     */
    public ArrayList fragmentList = new ArrayList();
    /**
     * Server file name of the last successful avatar upload. It starts empty, and getAvatar
     * returns it.
     */
    public String uploadedAvatar = "";
    public String defaultFlag = "0";
    /**
     * Passed to updateUserInfo, and matched again in onSuccess to tell the avatar save reply apart
     * from the 3003 to 3011 replies.
     */
    public final int avatarUpdateType = 4;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_mine_information_new2;
    }

    @Override
    public void initData() {
        presenter = new MineInformationPersenter(this);
        targetUserId = getIntent().getStringExtra("taId");
        language = getIntent().getStringExtra("lang");
        if (TextUtils.isEmpty(targetUserId)) {
            targetUserId = presenter.getLoginModel().getUid() + "";
        }
        // When the cached user matches the target id, the header is drawn at once instead of
        // waiting for the 3003 reply. The reply redraws the header later anyway.
        UserModel cachedUser = userPresenter.getUserModel();
        if (cachedUser != null && TextUtils.equals(String.valueOf(cachedUser.getUid()), targetUserId)) {
            userModel = cachedUser;
            bindUserInfo();
        }
        // This must run before setupFragments, because each fragment is created with the checkUsed
        // flag that this step sets.
        applyOwnerState();
        setupFragments();
        requestUserData();
    }

    @Override
    public void initView() {
        menuGroup = (RadioGroup) findViewById(R.id.rg_menu);
        infoRadio = findViewById(R.id.rbInfo);
        circleRadio = findViewById(R.id.rbCircle);
        authRadio = findViewById(R.id.rbAuthentication);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        companyText = (TextView) findViewById(R.id.tv_company);
        positionText = (TextView) findViewById(R.id.tv_position);
        nameText = (TextView) findViewById(R.id.tv_name);
        nationalityText = (TextView) findViewById(R.id.tvNationality);
        languageText = (TextView) findViewById(R.id.tv_language);
        regionText = (TextView) findViewById(R.id.tv_region);
        flagImage = (ImageView) findViewById(R.id.iv_national_flag);
        editLayout = (RelativeLayout) findViewById(R.id.lay_edit);
        followText = (TextView) findViewById(R.id.tv_follow);
        blackText = (TextView) findViewById(R.id.tvPullBlack);
        avatarImage = (ImageView) findViewById(R.id.ivAvatar);
        otherLayout = (LinearLayout) findViewById(R.id.ll_other);
        otherLayout2 = (LinearLayout) findViewById(R.id.ll_other2);
        editPhotoImage = (ImageView) findViewById(R.id.ivEditPhoto);
        editImage = (ImageView) findViewById(R.id.iv_edit);
        titleText = findViewById(R.id.tv_title);
        dialogueButton = (Button) findViewById(R.id.bt_dialogue);
        // A limit of 3 covers both neighbours of any of the three pages, so all three fragments
        // stay alive while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(3);
        userPresenter = new UserPresenterImp(getBaseView());
        bindTabSwitch();
        bindPageListener();
        // The receiver is unregistered in onDestroy. It refetches the profile whenever
        // "action_first_edit_complete" is broadcast locally.
        registerEditReceiver();
        findViewById(R.id.lay_translation).setOnClickListener(this);
        findViewById(R.id.btnAdd).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
        findViewById(R.id.tv_follow).setOnClickListener(this);
        findViewById(R.id.tvPullBlack).setOnClickListener(this);
        findViewById(R.id.iv_edit).setOnClickListener(this);
        findViewById(R.id.ivEditPhoto).setOnClickListener(this);
        findViewById(R.id.lay_mine).setOnClickListener(this);
        findViewById(R.id.bt_dialogue).setOnClickListener(this);
    }

    // Own profile shows the edit controls, someone else's shows the contact actions
    public final void applyOwnerState() {
        // checkUse decides from the parsed id whether the profile is the user's own. Its result
        // also sets how the fragments are built.
        checkUsed = presenter.checkUse(Integer.parseInt(targetUserId));
        if (checkUsed) {
            otherLayout.setVisibility(View.GONE);
            otherLayout2.setVisibility(View.GONE);
            editPhotoImage.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.VISIBLE);
            dialogueButton.setVisibility(View.GONE);
        } else {
            otherLayout.setVisibility(View.VISIBLE);
            otherLayout2.setVisibility(View.GONE);
            editPhotoImage.setVisibility(View.GONE);
            editImage.setVisibility(View.GONE);
            dialogueButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setupFragments() {
        // Each fragment receives the same owner flag, so it can show or hide its own edit
        // controls.
        infoFragment = Frag_Information.newInstance(checkUsed);
        tradingAreaFragment = Frag_TradingArea.newInstance(checkUsed);
        certificationFragment = Frag_CompanyCertification.newInstance(checkUsed);
        fragmentList.add(infoFragment);
        fragmentList.add(tradingAreaFragment);
        fragmentList.add(certificationFragment);
        fragmentManager = getSupportFragmentManager();
        fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
    }

    public final void requestUserData() {
        // The favourite and blacklist states arrive only through these replies. Until they do,
        // favoriteState and blackState are null, and tapping follow or blacklist does
        // nothing.
        presenter.getUserInfoForLang(3003, targetUserId, language);
        presenter.checkFavorite(3008, targetUserId);
        presenter.checkIsBlack(3009, targetUserId);
    }

    /**
     * Uploads the file under the logged-in uid, not under targetUserId. A progress dialog stays up
     * until an error or a failed result dismisses it. On success it stays up through the
     * updateUserInfo request.
     */
    public final void uploadAvatar(String filePath) {
        showProgress();
        AvatarUploader avatarUploader = new AvatarUploader();
        avatarUploader.upload(new File(filePath),
                userPresenter.getLoginModel().getUid() + "",
                2,
                1,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.getMessage());
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TraceLog.printCallerLocation(response);
                        try {
                            JSONObject responseJson = new JSONObject(response);
                            // On success the server's "message" is the stored file name. It is
                            // kept in uploadedAvatar because getAvatar returns it to the profile
                            // update sent with avatarUpdateType. When "result" is other than 1,
                            // the progress dialog is dismissed and the server's message is
                            // shown.
                            if (responseJson.getInt("result") == 1) {
                                String avatarName = responseJson.getString("message");
                                uploadedAvatar = avatarName;
                                userPresenter.updateUserInfo(avatarUpdateType);
                            } else {
                                dismissProgress();
                                showToast(responseJson.optString("message"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON only dismisses the progress dialog.
                            // uploadedAvatar keeps its old value and no update is sent.
                            dismissProgress();
                            e.printStackTrace();
                        }
                        TraceLog.printCallerLocation(response);
                    }
                });
    }

    public final void registerEditReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // This action name has to match the one the edit screens broadcast, or the profile is
        // never reloaded after a first edit.
        String str = "action_first_edit_complete";
        intentFilter.addAction(str);
        editReceiver = new UserInfoReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(editReceiver, intentFilter);
    }

    /**
     * Opens the gallery for one image. The real path of the picked file goes straight to
     * uploadAvatar.
     */
    public final void pickAvatar() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(MediaPickerConfig.getImageEngine())
                .setMaxSelectNum(1).forResult(new OnResultCallbackListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(ArrayList result) {
                // Cancelling, or returning with nothing selected, leaves the avatar unchanged.
                if (result == null || result.size() <= 0) {
                    return;
                }
                LocalMedia picked = (LocalMedia) result.get(0);
                uploadAvatar(picked.getRealPath());
            }
        });
    }

    public final void bindUserInfo() {
        // Requires userModel to be non-null, which the cache check in initData and the 3003 reply
        // both ensure before calling this method.
        ImageLoader.getInstance().displayImage(userModel.getAvatarUrl(), avatarImage, AskApplication.getInstance().getImageOptions());
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview reads the current userModel at tap time, so after a later 3003 reply
                // it opens the new avatar URL.
                java.util.ArrayList<String> urls = new java.util.ArrayList<String>();
                urls.add(userModel.getAvatarUrl());
                startActivity(new Intent(Ac_MineInformation.this, Ac_PreviewPic.class)
                        .putStringArrayListExtra("image_urls", urls));
            }
        });
        nameText.setText(userModel.getUsername());
        titleText.setText(userModel.getUsername());
        nationalityText.setText(userModel.getNationality());
        String lang = "请选择语言";
        if (!lang.equals(userModel.getLang())) {
            languageText.setText(userModel.getLang());
        }
        String area = userModel.getLocation();
        // Removes every pipe from the stored location, so "A|B|C" is shown as "ABC". An empty or
        // null location is passed to setText as it is.
        if (!TextUtils.isEmpty(area)) {
            area = area.replaceAll("\\|", "");
        }
        regionText.setText(area);
        // An empty company name or job title is shown as the "unfilled" string resource instead of
        // a blank field.
        if (TextUtils.isEmpty(userModel.getCompanyName())) {
            companyText.setText(getString(R.string.unfilledCompany));
        } else {
            companyText.setText(userModel.getCompanyName());
        }
        if (TextUtils.isEmpty(userModel.getJobTitle())) {
            positionText.setText(getString(R.string.unfilledPosition));
        } else {
            positionText.setText(userModel.getJobTitle());
        }
        languageText.setText(userModel.getLang());
        // The flag image is loaded from the country code under the chat base URL. A code of "xx"
        // loads cwBizChatUrl + "flag/cc/xx.png".
        com.bumptech.glide.Glide.with(AskApplication.getAppContext())
                .load(ApiUrls.cwBizChatUrl + "flag/cc/" + userModel.getCountryCode() + ".png").into(flagImage);
        // getVipService is compared as text, so it has to turn into "1" to count. In that case a
        // 10dp talent icon is set to the right of the name.
        if ("1".equals(String.valueOf(userModel.getVipService()))) {
            Drawable talentIcon = getResources().getDrawable(R.mipmap.ic_talent);
            talentIcon.setBounds(0, 0, DisplayUtil.dip2px(Ac_MineInformation.this, 10.0F), DisplayUtil.dip2px(Ac_MineInformation.this, 10.0F));
            nameText.setCompoundDrawables(null, null, talentIcon, null);
        }
    }

    /**
     * A tab change jumps to its page without animation. bindPageListener does the reverse and
     * checks the radio button of a page that was swiped to.
     */
    public final void bindTabSwitch() {
        menuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbInfo) {
                    viewPager.setCurrentItem(0, false);
                } else if (checkedId == R.id.rbCircle) {
                    viewPager.setCurrentItem(1, false);
                } else if (checkedId == R.id.rbAuthentication) {
                    viewPager.setCurrentItem(2, false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 11031 is the request code of all three edit-screen launches in onClick. Their
            // returned extras are written straight into the header.
            if (requestCode == 11031) {
                applyEditResult(data);
            } else if (requestCode == 5) {
                // Uploads the first path of the "result" list. An empty list makes get(0) throw.
                java.util.ArrayList<String> stringArrayList = data.getStringArrayListExtra("result");
                uploadAvatar(stringArrayList.get(0));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lay_translation) {
            startActivityForResult(new Intent(Ac_MineInformation.this, Ac_PerfectInformation.class), 11031);
        } else if (i == R.id.btnAdd) {
        } else if (i == R.id.btnShare) {
        } else if (i == R.id.tv_follow && favoriteState != null) {
            showProgress();
            if (favoriteState.equals("1")) {
                presenter.unFavoriteUser(3006, targetUserId);
            } else {
                presenter.favoriteUser(3005, targetUserId);
            }
        } else if (i == R.id.tvPullBlack && blackState != null) {
            if (blackState.equals("1")) {
                presenter.deleteBlack(3011, targetUserId);
            } else {
                presenter.addBlack(3010, targetUserId);
            }
        } else if (i == R.id.iv_edit) {
            // A profile whose completed flag is "1" opens the full information editor. Any other
            // value opens the name editor first.
            if ("1".equals(String.valueOf(userModel.getCompleted()))) {
                startActivityForResult(new Intent(Ac_MineInformation.this, Ac_PerfectInformation.class), 11031);
            } else {
                startActivityForResult(new Intent(Ac_MineInformation.this, EditNameInformationActivity.class), 11031);
            }
        } else if (i == R.id.ivEditPhoto) {
            pickAvatar();
        } else if (i == R.id.lay_mine) {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseModel model, int type) {
        super.onSuccess(model, type);
        if (type == 3003) {
            // Replaces any cached model with the fresh reply and redraws the whole header.
            userModel = (UserModel) model.getData();
            bindUserInfo();
            // One's own profile is the cached user that the posts tab and the edit steps read
            if (checkUsed) {
                userPresenter.saveUserInfo(userModel);
            }
        } else if (type == 3005 || type == 3006) {
            showProgress();
            presenter.checkFavorite(3008, targetUserId);
        } else if (type == 3008) {
            favoriteState = (String) model.getData();
            if (favoriteState.equals("1")) {
                followText.setText(getResString(R.string.addfocuson_sel));
            } else {
                followText.setText(getResString(R.string.addfocusonBusinessFriend));
            }
        } else if (type == 3009) {
            blackState = (String) model.getData();
            if (blackState.equals("1")) {
                blackText.setText(getResString(R.string.shielding_sel));
            } else {
                blackText.setText(getResString(R.string.pullBlackList));
            }
        } else if (type == 3010) {
            showProgress();
            presenter.checkIsBlack(3009, targetUserId);
        } else if (type == 3011) {
            showProgress();
            presenter.checkIsBlack(3009, targetUserId);
        } else if (type == avatarUpdateType) {
            // Avatar saved on the server: show it and keep it in the cached user
            String avatarUrl = ApiUrls.userResourceUrl +
                    userPresenter.getUserModel().getUid() +
                    "/" +
                    uploadedAvatar;
            ImageLoader.getInstance().displayImage(avatarUrl, avatarImage);
            userModel.setAvatar(uploadedAvatar);
            userPresenter.saveUserInfo(userModel);
        }
    }

    /**
     * Keeps the RadioGroup in step when the user swipes. Setting the radio button fires the tab
     * listener, which selects the same page again.
     */
    public final void bindPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    infoRadio.setChecked(true);
                } else if (position == 1) {
                    circleRadio.setChecked(true);
                } else if (position == 2) {
                    authRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each extra is applied only when present, so the edit screen can return just the fields it
     * changed. "Long" carries the language.
     */
    public final void applyEditResult(Intent data) {
        if (data.hasExtra("Company")) {
            companyText.setText(data.getStringExtra("Company"));
        }
        if (data.hasExtra("Nationality")) {
            nationalityText.setText(data.getStringExtra("Nationality"));
        }
        if (data.hasExtra("Post")) {
            positionText.setText(data.getStringExtra("Post"));
        }
        if (data.hasExtra("Location")) {
            regionText.setText(data.getStringExtra("Location"));
        }
        if (data.hasExtra("UserName")) {
            nameText.setText(data.getStringExtra("UserName"));
            titleText.setText(data.getStringExtra("UserName"));
        }
        if (data.hasExtra("Long")) {
            languageText.setText(data.getStringExtra("Long"));
        }
        // The header fields come from the intent, while the model is the cached one re-read and
        // saved back. If no model is cached, userModel becomes null.
        userModel = userPresenter.getUserModel();
        if (userModel != null) {
            userPresenter.saveUserInfo(userModel);
        }
    }

    /**
     * Of the IUserInfoFields getters, only getAvatar and getDefaultFlag return values. The others
     * return null.
     */
    @Override
    public String getCompany() {
        return null;
    }

    @Override
    public String getIndustry() {
        return null;
    }

    @Override
    public String getNationality() {
        return null;
    }

    @Override
    public String getIntroduction() {
        return null;
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getPost() {
        return null;
    }

    @Override
    public void onUserInfoUpdated(int type) {
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getAvatar() {
        return uploadedAvatar;
    }

    @Override
    public String getDefaultFlag() {
        return defaultFlag;
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(editReceiver);
        super.onDestroy();
    }

    /**
     * An inner class, so it reaches presenter, targetUserId and language of the running activity
     * to reload the profile in the same language.
     */
    public class UserInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.getUserInfoForLang(3003, targetUserId, language);
        }
    }
}
