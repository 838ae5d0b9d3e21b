/*
 * Contract for loading one page of attention data per action code.
 */
package com.solreto.zx.user.presenter;

public interface IAttentionPresenter {
    void getAttentionNoUserData(int currentPager, int action);
}
