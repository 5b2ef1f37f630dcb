/*
 * Converts JSON strings to objects of a given class, and objects back to JSON, through one shared
 * Gson instance.
 */
package com.galmera.dailynews.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static Gson GsonUtilsGson = new Gson();

    public static <T> T josnToModule(String json, Class<T> module) {
        return GsonUtilsGson.fromJson(json, module);
    }

    public static <T> String ModuleTojosn(T module) {
        return GsonUtilsGson.toJson(module);
    }

}
