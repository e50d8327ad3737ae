/*
 * Stands in for the app's web and file hosts in the local backend replacement: the update page,
 * the credit-report tips script, the picture code of the loan form, images and uploaded avatars,
 * the article, help, progress, product, card and tool pages the screens open in web views, and
 * the log ping; backend/catalogue sets a catalogue entry for a test's own run. Pages of outside
 * services (lender sites, map routes, the credit-report site, the app market) are plain stand-ins.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.User;

import static backend.BackendServer.esc;
import static backend.BackendServer.map;

final class Pages {

    /** 3x5 dot patterns of the digits 0-9 for the picture code. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private final Store store;
    private final ForumApi forum;
    private final Map<String, byte[]> placeholders = new HashMap<>();

    Pages(Store store, ForumApi forum) {
        this.store = store;
        this.forum = forum;
    }

    Res handle(Req req) throws IOException {
        String path = req.path;
        if (path.startsWith("images/")) return Res.bytes("image/png", placeholder(path));
        if (path.startsWith("touxiang/")) return avatar(path);
        if (path.startsWith("zhengxin/")) return zhengxin(req);
        switch (path) {
            case "":
                return Res.html("本地后端替身", "<p>" + store.usersByMobile.size() + " 个账号, " + store.posts.size() + " 个帖子, "
                        + store.applications.size() + " 个贷款申请</p>");
            case "apk/app.html":
                return Res.json(map("android", AppApi.withBase(store.settings().get("update"), req.base)));
            case "apk/download.html":
                return Res.html("下载新版本", "<p>新版本 " + esc(store.settings().getAsJsonObject("update").get("version").getAsString())
                        + " 的安装包由应用市场提供(本地替身不提供安装包)</p>");
            case "backend/catalogue":
                return Res.json(store.set(req.p("path"), new JsonParser().parse(req.p("value"))));
            case "js/zhengxinTips.js":
                return Res.json(AppApi.withBase(store.catalogue.get("zhengxinTips"), req.base));
            case "verifyCode.aspx":
                return captcha(req);
            case "about.aspx":
                return article(AppApi.num(req.p("id")));
            case "luntan/luntandetail.aspx":
                return forum.postPage(req);
            case "editArt.aspx":
                return forum.editor(req);
            case "ioscpa1.aspx":
                return Loans.progressPage(store, req);
            case "loan/apply.aspx":
                return productPage(req);
            case "dkmatch/match-index.html":
                return matchPage(req);
            case "xyk/xyklist.aspx":
                return bankPage(req);
            case "xyk/apply.aspx":
                return cardPage(req);
            case "jisuanqi/chedai.htm":
                return calculator("车贷计算器", 10, 36, 6.0);
            case "jisuanqi/fangdai.htm":
                return calculator("房贷计算器", 100, 360, 4.9);
            case "yz.aspx":
                return zhima(req);
            case "Html/CheSun/index.html":
                return Res.html("车损估值", "<p>车损估值由合作方提供,本地替身不提供估值。</p>");
            case "baiduditu.htm":
                return Res.html("路线", "<p>地图路线由地图服务提供(本地替身)。</p><p>起点 " + esc(req.p("s1")) + "," + esc(req.p("s2"))
                        + "</p><p>终点 " + esc(req.p("e1")) + "," + esc(req.p("e2")) + "</p>");
            case "dkUser/dkUserRegister.aspx":
                return invitePage(req);
            case "dz.zb":
                store.events.add(new HashMap<>(req.params));
                return Res.bytes("text/plain", new byte[0]);
            default:
                Res sdk = SdkApi.handle(store, req);
                return sdk != null ? sdk : Res.notFound(path);
        }
    }

    // ---------------------------------------------------------------- images

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Catalogue pictures have no art here: a plain tile, one colour per path. */
    private byte[] placeholder(String path) throws IOException {
        byte[] png = placeholders.get(path);
        if (png == null) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (path.hashCode() & 0xbfbfbf);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
            placeholders.put(path, png = png(image));
        }
        return png;
    }

    private Res avatar(String path) {
        User u = store.usersById.get(AppApi.firstNumber(path));
        if (u == null || u.avatar == null || !path.equals(u.photo)) return Res.notFound(path);
        return Res.bytes("image/jpeg", u.avatar);
    }

    /** The loan form's picture code: four digits, kept for the session cookie (and as the latest). */
    private Res captcha(Req req) throws IOException {
        String code = store.digits(4);
        String session = req.session != null ? req.session : store.token();
        store.captchas.put(session, code);
        store.captchas.put("", code);
        System.out.println("[backend] 图片验证码: " + code);
        int scale = 6, w = (4 * 4 + 1) * scale, h = 7 * scale;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, 0xf0f0f0);
        for (int i = 0; i < 4; i++) {
            String dots = DIGITS[code.charAt(i) - '0'];
            for (int k = 0; k < 15; k++) {
                if (dots.charAt(k) != '1') continue;
                int x0 = (1 + i * 4 + k % 3) * scale, y0 = (1 + k / 3) * scale;
                for (int y = y0; y < y0 + scale; y++) for (int x = x0; x < x0 + scale; x++) image.setRGB(x, y, 0x1a3c8c);
            }
        }
        Res res = Res.bytes("image/png", png(image));
        if (req.session == null) res.cookie = session;
        return res;
    }

    // ---------------------------------------------------------------- pages

    private Res article(int id) {
        for (JsonElement e : store.array("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id)
                return Res.html(a.get("title").getAsString(), "<p>" + esc(a.get("body").getAsString()) + "</p>");
        }
        return Res.notFound("about.aspx?id=" + id);
    }

    private Res zhengxin(Req req) {
        if (req.path.equals("zhengxin/bangzhulist.aspx")) {
            StringBuilder sb = new StringBuilder("<ul>");
            for (JsonElement e : store.array("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("help"))
                    sb.append("<li><a href=\"../about.aspx?id=").append(a.get("id").getAsInt()).append("\">")
                            .append(esc(a.get("title").getAsString())).append("</a></li>");
            }
            return Res.html("帮助", sb.append("</ul>").toString());
        }
        if (req.path.equals("zhengxin/baogao.aspx")) {
            User u = store.usersById.get(AppApi.num(req.p("uid")));
            if (u == null || u.zhengxin.isEmpty()) return Res.html("信用报告", "<p>暂无信用报告</p>");
            StringBuilder sb = new StringBuilder("<p>" + esc(u.zhengxin) + "</p><ul>");
            for (String[] log : u.zhengxinLog) sb.append("<li>").append(esc(log[0] + " " + log[1] + " " + log[2])).append("</li>");
            return Res.html("信用报告", sb.append("</ul>").toString());
        }
        if (req.path.equals("zhengxin/question.aspx")) return questions(req);
        // The credit-report site itself is an outside service.
        return Res.html("个人信用信息服务平台(本地替身)", "<p>本地替身页面: " + esc(req.path) + "</p>");
    }

    /**
     * The credit centre's question step, by session: its form, the answers checked (the result in the tips' texts
     * "604" and "605"), and once they passed, the report.
     */
    private Res questions(Req req) {
        String session = req.session != null ? req.session : store.token();
        JsonArray questions = store.array("zhengxinQuestions");
        Res res;
        if (req.method.equals("POST")) {
            boolean right = true;
            for (int i = 0; i < questions.size(); i++)
                right &= req.p("q" + i).equals(questions.get(i).getAsJsonObject().get("answer").getAsString());
            if (right) store.verifiedSessions.add(session);
            res = Res.html("问题验证", "<p>" + esc(store.catalogue.getAsJsonObject("zhengxinTips").get(right ? "604" : "605")
                    .getAsString()) + "</p>");
        } else if (store.verifiedSessions.contains(session)) {
            res = Res.html("个人信用报告", "<p>报告内容由征信中心提供(本地替身)</p>");
        } else {
            StringBuilder sb = new StringBuilder("<form method=\"post\">");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject q = questions.get(i).getAsJsonObject();
                sb.append("<fieldset><legend>").append(esc(q.get("title").getAsString())).append("</legend>");
                JsonArray options = q.getAsJsonArray("options");
                for (int j = 0; j < options.size(); j++)
                    sb.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"").append(j + 1).append("\">")
                            .append(esc(options.get(j).getAsString())).append("</label>");
                sb.append("</fieldset>");
            }
            res = Res.html("问题验证", sb.append("<button>提交</button></form>").toString());
        }
        if (req.session == null) res.cookie = session;
        return res;
    }

    private Res productPage(Req req) {
        JsonObject p = store.product(AppApi.num(req.p("id")));
        if (p == null) return Res.notFound(req.path);
        return Res.html(p.get("JgName").getAsString() + "-" + p.get("Title").getAsString(),
                "<p>" + esc(p.get("Comment").getAsString()) + "</p><p>额度: " + p.get("mined").getAsDouble() + "-"
                        + p.get("maxed").getAsDouble() + "万</p><p>申请条件: " + esc(p.get("Shenqingtiaojian").getAsString())
                        .replace("\n", "<br>") + "</p><p>所需资料: " + esc(p.get("Shenqingziliao").getAsString())
                        + "</p><p>(贷款机构的申请页面为外部服务,此处为本地替身)</p>");
    }

    private Res matchPage(Req req) {
        StringBuilder sb = new StringBuilder("<p>城市: " + esc(req.p("cityName")) + "</p><ul>");
        for (JsonElement e : store.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (AppApi.inCity(p, req.p("cityName")))
                sb.append("<li>").append(productLink(p)).append(" ")
                        .append(p.get("mined").getAsDouble()).append("-").append(p.get("maxed").getAsDouble()).append("万</li>");
        }
        return Res.html("贷款匹配", sb.append("</ul>").toString());
    }

    /** A product entry that hands the product to the app through the page bridge (WebProductJsEntity). */
    private static String productLink(JsonObject p) {
        return "<a href=\"javascript:void(0)\" onclick=\"WebViewJavascriptBridge.send(JSON.stringify({id:'" + p.get("Id").getAsInt()
                + "'}))\">" + esc(p.get("JgName").getAsString() + "-" + p.get("Title").getAsString()) + "</a>";
    }

    private Res bankPage(Req req) {
        boolean activate = "kajihuo".equals(req.p("chaxuntype"));
        StringBuilder sb = new StringBuilder("<ul>");
        for (JsonElement e : store.array("cardBanks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("tel"))
                sb.append("<li>").append(esc(b.get("yinhang").getAsString())).append(": 拨打 <a href=\"tel:")
                        .append(b.get("tel").getAsString()).append("\">").append(b.get("tel").getAsString()).append("</a> ")
                        .append(activate ? "激活信用卡" : "查询办卡进度").append("</li>");
        }
        return Res.html(activate ? "信用卡激活" : "信用卡进度", sb.append("</ul>").toString());
    }

    private Res cardPage(Req req) {
        for (JsonElement e : store.array("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(req.p("id")))
                return Res.html(c.get("title").getAsString(), "<p>" + esc(c.get("youhui").getAsString()) + "</p><p>"
                        + esc(c.get("shenqingtiaojian").getAsString()) + "</p><p>(银行的办卡页面为外部服务,此处为本地替身)</p>");
        }
        return Res.notFound(req.path);
    }

    /** The page a shared invitation opens: registers a number with the inviter (uid) kept. */
    private Res invitePage(Req req) {
        User inviter = store.usersById.get(AppApi.num(req.p("uid")));
        String mob = req.p("mob"), msg = "";
        if (req.method.equals("POST")) {
            if (!Store.isMobile(mob)) msg = "请输入正确的手机号";
            else if (store.usersByMobile.containsKey(mob)) msg = "该手机号已注册";
            else if ("code".equals(req.p("action"))) {
                store.sendCode(mob, "register", false);
                msg = "验证码已发送";
            } else if (req.p("name").isEmpty()) msg = "请输入姓名";
            else if (!store.checkCode(mob, "register", req.p("code"))) msg = "验证码错误";
            else {
                User u = store.createUser(mob);
                u.name = req.p("name");
                u.inviter = inviter == null ? null : inviter.id;
                return Res.html("注册成功", "<p>注册成功,请在App中用手机号登录</p>");
            }
        }
        return Res.html("注册领奖励" + (inviter == null ? "" : " - " + esc(inviter.name) + "邀请您"),
                "<form method=\"post\"><input type=\"hidden\" name=\"uid\" value=\"" + esc(req.p("uid")) + "\"><p>手机号 "
                        + "<input name=\"mob\" value=\"" + esc(mob) + "\"> <button name=\"action\" value=\"code\">获取验证码</button></p>"
                        + "<p>验证码 <input name=\"code\"></p><p>姓名 <input name=\"name\"></p><button name=\"action\" value=\"reg\">注册"
                        + "</button></form><p>" + esc(msg) + "</p>");
    }

    /** An equal-instalment calculator: amount in 万, months and yearly rate in %. */
    private static Res calculator(String title, int amount, int months, double rate) {
        String script = "function calc(){var a=parseFloat(document.getElementById('a').value)*10000;"
                + "var n=parseInt(document.getElementById('n').value);var r=parseFloat(document.getElementById('r').value)/1200;"
                + "var m=r>0?a*r*Math.pow(1+r,n)/(Math.pow(1+r,n)-1):a/n;"
                + "document.getElementById('o').innerText='月供 '+m.toFixed(2)+' 元, 总利息 '+(m*n-a).toFixed(2)+' 元';}";
        return Res.html(title, "<p>贷款金额(万) <input id=\"a\" value=\"" + amount + "\"></p><p>期数(月) <input id=\"n\" value=\""
                + months + "\"></p><p>年利率(%) <input id=\"r\" value=\"" + rate + "\"></p><button onclick=\"calc()\">计算</button>"
                + "<p id=\"o\"></p><script>" + script + "</script>");
    }

    private Res zhima(Req req) {
        User u = store.usersById.get(AppApi.num(req.p("uid")));
        if (u == null) return Res.html("芝麻信用", "<p>请先登录</p>");
        StringBuilder sb = new StringBuilder(u.zhimafen.isEmpty() ? "<p>芝麻信用授权由芝麻信用提供(本地替身),暂无芝麻分</p>"
                : "<p>芝麻分: " + esc(u.zhimafen) + "</p>").append("<p>凭芝麻信用可申请:</p><ul>");
        for (JsonElement e : store.array("products"))
            if (e.getAsJsonObject().getAsJsonObject("match").getAsJsonObject("needs").get("zhifubao").getAsBoolean())
                sb.append("<li>").append(productLink(e.getAsJsonObject())).append("</li>");
        return Res.html("芝麻信用", sb.append("</ul>").toString());
    }
}
