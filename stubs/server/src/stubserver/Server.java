// Replacement of the app's server for tests and the start: HTTP on 127.0.0.1, routes by path, JSON only.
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** HTTP side: parses requests, checks the session token, hands the work to {@link Db}. */
public class Server {
    public static final int DEFAULT_PORT = 8086;
    private static Server running;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    public final Db db;
    public final int port;

    /** Starts the server on 127.0.0.1:port; a second call in the same JVM returns the running one. */
    public static synchronized Server start(int port) {
        if (running == null) {
            try {
                running = new Server(port, Db.load("stubs/server/data.json"));
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not start on port " + port, e);
            }
        }
        return running;
    }

    public static Server start() { return start(DEFAULT_PORT); }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server listening on http://127.0.0.1:" + s.port + "/");
    }

    private Server(int port, Db db) throws IOException {
        this.db = db;
        this.port = port;
        db.baseUrl = "http://127.0.0.1:" + port + "/";
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    public synchronized void stop() {
        http.stop(0);
        if (running == this) running = null;
    }

    /** One request as the route handlers see it. */
    static class Req {
        String method, path, contentType;
        Map<String, String> query = new HashMap<>(), headers = new HashMap<>();
        byte[] body;
        Db.User user;
        String q(String k) { return query.get(k); }
        JsonObject json() { return body.length == 0 ? new JsonObject() : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(); }
    }

    /** An answer with an HTTP code; thrown to end a request early (400, 401, 404). */
    static class Answer extends RuntimeException {
        final int code; final Object body;
        Answer(int code, Object body) { super(null, null, false, false); this.code = code; this.body = body; }
    }

    private static final Pattern STORE_PATH = Pattern.compile("stores/([^/]+)/?");
    private static final Pattern CITIES_PATH = Pattern.compile("states/([^/]+)/cities/?");
    private static final Pattern KIT_PATH = Pattern.compile("zopperassure/kit/(\\d+)/?");
    private static final Pattern MEDIA_PATH = Pattern.compile("media/(\\d+)");

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod();
            // The path may carry a leading blank ("%20isd/...") and always a leading slash: trim both.
            r.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("^[/\\s]+", "");
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) r.query.putAll(form(rawQuery));
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet())
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            r.contentType = r.headers.getOrDefault("content-type", "");
            r.body = readAll(ex.getRequestBody());
            Matcher m;
            if (r.method.equals("GET") && (m = MEDIA_PATH.matcher(r.path)).matches()) {
                Db.Media media = db.media(Integer.parseInt(m.group(1)));
                if (media == null) throw new Answer(404, Db.envelope(404, "No such image", null));
                send(ex, 200, media.type, media.bytes);
                return;
            }
            Object out = route(r);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Answer a) {
            send(ex, a.code, "application/json; charset=utf-8", GSON.toJson(a.body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(Db.envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(Req r) {
        String p = r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        String key = r.method + " " + p;
        Matcher m;
        switch (key) {
            // no session needed
            case "POST isd/login": return db.login(r.json());
            case "GET homeassure/noauth/locations": return db.locations();
            case "GET homeassure/noauth/categories": return db.lookup("categories");
            case "GET homeassure/noauth/brands": return db.lookup("brands");
            case "GET homeassure/noauth/itemstatuses": return db.lookup("item_statuses");
            case "GET zopperassure/noauth/kitstatuses": return db.lookup("kit_statuses");
            case "GET stores/search": return db.searchStores(r.q("name"), r.q("lat"), r.q("lng"), r.q("rm_name"));
            default:
        }
        r.user = auth(r);
        switch (key) {
            case "POST homeassure/logout": return db.logout(token(r));
            case "POST homeassure/register": return db.registerPush(r.user, form(new String(r.body, StandardCharsets.UTF_8)).get("token"));
            case "POST homeassure/media": return Db.envelope(200, "Image uploaded", urlMap(db.addMedia(multipartImage(r))));
            case "POST image/upload": return db.uploadResponse(db.addMedia(multipartImage(r)));
            case "GET isd/checkin": return db.checkIns(r.user, r.q("start_date"), r.q("end_date"));
            case "POST isd/checkin": return db.addCheckIn(r.user, r.json());
            case "GET isd/visit_history": return db.visitHistory(Db.toInt(r.q("store")));
            case "POST isd/salespunch": return db.addPunch(r.user, r.json());
            case "GET isd/summary": return db.summary(r.user);
            case "GET isd/sales_data": return db.salesData(r.user, r.q("start_date"), r.q("end_date"));
            case "POST isd/leads": return db.addLead(r.user, r.json());
            case "GET isd/leads/list": return db.leads(r.user, r.q("start_date"), r.q("end_date"));
            case "GET isd/warranty_list": return db.warrantyList(Db.toInt(r.q("store_id")), Db.toDouble(r.q("min_limit")), Db.toDouble(r.q("max_limit")));
            case "GET isd/followup": return db.followUps(r.user, r.q("date"));
            case "GET isd/analytics": return db.analytics(Db.toInt(r.q("store")), r.q("start_date"), r.q("end_date"));
            case "GET zopperassure/premium": return db.premium(Db.toDouble(r.q("price")), Db.toInt(r.q("category")), Db.toInt(r.q("duration")));
            case "POST zopperassure/kit": return db.sellKit(r.user, r.json());
            case "POST stores": return db.saveStore(r.user, null, r.json());
            case "GET states": return db.states();
            default:
        }
        if (r.method.equals("GET") && (m = CITIES_PATH.matcher(r.path)).matches()) return db.cities(m.group(1));
        if (r.method.equals("GET") && (m = KIT_PATH.matcher(r.path)).matches()) return db.soldKit(Integer.parseInt(m.group(1)));
        if (r.method.equals("PUT") && (m = STORE_PATH.matcher(r.path)).matches()) return db.saveStore(r.user, m.group(1), r.json());
        if (r.method.equals("GET") && (m = STORE_PATH.matcher(r.path)).matches()) return db.storeDetail(m.group(1));
        throw new Answer(404, Db.envelope(404, "No such endpoint: " + key, null));
    }

    private static Map<String, String> urlMap(String url) {
        Map<String, String> m = new HashMap<>();
        m.put("url", url);
        return m;
    }

    private static String token(Req r) {
        String a = r.headers.getOrDefault("authorization", "").trim();
        return a.startsWith("Token ") ? a.substring(6).trim() : a;
    }

    private Db.User auth(Req r) {
        Db.User u = db.userForToken(token(r));
        if (u == null) throw new Answer(401, Db.envelope(401, "Session expired, please log in again", null));
        return u;
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            try {
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) { throw new IllegalArgumentException(e); }
        }
        return m;
    }

    /** The first file part of a multipart/form-data body, as content type and bytes. */
    static Db.Media multipartImage(Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!bm.find()) throw new Answer(400, Db.envelope(400, "Expected a multipart image", null));
        byte[] body = r.body, delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start + delim.length);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            if (head.contains("filename=") || head.contains("name=\"image\"")) {
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                return new Db.Media(ct.find() ? ct.group(1).trim() : "image/jpeg", data);
            }
            start = next;
        }
        throw new Answer(400, Db.envelope(400, "No image part in the upload", null));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static JsonElement tree(Object o) { return GSON.toJsonTree(o); }
}
