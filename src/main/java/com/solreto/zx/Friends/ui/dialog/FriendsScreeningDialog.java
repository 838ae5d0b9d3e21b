/*
 * Binds with ButterKnife and sends every tap through onClick. Background and cancel dismiss,
 * custom dismisses and then starts Ac_CustomScreening, and the four filter buttons pass their code
 * to screeningListener.
 */
package com.solreto.zx.Friends.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.solreto.zx.Friends.ui.Ac_CustomScreening;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseDialogFragment;

import app.swipemenu.RecordListCallback;

/**
 * Bottom choice of which people to list: all (0), people nearby (1), Chinese (2), foreigners (3);
 * the choice goes to the screening listener, which closes the dialog. "Custom" opens the custom
 * screening screen instead, which sends its filters as the "screening" broadcast.
 */
public class FriendsScreeningDialog extends BaseDialogFragment {
    /**
     * onClick works from the view id alone and never reads these button fields.
     */
    public View bgview;
    public Button bt_cancel;
    public Button bt_all;
    public Button bt_near_people;
    public Button bt_see_chinese;
    public Button bt_see_foreigners;
    public Button bt_custom;

    public RecordListCallback screeningListener;

    public void setScreeningListener(RecordListCallback screeningListener) {
        this.screeningListener = screeningListener;
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_friends_screening;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bg_view || id == R.id.bt_cancel) {
            dismiss();
        } else if (id == R.id.bt_custom) {
            // dismiss commits its removal asynchronously, so getActivity still returns the host on
            // the next line.
            dismiss();
            startActivity(new Intent(getActivity(), Ac_CustomScreening.class));
        } else if (screeningListener != null) {
            if (id == R.id.bt_all) {
                screeningListener.onItemClick(view, 0);
            } else if (id == R.id.bt_near_people) {
                screeningListener.onItemClick(view, 1);
            } else if (id == R.id.bt_see_chinese) {
                screeningListener.onItemClick(view, 2);
            } else if (id == R.id.bt_see_foreigners) {
                screeningListener.onItemClick(view, 3);
            }
        }
    }
}
