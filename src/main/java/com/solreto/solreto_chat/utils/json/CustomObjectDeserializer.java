/*
 * Gson deserializer for Object-typed values: numeric primitives that pass the indexOf check become
 * Integer, or Long when they do not fit in an int, while every other element is handed back to the
 * context.
 */
package com.solreto.solreto_chat.utils.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class CustomObjectDeserializer implements JsonDeserializer<Object> {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonPrimitive()) {
            if (json.getAsJsonPrimitive().isNumber()) {
                //不含小数点的数字读取为java.lang.Integer
                if (json.getAsString().indexOf(46) != -1) {

                    return context.deserialize(json, typeOfT);
                }


                // Example: "42" parses as Integer 42, while "3000000000" overflows int, throws,
                // and falls back to Long.
                try {
                    return Integer.parseInt(json.getAsString());
                } catch (NumberFormatException e) {
                    //long类型会读取java.lang.Long
                    return json.getAsLong();
                }
            }
        }

        return context.deserialize(json, typeOfT);
    }
}
