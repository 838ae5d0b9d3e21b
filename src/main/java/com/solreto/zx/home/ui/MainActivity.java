/*
 * Main screen with a two-page pager (friends, messages) under a bottom bar with friend, message
 * and translation entries. initView binds the views, creates the presenters, sets up the image
 * loader once per process, disables swiping and has MainPresenter fill the pager. It then requests
 * user info, counts app opens and schedules a delayed GPS update. Tab state has two paths: bar
 * clicks go through onClick, which sets the highlight, animates the icon with switchTab and moves
 * the pager. Page changes come back through selectTab. onSuccess stores the user info when the
 * request code matches userInfoType.
 */
package com.solreto.zx.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.home.presenter.impl.MainPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.wastrans.activity.HomeActivity;
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter;
import com.solreto.zx.weight.IndexViewPager;

import app.region.FlipAnimation;

import java.io.File;
import java.io.IOException;

import homeview.MainView;

import dataview.ListDataView;

public class MainActivity extends BaseActivity implements MainView, ListDataView, View.OnClickListener {
    public PercentRelativeLayout layFriend;
    public TextView unreadMsgNumber;
    public PercentRelativeLayout layMessage;
    public PercentLinearLayout translationLayout;
    public ImageView imgFriend;
    public ImageView imgMsg;
    public IndexViewPager viewPager;

    public MainPresenter mainPresenter;
    public UserPresenterImp userPresenter;
    /**
     * Request code shared by loadUserInfo and onSuccess; it routes the user-info response to
     * saveUserInfo.
     */
    public final int userInfoType = 2;

    public FragmentManager fragmentManager;

    // 底部图标更新动画
    public Animation balloonAnim;
    public FlipAnimation repeatAnim;
    public View lastRepeatView;
    public View lastBalloonView;

    //当前页签
    public int currentTab = 0;
    public HeadsetPresenter headsetPresenter;
    public boolean hasLoadedData = false;
    public boolean hasRequestedData = false;
    public int defaultTab = 1;
    public boolean isPaused = false;

