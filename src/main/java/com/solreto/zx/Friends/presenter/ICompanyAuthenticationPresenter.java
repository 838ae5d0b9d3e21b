/*
 * Two void calls keyed by user id; one of them also carries an ApplyCompanyCertificationModel.
 */
package com.solreto.zx.Friends.presenter;

import com.solreto.zx.user.model.ApplyCompanyCertificationModel;

public interface ICompanyAuthenticationPresenter {
    void authentication(int userId, ApplyCompanyCertificationModel companyCertificationModel);
    void getCompanyType(int userId);
}
