package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the community server's stand-in (not the server): the store's pages on the store hosts,
 * under each site's code (StoreViewModel and CategoryViewModel; errno 0 on success). The site's sync
 * settings, the shop's sign-in callback, the store page's components, the goods flow of its recommended tabs (by tab type and
 * category, paged), the search words, the shopper's counts and entrances, the daily picks with the
 * shopper's reminders and reminding (followed, or removed when asked again), new products, an event
 * page's products, and the category tree. The shopper is the userId cookie that the shop sends.
 */
final class StoreEndpoints {

    private StoreEndpoints() {
    }

    static final int FLOW_PAGE = 6;

    static void register(Routes routes, Store store) {
        routes.suffix("GET", "/app/sync", call -> ok(store.object("storeSync")));
        routes.suffix("GET", "/v2/cms/page/get", call -> {
            JsonObject page = store.find("storePages", "path", call.param("path", "app/index"));
            if (page == null) {
                return fail("No such page");
            }
            JsonObject data = new JsonObject();
            data.add("pageInfo", page.get("pageInfo"));
            data.add("layouts", page.get("layouts"));
            return ok(data);
        });
        routes.suffix("GET", "/v2/cms/page/item/flow", call -> {
            String type = call.param("type", "");
            String category = call.param("category", "");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject one : store.all("storeGoods")) {
                if ((type.isEmpty() || Store.text(one.get("flow")).equals(type))
                        && (category.isEmpty() || Store.text(one.get("category")).equals(category))) {
                    goods.add(one);
                }
            }
            int page = Math.max(1, call.intParam("page", 1));
            JsonArray items = new JsonArray();
            for (JsonObject one : goods.subList(Math.min(goods.size(), (page - 1) * FLOW_PAGE), Math.min(goods.size(), page * FLOW_PAGE))) {
                items.add(goodsElement(one));
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", type);
            data.addProperty("category", category);
            data.addProperty("page", page);
            data.addProperty("pageSize", FLOW_PAGE);
            data.add("items", items);
            return ok(data);
        });
        routes.suffix("GET", "/recommend", call -> ok(store.object("storeSearch")));
        // The shop's sign-in callback: the shopper of the session's cookie is known to the store from now on.
        routes.suffix("POST", "/app/logincallback", call -> {
            String shopper = shopper(call);
            if (shopper.isEmpty()) {
                return fail("Please sign in first");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", shopper);
            return ok(data);
        });
        routes.suffix("GET", "/app/refreshuserinfo", call -> {
            String shopper = shopper(call);
            JsonObject data = new JsonObject();
            int cart = 0;
            for (JsonObject line : store.where("storeCarts", "userId", shopper)) {
                cart += Feed.intOf(line, "count");
            }
            data.addProperty("cart_count", cart);
            data.addProperty("unread", store.where("storeMessages", "userId", shopper).size());
            data.add("userCenterInfo", store.object("storeUserCenter").get("userCenterInfo"));
            return ok(data);
        });
        routes.suffix("GET", "/activity/home", call -> {
            String shopper = shopper(call);
            JsonArray picks = new JsonArray();
            for (JsonObject pick : store.all("storeDailyPicks")) {
                JsonObject item = pick.deepCopy();
                for (JsonElement child : item.getAsJsonArray("children")) {
                    JsonObject goods = child.getAsJsonObject();
                    goods.addProperty("is_follow", remind(store, shopper, Store.text(goods.get("child_id")), Store.text(pick.get("act_id"))) != null);
                }
                picks.add(item);
            }
            return ok(picks);
        });
        routes.suffix("POST", "/eventapi/api/warmup/follow", call -> {
            String shopper = shopper(call);
            if (shopper.isEmpty()) {
                return fail("Please sign in first");
            }
            // aid: the goods of a daily pick; block_code: that daily pick.
            String act = call.param("aid", "");
            String block = call.param("block_code", "");
            JsonObject remind = remind(store, shopper, act, block);
            JsonObject data = new JsonObject();
            if (remind == null) {
                remind = store.add("storeReminds", new JsonObject());
                remind.addProperty("userId", shopper);
                remind.addProperty("act_id", act);
                remind.addProperty("block_code", block);
                remind.addProperty("event_code", call.param("event_code", ""));
            } else {
                store.remove("storeReminds", remind);
            }
            data.addProperty("followed", remind(store, shopper, act, block) != null);
            data.addProperty("removed", remind(store, shopper, act, block) == null);
            return ok(data);
        });
        routes.suffix("GET", "/v2/page/newproductlist", call -> ok(store.object("storeNewProducts")));
        routes.suffix("GET", "/v2/cms/event/slidedata", call -> {
            JsonObject page = store.find("storeEventPages", "eventPage", call.param("eventPage", ""));
            if (page == null) {
                return fail("No such event page");
            }
            JsonObject data = new JsonObject();
            data.add("currency", page.get("currency"));
            data.add("products", page.get("products"));
            return ok(data);
        });
        routes.suffix("GET", "/app/category", call -> ok(store.object("storeCategories")));
    }

    /** A goods record as a flow item: a "goods" element of one GoodsInfo, with its picture, that opens its page. */
    static JsonObject goodsElement(JsonObject goods) {
        JsonObject info = goods.deepCopy();
        info.remove("flow");
        info.remove("category");
        JsonArray list = new JsonArray();
        list.add(info);
        JsonObject button = new JsonObject();
        button.add("gotoUrl", goods.get("link"));
        button.add("text", goods.get("name"));
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        JsonObject element = new JsonObject();
        element.addProperty("name", "goods");
        element.add("title", goods.get("name"));
        // The card's picture is the element's first image (its mobile source).
        JsonObject src = new JsonObject();
        src.add("mobile", goods.get("imgUrl"));
        JsonObject image = new JsonObject();
        image.add("src", src);
        JsonArray images = new JsonArray();
        images.add(image);
        element.add("images", images);
        element.add("goods", list);
        element.add("buttons", buttons);
        return element;
    }

    /** SHOPPER's reminder for AID (a daily pick's goods, as the follow request sends it) in BLOCK (its daily pick), or null. */
    static JsonObject remind(Store store, String shopper, String act, String block) {
        for (JsonObject remind : store.where("storeReminds", "userId", shopper)) {
            if (Store.text(remind.get("act_id")).equals(act) && Store.text(remind.get("block_code")).equals(block)) {
                return remind;
            }
        }
        return null;
    }

    /** The shopper the shop's cookie names ("userId"), or "" for a guest. */
    static String shopper(Call call) {
        String cookies = call.exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String pair : cookies.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("userId")) {
                    return kv[1];
                }
            }
        }
        return "";
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "ok");
        answer.addProperty("timestamp", Feed.now());
        answer.addProperty("security", true);
        answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", 1);
        answer.addProperty("errmsg", message);
        return answer;
    }
}
