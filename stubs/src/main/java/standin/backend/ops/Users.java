/*
 * Stand-in for the app's backend: users. A user item of the store ("users") keeps the MD5 of its
 * password; the app sends MD5(salt + MD5(password)) with the salt that prelogin handed to its
 * session. SMS codes are "sent" by printing them to the stand-in's log and checked on register.
 * Third-party sign-in (Weibo, QQ, WeChat) ties the platform's account to a user of its own; a
 * signed-in user binds a platform's account to itself (bindopen) and unbinds it (unbindopen).
 * Users are never VIP here: is_vip stays as the store has it (0 for new users).
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ThreadLocalRandom;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class Users {

    private Users() {
    }

    /** prelogin: a salt for this session ({"salt":…}); the session goes back as PHPSESSID. */
    public static Reply prelogin(Request request, Route route, Store store) {
        String session = store.signIn(request, request.userId);
        String salt = Long.toHexString(ThreadLocalRandom.current().nextLong());
        JsonObject entry = new JsonObject();
        entry.addProperty("_id", session);
        entry.addProperty("salt", salt);
        store.collection("salts").removeIf(s -> session.equals(Store.text(s, "_id")));
        store.add("salts", entry);
        JsonObject answer = new JsonObject();
        answer.addProperty("salt", salt);
        return Reply.json(answer);
    }

    /** Login by user name, nickname or phone with the salted password hash; wrong: error 10114. */
    public static Reply login(Request request, Route route, Store store) {
        String name = request.param("username", request.param("phone", ""));
        JsonObject user = store.find("users", "phone", name);
        if (user == null) {
            user = store.find("users", "username", name);
        }
        if (user == null) {
            user = store.find("users", "nickname", name);
        }
        JsonObject salt = request.session == null ? null : store.find("salts", "_id", request.session);
        String given = request.param("password", "");
        if (user == null || salt == null
                || !md5(Store.text(salt, "salt") + Store.text(user, "password")).equalsIgnoreCase(given)) {
            return Reply.refuse(10114, "wrong user name or password");
        }
        return signedIn(request, store, user);
    }

    /**
     * Login with an account this device signed in to before (the app's account list sends userid,
     * phone and unique_id, no password); another device, or a phone that isn't the account's: 10114.
     */
    public static Reply accountLogin(Request request, Route route, Store store) {
        JsonObject user = store.find("users", "_id", request.param("userid"));
        boolean known = false;
        for (JsonObject login : store.collection("device_logins")) {
            known |= Store.text(login, "userid").equals(request.param("userid"))
                    && Store.text(login, "unique_id").equals(request.param("unique_id", ""));
        }
        if (user == null || !known || !Store.text(user, "phone").equals(request.param("phone", ""))) {
            return Reply.refuse(10114, "this account has not signed in on this device");
        }
        return signedIn(request, store, user);
    }

    /**
     * Third-party sign-in with what the sign-in service handed the app: login_sina sends its token,
     * login_qq and login_weixin an openid (and a token the stand-in can't check). The account is tied
     * ("open_accounts": {action, account, userid}) to a user made on its first sign-in; none: 10110.
     */
    public static Reply openLogin(Request request, Route route, Store store) {
        String action = request.param("action", "");
        String account = request.param("login_sina".equals(action) ? "token" : "openid", "");
        if (account.isEmpty()) {
            return Reply.refuse(10110, "no account of the platform");
        }
        JsonObject user = null;
        for (JsonObject link : store.collection("open_accounts")) {
            if (action.equals(Store.text(link, "action")) && account.equals(Store.text(link, "account"))) {
                user = store.find("users", "_id", Store.text(link, "userid"));
            }
        }
        if (user == null) {
            user = new JsonObject();
            String id = store.newId();
            user.addProperty("_id", id);
            user.addProperty("username", action.substring("login_".length()) + id);
            user.addProperty("nickname", action.substring("login_".length()) + id);
            user.addProperty("is_vip", 0);
            user.addProperty("isfirst", 1);
            store.add("users", user);
            tie(store, user, action, account);
        }
        user.addProperty(openField(action), openName(action, account));
        return signedIn(request, store, user);
    }

    /**
     * bindopen (type qq / weibo / weixin with openid, or token for weibo): ties the platform's
     * account to the signed-in user as openLogin keys it, so its sign-in reaches this user; an
     * account tied to another user: ok 4; none: 10110. WeChat's name comes back as wxName.
     */
    public static Reply bindOpen(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String action = openAction(request.param("type", ""));
        String account = request.param("login_sina".equals(action) ? "token" : "openid", "");
        if (action == null || account.isEmpty()) {
            return Reply.refuse(10110, "no account of the platform");
        }
        JsonObject answer = new JsonObject();
        for (JsonObject link : store.collection("open_accounts")) {
            if (action.equals(Store.text(link, "action")) && account.equals(Store.text(link, "account"))
                    && !Store.text(user, "_id").equals(Store.text(link, "userid"))) {
                answer.addProperty("ok", 4);
                return Reply.json(answer);
            }
        }
        untie(store, user, action);
        tie(store, user, action, account);
        user.addProperty(openField(action), openName(action, account));
        answer.addProperty("ok", 1);
        if ("login_weixin".equals(action)) {
            answer.add("wxName", user.get("wx_nickname"));
        }
        return Reply.json(answer);
    }

    /** unbindopen (type): the signed-in user's account of that platform is no longer tied to it. */
    public static Reply unbindOpen(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String action = openAction(request.param("type", ""));
        if (action == null) {
            return Reply.refuse(10110, "no such platform");
        }
        untie(store, user, action);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** The sign-in action that keys a platform's accounts: qq, weibo, weixin; else null. */
    private static String openAction(String type) {
        switch (type) {
            case "qq":
                return "login_qq";
            case "weibo":
                return "login_sina";
            case "weixin":
                return "login_weixin";
            default:
                return null;
        }
    }

    /** The user's field that names its account of the platform (the app reads it as bound). */
    private static String openField(String action) {
        return "login_qq".equals(action) ? "qq_openid" : "login_sina".equals(action) ? "sina_uid" : "wx_nickname";
    }

    /** What the user's field holds: the account (QQ's openid, Weibo's token), or WeChat's name. */
    private static String openName(String action, String account) {
        return "login_weixin".equals(action) ? "weixin " + account : account;
    }

    private static void tie(Store store, JsonObject user, String action, String account) {
        JsonObject link = new JsonObject();
        link.addProperty("action", action);
        link.addProperty("account", account);
        link.addProperty("userid", Store.text(user, "_id"));
        store.add("open_accounts", link);
    }

    private static void untie(Store store, JsonObject user, String action) {
        store.collection("open_accounts").removeIf(l -> action.equals(Store.text(l, "action"))
                && Store.text(user, "_id").equals(Store.text(l, "userid")));
        user.remove(openField(action));
    }

    /** Sends an SMS code to a phone: the code goes to the stand-in's log. */
    public static Reply sendCode(Request request, Route route, Store store) {
        String phone = request.param("phone", request.param("mobile", ""));
        if (phone.isEmpty()) {
            return Reply.refuse(10110, "no phone");
        }
        String code = String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000));
        store.collection("sms_codes").removeIf(c -> phone.equals(Store.text(c, "phone")));
        JsonObject entry = new JsonObject();
        entry.addProperty("phone", phone);
        entry.addProperty("code", code);
        store.add("sms_codes", entry);
        System.out.println("[backend] SMS to " + phone + ": code " + code);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** True when code is the last SMS code sent to phone (it is used up). */
    public static boolean takeCode(Store store, String phone, String code) {
        JsonObject entry = store.find("sms_codes", "phone", phone);
        if (entry == null || code == null || !code.equals(Store.text(entry, "code"))) {
            return false;
        }
        store.collection("sms_codes").remove(entry);
        return true;
    }

    /** Register with phone, SMS code and password (sent as MD5 of the password); a used phone: 10113. */
    public static Reply register(Request request, Route route, Store store) {
        String phone = request.param("phone", "");
        if (!takeCode(store, phone, request.param("code", request.param("vcode")))) {
            return Reply.refuse(10131, "wrong SMS code");
        }
        if (store.find("users", "phone", phone) != null) {
            return Reply.refuse(10113, "phone already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("_id", store.newId());
        user.addProperty("phone", phone);
        user.addProperty("username", phone);
        user.addProperty("nickname", request.param("nickname", "user" + phone.substring(Math.max(0, phone.length() - 4))));
        user.addProperty("password", request.param("password", ""));
        user.addProperty("is_vip", 0);
        user.addProperty("isfirst", 1);
        store.add("users", user);
        return signedIn(request, store, user);
    }

    /** A tourist account for this device (unique_id), made on first use; the session is signed in as it. */
    public static Reply tourist(Request request, Route route, Store store) {
        String device = request.param("unique_id", "");
        JsonObject user = store.find("tourists", "unique_id", device);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("_id", store.newId());
            user.addProperty("unique_id", device);
            user.addProperty("nickname", "tourist" + user.get("_id").getAsString());
            user.addProperty("is_vip", 0);
            user.addProperty("tourist_access_token", Long.toHexString(ThreadLocalRandom.current().nextLong()));
            store.add("tourists", user);
        }
        store.signIn(request, Store.text(user, "_id"));
        JsonObject answer = user.deepCopy();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** get_user_info: the user named by userid, else the signed-in one. */
    public static Reply info(Request request, Route route, Store store) {
        String id = request.param("userid", request.userId);
        JsonObject user = id == null ? null : store.find("users", "_id", id);
        if (user == null) {
            return Reply.refuse(id == null ? 10115 : 10120, id == null ? "not signed in" : "no such user");
        }
        return Reply.json(Routes.publicUser(user));
    }

    /** Logout: the session no longer names a user. */
    public static Reply logout(Request request, Route route, Store store) {
        store.signIn(request, null);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    private static Reply signedIn(Request request, Store store, JsonObject user) {
        store.signIn(request, Store.text(user, "_id"));
        String device = request.param("unique_id", "");
        store.collection("device_logins").removeIf(l -> Store.text(l, "unique_id").equals(device)
                && Store.text(l, "userid").equals(Store.text(user, "_id")));
        JsonObject login = new JsonObject();
        login.addProperty("userid", Store.text(user, "_id"));
        login.addProperty("unique_id", device);
        store.add("device_logins", login);
        JsonObject answer = Routes.publicUser(user);
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** MD5 as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
