/*
 * Stand-in for the app's backend, group g14: signing in for a star once a day. Each sign-in is an
 * item of "sign_ins" ({userid, starid, day: yyyy-MM-dd, time}); it gives the user sign_votes
 * (default 10) more votes for the day (the user's "alltimes"). A second sign-in the same day is
 * refused with error_code 10201. Re-signing a missed day needs a patch card or VIP, which the
 * stand-in never grants.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import java.time.LocalDate;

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
            if (userId.equals(Store.text(item, "userid")) && today().equals(Store.text(item, "day"))) {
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
            answer.addProperty("sign_time", Store.text(sign, "time"));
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
        if (signedToday(store, request.userId) != null) {
            return Reply.refuse(10201, "already signed in today");
        }
        JsonObject item = new JsonObject();
        item.addProperty("userid", request.userId);
        item.addProperty("starid", request.param("starid", ""));
        item.addProperty("day", today());
        item.addProperty("time", System.currentTimeMillis() / 1000);
        store.add("sign_ins", item);
        String yesterday = LocalDate.now().minusDays(1).toString();
        long days = yesterday.equals(Store.text(user, "last_sign_day")) ? G14Rank.num(user, "continual_days") + 1 : 1;
        user.addProperty("continual_days", days);
        user.addProperty("alldays", G14Rank.num(user, "alldays") + 1);
        user.addProperty("last_sign_day", today());
        user.addProperty("alltimes", G14Rank.num(user, "alltimes") + (user.has("sign_votes") ? G14Rank.num(user, "sign_votes") : 10));
        return info(request, route, store);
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
            if (today().equals(Store.text(item, "day")) && (star.isEmpty() || star.equals(Store.text(item, "starid")))) {
                rank++;
            }
        }
        answer.addProperty("rank", rank);
        answer.addProperty("alldays", G14Rank.num(user, "alldays"));
        answer.addProperty("continual_days", G14Rank.num(user, "continual_days"));
        answer.addProperty("last_day", Store.text(user, "last_sign_day"));
        answer.addProperty("score", G14Rank.num(user, "alltimes"));
        return Reply.json(answer);
    }
}
