/*
 * StubServer: a stand-in for the app's backend, NOT part of the app.
 * It is compiled only for the tests and for the start command. It answers the app's
 * server calls (login, codes, user info and state, communities, units and rooms, the
 * security circle, combat state and weather) by reading and changing, in memory, the data
 * loaded from a seed file (stubs/server/seed.json). The seed file is never written.
 */
package com.nordaro.wzssp.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {

    // ---- seed data model (field names match seed.json) ----

    static class User {
        String id, realName, nikename, phoneNum, password, headUrl;
        String complexId, allowareaId, houseId, bur, faceStateMsg;
        int isadmin, issecurity, isguide;
    }

    static class Named {
        String id, name;
    }

    static class Allowarea extends Named {
        String complexId;
    }

    static class House extends Named {
        String allowareaId;
    }

    static class Article {
        String id, typeid, content, time;
        transient long seq;
    }

    static class Weather {
        String city, daytemp, nighttemp, dayweather;
    }

    static class Combat {
        String city;
        int state;
    }

    static class Help {
        String complexId, name, phone;
    }

    static class Seed {
        List<User> users = new ArrayList<User>();
        List<Named> complexes = new ArrayList<Named>();
        List<Allowarea> allowareas = new ArrayList<Allowarea>();
        List<House> houses = new ArrayList<House>();
        List<Named> circleTypes = new ArrayList<Named>();
        List<Article> articles = new ArrayList<Article>();
        List<Weather> weather = new ArrayList<Weather>();
        List<Combat> combat = new ArrayList<Combat>();
        List<Help> seekHelp = new ArrayList<Help>();
    }

    private static final String PIC_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Seed db;
    private final Map<String, String> tokens = new HashMap<String, String>(); // token -> user id
    private final Set<String> picCodes = new HashSet<String>();              // issued, unused (upper case)
    private final Map<String, String> smsCodes = new HashMap<String, String>(); // phone -> last code
    private final SecureRandom random = new SecureRandom();
    private String lastPicCode;
    private long articleSeq;
    private HttpServer http;

    private StubServer(Seed db) {
        this.db = db;
        for (Article a : db.articles) {
            a.seq = ++articleSeq;
        }
    }

    /** Loads the seed file, binds 127.0.0.1 on a free port, starts and returns the server. */
    public static StubServer start(String seedPath) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Seed seed;
        Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8);
        try {
            seed = GSON.fromJson(reader, Seed.class);
        } finally {
            reader.close();
        }
        if (seed == null) {
            throw new IOException("empty seed file: " + seedPath);
        }
        final StubServer server = new StubServer(seed);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        server.http.setExecutor(null);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The text of the last picture code issued. */
    public synchronized String lastPicCode() {
        return lastPicCode;
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- request handling ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if ("/User/UserManage/GetPicCode".equals(path)) {
                sendPng(ex);
                return;
            }
            if (!isKnown(path)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = new String(body, StandardCharsets.UTF_8);
            JsonObject answer = dispatch(path, ex, text);
            sendJson(ex, answer);
        } finally {
            ex.close();
        }
    }

    private static final String[] PATHS = {
            "/User/UserManage/UserLogin", "/User/UserManage/SendVerifyCode",
            "/User/UserManage/ResetPassword", "/User/UserManage/GetUserInfo",
            "/Permit/Permit/GetUserState", "/User/UserManage/UserExit",
            "/User/UserManage/SaveUserInfo", "/SafetySubject/Circle/GetArticleCount",
            "/SafetySubject/Circle/GetCircleType", "/SafetySubject/Circle/GetArticleList",
            "/SafetySubject/Circle/AddArticle", "/SafetySubject/Circle/GetSeekHelp",
            "/SafetySubject/Shelters/GetWeatherByCity", "/SafetySubject/Shelters/GetCombatByCity",
            "/Permit/Permit/GetComplexList", "/Permit/Permit/GetAllowareaList",
            "/Permit/Permit/GetHouseList"
    };

    private static boolean isKnown(String path) {
        for (String p : PATHS) {
            if (p.equals(path)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject dispatch(String path, HttpExchange ex, String body) {
        // Calls without login.
        if ("/User/UserManage/UserLogin".equals(path)) {
            return login(json(body));
        }
        if ("/User/UserManage/SendVerifyCode".equals(path)) {
            return sendVerifyCode(json(body));
        }
        if ("/User/UserManage/ResetPassword".equals(path)) {
            return resetPassword(json(body));
        }

        // Everything else needs a valid token.
        String token = ex.getRequestHeaders().getFirst("TwiAuth");
        User me = token == null ? null : userById(tokens.get(token));
        if (me == null) {
            return fail("请先登录");
        }

        if ("/User/UserManage/GetUserInfo".equals(path)) {
            return ok(list(userInfo(me)));
        }
        if ("/Permit/Permit/GetUserState".equals(path)) {
            User u = userById(str(json(body), "userid"));
            if (u == null) {
                return fail("用户不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("isadmin", u.isadmin);
            o.addProperty("issecurity", u.issecurity);
            o.addProperty("isguide", u.isguide);
            return ok(list(o));
        }
        if ("/User/UserManage/UserExit".equals(path)) {
            tokens.remove(token);
            return ok(new JsonArray());
        }
        if ("/User/UserManage/SaveUserInfo".equals(path)) {
            return saveUserInfo(me, json(body));
        }
        if ("/SafetySubject/Circle/GetArticleCount".equals(path)) {
            JsonObject o = ok(new JsonArray());
            o.addProperty("totalCount", db.articles.size());
            return o;
        }
        if ("/SafetySubject/Circle/GetCircleType".equals(path)) {
            JsonArray arr = new JsonArray();
            for (Named t : db.circleTypes) {
                arr.add(idName(t.id, t.name));
            }
            return ok(arr);
        }
        if ("/SafetySubject/Circle/GetArticleList".equals(path)) {
            return articleList(str(json(body), "typeid"));
        }
        if ("/SafetySubject/Circle/AddArticle".equals(path)) {
            return addArticle(json(body));
        }
        if ("/SafetySubject/Circle/GetSeekHelp".equals(path)) {
            JsonArray arr = new JsonArray();
            for (Help h : db.seekHelp) {
                if (h.complexId != null && h.complexId.equals(me.complexId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", h.name);
                    o.addProperty("phone", h.phone);
                    arr.add(o);
                }
            }
            return ok(arr);
        }
        if ("/SafetySubject/Shelters/GetWeatherByCity".equals(path)) {
            String city = formParam(ex, body, "city");
            JsonArray arr = new JsonArray();
            for (Weather w : db.weather) {
                if (w.city != null && w.city.equals(city)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("city", w.city);
                    o.addProperty("daytemp", w.daytemp);
                    o.addProperty("nighttemp", w.nighttemp);
                    o.addProperty("dayweather", w.dayweather);
                    arr.add(o);
                }
            }
            return ok(arr);
        }
        if ("/SafetySubject/Shelters/GetCombatByCity".equals(path)) {
            String city = formParam(ex, body, "city");
            JsonArray arr = new JsonArray();
            for (Combat c : db.combat) {
                if (c.city != null && c.city.equals(city)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("city", c.city);
                    o.addProperty("state", c.state);
                    arr.add(o);
                }
            }
            return ok(arr);
        }
        if ("/Permit/Permit/GetComplexList".equals(path)) {
            JsonArray arr = new JsonArray();
            for (Named c : db.complexes) {
                arr.add(idName(c.id, c.name));
            }
            return ok(arr);
        }
        if ("/Permit/Permit/GetAllowareaList".equals(path)) {
            String complexId = str(json(body), "complexid");
            JsonArray arr = new JsonArray();
            for (Allowarea a : db.allowareas) {
                if (a.complexId != null && a.complexId.equals(complexId)) {
                    arr.add(idName(a.id, a.name));
                }
            }
            return ok(arr);
        }
        if ("/Permit/Permit/GetHouseList".equals(path)) {
            String allowareaId = str(json(body), "allowareaid");
            JsonArray arr = new JsonArray();
            for (House h : db.houses) {
                if (h.allowareaId != null && h.allowareaId.equals(allowareaId)) {
                    arr.add(idName(h.id, h.name));
                }
            }
            return ok(arr);
        }
        return fail("未知请求");
    }

    // ---- calls ----

    private JsonObject login(JsonObject in) {
        String phone = str(in, "phonenum");
        String password = str(in, "password");
        User u = userByPhone(phone);
        if (u == null || password == null || !password.equals(u.password)) {
            return fail("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        JsonObject o = ok(list(userInfo(u)));
        o.addProperty("token", token);
        return o;
    }

    private JsonObject sendVerifyCode(JsonObject in) {
        if (!picCodeValid(str(in, "piccode"))) {
            return fail("图片验证码错误");
        }
        String phone = str(in, "phonenum");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号格式错误");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errors", "");
        o.addProperty("totalCount", 1);
        o.addProperty("data", code);
        return o;
    }

    private JsonObject resetPassword(JsonObject in) {
        String picCode = str(in, "piccode");
        if (!picCodeValid(picCode)) {
            return fail("图片验证码错误");
        }
        String phone = str(in, "phonenum");
        String sms = phone == null ? null : smsCodes.get(phone);
        String verify = str(in, "verifycode");
        if (sms == null || verify == null || !sms.equals(verify.trim())) {
            return fail("短信验证码错误");
        }
        User u = userByPhone(phone);
        if (u == null) {
            return fail("用户不存在");
        }
        String password = str(in, "password");
        if (password == null || password.length() < 6) {
            return fail("密码至少6位");
        }
        picCodes.remove(normPic(picCode));
        u.password = password;
        return ok(new JsonArray());
    }

    private JsonObject saveUserInfo(User me, JsonObject in) {
        String complexId = str(in, "complexid");
        if (findNamed(db.complexes, complexId) == null) {
            return fail("小区不存在");
        }
        House house = findNamed(db.houses, str(in, "houseid"));
        Allowarea area = house == null ? null : findNamed(db.allowareas, house.allowareaId);
        if (house == null || area == null || !complexId.equals(area.complexId)) {
            return fail("房间不存在");
        }
        String realName = str(in, "realname");
        String phone = str(in, "phonenum");
        String bur = str(in, "bur");
        if (realName != null) {
            me.realName = realName;
        }
        if (phone != null) {
            me.phoneNum = phone;
        }
        if (bur != null) {
            me.bur = bur;
        }
        me.complexId = complexId;
        me.allowareaId = area.id;
        me.houseId = house.id;
        return ok(new JsonArray());
    }

    private JsonObject articleList(String typeId) {
        List<Article> found = new ArrayList<Article>();
        for (Article a : db.articles) {
            if (a.typeid != null && a.typeid.equals(typeId)) {
                found.add(a);
            }
        }
        Collections.sort(found, new Comparator<Article>() {
            @Override
            public int compare(Article x, Article y) {
                int c = String.valueOf(y.time).compareTo(String.valueOf(x.time));
                if (c != 0) {
                    return c;
                }
                return Long.compare(y.seq, x.seq);
            }
        });
        JsonArray arr = new JsonArray();
        for (Article a : found) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("typeid", a.typeid);
            o.addProperty("content", a.content);
            o.addProperty("time", a.time);
            arr.add(o);
        }
        return ok(arr);
    }

    private JsonObject addArticle(JsonObject in) {
        String content = str(in, "content");
        if (content == null || content.trim().isEmpty()) {
            return fail("内容不能为空");
        }
        String typeId = str(in, "typeid");
        if (findNamed(db.circleTypes, typeId) == null) {
            return fail("类型不存在");
        }
        long maxId = 0;
        for (Article a : db.articles) {
            try {
                maxId = Math.max(maxId, Long.parseLong(a.id));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not take part in numbering
            }
        }
        Article a = new Article();
        a.id = String.valueOf(maxId + 1);
        a.typeid = typeId;
        a.content = content;
        a.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        a.seq = ++articleSeq;
        db.articles.add(a);
        return ok(new JsonArray());
    }

    // ---- picture code ----

    private void sendPng(HttpExchange ex) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(PIC_ALPHABET.charAt(random.nextInt(PIC_ALPHABET.length())));
        }
        String code = sb.toString();
        picCodes.add(code);
        lastPicCode = code;

        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        g.drawString(code, 12, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private boolean picCodeValid(String code) {
        return code != null && picCodes.contains(normPic(code));
    }

    private static String normPic(String code) {
        return code.trim().toUpperCase(Locale.ROOT);
    }

    // ---- lookups ----

    private User userById(String id) {
        if (id == null) {
            return null;
        }
        for (User u : db.users) {
            if (id.equals(u.id)) {
                return u;
            }
        }
        return null;
    }

    private User userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (User u : db.users) {
            if (phone.equals(u.phoneNum)) {
                return u;
            }
        }
        return null;
    }

    private static <T extends Named> T findNamed(List<T> items, String id) {
        if (id == null) {
            return null;
        }
        for (T n : items) {
            if (id.equals(n.id)) {
                return n;
            }
        }
        return null;
    }

    private JsonObject userInfo(User u) {
        Named complex = findNamed(db.complexes, u.complexId);
        Allowarea area = findNamed(db.allowareas, u.allowareaId);
        House house = findNamed(db.houses, u.houseId);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("realName", u.realName);
        o.addProperty("nikename", u.nikename);
        o.addProperty("phoneNum", u.phoneNum);
        o.addProperty("headUrl", u.headUrl);
        o.addProperty("complexId", u.complexId);
        o.addProperty("complex", complex == null ? "" : complex.name);
        o.addProperty("allowareaId", u.allowareaId);
        o.addProperty("allowarea", area == null ? "" : area.name);
        o.addProperty("houseId", u.houseId);
        o.addProperty("house", house == null ? "" : house.name);
        o.addProperty("bur", u.bur);
        o.addProperty("faceStateMsg", u.faceStateMsg);
        return o;
    }

    // ---- envelope and I/O helpers ----

    private static JsonObject ok(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("errors", "");
        o.addProperty("totalCount", data.size());
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String errors) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errors", errors);
        o.addProperty("totalCount", 0);
        return o;
    }

    private static JsonArray list(JsonObject item) {
        JsonArray arr = new JsonArray();
        arr.add(item);
        return arr;
    }

    private static JsonObject idName(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** The body as a JSON object; an empty or non-object body counts as {}. */
    private static JsonObject json(String body) {
        if (body == null || body.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A value of the object as text (numbers included), or null when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A form parameter from the url-encoded body, else from the query string. */
    private static String formParam(HttpExchange ex, String body, String name) {
        String v = parseForm(body).get(name);
        if (v == null) {
            v = parseForm(ex.getRequestURI().getRawQuery()).get(name);
        }
        return v;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                continue;
            }
            if (!map.containsKey(k)) {
                map.put(k, v);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
