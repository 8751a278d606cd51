/*
 * Feeds a list view with rows built from a shared list of StartPlanVideoEntity items, choosing
 * each row's layout from the entity's itemType. Type 0 rows show a video's cover, its title or
 * fallback text, and its play count. Tapping a type 0 row opens the video detail screen when the
 * network is up. Type 4 rows put a prebuilt ad view inside a frame. getViewTypeCount and
 * getItemViewType make the list recycle a row only into a row of the same type, so getView can
 * cast the holder kept in a recycled view's tag. The busy and footer flags are set from outside
 * and read during binding, and the busy flag goes to every cover image load.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.video;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.entity.StartPlanVideoEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

public class MainFoundVideoHomePageIdolMoreFragmentAdapter extends BaseAdapter {
    private static final String TAG="MainFoundVideoHomePageIdolMoreFragmentAdapter";
    private Context context=null;

    /**
     * Shared with the caller: the constructor and setVideoItemList store the list passed in, not a
     * copy. Later edits to it show up once the adapter is told to refresh.
     */
    private ArrayList<StartPlanVideoEntity> videoItemList = new ArrayList<StartPlanVideoEntity>();
    /**
     * Passed unchanged to the image loader for every cover load. Nothing else in this adapter
     * reads it.
     */
    private boolean isBusy=false;
    private HttpClient idolNewHttpsClient;
    private  RestHttpUtil restHttpUtil;

    /**
     * Read when choosing which divider lines a video row shows.
     */
    private boolean containFooterView=false;


    private ImageManager imageManager=null;
    private float density = 0;
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    /**
     * Stores the caller's list reference and takes the shared image loader from the application.
     * It also builds an HTTPS client carrying the web view's user agent and fetches the
     * RestHttpUtil instance. The default display's density and pixel size are read and logged.
     */
    public MainFoundVideoHomePageIdolMoreFragmentAdapter(Context context, ArrayList<StartPlanVideoEntity> videoItemList) {
        this.context = context;
        this.videoItemList=videoItemList;
        String webViewuserAgent=IdolUtil.getwebViewuserAgent();
        Logger.LOG(TAG, ">>>>>++++++webViewuserAgent ==" + webViewuserAgent);
        restHttpUtil = RestHttpUtil.getInstance(context);
        idolNewHttpsClient= IdolHttpsClient.newHttpsClient(webViewuserAgent);

        imageManager = IdolApplication.getImageLoader();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>+++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
    }


    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public boolean isContainFooterView() {
        return containFooterView;
    }

    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }

    public ArrayList<StartPlanVideoEntity> getVideoItemList() {
        return videoItemList;
    }

    /**
     * Only swaps the reference. As with any BaseAdapter, the rows show the new data after
     * notifyDataSetChanged is called.
     */
    public void setVideoItemList(ArrayList<StartPlanVideoEntity> videoItemList) {
        this.videoItemList = videoItemList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows.
        if(videoItemList !=null){
            return videoItemList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null list. A position past the end still throws from
        // ArrayList.get.
        if(videoItemList !=null){
            return videoItemList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Allows itemType values 0 through 4. The list view keeps a separate recycle pool for each
        // type, and an itemType outside that range breaks its recycling.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to BaseAdapter's default type, 0.
        if(videoItemList !=null&&position<videoItemList.size()){
            return videoItemList.get(position).itemType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Looked up once before the switch, so either branch binds the entity at this position.
        StartPlanVideoEntity videoItemEntity=videoItemList.get(position);
        int itemViewType=getItemViewType( position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + itemViewType);
        // Only types 0 and 4 are bound. For any other type, convertView is returned as it was
        // passed in.
        switch (itemViewType) {
            // video item
            case 0:{
                // A type 0 entity must carry a StarPlanVideoDetailResponse in data, or this cast
                // throws ClassCastException.
                StarPlanVideoDetailResponse startPlanVideoDetailResponse=(StarPlanVideoDetailResponse)videoItemEntity.data;
                HomePageVideoViewHolder homePageVideoViewHolder=null;
                // Final so the click listener below can capture it. Because the listener is
                // rebuilt on every bind, it holds this row's current id.
                final String _id=startPlanVideoDetailResponse.get_id();
                final String title=startPlanVideoDetailResponse.getTitle();
                String text=startPlanVideoDetailResponse.getText();
                ImgItemwithId images[]=startPlanVideoDetailResponse.getImages();
                int views=startPlanVideoDetailResponse.getViews();

                // A new row is inflated and its child views are looked up once, then kept in the
                // tag. A recycled row reuses the holder from its tag, which the per-type recycling
                // guarantees is a HomePageVideoViewHolder.
                if(convertView==null){
                    convertView=LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_video_homepage_more_idol_list_item, null);
                    homePageVideoViewHolder=new HomePageVideoViewHolder();
                    homePageVideoViewHolder.rootViewLinearLayout=(LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    homePageVideoViewHolder.rootViewRelativeLayout=(RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                    homePageVideoViewHolder.viewLineTop=convertView.findViewById(R.id.view_line_top);
                    homePageVideoViewHolder.viewLineBottom=convertView.findViewById(R.id.view_line_bottom);
                    homePageVideoViewHolder.videoPhotoImageView=(ImageView)convertView.findViewById(R.id.imgv_video_photo);
                    homePageVideoViewHolder.tagLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_tag);
                    homePageVideoViewHolder.idolnameTextView=(TextView)convertView.findViewById(R.id.tv_idol_name);
                    homePageVideoViewHolder.titleTextView=(TextView)convertView.findViewById(R.id.tv_title);
                    homePageVideoViewHolder.textTextView=(TextView)convertView.findViewById(R.id.tv_text);
                    homePageVideoViewHolder.videoplayTotalTextView=(TextView)convertView.findViewById(R.id.tv_video_playtotal);
                    homePageVideoViewHolder.videodanmuTotalTextView=(TextView)convertView.findViewById(R.id.tv_video_danmutotal);
                    convertView.setTag(homePageVideoViewHolder);
                }else{
                    homePageVideoViewHolder=(HomePageVideoViewHolder)convertView.getTag();
                }
                // Set on every bind, not only on inflation, so a recycled row opens the video it
                // now shows rather than the one it showed before.
                homePageVideoViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                        // With no network, a toast is shown. With a network, an id that is null,
                        // empty or the literal text null (in any case) makes the tap do nothing.
                        boolean res=IdolUtil.checkNet(context);
                        if(res){
                            if(_id !=null&&!_id.equalsIgnoreCase("")
                                    &&!_id.equalsIgnoreCase("null")){
                                JumpUtil.jumpToNewVideoDetaiAc(context, _id);
                            }
                            }else{
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                    }
                });

                // The last item in the list shows both top and bottom lines, and every other item
                // shows only the top line, so stacked rows share one divider. For example, with
                // three items, positions 0 and 1 get a top line only, and position 2 gets both.
                // Both footer states apply this same rule.
                if(!containFooterView){
                    Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                    if(position==videoItemList.size()-1){
                        homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                        homePageVideoViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }else{
                        homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                        homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                    if(position==videoItemList.size()-1){
                        homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                        homePageVideoViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }else{
                        homePageVideoViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                        homePageVideoViewHolder.viewLineBottom.setVisibility(View.GONE);
                    }
                }
                // Only the first image is used, and only its 480x270 picture. A null images array,
                // a null first entry, a null img_url, or a URL that is blank or the literal null
                // all lead to the placeholder.
                if(images!=null&&images.length>0&&images[0]!=null&&images[0].getImg_url()!=null){
                    Logger.LOG(TAG, ">>>>>>++++++ images != null>>>>>>");
                    ImgItem imgItem=  images[0].getImg_url();
                    if(imgItem!=null&&imgItem.getC480x270_pic()!=null&&!imgItem.getC480x270_pic().equalsIgnoreCase("")&&!imgItem.getC480x270_pic().equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
                        String photoUrl=imgItem.getC480x270_pic();
                        Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+photoUrl);
                        if(photoUrl!=null&&!photoUrl.equalsIgnoreCase("")&&!photoUrl.equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                            // The same default drawable serves as both the loading image and the
                            // error image.
                            ImageTagFactory  imageTagFactory = ImageTagFactory
                                    .newInstance(context,
                                            R.drawable.idol_photo_loading_default_black40);
                            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                            ImageTag tag = imageTagFactory.build(photoUrl, context);
                            // Must be set before load, because the callback below casts the view's
                            // tag to ImageTag to read the URL.
                            homePageVideoViewHolder.videoPhotoImageView.setTag(tag);
                            // The load receives the flag from isBusy(). The listener only logs
                            // which status, 1 to 4, was reported.
                            imageManager
                                    .getLoader()
                                    .load(homePageVideoViewHolder.videoPhotoImageView ,
                                            isBusy(), new OnImageLoadedListener() {
                                                @Override
                                                public void onImageLoaded(
                                                        ImageView imageView, int bitmapStatus) {
                                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                                                    ImageTag imageTag = (ImageTag)imageView.getTag();
                                                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                                    switch (bitmapStatus) {
                                                        case 1:
                                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                                            break;
                                                        case 2:
                                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                                            break;
                                                        case 3:
                                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                                            break;
                                                        case 4:
                                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                                            break;
                                                    }
                                                }
                                            });
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                            imageManager.cacheResourceImage(
                                    new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
                        imageManager.cacheResourceImage(
                                new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                    }

                }else{
                    Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
                    // Setting the placeholder in every fallback branch stops a recycled row from
                    // keeping the previous item's cover.
                    imageManager.cacheResourceImage(
                            new ImageWrapper(homePageVideoViewHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                }
                // If the title is blank or the literal null, the text is shown in the title view
                // instead. The title view is hidden only when both are blank.
                if(title!=null&&!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                    homePageVideoViewHolder.titleTextView.setText(title);
                    homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                    if(text!=null&&!text.equalsIgnoreCase("")&&!text.equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++text !=null>>>");
                        homePageVideoViewHolder.titleTextView.setText(text);
                        homePageVideoViewHolder.titleTextView.setVisibility(View.VISIBLE);
                    }else {
                        Logger.LOG(TAG, ">>>>>>++++++text ==null>>>");
                        homePageVideoViewHolder.titleTextView.setVisibility(View.GONE);
                    }
                }
                // These three views are hidden for every row, whatever the entity holds. The text
                // reaches the screen only through the title fallback above.
                homePageVideoViewHolder.idolnameTextView.setVisibility(View.GONE);
                homePageVideoViewHolder.tagLinearLayout.setVisibility(View.GONE);
                homePageVideoViewHolder.textTextView.setVisibility(View.GONE);
                // A count of zero or less hides the counter: views = 0 hides it. A positive count
                // is formatted by StringUtil.formatNum, and a NumberFormatException from that also
                // hides the counter.
                if(views>0){
                    Logger.LOG(TAG, ">>>>>>++++++views >0===");
                    try {
                        homePageVideoViewHolder.videoplayTotalTextView.setText(StringUtil.formatNum(views));
                        homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.VISIBLE);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++views ==null>>>");
                    homePageVideoViewHolder.videoplayTotalTextView.setVisibility(View.GONE);
                }
                // The danmu counter is hidden on every row.
                homePageVideoViewHolder.videodanmuTotalTextView.setVisibility(View.GONE);


            }
            break;
            // ad item
            case 4:{

                // Ad rows have their own layout and holder. Since type 4 has its own recycle pool,
                // a recycled view here always carries a HomePageAdViewHolder.
                HomePageAdViewHolder holder = null;
                if (convertView == null) {
                    convertView=LayoutInflater.from(context).inflate(R.layout.main_fragment_video_homepage_more_list_item_ad, null);
                    holder = new HomePageAdViewHolder();
                    holder.viewLineTop=convertView.findViewById(R.id.view_line_top);
                    holder.viewLineBottom=convertView.findViewById(R.id.view_line_bottom);
                    holder.adContainer = (FrameLayout) convertView.findViewById(R.id.fl_ad_container);
                    convertView.setTag(holder);
                } else {
                    holder = (HomePageAdViewHolder) convertView.getTag();
                }

                // The ad is attached only when the entity is flagged isAd and its adView is an
                // ApiTemplateView. Otherwise the container is left as it was.
                if (videoItemEntity.isAd) {
                    if (videoItemEntity.adView instanceof ApiTemplateView) {
                        ApiTemplateView mAdView =(ApiTemplateView)videoItemEntity.adView;
                        // Clearing the container first keeps a single ad per row when the view is
                        // reused.
                        if(holder.adContainer.getChildCount()>0){
                            holder.adContainer.removeAllViews();
                        }
                        // A view can have only one parent, and addView throws
                        // IllegalStateException if the child already has one. The same ad view may
                        // still sit in another row's container, so it is detached from there
                        // first.
                        if(mAdView.getParent() != null) {
                            ViewGroup adParentView = (ViewGroup) mAdView.getParent();
                            adParentView.removeView(mAdView);
                        }
                        holder.adContainer.addView(mAdView);
                    }
                }

            }
            break;


        }
        return convertView;

    }

    /**
     * Caches a video row's child views, kept in the row's tag, so a rebind skips repeated
     * findViewById calls.
     */
    class HomePageVideoViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        private View viewLineTop;
        private View viewLineBottom;
        LinearLayout tagLinearLayout;
        ImageView videoPhotoImageView;
        TextView idolnameTextView;
        TextView titleTextView;
        TextView textTextView;
        TextView videoplayTotalTextView;
        TextView videodanmuTotalTextView;

    }
    /**
     * Holds an ad row's divider lines and the frame that receives the entity's ad view. Binding
     * touches only the frame.
     */
    class HomePageAdViewHolder {
        private View viewLineTop;
        private View viewLineBottom;
        FrameLayout adContainer;

    }




}
