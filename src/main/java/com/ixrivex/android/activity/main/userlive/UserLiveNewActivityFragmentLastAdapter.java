/*
 * Binds a list of IdolLive records to rows of a ListView, one inflated layout per row, with the
 * looked-up child views cached in a holder object that is kept on the row. For each row, getView
 * reads the record's fields and picks which tag views to show, and which text, from its
 * live_status value. It formats start_time either as an absolute date or as a time relative to the
 * caller-supplied sysTime. It loads the cover image through the application's ImageManager and
 * wires two click handlers: one opens the live item if the network check passes, the other
 * broadcasts the item so a receiver can show a "more" dialog. The owner fills the list and sets
 * sysTime and the busy flag before rows are drawn.
 */
package com.ixrivex.android.activity.main.userlive;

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
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Adapter for one list of live items; only rows whose main type is 0 are bound, through
 * IdolLiveMainViewHolder.
 */
public class UserLiveNewActivityFragmentLastAdapter extends BaseAdapter{
    
    private final static String TAG = "UserLiveNewActivityFragmentLastAdapter";
    
    /**
     * Backing list, held by reference and not copied, so edits the caller makes to the same
     * ArrayList show up here on the next redraw. The initial empty list is replaced by whatever
     * the constructor receives, including null; a null list gives a count of 0.
     */
    private ArrayList<IdolLive> idolLiveItemList = new ArrayList<IdolLive>();
    
    private Context context;
    
    private ImageManager imageManager;
    
    /**
     * Reference time as a numeric string, parsed with Long.parseLong and paired with start_time to
     * build the relative time text for statuses 5, 1 and 4. When it is null, empty or "null", the
     * time view is hidden for those statuses instead.
     */
    private String sysTime;
    /**
     * Passed unchanged as the second argument to the image loader's load call for every cover
     * image bound while it is set.
     */
    private boolean isBusy;
    /**
     * Display values captured once in the constructor; in the code shown they are only written to
     * the log.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    
    /**
     * Only stored and returned here; getCount does not add a footer row for it.
     */
    private boolean containFooterView;
    
   
    
    /**
     * Keeps the given context for inflation, resources, the network check, navigation and
     * broadcasts, so it must stay valid while rows are on screen. The image manager comes from the
     * application-wide loader.
     */
    public UserLiveNewActivityFragmentLastAdapter(Context context, ArrayList<IdolLive> idolLiveItemList) {
        super();
        this.context = context;
        this.idolLiveItemList = idolLiveItemList;
        imageManager = IdolApplication.getImageLoader();
        // Display.getWidth and getHeight report pixels, while density is the scale factor from
        // DisplayMetrics; for example, a 1080-pixel-wide screen at density 3.0 is 360
        // density-independent units wide.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>+++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);

    }

    public String getSysTime() {
        return sysTime;
    }


