/*
 * Entry screen for offline help. The back arrow closes it, the instructions row opens
 * OfflineDetailedInstructionsActivity and the GIF row opens OfflineGuideActivity.
 */
package com.solreto.zx.wastrans.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;

public class OfflineInstructionsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_offline_instruction;
    }

    private View backView;
    private View instructionsView;
    private View gifView;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        backView = findViewById(R.id.img_back);
        instructionsView = findViewById(R.id.instructionsView);
        gifView = findViewById(R.id.gifView);
        backView.setOnClickListener(this);
        instructionsView.setOnClickListener(this);
        gifView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.instructionsView) {
            Intent intent = new Intent(this, OfflineDetailedInstructionsActivity.class);
            startActivity(intent);
        } else if (id == R.id.gifView) {
            // No "fromManager" extra is added, so OfflineGuideActivity reads its default of false
            // and this screen passes nothing else along.
            Intent intent = new Intent(this, OfflineGuideActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(BaseModel data, int what) {
        super.onSuccess(data, what);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
