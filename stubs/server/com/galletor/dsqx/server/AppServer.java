// Working replacement of the app's own server (which cannot be had): state in memory, lists from seed.json.
package com.galletor.dsqx.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;

/**
 * The app's server on 127.0.0.1: every UrlPath endpoint, the envelope {"code","message","result"},
 * tokens, SMS codes printed on the console, pages and solid PNG pictures made in code.
 */
public class AppServer {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final Gson GSON = new Gson();
    static final SecureRandom RND = new SecureRandom();

    interface H { Object run(Req r, User u) throws Exception; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A user; image fields hold "static/img/..." paths that replies turn into absolute URLs. */
    public static class User {
        public String id, phone, password, userName, realName = "", birthday = "", email = "", qq = "", weixin = "", adderss = "",
                cardType = "1", cardNo = "", remark = "", headPic = "", vipDeadLine = "", signDate = "";
        public int credit, totalDistince;
        public List<String> teams = new ArrayList<>();
        public List<Map<String, Object>> credits = new ArrayList<>(), tickets = new ArrayList<>(), contacts = new ArrayList<>(),
                wishes = new ArrayList<>(), bikes = new ArrayList<>(), rides = new ArrayList<>(), feedbacks = new ArrayList<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final List<Map<String, Object>> messages = new ArrayList<>(), customs = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    /** Phones whose SMS code was checked: each may reset its password once. */
    final Set<String> verified = new HashSet<>();
    final Map<String, H> pub = new HashMap<>(), auth = new HashMap<>();
    final List<JsonObject> acts = new ArrayList<>();
    final JsonObject seed;
    final User sys;
    int seq = 1000;
    HttpServer http;

    public static void main(String[] args) throws IOException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server listening on http://127.0.0.1:" + s.port() + "/");
    }

    public static AppServer start(int port) throws IOException {
        AppServer s;
        try (Reader rd = new InputStreamReader(AppServer.class.getResourceAsStream("/seed.json"), UTF_8)) {
            s = new AppServer(JsonParser.parseReader(rd).getAsJsonObject());
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String phone) { return sms.get(phone); }

    public User byPhone(String phone) {
        return users.values().stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    AppServer(JsonObject seed) {
        this.seed = seed;
        sys = GSON.fromJson(seed.get("system"), User.class);
        acts.addAll(arr("activities"));
        JsonObject tpl = seed.getAsJsonObject("tourTemplate");
        LocalDate d0 = LocalDate.parse(s(tpl, "firstDate"));
        for (int i = 1; i <= tpl.get("count").getAsInt(); i++) {
            JsonObject a = JsonParser.parseString(tpl.get("item").toString().replace("{nn}", String.format("%02d", i))
                    .replace("{n}", String.valueOf(i))).getAsJsonObject();
            a.addProperty("startDate", d0.plusWeeks(i - 1).toString());
            a.addProperty("endDate", d0.plusWeeks(i - 1).plusDays(2).toString());
            acts.add(a);
        }
        for (JsonObject a : acts) for (JsonObject pk : list(a.getAsJsonArray("priceList"))) pk.addProperty("count", 1);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.id, u);
            int c = u.credit;
            u.credit = 0;
            grant(u, c, "历史贡献值");
            setup(u);
        }
        for (JsonObject m : arr("messages")) msg(s(m, "from"), s(m, "to"), s(m, "msgType"), s(m, "content"));
        for (JsonObject c : arr("customs")) addCustom(users.get(s(c, "userId")), k -> s(c, k)).put("status", s(c, "status"));
        routes();
    }

