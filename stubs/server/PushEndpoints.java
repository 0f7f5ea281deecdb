package server;

import com.google.gson.JsonObject;

/**
 * Part of the community server's stand-in (not the server): the push server's token registration
 * (FcmApiService, on the notify hosts under "<locale>_bbs/"). A device's token is kept, the old one
 * of that device replaced; clearTokenSecond keeps it in the second list that some sites use.
 */
final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(Routes routes, Store store) {
        routes.suffix("POST", "_bbs/clearToken", call -> register(store, call, "pushTokens"));
        routes.suffix("POST", "_bbs/clearTokenSecond", call -> register(store, call, "pushTokensSecond"));
    }

    private static JsonObject register(Store store, Call call, String kind) {
        JsonObject answer = new JsonObject();
        String device = call.param("device_id", "");
        String token = call.param("token", "");
        if (device.isEmpty() || token.isEmpty()) {
            answer.addProperty("errno", 1);
            answer.addProperty("errmsg", "device_id and token are needed");
            return answer;
        }
        JsonObject registered = store.find(kind, "device_id", device);
        if (registered == null) {
            registered = store.add(kind, new JsonObject());
            registered.addProperty("device_id", device);
        }
        registered.addProperty("token", token);
        registered.addProperty("site", call.path.substring(0, call.path.indexOf("_bbs/")));
        for (String field : new String[] {"locale", "model", "version_code"}) {
            registered.addProperty(field, call.param(field, ""));
        }
        registered.addProperty("time", Feed.now());
        answer.addProperty("errno", 0);
        return answer;
    }
}
