/*
 * Binds a list of user entries to list rows in three layouts, header, middle and bottom, picked by
 * each item's getItemType value. getView inflates a row or reuses a recycled one, caches its child
 * views in a holder kept as the view's tag, and then fills in the avatar, nickname, membership and
 * verification badges or a level image, follow and fan counts, and one follow-state button.
 * Tapping the row opens that user's personal center. Tapping a follow-state button while signed in
 * broadcasts a follow or unfollow request carrying followType and userid. The shared
 * onDealingFollow flag lets only one such request through until a caller clears it with
 * setOnDealingFollow(false), and the isBusy flag is passed on to each avatar and level-image load.
 */
package com.ixrivex.android.activity.main.userfollowfan;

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
import com.ixrivex.android.apis.bean.Follow;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserFollowListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * BaseAdapter over UserFollowListItem entries with up to six view types, of which getView binds
 * types 0, 1 and 2. The three branches differ in layout and holder class; beyond that, only the
 * header branch sets a top divider.
 */
public class MainPersonalUserFollowAdapter extends BaseAdapter {

    
    /**
     * Tag passed as the first argument to every Logger.LOG call in this adapter.
     */
    private static final String TAG = "MainPersonalUserFollowAdapter";

    
    
    /**
     * Used to inflate rows, read colors, query UserParamSharedPreference for the signed-in user,
     * send follow broadcasts and open the personal center. The adapter keeps it for its whole
     * lifetime.
     */
    private Context context;
    
    private int from;
    
    private String userid;
    
    //是否繁忙
    private boolean isBusy;
    
    /**
     * Shared guard for all follow-state buttons in every row. A click handler sets it to true just
     * before it broadcasts, and while it is true every later follow or unfollow click returns
     * without doing anything. Nothing in this adapter sets it back to false; that is done through
     * setOnDealingFollow.
     */
    private boolean onDealingFollow = false;

    /**
     * The constructor and setUserFollowListItemArrayList replace this initial empty list with the
     * caller's list by reference. Later changes the caller makes to that list are what getCount,
     * getItem and getView see.
     */
    private ArrayList<UserFollowListItem> userFollowListItemArrayList = new ArrayList<UserFollowListItem>();
    
    /**
     * Set once in the constructor from IdolApplication; getView uses its loader to fetch the level
     * image for rows with no membership or verification badge.
     */
    private ImageManager imageManager;  
    
    /**
     * Screen density from the display metrics. The constructor records and logs it, and getView
     * does not read it.
     */
    private float density;
    
    /**
     * Display width in pixels, read once in the constructor. getView passes it as both the width
     * and the height when it builds a level-image tag.
     */
    private int deviceWidth;
    
    private int deviceHeight;
    


    /**
     * Stores the arguments and keeps the caller's list without copying it. It then takes the image
     * manager from IdolApplication and reads the default display through the window service. The
     * metrics and size are read once, so the adapter goes on using these values even if the screen
     * is later rotated.
     */
    public MainPersonalUserFollowAdapter(Context context, int from,
            String userid,
            ArrayList<UserFollowListItem> userFollowListItemArrayList) {
        super();
        this.context = context;
        this.from = from;
        this.userid = userid;
        this.userFollowListItemArrayList = userFollowListItemArrayList;
        
        imageManager = IdolApplication.getImageLoader();
        // getSystemService(WINDOW_SERVICE) on a Context returns the WindowManager, and
        // getDefaultDisplay gives the display whose size is read below.
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the display's metrics; only its density is kept.
        display.getMetrics(dm);
        density = dm.density;
        // Width and height come straight from the Display in pixels, not from the DisplayMetrics
        // filled above.
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>density ==" + density);
        Logger.LOG(TAG, ">>>>>deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>deviceHeight ==" + deviceHeight);
    }







    /**
     * Returns the busy flag. Each bind passes it to IdolUserLogoview.initViewData and to the image
     * loader's load call.
     */
    public boolean isBusy() {
        return isBusy;
    }



    /**
     * Changes only the value used by rows bound afterwards. Rows already on screen keep the flag
     * they were bound with until getView runs for them again.
     */
    public void setBusy(boolean isBusy) {
        this.isBusy = isBusy;
    }




    /**
     * True from the moment a follow-state button sends its broadcast until a caller resets it.
     * While true, every follow-state click in every row is ignored.
     */
    public boolean isOnDealingFollow() {
        return onDealingFollow;
    }



    /**
     * Callers reset this to false after a follow or unfollow request finishes. If it stays true,
     * no follow-state button in this list reacts again.
     */
    public void setOnDealingFollow(boolean onDealingFollow) {
        this.onDealingFollow = onDealingFollow;
    }



    /**
     * Returns the live list the adapter reads from, not a copy.
     */
    public ArrayList<UserFollowListItem> getUserFollowListItemArrayList() {
        return userFollowListItemArrayList;
    }



    /**
     * Swaps the backing list reference. The adapter does not call notifyDataSetChanged itself, so
     * the list view shows the new data only after the caller does.
     */
    public void setUserFollowListItemArrayList(
            ArrayList<UserFollowListItem> userFollowListItemArrayList) {
        this.userFollowListItemArrayList = userFollowListItemArrayList;
    }



    /**
     * A null list and an empty list both give 0. Otherwise the count is the list size, so a list
     * of 7 items gives 7 rows.
     */
    @Override
    public int getCount() {
        if (userFollowListItemArrayList != null && userFollowListItemArrayList.size() > 0) {
            //存在用户列表
            return userFollowListItemArrayList.size();
        } else {
            //无用户或空用户
            return 0;
        }
    }

    /**
     * Returns null for a null list or a position at or past the end. For example, position 5 in a
     * 5-item list gives null instead of throwing.
     */
    @Override
    public Object getItem(int position) {
        if (userFollowListItemArrayList != null && position < userFollowListItemArrayList.size()) {
            return userFollowListItemArrayList.get(position);
        } else {
            return null;
        }
        
    }

