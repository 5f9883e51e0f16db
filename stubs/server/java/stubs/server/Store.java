// Stand-in for the app's backend server (not available): in-memory state and the work behind each endpoint.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

final class Store {
    static final long MIN = 60_000L, DAY = 86_400_000L;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    static final List<String> ROLES = List.of("0", "1", "0.5", "0.49", "0.51");
    /** Upload file types of profile photos (the app's UploadFileType) and their RepoUser field names. */
    static final Map<String, String> SLOTS = new LinkedHashMap<>();
    static {
        SLOTS.put("header_url", "headerUrl");
        SLOTS.put("background_url", "backgroundUrl");
        SLOTS.put("travel_photos_url", "travelPhotosUrl");
        SLOTS.put("beautiful_moment_photos_url", "beautifulMomentPhotosUrl");
        SLOTS.put("pet_photos_url", "petPhotosUrl");
        SLOTS.put("food_photos_url", "foodPhotosUrl");
        SLOTS.put("hobby_photos_url", "hobbyPhotosUrl");
    }

    record Reply(int code, String msg, Object data) {}
    record Auth(User user, Reply error) {}
    record Visit(String from, String to, long time) {}
    record Sms(String code, long time) {}
    record Media(String name, String type, byte[] data, String owner, String fileType) {}

    static final class User {
        final String id;
        String phone, sig = "", userName = "", attribute = "", birthday = "", type = "", emotionalState = "", autograph = "",
                interest = "", purpose = "", residence = "", loveType = "", ip = "", ipAddress = "", cid = "", banReason = "";
        double height, weight, lat, lot;
        int tag, hideTime, hideLocation, readOrNot, banCode, chatTimes, chatId, claimedWeek;
        boolean profile, seedOnline, seedFlash, phoneChecked;
        long lastActive, vipSince, vipUntil, chatBuy, chatExpire, flashOpenAt;
        final Map<String, Photo> photos = new LinkedHashMap<>();
        User(String id, String phone) { this.id = id; this.phone = phone; }
    }
    static final class Photo { String id, url; int state; long created, updated; }
    static final class Session { final String userId, uuid; boolean kicked; Session(String u, String d) { userId = u; uuid = d; } }
    static final class Order {
        String id, userId, amount; boolean vip; int payWay, months, times; long created, paid;
    }

    final String base;
    final SecureRandom rnd = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> byPhone = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Set<String>> follows = new HashMap<>();
    final Map<String, Map<String, String>> remarks = new HashMap<>();
    final List<Visit> visits = new ArrayList<>();
    final Map<String, Media> files = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>(), appeals = new ArrayList<>(), warns = new ArrayList<>(),
            pushes = new ArrayList<>(), cancellations = new ArrayList<>();
    final JsonObject seed, system, vipPrices, admin;
    final JsonArray flashPrices, banners, versions, messages;
    long seq = 1000;
    int nextUser = 100100;

