// Working replacement of the app's own server (which cannot be had): state in memory, lists from seed.json.
package com.galletor.dsqx.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The app's server on 127.0.0.1: every UrlPath endpoint, the envelope {"code","message","result"},
 * tokens, SMS codes printed on the console, pages and solid PNG pictures made in code.
 */
public class AppServer {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final SecureRandom RND = new SecureRandom();

    interface H { Object run(Req r, User u) throws Exception; }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A user; image fields hold "static/img/..." paths that replies turn into absolute URLs. */
    public static class User {
        public String id, phone, password, userName, realName = "", sex = "0", birthday = "", email = "", qq = "", weixin = "",
                adderss = "", cardType = "1", cardNo = "", remark = "", headPic = "", size = "", vipDeadLine = "", signDate = "",
                lastLoginDate = "", lastLoginIp = "";
        public int credit, height, weight, totalDistince, totalTime;
        public List<String> teams = new ArrayList<>();
        public List<Map<String, Object>> credits = new ArrayList<>(), tickets = new ArrayList<>(), contacts = new ArrayList<>(),
                wishes = new ArrayList<>(), bikes = new ArrayList<>(), rides = new ArrayList<>(), feedbacks = new ArrayList<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final List<Map<String, Object>> messages = new ArrayList<>(), customs = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>(), sms = new HashMap<>();
    final Set<String> verified = new HashSet<>(), praised = new HashSet<>();
    final Map<String, H> pub = new HashMap<>(), auth = new HashMap<>();
    final List<JsonObject> acts = new ArrayList<>();
    final JsonObject seed;
    final User sys;
    KeyPair rsa;
    int seq = 1000;
    HttpServer http;

    public static void main(String[] args) throws IOException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server listening on http://127.0.0.1:" + s.port() + "/");
    }

    public static AppServer start(int port) throws IOException {
        InputStream in = AppServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        AppServer s;
        try (Reader rd = new InputStreamReader(in, UTF_8)) {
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
        for (JsonObject a : arr("activities")) acts.add(a);
        JsonObject tpl = seed.getAsJsonObject("tourTemplate");
        LocalDate d0 = LocalDate.parse(s(tpl, "firstDate"));
        for (int i = 1; i <= tpl.get("count").getAsInt(); i++) {
            JsonObject a = JsonParser.parseString(tpl.get("item").toString().replace("{nn}", String.format("%02d", i))
                    .replace("{n}", String.valueOf(i))).getAsJsonObject();
            a.addProperty("startDate", d0.plusWeeks(i - 1).toString());
            a.addProperty("endDate", d0.plusWeeks(i - 1).plusDays(2).toString());
            acts.add(a);
        }
        for (JsonObject a : acts) {
            for (JsonElement e : a.getAsJsonArray("priceList")) {
                e.getAsJsonObject().addProperty("actId", s(a, "id"));
                e.getAsJsonObject().addProperty("actName", s(a, "title"));
                e.getAsJsonObject().addProperty("count", 1);
            }
            for (JsonElement e : a.getAsJsonArray("leaders")) e.getAsJsonObject().addProperty("rating", 0);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.id, u);
            int c = u.credit;
            u.credit = 0;
            grant(u, c, "历史贡献值");
            setup(u);
        }
        for (JsonObject m : arr("messages")) msg(s(m, "from"), s(m, "to"), s(m, "msgType"), s(m, "content"));
        for (JsonObject c : arr("customs"))
            addCustom(users.get(s(c, "userId")), s(c, "name"), s(c, "phone"), s(c, "email"), s(c, "type"), s(c, "content")).put("status", s(c, "status"));
        routes();
    }

