/*
 * Read-only bean whose name and bgImg are read through getters; being Serializable, instances can
 * travel as Intent or Bundle extras.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

/** One city of the city picker: its name and the background image path under the ads resource url. */
public class ChoiceCityModel implements Serializable {
    private String name;

    private String bgImg;

    public String getName() {
        return name;
    }

    public String getBgImg() {
        return bgImg;
    }
}