    /**
     * Each row's id is its position, so ids are not stable when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The Android adapter contract requires every value returned by getItemViewType to be from 0
     * to 5 here, because this returns 6. getView binds layouts only for types 0, 1 and 2.
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }
    
    /**
     * Uses the item's own itemType, so the server-side or caller-side value decides which layout a
     * row gets. Past the end of the list it falls back to BaseAdapter's default type, which is 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (userFollowListItemArrayList != null && position < userFollowListItemArrayList.size()) {
            return userFollowListItemArrayList.get(position).getItemType();
        } else {
            return super.getItemViewType(position);
        }
    }
    
    
    /**
     * Reads the item at position directly from the list, logs its fields, and then picks the
     * layout from getItemViewType. In each branch it inflates or reuses the row, sets click
     * listeners, and binds the visible fields. A recycled convertView always has the same view
     * type as the position, because the list view pools views by type, so casting its tag to that
     * branch's holder class matches.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        // Declared final so the click listeners created below can capture this item. Each listener
        // acts on the user bound at the time the row was last filled.
        final UserFollowListItem userFollowListItem = userFollowListItemArrayList.get(position);
        // This null check covers only the logging below; the branches that follow check the item
        // again field by field.
        if (userFollowListItem != null) {
            String _id = userFollowListItem.get_id();
            String nickName = userFollowListItem.getNickname();
            ImgItem imgItem = userFollowListItem.getImage();
            int care_num = userFollowListItem.getCare_num();
            int fans_num = userFollowListItem.getFans_num();
            int bi_follow = userFollowListItem.getBi_follow();
            Follow follow = userFollowListItem.getFollow();
            
            Logger.LOG(TAG, ">>>>>>>>>>>>>>_id ==" + _id);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>nickName ==" + nickName);
            if (imgItem != null) {
                Logger.LOG(TAG, ">>>>>>>>>>>>>>imgItem ==" + imgItem.toString());
            }
            Logger.LOG(TAG, ">>>>>>>>>>>>>>care_num ==" + care_num);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>fans_num ==" + fans_num);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>==============bi_follow ==" + bi_follow);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>follow ==" + follow);
        } else {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>userFollowListItem == null>>>>>>>");
        }
        // Goes through getItemViewType instead of reading itemType directly, so the same type that
        // the list view used to pick convertView decides the branch.
        int itemViewType = getItemViewType(position);
        Logger.LOG(TAG, ">>>>>=================itemViewType ==" + itemViewType);
        // Type 0 uses the header row layout. It alone has a top divider, which is shown or hidden
        // based on the signed-in user's own membership.
        if (itemViewType == 0) {
            FollowHeaderViewHolder headerViewHolder = null;
            // A null convertView means no recycled row of this type is available. The layout is
            // inflated and every child view is looked up once and stored in a new holder.
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(context);
                // Inflated with a null parent, so layout params on the root element of the XML are
                // not applied to the row.
                v = li.inflate(R.layout.main_personal_user_follow_list_item_header, null);
                headerViewHolder = new FollowHeaderViewHolder();
                headerViewHolder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
                headerViewHolder.lineTopView = v.findViewById(R.id.view_line_top);
                headerViewHolder.followRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_follow);
                headerViewHolder.idolUserLogoview = (IdolUserLogoview) v.findViewById(R.id.idol_user_info);
                headerViewHolder.userNickNameTextView = (TextView) v.findViewById(R.id.tv_user_nickname);
                headerViewHolder.fcImageView = (ImageView) v.findViewById(R.id.imgv_fc);
                headerViewHolder.vipRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_imgv_vip);
                headerViewHolder.svipImageView = (ImageView) v.findViewById(R.id.imgv_svip);
                headerViewHolder.vipImageView = (ImageView) v.findViewById(R.id.imgv_vip);
                headerViewHolder.verifyImageView = (ImageView) v.findViewById(R.id.imgv_verify);
                headerViewHolder.userLevelImageView = (ImageView) v.findViewById(R.id.imgv_user_level);
                headerViewHolder.userFollowNumTextView  = (TextView) v.findViewById(R.id.tv_user_follow_num);
                headerViewHolder.userFansNumTextView  = (TextView) v.findViewById(R.id.tv_user_fans_num);
                headerViewHolder.bottomLineView = v.findViewById(R.id.view_line_bottom);
                headerViewHolder.bottomTotalLineView = v.findViewById(R.id.view_line_bottom_total);
                headerViewHolder.userRelationshipFollowbothRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_followboth);
                headerViewHolder.userRelationshipFollowbothImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_followboth);
                headerViewHolder.userRelationshipFollowbothTextView = (TextView) v.findViewById(R.id.tv_user_relationship_followboth);
                headerViewHolder.userRelationshipFollowedRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_followed);
                headerViewHolder.userRelationshipFollowedImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_followed);
                headerViewHolder.userRelationshipFollowedTextView = (TextView) v.findViewById(R.id.tv_user_relationship_followed);
                headerViewHolder.userRelationshipFollowRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_follow);
                headerViewHolder.userRelationshipFollowImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_follow);
                headerViewHolder.userRelationshipFollowTextView = (TextView) v.findViewById(R.id.tv_user_relationship_follow);
                // Storing the holder as the tag is what lets the recycled path skip every
                // findViewById call.
                v.setTag(headerViewHolder);
            } else {
                // The tag set at inflation is this branch's holder class, because convertView
                // always comes from the same view type.
                v = convertView;
                headerViewHolder = (FollowHeaderViewHolder) v.getTag();
            }
            
            
            // Listeners are reattached on every bind, not only at inflation. This is needed
            // because each new listener captures the current userFollowListItem; keeping the old
            // one would open the page of the user who first used this recycled row.
            headerViewHolder.followRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>followRelativeLayout onClick>>>>");
                    JumpUtil.jumpToPersonalCenter(context, userFollowListItem.get_id());
                }
            });
            
            
            // The mutual-follow button reads the login state again at click time, not at bind
            // time, so a user who signed in or out since the row was drawn is handled by their
            // current state.
            headerViewHolder.userRelationshipFollowbothRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    // A login state of 1 means signed in. Any other value sends the user to the
                    // login screen, and nothing is broadcast.
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        // Drops the click while an earlier follow or unfollow request is still
                        // marked as in progress.
                        if (isOnDealingFollow()) {
                            return;
                        }
                        // The flag is set before the broadcast is sent, so a quick second tap on
                        // any row is already blocked.
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_unfollow_user");
                        Bundle bundle = new Bundle();
                        // Mutual-follow button: followType 2 with the unfollow action. The
                        // receiver can use this to tell it apart from the followed-only case,
                        // which sends 1 with the same action.
                        bundle.putInt("followType", 2);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        // An implicit broadcast. Whichever receiver has registered for this action
                        // performs the request and is expected to reset onDealingFollow.
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            // Followed-only button: it sends the unfollow action with followType 1 and the row
            // user's id. It has the same login check and the same onDealingFollow guard as the
            // mutual-follow button.
            headerViewHolder.userRelationshipFollowedRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //取消关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_unfollow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 1);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            // Not-followed button: the only one of the three that sends the follow action, with
            // followType 0. It is also the button shown to signed-out users, so for them a tap
            // opens the login screen.
            headerViewHolder.userRelationshipFollowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_follow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 0);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            
          //判断是否登录
            int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
            // Top divider in the header row: hidden when the signed-in user is a member
            // (getUserIsVip returns 1), and shown when they are not a member or not signed in.
            // userLoginState is reused further down for the follow-state buttons of this row.
            if (userLoginState == 1) {
                Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) == 1) {
                    Logger.LOG(TAG, ">>>>>>>>+++++会员用户>>>>>>>>");
                    headerViewHolder.lineTopView.setVisibility(View.GONE);
                } else {
                    Logger.LOG(TAG, ">>>>>>>>+++++非会员用户>>>>>>>>");
                    headerViewHolder.lineTopView.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                headerViewHolder.lineTopView.setVisibility(View.VISIBLE);
            }
            
            
            // The avatar is set up only when middle_pic is non-null, non-empty and not the text
            // "null" in any letter case. If these checks fail, the logo view is made INVISIBLE so
            // a recycled row does not keep the previous user's avatar.
            if (userFollowListItem != null && userFollowListItem.getImage() != null && userFollowListItem.getImage().getMiddle_pic() != null && 
                    !userFollowListItem.getImage().getMiddle_pic().equalsIgnoreCase("") && !userFollowListItem.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                //有头像
                UserInfo userInfo = IdolUtil.userFollowListItemToUserInfo(userFollowListItem);
                headerViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    // Passes the application context, the user, their pendant, the busy flag and
                    // the fixed value 90 to the avatar view, which draws the avatar itself.
                    headerViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userInfo, userInfo.getPendant(), isBusy(), 90);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                //无头像
                headerViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            }
            
            
            // A null nickname makes the text view INVISIBLE but keeps its old text. Space stays
            // reserved, so the rest of the row does not shift.
            if (userFollowListItem != null && userFollowListItem.getNickname() != null) {
                String nickName = userFollowListItem.getNickname();
                Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>nickName ==" + nickName);
                headerViewHolder.userNickNameTextView.setText(nickName);
                headerViewHolder.userNickNameTextView.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.userNickNameTextView.setVisibility(View.INVISIBLE);
            }
            
            // Nickname color depends only on is_vip == 1. A user with is_svip == 1 but is_vip != 1
            // gets the non-member color even though the super-member badge is shown below.
            if (userFollowListItem != null && userFollowListItem.getIs_vip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == 会员用户>>>>>>");
                //会员
                headerViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
            } else {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == 非会员用户>>>>>>");
                //非会员
                headerViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
            }
            
            // The fc icon is GONE rather than INVISIBLE when not set, so it takes no space in the
            // row.
            if (userFollowListItem != null && userFollowListItem.getIs_fc() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == Fc用户>>>>>>");
                //Fc用户
                headerViewHolder.fcImageView.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.fcImageView.setVisibility(View.GONE);
            }
            
            // Badge choice goes in order: is_svip first, then is_vip, then neither. Inside each,
            // verify values 1 and 2 show the verify icon. The level image appears only for users
            // with neither membership and a verify value other than 1 or 2. Example: is_svip 0,
            // is_vip 1, verify 2 gives container visible, svip gone, vip visible, verify visible,
            // level invisible.
            if (userFollowListItem != null && userFollowListItem.getIs_svip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
                //超级会员用户
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.vipImageView.setVisibility(View.GONE);
                    headerViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.vipImageView.setVisibility(View.GONE);
                    headerViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.vipImageView.setVisibility(View.GONE);
                    headerViewHolder.verifyImageView.setVisibility(View.GONE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                }
            } else if (userFollowListItem != null && userFollowListItem.getIs_vip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                //会员
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.svipImageView.setVisibility(View.GONE);
                    headerViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.svipImageView.setVisibility(View.GONE);
                    headerViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    headerViewHolder.svipImageView.setVisibility(View.GONE);
                    headerViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.verifyImageView.setVisibility(View.GONE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                //非会员
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                    headerViewHolder.svipImageView.setVisibility(View.GONE);
                    headerViewHolder.vipImageView.setVisibility(View.GONE);
                    headerViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    headerViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                    headerViewHolder.svipImageView.setVisibility(View.GONE);
                    headerViewHolder.vipImageView.setVisibility(View.GONE);
                    headerViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    // The level image is shown only when level_img is non-null, non-empty and not
                    // the text "null" in any letter case. In every other case the level view is
                    // INVISIBLE, not GONE, so its space stays in the layout.
                    if (userFollowListItem != null && userFollowListItem.getLevel_img() != null) {
                        //有用户等级
                        String userLevelImg = userFollowListItem.getLevel_img();
                        if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                            headerViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                            headerViewHolder.svipImageView.setVisibility(View.GONE);
                            headerViewHolder.vipImageView.setVisibility(View.GONE);
                            headerViewHolder.verifyImageView.setVisibility(View.GONE);
                            headerViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                            
                            // Both the width and the height passed to the tag factory are the
                            // screen width, so the requested size is square.
                            int hi = deviceWidth;
                            int wi = deviceWidth;
                            
                            
                            // The same transparent default drawable is used as the placeholder and
                            // as the error image, so a failed load shows the placeholder.
                            ImageTagFactory imageTagFactory = ImageTagFactory
                                    .newInstance(wi, hi, R.drawable.idol_user_head_transparent_default);
                            imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                            // The image source is set as the view's tag, and then the loader is
                            // called with the view. Each bind replaces the tag, so a recycled row
                            // asks for the current user's level image.
                            headerViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                            // The busy flag is passed to the loader with the view.
                            imageManager.getLoader().load(headerViewHolder.userLevelImageView, isBusy());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                            headerViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                            headerViewHolder.svipImageView.setVisibility(View.GONE);
                            headerViewHolder.vipImageView.setVisibility(View.GONE);
                            headerViewHolder.verifyImageView.setVisibility(View.GONE);
                            headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        headerViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                        headerViewHolder.svipImageView.setVisibility(View.GONE);
                        headerViewHolder.vipImageView.setVisibility(View.GONE);
                        headerViewHolder.verifyImageView.setVisibility(View.GONE);
                        headerViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            
            
            
            Logger.LOG(TAG, ">>>>>>>>>>>++++++follow != null>>>>");
            // care_num is shown as the follow count and fans_num as the fan count. Both go through
            // StringUtil.formatNum before display.
            int followNum = userFollowListItem.getCare_num();
            int fansNum = userFollowListItem.getFans_num();
            String followNumstr = StringUtil.formatNum(followNum);
            String fansNumstr = StringUtil.formatNum(fansNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNum ==" + followNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNumstr ==" + followNumstr);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNum ==" + fansNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNumstr ==" + fansNumstr);
            headerViewHolder.userFollowNumTextView.setText(followNumstr);
            headerViewHolder.userFansNumTextView.setText(fansNumstr);
            // Uses the login state read at the start of this branch. The middle and bottom
            // branches read it again at this point.
            if (userLoginState == 1) {//用户已登录

                Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                // A row for the signed-in user themselves, with ids compared ignoring case, hides
                // all three follow-state buttons, since there is no follow relation with oneself.
                if ((UserParamSharedPreference.getInstance()
                        .getUserId(context)).equalsIgnoreCase(userFollowListItem.get_id())) {
                    headerViewHolder.userRelationshipFollowbothRelativeLayout
                            .setVisibility(View.INVISIBLE);
                    headerViewHolder.userRelationshipFollowedRelativeLayout
                            .setVisibility(View.INVISIBLE);
                    headerViewHolder.userRelationshipFollowRelativeLayout
                            .setVisibility(View.INVISIBLE);
                } else {
                    //bi_follow 0 未关注 1 已关注该用户 2 互相关注
                    int bi_follow = userFollowListItem.getBi_follow();
                    int care_num = userFollowListItem.getCare_num();
                    int fan_num = userFollowListItem.getFans_num();
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>bi_follow ==" + bi_follow);
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>care_num ==" + care_num);
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>fan_num ==" + fan_num);
                    // Exactly one button is made visible for bi_follow 0, 1 or 2. Any other value
                    // matches no branch and does not change the visibility of any of the three
                    // buttons.
                    if (bi_follow == 0) {//他未被我关注
                        headerViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        headerViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        headerViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.VISIBLE);
                    } else if (bi_follow == 1) {//他被我关注
                        headerViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        headerViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.VISIBLE);
                        headerViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.INVISIBLE);
                    } else if (bi_follow == 2) {//他我互相关注
                        headerViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.VISIBLE);
                        headerViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        headerViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                headerViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
                headerViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
                headerViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
            }
        } else if (itemViewType == 1) {
            FollowMiddleViewHolder middleViewHolder = null;
            // Same inflate-once pattern as the header branch, but with the middle layout and
            // FollowMiddleViewHolder.
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(context);
                v = li.inflate(R.layout.main_personal_user_follow_list_item_middle, null);
                middleViewHolder = new FollowMiddleViewHolder();
                middleViewHolder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
                middleViewHolder.followRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_follow);
                middleViewHolder.idolUserLogoview = (IdolUserLogoview) v.findViewById(R.id.idol_user_info);
                middleViewHolder.userNickNameTextView = (TextView) v.findViewById(R.id.tv_user_nickname);
                middleViewHolder.fcImageView = (ImageView) v.findViewById(R.id.imgv_fc);
                middleViewHolder.vipRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_imgv_vip);
                middleViewHolder.svipImageView = (ImageView) v.findViewById(R.id.imgv_svip);
                middleViewHolder.vipImageView = (ImageView) v.findViewById(R.id.imgv_vip);
                middleViewHolder.verifyImageView = (ImageView) v.findViewById(R.id.imgv_verify);
                middleViewHolder.userLevelImageView = (ImageView) v.findViewById(R.id.imgv_user_level);
                middleViewHolder.userFollowNumTextView  = (TextView) v.findViewById(R.id.tv_user_follow_num);
                middleViewHolder.userFansNumTextView  = (TextView) v.findViewById(R.id.tv_user_fans_num);
                middleViewHolder.bottomLineView = v.findViewById(R.id.view_line_bottom);
                middleViewHolder.bottomTotalLineView = v.findViewById(R.id.view_line_bottom_total);
                middleViewHolder.userRelationshipFollowbothRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_followboth);
                middleViewHolder.userRelationshipFollowbothImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_followboth);
                middleViewHolder.userRelationshipFollowbothTextView = (TextView) v.findViewById(R.id.tv_user_relationship_followboth);
                middleViewHolder.userRelationshipFollowedRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_followed);
                middleViewHolder.userRelationshipFollowedImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_followed);
                middleViewHolder.userRelationshipFollowedTextView = (TextView) v.findViewById(R.id.tv_user_relationship_followed);
                middleViewHolder.userRelationshipFollowRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_follow);
                middleViewHolder.userRelationshipFollowImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_follow);
                middleViewHolder.userRelationshipFollowTextView = (TextView) v.findViewById(R.id.tv_user_relationship_follow);
                // Holder stored as the tag so recycled middle rows skip the lookups.
                v.setTag(middleViewHolder);
            } else {
                v = convertView;
                // Safe to cast because a recycled view of type 1 was tagged with a
                // FollowMiddleViewHolder.
                middleViewHolder = (FollowMiddleViewHolder) v.getTag();
            }
            
            // Reattached on each bind so the row opens the personal center of the user it
            // currently shows.
            middleViewHolder.followRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>followRelativeLayout onClick>>>>");
                    JumpUtil.jumpToPersonalCenter(context, userFollowListItem.get_id());
                }
            });
            
            // Mutual-follow button in a middle row: followType 2 with the unfollow action, after
            // the same login check and onDealingFollow guard as in the header.
            middleViewHolder.userRelationshipFollowbothRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //取消关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        // Set before the broadcast so that taps on any row stay blocked until the
                        // flag is reset.
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_unfollow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 2);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            // Followed-only button: followType 1 with the unfollow action and the row user's id.
            middleViewHolder.userRelationshipFollowedRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //取消关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_unfollow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 1);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            // Not-followed button: the follow action with followType 0. When signed out, a tap
            // opens login instead.
            middleViewHolder.userRelationshipFollowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_follow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 0);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            
            // Same avatar rule as the header: an empty or "null" middle_pic makes the logo view
            // INVISIBLE.
            if (userFollowListItem != null && userFollowListItem.getImage() != null && userFollowListItem.getImage().getMiddle_pic() != null && 
                    !userFollowListItem.getImage().getMiddle_pic().equalsIgnoreCase("") && !userFollowListItem.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                //有头像
                UserInfo userInfo = IdolUtil.userFollowListItemToUserInfo(userFollowListItem);
                middleViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    // Same call as in the header: application context, user, pendant, busy flag
                    // and the fixed value 90.
                    middleViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userInfo, userInfo.getPendant(), isBusy(), 90);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                //无头像
                middleViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            }
            
            
            
            // As in the header, a null nickname hides the text view and keeps its space.
            if (userFollowListItem != null && userFollowListItem.getNickname() != null) {
                String nickName = userFollowListItem.getNickname();
                Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>nickName ==" + nickName);
                middleViewHolder.userNickNameTextView.setText(nickName);
                middleViewHolder.userNickNameTextView.setVisibility(View.VISIBLE);
            } else {
                middleViewHolder.userNickNameTextView.setVisibility(View.INVISIBLE);
            }
            
            // Color is picked only from is_vip; is_svip does not change it.
            if (userFollowListItem != null && userFollowListItem.getIs_vip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == 会员用户>>>>>>");
                //会员
                middleViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
            } else {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == 非会员用户>>>>>>");
                //非会员
                middleViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
            }
            
            // fc icon shown for is_fc == 1, otherwise GONE.
            if (userFollowListItem != null && userFollowListItem.getIs_fc() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == Fc用户>>>>>>");
                //Fc用户
                middleViewHolder.fcImageView.setVisibility(View.VISIBLE);
            } else {
                middleViewHolder.fcImageView.setVisibility(View.GONE);
            }
            
            // Same badge order as the header: super-member, then member, then neither. The verify
            // icon is shown for verify 1 or 2.
            if (userFollowListItem != null && userFollowListItem.getIs_svip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
                //超级会员用户
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    middleViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.vipImageView.setVisibility(View.GONE);
                    middleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    middleViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.vipImageView.setVisibility(View.GONE);
                    middleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    middleViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.vipImageView.setVisibility(View.GONE);
                    middleViewHolder.verifyImageView.setVisibility(View.GONE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                }
            } else if (userFollowListItem != null && userFollowListItem.getIs_vip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                //会员
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    middleViewHolder.svipImageView.setVisibility(View.GONE);
                    middleViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    middleViewHolder.svipImageView.setVisibility(View.GONE);
                    middleViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    middleViewHolder.svipImageView.setVisibility(View.GONE);
                    middleViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.verifyImageView.setVisibility(View.GONE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                //非会员
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                    middleViewHolder.svipImageView.setVisibility(View.GONE);
                    middleViewHolder.vipImageView.setVisibility(View.GONE);
                    middleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    middleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                    middleViewHolder.svipImageView.setVisibility(View.GONE);
                    middleViewHolder.vipImageView.setVisibility(View.GONE);
                    middleViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    // The level image needs a level_img that is non-null, non-empty and not
                    // "null"; otherwise the level view is INVISIBLE.
                    if (userFollowListItem != null && userFollowListItem.getLevel_img() != null) {
                        //有用户等级
                        String userLevelImg = userFollowListItem.getLevel_img();
                        if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                            middleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                            middleViewHolder.svipImageView.setVisibility(View.GONE);
                            middleViewHolder.vipImageView.setVisibility(View.GONE);
                            middleViewHolder.verifyImageView.setVisibility(View.GONE);
                            middleViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                            
                            // Width and height are both set to the screen width, as in the header
                            // branch.
                            int hi = deviceWidth;
                            int wi = deviceWidth;
                            
                            
                            // Placeholder and error image are the same transparent default
                            // drawable.
                            ImageTagFactory imageTagFactory = ImageTagFactory
                                    .newInstance(wi, hi, R.drawable.idol_user_head_transparent_default);
                            imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                            // The tag carries the image source for the loader, and replacing it on
                            // each bind keeps recycled rows from showing another user's level.
                            middleViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                            imageManager.getLoader().load(middleViewHolder.userLevelImageView, isBusy());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                            middleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                            middleViewHolder.svipImageView.setVisibility(View.GONE);
                            middleViewHolder.vipImageView.setVisibility(View.GONE);
                            middleViewHolder.verifyImageView.setVisibility(View.GONE);
                            middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        middleViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                        middleViewHolder.svipImageView.setVisibility(View.GONE);
                        middleViewHolder.vipImageView.setVisibility(View.GONE);
                        middleViewHolder.verifyImageView.setVisibility(View.GONE);
                        middleViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            
            
            
            Logger.LOG(TAG, ">>>>>>>>>>>++++++follow != null>>>>");
            // The follow and fan counts come from care_num and fans_num, formatted by
            // StringUtil.formatNum.
            int followNum = userFollowListItem.getCare_num();
            int fansNum = userFollowListItem.getFans_num();
            String followNumstr = StringUtil.formatNum(followNum);
            String fansNumstr = StringUtil.formatNum(fansNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNum ==" + followNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNumstr ==" + followNumstr);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNum ==" + fansNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNumstr ==" + fansNumstr);
            middleViewHolder.userFollowNumTextView.setText(followNumstr);
            middleViewHolder.userFansNumTextView.setText(fansNumstr);
            // The login state is read again here rather than reused, so this branch sees the
            // latest state at the moment the counts are bound.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {//用户已登录

                Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                // Hides every follow-state button when the row is the signed-in user's own entry,
                // comparing ids ignoring case.
                if ((UserParamSharedPreference.getInstance()
                        .getUserId(context)).equalsIgnoreCase(userFollowListItem.get_id())) {
                    middleViewHolder.userRelationshipFollowbothRelativeLayout
                            .setVisibility(View.INVISIBLE);
                    middleViewHolder.userRelationshipFollowedRelativeLayout
                            .setVisibility(View.INVISIBLE);
                    middleViewHolder.userRelationshipFollowRelativeLayout
                            .setVisibility(View.INVISIBLE);
                } else {
                    //bi_follow 0 未关注 1 已关注该用户 2 互相关注
                    int bi_follow = userFollowListItem.getBi_follow();
                    int care_num = userFollowListItem.getCare_num();
                    int fan_num = userFollowListItem.getFans_num();
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>bi_follow ==" + bi_follow);
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>care_num ==" + care_num);
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>fan_num ==" + fan_num);
                    // bi_follow 0 shows follow, 1 shows followed, and 2 shows mutual follow. Other
                    // values leave the buttons as they were.
                    if (bi_follow == 0) {//他未被我关注
                        middleViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        middleViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        middleViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.VISIBLE);
                    } else if (bi_follow == 1) {//他被我关注
                        middleViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        middleViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.VISIBLE);
                        middleViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.INVISIBLE);
                    } else if (bi_follow == 2) {//他我互相关注
                        middleViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.VISIBLE);
                        middleViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        middleViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                middleViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
                middleViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
                middleViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
            }
        } else if (itemViewType == 2) {
            FollowBottomViewHolder bottomViewHolder = null;
            // Inflates the bottom layout and caches its child views when no recycled type-2 row is
            // available.
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(context);
                v = li.inflate(R.layout.main_personal_user_follow_list_item_bottom, null);
                bottomViewHolder = new FollowBottomViewHolder();
                bottomViewHolder.rootViewLinearLayout = (LinearLayout) v.findViewById(R.id.ll_rootview);
                bottomViewHolder.followRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_follow);
                bottomViewHolder.idolUserLogoview = (IdolUserLogoview) v.findViewById(R.id.idol_user_info);
                bottomViewHolder.userNickNameTextView = (TextView) v.findViewById(R.id.tv_user_nickname);
                bottomViewHolder.fcImageView = (ImageView) v.findViewById(R.id.imgv_fc);
                bottomViewHolder.vipRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_imgv_vip);
                bottomViewHolder.svipImageView = (ImageView) v.findViewById(R.id.imgv_svip);
                bottomViewHolder.vipImageView = (ImageView) v.findViewById(R.id.imgv_vip);
                bottomViewHolder.verifyImageView = (ImageView) v.findViewById(R.id.imgv_verify);
                bottomViewHolder.userLevelImageView = (ImageView) v.findViewById(R.id.imgv_user_level);
                bottomViewHolder.userFollowNumTextView  = (TextView) v.findViewById(R.id.tv_user_follow_num);
                bottomViewHolder.userFansNumTextView  = (TextView) v.findViewById(R.id.tv_user_fans_num);
                bottomViewHolder.bottomLineView = v.findViewById(R.id.view_line_bottom);
                bottomViewHolder.bottomTotalLineView = v.findViewById(R.id.view_line_bottom_total);
                bottomViewHolder.userRelationshipFollowbothRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_followboth);
                bottomViewHolder.userRelationshipFollowbothImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_followboth);
                bottomViewHolder.userRelationshipFollowbothTextView = (TextView) v.findViewById(R.id.tv_user_relationship_followboth);
                bottomViewHolder.userRelationshipFollowedRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_followed);
                bottomViewHolder.userRelationshipFollowedImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_followed);
                bottomViewHolder.userRelationshipFollowedTextView = (TextView) v.findViewById(R.id.tv_user_relationship_followed);
                bottomViewHolder.userRelationshipFollowRelativeLayout = (RelativeLayout) v.findViewById(R.id.rl_user_relationship_follow);
                bottomViewHolder.userRelationshipFollowImageView = (ImageView) v.findViewById(R.id.imgv_user_relationship_follow);
                bottomViewHolder.userRelationshipFollowTextView = (TextView) v.findViewById(R.id.tv_user_relationship_follow);
                // Tagging the view with its holder is what makes the recycled path below work.
                v.setTag(bottomViewHolder);
            } else {
                v = convertView;
                // A recycled type-2 view always carries a FollowBottomViewHolder.
                bottomViewHolder = (FollowBottomViewHolder) v.getTag();
            }
            
            // Bound again on every bind so the tap opens the profile of the user now shown.
            bottomViewHolder.followRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.LOG(TAG, ">>>>>followRelativeLayout onClick>>>>");
                    JumpUtil.jumpToPersonalCenter(context, userFollowListItem.get_id());
                }
            });
            
            
            // Mutual-follow button: followType 2 with the unfollow action, guarded by login state
            // and onDealingFollow.
            bottomViewHolder.userRelationshipFollowbothRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //取消关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        // Blocks further follow-state clicks across the list until a caller resets
                        // the flag.
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_unfollow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 2);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            // Followed-only button: followType 1 with the unfollow action.
            bottomViewHolder.userRelationshipFollowedRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //取消关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_unfollow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 1);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            // Not-followed button: the follow action with followType 0, or the login screen when
            // signed out.
            bottomViewHolder.userRelationshipFollowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //bi_follow：用户之间关系 0未关注 1已关注该用户 2AB互相关注
                    int userLoginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
                    if (userLoginState == 1) {
                        Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                        //关注
                        if (isOnDealingFollow()) {
                            return;
                        }
                        setOnDealingFollow(true);
                        Intent intent = new Intent();
                        intent.setAction("personal_follow_user");
                        Bundle bundle = new Bundle();
                        bundle.putInt("followType", 0);
                        bundle.putString("userid", userFollowListItem.get_id());
                        intent.putExtras(bundle);
                        context.sendBroadcast(intent);
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                        IdolUtil.jumpTouserLogin();
                    }
                }
            });
            
            // Same avatar condition as the other rows; without a usable middle_pic the logo view
            // is made INVISIBLE.
            if (userFollowListItem != null && userFollowListItem.getImage() != null && userFollowListItem.getImage().getMiddle_pic() != null && 
                    !userFollowListItem.getImage().getMiddle_pic().equalsIgnoreCase("") && !userFollowListItem.getImage().getMiddle_pic().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                //有头像
                UserInfo userInfo = IdolUtil.userFollowListItemToUserInfo(userFollowListItem);
                bottomViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                if (userInfo != null) {
                    bottomViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(), userInfo, userInfo.getPendant(), isBusy(), 90);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                //无头像
                bottomViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
            }
            
            
            
            // A null nickname makes the text view INVISIBLE so the row keeps its layout.
            if (userFollowListItem != null && userFollowListItem.getNickname() != null) {
                String nickName = userFollowListItem.getNickname();
                Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>nickName ==" + nickName);
                bottomViewHolder.userNickNameTextView.setText(nickName);
                bottomViewHolder.userNickNameTextView.setVisibility(View.VISIBLE);
            } else {
                bottomViewHolder.userNickNameTextView.setVisibility(View.INVISIBLE);
            }
            
            // Member color only for is_vip == 1.
            if (userFollowListItem != null && userFollowListItem.getIs_vip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == 会员用户>>>>>>");
                //会员
                bottomViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
            } else {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == 非会员用户>>>>>>");
                //非会员
                bottomViewHolder.userNickNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
            }
            
            if (userFollowListItem != null && userFollowListItem.getIs_fc() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++userFollowListItem == Fc用户>>>>>>");
                //Fc用户
                bottomViewHolder.fcImageView.setVisibility(View.VISIBLE);
            } else {
                bottomViewHolder.fcImageView.setVisibility(View.GONE);
            }
            
            // Badge order is super-member, then member, then neither. Verify 1 or 2 shows the
            // verify icon, and the level view stays INVISIBLE whenever a membership badge applies.
            if (userFollowListItem != null && userFollowListItem.getIs_svip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == 超级会员用户>>>>>>");
                //超级会员用户
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    bottomViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.vipImageView.setVisibility(View.GONE);
                    bottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    bottomViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.vipImageView.setVisibility(View.GONE);
                    bottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    bottomViewHolder.svipImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.vipImageView.setVisibility(View.GONE);
                    bottomViewHolder.verifyImageView.setVisibility(View.GONE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                }
            } else if (userFollowListItem != null && userFollowListItem.getIs_vip() == 1) {
                Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                //会员
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    bottomViewHolder.svipImageView.setVisibility(View.GONE);
                    bottomViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    bottomViewHolder.svipImageView.setVisibility(View.GONE);
                    bottomViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.VISIBLE);
                    bottomViewHolder.svipImageView.setVisibility(View.GONE);
                    bottomViewHolder.vipImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.verifyImageView.setVisibility(View.GONE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                //非会员
                if (userFollowListItem != null && userFollowListItem.getVerify() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                    bottomViewHolder.svipImageView.setVisibility(View.GONE);
                    bottomViewHolder.vipImageView.setVisibility(View.GONE);
                    bottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else if (userFollowListItem != null && userFollowListItem.getVerify() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                    bottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                    bottomViewHolder.svipImageView.setVisibility(View.GONE);
                    bottomViewHolder.vipImageView.setVisibility(View.GONE);
                    bottomViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                    bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                    if (userFollowListItem != null && userFollowListItem.getLevel_img() != null) {
                        //有用户等级
                        String userLevelImg = userFollowListItem.getLevel_img();
                        // level_img must be non-empty and not "null" in any case. For example,
                        // "NULL" fails this check and leaves the level view INVISIBLE.
                        if (userLevelImg != null && !userLevelImg.equalsIgnoreCase("") && !userLevelImg.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                            bottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                            bottomViewHolder.svipImageView.setVisibility(View.GONE);
                            bottomViewHolder.vipImageView.setVisibility(View.GONE);
                            bottomViewHolder.verifyImageView.setVisibility(View.GONE);
                            bottomViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                            
                            // The square size equal to the screen width is used for the level
                            // image request, as in the other two layouts.
                            int hi = deviceWidth;
                            int wi = deviceWidth;
                            
                            
                            ImageTagFactory imageTagFactory = ImageTagFactory
                                    .newInstance(wi, hi, R.drawable.idol_user_head_transparent_default);
                            imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                            // The image source is attached as the tag before load is called with
                            // the view and the busy flag.
                            bottomViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                            imageManager.getLoader().load(bottomViewHolder.userLevelImageView, isBusy());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                            bottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                            bottomViewHolder.svipImageView.setVisibility(View.GONE);
                            bottomViewHolder.vipImageView.setVisibility(View.GONE);
                            bottomViewHolder.verifyImageView.setVisibility(View.GONE);
                            bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        bottomViewHolder.vipRelativeLayout.setVisibility(View.GONE);
                        bottomViewHolder.svipImageView.setVisibility(View.GONE);
                        bottomViewHolder.vipImageView.setVisibility(View.GONE);
                        bottomViewHolder.verifyImageView.setVisibility(View.GONE);
                        bottomViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                }
            }
            
            
            
            Logger.LOG(TAG, ">>>>>>>>>>>++++++follow != null>>>>");
            // Counts are formatted with StringUtil.formatNum before they are shown.
            int followNum = userFollowListItem.getCare_num();
            int fansNum = userFollowListItem.getFans_num();
            String followNumstr = StringUtil.formatNum(followNum);
            String fansNumstr = StringUtil.formatNum(fansNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNum ==" + followNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>followNumstr ==" + followNumstr);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNum ==" + fansNum);
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>fansNumstr ==" + fansNumstr);
            bottomViewHolder.userFollowNumTextView.setText(followNumstr);
            bottomViewHolder.userFansNumTextView.setText(fansNumstr);
            // The login state is read again, as in the middle branch.
            if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {//用户已登录

                Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                // Own entry: all three follow-state buttons are hidden.
                if ((UserParamSharedPreference.getInstance()
                        .getUserId(context)).equalsIgnoreCase(userFollowListItem.get_id())) {
                    bottomViewHolder.userRelationshipFollowbothRelativeLayout
                            .setVisibility(View.INVISIBLE);
                    bottomViewHolder.userRelationshipFollowedRelativeLayout
                            .setVisibility(View.INVISIBLE);
                    bottomViewHolder.userRelationshipFollowRelativeLayout
                            .setVisibility(View.INVISIBLE);
                } else {
                    //bi_follow 0 未关注 1 已关注该用户 2 互相关注
                    int bi_follow = userFollowListItem.getBi_follow();
                    int care_num = userFollowListItem.getCare_num();
                    int fan_num = userFollowListItem.getFans_num();
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>bi_follow ==" + bi_follow);
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>care_num ==" + care_num);
                    Logger.LOG(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>fan_num ==" + fan_num);
                    // Only bi_follow 0, 1 and 2 change button visibility; each of them shows
                    // exactly one of the three buttons.
                    if (bi_follow == 0) {//他未被我关注
                        bottomViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        bottomViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        bottomViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.VISIBLE);
                    } else if (bi_follow == 1) {//他被我关注
                        bottomViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        bottomViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.VISIBLE);
                        bottomViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.INVISIBLE);
                    } else if (bi_follow == 2) {//他我互相关注
                        bottomViewHolder.userRelationshipFollowbothRelativeLayout
                                .setVisibility(View.VISIBLE);
                        bottomViewHolder.userRelationshipFollowedRelativeLayout
                                .setVisibility(View.INVISIBLE);
                        bottomViewHolder.userRelationshipFollowRelativeLayout
                                .setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                bottomViewHolder.userRelationshipFollowbothRelativeLayout.setVisibility(View.INVISIBLE);
                bottomViewHolder.userRelationshipFollowedRelativeLayout.setVisibility(View.INVISIBLE);
                bottomViewHolder.userRelationshipFollowRelativeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // other item types: hand back the recycled view unchanged
            v = convertView;
        }
        
        // May be a freshly inflated row, the recycled convertView, or for other types whatever
        // convertView was passed in.
        return v;
    }
    
    
    /**
     * Child views of a header row, looked up once at inflation and reused while the row is
     * recycled. It holds the same fields as the other two holders plus lineTopView.
     */
    class FollowHeaderViewHolder {
        /**根布局*/
        LinearLayout rootViewLinearLayout;
        /**
         * The top divider; getView hides it when the signed-in user is a member.
         */
        View lineTopView;
        /**
         * The tappable area that opens the row user's personal center.
         */
        RelativeLayout followRelativeLayout;
        IdolUserLogoview idolUserLogoview;
        TextView userNickNameTextView;
        ImageView fcImageView;
        /**
         * Container for the svip and vip badges. It is GONE when the row user has neither
         * membership.
         */
        RelativeLayout vipRelativeLayout;
        ImageView svipImageView;
        ImageView vipImageView;
        ImageView verifyImageView;
        /**
         * Level image, loaded through the image manager. It is INVISIBLE rather than GONE when not
         * shown.
         */
        ImageView userLevelImageView;
        TextView userFollowNumTextView;
        TextView userFansNumTextView;
        View bottomLineView;
        View bottomTotalLineView;
        /**
         * Mutual-follow button; tapping it asks for an unfollow with followType 2.
         */
        RelativeLayout userRelationshipFollowbothRelativeLayout;
        ImageView userRelationshipFollowbothImageView;
        TextView userRelationshipFollowbothTextView;
        /**
         * Followed-only button; tapping it asks for an unfollow with followType 1.
         */
        RelativeLayout userRelationshipFollowedRelativeLayout;
        ImageView userRelationshipFollowedImageView;
        TextView userRelationshipFollowedTextView;
        /**
         * Not-followed button; tapping it asks for a follow with followType 0, and it is the only
         * button shown to signed-out users.
         */
        RelativeLayout userRelationshipFollowRelativeLayout;
        ImageView userRelationshipFollowImageView;
        TextView userRelationshipFollowTextView;
    }
    
