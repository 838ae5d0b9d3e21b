/*
 * Start-up screen that prepares shared preferences, the image loader, the locale, the window
 * layout and the system volume, then opens FunctionHomeActivity after two seconds and finishes.
 * onCreate fixes the order: language data is loaded, insets and the status bar are adjusted, and
 * network work runs only if consent is stored. Missing left and right translation languages are
 * then filled from a bundled asset. A background thread refreshes the cached left, right and
 * history languages from the loaded language JSON, but only once per app version code, which it
 * stores in preferences after each run.
 */
package com.solreto.zx;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.version1.ui.FunctionHomeActivity;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import app.region.LocaleUtils;

import app.bluetooth.UseLogManager;

import app.translate.LangNameHelper;
import app.translate.RemoteApiClient;

import lang.ContextWrapperHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class Ac_Welcome extends AppCompatActivity {
    public LocaleUtils presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the language JSON with this activity only if no copy exists yet. It is loaded
        // again below with the application context either way.
        if (LangNameHelper.languageJson == null) {
            LangNameHelper.loadLanguageJson(this);
        }
        applyWindowInsets();
        // The delayed navigation posted in initData cannot run until onCreate returns, because
        // both run on the main thread.
        initData();
        initView();
        hideStatusBar();


        // The engine config request and the use-log upload run only once the privacy consent flag
        // is stored as true, so a fresh install skips both.
        if (SharedPreferencesUtil.getBoolean("askSpName",
                "sp_consent_to_privacy_agreement_74", false)) {
            RemoteApiClient.getInstance().requestEngineConfig(null);

            UseLogManager.getInstance().uploadUseLogsAsync("", true);
        }

        LangNameHelper.loadLanguageJson(AskApplication.getAppContext());
        setDefaultVolume();
        initTranslateModels();

        //后台同步已缓存的语言设置
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The sync runs on its own thread, started after languageJson has been loaded
                // above, because it reads that field.
                syncLanguageSettings();
            }
        }).start();


    }

    private void initImageLoader() {
        File cacheDir = StorageUtils.getCacheDirectory(this);

        // Memory cache bounds use half the screen width and height. Images load on three threads
        // at NORM_PRIORITY - 2, newest request first, with a 2 MB LRU memory cache, a disk cache
        // capped at 50 MB or 200 files, a 5 s connect timeout and a 30 s read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this)
                .memoryCacheExtraOptions(getScreenWidth() / 2,
                        getScreenHeight() / 2)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheSizePercentage(13)
                .diskCache(MainActivity.createDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(200)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(
                        new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .build();
        ImageLoader.getInstance().init(config);
    }

    //设置默认音量
    public final void setDefaultVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // This holds the stream's maximum volume: with a maximum of 15, 15 × 0.9 = 13.5, which
        // truncates to level 13.
        int current = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //设备音量
        float askVolume = 0.9f;//默认音量
        int streamMusic = (int) (current * askVolume);
        // FLAG_SHOW_UI shows the system volume panel while the level changes. The saved value is
        // the 0.9 fraction, not the level.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMusic, AudioManager.FLAG_SHOW_UI);
        SharedPreferencesUtil.putFloat("askSpName", "sp_volume_size", askVolume);
    }

    public int getScreenHeight() {
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    /**
     * 获得版本号
     *
     * @param context 上下文
     * @return versionCode 版本号
     */
    public final long getVersionCode(Context context) {
        long version = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionCode is read first for older platforms, and from API 28 the long version code
            // replaces it. Any failure leaves 0.
            version = info.versionCode;
            if (Build.VERSION.SDK_INT >= 28) {
                version = info.getLongVersionCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public final void hideStatusBar() {
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe reveal them briefly
        // before they hide again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public final void initTranslateModels() {
        TranslateLanModel translateLanModel_voice = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left"
        );
        TranslateLanModel translateLanModel_camera = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right"
        );

        //第一次初始化默认语言,以及读取本地语言
        if (translateLanModel_voice == null || translateLanModel_camera == null) {
            String langJson = LangNameHelper.loadJsonFromAssets("default_was_language.json", getApplicationContext());
            Gson gson = new Gson();
            Type listType = new com.google.gson.reflect.TypeToken<ArrayList<TranslateLanModel>>() {
            }.getType();
            // Only the missing side is filled: element 0 of the asset list goes to left and
            // element 1 to right, so the asset must hold at least two entries.
            ArrayList<TranslateLanModel> list = gson.fromJson(langJson, listType);
            if (translateLanModel_voice == null) {
                SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                        "askSpName",
                        "sp_translate_model_left", list.get(0));
            }

            if (translateLanModel_camera == null) {
                SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                        "askSpName",
                        "sp_translate_model_right", list.get(1));
            }
        }
    }

    public void applyWindowInsets() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                // Lets the view apply the default handling first, then returns the same insets
                // with the top inset set to 0. Content then extends under the transparent status
                // bar, while the left, right and bottom insets are kept.
                WindowInsets defaultInsets = view.onApplyWindowInsets(insets);
                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom()
                );
            }
        });
        // Asks the system to dispatch insets again so the listener takes effect right away.
        ViewCompat.requestApplyInsets(decorView);
        //设置状态栏颜色为透明
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }


    public void initData() {
        SharedPreferencesUtil.init(getApplicationContext());
        SharedPreferencesUtil.getBoolean("askSpName", "isfirst_v1", true);

        initImageLoader();
        // The Handler is created on the main thread. After 2000 ms it opens FunctionHomeActivity
        // and finishes, which removes this screen from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Ac_Welcome.this, FunctionHomeActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    public void initView() {
        SharedPreferencesUtil.init(getApplicationContext());

        // Applies the stored app locale to this activity before creating the LocaleUtils presenter
        // that updates it.
        ContextWrapperHelper.applyLocale(this, LocaleUtils.getAppLocale());
        presenter = new LocaleUtils(this);
        presenter.updateLocale();
    }


    /**
     * 版本号变化时，用最新的语言数据刷新已缓存的左右语言和历史选择的语言
     */
    public final void syncLanguageSettings() {
        // A matching version code means this version was already synced, so the method only writes
        // the same value back and returns.
        long syn = SharedPreferencesUtil.getLong("askSpName", "sp_synchro_save_lang_code");
        long pakv = getVersionCode(this);
        if (syn == pakv) {
            SharedPreferencesUtil.putLong("askSpName", "sp_synchro_save_lang_code", pakv);
            return;
        }

        TranslateLanModel translateLanModel_voice = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_left"
        );
        TranslateLanModel translateLanModel_camera = (TranslateLanModel) SharedPreferencesUtil.getPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                "sp_translate_model_right"
        );

        //读取历史选择的语言
        ArrayList<TranslateLanModel> historyModels = null;
        String mData = SharedPreferencesUtil.getString("askSpName",
                "sp_history_chooses_language");

        try {
            Type tModels = new TypeToken<ArrayList<TranslateLanModel>>() {
            }.getType();
            // A malformed history string is replaced by an empty one, and historyModels stays
            // null, so no history is rebuilt.
            historyModels = new Gson().fromJson(mData, tModels);
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferencesUtil.putString("askSpName",
                    "sp_history_chooses_language", "");
        }


        // With no language data nothing can be refreshed, yet the version is still recorded, so
        // the sync is not tried again until the version code changes.
        if (TextUtils.isEmpty(LangNameHelper.languageJson)) {
            SharedPreferencesUtil.putLong("askSpName", "sp_synchro_save_lang_code", pakv);
            return;
        }

        ArrayList<TranslateLanModel> models;
        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<TranslateLanModel>>() {
        }.getType();
        models = new Gson().fromJson(LangNameHelper.languageJson, listType);
        if (models != null) {
            ArrayList<TranslateLanModel> historyModels_new = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                TranslateLanModel item = models.get(i);
                // Stored left and right entries are replaced by the fresh item with the same id,
                // which picks up any changed fields for that language.
                if (translateLanModel_voice != null && translateLanModel_voice.getId() == item.getId()) {
                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                            "askSpName",
                            "sp_translate_model_left", item);
                }
                if (translateLanModel_camera != null && translateLanModel_camera.getId() == item.getId()) {
                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(),
                            "askSpName",
                            "sp_translate_model_right", item);
                }
                //处理历史选择数据
                if (historyModels != null && historyModels.size() > 0) {
                    // History entries are kept only if their id still exists, in the order of the
                    // new language list. For example, history ids 7 and 3 checked against list ids
                    // 3, 5 and 7 give items 3 then 7.
                    for (int j = 0; j < historyModels.size(); j++) {
                        TranslateLanModel historyItem = historyModels.get(j);
                        if (historyItem != null && historyItem.getId() == item.getId()) {
                            historyModels_new.add(item);
                            break;
                        }
                    }
                }
            }
            //更新历史选择的语言
            if (historyModels_new.size() > 0) {
                // An empty result leaves the old history string as it is rather than clearing it.
                SharedPreferencesUtil.putString("askSpName",
                        "sp_history_chooses_language",
                        new Gson().toJson(historyModels_new));
            }
        }

        // The version is recorded last, so an exception earlier in the method leaves the old value
        // and the sync runs again on the next start.
        SharedPreferencesUtil.putLong("askSpName", "sp_synchro_save_lang_code", pakv);
    }

}
