/*
 * Hosts the headset translation screen as a three-page pager: a Bluetooth connection page, a
 * normal translate page and a play translate page, with a shared language title bar above the last
 * two. App-wide string broadcasts reach BluetoothStateReceiver, which re-posts each action to
 * messageHandler on the main looper, where it switches pages or updates the connection fragment.
 * TranslateDispatcher callbacks are routed to either the normal or the play fragment, depending on
 * the static MainService.currentMode. The left and right language models live in fields, in shared
 * preferences under "askSpName", and in both fragments; each change writes all three and
 * broadcasts ACTION_TRANS_CODE_MODIFY.
 */
package com.solreto.zx.wastrans.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.version1.ui.MenuActivity;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.activity.fragment.BluetoothConnectFragment;
import com.solreto.zx.wastrans.activity.fragment.NormalTranslateFragment;
import com.solreto.zx.wastrans.activity.fragment.PlayTranslateFragment;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter;
import com.solreto.zx.weight.IndexViewPager;

import app.region.Logger;
import app.region.PermissionHelper;

import app.bluetooth.AudioRouteManager;
import app.bluetooth.HandsetBluetoothManager;
import app.bluetooth.TranslateDispatcher;
import app.bluetooth.UseLogManager;

import app.translate.LangNameHelper;
import app.translate.OfflineModelManager;

import java.util.ArrayList;

import app.translate2.TranslateCallback;

/**
 * Acts as its own click listener for the title bar. It also registers with TranslateDispatcher as
 * a TranslateCallback from initView until onDestroy.
 */
public class HomeActivity  extends BaseActivity implements TranslateCallback, View.OnClickListener {

    public String logTag = HomeActivity.class.getSimpleName();

    /**
     * Page 0 is the Bluetooth fragment, page 1 the normal translate fragment and page 2 the play
     * fragment, in the order they are added to fragmentList.
     */
    public IndexViewPager viewPager;
    public TextView fromLangText, toLangText;
    public ImageView menuImage;
    public View topView;
    public ImageView leftImage,rightImage, leftArrowImage, rightArrowImage;
    public ConstraintLayout fromLangLayout, toLangLayout;
    public TextView debugText;
    public ScrollView scrollView;

    /**
     * Both stay null until loadSavedLanguages finds a saved model or the user picks one.
     * updateLeftLangText and updateRightLangText dereference them, so they are called only after a
     * non-null model has been assigned.
     */
    public TranslateLanModel leftLangModel, rightLangModel;

    //-------------------
    public ArrayList fragmentList = new ArrayList<>();
    public BluetoothConnectFragment bluetoothFragment;
    public NormalTranslateFragment normalFragment;
    public PlayTranslateFragment playFragment;
    public FragmentAdapter fragmentAdapter;
    public FragmentManager fragmentManager;

    //-----------------
    public BluetoothStateReceiver stateReceiver;

    public HeadsetPresenter presenter;