    void routes() {
        pub.put("api/user/login", this::login);
        pub.put("api/user/register", this::register);
        pub.put("api/sms/sendCode", (r, u) -> {
            String phone = r.get("account"), code = String.format("%06d", RND.nextInt(1000000));
            sms.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        pub.put("api/sms/checkCode", (r, u) -> {
            checkCode(r.get("account"), r.get("code"));
            verified.add(r.get("account"));
            return "验证成功";
        });
        pub.put("api/user/resetPassword", (r, u) -> {
            if (!verified.remove(r.get("account"))) throw fail(5, "请先验证手机号");
            find(users.values(), x -> x.phone.equals(r.get("account")), "账号").password = r.get("password");
            return "密码已重置";
        });
        auth.put("api/user/editPassword", (r, u) -> {
            if (!u.password.equals(r.get("password"))) throw fail(7, "当前密码错误");
            u.password = r.get("newPassword");
            return "密码修改成功";
        });
        auth.put("api/user/accountDetail", (r, u) -> userInfo(u));
        auth.put("api/user/info", (r, u) -> m("phone", u.phone, "userName", u.userName, "image", u.headPic, "totalIntegral", u.credit,
                "totalDistince", u.totalDistince, "myBike", u.bikes.size(), "myCyslingTeam", u.teams.size(), "totalRank",
                String.valueOf(1 + users.values().stream().filter(x -> x.totalDistince > u.totalDistince).count())));
        auth.put("api/user/sign", (r, u) -> {
            if (today().equals(u.signDate)) throw fail(4, "今天已经签到过了");
            u.signDate = today();
            grant(u, seed.get("signCredit").getAsInt(), "每日签到");
            return "签到成功，贡献值+" + seed.get("signCredit");
        });
        auth.put("api/user/credits", (r, u) -> page(r, rev(u.credits)));
        auth.put("api/user/medals", (r, u) -> page(r, arr("medals").stream().map(md -> m("title", s(md, "title"), "shortDesc",
                s(md, "shortDesc"), "displayImage", u.credit >= md.get("credit").getAsInt() ? s(md, "icon") : "static/img/medal_grey.png"))
                .collect(toList())));
        auth.put("api/user/tickets", (r, u) -> page(r, u.tickets.stream().filter(t -> !(Boolean) t.get("used")
                && ((String) t.get("endDate")).compareTo(today()) >= 0).collect(toList())));
        auth.put("api/user/contacts", (r, u) -> page(r, u.contacts));
        auth.put("api/wish/mine", (r, u) -> page(r, rev(u.wishes)));
        auth.put("api/wish/delete", (r, u) -> {
            u.wishes.removeIf(w -> w.get("id").equals(r.get("id")));
            return "删除成功";
        });
        pub.put("api/vip/price", (r, u) -> seed.get("vipPrice"));
        auth.put("api/vip/createOrder", (r, u) -> {
            double price = seed.getAsJsonObject("vipPrice").get(vip(u) ? "vipPrice" : "price").getAsDouble();
            return order(u, "", price, m("title", "铁杆齐友会员", "price", price, "count", 1, "imgPath", "static/img/vip.png"));
        });
        auth.put("api/order/create", this::createOrder);
        auth.put("api/hotel/info", (r, u) -> {
            // The hotel of the activity of the user's latest order (a membership order has none).
            Map<String, Object> o = orders.values().stream().filter(x -> x.get("userId").equals(u.id) && !"".equals(x.get("activityId")))
                    .reduce((first, last) -> last).orElseThrow(() -> fail(3, "您还没有报名活动"));
            return act((String) o.get("activityId")).get("hotel");
        });
        H mine = (r, u) -> page(r, rev(orders.values().stream().filter(o -> o.get("userId").equals(u.id) && is(r, "status", o.get("status")))
                .collect(toList())));
        auth.put("api/order/mine", mine);
        auth.put("HealthManager_web/homepage/recommend/getRecommend.do", mine);
        auth.put("api/pay/sign", this::paySign);
        auth.put("api/order/refund", (r, u) -> {
            Map<String, Object> o = order(r);
            if (!"2".equals(o.get("status"))) throw fail(4, "该订单不能申请退款");
            o.put("status", "3");
            o.put("refundRemark", r.get("remark"));
            notice(u, "2", "您的订单" + o.get("orderCode") + "已申请退款，我们会尽快处理");
            return "退款申请已提交";
        });
        auth.put("api/order/addEval", (r, u) -> {
            order(r).put("eval", m("feel", r.get("feel"), "feelEval", r.get("feelEval"), "leaderEval", r.get("leaderEval"), "files", r.files));
            grant(u, seed.get("evalCredit").getAsInt(), "活动评价");
            return "评价成功";
        });
        pub.put("api/activity/detail", (r, u) -> act(r.get("id")));
        pub.put("api/activity/prices", (r, u) -> act(r.get("id")).get("priceList"));
        pub.put("api/activity/leaders", (r, u) -> act(r.get("activityId")).get("leaders"));
        pub.put("api/activity/list", (r, u) -> page(r, typed(r, acts)));
        pub.put("api/recommend/list", (r, u) -> typed(r, arr("recommends")));
        pub.put("api/news/list", (r, u) -> page(r, typed(r, arr("news"))));
        pub.put("api/news/detail", (r, u) -> find(arr("news"), x -> s(x, "id").equals(r.get("id")), "资讯"));
        auth.put("api/team/list", (r, u) -> page(r, arr("teams").stream().filter(t -> "1".equals(r.get("type"))
                || u.teams.contains(s(t, "teamID"))).collect(toList())));
        pub.put("api/team/members", (r, u) -> {
            find(arr("teams"), t -> s(t, "teamID").equals(r.get("teamID")), "车队");
            return page(r, users.values().stream().filter(x -> x.teams.contains(r.get("teamID"))).map(x -> m("id", x.id, "title", x.userName))
                    .collect(toList()));
        });
        auth.put("api/bike/list", (r, u) -> page(r, u.bikes));
        auth.put("api/mileage/list", (r, u) -> page(r, rev(u.rides)));
        auth.put("api/feedback/add", (r, u) -> {
            u.feedbacks.add(m("content", r.get("content")));
            return "提交成功";
        });
        pub.put("api/team/rank", (r, u) -> {
            List<JsonObject> l = arr("teams");
            l.sort(Comparator.comparingInt(t -> -t.getAsJsonObject("distance").get(r.get("period")).getAsInt()));
            return page(r, l);
        });
        auth.put("api/message/list", (r, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Set<Object> seen = new HashSet<>();
            boolean notices = !"0".equals(r.get("msgType"));
            for (Map<String, Object> x : rev(visible(u))) {
                String other = (String) (u.id.equals(x.get("from")) ? x.get("to") : x.get("from"));
                // Only the asked msgType (0 private, 1 system, 2 activity notices); notices one row each,
                // private messages one row per partner, the latest.
                if (r.get("msgType").equals(x.get("msgType")) && seen.add(notices ? x.get("id") : other))
                    rows.add(m("creatorId", other, "creatorName", who(other).userName, "creatorHeadPic", who(other).headPic,
                            "content", x.get("content"), "createDateString", x.get("createDateString")));
            }
            return page(r, rows);
        });
        auth.put("api/message/conversation", (r, u) -> page(r, rev(visible(u)).stream().filter(x -> r.get("sendUserId").equals(x.get("from"))
                || r.get("sendUserId").equals(x.get("to"))).map(this::detail).collect(toList())));
        auth.put("api/message/send", (r, u) -> detail(msg(u.id, r.get("userId"), "0", r.get("content"))));
        auth.put("api/message/delete", (r, u) -> {
            ((Set<String>) find(messages, x -> x.get("id").equals(r.get("id")), "消息").get("deleted")).add(u.id);
            return "删除成功";
        });
        auth.put("api/custom/add", (r, u) -> addCustom(u, r::get));
        auth.put("api/custom/mine", (r, u) -> page(r, rev(customs).stream().filter(c -> c.get("userId").equals(u.id)
                && is(r, "status", c.get("status"))).collect(toList())));
        auth.put("api/custom/delete", (r, u) -> {
            customs.removeIf(c -> c.get("id").equals(r.get("id")));
            return "删除成功";
        });
        pub.put("api/custom/list", (r, u) -> page(r, rev(customs)));
        auth.put("api/praise/add", (r, u) -> {
            custom(r).merge("praiseNo", 1, (a, b) -> (int) a + (int) b);
            return "点赞成功";
        });
        auth.put("api/comment/add", (r, u) -> {
            Map<String, Object> c = custom(r), cc = m("userName", u.userName, "content", r.get("content"));
            ((List<Object>) c.get("comment")).add(cc);
            c.merge("commentNo", 1, (a, b) -> (int) a + (int) b);
            return cc;
        });
        pub.put("api/weather", (r, u) -> {
            double lon = Double.parseDouble(r.get("longitude")) / 3.6e6, lat = Double.parseDouble(r.get("latitude")) / 3.6e6;
            return arr("cities").stream().min(Comparator.comparingDouble(c -> Math.hypot(c.get("lon").getAsDouble() - lon,
                    c.get("lat").getAsDouble() - lat))).get();
        });
    }

    void handle(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        String p = r.path;
        if (p.startsWith("static/img/")) {
            r.reply("image/png", png(p));
            return;
        }
        if (p.isEmpty() || p.startsWith("page/")) {
            JsonObject pg = seed.getAsJsonObject("pages").getAsJsonObject(p.isEmpty() ? "home" : p.substring(5).replace(".html", ""));
            r.reply("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(pg, "title")
                    + "</title></head><body><h1>" + s(pg, "title") + "</h1>" + s(pg, "body") + "</body></html>").getBytes(UTF_8));
            return;
        }
        Map<String, Object> env;
        try {
            env = m("code", 0, "message", "", "result", pub.containsKey(p) ? pub.get(p).run(r, null) : auth.get(p).run(r, user(r)));
        } catch (Fail f) {
            env = m("code", f.code, "message", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env = m("code", 2, "message", "参数错误");
        }
        String base = "\"http://" + r.host + "/";
        r.reply("application/json;charset=UTF-8", GSON.toJson(env).replace("\"static/img/", base + "static/img/")
                .replace("\"page/", base + "page/").getBytes(UTF_8));
    }

    User user(Req r) {
        if (r.get("token") == null) throw fail(-999, "请先登录");
        if (!tokens.containsKey(r.get("token"))) throw fail(-100, "登录失效,请重新登录");
        return users.get(tokens.get(r.get("token")));
    }

    /** loginType 1: phone and password; otherwise phone and SMS code. */
    Object login(Req r, User none) {
        String phone = r.get("account");
        User u = byPhone(phone);
        if (!"1".equals(r.get("loginType"))) checkCode(phone, r.get("vcode"));
        else if (u == null || !u.password.equals(r.get("password"))) throw fail(7, "账号或密码错误");
        if (u == null) throw fail(3, "账号不存在");
        return account(u);
    }

    Object register(Req r, User none) {
        String phone = r.get("account");
        if (byPhone(phone) != null) throw fail(4, "该手机号已注册");
        checkCode(phone, r.get("vcode"));
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.password = r.get("password");
        u.userName = "骑友" + phone.substring(7);
        u.headPic = "static/img/head_" + u.id + ".png";
        users.put(u.id, u);
        setup(u);
        grant(u, seed.get("registerCredit").getAsInt(), "注册奖励");
        return account(u);
    }

    Object createOrder(Req r, User u) {
        JsonObject a = act(r.get("id")), pk = find(list(a.getAsJsonArray("priceList")), x -> s(x, "id").equals(r.get("priceId")), "套餐");
        int n = r.num("buyNo", 1), stock = pk.get("stock").getAsInt();
        if (n > stock) throw fail(4, "名额不足");
        Map<String, Object> t = r.get("ticketId") == null ? null : find(u.tickets, x -> x.get("id").equals(r.get("ticketId")), "优惠券");
        double unit = pk.get(vip(u) ? "vipPrice" : "price").getAsDouble();
        double total = Math.max(0, n * unit - (t == null ? 0 : (Integer) t.get("money")));
        if (t != null) t.put("used", true);
        pk.addProperty("stock", stock - n);
        pk.addProperty("buys", pk.get("buys").getAsInt() + n);
        Map<String, Object> o = order(u, s(a, "id"), total, m("title", s(a, "title"), "price", unit, "count", n, "imgPath", s(a, "displayImage")));
        o.put("buyNo", n);
        notice(u, "2", "您已成功报名「" + s(a, "title") + "」，订单号" + o.get("orderCode"));
        return o;
    }

    /** Status "1" unpaid, "2" paid (at once when the total is 0), "3" refund asked. */
    Map<String, Object> order(User u, String actId, double total, Map<String, Object> detail) {
        String id = next();
        Map<String, Object> o = m("id", id, "orderCode", "DD" + id, "activityId", actId, "userId", u.id, "totalPrice", total,
                "status", total == 0 ? "2" : "1", "detailList", List.of(detail));
        orders.put(id, o);
        return o;
    }

    Map<String, Object> order(Req r) { return find(orders.values(), o -> o.get("orderCode").equals(r.get("orderCode")), "订单"); }

    /**
     * payWay 1: WeChat Pay's app request; 2: Alipay's order string. Both carry the MD5 of their fields sorted by key and the
     * key from the seed (the billing stand-in does not check it).
     */
    Object paySign(Req r, User u) throws Exception {
        Map<String, Object> o = order(r);
        JsonObject pay = seed.getAsJsonObject("pay");
        boolean wx = "1".equals(r.get("payWay"));
        Map<String, Object> f = wx ? m("appid", s(pay, "wxAppId"), "partnerid", s(pay, "wxPartnerId"), "prepayid", "wx" + o.get("orderCode"),
                "package_str", "Sign=WXPay", "noncestr", new BigInteger(128, RND).toString(16), "timestamp",
                String.valueOf(System.currentTimeMillis() / 1000))
                : m("app_id", s(pay, "alipayAppId"), "out_trade_no", o.get("orderCode"), "total_amount", o.get("totalPrice"));
        String q = new TreeMap<>(f).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        f.put("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest((q + "&key=" + s(pay, "key"))
                .getBytes(UTF_8)))));
        return wx ? f : q + "&sign=" + f.get("sign");
    }

