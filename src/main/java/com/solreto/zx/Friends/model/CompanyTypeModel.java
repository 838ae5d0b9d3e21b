/*
 * Read-only bean of an id and a display name, with no setters.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

/** One kind of company offered by the certification form's type picker; the picker shows the name. */
public class CompanyTypeModel implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the bare name, so any widget that renders items with toString shows just the name; a
     * null name gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
