/*
 * Bean of one user. uid, username, avatar and nationality are only read, while language and pos
 * also have setters, so list code can change them after parsing.
 */
package com.solreto.zx.Friends.model;

import java.io.Serializable;

/** One user in a people list (visitors, search results); the list screens fill in the shown language and row. */
public class PeopleModel implements Serializable {
    private int uid;
    private String username;
    private String avatar;
    private String nationality;
    /**
     * Read as a comma-separated list by PeopleAdapter, which shows only its first entry.
     */
    private String language;
    private int pos;

    public int getUid() { return uid; }
    public String getUsername() { return username; }
    public String getAvatar() { return avatar; }
    public String getNationality() { return nationality; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public int getPos() { return pos; }
    public void setPos(int pos) { this.pos = pos; }
}
