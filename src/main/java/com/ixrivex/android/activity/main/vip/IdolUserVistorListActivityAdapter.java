/*
 * Supplies rows to a list of profile visitors using two layouts. Type 0 is a title row showing the
 * visitor count. Type 1 is a visitor row with avatar, nickname, badges and visiting time. Each
 * row's type comes from its UserVistor's own item type, so the caller's list decides where title
 * rows appear. Rows are recycled through view holders kept as the view tag. Each visitor-row bind
 * sets the visibility of the name, badge, avatar and time views again, so a reused row keeps no
 * values from its earlier user. The caller-set busy flag is forwarded to every image load.
 */
package com.ixrivex.android.activity.main.vip;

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
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.UserVistor;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

public class IdolUserVistorListActivityAdapter extends BaseAdapter {
    private static final String TAG = "IdolUserVistorListActivityAdapter";
    /**
     * The constructor replaces this empty list with the caller's list. That list may be null,
     * which getCount and getItem treat as no rows.
     */
    private ArrayList<UserVistor> userVistorArrayList =new ArrayList<UserVistor>();
    private Context context;
    private boolean isBusy;//设置是否要显示图片
    private String sysTime;
    /**
     * The count shown in the title row. It is set by the caller and is separate from the list
     * size.
     */
    private int userVistorNum;
    private ImageManager imageManager;
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Keeps the caller's list by reference, so later changes to that list appear after
     * notifyDataSetChanged. The screen metrics are read once here, and deviceWidth later sizes
     * level-badge image requests.
     */
    public IdolUserVistorListActivityAdapter(Context context,String sysTime,int userVistorNum,ArrayList<UserVistor> userVistorArrayList){
        this.context=context;
        this.userVistorNum=userVistorNum;
        this.userVistorArrayList =userVistorArrayList;
        // Uses the application-wide image loader, so its requests share one loader with the rest
        // of the app.
        imageManager =IdolApplication.getImageLoader();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        density = dm.density;
        deviceWidth = display.getWidth();
        deviceHeight = display.getHeight();
        Logger.LOG(TAG, ">>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>++++++deviceHeight ==" + deviceHeight);
    }

    public boolean isBusy() {
        return isBusy;
    }

    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public int getUserVistorNum() {
        return userVistorNum;
    }

    public void setUserVistorNum(int userVistorNum) {
        this.userVistorNum = userVistorNum;
    }

    public ArrayList<UserVistor> getUserVistorArrayList() {
        return userVistorArrayList;
    }

