package cn.garnetro.rongxie.rx99dai.utils.trilateralrelated;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * json解析
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * 解析json数组, 每一项解析为cls
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}
