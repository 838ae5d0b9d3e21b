/*
 * Translates one string with a single blocking HTTP POST to a v3 translate endpoint and returns
 * the first translated text, or null. getMicrosoftV3TransResult wraps content in a one-element
 * JSON array and appends from and to to hostV3 as query parameters. It sends the subscription key
 * header that SecretKeyProvider returns for the application context, then parses the reply. hostV3
 * is static and shared by every call.
 */
package com.solreto.zx.translate;

import com.solreto.jni.SecretKeyProvider;
import com.solreto.zx.AskApplication;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {
    /** The host comes from -Dsolreto.microsoft.base (read once, when the class loads). */
    static String hostV3 = System.getProperty("solreto.microsoft.base", "https://api.cognitive.microsofttranslator.com/") + "translate?api-version=3.0";

    /**
     * Returns null for a non-200 status or for any exception, including a reply that does not have
     * the expected shape. It blocks on network I/O, so it must not run on the Android main thread.
     */
    public static String getMicrosoftV3TransResult(final String content, final String from, final String to) {
        HttpURLConnection conn = null;
        InputStream is = null;
        String result = null;
        try {
            JSONObject textObject = new JSONObject();
            textObject.put("Text", content);

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(textObject);

            // from and to are appended without URL encoding, so codes such as en or zh-Hans must
            // already be URL-safe.
            URL url = new URL(hostV3 + "&from=" + from + "&to=" + to);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Ocp-Apim-Subscription-Key", SecretKeyProvider.getInstance().getMicrosoftMtKey(AskApplication.getAppContext()));

            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            OutputStream out = conn.getOutputStream();

            // For content Hi the body is [{"Text":"Hi"}]. The body must be fully written before
            // getResponseCode sends the request and reads the status.
            out.write(jsonArray.toString().getBytes("UTF-8"));
            out.close();

            int resultCode = conn.getResponseCode();
            if (resultCode == HttpURLConnection.HTTP_OK) {
                is = new BufferedInputStream(conn.getInputStream());
                result = IOUtils.toString(is, "UTF-8");
                is.close();
                // A reply such as [{"translations":[{"text":"Hallo"}]}] yields Hallo. A missing
                // array or key throws, and the method then returns null.
                JSONArray json = new JSONArray(result);
                JSONObject json1 = (JSONObject) json.get(0);
                JSONArray json2 = (JSONArray) json1.getJSONArray("translations");
                JSONObject json3 = (JSONObject) json2.get(0);
                result = json3.getString("text");
            }
        } catch (Exception e) {
            e.getMessage();
            return null;
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

}
