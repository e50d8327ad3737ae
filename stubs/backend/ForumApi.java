/*
 * Stands in for the app backend's forum (luntan.aspx) in the local backend replacement: sections,
 * post lists (by post or reply time, paged by the last row's time), featured posts, comments,
 * replies to comments, likes, favourites, nicknames and "my forum" lists; plus the post's web page
 * and the web editor that creates a post.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Comment;
import backend.Store.Post;
import backend.Store.User;

import static backend.AppApi.fail;
import static backend.AppApi.num;
import static backend.AppApi.suc;
import static backend.AppApi.tokenRow;
import static backend.BackendServer.GSON;
import static backend.BackendServer.esc;
import static backend.BackendServer.map;
import static backend.BackendServer.rows;

final class ForumApi {

    private static final int PAGE = 10;
    /** A post with this many comments is featured (精华) as well as the marked ones. */
    private static final int FEATURED_COMMENTS = 3;

    private final Store store;

    ForumApi(Store store) {
        this.store = store;
    }

    Object handle(String type, Req req) {
        User u = store.byToken(req.params.get("token"));
        switch (type) {
            case "getluntanclass":
                return sections();
            case "getluntanlist":
                return postList(req, num(req.p("fid")), null, !"1".equals(req.p("orderby")));
            case "getwodetiezi":
                return u == null ? rows() : postList(req, -1, u, false);
            case "getluntanjh":
                return featured(req);
            case "getshoucanglist":
                return u == null ? rows() : favourites(req, u);
            case "getluntandetail":
                return commentTable(req, false);
            case "getremenluntandetail":
                return commentTable(req, true);
            case "getluntanjianjie": {
                Post p = store.post(num(req.p("id")));
                if (p == null) return rows();
                String text = p.message.length() > 60 ? p.message.substring(0, 60) + "..." : p.message;
                return rows(map("content", text, "link", req.base + "luntan/luntandetail.aspx?id=" + p.tid));
            }
            case "dianzan": {
                if (u == null) return rows(tokenRow());
                Comment c = store.comment(num(req.p("id")));
                if (c == null) return rows(fail("回帖不存在"));
                if (!c.likes.contains(u.id)) c.likes.add(u.id);
                return rows(suc("点赞成功"));
            }
            case "tjcontent":
            case "tjcontenthuifu":
                return rows(comment(type, req, u));
            case "setshoucang": {
                if (u == null) return rows(tokenRow());
                Post p = store.post(num(req.p("tzid")));
                if (p == null) return rows(fail("帖子不存在"));
                if (u.favourites.contains(p.tid)) return rows(fail("您已收藏过该帖子"));
                u.favourites.add(p.tid);
                u.favouriteTimes.put(p.tid, store.now());
                return rows(suc("收藏成功"));
            }
            case "nicknameornot":
                if (u == null) return rows(tokenRow());
                return rows(u.nickname == null ? fail("未设置昵称") : map("result", "suc", "msg", "", "nickname", u.nickname));
            case "checknickname":
                return rows(setNickname(u, req.p("nickname")));
            case "getwodezhuye":
                return rows(u == null ? tokenRow() : home(u));
            case "getwodehuitie":
            case "getwodehuifu":
                return u == null ? rows() : myComments(req, u, type.equals("getwodehuifu"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- sections and posts

    private int count(int fid) {
        int n = 0;
        for (Post p : store.posts) if (p.fid == fid) n++;
        return n;
    }

    private int comments(Post p) {
        int n = 0;
        for (Comment c : store.comments) if (c.post == p) n++;
        return n;
    }

    private Object sections() {
        List<Object> tables = new ArrayList<>();
        for (JsonElement t : store.array("forum")) {
            List<Object> list = new ArrayList<>();
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("sections")) {
                JsonObject o = s.getAsJsonObject();
                list.add(map("fid", o.get("fid").getAsInt(), "name", o.get("name").getAsString(), "photo",
                        o.get("photo").getAsString(), "posts", count(o.get("fid").getAsInt())));
            }
            tables.add(map("tablename", t.getAsJsonObject().get("tablename").getAsString(), "rows", list));
        }
        return map("tables", tables);
    }

    private String photoOf(int fid) {
        for (JsonElement t : store.array("forum"))
            for (JsonElement s : t.getAsJsonObject().getAsJsonArray("sections"))
                if (s.getAsJsonObject().get("fid").getAsInt() == fid) return s.getAsJsonObject().get("photo").getAsString();
        return "";
    }

    private Map<String, Object> postRow(Post p, User me) {
        return map("tid", p.tid, "title", p.title, "name", store.section(p.fid), "nickname", p.nickname,
                "replies", comments(p), "postdatetime", p.time, "photo", photoOf(p.fid), "myFatie", me != null && p.author == me);
    }

    /**
     * The page of a sorted list that follows the row whose time is the cursor (postdatetime with
     * caozuo=up); the first page without one. times holds each row's cursor time.
     */
    static <T> List<T> page(List<T> sorted, List<String> times, Req req) {
        int from = 0;
        if ("up".equals(req.p("caozuo"))) {
            from = sorted.size();
            for (int i = 0; i < times.size(); i++)
                if (times.get(i).equals(req.p("postdatetime"))) {
                    from = i + 1;
                    break;
                }
        }
        return new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + PAGE)));
    }

    private static String lastActivity(Post p) {
        return p.lastReply != null ? p.lastReply : p.time;
    }

    private Object postList(Req req, int fid, User author, final boolean byReply) {
        List<Post> list = new ArrayList<>();
        for (Post p : store.posts) if ((fid < 0 || p.fid == fid) && (author == null || p.author == author)) list.add(p);
        Collections.sort(list, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return byReply ? lastActivity(b).compareTo(lastActivity(a)) : b.time.compareTo(a.time);
            }
        });
        List<String> times = new ArrayList<>();
        for (Post p : list) times.add(p.time);
        List<Object> rows = new ArrayList<>();
        for (Post p : page(list, times, req)) rows.add(postRow(p, author));
        return rows(rows);
    }

    private Object featured(Req req) {
        List<Post> list = new ArrayList<>();
        for (Post p : store.posts) if (p.jinghua || comments(p) >= FEATURED_COMMENTS) list.add(p);
        Collections.sort(list, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return b.time.compareTo(a.time);
            }
        });
        List<String> times = new ArrayList<>();
        for (Post p : list) times.add(p.time);
        List<Object> rows = new ArrayList<>();
        for (Post p : page(list, times, req)) rows.add(postRow(p, null));
        return rows(rows);
    }

    private Object favourites(Req req, final User u) {
        List<Post> list = new ArrayList<>();
        for (int tid : u.favourites) if (store.post(tid) != null) list.add(store.post(tid));
        Collections.sort(list, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return u.favouriteTimes.get(b.tid).compareTo(u.favouriteTimes.get(a.tid));
            }
        });
        List<String> times = new ArrayList<>();
        for (Post p : list) times.add(u.favouriteTimes.get(p.tid));
        List<Object> rows = new ArrayList<>();
        for (Post p : page(list, times, req)) {
            Map<String, Object> row = postRow(p, u);
            row.put("scTime", u.favouriteTimes.get(p.tid));
            rows.add(row);
        }
        return rows(rows);
    }

    // ---------------------------------------------------------------- comments

    private Map<String, Object> commentRow(Comment c, String base) {
        String photo = c.author != null && c.author.photo != null ? base + c.author.photo : "";
        Map<String, Object> row = map("pid", c.pid, "poster", c.author != null ? c.author.nickname : "", "postdatetime", c.time,
                "message", c.message, "photo", photo, "huifu", !c.replies.isEmpty(), "ishead", false, "zan", c.likes.size());
        if (!c.replies.isEmpty()) {
            List<Object> replies = new ArrayList<>();
            for (String[] r : c.replies) replies.add(map("postnickname", r[0], "hftime", r[1], "hfcontent", r[2]));
            String[] last = c.replies.get(c.replies.size() - 1);
            row.put("hufu", GSON.toJson(rows(replies)));
            row.put("hfnicheng", last[0]);
            row.put("hftime", last[1]);
            row.put("hfcontent", last[2]);
        } else {
            row.put("hufu", "");
        }
        return row;
    }

    /** A post's comments in floor order, paged by time; or the hot ones (most liked, at most 3). */
    private Object commentTable(Req req, boolean hot) {
        Post post = store.post(num(req.p("id")));
        List<Comment> list = new ArrayList<>();
        for (Comment c : store.comments) if (c.post == post && (!hot || !c.likes.isEmpty())) list.add(c);
        List<Object> rows = new ArrayList<>();
        if (hot) {
            Collections.sort(list, new Comparator<Comment>() {
                @Override
                public int compare(Comment a, Comment b) {
                    return b.likes.size() - a.likes.size();
                }
            });
            for (Comment c : list.subList(0, Math.min(3, list.size()))) rows.add(commentRow(c, req.base));
        } else {
            List<String> times = new ArrayList<>();
            for (Comment c : list) times.add(c.time);
            for (Comment c : page(list, times, req)) rows.add(commentRow(c, req.base));
        }
        return map("tables", Collections.singletonList(rows(rows)));
    }

    private Map<String, Object> comment(String type, Req req, User u) {
        if (u == null) return tokenRow();
        if (u.nickname == null) return fail("请先设置论坛昵称");
        String content = req.p("content");
        if (content.isEmpty()) return fail("内容不能为空");
        if (type.equals("tjcontent")) {
            Post p = store.post(num(req.p("id")));
            if (p == null) return fail("帖子不存在");
            store.addComment(p, u, content);
            return suc("回帖成功");
        }
        Comment c = store.comment(num(req.p("huifuid")));
        if (c == null) return fail("回帖不存在");
        c.replies.add(new String[]{u.nickname, store.now(), content, String.valueOf(u.id)});
        c.post.lastReply = c.replies.get(c.replies.size() - 1)[1];
        return suc("回复成功");
    }

    private Map<String, Object> setNickname(User u, String nickname) {
        if (u == null) return tokenRow();
        if (nickname.length() < 2 || nickname.length() > 10) return fail("昵称长度为2-10个字符");
        for (User x : store.usersByMobile.values())
            if (x != u && nickname.equals(x.nickname)) return fail("该昵称已被使用");
        u.nickname = nickname;
        return map("result", "suc", "msg", "设置成功", "nickname", nickname);
    }

    private Map<String, Object> home(User u) {
        int posts = 0, comments = 0, replies = 0;
        for (Post p : store.posts) if (p.author == u) posts++;
        for (Comment c : store.comments) {
            if (c.author == u) comments++;
            for (String[] r : c.replies) if (r[3].equals(String.valueOf(u.id))) replies++;
        }
        return map("result", "suc", "msg", "", "nickname", u.nickname == null ? "" : u.nickname, "fatie", String.valueOf(posts),
                "huitie", String.valueOf(comments), "shouchangcount", String.valueOf(u.favourites.size()),
                "huifucount", String.valueOf(replies));
    }

    /** My comments (by comment time) or my replies to comments (by reply time), newest first. */
    private Object myComments(Req req, User u, boolean replies) {
        final List<Map<String, Object>> list = new ArrayList<>();
        final String key = replies ? "hftime" : "postdatetime";
        for (Comment c : store.comments) {
            Post p = c.post;
            if (!replies && c.author == u)
                list.add(map("tid", p.tid, "title", p.title, "name", store.section(p.fid), "message", c.message, "invisible", 0,
                        "shflag", 1, "hfcontent", "", "hftime", "", "postdatetime", c.time, "tzpostdatetime", p.time));
            if (replies)
                for (String[] r : c.replies)
                    if (r[3].equals(String.valueOf(u.id)))
                        list.add(map("tid", p.tid, "title", p.title, "name", store.section(p.fid), "message", c.message,
                                "invisible", 0, "shflag", 1, "hfcontent", r[2], "hftime", r[1], "postdatetime", p.time,
                                "tzpostdatetime", p.time));
        }
        Collections.sort(list, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get(key)).compareTo((String) a.get(key));
            }
        });
        List<String> times = new ArrayList<>();
        for (Map<String, Object> m : list) times.add((String) m.get(key));
        return rows(page(list, times, req));
    }

    // ---------------------------------------------------------------- web pages

    /** luntan/luntandetail.aspx?id=: the post's text, shown in the post screen's web view. */
    Res postPage(Req req) {
        Post p = store.post(num(req.p("id")));
        if (p == null) return Res.notFound(req.path);
        return Res.html(p.title, "<p>" + esc(p.nickname) + " " + esc(p.time) + "</p><div>"
                + esc(p.message).replace("\n", "<br>") + "</div>");
    }

    /**
     * editArt.aspx: GET gives the editor for section classid; its script posts title and content
     * back and hands the reply, {"content": DefaultEntity JSON}, to the app's JS bridge.
     */
    Res editor(Req req) {
        if (req.method.equals("POST")) return Res.json(rows(newPost(req)));
        String script = "function send(){var x=new XMLHttpRequest();x.open('POST','editArt.aspx');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){var d=JSON.stringify({content:x.responseText});"
                + "if(window.WebViewJavascriptBridge){WebViewJavascriptBridge.send(d);}"
                + "else{document.getElementById('m').innerText=x.responseText;}};"
                + "x.send('token='+encodeURIComponent(document.getElementById('k').value)+'&classid='"
                + "+encodeURIComponent(document.getElementById('c').value)+'&title='"
                + "+encodeURIComponent(document.getElementById('t').value)+'&content='"
                + "+encodeURIComponent(document.getElementById('b').value));}";
        String section = store.section(num(req.p("classid")));
        return Res.html("发帖" + (section == null ? "" : " - " + section),
                "<input type=\"hidden\" id=\"k\" value=\"" + esc(req.p("token")) + "\"><input type=\"hidden\" id=\"c\" value=\""
                        + esc(req.p("classid")) + "\"><p><input id=\"t\" placeholder=\"标题\" style=\"width:100%\"></p>"
                        + "<p><textarea id=\"b\" rows=\"8\" placeholder=\"内容\" style=\"width:100%\"></textarea></p>"
                        + "<button onclick=\"send()\">发布</button><p id=\"m\"></p><script>" + script + "</script>");
    }

    private Map<String, Object> newPost(Req req) {
        User u = store.byToken(req.params.get("token"));
        if (u == null) return tokenRow();
        if (u.nickname == null) return fail("请先设置论坛昵称");
        int fid = num(req.p("classid"));
        if (store.section(fid) == null) return fail("版块不存在");
        if (req.p("title").isEmpty() || req.p("content").isEmpty()) return fail("标题和内容不能为空");
        store.addPost(fid, u, u.nickname, req.p("title"), req.p("content"));
        return suc("发帖成功");
    }
}
