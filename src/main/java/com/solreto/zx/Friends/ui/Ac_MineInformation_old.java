/*
 * Profile screen for one user: either the user whose id arrives in the "taId" extra, or the
 * logged-in user. initView reads the extras, builds the toolbar, the presenter and the adapters.
 * initData then sends five presenter requests, each tagged with a request code that onSuccess
 * switches on to fill one section. Favorite, block, like and comment actions send further
 * requests. Their success cases re-query the matching state or the post list, so buttons and lists
 * are redrawn from a fresh server answer. favoriteState, blackState, dynamicList and userModel are
 * shared between the click handlers, the listeners and onSuccess.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.AskDBManager;
import com.hyphenate.easeui.model.ChatUserForLocal;
import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.exceptions.HyphenateException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.Friends.Ac_DynamicList;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.im.ui.ChatActivity;
import com.solreto.zx.login.model.ServiceModel;
import com.solreto.zx.user.ui.Ac_EditUserInfo;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

import app.base.common.friends.ui.adapter.UserPhotoAdapter;
import app.base.common.friends.ui.adapter.DynamicAdapter;
import app.base.common.friends.ui.adapter.ServiceAdapter;
import app.base.common.friends.view.MineInformationView;
import app.base.common.http.MyHttp;
import toolbar.ToolbarConfig;
import app.base.common.ui.listener.DynamicRemarkListener;
import app.base.common.ui.listener.DynamicItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class Ac_MineInformation_old extends BaseActivity implements MineInformationView {
    @BindView(R.id.tv_username)
    public TextView tv_username;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_nationality)
    public TextView tv_nationality;
    @BindView(R.id.tv_language)
    public TextView tv_language;
    @BindView(R.id.tv_localtion)
    public TextView tv_localtion;
    @BindView(R.id.tv_identifier)
    public TextView tv_identifier;
    @BindView(R.id.iv_flag)
    public ImageView iv_flag;

    @BindView(R.id.iv_userhead)
    public RoundedImageView iv_userhead;
    @BindView(R.id.ll_certification)
    public LinearLayout ll_certification;
    @BindView(R.id.ll_phone_certification)
    public LinearLayout ll_phone_certification;
    @BindView(R.id.tv_introduce)
    public TextView tv_introduce;
    @BindView(R.id.bt_dynamic)
    public Button bt_dynamic;
    @BindView(R.id.bt_service_more)
    public Button bt_service_more;
    @BindView(R.id.bt_dialogue)
    public Button bt_dialogue;
    @BindView(R.id.bt_blick)
    public Button bt_blick;
    @BindView(R.id.bt_favorite)
    public Button bt_favorite;
    /**
     * Latest favorite and block states from the server, with "1" meaning set. The buttons choose
     * between an add request and a remove request from these. They stay "0" until the 3008 and
     * 3009 responses arrive.
     */
    public String favoriteState = "0";
    public String blackState = "0";

    @BindView(R.id.lv_serviceta)
    public ListView lv_serviceta;
    @BindView(R.id.lv_tadynamic)
    public ListView lv_tadynamic;
    @BindView(R.id.gv_photo)
    public GridView gv_photo;


    public UserModel userModel;
    /**
     * Both lists start as null. The adapters are built with null and receive data through setData
     * when requests 3004 and 3007 succeed.
     */
    public ArrayList<DynamicModel> dynamicList;
    public ArrayList<ServiceModel> serviceList;
    public DynamicAdapter dynamicAdapter;
    public ServiceAdapter serviceAdapter;

    public DisplayImageOptions imageOptions;

    @BindView(R.id.dongtai)
    public View dongtai;
    @BindView(R.id.fuwu)
    public View fuwu;
    @BindView(R.id.focus_or_screen)
    public View focus_or_screen;
    @BindView(R.id.guanyuta)
    public View guanyuta;
    /**
     * taId is the profile user's id as a string, parsed with Integer.parseInt in several places. A
     * non-numeric extra therefore throws NumberFormatException.
     */
    public String taId, lang;
    public MineInformationPersenter presenter;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_mineinformation_old;
    }

    @Override
    public void initData() {
        // Each call only sends a request. Results arrive in onSuccess under the code passed here,
        // and presenter and taId must already be set by initView.
        presenter.getUserInfoForLang(3003, taId, lang);
        presenter.getDynamicList(3004, taId, "1", lang);
        presenter.getService(3007, taId, "1");
        presenter.checkFavorite(3008, taId);
        presenter.checkIsBlack(3009, taId);
        // When checkUse is true for this id, the chat button is hidden. initView uses the same
        // test to switch to the own-account toolbar.
        if (presenter.checkUse(Integer.parseInt(taId))) {
            bt_dialogue.setVisibility(View.GONE);
        } else {
            bt_dialogue.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        ToolbarConfig toolbarModel = new ToolbarConfig(getResources().getString(R.string.tademosso));
        setToolBar(toolbarModel);
        presenter = new MineInformationPersenter(this);
        // The lang extra is passed unchanged to the profile and post requests and may be null.
        taId = getIntent().getStringExtra("taId");
        lang = getIntent().getStringExtra("lang");
        // Without a taId extra, the screen shows the logged-in user's own profile. The uid is
        // turned into a string so the rest of the code handles both cases the same way.
        if (TextUtils.isEmpty(taId)) {
            taId = presenter.getLoginModel().getUid() + "";
        }
        // For this case the toolbar is rebuilt with an edit action on its right text, and the
        // follow and block area is hidden.
        if (presenter.checkUse(Integer.parseInt(taId))) {
            toolbarModel = new ToolbarConfig(getString(R.string.MyAccount));
            toolbarModel.rightText = getResString(R.string.editor);
            setToolBar(toolbarModel);
            getToolbar().findViewById(R.id.right_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Ac_MineInformation_old.this, Ac_EditUserInfo.class);
                    // Request code 0 is not checked on return. onActivityResult reloads whenever
                    // the result code is 1111.
                    startActivityForResult(intent, 0);
                }
            });
            focus_or_screen.setVisibility(View.GONE);
        } else {
            toolbarModel = new ToolbarConfig(getResources().getString(R.string.tademosso));
            setToolBar(toolbarModel);
        }

        // Options for the avatar: a placeholder image is shown while loading, for an empty URL and
        // on failure. Images are cached in memory and on disk, stretched to the view and decoded
        // as RGB_565.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.noimage)
                .showImageForEmptyUri(R.drawable.noimage).showImageOnFail(R.drawable.noimage).cacheInMemory(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).delayBeforeLoading(0).resetViewBeforeLoading(true).build();
        gv_photo.setFocusable(false);
        lv_serviceta.setFocusable(false);
        lv_tadynamic.setFocusable(false);
        // dynamicList is still null here. The adapter gets real data through setData once request
        // 3004 succeeds. Type 1 and the listeners set below decide how items behave.
        dynamicAdapter = new DynamicAdapter(mContext, dynamicList);
        dynamicAdapter.setOnItemClickListener(dynamicItemClickListener);
        dynamicAdapter.setPresenter(presenter);
        dynamicAdapter.setFragmentManager(getSupportFragmentManager());
        dynamicAdapter.setRemarkListener(dynamicRemarkListener);
        dynamicAdapter.setType(1);
        lv_tadynamic.setAdapter(dynamicAdapter);

        serviceAdapter = new ServiceAdapter(mContext, serviceList);
        serviceAdapter.setType(2);
        lv_serviceta.setAdapter(serviceAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen that reports result code 1111 triggers a reload of all five
        // requests.
        if (resultCode == 1111) {
            initData();
        }
    }

    @OnClick({R.id.bt_favorite, R.id.bt_service_more, R.id.bt_dynamic
            , R.id.bt_dialogue, R.id.bt_blick})
    public void onClick(View view) {
        switch (view.getId()) {
            //动态更多
            case R.id.bt_dynamic:
                Intent dyIntent = new Intent(mContext, Ac_DynamicList.class);
                dyIntent.putExtra("taId", taId);
                startActivity(dyIntent);
                break;
            //服务更多
            case R.id.bt_service_more:
                Intent laIntent = new Intent(mContext, Ac_ServiceList.class);
                laIntent.putExtra("taId", taId);
                startActivity(laIntent);
                break;
            //加入收藏
            case R.id.bt_favorite:
                // Acts as a toggle. With state "1" an unfavorite request (3006) is sent, otherwise
                // a favorite request (3005). The label changes only after the follow-up 3008 check
                // answers.
                if (favoriteState.equals("1")) {
                    presenter.unFavoriteUser(3006, taId);
                } else {
                    presenter.favoriteUser(3005, taId);
                }
                break;
            //对话
            case R.id.bt_dialogue:

                Intent niIntent = new Intent(mContext, ChatActivity.class);
                niIntent.putExtra("userId", taId);
                mContext.startActivity(niIntent);

                break;
            //加入屏蔽
            case R.id.bt_blick:
                // Same toggle for blocking: a stored "1" sends a remove request (3011), otherwise
                // an add request (3010). Each is followed by a 3009 re-check.
                if (blackState.equals("1")) {
                    presenter.deleteBlack(3011, taId);
                } else {
                    presenter.addBlack(3010, taId);
                }
                break;
        }
    }


    @Override
    public void onSuccess(BaseModel baseModel, int request) {
        super.onSuccess(baseModel, request);
        switch (request) {
            //获得用户信息
            case 3003:
                userModel = (UserModel) baseModel.getData();

                //把用户信息存储到本地数据库
                ChatUserForLocal chatUserForLocal = new ChatUserForLocal();
                chatUserForLocal.setUid(userModel.getUid() + "");
                AskDBManager askDBManager = AskDBManager.getInstance(AskApplication.getAppContext());
                // Caches the profile in the local chat user table. A new row is inserted when the
                // uid is not yet stored; otherwise the found row is updated with the same six
                // fields.
                ChatUserForLocal chatUserForLocal1 = askDBManager.queryUser(chatUserForLocal);
                if (chatUserForLocal1 == null) {
                    ChatUserForLocal chatUserForLocal2 = new ChatUserForLocal();
                    chatUserForLocal2.setUid("" + userModel.getUid());
                    chatUserForLocal2.setNickName(userModel.getUsername());
                    chatUserForLocal2.setUrl(userModel.getAvatarUrl());
                    chatUserForLocal2.setNationality(userModel.getNationality());
                    chatUserForLocal2.setLang(userModel.getLang());
                    chatUserForLocal2.setSelfIntro(userModel.getSelfIntro());
                    askDBManager.insertUser(chatUserForLocal2);
                } else {
                    chatUserForLocal1.setUid("" + userModel.getUid());
                    chatUserForLocal1.setNickName(userModel.getUsername());
                    chatUserForLocal1.setUrl(userModel.getAvatarUrl());
                    chatUserForLocal1.setNationality(userModel.getNationality());
                    chatUserForLocal1.setLang(userModel.getLang());
                    chatUserForLocal1.setSelfIntro(userModel.getSelfIntro());
                    askDBManager.updateUser(chatUserForLocal1);
                }


                ImageLoader.getInstance().displayImage(userModel.getAvatarUrl(), iv_userhead, imageOptions);
                // Tapping the avatar opens the picture preview with a one-item list holding the
                // avatar URL.
                iv_userhead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> userHeadUrl = new ArrayList<>();
                        userHeadUrl.add(userModel.getAvatarUrl());
                        startActivity(new Intent(Ac_MineInformation_old.this, Ac_PreviewPic.class)
                                .putStringArrayListExtra("image_urls", userHeadUrl));
                    }
                });
                tv_username.setText(userModel.getUsername());
                // Sex 0 shows the female label; any other value shows male.
                tv_sex.setText(getString(userModel.getSex() == 0 ? R.string.female : R.string.male));
                tv_nationality.setText(userModel.getNationality());
                tv_language.setText(userModel.getLang());
                tv_localtion.setText(userModel.getLocation());
                tv_introduce.setText(userModel.getProductIntro());
                // The flag image path is built from the country code; for example, code "cn" gives
                // file_and_imageHead followed by "flag/cc/cn.png".
                ImageLoader.getInstance().displayImage(MyHttp.file_and_imageHead + "flag/cc/" + userModel.getCountryCode() + ".png", iv_flag);
                tv_identifier.setText("ID: " + userModel.getUid());
                // Photos arrive as a comma-separated list of file names. For example,
                // "a.jpg,b.jpg" becomes two full URLs under resource/user/<taId>/.
                String[] urls = null;
                if (!TextUtils.isEmpty(userModel.getSelfPhotos())) {
                    //存放个人图片
                    urls = userModel.getSelfPhotos().split(",");
                }
                ArrayList<String> imageUrls = new ArrayList<String>();
                if (urls != null) {
                    for (String url : urls) {
                        imageUrls.add(MyHttp.file_and_imageServer + "resource/user/" + taId + "/" + url);
                    }
                }
                // split drops trailing empty names, so a value made only of commas yields zero
                // names and no grid adapter is set.
                if (urls != null && urls.length != 0) {
                    UserPhotoAdapter userPhotoAdapter = new UserPhotoAdapter(this, urls, taId);
                    gv_photo.setAdapter(userPhotoAdapter);
                    gv_photo.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The preview opens at the tapped position, with the full URL list so
                            // the user can swipe to the other photos.
                            Intent intent = new Intent(Ac_MineInformation_old.this.mContext, Ac_PreviewPic.class);
                            intent.putExtra("image_urls", imageUrls);
                            intent.putExtra("image_index", position);
                            Ac_MineInformation_old.this.mContext.startActivity(intent);
                        }
                    });
                }

                // The phone certification row is visible only when the profile has a non-empty
                // phone.
                if (TextUtils.isEmpty(userModel.getPhone())) {
                    ll_phone_certification.setVisibility(View.GONE);
                } else {
                    ll_phone_certification.setVisibility(View.VISIBLE);
                }

                // The general certification row is hidden on every profile load.
                ll_certification.setVisibility(View.GONE);
                break;
            //查询动态
            case 3004:
                // Replaces the list used by the like and comment listeners. Positions they receive
                // later index into this latest list.
                dynamicList = (ArrayList) baseModel.getData();
                if (dynamicList == null || dynamicList.size() == 0) {
                    dongtai.setVisibility(View.GONE);
                } else {
                    dongtai.setVisibility(View.VISIBLE);
                }

                dynamicAdapter.setData(dynamicList);
                break;
            //关注他人
            case 3005:
                // After a successful favorite, the user is also added as a chat contact with a
                // reminder message. A chat failure is only printed, and the favorite state is
                // still re-queried.
                try {
                    EMClient.getInstance().contactManager().addContact(taId, getResString(R.string.reminder_ta));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                presenter.checkFavorite(3008, taId);
                break;
            //取消关注
            case 3006:
                try {
                    // Unfavoriting also removes the chat contact. On failure the state is still
                    // re-checked below.
                    EMClient.getInstance().contactManager().deleteContact(taId);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                presenter.checkFavorite(3008, taId);
                break;
            //获得他的服务
            case 3007:
                serviceList = (ArrayList<ServiceModel>) baseModel.getData();
                if (serviceList == null || serviceList.size() == 0) {
                    fuwu.setVisibility(View.GONE);
                } else {
                    fuwu.setVisibility(View.VISIBLE);
                }

                serviceAdapter.setData(serviceList);
                break;
            case 3008:
                // "1" means favorited: the button gets the filled style and the un-collect label.
                // Any other value gives the outlined collect style.
                favoriteState = (String) baseModel.getData();
                if (favoriteState.equals("1")) {
                    bt_favorite.setBackgroundResource(R.drawable.shape_square_cor5_color36);
                    bt_favorite.setTextColor(getResources().getColor(R.color.white));
                    bt_favorite.setText(getResString(R.string.De_collect));
                } else {
                    bt_favorite.setBackgroundResource(R.drawable.shape_square_cor5_color31);
                    bt_favorite.setTextColor(getResources().getColor(R.color.color1));
                    bt_favorite.setText(getResString(R.string.Collect));
                }
                break;
            case 3009:
                // "1" means blocked: the button gets the filled style and the unblock label.
                // Otherwise it shows the outlined block label.
                blackState = (String) baseModel.getData();
                if (blackState.equals("1")) {
                    bt_blick.setBackgroundResource(R.drawable.shape_square_cor5_color36);
                    bt_blick.setTextColor(getResources().getColor(R.color.white));
                    bt_blick.setText(getResString(R.string.Remove_the_block));
                } else {
                    bt_blick.setBackgroundResource(R.drawable.shape_square_cor5_color31);
                    bt_blick.setTextColor(getResources().getColor(R.color.color1));
                    bt_blick.setText(getResString(R.string.Shield));
                }
                break;
            //加入黑名单
            case 3010:
                // Adding or removing a block does not set blackState directly. The 3009 check that
                // follows does that.
                presenter.checkIsBlack(3009, taId);
                break;
            //移除黑名单
            case 3011:
                presenter.checkIsBlack(3009, taId);
                break;
            case 1103:
                //动态点赞
                presenter.getDynamicList(3004, taId, "1", lang);
                break;
            case 1104:
                //动态取消点赞
                presenter.getDynamicList(3004, taId, "1", lang);
                break;
            case 1105:
                //创建动态评论
                presenter.getDynamicList(3004, taId, "1", lang);
                break;
        }
    }

    public void showShare(String title, String url, String text, String image) {
    }


    public DynamicItemClickListener dynamicItemClickListener = new DynamicItemClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
            //点赞
            boolean canDian = false;
            switch (view.getId()) {
                case R.id.iv_zan:
                    // Without a login model, canDian stays false and a like request is sent.
                    if (presenter.getLoginModel() != null) {
                        int model = presenter.getLoginModel().getUid();
                        List<DynamicModel.BizPostlogOptinsBean> bizPostlogOptins
                                = ((DynamicModel) dynamicList.get(position)).getBizPostlogOptins();
                        for (DynamicModel.BizPostlogOptinsBean bizPostlogOptinsBean : bizPostlogOptins) {
                            if (model == bizPostlogOptinsBean.getUserId()) {
                                canDian = true;
                            }
                        }
                    }
                    if (canDian) {
                        presenter.dynamicUnOptin(1104,
                                ((DynamicModel) dynamicList.get(position)).getPostlogId() + "");
                    } else {
                        presenter.dynamicOptin(1103,
                                ((DynamicModel) dynamicList.get(position)).getPostlogId() + "");
                    }
                    break;
                //分享
                case R.id.fenxiang:
                    showShare("咨询分享", "www.baidu.com", "分享动态", "http://img.25pp.com/uploadfile/soft/images/2015/0121/20150121024533997.jpg");
                    break;
            }

        }
    };

    public DynamicRemarkListener dynamicRemarkListener = new DynamicRemarkListener() {
        @Override
        public void onRemark(View view, final int position, String toMsg) {
            // Hides the keyboard, then sends the comment text for the post at this position with
            // code 1105. A successful send reloads the post list.
            hideSoftKeyboard();
            presenter.sendRemark(1105,
                    ((DynamicModel) dynamicList.get(position)).getPostlogId() + "", toMsg);
        }
    };

}
