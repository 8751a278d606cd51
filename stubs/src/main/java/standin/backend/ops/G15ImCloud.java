/*
 * Stand-in for the IM cloud (the Tencent IM service, a server that can't be had), answered by the
 * backend stand-in at im.chatcloud.example/v4/<op>, where the IM SDK's stand-in (com.tencent.imsdk)
 * posts. It keeps every message sent to a group or to a person, so every client of this machine reads
 * it: "im_messages" {seq, type Group|C2C, peer (the group, or the person it was sent to), sender, time,
 * at, elems [{type Text, text} | {type Custom, data (base64), desc}]}, and each user's read mark of a
 * conversation in "im_reads" {userid, type, peer, seq}. A client names its user and the userSig that the
 * app's backend hands out (G15Chat); a group's members are those of "chat_members" (admin "1": a group
 * admin). A user's IM profile is the nick and face the user set ("im_profiles" {userid, nick, face}), else
 * the nickname and face of the app's user record.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G15ImCloud {

    /** How long a sync waits for a new message before it answers none. */
    private static final long SYNC_WAIT_MS = 20000;
    /** How many members a page of a group's member list holds. */
    private static final int MEMBER_PAGE = 50;
    /** The SDK's role values: not a member, a member, a group admin. */
    private static final int ROLE_NOT_MEMBER = 0;
    private static final int ROLE_MEMBER = 200;
    private static final int ROLE_ADMIN = 300;

    private G15ImCloud() {
    }

    /** The user the request signs for (identifier with its userSig), or null. */
    private static String user(Request request) {
        String id = request.param("identifier", "");
        return !id.isEmpty() && G15Chat.userSig(id).equals(request.param("usersig")) ? id : null;
    }

    private static Reply badSig() {
        return Reply.refuse(70013, "userSig invalid");
    }

    private static boolean member(Store store, String txGid, String user) {
        return membership(store, txGid, user) != null;
    }

    private static JsonObject membership(Store store, String txGid, String user) {
        for (JsonObject m : store.collection("chat_members")) {
            if (txGid.equals(Store.text(m, "tx_gid")) && user.equals(Store.text(m, "userid"))) {
                return m;
            }
        }
        return null;
    }

    /** The peer of the message's conversation as the user sees it, or null when the user can't read it. */
    private static String peerFor(Store store, JsonObject message, String user) {
        String peer = Store.text(message, "peer");
        if ("Group".equals(Store.text(message, "type"))) {
            return member(store, peer, user) ? peer : null;
        }
        String sender = Store.text(message, "sender");
        return user.equals(sender) ? peer : user.equals(peer) ? sender : null;
    }

    /** The user's messages of one conversation, newest first. */
    private static List<JsonObject> conversation(Store store, String user, String type, String peer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.collection("im_messages")) {
            if (type.equals(Store.text(m, "type")) && peer.equals(peerFor(store, m, user))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Long.compare(seq(b), seq(a)));
        return out;
    }

    private static long seq(JsonObject message) {
        return message.get("seq").getAsLong();
    }

    private static JsonObject readMark(Store store, String user, String type, String peer) {
        for (JsonObject r : store.collection("im_reads")) {
            if (user.equals(Store.text(r, "userid")) && type.equals(Store.text(r, "type")) && peer.equals(Store.text(r, "peer"))) {
                return r;
            }
        }
        return null;
    }

    private static long latestSeq(Store store) {
        long latest = 0;
        for (JsonObject m : store.collection("im_messages")) {
            latest = Math.max(latest, seq(m));
        }
        return latest;
    }

    /** login: checks the userSig; the user's conversations (type, peer, unread, last) and the latest seq. */
    public static Reply login(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        JsonArray conversations = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject m : store.collection("im_messages")) {
            String peer = peerFor(store, m, user);
            String type = Store.text(m, "type");
            if (peer != null && !seen.contains(type + "/" + peer)) {
                seen.add(type + "/" + peer);
                List<JsonObject> messages = conversation(store, user, type, peer);
                JsonObject mark = readMark(store, user, type, peer);
                long read = mark == null ? 0 : mark.get("seq").getAsLong();
                int unread = 0;
                for (JsonObject one : messages) {
                    unread += seq(one) > read && !user.equals(Store.text(one, "sender")) ? 1 : 0;
                }
                JsonObject c = new JsonObject();
                c.addProperty("type", type);
                c.addProperty("peer", peer);
                c.addProperty("unread", unread);
                c.add("last", messages.get(0).deepCopy());
                conversations.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("seq", latestSeq(store));
        answer.add("conversations", conversations);
        return Reply.json(answer);
    }

    /** send: keeps a message to a group the user is in, or to a person; answers it with its seq, id and time. */
    public static Reply send(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        String type = request.param("type", "");
        String peer = request.param("peer", "");
        if ("Group".equals(type) ? !member(store, peer, user) : !"C2C".equals(type) || store.find("users", "_id", peer) == null) {
            return Reply.refuse(10007, "Group".equals(type) ? "not a member of the group" : "no such user");
        }
        JsonElement elems = JsonParser.parseString(request.param("elems", "[]"));
        if (!elems.isJsonArray() || elems.getAsJsonArray().size() == 0) {
            return Reply.refuse(10004, "a message needs an element");
        }
        JsonObject message = new JsonObject();
        long seq = Long.parseLong(store.newId());
        message.addProperty("_id", String.valueOf(seq));
        message.addProperty("seq", seq);
        message.addProperty("type", type);
        message.addProperty("peer", peer);
        message.addProperty("sender", user);
        message.addProperty("time", System.currentTimeMillis() / 1000);
        message.add("at", JsonParser.parseString(request.param("at", "[]")));
        message.add("elems", elems);
        store.add("im_messages", message);
        store.notifyAll(); // the syncs waiting for a new message
        return Reply.json(message.deepCopy());
    }

    /** history: a page of count messages of a conversation, older than seq before when given, newest first. */
    public static Reply history(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        String type = request.param("type", "");
        String peer = request.param("peer", "");
        if ("Group".equals(type) && !member(store, peer, user)) {
            return Reply.refuse(10007, "not a member of the group");
        }
        long before = Long.parseLong(request.param("before", String.valueOf(Long.MAX_VALUE)));
        int count = request.intParam("count", 20);
        JsonArray list = new JsonArray();
        for (JsonObject m : conversation(store, user, type, peer)) {
            if (seq(m) < before && list.size() < count) {
                list.add(m.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** read: the user has read the conversation up to its latest message. */
    public static Reply read(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        String type = request.param("type", "");
        String peer = request.param("peer", "");
        List<JsonObject> messages = conversation(store, user, type, peer);
        JsonObject mark = readMark(store, user, type, peer);
        if (mark == null) {
            mark = new JsonObject();
            mark.addProperty("userid", user);
            mark.addProperty("type", type);
            mark.addProperty("peer", peer);
            store.add("im_reads", mark);
        }
        mark.addProperty("seq", messages.isEmpty() ? 0 : seq(messages.get(0)));
        return Reply.json(new JsonObject());
    }

    /**
     * sync: the messages that others sent to the user after seq since, newest first, and the latest seq;
     * with none yet, it waits for one (at most SYNC_WAIT_MS), as a client's open connection to the cloud.
     */
    public static Reply sync(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        long since = Long.parseLong(request.param("since", "0"));
        long end = System.currentTimeMillis() + SYNC_WAIT_MS;
        List<JsonObject> found = new ArrayList<>();
        while (true) {
            for (JsonObject m : store.collection("im_messages")) {
                if (seq(m) > since && !user.equals(Store.text(m, "sender")) && peerFor(store, m, user) != null) {
                    found.add(m);
                }
            }
            long left = end - System.currentTimeMillis();
            if (!found.isEmpty() || left <= 0) {
                break;
            }
            try {
                store.wait(left); // the route runs holding the store; a send wakes it
            } catch (InterruptedException e) {
                break; // the stand-in stops
            }
        }
        found.sort((a, b) -> Long.compare(seq(b), seq(a)));
        JsonArray list = new JsonArray();
        for (JsonObject m : found) {
            list.add(m.deepCopy());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("seq", Math.max(since, latestSeq(store)));
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** group_self_info: the user's role in the group, as the SDK's role values. */
    public static Reply groupSelfInfo(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        JsonObject m = membership(store, request.param("group", ""), user);
        JsonObject answer = new JsonObject();
        answer.addProperty("role", m == null ? ROLE_NOT_MEMBER : "1".equals(Store.text(m, "admin")) ? ROLE_ADMIN : ROLE_MEMBER);
        return Reply.json(answer);
    }

    /** group_members: a page of the group's members' ids from position next on, and the next page's position (0: the last page). */
    public static Reply groupMembers(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        String group = request.param("group", "");
        if (!member(store, group, user)) {
            return Reply.refuse(10007, "not a member of the group");
        }
        List<String> members = new ArrayList<>();
        for (JsonObject m : store.collection("chat_members")) {
            if (group.equals(Store.text(m, "tx_gid"))) {
                members.add(Store.text(m, "userid"));
            }
        }
        int from = Math.min(request.intParam("next", 0), members.size());
        int to = Math.min(from + MEMBER_PAGE, members.size());
        JsonArray list = new JsonArray();
        for (String id : members.subList(from, to)) {
            list.add(id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("next", to < members.size() ? to : 0);
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** profiles: the IM profiles {userid, nick, face} of the users named (a JSON array of ids) that exist; what a user didn't set is the user record's. */
    public static Reply profiles(Request request, Route route, Store store) {
        if (user(request) == null) {
            return badSig();
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : JsonParser.parseString(request.param("users", "[]")).getAsJsonArray()) {
            JsonObject user = store.find("users", "_id", id.getAsString());
            if (user != null) {
                JsonObject set = store.find("im_profiles", "userid", id.getAsString());
                JsonObject profile = new JsonObject();
                profile.addProperty("userid", id.getAsString());
                profile.addProperty("nick", set != null && set.has("nick") ? Store.text(set, "nick") : Store.text(user, "nickname"));
                profile.addProperty("face", set != null && set.has("face") ? Store.text(set, "face") : Store.text(user, "image.middle_pic"));
                list.add(profile);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Reply.json(answer);
    }

    /** profile_set: keeps the nick (Tag_Profile_IM_Nick) and face (Tag_Profile_IM_Image) given as the user's IM profile. */
    public static Reply setProfile(Request request, Route route, Store store) {
        String user = user(request);
        if (user == null) {
            return badSig();
        }
        JsonObject profile = store.find("im_profiles", "userid", user);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("userid", user);
            store.add("im_profiles", profile);
        }
        if (request.param("Tag_Profile_IM_Nick") != null) {
            profile.addProperty("nick", request.param("Tag_Profile_IM_Nick"));
        }
        if (request.param("Tag_Profile_IM_Image") != null) {
            profile.addProperty("face", request.param("Tag_Profile_IM_Image"));
        }
        return Reply.json(new JsonObject());
    }
}
