/*
 * Supplies the dialog_dynamic_operations layout to BaseDialogFragment, which shows it full-screen
 * on a translucent background; its initView and initData hooks add no behavior.
 */
package com.solreto.zx.common;

import android.os.Bundle;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseDialogFragment;

public class DynamicOperationsDialog extends BaseDialogFragment {
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_dynamic_operations;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
