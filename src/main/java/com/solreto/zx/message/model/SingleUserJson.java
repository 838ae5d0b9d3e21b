/*
 * Only getters exist, so Gson fills the fields by reflection. Any field missing from the JSON
 * keeps 0 or null, which means a code without data yields a null getData().
 */
package com.solreto.zx.message.model;

/**
 * A user's QR code content: JSON of one user, {"data":{"uid":..}}, parsed with Gson by the
 * message and friends screens to open or befriend that user.
 */
public class SingleUserJson {
    private int result;
    private String message;
    private Data data;

    public int getResult() { return result; }
    public String getMessage() { return message; }
    public Data getData() { return data; }

    public static class Data {
        private int uid;
        private String username;
        private String avatar;

        public int getUid() { return uid; }
        public String getUsername() { return username; }
        public String getAvatar() { return avatar; }
    }
}
