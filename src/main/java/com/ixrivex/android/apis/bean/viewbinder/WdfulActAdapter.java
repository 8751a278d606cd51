/*
 * Adapter for the wonderful-activity list. Each row shows a BannerItem's tag and cover image,
 * opens the item's web URL on tap, and runs a live countdown to the item's end time. setmDatas and
 * setAdjustTime must be called before a refresh, because onBindViewHolder reads both. Each row
 * holds at most one CountDownTimer in its holder, and every started timer is also recorded in
 * countDownMap so that cancelAllTimers can stop them all.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.BannerItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

import java.util.List;

public class WdfulActAdapter extends RecyclerView.Adapter {

    /**
     * Keyed by the hash code of a row's time TextView, so a recycled row overwrites its own entry
     * after its old timer was cancelled in onBindViewHolder; entries are never removed.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    private long adjustTime;
    private List<BannerItem> mDatas;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_wdful_ac, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final BannerItem item = mDatas.get(position);
        viewHolder.mTvTag.setText(item.getTag());
        // The tag text is set even when empty, and the view is then GONE, so an empty label takes
        // no space.
        viewHolder.mTvTag.setVisibility(TextUtils.isEmpty(item.getTag()) ? View.GONE : View.VISIBLE);
        GlideManager.loadCommonImg(IdolApplication.getContext(), item.getImg_upload(), viewHolder.mIvCover);

        viewHolder.mLlroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the item at tap time. An empty URL ignores the tap, and a
                // failed network check shows a toast instead of navigating.
                if (TextUtils.isEmpty(item.getWeb_url())) {
                    return;
                }
                if (!IdolUtil.checkNet(IdolApplication.getContext())) {
                    UIHelper.ToastMessage(IdolApplication.getContext(), "网络连接失败哦");
                    return;
                }
                JumpUtil.jump2TransitActivity(Uri.parse(item.getWeb_url()));
            }
        });
        // The end time is in seconds, so it is converted to ms. Example: end 10,000 s with the
        // device at 9,940,000 ms gives remain 60,000. With adjustTime -2,000 (the server 2 s
        // behind) the timer runs 62,000 ms.
        long remain = item.getEnd_time_timestamp() * 1000L - System.currentTimeMillis();
        long timerAllTick = remain - adjustTime;

        // A recycled holder may still be running the timer from its previous item; cancelling it
        // first stops two timers from writing to the same TextView.
        if (viewHolder.countDownTimer != null) {
            viewHolder.countDownTimer.cancel();
        }
        // Zero or negative time left shows the ended text at once and starts no timer; the old
        // timer is already cancelled, so nothing overwrites that text.
        if (timerAllTick > 0) {
            viewHolder.countDownTimer = new CountDownTimer(timerAllTick, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    viewHolder.mTvTime.setText("剩余时间：" + StringUtil.getTimeRemain(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    viewHolder.mTvTime.setText("活动已结束");
                }
            }.start();
            countDownMap.put(viewHolder.mTvTime.hashCode(), viewHolder.countDownTimer);
        } else {
            viewHolder.mTvTime.setText("活动已结束");
        }
    }


    @Override
    public int getItemCount() {
        // Returns zero until a list is set, so the RecyclerView can be attached before data
        // arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTag;
        TextView mTvTime;
        ImageView mIvCover;
        LinearLayout mLlroot;
        CountDownTimer countDownTimer;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mLlroot = itemView.findViewById(R.id.ll_root);
        }
    }


    public void setmDatas(List<BannerItem> mDatas) {
        this.mDatas = mDatas;
    }

    public void setAdjustTime(long adjustTime) {
        this.adjustTime = adjustTime;
    }

    /**
     * Cancels every recorded timer but leaves the map entries in place. Countdown text then stays
     * frozen until the next bind starts fresh timers.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cd = countDownMap.get(countDownMap.keyAt(i));
            if (cd != null) {
                cd.cancel();
            }
        }
    }
}
