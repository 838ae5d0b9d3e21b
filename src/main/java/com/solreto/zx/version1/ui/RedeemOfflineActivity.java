/*
 * The parent does all the work. This subclass swaps in the offline package list and the offline
 * time entry, its own layout and its own label. It also replaces the parent's time text with the
 * forever string when the offline entry is a live lifetime package.
 */
package com.solreto.zx.version1.ui;

import android.os.Bundle;

import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.bean.TimeLengthMode;

import java.util.List;

/**
 * Spends coins on offline-translation packages; the same screen as the online one, over the
 * offline package list and the offline time entry (an end date, or "forever" for a lifetime package).
 */
public class RedeemOfflineActivity extends RedeemOnlineActivity {

    @Override
    protected List<RechargePackageV2Mode.RechargePackage> packagesOf(RechargePackageV2Mode model) {
        return model.getOffline();
    }

    @Override
    protected TimeLengthMode.TimeLengthDTO timeOf(TimeLengthMode model) {
        return model.getOffline();
    }

    @Override
    protected void showTimeInfo(TimeLengthMode model) {
        // The parent fills timeText first; the check below may then overwrite it.
        super.showTimeInfo(model);
        // A null model gives a null entry, so the forever branch is skipped and the parent's text
        // stays.
        TimeLengthMode.TimeLengthDTO device = model == null ? null : model.getOffline();
        // Both flags must equal 1. For example, status 1 with isLifetime 0 keeps the parent's end
        // date.
        if (device != null && device.getStatus() == 1 && device.getIsLifetime() == 1) {
            timeText.setText(getString(R.string.text_time_length_validity_period_forever));
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_redeem_offline;
    }

    @Override
    public void initView() {
        // Called after super, so this label replaces the one the parent sets.
        super.initView();
        packageNameText.setText(getString(R.string.text_redeem_offline_time));
    }
}
