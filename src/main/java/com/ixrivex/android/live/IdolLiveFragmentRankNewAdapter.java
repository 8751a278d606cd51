/*
 * Builds the rows of a live-room ranking list. The list mixes six row kinds, and each element's
 * getItemType picks its kind: three title bars, an idol row, a three-column podium row fed by the
 * fan-total list, and a fan row with follow buttons. getView inflates each kind once, keeps its
 * child views in a matching holder stored in the view tag, and then rebinds colors, texts, images
 * and listeners on every call. The roomType field chooses the light (1) or dark (2) palette for
 * every row kind. A follow or unfollow tap updates the row at once and starts a worker thread that
 * sends the request through RestHttpUtil. That thread posts the outcome to the handler, which may
 * send a follow-limit broadcast.
 */
package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRankLiveNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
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
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * Extends BaseAdapter, so the hosting ListView drives it through getCount, getViewTypeCount,
 * getItemViewType and getView. The item list alone decides how many rows there are and which kind
 * each row is. The fan-total list is read only to fill the podium row and to resolve its avatar
 * taps.
 */
public class IdolLiveFragmentRankNewAdapter extends BaseAdapter {


    /**
     * Tag passed to every Logger call in this class, including the calls made from the worker
     * threads and the image callbacks.
     */
    private static final String TAG = "IdolLiveFragmentRankNewAdapter";

    /**
     * Message codes shared by the two worker threads and the handler. Each thread picks one code
     * for its outcome and handleMessage switches on it, so the four values must stay distinct from
     * each other and from any other code sent to this handler.
     */
    private static final int UNFOLLOW_USER_FAIL = 107417;
    private static final int UNFOLLOW_USER_FINISH = 107414;
    private static final int FOLLOW_USER_FINISH = 107410;
    private static final int FOLLOW_USER_FAIL = 107411;

    /**
     * Read by getView at bind time and passed to every image load and to
     * IdolUserLogoview.initViewData. Changing it through setBusy has no effect on rows that are
     * already bound until they are bound again.
     */
    private boolean isBusy;
    /**
     * Rows in display order. getCount, getItem, getItemViewType and getView all read this list,
     * and the constructor and setter keep the caller's reference rather than a copy of the
     * contents. Each element's getItemType must be 0 to 5 to match getViewTypeCount.
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList = new ArrayList<UserRankLiveNew>();
    /**
     * Source of the podium row (type 3). Index 0 goes to the middle column, index 1 to the left
     * and index 2 to the right, so a list of four shows only its first three entries. The avatar
     * click listeners read this field again at tap time.
     */
    private ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayList = new ArrayList<UserRankLiveNew>();
    private ArrayList<UserRankLiveNew> userRankLiveNewFanArrayList = new ArrayList<UserRankLiveNew>();
    private ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayList = new ArrayList<UserRankLiveNew>();

    /**
     * Used to inflate layouts, read colors and strings, build image tags, open personal pages and
     * send the follow-limit broadcast. The worker threads read its application context for the
     * request parameters.
     */
    private Context context;
    /**
     * Obtained once from RestHttpUtil.getInstance in the constructor. Both worker threads send
     * their follow or unfollow request through this same instance.
     */
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    /**
     * Palette switch read throughout getView. 1 gives light backgrounds and dark text, and 2 gives
     * translucent black backgrounds and white text. Any other value skips every palette,
     * rank-number and follow-button step and only logs, so those views keep whatever the recycled
     * row last had.
     */
    private int roomType = 1;
    private int rankType = 1;
    /**
     * Pixel width of the default display, read once in the constructor. Row type 5 uses it as both
     * the width and the height given to the level-icon ImageTagFactory.
     */
    private int deviceWidth;
    private int deviceHeight;
    private float density;
    /**
     * Shown in the idol title row (type 0) after a fixed label, but only when it is non-null, not
     * empty and not the text null in any letter case.
     */
    private String begindate;
    private String enddate;

    /**
     * Ranks below this value get a leading zero in rows 1 and 5. For example, rank 7 becomes 07.
     * while rank 10 becomes 10. and rank 123 becomes 123.
     */
    private static final int RANK_NUM_PAGE_MIN = 10;

    /**
     * Created with the no-argument Handler constructor, so handleMessage runs on the Looper of the
     * thread that builds the adapter. The two worker threads post their results here, which is
     * where the follow-limit broadcast is sent from.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The cases read the Bundle that the worker attached with setData. Only the two finish
            // cases carry a response parcelable; the failure cases carry just the user id.
            switch (msg.what) {
                // Follow succeeded at the transport level: the server returned a non-null
                // UserFollowResponse for the user id stored in the bundle.
                case FOLLOW_USER_FINISH:
                    Logger.LOG(TAG, ">>>>>>++++++关注用户完成>>>>>>");
                    Bundle bundleExtra = msg.getData();
                    if (bundleExtra != null) {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        UserFollowResponse userFollowResponse = bundleExtra.getParcelable("userFollowResponse");
                        int mode = bundleExtra.getInt("mode");
                        String userid = bundleExtra.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==" + userFollowResponse);
                        Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
                        // A positive getSelf_care_num starts the broadcast. A null response or a
                        // count of zero or less ends the handling with a log line only. For
                        // example, a count of 200 sends the intent with followNum set to 200.
                        if (userFollowResponse != null && userFollowResponse.getSelf_care_num() > 0) {
                            Logger.LOG(TAG, ">>>>>>++++++userFollowResponse !=null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++userFollowResponse.getSelf_care_num ==" + userFollowResponse.getSelf_care_num());
                            // Plain broadcast sent through the adapter's context with the count in
                            // the followNum extra. No receiver for this action is registered in
                            // this class; whoever registers one decides what is shown.
                            Intent intent = new Intent();
                            intent.setAction("show_follow_max_dialog_live_rank");
                            Bundle bundle = new Bundle();
                            bundle.putInt("followNum",userFollowResponse.getSelf_care_num());
                            intent.putExtras(bundle);
                            IdolLiveFragmentRankNewAdapter.this.context.sendBroadcast(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                    }
                    break;
                // Reached when the follow reply was null or RestHttpUtil reported a RestException.
                // The bundle holds only the user id, and this case only logs it.
                case FOLLOW_USER_FAIL:
                    Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
                    Bundle bundleExtra2 = msg.getData();
                    if (bundleExtra2 != null) {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        int mode = bundleExtra2.getInt("mode");
                        String userid = bundleExtra2.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                    }
                    break;
                // Unfollow reply arrived non-null. The response and user id are unpacked and
                // logged; unlike the follow case, no count is checked and nothing is broadcast.
                case UNFOLLOW_USER_FINISH:
                    Logger.LOG(TAG, ">>>>>>++++++ 取消关注用户完成>>>>>>");
                    Bundle bundleExra = msg.getData();
                    if (bundleExra != null) {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        UserUnFollowResponse userUnFollowResponse = bundleExra.getParcelable("userUnFollowResponse");
                        int mode = bundleExra.getInt("mode");
                        String userid = bundleExra.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++userUnFollowResponse ==" + userUnFollowResponse);
                        Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
                    }
                    break;
                // Unfollow reply was null or the request raised a RestException. Only the user id
                // is present in the bundle, and this case only logs it.
                case UNFOLLOW_USER_FAIL:
                    Logger.LOG(TAG, ">>>>>>++++++取消关注用户失败>>>>>>");
                    Bundle bundleExra2 = msg.getData();
                    if (bundleExra2 != null) {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        int mode = bundleExra2.getInt("mode");
                        String userid = bundleExra2.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++mode ==" + mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid ==" + userid);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Keeps the four lists and the two date strings by reference. Changes the caller makes to
     * those lists later are seen on the next getView once the ListView is told through
     * notifyDataSetChanged. roomType must be 1 or 2 for the palettes to apply.
     */
    public IdolLiveFragmentRankNewAdapter(Context context, ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList, ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayList, ArrayList<UserRankLiveNew> userRankLiveNewFanArrayList, ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayList, String begindate, String enddate, int roomType, int rankType){
        this.context = context;
        this.userRankLiveNewItemArrayList = userRankLiveNewItemArrayList;
        this.userRankLiveNewFanTotalArrayList = userRankLiveNewFanTotalArrayList;
        this.userRankLiveNewFanArrayList = userRankLiveNewFanArrayList;
        this.userRankLiveNewIdolArrayList = userRankLiveNewIdolArrayList;
        this.begindate = begindate;
        this.enddate = enddate;
        this.roomType = roomType;
        this.rankType = rankType;
        // The shared client and image loader are fetched once here and reused for every row bind
        // and every follow request.
        this.restHttpUtil = RestHttpUtil.getInstance(context);
        this.imageManager = IdolApplication.getImageLoader();
        // Reads the default display once. The width is kept for level icons, while density and
        // height are only logged; rotating the device does not refresh them.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        density = displayMetrics.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
    }

    /**
     * Value passed to image loads when a row is bound; a false value is the initial state.
     */
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * Does not redraw anything by itself. The new value is used only by getView calls that come
     * after it.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    /**
     * Returns the live list the adapter indexes, not a copy, so edits through it change the rows
     * directly and need notifyDataSetChanged.
     */
    public ArrayList<UserRankLiveNew> getUserRankLiveNewItemArrayList() {
        return userRankLiveNewItemArrayList;
    }

    /**
     * Swaps the list that defines row count and kinds. A null list makes getCount return 0. A list
     * replaced without notifyDataSetChanged can leave the ListView asking for positions the new
     * list lacks.
     */
    public void setUserRankLiveNewItemArrayList(ArrayList<UserRankLiveNew> userRankLiveNewItemArrayList) {
        this.userRankLiveNewItemArrayList = userRankLiveNewItemArrayList;
    }


    /**
     * Returns the same list object the podium row reads.
     */
    public ArrayList<UserRankLiveNew> getUserRankLiveNewFanTotalArrayList() {
        return userRankLiveNewFanTotalArrayList;
    }

