/*
 * Only selected can be changed from outside. code and lang have getters only, so they keep
 * whatever a mapper or deserializer set, and selected starts as false.
 */
package com.solreto.zx.user.model;

import java.io.Serializable;

/** One app language: its locale code ("zh_CN") and its name as shown in the list. */
public class LanguageModel implements Serializable {
    private String code;
    private String lang;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getLang() {
        return lang;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
