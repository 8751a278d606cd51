/*
 * Stand-in for the app's backend: a star's social post (group g11). get_star_dongtai_single answers
 * the post of "star_posts" named by objid with its star, under both keys the app's readers use
 * ("star" for the REST mapper, "star_info" for Retrofit's Gson); the post carries its star too.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G11Social {

    private G11Social() {
    }

    /** get_star_dongtai_single (starid, objid, type): {feed, star, star_info, sys_time}; unknown: 10120. */
    public static Reply single(Request request, Route route, Store store) {
        JsonObject post = store.find("star_posts", "_id", request.param("objid", ""));
        if (post == null) {
            return Reply.refuse(10120, "no such post");
        }
        JsonObject answer = new JsonObject();
        JsonObject feed = post.deepCopy();
        answer.add("feed", feed);
        JsonObject star = store.find("stars", "sid", Store.text(post, "starid"));
        if (star != null) {
            if (!feed.has("star")) {
                feed.add("star", star.deepCopy());
            }
            answer.add("star", star.deepCopy());
            answer.add("star_info", star.deepCopy());
        }
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.json(answer);
    }
}
