/*
 * Stand-in for the app's backend: a star's home feed (group g11). News items are the items of "news"
 * (_id, starid, title, text, public_time, views, comment_num, attitude, share_num, status, images);
 * the recommended page (get_home_page_recommend_list) puts the star's published news (status 1, or no
 * status), newest first, with their star (starinfo) and, with liked= (see Routes), the user's like, in its
 * feedlist as {type:1, public_time, data_news}; the
 * other blocks of that page stay absent.
 * The works tab: the star's items of "movies" (g13's movies, with starid and works = movie /
 * TVDramaProgram / variety, movie when absent).
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G11Feed {

    private G11Feed() {
    }

    /** get_home_page_recommend_list (starid): {feedlist:{list:[{type,public_time,data_news}],allcount,sys_time}}. */
    public static Reply recommend(Request request, Route route, Store store) {
        String starId = request.param("starid", "");
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : store.collection("news")) {
            String status = Store.text(item, "status");
            if (starId.equals(Store.text(item, "starid")) && (status.isEmpty() || status.equals("1"))) {
                news.add(item);
            }
        }
        news.sort(Comparator.comparing((JsonObject item) -> Store.text(item, "public_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject item : news) {
            JsonObject feed = new JsonObject();
            feed.addProperty("type", 1);
            feed.addProperty("public_time", Store.text(item, "public_time"));
            feed.add("data_news", Routes.liked(route, request, store, G11News.withStar(store, item, "starinfo")));
            list.add(feed);
        }
        JsonObject feedlist = new JsonObject();
        feedlist.add("list", list);
        feedlist.addProperty("allcount", list.size());
        feedlist.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        JsonObject answer = new JsonObject();
        answer.add("feedlist", feedlist);
        answer.addProperty("update_count", list.size());
        return Reply.json(answer);
    }

    /** get_star_portfolio_list (starid): {movie:{list,allcount}, TVDramaProgram:{...}, variety:{...}, allcount, update_count, sys_time}. */
    public static Reply works(Request request, Route route, Store store) {
        String starId = request.param("starid", "");
        JsonObject answer = new JsonObject();
        int total = 0;
        for (String kind : new String[] {"movie", "TVDramaProgram", "variety"}) {
            JsonArray list = new JsonArray();
            for (JsonObject item : store.collection("movies")) {
                String works = Store.text(item, "works").isEmpty() ? "movie" : Store.text(item, "works");
                if (starId.equals(Store.text(item, "starid")) && kind.equals(works)) {
                    list.add(item.deepCopy());
                }
            }
            JsonObject part = new JsonObject();
            part.add("list", list);
            part.addProperty("allcount", list.size());
            answer.add(kind, part);
            total += list.size();
        }
        answer.addProperty("allcount", total);
        answer.addProperty("update_count", 0);
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }
}
