/*
 * Shows a swipeable guide of five full-image pages, choosing Chinese or English artwork from the
 * isZH intent extra, with a circle indicator bound to the pager. Reaching the last page hides the
 * indicator and makes its image tappable. The tap opens FunctionHomeActivity, stores isfirst_v1 as
 * false, and closes this screen.
 */
package com.solreto.zx;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.common.ViewPagerAdapter;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.version1.ui.FunctionHomeActivity;
import com.solreto.zx.weight.circleIndicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class Ac_Splash extends BaseActivity {
    public ViewPager viewPager;
    public ViewPagerAdapter pagerAdapter;
    public CircleIndicator indicator;
    /**
     * Both image arrays are indexed by the same page position, so they must keep equal lengths.
     */
    public int[] chineseGuideImages = new int[]{R.drawable.te_guide_01, R.drawable.te_guide_02, R.drawable.te_guide_03, R.drawable.te_guide_04, R.drawable.te_guide_05};
    public int[] englishGuideImages = new int[]{R.drawable.te_guide_en_01, R.drawable.te_guide_en_02, R.drawable.te_guide_en_03, R.drawable.te_guide_en_04, R.drawable.te_guide_en_05};
    public List<View> pageViews = new ArrayList<>();
    public boolean isChinese;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_splash;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vPager);
        indicator = findViewById(R.id.indicator);
        isChinese = getIntent().getBooleanExtra("isZH", false);

        LayoutInflater layoutInflater = LayoutInflater.from(Ac_Splash.this);
        // The page count comes from the Chinese array even when English images are shown.
        for (int i = 0; i < chineseGuideImages.length; i++) {
            View pageView = layoutInflater.inflate(R.layout.item_splash, null);
            ImageView iv_pic = pageView.findViewById(R.id.imgPic);
            if (isChinese) {
                iv_pic.setImageResource(chineseGuideImages[i]);
            } else {
                iv_pic.setImageResource(englishGuideImages[i]);
            }
            pageViews.add(pageView);
        }
        pagerAdapter = new ViewPagerAdapter(pageViews);
        // The adapter gets the same list that the listener reads by position, so pageViews indexes
        // match pager positions.
        viewPager.setAdapter(pagerAdapter);

        indicator.setViewPager(viewPager);
        indicator.setOnPageSelected(new CircleIndicator.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                ImageView pageImage = pageViews.get(position).findViewById(R.id.imgPic);
                // With five images the last position is 4. Only that page gets the click handler,
                // and moving back to an earlier page shows the indicator again.
                if (position == englishGuideImages.length - 1) {
                    indicator.setVisibility(View.INVISIBLE);
                    pageImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //第一次 进入引导页
                            Intent intent = new Intent(Ac_Splash.this, FunctionHomeActivity.class);
                            startActivity(intent);
                            SharedPreferencesUtil.putBoolean("askSpName", "isfirst_v1", false);
                            finish();

                        }
                    });
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs the indicator's listener for position 0 by hand, so the first page gets its
        // indicator visibility set without waiting for a page change.
        indicator.onPageSelectedListener.onPageSelected(0);
    }


}
