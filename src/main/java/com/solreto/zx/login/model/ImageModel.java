/*
 * Pairs the two forms of one picture's location. Both start null and are set independently, so a
 * model can carry a server path without a display address, or the reverse.
 */
package com.solreto.zx.login.model;

import java.io.Serializable;

/**
 * One picture of an image grid: imgPath is the path the server knows (it goes back into the
 * comma-separated path lists), imgPathUrl the address it is shown from (a URL or a local file).
 */
public class ImageModel implements Serializable {

    private String imgPath;
    private String imgPathUrl;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPathUrl() {
        return imgPathUrl;
    }

    public void setImgPathUrl(String imgPathUrl) {
        this.imgPathUrl = imgPathUrl;
    }
}
