/*
 * Fills list rows for a score-ranked list of users, picking one of four layouts from each entry's
 * item type: 0 for a plain row with a rank number, and 1, 2 and 3 for gold, silver and bronze
 * rows. getView reads a UserRank from the shared list and binds the avatar, name, badges, detail
 * text, medal, follow buttons and tag cloud. A follow or unfollow tap changes bi_follow and the
 * buttons at once, then starts a worker thread whose request result comes back to the handler as a
 * Message. Callers steer binding through the isBusy and containFooterView flags.
 */
package com.ixrivex.android.activity.main.fanrank;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.UserFollowRequest;
import com.ixrivex.android.apis.UserFollowResponse;
import com.ixrivex.android.apis.UserUnFollowRequest;
import com.ixrivex.android.apis.UserUnFollowResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserRank;
import com.ixrivex.android.apis.bean.UserTagTotal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.tagcloud.TagBaseAdapter;
import com.ixrivex.android.util.tagcloud.TagCloudLayout;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each of the four row types repeats the same binding steps in its own branch of getView, with its
 * own layout and holder class. A change to how one field is shown has to be made in all four
 * branches to keep the rows alike.
 */
public class IdolFanRankFragmentscoreRankAdapter extends BaseAdapter {


    /**
     * Log tag passed to every Logger.LOG call in the adapter, its handler and both request
     * threads.
     */
    private static final String TAG = "IdolFanRankFragmentscoreRankAdapter";
    /**
     * Shared HTTP helper taken from RestHttpUtil.getInstance in the constructor.
     * AddUserFollowDataTask and RemoveUserFollowDataTask both send their requests through it from
     * their own threads.
     */
    private RestHttpUtil restHttpUtil;
    /**
     * Context given to the constructor. It is used to inflate rows, read colours and strings,
     * check network and login state, open the personal center, read device identifiers in the
     * worker threads and send the follow broadcast.
     */
    private Context context;
    /**
     * Image loader taken from IdolApplication in the constructor. It loads level images from the
     * tag set on the ImageView and places the medal drawables.
     */
    private ImageManager imageManager;
    /**
     * Backing list read by getCount, getItem, getItemViewType and getView. The constructor and
     * setUserRankArrayList store the given reference, so the caller and the adapter hold the same
     * list object and changes made through either one are seen by both.
     */
    private ArrayList<UserRank> userRankArrayList = new ArrayList<UserRank>();
    /**
     * Screen density from DisplayMetrics, filled in the constructor and written to the log there.
     */
    private float density;
    /**
     * Width of the default display in pixels, passed as both size arguments when building the
     * level image tag.
     */
    private int deviceWidth;
    /**
     * Height of the default display in pixels, filled in the constructor and written to the log.
     */
    private int deviceHeight;
    /**
     * Passed on each bind to the image loader and to IdolUserLogoview.initViewData, so changing it
     * affects only rows bound after the change.
     */
    private boolean isBusy;
    /**
     * Value handed in by the constructor and exposed through getSysTime and setSysTime.
     */
    private String sysTime;
    /**
     * When false, the last row shows its bottom divider line; when true, the last row hides it
     * like every other row.
     */
    private boolean containFooterView;

    //关注用户完成
    private static final int FOLLOW_USER_FINISH = 107410;
    //关注用户失败
    private static final int FOLLOW_USER_FAIL = 107411;
    //取消关注用户完成
    private static final int UNFOLLOW_USER_FINISH = 107414;
    //取消关注用户失败
    private static final int UNFOLLOW_USER_FAIL = 107417;

