package com.solreto.zx.version1.mini;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.version1.ui.MenuActivity;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.activity.SelectLangActivity;
import com.solreto.zx.wastrans.activity.SelectOfflineLangActivity;
import com.solreto.zx.wastrans.activity.fragment.BluetoothConnectFragment;
import com.solreto.zx.wastrans.activity.fragment.NormalTranslateFragment;
import com.solreto.zx.wastrans.activity.fragment.PlayTranslateFragment;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter;
import com.solreto.zx.weight.IndexViewPager;

import app.region.Logger;
import app.region.ToastUtils;

import app.bluetooth.AudioRouteManager;
import app.bluetooth.HandsetBluetoothManager;
import app.bluetooth.TranslateDispatcher;

import com.polidea.rxandroidble2.scan.ScanResult;

import app.translate.LangNameHelper;
import app.translate.OfflineModelManager;

import dialog.MessageDialog;

import com.polidea.rxandroidble2.RxBleDevice;

import app.interfaces.BleCallback;

import app.translate2.TranslateCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TranslateCallback for engine events, BleCallback for the mini device's BLE events and
 * OnClickListener for the title bar, back, menu and connect views. The two callback registrations
 * happen at the end of initView and are removed in onDestroy.
 */
public class MiniTranslator2Activity extends BaseActivity
        implements TranslateCallback, BleCallback, View.OnClickListener {

    public HeadsetPresenter headsetPresenter;

    //======translate view
    public IndexViewPager viewPager;
    public TextView fromLangText;
    public TextView toLangText;
    public ImageView menuIcon;
    public View topBar;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public ConstraintLayout leftTitleLayout;
    public ConstraintLayout rightTitleLayout;
    public TextView debugText;
    public ScrollView scrollView;


    //=====bluetooth view
    public TextView connectStatusText;
    public Button connectButton;

    //=====viewpage
    public FragmentManager fragmentManager;
    /**
     * Created once in initView. Most routing methods null-check these fragments, so a call
     * arriving before initView is dropped. switchTitleMode and updateConnectState do not check, so
     * they need initView to have run.
     */
    public NormalTranslateFragment normalFragment;
    public FragmentAdapter fragmentAdapter;
    public PlayTranslateFragment playFragment;
    public BluetoothConnectFragment bluetoothFragment;

    /**
     * Set only by registerActionReceiver; onDestroy unregisters it only when it is non-null.
     */
    public ActionReceiver actionReceiver;
    /**
     * Current source and target language models, loaded from the preference keys
     * sp_translate_model_left and sp_translate_model_right. They stay null when nothing was saved,
     * and in that case the fragments receive null in their arguments.
     */
    public TranslateLanModel leftLangModel;
    public TranslateLanModel rightLangModel;
    public String tag = MiniTranslator2Activity.class.getSimpleName();
    /**
     * The page order is fixed: index 0 is the Bluetooth page, 1 the normal fragment and 2 the play
     * fragment. showPage, showHomePage and selectInitialPage address pages by these indexes.
     */
    public ArrayList fragmentList = new ArrayList();
    /**
     * Request codes for the language pickers. onActivityResult maps codes 1 and 3 to the left side
     * and codes 2 and 4 to the right side; onClick uses the offline codes when offlineEngine is
     * set.
     */
    public final int requestLeftLang = 1;
    public final int requestRightLang = 2;
    public final int requestLeftOfflineLang = 3;
    public final int requestRightOfflineLang = 4;
    /**
     * Checked in onActivityResult whatever the result code, and it refreshes the fragments' font
     * size and setup state.
     */
    public final int requestPlayback = 192;
    /**
     * Read from sp_use_offline_engine at start and overwritten by onSpeakStateChanged. It chooses
     * the picker activity and the title background styling.
     */
    public boolean offlineEngine = false;

    //======state
    public boolean leftMode = true;

    /**
     * Every broadcast action ends up here, so fragment and view updates run on the main thread.
     * msg.obj must be a non-null action String, which postMessage guarantees; action strings with
     * no case are ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String action = (String) msg.obj;
            switch (action) {
                // Each connection-state action returns to page 0 and gives the Bluetooth fragment
                // its own code. The mapping is: open 1, on-connect 2, connecting 3, disconnected
                // 5, IMEI fail 6, IMEI network fail 7, connect fail 8 and IMEI bind fail 9. Page 0
                // is not shown when bluetoothFragment is null.
                case "action_bluetooth_on_open":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(1);
                    }
                    break;
                case "action_bluetooth_on_connect":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(2);
                    }
                    break;
                case "action_bluetooth_connecting":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(3);
                    }
                    break;
                // This is the only connection action that does not force page 0. selectInitialPage
                // moves to page 1 when MainService exists and the IMEI is verified, and otherwise
                // stays on page 0 with code 1 or 2.
                case "ACTION_BLUETOOTH_CONNECT_SUCCESS":
                    if (bluetoothFragment != null) {
                        bluetoothFragment.updateConnectState(4);
                    }
                    selectInitialPage();
                    break;
                case "action_bluetooth_disconnected":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(5);
                    }

                    break;
                case "ACTION_BLUETOOTH_CONNECT_FAIL":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(8);
                    }
                    break;
                case "ACTION_IMEI_CHECK_FAIL":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(6);
                    }
                    break;
                case "ACTION_IMEI_CHECK_FAIL_NETWORK":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(7);
                    }
                    break;
                case "ACTION_IMEI_CHECK_FAIL_BIND":
                    if (bluetoothFragment != null) {
                        showHomePage();
                        bluetoothFragment.updateConnectState(9);
                    }
                    break;
                case "action_stop_asr":
                    stopAsrInFragments();
                    break;

                case "action_clear_translate":
                    clearTranslations();
                    break;

                case "action_login_success":
                    refreshLoginState();
                    break;

                case "action_app_switch_front":
                    ensureServiceRunning();
                    break;

                // Going to the background routes audio to the speakerphone and then resets the
                // audio mode to MODE_NORMAL. The null check guards only audioManager.
                case "ACTION_APP_SWITCH_BACKGROUND":
                    stopAudioSession();
                    if (audioManager != null) {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                    }
                    break;

                // The dialog variant depends on MainService's cloud mode, so
                // MainService.getInstance() must be non-null when this action arrives.
                case "action_need_purchase_use":
                    forcedLoginOrRechargeDialogUtil.showNeedPurchaseDialog(MiniTranslator2Activity.this, MainService.getInstance().isCloudMode());
                    break;
            }


        }
    };

    /**
     * Taken from the application context when the activity is constructed, so it does not hold a
     * reference to the activity. It is used for focus requests and the background mode reset.
     */
    public AudioManager audioManager = (AudioManager) AskApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
    public StringBuilder stringBuilder = new StringBuilder();

    /**
     * Reads the flag, defaulting to false, and hands it to OfflineModelManager. It must run before
     * initView builds the fragment Bundle so that useOffline matches this field.
     */
    private void loadOfflineEngineFlag() {
        offlineEngine = SharedPreferencesUtil.getBoolean("askSpName", "sp_use_offline_engine", false);
        OfflineModelManager.getInstance().setOfflineService(offlineEngine);
    }

    /**
     * Resets the voice state in both translation fragments; a fragment that is not yet created is
     * skipped.
     */
    private void stopAsrInFragments() {
        if (normalFragment != null) {
            normalFragment.resetVoiceImagesIfAdded();
        }
        if (playFragment != null) {
            playFragment.initData();
        }
    }

    /**
     * Broadcasts the new model under a side-specific extra and persists it, then updates the
     * field, the fragments and the label in that order, so the label reads the new model.
     * langModel must be non-null because the label update dereferences it.
     */
    private void saveLanguage(boolean isLeft, TranslateLanModel langModel) {
        if (isLeft) {
            Intent intent = new Intent("ACTION_TRANS_CODE_MODIFY");
            intent.putExtra("action_left_lang_model", langModel);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_left", langModel);
            sendBroadcast(intent);
            this.leftLangModel = langModel;
            pushLeftLangToFragments();
            updateLeftLabel();
        } else {
            Intent intent = new Intent("ACTION_TRANS_CODE_MODIFY");
            intent.putExtra("action_right_lang_model", langModel);
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_translate_model_right", langModel);
            sendBroadcast(intent);
            this.rightLangModel = langModel;
            pushRightLangToFragments();
            updateRightLabel();
        }
    }

    /**
     * Offline picker results take the same save path as online ones; there is no offline-specific
     * handling.
     */
    private void saveLanguageSelection(boolean isLeft, TranslateLanModel langModel) {
        saveLanguage(isLeft, langModel);
    }

    /**
     * what is fixed at 1 and the handler never reads it; only obj chooses the branch.
     */
    private void postMessage(String action) {
        Message message = handler.obtainMessage();
        message.obj = action;
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Shows the English language name for the model's flag code, then replaces it with getShowName
     * when the model's name is 中文 but its flag code is not zh. For example, name 中文 with flag code
     * zh keeps the English name, while any other flag code with that name switches to the display
     * name. leftLangModel must be non-null.
     */
    private void updateLeftLabel() {
        String languageNameEnglish = LangNameHelper.getLangName(AskApplication.getAppContext(), leftLangModel.getFlagCode());
        fromLangText.setText(languageNameEnglish);
        if (TextUtils.equals(leftLangModel.getName(), "中文") && !TextUtils.equals(leftLangModel.getFlagCode(), "zh")) {
            String languageNameCN = LangNameHelper.getShowName(AskApplication.getAppContext(), leftLangModel.getFlagCode());
            fromLangText.setText(languageNameCN);
        }
    }

    /**
     * Mirror of updateLeftLabel for the right model, writing into toLangText.
     */
    private void updateRightLabel() {
        String languageNameEnglish = LangNameHelper.getLangName(AskApplication.getAppContext(), rightLangModel.getFlagCode());
        toLangText.setText(languageNameEnglish);
        if (TextUtils.equals(rightLangModel.getName(), "中文") && !TextUtils.equals(rightLangModel.getFlagCode(), "zh")) {
            String languageNameCN = LangNameHelper.getShowName(AskApplication.getAppContext(), rightLangModel.getFlagCode());
            toLangText.setText(languageNameCN);
        }
    }

    /**
     * Swaps by reading both sides back from preferences crosswise rather than from the fields, so
     * the stored models are what gets swapped. It relies on both keys holding models, because the
     * labels dereference them. The fragments receive the new pair before it is written back. A
     * single broadcast with action_switch_lang_model=true replaces the per-side extras that
     * saveLanguage sends. synchronized keeps two swaps on this activity from interleaving their
     * reads and writes.
     */
    private synchronized void swapLanguages() {
        rightLangModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName",
                "sp_translate_model_left");
        leftLangModel = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName",
                "sp_translate_model_right");

        pushLeftLangToFragments();
        pushRightLangToFragments();

        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName",
                "sp_translate_model_left", leftLangModel);
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName",
                "sp_translate_model_right", rightLangModel);

        Intent intent = new Intent("ACTION_TRANS_CODE_MODIFY");
        intent.putExtra("action_switch_lang_model", true);
        sendBroadcast(intent);

        updateLeftLabel();
        updateRightLabel();
    }


    /**
     * Clears both fragments' translation lists; a fragment that is not yet created is skipped.
     */
    private void clearTranslations() {
        if (normalFragment != null) {
            normalFragment.clearList();
        }
        if (playFragment != null) {
            playFragment.clearData();
        }
    }

    /**
     * The only effect is dismissing the play fragment's guide dialog, which showHomePage uses when
     * leaving page 1.
     */
    private void stopPlaying() {
        if (playFragment != null) {
            playFragment.dismissGuideDialog();
        }
    }


    /**
     * Replaces a side only when a saved model exists, so a missing key leaves that side's field
     * and label untouched; on a first run both fields stay null. The title views must already be
     * bound because the labels are updated here.
     */
    private void loadSavedLanguages() {
        TranslateLanModel leftSaved = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                "askSpName", "sp_translate_model_left");
        TranslateLanModel rightSaved = (TranslateLanModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(),
                "askSpName", "sp_translate_model_right");
        if (leftSaved != null) {
            leftLangModel = leftSaved;
            updateLeftLabel();
        }
        if (rightSaved != null) {
            rightLangModel = rightSaved;
            updateRightLabel();
        }
    }

    /**
     * Each action listed here has a matching branch in ActionReceiver and in handler, so adding an
     * action needs all three. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
     * ACTION_TRANS_CODE_MODIFY, which this activity sends, is not in the filter.
     */
    public final void registerActionReceiver() {
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter("ACTION_BLUETOOTH_CONNECT_SUCCESS");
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
        registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Returns false on a device without a Bluetooth adapter; its result is the same as
     * isBluetoothAdapterEnabled.
     */
    public boolean isBluetoothOn() {
        BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bAdapter != null && bAdapter.isEnabled())
            return true;
        else
            return false;
    }

    public boolean isBluetoothAdapterEnabled() {
        BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
        return bAdapter != null && bAdapter.isEnabled();
    }


    /**
     * Index 0 goes through showHomePage, which also hides the title bar, stops playing and shows
     * the placeholder. Index 1 only selects the page and shows the title bar. Any other index,
     * including 2, does nothing.
     */
    public void showPage(int frgIndex) {
        if (frgIndex == 0) {
            showHomePage();
        } else if (frgIndex == 1) {
            viewPager.setCurrentItem(1);
            topBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The result returns with code 123, which onActivityResult has no branch for. Coming back from
     * the settings screen therefore starts no scan, and the user must tap connect again.
     */
    public final void openLocationSettings() {
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 123);
    }


    /**
     * When the permission is missing, it is requested with code 123. If it is then denied without
     * a rationale ("don't ask again"), a dialog sends the user to the app's system settings.
     * Nothing happens when the permission is already granted.
     */
    public void checkRecordPermission() {
        // Built as a list so it can hold several permissions. With the single RECORD_AUDIO entry
        // it holds zero or one item, and the request uses code 123.
        List<String> permissionList = new ArrayList<>();
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        String permission = permissions[0];
        int hasPermission = ContextCompat.checkSelfPermission(this, permission);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission);
        }

        if (permissionList.size() > 0) {
            String[] permissionArray = new String[permissionList.size()];
            permissionList.toArray(permissionArray);
            ActivityCompat.requestPermissions(this, permissionArray, 123);
        }
    }

