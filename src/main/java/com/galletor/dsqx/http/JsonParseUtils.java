/*
 * Converts objects to and from JSON through one shared Gson instance; the login and profile pages
 * store accounts this way.
 */
package com.galletor.dsqx.http;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonParseUtils {
    private static final Gson GSON = new Gson();

    public static String tranferSrt(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
