// Stand-in for the app's backend server (not available): HTTP routes of the in-memory backend on 127.0.0.1.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** OPEN ignores the token; PUB works without one, but a signed-out or banned token still answers 16 / negative; AUTH needs one. */
    enum Access { OPEN, PUB, AUTH }
    interface Handler { Store.Reply handle(Req r, Store.User me); }
    record Route(Access access, Handler handler) {}
    record Part(String name, String filename, String type, byte[] data) {}

    static final class Req {
        String path, tail = "", uuid = "";
        final Map<String, String> query = new HashMap<>();
        JsonObject json = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        String q(String k) { return query.getOrDefault(k, ""); }
        int qi(String k, int dflt) { try { return Integer.parseInt(q(k)); } catch (NumberFormatException e) { return dflt; } }
        String field(String name) {
            for (Part p : parts) if (p.name.equals(name) && p.filename == null) return new String(p.data, StandardCharsets.UTF_8);
            return "";
        }
        Part file() { for (Part p : parts) if (p.filename != null) return p; return null; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        routes();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not bind port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- for tests ----
    /** The SMS code last sent to phone and not yet used, or null. */
    public String smsCode(String phone) { synchronized (store) { Store.Sms s = store.sms.get(phone); return s == null ? null : s.code(); } }

    /** Bans a user: every call with their token and their logins answer code (-1 account, -2 device, -3 under age) and reason. */
    public void ban(String userId, int code, String reason) {
        if (code >= 0) throw new IllegalArgumentException("ban codes are negative");
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (u == null) throw new IllegalArgumentException("no user " + userId);
            u.banCode = code;
            u.banReason = reason;
        }
    }

    /** Sets the review switch that system/openOrClose answers: state (1 on) and the "channel:version" list. */
    public void systemSwitch(int state, String androidSystem) {
        synchronized (store) { store.system.addProperty("state", state); store.system.addProperty("androidSystem", androidSystem); }
    }

    /** The appeals received, oldest first (phone, reason, images, time). */
    public List<Map<String, Object>> appeals() { synchronized (store) { return new ArrayList<>(store.appeals); } }

    /** Marks an order paid (as the payment provider's notice would) and grants its VIP months or flash-chat uses. */
    public boolean markPaid(String orderId) { synchronized (store) { return store.markPaid(orderId); } }

    /** Registers a user who has filled in the profile (as an earlier sign-up would); returns the user id. */
    public String register(String phone, String userName) {
        synchronized (store) {
            Store.User u = new Store.User(String.valueOf(++store.nextUser), phone);
            u.userName = userName;
            u.birthday = "1995-05-05";
            u.height = 175;
            u.weight = 65;
            u.attribute = "1";
            u.profile = true;
            store.add(u);
            return u.id;
        }
    }

    /** The user as they see themselves (RepoUser fields), or null. */
    public Map<String, Object> user(String id) {
        synchronized (store) {
            Store.User u = store.users.get(id);
            return u == null ? null : Collections.unmodifiableMap(store.view(u, u));
        }
    }

    /** Sets when the user's VIP ends (epoch ms; in the past = expired), as time passing would. */
    public void vipUntil(String id, long until) {
        synchronized (store) { Store.User u = store.users.get(id); if (u.vipSince == 0) u.vipSince = Store.now(); u.vipUntil = until; }
    }

    /** The push client id the user's device last sent (user/get/cid), "" for none. */
    public String cid(String id) { synchronized (store) { return store.users.get(id).cid; } }

    // ---- routes ----
    private void on(Access a, String key, Handler h) { routes.put(key, new Route(a, h)); }

    private void routes() {
        Store s = store;
        on(Access.OPEN, "POST /brinevik/send/verification", (r, me) -> s.sendSms(Store.s(r.json, "phone")));
        on(Access.OPEN, "POST /brinevik/login", (r, me) -> s.login(r.json, r.uuid));
        on(Access.AUTH, "POST /brinevik/user/information/updates", (r, me) -> s.updateInfo(me, r.json));
        on(Access.AUTH, "POST /brinevik/user/updateUser", (r, me) -> s.loginUpdate(me, r.json));
        on(Access.AUTH, "POST /brinevik/map/query/nearby/people", (r, me) -> s.nearby(me, r.json));
        on(Access.AUTH, "POST /brinevik/map/query/current/address", (r, me) -> s.setPosition(me, r.json));
        on(Access.AUTH, "POST /brinevik/flashChat/moreOrders", (r, me) ->
                Store.ok(Store.page(s.flashOrderList(me), Store.i(r.json, "page"), Store.i(r.json, "pageSize"), s::orderView)));
        on(Access.AUTH, "POST /brinevik/flashChat/queryPage", (r, me) -> s.flashUsers(me, r.json));
        on(Access.AUTH, "GET /brinevik/user/query/users", (r, me) -> s.queryUser(me, r.q("userId")));
        on(Access.AUTH, "POST /brinevik/flashChat/queryOrders", (r, me) -> Store.ok(s.flashOrderList(me).stream().map(s::orderView).toList()));
        on(Access.AUTH, "POST /brinevik/vip/payMembership/*", (r, me) -> s.payVip(me, tailInt(r), r.json));
        on(Access.AUTH, "POST /brinevik/flashChat/payTimes/*", (r, me) -> s.payTimes(me, tailInt(r), r.json));
        on(Access.PUB, "GET /brinevik/flashChat/queryPriceConfig", (r, me) -> s.flashPrices());
        on(Access.PUB, "GET /brinevik/vip/vipPrice", (r, me) -> s.vipPrices());
        on(Access.AUTH, "PUT /yitong/flashChat/openFlashChat2", (r, me) -> s.openFlash(me));
        on(Access.AUTH, "GET /brinevik/flashChat/countTimes", (r, me) -> s.countTimes(me));
        on(Access.AUTH, "GET /brinevik/flashChat/*", (r, me) -> s.flashStatus(r.tail));
        on(Access.AUTH, "POST /brinevik/pay/queryWxOrder", (r, me) -> s.orderStatus(me, r.json));
        on(Access.AUTH, "POST /brinevik/pay/queryOrderStatus", (r, me) -> s.orderStatus(me, r.json));
        on(Access.AUTH, "POST /brinevik/vip/hideConfig", (r, me) -> s.vipConfig(me, r.json));
        on(Access.AUTH, "POST /brinevik/vip/receive", (r, me) -> s.vipReceive(me));
        on(Access.AUTH, "POST /brinevik/behavior/act", (r, me) -> s.follow(me, Store.s(r.json, "toUserId"), true));
        on(Access.AUTH, "POST /brinevik/behavior/remoe/act", (r, me) -> s.follow(me, Store.s(r.json, "toUserId"), false));
        on(Access.PUB, "GET /brinevik/advertisement/check", (r, me) -> s.banners());
        on(Access.AUTH, "GET /brinevik/user/visit", (r, me) -> s.visitPage(me, true, r.qi("pageIndex", 1), r.qi("pageSize", 10)));
        on(Access.AUTH, "GET /brinevik/user/go/visit", (r, me) -> s.visitPage(me, false, r.qi("pageIndex", 1), r.qi("pageSize", 10)));
        on(Access.AUTH, "POST /brinevik/behavior/update/remarks", (r, me) -> s.remark(me, r.json));
        on(Access.PUB, "GET /brinevik/get/system/msg", (r, me) -> s.systemMessages(r.qi("pageIndex", 1), r.qi("pageSize", 10)));
        on(Access.AUTH, "GET /brinevik/user/get/cid", (r, me) -> { me.cid = r.q("cid"); return Store.ok(""); });
        on(Access.AUTH, "POST /brinevik/userSetting/checkPhone", (r, me) -> s.checkPhone(me, r.json));
        on(Access.AUTH, "POST /brinevik/userSetting/updatePhone", (r, me) -> s.updatePhone(me, r.json));
        on(Access.AUTH, "POST /brinevik/userSetting/cancel", (r, me) -> s.cancel(me, r.json));
        on(Access.PUB, "POST /brinevik/version/new", (r, me) -> s.versions(r.json));
        on(Access.PUB, "GET /brinevik/system/openOrClose", (r, me) -> s.systemSwitch());
        on(Access.AUTH, "GET /brinevik/vip/getVIPMessage", (r, me) -> s.vipMessage(me));
        on(Access.AUTH, "POST /brinevik/media/query/image", (r, me) -> s.queryImage(me));
        on(Access.PUB, "POST /brinevik/media/upload", (r, me) -> {
            Part f = r.file();
            return f == null ? s.upload(me, "", "", null, "") : s.upload(me, f.filename, f.type, f.data, r.field("fileType"));
        });
        on(Access.PUB, "POST /media/batch/upload", (r, me) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : List.of("beautifulMomentsPhotosUrl", "foodPhotosUrl", "interestingPhotosUrl", "petsPhotosUrl",
                    "travelPhotosUrl", "headerUrl", "backgroundUrl")) m.put(k, "");
            for (Part p : r.parts)
                if (p.filename != null) m.put(p.name, s.upload(me, p.filename, p.type, p.data, p.name).data());
            m.put("userId", me == null ? "" : me.id);
            return Store.ok(m);
        });
        on(Access.AUTH, "POST /brinevik/report", (r, me) -> s.report(me, r.json));
        on(Access.OPEN, "POST /brinevik/appeal", (r, me) -> s.appeal(r.json));
        on(Access.AUTH, "GET /brinevik/user/distance", (r, me) -> s.distance(me, r.q("userId")));
        on(Access.AUTH, "GET /brinevik/add/warn", (r, me) -> s.warn(me, r.q("userId")));
        on(Access.AUTH, "GET /brinevik/media/delete/image", (r, me) -> s.deleteImage(r.q("url")));
        on(Access.AUTH, "POST /brinevik/single/push", (r, me) -> s.push(me, r.json));
    }

    private static int tailInt(Req r) { try { return Integer.parseInt(r.tail); } catch (NumberFormatException e) { return 0; } }

    private Route find(String method, Req r) {
        Route exact = routes.get(method + " " + r.path);
        if (exact != null) return exact;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String k = e.getKey();
            int sp = k.indexOf(' ');
            String prefix = k.substring(sp + 1, k.length() - 1);
            if (k.endsWith("/*") && k.substring(0, sp).equals(method) && r.path.startsWith(prefix)
                    && r.path.length() > prefix.length() && r.path.indexOf('/', prefix.length()) < 0) {
                r.tail = dec(r.path.substring(prefix.length()));
                return e.getValue();
            }
        }
        return null;
    }

    // ---- HTTP ----
    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            Req r = new Req();
            r.path = ex.getRequestURI().getRawPath();
            if (method.equals("GET") && r.path.startsWith("/files/")) { serveFile(ex, dec(r.path.substring(7))); return; }
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null)
                for (String kv : rawQuery.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) r.query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
                }
            Route route = find(method, r);
            if (route == null) { send(ex, 404, new Store.Reply(404, "no such endpoint: " + method + " " + r.path, null)); return; }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
            if (type.startsWith("multipart/")) parseMultipart(body, type, r.parts);
            else if (body.length > 0) {
                var el = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (el.isJsonObject()) r.json = el.getAsJsonObject();
            }
            r.uuid = Optional.ofNullable(ex.getRequestHeaders().getFirst("uuid")).orElse("");
            Store.Reply reply;
            synchronized (store) {
                Store.User me = null;
                Store.Reply denied = null;
                if (route.access != Access.OPEN) {
                    Store.Auth a = store.auth(ex.getRequestHeaders().getFirst("token"));
                    me = a.user();
                    denied = a.error() != null ? a.error() : me == null && route.access == Access.AUTH ? Store.err(401, "请先登录") : null;
                    if (me != null) {
                        var h = ex.getRequestHeaders();
                        store.touch(me, h.getFirst("lat"), h.getFirst("lon"), dec(Optional.ofNullable(h.getFirst("address")).orElse("")), h.getFirst("ip"));
                    }
                }
                reply = denied != null ? denied : route.handler.handle(r, me);
            }
            send(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new Store.Reply(500, "server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static String dec(String s) { try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; } }

    private void send(HttpExchange ex, int status, Store.Reply reply) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", reply.code());
        env.put("errorMessage", reply.msg() == null ? "" : reply.msg());
        env.put("data", reply.data());
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Media m;
        synchronized (store) { m = store.files.get(name); }
        if (m == null) { send(ex, 404, new Store.Reply(404, "no such file", null)); return; }
        ex.getResponseHeaders().set("Content-Type", m.type().isEmpty() ? "application/octet-stream" : m.type());
        ex.sendResponseHeaders(200, m.data().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(m.data()); }
    }

    /** multipart/form-data: parts between "--boundary" lines, each with its headers, a blank line and its bytes. */
    static void parseMultipart(byte[] body, String contentType, List<Part> parts) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, type = "";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) { name = param(line, "name"); filename = param(line, "filename"); }
                else if (lower.startsWith("content-type:")) type = line.substring(13).trim();
            }
            int end = next - 2;   // the CRLF before the next delimiter
            if (name != null) parts.add(new Part(name, filename, type, Arrays.copyOfRange(body, headEnd + 4, Math.max(end, headEnd + 4))));
            pos = next;
        }
    }

    private static String param(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