    Store(String base) {
        this.base = base;
        // All server state lives in this object's in-memory maps and lists, filled from
        // stubserver/seed.json on the class path, so nothing outlasts the process, unlike a real
        // backend's storage.
        InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
        if (in == null) throw new IllegalStateException("stubserver/seed.json not on the class path");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        system = seed.getAsJsonObject("system");
        vipPrices = seed.getAsJsonObject("vipPrices");
        admin = seed.getAsJsonObject("admin");
        flashPrices = seed.getAsJsonArray("flashPrices");
        banners = seed.getAsJsonArray("banners");
        versions = seed.getAsJsonArray("versions");
        messages = seed.getAsJsonArray("systemMessages");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(s(o, "userId"), s(o, "phone"));
            u.userName = s(o, "userName"); u.attribute = s(o, "attribute"); u.birthday = s(o, "birthday");
            u.height = d(o, "height"); u.weight = d(o, "weight"); u.type = s(o, "type"); u.loveType = s(o, "loveType");
            u.emotionalState = s(o, "emotionalState"); u.autograph = s(o, "autograph"); u.interest = s(o, "interest");
            u.purpose = s(o, "purposeOfMakingFriends"); u.residence = s(o, "residence"); u.ipAddress = s(o, "ipAddress");
            u.lat = d(o, "lat"); u.lot = d(o, "lot"); u.seedOnline = b(o, "online"); u.seedFlash = b(o, "flashChat");
            u.lastActive = now - (long) i(o, "activeMinutesAgo") * MIN;
            u.profile = true;
            setPhoto(u, "header_url", s(o, "headerUrl")).state = 1;
            if (i(o, "vipMonths") > 0) grantVip(u, i(o, "vipMonths"));
            add(u);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonArray p = e.getAsJsonArray();
            follows(p.get(0).getAsString()).add(p.get(1).getAsString());
        }
    }

    // ---- helpers ----
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
    static Reply ok(Object data) { return new Reply(200, "操作成功", data); }
    static Reply err(int code, String msg) { return new Reply(code, msg, null); }
    static String s(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static double d(JsonObject o, String k) { try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException x) { return 0; } }
    static int i(JsonObject o, String k) { return (int) d(o, k); }
    static boolean b(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }
    static String time(long ms) { return ms <= 0 ? "" : TIME.format(Instant.ofEpochMilli(ms)); }
    static long now() { return System.currentTimeMillis(); }
    String url(String u) { return u.startsWith("/") ? base + u : u; }
    String newId() { return String.valueOf(++seq); }

    void add(User u) { users.put(u.id, u); byPhone.put(u.phone, u.id); }
    Set<String> follows(String id) { return follows.computeIfAbsent(id, k -> new LinkedHashSet<>()); }
    int fans(User u) { int n = 0; for (Set<String> f : follows.values()) if (f.contains(u.id)) n++; return n; }
    boolean vip(User u) { return u.vipUntil > now(); }
    boolean online(User u) { return u.seedOnline || now() - u.lastActive < 10 * MIN; }
    boolean flashOpen(User u) { return u.seedFlash || now() - u.flashOpenAt < 30 * MIN; }
    int uses(User u) { return u.chatExpire > now() ? u.chatTimes : 0; }
    static int week(long ms) {
        LocalDate d = LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault());
        return d.get(IsoFields.WEEK_BASED_YEAR) * 100 + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    Photo setPhoto(User u, String slot, String url) {
        Photo p = u.photos.get(slot);
        if (p != null && p.url.equals(url)) return p;
        p = new Photo();
        p.id = newId(); p.url = url; p.state = 0; p.created = p.updated = now();
        u.photos.put(slot, p);
        return p;
    }

    void grantVip(User u, int months) {
        long now = now();
        if (!vip(u)) { u.vipSince = now; u.vipUntil = now; }
        u.vipUntil = Instant.ofEpochMilli(u.vipUntil).atZone(ZoneId.systemDefault()).plusMonths(months).toInstant().toEpochMilli();
    }

    void grantUses(User u, int n) {
        long now = now();
        if (u.chatId == 0) u.chatId = (int) ++seq;
        if (u.chatExpire <= now) u.chatTimes = 0;
        u.chatTimes += n; u.chatBuy = now; u.chatExpire = now + 30 * DAY;
    }

    static String km(double lat1, double lon1, double lat2, double lon2) {
        if ((lat1 == 0 && lon1 == 0) || (lat2 == 0 && lon2 == 0)) return "";
        double r = Math.PI / 180, a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
                + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lon2 - lon1) * r / 2), 2);
        return String.format(Locale.ROOT, "%.2f", 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
    static double kmValue(String km) { return km.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(km); }

    static String constellation(String birthday) {
        try {
            LocalDate d = LocalDate.parse(birthday);
            int md = d.getMonthValue() * 100 + d.getDayOfMonth(), k = 0;
            int[] start = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
            String[] name = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
            while (k < 12 && md >= start[k]) k++;
            return name[k];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A user as `me` sees it (RepoUser JSON); distance from (lat, lon). */
    Map<String, Object> view(User u, User me, double lat, double lon) {
        boolean own = u == me, isVip = vip(u);
        Map<String, Object> m = map("userId", u.id, "attribute", u.attribute, "autograph", u.autograph, "birthday", u.birthday,
                "constellations", constellation(u.birthday), "distance", own ? "" : km(lat, lon, u.lat, u.lot), "dynamic", 0,
                "emotionalState", u.emotionalState, "fans", fans(u), "followCount", follows(u.id).size(),
                "following", me != null && follows(me.id).contains(u.id) ? 1 : 0);
        for (Map.Entry<String, String> slot : SLOTS.entrySet()) {
            Photo p = u.photos.get(slot.getKey());
            boolean shown = p != null && (own || p.state == 1);
            m.put(slot.getValue(), shown ? url(p.url) : "");
            m.put(slot.getValue() + "State", shown ? p.state : 1);
        }
        m.putAll(map("height", u.height, "weight", u.weight, "ip", own ? u.ip : "", "lat", own ? u.lat : 0.0, "lot", own ? u.lot : 0.0,
                "loveType", u.loveType, "token", "", "phone", own ? u.phone : "", "interest", u.interest,
                "purposeOfMakingFriends", u.purpose, "residence", u.residence, "type", u.type, "userName", u.userName,
                "userSig", own ? u.sig : "", "ipAddress", u.ipAddress,
                "remarks", me == null ? "" : remarks.getOrDefault(me.id, Map.of()).getOrDefault(u.id, ""),
                "memberVipStatus", isVip ? 1 : 0, "vipLevel", isVip ? 1 : 0, "vipTime", own && isVip ? time(u.vipUntil) : "",
                "flashChat", flashOpen(u) ? 1 : 0, "flashChatCount", own ? uses(u) : 0, "nowTime", String.valueOf(u.lastActive),
                "visitTime", "", "onlineStatus", online(u) ? 1 : 0, "hideTimeStatus", isVip ? u.hideTime : 0,
                "hideLocationStatus", isVip ? u.hideLocation : 0, "readOrNot", isVip ? u.readOrNot : 0, "tag", u.tag));
        return m;
    }
    Map<String, Object> view(User u, User me) { return view(u, me, me == null ? 0 : me.lat, me == null ? 0 : me.lot); }

    /** One page in the app's paging form {total, pageSize, size, record}; pages count from 1. */
    static <T> Map<String, Object> page(List<T> all, int page, int size, Function<T, Object> f) {
        page = Math.max(page, 1);
        size = size <= 0 ? 10 : size;
        List<Object> rec = new ArrayList<>();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) rec.add(f.apply(all.get(k)));
        return map("total", all.size(), "pageSize", size, "size", rec.size(), "record", rec);
    }

    // ---- identity ----
    Auth auth(String token) {
        Session s = token == null || token.isEmpty() ? null : sessions.get(token);
        if (s == null) return new Auth(null, null);
        if (s.kicked) return new Auth(null, err(16, "您的账号已在其他设备登录"));
        User u = users.get(s.userId);
        if (u == null) return new Auth(null, null);
        if (u.banCode < 0) return new Auth(null, err(u.banCode, u.banReason));
        return new Auth(u, null);
    }

    /** Every signed-in request reports the device's position, city and ip in its headers. */
    void touch(User u, String lat, String lon, String address, String ip) {
        u.lastActive = now();
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lon);
            if (la != 0 || lo != 0) { u.lat = la; u.lot = lo; }
        } catch (RuntimeException ignored) { }
        if (address != null && !address.isEmpty()) u.ipAddress = address;
        if (ip != null && !ip.isEmpty() && !ip.equals("0.0.0.0")) u.ip = ip;
    }

    Reply sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) return err(4, "请输入正确的手机号");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(phone, new Sms(code, now()));
        // No SMS is sent: the code is only printed to standard output, whereas a real verification
        // endpoint delivers it to the phone.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("");
    }

    /** Checks and uses up the code sent to phone; null when it is right, else the message. */
    String useSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null) return "请先获取验证码";
        if (now() - s.time > 5 * MIN) { sms.remove(phone); return "验证码已过期，请重新获取"; }
        if (!s.code.equals(code)) return "验证码错误";
        sms.remove(phone);
        return null;
    }

    Reply login(JsonObject b, String uuid) {
        String phone = s(b, "phone");
        if (i(b, "status") == 2 || phone.isEmpty()) return err(4, "一键登录不可用，请使用验证码登录");
        String bad = useSms(phone, s(b, "verificationCode"));
        if (bad != null) return err(4, bad);
        User u = users.get(byPhone.getOrDefault(phone, ""));
        if (u == null) add(u = new User(String.valueOf(++nextUser), phone));
        if (u.banCode < 0) return err(u.banCode, u.banReason);
        String device = uuid == null ? "" : uuid;
        for (Session s : sessions.values()) if (s.userId.equals(u.id) && !s.uuid.equals(device)) s.kicked = true;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u.id, device));
        u.sig = "sig-" + UUID.randomUUID().toString().replace("-", "");
        u.lastActive = now();
        Map<String, Object> v = view(u, u);
        v.put("token", token);
        return u.profile ? new Reply(200, "登录成功", v) : new Reply(20, "新用户，请完善资料", v);
    }

    boolean nameTaken(String name, User me) {
        for (User u : users.values()) if (u != me && u.userName.trim().equals(name)) return true;
        return false;
    }

    Reply loginUpdate(User me, JsonObject b) {
        String name = s(b, "userName").trim();
        if (name.isEmpty()) return err(4, "请填写昵称");
        if (nameTaken(name, me)) return err(15, "昵称已被使用");
        me.userName = name; me.attribute = s(b, "attribute"); me.birthday = s(b, "birthday");
        me.height = d(b, "height"); me.weight = d(b, "weight"); me.loveType = s(b, "loveType"); me.type = s(b, "type");
        if (!s(b, "ip").isEmpty()) me.ip = s(b, "ip");
        if (d(b, "lat") != 0 || d(b, "lot") != 0) { me.lat = d(b, "lat"); me.lot = d(b, "lot"); }
        if (!s(b, "headerUrl").isEmpty()) setPhoto(me, "header_url", s(b, "headerUrl"));
        me.profile = true;
        return ok(view(me, me));
    }

    Reply updateInfo(User me, JsonObject b) {
        String name = s(b, "userName").trim();
        if (!name.isEmpty() && nameTaken(name, me)) return err(15, "昵称已被使用");
        if (!name.isEmpty()) me.userName = name;
        if (b.has("attribute")) me.attribute = s(b, "attribute");
        if (b.has("birthday")) me.birthday = s(b, "birthday");
        if (b.has("type")) me.type = s(b, "type");
        if (b.has("emotionalState")) me.emotionalState = s(b, "emotionalState");
        if (b.has("autograph")) me.autograph = s(b, "autograph");
        if (b.has("interest")) me.interest = s(b, "interest");
        if (b.has("purposeOfMakingFriends")) me.purpose = s(b, "purposeOfMakingFriends");
        if (b.has("residence")) me.residence = s(b, "residence");
        if (b.has("loveType")) me.loveType = s(b, "loveType");
        if (b.has("height")) me.height = d(b, "height");
        if (b.has("weight")) me.weight = d(b, "weight");
        if (b.has("tag")) me.tag = i(b, "tag");
        if (b.has("images") && b.get("images").isJsonObject())
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("images").entrySet())
                if (SLOTS.containsKey(e.getKey()) && !e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty())
                    setPhoto(me, e.getKey(), e.getValue().getAsString());
        return ok(view(me, me));
    }

    Reply queryImage(User me) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Photo> e : me.photos.entrySet()) {
            Photo p = e.getValue();
            list.add(map("userId", me.id, "id", p.id, "nameType", e.getKey(), "url", url(p.url), "state", p.state,
                    "createTime", time(p.created), "updateTime", time(p.updated)));
        }
        return ok(list);
    }

    // ---- people ----
    static boolean inRange(double v, String lo, String hi) {
        try { return v <= 0 || (v >= Double.parseDouble(lo) && v <= Double.parseDouble(hi)); } catch (RuntimeException e) { return true; }
    }

    static boolean matches(User u, JsonObject c) {
        if (c == null) return true;
        String roles = s(c, "attribute");
        if (!roles.isBlank()) {
            List<String> want = new ArrayList<>();
            for (String r : roles.split(",")) want.add(r.trim());
            if (!want.contains(u.attribute) && !(want.contains("其他") && !ROLES.contains(u.attribute))) return false;
        }
        if (!inRange(u.height, s(c, "lowHeight"), s(c, "topHeight"))) return false;
        if (!inRange(u.weight, s(c, "lowWeight"), s(c, "topWeight"))) return false;
        try {
            LocalDate born = LocalDate.parse(u.birthday), a = LocalDate.parse(s(c, "ageBegin")), z = LocalDate.parse(s(c, "ageEnd"));
            if (a.isAfter(z)) { LocalDate t = a; a = z; z = t; }
            return !born.isBefore(a) && !born.isAfter(z);
        } catch (RuntimeException e) {
            return true;
        }
    }

    List<User> around(double lat, double lon, Predicate<User> keep) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.banCode == 0 && keep.test(u)) list.add(u);
        list.sort(Comparator.comparingDouble(u -> kmValue(km(lat, lon, u.lat, u.lot))));
        return list;
    }

    Reply nearby(User me, JsonObject b) {
        double lat = d(b, "lat"), lon = d(b, "lon");
        boolean onlineOnly = i(b, "reqState") == 1;
        JsonObject c = b.has("condition") && b.get("condition").isJsonObject() ? b.getAsJsonObject("condition") : null;
        List<User> list = around(lat, lon, u -> u != me && u.profile && (!onlineOnly || online(u)) && matches(u, c));
        return ok(page(list, i(b, "pageIndex"), i(b, "pageSize"), u -> view(u, me, lat, lon)));
    }

    Reply setPosition(User me, JsonObject b) {
        if (d(b, "lat") != 0 || d(b, "lon") != 0) { me.lat = d(b, "lat"); me.lot = d(b, "lon"); }
        return ok("");
    }

    Reply queryUser(User me, String id) {
        User u = users.get(id);
        if (u == null || u.banCode < 0) return err(3, "用户不存在");
        if (u != me) {
            visits.removeIf(v -> v.from.equals(me.id) && v.to.equals(u.id));
            visits.add(new Visit(me.id, u.id, now()));
        }
        return ok(view(u, me));
    }

    Reply visitPage(User me, boolean toMe, int page, int size) {
        List<Visit> list = new ArrayList<>();
        for (Visit v : visits)
            if ((toMe ? v.to : v.from).equals(me.id) && users.containsKey(toMe ? v.from : v.to)) list.add(v);
        list.sort(Comparator.comparingLong(Visit::time).reversed());
        return ok(page(list, page, size, v -> {
            Map<String, Object> m = view(users.get(toMe ? v.from : v.to), me);
            m.put("visitTime", String.valueOf(v.time));
            return m;
        }));
    }

    Reply follow(User me, String to, boolean on) {
        if (!users.containsKey(to) || to.equals(me.id)) return err(3, "用户不存在");
        if (on ? !follows(me.id).add(to) : !follows(me.id).remove(to)) return err(3, on ? "已关注" : "未关注");
        return ok("");
    }

    Reply remark(User me, JsonObject b) {
        String to = s(b, "toUserId"), text = s(b, "remarks").trim();
        if (!users.containsKey(to)) return err(3, "用户不存在");
        Map<String, String> mine = remarks.computeIfAbsent(me.id, k -> new HashMap<>());
        if (text.isEmpty()) mine.remove(to); else mine.put(to, text);
        return ok("");
    }

    Reply distance(User me, String id) {
        User u = users.get(id);
        return u == null ? err(3, "用户不存在") : ok(km(me.lat, me.lot, u.lat, u.lot));
    }

    // ---- flash chat ----
    Reply flashUsers(User me, JsonObject b) {
        double lat = d(b, "lat"), lon = d(b, "lon");
        List<User> list = around(lat, lon, u -> u.profile && flashOpen(u));
        return ok(page(list, i(b, "pageIndex"), i(b, "pageSize"), u -> {
            Photo p = u.photos.get("header_url");
            return map("headerUrl", p != null && (u == me || p.state == 1) ? url(p.url) : "", "id", u.chatId, "userId", u.id, "userName", u.userName);
        }));
    }

    Reply flashStatus(String id) {
        User u = users.get(id);
        if (u == null) return err(3, "用户不存在");
        boolean open = flashOpen(u);
        return ok(map("status", open ? 1 : 0, "openTime", open && u.flashOpenAt > 0 ? u.flashOpenAt / 1000 : null));
    }

    Reply openFlash(User me) {
        if (now() - me.flashOpenAt < 30 * MIN) return err(3, "闪聊进行中");
        if (uses(me) <= 0) return err(3016, "闪聊次数不足");
        me.chatTimes--;
        me.flashOpenAt = now();
        return ok(time(me.flashOpenAt));
    }

    Reply countTimes(User me) {
        Object r = me.chatId == 0 ? null : map("id", me.chatId, "userId", me.id, "chatTimes", uses(me), "buyTime", time(me.chatBuy),
                "expirationTime", time(me.chatExpire), "status", me.chatExpire > now() ? 1 : 0);
        return ok(map("chatTimes", uses(me), "brinevikChatTimes", r));
    }

    Reply flashPrices() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : flashPrices) {
            JsonObject o = e.getAsJsonObject();
            list.add(map("id", i(o, "id"), "chatTimes", i(o, "chatTimes"), "priceOfOnce", s(o, "priceOfOnce"),
                    "createTime", "2024-06-01 10:00:00", "updateTime", "2024-06-01 10:00:00"));
        }
        return ok(list);
    }

    Map<String, Object> orderView(Order o) {
        User u = users.get(o.userId);
        int status = o.paid == 0 ? 5 : u != null && uses(u) > 0 ? 1 : 2;
        return map("id", o.id, "userId", o.userId, "chatTimesId", u == null ? 0 : u.chatId, "createTime", time(o.created),
                "finishTime", time(o.paid), "status", status, "amount", o.amount, "payTime", time(o.paid), "chatTimes", o.times,
                "remarks", "闪聊" + o.times + "次");
    }

    List<Order> flashOrderList(User me) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (!o.vip && o.userId.equals(me.id)) list.add(0, o);
        return list;
    }

    // ---- orders and VIP ----
    Reply createOrder(User me, int payWay, boolean vip, int months, int times, String amount, String subject) {
        if (payWay != 1 && payWay != 2) return err(3, "不支持的支付方式");
        Order o = new Order();
        o.id = "BV" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault()).format(Instant.now()) + (++seq);
        o.userId = me.id; o.vip = vip; o.months = months; o.times = times; o.amount = amount; o.payWay = payWay; o.created = now();
        orders.put(o.id, o);
        // The Alipay order string is made of fixed stub values and carries no signature, whereas
        // Alipay's app payment takes an order string signed with the merchant's key, so this reply
        // matches only the shape of a real one.
        if (payWay == 1)
            return ok("app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + amount + "&subject=" + subject);
        String nonce = Long.toHexString(rnd.nextLong());
        // The WeChat Pay parameters use fixed ids and a sign taken from String.hashCode, not the
        // signature WeChat Pay checks, so the app gets the right fields but not a payable request.
        Map<String, Object> wx = map("appId", "stub", "partnerId", "stub", "prepayId", "wx" + o.id, "nonceStr", nonce,
                "timeStamp", String.valueOf(o.created / 1000), "packageValue", "Sign=WXPay",
                "sign", Integer.toHexString((o.id + nonce).hashCode()), "orderId", o.id);
        return ok(new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(wx));
    }

    Reply payVip(User me, int payWay, JsonObject b) {
        String month = String.valueOf(i(b, "month"));
        for (String k : List.of("month", "quarter", "year")) {
            JsonObject p = vipPrices.getAsJsonObject(k);
            if (s(p, "month").equals(month)) return createOrder(me, payWay, true, i(b, "month"), 0, s(p, "price"), "会员" + month + "个月");
        }
        return err(3, "价格配置不存在");
    }

    Reply payTimes(User me, int payWay, JsonObject b) {
        int times = i(b, "times");
        for (JsonElement e : flashPrices) {
            JsonObject p = e.getAsJsonObject();
            if (i(p, "chatTimes") == times)
                return createOrder(me, payWay, false, 0, times, String.format(Locale.ROOT, "%.2f", d(p, "priceOfOnce") * times), "闪聊" + times + "次");
        }
        return err(3, "价格配置不存在");
    }

    Reply orderStatus(User me, JsonObject b) {
        Order o = orders.get(s(b, "orderId"));
        if (o == null || !o.userId.equals(me.id)) return err(3, "订单不存在");
        return o.paid > 0 ? ok("SUCCESS") : new Reply(3, "订单未支付", "NOTPAY");
    }

    boolean markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid > 0) return false;
        // An order counts as paid as soon as this runs, with no check against a payment notice
        // from Alipay or WeChat Pay. Until then, orderStatus answers NOTPAY.
        o.paid = now();
        User u = users.get(o.userId);
        if (u != null && o.vip) grantVip(u, o.months);
        if (u != null && !o.vip) grantUses(u, o.times);
        return true;
    }

    Reply vipPrices() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : List.of("month", "year", "quarter")) {
            JsonObject p = vipPrices.getAsJsonObject(k);
            m.put(k, map("month", s(p, "month"), "price", s(p, "price"), "discount", s(p, "discount"), "monthlyPrices", s(p, "monthlyPrices")));
        }
        return ok(m);
    }

    Reply vipMessage(User me) {
        return ok(map("createTime", time(me.vipSince), "expirationTime", time(me.vipUntil),
                "getChatChance", me.claimedWeek == week(now()) ? 0 : 1, "hideTimeStatus", me.hideTime,
                "hideLocationStatus", me.hideLocation, "readOrNot", me.readOrNot));
    }

    Reply vipConfig(User me, JsonObject b) {
        if (!vip(me)) return err(3, "开通会员后才能设置");
        me.hideTime = i(b, "hideTime"); me.hideLocation = i(b, "hideLocation"); me.readOrNot = i(b, "readOrNot");
        return ok(map("hideTime", me.hideTime, "hideLocation", me.hideLocation, "readOrNot", me.readOrNot));
    }

    Reply vipReceive(User me) {
        if (!vip(me)) return err(3, "开通会员后才能领取");
        if (me.claimedWeek == week(now())) return err(3, "本周已领取");
        me.claimedWeek = week(now());
        grantUses(me, 1);
        return ok(uses(me));
    }

    // ---- account ----
    Reply checkPhone(User me, JsonObject b) {
        if (!me.phone.equals(s(b, "phone"))) return err(3, "手机号与当前账号不一致");
        me.phoneChecked = true;
        return new Reply(200, "验证通过", "");
    }

    Reply updatePhone(User me, JsonObject b) {
        String phone = s(b, "newPhone");
        if (!me.phoneChecked) return err(3, "请先验证原手机号");
        if (!phone.matches("1\\d{10}")) return err(4, "请输入正确的手机号");
        if (byPhone.containsKey(phone)) return err(3, "该手机号已注册");
        String bad = useSms(phone, s(b, "phoneCode"));
        if (bad != null) return err(4, bad);
        byPhone.remove(me.phone);
        me.phone = phone;
        me.phoneChecked = false;
        byPhone.put(phone, me.id);
        return new Reply(200, "手机号修改成功", "");
    }

    Reply cancel(User me, JsonObject b) {
        cancellations.add(Map.of("userId", me.id, "phone", me.phone, "cancelReason", s(b, "cancelReason"),
                "otherReason", s(b, "otherReason"), "time", time(now())));
        users.remove(me.id);
        byPhone.remove(me.phone);
        sessions.values().removeIf(s -> s.userId.equals(me.id));
        follows.remove(me.id);
        follows.values().forEach(f -> f.remove(me.id));
        remarks.remove(me.id);
        visits.removeIf(v -> v.from.equals(me.id) || v.to.equals(me.id));
        return ok("");
    }

    // ---- media ----
    Reply upload(User me, String name, String type, byte[] data, String fileType) {
        if (data == null) return err(3, "没有文件");
        String key = (++seq) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        // Uploaded bytes are held only in this in-memory map, so files disappear when the process
        // stops and are served back under base + "/files/" + key.
        files.put(key, new Media(key, type, data, me == null ? "" : me.id, fileType));
        return ok(base + "/files/" + key);
    }

    Reply deleteImage(String url) {
        int k = url.indexOf("/files/");
        return k >= 0 && files.remove(url.substring(k + 7)) != null ? ok("") : err(3, "文件不存在");
    }

    // ---- content ----
    Reply banners() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : banners) {
            JsonObject o = e.getAsJsonObject();
            list.add(map("id", i(o, "id"), "imgUrl", url(s(o, "imgUrl")), "jumpUrl", s(o, "jumpUrl"), "status", i(o, "status"),
                    "createTime", "2024-06-01 10:00:00", "createBy", "admin", "updateTime", "2024-06-01 10:00:00", "updateBy", "admin",
                    "type", s(o, "type"), "startTime", (long) d(o, "startTime"), "endTime", (long) d(o, "endTime"),
                    "texts", s(o, "texts"), "title", s(o, "title")));
        }
        return ok(list);
    }

    Reply systemMessages(int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : messages) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingDouble((JsonObject o) -> d(o, "releaseTime")).reversed());
        return ok(page(list, page, size, o -> {
            String t = time((long) d(o, "releaseTime") * 1000);
            return map("id", s(o, "id"), "adminUserId", s(admin, "userId"), "adminUserName", s(admin, "userName"),
                    "adminHeaderUrl", url(s(admin, "headerUrl")), "textMsg", s(o, "textMsg"), "textUrl", url(s(o, "textUrl")),
                    "url", s(o, "url"), "textTitle", s(o, "textTitle"), "createTime", t, "updateTime", t,
                    "releaseTime", (long) d(o, "releaseTime"));
        }));
    }

    Reply versions(JsonObject b) {
        int sys = b.has("system") ? i(b, "system") : 1;
        List<Object> rec = new ArrayList<>();
        for (JsonElement e : versions)
            if (i(e.getAsJsonObject(), "system") == sys) rec.add(Map.of("brinevikVersion", s(e.getAsJsonObject(), "brinevikVersion")));
        return ok(Map.of("total", rec.size(), "record", rec));
    }

    Reply systemSwitch() {
        return ok(map("state", i(system, "state"), "androidVersion", s(system, "androidVersion"), "androidSystem", s(system, "androidSystem")));
    }

    Reply report(User me, JsonObject b) {
        if (!users.containsKey(s(b, "toUserId"))) return err(3, "用户不存在");
        reports.add(Map.of("from", me.id, "toUserId", s(b, "toUserId"), "chartUrl", s(b, "chartUrl"),
                "reportDescribeContent", s(b, "reportDescribeContent"), "reportDescribeTitle", s(b, "reportDescribeTitle"), "time", time(now())));
        return ok("");
    }

    Reply appeal(JsonObject b) {
        String phone = s(b, "phone");
        if (s(b, "reason").isBlank() || phone.isEmpty()) return err(4, "请填写申诉原因和手机号");
        for (Map<String, Object> a : appeals) if (a.get("phone").equals(phone)) return err(7, "您已提交过申诉，请耐心等待处理结果");
        appeals.add(Map.of("phone", phone, "reason", s(b, "reason"), "images", s(b, "images"), "time", time(now())));
        return ok("");
    }

    Reply warn(User me, String id) {
        if (!users.containsKey(id)) return err(3, "用户不存在");
        warns.add(Map.of("from", me.id, "userId", id, "time", time(now())));
        return ok("");
    }

    Reply push(User me, JsonObject b) {
        User to = users.get(s(b, "toUserId"));
        if (to == null) return err(3, "用户不存在");
        if (to.cid.isEmpty()) return err(3, "对方未开启推送");
        // The push is only recorded in the pushes list. No notification goes to the client id,
        // unlike a real push service.
        pushes.add(Map.of("from", me.id, "toUserId", to.id, "cid", to.cid, "title", s(b, "title"), "text", s(b, "text"), "time", time(now())));
        return ok(to.cid);
    }
}
