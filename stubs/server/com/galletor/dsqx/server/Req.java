// Working replacement of the app's own server (which cannot be had): one request's parameters and its reply.
package com.galletor.dsqx.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Query, form and multipart parameters (UTF-8) merged in one map; uploaded file names apart. */
class Req {
    static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    final Map<String, String> p = new HashMap<>();
    final List<String> files = new ArrayList<>();
    final HttpExchange ex;
    final String path, host, ip;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        String raw = ex.getRequestURI().getRawPath(), q = ex.getRequestURI().getRawQuery();
        int amp = raw.indexOf('&'); // "addEval&token=..." without a "?"
        if (amp >= 0) {
            q = raw.substring(amp + 1) + (q == null ? "" : "&" + q);
            raw = raw.substring(0, amp);
        }
        path = raw.substring(1);
        form(q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else form(new String(body, UTF_8));
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
        ip = ex.getRemoteAddress().getAddress().getHostAddress();
    }

    void form(String s) {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    void multipart(byte[] body, String boundary) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(part), f = FILE.matcher(part);
            if (h < 0 || !n.find() || n.start() > h) continue;
            if (f.find() && f.start() < h) files.add(utf8(f.group(1)));
            else p.put(utf8(n.group(1)), utf8(part.substring(h + 4, Math.max(h + 4, part.length() - 2))));
        }
    }

    static String utf8(String latin1) {
        return new String(latin1.getBytes(ISO_8859_1), UTF_8);
    }

    /** The parameter, or null when absent or empty. */
    String get(String k) {
        String v = p.get(k);
        return v == null || v.isEmpty() ? null : v;
    }

    String get(String k, String def) {
        String v = get(k);
        return v == null ? def : v;
    }

    String need(String k) {
        String v = get(k);
        if (v == null) throw AppServer.fail(2, "缺少参数" + k);
        return v;
    }

    int num(String k, int def) {
        String v = get(k);
        return v == null ? def : Integer.parseInt(v);
    }

    void reply(int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }
}
