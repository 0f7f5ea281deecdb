/*
 * register() splits the routes into five groups that share user records from the Store, and the
 * handlers change those records in place, for example seen, notices_read, pendant_id and
 * bootloader_state. Relations live in separate record lists: follows, blocks, chats with
 * chatSettings, drafts, and pushSettings, which are keyed by user id or by "device:" plus the
 * device id. A kind's unread count is its current notice count minus the count stored in
 * notices_read when that kind's first page was last listed. messages() marks the chat messages it
 * returns as read, and a chat setting's deleted_before id hides older messages. Lists are paged
 * with Feed.page and Feed.next; numbered() turns pageNum and pageSize into the after value,
 * (pageNum - 1) * pageSize.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the community server's stand-in (not the server): the signed-in user and other users
 * (api/BbsApi): the Me tab's data, profiles, follows, blocks, profile edits (name and its style, nick
 * pendant, signature, email, avatar, background, avatar frames), favourites, drafts, posts and replies of
 * a user, badges, points features, hobbies and products, chats, notifications, push and other settings,
 * the account-deletion gate, the bootloader unlock, and the main screen's first-use requests.
 */
final class MeEndpoints {

    private MeEndpoints() {
    }

    static void register(Routes routes, Store store) {
        registerUser(routes, store);
        registerEdits(routes, store);
        registerLists(routes, store);
        registerChats(routes, store);
        registerSettings(routes, store);
    }

