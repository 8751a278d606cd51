/*
 * Stand-in for the app's backend, group g14: star rankings and votes. Rank entries live in
 * "star_ranks" ({rank_type, type: week|month, score, starinfo:{sid,name,logo_img}}); a user's free
 * votes ("stars") are the user item's "votetimes", its coins "coin". A vote spends the user's votes
 * and adds them to the star's score; fewer votes than asked: refused (ok 0, error_code 10203), unless
 * the app sends use_coin=1 and the user's coins pay the shortfall (20 votes a coin, as get_need_coins).
 * A user's votes of the day: "alltimes" (held, raised by signing in) and "votetimes" (spent).
 * A rank entry's starinfo.hold_champion ({userinfo, declaration}) is the fan holding the top spot; a
 * thumbs-up to that fan ("thumb_ups": {userid, to_userid, date}) once a day gives the liker one vote.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G14Rank {

    private G14Rank() {
    }

    /** get_star_ranklist: the entries of a rank type and date type by score, numbered; the asked star's entry as starRank. */
    public static Reply list(Request request, Route route, Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject item : store.collection("star_ranks")) {
            if (same(request, item, "rank_type") && same(request, item, "type")) {
                all.add(item);
            }
        }
        all.sort((a, b) -> Long.compare(num(b, "score"), num(a, "score")));
        int count = request.intParam("count", 20);
        int page = Math.max(1, request.intParam("page", 1));
        JsonArray list = new JsonArray();
        JsonObject answer = new JsonObject();
        String star = request.param("starid", "");
        for (int i = 0; i < all.size(); i++) {
            JsonObject item = all.get(i).deepCopy();
            item.addProperty("rank", i + 1);
            if (item.has("starinfo") && item.getAsJsonObject("starinfo").has("hold_champion")) {
                JsonObject holder = item.getAsJsonObject("starinfo").getAsJsonObject("hold_champion");
                String to = Store.text(holder, "userinfo._id");
                holder.addProperty("has_thumb_up_today", thumbs(store, request.userId, to, G14Sign.today()) > 0 ? 1 : 0);
                holder.addProperty("today_thumb_up_count", thumbs(store, null, to, G14Sign.today()));
                holder.addProperty("current_month_thumb_up_count", thumbs(store, null, to, G14Sign.today().substring(0, 7)));
            }
            if (i >= (page - 1) * count && i < page * count) {
                list.add(item);
            }
            if (!star.isEmpty() && star.equals(Store.text(item, "starinfo.sid"))) {
                answer.add("starRank", item);
            }
        }
        answer.add("list", list);
        answer.addProperty("beginDate", request.intParam("beginDate", 0));
        answer.addProperty("endDate", request.intParam("endDate", 0));
        return Reply.json(answer);
    }

    /** get_need_coins: what the user holds against the votes asked for. */
    public static Reply needCoins(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        long want = request.intParam("votetimes", 0);
        long stars = left(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("has_stars", stars);
        answer.addProperty("has_coin", num(user, "coin"));
        answer.addProperty("need_coin", (Math.max(0, want - stars) + 19) / 20);
        answer.addProperty("need_buy_coin", Math.max(0, (Math.max(0, want - stars) + 19) / 20 - num(user, "coin")));
        return Reply.json(answer);
    }

    /** vote_star_wxapp: spends votetimes (default 1) of the user's votes on starid. */
    public static Reply vote(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        long cost = Math.max(1, request.intParam("votetimes", 1));
        long held = left(user);
        long coins = request.intParam("use_coin", 0) == 1 ? (Math.max(0, cost - held) + 19) / 20 : 0;
        JsonObject answer = new JsonObject();
        if (held < cost && (coins == 0 || coins > num(user, "coin"))) {
            answer.addProperty("ok", 0);
            answer.addProperty("error_code", 10203);
            answer.addProperty("error_description", "not enough votes");
            answer.addProperty("has_coin", num(user, "coin"));
            answer.addProperty("need_coin", (cost - held + 19) / 20);
            return Reply.json(answer);
        }
        user.addProperty("votetimes", num(user, "votetimes") + Math.min(cost, held));
        user.addProperty("coin", num(user, "coin") - coins);
        String star = request.param("starid", "");
        for (JsonObject item : store.collection("star_ranks")) {
            if (star.equals(Store.text(item, "starinfo.sid"))) {
                item.addProperty("score", num(item, "score") + cost);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("userid", request.userId);
        record.addProperty("starid", star);
        record.addProperty("votetimes", cost);
        record.addProperty("time", System.currentTimeMillis() / 1000);
        store.add("star_votes", record);
        answer.addProperty("ok", 1);
        answer.addProperty("votetimes", num(user, "votetimes"));
        answer.addProperty("alltimes", num(user, "alltimes"));
        answer.addProperty("pay_votetimes", cost);
        return Reply.json(answer);
    }

    /** get_star_rank_num_info: the star (from its rank entries), the user's votes for the day and the star's fireworks. */
    public static Reply detail(Request request, Route route, Store store) {
        String star = request.param("starid", "");
        JsonObject answer = new JsonObject();
        for (JsonObject item : store.collection("star_ranks")) {
            if (star.equals(Store.text(item, "starinfo.sid")) && (!answer.has("starinfo") || "month".equals(Store.text(item, "type")))) {
                // the star's score of the month, which the detail's header shows
                answer.add("starinfo", item.get("starinfo").deepCopy());
                answer.getAsJsonObject("starinfo").addProperty("score", num(item, "score"));
            }
        }
        if (!answer.has("starinfo")) {
            return Reply.refuse(10120, "no such star");
        }
        answer.add("vote", votes(request, store));
        // the star's fireworks (G14Fire's notes), newest first: the detail shows its fireworks entry with them
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject note : store.collection("fireworks")) {
            if (star.equals(Store.text(note, "starid"))) {
                notes.add(note);
            }
        }
        notes.sort((a, b) -> Long.compare(num(b, "create_time"), num(a, "create_time")));
        JsonArray fireworks = new JsonArray();
        notes.forEach(note -> fireworks.add(note.deepCopy()));
        answer.add("express_list", fireworks);
        answer.addProperty("is_best_votetimes", 1);
        answer.addProperty("send_votetimes_max", 100000);
        return Reply.json(answer);
    }

    /** get_user_personnal_info: the user's votes for the day ({"vote":…}). */
    public static Reply personal(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        answer.add("vote", votes(request, store));
        return Reply.json(answer);
    }

    static JsonObject votes(Request request, Store store) {
        JsonObject user = store.user(request);
        JsonObject vote = new JsonObject();
        vote.addProperty("alltimes", user == null ? 0 : num(user, "alltimes"));
        vote.addProperty("votetimes", user == null ? 0 : num(user, "votetimes"));
        vote.addProperty("continual_days", user == null ? 0 : num(user, "continual_days"));
        return vote;
    }

    /** get_fans_rank_list: the fans of starid by the votes they gave it ("star_votes"), as rq_score. */
    public static Reply fans(Request request, Route route, Store store) {
        java.util.Map<String, Long> given = new java.util.LinkedHashMap<>();
        for (JsonObject vote : store.collection("star_votes")) {
            if (request.param("starid", "").equals(Store.text(vote, "starid"))) {
                given.merge(Store.text(vote, "userid"), num(vote, "votetimes"), Long::sum);
            }
        }
        List<String> order = new ArrayList<>(given.keySet());
        order.sort((a, b) -> Long.compare(given.get(b), given.get(a)));
        JsonArray list = new JsonArray();
        JsonObject answer = new JsonObject();
        for (String userId : order) {
            JsonObject user = store.find("users", "_id", userId);
            if (user != null) {
                JsonObject fan = standin.backend.Routes.publicUser(user);
                fan.addProperty("rq_score", given.get(userId));
                list.add(fan);
                if (userId.equals(request.userId)) {
                    // the list's head reads the user's own place and contribution in userinfo
                    answer.addProperty("rank", list.size());
                    answer.add("userinfo", fan.deepCopy());
                    answer.getAsJsonObject("userinfo").addProperty("rank", list.size());
                    answer.getAsJsonObject("userinfo").addProperty("score", given.get(userId));
                }
            }
        }
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        return Reply.json(answer);
    }

    /** get_fans_guardvote_days_list: the fans who signed in for starid, by their days in a row. */
    public static Reply guards(Request request, Route route, Store store) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonObject sign : store.collection("sign_ins")) {
            JsonObject user = store.find("users", "_id", Store.text(sign, "userid"));
            if (user != null && request.param("starid", "").equals(Store.text(sign, "starid")) && !fans.contains(user)) {
                fans.add(user);
            }
        }
        fans.sort((a, b) -> Long.compare(num(b, "continual_days"), num(a, "continual_days")));
        JsonArray list = new JsonArray();
        JsonObject answer = new JsonObject();
        for (JsonObject user : fans) {
            list.add(standin.backend.Routes.publicUser(user));
            if (Store.text(user, "_id").equals(request.userId)) {
                // the list's head: the user's own place and days
                answer.add("userinfo", standin.backend.Routes.publicUser(user));
                answer.getAsJsonObject("userinfo").addProperty("rank", list.size());
            }
        }
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        return Reply.json(answer);
    }

    /** thumb_up: the user's thumbs-up to to_userid, once a day ("2" after that); it gives the user a vote. */
    public static Reply thumbUp(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String to = request.param("to_userid", "");
        JsonObject answer = new JsonObject();
        if (thumbs(store, request.userId, to, G14Sign.today()) > 0) {
            answer.addProperty("ok", "2");
            answer.addProperty("msg", "already liked today");
            return Reply.json(answer);
        }
        JsonObject thumb = new JsonObject();
        thumb.addProperty("userid", request.userId);
        thumb.addProperty("to_userid", to);
        thumb.addProperty("date", G14Sign.today());
        store.add("thumb_ups", thumb);
        user.addProperty("alltimes", num(user, "alltimes") + 1);
        answer.addProperty("ok", "1");
        answer.addProperty("add_rank_star", 1);
        return Reply.json(answer);
    }

    /** user_thumb_up_info: search_userid's thumbs-up of today and of the month, and who gave them this month. */
    public static Reply thumbInfo(Request request, Route route, Store store) {
        String to = request.param("search_userid", "");
        JsonObject user = store.find("users", "_id", to);
        if (user == null) {
            return Reply.refuse(10120, "no such user");
        }
        JsonObject answer = new JsonObject();
        answer.add("userinfo", standin.backend.Routes.publicUser(user));
        answer.addProperty("today_thumb_up_count", thumbs(store, null, to, G14Sign.today()));
        answer.addProperty("current_month_thumb_up_count", thumbs(store, null, to, G14Sign.today().substring(0, 7)));
        JsonArray list = new JsonArray();
        for (JsonObject thumb : store.collection("thumb_ups")) {
            JsonObject fan = store.find("users", "_id", Store.text(thumb, "userid"));
            if (fan != null && to.equals(Store.text(thumb, "to_userid")) && Store.text(thumb, "date").startsWith(G14Sign.today().substring(0, 7))) {
                JsonObject entry = new JsonObject();
                entry.add("userinfo", standin.backend.Routes.publicUser(fan));
                list.add(entry);
            }
        }
        answer.add("thumb_up_list", list);
        return Reply.json(answer);
    }

    /** The thumbs-up to "to" on dates starting with the prefix (a day or a month), from userId (null: anyone). */
    static int thumbs(Store store, String userId, String to, String prefix) {
        int count = 0;
        for (JsonObject thumb : store.collection("thumb_ups")) {
            if (to.equals(Store.text(thumb, "to_userid")) && Store.text(thumb, "date").startsWith(prefix)
                    && (userId == null || userId.equals(Store.text(thumb, "userid")))) {
                count++;
            }
        }
        return count;
    }

    /** The votes the user has left for the day. */
    static long left(JsonObject user) {
        return Math.max(0, num(user, "alltimes") - num(user, "votetimes"));
    }

    /** True when the request doesn't send the parameter or the item's field equals it. */
    static boolean same(Request request, JsonObject item, String name) {
        String value = request.param(name, "");
        return value.isEmpty() || value.equals(Store.text(item, name));
    }

    static long num(JsonObject item, String field) {
        try {
            return (long) Double.parseDouble(Store.text(item, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
