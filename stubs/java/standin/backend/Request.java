// Stands in for the app's backend server: one parsed request (query, form, JSON or multipart body,
// the token header) as the routes read it.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Request {
    public final String method;
    public final String path;
    /** What follows a route ending in "/", e.g. the id of "merchant/product/info/12". */
    public String id = "";
    public final Map<String, String> params = new HashMap<>();
    /** The JSON body (object or array), or null. */
    public final JsonElement json;
    /** Uploaded files by part name: the URLs they are now served at. */
    public final Map<String, List<String>> files = new HashMap<>();
    private final String token;
    private final com.sun.net.httpserver.Headers headers;

    Request(HttpExchange ex, String path) throws IOException {
        this.method = ex.getRequestMethod();
        this.path = path;
        this.token = ex.getRequestHeaders().getFirst("token");
        this.headers = ex.getRequestHeaders();
        readForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement parsed = null;
        if (type.startsWith("application/json") && body.length > 0) {
            parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
        json = parsed;
    }

    /** A parameter from the query, form or multipart fields, else a JSON body field; "" if none. */
    public String param(String name) {
        String v = params.get(name);
        if (v == null && json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v == null ? "" : v;
    }

    /** A request header (e.g. the app's latitude/longitude), "" if absent. */
    public String header(String name) {
        String v = headers.getFirst(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user the token header names, or null. */
    public JsonObject userOrNull() {
        return token == null || token.isEmpty() ? null : Store.find("users", "token", token);
    }

    /** The user the token header names; a path needing login refuses without one. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) throw new BackendServer.Refusal(BackendServer.TOKEN_INVALID, "请先登录");
        return user;
    }

    private void readForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body; file parts are stored and their URLs kept under the part name. */
    private void readMultipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            if (name == null) continue;
            if (fileName == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String url = Store.saveFile(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
                files.computeIfAbsent(name, k -> new ArrayList<>()).add(url);
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
