/*
 * Both fields are private and have no accessors, so only reflection sets them; languageCode stays
 * null when its key is absent.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;

/**
 * A language detected at symbol level, e.g. "ko" at 0.99; a missing confidence reads as 0.
 * Filled by the JSON mapping; nothing reads its fields yet.
 */
public class DetectedLanguagesBeanXXXX implements Serializable {
    private String languageCode;
    private float confidence;
}
