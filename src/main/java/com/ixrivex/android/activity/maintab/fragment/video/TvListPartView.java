/*
 * Horizontal list of movie and TV cards whose first row is always an entrance card. updateData
 * inserts a fresh empty item at index 0 before handing the list to the adapter. setTvData draws
 * row 0 as a wide card with a local image and every other row as a square card with its cover.
 * Tapping the entrance broadcasts "enter_movie_lib_tab", which MainVideoFragment's receiver
 * handles; tapping another card opens its detail page when it has an id.
 */
package com.ixrivex.android.activity.maintab.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.RecyclerViewInViewpager;

import java.util.ArrayList;
import java.util.List;

public class TvListPartView extends RelativeLayout {
    private RecyclerViewInViewpager mRecyclerView;
    private BaseQuickAdapter<GetHotMoviesDetailResponse, BaseViewHolder> mAdapter;

    /**
     * Only this constructor builds the list; the attribute constructors leave mRecyclerView and
     * mAdapter unset.
     */
    public TvListPartView(Context context) {
        super(context);
        init();
    }

    public TvListPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvListPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        View root = View.inflate(getContext(), R.layout.view_tv_list_part, null);
        mRecyclerView = root.findViewById(R.id.recycler);
        initRecyclerView();
        initialState();
        addView(root);
    }

    /**
     * Placeholder content until real data arrives. The three empty items become four rows after
     * updateData: the entrance plus three square cards with no cover and no id.
     */
    private void initialState() {
        List<GetHotMoviesDetailResponse> resList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            resList.add(new GetHotMoviesDetailResponse());
        }
        updateData(resList);
    }

    /**
     * The entrance item is inserted into the passed list itself, so the caller's list grows by
     * one. A null list becomes a list holding only the entrance.
     */
    public void updateData(List<GetHotMoviesDetailResponse> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        Logs.i("update tv list:" + list.size());
        GetHotMoviesDetailResponse entrance = new GetHotMoviesDetailResponse();
        list.add(0, entrance);
        mAdapter.setNewData(list);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<GetHotMoviesDetailResponse, BaseViewHolder>(R.layout.recycler_item_video_tv) {
            @Override
            protected void convert(final BaseViewHolder helper, final GetHotMoviesDetailResponse item) {
                setTvData(helper, item);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 电影电视剧卡片
     */
    private void setTvData(final BaseViewHolder helper, final GetHotMoviesDetailResponse item) {
        RoundedImageView iv_cover = (RoundedImageView) helper.getView(R.id.iv_cover);
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        ImgItem pic = item.getCover();
        // Sizes in pixels: the entrance card is 130dp wide and 80dp high, and other cards are 80dp
        // square. Each card has 16dp above and below and 4dp on the right.
        int width_small = PublicMethod.dp2px(getContext(), 80);
        int width_big = PublicMethod.dp2px(getContext(), 130);
        if (helper.getLayoutPosition() == 0) {
            LayoutParams layoutParams = new LayoutParams(width_big, width_small);
            layoutParams.setMargins(0, PublicMethod.dp2px(getContext(), 16), PublicMethod.dp2px(getContext(), 4), PublicMethod.dp2px(getContext(), 16));
            rl_root.setLayoutParams(layoutParams);
            GlideManager.loadLocalImg(getContext(), R.drawable.bg_tv_entrance, iv_cover);
        } else {
            LayoutParams layoutParams = new LayoutParams(width_small, width_small);
            layoutParams.setMargins(0, PublicMethod.dp2px(getContext(), 16), PublicMethod.dp2px(getContext(), 4), PublicMethod.dp2px(getContext(), 16));
            rl_root.setLayoutParams(layoutParams);
            // Without a cover, no image load is started for this card.
            if (pic != null) {
                GlideManager.loadCommonImg(getContext(), pic.getMiddle_pic(), iv_cover);
            }
        }
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 is the entrance, whose item carries no id; the broadcast lets the hosting
                // video fragment switch pages.
                if (helper.getPosition() == 0) {
                    Intent intent = new Intent("enter_movie_lib_tab");
                    IdolApplication.getContext().sendBroadcast(intent);
                } else {
                    // Cards with an empty or null id, such as the placeholders, stop here without
                    // opening a page or reporting the click.
                    if (TextUtils.isEmpty(item.get_id())) {
                        return;
                    }
                    JumpUtil.jumpToMovieDetalAc(getContext(), item.get_id());
                }
                // The click report uses a 1-based position: the entrance reports 1 and the first
                // movie card reports 2.
                SensorsApi.sensorsVideoResourceClick(helper.getLayoutPosition() + 1);
            }
        });
    }

}
