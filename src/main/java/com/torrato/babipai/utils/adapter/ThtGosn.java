/*
 * Provides one shared Gson for parsing server data in which int, long and double fields may arrive
 * as an empty string; those become 0 instead of failing.
 */
package com.torrato.babipai.utils.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

/**
 * 解析接口数据的 Gson: 数字字段为空字符串时按 0 解析
 */
public class ThtGosn {
    private static Gson gson;

    public static Gson genGson() {
        // Created on first call and reused afterwards.
        if (gson == null) {
            // An empty string gives 0 and "12" gives 12; other text is still parsed by Gson's own
            // conversion.
            JsonDeserializer<Integer> intAdapter = (json, type, context) -> json.getAsString().isEmpty() ? 0 : json.getAsInt();
            JsonDeserializer<Long> longAdapter = (json, type, context) -> json.getAsString().isEmpty() ? 0L : json.getAsLong();
            JsonDeserializer<Double> doubleAdapter = (json, type, context) -> json.getAsString().isEmpty() ? 0D : json.getAsDouble();
            // Primitive and boxed types are registered separately because Gson looks up each type
            // on its own.
            gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, intAdapter).registerTypeAdapter(Integer.class, intAdapter)
                    .registerTypeAdapter(long.class, longAdapter).registerTypeAdapter(Long.class, longAdapter)
                    .registerTypeAdapter(double.class, doubleAdapter).registerTypeAdapter(Double.class, doubleAdapter)
                    .create();
        }
        return gson;
    }
}
