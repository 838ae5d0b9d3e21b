/*
 * Sends text to the translation endpoint and returns either the raw JSON reply or only the
 * translated lines. getNewTransResult calls getTransResult, which builds a signed form-encoded
 * POST, and then collects the dst strings from the reply. Both methods turn any failure into null
 * instead of throwing.
 */
package com.solreto.zx.translate.demo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Baidu general text translation (fanyi-api "api/trans/vip/translate"): each request is signed with
 * md5(appid + query + salt + securityKey). The host comes from -Dsolreto.baidu.base.
 */
public class TransApi {
    /**
     * This is read once, when the class loads, so the property must be set before first use. The
     * base value must end with a slash, since the path is appended to it directly.
     */
    static String host = System.getProperty("solreto.baidu.base", "https://fanyi-api.baidu.com/") + "api/trans/vip/translate";

    private final String appid;
    private final String securityKey;

    public TransApi(String appid, String securityKey) {
        this.appid = appid;
        this.securityKey = securityKey;
    }

    /** The service's JSON reply ({"from","to","trans_result":[{"src","dst"}]} or an error), or null. */
    public String getTransResult(String query, String from, String to) {
        try {
            // One salt string goes into both the body and the signature, so it is computed once
            // per request.
            String salt = String.valueOf(System.currentTimeMillis());
            // The signature uses the raw appid and query, while the body encodes them; e.g. the
            // query "a b" is sent as q=a+b but signed as "a b".
            String body = "q=" + enc(query) + "&from=" + enc(from) + "&to=" + enc(to) + "&appid=" + enc(appid)
                    + "&salt=" + salt + "&sign=" + md5(appid + query + salt + securityKey);
            HttpURLConnection conn = (HttpURLConnection) new URL(host).openConnection();
            try {
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                // Any status other than 200 gives null, and the reply is never read.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                    return bytes.toString("UTF-8");
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The translated text: the "dst" of every result joined by line breaks (one per line of the
     * query), or null on an error reply or a failed request.
     */
    public String getNewTransResult(String query, String from, String to) {
        String reply = getTransResult(query, from, to);
        if (reply == null) {
            return null;
        }
        try {
            // An error reply has no trans_result array, so optJSONArray gives null and this method
            // returns null too.
            JSONArray results = new JSONObject(reply).optJSONArray("trans_result");
            if (results == null) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < results.length(); i++) {
                // Breaks go only between results, so the results "a" and "b" give "a\nb" with no
                // trailing break.
                if (i > 0) text.append('\n');
                text.append(results.getJSONObject(i).getString("dst"));
            }
            return text.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null becomes an empty value, so a missing from or to is sent as an empty field instead of
     * failing.
     */
    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lowercase hex digits, zero-padded, so the 16-byte digest becomes
        // 32 characters.
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
