/*
 * Stand-in for the app's backend, group g14: the sprite ("AiXiaoDou"). A user's sprite is an item
 * of "sprites" ({user_id, exist: 1, level, votetimes: votes made and not yet collected, exp,
 * current_exp, current_need_exp, total_collected_votetimes, ...}). Collecting moves the sprite's
 * votes to the user's votes of the day ("alltimes"); levelling up needs the level's exp. Redeem
 * codes ("redeem_codes") are used once and add what they name to the user's count of it.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Store;

public final class G14Sprite {

    private G14Sprite() {
    }

    private static JsonObject sprite(Request request, Store store) {
        return request.userId == null ? null : store.find("sprites", "user_id", request.userId);
    }

    /** get_guard_angle: the user's sprite, or {"exist":0} when the user has none. */
    public static Reply get(Request request, Route route, Store store) {
        JsonObject sprite = sprite(request, store);
        JsonObject answer = sprite == null ? new JsonObject() : sprite.deepCopy();
        if (sprite == null) {
            answer.addProperty("exist", 0);
        }
        answer.addProperty("current_time", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.json(answer);
    }

    /** collect_votetimes: collects votetimes of the sprite's votes into the user's votes. */
    public static Reply collect(Request request, Route route, Store store) {
        JsonObject sprite = sprite(request, store);
        JsonObject user = store.user(request);
        long want = request.intParam("votetimes", 0);
        if (sprite == null || user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        long held = G14Rank.num(sprite, "votetimes");
        if (want <= 0 || want > held) {
            JsonObject answer = new JsonObject();
            answer.addProperty("error_code", 10204);
            answer.addProperty("error_description", "no votes to collect");
            return Reply.json(answer);
        }
        sprite.addProperty("votetimes", held - want);
        sprite.addProperty("total_collected_votetimes", G14Rank.num(sprite, "total_collected_votetimes") + want);
        sprite.addProperty("current_exp", String.valueOf(G14Rank.num(sprite, "current_exp") + want));
        sprite.addProperty("last_collect_at", String.valueOf(System.currentTimeMillis() / 1000));
        user.addProperty("alltimes", G14Rank.num(user, "alltimes") + want);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        answer.addProperty("_id", Store.text(sprite, "_id"));
        return Reply.json(answer);
    }

    /** get_month_total_votetimes: the votes the sprite gave (collected), those the user holds, those stolen from the sprite ("sprite_stolen"). */
    public static Reply month(Request request, Route route, Store store) {
        JsonObject sprite = sprite(request, store);
        JsonObject user = store.user(request);
        if (sprite == null || user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        long stolen = 0;
        for (JsonObject record : store.collection("sprite_stolen")) {
            if (request.userId.equals(Store.text(record, "user_id"))) {
                stolen += G14Rank.num(record, "steal_amount");
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total_obtain", String.valueOf(G14Rank.num(sprite, "total_collected_votetimes")));
        answer.addProperty("total_left", String.valueOf(G14Rank.left(user)));
        answer.addProperty("total_stolen", String.valueOf(stolen));
        return Reply.json(answer);
    }

    /** confirm_level_up: raises the level when the exp reaches the level's need; else refused. */
    public static Reply levelUp(Request request, Route route, Store store) {
        JsonObject sprite = sprite(request, store);
        if (sprite == null) {
            return Reply.refuse(10115, "not signed in");
        }
        long exp = G14Rank.num(sprite, "current_exp");
        long need = G14Rank.num(sprite, "current_need_exp");
        if (need <= 0 || exp < need) {
            return Reply.refuse(10205, "not enough exp");
        }
        sprite.addProperty("level", G14Rank.num(sprite, "level") + 1);
        sprite.addProperty("current_exp", String.valueOf(exp - need));
        sprite.addProperty("current_need_exp", String.valueOf(need * 2));
        sprite.addProperty("is_level_up", 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", "1");
        return Reply.json(answer);
    }

    /**
     * use_redeem_code: a code of "redeem_codes" ({code, text, card: the user's count it adds to, such as
     * patch_card_num, num}) not used yet; anything else is refused.
     */
    public static Reply redeem(Request request, Route route, Store store) {
        JsonObject answer = new JsonObject();
        JsonObject code = store.find("redeem_codes", "code", request.param("redeem_code", ""));
        if (request.userId == null) {
            answer.addProperty("ok", 0);
            answer.addProperty("text", "Please log in first");
        } else if (code == null) {
            answer.addProperty("ok", 0);
            answer.addProperty("text", "Wrong redeem code");
        } else if (code.has("used_by")) {
            answer.addProperty("ok", 0);
            answer.addProperty("text", "This code has been used");
        } else {
            code.addProperty("used_by", request.userId);
            JsonObject user = store.user(request);
            if (user != null && code.has("card")) {
                String card = Store.text(code, "card");
                user.addProperty(card, G14Rank.num(user, card) + G14Rank.num(code, "num"));
            }
            answer.addProperty("ok", 1);
            answer.addProperty("text", Store.text(code, "text"));
        }
        return Reply.json(answer);
    }
    /** Flowers the user sent today ("sprite_flowers": {userid, owner_id, day}), to owner or to anyone (owner null). */
    private static int sentToday(Request request, Store store, String owner) {
        int sent = 0;
        for (JsonObject flower : store.collection("sprite_flowers")) {
            if (request.userId.equals(Store.text(flower, "userid")) && java.time.LocalDate.now().toString().equals(Store.text(flower, "day"))
                    && (owner == null || owner.equals(Store.text(flower, "owner_id")))) {
                sent++;
            }
        }
        return sent;
    }

    /** get_angle_owner_info: owner_id's sprite, with the user's flowers left today (one a day) and whether one went to owner_id. */
    public static Reply owner(Request request, Route route, Store store) {
        if (store.user(request) == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String owner = request.param("owner_id", "");
        JsonObject sprite = store.find("sprites", "user_id", owner);
        JsonObject answer = sprite == null ? new JsonObject() : sprite.deepCopy();
        answer.addProperty("today_flower_left", Math.max(0, 1 - sentToday(request, store, null)));
        answer.addProperty("is_sent_today", sentToday(request, store, owner) > 0 ? 1 : 0);
        return Reply.json(answer);
    }

    /** send_gather_flower: the user's flower of the day to owner_id, counted on owner_id's guard honors; it gives the user a vote. */
    public static Reply flower(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String owner = request.param("owner_id", "");
        JsonObject answer = new JsonObject();
        if (sentToday(request, store, null) > 0) {
            answer.addProperty("ok", "0");
            answer.addProperty("error_description", "No flowers left today");
            return Reply.json(answer);
        }
        JsonObject flower = new JsonObject();
        flower.addProperty("userid", request.userId);
        flower.addProperty("owner_id", owner);
        flower.addProperty("day", java.time.LocalDate.now().toString());
        store.add("sprite_flowers", flower);
        for (JsonObject honor : store.collection("guard_honors")) {
            if (owner.equals(Store.text(honor, "userid"))) {
                if (!honor.has("guard_angle")) {
                    honor.add("guard_angle", new JsonObject());
                }
                JsonObject angle = honor.getAsJsonObject("guard_angle");
                angle.addProperty("total_flowers_count", G14Rank.num(angle, "total_flowers_count") + 1);
            }
        }
        user.addProperty("alltimes", G14Rank.num(user, "alltimes") + 1);
        answer.addProperty("ok", "1");
        answer.addProperty("vote_star", "1");
        return Reply.json(answer);
    }
}
