/*
 * Wraps the languages detected for one word: WordsBean uses this type for its property, holding a
 * list of DetectedLanguagesBeanXXX.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

public class PropertyBeanXXX implements Serializable {
    /**
     * Null when the source listed no detected languages for the word.
     */
    private List<DetectedLanguagesBeanXXX> detectedLanguages;

    public List<DetectedLanguagesBeanXXX> getDetectedLanguages() {
        return detectedLanguages;
    }

    public void setDetectedLanguages(List<DetectedLanguagesBeanXXX> detectedLanguages) {
        this.detectedLanguages = detectedLanguages;
    }

}
