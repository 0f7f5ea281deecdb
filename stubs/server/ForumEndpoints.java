/*
 * Registers forum and fan-club routes whose handlers read and change JSON records held in the
 * Store (boards, boardFollows, xfcs, xfcMembers, xfcForms, specialSubjects). board() and club()
 * build the answers: they take CoreEndpoints.board or a deep copy of the club and add the user's
 * place from joinStatus(). A plain board is followed through a boardFollows record, and collect()
 * keeps the board's collect_cnt in step with it. A club's board counts as followed only when the
 * user's member record has join_status 1. Post lists come from Feed.posts, filtered by board and
 * by an is_<kind> flag; sorted() may reorder them before Feed.records builds the answer.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the community server's stand-in (not the server): the forum's boards and the fan clubs
 * (ForumApi): the board list by group and the clubs by region, a board's info, its posts by tab and
 * sort, joining a board (and the boards one joined), a club's detail, help posts, join form and
 * joining, and the MIUI special subject's banner, boards, users and posts (PostApi's
 * discover/special-subject/*).
 */
final class ForumEndpoints {

    private ForumEndpoints() {
    }

    static void register(Routes routes, Store store) {
        routes.add("GET", "forum/list", call -> Routes.ok(forumList(store, call.userOrNull())));
        routes.add("GET", "forum/info", call -> {
            JsonObject board = store.find("boards", "board_id", call.intParam("board_id", 0));
            return board == null ? Routes.fail(Routes.FAILED, "No such board") : Routes.ok(board(store, board, call.userOrNull()));
        });
        routes.add("POST", "forum/collect", call -> {
            JsonObject user = call.user();
            JsonObject board = store.find("boards", "board_id", call.intParam("board_id", 0));
            if (board == null) {
                return Routes.fail(Routes.FAILED, "No such board");
            }
            collect(store, user, board, call.intParam("collect_type", 1) == 1);
            return Routes.ok(null);
        });
        routes.add("POST", "forum/collect/batch", call -> {
            JsonObject user = call.user();
            JsonElement ids = call.body.get("board_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject board = store.find("boards", "board_id", id.getAsInt());
                    if (board != null) {
                        collect(store, user, board, true);
                    }
                }
            }
            return Routes.ok(null);
        });
        routes.add("GET", "recommend/boards", call -> {
            JsonObject user = call.userOrNull();
            JsonArray items = new JsonArray();
            for (JsonObject board : plainBoards(store)) {
                JsonObject item = new JsonObject();
                item.add("board_id", board.get("board_id"));
                item.add("board_name", board.get("board_name"));
                item.add("icon", board.get("banner"));
                item.addProperty("isFollow", collected(store, user, board));
                items.add(item);
            }
            return Routes.ok(items);
        });
        routes.add("GET", "forum/collect/pc-posts", call -> {
            JsonObject user = call.userOrNull();
            List<JsonObject> posts = sorted(Feed.posts(store, post -> {
                for (JsonObject board : boardsOf(store, post)) {
                    if (collected(store, user, board)) {
                        return true;
                    }
                }
                return false;
            }), call.intParam("sort_type", 0));
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", 0)));
        });
        routes.add("GET", "forum/content-list-sort", call -> Routes.ok(Feed.records(store,
                sorted(postsOfBoard(store, call.intParam("board_id", 0), null), call.intParam("sort_type", 0)),
                call, call.intParam("limit", 0))));
        routes.add("GET", "forum/operator-list", call -> {
            JsonArray records = new JsonArray();
            for (JsonObject post : postsOfBoard(store, call.intParam("board_id", 0), call.param("type", "top"))) {
                records.add(Feed.item(store, post, call.userOrNull()));
            }
            return Routes.ok(records);
        });
        routes.add("GET", "forum/top-content-list", call -> {
            JsonArray records = new JsonArray();
            for (JsonObject post : postsOfBoard(store, call.intParam("board_id", 0), "top")) {
                records.add(Feed.item(store, post, call.userOrNull()));
            }
            return Routes.ok(records);
        });

