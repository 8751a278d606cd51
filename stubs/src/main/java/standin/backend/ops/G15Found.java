/*
 * Stand-in for the app's backend: the discover tab's game promotions (group g15). Promotions are
 * items of "game_promotions"; those with lunbotu 1 also show in the carousel (lunbotu_list).
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G15Found {

    private G15Found() {
    }

    public static Reply gamePromotions(Request request, Route route, Store store) {
        JsonArray list = new JsonArray();
        JsonArray carousel = new JsonArray();
        for (JsonObject item : store.collection("game_promotions")) {
            list.add(item.deepCopy());
            if ("1".equals(Store.text(item, "lunbotu"))) {
                carousel.add(item.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("lunbotu_list", carousel);
        answer.addProperty("allcount", list.size());
        return Reply.json(answer);
    }
}
