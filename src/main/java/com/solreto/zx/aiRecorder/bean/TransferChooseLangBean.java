/*
 * Only checked changes after creation, through setChecked from the dialog. description is only
 * read, and checked starts false until it is set.
 */
package com.solreto.zx.aiRecorder.bean;

import java.io.Serializable;

/**
 * One language a recording can be converted into (asrLanguageUrl), with its choice state in the
 * language dialog.
 */
public class TransferChooseLangBean implements Serializable {
    private boolean checked;
    private String description;

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
