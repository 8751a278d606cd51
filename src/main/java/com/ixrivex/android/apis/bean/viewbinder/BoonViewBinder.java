/*
 * Binds the member welfare section of a VipArea: a user card showing membership state and a daily
 * welfare block with claim, countdown and jump controls. onBindViewHolder sets every view from the
 * VipArea's user info and daily_welfare, and it also copies five of the holder's views into binder
 * fields. startGetBoon (started by the claim tap) and timerUpdate (called from outside) change the
 * section only through those fields, so they act on the holder bound most recently. A successful
 * claim shows a DrawDialog and switches the block to its claimed state in place. setRankClick
 * builds the jump target from the Draw's star band template, or else uses its rank list url.
 */
package com.ixrivex.android.apis.bean.viewbinder;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.DrawDialog;
import com.ixrivex.android.apis.bean.Draw;
import com.ixrivex.android.apis.bean.DrawStatus;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.VipArea;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.PresentStarItemParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.NApiService;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

import rx.Observable;
import rx.Observer;

/**
 * 福利
 */
public class BoonViewBinder extends ItemViewBinder<VipArea, BoonViewBinder.ViewHolder> {
    /**
     * These fields are overwritten with the current holder's views on every bind and are null
     * until the first bind, which is why timerUpdate checks them.
     */
    private TextView mTvTimer;
    private RelativeLayout mRlGetBoon;
    private RelativeLayout mRlTimer;
    private TextView mTvTitle;
    private TextView mTvGorank;


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_boon, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final VipArea vipArea) {
        mTvTimer = holder.mTvTimer;
        mTvTitle = holder.mTvTitle;
        mTvGorank = holder.mTvGorank;
        mRlGetBoon = holder.mRlGetBoon;
        mRlTimer = holder.mRlTimer;
        // The application context supplies the colours and the Glide requests for the whole bind.
        final Context context = IdolApplication.getContext();
        UserInfo mUserInfo = vipArea.getUserinfo();
        if (null != mUserInfo) {
            int isSVip = mUserInfo.getIs_svip();
            final int isvip = mUserInfo.getIs_vip();//是否是vip 0=非会员用户 1=是会员用户 2=过期会员
          
            // Defaults are reset before branching because holders are reused; each branch below
            // switches on only the views its membership state needs.
            holder.mLlUserinfo.setVisibility(View.VISIBLE);
            holder.mRlVip.setVisibility(View.GONE);
            holder.mIvsVip.setVisibility(View.GONE);
            holder.mIvVip.setVisibility(View.GONE);
            holder.mTvVipSale.setVisibility(View.GONE);
            holder.mTvName.setText(mUserInfo.getNickname());
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.very_dark_gray_5));
            holder.mTvVipStatus.setTextColor(context.getResources().getColor(R.color.very_dark_gray_2));

            GlideManager.loadCommonImg(context, UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context), holder.mIvHeader);
            holder.mTvStatus.setText("开通会员，每天可以免费参与抽奖哦~");
            // is_svip is checked first, so a user with is_svip 1 gets the super member look
            // whatever is_vip holds.
            if (isSVip == 1) {
                Logs.i("超级会员用户");
                holder.mRlVip.setVisibility(View.VISIBLE);
                holder.mIvsVip.setVisibility(View.VISIBLE);
                holder.mIvVip.setVisibility(View.GONE);
                holder.mTvVipStatus.setText("会员到期时间：" + mUserInfo.getVip_expire_time_str());
                holder.mTvName.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                holder.mTvStatus.setText("今日剩余抽奖" + vipArea.getVip_lucky_draw_times() + "次。");
                holder.mTvOpenVip.setText("续费会员");
            } else {
                if (isvip == 1) {
                    Logs.i("会员用户");
                    holder.mRlVip.setVisibility(View.VISIBLE);
                    holder.mIvsVip.setVisibility(View.GONE);
                    holder.mIvVip.setVisibility(View.VISIBLE);
                    holder.mTvVipStatus.setText("会员到期时间：" + mUserInfo.getVip_expire_time_str());
                    holder.mTvName.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                    holder.mTvStatus.setText("今日剩余抽奖" + vipArea.getVip_lucky_draw_times() + "次。");
                    holder.mTvOpenVip.setText("续费会员");
                } else {
                    // Expired members keep the default layout: no badge, grey name and the default
                    // status text, plus the number of days since expiry.
                    if (isvip == 2) {
                        //过期会员
                        Logs.i("过期会员");
                        if (null != mUserInfo) {
                            holder.mTvVipStatus.setText("会员已过期" + mUserInfo.getExpire_days() + "天");
                        } else {
                            holder.mTvVipStatus.setText("会员已过期");
                        }
                        holder.mTvOpenVip.setText("开通会员");
                    } else {
                        Logs.i("非会员");
                        // Non-members see the first purchase price on the button; for example, a
                        // vip_first_price of 6 reads "￥6 首购", together with the sale image.
                        holder.mTvOpenVip.setText("￥" + vipArea.getVip_first_price() + " 首购");
                        holder.mTvVipSale.setVisibility(View.VISIBLE);
                        holder.mTvVipStatus.setText("爱豆会员专享所有特权");
                        holder.mTvVipStatus.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                    }
                }
            }
        } else {
            //无用户信息
            holder.mLlUserinfo.setVisibility(View.GONE);
        }

        // With daily_welfare present, the block shows its title and its jump button (hidden when
        // the button text is empty) and hides the claim and countdown views. Without it, the block
        // shows the generic title and the claim button.
        final Draw dailyWelfare = vipArea.getDaily_welfare();
        if (null != dailyWelfare) {
            Logs.i("dailyWelfare = " + dailyWelfare.toString());
            holder.mTvTitle.setText("今日福利" + dailyWelfare.getTitle());
            holder.mTvGorank.setText(dailyWelfare.getButton());
            holder.mTvGorank.setVisibility(TextUtils.isEmpty(dailyWelfare.getButton()) ? View.GONE : View.VISIBLE);
            holder.mRlGetBoon.setVisibility(View.GONE);
            holder.mRlTimer.setVisibility(View.GONE);
          
        } else {
            holder.mTvTitle.setText("每日福利包");
            holder.mTvGorank.setVisibility(View.GONE);
            holder.mRlTimer.setVisibility(View.GONE);
            holder.mRlGetBoon.setVisibility(View.VISIBLE);
        }


        // These listeners are set again on each bind and replace those of the earlier item, so
        // they always act on the current VipArea.
        holder.mRlOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2PayAcViparea();
            }
        });
        holder.mRlGetBoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login instead of claiming, and the claim report
                // below is sent in both cases.
                if (PublicMethod.userIsLogin(IdolApplication.getContext())) {
                    startGetBoon();
                } else {
                    IdolUtil.jumpTouserLogin();
                }
                ReportApi.mtaBoonReceive();
            }
        });
        holder.mTvGorank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // daily_welfare is read at click time; when it is null, setRankClick returns
                // without doing anything.
                Draw dailyWelfare = vipArea.getDaily_welfare();
                setRankClick(dailyWelfare);
            }
        });
        holder.mLlUserinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump2VipCenter();
            }
        });

    }



    /**
     * Requests today's welfare with an empty parameter map. On success it shows the result dialog
     * and updates the section through the binder fields, not through a holder.
     */
    private void startGetBoon() {
        Map<String, Object> param = new HashMap<>();
        Observable<Draw> observable = RetrofitUtil.getRetrofit().create(NApiService.class).getDraw("https://data.example/api_moblie_member_page.php?action=daily_welfare", param);
        IdolHttpRequest.setSubscribe(observable, new Observer<Draw>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取福利:" + e.toString());
                UIHelper.ToastCustomMessage(IdolApplication.getContext(), "网络错误");
            }

            @Override
            public void onNext(@NonNull final Draw response) {
                Logs.i("获取福利:" + response.toString());
                // Only ok == 1 counts as a successful claim; any other value shows the server's
                // msg as a toast and leaves the views unchanged.
                if (response.getOk() == 1) {
                    // The dialog is attached to whatever activity the application reports as
                    // current when the response arrives.
                    DrawDialog mGoSecondDialog = new DrawDialog(IdolApplication.getInstance().getCurrentActivity());
                    mGoSecondDialog.setMdraw(response);
                    mGoSecondDialog.show();

                    // This does the same switch that a bind with a non-null daily_welfare would
                    // do: the claim button is hidden and the title and jump button come from the
                    // response.
                    mRlGetBoon.setVisibility(View.GONE);
                    mTvGorank.setText(response.getButton());
                    mTvGorank.setVisibility(TextUtils.isEmpty(response.getButton()) ? View.GONE : View.VISIBLE);
                    mTvTitle.setText("今日福利" + response.getTitle());

                    // The jump listener is replaced so that it uses this response, because the
                    // bound VipArea's daily_welfare can still be null after a claim.
                    mTvGorank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setRankClick(response);
                        }
                    });
                } else {
                    UIHelper.ToastCustomMessage(IdolApplication.getContext(), response.getMsg());
                }
            }
        });
    }

    //前往点击
    private void setRankClick(Draw response) {
        // A null Draw means there is nowhere to jump, so nothing happens.
        if (null == response) {
            return;
        }
        StarInfoListItem mStarInfoListItem = PresentStarItemParamSharedPreference.getInstance().getPresentStarItem(IdolApplication.getContext());
        // The star band template is used only when a current star is saved and the template is
        // non-empty; otherwise the rank list url is the fallback, and if both are empty nothing
        // happens.
        if (null != mStarInfoListItem && !TextUtils.isEmpty(response.getStar_hit_band())) {
            // Each "{starid}" becomes the star's sid and each "{starname}" its name; for example,
            // sid 12 turns "x?id={starid}" into "x?id=12".
            String bandUrl = response.getStar_hit_band().replace("{starid}", "" + mStarInfoListItem.getSid()).replace("{starname}", mStarInfoListItem.getName());
            Logs.i("url = " + bandUrl);
            JumpUtil.jump2TransitActivity(Uri.parse(bandUrl));
        } else if (!TextUtils.isEmpty(response.getStar_rank_list())) {
            JumpUtil.jump2TransitActivity(Uri.parse(response.getStar_rank_list()));
        }
    }

    /**
     * 计时器
     */
    public void timerUpdate(int time) {
        // Returns quietly when no holder has been bound yet.
        if (mTvTimer == null || mRlTimer == null) {
            return;
        }
        // Seconds under ten are zero-padded: 7 gives "00:07 领取" and 12 gives "00:12 领取". Only the
        // seconds field varies.
        mTvTimer.setText("00:" + (time < 10 ? ("0" + time) : time) + " 领取");
        // Any positive time shows the countdown and hides the claim button; zero or a negative
        // time does the reverse, so the claim button comes back when the count ends.
        mRlTimer.setVisibility(time <= 0 ? View.GONE : View.VISIBLE);
        mRlGetBoon.setVisibility(time <= 0 ? View.VISIBLE : View.GONE);
    }


    private void startGetVipDrawStatus() {
        Map<String, Object> param = new HashMap<>();
        Observable<DrawStatus> observable = RetrofitUtil.getRetrofit().create(NApiService.class)
                .getDrawStatus("https://data.example/api_moblie_member_page.php?action=verify_welfare_chance", param);
        IdolHttpRequest.setSubscribe(observable, new Observer<DrawStatus>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取福利:" + e.toString());
            }

            @Override
            public void onNext(@NonNull DrawStatus response) {
                Logs.i("获取福利:" + response.toString());
                int status = response.status;
            }
        });
    }

    /**
     * 会员状态改变
     */
    private void sendVipAreaStusChange(int status) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mIvHeader;
        LinearLayout mLlUserinfo;
        RelativeLayout mRlVip;
        ImageView mIvVip;

        ImageView mIvsVip;
        TextView mTvName;
        TextView mTvVipStatus;
        TextView mTvOpenVip;
        ImageView mTvVipSale;
        TextView mTvStatus;
        RelativeLayout mRlOpenVip;
        TextView mTvTitle;
        RelativeLayout mRlGetBoon;
        RelativeLayout mRlTimer;
        TextView mTvGorank;
        TextView mTvTimer;

        /**
         * All views are looked up once per holder; the bind step and the binder fields reuse these
         * references.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mLlUserinfo = itemView.findViewById(R.id.ll_userinfo);
            mIvHeader = itemView.findViewById(R.id.iv_header);
            mRlVip = itemView.findViewById(R.id.rl_iv_vip);
            mIvsVip = itemView.findViewById(R.id.iv_svip);
            mIvVip = itemView.findViewById(R.id.iv_vip);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvVipStatus = itemView.findViewById(R.id.tv_vip_status);
            mTvOpenVip = itemView.findViewById(R.id.tv_open_vip);
            mTvVipSale = itemView.findViewById(R.id.iv_vip_sale);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mRlOpenVip = itemView.findViewById(R.id.rl_open_vip);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRlGetBoon = itemView.findViewById(R.id.rl_get_boon);
            mRlTimer = itemView.findViewById(R.id.rl_timer);
            mTvGorank = itemView.findViewById(R.id.tv_gorank);
            mTvTimer = itemView.findViewById(R.id.tv_timer);
        }
    }
}
