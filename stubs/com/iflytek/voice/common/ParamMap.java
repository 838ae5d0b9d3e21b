/* Stand-in for the iFlytek Edge speech SDK (native offline engine "EdgeEsr" and its licensing; not served, cannot load here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.iflytek.voice.common;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/** SDK parameters: "key=value,key=value". */
public class ParamMap {
    private final Map<String, String> map = new LinkedHashMap<>();

    public void putParam(String key, String value, boolean replace) {
        if (replace || !map.containsKey(key)) map.put(key, value);
    }

    public void put(String key, String value) {
        map.put(key, value);
    }

    public String getString(String key) {
        return map.get(key);
    }

    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(map.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    public boolean getBoolean(String key, boolean def) {
        String v = map.get(key);
        if (TextUtils.isEmpty(v)) return def;
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    public boolean remove(String key) {
        return map.remove(key) != null;
    }

    public void removeKey(String key) {
        map.remove(key);
    }

    public void clear() {
        map.clear();
    }

    public void parse(String params) {
        clear();
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) sb.append(',');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
