/*
 * Binds one video row of the stroke detail list: setData takes the StarPlanVideo from the item
 * entity, fills the title, author line and thumbnail, and keeps the video in a field that the root
 * click listener reads later. The listener is wired once in the constructor, so it acts on
 * whatever video the latest setData bound, which fits view recycling. A click checks the network
 * first, then opens the video detail screen by id, and shows a network error toast when offline.
 */
package com.ixrivex.android.activity.main.plandetail.v2.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.plandetail.v2.StrokeDetailItemEntity;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

public class StrokeDetailVideoHolder extends BaseViewHolder {
    private final LinearLayout llRoot;
    private final ImageView ivVideoLogo;
    private final TextView tvVideoTitle;
    private final TextView tvVideoFrom;
    private final TextView tvVideoSource;
    /**
     * Held between binds so the click listener, created once, opens the currently bound video.
     */
    private StarPlanVideo starPlanVideo;

    public StrokeDetailVideoHolder(View itemView) {
        super(itemView);
        llRoot = itemView.findViewById(R.id.ll_root);
        ivVideoLogo = itemView.findViewById(R.id.iv_video_logo);
        tvVideoTitle = itemView.findViewById(R.id.tv_video_title);
        tvVideoFrom = itemView.findViewById(R.id.tv_video_from);
        tvVideoSource = itemView.findViewById(R.id.tv_video_from_source);

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isNetConnect = IdolUtil.checkNet(IdolApplication.getContext());
                // Offline, only the toast is shown and nothing is opened.
                if (isNetConnect) {
                    //跳转视频详情
                    if (starPlanVideo != null && !StringUtil.stringIsEmpty(starPlanVideo.get_id())) {
                        JumpUtil.jumpToNewVideoDetaiAc(IdolApplication.getContext(), starPlanVideo.get_id());
                    }
                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }

    public void setData(StrokeDetailItemEntity strokeDetailItemEntity) {
        if (strokeDetailItemEntity != null) {
            starPlanVideo = strokeDetailItemEntity.getStarPlanVideo();
        }

        if (starPlanVideo != null) {
            tvVideoTitle.setText(starPlanVideo.getText());
            String author_name = starPlanVideo.getAuthor_name();
            String origin_author = starPlanVideo.getOrigin_author();
            // The original author wins over the uploader. With origin "A" and author "B" the row
            // shows "A". With origin empty and author "B" it shows "B". With both empty the source
            // is cleared and the "from" label hidden. The other branches set the label visible
            // again, since recycled rows may have hidden it.
            if (StringUtil.stringIsEmpty(origin_author)) {
                if (StringUtil.stringIsEmpty(author_name)) {
                    tvVideoSource.setText("");
                    tvVideoFrom.setVisibility(View.GONE);
                } else {
                    tvVideoSource.setText(author_name);
                    tvVideoFrom.setVisibility(View.VISIBLE);
                }
            } else {
                tvVideoSource.setText(origin_author);
                tvVideoFrom.setVisibility(View.VISIBLE);
            }

            // Stays empty unless the first image has an img_url, in which case its middle-size
            // picture is used; the placeholder covers the empty case.
            String imageUrl = "";
            ImgItemwithId[] imagesAry = starPlanVideo.getImages();
            if (imagesAry != null) {
                int imagesLength = imagesAry.length;
                if (imagesLength > 0) {
                    ImgItemwithId imgItemwithId = imagesAry[0];
                    if (imgItemwithId.getImg_url() != null) {
                        imgItemwithId.getImg_url().getThumbnail_pic();
                        imageUrl = imgItemwithId.getImg_url().getMiddle_pic();
                        imgItemwithId.getImg_url().getOrigin_pic();
                    }
                }
            }
            GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(),
                    imageUrl,
                    ivVideoLogo,
                    R.drawable.idol_photo_loading_default_black40);
        } else {
            // With no video at all, the text is cleared and the placeholder drawn directly so a
            // recycled row shows no stale content.
            tvVideoTitle.setText("");
            tvVideoSource.setText("");
            GlideManager.loadLocalImg(IdolApplication.getContext(),
                    R.drawable.idol_photo_loading_default_black40,
                    ivVideoLogo);
        }
    }
}
