/*
 * Stands in for the tool API (shebao.aspx, gongjijin.aspx, GetToolAddress.aspx and the city
 * scripts of getShebaoJs) of the local backend replacement: the cities with social-insurance and
 * housing-fund queries, each city's login script, the login and data pages the app reads on the
 * site and posts back, and the stored results the detail screens show. The city sites themselves
 * are outside services; "site/<kind>/" holds a plain stand-in of one that the scripts drive.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.User;

import static backend.BackendServer.GSON;
import static backend.BackendServer.esc;
import static backend.BackendServer.map;

final class ToolApi {

    private static final String READ_JS = "document.getElementById('mx').outerHTML";
    private final Store store;

    ToolApi(Store store) {
        this.store = store;
    }

    /** shebao.aspx (kind "shebao") and gongjijin.aspx (kind "gongjijin"). */
    Object handle(String kind, String type, Req req) {
        switch (type) {
            case "getshebaoFlag":
            case "getgongjijinFlag":
                return cities(kind, req.base);
            case "getshebaotime": {
                JsonObject city = city(kind, req.p("city"));
                return city != null ? map("result", "suc", "msg", "") : map("result", "fail", "msg", "当前城市暂未开通社保查询");
            }
            default:
                break;
        }
        // The other actions carry token, city and their own fields in d.
        Map<String, String> d = new LinkedHashMap<>();
        String json = BackendServer.decrypt(req.p("d"));
        if (json != null && json.startsWith("{"))
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet())
                d.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        User u = store.byToken(d.get("token"));
        Object answer;
        switch (type) {
            case "shebaologin":
            case "gongjijinlogin":
                answer = login(kind, u, d, req.base);
                break;
            case "shebaodata":
            case "gongjijindata":
                if (u == null) {
                    answer = map("result", "token", "msg", AppApi.TOKEN_MSG);
                    break;
                }
                data(u, kind).put(String.valueOf(d.get("datatype")), d.get("HtmlValue") == null ? "" : d.get("HtmlValue"));
                answer = map("result", "suc", "msg", "");
                break;
            case "gongjijindataerror":
                if (u != null) store.events.add(map2("gongjijindataerror", d.get("datatype") + ":" + d.get("error")));
                answer = map("result", u == null ? "token" : "suc", "msg", "");
                break;
            case "shebaofinish":
            case "gongjijinfinish":
                answer = finish(kind, u);
                break;
            case "getshebaohtml":
            case "getgongjijinuser":
                answer = status(kind, u, d.get("city"), req.base);
                break;
            case "getyanglaogeren":
                answer = "养老保险缴费: " + (u == null ? 0 : months(u, "shebao")) + "个月";
                break;
            case "getgjjgerencount":
                answer = String.valueOf(u == null ? 0 : months(u, "gongjijin"));
                break;
            case "getgongjijintime":
                // The data-source scripts ("|"-separated) of the city's source of this data type.
                return map("js", READ_JS + "|0|0|void(0)");
            case "setshebaopwd":
            case "setgongjijinpwd":
                answer = changePassword(kind, u, d);
                break;
            default:
                return null;
        }
        return map("d", BackendServer.encrypt(answer instanceof String ? (String) answer : GSON.toJson(answer)));
    }

    private static Map<String, String> map2(String k, String v) {
        return Collections.singletonMap(k, v);
    }

    private JsonObject city(String kind, String text) {
        if (text == null) return null;
        for (JsonElement e : store.array(kind + "Cities"))
            if (text.contains(e.getAsJsonObject().get("city").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private Object cities(String kind, String base) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array(kind + "Cities")) {
            JsonObject c = e.getAsJsonObject();
            list.add(map("city", c.get("city").getAsString(), "url", base + kind + "/js/" + c.get("script").getAsString() + ".js",
                    "flag", c.get("flag").getAsString()));
        }
        return map("list", list);
    }

    private static Map<String, String> data(User u, String kind) {
        Map<String, String> m = u.siteData.get(kind);
        if (m == null) u.siteData.put(kind, m = new LinkedHashMap<>());
        return m;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    // ---------------------------------------------------------------- the city scripts

    /** GET <kind>/js/<script>.js: the ShebaoJsRes that drives the city's site. */
    Res script(Req req) {
        String[] parts = req.path.split("/");
        String kind = parts[0];
        JsonObject city = null;
        for (JsonElement e : store.array(kind + "Cities"))
            if ((e.getAsJsonObject().get("script").getAsString() + ".js").equals(parts[2])) city = e.getAsJsonObject();
        if (city == null) return Res.notFound(req.path);
        return Res.json(script(kind, city.get("city").getAsString(), req.base));
    }

    private static Map<String, Object> script(String kind, String city, String base) {
        String site = base + "site/" + kind + "/";
        List<Object> custom = new ArrayList<>();
        custom.add(map("name", "身份证号", "tips", "请输入身份证号", "type", "input", "ID", "u", "serverField", "account",
                "onclick", "document.getElementById('u').value='{0}';"));
        custom.add(map("name", "密码", "tips", "请输入" + ("shebao".equals(kind) ? "社保" : "公积金") + "网站密码", "type", "password",
                "ID", "p", "serverField", "pwd", "onclick", "document.getElementById('p').value='{0}';"));
        custom.add(map("name", "登录", "type", "button", "ID", "b", "serverField", "",
                "onclick", "document.getElementById('f').submit();"));
        List<Object> findCustom = new ArrayList<>();
        findCustom.add(map("name", "姓名", "tips", "请输入姓名", "type", "input", "serverField", "userName"));
        findCustom.add(map("name", "身份证号", "tips", "请输入身份证号", "type", "input", "serverField", "shenfenzheng"));
        findCustom.add(map("name", "新密码", "tips", "请输入新密码", "type", "password", "serverField", "pwd"));
        findCustom.add(map("name", "提交", "type", "button", "serverField", ""));
        Map<String, Object> login = map("url", site + "login.aspx?city=" + enc(city), "tips", city + "本地查询,账号密码与官网一致",
                "keyWords", "退出登录", "error", "用户名或密码错误", "errorAndroid", "用户名或密码错误", "timeout", "30",
                "maintenance", "0", "expression", "", "Custom", custom, "yzmNeedLoading", "0", "webLoadsuc", "", "yzmLoadingTime", "",
                "needBackground", "0");
        Map<String, Object> findpwd = map("url", site + "findpwd.aspx", "tips", "请填写注册时的信息", "keyWords", "修改成功",
                "error", "信息不符", "errorAndroid", "信息不符", "ishtml", "1", "Custom", findCustom);
        List<Object> sources = Collections.<Object>singletonList(map("url", site + "mingxi.aspx", "type", "1", "JS", READ_JS,
                "timeout", "30", "webNum", "1", "onloadJS", "", "inside", ""));
        return map("result", "suc", "msg", "", "login", login, "findpwd", findpwd, "desc6", "", "dataSource", sources);
    }

    // ---------------------------------------------------------------- login, data and status

    private Object login(String kind, User u, Map<String, String> d, String base) {
        if (u == null) return map("result", "token", "msg", AppApi.TOKEN_MSG);
        if (city(kind, d.get("city")) == null) return map("result", "fail", "msg", "当前城市暂未开通查询");
        String page = d.get("HtmlValue") == null ? "" : d.get("HtmlValue");
        // The server checks the logged-in page itself before it keeps the account.
        if (!page.contains("退出登录")) return map("result", "fail", "msg", "登录未成功");
        Map<String, String> account = new LinkedHashMap<>();
        for (String k : new String[]{"account", "pwd", "userName", "shenfenzheng"}) if (d.get(k) != null) account.put(k, d.get(k));
        account.put("city", d.get("city"));
        u.siteAccounts.put(kind, account);
        data(u, kind).clear();
        return map("result", "suc", "msg", "");
    }

    private Object finish(String kind, User u) {
        if (u == null) return map("result", "token", "msg", AppApi.TOKEN_MSG);
        if (!u.siteAccounts.containsKey(kind)) return map("result", "fail", "msg", "请先登录");
        String time = store.now();
        u.siteTimes.put(kind, time);
        String status = "已获取(" + time.substring(0, 16) + ")";
        if (kind.equals("shebao")) {
            u.shebao = status;
            String last = lastMonth(u, kind);
            u.shebaoTip = last == null ? "" : last;
        } else {
            u.gongjijin = status;
        }
        return map("result", "suc", "msg", "");
    }

    /** The year-months ("2017-04", "2017年4月"...) found in the pages read from the site. */
    private static Set<String> yearMonths(User u, String kind) {
        Set<String> months = new HashSet<>();
        Matcher m = Pattern.compile("(20\\d\\d)\\s*[-年/.]\\s*(\\d{1,2})").matcher(String.valueOf(u.siteData.get(kind)));
        while (m.find()) {
            int month = Integer.parseInt(m.group(2));
            if (month >= 1 && month <= 12) months.add(m.group(1) + "-" + (month < 10 ? "0" : "") + month);
        }
        return months;
    }

    static int months(User u, String kind) {
        return yearMonths(u, kind).size();
    }

    private static String lastMonth(User u, String kind) {
        String last = null;
        for (String m : yearMonths(u, kind)) if (last == null || m.compareTo(last) > 0) last = m;
        return last == null ? null : last.substring(0, 4) + "年" + last.substring(5) + "月";
    }

    private Object status(String kind, User u, String cityText, String base) {
        if (u == null) return map("result", "token", "msg", AppApi.TOKEN_MSG);
        Map<String, String> account = u.siteAccounts.get(kind);
        JsonObject city = city(kind, account != null ? account.get("city") : cityText);
        StringBuilder info = new StringBuilder();
        for (String page : data(u, kind).values()) info.append(page);
        Map<String, Object> res = map("result", "suc", "msg", "", "time", u.siteTimes.get(kind), "UserInfo", info.toString(),
                "city", city == null ? cityText : city.get("city").getAsString(), "flag", account == null ? "0" : "1");
        if (city != null && account != null) {
            @SuppressWarnings("unchecked")
            Map<String, Object> script = script(kind, city.get("city").getAsString(), base);
            @SuppressWarnings("unchecked")
            Map<String, Object> login = (Map<String, Object>) script.get("login");
            // The stored account logs in again with the items' scripts.
            StringBuilder js = new StringBuilder();
            for (Object o : (List<?>) login.get("Custom")) {
                Map<?, ?> item = (Map<?, ?>) o;
                String field = (String) item.get("serverField");
                String value = field == null ? "" : String.valueOf(account.get(field));
                js.append(String.valueOf(item.get("onclick")).replace("{0}", value.replace("'", "\\'")));
            }
            List<?> sources = (List<?>) script.get("dataSource");
            res.put("loginUrl", login.get("url"));
            res.put("js", kind.equals("shebao") ? READ_JS + "|0|0|void(0)" : js.toString());
            res.put("url", ((Map<?, ?>) sources.get(0)).get("url"));
            res.put("keyWords", login.get("keyWords"));
            res.put("error", login.get("error"));
            res.put("errorAndroid", login.get("errorAndroid"));
            res.put("timeout", login.get("timeout"));
            res.put("dataSource", sources);
        }
        return res;
    }

    private Object changePassword(String kind, User u, Map<String, String> d) {
        if (u == null) return map("result", "token", "msg", AppApi.TOKEN_MSG);
        Map<String, String> account = u.siteAccounts.get(kind);
        if (account == null || d.get("pwd") == null || d.get("pwd").isEmpty()) return map("result", "fail", "msg", "请先登录查询");
        account.put("pwd", d.get("pwd"));
        return map("result", "suc", "msg", "");
    }

    /** GetToolAddress.aspx (GetTooltipInformation): the month of the latest social-insurance payment. */
    Object tooltip(Req req) {
        User u = store.byToken(req.params.get("token"));
        return map("shebaotishi", u == null ? "" : u.shebaoTip);
    }

    // ---------------------------------------------------------------- the stand-in city site

    /** site/<kind>/login.aspx, home.aspx (the logged-in page), mingxi.aspx and findpwd.aspx. */
    Res site(Req req) {
        String[] parts = req.path.split("/");
        String name = "shebao".equals(parts[1]) ? "社会保险网上服务(本地替身)" : "住房公积金网上服务(本地替身)";
        String page = parts.length > 2 ? parts[2] : "";
        switch (page) {
            case "login.aspx":
                return Res.html(name, "<form id=\"f\" action=\"home.aspx\" method=\"get\"><input type=\"hidden\" name=\"city\" value=\""
                        + esc(req.p("city")) + "\"><p>账号 <input id=\"u\" name=\"u\"></p><p>密码 <input id=\"p\" name=\"p\" "
                        + "type=\"password\"></p><button id=\"b\" type=\"submit\">登录</button></form>");
            case "home.aspx":
                if (req.p("u").isEmpty() || req.p("p").isEmpty())
                    return Res.html(name, "<p>用户名或密码错误</p><a href=\"login.aspx\">返回</a>");
                return Res.html(name, "<p>欢迎您," + esc(req.p("u")) + " <a href=\"login.aspx\">退出登录</a></p>"
                        + "<p><a href=\"mingxi.aspx\">缴费明细</a></p>");
            case "mingxi.aspx":
                return Res.html(name, "<table id=\"mx\"><tr><th>年月</th><th>缴费基数</th><th>个人缴费</th></tr></table>"
                        + "<p>本地替身站点没有缴费记录</p>");
            case "findpwd.aspx":
                return Res.html(name, "<p>请到当地服务大厅办理密码重置</p>");
            default:
                return Res.notFound(req.path);
        }
    }
}
