/*
 * Stand-in for the app's backend: the route table (every routes/*.routes file beside this class,
 * one route a line, '#' starts a comment) and the generic operations it maps requests to.
 *
 * Operations (ARG is a collection of the store unless said otherwise):
 *   list C     the items, filtered, searched, sorted, paged and wrapped (default wrap=list)
 *   get C      the first item that the filters leave (default wrap=one); none: error 10120
 *   add C      a new item from the request's parameters (default answer: the item, with ok=1)
 *   update C   sets the request's parameters on the filtered items
 *   del C      removes the filtered items
 *   on R / off R / toggle R   adds / removes / flips the signed-in user's relation item in R
 *   count C    the number of filtered items ({"count":n}, or wrap=KEY)
 *   upload     keeps the uploaded files and answers their URLs ({"url":first,"list":[...]}, or wrap=KEY)
 *   call X.m   a method of standin.backend.ops.X: public static Reply m(Request, Route, Store)
 * Options:
 *   filter=p[:field],...    keep items whose field equals parameter p (when the app sends p)
 *   where=field:value,...   keep items whose field equals value
 *   mine=field              keep items whose field is the signed-in user (writes without one: 10115)
 *   search=p:f1|f2          keep items where one of the fields holds parameter p (any case)
 *   sort=[-]field           sort by the field (numbers as numbers), - for descending
 *   page=p count=p offset=p the paging parameters' names (defaults page, count, offset; page starts at 1;
 *                           without a count, page 1 holds every item)
 *   join=C:field[:key]      answer the item of C whose key (default _id) equals the field, for each item
 *   wrap=list|data|array|one|KEY   list/data/KEY: {"KEY":[...],"allcount":n,"sys_time":s};
 *                           array: [...]; one: the item's fields at the top
 *   systime=s               the answer's sys_time in seconds (default ms, the unit every reader of the app takes)
 *   extra=key:value,...     more top-level fields of the answer
 *   fields=p[:field],...    add/update/on: which parameters to keep (default all but the common ones)
 *   set=field:value,...     add/update/on: constant fields
 *   stamp=field[:s]         add/on: the time in ms (":s" seconds)
 *   user=field              add/on: the signed-in user's _id into the field
 *   userinfo=field          add: the signed-in user's item into the field
 *   key=p[:field],...       on/off/toggle: the parameters that name the relation's target
 *   counter=C.field:p[:key] add/del/on/off/toggle: C's item whose key (default _id) equals p, field +1 / -1
 *   liked=C:f[:F,...]       list/get (and the ops that answer items: G11List, G11News, G11Social, G11Feed, G12):
 *                           each item's F (default isattituded; each field named) is 1 when the signed-in user has an item in C
 *                           (the likes its like route keeps) whose f is the item's _id, else 0
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Routes {

    /** Parameters every request carries; they are not item fields. */
    public static final Set<String> COMMON = new HashSet<>(Arrays.asList("version", "channelId", "unique_id",
            "app_platform", "gtui_cid", "action", "t", "imei", "sdk_version"));

    private final List<Route> routes = new ArrayList<>();

    static Routes load() throws IOException, URISyntaxException {
        Routes table = new Routes();
        URL dir = Routes.class.getResource("routes");
        if (dir == null || !"file".equals(dir.getProtocol())) {
            throw new IOException("route table not found beside " + Routes.class.getName());
        }
        File[] files = new File(dir.toURI()).listFiles((d, name) -> name.endsWith(".routes"));
        Arrays.sort(files);
        for (File file : files) {
            int n = 0;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                n++;
                String text = line.contains("#") ? line.substring(0, line.indexOf('#')) : line;
                if (!text.trim().isEmpty()) {
                    table.routes.add(new Route(file.getName() + ":" + n, text));
                }
            }
        }
        return table;
    }

    int size() {
        return routes.size();
    }

    /** The answer of the first route that matches, or null when no route does. */
    Reply answer(Request request, Store store) {
        for (int pass = 0; pass < 2; pass++) {
            for (Route route : routes) {
                if (route.specific() == (pass == 0) && route.matches(request)) {
                    synchronized (store) {
                        return run(route, request, store);
                    }
                }
            }
        }
        return null;
    }

    static Reply run(Route route, Request request, Store store) {
        switch (route.op) {
            case "list":
                return list(route, request, store);
            case "get": {
                List<JsonObject> found = select(route, request, store);
                if (found.isEmpty()) {
                    return Reply.refuse(10120, "no such item");
                }
                return wrap(route, request, liked(route, request, store, found.subList(0, 1)), 1, "one");
            }
            case "add":
                return add(route, request, store);
            case "update": {
                if (route.option("mine") != null && request.userId == null) {
                    return Reply.refuse(10115, "not signed in");
                }
                List<JsonObject> found = select(route, request, store);
                for (JsonObject item : found) {
                    fill(item, route, request, store);
                }
                return ok(route, found.size());
            }
            case "del": {
                if (route.option("mine") != null && request.userId == null) {
                    return Reply.refuse(10115, "not signed in");
                }
                List<JsonObject> found = select(route, request, store);
                store.collection(route.arg).removeAll(found);
                for (int i = 0; i < found.size(); i++) {
                    counter(route, request, store, -1);
                }
                return ok(route, found.size());
            }
            case "on":
            case "off":
            case "toggle":
                return relation(route, request, store);
            case "count": {
                JsonObject answer = new JsonObject();
                answer.addProperty(route.option("wrap", "count"), select(route, request, store).size());
                extra(route, answer);
                return Reply.json(answer);
            }
            case "upload": {
                JsonArray urls = new JsonArray();
                for (Request.Upload file : request.files) {
                    urls.add(store.saveFile(file.fileName, file.contentType, file.bytes));
                }
                if (urls.size() == 0) {
                    return Reply.refuse(10110, "no file");
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("ok", 1);
                answer.add(route.option("wrap", "url"), urls.get(0));
                answer.add("list", urls);
                extra(route, answer);
                return Reply.json(answer);
            }
            case "call":
                return call(route, request, store);
            default:
                throw new IllegalStateException("unknown operation in " + route + ": " + route.op);
        }
    }

    /** The items of the route's collection that its filters keep, sorted. */
    public static List<JsonObject> select(Route route, Request request, Store store) {
        return select(route, request, store, route.arg);
    }

    /** The items of a collection that the route's filters keep, sorted (for ops that name the collection). */
    public static List<JsonObject> select(Route route, Request request, Store store, String collection) {
        List<JsonObject> out = new ArrayList<>();
        String mine = route.option("mine");
        outer:
        for (JsonObject item : store.collection(collection)) {
            if (mine != null && (request.userId == null || !request.userId.equals(Store.text(item, mine)))) {
                continue;
            }
            for (String[] pf : pairs(route.option("filter"))) {
                String value = request.param(pf[0]);
                if (value != null && !value.isEmpty() && !value.equals(Store.text(item, pf[1]))) {
                    continue outer;
                }
            }
            for (String[] fv : pairs(route.option("where"))) {
                if (!fv[1].equals(Store.text(item, fv[0]))) {
                    continue outer;
                }
            }
            String search = route.option("search");
            if (search != null) {
                String[] ps = search.split(":", 2);
                String word = request.param(ps[0]);
                if (word != null && !word.isEmpty()) {
                    boolean hit = false;
                    for (String field : ps[1].split("\\|")) {
                        hit |= Store.text(item, field).toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
                    }
                    if (!hit) {
                        continue;
                    }
                }
            }
            out.add(item);
        }
        String sort = route.option("sort");
        if (sort != null) {
            final boolean down = sort.startsWith("-");
            final String field = down ? sort.substring(1) : sort;
            Comparator<JsonObject> order = (a, b) -> compare(Store.text(a, field), Store.text(b, field));
            Collections.sort(out, down ? order.reversed() : order);
        }
        return out;
    }

    /** Two field texts compared as numbers when both are, else as text. */
    public static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static Reply list(Route route, Request request, Store store) {
        List<JsonObject> all = select(route, request, store);
        int total = all.size();
        int count = request.intParam(route.option("count", "count"), -1);
        int offset = request.intParam(route.option("offset", "offset"), -1);
        int page = request.intParam(route.option("page", "page"), -1);
        int from = 0;
        if (offset >= 0) {
            from = offset;
        } else if (page >= 1 && count > 0) {
            from = (page - 1) * count;
        } else if (page > 1) {
            // no page size asked for: the first page held them all
            from = total;
        }
        int to = count > 0 ? Math.min(total, from + count) : total;
        List<JsonObject> slice = from >= total ? Collections.<JsonObject>emptyList() : all.subList(from, to);
        return wrap(route, request, liked(route, request, store, join(route, slice, store)), total, "list");
    }

    /** With the liked option, copies of the items, each marked as liked or not (see the top); else the items. */
    public static List<JsonObject> liked(Route route, Request request, Store store, List<JsonObject> items) {
        if (route.option("liked") == null) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            out.add(liked(route, request, store, item.deepCopy()));
        }
        return out;
    }

    /** Marks the item (a copy the caller answers) with the liked option's field; without the option, leaves it. */
    public static JsonObject liked(Route route, Request request, Store store, JsonObject item) {
        String liked = route.option("liked");
        if (liked != null && item != null) {
            String[] p = liked.split(":");
            String id = Store.text(item, "_id");
            boolean on = request.userId != null && store.collection(p[0]).stream().anyMatch(r ->
                    request.userId.equals(Store.text(r, "userid")) && id.equals(Store.text(r, p[1])));
            for (String field : (p.length > 2 ? p[2] : "isattituded").split(",")) {
                item.addProperty(field, on ? 1 : 0);
            }
        }
        return item;
    }

    private static List<JsonObject> join(Route route, List<JsonObject> items, Store store) {
        String join = route.option("join");
        if (join == null) {
            return items;
        }
        String[] p = join.split(":");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject target = store.find(p[0], p.length > 2 ? p[2] : "_id", Store.text(item, p[1]));
            if (target != null) {
                out.add(target);
            }
        }
        return out;
    }

    /** Wraps items the way the response class reads them (see the wrap option). */
    public static Reply wrap(Route route, Request request, List<JsonObject> items, int total, String fallback) {
        String how = route.option("wrap", fallback);
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item.deepCopy());
        }
        if ("array".equals(how)) {
            return Reply.json(array);
        }
        JsonObject answer;
        if ("one".equals(how)) {
            answer = items.isEmpty() ? new JsonObject() : items.get(0).deepCopy();
        } else {
            answer = new JsonObject();
            answer.add(how, array);
            answer.addProperty("allcount", total);
        }
        answer.addProperty("sys_time", System.currentTimeMillis() / ("s".equals(route.option("systime", "ms")) ? 1000 : 1));
        extra(route, answer);
        return Reply.json(answer);
    }

    private static Reply add(Route route, Request request, Store store) {
        if ((route.option("user") != null || route.option("userinfo") != null || route.option("mine") != null) && request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject item = new JsonObject();
        item.addProperty("_id", store.newId());
        fill(item, route, request, store);
        String info = route.option("userinfo");
        JsonObject user = store.user(request);
        if (info != null && user != null) {
            item.add(info, publicUser(user));
        }
        store.add(route.arg, item);
        counter(route, request, store, 1);
        JsonObject answer = item.deepCopy();
        answer.addProperty("ok", 1);
        extra(route, answer);
        return Reply.json(answer);
    }

    /** A user's item without what only the backend keeps (the password). */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static void fill(JsonObject item, Route route, Request request, Store store) {
        String fields = route.option("fields");
        if (fields == null) {
            for (String name : request.params.keySet()) {
                if (!COMMON.contains(name)) {
                    item.add("form_action".equals(name) ? "action" : name, value(request.param(name)));
                }
            }
        } else {
            for (String[] pf : pairs(fields)) {
                if (request.param(pf[0]) != null) {
                    item.add(pf[1], value(request.param(pf[0])));
                }
            }
        }
        for (String[] fv : pairs(route.option("set"))) {
            item.add(fv[0], value(fv[1]));
        }
        String stamp = route.option("stamp");
        if (stamp != null) {
            String[] p = stamp.split(":");
            long now = System.currentTimeMillis();
            item.addProperty(p[0], p.length > 1 && "s".equals(p[1]) ? now / 1000 : now);
        }
        if (route.option("user") != null && request.userId != null) {
            item.addProperty(route.option("user"), request.userId);
        }
    }

    /** A parameter's text as JSON: a whole number stays a string (ids), JSON objects and arrays are parsed. */
    private static JsonElement value(String text) {
        String t = text.trim();
        if ((t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]"))) {
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException ignored) {
                // plain text
            }
        }
        return new JsonPrimitive(text);
    }

    private static Reply relation(Route route, Request request, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        List<JsonObject> items = store.collection(route.arg);
        List<String[]> keys = pairs(route.option("key"));
        JsonObject existing = null;
        outer:
        for (JsonObject item : items) {
            if (!request.userId.equals(Store.text(item, "userid"))) {
                continue;
            }
            for (String[] pf : keys) {
                if (!request.param(pf[0], "").equals(Store.text(item, pf[1]))) {
                    continue outer;
                }
            }
            existing = item;
            break;
        }
        boolean want = "on".equals(route.op) || ("toggle".equals(route.op) && existing == null);
        if (want && existing == null) {
            JsonObject item = new JsonObject();
            item.addProperty("_id", store.newId());
            item.addProperty("userid", request.userId);
            for (String[] pf : keys) {
                item.addProperty(pf[1], request.param(pf[0], ""));
            }
            fill(item, route, request, store);
            store.add(route.arg, item);
            counter(route, request, store, 1);
        } else if (!want && existing != null) {
            items.remove(existing);
            counter(route, request, store, -1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.addProperty("status", want ? 1 : 0);
        extra(route, answer);
        return Reply.json(answer);
    }

    private static void counter(Route route, Request request, Store store, int delta) {
        String counter = route.option("counter");
        if (counter == null) {
            return;
        }
        for (String one : counter.split(",")) {
            String[] p = one.split(":");
            int dot = p[0].indexOf('.');
            String collection = p[0].substring(0, dot);
            String field = p[0].substring(dot + 1);
            JsonObject target = store.find(collection, p.length > 2 ? p[2] : "_id", request.param(p[1]));
            if (target != null) {
                long now = 0;
                try {
                    now = Long.parseLong(Store.text(target, field));
                } catch (NumberFormatException ignored) {
                    // counts from 0
                }
                target.addProperty(field, Math.max(0, now + delta));
            }
        }
    }

    private static Reply ok(Route route, int changed) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.addProperty("count", changed);
        extra(route, answer);
        return Reply.json(answer);
    }

    private static void extra(Route route, JsonObject answer) {
        for (String[] kv : pairs(route.option("extra"))) {
            answer.add(kv[0], value(kv[1]));
        }
    }

    private static Reply call(Route route, Request request, Store store) {
        String target = route.arg;
        int dot = target.lastIndexOf('.');
        String className = target.substring(0, dot);
        if (!className.contains(".")) {
            className = "standin.backend.ops." + className;
        }
        try {
            Method method = Class.forName(className).getMethod(target.substring(dot + 1), Request.class, Route.class, Store.class);
            Object result = method.invoke(null, request, route, store);
            return result instanceof Reply ? (Reply) result : Reply.json((JsonElement) result);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("route " + route + ": " + e, e);
        }
    }

    /** "a:b,c" as [[a,b],[c,c]]. */
    public static List<String[]> pairs(String option) {
        List<String[]> out = new ArrayList<>();
        if (option == null || option.isEmpty()) {
            return out;
        }
        for (String part : option.split(",")) {
            int colon = part.indexOf(':');
            out.add(colon < 0 ? new String[] {part, part} : new String[] {part.substring(0, colon), part.substring(colon + 1)});
        }
        return out;
    }
}
