/*
 * Stand-in for the app's backend, group g10 (start chain, tab shell, login, settings, teen mode).
 * Teen mode: a "teen_modes" item holds one account's teen-mode state (userid = the signed-in user,
 * or unique_id = the device when nobody is signed in; an item with neither holds the defaults):
 * status 1 on (with the guardian password), 2 off, 3 reset by the guardian (the app clears its own
 * state and answers reset_done); period (days between tips) and limit_time ("22:00-06:00").
 * limit_now says whether the current time lies in limit_time.
 * Star subscriptions ("subscriptions", one item a user: stars = comma-separated star ids, close = 1
 * when the feed notices are off, mod): the list answers the subscribed stars of "stars" (sid); the
 * stars the user may subscribe to are the followed ones ("follows": userid, starid).
 * Message push switches ("message_switches": userid, type 1 comments / 2 new fans / 3 feed, close 1 = off).
 * Account cancellation: clean_account_test lists what stops the signed-in user's account from being
 * cancelled (an active VIP membership, diamonds left in the wallet); clean_account checks the SMS
 * code sent to the phone (Users' sms_codes), refuses a phone bound to another account (ok 4), and
 * removes the user and its session (ok 1).
 * Do-not-disturb ("no_disturb", one item a user: status 1 on with start_time/end_time "HH:MM", 0 off).
 * Real-name check: login.php?action=vcode hands the session a 4-digit picture code (kept in "captchas",
 * printed to the log and drawn on the picture); real_name_authentication takes the name, an 18-digit
 * ID card number with a valid check digit and that code, and marks the signed-in user real-named.
 * Phone flows with the SMS code sent to a phone (Users' sms_codes): login_verify_code_v3 signs the phone's
 * user in (10131 wrong code); verify_pass_reset_vcode hands out a reset token (ok 3: no such phone)
 * that reset_password spends on the new password's MD5; bind_phone_v3 binds the phone to the signed-in
 * user (ok 0 wrong code, ok 4 bound to another account unless bindForce=1 takes it over).
 * Pictures: the seed's image URLs (img.backend.example) answer a plain placeholder, one solid colour
 * chosen from the name.
 */
