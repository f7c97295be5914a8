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

import static java.nio.charset.StandardCharsets.UTF_8;

/** Query, form and multipart parameters (UTF-8) merged in one map; uploaded file names apart. */
class Req {
    static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    final Map<String, String> p = new HashMap<>();
    final List<String> files = new ArrayList<>();
    final HttpExchange ex;
    final String path, host;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        path = ex.getRequestURI().getPath().substring(1);
        host = ex.getRequestHeaders().getFirst("Host");
        form(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8), ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9));
        else form(body);
    }

    void form(String s) {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** Text parts into the map, file parts by name only (their bytes are not kept). */
    void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            Matcher n = NAME.matcher(part.substring(0, h)), f = FILE.matcher(part.substring(0, h));
            if (f.find()) files.add(f.group(1));
            else if (n.find()) p.put(n.group(1), part.substring(h + 4, part.length() - 2));
        }
    }

    String get(String k) { return p.get(k); }

    int num(String k, int def) {
        String v = get(k);
        return v == null ? def : Integer.parseInt(v);
    }

    void reply(String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }
}
