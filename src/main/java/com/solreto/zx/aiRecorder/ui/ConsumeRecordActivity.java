/*
 * Screen with two swipeable pages in a ViewPager, the recharge record list and the VIP record
 * list, under a sliding tab strip. Each fragment loads its own data, so initData is empty and
 * onSuccess only defers to the base class. The back button closes the screen.
 */
package com.solreto.zx.aiRecorder.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 用量记录界面
 */
public class ConsumeRecordActivity extends BaseActivity implements View.OnClickListener {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public ConsumeRecordFragment consumeFragment;
    public VIPRecordFragment vipFragment;
    public FragmentAdapter adapter;
    public ArrayList fragments = new ArrayList();


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_consume_record;
    }


    @Override
    public void initView() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTab);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        findViewById(R.id.img_back).setOnClickListener(this);

        // Title order must match the order fragments are added below: index 0 is the recharge
        // list, index 1 the VIP list.
        String[] tabList = {getString(R.string.text_consume_recharge),
                getString(R.string.text_consume_vip)};
        consumeFragment = ConsumeRecordFragment.newInstance();
        vipFragment = VIPRecordFragment.newInstance();
        fragments.add(consumeFragment);
        fragments.add(vipFragment);
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The tab strip is bound only after the pager has its adapter, using the same two titles.
        tabLayout.setViewPager(viewPager, tabList);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View view) {
        //返回
        if (view.getId() == R.id.img_back){
            finish();
        }
    }


    @Override
    public void onSuccess(BaseModel baseModel, int what) {
        super.onSuccess(baseModel, what);

    }


}
