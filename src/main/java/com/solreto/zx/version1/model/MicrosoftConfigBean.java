/*
 * A read-only holder of an id, key and region. With no setters, only reflection sets its fields,
 * and an absent id reads as 0.
 */
package com.solreto.zx.version1.model;

/**
 * One Microsoft speech resource from the remote configuration list (a JSON array of these): the
 * engine configuration selects one by id (ConfigEngineMode ... getMicroUrl()).
 */
public class MicrosoftConfigBean {
    private int id;
    private String key;
    private String region;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getRegion() {
        return region;
    }
}
