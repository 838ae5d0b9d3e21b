/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in the starting intent, with
 * a text label of the current position and total count. onCreate sets up a transparent status bar
 * and keeps the saved state before the base class runs. Init then builds the pager with one
 * ImageDetailFragment per URL and selects the starting page. A saved page position, when present,
 * wins over the index from the intent, and onSaveInstanceState writes it back under the same key.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.weight.HackyViewPager;

import java.util.ArrayList;

public class Ac_PreviewPic  extends BaseActivity{


    public HackyViewPager pager;
    public Bundle savedState;
    public int currentIndex;
    public TextView indicator;
    public Intent intent;
    public String [] urls;
    public ArrayList  imageUrls;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_previewpic;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Init();
    }


    private void Init(){
        intent= getIntent();
        currentIndex=intent.getIntExtra("image_index",0);
        // The "image_urls" extra is required: its size is read straight away, and every element is
        // cast to String when copied into urls.
        imageUrls= (ArrayList) intent.getSerializableExtra("image_urls");
        urls=new String[imageUrls.size()];
        for (int i = 0, size = imageUrls.size(); i < size; i++) {
            urls[i] = (String) imageUrls.get(i);
        }
        pager =  findViewById(R.id.pager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        pager.setAdapter(pagerAdapter);

        indicator = findViewById(R.id.indicator);
        // The label starts at 1 whatever the starting index; the arguments are the 1-based
        // position and the page count, for example 1 and 5 for five URLs.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int arg0) {
                // arg0 is 0-based, so selecting the third image passes 3 as the position.
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        // A saved position overrides image_index: opened at 2, then recreated while on page 4, the
        // pager returns to 4.
        if (savedState != null) {
            currentIndex = savedState.getInt(STATE_POSITION);
        }
        pager.setCurrentItem(currentIndex);

    }

    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * FragmentStatePagerAdapter creates a fragment per position on demand and drops off-screen
     * ones, keeping only their saved state.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public String[] urls;
        public ImagePagerAdapter(FragmentManager fm, String[] urls) {
            super(fm);
            this.urls = urls;
        }
        @Override
        public int getCount() {
            return urls == null ? 0 : urls.length;
        }
        @Override
        public Fragment getItem(int position) {
            String url = urls[position];
            return ImageDetailFragment.newInstance(url);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, which is why this
        // comes ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        Window window = getWindow();
        //设置任务栏背景颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //设置任务栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置任务栏透明背景色
        window.setStatusBarColor(Color.TRANSPARENT);
        // Init reads savedState, so it is stored before super.onCreate runs the base class setup.
        this.savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the page shown now under STATE_POSITION so Init can restore it after the activity
        // is recreated.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }
}
