/*
 * Holds one paragraph inside a block: its bounding box, language property and the words it
 * contains, in the list order given by the source. Each word in turn holds its symbols.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

public class ParagraphsBean implements Serializable {
    private BoundingBoxBeanX boundingBox;
    private PropertyBeanXX property;
    /**
     * Null when the source gave no words; the list is stored and returned by reference.
     */
    private List<WordsBean> words;

    public BoundingBoxBeanX getBoundingBox() {
        return boundingBox;
    }

    public PropertyBeanXX getProperty() {
        return property;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setBoundingBox(BoundingBoxBeanX boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setProperty(PropertyBeanXX property) {
        this.property = property;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

}
