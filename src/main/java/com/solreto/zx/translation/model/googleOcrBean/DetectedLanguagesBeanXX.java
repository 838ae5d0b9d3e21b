/*
 * Same code-plus-confidence shape again ("ko", 0.99), held as its own type, so lists of it cannot
 * be mixed with the other detected-language beans.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;

public class DetectedLanguagesBeanXX implements Serializable {
    /**
     * languageCode : ko
     * confidence : 0.99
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
