/*
 * Shows the signed-in user's VIP status: a header filled from locally stored user preferences, a
 * two-column grid of four VIP statistics, and a pendant badge. finishCreateView builds the grid
 * first, then paints the header, then fires two network requests. Their results update the grid
 * values and the pendant area. The Context kept in onAttach is used for preferences, image loading
 * and the pendant drawable, including inside the request callbacks.
 */
package com.ixrivex.android.activity.main.vip;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.GetUserVipInfoResponse;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.tabLayout.GridSpacingItemDecoration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class MainVipCenterStateFragment extends BaseLazyFragment {

    RelativeLayout mTobLayout;
    RoundedImageView mHeadIv;
    ImageView mVipIv;
    TextView mUserName;
    ImageView mLevelIv;
    TextView mVipState;
    LinearLayout mExpirell;
    RelativeLayout mRlPendantHead;
    RoundedImageView mIvPendant;
    TextView mTvPendant;
    RecyclerView mRecyclerView;

    private Context context;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Grid labels and their values are parallel arrays indexed by row position. scores holds
     * placeholders until the VIP info response overwrites them.
     */
    private String[] titles = {"个人/明星积分","连续签到天数","尊贵气质","人气曝光量"};
    private String[] scores = {"0","0","0%","0%"};

    public static MainVipCenterStateFragment newInstance(Bundle args) {
        MainVipCenterStateFragment fragment = new MainVipCenterStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void finishCreateView(View view, Bundle savedInstanceState) {
        // The grid adapter must exist before startGetVipInfo, because the response handler calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        initData();
        startGetVipInfo();
        startGetUserInfoTask();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_vip_center_state;
    }

    private void initData() {
        UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
        int isVip = userParamSharedPreference.getUserIsVip(context);
        // Only a stored value of 1 counts as VIP; any other value gets the non-VIP styling.
        // INVISIBLE keeps the hidden views' space in the layout.
        if(isVip == 1) {
            mTobLayout.setBackgroundColor(getResources().getColor(R.color.vip_center_bg));
            mVipIv.setVisibility(View.VISIBLE);
            mHeadIv.setBorderColor(getResources().getColor(R.color.vip_head_imageview_border));
            mVipState.setText("会员到期时间：" + userParamSharedPreference.getUserVipExpireTimeFormat(context));
            mVipState.setVisibility(View.VISIBLE);
            mExpirell.setVisibility(View.INVISIBLE);
        } else {
            mTobLayout.setBackgroundColor(getResources().getColor(R.color.vip_center_expire_bg));
            mVipIv.setVisibility(View.INVISIBLE);
            mHeadIv.setBorderColor(getResources().getColor(R.color.white));
            mVipState.setVisibility(View.INVISIBLE);
            mExpirell.setVisibility(View.VISIBLE);
        }
        GlideManager.loadCommonImg(context, userParamSharedPreference.getUserHeadOriginUrl(context), mHeadIv);
        GlideManager.loadCommonImg(context, userParamSharedPreference.getLevelImg(context), mLevelIv, R.drawable.idol_user_head_transparent_default);
        mUserName.setText(userParamSharedPreference.getUserName(context));
    }

    /**
     * Numeric fields become text by string concatenation, e.g. a vip_score of 120 becomes "120".
     * The two percentage fields are stored as they arrive. notifyDataSetChanged then makes convert
     * read the updated array.
     */
    private void setData(GetUserVipInfoResponse data) {
        scores[0] =  (data.vip_score) + "";
        scores[1] =  (data.vip_continual_days) + "";
        scores[2] =  (data.vip_temperament);
        scores[3] =  (data.vip_popularity);
        mAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        int spacing = IdolApplication.getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycler_item_vip_income) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Rows read both arrays by layout position rather than using the item, so the grid
                // must not hold more rows than titles has entries, which is four.
                int position = helper.getLayoutPosition();
                helper.setText(R.id.tv_title,titles[position]);
                helper.setText(R.id.tv_score,scores[position]);
            }
        };
        mRecyclerView.setAdapter(mAdapter);

        // Arrays.asList wraps titles, giving one row per label; the shown values come from scores.
        mAdapter.setNewData(Arrays.asList(titles));
    }

    public void startGetVipInfo() {
        // The request is sent with an empty parameter map.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        String url = "https://data.vipcenter.example/api_moblie.php?action=get_user_info_vip_extra";

        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                .create(ApiService.class)
                .getUserVipExtra(url, paramsMap), new Observer<GetUserVipInfoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logs.i("获取收益信息 error：" + e.toString());
            }

            @Override
            public void onNext(GetUserVipInfoResponse response) {
                Logs.i("获取收益信息：" + response.toString());
                setData(response);
            }
        });
    }

    public void startGetUserInfoTask() {
        Map<String, Object> map = new HashMap<>();
        // Requests user info with getfirst set to 0.
        map.put("getfirst", 0);

        String url = "https://data.vipcenter.example/api_moblie.php?action=get_user_info";
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                .create(ApiService.class).getUserInfo(url, map),
                new Observer<GetUserInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logs.i("更新用户信息error：" + e.toString());
                    }

                    @Override
                    public void onNext(GetUserInfoResponse response) {
                        Logs.i("更新用户信息：" + response.toString());
                        // When a pendant exists, the pendant area replaces the VIP badge. With an
                        // empty image url, a default pendant drawable and the pendant title are
                        // shown; otherwise the image is loaded from the url and the title is
                        // hidden. With no pendant, only the pendant area is hidden, and the badge
                        // keeps the state initData gave it.
                        UserPendant userPendant = response.getUser_pendant();
                        if(userPendant != null) {
                            if(TextUtils.isEmpty(userPendant.getImg_url())) {
                                mIvPendant.setImageDrawable(context.getResources().getDrawable(R.drawable.idol_user_head_pendant_normal));
                                mTvPendant.setText(userPendant.getTitle());
                                mTvPendant.setVisibility(View.VISIBLE);
                            } else {
                                mTvPendant.setVisibility(View.INVISIBLE);
                                PublicMethod.setUserPendantImageView(mIvPendant, userPendant.getImg_url());
                            }
                            mVipIv.setVisibility(View.INVISIBLE);
                            mRlPendantHead.setVisibility(View.VISIBLE);
                        } else {
                            mRlPendantHead.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }
}
