/*
 * One language guess for a region: a language code plus a confidence, for example "ko" at
 * 0.93999994.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;

public class DetectedLanguagesBean implements Serializable {
    /**
     * languageCode : ko
     * confidence : 0.93999994
     */

    private String languageCode;
    /**
     * A float that defaults to 0.0f when absent. The samples show values such as 0.94 and 1, so
     * higher means more certain.
     */
    private float confidence;

    public float getConfidence() {
        return confidence;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setConfidence(float confidence) {
        this.confidence = confidence;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
