// Stand-in for the map SDK's PoiSearch: the map service is not rebuilt; nearby searches answer from the POI file
// poi.tsv beside this class on the class path, filtered by keyword and radius, sorted and paged as asked.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** The result reaches the listener on the main thread. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = new ArrayList<>();
        for (String[] row : rows()) {
            PoiInfo poi = new PoiInfo();
            poi.name = row[0];
            poi.address = row[1];
            poi.phoneNum = row[2];
            poi.location = new LatLng(Double.parseDouble(row[3]), Double.parseDouble(row[4]));
            if (matches(option.keyword, poi.name, row[5].split(","))
                    && DistanceUtil.getDistance(option.location, poi.location) <= option.radius) {
                found.add(poi);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, (a, b) -> Double.compare(DistanceUtil.getDistance(option.location, a.location),
                    DistanceUtil.getDistance(option.location, b.location)));
        }
        int from = Math.min(option.pageNum * option.pageCapacity, found.size());
        int to = Math.min(from + option.pageCapacity, found.size());
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A POI matches when its name contains the keyword, or when the keyword is made up of its tags only
     * (e.g. "中国银行ATM" for the tags 中国银行 and ATM).
     */
    static boolean matches(String keyword, String name, String[] tags) {
        if (keyword == null || keyword.isEmpty() || name.contains(keyword)) {
            return true;
        }
        String[] sorted = tags.clone();
        Arrays.sort(sorted, (a, b) -> b.length() - a.length());
        String rest = keyword;
        for (String tag : sorted) {
            if (!tag.isEmpty()) {
                rest = rest.replace(tag, "");
            }
        }
        return rest.isEmpty();
    }

    /** Rows of poi.tsv: name, address, phone, latitude, longitude, comma-separated tags. */
    private static List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("poi.tsv")) {
            if (in == null) {
                return rows;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("poi.tsv unreadable", e);
        }
        return rows;
    }
}