//    ====================Base Callback===============================


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_mini_translator2;
    }

    /**
     * Needs initView to have run, because selectInitialPage uses the view pager, the title views
     * and the fragments. Without a login model, a login dialog is shown, and the activity finishes
     * if the dialog closes while the user is still logged out.
     */
    @Override
    public void initData() {
        selectInitialPage();
        if (getLoginModel() != null) {
            refreshLoginState();
        } else {
            forcedLoginOrRechargeDialogUtil.showLoginDialog(this).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (getLoginModel() == null) {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * The order matters. Views are bound before loadSavedLanguages writes the labels. Both loaders
     * run before the Bundle is built, so the fragments start with the saved models and the offline
     * flag. The receiver and the listeners are registered last, after the fragments they forward
     * to exist.
     */
    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewpager);
        fromLangText = findViewById(R.id.tvTransFrom);
        toLangText = findViewById(R.id.tvTransTo);
        menuIcon = findViewById(R.id.ivMenu);
        topBar = findViewById(R.id.topView);
        leftIcon = findViewById(R.id.ivLeft);
        rightIcon = findViewById(R.id.ivRight);
        leftArrow = findViewById(R.id.ivLeftArrow);
        rightArrow = findViewById(R.id.ivRightArrow);
        leftTitleLayout = findViewById(R.id.layTitleTransFrom);
        rightTitleLayout = findViewById(R.id.layTitleTransTo);
        debugText = findViewById(R.id.debug);
        scrollView = findViewById(R.id.sl);

        connectStatusText = findViewById(R.id.tvConnectStatus);
        connectButton = findViewById(R.id.btnConnect);

        findViewById(R.id.imgChange).setOnClickListener(this);
        leftTitleLayout.setOnClickListener(this);
        rightTitleLayout.setOnClickListener(this);
        menuIcon.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        connectButton.setOnClickListener(this);

        headsetPresenter = new HeadsetPresenter(this);
        // Writes this screen's mode into MainService's shared static field. The callbacks below
        // compare it against 9 to choose between the normal and the play fragment, and onDestroy
        // sets it to 3.
        MainService.currentMode = 9;


        loadSavedLanguages();
        loadOfflineEngineFlag();

        fragmentManager = getSupportFragmentManager();
        normalFragment = new NormalTranslateFragment();
        playFragment = new PlayTranslateFragment();

        // The same Bundle instance becomes the arguments of both translation fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("leftLangMode", leftLangModel);
        bundle.putSerializable("rightLangMode", rightLangModel);
        bundle.putSerializable("useOffline", offlineEngine);

        normalFragment.setArguments(bundle);
        playFragment.setArguments(bundle);

        bluetoothFragment = new BluetoothConnectFragment();
        fragmentList.add(bluetoothFragment);
        fragmentList.add(normalFragment);
        fragmentList.add(playFragment);

        fragmentAdapter = new FragmentAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The limit equals the page count, which is 3, so all three fragments stay instantiated
        // while other pages are shown.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setCurrentItem(0);
        // Starts on page 0 with the title bar hidden; the title bar is shown only together with
        // page 1.
        topBar.setVisibility(View.GONE);
        viewPager.setScanScroll(false);


        registerActionReceiver();
        setupPending();
        TranslateDispatcher.getInstance().addListener(this);

        registerBluetoothCallbacks();

    }

    public final void setupPending() {

    }


    /**
     * In mode 9, passes normalFragment the from label's text when left is true and the to label's
     * text otherwise. For example, left=false with labels English and French passes French. The
     * second flag is not read. In other modes, playFragment is only told which side changed.
     */
    @Override
    public void onFlagsChanged(boolean left, boolean b) {
        if (MainService.currentMode == 9) {
            if (normalFragment != null) {
                String from = fromLangText.getText().toString();
                String to = left ? from : toLangText.getText().toString();
                normalFragment.onRecognitionResult(left, to);
            }

        } else {
            if (playFragment != null) {
                playFragment.updateModelClear(left);
            }

        }
    }

    /**
     * Acts only in mode 9; in other modes nothing is saved.
     */
    @Override
    public void saveTranslation() {
        if (MainService.currentMode == 9) {
            if (normalFragment != null) {
                normalFragment.saveCurrentModel();
            }
        }

    }

    /**
     * runOnUiThread runs the block at once when already on the main thread and posts it otherwise.
     * The model, text, flag and id are not read; the event only prompts a refresh of the active
     * fragment.
     */
    @Override
    public void onTranslateResult(TranslateLanModel model, String text, boolean b, int id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainService.currentMode == 9) {
                    if (normalFragment != null) {
                        normalFragment.clearContentIfAdded();
                    }
                } else {
                    if (playFragment != null) {
                        playFragment.updateModel();
                    }
                }
            }
        });

    }

    /**
     * Unlike onTranslateResult, this runs on the caller's thread. None of the arguments are read.
     */
    @Override
    public void onTranslateSentence(TranslateLanModel model, String sourceText, String targetText, boolean b, int id, boolean b1) {
        if (MainService.currentMode == 9) {
            if (normalFragment != null) {
                normalFragment.refreshTransIfAdded();
            }
        } else {
            if (playFragment != null) {
                playFragment.updateModelMain();
            }
        }
    }

    /**
     * Switching to offline reloads the saved models and pushes them to the fragments.
     * switchTitleMode keeps the current side from leftMode and passes isOffline=true, so neither
     * the intro nor the guide dialog opens. The normal fragment is told the new mode in both
     * directions.
     */
    @Override
    public void onSpeakStateChanged(boolean useOffline) {
        offlineEngine = useOffline;
        if (useOffline) {
            loadSavedLanguages();
            pushLeftLangToFragments();
            pushRightLangToFragments();
        }
        switchTitleMode(leftMode, true);
        if (normalFragment != null) {
            normalFragment.setOfflineMode(useOffline);
        }

    }

    /**
     * Routed by mode: the normal fragment in mode 9, the play fragment otherwise.
     */
    @Override
    public void onStateChanged(boolean open) {
        if (MainService.currentMode == 9) {
            if (normalFragment != null) {
                normalFragment.onStateChanged(open);
            }
        } else {
            if (playFragment != null) {
                playFragment.onVisibilityChanged(open);
            }
        }
    }

    /**
     * Each translation start checks the microphone permission again and requests it if it is
     * missing.
     */
    @Override
    public void onTranslateStart() {
        checkRecordPermission();
    }

    /**
     * Sent to the normal fragment whatever the current mode.
     */
    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        if (normalFragment != null) {
            normalFragment.playTts(isPlaying);
        }
    }

    @Override
    public void onBluetoothOpen() {

    }

    @Override
    public void onBluetoothOff() {

    }

    @Override
    public void onDeviceSearching() {
        connectStatusText.setText("mini翻译棒搜索中");
    }

    @Override
    public void onDeviceSearchStop() {

    }

    /**
     * Any scan hit triggers connect on the manager; the ScanResult itself is not passed on.
     */
    @Override
    public void onFindDevice(ScanResult device) {
        MiniTranslatorBleManager.getInstance().connect();
    }

    @Override
    public void onDeviceConnecting(RxBleDevice device) {
        connectStatusText.setText("mini翻译棒连接中..");
    }

    /**
     * The connect button is hidden while a device is connected and shown again on disconnect.
     */
    @Override
    public void onDeviceConnected(RxBleDevice device) {
        connectStatusText.setText("mini翻译棒已经连接");
        connectButton.setVisibility(View.GONE);
    }

    @Override
    public void onDeviceDisConnected(RxBleDevice device) {
        connectStatusText.setText("mini翻译棒未连接");
        connectButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both error callbacks only close the progress indicator; the codes and the message are not
     * shown.
     */
    @Override
    public void onError(int errorCode) {
        dismissProgress();
    }

    @Override
    public void onCodeError(int code, String msg, int what) {
        dismissProgress();
    }


    //=====click listener
    @Override
    public void onClick(View view) {
        // The left picker gets isLeft=true and the right picker gets no extra. In onActivityResult
        // the request code, not this extra, decides which side is saved.
        int viewId = view.getId();
        if (viewId == R.id.imgChange) {
            this.swapLanguages();
        } else if (viewId == R.id.layTitleTransFrom) {
            if (offlineEngine) {
                startActivityForResult(new Intent(this, SelectOfflineLangActivity.class).putExtra("isLeft", true), requestLeftOfflineLang);
            } else {
                startActivityForResult(new Intent(this, SelectLangActivity.class).putExtra("isLeft", true), requestLeftLang);
            }
        } else if (viewId == R.id.layTitleTransTo) {
            if (offlineEngine) {
                startActivityForResult(new Intent(this, SelectOfflineLangActivity.class), requestRightOfflineLang);
            } else {
                startActivityForResult(new Intent(this, SelectLangActivity.class), requestRightLang);
            }
        } else if (viewId == R.id.ivMenu) {
            // The menu also returns with code 123, which onActivityResult does not handle.
            startActivityForResult(new Intent(this, MenuActivity.class).putExtra("go_menu_type", 6), 123);
        } else if (viewId == R.id.ivBack) {
            finish();
        } else if (viewId == R.id.btnConnect) {
            onConnectClick();
        }

    }

    /**
     * 连接按钮：依次检查蓝牙开关、蓝牙权限和定位开关，都满足后开始搜索 mini 翻译棒。
     */
    public final void onConnectClick() {
        // The checks stop at the first failure, so a user may need several taps. For example, with
        // Bluetooth on, the scan permission granted and location off, the tap only opens location
        // settings, and no scan starts until connect is tapped again.
        if (!isBluetoothAdapterEnabled()) {
            ToastUtils.getInstance().showShortToast(this, "请开启蓝牙");
            return;
        }
        if (!AskApplication.getRxBleClient().isScanRuntimePermissionGranted()) {
            BluetoothPermissionRequester.requestPermission(this, AskApplication.getRxBleClient());
            return;
        }
        if (!isLocationEnabled(this)) {
            openLocationSettings();
            return;
        }
        MiniTranslatorBleManager.getInstance().startScan();
    }


    /**
     * A receiver registered without a handler runs on the main thread. It still hands every
     * matched action to postMessage, so each action is handled in the handler's queue order.
     * Actions not listed are dropped.
     */
    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_bluetooth_on_open".equals(intent.getAction())) {
                postMessage("action_bluetooth_on_open");
            } else if ("action_bluetooth_on_connect".equals(intent.getAction())) {
                postMessage("action_bluetooth_on_connect");
            } else if ("action_bluetooth_connecting".equals(intent.getAction())) {
                postMessage("action_bluetooth_connecting");
            } else if ("ACTION_BLUETOOTH_CONNECT_SUCCESS".equals(intent.getAction())) {
                postMessage("ACTION_BLUETOOTH_CONNECT_SUCCESS");
            } else if ("ACTION_BLUETOOTH_CONNECT_FAIL".equals(intent.getAction())) {
                postMessage("ACTION_BLUETOOTH_CONNECT_FAIL");
            } else if ("action_bluetooth_disconnected".equals(intent.getAction())) {
                postMessage("action_bluetooth_disconnected");
            } else if ("action_stop_asr".equals(intent.getAction())) {
                postMessage("action_stop_asr");
            } else if ("ACTION_IMEI_CHECK_FAIL_NETWORK".equals(intent.getAction())) {
                postMessage("ACTION_IMEI_CHECK_FAIL_NETWORK");
            } else if ("ACTION_IMEI_CHECK_FAIL".equals(intent.getAction())) {
                postMessage("ACTION_IMEI_CHECK_FAIL");
            } else if ("ACTION_IMEI_CHECK_FAIL_BIND".equals(intent.getAction())) {
                postMessage("ACTION_IMEI_CHECK_FAIL_BIND");
            } else if ("action_clear_translate".equals(intent.getAction())) {
                postMessage("action_clear_translate");
            } else if ("action_app_switch_front".equals(intent.getAction())) {
                postMessage("action_app_switch_front");
            } else if ("ACTION_APP_SWITCH_BACKGROUND".equals(intent.getAction())) {
                postMessage("ACTION_APP_SWITCH_BACKGROUND");
            } else if ("action_need_purchase_use".equals(intent.getAction())) {
                postMessage("action_need_purchase_use");
            } else if ("action_login_success".equals(intent.getAction())) {
                postMessage("action_login_success");
            }
        }

    }


    /**
     * A null MainService or an unverified IMEI keeps the user on the Bluetooth page with the code
     * set from the adapter state. Otherwise, page 1 is shown with the left title in online mode,
     * which asks normalFragment for its offline intro, and the placeholder is hidden.
     */
    public final void selectInitialPage() {
        if (MainService.getInstance() == null || !HandsetBluetoothManager.isImeiVerified()) {
            viewPager.setCurrentItem(0);
            topBar.setVisibility(View.GONE);
            updateConnectState();
        } else {
            viewPager.setCurrentItem(1);
            topBar.setVisibility(View.VISIBLE);
            switchTitleMode(true, false);
            setNormalActive(false);
        }
    }

    /**
     * Unlike the handler branches, this method does not null-check bluetoothFragment. It sends
     * code 1 when Bluetooth is off or there is no adapter, and code 2 when Bluetooth is on.
     */
    public final void updateConnectState() {
        if (!isBluetoothOn()) {
            bluetoothFragment.updateConnectState(1);
        } else {
            bluetoothFragment.updateConnectState(2);
        }
    }

    /**
     * Returns true if either the network or the GPS provider is on. For example, GPS off with
     * network location on is enough for onConnectClick to start scanning.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return networkProvider || gpsProvider;
    }

    /**
     * Confirm cancels the dialog and opens this app's system details page, built from a package
     * URI with getPackageName().
     */
    public final void showPermissionDialog() {
        final MessageDialog dialog = new MessageDialog(MiniTranslator2Activity.this);
        dialog.getTitleView().setText(getString(R.string.text_dialog_hint));
        dialog.getContentView().setText(getString(R.string.text_no_record_permission));
        dialog.getConfirmView().setText(getString(R.string.text_record_info_ok));
        dialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * Stores the side in leftMode so that onSpeakStateChanged can restyle the same side later.
     * Each branch sets the selected side's icon and background, the text colours and the arrows,
     * then lets a helper apply the offline or online styling.
     */
    public final void switchTitleMode(boolean isLeft, boolean isOffline) {
        leftMode = isLeft;
        if (isLeft) {
            leftIcon.setImageResource(R.mipmap.ic_normal_top_a);

            leftTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_left_bg));
            fromLangText.setTextColor(getResources().getColor(R.color.color_3333333));
            toLangText.setTextColor(getResources().getColor(R.color.white));

            leftArrow.setImageResource(R.mipmap.ic_select_drop_down_grey);
            rightArrow.setImageResource(R.mipmap.ic_select_drop_down_white);
            // Runs after the colours are set, so in offline mode its white from-text and white
            // left arrow override the grey set just above.
            updateLeftTitleStyle();
            if (!isOffline)
                normalFragment.onShowOfflineIntro();

        } else {
            // In this branch the style helper runs before the colours. In offline mode it replaces
            // the right background set on this line with the offline shape.
            rightIcon.setImageResource(R.mipmap.ic_play_mode_phone_bg);
            rightTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_left_bg));
            updateRightTitleStyle();
            fromLangText.setTextColor(getResources().getColor(R.color.white));
            toLangText.setTextColor(getResources().getColor(R.color.color_3333333));

            leftArrow.setImageResource(R.mipmap.ic_select_drop_down_white);
            rightArrow.setImageResource(R.mipmap.ic_select_drop_down_grey);
            // isOffline=false shows the play fragment's guide, and callers restyling after an
            // engine change pass true to skip it. playFragment must already exist.
            if (!isOffline)
                playFragment.showGuideDialog();
        }

    }

    /**
     * 左侧选中时更新标题栏样式。
     * <p>
     * 根据当前是否处于离线模式来调整右侧图标、背景、文字颜色和箭头。
     */
    public final void updateLeftTitleStyle() {
        // 离线模式下两侧语言切换区域都使用离线背景
        if (offlineEngine) {
            rightIcon.setImageResource(R.mipmap.ic_normal_top_b);
            rightTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
            leftTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
            fromLangText.setTextColor(getResources().getColor(R.color.white));
            leftArrow.setImageResource(R.mipmap.ic_select_drop_down_white);
        } else {
            // Online mode restyles only the right side and keeps the left background that
            // switchTitleMode just set.
            rightIcon.setImageResource(R.mipmap.ic_normal_top_b);
            rightTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right_bg));
        }
    }

    public final void updateRightTitleStyle() {
        // 离线处理逻辑
        if (offlineEngine) {
            leftTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
            rightTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right__offline_bg));
        } else {
            // Online mode changes only the left background and keeps the selected right background
            // set by the caller.
            leftTitleLayout.setBackground(getResources().getDrawable(R.drawable.shape_normal_translate_top_select_lang_right_bg));
        }
    }

    /**
     * Does nothing until the view pager is bound. Returning to page 0 also dismisses the play
     * guide dialog and shows the normal fragment's placeholder, undoing what selectInitialPage set
     * for page 1.
     */
    public final void showHomePage() {
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            topBar.setVisibility(View.GONE);
            stopPlaying();
            setNormalActive(true);
        }
    }


    /**
     * Routes audio output to the speakerphone through AudioRouteManager.
     */
    public final void stopAudioSession() {
        AudioRouteManager.getInstance().useSpeakerphone();
    }


    /**
     * Runs both when initData finds a login model and on the login-success broadcast.
     */
    public final void refreshLoginState() {
        HandsetBluetoothManager.getInstance().connectToConnectedDevice(false);
    }


    /**
     * 当前页面不是蓝牙连接页且应用处于前台时，调用 {@link #ensureMainService()}。
     */
    public final void ensureServiceRunning() {
        // 检查片段适配器及其当前片段是否存在，且当前片段不是蓝牙连接片段
        if (fragmentAdapter != null) {
            // A null current page, or the Bluetooth page, skips the call. The same happens when
            // the app is not in the foreground.
            Object currentFragment = fragmentAdapter.getPrimaryItem();
            if (currentFragment != null && !(currentFragment instanceof BluetoothConnectFragment) && AskApplication.getInstance().isAppInForeground()) {
                ensureMainService();
            }
        }
    }

    /**
     * 调用 MainService.getInstance()，返回值不使用。
     */
    public final void ensureMainService() {
        MainService.getInstance();
    }

    /**
     * Called from onDestroy. It removes this activity from the BLE manager's listeners and marks
     * a reconnect.
     */
    public final void releaseBluetooth() {
        //Mini 翻译棒蓝牙管理
        MiniTranslatorBleManager.getInstance().removeListener(this);
        MiniTranslatorBleManager.getInstance().markReconnect();
    }

    /**
     * Paired with releaseBluetooth, which onDestroy calls.
     */
    public final void registerBluetoothCallbacks() {
        //Mini 翻译棒蓝牙管理
        MiniTranslatorBleManager.getInstance().addListener(this);
    }


    /**
     * Focus is requested on every resume, with a new request and a new listener built each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestAudioFocus();

    }

    /**
     * Undoes initView's registrations: the dispatcher listener, the broadcast receiver and the BLE
     * listener. It also releases the dialog helper and resets the mode to 3 before the BLE
     * release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TranslateDispatcher.getInstance().removeListener(this);
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
        if (forcedLoginOrRechargeDialogUtil != null) {
            forcedLoginOrRechargeDialogUtil.release();
        }
        MainService.currentMode = 3;
        releaseBluetooth();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Language results are applied only on RESULT_OK and expect selectedLang in data, so a
        // cancelled picker leaves both sides unchanged. The playback code is checked outside this
        // guard.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestLeftLang:
                    saveLanguage(true, (TranslateLanModel) data.getSerializableExtra("selectedLang"));
                    break;
                case requestRightLang:
                    saveLanguage(false, (TranslateLanModel) data.getSerializableExtra("selectedLang"));
                    break;
                case requestLeftOfflineLang:
                    saveLanguageSelection(true, (TranslateLanModel) data.getSerializableExtra("selectedLang"));
                    break;
                case requestRightOfflineLang:
                    saveLanguageSelection(false, (TranslateLanModel) data.getSerializableExtra("selectedLang"));
                    break;
            }

        }
        if (requestCode == requestPlayback) {
            if (playFragment != null) {
                playFragment.setupWhirUp();
                playFragment.setupFontSize();
            }
            if (normalFragment != null) {
                normalFragment.refreshFontSize();
            }
        }
    }

    @Override
    public void onSuccess(BaseModel result, int what) {
        super.onSuccess(result, what);
    }


    /**
     * True shows the normal fragment's placeholder, as showHomePage does; false hides it, as
     * selectInitialPage does for page 1.
     */
    public void setNormalActive(boolean b) {
        if (normalFragment != null) {
            normalFragment.setPlaceholderVisible(b);
        }
    }

    /**
     * Pushes the current field, which may be null, to each existing fragment. Callers set the
     * field first.
     */
    public void pushLeftLangToFragments() {
        if (normalFragment != null) {
            normalFragment.setLeftLang(leftLangModel);
        }
        if (playFragment != null) {
            playFragment.setLeftLangModel(leftLangModel);
        }
    }

    public void pushRightLangToFragments() {
        if (normalFragment != null) {
            normalFragment.setRightLang(rightLangModel);
        }
        if (playFragment != null) {
            playFragment.setRightLangModel(rightLangModel);
        }
    }

    /**
     * Requests permanent focus (AUDIOFOCUS_GAIN) with game-usage music attributes and accepts a
     * delayed gain, so the system may grant focus later. The listener only logs each focus change
     * and is delivered through the main-looper handler. The result of requestAudioFocus is not
     * read.
     */
    public final void requestAudioFocus() {
        //需要处理音频焦点
        AudioManager.OnAudioFocusChangeListener downloadAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Logger.logWarn(tag, "onAudioFocusChange:" + focusChange);
            }
        };

        Logger.logWarn(tag, "系统大于等于8.0获取音频焦点");
        // 增益型的焦点处理方式

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        AudioFocusRequest focusRequest =
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(downloadAudioFocusChangeListener, handler)
                        .build();
        audioManager.requestAudioFocus(focusRequest);

    }


}
