/*
 * Seeds user 7, who is not VIP and has no real_name_status, plus two price tables: vip_plans feeds
 * MainPayActivity's list and vip_power_prices feeds the goods dialog. The first test runs
 * MainPayActivity, then WXPayEntryActivity, then MainVipCenterActivity, passing the order's
 * out_trade_no to the WeChat step through HttpUrlParamSharedPreference. The second opens the goods
 * dialog twice, before and after the stored user is marked verified. Both judge the outcome by the
 * rows in the backend's orders collection and the stored VIP flag.
 */
package com.ixrivex.android.activity.main.vip;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.pay.MainPayActivity;
import com.ixrivex.android.activity.main.pay.vip.VipGoodsPayDialog;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.teenmodel.RealNameTipDialog;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;
import standin.backend.ops.Users;

import static com.ixrivex.android.StandInApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J27: choosing a VIP plan creates an unpaid order on the stand-in and hands it to Alipay; a
 * WeChat result is checked with the stand-in's order query, which says not paid, so the user
 * stays not VIP: the VIP center still offers to open VIP. A VIP good's 购买 lists its plans; paying
 * first asks a user without a verified real name to verify it, and makes an unpaid order for one with.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipPayTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The password is stored as Users.md5 of pw, so signIn with the plain pw matches it.
        backend = StandInApp.start("{\"users\":[{\"_id\":\"7\",\"username\":\"fan\",\"password\":\"" + Users.md5("pw") + "\",\"is_vip\":0}],"
                + "\"vip_power_prices\":[{\"type\":\"freeAd\",\"month\":1,\"price\":\"6\",\"price_ori\":\"8\"},{\"type\":\"freeAd\",\"month\":3,\"price\":\"15\",\"price_ori\":\"24\"},"
                + "{\"type\":\"pendant\",\"month\":6,\"price\":\"40\",\"price_ori\":\"60\"}],"
                + "\"vip_plans\":[{\"pay_month\":1,\"now_price\":\"15\",\"original_price\":\"18\",\"now_unit_price\":\"15\",\"original_unit_price\":\"18\"},{\"pay_month\":3,\"now_price\":\"40\",\"original_price\":\"54\",\"now_unit_price\":\"13.3\",\"original_unit_price\":\"18\"}]}");
        StandInApp.signIn("7", "fan", "pw");
    }

    @After
    public void stop() {
        StandInApp.stop(backend);
    }

    @Test
    public void planMakesAnUnpaidOrderAndTheQuerySaysNotPaid() throws Exception {
        MainPayActivity pay = Robolectric.buildActivity(MainPayActivity.class).setup().get();
        ListView plans = ((PullToRefreshListView) pay.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // At least two rows means both vip_plans, one month and three months, have loaded.
        assertTrue(Await.until(() -> plans.getAdapter() != null && plans.getAdapter().getCount() >= 2, 5000));

        // the person chooses the one-month plan (its row), then pays
        View month = StandInApp.find(plans, 0, "1");
        // find returns some view showing 1 inside row 0, and climbing its parents reaches
        // ll_rootview, the row's click target.
        while (month.getId() != R.id.ll_rootview) {
            month = (View) month.getParent();
        }
        month.performClick();
        // Gives the selection time to settle on the paused looper before pay is pressed.
        Await.settle(500);
        pay.findViewById(R.id.ll_pay).performClick();
        // Expects exactly one order, for the chosen one-month plan, still unpaid because nothing
        // completes a payment.
        assertTrue(Await.until(() -> backend.store.collection("orders").size() == 1, 5000));
        JsonObject order = backend.store.collection("orders").get(0);
        assertEquals("1", order.get("pay_month").getAsString());
        assertEquals("submit_vip_order", order.get("action").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());

        // WeChat reports a finished payment; the app asks the stand-in, which has no payment.
        com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference.getInstance()
                .setStaticHttpUrlWxPayOutTradeNum(RuntimeEnvironment.getApplication(), order.get("out_trade_no").getAsString());
        // The out_trade_no stored above is the order that this activity's query asks the backend
        // about.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 5; // a pay response
            }
        };
        // errCode 0 is the WeChat SDK's success code, so the app treats the payment as finished
        // and queries the order.
        resp.errCode = 0;
        entry.onResp(resp);
        // Waiting until the entry activity is finishing gives the order query time to complete.
        assertTrue(Await.until(entry::isFinishing, 5000));
        assertEquals("unpaid", backend.store.collection("orders").get(0).get("status").getAsString());
        // The backend still reports the order unpaid, so the local VIP flag stays 0.
        assertEquals(0, UserParamSharedPreference.getInstance().getUserIsVip(RuntimeEnvironment.getApplication()));
        // and the VIP center still offers to open VIP
        MainVipCenterActivity center = Robolectric.buildActivity(MainVipCenterActivity.class).setup().get();
        // tv_vip still shows the open-VIP string resource rather than a VIP state.
        assertEquals(center.getString(R.string.idol_open_vip), ((TextView) center.findViewById(R.id.tv_vip)).getText().toString());
    }

    @Test
    public void goodsPlansAskForTheRealNameBeforeAnUnpaidOrder() throws Exception {
        Intent intent = new Intent().putExtra("needJumpHomePage", false);
        VipCenterActivity center = Robolectric.buildActivity(VipCenterActivity.class, intent).setup().get();
        // tv_buy_noad opens the goods dialog for the freeAd prices.
        center.findViewById(R.id.tv_buy_noad).performClick();
        // The expected fragment is the freeAd three-month row, priced 15 in the fixture, as text
        // renders it.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof VipGoodsPayDialog
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).contains("3月|¥15|"), 5000));
        Dialog plans = ShadowDialog.getLatestDialog();
        // The pendant plan is the only six-month price, so its absence shows the dialog lists only
        // freeAd prices.
        assertTrue(!text(plans.findViewById(R.id.recycler)).contains("6月"));

        // not verified: the real-name tip, and no order
        plans.findViewById(R.id.iv_alipay).performClick();
        // Without real_name_status, the pay button brings up RealNameTipDialog and no order is
        // written.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof RealNameTipDialog, 5000));
        assertEquals(0, backend.store.collection("orders").size());

        // verified (as real_name_authentication leaves the user): the first plan's order, unpaid
        backend.store.find("users", "_id", "7").addProperty("real_name_status", 1);
        // Pressing buy again opens a new dialog, and the wait requires a different instance that
        // holds the two freeAd plans.
        center.findViewById(R.id.tv_buy_noad).performClick();
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof VipGoodsPayDialog && ShadowDialog.getLatestDialog() != plans
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).getAdapter().getItemCount() == 2, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_alipay).performClick();
        assertTrue(Await.until(() -> backend.store.collection("orders").size() == 1, 5000));
        JsonObject order = backend.store.collection("orders").get(0);
        // Unlike the plan order, this goods order is marked buy_vip_power and carries goods_type
        // and amount.
        assertEquals("buy_vip_power", order.get("action").getAsString());
        assertEquals("freeAd", order.get("goods_type").getAsString());
        assertEquals("1", order.get("amount").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(0, UserParamSharedPreference.getInstance().getUserIsVip(RuntimeEnvironment.getApplication()));
    }
}
