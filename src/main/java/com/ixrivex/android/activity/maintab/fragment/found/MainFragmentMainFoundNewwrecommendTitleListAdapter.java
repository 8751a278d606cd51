/*
 * Feeds a list view with the discovery tab's recommended title entries, each showing a title and a
 * logo and opening its link on tap. The entry list is held by reference, and replacing it through
 * the setter does not redraw the list. Logos are loaded through the application's ImageManager,
 * and the busy flag set through setBusy is passed to every load call. Screen density and size are
 * read once in the constructor. Rows are recycled through a holder kept in each row's tag.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.app.Activity;
import android.content.Context;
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
import com.ixrivex.android.apis.bean.DiscoveryrecommendedTitleItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainFoundNewwrecommendTitleListAdapter extends BaseAdapter {
    private static final String TAG = "MainFragmentMainFoundNewwrecommendTitleListAdapter";
    private Context context;
    private Activity activity;
    /**
     * Passed unchanged to the image loader on every bind; false until setBusy is called.
     */
    private boolean isBusy;
    private ImageManager imageManager;
    /**
     * Shared with the caller rather than copied; when it is null, getCount reports zero rows.
     */
    private ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList;
    
    private float density;
    private int deviceWidth;
    private int deviceHeight;



    /**
     * Keeps the given list reference and takes the image loader from the application. Width and
     * height come from the window manager's default display, so they describe the whole display
     * rather than this list.
     */
    public MainFragmentMainFoundNewwrecommendTitleListAdapter(Context context, Activity activity, ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList) {
    	this.discoveryrecommendedTitleItemArrayList = new ArrayList<DiscoveryrecommendedTitleItem>();
        this.context = context;
        this.activity = activity;
        this.discoveryrecommendedTitleItemArrayList = discoveryrecommendedTitleItemArrayList;        
        this.imageManager = IdolApplication.getImageLoader();
        
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
    	DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		density = dm.density; 
		deviceWidth = display.getWidth();  
		deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density"+"=="+density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth"+"=="+deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight"+"=="+deviceHeight);
    }
    
    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        this.isBusy = busy;
    }
    
    public ArrayList<DiscoveryrecommendedTitleItem> getDiscoveryrecommendedTitleItemArrayList() {
        return discoveryrecommendedTitleItemArrayList;
    }

    /**
     * Swaps the reference only; notifyDataSetChanged is not called here, so the list redraws only
     * when the caller triggers it.
     */
    public void setDiscoveryrecommendedTitleItemArrayList(ArrayList<DiscoveryrecommendedTitleItem> discoveryrecommendedTitleItemArrayList) {
        this.discoveryrecommendedTitleItemArrayList = discoveryrecommendedTitleItemArrayList;
    }
    
    public ImageManager getImageManager() {
        return imageManager;
    }

    /**
     * Later binds use the new manager, both for URL loads and for the placeholder fallback.
     */
    public void setImageManager(ImageManager imgManager) {
        this.imageManager = imgManager;
    }

    
    @Override
    public int getCount() {
        // A null list counts as empty.
        return discoveryrecommendedTitleItemArrayList != null ? discoveryrecommendedTitleItemArrayList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null or the position is at or past its end; for example
        // position 5 with 5 entries gives null.
        return discoveryrecommendedTitleItemArrayList != null && position < discoveryrecommendedTitleItemArrayList.size() ? discoveryrecommendedTitleItemArrayList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id follows the position rather than the entry
        // and changes when entries are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entry's own itemType, with the base adapter's type used when the
        // position is out of range.
        return discoveryrecommendedTitleItemArrayList != null && position < discoveryrecommendedTitleItemArrayList.size() ? discoveryrecommendedTitleItemArrayList.get(position).getItemType() : super.getItemViewType(position);
    }

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final FoundTyperecommendTitle holder;
        // Captured as final for the click listener below, so each listener opens the entry bound
        // at that moment.
        final DiscoveryrecommendedTitleItem discoveryrecommendedTitleItem = discoveryrecommendedTitleItemArrayList.get(position);
        Logger.LOG(TAG, ">>>>>>++++++discoveryrecommendedTitleItem"+"=="+discoveryrecommendedTitleItem);
        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>>++++++itemViewType"+"=="+itemViewType);

        // only the recommend title item type (0) has a layout here
        if (itemViewType == 0) {

            // A fresh row inflates the layout and caches its child views in a holder stored as the
            // tag. A recycled row takes the holder back from its tag, which relies on the recycled
            // view having come from this same branch.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_found_new_list_item_recommend_title_item, null);

                holder = new FoundTyperecommendTitle();
                holder.rootviewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                holder.rootviewRelativeLayout= (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                holder.typeImageLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_imgv_type);
                holder.typeImageView = (ImageView) convertView.findViewById(R.id.imgv_type);
                holder.typeLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_type);
                holder.typeTextView = (TextView) convertView.findViewById(R.id.tv_type);
                holder.typecontentTextView = (TextView) convertView.findViewById(R.id.tv_type_content);

                holder.lineBottomRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_line_bottom);
                holder.lineBottomView = convertView.findViewById(R.id.view_line_bottom);
                holder.lineBottomleftView = convertView.findViewById(R.id.view_line_bottom_left);
                convertView.setTag(holder);
            } else {
                holder = (FoundTyperecommendTitle) convertView.getTag();
            }

            // Set again on every bind, so a recycled row's old listener, which captured another
            // entry, is replaced.
            holder.rootviewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++rootviewRelativeLayout onClick>>>>");

                    // Jumps only when the URL is non-null, non-empty and not the text "null" in
                    // any letter case; otherwise the tap does nothing. The ad id and entry id are
                    // passed along with the URL.
                    if (null != discoveryrecommendedTitleItem && discoveryrecommendedTitleItem.getUrl() != null && !discoveryrecommendedTitleItem.getUrl().equalsIgnoreCase("") && !discoveryrecommendedTitleItem.getUrl().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++discoveryrecommendedTitleItem.getWeb_url !=null>>>>>>");
                    	IdolUtil.getInstance(context).adJump(activity, discoveryrecommendedTitleItem.getUrl(), discoveryrecommendedTitleItem.getAdv_id(), discoveryrecommendedTitleItem.get_id());
                    }
                 }
            });

            if (position == discoveryrecommendedTitleItemArrayList.size() - 1) {
                holder.lineBottomRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lineBottomRelativeLayout.setVisibility(View.VISIBLE);
            }

            // Same three checks as for the URL. A missing title sets empty text, so a recycled row
            // does not keep the previous entry's title.
            if (null != discoveryrecommendedTitleItem && discoveryrecommendedTitleItem.getTitle() != null && !discoveryrecommendedTitleItem.getTitle().equalsIgnoreCase("") && !discoveryrecommendedTitleItem.getTitle().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++discoveryrecommendedTitleItem.getTitle !=null>>>>>>");
                holder.typeTextView.setText(discoveryrecommendedTitleItem.getTitle());
            } else {
                Logger.LOG(TAG, ">>>>>>++++++discoveryrecommendedTitleItem.getTitle ==null>>>>>>");
                holder.typeTextView.setText("");
            }

            if (null != discoveryrecommendedTitleItem && discoveryrecommendedTitleItem.getLogo() != null && !discoveryrecommendedTitleItem.getLogo().equalsIgnoreCase("") && !discoveryrecommendedTitleItem.getLogo().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++discoveryrecommendedTitleItem.getImg_url !=null>>>>>>");
                String photoUrl = discoveryrecommendedTitleItem.getLogo();
                Logger.LOG(TAG, ">>>>>>++++++ photoUrl =="+photoUrl);
                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");
                    // The loading drawable serves both as the placeholder and, through
                    // setErrorImageId, as the image shown when loading fails.
                    ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                    imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                    ImageTag tag = imageTagFactory.build(photoUrl, context);

                    // The tag goes on the view before load is called, because the callback below
                    // reads the URL back from the view's tag.
                    holder.typeImageView.setTag(tag);
                    // The busy flag is read at bind time, so a change made by setBusy affects only
                    // rows bound after it.
                    imageManager.getLoader().load(holder.typeImageView, isBusy(), new OnImageLoadedListener() {

                        @Override
                        public void onImageLoaded(ImageView imageView, int status) {
                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status =="+status);
                            ImageTag imageTag = (ImageTag) imageView.getTag();
                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                            // Only logs which of the four listed status codes came back; any other
                            // value is ignored, and no view state changes here.
                            if (status == 1) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                            } else if (status == 2) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                            } else if (status == 3) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                            }else if (status == 4) {
                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                            }
                        }
                    });
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                    // Reached only if the copied URL fails the same checks that already passed
                    // above; it shows the placeholder drawable.
                    imageManager.cacheResourceImage(new ImageWrapper(holder.typeImageView), R.drawable.idol_photo_loading_default_black40);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++ discoveryrecommendedTitleItem.getImg_url ==null>>>>>>");
                // Without a usable logo, the placeholder drawable is set through the image manager
                // instead of loading from a URL.
                imageManager.cacheResourceImage(new ImageWrapper(holder.typeImageView), R.drawable.idol_photo_loading_default_black40);
            }

        } 
         
        return convertView;
    }

    /**
     * Holder for the type-0 row, created once per inflated row and kept in its tag. In getView
     * only rootviewRelativeLayout, typeTextView, typeImageView and lineBottomRelativeLayout are
     * used after lookup.
     */
    class FoundTyperecommendTitle{
         
        LinearLayout rootviewLinearLayout;
        RelativeLayout rootviewRelativeLayout;
        LinearLayout typeImageLinearLayout;
        ImageView typeImageView;
        LinearLayout typeLinearLayout;
        TextView typeTextView;
        TextView typecontentTextView;
 
        RelativeLayout lineBottomRelativeLayout;
        View lineBottomView;
        View lineBottomleftView;
    }
}
