/*
 * Plain-list counterpart of BaseActivityList, with no refresh or paging. onContentChanged finds
 * the rlData RecyclerView once a layout is set, and setupRecyclerView gives it a vertical
 * WrapContentLinearLayoutManager and the adapter. It keeps BaseActivity's loading dialog, and its
 * list callbacks are empty for subclasses to override.
 */
package com.solreto.zx.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.model.BaseListModel;

import java.util.ArrayList;

public abstract class BaseActivitySingleList extends BaseActivity implements ListRequestView {

    public RecyclerView recyclerView;

    /** Subclasses that set up the list themselves find it here, once the layout is set. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        recyclerView = (RecyclerView) findViewById(R.id.rlData);
    }

    public void setupRecyclerView(BaseQuickAdapter adapter) {
        // Looks the view up again, so the current layout must contain rlData or the following
        // calls throw NullPointerException.
        recyclerView = (RecyclerView) findViewById(R.id.rlData);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onListLoaded(ArrayList dataList) {

    }

    @Override
    public void onListFailed(int tag) {

    }

    @Override
    public void onListSuccess(int tag, BaseListModel response) {

    }
}
