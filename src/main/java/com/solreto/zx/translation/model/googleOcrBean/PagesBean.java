/*
 * Describes one recognized page: its size, the languages detected over the whole page, and its
 * text blocks. In the sample the page is 702 by 80, and a block's vertices run x 62 to 161 and y
 * 16 to 31. Box coordinates therefore lie in the same space as width and height.
 */
package com.solreto.zx.translation.model.googleOcrBean;

import java.io.Serializable;
import java.util.List;

public class PagesBean implements Serializable {
    /**
     * width : 702
     * height : 80
     * property : {"detectedLanguages":[{"languageCode":"ko","confidence":0.99}]}
     * blocks : [{"boundingBox":{"vertices":[{"x":62,"y":16},{"x":161,"y":16},{"x":161,"y":31},{"x":62,"y":31}]},"property":{"detectedLanguages":[{"languageCode":"ko","confidence":1}]},"blockType":"TEXT","paragraphs":[...]}]
     */

    private int width;
    /**
     * A primitive int, so it reads 0 when absent rather than null.
     */
    private int height;
    private PropertyBean property;
    /**
     * Each block carries its own bounding box and languages, which can differ from the page-level
     * property.
     */
    private List<BlocksBean> blocks;

    public List<BlocksBean> getBlocks() {
        return blocks;
    }

    public int getHeight() {
        return height;
    }

    public PropertyBean getProperty() {
        return property;
    }

    public int getWidth() {
        return width;
    }

    public void setBlocks(List<BlocksBean> blocks) {
        this.blocks = blocks;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setProperty(PropertyBean property) {
        this.property = property;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
