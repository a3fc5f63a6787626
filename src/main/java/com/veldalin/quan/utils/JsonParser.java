package com.veldalin.quan.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson. fromJson gives null for empty text, "null" and text it cannot read.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
