/*
 * Same shape as DetectedLanguagesBean, code plus confidence ("ko", 0.94 in the sample), but a
 * separate type, so the two are not assignable to each other.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;

public class DetectedLanguagesBeanX implements Serializable {
    /**
     * languageCode : ko
     * confidence : 0.94
     */

    private String languageCode;
    /**
     * A float defaulting to 0.0f when the source omits it.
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
