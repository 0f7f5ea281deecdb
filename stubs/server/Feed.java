package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Part of the community server's stand-in: the records that every area shares, as the app reads them.
 * A post goes out as a list item (DiscoverListModel's record, HeadlinesModel's thread) with its author
 * from the users, the viewer's like, favourite and follow flags and the counts of the likes, favourites
 * and comments that the store holds; lists page by the cursor the app sends back ({@code after}: where
 * the next page starts; a page past the end is empty and answers "").
 */
final class Feed {

    static final int PAGE = 10;

    private Feed() {
    }

    /** Posts that lists show (not deleted, passed review), newest first, that TEST keeps. */
    static List<JsonObject> posts(Store store, Predicate<JsonObject> test) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : store.all("posts")) {
            if (!post.has("deleted") && intOf(post, "audit_status") != 1 && test.test(post)) {
                posts.add(post);
            }
        }
        // Newest first; of two in the same second the later one (the higher aid).
        posts.sort((a, b) -> longOf(b, "create_time") != longOf(a, "create_time")
                ? Long.compare(longOf(b, "create_time"), longOf(a, "create_time")) : Long.compare(longOf(b, "aid"), longOf(a, "aid")));
        return posts;
    }

    /** POST as a list item for VIEWER (who may be null). */
    static JsonObject item(Store store, JsonObject post, JsonObject viewer) {
        JsonObject item = post.deepCopy();
        String aid = Store.text(post.get("aid"));
        String viewerId = viewer == null ? null : Store.text(viewer.get("user_id"));
        String authorId = Store.text(post.get("user_id"));
        item.add("author", author(store, store.find("users", "user_id", authorId), viewer));
        int likes = store.where("likes", "aid", aid).size();
        int favourites = store.where("favorites", "aid", aid).size();
        boolean liked = viewerId != null && has(store, "likes", aid, viewerId);
        boolean favourite = viewerId != null && has(store, "favorites", aid, viewerId);
        item.addProperty("like", liked);
        item.addProperty("like_cnt", likes);
        item.addProperty("favorite", favourite);
        item.addProperty("favorite_cnt", favourites);
        item.addProperty("collect", favourite);
        item.addProperty("collect_cnt", favourites);
        item.addProperty("comment_cnt", store.where("comments", "aid", aid).size());
        long created = longOf(post, "create_time");
        // The post rows' relative time (BadgeTimeUtils.formatRelativeTime) reads it in milliseconds; the store keeps seconds.
        item.addProperty("create_time", created * 1000);
        item.addProperty("create_time_format", format(created));
        boolean own = authorId.equals(viewerId);
        JsonObject auth = new JsonObject();
        auth.addProperty("can_del", own);
        auth.addProperty("can_edit", own);
        auth.addProperty("can_manage", false);
        auth.addProperty("can_create_proposal", false);
        auth.addProperty("can_move", false);
        // A moderator's more menu in the lists offers the suppress and the stamp.
        auth.addProperty("can_suppress_admin", PostEndpoints.moderator(viewer));
        auth.addProperty("can_seal_admin", PostEndpoints.moderator(viewer));
        item.add("auth", auth);
        for (String text : new String[] {"at_users", "channel", "device_type", "summary", "text_content", "title", "cover"}) {
            if (!item.has(text) || item.get(text).isJsonNull()) {
                item.addProperty(text, "");
            }
        }
        if (!item.has("img_info")) {
            item.add("img_info", new JsonArray());
        }
        if (post.has("vote")) {
            item.add("vote_info", vote(store, post, viewer));
        }
        if (post.has("event")) {
            item.add("event", event(store, post, viewer));
        }
        return item;
    }

    /** A poll as the post's vote_info: its options with their counts and whether the viewer chose them. */
    static JsonObject vote(Store store, JsonObject post, JsonObject viewer) {
        JsonObject poll = post.getAsJsonObject("vote");
        List<JsonObject> votes = store.where("votes", "aid", Store.text(post.get("aid")));
        String viewerId = viewer == null ? "-" : Store.text(viewer.get("user_id"));
        boolean voted = votes.stream().anyMatch(vote -> Store.text(vote.get("user_id")).equals(viewerId));
        JsonObject info = new JsonObject();
        info.add("vote_subject", poll.get("subject"));
        info.addProperty("is_single", intOf(poll, "option_max") <= 1);
        info.addProperty("is_out_date", longOf(poll, "end_time") > 0 && longOf(poll, "end_time") < now());
        info.addProperty("vote_status", voted);
        info.addProperty("vote_cnt", votes.stream().map(vote -> Store.text(vote.get("user_id"))).distinct().count());
        info.add("vote_id", post.get("vote_id"));
        info.addProperty("vote_option_num_max", Math.max(1, intOf(poll, "option_max")));
        JsonArray options = new JsonArray();
        for (JsonElement element : poll.getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            String id = Store.text(option.get("option_id"));
            JsonObject item = new JsonObject();
            item.add("option_id", option.get("option_id"));
            item.add("option_content", option.get("option_content"));
            item.addProperty("option_cnt", votes.stream().filter(vote -> Store.text(vote.get("option_id")).equals(id)).count());
            item.addProperty("vote_status", votes.stream().anyMatch(vote -> Store.text(vote.get("option_id")).equals(id)
                    && Store.text(vote.get("user_id")).equals(viewerId)));
            options.add(item);
        }
        JsonObject vote = new JsonObject();
        vote.add("info", info);
        vote.add("option", options);
        return vote;
    }

    /** An event post's event: its sign-ups counted, whether the viewer is one of them, whether it is over. */
    static JsonObject event(Store store, JsonObject post, JsonObject viewer) {
        JsonObject event = post.getAsJsonObject("event").deepCopy();
        List<JsonObject> signups = store.where("eventSignups", "aid", Store.text(post.get("aid")));
        String viewerId = viewer == null ? "-" : Store.text(viewer.get("user_id"));
        event.addProperty("joined", signups.stream().anyMatch(signup -> Store.text(signup.get("user_id")).equals(viewerId)));
        event.addProperty("is_ended", longOf(event, "end_time") < now());
        event.addProperty("applied_num", signups.size());
        event.addProperty("joined_num", signups.size());
        event.add("joined_users", new JsonArray());
        return event;
    }

    /** A user as the lists' author object (author_id, author_name, head_url, the viewer's follow). */
    static JsonObject author(Store store, JsonObject user, JsonObject viewer) {
        JsonObject author = new JsonObject();
        String id = user == null ? "" : Store.text(user.get("user_id"));
        author.addProperty("author_id", id);
        author.addProperty("author_name", user == null ? "" : Store.text(user.get("user_name")));
        author.addProperty("head_url", user == null ? "" : Store.text(user.get("head_url")));
        author.addProperty("follow_status", viewer != null && follows(store, Store.text(viewer.get("user_id")), id));
        author.addProperty("user_title", user == null ? "" : Store.text(user.get("user_title")));
        author.addProperty("level", user == null ? 0 : intOf(user, "level"));
        return author;
    }

    /** Whether FOLLOWER follows USER. */
    static boolean follows(Store store, String follower, String user) {
        for (JsonObject follow : store.where("follows", "user_id", follower)) {
            if (Store.text(follow.get("follow_id")).equals(user)) {
                return true;
            }
        }
        return false;
    }

    /** Whether KIND ("likes", "favorites") holds AID for USER. */
    static boolean has(Store store, String kind, String aid, String user) {
        for (JsonObject record : store.where(kind, "aid", aid)) {
            if (Store.text(record.get("user_id")).equals(user)) {
                return true;
            }
        }
        return false;
    }

    /** The page of LIST that starts at the cursor AFTER ("" or absent: the first), LIMIT long (0: the usual size). */
    static List<JsonObject> page(List<JsonObject> list, String after, int limit) {
        int from = offset(after);
        int size = limit > 0 ? limit : PAGE;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** The cursor past the page at AFTER (where the next page starts), or "" when that page is empty: the list ended. */
    static String next(List<JsonObject> list, String after, int limit) {
        int from = offset(after);
        int end = Math.min(list.size(), from + (limit > 0 ? limit : PAGE));
        return end > from ? String.valueOf(end) : "";
    }

    /** Whether the page at AFTER is the list's last. */
    static boolean last(List<JsonObject> list, String after, int limit) {
        return offset(after) + (limit > 0 ? limit : PAGE) >= list.size();
    }

    /** One page of POSTS as list items: {after, records}. */
    static JsonObject records(Store store, List<JsonObject> posts, Call call, int limit) {
        String after = call.param("after", "");
        JsonObject viewer = call.userOrNull();
        if (viewer != null) {
            // The posts that the viewer hid (user/hide/add) stay out of the viewer's lists.
            String id = Store.text(viewer.get("user_id"));
            posts = posts.stream().filter(post -> !has(store, "hides", Store.text(post.get("aid")), id)).collect(Collectors.toList());
        }
        JsonArray records = new JsonArray();
        for (JsonObject post : page(posts, after, limit)) {
            records.add(item(store, post, call.userOrNull()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("after", next(posts, after, limit));
        data.add("records", records);
        return data;
    }

    static String format(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int intOf(JsonObject record, String field) {
        JsonElement value = record.get(field);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long longOf(JsonObject record, String field) {
        JsonElement value = record.get(field);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int offset(String after) {
        try {
            return Math.max(0, Integer.parseInt(after));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