    /**
     * Created with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that builds the adapter and handleMessage runs on that thread. The worker threads send their
     * results here, which moves the response handling and the broadcast onto that thread.
     */
    private Handler handler = new Handler(){

        // Runs once per Message from a worker thread; each case reads the Bundle the thread packed
        // and logs what it finds.
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on the four private codes set by the worker threads. Any other what value
            // matches no case and the message is ignored.
            switch (msg.what){
                // Completed follow request. The response, the mode and the userid are read back
                // from the Bundle under the keys the follow thread used.
                case FOLLOW_USER_FINISH://关注用户完成>>>>>>>>>>
                {
                    Logger.LOG(TAG, ">>>>>>++++++关注用户完成>>>>>>");
                    // Message.getData creates an empty Bundle when none was set, so this is never
                    // null; messages from the tasks always carry a Bundle holding at least the
                    // userid.
                    Bundle bundleExtra = msg.getData();
                    if(bundleExtra != null){
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        // Read under the same key AddUserFollowDataTask used when packing the
                        // response.
                        UserFollowResponse userFollowResponse = bundleExtra.getParcelable("userFollowResponse");
                        // Neither task puts a mode key, so getInt returns the Bundle default of 0
                        // here and in the other three cases.
                        int mode = bundleExtra.getInt("mode");
                        String userid = bundleExtra.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++userFollowResponse =="+userFollowResponse);
                        Logger.LOG(TAG, ">>>>>>++++++mode =="+mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid =="+userid);
                        // A broadcast goes out only when the response exists and its self_care_num
                        // is above zero. A count of 0 or below, or a missing parcelable, ends in
                        // the log line below. Example: self_care_num 3 sends the intent with
                        // followNum 3; self_care_num 0 sends nothing.
                        if(userFollowResponse != null && userFollowResponse.getSelf_care_num() > 0){
                            Logger.LOG(TAG, ">>>>>>++++++userFollowResponse !=null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++userFollowResponse.getSelf_care_num =="+userFollowResponse.getSelf_care_num());
                            Intent intent = new Intent();
                            // Receivers registered for this action get the count under the key
                            // followNum. The intent names no component, so delivery depends only
                            // on which receivers listen for this action.
                            intent.setAction("show_follow_max_dialog_fans_rank");
                            Bundle bundle = new Bundle();
                            bundle.putInt("followNum", userFollowResponse.getSelf_care_num());
                            intent.putExtras(bundle);
                            // Sent on the handler's thread after the request has finished, so the
                            // broadcast always follows the server reply, never the tap itself.
                            context.sendBroadcast(intent);
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++userFollowResponse ==null>>>>>>");
                        }
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++bundleExra ==null>>>>>>");
                    }

                }
                break;

                // A failed follow is only logged. The bi_follow value of 1 and the button swap
                // made by the click listener stay as they were set.
                case FOLLOW_USER_FAIL://关注用户失败>>>>>>>>>>
                {
                    Logger.LOG(TAG, ">>>>>>++++++关注用户失败>>>>>>");
                    // The failure message from the follow thread carries only userid; there is no
                    // response parcelable to read.
                    Bundle bundleExtra = msg.getData();
                    if(bundleExtra != null){
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        int mode = bundleExtra.getInt("mode");
                        String userid = bundleExtra.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++mode =="+mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid =="+userid);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                    }

                }
                break;

                // Completed unfollow request; its values are read and logged and nothing else
                // changes.
                case UNFOLLOW_USER_FINISH://取消关注用户完成>>>>>>>>>>
                {
                    Logger.LOG(TAG, ">>>>>>++++++ 取消关注用户完成>>>>>>");
                    Bundle bundleExtra = msg.getData();
                    if(bundleExtra != null){
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        // Read under the key RemoveUserFollowDataTask used when packing the
                        // response.
                        UserUnFollowResponse userUnFollowResponse = bundleExtra.getParcelable("userUnFollowResponse");
                        int mode = bundleExtra.getInt("mode");
                        String userid = bundleExtra.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++userUnFollowResponse =="+userUnFollowResponse);
                        Logger.LOG(TAG, ">>>>>>++++++mode =="+mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid =="+userid);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                    }

                }
                break;

                // A failed unfollow is only logged. bi_follow stays at the 0 set by the click
                // listener, and the follow button stays shown.
                case UNFOLLOW_USER_FAIL://取消关注用户失败>>>>>>>>>>
                {
                    Logger.LOG(TAG, ">>>>>>++++++取消关注用户失败>>>>>>");
                    Bundle bundleExtra = msg.getData();
                    if(bundleExtra != null){
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra !=null>>>>>>");
                        int mode = bundleExtra.getInt("mode");
                        String userid = bundleExtra.getString("userid");
                        Logger.LOG(TAG, ">>>>>>++++++mode =="+mode);
                        Logger.LOG(TAG, ">>>>>>++++++userid =="+userid);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra ==null>>>>>>");
                    }

                }
                break;

            }

        }

    };



    /**
     * Read by getView before each avatar and level image load and passed on as the busy flag.
     */
    public boolean isBusy() {
        return isBusy;
    }

    /**
     * Set by the list's owner. Rows already on screen keep what they were bound with until getView
     * runs for them again.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }

    /**
     * Returns the string given to the constructor or to the last setSysTime call.
     */
    public String getSysTime() {
        return sysTime;
    }

    /**
     * Only stores the value; no row is redrawn by this call.
     */
    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    /**
     * Reports the flag that decides whether the last row shows its bottom divider.
     */
    public boolean isContainFooterView() {
        return containFooterView;
    }

    /**
     * Takes effect on the next getView for the last position; rows already shown are not redrawn
     * by this call.
     */
    public void setContainFooterView(boolean containFooterView) {
        this.containFooterView = containFooterView;
    }


    /**
     * Returns the adapter's own list reference, not a copy, so changes to it change what the
     * adapter shows once the owner calls notifyDataSetChanged.
     */
    public ArrayList<UserRank> getUserRankArrayList() {
        return userRankArrayList;
    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so the caller must notify
     * afterward. A null list makes getCount return 0 and getItem return null.
     */
    public void setUserRankArrayList(ArrayList<UserRank> userRankArrayList) {
        this.userRankArrayList = userRankArrayList;
    }

    /**
     * Keeps the given list by reference and reads the default display's metrics once. The density
     * and pixel sizes are set only here, so they keep the values from the moment the adapter was
     * created.
     */
    public IdolFanRankFragmentscoreRankAdapter(Context context, String sysTime, boolean containFooterView, ArrayList<UserRank> tempUserRankArrayList) {
        super();
        this.context = context;
        this.sysTime = sysTime;
        this.containFooterView = containFooterView;
        this.userRankArrayList = tempUserRankArrayList;
        // Both request threads use this instance through the field, so it is in place before any
        // follow button can be tapped.
        restHttpUtil = RestHttpUtil.getInstance(context);
        imageManager = IdolApplication.getImageLoader();

        // Context.WINDOW_SERVICE gives the WindowManager whose default display supplies density
        // and pixel size.
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        // Display.getWidth and getHeight return pixel sizes; deviceWidth goes on into
        // ImageTagFactory when level images are loaded.
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
    }


    /**
     * Returns the entry's own item type while position is inside the list, and BaseAdapter's
     * default of 0 otherwise. The ListView recycles rows per type, so every item type must lie in
     * 0 to 3 to match getViewTypeCount. Example: entries with types 1, 2, 3, 0, 0 give a gold, a
     * silver and a bronze row, then two plain rows.
     */
    @Override
    public int getItemViewType(int position) {
        // The null and size checks keep this from throwing when the ListView asks about a position
        // past the list, such as while the list is being swapped.
        if(userRankArrayList != null && position < userRankArrayList.size()){
            return userRankArrayList.get(position).getItemType();
        }
        return super.getItemViewType(position);
    }

    /**
     * Four row layouts, plain, gold, silver and bronze, matching the four branches of getView;
     * ListView keeps a separate pool of recycled rows for each.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        // A null list yields 0 rows instead of throwing.
        int count = 0;
        if (userRankArrayList != null) {
            count = userRankArrayList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        // Returns null for a null list or a position at or past the end, rather than throwing.
        if (userRankArrayList != null && position < userRankArrayList.size()) {
            object = userRankArrayList.get(position);
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id does not stay with an entry when the list
        // is reordered.
        return position;
    }

    /**
     * Binds one row. The entry is read first, then the view type picks a branch; each branch
     * reuses convertView and its holder when given, then sets dividers, click handlers, avatar,
     * name, badges, detail text, medal, follow buttons and tags. Most views get their visibility
     * set on both sides of a condition because a recycled row keeps whatever the entry it last
     * showed set.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 未知的布局类型原样返回convertView
        View mainView = convertView;
        // Four holder variables, one per row type; only the one matching the chosen branch is
        // filled.
        UserRankViewHolder userRankViewHolder = null;
        UserRankGoldViewHolder userRankGoldViewHolder = null;
        UserRankSilverViewHolder userRankSilverViewHolder = null;
        UserRankBronzeViewHolder userRankBronzeViewHolder = null;
        // No bounds or null check here, unlike getCount. The ListView asks only for positions
        // below getCount, so position is in range whenever the list is non-null.
        UserRank userRank = userRankArrayList.get(position);
        // The same value getItemViewType returns for this position, since get succeeded and the
        // position is therefore inside the list.
        final int itemType = userRank.getItemType();
        final int title = userRank.getTitle();
        // Decides whether a medal may show; only a score above 0 lets the title pick one.
        final int score = userRank.getScore();
        final UserInfo userinfo = userRank.getUser_info();
        // May be null. It is logged only when present and is passed as it is to TagBaseAdapter
        // below.
        final UserTagTotal[] tag_list = userRank.getTag_list();
        // Compared with UserRank.NEED_INIT_TAG_LIST and NOT_NEED_INIT_TAG_LIST further down to
        // decide whether the tag cloud gets a new adapter.
        final int needInitTagList = userRank.getNeedInitTagList();
        final int rankNum = userRank.getRankNum();
        Logger.LOG(TAG, ">>>>>>++++++itemType ==" + itemType);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++score ==" + score);
        Logger.LOG(TAG, ">>>>>>++++++author ==" + userinfo);
        if(tag_list != null){
            Logger.LOG(TAG, ">>>>>>++++++tagTotalList ==" + Arrays.toString(tag_list));
        }
        Logger.LOG(TAG, ">>>>>>++++++needInitTagList ==" + needInitTagList);
        Logger.LOG(TAG, ">>>>>>++++++rankNum ==" + rankNum);
        // Since get(position) above succeeded, position is inside the list and model equals
        // itemType.
        int model = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + model);
        // Type 0 layout, the only one of the four with a rank number TextView.
        if (model == 0) {//普通布局
            if (convertView == null) {
                // Inflated with a null parent, so layout parameters on the XML root are not
                // applied against the ListView.
                mainView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_score_item, null);
                // The holder looks up every child once on inflate, so recycled rows skip
                // findViewById.
                userRankViewHolder = new UserRankViewHolder();

                userRankViewHolder.rootViewLinearLayout = (LinearLayout) mainView.findViewById(R.id.ll_root_view);
                userRankViewHolder.rootViewRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_root_view);
                userRankViewHolder.idolUserLogoview = (IdolUserLogoview) mainView.findViewById(R.id.idol_user_info);
                userRankViewHolder.userRankNumTextView = (TextView) mainView.findViewById(R.id.tv_idol_user_rank_num);
                userRankViewHolder.userNameTextView = (TextView) mainView.findViewById(R.id.tv_user_name);
                userRankViewHolder.fcImageView = (ImageView) mainView.findViewById(R.id.imgv_fc);
                userRankViewHolder.userVipImageView = (ImageView) mainView.findViewById(R.id.imgv_vip);
                userRankViewHolder.verifyImageView = (ImageView) mainView.findViewById(R.id.imgv_verify);
                userRankViewHolder.userEditorTitleImageView = (ImageView) mainView.findViewById(R.id.imgv_editor);
                userRankViewHolder.userLevelImageView = (ImageView) mainView.findViewById(R.id.imgv_user_level);
                userRankViewHolder.followRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_follow);
                userRankViewHolder.userFollowTextView = (TextView) mainView.findViewById(R.id.tv_user_follow);
                userRankViewHolder.userFollowedTextView = (TextView) mainView.findViewById(R.id.tv_user_followed);
                userRankViewHolder.userDetailTextView = (TextView) mainView.findViewById(R.id.tv_user_detail);
                userRankViewHolder.viewLine = mainView.findViewById(R.id.view_line);
                userRankViewHolder.tagCloudLayout = (TagCloudLayout) mainView.findViewById(R.id.container);
                //线
                userRankViewHolder.viewLineTop = mainView.findViewById(R.id.view_line_top);
                userRankViewHolder.viewLineBottom = mainView.findViewById(R.id.view_line_bottom);
                // The tag stores the holder so the recycled path below can fetch it with getTag.
                mainView.setTag(userRankViewHolder);
            }else{
                // The ListView hands back only a recycled view of the same type as this position,
                // so the cast matches the UserRankViewHolder set on inflate.
                userRankViewHolder = (UserRankViewHolder)convertView.getTag();
                mainView = convertView;
            }
            // Divider rule: the top line is always visible, and the bottom line shows only on the
            // last row when no footer follows. Example with 5 entries: position 4 without a footer
            // shows both lines, with a footer only the top one; positions 0 to 3 show only the top
            // line in both cases.
            if(!containFooterView){
                Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                if(position == userRankArrayList.size() - 1){
                    userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                }else{
                    userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
                }

            }else{
                Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                // With a footer, the last row is bound the same way as every other row.
                if(position == userRankArrayList.size() - 1){
                    userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
                }else{
                    userRankViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankViewHolder.viewLineBottom.setVisibility(View.GONE);
                }
            }
            // The listener only logs, but registering it makes the outer layout consume taps that
            // reach it rather than passing them to the list.
            userRankViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                }
            });

            // Opens the user's personal center. An id that is null, empty or the text null, in any
            // letter case, does nothing.
            userRankViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    if(userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null") ){
                        // The listener captures this bind's userinfo; rebinding the row replaces
                        // the listener, so a tap always opens the user shown at that moment.
                        JumpUtil.jumpToPersonalCenter(context,userinfo.get_id());
                    }

                }
            });



            // The avatar view is filled only when middle_pic is usable. Otherwise initViewData is
            // not called, and the view is made INVISIBLE so a recycled row's avatar does not show.
            if(userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
                // The avatar is filled only for a middle_pic that is non-null, non-empty and not
                // the text null.
                Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                userRankViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                // Passes the application context, the user, the user's pendant, the current busy
                // flag and the number 8 to the logo view, which loads the avatar itself.
                userRankViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo,userinfo.getPendant(),isBusy(), 8);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                // INVISIBLE keeps the avatar's space in the layout, so the name and badges do not
                // shift left when there is no picture.
                userRankViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            }

            // Concatenation with an empty string turns the int into text; a rankNum of 0 shows as
            // 0.
            userRankViewHolder.userRankNumTextView.setText(""+rankNum);


            //显示用户昵称
            if (userinfo != null && userinfo.getNickname() != null) {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
                // A null nickname leaves the TextView text unchanged.
                userRankViewHolder.userNameTextView.setText(userinfo.getNickname());
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            }

            //显示fc
            if (userinfo != null && userinfo.getIs_fc() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                // Only an Is_fc of exactly 1 shows the fc icon; any other value hides it with
                // GONE.
                userRankViewHolder.fcImageView.setVisibility(View.VISIBLE);
            } else {
                userRankViewHolder.fcImageView.setVisibility(View.GONE);
            }
            //显示会员
            if (userinfo != null && userinfo.getIs_vip() == 1) {//显示会员用户的特权
                // VIP branch: the name takes the vip_name_on colour and the vip icon shows in
                // every verify case. The verify icon shows for VERIFY_USER and VERIFY_USER_MASTER
                // and is GONE otherwise.
                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                // The colour is set in both branches, so a recycled row never keeps the previous
                // user's name colour.
                userRankViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    // A VIP who is neither kind of verified user shows the vip icon alone.
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                // The same level image rule applies in the VIP and non-VIP branches: a level_img
                // that is null, empty or the text null hides the view, anything else is loaded.
                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        // deviceWidth is passed for both sizes, and the same transparent default
                        // head drawable serves as the placeholder and the error image.
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        // load receives only the view and the busy flag, so the tag set here is
                        // what tells it which picture to fetch; setTag must come before load.
                        userRankViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        // Uses the busy flag as it stands at bind time.
                        imageManager.getLoader().load(userRankViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when level_img is null; the view is hidden the same way as for empty
                    // text.
                    userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
                }


            } else {//显示普通用户的特权
                // Non-VIP branch: the name takes the vip_name_off colour and the vip icon is GONE
                // in every verify case, while the verify icon follows the same rule as in the VIP
                // branch.
                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                userRankViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankViewHolder.userVipImageView.setVisibility(View.GONE);
                    // A user who is neither VIP nor verified shows neither icon.
                    userRankViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        userRankViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        imageManager.getLoader().load(userRankViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    userRankViewHolder.userLevelImageView.setVisibility(View.GONE);
                }
            }


            //用户个性签名显示 1.认证用户。2.非认证用户：（1）个性签名（2）不显示。
            if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                // Detail text: VERIFY_USER and VERIFY_USER_MASTER users show verify_info, every
                // other user shows sign; a null, empty or null-text value hides the TextView with
                // GONE. Example: a user who is not verified with sign hello shows hello; the same
                // user with sign NULL hides the line, since the check ignores case.
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                // A verified user whose verify_info is blank does not fall back to sign; the line
                // is hidden.
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            } else {//显示非认证用户
                Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
                //用来判断用户的个性签名(并不属于认证用户的个性签名)
                if (userinfo != null && userinfo.getSign() != null && !userinfo.getSign().equalsIgnoreCase("") && !userinfo.getSign().equalsIgnoreCase("null")) {
                    // Reached only for users that are not VERIFY_USER or VERIFY_USER_MASTER.
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                    userRankViewHolder.userDetailTextView.setText(userinfo.getSign());
                    userRankViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                    userRankViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }

            //显示勋章
            if (score > 0) {//从资源中加载用户的勋章，无核心积分不显示勋章
                // Medal: with a score above 0, title 1 to 4 picks ic_inline_editor_title_1 to _4
                // and any other title hides the view; a score of 0 or below hides it too. Example:
                // score 120 with title 3 shows ic_inline_editor_title_3; score 120 with title 5
                // hides it.
                Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
                switch (title) {
                    case 1:
                        // The drawable goes through imageManager, wrapped in a new ImageWrapper
                        // for this row's title view.
                        imageManager.cacheResourceImage(new ImageWrapper(userRankViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_1);
                        userRankViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_2);
                        userRankViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_3);
                        userRankViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_4);
                        userRankViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    // Covers title 0, negative titles and anything above 4.
                    default:
                        userRankViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
                        break;
                }
            } else {
                // Reached for any score not above 0, including negative values.
                Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
                userRankViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
            }

            // Final copies let the click listeners below change this row's two buttons.
            final TextView userFollowedTextView = userRankViewHolder.userFollowedTextView;
            final TextView userFollowTextView = userRankViewHolder.userFollowTextView;

            // The row for the signed-in user hides both buttons; ids are compared ignoring case
            // with the id stored in UserParamSharedPreference.
            if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
                userRankViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                userRankViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
            } else {
                if (userinfo != null) {
                    // bi_follow 0 shows the follow button; 1 and 2 show the followed button; any
                    // other value leaves both buttons as the recycled row had them.
                    int bi_follow = userinfo.getBi_follow();
                    switch (bi_follow) {
                        case 0:
                            userRankViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                            userRankViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            userRankViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            userRankViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }

            //关注该用户
            userRankViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {
                // Follow tap: without network a toast shows; with a login state other than 1 the
                // login screen opens; otherwise, for a usable id, the model's bi_follow becomes 1,
                // the buttons swap and the request thread starts.
                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        // Only a stored login state of exactly 1 counts as signed in.
                        if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                            //跳转到登录界面
                            IdolUtil.jumpTouserLogin();
                        }else{
                            //处理关注用户网络请求
                            if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                // Writing bi_follow into the model makes the next bind of this
                                // entry show the followed button, even after the row scrolls away
                                // and back.
                                userinfo.setBi_follow(1);
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                // Runs after the view change, so the button flips without waiting
                                // for the server reply.
                                startInitAddUserFollowDataTask(userinfo.get_id());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                            }
                        }

                    } else {
                        // Only the toast is shown; bi_follow and the buttons are left as they
                        // were.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }

            });

            //取消关注该用户
            userRankViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {
                // Unfollow tap: there is no login check here, only the network check. For a usable
                // id bi_follow becomes 0, the buttons swap back and the unfollow thread starts.
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        //处理取消关注用户网络请求
                        if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                            // As with follow, the model changes first so that a rebind shows the
                            // follow button.
                            userinfo.setBi_follow(0);
                            userFollowedTextView.setVisibility(View.INVISIBLE);
                            userFollowTextView.setVisibility(View.VISIBLE);
                            startInitRemoveUserFollowDataTask(userinfo.get_id());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                        }

                    } else {
                        // Without network nothing changes besides the toast.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });


            //显示用户的标签列表
            if (needInitTagList == UserRank.NEED_INIT_TAG_LIST) {
                // NEED_INIT_TAG_LIST is switched to NOT_NEED_INIT_TAG_LIST before building, and
                // both values then get a fresh TagBaseAdapter on every bind. Any other value only
                // logs and leaves the cloud's adapter as it is.
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
                // The flag change is written into the shared entry, so later binds of this entry
                // take the NOT_NEED_INIT_TAG_LIST branch, which builds the same kind of adapter.
                userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                // The tag list is passed both to the constructor and through setTagTotalList
                // before notifyDataSetChanged makes the cloud redraw.
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            } else if (needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST) {
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
                // A new adapter each time means the cloud always shows this entry's tags, even on
                // a row recycled from another entry.
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            }else{
                // With an unknown flag the tag cloud is not touched at all.
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            }
        } else if (model == 1) { //金色布局
            // Gold row, type 1: the same binding steps and rules as the plain row on the gold
            // layout; the gold holder has no rank number view, so rankNum is not shown.
            if (convertView == null) {
                // Inflated without a parent like the plain row, then tagged with a
                // UserRankGoldViewHolder.
                mainView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_score_item_gold, null);
                userRankGoldViewHolder = new UserRankGoldViewHolder();

                userRankGoldViewHolder.rootViewLinearLayout = (LinearLayout) mainView.findViewById(R.id.ll_root_view);
                userRankGoldViewHolder.rootViewRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_root_view);
                userRankGoldViewHolder.idolUserLogoview = (IdolUserLogoview) mainView.findViewById(R.id.idol_user_info);
                userRankGoldViewHolder.userNameTextView = (TextView) mainView.findViewById(R.id.tv_user_name);
                userRankGoldViewHolder.fcImageView = (ImageView) mainView.findViewById(R.id.imgv_fc);
                userRankGoldViewHolder.userVipImageView = (ImageView) mainView.findViewById(R.id.imgv_vip);
                userRankGoldViewHolder.verifyImageView = (ImageView) mainView.findViewById(R.id.imgv_verify);
                userRankGoldViewHolder.userEditorTitleImageView = (ImageView) mainView.findViewById(R.id.imgv_editor);
                userRankGoldViewHolder.userLevelImageView = (ImageView) mainView.findViewById(R.id.imgv_user_level);
                userRankGoldViewHolder.followRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_follow);
                userRankGoldViewHolder.userFollowTextView = (TextView) mainView.findViewById(R.id.tv_user_follow);
                userRankGoldViewHolder.userFollowedTextView = (TextView) mainView.findViewById(R.id.tv_user_followed);
                userRankGoldViewHolder.userDetailTextView = (TextView) mainView.findViewById(R.id.tv_user_detail);
                userRankGoldViewHolder.viewLine = mainView.findViewById(R.id.view_line);
                userRankGoldViewHolder.tagCloudLayout = (TagCloudLayout) mainView.findViewById(R.id.container);
                //线
                userRankGoldViewHolder.viewLineTop = mainView.findViewById(R.id.view_line_top);
                userRankGoldViewHolder.viewLineBottom = mainView.findViewById(R.id.view_line_bottom);
                mainView.setTag(userRankGoldViewHolder);
            }else{
                // Recycled views for type 1 carry a gold holder in their tag, so this cast
                // matches.
                userRankGoldViewHolder = (UserRankGoldViewHolder)convertView.getTag();
                mainView = convertView;
            }
            // Same divider rule as the plain row: the bottom line only on the last row and only
            // without a footer.
            if(!containFooterView){
                Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                if(position == userRankArrayList.size() - 1){
                    userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankGoldViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                }else{
                    userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
                }

            }else{
                Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                if(position == userRankArrayList.size() - 1){
                    userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
                }else{
                    userRankGoldViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankGoldViewHolder.viewLineBottom.setVisibility(View.GONE);
                }
            }
            // As in the plain row, this listener only logs and keeps taps on the outer layout.
            userRankGoldViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                }
            });

            // Taps on the inner layout open the personal center for a usable id.
            userRankGoldViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    if(userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null") ){
                        JumpUtil.jumpToPersonalCenter(context,userinfo.get_id());
                    }

                }
            });



            // The avatar is filled only for a usable middle_pic. Otherwise the view is made
            // INVISIBLE instead of keeping its previous avatar.
            if(userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                userRankGoldViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                // The same avatar call as the plain row, with the same fixed arguments.
                userRankGoldViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo,userinfo.getPendant(),isBusy(), 8);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                // INVISIBLE keeps the avatar's space, so the gold row keeps its shape without a
                // picture.
                userRankGoldViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            }

            //显示用户昵称
            if (userinfo != null && userinfo.getNickname() != null) {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
                // A null nickname leaves the old text in place, as in the plain row.
                userRankGoldViewHolder.userNameTextView.setText(userinfo.getNickname());
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            }

            //显示fc
            if (userinfo != null && userinfo.getIs_fc() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                // fc icon only for an Is_fc of exactly 1.
                userRankGoldViewHolder.fcImageView.setVisibility(View.VISIBLE);
            } else {
                userRankGoldViewHolder.fcImageView.setVisibility(View.GONE);
            }
            //显示会员
            if (userinfo != null && userinfo.getIs_vip() == 1) {//显示会员用户的特权
                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                // VIP colour and icons follow the same table as in the plain row.
                userRankGoldViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankGoldViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankGoldViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankGoldViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankGoldViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankGoldViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        // The level image tag is built the same way, with deviceWidth for both
                        // sizes.
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        userRankGoldViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        imageManager.getLoader().load(userRankGoldViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
                }


            } else {//显示普通用户的特权
                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                // Non-VIP colour and icons, as in the plain row.
                userRankGoldViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankGoldViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankGoldViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankGoldViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankGoldViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        userRankGoldViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        imageManager.getLoader().load(userRankGoldViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    userRankGoldViewHolder.userLevelImageView.setVisibility(View.GONE);
                }
            }


            //用户个性签名显示 1.认证用户。2.非认证用户：（1）个性签名（2）不显示。
            if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                // verify_info for both verified kinds, sign for others, hidden when null, empty or
                // the text null.
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankGoldViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankGoldViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankGoldViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankGoldViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankGoldViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankGoldViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            } else {//显示非认证用户
                Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
                //用来判断用户的个性签名(并不属于认证用户的个性签名)
                if (userinfo != null && userinfo.getSign() != null && !userinfo.getSign().equalsIgnoreCase("") && !userinfo.getSign().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                    userRankGoldViewHolder.userDetailTextView.setText(userinfo.getSign());
                    userRankGoldViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                    userRankGoldViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }


            //显示勋章
            if (score > 0) {//从资源中加载用户的勋章，无核心积分不显示勋章
                // Medal chosen from title 1 to 4 only when score is above 0.
                Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
                switch (title) {
                    case 1:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankGoldViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_1);
                        userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankGoldViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_2);
                        userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankGoldViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_3);
                        userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankGoldViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_4);
                        userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
                        break;
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
                userRankGoldViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
            }

            // Final handles for the gold row's listeners.
            final TextView userFollowedTextView = userRankGoldViewHolder.userFollowedTextView;
            final TextView userFollowTextView = userRankGoldViewHolder.userFollowTextView;

            // The signed-in user's own row hides both buttons.
            if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
                userRankGoldViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                userRankGoldViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
            } else {
                if (userinfo != null) {
                    // The same bi_follow mapping: 0 shows follow, 1 and 2 show followed, other
                    // values leave both as they were.
                    int bi_follow = userinfo.getBi_follow();
                    switch (bi_follow) {
                        case 0:
                            userRankGoldViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                            userRankGoldViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            userRankGoldViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankGoldViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            userRankGoldViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankGoldViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }

            //关注该用户
            userRankGoldViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {
                // Same follow flow as the plain row: network, login state 1, usable id, then the
                // immediate swap and the request.
                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                            //跳转到登录界面
                            IdolUtil.jumpTouserLogin();
                        }else{
                            //处理关注用户网络请求
                            if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                userinfo.setBi_follow(1);
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                startInitAddUserFollowDataTask(userinfo.get_id());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                            }
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }

            });

            //取消关注该用户
            userRankGoldViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {
                // Same unfollow flow, with no login check.
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        //处理取消关注用户网络请求
                        if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                            userinfo.setBi_follow(0);
                            userFollowedTextView.setVisibility(View.INVISIBLE);
                            userFollowTextView.setVisibility(View.VISIBLE);
                            startInitRemoveUserFollowDataTask(userinfo.get_id());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });


            //显示用户的标签列表
            if (needInitTagList == UserRank.NEED_INIT_TAG_LIST) {
                // Same tag flag handling as the plain row: the flag moves to
                // NOT_NEED_INIT_TAG_LIST and a fresh adapter is set.
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
                userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankGoldViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            } else if (needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST) {
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankGoldViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            }else{
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            }

        }else if (model == 2) { //银色布局
            // Silver row, type 2: bound like the gold row on the silver layout with
            // UserRankSilverViewHolder, again without a rank number.
            if (convertView == null) {
                // Inflated without a parent and tagged with its holder below.
                mainView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_score_item_silver, null);
                userRankSilverViewHolder = new UserRankSilverViewHolder();

                userRankSilverViewHolder.rootViewLinearLayout = (LinearLayout) mainView.findViewById(R.id.ll_root_view);
                userRankSilverViewHolder.rootViewRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_root_view);
                userRankSilverViewHolder.idolUserLogoview = (IdolUserLogoview) mainView.findViewById(R.id.idol_user_info);
                userRankSilverViewHolder.userNameTextView = (TextView) mainView.findViewById(R.id.tv_user_name);
                userRankSilverViewHolder.fcImageView = (ImageView) mainView.findViewById(R.id.imgv_fc);
                userRankSilverViewHolder.userVipImageView = (ImageView) mainView.findViewById(R.id.imgv_vip);
                userRankSilverViewHolder.verifyImageView = (ImageView) mainView.findViewById(R.id.imgv_verify);
                userRankSilverViewHolder.userEditorTitleImageView = (ImageView) mainView.findViewById(R.id.imgv_editor);
                userRankSilverViewHolder.userLevelImageView = (ImageView) mainView.findViewById(R.id.imgv_user_level);
                userRankSilverViewHolder.followRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_follow);
                userRankSilverViewHolder.userFollowTextView = (TextView) mainView.findViewById(R.id.tv_user_follow);
                userRankSilverViewHolder.userFollowedTextView = (TextView) mainView.findViewById(R.id.tv_user_followed);
                userRankSilverViewHolder.userDetailTextView = (TextView) mainView.findViewById(R.id.tv_user_detail);
                userRankSilverViewHolder.viewLine = mainView.findViewById(R.id.view_line);
                userRankSilverViewHolder.tagCloudLayout = (TagCloudLayout) mainView.findViewById(R.id.container);
                //线
                userRankSilverViewHolder.viewLineTop = mainView.findViewById(R.id.view_line_top);
                userRankSilverViewHolder.viewLineBottom = mainView.findViewById(R.id.view_line_bottom);
                mainView.setTag(userRankSilverViewHolder);
            }else{
                // Recycled type 2 views carry a silver holder, so this cast matches.
                userRankSilverViewHolder = (UserRankSilverViewHolder)convertView.getTag();
                mainView = convertView;
            }
            // Divider rule as in the other rows.
            if(!containFooterView){
                Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                if(position == userRankArrayList.size() - 1){
                    userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankSilverViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                }else{
                    userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
                }

            }else{
                Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                if(position == userRankArrayList.size() - 1){
                    userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
                }else{
                    userRankSilverViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankSilverViewHolder.viewLineBottom.setVisibility(View.GONE);
                }
            }
            // Listener that only logs, keeping taps on the outer layout.
            userRankSilverViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                }
            });

            // Opens the personal center for a usable id.
            userRankSilverViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    if(userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null") ){
                        JumpUtil.jumpToPersonalCenter(context,userinfo.get_id());
                    }

                }
            });



            // The avatar is loaded only for a middle_pic that is non-null, non-empty and not the
            // text null; otherwise the view goes INVISIBLE and keeps its space.
            if(userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                userRankSilverViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                userRankSilverViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo,userinfo.getPendant(),isBusy(), 8);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                userRankSilverViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            }

            //显示用户昵称
            if (userinfo != null && userinfo.getNickname() != null) {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
                // A null nickname leaves the old text in place.
                userRankSilverViewHolder.userNameTextView.setText(userinfo.getNickname());
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            }

            //显示fc
            if (userinfo != null && userinfo.getIs_fc() == 1) {
                // fc icon only for an Is_fc of exactly 1.
                Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                userRankSilverViewHolder.fcImageView.setVisibility(View.VISIBLE);
            } else {
                userRankSilverViewHolder.fcImageView.setVisibility(View.GONE);
            }
            //显示会员
            if (userinfo != null && userinfo.getIs_vip() == 1) {//显示会员用户的特权
                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                // VIP colour and icons as in the plain row.
                userRankSilverViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankSilverViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankSilverViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankSilverViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankSilverViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankSilverViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        // Level image tag built with deviceWidth for both sizes and the same
                        // default drawable for placeholder and error.
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        userRankSilverViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        imageManager.getLoader().load(userRankSilverViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
                }


            } else {//显示普通用户的特权
                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                // Non-VIP colour and icons as in the plain row.
                userRankSilverViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankSilverViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankSilverViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankSilverViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankSilverViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        userRankSilverViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        imageManager.getLoader().load(userRankSilverViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    userRankSilverViewHolder.userLevelImageView.setVisibility(View.GONE);
                }
            }


            //用户个性签名显示 1.认证用户。2.非认证用户：（1）个性签名（2）不显示。
            if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                // Detail text rule as in the plain row.
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankSilverViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankSilverViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankSilverViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankSilverViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankSilverViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankSilverViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            } else {//显示非认证用户
                Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
                //用来判断用户的个性签名(并不属于认证用户的个性签名)
                if (userinfo != null && userinfo.getSign() != null && !userinfo.getSign().equalsIgnoreCase("") && !userinfo.getSign().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                    userRankSilverViewHolder.userDetailTextView.setText(userinfo.getSign());
                    userRankSilverViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                    userRankSilverViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }


            //显示勋章
            if (score > 0) {//从资源中加载用户的勋章，无核心积分不显示勋章
                // Medal rule as in the plain row: score above 0 and title 1 to 4.
                Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
                switch (title) {
                    case 1:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankSilverViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_1);
                        userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankSilverViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_2);
                        userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankSilverViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_3);
                        userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankSilverViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_4);
                        userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
                        break;
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
                userRankSilverViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
            }

            // Final handles for the silver row's listeners.
            final TextView userFollowedTextView = userRankSilverViewHolder.userFollowedTextView;
            final TextView userFollowTextView = userRankSilverViewHolder.userFollowTextView;

            // The own-user row hides both buttons.
            if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
                userRankSilverViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                userRankSilverViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
            } else {
                if (userinfo != null) {
                    // bi_follow mapping as in the plain row.
                    int bi_follow = userinfo.getBi_follow();
                    switch (bi_follow) {
                        case 0:
                            userRankSilverViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                            userRankSilverViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            userRankSilverViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankSilverViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            userRankSilverViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankSilverViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }

            //关注该用户
            userRankSilverViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {
                // Follow flow as in the plain row.
                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                            //跳转到登录界面
                            IdolUtil.jumpTouserLogin();
                        }else{
                            //处理关注用户网络请求
                            if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                userinfo.setBi_follow(1);
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                startInitAddUserFollowDataTask(userinfo.get_id());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                            }
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }

            });

            //取消关注该用户
            userRankSilverViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {
                // Unfollow flow as in the plain row, with no login check.
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        //处理取消关注用户网络请求
                        if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                            userinfo.setBi_follow(0);
                            userFollowedTextView.setVisibility(View.INVISIBLE);
                            userFollowTextView.setVisibility(View.VISIBLE);
                            startInitRemoveUserFollowDataTask(userinfo.get_id());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });


            //显示用户的标签列表
            if (needInitTagList == UserRank.NEED_INIT_TAG_LIST) {
                // Tag flag handling as in the plain row.
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
                userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankSilverViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            } else if (needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST) {
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankSilverViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            }else{
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            }

        }else if (model == 3) { //铜色布局
            // Bronze row, type 3: bound like the gold and silver rows on the bronze layout with
            // UserRankBronzeViewHolder, without a rank number.
            if (convertView == null) {
                // Inflated without a parent and tagged with its holder below.
                mainView = LayoutInflater.from(context).inflate(R.layout.idol_fan_rank_score_item_bronze, null);
                userRankBronzeViewHolder = new UserRankBronzeViewHolder();

                userRankBronzeViewHolder.rootViewLinearLayout = (LinearLayout) mainView.findViewById(R.id.ll_root_view);
                userRankBronzeViewHolder.rootViewRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_root_view);
                userRankBronzeViewHolder.idolUserLogoview = (IdolUserLogoview) mainView.findViewById(R.id.idol_user_info);
                userRankBronzeViewHolder.userNameTextView = (TextView) mainView.findViewById(R.id.tv_user_name);
                userRankBronzeViewHolder.fcImageView = (ImageView) mainView.findViewById(R.id.imgv_fc);
                userRankBronzeViewHolder.userVipImageView = (ImageView) mainView.findViewById(R.id.imgv_vip);
                userRankBronzeViewHolder.verifyImageView = (ImageView) mainView.findViewById(R.id.imgv_verify);
                userRankBronzeViewHolder.userEditorTitleImageView = (ImageView) mainView.findViewById(R.id.imgv_editor);
                userRankBronzeViewHolder.userLevelImageView = (ImageView) mainView.findViewById(R.id.imgv_user_level);
                userRankBronzeViewHolder.followRelativeLayout = (RelativeLayout) mainView.findViewById(R.id.rl_follow);
                userRankBronzeViewHolder.userFollowTextView = (TextView) mainView.findViewById(R.id.tv_user_follow);
                userRankBronzeViewHolder.userFollowedTextView = (TextView) mainView.findViewById(R.id.tv_user_followed);
                userRankBronzeViewHolder.userDetailTextView = (TextView) mainView.findViewById(R.id.tv_user_detail);
                userRankBronzeViewHolder.viewLine = mainView.findViewById(R.id.view_line);
                userRankBronzeViewHolder.tagCloudLayout = (TagCloudLayout) mainView.findViewById(R.id.container);
                //线
                userRankBronzeViewHolder.viewLineTop = mainView.findViewById(R.id.view_line_top);
                userRankBronzeViewHolder.viewLineBottom = mainView.findViewById(R.id.view_line_bottom);
                mainView.setTag(userRankBronzeViewHolder);
            }else{
                // Recycled type 3 views carry a bronze holder, so this cast matches.
                userRankBronzeViewHolder = (UserRankBronzeViewHolder)convertView.getTag();
                mainView = convertView;
            }
            // Divider rule as in the other rows.
            if(!containFooterView){
                Logger.LOG(TAG, ">>>>>>++++++!containFooterView>>>>>>");
                if(position == userRankArrayList.size() - 1){
                    userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankBronzeViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                }else{
                    userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankBronzeViewHolder.viewLineBottom.setVisibility(View.GONE);
                }

            }else{
                Logger.LOG(TAG, ">>>>>>++++++containFooterView>>>>>>");
                if(position == userRankArrayList.size() - 1){
                    userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankBronzeViewHolder.viewLineBottom.setVisibility(View.GONE);
                }else{
                    userRankBronzeViewHolder.viewLineTop.setVisibility(View.VISIBLE);
                    userRankBronzeViewHolder.viewLineBottom.setVisibility(View.GONE);
                }
            }
            // Listener that only logs, keeping taps on the outer layout.
            userRankBronzeViewHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>>");
                }
            });

            // Opens the personal center for a usable id.
            userRankBronzeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    if(userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null") ){
                        JumpUtil.jumpToPersonalCenter(context,userinfo.get_id());
                    }

                }
            });



            // Avatar rule as in the other rows: a usable middle_pic loads, anything else makes the
            // view INVISIBLE.
            if(userinfo != null && userinfo.getImage() != null && userinfo.getImage().getMiddle_pic() != null && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("") && !userinfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
                Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                userRankBronzeViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userinfo,userinfo.getPendant(),isBusy(), 8);
            }else{
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                userRankBronzeViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            }

            //显示用户昵称
            if (userinfo != null && userinfo.getNickname() != null) {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname != null>>>>>>");
                // A null nickname leaves the old text in place.
                userRankBronzeViewHolder.userNameTextView.setText(userinfo.getNickname());
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author.getNickname == null>>>>>>");
            }

            //显示fc
            if (userinfo != null && userinfo.getIs_fc() == 1) {
                // fc icon only for an Is_fc of exactly 1.
                Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                userRankBronzeViewHolder.fcImageView.setVisibility(View.VISIBLE);
            } else {
                userRankBronzeViewHolder.fcImageView.setVisibility(View.GONE);
            }
            //显示会员
            if (userinfo != null && userinfo.getIs_vip() == 1) {//显示会员用户的特权
                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                // VIP colour and icons as in the plain row.
                userRankBronzeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankBronzeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankBronzeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankBronzeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                    userRankBronzeViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankBronzeViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        // Level image tag built as in the other rows.
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        userRankBronzeViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        imageManager.getLoader().load(userRankBronzeViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
                }


            } else {//显示普通用户的特权
                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                // Non-VIP colour and icons as in the plain row.
                userRankBronzeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
                //优先显示认证
                if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    userRankBronzeViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    userRankBronzeViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankBronzeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                } else {//显示非认证用户
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    userRankBronzeViewHolder.userVipImageView.setVisibility(View.GONE);
                    userRankBronzeViewHolder.verifyImageView.setVisibility(View.GONE);
                }

                if (userinfo != null && userinfo.getLevel_img() != null) {
                    String userLevelImg = userinfo.getLevel_img();
                    if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                        userRankBronzeViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                        ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(deviceWidth, deviceWidth, R.drawable.idol_user_head_transparent_default);
                        imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                        userRankBronzeViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                        imageManager.getLoader().load(userRankBronzeViewHolder.userLevelImageView, isBusy());
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                        userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
                    }
                } else {
                    userRankBronzeViewHolder.userLevelImageView.setVisibility(View.GONE);
                }
            }


            //用户个性签名显示 1.认证用户。2.非认证用户：（1）个性签名（2）不显示。
            if (userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER) {//显示认证用户
                // Detail text rule as in the plain row.
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankBronzeViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankBronzeViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankBronzeViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }else if(userinfo != null && userinfo.getVerify() == UserInfo.VERIFY_USER_MASTER){//显示认证大神用户
                Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                if (userinfo != null && userinfo.getVerify_info() != null && !userinfo.getVerify_info().equalsIgnoreCase("") && !userinfo.getVerify_info().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info != null>>>>>>");
                    userRankBronzeViewHolder.userDetailTextView.setText(userinfo.getVerify_info());
                    userRankBronzeViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify_info == null>>>>>>");
                    userRankBronzeViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            } else {//显示非认证用户
                Logger.LOG(TAG, ">>>>>>++++++author != UserInfo.VERIFY>>>>>>");
                //用来判断用户的个性签名(并不属于认证用户的个性签名)
                if (userinfo != null && userinfo.getSign() != null && !userinfo.getSign().equalsIgnoreCase("") && !userinfo.getSign().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign != null>>>>>>");
                    userRankBronzeViewHolder.userDetailTextView.setText(userinfo.getSign());
                    userRankBronzeViewHolder.userDetailTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author.getSign == null>>>>>>");
                    userRankBronzeViewHolder.userDetailTextView.setVisibility(View.GONE);
                }
            }


            //显示勋章
            if (score > 0) {//从资源中加载用户的勋章，无核心积分不显示勋章
                // Medal rule as in the plain row.
                Logger.LOG(TAG, ">>>>>>++++++score >0 ==>>>>>>");
                switch (title) {
                    case 1:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankBronzeViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_1);
                        userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankBronzeViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_2);
                        userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankBronzeViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_3);
                        userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        imageManager.cacheResourceImage(new ImageWrapper(userRankBronzeViewHolder.userEditorTitleImageView), R.drawable.ic_inline_editor_title_4);
                        userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
                        break;
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++score == 0>>>>>>");
                userRankBronzeViewHolder.userEditorTitleImageView.setVisibility(View.GONE);
            }

            // Final handles for the bronze row's listeners.
            final TextView userFollowedTextView = userRankBronzeViewHolder.userFollowedTextView;
            final TextView userFollowTextView = userRankBronzeViewHolder.userFollowTextView;

            // The own-user row hides both buttons.
            if (userinfo != null && userinfo.get_id() != null && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(context))) {
                userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                userRankBronzeViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
            } else {
                if (userinfo != null) {
                    // bi_follow mapping as in the plain row.
                    int bi_follow = userinfo.getBi_follow();
                    switch (bi_follow) {
                        case 0:
                            userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.INVISIBLE);
                            userRankBronzeViewHolder.userFollowTextView.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankBronzeViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                            userRankBronzeViewHolder.userFollowedTextView.setVisibility(View.VISIBLE);
                            userRankBronzeViewHolder.userFollowTextView.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }

            //关注该用户
            userRankBronzeViewHolder.userFollowTextView.setOnClickListener(new View.OnClickListener() {
                // Follow flow as in the plain row.
                @Override
                public void onClick(View arg0) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                            //跳转到登录界面
                            IdolUtil.jumpTouserLogin();
                        }else{
                            //处理关注用户网络请求
                            if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                                userinfo.setBi_follow(1);
                                userFollowedTextView.setVisibility(View.VISIBLE);
                                userFollowTextView.setVisibility(View.INVISIBLE);
                                startInitAddUserFollowDataTask(userinfo.get_id());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                            }
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }
                }

            });

            //取消关注该用户
            userRankBronzeViewHolder.userFollowedTextView.setOnClickListener(new View.OnClickListener() {
                // Unfollow flow as in the plain row, with no login check.
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>>++++++userFollowedTextView onClick>>>>>>");
                    if (IdolUtil.checkNet(context)) {
                        //处理取消关注用户网络请求
                        if (userinfo != null && userinfo.get_id() != null && !userinfo.get_id().equalsIgnoreCase("") && !userinfo.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id != null>>>>>>");
                            userinfo.setBi_follow(0);
                            userFollowedTextView.setVisibility(View.INVISIBLE);
                            userFollowTextView.setVisibility(View.VISIBLE);
                            startInitRemoveUserFollowDataTask(userinfo.get_id());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++author.get_id == null>>>>>>");
                        }

                    } else {
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                    }

                }
            });


            //显示用户的标签列表
            if (needInitTagList == UserRank.NEED_INIT_TAG_LIST) {
                // Tag flag handling as in the plain row.
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NEED_INIT_TAG_LIST>>>>>>");
                userRank.setNeedInitTagList(UserRank.NOT_NEED_INIT_TAG_LIST);
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankBronzeViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            } else if (needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST) {
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == UserRank.NOT_NEED_INIT_TAG_LIST>>>>>>");
                TagBaseAdapter tagBaseAdapter = new TagBaseAdapter(context, tag_list);
                userRankBronzeViewHolder.tagCloudLayout.setAdapter(tagBaseAdapter);
                tagBaseAdapter.setTagTotalList(tag_list);
                // 更新适配器
                tagBaseAdapter.notifyDataSetChanged();
            }else{
                Logger.LOG(TAG, ">>>>>>++++++needInitTagList == error>>>>>>");
            }
        }
        // For types 0 to 3 this is the inflated or recycled row with its holder bound for this
        // entry.
        return mainView;
    }

    /**
     * 开始请求关注用户
     */
    public void startInitAddUserFollowDataTask(String userid) {
        // Every call creates and starts a new AddUserFollowDataTask; nothing waits for or cancels
        // it, and its result comes back only as a handler message.
        Logger.LOG(TAG, ">>>>>>++++++startLoadMoreMasterFeedDataTask>>>>>>>>>>>>>");
        AddUserFollowDataTask addUserFollowDataTask = new AddUserFollowDataTask(userid);
        // start runs the thread's run method on a new thread, so the caller returns at once.
        addUserFollowDataTask.start();
    }

    /**
     * 开始请求取消关注用户
     */
    public void startInitRemoveUserFollowDataTask(String userid) {
        Logger.LOG(TAG, ">>>>>>++++++startInitRemoveUserFollowDataTask>>>>>>>>>>>>>");
        // Same pattern for unfollow, using RemoveUserFollowDataTask.
        RemoveUserFollowDataTask removeUserFollowDataTask = new RemoveUserFollowDataTask(userid);
        // The click listener returns right after this; the reply arrives later through the
        // handler.
        removeUserFollowDataTask.start();
    }

    /**
     * Holder for the plain layout, filled once on inflate and stored as the row's tag.
     */
    class UserRankViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        IdolUserLogoview idolUserLogoview;
        /**
         * Only this holder has the rank number view; the gold, silver and bronze holders lack it.
         */
        TextView userRankNumTextView;
        TextView userNameTextView;
        ImageView fcImageView;
        ImageView userVipImageView;
        ImageView verifyImageView;
        ImageView userEditorTitleImageView;
        ImageView userLevelImageView;
        RelativeLayout followRelativeLayout;
        TextView userFollowTextView;
        TextView userFollowedTextView;
        TextView userDetailTextView;
        View viewLine;
        TagCloudLayout tagCloudLayout;
        //线
        View viewLineTop;
        /**
         * The top and bottom divider lines, set by the footer rule in getView.
         */
        View viewLineBottom;
    }

    /**
     * Holder for the gold layout; it has the same fields as the plain holder except the rank
     * number view.
     */
    class UserRankGoldViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        IdolUserLogoview idolUserLogoview;
        TextView userNameTextView;
        ImageView fcImageView;
        ImageView userVipImageView;
        ImageView verifyImageView;
        ImageView userEditorTitleImageView;
        ImageView userLevelImageView;
        RelativeLayout followRelativeLayout;
        TextView userFollowTextView;
        TextView userFollowedTextView;
        TextView userDetailTextView;
        View viewLine;
        TagCloudLayout tagCloudLayout;
        //线
        View viewLineTop;
        View viewLineBottom;
    }

