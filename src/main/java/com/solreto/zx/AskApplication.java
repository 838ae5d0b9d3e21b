/*
 * Application subclass that holds process-wide singletons and runs start-up setup. It wraps the
 * base context through ContextWrapperHelper and installs MultiDex. Then onCreate publishes the
 * instance, creates the BLE client and the Rx error handler, builds the OkHttp client and the
 * translation repository, initialises preferences and ZXing, and registers activity lifecycle
 * tracking before the Bluetooth state receiver. The lifecycle callbacks keep two counts: created
 * minus destroyed activities, and started minus stopped activities, and the second count drives
 * the foreground and background broadcasts.
 */
package com.solreto.zx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.solreto.zx.version1.model.TranslateRepository;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.interceptor.RequestInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import app.region.DeviceUtils;

import lang.ContextWrapperHelper;

import io.reactivex.exceptions.UndeliverableException;

import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.RxBleClient;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.polidea.rxandroidble2.exceptions.BleException;

import okhttp3.OkHttpClient;

import app.bluetooth.BluetoothManager;
import app.db.TransDao;
import app.network.SolretoApiClient;
import io.reactivex.plugins.RxJavaPlugins;

public class AskApplication extends Application {
    /**
     * Cleared two seconds after unlockSplash is called.
     */
    public static boolean isSplashLocked;
    public DisplayImageOptions imageOptions;
    public static boolean isDebugMode;

    /**
     * Assigned in onCreate, so getAppContext and getInstance return null before that, including
     * during attachBaseContext.
     */
    public static AskApplication instance;

    public static RxBleClient rxBleClient;

    public static TranslateRepository translateRepository;

    public String lastTag = "";
    public int activityCount = 0;

    public double longitude;
    public double latitude;

    public static Context getAppContext() {
        return instance;
    }

    public static AskApplication getInstance() {
        return instance;
    }

    public static RxBleClient getRxBleClient() {
        return rxBleClient;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ContextWrapperHelper.wrapContext(base));
        // MultiDex is installed in attachBaseContext, before onCreate, so classes in secondary dex
        // files are available to everything onCreate loads.
        MultiDex.install(this);
    }

    /**
     * 处理RX异常
     */
    public static void handleRxError(Throwable e) {

        // Only an UndeliverableException wrapping a BleException is singled out, and every other
        // error takes the second branch. Neither branch rethrows, so errors routed here do not end
        // the process.
        if (e instanceof UndeliverableException && e.getCause() instanceof BleException) {
            String message = "UndeliverableException:" + e.getMessage();
            return;
        }
        String message = "add other custom handlers if needed:" + e.getMessage();
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // createdActivityCounter and activities are updated together on create and
                // destroy, so getActivityCount tracks the list size.
                createdActivityCounter.incrementAndGet();
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdActivityCounter.decrementAndGet();
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // activityCount 标识当前app处于前台还是后台
                if (++activityCount == 1) {
                    // Only the change from 0 to 1 broadcasts, so opening a second activity while
                    // one is already started sends nothing.
                    sendBroadcast(new Intent("action_app_switch_front"));
                    isInBackground = false;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When the last started activity stops, the count returns to 0, the background
                // broadcast is sent and isInBackground is set.
                if (--activityCount == 0) {
                    sendBroadcast(new Intent("ACTION_APP_SWITCH_BACKGROUND"));
                    isInBackground = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public boolean isAppInForeground() {
        return activityCount == 1;
    }

    public void unlockSplash() {
        // new Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSplashLocked = false;
            }
        }, 2000);
    }


    public AtomicInteger createdActivityCounter = new AtomicInteger(0);
    public boolean isInBackground = false;
    public ArrayList activities = new ArrayList();

    public int getActivityCount() {
        return createdActivityCounter.get();
    }


    public DisplayImageOptions getImageOptions() {
        // Built once on first request and then reused. Every image falls back to
        // ease_default_image while loading, for empty URIs and on failure.
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ease_default_image)
                    .showImageForEmptyUri(R.drawable.ease_default_image)
                    .showImageOnFail(R.drawable.ease_default_image).cacheInMemory(true)
                    .cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .considerExifParams(true)
                    .delayBeforeLoading(0)
                    .resetViewBeforeLoading(true)
                    .build();
        }
        return imageOptions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        ContextWrapperHelper.init(this);

        initRxAndLogger();
        initNetwork();

        SharedPreferencesUtil.init(this);
        //二维码初始化
        ZXingLibrary.initDisplayOpinion(this);
        registerLifecycleCallbacks();
        //注册广播最后
        BluetoothManager.getInstance().registerStateReceiver(this);

    }

    public final void initNetwork() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();    //日志
        // Bodies carry tokens and personal data, so only a debuggable build logs them.
        loggingInterceptor.setLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both the connect and the read timeouts are 10 s.
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(10000L, TimeUnit.MILLISECONDS);

        // Interceptors run in the order they are added, so the logging interceptor sees the
        // request after RequestInterceptor has handled it.
        OkHttpClient okHttpClient = builder
                .addInterceptor(new RequestInterceptor(DeviceUtils.getCommonHeaders()))//统一请求头
                .addInterceptor(loggingInterceptor)
                .build();
        OkHttpUtils.initClient(okHttpClient);

        TransDao transDao = new TransDao(getAppContext());
        // The repository lives in a static field, so it exists only after onCreate has run
        // initNetwork.
        translateRepository = new TranslateRepository(transDao, SolretoApiClient.getService());
    }

    public final void initRxAndLogger() {
        rxBleClient = RxBleClient.create(this);

        LogOptions config = new LogOptions.Builder()
                .setLogLevel(2)
                .build();
        RxBleClient.updateLogOptions(config);

        // 全局处理无法投递的Rx异常
        RxJavaPlugins.setErrorHandler(throwable -> {
            // Every Rx error that cannot be delivered to a subscriber arrives here instead of
            // going to RxJava's default handling, which would crash the app.
            handleRxError(throwable);
        });

    }

}