    void routes() {
        pub.put("api/user/login", this::login);
        pub.put("api/user/register", this::register);
        pub.put("api/sms/sendCode", (r, u) -> {
            String phone = r.need("account"), code = String.format("%06d", RND.nextInt(1000000));
            sms.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        pub.put("api/sms/checkCode", (r, u) -> {
            checkCode(r.need("account"), r.need("code"));
            verified.add(r.need("account"));
            return "验证成功";
        });
        pub.put("api/user/resetPassword", (r, u) -> {
            User x = byPhone(r.need("account"));
            if (x == null) throw fail(3, "账号不存在");
            String pw = password(r.need("password"));
            if (!verified.remove(x.phone)) throw fail(5, "请先验证手机验证码");
            x.password = pw;
            return "密码已重置";
        });
        auth.put("api/user/editPassword", (r, u) -> {
            if (!u.password.equals(r.need("password"))) throw fail(7, "当前密码错误");
            u.password = password(r.need("newPassword"));
            return "密码修改成功";
        });
        auth.put("api/user/accountDetail", (r, u) -> {
            Map<String, Object> m = userInfo(u);
            m.put("token", r.get("token"));
            return m;
        });
        auth.put("api/user/info", (r, u) -> m("id", u.id, "phone", u.phone, "loginName", u.phone, "userName", u.userName,
                "email", u.email, "image", u.headPic, "sex", Integer.parseInt(u.sex), "height", u.height, "weight", u.weight,
                "size", u.size, "level", level(u), "totalIntegral", u.credit, "totalDistince", u.totalDistince,
                "totalTime", u.totalTime, "myBike", u.bikes.size(), "myCyslingTeam", u.teams.size(), "totalRank", String.valueOf(1
                        + users.values().stream().filter(x -> x.totalDistince > u.totalDistince || x.totalDistince == u.totalDistince
                        && Integer.parseInt(x.id) < Integer.parseInt(u.id)).count())));
        auth.put("api/user/sign", (r, u) -> {
            if (today().equals(u.signDate)) throw fail(4, "今天已经签到过了");
            u.signDate = today();
            int c = seed.get("signCredit").getAsInt();
            grant(u, c, "每日签到");
            return "签到成功，贡献值+" + c;
        });
        auth.put("api/user/credits", (r, u) -> page(r, rev(u.credits)));
        auth.put("api/user/medals", (r, u) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (JsonObject md : arr("medals")) {
                boolean got = u.credit >= md.get("credit").getAsInt();
                l.add(m("id", s(md, "id"), "title", s(md, "title"), "shortDesc", s(md, "shortDesc"), "minMoney", "",
                        "displayImage", got ? s(md, "icon") : "static/img/medal_grey.png", "startDate", "", "endDate", "", "type", got ? "1" : "0"));
            }
            l.sort(Comparator.comparing(x -> "0".equals(x.get("type"))));
            return page(r, l);
        });
        auth.put("api/user/tickets", (r, u) -> page(r, u.tickets.stream().filter(t -> !"1".equals(r.get("type")) || usable(t))
                .collect(Collectors.toList())));
        auth.put("api/user/contacts", (r, u) -> page(r, u.contacts));
        auth.put("api/wish/mine", (r, u) -> page(r, rev(u.wishes)));
        auth.put("api/wish/delete", (r, u) -> {
            String id = r.need("id");
            if (!u.wishes.removeIf(w -> id.equals(w.get("id")))) throw fail(3, "心愿不存在");
            return "删除成功";
        });
        pub.put("api/vip/price", (r, u) -> seed.get("vipPrice"));
        auth.put("api/vip/createOrder", (r, u) -> {
            double price = seed.getAsJsonObject("vipPrice").get(vip(u) ? "vipPrice" : "price").getAsDouble();
            return order(u, "VIP", "", price, m("title", "铁杆齐友会员", "price", price, "count", 1, "imgPath", "static/img/vip.png"));
        });
        auth.put("api/order/create", this::createOrder);
        auth.put("api/order/mine", (r, u) -> page(r, mine(u, r.get("status"))));
        pub.put("HealthManager_web/homepage/recommend/getRecommend.do", (r, u) -> r.get("token") == null ? List.of()
                : page(r, mine(user(r), null)));
        auth.put("api/pay/sign", this::paySign);
        auth.put("api/order/refund", (r, u) -> {
            Map<String, Object> o = myOrder(u, r.need("orderCode"));
            if (!"2".equals(o.get("status"))) throw fail(4, "该订单不能申请退款");
            o.put("status", "3");
            o.put("refundRemark", r.get("remark"));
            notice(u, "您的订单" + o.get("orderCode") + "已申请退款，我们会尽快处理");
            return "退款申请已提交";
        });
        auth.put("api/order/addEval", (r, u) -> {
            Map<String, Object> o = myOrder(u, r.need("orderCode"));
            if (!o.get("activityId").equals(r.need("activityId"))) throw fail(3, "订单不存在");
            if (!"2".equals(o.get("status")) || o.containsKey("eval")) throw fail(4, "该订单不能评价");
            o.put("eval", m("feel", r.need("feel"), "feelEval", r.p.getOrDefault("feelEval", ""),
                    "leaderEval", r.p.getOrDefault("leaderEval", ""), "files", r.files));
            grant(u, seed.get("evalCredit").getAsInt(), "活动评价");
            return "评价成功";
        });
        pub.put("api/activity/detail", (r, u) -> act(r.need("id")));
        pub.put("api/activity/prices", (r, u) -> act(r.need("id")).get("priceList"));
        pub.put("api/activity/leaders", (r, u) -> act(r.need("activityId")).get("leaders"));
        pub.put("api/activity/list", (r, u) -> page(r, acts.stream().filter(a -> "0".equals(r.get("type", "0"))
                || s(a, "type").equals(r.get("type"))).collect(Collectors.toList())));
        pub.put("api/recommend/list", (r, u) -> arr("recommends").stream().filter(x -> s(x, "type").equals(r.get("type", s(x, "type"))))
                .collect(Collectors.toList()));
        pub.put("api/news/list", (r, u) -> page(r, arr("news").stream().filter(x -> "0".equals(r.get("type", "0"))
                || s(x, "type").equals(r.get("type"))).sorted(Comparator.comparing((JsonObject x) -> s(x, "createDateString")).reversed())
                .collect(Collectors.toList())));
        pub.put("api/news/detail", (r, u) -> arr("news").stream().filter(x -> s(x, "id").equals(r.get("id"))).findFirst()
                .orElseThrow(() -> fail(3, "资讯不存在")));
        auth.put("api/team/list", (r, u) -> page(r, arr("teams").stream().filter(t -> "1".equals(r.get("type"))
                || u.teams.contains(s(t, "teamID"))).collect(Collectors.toList())));
        pub.put("api/team/members", (r, u) -> {
            String id = r.need("teamID");
            if (arr("teams").stream().noneMatch(t -> s(t, "teamID").equals(id))) throw fail(3, "车队不存在");
            return page(r, users.values().stream().filter(x -> x.teams.contains(id)).map(x -> m("id", x.id, "title", x.userName,
                    "displayImage", x.headPic)).collect(Collectors.toList()));
        });
        auth.put("api/bike/list", (r, u) -> page(r, u.bikes));
        auth.put("api/mileage/list", (r, u) -> page(r, rev(u.rides)));
        auth.put("api/feedback/add", (r, u) -> {
            u.feedbacks.add(m("id", next(), "content", r.need("content"), "createDate", now()));
            return "提交成功";
        });
        pub.put("api/team/rank", (r, u) -> {
            String per = r.get("period", "day");
            if (!List.of("day", "week", "month", "year").contains(per)) throw fail(2, "排行周期错误");
            List<JsonObject> l = arr("teams");
            l.sort(Comparator.comparingInt((JsonObject t) -> -t.getAsJsonObject("distance").get(per).getAsInt()));
            for (JsonObject t : l) t.addProperty("distince", t.getAsJsonObject("distance").get(per).getAsInt() + "公里");
            return page(r, l);
        });
        auth.put("api/message/list", (r, u) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            boolean notices = "1".equals(r.get("msgType"));
            for (Map<String, Object> x : rev(visible(u))) {
                String other = (String) (u.id.equals(x.get("from")) ? x.get("to") : x.get("from"));
                if (notices != "1".equals(x.get("msgType")) || !notices && !seen.add(other)) continue;
                rows.add(m("id", x.get("id"), "msgType", x.get("msgType"), "creatorId", other, "creatorName", who(other).userName,
                        "creatorHeadPic", who(other).headPic, "content", x.get("content"), "createDateString", x.get("createDateString")));
            }
            return page(r, rows);
        });
        auth.put("api/message/conversation", (r, u) -> {
            if (!u.id.equals(r.need("userId"))) throw fail(3, "无权查看");
            String other = r.need("sendUserId");
            return page(r, rev(visible(u)).stream().filter(x -> "2".equals(x.get("msgType")) && (other.equals(x.get("from"))
                    || other.equals(x.get("to")))).map(this::detail).collect(Collectors.toList()));
        });
        auth.put("api/message/send", (r, u) -> {
            User to = users.get(r.need("userId"));
            if (to == null) throw fail(3, "用户不存在");
            if (to == u) throw fail(2, "不能给自己发消息");
            return detail(msg(u.id, to.id, "2", r.need("content")));
        });
        auth.put("api/message/delete", (r, u) -> {
            Map<String, Object> x = visible(u).stream().filter(m -> m.get("id").equals(r.get("id"))).findFirst()
                    .orElseThrow(() -> fail(3, "消息不存在"));
            ((Set<String>) x.get("deleted")).add(u.id);
            return "删除成功";
        });
        auth.put("api/custom/add", (r, u) -> addCustom(u, r.need("name"), r.need("phone"), r.need("email"), r.need("type"), r.need("content")));
        auth.put("api/custom/mine", (r, u) -> page(r, rev(customs).stream().filter(c -> c.get("userId").equals(u.id)
                && ("0".equals(r.get("status", "0")) || c.get("status").equals(r.get("status")))).collect(Collectors.toList())));
        auth.put("api/custom/delete", (r, u) -> {
            String id = r.need("id");
            if (!customs.removeIf(c -> c.get("id").equals(id) && c.get("userId").equals(u.id))) throw fail(3, "定制不存在");
            return "删除成功";
        });
        pub.put("api/custom/list", (r, u) -> {
            List<Map<String, Object>> l = rev(customs);
            if ("2".equals(r.get("orderType"))) l.sort(Comparator.comparingInt(c -> -(Integer) c.get("praiseNo")));
            return page(r, l);
        });
        auth.put("api/praise/add", (r, u) -> {
            Map<String, Object> c = custom(r);
            if (!praised.add(u.id + ":" + c.get("id"))) throw fail(4, "您已经赞过了");
            c.put("praiseNo", (Integer) c.get("praiseNo") + 1);
            return "点赞成功";
        });
        auth.put("api/comment/add", (r, u) -> {
            Map<String, Object> c = custom(r), cc = m("id", next(), "userId", u.id, "userName", u.userName, "userImg", u.headPic,
                    "content", r.need("content"), "createDate", now());
            ((List<Object>) c.get("comment")).add(cc);
            c.put("commentNo", (Integer) c.get("commentNo") + 1);
            return cc;
        });
        pub.put("api/weather", (r, u) -> {
            double lon = Double.parseDouble(r.need("longitude")) / 3.6e6, lat = Double.parseDouble(r.need("latitude")) / 3.6e6;
            JsonObject w = arr("cities").stream().min(Comparator.comparingDouble(c -> Math.hypot(c.get("lon").getAsDouble() - lon,
                    c.get("lat").getAsDouble() - lat))).get().deepCopy();
            w.addProperty("currentCity", s(w, "name"));
            w.addProperty("date", today());
            return w;
        });
    }