package standin.backend.ops;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalTime;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G10 {

    private G10() {
    }

    /** get_mode_info: the account's teen-mode state, with limit_now worked out from limit_time. */
    public static Reply teenMode(Request request, Route route, Store store) {
        JsonObject item = teenItem(request, store);
        JsonObject answer = item == null ? new JsonObject() : item.deepCopy();
        if (!answer.has("status")) {
            answer.addProperty("status", 2);
        }
        if (!answer.has("period")) {
            answer.addProperty("period", 7);
        }
        if (!answer.has("limit_time")) {
            answer.addProperty("limit_time", "22:00-06:00");
        }
        answer.addProperty("limit_now", inLimit(Store.text(answer, "limit_time"), LocalTime.now()) ? 1 : 0);
        return Reply.json(answer);
    }

    /** reset_done: the signed-in user's reset (status 3) has been applied by the app: teen mode is off. */
    public static Reply teenResetDone(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject item = store.find("teen_modes", "userid", request.userId);
        if (item != null && "3".equals(Store.text(item, "status"))) {
            item.addProperty("status", 2);
            item.remove("password");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    private static JsonObject teenItem(Request request, Store store) {
        JsonObject item = request.userId == null ? null : store.find("teen_modes", "userid", request.userId);
        if (item == null && request.userId == null) {
            item = store.find("teen_modes", "unique_id", request.param("unique_id", ""));
        }
        if (item == null) {
            for (JsonObject one : store.collection("teen_modes")) {
                if (!one.has("userid") && !one.has("unique_id")) {
                    return one;
                }
            }
        }
        return item;
    }

    /** True when now lies in "HH:MM-HH:MM" (a range past midnight wraps). */
    static boolean inLimit(String range, LocalTime now) {
        String[] ends = range.split("-");
        if (ends.length != 2) {
            return false;
        }
        LocalTime from = LocalTime.parse(pad(ends[0]));
        LocalTime to = LocalTime.parse(pad(ends[1]));
        if (from.isBefore(to)) {
            return !now.isBefore(from) && !now.isAfter(to);
        }
        return !now.isBefore(from) || !now.isAfter(to);
    }

    private static String pad(String time) {
        String t = time.trim();
        return t.indexOf(':') == 1 ? "0" + t : t;
    }

    /** A placeholder picture for an image URL of the seed: 64x64, one solid colour from the name. */
    public static Reply picture(Request request, Route route, Store store) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (request.path.hashCode() & 0xbfbfbf);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.status(200, "image/png", out.toByteArray());
    }

    /** get_user_subscribe_online_list: the signed-in user's subscribed stars (none for a guest). */
    public static Reply subscriptions(Request request, Route route, Store store) {
        JsonArray list = new JsonArray();
        JsonObject mine = request.userId == null ? null : store.find("subscriptions", "userid", request.userId);
        if (mine != null) {
            for (String id : Store.text(mine, "stars").split(",")) {
                JsonObject star = store.find("stars", "sid", id.trim());
                if (star != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("starid", Integer.parseInt(id.trim()));
                    item.add("name", star.get("name"));
                    item.add("logo_img", star.get("logo_img"));
                    list.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        return Reply.json(answer);
    }

    /** get_user_follow_explain_with_weibo: the signed-in user's followed stars (none for a guest). */
    public static Reply followedStars(Request request, Route route, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject follow : store.collection("follows")) {
            if (request.userId == null || !request.userId.equals(Store.text(follow, "userid"))) {
                continue;
            }
            JsonObject star = store.find("stars", "sid", Store.text(follow, "starid"));
            if (star != null) {
                JsonObject item = new JsonObject();
                item.addProperty("starid", Integer.parseInt(Store.text(star, "sid")));
                item.add("name", star.get("name"));
                item.add("logo_img", star.get("logo_img"));
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("allcount", list.size());
        return Reply.json(answer);
    }

    /** set_user_subscribe_online_list: keeps the signed-in user's stars, close and mod. */
    public static Reply setSubscriptions(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject mine = store.find("subscriptions", "userid", request.userId);
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userid", request.userId);
            store.add("subscriptions", mine);
        }
        mine.addProperty("stars", request.param("stars", ""));
        mine.addProperty("close", request.param("close", "0"));
        mine.addProperty("mod", request.param("mod", "0"));
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    /** set_user_message_push_config: sets the signed-in user's close flag for one switch type. */
    public static Reply setSwitch(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String type = request.param("type", "");
        JsonObject mine = null;
        for (JsonObject item : store.collection("message_switches")) {
            if (request.userId.equals(Store.text(item, "userid")) && type.equals(Store.text(item, "type"))) {
                mine = item;
            }
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userid", request.userId);
            mine.addProperty("type", Integer.parseInt(type));
            store.add("message_switches", mine);
        }
        mine.addProperty("close", "1".equals(request.param("close")) ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** clean_account_test: verify 1 when nothing stops the cancellation, else the reasons in error_msg. */
    public static Reply cancelCheck(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonArray reasons = new JsonArray();
        if ("1".equals(Store.text(user, "is_vip"))) {
            reasons.add("The VIP membership is still active");
        }
        String diamonds = Store.text(user, "diamonds");
        if (!diamonds.isEmpty() && Double.parseDouble(diamonds) > 0) {
            reasons.add("The wallet still holds diamonds");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("verify", reasons.size() == 0 ? 1 : 0);
        answer.add("error_msg", reasons);
        answer.add("tips", new JsonArray());
        return Reply.json(answer);
    }

    /** clean_account (phone, code): ok 1 removes the signed-in user; 0 wrong code; 4 phone of another account. */
    public static Reply cancelAccount(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String phone = request.param("phone", "");
        JsonObject answer = new JsonObject();
        JsonObject owner = store.find("users", "phone", phone);
        if (!Users.takeCode(store, phone, request.param("code"))) {
            answer.addProperty("ok", 0);
            answer.addProperty("error_description", "Wrong SMS code");
        } else if (owner != null && owner != user) {
            answer.addProperty("ok", 4);
            answer.addProperty("bindIdolNum", Store.text(owner, "_id"));
            answer.addProperty("bindNickname", Store.text(owner, "nickname"));
        } else {
            store.collection("users").remove(user);
            store.signIn(request, null);
            answer.addProperty("ok", 1);
        }
        return Reply.json(answer);
    }

    /** get_non_disturb: the signed-in user's do-not-disturb setting (off when never set). */
    public static Reply noDisturb(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject mine = store.find("no_disturb", "userid", request.userId);
        JsonObject answer = mine == null ? new JsonObject() : mine.deepCopy();
        if (!answer.has("status")) {
            answer.addProperty("status", 0);
        }
        return Reply.json(answer);
    }

    /** set_non_disturb: on with start_time and end_time, off without them. */
    public static Reply setNoDisturb(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject mine = store.find("no_disturb", "userid", request.userId);
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userid", request.userId);
            store.add("no_disturb", mine);
        }
        String start = request.param("start_time");
        String end = request.param("end_time");
        boolean on = start != null && !start.isEmpty() && end != null && !end.isEmpty();
        mine.addProperty("status", on ? 1 : 0);
        if (on) {
            mine.addProperty("start_time", start);
            mine.addProperty("end_time", end);
        }
        mine.addProperty("update_time", System.currentTimeMillis() / 1000);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    /** vcode: a new picture code for this session, drawn on a PNG (and printed to the log). */
    public static Reply captcha(Request request, Route route, Store store) {
        String session = store.signIn(request, request.userId);
        String code = String.valueOf(1000 + ThreadLocalRandom.current().nextInt(9000));
        store.collection("captchas").removeIf(c -> session.equals(Store.text(c, "_id")));
        JsonObject entry = new JsonObject();
        entry.addProperty("_id", session);
        entry.addProperty("code", code);
        store.add("captchas", entry);
        System.out.println("[backend] picture code for session " + session + ": " + code);
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        try {
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 32));
            g.drawString(code, 14, 36);
        } catch (RuntimeException | Error noFonts) {
            // no fonts on this machine: the code is in the log
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.status(200, "image/png", out.toByteArray());
    }

    /** real_name_authentication (name, id_card_num, vcode): ok "1" marks the user, else msg says why. */
    public static Reply realName(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject captcha = store.find("captchas", "_id", request.session);
        String given = request.param("vcode", "");
        JsonObject answer = new JsonObject();
        if (captcha == null || !given.equals(Store.text(captcha, "code"))) {
            answer.addProperty("ok", "0");
            answer.addProperty("msg", "Wrong picture code");
        } else if (request.param("name", "").trim().isEmpty() || !idCardValid(request.param("id_card_num", ""))) {
            answer.addProperty("ok", "0");
            answer.addProperty("msg", "Name or ID card number not valid");
        } else {
            store.collection("captchas").remove(captcha);
            user.addProperty("real_name", request.param("name"));
            user.addProperty("real_name_status", 1);
            answer.addProperty("ok", "1");
        }
        return Reply.json(answer);
    }

    /** An 18-character ID card number whose last character is its ISO 7064 MOD 11-2 check digit. */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** The SMS code entry for phone and code, or null; it is used up only by the caller. */
    private static JsonObject smsCode(Store store, String phone, String code) {
        for (JsonObject entry : store.collection("sms_codes")) {
            if (phone.equals(Store.text(entry, "phone")) && code != null && code.equals(Store.text(entry, "code"))) {
                return entry;
            }
        }
        return null;
    }

    /** login_verify_code_v3 (phone, code): the phone's user signed in; wrong code 10131. */
    public static Reply loginByCode(Request request, Route route, Store store) {
        String phone = request.param("phone", "");
        JsonObject code = smsCode(store, phone, request.param("code"));
        if (code == null) {
            return Reply.refuse(10131, "wrong SMS code");
        }
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            return Reply.refuse(10120, "no account with this phone");
        }
        store.collection("sms_codes").remove(code);
        store.signIn(request, Store.text(user, "_id"));
        JsonObject answer = Routes.publicUser(user);
        answer.addProperty("ok", 1);
        return Reply.json(answer);
    }

    /** verify_pass_reset_vcode (account, code): ok 1 with reset_pwd_token, 3 no such phone, 0 wrong code. */
    public static Reply resetVerify(Request request, Route route, Store store) {
        String phone = request.param("account", "");
        JsonObject user = store.find("users", "phone", phone);
        JsonObject answer = new JsonObject();
        JsonObject code = smsCode(store, phone, request.param("code"));
        if (user == null) {
            answer.addProperty("ok", "3");
        } else if (code == null) {
            answer.addProperty("ok", "0");
        } else {
            store.collection("sms_codes").remove(code);
            JsonObject token = new JsonObject();
            token.addProperty("_id", Long.toHexString(ThreadLocalRandom.current().nextLong()));
            token.addProperty("userid", Store.text(user, "_id"));
            store.add("reset_tokens", token);
            answer.addProperty("ok", "1");
            answer.addProperty("reset_pwd_token", Store.text(token, "_id"));
        }
        return Reply.json(answer);
    }

    /** reset_password (new_pass = MD5 of the password, reset_pwd_token): ok 1 sets it, 0 bad token. */
    public static Reply resetPassword(Request request, Route route, Store store) {
        JsonObject token = store.find("reset_tokens", "_id", request.param("reset_pwd_token"));
        JsonObject user = token == null ? null : store.find("users", "_id", Store.text(token, "userid"));
        String pass = request.param("new_pass", "");
        JsonObject answer = new JsonObject();
        if (user == null || pass.isEmpty()) {
            answer.addProperty("ok", "0");
        } else {
            store.collection("reset_tokens").remove(token);
            user.addProperty("password", pass.toLowerCase(java.util.Locale.ROOT));
            answer.addProperty("ok", "1");
        }
        return Reply.json(answer);
    }

    /** bind_phone_v3 (account, code, bindForce): binds the phone to the signed-in user. */
    public static Reply bindPhone(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String phone = request.param("account", "");
        JsonObject code = smsCode(store, phone, request.param("code"));
        JsonObject owner = store.find("users", "phone", phone);
        JsonObject answer = new JsonObject();
        if (code == null) {
            answer.addProperty("ok", 0);
        } else if (owner != null && owner != user && !"1".equals(request.param("bindForce"))) {
            answer.addProperty("ok", 4);
            answer.addProperty("bindThird", owner.has("sina_uid") || owner.has("qq_openid") ? 1 : 0);
            answer.addProperty("bindIdolNum", Store.text(owner, "_id"));
            answer.addProperty("bindNickname", Store.text(owner, "nickname"));
        } else {
            store.collection("sms_codes").remove(code);
            if (owner != null && owner != user) {
                owner.remove("phone");
            }
            user.addProperty("phone", phone);
            user.addProperty("bind_phone", true);
            answer.addProperty("ok", 1);
        }
        return Reply.json(answer);
    }
}
