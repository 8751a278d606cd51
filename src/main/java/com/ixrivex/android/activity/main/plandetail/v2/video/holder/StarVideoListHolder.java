/*
 * Binds one video entry to a list row, showing its title, a source label and a cover image, and
 * opens the video detail screen when the row is tapped. The click listener is registered once in
 * the constructor and reads the starPlanVideo field at tap time. setData writes that field on
 * every bind, so a tap acts on whichever item was bound to the row most recently. The source label
 * prefers the origin author, then the author name, and is hidden when both are empty.
 */
package com.ixrivex.android.activity.main.plandetail.v2.video.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;

/**
 * Child views are looked up once in the constructor, so rebinding a recycled row only swaps text
 * and the image.
 */
public class StarVideoListHolder extends BaseViewHolder {

    private  final LinearLayout llRoot;
    private  final  ImageView ivVideoLogo;
    private  final  TextView  tvVideoTitle;
    private  final  TextView  tvVideoFrom;
    private  final  TextView  tvVideoSource;
    /**
     * Item from the latest setData call; it is null before the first bind or after binding null,
     * and a tap then does nothing.
     */
    private StarPlanVideo starPlanVideo;

    public StarVideoListHolder(View itemView) {
        super(itemView);

        llRoot = itemView.findViewById(R.id.ll_root);
        ivVideoLogo = itemView.findViewById(R.id.iv_video_logo);
        tvVideoTitle = itemView.findViewById(R.id.tv_video_title);
        tvVideoFrom = itemView.findViewById(R.id.tv_video_from);
        tvVideoSource = itemView.findViewById(R.id.tv_video_from_source);

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection the tap only shows the network-error toast and never
                // navigates.
                if (IdolUtil.checkNet(IdolApplication.getContext())) {

                    // The detail screen is opened by id alone, so the item must be bound and its
                    // id non-empty.
                    if (starPlanVideo != null && !StringUtil.stringIsEmpty(starPlanVideo.get_id())) {

                        /**
                         * 跳转到视频详情页面
                         */
                        JumpUtil.jumpToNewVideoDetaiAc(IdolApplication.getContext(), starPlanVideo.get_id());
                    }

                } else {
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
    }


    public void setData(StarPlanVideo item) {

        starPlanVideo = item;

        if (null != item) {

            tvVideoTitle.setText(item.getText());

            String authorName = item.getAuthor_name();
            String originAuthor = item.getOrigin_author();
            // The origin author wins over the author name: with origin "A" and author "B" the row
            // shows "A"; with an empty origin it shows "B".
            if (!StringUtil.stringIsEmpty(originAuthor)) {

                tvVideoSource.setText(originAuthor);
                tvVideoFrom.setVisibility(View.VISIBLE);
            } else if (!StringUtil.stringIsEmpty(authorName)) {

                tvVideoSource.setText(authorName);
                tvVideoFrom.setVisibility(View.VISIBLE);
            } else {

                // Both names are empty here, so the text is cleared so a reused row does not keep
                // the previous item's source, and the "from" label is hidden.
                tvVideoSource.setText("");
                tvVideoFrom.setVisibility(View.GONE);
            }

            // Stays empty when the item has no images or the first image has no URL object; only
            // the first image's middle-size URL is ever used.
            String imgUrl = "";
            ImgItemwithId[] img_url_list = item.getImages();
            if (null != img_url_list && img_url_list.length > 0) {
                ImgItemwithId img_url_item = img_url_list[0];

                if (null != img_url_item.getImg_url()) {
                    img_url_item.getImg_url().getThumbnail_pic();
                    String middleUrl = img_url_item.getImg_url().getMiddle_pic();
                    img_url_item.getImg_url().getOrigin_pic();

                    imgUrl = middleUrl;
                }
            }


            // The placeholder drawable is handed to the loader together with the URL, including
            // when the URL is empty.
            GlideManager.loadImgWithPlaceholder(IdolApplication.getContext(), imgUrl, ivVideoLogo, R.drawable.idol_photo_loading_default_black40);

        } else {

            // A null item clears both texts and loads the local placeholder, so a reused row shows
            // nothing from its previous item.
            tvVideoTitle.setText("");
            tvVideoSource.setText("");
            GlideManager.loadLocalImg(IdolApplication.getContext(), R.drawable.idol_photo_loading_default_black40, ivVideoLogo);
        }
    }



}