    JsonObject act(String id) { return find(acts, a -> s(a, "id").equals(id), "活动"); }

    /** A custom trip request; f gives its fields name, phone, email, type and content. */
    Map<String, Object> addCustom(User u, Function<String, String> f) {
        Map<String, Object> c = m("id", next(), "userId", u.id, "userName", u.userName, "userImg", u.headPic, "name", f.apply("name"),
                "phone", f.apply("phone"), "email", f.apply("email"), "customType", Integer.parseInt(f.apply("type")),
                "customTypeName", s(seed.getAsJsonObject("customTypes"), f.apply("type")), "customContent", f.apply("content"),
                "createDate", now(), "status", "1", "praiseNo", 0, "commentNo", 0, "comment", new ArrayList<>());
        customs.add(c);
        notice(u, "1", "您的定制消息我们已成功接受");
        return c;
    }

    Map<String, Object> custom(Req r) { return find(customs, c -> c.get("id").equals(r.get("id")), "定制"); }

    Map<String, Object> msg(String from, String to, String type, String content) {
        Map<String, Object> x = m("id", next(), "from", from, "to", to, "msgType", type, "content", content,
                "createDateString", now(), "deleted", new HashSet<String>());
        messages.add(x);
        return x;
    }

    void notice(User u, String type, String text) { msg(sys.id, u.id, type, text); }

