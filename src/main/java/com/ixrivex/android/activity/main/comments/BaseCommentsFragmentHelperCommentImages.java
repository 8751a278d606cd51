/*
 * Fills the nested image list inside one comment's list row. convert() configures the row's
 * RecyclerView, attaches a fresh adapter holding the comment's images, and registers a click
 * listener. On a click the listener finds the clicked image's index by its middle picture URL and
 * opens the image gallery at that position.
 */
package com.ixrivex.android.activity.main.comments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.Arrays;

public class BaseCommentsFragmentHelperCommentImages {

    /**
     * A null comment leaves the row untouched.
     */
    public static void convert(BaseViewHolder holder, final BaseComment item) {
        if (item == null) {
            return;
        }
        Logs.i("convert item ==" + item);
        RecyclerView recyclerviewCommentsPhoto = holder.getView(R.id.recyclerview_comments_photo);
        // Nested scrolling is turned off so this inner list does not scroll separately from the
        // outer comment list.
        recyclerviewCommentsPhoto.setNestedScrollingEnabled(false);
        // A new vertical layout manager and a new adapter are created on every bind of the row,
        // not reused across binds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(IdolApplication.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewCommentsPhoto.setLayoutManager(layoutManager);
        recyclerviewCommentsPhoto.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // When the comment has no image array, no adapter is set and no click handling is
        // installed.
        if (item.getImages() != null) {
            if (IdolGlobalConfig.DEBUG) {
                ImgItemwithId[] imgItemwithIdArray = item.getImages();
                if (imgItemwithIdArray != null && imgItemwithIdArray.length > 0) {
                    for (int i = 0; i < imgItemwithIdArray.length; i++) {
                        Logs.i("convert itemwithId ==" + imgItemwithIdArray[i]);
                    }
                }
            }
            // The total image count is passed on to the adapter, which gives it to each item
            // holder along with that item's image.
            int allcount = item.getImages().length;

            final BaseCommentsFragmentHelperCommentImagesAdapter baseCommentsFragmentHelperCommentImagesAdapter = new BaseCommentsFragmentHelperCommentImagesAdapter();
            recyclerviewCommentsPhoto.setAdapter(baseCommentsFragmentHelperCommentImagesAdapter);
            // The adapter receives a new ArrayList wrapping the images, while the click handler
            // reads item.getImages() again when the click happens.
            baseCommentsFragmentHelperCommentImagesAdapter.setData(item, new ArrayList<>(Arrays.asList(item.getImages())), allcount);
            baseCommentsFragmentHelperCommentImagesAdapter.setListener(new BaseCommentsFragmentHelperCommentImagesAdapter.ClickItemListener() {
                @Override
                public void onItemClick(ImgItemwithId imgItemwithId) {
                    Logs.i("onItemClick imgItemwithId ==" + imgItemwithId);
                    // Stays 0 when no image matches, so the gallery then opens at the first image.
                    int position = 0;
                    ImgItemwithId[] imgItemwithIdArray = item.getImages();
                    if (imgItemwithIdArray != null && imgItemwithIdArray.length > 0) {
                        for (int i = 0; i < imgItemwithIdArray.length; i++) {
                            ImgItemwithId imgItemwithIdI = imgItemwithIdArray[i];
                            if (imgItemwithIdI != null && imgItemwithIdI.getImg_url() != null && imgItemwithIdI.getImg_url().getMiddle_pic() != null) {
                                // Matching is by middle picture URL, ignoring case, and the loop
                                // does not stop at the first hit, so the last match wins: with
                                // middle URLs [a, b, A], clicking an image whose middle URL is "a"
                                // gives position 2. Entries with a null image, URL holder or
                                // middle URL are skipped.
                                if (imgItemwithId != null && imgItemwithId.getImg_url() != null && imgItemwithIdI.getImg_url().getMiddle_pic().equalsIgnoreCase(imgItemwithId.getImg_url().getMiddle_pic())) {
                                    position = i;
                                }
                            }
                        }
                    }
                    // The whole array is passed, including any entries skipped during matching, so
                    // the position refers to the original array.
                    JumpUtil.jumpToImageGallery(imgItemwithIdArray, position);
                }
            });
        }
    }

}
