/*
 * Shows a bottom popup that asks whether to push notifications for a subscribed item, tells a
 * PopClickListener which option was tapped and, for the "on" option, sends the push setting to the
 * server. Both constructors store the context and run init, which inflates the layout, wires the
 * two option views to onClick and sets the window properties, so the Idolsubscribe must be passed
 * to the constructor for the heading to show its title. Tapping either option notifies the
 * listener, if one is set, and dismisses the popup. Only the "on" path goes on to
 * startSetTopicPushState, which logs a report event and fires the request without acting on its
 * result.
 */
package com.ixrivex.android.activity.main.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class SubscribePushPop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TextView mTitle,mPushOff,mPushOn;
    /**
     * Item whose title fills the heading and whose id is sent when push is turned on; it stays
     * null with the one-argument constructor, and then the layout's own heading text is kept.
     */
    private Idolsubscribe idolsubscribe;

    public SubscribePushPop(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SubscribePushPop(Context context, Idolsubscribe idolsubscribe) {
        super(context);
        this.context = context;
        this.idolsubscribe = idolsubscribe;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_subscribe_push, null);
        setContentView(view);
        initView(view);

        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // ColorDrawable takes an ARGB colour; the alpha here is 0x80, so the backdrop behind the
        // popup is only partly opaque.
        setBackgroundDrawable(new ColorDrawable(0x80000000));

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                // Every other event is left to the popup's normal touch handling.
                return false;
            }
        });

    }

    private void initView(View view) {
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mPushOff = (TextView) view.findViewById(R.id.tv_push_off);
        mPushOn = (TextView) view.findViewById(R.id.tv_push_on);
        mPushOn.setOnClickListener(this);
        mPushOff.setOnClickListener(this);
        // Runs only once, during init, so a later setIdolsubscribe does not change the heading.
        if(idolsubscribe != null && !TextUtils.isEmpty(idolsubscribe.getTitle()) ){
            mTitle.setText("已订阅【"
                    +    idolsubscribe.getTitle()
                    +"】需要更新时推送通知吗");
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replacing the context does not re-inflate the view, which was built from the constructor's
     * context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (v == mPushOff) {
            if (listener != null) {
                listener.onOffClick();
            }
            dismiss();
        } else if (v == mPushOn) {
            if (listener != null) {
                listener.onOnClick();
            }
            // The popup is dismissed first; the request below carries on after it is gone.
            dismiss();
            startSetTopicPushState(idolsubscribe,1);
        }
    }

    /**
     * sub must be non-null: the report step swallows a failure, but the request step reads
     * sub.get_id() outside any try.
     */
    private void startSetTopicPushState(Idolsubscribe sub,int sub_push){
        //订阅(follow)
        //订阅 直接操作
        // [推送]开关数据上报
        try{
            // Reporting has its own try so that a failure while building or sending the event does
            // not stop the push request below.
            Map<String,String>   mtaParams = new HashMap<String, String>();
            mtaParams.put("sub_theme_id",sub.get_id());
            mtaParams.put("sub_theme_name",sub.getTitle());
            mtaParams.put("sub_push","0");
            ReportApi.mtaRequst(mtaParams,"view_subscribe_feed_push");
        }catch(Exception e){
            e.printStackTrace();
        }

        ApiService retrofitApi = RetrofitUtil.getRetrofit().create(ApiService.class);
        String url = "https://update.appserver.example/api_moblie_idol_theme.php?action=set_theme_follow_push";
        // Sends the item id and the requested state, which onClick passes as 1, through a new
        // ApiService made from the shared Retrofit instance.
        Observable responseObservable = retrofitApi.startSetTopicPushState(url,sub.get_id(), sub_push);
        IdolHttpRequest idolHttpRequest = IdolHttpRequest.getInstance();
        // All callbacks are empty, so success, errors and the response body are ignored, and the
        // popup is never told the outcome.
        idolHttpRequest.setSubscribe(responseObservable, new Observer<NormalResponse>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(NormalResponse normalResponse) {

            }
        });

    }

    private PopClickListener listener;

    public interface PopClickListener {
        void onOffClick();
        void onOnClick();
    }

    public PopClickListener getListener() {
        return listener;
    }

    public void setListener(PopClickListener listener) {
        this.listener = listener;
    }

    public Idolsubscribe getIdolsubscribe() {
        return idolsubscribe;
    }

    /**
     * Changes only the id used by a later "on" tap; the heading was set in initView and is not
     * refreshed.
     */
    public void setIdolsubscribe(Idolsubscribe idolsubscribe) {
        this.idolsubscribe = idolsubscribe;
    }
}
