/*
 * Backs a list view of saved photo entries, one row per entry, with a star avatar, star name,
 * formatted time, action title and thumbnail. getView reuses rows through a view holder stored in
 * the row's tag and loads both images through the application-wide image manager, passing the busy
 * flag on each load. A tap on a row stores a one-item album list in the PhotoListManager singleton
 * and then starts StarPhotoFullActivity. A long press opens a delete dialog, and a tap on the
 * avatar jumps to the star's page. The adapter keeps the caller's list by reference, so callers
 * change rows by editing or replacing that list.
 */
package com.ixrivex.android.activity.main.userenshrine;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.dialog.MyCollectionDeleteNewDialog;
import com.ixrivex.android.activity.main.photo.v2.PhotoListManager;
import com.ixrivex.android.activity.main.photo.v2.StarPhotoFullActivity;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarPlanPhoto;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.UserEnshrinePhoto;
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
 * @Description: 我的收藏
 */
public class UserEnshrineNewActivityFragmentPhotoAdapter extends BaseAdapter
{
   
   /**
    * Log tag passed to every Logger call in this adapter.
    */
   private static final String TAG = "UserEnshrineNewActivityFragmentPhotoAdapter";
    
    /**
     * The constructor replaces this empty list with the caller's list. After edits to that list,
     * the caller must notify the adapter for rows to refresh.
     */
    private ArrayList<UserEnshrinePhoto> enshrineItemList = new ArrayList<UserEnshrinePhoto>();
    
    private Context context;
    /**
     * Passed as the second argument to every image load in getView, so it affects rows bound after
     * it changes.
     */
    private boolean isBusy;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean containFooterView;
    private ImageManager imageManager;
    /**
     * Density and display size are read once in the constructor and are only logged in this class.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    
    /**
     * Held for callers through the getter and setter; getView does not read it.
     */
    private String sysTime;
    
    /**
     * The list may be null, in which case getCount reports zero rows. The context must be able to
     * supply the window service, which is used for the display metrics.
     */
    public UserEnshrineNewActivityFragmentPhotoAdapter(Context context, ArrayList<UserEnshrinePhoto> enshrineItemList)
    {
        this.context = context;
        this.enshrineItemList = enshrineItemList;
        
        // Shared loader from the application object, used for both the avatar and the thumbnail.
        this.imageManager = IdolApplication.getImageLoader();
        
        // Density comes from the display metrics, while width and height come straight from the
        // default display in pixels.
        Display display = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        
        Logger.LOG(TAG, ">>>>>+++++density ==" + density);
        Logger.LOG(TAG, ">>>>>+++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>+++++deviceHeight ==" + deviceHeight);
    }

    public String getSysTime()
    {
        return sysTime;
    }

    public void setSysTime(String sysTime)
    {
        this.sysTime = sysTime;
    }

    public boolean isBusy()
    {
        return isBusy;
    }

    public void setBusy(boolean isBusy)
    {
        this.isBusy = isBusy;
    }

    public boolean isContainFooterView()
    {
        return containFooterView;
    }

    public void setContainFooterView(boolean containFooterView)
    {
        this.containFooterView = containFooterView;
    }

    public ArrayList<UserEnshrinePhoto> getEnshrineItemList()
    {
        return enshrineItemList;
    }

    public void setEnshrineItemList(ArrayList<UserEnshrinePhoto> enshrineItemList)
    {
        this.enshrineItemList = enshrineItemList;
    }

    @Override
    public int getCount()
    {
        // A null list yields zero rows, so the list view shows nothing and never calls getView.
        return enshrineItemList != null ? enshrineItemList.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // On a non-null list, ArrayList.get throws for a position outside 0..size-1.
        return enshrineItemList != null ? enshrineItemList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are plain positions, so they shift when items are inserted or removed.
        return position;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        int type;
        // A position at or past the end falls back to BaseAdapter's default view type, which is 0.
        if (enshrineItemList != null && position < enshrineItemList.size())
        {
            // Each item's own type decides the view type. getView binds only rows whose type is 0.
            type = enshrineItemList.get(position).getItemType();
        } else
        {
            type = super.getItemViewType(position);
        }
        return type;

    }
    
