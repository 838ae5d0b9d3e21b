/*
 * The private list has no accessors, and it stays null when the reply has no such key.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

/**
 * Languages detected at symbol level.
 * Filled by the JSON mapping; nothing reads its fields yet.
 */
public class PropertyBeanXXXX implements Serializable {
    private List<DetectedLanguagesBeanXXXX> detectedLanguages;
}
