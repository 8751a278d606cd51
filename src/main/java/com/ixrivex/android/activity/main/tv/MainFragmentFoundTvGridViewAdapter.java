/*
 * Backs a grid of TV channel tiles: each QuanziTv item becomes a tile whose logo is loaded through
 * the application's shared image loader, and tapping a tile opens the item by broadcast, player or
 * browser. The constructor reads the screen once and derives a square cell size and a smaller
 * square logo size for four columns. getView binds a recycled holder, tags four of its views with
 * the item's logo URL and records them in four adapter-wide lists. The loader's callback later
 * scans those lists by URL to size each layer and show or hide it. The busy flag and the list
 * setters can be changed from outside between loads.
 */
package com.ixrivex.android.activity.main.tv;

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

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.apis.bean.QuanziTv;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * A BaseAdapter, so the grid drives it through getCount, getItem, getItemViewType and getView;
 * only items whose type is 0 are given a layout and bindings.
 */
public class MainFragmentFoundTvGridViewAdapter extends BaseAdapter {

    /**
     * Log tag for every Logger.LOG call here, including those inside the click and image
     * callbacks.
     */
    private static final String TAG = "MainFragmentFoundTvGridViewAdapter";

    /**
     * Used for inflating, resources, network checks, the reminder dialog and launching intents;
     * its window manager also supplies the screen size in the constructor.
     */
    private Context context = null;
    /**
     * Shared loader taken from the application once; both the network logo load and the
     * default-image fallback go through it.
     */
    private ImageManager imageManager;
    /**
     * Read through isBusy() each time a logo load starts and handed to the loader as-is; only
     * setBusy changes it.
     */
    private boolean isBusy;

    /**
     * Holds the most recently created reminder dialog; a new one is built on each qualifying click
     * and this field is only overwritten.
     */
    private MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog;

    /**
     * Backing data. The constructor and setQuanziTvArrayList keep the caller's reference, so
     * changes to that list show up on the next getView or click; getCount, getItem and
     * getItemViewType tolerate null.
     */
    private ArrayList<QuanziTv> quanziTvArrayList = new ArrayList<QuanziTv>();
    /**
     * Set to the item being bound at the start of each getView, so it refers to the last position
     * rendered rather than to any particular tile.
     */
    private QuanziTv quanziTv;

    /**
     * Display density scale factor, used to turn the dp spacing in the size formulas into pixels.
     */
    private float density;
    /**
     * Display size in pixels at construction time; only the width feeds the tile sizes, the height
     * is just logged.
     */
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Edge of a square grid cell in pixels; the callback sets the pre, real and background layouts
     * of every matched tile to this size.
     */
    private int photoLayoutWidth;
    private int photoLayoutHeight;

    /**
     * Edge of the square logo in pixels, smaller than the cell; used both as the requested load
     * size and as the size of the placeholder image view.
     */
    private int tvTubiaoWidth;
    private int tvTubiaoHeight;


    /**
     * Every pre layout bound so far, each tagged with the logo URL of the item it last showed. The
     * image callback finds tiles by that tag, so a recycled view matches only its newest URL.
     */
    private ArrayList<LinearLayout> photoPreLinearLayoutArrayList = new ArrayList<LinearLayout>();
    /**
     * Placeholder image views, registered and matched the same way; every handled status leaves
     * them visible at the logo size.
     */
    private ArrayList<ImageView> photoPreImageViewArrayList = new ArrayList<ImageView>();

    /**
     * Layouts holding the real logo; the callback shows them for statuses 2 and 3 and hides them
     * for 1 and 4.
     */
    private ArrayList<LinearLayout> photoRealLinearLayoutArrayList = new ArrayList<LinearLayout>();
    /**
     * Background layouts that carry the tile click; all four statuses leave them visible, so a
     * tile stays tappable whatever its load state.
     */
    private ArrayList<LinearLayout> photoBgLinearLayoutArrayList = new ArrayList<LinearLayout>();