    /**
     * Holder for the silver layout, with the same fields as the gold holder.
     */
    class UserRankSilverViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        IdolUserLogoview idolUserLogoview;
        TextView userNameTextView;
        ImageView fcImageView;
        ImageView userVipImageView;
        ImageView verifyImageView;
        ImageView userEditorTitleImageView;
        ImageView userLevelImageView;
        RelativeLayout followRelativeLayout;
        TextView userFollowTextView;
        TextView userFollowedTextView;
        TextView userDetailTextView;
        View viewLine;
        TagCloudLayout tagCloudLayout;
        //线
        View viewLineTop;
        View viewLineBottom;
    }

    /**
     * Holder for the bronze layout, with the same fields as the gold holder.
     */
    class UserRankBronzeViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        IdolUserLogoview idolUserLogoview;
        TextView userNameTextView;
        ImageView fcImageView;
        ImageView userVipImageView;
        ImageView verifyImageView;
        ImageView userEditorTitleImageView;
        ImageView userLevelImageView;
        RelativeLayout followRelativeLayout;
        TextView userFollowTextView;
        TextView userFollowedTextView;
        TextView userDetailTextView;
        View viewLine;
        TagCloudLayout tagCloudLayout;
        //线
        View viewLineTop;
        View viewLineBottom;
    }

    /**
     * Worker thread for one follow request. It builds the request, sends it and turns the outcome
     * into a Message for the handler; it never touches views.
     */
    class AddUserFollowDataTask extends Thread{

        /**
         * Target user id, copied into every result Message so the handler can log which user the
         * outcome belongs to.
         */
        private String userid;

        public String getUserid() {
            return userid;
        }

        /**
         * The id is read in run when the request is built and again when results are packed.
         */
        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Stores the id; start must be called for run to execute on a new thread.
         */
        public AddUserFollowDataTask(String userid) {
            super();
            this.userid = userid;
        }

        @Override
        public void run() {
            // Thread.run with no Runnable target does nothing, so this call has no effect on the
            // request.
            super.run();
            // Channel id, IMEI and MAC are read from the application context on the worker thread
            // and passed with the user id to the request builder.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            //请求参数
            UserFollowRequest request = new UserFollowRequest.Builder(channelId, imei, mac, userid).create();
            // The listener gets either a response or a RestException, and each callback sends one
            // message to the handler.
            restHttpUtil.request(request, new ResponseListener<UserFollowResponse>() {
                @Override
                public void onComplete(UserFollowResponse response) {
                    Logger.LOG(TAG, ">>>>>>++++++UserFollowResponse Finish>>>>>>");
                    // A null response counts as a failure and sends FOLLOW_USER_FAIL without a
                    // parcelable.
                    if (response != null) {
                        // Message.obtain takes a Message from the shared pool, and sendMessage
                        // puts it on the handler's queue.
                        Message message = Message.obtain();
                        message.what = FOLLOW_USER_FINISH;
                        Bundle bundle = new Bundle();
                        // The response goes into the Bundle under userFollowResponse, the key the
                        // handler reads back.
                        bundle.putParcelable("userFollowResponse", response);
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
                @Override
                public void onRestException(RestException e) {
                    // The exception is only logged as text; only userid travels on to the handler.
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
     * Unfollow counterpart of AddUserFollowDataTask, with the same threading and message rules.
     */
    class RemoveUserFollowDataTask extends Thread{

        /**
         * Target user id, copied into every result Message.
         */
        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Stores the id; start must be called for run to execute.
         */
        public RemoveUserFollowDataTask(String userid) {
            super();
            this.userid = userid;
        }

        @Override
        public void run() {
            // With no Runnable target this call does nothing.
            super.run();
            // The same identifiers as for following are read and passed with the user id to the
            // unfollow request builder.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            //请求参数
            UserUnFollowRequest request = new UserUnFollowRequest.Builder(channelId, imei, mac, userid).create();
            // Each callback turns the outcome into one UNFOLLOW message for the handler.
            restHttpUtil.request(request, new ResponseListener<UserUnFollowResponse>() {
                @Override
                public void onComplete(UserUnFollowResponse response) {
                    Logger.LOG(TAG, ">>>>>>++++++UserUnFollowResponse Finish>>>>>>");
                    // A null response counts as a failure and sends UNFOLLOW_USER_FAIL without a
                    // parcelable.
                    if (response != null) {
                        Message message = Message.obtain();
                        message.what = UNFOLLOW_USER_FINISH;
                        Bundle bundle = new Bundle();
                        // Stored under userUnFollowResponse, the key the handler reads back.
                        bundle.putParcelable("userUnFollowResponse", response);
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
                @Override
                public void onRestException(RestException e) {
                    // The exception is only logged; the handler gets the userid alone.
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
}
