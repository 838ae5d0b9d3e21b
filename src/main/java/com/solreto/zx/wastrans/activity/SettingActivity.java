/*
 * Settings screen that shows stored preferences and writes each change back to the "askSpName"
 * preference store. Preferences covered include voice activity detection, the whir direction, the
 * guide prompt, font size, muting playback, male or female voice, playback volume and headset key
 * tone levels. initView binds the views, registers this activity as click listener and reads the
 * "go_menu_type" and "fromChatPage" intent extras. Those two values decide which preference keys,
 * labels and sections are used, so the load methods called from initData pick the right keys only
 * after they are set. Volume is stored as a 0–1 float and mirrored to the system music stream.
 * Clearing history runs on a worker thread behind a progress dialog.
 */
package com.solreto.zx.wastrans.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.wastrans.MainService;

import storage.BluetoothDeviceHelper;

import app.ui.dialog.VadHintGuideDialog;

import java.io.File;
import java.util.List;

import app.bluetooth.HandsetBluetoothManager;

import app.db.TransDao;

import app.translate.FileUtils;

import dialog.ConfirmDialog;

/**
 * Each switch pairs a boolean field with an icon; every toggle sets the icon from the old value,
 * flips the field and then saves it.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public ImageView vadSwitchImage;
    /**
     * Mirrors "sp_vad_open" once loadVadSwitch has run; the initial true matches that preference's
     * default.
     */
    public boolean vadOpen = true;
    public VadHintGuideDialog vadHintDialog;
    public ImageView vadHintImage;

    public ImageView whirImage;
    /**
     * Mirrors "sp_whir_up"; the icon shown is the opposite direction, so true displays the
     * whir-down image.
     */
    public boolean whirUp = true;
    public View backButton;


    public ImageView fontLessImage;
    public TextView fontSizeText;
    public ImageView fontPlusImage;

    /**
     * Bounds used only by changeFontSize; a stored size read in loadFontSize is displayed as read.
     */
    public final int minFontSize = 16;
    public final int maxFontSize = 30;
    public int fontSize = 18;

    /**
     * Set from the "go_menu_type" extra, default 1. Values 3, 4 and 5 show settingLayout and pick
     * the guide key, and 6 allows the key tone section.
     */
    public int menuType = 1;

    public ImageView guideSwitchImage;
    public boolean guideOpen = true;
    public ConfirmDialog confirmDialog;
    /**
     * Used unchanged when menuType is not 3, 4 or 5; loadGuideSwitch replaces it otherwise, and
     * switchGuide writes to whichever key is current.
     */
    public String guideSpKey = "sp_dialog_guide_open";


    public ImageView notPlaySwitchImage;
    public boolean notPlay = false;

    public MaterialDialog progressDialog;//清除历史弹窗

    /**
     * Created lazily on the worker thread in clearTranslateInBackground and kept for later clears.
     */
    public TransDao translateCache;

    /**
     * Created lazily in clearAiChatInBackground and reused for later clears.
     */
    public BluetoothDeviceHelper bluetoothHelper;
    public SeekBar volumeSeekBar;
    /**
     * Registered in initView and unregistered in onDestroy when not null.
     */
    public VolumeReceiver volumeReceiver;


    /**
     * When true, the not-play switch and the clear action work on the AI chat keys and data rather
     * than the translate ones.
     */
    public boolean fromChatPage;
    public View vadSettingLayout;
    public View whirLayout;
    public View settingLayout;



    /*
     * fromChatPage= 为true时
     * 清除历史变为 清除问答历史
     */


    public TextView notPlayLabel;

    public View volumeAddButton;
    public View volumeReduceButton;

    public View middleSwitchLayout;
    public View muteSwitchLayout;

    public ImageView highKeyToneImage;

    public ImageView middleKeyToneImage;

    public ImageView lowKeyToneImage;

    public ImageView muteKeyToneImage;
    /**
     * Taken from the application context at field initialisation, so it is ready before initView
     * and is not tied to this activity instance.
     */
    public AudioManager audioManager = (AudioManager) AskApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);

    public View lowSwitchLayout;
    public View highSwitchLayout;
    public TextView clearHistoryLabel;
    public View clClearView;
    public ImageView maleVoiceSwitchImage;
    public ImageView femaleVoiceSwitchImage;
    public boolean maleVoice;

    @Override
    public int getContentViewId(Bundle bundle) {
        // Layout inflated for this screen; every findViewById in initView relies on its ids.
        return R.layout.ac_was_setting;
    }

    @Override
    public void initData() {
        // Each load reads one preference and updates its bound view, so initView must already have
        // filled the view fields.
        loadVadSwitch();
        loadWhirSwitch();
        loadGuideSwitch();
        loadFontSize();
        loadNotPlaySwitch();
        loadVolumeProgress();
        loadVoiceSwitch();
    }


    public View turnLowLayout;
    public View turnMiddleLayout;
    public View turnHighLayout;
    @Override
    public void initView() {
        vadSwitchImage = findViewById(R.id.ivVadSwitch);
        vadHintImage = findViewById(R.id.ivVadHint);
        whirImage = findViewById(R.id.ivWhir);
        fontLessImage = findViewById(R.id.ivFontLess);
        fontSizeText = findViewById(R.id.tvFontSize);
        fontPlusImage = findViewById(R.id.ivFontPlus);

        guideSwitchImage = findViewById(R.id.ivGuideSwitch);
        notPlaySwitchImage = findViewById(R.id.ivNotPlaySwitch);
        volumeSeekBar = findViewById(R.id.sbVolume);
        clClearView = findViewById(R.id.clearView);
        vadSettingLayout = findViewById(R.id.clVadSetting);
        whirLayout = findViewById(R.id.clWhir);
        settingLayout = findViewById(R.id.clSetting);
        maleVoiceSwitchImage = findViewById(R.id.ivMaleVoiceSwitch);
        femaleVoiceSwitchImage = findViewById(R.id.ivFemaleVoiceSwitch);



        keyToneLayout = findViewById(R.id.llKeyTone);
        highKeyToneImage = findViewById(R.id.ivHighSwitch);
        middleKeyToneImage = findViewById(R.id.ivMiddleSwitch);
        lowKeyToneImage = findViewById(R.id.ivLowSwitch);
        muteKeyToneImage = findViewById(R.id.ivMuteSwitch);

        turnHighImage = findViewById(R.id.ivTurnHighSwitch);
        turnMiddleImage = findViewById(R.id.ivTurnMiddleSwitch);
        turnLowImage = findViewById(R.id.ivTurnLowSwitch);

        notPlayLabel = findViewById(R.id.tv5);
        clearHistoryLabel = findViewById(R.id.tv6);

        backButton = findViewById(R.id.img_back);
        volumeAddButton = findViewById(R.id.ivVolumeAdd);
        volumeReduceButton = findViewById(R.id.ivVolumeReduce);
        lowSwitchLayout = findViewById(R.id.llLowSwitch);
        highSwitchLayout = findViewById(R.id.llHighSwitch);
        middleSwitchLayout = findViewById(R.id.llMiddleSwitch);
        muteSwitchLayout = findViewById(R.id.llMuteSwitch);

        turnHighLayout = findViewById(R.id.llTurnHighSwitch);
        turnMiddleLayout = findViewById(R.id.llTurnMiddleSwitch);
        turnLowLayout = findViewById(R.id.llTurnLowSwitch);

        backButton.setOnClickListener(this);
        vadSwitchImage.setOnClickListener(this);
        whirImage.setOnClickListener(this);
        fontLessImage.setOnClickListener(this);
        fontPlusImage.setOnClickListener(this);
        guideSwitchImage.setOnClickListener(this);
        notPlaySwitchImage.setOnClickListener(this);
        vadHintImage.setOnClickListener(this);
        clClearView.setOnClickListener(this);
        volumeAddButton.setOnClickListener(this);
        volumeReduceButton.setOnClickListener(this);
        maleVoiceSwitchImage.setOnClickListener(this);
        femaleVoiceSwitchImage.setOnClickListener(this);
        highSwitchLayout.setOnClickListener(this);
        middleSwitchLayout.setOnClickListener(this);
        lowSwitchLayout.setOnClickListener(this);
        muteSwitchLayout.setOnClickListener(this);

        turnHighLayout.setOnClickListener(this);
        turnMiddleLayout.setOnClickListener(this);
        turnLowLayout.setOnClickListener(this);

        Intent intent = getIntent();
        // menuType and fromChatPage have to be set before initData's load methods run, because the
        // guide and not-play keys depend on them.
        menuType = intent.getIntExtra("go_menu_type", 1);
        fromChatPage = intent.getBooleanExtra("fromChatPage", false);
        registerVolumeReceiver();

        // Only the release of a drag is acted on, so one drag gives one preference write and one
        // system volume change instead of one per step.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The bar runs 0–100 and is stored as a fraction, so progress 45 becomes 0.45.
                float volume = progress * 1.0f / 100;
                SharedPreferencesUtil.putFloat("askSpName", "sp_volume_size", volume);
                applySystemVolume(volume);
            }
        });


        // The VAD section is hidden in service modes 6 and 1, and the whir section is shown only
        // in mode 5; other modes keep the layout's own visibility.
        if(MainService.currentMode == 6 || MainService.currentMode == 1){
            vadSettingLayout.setVisibility(View.GONE);
        }
        if(MainService.currentMode == 5){
            whirLayout.setVisibility(View.VISIBLE);
        }
        // This visibility can be overridden by notifyFromAiView further down, which hides the
        // section again when opened from the chat page.
        if(menuType == 3 || menuType == 4 || menuType == 5){
            settingLayout.setVisibility(View.VISIBLE);
        }else{
            settingLayout.setVisibility(View.GONE);
        }

        // Runs after the menuType read above, because the key tone section's visibility depends on
        // it.
        showKeyToneSettingPage();
        notifyFromAiView();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ivVadSwitch) {
            switchVad();
        } else if (v.getId() == R.id.ivWhir) {
            switchWhir();
        } else if (v.getId() == R.id.ivFontLess) {
            changeFontSize(true);
        } else if (v.getId() == R.id.ivFontPlus) {
            changeFontSize(false);
        } else if (v.getId() == R.id.ivGuideSwitch) {
            switchGuide();
        } else if (v.getId() == R.id.ivNotPlaySwitch) {
            switchNotPlay();
        } else if (v.getId() == R.id.ivVadHint) {
            showVadHintDialog();
        } else if (v.getId() == R.id.clearView) {
            cleanTranslateHistory();
        } else if (v.getId() == R.id.ivVolumeAdd) {

            adjustVolume(true);
        } else if (v.getId() == R.id.ivVolumeReduce) {
            adjustVolume(false);
        }else if (
                v.getId() == R.id.ivMaleVoiceSwitch||
                v.getId() == R.id.ivFemaleVoiceSwitch
        ) {
            // Either voice icon toggles the single maleVoice flag, so tapping the option that is
            // already selected also switches it.
            switchVoice();
        }else if (
                v.getId()==R.id.llHighSwitch||
                v.getId() == R.id.llMiddleSwitch ||
                v.getId() == R.id.llLowSwitch ||
                v.getId() == R.id.llMuteSwitch
        ) {

            // 1 防止快速点击
            if (System.currentTimeMillis() - lastClickTime < clickIntervalMs) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            selectKeyTone(v.getId());
        }else if (
                v.getId()==R.id.llTurnHighSwitch||
                        v.getId() == R.id.llTurnMiddleSwitch ||
                        v.getId() == R.id.llTurnLowSwitch
        ) {

            // 1 防止快速点击
            if (System.currentTimeMillis() - lastClickTime < clickIntervalMs) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            selectTurnKeyTone(v.getId());
        }
    }

    /**
     * Minimum gap in milliseconds between accepted key tone taps.
     */
    public final long clickIntervalMs = 1000;
    /**
     * Time of the last accepted key tone tap; it starts at 0, so the first tap always passes.
     */
    public volatile long lastClickTime = 0L;


    /**
     * 通知从AI帮手进入
     */
    public final void notifyFromAiView() {
        // Only applies when opened from the chat page. It hides the mode settings and relabels the
        // not-play and clear-history rows for AI chat.
        if (!fromChatPage) return;
        settingLayout.setVisibility(View.GONE);
        notPlayLabel.setText(getString(R.string.text_ai_chat_not_play));
        clearHistoryLabel.setText(getString(R.string.text_clear_ai_chat_history));
    }

    public final void loadGuideSwitch() {
        // Menu types 3, 4 and 5 each get their own guide key, and any other type keeps
        // "sp_dialog_guide_open"; an unset key reads as open.
        if (menuType == 3) {
            guideSpKey = "sp_headset_touch_model_guide_open";
        } else if (menuType == 4) {
            guideSpKey = "sp_headset_play_model_guide_open";
        } else if (menuType == 5) {
            guideSpKey = "sp_headset_earth_model_guide_open";
        }
        guideOpen = SharedPreferencesUtil.getBoolean("askSpName", guideSpKey, true);
        if (guideOpen) {
            guideSwitchImage.setImageResource(R.mipmap.ic_switch_open);
        } else {
            guideSwitchImage.setImageResource(R.mipmap.ic_switch_close);
        }
    }

    public final void loadNotPlaySwitch() {
        // The same key choice is made in switchNotPlay, so loading and saving always use the same
        // preference for a given entry point.
        if(fromChatPage){
            notPlay = SharedPreferencesUtil.getBoolean("askSpName", "sp_not_play_ai_chat", false);
        }else{
            notPlay = SharedPreferencesUtil.getBoolean("askSpName", "SP_not_play", false);
        }

        if (notPlay) {
            notPlaySwitchImage.setImageResource(R.mipmap.ic_switch_open);
        } else {
            notPlaySwitchImage.setImageResource(R.mipmap.ic_switch_close);
        }
    }

    public final void loadWhirSwitch() {
        // Defaults to false, so with nothing stored the whir-up icon is shown.
        whirUp = SharedPreferencesUtil.getBoolean("askSpName", "sp_whir_up", false);
        if (whirUp) {
            whirImage.setImageResource(R.mipmap.ic_setting_whir_down);
        } else {
            whirImage.setImageResource(R.mipmap.ic_setting_whir_up);
        }
    }

    public final void loadVoiceSwitch(){
        // Defaults to male when nothing is stored.
        maleVoice = SharedPreferencesUtil.getBoolean("askSpName", "sp_voice_sound_male", true);
        refreshVoiceIcons();
    }

    public final void switchVoice(){
        // The icons are refreshed before saving, so the screen updates even if the preference
        // write is slow.
        maleVoice = !maleVoice;
        refreshVoiceIcons();
        SharedPreferencesUtil.putBoolean("askSpName","sp_voice_sound_male",maleVoice);
    }

    public final void refreshVoiceIcons(){
        // Exactly one of the two voice icons shows as open at any time.
        if(maleVoice){
            femaleVoiceSwitchImage.setImageResource(R.mipmap.ic_switch_close);
            maleVoiceSwitchImage.setImageResource(R.mipmap.ic_switch_open);
        }else{
            femaleVoiceSwitchImage.setImageResource(R.mipmap.ic_switch_open);
            maleVoiceSwitchImage.setImageResource(R.mipmap.ic_switch_close);
        }
    }

    public final void loadVadSwitch() {
        // Defaults to open when nothing is stored.
        vadOpen = SharedPreferencesUtil.getBoolean("askSpName", "sp_vad_open", true);
        if (vadOpen) {
            vadSwitchImage.setImageResource(R.mipmap.ic_switch_open);
        } else {
            vadSwitchImage.setImageResource(R.mipmap.ic_switch_close);
        }
    }

    public View keyToneLayout;
    public ImageView turnHighImage;
    public ImageView turnMiddleImage;
    public ImageView turnLowImage;

    public final void loadVolumeProgress() {
        // Scales the stored fraction to the 0–100 bar; the default 0.9 gives progress 90.
        // VolumeReceiver also calls this to resync the bar.
        float volumeSize = SharedPreferencesUtil.getFloat(AskApplication.getAppContext(), "askSpName", "sp_volume_size", 0.9f);

        volumeSeekBar.setProgress((int) (volumeSize * 100));
    }

    public final void showKeyToneSettingPage(){

        // The key tone section is made visible only for menuType 6 with a connected device. The
        // device address, with colons removed and lowercased, must also start with "abc".
        // Otherwise the layout keeps its own visibility.
        if(menuType == 6 && HandsetBluetoothManager.connectedDevice!=null){
            String macAddress = HandsetBluetoothManager.connectedDevice.getAddress();
            if(!TextUtils.isEmpty(macAddress)){
                macAddress = macAddress.replaceAll(":","").toLowerCase();
                if(macAddress.startsWith("abc")){
                    keyToneLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Both levels are loaded and drawn whether or not the section is shown; the default 3 is
        // the highest level.
        keyToneLevel = SharedPreferencesUtil.getInt("askSpName", "sp_set_solreto_key_tone", 3);
        turnKeyToneLevel = SharedPreferencesUtil.getInt("askSpName", "sp_set_turn_solreto_key_tone", 3);
        refreshKeyToneIcons();
        refreshTurnKeyToneIcons();
    }

    public final void selectKeyTone(int id){
        //KEY_TONE_VOLUME_MUTE = 0; KEY_TONE_VOLUME_LOW = 1; KEY_TONE_VOLUME_MIDDLE = 2; KEY_TONE_VOLUME_HIGH = 3
        if(R.id.llHighSwitch == id){
            // Each branch acts only when the level changes. The field is set first because
            // sendKeyToneSetting reads keyToneLevel rather than taking the level as an argument.
            if(keyToneLevel!= 3){
                keyToneLevel = 3;
                refreshKeyToneIcons();
                sendKeyToneSetting(1);
                SharedPreferencesUtil.putInt("askSpName", "sp_set_solreto_key_tone", 3);
            }
        }else if(R.id.llMiddleSwitch == id){
            if(keyToneLevel!= 2){
                keyToneLevel = 2;
                sendKeyToneSetting(1);
                SharedPreferencesUtil.putInt("askSpName", "sp_set_solreto_key_tone", 2);
                refreshKeyToneIcons();
            }
        }else if(R.id.llLowSwitch == id){
            if(keyToneLevel!= 1){
                keyToneLevel = 1;
                sendKeyToneSetting(1);
                SharedPreferencesUtil.putInt("askSpName", "sp_set_solreto_key_tone", 1);
                refreshKeyToneIcons();
            }
        }
        else if(R.id.llMuteSwitch == id){
            if(keyToneLevel!= 0){
                keyToneLevel = 0;
                sendKeyToneSetting(1);
                SharedPreferencesUtil.putInt("askSpName", "sp_set_solreto_key_tone", 0);
                refreshKeyToneIcons();
            }
        }
    }

    public final void selectTurnKeyTone(int id){
        //KEY_TONE_VOLUME_MUTE = 0; KEY_TONE_VOLUME_LOW = 1; KEY_TONE_VOLUME_MIDDLE = 2; KEY_TONE_VOLUME_HIGH = 3
        if(R.id.llTurnHighSwitch == id){
            // Turn tones have no mute row, so only levels 3, 2 and 1 can be chosen here. As in
            // selectKeyTone, the field is set before sending.
            if(turnKeyToneLevel!= 3){
                turnKeyToneLevel = 3;
                SharedPreferencesUtil.putInt("askSpName", "sp_set_turn_solreto_key_tone", 3);
                sendKeyToneSetting(2);
                refreshTurnKeyToneIcons();
            }
        }else if(R.id.llTurnMiddleSwitch == id){
            if(turnKeyToneLevel!= 2){
                turnKeyToneLevel = 2;
                SharedPreferencesUtil.putInt("askSpName", "sp_set_turn_solreto_key_tone", 2);
                sendKeyToneSetting(2);
                refreshTurnKeyToneIcons();
            }
        }else if(R.id.llTurnLowSwitch == id){
            if(turnKeyToneLevel!= 1){
                turnKeyToneLevel = 1;
                SharedPreferencesUtil.putInt("askSpName", "sp_set_turn_solreto_key_tone", 1);
                sendKeyToneSetting(2);
                refreshTurnKeyToneIcons();
            }
        }
    }

    /**
     * Level scale 0 mute to 3 high; both start at 3 and are overwritten from preferences in
     * showKeyToneSettingPage.
     */
    public int keyToneLevel = 3;
    public int turnKeyToneLevel = 3;
    // type 1: 按键音, 其他: 转向按键音
    public final void sendKeyToneSetting(int type){
        // Type 1 sends the key tone level, and any other value sends the turn key tone level.
        // Nothing is sent while MainService has no instance, but the callers still save the new
        // level.
        if(type == 1){
            if(MainService.getInstance()!=null){
                HandsetBluetoothManager.getInstance().sendKeyTone(true,keyToneLevel);
            }
        }
        else{
            if(MainService.getInstance()!=null){
                HandsetBluetoothManager.getInstance().sendTurnKeyTone(true,turnKeyToneLevel);
            }
        }
    }

    public final void refreshKeyToneIcons(){
        //KEY_TONE_VOLUME_MUTE = 0; KEY_TONE_VOLUME_LOW = 1; KEY_TONE_VOLUME_MIDDLE = 2; KEY_TONE_VOLUME_HIGH = 3
        highKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_unselecte);
        middleKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_unselecte);
        lowKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_unselecte);
        muteKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_unselecte);
        if(keyToneLevel == 3){
            highKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_selected);
        }else if(keyToneLevel == 2){
            middleKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_selected);
        }else if(keyToneLevel == 1){
            lowKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_selected);
        }else if(keyToneLevel == 0){
            muteKeyToneImage.setImageResource(R.mipmap.ic_fyb_volume_selected);
        }
    }

    public final void refreshTurnKeyToneIcons(){

        // Same reset-then-mark pattern over three icons; a turn level of 0 or above 3 leaves none
        // selected.
        turnHighImage.setImageResource(R.mipmap.ic_fyb_volume_unselecte);
        turnMiddleImage.setImageResource(R.mipmap.ic_fyb_volume_unselecte);
        turnLowImage.setImageResource(R.mipmap.ic_fyb_volume_unselecte);

        if(turnKeyToneLevel == 3){
            turnHighImage.setImageResource(R.mipmap.ic_fyb_volume_selected);
        }else if(turnKeyToneLevel == 2){
            turnMiddleImage.setImageResource(R.mipmap.ic_fyb_volume_selected);
        }else if(turnKeyToneLevel == 1){
            turnLowImage.setImageResource(R.mipmap.ic_fyb_volume_selected);
        }
    }

    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeReceiver();
        // Listens for two actions, but onReceive only handles the volume change; the
        // connect-success broadcast is received and ignored.
        IntentFilter filter = new IntentFilter("ACTION_BLUETOOTH_CONNECT_SUCCESS");
        filter.addAction("action_on_volume_change");
        registerReceiver(volumeReceiver, filter, Context.RECEIVER_EXPORTED);
    }


    /**
     * Keeps the seek bar in step with volume changes made elsewhere by reloading the stored
     * fraction.
     */
    public class VolumeReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if ("action_on_volume_change".equals(action)) {
                loadVolumeProgress();
            }
        }


    }

    public final void applySystemVolume(float volume){
        // Scales the 0–1 fraction to the stream's own range and truncates. With a maximum of 15,
        // 0.9 gives 13 and 0.05 gives 0. FLAG_SHOW_UI shows the system volume panel.
        int systemMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        int systemVolumeValue = (int) (systemMaxVolume * volume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, systemVolumeValue, AudioManager.FLAG_SHOW_UI);
    }

    public final synchronized void adjustVolume(boolean volumeAdd) {
        // Starts from the stored value rather than the seek bar, so it steps from whatever was
        // last saved by either control.
        float volumeSize = SharedPreferencesUtil.getFloat(AskApplication.getAppContext(), "askSpName", "sp_volume_size", 0.9f);
        if (volumeAdd) {
            // Steps by 0.1 and clamps to 0–1, so 0.95 plus a step gives 1.0 and 0.05 minus a step
            // gives 0.0.
            volumeSize = volumeSize + 0.1f;
            if (volumeSize >= 1) {
                volumeSize = 1.0f;
            }
        }
        if (!volumeAdd) {
            volumeSize = volumeSize - 0.1f;
            if (volumeSize <= 0) {
                volumeSize = 0.0f;
            }
        }
        SharedPreferencesUtil.putFloat("askSpName", "sp_volume_size", volumeSize);
        // The (int) cast truncates, so a float sum that lands just under a hundredth shows one
        // progress point lower.
        volumeSeekBar.setProgress((int) (volumeSize * 100));
        applySystemVolume(volumeSize);
    }

    public final synchronized void switchNotPlay() {

        // The icon is chosen from the value before the flip, so true shows the closed image and is
        // then flipped to false.
        if (notPlay) {
            notPlaySwitchImage.setImageResource(R.mipmap.ic_switch_close);
        } else {
            notPlaySwitchImage.setImageResource(R.mipmap.ic_switch_open);
        }
        notPlay = !notPlay;

        if(fromChatPage){
            SharedPreferencesUtil.putBoolean("askSpName", "sp_not_play_ai_chat", notPlay);
        }else{
            SharedPreferencesUtil.putBoolean("askSpName", "SP_not_play", notPlay);
        }

    }


    public final synchronized void switchGuide() {

        if (guideOpen) {
            guideSwitchImage.setImageResource(R.mipmap.ic_switch_close);
        } else {
            guideSwitchImage.setImageResource(R.mipmap.ic_switch_open);
        }

        guideOpen = !guideOpen;

        // Writes to the key picked by loadGuideSwitch, so each menu type keeps its own guide
        // setting.
        SharedPreferencesUtil.putBoolean("askSpName", guideSpKey, guideOpen);

    }

    private synchronized void switchVad() {
        if (vadOpen) {
            vadSwitchImage.setImageResource(R.mipmap.ic_switch_close);
        } else {
            vadSwitchImage.setImageResource(R.mipmap.ic_switch_open);
        }
        // The flipped value is saved before the broadcast goes out. The broadcast carries no
        // extras, so a receiver has to read "sp_vad_open" to learn the new state.
        vadOpen = !vadOpen;
        SharedPreferencesUtil.putBoolean("askSpName", "sp_vad_open", vadOpen);

        //通知 VAD 设置 变更
        sendBroadcast(new Intent("action_switch_vad"));
    }

    public final synchronized void switchWhir() {

        // As in the other switches the icon follows the old value. Whir up true shows the up image
        // just before the flag becomes false.
        if (whirUp) {
            whirImage.setImageResource(R.mipmap.ic_setting_whir_up);
        } else {
            whirImage.setImageResource(R.mipmap.ic_setting_whir_down);
        }

        whirUp = !whirUp;

        SharedPreferencesUtil.putBoolean("askSpName", "sp_whir_up", whirUp);

    }

    private synchronized void showVadHintDialog() {
        // A new dialog is built on every tap; the field keeps the latest one so onDestroy can
        // dismiss it.
        vadHintDialog = new VadHintGuideDialog(this);
        vadHintDialog.show();
    }

    public final void cleanTranslateHistory() {

        confirmDialog = new ConfirmDialog(mContext);
        // Content text is set for translation first and replaced when fromChatPage is true.
        confirmDialog.getTitleText().setText(getString(R.string.text_dialog_hint));
        confirmDialog.getContentText().setText(getString(R.string.text_clear_translate_dialog_content));
        if(fromChatPage){
            confirmDialog.getContentText().setText(getString(R.string.text_clear_ai_chat_dialog_content));
        }
        confirmDialog.getCancelText().setText(getString(R.string.text_exit_cancel));
        confirmDialog.getCancelText().setTextColor(getResources().getColor(R.color.black));
        confirmDialog.getConfirmText().setText(getString(R.string.text_exit_sure));
        confirmDialog.getCancelLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.cancel();
            }
        });
        // The dialog closes as soon as the worker thread starts; the progress dialog then covers
        // the clearing.
        confirmDialog.getConfirmLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(fromChatPage){
                    clearAiChatInBackground();
                }else{
                    clearTranslateInBackground();
                }
                confirmDialog.cancel();
            }
        });

        // The dialog is not cancelable, so it closes only through the cancel or confirm buttons or
        // in onDestroy.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    public final synchronized void clearAiChatInBackground() {
        // The worker thread posts the progress dialog, waits about 2 seconds, clears, then posts
        // the dismissal from finally. The dialog is therefore closed even when clearing throws.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //显示加载弹出框
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                    }
                });
                // The pause comes before any deletion, so the progress dialog stays up for at
                // least that long.
                try {Thread.sleep(2000);} catch (InterruptedException e) {e.printStackTrace();}

                try {
                    if (bluetoothHelper == null) {
                        bluetoothHelper = new BluetoothDeviceHelper(AskApplication.getAppContext());
                    }

                    //获取所有的uuid集合，然后删除对应的文件
                    List<String> allUuids = bluetoothHelper.getAllUuids();
                    // Audio files are deleted by uuid before deleteAll removes the records,
                    // because the uuid list comes from those records.
                    deleteFiles(allUuids);
                    bluetoothHelper.deleteAll();

                    sendTransBroadcast("action_clear_translate");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //关闭加载弹出框
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private synchronized void clearTranslateInBackground() {
        // Same show, pause, clear, dismiss sequence as clearAiChatInBackground, but for
        // translation records and folders.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //显示加载弹出框
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                    }
                });
                try {Thread.sleep(2000);} catch (InterruptedException e) {e.printStackTrace();}

                try {

                    if (translateCache == null) {
                        translateCache = new TransDao(AskApplication.getAppContext());
                    }

                    // Records are deleted and the broadcast is sent before the record and TTS
                    // directories are removed. Listeners may therefore react while those files
                    // still exist.
                    translateCache.deleteAllTrans();
                    sendTransBroadcast("action_clear_translate");

                    FileUtils.deleteFileOrDirectory(new File(FileUtils.getRecordDir()));
                    FileUtils.deleteFileOrDirectory(new File(FileUtils.getTtsDir()));

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //关闭加载弹出框
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public final void showProgressDialog() {
        // An indeterminate spinner, progress(true, 0), that the user cannot dismiss; each call
        // replaces the field, and only the latest dialog is dismissed.
        progressDialog = new MaterialDialog.Builder(SettingActivity.this)
                .cancelable(false)
                .content(getString(R.string.text_clear_translate))
                .autoDismiss(true)
                .progress(true, 0)
                .show();
    }

    public final void deleteFiles(List<String> uuids) {
        // A null list deletes nothing; each uuid is handed to FileUtils.deleteAudioFiles in list
        // order.
        if (uuids != null) {
            for (int index = 0; index < uuids.size(); index++) {
                String uuid = uuids.get(index);
                FileUtils.deleteAudioFiles(uuid);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so none stays attached to the finished activity's
        // window.
        if (vadHintDialog != null && vadHintDialog.isShowing()) {
            vadHintDialog.dismiss();
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // Matches the registration in initView, where volumeReceiver is created.
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
        }
    }


    @Override
    public void onSuccess(BaseModel model, int type) {
        // Delegates only; this screen adds no handling of its own for model results.
        super.onSuccess(model, type);

    }

    public final synchronized void changeFontSize(boolean less) {

        // Steps by one and clamps to 16–30. At 16 a "less" tap gives 15, which is raised back to
        // 16, and at 30 a "plus" tap gives 31, lowered to 30.
        if (less) {
            fontSize--;
        } else {
            fontSize++;
        }
        if (fontSize < minFontSize) {
            fontSize = minFontSize;
        }
        if (fontSize > maxFontSize) {
            fontSize = maxFontSize;
        }
        // Shown as the number followed by " #", for example "18 #", then saved to "sp_font_size".
        fontSizeText.setText((fontSize + " #"));
        SharedPreferencesUtil.putInt("askSpName", "sp_font_size", fontSize);
    }

    private void loadFontSize() {
        // The default 18 matches the field's initial value.
        fontSize = SharedPreferencesUtil.getInt("askSpName", "sp_font_size", 18);
        fontSizeText.setText((fontSize + " #"));
    }
}
