/*
 * Shares one Gson instance and turns a JSON array string into a typed list, one element at a time.
 */
package com.bramerio.zicerichtext.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJSONStr(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The JSON array as a list of cls.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Decoding each element with cls avoids needing a generic type token. A JSON value that is
        // not an array makes getAsJsonArray throw IllegalStateException.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}
