/*
 * Feeds a ListView with one row per QuanziHuatiMessage, picking one of eleven row layouts from
 * each message's item type and reusing recycled rows through a view holder kept in the row's tag.
 * The constructor stores the caller's circle, message list, counters and screen metrics, builds an
 * HTTPS client and works out the ad image sizes. Setters let the owning screen swap the list, sort
 * order, busy flag, reference time and other state before it asks the list to redraw. getView
 * reads every field of the message up front, then one switch case inflates or reuses its layout
 * and binds text, visibility and images through the shared ImageManager. It also attaches click
 * listeners that open detail screens, start playback, toggle following or send broadcasts. Ad and
 * activity rows hand their binding to static convert helpers of companion classes, passing along
 * the adapter's sizes, client, reference time and busy flag.
 */
package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.AdIdol;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.support.http.IdolHttpsClient;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;
import com.ixrivex.android.util.view.RoundedImageView;

import java.util.ArrayList;

import org.apache.http.client.HttpClient;

/**
 * Row data and per-screen settings live in fields rather than in the rows. Every bind and every
 * click listener reads the current field values, because the anonymous listeners refer to the
 * outer fields directly. A setter called after a row was bound therefore changes what that row's
 * listeners do on the next tap, even before any redraw. Visible text and visibility only change
 * after the owner asks for a new getView pass.
 */
public class MainQuanziHuatiAdapter extends BaseAdapter {
    private static final String TAG = "MainQuanziHuatiAdapter";
    /**
     * Used to inflate rows, read resources, start screens and send broadcasts. Each Intent started
     * through it sets FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting context is
     * not an Activity.
     */
    private Context context;
    /**
     * The circle the whole list belongs to. The header row reads its title, description, image and
     * follow type, and every topic detail jump passes it along. Follow and unfollow taps change
     * its follow type in place and broadcast it, so later rebinds of the header show the new
     * state.
     */
    private QuanziNew quanziNew;
    /**
     * Holds the caller's list reference as handed in, so items the owner adds or removes show up
     * on the next bind. getCount and getItem treat null as empty, which keeps the ListView from
     * requesting any row. getView assumes the position lies inside the list.
     */
    private ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList = new ArrayList<QuanziHuatiMessage>();
    /**
     * Read as an int with three outcomes. 1 hides the admin entry on the header, and a header tap
     * then only logs. 0 and every other value show the entry and let a logged-in, online tap open
     * the circle detail screen.
     */
    private int lock;
    /**
     * Forwarded as the second load argument of the photo and cover image loads, to every
     * IdolUserLogoview.initViewData call and to the ad and activity helpers. getView reads it at
     * bind time, so the owner must set it before rows are requested. The header image load passes
     * false instead of this value.
     */
    private boolean isBusy;
    /**
     * Reference time string handed to the user logo views and helpers next to each message's
     * publish and recommend times. After setSysTime, only rows bound later use the new value.
     */
    private String sysTime;
    /**
     * Starts as public_time and is passed only to IdolUserLogoview.initViewData for the topic
     * rows. The two ad helpers receive the literal public_time whatever this field holds.
     */
    private String order = "public_time";
    private RestHttpUtil restHttpUtil;
    /**
     * Built once per adapter from the web view user agent and passed to both ad helpers, so every
     * ad row of this list shares the same client instance.
     */
    private HttpClient idolNewHttpsClient;
    /**
     * Application-wide image loader. Each row sets an ImageTag on an ImageView before calling
     * load, and the completion listeners read that tag back to log the URL.
     */
    private ImageManager imageManager;
    private int ad_110_77_Width;
    public int ad_110_77_Height;
    private int ad_640_320_Width;
    public int ad_640_320_Height;
    /**
     * Screen metrics from the caller. density converts the 20 dp inset used for the wide ad size,
     * and deviceWidth also goes to both ad helpers at bind time.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    /**
     * false shows the header's bottom divider. true hides it with GONE, so the divider takes no
     * space.
     */
    private boolean containTopData = true;
    private int quanziHuatiAllcount;//总话题数量
    /**
     * Passed unchanged as the fifth argument of every JumpUtil.jumpToMainQuanziHuatiDetail call
     * and to the activity helper. The listeners read the field at tap time, so
     * setjumpQuanziHuatiDetailPre also affects rows already on screen.
     */
    private int jumpQuanziHuatiDetailPre = 1;
    /**
     * Read only by the activity row, which passes it to
     * MainQuanziHuatiAdapterHelperActivityNew.convert together with the circle.
     */
    private StarInfoListItem starInfoListItem;


    /**
     * Stores the caller's objects as given and derives the ad sizes from resources and the screen
     * width. The list is kept by reference rather than copied, so the owner can keep changing it
     * and then call notifyDataSetChanged.
     */
    public MainQuanziHuatiAdapter(Context context, QuanziNew quanziNew, int quanziHuatiAllcount, int lock, ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList, String sysTime, boolean containTopData, float density, int deviceWidth, int deviceHeight, StarInfoListItem starInfoListItem){
        super();
        this.context = context;
        this.quanziNew=quanziNew;
        this.quanziHuatiAllcount=quanziHuatiAllcount;
        this.lock=lock;
        this.quanziHuatiMessageArrayList=quanziHuatiMessageArrayList;
        this.sysTime=sysTime;
        this.containTopData = containTopData;
        this.density=density;
        this.deviceWidth=deviceWidth;
        this.deviceHeight=deviceHeight;
        this.starInfoListItem=starInfoListItem;

        // The user agent is read first because the HTTPS client built a few lines later is created
        // with it, and it is logged so the value can be checked.
        String webViewuserAgent=IdolUtil.getwebViewuserAgent();
        Logger.LOG("MainQuanziHuatiAdapter",">>>>>++++++webViewuserAgent =="+webViewuserAgent);

        this.restHttpUtil = RestHttpUtil.getInstance(context);
        this.idolNewHttpsClient = IdolHttpsClient.newHttpsClient(webViewuserAgent);
        this.imageManager=IdolApplication.getImageLoader();
        // The cast binds tighter than the multiplication, so the pixel dimension is truncated
        // before it is doubled. A dimension of 110.6 px becomes 110 and then 220, not 221. The
        // height line below follows the same order.
        this.ad_110_77_Width= (int) IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_width)*2;
        this.ad_110_77_Height = (int)IdolApplication.getContext().getResources().getDimension(R.dimen.homepage_news_video_photo_ad_height)*2;

        // The wide ad width is the device width less 20 dp, with the dp converted by density and
        // truncated. For deviceWidth 1080 and density 3.0 this gives 1080 - 60 = 1020. At density
        // 2.75 the inset is 55 px.
        this.ad_640_320_Width= deviceWidth-(int)(20.0F*this.density);
        // Integer halving keeps a 2:1 box and drops any remainder. A width of 1020 gives 510, and
        // an odd width such as 1025 gives 512.
        this.ad_640_320_Height = ad_640_320_Width/2;

        Logger.LOG("MainQuanziHuatiAdapter",">>>>>>++++++sysTime =="+sysTime);
        Logger.LOG("MainQuanziHuatiAdapter",">>>>>>++++++density =="+density);
        Logger.LOG("MainQuanziHuatiAdapter",">>>>>>++++++deviceWidth =="+deviceWidth);
        Logger.LOG("MainQuanziHuatiAdapter",">>>>>>++++++deviceHeight =="+deviceHeight);

        Logger.LOG("MainQuanziHuatiAdapter",">>>>>+++++++ad_110_77_Width =="+ad_110_77_Width);
        Logger.LOG("MainQuanziHuatiAdapter",">>>>>+++++++ad_110_77_Height =="+ad_110_77_Height);

