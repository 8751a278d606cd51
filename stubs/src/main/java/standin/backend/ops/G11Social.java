/*
 * Stand-in for the app's backend: a star's social post (group g11). get_star_dongtai_single answers
 * the post of "star_posts" named by objid with its star, under both keys the app's readers use
 * ("star" for the REST mapper, "star_info" for Retrofit's Gson); the post carries its star too, and with
 * liked= (see Routes) whether the signed-in user likes it (isattituded).
 * The Weibo-online log: a Weibo account's online spans of a day.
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

public final class G11Social {

    private G11Social() {
    }

    /** get_star_dongtai_single (starid, objid, type): {feed, star, star_info, sys_time in ms}; unknown: 10120. */
    public static Reply single(Request request, Route route, Store store) {
        JsonObject post = store.find("star_posts", "_id", request.param("objid", ""));
        if (post == null) {
            return Reply.refuse(10120, "no such post");
        }
        JsonObject answer = new JsonObject();
        JsonObject feed = Routes.liked(route, request, store, post.deepCopy());
        answer.add("feed", feed);
        JsonObject star = store.find("stars", "sid", Store.text(post, "starid"));
        if (star != null) {
            if (!feed.has("star")) {
                feed.add("star", star.deepCopy());
            }
            answer.add("star", star.deepCopy());
            answer.add("star_info", star.deepCopy());
        }
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }

    /**
     * /star_weibo_online_list/{starid}/{date}.json: the spans of "weibo_online" (starid = the Weibo
     * account's sid, date yyyy-MM-dd, begin_time / end_time in ms, end_time 0 while online), latest
     * first, with the account's state {starid, sina_uid, weibo_url, isonline, onlinetime, online_str}
     * and sys_time in ms: {ok, list, allcount, starinfo, sys_time}.
     */
    public static Reply weiboOnline(Request request, Route route, Store store) {
        String account = request.param("starid", "");
        String date = request.param("date", "");
        List<JsonObject> spans = new ArrayList<>();
        JsonObject latest = null;
        for (JsonObject span : store.collection("weibo_online")) {
            if (!account.equals(Store.text(span, "starid"))) {
                continue;
            }
            if (latest == null || number(span, "begin_time") > number(latest, "begin_time")) {
                latest = span;
            }
            if (date.equals(Store.text(span, "date"))) {
                spans.add(span);
            }
        }
        spans.sort((a, b) -> Long.compare(number(b, "begin_time"), number(a, "begin_time")));
        JsonArray list = new JsonArray();
        for (JsonObject span : spans) {
            list.add(span.deepCopy());
        }
        JsonObject star = store.find("stars", "sid", account);
        JsonObject info = new JsonObject();
        info.addProperty("starid", G11Follow.intOf(account));
        info.addProperty("sina_uid", star == null ? "" : Store.text(star, "sina_uid"));
        info.addProperty("weibo_url", star == null ? "" : Store.text(star, "weibo_url"));
        boolean online = latest != null && number(latest, "end_time") == 0;
        info.addProperty("isonline", online ? 1 : 0);
        String since = latest == null ? "" : Store.text(latest, online ? "begin_time" : "end_time");
        info.addProperty("onlinetime", since);
        info.addProperty("online_str", latest == null ? "" : (online ? "online since " : "last online ")
                + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(since))));
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        answer.add("starinfo", info);
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }

    private static long number(JsonObject item, String field) {
        try {
            return Long.parseLong(Store.text(item, field).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
