/*
 * Stands in for the app backend's database: the in-memory state of the local backend replacement
 * (accounts, verification codes, loan applications, forum, invitations, feedback, push records) and
 * the catalogue read from backend/catalogue.json on the class path. Nothing is stored outside the
 * process.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final long CODE_LIFETIME = 10 * 60 * 1000L;

    final JsonObject catalogue;
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private long lastTime;

    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<Integer, User> usersById = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** Mobiles whose reset code was checked (GetBackPassword2), with the time of the check. */
    final Map<String, Long> resetVerified = new HashMap<>();
    /** Picture codes by session cookie; "" holds the last one issued. */
    final Map<String, String> captchas = new HashMap<>();
    /** Sessions of the credit centre's pages whose questions were answered right. */
    final Set<String> verifiedSessions = new HashSet<>();
    final Map<String, Application> applications = new LinkedHashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final List<Map<String, String>> pushClients = new ArrayList<>();
    final List<Map<String, String>> events = new ArrayList<>();
    final Map<String, Integer> clickCounts = new HashMap<>();
    private int nextUserId = 1001;
    private int nextApplicationId = 1;
    private int nextPostId = 1;
    private int nextCommentId = 1;

    Store() {
        Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/catalogue.json"), UTF_8);
        catalogue = new JsonParser().parse(reader).getAsJsonObject();
        for (JsonElement e : array("posts")) {
            JsonObject p = e.getAsJsonObject();
            Post post = addPost(p.get("fid").getAsInt(), null, p.get("nickname").getAsString(),
                    p.get("title").getAsString(), p.get("message").getAsString());
            post.time = p.get("postdatetime").getAsString();
            post.jinghua = p.get("jinghua").getAsBoolean();
        }
    }

    // ---------------------------------------------------------------- catalogue

    JsonArray array(String name) {
        return catalogue.getAsJsonArray(name);
    }

    JsonObject settings() {
        return catalogue.getAsJsonObject("settings");
    }

    /** Sets one catalogue entry for a test's own run ("products.3.IsnewRm": keys, or indexes in arrays); returns the old value. */
    JsonElement set(String path, JsonElement value) {
        String[] keys = path.split("\\.");
        JsonElement node = catalogue;
        for (int i = 0; i < keys.length - 1; i++)
            node = node.isJsonArray() ? node.getAsJsonArray().get(Integer.parseInt(keys[i])) : node.getAsJsonObject().get(keys[i]);
        String last = keys[keys.length - 1];
        if (node.isJsonArray()) return node.getAsJsonArray().set(Integer.parseInt(last), value);
        JsonElement old = node.getAsJsonObject().get(last);
        node.getAsJsonObject().add(last, value);
        return old;
    }

    JsonObject product(int id) {
        for (JsonElement e : array("products"))
            if (e.getAsJsonObject().get("Id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** The catalogue city whose name the given text contains ("北京市" finds 北京), or null. */
    JsonObject city(String text) {
        if (text == null) return null;
        for (JsonElement e : array("cities"))
            if (text.contains(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        return null;
    }

    String section(int fid) {
        for (JsonElement t : array("forum"))
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("sections"))
                if (s.getAsJsonObject().get("fid").getAsInt() == fid) return s.getAsJsonObject().get("name").getAsString();
        return null;
    }

    // ---------------------------------------------------------------- helpers

    synchronized String now() {
        long t = System.currentTimeMillis() / 1000 * 1000;
        // Forum lists page by time, so no two records share a second.
        if (t <= lastTime) t = lastTime + 1000;
        lastTime = t;
        return timeFormat.format(new Date(t));
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    // ---------------------------------------------------------------- verification codes

    /** Makes a code for the mobile and purpose, and prints it where the real server sends an SMS. */
    String sendCode(String mobile, String purpose, boolean voice) {
        String code = digits(6);
        codes.put(purpose + ":" + mobile, new Code(code, System.currentTimeMillis() + CODE_LIFETIME));
        System.out.println("[backend] " + (voice ? "语音" : "短信") + "验证码 " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** True when the code matches the last one sent for the mobile and purpose; a match uses it up. */
    boolean checkCode(String mobile, String purpose, String code) {
        Code c = codes.get(purpose + ":" + mobile);
        if (c == null || code == null || c.expires < System.currentTimeMillis() || !c.code.equals(code.trim())) return false;
        codes.remove(purpose + ":" + mobile);
        return true;
    }

    // ---------------------------------------------------------------- accounts

    User createUser(String mobile) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.created = now();
        usersByMobile.put(mobile, u);
        usersById.put(u.id, u);
        return u;
    }

    /** Starts a session: a new token replaces the user's previous one. */
    String login(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = token();
        usersByToken.put(u.token, u);
        return u.token;
    }

    void logout(User u) {
        if (u.token != null) usersByToken.remove(u.token);
        u.token = null;
    }

    User byToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    Application createApplication(User owner, String mobile) {
        Application a = new Application();
        a.id = String.valueOf(nextApplicationId++);
        a.q = token();
        a.mobile = mobile;
        a.owner = owner;
        a.time = now();
        applications.put(a.q, a);
        return a;
    }

    Application applicationById(String id) {
        for (Application a : applications.values()) if (a.id.equals(id)) return a;
        return null;
    }

    Post addPost(int fid, User author, String nickname, String title, String message) {
        Post p = new Post();
        p.tid = nextPostId++;
        p.fid = fid;
        p.author = author;
        p.nickname = nickname;
        p.title = title;
        p.message = message;
        p.time = now();
        posts.add(p);
        return p;
    }

    Post post(int tid) {
        for (Post p : posts) if (p.tid == tid) return p;
        return null;
    }

    Comment addComment(Post post, User author, String message) {
        Comment c = new Comment();
        c.pid = nextCommentId++;
        c.post = post;
        c.author = author;
        c.message = message;
        c.time = now();
        comments.add(c);
        post.lastReply = c.time;
        return c;
    }

    Comment comment(int pid) {
        for (Comment c : comments) if (c.pid == pid) return c;
        return null;
    }

    // ---------------------------------------------------------------- records

    static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** An account. Profile answers are kept as the codes the app sends (e.g. job 210, car 319). */
    static final class User {
        int id;
        String mobile;
        String password;
        String token;
        String created;
        String name = "";
        String sex = "0";
        String city;
        String photo;
        byte[] avatar;
        String nickname;
        Integer inviter;
        final Map<String, String> info = new HashMap<>();
        /** Product ids of the real-time loan applications (实时贷). */
        final List<Integer> shishidai = new ArrayList<>();
        final List<Integer> favourites = new ArrayList<>();
        final Map<Integer, String> favouriteTimes = new HashMap<>();
        final List<String[]> zhengxinLog = new ArrayList<>();
        String zhengxin = "";
        String shebao = "";
        String gongjijin = "";
        String zhimafen = "";
        String shebaoTip = "";
        /** Social insurance ("shebao") and housing fund ("gongjijin") accounts: serverField values. */
        final Map<String, Map<String, String>> siteAccounts = new HashMap<>();
        /** The pages read from those sites, by kind and data type. */
        final Map<String, Map<String, String>> siteData = new HashMap<>();
        final Map<String, String> siteTimes = new HashMap<>();
    }

    /** A large-loan application (帮我贷), built up over the steps of the form. */
    static final class Application {
        String id;
        String q;
        String mobile;
        User owner;
        String time;
        boolean verified;
        boolean done;
        final Map<String, String> fields = new LinkedHashMap<>();
        /** Progress steps: time and text. */
        final List<String[]> steps = new ArrayList<>();
        /** Institutions (loan products) that took the application: product id and time. */
        final List<String[]> matches = new ArrayList<>();
    }

    static final class Post {
        int tid;
        int fid;
        User author;
        String nickname;
        String title;
        String message;
        String time;
        String lastReply;
        boolean jinghua;
    }

    static final class Comment {
        int pid;
        Post post;
        User author;
        String message;
        String time;
        final List<String[]> replies = new ArrayList<>();
        final List<Integer> likes = new ArrayList<>();
    }
}
