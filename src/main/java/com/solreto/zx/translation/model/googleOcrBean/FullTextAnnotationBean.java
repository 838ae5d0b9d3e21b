/*
 * Holds the recognized text both as one flat string and as a list of pages that give its
 * structure, with blocks, paragraphs, words and symbols below each page.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

public class FullTextAnnotationBean implements Serializable {
    private String text;
    /**
     * Null or empty when no page structure was returned; the flat text string is filled
     * independently of it.
     */
    private List<PagesBean> pages;

    public List<PagesBean> getPages() {
        return pages;
    }

    public String getText() {
        return text;
    }

    public void setPages(List<PagesBean> pages) {
        this.pages = pages;
    }

    public void setText(String text) {
        this.text = text;
    }

}
