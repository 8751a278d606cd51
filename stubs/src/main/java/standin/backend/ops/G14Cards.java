/*
 * Stand-in for the app's backend, group g14: star rank cards. Cards are items of "rank_cards"
 * ({_id, sid, title, card_title, img, card_img: the held card's picture, msg: its words}) and
 * exclusive cards of "exclusive_cards" (same shape); a card a user holds is an item of "user_cards"
 * ({userid, card_id, get_time}). The index counts each star's cards and how many the user holds; a
 * list gives a star's held (status 1) or not yet held (status 0) cards, each with how many users
 * hold it (user_total) and, held, when the user got it.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G14Cards {

    private G14Cards() {
    }

    private static boolean held(Store store, String userId, JsonObject card) {
        for (JsonObject item : store.collection("user_cards")) {
            if (Store.text(item, "userid").equals(userId) && Store.text(item, "card_id").equals(Store.text(card, "_id"))) {
                return true;
            }
        }
        return false;
    }

    private static Reply index(Request request, Store store, String cards, String heldField) {
        String userId = request.param("userid", request.userId == null ? "" : request.userId);
        Map<String, int[]> bySid = new LinkedHashMap<>();
        for (JsonObject card : store.collection(cards)) {
            int[] counts = bySid.computeIfAbsent(Store.text(card, "sid"), k -> new int[2]);
            counts[0]++;
            if (held(store, userId, card)) {
                counts[1]++;
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> entry : bySid.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("sid", entry.getKey());
            item.addProperty("total", entry.getValue()[0]);
            item.addProperty(heldField, entry.getValue()[1]);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.json(answer);
    }

    private static Reply list(Request request, Store store, String cards) {
        String userId = request.param("userid", request.userId == null ? "" : request.userId);
        boolean wantHeld = "1".equals(request.param("status", "0"));
        JsonArray list = new JsonArray();
        for (JsonObject card : store.collection(cards)) {
            String star = request.param("starid", "");
            if (star.isEmpty() || star.equals(Store.text(card, "sid"))) {
                if (held(store, userId, card) == wantHeld) {
                    JsonObject copy = card.deepCopy();
                    int holders = 0;
                    for (JsonObject item : store.collection("user_cards")) {
                        if (Store.text(item, "card_id").equals(Store.text(card, "_id"))) {
                            holders++;
                            if (Store.text(item, "userid").equals(userId) && item.has("get_time")) {
                                copy.add("get_time", item.get("get_time"));
                            }
                        }
                    }
                    copy.addProperty("user_total", String.valueOf(holders));
                    list.add(copy);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        return Reply.json(answer);
    }

    /** get_user_rankcard_index */
    public static Reply rankIndex(Request request, Route route, Store store) {
        return index(request, store, "rank_cards", "has_rank_total");
    }

    /** get_user_exclusive_card_index */
    public static Reply exclusiveIndex(Request request, Route route, Store store) {
        return index(request, store, "exclusive_cards", "has_exclusive_total");
    }

    /** get_user_rank_card */
    public static Reply rankList(Request request, Route route, Store store) {
        return list(request, store, "rank_cards");
    }

    /** get_user_exclusive_card */
    public static Reply exclusiveList(Request request, Route route, Store store) {
        return list(request, store, "exclusive_cards");
    }
}
