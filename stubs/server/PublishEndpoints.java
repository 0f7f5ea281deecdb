package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the community server's stand-in (not the server): publishing. Pictures and videos are
 * uploaded and kept (a video in two steps: its upload address, then the file sent there); a post, a
 * message or a draft is written from what the publish screens send, and the new post is then in
 * the feeds and the author's posts.
 */
final class PublishEndpoints {

    private PublishEndpoints() {
    }

    static void register(Routes routes, Store store) {
        routes.add("POST", "img/middle-upload", call -> {
            call.user();
            JsonArray images = new JsonArray();
            for (Map.Entry<String, Call.Upload> part : call.uploads.entrySet()) {
                Call.Upload upload = part.getValue();
                BufferedImage picture = ImageIO.read(new ByteArrayInputStream(upload.bytes));
                JsonObject image = new JsonObject();
                String url = store.keep(upload);
                image.addProperty("image_id", url.substring(url.lastIndexOf('/') + 1));
                image.addProperty("name", upload.fileName);
                image.addProperty("url", url);
                image.addProperty("width", picture == null ? 0 : picture.getWidth());
                image.addProperty("height", picture == null ? 0 : picture.getHeight());
                images.add(image);
            }
            if (images.size() == 0) {
                return Routes.fail(Routes.FAILED, "No picture came");
            }
            JsonObject data = new JsonObject();
            data.add("image_list", images);
            return Routes.ok(data);
        });

        // A video: the upload address (with a token for it), then the file posted there, then served by its id.
        routes.add("POST", "video/upload", call -> {
            JsonObject user = call.user();
            JsonObject video = new JsonObject();
            long id = store.nextId("videos", "video_id");
            video.addProperty("video_id", id);
            video.add("user_id", user.get("user_id"));
            video.addProperty("token", "video-" + id + "-" + Store.text(user.get("user_id")));
            store.add("videos", video);
            JsonObject data = new JsonObject();
            data.addProperty("fsize_limit", 200L * 1024 * 1024);
            data.addProperty("name", call.param("name", "video-" + id));
            data.addProperty("post_url", Store.FILE_HOST + "video-upload");
            data.addProperty("time_out", 600);
            data.add("token", video.get("token"));
            data.addProperty("video_Id", String.valueOf(id));
            data.addProperty("view_url", Store.FILE_HOST + "video/" + id);
            data.addProperty("video_cover", Store.FILE_HOST + "img/video-" + id + ".png");
            return Routes.ok(data);
        });
        routes.add("POST", "video-upload", call -> {
            JsonObject video = store.find("videos", "token", call.param("token", "-"));
            Call.Upload file = call.uploads.get("file");
            if (video == null || file == null) {
                JsonObject answer = new JsonObject();
                answer.addProperty("hash", "");
                answer.addProperty("response", video == null ? "unknown token" : "no file");
                call.send(400, "application/json", Routes.GSON.toJson(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return null;
            }
            video.addProperty("url", store.keep(file));
            JsonObject answer = new JsonObject();
            answer.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file.bytes)));
            answer.addProperty("response", "ok");
            return answer;
        });
        routes.prefix("GET", "video/", call -> {
            JsonObject video = store.find("videos", "video_id", call.path.substring("video/".length()));
            String url = video == null ? "" : Store.text(video.get("url"));
            byte[] bytes = url.isEmpty() ? null : store.file(url.substring(url.lastIndexOf('/') + 1));
            call.send(bytes == null ? 404 : 200, "video/mp4", bytes == null ? new byte[0] : bytes);
            return null;
        });

