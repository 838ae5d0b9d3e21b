/*
 * A Serializable holder with three private fields and getters only. With no constructor or
 * setters, the fields can be filled only reflectively, as a JSON parser does.
 */
package com.solreto.zx.wastrans.bean;

import java.io.Serializable;

/**
 * One advert of the home carousel: the picture to show and the page its tap opens.
 */
public class AdvCarouselImgMode implements Serializable {
    private String imgUrl;
    private String linkUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }
}
