/*
 * Stand-in for the app's backend: group chat (group g15). Groups are items of "chat_groups"
 * (tx_gid, gid, name, starid, ...); a membership is an item of "chat_members" {userid, tx_gid}
 * (admin 1 for a group admin); announcements are items of "chat_notices" {tx_gid, text, img, ...}.
 * The IM cloud's stand-in (G15ImCloud) accepts the IM signature handed out here.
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

/**
 * Group-chat requests are answered by reading and changing collections of the shared Store, where
 * a membership in "chat_members" links a user id to a group's tx_gid and admin rights are the
 * string "1" in the membership's admin field. Most handlers find the group by tx_gid, but
 * userInGroup, adminMembers, leave and removeMember find it by gid and then work on its tx_gid.
 * The admin-only handlers refuse with 10115 when no user is signed in and with 10119 when the
 * caller is not an admin of the group.
 */
public final class G15Chat {

    private G15Chat() {
    }

    private static List<JsonObject> members(Store store, String txGid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.collection("chat_members")) {
            if (txGid.equals(Store.text(m, "tx_gid"))) {
                out.add(m);
            }
        }
        return out;
    }

    private static JsonObject member(Store store, String txGid, String userId) {
        for (JsonObject m : members(store, txGid)) {
            if (userId != null && userId.equals(Store.text(m, "userid"))) {
                return m;
            }
        }
        return null;
    }

    /** The IM signature of a user, which the IM cloud's stand-in checks. */
    static String userSig(String userId) {
        return "sig-" + userId;
    }

    private static Reply ok(JsonObject answer) {
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    /** get_group_list: the signed-in user's groups and an IM signature ({"user_sig","list"}). */
    public static Reply groupList(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : store.collection("chat_members")) {
            if (request.userId.equals(Store.text(m, "userid"))) {
                JsonObject group = store.find("chat_groups", "tx_gid", Store.text(m, "tx_gid"));
                if (group != null) {
                    JsonObject g = group.deepCopy();
                    g.addProperty("member_size", String.valueOf(members(store, Store.text(m, "tx_gid")).size()));
                    list.add(g);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("user_sig", userSig(request.userId));
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** get_chat_sig: a fresh IM signature for the signed-in user ({"sig":...}). */
    public static Reply chatSig(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sig", userSig(request.userId));
        return Reply.json(answer);
    }

    /** get_group_detail: the group, the viewer's admin flag, its latest announcement and admins. */
    public static Reply groupDetail(Request request, Route route, Store store) {
        String txGid = request.param("tx_gid", "");
        JsonObject group = store.find("chat_groups", "tx_gid", txGid);
        if (group == null) {
            return Reply.refuse(10120, "no such group");
        }
        JsonObject me = member(store, txGid, request.userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_admin", me != null && "1".equals(Store.text(me, "admin")) ? "1" : "0");
        answer.add("group_info", group.deepCopy());
        JsonObject last = store.find("chat_notices", "tx_gid", txGid);
        if (last != null) {
            answer.add("last_notice", last.deepCopy());
        }
        JsonArray admins = new JsonArray();
        for (JsonObject m : members(store, txGid)) {
            JsonObject user = store.find("users", "_id", Store.text(m, "userid"));
            if (user != null && "1".equals(Store.text(m, "admin"))) {
                admins.add(Routes.publicUser(user));
            }
        }
        answer.add("admin_list", admins);
        answer.add("admin_idol", new JsonArray());
        return ok(answer);
    }

    /** get_memeber_list: the group's members as users ({"ok":"1","list":[...]}). */
    public static Reply memberList(Request request, Route route, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject m : members(store, request.param("tx_gid", ""))) {
            JsonObject user = store.find("users", "_id", Store.text(m, "userid"));
            if (user != null) {
                list.add(Routes.publicUser(user));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return ok(answer);
    }

    /** get_notice_detail: one announcement by id ({"ok":"1","result":{...}}; gone: ok "0"). */
    public static Reply noticeDetail(Request request, Route route, Store store) {
        JsonObject notice = store.find("chat_notices", "_id", request.param("id", ""));
        JsonObject answer = new JsonObject();
        if (notice == null) {
            answer.addProperty("ok", "0");
            answer.addProperty("msg", "no such announcement");
            return Reply.json(answer);
        }
        answer.add("result", notice.deepCopy());
        return ok(answer);
    }

    /** add_notice: a group admin adds an announcement, or edits the one named by id (the author's name and face with it). */
    public static Reply addNotice(Request request, Route route, Store store) {
        String txGid = request.param("tx_gid", "");
        JsonObject me = member(store, txGid, request.userId);
        if (me == null || !"1".equals(Store.text(me, "admin"))) {
            return Reply.refuse(request.userId == null ? 10115 : 10119, "only a group admin may do that");
        }
        JsonObject notice = request.param("id") == null ? null : store.find("chat_notices", "_id", request.param("id"));
        if (notice == null) {
            notice = new JsonObject();
            notice.addProperty("tx_gid", txGid);
            notice.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.add("chat_notices", notice);
        }
        JsonObject user = store.find("users", "_id", request.userId);
        notice.addProperty("userid", request.userId);
        notice.addProperty("user_name", user == null ? "" : Store.text(user, "nickname"));
        notice.addProperty("user_img", user == null ? "" : Store.text(user, "image.middle_pic"));
        notice.addProperty("text", request.param("text", ""));
        notice.addProperty("img", request.param("img", ""));
        notice.addProperty("last_time", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject answer = new JsonObject();
        answer.add("result", notice.deepCopy());
        return ok(answer);
    }

    /** del_notice: a group admin removes an announcement. */
    public static Reply delNotice(Request request, Route route, Store store) {
        String txGid = request.param("tx_gid", "");
        JsonObject me = member(store, txGid, request.userId);
        if (me == null || !"1".equals(Store.text(me, "admin"))) {
            return Reply.refuse(request.userId == null ? 10115 : 10119, "only a group admin may do that");
        }
        String id = request.param("id", "");
        store.collection("chat_notices").removeIf(n -> id.equals(Store.text(n, "_id")) && txGid.equals(Store.text(n, "tx_gid")));
        return ok(new JsonObject());
    }

    /** get_user_in_group: whether the signed-in user is in the star's group gid. */
    public static Reply userInGroup(Request request, Route route, Store store) {
        JsonObject group = store.find("chat_groups", "gid", request.param("gid", ""));
        JsonObject answer = new JsonObject();
        boolean in = group != null && member(store, Store.text(group, "tx_gid"), request.userId) != null;
        answer.addProperty("ok", in ? "1" : "0");
        answer.addProperty("msg", in ? "in the group" : "not in the group");
        return Reply.json(answer);
    }

    /**
     * get_admin_group_members_lists: the members of the star's group gid, all on page 1
     * ({"ok":"1","group_info":{"people_num"},"list":[...]}); each with its admin flag and the month's
     * gathering figures its membership holds (votetimes -1: the group is not the member's main group).
     */
    public static Reply adminMembers(Request request, Route route, Store store) {
        JsonObject group = store.find("chat_groups", "gid", request.param("gid", ""));
        if (group == null) {
            return Reply.refuse(10120, "no such group");
        }
        List<JsonObject> members = members(store, Store.text(group, "tx_gid"));
        JsonArray list = new JsonArray();
        for (JsonObject m : "1".equals(request.param("page", "1")) ? members : new ArrayList<JsonObject>()) {
            JsonObject user = store.find("users", "_id", Store.text(m, "userid"));
            if (user != null) {
                JsonObject row = Routes.publicUser(user);
                row.addProperty("is_admin_group", "1".equals(Store.text(m, "admin")) ? 1 : 0);
                row.addProperty("i_am_here", Store.text(m, "userid").equals(request.userId) ? 1 : 0);
                row.addProperty("votetimes", -1);
                for (String field : new String[] {"is_main_group", "set_main_group_time", "votetimes", "member_num"}) {
                    if (m.has(field)) {
                        row.add(field, m.get(field));
                    }
                }
                list.add(row);
            }
        }
        JsonObject info = group.deepCopy();
        info.addProperty("people_num", String.valueOf(members.size()));
        JsonObject answer = new JsonObject();
        answer.add("group_info", info);
        answer.add("list", list);
        return ok(answer);
    }

    /** clean_group_own: the signed-in user leaves the star's group gid. */
    public static Reply leave(Request request, Route route, Store store) {
        return remove(request, store, request.userId, false);
    }

    /** clean_group_member: a group admin removes userid from the star's group gid. */
    public static Reply removeMember(Request request, Route route, Store store) {
        return remove(request, store, request.param("userid", ""), true);
    }

    private static Reply remove(Request request, Store store, String who, boolean adminOnly) {
        JsonObject group = store.find("chat_groups", "gid", request.param("gid", ""));
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        if (group == null) {
            return Reply.refuse(10120, "no such group");
        }
        String txGid = Store.text(group, "tx_gid");
        JsonObject me = member(store, txGid, request.userId);
        if (adminOnly && (me == null || !"1".equals(Store.text(me, "admin")))) {
            return Reply.refuse(10119, "only a group admin may do that");
        }
        JsonObject gone = member(store, txGid, who);
        if (gone == null) {
            return Reply.refuse(10120, "not in the group");
        }
        store.collection("chat_members").remove(gone);
        return ok(new JsonObject());
    }

    /** set_non_disturb: the signed-in user's do-not-disturb setting (status, start_time, end_time). */
    public static Reply setNonDisturb(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject setting = store.find("non_disturb", "userid", request.userId);
        if (setting == null) {
            setting = new JsonObject();
            setting.addProperty("userid", request.userId);
            store.add("non_disturb", setting);
        }
        for (String field : new String[] {"status", "start_time", "end_time"}) {
            if (request.param(field) != null) {
                setting.addProperty(field, request.param(field));
            }
        }
        setting.addProperty("update_time", System.currentTimeMillis() / 1000);
        return ok(new JsonObject());
    }
}
