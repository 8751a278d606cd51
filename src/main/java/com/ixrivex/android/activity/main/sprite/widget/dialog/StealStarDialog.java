/*
 * Shows a dialog that lists other users whose stars can be taken, lets the player take from one
 * row at a time, and keeps counts of refreshes and remaining takes. onCreate binds the views,
 * wires the clicks and the list adapter, then asks the server for the player's tools. The user
 * list is fetched only when that call returns or fails, so the percent label and angleToolResp are
 * in place before any row is shown or tapped. A row's button calls startSteal, whose result marks
 * the row done, lowers the remaining count locally and notifies the optional StealCallback.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.apis.bean.AngleToolResp;
import com.ixrivex.android.apis.bean.StealDone;
import com.ixrivex.android.apis.bean.StealableUser;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class StealStarDialog extends AlertDialog implements View.OnClickListener {

    RelativeLayout mRlRoot;
    RecyclerView mRecycler;
    LinearLayout mLlEmpty;
    LinearLayout mLlBtm;

    TextView mTvRefresh;
    ImageView mIvClose;
    TextView mTvSurplusTimes;
    TextView mTvStolenTimes;
    TextView mTvStolenOtherTimes;
    /**
     * Holds IdolSprite rows. Each successful list fetch replaces them wholesale; nothing is
     * appended.
     */
    private BaseQuickAdapter adapter;
    private boolean canRefresh;
    private StealCallback callback;

    /**
     * Holds the last tool response and stays null until startGetTools answers. startSteal reads it
     * to decide whether to send the extra eye fields.
     */
    private AngleToolResp angleToolResp;
    /**
     * Label shown in every row. It keeps this default unless a tool response carries a nonzero
     * steal_percent.
     */
    private String percent = "x5%";
    /**
     * Remaining takes shown to the user. It is set from the server on each list fetch and lowered
     * by one locally after a take.
     */
    private int leftTimes = 0;

    public StealStarDialog(Context context) {
        super(context, R.style.dialog);
    }

    protected StealStarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StealStarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_steal_star, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
        initClick();
        initRecyclerView();
        // Must run after the adapter exists, since both of its callbacks end in startGetList,
        // which writes into the adapter.
        startGetTools();
    }

    private void initRecyclerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(IdolApplication.getContext()));
        adapter = new BaseQuickAdapter<IdolSprite, BaseViewHolder>(R.layout.recycler_item_can_steal) {
            @Override
            protected void convert(final BaseViewHolder helper, IdolSprite item) {
                setItemData(helper, item);
            }
        };
        mRecycler.setAdapter(adapter);
    }

    private void initClick() {
        mRlRoot.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mRlRoot) {
            // clicks on the root view are consumed without action
        } else if (v == mIvClose) {
            dismiss();
            // The callback is optional. close is reported only for the close icon, not for any
            // other way the dialog is dismissed.
            if (callback != null) {
                callback.close();
            }
        } else if (v == mTvRefresh) {
            // A refresh passes "1", which turns an empty result into a toast instead of the
            // empty-state layout and keeps the current rows. It is sent whatever refresh count is
            // shown.
            startGetList("1");
        }
    }


    private void setItemData(final BaseViewHolder helper, final IdolSprite item) {
        final UserInfo userInfo = item.userInfo;
        helper.setText(R.id.tv_name, userInfo.getNickname());
        Logs.i("偷取百分比：" + percent);
        // percent is read when the row binds. The fetch order in startGetTools means the first
        // list is bound only after the tool response has set it.
        helper.setText(R.id.tv_percent, percent);
        helper.setText(R.id.tv_level, "LV." + item.level + item.level_name);


        // The avatar is loaded only when an image with a non-empty middle picture exists;
        // otherwise no load is started.
        if (userInfo.getImage() != null && !TextUtils.isEmpty(userInfo.getImage().getMiddle_pic())) {
            GlideManager.loadCommonImg(getContext(), userInfo.getImage().getMiddle_pic(), helper.getView(R.id.iv_head));
        }

        // The enabled background is reset on every bind because row views are reused. The disabled
        // look is applied only by startSteal's result handler.
        helper.setBackgroundRes(R.id.tv_steal, R.drawable.btn_firework_bg_publish);

        helper.setOnClickListener(R.id.tv_steal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tvSteal = helper.getView(R.id.tv_steal);
                // item.check is set once a take succeeds or fails with most error codes, so
                // further taps on that row send nothing.
                if (item.check) return;
                startSteal(item, tvSteal);
            }
        });
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToPersonalCenter(getContext(), userInfo.get_id());
            }
        });
    }


    /**
     * refresh is null for the first load and "1" for a manual refresh. with_tools is sent on every
     * call.
     */
    private void startGetList(final String refresh) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("with_tools", 1);
        if (!TextUtils.isEmpty(refresh)) {
            maps.put("refresh", refresh);
        }

        Observer<StealableUser> observer = new Observer<StealableUser>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
                // Only the first load swaps in the empty-state layout on failure. A failed refresh
                // leaves the current list as it was.
                if (TextUtils.isEmpty(refresh)) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mLlBtm.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNext(StealableUser stealableUser) {
                Logs.i("onNext:" + stealableUser.toString());
                // A nonzero error code shows the server's message and leaves both the list and the
                // counters untouched.
                if (stealableUser.getErrorCode() != 0) {
                    UIHelper.ToastMessage(getContext(), stealableUser.getErrorDesc());

                } else {
                    List<IdolSprite> list = stealableUser.getList();

                    if (list != null && list.size() > 0) {
                        // setNewData replaces the previous rows, so a refresh never mixes old and
                        // new users.
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (TextUtils.isEmpty(refresh)) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mLlBtm.setVisibility(View.GONE);
                        } else {
                            UIHelper.ToastMessage(getContext(), "暂无更多咯");
                        }
                    }
                    mTvSurplusTimes.setText(getContext().getResources().getString(R.string.refresh_left_times, "" + stealableUser.getRefreshLeft()));
                    mTvStolenTimes.setText(getContext().getResources().getString(R.string.txt_stolen_times, stealableUser.getTodayStolen()));
                    // Paid and daily takes are summed into one count; for example, 2 paid and 3
                    // daily show as 5. updateTimes later counts down from this value.
                    leftTimes = stealableUser.getPayLeft() + stealableUser.getDailyLeft();
                    mTvStolenOtherTimes.setText(getContext().getResources().getString(R.string.txt_left_stole_times, leftTimes));
                    // The refresh button only changes its background here, based on the refreshes
                    // left reported by the server: 0 or less gets the disabled look.
                    if (stealableUser.getRefreshLeft() <= 0) {
                        mTvRefresh.setBackgroundResource(R.drawable.btn_refresh_unable);
                    } else {
                        mTvRefresh.setBackgroundResource(R.drawable.btn_firework_bg_publish);
                    }
                }
            }
        };

        NApiService nApiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<StealableUser> ordersObservable = nApiService.getStealableUsers("https://data.service.example/api_guard_angle.php?action=get_stealable_users", maps);
        IdolHttpRequest.setSubscribe(ordersObservable, observer);

    }

    private void startSteal(final IdolSprite item, final TextView tvSteal) {
        Map<String, Object> maps = new HashMap<>();
        // The owner id is always sent. The eye fields below are added only when the stored tool
        // response says see_eye is 1.
        maps.put("owner_id", item.user_id);

        Logs.i("用户的偷取数据 angleToolResp==" + angleToolResp);
        if (angleToolResp != null && angleToolResp.getList() != null) {
            if (angleToolResp.getList().getSee_eye() == 1) {
                double percent = angleToolResp.getList().getSteal_percent();
                // The amount is truncated toward zero and then sent as a double. For example, 37
                // votes at 0.2 gives 7.4, which is cast to 7 and sent as 7.0.
                double votetimes = (int) (item.votetimes * percent);
                Logs.i("用户的偷取数据 item==" + item);
                Logs.i("用户的偷取比例 percent==" + percent);
                Logs.i("用户的偷取数量 stealvotetimes==" + votetimes);
                maps.put("is_see_eye", 1);
                maps.put("votetimes", votetimes);
            }
        }

        Observer<StealDone> observer = new Observer<StealDone>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());

            }

            @Override
            public void onNext(StealDone stealDone) {
                Logs.i("onNext:" + stealDone.toString());
                if (stealDone.getErrorCode() != 0) {
                    UIHelper.ToastMessage(getContext(), stealDone.getErrorDesc());
                    // Every error code except 10200 disables the row so it can't be tapped again.
                    // Code 10200 leaves it tappable.
                    if (stealDone.getErrorCode() != 10200) {
                        item.check = true;
                        tvSteal.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.btn_refresh_unable));
                    }

                    // Code 10203 also lowers the remaining count shown, without a new list fetch.
                    if (stealDone.getErrorCode() == 10203) {
                        updateTimes();
                    }
                } else {
                    String ok = stealDone.getOk();
                    // Success needs errorCode 0 and ok equal to "1". Any other ok value changes
                    // nothing on screen.
                    if (ok.equals("1")) {
                        item.check = true;
                        tvSteal.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.btn_refresh_unable));
                        UIHelper.ToastMessage(getContext(), "偷取成功 守护星+" + stealDone.getVotetimes());
                        // The count drops only on screen. The server's values are read again only
                        // on the next list fetch.
                        updateTimes();
                        if (callback != null) {
                            callback.stealDone();
                        }
                    }
                }
            }
        };

        NApiService nApiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<StealDone> ordersObservable = nApiService.doSteal("https://data.service.example/api_guard_angle.php?action=steal_votetimes", maps);
        IdolHttpRequest.setSubscribe(ordersObservable, observer);
    }

    private void updateTimes() {
        // Counts down without asking the server. The next successful list fetch overwrites the
        // value.
        leftTimes = leftTimes - 1;
        mTvStolenOtherTimes.setText(getContext().getResources().getString(R.string.txt_left_stole_times, leftTimes));
    }

    private void startGetTools() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("simple", 1);
        Observer<AngleToolResp> observer = new Observer<AngleToolResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
                // A failed tool fetch still loads the list but leaves angleToolResp null. percent
                // then keeps its default and takes send no eye fields.
                startGetList(null);
            }

            @Override
            public void onNext(final AngleToolResp resp) {
                Logs.i("onNext:" + resp.toString());
                // Stored before the null checks, so a response without a list still replaces any
                // earlier one.
                angleToolResp = resp;
                if (resp != null && resp.getList() != null) {
                    if (resp.getList().getSteal_percent() != 0) {
                        // Turns a fraction into a whole-percent label; for example, 0.15 gives 15
                        // and the label "x15%".
                        int percent = (int) (resp.getList().getSteal_percent() * 100);
                        StealStarDialog.this.percent = "x" + percent + "%";
                    }
                }
                // The list is fetched only after the tool data is stored, which is what gets
                // percent set before any row binds.
                startGetList(null);
            }
        };

        NApiService nApiService = RetrofitUtil.getRetrofit().create(NApiService.class);
        Observable<AngleToolResp> ordersObservable = nApiService.getUserTools("https://data.service.example/api_guard_angle.php?action=get_user_angle_tools", maps);
        IdolHttpRequest.setSubscribe(ordersObservable, observer);
    }


    private void initView() {
    }

    /**
     * Set this before the dialog is used; without it, takes and closes are not reported.
     */
    public void setCallback(StealCallback callback) {
        this.callback = callback;
    }

    public interface StealCallback {
        void stealDone();

        void close();
    }
}
