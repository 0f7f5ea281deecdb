package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the community server's stand-in: which code answers which request ("GET app/config"), and the
 * answer's envelope as the app reads it ({@code code} 0 with {@code data} on success; the code that the
 * app checks for on failure, such as 100004 when no one is signed in).
 */
final class Routes {

    /** Answers one request: a JSON tree or object to send, or null when it sent its answer itself. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final int NOT_SIGNED_IN = 100004;
    static final int FAILED = 100003;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Map<String, Handler> suffixes = new LinkedHashMap<>();

    /** METHOD is GET or POST; PATH is relative to the API root ("app/config") or a whole path without its first '/'. */
    void add(String method, String path, Handler handler) {
        if (handlers.put(method + " " + path, handler) != null) {
            throw new IllegalStateException("two handlers for " + method + " " + path);
        }
    }

    /** Answers every path that starts with PREFIX ("img/"), when no whole path is added for it. */
    void prefix(String method, String prefix, Handler handler) {
        prefixes.put(method + " " + prefix, handler);
    }

    /** Answers every path that ends with SUFFIX ("/app/category", under each site's code), when no whole path is added for it. */
    void suffix(String method, String suffix, Handler handler) {
        suffixes.put(method + " " + suffix, handler);
    }

    void handle(Call call) throws IOException {
        String key = call.method + " " + call.path;
        Handler handler = handlers.get(key);
        for (Map.Entry<String, Handler> prefix : prefixes.entrySet()) {
            if (handler == null && key.startsWith(prefix.getKey())) {
                handler = prefix.getValue();
            }
        }
        for (Map.Entry<String, Handler> suffix : suffixes.entrySet()) {
            String method = suffix.getKey().substring(0, suffix.getKey().indexOf(' ') + 1);
            if (handler == null && key.startsWith(method) && key.endsWith(suffix.getKey().substring(method.length()))) {
                handler = suffix.getValue();
            }
        }
        Object answer;
        int status = 200;
        try {
            if (handler == null) {
                status = 404;
                answer = fail(404, "no such request: " + call.path);
            } else {
                synchronized (call.store) {
                    answer = handler.handle(call);
                }
            }
        } catch (Call.NotSignedIn e) {
            answer = fail(NOT_SIGNED_IN, "Please sign in first");
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        System.out.println("[stand-in] " + call.method + " " + call.host + " " + call.exchange.getRequestURI() + " -> " + status);
        if (answer != null) {
            String json = answer instanceof JsonElement ? GSON.toJson((JsonElement) answer) : GSON.toJson(answer);
            call.send(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "success");
        answer.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }
}
