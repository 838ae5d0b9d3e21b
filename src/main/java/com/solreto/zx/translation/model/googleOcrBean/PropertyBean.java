/*
 * The private list has no accessors, and it stays null when the reply has no such key.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

/**
 * Languages detected at page level.
 * Filled by the JSON mapping; nothing reads its fields yet.
 */
public class PropertyBean implements Serializable {
    private List<DetectedLanguagesBean> detectedLanguages;
}
