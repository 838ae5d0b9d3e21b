/*
 * Bottom-sheet dialog that, once shown, stretches its sheet container to the full height of its
 * parent and opens the sheet fully expanded.
 */
package com.solreto.zx.wastrans.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MyBottomSheetDialog extends BottomSheetDialog {

    @Override
    public void show() {
        super.show();
        // The container is looked up only after super.show(), so the dialog content is already in
        // place. The cast assumes the library's sheet container is a FrameLayout.
        FrameLayout bottomSheet = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT; // 设置为全屏
        bottomSheet.setLayoutParams(layoutParams);

        // The behavior attached to the same container is switched to expanded, so the sheet opens
        // at its full height rather than at a collapsed peek.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    protected MyBottomSheetDialog(Context context) {
        super(context);
    }
}
