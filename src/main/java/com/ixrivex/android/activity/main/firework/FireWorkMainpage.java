/*
 * Runs the firework page for one star. It loads the firework list, the price and the user's
 * support-coin balance from the server, and lets a logged-in user post a short text that is queued
 * as a firework. initedViews wires the handlers and starts the first load. Each list response goes
 * through dealResponse, which stores it, takes the first price entry's coin and type, and switches
 * the page to its data state. The fields mode and hasinit separate the first load from later
 * refreshes. A successful publish queues a Firework in FireWorkTaskManager and refreshes the
 * balance.
 */
package com.ixrivex.android.activity.main.firework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.activity.main.firework.data.FireworkListResponse;
import com.ixrivex.android.activity.main.firework.data.FireworkResponse;
import com.ixrivex.android.activity.main.firework.fireview.FireDetail;
import com.ixrivex.android.activity.main.firework.fireview.FireWorkSupportDialog;
import com.ixrivex.android.activity.main.firework.task.FireWorkTaskManager;
import com.ixrivex.android.activity.main.firework.util.InputManagerHelper;
import com.ixrivex.android.activity.main.firework.util.KeyboardListenLayout;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class FireWorkMainpage extends BaseActivityNew {

    private Context context;
    /**
     * Sent with each publish as the firework type. It starts as "all" and is replaced by
     * price_list[0].type whenever a response carries a price entry.
     */
    private String type = "all";
    @BindView(R.id.root_view)
    KeyboardListenLayout root;
    @BindView(R.id.imgv_return)
    ImageView returnIv;

    @BindView(R.id.firewiew)
    FireDetail fireViewdetail;
    @BindView(R.id.view_shadow)
    View shadowView;
    @BindView(R.id.rl_support)
    RelativeLayout supportRelativeLayout;
    @BindView(R.id.tv_support)
    TextView supportTextView;
    @BindView(R.id.iv_support)
    ImageView supportImageView;
    @BindView(R.id.edt_support)
    EditText supportEditText;
    @BindView(R.id.tv_support_limit)
    TextView supportLimitTextView;
    @BindView(R.id.publish_support)
    LinearLayout supportPublish;
    @BindView(R.id.tv_publish_support)
    TextView supportPublishTv;
    @BindView(R.id.view_error_network)
    LinearLayout networkErrorView;
    @BindView(R.id.view_error_content)
    LinearLayout contentErrorView;
    @BindView(R.id.view_load)
    LinearLayout loadView;
    @BindView(R.id.ll_bottom)
    LinearLayout bottomLinearLayout;
    @BindView(R.id.pg_load)
    ProgressBar loadBar;
    @BindView(R.id.tv_publish_status)
    TextView statusTv;
    /**
     * Set at the end of dealResponse. Until then onResume neither resumes the FireDetail view nor
     * refreshes, so nothing reloads before the first load has succeeded.
     */
    boolean hasinit = false;
    /**
     * mode starts at MODE_INIT and switches to MODE_REFRESH on the first refresh() made with a
     * network, and it never goes back. In MODE_INIT a response initialises FireDetail and a list
     * error shows the content-error view. In MODE_REFRESH both are skipped, so the current display
     * stays.
     */
    int MODE_INIT = 0;
    int MODE_REFRESH = 1;
    int mode = MODE_INIT;

    private StarInfoListItem star;
    /**
     * Price of one publish, kept as a string from price_list[0].coin. While it is null the balance
     * check fails, and the publish button opens the buy dialog instead.
     */
    private String coin;
    /**
     * Trimmed text of the post being sent. It is kept in a field because onNext builds the queued
     * Firework from it after the request returns.
     */
    private String text;
    /**
     * Set before the publish request and cleared on the main thread in both onError and onNext, so
     * repeated taps during a pending request send nothing.
     */
    private boolean publishing = false;
    /**
     * Author of each queued Firework, built in initedViews from the saved user id, nickname and
     * avatar urls.
     */
    private UserInfo user;
    float density;
    int deviceWidth;
    int deviceHeight;
    /**
     * Limit in the units of StringUtil.checkLen. The counter shows, for example, "12/20", and the
     * publish handler refuses any text whose checkLen exceeds 20.
     */
    public static final int FIRE_WORK_TEXT_LEN_LIMIT = 20;
    /**
     * Registered on the application context in initedViews and unregistered on that same context
     * in onDestroy.
     */
    MainReceiver mainReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.main_firework_page_fragment;
    }

    /**
     * The "star" extra must be present, because publishing reads star.getSid() and every queued
     * Firework carries that star.
     */
    @Override
    public void initedViews() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.colorFirework));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            star = bundle.getParcelable("star");
        }
        Logs.i(">>++star==" + star);
        // The author is built from local preferences, so the queued firework can show the user
        // before any server round trip.
        user = new UserInfo();
        user.set_id(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()));
        user.setNickname(UserParamSharedPreference.getInstance().getNickName(IdolApplication.getContext()));
        ImgItem image = new ImgItem();
        image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(IdolApplication.getContext()));
        image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(IdolApplication.getContext()));
        image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(IdolApplication.getContext()));
        user.setImage(image);
        Logs.i(">>++user==" + user);

        // The receiver is registered on this application context, and onDestroy must unregister on
        // the same object.
        context = getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FireWorkMainpage.this.finish();
            }
        });
        // Shown when the balance cannot cover the price. Its buy action opens the wallet page,
        // like taps on the balance label and icon below.
        fireWorkSupportDialog = new FireWorkSupportDialog.Builder(this).create();
        fireWorkSupportDialog.setListener(new FireWorkSupportDialog.IdolSupportbuyListener() {
            @Override
            public void buyIdolSupport() {
                JumpUtil.jump2WalletDetail();
            }
        });
        // An empty listener still makes the row clickable, so taps on it are consumed here and do
        // not reach the views behind it.
        supportRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        supportTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2WalletDetail();
            }
        });
        supportImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2WalletDetail();
            }
        });
        // Retry after a failed first load: it shows the loading state and reloads, or it switches
        // to the network-error view when offline.
        contentErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    showLoad();
                    startGetFireworkList();
                } else {
                    showErrorNetwork();
                }
            }
        });
        // Checks run in a fixed order: network, login, phone binding, balance, then text. A
        // failure at each step leads to a toast, the login page (code 12), the bind-phone page
        // (code 1003), the buy dialog or a toast, in that order.
        supportPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IdolUtil.checkNet(IdolApplication.getContext())) {
                    if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                        if (!IdolUtil.getNeedbindPhone()) {
                            // Publishing needs a balance above the price, otherwise offer to buy more
                            if (response != null && response.diamond != null && response.diamond.diamond != null && !TextUtils.isEmpty(response.diamond.diamond)
                                    && coin != null && Long.parseLong(response.diamond.diamond) > Integer.parseInt(coin)) {
                                // For example, balance "1500" against coin "1000" passes. A
                                // balance of exactly "1000" opens the dialog instead, because the
                                // comparison is strict.
                                text = supportEditText.getText().toString().trim();
                                if (text == null || TextUtils.isEmpty(text)) {
                                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.firework_text_empty));
                                } else if (StringUtil.checkLen(text) > FIRE_WORK_TEXT_LEN_LIMIT) {
                                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.firework_text_limit));
                                } else if (!publishing) {
                                    // The flag is set before the request starts. It is cleared
                                    // only in the publish callbacks.
                                    publishing = true;
                                    loadBar.setVisibility(View.VISIBLE);
                                    statusTv.setText("发送表白中");
                                    startPublishFirework(star.getSid(), coin, text, type);
                                }
                            } else {
                                fireWorkSupportDialog.show();
                            }
                        } else {
                            JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1003);
                        }
                    } else {
                        IdolUtil.jumpTouserLogin(12);
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        supportEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including the reset to "" after a successful publish,
                // so the counter then shows "0/20".
                int contentLen = StringUtil.checkLen(s.toString());
                Logs.i(">>>>>====" + " contentLen ==" + contentLen);
                supportLimitTextView.setText(contentLen + "/" + FIRE_WORK_TEXT_LEN_LIMIT);
            }
        });
        InputManagerHelper.attachToActivity(this).bind(root, supportEditText).offset(10);
        // The shadow overlay is visible only while the keyboard is reported as shown. Tapping the
        // overlay (below) closes the keyboard.
        root.setOnSizeChangedListener(new KeyboardListenLayout.onSizeChangedListener() {
            @Override
            public void onChanged(boolean showKeyboard, int h, int oldh) {
                Logs.i(">>++onChanged showKeyboard==" + showKeyboard);
                Logs.i(">>++onChanged h==" + h);
                Logs.i(">>++onChanged oldh==" + oldh);
                if (showKeyboard) {
                    shadowView.setVisibility(View.VISIBLE);
                } else {
                    shadowView.setVisibility(View.GONE);
                }
            }
        });
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logs.i(">>++shadowView onClick++==");
                IdolUtil.closeInputMethod(supportEditText);
            }
        });

        // Any "activity_finish" broadcast sent to the application context closes this page.
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        mainReceiver = new MainReceiver();
        context.registerReceiver(mainReceiver, filter);
        // First load. Without a network the page stays on the network-error view and loads
        // nothing.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            showLoad();
            startGetFireworkList();
        } else {
            showErrorNetwork();
        }
    }

    /**
     * After the first successful load, this resumes the FireDetail animation and silently reloads
     * the balance and price, for example when returning from the wallet page.
     */
    @Override
    protected void onResume() {
        Logs.i("++++++" + "onResume" + " hasinit==" + hasinit);
        super.onResume();
        if (hasinit) {
            if (fireViewdetail != null) {
                fireViewdetail.onresume();
            }
            refresh();
        }
    }

    /**
     * Pauses the FireDetail view whenever the page leaves the foreground. onResume resumes it only
     * once hasinit is set.
     */
    @Override
    protected void onPause() {
        Logs.i("++++++" + "onPause" + "==");
        super.onPause();
        if (fireViewdetail != null) {
            fireViewdetail.onpause();
        }
    }

    /**
     * Resets the FireDetail view and unregisters the receiver. Exceptions are printed and not
     * rethrown. If reset throws, the unregister step in the same try block is skipped.
     */
    @Override
    public void onDestroy() {
        Logs.i("++++++" + "onDestroy" + "==");
        super.onDestroy();
        try {
            if (fireViewdetail != null) {
                fireViewdetail.reset();
            }
            if (mainReceiver != null) {
                context.unregisterReceiver(mainReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color, 0);
        StatusBarUtil.SetStatusBarLightMode(this, false);
    }

    /**
     * Silent reload: without a network it does nothing. With a network it switches to
     * MODE_REFRESH, so an error leaves the current screen and the response does not re-initialise
     * FireDetail.
     */
    private void refresh() {
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            this.mode = MODE_REFRESH;
            startGetFireworkList();
        }
    }

    /**
     * This method and the three below each make exactly one of the network-error, content-error,
     * loading and data views visible. The bottom bar with the input appears only in the data
     * state.
     */
    private void showErrorNetwork() {
        Logs.i("++++++" + "showErrorNetwork" + "==");
        networkErrorView.setVisibility(View.VISIBLE);
        contentErrorView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        fireViewdetail.setVisibility(View.GONE);
        bottomLinearLayout.setVisibility(View.GONE);
    }

    private void showErrorcontent() {
        Logs.i("++++++" + "showErrorcontent" + "==");
        networkErrorView.setVisibility(View.GONE);
        contentErrorView.setVisibility(View.VISIBLE);
        loadView.setVisibility(View.GONE);
        fireViewdetail.setVisibility(View.GONE);
        bottomLinearLayout.setVisibility(View.GONE);
    }

    private void showLoad() {
        Logs.i("++++++" + "showLoad" + "==");
        networkErrorView.setVisibility(View.GONE);
        contentErrorView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);
        fireViewdetail.setVisibility(View.GONE);
        bottomLinearLayout.setVisibility(View.GONE);
    }

    private void showData() {
        Logs.i("++++++" + "showData" + "==");
        networkErrorView.setVisibility(View.GONE);
        contentErrorView.setVisibility(View.GONE);
        loadView.setVisibility(View.GONE);
        fireViewdetail.setVisibility(View.VISIBLE);
        bottomLinearLayout.setVisibility(View.VISIBLE);
    }

    FireWorkSupportDialog fireWorkSupportDialog;
    FireworkListResponse response;

    /**
     * Keeps the response for the balance check in the publish handler. Only price_list[0] is read,
     * and an empty or missing list keeps the previous coin and type. The balance shows only for
     * logged-in users, as "0" when the response has no diamond block.
     */
    private void dealResponse(final FireworkListResponse response) {
        Logs.i("dealResponse" + " response==" + response);
        this.response = response;
        if (response != null && response.price_list != null && response.price_list.length > 0
                && response.price_list[0] != null) {
            coin = response.price_list[0].coin;
            type = response.price_list[0].type;
            Logs.i("dealResponse" + " this.coin==" + this.coin);
            Logs.i("dealResponse" + " this.type==" + this.type);
        }
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
            if (response != null && response.diamond != null) {
                supportTextView.setText("应援币:  " + response.diamond.diamond);
            } else {
                supportTextView.setText("应援币:  " + "0");
            }
            supportTextView.setVisibility(View.VISIBLE);
            supportImageView.setVisibility(View.VISIBLE);
        } else {
            supportTextView.setVisibility(View.INVISIBLE);
            supportImageView.setVisibility(View.INVISIBLE);
        }
        if (coin != null && !TextUtils.isEmpty(coin)) {
            supportPublishTv.setText("消耗" + coin + "应援币");
        } else {
            // Without a known price the label falls back to "1000", but publishing still goes to
            // the buy dialog because coin is null.
            supportPublishTv.setText("消耗" + "1000" + "应援币");
        }

        // Only in MODE_INIT is FireDetail given the response. Refreshes update the labels but
        // leave the running view alone.
        if (mode == MODE_INIT) {
            fireViewdetail.init(this.response);
        }
        showData();
        // Set after the first response that is handled, which lets onResume refresh from now on.
        hasinit = true;
    }

    /**
     * Sends an empty parameter map to the list action and passes each response to dealResponse. An
     * error changes the screen only during MODE_INIT; otherwise it is just logged.
     */
    private void startGetFireworkList() {
        Map<String, Object> params = new HashMap<String, Object>();
        Observable<FireworkListResponse> fireworkList = RetrofitUtil.getRetrofit().create(ApiService.class)
                .getFireworkList("https://api.starfans.example/firework_express.php?action=get_list", params);
        IdolHttpRequest.getInstance().setSubscribe(fireworkList, new Observer<FireworkListResponse>() {

            @Override
            public void onCompleted() {
                Logs.i("getFireworkList onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("getFireworkList onError==" + e.toString());
                if (mode == MODE_INIT) {
                    showErrorcontent();
                }
            }

            @Override
            public void onNext(FireworkListResponse response) {
                Logs.i("getFireworkList onNext response==" + response);
                dealResponse(response);
            }
        });
    }

    /**
     * Posts the star id, price, text and type that the caller passes in. Both callbacks post their
     * UI work to root, so it runs on the main thread.
     */
    private void startPublishFirework(int starid, String coin, String text, String type) {
        Logs.i("startPublishFirework starid==" + starid + "，coin==" + coin + "，text==" + text + "，type==" + type);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("starid", starid);
        params.put("coin", coin);
        params.put("text", text);
        params.put("type", type);
        Observable<FireworkResponse> fireworkList = RetrofitUtil.getRetrofit().create(ApiService.class)
                .publishFirework("https://api.starfans.example/firework_express.php?action=firework_express", params);
        IdolHttpRequest.getInstance().setSubscribe(fireworkList, new Observer<FireworkResponse>() {

            @Override
            public void onCompleted() {
                Logs.i("startPublishFirework onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("startPublishFirework onError==" + e.toString());
                // Restores the button label and clears publishing. The typed text is kept, so the
                // user can send again.
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        loadBar.setVisibility(View.GONE);
                        statusTv.setText("立即表白");
                        publishing = false;
                        UIHelper.ToastMessage(IdolApplication.getContext(), "表白发送失败哦");
                    }
                });
            }

            @Override
            public void onNext(FireworkResponse response) {
                Logs.i("startPublishFirework onNext response==" + response);
                // The firework is queued from the text field before the UI reset runs. At that
                // point the field still holds the sent text.
                FireWorkTaskManager.getInstance().add(new Firework(star, user, text));
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        loadBar.setVisibility(View.GONE);
                        statusTv.setText("立即表白");
                        publishing = false;
                        // Clearing the input also resets the length counter through the
                        // TextWatcher.
                        supportEditText.setText("");
                        PublicMethod.closeInputMethod(supportEditText, context);
                        // Reloads the balance so that the spent coins show. This also switches
                        // mode to MODE_REFRESH when a network is present.
                        refresh();
                        UIHelper.ToastMessage(IdolApplication.getContext(), "表白成功");
                    }
                });
            }
        });
    }

    /**
     * Registered only for "activity_finish". The action check ignores any other intent.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("activity_finish")) {
                FireWorkMainpage.this.finish();
            }
        }
    }

    /**
     * The back key finishes the page at once and reports the event as handled. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