    /**
     * Replaces the data source, but does not refresh the list; the caller still has to call
     * notifyDataSetChanged.
     */
    public void setUserVistorArrayList(ArrayList<UserVistor> userVistorArrayList) {
        this.userVistorArrayList = userVistorArrayList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a row.
        if(userVistorArrayList !=null){
            return userVistorArrayList.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // An index at or past the end returns null instead of throwing.
        if(userVistorArrayList !=null&&i<userVistorArrayList.size()){
            return  userVistorArrayList.get(i);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts must match the item types the data uses. Each UserVistor's getItemType must
        // return 0 or 1, because the list's view recycler accepts only types below this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(userVistorArrayList !=null&&position<userVistorArrayList.size()){
            return  userVistorArrayList.get(position).getItemType();
        }else{
            // BaseAdapter's default returns 0, so an index outside the list falls back to the
            // title layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Indexes the list with no null or range check. It relies on the list view asking only for
        // positions below getCount.
        UserVistor userVistor= userVistorArrayList.get(position);
        Logger.LOG(TAG, ">>>>>>++++++userVistor ==" + userVistor);
        final UserInfo userInfo = userVistor.getUser_info();
        String visitingTime=userVistor.getVisiting_time();
        int itemType= userVistor.getItemType();
        Logger.LOG(TAG, ">>>>>++++++++++author ==" + userInfo);
        Logger.LOG(TAG, ">>>>>++++++++++visitingTime ==" + visitingTime);
        Logger.LOG(TAG, ">>>>>++++++++++itemType ==" + itemType);
        // The switch uses the view type rather than reading itemType again. The recycler only
        // passes in a convertView of the same type, so the tag cast in each branch matches its
        // holder class.
        int itemViewType=getItemViewType(position);
        Logger.LOG(TAG, ">>>>>>++++++itemViewType ==" + itemViewType);
        UserVistorMainTypeViewHolder userVistorMainTypeViewHolder=null;
        UserVistorMainTypeTitleViewHolder userVistorMainTypeTitleViewHolder=null;
        switch (itemViewType){
            case 0:
                if(convertView==null){
                    // Inflating with a null parent means the row's own layout parameters from XML
                    // are not applied.
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_user_vistor_item_title, null);
                    userVistorMainTypeTitleViewHolder=new UserVistorMainTypeTitleViewHolder();
                    userVistorMainTypeTitleViewHolder.rootViewRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_root_view);
                    userVistorMainTypeTitleViewHolder.vistorNumpreTextView=(TextView)convertView.findViewById(R.id.tv_vistor_num_pre);
                    userVistorMainTypeTitleViewHolder.vistorNumTextView=(TextView)convertView.findViewById(R.id.tv_vistor_num);
                    convertView.setTag( userVistorMainTypeTitleViewHolder);
                }else {
                    userVistorMainTypeTitleViewHolder=(UserVistorMainTypeTitleViewHolder)convertView.getTag();
                }
                // The listener only logs. It is set again on every bind, so recycled and new title
                // rows behave the same.
                userVistorMainTypeTitleViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                    }
                });

                // The int is turned into a String first, because setText(int) would treat the
                // number as a string resource id. For example, a count of 12 shows the text 12.
                userVistorMainTypeTitleViewHolder.vistorNumTextView.setText(""+userVistorNum);

                break;
            case 1:
                if(convertView==null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_user_vistor_item_vistor, null);
                    userVistorMainTypeViewHolder=new UserVistorMainTypeViewHolder();
                    userVistorMainTypeViewHolder.rootViewRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_root_view);
                    //用户头像信息视图
                    userVistorMainTypeViewHolder.idolUserLogoview=(IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);
                    userVistorMainTypeViewHolder.userNameLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_username);
                    userVistorMainTypeViewHolder.userNameTextView=(TextView)convertView.findViewById(R.id.tv_username);
                    userVistorMainTypeViewHolder.fcImageView=(ImageView)convertView.findViewById(R.id.imgv_fc);
                    userVistorMainTypeViewHolder. userVipImageView=(ImageView)convertView.findViewById(R.id.imgv_vip);
                    userVistorMainTypeViewHolder.verifyImageView=(ImageView)convertView.findViewById(R.id.imgv_verify);
                    userVistorMainTypeViewHolder.userLevelImageView=(ImageView)convertView.findViewById(R.id.imgv_user_level);
                    userVistorMainTypeViewHolder.publicTimeRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_public_time);
                    userVistorMainTypeViewHolder.publicTimeTextView=(TextView)convertView.findViewById(R.id.tv_public_time);
                    convertView.setTag( userVistorMainTypeViewHolder);
                }else {
                    userVistorMainTypeViewHolder=(UserVistorMainTypeViewHolder)convertView.getTag();
                }

                // A new listener is attached on each bind and captures this position's userInfo. A
                // recycled row therefore opens the profile of the user it now shows, not the one
                // it showed before.
                userVistorMainTypeViewHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>>");
                        // A network check runs before the profile is opened; without a connection
                        // a toast is shown instead. A user with no id does nothing apart from
                        // logging.
                        if(IdolUtil.checkNet(context)) {
                            if (userInfo != null && userInfo.get_id() != null) {
                                Logger.LOG(TAG, ">>>>>>++++++author != null>>>>>>");
                                JumpUtil.jumpToPersonalCenter(context, userInfo.get_id());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                            }
                        }else {
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    }
                });
                if (userInfo != null && userInfo.getNickname()!= null) {
                    Logger.LOG(TAG, ">>>>>>====author != null>>>>>>");
                    userVistorMainTypeViewHolder.userNameTextView.setText(userInfo.getNickname());
                    userVistorMainTypeViewHolder.userNameTextView.setVisibility(View.VISIBLE);
                } else {
                    Logger.LOG(TAG, ">>>>>>====author == null>>>>>>");
                    // INVISIBLE rather than GONE keeps the name's space, so the rest of the row
                    // stays in place when the nickname is missing.
                    userVistorMainTypeViewHolder.userNameTextView.setVisibility(View.INVISIBLE);
                }
                // is_vip equal to 1 picks the VIP name colour. Any other value, or a null user,
                // gets the normal colour.
                if (userInfo != null && userInfo.getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    userVistorMainTypeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_on));
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    userVistorMainTypeViewHolder.userNameTextView.setTextColor(context.getResources().getColor(R.color.vip_name_off));
                }
                //判断用户是否是会员，是否是加v用户
                if (userInfo != null && userInfo.getIs_vip() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    if (userInfo != null&&userInfo.getVerify()== 1) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                        userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                        userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                        // The level badge is hidden with INVISIBLE in every case except the level
                        // branch, so its space in the layout is kept.
                        userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    } else if (userInfo != null&&userInfo.getVerify() == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                        userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                        userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                        userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");
                        userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.VISIBLE);
                        userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.GONE);
                        userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    if (userInfo != null&&userInfo.getVerify() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER>>>>>>");
                        userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.GONE);
                        userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                        userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    } else if (userInfo != null&&userInfo.getVerify() == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++author == 认证用户>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++author.getVerify == UserInfo.VERIFY_USER_MASTER>>>>>>");
                        userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.GONE);
                        userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.VISIBLE);
                        userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++author == 非认证用户>>>>>>");

                        if (userInfo != null&&userInfo.getLevel_img() != null) {
                            String userLevelImg = userInfo.getLevel_img();
                            // Rejects both an empty string and the literal text "null", which
                            // count as no image just like a Java null.
                            if (userLevelImg != null&&!userLevelImg.equalsIgnoreCase("")&&!userLevelImg.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg !=null>>>>>>>");
                                userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.GONE);
                                userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.GONE);
                                userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.VISIBLE);
                                // Requests a square image as wide as the screen, for example 1080
                                // by 1080 on a 1080-pixel-wide display. The transparent default
                                // head drawable serves as both placeholder and error image.
                                int imageLength=deviceWidth;
                                ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(imageLength, imageLength, R.drawable.idol_user_head_transparent_default);
                                imageTagFactory.setErrorImageId(R.drawable.idol_user_head_transparent_default);
                                // The request built from the URL is stored as the view's tag
                                // before the view is handed to the loader. The busy flag is passed
                                // with it.
                                userVistorMainTypeViewHolder.userLevelImageView.setTag(imageTagFactory.build(userLevelImg, context));
                                imageManager.getLoader().load(userVistorMainTypeViewHolder.userLevelImageView, isBusy());
                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++userLevelImg ==null>>>>>>>");
                                userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.GONE);
                                userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.GONE);
                                userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            userVistorMainTypeViewHolder.userVipImageView.setVisibility(View.GONE);
                            userVistorMainTypeViewHolder.verifyImageView.setVisibility(View.GONE);
                            userVistorMainTypeViewHolder.userLevelImageView.setVisibility(View.INVISIBLE);
                        }
                    }

                }

                // The avatar is shown only when the user has a middle-size picture that is neither
                // empty nor the text "null". Otherwise the view is made INVISIBLE and keeps its
                // space. The user's pendant and a size of 90 are passed along with the picture.
                if (userInfo != null&&userInfo.getImage()!= null&&userInfo.getImage().getMiddle_pic()!= null&&!userInfo.getImage().getMiddle_pic().equalsIgnoreCase("")&&!userInfo.getImage().getMiddle_pic().equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>++++++author !=null>>>>>>");
                    //用户头像
                    userVistorMainTypeViewHolder.idolUserLogoview.initViewData(IdolApplication.getContext(),userInfo, userInfo.getPendant(),isBusy(),90);
                    userVistorMainTypeViewHolder.idolUserLogoview.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++author == null>>>>>>");
                    userVistorMainTypeViewHolder.idolUserLogoview.setVisibility(View.INVISIBLE);
                }
                // The FC badge is shown only when is_fc is 1, and is removed with GONE otherwise.
                if (userInfo != null&&userInfo.getIs_fc()== 1) {
                    Logger.LOG(TAG, ">>>>>>++++++author == Fc用户>>>>>>");
                    userVistorMainTypeViewHolder.fcImageView.setVisibility(View.VISIBLE);
                }else{
                    userVistorMainTypeViewHolder.fcImageView.setVisibility(View.GONE);
                }
                // visiting_time must be a number of milliseconds. longToDateFormater17 turns it
                // into display text. Empty text, the text "null", or a value that fails to parse
                // or format hides the time view instead of ending getView with an exception.
                if(visitingTime!=null&&!visitingTime.equalsIgnoreCase("")&&!visitingTime.equalsIgnoreCase("null")){
                    try{
                        long publicLongTime=Long.parseLong(visitingTime);
                        String publicTime= StringUtil.longToDateFormater17(publicLongTime);
                        userVistorMainTypeViewHolder.publicTimeTextView.setText(publicTime);
                        userVistorMainTypeViewHolder.publicTimeTextView.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        e.printStackTrace();
                        userVistorMainTypeViewHolder.publicTimeTextView.setVisibility(View.GONE);
                    }
                }else {
                    userVistorMainTypeViewHolder.publicTimeTextView.setVisibility(View.GONE);
                }

                break;
        }
        return convertView;
    }
    /**
     * Holds the visitor-row lookups. It is stored as the row's tag when the row is inflated and
     * read back when the row is recycled, so findViewById runs once per row view.
     */
    class UserVistorMainTypeViewHolder {
        /**
         * 用户访问信息
         */
        private RelativeLayout rootViewRelativeLayout;
        //用户头像信息视图
        private IdolUserLogoview idolUserLogoview;
        //用户昵称和等级的布局容器
        LinearLayout userNameLinearLayout;
        //用户昵称
        TextView userNameTextView;
        //FC用户标识
        ImageView fcImageView;
        //Vip用户标识
        ImageView userVipImageView;
        //认证用户标识
        ImageView verifyImageView;
        //用户等级标识
        ImageView userLevelImageView;
        //用户访问时间的布局容器
        RelativeLayout publicTimeRelativeLayout;
        //用户访问时间
        TextView publicTimeTextView;


    }
    /**
     * Holds the title-row lookups, kept in the row's tag like the visitor holder. Only the number
     * view and the root's click listener are set during binding.
     */
    class UserVistorMainTypeTitleViewHolder {
        /**
         * 用户访问信息
         */
        private RelativeLayout rootViewRelativeLayout;
        //访问人数
        private TextView vistorNumpreTextView;
        //访问人数数字
        private TextView vistorNumTextView;



    }





}
