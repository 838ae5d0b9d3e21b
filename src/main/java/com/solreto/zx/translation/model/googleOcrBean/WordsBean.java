/*
 * Holds one recognized word. A word stores no text of its own: its text is built by joining its
 * symbols' text in list order. In the sample, symbols "o" then "n" give "on". The word's box, x 25
 * to 42, spans the symbol boxes x 25 to 34 and 35 to 42.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

public class WordsBean implements Serializable {
    /**
     * boundingBox : {"vertices":[{"x":25,"y":20},{"x":42,"y":20},{"x":42,"y":31},{"x":25,"y":31}]}
     * symbols : [{"boundingBox":{"vertices":[{"x":25,"y":20},{"x":34,"y":20},{"x":34,"y":31},{"x":25,"y":31}]},"property":{"detectedLanguages":[{"languageCode":"ko","confidence":1}],"detectedBreak":{"type":"SPACE"}},"text":"o"},{"boundingBox":{"vertices":[{"x":35,"y":20},{"x":42,"y":20},{"x":42,"y":31},{"x":35,"y":31}]},"property":{"detectedLanguages":[{"languageCode":"ko","confidence":1}],"detectedBreak":{"type":"SPACE"}},"text":"n"}]
     * property : {"detectedLanguages":[{"languageCode":"ko","confidence":1}]}
     */

    private BoundingBoxBeanXX boundingBox;
    private PropertyBeanXXX property;
    /**
     * List order is reading order, so reordering it changes the rebuilt word; null when the source
     * gave no symbols.
     */
    private List<SymbolsBean> symbols;

    public BoundingBoxBeanXX getBoundingBox() {
        return boundingBox;
    }

    public PropertyBeanXXX getProperty() {
        return property;
    }

    public List<SymbolsBean> getSymbols() {
        return symbols;
    }

    public void setBoundingBox(BoundingBoxBeanXX boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setProperty(PropertyBeanXXX property) {
        this.property = property;
    }

    public void setSymbols(List<SymbolsBean> symbols) {
        this.symbols = symbols;
    }

}