    /**
     * Child views of a middle row. It matches the header holder but has no top divider.
     */
    class FollowMiddleViewHolder {
        /**根布局*/
        LinearLayout rootViewLinearLayout;
        /**
         * Tapping this area opens the row user's personal center.
         */
        RelativeLayout followRelativeLayout;
        IdolUserLogoview idolUserLogoview;
        TextView userNickNameTextView;
        ImageView fcImageView;
        RelativeLayout vipRelativeLayout;
        ImageView svipImageView;
        ImageView vipImageView;
        ImageView verifyImageView;
        ImageView userLevelImageView;
        TextView userFollowNumTextView;
        TextView userFansNumTextView;
        View bottomLineView;
        View bottomTotalLineView;
        /**
         * The three follow-state buttons; getView shows at most one of them, chosen from
         * bi_follow.
         */
        RelativeLayout userRelationshipFollowbothRelativeLayout;
        ImageView userRelationshipFollowbothImageView;
        TextView userRelationshipFollowbothTextView;
        RelativeLayout userRelationshipFollowedRelativeLayout;
        ImageView userRelationshipFollowedImageView;
        TextView userRelationshipFollowedTextView;
        RelativeLayout userRelationshipFollowRelativeLayout;
        ImageView userRelationshipFollowImageView;
        TextView userRelationshipFollowTextView;
    }
    
