/*
 * Helpers that copy JSON into objects through reflection and flatten a JSON object into a string
 * map. All three swallow failures and return whatever they built before or around the error, so
 * callers get partial or empty results rather than exceptions.
 */
package com.quanora.iloanlib.platform.utils;

import com.quanora.framework.basiclibrary.log.PALog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 工具
 */
public class JSONUtils {
    /**
     * For each key, e.g. "name", finds a public setName(String) and calls it with the value read
     * through getString. Keys with no such setter, or whose setter throws, are skipped silently.
     */
    public static Object jsonToObject(JSONObject jsonObject, Object object) {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // An empty key throws here on substring and is skipped like any other failure.
                String methodName = "set" + key.substring(0, 1).toUpperCase() + key.substring(1);
                Method setMethod = object.getClass().getMethod(methodName, String.class);
                setMethod.invoke(object, jsonObject.getString(key));
            } catch (Exception e) {

            }
        }
        return object;
    }

    public static List<?> jsonArrayToList(JSONArray jsonArray, Object entity) {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Element 0 is written into the caller's own entity, and later elements go into
                // new instances from the no-arg constructor. The caller's object is therefore
                // modified, and its class needs an accessible no-arg constructor.
                Object item = i == 0 ? entity : entity.getClass().newInstance();
                list.add(jsonToObject(jsonArray.getJSONObject(i), item));
            } catch (JSONException e) {
                PALog.e("~~JSONArrayToList", "~~" + entity.getClass().getName());
                // On a failure the list gathered so far is cleared, but the loop continues, so the
                // result holds only elements after the last failing index.
                list.clear();
            } catch (InstantiationException e) {
                PALog.e("~~JSONArrayToList", "~~" + entity.getClass().getName());
                list.clear();
            } catch (IllegalAccessException e) {
                PALog.e("~~JSONArrayToList", "~~" + entity.getClass().getName());
                list.clear();
            }
        }
        return list;
    }

    /**
     * 解析后台返回的串
     *
     * @param jsonBodyString JSON 对象字符串
     */
    public static HashMap<String, String> parseJsonToMap(String jsonBodyString) {
        HashMap<String, String> valueMap = new HashMap<String, String>();

        try {
            // A malformed or null string throws here and is caught below, giving an empty map.
            JSONObject bodyJson = new JSONObject(jsonBodyString);
            Iterator iterator = bodyJson.keys();
            while (iterator != null && iterator.hasNext()) {
                String key = (String) iterator.next();
                // Non-string values come back as text, e.g. a nested object becomes its JSON
                // string.
                String values = bodyJson.getString(key);
                valueMap.put(key, values);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueMap;
    }

}
