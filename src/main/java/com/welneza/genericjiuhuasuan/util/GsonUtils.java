/*
 * Converts between JSON and Java objects, lists and maps through one Gson instance created when
 * the class loads. The list and map methods pass a Type so that Gson builds the element or value
 * types the caller needs.
 */
package com.welneza.genericjiuhuasuan.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    private static Gson gson = null;

    static {
        // Runs once at class load and is the only assignment, so each method's gson != null check
        // finds it set.
        if (gson == null) {
            gson = new Gson();
        }
    }

    private GsonUtils() {

    }

    /**
     * 转成json
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 转成bean
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list
     */
    public static <T> List<T> fromJsonList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (gson != null) {
            // getParameterized builds List<cls> at run time, so elements become cls instances
            // rather than Gson's default maps.
            list = gson.fromJson(gsonString, TypeToken.getParameterized(List.class, cls).getType());
        }
        return list;
    }

    /**
     * 转成list集合
     */
    public <T> List<T> fromJsonArray(String gsonString, Class<T> cls) {
        // Instance method with its own Gson; each array element is converted to cls separately.
        Gson gson = new Gson();
        List<T> mList = new ArrayList<T>();
        // getAsJsonArray throws IllegalStateException when the root is not a JSON array.
        JsonElement parse = new JsonParser().parse(gsonString);

        for (JsonElement element : parse.getAsJsonArray()) {
            mList.add(gson.fromJson(element, cls));
        }
        return mList;
    }

    /**
     * 转成list 带map的
     */
    public static <T> List<Map<String, T>> fromJsonToListOfMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // Values are typed Object in the token, so with Gson's default handling JSON numbers
            // come back as Double whatever T is.
            list = gson.fromJson(gsonString, new ListOfMapTypeToken().getType());
        }
        return list;
    }

    /**
     * 转成map的
     */
    public static <T> Map<String, T> fromJsonToMap(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new MapTypeToken().getType());
        }
        return map;
    }


}
