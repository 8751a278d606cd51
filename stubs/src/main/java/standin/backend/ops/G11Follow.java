/*
 * Stand-in for the app's backend: stars and follows (group g11). Stars are the items of "stars"
 * (sid, name, en_name, logo_img, area china/korea/japan/thailand, platform idolstar/weibo/ins,
 * sina_uid, insid, hot, care_num); a follow is an item of "follows" (userid, starid = the star's sid,
 * platform, add_time). Following needs a signed-in user (10115 otherwise).
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G11Follow {

    private G11Follow() {
    }

    /** /index/star_info_list_sorted_{area}.json: the area's stars grouped by the first letter of en_name. */
    public static Reply starsSorted(Request request, Route route, Store store) {
        String area = request.param("area", "");
        Map<String, JsonArray> groups = new TreeMap<>();
        int total = 0;
        for (JsonObject star : store.collection("stars")) {
            if (!area.equals(Store.text(star, "area"))) {
                continue;
            }
            String name = Store.text(star, "en_name").isEmpty() ? Store.text(star, "name") : Store.text(star, "en_name");
            char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            String key = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            groups.computeIfAbsent(key, k -> new JsonArray()).add(star.deepCopy());
            total++;
        }
        JsonArray stars = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("indexChar", group.getKey());
            entry.add("list", group.getValue());
            stars.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("stars", stars);
        answer.addProperty("all_count", total);
        return Reply.json(answer);
    }

    /** The star a follow request names: by sid, or by sina_uid / insid for Weibo and Instagram. */
    private static JsonObject star(Store store, String starId, String platform) {
        if ("weibo".equalsIgnoreCase(platform)) {
            return store.find("stars", "sina_uid", starId);
        }
        if ("ins".equalsIgnoreCase(platform)) {
            return store.find("stars", "insid", starId);
        }
        return store.find("stars", "sid", starId);
    }

    /** add_user_follow (starid, platform): {ok, starid, starinfo, change:0}. */
    public static Reply follow(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject star = star(store, request.param("starid", ""), request.param("platform", "idolstar"));
        if (star == null) {
            return Reply.refuse(10120, "no such star");
        }
        String sid = Store.text(star, "sid");
        if (findFollow(store, request.userId, sid) == null) {
            JsonObject follow = new JsonObject();
            follow.addProperty("_id", store.newId());
            follow.addProperty("userid", request.userId);
            follow.addProperty("starid", sid);
            follow.addProperty("platform", Store.text(star, "platform"));
            follow.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.add("follows", follow);
            star.addProperty("care_num", intOf(Store.text(star, "care_num")) + 1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.addProperty("starid", intOf(sid));
        answer.addProperty("change", 0);
        answer.add("starinfo", star.deepCopy());
        return Reply.json(answer);
    }

    /**
     * combine_all_follow / clear_all_follow (tourist_access_token): the follows of the tourist that the
     * token names go to the signed-in user (option combine; one the user has already is dropped), or
     * are removed.
     */
    public static Reply touristFollows(Request request, Route route, Store store) {
        JsonObject tourist = store.find("tourists", "tourist_access_token", request.param("tourist_access_token", ""));
        boolean combine = route.option("combine") != null;
        if (combine && request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        if (tourist == null) {
            return Reply.refuse(10120, "no such tourist");
        }
        String touristId = Store.text(tourist, "_id");
        List<JsonObject> follows = store.collection("follows");
        for (JsonObject follow : new ArrayList<>(follows)) {
            if (!touristId.equals(Store.text(follow, "userid"))) {
                continue;
            }
            if (combine && findFollow(store, request.userId, Store.text(follow, "starid")) == null) {
                follow.addProperty("userid", request.userId);
            } else {
                follows.remove(follow);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** del_user_follow (starid, platform): {ok, starinfo}; following nobody of that id is still ok. */
    public static Reply unfollow(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject star = star(store, request.param("starid", ""), request.param("platform", "idolstar"));
        if (star == null) {
            return Reply.refuse(10120, "no such star");
        }
        JsonObject follow = findFollow(store, request.userId, Store.text(star, "sid"));
        if (follow != null) {
            store.collection("follows").remove(follow);
            star.addProperty("care_num", Math.max(0, intOf(Store.text(star, "care_num")) - 1));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.add("starinfo", star.deepCopy());
        return Reply.json(answer);
    }

    /** /user_follow_v2/{tag}/{userid}.json: the user's follows with their stars ({list, allcount}). */
    public static Reply userFollows(Request request, Route route, Store store) {
        String userId = request.param("userid", "");
        JsonArray list = new JsonArray();
        int location = 0;
        for (JsonObject follow : store.collection("follows")) {
            if (!userId.equals(Store.text(follow, "userid"))) {
                continue;
            }
            JsonObject star = store.find("stars", "sid", Store.text(follow, "starid"));
            if (star == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("starinfo", star.deepCopy());
            item.addProperty("add_time", Store.text(follow, "add_time"));
            item.addProperty("location", location++);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        return Reply.json(answer);
    }

    /**
     * star_search_v2.php (word, platform all/idolstar/weibo/ins): stars whose names hold the word, in
     * three groups ({idolstar:{list,all_count}, weibo:…, ins:…}).
     */
    public static Reply search(Request request, Route route, Store store) {
        String word = request.param("word", "").toLowerCase(Locale.ROOT);
        String platform = request.param("platform", "all");
        JsonObject answer = new JsonObject();
        int total = 0;
        for (String group : new String[] {"idolstar", "weibo", "ins"}) {
            if (!"all".equals(platform) && !group.equals(platform)) {
                continue;
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject star : store.collection("stars")) {
                String names = (Store.text(star, "name") + " " + Store.text(star, "en_name") + " "
                        + Store.text(star, "screen_name")).toLowerCase(Locale.ROOT);
                if (group.equals(Store.text(star, "platform")) && !word.isEmpty() && names.contains(word)) {
                    hits.add(star);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject star : hits) {
                JsonObject item = star.deepCopy();
                if (!"idolstar".equals(group)) {
                    item.addProperty("insId", Store.text(star, "insid"));
                    item.add("starinfo", star.deepCopy());
                }
                list.add(item);
            }
            JsonObject part = new JsonObject();
            part.add("list", list);
            part.addProperty("all_count", list.size());
            answer.add(group, part);
            total += list.size();
        }
        answer.addProperty("all_count", total);
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /**
     * get_recommend_star_list (cursor = the position to go on from): the next 11 idolstar stars,
     * hot ones first, {stars, cursor = the position after them (0 again at the end), allresult}.
     */
    public static Reply recommend(Request request, Route route, Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject star : store.collection("stars")) {
            if ("idolstar".equals(Store.text(star, "platform"))) {
                all.add(star);
            }
        }
        all.sort((a, b) -> intOf(Store.text(b, "hot")) - intOf(Store.text(a, "hot")));
        int from = Math.min(Math.max(0, intOf(request.param("cursor", "0"))), all.size());
        int to = Math.min(all.size(), from + 11);
        JsonArray stars = new JsonArray();
        for (JsonObject star : all.subList(from, to)) {
            stars.add(star.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("stars", stars);
        answer.addProperty("cursor", to >= all.size() ? 0 : to);
        answer.addProperty("allresult", all.size());
        return Reply.json(answer);
    }

    private static JsonObject findFollow(Store store, String userId, String sid) {
        for (JsonObject follow : store.collection("follows")) {
            if (userId.equals(Store.text(follow, "userid")) && sid.equals(Store.text(follow, "starid"))) {
                return follow;
            }
        }
        return null;
    }

    static int intOf(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