    /**
     * Fetched once when the activity object is constructed, from the application context rather
     * than the activity. "audio" is the value of Context.AUDIO_SERVICE.
     */
    public AudioManager audioManager = (AudioManager) AskApplication.getAppContext().getSystemService("audio");
    public StringBuilder debugLog = new StringBuilder();

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_home;
    }


    @Override
    public void onCodeError(int code, String status, int CMD) {
        dismissProgress();
    }

    @Override
    public void onError(int cmd) {
        dismissProgress();
    }

    @Override
    public void onSuccess(BaseModel result, int cmd) {
        super.onSuccess(result, cmd);
    }

    /**
     * onClick starts the language pickers with the literals 1 to 4, which equal these four
     * constants, so onActivityResult can tell the results apart.
     */
    public final int REQUEST_CODE_LEFT_LANG = 1;
    public final int REQUEST_CODE_RIGHT_LANG = 2;
    public final int REQUEST_CODE_LEFT_OFFLINE_LANG = 3;
    public final int REQUEST_CODE_RIGHT_OFFLINE_LANG = 4;
    public final int REQUEST_CODE_MENU = 12;
    public final int REQUEST_CODE_PLAY_MODE = 192;
    /**
     * Read from preferences in initOfflineEngine and replaced in onSpeakStateChanged. It decides
     * which language picker opens and which title backgrounds are used.
     */
    public boolean offlineMode = false;
    /**
     * Remembers the highlighted title side so that onSpeakStateChanged can re-apply the same
     * side's styling after the offline flag changes.
     */
    public boolean leftSelected = true;

    @Override
    public void initData() {
        // refreshPage touches viewPager, topView and the fragments without null checks, so
        // initView must already have run when initData is called.
        refreshPage();
        // A logged-in user goes straight to the permission check, then to the connection attempt.
        // Otherwise the login dialog is shown first.
        if(getLoginModel()!=null){
            if (PermissionHelper.getInstance().hasBluetoothPermissions(this)) {
                disableHeadsetMode();
            } else {
                requestBluetoothPermission();
            }
        }else{
            // The check runs when the dialog is dismissed. If login still has not produced a
            // model, the screen closes instead of staying usable without an account.
            forcedLoginOrRechargeDialogUtil.showLoginDialog(this).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(getLoginModel()==null){
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Can be called from any thread, because it only enqueues a what=1 message whose obj is the
     * action string. The work then happens later on the main looper, in messageHandler.
     */
    public static void dispatchAction(HomeActivity homeActivity, String action){
        Message message = homeActivity.messageHandler.obtainMessage();
        message.obj = action;
        message.what = 1;
        homeActivity.messageHandler.sendMessage(message);
    }

    /**
     * Each branch compares the action string against a literal and does nothing for unknown
     * strings. Every Bluetooth page update below is skipped while bluetoothFragment is still null,
     * that is, before initView.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String action = (String)msg.obj;

            // The connection-state branches each force page 0 and pass a fixed code to the
            // fragment: open 1, on_connect 2, connecting 3, connect fail 8, disconnected 5, IMEI
            // network fail 7, IMEI fail 6, bind fail 9.
            if("action_bluetooth_on_open".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(1);
                }
            }else if("action_bluetooth_on_connect".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(2);
                }
            }else if("action_bluetooth_connecting".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(3);
                }
            }else if("ACTION_BLUETOOTH_CONNECT_SUCCESS".equals(action)){
                if(bluetoothFragment!=null) {
                    bluetoothFragment.updateConnectState(4);
                }
                refreshPage();

                // Sends the connected device's address, or an empty string when
                // HandsetBluetoothManager has no connected device.
                UseLogManager.getInstance().uploadUseLogsAsync(HandsetBluetoothManager.connectedDevice!=null?HandsetBluetoothManager.connectedDevice.getAddress():"",false);
            }else if("ACTION_BLUETOOTH_CONNECT_FAIL".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(8);
                }
            }else if("action_bluetooth_disconnected".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(5);
                }
            }else if("action_stop_asr".equals(action)){
                stopTranslateFragments();
            }else if("ACTION_IMEI_CHECK_FAIL_NETWORK".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(7);
                }
            }else if("ACTION_IMEI_CHECK_FAIL".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(6);
                }
            }else if("ACTION_IMEI_CHECK_FAIL_BIND".equals(action)){
                if(bluetoothFragment!=null) {
                    resetToBluetoothPage();
                    bluetoothFragment.updateConnectState(9);
                }
            }else if("action_clear_translate".equals(action)){
                clearTranslate();
            }else if("action_app_switch_front".equals(action)){
                onFrontResume();
            }else if("ACTION_APP_SWITCH_BACKGROUND".equals(action)){
                pauseSession();
                AudioManager manager = HomeActivity.this.audioManager;
                if (manager != null) {
                    manager.setMode(0);
                }
            }else if("action_need_purchase_use".equals(action)){
                // Passes MainService's cloud-mode flag so the purchase dialog can reflect the
                // current mode.
                forcedLoginOrRechargeDialogUtil.showNeedPurchaseDialog(HomeActivity.this,MainService.getInstance().isCloudMode());
            }else if("action_login_success".equals(action)){
                // After a login, the same permission-then-connect sequence as initData runs.
                checkBluetoothAndConnect();
            }else if("action_offline_auth_need_network".equals(action)){
                forcedLoginOrRechargeDialogUtil.showNeedNetworkDialog(HomeActivity.this);
            }
        }
    };

    /**
     * Connects straight away when Bluetooth permissions are held. Otherwise it asks for them, and
     * the connection is retried later from onActivityResult (code 392) or
     * onRequestPermissionsResult.
     */
    public final void checkBluetoothAndConnect(){
        if (PermissionHelper.getInstance().hasBluetoothPermissions(this)) {
            disableHeadsetMode();
        } else {
            requestBluetoothPermission();
        }
    }

    public void requestBluetoothPermission(){
        PermissionHelper.getInstance().requestBluetoothPermissionsOnActivity(this);
    }

    public void requestAppPermissions(){
        PermissionHelper.getInstance().requestRecordAudioPermission(this);
    }

    /**
     * Each translation start asks PermissionHelper for the record-audio permission before speech
     * is captured.
     */
    @Override
    public void onTranslateStart() {
        requestAppPermissions();
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewpager);
        fromLangText = findViewById(R.id.tvTransFrom);
        toLangText = findViewById(R.id.tvTransTo);
        menuImage = findViewById(R.id.ivMenu);
        topView = findViewById(R.id.topView);
        leftImage = findViewById(R.id.ivLeft);
        rightImage = findViewById(R.id.ivRight);
        leftArrowImage = findViewById(R.id.ivLeftArrow);
        rightArrowImage = findViewById(R.id.ivRightArrow);
        fromLangLayout = findViewById(R.id.layTitleTransFrom);
        toLangLayout = findViewById(R.id.layTitleTransTo);
        debugText = findViewById(R.id.debug);
        scrollView = findViewById(R.id.sl);

        // Some views get the same listener twice further down; each set replaces the last, so a
        // click still reaches onClick only once.
        findViewById(R.id.imgChange).setOnClickListener(this);
        findViewById(R.id.ivMenu).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.clTitleTransFrom).setOnClickListener(this);
        findViewById(R.id.clTitleTransTo).setOnClickListener(this);

        findViewById(R.id.layTitleTransFrom).setOnClickListener(this);
        findViewById(R.id.layTitleTransTo).setOnClickListener(this);
        findViewById(R.id.imgChange).setOnClickListener(this);
        menuImage.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        fromLangLayout.setOnClickListener(this);
        toLangLayout.setOnClickListener(this);

        presenter = new HeadsetPresenter(this);

        // Mode 1 makes onStateChanged, saveTranslation and the other translate callbacks target
        // normalFragment. onDestroy resets the mode to 3.
        MainService.currentMode = 1;

        // Must run before the bundle is built, so the fragments receive the saved models, or null
        // if nothing was saved.
        loadSavedLanguages();
        initOfflineEngine();

        fragmentManager = getSupportFragmentManager();
        normalFragment = new NormalTranslateFragment();
        playFragment = new PlayTranslateFragment();
        // One Bundle instance is given to both fragments as their arguments, so both start with
        // the same languages and offline flag.
        Bundle openlangbundle = new Bundle();
        openlangbundle.putSerializable("leftLangMode", leftLangModel);
        openlangbundle.putSerializable("rightLangMode", rightLangModel);
        openlangbundle.putSerializable("useOffline", offlineMode);
        normalFragment.setArguments(openlangbundle);
        playFragment.setArguments(openlangbundle);


        // fragmentList order defines the page indexes used by setCurrentItem and
        // switchPageByIndex.
        bluetoothFragment = new BluetoothConnectFragment();
        fragmentList.add(bluetoothFragment);
        fragmentList.add(normalFragment);
        fragmentList.add(playFragment);

        fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count of 3, so the pager keeps every fragment alive and the
        // direct fragment calls in this class reach created fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
        // The screen starts on the connection page with the title bar hidden. refreshPage, reached
        // through initData, then decides the real page.
        topView.setVisibility(View.GONE);
        viewPager.setScanScroll(false);
        registerActionReceiver();
        initPlaceholder();
        TranslateDispatcher.getInstance().addListener(this);
    }

    /**
     * 初始化页面
     */
    private void refreshPage() {
        // An unverified IMEI keeps the Bluetooth page, with a state of 1 or 2 from the adapter. A
        // verified one shows page 1 with the left side highlighted, no placeholder, and the
        // offline intro prompt.
        if (!HandsetBluetoothManager.isImeiVerified()) {
            viewPager.setCurrentItem(0);
            topView.setVisibility(View.GONE);
            updateBluetoothPage();
        } else {
            viewPager.setCurrentItem(1);
            topView.setVisibility(View.VISIBLE);
            updateLanguageSide(true, false);
            setNormalPageVisible(false);
        }
    }

    /**
     * Does nothing while the adapter is missing, no page is primary, or the Bluetooth page is
     * primary. Otherwise, if the app is in the foreground, it touches the MainService singleton.
     */
    private void onFrontResume() {
        if(fragmentAdapter!= null) {
            Object currentFragment = this.fragmentAdapter.getPrimaryItem();
            if (currentFragment == null) {
                return;
            }

            if (currentFragment instanceof BluetoothConnectFragment) {
                return;
            }

            if (AskApplication.getInstance().isAppInForeground()) {
                this.initMainService();
            }
        }
    }

    /**
     * Only changes the audio route. The caller in messageHandler then resets the audio mode.
     */
    private void pauseSession() {
        AudioRouteManager.getInstance().useSpeakerphone();
    }

    /**
     * Reports code 1 when the adapter is off or missing, and 2 when it is on. These are the same
     * codes that messageHandler uses for the open and on_connect actions.
     */
    private void updateBluetoothPage() {
        if (!this.isBluetoothEnabled()) {
            this.bluetoothFragment.updateConnectState(1);
        } else {
            this.bluetoothFragment.updateConnectState(2);
        }

    }

    public boolean isBluetoothEnabled() {
        // getDefaultAdapter returns null on devices without Bluetooth, which is treated as
        // disabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Returning to the connection page also dismisses the play fragment's guide dialog and shows
     * the normal fragment's placeholder, so page 1 is in its placeholder state when the user comes
     * back.
     */
    private void resetToBluetoothPage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            topView.setVisibility(View.GONE);
            resetPlayFragment();
            setNormalPageVisible(true);
        }
    }

    /**
     * Only indexes 0 and 1 are handled, and any other value is ignored. Index 1 does not hide the
     * placeholder, unlike refreshPage.
     */
    public void switchPageByIndex(int index) {
        if (index == 0) {
            resetToBluetoothPage();
        } else if (index == 1) {
            viewPager.setCurrentItem(1);
            topView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The title starts from getLangName for the flag code. When the model's name is "中文" but the
     * code is not "zh", for example a Chinese-named model with another code, getShowName replaces
     * it; with code "zh" the first text stays.
     */
    private void updateLeftLangText() {
        String leftLangDisplay = LangNameHelper.getLangName(AskApplication.getAppContext(),leftLangModel.getFlagCode());
        fromLangText.setText(leftLangDisplay);
        if(TextUtils.equals(leftLangModel.getName(),"中文") && !TextUtils.equals(leftLangModel.getFlagCode(),"zh")){
            //根据传入的语言代码获取相应的中文名称
            String leftLangDisplayCh = LangNameHelper.getShowName(AskApplication.getAppContext(),leftLangModel.getFlagCode());
            fromLangText.setText(leftLangDisplayCh);
        }
    }

    private void updateRightLangText() {
        // Mirrors updateLeftLangText for the right model and toLangText.
        String leftLangDisplay = LangNameHelper.getLangName(AskApplication.getAppContext(),rightLangModel.getFlagCode());
        toLangText.setText(leftLangDisplay);
        if(TextUtils.equals(rightLangModel.getName(),"中文") && !TextUtils.equals(rightLangModel.getFlagCode(),"zh")){
            //根据传入的语言代码获取相应的中文名称
            String rightLangDisplayCh = LangNameHelper.getShowName(AskApplication.getAppContext(),rightLangModel.getFlagCode());
            toLangText.setText(rightLangDisplayCh);
        }
    }

    /**
     * isSelectedFrom picks the side to highlight and is stored in leftSelected. isUpdate set to
     * false also shows that side's first-use prompt: the offline intro for the left side and the
     * play guide for the right.
     */
    private void updateLanguageSide(boolean isSelectedFrom, boolean isUpdate){
        leftSelected = isSelectedFrom;
        if (isSelectedFrom) {
            leftImage.setImageResource(R.mipmap.ic_normal_top_a);
            fromLangLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_left_bg));
            fromLangText.setTextColor(getResources().getColor(R.color.color_3333333));
            toLangText.setTextColor(getResources().getColor(R.color.white));
            leftArrowImage.setImageResource(R.mipmap.ic_select_drop_down_grey);
            rightArrowImage.setImageResource(R.mipmap.ic_select_drop_down_white);
            // Runs after the left background is set. In offline mode it replaces that background
            // and turns the left text and arrow white, so both halves end up with the same offline
            // look.
            updateRightLangStyle();
            if (!isUpdate) {
                normalFragment.onShowOfflineIntro();
            }

        } else {
            rightImage.setImageResource(R.mipmap.ic_play_mode_phone_bg);
            toLangLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_left_bg));
            // In offline mode this call overwrites the background just set on toLangLayout, so
            // both sides again share the offline background.
            updateLeftLangStyle();
            fromLangText.setTextColor(getResources().getColor(R.color.white));
            toLangText.setTextColor(getResources().getColor(R.color.color_3333333));
            leftArrowImage.setImageResource(R.mipmap.ic_select_drop_down_white);
            rightArrowImage.setImageResource(R.mipmap.ic_select_drop_down_grey);
            if(!isUpdate) {
                playFragment.showGuideDialog();
            }
        }
    }

    /**
     * Online, only the right icon and right background change. Offline, both layouts get the
     * offline background and the left text and arrow are turned white.
     */
    private void updateRightLangStyle() {
        if(offlineMode){
            this.rightImage.setImageResource(R.mipmap.ic_normal_top_b);
            this.toLangLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
            this.fromLangLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
            this.fromLangText.setTextColor(this.getResources().getColor(R.color.white));
            this.leftArrowImage.setImageResource(R.mipmap.ic_select_drop_down_white);
        }else{
            this.rightImage.setImageResource(R.mipmap.ic_normal_top_b);
            this.toLangLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right_bg));
        }
    }

    /**
     * Offline gives both layouts the offline background. Online resets only the left one.
     */
    private void updateLeftLangStyle(){
        if(offlineMode) {
            this.fromLangLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
            this.toLangLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
        }else{
            this.fromLangLayout.setBackground(this.getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right_bg));
        }
    }

    /**
     * Pushes the current left model into whichever fragments exist. It does not persist or
     * broadcast anything; setLanguageSide and swapLanguages do that.
     */
    public void refreshLeftLanguage() {
        if (normalFragment != null) {
            normalFragment.setLeftLang(leftLangModel);
        }
        if (playFragment != null) {
            playFragment.setLeftLangModel(leftLangModel);
        }

    }

    public void refreshRightLanguage() {
        if (normalFragment != null) {
            normalFragment.setRightLang(rightLangModel);
        }
        if (playFragment != null) {
            playFragment.setRightLangModel(rightLangModel);
        }
    }

    /**
     * Each side is replaced only when a saved model exists, so a missing preference keeps the
     * current field value and its title text.
     */
    private void loadSavedLanguages() {
        //加载本地保存的语言
        TranslateLanModel savedLeftLang = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(), "askSpName", "sp_translate_model_left");
        TranslateLanModel savedRightLang = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(), "askSpName", "sp_translate_model_right");
        if (savedLeftLang != null) {
            leftLangModel = savedLeftLang;
            updateLeftLangText();
        }
        if (savedRightLang != null) {
            rightLangModel = savedRightLang;
            updateRightLangText();
        }
    }

    /**
     * Used when leaving the translate pages, so the play guide dialog does not stay over the
     * connection page.
     */
    private void resetPlayFragment() {
        if (playFragment != null) {
            playFragment.dismissGuideDialog();
        }
    }

    /**
     * 清空翻译记录
     */
    private void clearTranslate() {
        // Clears the history in both fragments at once, whichever page is showing.
        if (normalFragment != null) {
            normalFragment.clearList();
        }
        if (playFragment != null) {
            playFragment.clearData();
        }
    }

    /**
     * 停止录音
     */
    private void stopTranslateFragments() {
        // Stopping speech recognition resets the normal fragment's voice icons and re-runs the
        // play fragment's initData.
        if (normalFragment != null) {
            normalFragment.resetVoiceImagesIfAdded();
        }
        if (playFragment != null) {
            playFragment.initData();
        }
    }

    /**
     * The permission is checked again here because onActivityResult calls this without checking
     * first. Without permission it does nothing.
     */
    private void disableHeadsetMode() {
        if (PermissionHelper.getInstance().hasBluetoothPermissions(this)) {
            HandsetBluetoothManager.getInstance().connectToConnectedDevice(false);
        }
    }

    /**
     * Registered in registerActionReceiver. Each branch forwards the same action string to
     * dispatchAction, so all handling runs later on the main looper rather than inside onReceive.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("action_bluetooth_on_open".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_bluetooth_on_open");
            }else if("action_bluetooth_on_connect".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_bluetooth_on_connect");
            }else if("action_bluetooth_connecting".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_bluetooth_connecting");
            }else if("ACTION_BLUETOOTH_CONNECT_SUCCESS".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"ACTION_BLUETOOTH_CONNECT_SUCCESS");
            }else if("ACTION_BLUETOOTH_CONNECT_FAIL".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"ACTION_BLUETOOTH_CONNECT_FAIL");
            }else if("action_bluetooth_disconnected".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_bluetooth_disconnected");
            }else if("action_stop_asr".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_stop_asr");
            }else if("ACTION_IMEI_CHECK_FAIL_NETWORK".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"ACTION_IMEI_CHECK_FAIL_NETWORK");
            }else if("ACTION_IMEI_CHECK_FAIL".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"ACTION_IMEI_CHECK_FAIL");
            }else if("ACTION_IMEI_CHECK_FAIL_BIND".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"ACTION_IMEI_CHECK_FAIL_BIND");
            }else if("action_clear_translate".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_clear_translate");
            }else if("action_app_switch_front".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_app_switch_front");
            }else if("ACTION_APP_SWITCH_BACKGROUND".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"ACTION_APP_SWITCH_BACKGROUND");
            }else if("action_need_purchase_use".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_need_purchase_use");
            }else if("action_login_success".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_login_success");
            }else if("action_offline_auth_need_network".equals(intent.getAction())){
                dispatchAction(HomeActivity.this,"action_offline_auth_need_network");
            }
        }
    }

    private void registerActionReceiver() {
        this.stateReceiver = new HomeActivity.BluetoothStateReceiver();
        // The sixteen actions here match the sixteen branches in BluetoothStateReceiver and
        // messageHandler. A new action must be added in all three places.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_bluetooth_on_open");
        filter.addAction("action_bluetooth_on_connect");
        filter.addAction("action_bluetooth_connecting");
        filter.addAction("ACTION_BLUETOOTH_CONNECT_SUCCESS");
        filter.addAction("ACTION_BLUETOOTH_CONNECT_FAIL");
        filter.addAction("action_bluetooth_disconnected");
        filter.addAction("action_stop_asr");
        filter.addAction("ACTION_IMEI_CHECK_FAIL_NETWORK");
        filter.addAction("ACTION_IMEI_CHECK_FAIL");
        filter.addAction("ACTION_IMEI_CHECK_FAIL_BIND");
        filter.addAction("action_clear_translate");
        filter.addAction("action_app_switch_front");
        filter.addAction("ACTION_APP_SWITCH_BACKGROUND");
        filter.addAction("action_need_purchase_use");
        filter.addAction("action_login_success");
        filter.addAction("action_offline_auth_need_network");
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so these plain string actions are accepted
        // only from broadcasts sent by this app. The receiver is unregistered in onDestroy, and only
        // if it was created.
        registerReceiver(this.stateReceiver, filter, 4);
    }

    /**
     * Called on every onResume, and each call builds a new request and listener. Focus changes are
     * only logged and never acted on.
     */
    private void requestAudioFocus() {
        AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Logger.logWarn(HomeActivity.this.logTag, "onAudioFocusChange:"+focusChange);
            }
        };
        Logger.logWarn(this.logTag, "系统大于等于8.0获取音频焦点");
        // Builder(1) requests AUDIOFOCUS_GAIN. Delayed gain is accepted, and the listener is
        // delivered through messageHandler's main looper.
        AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes((new AudioAttributes.Builder()).setUsage(14).setContentType(2).build()).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(focusListener, this.messageHandler).build();
        this.audioManager.requestAudioFocus(focusRequest);
    }

    /**
     * When the saved flag is true, default offline models are ensured before the service is told.
     * The service receives the flag in both cases, including false.
     */
    private void initOfflineEngine(){
        offlineMode = SharedPreferencesUtil.getBoolean("askSpName", "sp_use_offline_engine",false);
        if(offlineMode){
            OfflineModelManager.getInstance().ensureDefaultModels();
        }
        OfflineModelManager.getInstance().setOfflineService(offlineMode);
    }


    @Override
    public void onSpeakStateChanged(boolean isOffline){
        offlineMode = isOffline;
        if(isOffline){
            //更改语言
            loadSavedLanguages();
            refreshLeftLanguage();
            refreshRightLanguage();
        }
        updateLanguageSide(leftSelected,true);

        if(normalFragment!=null){
            normalFragment.setOfflineMode(isOffline);

        }
    }

    private void initMainService(){
        MainService.getInstance();
    }

    private void initPlaceholder() {
    }

    @Override
    public void onResume() {
        super.onResume();
        requestAudioFocus();
    }

    @Override
    public void onStateChanged(boolean normalTs) {
        if(MainService.currentMode ==1) {
            if (normalFragment != null) {
                normalFragment.onStateChanged(normalTs);
            }
        }else{
            if (playFragment != null) {
                playFragment.onVisibilityChanged(normalTs);
            }
        }
    }

    @Override
    public void saveTranslation() {
        if(MainService.currentMode ==1) {
            if (normalFragment != null) {
                normalFragment.saveCurrentModel();
            }
        }
    }

    @Override
    public void onTranslateResult(TranslateLanModel model, String s, boolean b, int i) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MainService.currentMode ==1) {
                    if (normalFragment != null) {
                        normalFragment.clearContentIfAdded();
                    }
                }else{
                    if (playFragment != null) {
                        playFragment.updateModel();
                    }
                }
            }
        });
    }

    @Override
    public void onTranslateSentence(TranslateLanModel from, String s, String s1, boolean isFromLeft, int i, boolean b) {
        if(MainService.currentMode ==1) {
            if (normalFragment != null) {
                normalFragment.refreshTransIfAdded();
            }
        }else{
            if (playFragment != null) {
                playFragment.updateModelMain();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onPlayStateChanged(boolean b) {
        if (normalFragment != null) {
            normalFragment.playTts(b);
        }
    }

    @Override
    public void onFlagsChanged(boolean from2To, boolean extra) {
        if(MainService.currentMode ==1) {
            if (normalFragment != null) {
                String sFrom = fromLangText.getText().toString();
                String sTo = from2To ? sFrom : toLangText.getText().toString();
                normalFragment.onRecognitionResult(from2To,sTo);
            }

        }else{
            if (playFragment != null) {
                playFragment.updateModelClear(from2To);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TranslateDispatcher.getInstance().removeListener(this);

        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
        if(forcedLoginOrRechargeDialogUtil!=null){
            forcedLoginOrRechargeDialogUtil.release();
        }
        MainService.currentMode = 3;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgChange) {
            swapLanguages();
        } else if (v.getId() == R.id.clTitleTransFrom || v.getId() == R.id.layTitleTransFrom) {
            if(offlineMode){
                startActivityForResult(new Intent(this, SelectOfflineLangActivity.class).putExtra("isLeft",true), 3);
            }else {
                startActivityForResult(new Intent(this, SelectLangActivity.class).putExtra("isLeft", true), 1);
            }
        } else if (v.getId() == R.id.clTitleTransTo || v.getId() == R.id.layTitleTransTo) {
            if(offlineMode){
                startActivityForResult(new Intent(this, SelectOfflineLangActivity.class), 4);
            }else{
                startActivityForResult(new Intent(this, SelectLangActivity.class), 2);
            }

        } else if (v.getId() == R.id.ivMenu) {
            // The menu opens with go_menu_type 6. Its return triggers applyFontSize in
            // onActivityResult, whatever the result code.
            startActivityForResult(new Intent(this, MenuActivity.class).putExtra("go_menu_type", 6), REQUEST_CODE_MENU);
        } else if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    /**
     * Swaps by reading the two saved models back from preferences rather than the fields, so the
     * saved values are the source of truth. If either side was never saved, nothing is swapped.
     */
    private synchronized void swapLanguages() {
        TranslateLanModel savedLeft = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left");
        TranslateLanModel savedRight = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right");
        if (savedLeft == null || savedRight == null) {
            return;
        }
        // For example, saved left "en" and right "fr" become left "fr" and right "en". The
        // fragments are updated before the swapped pair is written back and announced with the
        // switch flag.
        rightLangModel = savedLeft;
        leftLangModel = savedRight;
        refreshLeftLanguage();
        refreshRightLanguage();
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left", leftLangModel);
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right", rightLangModel);
        Intent syncIntent = new Intent("ACTION_TRANS_CODE_MODIFY");
        syncIntent.putExtra("action_switch_lang_model", true);
        sendBroadcast(syncIntent);
        updateLeftLangText();
        updateRightLangText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_LEFT_LANG) {
                // With RESULT_OK the intent is expected to be non-null and to carry a
                // TranslateLanModel under "selectedLang".
                TranslateLanModel selectedLang = (TranslateLanModel) data.getSerializableExtra("selectedLang");
                setLanguageSide(true, selectedLang);
            } else if (requestCode == REQUEST_CODE_RIGHT_LANG) {
                TranslateLanModel selectedLang = (TranslateLanModel) data.getSerializableExtra("selectedLang");
                setLanguageSide(false, selectedLang);
            } else if (requestCode == REQUEST_CODE_LEFT_OFFLINE_LANG) {
                TranslateLanModel selectedLang = (TranslateLanModel) data.getSerializableExtra("selectedLang");
                setLanguageFromResult(true,selectedLang);
            }else if (requestCode == REQUEST_CODE_RIGHT_OFFLINE_LANG) {
                TranslateLanModel selectedLang = (TranslateLanModel) data.getSerializableExtra("selectedLang");
                setLanguageFromResult(false,selectedLang);
            }
        }
        // Returning from play mode re-applies the play fragment's settings and font size, and the
        // normal fragment's font size.
        if (requestCode == REQUEST_CODE_PLAY_MODE) {
            if (playFragment != null) {
                playFragment.setupWhirUp();
                playFragment.setupFontSize();
            }
            if (normalFragment != null) {
                normalFragment.refreshFontSize();
            }
        }
        //蓝牙权限请求返回
        if (requestCode == 392) {
            disableHeadsetMode();
        }
        // Coming back from the menu only re-applies the normal fragment's font size.
        if (requestCode == REQUEST_CODE_MENU) {
            if (normalFragment != null) {
                normalFragment.applyFontSize();
            }
        }
    }

    /**
     * Offline picks are applied exactly like online ones.
     */
    private void setLanguageFromResult(boolean intLeft, TranslateLanModel selectedLang) {
        setLanguageSide(intLeft,selectedLang);
    }

    /**
     * Each side is persisted before the broadcast and the field update, so swapLanguages, which
     * reads preferences, sees the new choice. The fragments and the title text are updated last.
     */
    private void setLanguageSide(boolean isLeft, TranslateLanModel lang) {
        Intent langIntent;
        if (isLeft) {
            langIntent = new Intent("ACTION_TRANS_CODE_MODIFY");
            langIntent.putExtra("action_left_lang_model", lang);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left", lang);
            sendBroadcast(langIntent);
            leftLangModel = lang;
            refreshLeftLanguage();
            updateLeftLangText();
        } else {
            langIntent = new Intent("ACTION_TRANS_CODE_MODIFY");
            langIntent.putExtra("action_right_lang_model", lang);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right", lang);
            sendBroadcast(langIntent);
            rightLangModel = lang;
            refreshRightLanguage();
            updateRightLangText();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkBluetoothPermissions(permissions);
    }

    // 检查附近设备权限
    public final void checkBluetoothPermissions(String[] permissions) {
        // 检查权限
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            // Below Android 12 (API 31) the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT
            // permissions do not exist, so nothing is rechecked.
            return;
        }
        // Only the last requested permission is examined. For example, a result ending in
        // RECORD_AUDIO is ignored. Connecting also requires both scan and connect to be granted.
        if(permissions != null && permissions.length>0 && (TextUtils.equals(permissions[permissions.length-1],Manifest.permission.BLUETOOTH_SCAN) || TextUtils.equals(permissions[permissions.length-1],Manifest.permission.BLUETOOTH_CONNECT))){
            if (PermissionHelper.getInstance().hasBluetoothConnectPermission(this)
                    && PermissionHelper.getInstance().hasBluetoothScanPermission(this)) {
                disableHeadsetMode();
            }
        }
    }

    /**
     * true shows the normal fragment's placeholder, as on the connection page, and false hides it,
     * as refreshPage does on page 1.
     */
    public void setNormalPageVisible(boolean isVisible) {
        if (normalFragment != null) {
            normalFragment.setPlaceholderVisible(isVisible);
        }
    }


}
