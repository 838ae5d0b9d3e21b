/*
 * Holds one text block from an OCR result: its bounding box, language property, block type and
 * paragraphs. A PagesBean owns a list of these, and each one owns ParagraphsBean entries, so text
 * is reached by walking pages, then blocks, then paragraphs.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

public class BlocksBean implements Serializable {
    private BoundingBoxBean boundingBox;
    private PropertyBeanX property;
    /**
     * Kept as a raw string, "TEXT" in the PagesBean sample, with no check against a fixed set of
     * values.
     */
    private String blockType;

    /**
     * Stored and returned by reference; null when the source had no paragraphs.
     */
    private List<ParagraphsBean> paragraphs;

    public String getBlockType() {
        return blockType;
    }

    public BoundingBoxBean getBoundingBox() {
        return boundingBox;
    }

    public PropertyBeanX getProperty() {
        return property;
    }

    public List<ParagraphsBean> getParagraphs() {
        return paragraphs;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public void setBoundingBox(BoundingBoxBean boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setParagraphs(List<ParagraphsBean> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public void setProperty(PropertyBeanX property) {
        this.property = property;
    }


}
