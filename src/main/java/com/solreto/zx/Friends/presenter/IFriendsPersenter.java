/*
 * One void call that needs an androidx FragmentManager from the caller.
 */
package com.solreto.zx.Friends.presenter;

import androidx.fragment.app.FragmentManager;

public interface IFriendsPersenter {
    /**
     * 初始化viewpage
     */
    void initViewPagerData(FragmentManager fragmentManager);
}
