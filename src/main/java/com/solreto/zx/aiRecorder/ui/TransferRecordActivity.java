/*
 * Hosts three tabbed pages of transfer records in a ViewPager driven by a sliding tab strip, one
 * TransferRecordFragment per state (all, running, finished). The only other control is the back
 * button, which closes the screen.
 */
package com.solreto.zx.aiRecorder.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.adapter.FragmentAdapter;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.weight.recyclerTabLayout.SlidingTabLayout;

import java.util.ArrayList;

public class TransferRecordActivity extends BaseActivity implements View.OnClickListener {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TransferRecordFragment allFragment;
    public TransferRecordFragment runningFragment;
    public TransferRecordFragment finishFragment;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_transfer_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.slidingTab);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.img_back).setOnClickListener(this);
        // Titles are matched to pages by index, so their order must follow the order in which the
        // fragments are added below.
        String[] titles = new String[]{getString(R.string.text_transfer_record_all), getString(R.string.text_transfer_record_running), getString(R.string.text_transfer_record_finish)};
        allFragment = TransferRecordFragment.newInstance(TransferRecordFragment.STATE_ALL);
        runningFragment = TransferRecordFragment.newInstance(TransferRecordFragment.STATE_RUNNING);
        finishFragment = TransferRecordFragment.newInstance(TransferRecordFragment.STATE_FINISH);
        fragments.add(allFragment);
        fragments.add(runningFragment);
        fragments.add(finishFragment);
        // The adapter receives the fragments list, so the pages appear in the order of these add
        // calls.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Binds the strip to the pager once the pager has an adapter, giving one tab per page with
        // the titles above.
        tabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * No request is handled here; each fragment sends and handles its own record requests.
     */
    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        super.onSuccess(model, requestCode);

    }
}