    List<Map<String, Object>> visible(User u) {
        return messages.stream().filter(x -> (u.id.equals(x.get("from")) || u.id.equals(x.get("to")))
                && !((Set<?>) x.get("deleted")).contains(u.id)).collect(toList());
    }

    Map<String, Object> detail(Map<String, Object> x) {
        return m("id", x.get("id"), "content", x.get("content"), "creatorId", x.get("from"), "headPic", who((String) x.get("from")).headPic,
                "createDateString", x.get("createDateString"));
    }

    User who(String id) { return sys.id.equals(id) ? sys : users.get(id); }

    /** New users (and seed users): the coupon templates, and themselves as first contact. */
    void setup(User u) {
        for (JsonObject t : arr("tickets"))
            u.tickets.add(m("id", next(), "ticketName", s(t, "ticketName"), "money", t.get("money").getAsInt(), "type", s(t, "type"),
                    "endDate", LocalDate.now(ZONE).plusDays(t.get("days").getAsInt()).toString(), "used", false));
        u.contacts.add(0, m("id", next(), "name", u.userName, "cardNo", u.cardNo));
    }

    Map<String, Object> account(User u) {
        String t = new BigInteger(130, RND).toString(32);
        tokens.put(t, u.id);
        return m("token", t, "daySign", today().equals(u.signDate) ? "1" : "0", "alias", "u" + u.id, "cardTypeList", seed.get("cardTypes"),
                "accountDetail", userInfo(u));
    }

