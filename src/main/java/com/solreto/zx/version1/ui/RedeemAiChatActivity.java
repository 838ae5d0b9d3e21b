/*
 * Only the parent's hooks change. packagesOf and timeOf pick the chatai parts of the package reply
 * and of the time reply, getContentViewId supplies its own layout, and initView relabels the
 * package name once the parent has set up the views.
 */
package com.solreto.zx.version1.ui;

import android.os.Bundle;

import com.solreto.zx.R;
import com.solreto.zx.wastrans.bean.RechargePackageV2Mode;
import com.solreto.zx.wastrans.bean.TimeLengthMode;

import java.util.List;

/**
 * Spends coins on AI-chat packages; the same screen as the recorder one, over the AI-chat package
 * list and the AI-chat time entry, shown in minutes.
 */
public class RedeemAiChatActivity extends RedeemRecorderActivity {

    @Override
    protected List<RechargePackageV2Mode.RechargePackage> packagesOf(RechargePackageV2Mode model) {
        return model.getChatai();
    }

    @Override
    protected TimeLengthMode.TimeLengthDTO timeOf(TimeLengthMode model) {
        return model.getChatai();
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_redeem_ai_chat;
    }

    @Override
    public void initView() {
        // super runs first, so the label written next wins over anything the parent's initView
        // puts in packageNameText.
        super.initView();
        packageNameText.setText(getString(R.string.text_redeem_ai_chat_time));
    }
}
