/*
 * Stand-in for the app's backend: the newest-first lists of group g11 whose "offset" parameter is a
 * time mark (the public_time of the last item the app holds), not a position. Options: from=C (the
 * collection), filter=p[:field],... (keep items whose field equals parameter p when the app sends
 * it), where=field:value,..., time=field (default public_time; newest first, and with an offset only
 * the items older than it), limit=p (the parameter naming the page size, default count),
 * systime=s (sys_time in seconds; default ms, as the app reads it), nest=KEY (the list answer under KEY), star=F (each item
 * gets its star, the "stars" item whose sid is its starid, in field F), followed=O.F:C:k (each item's object O,
 * e.g. a post's theme, gets F 1 when the signed-in user has an item in C whose k is O's _id, else 0), liked=C:f[:F]
 * (each item's F, default isattituded, is 1 when the signed-in user has a like in C whose f is its _id; see Routes). Without an offset,
 * the parameter page (from 1) pages by position; with mark=first the offset is the time of the newest item
 * the app got first, and page pages by position among the items up to it.
 * Answer: {"list":[...],"allcount":n,"sys_time":s}, or {KEY:{...},"sys_time":s}.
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

public final class G11List {

    private G11List() {
    }

    public static Reply newest(Request request, Route route, Store store) {
        String time = route.option("time", "public_time");
        List<JsonObject> items = new ArrayList<>();
        outer:
        for (JsonObject item : store.collection(route.option("from", ""))) {
            for (String pair : route.option("filter", "").split(",")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] pf = pair.split(":");
                String value = request.param(pf[0]);
                if (value != null && !value.isEmpty() && !value.equals(Store.text(item, pf.length > 1 ? pf[1] : pf[0]))) {
                    continue outer;
                }
            }
            for (String pair : route.option("where", "").split(",")) {
                String[] fv = pair.split(":");
                if (fv.length == 2 && !fv[1].equals(Store.text(item, fv[0]))) {
                    continue outer;
                }
            }
            items.add(item);
        }
        items.sort((a, b) -> Double.compare(number(Store.text(b, time)), number(Store.text(a, time))));
        String offset = request.param("offset");
        boolean mark = "first".equals(route.option("mark", ""));
        int total = items.size();
        JsonArray list = new JsonArray();
        int limit = G11Follow.intOf(request.param(route.option("limit", "count"), "0"));
        // without an offset, a page number (from 1) skips the pages before it; with no page size the
        // first page holds every item
        int skip = offset == null || offset.isEmpty() || mark ? (G11Follow.intOf(request.param("page", "1")) - 1) * (limit > 0 ? limit : total) : 0;
        for (JsonObject item : items) {
            if (offset != null && !offset.isEmpty() && number(Store.text(item, time)) >= number(offset) + (mark ? 1 : 0)) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            if (limit > 0 && list.size() >= limit) {
                break;
            }
            list.add(Routes.liked(route, request, store, route.option("star") == null ? item.deepCopy() : G11News.withStar(store, item, route.option("star"))));
        }
        String followed = route.option("followed");
        for (int i = 0; followed != null && i < list.size(); i++) {
            String[] f = followed.split(":");
            String[] of = f[0].split("\\.");
            JsonObject object = list.get(i).getAsJsonObject().getAsJsonObject(of[0]);
            if (object != null) {
                boolean on = request.userId != null && store.collection(f[1]).stream().anyMatch(r ->
                        request.userId.equals(Store.text(r, "userid")) && Store.text(object, "_id").equals(Store.text(r, f[2])));
                object.addProperty(of[1], on ? 1 : 0);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", total);
        String sysTime = String.valueOf(System.currentTimeMillis() / ("s".equals(route.option("systime", "ms")) ? 1000 : 1));
        answer.addProperty("sys_time", sysTime);
        if (route.option("nest") != null) {
            JsonObject outer = new JsonObject();
            outer.add(route.option("nest"), answer);
            outer.addProperty("sys_time", sysTime);
            return Reply.json(outer);
        }
        return Reply.json(answer);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
