/*
 * Top-level holder for one OCR response, carrying both the structured full-text annotation and a
 * separate list of text annotations. Either can be null when the response lacks it, so callers
 * check each on its own.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

public class ResponsesBean implements Serializable {
    private FullTextAnnotationBean fullTextAnnotation;
    private List<TextAnnotationsBean> textAnnotations;

    public FullTextAnnotationBean getFullTextAnnotation() {
        return fullTextAnnotation;
    }

    public List<TextAnnotationsBean> getTextAnnotations() {
        return textAnnotations;
    }

    public void setFullTextAnnotation(FullTextAnnotationBean fullTextAnnotation) {
        this.fullTextAnnotation = fullTextAnnotation;
    }

    public void setTextAnnotations(List<TextAnnotationsBean> textAnnotations) {
        this.textAnnotations = textAnnotations;
    }

}
