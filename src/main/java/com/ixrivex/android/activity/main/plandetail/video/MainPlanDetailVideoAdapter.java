/*
 * Turns a list of StarPlanVideo records into list rows that show a title, a source label, a
 * formatted time, a thumbnail and a comment count. getView reads the fields of the item at the
 * given position. It reuses a recycled row through the ViewHolder stored in its tag, or inflates a
 * new one, and then binds each view. Tapping a row opens the video detail screen for the item's id
 * when the network check passes, and otherwise shows a toast. The list is shared by reference with
 * whoever passes it in or sets it, and the image loader comes from IdolApplication.
 */
package com.ixrivex.android.activity.main.plandetail.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.StarPlanVideo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainPlanDetailVideoAdapter extends BaseAdapter {

    private final static String TAG = "MainPlanDetailVideoAdapter";
    private ArrayList<StarPlanVideo> starPlanVideoArrayList = new ArrayList<StarPlanVideo>();
    private Context context;
    private int starid;
    private ImageManager imageManager;

    /**
     * Keeps the given list reference itself, so later changes the caller makes to that list show
     * up here after notifyDataSetChanged.
     */
    public MainPlanDetailVideoAdapter(Context context, int starid, ArrayList<StarPlanVideo> starPlanVideoArrayList) {
        this.context = context;
        this.starid = starid;
        this.starPlanVideoArrayList = starPlanVideoArrayList;
        this.imageManager = IdolApplication.getImageLoader();
    }

    public ArrayList<StarPlanVideo> getStarPlanVideoArrayList() {
        return starPlanVideoArrayList;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
     * for the list view to redraw.
     */
    public void setStarPlanVideoArrayList(ArrayList<StarPlanVideo> starPlanVideoArrayList) {
        this.starPlanVideoArrayList = starPlanVideoArrayList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        if (starPlanVideoArrayList != null) {
            return starPlanVideoArrayList.size();
        }
        return 0;
    }

    @Override
    public StarPlanVideo getItem(int position) {

        if (starPlanVideoArrayList != null) {
            return starPlanVideoArrayList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        ViewHolder holder;
        View view;
        StarPlanVideo starPlanVideo = starPlanVideoArrayList.get(position);

        String _id = starPlanVideo.get_id();
        String author_name = starPlanVideo.getAuthor_name();
        String origin_author = starPlanVideo.getOrigin_author();
        String public_time = starPlanVideo.getPublic_time();
        String text = starPlanVideo.getText();
        ImgItemwithId[] imgItemwithIds = starPlanVideo.getImages();
        int comment_num = starPlanVideo.getComment_num();

        ImgItem imgItem = null;
        String thumbnail_pic = null;
        String middle_pic = null;
        String origin_pic = null;
        // Only the first image of the item is used. With no images, an empty array or a null image
        // URL, thumbnail_pic stays null and the placeholder branch below is taken.
        if (imgItemwithIds != null) {
            if (imgItemwithIds.length > 0) {
                imgItem = imgItemwithIds[0].getImg_url();

                if (imgItem != null) {
                    thumbnail_pic = imgItem.getThumbnail_pic();
                    middle_pic = imgItem.getMiddle_pic();
                    origin_pic = imgItem.getOrigin_pic();
                }
            }
        }

        String url_source = starPlanVideo.getUrl_source();
        String url_page = starPlanVideo.getUrl_page();

        Logger.LOG(TAG, ">>>>>_id ==" + _id);
        Logger.LOG(TAG, ">>>>>author_name ==" + author_name);
        Logger.LOG(TAG, ">>>>>origin_author ==" + origin_author);
        Logger.LOG(TAG, ">>>>>public_time ==" + public_time);
        Logger.LOG(TAG, ">>>>>text ==" + text);
        Logger.LOG(TAG, ">>>>>url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>url_page ==" + url_page);
        Logger.LOG(TAG, ">>>>>thumbnail_pic ==" + thumbnail_pic);
        Logger.LOG(TAG, ">>>>>middle_pic ==" + middle_pic);
        Logger.LOG(TAG, ">>>>>origin_pic ==" + origin_pic);

        // A recycled row is reused only if it carries a ViewHolder tag; otherwise a new row is
        // inflated and its child views are looked up once and cached in the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        } else {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.main_fragment_tab_plan_video_list_item, null);

            holder.rootViewRelativeLayout = (RelativeLayout) view.findViewById(R.id.root_view);
            holder.videoImageView = (ImageView) view.findViewById(R.id.imgv_video);
            holder.videoTitleTextView = (TextView) view.findViewById(R.id.tv_video_title);
            holder.videoTimeTextView = (TextView) view.findViewById(R.id.tv_video_time);
            holder.starPlanVideoCommentCountTextView = (TextView) view.findViewById(R.id.tv_star_plan_video_comment_count);
            holder.videoFromTextView = (TextView) view.findViewById(R.id.tv_video_from);
            view.setTag(holder);
        }

        // The listener is set on every bind, not just at inflation, so a recycled row opens the
        // item it now shows rather than the one it was first built for.
        holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>++++++++++starPlanVideo ==" + starPlanVideo);
                Logger.LOG(TAG, ">>>>++++++++++starPlanVideo.get_id ==" + starPlanVideo.get_id());
                if (IdolUtil.checkNet(context)) {
                    if (starPlanVideo != null) {
                        if (starPlanVideo.get_id() != null) {
                            // Ids that are empty or the literal text "null" in any letter case are
                            // ignored, so tapping such a row does nothing.
                            if (!starPlanVideo.get_id().equalsIgnoreCase("") && !starPlanVideo.get_id().equalsIgnoreCase("null")) {
                                JumpUtil.jumpToNewVideoDetaiAc(context, starPlanVideo.get_id());
                            }
                        }
                    }
                } else {
                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                }
            }
        });
        holder.videoTitleTextView.setText(text);

        // Prefers origin_author and falls back to author_name; each counts only when it is
        // non-null, non-empty and not the text "null". For example, origin_author "null" with
        // author_name "abc" shows "来源：abc". With neither, the view is made INVISIBLE so the row
        // layout keeps its space.
        if (origin_author != null && !origin_author.equalsIgnoreCase("null") && !origin_author.equalsIgnoreCase("")) {
            holder.videoFromTextView.setText("来源：" + origin_author);
            holder.videoFromTextView.setVisibility(View.VISIBLE);
        } else if (author_name != null && !author_name.equalsIgnoreCase("null") && !author_name.equalsIgnoreCase("")) {
            holder.videoFromTextView.setText("来源：" + author_name);
            holder.videoFromTextView.setVisibility(View.VISIBLE);
        } else {
            holder.videoFromTextView.setVisibility(View.INVISIBLE);
        }
        // public_time must hold a whole number as text, since it goes through Long.parseLong
        // before StringUtil.longToDateFormater6 formats it.
        holder.videoTimeTextView.setText(StringUtil.longToDateFormater6(Long.parseLong(public_time)));
        if (thumbnail_pic != null && !thumbnail_pic.equalsIgnoreCase("") && !thumbnail_pic.equalsIgnoreCase("null")) {
            Logger.LOG(TAG, ">>>>>>>=====thumbnail_pic != null>>>>>>>");
            // The tag built from the URL carries the loading and error placeholders. load receives
            // only the view, so the URL reaches it through this tag, which is why setTag comes
            // first.
            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black60);
            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black60);
            holder.videoImageView.setTag(imageTagFactory.build(thumbnail_pic, context));
            imageManager.getLoader().load(holder.videoImageView);
        } else {
            Logger.LOG(TAG, ">>>>>>>=====thumbnail_pic == null>>>>>>>");
            // Without a usable thumbnail, the placeholder is set explicitly so a recycled row does
            // not keep the previous item's picture.
            imageManager.cacheResourceImage(new ImageWrapper(holder.videoImageView), R.drawable.idol_photo_loading_default_black60);
        }

        // Zero or negative counts hide the label as INVISIBLE, keeping its space; positive counts
        // go through StringUtil.formatNum.
        if (comment_num > 0) {
            holder.starPlanVideoCommentCountTextView.setText(StringUtil.formatNum(comment_num));
            holder.starPlanVideoCommentCountTextView.setVisibility(View.VISIBLE);
        } else {
            holder.starPlanVideoCommentCountTextView.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    class ViewHolder {
        RelativeLayout rootViewRelativeLayout;
        ImageView videoImageView;
        TextView videoTitleTextView;
        TextView videoTimeTextView;
        TextView starPlanVideoCommentCountTextView;
        TextView videoFromTextView;
    }
}
