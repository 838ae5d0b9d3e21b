/*
 * Runs a two-panel translation screen, a phone panel and a headset panel, each showing the shared
 * models list through its own adapter, with the original and translated text swapped between the
 * two. Taps on either panel or on any of its rows go through debounced handlers that read the
 * static MainService state (asrRunning, engineMode). Those handlers may broadcast an abort action
 * or start the foreground service, and then prune entries whose content is empty. Outside callers
 * copy the static FailureCounter texts into the last entry, clear or replace the list, and
 * re-apply the font size and flip settings stored under "askSpName".
 */
package com.solreto.zx.wastrans.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.TransLateModel;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import app.region.Logger;

import java.util.ArrayList;

import app.bluetooth.ForegroundServiceManager;

import app.config2.FailureCounter;

import app.ui.dialog.GuideDialog;

public class PlayTranslateFragment extends BaseFragment implements View.OnClickListener {

    private View phoneView;
    private RecyclerView phoneRecycler;
    //手机模式布局容器
    private View phoneLayout;

    private RecyclerView handsetRecycler;
    //耳机模式布局容器
    private View handsetLayout;
    //手机模式 默认提示
    private TextView phoneHint;
    //耳机模式 默认提示
    private View handsetHint;

    //手机模式
    private ImageView phoneIcon;
    //耳机模式
    private ImageView handsetIcon;

    //手机模式 加载的imageView
    private ImageView phoneLoading;
    //耳机模式 加载的imageView
    private ImageView handsetLoading;

    /**
     * The one list both adapters render. setItems stores this reference, so clearData, which
     * builds a new list, must point each adapter at it again.
     */
    private ArrayList<TransLateModel> models = new ArrayList<>();
    private PhoneAdapter phoneAdapter;
    private HeadsetAdapter headsetAdapter;

    private Handler handler;
    //手机/耳机模式状态
    private static final int MODE_ON = 0;
    /**
     * updateModeUI resets both modes to MODE_ON. While ASR is not running, the adapters use them
     * to choose between the dark-text and white-text row styles.
     */
    private int phoneMode = MODE_ON;
    private int handsetMode = MODE_ON;
    private String tag = PlayTranslateFragment.class.getSimpleName();
    /**
     * If an empty entry is this same object while ASR runs, removeEmptyModels stops pruning there.
     */
    private TransLateModel currentModel;
    /**
     * Both click handlers share lastClickTime. A phone tap at t=5000 ms followed by a headset tap
     * at t=5600 ms gives 600 < 1000, so the second tap is ignored; a tap at 6000 ms is accepted.
     */
    private final long debounceInterval = 1000; // 防抖间隔
    private volatile long lastClickTime = 0;
    /**
     * Cached copy of the "sp_whir_up" preference. setupWhirUp compares against it to decide
     * whether to flip the phone panel.
     */
    private boolean whirUp = false;
    /**
     * Accumulates 180 degrees per flip, so each animation starts from the pose the last one ended
     * at.
     */
    private float rotationAngle = 0.0f; // 初始角度为0度
    private TranslateLanModel leftLangModel;//左边语言
    private TranslateLanModel rightLangModel;//右边语言
    private GuideDialog guideDialog; //引导页 dialog

