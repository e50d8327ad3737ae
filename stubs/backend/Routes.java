/*
 * Stands in for the routing of the app's servers in the local backend replacement: sends each
 * request to the API page, the web page, the image or the SDK endpoint that answers it. The API
 * pages read the `type` action from the form (or from the AES "d" field on encrypted.aspx and
 * noToken.aspx) and answer in the entity's JSON; encrypted pages wrap it as {"rows":[{"d":...}]}.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer.Req;
import backend.BackendServer.Res;

import static backend.BackendServer.GSON;
import static backend.BackendServer.map;
import static backend.BackendServer.rows;

final class Routes {

    private final Store store;
    private final AppApi app;
    private final ForumApi forum;
    private final ToolApi tool;
    private final Pages pages;

    Routes(Store store) {
        this.store = store;
        app = new AppApi(store);
        forum = new ForumApi(store);
        tool = new ToolApi(store);
        pages = new Pages(store, forum);
    }

    Res handle(Req req) throws IOException {
        // One request at a time: the state is a plain in-memory model.
        synchronized (store) {
            if (down(req.p("type"))) return Res.text(500, "text/plain", "down");
            Object answer;
            switch (req.path) {
                case "encrypted.aspx":
                case "noToken.aspx":
                    return encrypted(req);
                case "decrypted.aspx":
                case "default.aspx":
                    answer = app.plain(req.p("type"), req);
                    break;
                case "luntan.aspx":
                    answer = forum.handle(req.p("type"), req);
                    break;
                case "shebao.aspx":
                case "gongjijin.aspx":
                    answer = tool.handle(req.path.startsWith("shebao") ? "shebao" : "gongjijin", req.p("type"), req);
                    break;
                case "GetToolAddress.aspx":
                    answer = "GetTooltipInformation".equals(req.p("type")) ? tool.tooltip(req) : null;
                    break;
                default:
                    if (req.path.matches("(shebao|gongjijin)/js/[^/]+\\.js")) return tool.script(req);
                    if (req.path.startsWith("site/")) return tool.site(req);
                    return pages.handle(req);
            }
            return answer == null ? unknown(req) : Res.json(answer);
        }
    }

    /** True for the request type that a test has taken down (catalogue "settings.down"): it answers 500. */
    private boolean down(String type) {
        JsonElement down = store.settings().get("down");
        return down != null && down.isJsonPrimitive() && down.getAsString().equals(type);
    }

    private static Res unknown(Req req) {
        return Res.text(400, "application/json", GSON.toJson(rows(AppApi.fail("未知的请求类型: " + req.p("type")))));
    }

    /** encrypted.aspx (and noToken.aspx): d holds the AES of the parameters' JSON. */
    private Res encrypted(Req req) {
        String json = req.params.containsKey("d") ? BackendServer.decrypt(req.params.get("d")) : null;
        if (json == null || !json.startsWith("{")) return Res.text(400, "text/plain", "bad d");
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet())
            params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        String type = params.get("type");
        if (down(type)) return Res.text(500, "text/plain", "down");
        Object entity = type == null ? null : app.encrypted(type, params, req);
        if (entity == null) return Res.text(400, "application/json", GSON.toJson(rows()));
        return Res.json(rows(map("d", BackendServer.encrypt(GSON.toJson(entity)))));
    }
}
