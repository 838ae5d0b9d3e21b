/*
 * Contract for loading one page of the blacklist per action code.
 */
package com.solreto.zx.user.presenter;

public interface IBlackListPresenter {
    void getBlackList(int currentPages, int action);
}
