/*
 * Stand-in for the app's backend, which does not exist anywhere: a small HTTP server on this machine
 * that answers every call of the app's Retrofit interface (com.lp.base.http.netapi.IstposApi) from
 * state kept in memory, seeded from seed.json. SMS codes are printed to the console in place of an
 * SMS gateway; payments by Alipay and WeChat hand out order data only and stay unpaid.
 *
 * Run: mvn -q test-compile exec:java   (port 8089, or -Dexec.args="PORT")
 */
package com.lp.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {
    /** Debt states of a user, as debt/state answers them. */
    private static final int DEBT_VALUED = 1, DEBT_NONE = 2, DEBT_REGISTERED = 3, DEBT_OWN_VALUED = 4;
    private static final Path DEFAULT_SEED = Paths.get("stubs/api-server/seed.json");
    private final HttpServer http;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> demands = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> debts = new ArrayList<>();
    private int nextId = 10000;

    private ApiServer(int port, Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject().deepCopy();
            u.addProperty("token", UUID.randomUUID().toString());
            u.addProperty("invite_code", inviteCode(u.get("id").getAsLong()));
            users.add(u);
        }
        for (JsonElement post : seed.getAsJsonArray("posts")) {
            addPost(post.getAsJsonObject().deepCopy());
        }
        for (JsonElement demand : seed.getAsJsonArray("demands")) {
            addDemand(demand.getAsJsonObject().deepCopy());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handleApi);
        http.createContext("/download/", this::handleDownload);
        http.start();
    }

    /** Starts a server on the loopback address; port 0 picks a free one. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, DEFAULT_SEED);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Publishes another current app version. */
    public synchronized void setVersion(String version) {
        seed.getAsJsonObject("version").addProperty("version_info", version);
    }

    /** The SMS code last sent to the phone, as its owner would read it off the phone. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private void handleDownload(HttpExchange exchange) throws IOException {
        // The body is a short UTF-8 text naming the current version, not an APK. An APK is a ZIP
        // archive, so Android's package installer cannot open this file, even though the
        // Content-Type header declares an Android package.
        byte[] apk = ("stand-in apk of version " + seed.getAsJsonObject("version").get("version_info").getAsString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, apk.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(apk);
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> form;
        try (InputStream in = exchange.getRequestBody()) {
            form = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JsonObject reply;
        synchronized (this) {
            reply = dispatch(path, form);
        }
        byte[] body = (reply == null ? "" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private JsonObject dispatch(String path, Map<String, String> f) {
        switch (path) {
            case "version/info": return versionInfo();
            case "user/code": return sendCode(f);
            case "user/register": return register(f);
            case "user/login": return login(f);
            case "user/forget": return forgetPassword(f);
            case "user/info": return userInfo(f);
            case "user/collect": return collections(f);
            case "user/doctor": return myDoctors(f);
            case "wallet/top_up": return wallet(f, true);
            case "wallet/withdrawal": return wallet(f, false);
            case "home/banner": return banners();
            case "home/experts": return page(f, doctorList());
            case "home/enterprise": return page(f, companyList());
            case "lecturer/info": return lecturer(f);
            case "lecturer/course": return page(f, coursesOf(f.get("lecturer_id")));
            case "course/detail": return courseDetail(f);
            case "company/info": return companyInfo(f);
            case "company/register": return registerCompany(f);
            case "consult/list": return page(f, reversed(posts));
            case "consult/post": return post(f);
            case "demand/list": return page(f, reversed(demands));
            case "demand/industry": return ok(seed.getAsJsonArray("industries").deepCopy());
            case "demand/release": return releaseDemand(f);
            case "department/list": return ok(seed.getAsJsonArray("departments").deepCopy());
            case "department/doctor": return doctorsOf(f.get("departments_id"));
            case "booking/time": return visitTimes(f);
            case "booking/submit": return submitOrder(f);
            case "pay/alipay": return alipay(f);
            case "pay/wechat": return wechat(f);
            case "pay/istp": return payIstp(f);
            case "debt/list": return page(f, debtList());
            case "debt/state": return debtState(f);
            case "debt/add": return addDebt(f);
            case "debt/items": return debtItems(f);
            case "debt/value": return valueDebt(f);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- replies

    private static JsonObject reply(int state, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = reply(1, "成功");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String msg) {
        return reply(2, msg);
    }

    private static JsonObject loginExpired() {
        return reply(101, "登录已失效，请重新登录");
    }

    /** Page "page" (from 1) of "limit" entries; total is the number of pages. */
    private static JsonObject page(Map<String, String> f, List<JsonObject> all) {
        int page = Math.max(1, intOf(f.get("page"), 1));
        int limit = Math.max(1, intOf(f.get("limit"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            data.add(all.get(i));
        }
        JsonObject reply = ok(data);
        reply.addProperty("total", (all.size() + limit - 1) / limit);
        reply.addProperty("curr", page);
        reply.addProperty("limit", limit);
        return reply;
    }

    private static int intOf(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double moneyOf(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> reversed(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    // ---------------------------------------------------------------- users

    private static String inviteCode(long userId) {
        return "ETP" + (100000 + userId);
    }

    /** The user whose field has the value, or null. */
    private JsonObject userWith(String field, String value) {
        for (JsonObject u : users) {
            if (u.get(field).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userByToken(String token) {
        return userWith("token", token);
    }

    private JsonObject userById(String id) {
        return userWith("id", id);
    }

    /** The profile the app reads: LoginBean.UserInfoEntity and UserInfoBean.DataEntity. */
    private static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("id", u.get("id").getAsString());
        p.addProperty("token", u.get("token").getAsString());
        p.addProperty("phone", u.get("phone").getAsString());
        p.addProperty("user_name", u.get("user_name").getAsString());
        p.addProperty("invite_code", u.get("invite_code").getAsString());
        p.addProperty("company_state", u.has("company") ? "1" : "2");
        p.addProperty("money", (int) u.get("money").getAsDouble());
        return p;
    }

    private JsonObject versionInfo() {
        JsonObject v = seed.getAsJsonObject("version");
        JsonObject data = new JsonObject();
        data.addProperty("version_info", v.get("version_info").getAsString());
        data.addProperty("update_info", "http://127.0.0.1:" + port() + "/" + v.get("apk").getAsString());
        return ok(data);
    }

    private JsonObject sendCode(Map<String, String> f) {
        String phone = f.get("phone");
        if (empty(phone)) {
            return fail("手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] code for " + phone + " (type " + f.get("type") + "): " + code);
        return reply(1, "发送成功");
    }

    private String passwordProblem(Map<String, String> f) {
        String password = f.get("password");
        if (empty(password) || password.length() < 6) {
            return "密码格式不正确";
        }
        if (!password.equals(f.get("sure_password"))) {
            return "两次密码不一致";
        }
        String code = smsCodes.get(f.get("phone"));
        if (code == null || !code.equals(f.get("code"))) {
            return "验证码错误";
        }
        return null;
    }

    private JsonObject register(Map<String, String> f) {
        String phone = f.get("phone");
        if (empty(phone)) {
            return fail("手机号不能为空");
        }
        if (userWith("phone", phone) != null) {
            return fail("该手机号已注册");
        }
        String problem = passwordProblem(f);
        if (problem != null) {
            return fail(problem);
        }
        smsCodes.remove(phone);
        JsonObject u = new JsonObject();
        long id = users.size() + 1;
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("password", f.get("password"));
        u.addProperty("user_name", phone);
        u.addProperty("money", 0);
        u.addProperty("token", UUID.randomUUID().toString());
        u.addProperty("invite_code", inviteCode(id));
        u.addProperty("invited_by", f.get("invite_code") == null ? "" : f.get("invite_code"));
        users.add(u);
        return reply(1, "注册成功");
    }

    private JsonObject login(Map<String, String> f) {
        JsonObject u = userWith("phone", f.get("phone"));
        if (u == null) {
            return fail("账号不存在");
        }
        if (!u.get("password").getAsString().equals(f.get("password"))) {
            return fail("密码错误");
        }
        JsonObject reply = reply(1, "登录成功");
        reply.add("userInfo", profile(u));
        return reply;
    }

    private JsonObject forgetPassword(Map<String, String> f) {
        JsonObject u = userWith("phone", f.get("phone"));
        if (u == null) {
            return fail("账号不存在");
        }
        String problem = passwordProblem(f);
        if (problem != null) {
            return fail(problem);
        }
        smsCodes.remove(f.get("phone"));
        u.addProperty("password", f.get("password"));
        return reply(1, "密码已重置");
    }

    private JsonObject userInfo(Map<String, String> f) {
        JsonObject u = userById(f.get("user_id"));
        return u == null ? fail("用户不存在") : ok(profile(u));
    }

    private JsonObject collections(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        List<JsonObject> list = new ArrayList<>();
        if (u.has("collect_course_ids")) {
            for (JsonElement id : u.getAsJsonArray("collect_course_ids")) {
                JsonObject course = course(id.getAsString());
                JsonObject c = new JsonObject();
                c.addProperty("id", newId());
                c.addProperty("course_id", course.get("id").getAsString());
                c.addProperty("title", course.get("title").getAsString());
                c.addProperty("explain", course.get("explain").getAsString());
                c.addProperty("price", course.get("price").getAsDouble());
                authorInto(c, u);
                list.add(c);
            }
        }
        return page(f, list);
    }

    private JsonObject myDoctors(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : reversed(orders)) {
            if (order.get("user_id").getAsString().equals(u.get("id").getAsString())) {
                mine.add(order);
            }
        }
        return page(f, mine);
    }

    /** The payment and wallet password is the login password. */
    private JsonObject wallet(Map<String, String> f, boolean topUp) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        if (!u.get("password").getAsString().equals(f.get("password"))) {
            return fail("交易密码错误");
        }
        double amount = moneyOf(f.get("money"));
        if (amount <= 0) {
            return fail("金额不正确");
        }
        double balance = u.get("money").getAsDouble();
        if (!topUp && amount > balance) {
            return fail("余额不足");
        }
        balance += topUp ? amount : -amount;
        u.addProperty("money", balance);
        JsonObject data = new JsonObject();
        data.addProperty("id", newId());
        data.addProperty("user_id", u.get("id").getAsString());
        data.addProperty("wallet_url", f.get("wallet_url"));
        data.addProperty("istp", String.valueOf(balance));
        data.addProperty("type", topUp ? 1 : 2);
        data.addProperty("create_date", now());
        return ok(data);
    }

    // ---------------------------------------------------------------- home, experts, courses

    private JsonObject banners() {
        JsonArray data = new JsonArray();
        for (JsonElement banner : seed.getAsJsonArray("banners")) {
            data.add(banner.deepCopy());
        }
        return ok(data);
    }

    private List<JsonObject> doctorList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement d : seed.getAsJsonArray("doctors")) {
            JsonObject doctor = d.getAsJsonObject().deepCopy();
            doctor.remove("visit_times");
            list.add(doctor);
        }
        return list;
    }

    private JsonObject doctor(String id) {
        for (JsonObject d : doctorList()) {
            if (d.get("id").getAsString().equals(id)) {
                return d;
            }
        }
        return null;
    }

    private JsonObject lecturer(Map<String, String> f) {
        JsonObject d = doctor(f.get("id"));
        return d == null ? fail("专家不存在") : ok(d);
    }

    private JsonObject doctorsOf(String departmentId) {
        JsonArray data = new JsonArray();
        for (JsonObject d : doctorList()) {
            if (d.get("departments_id").getAsString().equals(departmentId)) {
                data.add(d);
            }
        }
        return ok(data);
    }

    private JsonObject course(String id) {
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                return c.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private List<JsonObject> coursesOf(String lecturerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("lecturer_id").getAsString().equals(lecturerId)) {
                list.add(c.getAsJsonObject().deepCopy());
            }
        }
        return list;
    }

    private JsonObject courseDetail(Map<String, String> f) {
        JsonObject c = course(f.get("course_id"));
        if (c == null) {
            return fail("课程不存在");
        }
        JsonObject lecturer = doctor(c.get("lecturer_id").getAsString());
        c.addProperty("name", lecturer.get("name").getAsString());
        c.addProperty("position", lecturer.get("position").getAsString());
        c.addProperty("adept", lecturer.get("adept").getAsString());
        return ok(c);
    }

    // ---------------------------------------------------------------- companies

    private static JsonObject company(JsonObject u) {
        JsonObject c = u.getAsJsonObject("company").deepCopy();
        c.addProperty("id", u.get("id").getAsString());
        c.addProperty("user_id", u.get("id").getAsString());
        c.addProperty("enterprise_id", u.get("id").getAsString());
        if (!c.has("create_date")) {
            c.addProperty("create_date", "2026-01-01");
        }
        return c;
    }

    private List<JsonObject> companyList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            if (u.has("company")) {
                list.add(company(u));
            }
        }
        return list;
    }

    private JsonObject companyInfo(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        return u.has("company") ? ok(company(u)) : fail("尚未注册企业");
    }

    /** type 1 registers a company, type 2 edits it; an edit keeps the fields it leaves empty. */
    private JsonObject registerCompany(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        if (empty(f.get("company_name"))) {
            return fail("企业名称不能为空");
        }
        JsonObject c = u.has("company") ? u.getAsJsonObject("company") : new JsonObject();
        for (String key : new String[]{"company_name", "legal_name", "legal_tel", "address", "card", "area", "introductory"}) {
            if (!empty(f.get(key)) || !c.has(key)) {
                c.addProperty(key, f.get(key) == null ? "" : f.get(key));
            }
        }
        if (!c.has("create_date")) {
            c.addProperty("create_date", now().substring(0, 10));
            c.addProperty("logo", "");
            c.addProperty("mail", "");
        }
        u.add("company", c);
        return reply(1, "2".equals(f.get("type")) ? "修改成功" : "注册成功");
    }

    // ---------------------------------------------------------------- posts and supply / demand

    private void authorInto(JsonObject entry, JsonObject u) {
        entry.addProperty("user_id", u.get("id").getAsString());
        entry.addProperty("user_name", u.get("user_name").getAsString());
        entry.addProperty("user_img", "");
        entry.addProperty("user_company", u.has("company") ? u.getAsJsonObject("company").get("company_name").getAsString() : "");
    }

    private void addPost(JsonObject post) {
        post.addProperty("id", newId());
        authorInto(post, userById(post.get("user_id").getAsString()));
        post.addProperty("create_date", now());
        posts.add(post);
    }

    private JsonObject post(Map<String, String> f) {
        JsonObject u = userById(f.get("user_id"));
        if (u == null) {
            return loginExpired();
        }
        if (empty(f.get("title"))) {
            return fail("标题不能为空");
        }
        JsonObject post = new JsonObject();
        post.addProperty("title", f.get("title"));
        post.addProperty("content", f.get("content") == null ? "" : f.get("content"));
        post.addProperty("type", f.get("type"));
        post.addProperty("user_id", u.get("id").getAsString());
        post.addProperty("url", "");
        addPost(post);
        return reply(1, "发布成功");
    }

    /** del_flag 1 is supply, 2 demand. */
    private void addDemand(JsonObject demand) {
        demand.addProperty("id", newId());
        demand.addProperty("del_flag", demand.get("type").getAsInt());
        authorInto(demand, userById(demand.get("user_id").getAsString()));
        demand.addProperty("create_date", now());
        demands.add(demand);
    }

    private JsonObject releaseDemand(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        int type = intOf(f.get("type"), 0);
        if (empty(f.get("industry_id")) || empty(f.get("describe")) || (type != 1 && type != 2)) {
            return fail("请完整填写供需信息");
        }
        JsonObject demand = new JsonObject();
        demand.addProperty("industry_id", f.get("industry_id"));
        demand.addProperty("industry_name", f.get("industry_name"));
        demand.addProperty("describe", f.get("describe"));
        demand.addProperty("type", type);
        demand.addProperty("user_id", u.get("id").getAsString());
        demand.addProperty("url", "");
        addDemand(demand);
        return reply(1, "发布成功");
    }

    // ---------------------------------------------------------------- booking and payment

    private JsonObject visitTimes(Map<String, String> f) {
        if (userByToken(f.get("token")) == null) {
            return loginExpired();
        }
        JsonArray data = new JsonArray();
        for (JsonElement d : seed.getAsJsonArray("doctors")) {
            JsonObject doctor = d.getAsJsonObject();
            if (!doctor.get("id").getAsString().equals(f.get("lecturer_id"))) {
                continue;
            }
            int i = 0;
            for (JsonElement time : doctor.getAsJsonArray("visit_times")) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", doctor.get("id").getAsString() + "-" + i++);
                slot.addProperty("lecturer_id", doctor.get("id").getAsString());
                slot.addProperty("visit_time", time.getAsString());
                data.add(slot);
            }
        }
        return ok(data);
    }

    private JsonObject submitOrder(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        if (!u.has("company")) {
            return fail("请先注册企业");
        }
        if (empty(f.get("visit_time")) || moneyOf(f.get("price")) < 0) {
            return fail("预约信息不完整");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", newId());
        order.addProperty("order_no", "ETP" + System.currentTimeMillis() + order.get("id").getAsString());
        order.addProperty("departments", f.get("departments"));
        order.addProperty("lecturer", f.get("lecturer"));
        order.addProperty("price", (int) moneyOf(f.get("price")));
        order.addProperty("pay_from", intOf(f.get("pay_type"), 0));
        order.addProperty("visit_time", f.get("visit_time"));
        order.addProperty("is_pay", "0");
        order.addProperty("order_state", "1");
        order.addProperty("create_date", now());
        authorInto(order, u);
        orders.add(order);
        JsonObject reply = ok(order);
        reply.addProperty("msg", "下单成功");
        return reply;
    }

    private JsonObject order(String orderNo, JsonObject u) {
        for (JsonObject order : orders) {
            if (order.get("order_no").getAsString().equals(orderNo)
                    && order.get("user_id").getAsString().equals(u.get("id").getAsString())) {
                return order;
            }
        }
        return null;
    }

    /** Order data for the Alipay SDK; no payment gateway stands behind it, so it stays unpaid. */
    private JsonObject alipay(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        if (order(f.get("order_no"), u) == null) {
            return fail("订单不存在");
        }
        JsonObject reply = reply(1, "成功");
        // An Alipay app-payment order string normally also carries fields such as app_id, method,
        // biz_content, timestamp and a sign made with the merchant's key. This one holds only the
        // order number and the price the client sent, and it is unsigned, so Alipay cannot accept
        // it as a payment request.
        reply.addProperty("data", "out_trade_no=" + f.get("order_no") + "&total_amount=" + f.get("price"));
        return reply;
    }

    /** Order data for the WeChat SDK; no payment gateway stands behind it, so it stays unpaid. */
    private JsonObject wechat(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        if (order(f.get("order_no"), u) == null) {
            return fail("订单不存在");
        }
        JsonObject data = new JsonObject();
        // WeChat Pay expects the merchant's registered appid and partnerid, plus a sign computed
        // from the request fields with the merchant key. Here appid and partnerid are fixed texts
        // and the sign is the fixed word "unsigned", so WeChat cannot verify the request.
        data.addProperty("appid", "stand-in");
        data.addProperty("partnerid", "stand-in");
        data.addProperty("prepayid", "prepay_" + f.get("order_no"));
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("sign", "unsigned");
        return ok(data);
    }

    private JsonObject payIstp(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        JsonObject order = order(f.get("order_no"), u);
        if (order == null) {
            return fail("订单不存在");
        }
        if ("1".equals(order.get("is_pay").getAsString())) {
            return fail("订单已支付");
        }
        if (!u.get("password").getAsString().equals(f.get("password"))) {
            return fail("交易密码错误");
        }
        double price = order.get("price").getAsDouble();
        double balance = u.get("money").getAsDouble();
        if (price > balance) {
            return fail("余额不足");
        }
        u.addProperty("money", balance - price);
        order.addProperty("is_pay", "1");
        order.addProperty("pay_time", now());
        return reply(1, "支付成功");
    }

    // ---------------------------------------------------------------- debts and votes

    private JsonObject debtOf(JsonObject u) {
        for (JsonObject debt : debts) {
            if (debt.get("user_id").getAsString().equals(u.get("id").getAsString())) {
                return debt;
            }
        }
        return null;
    }

    private JsonObject debtById(String id) {
        for (JsonObject debt : debts) {
            if (debt.get("id").getAsString().equals(id)) {
                return debt;
            }
        }
        return null;
    }

    /** The list: debts of all users, newest first, with the sum of their valuations. */
    private List<JsonObject> debtList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject debt : reversed(debts)) {
            JsonObject entry = debt.deepCopy();
            entry.remove("items");
            entry.remove("votes");
            list.add(entry);
        }
        return list;
    }

    /** A user's state: none 2, registered 3, own valuations sent 4, valued by another user 1. */
    private JsonObject debtState(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        JsonObject debt = debtOf(u);
        if (debt == null) {
            return reply(DEBT_NONE, "尚未登记债务");
        }
        int state = debt.get("debt_state").getAsInt();
        JsonObject entry = debt.deepCopy();
        entry.remove("items");
        entry.remove("votes");
        JsonObject reply = reply(state, "成功");
        reply.add("data", entry);
        return reply;
    }

    private static final String[] DEBT_FIELDS = {"debt_name", "debt_card", "debt_tel", "debt_area", "debt_address",
            "line_name", "line_tel", "line_card", "surety_name", "surety_tel", "surety_card", "debt_title",
            "debt_place", "debt_url", "debt_year", "debt_card_front", "debt_card_reverse", "debt_video"};

    private JsonObject addDebt(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        if (debtOf(u) != null) {
            return fail("已登记债务");
        }
        if (empty(f.get("debt_name")) || empty(f.get("debt_url"))) {
            return fail("债务信息不完整");
        }
        JsonObject debt = new JsonObject();
        debt.addProperty("id", newId());
        debt.addProperty("user_id", u.get("id").getAsString());
        for (String key : DEBT_FIELDS) {
            debt.addProperty(key, f.get(key) == null ? "" : f.get(key));
        }
        debt.addProperty("debt_year", intOf(f.get("debt_year"), 0));
        debt.addProperty("istposSum", 0);
        debt.addProperty("debt_state", DEBT_REGISTERED);
        debt.addProperty("create_date", now());
        JsonArray items = new JsonArray();
        for (String url : f.get("debt_url").split(",")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", newId());
            item.addProperty("debt_id", debt.get("id").getAsString());
            item.addProperty("debt_url", url);
            item.addProperty("user_id", u.get("id").getAsString());
            item.addProperty("name", "");
            item.addProperty("money", "");
            items.add(item);
        }
        debt.add("items", items);
        debt.add("votes", new JsonArray());
        debts.add(debt);
        return reply(1, "登记成功");
    }

    private JsonObject debtItems(Map<String, String> f) {
        if (userByToken(f.get("token")) == null) {
            return loginExpired();
        }
        JsonObject debt = debtById(f.get("debt_user_id"));
        return debt == null ? fail("债务不存在") : ok(debt.getAsJsonArray("items").deepCopy());
    }

    /**
     * Valuations of a debt's items: the owner's names and values them (state 4); another user's
     * values count towards istposSum and move the owner to state 1. Others vote once each, and only
     * on a debt its owner has valued.
     */
    private JsonObject valueDebt(Map<String, String> f) {
        JsonObject u = userByToken(f.get("token"));
        if (u == null) {
            return loginExpired();
        }
        JsonArray sent;
        try {
            sent = JsonParser.parseString(f.get("items")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("估值数据不正确");
        }
        if (sent.size() == 0) {
            return fail("估值数据不正确");
        }
        JsonObject debt = debtById(sent.get(0).getAsJsonObject().get("debt_id").getAsString());
        if (debt == null) {
            return fail("债务不存在");
        }
        boolean own = debt.get("user_id").getAsString().equals(u.get("id").getAsString());
        if (!own) {
            if (debt.get("debt_state").getAsInt() == DEBT_REGISTERED) {
                return fail("该债务尚未估值，暂不能投票");
            }
            for (JsonElement vote : debt.getAsJsonArray("votes")) {
                if (vote.getAsJsonObject().get("user_id").getAsString().equals(u.get("id").getAsString())) {
                    return fail("您已投过票");
                }
            }
        }
        double sum = 0;
        JsonArray items = debt.getAsJsonArray("items");
        for (JsonElement element : sent) {
            JsonObject valued = element.getAsJsonObject();
            double money = moneyOf(valued.get("money").getAsString());
            if (money < 0) {
                return fail("估值不正确");
            }
            sum += money;
            if (own) {
                for (JsonElement item : items) {
                    if (item.getAsJsonObject().get("debt_url").getAsString().equals(valued.get("debt_url").getAsString())) {
                        item.getAsJsonObject().addProperty("name", valued.get("name").getAsString());
                        item.getAsJsonObject().addProperty("money", valued.get("money").getAsString());
                    }
                }
            }
        }
        if (own) {
            debt.addProperty("debt_state", DEBT_OWN_VALUED);
        } else {
            JsonObject vote = new JsonObject();
            vote.addProperty("user_id", u.get("id").getAsString());
            vote.addProperty("sum", sum);
            debt.getAsJsonArray("votes").add(vote);
            debt.addProperty("istposSum", debt.get("istposSum").getAsInt() + (int) sum);
            debt.addProperty("debt_state", DEBT_VALUED);
        }
        JsonObject entry = debt.deepCopy();
        entry.remove("items");
        entry.remove("votes");
        JsonObject reply = reply(1, "提交成功");
        reply.add("data", entry);
        return reply;
    }
}