    /**
     * Keeps the list reference, takes the shared loader and computes both pixel sizes once, so a
     * later change in display size is only picked up by a new adapter.
     */
    public MainFragmentFoundTvGridViewAdapter(Context context,ArrayList<QuanziTv> quanziTvArrayList) {
        this.context = context;
        this.quanziTvArrayList = quanziTvArrayList;
        this.imageManager = IdolApplication.getImageLoader();

        // The DisplayMetrics are filled only to read the density; width and height come straight
        // from the Display.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>+++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++++deviceHeight ==" + deviceHeight);

        // Subtracts 20dp (4 times 5) of spacing from the width and splits the rest into four
        // columns, truncating. Example: width 720 at density 2.0 gives (720 - 40) / 4 = 170 px per
        // square cell.
        photoLayoutWidth = (deviceWidth - ((int) (4 * density * 5))) / 4;
        photoLayoutHeight = photoLayoutWidth;
        Logger.LOG(TAG, ">>>>>+++++++++photoLayoutWidth ==" + photoLayoutWidth);
        Logger.LOG(TAG, ">>>>>+++++++++photoLayoutHeight ==" + photoLayoutHeight);


        // Takes a further 80dp (4 times 2 times 10) off, which is 20dp less per column than the
        // cell. Example: width 720 at density 2.0 gives (720 - 40 - 160) / 4 = 130 px, leaving 40
        // px of each 170 px cell around the logo.
        tvTubiaoWidth = (deviceWidth - ((int) (4 * density * 5)) - ((int) (4 * density * 2 * 10)))/ 4;
        tvTubiaoHeight = tvTubiaoWidth;
        Logger.LOG(TAG, ">>>>>+++++++++tvTubiaoWidth ==" + tvTubiaoWidth);
        Logger.LOG(TAG, ">>>>>+++++++++tvTubiaoHeight ==" + tvTubiaoHeight);
    }

    /**
     * Current busy flag, read when getView starts a logo load.
     */
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * Affects only loads started after this call, since each load was handed the boolean value at
     * its start.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<QuanziTv> getQuanziTvArrayList() {
        return quanziTvArrayList;
    }

    /**
     * Swaps the data without notifying the grid; notifyDataSetChanged is still needed before the
     * grid redraws with it.
     */
    public void setQuanziTvArrayList(ArrayList<QuanziTv> quanziTvArrayList) {
        this.quanziTvArrayList = quanziTvArrayList;
    }

    /**
     * Live registry of pre layouts that the image callback scans.
     */
    public ArrayList<LinearLayout> getPhotoPreLinearLayoutArrayList() {
        return photoPreLinearLayoutArrayList;
    }

    /**
     * Replacing a registry drops every view registered so far from the callback's matching until
     * getView registers views again; the same holds for the three setters below.
     */
    public void setPhotoPreLinearLayoutArrayList(ArrayList<LinearLayout> photoPreLinearLayoutArrayList) {
        this.photoPreLinearLayoutArrayList = photoPreLinearLayoutArrayList;
    }

    public ArrayList<ImageView> getPhotoPreImageViewArrayList() {
        return photoPreImageViewArrayList;
    }

    public void setPhotoPreImageViewArrayList(ArrayList<ImageView> photoPreImageViewArrayList) {
        this.photoPreImageViewArrayList = photoPreImageViewArrayList;
    }

    public ArrayList<LinearLayout> getPhotoRealLinearLayoutArrayList() {
        return photoRealLinearLayoutArrayList;
    }

    public void setPhotoRealLinearLayoutArrayList(ArrayList<LinearLayout> photoRealLinearLayoutArrayList) {
        this.photoRealLinearLayoutArrayList = photoRealLinearLayoutArrayList;
    }

    public ArrayList<LinearLayout> getPhotoBgLinearLayoutArrayList() {
        return photoBgLinearLayoutArrayList;
    }

    public void setPhotoBgLinearLayoutArrayList(ArrayList<LinearLayout> photoBgLinearLayoutArrayList) {
        this.photoBgLinearLayoutArrayList = photoBgLinearLayoutArrayList;
    }

    /**
     * A null list counts as empty, so the grid draws nothing.
     */
    @Override
    public int getCount() {
        if(quanziTvArrayList != null){
            return quanziTvArrayList.size();
        }
        return 0;
    }

    /**
     * Returns null at or past the end of the list, or when there is no list.
     */
    @Override
    public Object getItem(int position) {
        if(quanziTvArrayList != null && position < quanziTvArrayList.size()){
            return quanziTvArrayList.get(position);
        }
        return null;
    }

