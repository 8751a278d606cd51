/*
 * Stand-in for the app's backend, group g14: signing in for a star once a day. Each sign-in is an
 * item of "sign_ins" ({userid, starid, date: yyyy-MM-dd, sign_time in ms, day_status 1}); it gives the user sign_votes
 * (default 10) more votes for the day (the user's "alltimes"). A second sign-in the same day is
 * refused with error_code 10201; it adds 1 to the star's score in "sign_star_ranks"
 * ({rank_type, starid, score, starinfo}). Re-signing a missed day needs a patch card or VIP, which the
 * stand-in never grants.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G14Sign {

    private G14Sign() {
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static JsonObject signedToday(Store store, String userId) {
        for (JsonObject item : store.collection("sign_ins")) {
            if (userId.equals(Store.text(item, "userid")) && today().equals(Store.text(item, "date"))) {
                return item;
            }
        }
        return null;
    }

    /** get_user_sign_in_detail: whether the user signed in today. */
    public static Reply state(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        JsonObject sign = request.userId == null ? null : signedToday(store, request.userId);
        answer.addProperty("has_sign", sign == null ? 0 : 1);
        if (sign != null) {
            answer.addProperty("sign_time", Store.text(sign, "sign_time"));
            answer.addProperty("starid", G14Rank.num(sign, "starid"));
        }
        return Reply.json(answer);
    }

    /** set_user_sign_in: signs the user in for starid today; a second time the same day: 10201. */
    public static Reply sign(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String date = request.param("date", today());
        if (!date.equals(today())) {
            // a missed day: only a patch card of the user's own (test data) or VIP would do
            if (G14Rank.num(user, "signin_card_num") <= 0 && G14Rank.num(user, "is_vip") != 1) {
                return Reply.refuse(10202, "re-signing needs a patch card or VIP");
            }
            user.addProperty("signin_card_num", G14Rank.num(user, "signin_card_num") - (G14Rank.num(user, "is_vip") == 1 ? 0 : 1));
        } else if (signedToday(store, request.userId) != null) {
            return Reply.refuse(10201, "already signed in today");
        }
        JsonObject item = new JsonObject();
        item.addProperty("userid", request.userId);
        item.addProperty("starid", request.param("starid", ""));
        item.addProperty("date", request.param("date", today()));
        item.addProperty("day_status", 1);
        item.addProperty("sign_time", System.currentTimeMillis());
        store.add("sign_ins", item);
        G14Coin.doneBy(store, request.userId, "set_user_sign_in");
        JsonObject starinfo = null;
        for (JsonObject rank : store.collection("sign_star_ranks")) {
            if (Store.text(item, "starid").equals(Store.text(rank, "starid"))) {
                rank.addProperty("score", G14Rank.num(rank, "score") + 1);
                starinfo = rank.getAsJsonObject("starinfo");
            }
        }
        String yesterday = LocalDate.now().minusDays(1).toString();
        long days = yesterday.equals(Store.text(user, "last_sign_day")) ? G14Rank.num(user, "continual_days") + 1 : 1;
        user.addProperty("continual_days", days);
        user.addProperty("alldays", G14Rank.num(user, "alldays") + 1);
        user.addProperty("last_sign_day", today());
        user.addProperty("alltimes", G14Rank.num(user, "alltimes") + (user.has("sign_votes") ? G14Rank.num(user, "sign_votes") : 10));
        Reply info = info(request, route, store);
        if (starinfo == null) {
            return info;
        }
        JsonObject answer = com.google.gson.JsonParser.parseString(info.text()).getAsJsonObject();
        answer.add("starinfo", starinfo.deepCopy());
        return Reply.json(answer);
    }

    /**
     * get_user_sign_in_list_calendar: every day of the month (year/month when sent, else this month) with
     * day_status -1 past, 0 today, 1 to come and the user's sign_time of that day; sys_time and
     * register_time (the user's, else two months back as the guard calendar's start) in ms.
     */
    public static Reply calendar(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        LocalDate today = LocalDate.now();
        int year = request.intParam("year", 0);
        LocalDate first = year > 0 ? LocalDate.of(year, Math.max(1, request.intParam("month", 1)), 1) : today.withDayOfMonth(1);
        JsonArray list = new JsonArray();
        for (LocalDate day = first; day.getMonthValue() == first.getMonthValue(); day = day.plusDays(1)) {
            JsonObject item = new JsonObject();
            item.addProperty("date", day.toString());
            item.addProperty("day_status", day.isBefore(today) ? -1 : day.isEqual(today) ? 0 : 1);
            for (JsonObject sign : store.collection("sign_ins")) {
                if (request.userId.equals(Store.text(sign, "userid")) && day.toString().equals(Store.text(sign, "date"))) {
                    item.addProperty("sign_time", Store.text(sign, "sign_time"));
                }
            }
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        answer.addProperty("register_time", user.has("register_time") ? Store.text(user, "register_time")
                : String.valueOf(today.minusMonths(2).withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        return Reply.json(answer);
    }

    /** get_star_sign_in_list: the stars of a rank type by their sign-in score, numbered ({"list":…}); with begindate, that past period's list. */
    public static Reply starList(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        if (!request.param("begindate", "").isEmpty()) {
            // a past period (a previous rank's detail): its kept list in "sign_rank_history"
            answer.add("list", new JsonArray());
            for (JsonObject period : store.collection("sign_rank_history")) {
                if (request.param("begindate", "").equals(Store.text(period, "begindate")) && G14Rank.same(request, period, "rank_type")) {
                    answer.add("list", period.get("list").deepCopy());
                }
            }
            return Reply.json(answer);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject item : store.collection("sign_star_ranks")) {
            if (G14Rank.same(request, item, "rank_type")) {
                all.add(item);
            }
        }
        all.sort((a, b) -> Long.compare(G14Rank.num(b, "score"), G14Rank.num(a, "score")));
        JsonArray list = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            JsonObject item = all.get(i).deepCopy();
            item.addProperty("rank", i + 1);
            list.add(item);
        }
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** get_user_sign_in_info: the user's sign-in days and rank among the star's signed fans today. */
    public static Reply info(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        JsonObject answer = new JsonObject();
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        int rank = 0;
        String star = request.param("starid", "");
        for (JsonObject item : store.collection("sign_ins")) {
            if (today().equals(Store.text(item, "date")) && (star.isEmpty() || star.equals(Store.text(item, "starid")))) {
                rank++;
            }
        }
        answer.addProperty("rank", rank);
        answer.addProperty("alldays", G14Rank.num(user, "alldays"));
        answer.addProperty("continual_days", G14Rank.num(user, "continual_days"));
        answer.addProperty("last_day", Store.text(user, "last_sign_day"));
        answer.addProperty("score", G14Rank.num(user, "alltimes"));
        answer.addProperty("vote_times", user.has("sign_votes") ? G14Rank.num(user, "sign_votes") : 10);
        answer.addProperty("vote_times_next", user.has("sign_votes") ? G14Rank.num(user, "sign_votes") : 10);
        answer.addProperty("signin_card_num", G14Rank.num(user, "signin_card_num"));
        // the days of the last 30 left unsigned for the star since its first sign-in: a one-key re-sign
        answer.addProperty("btn_status", String.valueOf(G14Guard.missed(store, "sign_ins", request.userId, star)));
        JsonObject vote = G14Rank.votes(request, store);
        // the votes today's sign-in gave (the sign dialog's reward)
        vote.addProperty("app_sinin_get_times", signedToday(store, request.userId) == null ? 0
                : user.has("sign_votes") ? G14Rank.num(user, "sign_votes") : 10);
        answer.add("vote", vote);
        return Reply.json(answer);
    }
}
