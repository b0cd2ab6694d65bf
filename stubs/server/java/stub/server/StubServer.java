// Stands in for the app's server, which can't be had (its own code, for local runs and tests):
// the same paths, verbs and {code, message, data} envelope, with all state in memory seeded from
// resource stub/server/seed.json. Start alone: java -cp <classes>:<gson jar> stub.server.StubServer [port]
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The stand-in server: an HTTP server on 127.0.0.1 answering the app's API, images, uploads and web pages. */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Set<String> rawPaths = ConcurrentHashMap.newKeySet();
    private final String baseUrl;
    final Backend backend;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.backend = new Backend(this);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool);
        OneClickAuth.register(server);
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Adds an API route for the path (relative to the root; a path ending in "/" also answers the paths below it). */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Adds a route at exactly the path whose handler result is sent as the whole body (no envelope). */
    public void rawRoute(String path, Handler h) {
        rawPaths.add(path);
        routes.put(path, h);
    }

    /** Adds an API route answering one verb only. */
    void on(String method, String path, Handler h) {
        route(path, r -> {
            if (!method.equals(r.method)) {
                throw new ApiError(-405, "method not allowed");
            }
            return h.handle(r);
        });
    }

    // ---- for tests ----

    /** The last SMS verify code issued for the mobile, or null. */
    public String verifyCodeFor(String mobile) {
        synchronized (backend) {
            return backend.smsCodes.get(mobile);
        }
    }

    /** Issues a captcha {ticket, randStr} the same way the captcha page does. */
    public String[] issueCaptcha() {
        synchronized (backend) {
            return backend.issueCaptcha();
        }
    }

    /** The state of an order (services.md 1.5), or null for an unknown order id. */
    public Integer orderState(String orderId) {
        synchronized (backend) {
            Backend.Order o = backend.orders.get(orderId);
            return o == null ? null : o.state;
        }
    }

    /** Moves an order on as the back office would; at 145 orders without upscale results get some. */
    public void setOrderState(String orderId, int state) {
        synchronized (backend) {
            backend.setState(backend.orders.get(orderId), state);
        }
    }

    /** Logs the user with that mobile in (creating it if new) and returns a fresh token. */
    public String tokenFor(String mobile) {
        synchronized (backend) {
            return backend.login(mobile).get("token").getAsString();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening at " + server.baseUrl());
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            String method = ex.getRequestMethod();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            Handler h = find(path);
            if (h != null) {
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                api(ex, h, method, path, query, raw, ct);
            } else if (!"GET".equals(method)) {
                envelope(ex, -404, "no such endpoint: " + path, new JsonObject());
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", placeholderPng(path, query));
            } else if (path.equals("app") || path.equals("app/")) {
                send(ex, 200, "text/html; charset=utf-8", captchaPage().getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file;
                synchronized (backend) {
                    file = backend.file(path);
                }
                if (file != null) {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, file);
                } else {
                    send(ex, 200, "text/html; charset=utf-8", standInPage(path).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) {
            return h;
        }
        String best = null;
        for (String key : routes.keySet()) {
            if (key.endsWith("/") && path.startsWith(key) && path.length() > key.length()
                    && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void api(HttpExchange ex, Handler h, String method, String path, Map<String, String> query,
                     byte[] raw, String contentType) throws IOException {
        int code = 0;
        String message = "success";
        JsonElement data;
        try {
            JsonObject body = new JsonObject();
            if (raw.length > 0 && (contentType == null || !contentType.contains("multipart"))) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            Request r = new Request(method, path, query, body, raw, contentType);
            synchronized (backend) {
                data = h.handle(r);
            }
            if (data == null || data.isJsonNull()) {
                data = new JsonObject();
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
            data = new JsonObject();
        } catch (RuntimeException e) {
            code = -500;
            message = "server error: " + e;
            data = new JsonObject();
        }
        if (rawPaths.contains(path)) {
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
            return;
        }
        envelope(ex, code, message, data);
    }

    private static void envelope(HttpExchange ex, int code, String message, JsonElement data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** A solid-colour PNG of the size in the h and w parameters; the colour comes from the image name. */
    private static byte[] placeholderPng(String path, Map<String, String> q) throws IOException {
        int w = size(q.get("w")), h = size(q.get("h"));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f)));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static int size(String s) {
        try {
            return Math.max(1, Math.min(2048, Integer.parseInt(s)));
        } catch (NumberFormatException e) {
            return 100;
        }
    }

    private String captchaPage() {
        String[] c = issueCaptcha();
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>SMS captcha (stand-in)</title></head><body>"
                + "<p>Stand-in for the SMS captcha page of the app's server.</p>"
                + "<p>ticket <span id=\"ticket\">" + c[0] + "</span> randStr <span id=\"randStr\">" + c[1] + "</span></p>"
                + "<button id=\"verify\" onclick=\"window.telvorixNative.finishVerify(JSON.stringify({ticket:'" + c[0]
                + "',randStr:'" + c[1] + "'}))\">Verify</button> "
                + "<a id=\"close\" href=\"#\" onclick=\"window.telvorixNative.closeVerify();return false;\">Close</a>"
                + "</body></html>";
    }

    private static String standInPage(String path) {
        String p = path.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p + "</title></head><body><h1>" + p
                + "</h1><p>Stand-in page of the app's server for /" + p + ".</p></body></html>";
    }
}
