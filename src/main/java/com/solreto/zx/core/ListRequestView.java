/*
 * List-request callbacks, adding list success, failure and loaded-data notifications to
 * RequestView.
 */
package com.solreto.zx.core;

import com.solreto.zx.core.model.BaseListModel;

import java.util.ArrayList;

/**
 * 列表回调接口
 */
public interface ListRequestView extends RequestView{
    void onListSuccess(int id, BaseListModel response);

    void onListFailed(int id);

    void onListLoaded(ArrayList mDataList);
}