    /**
     * Child views of a bottom row, with the same fields as the middle holder, filled from the
     * bottom layout.
     */
    class FollowBottomViewHolder {
        /**根布局*/
        LinearLayout rootViewLinearLayout;
        /**
         * Tapping this area opens the row user's personal center.
         */
        RelativeLayout followRelativeLayout;
        IdolUserLogoview idolUserLogoview;
        TextView userNickNameTextView;
        ImageView fcImageView;
        RelativeLayout vipRelativeLayout;
        ImageView svipImageView;
        ImageView vipImageView;
        ImageView verifyImageView;
        ImageView userLevelImageView;
        TextView userFollowNumTextView;
        TextView userFansNumTextView;
        View bottomLineView;
        View bottomTotalLineView;
        /**
         * The three follow-state buttons; their visibility and click requests follow the same
         * rules as in the other two rows.
         */
        RelativeLayout userRelationshipFollowbothRelativeLayout;
        ImageView userRelationshipFollowbothImageView;
        TextView userRelationshipFollowbothTextView;
        RelativeLayout userRelationshipFollowedRelativeLayout;
        ImageView userRelationshipFollowedImageView;
        TextView userRelationshipFollowedTextView;
        RelativeLayout userRelationshipFollowRelativeLayout;
        ImageView userRelationshipFollowImageView;
        TextView userRelationshipFollowTextView;
    }

}
