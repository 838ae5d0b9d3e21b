/*
 * Serializable node in a tree of places: each holds an id, a display name, a type code matching
 * one of the two constants, and an optional array of child nodes. The isParent flag is set apart
 * from child, so nothing here keeps the two in step.
 */
package com.solreto.zx.user.model;

import java.io.Serializable;

public class Address implements Serializable {
    /**
     * Fixed value; changing it makes previously serialized copies unreadable.
     */
    private static final long serialVersionUID = -5316090019104588526L;
    public static final int TYPE_ADDRESS_REGION = 1;
    public static final int TYPE_ADRESS_COUNTRY = 0;
    private String address;
    private String id;

    private int type;
    private Address[] child;
    boolean isParent;

    public Address(String id, String address, int type, boolean isParent) {
        this.id = id;
        this.address = address;
        this.type = type;
        this.isParent = isParent;
    }

    public Address() {
    }

    public String getAddress() {
        return address;
    }

    public Address[] getChild() {
        // Returns the stored array itself, or null until setChild is called.
        return child;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChild(Address[] child) {
        this.child = child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent(boolean isParent) {
        this.isParent = isParent;
    }

    public void setType(int type) {
        this.type = type;
    }


}
