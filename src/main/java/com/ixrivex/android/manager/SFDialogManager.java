/*
 * Looks up activity data for one star, then either shows the SF dialog or tells the listener it is
 * a normal day. The request goes through IdolHttpRequest.setSubscribe, so onNext and onError run
 * on the main thread, where the dialog can be shown. A missing listener is allowed.
 */
package com.ixrivex.android.manager;

import android.app.Activity;
import android.content.Context;

import com.ixrivex.android.activity.main.dialog.SFDialog;
import com.ixrivex.android.apis.bean.SFItem;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

/**
 * After a reward is collected, asks for the star's Spring Festival (SF) activity data. While the
 * activity runs (time left), the SF dialog shows the reward with the star's standing and the
 * listener hears onSFDay; otherwise, or when the lookup fails, the listener hears onNormalDay.
 */
public class SFDialogManager {
    private static final String SF_STAR_DATA_URL = "https://data.app.example/api_app_rank.php?action=2020_spring_star_data";

    public interface SFInfoListener {
        void onSFDay(SFItem item);

        void onNormalDay();
    }

    private SFDialogManager() {
    }

    public static void initSFDialog(final Context context, final int starid, final String starName, final int from,
                                    final String reward, final SFInfoListener listener) {
        Map<String, Object> parms = new HashMap<>();
        // The star id is the only query parameter sent with the request.
        parms.put("starid", starid);
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(NApiService.class)
                .getSFStarData(SF_STAR_DATA_URL, parms), new Observer<SFItem>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("onError:" + e.toString());
                if (listener != null) {
                    // A failed lookup is treated the same as no running activity.
                    listener.onNormalDay();
                }
            }

            @Override
            public void onNext(SFItem item) {
                Logs.i("onNext:" + item);
                // A context that is not an Activity always counts as showable. A finishing
                // Activity does not, so no dialog is attached to a closing window.
                boolean canShow = !(context instanceof Activity) || !((Activity) context).isFinishing();
                // A null item, zero or negative seconds left, or a finishing Activity each fall
                // through to onNormalDay.
                if (item != null && item.getLast_second() > 0 && canShow) {
                    SFDialog sfDialog = new SFDialog(context);
                    sfDialog.setSfItem(item);
                    sfDialog.setReward(reward);
                    sfDialog.setFrom(from);
                    sfDialog.setStarid(starid);
                    sfDialog.setStarName(starName);
                    // show is called before onSFDay, so the listener runs after the dialog has
                    // been asked to appear.
                    sfDialog.show();
                    if (listener != null) {
                        listener.onSFDay(item);
                    }
                } else if (listener != null) {
                    listener.onNormalDay();
                }
            }
        });
    }
}
