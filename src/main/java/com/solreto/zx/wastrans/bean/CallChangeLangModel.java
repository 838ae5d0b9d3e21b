/*
 * Serializable pair of strings, mt and the selected language, so it can travel as one Intent or
 * Bundle extra.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

public class CallChangeLangModel implements Serializable {
    private String mt;

    private String selectedLang;

    public String getMt() {
        return mt;
    }

    public String getSelectedLang() {
        return selectedLang;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setSelectedLang(String selectedLang) {
        this.selectedLang = selectedLang;
    }
}
