/*
 * Stand-in for the app's backend, group g14: the guardian calendar. A guard day is an item of
 * "guard_days" ({userid, starid, date: yyyy-MM-dd, day_status: 1}). Patching a missed day takes
 * one of the user's patch cards (the user item's "patch_card_num"); without one it is refused
 * (ok 0, error_code 10202). Cards are only bought through an order, which stays unpaid here. The
 * days of the last 30 that the user left unguarded since first guarding the star are offered as a
 * one-key patch (btn_status: their number).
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
        answer.addProperty("btn_status", user == null ? "0" : String.valueOf(missed(store, "guard_days", request.userId, star)));
        answer.addProperty("expired", String.valueOf(today.minusMonths(2).withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }

    /** The dates of coll's items of the user and star, the earliest first. */
    private static java.util.TreeSet<String> dates(Store store, String coll, String userId, String star) {
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (JsonObject item : store.collection(coll)) {
            if (userId.equals(Store.text(item, "userid")) && star.equals(Store.text(item, "starid"))) {
                days.add(Store.text(item, "date"));
            }
        }
        return days;
    }

    /** Whether a patch would fill day: one of the 30 days before today, after the first date, not in days. */
    private static boolean patchable(java.util.TreeSet<String> days, LocalDate day) {
        LocalDate today = LocalDate.now();
        return !days.isEmpty() && day.isBefore(today) && !day.isBefore(today.minusDays(30))
                && day.toString().compareTo(days.first()) > 0 && !days.contains(day.toString());
    }

    /** The 30 days before today with no item of coll for the user and star, after the first one (none: 0). */
    static int missed(Store store, String coll, String userId, String star) {
        java.util.TreeSet<String> days = dates(store, coll, userId, star);
        int missed = 0;
        for (LocalDate day = LocalDate.now().minusDays(30); day.isBefore(LocalDate.now()); day = day.plusDays(1)) {
            missed += patchable(days, day) ? 1 : 0;
        }
        return missed;
    }

    /**
     * patch_rank_n_list / patch_sign_n_list: the offers of the route's "of" collection whose type is the
     * request's (none sent: "all", the one-key patch; "days", restoring the run), {title, card_price and
     * price_ori a day}, for the missed days of the route's "days" collection (guard_days, sign_ins): the
     * days (patch_KIND_days), their price and the run of days the patch gives (KIND_continuous).
     */
    public static Reply offers(Request request, Route route, Store store) {
        String kind = route.option("kind");
        String userId = request.userId == null ? "" : request.userId;
        String star = request.param("starid", "");
        java.util.TreeSet<String> days = dates(store, route.option("days"), userId, star);
        int missed = missed(store, route.option("days"), userId, star);
        LocalDate day = LocalDate.now();
        day = days.contains(day.toString()) ? day : day.minusDays(1);
        int run = 0;
        for (; days.contains(day.toString()) || patchable(days, day); day = day.minusDays(1)) {
            run++;
        }
        JsonArray list = new JsonArray();
        for (JsonObject offer : store.collection(route.option("of"))) {
            if (missed > 0 && request.param("type", "all").equals(Store.text(offer, "type"))) {
                JsonObject item = offer.deepCopy();
                item.addProperty("patch_" + kind + "_days", missed);
                item.addProperty(kind + "_continuous", run);
                item.addProperty("card_price", String.valueOf(missed * G14Rank.num(offer, "card_price")));
                item.addProperty("price_ori", String.valueOf(missed * G14Rank.num(offer, "price_ori")));
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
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
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }
}
