// Stand-in for the okhttputils library's cookie store: cookies by host, persistent ones kept in SharedPreferences
// (one entry per host, one Set-Cookie line per cookie); expired cookies are dropped.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {
    private final SharedPreferences prefs;
    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
            if (url == null) {
                continue;
            }
            for (String line : String.valueOf(entry.getValue()).split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) {
                    hostCookies(entry.getKey()).put(key(cookie), cookie);
                }
            }
        }
    }

    public synchronized void add(HttpUrl url, List<Cookie> received) {
        Map<String, Cookie> host = hostCookies(url.host());
        for (Cookie cookie : received) {
            host.put(key(cookie), cookie);
        }
        persist(url.host());
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> host = hostCookies(url.host());
        for (Iterator<Cookie> it = host.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new LinkedHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    private void persist(String host) {
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : hostCookies(host).values()) {
            if (cookie.persistent() && cookie.expiresAt() >= System.currentTimeMillis()) {
                lines.append(lines.length() == 0 ? "" : "\n").append(cookie);
            }
        }
        prefs.edit().putString(host, lines.toString()).apply();
    }
}
