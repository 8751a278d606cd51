/*
 * Shows each followed star as a list row with a logo image and a name, built from an ArrayList of
 * UserFollow that the caller passes in or swaps later through the setter. getView reads the
 * StarInfoListItem inside each entry and fills a row only when the entry's type is 0. Tapping a
 * row sends two broadcasts in order: one with the chosen star and the stored from value, then one
 * that asks the screen to finish. The busy flag is forwarded to every image load.
 */
package com.ixrivex.android.activity.main.quanzi.publish;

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
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class MainFragmentMainQuanziHuatiPublishNewAssociatedIdolFollowAdapter extends BaseAdapter {

    /**
     * Holds the views found in one inflated row; it is stored as the row's tag so a recycled row
     * skips the findViewById lookups.
     */
    class IdolUserFollowViewHolder {
        LinearLayout rootViewLinearLayout;
        ImageView userheadImageView;
        ImageView userheadBgImageView;
        RelativeLayout usernameRelativeLayout;
        TextView usernameTextView;
    }

    /**=====UI参数Start*/

    private Context context;
    /**
     * Density and screen size are set once in the constructor and used here only for logging.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    private RestHttpUtil restHttpUtil;

    /**idol 图片下载 Start*/
    private ImageManager imageManager;
    /**idol 图片下载 End*/

    /**=====UI参数End*/

    /**=====非UI参数Start*/

    private static final String TAG = "MainFragmentMainQuanziHuatiPublishNewAssociatedIdolFollowAdapter";
    /**
     * Passed as the second argument of every image load in getView; callers change it through
     * setBusy.
     */
    private boolean isBusy;

    /**
     * Held by reference, not copied; the constructor or setter can make it null, which getCount
     * reports as zero rows.
     */
    private ArrayList<UserFollow> userFollowItemArrayList = new ArrayList<>();

    /**
     * Read when a row is clicked, not when it is bound, so calling setFrom later changes the value
     * that existing rows send.
     */
    private int from;

    /**=====非UI参数End*/

    public MainFragmentMainQuanziHuatiPublishNewAssociatedIdolFollowAdapter(Context actContext, int actFrom, ArrayList<UserFollow> actUserFollowItemArrayList) {

        context = actContext;
        from = actFrom;
        userFollowItemArrayList = actUserFollowItemArrayList;

        restHttpUtil = RestHttpUtil.getInstance(context);

        /**idol 图片下载 Start*/
        this.imageManager = IdolApplication.getImageLoader();
        /**idol 图片下载 End*/

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
        this.density = dm.density;
        // Density comes from DisplayMetrics, while width and height are read directly from the
        // default Display.
        this.deviceWidth = defaultDisplay.getWidth();
        this.deviceHeight = defaultDisplay.getHeight();

        Logger.LOG(TAG, ">>>>>++++++density ==" + this.density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + this.deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + this.deviceHeight);

    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public ArrayList<UserFollow> getUserFollowItemArrayList() {
        return userFollowItemArrayList;
    }

    public void setUserFollowItemArrayList(ArrayList<UserFollow> actUserFollowItemArrayList) {
        userFollowItemArrayList = actUserFollowItemArrayList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list shows nothing.
        if (userFollowItemArrayList != null) {
            return userFollowItemArrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null rather than throwing.
        if (userFollowItemArrayList != null && position < userFollowItemArrayList.size()) {
            return userFollowItemArrayList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every value from getItemViewType to lie between 0 and 3, so each
        // UserFollow type must stay in that range.
        return 4;
    }
    @Override
    public int getItemViewType(int position) {
        if (userFollowItemArrayList != null && position < userFollowItemArrayList.size()) {
            return userFollowItemArrayList.get(position).getType();
        } else {
            // BaseAdapter's default returns 0 for positions outside the list.
            return super.getItemViewType(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, for example row 3 has id 3, so ids shift whenever the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Declared final so the click listener below sends the star bound to this row.
        final StarInfoListItem starInfoListItem = userFollowItemArrayList.get(position).getStarinfo();
        String dongtaiImgUrl = starInfoListItem.getDongtai_img();
        String fullImgUrl = starInfoListItem.getFull_img();
        String gifImgUrl = starInfoListItem.getGif_img();
        String logoImgUrl = starInfoListItem.getLogo_img();
        String name = starInfoListItem.getName();
        String screenName = starInfoListItem.getScreen_name();
        String weiboID = starInfoListItem.getWeibo_id();
        int[] module = starInfoListItem.getModule();
        int[] list = starInfoListItem.getList();
        int sid = starInfoListItem.getSid();

        IdolUserFollowViewHolder idolAdViewHolder;
        int itemViewType = getItemViewType(position);

        Logger.LOG(TAG, ">>>>>++++++itemViewType ==" + itemViewType);

        // Only type 0 gets a layout and bound data.
        if (itemViewType == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_idol_video_publish_detail_associated_idol_follow_item, null);
                idolAdViewHolder = new IdolUserFollowViewHolder();

                idolAdViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);

                idolAdViewHolder.userheadImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead);

                idolAdViewHolder.userheadBgImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead_bg);

                idolAdViewHolder.usernameRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_username);
                idolAdViewHolder.usernameTextView = (TextView) convertView.findViewById(R.id.tv_username);
                // The holder is saved on the view so a later getView call with this convertView
                // can fetch it from the tag.
                convertView.setTag(idolAdViewHolder);
            } else {
                idolAdViewHolder = (IdolUserFollowViewHolder) convertView.getTag();
            }

            /**整个item View Start*/
            idolAdViewHolder.rootViewLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClickListener>>>>");

                    Intent update_user_follow_list_Intent = new Intent();
                    update_user_follow_list_Intent.setAction("idol_main_quanzi_video_associated_idol_update");
                    Bundle bundle = new Bundle();
                    // The receiver gets the star as a Parcelable under "starInfoListItem" and the
                    // origin under "from".
                    bundle.putParcelable("starInfoListItem", starInfoListItem);
                    bundle.putInt("from", from);
                    update_user_follow_list_Intent.putExtras(bundle);
                    context.sendBroadcast(update_user_follow_list_Intent);

                    // This finish broadcast is sent after the update broadcast, so the selection
                    // goes out before the close request.
                    Intent activity_finish_Intent = new Intent();
                    activity_finish_Intent.setAction("idol_main_quanzi_video_associated_idol_activity_finish");
                    context.sendBroadcast(activity_finish_Intent);

                }
            });
            /**整个item View End*/
            if (logoImgUrl != null && !logoImgUrl.equalsIgnoreCase("") && !logoImgUrl.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++logo_img != null>>>>");
                Logger.LOG(TAG, ">>>>>>++++++logo_img ==" + logoImgUrl);

                // The same default drawable is given to the factory and set as the error image.
                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.ic_navbar_actionbar_idol_item_default);
                imageTagFactory.setErrorImageId(R.drawable.ic_navbar_actionbar_idol_item_default);
                // The tag built from the URL is placed on the view before load is called with that
                // view and the busy flag.
                idolAdViewHolder.userheadImageView.setTag(imageTagFactory.build(logoImgUrl, context));
                imageManager.getLoader().load(idolAdViewHolder.userheadImageView, isBusy());

            } else {
                Logger.LOG(TAG, ">>>>>>++++++logo_img == null>>>>");
                /**本地图片的缓存 Start*/
                imageManager.cacheResourceImage(new ImageWrapper(idolAdViewHolder.userheadImageView), R.drawable.ic_navbar_actionbar_idol_item_default);
                /**本地图片的缓存 End*/

            }

            // Uses the same three checks as the logo URL.
            if (name != null && !name.equalsIgnoreCase("") && !name.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++name != null>>>>");
                idolAdViewHolder.usernameTextView.setText(name);
                idolAdViewHolder.usernameTextView.setVisibility(View.VISIBLE);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++name == null>>>>");
                // INVISIBLE keeps the name's space in the layout, so rows without a name keep the
                // same height.
                idolAdViewHolder.usernameTextView.setVisibility(View.INVISIBLE);
            }

        }

        // For any type other than 0, the convertView passed in is returned without changes.
        return convertView;
    }

}
