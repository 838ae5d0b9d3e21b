/*
 * initView binds the layout with ButterKnife, and onClick turns the tapped view into a code for
 * the listener. The background and the cancel button dismiss here without calling the listener.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseDialogFragment;

import app.swipemenu.RecordListCallback;

/**
 * Bottom choice of what to publish in the friends circle, one button a circle tab: a dynamic
 * (bt_text, 1), a product need (bt_photo, 2) or a product show (bt_video, 3), the release screen's
 * types; the choice goes to the listener, which closes the dialog and opens the release screen.
 */
public class FriendsCirclePublishDialog extends BaseDialogFragment {

    public RecordListCallback listener;

    public void setListener(RecordListCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_friends_circle_publish;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void initData() {
    }

    /**
     * Dismissing works without a listener; the three publish buttons do nothing while listener is
     * null, and any other id is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bg_view || id == R.id.bt_cancel) {
            dismiss();
        } else if (listener != null) {
            if (id == R.id.bt_text) {
                listener.onItemClick(view, 1);
            } else if (id == R.id.bt_photo) {
                listener.onItemClick(view, 2);
            } else if (id == R.id.bt_video) {
                listener.onItemClick(view, 3);
            }
        }
    }
}
