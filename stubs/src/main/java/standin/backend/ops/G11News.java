/*
 * Stand-in for the app's backend: star news attitudes (group g11). commit_user_news_attitude sends
 * attitude "1" (like) or "0" (take the like back); the user's like is an item of "news_attitudes"
 * (userid, messageid) and the news item's attitude count follows it.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G11News {

    private G11News() {
    }

    /** commit_user_news_attitude (starid, messageid, attitude 1/0): {ok:1, attitude: the news item's count}. */
    public static Reply attitude(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String messageId = request.param("messageid", "");
        JsonObject news = store.find("news", "_id", messageId);
        if (news == null) {
            return Reply.refuse(10120, "no such news");
        }
        JsonObject mine = null;
        for (JsonObject item : store.collection("news_attitudes")) {
            if (request.userId.equals(Store.text(item, "userid")) && messageId.equals(Store.text(item, "messageid"))) {
                mine = item;
            }
        }
        boolean like = "1".equals(request.param("attitude"));
        int count = G11Follow.intOf(Store.text(news, "attitude"));
        if (like && mine == null) {
            JsonObject item = new JsonObject();
            item.addProperty("_id", store.newId());
            item.addProperty("userid", request.userId);
            item.addProperty("messageid", messageId);
            store.add("news_attitudes", item);
            count++;
        } else if (!like && mine != null) {
            store.collection("news_attitudes").remove(mine);
            count = Math.max(0, count - 1);
        }
        news.addProperty("attitude", count);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.addProperty("attitude", count);
        return Reply.json(answer);
    }
}
