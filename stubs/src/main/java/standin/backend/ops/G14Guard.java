/*
 * Stand-in for the app's backend, group g14: the guardian calendar. A guard day is an item of
 * "guard_days" ({userid, starid, date: yyyy-MM-dd, day_status: 1}). Patching a missed day takes
 * one of the user's patch cards (the user item's "patch_card_num"); without one it is refused
 * (ok 0, error_code 10202). Cards are only bought through an order, which stays unpaid here.
 * Moments are items of "star_moments" ({starid, type: the category as the int the app reads, type_cn,
 * xdate: ms, xdate_str, action, desc, rank_card}); one is "rank" for a user who guarded the star on its
 * day, else "unrank" (the tab the app asks for).
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G14Guard {

    private G14Guard() {
    }

    /**
     * calendar: every day of the month (year/month when sent, else this month) with day_status -1
     * past, 0 today, 1 to come; a guarded day carries its sign_time and starid. Also the cards held,
     * the guard days and the star; sys_time and expired (the user's start) in ms.
     */
    public static Reply calendar(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        String star = request.param("starid", "");
        LocalDate today = LocalDate.now();
        int year = request.intParam("year", 0);
        LocalDate first = year > 0 ? LocalDate.of(year, Math.max(1, request.intParam("month", 1)), 1) : today.withDayOfMonth(1);
        JsonArray list = new JsonArray();
        int days = 0;
        for (LocalDate day = first; day.getMonthValue() == first.getMonthValue(); day = day.plusDays(1)) {
            JsonObject item = new JsonObject();
            item.addProperty("date", day.toString());
            item.addProperty("day_status", day.isBefore(today) ? -1 : day.isEqual(today) ? 0 : 1);
            for (JsonObject guard : store.collection("guard_days")) {
                if (user != null && request.userId.equals(Store.text(guard, "userid")) && star.equals(Store.text(guard, "starid"))
                        && day.toString().equals(Store.text(guard, "date"))) {
                    item.addProperty("sign_time", String.valueOf(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
                    item.addProperty("starid", star);
                    days++;
                }
            }
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        JsonObject card = new JsonObject();
        card.addProperty("num", user == null ? 0 : G14Rank.num(user, "patch_card_num"));
        answer.add("card", card);
        JsonObject vote = new JsonObject();
        vote.addProperty("all_days", String.valueOf(days));
        vote.addProperty("continual_days", user == null ? "0" : String.valueOf(G14Rank.num(user, "continual_days")));
        // the guard value: the votes the user gave the star
        long given = 0;
        for (JsonObject cast : store.collection("star_votes")) {
            if (user != null && request.userId.equals(Store.text(cast, "userid")) && star.equals(Store.text(cast, "starid"))) {
                given += G14Rank.num(cast, "votetimes");
            }
        }
        vote.addProperty("starrq", String.valueOf(given));
        answer.add("vote", vote);
        JsonObject starinfo = store.find("star_ranks", "starinfo.sid", star);
        if (starinfo != null) {
            answer.add("star", starinfo.get("starinfo").deepCopy());
        }
        answer.addProperty("expired", String.valueOf(today.minusMonths(2).withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }

    /** patch_calendar: guards a missed date of starid with a patch card; no card: refused. */
    public static Reply patch(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        long cards = G14Rank.num(user, "patch_card_num");
        if (cards <= 0) {
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", 0);
            answer.addProperty("error_code", 10202);
            answer.addProperty("error", "a patch card is needed");
            return Reply.json(answer);
        }
        user.addProperty("patch_card_num", cards - 1);
        JsonObject day = new JsonObject();
        day.addProperty("userid", request.userId);
        day.addProperty("starid", request.param("starid", ""));
        day.addProperty("date", request.param("date", ""));
        day.addProperty("day_status", 1);
        store.add("guard_days", day);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /**
     * star_xingcheng_bigeven: the star's moments of the tab the app asks for (type: rank, the user guarded
     * the moment's day; unrank, not), newest first, limit (default 10) a page; offset is the xdate of the
     * last row the app holds, and the next page starts below it.
     */
    public static Reply moments(Request request, Route route, Store store) {
        long below = request.param("offset", "").isEmpty() ? Long.MAX_VALUE : Long.parseLong(request.param("offset"));
        String star = request.param("starid", "");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject item : store.collection("star_moments")) {
            String day = java.time.Instant.ofEpochMilli(G14Rank.num(item, "xdate")).atZone(ZoneId.systemDefault()).toLocalDate().toString();
            boolean guarded = false;
            for (JsonObject guard : store.collection("guard_days")) {
                guarded |= request.userId != null && request.userId.equals(Store.text(guard, "userid"))
                        && star.equals(Store.text(guard, "starid")) && day.equals(Store.text(guard, "date"));
            }
            if (star.equals(Store.text(item, "starid")) && G14Rank.num(item, "xdate") < below
                    && (request.param("type", "").isEmpty() || request.param("type", "").equals(guarded ? "rank" : "unrank"))) {
                found.add(item);
            }
        }
        found.sort((a, b) -> Long.compare(G14Rank.num(b, "xdate"), G14Rank.num(a, "xdate")));
        JsonArray list = new JsonArray();
        found.stream().limit(request.intParam("limit", 10)).forEach(item -> list.add(item.deepCopy()));
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("sys_time", System.currentTimeMillis() / 1000);
        return Reply.json(answer);
    }
}
