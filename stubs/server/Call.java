package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the community server's stand-in: one request as the app sent it (host, path, its parameters
 * from the query, a form, a JSON body or multipart parts, the uploaded files, the signed-in user's token
 * from the cookie), and the answer to it.
 */
final class Call {

    /** An uploaded file part: its file name, type and bytes. */
    static final class Upload {
        final String fileName;
        final String type;
        final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** Thrown by {@link #user()} when a request that needs a user has none: the not-signed-in answer. */
    static final class NotSignedIn extends RuntimeException {
    }

    final HttpExchange exchange;
    final Store store;
    final String method;
    final String host;
    /** The path past the API root and its locale ("app/config"), or the whole path without its first '/'. */
    final String path;
    final Map<String, String> params = new HashMap<>();
    /** The uploaded files in the order sent, by part name (a second part of one name as "name#2", ...). */
    final Map<String, Upload> uploads = new java.util.LinkedHashMap<>();
    /** The JSON body, when the request sent one (else an empty object). */
    JsonObject body = new JsonObject();
    final String token;

    Call(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        method = exchange.getRequestMethod();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "");
        String raw = exchange.getRequestURI().getPath();
        path = raw.replaceFirst("^/bbs/api/[^/]+/", "").replaceFirst("^/", "");
        putAll(exchange.getRequestURI().getRawQuery());
        token = cookie("new_bbs_serviceToken");
        readBody();
    }

    String param(String name) {
        return params.get(name);
    }

    String param(String name, String otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The signed-in user (made on its first request), or the not-signed-in answer when there is none. */
    JsonObject user() {
        JsonObject user = store.userOf(token);
        if (user == null) {
            throw new NotSignedIn();
        }
        return user;
    }

    /** The signed-in user, or null. */
    JsonObject userOrNull() {
        return store.userOf(token);
    }

    private String cookie(String name) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String pair : cookies.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name) && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private void putAll(String query) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private void readBody() throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (bytes.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            readParts(bytes, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            putAll(new String(bytes, StandardCharsets.UTF_8));
        } else {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    JsonElement value = field.getValue();
                    params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
    }

    /** multipart/form-data: text parts become parameters, file parts uploads. */
    private void readParts(byte[] bytes, String boundary) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                String fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String type = headers.matches("(?s).*Content-Type: *([^\r\n]+).*")
                        ? headers.replaceFirst("(?s).*Content-Type: *([^\r\n]+).*", "$1") : "application/octet-stream";
                uploads.put(uploads.containsKey(name) ? name + "#" + (uploads.size() + 1) : name, new Upload(fileName, type, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    void send(int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
