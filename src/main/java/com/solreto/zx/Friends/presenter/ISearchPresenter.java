/*
 * A single void call keyed only by page number; no user id is passed.
 */
package com.solreto.zx.Friends.presenter;

public interface ISearchPresenter {
    /**
     * 获取热门搜素词
     */
    void loadHostSearch(int page);
}