    /**
     * The position doubles as the id, so ids follow position, not item, when the data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the item's own type when the position is in range, otherwise BaseAdapter's default
     * of 0.
     */
    @Override
    public int getItemViewType(int position) {
        if(quanziTvArrayList != null && position < quanziTvArrayList.size()){
            return quanziTvArrayList.get(position).getItemType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Binds the item at position into a recycled or newly inflated tile. The URL tags must be set
     * before the load starts, because the loader's callback matches views by those tags.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        quanziTv = quanziTvArrayList.get(position);
        QuanziTvViewHolder holder = null;

        // Fields are read here only for logging and the logo URL; the click handler reads the item
        // again from the list at click time.
        String _id = quanziTv.get_id();
        String tvid = quanziTv.getTvid();
        String url_source = quanziTv.getUrl_source();
        String title = quanziTv.getTitle();
        String tvLogoUrl = quanziTv.getLogo();

        Logger.LOG(TAG, ">>>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>>++++++tvid ==" + tvid);
        Logger.LOG(TAG, ">>>>>>>++++++url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>>++++++tvLogoUrl ==" + tvLogoUrl);

        int itemViewType = this.getItemViewType(position);
        Logger.LOG(TAG, ">>>>>itemViewType ==" + itemViewType);

        // Only type 0 gets a layout. findViewById runs once per inflated tile, and the holder
        // rides on the tile's own tag.
        if( 0 == itemViewType ) {
            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                convertView = layoutInflater.inflate(R.layout.main_fragment_tab_quanzi_tv_gridlist_item, null);
                holder = new QuanziTvViewHolder();
                holder.photoPreLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_photo_pre);
                holder.photoPreImageView = (ImageView)convertView.findViewById(R.id.imgv_photo_pre);
                holder.photoRealLinearLayout =(LinearLayout)convertView.findViewById(R.id.ll_photo_real);
                holder.photoRealImageView = (ImageView)convertView.findViewById(R.id.imgv_photo_real);
                holder.photoBgLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_photo_bg);
                convertView.setTag(holder);
            } else {
                holder = (QuanziTvViewHolder) convertView.getTag();
            }

