/*
 * Stand-in for the app's backend, group g14: fireworks (public love notes for a star). Sent notes
 * are items of "fireworks" ({userid, starid, coin, type, text, create_time, userinfo, starinfo});
 * prices are "firework_prices" ({coin, type}). Sending one spends that many of the user's
 * diamonds; without enough it is refused with an HTTP error, the only failure the screen reads.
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

public final class G14Fire {

    private G14Fire() {
    }

    /** get_list: the notes, newest first, the user's diamonds and the prices. */
    public static Reply list(Request request, Route route, Store store) {
        List<JsonObject> notes = new ArrayList<>(store.collection("fireworks"));
        notes.sort((a, b) -> Long.compare(G14Rank.num(b, "create_time"), G14Rank.num(a, "create_time")));
        JsonArray list = new JsonArray();
        for (JsonObject note : notes) {
            list.add(note.deepCopy());
        }
        JsonArray prices = new JsonArray();
        for (JsonObject price : store.collection("firework_prices")) {
            prices.add(price.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.add("express_list", list);
        answer.add("price_list", prices);
        JsonObject user = store.user(request);
        if (user != null) {
            JsonObject diamond = new JsonObject();
            diamond.addProperty("diamond", String.valueOf(G14Rank.num(user, "diamond")));
            diamond.addProperty("magic_bean", String.valueOf(G14Rank.num(user, "magic_bean")));
            answer.add("diamond", diamond);
        }
        return Reply.json(answer);
    }

    /** firework_express: sends a note for starid, spending coin of the user's diamonds. */
    public static Reply send(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.error(401, 10115, "not signed in");
        }
        long cost = request.intParam("coin", 0);
        if (cost <= 0 || G14Rank.num(user, "diamond") < cost) {
            return Reply.error(402, 10208, "not enough diamonds");
        }
        user.addProperty("diamond", G14Rank.num(user, "diamond") - cost);
        JsonObject note = new JsonObject();
        note.addProperty("userid", request.userId);
        note.addProperty("starid", request.param("starid", ""));
        note.addProperty("coin", String.valueOf(cost));
        note.addProperty("type", request.param("type", ""));
        note.addProperty("text", request.param("text", ""));
        note.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        note.add("userinfo", Routes.publicUser(user));
        JsonObject star = store.find("star_ranks", "starinfo.sid", request.param("starid", ""));
        if (star != null) {
            note.add("starinfo", star.get("starinfo").deepCopy());
        }
        store.add("fireworks", note);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }
}
