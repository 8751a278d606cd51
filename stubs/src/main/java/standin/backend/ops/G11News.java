/*
 * Stand-in for the app's backend: likes ("attitudes", group g11). The app sends attitude "1" (like)
 * or "0" (take the like back) for an item; the user's like is an item of a likes collection
 * (userid, messageid) and the item's attitude count follows it. Route options name the collections:
 * items= (default news), likes= (default news_attitudes), id= the parameter naming the item
 * (default messageid). A news item is answered with its star (starinfo), whose sid its comments' likes send,
 * and with liked= (see Routes) whether the signed-in user likes it (isattituded).
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G11News {

    private G11News() {
    }

    /** get_star_news_single (mxid): the news item with its star as starinfo; unknown: 10120. */
    public static Reply single(Request request, Route route, Store store) {
        JsonObject news = store.find("news", "_id", request.param("mxid", ""));
        if (news == null) {
            return Reply.refuse(10120, "no such item");
        }
        JsonObject answer = Routes.liked(route, request, store, withStar(store, news, "starinfo"));
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /** A copy of the item with its star (the "stars" item whose sid is its starid) in the field, unless it has one. */
    static JsonObject withStar(Store store, JsonObject item, String field) {
        JsonObject copy = item.deepCopy();
        JsonObject star = store.find("stars", "sid", Store.text(item, "starid"));
        if (star != null && !copy.has(field)) {
            copy.add(field, star.deepCopy());
        }
        return copy;
    }

    /** commit_user_news_attitude (starid, messageid, attitude 1/0): {ok:1, attitude: the news item's count}. */
    public static Reply attitude(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String items = route.option("items", "news");
        String likes = route.option("likes", "news_attitudes");
        String messageId = request.param(route.option("id", "messageid"), "");
        JsonObject news = store.find(items, "_id", messageId);
        if (news == null) {
            return Reply.refuse(10120, "no such item");
        }
        JsonObject mine = null;
        for (JsonObject item : store.collection(likes)) {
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
            store.add(likes, item);
            count++;
        } else if (!like && mine != null) {
            store.collection(likes).remove(mine);
            count = Math.max(0, count - 1);
        }
        news.addProperty("attitude", count);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.addProperty("attitude", count);
        return Reply.json(answer);
    }
}
