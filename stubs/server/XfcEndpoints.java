package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the community server's stand-in (not the server): the fan clubs' events and their check-in
 * (XfcApi, and BbsApi's xfc requests): a club's events with their likes and "want to go", an event's
 * detail, creating, editing and deleting events, the check-in QR code that a staff member shows and
 * the check-in that a member makes with it, the check-in records, the clubs one manages, their
 * applications and their approval, one's clubs on the profile, the club card, and the email alert.
 */
final class XfcEndpoints {

    private XfcEndpoints() {
    }

    /** An event's state (mask_status): running, taken offline, not started, ended. */
    static final int RUNNING = 1;
    static final int OFFLINE = 2;
    static final int NOT_STARTED = 3;
    static final int ENDED = 4;

    static void register(Routes routes, Store store) {
        routes.add("GET", "xfc/user/activity-list", call -> {
            JsonObject user = call.userOrNull();
            int page = Math.max(1, call.intParam("page", 1));
            int size = Math.max(1, call.intParam("pageSize", 10));
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject event : events(store)) {
                if (inScope(event, call.intParam("xfc_id", 0)) && maskStatus(event) != OFFLINE) {
                    events.add(event);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject event : events.subList(Math.min(events.size(), (page - 1) * size), Math.min(events.size(), page * size))) {
                JsonObject item = new JsonObject();
                item.add("activity_id", event.get("activity_id"));
                item.add("aid", event.get("announce_id"));
                item.add("cover", event.get("activity_image"));
                item.add("activity_name", event.get("activity_name"));
                item.add("activity_introduction", event.get("activity_introduction"));
                item.add("location", event.get("activity_location"));
                item.add("start_time", event.get("start_time"));
                item.add("end_time", event.get("end_time"));
                item.addProperty("mask_tag", maskStatus(event) == ENDED);
                counts(store, event, user, item, "like_cnt", "want_cnt");
                list.add(item);
            }
            JsonObject data = new JsonObject();
            // The page that the next request asks for, 0 when this one was the last.
            data.addProperty("page", page * size < events.size() ? page + 1 : 0);
            data.addProperty("cur_page", page);
            data.addProperty("pageSize", size);
            data.add("list", list);
            return Routes.ok(data);
        });
        routes.add("GET", "xfc/write-off/activity-info", call -> {
            JsonObject event = store.find("xfcActivities", "activity_id", call.param("activity_id", ""));
            if (event == null) {
                return Routes.fail(Routes.FAILED, "No such event");
            }
            JsonObject data = event.deepCopy();
            data.addProperty("mask_status", maskStatus(event));
            counts(store, event, call.userOrNull(), data, "likeCnt", "wantCnt");
            JsonObject club = store.find("xfcs", "id", Feed.intOf(event, "xfc_id"));
            data.add("xfc_uuid", club == null ? null : club.get("uuid"));
            JsonObject viewer = call.userOrNull();
            data.addProperty("xfc_tag", club != null && viewer != null
                    && ForumEndpoints.joinStatus(store, club, viewer) == ForumEndpoints.JOIN_JOINED);
            JsonArray staff = new JsonArray();
            for (String id : Store.text(event.get("write_off_staff")).split(",")) {
                JsonObject member = store.find("users", "user_id", id.trim());
                if (member != null) {
                    staff.add(nickName(event, member));
                }
            }
            data.add("nick_name_list", staff);
            JsonArray clubs = new JsonArray();
            for (JsonObject one : store.all("xfcs")) {
                if (inScope(event, Feed.intOf(one, "id"))) {
                    JsonObject named = new JsonObject();
                    named.add("xfc_id", one.get("id"));
                    named.add("xfc_name", one.get("xfc_name"));
                    clubs.add(named);
                }
            }
            data.add("xfc_name_list", clubs);
            return Routes.ok(data);
        });
        routes.add("POST", "xfc/write-off/user-want", call -> {
            JsonObject user = call.user();
            JsonObject event = store.find("xfcActivities", "activity_id", call.param("activity_id", ""));
            if (event == null) {
                return Routes.fail(Routes.FAILED, "No such event");
            }
            JsonObject want = mark(store, "xfcActWants", event, user);
            boolean wanted = Boolean.parseBoolean(call.param("action", "true"));
            if (wanted && want == null) {
                want = new JsonObject();
                want.add("activity_id", event.get("activity_id"));
                want.add("user_id", user.get("user_id"));
                store.add("xfcActWants", want);
            } else if (!wanted && want != null) {
                store.remove("xfcActWants", want);
            }
            return Routes.ok(null);
        });
        routes.add("GET", "xfc/user/nick-name/list", call -> {
            JsonObject member = store.find("users", "user_id", call.param("user_id", ""));
            return member == null ? Routes.fail(Routes.FAILED, "No such user") : Routes.ok(nickName(null, member));
        });
        routes.add("POST", "xfc/write-off/app-update", call -> {
            JsonObject user = call.user();
            JsonObject event = call.param("id") == null ? null : store.find("xfcActivities", "activity_id", call.param("id"));
            if (event == null) {
                event = new JsonObject();
                event.addProperty("activity_id", store.nextId("xfcActivities", "activity_id"));
                event.add("user_id", user.get("user_id"));
                event.addProperty("create_time", Feed.now());
                store.add("xfcActivities", event);
            } else if (!canManage(store, event, user)) {
                return Routes.fail(Routes.FAILED, "You don't manage this event");
            }
            for (String field : new String[] {"activity_name", "activity_location", "activity_introduction", "activity_image",
                    "start_time", "end_time", "write_off_staff", "xfc_scope_id", "all_status"}) {
                if (call.body.has(field)) {
                    event.add(field, call.body.get(field));
                }
            }
            // The first club of its scope is the one whose members see it.
            String scope = Store.text(event.get("xfc_scope_id"));
            if (!scope.isEmpty()) {
                event.addProperty("xfc_id", Integer.parseInt(scope.split(",")[0].trim()));
            } else if (!event.has("xfc_id")) {
                List<JsonObject> managed = managedClubs(store, user);
                event.add("xfc_id", managed.isEmpty() ? null : managed.get(0).get("id"));
            }
            JsonObject data = new JsonObject();
            data.add("id", event.get("activity_id"));
            JsonObject answer = Routes.ok(data);
            JsonArray activities = new JsonArray();
            activities.add(managementItem(event));
            answer.add("activities", activities);
            return answer;
        });
        routes.add("GET", "xfc/write-off/activity-list", call -> {
            JsonObject user = call.user();
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject event : events(store)) {
                if (canManage(store, event, user)) {
                    events.add(event);
                }
            }
            int page = Math.max(1, call.intParam("page", 1));
            int size = Math.max(1, call.intParam("pageSize", 10));
            JsonArray list = new JsonArray();
            for (JsonObject event : events.subList(Math.min(events.size(), (page - 1) * size), Math.min(events.size(), page * size))) {
                list.add(managementItem(event));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("page", page);
            data.addProperty("pageSize", size);
            data.addProperty("total", events.size());
            data.addProperty("totalPage", (events.size() + size - 1) / size);
            return Routes.ok(data);
        });
        routes.add("POST", "xfc/write-off/activity-delete", call -> {
            JsonObject user = call.user();
            JsonObject event = store.find("xfcActivities", "activity_id", call.param("activity_id", ""));
            if (event == null || !canManage(store, event, user)) {
                return Routes.fail(Routes.FAILED, "You don't manage this event");
            }
            store.remove("xfcActivities", event);
            return Routes.ok(null);
        });
        routes.add("GET", "xfc/write-off/list", call -> {
            JsonObject user = call.user();
            int clubId = call.intParam("xfc_id", 0);
            JsonArray list = new JsonArray();
            boolean staff = false;
            for (JsonObject event : events(store)) {
                if (!inScope(event, clubId) || maskStatus(event) == OFFLINE) {
                    continue;
                }
                JsonObject club = store.find("xfcs", "id", Feed.intOf(event, "xfc_id"));
                JsonObject checkIn = mark(store, "xfcCheckIns", event, user);
                JsonObject item = new JsonObject();
                item.add("id", event.get("activity_id"));
                for (String field : new String[] {"write_off_staff", "activity_name", "activity_location", "xfc_scope_id",
                        "start_time", "end_time", "activity_image"}) {
                    item.add(field, event.get(field));
                }
                item.addProperty("activity_random", Store.text(event.get("qr_uuid")));
                item.addProperty("limit_status", Feed.intOf(event, "limit_status"));
                item.addProperty("real_part", store.where("xfcCheckIns", "activity_id", Store.text(event.get("activity_id"))).size());
                item.addProperty("activity_status", maskStatus(event) == RUNNING);
                item.add("logo", club == null ? null : club.get("logo"));
                item.add("xfc_name", club == null ? null : club.get("xfc_name"));
                item.add("check_in_time", checkIn == null ? null : checkIn.get("check_in_time"));
                item.addProperty("check_tag", checkIn != null);
                staff |= isStaff(event, user);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("qrcode_status", staff);
            data.add("list", list);
            return Routes.ok(data);
        });
        routes.add("GET", "xfc/write-off/qr", call -> {
            JsonObject user = call.user();
            JsonObject event = store.find("xfcActivities", "activity_id", call.param("xfc_activity_id", ""));
            if (event == null || !isStaff(event, user)) {
                return Routes.fail(Routes.FAILED, "Only the event's staff can show its check-in code");
            }
            // A new code each time it is shown; the check-in takes the latest one. The QR code holds
            // the address that a member's scanner reads the event and its code from.
            event.addProperty("qr_uuid", UUID.randomUUID().toString());
            JsonObject data = new JsonObject();
            data.add("xfc_activity_id", event.get("activity_id"));
            data.addProperty("uuid", "https://community.example/xfc/check-in?bbs_xfc=1&id=" + Store.text(event.get("activity_id"))
                    + "&activity_random=" + Store.text(event.get("qr_uuid")));
            return Routes.ok(data);
        });
        routes.add("POST", "xfc/write-off", call -> {
            JsonObject user = call.user();
            JsonObject event = store.find("xfcActivities", "activity_id", call.param("xfc_activity_id", ""));
            JsonObject result = new JsonObject();
            if (event == null || !Store.text(event.get("qr_uuid")).equals(call.param("uuid", "-"))) {
                result.addProperty("code", 2);
                result.addProperty("description", "This check-in code is not valid");
            } else if (maskStatus(event) != RUNNING) {
                result.addProperty("code", 2);
                result.addProperty("description", "This event is not running");
            } else if (mark(store, "xfcCheckIns", event, user) != null) {
                result.addProperty("code", 3);
                result.addProperty("description", "You have checked in already");
            } else {
                JsonObject checkIn = new JsonObject();
                checkIn.add("activity_id", event.get("activity_id"));
                checkIn.add("user_id", user.get("user_id"));
                checkIn.addProperty("check_in_time", Feed.now());
                store.add("xfcCheckIns", checkIn);
                result.addProperty("code", 1);
                result.addProperty("description", "Checked in");
            }
            return Routes.ok(result);
        });
        routes.add("GET", "xfc/check-in/record-list", call -> {
            JsonObject user = call.user();
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject checkIn : store.where("xfcCheckIns", "user_id", Store.text(user.get("user_id")))) {
                JsonObject event = store.find("xfcActivities", "activity_id", Store.text(checkIn.get("activity_id")));
                if (event != null && inScope(event, call.intParam("xfc_id", 0))) {
                    JsonObject club = store.find("xfcs", "id", Feed.intOf(event, "xfc_id"));
                    JsonObject record = new JsonObject();
                    record.add("activity_id", event.get("activity_id"));
                    record.add("activity_name", event.get("activity_name"));
                    record.add("activity_image", event.get("activity_image"));
                    record.addProperty("check_in_time", Feed.format(Feed.longOf(checkIn, "check_in_time")));
                    record.add("xfc_name", club == null ? null : club.get("xfc_name"));
                    record.addProperty("check_tag", true);
                    records.add(record);
                }
            }
            int page = Math.max(1, call.intParam("pageNum", 1));
            int size = Math.max(1, call.intParam("pageSize", 10));
            JsonArray list = new JsonArray();
            records.subList(Math.min(records.size(), (page - 1) * size), Math.min(records.size(), page * size)).forEach(list::add);
            JsonObject data = new JsonObject();
            data.addProperty("pageNum", page);
            data.addProperty("pageSize", size);
            data.addProperty("total", records.size());
            data.addProperty("totalPage", (records.size() + size - 1) / size);
            data.add("list", list);
            return Routes.ok(data);
        });

        routes.add("GET", "xfc/management/me", call -> {
            JsonObject user = call.userOrNull();
            JsonObject answer = Routes.ok(null);
            answer.addProperty("data", user != null && !managedClubs(store, user).isEmpty());
            return answer;
        });
        routes.add("GET", "xfc/rights/me-management-list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject club : managedClubs(store, call.user())) {
                JsonObject item = ForumEndpoints.club(store, club, call.userOrNull());
                item.addProperty("request_num", store.where("xfcMembers", "xfc_id", Store.text(club.get("id"))).stream()
                        .filter(member -> Feed.intOf(member, "join_status") == ForumEndpoints.JOIN_WAITING).count());
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Routes.ok(data);
        });
        routes.add("POST", "xfc/rights/user-record-list", call -> {
            JsonObject user = call.user();
            JsonObject club = store.find("xfcs", "id", call.intParam("xfc_id", 0));
            if (club == null || !managedClubs(store, user).contains(club)) {
                return Routes.fail(Routes.FAILED, "You don't manage this club");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject member : store.where("xfcMembers", "xfc_id", Store.text(club.get("id")))) {
                if (Feed.intOf(member, "join_status") != ForumEndpoints.JOIN_WAITING) {
                    continue;
                }
                JsonObject applicant = store.find("users", "user_id", Store.text(member.get("user_id")));
                JsonArray forms = new JsonArray();
                JsonElement answers = member.get("answers");
                if (answers != null && answers.isJsonArray()) {
                    for (JsonElement answer : answers.getAsJsonArray()) {
                        JsonObject form = answer.getAsJsonObject().deepCopy();
                        form.add("id", member.get("id"));
                        form.add("record_id", member.get("id"));
                        form.add("xfc_id", club.get("id"));
                        form.add("user_id", member.get("user_id"));
                        forms.add(form);
                    }
                }
                JsonObject item = new JsonObject();
                item.add("kv_list", forms);
                item.add("user_name", applicant == null ? null : applicant.get("user_name"));
                item.add("head_url", applicant == null ? null : applicant.get("head_url"));
                item.add("user_id", member.get("user_id"));
                items.add(item);
            }
            int page = Math.max(1, call.intParam("pageNum", 1));
            int size = Math.max(1, call.intParam("pageSize", 10));
            JsonArray list = new JsonArray();
            items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size)).forEach(list::add);
            JsonObject data = new JsonObject();
            data.addProperty("pageNum", page);
            data.addProperty("pageSize", size);
            data.add("list", list);
            data.addProperty("total", items.size());
            data.addProperty("totalPage", (items.size() + size - 1) / size);
            return Routes.ok(data);
        });
        routes.add("POST", "xfc/rights/update-isAgree", call -> {
            JsonObject user = call.user();
            JsonObject member = store.find("xfcMembers", "id", call.param("record_id", ""));
            JsonObject club = member == null ? null : store.find("xfcs", "id", Feed.intOf(member, "xfc_id"));
            if (club == null || !managedClubs(store, user).contains(club)) {
                return Routes.fail(Routes.FAILED, "You don't manage this club");
            }
            if (call.intParam("record_status", 0) == 1) {
                member.addProperty("join_status", ForumEndpoints.JOIN_JOINED);
                member.addProperty("join_time", Feed.now());
            } else {
                store.remove("xfcMembers", member);
            }
            return Routes.ok(null);
        });
        routes.add("GET", "xfc/rights/user-join-info", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject member : store.where("xfcMembers", "user_id", Store.text(user.get("user_id")))) {
                JsonObject club = store.find("xfcs", "id", Feed.intOf(member, "xfc_id"));
                if (club == null || Feed.intOf(member, "join_status") != ForumEndpoints.JOIN_JOINED) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("xfc_id", club.get("id"));
                item.add("record_id", member.get("id"));
                item.add("xfc_name", club.get("xfc_name"));
                item.add("user_id", user.get("user_id"));
                item.add("user_name", user.get("user_name"));
                item.add("head_url", user.get("head_url"));
                item.add("logo", club.get("logo"));
                item.add("join_time", member.get("join_time"));
                item.addProperty("select_status", Feed.intOf(member, "select_status"));
                item.addProperty("qrcode_status", events(store).stream().anyMatch(event -> inScope(event, Feed.intOf(club, "id")) && isStaff(event, user)));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Routes.ok(data);
        });
        routes.add("POST", "xfc/user/update", call -> {
            JsonObject user = call.user();
            JsonObject member = store.find("xfcMembers", "id", call.param("record_id", ""));
            if (member == null || !Store.text(member.get("user_id")).equals(Store.text(user.get("user_id")))) {
                return Routes.fail(Routes.FAILED, "No such club membership");
            }
            member.addProperty("select_status", call.intParam("select_status", 0));
            return Routes.ok(null);
        });

        routes.add("GET", "user/xfc-card", call -> {
            JsonObject card = store.find("xfcCards", "user_id", Store.text(call.user().get("user_id")));
            if (card == null) {
                return Routes.ok(null);
            }
            JsonObject data = new JsonObject();
            data.add("country", card.get("country"));
            data.add("card_number", card.get("card_number"));
            return Routes.ok(data);
        });
        routes.add("POST", "xfc-card/binding", call -> {
            JsonObject user = call.user();
            JsonObject card = store.find("xfcCards", "card_number", call.param("card_number", "").trim());
            String code = call.param("verification_code", "").trim();
            JsonObject result = new JsonObject();
            // The codes the bind screen reads: 0 bound, 2 bound to another account, any other refused.
            if (card == null || !Store.text(card.get("verification_code")).equals(code)) {
                result.addProperty("code", 1);
                result.addProperty("message", "This is not a club card number");
            } else if (card.has("user_id") && !Store.text(card.get("user_id")).equals(Store.text(user.get("user_id")))) {
                result.addProperty("code", 2);
                result.addProperty("message", "This card belongs to another account");
            } else {
                card.add("user_id", user.get("user_id"));
                result.addProperty("code", 0);
                result.addProperty("message", "Card bound");
            }
            return Routes.ok(result);
        });

        routes.add("GET", "xfc-alert/user/status", call -> {
            JsonObject user = call.user();
            String id = Store.text(user.get("user_id"));
            boolean member = store.where("xfcMembers", "user_id", id).stream()
                    .anyMatch(one -> Feed.intOf(one, "join_status") == ForumEndpoints.JOIN_JOINED);
            JsonObject data = new JsonObject();
            data.addProperty("alert_status", member && store.where("xfcAlerts", "user_id", id).isEmpty() ? 1 : 0);
            return Routes.ok(data);
        });
        routes.add("POST", "xfc-alert/user/report", call -> {
            JsonObject user = call.user();
            JsonObject report = new JsonObject();
            report.add("user_id", user.get("user_id"));
            report.addProperty("report_type", call.param("report_type", "alert"));
            report.addProperty("time", Feed.now());
            store.add("xfcAlerts", report);
            return Routes.ok(null);
        });
    }

    /** The events, newest start first. */
    static List<JsonObject> events(Store store) {
        List<JsonObject> events = store.all("xfcActivities");
        events.sort((a, b) -> Long.compare(Feed.longOf(b, "start_time"), Feed.longOf(a, "start_time")));
        return events;
    }

    /** Whether EVENT is one of CLUB_ID's: its club, a club of its scope, or any club when it is for all. */
    static boolean inScope(JsonObject event, int clubId) {
        if (Feed.intOf(event, "all_status") == 1 || Feed.intOf(event, "xfc_id") == clubId) {
            return true;
        }
        for (String id : Store.text(event.get("xfc_scope_id")).split(",")) {
            if (id.trim().equals(String.valueOf(clubId))) {
                return true;
            }
        }
        return false;
    }

    static int maskStatus(JsonObject event) {
        if (Feed.intOf(event, "offline") == 1) {
            return OFFLINE;
        }
        long now = Feed.now();
        return now < Feed.longOf(event, "start_time") ? NOT_STARTED : now > Feed.longOf(event, "end_time") ? ENDED : RUNNING;
    }

    /** The like and "want to go" counts of EVENT, and USER's own, under the names the model reads. */
    static void counts(Store store, JsonObject event, JsonObject user, JsonObject item, String likeCount, String wantCount) {
        String id = Store.text(event.get("activity_id"));
        String aid = Store.text(event.get("announce_id"));
        item.addProperty(likeCount, store.where("likes", "aid", aid).size());
        item.addProperty(wantCount, store.where("xfcActWants", "activity_id", id).size());
        item.addProperty("likeStatus", user != null && Feed.has(store, "likes", aid, Store.text(user.get("user_id"))));
        item.addProperty("wantTag", user != null && mark(store, "xfcActWants", event, user) != null);
    }

    /** USER's record of EVENT in KIND (a "want to go", a check-in), or null. */
    static JsonObject mark(Store store, String kind, JsonObject event, JsonObject user) {
        for (JsonObject record : store.where(kind, "activity_id", Store.text(event.get("activity_id")))) {
            if (Store.text(record.get("user_id")).equals(Store.text(user.get("user_id")))) {
                return record;
            }
        }
        return null;
    }

    static JsonObject managementItem(JsonObject event) {
        JsonObject item = new JsonObject();
        item.add("activity_id", event.get("activity_id"));
        item.add("activity_name", event.get("activity_name"));
        item.add("activity_image", event.get("activity_image"));
        item.addProperty("mask_status", maskStatus(event));
        return item;
    }

    static JsonObject nickName(JsonObject event, JsonObject user) {
        JsonObject item = new JsonObject();
        if (event != null) {
            item.add("activity_id", event.get("activity_id"));
        }
        item.add("user_id", user.get("user_id"));
        item.add("head_url", user.get("head_url"));
        item.add("nick_name", user.get("user_name"));
        return item;
    }

    /** The clubs that USER manages. */
    static List<JsonObject> managedClubs(Store store, JsonObject user) {
        List<JsonObject> clubs = new ArrayList<>();
        for (JsonObject admin : store.where("xfcAdmins", "user_id", Store.text(user.get("user_id")))) {
            JsonObject club = store.find("xfcs", "id", Feed.intOf(admin, "xfc_id"));
            if (club != null) {
                clubs.add(club);
            }
        }
        return clubs;
    }

    /** Whether USER may change EVENT: its creator, or a manager of its club. */
    static boolean canManage(Store store, JsonObject event, JsonObject user) {
        if (Store.text(event.get("user_id")).equals(Store.text(user.get("user_id")))) {
            return true;
        }
        for (JsonObject club : managedClubs(store, user)) {
            if (Feed.intOf(club, "id") == Feed.intOf(event, "xfc_id")) {
                return true;
            }
        }
        return false;
    }

    /** Whether USER checks members in at EVENT: one of its staff (write_off_staff), or its creator. */
    static boolean isStaff(JsonObject event, JsonObject user) {
        String id = Store.text(user.get("user_id"));
        if (Store.text(event.get("user_id")).equals(id)) {
            return true;
        }
        for (String staff : Store.text(event.get("write_off_staff")).split(",")) {
            if (staff.trim().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
