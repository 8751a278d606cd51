/*
 * Stand-in for the app's backend, group g14: orders and their state. Every purchase (VIP months,
 * live/video/fan-club passes, diamonds, patch cards, VIP powers) becomes an item of "orders"
 * ({_id, out_trade_no, userid, action, platform, the request's parameters, status: "unpaid",
 * time}) and is answered with what the app hands to Alipay (data_ali) or WeChat (data_wx). No
 * payment ever reaches the stand-in, so an order stays unpaid, an order query answers not paid
 * (ok "0") and nothing is granted; only a test may set an order's status to "paid" itself.
 */
package standin.backend.ops;

import com.google.gson.JsonObject;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Route;
import standin.backend.Routes;
import standin.backend.Store;

public final class G14Pay {

    private G14Pay() {
    }

    /** submit_*_order, buy_*: a new unpaid order of the signed-in user. */
    public static Reply order(Request request, Route route, Store store) {
        if (request.userId == null) {
            return Reply.refuse(10115, "not signed in");
        }
        String platform = request.param("pay_platform", request.param("platform", "alipay"));
        JsonObject order = new JsonObject();
        order.addProperty("_id", store.newId());
        String tradeNo = "g14" + order.get("_id").getAsString();
        order.addProperty("out_trade_no", tradeNo);
        order.addProperty("userid", request.userId);
        order.addProperty("action", request.param("action", request.path));
        for (String name : request.params.keySet()) {
            if (!Routes.COMMON.contains(name)) {
                order.addProperty(name, request.param(name));
            }
        }
        order.addProperty("platform", platform);
        order.addProperty("status", "unpaid");
        order.addProperty("time", System.currentTimeMillis() / 1000);
        store.add("orders", order);
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", 1);
        answer.addProperty("out_trade_no", tradeNo);
        if (platform.toLowerCase().startsWith("wx") || platform.toLowerCase().startsWith("weixin")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("prepay_id", "prepay-" + tradeNo);
            wx.addProperty("out_trade_no", tradeNo);
            answer.add("data_wx", wx);
        } else {
            JsonObject ali = new JsonObject();
            ali.addProperty("out_trade_no", tradeNo);
            ali.addProperty("subject", "Order " + tradeNo);
            ali.addProperty("body", Store.text(order, "action"));
            ali.addProperty("total_fee", request.param("amount", request.param("total_fee", "0.01")));
            ali.addProperty("notify_url", "https://pay.fanapp.example/app/notify.php");
            ali.addProperty("return_url", "https://pay.fanapp.example/app/return.php");
            ali.addProperty("seller_id", "seller@pay.example");
            ali.addProperty("it_b_pay", "30m");
            ali.addProperty("sign", "unsigned");
            answer.add("data_ali", ali);
        }
        return Reply.json(answer);
    }

    /** order_query: "1" only for an order marked paid (which the stand-in never does by itself). */
    public static Reply query(Request request, Route route, Store store) {
        JsonObject order = store.find("orders", "out_trade_no", request.param("orderid", request.param("out_trade_no", "")));
        JsonObject answer = new JsonObject();
        boolean paid = order != null && "paid".equals(Store.text(order, "status"));
        answer.addProperty("ok", paid ? "1" : "0");
        answer.addProperty("status", order == null ? "no such order" : Store.text(order, "status"));
        return Reply.json(answer);
    }

    /** get_user_diamond_prop: the user's wallet (diamonds and magic beans) as text. */
    public static Reply wallet(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("diamond", String.valueOf(G14Rank.num(user, "diamond")));
        answer.addProperty("magic_bean", String.valueOf(G14Rank.num(user, "magic_bean")));
        answer.addProperty("magic_bean_num", String.valueOf(G14Rank.num(user, "magic_bean")));
        return Reply.json(answer);
    }

    /** magic_bean2rmb: what the signed-in user's magic beans ("magic_bean") are worth, 100 beans a yuan. */
    public static Reply beanRmb(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("rmb_num", String.format(java.util.Locale.ROOT, "%.2f", G14Rank.num(user, "magic_bean") / 100.0));
        return Reply.json(answer);
    }

    /** member_page list: the VIP area's page (vip_area_pages[0]) with the user as the store holds it. */
    public static Reply vipArea(Request request, Route route, Store store) {
        java.util.List<JsonObject> pages = store.collection("vip_area_pages");
        JsonObject answer = pages.isEmpty() ? new JsonObject() : pages.get(0).deepCopy();
        JsonObject user = store.user(request);
        if (user != null) {
            answer.add("userinfo", Routes.publicUser(user));
        }
        answer.addProperty("server_time", System.currentTimeMillis() / 1000);
        return Reply.json(answer);
    }

    /** get_user_pay_live_status / get_user_video_pay_status: paid only with a paid order for messageid. */
    public static Reply notPaid(Request request, Route route, Store store) {
        boolean paid = false;
        for (JsonObject order : store.collection("orders")) {
            paid |= request.userId != null && request.userId.equals(Store.text(order, "userid"))
                    && request.param("messageid", "").equals(Store.text(order, "messageid")) && "paid".equals(Store.text(order, "status"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", paid ? 1 : 0);
        return Reply.json(answer);
    }

    /**
     * before_pay_check_limit: limit 5 in teen mode, 1 while the user has no verified real name
     * (the user item's "real_name_status" = 1, as real_name_authentication sets it), else 0 (the purchase may go on to its order).
     */
    public static Reply payLimit(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.refuse(10115, "not signed in");
        }
        JsonObject answer = new JsonObject();
        int limit = "1".equals(request.param("younger_limit_open")) ? 5 : "1".equals(Store.text(user, "real_name_status")) ? 0 : 1;
        answer.addProperty("limit", limit);
        answer.addProperty("msg", limit == 0 ? "" : limit == 5 ? "Paying is off in teen mode" : "Please verify your real name first");
        return Reply.json(answer);
    }

    /**
     * patchcard_list_activity: the offers of the route's "of" collection whose type is the request's
     * type, or the route's "type" when the app sends none (the guard patch cards).
     */
    public static Reply typed(Request request, Route route, Store store) {
        String type = request.param("type", route.option("type", ""));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject item : Routes.select(route, request, store, route.option("of"))) {
            if (type.equals(Store.text(item, "type"))) {
                found.add(item);
            }
        }
        return Routes.wrap(route, request, found, found.size(), "list");
    }

    /** verify_welfare_chance: the daily VIP draw, status 1 only for a VIP who has not drawn today. */
    public static Reply welfare(Request request, Route route, Store store) {
        JsonObject user = store.user(request);
        boolean drawn = false;
        for (JsonObject draw : store.collection("welfare_draws")) {
            drawn |= user != null && request.userId.equals(Store.text(draw, "userid"))
                    && java.time.LocalDate.now().toString().equals(Store.text(draw, "date"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", user != null && G14Rank.num(user, "is_vip") == 1 && !drawn ? 1 : 0);
        return Reply.json(answer);
    }
}
