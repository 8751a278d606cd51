/*
 * Stand-in for the app's backend, group g14: coin tasks. Tasks are items of "coin_tasks" ({_id,
 * section: priority|daily|get, title, task_type, now_gift: [{type, text, num}], btn_txt_1..3,
 * link_cont}); a user's progress is in "coin_task_states" ({userid, taskid, status: -1 to do,
 * 0 done and not claimed, 1 claimed}); a done task has all its stages (stage_num) done (schedule).
 * A task with "done_by" (an action, such as set_user_sign_in) is done when the user takes that action.
 * Claiming a done task adds its gifts to the user's fields
 * (coin, star, bubble; card, the patch cards, to patch_card_num). A reward video that never plays (no fill) marks nothing done.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G14Coin {

    private G14Coin() {
    }

    private static JsonObject state(Store store, String userId, String taskId, boolean make) {
        for (JsonObject item : store.collection("coin_task_states")) {
            if (userId.equals(Store.text(item, "userid")) && taskId.equals(Store.text(item, "taskid"))) {
                return item;
            }
        }
        if (!make) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("userid", userId);
        item.addProperty("taskid", taskId);
        item.addProperty("status", -1);
        store.add("coin_task_states", item);
        return item;
    }

    private static JsonObject task(Store store, JsonObject task, String userId) {
        JsonObject copy = task.deepCopy();
        JsonObject state = userId == null ? null : state(store, userId, Store.text(task, "_id"), false);
        copy.addProperty("status", state == null ? -1 : (int) G14Rank.num(state, "status"));
        copy.addProperty("schedule", copy.get("status").getAsInt() < 0 ? 0 : G14Rank.num(task, "stage_num"));
        return copy;
    }

    /** coin_task_v2: the tasks by section, each with the user's status. */
    public static Reply list(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        for (String section : new String[] {"priority", "daily", "get"}) {
            JsonArray list = new JsonArray();
            for (JsonObject item : store.collection("coin_tasks")) {
                if (section.equals(Store.text(item, "section"))) {
                    list.add(task(store, item, request.userId));
                }
            }
            answer.add(section, list);
        }
        return Reply.json(answer);
    }

    /** coin_task_get_gift: claims a done task's gifts; a task not done (or claimed) is refused. */
    public static Reply claim(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        JsonObject answer = new JsonObject();
        JsonObject task = store.find("coin_tasks", "_id", request.param("taskid", ""));
        JsonObject state = user == null || task == null ? null : state(store, request.userId, Store.text(task, "_id"), false);
        if (state == null || G14Rank.num(state, "status") != 0) {
            answer.addProperty("ok", "0");
            answer.addProperty("error_code", user == null ? 10115 : 10207);
            answer.addProperty("error", user == null ? "not signed in" : "task not done");
            return Reply.json(answer);
        }
        state.addProperty("status", 1);
        if (task.has("now_gift")) {
            for (JsonElement gift : task.getAsJsonArray("now_gift")) {
                String type = held(Store.text(gift.getAsJsonObject(), "type"));
                user.addProperty(type, String.valueOf(G14Rank.num(user, type) + G14Rank.num(gift.getAsJsonObject(), "num")));
            }
        }
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    /** The user has taken the action: the tasks it does ("done_by") are done (status -1 becomes 0). */
    static void doneBy(Store store, String userId, String action) {
        for (JsonObject task : store.collection("coin_tasks")) {
            JsonObject state = action.equals(Store.text(task, "done_by")) ? state(store, userId, Store.text(task, "_id"), true) : null;
            if (state != null && G14Rank.num(state, "status") < 0) {
                state.addProperty("status", 0);
            }
        }
    }

    /** coin_task_status: the user has done the task (status -1 becomes 0). */
    public static Reply done(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        if (request.userId == null || store.find("coin_tasks", "_id", request.param("taskid", "")) == null) {
            answer.addProperty("ok", "0");
            return Reply.json(answer);
        }
        JsonObject state = state(store, request.userId, request.param("taskid", ""), true);
        if (G14Rank.num(state, "status") < 0) {
            state.addProperty("status", 0);
        }
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    /** coin_task_log: one task with the user's status ({"task":…}). */
    public static Reply log(Request request, Route route, Store store) {
        JsonObject task = store.find("coin_tasks", "_id", request.param("taskid", ""));
        if (task == null) {
            return Reply.refuse(10120, "no such task");
        }
        JsonObject answer = new JsonObject();
        answer.add("task", task(store, task, request.userId));
        return Reply.json(answer);
    }

    /** The user item's field that holds a balance: patch cards (card) are kept as patch_card_num, as redeeming, the guardian and patching read them. */
    static String held(String balance) {
        return "card".equals(balance) ? "patch_card_num" : balance;
    }

    /** user_rank_info: the user's balance (coin, star, card: the patch cards, bubble) as text. */
    public static Reply balance(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject answer = new JsonObject();
        for (String field : new String[] {"coin", "card", "bubble"}) {
            answer.addProperty(field, String.valueOf(G14Rank.num(user, held(field))));
        }
        // the guard stars held: the votes that signing in and the sprite gave, less those spent
        answer.addProperty("star", String.valueOf(G14Rank.left(user)));
        return Reply.json(answer);
    }
}
