/*
 * Binds one star's row in a rank list: a medal or rank number, score, rise/fall, name, logo, an
 * optional honor background and pendant, and a strip for the user who holds the champion spot,
 * with a like button. The constructor wires every click listener once, and those listeners read
 * the fields that setData overwrites on each bind, so clicks act on whatever item was bound last.
 * setData ends by calling setHoldChampionData, which also runs again after some like responses.
 * dotLikeRequest captures the champion and Activity when it is sent, so a response that arrives
 * after the holder was rebound still updates the right object. The button is redrawn only if that
 * champion is still shown.
 */
package com.ixrivex.android.activity.main.ranklist.holder;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.rankdetail.activity.StarRankDetailActivity;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.RankTypeManager;
import com.ixrivex.android.activity.main.ranklist.StarRankItem;
import com.ixrivex.android.activity.main.ranklist.bean.HoldChampion;
import com.ixrivex.android.apis.bean.RankHonor;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarRank;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.pickers.util.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class StarRankDotLikeHolder extends BaseViewHolder {

    /**
     * The Activity from the latest setData; it is used for dialogs, login-state and user-id
     * lookups, and navigation to the personal center.
     */
    private Activity context;

    /**
     * starRank, dateType and currentRankType are replaced only when setData gets an item with a
     * non-null starRank; otherwise they keep the values from the previous bind, while holdChampion
     * is always recomputed.
     */
    private StarRank starRank;
    private HoldChampion holdChampion;
    private DateType dateType;
    /**
     * Passed through RankTypeManager.transformStatisticalType for the analytics event sent when
     * the logo is tapped.
     */
    private int currentRankType;//当前的排行类型

    private ImageView ivRank1;
    private ImageView ivRank2;
    private ImageView ivRank3;
    private TextView tvRank;
    private TextView tvRiseFall;
    private ImageView ivLogo;
    private ImageView ivPendant;
    private TextView tvName;
    private TextView tvScore;
    private TextView tvSupport;

    /**
     * Shown only when the star's honor has a background URL; its size is recomputed from the
     * screen width on every such bind.
     */
    private ImageView ivHonorBg;

    private RelativeLayout mUserLayout;
    private RoundedImageView mUserIcon;
    private TextView mUserNick;
    private TextView mUserDesc;
    private TextView mUserBtn;
    private TextView nUserMore;

    public StarRankDotLikeHolder(View itemView) {
        super(itemView);
        ivRank1 = itemView.findViewById(R.id.iv_rank_1);
        ivRank2 = itemView.findViewById(R.id.iv_rank_2);
        ivRank3 = itemView.findViewById(R.id.iv_rank_3);
        tvRank = itemView.findViewById(R.id.tv_rank);
        tvRiseFall = itemView.findViewById(R.id.tv_rise_fall);
        ivLogo = itemView.findViewById(R.id.iv_star_logo);
        ivPendant = itemView.findViewById(R.id.iv_star_pendant);
        ivHonorBg = itemView.findViewById(R.id.iv_honor_bg);
        tvName = itemView.findViewById(R.id.tv_star_name);
        tvScore = itemView.findViewById(R.id.tv_rank_score);
        tvSupport = itemView.findViewById(R.id.tv_support);

        mUserLayout = itemView.findViewById(R.id.item_dot_like_fans_layout);
        mUserIcon = itemView.findViewById(R.id.item_dot_like_fans_icon);
        mUserNick = itemView.findViewById(R.id.item_dot_like_fans_nick);
        mUserDesc = itemView.findViewById(R.id.item_dot_like_fans_desc);
        mUserBtn = itemView.findViewById(R.id.item_dot_like_fans_btn);
        nUserMore = itemView.findViewById(R.id.item_dot_like_fans_more);

        // Tapping the row opens the guard rank dialog, but only for a star whose info carries an
        // honor; otherwise the tap does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null && starRank != null && starRank.starInfo != null && starRank.starInfo.getHonor() != null) {
                    DialogMethod.showGuardRankDialog(context, starRank.starInfo);
                }
            }
        });

        // Opens the rank detail page for this star with the bound date type and a fixed last
        // argument of 1. Any StarRankDetailActivity that IdolApplicationManager reports as open is
        // finished first.
        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starRank != null && starRank.starInfo != null && dateType != null) {
                    int starID = starRank.starInfo.getSid();
                    String starName = starRank.starInfo.getName();
                    if (IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()) != null) {
                        IdolApplicationManager.getInstance().getActivity(StarRankDetailActivity.class.getName()).finish();
                    }
                    JumpUtil.jump2StarRankDetail(starID, starName, dateType.getDateType(), 1);
                }
            }
        });

        // Opens the star's idol page and records which rank type the user came from.
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (starRank != null && starRank.starInfo != null) {
                    JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starRank.starInfo);
                    IdolUtilstatistical.sensorEnterStarPage(RankTypeManager.transformStatisticalType(currentRankType));
                }
            }
        });

        // A listener with an empty body still makes the strip clickable, so taps on it are
        // consumed here and do not reach the row's guard-dialog listener.
        mUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Opens the personal center of the user who holds the champion spot.
        mUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdChampion != null && holdChampion.getUserinfo() != null) {
                    JumpUtil.jumpToPersonalCenter(context, holdChampion.getUserinfo().get_id());
                }
            }
        });

        // If the champion is already marked as liked today, nothing happens. Otherwise a logged-in
        // user (state 1) sends the like request, and anyone else is sent to login.
        mUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdChampion.getHas_thumb_up_today() == 1) {//今日已点赞
                    return;
                }
                if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                    dotLikeRequest();
                } else {
                    IdolUtil.jumpTouserLogin();
                }
            }
        });

        // Opens the list of likes for the champion user; this button is made visible only when
        // that user is the logged-in user.
        nUserMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogMethod.showDotLikeListDialog(context, holdChampion.getUserinfo().get_id());
            }
        });
    }

    /**
     * Caches the Activity, item fields, date type and rank type for the listeners, then fills
     * every view. The champion strip is handled last, even when item or starRank is null, and in
     * that case it is hidden.
     */
    public void setData(Activity context, StarRankItem item, DateType dateType, int currentRankType) {
        this.context = context;

        if (item != null && item.starRank != null) {
            starRank = item.starRank;
            this.dateType = dateType;
            this.currentRankType = currentRankType;

            // Ranks above 3 show the number as text. Ranks 1 to 3 show exactly one of the three
            // medal images. Any other rank hides the text and leaves the three images as they
            // were.
            if (starRank.rank > 3) {
                tvRank.setVisibility(View.VISIBLE);
                ivRank1.setVisibility(View.GONE);
                ivRank2.setVisibility(View.GONE);
                ivRank3.setVisibility(View.GONE);
                tvRank.setText(String.valueOf(starRank.rank));
            } else {
                tvRank.setVisibility(View.GONE);
                switch (starRank.rank) {
                    default:
                        break;
                    case 1:
                        ivRank1.setVisibility(View.VISIBLE);
                        ivRank2.setVisibility(View.GONE);
                        ivRank3.setVisibility(View.GONE);
                        break;
                    case 2:
                        ivRank1.setVisibility(View.GONE);
                        ivRank2.setVisibility(View.VISIBLE);
                        ivRank3.setVisibility(View.GONE);
                        break;
                    case 3:
                        ivRank1.setVisibility(View.GONE);
                        ivRank2.setVisibility(View.GONE);
                        ivRank3.setVisibility(View.VISIBLE);
                        break;
                }
            }

            tvScore.setText(String.valueOf(starRank.score));
            // A rise wins over a fall. For example, rise 3 shows "3" in pink with the rise icon,
            // fall 2 with rise 0 shows "2" in green with the fall icon, and both 0 shows empty
            // black text with the no-change icon.
            if (starRank.rise > 0) {
                tvRiseFall.setText(String.valueOf(starRank.rise));
                tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.light_pink));
                tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rise, 0, 0, 0);
            } else if (starRank.fall > 0) {
                tvRiseFall.setText(String.valueOf(starRank.fall));
                tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.strong_cyan_lime_green));
                tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fall, 0, 0, 0);
            } else {
                tvRiseFall.setText("");
                tvRiseFall.setTextColor(ContextCompat.getColor(IdolApplication.getContext(), R.color.black));
                tvRiseFall.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_change, 0, 0, 0);
            }

            String logo = "";
            String name = "";
            // When starInfo is null, name and logo stay empty strings, and the honor is treated as
            // absent.
            StarInfoListItem starInfoListItem = item.starRank.starInfo;
            if (starInfoListItem != null) {
                name = starInfoListItem.getName();
                logo = starInfoListItem.getLogo_img_v2();
            }
            tvName.setText(name);

            RankHonor honor = starInfoListItem != null ? starInfoListItem.getHonor() : null;
            if (honor != null) {
                Logs.i("honor background ==" + honor.getBackground());
                Logs.i("honor widthPixels ==" + ScreenUtils.widthPixels(IdolApplication.getContext()));
                Logs.i("honor densityDpi ==" + ScreenUtils.densityDpi(IdolApplication.getContext()));

                if (!StringUtil.stringIsEmpty(honor.getBackground())) {
                    ivHonorBg.setVisibility(View.VISIBLE);
                    Glide.with(IdolApplication.getContext())
                            .load(honor.getBackground())
                            .centerCrop()
                            .into(ivHonorBg);
                    // Width is the screen width minus 20 dp, and height keeps a 750:158 ratio
                    // using integer division. For example, a 1080 px screen at density 3 gives
                    // width 1080 - 60 = 1020 and height 1020 * 158 / 750 = 214.
                    ViewGroup.LayoutParams params = ivHonorBg.getLayoutParams();
                    params.width = ScreenUtils.widthPixels(IdolApplication.getContext()) - (int) (20 * ScreenUtils.density(IdolApplication.getContext()));
                    params.height = params.width * 158 / 750;

                    Logs.i("honor width ==" + params.width);
                    Logs.i("honor height ==" + params.height);
                    ivHonorBg.setLayoutParams(params);
                } else {
                    ivHonorBg.setVisibility(View.GONE);
                }

                // Only stars with an honor can show the animated logo, which is preferred when its
                // URL is non-empty. starInfo is known to be non-null here because the honor came
                // from it.
                if (!StringUtil.stringIsEmpty(item.starRank.starInfo.getLogo_img_gif())) {
                    Glide.with(IdolApplication.getContext())
                            .load(item.starRank.starInfo.getLogo_img_gif())
                            .centerCrop()
                            .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                            .placeholder(R.drawable.ic_star_default_logo)
                            .crossFade()
                            .into(ivLogo);
                } else {
                    Glide.with(IdolApplication.getContext())
                            .load(logo)
                            .centerCrop()
                            .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                            .placeholder(R.drawable.ic_star_default_logo)
                            .crossFade()
                            .into(ivLogo);

                }

                // The pendant overlay shows the honor icon, or is hidden when the icon URL is
                // empty.
                if (!StringUtil.stringIsEmpty(honor.getIcon())) {
                    ivPendant.setVisibility(View.VISIBLE);
                    Glide.with(IdolApplication.getContext())
                            .load(honor.getIcon())
                            .centerCrop()
                            .into(ivPendant);
                } else {
                    ivPendant.setVisibility(View.GONE);
                }
            } else {
                // Without an honor, only the static logo is loaded, and both honor views are
                // hidden so a recycled row does not keep the previous star's decoration.
                Glide.with(IdolApplication.getContext())
                        .load(logo)
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(IdolApplication.getContext()))
                        .placeholder(R.drawable.ic_star_default_logo)
                        .crossFade()
                        .into(ivLogo);
                ivHonorBg.setVisibility(View.GONE);
                ivPendant.setVisibility(View.GONE);
            }
        }

        // The champion holder comes from the star's info on each bind, so rows without one hide
        // the whole user strip.
        holdChampion = item != null && item.starRank != null && item.starRank.starInfo != null
                ? item.starRank.starInfo.getHold_champion() : null;
        setHoldChampionData();
    }

    /**
     * Draws the strip from the current holdChampion. If the logged-in user's stored id equals the
     * champion's id, the like button is replaced by the "more" button. For anyone else, the like
     * button is shown, with its background reflecting has_thumb_up_today.
     */
    private void setHoldChampionData() {
        if (holdChampion != null) {
            mUserLayout.setVisibility(View.VISIBLE);
            mUserIcon.setIdolHeadImageView(holdChampion.getUserinfo().getImage().getMiddle_pic(), false);
            mUserNick.setText(holdChampion.getUserinfo().getNickname());
            mUserDesc.setText(holdChampion.getDeclaration());

            // Login state 1 is treated as logged in, the same check the like button's listener
            // makes.
            int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
            if (loginState == 1 && UserParamSharedPreference.getInstance().getUserId(context).equals(holdChampion.getUserinfo().get_id())) { //本人
                mUserBtn.setVisibility(View.GONE);
                nUserMore.setVisibility(View.VISIBLE);
            } else { //非本人
                if (loginState != 1) {
                    // This writes to the shared HoldChampion object, so a logged-out viewer always
                    // sees the unliked background. A tap then goes on to the login check instead
                    // of returning early.
                    holdChampion.setHas_thumb_up_today(0);//未登录
                }
                mUserBtn.setVisibility(View.VISIBLE);
                if (holdChampion.getHas_thumb_up_today() == 1) {
                    mUserBtn.setBackgroundResource(R.drawable.dot_like_icon_select);
                } else {
                    mUserBtn.setBackgroundResource(R.drawable.dot_like_icon_normal);
                }
                nUserMore.setVisibility(View.GONE);
            }
        } else {
            mUserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a like for the champion user. The holder may be recycled before the response arrives,
     * so the callbacks use the captured champion and Activity rather than the fields.
     */
    private void dotLikeRequest() {
        final HoldChampion champion = holdChampion;
        final Activity requestContext = context;
        Map<String, Object> map = new HashMap<>();
        // The only request parameter is the champion user's id, under the key to_userid.
        map.put("to_userid", holdChampion.getUserinfo().get_id());
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ChatApiService.class).thumbUp("https://data.starapp.example/api_idol_user_thumb_up.php?action=thumb_up", map), new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any transport or parsing error only shows the fixed failure toast; no view state
                // changes.
                ToastUtil.toastShortMessage("网络请求失败");
            }

            @Override
            public void onNext(ResultOk resultOk) {
                // Result "1" is a new like: the success dialog gets the rank-star gain and the
                // user id, and the champion is marked liked. Result "2" means already liked today:
                // the server message is shown and the champion is marked liked as well. In both
                // cases the button turns selected only if this holder still shows the same
                // champion.
                if (resultOk != null && resultOk.getOk().equals("1")) {  //点赞成功
                    DialogMethod.showDotLikeSuccessDialog(requestContext, resultOk.getAdd_rank_star(), champion.getUserinfo().get_id());
                    champion.setHas_thumb_up_today(1);
                    if (champion == holdChampion) {
                        mUserBtn.setBackgroundResource(R.drawable.dot_like_icon_select);
                    }
                } else if (resultOk != null && resultOk.getOk().equals("2")) { //今天已点赞
                    ToastUtil.toastShortMessage(resultOk.getMsg());
                    champion.setHas_thumb_up_today(1);
                    if (champion == holdChampion) {
                        mUserBtn.setBackgroundResource(R.drawable.dot_like_icon_select);
                    }
                } else if (resultOk != null && resultOk.getMsg() != null) {
                    ToastUtil.toastShortMessage(resultOk.getMsg());
                    // Any other result that has a message redraws the strip from the holder's
                    // current holdChampion. Without a message, only the generic failure toast
                    // appears.
                    setHoldChampionData();
                } else {
                    ToastUtil.toastShortMessage("网络请求失败");
                }
            }
        });
    }
}
