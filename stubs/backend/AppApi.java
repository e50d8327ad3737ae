/*
 * Stands in for the app API's pages decrypted.aspx, encrypted.aspx, noToken.aspx and default.aspx
 * of the local backend replacement: accounts, profile, products and their filters, credit cards,
 * tools, real-time and large-loan applications, invitations, feedback and push registrations.
 * Each `type` action does its work on the Store and answers in the shape of the entity the
 * calling screen reads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Req;
import backend.Store.Application;
import backend.Store.User;

import static backend.BackendServer.GSON;
import static backend.BackendServer.map;
import static backend.BackendServer.rows;

final class AppApi {

    static final String TOKEN_MSG = "登录状态已失效,请重新登录";
    private static final int PAGE = 10;
    private static final Map<String, String> LABELS = new HashMap<>();
    /** Profile keys with yes/no answers ("0" yes, "1" no) and their two labels. */
    private static final Map<String, String[]> YES_NO = new HashMap<>();
    private static final List<String> PROFILE = Arrays.asList("chushengYear", "creditRecord", "jobType", "shebao",
            "gongjijin", "xyk", "zhima", "baoxian", "car", "house", "wanggouzhanghao", "shoujirenzheng", "zhengxinbaogao");

    static {
        String[] codes = {"203", "无信用记录", "204", "信用记录良好", "205", "有少数逾期信用记录", "206", "多次或长期逾期记录",
                "208", "企业主", "209", "个体户", "210", "上班族", "211", "无固定职业", "445", "大学生",
                "213", "全部由公司打到银行卡(非个人转)", "214", "部分打到银行卡,部分发现金", "215", "全部发现金",
                "301", "公司缴纳社保", "302", "个人缴纳社保", "303", "无社保",
                "311", "无房产", "312", "商品住宅", "313", "商铺", "314", "办公楼", "315", "厂房", "316", "宅基地/自建房",
                "318", "无车", "319", "名下有车", "320", "有车,但车已被抵押", "447", "全款购买", "448", "按揭还款中", "449", "其他"};
        for (int i = 0; i < codes.length; i += 2) LABELS.put(codes[i], codes[i + 1]);
        for (String k : new String[]{"gongjijin", "xyk", "zhima", "wanggouzhanghao", "zhengxinbaogao"})
            YES_NO.put(k, new String[]{"有", "无"});
        YES_NO.put("shoujirenzheng", new String[]{"是", "否"});
        YES_NO.put("baoxian", new String[]{"已购买", "未购买"});
    }

    private final Store store;

    AppApi(Store store) {
        this.store = store;
    }

    // ---------------------------------------------------------------- row helpers

    static Map<String, Object> suc(String msg) {
        return map("result", "suc", "msg", msg);
    }

    static Map<String, Object> fail(String msg) {
        return map("result", "fail", "msg", msg);
    }

    static Map<String, Object> tokenRow() {
        return map("result", "token", "msg", TOKEN_MSG);
    }

    /** The label the screens show for a stored code ("" when unset). */
    static String label(String key, String code) {
        if (code == null || code.isEmpty()) return "";
        String[] yn = YES_NO.get(key);
        if (yn != null) return "0".equals(code) ? yn[0] : yn[1];
        String l = LABELS.get(code);
        return l != null ? l : code;
    }

    static String sexLabel(String sex) {
        return "0".equals(sex) ? "男" : "女";
    }

    /** The catalogue JSON with {base} replaced by the server's base URL. */
    static JsonElement withBase(JsonElement e, String base) {
        return new JsonParser().parse(GSON.toJson(e).replace("{base}", base));
    }

    // ---------------------------------------------------------------- encrypted.aspx and noToken.aspx

    /** Answers an encrypted action; the result is the entity JSON that goes into rows[0].d. */
    Object encrypted(String type, Map<String, String> p, Req req) {
        User u = store.byToken(p.get("token"));
        switch (type) {
            case "UserRegisteredSMS":
            case "UserRegisteredSpeech":
                return rows(sendCode(p.get("mob"), "register", Boolean.FALSE, type.endsWith("Speech")));
            case "UserLoginSMS":
            case "UserLoginSpeech":
                return rows(sendCode(p.get("mob"), "login", Boolean.TRUE, type.endsWith("Speech")));
            case "UserPassWordSMS":
            case "UserPassWordSpeech":
                return rows(sendCode(p.get("mob"), "password", Boolean.TRUE, type.endsWith("Speech")));
            case "UserRegisteredSMSNO99":
            case "UserLoginSpeechNO99":
                return rows(sendCode(p.get("mob"), "quick", null, type.contains("Speech")));
            case "GetBackPasswordSMS":
                return rows(sendCode(p.get("mob"), "reset", Boolean.TRUE, false));
            case "UserRegistered":
                return rows(register(p));
            case "UserPassWordLogin":
            case "UserVerificationCodeLogin":
            case "ToolUserRegistereddkyh":
                return rows(login(type, p));
            case "editUserPw":
                return rows(changePassword(u, p));
            case "GetBackPassword1":
                return rows(store.usersByMobile.containsKey(p.get("mob")) ? suc("") : fail("该手机号未注册"));
            case "GetBackPassword2":
                if (!store.checkCode(p.get("mob"), "reset", p.get("code"))) return rows(fail("验证码错误"));
                store.resetVerified.put(p.get("mob"), System.currentTimeMillis());
                return rows(suc("验证成功"));
            case "GetBackPassword3":
                return rows(resetPassword(p));
            case "GetUserInfo":
                return rows(u == null ? tokenRow() : userInfo(u));
            case "EditUserInfo":
            case "EditUserInfonew":
                return rows(u == null ? tokenRow() : editUser(u, p));
            case "uploadtouxiang":
                return rows(u == null ? tokenRow() : uploadAvatar(u, req));
            case "getuserinfojianban":
                return rows(u == null ? tokenRow() : map("result", "suc", "msg", "", "havexinyongka", info(u, "xyk"),
                        "zhima", info(u, "zhima"), "wangdianBuyer", info(u, "wanggouzhanghao"), "jobType", info(u, "jobType"),
                        "shoujirenzheng", info(u, "shoujirenzheng"), "zhengxinbaogao", info(u, "zhengxinbaogao")));
            case "GetUserZhengxin":
                // The screens read a reply containing "Rows" as "no data".
                if (u == null) return map("Rows", Collections.singletonList(tokenRow()));
                return map("result", "suc", "zhengxin", u.zhengxin, "shebao", u.shebao, "gongjijin", u.gongjijin,
                        "zhimafen", u.zhimafen);
            case "GetShiShiDai":
                return u == null ? rows(tokenRow()) : shishidaiChoices(u, req.base);
            case "InsertShiShiDaiShenQing":
                return rows(u == null ? tokenRow() : addShishidai(u, p.get("id")));
            case "GetUserShiShiDaiShenQing":
                return u == null ? rows(tokenRow()) : shishidaiList(u, req.base);
            case "DelShiShiDaiShenQing":
                if (u == null) return rows(tokenRow());
                return rows(u.shishidai.remove(Integer.valueOf(num(p.get("id")))) ? suc("删除成功") : fail("该申请记录不存在"));
            case "dkfirst":
                return rows(Loans.first(store, p));
            case "GetLoansApplicationList":
                return u == null ? rows(tokenRow()) : Loans.list(store, u);
            case "DelLoansApplication":
                return rows(u == null ? tokenRow() : Loans.delete(store, u, p.get("uid")));
            case "getdkusercpsmdlist":
                return u == null ? rows(tokenRow()) : Loans.matches(store, u, p.get("uid"));
            case "getcpsmdxx":
                return u == null ? rows(tokenRow()) : Loans.matchProgress(store, u, p.get("uid"));
            case "getxdjlmdxx":
                return u == null ? rows(tokenRow()) : Loans.progress(store, u, p.get("uid"));
            case "GetxdjlInfo":
                return u == null ? Collections.singletonList(rows(tokenRow())) : Loans.details(store, u, p.get("uid"));
            case "GetInvitedList":
                // The screen reads the list even after a "token" result.
                return u == null ? map("result", "token", "msg", TOKEN_MSG, "invitedCount", 0, "list", new ArrayList<>())
                        : invitedList(u, req.base);
            case "GetInvitedData":
                return rows(u == null ? tokenRow() : invitedData(u));
            case "AddUserSuggest":
                if (u == null) return rows(tokenRow());
                if (p.get("Suggest") == null || p.get("Suggest").trim().isEmpty()) return rows(fail("请填写您的意见"));
                store.feedback.add(new String[]{String.valueOf(u.id), p.get("mobile"), p.get("Suggest"), store.now()});
                return rows(suc("提交成功,感谢您的反馈"));
            case "GetRenGongHelp":
                if (u == null) return rows(tokenRow());
                store.feedback.add(new String[]{String.valueOf(u.id), u.mobile, "人工帮助申请", store.now()});
                return rows(suc("已提交,客服将尽快与您联系"));
            case "qudaoUser":
                return channelUser(p);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- decrypted.aspx and default.aspx

    /** Answers a plain form action with the entity JSON itself. */
    Object plain(String type, Req req) {
        User u = store.byToken(req.params.get("token"));
        switch (type) {
            case "getcityfugai": {
                JsonObject city = store.city(req.p("city"));
                boolean covered = city != null && city.get("covered").getAsBoolean();
                return rows(map("result", covered ? "suc" : "fail", "msg", covered ? "" : "当前城市暂未开通服务",
                        "rFlag", covered ? "1" : "0"));
            }
            case "getnewappindex":
                return homeIndex(req.base);
            case "getZaixiandainewnew":
            case "getxuanchanpin":
            case "getZaixiandaituijiannewnew":
            case "getappnewpageshishidai":
                return rows(products(type, req));
            case "getZaixiandaigengxinxiangxi": {
                JsonObject p = store.product(num(req.p("id")));
                return p == null ? rows() : rows(productRow(p, req.base));
            }
            case "getdjzxd":
                return productClick(u, num(req.p("id")));
            case "setshouyetongji":
                store.events.add(Collections.singletonMap("setshouyetongji", req.p("cpid") + ":" + req.p("djtype")));
                return rows(suc(""));
            case "getshishidaidenglustatus":
                return map("result", store.settings().get("shishidaiLoginStatus").getAsString(), "msg", "");
            case "getgongjudata":
                return map("rows", withBase(store.array("tools"), req.base));
            case "zhengxinLog":
                return zhengxinLog(req);
            case "getzhengxinJsVersionNew":
                return zhengxinVersion(req);
            case "getxinyongkaindex":
                return Cards.index(store, req.p("cityName"));
            case "getxinyongkalist":
                return Cards.list(store, req);
            case "xinyongkayinhang":
                return Cards.banks(store, req.p("cityName"));
            case "getxinyongkazhuti":
                return Cards.titles(store.array("cardThemes"));
            case "getxinyongkadengji":
                return Cards.titles(store.array("cardLevels"));
            case "citycarpai": {
                List<Object> list = new ArrayList<>();
                JsonObject city = store.city(req.p("CityName"));
                if (city != null) for (JsonElement e : city.getAsJsonArray("carpai")) list.add(map("carpai", e.getAsString()));
                return rows(list);
            }
            case "dkSendyzm":
            case "manageryuyin":
            case "dksqjyyzm":
            case "dkxiangxi":
            case "dkxiangxitwo":
            case "DyJibenInfo":
            case "DydiyawuInfo":
                return Loans.step(store, type, req);
            case "getcidstart":
                store.pushClients.add(new HashMap<>(req.params));
                return rows(suc(""));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> sendCode(String mobile, String purpose, Boolean mustExist, boolean voice) {
        if (!Store.isMobile(mobile)) return fail("请输入正确的手机号");
        boolean exists = store.usersByMobile.containsKey(mobile);
        if (Boolean.TRUE.equals(mustExist) && !exists) return fail("该手机号未注册");
        if (Boolean.FALSE.equals(mustExist) && exists) return fail("该手机号已注册,请直接登录");
        store.sendCode(mobile, purpose, voice);
        return suc("验证码已发送");
    }

    private Map<String, Object> register(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (!Store.isMobile(mobile)) return fail("请输入正确的手机号");
        if (store.usersByMobile.containsKey(mobile)) return fail("该手机号已注册,请直接登录");
        if (p.get("name") == null || p.get("name").trim().isEmpty()) return fail("请输入姓名");
        if (!store.checkCode(mobile, "register", p.get("code"))) return fail("验证码错误");
        User u = store.createUser(mobile);
        u.name = p.get("name").trim();
        u.sex = "0".equals(p.get("sex")) ? "0" : "1";
        u.city = p.get("city");
        setInfo(u, "jobType", p.get("shenfen"));
        for (String k : new String[]{"xyk", "zhima", "wanggouzhanghao", "shoujirenzheng", "zhengxinbaogao"}) setInfo(u, k, p.get(k));
        String token = store.login(u);
        return map("result", "suc", "msg", "注册成功", "userid", String.valueOf(u.id), "name", u.name, "sex", u.sex,
                "moble", u.mobile, "photo", photo(u), "token", token, "dkUser", dkUser(u), "iswanzheng", complete(u));
    }

    private Map<String, Object> login(String type, Map<String, String> p) {
        String mobile = p.get("mob");
        if (!Store.isMobile(mobile)) return fail("请输入正确的手机号");
        User u = store.usersByMobile.get(mobile);
        if (type.equals("UserPassWordLogin")) {
            if (u == null) return fail("该手机号未注册");
            if (u.password == null) return fail("您还未设置密码,请使用验证码登录");
            if (!u.password.equals(p.get("pw"))) return fail("密码错误");
        } else if (type.equals("UserVerificationCodeLogin")) {
            if (u == null) return fail("该手机号未注册");
            if (!store.checkCode(mobile, "login", p.get("yzm"))) return fail("验证码错误");
        } else {
            // The quick dialog on a product page logs in, registering the number first if needed.
            if (!store.checkCode(mobile, "quick", p.get("yzm"))) return fail("验证码错误");
            if (u == null) {
                u = store.createUser(mobile);
                u.city = p.get("city");
            }
        }
        return loginRow(u, "登录成功");
    }

    /** The account row of the login, registration and large-loan replies (LoginBean, CheDiyaBean...). */
    Map<String, Object> loginRow(User u, String msg) {
        String token = store.login(u);
        return map("result", "suc", "msg", msg, "userid", String.valueOf(u.id), "name", u.name, "sex", u.sex,
                "moble", u.mobile, "photo", photo(u), "token", token, "dkuser", dkUser(u), "dkUser", dkUser(u),
                "iswanzheng", complete(u));
    }

    private Map<String, Object> changePassword(User u, Map<String, String> p) {
        if (u == null) return tokenRow();
        String pw = p.get("pw");
        if (pw == null || pw.length() < 6) return fail("密码至少6位");
        if (!store.checkCode(u.mobile, "password", p.get("yzm"))) return fail("验证码错误");
        u.password = pw;
        store.logout(u);
        return suc("修改成功,请重新登录");
    }

    private Map<String, Object> resetPassword(Map<String, String> p) {
        String mobile = p.get("mob");
        Long checked = store.resetVerified.get(mobile);
        User u = store.usersByMobile.get(mobile);
        if (u == null) return fail("该手机号未注册");
        if (checked == null || System.currentTimeMillis() - checked > 10 * 60 * 1000L) return fail("请先验证手机号");
        String pw = p.get("pwd");
        if (pw == null || pw.length() < 6) return fail("密码至少6位");
        store.resetVerified.remove(mobile);
        u.password = pw;
        store.logout(u);
        return suc("密码重置成功,请登录");
    }

    private static String info(User u, String key) {
        String v = u.info.get(key);
        return v == null ? "" : v;
    }

    private static void setInfo(User u, String key, String value) {
        if (value != null && !value.trim().isEmpty() && !value.equals("null")) u.info.put(key, value.trim());
    }

    static String photo(User u) {
        return u.photo == null ? "" : u.photo;
    }

    /** "1" when the account has a large-loan application. */
    String dkUser(User u) {
        for (Application a : store.applications.values()) if (a.owner == u || u.mobile.equals(a.mobile)) return "1";
        return "0";
    }

    /** "1" when every profile answer is filled in. */
    static String complete(User u) {
        for (String k : PROFILE) if (info(u, k).isEmpty()) return "0";
        return "1";
    }

    private Map<String, Object> userInfo(User u) {
        return map("result", "suc", "msg", "", "photo", u.photo, "name", u.name, "sex", sexLabel(u.sex), "city", u.city,
                "mobile", u.mobile, "chushengYear", info(u, "chushengYear"), "shengfenzheng", info(u, "shenfenzheng"),
                "creditRecord", label("creditRecord", info(u, "creditRecord")), "jobType", label("jobType", info(u, "jobType")),
                "shebao", label("shebao", info(u, "shebao")), "gongjijin", label("gongjijin", info(u, "gongjijin")),
                "havexinyongka", label("xyk", info(u, "xyk")), "zhima", label("zhima", info(u, "zhima")),
                "baoxian", label("baoxian", info(u, "baoxian")), "isCar", label("car", info(u, "car")),
                "isShops", label("house", info(u, "house")),
                "wanggouzhanghao", label("wanggouzhanghao", info(u, "wanggouzhanghao")),
                "shoujirenzheng", label("shoujirenzheng", info(u, "shoujirenzheng")),
                "zhengxinbaogao", label("zhengxinbaogao", info(u, "zhengxinbaogao")));
    }

    private Map<String, Object> editUser(User u, Map<String, String> p) {
        String editType = p.get("editType");
        if ("Basic".equals(editType)) {
            String name = p.get("name");
            if (name == null || !name.trim().matches("[\\u4e00-\\u9fa5]{2,8}")) return fail("姓名必须为2-8位中文");
            String id = p.get("shenfenzheng");
            if (id != null && !id.trim().isEmpty() && !id.trim().matches("\\d{17}[\\dXx]")) return fail("身份证号格式不正确");
            u.name = name.trim();
            u.sex = "0".equals(p.get("sex")) ? "0" : "1";
            if (p.get("city") != null && !p.get("city").trim().isEmpty()) u.city = p.get("city").trim();
            setInfo(u, "chushengYear", p.get("chusheng"));
            setInfo(u, "creditRecord", p.get("xyjl"));
            setInfo(u, "shenfenzheng", id);
        } else if ("Job".equals(editType)) {
            setInfo(u, "shebao", p.get("shebao"));
            setInfo(u, "gongjijin", p.get("gongjijin"));
            setInfo(u, "jobType", p.get("shenfen"));
        } else if ("zichan".equals(editType)) {
            setInfo(u, "jobType", p.get("shenfen"));
            setInfo(u, "house", p.get("fangchan"));
            setInfo(u, "car", p.get("siche"));
            for (String k : new String[]{"zhima", "wanggouzhanghao", "shoujirenzheng", "xyk", "baoxian", "zhengxinbaogao"})
                setInfo(u, k, p.get(k));
        } else {
            return fail("未知的修改类型");
        }
        return suc("修改成功");
    }

    private Map<String, Object> uploadAvatar(User u, Req req) {
        byte[] image = req.files.isEmpty() ? null : req.files.values().iterator().next();
        if (image == null || image.length == 0) return fail("请选择图片");
        u.avatar = image;
        u.photo = "touxiang/" + u.id + ".jpg";
        return suc("上传成功");
    }

    private Object channelUser(Map<String, String> p) {
        String name = p.get("name");
        if (name == null || name.trim().isEmpty()) return fail("请填写姓名");
        if (p.get("shenfenzheng") == null || !p.get("shenfenzheng").matches("\\d{17}[\\dXx]")) return fail("身份证号格式不正确");
        if (!Store.isMobile(p.get("mobile"))) return fail("请输入正确的手机号");
        Map<String, String> record = new HashMap<>(p);
        record.put("time", store.now());
        store.events.add(record);
        return suc("");
    }

    // ---------------------------------------------------------------- invitations

    private List<User> invited(User u) {
        List<User> list = new ArrayList<>();
        for (User x : store.usersByMobile.values()) if (Integer.valueOf(u.id).equals(x.inviter)) list.add(x);
        return list;
    }

    private Object invitedList(User u, String base) {
        int reward = store.settings().get("inviteReward").getAsInt();
        List<Object> list = new ArrayList<>();
        for (User x : invited(u)) {
            String name = x.name.isEmpty() ? x.mobile.substring(0, 3) + "****" + x.mobile.substring(7) : x.name;
            list.add(map("userName", name, "sex", sexLabel(x.sex), "addTime", x.created, "money", String.valueOf(reward),
                    "photo", x.photo == null ? "" : base + x.photo));
        }
        return map("result", "suc", "msg", "", "invitedCount", list.size(), "list", list);
    }

    private Map<String, Object> invitedData(User u) {
        int count = invited(u).size();
        String money = String.valueOf(count * store.settings().get("inviteReward").getAsInt());
        return map("result", "suc", "msg", "", "invitedCount", String.valueOf(count), "invitedMoney", money,
                "alreadyTakenMoney", "0", "mayTakenMoney", money);
    }

    // ---------------------------------------------------------------- products

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** A product as HotproBean: the catalogue entry without its matching rules, counting the clicks. */
    JsonObject productRow(JsonObject p, String base) {
        JsonObject row = withBase(p, base).getAsJsonObject();
        row.remove("match");
        Integer clicks = store.clickCounts.get(String.valueOf(p.get("Id").getAsInt()));
        row.addProperty("Shenqingcount", p.get("Shenqingcount").getAsInt() + (clicks == null ? 0 : clicks));
        return row;
    }

    static boolean inCity(JsonObject p, String city) {
        JsonArray cities = p.getAsJsonObject("match").getAsJsonArray("cities");
        if (cities.size() == 0 || city == null || city.isEmpty()) return true;
        for (JsonElement c : cities) if (city.contains(c.getAsString())) return true;
        return false;
    }

    /** True when the product passes the filters of the loan list and the questionnaire. */
    private static boolean matches(JsonObject p, Req req) {
        JsonObject m = p.getAsJsonObject("match");
        if (!inCity(p, req.params.containsKey("cityName") ? req.p("cityName") : req.p("city"))) return false;
        String renqun = req.p("renqun");
        if (!renqun.isEmpty() && !m.getAsJsonArray("renqun").toString().contains("\"" + renqun + "\"")) return false;
        // A "1" answer means the applicant lacks it, which rules out products that require it.
        for (String need : new String[]{"xinyongka", "zhifubao", "buymaijia", "zhengxinbaogao", "mobile"})
            if ("1".equals(req.p(need)) && m.getAsJsonObject("needs").get(need).getAsBoolean()) return false;
        String sxje = req.p("sxje");
        if (!sxje.isEmpty()) {
            String[] r = sxje.split("-");
            double lo = Double.parseDouble(r[0]), hi = r.length > 1 ? Double.parseDouble(r[1]) : Double.MAX_VALUE;
            double min = p.get("mined").getAsDouble() * 10000, max = p.get("maxed").getAsDouble() * 10000;
            if (max < lo || min > hi) return false;
        }
        String sxqx = req.p("sxqx");
        if (!sxqx.isEmpty()) {
            int[][] buckets = {{0, 29}, {30, 90}, {91, 180}, {181, 360}, {361, Integer.MAX_VALUE}};
            int b = num(sxqx) - 1;
            JsonArray days = m.getAsJsonArray("days");
            if (b >= 0 && b < buckets.length && (days.get(1).getAsInt() < buckets[b][0] || days.get(0).getAsInt() > buckets[b][1]))
                return false;
        }
        return true;
    }

    private List<Object> products(String type, Req req) {
        List<JsonObject> list = new ArrayList<>();
        List<Integer> channel = null;
        if (type.equals("getappnewpageshishidai")) {
            channel = new ArrayList<>();
            for (JsonElement c : store.array("channels"))
                if (c.getAsJsonObject().get("Id").getAsInt() == num(req.p("channeltitle")))
                    for (JsonElement id : c.getAsJsonObject().getAsJsonArray("products")) channel.add(id.getAsInt());
        }
        for (JsonElement e : store.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (channel != null && !channel.contains(p.get("Id").getAsInt())) continue;
            if (type.equals("getZaixiandaituijiannewnew") && p.get("IsnewTj").getAsInt() != 1) continue;
            if (matches(p, req)) list.add(productRow(p, req.base));
        }
        final boolean byRate = "1".equals(req.p("paixuLilv"));
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (byRate) return Double.compare(a.get("paixuLilv").getAsDouble(), b.get("paixuLilv").getAsDouble());
                return b.get("Shenqingcount").getAsInt() - a.get("Shenqingcount").getAsInt();
            }
        });
        // "id" is the page number of the loan list (empty for all of it).
        int page = type.equals("getZaixiandainewnew") ? num(req.p("id")) : -1;
        if (page >= 1) list = list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE));
        return new ArrayList<Object>(list);
    }

    private Object homeIndex(String base) {
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement e : store.array("banners"))
            if (e.getAsJsonObject().get("isshow").getAsInt() == 1) banners.add(withBase(e, base).getAsJsonObject());
        List<Object> channels = new ArrayList<>();
        for (JsonElement e : store.array("channels")) {
            JsonObject c = withBase(e, base).getAsJsonObject();
            c.remove("products");
            channels.add(c);
        }
        List<JsonObject> hot = new ArrayList<>();
        int total = 0;
        for (JsonElement e : store.array("products")) {
            JsonObject row = productRow(e.getAsJsonObject(), base);
            total += row.get("Shenqingcount").getAsInt();
            if (row.get("IsnewRm").getAsInt() == 1) hot.add(row);
        }
        Collections.sort(hot, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("Shenqingcount").getAsInt() - a.get("Shenqingcount").getAsInt();
            }
        });
        return map("Sqcount", String.valueOf(total), "indexbanner", banners, "channeltitle", channels, "hotpro", hot);
    }

    /** The apply click on a product: counted, and kept as a real-time loan application of the user. */
    private Object productClick(User u, int id) {
        if (store.product(id) == null) return rows(fail("产品不存在"));
        String key = String.valueOf(id);
        Integer n = store.clickCounts.get(key);
        store.clickCounts.put(key, n == null ? 1 : n + 1);
        if (u != null && store.product(id).getAsJsonObject("match").get("shishidai").getAsBoolean() && !u.shishidai.contains(id))
            u.shishidai.add(id);
        return rows(suc(""));
    }

    private Object shishidaiChoices(User u, String base) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : store.array("products")) {
            JsonObject p = e.getAsJsonObject();
            int id = p.get("Id").getAsInt();
            if (p.getAsJsonObject("match").get("shishidai").getAsBoolean() && inCity(p, u.city) && !u.shishidai.contains(id))
                list.add(map("result", "suc", "msg", "", "ID", String.valueOf(id), "name", p.get("Title").getAsString(),
                        "photo", p.get("Photo").getAsString()));
        }
        if (list.isEmpty()) list.add(fail("暂无可添加的机构"));
        return rows(list);
    }

    private Map<String, Object> addShishidai(User u, String id) {
        JsonObject p = store.product(num(id));
        if (p == null || !p.getAsJsonObject("match").get("shishidai").getAsBoolean()) return fail("该机构不存在");
        if (u.shishidai.contains(num(id))) return fail("您已申请过该机构");
        u.shishidai.add(num(id));
        return suc("添加成功");
    }

    private Object shishidaiList(User u, String base) {
        List<Object> list = new ArrayList<>();
        for (int id : u.shishidai) {
            JsonObject p = productRow(store.product(id), base);
            list.add(map("result", "suc", "msg", "", "ID", String.valueOf(id), "name", p.get("Title").getAsString(),
                    "photo", p.get("Photo").getAsString(), "url", p.get("Tzlink").getAsString()));
        }
        return rows(list);
    }

    // ---------------------------------------------------------------- credit report

    private Object zhengxinLog(Req req) {
        User u = store.usersById.get(num(req.p("userid")));
        if (u == null) return map("result", "fail", "msg", "用户不存在");
        u.zhengxinLog.add(new String[]{store.now(), req.p("zxtype"), req.p("status"), req.p("errorLog"), req.p("loginName")});
        // A report fetched successfully becomes the account's credit-report status.
        if ("成功".equals(req.p("status")) && req.p("zxtype").contains("报告"))
            u.zhengxin = "已获取(" + store.now().substring(0, 16) + ")";
        return map("result", "suc", "msg", "");
    }

    private Object zhengxinVersion(Req req) {
        String json = BackendServer.decrypt(req.p("d"));
        User u = null;
        if (json != null) {
            JsonElement uid = new JsonParser().parse(json).getAsJsonObject().get("uid");
            if (uid != null && !uid.isJsonNull()) u = store.usersById.get(num(uid.getAsString()));
        }
        boolean report = u != null && !u.zhengxin.isEmpty();
        Map<String, Object> entity = map("status", "0", "version", store.settings().get("zhengxinJsVersion").getAsString(),
                "flag", report ? "1" : null, "url", report ? "zhengxin/baogao.aspx?uid=" + u.id : null);
        return map("d", BackendServer.encrypt(GSON.toJson(entity)));
    }

    /** The first whole number in a text ("1990年" gives 1990), or -1. */
    static int firstNumber(String s) {
        Matcher m = Pattern.compile("\\d+").matcher(s == null ? "" : s);
        return m.find() ? Integer.parseInt(m.group()) : -1;
    }

    static int age(String birth) {
        int year = firstNumber(birth);
        return year < 1900 ? -1 : Calendar.getInstance().get(Calendar.YEAR) - year;
    }
}
