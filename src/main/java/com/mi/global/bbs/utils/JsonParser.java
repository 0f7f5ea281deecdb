package com.mi.global.bbs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads a response body into a model with Gson; null where the body is not JSON of that form.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public static <T> T parse(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