            holder.photoBgLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>+++++++ photoBgLinearLayout onClick>>>>>");
                }
            });


            // Each bind retags the view with the current logo URL, so a callback for an earlier
            // item no longer matches it. The contains checks keep each view object in a list once,
            // so the lists grow only with the number of distinct views inflated.
            holder.photoPreLinearLayout.setTag(tvLogoUrl);
            if(!photoPreLinearLayoutArrayList.contains(holder.photoPreLinearLayout)) {
                photoPreLinearLayoutArrayList.add(holder.photoPreLinearLayout);
            }

            holder.photoPreImageView.setTag(tvLogoUrl);
            if(!photoPreImageViewArrayList.contains(holder.photoPreImageView)){
                photoPreImageViewArrayList.add(holder.photoPreImageView);
            }

            holder.photoRealLinearLayout.setTag(tvLogoUrl);
            if(!photoRealLinearLayoutArrayList.contains(holder.photoRealLinearLayout)){
                photoRealLinearLayoutArrayList.add(holder.photoRealLinearLayout);
            }

            holder.photoBgLinearLayout.setTag(tvLogoUrl);
            if(!photoBgLinearLayoutArrayList.contains(holder.photoBgLinearLayout)){
                photoBgLinearLayoutArrayList.add(holder.photoBgLinearLayout);
            }

            // Reads the item from the list at click time through the captured position. With no
            // network only a toast appears; on Wi-Fi the item opens directly; off Wi-Fi a reminder
            // dialog appears when the saved switch asks for it, otherwise the item opens as on
            // Wi-Fi.
            holder.photoBgLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG,  ">>>>>>photoBgLinearLayout onClick==");
                    QuanziTv item =  quanziTvArrayList.get(position);
                    if(IdolUtil.checkNet(context)) {
                        if (NetworkUtil.isWifiActive(context)) {
                            // Targets are tried in the order tvid, url_source, url_page. A value
                            // counts as missing when it is null, empty or the text "null" in any
                            // case, and if all three are missing the click does nothing. Example:
                            // an empty tvid with a url_source set opens the player.
                            if (item != null && item.getTvid() != null && !item.getTvid().equalsIgnoreCase("") && !item.getTvid().equalsIgnoreCase("null")) {
                                Intent intent = new Intent();
                                // The tvid case is only announced by broadcast with the id, title
                                // and logo; whatever receives this action decides what opens.
                                intent.setAction("enter_korea_tv");
                                Bundle bundle = new Bundle();
                                bundle.putString("tvId", item.getTvid());
                                bundle.putString("tvTitle", item.getTitle());
                                bundle.putString("tvLogo", item.getLogo());
                                intent.putExtras(bundle);
                                context.sendBroadcast(intent);
                            } else if (item != null && item.getUrl_source() != null && !item.getUrl_source().equalsIgnoreCase("") && !item.getUrl_source().equalsIgnoreCase("null")) {
                                Intent intent = new Intent();
                                intent.setClass(context, IdolPlayerActivity.class);
                                // NEW_TASK lets startActivity work when the adapter was given a
                                // context that is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putString("videoUrl", item.getUrl_source());
                                bundle.putString("videoName", item.getTitle());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else if (item != null && item.getUrl_page() != null && !item.getUrl_page().equalsIgnoreCase("") && !item.getUrl_page().equalsIgnoreCase("null")) {
                                Intent intent = new Intent();
                                // Last fallback: the page URL goes to the in-app browser as a
                                // single "url" extra.
                                intent.setClass(context, BrowserActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("url", item.getUrl_page());
                                context.startActivity(intent);
                            }
                        } else {
                            // The dialog receives the item and a source code and takes over from
                            // here; no intent is sent in this branch.
                            if (IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForKoreaTv(context)) {
                                makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(context).create();
                                makeSureWatchLiveNotWifiDialog.setFrom(10011);
                                makeSureWatchLiveNotWifiDialog.setQuanziTv(item);
                                makeSureWatchLiveNotWifiDialog.show();
                            } else {
                                // Same three-way choice as the Wi-Fi branch, used when the
                                // reminder switch is off.
                                if (item != null && item.getTvid() != null && !item.getTvid().equalsIgnoreCase("") && !item.getTvid().equalsIgnoreCase("null")) {
                                    Intent intent = new Intent();
                                    intent.setAction("enter_korea_tv");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("tvId", item.getTvid());
                                    bundle.putString("tvTitle", item.getTitle());
                                    bundle.putString("tvLogo", item.getLogo());
                                    intent.putExtras(bundle);
                                    context.sendBroadcast(intent);
                                } else if (item != null && item.getUrl_source() != null && !item.getUrl_source().equalsIgnoreCase("") && !item.getUrl_source().equalsIgnoreCase("null")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, IdolPlayerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("videoUrl", item.getUrl_source());
                                    bundle.putString("videoName", item.getTitle());
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else if (item != null && item.getUrl_page() != null && !item.getUrl_page().equalsIgnoreCase("") && !item.getUrl_page().equalsIgnoreCase("null")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, BrowserActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("url", item.getUrl_page());
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }else{
                        // When checkNet fails, only a network error toast is shown and nothing
                        // opens.
                        UIHelper.ToastMessage(context,  context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });

            // Logos missing in the same sense as the click targets (null, empty or "null") skip
            // the network load, and the real image view gets the default drawable from the
            // loader's resource cache instead.
            if (tvLogoUrl != null && !tvLogoUrl.equalsIgnoreCase("") && !tvLogoUrl.equalsIgnoreCase("null")) {
                // The request is sized to the logo edge, with the same default drawable for
                // loading and for errors.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance( tvTubiaoWidth,  tvTubiaoHeight, R.drawable.idol_photo_loading_default_black40);
                imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                imageTagFactory.setImageScaleType(10084);
                ImageTag photoImageTag = imageTagFactory.build(tvLogoUrl, context);
                // The real image view carries the ImageTag rather than the URL string; the
                // callback reads the URL back from this tag.
                holder.photoRealImageView.setTag(photoImageTag);
                // The callback is given a status code and updates every registered tile whose URL
                // tag equals the loaded URL, ignoring case, so tiles sharing one logo change
                // together; codes other than 1 to 4 change nothing.
                imageManager.getLoader().load(holder.photoRealImageView, isBusy(), new
                        OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView imgView, int status){
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status ==" + status);
                                // The URL comes from the view passed to the callback, so matching
                                // follows the tag that view holds when the callback runs.
                                ImageTag imageTag =(ImageTag)imgView.getTag();
                                String web_url = imageTag.getUrl();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + web_url);

                                // Status 1 (logged as default) shows the pre layer and hides the
                                // real layer, so the placeholder stands in while the logo is
                                // absent; status 4 ends in the same state.
                                if( status == 1 ){
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");

                                    //图片为默认加载过程时候
                                    for(int index = 0 ; index < photoPreLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoPreLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            // Resizing the existing params and passing them back
                                            // through setLayoutParams makes the view request a new
                                            // layout pass.
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoPreImageViewArrayList.size(); index++) {
                                        ImageView imageView = photoPreImageViewArrayList.get(index);
                                        String url = (String)imageView.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                            // The placeholder image is sized to the logo edge, not
                                            // the cell edge, so it sits inside the cell-sized pre
                                            // layout.
                                            layoutParams.width = tvTubiaoWidth;
                                            layoutParams.height = tvTubiaoHeight;
                                            imageView.setLayoutParams(layoutParams);
                                            imageView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoRealLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoRealLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            // INVISIBLE rather than GONE keeps the real layer's
                                            // space in the cell, so the tile keeps its size while
                                            // hidden.
                                            linearLayout.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoBgLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoBgLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }else if( status == 2 ){
                                    // Status 2 (logged as cached) hides the pre layout and shows
                                    // the real layer; status 3 ends in the same state.
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");

                                    //图片为缓存加载过程时候
                                    for(int index = 0 ; index < photoPreLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoPreLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            // Only the pre layout is hidden; the placeholder image
                                            // view inside it stays VISIBLE but is not drawn while
                                            // its parent is invisible.
                                            linearLayout.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoPreImageViewArrayList.size(); index++) {
                                        ImageView imageView = photoPreImageViewArrayList.get(index);
                                        String url = (String)imageView.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                            layoutParams.width = tvTubiaoWidth;
                                            layoutParams.height = tvTubiaoHeight;
                                            imageView.setLayoutParams(layoutParams);
                                            imageView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoRealLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoRealLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoBgLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoBgLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }else if( status == 3 ){
                                    // Status 3 (logged as loaded) applies the same sizes and
                                    // visibilities as status 2.
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");

                                    //图片加载完毕
                                    for(int index = 0 ; index < photoPreLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoPreLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoPreImageViewArrayList.size(); index++) {
                                        ImageView imageView = photoPreImageViewArrayList.get(index);
                                        String url = (String)imageView.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                            layoutParams.width = tvTubiaoWidth;
                                            layoutParams.height = tvTubiaoHeight;
                                            imageView.setLayoutParams(layoutParams);
                                            imageView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoRealLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoRealLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    for(int index = 0 ; index < photoBgLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoBgLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }else if( status == 4 ){
                                    // Status 4 (logged as failed) returns matched tiles to the
                                    // status 1 state: pre layer shown, real layer hidden, so the
                                    // placeholder replaces the failed logo.
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");

                                    //图片加载失败
                                    for(int index = 0 ; index < photoPreLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoPreLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoPreImageViewArrayList.size(); index++) {
                                        ImageView imageView = photoPreImageViewArrayList.get(index);
                                        String url = (String)imageView.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                            layoutParams.width = tvTubiaoWidth;
                                            layoutParams.height = tvTubiaoHeight;
                                            imageView.setLayoutParams(layoutParams);
                                            imageView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    for(int index = 0 ; index < photoRealLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoRealLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.INVISIBLE);
                                        }
                                    }


                                    for(int index = 0 ; index < photoBgLinearLayoutArrayList.size(); index++) {
                                        LinearLayout linearLayout = photoBgLinearLayoutArrayList.get(index);
                                        String url = (String)linearLayout.getTag();
                                        if(url != null && web_url != null && url.equalsIgnoreCase(web_url)){
                                            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                                            layoutParams.width = photoLayoutWidth;
                                            layoutParams.height = photoLayoutHeight;
                                            linearLayout.setLayoutParams(layoutParams);
                                            linearLayout.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                            }
                        });
            }else{
                //没有台标时使用默认图片
                imageManager.cacheResourceImage(new ImageWrapper(holder.photoRealImageView), R.drawable.idol_photo_loading_default_black40);
            }
        }
        // For item types other than 0 the given convertView comes back as it arrived.
        return convertView;
    }

    /**
     * Caches the five child views of one inflated tile; it is stored as the tile's tag, which is
     * why URLs are tagged on the children and not on the tile itself.
     */
    class QuanziTvViewHolder{
        LinearLayout photoPreLinearLayout;
        ImageView photoPreImageView;
        LinearLayout photoRealLinearLayout;
        ImageView photoRealImageView;
        LinearLayout photoBgLinearLayout;
    }

}
