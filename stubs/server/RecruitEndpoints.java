/*
 * Serves the recruit module's beta-test requests from the store's "recruitTests", "recruitApplies"
 * and "recruitScores" lists. An application is a record keyed by test id and account: apply finds
 * it, event counts these records for each test, and the apply and cancel handlers add or remove
 * one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Part of the community server's stand-in (not the server): the recruit module's beta tests
 * (IGenService, under /testrecruit/api/ on its own host; code 200 on success). An account's tests and
 * the ones recruiting, a test's detail, the account's questionnaire score, applying (once, with a
 * score above 60) and leaving a test. The account is the one the path names.
 */
final class RecruitEndpoints {

    private RecruitEndpoints() {
    }

    static final String ROOT = "testrecruit/api/";

    static void register(Routes routes, Store store) {
        routes.prefix("GET", ROOT + "user/test/", call -> {
            String[] parts = call.path.substring((ROOT + "user/test/").length()).split("/");
            String account = parts.length > 1 ? parts[1] : "";
            JsonArray mine = new JsonArray();
            JsonArray recruiting = new JsonArray();
            for (JsonObject test : store.all("recruitTests")) {
                if (apply(store, test, account) != null) {
                    mine.add(event(store, test));
                }
                if (Feed.intOf(test, "recruiting") == 1) {
                    // A recruiting test's status is the account's application: "1" waiting for approval, empty before it applied.
                    JsonObject event = event(store, test);
                    event.addProperty("status", apply(store, test, account) == null ? "" : "1");
                    recruiting.add(event);
                }
            }
            JsonObject data = new JsonObject();
            data.add("myTestList", mine);
            data.add("recruitingTestList", recruiting);
            return ok(data);
        });
        routes.add("GET", ROOT + "config/info", call -> ok(store.object("recruitConfig")));
        routes.prefix("GET", ROOT + "test/detail/", call -> {
            JsonObject test = store.find("recruitTests", "id", call.path.substring((ROOT + "test/detail/").length()));
            if (test == null) {
                return fail("No such test");
            }
            JsonObject data = test.deepCopy();
            data.remove("recruiting");
            data.addProperty("status", Feed.intOf(test, "recruiting") == 1);
            data.addProperty("msg", Feed.intOf(test, "recruiting") == 1 ? "" : "Recruiting has ended");
            return ok(data);
        });
        routes.prefix("GET", ROOT + "questionnaire/score/", call -> {
            String[] parts = call.path.substring((ROOT + "questionnaire/score/").length()).split("/");
            JsonObject data = new JsonObject();
            data.addProperty("beeCourse", parts.length > 1 ? score(store, parts[0], parts[1]) : 0);
            return ok(data);
        });
        routes.add("POST", ROOT + "test/apply", call -> {
            JsonObject test = store.find("recruitTests", "id", call.param("testId", ""));
            String account = call.param("miAccount", "");
            if (test == null || Feed.intOf(test, "recruiting") != 1) {
                return fail("This test is not recruiting");
            }
            if (account.isEmpty()) {
                return fail("Please sign in first");
            }
            if (apply(store, test, account) != null) {
                return fail("You have applied for this test already");
            }
            if (score(store, Store.text(test.get("id")), account) <= 60) {
                return fail("Your questionnaire score is too low");
            }
            JsonObject apply = new JsonObject();
            apply.add("testId", test.get("id"));
            apply.addProperty("miAccount", account);
            for (String field : new String[] {"beeCourse", "contactInformation", "applyReason"}) {
                apply.addProperty(field, call.param(field, ""));
            }
            apply.addProperty("time", Feed.now());
            store.add("recruitApplies", apply);
            JsonObject data = new JsonObject();
            data.addProperty("applySuccess", true);
            data.addProperty("applyMsg", "Your application was sent");
            return ok(data);
        });
        routes.prefix("GET", ROOT + "test/cancel/", call -> {
            String[] parts = call.path.substring((ROOT + "test/cancel/").length()).split("/");
            JsonObject test = store.find("recruitTests", "id", parts[0]);
            JsonObject apply = test == null || parts.length < 2 ? null : apply(store, test, parts[1]);
            JsonObject data = new JsonObject();
            data.addProperty("status", apply != null && store.remove("recruitApplies", apply));
            return ok(data);
        });
    }

    /** TEST as a row of the lists: its applicants and participants counted. */
    static JsonObject event(Store store, JsonObject test) {
        JsonObject event = new JsonObject();
        for (String field : new String[] {"id", "testName", "logoUrl", "targetNumber"}) {
            event.add(field, test.get(field));
        }
        int applied = store.where("recruitApplies", "testId", Store.text(test.get("id"))).size();
        event.addProperty("applyNum", applied);
        // The number of participants is set to the number of applications for the test.
        event.addProperty("participatingNum", applied);
        boolean recruiting = Feed.intOf(test, "recruiting") == 1;
        event.addProperty("status", recruiting ? "1" : "2");
        event.addProperty("statusName", recruiting ? "Recruiting" : "Testing");
        return event;
    }

    static JsonObject apply(Store store, JsonObject test, String account) {
        for (JsonObject apply : store.where("recruitApplies", "testId", Store.text(test.get("id")))) {
            if (Store.text(apply.get("miAccount")).equals(account)) {
                return apply;
            }
        }
        return null;
    }

    /** ACCOUNT's questionnaire score for test TEST_ID (0 before it answered). */
    static int score(Store store, String testId, String account) {
        for (JsonObject score : store.where("recruitScores", "testId", testId)) {
            if (Store.text(score.get("miAccount")).equals(account)) {
                return Feed.intOf(score, "score");
            }
        }
        return 0;
    }

    static JsonObject ok(Object data) {
        JsonObject answer = Routes.ok(data);
        answer.addProperty("code", 200);
        return answer;
    }

    static JsonObject fail(String message) {
        return Routes.fail(400, message);
    }
}