        // Posts and drafts: a short post (text/create, message/create), its edit, and drafts.
        Routes.Handler create = call -> {
            JsonObject user = call.user();
            if (PostEndpoints.banned(user)) {
                return Routes.fail(PostEndpoints.BANNED, "You are banned from posting");
            }
            JsonObject post = new JsonObject();
            post.addProperty("aid", store.nextId("posts", "aid"));
            post.add("user_id", user.get("user_id"));
            post.addProperty("create_time", Feed.now());
            post.addProperty("audit_status", 2);
            post.addProperty("view_count", 0);
            fill(store, post, call.body);
            if (post.getAsJsonArray("board").size() == 0 && !store.all("boards").isEmpty()) {
                post.add("board", boardOf(store.all("boards").get(0)));
            }
            store.add("posts", post);
            JsonObject draft = store.find("drafts", "draft_id", call.param("draft_id", "-"));
            if (draft != null && PostEndpoints.own(user, draft)) {
                store.remove("drafts", draft);
            }
            TopicEndpoints.progress(store, user, 2);
            JsonObject data = new JsonObject();
            data.add("aid", post.get("aid"));
            data.add("title", post.get("title"));
            data.add("image_list", post.get("img_info"));
            return Routes.ok(data);
        };
        routes.add("POST", "text/create", create);
        routes.add("POST", "message/create", create);
        routes.add("POST", "text/update", call -> {
            JsonObject user = call.user();
            JsonObject post = PostEndpoints.post(store, call.param("aid"));
            if (post == null || !PostEndpoints.own(user, post)) {
                return Routes.fail(Routes.FAILED, post == null ? "The post is gone" : "Not yours to edit");
            }
            fill(store, post, call.body);
            JsonObject data = new JsonObject();
            data.add("aid", post.get("aid"));
            data.add("title", post.get("title"));
            return Routes.ok(data);
        });
        Routes.Handler draft = call -> {
            JsonObject user = call.user();
            // A draft being edited is named by its aid, as the drafts list gives it (draft_id from other editors).
            JsonObject draftRecord = store.find("drafts", "draft_id", call.param("draft_id", call.param("aid", "-")));
            if (draftRecord == null || !PostEndpoints.own(user, draftRecord)) {
                draftRecord = new JsonObject();
                draftRecord.addProperty("draft_id", store.nextId("drafts", "draft_id"));
                draftRecord.add("user_id", user.get("user_id"));
                store.add("drafts", draftRecord);
            }
            for (Map.Entry<String, JsonElement> field : call.body.entrySet()) {
                if (!field.getKey().equals("draft_id") && !field.getKey().equals("aid")) {
                    draftRecord.add(field.getKey(), field.getValue());
                }
            }
            draftRecord.addProperty("create_time", Feed.now());
            JsonObject data = new JsonObject();
            data.add("draft_id", draftRecord.get("draft_id"));
            return Routes.ok(data);
        };
        routes.add("POST", "draft/add", draft);
        routes.add("POST", "draft/update", draft);

