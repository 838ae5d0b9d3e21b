/*
 * Wraps one ArrayList of TransferChooseLangBean; the reference is stored and returned as given,
 * and is null until setLanguage runs.
 */
package com.solreto.zx.aiRecorder.bean;

import java.util.ArrayList;

public class TransferLangMode {
    private ArrayList<TransferChooseLangBean> language;

    public ArrayList<TransferChooseLangBean> getLanguage() {
        return language;
    }

    public void setLanguage(ArrayList<TransferChooseLangBean> language) {
        this.language = language;
    }
}
