/*
 * Both fields are private and have no accessors, and both default to null, so an annotation
 * without a locale keeps it null.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;

/**
 * One flat text annotation of the OCR reply: the recognized text and its locale (the first entry holds the whole text).
 * Filled by the JSON mapping; nothing reads its fields yet.
 */
public class TextAnnotationsBean implements Serializable {
    private String locale;
    private String description;
}