        routes.add("GET", "xfc/message", call -> {
            JsonObject message = new JsonObject();
            message.add("message", store.object("xfcMessage").get("message"));
            return Routes.ok(message);
        });
        routes.add("GET", "xfc/management/detail", call -> {
            JsonObject club = store.find("xfcs", "id", call.intParam("xfc_id", 0));
            return club == null ? Routes.fail(Routes.FAILED, "No such club") : Routes.ok(club(store, club, call.userOrNull()));
        });
        routes.add("GET", "xfc/management/announce-top-good-rmd-list", call -> {
            int limit = call.intParam("limit", 0);
            List<JsonObject> posts = postsOfBoard(store, call.intParam("board_id", 0), call.param("type", "top"));
            JsonObject data = Feed.records(store, posts, call, limit);
            data.addProperty("total", posts.size());
            data.addProperty("limit", limit);
            data.addProperty("secondStatus", false);
            return Routes.ok(data);
        });
        routes.add("POST", "xfc/management/announce-list", call -> Routes.ok(Feed.records(store,
                sorted(postsOfBoard(store, call.intParam("id", 0), null), call.intParam("sort_type", 0)),
                call, call.intParam("limit", 0))));
        // A club board's Help tab: the club's help posts (is_help) on its board, as help-thread/list answers a board's.
        routes.add("POST", "xfc/management/help-thread-list", call -> {
            JsonObject club = store.find("xfcs", "id", call.intParam("xfc_id", 0));
            if (club == null) {
                return Routes.fail(Routes.FAILED, "No such club");
            }
            List<JsonObject> posts = Feed.posts(store, post -> CoreEndpoints.inBoard(post, Store.text(club.get("board_id")))
                    && Feed.intOf(post, "is_help") == 1);
            return Routes.ok(Feed.records(store, posts, call, call.intParam("limit", 0)));
        });
        routes.add("GET", "xfc/management/join-us", call -> {
            JsonObject club = store.find("xfcs", "id", call.intParam("xfc_id", 0));
            JsonObject form = club == null ? null : store.find("xfcForms", "id", club.get("form_id").getAsInt());
            return form == null ? Routes.fail(Routes.FAILED, "No such club") : Routes.ok(form);
        });
        routes.add("POST", "xfc/management/form-submit", call -> {
            JsonObject user = call.user();
            JsonObject club = store.find("xfcs", "id", call.intParam("xfc_id", 0));
            if (club == null) {
                return Routes.fail(Routes.FAILED, "No such club");
            }
            if (joinStatus(store, club, user) == JOIN_FULL) {
                return Routes.fail(CLUB_FULL, "The club is full");
            }
            JsonObject member = member(store, club, user);
            if (member == null) {
                member = new JsonObject();
                member.addProperty("id", store.nextId("xfcMembers", "id"));
                member.add("xfc_id", club.get("id"));
                member.add("user_id", user.get("user_id"));
                member.addProperty("subscribe_status", 0);
                store.add("xfcMembers", member);
            }
            member.addProperty("join_status", Feed.intOf(club, "membership_review") == 1 ? JOIN_WAITING : JOIN_JOINED);
            member.addProperty("join_time", Feed.now());
            member.add("form_id", club.get("form_id"));
            member.add("answers", call.body.get("kv_list"));
            return Routes.ok(null);
        });
        routes.add("GET", "xfc/rightsManagement/login-out", call -> {
            JsonObject user = call.user();
            JsonObject club = store.find("xfcs", "id", call.intParam("xfc_id", 0));
            JsonObject member = club == null ? null : member(store, club, user);
            if (member == null) {
                return Routes.fail(Routes.FAILED, "Not a member of this club");
            }
            store.remove("xfcMembers", member);
            return Routes.ok(null);
        });