    @Override
    public void selectTab(int index) {
        // All three entries are cleared first so that at most one is highlighted. Index 2 and any
        // other value leave all three cleared.
        layFriend.setSelected(false);
        layMessage.setSelected(false);
        translationLayout.setSelected(false);
        switch (index) {
            case 0:
                layFriend.setSelected(true);
                break;
            case 1:
                layMessage.setSelected(true);
                // Selecting the message page also fires onTabShown, as onResume does.
                onTabShown();
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    /**
     * Tab页面被选中时回调
     */
    public void onTabShown() {
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }


    /**
     * Imageload
     * 缓存配置
     */
    public final void initImageLoader() {
        File cacheDir = StorageUtils.getCacheDirectory(this);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(getScreenWidth() / 2, getScreenHeight() / 2) // 计算默认缓存配置
                .threadPoolSize(3)   // 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCacheSizePercentage(13)
                .diskCache(createDiskCache(cacheDir)) // #设置缓存目录
                .diskCacheSize(50 * 1024 * 1024) //设置SD卡上缓存的最大值
                .diskCacheFileCount(200) // 缓存的文件数量
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .build();

        // ImageLoader is a process-wide singleton; initView calls this only when it is not yet
        // initialised.
        ImageLoader.getInstance().init(config);
    }

    public static DiskCache createDiskCache(File cacheDir) {
        try {
            // LRU disk cache capped at 50 MB and 200 files, with no reserve directory and files
            // named by hash code. If creating it throws IOException, an unlimited cache in the
            // same directory is used, and the size and count caps no longer apply.
            return new LruDiskCache(cacheDir, null, new HashCodeFileNameGenerator(), 50 * 1024 * 1024, 200);
        } catch (IOException e) {
            return new UnlimitedDiskCache(cacheDir);
        }
    }


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    public boolean needsLogin() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //下面三个标签
        layFriend = (PercentRelativeLayout) findViewById(R.id.layFriend);
        unreadMsgNumber = (TextView) findViewById(R.id.unread_msg_number);
        layMessage = (PercentRelativeLayout) findViewById(R.id.layMessage);
        translationLayout = (PercentLinearLayout) findViewById(R.id.translation);
        imgFriend = (ImageView) findViewById(R.id.imgFriend);
        imgMsg = (ImageView) findViewById(R.id.imgMsg);

        //画面的切换
        viewPager = (IndexViewPager) findViewById(R.id.viewpager);
        layFriend.setOnClickListener(this);
        layMessage.setOnClickListener(this);
        translationLayout.setOnClickListener(this);
        // Each presenter receives this activity as its view; MainPresenter casts it to MainView,
        // which this class implements.
        mainPresenter = new MainPresenter(this);
        userPresenter = new UserPresenterImp(this);
        headsetPresenter = new HeadsetPresenter(this);


        /**
         * imageLoader 缓存创建
         */
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader();
        }
        fragmentManager = getSupportFragmentManager();
        //禁止左右滑动避免冲突
        viewPager.setScanScroll(false);
        //初始化分页滑动控件
        mainPresenter.initViewPagerData(fragmentManager);

        // The uid is turned into a string by concatenation. The response comes back through
        // onSuccess under request code userInfoType.
        userPresenter.loadUserInfo(userInfoType, userPresenter.getLoginModel().getUid() + "");
        //每次打开一次应用 openNum自增一次
        int openNum = SharedPreferencesUtil.getInt("askSpName", "openNum", 0);
        // Read, increment and write back: a stored 3 becomes 4, and a missing value starts from 0
        // and becomes 1.
        openNum++;
        SharedPreferencesUtil.putInt("askSpName", "openNum", openNum);
        //进入应用 更新GPS
        translationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                userPresenter.updateGPS(100, "1");
            }
        }, 2000);
        translationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);


    }

    public void initLocalData() {
    }

    public void requestUpdates() {

    }

    @Override
    public void onClick(View v) {
        // Set all unselected
        layFriend.setSelected(false);
        layMessage.setSelected(false);
        translationLayout.setSelected(false);
        // The translation branch opens HomeActivity without touching the pager or currentTab, and
        // leaves all three entries deselected.
        if (v.getId() == R.id.layFriend) {
            layFriend.setSelected(true);
            switchTab(imgFriend, 0);
            // When the page actually changes, setCurrentItem triggers MainPresenter's page
            // listener, which calls selectTab and re-applies the highlight.
            getViewPager().setCurrentItem(0);
        } else if (v.getId() == R.id.layMessage) {
            layMessage.setSelected(true);
            switchTab(imgMsg, 1);
            getViewPager().setCurrentItem(1);
        }
        else if (v.getId() == R.id.translation) {
            Intent intent = new Intent(MainActivity.this, HomeActivity.class);
            startActivity(intent);

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balloonAnim = AnimationUtils.loadAnimation(this, R.anim.balloonscale);
        repeatAnim = new FlipAnimation();
        repeatAnim.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(final int requestCode) {

    }

    @Override
    public void onCodeError(int errer, final String msg, final int code) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Local loading and update requests run on a resume only while neither flag is set.
        if (!hasLoadedData && !hasRequestedData) {
            initLocalData();
            requestUpdates();
        }

        // Called on every resume, whichever tab is showing.
        onTabShown();
    }

    @Override
    public void onStop() {
        // The message listener is removed before the base class stops.
        mainPresenter.removeMesListener();
        super.onStop();
    }

    @Override
    public void onSuccess(BaseModel result, int requestCode) {
        super.onSuccess(result, requestCode);
        if (requestCode == userInfoType) {
            // The payload is assumed to be a UserModel for this request code; any other type
            // throws ClassCastException.
            UserModel userModel = (UserModel) result.getData();
            userPresenter.saveUserInfo(userModel);
        }
    }

    public final void switchTab(View imgView, int tabIndex) {
        // Tapping the current tab plays the balloon effect; tapping another tab plays the flip and
        // records the new index. For example, with currentTab 0, tapping messages flips imgMsg and
        // sets currentTab to 1, and a second tap then balloons it.
        if (currentTab == tabIndex) {
            startBalloonAnimation(imgView);
        } else {
            startRepeatAnimation(imgView);
            currentTab = tabIndex;
        }
    }

    public final void startBalloonAnimation(View imgView) {
        // One Animation instance is shared, so it is cleared from the previous view before being
        // attached to the new one.
        if (lastBalloonView != null) {
            lastBalloonView.clearAnimation();
        }
        imgView.setAnimation(balloonAnim);
        balloonAnim.start();
        lastBalloonView = imgView;
    }

    public final void startRepeatAnimation(View view) {
        if (lastRepeatView != null) {
            lastRepeatView.clearAnimation();
        }
        // A repeat count of 3 plays the flip four times in total.
        repeatAnim.setRepeatCount(3);
        view.startAnimation(repeatAnim);
        lastRepeatView = view;
    }


}
