/*
 * Stand-in for the app's backend: user pages and the follow relation between users (group g15).
 * A follow is an item of "user_follows" {userid: the follower, target: the followed user}; each user
 * item's care_num / fans_num are kept in step with it. bi_follow, as the app reads it, is the
 * signed-in viewer's relation to a user: 0 none, 1 the viewer follows them, 2 both follow each other.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G15Users {

    private G15Users() {
    }

    static boolean follows(Store store, String from, String to) {
        if (from == null || to == null) {
            return false;
        }
        for (JsonObject f : store.collection("user_follows")) {
            if (from.equals(Store.text(f, "userid")) && to.equals(Store.text(f, "target"))) {
                return true;
            }
        }
        return false;
    }

    static int biFollow(Store store, String viewer, String user) {
        if (!follows(store, viewer, user)) {
            return 0;
        }
        return follows(store, user, viewer) ? 2 : 1;
    }

    /** A user as the app's user beans read it, with the viewer's bi_follow. */
    static JsonObject view(Store store, Request request, JsonObject user) {
        JsonObject copy = Routes.publicUser(user);
        copy.addProperty("bi_follow", biFollow(store, request.userId, Store.text(user, "_id")));
        return copy;
    }

    /** get_userinfo_detail: the user named by userid (else the signed-in one); none: 10120. */
    public static Reply detail(Request request, Route route, Store store) {
        String id = request.param("userid", request.userId);
        JsonObject user = id == null ? null : store.find("users", "_id", id);
        if (user == null) {
            return Reply.refuse(id == null ? 10115 : 10120, id == null ? "not signed in" : "no such user");
        }
        return Reply.json(view(store, request, user));
    }

    /** user_care: the signed-in user follows userid; answers the followed user and self_care_num. */
    public static Reply care(Request request, Route route, Store store) {
        return relation(request, store, true);
    }

    /** user_uncare: the signed-in user stops following userid; answers bi_follow 0. */
    public static Reply uncare(Request request, Route route, Store store) {
        return relation(request, store, false);
    }

    private static Reply relation(Request request, Store store, boolean on) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String target = request.param("userid", "");
        JsonObject user = store.find("users", "_id", target);
        if (user == null || target.equals(request.userId)) {
            return Reply.refuse(10120, "no such user");
        }
        JsonObject me = store.find("users", "_id", request.userId);
        boolean was = follows(store, request.userId, target);
        if (on && !was) {
            JsonObject f = new JsonObject();
            f.addProperty("userid", request.userId);
            f.addProperty("target", target);
            f.addProperty("add_time", System.currentTimeMillis() / 1000);
            store.add("user_follows", f);
        } else if (!on && was) {
            store.collection("user_follows").removeIf(f -> request.userId.equals(Store.text(f, "userid"))
                    && target.equals(Store.text(f, "target")));
        }
        if (on != was) {
            bump(user, "fans_num", on ? 1 : -1);
            if (me != null) {
                bump(me, "care_num", on ? 1 : -1);
            }
        }
        JsonObject answer = view(store, request, user);
        answer.addProperty("self_care_num", me == null ? 0 : Store.get(me, "care_num") == null ? 0 : Integer.parseInt(Store.text(me, "care_num")));
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    private static void bump(JsonObject user, String field, int delta) {
        int now = 0;
        try {
            now = Integer.parseInt(Store.text(user, field));
        } catch (NumberFormatException ignored) {
            // counts from 0
        }
        user.addProperty(field, Math.max(0, now + delta));
    }

    /** user_care_list: the users that userid follows, newest first, paged, with the viewer's bi_follow. */
    public static Reply careList(Request request, Route route, Store store) {
        return list(request, route, store, "userid", "target");
    }

    /** user_fans_list: the users that follow userid. */
    public static Reply fansList(Request request, Route route, Store store) {
        return list(request, route, store, "target", "userid");
    }

    private static Reply list(Request request, Route route, Store store, String by, String other) {
        String id = request.param("userid", request.userId);
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : store.collection("user_follows")) {
            if (id != null && id.equals(Store.text(f, by))) {
                JsonObject u = store.find("users", "_id", Store.text(f, other));
                if (u != null) {
                    users.add(view(store, request, u));
                }
            }
        }
        int count = request.intParam("count", 20);
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(users.size(), page * count); i++) {
            list.add(users.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", users.size());
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }
}
