/*
 * Adapter that binds a list of recommended movie entries to rows that show a cover image, a title,
 * an update description, a rating and a coloured type label. Tapping a row's video area opens
 * IdolMoviesDetailActivity for that entry. The constructor reads screen metrics and sets up the
 * shared HTTP helpers and the image loader once. getView reuses each row's views through a view
 * holder kept in the row's tag, and hands cover loading to the application-wide image loader,
 * passing it the isBusy flag that the owner sets through setBusy.
 */
package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * BaseAdapter over a caller-supplied list of GetHotMoviesDetailResponse. getView lays out a row
 * only when the item's view type is 0.
 */
public class IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter extends BaseAdapter {
    private static final String TAG = "IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter";
    private Context context;
    /**
     * The list is held by reference, not copied, so the constructor argument or a setter call
     * decides which list the adapter reads.
     */
    private ArrayList<GetHotMoviesDetailResponse> videoItemList = new ArrayList<GetHotMoviesDetailResponse>();
    /**
     * Adapter-level id kept for the owner. Rows do not read it: getView declares its own local _id
     * from each item, which hides this field inside that method.
     */
    private String _id = null;
    /**
     * Passed unchanged to the image loader on every cover load. The owner flips it through
     * setBusy; what the flag changes is decided inside the loader.
     */
    private boolean isBusy = false;
    /**
     * Held only for the owner through its getter and setter. getCount does not add a footer row
     * for it.
     */
    private boolean containFooterView;
    private RestHttpUtil restHttpUtil = null;
    private HttpClient idolNewHttpsClient;

    private ImageManager imageManager;

