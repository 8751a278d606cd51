/*
 * Binds a list of circle topic posts into one vlayout section, inflating the same row layout for
 * every QuanziHuatiMessage. onBindViewHolder hands each row to setQuanziData. That method fills
 * the author header, title, text and comment count, then picks a video cover, a single photo, a
 * row of up to three photos, or no media. It also wires a click that opens either the video detail
 * or the topic detail. The quanzi, datas, systime and isEmpty fields come from the constructor or
 * setters and are read on every bind, so changes show only after the rows are rebound.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.List;

public class RecoQuanziAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper helper;
    private LayoutInflater inflater;
    private QuanziNew quanzi;
    private List<QuanziHuatiMessage> datas;
    public Context context=null;
    /**
     * When true, every bound row's root is set to GONE, collapsing the section while its data
     * stays in place.
     */
    private boolean isEmpty;
    /**
     * Server time string passed, together with each post's public_time, to
     * IdolUserLogoview.initViewData for the author header.
     */
    private String systime;


    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public QuanziNew getQuanzi() {
        return quanzi;
    }

    public void setQuanzi(QuanziNew quanzi) {
        this.quanzi = quanzi;
    }

    public List<QuanziHuatiMessage> getDatas() {
        return datas;
    }

    public void setDatas(List<QuanziHuatiMessage> datas) {
        this.datas = datas;
    }
    public RecoQuanziAdapter(Context context, LayoutHelper layoutHelper, QuanziNew quanzi, List<QuanziHuatiMessage> datas, String systime) {
        inflater = LayoutInflater.from(context);
        helper = layoutHelper;
        this.context = context;
        this.quanzi = quanzi;
        this.datas = datas;
        this.systime = systime;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates this one layout into a QuanziHolder, so the cast in
        // onBindViewHolder holds whatever getItemViewType returns.
        return new QuanziHolder(inflater.inflate(R.layout.recycler_item_main_recommend_quanzi, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        QuanziHolder quanziHolder = (QuanziHolder) holder;
        setQuanziData(quanziHolder, position);
        // Applied on each bind after the content is filled, so toggling isEmpty takes effect only
        // once rows are rebound.
        quanziHolder.mRlRoot.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void setQuanziData(QuanziHolder viewHolder, final int position) {
        // Position must be within datas; getItemCount bounds it by the size of the list it last
        // reported.
        final QuanziHuatiMessage item = datas.get(position);

        viewHolder.mUserInfo.initViewData(IdolApplication.getContext(), item.getUserinfo(), item.getPublic_time(), systime, false, 0);

        viewHolder.mTvComments.setText(item.getComment_num()+"");
        viewHolder.mTvTitle.setText(item.getTitle());
        viewHolder.mTvCotent.setText(item.getText());

        viewHolder.mTvComments.setVisibility(item.getComment_num() == 0 ? View.GONE : View.VISIBLE);
        // Without a title, the body takes its place at 16sp in idol_normal_color_text; with a
        // title, the body drops to 14sp in idol_normal_color_textview. Both branches set colour
        // and size because a recycled holder keeps the previous post's styling.
        if(TextUtils.isEmpty(item.getTitle())){
            viewHolder.mTvTitle.setVisibility(View.GONE);
            viewHolder.mTvCotent.setTextColor(context.getResources().getColor(R.color.idol_normal_color_text));
            viewHolder.mTvCotent.setTextSize(16);
        }else{
            viewHolder.mTvTitle.setVisibility(View.VISIBLE);
            viewHolder.mTvCotent.setTextColor(context.getResources().getColor(R.color.idol_normal_color_textview));
            viewHolder.mTvCotent.setTextSize(14);
        }
        viewHolder.mTvCotent.setVisibility(TextUtils.isEmpty(item.getText()) ? View.GONE : View.VISIBLE);

        StarPlanVideoDetailResponse video = item.getVideo();

        // All three media blocks are reset to GONE first, so a recycled holder never keeps the
        // previous post's media; each branch below reveals at most one block.
        viewHolder.mLlPhotoSingle.setVisibility(View.GONE);
        viewHolder.mLlPhotoMulti.setVisibility(View.GONE);
        viewHolder.mRlPhotoVideo.setVisibility(View.GONE);
        if (video != null) {//如果是视频
            // The cover loads only when the first video image and its img_url are both present.
            if(video.getImages() != null && video.getImages().length > 0 && video.getImages()[0] != null){
                ImgItem image = video.getImages()[0].getImg_url();
                if (image != null) {
                    GlideManager.loadCommonImg(context ,image.getOrigin_pic(), viewHolder.mIvCoverVideo);
                }
            }
            viewHolder.mRlPhotoVideo.setVisibility(View.VISIBLE);
            // Video posts open the video detail by the post's own id; the circle object is not
            // passed.
            viewHolder.mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jumpToNewVideoDetaiAc(context, item.get_id());
                }
            });
        } else {//图片或纯文本
            // Only non-video posts reach here, and their images come from the message itself.
            ImgItemwithId[] imgs = item.getImages();
            if (imgs != null  && imgs.length > 0) {

                // One image fills the single-photo block; two or more use the three-slot row.
                if (imgs.length == 1) {
                    ImgItem image = imgs[0].getImg_url();
                    if (image != null) {
                        GlideManager.loadCommonImg(context ,image.getOrigin_pic(), viewHolder.mIvCoverSingle);
                    }
                    viewHolder.mLlPhotoSingle.setVisibility(View.VISIBLE);

                } else if (imgs.length >= 2) {
                    ImgItem image = imgs[0].getImg_url();
                    if (image != null) {
                        GlideManager.loadCommonImg(context ,image.getOrigin_pic(), viewHolder.mIvCoverLeft);
                    }
                    image = imgs[1].getImg_url();
                    if (image != null) {
                        GlideManager.loadCommonImg(context ,image.getOrigin_pic(), viewHolder.mIvCoverMid);
                    }
                    // Example: with 2 images, the right slot becomes INVISIBLE rather than GONE,
                    // so its space is still reserved and the two shown images keep their places.
                    // With 5 images, only the first three are drawn.
                    if(imgs.length >= 3){
                        image = imgs[2].getImg_url();
                        if (image != null) {
                            GlideManager.loadCommonImg(context, image.getOrigin_pic(), viewHolder.mIvCoverRight);
                            viewHolder.mIvCoverRight.setVisibility(View.VISIBLE);
                        }else{
                            viewHolder.mIvCoverRight.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        viewHolder.mIvCoverRight.setVisibility(View.INVISIBLE);
                    }

                    viewHolder.mLlPhotoMulti.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.mLlPhotoSingle.setVisibility(View.GONE);
                viewHolder.mLlPhotoMulti.setVisibility(View.GONE);
            }

            // Image and text posts open the topic detail with the whole circle and message objects
            // plus the fixed values 17008 and 7. The listener is replaced on every bind, so it
            // always captures the current item.
            viewHolder.mRlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logs.i(">>>>++++quanzi=="+quanzi);
                    Logs.i(">>>>++++item=="+item);
                    JumpUtil.jumpToMainQuanziHuatiDetail(context, quanzi, item, 17008, 7);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind or type lookup is requested.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message's own item type is returned, but onCreateViewHolder does not branch on it.
        return datas == null ? 0 : datas.get(position).getItemType();
    }

    /**
     * Caches the views of recycler_item_main_recommend_quanzi once per inflated row, so each bind
     * reuses them without repeated lookups.
     */
    public class QuanziHolder extends RecyclerView.ViewHolder {
        public LinearLayout mRlRoot;
        public TextView mTvTitle;
        public TextView mTvCotent;
        public TextView mTvComments;
        public IdolUserLogoview mUserInfo;
        //视频
        public RelativeLayout mRlPhotoVideo;
        public ImageView mIvCoverVideo;
        //单张
        public LinearLayout mLlPhotoSingle;
        public ImageView mIvCoverSingle;
        //多张


        public LinearLayout mLlPhotoMulti;
        public ImageView mIvCoverLeft;
        public ImageView mIvCoverMid;
        public ImageView mIvCoverRight;
        public View mLine;

        public QuanziHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mRlRoot = itemView.findViewById(R.id.ll_rootview);
            mTvComments = itemView.findViewById(R.id.tv_comments);
            mTvCotent = itemView.findViewById(R.id.tv_content);
            mRlPhotoVideo = itemView.findViewById(R.id.rl_photo_video);
            mIvCoverVideo = itemView.findViewById(R.id.iv_video_cover);

            mLlPhotoSingle = itemView.findViewById(R.id.ll_photo_single);
            mIvCoverSingle = itemView.findViewById(R.id.iv_single);


            mLlPhotoMulti = itemView.findViewById(R.id.ll_photo_multi);
            mIvCoverLeft = itemView.findViewById(R.id.iv_cover_left);
            mIvCoverMid = itemView.findViewById(R.id.iv_cover_mid);
            mIvCoverRight = itemView.findViewById(R.id.iv_cover_right);
            mUserInfo = itemView.findViewById(R.id.idol_user_info);
            mLine = itemView.findViewById(R.id.line);

        }
    }
}
