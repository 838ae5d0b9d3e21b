/*
 * Static instruction screen that only inflates ac_offline_detailed_instruction and closes when the
 * back arrow is tapped.
 */
package com.solreto.zx.wastrans.activity;

import android.os.Bundle;
import android.view.View;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;

public class OfflineDetailedInstructionsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_offline_detailed_instruction;
    }

    private View backView;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        backView = findViewById(R.id.img_back);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    /**
     * Hands every result straight to the base class without acting on it.
     */
    @Override
    public void onSuccess(BaseModel data, int what) {
        super.onSuccess(data, what);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
