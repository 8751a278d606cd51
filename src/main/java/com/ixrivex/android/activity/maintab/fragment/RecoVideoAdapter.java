/*
 * Shows recommended videos in a vlayout section as a header row followed by rows of two
 * side-by-side cards. Each VideoGroup carries a left and a right StarPlanVideoDetailResponse, and
 * its item type picks either the header (0) or a card row. setVideoData sends each present side to
 * setSignleData, which sets the title, the c480x270 cover, the collector header and a click that
 * opens the video detail. The isEmpty flag is read on every bind and hides the header and the
 * cards alike.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.VideoGroup;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.List;

public class RecoVideoAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper helper;
    private static final String TAG = "RecoVideoAdapter";
    private LayoutInflater inflater;

    private List<VideoGroup> datas;
    public Context context=null;
    private boolean isEmpty;

    public List<VideoGroup> getDatas() {
        return datas;
    }

    public void setDatas(List<VideoGroup> datas) {
        this.datas = datas;
    }

    public LayoutHelper getHelper() {
        return helper;
    }

    public void setHelper(LayoutHelper helper) {
        this.helper = helper;
    }

    public RecoVideoAdapter(Context context, LayoutHelper layoutHelper, List<VideoGroup> list) {
        inflater = LayoutInflater.from(context);
        helper = layoutHelper;
        this.context = context;
        this.datas = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        Logger.LOG(TAG, ">>>>onCreateLayoutHelper++++>>>>");
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.LOG(TAG, ">>>>onCreateViewHolder++++>>>>");
        // Type 0 is the header; every other value gets a two-card row.
        if (viewType == 0) {
            return new TitleHolder(inflater.inflate(R.layout.recycler_item_main_recommend_video_header, parent, false));
        } else {
            return new VideoHolder(inflater.inflate(R.layout.recycler_item_main_recommend_video, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Logger.LOG(TAG, ">>>>onBindViewHolder++++>>>>");
        // The header binds no data; only its visibility follows isEmpty.
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.mRlRoot.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } else {
            VideoHolder videoHolder = (VideoHolder) holder;
            setVideoData(videoHolder, position);
            videoHolder.mRlRoot.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    private void setVideoData(VideoHolder viewHolder, final int position) {
        Logger.LOG(TAG, ">>>>setVideoData++++>>>>");
        // Only non-header groups reach here, because type 0 rows receive a TitleHolder instead.
        VideoGroup videoGroup = datas.get(position);
        // The right card is made INVISIBLE first, keeping its space, and is shown again only when
        // the group has a right video. Example: a group with just a left video shows one card
        // beside an empty slot.
        if (videoGroup.getVideoLft() != null) {
            viewHolder.mRlRootRt.setVisibility(View.INVISIBLE);
            setSignleData(videoGroup.getVideoLft(), viewHolder.mRlRoot, viewHolder.mTvTitle, viewHolder.mIvCover, viewHolder.mUserView);
        }
        if (videoGroup.getVideoRit() != null) {
            viewHolder.mRlRootRt.setVisibility(View.VISIBLE);
            setSignleData(videoGroup.getVideoRit(), viewHolder.mRlRootRt, viewHolder.mTvTitleRt, viewHolder.mIvCoverRt, viewHolder.mUserViewRt);
        }
    }

    /**
     * Fills one card; both sides share it, so left and right cards are built the same way.
     */
    private void setSignleData(final StarPlanVideoDetailResponse item, RelativeLayout mRlRoot, TextView mTvTitle, RoundedImageView mIvCover, IdolUserLogoview mUserView) {
        mTvTitle.setText(item.getText());
        ImgItemwithId[] imgs = item.getImages();
        // The cover loads only when the first image and its img_url are both present.
        if(imgs != null  && item.getImages().length > 0 && item.getImages()[0] != null){
            ImgItem image = item.getImages()[0].getImg_url();
            if (image != null) {
                GlideManager.loadCommonImg(context , image.getC480x270_pic(), mIvCover);
            }
        }

        // Item type 4 marks a collected video: only then is the collector header filled and shown,
        // and otherwise it is GONE.
        if (item.getCollector() != null && item.getItemType() == 4) {
            mUserView.initViewData(IdolApplication.getContext(), item.getCollector(), false, 1);
        }

        mUserView.setVisibility(item.getItemType() == 4 ? View.VISIBLE : View.GONE);
        // The listener captures this card's item, and each bind replaces it, so a recycled card
        // opens the current video's id.
        mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToNewVideoDetaiAc(context, item.get_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        Logger.LOG(TAG, ">>>>getItemCount++++>>>>");
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        Logger.LOG(TAG, ">>>>getItemViewType++++>>>>");
        // Each group's own type decides header or card row; with a null list the count is 0, so
        // this branch's fallback is not reached through normal binding.
        return datas == null ? 0 : datas.get(position).getItemType();
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /**
     * Header row holder; only its root is kept, for toggling visibility.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRlRoot;

        public TitleHolder(View itemView) {
            super(itemView);
            mRlRoot = itemView.findViewById(R.id.rl_root);
        }
    }

    /**
     * Holds both cards' views; the Rt fields come from the right-hand ids and belong to the right
     * card.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mRlRoot;
        public TextView mTvTitle;
        public RoundedImageView mIvCover;
        public IdolUserLogoview mUserView;
        public RelativeLayout mRlRootRt;
        public TextView mTvTitleRt;
        public RoundedImageView mIvCoverRt;
        public IdolUserLogoview mUserViewRt;

        public VideoHolder(View itemView) {
            super(itemView);
            mRlRoot = itemView.findViewById(R.id.rl_root);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvCover = itemView.findViewById(R.id.iv_cover);
            mUserView = itemView.findViewById(R.id.idol_collector);

            mRlRootRt = itemView.findViewById(R.id.rl_root_right);
            mTvTitleRt = itemView.findViewById(R.id.tv_title_right);
            mIvCoverRt = itemView.findViewById(R.id.iv_cover_right);
            mUserViewRt = itemView.findViewById(R.id.idol_collector_right);
        }
    }
}