        Logger.LOG("MainQuanziHuatiAdapter",">>>>>+++++++ad_640_320_Width =="+ad_640_320_Width);
        Logger.LOG("MainQuanziHuatiAdapter",">>>>>+++++++ad_640_320_Height =="+ad_640_320_Height);
    }

    public int getjumpQuanziHuatiDetailPre() {
        return jumpQuanziHuatiDetailPre;
    }

    /**
     * The setters in this class only store the value; none of them calls notifyDataSetChanged.
     * Rows already bound keep their text and visibility until the owner triggers a redraw. Tap
     * listeners, which read fields when tapped, use the new value at once.
     */
    public void setjumpQuanziHuatiDetailPre(int jumpQuanziHuatiDetailPre) {
        this.jumpQuanziHuatiDetailPre = jumpQuanziHuatiDetailPre;
    }

    public StarInfoListItem getStarInfoListItem() {
        return starInfoListItem;
    }

    /**
     * The new item reaches the activity row only when that row is bound again, since it is passed
     * to the helper at bind time.
     */
    public void setStarInfoListItem(StarInfoListItem starInfoListItem) {
        this.starInfoListItem = starInfoListItem;
    }

    public int getLock() {
        return lock;
    }

    /**
     * A new lock value changes header taps immediately, since the listener reads the field. The
     * admin entry visibility only follows on the next bind of the header row.
     */
    public void setLock(int lock) {
        this.lock = lock;
    }

    public String getOrder() {
        return order;
    }

    /**
     * The new order applies to topic rows bound after the call; ad rows ignore it and always get
     * public_time.
     */
    public void setOrder(String order) {
        this.order = order;
    }

    public boolean isBusy() {
        return isBusy;
    }
    /**
     * Read during each bind, so toggling it changes only rows bound afterwards. Images already
     * requested keep the value they were requested with.
     */
    public void setBusy(boolean busy) {
        isBusy = busy;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public boolean isContainTopData() {
        return containTopData;
    }

    /**
     * Affects only the header's bottom divider, and only on its next bind.
     */
    public void setContainTopData(boolean containTopData) {
        this.containTopData = containTopData;
    }

    public int getQuanziHuatiAllcount() {
        return quanziHuatiAllcount;
    }

    /**
     * The header shows the count and reply icon only while this value is above zero. The new value
     * appears on the header's next bind.
     */
    public void setQuanziHuatiAllcount(int quanziHuatiAllcount) {
        this.quanziHuatiAllcount = quanziHuatiAllcount;
    }

    public QuanziNew getQuanziNew() {
        return quanziNew;
    }

    /**
     * Replacing the circle changes what header taps, follow taps and detail jumps pass on, because
     * those listeners read this field when tapped.
     */
    public void setQuanziNew(QuanziNew quanziNew) {
        this.quanziNew = quanziNew;
    }

    /**
     * Returns the adapter's own list reference. Adding to or removing from the result changes what
     * getCount reports, so the owner must then notify the list so that it re-queries its rows.
     */
    public ArrayList<QuanziHuatiMessage> getQuanziHuatiMessageArrayList() {
        return quanziHuatiMessageArrayList;
    }

    /**
     * Swaps the reference without copying. Passing null makes getCount report zero rows, so no
     * getView call follows.
     */
    public void setQuanziHuatiMessageArrayList(ArrayList<QuanziHuatiMessage> quanziHuatiMessageArrayList) {
        this.quanziHuatiMessageArrayList = quanziHuatiMessageArrayList;
    }

    /**
     * Null counts as empty, so the ListView asks for no rows and getView never indexes a missing
     * list.
     */
    @Override
    public int getCount() {
        if (quanziHuatiMessageArrayList != null) {
            return quanziHuatiMessageArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * The row id is just the position, so an id moves to a different message after inserts or
     * removals above it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns null for a null list or for a position at or past the end. Otherwise it returns the
     * stored message object itself.
     */
    @Override
    public Object getItem(int position) {
        if (quanziHuatiMessageArrayList != null && (position < quanziHuatiMessageArrayList.size())) {
            return quanziHuatiMessageArrayList.get(position);
        } else {
            return null;
        }

    }

    /**
     * ListView requires every value from getItemViewType to be at least 0 and below this count.
     * The switch in getView handles types 0 through 10, so eleven covers them all; a new row type
     * needs this number raised.
     */
    @Override
    public int getViewTypeCount() {
        //带广告卡片的类型
        return 11;
    }

    /**
     * The type comes straight from the message's getItemType. Positions past the end fall back to
     * BaseAdapter's default of 0. ListView uses this value so that it hands getView only recycled
     * rows of the same type.
     */
    @Override
    public int getItemViewType(int position) {

        if (quanziHuatiMessageArrayList != null && (position < quanziHuatiMessageArrayList.size())) {
            return quanziHuatiMessageArrayList.get(position).getItemType();
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Each call handles one position. It reads and logs the message fields; then one switch case
     * inflates a new row, or reuses convertView through its tag holder, binds the row and sets
     * fresh click listeners. Recycled rows come only from the same type, so each case's cast of
     * getTag matches the holder that case stored when it inflated the row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All holder variables start null, and at most one is assigned, by the case matching the
        // view type. They are declared here, outside the switch, because all the cases share one
        // block scope.
        QuanziHuatiMessageViewHolder holder = null;
        QuanziHuatiTopViewHolder topHolder = null;
        QuanziHuatiBlankViewHolder blankHolder=null;
        QuanziHuatiMultiPhotoViewHolder multiPhotoHolder=null;
        QuanziHuatiDoublePhotoViewHolder doublePhotoHolder=null;
        QuanziHuatisinglePhotoViewHolder singlePhotoHolder=null;
        QuanziHuatiNoPhotoViewHolder noPhotoHolder=null;
        QuanziHuatiVideoViewHolder videoHolder=null;
        MainQuanziHuatiAdapterHelperAdQuanzi.QuanziHuatiPhotoViewHolder adQuanziHolder=null;
        MainQuanziHuatiAdapterHelperAdQuanziMulti.QuanziHuatiMultiPhotoViewHolder adQuanziMultiHolder=null;
        MainQuanziHuatiAdapterHelperActivityNew.HomePageQuanziHuatiNewActivityViewHolder activityNewHolder=null;

        // The message and the locals marked final are captured by the anonymous click listeners
        // below. quanziHuatiMessage is never reassigned, so it counts as effectively final. A
        // row's listeners keep the message the row was bound to until the next bind replaces them.
        QuanziHuatiMessage quanziHuatiMessage = quanziHuatiMessageArrayList.get(position);
        final String _id = quanziHuatiMessage.get_id();
        String public_time=quanziHuatiMessage.getPublic_time();
        String recom_time=quanziHuatiMessage.getRecom_time();
        final String content = quanziHuatiMessage.getText();
        final String title = quanziHuatiMessage.getTitle();
        int is_top=quanziHuatiMessage.getIstop();
        int is_essence=quanziHuatiMessage.getIsessence();
        String userid=quanziHuatiMessage.getUserid();
        int comment_num=quanziHuatiMessage.getComment_num();
        // author may be null. Every topic row checks it before reading the VIP flag, and passes it
        // on to IdolUserLogoview unchanged.
        final UserInfo author = quanziHuatiMessage.getUserinfo();
        ImgItemwithId[] images = quanziHuatiMessage.getImages();
        int video_status = quanziHuatiMessage.getVideo_status();
        int video_progress=quanziHuatiMessage.getVideo_progress();
        String videoid = quanziHuatiMessage.getVideoid();
        StarPlanVideoDetailResponse starPlanVideoDetailResponse = quanziHuatiMessage.getVideo();
        // The local upload that the video row's failure tap reopens in the publish screen. It may
        // be null, which that tap handles by taking its second branch.
        final IdolVideoLocal idolVideoLocal = quanziHuatiMessage.getIdolVideoLocal();
        AdIdol adIdol = quanziHuatiMessage.getAdIdol();
        int is_activity=quanziHuatiMessage.getIs_activity();
        String ac_logo=quanziHuatiMessage.getAc_logo();

        Logger.LOG(TAG,">>>>>>++++++_id =="+_id);
        Logger.LOG(TAG,">>>>>>++++++public_time =="+public_time);
        Logger.LOG(TAG,">>>>>>++++++recom_time =="+recom_time);
        Logger.LOG(TAG,">>>>>>++++++text =="+content);
        Logger.LOG(TAG,">>>>>>++++++title =="+title);
        Logger.LOG(TAG,">>>>>>++++++is_top =="+is_top);
        Logger.LOG(TAG,">>>>>>++++++is_essence =="+is_essence);
        Logger.LOG(TAG,">>>>>>++++++userid =="+userid);
        Logger.LOG(TAG,">>>>>>++++++commentNum ==" + comment_num);
        Logger.LOG(TAG,">>>>>>++++++author =="+author);

        if(images!=null){
            Logger.LOG(TAG,">>>>>>++++++images.length =="+images.length);
        }else{
            Logger.LOG(TAG,">>>>>>++++++images ==null>>>>>>");
        }
        Logger.LOG(TAG,">>>>>>++++++video_status ==" + video_status);
        Logger.LOG(TAG,">>>>>>++++++++++++++++++video_progress =="+video_progress);
        Logger.LOG(TAG,">>>>>>++++++videoid ==" + videoid);
        Logger.LOG(TAG,">>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);
        Logger.LOG(TAG,">>>>>>++++++idolVideoLocal ==" + idolVideoLocal);
        Logger.LOG(TAG,">>>>>>++++++adIdol ==" + adIdol);
        Logger.LOG(TAG,">>>>>>++++++is_activity ==" + is_activity);
        Logger.LOG(TAG,">>>>>>++++++ac_logo ==" + ac_logo);
        // viewType is taken from getItemViewType rather than straight from the message. That way
        // the same fallback rule ListView used for recycling decides which case binds the row.
        int viewType = getItemViewType(position);
        // The case numbers match the item types stored in the messages and the count returned by
        // getViewTypeCount. Moving a layout to another number means the messages must carry that
        // new type too.
        switch (viewType) {
            // Header row for the circle. Its tap and its follow buttons act on quanziNew, not on
            // this position's message, which is only logged.
            case 0:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_MESSAGE>>>>>>");
                // A null convertView means no recycled row of this type is available. The layout
                // is then inflated and its child views are looked up once; otherwise the stored
                // holder skips the lookups.
                if (convertView == null) {
                    // Inflating with a null parent means the XML root's layout attributes are not
                    // resolved against a parent. The ListView gives the row default list layout
                    // params when it adds it.
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_message, null);
                    holder = new QuanziHuatiMessageViewHolder();

                    holder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    holder.huatiMainlistTitleRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_huati_mainlist_title);
                    holder.quanziPhotoImageView = (ImageView)convertView.findViewById(R.id.imgv_quanzi_photo);
                    holder.quanziHuatireplyImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_reply);
                    holder.quanziHuatiTotalNumTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_huati_total_num);
                    holder.quanziNameTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_name);
                    holder.quanziAdminEnterTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_admin_enter);
                    holder.followRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_follow);
                    holder.quanziFollowTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_follow);
                    holder.quanziFollowedTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_followed);

                    holder.quanziDescriptionTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_description);
                    holder.viewLineBottom=convertView.findViewById(R.id.view_line_bottom);

                    // Storing the holder in the tag is what lets the reuse branch below skip every
                    // findViewById call.
                    convertView.setTag(holder);
                } else {
                    // Reuse path: the cast relies on ListView passing only rows of type 0 into
                    // this case.
                    holder = (QuanziHuatiMessageViewHolder) convertView.getTag();
                }

                // The listener is replaced on every bind. It checks login state first and reads
                // lock only when tapped.
                holder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");

                        // Only a stored login state of 1 counts as logged in. Any other value goes
                        // to the login screen without looking at lock or the network.
                        int login_state = UserParamSharedPreference.getInstance().getUserLoginState(context);
                        if (login_state == 1) {
                            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
                            // lock 1 ends the tap here: nothing opens and no message is shown to
                            // the user.
                            if (lock == 1) {
                                Logger.LOG(TAG, ">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                            } else if (lock == 0) {
                                Logger.LOG(TAG, ">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
                                /*检查网络*/
                                if (IdolUtil.checkNet(context)) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, MainQuanziDetailAcitivty.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    // The circle is put as a Parcelable exactly as the field holds
                                    // it at tap time, which may be null.
                                    bundle.putParcelable("quanziNew", quanziNew);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                                }

                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++lock == error>>>>>>");
                                /*检查网络*/
                                if (IdolUtil.checkNet(context)) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, MainQuanziDetailAcitivty.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("quanziNew", quanziNew);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                } else {
                                    UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
                            IdolUtil.jumpTouserLogin();
                        }
                    }
                });

                // Final copies of the two buttons let both listeners switch the pair at once
                // without going back through the holder.
                final TextView quanziFollow = holder.quanziFollowTextView;
                final TextView quanziFollowed = holder.quanziFollowedTextView;
                // Follow tap. When online and with a circle present, it marks the circle followed,
                // swaps the buttons at once and announces the change through three broadcasts.
                // Offline, it only shows a toast and changes nothing.
                holder.quanziFollowTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziFollowTextView onClick>>>>>");
                        /*检查网络*/
                        if (IdolUtil.checkNet(context)) {
                            if(quanziNew!=null){
                                Logger.LOG(TAG, ">>>>>>++++++quanziNew != null>>>>>>");
                                // 17003 is the value the header binding below maps to the follow
                                // button hidden and the followed label shown, so a later rebind
                                // keeps this state.
                                quanziNew.setFollowType(17003);
                                quanziFollow.setVisibility(View.INVISIBLE);
                                quanziFollowed.setVisibility(View.VISIBLE);

                                // All three broadcasts carry the same circle. Only the list action
                                // sets needRequest true; the main action sets it false, and the
                                // homepage action carries no such flag. Receivers match on these
                                // action strings, so renaming one here means renaming their
                                // filters as well.
                                Intent quanziHuatiListIntent = new Intent();
                                quanziHuatiListIntent.setAction("main_quanzi_huati_list_follow_quanzi");
                                Bundle quanziHuatiListBundle = new Bundle();
                                quanziHuatiListBundle.putParcelable("quanziNew",quanziNew);
                                quanziHuatiListBundle.putBoolean("needRequest",true);
                                quanziHuatiListIntent.putExtras(quanziHuatiListBundle);
                                context.sendBroadcast(quanziHuatiListIntent);

                                Intent mainIntent = new Intent();
                                mainIntent.setAction("main_follow_quanzi");
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("quanziNew",quanziNew);
                                bundle.putBoolean("needRequest",false);
                                mainIntent.putExtras(bundle);
                                context.sendBroadcast(mainIntent);

                                Intent quanziHomepageIntent = new Intent();
                                quanziHomepageIntent.setAction("main_quanzi_homepage_follow_quanzi");
                                Bundle quanziHomepageBundle = new Bundle();
                                quanziHomepageBundle.putParcelable("quanziNew",quanziNew);
                                quanziHomepageIntent.putExtras(quanziHomepageBundle);
                                context.sendBroadcast(quanziHomepageIntent);

                            }else{
                                Logger.LOG(TAG, ">>>>>>++++++quanziNew == null>>>>>>");
                            }
                        }else{
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    }
                });

                // Unfollow tap. It only acts when online; offline it shows the network error
                // toast.
                holder.quanziFollowedTextView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziFollowedTextView onClick>>>>>");
                        /*检查网络*/
                        if (IdolUtil.checkNet(context)) {
                            // The followed circles are read from shared preferences at tap time,
                            // not from the adapter. The check below therefore counts follows saved
                            // by any screen.
                            ArrayList<QuanziNew> quanziNewFollowTempArrayList=MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                            Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList =="+quanziNewFollowTempArrayList);
                            // Unfollowing needs more than one stored circle. With two followed
                            // circles this one can be dropped; with one, zero or a null list, the
                            // tip toast is shown and the circle stays followed.
                            if(quanziNewFollowTempArrayList!=null&&quanziNewFollowTempArrayList.size()>1){
                                Logger.LOG(TAG, ">>>>>>>===quanziNewFollowTempArrayList =="+quanziNewFollowTempArrayList);
                                if(quanziNew!=null){
                                    Logger.LOG(TAG, ">>>>>>++++++quanziNew != null>>>>>>");
                                    // 17001 matches the header binding's follow-button-visible
                                    // state. The buttons swap right away, and three unfollow
                                    // broadcasts mirror the follow case, again with needRequest
                                    // true only on the list action.
                                    quanziNew.setFollowType(17001);
                                    quanziFollow.setVisibility(View.VISIBLE);
                                    quanziFollowed.setVisibility(View.INVISIBLE);

                                    Intent quanziHuatiListIntent = new Intent();
                                    quanziHuatiListIntent.setAction("main_quanzi_huati_list_unfollow_quanzi");
                                    Bundle quanziHuatiListBundle = new Bundle();
                                    quanziHuatiListBundle.putParcelable("quanziNew",quanziNew);
                                    quanziHuatiListBundle.putBoolean("needRequest",true);
                                    quanziHuatiListIntent.putExtras(quanziHuatiListBundle);
                                    context.sendBroadcast(quanziHuatiListIntent);

                                    Intent mainIntent = new Intent();
                                    mainIntent.setAction("main_unfollow_quanzi");
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("quanziNew",quanziNew);
                                    bundle.putBoolean("needRequest",false);
                                    mainIntent.putExtras(bundle);
                                    context.sendBroadcast(mainIntent);

                                    Intent quanziHomepageIntent = new Intent();
                                    quanziHomepageIntent.setAction("main_quanzi_homepage_unfollow_quanzi");
                                    Bundle quanziHomepageBundle = new Bundle();
                                    quanziHomepageBundle.putParcelable("quanziNew",quanziNew);
                                    quanziHomepageIntent.putExtras(quanziHomepageBundle);
                                    context.sendBroadcast(quanziHomepageIntent);

                                }else{
                                    Logger.LOG(TAG, ">>>>>>++++++quanziNew == null>>>>>>");
                                }

                            }else{
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_follow_empty_tip));
                            }
                        }else{
                            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                        }
                    }
                });
                // Admin entry visibility follows lock at bind time. 1 hides it with INVISIBLE, so
                // it keeps its space; any other value shows it.
                if(lock==1){
                    Logger.LOG(TAG,">>>>>>++++++lock == QUANZI_LOCK_ON>>>>>>");
                    holder.quanziAdminEnterTextView.setVisibility(View.INVISIBLE);
                }else if(lock==0){
                    Logger.LOG(TAG,">>>>>>++++++lock == QUANZI_LOCK_OFF>>>>>>");
                    holder.quanziAdminEnterTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG,">>>>>>++++++lock == error>>>>>>");
                    holder.quanziAdminEnterTextView.setVisibility(View.VISIBLE);
                }

                if(!containTopData){
                    holder.viewLineBottom.setVisibility(View.VISIBLE);
                }else{
                    holder.viewLineBottom.setVisibility(View.GONE);
                }

                // With a circle present, the follow type chooses the buttons: 17001 shows follow,
                // 17003 shows followed, and 17004 or any other value hides both. All of them use
                // INVISIBLE, so the follow area keeps its size.
                if(quanziNew!=null){
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew != null>>>>>>");
                    int followType=quanziNew.getFollowType();
                    Logger.LOG(TAG, ">>>>>>++++++followType =="+followType);
                    if(followType==17001){
                        Logger.LOG(TAG, ">>>>>>++++++followType 关注>>>>>>");
                        holder.quanziFollowTextView.setVisibility(View.VISIBLE);
                        holder.quanziFollowedTextView.setVisibility(View.INVISIBLE);
                    }else if(followType==17003){
                        Logger.LOG(TAG, ">>>>>>++++++followType 已关注>>>>>>");
                        holder.quanziFollowTextView.setVisibility(View.INVISIBLE);
                        holder.quanziFollowedTextView.setVisibility(View.VISIBLE);
                    }else if(followType==17004){
                        Logger.LOG(TAG, ">>>>>>++++++followType 正在关注>>>>>>");
                        holder.quanziFollowTextView.setVisibility(View.INVISIBLE);
                        holder.quanziFollowedTextView.setVisibility(View.INVISIBLE);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++followType error>>>>>>");
                        holder.quanziFollowTextView.setVisibility(View.INVISIBLE);
                        holder.quanziFollowedTextView.setVisibility(View.INVISIBLE);
                    }

                    holder.quanziNameTextView.setText(quanziNew.getTitle());
                    // A description counts as present only if it is non-null, non-empty and not
                    // the text null in any letter case. Otherwise its view is GONE and the header
                    // gets shorter.
                    if(quanziNew!=null&&quanziNew.getDesc()!=null&&!quanziNew.getDesc().equalsIgnoreCase("")&&!quanziNew.getDesc().equalsIgnoreCase("null")){
                        holder.quanziDescriptionTextView.setText(quanziNew.getDesc());
                        holder.quanziDescriptionTextView.setVisibility(View.VISIBLE);
                    }else{
                        holder.quanziDescriptionTextView.setVisibility(View.GONE);
                    }
                    // Positive counts are shown with the suffix appended, so 25 becomes 25话题. Zero
                    // or a negative value hides both the count and the reply icon with INVISIBLE.
                    if(quanziHuatiAllcount>0){
                        holder.quanziHuatiTotalNumTextView.setText(quanziHuatiAllcount + "话题");
                        holder.quanziHuatireplyImageView.setVisibility(View.VISIBLE);
                        holder.quanziHuatiTotalNumTextView.setVisibility(View.VISIBLE);
                    }else{
                        holder.quanziHuatireplyImageView.setVisibility(View.INVISIBLE);
                        holder.quanziHuatiTotalNumTextView.setVisibility(View.INVISIBLE);
                    }
                    // The image URL goes through the same null, empty and literal-null test. A
                    // missing URL puts the default circle drawable into the view through
                    // cacheResourceImage instead of a network load.
                    if (quanziNew.getImg() != null && !quanziNew.getImg().equalsIgnoreCase("") && !quanziNew.getImg().equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziNew.getImg != null>>>>>>");

                        // The factory gets the circle drawable as its default image and as its
                        // error image, so a failed download shows the same picture as a missing
                        // URL.
                        ImageTagFactory quanziImageTagFactoryMessagePhoto = ImageTagFactory.newInstance(context,R.drawable.homepage_quanzi);
                        quanziImageTagFactoryMessagePhoto.setErrorImageId(R.drawable.homepage_quanzi);
                        ImageTag quanziTagMessagePhoto = quanziImageTagFactoryMessagePhoto.build(quanziNew.getImg(), context);
                        // The tag must be set before load, because the loader is handed only the
                        // ImageView and the callback reads the URL back from getTag.
                        holder.quanziPhotoImageView.setTag(quanziTagMessagePhoto);

                        // The header passes false as the second load argument instead of isBusy.
                        // The callback only logs the status code it receives and changes nothing
                        // in the row.
                        imageManager.getLoader().load(holder.quanziPhotoImageView, false,new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++quanziNew.getImg == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(holder.quanziPhotoImageView),
                                R.drawable.homepage_quanzi);
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++quanziNew == null>>>>>>");
                }

                break;
            case 1:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_TOP>>>>>>");

                // Top row: a single title line for this message. A tap anywhere on its relative
                // layout opens the topic detail for this message.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_top, null);
                    topHolder = new QuanziHuatiTopViewHolder();

                    topHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    topHolder.rootViewRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                    topHolder.titleTextView = (TextView) convertView.findViewById(R.id.tv_title);
                    topHolder.lineTopView=convertView.findViewById(R.id.view_line_top);

                    convertView.setTag(topHolder);
                } else {
                    topHolder = (QuanziHuatiTopViewHolder) convertView.getTag();
                }

                // Every topic-type row opens detail through this same call with the circle, the
                // message, 17008, the jump field and false. Only the message differs from row to
                // row.
                topHolder.rootViewRelativeLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewRelativeLayout onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                // Entries with getIs_activity 1 show the title, or the text when the title is
                // missing. Other entries first show the video's text if the video has a usable id,
                // and otherwise fall back to the title and then the text.
                if(quanziHuatiMessage!=null&&(quanziHuatiMessage.getIs_activity()==1)){
                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getIs_activity ==1>>>>>");
                    if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                        topHolder.titleTextView.setText(title);
                    } else {
                        if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                            topHolder.titleTextView.setText(content);
                        }
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getIs_activity !=1>>>>>");
                    if(quanziHuatiMessage!=null){
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage !=null>>>>>");
                        StarPlanVideoDetailResponse starPlanVideoDetailResponseTop = quanziHuatiMessage.getVideo();
                        // A video id counts only if it is non-null, non-empty and not the text
                        // null. A video object with an empty id is treated like a plain topic.
                        // Example: an entry with a valid video id and an empty title shows the
                        // video's text.
                        if(starPlanVideoDetailResponseTop!=null&&starPlanVideoDetailResponseTop.get_id()!=null&&!starPlanVideoDetailResponseTop.get_id().equalsIgnoreCase("")&&!starPlanVideoDetailResponseTop.get_id().equalsIgnoreCase("null")){
                            Logger.LOG(TAG, ">>>>>>++++++video - 视频类型结构>>>>>>");
                            topHolder.titleTextView.setText(starPlanVideoDetailResponseTop.getText());
                        }else{
                            Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
                            if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                                topHolder.titleTextView.setText(title);
                            } else {
                                if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                                    topHolder.titleTextView.setText(content);
                                }
                            }
                        }
                    }
                }

                break;
            case 2:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_BLANK>>>>>>");
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_blank, null);
                    blankHolder = new QuanziHuatiBlankViewHolder();
                    blankHolder.rootViewLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    blankHolder.viewLineLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_view_line);
                    convertView.setTag(blankHolder);
                } else {
                    blankHolder = (QuanziHuatiBlankViewHolder) convertView.getTag();
                }

                // Blank spacer row. Its listener only logs, but attaching it makes the root
                // clickable, so taps on the spacer are consumed by the row itself.
                blankHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                    }
                });
                break;
            case 3:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_MULTI_PHOTO>>>>>>");
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_multi_photo, null);
                    multiPhotoHolder = new QuanziHuatiMultiPhotoViewHolder();
                    multiPhotoHolder.rootViewLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    multiPhotoHolder.lineTopView=convertView.findViewById(R.id.view_top_line);
                    multiPhotoHolder.lineBottomView=convertView.findViewById(R.id.view_bottom_line);
                    multiPhotoHolder.quanziHuatiTitleLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_title);
                    multiPhotoHolder.quanziHuatiTitleEssenceImageView=(ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    multiPhotoHolder.quanziHuatiTitleTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_title);
                    multiPhotoHolder.quanziHuaticontentLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_content);
                    multiPhotoHolder.quanziHuaticontentTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_content);
                    multiPhotoHolder.photoLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_photo);
                    multiPhotoHolder.photoLeftImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_left);
                    multiPhotoHolder.photoMiddleImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_middle);
                    multiPhotoHolder.photoRightImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_right);
                    multiPhotoHolder.quanziHuaticommentNumTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    multiPhotoHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);
                    convertView.setTag(multiPhotoHolder);
                } else {
                    multiPhotoHolder = (QuanziHuatiMultiPhotoViewHolder) convertView.getTag();
                }

                Logger.LOG(TAG,">>>>>>++++++ TYPE_QUANZI_HUATI_MULTI_PHOTO >>>>>>");
                // Multi-photo row. The root and each of the three photo views get their own
                // listener, and every one of them opens the same topic detail.
                multiPhotoHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                multiPhotoHolder.photoLeftImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoLeftImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                multiPhotoHolder.photoMiddleImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoMiddleImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });
                multiPhotoHolder.photoRightImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoRightImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                /*精华标签*/
                if (is_essence==1) {
                    // Only is_essence 1 shows the essence badge; 0 and every other value hide it
                    // with GONE.
                    multiPhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if(is_essence==0){
                    multiPhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }else{
                    multiPhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }

                /*文字内容*/
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    // When a title is present, it goes in the title view, and the text, if
                    // present, goes in the content view below it. When the title is missing, the
                    // text moves up into the title view and the content view is hidden. When both
                    // are missing, both views are hidden.
                    multiPhotoHolder.quanziHuatiTitleTextView.setText(title);
                    multiPhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        multiPhotoHolder.quanziHuaticontentTextView.setText(content);
                        multiPhotoHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                    } else {
                        multiPhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }

                } else {
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        multiPhotoHolder.quanziHuatiTitleTextView.setText(content);
                        multiPhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        multiPhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    } else {
                        multiPhotoHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        multiPhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }
                }

                // VIP authors (getIs_vip 1) get the vip_title_on color on the title; a null author
                // or any other value gets vip_title_off. Both branches set a color, so a recycled
                // row never keeps the previous author's color.
                if(author!=null&&author.getIs_vip()== 1){
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    multiPhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    multiPhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                // The logo view gets the application context rather than the adapter's, along with
                // the author, order, publish and recommend times, the reference time and the busy
                // flag.
                multiPhotoHolder.idolUserLogoview.initViewData(IdolApplication.getContext(),author, order, public_time, recom_time, sysTime, isBusy,0);

                /*评论*/
                if (comment_num> 0) {
                    // The count is shown as plain digits only when it is above zero; 0 hides the
                    // view with GONE.
                    multiPhotoHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    multiPhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                } else {
                    multiPhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                }

                // The image count starts at 0, so a null array leaves all three slots null and the
                // loop below does not run.
                int totalimageNum = 0;
                if (images != null) {
                    Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                    totalimageNum=images.length;
                    Logger.LOG(TAG, ">>>>>>++++++totalimageNum =="+totalimageNum);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                }

                ImgItemwithId imgItemwithIdLeft=null;
                ImgItemwithId imgItemwithIdMiddle=null;
                ImgItemwithId imgItemwithIdRight=null;

                // Only indices 0, 1 and 2 are kept, for the left, middle and right slots; any
                // further images are only logged. Example: five images fill all three slots and
                // log indices 3 and 4, while one image fills only the left slot.
                for(int i=0;i<totalimageNum;i++){
                    if(i==0){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
                        imgItemwithIdLeft=images[0];
                    }else if(i==1){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
                        imgItemwithIdMiddle=images[1];
                    }else if(i==2){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
                        imgItemwithIdRight=images[2];
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ i =="+i);
                    }
                }

                // A slot loads only when the entry, its ImgItem and its thumbnail URL are all
                // non-null. The inner test then treats an empty or literal-null URL as missing and
                // shows the black loading placeholder instead.
                if (imgItemwithIdLeft != null && imgItemwithIdLeft.getImg_url() != null&&imgItemwithIdLeft.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
                    final ImgItem imgItemLeft = imgItemwithIdLeft.getImg_url();
                    final String imgItemLeftUrl=imgItemLeft.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl =="+imgItemLeftUrl);
                    if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");

                        // The black placeholder serves as both the default and the error image, so
                        // a failed thumbnail looks the same as one that is still loading.
                        ImageTagFactory imageTagFactoryMultiMessagePhotoLeft = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoLeft.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoLeft = imageTagFactoryMultiMessagePhotoLeft.build(imgItemLeftUrl, context);
                        multiPhotoHolder.photoLeftImageView.setTag(imageTagMultiMessagePhotoLeft);

                        // Photo loads pass this.isBusy(), which returns the isBusy field. The
                        // middle and right slots below repeat this sequence with their own views
                        // and URLs.
                        imageManager.getLoader().load(multiPhotoHolder.photoLeftImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(multiPhotoHolder.photoLeftImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
                }

                if (imgItemwithIdMiddle != null && imgItemwithIdMiddle.getImg_url() != null&&imgItemwithIdMiddle.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
                    final ImgItem imgItemMiddle = imgItemwithIdMiddle.getImg_url();
                    final String imgItemMiddleUrl=imgItemMiddle.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl =="+imgItemMiddleUrl);
                    if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
                        ImageTagFactory imageTagFactoryMultiMessagePhotoMiddle = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoMiddle.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoMiddle = imageTagFactoryMultiMessagePhotoMiddle.build(imgItemMiddleUrl, context);
                        multiPhotoHolder.photoMiddleImageView.setTag(imageTagMultiMessagePhotoMiddle);

                        imageManager.getLoader().load(multiPhotoHolder.photoMiddleImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(multiPhotoHolder.photoMiddleImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
                }

                if (imgItemwithIdRight != null && imgItemwithIdRight.getImg_url() != null&&imgItemwithIdRight.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
                    final ImgItem imgItemRight = imgItemwithIdRight.getImg_url();
                    final String imgItemRightUrl=imgItemRight.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl =="+imgItemRightUrl);
                    if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
                        ImageTagFactory imageTagFactoryMultiMessagePhotoRight = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoRight.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoRight = imageTagFactoryMultiMessagePhotoRight.build(imgItemRightUrl, context);
                        multiPhotoHolder.photoRightImageView.setTag(imageTagMultiMessagePhotoRight);

                        imageManager.getLoader().load(multiPhotoHolder.photoRightImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(multiPhotoHolder.photoRightImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
                }
                break;

            case 4:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_DOUBLE_PHOTO>>>>>>");

                // Double-photo row. It binds step for step like the multi-photo row, with its own
                // layout and holder class, and its loop still fills up to three slots from the
                // images array.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_double_photo, null);
                    doublePhotoHolder = new QuanziHuatiDoublePhotoViewHolder();
                    doublePhotoHolder.rootViewLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    doublePhotoHolder.lineTopView=convertView.findViewById(R.id.view_top_line);
                    doublePhotoHolder.lineBottomView=convertView.findViewById(R.id.view_bottom_line);

                    doublePhotoHolder.quanziHuatiTitleLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_title);
                    doublePhotoHolder.quanziHuatiTitleEssenceImageView=(ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    doublePhotoHolder.quanziHuatiTitleTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_title);
                    doublePhotoHolder.quanziHuaticontentLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_content);
                    doublePhotoHolder.quanziHuaticontentTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_content);

                    doublePhotoHolder.photoLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_photo);
                    doublePhotoHolder.photoLeftImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_left);
                    doublePhotoHolder.photoMiddleImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_middle);
                    doublePhotoHolder.photoRightImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_right);

                    doublePhotoHolder.quanziHuaticommentNumTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    doublePhotoHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);

                    convertView.setTag(doublePhotoHolder);
                } else {
                    doublePhotoHolder = (QuanziHuatiDoublePhotoViewHolder) convertView.getTag();
                }

                Logger.LOG(TAG,">>>>>>++++++ TYPE_QUANZI_HUATI_DOUBLE_PHOTO >>>>>>");
                // Listeners go on the root and on all three photo views, including middle and
                // right, and each one opens the same detail screen with the fields current at tap
                // time.
                doublePhotoHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                doublePhotoHolder.photoLeftImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoLeftImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                doublePhotoHolder.photoMiddleImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoMiddleImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                doublePhotoHolder.photoRightImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoRightImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                /*精华标签*/
                if (is_essence==1) {
                    doublePhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if(is_essence==0){
                    doublePhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }else{
                    doublePhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }

                /*文字内容*/
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    doublePhotoHolder.quanziHuatiTitleTextView.setText(title);
                    doublePhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        doublePhotoHolder.quanziHuaticontentTextView.setText(content);
                        doublePhotoHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                    } else {
                        doublePhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }

                } else {
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        doublePhotoHolder.quanziHuatiTitleTextView.setText(content);
                        doublePhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        doublePhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    } else {
                        doublePhotoHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        doublePhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }
                }

                // The title color is set here after the text logic, so it also applies when the
                // title view is showing promoted body text.
                if(author!=null&&author.getIs_vip()== 1){
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    doublePhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    doublePhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                doublePhotoHolder.idolUserLogoview.initViewData(IdolApplication.getContext(),author, order, public_time, recom_time, sysTime, isBusy,0);

                /*评论*/
                if (comment_num> 0) {
                    doublePhotoHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    doublePhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                } else {
                    doublePhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                }

                // Separate variable names are needed because the case labels of a switch share one
                // scope. The _2 suffix keeps these apart from the multi-photo row's variables.
                int totalimageNum_2 = 0;
                if (images != null) {
                    Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                    totalimageNum_2=images.length;
                    Logger.LOG(TAG, ">>>>>>++++++totalimageNum =="+totalimageNum_2);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                }

                ImgItemwithId imgItemwithIdLeft_2=null;
                ImgItemwithId imgItemwithIdMiddle_2=null;
                ImgItemwithId imgItemwithIdRight_2=null;

                // Example: two images fill the left and middle slots. The right slot stays null,
                // and its block below only logs.
                for(int i=0;i<totalimageNum_2;i++){
                    if(i==0){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
                        imgItemwithIdLeft_2=images[0];
                    }else if(i==1){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
                        imgItemwithIdMiddle_2=images[1];
                    }else if(i==2){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
                        imgItemwithIdRight_2=images[2];
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ i =="+i);
                    }
                }

                // Left slot: a non-empty thumbnail URL is loaded over the network. An empty or
                // literal-null one shows the placeholder through cacheResourceImage.
                if (imgItemwithIdLeft_2 != null && imgItemwithIdLeft_2.getImg_url() != null&&imgItemwithIdLeft_2.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
                    final ImgItem imgItemLeft = imgItemwithIdLeft_2.getImg_url();
                    final String imgItemLeftUrl=imgItemLeft.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl =="+imgItemLeftUrl);
                    if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");

                        ImageTagFactory imageTagFactoryMultiMessagePhotoLeft = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoLeft.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoLeft = imageTagFactoryMultiMessagePhotoLeft.build(imgItemLeftUrl, context);
                        doublePhotoHolder.photoLeftImageView.setTag(imageTagMultiMessagePhotoLeft);

                        // The loader receives only the view; it finds the URL through the ImageTag
                        // set on the line before.
                        imageManager.getLoader().load(doublePhotoHolder.photoLeftImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(doublePhotoHolder.photoLeftImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
                }

                if (imgItemwithIdMiddle_2 != null && imgItemwithIdMiddle_2.getImg_url() != null&&imgItemwithIdMiddle_2.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
                    final ImgItem imgItemMiddle = imgItemwithIdMiddle_2.getImg_url();
                    final String imgItemMiddleUrl=imgItemMiddle.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl =="+imgItemMiddleUrl);
                    if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
                        ImageTagFactory imageTagFactoryMultiMessagePhotoMiddle = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoMiddle.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoMiddle = imageTagFactoryMultiMessagePhotoMiddle.build(imgItemMiddleUrl, context);
                        doublePhotoHolder.photoMiddleImageView.setTag(imageTagMultiMessagePhotoMiddle);

                        imageManager.getLoader().load(doublePhotoHolder.photoMiddleImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(doublePhotoHolder.photoMiddleImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
                }

                // With a two-image message the right slot is null, so this block only logs and the
                // right view is not loaded.
                if (imgItemwithIdRight_2 != null && imgItemwithIdRight_2.getImg_url() != null&&imgItemwithIdRight_2.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
                    final ImgItem imgItemRight = imgItemwithIdRight_2.getImg_url();
                    final String imgItemRightUrl=imgItemRight.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl =="+imgItemRightUrl);
                    if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
                        ImageTagFactory imageTagFactoryMultiMessagePhotoRight = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoRight.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoRight = imageTagFactoryMultiMessagePhotoRight.build(imgItemRightUrl, context);
                        doublePhotoHolder.photoRightImageView.setTag(imageTagMultiMessagePhotoRight);

                        imageManager.getLoader().load(doublePhotoHolder.photoRightImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(doublePhotoHolder.photoRightImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
                }
                break;
            case 5:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_SINGLE_PHOTO>>>>>>");

                // Single-photo row. It binds like the other photo rows, and its locals carry the
                // _3 suffix for the same shared-scope reason.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_single_photo, null);
                    singlePhotoHolder = new QuanziHuatisinglePhotoViewHolder();
                    singlePhotoHolder.rootViewLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    singlePhotoHolder.lineTopView=convertView.findViewById(R.id.view_top_line);
                    singlePhotoHolder.lineBottomView=convertView.findViewById(R.id.view_bottom_line);

                    singlePhotoHolder.quanziHuatiTitleLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_title);
                    singlePhotoHolder.quanziHuatiTitleEssenceImageView=(ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    singlePhotoHolder.quanziHuatiTitleTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_title);
                    singlePhotoHolder.quanziHuaticontentLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_content);
                    singlePhotoHolder.quanziHuaticontentTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_content);

                    singlePhotoHolder.photoLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_photo);
                    singlePhotoHolder.photoLeftImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_left);
                    singlePhotoHolder.photoMiddleImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_middle);
                    singlePhotoHolder.photoRightImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_right);

                    singlePhotoHolder.quanziHuaticommentNumTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    singlePhotoHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);

                    convertView.setTag(singlePhotoHolder);
                } else {
                    singlePhotoHolder = (QuanziHuatisinglePhotoViewHolder) convertView.getTag();
                }

                Logger.LOG(TAG,">>>>>>++++++ TYPE_QUANZI_HUATI_SINGLE_PHOTO >>>>>>");
                // The root tap and each photo tap open the topic detail with the values quanziNew
                // and the jump field hold when tapped.
                singlePhotoHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                singlePhotoHolder.photoLeftImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoLeftImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                singlePhotoHolder.photoMiddleImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoMiddleImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                singlePhotoHolder.photoRightImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++photoRightImageView onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                /*精华标签*/
                if (is_essence==1) {
                    singlePhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if(is_essence==0){
                    singlePhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }else{
                    singlePhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }

                /*文字内容*/
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    singlePhotoHolder.quanziHuatiTitleTextView.setText(title);
                    singlePhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        singlePhotoHolder.quanziHuaticontentTextView.setText(content);
                        singlePhotoHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                    } else {
                        singlePhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }

                } else {
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        singlePhotoHolder.quanziHuatiTitleTextView.setText(content);
                        singlePhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        singlePhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    } else {
                        singlePhotoHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        singlePhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }
                }

                if(author!=null&&author.getIs_vip()== 1){
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    singlePhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    singlePhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                // The logo view is bound on every pass, so a recycled row shows the current author
                // and times.
                singlePhotoHolder.idolUserLogoview.initViewData(IdolApplication.getContext(),author, order, public_time, recom_time, sysTime, isBusy,0);

                /*评论*/
                if (comment_num> 0) {
                    singlePhotoHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    singlePhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                } else {
                    singlePhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                }

                int totalimageNum_3 = 0;
                if (images != null) {
                    Logger.LOG(TAG, ">>>>>>++++++images !=null>>>>>>");
                    totalimageNum_3=images.length;
                    Logger.LOG(TAG, ">>>>>>++++++totalimageNum =="+totalimageNum_3);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++images == null>>>>>>");
                }

                ImgItemwithId imgItemwithIdLeft_3=null;
                ImgItemwithId imgItemwithIdMiddle_3=null;
                ImgItemwithId imgItemwithIdRight_3=null;

                // Example: one image sets only the left slot; the middle and right slots stay null
                // and only log.
                for(int i=0;i<totalimageNum_3;i++){
                    if(i==0){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft>>>>>>");
                        imgItemwithIdLeft_3=images[0];
                    }else if(i==1){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle>>>>>>");
                        imgItemwithIdMiddle_3=images[1];
                    }else if(i==2){
                        Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight>>>>>>");
                        imgItemwithIdRight_3=images[2];
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++ i =="+i);
                    }
                }

                if (imgItemwithIdLeft_3 != null && imgItemwithIdLeft_3.getImg_url() != null&&imgItemwithIdLeft_3.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdLeft !=null>>>>>>");
                    final ImgItem imgItemLeft = imgItemwithIdLeft_3.getImg_url();
                    final String imgItemLeftUrl=imgItemLeft.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemLeftUrl =="+imgItemLeftUrl);
                    if (imgItemLeftUrl != null && !imgItemLeftUrl.equalsIgnoreCase("") && !imgItemLeftUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl != null>>>>>>");

                        ImageTagFactory imageTagFactoryMultiMessagePhotoLeft = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoLeft.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoLeft = imageTagFactoryMultiMessagePhotoLeft.build(imgItemLeftUrl, context);
                        singlePhotoHolder.photoLeftImageView.setTag(imageTagMultiMessagePhotoLeft);

                        // The callback casts the view's tag back to ImageTag to log its URL, so
                        // the tag on a photo view must remain an ImageTag.
                        imageManager.getLoader().load(singlePhotoHolder.photoLeftImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemLeftUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(singlePhotoHolder.photoLeftImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdLeft ==null>>>>>>");
                }

                if (imgItemwithIdMiddle_3 != null && imgItemwithIdMiddle_3.getImg_url() != null&&imgItemwithIdMiddle_3.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdMiddle !=null>>>>>>");
                    final ImgItem imgItemMiddle = imgItemwithIdMiddle_3.getImg_url();
                    final String imgItemMiddleUrl=imgItemMiddle.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemMiddleUrl =="+imgItemMiddleUrl);
                    if (imgItemMiddleUrl != null && !imgItemMiddleUrl.equalsIgnoreCase("") && !imgItemMiddleUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl != null>>>>>>");
                        ImageTagFactory imageTagFactoryMultiMessagePhotoMiddle = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoMiddle.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoMiddle = imageTagFactoryMultiMessagePhotoMiddle.build(imgItemMiddleUrl, context);
                        singlePhotoHolder.photoMiddleImageView.setTag(imageTagMultiMessagePhotoMiddle);

                        imageManager.getLoader().load(singlePhotoHolder.photoMiddleImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemMiddleUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(singlePhotoHolder.photoMiddleImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdMiddle ==null>>>>>>");
                }

                if (imgItemwithIdRight_3 != null && imgItemwithIdRight_3.getImg_url() != null&&imgItemwithIdRight_3.getImg_url().getThumbnail_pic()!=null) {
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemwithIdRight !=null>>>>>>");
                    final ImgItem imgItemRight = imgItemwithIdRight_3.getImg_url();
                    final String imgItemRightUrl=imgItemRight.getThumbnail_pic();
                    Logger.LOG(TAG, ">>>>>>++++++ imgItemRightUrl =="+imgItemRightUrl);
                    if (imgItemRightUrl != null && !imgItemRightUrl.equalsIgnoreCase("") && !imgItemRightUrl.equalsIgnoreCase("null")) {

                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl != null>>>>>>");
                        ImageTagFactory imageTagFactoryMultiMessagePhotoRight = ImageTagFactory.newInstance(context,R.drawable.idol_photo_loading_default_black40);
                        imageTagFactoryMultiMessagePhotoRight.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                        ImageTag imageTagMultiMessagePhotoRight = imageTagFactoryMultiMessagePhotoRight.build(imgItemRightUrl, context);
                        singlePhotoHolder.photoRightImageView.setTag(imageTagMultiMessagePhotoRight);

                        imageManager.getLoader().load(singlePhotoHolder.photoRightImageView, this.isBusy(),new OnImageLoadedListener(){
                            @Override
                            public void onImageLoaded(ImageView imageView, int status) {
                                Logger.LOG(TAG,">>>>>>++++++onImageLoaded status =="+status);
                                ImageTag imageTag = (ImageTag) imageView.getTag();
                                Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                if (status == 1) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                } else if (status == 2) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                } else if (status == 3) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                } else if (status == 4) {
                                    Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                }
                            }
                        });
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++imgItemRightUrl == null>>>>>>");
                        imageManager.cacheResourceImage(new ImageWrapper(singlePhotoHolder.photoRightImageView),R.drawable.idol_photo_loading_default_black40);
                    }

                }else {
                    Logger.LOG(TAG,">>>>>>++++++ imgItemwithIdRight ==null>>>>>>");
                }
                break;

            case 6:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_NO_PHOTO>>>>>>");

                // Text-only row. It has no photo views, so only the badge, text, VIP color, logo
                // view and comment count are bound.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_no_photo, null);
                    noPhotoHolder = new QuanziHuatiNoPhotoViewHolder();
                    noPhotoHolder.rootViewLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    noPhotoHolder.lineTopView=convertView.findViewById(R.id.view_top_line);
                    noPhotoHolder.lineBottomView=convertView.findViewById(R.id.view_bottom_line);

                    noPhotoHolder.quanziHuatiTitleLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_title);
                    noPhotoHolder.quanziHuatiTitleEssenceImageView=(ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    noPhotoHolder.quanziHuatiTitleTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_title);
                    noPhotoHolder.quanziHuaticontentTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_content);

                    noPhotoHolder.quanziHuaticommentNumTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_comment_num);
                    noPhotoHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);

                    convertView.setTag(noPhotoHolder);
                } else {
                    noPhotoHolder = (QuanziHuatiNoPhotoViewHolder) convertView.getTag();
                }

                Logger.LOG(TAG,">>>>>>++++++ TYPE_QUANZI_HUATI_NO_PHOTO >>>>>>");
                // Only the root carries a listener here, opening the same topic detail as the
                // photo rows.
                noPhotoHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                        JumpUtil.jumpToMainQuanziHuatiDetail(context,quanziNew,quanziHuatiMessage, 17008,jumpQuanziHuatiDetailPre,false);
                    }
                });

                /*精华标签*/
                if (is_essence==1) {
                    noPhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if(is_essence==0){
                    noPhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }else{
                    noPhotoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }

                /*文字内容*/
                if (title != null && !title.equalsIgnoreCase("") && !title.equalsIgnoreCase("null")) {
                    // The text fallback follows the photo rows: a missing title promotes the body
                    // text into the title view.
                    noPhotoHolder.quanziHuatiTitleTextView.setText(title);
                    noPhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        noPhotoHolder.quanziHuaticontentTextView.setText(content);
                        noPhotoHolder.quanziHuaticontentTextView.setVisibility(View.VISIBLE);
                    } else {
                        noPhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }

                } else {
                    if (content != null && !content.equalsIgnoreCase("") && !content.equalsIgnoreCase("null")) {
                        noPhotoHolder.quanziHuatiTitleTextView.setText(content);
                        noPhotoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                        noPhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    } else {
                        noPhotoHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                        noPhotoHolder.quanziHuaticontentTextView.setVisibility(View.GONE);
                    }
                }

                if(author!=null&&author.getIs_vip()== 1){
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    noPhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    noPhotoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                noPhotoHolder.idolUserLogoview.initViewData(IdolApplication.getContext(),author, order, public_time, recom_time, sysTime, isBusy,0);

                /*评论*/
                if (comment_num> 0) {
                    noPhotoHolder.quanziHuaticommentNumTextView.setText(comment_num + "");
                    noPhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.VISIBLE);
                } else {
                    noPhotoHolder.quanziHuaticommentNumTextView.setVisibility(View.GONE);
                }

                break;

            case 7:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_VIDEO>>>>>>");

                // Video row: a cover image, title, upload status area and progress bar. Both the
                // tap action and the status area depend on video_status read at bind time.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_video, null);
                    videoHolder = new QuanziHuatiVideoViewHolder();
                    videoHolder.rootViewLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_rootview);
                    videoHolder.lineTopView=convertView.findViewById(R.id.view_top_line);
                    videoHolder.lineBottomView=convertView.findViewById(R.id.view_bottom_line);

                    videoHolder.idolVideoUpdateProgressBar=(ProgressBar)convertView.findViewById(R.id.idol_video_update_progress);

                    videoHolder.quanziHuatiTitleLinearLayout=(LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_title);
                    videoHolder.quanziHuatiTitleEssenceImageView=(ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    videoHolder.quanziHuatiTitleTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_title);

                    videoHolder.videoPhotoRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_video_photo);
                    videoHolder.videoPhotoImageView=(ImageView)convertView.findViewById(R.id.imgv_video_photo);
                    videoHolder.videoPhotoPlayImageView=(ImageView)convertView.findViewById(R.id.imgv_video_photo_play);

                    videoHolder.quanziHuaticommentNumLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_comment_num);
                    videoHolder.quanziHuaticommentNumTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_comment_num);

                    videoHolder.quanziHuatiPublishIngLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_publish_ing);
                    videoHolder.quanziHuatiPublishIngTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_publish_ing);
                    videoHolder.quanziHuatiPublishFailLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_publish_fail);
                    videoHolder.quanziHuatiPublishFailTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_publish_fail);
                    videoHolder.quanziHuatiPublishFailMoreTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_publish_fail_more);

                    videoHolder.idolUserLogoview = (IdolUserLogoview)convertView.findViewById(R.id.idol_user_info);

                    convertView.setTag(videoHolder);
                } else {
                    videoHolder = (QuanziHuatiVideoViewHolder) convertView.getTag();
                }

                Logger.LOG(TAG,">>>>>>++++++ TYPE_QUANZI_HUATI_VIDEO >>>>>>");
                // Both divider lines are set visible on every bind of this row.
                videoHolder.lineTopView.setVisibility(View.VISIBLE);
                videoHolder.lineBottomView.setVisibility(View.VISIBLE);
                // The tap action depends on the video_status captured when the row was bound. 0
                // opens the finished video, 1 and 2 only show a toast, and any other value opens
                // the video detail when the id is usable. The network check applies only to the
                // branches that open a screen.
                videoHolder.rootViewLinearLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        Logger.LOG(TAG, ">>>>>>++++++rootViewIdolAdLinearLayout onClick>>>>>");
                        if(video_status==0){
                            Logger.LOG(TAG, ">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
                            if (IdolUtil.checkNet(context)) {
                                // A finished video without a usable id does nothing on tap, not
                                // even a toast.
                                if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.get_id()!=null&&!starPlanVideoDetailResponse.get_id().equalsIgnoreCase("")&&!starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){
                                    Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.get_id !=null>>>>>>");
                                    if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.getUrl_source()!=null&&!starPlanVideoDetailResponse.getUrl_source().equalsIgnoreCase("")&&!starPlanVideoDetailResponse.getUrl_source().equalsIgnoreCase("null")){
                                        Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getUrl_source !=null>>>>>>");
                                        if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.getUrl_source().startsWith("http://")){
                                            Logger.LOG(TAG,">>>>>>++++++starPlanVideoDetailResponse.startsWith http>>>>>>");
                                            JumpUtil.jumpToNewVideoDetaiAc(context,starPlanVideoDetailResponse.get_id());
                                        }else{
                                            Logger.LOG(TAG, ">>>>>>++++++!starPlanVideoDetailResponse.startsWith http>>>>>>");
                                            Intent intent = new Intent();
                                            intent.setClass(context, IdolPlayerActivity.class);
                                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            // The player receives the raw source under videoUrl.
                                            // videoName is the video's text if usable, else its
                                            // title, and it is left out of the bundle when both
                                            // are missing.
                                            bundle.putString("videoUrl",starPlanVideoDetailResponse.getUrl_source());
                                            if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.getText()!=null&&!starPlanVideoDetailResponse.getText().equalsIgnoreCase("")&&!starPlanVideoDetailResponse.getText().equalsIgnoreCase("null")){
                                                Logger.LOG(TAG,">>>>>>++++++starPlanVideoDetailResponse.getText !=null>>>>>>");
                                                bundle.putString("videoName",starPlanVideoDetailResponse.getText());
                                            }else{
                                                Logger.LOG(TAG,">>>>>>++++++starPlanVideoDetailResponse.getText ==null>>>>>>");
                                                if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.getTitle()!=null&&!starPlanVideoDetailResponse.getTitle().equalsIgnoreCase("")&&!starPlanVideoDetailResponse.getTitle().equalsIgnoreCase("null")){
                                                    Logger.LOG(TAG,">>>>>>++++++starPlanVideoDetailResponse.getTitle !=null>>>>>>");
                                                    bundle.putString("videoName",starPlanVideoDetailResponse.getTitle());
                                                }else{
                                                    Logger.LOG(TAG,">>>>>>++++++starPlanVideoDetailResponse.getTitle ==null>>>>>>");
                                                }
                                            }
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                        }
                                    }else{
                                        Logger.LOG(TAG, ">>>>>>++++++starPlanVideoDetailResponse.getUrl_source ==null>>>>>>");
                                        JumpUtil.jumpToNewVideoDetaiAc(context,starPlanVideoDetailResponse.get_id());
                                    }
                                }
                            } else {
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }else if(video_status==1){
                            Logger.LOG(TAG,">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
                            //上传中
                            UIHelper.ToastMessage(context,context.getResources().getString(R.string.quanzi_huati_on_publish));
                        }else if(video_status==2){
                            Logger.LOG(TAG,">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
                            //上传失败
                            UIHelper.ToastMessage(context,context.getResources().getString(R.string.quanzi_huati_publish_fail));
                        }else{
                            // Unknown statuses act like a finished video but skip the source
                            // check. When online and with a usable id, they open the video detail;
                            // offline, they show the network error toast.
                            Logger.LOG(TAG,">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
                            if (IdolUtil.checkNet(context)) {
                                if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.get_id()!=null&&!starPlanVideoDetailResponse.get_id().equalsIgnoreCase("")&&!starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){
                                    JumpUtil.jumpToNewVideoDetaiAc(context,starPlanVideoDetailResponse.get_id());}
                            } else {
                                UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
                            }
                        }

                    }
                });

                // The cover comes only from the video object's first image, using its 480x270 URL.
                // With no video object or a null images array, the cover view is not touched. An
                // empty array, a null first entry or a missing URL shows the placeholder instead.
                if(starPlanVideoDetailResponse!=null){
                    if(starPlanVideoDetailResponse.getImages()!=null){
                        ImgItemwithId[] imagesVideoPhoto = starPlanVideoDetailResponse.getImages();
                        if (imagesVideoPhoto != null && imagesVideoPhoto.length > 0 && imagesVideoPhoto[0] != null && imagesVideoPhoto[0].getImg_url() != null) {
                            Logger.LOG(TAG, ">>>>>>++++++ imagesVideoPhoto != null>>>>>>");
                            ImgItem imgItem = imagesVideoPhoto[0].getImg_url();
                            if (imgItem != null && imgItem.getC480x270_pic() != null && !imgItem.getC480x270_pic().equalsIgnoreCase("") && !imgItem.getC480x270_pic().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic != null>>>>>>");
                                final String photoUrl = imgItem.getC480x270_pic();
                                Logger.LOG(TAG, ">>>>>>++++++ photoUrl ==" + photoUrl);
                                if (photoUrl != null && !photoUrl.equalsIgnoreCase("") && !photoUrl.equalsIgnoreCase("null")) {

                                    Logger.LOG(TAG, ">>>>>>++++++photoUrl != null>>>>>>");

                                    ImageTagFactory imageTagFactoryVideoPhoto = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
                                    imageTagFactoryVideoPhoto.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
                                    ImageTag imageTagVideoPhoto = imageTagFactoryVideoPhoto.build(photoUrl, context);
                                    videoHolder.videoPhotoImageView.setTag(imageTagVideoPhoto);

                                    // The cover load passes isBusy like the photo rows, and its
                                    // callback only logs the status and URL.
                                    imageManager.getLoader().load(videoHolder.videoPhotoImageView, this.isBusy(), new OnImageLoadedListener() {
                                        @Override
                                        public void onImageLoaded(ImageView imageView, int status) {
                                            Logger.LOG(TAG, ">>>>>>++++++onImageLoaded status ==" + status);
                                            ImageTag imageTag = (ImageTag) imageView.getTag();
                                            Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + imageTag.getUrl());
                                            if (status == 1) {
                                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_DEFAULT==");
                                            } else if (status == 2) {
                                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_CACHED==");
                                            } else if (status == 3) {
                                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED==");
                                            } else if (status == 4) {
                                                Logger.LOG(TAG, ">>>>>>onImageLoaded status BITMAP_STATUS_LOADED_FAIL==");
                                            }
                                        }
                                    });
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++photoUrl == null>>>>>>");
                                    imageManager.cacheResourceImage(new ImageWrapper(videoHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                                }

                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++ imgItem.getC480x270_pic == null>>>>>>");
                                imageManager.cacheResourceImage(new ImageWrapper(videoHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++imagesVideoPhoto == null>>>>>>");
                            imageManager.cacheResourceImage(new ImageWrapper(videoHolder.videoPhotoImageView), R.drawable.idol_photo_loading_default_black40);
                        }
                    }
                }

                /*精华标签*/
                if (is_essence==1) {
                    videoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.VISIBLE);
                }else if(is_essence==0){
                    videoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }else{
                    videoHolder.quanziHuatiTitleEssenceImageView.setVisibility(View.GONE);
                }
                Logger.LOG(TAG, ">>>>>>>>>>>>++++++++++++++++++++++++++++++starPlanVideoDetailResponse =="+starPlanVideoDetailResponse);
                // The video row shows only the title. With no usable title, the title view is GONE
                // and the message text is not used in its place.
                if(title!=null&&!title.equalsIgnoreCase("")&&!title.equalsIgnoreCase("null")){
                    Logger.LOG(TAG, ">>>>>>++++++title !=null>>>>>>");
                    videoHolder.quanziHuatiTitleTextView.setText(title);
                    videoHolder.quanziHuatiTitleTextView.setVisibility(View.VISIBLE);
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++title ==null>>>>>>");
                    videoHolder.quanziHuatiTitleTextView.setVisibility(View.GONE);
                }

                if(author!=null&&author.getIs_vip()== 1){
                    Logger.LOG(TAG, ">>>>>>++++++author == 会员用户>>>>>>");
                    videoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_on));
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++author == 非会员用户>>>>>>");
                    videoHolder.quanziHuatiTitleTextView.setTextColor(context.getResources().getColor(R.color.vip_title_off));
                }

                videoHolder.idolUserLogoview.initViewData(IdolApplication.getContext(),author, order, public_time, recom_time, sysTime, isBusy,0);

                // At most one of the comment count, the publishing block or the failure block
                // (with its more button) is visible, chosen by video_status. Other values, and
                // status 0 with no comments or no usable id, hide everything.
                if(video_status==0){
                    Logger.LOG(TAG,">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE>>>>>>");
                    /*评论*/
                    if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.get_id()!=null&&!starPlanVideoDetailResponse.get_id().equalsIgnoreCase("")&&!starPlanVideoDetailResponse.get_id().equalsIgnoreCase("null")){
                        // For a finished upload the count comes from the video object, not from
                        // the message's comment_num, and it is shown only when above zero.
                        int video_comment_num =starPlanVideoDetailResponse.getComment_num();
                        Logger.LOG(TAG,">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_DONE video_comment_num =="+video_comment_num);
                        if (video_comment_num> 0) {
                            videoHolder.quanziHuaticommentNumTextView.setText(video_comment_num + "");
                            videoHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.VISIBLE);
                            videoHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                            videoHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                            videoHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
                            videoHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
                        } else {
                            videoHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                            videoHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                            videoHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                            videoHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
                            videoHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
                        }
                    }else{
                        videoHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                        videoHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                        videoHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                        videoHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
                        videoHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
                    }
                }else if(video_status==1){
                    Logger.LOG(TAG,">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO_ING>>>>>>");
                    videoHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                    videoHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.VISIBLE);
                    videoHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                    videoHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
                    // Progress is taken from the message at each bind, so the bar only moves when
                    // the owner updates the message and the row is redrawn.
                    videoHolder.idolVideoUpdateProgressBar.setProgress(video_progress);
                    videoHolder.idolVideoUpdateProgressBar.setVisibility(View.VISIBLE);
                }else if(video_status==2){
                    Logger.LOG(TAG,">>>>>>>>>>>>+++++++++++>>>>>>+++++++TYPE_VIDEO_PUBLISH_VIDEO_FAIL>>>>>>");
                    videoHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                    videoHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                    videoHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.VISIBLE);
                    videoHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.VISIBLE);
                    videoHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
                }else{
                    Logger.LOG(TAG,">>>>>>++++++TYPE_VIDEO_PUBLISH_VIDEO ERROR>>>>>>");
                    videoHolder.quanziHuaticommentNumLinearLayout.setVisibility(View.GONE);
                    videoHolder.quanziHuatiPublishIngLinearLayout.setVisibility(View.GONE);
                    videoHolder.quanziHuatiPublishFailLinearLayout.setVisibility(View.GONE);
                    videoHolder.quanziHuatiPublishFailMoreTextView.setVisibility(View.GONE);
                    videoHolder.idolVideoUpdateProgressBar.setVisibility(View.GONE);
                }

                // Failure block tap: when online, it reopens the publish screen with the local
                // upload; offline, it shows the network error toast. The network check, the start
                // and the toast all use the application context, and NEW_TASK is set for that
                // start.
                videoHolder.quanziHuatiPublishFailLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG,">>>>>>++++++quanziHuatiPublishFailLinearLayout onClick>>>>>>");
                        if (IdolUtil.checkNet(IdolApplication.getContext())) {
                            // from is 100747 when the local video has an idol entry with sid above
                            // 0. It is 100748 in every other case, including a null idolVideoLocal
                            // or a null idol entry, and then the parcel put in the bundle is null.
                            if(idolVideoLocal!=null&&idolVideoLocal.getVideo_idol()!=null&&idolVideoLocal.getVideo_idol().getSid()>0){
                                Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_idol.getSid >0++++++");
                                Intent intent = new Intent();
                                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(IdolApplication.getContext(), MainFragmentMainQuanziHuatiPublishNew.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 100747);
                                bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                intent.putExtras(bundle);
                                IdolApplication.getContext().startActivity(intent);
                            }else{
                                Logger.LOG(TAG,">>>>>>++++++idolVideoLocal.getVideo_idol.getSid ==0++++++");
                                Intent intent = new Intent();
                                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(IdolApplication.getContext(), MainFragmentMainQuanziHuatiPublishNew.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 100748);
                                bundle.putParcelable("idolVideoLocal", idolVideoLocal);
                                intent.putExtras(bundle);
                                IdolApplication.getContext().startActivity(intent);
                            }

                        } else {
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.idol_init_network_error_msg));
                        }
                    }
                });
                // The more button asks for the failed upload to be deleted by broadcasting the
                // video object's id as feedid. When the video or its id is null, the tap does
                // nothing.
                videoHolder.quanziHuatiPublishFailMoreTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.LOG(TAG,">>>>>>++++++quanziHuatiPublishFailMoreTextView onClick>>>>>>");
                        Logger.LOG(TAG,">>>>>>++++++quanziHuatiPublishFailMoreTextView onClick starPlanVideoDetailResponse =="+String.valueOf(starPlanVideoDetailResponse));
                        if(starPlanVideoDetailResponse!=null&&starPlanVideoDetailResponse.get_id()!=null){

                            Intent intent=new Intent();
                            intent.setAction("idol_quanzi_huati_new_video_upload_fail_delete");
                            Bundle bundle = new Bundle();
                            bundle.putString("feedid", starPlanVideoDetailResponse.get_id());
                            intent.putExtras(bundle);
                            IdolApplication.getContext().sendBroadcast(intent);
                        }
                    }
                });

                break;
            case 8:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_IDOL_AD>>>>>>");

                // Single-image ad row. The holder class comes from the ad helper, which does the
                // binding after the adapter has set the dividers and the photo size.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_new_quanzi, null);
                    adQuanziHolder = new MainQuanziHuatiAdapterHelperAdQuanzi.QuanziHuatiPhotoViewHolder();
                    adQuanziHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    adQuanziHolder.lineTopView=convertView.findViewById(R.id.view_line_top);
                    adQuanziHolder.lineBottomView=convertView.findViewById(R.id.view_line_bottom);
                    adQuanziHolder.lineBottomRelativeLayoutView=convertView.findViewById(R.id.rl_line_bottom);
                    adQuanziHolder.linerlBottomView=convertView.findViewById(R.id.view_rl_line_bottom);
                    adQuanziHolder.linerlBottomLeftView=convertView.findViewById(R.id.view_rl_line_bottom_left);
                    adQuanziHolder.quanziHuatiTitleRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_quanzi_huati_title);
                    adQuanziHolder.quanziHuatiTitleLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_title);
                    adQuanziHolder.adDatacloseLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_ad_data_close);
                    adQuanziHolder.adIdolcloseImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_ad_close);
                    adQuanziHolder.quanziHuatiTitleEssenceImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    adQuanziHolder.quanziHuatiTitleTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_huati_title);
                    adQuanziHolder.quanziHuaticontentLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_content);
                    adQuanziHolder.quanziHuaticontentTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_huati_content);
                    adQuanziHolder.photoLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_photo);
                    adQuanziHolder.photoRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_photo);
                    adQuanziHolder.photoImageView=(ImageView)convertView.findViewById(R.id.imgv_photo);
                    adQuanziHolder.quanziHuatiPublishTimeTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_publish_time);
                    adQuanziHolder.quanziHuatiUserNameTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_user_name);
                    adQuanziHolder.userHeadRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_userhead);
                    adQuanziHolder.userHeadImageView=(ImageView)convertView.findViewById(R.id.imgv_userhead);
                    adQuanziHolder.userPendantImageView=(ImageView)convertView.findViewById(R.id.imgv_userpendant);
                    adQuanziHolder.levelVerifyRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_level_verify);
                    adQuanziHolder.fcImageView=(ImageView)convertView.findViewById(R.id.imgv_fc);
                    adQuanziHolder.vipImageView=(ImageView)convertView.findViewById(R.id.imgv_vip);
                    adQuanziHolder.verifyImageView=(ImageView)convertView.findViewById(R.id.imgv_verify);
                    adQuanziHolder.quanziAdminImageView=(ImageView)convertView.findViewById(R.id.imgv_quanzi_admin);
                    adQuanziHolder.userLevelImageView=(ImageView)convertView.findViewById(R.id.imgv_user_level);

                    convertView.setTag(adQuanziHolder);
                } else {
                    adQuanziHolder = (MainQuanziHuatiAdapterHelperAdQuanzi.QuanziHuatiPhotoViewHolder) convertView.getTag();
                }
                // Fixed divider setup for ad rows: the top line is shown and the plain bottom line
                // is GONE. The bottom relative layout is shown with its two lines INVISIBLE, so
                // they still take space.
                adQuanziHolder.lineTopView.setVisibility(View.VISIBLE);
                adQuanziHolder.lineBottomView.setVisibility(View.GONE);
                adQuanziHolder.lineBottomRelativeLayoutView.setVisibility(View.VISIBLE);
                adQuanziHolder.linerlBottomView.setVisibility(View.INVISIBLE);
                adQuanziHolder.linerlBottomLeftView.setVisibility(View.INVISIBLE);

                // The photo box and the image are both set to the wide ad size computed in the
                // constructor, for example 1020 by 510 on a 1080 px screen at density 3. A view
                // without layout params keeps its XML size.
                ViewGroup.LayoutParams viewlayoutParamphotoRelativeLayout = adQuanziHolder.photoRelativeLayout.getLayoutParams();
                ViewGroup.LayoutParams viewlayoutParamphotoImageView = adQuanziHolder.photoImageView.getLayoutParams();
                if(viewlayoutParamphotoRelativeLayout!=null){
                    Logger.LOG(TAG,">>>>>++++++++++++viewlayoutParamphotoRelativeLayout != null>>>>");
                    viewlayoutParamphotoRelativeLayout.width=ad_640_320_Width;
                    viewlayoutParamphotoRelativeLayout.height=ad_640_320_Height;
                    adQuanziHolder.photoRelativeLayout.setLayoutParams(viewlayoutParamphotoRelativeLayout);
                }else{
                    Logger.LOG(TAG,">>>>>+++++++++++viewlayoutParamphotoRelativeLayout == null>>>>");
                }

                if(viewlayoutParamphotoImageView!=null){
                    Logger.LOG(TAG,">>>>>++++++++++++viewlayoutParamphotoImageView != null>>>>");
                    viewlayoutParamphotoImageView.width=ad_640_320_Width;
                    viewlayoutParamphotoImageView.height=ad_640_320_Height;
                    adQuanziHolder.photoImageView.setLayoutParams(viewlayoutParamphotoImageView);
                }else{
                    Logger.LOG(TAG,">>>>>+++++++++++viewlayoutParamphotoImageView == null>>>>");
                }

                // The helper gets the view type, the wide size, the shared HTTPS client, the
                // reference time, the device width, a fixed public_time order, the constant 3 and
                // the busy flag read now.
                MainQuanziHuatiAdapterHelperAdQuanzi.convert(context, viewType, quanziHuatiMessage, adQuanziHolder,ad_640_320_Width,ad_640_320_Height,idolNewHttpsClient,this.sysTime,this.deviceWidth,"public_time",3,this.isBusy);

                break;
            case 9:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_IDOL_AD_MULTI>>>>>>");

                // Multi-image ad row. It has the same divider setup as the single ad but no
                // resizing, and its helper receives neither a width and height nor the view type.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.main_fragment_tab_star_personal_home_page_list_item_new_idol_ad_new_quanzi_multi, null);
                    adQuanziMultiHolder = new MainQuanziHuatiAdapterHelperAdQuanziMulti.QuanziHuatiMultiPhotoViewHolder();
                    adQuanziMultiHolder.rootViewLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll_rootview);
                    adQuanziMultiHolder.lineTopView=convertView.findViewById(R.id.view_line_top);
                    adQuanziMultiHolder.lineBottomView=convertView.findViewById(R.id.view_line_bottom);
                    adQuanziMultiHolder.lineBottomRelativeLayoutView=convertView.findViewById(R.id.rl_line_bottom);
                    adQuanziMultiHolder.linerlBottomView=convertView.findViewById(R.id.view_rl_line_bottom);
                    adQuanziMultiHolder.linerlBottomLeftView=convertView.findViewById(R.id.view_rl_line_bottom_left);
                    adQuanziMultiHolder.quanziHuatiTitleRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_quanzi_huati_title);
                    adQuanziMultiHolder.quanziHuatiTitleLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_title);
                    adQuanziMultiHolder.adDatacloseLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_ad_data_close);
                    adQuanziMultiHolder.adIdolcloseImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_ad_close);
                    adQuanziMultiHolder.quanziHuatiTitleEssenceImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_quanzi_huati_essence);
                    adQuanziMultiHolder.quanziHuatiTitleTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_huati_title);
                    adQuanziMultiHolder.quanziHuaticontentLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_quanzi_huati_content);
                    adQuanziMultiHolder.quanziHuaticontentTextView = (TextView)convertView.findViewById(R.id.tv_quanzi_huati_content);
                    adQuanziMultiHolder.photoLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_photo);
                    adQuanziMultiHolder.photoLeftImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_left);
                    adQuanziMultiHolder.photoMiddleImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_middle);
                    adQuanziMultiHolder.photoRightImageView=(ImageView)convertView.findViewById(R.id.imgv_photo_right);

                    adQuanziMultiHolder.quanziHuatiPublishTimeTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_publish_time);
                    adQuanziMultiHolder.quanziHuatiUserNameTextView=(TextView)convertView.findViewById(R.id.tv_quanzi_huati_user_name);
                    adQuanziMultiHolder.userHeadRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_userhead);
                    adQuanziMultiHolder.userHeadImageView=(ImageView)convertView.findViewById(R.id.imgv_userhead);
                    adQuanziMultiHolder.userPendantImageView=(ImageView)convertView.findViewById(R.id.imgv_userpendant);
                    adQuanziMultiHolder.levelVerifyRelativeLayout=(RelativeLayout)convertView.findViewById(R.id.rl_level_verify);
                    adQuanziMultiHolder.fcImageView=(ImageView)convertView.findViewById(R.id.imgv_fc);
                    adQuanziMultiHolder.vipImageView=(ImageView)convertView.findViewById(R.id.imgv_vip);
                    adQuanziMultiHolder.verifyImageView=(ImageView)convertView.findViewById(R.id.imgv_verify);
                    adQuanziMultiHolder.quanziAdminImageView=(ImageView)convertView.findViewById(R.id.imgv_quanzi_admin);
                    adQuanziMultiHolder.userLevelImageView=(ImageView)convertView.findViewById(R.id.imgv_user_level);

                    convertView.setTag(adQuanziMultiHolder);
                } else {
                    adQuanziMultiHolder = (MainQuanziHuatiAdapterHelperAdQuanziMulti.QuanziHuatiMultiPhotoViewHolder) convertView.getTag();
                }
                adQuanziMultiHolder.lineTopView.setVisibility(View.VISIBLE);
                adQuanziMultiHolder.lineBottomView.setVisibility(View.GONE);
                adQuanziMultiHolder.lineBottomRelativeLayoutView.setVisibility(View.VISIBLE);
                adQuanziMultiHolder.linerlBottomView.setVisibility(View.INVISIBLE);
                adQuanziMultiHolder.linerlBottomLeftView.setVisibility(View.INVISIBLE);

                MainQuanziHuatiAdapterHelperAdQuanziMulti.convert(context, quanziHuatiMessage, adQuanziMultiHolder, idolNewHttpsClient, this.sysTime, this.deviceWidth, "public_time",3,this.isBusy);

                break;

            case 10:
                Logger.LOG(TAG,">>>>>>++++++++++++++++++QuanziHuatiMessage.TYPE_QUANZI_HUATI_IDOL_ACTIVITY>>>>>>");

                // Activity row: all binding and tap handling is delegated to the activity helper,
                // which also gets the circle, the jump field and starInfoListItem.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.idol_quanzi_huati_mainlist_adapter_item_activity, null);
                    activityNewHolder = new MainQuanziHuatiAdapterHelperActivityNew.HomePageQuanziHuatiNewActivityViewHolder();

                    activityNewHolder.rootviewRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_root_view);

                    activityNewHolder.publishTitleRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title);
                    activityNewHolder.userHeadIdolImageView = (RoundedImageView)convertView.findViewById(R.id.imgv_userhead_idol);
                    activityNewHolder.publishTitleRightRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_title_right);
                    activityNewHolder.publishIdolnameTextView = (TextView)convertView.findViewById(R.id.tv_publish_idol_name);
                    activityNewHolder.publishTimeLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_time);
                    activityNewHolder.publishFromTextView = (TextView)convertView.findViewById(R.id.tv_publish_from);
                    activityNewHolder.publishTimeTextView = (TextView)convertView.findViewById(R.id.tv_publish_time);
                    activityNewHolder.publishViewTextView = (TextView)convertView.findViewById(R.id.tv_publish_view);
                    activityNewHolder.idolActivityLogoImageView = (ImageView)convertView.findViewById(R.id.imgv_idol_activity_logo);
                    activityNewHolder.feedTypeTextView = (TextView)convertView.findViewById(R.id.tv_feed_type);

                    activityNewHolder.publishcontentRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_content);
                    activityNewHolder.publishTitleTextView = (TextView)convertView.findViewById(R.id.tv_publish_title);
                    activityNewHolder.publishcontentTextView = (TextView)convertView.findViewById(R.id.tv_publish_content);
                    activityNewHolder.publishVideoRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_video);
                    activityNewHolder.publishVideoImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_video);
                    activityNewHolder.publishVideoTypeRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_video_type);
                    activityNewHolder.publishVideoTypeUrlLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_video_type_url);
                    activityNewHolder.publishVideoTypeUrlImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_video_type_url);
                    activityNewHolder.publishVideoTypeUrlTextView = (TextView)convertView.findViewById(R.id.tv_publish_video_type_url);
                    activityNewHolder.publishVideoTypeWebLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_video_type_web);
                    activityNewHolder.publishVideoTypeWebImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_video_type_web);
                    activityNewHolder.publishVideoTypeWebTextView = (TextView)convertView.findViewById(R.id.tv_publish_video_type_web);
                    activityNewHolder.publishstateRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.rl_publish_state);
                    activityNewHolder.publishLinkLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_link);
                    activityNewHolder.publishLinkImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_link);
                    activityNewHolder.publishLinkTextView = (TextView)convertView.findViewById(R.id.tv_publish_link);
                    activityNewHolder.publishstateLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_state);
                    activityNewHolder.publishshareLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_share);
                    activityNewHolder.publishshareNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_share_num);
                    activityNewHolder.publishshareNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_share_num);
                    activityNewHolder.publishcomLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_com);
                    activityNewHolder.publishcomNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_com_num);
                    activityNewHolder.publishcomNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_com_num);
                    activityNewHolder.publishZanLinearLayout = (LinearLayout)convertView.findViewById(R.id.ll_publish_zan);
                    activityNewHolder.publishZanNumImageView = (ImageView)convertView.findViewById(R.id.imgv_publish_zan_num);
                    activityNewHolder.publishZanNumTextView = (TextView)convertView.findViewById(R.id.tv_publish_zan_num);

                    activityNewHolder.lineBottomView=convertView.findViewById(R.id.view_line_bottom);

                    convertView.setTag(activityNewHolder);
                } else {
                    activityNewHolder = (MainQuanziHuatiAdapterHelperActivityNew.HomePageQuanziHuatiNewActivityViewHolder) convertView.getTag();
                }
                // Passes the application context rather than the adapter's, along with sysTime and
                // isBusy as they are when this row is bound.
                MainQuanziHuatiAdapterHelperActivityNew.convert(IdolApplication.getContext(), quanziNew, quanziHuatiMessage, activityNewHolder, sysTime, this.isBusy,jumpQuanziHuatiDetailPre,starInfoListItem);

                break;

            // Types outside 0 to 10 bind nothing and return convertView exactly as received.
            default:
                break;

        }

        // The returned view carries its holder in the tag, which the next call for a recycled row
        // relies on.
        return convertView;
    }
    /**
     * Header holder. Its fields are filled once at inflation and reused on every later bind of the
     * recycled row. As a non-static inner class, each instance also keeps a reference to the
     * adapter.
     */
    class QuanziHuatiMessageViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout huatiMainlistTitleRelativeLayout;
        ImageView quanziPhotoImageView;
        ImageView quanziHuatireplyImageView;
        TextView quanziHuatiTotalNumTextView;
        TextView quanziNameTextView;
        TextView quanziAdminEnterTextView;
        RelativeLayout followRelativeLayout;
        TextView quanziFollowTextView;
        TextView quanziFollowedTextView;
        TextView quanziDescriptionTextView;
        View viewLineBottom;
    }
    class QuanziHuatiBlankViewHolder {
        LinearLayout rootViewLinearLayout;
        LinearLayout viewLineLinearLayout;
    }
    class QuanziHuatiActivityViewHolder {
        LinearLayout rootViewLinearLayout;
    }
    /**
     * Top-row holder. Binding uses only the relative layout for taps and the title view for text.
     */
    class QuanziHuatiTopViewHolder {
        LinearLayout rootViewLinearLayout;
        RelativeLayout rootViewRelativeLayout;
        TextView titleTextView;
        View lineTopView;
    }
    /**
     * The three photo-row holders declare the same fields, yet each stays a separate class because
     * each case casts getTag to its own type.
     */
    class QuanziHuatiMultiPhotoViewHolder{
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        LinearLayout quanziHuatiTitleLinearLayout;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;

        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;

        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
    }
    class QuanziHuatiDoublePhotoViewHolder{
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        LinearLayout quanziHuatiTitleLinearLayout;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;

        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;

        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
    }
    class QuanziHuatisinglePhotoViewHolder{
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        LinearLayout quanziHuatiTitleLinearLayout;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        LinearLayout quanziHuaticontentLinearLayout;
        TextView quanziHuaticontentTextView;

        LinearLayout photoLinearLayout;
        ImageView photoLeftImageView;
        ImageView photoMiddleImageView;
        ImageView photoRightImageView;

        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
    }
    /**
     * The text-only holder has no photo views and no content LinearLayout; its content TextView is
     * looked up directly.
     */
    class QuanziHuatiNoPhotoViewHolder{
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;

        LinearLayout quanziHuatiTitleLinearLayout;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        TextView quanziHuaticontentTextView;

        TextView quanziHuaticommentNumTextView;
        IdolUserLogoview idolUserLogoview;
    }
    /**
     * Video holder: cover, status blocks and progress bar. quanziHuatiPublishFailMoreTextView is
     * shown and hidden together with the failure block.
     */
    class QuanziHuatiVideoViewHolder{
        LinearLayout rootViewLinearLayout;
        View lineTopView;
        View lineBottomView;
        ProgressBar idolVideoUpdateProgressBar;
        LinearLayout quanziHuatiTitleLinearLayout;
        ImageView quanziHuatiTitleEssenceImageView;
        TextView quanziHuatiTitleTextView;
        RelativeLayout videoPhotoRelativeLayout;
        ImageView videoPhotoImageView;
        ImageView videoPhotoPlayImageView;

        LinearLayout quanziHuaticommentNumLinearLayout;
        TextView quanziHuaticommentNumTextView;
        LinearLayout quanziHuatiPublishIngLinearLayout;
        TextView quanziHuatiPublishIngTextView;
        LinearLayout quanziHuatiPublishFailLinearLayout;
        TextView quanziHuatiPublishFailTextView;
        TextView quanziHuatiPublishFailMoreTextView;

        IdolUserLogoview idolUserLogoview;
    }
}
