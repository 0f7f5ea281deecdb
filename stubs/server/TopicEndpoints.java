/*
 * Answers topic, proposal, search and growth-task requests from the in-memory store. The topic and
 * proposal helpers build the records the app reads. progress and done count a user's task reports
 * for the current UTC day, and check-ins are counted in "checkIns". Searched words are first
 * decoded by keyword, and a post search also raises that word's hot-word count through searched.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Part of the community server's stand-in (not the server): topics (list, detail with its pinned and
 * paged posts, search, recommendation, creation, an event's topics), proposals (by board, detail,
 * views, creation, status), search (hot words, posts, users, boards) and the growth tasks that the
 * signed-in user's actions count each day.
 */
final class TopicEndpoints {

    private TopicEndpoints() {
    }

    static void register(Routes routes, Store store) {
        routes.add("GET", "thread/appHome/topic-recommend", call -> Routes.ok(CoreEndpoints.topics(store, call)));
        routes.add("GET", "topic/info", call -> {
            JsonObject topic = store.find("topics", "topic_id", call.param("topic_id", "-"));
            if (topic == null) {
                return Routes.fail(Routes.FAILED, "No such topic");
            }
            topic.addProperty("view_cnt", Feed.intOf(topic, "view_cnt") + 1);
            return Routes.ok(topic(store, topic));
        });
        routes.add("GET", "topic/top-content-list", call -> {
            JsonArray records = new JsonArray();
            for (JsonObject post : posts(store, call.param("topic_id", "-"), true)) {
                records.add(Feed.item(store, post, call.userOrNull()));
            }
            JsonObject answer = Routes.ok(records);
            answer.addProperty("tc", "");
            return answer;
        });
        routes.add("GET", "topic/content-list", call -> {
            List<JsonObject> posts = posts(store, call.param("topic_id", "-"), false);
            if (!"latest".equals(call.param("type"))) {
                posts.sort((a, b) -> heat(store, b) - heat(store, a));
            }
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE)));
        });
        routes.add("GET", "topic/recommend", call -> {
            List<JsonObject> topics = store.all("topics");
            topics.sort((a, b) -> Feed.intOf(b, "hot_value") - Feed.intOf(a, "hot_value"));
            JsonArray list = new JsonArray();
            for (JsonObject topic : topics.subList(0, Math.min(topics.size(), Math.max(1, call.intParam("limit", 10))))) {
                list.add(topic(store, topic));
            }
            return Routes.ok(list);
        });
        routes.add("GET", "topic/search", call -> {
            String name = keyword(call.param("topic_name", "")).toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject topic : store.all("topics")) {
                if (Store.text(topic.get("topic_name")).toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(topic);
                }
            }
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray records = new JsonArray();
            for (JsonObject topic : Feed.page(found, after, limit)) {
                records.add(topic(store, topic));
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(found, after, limit));
            data.addProperty("limit", limit);
            data.add("records", records);
            data.addProperty("total", found.size());
            return Routes.ok(data);
        });
        routes.add("POST", "topic/create", call -> {
            JsonObject user = call.user();
            String name = call.param("topic_name", "").trim().replaceFirst("^#", "");
            if (name.isEmpty()) {
                return Routes.fail(Routes.FAILED, "Name the topic");
            }
            JsonObject topic = store.find("topics", "topic_name", name);
            if (topic == null) {
                topic = new JsonObject();
                topic.addProperty("topic_id", store.nextId("topics", "topic_id"));
                topic.addProperty("topic_name", name);
                topic.addProperty("banner", "");
                topic.addProperty("introduce", "");
                topic.addProperty("create_time", Feed.now());
                topic.add("user_id", user.get("user_id"));
                store.add("topics", topic);
                progress(store, user, 3);
            }
            JsonObject data = new JsonObject();
            data.add("id", topic.get("topic_id"));
            data.add("topic_name", topic.get("topic_name"));
            return Routes.ok(data);
        });
        routes.add("GET", "renovation/special-page/info", call -> {
            JsonObject event = store.find("renovationEvents", "id", call.param("event_id", "-"));
            if (event == null) {
                return Routes.fail(3000003, "No such event");
            }
            JsonArray topics = new JsonArray();
            for (JsonElement id : event.getAsJsonArray("topic_ids")) {
                JsonObject topic = store.find("topics", "topic_id", Store.text(id));
                if (topic != null) {
                    JsonObject item = new JsonObject();
                    item.add("topic_id", topic.get("topic_id"));
                    item.add("topic_name", topic.get("topic_name"));
                    topics.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("id", event.get("id"));
            data.add("title", event.get("title"));
            data.add("page_url", event.get("page_url"));
            data.addProperty("content_topic", topics.toString());
            return Routes.ok(data);
        });

        // The event that chosen topics (topic_id, comma-separated) belong to, if any.
        routes.add("GET", "renovation/event-topic/info", call -> {
            List<String> chosen = List.of(call.param("topic_id", "").split(","));
            for (JsonObject event : store.all("renovationEvents")) {
                for (JsonElement id : event.getAsJsonArray("topic_ids")) {
                    if (chosen.contains(Store.text(id))) {
                        JsonObject data = new JsonObject();
                        for (String field : new String[] {"id", "title", "page_url"}) {
                            data.add(field, event.get(field));
                        }
                        return Routes.ok(data);
                    }
                }
            }
            return Routes.ok(null);
        });

        // An event's post page: the settings of a post published into the event, or edited there.
        routes.add("GET", "renovation/post-page/info", call -> {
            JsonObject event = store.find("renovationEvents", "id", call.param("event_id", "-"));
            if (event == null) {
                return Routes.fail(3000003, "No such event");
            }
            JsonObject data = new JsonObject();
            data.add("id", event.get("id"));
            data.add("event_id", event.get("id"));
            data.add("title", event.get("title"));
            for (String text : new String[] {"tc_info", "email_text", "edm_checkbox", "description"}) {
                data.addProperty(text, Store.text(event.get(text)));
            }
            data.addProperty("email_collection", Feed.intOf(event, "email_collection"));
            data.addProperty("registration_enable", Feed.intOf(event, "registration_enable"));
            return Routes.ok(data);
        });

        // Proposals: raised from a help post by a moderator, listed by board, viewed, moved on through their statuses.
        routes.add("GET", "proposal/list-by-board", call -> {
            String board = call.param("board_id", "-");
            return Routes.ok(proposals(store, call, proposal -> board.equals("0") || listedBoard(proposal, board), call.param("after", "")));
        });
        routes.add("GET", "proposal/list", call -> {
            int limit = Math.max(1, call.intParam("limit", Feed.PAGE));
            return Routes.ok(proposals(store, call, proposal -> true, String.valueOf((Math.max(1, call.intParam("page", 1)) - 1) * limit)));
        });
        routes.add("GET", "proposal/info", call -> {
            JsonObject proposal = store.find("proposals", "id", call.param("proposal_id", "-"));
            if (proposal == null) {
                return Routes.fail(Routes.FAILED, "No such proposal");
            }
            JsonObject answer = Routes.ok(proposal(store, proposal, call.userOrNull()));
            answer.addProperty("tc", "");
            return answer;
        });
        routes.add("GET", "proposal/add-view", call -> {
            JsonObject proposal = store.find("proposals", "id", call.param("proposal_id", "-"));
            if (proposal != null) {
                proposal.addProperty("view_cnt", Feed.intOf(proposal, "view_cnt") + 1);
            }
            return Routes.ok(null);
        });
        routes.add("GET", "proposal/relate-post", call -> {
            JsonObject proposal = store.find("proposals", "id", call.param("proposal_id", "-"));
            List<JsonObject> posts = Feed.posts(store, post -> proposal != null && proposal.getAsJsonArray("aids").contains(post.get("aid")));
            JsonObject data = Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE));
            data.addProperty("total", posts.size());
            return Routes.ok(data);
        });
        routes.add("POST", "proposal/create", call -> {
            JsonObject user = call.user();
            JsonObject post = PostEndpoints.post(store, call.param("thread_id", "-"));
            String content = call.param("content", "").trim();
            if (!PostEndpoints.moderator(user) || post == null || content.isEmpty()) {
                return Routes.fail(Routes.FAILED, post == null ? "The post is gone" : content.isEmpty() ? "Say what it is about" : "Only a moderator can raise a proposal");
            }
            JsonObject proposal = new JsonObject();
            proposal.addProperty("id", store.nextId("proposals", "id"));
            proposal.addProperty("name", Store.text(post.get("title")));
            proposal.addProperty("content", content);
            proposal.addProperty("create_time", Feed.now());
            proposal.addProperty("status", 1);
            proposal.addProperty("view_cnt", 0);
            proposal.add("user_id", user.get("user_id"));
            proposal.add("boards", post.get("board"));
            JsonArray aids = new JsonArray();
            aids.add(post.get("aid"));
            proposal.add("aids", aids);
            JsonObject history = new JsonObject();
            history.addProperty("1", Feed.now());
            proposal.add("history", history);
            store.add("proposals", proposal);
            JsonArray linked = post.has("proposal") ? post.getAsJsonArray("proposal") : new JsonArray();
            JsonObject link = new JsonObject();
            link.add("proposal_id", proposal.get("id"));
            linked.add(link);
            post.add("proposal", linked);
            JsonObject data = new JsonObject();
            data.add("proposal_id", proposal.get("id"));
            return Routes.ok(data);
        });
        routes.add("POST", "proposal/update", call -> {
            JsonObject proposal = store.find("proposals", "id", call.param("proposal_id", "-"));
            int status = call.intParam("status", 0);
            if (!PostEndpoints.moderator(call.user()) || proposal == null || status < 1 || status > 4) {
                return Routes.fail(Routes.FAILED, proposal == null ? "No such proposal" : "Only a moderator can do that");
            }
            proposal.addProperty("status", status);
            proposal.getAsJsonObject("history").addProperty(String.valueOf(status), Feed.now());
            return Routes.ok(null);
        });

        // Search: hot words (the words searched most), posts, users and boards by what was typed.
        routes.add("GET", "hot-keyword/get", call -> {
            JsonArray words = new JsonArray();
            List<JsonObject> hot = store.all("hotWords");
            hot.sort((a, b) -> Feed.intOf(b, "count") - Feed.intOf(a, "count"));
            for (JsonObject word : hot) {
                JsonObject item = new JsonObject();
                item.addProperty("display_order", words.size() + 1);
                item.add("title", word.get("title"));
                item.add("name", word.get("title"));
                words.add(item);
            }
            return Routes.ok(words);
        });
        routes.add("GET", "content/search", call -> {
            String keyword = searched(store, keyword(call.param("keyword", "")));
            List<JsonObject> posts = Feed.posts(store, post -> contains(post, "title", keyword) || contains(post, "summary", keyword));
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE)));
        });
        routes.add("GET", "user/search", call -> {
            String keyword = keyword(call.param("user_names", "")).trim().toLowerCase(Locale.ROOT);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : store.all("users")) {
                if (contains(user, "user_name", keyword)) {
                    users.add(user);
                }
            }
            int limit = Math.max(1, call.intParam("limit", Feed.PAGE));
            JsonObject viewer = call.userOrNull();
            JsonArray list = new JsonArray();
            for (JsonObject user : Feed.page(users, String.valueOf((Math.max(1, call.intParam("page", 1)) - 1) * limit), limit)) {
                String id = Store.text(user.get("user_id"));
                int followers = store.where("follows", "follow_id", id).size();
                JsonObject item = new JsonObject();
                item.addProperty("follow_status", viewer != null && Feed.follows(store, Store.text(viewer.get("user_id")), id));
                item.addProperty("followed_by", viewer != null && Feed.follows(store, id, Store.text(viewer.get("user_id"))));
                item.addProperty("follower_cnt", followers);
                item.addProperty("format_follower_cnt", String.valueOf(followers));
                item.add("head_url", user.get("head_url"));
                item.add("user_id", user.get("user_id"));
                item.add("user_name", user.get("user_name"));
                item.add("signature", user.get("signature"));
                item.addProperty("mid_id", "");
                list.add(item);
            }
            return Routes.ok(list);
        });
        routes.add("GET", "board/search", call -> {
            String keyword = keyword(call.param("board_name", "")).trim().toLowerCase(Locale.ROOT);
            List<JsonObject> boards = new ArrayList<>();
            for (JsonObject board : store.all("boards")) {
                if (contains(board, "board_name", keyword)) {
                    boards.add(board);
                }
            }
            int limit = Math.max(1, call.intParam("limit", Feed.PAGE));
            String after = String.valueOf((Math.max(1, call.intParam("page", 1)) - 1) * limit);
            JsonArray list = new JsonArray();
            for (JsonObject board : Feed.page(boards, after, limit)) {
                list.add(CoreEndpoints.board(store, board, call.userOrNull()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(boards, after, limit));
            data.addProperty("limit", limit);
            data.add("list", list);
            data.addProperty("total", boards.size());
            return Routes.ok(data);
        });

        // Growth tasks: each task's progress today, as the user's own actions counted it.
        routes.add("GET", "task/list", call -> {
            JsonObject data = new JsonObject();
            data.add("list", tasks(store, call.user()));
            return Routes.ok(data);
        });
        // A level's page: the features that the level unlocks, the day's tasks as the user stands, the user's badges.
        routes.add("GET", "points/level/task-list", call -> {
            JsonObject user = call.user();
            int level = call.intParam("level", 1);
            JsonArray features = new JsonArray();
            for (JsonObject feature : store.all("levelFeatures")) {
                if (Feed.intOf(feature, "level_type") == level) {
                    features.add(feature);
                }
            }
            JsonArray badges = new JsonArray();
            for (JsonObject badge : MeEndpoints.collected(store, user)) {
                JsonObject name = new JsonObject();
                name.add("name", badge.get("name"));
                badges.add(name);
            }
            JsonObject page = new JsonObject();
            page.addProperty("page_no", level);
            JsonObject reward = new JsonObject();
            reward.add("badges", badges);
            JsonObject data = new JsonObject();
            data.add("page", page);
            data.add("growth_tasks", features);
            data.add("user_reward", reward);
            data.add("privileges", tasks(store, user));
            // Growth rewards are always an empty list here, and the level's page lists no rewards
            // beyond the user's badges.
            data.add("growth_rewards", new JsonArray());
            return Routes.ok(data);
        });
        routes.add("POST", "task/finish", call -> {
            JsonObject user = call.user();
            int score = progress(store, user, call.intParam("task_id", 0));
            JsonObject data = new JsonObject();
            data.addProperty("score", score);
            // A finished task never reports a level-up here: upgrade_tag is fixed to false, and
            // the level is the user's stored one, unchanged by the points just added.
            data.addProperty("upgrade_tag", false);
            data.addProperty("level", Feed.intOf(user, "level"));
            data.add("list", new JsonArray());
            JsonObject answer = Routes.ok(data);
            answer.addProperty("tc", "");
            return answer;
        });
    }

    /**
     * Counts one more of TASK for USER today, and answers the points it earned (0 once the day's
     * total is reached, or for a task that the data file doesn't hold). Check-ins count themselves.
     */
    static int progress(Store store, JsonObject user, int task) {
        JsonObject definition = store.find("tasks", "task_id", task);
        // A check-in's task is reported after the day's check-in: its reports are what count here.
        if (definition == null || task == 8 && done(store, user, task) == 0
                || done(store, user, task, "taskProgress") >= Feed.intOf(definition, "total")) {
            return 0;
        }
        JsonObject record = new JsonObject();
        record.add("user_id", user.get("user_id"));
        record.addProperty("task_id", task);
        record.addProperty("date", LocalDate.now(ZoneOffset.UTC).toString());
        store.add("taskProgress", record);
        int score = Feed.intOf(definition, "score");
        user.addProperty("point", Feed.intOf(user, "point") + score);
        return score;
    }

    /** The growth tasks with how far USER got today. */
    private static JsonArray tasks(Store store, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject task : store.all("tasks")) {
            int total = Feed.intOf(task, "total");
            JsonObject item = new JsonObject();
            item.add("task_id", task.get("task_id"));
            item.add("score", task.get("score"));
            item.addProperty("total", total);
            item.addProperty("finish", Math.min(total, done(store, user, Feed.intOf(task, "task_id"))));
            list.add(item);
        }
        return list;
    }

    private static int done(Store store, JsonObject user, int task) {
        return done(store, user, task, task == 8 ? "checkIns" : "taskProgress");
    }

    private static int done(Store store, JsonObject user, int task, String kind) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        int count = 0;
        for (JsonObject record : store.where(kind, "user_id", Store.text(user.get("user_id")))) {
            if (Store.text(record.get("date")).equals(today) && (kind.equals("checkIns") || Feed.intOf(record, "task_id") == task)) {
                count++;
            }
        }
        return count;
    }

    /** A topic with its posts' and authors' counts (the topic models' record). */
    static JsonObject topic(Store store, JsonObject topic) {
        JsonObject item = topic.deepCopy();
        List<JsonObject> posts = posts(store, Store.text(topic.get("topic_id")), false);
        long authors = posts.stream().map(post -> Store.text(post.get("user_id"))).distinct().count();
        item.addProperty("announce_cnt", posts.size());
        item.addProperty("format_announce_cnt", String.valueOf(posts.size()));
        item.addProperty("user_cnt", authors);
        // Every topic is answered with is_top fixed to 0 and status fixed to 1, whatever the
        // stored topic holds.
        item.addProperty("is_top", 0);
        item.addProperty("order", Feed.intOf(topic, "order"));
        item.addProperty("status", 1);
        item.addProperty("url", "https://community.example/topic/" + Store.text(topic.get("topic_id")));
        for (String text : new String[] {"banner", "introduce"}) {
            if (!item.has(text)) {
                item.addProperty(text, "");
            }
        }
        item.add("back_image", item.get("banner"));
        return item;
    }

    /** The posts filed under TOPIC (only those pinned there, when PINNED). */
    static List<JsonObject> posts(Store store, String topic, boolean pinned) {
        return Feed.posts(store, post -> {
            for (JsonElement element : post.has("topics") ? post.getAsJsonArray("topics") : new JsonArray()) {
                JsonObject item = element.getAsJsonObject();
                if (Store.text(item.get("topic_id")).equals(topic) && (!pinned || item.has("is_top") && item.get("is_top").getAsBoolean())) {
                    return true;
                }
            }
            return false;
        });
    }

    private static int heat(Store store, JsonObject post) {
        String aid = Store.text(post.get("aid"));
        return store.where("likes", "aid", aid).size() + store.where("comments", "aid", aid).size() + Feed.intOf(post, "view_count") / 100;
    }

    private static JsonObject proposals(Store store, Call call, Predicate<JsonObject> test, String after) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject proposal : store.all("proposals")) {
            if (test.test(proposal)) {
                found.add(proposal);
            }
        }
        found.sort((a, b) -> Long.compare(Feed.longOf(b, "create_time"), Feed.longOf(a, "create_time")));
        int limit = call.intParam("limit", Feed.PAGE);
        JsonArray records = new JsonArray();
        for (JsonObject proposal : Feed.page(found, after, limit)) {
            records.add(proposal(store, proposal, call.userOrNull()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("after", Feed.next(found, after, limit));
        data.addProperty("total", found.size());
        data.add("records", records);
        return data;
    }

    /** A proposal as ProposalInfoModel reads it: its boards, related posts' count, status history and the viewer's rights. */
    static JsonObject proposal(Store store, JsonObject proposal, JsonObject viewer) {
        JsonObject item = new JsonObject();
        for (String field : new String[] {"id", "name", "content", "status", "view_cnt"}) {
            item.add(field, proposal.get(field));
        }
        // The proposal screens read its time in ms (the store keeps seconds, as for posts).
        item.addProperty("create_time", Feed.longOf(proposal, "create_time") * 1000);
        JsonArray boards = new JsonArray();
        for (JsonElement element : proposal.getAsJsonArray("boards")) {
            JsonObject board = new JsonObject();
            board.addProperty("boardId", Store.text(element.getAsJsonObject().get("board_id")));
            board.add("boardName", element.getAsJsonObject().get("board_name"));
            boards.add(board);
        }
        item.add("boards", boards);
        item.addProperty("post_cnt", Feed.posts(store, post -> proposal.getAsJsonArray("aids").contains(post.get("aid"))).size());
        boolean moderator = PostEndpoints.moderator(viewer);
        int status = Feed.intOf(proposal, "status");
        JsonObject permission = new JsonObject();
        // Each permission is granted to any moderator for every status except the proposal's
        // current one, with no order enforced between the steps.
        permission.addProperty("can_update_to_created", moderator && status != 1);
        permission.addProperty("can_update_to_projected", moderator && status != 2);
        permission.addProperty("can_update_to_developing", moderator && status != 3);
        permission.addProperty("can_update_to_finished", moderator && status != 4);
        item.add("permission", permission);
        JsonObject history = new JsonObject();
        String[] names = {"created", "projected", "developing", "finished"};
        for (int i = 0; i < names.length; i++) {
            JsonObject step = new JsonObject();
            JsonElement time = proposal.getAsJsonObject("history").get(String.valueOf(i + 1));
            // A step is its status number (the timeline marks the steps up to the proposal's); its time in ms.
            step.addProperty("status", i + 1);
            step.addProperty("uid", Feed.longOf(proposal, "user_id"));
            step.addProperty("update_time", time == null ? 0 : time.getAsLong() * 1000);
            history.add(names[i], step);
        }
        item.add("status_history", history);
        return item;
    }

    private static boolean listedBoard(JsonObject proposal, String board) {
        return CoreEndpoints.listed(proposal, "boards", "board_id", board);
    }

    /** The length of the filler that CommonUtils.encodeForUrl interleaves: one of its characters after each of the Base64 text's first ones. */
    private static final int FILLER = 13;

    /**
     * The words searched for, as the search screens send them (CommonUtils.encodeForUrl: Base64, its
     * lines wrapped, with a filler character after each of its first 13 characters, and '=', '+', '/'
     * spelled as letters), or as they came when they are not so sent.
     */
    static String keyword(String sent) {
        String base64 = sent.replace("O0O0O", "=").replace("o000o", "+").replace("oo00o", "/");
        StringBuilder kept = new StringBuilder();
        for (int i = 0, taken = 0; i < base64.length(); i++, taken++) {
            kept.append(base64.charAt(i));
            if (taken < FILLER) {
                i++;
            }
        }
        try {
            byte[] words = Base64.getMimeDecoder().decode(kept.toString());
            boolean sentSo = words.length > 0 && base64.length() == kept.length() + Math.min(FILLER, kept.length()) && Base64.getEncoder().encodeToString(words).equals(kept.toString().replaceAll("\\s", ""));
            return sentSo ? new String(words, StandardCharsets.UTF_8) : sent;
        } catch (IllegalArgumentException e) {
            return sent;
        }
    }

    /** KEYWORD in lower case, counted as searched once more (the hot words; a search asks for posts first). */
    private static String searched(Store store, String keyword) {
        String word = keyword.trim();
        if (!word.isEmpty()) {
            JsonObject hot = store.find("hotWords", "title", word);
            if (hot == null) {
                hot = new JsonObject();
                hot.addProperty("title", word);
                store.add("hotWords", hot);
            }
            hot.addProperty("count", Feed.intOf(hot, "count") + 1);
        }
        return word.toLowerCase(Locale.ROOT);
    }

    private static boolean contains(JsonObject record, String field, String keyword) {
        return Store.text(record.get(field)).toLowerCase(Locale.ROOT).contains(keyword);
    }
}
