/*
 * One recognized character with its box and property. In the sample, text "O" sits in a box from x
 * 62 to 79 and y 16 to 31. Its property also carries a detectedBreak of type SPACE there, which
 * marks where a space follows.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;

public class SymbolsBean implements Serializable {
    /**
     * boundingBox : {"vertices":[{"x":62,"y":16},{"x":79,"y":16},{"x":79,"y":31},{"x":62,"y":31}]}
     * property : {"detectedLanguages":[{"languageCode":"ko","confidence":1}],"detectedBreak":{"type":"SPACE"}}
     * text : O
     */

    private BoundingBoxBeanXXX boundingBox;
    private PropertyBeanXXXX property;
    /**
     * Usually a single character, but kept as a String, so a multi-char symbol is stored as is.
     */
    private String text;

    public BoundingBoxBeanXXX getBoundingBox() {
        return boundingBox;
    }

    public PropertyBeanXXXX getProperty() {
        return property;
    }

    public String getText() {
        return text;
    }

    public void setBoundingBox(BoundingBoxBeanXXX boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setProperty(PropertyBeanXXXX property) {
        this.property = property;
    }

    public void setText(String text) {
        this.text = text;
    }

}
