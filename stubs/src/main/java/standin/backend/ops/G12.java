/*
 * Stand-in for the app's backend: operations of job group g12 (circles, posts, comment threads,
 * topics, favourites, notifications, feedback, reports) that the generic operations of Routes
 * can't express. Each reads and writes the store; none answers from fixed data.
 * Route options they read:
 *   coll=C        the collection (a call route's argument is the method)
 *   filter=p[:field],... where=field:value,... mine=field sort=[-]field set=field:value,...   as in Routes
 *   nest=KEY      (list, flag, timeline) the list and allcount go under KEY
 *   embed=f:p:C   (add) the item of C whose _id is parameter p goes into field f (a reply's reply)
 *   pics=p:C      (add) parameter p names uploaded pictures of C by comma-separated _id; the item gets them as an array
 *   copy=f,...    (joined) relation fields copied onto the answered items
 *   guest=f:v     (joined) with nobody signed in, the items of coll whose field f is v
 *   as=KEY        the item goes under KEY ({"KEY":{...}}) instead of at the top
 *   with=f:C:g    (single) field f of the item is C's item whose _id is the item's field g (a post's circle as it is now)
 *   of=t:f:C,...  (enshrined) a favourite of type t gets C's item whose _id is its objid in field f
 *   with=f:C:g[:k],... (enshrined) field f of a favourite is C's item whose k (default _id) is field g of that item
 *   rel=C         (timeline, flag, joined, attitude) the relation collection of the signed-in user's follows/likes
 *   relkey=f      (timeline, flag, joined) the relation's field naming the followed item (default qzid)
 *   key=f         (timeline) the item's field matched against it (default qzid); (attitude) the parameter naming the liked item
 *   field=F       (flag) the field set to 1/0 on each item ("isFollow" by default)
 *   bump=C.f:p    (add/remove) C's item whose _id is parameter p (remove: the removed item's field p) gets field f +1 / -1
 *                 (several, comma-separated: each collection's item of that _id, where the item was made)
 *   replies=C:f:n (list, single) each comment gets recomment_list: its first n replies of C (whose
 *                 field f is its _id, oldest first) and their allcount
 *   liked=C:f[:F] (list, single, timeline) each item's F (default isattituded) is 1 when the signed-in user
 *                 has a like in C (e.g. rel of its attitude route, f target) whose f is its _id, as in Routes
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G12 {

    private G12() {
    }

    /**
     * The filtered favourites (type, objid), paged, each with the item it names (of) and that item's
     * star, album, schedule or collection as it is now (with); one whose item is gone is left out.
     */
    public static Reply enshrined(Request request, Route route, Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject fav : select(route, request, store)) {
            for (String[] o : parts(route.option("of"))) {
                JsonObject item = o[0].equals(Store.text(fav, "type")) ? store.find(o[2], "_id", Store.text(fav, "objid")) : null;
                if (item != null) {
                    JsonObject copy = fav.deepCopy();
                    copy.add(o[1], item.deepCopy());
                    for (String[] w : parts(route.option("with"))) {
                        String id = Store.text(item, w[2]);
                        JsonObject linked = id.isEmpty() ? null : store.find(w[1], w.length > 3 ? w[3] : "_id", id);
                        if (linked != null) {
                            copy.add(w[0], linked.deepCopy());
                        }
                    }
                    out.add(copy);
                }
            }
        }
        return page(route, request, out);
    }

    private static List<String[]> parts(String option) {
        List<String[]> out = new ArrayList<>();
        for (String part : option == null || option.isEmpty() ? new String[0] : option.split(",")) {
            out.add(part.split(":"));
        }
        return out;
    }

    /** The first item the filters leave, under the key of "as" (default: at the top); none: 10120. */
    public static Reply single(Request request, Route route, Store store) {
        List<JsonObject> found = withReplies(route, store, select(route, request, store));
        if (found.isEmpty()) {
            return Reply.refuse(10120, "no such item");
        }
        JsonObject item = Routes.liked(route, request, store, found.get(0).deepCopy());
        String with = route.option("with");
        if (with != null) {
            String[] w = with.split(":");
            JsonObject linked = store.find(w[1], "_id", Store.text(item, w[2]));
            if (linked != null) {
                item.add(w[0], linked.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        String as = route.option("as");
        if (as == null) {
            answer = item;
        } else {
            answer.add(as, item);
        }
        answer.addProperty("ok", 1);
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /**
     * A new item from the request's parameters, with the signed-in user (userid, userinfo) and the
     * time (public_time, ms); answered under "as" (or at the top) with ok=1. Not signed in: 10115.
     */
    public static Reply add(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject item = new JsonObject();
        item.addProperty("_id", store.newId());
        for (String name : request.params.keySet()) {
            if (!Routes.COMMON.contains(name)) {
                item.addProperty(name, request.param(name));
            }
        }
        for (String[] fv : Routes.pairs(route.option("set"))) {
            item.addProperty(fv[0], fv[1]);
        }
        item.addProperty("userid", request.userId);
        item.add("userinfo", Routes.publicUser(user));
        item.addProperty("public_time", String.valueOf(System.currentTimeMillis()));
        String pics = route.option("pics");
        if (pics != null) {
            String[] p = pics.split(":");
            JsonArray images = new JsonArray();
            for (String id : request.param(p[0], "").split(",")) {
                JsonObject image = store.find(p[1], "_id", id.trim());
                if (image != null) {
                    images.add(image.deepCopy());
                }
            }
            item.add(p[0], images);
        }
        String embed = route.option("embed");
        if (embed != null) {
            String[] e = embed.split(":");
            JsonObject linked = store.find(e[2], "_id", request.param(e[1], ""));
            if (linked != null) {
                item.add(e[0], linked.deepCopy());
            }
        }
        store.add(route.option("coll"), item);
        bump(route, request, store, 1, null);
        JsonObject answer = new JsonObject();
        String as = route.option("as");
        if (as == null) {
            answer = item.deepCopy();
        } else {
            answer.add(as, item.deepCopy());
        }
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /**
     * Removes the filtered items that the signed-in user wrote (userid), or any of them for an admin
     * of the circle (quanzi_admins: userid, qzid); nothing removed: 10120.
     */
    public static Reply remove(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        boolean admin = isAdmin(store, request.userId, request.param("qzid", ""));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : select(route, request, store)) {
            if (admin || request.userId.equals(Store.text(item, "userid"))) {
                found.add(item);
            }
        }
        if (found.isEmpty()) {
            return Reply.refuse(10120, "no such item");
        }
        store.collection(route.option("coll")).removeAll(found);
        for (JsonObject item : found) {
            bump(route, request, store, -1, item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** Sets the set option's values and the fields option's parameters on the filtered items, for an admin of the circle only (10113 otherwise). */
    public static Reply moderate(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        if (!isAdmin(store, request.userId, request.param("qzid", ""))) {
            return Reply.refuse(10113, "not an admin of this circle");
        }
        List<JsonObject> found = select(route, request, store);
        for (JsonObject item : found) {
            for (String[] fv : Routes.pairs(route.option("set"))) {
                item.addProperty(fv[0], fv[1]);
            }
            for (String[] pf : Routes.pairs(route.option("fields"))) {
                if (request.param(pf[0]) != null) {
                    item.addProperty(pf[1], request.param(pf[0]));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", found.isEmpty() ? 0 : 1);
        return Reply.json(answer);
    }

    /** The signed-in user's rights in a circle: {"admin":0|1,"superadmin":0|1}. */
    public static Reply admin(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        String qzid = request.param("qzid", "");
        JsonObject entry = null;
        for (JsonObject a : store.collection("quanzi_admins")) {
            if (request.userId != null && request.userId.equals(Store.text(a, "userid"))
                    && (qzid.equals(Store.text(a, "qzid")) || "1".equals(Store.text(a, "superadmin")))) {
                entry = a;
            }
        }
        answer.addProperty("admin", entry == null ? 0 : 1);
        answer.addProperty("superadmin", entry != null && "1".equals(Store.text(entry, "superadmin")) ? 1 : 0);
        return Reply.json(answer);
    }

    /**
     * A circle's page (get_userquan_qz_page, qzid): its admins, the users named by quanzi_admins
     * (userid, qzid), and its rules, the circle's "rule" field: {qz_list:{list}, qz_rule:{qzid, rule}}.
     */
    public static Reply adminPage(Request request, Route route, Store store) {
        String qzid = request.param("qzid", "");
        JsonArray admins = new JsonArray();
        for (JsonObject a : store.collection("quanzi_admins")) {
            JsonObject user = store.find("users", "_id", Store.text(a, "userid"));
            if (qzid.equals(Store.text(a, "qzid")) && user != null) {
                admins.add(Routes.publicUser(user));
            }
        }
        JsonObject list = new JsonObject();
        list.add("list", admins);
        JsonObject rule = new JsonObject();
        rule.addProperty("qzid", qzid);
        JsonObject circle = store.find("quanzi", "_id", qzid);
        rule.addProperty("rule", circle == null ? "" : Store.text(circle, "rule"));
        JsonObject answer = new JsonObject();
        answer.add("qz_list", list);
        answer.add("qz_rule", rule);
        return Reply.json(answer);
    }

    /** The signed-in user's admin application to a circle (apply_userquan_admin_check, qzid): {status: 4 an admin, 2 applied, 0 may apply}. */
    public static Reply applyStatus(Request request, Route route, Store store) {
        String qzid = request.param("qzid", "");
        int status = request.userId != null && isAdmin(store, request.userId, qzid) ? 4 : 0;
        for (JsonObject a : store.collection("quanzi_admin_applies")) {
            if (status == 0 && Store.text(a, "userid").equals(request.userId) && qzid.equals(Store.text(a, "qzid"))) {
                status = 2;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return Reply.json(answer);
    }

    static boolean isAdmin(Store store, String userId, String qzid) {
        for (JsonObject a : store.collection("quanzi_admins")) {
            if (userId.equals(Store.text(a, "userid"))
                    && (qzid.equals(Store.text(a, "qzid")) || "1".equals(Store.text(a, "superadmin")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The filtered items whose qzid (or the "key" option's field) the signed-in user follows in the
     * relation collection "rel", newest first, paged like Routes' list.
     */
    public static Reply timeline(Request request, Route route, Store store) {
        Set<String> followed = followed(request, store, route.option("rel"), route.option("relkey", "qzid"));
        String key = route.option("key", "qzid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : select(route, request, store)) {
            if (followed.contains(Store.text(item, key))) {
                out.add(item);
            }
        }
        return page(route, request, Routes.liked(route, request, store, out));
    }

    /**
     * The signed-in user's relation items in "rel", each answered as the item of coll that its
     * "relkey" field names, with the relation's "copy" fields and the "set" values on it; paged.
     */
    public static Reply joined(Request request, Route route, Store store) {
        List<JsonObject> out = new ArrayList<>();
        String relKey = route.option("relkey", "qzid");
        String guest = route.option("guest");
        if (request.userId == null && guest != null) {
            // nobody signed in: the items the backend hands every visitor (e.g. default circles)
            String[] fv = guest.split(":");
            for (JsonObject item : store.collection(route.option("coll"))) {
                if (fv[1].equals(Store.text(item, fv[0]))) {
                    out.add(item.deepCopy());
                }
            }
        }
        if (request.userId != null) {
            for (JsonObject r : store.collection(route.option("rel"))) {
                if (!request.userId.equals(Store.text(r, "userid"))) {
                    continue;
                }
                JsonObject target = store.find(route.option("coll"), "_id", Store.text(r, relKey));
                if (target == null) {
                    continue;
                }
                JsonObject copy = target.deepCopy();
                for (String[] pf : Routes.pairs(route.option("copy"))) {
                    if (r.has(pf[0])) {
                        copy.add(pf[1], r.get(pf[0]));
                    }
                }
                for (String[] fv : Routes.pairs(route.option("set"))) {
                    copy.addProperty(fv[0], fv[1]);
                }
                out.add(copy);
            }
        }
        return page(route, request, out);
    }

    /** The filtered items, each with "field" (default isFollow) 1 when the user follows it in "rel". */
    public static Reply flag(Request request, Route route, Store store) {
        Set<String> followed = followed(request, store, route.option("rel"), route.option("relkey", "qzid"));
        String field = route.option("field", "isFollow");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : select(route, request, store)) {
            JsonObject copy = item.deepCopy();
            copy.addProperty(field, followed.contains(Store.text(item, "_id")) ? 1 : 0);
            out.add(copy);
        }
        return page(route, request, out);
    }

    private static Set<String> followed(Request request, Store store, String rel, String relKey) {
        Set<String> ids = new HashSet<>();
        if (request.userId != null && rel != null) {
            for (JsonObject f : store.collection(rel)) {
                if (request.userId.equals(Store.text(f, "userid"))) {
                    ids.add(Store.text(f, relKey));
                }
            }
        }
        return ids;
    }

    private static Reply page(Route route, Request request, List<JsonObject> all) {
        int count = request.intParam(route.option("count", "count"), -1);
        int page = request.intParam(route.option("page", "page"), 1);
        // no page size asked for: the first page held them all
        int from = count > 0 ? Math.max(0, page - 1) * count : page > 1 ? all.size() : 0;
        int to = count > 0 ? Math.min(all.size(), from + count) : all.size();
        List<JsonObject> slice = from >= all.size() ? new ArrayList<JsonObject>() : all.subList(from, to);
        String nest = route.option("nest");
        if (nest == null) {
            return Routes.wrap(route, request, slice, all.size(), "list");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : slice) {
            list.add(item.deepCopy());
        }
        JsonObject inner = new JsonObject();
        inner.add(route.option("wrap", "list"), list);
        inner.addProperty("allcount", all.size());
        JsonObject answer = new JsonObject();
        answer.add(nest, inner);
        answer.addProperty("sys_time", System.currentTimeMillis());
        return Reply.json(answer);
    }

    /** The filtered items, paged; with nest=KEY the list and its count go under KEY ({"KEY":{"list":[...]}}). */
    public static Reply list(Request request, Route route, Store store) {
        return page(route, request, Routes.liked(route, request, store, withReplies(route, store, select(route, request, store))));
    }

    /** With the replies option, copies of the items, each with its recomment_list (see the top); else the items. */
    private static List<JsonObject> withReplies(Route route, Store store, List<JsonObject> items) {
        String replies = route.option("replies");
        if (replies == null) {
            return items;
        }
        String[] p = replies.split(":");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject reply : store.collection(p[0])) {
                if (Store.text(item, "_id").equals(Store.text(reply, p[1]))) {
                    answers.add(reply);
                }
            }
            Collections.sort(answers, (x, y) -> Routes.compare(Store.text(x, "public_time"), Store.text(y, "public_time")));
            JsonArray first = new JsonArray();
            for (JsonObject reply : answers.subList(0, Math.min(answers.size(), Integer.parseInt(p[2])))) {
                first.add(reply.deepCopy());
            }
            JsonObject list = new JsonObject();
            list.add("list", first);
            list.addProperty("allcount", answers.size());
            JsonObject copy = item.deepCopy();
            copy.add("recomment_list", list);
            out.add(copy);
        }
        return out;
    }

    /**
     * A like (attitude=1) or its withdrawal (attitude=0, or any other value) by the signed-in user on
     * the item of collection arg whose _id is the "key" parameter: the item's attitude count moves and
     * the user's like is kept in "rel" (userid, target).
     */
    public static Reply attitude(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String id = request.param(route.option("key", "messageid"), "");
        JsonObject target = store.find(route.option("coll"), "_id", id);
        if (target == null) {
            return Reply.refuse(10120, "no such item");
        }
        String rel = route.option("rel", "attitudes");
        JsonObject mine = null;
        for (JsonObject a : store.collection(rel)) {
            if (request.userId.equals(Store.text(a, "userid")) && id.equals(Store.text(a, "target"))) {
                mine = a;
            }
        }
        // flip: the caller sends a count rather than a direction (the star's picks do), so the
        // user's own like decides: a like when there is none yet, else its withdrawal
        boolean like = route.option("flip") != null ? mine == null : "1".equals(request.param("attitude", "1"));
        long count = 0;
        try {
            count = Long.parseLong(Store.text(target, "attitude"));
        } catch (NumberFormatException ignored) {
            // counts from 0
        }
        if (like && mine == null) {
            JsonObject a = new JsonObject();
            a.addProperty("userid", request.userId);
            a.addProperty("target", id);
            store.add(rel, a);
            count++;
        } else if (!like && mine != null) {
            store.collection(rel).remove(mine);
            count = Math.max(0, count - 1);
        }
        target.addProperty("attitude", count);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.addProperty("attitude", count);
        return Reply.json(answer);
    }

    /**
     * The star's picks in a post's thread: the comments of coll (type 1) and the replies of
     * "replies" (type 2, with the comment, or the reply, they answer) whose author is a star account
     * (userinfo.star_id set), kept by filter, newest first, paged; isattituded from the caller's likes
     * in rel / replyrel.
     */
    public static Reply picks(Request request, Route route, Store store) {
        List<JsonObject> all = new ArrayList<>();
        String[][] parts = {{route.option("coll"), "1", route.option("rel")}, {route.option("replies"), "2", route.option("replyrel")}};
        for (String[] part : parts) {
            for (JsonObject item : store.collection(part[0])) {
                String star = Store.text(item, "userinfo.star_id");
                boolean keep = !star.isEmpty() && !"0".equals(star);
                for (String[] pf : Routes.pairs(route.option("filter"))) {
                    String value = request.param(pf[0]);
                    keep &= value == null || value.isEmpty() || value.equals(Store.text(item, pf[1]));
                }
                if (!keep) {
                    continue;
                }
                JsonObject pick = item.deepCopy();
                pick.addProperty("type", Integer.parseInt(part[1]));
                boolean liked = false;
                for (JsonObject like : store.collection(part[2])) {
                    liked |= Store.text(like, "userid").equals(request.userId) && Store.text(like, "target").equals(Store.text(item, "_id"));
                }
                pick.addProperty("isattituded", liked ? 1 : 0);
                if ("2".equals(part[1])) {
                    JsonObject answered = store.find(part[0], "_id", Store.text(item, "recommentid"));
                    JsonObject comment = store.find(route.option("coll"), "_id", Store.text(item, "commentid"));
                    if (answered != null) {
                        pick.add("recomment", answered.deepCopy());
                    } else if (comment != null) {
                        pick.add("comment", comment.deepCopy());
                    }
                }
                all.add(pick);
            }
        }
        Collections.sort(all, (x, y) -> Routes.compare(Store.text(y, "public_time"), Store.text(x, "public_time")));
        return page(route, request, all);
    }

    /** The bump option's count, on the item named by the removed item's field p (when it has one) or by parameter p. */
    private static void bump(Route route, Request request, Store store, int delta, JsonObject removed) {
        String bump = route.option("bump");
        if (bump == null) {
            return;
        }
        for (String one : bump.split(",")) {
            String[] p = one.split(":");
            int dot = p[0].indexOf('.');
            String id = removed == null || Store.text(removed, p[1]).isEmpty() ? request.param(p[1], "") : Store.text(removed, p[1]);
            JsonObject target = store.find(p[0].substring(0, dot), "_id", id);
            if (target != null) {
                String field = p[0].substring(dot + 1);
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

    /** The items of coll that filter/where/mine/sort keep (Routes' select on the collection the option names). */
    static List<JsonObject> select(Route route, Request request, Store store) {
        return Routes.select(route, request, store, route.option("coll"));
    }

    /**
     * An uploaded picture: the file is kept and an item of coll (default quanzi_images) answers with its
     * _id, img_url (thumbnail/middle/origin) and size (the same three, {width, height} of the picture), as
     * the app's PhotoPublishResponse, UploadPhotoResponse and the news editor's publish screen read it; the
     * uploader is kept when signed in; no file: 10110.
     */
    public static Reply image(Request request, Route route, Store store) {
        if (request.files.isEmpty()) {
            return Reply.refuse(10110, "no file");
        }
        Request.Upload file = request.files.get(0);
        String url = store.saveFile(file.fileName, file.contentType, file.bytes);
        JsonObject img = new JsonObject();
        img.addProperty("thumbnail_pic", url);
        img.addProperty("middle_pic", url);
        img.addProperty("origin_pic", url);
        JsonObject item = new JsonObject();
        item.addProperty("_id", store.newId());
        item.add("img_url", img);
        try {
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file.bytes));
            if (picture != null) {
                JsonObject dimensions = new JsonObject();
                dimensions.addProperty("width", picture.getWidth());
                dimensions.addProperty("height", picture.getHeight());
                JsonObject size = new JsonObject();
                for (String key : new String[] {"thumbnail_pic", "middle_pic", "origin_pic"}) {
                    size.add(key, dimensions.deepCopy());
                }
                item.add("size", size);
            }
        } catch (java.io.IOException e) {
            // not a picture the JDK reads: no size
        }
        if (request.userId != null) {
            item.addProperty("userid", request.userId);
        }
        store.add(route.option("coll", "quanzi_images"), item);
        JsonObject answer = item.deepCopy();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /**
     * A post to a star's feed (add_start_idol_message: star_id, content, type, images = the app's JSON
     * array of {origin, middle, thumbnail: {url, width, height}}): a "star_posts" item of type
     * idol_message made now (add_time and ctime in ms, as the seed's), as the star's page lists it,
     * whose data_idol_message is answered as {data}. Not
     * signed in: 10115; images that aren't a JSON array: 10110.
     */
    public static Reply starPost(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject feed = new JsonObject();
        feed.addProperty("_id", store.newId());
        feed.addProperty("content", request.param("content", ""));
        feed.addProperty("ctime", now);
        feed.addProperty("type", request.param("type", "text").trim());
        if (!request.param("images", "").isEmpty()) {
            try {
                feed.add("images", JsonParser.parseString(request.param("images")).getAsJsonArray());
            } catch (RuntimeException e) {
                return Reply.refuse(10110, "images: not a JSON array");
            }
        }
        JsonObject post = new JsonObject();
        post.addProperty("_id", store.newId());
        post.addProperty("starid", G11Follow.intOf(request.param("star_id", "0")));
        post.addProperty("type", "idol_message");
        post.addProperty("add_time", now);
        post.addProperty("userid", request.userId);
        post.addProperty("comment_num", 0);
        post.addProperty("attitude", 0);
        post.add("data_idol_message", feed);
        store.add("star_posts", post);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.add("data", feed.deepCopy());
        return Reply.json(answer);
    }

    /** Whether the signed-in user is banned from writing in a circle (quanzi_banned: userid, qzid): {"isBanned":"true"|"false"}. */
    public static Reply banned(Request request, Route route, Store store) {
        boolean banned = false;
        for (JsonObject b : store.collection("quanzi_banned")) {
            banned |= request.userId != null && request.userId.equals(Store.text(b, "userid"))
                    && request.param("qzid", "").equals(Store.text(b, "qzid"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isBanned", banned ? "true" : "false");
        return Reply.json(answer);
    }

    /** The sum of field "field" over the filtered items (e.g. unread counts of the user's topics), as {"KEY":n} (wrap, default num). */
    public static Reply sum(Request request, Route route, Store store) {
        long total = 0;
        for (JsonObject item : select(route, request, store)) {
            try {
                total += Long.parseLong(Store.text(item, route.option("field", "unread")));
            } catch (NumberFormatException ignored) {
                // no count on this item
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty(route.option("wrap", "num"), total);
        return Reply.json(answer);
    }

    /** The signed-in user's unread notices (read not 1) of each type N as newscount_N (0 system, 1 review, 2 like, 3 reply, 4). */
    public static Reply newscounts(Request request, Route route, Store store) {
        int[] counts = new int[5];
        for (JsonObject item : select(route, request, store)) {
            int type = (int) Double.parseDouble(Store.text(item, "type").isEmpty() ? "0" : Store.text(item, "type"));
            if (!"1".equals(Store.text(item, "read")) && type >= 0 && type < counts.length) {
                counts[type]++;
            }
        }
        JsonObject answer = new JsonObject();
        for (int n = 0; n < counts.length; n++) {
            answer.addProperty("newscount_" + n, counts[n]);
        }
        return Reply.json(answer);
    }

    /** A notice list (list, paged) that, as the backend does once the user has seen them, answers their unread count and marks them read (read=1). */
    public static Reply seen(Request request, Route route, Store store) {
        List<JsonObject> all = select(route, request, store);
        int unread = 0;
        for (JsonObject item : all) {
            unread += "1".equals(Store.text(item, "read")) ? 0 : 1;
        }
        JsonObject answer = new JsonParser().parse(new String(page(route, request, all).body, StandardCharsets.UTF_8)).getAsJsonObject();
        answer.addProperty("unread", unread);
        for (JsonObject item : all) {
            item.addProperty("read", 1);
        }
        return Reply.json(answer);
    }
}
