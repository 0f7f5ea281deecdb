package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * Part of the community server's stand-in: the files it serves (uploads, and a plain placeholder
 * picture for each picture address of the data file), and the app's start: its config, the open
 * countries, the home page, headlines, albums, ads, the photo wall and check-in.
 */
final class CoreEndpoints {

    private CoreEndpoints() {
    }

    static void register(Routes routes, Store store) {
        routes.prefix("GET", "files/", call -> {
            byte[] bytes = store.file(call.path.substring("files/".length()));
            call.send(bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
            return null;
        });
        routes.prefix("GET", "img/", call -> {
            call.send(200, "image/png", placeholder(call.path));
            return null;
        });

        // The app's start: its config, the sites, the shop entrance, the device and consent reports.
        routes.add("GET", "app/config", call -> Routes.ok(store.object("appConfig")));
        routes.add("GET", "app/open-country", call -> Routes.ok(store.object("start").get("openCountries")));
        routes.add("GET", "user/app/entrance", call -> Routes.ok(store.object("appConfig").get("app_entrance_config")));
        routes.add("POST", "device/report", call -> {
            JsonObject report = call.body.deepCopy();
            report.addProperty("user_id", call.token == null ? "" : call.token);
            store.add("deviceReports", report);
            return Routes.ok(null);
        });
        routes.add("POST", "user/private-info", call -> {
            store.add("agreements", call.body.deepCopy());
            return Routes.ok(null);
        });
        routes.add("GET", "user/pop-run/list", call -> {
            JsonObject data = new JsonObject();
            data.add("list", store.object("start").get("linkSettings"));
            return Routes.ok(data);
        });

        // The floating ad of the home page, until the user closes it.
        routes.add("POST", "ads/list", call -> {
            JsonArray list = new JsonArray();
            if (store.find("closedAds", "user_id", String.valueOf(call.token)) == null) {
                store.all("ads").forEach(list::add);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.addProperty("size", list.size());
            data.add("list", list);
            return Routes.ok(data);
        });
        routes.add("POST", "ads/close-show", call -> {
            JsonObject closed = new JsonObject();
            closed.addProperty("user_id", String.valueOf(call.token));
            store.add("closedAds", closed);
            return Routes.ok(null);
        });

        // Headlines: banners and featured posts, the recommended list, albums, topics, boards, the photo wall block.
        routes.add("GET", "thread/appHome/index", call -> {
            List<JsonObject> featured = Feed.posts(store, post -> Feed.intOf(post, "is_good") == 1);
            String after = call.param("after", "");
            int limit = call.intParam("limit", Feed.PAGE);
            JsonArray threads = new JsonArray();
            for (JsonObject post : Feed.page(featured, after, limit)) {
                JsonObject thread = Feed.item(store, post, call.userOrNull());
                thread.add("thread_id", post.get("aid"));
                // The headlines' threads (HeadlinesModel) read it in seconds (TimeFormatter), as the store keeps it.
                thread.add("create_time", post.get("create_time"));
                thread.addProperty("picture_post_comment_id", 0);
                threads.add(thread);
            }
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(featured, after, limit));
            data.add("banner_list", after.isEmpty() ? array(store.all("banners")) : new JsonArray());
            data.add("thread_list", threads);
            return Routes.ok(data);
        });
        routes.add("POST", "thread/appHome/recommend-sort", call -> {
            List<JsonObject> posts = Feed.posts(store, post -> true);
            int limit = call.intParam("limit", Feed.PAGE);
            JsonObject data = Feed.records(store, posts, call, limit);
            data.add("thread_list", data.remove("records"));
            data.addProperty("end_tag", Feed.last(posts, call.param("after", ""), limit));
            data.addProperty("second_status", false);
            data.addProperty("last_tid", 0);
            return Routes.ok(data);
        });
        routes.add("GET", "thread/appHome/album-list", call -> Routes.ok(albums(store, store.all("albums"), store.all("albums").size())));
        routes.add("GET", "thread/appHome/album-more-list", call -> {
            List<JsonObject> all = store.all("albums");
            int size = Math.max(1, call.intParam("pageSize", Feed.PAGE));
            String after = String.valueOf((Math.max(1, call.intParam("page", 1)) - 1) * size);
            return Routes.ok(albums(store, Feed.page(all, after, size), all.size()));
        });
        routes.add("GET", "thread/album-info/list", call -> {
            JsonObject album = store.find("albums", "id", call.param("special_id"));
            List<JsonObject> posts = Feed.posts(store, post -> album != null && album.getAsJsonArray("aids").contains(post.get("aid")));
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE)));
        });
        routes.add("GET", "topic/recommend-list", call -> Routes.ok(topics(store, call)));
        routes.add("GET", "thread/appHome/hot-board", call -> {
            JsonArray boards = new JsonArray();
            for (JsonObject board : store.all("boards")) {
                boards.add(board(store, board, call.userOrNull()));
            }
            return Routes.ok(boards);
        });
        routes.add("GET", "photo/wall/recommend", call -> {
            JsonObject wall = store.object("photoWall");
            JsonObject tab = wall.getAsJsonArray("tabs").get(0).getAsJsonObject();
            JsonObject data = photos(store, call, Store.text(tab.get("filterUuid")));
            JsonObject info = new JsonObject();
            info.add("id", tab.get("id"));
            info.add("display_title", wall.get("displayTitle"));
            info.add("display_filter_id", tab.get("id"));
            info.add("display_filter_name", tab.get("filterName"));
            info.addProperty("homepage_order", 1);
            info.addProperty("area", "");
            data.add("photo_info", info);
            data.add("records", data.remove("photoList"));
            return Routes.ok(data);
        });

        // The other home tabs: following, discover, the photo wall, help, events.
        // Hiding a post from one's feeds: the post (content_id, or aid) leaves the lists that this user then reads.
        routes.add("POST", "user/hide/add", call -> {
            JsonObject user = call.user();
            String aid = call.param("content_id", call.param("aid", ""));
            if (store.find("posts", "aid", aid) == null) {
                return Routes.fail(Routes.FAILED, "No such post");
            }
            if (!Feed.has(store, "hides", aid, Store.text(user.get("user_id")))) {
                JsonObject hide = new JsonObject();
                hide.addProperty("aid", aid);
                hide.add("user_id", user.get("user_id"));
                store.add("hides", hide);
            }
            return Routes.ok(null);
        });
        // The Square tab's MIUI threads: the posts of the MIUI special subject's boards.
        routes.add("GET", "discover/miui", call -> Routes.ok(Feed.records(store,
                ForumEndpoints.subjectPosts(store, store.find("specialSubjects", "subject_name", "MIUI")), call, 0)));
        routes.add("GET", "feed/list", call -> {
            String viewer = Store.text(call.user().get("user_id"));
            List<JsonObject> posts = Feed.posts(store, post -> Feed.follows(store, viewer, Store.text(post.get("user_id"))));
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE)));
        });
        routes.add("GET", "forum/pc-hot", call -> {
            JsonArray boards = new JsonArray();
            for (JsonObject board : store.all("boards")) {
                if (Feed.intOf(board, "help") == 0) {
                    boards.add(board(store, board, call.userOrNull()));
                }
            }
            return Routes.ok(boards);
        });
        routes.add("POST", "thread/discover", call -> {
            List<JsonObject> posts = Feed.posts(store, post -> true);
            int sort = call.intParam("sort_type", 1);
            if (sort == 1) {
                posts.sort((a, b) -> store.where("likes", "aid", Store.text(b.get("aid"))).size()
                        - store.where("likes", "aid", Store.text(a.get("aid"))).size());
            } else if (sort == 2) {
                posts.sort((a, b) -> Long.compare(lastComment(store, b), lastComment(store, a)));
            }
            JsonObject data = Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE));
            data.addProperty("last_tid", 0);
            data.addProperty("last_time_mid", call.intParam("last_time_mid", 0));
            JsonObject answer = Routes.ok(data);
            answer.addProperty("tc", "");
            return answer;
        });
        routes.add("GET", "photo/wall/info", call -> {
            JsonObject wall = store.object("photoWall");
            JsonObject data = new JsonObject();
            data.addProperty("showSubmitId", 0);
            data.add("tabList", wall.get("tabs"));
            data.addProperty("bannerStatus", 1);
            for (String field : new String[] {"bannerPic", "bannerUrl", "displayTitle", "introduction"}) {
                data.add(field, wall.get(field));
            }
            return Routes.ok(data);
        });
        routes.add("POST", "photo/wall/search", call ->
                Routes.ok(photos(store, call, call.intParam("photo_type", 1) == 1 ? null : call.param("uuid", ""))));
        routes.add("GET", "help-thread/tab-list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject board : store.where("boards", "help", 1)) {
                JsonObject tab = new JsonObject();
                tab.add("board_id", board.get("board_id"));
                tab.add("name", board.get("board_name"));
                list.add(tab);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonObject answer = Routes.ok(data);
            answer.addProperty("tc", "");
            return answer;
        });
        routes.add("POST", "help-thread/list", call -> {
            String board = call.param("board_id", "");
            List<JsonObject> posts = Feed.posts(store, post -> inBoard(post, board));
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE)));
        });
        routes.add("GET", "activity-online/list", call -> {
            List<JsonObject> all = store.all("activities");
            int size = Math.max(1, call.intParam("pageSize", 20));
            String after = String.valueOf((Math.max(1, call.intParam("pageNum", 1)) - 1) * size);
            JsonObject data = new JsonObject();
            data.addProperty("after", Feed.next(all, after, size));
            data.addProperty("total", all.size());
            data.add("list", array(Feed.page(all, after, size)));
            return Routes.ok(data);
        });

        // Check-in: opening this month's calendar checks the signed-in user in for today, once a day.
        routes.add("GET", "sign/timezone", call -> {
            JsonObject data = new JsonObject();
            data.add("zone", store.object("checkIn").get("zone"));
            return Routes.ok(data);
        });
        routes.add("GET", "user/check-in", call -> checkIn(store, call));
        routes.add("GET", "user/check-in-remind-status", call -> Routes.ok(Feed.intOf(call.user(), "check_in_remind")));
        routes.add("POST", "user/check-in-remind", call -> {
            call.user().addProperty("check_in_remind", call.intParam("action", 0));
            return Routes.ok(null);
        });

        // Imagery awards: a photo uploaded for the contest, and the entry that submits it (then on the photo wall).
        routes.add("POST", "photo/theme/upload", call -> {
            call.user();
            Call.Upload photo = call.uploads.values().stream().findFirst().orElse(null);
            if (photo == null) {
                return Routes.fail(Routes.FAILED, "no photo");
            }
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(photo.bytes));
            JsonObject data = new JsonObject();
            data.addProperty("photoUrl", store.keep(photo));
            data.addProperty("width", image == null ? 0 : image.getWidth());
            data.addProperty("height", image == null ? 0 : image.getHeight());
            data.addProperty("orientation", image != null && image.getWidth() < image.getHeight() ? "portrait" : "landscape");
            data.addProperty("theme", call.intParam("theme", 0));
            data.addProperty("shotTime", Feed.now());
            return Routes.ok(data);
        });
        // The theme that entries go under now, with the signed-in user's entries and how many users sent one.
        routes.add("GET", "photo/theme/get", call -> {
            JsonObject theme = store.object("imageryTheme").deepCopy();
            JsonObject user = call.userOrNull();
            Set<String> senders = new TreeSet<>();
            int work = 0;
            for (JsonObject entry : store.all("imageryEntries")) {
                senders.add(Store.text(entry.get("user_id")));
                work += user != null && Store.text(entry.get("user_id")).equals(Store.text(user.get("user_id"))) ? 1 : 0;
            }
            theme.addProperty("work", work);
            theme.addProperty("participants", senders.size());
            return Routes.ok(theme);
        });
        routes.add("POST", "photo/theme/submit", call -> {
            JsonObject user = call.user();
            JsonObject entry = call.body.deepCopy();
            entry.add("user_id", user.get("user_id"));
            store.add("imageryEntries", entry);
            JsonArray images = new JsonArray();
            for (JsonElement photo : entry.has("photos") ? entry.getAsJsonArray("photos") : new JsonArray()) {
                JsonObject image = new JsonObject();
                image.add("url", photo.getAsJsonObject().get("photoUrl"));
                image.addProperty("image_id", String.valueOf(images.size()));
                images.add(image);
            }
            JsonObject post = new JsonObject();
            post.addProperty("aid", store.nextId("posts", "aid"));
            post.add("user_id", user.get("user_id"));
            post.addProperty("title", Store.text(images.size() > 0 ? entry.getAsJsonArray("photos").get(0).getAsJsonObject().get("title") : null));
            post.addProperty("announce_type", 4);
            post.add("img_info", images);
            post.add("cover", images.size() > 0 ? images.get(0).getAsJsonObject().get("url") : null);
            post.addProperty("create_time", Feed.now());
            post.addProperty("photo_wall", true);
            PublishEndpoints.share(post);
            store.add("posts", post);
            JsonObject data = new JsonObject();
            data.add("uid", user.get("user_id"));
            data.add("userId", user.get("user_id"));
            for (String field : new String[] {"name", "region", "email"}) {
                data.add(field, entry.get(field));
            }
            return Routes.ok(data);
        });
    }

    /** The albums' list: each with its posts (title, cover, link) and their count. */
    private static JsonObject albums(Store store, List<JsonObject> albums, int total) {
        JsonArray list = new JsonArray();
        for (JsonObject album : albums) {
            JsonArray posts = new JsonArray();
            for (JsonElement aid : album.getAsJsonArray("aids")) {
                JsonObject post = store.find("posts", "aid", Store.text(aid));
                if (post != null && !post.has("deleted")) {
                    JsonObject item = new JsonObject();
                    item.add("aid", post.get("aid"));
                    item.add("title", post.get("title"));
                    item.add("cover", post.get("cover"));
                    item.add("threadLink", post.getAsJsonObject("share_info") == null ? null : post.getAsJsonObject("share_info").get("share_url"));
                    item.add("linkTitle", post.get("title"));
                    posts.add(item);
                }
            }
            JsonObject item = new JsonObject();
            item.add("id", album.get("id"));
            item.add("title", album.get("title"));
            item.addProperty("displayOrder", list.size() + 1);
            item.add("postInfo", posts.size() > 0 ? posts.get(0) : new JsonObject());
            item.addProperty("postLen", posts.size());
            item.add("postList", posts);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("albumLen", total);
        data.add("list", list);
        return data;
    }

    /** Topics by heat, with their posts' count, their authors' count and a few of those authors' pictures. */
    static JsonObject topics(Store store, Call call) {
        List<JsonObject> all = store.all("topics");
        all.sort((a, b) -> Feed.intOf(b, "hot_value") - Feed.intOf(a, "hot_value"));
        String after = call.param("after", "");
        int limit = call.intParam("limit", Feed.PAGE);
        JsonArray records = new JsonArray();
        for (JsonObject topic : Feed.page(all, after, limit)) {
            JsonObject record = topic.deepCopy();
            Set<String> authors = new LinkedHashSet<>();
            List<JsonObject> posts = Feed.posts(store, post -> listed(post, "topics", "topic_id", Store.text(topic.get("topic_id"))));
            posts.forEach(post -> authors.add(Store.text(post.get("user_id"))));
            JsonArray pictures = new JsonArray();
            authors.stream().limit(3).forEach(id -> {
                JsonObject user = store.find("users", "user_id", id);
                if (user != null) {
                    pictures.add(user.get("head_url"));
                }
            });
            record.addProperty("announce_cnt", posts.size());
            record.addProperty("format_announce_cnt", String.valueOf(posts.size()));
            record.addProperty("user_cnt", authors.size());
            record.add("picture", pictures);
            records.add(record);
        }
        JsonObject data = new JsonObject();
        data.addProperty("after", Feed.next(all, after, limit));
        data.addProperty("limit", limit);
        data.add("records", records);
        data.addProperty("total", all.size());
        return data;
    }

    /** A board with its posts' count and whether the viewer follows it (the forum lists' board object). */
    static JsonObject board(Store store, JsonObject board, JsonObject viewer) {
        JsonObject item = board.deepCopy();
        String id = Store.text(board.get("board_id"));
        int posts = Feed.posts(store, post -> inBoard(post, id)).size();
        boolean followed = viewer != null && store.where("boardFollows", "board_id", id).stream()
                .anyMatch(follow -> Store.text(follow.get("user_id")).equals(Store.text(viewer.get("user_id"))));
        item.add("id", board.get("board_id"));
        item.addProperty("announce_cnt", posts);
        item.addProperty("collect", followed);
        // A club's board is followed by the club's members: its count is the club's membership.
        JsonObject club = board.has("xfc_id") ? store.find("xfcs", "id", board.get("xfc_id").getAsInt()) : null;
        long followers = club == null ? Feed.intOf(board, "collect_cnt") : ForumEndpoints.members(store, club);
        item.addProperty("collect_cnt", followers);
        item.addProperty("format_collect_cnt", String.valueOf(followers));
        for (String text : new String[] {"board_types", "tags", "topic_ids", "url"}) {
            if (!item.has(text)) {
                item.addProperty(text, "");
            }
        }
        return item;
    }

    static boolean inBoard(JsonObject post, String board) {
        return listed(post, "board", "board_id", board);
    }

    /** Whether the list LIST of RECORD holds an object whose FIELD is VALUE (a post's boards, topics). */
    static boolean listed(JsonObject record, String list, String field, String value) {
        if (record.has(list) && record.get(list).isJsonArray()) {
            for (JsonElement element : record.getAsJsonArray(list)) {
                if (element.isJsonObject() && Store.text(element.getAsJsonObject().get(field)).equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The photo wall's pictures: every picture post ("All", FILTER null), or those filed under FILTER. */
    private static JsonObject photos(Store store, Call call, String filter) {
        JsonObject wall = store.object("photoWall");
        List<JsonObject> posts = Feed.posts(store, post -> Feed.intOf(post, "announce_type") == 4 && post.has("img_info")
                && post.get("img_info").isJsonArray() && post.getAsJsonArray("img_info").size() > 0
                && (filter == null || wall.getAsJsonObject("photos").has(filter)
                && wall.getAsJsonObject("photos").getAsJsonArray(filter).contains(post.get("aid"))));
        JsonObject data = Feed.records(store, posts, call, call.intParam("limit", Feed.PAGE));
        data.add("photoList", data.remove("records"));
        return data;
    }

    private static long lastComment(Store store, JsonObject post) {
        long last = Feed.longOf(post, "create_time");
        for (JsonObject comment : store.where("comments", "aid", Store.text(post.get("aid")))) {
            last = Math.max(last, Feed.longOf(comment, "create_time"));
        }
        return last;
    }

    /**
     * The calendar of a month: the days the user checked in. Asking for the current month checks the user in
     * for today if that is not done yet, and counts the day's coins by the place in the seven-day row.
     */
    private static JsonObject checkIn(Store store, Call call) {
        JsonObject user = call.user();
        String userId = Store.text(user.get("user_id"));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int year = call.intParam("year", today.getYear());
        int month = call.intParam("month", today.getMonthValue());
        Set<LocalDate> days = new TreeSet<>();
        for (JsonObject record : store.where("checkIns", "user_id", userId)) {
            days.add(LocalDate.parse(Store.text(record.get("date"))));
        }
        boolean first = false;
        JsonObject coins = store.object("checkIn").getAsJsonObject("coin");
        if (year == today.getYear() && month == today.getMonthValue() && !days.contains(today)) {
            JsonObject record = new JsonObject();
            record.addProperty("user_id", userId);
            record.addProperty("date", today.toString());
            store.add("checkIns", record);
            days.add(today);
            first = true;
        }
        int row = 0;
        for (LocalDate day = today; days.contains(day); day = day.minusDays(1)) {
            row++;
        }
        int place = row == 0 ? 0 : (row - 1) % 7 + 1;
        int award = place == 0 ? 0 : coins.get(String.valueOf(place)).getAsInt();
        if (first) {
            user.addProperty("coin", Feed.intOf(user, "coin") + award);
        }
        JsonArray monthDays = new JsonArray();
        days.stream().filter(day -> day.getYear() == year && day.getMonthValue() == month).forEach(day -> monthDays.add(day.getDayOfMonth()));
        JsonObject data = new JsonObject();
        data.add("coin", coins);
        data.add("days", monthDays);
        data.addProperty("is_first_check_in", first ? 1 : 0);
        data.addProperty("numbers", first ? award : 0);
        data.addProperty("row_day", row);
        data.addProperty("row_seven_days", place);
        data.addProperty("user_coin", Feed.intOf(user, "coin"));
        return Routes.ok(data);
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    /** One solid picture, its colour taken from its name, so that pictures tell apart. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
