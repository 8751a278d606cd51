/*
 * Stand-in for the app's backend: star schedules ("xingcheng", group g11). A schedule item is an
 * item of "plans" (_id, starid, xdate = its day in ms as text, xbegintime, action, desc, city, type,
 * public_station, ...). The month list names the months (first day, ms) that hold the star's items;
 * a month's list holds the items of that year and month (year "yyyy", month "M", this JVM's zone),
 * with the star's info. A schedule's content counts (star_content_count) count the items of "news"
 * (type 1), "photos" (2), "plan_videos" (3) and "plan_lives" (4) whose xcid is the schedule's _id.
 * The coming schedules (xingcheng_now) are the star's items from today on, soonest first; a schedule's
 * detail carries its star, its first photos ("photos") and videos ("plan_videos") with their counts.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G11Plan {

    private G11Plan() {
    }

    private static List<JsonObject> plans(Store store, String starId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : store.collection("plans")) {
            if (starId.equals(Store.text(plan, "starid"))) {
                out.add(plan);
            }
        }
        out.sort(Comparator.comparingLong(p -> time(p)));
        return out;
    }

    private static long time(JsonObject plan) {
        try {
            return Long.parseLong(Store.text(plan, "xdate"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** star_xingcheng_month (starid): {list:[month start ms...], sys_time: now ms}. */
    public static Reply months(Request request, Route route, Store store) {
        TreeSet<Long> months = new TreeSet<>();
        for (JsonObject plan : plans(store, request.param("starid", ""))) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time(plan));
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            months.add(c.getTimeInMillis());
        }
        JsonArray list = new JsonArray();
        for (Long month : months) {
            list.add(month);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /** star_xingcheng_list(_v2) (starid, year, month): {list, starinfo, sys_time: now ms}. */
    public static Reply monthList(Request request, Route route, Store store) {
        String starId = request.param("starid", "");
        int year = G11Follow.intOf(request.param("year", "0"));
        int month = G11Follow.intOf(request.param("month", "0"));
        JsonArray list = new JsonArray();
        for (JsonObject plan : plans(store, starId)) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time(plan));
            if (year == 0 || (c.get(Calendar.YEAR) == year && c.get(Calendar.MONTH) + 1 == month)) {
                list.add(plan.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        JsonObject star = store.find("stars", "sid", starId);
        if (star != null) {
            answer.add("starinfo", star.deepCopy());
        }
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /** /index/xingcheng_now/{starid}.json: {list: the star's schedules from today on, soonest first, allcount, sys_time: now ms}. */
    public static Reply now(Request request, Route route, Store store) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        JsonArray list = new JsonArray();
        for (JsonObject plan : plans(store, request.param("starid", ""))) {
            if (time(plan) >= today.getTimeInMillis()) {
                list.add(plan.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }

    /**
     * star_xingcheng_single (starid, xcid, getImage n, getVideo n): the schedule with its starinfo, and
     * image / video: {count, list: its first n photos / videos, newest first}; unknown: 10120.
     */
    public static Reply single(Request request, Route route, Store store) {
        String xcid = request.param("xcid", "");
        JsonObject plan = store.find("plans", "_id", xcid);
        if (plan == null) {
            return Reply.refuse(10120, "no such schedule");
        }
        JsonObject answer = plan.deepCopy();
        JsonObject star = store.find("stars", "sid", Store.text(plan, "starid"));
        if (star != null) {
            answer.add("starinfo", star.deepCopy());
        }
        answer.add("image", content(store, "photos", xcid, G11Follow.intOf(request.param("getImage", "0"))));
        answer.add("video", content(store, "plan_videos", xcid, G11Follow.intOf(request.param("getVideo", "0"))));
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }

    private static JsonObject content(Store store, String collection, String xcid, int max) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.collection(collection)) {
            if (xcid.equals(Store.text(item, "xcid"))) {
                items.add(item);
            }
        }
        items.sort((a, b) -> Long.compare(number(b, "public_time"), number(a, "public_time")));
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(0, Math.min(max, items.size()))) {
            list.add(item.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", items.size());
        answer.add("list", list);
        return answer;
    }

    private static long number(JsonObject item, String field) {
        try {
            return Long.parseLong(Store.text(item, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static final String[] CONTENT = {"", "news", "photos", "plan_videos", "plan_lives"};

    /** star_content_count (starid, xcid, type "1,2,3,4"): {_id: xcid, list:[{type, count}], sys_time}. */
    public static Reply contentCount(Request request, Route route, Store store) {
        String xcid = request.param("xcid", "");
        JsonArray list = new JsonArray();
        for (String type : request.param("type", "1,2,3,4").split(",")) {
            int t = G11Follow.intOf(type);
            int count = 0;
            if (t > 0 && t < CONTENT.length) {
                for (JsonObject item : store.collection(CONTENT[t])) {
                    if (xcid.equals(Store.text(item, "xcid"))) {
                        count++;
                    }
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("type", type.trim());
            entry.addProperty("count", String.valueOf(count));
            list.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("_id", xcid);
        answer.add("list", list);
        answer.addProperty("sys_time", String.valueOf(System.currentTimeMillis()));
        return Reply.json(answer);
    }
}
