// Stand-in for the app's own server (the REST endpoints under api/, the web pages the app opens, its images and
// media) and for the ShowAPI horoscope service 872-1, neither of which can be had here: a small in-memory HTTP server
// (JDK httpserver + Gson) over the content in stubs/backend/data.json. Tests start it in-process; main() runs it alone.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StarLoveServer {
    private static final String DATA_FILE = "stubs/backend/data.json";
    private static final int TOKEN_INVALID = 1002;
    private static final Logger LOG = Logger.getLogger("backend");
    private static final int PAGE_SIZE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP40r8RK2IYWhIAKMGNAZWzFP4AAAAASUVORK5CYII=");

    interface Handler {
        JsonObject handle(Req r);
    }

    /** The request's parameters from the query string and a form or multipart body. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int intParam(String key, int def) {
            try {
                return Integer.parseInt(param(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An answer other than 200: {"code":code,"message":message}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        String id, name, mobile, openId, portrait, vipTime = "";
        boolean paid;
        final Set<String> likes = new HashSet<>();
        final Set<String> collects = new LinkedHashSet<>(), watched = new LinkedHashSet<>(), fmWatched = new LinkedHashSet<>();
        final Set<String> orderedCourses = new LinkedHashSet<>();
        final Map<String, byte[]> uploads = new HashMap<>();
    }

    private record Reply(int status, String type, byte[] body) {
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final JsonObject data;
    private final byte[] mp3, mp4, apk;
    private int seq;

    private StarLoveServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), UTF_8);
        data = new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
        mp3 = Files.readAllBytes(Paths.get("stubs/backend/silence.mp3"));
        mp4 = Files.readAllBytes(Paths.get("stubs/backend/clip.mp4"));
        apk = Files.readAllBytes(Paths.get("stubs/backend/starlove.apk"));
        routes();
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        LOG.info("backend on " + base);
    }

    public static StarLoveServer start(int port) {
        try {
            return new StarLoveServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Test-only: the user holding this token has paid (VIP, search rights, ordered courses). Nothing else pays. */
    public synchronized void markPaid(String token) {
        User u = tokens.get(token);
        if (u == null) {
            throw new IllegalArgumentException("unknown token " + token);
        }
        u.paid = true;
        u.vipTime = LocalDate.now().plusYears(1).toString();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
    }

    private void routes() {
        routes.put("word", r -> ok(obj("banners", data.get("wordBanners"), "categorys", data.get("wordCategorys"))));
        routes.put("word/check", this::wordCheck);
        routes.put("word/list", this::wordList);
        routes.put("rights/list", r -> ok(data.get("rights")));
        routes.put("rights/words/list", r -> ok(data.get("wordsRights")));
        routes.put("rights/words/switch", r -> {
            User u = tokens.get(r.param("token"));   // the app reads data.words of every answer: an unknown token is a guest
            String right = u != null && u.paid ? "1" : "0";
            return ok(obj("words", right, "switch", right));
        });
        routes.put("index", this::home);
        routes.put("index/info", this::home);
        routes.put("youaskianswer/time", r -> ok(data.get("questionTimes")));
        routes.put("youaskianswer/category", this::questionTypes);
        routes.put("youaskianswer/list", r -> {
            User u = user(r, false);
            List<JsonObject> list = where(where(list("questions"), "time", r.param("time")), "typeId", r.param("type"));
            return page(r, list, o -> liked(o, u, "likeCount"));
        });
        routes.put("youaskianswer/like", r -> like(r, "questions"));
        routes.put("youaskianswer/detail", r -> detail(r, "questions"));
        routes.put("case", r -> page(r, where(where(list("cases"), "excellence", r.param("excellence")), "typeId", r.param("typeId")), null));
        routes.put("case/classify", r -> ok(data.get("caseTypes")));
        routes.put("case/detail", r -> detail(r, "cases"));
        routes.put("case/collect", r -> collect(r, true));
        routes.put("case/collect/cancel", r -> collect(r, false));
        routes.put("cheats", r -> page(r, list("cheats"), null));
        routes.put("trial/list", r -> page(r, list("trials"), null));
        routes.put("couplesPic/allType", r -> ok(data.get("picTypes")));
        routes.put("couplesPic/type", r -> ok(where(list("picTypes"), "kind", "couple")));
        routes.put("couplesPic/getByType", r -> ok(where(list("avatars"), "typeId", r.param("type"))));
        routes.put("couplesPic/getWallpaper", r -> page(r, list("wallpapers"), null));
        routes.put("display/surface/type", r -> ok(data.get("surfaceTypes")));
        routes.put("display/surface/list", r -> page(r, where(list("surfaces"), "typeId", r.param("typeId")), null));
        routes.put("curriculum", this::curriculum);
        routes.put("curriculum/type", r -> page(r, where(list("courses"), "typeId", r.param("typeId")), null));
        routes.put("curriculum/info", this::courseInfo);
        routes.put("curriculum/comment", this::comment);
        routes.put("video/classify", r -> ok(data.get("videoTypes")));
        routes.put("video", r -> {
            User u = user(r, false);
            return page(r, where(list("videos"), "typeId", r.param("typeId")), o -> liked(o, u, "like"));
        });
        // the article rows of the video/article feeds are liked through the same call
        routes.put("video/like", r -> like(r, find("videos", r.param("id")) != null ? "videos" : "cases"));
        routes.put("fm/index", this::fmHome);
        routes.put("fm/list", r -> page(r, where(where(list("fms"), "typeId", r.param("typeId")), "excellence", r.param("excellence")), null));
        routes.put("fm/info", this::fmInfo);
        routes.put("user/fm/watch", r -> page(r, history(user(r, true).fmWatched, "fms"), null));
        routes.put("user/info", r -> ok(userJson(user(r, true))));
        routes.put("user/curriculum", r -> page(r, bought(user(r, true)), null));
        routes.put("user/collect", r -> page(r, history(user(r, true).collects, "cases"), null));
        routes.put("user/watch", r -> page(r, history(user(r, true).watched, "cases"), null));
        routes.put("sms/check/code", this::smsCode);
        routes.put("user/sms/login", this::smsLogin);
        routes.put("user/qq/login", r -> openLogin(r, "qq:"));
        routes.put("user/weixin/login", r -> openLogin(r, "weixin:"));
        routes.put("user/login/out", r -> {
            user(r, true);
            tokens.remove(r.param("token"));
            return ok("已退出登录", null);
        });
        routes.put("payment/createPayment", this::createPayment);
        routes.put("confession/upload", this::upload);
    }

    // ---- endpoints

    private JsonObject wordCheck(Req r) {
        User u = user(r, true);
        if (r.params.containsKey("code")) {
            // an activation code is a licence check: every code is refused
            LOG.info("activation code refused " + r.param("code"));
            throw new Fail(400, r.param("code").isEmpty() ? "请输入激活码" : "激活码无效");
        }
        if (!u.paid) {
            throw new Fail(400, "尚未开通搜索权限");
        }
        return ok("已开通", null);
    }

    private JsonObject wordList(Req r) {
        user(r, false);
        String word = r.param("word");
        List<JsonObject> list = where(list("words"), "categoryId", r.param("categoryId"));
        if (!word.isEmpty()) {
            list.removeIf(o -> !mentions(o, word));
        }
        return page(r, list, null);
    }

    private static boolean mentions(JsonObject line, String word) {
        for (JsonElement e : line.getAsJsonArray("contents")) {
            if (string(e.getAsJsonObject(), "content").contains(word)) {
                return true;
            }
        }
        return string(line, "title").contains(word);
    }

    private JsonObject home(Req r) {
        User u = user(r, false);
        List<JsonObject> cases = list("cases"), fms = list("fms");
        JsonObject home = obj("banners", data.get("banners"), "linkInfo", obj("linkWechat", data.get("linkWechat")),
                "paySuccessMessage", data.get("paySuccessMessage"), "version", data.get("version"), "loveTypes", data.get("loveTypes"),
                "wordInfo", obj("banners", data.get("wordBanners"), "categorys", data.get("wordCategorys")));
        home.add("trials", top(list("trials"), 3, null));
        home.add("excellences", top(where(cases, "typeId", "112"), 3, null));
        home.add("articleExcellences", top(where(cases, "excellence", "1"), 3, o -> liked(o, u, "like")));
        home.add("cases", top(cases, 3, null));
        home.add("excellenceFms", top(where(fms, "excellence", "1"), 3, null));
        home.add("recommendFms", top(where(fms, "excellence", "0"), 3, null));
        home.add("videos", top(list("videos"), 4, o -> liked(o, u, "like")));
        return ok(home);
    }

    private JsonObject questionTypes(Req r) {
        Set<String> asked = new HashSet<>();
        for (JsonObject q : where(list("questions"), "time", r.param("time"))) {
            asked.add(string(q, "typeId"));
        }
        List<JsonObject> types = list("questionTypes");
        types.removeIf(t -> !asked.contains(string(t, "id")));
        return ok(types);
    }

    private JsonObject like(Req r, String key) {
        User u = user(r, true);
        if (!u.likes.add(string(need(key, r.param("id")), "id"))) {
            throw new Fail(400, "已经点过赞了");
        }
        return ok("点赞成功", null);
    }

    /** case/detail and youaskianswer/detail; for a case, the collect state for the user, and the viewing kept as history. */
    private JsonObject detail(Req r, String key) {
        User u = user(r, false);
        String id = string(need(key, r.param("id")), "id");
        JsonObject answer = ok(null);
        if (key.equals("cases")) {
            if (u != null) {
                touch(u.watched, id);
            }
            answer.addProperty("collect", u != null && u.collects.contains(id) ? 1 : 0);
        }
        return answer;
    }

    private JsonObject collect(Req r, boolean add) {
        User u = user(r, true);
        String id = string(need("cases", r.param("id")), "id");
        if (add) {
            touch(u.collects, id);
        } else {
            u.collects.remove(id);
        }
        return ok(add ? "收藏成功" : "已取消收藏", null);
    }

    private JsonObject curriculum(Req r) {
        User u = user(r, false);
        JsonArray types = new JsonArray();
        for (JsonObject type : list("courseTypes")) {
            JsonObject t = type.deepCopy();
            t.add("curriculums", top(where(list("courses"), "typeId", string(type, "id")), 4, null));
            types.add(t);
        }
        return ok(obj("banners", data.get("banners"), "videos", top(list("videos"), 4, o -> liked(o, u, "like")), "curriculumTypes", types));
    }

    private JsonObject courseInfo(Req r) {
        User u = user(r, false);
        JsonObject course = need("courses", r.param("id")).deepCopy();
        String id = string(course, "id");
        course.addProperty("buyStatus", u != null && u.paid && u.orderedCourses.contains(id) ? 1 : 0);
        JsonArray all = course.has("comments") ? course.getAsJsonArray("comments") : new JsonArray();
        for (JsonObject c : comments.getOrDefault(id, new ArrayList<>())) {
            all.add(c);
        }
        course.add("comments", all);
        return ok(course);
    }

    private JsonObject comment(Req r) {
        User u = user(r, true);
        String id = string(need("courses", r.param("id")), "id");
        if (r.param("content").isEmpty()) {
            throw new Fail(400, "请输入评价内容");
        }
        comments.computeIfAbsent(id, k -> new ArrayList<>()).add(obj("userName", u.name, "userPic", u.portrait,
                "content", r.param("content"), "date", LocalDate.now().toString(), "isVip", u.paid ? 1 : 0));
        return ok("评价成功", null);
    }

    private JsonObject fmHome(Req r) {
        user(r, false);
        List<JsonObject> fms = list("fms");
        JsonArray types = new JsonArray();
        for (JsonObject type : list("fmTypes")) {
            JsonObject t = type.deepCopy();
            t.add("fms", top(where(fms, "typeId", string(type, "id")), 3, null));
            types.add(t);
        }
        return ok(obj("banners", data.get("banners"), "recommendFms", top(where(fms, "excellence", "0"), 3, null), "types", types));
    }

    /** One FM with its playlist: itself first, then the others of its type. */
    private JsonObject fmInfo(Req r) {
        User u = user(r, false);
        JsonObject fm = need("fms", r.param("id")).deepCopy();
        if (u != null) {
            touch(u.fmWatched, string(fm, "id"));
        }
        List<JsonObject> playlist = where(list("fms"), "typeId", string(fm, "typeId"));
        playlist.removeIf(o -> string(o, "id").equals(string(fm, "id")));
        playlist.add(0, fm);
        JsonArray catalogs = new JsonArray();
        for (JsonObject o : playlist) {
            catalogs.add(obj("name", string(o, "title"), "videoLink", string(o, "videoLink"), "videoSize", string(o, "videoSize")));
        }
        fm.add("catalogs", catalogs);
        return ok(fm);
    }

    private JsonObject smsCode(Req r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        // The code only goes to the log and no text message is sent, although the answer reports
        // it as sent.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        LOG.info("sms code " + phone + " " + code);
        return ok("验证码已发送", null);
    }

    private JsonObject smsLogin(Req r) {
        String phone = r.param("phone");
        if (!r.param("code").equals(smsCodes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        smsCodes.remove(phone);
        User u = users.stream().filter(x -> phone.equals(x.mobile)).findFirst().orElseGet(() -> newUser(phone));
        JsonObject json = userJson(u);
        json.addProperty("token", issue(u));
        return ok("登录成功", json);
    }

    /** QQ / WeChat: the user of that openId, a new one (not bound to a phone) the first time. */
    private JsonObject openLogin(Req r, String kind) {
        if (r.param("openId").isEmpty() || r.param("accessToken").isEmpty()) {
            throw new Fail(400, "授权失败");
        }
        String openId = kind + r.param("openId");
        User u = users.stream().filter(x -> openId.equals(x.openId)).findFirst().orElseGet(() -> newUser(null));
        u.openId = openId;
        JsonObject json = userJson(u);
        json.addProperty("token", issue(u));
        return ok("登录成功", json);
    }

    /** An order for a VIP plan (1), a course (2) or the search right (3); it stays unpaid. */
    private JsonObject createPayment(Req r) {
        User u = user(r, true);
        String type = r.param("orderType");
        String key = type.equals("1") ? "rights" : type.equals("2") ? "courses" : "wordsRights";
        JsonObject goods = need(key, r.param("id"));
        if (key.equals("courses")) {
            u.orderedCourses.add(string(goods, "id"));
        }
        String orderNo = "SL" + System.currentTimeMillis() + (++seq);
        LOG.info("order " + orderNo + " unpaid");
        String price = string(goods, key.equals("courses") ? "discountPrice" : "price");
        return ok("下单成功", "out_trade_no=" + orderNo + "&subject=" + string(goods, "title") + "&total_amount=" + price);
    }

    private JsonObject upload(Req r) {
        User u = user(r, true);
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw new Fail(400, "请选择图片");
        }
        String name = "u" + u.id + "-" + (++seq) + ".jpg";
        u.uploads.put(name, file);
        return ok("上传成功", name);
    }

    // ---- users

    private User user(Req r, boolean required) {
        String token = r.param("token");
        if (token.isEmpty() && !required) {
            return null;
        }
        User u = tokens.get(token);
        if (u == null) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return u;
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.name = "用户" + (phone != null ? phone.substring(7) : u.id);
        u.mobile = phone;
        u.portrait = base + "img/user" + u.id + ".png";
        users.add(u);
        return u;
    }

    private String issue(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    private JsonObject userJson(User u) {
        return obj("name", u.name, "portraitUrl", u.portrait, "vip", u.paid ? 1 : 0, "vipTime", u.vipTime, "isMobileBinding", u.mobile != null ? 1 : 0);
    }

    /** Courses the user ordered, once paid. */
    private List<JsonObject> bought(User u) {
        List<JsonObject> courses = new ArrayList<>();
        if (u.paid) {
            for (String id : u.orderedCourses) {
                courses.add(find("courses", id));
            }
        }
        return courses;
    }

    private static void touch(Set<String> history, String id) {
        history.remove(id);
        history.add(id);
    }

    /** The items of a history, latest first. */
    private List<JsonObject> history(Set<String> history, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : history) {
            list.add(0, find(key, id));
        }
        return list;
    }

    /** A copy with the like count including the users' likes, and likeStatus for this user. */
    private JsonObject liked(JsonObject item, User u, String countKey) {
        JsonObject o = item.deepCopy();
        String id = string(item, "id");
        o.addProperty(countKey, item.get(countKey).getAsInt() + users.stream().filter(x -> x.likes.contains(id)).count());
        o.addProperty("likeStatus", u != null && u.likes.contains(id) ? 1 : 0);
        return o;
    }

    // ---- data and answers

    /** A fresh list of copies of the data file's items under key. */
    private List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private JsonObject find(String key, String id) {
        return list(key).stream().filter(o -> string(o, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonObject need(String key, String id) {
        JsonObject o = find(key, id);
        if (o == null) {
            throw new Fail(404, "内容不存在");
        }
        return o;
    }

    /** The items whose field equals value; all of them when no value is asked for. */
    private static List<JsonObject> where(List<JsonObject> list, String field, String value) {
        List<JsonObject> out = new ArrayList<>(list);
        if (!value.isEmpty()) {
            out.removeIf(o -> !string(o, field).equals(value));
        }
        return out;
    }

    private static JsonArray top(List<JsonObject> list, int n, Function<JsonObject, JsonObject> view) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(n, list.size()); i++) {
            a.add(view == null ? list.get(i) : view.apply(list.get(i)));
        }
        return a;
    }

    /** Page pageNum (or page) of pageSize items (10 by default); the last page is short. */
    private JsonObject page(Req r, List<JsonObject> all, Function<JsonObject, JsonObject> view) {
        int size = Math.max(1, r.intParam("pageSize", PAGE_SIZE));
        int from = (Math.max(1, r.intParam("pageNum", r.intParam("page", 1))) - 1) * size;
        return ok(top(all.subList(Math.min(from, all.size()), all.size()), size, view));
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private JsonObject ok(String message, Object data) {
        JsonObject o = obj("code", 200, "message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return o;
    }

    private JsonObject ok(Object data) {
        return ok("success", data);
    }

    // ---- the horoscope (ShowAPI 872-1): a fortune per sign and period, drawn from the data file's lists

    private JsonObject horoscope(Req r) {
        JsonObject h = data.getAsJsonObject("horoscope");
        String star = r.param("star");
        LocalDate day = LocalDate.now();
        JsonObject body = obj("star", star, "day", fortune(h, star, day.toString()));
        if (r.param("needTomorrow").equals("1")) {
            body.add("tomorrow", fortune(h, star, day.plusDays(1).toString()));
        }
        if (r.param("needWeek").equals("1")) {
            body.add("week", fortune(h, star, day.get(IsoFields.WEEK_BASED_YEAR) + "-W" + day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)));
        }
        if (r.param("needMonth").equals("1")) {
            body.add("month", fortune(h, star, day.toString().substring(0, 7)));
        }
        if (r.param("needYear").equals("1")) {
            body.add("year", fortune(h, star, day.toString().substring(0, 4)));
        }
        return obj("showapi_res_body", body);
    }

    private JsonObject fortune(JsonObject h, String star, String time) {
        Random rnd = new Random((star + time).hashCode());
        JsonObject f = new JsonObject();
        for (String key : new String[]{"summary_star", "work_star", "love_star", "money_star"}) {
            f.addProperty(key, 1 + rnd.nextInt(5));
        }
        List<String> signs = new ArrayList<>();
        h.getAsJsonObject("signs").entrySet().forEach(e -> signs.add(e.getValue().getAsString()));
        f.addProperty("grxz", signs.get(rnd.nextInt(signs.size())));
        f.addProperty("lucky_num", String.valueOf(rnd.nextInt(10)));
        for (String[] k : new String[][]{{"lucky_color", "colors"}, {"lucky_direction", "directions"}, {"love_txt", "love"}, {"general_txt", "general"}}) {
            JsonArray choices = h.getAsJsonArray(k[1]);
            f.add(k[0], choices.get(rnd.nextInt(choices.size())));
        }
        return f;
    }

    // ---- pages the app opens in its WebView

    private String webPage(String path, Req r) {
        switch (path) {
            case "help/introduce":
                return lines(data.getAsJsonObject("help"), "");
            case "confession/detailPage":
                String head = r.param("headSculpture");
                return lines(data.getAsJsonObject("confession"), head.isEmpty() ? "" : "<img src=\"" + base + "upload/" + esc(head) + "\">");
            case "confession/detailPage2":
                return lines(data.getAsJsonObject("confessionTool"), "");
            case "case/detailPage":
                JsonObject c = need("cases", r.param("id"));
                return html(string(c, "title"), img(string(c, "picUrl")) + p(string(c, "author") + " " + string(c, "date")) + p(string(c, "content")));
            case "trial/detailPage":
                JsonObject t = need("trials", r.param("id"));
                return html(string(t, "title"), img(string(t, "bannerUrl")) + p(string(t, "number") + "人已测") + p(string(t, "content")));
            case "curriculum/detailPage":
                JsonObject k = need("courses", r.param("id"));
                return html(string(k, "title"), img(string(k, "bannerUrl")) + p("主讲：" + string(k, "hierophant")) + p(string(k, "content"))
                        + p(string(k, "discountPrice") + "元"));
            case "youaskianswer/detailPage":
                JsonObject q = need("questions", r.param("id"));
                return html(string(q, "problem"), p(string(q, "answer")));
            default:
                return null;
        }
    }

    private String lines(JsonObject page, String top) {
        StringBuilder body = new StringBuilder(top);
        page.getAsJsonArray("lines").forEach(line -> body.append(p(line.getAsString())));
        return html(string(page, "title"), body.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String p(String text) {
        return "<p>" + esc(text) + "</p>";
    }

    private static String img(String url) {
        return "<img src=\"" + esc(url) + "\">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            String path = ex.getRequestURI().getPath();
            LOG.fine(ex.getRequestMethod() + " " + path + " " + r.params.keySet());
            Reply reply = answer(path, r);
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        } catch (IOException | RuntimeException e) {
            LOG.log(Level.WARNING, "backend request failed", e);
        } finally {
            ex.close();
        }
    }

    private synchronized Reply answer(String path, Req r) {
        String json = "application/json; charset=utf-8";
        if (path.startsWith("/api/")) {
            String endpoint = path.substring(5);
            try {
                String html = webPage(endpoint, r);
                if (html != null) {
                    return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8));
                }
            } catch (Fail f) {
                return new Reply(404, "text/html; charset=utf-8", html(f.getMessage(), "").getBytes(UTF_8));
            }
            try {
                Handler handler = routes.get(endpoint);
                if (handler == null) {
                    return new Reply(404, json, gson.toJson(obj("code", 404, "message", "接口不存在")).getBytes(UTF_8));
                }
                return new Reply(200, json, gson.toJson(handler.handle(r)).getBytes(UTF_8));
            } catch (Fail f) {
                return new Reply(200, json, gson.toJson(obj("code", f.code, "message", f.getMessage())).getBytes(UTF_8));
            }
        } else if (path.equals("/showapi/872-1")) {
            return new Reply(200, json, gson.toJson(horoscope(r)).getBytes(UTF_8));
        } else if (path.startsWith("/img/")) {
            // Every image path returns the same built-in PNG, whatever file name is asked for.
            return new Reply(200, "image/png", PNG);
        } else if (path.matches("/media/.*\\.mp3")) {
            // Every .mp3 path returns the one local file, and the .mp4 and .apk branches below
            // work the same way.
            return new Reply(200, "audio/mpeg", mp3);
        } else if (path.matches("/media/.*\\.mp4")) {
            return new Reply(200, "video/mp4", mp4);
        } else if (path.matches("/media/.*\\.apk")) {
            return new Reply(200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith("/upload/")) {
            for (User u : users) {
                byte[] file = u.uploads.get(path.substring(8));
                if (file != null) {
                    return new Reply(200, "image/jpeg", file);
                }
            }
        }
        return new Reply(404, "text/plain", "not found".getBytes(UTF_8));
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            form(r, new String(body, UTF_8));
        }
        return r;
    }

    private static void form(Req r, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            r.params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body at its boundary: fields into params, file parts (with a filename) into files. */
    private static void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd), value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(head, "name");
            byte[] bytes = value.getBytes(ISO_8859_1);
            if (attribute(head, "filename") != null) {
                r.files.put(name, bytes);
            } else if (name != null) {
                r.params.put(name, new String(bytes, UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