    @Override
    public int getViewTypeCount()
    {
        // All rows share a single pool of recycled views, so convertView may come from any earlier
        // row. That is why every bind below resets each view's visibility.
        return 1;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The list is read directly here, so the list must be non-null and the position in range.
        final UserEnshrinePhoto userEnshrineData = enshrineItemList.get(position);
        
        // These locals are final so the listeners created below can capture this row's data.
        final int itemType = userEnshrineData.getItemType();
        final  StarInfoListItem starinfo = userEnshrineData.getStarinfo();
        final StarPlanPhotoAlbum image = userEnshrineData.getImage();
        final StarPlanPhoto tuji = userEnshrineData.getTuji();
        final StarPlanSingleResponse xingcheng = userEnshrineData.getXingcheng();
        final String public_time = userEnshrineData.getPublic_time();
        
        Logger.LOG(TAG, ">>>>>>++++++itemType>>>" + itemType);
        Logger.LOG(TAG, ">>>>>>++++++starInfoListItem>>>" + starinfo);
        Logger.LOG(TAG, ">>>>>>++++++starPlanPhotoAlbum>>>" + image);
        Logger.LOG(TAG, ">>>>>>++++++starPlanPhoto>>>" + tuji);
        Logger.LOG(TAG, ">>>>>>++++++starPlanSingleResponse>>>" + xingcheng);
        Logger.LOG(TAG, ">>>>>>++++++addTime>>>" + public_time);
        
        // For a position inside the list, this equals itemType read above.
        int type = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>++++++++itemViewType ==" + type);
        
        // Rows of any other type get no inflation or binding, and convertView is returned as it
        // was passed in.
        if(0 == type)
        {
            UserEnshrineDataViewHolder holder;
            // A fresh row looks up its child views once and keeps them in a holder stored as the
            // view's tag. Recycled rows skip the lookups.
            if (convertView == null)
            {
                // With a null parent, the inflated root's layout parameters from the XML are not
                // applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_my_collection_new_fragment_photo_list_item, null);
                holder = new UserEnshrineDataViewHolder();
                
                holder.rootViewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);
                holder.titleRelativeLayout =  (RelativeLayout)convertView.findViewById(R.id.rl_title);
                holder.userHeadImageView = (ImageView)convertView.findViewById(R.id.imgv_userhead);
                holder.timeTextView = (TextView)convertView.findViewById(R.id.tv_time);
                holder.timeTitleTextView = (TextView)convertView.findViewById(R.id.tv_time_title);
                holder.starNameTextView = (TextView)convertView.findViewById(R.id.tv_star_name);
                holder.starNameTitleTextView = (TextView)convertView.findViewById(R.id.tv_star_name_title);
                holder.albumImageView = (ImageView)convertView.findViewById(R.id.imgv_album);
                holder.albumTitleTextView = (TextView)convertView.findViewById(R.id.tv_album_title);
                
                convertView.setTag(holder);
            }else
            {
                // A recycled row brings back the holder it was tagged with when it was first
                // inflated.
                holder = (UserEnshrineDataViewHolder)convertView.getTag();
            }
            
            // Listeners are reattached on every bind, so a recycled row acts on the item now shown
            // rather than the item it was first made for.
            holder.rootViewRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                
                @Override
                public boolean onLongClick(View v)
                {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onLongClick>>>>>>");
                    // The dialog opens only when the album image has an id that is not empty and
                    // not the text "null" in any case. The dialog gets type 4 and that id.
                    if (null != userEnshrineData && null != userEnshrineData.getImage() && null != userEnshrineData.getImage().get_id()
                            && !"".equalsIgnoreCase(userEnshrineData.getImage().get_id())
                            && !"null".equalsIgnoreCase(userEnshrineData.getImage().get_id()))
                    {
                        MyCollectionDeleteNewDialog dialog = new MyCollectionDeleteNewDialog.Builder(context)
                                .create();
                        dialog.setType(4);
                        dialog.set_id(userEnshrineData.getImage().get_id());
                        dialog.show();
                    }
                    // Returning true consumes the long press, so on release the click listener
                    // below does not also run.
                    return true;
                }
            });
            
            holder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v)
                {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    // The network is checked before anything else. When offline, the row shows a
                    // toast and opens nothing.
                    boolean checkNet = IdolUtil.checkNet(context);
                    if (checkNet)
                    {
                        if (null != userEnshrineData && null != userEnshrineData.getStarinfo() && null != userEnshrineData.getImage())
                        {
                            StarInfoListItem starInfoItem = userEnshrineData.getStarinfo();
                            StarPlanPhotoAlbum albumItem = userEnshrineData.getImage();
                            StarPlanSingleResponse xingchengItem = userEnshrineData.getXingcheng();
                            StarPlanPhoto tujiItem = userEnshrineData.getTuji();
                            // The xingcheng entry wins over the tuji entry when both carry an
                            // action. Items with neither only log. Items without star info or
                            // album image open nothing, as both are read below.
                            if (null != xingchengItem && null != xingchengItem.getAction())
                            {
                                Logger.LOG(TAG, ">>>>>>++++++行程数据 ==" + xingchengItem.toString());

                                // The single album stored in the singleton matches position 0 and
                                // allcount 1 in the bundle below. It must be stored before
                                // startActivity.
                                ArrayList<StarPlanPhotoAlbum> albumList = new ArrayList<StarPlanPhotoAlbum>();
                                albumList.add(albumItem);
                                PhotoListManager.getInstance().setStarPlanPhotoAlbums(albumList);

                                Intent intent = new Intent();
                                intent.setClass(context, StarPhotoFullActivity.class);
                                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK
                                // to start an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                // The xingcheng entry supplies _id and action, with photoAlbumType
                                // 1. The album's public_time goes in as offset.
                                bundle.putInt("from", 10068);
                                bundle.putInt("starid", starInfoItem.getSid());
                                bundle.putString("starName", starInfoItem.getName());
                                bundle.putInt("position", 0);
                                bundle.putInt("allcount", 1);
                                bundle.putInt("currentPage", 1);
                                bundle.putString("_id", xingchengItem.get_id());
                                bundle.putString("offset", albumItem.getPublic_time());
                                bundle.putInt("photoAlbumType", 1);
                                bundle.putString("action", xingchengItem.getAction());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else if (null != tujiItem && null != tujiItem.getAction())
                            {
                                Logger.LOG(TAG, ">>>>>>++++++图集数据 ==" + tujiItem.toString());
                                // This branch mirrors the one above but takes _id and action from
                                // the tuji entry, with photoAlbumType 2.
                                ArrayList<StarPlanPhotoAlbum> albumList = new ArrayList<StarPlanPhotoAlbum>();
                                albumList.add(albumItem);

                                PhotoListManager.getInstance().setStarPlanPhotoAlbums(albumList);

                                Intent intent = new Intent();
                                intent.setClass(context, StarPhotoFullActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 10068);
                                bundle.putInt("starid", starInfoItem.getSid());
                                bundle.putString("starName", starInfoItem.getName());
                                bundle.putInt("position", 0);
                                bundle.putInt("allcount", 1);
                                bundle.putInt("currentPage", 1);
                                bundle.putString("_id", tujiItem.get_id());
                                bundle.putString("offset", albumItem.getPublic_time());
                                bundle.putInt("photoAlbumType", 2);
                                bundle.putString("action", tujiItem.getAction());
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }else 
                            {
                                Logger.LOG(TAG, ">>>>>>++++++other ==");
                            }
                        }
                    } else
                    {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
            
            // The avatar tap checks the network and passes the row's star info, as it is, to
            // JumpUtil along with the application context.
            holder.userHeadImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>userHeadImageView != null>>>>>>>");
                    boolean checkNet = IdolUtil.checkNet(context);
                    if (checkNet)
                    {
                        if (null != userEnshrineData)
                        {
                            StarInfoListItem starInfoItem = userEnshrineData.getStarinfo();
                            StarPlanPhotoAlbum albumItem = userEnshrineData.getImage();
                            StarPlanSingleResponse xingchengItem = userEnshrineData.getXingcheng();
                            StarPlanPhoto tujiItem = userEnshrineData.getTuji();
                            
                            JumpUtil.jumpToIdolPage(IdolApplication.getContext(), starInfoItem);
                        }
                    } else
                    {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }
            });
        
            // The avatar URL must be non-null, non-empty and not the text "null". For example, a
            // logo of "null" falls to the else branch and shows the default avatar. A missing star
            // info or logo shows the same default.
            if (null != starinfo && null != starinfo.getLogo_img())
            {
                Logger.LOG(TAG, ">>>>>>++++++starInfoListItem != null>>>>>>");
                String userHeadUrl = starinfo.getLogo_img();
                Logger.LOG(TAG, ">>>>>>++++++userHeadUrl ==" + userHeadUrl);
                if (null != userHeadUrl && !"".equalsIgnoreCase(userHeadUrl) && !"null".equalsIgnoreCase(userHeadUrl))
                {
                    Logger.LOG(TAG, ">>>>>>++++++userHeadUrl != null>>>>>>");
                    // The default avatar serves as both the loading placeholder and the error
                    // image. The tag must be set on the view before load, and the callback reads
                    // it back from the view.
                    final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
                    imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                    ImageTag imageTag = imageTagFactory.build(userHeadUrl, context);
                    holder.userHeadImageView.setTag(imageTag);
                    imageManager.getLoader().load(holder.userHeadImageView, isBusy(),
                            new OnImageLoadedListener()
                            {
                                @Override
                                public void onImageLoaded(ImageView iv, int bitmapStatus)
                                {
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                                    ImageTag imgTag = (ImageTag) iv.getTag();
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imgTag.getUrl());
                                    // The callback only logs; status values 1 to 4 each get their
                                    // own line, and any other value adds nothing further.
                                    if (1 == bitmapStatus)
                                    {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                    } else if (2 == bitmapStatus)
                                    {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                    } else if (3 == bitmapStatus)
                                    {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                    } else if (4 == bitmapStatus)
                                    {
                                        Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                    }

                                }
                            });
                } else
                {
                    Logger.LOG(TAG, ">>>>>>++++++userHeadUrl == null>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView),
                            R.drawable.idol_userinfo_avatar_default);
                }
            } else
            {
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(holder.userHeadImageView),
                        R.drawable.idol_userinfo_avatar_default);
            }


            // The title layout is hidden in both branches. With no star info, the name becomes
            // INVISIBLE rather than GONE, so it still keeps its space in the row layout.
            if (null != starinfo)
            {
                holder.starNameTextView.setText(starinfo.getName());
                holder.titleRelativeLayout.setVisibility(View.GONE);
                holder.starNameTextView.setVisibility(View.VISIBLE);
            }else
            {
                holder.titleRelativeLayout.setVisibility(View.GONE);
                holder.starNameTextView.setVisibility(View.INVISIBLE);
            }
            
            // The second name view gets the same star name and follows the same visibility rule.
            if(null != starinfo)
            {
                holder.starNameTitleTextView.setText(starinfo.getName());
                holder.starNameTitleTextView.setVisibility(View.VISIBLE);
            }else
            {
                holder.starNameTitleTextView.setVisibility(View.INVISIBLE);
            }
        
            
            // public_time must hold epoch digits that parse as a long before it is formatted. A
            // value such as "abc" throws NumberFormatException, and the time view is hidden
            // instead of keeping a recycled row's old text.
            if (null != public_time)
            {
                try
                {
                    String shareTime = StringUtil.longToDateFormater19(Long.parseLong(public_time));
                    holder.timeTextView.setText(shareTime);
                    holder.timeTextView.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e)
                {
                    e.printStackTrace();
                    holder.timeTextView.setVisibility(View.INVISIBLE);
                }
                
            }else
            {
                holder.timeTextView.setVisibility(View.INVISIBLE);
            }
            
            // The title uses the same precedence as the row tap: a xingcheng action wins over a
            // tuji action. With neither, the title is GONE and frees its space.
            if(null != xingcheng && null != xingcheng.getAction())
            {
                Logger.LOG(TAG, ">>>>>>++++++行程数据 ==" + xingcheng.toString());
                holder.albumTitleTextView.setText(xingcheng.getAction());
                holder.albumTitleTextView.setVisibility(View.VISIBLE);
            }else if(null != tuji && null != tuji.getAction())
            {
                Logger.LOG(TAG, ">>>>>>++++++图集数据 ==" + tuji.toString());
                holder.albumTitleTextView.setText(tuji.getAction());
                holder.albumTitleTextView.setVisibility(View.VISIBLE);
            }else
            {
                holder.albumTitleTextView.setVisibility(View.GONE);
            }
            
            
            // The thumbnail needs an album image with an img_url whose thumbnail_pic is non-null,
            // non-empty and not "null". Every other case caches the black placeholder into the
            // view, so no stale picture stays from a recycled row.
            if (null != image && null != image.getImg_url())
            {
                Logger.LOG(TAG, ">>>>>>++++++starPlanPhotoAlbum.getImg_url != null>>>>>>");
                ImgItem imgItem = image.getImg_url();
                if (null != imgItem)
                {
                    Logger.LOG(TAG, ">>>>>>++++++imgItem != null>>>>>>");
                    String photoUrl = imgItem.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl ==" + photoUrl);
                    if (null != photoUrl && !"".equalsIgnoreCase(photoUrl) && !"null".equalsIgnoreCase(photoUrl))
                    {
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                        // The same drawable serves as the placeholder while loading and as the
                        // image shown on error.
                        final ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                                R.drawable.idol_photo_loading_default_black40);
                        imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);

                        ImageTag imageTag = imageTagFactory.build(photoUrl, context);
                        holder.albumImageView.setTag(imageTag);
                        // The thumbnail loads the same way as the avatar: the tag set just above
                        // is read back in the callback, which only logs the status.
                        imageManager.getLoader().load(holder.albumImageView, isBusy(), new OnImageLoadedListener() {
                            @Override
                            public void onImageLoaded(ImageView iv, int bitmapStatus) {
                                Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + bitmapStatus);
                                ImageTag imgTag = (ImageTag) iv.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imgTag.getUrl());
                                if (1 == bitmapStatus) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (2 == bitmapStatus) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (3 == bitmapStatus) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (4 == bitmapStatus) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }

                            }
                        });
                    } else
                    {
                        Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(holder.albumImageView),
                                R.drawable.idol_photo_loading_default_black40);
                    }
                } else
                {
                    Logger.LOG(TAG, ">>>>>>++++++imgItem == null>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(holder.albumImageView),
                            R.drawable.idol_photo_loading_default_black40);
                }
            } else
            {
                Logger.LOG(TAG, ">>>>>>++++++starPlanPhotoAlbum.getImg_url == null>>>>>>");
                imageManager.cacheResourceImage(new ImageWrapper(holder.albumImageView),
                        R.drawable.idol_photo_loading_default_black40);
            }
        
        }
        
        // For type 0 this is the bound row, either newly inflated or recycled.
        return convertView;
    }

    
    /**
     * One instance is created per inflated row and kept in the row's tag. It caches the child
     * views found by id, so later binds skip the lookups.
     */
    class UserEnshrineDataViewHolder
    {
        RelativeLayout rootViewRelativeLayout;
        RelativeLayout titleRelativeLayout ;
        ImageView userHeadImageView ;
        TextView timeTextView;
        TextView timeTitleTextView;
        TextView starNameTextView ;
        TextView starNameTitleTextView ;
        ImageView albumImageView ;
        TextView albumTitleTextView;
    }
}
