/*
 * Read-only bean of a string id and a display name, with no setters; Serializable, so it can be
 * passed in extras or saved state.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

/**
 * One industry of the meeting form's two-level industry picker (top industries and the children
 * of a parent id). The id is the key the picker caches children under and the parentId it sends.
 */
public class IndustryModel implements Serializable {
    private String id;

    private String industryName;

    public String getId() {
        return id;
    }

    public String getIndustryName() {
        return industryName;
    }
}
