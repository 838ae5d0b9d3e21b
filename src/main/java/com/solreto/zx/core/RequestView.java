/*
 * Callbacks through which request results, server error codes and failures reach a screen, plus UI
 * helpers.
 */
package com.solreto.zx.core;

import com.solreto.zx.core.model.BaseModel;

public interface RequestView {
    void onCodeError(int code, String message, int requestCode);

    void onSuccess(BaseModel o, int id);

    void onError(int id);

    String getResString(int resId);

    void showProgress();

    void showToast(String message);
}
