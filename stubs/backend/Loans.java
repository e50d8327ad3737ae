/*
 * Stands in for the app backend's large-loan (帮我贷) service in the local backend replacement:
 * the application form's steps (dkfirst, phone check, work and income, other info, collateral),
 * the matching to lending institutions from the catalogue, the list, progress and details the
 * "my applications" screens read, and the progress web page.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Application;
import backend.Store.User;

import static backend.AppApi.fail;
import static backend.AppApi.label;
import static backend.AppApi.num;
import static backend.AppApi.suc;
import static backend.BackendServer.esc;
import static backend.BackendServer.map;
import static backend.BackendServer.rows;

final class Loans {

    private Loans() {
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Catalogue products that take large-loan applications for the city and amount (in 万). */
    private static List<JsonObject> lenders(Store store, String city, double amount, boolean mortgage) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject m = p.getAsJsonObject("match");
            boolean takes = m.has("helpLoan") && m.get("helpLoan").getAsBoolean();
            boolean pledge = m.has("mortgage") && m.get("mortgage").getAsBoolean();
            if (takes && pledge == mortgage && AppApi.inCity(p, city)
                    && amount >= p.get("mined").getAsDouble() && amount <= p.get("maxed").getAsDouble())
                list.add(p);
        }
        return list;
    }

    private static boolean mortgage(Application a) {
        return "95".equals(a.fields.get("dktype"));
    }

    /** dkfirst: the loan need; answers q (the application's key) or tips when no lender fits. */
    static Map<String, Object> first(Store store, Map<String, String> p) {
        String mobile = p.get("mob");
        if (p.get("name") == null || p.get("name").trim().isEmpty()) return fail("请填写姓名");
        if (!Store.isMobile(mobile)) return fail("请输入正确的手机号");
        double jine = amount(p.get("jine"));
        int months = num(p.get("qixian"));
        if (jine <= 0) return fail("请输入正确的贷款金额");
        if (months < 1 || months > 48) return fail("请输入正确的贷款期限");
        if (lenders(store, p.get("city"), jine, "95".equals(p.get("dktype"))).isEmpty())
            return map("result", "tips", "msg", "", "q", "", "ts",
                    "提示：抱歉，帮助贷暂时没有适合您的贷款产品(所在城市或金额不在服务范围内)。您可以通过实时贷申请在线贷款产品。");
        Application a = store.createApplication(store.usersByMobile.get(mobile), mobile);
        for (String k : new String[]{"name", "sex", "city", "jine", "qixian", "dktype", "dkfs"}) a.fields.put(k, p.get(k));
        a.steps.add(new String[]{a.time, "提交贷款需求:" + jine + "万/" + months + "个月"});
        return map("result", "suc", "msg", "", "q", a.q, "ts", "");
    }

    /** The later steps, posted as plain forms to decrypted.aspx with the q of dkfirst. */
    static Object step(Store store, String type, Req req) {
        Application a = store.applications.get(req.p("q"));
        if (a == null) return rows(fail("申请信息已失效,请重新提交"));
        switch (type) {
            case "dkSendyzm":
            case "manageryuyin": {
                String expected = store.captchas.get(req.session != null && store.captchas.containsKey(req.session) ? req.session : "");
                if (expected == null || !expected.equalsIgnoreCase(req.p("code"))) return rows(map("result", "0", "msg", "图片验证码错误"));
                store.sendCode(a.mobile, "loan", type.equals("manageryuyin"));
                return rows(suc("验证码已发送"));
            }
            case "dksqjyyzm":
                if (!store.checkCode(a.mobile, "loan", req.p("code"))) return rows(fail("验证码错误"));
                a.verified = true;
                a.steps.add(new String[]{store.now(), "手机号验证通过"});
                return rows(suc("验证成功"));
            case "dkxiangxi": {
                Map<String, Object> row = account(store, a);
                keep(a, req);
                a.steps.add(new String[]{store.now(), "填写工作及收入信息"});
                int age = AppApi.age(req.p("txtsAgeMin"));
                row.put("age", age >= 0 && (age < 18 || age > 60) ? "1" : "0");
                row.put("isvip", vip(a) ? "1" : "0");
                row.put("dkje", a.fields.get("jine"));
                row.put("ts", "");
                return rows(row);
            }
            case "dkxiangxitwo":
                keep(a, req);
                finish(store, a, "填写其他信息");
                return rows(suc("提交成功"));
            case "DyJibenInfo": {
                keep(a, req);
                a.steps.add(new String[]{store.now(), "填写基本信息"});
                int age = AppApi.age(req.p("chushengYear"));
                return rows(map("result", "suc", "msg", "", "age", age >= 0 && (age < 18 || age > 65) ? "1" : "0", "ts", ""));
            }
            case "DydiyawuInfo": {
                Map<String, Object> row = account(store, a);
                keep(a, req);
                finish(store, a, "0".equals(req.p("dyType")) ? "填写车辆抵押物信息" : "填写房产抵押物信息");
                row.put("msg", "提交成功");
                return rows(row);
            }
            default:
                return null;
        }
    }

    /** Keeps the form's fields, and copies the profile answers to the owner's account. */
    private static void keep(Application a, Req req) {
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            String k = e.getKey();
            if (!k.equals("type") && !k.equals("q") && !k.equals("token") && !k.equals("clientid") && !k.equals("xitong")
                    && e.getValue() != null && !e.getValue().isEmpty())
                a.fields.put(k, e.getValue());
        }
        if (a.owner == null) return;
        String[][] profile = {{"txtsAgeMin", "chushengYear"}, {"chushengYear", "chushengYear"}, {"drpSshebao", "shebao"},
                {"ddlgongjijin", "gongjijin"}, {"ddlListShenf", "jobType"}, {"shenfen", "jobType"}, {"drpsIsShops", "house"},
                {"ddlIscar", "car"}, {"ddlIsxyk", "xyk"}, {"ddlIsbaoxian", "baoxian"}};
        for (String[] m : profile) if (!req.p(m[0]).isEmpty()) a.owner.info.put(m[1], req.p(m[0]));
    }

    private static boolean vip(Application a) {
        int house = num(String.valueOf(a.fields.get("drpsIsShops"))), car = num(String.valueOf(a.fields.get("ddlIscar")));
        return (house >= 312 && house <= 316) || car == 319 || car == 320 || "0".equals(a.fields.get("ddlgongjijin"));
    }

    /**
     * type "1" with the account when the phone was checked by SMS (the account is made for a new
     * number); type "0" otherwise, e.g. for a logged-in user who skipped the phone check.
     */
    private static Map<String, Object> account(Store store, Application a) {
        if (!a.verified) return map("result", "suc", "msg", "", "type", "0");
        User u = a.owner != null ? a.owner : store.usersByMobile.get(a.mobile);
        if (u == null) {
            u = store.createUser(a.mobile);
            u.name = a.fields.get("name") == null ? "" : a.fields.get("name");
            u.sex = "0".equals(a.fields.get("sex")) ? "0" : "1";
            u.city = a.fields.get("city");
        }
        a.owner = u;
        Map<String, Object> row = new AppApi(store).loginRow(u, "");
        row.put("type", "1");
        return row;
    }

    /** The last step: the application goes to every lender that fits it. */
    private static void finish(Store store, Application a, String step) {
        a.steps.add(new String[]{store.now(), step});
        if (a.done) return;
        a.done = true;
        for (JsonObject p : lenders(store, a.fields.get("city"), amount(a.fields.get("jine")), mortgage(a))) {
            String time = store.now();
            a.matches.add(new String[]{p.get("Id").getAsString(), time});
            a.steps.add(new String[]{time, "已推荐给" + p.get("JgName").getAsString() + "(" + p.get("Title").getAsString() + ")"});
        }
    }

    // ---------------------------------------------------------------- my applications

    private static Application owned(Store store, User u, String id) {
        Application a = store.applicationById(id == null ? "" : id.split("-")[0]);
        return a != null && (a.owner == u || u.mobile.equals(a.mobile)) ? a : null;
    }

    private static String status(Application a) {
        return !a.done ? "待完善资料" : a.matches.isEmpty() ? "审核中" : "已匹配机构";
    }

    private static String productName(Store store, String id) {
        JsonObject p = store.product(num(id));
        return p == null ? "" : p.get("JgName").getAsString() + "-" + p.get("Title").getAsString();
    }

    static Object list(Store store, User u) {
        List<Object> list = new ArrayList<>();
        for (Application a : store.applications.values()) {
            if (a.owner != u && !u.mobile.equals(a.mobile)) continue;
            String buyId = a.matches.isEmpty() ? "" : a.matches.get(0)[0];
            list.add(map("result", "suc", "msg", "", "ID", a.id, "XAddTime", a.time, "dkType", a.fields.get("dktype"),
                    "dkje", a.fields.get("jine"), "creditperiodType", a.fields.get("qixian"), "mdstatus1", status(a),
                    "isSales", a.matches.isEmpty() ? "0" : "11", "buyId", buyId, "shenqingchanpin", productName(store, buyId)));
        }
        Collections.reverse(list);
        return rows(list);
    }

    static Map<String, Object> delete(Store store, User u, String id) {
        Application a = owned(store, u, id);
        if (a == null) return fail("申请记录不存在");
        store.applications.remove(a.q);
        return suc("删除成功");
    }

    static Object matches(Store store, User u, String id) {
        Application a = owned(store, u, id);
        if (a == null) return rows(fail("申请记录不存在"));
        List<Object> list = new ArrayList<>();
        for (String[] m : a.matches)
            list.add(map("result", "suc", "msg", "", "ID", a.id + "-" + m[0], "XAddTime", m[1], "dkType", a.fields.get("dktype"),
                    "dkje", a.fields.get("jine"), "creditperiodType", a.fields.get("qixian"), "mdstatus1", "机构已受理",
                    "isSales", "11", "buyId", m[0], "shenqingchanpin", productName(store, m[0])));
        return rows(list);
    }

    private static String[] match(Application a, String id) {
        for (String[] m : a.matches) if (id.endsWith("-" + m[0])) return m;
        return null;
    }

    static Object matchProgress(Store store, User u, String id) {
        Application a = owned(store, u, id);
        String[] m = a == null || id == null ? null : match(a, id);
        if (m == null) return rows(fail("申请记录不存在"));
        return rows(map("result", "suc", "msg", "", "XAddTime", m[1], "city", a.fields.get("city"), "dkje", amount(a.fields.get("jine")),
                "creditperiodType", num(a.fields.get("qixian")), "buyName", store.product(num(m[0])).get("JgName").getAsString()));
    }

    static Object progress(Store store, User u, String id) {
        Application a = owned(store, u, id);
        if (a == null) return rows(fail("申请记录不存在"));
        JsonObject lender = a.matches.isEmpty() ? null : store.product(num(a.matches.get(0)[0]));
        String birth = a.fields.containsKey("txtsAgeMin") ? a.fields.get("txtsAgeMin") : a.fields.get("chushengYear");
        Map<String, Object> row = map("result", "suc", "msg", "", "XAddTime", a.time, "dkType", num(a.fields.get("dktype")),
                "dkje", amount(a.fields.get("jine")), "creditperiodType", num(a.fields.get("qixian")), "name", a.fields.get("name"),
                "sex", num(a.fields.get("sex")), "age", Math.max(0, AppApi.age(birth)), "city", a.fields.get("city"),
                "JobType", num(a.fields.containsKey("ddlListShenf") ? a.fields.get("ddlListShenf") : a.fields.get("shenfen")),
                "trueName", lender == null ? null : lender.get("JgName").getAsString(), "mobile1", null);
        // A car as collateral (DydiyawuInfo with dyType 0): its answers under the row's names.
        if ("0".equals(a.fields.get("dyType"))) {
            String[][] car = {{"isDyType1", "dyType"}, {"carPrice1", "carPrice"}, {"carpinpai", "carpinpai"},
                    {"carparcity", "carparcity"}, {"carpaizhao", "carpaizhao"}, {"xcarPaidate", "carPaidate"},
                    {"carMingxia", "carMingxia"}, {"carisanjie", "carisanjie"}, {"carDiya", "carDiya"}, {"carFang", "carFang"}};
            for (String[] k : car) row.put(k[0], a.fields.get(k[1]));
        }
        return rows(row);
    }

    /** GetxdjlInfo: the application's answers by section, as a list of one ShenpiXiangqingEntity. */
    static Object details(Store store, User u, String id) {
        Application a = owned(store, u, id);
        if (a == null) return Collections.singletonList(rows(fail("申请记录不存在")));
        Map<String, String> f = a.fields;
        List<Object> sections = new ArrayList<>();
        section(sections, "基本信息", "姓名", f.get("name"), "性别", "0".equals(f.get("sex")) ? "男" : "女", "手机号", a.mobile,
                "所在城市", f.get("city"), "贷款类型", mortgage(a) ? "抵押贷款" : "信用贷款", "贷款金额", f.get("jine") + "万",
                "贷款期限", f.get("qixian") + "个月");
        section(sections, "工作信息", "出生年月", f.containsKey("txtsAgeMin") ? f.get("txtsAgeMin") : f.get("chushengYear"),
                "户籍", yes(f.containsKey("ddlhuji") ? f.get("ddlhuji") : f.get("huji"), "本地", "外地"),
                "职业", label("jobType", f.containsKey("ddlListShenf") ? f.get("ddlListShenf") : f.get("shenfen")),
                "社保", label("shebao", f.get("drpSshebao")), "公积金", label("gongjijin", f.get("ddlgongjijin")));
        section(sections, "资产信息", "房产", label("house", f.get("drpsIsShops")), "私车", label("car", f.get("ddlIscar")),
                "信用卡", label("xyk", f.get("ddlIsxyk")), "保险", label("baoxian", f.get("ddlIsbaoxian")));
        section(sections, "抵押物信息", "车辆品牌", f.get("carpinpai"), "车辆估价", f.get("carPrice"), "车牌", f.get("carpaizhao"),
                "房产地址", f.get("housAddess"), "房产估价", f.get("housGujia"));
        section(sections, "其他信息", "贷款用途", f.get("txtsDkUse"), "申请进度", status(a));
        return Collections.singletonList(rows(sections));
    }

    private static String yes(String code, String yes, String no) {
        return code == null || code.isEmpty() ? null : "0".equals(code) ? yes : no;
    }

    /** Adds a section row with the non-empty name/value pairs (commas in values would split them). */
    private static void section(List<Object> into, String title, String... pairs) {
        StringBuilder names = new StringBuilder(), values = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String v = pairs[i + 1];
            if (v == null || v.isEmpty() || v.startsWith("null")) continue;
            if (names.length() > 0) {
                names.append(',');
                values.append(',');
            }
            names.append(pairs[i]);
            values.append(v.replace(",", "，"));
        }
        if (names.length() > 0) into.add(map("result", "suc", "msg", "", "title", title, "columnInfo", names.toString(),
                "value", values.toString()));
    }

    /** ioscpa1.aspx: the progress page of an application (cpa) or of one lender's part of it (cps). */
    static Res progressPage(Store store, Req req) {
        User u = store.byToken(req.params.get("token"));
        if (u == null) return Res.html("申请进度", "<p>" + AppApi.TOKEN_MSG + "</p>");
        Application a = owned(store, u, req.p("id"));
        if (a == null) return Res.html("申请进度", "<p>申请记录不存在</p>");
        StringBuilder sb = new StringBuilder("<ul>");
        String[] m = "cps".equals(req.p("datatype")) ? match(a, req.p("id")) : null;
        Iterator<String[]> it = a.steps.iterator();
        while (it.hasNext()) {
            String[] s = it.next();
            if (m == null || s[0].compareTo(m[1]) <= 0 || s[1].contains(store.product(num(m[0])).get("JgName").getAsString()))
                sb.append("<li>").append(esc(s[0])).append(" ").append(esc(s[1])).append("</li>");
        }
        sb.append("</ul><p>当前状态:").append(esc(m != null ? "机构已受理" : status(a))).append("</p>");
        return Res.html("申请进度", sb.toString());
    }
}
