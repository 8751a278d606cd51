/*
 * Holds the view holder for the fan-rank entry of the discovery list and the binding that makes
 * its outer row open the fan-rank screen. convert attaches a single click listener. On click,
 * connectivity is checked first: with a network the click is reported and the fan-rank activity is
 * started, otherwise a network-error toast is shown.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.fanrank.IdolFanRankMain;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.HashMap;

public class MainFragmentMainFoundNewListAdapterHelperFanrank {
    public static final String TAG = "MainFragmentMainFoundNewListAdapterHelperFanrank";

    /**
     * Plain field bag with no logic; in this class only rootViewLinearLayout is read, by convert.
     */
    public static class MainFoundFansRankViewHolder {
        /**
         * 最外层布局
         *
         */
        LinearLayout rootViewLinearLayout;
        /**
         *第一层根布局
         *
         */
        RelativeLayout rootViewRelativeLayout;
        /**
         *
         *第三层title布局
         *
         */
        RelativeLayout foundFansrankTitleRelativeLayout;
        /**
         *第三层title布局,图片
         *
         */
        ImageView foundFansrankTitleImageView;
        /**
         *第三层title布局,文字
         *
         */
        TextView foundFansrankTitleTextView;
        /**
         *第三层title布局,右边布局
         *
         */
        RelativeLayout foundFansrankTitleRightRelativeLayout;
        /**
         *第三层title布局,右边文字
         *
         */
        TextView foundFansrankTitleRightTextView;
        /**
         *第三层title布局,右边图标
         *
         */
        ImageView foundFansrankTitleRightImageView;
    }

    /**
     * rootViewLinearLayout must already be set on the holder. Each call replaces any earlier
     * listener, so binding a recycled holder again leaves one listener that uses the latest
     * context.
     */
    public static void convert(final Context context, MainFoundFansRankViewHolder holder) {
        Logger.LOG(TAG, ">>>>>>++++++convert>>>>>>");
        holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++rootViewLinearLayout onClick>>>>");
                // Connectivity is read through the application context at click time, not when
                // convert runs.
                boolean checkNet = IdolUtil.checkNet(IdolApplication.getContext());

                if (checkNet) {
                    try {
                        // A reporting failure is printed and does not stop the navigation that
                        // follows.
                        ReportApi.mtaRequst(new HashMap<>(), "tab_discovery_fanslist_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the passed context is
                    // not an activity, which would otherwise throw.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, IdolFanRankMain.class);
                    context.startActivity(intent);

                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });

    }
}
