/*
 * Binds list rows that each show up to two video collections side by side, the left from item[0]
 * and the right from item[1]. For each half, convert fills in the title, type name and video
 * count. It then loads the thumbnail through the application's image loader, or falls back to a
 * cached placeholder, and sets a click that opens MainFoundVideocollectionNewVideoList with the
 * collection id, title and current starid. When item[1] is null the right half is made invisible,
 * so it keeps its space in the row.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarPlanVideoCollection;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;

import java.util.List;

public class MainFoundVideocollectionNewAdapter extends BaseAdapterHelper<StarPlanVideoCollection[]> {
    private Context context;
    /**
     * A single reference reused within convert, first for the left image and then for the right
     * one, so after a bind it points at whichever image was bound last.
     */
    private  ImageView videoCollectionImageView;
    private ImageManager imageManager;
    /**
     * Read when a thumbnail is clicked, not when the row is bound, so calling setStarid also
     * changes what rows bound earlier pass on their next click.
     */
    private int starid ;

    public int getStarid() {
        return starid;
    }

    public void setStarid(int starid) {
        this.starid = starid;
    }

    public MainFoundVideocollectionNewAdapter(Context context, List<StarPlanVideoCollection[]> data, int layoutResId) {
        super(context,data,layoutResId);
        this.context=context;
        // The image loader is fetched once from the application and shared by every bind.
        imageManager = IdolApplication.getImageLoader();
    }

    @Override
    public void convert(MyViewHolder myViewHolder, final StarPlanVideoCollection[] item, int position) {
        // item[0] is used without a null check, so every row needs a left collection. The count
        // text is the number followed by a suffix: for example, allcount 12 shows as "12个视频".
        myViewHolder.setText(R.id.tv_video_collection_title_left,item[0].getTitle());
        myViewHolder.setText(R.id.tv_video_collection_tag_left,item[0].getType_name());
        myViewHolder.setText(R.id.tv_video_num_left,item[0].getAllcount()+"个视频");
        videoCollectionImageView = (ImageView) myViewHolder.getView(R.id.imgv_video_collection_left);

        if (item != null&&item[0].getImages()!=null) {

            String url = item[0].getImages().getThumbnail_pic();

            // The loader is used only for a non-empty thumbnail url. It receives a tag built from
            // that url, with the black placeholder as both the loading and error image, plus the
            // adapter's isBusy() state. An empty url or missing images shows the cached
            // placeholder instead.
            if (!TextUtils.isEmpty(url)&&!url.equalsIgnoreCase("")) {
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                        R.drawable.idol_photo_loading_default_black40);
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);

                // 动态绑定ImageView的url
                videoCollectionImageView.setTag(imageTagFactory.build(url, context));
                imageManager.getLoader().load(videoCollectionImageView,
                        isBusy());

            } else {
                //缓存图片资源
                imageManager.cacheResourceImage(new ImageWrapper(videoCollectionImageView),
                        R.drawable.idol_photo_loading_default_black40);
            }

        } else {
            //缓存图片资源
            imageManager.cacheResourceImage(new ImageWrapper(videoCollectionImageView),
                    R.drawable.idol_photo_loading_default_black40);

        }
        myViewHolder.setOnClickListener(R.id.rl_imgv_video_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, MainFoundVideocollectionNewVideoList.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context given to
                // the adapter is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The extras carry the collection id and title as strings and starid as an int,
                // the same keys used for the right half below.
                bundle.putString("videoCollectionId",item[0].get_id());
                bundle.putString("title",item[0].getTitle());
                bundle.putInt("starid",starid);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // A null item[1] marks a row with only one collection, typically the last row of an
        // odd-sized list.
        if(item[1]!=null){
            // a recycled row may have had its right half hidden
            myViewHolder.setVisibility(R.id.root_view_right, View.VISIBLE);

            myViewHolder.setText(R.id.tv_video_collection_title_right,item[1].getTitle());
            myViewHolder.setText(R.id.tv_video_collection_tag_right,item[1].getType_name());
            myViewHolder.setText(R.id.tv_video_num_right,item[1].getAllcount()+"个视频");
            // The shared field now points at the right image, so the left image is no longer
            // reachable through it.
            videoCollectionImageView = (ImageView) myViewHolder.getView(R.id.imgv_video_collection_right);

            if (item != null&&item[1].getImages()!=null) {

                String url = item[1].getImages().getThumbnail_pic();

                if (!TextUtils.isEmpty(url)&&!url.equalsIgnoreCase("")) {
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                            R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);

                    // 动态绑定ImageView的url
                    videoCollectionImageView.setTag(imageTagFactory.build(url, context));
                    imageManager.getLoader().load(videoCollectionImageView,
                            isBusy());

                } else {
                    //缓存图片资源
                    imageManager.cacheResourceImage(new ImageWrapper(videoCollectionImageView),
                            R.drawable.idol_photo_loading_default_black40);
                }

            } else {
                //缓存图片资源
                imageManager.cacheResourceImage(new ImageWrapper(videoCollectionImageView),
                        R.drawable.idol_photo_loading_default_black40);

            }
            // The listener is set again on every bind, so a recycled row opens the collection it
            // currently shows rather than the one it showed before.
            myViewHolder.setOnClickListener(R.id.rl_imgv_video_right, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, MainFoundVideocollectionNewVideoList.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    Bundle bundle = new Bundle();
                    bundle.putString("videoCollectionId",item[1].get_id());
                    bundle.putString("title",item[1].getTitle());
                    bundle.putInt("starid",starid);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }else{
            // INVISIBLE rather than GONE keeps the right half's space, so the left half does not
            // shift or stretch.
            myViewHolder.setVisibility(R.id.root_view_right, View.INVISIBLE);
        }


    }

}
