// Stand-in for the app's API server (not part of the app): answers the paths of Constants.API_HOST_PRE
// from an in-memory store seeded from stubserver/seed.json, serves HtmlHelper's pages and OSS uploads.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final String BASE = "/index.php/api/v1";
    /** Envelope field names, as ResultsModel reads them. */
    static final String STATE = "state", MSG = "msg", DATAS = "datas";

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-success answer: state -1 is login expired, others carry the message. */
    public static class Fail extends RuntimeException {
        final int state;

        Fail(int state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    /** Seed texts say ${host} where the server's own address goes (its pictures under /oss/). */
    static final String HOST = "${host}";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public volatile Store store = Store.seeded();
    final Map<String, Handler> routes = new TreeMap<>();
    final Map<String, byte[]> oss = new ConcurrentHashMap<>();
    private HttpServer server;

    public ApiServer() {
        MemberApi.routes(this);
        AccountApi.routes(this);
        GoodsApi.routes(this);
        OrderApi.routes(this);
        ExpoApi.routes(this);
        SocialApi.routes(this);
        CommonApi.routes(this);
    }

    String host() {
        return server == null ? "http://127.0.0.1:8090" : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** The code last sent to this mobile number (what an SMS would have carried). */
    public String codeFor(String mobile) {
        return store.codes.get(mobile);
    }

    /** Back to the seed data, as a new server would start. */
    public void reset() {
        store = Store.seeded();
        oss.clear();
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(Integer.getInteger("api.port", 8090));
        System.out.println("API server stand-in on http://127.0.0.1:" + port + BASE);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(BASE)) {
                String p = path.substring(BASE.length());
                api(ex, p);
            } else if (path.equals("/theatypmanager/Home/Goods/jsonformat")) {
                jsonFormat(ex);
            } else if (path.startsWith("/oss/")) {
                ossFile(ex, path.substring(5));
            } else if (path.endsWith(".html") || path.equals("/")) {
                html(ex, path);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(store, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()));
        r.server = this;
        JsonObject env = new JsonObject();
        Handler h = routes.get(path);
        if (h == null) {
            env.addProperty(STATE, 0);
            env.addProperty(MSG, "接口不存在: " + path);
        } else {
            try {
                Object data;
                synchronized (store) {
                    if (r.has("key")) {
                        r.member();
                    }
                    GoodsApi.drawLots(r);
                    r.s.all("crowds").forEach(c -> SocialApi.clock(r, c));
                    data = h.handle(r);
                }
                env.addProperty(STATE, 1);
                env.addProperty(MSG, r.message);
                env.add(DATAS, data == null ? new JsonObject() : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            } catch (Fail f) {
                env.addProperty(STATE, f.state);
                env.addProperty(MSG, f.getMessage());
            } catch (Exception e) {
                env.addProperty(STATE, 0);
                env.addProperty(MSG, "参数错误");
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).replace(HOST, host()).getBytes(StandardCharsets.UTF_8));
    }

    private void ossFile(HttpExchange ex, String object) throws IOException {
        String name = URLDecoder.decode(object, "UTF-8");
        String m = ex.getRequestMethod();
        if ("PUT".equals(m) || "POST".equals(m)) {
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Req r = new Req(store, null, type, body);
                body = r.files.isEmpty() ? body : r.files.values().iterator().next();
            }
            oss.put(name, body);
            // Answers with the object name as text, where OSS's PutObject answers with an empty
            // body and an ETag header.
            send(ex, 200, "text/plain", name.getBytes(StandardCharsets.UTF_8));
        } else {
            byte[] b = oss.get(name);
            InputStream seed = b == null ? ApiServer.class.getResourceAsStream("/stubserver/oss/" + name) : null;
            b = seed != null ? read(seed) : b;
            if (b == null) {
                send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
            } else {
                String low = name.toLowerCase();
                // The type follows the name alone (png, mp4, otherwise jpeg) and ignores what was
                // sent on upload, where OSS answers with the Content-Type stored with the object.
                send(ex, 200, low.endsWith(".png") ? "image/png" : low.endsWith(".mp4") ? "video/mp4" : "image/jpeg", b);
            }
        }
    }

    private void html(HttpExchange ex, String path) throws IOException {
        String file = path.equals("/") ? "index.html" : path.substring(path.lastIndexOf('/') + 1);
        InputStream in = ApiServer.class.getResourceAsStream("/stubserver/html/" + file);
        if (in == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", new String(read(in), StandardCharsets.UTF_8).replace(HOST, host()).getBytes(StandardCharsets.UTF_8));
    }

    /** The debug dialog's page: its key (Base64 of a JSON text) shown as formatted text. */
    private void jsonFormat(HttpExchange ex) throws IOException {
        Req r = new Req(store, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()));
        String json = new String(Base64.getMimeDecoder().decode(r.str("key")), StandardCharsets.UTF_8);
        String text = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create().toJson(new JsonParser().parse(json));
        String page = "<html><head><meta charset=\"utf-8\"></head><body><pre>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</pre></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