    /**
     * Set this before the list draws, or call notifyDataSetChanged afterwards: rows already bound
     * keep the relative time they computed with the old value.
     */
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
    
    
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * Only rows bound after the change pass the new value to the loader; rows already on screen
     * are not reloaded.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }
    
    
    public boolean isContainFooterView() {
        return containFooterView;
    }


    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }
    
    public ArrayList<IdolLive> getIdolLiveItemList() {
        return idolLiveItemList;
    }



    /**
     * Swaps the reference only; the owning list view redraws only after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setIdolLiveItemList(ArrayList<IdolLive> idolLiveItemList) {
        this.idolLiveItemList = idolLiveItemList;
    }


    /**
     * Row count is the list size, or 0 when the list is null, so with a null list the ListView
     * never calls getView or getItem.
     */
    @Override
    public int getCount() {
        int count = 0;
        count = (idolLiveItemList != null) ? idolLiveItemList.size() : 0;
        return count;
        
    }

    /**
     * Returns the IdolLive at the position, or null when the list is null; a position outside the
     * list throws IndexOutOfBoundsException from ArrayList.get.
     */
    @Override
    public Object getItem(int position) {
        return (idolLiveItemList != null) ? idolLiveItemList.get(position) : null;
    }

    /**
     * The position doubles as the id, so ids are not tied to items and change whenever the list is
     * reordered or an item is inserted before them.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A single view type tells the ListView that every recycled row can be reused for any
     * position; it therefore expects getItemViewType to return 0.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Reads the record's main type for in-range positions; for out-of-range positions it falls
     * back to BaseAdapter's default of 0. The switch in getView binds only type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if ((idolLiveItemList != null) && (position < idolLiveItemList.size())) {
            return idolLiveItemList.get(position).getItemMainType();
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Builds or reuses a row, then fills it in four steps: holder setup, click handlers, cover
     * image, and the status, pay, title and tag views. Because views are recycled, every branch
     * that shows a view for one record must set it for each other record too; otherwise an old
     * value stays on screen.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // No null check on the list is needed here, since getCount returns 0 for a null list and
        // the ListView only asks for positions below the count.
        final IdolLive idolLive = idolLiveItemList.get(position);
        int itemType = idolLive.getItemLiveType();
        String _id = idolLive.get_id();
        String title = idolLive.getTitle();
        int like_num = idolLive.getLike_num();
        int view_num = idolLive.getView_num();
        String comment_num = idolLive.getComment_num();
        int online_num = idolLive.getOnline_num();
        int is_pay = idolLive.getIs_pay();
        int live_status = idolLive.getLive_status();
        String start_time = idolLive.getStart_time();
        String end_time = idolLive.getEnd_time();
        String price = idolLive.getPrice();
        String img = idolLive.getImg();
        String share_url = idolLive.getShare_url();
        String introduction_url = idolLive.getIntroduction_url();
        String html_text = idolLive.getHtml_text();
        String video_length = idolLive.getVideo_length();
        StarInfoListItem starInfoListItem = idolLive.getStar();
        String star_tag = idolLive.getStar_tag();
        UserInfo uerInfo = idolLive.getAuthor();
        int live_type = idolLive.getLive_type();
        String videoid = idolLive.getVideoid();
        String start_time_str = idolLive.getStart_time_str();
        String end_time_str = idolLive.getStart_time_str();
        String page_url = idolLive.getPage_url();
        Logger.LOG(TAG, ">>>>>>+++++itemType ==" + itemType);
        Logger.LOG(TAG, ">>>>>>+++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>+++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>+++++like_num ==" + like_num);
        Logger.LOG(TAG, ">>>>>>+++++view_num ==" + view_num);
        Logger.LOG(TAG, ">>>>>>+++++comment_num ==" + comment_num);
        Logger.LOG(TAG, ">>>>>>+++++online_num ==" + online_num);
        Logger.LOG(TAG, ">>>>>>+++++is_pay ==" + is_pay);
        Logger.LOG(TAG, ">>>>>>+++++live_status ==" + live_status);
        Logger.LOG(TAG, ">>>>>>+++++start_time ==" + start_time);
        Logger.LOG(TAG, ">>>>>>+++++end_time ==" + end_time);
        Logger.LOG(TAG, ">>>>>>+++++price ==" + price);
        Logger.LOG(TAG, ">>>>>>+++++img ==" + img);
        Logger.LOG(TAG, ">>>>>>+++++share_url ==" + share_url);
        Logger.LOG(TAG, ">>>>>>+++++introduction_url ==" + introduction_url);
        Logger.LOG(TAG, ">>>>>>+++++html_text ==" + html_text);
        Logger.LOG(TAG, ">>>>>>+++++video_length ==" + video_length);
        Logger.LOG(TAG, ">>>>>>+++++starInfoListItem ==" + starInfoListItem);
        Logger.LOG(TAG, ">>>>>>+++++star_tag ==" + star_tag);
        Logger.LOG(TAG, ">>>>>>+++++author ==" + uerInfo);
        Logger.LOG(TAG, ">>>>>>+++++live_type ==" + live_type);
        Logger.LOG(TAG, ">>>>>>+++++videoid ==" + videoid);
        Logger.LOG(TAG, ">>>>>>+++++start_time_str ==" + start_time_str);
        Logger.LOG(TAG, ">>>>>>+++++end_time_str ==" + end_time_str);
        Logger.LOG(TAG, ">>>>>>+++++page_url ==" + page_url);
        
        // The type comes from getItemViewType, that is the record's main type, and not from
        // itemType read above, which is the record's live type.
        int type = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);
        switch(type){
        case 0:/*IDOL_LIVE_MAIN_TYPE*/
            IdolLiveMainViewHolder idolLiveMainViewHolder = null;
            // A null convertView means the ListView has no row to recycle, so the layout is
            // inflated and every child view is looked up once and cached in a new holder.
            if(convertView == null){
                // Inflating with a null parent means layout parameters declared on the layout's
                // root element are not applied; the ListView supplies its own when it adds the
                // row.
                view = LayoutInflater.from(context).inflate(R.layout.activity_user_live_new_fragment_last_list_item, null);
                idolLiveMainViewHolder = new IdolLiveMainViewHolder();
                idolLiveMainViewHolder.rootViewLinearLayout = (LinearLayout)view.findViewById(R.id.ll_rootview);
                idolLiveMainViewHolder.viewLineTop = view.findViewById(R.id.view_line_top);
                idolLiveMainViewHolder.rootviewRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_rootview);
                idolLiveMainViewHolder.videoLiveRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_live);
                idolLiveMainViewHolder.videoLivePhotoImageView = (ImageView)view.findViewById(R.id.imgv_video_live_photo);
                idolLiveMainViewHolder.videoLiveTagTypeRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_type_video_live);
                idolLiveMainViewHolder.videoLiveTagTrailerTextView = (TextView)view.findViewById(R.id.tv_tag_video_live_trailer);
                idolLiveMainViewHolder.videoLiveTagOnTextView = (TextView)view.findViewById(R.id.tv_tag_video_live_on);
                idolLiveMainViewHolder.videoLiveTagLastTextView = (TextView)view.findViewById(R.id.tv_tag_video_live_last);
                idolLiveMainViewHolder.videoLivePayTagImageView = (ImageView)view.findViewById(R.id.imgv_tag_video_live_pay);
                idolLiveMainViewHolder.videoLiveTagLinearLayout = (LinearLayout)view.findViewById(R.id.ll_tag_video_live);
                idolLiveMainViewHolder.videoLiveTagTextView = (TextView)view.findViewById(R.id.tv_tag_video_live);
                idolLiveMainViewHolder.videoLiveDetailRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_video_live_detail);
                idolLiveMainViewHolder.titleTextView = (TextView)view.findViewById(R.id.tv_title);
                idolLiveMainViewHolder.idolTextView = (TextView)view.findViewById(R.id.tv_idol);
                idolLiveMainViewHolder.liveMoreImageView = (ImageView)view.findViewById(R.id.imgv_live_more);
                idolLiveMainViewHolder.userDetailRelativeLayout = (RelativeLayout)view.findViewById(R.id.rl_user_detail);
                idolLiveMainViewHolder.timeLinearLayout = (LinearLayout)view.findViewById(R.id.ll_time);
                idolLiveMainViewHolder.timeTextView = (TextView)view.findViewById(R.id.tv_time);
                idolLiveMainViewHolder.viewLineBottom = view.findViewById(R.id.view_line_bottom);
                // Storing the holder as the row's tag is what lets the recycling branch below find
                // the cached child views without calling findViewById again.
                view.setTag(idolLiveMainViewHolder);
            } else {
                // The recycled row came from the same layout, since there is only one view type,
                // so its tag is assumed to be an IdolLiveMainViewHolder.
                idolLiveMainViewHolder = (IdolLiveMainViewHolder) convertView.getTag();
                view = convertView;
            }
            Logger.LOG(TAG, ">>>>>>++++++ IDOL_LIVE_MAIN_TYPE >>>>>>");
            // Listeners are replaced on every bind so that a recycled row opens the record now at
            // this position; the anonymous class captures the final idolLive of this call.
            idolLiveMainViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    // The network check runs at click time, not at bind time. Without a network
                    // the row shows a toast with the error message from resources and does not
                    // navigate.
                    Boolean is_net_ok = IdolUtil.checkNet(context);
                    if(is_net_ok == true){
                        JumpUtil.jumpToIdolLiveNew(context, idolLive);
                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            // The more icon does not open anything itself; it only broadcasts the record, so a
            // receiver registered for the action string below must already exist for anything to
            // happen.
            idolLiveMainViewHolder.liveMoreImageView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>++++++liveMoreImageView onClick>>>>>>");
                    // The broadcast carries the action "user_live_new_more_dialog_on", a "type"
                    // extra of "3" as a string, and the record under "idolLive" via putParcelable,
                    // so IdolLive must be Parcelable and the receiver must read the same keys.
                    Intent intent = new Intent();  
                    intent.setAction("user_live_new_more_dialog_on");  
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putParcelable("idolLive", idolLive);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                }
            });
            // An image URL counts as present only if it is non-null, non-empty and not the text
            // "null" in any letter case; this same three-part test is used below for every
            // optional string field.
            if((img != null)&&(!img.equalsIgnoreCase(""))&&(!img.equalsIgnoreCase("null"))){
                Logger.LOG(TAG, ">>>>>>++++++ img != null>>>>>>");
                String photoUrl = img;
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                if((photoUrl != null)&&(!photoUrl.equalsIgnoreCase(""))&&(!photoUrl.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                    // The same placeholder drawable serves both as the loading image and as the
                    // error image, so a failed load looks the same as a slow one.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                    // The tag must be on the ImageView before load is called; the completion
                    // callback reads it back from the view to get the URL.
                    idolLiveMainViewHolder.videoLivePhotoImageView.setTag(imageTag);
                    // The current busy flag is passed through for each load. The callback only
                    // logs the reported status: 1 default, 2 cached, 3 loaded, 4 failed, according
                    // to the comments inside it.
                    imageManager.getLoader().load(idolLiveMainViewHolder.videoLivePhotoImageView, isBusy(), new OnImageLoadedListener(){

                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);                           
                            // The tag read here is whatever the view holds when the callback runs,
                            // which for a recycled row may already belong to a newer bind.
                            ImageTag imageTag = (ImageTag)imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                            if(status == 1) {
                                /** The default status of image.*/
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if(status == 2) {
                                /** The status of image has been cached.*/
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if(status == 3) {
                                /** The status of image has been load.*/
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            } else if (status == 4){
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                        });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(idolLiveMainViewHolder.videoLivePhotoImageView), R.drawable.idol_photo_loading_default_black40);
                }
                
            }else {
                Logger.LOG(TAG, ">>>>>>++++++ images == null>>>>>>");
                // Without a usable image URL the placeholder drawable is handed to the image
                // manager for this view, so a recycled row does not simply keep the previous
                // record's photo untouched.
                imageManager.cacheResourceImage(new ImageWrapper(idolLiveMainViewHolder.videoLivePhotoImageView), R.drawable.idol_photo_loading_default_black40);
            }
            // Status 2: only the trailer tag is shown, with start_time_str as its text. The time
            // view shows start_time as an absolute date, and the count tag is hidden.
            if((idolLive != null)&&(idolLive.getLive_status() == 2)){
                Logger.LOG(TAG, ">>>>>>+++++++++++++++IdolLive live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                
               
                idolLiveMainViewHolder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
                idolLiveMainViewHolder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                // If start_time_str is absent, the trailer tag shown just above is hidden again,
                // so a status-2 row then shows none of the three status tags.
                if((start_time_str != null)&&(!start_time_str.equalsIgnoreCase(""))&&(!start_time_str.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str != null>>>>>>");
                    idolLiveMainViewHolder.videoLiveTagTrailerTextView.setText(start_time_str);
                    idolLiveMainViewHolder.videoLiveTagTrailerTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time_str == null>>>>>>");
                    idolLiveMainViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                }
                // start_time is parsed with Long.parseLong; a non-numeric value such as "abc"
                // throws NumberFormatException out of getView instead of hiding the time view.
                if((start_time != null)&&(!start_time.equalsIgnoreCase(""))&&(!start_time.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                    idolLiveMainViewHolder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
                    idolLiveMainViewHolder.timeTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                    idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                }
                // Both the count text and its container are hidden for status 2, and likewise for
                // status 5 below.
                idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
            } else if ((idolLive != null)&&(idolLive.getLive_status() == 5)){
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                
               
                idolLiveMainViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
                idolLiveMainViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                if((start_time != null)&&(!start_time.equalsIgnoreCase(""))&&(!start_time.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
                    // The relative time needs both timestamps; a usable start_time with no usable
                    // sysTime still hides the time view.
                    if((sysTime != null)&&(!sysTime.equalsIgnoreCase(""))&&(!sysTime.equalsIgnoreCase("null"))){
                        Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                        // Both strings are parsed as longs and passed to
                        // StringUtil.friendlyTimeBefor with start_time first and sysTime second; a
                        // non-numeric value in either throws NumberFormatException.
                        idolLiveMainViewHolder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
                        idolLiveMainViewHolder.timeTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                        idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                    idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                }
                
                idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
            } else if ((idolLive != null)&&(idolLive.getLive_status() == 1)){
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                
                
                idolLiveMainViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagOnTextView.setVisibility(View.VISIBLE);
                idolLiveMainViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                if((start_time != null)&&(!start_time.equalsIgnoreCase(""))&&(!start_time.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
                    if((sysTime != null)&&(!sysTime.equalsIgnoreCase(""))&&(!sysTime.equalsIgnoreCase("null"))){
                        Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                        idolLiveMainViewHolder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
                        idolLiveMainViewHolder.timeTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                        idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                    idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                }
                
                
                
                
                // The count tag appears only for a positive online_num: 37 gives the text "37"
                // with its container visible, while 0 or a negative value hides both the text and
                // the container.
                if(online_num > 0){
                    idolLiveMainViewHolder.videoLiveTagTextView.setText(online_num + "");
                    idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.VISIBLE);
                    idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
                    idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                }
            } else if ((idolLive != null)&&(idolLive.getLive_status() == 4)){
                Logger.LOG(TAG, ">>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                
                
                idolLiveMainViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
                if((start_time != null)&&(!start_time.equalsIgnoreCase(""))&&(!start_time.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++++++++start_time ==" + start_time);
                    Logger.LOG(TAG, ">>>>>>++++++++++++sysTime ==" + sysTime);
                    if((sysTime != null)&&(!sysTime.equalsIgnoreCase(""))&&(!sysTime.equalsIgnoreCase("null"))){
                        Logger.LOG(TAG, ">>>>>>++++++sysTime != null>>>>>>");
                        idolLiveMainViewHolder.timeTextView.setText(StringUtil.friendlyTimeBefor(Long.parseLong(start_time), Long.parseLong(sysTime)));
                        idolLiveMainViewHolder.timeTextView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++sysTime == null>>>>>>");
                        idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                    idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                }
                if(online_num > 0){
                    idolLiveMainViewHolder.videoLiveTagTextView.setText(online_num + "");
                    idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.VISIBLE);
                    idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
                    idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                }
            } else if ((idolLive != null)&&(idolLive.getLive_status() == 3)){
                Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                
                
                idolLiveMainViewHolder.videoLiveTagTrailerTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagOnTextView.setVisibility(View.INVISIBLE);
                idolLiveMainViewHolder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
                // When the text is absent, the last tag made visible just above is hidden again.
                if((end_time_str != null)&&(!end_time_str.equalsIgnoreCase(""))&&(!end_time_str.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++end_time_str != null>>>>>>");
                    idolLiveMainViewHolder.videoLiveTagLastTextView.setText(end_time_str);
                    idolLiveMainViewHolder.videoLiveTagLastTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++end_time_str == null>>>>>>");
                    idolLiveMainViewHolder.videoLiveTagLastTextView.setVisibility(View.INVISIBLE);
                }
                if((start_time != null)&&(!start_time.equalsIgnoreCase(""))&&(!start_time.equalsIgnoreCase("null"))){
                    Logger.LOG(TAG, ">>>>>>++++++start_time != null>>>>>>");
                    idolLiveMainViewHolder.timeTextView.setText(StringUtil.longToDateFormater27(Long.parseLong(start_time)));
                    idolLiveMainViewHolder.timeTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++start_time == null>>>>>>");
                    idolLiveMainViewHolder.timeTextView.setVisibility(View.INVISIBLE);
                }
                // Same rule as the online count: view_num 120 shows "120", and 0 hides the count
                // text and its container.
                if(view_num > 0){
                    idolLiveMainViewHolder.videoLiveTagTextView.setText(view_num + "");
                    idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.VISIBLE);
                    idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    idolLiveMainViewHolder.videoLiveTagTextView.setVisibility(View.INVISIBLE);
                    idolLiveMainViewHolder.videoLiveTagLinearLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++>>>>>>+++++++++++++++idolLive live_status error>>>>>>");
            }
            // Only is_pay equal to 1 shows the pay icon; any other value, including 0 and 2, hides
            // it.
            if((is_pay == 1)){
                Logger.LOG(TAG, ">>>>>>++++++IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                
                idolLiveMainViewHolder.videoLivePayTagImageView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++!IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                idolLiveMainViewHolder.videoLivePayTagImageView.setVisibility(View.INVISIBLE);
            }
            // An absent title uses GONE rather than INVISIBLE, so the title view gives up its
            // space in the layout instead of leaving a blank gap.
            if((title != null)&&(!title.equalsIgnoreCase(""))&&(!title.equalsIgnoreCase("null" ))){
                Logger.LOG(TAG, ">>>>>>++++++title !=null>>>");
                if(live_type == 1){
                    Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_APP>>>");
                    idolLiveMainViewHolder.titleTextView.setText(title);
                    idolLiveMainViewHolder.titleTextView.setVisibility(View.VISIBLE);
                } else if(live_type == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++live_type == IdolLive.IDOL_LIVE_TYPE_IDOL_USER>>>");
                    // live_type 2 puts a fixed bracketed label and a space before the title; type
                    // 1 and any other value show the title unchanged.
                    idolLiveMainViewHolder.titleTextView.setText("[\u996d\u62cd] " + title);
                    idolLiveMainViewHolder.titleTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++live_type == error>>>");
                    idolLiveMainViewHolder.titleTextView.setText(title);
                    idolLiveMainViewHolder.titleTextView.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++title ==null>>>");
                idolLiveMainViewHolder.titleTextView.setVisibility(View.GONE);
            }
            
            // The star tag text follows the same present-or-GONE rule as the title.
            if((star_tag != null)&&(!star_tag.equalsIgnoreCase(""))&&(!star_tag.equalsIgnoreCase("null"))){
                Logger.LOG(TAG, ">>>>>>++++++star_tag !=null>>>");
                idolLiveMainViewHolder.idolTextView.setText(star_tag);
                idolLiveMainViewHolder.idolTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++star_tag ==null>>>");
                idolLiveMainViewHolder.idolTextView.setVisibility(View.GONE);
            }
            
            
            break;
        default:
            break;
        }
        // For type 0 this is either the new or the recycled row, and it now has its holder tag and
        // its views bound.
        return view;
    }
    
    /**
     * Caches the child views of one inflated row so that rebinding a recycled row skips repeated
     * findViewById lookups; one instance is attached to each row through setTag.
     */
    class IdolLiveMainViewHolder{
        LinearLayout rootViewLinearLayout;
        View viewLineTop;
        RelativeLayout rootviewRelativeLayout;
        RelativeLayout videoLiveRelativeLayout;
        ImageView videoLivePhotoImageView;
        RelativeLayout videoLiveTagTypeRelativeLayout;
        TextView videoLiveTagTrailerTextView;
        TextView videoLiveTagOnTextView;
        TextView videoLiveTagLastTextView;
        ImageView videoLivePayTagImageView;
        LinearLayout videoLiveTagLinearLayout;
        TextView videoLiveTagTextView;
        RelativeLayout videoLiveDetailRelativeLayout;
        TextView titleTextView;
        TextView idolTextView;
        ImageView liveMoreImageView;
        RelativeLayout userDetailRelativeLayout;
        LinearLayout timeLinearLayout;
        TextView timeTextView;
        View viewLineBottom;
    }

}