        routes.add("GET", "discover/special-subject/banner", call -> {
            JsonObject subject = subject(store, call);
            JsonObject data = new JsonObject();
            data.add("banner_img", subject.get("banner_img"));
            data.add("banner_url", subject.get("banner_url"));
            return Routes.ok(data);
        });
        routes.add("GET", "discover/special-subject/forum-list", call -> {
            JsonObject subject = subject(store, call);
            JsonArray boards = new JsonArray();
            for (JsonObject board : subjectBoards(store, subject)) {
                boards.add(board(store, board, call.userOrNull()));
            }
            JsonObject group = new JsonObject();
            group.add("board_list", boards);
            group.add("board_type", subject.get("subject_name"));
            group.addProperty("xfc_tag", false);
            JsonArray list = new JsonArray();
            list.add(group);
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("rom_download_link", subject.get("rom_download_link"));
            return Routes.ok(data);
        });
        routes.add("GET", "discover/special-subject/recommend-user", call -> {
            // The subject's most active authors, by their posts in its boards.
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject post : subjectPosts(store, subject(store, call))) {
                counts.merge(Store.text(post.get("user_id")), 1, Integer::sum);
            }
            List<String> authors = new ArrayList<>(counts.keySet());
            authors.sort(Comparator.comparing(counts::get).reversed());
            JsonArray users = new JsonArray();
            for (String id : authors) {
                JsonObject author = Feed.author(store, store.find("users", "user_id", id), call.userOrNull());
                author.remove("user_title");
                author.remove("level");
                users.add(author);
            }
            return Routes.ok(users);
        });
        routes.add("GET", "discover/special-subject/posts", call -> Routes.ok(Feed.records(store,
                subjectPosts(store, subject(store, call)), call, call.intParam("limit", 0))));
    }

    static final int JOIN_JOINED = 1;
    static final int JOIN_WAITING = 2;
    static final int JOIN_NONE = 3;
    static final int JOIN_FULL = 4;
    /** The answer to a join form when the club has no room left. */
    static final int CLUB_FULL = 8000012;

    /** The board groups (one per board_types, named by the data file's boardGroups) and the clubs by region. */
    static JsonObject forumList(Store store, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject group : store.all("boardGroups")) {
            JsonArray boards = new JsonArray();
            for (JsonObject board : store.where("boards", "board_types", Store.text(group.get("board_types")))) {
                if (!board.has("xfc_id")) {
                    boards.add(board(store, board, user));
                }
            }
            JsonObject item = new JsonObject();
            item.add("board_list", boards);
            item.add("board_type", group.get("board_type"));
            item.addProperty("xfc_tag", false);
            list.add(item);
        }
        JsonObject regions = new JsonObject();
        for (JsonObject club : store.all("xfcs")) {
            String region = Store.text(club.get("region_name"));
            if (!regions.has(region)) {
                regions.add(region, new JsonArray());
            }
            regions.getAsJsonArray(region).add(club(store, club, user));
        }
        JsonObject clubs = new JsonObject();
        clubs.add("board_list", new JsonArray());
        clubs.addProperty("board_type", "xfc");
        clubs.addProperty("xfc_tag", true);
        clubs.add("xfc_board_map", regions);
        list.add(clubs);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** BOARD as ForumListModel's Board (and ForumInfoModel's data) for USER, a club's board with USER's place in the club. */
    static JsonObject board(Store store, JsonObject board, JsonObject user) {
        JsonObject item = CoreEndpoints.board(store, board, user);
        JsonObject club = board.has("xfc_id") ? store.find("xfcs", "id", board.get("xfc_id").getAsInt()) : null;
        if (club != null) {
            item.add("xfc_uuid", club.get("uuid"));
            item.addProperty("isXFCForum", true);
            item.addProperty("collect", joinStatus(store, club, user) == JOIN_JOINED);
            item.addProperty("join_status", joinStatus(store, club, user));
            JsonObject member = user == null ? null : member(store, club, user);
            item.addProperty("subscribe_status", member == null ? 0 : Feed.intOf(member, "subscribe_status"));
        }
        return item;
    }

    /** CLUB as XfcBoardListModel's XfcItem for USER: its posts and USER's join state. */
    static JsonObject club(Store store, JsonObject club, JsonObject user) {
        JsonObject item = club.deepCopy();
        item.addProperty("announce_count", postsOfBoard(store, Feed.intOf(club, "board_id"), null).size());
        item.addProperty("membership", members(store, club));
        item.addProperty("join_status", joinStatus(store, club, user));
        JsonObject member = user == null ? null : member(store, club, user);
        item.addProperty("subscribe_status", member == null ? 0 : Feed.intOf(member, "subscribe_status"));
        return item;
    }

    /** The members of CLUB who have joined (not those waiting for review): its membership and its board's followers. */
    static long members(Store store, JsonObject club) {
        return store.where("xfcMembers", "xfc_id", Store.text(club.get("id"))).stream()
                .filter(member -> Feed.intOf(member, "join_status") == JOIN_JOINED).count();
    }

    static JsonObject member(Store store, JsonObject club, JsonObject user) {
        for (JsonObject member : store.where("xfcMembers", "xfc_id", Store.text(club.get("id")))) {
            if (Store.text(member.get("user_id")).equals(Store.text(user.get("user_id")))) {
                return member;
            }
        }
        return null;
    }

    /** USER's state in CLUB: joined, waiting for review, not joined, or (not joined and) full. */
    static int joinStatus(Store store, JsonObject club, JsonObject user) {
        JsonObject member = user == null ? null : member(store, club, user);
        if (member != null) {
            return Feed.intOf(member, "join_status");
        }
        return Feed.intOf(club, "limited_status") == 1 && members(store, club) >= Feed.intOf(club, "limited_members") ? JOIN_FULL : JOIN_NONE;
    }

    /** Whether USER has joined (collected) BOARD; a club's board counts as joined by its members. */
    static boolean collected(Store store, JsonObject user, JsonObject board) {
        if (user == null) {
            return false;
        }
        if (board.has("xfc_id")) {
            JsonObject club = store.find("xfcs", "id", board.get("xfc_id").getAsInt());
            return club != null && joinStatus(store, club, user) == JOIN_JOINED;
        }
        return collect(store, user, board) != null;
    }

    private static JsonObject collect(Store store, JsonObject user, JsonObject board) {
        for (JsonObject collect : store.where("boardFollows", "user_id", Store.text(user.get("user_id")))) {
            if (Store.text(collect.get("board_id")).equals(Store.text(board.get("board_id")))) {
                return collect;
            }
        }
        return null;
    }

    /** USER joins BOARD (or leaves it): the join is kept and the board's count follows. */
    static void collect(Store store, JsonObject user, JsonObject board, boolean join) {
        JsonObject collect = collect(store, user, board);
        if (join && collect == null) {
            collect = new JsonObject();
            collect.add("user_id", user.get("user_id"));
            collect.add("board_id", board.get("board_id"));
            store.add("boardFollows", collect);
            board.addProperty("collect_cnt", Feed.intOf(board, "collect_cnt") + 1);
        } else if (!join && collect != null) {
            store.remove("boardFollows", collect);
            board.addProperty("collect_cnt", Math.max(0, Feed.intOf(board, "collect_cnt") - 1));
        }
    }

    /** The boards of the board groups (not the clubs' boards). */
    static List<JsonObject> plainBoards(Store store) {
        List<JsonObject> boards = new ArrayList<>();
        for (JsonObject board : store.all("boards")) {
            if (!board.has("xfc_id")) {
                boards.add(board);
            }
        }
        return boards;
    }

    static List<JsonObject> boardsOf(Store store, JsonObject post) {
        List<JsonObject> boards = new ArrayList<>();
        JsonElement list = post.get("board");
        if (list != null && list.isJsonArray()) {
            for (JsonElement one : list.getAsJsonArray()) {
                JsonObject board = store.find("boards", "board_id", Store.text(one.getAsJsonObject().get("board_id")));
                if (board != null) {
                    boards.add(board);
                }
            }
        }
        return boards;
    }

    /** The posts of board BOARD_ID, newest first; with a KIND only its top ("top"), good or recommended ones. */
    static List<JsonObject> postsOfBoard(Store store, int boardId, String kind) {
        return Feed.posts(store, post -> CoreEndpoints.inBoard(post, String.valueOf(boardId))
                && (kind == null || Feed.intOf(post, "is_" + kind) == 1));
    }

    /** POSTS in the order of a sort_type: 1 most liked first, 2 latest comment first, else newest first. */
    static List<JsonObject> sorted(List<JsonObject> posts, int sortType) {
        if (sortType == 1) {
            posts.sort(Comparator.comparingInt((JsonObject post) -> Feed.intOf(post, "is_recommend") + Feed.intOf(post, "is_good")).reversed());
        } else if (sortType == 2) {
            posts.sort(Comparator.comparingLong((JsonObject post) -> Math.max(Feed.longOf(post, "last_comment_time"), Feed.longOf(post, "create_time"))).reversed());
        }
        return posts;
    }

    static JsonObject subject(Store store, Call call) {
        JsonObject subject = store.find("specialSubjects", "subject_name", call.param("subject_name", ""));
        return subject == null ? new JsonObject() : subject;
    }

    static List<JsonObject> subjectBoards(Store store, JsonObject subject) {
        List<JsonObject> boards = new ArrayList<>();
        JsonElement ids = subject.get("board_ids");
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject board = store.find("boards", "board_id", id.getAsInt());
                if (board != null) {
                    boards.add(board);
                }
            }
        }
        return boards;
    }

    static List<JsonObject> subjectPosts(Store store, JsonObject subject) {
        List<JsonObject> boards = subjectBoards(store, subject);
        return Feed.posts(store, post -> {
            for (JsonObject board : boardsOf(store, post)) {
                if (boards.contains(board)) {
                    return true;
                }
            }
            return false;
        });
    }
}