    void handle(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        String p = r.path;
        if (p.startsWith("static/img/")) {
            r.reply(200, "image/png", png(p));
            return;
        }
        JsonObject pg = p.isEmpty() ? html("home") : p.startsWith("page/") ? html(p.substring(5).replace(".html", "")) : null;
        if (pg != null) {
            r.reply(200, "text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(pg, "title")
                    + "</title></head><body><h1>" + s(pg, "title") + "</h1>" + s(pg, "body") + "</body></html>").getBytes(UTF_8));
            return;
        }
        H h = pub.get(p);
        boolean login = h == null;
        if (login) h = auth.get(p);
        if (h == null) {
            r.reply(404, "text/plain;charset=UTF-8", "not found".getBytes(UTF_8));
            return;
        }
        Map<String, Object> env;
        try {
            env = m("code", 0, "message", "", "result", h.run(r, login ? user(r) : null));
        } catch (Exception e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            env = m("code", e instanceof Fail ? ((Fail) e).code : 2, "message", e instanceof Fail ? e.getMessage() : "参数错误", "result", null);
        }
        String base = "\"http://" + r.host + "/";
        r.reply(200, "application/json;charset=UTF-8", GSON.toJson(env).replace("\"static/img/", base + "static/img/")
                .replace("\"page/", base + "page/").getBytes(UTF_8));
    }

    User user(Req r) {
        String t = r.get("token");
        if (t == null) throw fail(-999, "请先登录");
        if (!tokens.containsKey(t)) throw fail(-100, "登录失效,请重新登录");
        return users.get(tokens.get(t));
    }

    Object login(Req r, User none) {
        String phone = r.need("account");
        User u = byPhone(phone);
        if ("1".equals(r.get("loginType", "1"))) {
            if (u == null || !u.password.equals(r.need("password"))) throw fail(7, "账号或密码错误");
        } else {
            checkCode(phone, r.need("vcode"));
            if (u == null) throw fail(3, "账号不存在");
            sms.remove(phone);
        }
        u.lastLoginDate = now();
        u.lastLoginIp = r.ip;
        return account(u);
    }

    Object register(Req r, User none) {
        String phone = r.need("account"), pw = password(r.need("password"));
        if (!phone.matches("1\\d{10}")) throw fail(2, "手机号格式错误");
        if (byPhone(phone) != null) throw fail(4, "该手机号已注册");
        checkCode(phone, r.need("vcode"));
        sms.remove(phone);
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.password = pw;
        u.userName = "骑友" + phone.substring(7);
        u.headPic = "static/img/head_" + u.id + ".png";
        users.put(u.id, u);
        setup(u);
        grant(u, seed.get("registerCredit").getAsInt(), "注册奖励");
        JsonObject w = seed.getAsJsonObject("welcome");
        msg(s(w, "from"), u.id, "2", s(w, "content"));
        notice(u, "欢迎加入齐友，新人游学券已放入您的账户");
        return account(u);
    }

    Object createOrder(Req r, User u) {
        JsonObject a = act(r.need("id")), pk = null;
        for (JsonElement e : a.getAsJsonArray("priceList"))
            if (s(e.getAsJsonObject(), "id").equals(r.need("priceId"))) pk = e.getAsJsonObject();
        if (pk == null) throw fail(3, "套餐不存在");
        int n = r.num("buyNo", 1), stock = pk.get("stock").getAsInt();
        if (n < 1) throw fail(2, "报名人数错误");
        if (n > stock) throw fail(4, "名额不足");
        String tid = r.get("ticketId");
        Map<String, Object> t = tid == null ? null : u.tickets.stream().filter(x -> x.get("id").equals(tid) && usable(x)).findFirst()
                .orElseThrow(() -> fail(3, "优惠券不可用"));
        double unit = pk.get(vip(u) ? "vipPrice" : "price").getAsDouble();
        double total = Math.max(0, n * unit - (t == null ? 0 : (Integer) t.get("money")));
        if (t != null) t.put("used", true);
        pk.addProperty("stock", stock - n);
        pk.addProperty("buys", pk.get("buys").getAsInt() + n);
        Map<String, Object> o = order(u, "HD", s(a, "id"), total, m("title", s(a, "title"), "price", unit, "count", n, "imgPath", s(a, "displayImage")));
        o.putAll(m("buyNo", n, "priceId", s(pk, "id"), "ticketId", tid));
        notice(u, "您已成功报名「" + s(a, "title") + "」，订单号" + o.get("orderCode"));
        return o;
    }

    /** Status "1" unpaid, "2" paid (at once when the total is 0), "3" refund asked. */
    Map<String, Object> order(User u, String kind, String actId, double total, Map<String, Object> detail) {
        String id = next();
        Map<String, Object> o = m("id", id, "orderCode", kind + LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                "activityId", actId, "userId", u.id, "totalPrice", total, "status", total == 0 ? "2" : "1", "createDate", now(),
                "detailList", List.of(detail));
        orders.put(id, o);
        return o;
    }

    /** payWay 1: WeChat Pay's app request, MD5-signed; 2: Alipay's order string, RSA2-signed with this run's key. */
    Object paySign(Req r, User u) throws Exception {
        Map<String, Object> o = myOrder(u, r.need("orderCode"));
        if (!"1".equals(o.get("status"))) throw fail(4, "该订单不能支付");
        JsonObject pay = seed.getAsJsonObject("pay");
        String code = (String) o.get("orderCode");
        if ("1".equals(r.need("payWay"))) {
            Map<String, Object> w = m("appid", s(pay, "wxAppId"), "partnerid", s(pay, "wxPartnerId"), "prepayid", "wx" + code,
                    "package_str", "Sign=WXPay", "noncestr", new BigInteger(128, RND).toString(16), "timestamp",
                    String.valueOf(Instant.now().getEpochSecond()));
            w.put("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest((query(w, false)
                    .replace("package_str=", "package=") + "&key=" + s(pay, "wxKey")).getBytes(UTF_8)))));
            return w;
        }
        if (!"2".equals(r.get("payWay"))) throw fail(2, "支付方式错误");
        Map<String, Object> a = m("app_id", s(pay, "alipayAppId"), "biz_content", GSON.toJson(m("out_trade_no", code, "total_amount",
                String.format("%.2f", (Double) o.get("totalPrice")), "subject", ((List<Map<String, Object>>) o.get("detailList")).get(0)
                .get("title"), "product_code", "QUICK_MSECURITY_PAY")), "charset", "utf-8", "method", "alipay.trade.app.pay",
                "sign_type", "RSA2", "timestamp", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "version", "1.0");
        if (rsa == null) rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature sg = Signature.getInstance("SHA256withRSA");
        sg.initSign(rsa.getPrivate());
        sg.update(query(a, false).getBytes(UTF_8));
        return query(a, true) + "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(sg.sign()), UTF_8);
    }

    /** k=v pairs sorted by key, joined with "&"; values URL-encoded when asked. */
    static String query(Map<String, Object> p, boolean enc) {
        return new TreeMap<>(p).entrySet().stream().map(e -> e.getKey() + "=" + (enc ? URLEncoder.encode(String.valueOf(e.getValue()), UTF_8)
                : e.getValue())).collect(Collectors.joining("&"));
    }

    /** My orders, newest first, of one status ("1" unpaid, "2" paid, "3" refund) or all when null. */
    List<Map<String, Object>> mine(User u, String status) {
        return rev(orders.values().stream().filter(o -> o.get("userId").equals(u.id) && (status == null || status.equals(o.get("status"))))
                .collect(Collectors.toList()));
    }

    Map<String, Object> myOrder(User u, String code) {
        return orders.values().stream().filter(o -> o.get("userId").equals(u.id) && code.equals(o.get("orderCode"))).findFirst()
                .orElseThrow(() -> fail(3, "订单不存在"));
    }

    JsonObject act(String id) {
        return acts.stream().filter(a -> s(a, "id").equals(id)).findFirst().orElseThrow(() -> fail(3, "活动不存在"));
    }

    Map<String, Object> addCustom(User u, String name, String phone, String email, String type, String content) {
        JsonElement tn = seed.getAsJsonObject("customTypes").get(type);
        if (tn == null) throw fail(2, "定制类型错误");
        Map<String, Object> c = m("id", next(), "userId", u.id, "userName", u.userName, "userImg", u.headPic, "vip", vip(u) ? 1 : 0,
                "name", name, "phone", phone, "email", email, "customType", Integer.parseInt(type), "customTypeName", tn.getAsString(),
                "customContent", content, "customDate", today(), "createDate", now(), "status", "1", "praiseNo", 0, "commentNo", 0,
                "comment", new ArrayList<>());
        customs.add(c);
        notice(u, "您的定制消息我们已成功接受");
        return c;
    }

    Map<String, Object> custom(Req r) {
        if (!"7".equals(r.need("type"))) throw fail(2, "不支持的类型");
        return customs.stream().filter(c -> c.get("id").equals(r.get("id"))).findFirst().orElseThrow(() -> fail(3, "定制不存在"));
    }

    Map<String, Object> msg(String from, String to, String type, String content) {
        Map<String, Object> x = m("id", next(), "from", from, "to", to, "msgType", type, "content", content,
                "createDateString", now(), "deleted", new HashSet<String>());
        messages.add(x);
        return x;
    }

    void notice(User u, String text) { msg(sys.id, u.id, "1", text); }

    List<Map<String, Object>> visible(User u) {
        return messages.stream().filter(x -> (u.id.equals(x.get("from")) || u.id.equals(x.get("to")))
                && !((Set<?>) x.get("deleted")).contains(u.id)).collect(Collectors.toList());
    }

    Map<String, Object> detail(Map<String, Object> x) {
        User f = who((String) x.get("from"));
        return m("id", x.get("id"), "content", x.get("content"), "creatorId", f.id, "creatorName", f.userName, "headPic", f.headPic,
                "receiverId", x.get("to"), "createDateString", x.get("createDateString"));
    }

    User who(String id) { return sys.id.equals(id) ? sys : users.get(id); }

    /** New users (and seed users): the coupon templates, and themselves as first contact. */
    void setup(User u) {
        for (JsonObject t : arr("tickets"))
            u.tickets.add(m("id", next(), "ticketName", s(t, "ticketName"), "money", t.get("money").getAsInt(), "type", s(t, "type"),
                    "endDate", LocalDate.now(ZONE).plusDays(t.get("days").getAsInt()).toString(), "used", false));
        u.contacts.add(0, m("id", next(), "name", u.userName, "phone", u.phone, "cardType", u.cardType, "cardNo", u.cardNo));
    }

    Map<String, Object> account(User u) {
        String t = new BigInteger(130, RND).toString(32);
        tokens.put(t, u.id);
        Map<String, Object> info = userInfo(u);
        info.put("token", t);
        return m("token", t, "daySign", info.get("daySign"), "alias", "u" + u.id, "cardTypeList", seed.get("cardTypes"), "accountDetail", info);
    }

    Map<String, Object> userInfo(User u) {
        List<JsonObject> lv = arr("levels");
        String cardName = arr("cardTypes").stream().filter(c -> s(c, "cardType").equals(u.cardType)).map(c -> s(c, "cardTypeName"))
                .findFirst().orElse("");
        return m("id", u.id, "phone", u.phone, "userName", u.userName, "realName", u.realName, "headPic", u.headPic, "sex", u.sex,
                "sexName", new String[]{"保密", "男", "女"}[Integer.parseInt(u.sex)], "birthday", u.birthday, "email", u.email, "qq", u.qq,
                "weixin", u.weixin, "adderss", u.adderss, "cardType", u.cardType, "cardTypeName", cardName, "cardNo", u.cardNo,
                "remark", u.remark, "vip", vip(u) ? 1 : 0, "vipDeadLine", u.vipDeadLine, "credit", String.valueOf(u.credit),
                "level", String.valueOf(level(u)), "levelName", s(lv.get(level(u) - 1), "name"),
                "customCount", String.valueOf(customs.stream().filter(c -> c.get("userId").equals(u.id)).count()),
                "activityCount", String.valueOf(orders.values().stream().filter(o -> o.get("userId").equals(u.id)
                        && !"".equals(o.get("activityId")) && !"1".equals(o.get("status"))).count()),
                "leader", acts.stream().anyMatch(a -> a.get("leaders").toString().contains("\"userId\":\"" + u.id + "\"")) ? "1" : "0",
                "daySign", today().equals(u.signDate) ? "1" : "0", "lastLoginDate", u.lastLoginDate, "lastLoginIp", u.lastLoginIp, "token", null);
    }

    int level(User u) { return (int) arr("levels").stream().filter(l -> u.credit >= l.get("credit").getAsInt()).count(); }

    boolean vip(User u) { return !u.vipDeadLine.isEmpty() && u.vipDeadLine.compareTo(today()) >= 0; }

    boolean usable(Map<String, Object> t) { return !(Boolean) t.get("used") && ((String) t.get("endDate")).compareTo(today()) >= 0; }

    void grant(User u, int n, String why) {
        u.credit += n;
        u.credits.add(m("id", next(), "credit", "+" + n, "remark", why, "createDate", now()));
    }

    String password(String pw) {
        if (pw.length() < 6 || pw.length() > 32) throw fail(2, "密码长度为6-32位");
        return pw;
    }

    void checkCode(String phone, String code) {
        if (!code.equals(sms.get(phone))) throw fail(5, "验证码错误");
    }

    JsonObject html(String name) {
        JsonElement e = seed.getAsJsonObject("pages").get(name);
        return e == null ? null : e.getAsJsonObject();
    }

    List<JsonObject> arr(String key) {
        List<JsonObject> l = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    String next() { return String.valueOf(++seq); }

    static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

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
        int size = r.num("pageSize", 20), from = Math.min(all.size(), Math.max(0, (r.num("pageNo", r.num("page", 1)) - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A 64x64 PNG of one colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int c = name.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < 64; y++) {
            raw.write(0);
            for (int x = 0; x < 64; x++) raw.writeBytes(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
        }
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