    public PlayTranslateFragment() {
        // The no-argument Handler binds to the Looper of the thread that builds the fragment.
        // scrollToBottom posts its delayed scroll through it.
        handler = new Handler();
    }


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_play_translate;
    }

    public void onVisibilityChanged(boolean visible) {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneView = view.findViewById(R.id.rlPhoneView);
        phoneRecycler = view.findViewById(R.id.phoneRecyclerView);
        phoneLayout = view.findViewById(R.id.rlPhone);

        handsetRecycler = view.findViewById(R.id.handsetRecyclerView);
        handsetLayout = view.findViewById(R.id.rlHandset);
        phoneHint = view.findViewById(R.id.tvPhoneHint);

        handsetHint = view.findViewById(R.id.llHandsetHint);

        phoneIcon = view.findViewById(R.id.ivPhone);
        handsetIcon = view.findViewById(R.id.ivHandset);

        phoneLoading = view.findViewById(R.id.ivPhoneLoading);
        handsetLoading = view.findViewById(R.id.ivHandsetLoading);

        phoneLayout.setOnClickListener(this);
        handsetLayout.setOnClickListener(this);
        // Read before initPhoneView, because initPhoneView uses whirUp to decide whether to apply
        // the first flip.
        whirUp = SharedPreferencesUtil.getBoolean(
                "askSpName",
                "sp_whir_up",
                false
        );


        readArgs();
        initPhoneView();

        refreshLanguage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints the panels each time the screen returns, so they match the current ASR state.
        updateModeUI();
    }

    private void readArgs() {
        //读取参数
        Bundle args = getArguments();
        // Casts the Serializable arguments under "leftLangMode" and "rightLangMode". These replace
        // any value given earlier to setLeftLangModel or setRightLangModel.
        leftLangModel = (TranslateLanModel) args.getSerializable("leftLangMode");
        rightLangModel = (TranslateLanModel) args.getSerializable("rightLangMode");
    }

    /**
     * 初始化RecyclerView和对应的adapter
     */
    private void initPhoneView() {

        //手机模式的加载
        Glide.with(getActivity()).load(R.drawable.ic_bluebooth_connection).into(phoneLoading);
        //耳机模式的加载
        Glide.with(getActivity()).load(R.drawable.ic_bluebooth_connection).into(handsetLoading);
        // Each recycler gets its own adapter and layout manager. Both adapters start with no
        // items, so they show zero rows until setItems is called.
        phoneAdapter = new PhoneAdapter();
        phoneRecycler.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        phoneRecycler.setAdapter(phoneAdapter);

        headsetAdapter = new HeadsetAdapter();
        handsetRecycler.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        handsetRecycler.setAdapter(headsetAdapter);

        // Starting from 0 makes an initial flip animate from 0 to 180 degrees, leaving the phone
        // panel upside down.
        rotationAngle = 0.0f;
        if (whirUp) rotatePhoneView();

    }

    @Override
    public void onClick(View v) {
        //手机模式点击
        if (v.getId() == R.id.rlPhone) { //手机模式
            // Panel taps use the same debounced handlers as row taps inside each list.
            handlePhoneMode();
        } else if (v.getId() == R.id.rlHandset) {//耳机模式
            handleHeadsetMode();
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    public final void refreshLanguage() {
    }

    private synchronized void updateModeUI() {
        // Stops before getResources, which would throw on a fragment that is not attached.
        if (!isAdded()) {
            return;
        }
        // Only the not-running state is painted here. While ASR runs, each row's style comes from
        // engineMode inside the adapters.
        if (!MainService.asrRunning) {
            handsetLayout.setBackgroundColor(getResources().getColor(R.color.color_f6fcff));
            phoneLayout.setBackgroundColor(getResources().getColor(R.color.color_f6fcff));

            phoneIcon.setImageResource(R.mipmap.ic_play_mode_phone_big);
            handsetIcon.setImageResource(R.mipmap.ic_play_mode_handset_black_big);

            //状态重置
            phoneMode = MODE_ON;
            handsetMode = MODE_ON;
            // Rebinding every row lets them pick up the not-running style chosen from phoneMode
            // and handsetMode.
            phoneAdapter.notifyDataSetChanged();
            headsetAdapter.notifyDataSetChanged();
            // Hints are only shown here, never hidden, so a non-empty list keeps whatever
            // visibility the hints already had.
            if (models == null || models.size() <= 0) {
                phoneHint.setVisibility(View.VISIBLE);
                handsetHint.setVisibility(View.VISIBLE);
            }
        }
    }


    public void sendBroadcastAction(String action) {
        // Sends a broadcast carrying only the action string, with no extras, through the host
        // activity.
        Intent intent = new Intent(action);
        getActivity().sendBroadcast(intent);
    }


    /**
     * Debounced phone-panel tap. While ASR runs, playback is aborted unless engineMode is 2.
     * Otherwise the foreground service is started and realtime is turned off. Empty entries are
     * then pruned.
     */
    private synchronized void handlePhoneMode() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < debounceInterval) {
            // 防抖处理，忽略连续短时间内的多次点击
            return;
        }
        lastClickTime = currentTime;
        if (MainService.asrRunning) {
            if (MainService.engineMode != 2) {
                //停止当前播放内容
                sendBroadcastAction("ACTION_ABORT_HANDSET");
            }
        } else {

            if (!ForegroundServiceManager.getInstance().ensureServiceRunning()) {
                // Returning here skips the pruning, so the loading icons keep their current
                // visibility.
                return;
            }
            MainService.getInstance().setRealtime(false);
        }
        removeEmptyModels();
    }

    /**
     * Removes null entries and entries with empty content, then rebinds both lists. For [A, "",
     * "", B], i=1 removes the first blank and is stepped back, so index 1 is checked again and the
     * second blank goes too. The scan ends with [A, B].
     */
    private synchronized void removeEmptyModels() {
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                TransLateModel mode = models.get(i);
                if (mode == null || TextUtils.isEmpty(mode.getContent())
                ) {
                    // Returning here leaves the whole method, so entries after it are not checked
                    // and the notify and loading-icon steps below are skipped.
                    if (MainService.asrRunning) {
                        //当前正在翻译中 则当前翻译的内容不删除
                        if (mode == currentModel) {
                            return;
                        }
                    }
                    Logger.logVerbose("removeEmptyMode", "" + mode);
                    // remove(Object) drops the first matching element, which for a null entry is
                    // the first null in the list.
                    models.remove(mode);
                    // 删除后下一条移到当前下标，需重新检查
                    i--;
                    phoneAdapter.setItems(models);
                    headsetAdapter.setItems(models);
                }
            }
            phoneAdapter.notifyDataSetChanged();
            headsetAdapter.notifyDataSetChanged();
        }
        // Loading icons are hidden after pruning, including when the list is empty or null.
        phoneLoading.setVisibility(View.GONE);
        handsetLoading.setVisibility(View.GONE);
    }

    /**
     * Same debounce and shared timestamp as the phone handler. It aborts playback only when
     * engineMode is 1, and it never starts the service.
     */
    private synchronized void handleHeadsetMode() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < debounceInterval) {
            // 防抖处理，忽略连续短时间内的多次点击
            return;
        }
        lastClickTime = currentTime;
        if (MainService.asrRunning && MainService.engineMode == 1) {
            //停止当前播放内容
            sendBroadcastAction("ACTION_ABORT_HANDSET");
        }
        removeEmptyModels();
    }

    /**
     * Headset-side rows: entries flagged isHeadset show their original content with no play
     * button, and all others show their translation with a play button. PhoneAdapter is the mirror
     * image of this.
     */
    public class HeadsetAdapter extends RecyclerView.Adapter<HeadsetAdapter.HeadsetViewHolder> {
        private ArrayList items;
        /**
         * Stays 0 until the first bind or setFontSize. The bind then loads it from "sp_font_size"
         * with a default of 18.
         */
        private int fontSize;

        @NonNull
        @Override
        public HeadsetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_mode, parent, false);
            return new HeadsetViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull HeadsetViewHolder holder, int position) {

            TransLateModel model = (TransLateModel) items.get(position);
            ImageView playIcon = holder.playIcon;
            ImageView icon = holder.icon;
            TextView contentText = holder.contentText;

            // Hidden first on every bind, so a recycled holder does not keep a play button from an
            // earlier entry.
            playIcon.setVisibility(View.GONE);
            if (model.isHeadset()) {
                contentText.setText(model.getContent());
            } else { //翻译内容
                contentText.setText(model.getTransContent());
                playIcon.setVisibility(View.VISIBLE);
            }

            if (fontSize <= 0){
                fontSize = SharedPreferencesUtil.getInt(
                        "askSpName",
                        "sp_font_size",
                        18
                );
            }
            // Set on every bind, so a recycled holder does not keep the enlarged size given to the
            // last row.
            contentText.setTextSize(fontSize);

            // While ASR runs, engineMode 1 gives headset rows white text on the light circle, and
            // any other value gives dark text. The phone adapter uses the opposite colors.
            if (MainService.asrRunning) {
                if (MainService.engineMode == 1) {
                    contentText.setTextColor(getActivity().getResources().getColor(R.color.white));
                    playIcon.setImageResource(R.mipmap.ic_play_mode_play_right_white);
                    icon.setImageResource(R.drawable.shape_play_mode_circle);
                } else {
                    contentText.setTextColor(getActivity().getResources().getColor(R.color.color_3333333));
                    playIcon.setImageResource(R.mipmap.ic_play_mode_play_right);
                    icon.setImageResource(R.drawable.shape_play_mode_circle_black);
                }

                // Enlarges the newest row by 4: with the default of 18, the last row is drawn at
                // 22.
                if (position == items.size() - 1){
                    contentText.setTextSize(fontSize + 4);
                }

            } else if (handsetMode == MODE_ON) {
                contentText.setTextColor(getActivity().getResources().getColor(R.color.color_3333333));
                playIcon.setImageResource(R.mipmap.ic_play_mode_play_right);
                icon.setImageResource(R.drawable.shape_play_mode_circle_black);
            } else {
                contentText.setTextColor(getActivity().getResources().getColor(R.color.white));
                icon.setImageResource(R.drawable.shape_play_mode_circle);
                playIcon.setImageResource(R.mipmap.ic_play_mode_play_right_white);
            }

            // Tapping any row acts like tapping the headset panel.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleHeadsetMode();
                }
            });

            // Plays the entry bound at this moment with true; the phone adapter passes false.
            // Listeners are replaced on every bind, so the entry always matches the row.
            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainService.getInstance().playTranslation(model, true);
                }
            });

        }

        @Override
        public int getItemCount() {
            // items stays null until setItems, so zero rows are shown.
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        /**
         * Stores the reference without copying and without notifying. Callers must call
         * notifyDataSetChanged, as every shown caller does.
         */
        public void setItems(ArrayList items) {
            this.items = items;
        }

        /**
         * Overrides the lazily loaded size and rebinds every row at once.
         */
        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
            notifyDataSetChanged();
        }

        /**
         * Caches the text, circle and play views once, so binds skip the repeated findViewById
         * calls.
         */
        public class HeadsetViewHolder extends BaseViewHolder {


            private TextView contentText;
            private ImageView icon, playIcon;

            public HeadsetViewHolder(@NonNull View itemView) {
                super(itemView);
                contentText = itemView.findViewById(R.id.content);
                icon = itemView.findViewById(R.id.iv);
                playIcon = itemView.findViewById(R.id.ivPlay);

            }
        }

    }

    /**
     * Phone-side rows: entries flagged isHeadset show their translation with a play button, and
     * all others show their original content.
     */
    public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.PhoneViewHolder> {
        private ArrayList items;
        private int fontSize;

        @NonNull
        @Override
        public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_mode, parent, false);
            return new PhoneViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PhoneViewHolder holder, int position) {

            TransLateModel model = (TransLateModel) items.get(position);
            ImageView playIcon = holder.playIcon;
            ImageView icon = holder.icon;
            TextView contentText = holder.contentText;

            playIcon.setVisibility(View.GONE);
            if (model.isHeadset()) { //翻译内容
                contentText.setText(model.getTransContent());
                playIcon.setVisibility(View.VISIBLE);
            } else {
                contentText.setText(model.getContent());
            }

            if (fontSize <= 0){
                fontSize = SharedPreferencesUtil.getInt(
                        "askSpName",
                        "sp_font_size",
                        18
                );
            }
            contentText.setTextSize(fontSize);

            // Colors here are the reverse of HeadsetAdapter, so under a given engineMode one panel
            // is white-on-light and the other dark.
            if (MainService.asrRunning) {
                if (MainService.engineMode == 1) {
                    contentText.setTextColor(getActivity().getResources().getColor(R.color.color_3333333));
                    playIcon.setImageResource(R.mipmap.ic_play_mode_play_right);
                    icon.setImageResource(R.drawable.shape_play_mode_circle_black);
                } else {
                    contentText.setTextColor(getActivity().getResources().getColor(R.color.white));
                    playIcon.setImageResource(R.mipmap.ic_play_mode_play_right_white);
                    icon.setImageResource(R.drawable.shape_play_mode_circle);
                }

                if (position == items.size() - 1){
                    contentText.setTextSize(fontSize + 4);
                }

            } else if (phoneMode == MODE_ON) {
                contentText.setTextColor(getActivity().getResources().getColor(R.color.color_3333333));
                playIcon.setImageResource(R.mipmap.ic_play_mode_play_right);
                icon.setImageResource(R.drawable.shape_play_mode_circle_black);
            } else {
                contentText.setTextColor(getActivity().getResources().getColor(R.color.white));
                playIcon.setImageResource(R.mipmap.ic_play_mode_play_right_white);
                icon.setImageResource(R.drawable.shape_play_mode_circle);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handlePhoneMode();
                }
            });

            playIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainService.getInstance().playTranslation(model, false);
                }
            });

        }

        @Override
        public int getItemCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        public void setItems(ArrayList items) {
            this.items = items;
        }

        public void setFontSize(int fontSize){
            this.fontSize = fontSize;
            notifyDataSetChanged();
        }

        public class PhoneViewHolder extends BaseViewHolder {


            private TextView contentText;
            private ImageView icon, playIcon;

            public PhoneViewHolder(@NonNull View itemView) {
                super(itemView);
                contentText = itemView.findViewById(R.id.content);
                icon = itemView.findViewById(R.id.iv);
                playIcon = itemView.findViewById(R.id.ivPlay);

            }
        }

    }


    private void scrollToBottom() {
        // 延迟滚动到底部，确保数据更新完成
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (phoneAdapter != null && phoneAdapter.getItemCount() > 0) {
                    phoneRecycler.scrollToPosition(phoneAdapter.getItemCount() - 1);
                }
                if (headsetAdapter != null && headsetAdapter.getItemCount() > 0) {
                    handsetRecycler.scrollToPosition(headsetAdapter.getItemCount() - 1);
                }
            }
        }, 500);
    }

    /**
     * 旋转180度
     */
    private void rotatePhoneView() {
        // Each call turns the panel a further half-turn about its center, for example 0 to 180 and
        // then 180 to 360. setFillAfter keeps the end pose after the animation ends.
        rotationAngle += 180.0f; // 每次增加180度
        Animation rotateAnimation = new RotateAnimation(
                rotationAngle - 180.0f, rotationAngle,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setFillAfter(true);
        phoneView.startAnimation(rotateAnimation);
    }


    public void setupFontSize() {
        // Skipped when not attached. Adapters created later read the preference on their own at
        // first bind.
        if (!isAdded()) {
            return;
        }
        if (headsetAdapter != null) {
            headsetAdapter.setFontSize(SharedPreferencesUtil.getInt(
                    "askSpName",
                    "sp_font_size",
                    18
            ));
        }

        if (phoneAdapter != null) {
            phoneAdapter.setFontSize(SharedPreferencesUtil.getInt(
                    "askSpName",
                    "sp_font_size",
                    18
            ));
        }
    }


    public void setupWhirUp() {
        if (isAdded()) {
            boolean whir_up = SharedPreferencesUtil.getBoolean(
                    "askSpName",
                    "sp_whir_up",
                    false
            );


            // Each rotatePhoneView call toggles the panel by 180 degrees, so it must run only when
            // the stored setting differs from the cached one. Then the cache is updated.
            if (whir_up != whirUp) { // 状态变化了才旋转
                rotatePhoneView();
            }
            this.whirUp = whir_up;
        }
    }


    /**
     * 设置左边语言 之后会进行刷新操作
     */
    public void setLeftLangModel(TranslateLanModel leftLangModel) {
        this.leftLangModel = leftLangModel;
        // When not attached, only the field is stored. onViewCreated later calls readArgs, which
        // overwrites it from the arguments.
        if (isAdded()) {
            refreshLanguage();
        }
    }

    public void setRightLangModel(TranslateLanModel rightLangModel) {
        this.rightLangModel = rightLangModel;
        if (isAdded()) {
            refreshLanguage();
        }

    }

    /**
     * 最后一条数据更新内容
     */
    public void updateModelMain() {
        // Copies the static FailureCounter texts into the last entry, which is the one being
        // filled in, and rebinds both lists. It does nothing if the list is empty or the fragment
        // is not attached.
        if (!isAdded()) {
            return;
        }
        if (models == null || models.size() <= 0) return;
        TransLateModel model = models.get(models.size() - 1);
        model.setTransContent(FailureCounter.translatedContent);
        model.setContent(FailureCounter.asrContent);
        // The list already holds this object, so set writes back the same reference. Re-pointing
        // the adapters keeps them on the current list.
        models.set(models.size() - 1, model);
        phoneAdapter.setItems(models);
        headsetAdapter.setItems(models);
        phoneAdapter.notifyDataSetChanged();
        headsetAdapter.notifyDataSetChanged();
        scrollToBottom();
    }


    /**
     * 最后一条数据更新内容
     */
    public void updateModel() {

        // Same effect as updateModelMain: the last entry gets the current recognized and
        // translated text, and both lists scroll to the bottom.
        if (!isAdded()) {
            return;
        }
        if (models == null || models.size() <= 0) return;
        TransLateModel model = models.get(models.size() - 1);
        model.setContent(FailureCounter.asrContent);
        model.setTransContent(FailureCounter.translatedContent);
        models.set(models.size() - 1, model);
        phoneAdapter.setItems(models);
        headsetAdapter.setItems(models);
        phoneAdapter.notifyDataSetChanged();
        headsetAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * 清空当前内容并移除空数据
     */
    public void updateModelClear(boolean isHandSet) {

        // Without an activity there is no UI thread to post to, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the shared texts means the next update call starts the last entry from
                // empty strings. Pruning then removes entries whose content is already empty.
                FailureCounter.asrContent = "";
                FailureCounter.translatedContent = "";
                removeEmptyModels();
            }
        });

    }


    public void showGuideDialog(){
        // The preference defaults to true, so the guide appears until something stores false. The
        // dialog is kept in a field so dismissGuideDialog can close it.
        if (SharedPreferencesUtil.getBoolean("askSpName", "sp_dialog_guide_open", true)) {
            if (!isAdded()){
                return;
            }
            guideDialog = new GuideDialog(getActivity());
            guideDialog.show();
        }
    }

    public void dismissGuideDialog(){
        if (!isAdded()){
            return;
        }
        // Dismisses only a dialog this fragment created that is still showing.
        if (guideDialog != null){
            if (guideDialog.isShowing()){
               guideDialog.dismiss();
            }
        }
    }



    public void clearData() {
        // Replaced before the attach check, so the old entries are dropped even while detached.
        // The adapters are only re-pointed when attached.
        models = new ArrayList<>();
        if (!isAdded()) {
            return;
        }
        if (phoneAdapter != null) {
            phoneAdapter.setItems(models);
            phoneAdapter.notifyDataSetChanged();
        }
        if (headsetAdapter != null) {
            headsetAdapter.setItems(models);
            headsetAdapter.notifyDataSetChanged();
        }
        //清空数据 则重置默认布局的显示
        phoneHint.setVisibility(View.VISIBLE);
        handsetHint.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        if (!isAdded()) {
            return;
        }
        // Prunes first so that updateModeUI sees the cleaned list when it decides whether to show
        // the hints.
        removeEmptyModels();
        updateModeUI();
    }

}
