// Stand-in for the app's server: a small HTTP server on 127.0.0.1 that answers the endpoints the app's
// Retrofit interfaces call (ApiService, the weather calls, OcrApiService, the attribution and anti-fraud APIs,
// the report SDK) in the envelopes the app parses, computing each answer from the request and the data files
// under stubs/server/data. Run: main(port) or start(port)/stop() from tests.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public final class AppServer {

    /** ApiResponse.isSuccess() and the attribution callers compare the status with a hidden string, "" in this build. */
    static final String OK = "";
    static final String BAD_REQUEST = "400";
    static final String BAD_TOKEN = "401";
    static final String REFUSED = "403";
    static final String NOT_FOUND = "404";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static HttpServer server;
    private static AppServer instance;
    private static volatile boolean log;
    private static volatile Map<String, List<String>> lastHeaders = Collections.emptyMap();

    final JsonObject config;
    final Rail rail;
    final Climate climate;
    final Accounts accounts = new Accounts();
    final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    final Set<String> ocrTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    /** Thrown by a handler to answer with an error status in the endpoint's envelope. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** How a route wraps its answer: the app's ApiResponse, the attribution BaseBean, or as is. */
    enum Envelope { API, ATTRIBUTION, RAW }

    private static final class Route {
        final Envelope envelope;
        final Handler handler;

        Route(Envelope envelope, Handler handler) {
            this.envelope = envelope;
            this.handler = handler;
        }
    }

    /** One parsed request: query and form fields, JSON body, headers. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonElement json;
        final Map<String, List<String>> headers;
        /** A token to hand back as a cookie too, so the app's cookie jar returns it whatever its header names are. */
        String cookieToken;

        Req(String method, String path, Map<String, String> query, Map<String, String> form, JsonElement json,
            Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.form = form;
            this.json = json;
            this.headers = headers;
        }

        /** A named parameter from the query, the form or the JSON body; null when absent or blank. */
        String param(String name) {
            String v = query.get(name);
            if (v == null) v = form.get(name);
            if (v == null && json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement e = json.getAsJsonObject().get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String required(String name) throws ApiError {
            String v = param(name);
            if (v == null) throw new ApiError(BAD_REQUEST, "missing parameter: " + name);
            return v;
        }

        int requiredInt(String name) throws ApiError {
            try {
                return Integer.parseInt(required(name));
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "parameter " + name + " is not a number");
            }
        }

        /** Every value the request carries (query, form, JSON strings at any depth, headers), for routing by shape. */
        List<String> values() {
            List<String> out = new ArrayList<>(query.values());
            out.addAll(form.values());
            collect(json, out);
            for (List<String> hs : headers.values()) out.addAll(hs);
            return out;
        }

        private static void collect(JsonElement e, List<String> out) {
            if (e == null || e.isJsonNull()) return;
            if (e.isJsonPrimitive()) out.add(e.getAsString());
            else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collect(x, out);
            else for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) collect(x.getValue(), out);
        }
    }

    AppServer(JsonObject config, Rail rail, Climate climate) {
        this.config = config;
        this.rail = rail;
        this.climate = climate;
        registerAppRoutes();
        registerOtherRoutes();
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        instance = new AppServer(JsonParser.parseString(String.join("\n", readData("config.json"))).getAsJsonObject(),
                new Rail(readData("timetable.txt")), new Climate(readData("climate.csv")));
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        final AppServer app = instance;
        s.createContext("/", app::serve);
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        instance = null;
    }

    /** How many times an endpoint (its last path segment) was called since start. */
    public static int count(String name) {
        AppServer a = instance;
        AtomicInteger c = a == null ? null : a.counts.get(name);
        return c == null ? 0 : c.get();
    }

    /** The headers of the last request, named as the JDK server gives them (e.g. "User-agent"). */
    public static Map<String, List<String>> lastHeaders() {
        return lastHeaders;
    }

    /** The suggestions submitted since start, as JSON objects. */
    public static List<JsonObject> suggestions() {
        AppServer a = instance;
        return a == null ? Collections.<JsonObject>emptyList() : new ArrayList<>(a.accounts.suggestions);
    }

    public static void main(String[] args) throws IOException {
        log = true;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("app server stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Data files: -Dstubs.server.data=DIR, else stubs/server/data under the working directory or a parent, else the class path. */
    static List<String> readData(String name) throws IOException {
        String dir = System.getProperty("stubs.server.data");
        List<Path> candidates = new ArrayList<>();
        if (dir != null) candidates.add(Paths.get(dir, name));
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            candidates.add(p.resolve("stubs/server/data").resolve(name));
        }
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) return Files.readAllLines(p, StandardCharsets.UTF_8);
        }
        InputStream in = AppServer.class.getResourceAsStream("/stubs/server/data/" + name);
        if (in == null) throw new IOException("server data file not found: " + name);
        try (InputStream s = in) {
            return Arrays.asList(new String(s.readAllBytes(), StandardCharsets.UTF_8).split("\r?\n"));
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        String body;
        try {
            Req req = parse(ex);
            lastHeaders = req.headers;
            body = answer(req);
            if (req.cookieToken != null) ex.getResponseHeaders().add("Set-Cookie", "token=" + req.cookieToken + "; Path=/");
            if (log) System.out.println("[server] " + req.method + " " + ex.getRequestURI() + " -> " + abbreviate(body));
        } catch (RuntimeException e) {
            body = api(null, BAD_REQUEST, "malformed request: " + e.getMessage());
        }
        // -Dstubs.server.gzip=true: the answer in the form the app's release client (CryptoInterceptor) reads, gzip then Base64
        if (Boolean.getBoolean("stubs.server.gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write(body.getBytes(StandardCharsets.UTF_8));
            }
            body = Base64.getEncoder().encodeToString(zipped.toByteArray());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 160 ? s.substring(0, 160) + "..." : s;
    }

    private String answer(Req req) {
        Route route = null;
        String key = req.path;
        // Exact path first, then without leading segments (a base URL with a path prefix).
        while (route == null && !key.isEmpty()) {
            route = routes.get(key);
            int slash = key.indexOf('/');
            key = slash < 0 ? "" : key.substring(slash + 1);
        }
        if (route == null && req.path.contains("rest/2.0/ocr/")) route = routes.get("rest/2.0/ocr/*");
        if (route == null) route = reportSdkRoute(req);
        if (route == null) return api(null, NOT_FOUND, "unknown endpoint: /" + req.path);
        tally(req.path.substring(req.path.lastIndexOf('/') + 1));
        try {
            Object data = route.handler.handle(req);
            if (route.envelope == Envelope.API) return api(data, OK, "success");
            if (route.envelope == Envelope.ATTRIBUTION) return attribution(data, OK, "success");
            return GSON.toJson(data);
        } catch (ApiError e) {
            if (route.envelope == Envelope.ATTRIBUTION) return attribution(null, e.code, e.getMessage());
            if (route.envelope == Envelope.RAW) return GSON.toJson(obj("code", Integer.parseInt(e.code), "message", e.getMessage(),
                    "error_code", Integer.parseInt(e.code), "error_msg", e.getMessage()));
            return api(null, e.code, e.getMessage());
        }
    }

    void tally(String name) {
        counts.computeIfAbsent(name, k -> new AtomicInteger()).incrementAndGet();
    }

    /** ApiResponse<T>: respStatus, respInfo, respData, appendInfo, timeStamp. WeatherApiResponse uses the same fields. */
    static String api(Object data, String status, String info) {
        JsonObject o = obj("respStatus", status, "respInfo", info);
        o.add("respData", GSON.toJsonTree(data));
        o.add("appendInfo", null);
        o.addProperty("timeStamp", System.currentTimeMillis());
        return GSON.toJson(o);
    }

    /** BaseBean of the attribution and anti-fraud APIs: resp_status, resp_info, resp_data. */
    static String attribution(Object data, String status, String info) {
        JsonObject o = obj("resp_status", status, "resp_info", info);
        if (!OK.equals(status)) o.addProperty("errorCode", status);
        o.add("resp_data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static Req parse(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        Map<String, String> query = decodeForm(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        Map<String, String> form = new TreeMap<>();
        JsonElement json = null;
        if (text.startsWith("{") || text.startsWith("[")) {
            json = JsonParser.parseString(text);
        } else if (text.contains("=")) {
            form = decodeForm(text);
        }
        return new Req(ex.getRequestMethod(), path, query, form, json, new TreeMap<>(ex.getRequestHeaders()));
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> out = new TreeMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    JsonObject section(String name) {
        return config.getAsJsonObject(name).deepCopy();
    }

    JsonArray list(String name) {
        return config.getAsJsonArray(name).deepCopy();
    }

    /** A stable number in [0, 1) from a text, for choices that must not change between calls. */
    static double hash01(String s) {
        long h = 1125899906842597L;
        for (int i = 0; i < s.length(); i++) h = 31 * h + s.charAt(i);
        h ^= h >>> 33;
        h *= 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        return (h >>> 11) / (double) (1L << 53);
    }

    // ---------------------------------------------------------------- the app's ApiService

    private void on(String path, Handler h) {
        routes.put(path, new Route(Envelope.API, h));
    }

    private void registerAppRoutes() {
        // account
        on("yoyo-earn/account/visitorLogin", r -> accounts.loginInfo(accounts.visitorLogin(r)));
        on("yoyo-earn/account/getUserInfo", r -> accounts.userInfo(accounts.require(r), attributeSource()));
        on("yoyo-earn/account/cancellation", r -> {
            accounts.cancel(accounts.require(r));
            return new JsonObject(); // the app's ApiResponse<Any> takes no null data
        });
        Handler refuseBind = r -> {
            accounts.require(r);
            r.required("code");
            throw new ApiError(REFUSED, "sign-in code cannot be verified: no WeChat/Alipay sign-in behind this server");
        };
        on("yoyo-earn/account/bindWx", refuseBind);
        on("yoyo-earn/account/bindAliPay", refuseBind);
        on("yoyo-earn/account/wxLogin", r -> {
            r.required("code");
            throw new ApiError(REFUSED, "sign-in code cannot be verified: no WeChat sign-in behind this server");
        });
        on("yoyo-earn/account/getAliSignature", r -> {
            Accounts.User u = accounts.require(r);
            return obj("url", "apiname=auth&scope=auth_user&target_id=" + u.id + "_" + System.currentTimeMillis());
        });

        // configs
        on("yoyo-earn/config/getTabConfig", this::tabConfig);
        on("yoyo-earn/config/getCommonAdConfig", this::adConfig);
        on("yoyo-earn/config/getRiskConfig", r -> section("risk"));
        on("yoyo-earn/config/getRtaInfo", r -> {
            int source = attributeSource();
            boolean rta = false;
            for (JsonElement e : list("rtaSources")) rta |= e.getAsInt() == source;
            return obj("rtaStatus", rta ? 1 : 0);
        });
        on("yoyo-earn/config/getTestings", this::abTests);
        on("yoyo-earn/config/getNewcomerProcessConfig", this::newcomer);
        on("yoyo-earn/config/getCustomerServiceCenterConfig", r -> section("serviceCenter"));
        on("yoyo-earn/config/getActivityRuleConfig", r -> {
            String type = r.required("ruleType");
            JsonArray out = new JsonArray();
            for (JsonElement e : list("activityRules")) {
                if (type.equals(e.getAsJsonObject().get("ruleType").getAsString())) out.add(e);
            }
            return obj("activityRuleConfigVOList", out);
        });

        // VIP and pay: nothing is ever paid here
        on("yoyo-earn/vip/getVipConfig", r -> obj("vipCardConfigVOList", vipCards()));
        on("yoyo-earn/config/getPayVipConfig", r -> payVipConfig());
        on("yoyo-earn/vip/getVipInfoListEffective", r -> obj("vipInfoList", accounts.require(r).vipInfoList));
        on("yoyo-earn/vip/addPrivilege", r -> {
            Accounts.User u = accounts.require(r);
            int privilegeId = r.requiredInt("privilegeId");
            if (u.vipInfoList.size() == 0) throw new ApiError(REFUSED, "no effective VIP for this account");
            return obj("privilegeId", privilegeId);
        });
        on("yoyo-earn/router/tradeAppPay", r -> order(r, "tradeAppPay"));
        on("yoyo-earn/router/sdkCirclePaySign", r -> order(r, "sdkCirclePaySign"));
        on("yoyo-earn/router/submitTradeStatus", r -> {
            Accounts.User u = accounts.require(r);
            int status = r.requiredInt("status");
            for (JsonElement o : u.orders) o.getAsJsonObject().addProperty("clientStatus", status);
            return obj("paid", false, "orders", u.orders.size());
        });
        on("yoyo-earn/alipay/signStatusQuery", r -> {
            accounts.require(r);
            return obj("signStatus", false);
        });

        // reports: accepted and counted
        on("yoyo-earn/report/adShowReport", r -> adReport(r, "adShowReport"));
        on("yoyo-earn/report/adCloseReport", r -> adReport(r, "adCloseReport"));
        on("yoyo-earn/report/reportRisk", r -> {
            r.requiredInt("type");
            return obj("received", counted("reportRisk"));
        });
        on("yoyo-earn/report/addCriticalBehavior", r -> {
            r.requiredInt("type");
            return obj("received", counted("addCriticalBehavior"));
        });
        on("yoyo-earn/report/submitUserAppInfo", r -> {
            r.required("appInfo");
            return obj("received", counted("submitUserAppInfo"));
        });
        on("yoyo-earn/report/submitSuggestion", r -> accounts.suggest(r));

        // cash withdrawal, task rewards, Alipay binding, name/password accounts: no screen calls them and no money
        // or Alipay is behind this server, so a signed-in user has no records, no binding, and every payout is refused
        on("yoyo-earn/config/getExtractConfig", r -> obj());
        on("yoyo-earn/config/getHelp", r -> new JsonArray());
        on("yoyo-earn/account/getExtractRecord", r -> {
            accounts.require(r);
            return obj("extractRecord", new JsonArray(), "pageNum", r.requiredInt("pageNum"));
        });
        on("yoyo-earn/account/getAliAccountStaus", r -> {
            accounts.require(r);
            return obj("bound", false);
        });
        Handler noPayout = r -> {
            accounts.require(r);
            throw new ApiError(REFUSED, "no cash or Alipay behind this server");
        };
        on("yoyo-earn/account/extract", noPayout);
        on("yoyo-earn/task/report", noPayout);
        on("yoyo-earn/account/addAliAccount", noPayout);
        Handler noPasswords = r -> {
            r.required("username");
            throw new ApiError(REFUSED, "no name/password accounts: visitor and WeChat sign-in only");
        };
        on("user/login", noPasswords);
        on("user/register", noPasswords);

        // trains and weather
        on("yoyo-earn/comprehensive/aliYunTrainTicket", r -> rail.schedules(r.required("start"), r.required("end"),
                date(r.required("date"))));
        on("yoyo-earn/comprehensive/aliYunTrainLine", r -> rail.line(r.required("trainno"), date(r.required("date"))));
        on("weather/forecast/query15d", r -> climate.fifteenDays(climate.find(r.values()), config, LocalDate.now()));
        on("weather/forecast/queryCurrent", r -> climate.current(climate.find(r.values()), config, LocalDateTime.now()));
    }

    private int counted(String name) {
        AtomicInteger c = counts.get(name);
        return c == null ? 0 : c.get();
    }

    static LocalDate date(String text) throws ApiError {
        String t = text.trim().replace('/', '-');
        if (t.matches("\\d{8}")) t = t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6);
        try {
            return LocalDate.parse(t, DAY);
        } catch (RuntimeException e) {
            throw new ApiError(BAD_REQUEST, "date must be yyyy-MM-dd: " + text);
        }
    }

    int attributeSource() {
        return section("attribution").get("defaultSource").getAsInt();
    }

    private Object tabConfig(Req r) throws ApiError {
        String product = r.param("product") != null ? r.param("product") : System.getProperty("stubs.server.product", "train");
        JsonObject all = section("tabs");
        if (!all.has(product)) throw new ApiError(BAD_REQUEST, "unknown product: " + product);
        List<JsonObject> tabs = new ArrayList<>();
        for (JsonElement e : all.getAsJsonArray(product)) tabs.add(e.getAsJsonObject());
        tabs.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject t : tabs) {
            JsonObject o = obj("tabName", t.get("tabName").getAsString(), "sort", out.size() + 1,
                    "tabType", t.get("tabType").getAsInt(), "showSubscript", false, "uploadImage", "",
                    "dailyMaxShowNumber", 0, "dailyDisplay", true);
            out.add(o);
        }
        return obj("tabConfig", out);
    }

    /** The ad config with only the entries whose hours (startTime..endTime) include the current hour. */
    private Object adConfig(Req r) {
        JsonObject ad = section("ad");
        int hour = LocalTime.now().getHour();
        JsonArray open = new JsonArray();
        for (JsonElement e : ad.getAsJsonArray("adConfig")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("startTime").getAsInt() <= hour && hour < c.get("endTime").getAsInt()) open.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("commonConfig", ad.get("commonConfig"));
        out.add("adConfig", open);
        out.add("adConfigs", open);
        out.add("riskTips", new JsonArray());
        out.addProperty("attributeSource", attributeSource());
        return out;
    }

    /** A/B tests (optionally only those with a parameter paramKey), one packet per test chosen by the user. */
    private Object abTests(Req r) {
        String key = r.param("paramKey");
        Accounts.User u = accounts.find(r);
        String who = u == null ? "anonymous" : String.valueOf(u.id);
        JsonArray items = new JsonArray();
        for (JsonElement e : list("abTests")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray packets = t.getAsJsonArray("packets");
            JsonObject p = packets.get((int) (hash01(who + "/" + t.get("testingId")) * packets.size())).getAsJsonObject();
            boolean match = key == null;
            for (JsonElement c : p.getAsJsonArray("customParams")) {
                match |= key != null && key.equals(c.getAsJsonObject().get("paramKey").getAsString());
            }
            if (!match) continue;
            JsonObject item = obj("testingId", t.get("testingId").getAsInt(), "testingPacketId", p.get("testingPacketId").getAsInt(),
                    "testingStoreId", t.get("testingStoreId").getAsInt(), "testingStartDate", t.get("testingStartDate").getAsString(),
                    "isBottomUp", t.get("isBottomUp").getAsInt());
            item.add("customParams", p.get("customParams"));
            items.add(item);
        }
        return obj("items", items);
    }

    /** Newcomer flow: an account younger than newAccountHours (or no account yet) gets the newcomer process. */
    private Object newcomer(Req r) {
        JsonObject n = section("newcomer");
        Accounts.User u = accounts.find(r);
        boolean fresh = u == null || Duration.ofMillis(System.currentTimeMillis() - u.created).toHours() < n.get("newAccountHours").getAsInt();
        JsonArray items = new JsonArray();
        for (JsonElement e : n.getAsJsonArray("entrances")) {
            JsonObject en = e.getAsJsonObject();
            items.add(obj("entranceId", en.get("entranceId").getAsInt(),
                    "processId", en.get(fresh ? "newcomerProcessId" : "regularProcessId").getAsInt()));
        }
        JsonObject group = new JsonObject();
        group.add("processConfigList", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject out = new JsonObject();
        out.add("configList", groups);
        return out;
    }

    private JsonArray vipCards() {
        JsonArray cards = list("vipCards");
        for (JsonElement e : cards) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("vipPrivilegesTemplateID", c.getAsJsonObject("vipPrivilegesTemplateVO").get("id").getAsLong());
        }
        return cards;
    }

    /** Prices with the discount and the countdown to the end of today computed. */
    private Object payVipConfig() {
        JsonObject p = section("payVip");
        long left = Duration.between(LocalTime.now(), LocalTime.MAX).getSeconds();
        double lowestSort = Double.MAX_VALUE;
        for (JsonElement e : p.getAsJsonArray("payVipConfigVOList")) lowestSort = Math.min(lowestSort, e.getAsJsonObject().get("sort").getAsDouble());
        for (JsonElement e : p.getAsJsonArray("payVipConfigVOList")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("discountAmount", Math.round((c.get("originalPrice").getAsDouble() - c.get("preferentialPrice").getAsDouble()) * 100) / 100.0);
            c.addProperty("countDownHours", left / 3600);
            c.addProperty("countDownMinutes", left % 3600 / 60);
            c.addProperty("countDownseconds", left % 60);
            c.addProperty("isSelect", c.get("sort").getAsDouble() == lowestSort);
            c.addProperty("isOnlyBug", c.get("cardBuyLimit").getAsInt() > 0);
        }
        return p;
    }

    /** An order (or a recurring-pay sign request) for a known card; it stays unpaid: no payment is behind this server. */
    private Object order(Req r, String kind) throws ApiError {
        Accounts.User u = accounts.require(r);
        int cardId = r.requiredInt("cardId");
        JsonObject card = null;
        for (JsonElement e : section("payVip").getAsJsonArray("payVipConfigVOList")) {
            if (e.getAsJsonObject().get("id").getAsInt() == cardId) card = e.getAsJsonObject();
        }
        for (JsonElement e : vipCards()) {
            if (e.getAsJsonObject().get("id").getAsInt() == cardId) card = e.getAsJsonObject();
        }
        if (card == null) throw new ApiError(NOT_FOUND, "unknown card: " + cardId);
        double price = card.has("preferentialPrice") ? card.get("preferentialPrice").getAsDouble() : card.get("vipCardActualPrice").getAsDouble();
        JsonObject o = obj("tradeNo", kind + "-" + u.id + "-" + (u.orders.size() + 1), "cardId", cardId, "amount", price,
                "payStatus", 0, "signStatus", false, "orderString", "");
        u.orders.add(o);
        return o;
    }

    private Object adReport(Req r, String name) throws ApiError {
        r.requiredInt("adType");
        r.requiredInt("adPlacement");
        Accounts.User u = accounts.find(r);
        if (u != null && name.equals("adShowReport")) u.adShows++;
        return obj("id", counted(name), "riskPunishRecord", new JsonArray());
    }

    // ---------------------------------------------------------------- attribution, anti-fraud, OCR, report SDK

    private void registerOtherRoutes() {
        routes.put("yy-monitor/router/userAttributeSource", new Route(Envelope.ATTRIBUTION, r -> {
            r.required("sign");
            JsonObject a = section("attribution");
            return obj("source", a.get("defaultSource").getAsInt(), "systemTime", System.currentTimeMillis(),
                    "areaType", a.get("areaType").getAsInt());
        }));
        routes.put("yy-monitor/router/operateAttribute", new Route(Envelope.ATTRIBUTION, r -> {
            r.required("sign");
            return null;
        }));
        routes.put("datacenter/thinkingData/checkSwitch", new Route(Envelope.ATTRIBUTION, r -> {
            if (r.json == null) throw new ApiError(BAD_REQUEST, "missing JSON body");
            return obj("switch", section("attribution").get("thinkingDataSwitch").getAsBoolean());
        }));
        routes.put("yy-rc/router/call", new Route(Envelope.ATTRIBUTION, r -> {
            r.required("sign");
            return obj("level", 0, "systemTime", System.currentTimeMillis());
        }));
        routes.put("clean-master/transmit", new Route(Envelope.ATTRIBUTION, r -> {
            r.required("sign");
            return obj("blacklistLevels", new JsonArray(), "isPersistenceUserBlacklist", false, "isAppUserBlacklist", false,
                    "isDeveloper2PcUserBlacklist", false, "isDeveloperUserBlacklist", false);
        }));
        // Unlike a real OAuth 2.0 token endpoint, which issues a token only for a valid client_id
        // and client_secret under grant_type client_credentials, this route ignores every
        // parameter and gives a token to any request. The token then stays valid in ocrTokens
        // until stop(), whatever expires_in says.
        routes.put("oauth/2.0/token", new Route(Envelope.RAW, r -> {
            String token = "24." + UUID.randomUUID().toString().replace("-", "");
            ocrTokens.add(token);
            return obj("access_token", token, "expires_in", 2592000, "refresh_token", "25." + token.substring(3),
                    "scope", "public vis-ocr_ocr", "session_key", token.substring(3, 19), "session_secret", token.substring(19));
        }));
        routes.put("rest/2.0/ocr/*", new Route(Envelope.RAW, this::ocr));
    }

    /**
     * OCR: checks the token and that the form carries a readable image; no recognition engine is behind this
     * server, so every image yields no text (an empty result in the endpoint's shape).
     */
    private Object ocr(Req r) throws ApiError {
        long logId = Math.abs(UUID.randomUUID().getMostSignificantBits());
        String token = r.param("access_token");
        if (token == null || !ocrTokens.contains(token)) {
            return obj("log_id", logId, "error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        if (!hasImage(r.form.values())) {
            return obj("log_id", logId, "error_code", 216101, "error_msg", "param image not exist");
        }
        String kind = r.path.substring(r.path.lastIndexOf('/') + 1);
        switch (kind) {
            case "table":
                return obj("log_id", logId, "table_num", 0, "tables_result", new JsonArray());
            case "seal":
                return obj("log_id", logId, "result_num", 0, "result", new JsonArray());
            case "doc_analysis_office":
                return obj("log_id", logId, "results_num", 0, "results", new JsonArray());
            case "bankcard":
                return obj("log_id", logId, "error_code", 216631, "error_msg", "recognize bank card error");
            case "license_plate":
                return obj("log_id", logId, "error_code", 282102, "error_msg", "target detect error");
            case "request":
            case "get_request_result":
                return obj("log_id", logId, "error_code", 6, "error_msg", "No permission to access data");
            default:
                return obj("log_id", logId, "words_result_num", 0, "words_result", new JsonArray());
        }
    }

    private static boolean hasImage(Iterable<String> values) {
        for (String v : values) {
            if (v.length() < 16) continue;
            try {
                byte[] bytes = Base64.getMimeDecoder().decode(v.replaceFirst("^data:[^,]*,", ""));
                if (ImageIO.read(new ByteArrayInputStream(bytes)) != null) return true;
            } catch (IllegalArgumentException | IOException e) {
                // not an image
            }
        }
        return false;
    }

    /**
     * The report SDK's interfaces name their paths in hidden strings, so its two calls are routed by the body:
     * a JSON body with eventInfoList is an event upload, any other JSON body the experiments query.
     */
    private Route reportSdkRoute(Req req) {
        if (req.json == null || !req.json.isJsonObject()) return null;
        if (req.json.getAsJsonObject().has("eventInfoList")) {
            return new Route(Envelope.RAW, r -> {
                JsonElement events = r.json.getAsJsonObject().get("eventInfoList");
                if (!events.isJsonArray()) throw new ApiError(BAD_REQUEST, "eventInfoList must be a list");
                int n = 0;
                for (JsonElement e : events.getAsJsonArray()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("eventCode")) n++;
                }
                counts.computeIfAbsent("events", k -> new AtomicInteger()).addAndGet(n);
                return obj("code", 200, "message", "ok", "data", obj("received", n));
            });
        }
        return new Route(Envelope.RAW, r -> {
            // The caller is told apart by the body's non-numeric strings (numbers there are times and counters).
            List<String> who = new ArrayList<>();
            Req.collect(r.json, who);
            who.removeIf(v -> v.matches("[0-9.]*"));
            JsonArray exps = new JsonArray();
            for (JsonElement e : list("experiments")) {
                JsonObject x = e.getAsJsonObject();
                JsonArray groups = x.getAsJsonArray("groups");
                // The report SDK keys experiments by a numeric id and keeps each one's group as an object.
                exps.add(obj("id", x.get("id").getAsInt(), "group", obj("name", x.get("name").getAsString(),
                        "group", groups.get((int) (hash01(who + "/" + x.get("id")) * groups.size())).getAsString())));
            }
            return obj("code", 200, "responseSuccess", true, "message", "ok", "data", obj("experiments", exps));
        });
    }
}
