/*
 * Stand-in for the app's backend: the signed-in user's profile edits (group g15). They change the
 * user's item of "users": set_userinfo_detail (nickname, sign, sex, birthday, location, favourite
 * star), set_user_tag (comma-separated tags, kept as the item's "tags" array, read back by
 * get_user_tag_list as a list of strings), set_user_pendant (a pendant of "pendants" by _id, none for an empty id; one
 * marked vip 1 only for a VIP user, and users here are not VIP), get_vip_power (the signed-in user's
 * item of "vip_powers", else none: no privilege held).
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G15Profile {

    private static final String[] DETAIL = {"nickname", "sign", "sex", "birthday", "location_first", "location_second", "favorite_star"};

    private G15Profile() {
    }

    private static JsonObject me(Request request, Store store) {
        return request.userId == null ? null : store.find("users", "_id", request.userId);
    }

    private static Reply ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** get_vip_power: the privileges the store holds for the signed-in user ({} when it holds none). */
    public static Reply vipPower(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject power = store.find("vip_powers", "userid", request.userId);
        return Reply.json(power == null ? new JsonObject() : power.deepCopy());
    }

    public static Reply setDetail(Request request, Route route, Store store) {
        JsonObject me = me(request, store);
        if (me == null) {
            return Reply.refuse(10115, "not signed in");
        }
        for (String field : DETAIL) {
            if (request.param(field) != null) {
                me.addProperty(field, request.param(field));
            }
        }
        return ok();
    }

    public static Reply tags(Request request, Route route, Store store) {
        JsonObject user = store.find("users", "_id", request.param("userid", request.userId));
        JsonObject answer = new JsonObject();
        JsonElement tags = user == null ? null : user.get("tags");
        answer.add("list", tags == null ? new JsonArray() : tags.deepCopy());
        return Reply.json(answer);
    }

    public static Reply setTags(Request request, Route route, Store store) {
        JsonObject me = me(request, store);
        if (me == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonArray tags = new JsonArray();
        for (String tag : request.param("tag", "").split(",")) {
            if (!tag.trim().isEmpty()) {
                tags.add(tag.trim());
            }
        }
        me.add("tags", tags);
        return ok();
    }

    public static Reply setPendant(Request request, Route route, Store store) {
        JsonObject me = me(request, store);
        if (me == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String id = request.param("pendantid", "");
        if (id.isEmpty() || "0".equals(id)) {
            me.remove("pendant");
            return ok();
        }
        JsonObject pendant = store.find("pendants", "_id", id);
        if (pendant == null) {
            return Reply.refuse(10120, "no such pendant");
        }
        if ("1".equals(Store.text(pendant, "vip")) && !"1".equals(Store.text(me, "is_vip"))) {
            return Reply.refuse(10119, "a VIP pendant");
        }
        me.add("pendant", pendant.deepCopy());
        return ok();
    }

    /** search_user: users whose nickname holds q, without what only the backend keeps. */
    public static Reply searchUsers(Request request, Route route, Store store) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        String q = request.param("q", "").toLowerCase(java.util.Locale.ROOT);
        for (JsonObject user : store.collection("users")) {
            if (Store.text(user, "nickname").toLowerCase(java.util.Locale.ROOT).contains(q)) {
                out.add(Routes.publicUser(user));
            }
        }
        return Routes.wrap(route, request, out, out.size(), "list");
    }

    /** userdetail/location.json: the provinces ("location_first") and cities ("location_second") to pick from. */
    public static Reply locations(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        JsonArray first = new JsonArray();
        store.collection("location_first").forEach(item -> first.add(item.deepCopy()));
        JsonArray second = new JsonArray();
        store.collection("location_second").forEach(item -> second.add(item.deepCopy()));
        answer.add("first", first);
        answer.add("second", second);
        return Reply.json(answer);
    }

    /** checknickname: ok "1" when no other user has the nickname, else ok "0". */
    public static Reply checkNickname(Request request, Route route, Store store) {
        JsonObject owner = store.find("users", "nickname", request.param("nickname", ""));
        JsonObject answer = new JsonObject();
        boolean free = owner == null || Store.text(owner, "_id").equals(request.userId);
        answer.addProperty("ok", free ? "1" : "0");
        if (!free) {
            answer.addProperty("msg", "nickname taken");
        }
        return Reply.json(answer);
    }

    /** get_user_follow_pendant_list_all: the pendants of "pendants" by star ({"common":[{"star":...,"pendant":[...]}]}). */
    public static Reply pendantLists(Request request, Route route, Store store) {
        java.util.Map<String, JsonArray> byStar = new java.util.LinkedHashMap<>();
        for (JsonObject pendant : store.collection("pendants")) {
            byStar.computeIfAbsent(Store.text(pendant, "starid"), k -> new JsonArray()).add(pendant.deepCopy());
        }
        JsonArray common = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : byStar.entrySet()) {
            JsonObject item = new JsonObject();
            JsonObject star = store.find("stars", "sid", e.getKey());
            if (star != null) {
                item.add("star", star.deepCopy());
            }
            item.add("pendant", e.getValue());
            common.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("features", new JsonArray());
        answer.add("common", common);
        return Reply.json(answer);
    }
}
