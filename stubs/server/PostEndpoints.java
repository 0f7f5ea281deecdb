package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the community server's stand-in (not the server): a post and what is done to it. Its detail
 * and views, the posts below it, comments and replies with their likes, the post's likes and shares,
 * votes in a poll, reports of a post, comment, user or event, a moderator's pin, move, stamp, suppress
 * and take-offline, and deleting.
 */
final class PostEndpoints {

    private PostEndpoints() {
    }

    static void register(Routes routes, Store store) {
        routes.add("GET", "text/info", call -> {
            JsonObject post = post(store, call.param("aid"));
            return post == null ? Routes.fail(Routes.FAILED, "The post is gone") : Routes.ok(detail(store, post, call.userOrNull()));
        });
        routes.add("GET", "text/view/add", call -> {
            JsonObject post = post(store, call.param("aid"));
            if (post != null) {
                post.addProperty("view_count", Feed.intOf(post, "view_count") + 1);
            }
            return Routes.ok(null);
        });
        routes.add("GET", "details-page/list", call -> {
            JsonObject post = post(store, call.param("post_id"));
            String board = post == null ? "" : Store.text(post.getAsJsonArray("board").get(0).getAsJsonObject().get("board_id"));
            List<JsonObject> posts = Feed.posts(store, other -> other != post && CoreEndpoints.inBoard(other, board));
            return Routes.ok(Feed.records(store, posts, withAfter(call, "page"), call.intParam("limit", Feed.PAGE)));
        });

        routes.add("GET", "featured-post/list", call -> {
            List<JsonObject> featured = Feed.posts(store, post -> Feed.intOf(post, "is_good") == 1);
            JsonArray list = new JsonArray();
            for (JsonObject post : Feed.page(featured, call.param("after", ""), call.intParam("limit", Feed.PAGE))) {
                JsonObject item = new JsonObject();
                item.add("aid", post.get("aid"));
                item.add("post_id", post.get("aid"));
                item.add("title", post.get("title"));
                item.addProperty("link", "https://community.example/thread/" + Store.text(post.get("aid")));
                list.add(item);
            }
            return Routes.ok(list);
        });

        // Comments and replies: a reply keeps the comment it is under (parent_id) and the one it answers (reply_to).
        routes.add("GET", "comment/list", call -> {
            JsonObject post = post(store, call.param("aid"));
            JsonObject viewer = call.userOrNull();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : store.where("comments", "aid", call.param("aid"))) {
                if (!comment.has("parent_id")) {
                    comments.add(comment);
                }
            }
            // Oldest first (0), newest first (1), most liked first (2).
            comments.sort((a, b) -> Long.compare(Feed.longOf(a, "create_time"), Feed.longOf(b, "create_time")));
            int sort = call.intParam("sort_type", 0);
            if (sort == 1) {
                java.util.Collections.reverse(comments);
            } else if (sort == 2) {
                comments.sort((a, b) -> store.where("commentLikes", "comment_id", Store.text(b.get("comment_id"))).size()
                        - store.where("commentLikes", "comment_id", Store.text(a.get("comment_id"))).size());
            }
            JsonObject first = store.find("comments", "comment_id", call.param("comment_id", "-"));
            if (first != null && comments.remove(first)) {
                comments.add(0, first);
            }
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray list = new JsonArray();
            for (JsonObject comment : Feed.page(comments, after, limit)) {
                list.add(comment(store, comment, post, viewer));
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(comments, after, limit));
            data.add("list", list);
            data.addProperty("total", store.where("comments", "aid", call.param("aid")).size());
            return Routes.ok(data);
        });
        routes.add("GET", "comment/reply-list", call -> {
            JsonObject post = post(store, call.param("aid"));
            List<JsonObject> replies = store.where("comments", "parent_id", call.param("comment_id"));
            replies.sort((a, b) -> Long.compare(Feed.longOf(a, "create_time"), Feed.longOf(b, "create_time")));
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray list = new JsonArray();
            for (JsonObject reply : Feed.page(replies, after, limit)) {
                list.add(comment(store, reply, post, call.userOrNull()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(replies, after, limit));
            data.add("list", list);
            data.addProperty("total", replies.size());
            return Routes.ok(data);
        });
        routes.add("POST", "comment/add", call -> {
            JsonObject user = call.user();
            // A post's comment, or a proposal's (its id in aid).
            JsonObject post = post(store, call.param("aid"));
            JsonObject target = post != null ? post : store.find("proposals", "id", call.param("aid", "-"));
            String text = call.param("text", call.param("text_content", "")).trim();
            if (banned(user)) {
                return Routes.fail(BANNED, "You are banned from posting");
            }
            // A user the data file marks for checks (verify_comments) passes a verification first: the
            // comment comes again with the verification's token.
            if (Feed.intOf(user, "verify_comments") == 1 && !call.param("token", "").startsWith("verified:")) {
                return Routes.fail(VERIFY, "Please verify first");
            }
            if (target == null || text.isEmpty()) {
                return Routes.fail(Routes.FAILED, target == null ? "The post is gone" : "Say something first");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_id", store.nextId("comments", "comment_id"));
            comment.add("aid", post != null ? post.get("aid") : target.get("id"));
            comment.add("user_id", user.get("user_id"));
            comment.addProperty("content", text);
            comment.addProperty("create_time", Feed.now());
            JsonObject answered = store.find("comments", "comment_id", call.param("comment_id", "-"));
            if (answered != null) {
                comment.add("reply_to", answered.get("comment_id"));
                comment.add("parent_id", answered.has("parent_id") ? answered.get("parent_id") : answered.get("comment_id"));
            }
            JsonArray images = new JsonArray();
            for (JsonElement image : call.body.has("images") ? call.body.getAsJsonArray("images") : new JsonArray()) {
                images.add(image);
            }
            comment.add("images", images);
            store.add("comments", comment);
            TopicEndpoints.progress(store, user, 6);
            JsonObject data = new JsonObject();
            data.addProperty("comment_id", Store.text(comment.get("comment_id")));
            return Routes.ok(data);
        });
        Routes.Handler support = call -> {
            JsonObject user = call.user();
            if (!call.params.containsKey("comment_id")) {
                // The post's own like: {aid, action}.
                JsonObject post = post(store, call.param("aid"));
                if (post == null) {
                    return Routes.fail(Routes.FAILED, "The post is gone");
                }
                boolean on = Boolean.parseBoolean(call.param("action", "true"));
                if (toggle(store, "likes", "aid", Store.text(post.get("aid")), user, on) && on) {
                    TopicEndpoints.progress(store, user, 4);
                }
                return Routes.ok(null);
            }
            JsonObject comment = store.find("comments", "comment_id", call.param("comment_id"));
            if (comment == null) {
                return Routes.fail(Routes.FAILED, "The comment is gone");
            }
            boolean on = call.intParam("operation_action", 1) == 1;
            if (toggle(store, "commentLikes", "comment_id", Store.text(comment.get("comment_id")), user, on) && on) {
                TopicEndpoints.progress(store, user, 7);
            }
            return Routes.ok(null);
        };
        routes.add("POST", "action/like", support);
        routes.add("POST", "comment/support", support);
        routes.add("POST", "comment/delete", call -> {
            JsonObject user = call.user();
            JsonObject comment = store.find("comments", "comment_id", call.param("comment_id"));
            JsonObject post = comment == null ? null : post(store, Store.text(comment.get("aid")));
            if (comment == null || !(own(user, comment) || own(user, post) || moderator(user))) {
                return Routes.fail(Routes.FAILED, comment == null ? "The comment is gone" : "Not yours to delete");
            }
            for (JsonObject reply : store.where("comments", "parent_id", Store.text(comment.get("comment_id")))) {
                store.remove("comments", reply);
            }
            store.remove("comments", comment);
            return Routes.ok(null);
        });
        routes.add("POST", "comment/offline", call -> {
            JsonObject comment = store.find("comments", "comment_id", call.param("comment_id"));
            if (!moderator(call.user()) || comment == null) {
                return Routes.fail(Routes.FAILED, "Only a moderator can do that");
            }
            store.remove("comments", comment);
            return Routes.ok(null);
        });

        // Shares and votes.
        routes.add("POST", "announce/add-share-cnt", call -> {
            JsonObject post = post(store, call.param("aid"));
            if (post != null) {
                post.addProperty("share_cnt", Feed.intOf(post, "share_cnt") + 1);
                JsonObject user = call.userOrNull();
                if (user != null) {
                    TopicEndpoints.progress(store, user, 5);
                }
            }
            return Routes.ok(null);
        });
        routes.add("POST", "vote/submit", call -> {
            JsonObject user = call.user();
            JsonObject post = store.find("posts", "vote_id", call.param("vote_id", "-"));
            if (post == null) {
                post = post(store, call.param("aid"));
            }
            if (post == null || !post.has("vote")) {
                return Routes.fail(Routes.FAILED, "No such poll");
            }
            String userId = Store.text(user.get("user_id"));
            for (JsonObject vote : store.where("votes", "aid", Store.text(post.get("aid")))) {
                if (Store.text(vote.get("user_id")).equals(userId)) {
                    return Routes.fail(Routes.FAILED, "You have voted already");
                }
            }
            for (String option : call.param("vote_option_id", "").replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!option.isEmpty()) {
                    JsonObject vote = new JsonObject();
                    vote.add("aid", post.get("aid"));
                    vote.addProperty("option_id", option);
                    vote.add("user_id", user.get("user_id"));
                    store.add("votes", vote);
                }
            }
            return Routes.ok(null);
        });

        // Events in threads: signing up (with the form's fields), leaving, and the applicants page by page.
        routes.add("POST", "event/apply", call -> {
            JsonObject user = call.user();
            JsonObject post = post(store, call.param("aid"));
            if (post == null || !post.has("event")) {
                return Routes.fail(Routes.FAILED, "No such event");
            }
            JsonObject event = Feed.event(store, post, user);
            if (event.get("joined").getAsBoolean() || event.get("is_ended").getAsBoolean()) {
                return Routes.fail(Routes.FAILED, event.get("joined").getAsBoolean() ? "You have signed up already" : "The event is over");
            }
            JsonObject signup = new JsonObject();
            signup.add("aid", post.get("aid"));
            signup.add("user_id", user.get("user_id"));
            signup.addProperty("remark", call.param("remark", ""));
            signup.add("required", call.body.has("required") ? call.body.get("required") : new JsonArray());
            signup.addProperty("apply_time", Feed.now());
            signup.addProperty("status", 1);
            store.add("eventSignups", signup);
            return Routes.ok(null);
        });
        routes.add("POST", "event/cancel", call -> {
            JsonObject user = call.user();
            for (JsonObject signup : store.where("eventSignups", "aid", call.param("aid", "-"))) {
                if (own(user, signup)) {
                    store.remove("eventSignups", signup);
                    return Routes.ok(null);
                }
            }
            return Routes.fail(Routes.FAILED, "You have not signed up");
        });
        routes.add("GET", "event/applied", call -> {
            List<JsonObject> signups = store.where("eventSignups", "aid", call.param("aid", "-"));
            signups.sort((a, b) -> Long.compare(Feed.longOf(b, "apply_time"), Feed.longOf(a, "apply_time")));
            int limit = Math.max(1, call.intParam("limit", 20));
            int page = Math.max(1, call.intParam("page", 1));
            JsonArray records = new JsonArray();
            for (JsonObject signup : Feed.page(signups, String.valueOf((page - 1) * limit), limit)) {
                JsonObject user = store.find("users", "user_id", Store.text(signup.get("user_id")));
                JsonObject record = new JsonObject();
                record.add("apply_time", signup.get("apply_time"));
                record.add("avatar", userField(user, "head_url"));
                record.add("status", signup.get("status"));
                record.add("user_id", signup.get("user_id"));
                record.add("username", userField(user, "user_name"));
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.addProperty("page", page);
            data.add("records", records);
            data.addProperty("total", signups.size());
            data.addProperty("total_page", (signups.size() + limit - 1) / limit);
            JsonObject answer = Routes.ok(data);
            answer.addProperty("tc", "");
            return answer;
        });

        // Reports: each is kept for the moderators.
        Routes.Handler report = call -> {
            JsonObject record = call.body.deepCopy();
            call.params.forEach(record::addProperty);
            record.add("reporter", call.user().get("user_id"));
            record.addProperty("path", call.path);
            store.add("reports", record);
            JsonObject data = new JsonObject();
            data.addProperty("is_success", true);
            data.addProperty("is_blocked", false);
            data.addProperty("days_left", 0);
            return Routes.ok(data);
        };
        routes.add("POST", "text/report", report);
        routes.add("POST", "comment/report", report);
        routes.add("POST", "report/user", report);
        routes.add("POST", "activity/report", report);

        // The author's delete, and a moderator's move, pin, stamp and suppress.
        routes.add("POST", "text/del", call -> {
            JsonObject user = call.user();
            JsonObject post = post(store, call.param("aid"));
            if (post == null || !(own(user, post) || moderator(user))) {
                return Routes.fail(Routes.FAILED, post == null ? "The post is gone" : "Not yours to delete");
            }
            post.addProperty("deleted", true);
            return Routes.ok(null);
        });
        routes.add("POST", "text/offline", call -> {
            JsonObject post = post(store, call.param("aid"));
            if (!moderator(call.user()) || post == null) {
                return Routes.fail(Routes.FAILED, "Only a moderator can do that");
            }
            post.addProperty("deleted", true);
            return Routes.ok(null);
        });
        routes.add("POST", "text/change-board", call -> {
            JsonObject post = post(store, call.param("aid"));
            JsonObject board = store.find("boards", "board_id", call.param("new_board_id", "-"));
            if (!moderator(call.user()) || post == null || board == null) {
                return Routes.fail(Routes.FAILED, "Only a moderator can move a post");
            }
            JsonObject moved = new JsonObject();
            moved.add("board_id", board.get("board_id"));
            moved.add("board_name", board.get("board_name"));
            JsonArray boards = new JsonArray();
            boards.add(moved);
            post.add("board", boards);
            if (call.body.has("new_topic_ids")) {
                JsonArray topics = new JsonArray();
                for (String id : Store.text(call.body.get("new_topic_ids")).replaceAll("[\\[\\]\" ]", "").split(",")) {
                    JsonObject topic = store.find("topics", "topic_id", id);
                    if (topic != null) {
                        JsonObject item = new JsonObject();
                        item.add("topic_id", topic.get("topic_id"));
                        item.add("topic_name", topic.get("topic_name"));
                        topics.add(item);
                    }
                }
                post.add("topics", topics);
            }
            return Routes.ok(null);
        });
        routes.add("POST", "announce/top", call -> {
            if (!moderator(call.user())) {
                return Routes.fail(Routes.FAILED, "Only a moderator can pin a post");
            }
            JsonArray results = new JsonArray();
            for (String aid : call.param("aids", "").split(",")) {
                JsonObject post = post(store, aid.trim());
                if (post == null) {
                    continue;
                }
                boolean pinned = false;
                JsonElement board = call.body.get("top_board");
                for (JsonElement each : post.has("board") ? post.getAsJsonArray("board") : new JsonArray()) {
                    JsonObject entry = each.getAsJsonObject();
                    if (board != null && board.isJsonObject() && pin(entry, "board_id", board.getAsJsonObject())) {
                        results.add(pinResult(entry, 1));
                    }
                    pinned |= entry.has("is_top") && entry.get("is_top").getAsBoolean();
                }
                JsonElement topics = call.body.get("top_topic");
                for (JsonElement each : post.has("topics") ? post.getAsJsonArray("topics") : new JsonArray()) {
                    JsonObject entry = each.getAsJsonObject();
                    for (JsonElement topic : topics != null && topics.isJsonArray() ? topics.getAsJsonArray() : new JsonArray()) {
                        if (pin(entry, "topic_id", topic.getAsJsonObject())) {
                            results.add(pinResult(entry, 2));
                        }
                    }
                    pinned |= entry.has("is_top") && entry.get("is_top").getAsBoolean();
                }
                post.addProperty("is_top", pinned ? 1 : 0);
            }
            return Routes.ok(results);
        });
        routes.add("POST", "announce/suppress", call -> {
            JsonObject post = post(store, call.param("aid"));
            if (!moderator(call.user()) || post == null) {
                return Routes.fail(Routes.FAILED, "Only a moderator can do that");
            }
            post.addProperty("suppressStatus", call.intParam("suppress_status", 1 - Feed.intOf(post, "suppressStatus")));
            JsonObject data = new JsonObject();
            // The screens read suppress_status true as the change done, a suppress's or an unsuppress's.
            data.addProperty("suppress_status", true);
            data.addProperty("total_score", 0.0);
            return Routes.ok(data);
        });
        routes.add("POST", "announce/seal", call -> {
            JsonObject post = post(store, call.param("aid"));
            if (!moderator(call.user()) || post == null) {
                return Routes.fail(Routes.FAILED, "Only a moderator can do that");
            }
            // A stamp of the data file's seals, or none (0).
            JsonObject seal = store.find("seals", "id", call.intParam("seal_id", 0));
            if (seal == null) {
                post.remove("seal_info");
            } else {
                JsonObject info = new JsonObject();
                info.add("id", seal.get("id"));
                info.add("seal_img", seal.get("seal_img"));
                info.add("seal_name", seal.get("seal_name"));
                post.add("seal_info", info);
            }
            return Routes.ok(null);
        });
    }

    /** Pins ENTRY (a post's board or topic) as ASKED says ({FIELD, top, expire_time}) when ASKED names it. */
    private static boolean pin(JsonObject entry, String field, JsonObject asked) {
        if (!Store.text(entry.get(field)).equals(Store.text(asked.get(field)))) {
            return false;
        }
        entry.addProperty("is_top", asked.has("top") && asked.get("top").getAsBoolean());
        entry.addProperty("expire_time", Store.text(asked.get("expire_time")));
        return true;
    }

    /** A pin's outcome for a post's board (TYPE 1) or topic (2) entry, as PinData reads it. */
    private static JsonObject pinResult(JsonObject entry, int type) {
        JsonObject result = new JsonObject();
        result.addProperty("is_success", true);
        result.add("is_top", entry.get("is_top"));
        result.addProperty("err_code", 0);
        result.addProperty("error_info", "");
        result.addProperty("top_type", type);
        result.addProperty("board_name", type == 1 ? Store.text(entry.get("board_name")) : "");
        result.addProperty("board_id", type == 1 ? Store.text(entry.get("board_id")) : "");
        result.addProperty("topic_name", type == 2 ? Store.text(entry.get("topic_name")) : "");
        result.addProperty("topic_id", type == 2 ? Store.text(entry.get("topic_id")) : "");
        return result;
    }

    /** The post of AID that is still there, or null. */
    static JsonObject post(Store store, String aid) {
        JsonObject post = aid == null ? null : store.find("posts", "aid", aid);
        return post == null || post.has("deleted") ? null : post;
    }

    /** A post as its detail page reads it: the list item and what only the detail shows. */
    static JsonObject detail(Store store, JsonObject post, JsonObject viewer) {
        JsonObject item = Feed.item(store, post, viewer);
        boolean moderator = moderator(viewer);
        JsonObject auth = item.getAsJsonObject("auth");
        auth.addProperty("can_manage", moderator);
        auth.addProperty("can_move", moderator);
        auth.addProperty("can_del", own(viewer, post) || moderator);
        auth.addProperty("can_create_proposal", moderator && Feed.intOf(post, "is_help") == 1);
        auth.addProperty("can_seal_admin", moderator);
        auth.addProperty("can_suppress_admin", moderator);
        auth.addProperty("can_top_admin", moderator);
        item.getAsJsonObject("author").addProperty("avatar_pendant_url", "");
        for (String text : new String[] {"extra_a", "ext_url", "tags"}) {
            if (!item.has(text)) {
                item.addProperty(text, "");
            }
        }
        item.addProperty("suppressStatus", Feed.intOf(post, "suppressStatus"));
        item.addProperty("share_cnt", Feed.intOf(post, "share_cnt"));
        return item;
    }

    /** A comment or reply as the comment lists read it, with its first replies, likes and the viewer's rights. */
    static JsonObject comment(Store store, JsonObject comment, JsonObject post, JsonObject viewer) {
        String id = Store.text(comment.get("comment_id"));
        JsonObject user = store.find("users", "user_id", Store.text(comment.get("user_id")));
        JsonObject answered = store.find("comments", "comment_id", Store.text(comment.get("reply_to")));
        JsonObject answeredUser = answered == null ? null : store.find("users", "user_id", Store.text(answered.get("user_id")));
        JsonObject item = new JsonObject();
        item.add("aid", comment.get("aid"));
        item.addProperty("comment_id", id);
        item.add("comment_image", comment.has("images") ? comment.get("images") : new JsonArray());
        item.add("comment_text", comment.get("content"));
        item.addProperty("comment_time", Feed.format(Feed.longOf(comment, "create_time")));
        item.add("comment_user_group", userField(user, "user_title"));
        item.add("comment_user_icon", userField(user, "head_url"));
        item.add("comment_user_id", comment.get("user_id"));
        item.add("comment_user_name", userField(user, "user_name"));
        item.addProperty("comment_user_pendant_url", "");
        item.addProperty("level", user == null ? 0 : Feed.intOf(user, "level"));
        item.add("user_title", userField(user, "user_title"));
        item.addProperty("feature", false);
        item.addProperty("top", false);
        item.addProperty("is_owner", post != null && Store.text(post.get("user_id")).equals(Store.text(comment.get("user_id"))));
        item.add("permission", permission(comment, post, viewer));
        item.addProperty("source_comment_id", answered == null ? "" : Store.text(answered.get("comment_id")));
        item.add("source_user_id", answered == null ? new com.google.gson.JsonPrimitive("") : answered.get("user_id"));
        item.add("source_user_name", userField(answeredUser, "user_name"));
        item.add("source_user_icon", userField(answeredUser, "head_url"));
        List<JsonObject> likes = store.where("commentLikes", "comment_id", id);
        item.addProperty("support_cnt", likes.size());
        item.addProperty("support_status", viewer != null && likes.stream()
                .anyMatch(like -> Store.text(like.get("user_id")).equals(Store.text(viewer.get("user_id")))));
        List<JsonObject> replies = comment.has("parent_id") ? new ArrayList<>() : store.where("comments", "parent_id", id);
        replies.sort((a, b) -> Long.compare(Feed.longOf(a, "create_time"), Feed.longOf(b, "create_time")));
        JsonArray reply = new JsonArray();
        for (JsonObject each : replies.subList(0, Math.min(2, replies.size()))) {
            JsonObject shown = comment(store, each, post, viewer);
            shown.add("reply_text", shown.get("comment_text"));
            shown.add("reply_time", shown.get("comment_time"));
            shown.add("reply_image", shown.get("comment_image"));
            shown.add("reply_user_id", shown.get("comment_user_id"));
            shown.add("reply_user_name", shown.get("comment_user_name"));
            shown.add("reply_user_icon", shown.get("comment_user_icon"));
            reply.add(shown);
        }
        item.add("reply", reply);
        item.addProperty("reply_cnt", replies.size());
        return item;
    }

    private static JsonObject permission(JsonObject comment, JsonObject post, JsonObject viewer) {
        boolean moderator = moderator(viewer);
        JsonObject permission = new JsonObject();
        permission.addProperty("can_delete", own(viewer, comment) || own(viewer, post) || moderator);
        permission.addProperty("can_reply", viewer != null);
        permission.addProperty("can_report", viewer != null && !own(viewer, comment));
        permission.addProperty("can_manage", moderator);
        return permission;
    }

    private static JsonElement userField(JsonObject user, String field) {
        return new com.google.gson.JsonPrimitive(user == null ? "" : Store.text(user.get(field)));
    }

    /** Whether USER wrote RECORD. */
    static boolean own(JsonObject user, JsonObject record) {
        return user != null && record != null && Store.text(user.get("user_id")).equals(Store.text(record.get("user_id")));
    }

    /** The code on which the app's comment screens start a verification and send the comment again. */
    static final int VERIFY = 600008;

    /** The code the app answers with its "banned" toast. */
    static final int BANNED = 100009;

    /** Whether a moderator banned USER from posting (user/ban). */
    static boolean banned(JsonObject user) {
        return Feed.intOf(user, "ban_post") == 1;
    }

    /** Whether USER moderates (the data file's admin_id). */
    static boolean moderator(JsonObject user) {
        return user != null && Feed.intOf(user, "admin_id") > 0;
    }

    /** Adds USER's record of KIND for the FIELD VALUE (a like), or takes it away; true when that changed something. */
    static boolean toggle(Store store, String kind, String field, String value, JsonObject user, boolean on) {
        JsonObject found = null;
        for (JsonObject record : store.where(kind, field, value)) {
            if (own(user, record)) {
                found = record;
            }
        }
        if (on && found == null) {
            JsonObject record = new JsonObject();
            record.addProperty(field, value);
            record.add("user_id", user.get("user_id"));
            store.add(kind, record);
            return true;
        } else if (!on && found != null) {
            return store.remove(kind, found);
        }
        return false;
    }

    /** CALL with its NAME parameter as the paging cursor "after" (lists that send a page cursor under another name). */
    private static Call withAfter(Call call, String name) {
        if (call.param(name) != null) {
            call.params.put("after", call.param(name));
        }
        return call;
    }
}
