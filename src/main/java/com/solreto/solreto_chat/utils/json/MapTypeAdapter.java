/*
 * Reads a JSON object into an insertion-ordered map of plain Java values, recursing through read
 * for nested objects and readArray for arrays, so a whole tree comes back as maps, lists, strings,
 * numbers, booleans and nulls. Numbers in object fields that hold a whole int value become
 * Integer, while numbers inside arrays stay Double. Writing delegates to a fresh default Gson
 * instance.
 */
package com.solreto.solreto_chat.utils.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapTypeAdapter extends TypeAdapter<Map<String, Object>> {

    @Override
    public Map<String, Object> read(JsonReader in) throws IOException {
        // LinkedHashMap keeps the keys in the order they appear in the JSON.
        Map<String, Object> map = new LinkedHashMap<>();
        in.beginObject();
        while (in.hasNext()) {
            String key = in.nextName();
            JsonToken token = in.peek();

            switch (token) {
                case BEGIN_OBJECT:
                    map.put(key, read(in));
                    break;
                case BEGIN_ARRAY:
                    map.put(key, readArray(in));
                    break;
                case STRING:
                    map.put(key, in.nextString());
                    break;
                case NUMBER:
                    double dbNum = in.nextDouble();
                    // 3.0 becomes Integer 3 and 3.5 stays Double; 3e10 casts to Integer.MAX_VALUE,
                    // compares unequal, and is stored as Double.
                    int nnn = (int) dbNum;

                    if (dbNum == nnn){
                        map.put(key, nnn);
                    }else {
                        map.put(key, dbNum);
                    }
                    break;
                case BOOLEAN:
                    map.put(key, in.nextBoolean());
                    break;
                case NULL:
                    // The null token has to be consumed before the loop continues, or the next
                    // nextName call would fail on the unread value.
                    in.nextNull();
                    map.put(key, null);
                    break;
            }
        }
        in.endObject();
        return map;
    }

    @Override
    public void write(JsonWriter out, Map<String, Object> value) {
        new Gson().toJson(value, Map.class, out);
    }

    /**
     * Reads one array, which the caller has already peeked as BEGIN_ARRAY, into a raw list using
     * the same per-token handling as read.
     */
    public final List readArray(JsonReader in) throws IOException {
        List list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_OBJECT:
                    list.add(read(in));
                    break;
                case BEGIN_ARRAY:
                    list.add(readArray(in));
                    break;
                case STRING:
                    list.add(in.nextString());
                    break;
                case NUMBER:
                    double dbNum = in.nextDouble();
                    // Whichever branch runs, the list receives a double, so a JSON 2 is stored as
                    // 2.0.
                    double nnn = (int) dbNum;

                    if (dbNum == nnn){
                        dbNum = nnn;
                    }
                    //数组中的数字始终读取为java.lang.Double
                    list.add(dbNum);
                    break;
                case BOOLEAN:
                    list.add(in.nextBoolean());
                    break;
                case NULL:
                    in.nextNull();
                    list.add(null);
                    break;
            }
        }
        in.endArray();
        return list;
    }
}
