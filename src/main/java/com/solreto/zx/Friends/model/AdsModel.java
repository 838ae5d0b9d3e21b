/*
 * Read-only bean: img has no setter in this class and is read only through getImg.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

/**
 * Ad entry of the ads list (Gson bean); img is the picture path under ApiUrls.adsResourceUrl.
 */
public class AdsModel implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }
}