    Map<String, Object> userInfo(User u) {
        return m("id", u.id, "phone", u.phone, "userName", u.userName, "realName", u.realName, "headPic", u.headPic, "birthday", u.birthday,
                "email", u.email, "qq", u.qq, "weixin", u.weixin, "adderss", u.adderss, "cardTypeName", s(find(arr("cardTypes"),
                c -> s(c, "cardType").equals(u.cardType), "证件类型"), "cardTypeName"), "cardNo", u.cardNo, "remark", u.remark,
                "vip", vip(u) ? 1 : 0, "credit", String.valueOf(u.credit));
    }

    boolean vip(User u) { return u.vipDeadLine.compareTo(today()) >= 0; }

    void grant(User u, int n, String why) {
        u.credit += n;
        u.credits.add(m("credit", "+" + n, "remark", why, "createDate", now()));
    }

    void checkCode(String phone, String code) {
        if (!code.equals(sms.get(phone))) throw fail(5, "验证码错误");
    }

    List<JsonObject> arr(String key) { return list(seed.getAsJsonArray(key)); }

    /** The list's items whose "type" is the request's, all when it names none. */
    static List<JsonObject> typed(Req r, List<JsonObject> l) { return l.stream().filter(x -> is(r, "type", s(x, "type"))).collect(toList()); }

    /** Whether the parameter is absent or equals the value. */
    static boolean is(Req r, String k, Object v) { return r.get(k) == null || r.get(k).equals(v); }

    /** The first item that matches, else code 3 "…不存在". */
    static <T> T find(Collection<T> l, Predicate<T> p, String what) {
        return l.stream().filter(p).findFirst().orElseThrow(() -> fail(3, what + "不存在"));
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    String next() { return String.valueOf(++seq); }

    static String s(JsonObject o, String k) { return o.get(k).getAsString(); }

    static String today() { return LocalDate.now(ZONE).toString(); }

    static String now() { return LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> rev(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    static <T> List<T> page(Req r, List<T> all) {
        int size = r.num("pageSize", 20), from = Math.min(all.size(), (r.num("pageNo", r.num("page", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A 64x64 PNG of one colour taken from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, name.hashCode() | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
