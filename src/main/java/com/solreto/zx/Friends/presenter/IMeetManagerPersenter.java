/*
 * One void call that needs an androidx FragmentManager from the caller.
 */
package com.solreto.zx.Friends.presenter;

import androidx.fragment.app.FragmentManager;

public interface IMeetManagerPersenter {
    /**
     * 初始化viewpage数据
     */
    void initViewPagerData(FragmentManager fragmentManager);
}