        // A link's card as the publish screen shows it before the post goes out.
        routes.add("GET", "announce/link/seo", call -> {
            JsonObject link = link(store, call.param("url", ""));
            return link == null ? Routes.fail(Routes.FAILED, "Not a link") : Routes.ok(link);
        });
    }

    /** What a link's card shows: a community post's title, summary and picture; else the site's name (null: no link). */
    static JsonObject link(Store store, String url) {
        String host;
        try {
            host = java.net.URI.create(url.trim()).getHost();
        } catch (IllegalArgumentException notLink) {
            host = null;
        }
        if (host == null) {
            return null;
        }
        java.util.regex.Matcher aid = java.util.regex.Pattern.compile("/post/(\\d+)").matcher(url);
        JsonObject post = aid.find() ? store.find("posts", "aid", aid.group(1)) : null;
        JsonObject link = new JsonObject();
        link.addProperty("title", post == null ? host : Store.text(post.get("title")));
        link.addProperty("url", url.trim());
        link.addProperty("image", post == null ? "" : Store.text(post.get("cover")));
        link.addProperty("description", post == null ? url.trim() : Store.text(post.get("summary")));
        link.addProperty("site_name", host);
        return link;
    }

    /** Writes what a publish screen sent (BODY) into POST in the list item's fields. */
    static void fill(Store store, JsonObject post, JsonObject body) {
        String text = Store.text(body.get("text_content"));
        String title = body.has("title") ? Store.text(body.get("title")) : "";
        String summary = body.has("summary") ? Store.text(body.get("summary")) : text;
        post.addProperty("text_content", text);
        post.addProperty("summary", summary.length() > 120 ? summary.substring(0, 120) : summary);
        post.addProperty("title", title.isEmpty() ? (summary.length() > 60 ? summary.substring(0, 60) : summary) : title);
        JsonObject board = store.find("boards", "board_id", body.has("board_id") ? Store.text(body.get("board_id")) : "-");
        if (board != null || !post.has("board")) {
            post.add("board", board == null ? new JsonArray() : boardOf(board));
        }
        JsonArray topics = new JsonArray();
        for (JsonElement element : body.has("topic_list") ? body.getAsJsonArray("topic_list") : new JsonArray()) {
            JsonObject topic = store.find("topics", "topic_id", Store.text(element.getAsJsonObject().get("topic_id")));
            if (topic != null) {
                JsonObject item = new JsonObject();
                item.add("topic_id", topic.get("topic_id"));
                item.add("topic_name", topic.get("topic_name"));
                topics.add(item);
            }
        }
        post.add("topics", topics);
        JsonArray images = new JsonArray();
        for (JsonElement element : body.has("img_list") ? body.getAsJsonArray("img_list") : new JsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject image = new JsonObject();
            image.addProperty("image_id", Store.text(post.get("aid")) + "-" + images.size());
            image.add("url", sent.get("url"));
            int width = Feed.intOf(sent, "width");
            int height = Feed.intOf(sent, "height");
            image.addProperty("width", width);
            image.addProperty("height", height);
            image.addProperty("ratio", height == 0 ? 0f : (float) width / height);
            images.add(image);
        }
        post.add("img_info", images);
        post.addProperty("cover", images.size() > 0 ? Store.text(images.get(0).getAsJsonObject().get("url")) : "");
        JsonArray videos = new JsonArray();
        if (body.has("video") && body.get("video").isJsonObject()) {
            JsonObject sent = body.getAsJsonObject("video");
            JsonObject video = new JsonObject();
            video.add("url", sent.get("url"));
            video.add("cover", sent.get("cover"));
            video.add("title", sent.get("video_title"));
            videos.add(video);
            post.add("cover", sent.get("cover"));
        }
        post.add("video_info", videos);
        JsonObject link = body.has("url") ? link(store, Store.text(body.get("url"))) : null;
        JsonArray links = new JsonArray();
        if (link != null) {
            links.add(link);
        }
        post.addProperty("ext_url", link == null ? "" : Store.text(link.get("url")));
        post.add("links", links);
        // A short post of the app is a short-content post (4; a video post 1), with or without pictures.
        int type = body.has("announce_type") ? Feed.intOf(body, "announce_type") : 0;
        post.addProperty("announce_type", type != 0 ? type : videos.size() > 0 ? 1 : 4);
        post.addProperty("is_help", body.has("is_help") ? Feed.intOf(body, "is_help") : 0);
        post.addProperty("device_type", body.has("device_type") ? Store.text(body.get("device_type")) : "");
        share(post);
    }

    /** The post's share_info (its title and address), which the share sheets offer. */
    static void share(JsonObject post) {
        JsonObject share = new JsonObject();
        share.add("share_content", post.get("title"));
        share.add("share_title", post.get("title"));
        share.addProperty("share_url", "https://community.example/thread/" + Store.text(post.get("aid")));
        post.add("share_info", share);
    }

    static JsonArray boardOf(JsonObject board) {
        JsonObject item = new JsonObject();
        item.add("board_id", board.get("board_id"));
        item.add("board_name", board.get("board_name"));
        JsonArray boards = new JsonArray();
        boards.add(item);
        return boards;
    }
}
