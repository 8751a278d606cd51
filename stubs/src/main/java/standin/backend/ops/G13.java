/*
 * Stand-in for the app's backend, job group g13 (video, movies, player, live rooms, TV, downloads):
 * the operations the generic ones can't express.
 * Pay lives: a user may watch a paid live only with a paid order of it in "live_orders"
 * (userid, messageid, paid=1); the stand-in never marks an order paid.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G13 {

    private G13() {
    }

    /** get_user_pay_live_status: ok=1 with the streams for a paid order or a free live, else ok=0. */
    public static Reply payLiveStatus(Request request, Route route, Store store) {
        String id = request.param("messageid", "");
        JsonObject live = store.find("lives", "_id", id);
        if (live == null) {
            return Reply.refuse(10120, "no such live");
        }
        boolean paid = "0".equals(Store.text(live, "is_pay"));
        if (!paid && request.userId != null) {
            for (JsonObject order : store.collection("live_orders")) {
                paid |= request.userId.equals(Store.text(order, "userid")) && id.equals(Store.text(order, "messageid"))
                        && "1".equals(Store.text(order, "paid"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", paid ? 1 : 0);
        if (paid) {
            answer.addProperty("live_stream", Store.text(live, "live_stream"));
            answer.addProperty("vod_url", Store.text(live, "vod_url"));
        }
        return Reply.json(answer);
    }
}