    // 屏幕密度
    private float density = 0;
    // 屏幕宽度
    private int deviceWidth = 0;
    // 屏幕高度
    private int deviceHeight = 0;

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    public boolean isContainFooterView() {
        return containFooterView;
    }

    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }

    /**
     * Returns the live list, so changes made through it show up the next time the adapter reads a
     * position.
     */
    public ArrayList<GetHotMoviesDetailResponse> getVideoItemList() {
        return videoItemList;
    }

    /**
     * Swapping the list here does not notify the attached view. Callers still need to call
     * notifyDataSetChanged for the rows to redraw.
     */
    public void setVideoItemList(
            ArrayList<GetHotMoviesDetailResponse> videoItemList) {
        this.videoItemList = videoItemList;
    }



    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Stores the list and id, then builds the HTTP helpers and reads the screen size once, so
     * every later bind reuses these values.
     */
    public IdolMoviesDetailActivityAdapterHelperVideoRecommendMoreFragmentAdapter(
            Context context, ArrayList<GetHotMoviesDetailResponse> videoItemList,
            String _id) {
        this.context = context;
        this.videoItemList = videoItemList;
        this._id = _id;
        // The user-agent string from IdolUtil is handed to IdolHttpsClient.newHttpsClient, so
        // requests made with that client carry it.
        String webViewuserAgent = IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG,">>>>>++++++webViewuserAgent =="+webViewuserAgent);
        restHttpUtil = RestHttpUtil.getInstance(context);
        idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
        imageManager = IdolApplication.getImageLoader();

        // density, deviceWidth and deviceHeight come from the default display when the adapter is
        // built. They are not refreshed later, for example after a rotation.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG,">>>>>+++++density =="+density);
        Logger.LOG(TAG,">>>>>+++++deviceWidth =="+deviceWidth);
        Logger.LOG(TAG,">>>>>+++++deviceHeight =="+deviceHeight);
    }

    /**
     * A null list counts as empty, so the attached view asks for no rows.
     */
    @Override
    public int getCount() {
        if(videoItemList!=null){
            return videoItemList.size();
        }else{
            return 0;
        }
    }

    /**
     * Returns null only for a null list. For an out-of-range position ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public Object getItem(int position) {
        if(videoItemList!=null){
            return videoItemList.get(position);
        }else{
            return null;
        }
    }

    /**
     * The row position doubles as its id, so the ids are not stable once the list is reordered or
     * replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the type stored on the item when the position is in range. Otherwise it falls back to
     * BaseAdapter, which returns 0.
     */
    @Override
    public int getItemViewType(int position){
        if(videoItemList!=null&&position<videoItemList.size()){
            int itemType = videoItemList.get(position).getItemType();
            return itemType;
        }else{
            return super.getItemViewType(position);
        }
    }

    /**
     * A single view type is declared, so recycled row views are shared across every position.
     */
    @Override
    public int getViewTypeCount(){
        return 1;
    }

    /**
     * Binds one row. The view is inflated or recycled, then the image, texts, visibility and click
     * handler are reset. Every value is written on each call, because a recycled view still
     * carries the previous item's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reads the list directly without a null check. When the list is null, getCount returns 0,
        // so no position is requested.
        final GetHotMoviesDetailResponse hotMoviesDetailResponse = videoItemList.get(position);
        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
        HomePageVideoViewHolder homePageVideoViewHolder = null;
        // Only view type 0 is bound. For any other type the method returns convertView just as it
        // arrived.
        switch(itemViewType){
            case 0:
                // View-holder pattern: inflation and the findViewById lookups run only for a fresh
                // row. Recycled rows get their holder back from the tag set below.
                if(convertView == null){
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    convertView = layoutInflater.inflate(R.layout.activity_idol_movies_detail_recommend_more_fragment_item, null);
                    homePageVideoViewHolder = new HomePageVideoViewHolder();

                    homePageVideoViewHolder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
                    homePageVideoViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);

                    homePageVideoViewHolder.videoLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_video);
                    homePageVideoViewHolder.movieImageView = (ImageView)convertView.findViewById(R.id.imgv_movie);
                    homePageVideoViewHolder.descRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_desc);
                    homePageVideoViewHolder.descTextView = (TextView)convertView.findViewById(R.id.tv_desc);
                    homePageVideoViewHolder.scoreTextView = (TextView)convertView.findViewById(R.id.tv_score);
                    homePageVideoViewHolder.typeTextView = (TextView)convertView.findViewById(R.id.tv_type);
                    homePageVideoViewHolder.movieTitleTextView = (TextView)convertView.findViewById(R.id.tv_movie_title);
                    // The holder is stored on the row's root view. The cover ImageView's own tag
                    // is kept separately for the image loader's ImageTag.
                    convertView.setTag(homePageVideoViewHolder);
                }else{
                    homePageVideoViewHolder = (HomePageVideoViewHolder)convertView.getTag();
                }

                // Only positions 0, 1 and 2 show the top divider. Both branches set visibility so
                // that a recycled row from a later position does not keep a stale divider.
                if(position==0||position==1||position==2){
                    homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                }else{
                    homePageVideoViewHolder.viewLineTop.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind. This one only logs; navigation is
                // handled by the video area's listener further down.
                homePageVideoViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG,">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    }
                });

                // The item's own id, captured as final so the click listener below can send it. It
                // hides the field of the same name.
                final String _id = hotMoviesDetailResponse.get_id();
                String add_time = hotMoviesDetailResponse.getAdd_time();
                int episode_count = hotMoviesDetailResponse.getEpisode_count();
                String title = hotMoviesDetailResponse.getTitle();
                int type = Integer.valueOf(hotMoviesDetailResponse.getType());
                int share_num = hotMoviesDetailResponse.getShare_num();
                String web_url = hotMoviesDetailResponse.getWeb_url();
                String download_page  = hotMoviesDetailResponse.getDownload_page();
                String download_page_pass = hotMoviesDetailResponse.getDownload_page_pass();
                String download_desc =hotMoviesDetailResponse.getDownload_desc();

                String update_desc_original  = hotMoviesDetailResponse.getUpdate_desc();
                String update_desc  = hotMoviesDetailResponse.getUpdate_desc_str();
                ImgItem cover = hotMoviesDetailResponse.getCover();
                ImgItem screen_img  = hotMoviesDetailResponse.getScreen_img();
                int subcount = hotMoviesDetailResponse.getSubcount();
                TelevisionSublist[] sublist = hotMoviesDetailResponse.getSublist();
                TelevisionRelateVideo[] relate_video_list = hotMoviesDetailResponse.getRelate_video_list();
                TelevisionLive televisionLive = hotMoviesDetailResponse.getLive_obj();
                String rating = hotMoviesDetailResponse.getRating();

                // Most of the values read above are only written to the log. Past this point only
                // _id, title, cover, update_desc and rating affect the row.
                Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
                Logger.LOG(TAG, ">>>>>>++++++add_time ==" + add_time);
                Logger.LOG(TAG, ">>>>>>++++++episode_count ==" + episode_count);
                Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
                Logger.LOG(TAG, ">>>>>>++++++type ==" + type);
                Logger.LOG(TAG, ">>>>>>++++++share_num ==" + share_num);
                Logger.LOG(TAG, ">>>>>>++++++web_url ==" + web_url);
                Logger.LOG(TAG, ">>>>>>++++++download_page ==" + download_page);
                Logger.LOG(TAG, ">>>>>>++++++download_page_pass ==" + download_page_pass);
                Logger.LOG(TAG, ">>>>>>++++++download_desc ==" + download_desc);

                Logger.LOG(TAG, ">>>>>>++++++update_desc ==" + update_desc_original);
                Logger.LOG(TAG, ">>>>>>++++++update_desc_str ==" + update_desc);

                Logger.LOG(TAG, ">>>>>>++++++cover ==" + cover);
                Logger.LOG(TAG, ">>>>>>++++++screen_img ==" + screen_img);
                Logger.LOG(TAG, ">>>>>>++++++subcount ==" + subcount);
                Logger.LOG(TAG, ">>>>>>++++++sublist ==" + sublist);
                Logger.LOG(TAG, ">>>>>>++++++relate_video_list ==" + relate_video_list);
                Logger.LOG(TAG, ">>>>>>++++++televisionLive ==" + televisionLive);
                Logger.LOG(TAG, ">>>>>>++++++rating ==" + rating);

                // 封面图片
                if(cover!=null&&cover.getThumbnail_pic()!=null&&!cover.getThumbnail_pic().equalsIgnoreCase("")&&!cover.getThumbnail_pic().equalsIgnoreCase("null")){
                    Logger.LOG(TAG,">>>>>>++++++cover !=null>>>>>>");
                    String photoUrl = cover.getThumbnail_pic();
                    if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                        // The same loading drawable serves as both the placeholder and the error
                        // image, so a failed download looks like a row that is still loading.
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                        // The tag has to be set before load is called. The loader and the callback
                        // below both read the URL from the ImageView's tag.
                        homePageVideoViewHolder.movieImageView.setTag(imageTag);
                        // Loads asynchronously, with isBusy forwarded. Statuses 1 to 4 are each
                        // logged under their own label; any other status is not logged.
                        IdolApplication.getImageLoader().getLoader().load(homePageVideoViewHolder.movieImageView, isBusy, new OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag)imageView.getTag();
                                Logger.LOG(TAG,">>>>>>onImageLoaded imageTag.getWeb_url =="+imageTag.getUrl());
                                if(status==1){
                                    Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                }else if(status==2){
                                    Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                }else if(status==3){
                                    Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                }else if(status==4){
                                    Logger.LOG(TAG,">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    }else{
                        Logger.LOG(TAG,">>>>>>++++++photoUrl == null>>>>>>");
                        IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.movieImageView), R.drawable.idol_photo_loading_default_black40);

                    }


                }else{
                    Logger.LOG(TAG,">>>>>>++++++cover ==null>>>>>>");
                    // With no usable thumbnail URL (null, empty or the literal "null", ignoring
                    // case), the default drawable is shown. This clears any cover left over from a
                    // recycled row.
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(homePageVideoViewHolder.movieImageView), R.drawable.idol_photo_loading_default_black40);
                }

                // The title and the update description each follow the same test: text that is
                // non-null, non-empty and not "null" is shown, and anything else hides the view.
                // INVISIBLE keeps the view's space, so the row height does not change.
                if(title!=null&&!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
                    Logger.LOG(TAG,">>>>>>++++++title !=null>>>>>>");
                    homePageVideoViewHolder.movieTitleTextView.setText(title);
                    homePageVideoViewHolder.movieTitleTextView.setVisibility(View.VISIBLE);
                }else{
                    homePageVideoViewHolder.movieTitleTextView.setVisibility(View.INVISIBLE);
                }

                // 描述
                if(update_desc!=null&&!update_desc.equalsIgnoreCase("")&&!update_desc.equalsIgnoreCase("null")){
                    Logger.LOG(TAG,">>>>>>++++++update_desc_str !=null>>>>>>");
                    homePageVideoViewHolder.descTextView.setText(update_desc);
                    homePageVideoViewHolder.descTextView.setVisibility(View.VISIBLE);
                }else{
                    homePageVideoViewHolder.descTextView.setVisibility(View.INVISIBLE);
                }

                // The rating goes into the score view unchanged, as a string. Missing values hide
                // the score view but keep its space.
                if(rating!=null&&!rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
                    Logger.LOG(TAG,">>>>>>++++++rating !=null>>>>>>");
                    homePageVideoViewHolder.scoreTextView.setText(rating);
                    homePageVideoViewHolder.scoreTextView.setVisibility(View.VISIBLE);
                }else{
                    homePageVideoViewHolder.scoreTextView.setVisibility(View.INVISIBLE);
                }

                // Starts from the label "电影" on the program background colour. Only types 2 and 3
                // change the colour; types 1, 4, 5 and the default keep it. For example, type 4
                // gives "动漫" on the program background.
                String typeStr = "电影";
                int typeBackgroundColor = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_program_bg);

                // The type is parsed from the item again here rather than reusing the local type
                // variable. Any value outside 1 to 5 falls to "其他".
                switch(Integer.valueOf(hotMoviesDetailResponse.getType())){
                    case 1:
                        typeStr = "电影";
                        break;
                    case 2:
                        typeStr = "电视剧";
                        typeBackgroundColor = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_tv_play_bg);
                        break;
                    case 3:
                        typeStr = "综艺";
                        typeBackgroundColor = context.getApplicationContext().getResources().getColor(R.color.idol_hot_movie_type_variety_bg);
                        break;
                    case 4:
                        typeStr = "动漫";
                        break;
                    case 5:
                        typeStr = "节目";
                        break;
                    default:
                        typeStr = "其他";
                        break;
                }
                homePageVideoViewHolder.typeTextView.setText(typeStr);
                homePageVideoViewHolder.typeTextView.setBackgroundColor(typeBackgroundColor);

                // 电影不显示描述
                if(hotMoviesDetailResponse!=null&&Integer.valueOf(hotMoviesDetailResponse.getType())==1){
                    // For type 1 the description text is always hidden, overriding the earlier
                    // check. For any other type it is shown again only when update_desc is usable.
                    homePageVideoViewHolder.descTextView.setVisibility(View.INVISIBLE);
                }else if(update_desc!=null&&!update_desc.equalsIgnoreCase("")&&!update_desc.equalsIgnoreCase("null")){
                    homePageVideoViewHolder.descTextView.setVisibility(View.VISIBLE);
                }

                // Decides whether the whole description block is visible. Type 1 needs a rating.
                // Other types need an update_desc or a rating. For example, type 2 with an empty
                // update_desc and a rating of "8.5" shows the block with only the score visible.
                if(hotMoviesDetailResponse!=null&&Integer.valueOf(hotMoviesDetailResponse.getType())==1){
                    if(rating!=null&&!rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
                        Logger.LOG(TAG,">>>>>>++++++rating !=null>>>>>>");
                        homePageVideoViewHolder.descRelativeLayout.setVisibility(View.VISIBLE);
                    }else{
                        homePageVideoViewHolder.descRelativeLayout.setVisibility(View.INVISIBLE);
                    }
                }else{
                    if(update_desc!=null&&!update_desc.equalsIgnoreCase("")&&!update_desc.equalsIgnoreCase("null")){
                        Logger.LOG(TAG,">>>>>>++++++update_desc_str !=null>>>>>>");
                        homePageVideoViewHolder.descRelativeLayout.setVisibility(View.VISIBLE);
                    }else if(rating!=null&&!rating.equalsIgnoreCase("")&&!rating.equalsIgnoreCase("null")){
                        Logger.LOG(TAG,">>>>>>++++++rating !=null>>>>>>");
                        homePageVideoViewHolder.descRelativeLayout.setVisibility(View.VISIBLE);
                    }else{
                        homePageVideoViewHolder.descRelativeLayout.setVisibility(View.INVISIBLE);
                    }
                }


                // 视频点击
                homePageVideoViewHolder.videoLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG,">>>>>>++++++videoLinearLayout onClick>>>>>>");

                        // Opens the detail screen for the tapped item, using the item's id
                        // captured when the row was bound.
                        Intent intent = new Intent();
                        intent.setClass(context, IdolMoviesDetailActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                        // adapter's context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Bundle bundle = new Bundle();
                        // The detail activity receives the item id under the key "collectionId".
                        bundle.putString("collectionId",_id);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                });

                break;
        }

        // When the type is not 0 this can be null, because only case 0 inflates a view.
        View resultView = convertView;

        return resultView;
    }

    /**
     * Holds the row's child views so that binding a recycled row skips findViewById. It is created
     * once per inflated row and kept in the row's tag.
     */
    class HomePageVideoViewHolder{

        RelativeLayout rootViewRelativeLayout;
        View viewLineTop;
        LinearLayout videoLinearLayout;
        ImageView movieImageView;
        RelativeLayout descRelativeLayout;
        TextView descTextView;
        TextView scoreTextView;
        TextView typeTextView;
        TextView movieTitleTextView;
    }

}
