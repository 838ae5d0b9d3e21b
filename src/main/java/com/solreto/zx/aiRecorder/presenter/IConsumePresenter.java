/*
 * Declares consumption, recharge and VIP record queries, each paged by pageNum.
 */
package com.solreto.zx.aiRecorder.presenter;

public interface IConsumePresenter {
    void consumeRecord(int status, int viewPage, int pageNum);

    void rechargeRecord(int status, int pageNum);

    void vipRecord(int status, int pageNum);

}
