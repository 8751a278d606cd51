/*
 * Builds a coupon dialog from a star count and a gift list. create() inflates the layout and
 * chooses the list height and the set of buttons from the number of gifts. It then wires each
 * button to cancel the dialog and perform its action. The positive button cancels and then asks
 * the server for the activity time window. Inside that window it opens the VIP page; outside it,
 * it calls the listener given to setPositiveButton with BUTTON_POSITIVE. The setters must be
 * called before create(), because create() reads the fields only once.
 */
package com.ixrivex.android.activity.main.rankdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.adapter.CouponsListAdapter;
import com.ixrivex.android.activity.main.rankdetail.bean.ElevSTimeInfo;
import com.ixrivex.android.apis.falloff.Gifts;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class CouponFallOffDialog extends Dialog {

    public CouponFallOffDialog(Context context) {
        super(context);
    }

    public CouponFallOffDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CouponFallOffDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder whose setters return this for chaining. create() copies what has been set into a new
     * dialog, so changes after create() have no effect on that dialog.
     */
    public static class Builder {
        private View contentView;
        private Context context;
        private ListView mListView;
        private String starCount;
        private List<Gifts> giftslist;
        private OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStarCount(String starCount) {
            this.starCount = starCount;
            return this;
        }

        public Builder setGiftslist(List<Gifts> giftslist) {
            this.giftslist = giftslist;
            return this;
        }

        /**
         * This listener is never bound to a view. It is called only from checkInActTime, after a
         * successful response whose current time lies outside the activity window.
         */
        public Builder setPositiveButton(android.content.DialogInterface.OnClickListener listener) {
            positiveButtonClickListener = listener;
            return this;
        }

        public CouponFallOffDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            } catch (Exception e) {

            }
            // Uses the two-argument constructor to apply R.style.dialog.
            final CouponFallOffDialog dialog = new CouponFallOffDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_coupon_fall_off, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (this.starCount != null) {
                ((TextView) layout.findViewById(R.id.dialog_coupon_fall_off_starcount)).setText(this.starCount);
            }
            mListView = (ListView) layout.findViewById(R.id.dialog_coupon_fall_off_listview);
            // One or two gifts make the list wrap its content. For zero or three or more gifts the
            // layout's own size is kept.
            if (giftslist != null && (giftslist.size() == 1 || giftslist.size() == 2)) {
                ViewGroup.LayoutParams params = mListView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mListView.setLayoutParams(params);
            }
            // More than one gift hides the positive and first "more" buttons and shows the second
            // "more" button. Null, zero or one gift shows the first pair instead. For example, two
            // gifts give a wrapped list with only more2 visible.
            if (giftslist != null && giftslist.size() > 1) {
                layout.findViewById(R.id.dialog_coupon_fall_off_positive).setVisibility(View.GONE);
                layout.findViewById(R.id.dialog_coupon_fall_off_more).setVisibility(View.GONE);
                layout.findViewById(R.id.dialog_coupon_fall_off_more2).setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id.dialog_coupon_fall_off_positive).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.dialog_coupon_fall_off_more).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.dialog_coupon_fall_off_more2).setVisibility(View.GONE);
            }
            CouponsListAdapter adapter = new CouponsListAdapter(giftslist);
            mListView.setAdapter(adapter);
            // Each click handler cancels the dialog before acting, so the dialog is gone before
            // the next screen opens.
            layout.findViewById(R.id.dialog_coupon_fall_off_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    JumpUtil.jumpToBrowserByHttp(context, "https://m.fanapp.example/2020_11month_s/");

                }
            });
            // The cancel happens before the request. The dialog reference is still passed on so
            // the listener can receive it as its DialogInterface argument.
            layout.findViewById(R.id.dialog_coupon_fall_off_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    checkInActTime(dialog);
                }
            });
            layout.findViewById(R.id.dialog_coupon_fall_off_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    JumpUtil.jumpToMyCouponByHttp(context);
                }
            });
            layout.findViewById(R.id.dialog_coupon_fall_off_more2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    JumpUtil.jumpToMyCouponByHttp(context);

                }
            });
            layout.findViewById(R.id.dialog_coupon_fall_off_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            return dialog;

        }

        /**
         * Posts an empty parameter map to the activity time endpoint and subscribes through
         * IdolHttpRequest. onCompleted and onError do nothing, so a failed request leaves the user
         * with no follow-up action.
         */
        private void checkInActTime(final CouponFallOffDialog dialog) {
            ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
            HashMap<String, Object> map = new HashMap<>();
            String url = "https://data.fanapp.example/api_idol_activity_vote.php?action=get_activity_time_info_11_s";
            Observable<ElevSTimeInfo> elevStimeinfoCall = chatApiService.getActivityTimeInfos(url, map);
            IdolHttpRequest.setSubscribe(elevStimeinfoCall, new Observer<ElevSTimeInfo>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ElevSTimeInfo elevSTimeInfo) {
                    // Both ends count as inside the window. For example, with start 100, end 200
                    // and now 200, the VIP page opens; with now 201, the listener runs instead.
                    if (elevSTimeInfo.getNow_time() >= elevSTimeInfo.getStar_time()
                            && elevSTimeInfo.getNow_time() <= elevSTimeInfo.getEnd_time()) {
                        JumpUtil.jump2OpenVip();
                    }else {
                        if (positiveButtonClickListener != null) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }

                }
            });
        }

    }

}
