/*
 * Uses one shared Gson instance to turn JSON into an object of a given class. Any
 * JsonParseException, which covers bad syntax, yields null, so callers must check for null.
 */
package com.galmera.dailynews.audit;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * <p>描述：JSON转对象；解析不了时返回null
 */
public class GsonHelper {
	private static Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> classOfT) {
		try {
			return gson.fromJson(json, classOfT);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