    /**
     * Replacing this list affects the podium row on its next bind. It also affects taps on podium
     * avatars that are already shown, because the click listeners reread this field when tapped.
     */
    public void setUserRankLiveNewFanTotalArrayList(ArrayList<UserRankLiveNew> userRankLiveNewFanTotalArrayList) {
        this.userRankLiveNewFanTotalArrayList = userRankLiveNewFanTotalArrayList;
    }

    public ArrayList<UserRankLiveNew> getUserRankLiveNewFanArrayList() {
        return userRankLiveNewFanArrayList;
    }

    public void setUserRankLiveNewFanArrayList(ArrayList<UserRankLiveNew> userRankLiveNewFanArrayList) {
        this.userRankLiveNewFanArrayList = userRankLiveNewFanArrayList;
    }

    public ArrayList<UserRankLiveNew> getUserRankLiveNewIdolArrayList() {
        return userRankLiveNewIdolArrayList;
    }

    public void setUserRankLiveNewIdolArrayList(ArrayList<UserRankLiveNew> userRankLiveNewIdolArrayList) {
        this.userRankLiveNewIdolArrayList = userRankLiveNewIdolArrayList;
    }

    public String getBegindate() {
        return begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    /**
     * Returns the deadline text as stored, including values such as the text null that the title
     * row treats as missing.
     */
    public String getEnddate() {
        return enddate;
    }

    /**
     * Takes effect the next time the idol title row (type 0) is bound.
     */
    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * A null item list yields 0 rows, so the ListView never calls getView in that state.
     */
    @Override
    public int getCount() {
        if (userRankLiveNewItemArrayList != null) {
            return userRankLiveNewItemArrayList.size();
        } else {
            return 0;
        }
    }


    /**
     * Returns null rather than throwing for a position at or past the end. A negative position
     * passes the size check and reaches ArrayList.get, which throws.
     */
    @Override
    public Object getItem(int position) {
        if (userRankLiveNewItemArrayList != null && position < userRankLiveNewItemArrayList.size()) {
            return userRankLiveNewItemArrayList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Uses the position as the id, so ids shift whenever rows are inserted or removed ahead of a
     * position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Six row kinds, matching the switch cases 0 to 5 in getView. The ListView keeps a separate
     * recycle pool per kind, which is what makes the holder casts in getView valid.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    /**
     * The element's own getItemType decides the kind, so an element moved to another position
     * keeps its layout. Past the end it falls back to BaseAdapter's default of 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (userRankLiveNewItemArrayList != null && position < userRankLiveNewItemArrayList.size()) {
            return userRankLiveNewItemArrayList.get(position).getItemType();
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Precondition: the item list is non-null and position is within it, since the first line
     * indexes it without a check. Each case reuses convertView when the ListView supplies one of
     * the same kind, otherwise inflates the layout and fills a new holder. It then rebinds
     * everything for this item. A kind outside 0 to 5 hits the default case and returns
     * convertView unchanged.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The fields below are read once per bind; listeners created further down capture author,
        // so taps act on this element's UserInfo object.
        UserRankLiveNew userRankLiveNewItem = userRankLiveNewItemArrayList.get(position);
        final int itemType = userRankLiveNewItem.getItemType();
        StarInfoListItem starinfo = userRankLiveNewItem.getStar_info();
        final UserInfo author = userRankLiveNewItem.getUser_info();
        final int rankNum = userRankLiveNewItem.getRankNum();
        final int bean = userRankLiveNewItem.getBean();
        // This local shadows the adapter's rankType field. The medal and rank-number choice in
        // rows 1 and 5 therefore follows the element's own rank type, not the value passed to the
        // constructor.
        final int rankType = userRankLiveNewItem.getRankType();
        Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
        Logger.LOG(TAG, ">>>>>>++++++starinfo ==" + starinfo);
        Logger.LOG(TAG, ">>>>>>++++++author ==" + author);
        Logger.LOG(TAG, ">>>>>>++++++rankNum ==" + rankNum);
        Logger.LOG(TAG, ">>>>>>++++++bean ==" + bean);
        Logger.LOG(TAG, ">>>>>>++++++rankType ==" + rankType);
        // Recomputed through getItemViewType rather than reusing itemType, which gives the same
        // value for any position inside the list.
        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
        switch (itemViewType) {
            // Idol title bar: a colored bean bar plus the optional deadline text, with no item
            // data other than the adapter's enddate.
            case 0:
                Logger.LOG(TAG, ">>>>>>++++++UserRankLiveNew.USER_RANK_MAIN_TYPE_IDOL_TITLE>>>>>>");
                final UserRankIdolNewTitleViewHolder userRankIdolNewTitleViewHolder;
                // Inflated with a null parent, so the ListView supplies the layout parameters. The
                // holder goes into the view tag so that later binds of this kind skip the
                // findViewById calls.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_new_idol_title,null);
                    userRankIdolNewTitleViewHolder = new UserRankIdolNewTitleViewHolder();
                    userRankIdolNewTitleViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    userRankIdolNewTitleViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    userRankIdolNewTitleViewHolder.beanLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_bean);
                    userRankIdolNewTitleViewHolder.beanTextView = (TextView) convertView.findViewById(R.id.tv_bean);
                    userRankIdolNewTitleViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);

                    convertView.setTag(userRankIdolNewTitleViewHolder);
                } else {
                    userRankIdolNewTitleViewHolder = (UserRankIdolNewTitleViewHolder) convertView.getTag();
                }
                // A fresh listener is attached on every bind. It only logs, but attaching it marks
                // the root as clickable, so taps on the bar are consumed here.
                userRankIdolNewTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                // Light palette paints the bean bar white; dark palette paints it with the
                // translucent black color. Other values leave the bar's previous color.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankIdolNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    } else {
                        userRankIdolNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    }
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankIdolNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    } else {
                        userRankIdolNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }
                // Example: enddate of 2 shows the label followed by 2. null, an empty string or
                // the text NULL hides the view with INVISIBLE, which keeps its space so the bar
                // height does not change.
                if (enddate != null && !enddate.equalsIgnoreCase("") && !enddate.equalsIgnoreCase("null")) {
                    userRankIdolNewTitleViewHolder.beanTextView.setText("本轮排名截止时间 : " + enddate);
                    userRankIdolNewTitleViewHolder.beanTextView.setVisibility(View.VISIBLE);
                }else{
                    userRankIdolNewTitleViewHolder.beanTextView.setVisibility(View.INVISIBLE);
                }
                break;
            // Idol row: avatar from the star info, idol name, a medal or a rank number, and the
            // bean count in the hot field.
            case 1:
                Logger.LOG(TAG, ">>>>>>++++++UserRankLiveNew.USER_RANK_MAIN_TYPE_IDOL>>>>>>");
                final UserRankIdolNewViewHolder userRankIdolViewHolder;
                // Same inflate-once and tag-reuse pattern as the title row. The holder fills
                // fields that this bind never sets, such as the top line and hot title, and those
                // keep their XML state.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_new_idol,null);
                    userRankIdolViewHolder = new UserRankIdolNewViewHolder();
                    userRankIdolViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    userRankIdolViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
                    userRankIdolViewHolder.hotLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_hot);
                    userRankIdolViewHolder.hotTitleTextView = (TextView) convertView.findViewById(R.id.tv_hot_title);
                    userRankIdolViewHolder.hotTextView = (TextView) convertView.findViewById(R.id.tv_hot);
                    userRankIdolViewHolder.idoluserRankRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_idol_user_rank);
                    userRankIdolViewHolder.idoluserrankTop1TextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_top1);
                    userRankIdolViewHolder.idoluserrankTop2TextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_top2);
                    userRankIdolViewHolder.idoluserrankTop3TextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_top3);
                    userRankIdolViewHolder.idolUserrankNumTextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank);
                    userRankIdolViewHolder.idolUserrankNumWhiteTextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_white);
                    userRankIdolViewHolder.userHeadImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead);
                    userRankIdolViewHolder.userNameTextView = (TextView) convertView.findViewById(R.id.tv_user_name);
                    userRankIdolViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    userRankIdolViewHolder.viewLineLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_view_line);
                    userRankIdolViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    userRankIdolViewHolder.viewLineLeftBottom = convertView.findViewById(R.id.view_line_bottom_left);
                    convertView.setTag(userRankIdolViewHolder);
                } else {
                    userRankIdolViewHolder = (UserRankIdolNewViewHolder) convertView.getTag();
                }
                userRankIdolViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                // Light palette: white row, bottom line in the normal background color, left
                // bottom segment white and both lines visible. Dark palette: translucent black
                // row, bottom line in the normal text color and the left segment hidden with
                // INVISIBLE.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankIdolViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankIdolViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_background_color));
                        userRankIdolViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankIdolViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankIdolViewHolder.viewLineLeftBottom.setVisibility(View.VISIBLE);
                    } else {
                        userRankIdolViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankIdolViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_background_color));
                        userRankIdolViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankIdolViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankIdolViewHolder.viewLineLeftBottom.setVisibility(View.VISIBLE);
                    }
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankIdolViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankIdolViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color));
                        userRankIdolViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankIdolViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankIdolViewHolder.viewLineLeftBottom.setVisibility(View.INVISIBLE);
                    } else {
                        userRankIdolViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankIdolViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color));
                        userRankIdolViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankIdolViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankIdolViewHolder.viewLineLeftBottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }
                // The last row hides its divider group. For example, with 8 rows only position 7
                // does so; every other row sets it back to VISIBLE, which resets recycled views.
                if (position == userRankLiveNewItemArrayList.size() - 1) {
                    userRankIdolViewHolder.viewLineLinearLayout.setVisibility(View.INVISIBLE);
                } else {
                    userRankIdolViewHolder.viewLineLinearLayout.setVisibility(View.VISIBLE);
                }
                // rankType 0, 1 and 2 each show exactly one of the three top views and hide the
                // two number views. rankType 3 hides all three top views and shows one number view
                // by palette. Any other rankType leaves all five as they were.
                if (rankType == 0) {
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_GOLD>>>>>>");
                    userRankIdolViewHolder.idoluserrankTop1TextView.setVisibility(View.VISIBLE);
                    userRankIdolViewHolder.idoluserrankTop2TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idoluserrankTop3TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                } else if (rankType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_SILVER>>>>>>");
                    userRankIdolViewHolder.idoluserrankTop1TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idoluserrankTop2TextView.setVisibility(View.VISIBLE);
                    userRankIdolViewHolder.idoluserrankTop3TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                } else if (rankType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_BRONZE>>>>>>");
                    userRankIdolViewHolder.idoluserrankTop1TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idoluserrankTop2TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idoluserrankTop3TextView.setVisibility(View.VISIBLE);
                    userRankIdolViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                }else if(rankType == 3){
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_NORMAL>>>>>>");
                    userRankIdolViewHolder.idoluserrankTop1TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idoluserrankTop2TextView.setVisibility(View.INVISIBLE);
                    userRankIdolViewHolder.idoluserrankTop3TextView.setVisibility(View.INVISIBLE);
                    // The light palette shows the number view whose name ends in White, and the
                    // dark palette shows the other one. Both receive the same text further down,
                    // so only visibility differs.
                    if (roomType == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                        userRankIdolViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                        userRankIdolViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.VISIBLE);
                    } else if (roomType == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                        userRankIdolViewHolder.idolUserrankNumTextView.setVisibility(View.VISIBLE);
                        userRankIdolViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                    }
                }
                // Listener only logs, but it makes the avatar consume the tap so the row root does
                // not get it.
                userRankIdolViewHolder.userHeadImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++userHeadImageView onClick>>>>>>");
                    }
                });
                // Only the star info's logo URL is used here; this row does not read the user info
                // for its avatar.
                if (starinfo != null && starinfo.getLogo_img() != null) {
                    Logger.LOG(TAG, ">>>>>>++++++starinfo.getImage != null>>>>>>");
                    String head_url = starinfo.getLogo_img();
                    // A null URL, an empty URL or the text null in any case falls to the default
                    // avatar. The image tag must be set on the view before load, because load is
                    // given only the view and reads the URL from its tag.
                    if (head_url != null && !head_url.equalsIgnoreCase("") && !head_url.equalsIgnoreCase("null")) {
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
                        userRankIdolViewHolder.userHeadImageView.setTag(imageTagFactory.build(head_url, context));
                        imageManager.getLoader().load(userRankIdolViewHolder.userHeadImageView, isBusy());
                    } else {
                        // Gives the image manager the default avatar resource for this view when
                        // the URL is missing. This path does not call load.
                        imageManager.cacheResourceImage(new ImageWrapper(userRankIdolViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getImage == null>>>>>>");
                    imageManager.cacheResourceImage(new ImageWrapper(userRankIdolViewHolder.userHeadImageView), R.drawable.idol_userinfo_avatar_default);
                }
                // Name color follows the palette: normal text color on light and white on dark.
                // Other room types keep the recycled color.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    userRankIdolViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    userRankIdolViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }

                // A missing star info or name hides the name with INVISIBLE, which keeps the row
                // layout stable. An empty string still counts as present and is shown.
                if (starinfo != null && starinfo.getName() != null) {
                    Logger.LOG(TAG, ">>>>>>++++++starinfo.getName != null>>>>>>");
                    userRankIdolViewHolder.userNameTextView.setText(starinfo.getName());
                    userRankIdolViewHolder.userNameTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++starinfo.getName == null>>>>>>");
                    userRankIdolViewHolder.userNameTextView.setVisibility(View.INVISIBLE);
                }
                // Both number views always get the same text, since only one of them is visible.
                // Example: rankNum 3 gives 03. and rankNum 25 gives 25.
                if (rankNum < RANK_NUM_PAGE_MIN) {
                    Logger.LOG(TAG, ">>>>>>++++++rankNum < RANK_NUM_PAGE_MIN>>>>>>");
                    userRankIdolViewHolder.idolUserrankNumTextView.setText("0" + rankNum + ".");
                    userRankIdolViewHolder.idolUserrankNumWhiteTextView.setText("0" + rankNum + ".");
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rankNum >= RANK_NUM_PAGE_MIN>>>>>>");
                    userRankIdolViewHolder.idolUserrankNumTextView.setText(rankNum + ".");
                    userRankIdolViewHolder.idolUserrankNumWhiteTextView.setText(rankNum + ".");
                }
                // The bean count is shown raw through string concatenation, without the grouping
                // formatter the podium uses. For example, 12345 shows as 12345.
                userRankIdolViewHolder.hotTextView.setText("" + bean);
                break;
            // Fan-total title bar: only the bean bar color changes with the palette, and its text
            // views keep their layout defaults.
            case 2:
                Logger.LOG(TAG, ">>>>>>++++++UserRankLiveNew.USER_RANK_MAIN_TYPE_FAN_TOTAL_TITLE>>>>>>");
                final UserRankFanNewTitleViewHolder userRankFanNewTitleViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_new_fan_total_title,null);
                    userRankFanNewTitleViewHolder = new UserRankFanNewTitleViewHolder();
                    userRankFanNewTitleViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    userRankFanNewTitleViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    userRankFanNewTitleViewHolder.beanLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_bean);
                    userRankFanNewTitleViewHolder.beanTextView = (TextView) convertView.findViewById(R.id.tv_bean);
                    userRankFanNewTitleViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    convertView.setTag(userRankFanNewTitleViewHolder);
                } else {
                    userRankFanNewTitleViewHolder = (UserRankFanNewTitleViewHolder) convertView.getTag();
                }
                userRankFanNewTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                // Same palette rule as the idol title: white on light, translucent black on dark,
                // untouched otherwise.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    } else {
                        userRankFanNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    }
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    } else {
                        userRankFanNewTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }
                break;
            // Podium row: three columns for the top entries of the fan-total list, each with an
            // avatar, a rank badge, a nickname and a bean label.
            case 3:
                Logger.LOG(TAG, ">>>>>>++++++UserRankLiveNew.USER_RANK_MAIN_TYPE_FAN_TOTAL>>>>>>");
                final UserRankFanNewTotalViewHolder userRankFanNewTotalViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_new_fan_total,null);
                    userRankFanNewTotalViewHolder = new UserRankFanNewTotalViewHolder();
                    userRankFanNewTotalViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
                    userRankFanNewTotalViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    userRankFanNewTotalViewHolder.itemLeftLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_left);
                    userRankFanNewTotalViewHolder.userHeadLeftFrameLayout = (FrameLayout) convertView.findViewById(R.id.fl_userhead_left);
                    userRankFanNewTotalViewHolder.userHeadLeftImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead_left);
                    userRankFanNewTotalViewHolder.userHeadRankLeftTextView = (TextView) convertView.findViewById(R.id.tv_rank_userhead_left);
                    userRankFanNewTotalViewHolder.userNameLeftTextView = (TextView) convertView.findViewById(R.id.tv_username_left);
                    userRankFanNewTotalViewHolder.beanLeftTextView = (TextView) convertView.findViewById(R.id.tv_bean_left);
                    userRankFanNewTotalViewHolder.itemMiddleLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_middle);
                    userRankFanNewTotalViewHolder.userHeadMiddleFrameLayout = (FrameLayout) convertView.findViewById(R.id.fl_userhead_middle);
                    userRankFanNewTotalViewHolder.userHeadMiddleImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead_middle);
                    userRankFanNewTotalViewHolder.userHeadRankMiddleTextView = (TextView) convertView.findViewById(R.id.tv_rank_userhead_middle);
                    userRankFanNewTotalViewHolder.userNameMiddleTextView = (TextView) convertView.findViewById(R.id.tv_username_middle);
                    userRankFanNewTotalViewHolder.beanMiddleTextView = (TextView) convertView.findViewById(R.id.tv_bean_middle);
                    userRankFanNewTotalViewHolder.itemRightLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_right);
                    userRankFanNewTotalViewHolder.userHeadRightFrameLayout = (FrameLayout) convertView.findViewById(R.id.fl_userhead_right);
                    userRankFanNewTotalViewHolder.userHeadRightImageView = (ImageView) convertView.findViewById(R.id.imgv_userhead_right);
                    userRankFanNewTotalViewHolder.userHeadRankRightTextView = (TextView) convertView.findViewById(R.id.tv_rank_userhead_right);
                    userRankFanNewTotalViewHolder.userNameRightTextView = (TextView) convertView.findViewById(R.id.tv_username_right);
                    userRankFanNewTotalViewHolder.beanRightTextView = (TextView) convertView.findViewById(R.id.tv_bean_right);
                    convertView.setTag(userRankFanNewTotalViewHolder);
                } else {
                    userRankFanNewTotalViewHolder = (UserRankFanNewTotalViewHolder) convertView.getTag();
                }
                // Listener only logs, but it makes the row root consume taps that miss the three
                // avatar frames.
                userRankFanNewTotalViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                // Final locals let the anonymous image callbacks below reach this holder's views.
                // Because the holder travels with a recycled view, a late callback acts on
                // whatever row that view shows by then.
                final ImageView userHeadLeftImageView = userRankFanNewTotalViewHolder.userHeadLeftImageView;
                final TextView userHeadRankLeftTextView = userRankFanNewTotalViewHolder.userHeadRankLeftTextView;
                final ImageView userHeadMiddleImage =  userRankFanNewTotalViewHolder.userHeadMiddleImageView;
                final TextView userHeadRankMiddleText =  userRankFanNewTotalViewHolder.userHeadRankMiddleTextView;
                final ImageView userHeadRightImage = userRankFanNewTotalViewHolder.userHeadRightImageView;
                final TextView userHeadRankRightText = userRankFanNewTotalViewHolder.userHeadRankRightTextView;
                // Only the inner linear root is recolored here; the outer relative root keeps its
                // layout color.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewTotalViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    } else {
                        userRankFanNewTotalViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    }
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewTotalViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    } else {
                        userRankFanNewTotalViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }
                // The columns are picked by list size. Example: with entries A, B, C, D the left
                // is B, the middle A and the right C. With A, B the left is B, the middle A and
                // the right empty. With A alone only the middle is filled.
                final UserRankLiveNew userRankLiveNewTopLeft;
                final UserRankLiveNew userRankLiveNewTopMiddle;
                final UserRankLiveNew userRankLiveNewTopRight;
                // Needs at least three entries for all columns. A null list takes the last branch
                // and leaves all three columns empty.
                if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 3) {
                    userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                    userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                    userRankLiveNewTopRight = userRankLiveNewFanTotalArrayList.get(2);
                } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 2) {
                    userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                    userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                    userRankLiveNewTopRight = null;
                } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 1) {
                    userRankLiveNewTopLeft = null;
                    userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                    userRankLiveNewTopRight = null;
                } else {
                    userRankLiveNewTopLeft = null;
                    userRankLiveNewTopMiddle = null;
                    userRankLiveNewTopRight = null;
                }
                // Left column, filled from index 1. When the slot is null, none of the left views
                // are updated in this bind.
                if(userRankLiveNewTopLeft != null){
                    Logger.LOG(TAG, ">>>>>>++++++userRankLiveNewTopLeft != null>>>>>>");
                    // Values read here feed only the log calls; the avatar, nickname and bean
                    // label come from the user info and bean below.
                    int itemTyperankLive = userRankLiveNewTopLeft.getItemType();
                    StarInfoListItem starinforankLive = userRankLiveNewTopLeft.getStar_info();
                    UserInfo userinforankLive = userRankLiveNewTopLeft.getUser_info();
                    int rankNumrankLive = userRankLiveNewTopLeft.getRankNum();
                    int beanrankLive = userRankLiveNewTopLeft.getBean();
                    int rankTyperankLive = userRankLiveNewTopLeft.getRankType();
                    Logger.LOG(TAG, ">>>>>>++++++itemTyperankLive ==" + itemTyperankLive);
                    Logger.LOG(TAG, ">>>>>>++++++starinforankLive ==" + starinforankLive);
                    Logger.LOG(TAG, ">>>>>>++++++userinforankLive ==" + userinforankLive);
                    Logger.LOG(TAG, ">>>>>>++++++rankNumrankLive ==" + rankNumrankLive);
                    Logger.LOG(TAG, ">>>>>>++++++beanrankLive ==" + beanrankLive);
                    Logger.LOG(TAG, ">>>>>>++++++rankTyperankLive ==" + rankTyperankLive);
                    // The avatar uses the user info's middle_pic. A null user info or image goes
                    // straight to the loading placeholder.
                    if(userinforankLive != null && userinforankLive.getImage() != null){
                        Logger.LOG(TAG, ">>>>>>++++++userinforankLive.getImage != null>>>>>>");
                        String head_url = userinforankLive.getImage().getMiddle_pic();
                        // The text null in any case counts as no URL. Loading and error both fall
                        // back to the same placeholder resource.
                        if (head_url != null && !head_url.equalsIgnoreCase("") && !head_url.equalsIgnoreCase("null")) {
                            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                            userRankFanNewTotalViewHolder.userHeadLeftImageView.setTag(imageTagFactory.build(head_url, context));
                            // The callback toggles the avatar and its rank badge together.
                            // Statuses 2 and 3 show both; statuses 1 and 4 hide both with
                            // INVISIBLE so the column keeps its width. Other statuses change
                            // nothing.
                            imageManager.getLoader().load(userRankFanNewTotalViewHolder.userHeadLeftImageView, isBusy(), new OnImageLoadedListener() {
                                @Override
                                public void onImageLoaded(ImageView view, int status) {
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status );
                                    // Casts the view tag to ImageTag, which holds because the tag
                                    // was set from imageTagFactory.build just before load.
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) (view.getTag())).getUrl());
                                    switch (status) {
                                        // Logged as the default status: avatar and badge are
                                        // hidden together.
                                        case 1:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                            userHeadLeftImageView.setVisibility(View.INVISIBLE);
                                            userHeadRankLeftTextView.setVisibility(View.INVISIBLE);
                                            break;
                                        // Logged as the cached status: both become visible.
                                        case 2:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                            userHeadLeftImageView.setVisibility(View.VISIBLE);
                                            userHeadRankLeftTextView.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                            userHeadLeftImageView.setVisibility(View.VISIBLE);
                                            userHeadRankLeftTextView.setVisibility(View.VISIBLE);
                                            break;
                                        // Logged as the failed status: the badge is hidden along
                                        // with the avatar, not left standing alone.
                                        case 4:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                            userHeadLeftImageView.setVisibility(View.INVISIBLE);
                                            userHeadRankLeftTextView.setVisibility(View.INVISIBLE);
                                            break;
                                        default:
                                            break;

                                    }
                                }
                            });
                        } else {
                            // Empty URL after a present image object: the placeholder is handed to
                            // the image manager and load is not called, so no callback changes
                            // visibility.
                            imageManager.cacheResourceImage(new ImageWrapper(userRankFanNewTotalViewHolder.userHeadLeftImageView), R.drawable.idol_photo_loading_default_black40);
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++author.getImage == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(userRankFanNewTotalViewHolder.userHeadLeftImageView), R.drawable.idol_photo_loading_default_black40);
                    }

                    // A nickname that is null, empty or the text null hides the name with
                    // INVISIBLE. The columns stay aligned because the view keeps its space.
                    if(userinforankLive != null && userinforankLive.getNickname() != null && !userinforankLive.getNickname().equalsIgnoreCase("") && !userinforankLive.getNickname().equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++userinforankLive.getNickname != null>>>>>>");
                        userRankFanNewTotalViewHolder.userNameLeftTextView.setText(userinforankLive.getNickname());
                        userRankFanNewTotalViewHolder.userNameLeftTextView.setVisibility(View.VISIBLE);
                    }else{
                        userRankFanNewTotalViewHolder.userNameLeftTextView.setVisibility(View.INVISIBLE);
                    }
                    // Only a positive count shows, as the formatNum3 result followed by the bean
                    // unit. Zero or a negative count hides the label with INVISIBLE.
                    if (beanrankLive > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++beanrankLive > 0 ++++++>>>>>>");
                        userRankFanNewTotalViewHolder.beanLeftTextView.setText(StringUtil.formatNum3(beanrankLive) + "魔豆");
                        userRankFanNewTotalViewHolder.beanLeftTextView.setVisibility(View.VISIBLE);
                    } else {
                        userRankFanNewTotalViewHolder.beanLeftTextView.setVisibility(View.INVISIBLE);
                    }
                }
                // Middle column, filled from index 0 whenever the list has at least one entry. It
                // follows the same avatar, nickname and bean rules as the left column.
                if(userRankLiveNewTopMiddle != null){
                    Logger.LOG(TAG, ">>>>>>++++++userRankLiveNewTopMiddle != null>>>>>>");
                    int itemTyperankLive = userRankLiveNewTopMiddle.getItemType();
                    StarInfoListItem starinforankLive = userRankLiveNewTopMiddle.getStar_info();
                    UserInfo userinforankLive = userRankLiveNewTopMiddle.getUser_info();
                    int rankNumrankLive = userRankLiveNewTopMiddle.getRankNum();
                    int beanrankLive = userRankLiveNewTopMiddle.getBean();
                    int rankTyperankLive = userRankLiveNewTopMiddle.getRankType();
                    Logger.LOG(TAG, ">>>>>>++++++itemTyperankLive ==" + itemTyperankLive);
                    Logger.LOG(TAG, ">>>>>>++++++starinforankLive ==" + starinforankLive);
                    Logger.LOG(TAG, ">>>>>>++++++userinforankLive ==" + userinforankLive);
                    Logger.LOG(TAG, ">>>>>>++++++rankNumrankLive ==" + rankNumrankLive);
                    Logger.LOG(TAG, ">>>>>>++++++beanrankLive ==" + beanrankLive);
                    Logger.LOG(TAG, ">>>>>>++++++rankTyperankLive ==" + rankTyperankLive);
                    if(userinforankLive != null && userinforankLive.getImage() != null){
                        Logger.LOG(TAG, ">>>>>>++++++userinforankLive.getImage != null>>>>>>");
                        String head_url = userinforankLive.getImage().getMiddle_pic();
                        if (head_url != null && !head_url.equalsIgnoreCase("") && !head_url.equalsIgnoreCase("null")) {
                            // Same placeholder for loading and error as the side columns, so all
                            // three avatars look alike until they load.
                            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                            userRankFanNewTotalViewHolder.userHeadMiddleImageView.setTag(imageTagFactory.build(head_url, context));
                            // The callback captures the middle views through the final locals, so
                            // it toggles this column only.
                            imageManager.getLoader().load(userRankFanNewTotalViewHolder.userHeadMiddleImageView, isBusy(), new OnImageLoadedListener() {
                                @Override
                                public void onImageLoaded(ImageView view, int status) {
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status );
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) (view.getTag())).getUrl());
                                    switch (status) {
                                        case 1:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                            userHeadMiddleImage.setVisibility(View.INVISIBLE);
                                            userHeadRankMiddleText.setVisibility(View.INVISIBLE);
                                            break;
                                        case 2:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                            userHeadMiddleImage.setVisibility(View.VISIBLE);
                                            userHeadRankMiddleText.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                            userHeadMiddleImage.setVisibility(View.VISIBLE);
                                            userHeadRankMiddleText.setVisibility(View.VISIBLE);
                                            break;
                                        case 4:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                            userHeadMiddleImage.setVisibility(View.INVISIBLE);
                                            userHeadRankMiddleText.setVisibility(View.INVISIBLE);
                                            break;
                                        default:
                                            break;

                                    }
                                }
                            });
                        } else {
                            imageManager.cacheResourceImage(new ImageWrapper(userRankFanNewTotalViewHolder.userHeadMiddleImageView), R.drawable.idol_photo_loading_default_black40);

                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++author.getImage == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(userRankFanNewTotalViewHolder.userHeadMiddleImageView), R.drawable.idol_photo_loading_default_black40);
                    }
                    // Nickname rule matches the left column: null, empty or the text null hides
                    // it.
                    if(userinforankLive != null && userinforankLive.getNickname() != null && !userinforankLive.getNickname().equalsIgnoreCase("") && !userinforankLive.getNickname().equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++userinforankLive.getNickname != null>>>>>>");
                        userRankFanNewTotalViewHolder.userNameMiddleTextView.setText(userinforankLive.getNickname());
                        userRankFanNewTotalViewHolder.userNameMiddleTextView.setVisibility(View.VISIBLE);
                    }else{
                        userRankFanNewTotalViewHolder.userNameMiddleTextView.setVisibility(View.INVISIBLE);
                    }
                    // Positive count shows the formatted value plus the unit; otherwise the label
                    // is hidden.
                    if (beanrankLive > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++beanrankLive > 0 ++++++>>>>>>");
                        userRankFanNewTotalViewHolder.beanMiddleTextView.setText(StringUtil.formatNum3(beanrankLive) + "魔豆");
                        userRankFanNewTotalViewHolder.beanMiddleTextView.setVisibility(View.VISIBLE);
                    } else {
                        userRankFanNewTotalViewHolder.beanMiddleTextView.setVisibility(View.INVISIBLE);
                    }
                }
                // Right column, filled from index 2 only when the list holds three or more
                // entries.
                if(userRankLiveNewTopRight != null){
                    Logger.LOG(TAG, ">>>>>>++++++userRankLiveNewTopRight != null>>>>>>");
                    int itemTyperankLive = userRankLiveNewTopRight.getItemType();
                    StarInfoListItem starinforankLive = userRankLiveNewTopRight.getStar_info();
                    UserInfo userinforankLive = userRankLiveNewTopRight.getUser_info();
                    int rankNumrankLive = userRankLiveNewTopRight.getRankNum();
                    int beanrankLive = userRankLiveNewTopRight.getBean();
                    int rankTyperankLive = userRankLiveNewTopRight.getRankType();
                    Logger.LOG(TAG, ">>>>>>++++++itemTyperankLive ==" + itemTyperankLive);
                    Logger.LOG(TAG, ">>>>>>++++++starinforankLive ==" + starinforankLive);
                    Logger.LOG(TAG, ">>>>>>++++++userinforankLive ==" + userinforankLive);
                    Logger.LOG(TAG, ">>>>>>++++++rankNumrankLive ==" + rankNumrankLive);
                    Logger.LOG(TAG, ">>>>>>++++++beanrankLive ==" + beanrankLive);
                    Logger.LOG(TAG, ">>>>>>++++++rankTyperankLive ==" + rankTyperankLive);
                    if(userinforankLive != null && userinforankLive.getImage() != null){
                        Logger.LOG(TAG, ">>>>>>++++++userinforankLive.getImage != null>>>>>>");
                        String head_url = userinforankLive.getImage().getMiddle_pic();
                        if (head_url != null && !head_url.equalsIgnoreCase("") && !head_url.equalsIgnoreCase("null")) {
                            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                            imageTagFactory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                            userRankFanNewTotalViewHolder.userHeadRightImageView.setTag(imageTagFactory.build(head_url, context));
                            // The callback captures the right-column views, so statuses 1 and 4
                            // hide only this avatar and its badge.
                            imageManager.getLoader().load(userRankFanNewTotalViewHolder.userHeadRightImageView, isBusy(), new OnImageLoadedListener() {
                                @Override
                                public void onImageLoaded(ImageView view, int status) {
                                    Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status );
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + ((ImageTag) (view.getTag())).getUrl());
                                    switch (status) {
                                        case 1:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                            userHeadRightImage.setVisibility(View.INVISIBLE);
                                            userHeadRankRightText.setVisibility(View.INVISIBLE);
                                            break;
                                        case 2:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                            userHeadRightImage.setVisibility(View.VISIBLE);
                                            userHeadRankRightText.setVisibility(View.VISIBLE);
                                            break;
                                        case 3:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                            userHeadRightImage.setVisibility(View.VISIBLE);
                                            userHeadRankRightText.setVisibility(View.VISIBLE);
                                            break;
                                        case 4:
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                            userHeadRightImage.setVisibility(View.INVISIBLE);
                                            userHeadRankRightText.setVisibility(View.INVISIBLE);
                                            break;
                                        default:
                                            break;

                                    }
                                }
                            });
                        } else {
                            imageManager.cacheResourceImage(new ImageWrapper(userRankFanNewTotalViewHolder.userHeadRightImageView), R.drawable.idol_photo_loading_default_black40);
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++author.getImage == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(userRankFanNewTotalViewHolder.userHeadRightImageView), R.drawable.idol_photo_loading_default_black40);
                    }

                    // Nickname rule matches the other two columns.
                    if(userinforankLive != null && userinforankLive.getNickname() != null && !userinforankLive.getNickname().equalsIgnoreCase("") && !userinforankLive.getNickname().equalsIgnoreCase("null")){
                        Logger.LOG(TAG, ">>>>>>++++++userinforankLive.getNickname != null>>>>>>");
                        userRankFanNewTotalViewHolder.userNameRightTextView.setText(userinforankLive.getNickname());
                        userRankFanNewTotalViewHolder.userNameRightTextView.setVisibility(View.VISIBLE);
                    }else{
                        userRankFanNewTotalViewHolder.userNameRightTextView.setVisibility(View.INVISIBLE);
                    }
                    // Bean label rule matches the other two columns.
                    if (beanrankLive > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++beanrankLive > 0 ++++++>>>>>>");
                        userRankFanNewTotalViewHolder.beanRightTextView.setText(StringUtil.formatNum3(beanrankLive) + "魔豆");
                        userRankFanNewTotalViewHolder.beanRightTextView.setVisibility(View.VISIBLE);
                    } else {
                        userRankFanNewTotalViewHolder.beanRightTextView.setVisibility(View.INVISIBLE);
                    }
                }
                // Tapping the left avatar frame reselects the columns from the current list at tap
                // time, not from the values used during binding. A list changed after binding
                // therefore decides whom the tap opens.
                userRankFanNewTotalViewHolder.userHeadLeftFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++userHeadLeftFrameLayout onClick>>>>>>");
                        UserRankLiveNew userRankLiveNewTopLeft;
                        UserRankLiveNew userRankLiveNewTopMiddle;
                        UserRankLiveNew userRankLiveNewTopRight;
                        // Same size-based selection as at bind time, with index 1 going to the
                        // left column.
                        if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 3) {
                            userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = userRankLiveNewFanTotalArrayList.get(2);
                        } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 2) {
                            userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = null;
                        } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 1) {
                            userRankLiveNewTopLeft = null;
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = null;
                        } else {
                            userRankLiveNewTopLeft = null;
                            userRankLiveNewTopMiddle = null;
                            userRankLiveNewTopRight = null;
                        }
                        // Opens the personal page only when the entry has user info and an id that
                        // is non-null, not empty and not the text null. Otherwise the tap does
                        // nothing.
                        if (userRankLiveNewTopLeft != null) {
                            Logger.LOG(TAG, ">>>>>>++++++userRankLiveNewTopLeft != null>>>>>>");
                            if (userRankLiveNewTopLeft != null && userRankLiveNewTopLeft.getUser_info() != null && userRankLiveNewTopLeft.getUser_info().get_id() != null && (!userRankLiveNewTopLeft.getUser_info().get_id().equalsIgnoreCase(""))
                                    && (!userRankLiveNewTopLeft.getUser_info().get_id().equalsIgnoreCase("null"))) {
                                JumpUtil.jumpToPersonalCenter(context, userRankLiveNewTopLeft.getUser_info().get_id());
                            }
                        }
                    }
                });
                // Middle avatar tap: reselects at tap time and uses index 0, which exists for any
                // non-empty list.
                userRankFanNewTotalViewHolder.userHeadMiddleFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++userHeadMiddleFrameLayout onClick>>>>>>");
                        UserRankLiveNew userRankLiveNewTopLeft;
                        UserRankLiveNew userRankLiveNewTopMiddle;
                        UserRankLiveNew userRankLiveNewTopRight;
                        if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 3) {
                            userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = userRankLiveNewFanTotalArrayList.get(2);
                        } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 2) {
                            userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = null;
                        } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 1) {
                            userRankLiveNewTopLeft = null;
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = null;
                        } else {
                            userRankLiveNewTopLeft = null;
                            userRankLiveNewTopMiddle = null;
                            userRankLiveNewTopRight = null;
                        }
                        // Same id checks as the left tap before JumpUtil opens the personal page.
                        if (userRankLiveNewTopMiddle != null) {
                            Logger.LOG(TAG, ">>>>>>++++++userRankLiveNewTopMiddle != null>>>>>>");
                            if (userRankLiveNewTopMiddle != null && userRankLiveNewTopMiddle.getUser_info() != null && userRankLiveNewTopMiddle.getUser_info().get_id() != null && (!userRankLiveNewTopMiddle.getUser_info().get_id().equalsIgnoreCase(""))
                                    && (!userRankLiveNewTopMiddle.getUser_info().get_id().equalsIgnoreCase("null"))) {
                                JumpUtil.jumpToPersonalCenter(context, userRankLiveNewTopMiddle.getUser_info().get_id());
                            }
                        }
                    }
                });
                // Right avatar tap: reselects at tap time and only acts when the list has at least
                // three entries.
                userRankFanNewTotalViewHolder.userHeadRightFrameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++userHeadRightFrameLayout onClick>>>>>>");
                        UserRankLiveNew userRankLiveNewTopLeft;
                        UserRankLiveNew userRankLiveNewTopMiddle;
                        UserRankLiveNew userRankLiveNewTopRight;
                        if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 3) {
                            userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = userRankLiveNewFanTotalArrayList.get(2);
                        } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 2) {
                            userRankLiveNewTopLeft = userRankLiveNewFanTotalArrayList.get(1);
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = null;
                        } else if (userRankLiveNewFanTotalArrayList != null && userRankLiveNewFanTotalArrayList.size() >= 1) {
                            userRankLiveNewTopLeft = null;
                            userRankLiveNewTopMiddle = userRankLiveNewFanTotalArrayList.get(0);
                            userRankLiveNewTopRight = null;
                        } else {
                            userRankLiveNewTopLeft = null;
                            userRankLiveNewTopMiddle = null;
                            userRankLiveNewTopRight = null;
                        }
                        // With fewer than three entries the right slot is null, so the tap does
                        // nothing.
                        if (userRankLiveNewTopRight != null) {
                            Logger.LOG(TAG, ">>>>>>++++++userRankLiveNewTopRight != null>>>>>>");
                            if (userRankLiveNewTopRight != null && userRankLiveNewTopRight.getUser_info() != null && userRankLiveNewTopRight.getUser_info().get_id() != null && (!userRankLiveNewTopRight.getUser_info().get_id().equalsIgnoreCase(""))
                                    && (!userRankLiveNewTopRight.getUser_info().get_id().equalsIgnoreCase("null"))) {
                                JumpUtil.jumpToPersonalCenter(context, userRankLiveNewTopRight.getUser_info().get_id());
                            }
                        }
                    }
                });
                break;
            // Fan-now title bar, bound exactly like the fan-total title: only the bean bar color
            // follows the palette.
            case 4:
                Logger.LOG(TAG, ">>>>>>++++++UserRankLiveNew.USER_RANK_MAIN_TYPE_FAN_NOW_TITLE>>>>>>");
                final UserRankFanNewNowTitleViewHolder userRankFanNewNowTitleViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_new_fan_now_title,null);
                    userRankFanNewNowTitleViewHolder = new UserRankFanNewNowTitleViewHolder();
                    userRankFanNewNowTitleViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    userRankFanNewNowTitleViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    userRankFanNewNowTitleViewHolder.beanLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_bean);
                    userRankFanNewNowTitleViewHolder.beanTextView = (TextView) convertView.findViewById(R.id.tv_bean);
                    userRankFanNewNowTitleViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    convertView.setTag(userRankFanNewNowTitleViewHolder);
                } else {
                    userRankFanNewNowTitleViewHolder = (UserRankFanNewNowTitleViewHolder) convertView.getTag();
                }
                userRankFanNewNowTitleViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                // White on light, translucent black on dark, untouched for other room types.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewNowTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    } else {
                        userRankFanNewNowTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                    }
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewNowTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    } else {
                        userRankFanNewNowTitleViewHolder.beanLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }
                break;
            // Fan row: the user's logo view, a medal or rank number, name with status badges, a
            // bean line, and follow or followed buttons chosen by palette and follow state.
            case 5:
                Logger.LOG(TAG, ">>>>>>++++++UserRankLiveNew.USER_RANK_MAIN_TYPE_FAN_NOW>>>>>>");
                final UserRankFanNewNowViewHolder userRankFanNewNowViewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_live_rank_list_item_new_fan_now,null);
                    userRankFanNewNowViewHolder = new UserRankFanNewNowViewHolder();
                    userRankFanNewNowViewHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_root_view);
                    userRankFanNewNowViewHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root_view);
                    userRankFanNewNowViewHolder.viewLineTop = convertView.findViewById(R.id.view_line_top);
                    userRankFanNewNowViewHolder.viewLineLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_view_line);
                    userRankFanNewNowViewHolder.viewLineBottom = convertView.findViewById(R.id.view_line_bottom);
                    userRankFanNewNowViewHolder.viewLineLeftBottom = convertView.findViewById(R.id.view_line_bottom_left);
                    userRankFanNewNowViewHolder.userHeadImageViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_imgv_userhead);
                    userRankFanNewNowViewHolder.idolUserrankTop1TextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_top1);
                    userRankFanNewNowViewHolder.idolUserrankTop2TextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_top2);
                    userRankFanNewNowViewHolder.idolUserrankTop3TextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_top3);
                    userRankFanNewNowViewHolder.idolUserrankNumTextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank);
                    userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView = (TextView) convertView.findViewById(R.id.tv_idol_user_rank_white);
                    // IdolUserLogoview draws the avatar together with the pendant passed to
                    // initViewData below.
                    userRankFanNewNowViewHolder.idolUserLogoview = (IdolUserLogoview) convertView.findViewById(R.id.idol_user_info);
                    userRankFanNewNowViewHolder.followRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_follow);
                    userRankFanNewNowViewHolder.userFollowTextView = (TextView) convertView.findViewById(R.id.tv_user_follow);
                    userRankFanNewNowViewHolder.userFollowedTextView = (TextView) convertView.findViewById(R.id.tv_user_followed);
                    userRankFanNewNowViewHolder.userFollowedWhiteTextView = (TextView) convertView.findViewById(R.id.tv_user_followed_white);
                    userRankFanNewNowViewHolder.userDetailLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_user_detail);
                    userRankFanNewNowViewHolder.userNameTextView = (TextView) convertView.findViewById(R.id.tv_user_name);
                    userRankFanNewNowViewHolder.fcImageView = (ImageView) convertView.findViewById(R.id.imgv_fc);
                    userRankFanNewNowViewHolder.userVipImageView = (ImageView) convertView.findViewById(R.id.imgv_vip);
                    userRankFanNewNowViewHolder.verifyImageView = (ImageView) convertView.findViewById(R.id.imgv_verify);
                    userRankFanNewNowViewHolder.userEditorTitleImageView = (ImageView) convertView.findViewById(R.id.imgv_editor);
                    userRankFanNewNowViewHolder.userLevelImageView = (ImageView) convertView.findViewById(R.id.imgv_user_level);
                    userRankFanNewNowViewHolder.userDetailTextView = (TextView) convertView.findViewById(R.id.tv_user_detail);
                    convertView.setTag(userRankFanNewNowViewHolder);
                } else {
                    userRankFanNewNowViewHolder = (UserRankFanNewNowViewHolder) convertView.getTag();
                }
                userRankFanNewNowViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                    }
                });
                // Palette rule matches the idol row: light shows both bottom lines, and dark hides
                // the left segment with INVISIBLE.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewNowViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankFanNewNowViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_background_color));
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankFanNewNowViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setVisibility(View.VISIBLE);
                    } else {
                        userRankFanNewNowViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankFanNewNowViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_background_color));
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.white));
                        userRankFanNewNowViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setVisibility(View.VISIBLE);
                    }
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    if (Build.VERSION.SDK_INT >= 16) {
                        userRankFanNewNowViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankFanNewNowViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color));
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankFanNewNowViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setVisibility(View.INVISIBLE);
                    } else {
                        userRankFanNewNowViewHolder.rootViewLinearLayout.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankFanNewNowViewHolder.viewLineBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_text_color));
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setBackgroundColor(IdolApplication.getContext().getResources().getColor(R.color.bg_color_transparent_black_90));
                        userRankFanNewNowViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.viewLineLeftBottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }
                // Only the last row of the whole list hides its divider group, so a fan row placed
                // last ends without a line.
                if (position == userRankLiveNewItemArrayList.size() - 1) {
                    userRankFanNewNowViewHolder.viewLineLinearLayout.setVisibility(View.INVISIBLE);
                } else {
                    userRankFanNewNowViewHolder.viewLineLinearLayout.setVisibility(View.VISIBLE);
                }
                // Tapping the row body opens the author's personal page when the author id is
                // non-null, not empty and not the text null. Otherwise the tap is swallowed
                // without action.
                userRankFanNewNowViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                        if (author != null && author.get_id() != null && (!author.get_id().equalsIgnoreCase("")) && (!author.get_id().equalsIgnoreCase("null"))) {
                            JumpUtil.jumpToPersonalCenter(context, author.get_id());
                        }
                    }
                });
                // The logo view is shown only when the author has a usable middle_pic. The
                // application context, the author, its pendant, the busy flag and 90 are passed to
                // initViewData. Without a picture the view is hidden with INVISIBLE.
                if (author != null && author.getImage() != null && author.getImage().getMiddle_pic() != null && (!author.getImage().getMiddle_pic().equalsIgnoreCase("")) && (!author.getImage().getMiddle_pic().equalsIgnoreCase("null"))) {
                    Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                    userRankFanNewNowViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), author, author.getPendant(), isBusy(), 90);
                    userRankFanNewNowViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                    userRankFanNewNowViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
                }

                // Same medal and number rule as the idol row, driven by the element's own rankType
                // rather than the adapter field.
                if (rankType == 0) {
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_GOLD>>>>>>");
                    userRankFanNewNowViewHolder.idolUserrankTop1TextView.setVisibility(View.VISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop2TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop3TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                } else if (rankType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_SILVER>>>>>>");
                    userRankFanNewNowViewHolder.idolUserrankTop1TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop2TextView.setVisibility(View.VISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop3TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                } else if (rankType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_BRONZE>>>>>>");
                    userRankFanNewNowViewHolder.idolUserrankTop1TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop2TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop3TextView.setVisibility(View.VISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                }else if(rankType == 3){
                    Logger.LOG(TAG, ">>>>>>++++++rankType == UserRankLiveNew.RANK_MAIN_TYPE_NORMAL>>>>>>");
                    userRankFanNewNowViewHolder.idolUserrankTop1TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop2TextView.setVisibility(View.INVISIBLE);
                    userRankFanNewNowViewHolder.idolUserrankTop3TextView.setVisibility(View.INVISIBLE);
                    // Light palette shows the White number view and dark shows the other one; both
                    // carry identical text.
                    if (roomType == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                        userRankFanNewNowViewHolder.idolUserrankNumTextView.setVisibility(View.INVISIBLE);
                        userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.VISIBLE);
                    } else if (roomType == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                        userRankFanNewNowViewHolder.idolUserrankNumTextView.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView.setVisibility(View.INVISIBLE);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                    }
                }
                // Leading zero below 10: rank 9 shows 09. and rank 10 shows 10.
                if (rankNum < RANK_NUM_PAGE_MIN) {
                    Logger.LOG(TAG, ">>>>>>++++++rankNum < RANK_NUM_PAGE_MIN>>>>>>");
                    userRankFanNewNowViewHolder.idolUserrankNumTextView.setText("0" + rankNum + ".");
                    userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView.setText("0" + rankNum + ".");
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++rankNum >= RANK_NUM_PAGE_MIN>>>>>>");
                    userRankFanNewNowViewHolder.idolUserrankNumTextView.setText(rankNum + ".");
                    userRankFanNewNowViewHolder.idolUserrankNumWhiteTextView.setText(rankNum + ".");
                }
                // A null author or nickname leaves the name text as the recycled row had it; only
                // the log records the case.
                if (author != null && author.getNickname() != null) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
                    userRankFanNewNowViewHolder.userNameTextView.setText(author.getNickname());
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
                }
                //判断是否为FC用户
                if (author != null && author.getIs_fc() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                    // The FC badge uses GONE rather than INVISIBLE, so the name and other badges
                    // close the gap when it is absent.
                    userRankFanNewNowViewHolder.fcImageView.setVisibility(View.VISIBLE);
                } else {
                    userRankFanNewNowViewHolder.fcImageView.setVisibility(View.GONE);
                }
                //判断是否为会员
                if (author != null && author.getIs_vip() == 1) {
                    // VIP users get the VIP name color regardless of palette and always show the
                    // VIP badge. The verify badge is shown for verify values 1 and 2 and removed
                    // with GONE otherwise.
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    userRankFanNewNowViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                    if (author != null && author.getVerify() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                        userRankFanNewNowViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    } else if (author != null && author.getVerify() == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                        userRankFanNewNowViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                        userRankFanNewNowViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                        userRankFanNewNowViewHolder.verifyImageView.setVisibility(View.GONE);
                    }
                    // The level icon appears only from level 20 upward and only with a level_img
                    // that is non-null, not empty and not the text null. Example: level 19 removes
                    // the icon even with a valid URL.
                    if (author != null && author.getLevel() >= 20) {
                        if (author != null && author.getLevel_img() != null) {
                            String userLevelImg = author.getLevel_img();
                            if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                                userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                                // The tag factory is sized to the display width in both dimensions
                                // and uses the transparent head drawable for loading and error.
                                // The tag must be set before load, which reads the URL from it.
                                ImageTagFactory newPhotoShortCutImageTagFactory = ImageTagFactory
                                        .newInstance(deviceWidth, deviceWidth,
                                                R.drawable.idol_user_head_transparent_default);
                                newPhotoShortCutImageTagFactory
                                        .setErrorImageId(R.drawable.idol_user_head_transparent_default);
                                userRankFanNewNowViewHolder.userLevelImageView.setTag(newPhotoShortCutImageTagFactory.build(
                                                userLevelImg, context));
                                imageManager.getLoader().load(userRankFanNewNowViewHolder.userLevelImageView, isBusy());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                                userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.GONE);
                            }
                        } else {
                            userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.GONE);
                        }
                    } else {
                        userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    // Non-VIP users take the palette name color: normal text on light and white on
                    // dark. For other room types the color set by an earlier bind stays.
                    if (roomType == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                        userRankFanNewNowViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.idol_normal_text_color));
                    } else if (roomType == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                        userRankFanNewNowViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.white));
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                    }
                    // Non-VIP users never show the VIP badge. The verify badge follows the same 1
                    // or 2 rule as for VIP users.
                    if (author != null && author.getVerify() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                        userRankFanNewNowViewHolder.userVipImageView.setVisibility(View.GONE);
                        userRankFanNewNowViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    } else if (author != null && author.getVerify() == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                        userRankFanNewNowViewHolder.userVipImageView.setVisibility(View.GONE);
                        userRankFanNewNowViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                        userRankFanNewNowViewHolder.userVipImageView.setVisibility(View.GONE);
                        userRankFanNewNowViewHolder.verifyImageView.setVisibility(View.GONE);
                    }
                    // Level icon rule repeats the VIP branch: level 20 or more plus a usable
                    // level_img shows it, and anything else removes it with GONE.
                    if (author != null && author.getLevel() >= 20) {
                        if (author != null && author.getLevel_img() != null) {
                            String userLevelImg = author.getLevel_img();
                            if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                                userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                                ImageTagFactory newPhotoShortCutImageTagFactory = ImageTagFactory
                                        .newInstance(deviceWidth, deviceWidth,
                                                R.drawable.idol_user_head_transparent_default);
                                newPhotoShortCutImageTagFactory
                                        .setErrorImageId(R.drawable.idol_user_head_transparent_default);
                                userRankFanNewNowViewHolder.userLevelImageView.setTag(newPhotoShortCutImageTagFactory.build(
                                                userLevelImg, context));
                                imageManager.getLoader().load(userRankFanNewNowViewHolder.userLevelImageView, isBusy());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                                userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.GONE);
                            }
                        } else {
                            userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.GONE);
                        }
                    } else {
                        userRankFanNewNowViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                }
                // The editor badge is removed on every bind of this row kind, whatever the author
                // data.
                userRankFanNewNowViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
                // Detail line is the bean unit label, a colon and the raw count. For example, a
                // bean of 350 shows the label followed by 350.
                userRankFanNewNowViewHolder.userDetailTextView.setText("魔豆" + " : " + bean);
                // The follow controls differ only in which followed view is used: the light
                // palette uses the White followed view, and the dark palette uses the plain one.
                // The follow view is the same in both.
                if (roomType == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_WHITE>>>>>>");
                    final TextView userFollowedTextView = userRankFanNewNowViewHolder.userFollowedWhiteTextView;
                    final TextView userFollowTextView = userRankFanNewNowViewHolder.userFollowTextView;
                    //判断是否为用户自身

                    if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
                        // The row for the logged-in user shows neither button. The id is compared
                        // with the stored user id, ignoring case.
                        userFollowedTextView.setVisibility(View.INVISIBLE);
                        userFollowTextView.setVisibility(View.INVISIBLE);
                    } else if (author != null) {
                        //判断是否已经关注
                        switch (author.getBi_follow()) {
                            //0.未关注
                            case 0:
                                // bi_follow 0 shows Follow. Values 1 and 2 both show Followed. Any
                                // other value leaves both buttons as the recycled row had them.
                                userFollowedTextView.setVisibility(View.INVISIBLE);
                                userFollowTextView.setVisibility(View.VISIBLE);
                                break;
                            //1.单向关注
                            case 1:
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                break;
                            //2.双向关注
                            case 2:
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                break;
                        }

                    }
                    // A new listener replaces the previous one on every bind, so a tap always acts
                    // on this row's author.
                    userFollowTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
                            // Without a network a toast with the network error string is shown and
                            // nothing else changes.
                            if (IdolUtil.checkNet(context)) {
                                // A login state other than 1 sends the user to the login page
                                // through IdolUtil.jumpTouserLogin, and no follow is attempted.
                                if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                                    if (author != null && author.get_id() != null && (!author.get_id().equalsIgnoreCase("")) && (!author.get_id().equalsIgnoreCase("null"))) {
                                        Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                        // The author object in the item list is updated before the
                                        // request is sent, so a later rebind shows Followed.
                                        // Changes to this state come only from these click
                                        // handlers.
                                        author.setBi_follow(1);
                                        userFollowedTextView.setVisibility(View.VISIBLE);
                                        userFollowTextView.setVisibility(View.INVISIBLE);
                                        // The request runs on a new thread. A second tap before it
                                        // finishes is not possible from this button, since the
                                        // button was just hidden.
                                        startInitAddUserFollowDataTask(author.get_id());
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                                    }
                                } else {
                                    //跳至用户登陆页
                                    IdolUtil.jumpTouserLogin();
                                }
                            } else {
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }
                    });
                    // Unfollow tap. It checks the network and the author id before acting; it does
                    // not check the login state, unlike the follow tap.
                    userFollowedTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
                            if (IdolUtil.checkNet(context)) {
                                if (author != null && author.get_id() != null && (!author.get_id().equalsIgnoreCase("")) && (!author.get_id().equalsIgnoreCase("null"))) {
                                    Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                    //已关注场景下点击为取消关注功能
                                    author.setBi_follow(0);
                                    // Swaps the buttons at once after bi_follow is set to 0, and
                                    // the request is then started on its own thread.
                                    userFollowedTextView.setVisibility(View.INVISIBLE);
                                    userFollowTextView.setVisibility(View.VISIBLE);
                                    //向服务器发送取消关注操作
                                    startInitRemoveUserFollowDataTask(author.get_id());
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                                }
                            } else {
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }
                    });
                } else if (roomType == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == UserRankLiveNewListParamSharedPreference.USER_RANK_LIST_TYPE_LIVE_MAIN_BLACK>>>>>>");
                    // Dark palette: the plain followed view is paired with the shared follow view,
                    // and the rules below match the light branch.
                    final TextView userFollowedTextView = userRankFanNewNowViewHolder.userFollowedTextView;
                    final TextView userFollowTextView = userRankFanNewNowViewHolder.userFollowTextView;
                    //判断是否为用户自身
                    if (author != null && author.get_id() != null && author.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
                        // The logged-in user's own row hides both buttons, as in the light branch.
                        userFollowedTextView.setVisibility(View.INVISIBLE);
                        userFollowTextView.setVisibility(View.INVISIBLE);
                    } else if (author != null) {
                        //判断是否已经关注
                        switch (author.getBi_follow()) {
                            //0.未关注
                            case 0:
                                userFollowedTextView.setVisibility(View.INVISIBLE);
                                userFollowTextView.setVisibility(View.VISIBLE);
                                break;
                            //1.单向关注
                            case 1:
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                break;
                            //2.双向关注
                            case 2:
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                break;
                        }

                    }
                    // Follow tap in the dark palette: network check, login check and id check,
                    // then bi_follow set to 1, the buttons swapped and the add task started.
                    userFollowTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
                            if (IdolUtil.checkNet(context)) {
                                if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
                                    if (author != null && author.get_id() != null && (!author.get_id().equalsIgnoreCase("")) && (!author.get_id().equalsIgnoreCase("null"))) {
                                        Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                        author.setBi_follow(1);
                                        userFollowedTextView.setVisibility(View.VISIBLE);
                                        userFollowTextView.setVisibility(View.INVISIBLE);
                                        startInitAddUserFollowDataTask(author.get_id());
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                                    }
                                } else {
                                    //跳至用户登陆页
                                    IdolUtil.jumpTouserLogin();
                                }
                            } else {
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }
                    });
                    // Unfollow tap in the dark palette: network check and id check, then bi_follow
                    // set to 0, the buttons swapped and the remove task started.
                    userFollowedTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
                            if (IdolUtil.checkNet(context)) {
                                if (author != null && author.get_id() != null && (!author.get_id().equalsIgnoreCase("")) && (!author.get_id().equalsIgnoreCase("null"))) {
                                    Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                    //已关注场景下点击为取消关注功能
                                    author.setBi_follow(0);
                                    userFollowedTextView.setVisibility(View.INVISIBLE);
                                    userFollowTextView.setVisibility(View.VISIBLE);
                                    //向服务器发送取消关注操作
                                    startInitRemoveUserFollowDataTask(author.get_id());
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                                }
                            } else {
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }
                    });
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++roomType == error>>>>>>");
                }
                break;
            default:
                break;
        }
        // Returns the reused or newly inflated view. For a view type outside 0 to 5 this is the
        // convertView the ListView passed in, which may be null.
        return convertView;
    }


    /**
     * Holder for row type 0. Only the root, the bean bar and the bean text are written after
     * inflation.
     */
    class UserRankIdolNewTitleViewHolder{
        LinearLayout rootViewLinearLayout;
        View viewLineTop;
        LinearLayout beanLinearLayout;
        TextView beanTextView;
        View viewLineBottom;
    }

    /**
     * Holder for row type 2. Only the root and the bean bar are touched after inflation.
     */
    class UserRankFanNewTitleViewHolder{
        LinearLayout rootViewLinearLayout;
        View viewLineTop;
        LinearLayout beanLinearLayout;
        TextView beanTextView;
        View viewLineBottom;
    }

    /**
     * Holder for row type 4, bound like the type 2 holder.
     */
    class UserRankFanNewNowTitleViewHolder{
        LinearLayout rootViewLinearLayout;
        View viewLineTop;
        LinearLayout beanLinearLayout;
        TextView beanTextView;
        View viewLineBottom;
    }

    /**
     * Holder for row type 1. Both number views are kept because the palette decides which one is
     * visible.
     */
    class UserRankIdolNewViewHolder{
        RelativeLayout rootViewRelativeLayout;
        LinearLayout rootViewLinearLayout;
        LinearLayout hotLinearLayout;
        TextView hotTitleTextView;
        TextView hotTextView;
        ImageView userHeadImageView;
        RelativeLayout idoluserRankRelativeLayout;
        TextView idoluserrankTop1TextView;
        TextView idoluserrankTop2TextView;
        TextView idoluserrankTop3TextView;
        TextView idolUserrankNumTextView;
        TextView idolUserrankNumWhiteTextView;
        TextView userNameTextView;
        View viewLineTop;
        LinearLayout viewLineLinearLayout;
        View viewLineBottom;
        View viewLineLeftBottom;
    }

    /**
     * Holder for row type 3. It groups the views per podium column (left, middle, right) with the
     * same six fields in each, which the three per-column bind blocks in getView rely on.
     */
    class UserRankFanNewTotalViewHolder{
        RelativeLayout rootViewRelativeLayout;
        LinearLayout rootViewLinearLayout;

        LinearLayout itemLeftLinearLayout;
        FrameLayout userHeadLeftFrameLayout;
        ImageView userHeadLeftImageView;
        TextView userHeadRankLeftTextView;
        TextView userNameLeftTextView;
        TextView beanLeftTextView;

        LinearLayout itemMiddleLinearLayout;
        FrameLayout userHeadMiddleFrameLayout;
        ImageView userHeadMiddleImageView;
        TextView userHeadRankMiddleTextView;
        TextView userNameMiddleTextView;
        TextView beanMiddleTextView;

        LinearLayout itemRightLinearLayout;
        FrameLayout userHeadRightFrameLayout;
        ImageView userHeadRightImageView;
        TextView userHeadRankRightTextView;
        TextView userNameRightTextView;
        TextView beanRightTextView;
    }

    /**
     * Holder for row type 5. It includes both followed views, and the palette picks one of them in
     * getView.
     */
    class UserRankFanNewNowViewHolder{
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        View viewLineTop;
        LinearLayout viewLineLinearLayout;
        View viewLineBottom;
        View viewLineLeftBottom;
        RelativeLayout userHeadImageViewRelativeLayout;
        TextView idolUserrankTop1TextView;
        TextView idolUserrankTop2TextView;
        TextView idolUserrankTop3TextView;
        TextView idolUserrankNumTextView;
        TextView idolUserrankNumWhiteTextView;
        IdolUserLogoview idolUserLogoview;
        RelativeLayout followRelativeLayout;
        TextView userFollowTextView;
        TextView userFollowedTextView;
        TextView userFollowedWhiteTextView;
        LinearLayout userDetailLinearLayout;
        TextView userNameTextView;
        ImageView fcImageView;
        ImageView userVipImageView;
        ImageView verifyImageView;
        ImageView userEditorTitleImageView;
        ImageView userLevelImageView;
        TextView userDetailTextView;
    }


    /**
     * 取消关注数据
     */
    class RemoveUserFollowDataTask extends Thread {
        /**
         * Id of the user to unfollow, captured in the listener callbacks and attached to every
         * message this task sends.
         */
        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public RemoveUserFollowDataTask(String userid) {
            super();
            this.userid = userid;
        }

        /**
         * Runs on the worker thread started by startInitRemoveUserFollowDataTask. It builds the
         * unfollow request and hands the outcome to the handler as a message rather than changing
         * any views.
         */
        @Override
        public void run() {
            super.run();
            // Request parameters come from IdolUtil getChanelId, getIMEI and getMac, each given
            // the application context.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            UserUnFollowRequest removeUserFollowRequest = new UserUnFollowRequest.Builder(channelId, imei, mac, userid).create();
            // Both listener paths send exactly one message to the handler, so each request yields
            // one handled outcome.
            restHttpUtil.request(removeUserFollowRequest, new ResponseListener<UserUnFollowResponse>() {
                @Override
                public void onComplete(UserUnFollowResponse userUnFollowResponse) {
                    Logger.LOG(TAG, ">>>>>>++++++UserUnFollowResponse Finish>>>>>>");
                    // A non-null reply is sent as UNFOLLOW_USER_FINISH with the response
                    // parcelable. A null reply is sent as UNFOLLOW_USER_FAIL with only the user
                    // id.
                    if (userUnFollowResponse != null) {
                        Message message = Message.obtain();
                        message.what = UNFOLLOW_USER_FINISH;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userUnFollowResponse", userUnFollowResponse);
                        bundle.putString("userid", userid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = UNFOLLOW_USER_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }

                // A RestException is logged and turned into UNFOLLOW_USER_FAIL, the same code a
                // null reply produces.
                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, e.toString());
                    Message message = Message.obtain();
                    message.what = UNFOLLOW_USER_FAIL;
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", userid);
                    message.setData(bundle);
                    handler.sendMessage(message);

                }
            });
        }
    }

    /**
     * 关注用户
     */
    class AddUserFollowDataTask extends Thread {
        /**
         * Id of the user to follow, attached to the request and to every outcome message.
         */
        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public AddUserFollowDataTask(String userid) {
            super();
            this.userid = userid;
        }

        /**
         * Runs on the worker thread started by startInitAddUserFollowDataTask. It uses the same
         * request parameters as the unfollow task and a follow request builder.
         */
        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            // The builder takes the channel id, the two device values and the target id in this
            // order, and create produces the request.
            UserFollowRequest addUserFollowRequest = new UserFollowRequest.Builder(channelId, imei, mac, userid).create();
            restHttpUtil.request(addUserFollowRequest, new ResponseListener<UserFollowResponse>() {
                @Override
                public void onComplete(UserFollowResponse userFollowResponse) {
                    Logger.LOG(TAG, ">>>>>>++++++UserFollowResponse Finish>>>>>>");
                    // A non-null reply goes out as FOLLOW_USER_FINISH with the response, which the
                    // handler checks for a positive follow count. A null reply goes out as
                    // FOLLOW_USER_FAIL.
                    if (userFollowResponse != null) {
                        Message message = Message.obtain();
                        message.what = FOLLOW_USER_FINISH;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("userFollowResponse", userFollowResponse);
                        bundle.putString("userid", userid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = FOLLOW_USER_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userid);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }

                // A RestException becomes FOLLOW_USER_FAIL carrying only the user id, after its
                // text is logged.
                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, e.toString());
                    Message message = Message.obtain();
                    message.what = FOLLOW_USER_FAIL;
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", userid);
                    message.setData(bundle);
                    handler.sendMessage(message);

                }
            });
        }
    }

    /**
     * Starts a new thread for every call without tracking or canceling earlier ones. Repeated
     * calls for the same id send repeated follow requests.
     */
    public void startInitAddUserFollowDataTask(String userid) {
        Logger.LOG(TAG, ">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");
        AddUserFollowDataTask addUserFollowDataTask = new AddUserFollowDataTask(userid);
        addUserFollowDataTask.start();
    }

    /**
     * Starts a new unfollow thread per call. The outcome arrives later through the handler on the
     * thread that created the adapter.
     */
    public void startInitRemoveUserFollowDataTask(String userid) {
        Logger.LOG(TAG, ">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");
        RemoveUserFollowDataTask removeUserFollowDataTask = new RemoveUserFollowDataTask(userid);
        removeUserFollowDataTask.start();
    }
}
