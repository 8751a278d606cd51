/*
 * Stand-in for the app's backend: search_all (group g15), the first matches of each kind for the
 * keyword q: users (nickname), stars (name), circles (title), news (title), posts (title), videos
 * (text) and movies (title), each as the app's SearchAllResponse reads it; news only once published
 * (status 1).
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G15Search {

    private G15Search() {
    }

    public static Reply all(Request request, Route route, Store store) {
        String q = request.param("q", "").toLowerCase(Locale.ROOT);
        JsonObject answer = new JsonObject();
        int total = 0;
        total += put(answer, "users", store, "users", "nickname", q);
        total += put(answer, "stars", store, "stars", "name", q);
        total += put(answer, "qzs", store, "quanzi", "title", q);
        total += put(answer, "news", store, "news", "title", q);
        total += put(answer, "userquan", store, "quanzi_messages", "title", q);
        JsonObject video = new JsonObject();
        total += put(video, "list", store, "videos", "text", q);
        answer.add("video", video);
        JsonObject movie = new JsonObject();
        int movies = put(movie, "list", store, "movies", "title", q);
        movie.addProperty("allcount", movies);
        total += movies;
        answer.add("movie", movie);
        answer.addProperty("allcount", total);
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    private static int put(JsonObject answer, String key, Store store, String collection, String field, String q) {
        JsonArray found = new JsonArray();
        for (JsonObject item : store.collection(collection)) {
            boolean draft = "news".equals(collection) && !"1".equals(Store.text(item, "status"));
            if (!q.isEmpty() && !draft && Store.text(item, field).toLowerCase(Locale.ROOT).contains(q) && found.size() < 4) {
                found.add("users".equals(collection) ? Routes.publicUser(item) : item.deepCopy());
            }
        }
        answer.add(key, found);
        return found.size();
    }
}
