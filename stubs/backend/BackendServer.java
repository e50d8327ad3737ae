/*
 * Stands in for the app's servers (app and tool API hosts, the OkHttp form host, the update page,
 * the image hosts, the web pages the screens open, the embedded SDK's upload endpoints): a small
 * local HTTP server (com.sun.net.httpserver) that does the work behind each call with its state in
 * memory (see Store). Start it in-process with start(port) (0 picks a free port) and point the app
 * at it with useLocal(baseUrl), or run main for a person trying it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.garnetro.rongxie.rx99dai.utils.encryptrelated.AESOperator;

public final class BackendServer {

    /**
     * The Java system properties that hold the base URLs the app calls. Each is read where its URL
     * is defined and keeps the app's own host as default; useLocal points them all here.
     */
    public static final String[] URL_PROPERTIES = {
            "rx99dai.appServerUrl", "rx99dai.toolServerUrl", "rx99dai.appSite", "rx99dai.updateSite",
            "rx99dai.apiSite", "rx99dai.imagesSite", "rx99dai.imgSite", "rx99dai.creditSite",
            "rx99dai.lenderSite", "rx99dai.wxSite", "rx99dai.loanApiSite", "rx99dai.agreementSite",
            "rx99dai.loanServiceSite", "rx99dai.toolsSite", "rx99dai.appHostSite", "rx99dai.baiduLogSite",
            "rx99dai.pbccrcSite", "rx99dai.sdkSite", "rx99dai.inviteSite"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;

    private BackendServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0 for a free one) with fresh state and
     * returns its base URL, e.g. "http://127.0.0.1:8099/". A running server is stopped first.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        final Routes routes = new Routes(new Store());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(routes, exchange));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Sets every URL property to the given base URL (call before the app's classes load). */
    public static void useLocal(String baseUrl) {
        for (String p : URL_PROPERTIES) System.setProperty(p, setting(p, baseUrl));
    }

    /**
     * The SDK joins its site and a page with "/" (url_baseUrl has no trailing slash), and the JDK's server reads a
     * path that starts with "//" as a host: its setting is the base URL without the trailing slash.
     */
    static String setting(String property, String baseUrl) {
        return property.equals("rx99dai.sdkSite") ? baseUrl.replaceFirst("/$", "") : baseUrl;
    }

    /** Usage: java backend.BackendServer [port]; prints the -D settings for the app. */
    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("[backend] listening on " + base);
        StringBuilder sb = new StringBuilder();
        for (String p : URL_PROPERTIES) sb.append(" -D").append(p).append('=').append(setting(p, base));
        System.out.println("[backend] app settings:" + sb);
        System.out.println("[backend] verification codes are printed here; stop with Ctrl+C");
    }

    // ---------------------------------------------------------------- HTTP

    private static void serve(Routes routes, HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = read(exchange);
            res = routes.handle(req);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.text(500, "text/plain", "server error: " + e);
        }
        Headers h = exchange.getResponseHeaders();
        h.set("Content-Type", res.contentType);
        if (res.cookie != null) h.add("Set-Cookie", "rxsession=" + res.cookie + "; Path=/");
        exchange.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(res.body);
        out.close();
    }

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        String host = exchange.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort()) + "/";
        String path = exchange.getRequestURI().getRawPath();
        // the path without its leading "/" (a request line "//path" reaches no handler: see setting)
        req.path = decode(path.replaceFirst("^/+", ""));
        parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null)
            for (String c : cookie.split(";"))
                if (c.trim().startsWith("rxsession=")) req.session = c.trim().substring(10);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            req.body = new String(body, Store.UTF_8);
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) parseQuery(req.body, req.params);
        }
        return req;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart body: text parts go to params, file parts to files (by field name). */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(Store.UTF_8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(Store.UTF_8), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, Store.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attribute(headers, "name");
            if (name != null) {
                if (attribute(headers, "filename") != null) req.files.put(name, content);
                else req.params.put(name, new String(content, Store.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 2;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- the app's AES protocol

    /** Encrypts a reply's JSON the way AESOperator.decrypt (RetrofitUtils.decrypt) reads it. */
    static String encrypt(String json) {
        try {
            return AESOperator.getInstance().encrypt(json);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a d field made by RetrofitUtils.encrypt, which writes every "sql" as "******". */
    static String decrypt(String d) {
        try {
            return AESOperator.getInstance().decrypt(d.replace("******", "sql"));
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- request and reply

    static final class Req {
        String method;
        String path;
        String base;
        String session;
        String body;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String p(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v.trim();
        }
    }

    static final class Res {
        int status = 200;
        String contentType;
        byte[] body;
        String cookie;

        static Res bytes(String contentType, byte[] body) {
            Res r = new Res();
            r.contentType = contentType;
            r.body = body;
            return r;
        }

        static Res text(int status, String contentType, String text) {
            Res r = bytes(contentType + "; charset=utf-8", text.getBytes(Store.UTF_8));
            r.status = status;
            return r;
        }

        static Res json(Object o) {
            return text(200, "application/json", o instanceof String ? (String) o : GSON.toJson(o));
        }

        static Res html(String title, String body) {
            return text(200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                    + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
        }

        static Res notFound(String path) {
            return text(404, "text/plain", "not found: " + path);
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A JSON object with the given keys and values in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {"rows":[...]}, the shape of most of the app's entities. */
    static Map<String, Object> rows(List<?> rows) {
        return map("rows", rows);
    }

    static Map<String, Object> rows(Object... rows) {
        return rows(new ArrayList<>(Arrays.asList(rows)));
    }
}