    /** The signed-in user's data, profiles, follows and blocks. */
    private static void registerUser(Routes routes, Store store) {
        routes.add("GET", "user/data", call -> Routes.ok(userData(store, call.user())));
        routes.add("GET", "user/profile", call -> {
            JsonObject viewer = call.userOrNull();
            String id = call.param("user_id", viewer == null ? "" : id(viewer));
            JsonObject user = store.find("users", "user_id", id);
            return user == null ? Routes.fail(Routes.FAILED, "No such user") : Routes.ok(profile(store, user, viewer));
        });
        routes.add("POST", "user/follow", call -> {
            String me = id(call.user());
            String other = call.param("follow_user_id", "");
            JsonObject follow = follow(store, me, other);
            if ("1".equals(call.param("follow_type"))) {
                if (follow == null && !other.equals(me) && store.find("users", "user_id", other) != null) {
                    store.add("follows", pair("user_id", me, "follow_id", other));
                }
            } else if (follow != null) {
                store.remove("follows", follow);
            }
            return Routes.ok(null);
        });
        routes.add("POST", "user/follow/batch", call -> {
            String me = id(call.user());
            if (call.body.has("user_ids")) {
                for (JsonElement other : call.body.getAsJsonArray("user_ids")) {
                    if (follow(store, me, other.getAsString()) == null && store.find("users", "user_id", other.getAsString()) != null) {
                        store.add("follows", pair("user_id", me, "follow_id", other.getAsString()));
                    }
                }
            }
            return Routes.ok(null);
        });
        routes.add("GET", "user/follow-list", call -> {
            JsonObject viewer = call.userOrNull();
            String id = call.param("user_id", viewer == null ? "" : id(viewer));
            boolean followers = call.intParam("follow_type", 1) == 1;
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject follow : store.where("follows", followers ? "follow_id" : "user_id", id)) {
                JsonObject user = store.find("users", "user_id", Store.text(follow.get(followers ? "user_id" : "follow_id")));
                if (user != null) {
                    users.add(user);
                }
            }
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray list = new JsonArray();
            for (JsonObject user : Feed.page(users, after, limit)) {
                JsonObject item = userItem(store, user, viewer);
                item.addProperty("follower_cnt", store.where("follows", "follow_id", id(user)).size());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(users, after, limit));
            data.addProperty("total", users.size());
            data.add("list", list);
            return Routes.ok(data);
        });
        routes.add("GET", "recommend/users", call -> {
            JsonObject me = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject user : store.all("users")) {
                if (!id(user).equals(id(me)) && follow(store, id(me), id(user)) == null) {
                    JsonObject item = userItem(store, user, me);
                    item.addProperty("follower_num", store.where("follows", "follow_id", id(user)).size());
                    list.add(item);
                }
            }
            return Routes.ok(list);
        });
        // Two bodies: the block switch of the lists ({blocked_user, block_status}) and the chat's block ({to_user_id}).
        routes.add("POST", "user/blocked", call -> {
            String me = id(call.user());
            String other = call.param("blocked_user", call.param("to_user_id", ""));
            block(store, me, other, !call.body.has("block_status") || call.intParam("block_status", 0) == 1);
            return Routes.ok(null);
        });
        routes.add("GET", "user/blocked/list", call -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject block : store.where("blocks", "user_id", id(call.user()))) {
                JsonObject user = store.find("users", "user_id", Store.text(block.get("blocked_user")));
                if (user != null) {
                    users.add(user);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject user : numbered(users, call)) {
                list.add(fields(user, "user_id", "user_name", "head_url", "signature"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", users.size());
            data.add("list", list);
            return Routes.ok(data);
        });
        // A moderator's bans of a user's posting or chatting (type 1 bans, 2 lifts it).
        routes.add("POST", "user/ban", call -> ban(store, call, "ban_post"));
        routes.add("POST", "user/ban-chat", call -> ban(store, call, "ban_chat"));
    }

    /** Profile edits, avatar frames, nick pendants, backgrounds, email, hobbies and products. */
    private static void registerEdits(Routes routes, Store store) {
        routes.add("POST", "user/editNickName", call -> edit(call, "user_name"));
        routes.add("POST", "user/editColourNick", call -> {
            JsonObject user = call.user();
            edit(call, "user_name");
            user.add("colorful_nick", call.body.has("colorful_nick") ? call.body.get("colorful_nick") : JsonNull.INSTANCE);
            return Routes.ok(null);
        });
        routes.add("POST", "user/editSignature", call -> edit(call, "signature"));
        routes.add("POST", "user/editHeadUrl", call -> edit(call, "head_url"));
        routes.add("POST", "user/editNickPendant", call -> {
            JsonObject user = call.user();
            JsonObject pendant = store.find("nickPendants", "pendant_id", call.param("nick_pendant_id"));
            user.add("nick_pendant", pendant == null ? JsonNull.INSTANCE : pendant);
            return Routes.ok(null);
        });
        routes.add("GET", "points/pendant/list", call -> {
            List<JsonObject> pendants = store.all("nickPendants");
            JsonArray list = new JsonArray();
            numbered(pendants, call).forEach(list::add);
            JsonObject data = new JsonObject();
            data.addProperty("total", pendants.size());
            data.add("list", list);
            return Routes.ok(data);
        });
        // Email: saved with its subscriptions (resCode 5); a malformed address answers resCode 2, one longer than
        // 100 characters 3, one that another user has 4.
        Routes.Handler email = call -> {
            JsonObject user = call.user();
            String address = call.param("email", "");
            int resCode = address.length() > 100 ? 3 : !address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? 2 : 5;
            for (JsonObject other : store.where("users", "email", address)) {
                resCode = resCode == 5 && other != user ? 4 : resCode;
            }
            if (resCode == 5) {
                user.addProperty("email", address);
                user.addProperty("subscribe_status", call.intParam("subscribe", 0) == 1);
                user.addProperty("xfc_subscribe_status", call.intParam("xfc_subscribe", 0) == 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("resCode", resCode);
            data.addProperty("alertStatus", 0);
            data.addProperty("email", address);
            return Routes.ok(data);
        };
        routes.add("POST", "email/edit", email);
        routes.add("POST", "email/subscribe", email);
        routes.add("GET", "sync/email", call -> Routes.ok(Store.text(call.user().get("email"))));

        // Avatar frames: the catalogue (square), the user's own, the worn one.
        routes.add("GET", "pendant-square/list", call -> pendants(store, call, store.all("pendants")));
        routes.add("GET", "user/pendant/list", call -> {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject pendant : store.all("pendants")) {
                if (owns(store, call.user(), pendant)) {
                    own.add(pendant);
                }
            }
            return pendants(store, call, own);
        });
        routes.add("GET", "user/pendant", call -> {
            JsonObject worn = store.find("pendants", "pendant_id", Store.text(call.user().get("pendant_id")));
            JsonObject data = new JsonObject();
            data.addProperty("image", worn == null ? null : Store.text(worn.get("image")));
            data.addProperty("wear_state", worn == null ? 0 : 1);
            data.addProperty("expiration_state", worn == null ? 0 : Feed.intOf(worn, "expiration_state"));
            data.addProperty("expiration_time", worn == null ? "0" : String.valueOf(Feed.longOf(worn, "expiration_time")));
            return Routes.ok(data);
        });
        routes.add("POST", "user/pendant/update", call -> {
            JsonObject pendant = store.find("pendants", "pendant_id", call.param("pendant_id"));
            if (pendant == null || !owns(store, call.user(), pendant)) {
                return Routes.fail(Routes.FAILED, "This frame is not yours yet");
            }
            call.user().add("pendant_id", pendant.get("pendant_id"));
            return Routes.ok(null);
        });
        routes.add("POST", "user/pendant/take-down", call -> {
            if (call.param("pendant_id", "").equals(Store.text(call.user().get("pendant_id")))) {
                call.user().remove("pendant_id");
            }
            return Routes.ok(null);
        });

        // The profile background: the points feature's picture (uploaded, kept, under review until a
        // moderator passes it; here passed at once), or the default style again.
        routes.add("GET", "points/background/get", call -> {
            JsonObject backgrounds = store.object("backgrounds");
            return Routes.ok(Store.text(backgrounds.get(call.intParam("image_type", 1) == 1 ? "light" : "dark")));
        });
        routes.add("POST", "points/background/update", call -> {
            if (call.uploads.isEmpty()) {
                return Routes.fail(Routes.FAILED, "No picture");
            }
            String url = store.keep(call.uploads.values().iterator().next());
            call.user().addProperty("background_image", url);
            call.user().addProperty("change_style", 2);
            JsonObject data = new JsonObject();
            data.addProperty("url", url);
            data.addProperty("status", 1);
            return Routes.ok(data);
        });
        routes.add("POST", "points/background/change-style", call -> {
            call.user().remove("background_image");
            call.user().addProperty("change_style", 1);
            return Routes.ok(null);
        });

        // Hobbies and products of interest: the catalogues to pick from, and the user's picks (in user/data).
        routes.add("GET", "recommend/hobbies", call -> Routes.ok(array(store.all("hobbies"))));
        routes.add("GET", "user/hobby/favour/list", call -> {
            JsonArray list = new JsonArray();
            call.user();
            for (JsonObject hobby : store.all("hobbies")) {
                JsonObject item = new JsonObject();
                item.add("id", hobby.get("hobby_id"));
                item.add("favourite_hobby", hobby.get("hobby_name"));
                list.add(item);
            }
            return Routes.ok(listData(list));
        });
        routes.add("POST", "user/editHobby", call -> pick(call, "hobby_list"));
        routes.add("GET", "recommend/products", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject series : store.all("series")) {
                series.getAsJsonArray("products").forEach(list::add);
            }
            return Routes.ok(list);
        });
        routes.add("GET", "user/series/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject series : store.all("series")) {
                JsonObject item = new JsonObject();
                item.add("id", series.get("series_id"));
                item.add("series_id", series.get("series_id"));
                item.add("series_name", series.get("series_name"));
                JsonArray products = new JsonArray();
                for (JsonElement element : series.getAsJsonArray("products")) {
                    JsonObject product = element.getAsJsonObject();
                    JsonObject child = new JsonObject();
                    child.add("id", product.get("product_id"));
                    child.add("series_id", series.get("series_id"));
                    child.add("product_name", product.get("product_name"));
                    products.add(child);
                }
                item.add("products", products);
                list.add(item);
            }
            return Routes.ok(listData(list));
        });
        routes.add("POST", "user/editProduct", call -> pick(call, "product_list"));
        // The profile's switches (hobbies and products shown or hidden, ...): each field sent is kept.
        routes.add("POST", "user/update", call -> {
            JsonObject user = call.user();
            for (String field : call.body.keySet()) {
                if (!field.equals("user_id")) {
                    user.add(field, call.body.get(field));
                }
            }
            return Routes.ok(null);
        });
    }

    /** Lists of a user: posts, replies, favourites, drafts, badges, notifications. */
    private static void registerLists(Routes routes, Store store) {
        routes.add("GET", "thread/user-thread", call -> {
            String id = call.param("user_id", call.userOrNull() == null ? "" : id(call.user()));
            List<JsonObject> posts = Feed.posts(store, post -> Store.text(post.get("user_id")).equals(id));
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE)));
        });
        routes.add("GET", "user/thread-collect", call -> {
            String me = id(call.user());
            List<JsonObject> posts = Feed.posts(store, post -> Feed.has(store, "favorites", Store.text(post.get("aid")), me));
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE)));
        });
        routes.add("GET", "comment/user-comment", call -> {
            JsonObject viewer = call.userOrNull();
            String id = call.param("user_id", viewer == null ? "" : id(viewer));
            List<JsonObject> comments = store.where("comments", "user_id", id);
            comments.sort((a, b) -> Long.compare(Feed.longOf(b, "create_time"), Feed.longOf(a, "create_time")));
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray list = new JsonArray();
            for (JsonObject comment : Feed.page(comments, after, limit)) {
                list.add(reply(store, comment));
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(comments, after, limit));
            data.addProperty("total", comments.size());
            data.add("comment_list", list);
            return Routes.ok(data);
        });
        routes.add("GET", "draft/list", call -> {
            JsonObject me = call.user();
            List<JsonObject> drafts = store.where("drafts", "user_id", id(me));
            drafts.sort((a, b) -> Long.compare(Feed.longOf(b, "create_time"), Feed.longOf(a, "create_time")));
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray records = new JsonArray();
            for (JsonObject draft : Feed.page(drafts, after, limit)) {
                records.add(draft(store, draft, me));
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(drafts, after, limit));
            data.add("records", records);
            return Routes.ok(data);
        });
        routes.add("GET", "draft/detail", call -> {
            JsonObject draft = own(store, "drafts", "draft_id", call.param("aid"), call.user());
            return draft == null ? Routes.fail(Routes.FAILED, "No such draft") : Routes.ok(draft(store, draft, call.user()));
        });
        routes.add("POST", "draft/del", call -> {
            JsonObject draft = own(store, "drafts", "draft_id", call.param("aid"), call.user());
            if (draft != null) {
                store.remove("drafts", draft);
            }
            return Routes.ok(null);
        });

        // Badges: the check-in badges that the user's check-ins earned, and the badges collected.
        routes.add("GET", "badge/sign-list", call -> {
            JsonObject user = userOf(store, call);
            JsonArray list = new JsonArray();
            int checkIns = user == null ? 0 : store.where("checkIns", "user_id", id(user)).size();
            for (JsonObject badge : store.where("badges", "kind", "sign")) {
                if (checkIns >= Feed.intOf(badge, "check_ins")) {
                    list.add(badge);
                }
            }
            return Routes.ok(listData(list));
        });
        routes.add("GET", "badge/collect-list", call -> {
            JsonObject user = userOf(store, call);
            List<JsonObject> badges = collected(store, user);
            int size = Math.max(1, call.intParam("page_num", Feed.PAGE));
            String after = String.valueOf((Math.max(1, call.intParam("page", 1)) - 1) * size);
            JsonObject data = new JsonObject();
            data.add("list", array(Feed.page(badges, after, size)));
            data.addProperty("total", badges.size());
            return Routes.ok(data);
        });

        // Notifications: the kinds with their unread counts, then one kind's list (read once listed).
        routes.add("GET", "message/middle-category", call -> {
            JsonObject me = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject kind : store.all("noticeKinds")) {
                JsonObject item = fields(kind, "type", "name");
                item.addProperty("unread_cnt", unread(me, kind, notices(store, me, kind).size()));
                list.add(item);
            }
            return Routes.ok(list);
        });
        // One kind's list, by its number or its push name ("LikeAnnounce"); listing its first page reads them all.
        routes.add("GET", "message/middle-list", call -> {
            JsonObject me = call.user();
            JsonObject kind = noticeKind(store, call.param("notice_type", ""));
            if (kind == null) {
                return Routes.fail(Routes.FAILED, "No such kind of notification");
            }
            List<JsonObject> notices = notices(store, me, kind);
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray list = new JsonArray();
            for (JsonObject notice : Feed.page(notices, after, limit)) {
                list.add(noticeItem(store, notice, me));
            }
            if (after.isEmpty()) {
                read(me).addProperty(Store.text(kind.get("notice_type")), notices.size());
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(notices, after, limit));
            data.add("list", list);
            return Routes.ok(data);
        });
    }

    /** Private chats: the list, one chat's messages, sending, its settings. */
    private static void registerChats(Routes routes, Store store) {
        routes.add("GET", "chat/list", call -> {
            JsonObject me = call.user();
            List<JsonObject> partners = new ArrayList<>();
            List<JsonObject> lasts = new ArrayList<>();
            int unreadAll = 0;
            List<JsonObject> messages = store.all("chats");
            messages.sort((a, b) -> Long.compare(Feed.longOf(b, "time_stamp"), Feed.longOf(a, "time_stamp")));
            for (JsonObject message : messages) {
                String other = partner(message, id(me));
                if (other == null || chatHidden(store, id(me), other, message)) {
                    continue;
                }
                unreadAll += unread(message, id(me)) ? 1 : 0;
                JsonObject user = store.find("users", "user_id", other);
                if (user != null && !partners.contains(user)) {
                    partners.add(user);
                    lasts.add(message);
                }
            }
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray list = new JsonArray();
            List<JsonObject> page = Feed.page(partners, after, limit);
            for (JsonObject user : page) {
                JsonObject last = lasts.get(partners.indexOf(user));
                int unread = 0;
                for (JsonObject message : chat(store, id(me), id(user))) {
                    unread += unread(message, id(me)) ? 1 : 0;
                }
                JsonObject msg = new JsonObject();
                msg.addProperty("dateline", Feed.format(Feed.longOf(last, "time_stamp")));
                msg.add("msg", last.get("msg"));
                msg.addProperty("new_replies", unread);
                msg.add("time_stamp", last.get("time_stamp"));
                msg.add("msg_id", last.get("id"));
                msg.addProperty("is_send", Store.text(last.get("from_user_id")).equals(id(me)));
                msg.addProperty("type", 0);
                JsonObject author = userItem(store, user, me);
                author.add("colorfulNick", author.remove("colorful_nick"));
                JsonObject conversation = new JsonObject();
                conversation.add("msg", msg);
                conversation.add("author", author);
                list.add(conversation);
            }
            JsonObject data = new JsonObject();
            data.addProperty("after_id", Feed.next(partners, after, limit));
            data.addProperty("all_new_replies", unreadAll);
            data.addProperty("count", partners.size());
            data.add("list", list);
            return Routes.ok(data);
        });
        // One chat, newest first: "after" is the id of the oldest message the app holds.
        routes.add("GET", "chat/history", call -> {
            JsonObject me = call.user();
            String other = call.param("to_user_id", "");
            long before = call.param("after", "").isEmpty() ? Long.MAX_VALUE : Long.parseLong(call.param("after"));
            List<JsonObject> older = new ArrayList<>();
            List<JsonObject> messages = chat(store, id(me), other);
            for (int i = messages.size() - 1; i >= 0 && older.size() < call.intParam("limit", 20); i--) {
                if (Feed.longOf(messages.get(i), "id") < before) {
                    older.add(messages.get(i));
                }
            }
            return Routes.ok(messages(older, me));
        });
        // The messages that came since the app last looked (unread ones from the other user).
        routes.add("GET", "chat/sync", call -> {
            JsonObject me = call.user();
            List<JsonObject> fresh = new ArrayList<>();
            for (JsonObject message : chat(store, id(me), call.param("to_user_id", ""))) {
                if (unread(message, id(me))) {
                    fresh.add(message);
                }
            }
            return Routes.ok(messages(fresh, me));
        });
        routes.add("POST", "chat/send", call -> {
            JsonObject me = call.user();
            String other = call.param("to_user_id", "");
            String text = call.param("message", "").trim();
            if (store.find("users", "user_id", other) == null || text.isEmpty()) {
                return Routes.fail(Routes.FAILED, "The message was not sent");
            }
            if (blocked(store, other, id(me)) || Feed.intOf(me, "ban_chat") == 1) {
                return Routes.fail(Routes.FAILED, "You can't send messages to this user");
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", store.nextId("chats", "id"));
            message.addProperty("from_user_id", id(me));
            message.addProperty("to_user_id", other);
            message.addProperty("msg", text);
            message.addProperty("time_stamp", Feed.now());
            store.add("chats", message);
            return Routes.ok(null);
        });
        routes.add("GET", "chat/init", call -> {
            JsonObject me = call.user();
            JsonObject other = store.find("users", "user_id", call.param("to_user_id", ""));
            JsonObject data = new JsonObject();
            data.addProperty("send_open", other != null && Feed.intOf(me, "ban_chat") != 1 && !blocked(store, id(other), id(me)));
            data.addProperty("interval", store.object("chatConfig").get("interval").getAsInt());
            data.addProperty("is_black", other != null && blocked(store, id(me), id(other)));
            data.add("profile", other == null ? JsonNull.INSTANCE : fields(other, "user_name", "head_url"));
            return Routes.ok(data);
        });
        routes.add("GET", "chat/user-setting", call -> {
            String me = id(call.user());
            String other = call.param("to_user_id", "");
            JsonObject data = new JsonObject();
            data.addProperty("is_black", blocked(store, me, other));
            JsonObject setting = chatSetting(store, me, other);
            data.addProperty("is_del_chat", setting.has("deleted") && setting.get("deleted").getAsBoolean() && chat(store, me, other).isEmpty());
            return Routes.ok(data);
        });
        // Blocking from the chat's settings flips the block.
        routes.add("POST", "chat/pull-black", call -> {
            String me = id(call.user());
            String other = call.param("to_user_id", "");
            block(store, me, other, !blocked(store, me, other));
            return Routes.ok(null);
        });
        // Clearing a chat's history (is_del_chat false) or deleting the chat (true) hides its messages so far from the
        // user's history and list; a deleted chat stays deleted until a new message comes.
        routes.add("POST", "chat/del", call -> {
            JsonObject setting = chatSetting(store, id(call.user()), call.param("to_user_id", ""));
            setting.addProperty("deleted_before", store.nextId("chats", "id"));
            setting.addProperty("deleted", "true".equals(call.param("is_del_chat")));
            return Routes.ok(null);
        });
        routes.add("GET", "chat/smile", call -> Routes.ok(array(store.all("smileys"))));
    }

    /** Settings, feedback, the first-use dialogs, the account-deletion gate, the bootloader unlock. */
    private static void registerSettings(Routes routes, Store store) {
        // Push switches: per user when signed in, else per device.
        routes.add("GET", "user/setting-info/new", call -> Routes.ok(pushSettings(store, call)));
        routes.add("POST", "user/setting-update/new", call -> {
            JsonObject settings = pushSettings(store, call);
            String field = Store.text(store.object("pushSettingNames").get(call.param("setting_type", "")));
            if (field.isEmpty()) {
                return Routes.fail(Routes.FAILED, "No such setting");
            }
            settings.addProperty(field, call.intParam("setting_value", 0));
            return Routes.ok(null);
        });
        // All push kinds on or off at once ({close_all_push}: 1 on, as the push prompt and the push
        // screen's "All" switch send it; the site's batch messages keep their own switch), or the
        // device's special-events switch ({device_id, setting}).
        routes.add("POST", "user/setting/all/new", call -> {
            JsonObject settings = pushSettings(store, call);
            if (call.body.has("close_all_push")) {
                int on = call.intParam("close_all_push", 0);
                for (Map.Entry<String, JsonElement> field : store.object("pushSettingNames").entrySet()) {
                    if (!field.getKey().equals("batchMsg")) {
                        settings.addProperty(field.getValue().getAsString(), on);
                    }
                }
            } else {
                settings.addProperty("opx_setting", call.intParam("setting", 0));
            }
            return Routes.ok(null);
        });
        routes.add("POST", "feedback/add", call -> {
            if (call.param("text", "").trim().isEmpty()) {
                return Routes.fail(Routes.FAILED, "Please describe the problem");
            }
            JsonObject feedback = call.body.deepCopy();
            feedback.addProperty("user_id", call.token == null ? "" : call.token);
            feedback.addProperty("create_time", Feed.now());
            store.add("feedback", feedback);
            return Routes.ok(null);
        });
        // First-use dialogs: each is shown until the user has seen it (recorded by dialog_type: "user" for user_dialog, ...).
        routes.add("GET", "user/dialog", call -> {
            JsonObject me = call.user();
            JsonObject data = new JsonObject();
            for (String dialog : new String[] {"user_dialog", "board_dialog", "hobby_dialog", "product_dialog", "welcome_dialog"}) {
                data.addProperty(dialog, !seen(me, dialog) && Feed.intOf(store.object("dialogs"), dialog) == 1);
            }
            return Routes.ok(data);
        });
        routes.add("POST", "submit/dialog/record", call -> {
            seen(call.user(), call.param("dialog_type", "") + "_dialog", true);
            return Routes.ok(null);
        });
        routes.add("POST", "report/setting/dialog", call -> {
            seen(call.user(), "setting_dialog", true);
            return Routes.ok(null);
        });
        routes.add("GET", "editor/popup/status", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", call.userOrNull() != null && seen(call.user(), "editor_popup") ? 0 : 1);
            return Routes.ok(data);
        });
        routes.add("POST", "editor/popup/report", call -> {
            seen(call.user(), "editor_popup", true);
            return Routes.ok(null);
        });
        // A new user (no posts, comments or follows yet) is shown the welcome page once.
        routes.add("GET", "user/check-guide", call -> {
            JsonObject me = call.user();
            boolean fresh = store.where("posts", "user_id", id(me)).isEmpty() && store.where("follows", "user_id", id(me)).isEmpty();
            JsonObject data = new JsonObject();
            data.addProperty("show", fresh && !seen(me, "welcome"));
            data.addProperty("is_newbie", fresh && !seen(me, "welcome"));
            data.addProperty("self_intro", me.has("introduction"));
            seen(me, "welcome", true);
            return Routes.ok(data);
        });
        routes.add("GET", "app/internal-test/switch", call -> Routes.ok(store.object("betaTest").get("open")));
        routes.add("GET", "profile-banner/list", call -> Routes.ok(array(store.all("meBanners"))));
        // Withdrawing consent (privacy settings) asks for the user's data to be deleted, recorded by device;
        // the deletion gate then answers 0 for a user who asked (the app clears its data), else a refusal.
        routes.add("POST", "app/agree-policy", call -> {
            JsonObject withdrawal = call.body.deepCopy();
            withdrawal.addProperty("user_id", call.token == null ? "" : call.token);
            withdrawal.addProperty("create_time", Feed.now());
            store.add("withdrawals", withdrawal);
            if (call.userOrNull() != null) {
                call.user().addProperty("deletion_asked", true);
            }
            return Routes.ok(null);
        });
        // The privacy page sends the withdrawal and this question at once: one that comes first waits a moment
        // for the other (handlers hold the store's lock, which waiting lets go).
        routes.add("GET", "user/del-state", call -> {
            for (long end = System.currentTimeMillis() + 2000; !call.user().has("deletion_asked")
                    && System.currentTimeMillis() < end; ) {
                store.wait(100);
            }
            return call.user().has("deletion_asked")
                    ? Routes.ok(null) : Routes.fail(Routes.FAILED, "No deletion of this account was asked");
        });
        // Bootloader unlock: the switch and its page, the user's state, applying.
        routes.add("GET", "bl-switch/value", call -> Routes.ok(store.object("bootloader").get("status")));
        routes.add("GET", "user/bl-switch/state", call -> {
            JsonObject me = call.user();
            JsonObject data = new JsonObject();
            int state = Feed.intOf(me, "bootloader_state");
            data.addProperty("state", state);
            data.addProperty("message", state == 0 ? "" : "Your application is approved");
            data.addProperty("isPass", state == 0 ? 0 : 1);
            data.addProperty("buttonState", state == 0 ? 1 : 0);
            data.addProperty("deadlineFormat", "");
            return Routes.ok(data);
        });
        routes.add("POST", "apply/bl-auth", call -> {
            JsonObject me = call.user();
            int level = Feed.intOf(me, "level");
            int needed = Feed.intOf(store.object("bootloader"), "level");
            JsonObject data = new JsonObject();
            data.addProperty("status", level >= needed ? 1 : 0);
            data.addProperty("applyResult", level >= needed ? 1 : 0);
            data.addProperty("message", level >= needed ? "Your application is approved" : "Level " + needed + " is needed to apply");
            data.addProperty("deadlineFormat", "");
            if (level >= needed) {
                me.addProperty("bootloader_state", 1);
            }
            return Routes.ok(data);
        });
    }

    // ---- answers

    /** The signed-in user's own data (UserDataModel.Data), with the counts that the store holds. */
    private static JsonObject userData(Store store, JsonObject me) {
        String id = id(me);
        JsonObject data = fields(me, "user_id", "user_name", "email", "signature", "head_url", "user_title",
                "colorful_nick", "nick_pendant", "subscribe_status", "xfc_subscribe_status");
        data.addProperty("token", "csrf-" + id);
        // The account's id (mid), which the recruit module names the account by.
        data.addProperty("mid", id);
        // The hobby and product sections show where the store offers hobbies and products.
        data.addProperty("is_hobby_hide", store.all("hobbies").isEmpty());
        data.addProperty("is_product_hide", store.all("series").isEmpty());
        data.addProperty("avatar_pendant_url", pendantImage(store, me));
        JsonObject level = new JsonObject();
        level.addProperty("level", Feed.intOf(me, "level"));
        level.addProperty("current_value", Feed.intOf(me, "point"));
        level.addProperty("max_value", (Feed.intOf(me, "level") + 1) * 100);
        data.add("level_info", level);
        data.add("hobby_list", samples(picked(store, me, "hobbies", "hobby_id", "hobby_list"), "hobby_id", "hobby_name"));
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject series : store.all("series")) {
            series.getAsJsonArray("products").forEach(product -> products.add(product.getAsJsonObject()));
        }
        data.add("product_list", samples(pickedOf(products, me, "product_id", "product_list"), "product_id", "product_name"));
        data.addProperty("registered_day", registeredDays(me));
        data.addProperty("post_cnt", Feed.posts(store, post -> Store.text(post.get("user_id")).equals(id)).size());
        data.addProperty("comment_count", store.where("comments", "user_id", id).size());
        data.addProperty("medal_cnt", collected(store, me).size());
        data.addProperty("coin_cnt", Feed.intOf(me, "coin"));
        int unreadChats = 0;
        for (JsonObject message : store.where("chats", "to_user_id", id)) {
            unreadChats += unread(message, id) && !chatHidden(store, id, Store.text(message.get("from_user_id")), message) ? 1 : 0;
        }
        data.addProperty("msg_cnt", unreadChats);
        int unreadNotices = 0;
        for (JsonObject kind : store.all("noticeKinds")) {
            unreadNotices += unread(me, kind, notices(store, me, kind).size());
        }
        data.addProperty("notice_unread_cnt", unreadNotices);
        data.addProperty("announce_draft_cnt", store.where("drafts", "user_id", id).size());
        data.addProperty("announce_collection_cnt", store.where("favorites", "user_id", id).size());
        data.addProperty("register_status", 1);
        data.addProperty("mi_coin_open", true);
        // A club's manager has the Me tab's club management row, whose list starts with the event management row.
        boolean manager = !XfcEndpoints.managedClubs(store, me).isEmpty();
        data.addProperty("management_tag", manager);
        data.addProperty("activityTag", manager);
        return data;
    }

    /** A user's profile (UserCenterModel.Data) as VIEWER sees it. */
    private static JsonObject profile(Store store, JsonObject user, JsonObject viewer) {
        String id = id(user);
        boolean self = viewer != null && id(viewer).equals(id);
        JsonObject data = fields(user, "user_id", "user_name", "head_url", "signature", "user_title", "colorful_nick");
        data.add("nickPendant", user.has("nick_pendant") ? user.get("nick_pendant") : JsonNull.INSTANCE);
        data.addProperty("avatar_pendant_url", pendantImage(store, user));
        data.addProperty("admin_id", Feed.intOf(user, "admin_id"));
        data.addProperty("coin_cnt", Feed.intOf(user, "coin"));
        data.addProperty("follow_status", viewer != null && follow(store, id(viewer), id) != null);
        data.addProperty("follower_cnt", store.where("follows", "follow_id", id).size());
        data.addProperty("following_cnt", store.where("follows", "user_id", id).size());
        data.addProperty("group_id", Feed.intOf(user, "level"));
        data.addProperty("group_name", Store.text(user.get("user_title")));
        data.addProperty("group_type", "member");
        List<JsonObject> medals = collected(store, user);
        data.addProperty("medal_cnt", medals.size());
        data.add("medal_list", new JsonArray());
        data.addProperty("point", Feed.intOf(user, "point"));
        data.addProperty("registered_day", registeredDays(user));
        data.addProperty("status", Feed.intOf(user, "ban_post") == 1);
        data.addProperty("status_chat", Feed.intOf(user, "ban_chat") == 1);
        data.addProperty("user_account", self ? id : "");
        data.addProperty("old_post_link", "");
        data.addProperty("old_comment_link", "");
        data.addProperty("level", Feed.intOf(user, "level"));
        data.addProperty("canReported", !self);
        data.addProperty("block_status", viewer != null && blocked(store, id(viewer), id) ? 1 : 0);
        data.addProperty("code", 0);
        data.addProperty("msg", "");
        boolean moderator = PostEndpoints.moderator(viewer);
        JsonObject auth = new JsonObject();
        auth.addProperty("can_ban", moderator && !self);
        auth.addProperty("can_ban_chat", moderator && !self);
        data.add("auth", auth);
        data.addProperty("user_real_id", Long.parseLong(id.replaceAll("\\D", "0").isEmpty() ? "0" : id.replaceAll("\\D", "0")));
        JsonObject background = new JsonObject();
        background.addProperty("id", 1);
        background.addProperty("image_status", 1);
        background.addProperty("nick_name", Store.text(user.get("user_name")));
        background.addProperty("change_style", user.has("background_image") ? 2 : 1);
        background.add("background_image", user.has("background_image") ? user.get("background_image") : JsonNull.INSTANCE);
        background.add("approved_image", user.has("background_image") ? user.get("background_image") : JsonNull.INSTANCE);
        background.addProperty("is_limited", false);
        data.add("background_image_info", background);
        return data;
    }

    /** A user as a row of the follow and recommendation lists. */
    private static JsonObject userItem(Store store, JsonObject user, JsonObject viewer) {
        JsonObject item = fields(user, "user_id", "user_name", "head_url", "signature", "level", "user_title", "colorful_nick", "nick_pendant");
        item.addProperty("avatar_pendant_url", pendantImage(store, user));
        item.addProperty("follow_status", viewer != null && follow(store, id(viewer), id(user)) != null);
        item.addProperty("itemType", 0);
        return item;
    }

    /** A comment of the user's as the replies list's row, with the post it was written on. */
    private static JsonObject reply(Store store, JsonObject comment) {
        JsonObject post = store.find("posts", "aid", Store.text(comment.get("aid")));
        JsonObject author = store.find("users", "user_id", Store.text(comment.get("user_id")));
        JsonObject postAuthor = post == null ? null : store.find("users", "user_id", Store.text(post.get("user_id")));
        JsonObject item = new JsonObject();
        item.add("aid", comment.get("aid"));
        item.addProperty("comment_id", Store.text(comment.get("comment_id")));
        item.addProperty("publish_time", Feed.format(Feed.longOf(comment, "create_time")));
        item.addProperty("source_author", postAuthor == null ? "" : Store.text(postAuthor.get("user_name")));
        item.addProperty("source_author_id", postAuthor == null ? "" : id(postAuthor));
        item.addProperty("source_id", Store.text(comment.get("aid")));
        item.add("source_image_list", new JsonArray());
        item.addProperty("source_link", "");
        item.addProperty("source_text", post == null ? "" : Store.text(post.get("title")));
        item.addProperty("text", Store.text(comment.get("content")));
        item.addProperty("text_author", author == null ? "" : Store.text(author.get("user_name")));
        item.addProperty("text_author_id", Store.text(comment.get("user_id")));
        item.addProperty("text_author_avatar", author == null ? "" : Store.text(author.get("head_url")));
        item.add("text_image_list", new JsonArray());
        item.addProperty("is_reply_announce", true);
        item.addProperty("comment_status", 0);
        item.addProperty("level", author == null ? 0 : Feed.intOf(author, "level"));
        item.addProperty("user_title", author == null ? "" : Store.text(author.get("user_title")));
        if (post != null) {
            JsonObject info = new JsonObject();
            info.addProperty("aid", Store.text(post.get("aid")));
            info.addProperty("content", Store.text(post.get("summary")));
            info.addProperty("cover", Store.text(post.get("cover")));
            info.addProperty("link", "");
            info.addProperty("title", Store.text(post.get("title")));
            item.add("post_style_info", info);
        }
        return item;
    }

    /**
     * A draft (what the publish screen sent, as draft/add keeps it) as the drafts list's Thread: a post
     * item whose aid is the draft's id, with the fields that only drafts have.
     */
    private static JsonObject draft(Store store, JsonObject draft, JsonObject me) {
        JsonObject post = new JsonObject();
        post.add("aid", draft.get("draft_id"));
        post.add("user_id", draft.get("user_id"));
        post.add("create_time", draft.get("create_time"));
        post.addProperty("audit_status", 0);
        post.addProperty("view_count", 0);
        PublishEndpoints.fill(store, post, draft);
        JsonObject item = Feed.item(store, post, me);
        item.add("draft_id", draft.get("draft_id"));
        for (String text : new String[] {"ext_url", "extra_a", "tags"}) {
            if (!item.has(text)) {
                item.addProperty(text, "");
            }
        }
        item.add("board", item.has("board") ? item.get("board") : new JsonArray());
        return item;
    }

    /** A notification (the store's notice, or a like, comment or follow of the user's) as its list's row. */
    private static JsonObject noticeItem(Store store, JsonObject notice, JsonObject me) {
        JsonObject item = new JsonObject();
        String from = Store.text(notice.get("user_id"));
        JsonObject user = store.find("users", "user_id", from);
        JsonObject post = notice.has("aid") ? store.find("posts", "aid", Store.text(notice.get("aid"))) : null;
        String kind = notice.has("content") ? "AnnounceOffline" : notice.has("comment_id") ? "CommentAnnounce" : post != null ? "LikeAnnounce" : "Followed";
        item.addProperty("type", kind);
        String who = user == null ? "" : "<a href=\"" + Store.text(store.object("noticeTexts").get("userLink")) + from + "\">" + Store.text(user.get("user_name")) + "</a> ";
        item.addProperty("content", notice.has("content") ? Store.text(notice.get("content")) : who + Store.text(store.object("noticeTexts").get(kind)));
        item.addProperty("create_time", Feed.longOf(notice, "create_time") != 0 ? Feed.longOf(notice, "create_time")
                : post != null ? Feed.longOf(post, "create_time") : Feed.now());
        item.addProperty("follow_status", user != null && follow(store, id(me), from) != null);
        if (user != null && !notice.has("content")) {
            JsonObject info = new JsonObject();
            info.addProperty("encode_user_id", from);
            info.add("user_name", user.get("user_name"));
            info.add("head_url", user.get("head_url"));
            item.add("user_info", info);
        }
        if (post != null) {
            JsonObject res = new JsonObject();
            res.add("aid", post.get("aid"));
            res.addProperty("comment_id", Store.text(notice.get("comment_id")));
            item.add("user_comment_res", res);
            JsonObject info = new JsonObject();
            info.addProperty("aid", Store.text(post.get("aid")));
            info.addProperty("content", notice.has("comment_id") ? Store.text(notice.get("content")) : Store.text(post.get("summary")));
            info.addProperty("cover", Store.text(post.get("cover")));
            info.addProperty("link", "");
            info.addProperty("title", Store.text(post.get("title")));
            info.addProperty("element", Store.text(post.get("cover")).isEmpty() ? "text" : "image");
            item.add("post_style_info", info);
        }
        return item;
    }

    /** A page of a chat's messages (newest first) as ChatHistoryListModel.Data; they are read now. */
    private static JsonObject messages(List<JsonObject> messages, JsonObject me) {
        JsonArray list = new JsonArray();
        for (JsonObject message : messages) {
            JsonObject item = fields(message, "id", "from_user_id", "msg", "time_stamp");
            item.addProperty("is_send", Store.text(message.get("from_user_id")).equals(id(me)));
            item.addProperty("status", 0);
            list.add(item);
            if (unread(message, id(me))) {
                message.addProperty("read", true);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("after_id", messages.isEmpty() ? "" : Store.text(messages.get(messages.size() - 1).get("id")));
        data.add("list", list);
        return data;
    }

    private static JsonObject pendants(Store store, Call call, List<JsonObject> pendants) {
        JsonObject me = call.user();
        JsonArray list = new JsonArray();
        for (JsonObject pendant : numbered(pendants, call)) {
            JsonObject item = fields(pendant, "pendant_id", "title", "image");
            item.addProperty("expiration_state", Feed.intOf(pendant, "expiration_state"));
            item.addProperty("expiration_time", Feed.longOf(pendant, "expiration_time"));
            item.addProperty("wear_state", Store.text(pendant.get("pendant_id")).equals(Store.text(me.get("pendant_id"))) ? 1 : 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", Math.max(1, call.intParam("pageNum", 1)));
        data.addProperty("pageSize", call.intParam("pageSize", Feed.PAGE));
        data.addProperty("total", pendants.size());
        data.add("list", list);
        return Routes.ok(data);
    }

    private static JsonObject pushSettings(Store store, Call call) {
        JsonObject me = call.userOrNull();
        String owner = me != null ? id(me) : "device:" + call.param("device_id", "");
        JsonObject settings = store.find("pushSettings", "owner", owner);
        if (settings == null) {
            settings = store.object("newPushSettings").deepCopy();
            settings.addProperty("owner", owner);
            store.add("pushSettings", settings);
        }
        JsonObject data = settings.deepCopy();
        data.remove("owner");
        if (me != null) {
            data.addProperty("check_in_remind_status", Feed.intOf(me, "check_in_remind"));
        }
        if (call.method.equals("GET")) {
            return data;
        }
        return settings;
    }

    // ---- store helpers

    private static String id(JsonObject user) {
        return Store.text(user.get("user_id"));
    }

    private static JsonObject userOf(Store store, Call call) {
        String id = call.param("user_id", "");
        return id.isEmpty() ? call.user() : store.find("users", "user_id", id);
    }

    private static JsonObject follow(Store store, String follower, String user) {
        for (JsonObject follow : store.where("follows", "user_id", follower)) {
            if (Store.text(follow.get("follow_id")).equals(user)) {
                return follow;
            }
        }
        return null;
    }

    private static boolean blocked(Store store, String user, String other) {
        for (JsonObject block : store.where("blocks", "user_id", user)) {
            if (Store.text(block.get("blocked_user")).equals(other)) {
                return true;
            }
        }
        return false;
    }

    private static void block(Store store, String user, String other, boolean on) {
        for (JsonObject block : store.where("blocks", "user_id", user)) {
            if (Store.text(block.get("blocked_user")).equals(other)) {
                if (!on) {
                    store.remove("blocks", block);
                }
                return;
            }
        }
        if (on && !other.isEmpty() && !other.equals(user)) {
            store.add("blocks", pair("user_id", user, "blocked_user", other));
        }
    }

    private static JsonObject ban(Store store, Call call, String field) {
        JsonObject me = call.user();
        JsonObject user = store.find("users", "user_id", call.param("uid", ""));
        if (user == null || !PostEndpoints.moderator(me)) {
            return Routes.fail(Routes.FAILED, "Not allowed");
        }
        user.addProperty(field, call.intParam("type", 2) == 1 ? 1 : 0);
        return Routes.ok(null);
    }

    private static JsonObject edit(Call call, String field) {
        String value = call.param(field, "").trim();
        if (value.isEmpty() && !field.equals("signature")) {
            return Routes.fail(Routes.FAILED, "Please fill it in");
        }
        call.user().addProperty(field, value);
        return Routes.ok(null);
    }

    private static JsonObject pick(Call call, String field) {
        call.user().add(field, call.body.has(field) ? call.body.get(field) : new JsonArray());
        return Routes.ok(null);
    }

    /** The records of KIND whose ID field the user's LIST holds. */
    private static List<JsonObject> picked(Store store, JsonObject user, String kind, String idField, String list) {
        return pickedOf(store.all(kind), user, idField, list);
    }

    private static List<JsonObject> pickedOf(List<JsonObject> records, JsonObject user, String idField, String list) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray ids = user.has(list) && user.get(list).isJsonArray() ? user.getAsJsonArray(list) : new JsonArray();
        for (JsonObject record : records) {
            for (JsonElement id : ids) {
                if (Store.text(id).equals(Store.text(record.get(idField)))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static JsonArray samples(List<JsonObject> records, String idField, String titleField) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            JsonObject item = new JsonObject();
            item.add("id", record.get(idField));
            item.add("title", record.get(titleField));
            list.add(item);
        }
        return list;
    }

    private static boolean owns(Store store, JsonObject user, JsonObject pendant) {
        return Feed.intOf(user, "level") >= Feed.intOf(pendant, "level");
    }

    private static String pendantImage(Store store, JsonObject user) {
        JsonObject worn = store.find("pendants", "pendant_id", Store.text(user.get("pendant_id")));
        return worn == null ? "" : Store.text(worn.get("image"));
    }

    /** The badges that USER has collected: those of their level and below. */
    static List<JsonObject> collected(Store store, JsonObject user) {
        List<JsonObject> badges = new ArrayList<>();
        for (JsonObject badge : store.where("badges", "kind", "collect")) {
            if (user != null && Feed.intOf(user, "level") >= Feed.intOf(badge, "level")) {
                badges.add(badge);
            }
        }
        return badges;
    }

    private static int registeredDays(JsonObject user) {
        long since = Feed.longOf(user, "register_time");
        return since == 0 ? 1 : (int) ((Feed.now() - since) / 86400) + 1;
    }

    /**
     * The user's notifications of KIND, newest first: the community's notices (to the user or to all),
     * or, as the store holds them, the likes and comments that others gave the user's posts, or the
     * users who follow the user.
     */
    private static List<JsonObject> notices(Store store, JsonObject me, JsonObject kind) {
        String id = id(me);
        List<JsonObject> notices = new ArrayList<>();
        switch (Store.text(kind.get("notice_type"))) {
            case "AnnounceOffline":
                for (JsonObject notice : store.all("notices")) {
                    String to = Store.text(notice.get("to_user_id"));
                    if (to.isEmpty() || to.equals(id)) {
                        notices.add(notice);
                    }
                }
                break;
            case "LikeAnnounce":
            case "CommentAnnounce":
                boolean likes = Store.text(kind.get("notice_type")).equals("LikeAnnounce");
                for (JsonObject record : store.all(likes ? "likes" : "comments")) {
                    JsonObject post = store.find("posts", "aid", Store.text(record.get("aid")));
                    if (post != null && Store.text(post.get("user_id")).equals(id) && !Store.text(record.get("user_id")).equals(id)) {
                        notices.add(record);
                    }
                }
                break;
            default:
                notices.addAll(store.where("follows", "follow_id", id));
        }
        java.util.Collections.reverse(notices);
        notices.sort((a, b) -> Long.compare(Feed.longOf(b, "create_time"), Feed.longOf(a, "create_time")));
        return notices;
    }

    private static JsonObject noticeKind(Store store, String type) {
        for (JsonObject kind : store.all("noticeKinds")) {
            if (Store.text(kind.get("type")).equals(type) || Store.text(kind.get("notice_type")).equals(type)) {
                return kind;
            }
        }
        return null;
    }

    /** How many of KIND's COUNT notifications the user has not listed yet. */
    private static int unread(JsonObject me, JsonObject kind, int count) {
        return Math.max(0, count - Feed.intOf(read(me), Store.text(kind.get("notice_type"))));
    }

    private static JsonObject read(JsonObject me) {
        if (!me.has("notices_read")) {
            me.add("notices_read", new JsonObject());
        }
        return me.getAsJsonObject("notices_read");
    }

    private static String partner(JsonObject message, String me) {
        String from = Store.text(message.get("from_user_id"));
        String to = Store.text(message.get("to_user_id"));
        return from.equals(me) ? to : to.equals(me) ? from : null;
    }

    private static boolean unread(JsonObject message, String me) {
        return Store.text(message.get("to_user_id")).equals(me) && !message.has("read");
    }

    /** The messages between ME and OTHER, oldest first, without those ME deleted. */
    private static List<JsonObject> chat(Store store, String me, String other) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : store.all("chats")) {
            if (other.equals(partner(message, me)) && !chatHidden(store, me, other, message)) {
                messages.add(message);
            }
        }
        return messages;
    }

    private static boolean chatHidden(Store store, String me, String other, JsonObject message) {
        JsonObject setting = chatSetting(store, me, other);
        return setting.has("deleted_before") && Feed.longOf(message, "id") < Feed.longOf(setting, "deleted_before");
    }

    private static JsonObject chatSetting(Store store, String me, String other) {
        for (JsonObject setting : store.where("chatSettings", "user_id", me)) {
            if (Store.text(setting.get("to_user_id")).equals(other)) {
                return setting;
            }
        }
        return store.add("chatSettings", pair("user_id", me, "to_user_id", other));
    }

    private static boolean seen(JsonObject user, String dialog) {
        return user.has("seen") && user.getAsJsonObject("seen").has(dialog);
    }

    private static void seen(JsonObject user, String dialog, boolean seen) {
        if (!user.has("seen")) {
            user.add("seen", new JsonObject());
        }
        user.getAsJsonObject("seen").addProperty(dialog, seen);
    }

    private static JsonObject own(Store store, String kind, String field, String value, JsonObject user) {
        for (JsonObject record : store.where(kind, field, value)) {
            if (Store.text(record.get("user_id")).equals(id(user))) {
                return record;
            }
        }
        return null;
    }

    /** The page of RECORDS that pageNum/pageSize name (the first page is 1). */
    private static List<JsonObject> numbered(List<JsonObject> records, Call call) {
        int size = Math.max(1, call.intParam("pageSize", Feed.PAGE));
        return Feed.page(records, String.valueOf((Math.max(1, call.intParam("pageNum", 1)) - 1) * size), size);
    }

    private static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.addProperty("after", "");
        data.addProperty("limit", list.size());
        data.add("list", list);
        data.addProperty("total", list.size());
        return data;
    }

    private static JsonObject fields(JsonObject record, String... names) {
        JsonObject copy = new JsonObject();
        for (String name : names) {
            copy.add(name, record.has(name) ? record.get(name) : JsonNull.INSTANCE);
        }
        return copy;
    }

    private static JsonObject pair(String a, String aValue, String b, String bValue) {
        JsonObject record = new JsonObject();
        record.addProperty(a, aValue);
        record.addProperty(b, bValue);
        return record;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }
}
