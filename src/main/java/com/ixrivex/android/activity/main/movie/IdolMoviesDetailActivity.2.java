package com.ixrivex.android.activity.main.movie;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiDetailHorizontalListAdapter;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuatiReply;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.IdolMoviesDetailNotifyResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.HotMoviesubtitle;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.ProgramDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.TelevisionLive;
import com.ixrivex.android.apis.bean.TelevisionRelateVideo;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.entity.MovieCommentEntity;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolMoviesDetailPlayprogressParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Movie detail screen. Every network result reaches the UI as a message code handled in
 * doHandlerStuff. The list is one flat ProgramDetail list whose itemType picks the row: detail
 * rows first (0 head, 29 game, 1 live entry, 27 episodes, 6 related clips, 21 or 22 ad, 24 stars,
 * 25 related videos, 26 recommendations), then 28 and 15 or 14, then one 16 or 30 row per comment
 * entity.
 */
public class IdolMoviesDetailActivity extends BaseActivity{
    // =========================================
    // Fields
    // =========================================

    // Context
    private Context context;

    // View
    private ListView listView;
    private PullToRefreshListView pullToRefreshListView;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;
    private TextView refreshTextView;
    private ImageManager imageManager;

    //Emoji
    private LinearLayout addPhotoLinearLayout;
    private LinearLayout publishPhotoLinearLayout;
    private MainQuanziHuatiDetailHorizontalListAdapter mainQuanziHuatiDetailHorizontalListAdapter;
    private IdolMoviesDetailActivityAdapter idolMoviesDetailActivityAdapter;
    private ImageView sendcommentImageView;

    // Popdialog
    private IdolMoviesDetailActivityPublishIngDialog mainQuanziHuatiDetailPublishIngDialog;
    private IdolMoviesDetailActivityPublishFinishDialog mainQuanziHuatiDetailPublishFinishDialog;
    private IdolMoviesDetailActivityPublishFailDialog mainQuanziHuatiDetailPublishFailDialog;

    // Adapter
    private ArrayList<ProgramDetail> programDetailArrayList = new ArrayList<ProgramDetail>();
    /**
     * Comment entities currently shown; always a full copy of movieCommentEntityTempArrayList,
     * refilled after each change.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityArrayList = new ArrayList<MovieCommentEntity>();
    /**
     * Photos shown in the reply box; copied from publishPhotoItemArrayListTemp and cleared after a
     * comment is posted.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayList = new ArrayList<HorizontalPhoto>();

    // LOADING
    private LinearLayout loadingEnterLiveLinearLayout;
    private LinearLayout loadingDarkLinearLayout;

    private TextView shareNumTextView;//分享次数

    // 关注重试次数
    private int userLoginretryTime = 1;

    // 记录一开始正在显示的模式
    private int currentMode = 10;

    // Local Data
    private LinearLayout transparentLinearLayout;

    // 当前发表的模式是评论还是回复
    private int publishMode = 18011;

    // 初始化评论是否完成
    private boolean hasInitcommentDone;

    // 键盘管理
    private EditText commentEditText;

    // 键盘是否隐藏
    private boolean keyboardHide =true;

    /**
     * Id of the movie collection shown; used as the message id for comments and as the key for
     * follow, share and play records.
     */
    private String collectionId;

    // 当前排序模式
    private String order = "time_rev";

    // 记录时间
    private String sysTime;

    private IdolGame idolGame;

    /**
     * Starts as an empty response, so the getters in the handlers run on default values until the
     * detail is loaded.
     */
    private GetHotMoviesDetailResponse getHotMoviesDetailResponse =new GetHotMoviesDetailResponse();
    /**
     * Shares count; shown only when above zero.
     */
    private int shareNum = 0;
    // 最新回复的userfloor
    private int maxUserFloor = 0;

    //Advertisement
    private List<NativeExpressADView> nativeExpressADViews;
    /**
     * Template ads; only element 0 is ever placed in the detail list.
     */
    private List<ApiTemplateView> apiTemplateViews;

    /**
     * Passed to the adapter unchanged on every full rebuild.
     */
    private int copyright = 0;

    //IdolMoviesDetailNotifyResponse
    private IdolMoviesDetailNotifyResponse idolMoviesDetailNotifyResponse;

    /**
     * Target comment for a reply; set to null after a failed reply.
     */
    private String commentid = "";
    /**
     * Target reply id; set to null after both success and failure.
     */
    private String recommentid = "";
    /**
     * Nickname used when opening the reply input for message 1841171.
     */
    private String recommentNickname;

    //MovieType
    //影片分类，1电影，2电视剧，3综艺，5节目
    private int type = 2;

    /**
     * Staging rows: always rebuilt in full, then copied into programDetailArrayList.
     */
    private ArrayList<ProgramDetail> programDetailTempArrayList = new ArrayList<ProgramDetail>();

    /**
     * Staging comment entities; the source every display rebuild copies from, and where a new
     * local comment is appended.
     */
    private ArrayList<MovieCommentEntity> movieCommentEntityTempArrayList = new ArrayList<MovieCommentEntity>();

    /**
     * Total comment count; raised by one when a comment is posted locally.
     */
    private int allcount;

    /**
     * Filled from relatedList only when its first entry has a real id.
     */
    private ArrayList<StarPlanVideoDetailResponse> starPlanVideoDetailResponseVideorelatedArrayList = new ArrayList<StarPlanVideoDetailResponse>();
    /**
     * Filled from recommendList only when its first entry has a real id.
     */
    private ArrayList<GetHotMoviesDetailResponse> hotMoviesDetailResponserecommendArrayList = new ArrayList<GetHotMoviesDetailResponse>();

    /**
     * Picked photos waiting to be shown; copied in by message 1018 and cleared after posting.
     */
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();

    private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayList = new ArrayList<HotMoviesubtitle>();

    /**
     * Filled elsewhere, then copied into hotMoviesubTitleArrayList before playback starts.
     */
    private ArrayList<HotMoviesubtitle> hotMoviesubTitleArrayListTemp = new ArrayList<HotMoviesubtitle>();


    // =========================================
    // Handler
    // =========================================

    // 创建消息处理器对象
    myHandler handler = new myHandler(this);

    /**
     * Dispatches on msg.what and runs on the thread that created the handler, the one that
     * constructs the activity. Several branches rebuild programDetailArrayList from the staging
     * lists, so the staging lists must be filled before the matching message is sent.
     */
    public void doHandlerStuff(Message msg){
        switch (msg.what) {
            case 1841171:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++PERFORM_COMMENT_ENTER_POPUPWINDOW>>>>>");
                // Opens the input for a reply using the stored recommentNickname. It may be null
                // when no reply target was set.
                performIdolMovieDetailPublishPhotocommentTextViewclick(
                        recommentNickname);
                break;
            case 1841170:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++OPEN_INPUT_METHOD>>>>>");
                // Opening is deferred 40 ms on the same handler, so it runs after any messages
                // already queued, not inside this one.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        openInputMethod();
                    }
                }, 40);
                break;
            case 1841174:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++CLOSE_INPUT_METHOD>>>>>");
                // Closing is deferred by the same 40 ms as opening, so an open and a close sent
                // together keep their order.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        closeInputMethod(commentEditText);
                    }
                }, 40);
                break;
            case 188179:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++RESET_HORIZONTALLISTVIEW_POSITION>>>>>>");
                resetHorizontalListViewPosition();
                break;
            case 188180:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++UPDATE_HORIZONTALLISTVIEW_POSITION>>>>>>");
                updateHorizontalListViewPosition();
                break;
            // 更新圈子话题评论图片
            case 1018:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++更新圈子话题评论图片>>>>");
                // Clears the shown photo list before copying, so sending this message twice does
                // not repeat the photos.
                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                    publishPhotoItemArrayList.clear();
                }
                // Copies from the temp list filled elsewhere. The horizontal adapter is not
                // notified in this branch.
                for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
                    publishPhotoItemArrayList.add(publishPhotoItemArrayListTemp.get(i));
                }
                break;
            // 回复圈子评论成功
            case 168177: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++回复圈子评论成功>>>>>>");
                Bundle bundlereplydata = msg.getData();
                // This local commentid shadows the field; the field itself is left unchanged on
                // success.
                String commentid = bundlereplydata.getString("commentid");
                int userFloor = bundlereplydata.getInt("userFloor");
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++userFloor ==" + userFloor);
                Intent intentReply = new Intent();
                intentReply.setClass(this, MainQuanziHuatiReply.class);
                Bundle bundleReply = new Bundle();
                bundleReply.putInt("from", 170005);
                // Fixed qzid used for every comment call in this screen. It must match the value
                // sent at 1206, 2165 and in the comment tasks at 2409 and 2421.
                bundleReply.putString("qzid", "55ec0447cd4e7079438b45c6");
                bundleReply.putString("messageid", collectionId);
                bundleReply.putString("commentid", commentid);
                bundleReply.putInt("userFloor", userFloor);
                intentReply.putExtras(bundleReply);
                context.startActivity(intentReply);

                // 还原模式
                publishMode = 18011;
                // publishMode goes back to 18011, its starting value, so the next send is a plain
                // comment again.
                setTransparentBgVisibility(View.INVISIBLE); // 切换对话框显示/隐藏背景
                mainQuanziHuatiDetailPublishIngDialog.dismiss();

                // 清空输入框
                commentEditText.setText("");
                // On success only recommentid is cleared. The failure branch also clears the
                // commentid field.
                recommentid = null;
                commentEditText.setHint("我来回复~");

                // 显示添加图片布局
                addPhotoLinearLayout.setVisibility(View.VISIBLE);

                // 显示回复成功提示
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.quanzi_huati_recomment_done_tip));
                break;
            }
            // 回复圈子评论失败
            case 168178:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++回复圈子评论失败>>>>>>");

                // 还原模式
                publishMode = 18011;
                setTransparentBgVisibility(View.INVISIBLE); // 切换对话框显示/隐藏背景
                mainQuanziHuatiDetailPublishIngDialog.dismiss();

                // 清空输入框
                commentEditText.setText("");
                // On failure both ids are cleared, so a retry has to pick the target comment
                // again.
                commentid = null;
                recommentid = null;
                commentEditText.setHint("我来回复~");

                // 显示添加图片布局
                addPhotoLinearLayout.setVisibility(View.VISIBLE);

                // 显示回复失败提示
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.quanzi_huati_recomment_fail_tip));
                break;
            // 发布评论后在本地显示
            case 17884: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++发布假评论>>>>");
                // Closes the keyboard only if it is still open, tracked by keyboardHide.
                if (!keyboardHide) {
                    closeInputMethod(commentEditText);
                }
                // 最新回复的userfloor增加1层
                Bundle bundleComment = msg.getData();
                String qzidComment = bundleComment.getString("qzid");
                String messageidComment = bundleComment.getString("messageid");
                String commentidComment = bundleComment.getString("commentid");
                String textComment = bundleComment.getString("text");
                ArrayList<Parcelable> publishPhotoItemList = msg.getData().getParcelableArrayList("publishPhotoItemArrayList");
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++qzid ==" + qzidComment);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++messageid ==" + messageidComment);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++commentid ==" + commentidComment);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++text ==" + textComment);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++publishPhotoItemArrayList ==" + publishPhotoItemList);
                // The new comment takes the next floor number, e.g. 12 becomes 13. The increment
                // has to come before setUserFloor below.
                maxUserFloor++;
                // 提交评论数据访问本地显示
                QuanziHuatiMessagecomment item = new QuanziHuatiMessagecomment();
                // The item is built locally from the message and the stored profile of the current
                // user, not from a server reply, so it can show before the list is reloaded.
                item.set_id(commentidComment);
                item.setIstop(0);
                item.setItemType(4);
                item.setStatus(10071);
                item.setMessageid(messageidComment);
                // The publish time is the device clock in milliseconds, turned into a string.
                item.setPublic_time(String.valueOf(System.currentTimeMillis()));
                item.setText(textComment);
                item.setUserFloor(maxUserFloor);
                item.setUserid(UserParamSharedPreference.getInstance().getUserId(context));
                UserInfo author = new UserInfo();
                author.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                ImgItem image = new ImgItem();
                image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                author.setImage(image);
                author.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
                author.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                author.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                author.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                author.setScore(UserParamSharedPreference.getInstance().getScore(context));
                author.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                author.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                author.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                author.setVip_expire_time(UserParamSharedPreference.getInstance().getUserVipExpireTime(context));
                // 设置个人资料挂件
                author.setPendant(UserParamSharedPreference.getInstance().getUserHeadPendant(IdolApplication.getContext()));
                item.setUserinfo(author);
                if (publishPhotoItemList != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoItemArrayList.size ==" + publishPhotoItemList.size());
                }
                if (publishPhotoItemList != null && publishPhotoItemList.size() > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoItemArrayList !=null>>>>>>");
                    // The array is sized to the whole photo list. A slot whose photo or URL is
                    // null stays null, so readers of getImages must allow null elements.
                    ImgItemwithId[] imagesArray = new ImgItemwithId[publishPhotoItemList.size()];
                    for (int i = 0; i < publishPhotoItemList.size(); i++) {
                        ImgItemwithId imgItemwithId = new ImgItemwithId();
                        // Image ids are just the list index as text: "0", "1" and so on.
                        imgItemwithId.set_id("" + i);
                        HorizontalPhoto horizontalPhoto = (HorizontalPhoto) publishPhotoItemList.get(i);
                        // The same URL fills all three sizes because only one is known for a
                        // locally posted picture.
                        if (horizontalPhoto != null && horizontalPhoto.getImage_url() != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
                            ImgItem imageItem = new ImgItem();
                            imageItem.setThumbnail_pic(horizontalPhoto.getImage_url());
                            imageItem.setMiddle_pic(horizontalPhoto.getImage_url());
                            imageItem.setOrigin_pic(horizontalPhoto.getImage_url());
                            imgItemwithId.setImg_url(imageItem);
                            imagesArray[i] = imgItemwithId;
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++horizontalPhoto !=null>>>>>>");
                        }
                    }
                    item.setImages(imagesArray);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
                }

                // 总数据先加1
                allcount++;

                //移除defaultitem
                for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                    MovieCommentEntity commentEntity = movieCommentEntityTempArrayList.get(i);
                    // Every non-ad entity must carry a QuanziHuatiMessagecomment in data, or this
                    // cast throws. Item types 3 and 5 are placeholder rows; they are taken out so
                    // the new comment is not placed after them.
                    if (!commentEntity.isAd && ((QuanziHuatiMessagecomment) commentEntity.data).getItemType() == 3) {
                        movieCommentEntityTempArrayList.remove(i);
                    }
                }

                //移除nomoreitem
                for (int i = 0; i < movieCommentEntityTempArrayList.size(); i++) {
                    MovieCommentEntity commentEntity = movieCommentEntityTempArrayList.get(i);
                    if (!commentEntity.isAd && ((QuanziHuatiMessagecomment) commentEntity.data).getItemType() == 5) {
                        movieCommentEntityTempArrayList.remove(i);
                    }
                }

                // The new comment goes at the end of the staging list, so it appears as the last
                // row. The list is then moved to the bottom.
                MovieCommentEntity newCommentEntity = new MovieCommentEntity<>();
                newCommentEntity.isAd = false;
                newCommentEntity.data = item;
                movieCommentEntityTempArrayList.add(newCommentEntity);
                // 设置数据源
                if (movieCommentEntityArrayList != null) {
                    // The display list is always refilled from the staging list, never edited
                    // directly, so the staging list is where comment changes must go.
                    movieCommentEntityArrayList.clear();
                    movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                }
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++quanziHuaticommentMessageTempArrayList.size ==" + movieCommentEntityTempArrayList.size());

                String _id = getHotMoviesDetailResponse.get_id();
                String add_time = getHotMoviesDetailResponse.getAdd_time();
                int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                String title = getHotMoviesDetailResponse.getTitle();
                // The local type is parsed from the response for logging only and shadows the type
                // field. The row logic in the other builders reads this.type, so changing one
                // never changes the other. getType() must hold a decimal integer string or
                // Integer.valueOf throws here.
                int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                String download_page = getHotMoviesDetailResponse.getDownload_page();
                String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                ImgItem cover = getHotMoviesDetailResponse.getCover();
                ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);

                // Rebuilt here with only head, game, live, ad and comment header rows. Episode,
                // star, related and recommendation rows are not re-added by this branch.
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    programDetailTempArrayList.clear();
                }
                // 设置图片头部View
                ProgramDetail headViewObject = new ProgramDetail();
                // The head row, type 0, is always the first row in every builder.
                headViewObject.setItemType(0);
                programDetailTempArrayList.add(headViewObject);

                // 广告位
                int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());
                // On channel "S00101" the game row appears only when the download switch is 1. On
                // any other channel, including a null channel id, it appears whenever idolGame is
                // set.
                if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                    if (getdownloadSwitchParam == 1) {
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                    if (idolGame != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                        ProgramDetail gameViewObject = new ProgramDetail();
                        gameViewObject.setItemType(29);
                        programDetailTempArrayList.add(gameViewObject);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                    }
                }

                //直播状态
                if (live_obj != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                    int isliving = live_obj.getIsliving();
                    // isliving 0 and 1 both add the live entry row. For 2 or any other value the
                    // row is left out.
                    if (isliving == 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 1) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 2) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                }

                // 非VIP用户显示广告
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                    // Ads are built only for users whose VIP flag is not 1. An API template ad
                    // takes priority; the native express ad is the fallback and also needs
                    // THIRD_AD_OPEN. Only the first view of either list is used.
                    if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                        ProgramDetail nativeAdViewObject = new ProgramDetail();
                        nativeAdViewObject.setItemType(21);
                        nativeAdViewObject.isAd = true;
                        // The same view object is placed in the row, so one ad view is shown at
                        // most once in this list.
                        nativeAdViewObject.adView = apiTemplateViews.get(0);
                        programDetailTempArrayList.add(nativeAdViewObject);
                    } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                        ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                        nativeExpressAdViewObject.setItemType(22);
                        nativeExpressAdViewObject.isAd = true;
                        nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                        programDetailTempArrayList.add(nativeExpressAdViewObject);
                    }
                }

                // 添加评论悬浮Header
                ProgramDetail floatViewObject = new ProgramDetail();
                // The floating comment header 28 and the count row 15 must come after all detail
                // rows and right before the comment rows; the comment section starts there.
                floatViewObject.setItemType(28);
                programDetailTempArrayList.add(floatViewObject);

                // 添加总评论次数
                ProgramDetail commentViewObject = new ProgramDetail();
                commentViewObject.setItemType(15);
                programDetailTempArrayList.add(commentViewObject);

                // The display list is cleared and refilled from the staging list, which still
                // holds the rows just built.
                if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                    programDetailArrayList.clear();
                }

                // 头部信息
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = (ProgramDetail) programDetailTempArrayList.get(i);
                        programDetailArrayList.add(programDetail);
                    }
                }

                // 设置个人评论列表数据
                if (movieCommentEntityArrayList != null) {
                    for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                        MovieCommentEntity quanziHuatiMessagecomment = (MovieCommentEntity) movieCommentEntityArrayList.get(i);
                        ProgramDetail programDetail = new ProgramDetail();
                        // Comment ads become type 30 rows with their own view; real comments
                        // become type 16 rows that carry the comment object.
                        if (quanziHuatiMessagecomment.isAd) {
                            programDetail.isAd = true;
                            programDetail.adView = quanziHuatiMessagecomment.adView;
                            programDetail.setItemType(30);
                        } else {
                            programDetail.isAd = false;
                            programDetail.setItemType(16);
                            programDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                        }
                        programDetailArrayList.add(programDetail);
                    }
                }

                // The row list goes in before the flags and notifyDataSetChanged, so the redraw
                // uses the new rows.
                idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);

                //设置game位置
                idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                idolMoviesDetailActivityAdapter.setSysTime(sysTime);
                // allcount here already includes the comment added above.
                idolMoviesDetailActivityAdapter.setQuanziHuatiMessageAllcount(allcount);
                idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);
                idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);

                idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                // Notified before the list jumps to its last row, so the new row is in place when
                // the list moves.
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();

                // 调到到最新一楼
                listView.setSelection(programDetailArrayList.size());

                // 按钮状态还原
                refreshTextView.setVisibility(View.INVISIBLE);
                // The pull list is shown again and its refresh state ended, whether or not a
                // refresh was running.
                pullToRefreshListView.setVisibility(View.VISIBLE);
                pullToRefreshListView.onRefreshComplete();

                // 清除输入框
                commentEditText.setText("");

                // 发送图片布局隐藏
                publishPhotoLinearLayout.setVisibility(View.GONE);

                // 发送按钮置灰
                imageManager.cacheResourceImage(new ImageWrapper(
                        sendcommentImageView), R.drawable.ic_navbar_send_disabled);

                // Both photo lists are cleared after posting, so the next comment starts with no
                // attached pictures. The horizontal adapter is refreshed below to match.
                if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                    publishPhotoItemArrayListTemp.clear();
                }

                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                    publishPhotoItemArrayList.clear();
                }

                mainQuanziHuatiDetailHorizontalListAdapter.setPublishPhotoItemArrayList(publishPhotoItemArrayList);
                mainQuanziHuatiDetailHorizontalListAdapter.notifyDataSetChanged();
                break;
            }
            // 隐藏载入Progressbar
            case 178173:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++隐藏载入Progressbar>>>>");
                // Only hides the loading text; the list state is left as is.
                refreshTextView.setVisibility(View.INVISIBLE);
                break;
            // 隐藏提交圈子话题评论数据完成对话框
            case 178174:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++隐藏提交圈子话题评论数据完成对话框>>>>");
                mainQuanziHuatiDetailPublishFinishDialog.dismiss();
                break;
            // 隐藏提交圈子话题评论数据失败对话框
            case 178176:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++隐藏提交圈子话题评论数据失败对话框>>>>");
                mainQuanziHuatiDetailPublishFailDialog.dismiss();
                break;
            // 删除圈子评论成功
            case 178177:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论成功>>>>>>");
                break;
            // 删除圈子评论失败
            case 178178:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论失败>>>>>>");
                // 显示删除失败提示
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.quanzi_huati_delete_comment_fail_tip));
                break;
            // 删除圈子评论回复成功
            case 188177:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论回复成功>>>>>>");
                break;
            // 删除圈子评论回复失败
            case 188178:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++删除圈子评论回复失败>>>>>>");
                // 显示删除失败提示
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.quanzi_huati_delete_recomment_fail_tip));
                break;
            // 初始化时没有返回数据
            case 1007:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++初始化时，没有返回数据>>>>");
                // On the first load with no data, pulling is turned off, so the user cannot pull
                // to retry from the empty view.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(
                        emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(
                        R.string.idol_on_access_data_error));
                // All change flags are set even on an error, so the adapter redraws every part
                // with what it holds.
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 100847:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++加载视频数据完成>>>>");
                // 按钮状态还原
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                // Detail loaded: only the staging rows are shown. Comment rows are added later by
                // the comment handlers. Share count and comment ad requests start after the list
                // is shown.
                if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                    programDetailArrayList.clear();
                }

                // 头部信息
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = (ProgramDetail) programDetailTempArrayList.get(i);
                        programDetailArrayList.add(programDetail);
                    }
                }
                idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                //设置game位置
                idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                idolMoviesDetailActivityAdapter.setCopyright(copyright);

                //影視相關
                idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                //影視推荐
                idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);

                //直播
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();

                // 按钮状态清除
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                // Refresh state is cleared before the share count and comment ad tasks start, so a
                // slow request does not keep the spinner up.
                pullToRefreshListView.onRefreshComplete();

                // 加载分享次数
                startInitshareNumDataTask(collectionId);

                // 加载评论广告
                requestCommentAd();
                break;
            case 100848:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++加载视频数据失败>>>>");
                // 按钮状态清除
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(
                        emptyImageView), R.drawable.idol_access_data_error);
                emptyTextView.setText(context.getResources().getString(
                        R.string.idol_on_access_data_error));
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            // 点击进入直播成功
            case 100849: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_done>>>>");

                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                // Both cover layouts are hidden before the jump, so coming back does not show a
                // stuck loading screen.
                transparentLinearLayout.setVisibility(View.INVISIBLE);

                Bundle bundle1 = msg.getData();
                String tvTitle = bundle1.getString("tvTitle");
                // The parcelable is read as given and passed to the jump without a null check.
                GetTvStationUrlResponse getTvStationUrlResponse = bundle1.getParcelable("getTvStationUrlResponse");
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++tvTitle ==" + tvTitle);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getTvStationUrlResponse ==" + getTvStationUrlResponse);

                // 跳转到直播功能
                JumpUtil.jumpToKoreaTvMain(getTvStationUrlResponse, true, 7);
                break;
            }
            case 1008410:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_fail>>>>");
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.idol_television_detail_enter_live_fail));
                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                break;
            // 登录成功后直播入口
            case 1078411: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_user_done>>>>");
                Bundle bundle = msg.getData();
                // Without a bundle the jump is skipped and the failure toast is shown. The cover
                // layouts are hidden either way.
                if (bundle != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra !=null>>>>>>>>>>");
                    IdolLive idolLiveX = bundle.getParcelable("idolLive");
                    // 跳转到IdolLive直播页面
                    JumpUtil.jumpToIdolLiveNew(context, idolLiveX);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++bundleExtra ==null>>>>>>>>>>");
                    UIHelper.ToastMessage(context,
                            context.getResources().getString(
                                    R.string.idol_television_detail_enter_live_fail));
                }
                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                break;
            }
            case 1078417:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++init_program_detail_enter_live_user_fail>>>>");
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.idol_television_detail_enter_live_fail));
                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                break;
            // 初始化评论成功
            case 1008413: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++初始化评论数据完成>>>>");
                // Pulling from the end, to load more, is allowed only when at least one comment
                // entity exists; with none, only pull to refresh.
                if(movieCommentEntityTempArrayList!=null&&movieCommentEntityTempArrayList.size()>=1){
                    // 按钮状态清除
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }else{
                    // 按钮状态清除
                    pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                // Set on both success and failure, so it marks that the first comment load
                // finished, not that it worked.
                hasInitcommentDone = true;
                // These values are read for logging. Only the lists taken from the response drive
                // the rows below.
                String _id = getHotMoviesDetailResponse.get_id();
                String add_time = getHotMoviesDetailResponse.getAdd_time();
                int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                String title = getHotMoviesDetailResponse.getTitle();
                int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                int share_num = getHotMoviesDetailResponse.getShare_num();
                String web_url = getHotMoviesDetailResponse.getWeb_url();
                String download_page = getHotMoviesDetailResponse.getDownload_page();
                String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                int download_type = getHotMoviesDetailResponse.getDownload_type();
                ImgItem cover = getHotMoviesDetailResponse.getCover();
                ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                getHotMoviesDetailResponse.getSubcount();
                TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
                StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                if (starList != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                }
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
                // Logging only; the row decisions below check sublist again.
                if (sublist != null && sublist.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                    for (int i = 0; i < sublist.length; i++) {
                        TelevisionSublist televisionSublist = sublist[i];
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                }
                if (relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                    for (int i = 0; i < relate_video_list.length; i++) {
                        TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                // The staging list is rebuilt from scratch on each comment load, so rows never
                // pile up across reloads.
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    programDetailTempArrayList.clear();
                }
                // 设置图片头部View
                ProgramDetail headViewObject = new ProgramDetail();
                headViewObject.setItemType(0);
                programDetailTempArrayList.add(headViewObject);

                // 广告位
                int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());

                // Same channel rule as in the posting branch: "S00101" needs download switch 1,
                // other channels only need idolGame.
                if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                    if (getdownloadSwitchParam == 1) {
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                    if (idolGame != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                        ProgramDetail gameViewObject = new ProgramDetail();
                        gameViewObject.setItemType(29);
                        programDetailTempArrayList.add(gameViewObject);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                    }
                }

                //直播状态
                if (live_obj != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                    // Same live rule: 0 and 1 show the entry row, anything else does not.
                    int isliving = live_obj.getIsliving();
                    if (isliving == 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 1) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 2) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                }

                // 设置剧集View
                if (sublist != null && sublist.length > 0) {
                    // The flag turns true if at least one non-null episode has isempty other than
                    // 1. For isempty values [1, 1, 0] it is true; for [1, 1] or all-null entries
                    // it stays false.
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                    boolean containOnlineProgramData = false;
                    for (int i = 0; i < sublist.length; i++) {
                        TelevisionSublist televisionSublist = sublist[i];
                        if (televisionSublist != null) {
                            int isEmpty = televisionSublist.getIsempty();
                            if (isEmpty != 1) {
                                containOnlineProgramData = true;
                            }
                        }
                    }

                    // With playable episodes, types 2, 3 and 5 get the episode header 27. Type 1
                    // never gets 27 or 6 in any branch.
                    if (containOnlineProgramData) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                        // Uses the field this.type, not the local type parsed above. Only 1, 2, 3
                        // and 5 add rows; any other value adds none and is only logged.
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            // 在线剧集
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }

                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                        // Without playable episodes, types 2, 3 and 5 still get the related clips
                        // row 6 when relate_video_list is non-empty, only without header 27.
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }

                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                    // A null or empty sublist takes the same path as a sublist with no playable
                    // episodes: row 6 only, for types 2, 3 and 5.
                    if (this.type == 2) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }

                    } else if (this.type == 1) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                    } else if (this.type == 3) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }
                    } else if (this.type == 5) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                    }
                }

                // 非VIP用户显示广告
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                    // Same ad rule as elsewhere: non-VIP, API template first, native express only
                    // with THIRD_AD_OPEN.
                    if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                        ProgramDetail nativeAdViewObject = new ProgramDetail();
                        nativeAdViewObject.setItemType(21);
                        nativeAdViewObject.isAd = true;
                        nativeAdViewObject.adView = apiTemplateViews.get(0);
                        programDetailTempArrayList.add(nativeAdViewObject);
                    } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                        ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                        nativeExpressAdViewObject.setItemType(22);
                        nativeExpressAdViewObject.isAd = true;
                        nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                        programDetailTempArrayList.add(nativeExpressAdViewObject);
                    }
                }

                // The star list header is added only for a non-empty array. The stars themselves
                // are not copied here.
                if (starList != null && starList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
                    ProgramDetail programDetailStarListHeaderViewObject = new ProgramDetail();
                    programDetailStarListHeaderViewObject.setItemType(24);
                    programDetailTempArrayList.add(programDetailStarListHeaderViewObject);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                }

                if (relatedList != null && relatedList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                    // Row 25 is added only when the first related entry has an id that is not
                    // empty and not the text "null"; only element 0 is checked. If the check
                    // fails, starPlanVideoDetailResponseVideorelatedArrayList is not cleared and
                    // keeps what it held before.
                    if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                        ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                        programDetailStarListVideoHeaderViewObject.setItemType(25);
                        programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);

                        // The old entries are cleared only once the first new entry passed the
                        // check above.
                        if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                            starPlanVideoDetailResponseVideorelatedArrayList.clear();
                        }

                        // Copies every element, later null or id-less entries included, so the
                        // adapter list has the same length as the response array.
                        for (int i = 0; i < relatedList.length; i++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                            starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                }

                if (recommendList != null && recommendList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                    // Same rule for recommendations: row 26 depends only on element 0 having a
                    // real id, and the recommend list keeps its earlier contents when the check
                    // fails.
                    if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                        ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                        programDetailStarListVideoHeaderViewObject.setItemType(26);
                        programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);

                        if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                            hotMoviesDetailResponserecommendArrayList.clear();
                        }

                        for (int i = 0; i < recommendList.length; i++) {
                            GetHotMoviesDetailResponse getHotMoviesDetailResponsex = recommendList[i];
                            hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponsex);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                }

                // 移除默认View
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = (ProgramDetail) programDetailTempArrayList.get(i);
                        // Drops itemType 12 entries before the comment rows are appended. None of
                        // the builders shown here add type 12, so this only matters if the staging
                        // list is filled elsewhere.
                        if (programDetail != null && programDetail.getItemType() == 12) {
                            programDetailTempArrayList.remove(i);
                        }
                    }
                }
                // 添加评论悬浮Header
                ProgramDetail floatViewObject = new ProgramDetail();
                // Comment header and count rows are appended after the type 12 removal, so they
                // are never removed by it.
                floatViewObject.setItemType(28);
                programDetailTempArrayList.add(floatViewObject);

                // 添加总评论次数
                ProgramDetail commentViewObject = new ProgramDetail();
                commentViewObject.setItemType(15);
                programDetailTempArrayList.add(commentViewObject);

                if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                    programDetailArrayList.clear();
                }

                // 头部信息
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = (ProgramDetail) programDetailTempArrayList.get(i);
                        programDetailArrayList.add(programDetail);
                    }
                }

                // 清空数据源
                if (movieCommentEntityArrayList != null) {
                    // The shown comment list is replaced with the staging list, which already
                    // holds the loaded comments.
                    movieCommentEntityArrayList.clear();
                    // 设置数据
                    movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                }

                // 设置个人评论列表数据
                if (movieCommentEntityArrayList != null) {
                    for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                        MovieCommentEntity quanziHuatiMessagecomment = (MovieCommentEntity) movieCommentEntityArrayList.get(i);
                        ProgramDetail programDetail = new ProgramDetail();
                        if (quanziHuatiMessagecomment.isAd) {
                            programDetail.isAd = true;
                            programDetail.adView = quanziHuatiMessagecomment.adView;
                            programDetail.setItemType(30);
                        } else {
                            programDetail.isAd = false;
                            programDetail.setItemType(16);
                            programDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                        }
                        programDetailArrayList.add(programDetail);
                    }
                }


                // Rows, detail data, sysTime and the comment list all go to the adapter before the
                // flags and notify below.
                idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                //设置game位置
                idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                idolMoviesDetailActivityAdapter.setCopyright(copyright);
                idolMoviesDetailActivityAdapter.setSysTime(sysTime);

                //影視相關
                idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                //影視推荐
                idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);

                // The message object built here carries the fixed qzid and this collection id, so
                // the adapter can post comments against this movie.
                QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
                quanziHuatiMessage.set_id(collectionId);

                // 使用用户个人信息
                UserInfo author = new UserInfo();
                // The author id and nickname are random values from RandomNumUtil.random7(); only
                // the avatar and profile fields come from the stored user.
                author.set_id(RandomNumUtil.random7());
                ImgItem image = new ImgItem();
                image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                author.setImage(image);
                author.setNickname(RandomNumUtil.random7());
                author.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                author.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                author.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                author.setScore(UserParamSharedPreference.getInstance().getScore(context));
                author.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                author.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                quanziHuatiMessage.setUserinfo(author);

                // Type and sort order go to the adapter along with the message, so its sort
                // control shows the current order.
                idolMoviesDetailActivityAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
                idolMoviesDetailActivityAdapter.setType(this.type);
                idolMoviesDetailActivityAdapter.setOrder(order);
                idolMoviesDetailActivityAdapter.setQuanziHuatiMessageAllcount(allcount);
                idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);
                idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();

                // 按钮状态还原
                pullToRefreshListView.onRefreshComplete();

                // Local Data
                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                // The loading covers are hidden last, after the list already holds the new rows.
                setTransparentBgVisibility(View.INVISIBLE);

                // mta
                if (getHotMoviesDetailResponse != null) {
                    // Always true at this point, since getHotMoviesDetailResponse was already
                    // dereferenced above without a check.
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                    // Any exception while building the report, such as a non-numeric area, skips
                    // the whole report; the screen is not affected.
                    try {
                        Map<String, String> mtaMapParam = new HashMap<String, String>();

                        if (getHotMoviesDetailResponse != null) {
                            mtaMapParam.put("movie_id", getHotMoviesDetailResponse.get_id());
                        } else {
                            mtaMapParam.put("movie_id", "");
                        }

                        if (getHotMoviesDetailResponse != null) {
                            mtaMapParam.put("movie_title", getHotMoviesDetailResponse.getTitle());
                        } else {
                            mtaMapParam.put("movie_title", "");
                        }

                        int movieType = getMovieType(getHotMoviesDetailResponse);
                        mtaMapParam.put("movie_type", "" + movieType);

                        if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getArea() != null) {
                            // getArea() must be a decimal integer string; "12" is reported as
                            // "12", while "abc" throws and the report is skipped.
                            int area = Integer.parseInt(getHotMoviesDetailResponse.getArea());
                            mtaMapParam.put("movie_area", "" + area);
                        } else {
                            mtaMapParam.put("movie_area", "0");
                        }

                        // A zero or negative count is reported as "0".
                        if (allcount > 0) {
                            mtaMapParam.put("comment_allcount", "" + allcount);
                        } else {
                            mtaMapParam.put("comment_allcount", "0");
                        }

                        // Report sent once per successful first comment load.
                        ReportApi.mtaRequst(mtaMapParam, "IdolMoviesDetailActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                }
                break;
            }
            // 初始化评论失败
            case 1008414: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++初始化评论数据失败>>>>");
                // After a failed comment load only pull to refresh is offered, since there are no
                // comments to page.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                // Also set on failure, so the first load counts as finished.
                hasInitcommentDone = true;
                String _id = getHotMoviesDetailResponse.get_id();
                String add_time = getHotMoviesDetailResponse.getAdd_time();
                int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                String title = getHotMoviesDetailResponse.getTitle();
                int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                int share_num = getHotMoviesDetailResponse.getShare_num();
                String web_url = getHotMoviesDetailResponse.getWeb_url();
                String download_page = getHotMoviesDetailResponse.getDownload_page();
                String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                int download_type = getHotMoviesDetailResponse.getDownload_type();
                ImgItem cover = getHotMoviesDetailResponse.getCover();
                ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                getHotMoviesDetailResponse.getSubcount();
                TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
                StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                if (starList != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                }
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
                if (sublist != null && sublist.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                    for (int i = 0; i < sublist.length; i++) {
                        TelevisionSublist televisionSublist = sublist[i];
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                }
                if (relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                    for (int i = 0; i < relate_video_list.length; i++) {
                        TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    programDetailTempArrayList.clear();
                }
                // 设置图片头部View
                ProgramDetail headViewObject = new ProgramDetail();
                headViewObject.setItemType(0);
                programDetailTempArrayList.add(headViewObject);

                // 广告位
                int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());

                if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                    if (getdownloadSwitchParam == 1) {
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                    if (idolGame != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                        ProgramDetail gameViewObject = new ProgramDetail();
                        gameViewObject.setItemType(29);
                        programDetailTempArrayList.add(gameViewObject);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                    }
                }

                //直播状态
                if (live_obj != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                    int isliving = live_obj.getIsliving();
                    if (isliving == 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 1) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 2) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                }

                // 设置剧集View
                if (sublist != null && sublist.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                    boolean containOnlineProgramData = false;
                    for (int i = 0; i < sublist.length; i++) {
                        TelevisionSublist televisionSublist = sublist[i];
                        if (televisionSublist != null) {
                            int isEmpty = televisionSublist.getIsempty();
                            if (isEmpty != 1) {
                                containOnlineProgramData = true;
                            }
                        }
                    }

                    if (containOnlineProgramData) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            // 在线剧集
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }

                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }

                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                    if (this.type == 2) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }

                    } else if (this.type == 1) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                    } else if (this.type == 3) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }
                    } else if (this.type == 5) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                    }
                }

                // 非VIP用户显示广告
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                    if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                        ProgramDetail nativeAdViewObject = new ProgramDetail();
                        nativeAdViewObject.setItemType(21);
                        nativeAdViewObject.isAd = true;
                        nativeAdViewObject.adView = apiTemplateViews.get(0);
                        programDetailTempArrayList.add(nativeAdViewObject);
                    } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty() && IdolGlobalConfig.THIRD_AD_OPEN) {
                        ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                        nativeExpressAdViewObject.setItemType(22);
                        nativeExpressAdViewObject.isAd = true;
                        nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                        programDetailTempArrayList.add(nativeExpressAdViewObject);
                    }
                }

                if (starList != null && starList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
                    ProgramDetail programDetailStarListHeaderViewObject = new ProgramDetail();
                    programDetailStarListHeaderViewObject.setItemType(24);
                    programDetailTempArrayList.add(programDetailStarListHeaderViewObject);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                }

                if (relatedList != null && relatedList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                    if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                        ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                        programDetailStarListVideoHeaderViewObject.setItemType(25);
                        programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);

                        if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                            starPlanVideoDetailResponseVideorelatedArrayList.clear();
                        }

                        for (int i = 0; i < relatedList.length; i++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                            starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                }

                if (recommendList != null && recommendList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                    if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                        ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                        programDetailStarListVideoHeaderViewObject.setItemType(26);
                        programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);

                        if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                            hotMoviesDetailResponserecommendArrayList.clear();
                        }

                        for (int i = 0; i < recommendList.length; i++) {
                            GetHotMoviesDetailResponse getHotMoviesDetailResponsex = recommendList[i];
                            hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponsex);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                }

                // 添加评论悬浮Header
                ProgramDetail floatViewObject = new ProgramDetail();
                floatViewObject.setItemType(28);
                programDetailTempArrayList.add(floatViewObject);

                // 添加评论加载失败View
                ProgramDetail commentViewObject = new ProgramDetail();
                // On failure, row 14 takes the place of the count row 15 and no comment rows are
                // appended.
                commentViewObject.setItemType(14);
                programDetailTempArrayList.add(commentViewObject);

                // The display list is rebuilt only from the staging rows; any comments shown
                // before are dropped.
                if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                    programDetailArrayList.clear();
                }

                // 头部信息
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = (ProgramDetail) programDetailTempArrayList.get(i);
                        programDetailArrayList.add(programDetail);
                    }
                }

                // The order is set first here, so the failure view still shows the current sort
                // mode.
                idolMoviesDetailActivityAdapter.setOrder(order);
                idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                //设置game位置
                idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                idolMoviesDetailActivityAdapter.setCopyright(copyright);

                //影視相關
                idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                //影視推荐
                idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);
                // The count shown is whatever allcount held before the failed load.
                idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();

                // 按钮状态还原
                pullToRefreshListView.onRefreshComplete();

                // Local Data
                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);

                // mta
                if (getHotMoviesDetailResponse != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse != null>>>>");
                    try {
                        Map<String, String> mtaMapParam = new HashMap<String, String>();

                        if (getHotMoviesDetailResponse != null) {
                            mtaMapParam.put("movie_id", getHotMoviesDetailResponse.get_id());
                        } else {
                            mtaMapParam.put("movie_id", "");
                        }

                        if (getHotMoviesDetailResponse != null) {
                            mtaMapParam.put("movie_title", getHotMoviesDetailResponse.getTitle());
                        } else {
                            mtaMapParam.put("movie_title", "");
                        }

                        int movieType = getMovieType(getHotMoviesDetailResponse);
                        mtaMapParam.put("movie_type", "" + movieType);

                        if (getHotMoviesDetailResponse != null && getHotMoviesDetailResponse.getArea() != null) {
                            int area = Integer.parseInt(getHotMoviesDetailResponse.getArea());
                            mtaMapParam.put("movie_area", "" + area);
                        } else {
                            mtaMapParam.put("movie_area", "0");
                        }

                        // The count is always reported as "0" on failure, whatever allcount holds.
                        mtaMapParam.put("comment_allcount", "0");

                        ReportApi.mtaRequst(mtaMapParam, "IdolMoviesDetailActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++getHotMoviesDetailResponse == null>>>>");
                }
                break;
            }
            // 加载更多评论成功
            case 1008416: {
                // Load more rebuilds the whole list, header rows included, from the current
                // response and the grown comment staging list. Pulling from the end stays enabled
                // here even if no new comments arrived.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++载入更多评论数据完成>>>>");
                // 按钮状态还原
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

                String _id = getHotMoviesDetailResponse.get_id();
                String add_time = getHotMoviesDetailResponse.getAdd_time();
                int episode_count = getHotMoviesDetailResponse.getEpisode_count();
                String title = getHotMoviesDetailResponse.getTitle();
                int type = Integer.valueOf(getHotMoviesDetailResponse.getType());
                int share_num = getHotMoviesDetailResponse.getShare_num();
                String web_url = getHotMoviesDetailResponse.getWeb_url();
                String download_page = getHotMoviesDetailResponse.getDownload_page();
                String download_page_pass = getHotMoviesDetailResponse.getDownload_page_pass();
                String download_desc = getHotMoviesDetailResponse.getDownload_desc();
                String update_desc = getHotMoviesDetailResponse.getUpdate_desc();
                String update_desc_str = getHotMoviesDetailResponse.getUpdate_desc_str();
                int download_type = getHotMoviesDetailResponse.getDownload_type();
                ImgItem cover = getHotMoviesDetailResponse.getCover();
                ImgItem screen_img = getHotMoviesDetailResponse.getScreen_img();
                getHotMoviesDetailResponse.getSubcount();
                TelevisionSublist[] sublist = getHotMoviesDetailResponse.getSublist();
                TelevisionRelateVideo[] relate_video_list = getHotMoviesDetailResponse.getRelate_video_list();
                TelevisionLive live_obj = getHotMoviesDetailResponse.getLive_obj();
                StarInfoListItem[] starList = getHotMoviesDetailResponse.getStarlist();
                StarPlanVideoDetailResponse[] relatedList = getHotMoviesDetailResponse.getRelatedList();
                GetHotMoviesDetailResponse[] recommendList = getHotMoviesDetailResponse.getRecommendList();

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++_id ==" + _id);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++add_time ==" + add_time);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++episode_count ==" + episode_count);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++title ==" + title);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type ==" + type);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++share_num ==" + share_num);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++web_url ==" + web_url);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page ==" + download_page);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_page_pass ==" + download_page_pass);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_desc ==" + download_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc ==" + update_desc);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++update_desc_str ==" + update_desc_str);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++download_type ==" + download_type);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++cover ==" + cover);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++screen_img ==" + screen_img);

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==" + sublist);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==" + relate_video_list);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                if (starList != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList ==" + Arrays.toString(starList));
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                }
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList ==" + relatedList);
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList ==" + recommendList);
                if (sublist != null && sublist.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist.length ==" + sublist.length);
                    for (int i = 0; i < sublist.length; i++) {
                        TelevisionSublist televisionSublist = sublist[i];
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionSublist ==" + televisionSublist);
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                }
                if (relate_video_list != null && relate_video_list.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list.length ==" + relate_video_list.length);
                    for (int i = 0; i < relate_video_list.length; i++) {
                        TelevisionRelateVideo televisionRelateVideo = relate_video_list[i];
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionRelateVideo ==" + televisionRelateVideo);
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                }

                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==" + live_obj);
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    programDetailTempArrayList.clear();
                }
                // 设置图片头部View
                ProgramDetail headViewObject = new ProgramDetail();
                headViewObject.setItemType(0);
                programDetailTempArrayList.add(headViewObject);

                // 广告位
                int getdownloadSwitchParam = IdolOpenManuParamSharedPreference.getInstance().getdownloadSwitchParam(IdolApplication.getContext());

                if (IdolUtil.getChanelId(IdolApplication.getContext()) != null && IdolUtil.getChanelId(IdolApplication.getContext()).equalsIgnoreCase("S00101")) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101+++>>>");
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++IDOL_CHANNEL_S00101 download+++>>>" + getdownloadSwitchParam);
                    if (getdownloadSwitchParam == 1) {
                        if (idolGame != null) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                            ProgramDetail gameViewObject = new ProgramDetail();
                            gameViewObject.setItemType(29);
                            programDetailTempArrayList.add(gameViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>+++!IDOL_CHANNEL_S00101+++>>>");
                    if (idolGame != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame !=null>>>>>>");
                        ProgramDetail gameViewObject = new ProgramDetail();
                        gameViewObject.setItemType(29);
                        programDetailTempArrayList.add(gameViewObject);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++idolGame ==null>>>>>>");
                    }
                }

                //直播状态
                if (live_obj != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive !=null>>>>>>");
                    int isliving = live_obj.getIsliving();
                    if (isliving == 0) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播前>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 1) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++正在直播>>>>>>");
                        // 添加直播入口
                        ProgramDetail programDetailLiveViewObject = new ProgramDetail();
                        programDetailLiveViewObject.setItemType(1);
                        programDetailTempArrayList.add(programDetailLiveViewObject);
                    } else if (isliving == 2) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++直播已结束>>>>>>");
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++televisionLive ==null>>>>>>");
                }

                // 设置剧集View
                if (sublist != null && sublist.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist !=null>>>>>>");
                    boolean containOnlineProgramData = false;
                    for (int i = 0; i < sublist.length; i++) {
                        TelevisionSublist televisionSublist = sublist[i];
                        if (televisionSublist != null) {
                            int isEmpty = televisionSublist.getIsempty();
                            if (isEmpty != 1) {
                                containOnlineProgramData = true;
                            }
                        }
                    }

                    if (containOnlineProgramData) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++containOnlineProgramData>>>>>>");
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            // 在线剧集
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }

                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            ProgramDetail hotProgramListviewHeaderObject = new ProgramDetail();
                            hotProgramListviewHeaderObject.setItemType(27);
                            programDetailTempArrayList.add(hotProgramListviewHeaderObject);

                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++!containOnlineProgramData>>>>>>");
                        if (this.type == 2) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }

                        } else if (this.type == 1) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                        } else if (this.type == 3) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else if (this.type == 5) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                            if (relate_video_list != null && relate_video_list.length > 0) {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                                // 相关花絮
                                ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                                hotProgramVideoListViewObject.setItemType(6);
                                programDetailTempArrayList.add(hotProgramVideoListViewObject);
                            } else {
                                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                            }
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++sublist ==null>>>>>>");
                    if (this.type == 2) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_tv_play>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }

                    } else if (this.type == 1) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_movie>>>>>>");
                    } else if (this.type == 3) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_variety>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }
                    } else if (this.type == 5) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type hot_movies_detail_type_program>>>>>>");
                        if (relate_video_list != null && relate_video_list.length > 0) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list !=null>>>>>>");
                            // 相关花絮
                            ProgramDetail hotProgramVideoListViewObject = new ProgramDetail();
                            hotProgramVideoListViewObject.setItemType(6);
                            programDetailTempArrayList.add(hotProgramVideoListViewObject);
                        } else {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relate_video_list ==null>>>>>>");
                        }
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++type error>>>>>>");
                    }
                }

                // 非VIP用户显示广告
                if (UserParamSharedPreference.getInstance().getUserIsVip(context) != 1) {
                    if (apiTemplateViews != null && !apiTemplateViews.isEmpty()) {
                        ProgramDetail nativeAdViewObject = new ProgramDetail();
                        nativeAdViewObject.setItemType(21);
                        nativeAdViewObject.isAd = true;
                        nativeAdViewObject.adView = apiTemplateViews.get(0);
                        programDetailTempArrayList.add(nativeAdViewObject);
                    } else if (nativeExpressADViews != null && !nativeExpressADViews.isEmpty()) {
                        ProgramDetail nativeExpressAdViewObject = new ProgramDetail();
                        nativeExpressAdViewObject.setItemType(22);
                        nativeExpressAdViewObject.isAd = true;
                        nativeExpressAdViewObject.adView = nativeExpressADViews.get(0);
                        programDetailTempArrayList.add(nativeExpressAdViewObject);
                    }
                }

                if (starList != null && starList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList != null>>>>>>");
                    ProgramDetail programDetailStarListHeaderViewObject = new ProgramDetail();
                    programDetailStarListHeaderViewObject.setItemType(24);
                    programDetailTempArrayList.add(programDetailStarListHeaderViewObject);
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++starList == null>>>>>>");
                }

                if (relatedList != null && relatedList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList != null>>>>>>");
                    if (relatedList[0] != null && relatedList[0].get_id() != null && !relatedList[0].get_id().equalsIgnoreCase("") && !relatedList[0].get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList[0] != null>>>>>>");
                        ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                        programDetailStarListVideoHeaderViewObject.setItemType(25);
                        programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);

                        if (starPlanVideoDetailResponseVideorelatedArrayList != null && starPlanVideoDetailResponseVideorelatedArrayList.size() > 0) {
                            starPlanVideoDetailResponseVideorelatedArrayList.clear();
                        }

                        for (int i = 0; i < relatedList.length; i++) {
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = relatedList[i];
                            starPlanVideoDetailResponseVideorelatedArrayList.add(starPlanVideoDetailResponse);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++relatedList == null>>>>>>");
                }

                if (recommendList != null && recommendList.length > 0) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList != null>>>>>>");
                    if (recommendList[0] != null && recommendList[0].get_id() != null && !recommendList[0].get_id().equalsIgnoreCase("") && !recommendList[0].get_id().equalsIgnoreCase("null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList[0] != null>>>>>>");
                        ProgramDetail programDetailStarListVideoHeaderViewObject = new ProgramDetail();
                        programDetailStarListVideoHeaderViewObject.setItemType(26);
                        programDetailTempArrayList.add(programDetailStarListVideoHeaderViewObject);

                        if (hotMoviesDetailResponserecommendArrayList != null && hotMoviesDetailResponserecommendArrayList.size() > 0) {
                            hotMoviesDetailResponserecommendArrayList.clear();
                        }

                        for (int i = 0; i < recommendList.length; i++) {
                            GetHotMoviesDetailResponse getHotMoviesDetailResponsex = recommendList[i];
                            hotMoviesDetailResponserecommendArrayList.add(getHotMoviesDetailResponsex);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++recommendList == null>>>>>>");
                }

                // 移除默认View
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = (ProgramDetail) programDetailTempArrayList.get(i);
                        if (programDetail != null && programDetail.getItemType() == 12) {
                            programDetailTempArrayList.remove(i);
                        }
                    }
                }
                // 添加评论悬浮Header
                ProgramDetail floatViewObject = new ProgramDetail();
                floatViewObject.setItemType(28);
                programDetailTempArrayList.add(floatViewObject);

                // 添加总评论次数
                ProgramDetail commentViewObject = new ProgramDetail();
                commentViewObject.setItemType(15);
                programDetailTempArrayList.add(commentViewObject);

                if (programDetailArrayList != null && programDetailArrayList.size() > 0) {
                    programDetailArrayList.clear();
                }

                // 头部信息
                if (programDetailTempArrayList != null && programDetailTempArrayList.size() > 0) {
                    for (int i = 0; i < programDetailTempArrayList.size(); i++) {
                        ProgramDetail programDetail = (ProgramDetail) programDetailTempArrayList.get(i);
                        programDetailArrayList.add(programDetail);
                    }
                }

                // 清空数据源
                if (movieCommentEntityArrayList != null) {
                    movieCommentEntityArrayList.clear();
                    // 设置数据
                    movieCommentEntityArrayList.addAll(movieCommentEntityTempArrayList);
                }

                // 设置个人评论列表数据
                if (movieCommentEntityArrayList != null) {
                    for (int i = 0; i < movieCommentEntityArrayList.size(); i++) {
                        MovieCommentEntity quanziHuatiMessagecomment = (MovieCommentEntity) movieCommentEntityArrayList.get(i);
                        ProgramDetail programDetail = new ProgramDetail();
                        if (quanziHuatiMessagecomment.isAd) {
                            programDetail.isAd = true;
                            programDetail.adView = quanziHuatiMessagecomment.adView;
                            programDetail.setItemType(30);
                        } else {
                            programDetail.isAd = false;
                            programDetail.setItemType(16);
                            programDetail.setQuanziHuatiMessagecomment((QuanziHuatiMessagecomment) movieCommentEntityArrayList.get(i).data);
                        }
                        programDetailArrayList.add(programDetail);
                    }
                }

                // Same adapter setup as the first comment load, so both leave the adapter in the
                // same state.
                idolMoviesDetailActivityAdapter.setProgramDetailArrayList(programDetailArrayList);
                //设置game位置
                idolMoviesDetailActivityAdapter.setIdolGame(idolGame);
                idolMoviesDetailActivityAdapter.setGetHotMoviesDetailResponse(getHotMoviesDetailResponse);
                idolMoviesDetailActivityAdapter.setIdolMoviesDetailNotifyResponse(idolMoviesDetailNotifyResponse);
                idolMoviesDetailActivityAdapter.setCopyright(copyright);
                idolMoviesDetailActivityAdapter.setSysTime(sysTime);

                //影視相關
                idolMoviesDetailActivityAdapter.setStarPlanVideoDetailResponseVideorelatedArrayList(starPlanVideoDetailResponseVideorelatedArrayList);
                //影視推荐
                idolMoviesDetailActivityAdapter.setHotMoviesDetailResponserecommendArrayList(hotMoviesDetailResponserecommendArrayList);

                QuanziHuatiMessage quanziHuatiMessage = new QuanziHuatiMessage();
                quanziHuatiMessage.setQzid("55ec0447cd4e7079438b45c6");
                quanziHuatiMessage.set_id(collectionId);

                // 使用用户个人信息
                UserInfo author = new UserInfo();
                author.set_id(RandomNumUtil.random7());
                ImgItem image = new ImgItem();
                image.setThumbnail_pic(UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context));
                image.setMiddle_pic(UserParamSharedPreference.getInstance().getUserHeadMiddleUrl(context));
                image.setOrigin_pic(UserParamSharedPreference.getInstance().getUserHeadOriginUrl(context));
                author.setImage(image);
                author.setNickname(RandomNumUtil.random7());
                author.setVerify(UserParamSharedPreference.getInstance().getVerify(context));
                author.setVerify_info(UserParamSharedPreference.getInstance().getVerifyInfo(context));
                author.setWeibo_url(UserParamSharedPreference.getInstance().getWeiboUrl(context));
                author.setScore(UserParamSharedPreference.getInstance().getScore(context));
                author.setLevel(UserParamSharedPreference.getInstance().getLevel(context));
                author.setLevel_img(UserParamSharedPreference.getInstance().getLevelImg(context));
                quanziHuatiMessage.setUserinfo(author);

                idolMoviesDetailActivityAdapter.setQuanziHuatiMessage(quanziHuatiMessage);
                idolMoviesDetailActivityAdapter.setType(this.type);
                idolMoviesDetailActivityAdapter.setOrder(order);
                idolMoviesDetailActivityAdapter.setQuanziHuatiMessageAllcount(allcount);
                idolMoviesDetailActivityAdapter.setQuanziHuatiMessagecommentArrayList(movieCommentEntityArrayList);
                idolMoviesDetailActivityAdapter.performIdolVideocommentNumUpdate(allcount);
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                // 按钮状态还原
                pullToRefreshListView.onRefreshComplete();

                // Local Data
                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                setTransparentBgVisibility(View.INVISIBLE);

                break;
            }
            // 加载更多评论数据失败
            case 1008417:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++载入更多评论数据失败>>>>");
                // A failed load more only ends the refresh; the list and mode stay as they were.
                pullToRefreshListView.onRefreshComplete();
                break;
            case 1068:
                // Same timeout toast as 1069. The two codes differ only in their log text.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++下拉刷新时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(
                        R.string.idol_on_network_timeout_error_retry_later));
                break;
            case 1069:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++加载更多时，请求超时>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(
                        R.string.idol_on_network_timeout_error_retry_later));
                break;
            // 网络异常或timeout
            case 1014:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++初始化时，网络异常>>>>");
                // A network error on the first load also turns pulling off; the empty view shows
                // the network error image and text.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(
                        emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(
                        R.string.idol_on_network_error));
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 1089:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++初始化时，请求超时>>>>");
                // Same as 1014 but with the timeout text.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                pullToRefreshListView.setEmptyView(emptyView);
                imageManager.cacheResourceImage(new ImageWrapper(
                        emptyImageView), R.drawable.idol_network_error);
                emptyTextView.setText(context.getResources().getString(
                        R.string.idol_on_network_timeout_error_click_to_retry));
                idolMoviesDetailActivityAdapter.setNeedNotifyOnlineChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityOnlineRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotityDownloadChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoIdolChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRelatedChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoRecommendChanged(true);
                idolMoviesDetailActivityAdapter.setNeedNotifyAdapterVideoOnlineNewChanged(true);
                idolMoviesDetailActivityAdapter.notifyDataSetChanged();
                pullToRefreshListView.onRefreshComplete();
                refreshTextView.setVisibility(View.INVISIBLE);
                pullToRefreshListView.setVisibility(View.VISIBLE);
                break;
            case 1047:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++下拉刷新时，网络异常>>>>");
                // Refresh and load more network errors keep the current list and only show a
                // toast.
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(
                        R.string.idol_on_refresh_network_error));
                break;
            case 1087:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++加载更多时，网络异常>>>>");
                pullToRefreshListView.onRefreshComplete();
                UIHelper.ToastMessage(context, getResources().getString(
                        R.string.idol_load_more_network_error));
                break;
            //没有返回数据
            case 1077:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++下拉刷新时，没有返回数据>>>>");
                // No data on refresh or load more just ends the refresh; the rows are kept.
                pullToRefreshListView.onRefreshComplete();
                break;
            case 1078:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++加载更多时，没有返回数据>>>>");
                pullToRefreshListView.onRefreshComplete();
                break;
            // 关注视频完成
            case 100841:
                // The follow and unfollow results only log; no view is changed here.
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++关注视频完成>>>>");

                break;
            // 关注视频失败
            case 100842:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++关注视频失败>>>>");

                break;
            // 取消关注视频完成
            case 100843:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++取消关注视频完成>>>>");

                break;
            // 取消关注视频失败
            case 100844:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++取消关注视频失败>>>>");

                break;
            // 用户未登录
            case 17441:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++用户未登录>>>>");
                // Not logged in: goes straight to the login screen; nothing else is reset.
                IdolUtil.jumpTouserMainWelLogin();
                break;
            // 游客关注UNLOGIN
            case 174470:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_FOLLOW_TV_UN_LOGIN>>>>");
                // The message code is passed on as is, so the visitor init knows whether a follow
                // or an unfollow started it.
                startInitTourists(174470);
                break;
            // 游客取消关注UNLOGIN
            case 174471:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_UNFOLLOW_TV_UN_LOGIN>>>>");
                startInitTourists(174471);
                break;
            // 游客关注DATA_DONE
            case 174480: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_FOLLOW_TV_DATA_DONE>>>>");
                Bundle followBundleExtra = msg.getData();
                if (followBundleExtra != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String tvcollectionId = followBundleExtra.getString("collectionId");
                    // Acts only when the returned id matches this screen's collection, ignoring
                    // case. Results for another collection are ignored.
                    if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(
                            collectionId)) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++tvcollectionId != null>>>>>>");
                        // The retry runs only with a network connection. userLoginretryTime, which
                        // starts at 1, counts each retry.
                        if (IdolUtil.checkNet(context)) {
                            userLoginretryTime++;
                            startInitProgramDetailAddFollowTask(tvcollectionId);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra ==null>>>>>>");
                }
                break;
            }
            // 游客取消关注DATA_DONE
            case 174481: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++USER_TOURISTS_UNFOLLOW_TV_DATA_DONE>>>>");
                Bundle unfollowBundleExtra = msg.getData();
                if (unfollowBundleExtra != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra !=null>>>>>>");
                    String tvcollectionId = unfollowBundleExtra.getString("collectionId");
                    if (tvcollectionId != null && tvcollectionId.equalsIgnoreCase(
                            collectionId)) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++tvcollectionId != null>>>>>>");
                        if (IdolUtil.checkNet(context)) {
                            userLoginretryTime++;
                            startInitProgramDetailDelFollowTask(tvcollectionId);
                        }
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>>>+++++=bundleExtra ==null>>>>>>");
                }
                break;
            }
            case 184110: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_notification_done>>>>>");
                // Done, failed and error for the notification all go on the same way: load the
                // detail now, then the video strip 480 ms later.
                startInitProgramDetailDataTask(currentMode, collectionId);

                // 加载roll
                Runnable initialIdolMovieDetailRollRunnable = new Runnable() {
                    @Override
                    public void run() {

                        startInitHotMovieVideoViewDataTask(collectionId);
                    }
                };
                // The 480 ms delay starts the strip request after the detail request rather than
                // alongside it.
                handler.postDelayed(initialIdolMovieDetailRollRunnable, 480L);
                break;
            }
            case 184114: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_notification_fail>>>>>");
                startInitProgramDetailDataTask(currentMode, collectionId);

                // 加载roll
                Runnable initialIdolMovieFaileDetailRollRunnable = new Runnable() {
                    @Override
                    public void run() {

                        startInitHotMovieVideoViewDataTask(collectionId);
                    }
                };
                handler.postDelayed(initialIdolMovieFaileDetailRollRunnable, 480L);
                break;
            }
            case 184117: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_notification_error>>>>>");
                startInitProgramDetailDataTask(currentMode, collectionId);

                // 加载roll
                Runnable initialIdolMovieErrorDetailRollRunnable = new Runnable() {
                    @Override
                    public void run() {

                        startInitHotMovieVideoViewDataTask(collectionId);
                    }
                };
                handler.postDelayed(initialIdolMovieErrorDetailRollRunnable, 480L);
                break;
            }
            case 180410:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++load_more_idol_ad_comment_done>>>>>");
                // The comment ad result, good or bad, is always followed by the load more comments
                // request with the current mode, qzid, collection and order.
                startLoadMoreVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId,order);
                break;
            case 180414:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++load_more_idol_ad_comment_fail>>>>>");
                startLoadMoreVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId,order);
                break;
            case 180418:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++load_more_idol_ad_comment_error>>>>>");
                startLoadMoreVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId,order);
                break;
            case 18410:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_comment_done>>>>>");
                // The same applies to the first comment load: it starts after the comment ad
                // request ends, in every outcome.
                startInitVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId,order);
                break;
            case 18414:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_comment_fail>>>>>");
                startInitVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId,order);
                break;
            case 18418:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_comment_error>>>>>");
                startInitVideoHuaticommentDataListTask(currentMode, "55ec0447cd4e7079438b45c6", collectionId,order);
                break;
            case 187039:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_view_history_done>>>>");

                break;
            case 187040:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_view_history_fail>>>>");

                break;
            case 18100:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_game_done>>>>>");
                // The game ad result, in every outcome, is followed by requestAd, so ads are
                // requested only after the game check ends.
                requestAd();
                break;
            case 18104:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_game_fail>>>>>");
                requestAd();
                break;
            case 18108:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++init_idol_ad_game_error>>>>>");
                requestAd();
                break;
            case 187041:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_view_done>>>>");
                // Feedback results only show a toast.
                UIHelper.ToastMessage(
                        context, context.getResources().getString(
                                R.string.idol_television_detail_feedback_done));
                break;
            case 187044:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_view_fail>>>>");
                UIHelper.ToastMessage(
                        context, context.getResources().getString(
                                R.string.idol_television_detail_feedback_fail));
                break;
            case 147041:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_download_done>>>>");
                UIHelper.ToastMessage(
                        context, context.getResources().getString(
                                R.string.idol_television_detail_feedback_download));
                break;
            case 147047:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++idol_movies_feedback_download_fail>>>>");
                UIHelper.ToastMessage(
                        context, context.getResources().getString(
                                R.string.idol_television_detail_feedback_fail));
                break;
            case 187045:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++获取分享次数完成>>>>");
                // The count shows only when above zero, e.g. 12 shows as "(12次)". Zero or less
                // hides the text.
                if(shareNum > 0){
                    shareNumTextView.setText("("+shareNum+"次)");
                    shareNumTextView.setVisibility(View.VISIBLE);
                } else {
                    shareNumTextView.setVisibility(View.GONE);
                }
                break;
            case 187046:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++获取分享次数失败>>>>");
                break;
            case 148178:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>>++++++图片压缩完成>>>>>>");
                // Picture compression finished: the publishing dialog and its background cover are
                // dismissed.
                setTransparentBgVisibility(View.INVISIBLE);
                mainQuanziHuatiDetailPublishIngDialog.dismiss();
                break;
            case 1470471: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++init_hot_movie_subtitle_list_done>>>>");

                // The subtitle list is refilled from its temp list before either player path reads
                // it, so both get the fresh list.
                if (hotMoviesubTitleArrayList != null && hotMoviesubTitleArrayList.size() > 0) {
                    hotMoviesubTitleArrayList.clear();
                }


                if (hotMoviesubTitleArrayListTemp != null && hotMoviesubTitleArrayListTemp.size() > 0) {
                    for (int i = 0; i < hotMoviesubTitleArrayListTemp.size(); i++) {
                        HotMoviesubtitle hotMoviesubtitle = hotMoviesubTitleArrayListTemp.get(i);
                        hotMoviesubTitleArrayList.add(hotMoviesubtitle);
                    }
                }

                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                // The loading covers are hidden before any jump, so coming back shows the detail
                // page.
                transparentLinearLayout.setVisibility(View.INVISIBLE);

                Bundle bundleExtra = msg.getData();
                // Without a bundle nothing is started and the play index is not saved.
                if (bundleExtra != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++bundleExtra != null>>>>");
                    String subtitle_url = bundleExtra.getString("subtitle_url");
                    String transfer_url = bundleExtra.getString("transfer_url");
                    String transfer_logo = bundleExtra.getString("transfer_logo");
                    String transfer_name = bundleExtra.getString("transfer_name");
                    String videoId = bundleExtra.getString("videoId");
                    String play_start = bundleExtra.getString("play_start");
                    String play_end = bundleExtra.getString("play_end");
                    String videoUrl = bundleExtra.getString("videoUrl");
                    String videoName = bundleExtra.getString("videoName");
                    String qqvid = bundleExtra.getString("qqvid");
                    ArrayList<Parcelable> televisionSublistArrList = bundleExtra.getParcelableArrayList("televisionSublistArrList");
                    String playingId = bundleExtra.getString("playingId");

                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++subtitle_url ==" + subtitle_url);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++transfer_url ==" + transfer_url);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++transfer_logo ==" + transfer_logo);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++transfer_name ==" + transfer_name);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++videoId ==" + videoId);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++play_start ==" + play_start);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++play_end ==" + play_end);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++videoUrl ==" + videoUrl);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++videoName ==" + videoName);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++qqvid ==" + qqvid);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++televisionSublistArrList ==" + televisionSublistArrList);
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++playingId ==" + playingId);

                    // A real transfer URL, not empty and not the text "null", opens the in-app
                    // browser. Anything else opens the in-app player.
                    if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase(
                            "null")) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++transfer_url != null>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, BrowserActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is set because the start goes through context,
                        // not the activity's own startActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("from", 10076);
                        intent.putExtra("transfer_url", transfer_url);
                        intent.putExtra("transfer_logo", transfer_logo);
                        intent.putExtra("transfer_name", transfer_name);
                        intent.putExtra("videoUrl", videoUrl);
                        intent.putExtra("videoName", videoName);
                        intent.putExtra("play_start", play_start);
                        intent.putExtra("play_end", play_end);
                        intent.putExtra("qqvid", qqvid);
                        // The subtitle list object is put in the intent as filled just above.
                        intent.putParcelableArrayListExtra("hotMoviesubTitleArrayList", hotMoviesubTitleArrayList);
                        context.startActivity(intent);

                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++updateHotMoviesDetailPlayIndex playingId ==" + playingId);
                        // The episode that was played is saved per collection, after the browser
                        // has been started.
                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().
                                updateHotMoviesDetailPlayIndex(context, collectionId, playingId);

                        // 通知节目详情播放,并且设置播放记录
                        Intent openIntent = new Intent();
                        // The broadcast tells listeners which episode of this collection was
                        // played.
                        openIntent.setAction("log_idol_movies_video_play_view");

                        // Defaults to episode "1" when no sublist entry matches videoId. If
                        // several match, the last one wins.
                        String mSubDesc = "1";
                        int mTelevisionSublistArrayLength = 0;
                        if (televisionSublistArrList != null) {
                            mTelevisionSublistArrayLength = televisionSublistArrList.size();
                            for (int i = 0; i < mTelevisionSublistArrayLength; i++) {
                                TelevisionSublist televisionSublist = (TelevisionSublist) televisionSublistArrList.get(i);
                                if (televisionSublist != null) {
                                    // Matches the sublist id against videoId, ignoring case.
                                    if (televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(
                                            videoId)) {
                                        mSubDesc = televisionSublist.getEpisode();
                                    }
                                }
                            }
                        }

                        Bundle openDesbundle = new Bundle();
                        openDesbundle.putString("tv_collection_id", collectionId);
                        openDesbundle.putString("video_id", videoId);
                        // e.g. episode "8" gives "上次播放到8集".
                        openDesbundle.putString("sub_desc", "上次播放到" + mSubDesc + "集");
                        openIntent.putExtras(openDesbundle);

                        context.sendBroadcast(openIntent);
                    } else {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++transfer_url == null>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, IdolPlayerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        // from 1 and showAdPre true are always sent on the player path.
                        bundle.putInt("from", 1);
                        bundle.putBoolean("showAdPre", true);

                        // play_start and play_end are put in only when set and not the text
                        // "null". videoUrl, videoName and qqvid are always put in, even when null.
                        if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase(
                                "null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_start != null>>>>>>");
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_start ==" + play_start);
                            bundle.putString("play_start", play_start);
                        }

                        if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase(
                                "null")) {
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_end != null>>>>>>");
                            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++play_end ==" + play_end);
                            bundle.putString("play_end", play_end);
                        }

                        bundle.putString("videoUrl", videoUrl);
                        bundle.putString("videoName", videoName);
                        bundle.putString("qqvid", qqvid);
                        // getType() must parse as an integer here; this line comes before the null
                        // check below.
                        bundle.putInt("type", Integer.valueOf(getHotMoviesDetailResponse.getType()));

                        // The detail response goes to the player through
                        // IdolLargeDataTransferSharePreference, not inside the bundle.
                        if (getHotMoviesDetailResponse != null) {
                            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                                    IdolApplication.getContext(), getHotMoviesDetailResponse);
                        }

                        // Subtitles, episode list and the playing id go in the bundle so the
                        // player can switch episodes.
                        bundle.putParcelableArrayList("hotMoviesubTitleArrayList", hotMoviesubTitleArrayList);
                        bundle.putParcelableArrayList("televisionSublistArr", televisionSublistArrList);
                        bundle.putString("playingId", playingId);

                        intent.putExtras(bundle);
                        context.startActivity(intent);

                        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++updateHotMoviesDetailPlayIndex playingId ==" + playingId);
                        // The player path saves the play index and broadcasts the same way as the
                        // browser path.
                        IdolMoviesDetailPlayprogressParamSharedPreference.getInstance().
                                updateHotMoviesDetailPlayIndex(context, collectionId, playingId);

                        // 通知节目详情播放,并且设置播放记录
                        Intent openIntent = new Intent();
                        openIntent.setAction("log_idol_movies_video_play_view");

                        String mSubDesc = "1";
                        int mTelevisionSublistArrayLength = 0;
                        if (televisionSublistArrList != null) {
                            mTelevisionSublistArrayLength = televisionSublistArrList.size();
                            for (int i = 0; i < mTelevisionSublistArrayLength; i++) {
                                TelevisionSublist televisionSublist = (TelevisionSublist) televisionSublistArrList.get(i);
                                if (televisionSublist != null) {
                                    if (televisionSublist.get_id() != null && televisionSublist.get_id().equalsIgnoreCase(
                                            videoId)) {
                                        mSubDesc = televisionSublist.getEpisode();
                                    }
                                }
                            }
                        }

                        Bundle openDesbundle = new Bundle();
                        openDesbundle.putString("tv_collection_id", collectionId);
                        openDesbundle.putString("video_id", videoId);
                        openDesbundle.putString("sub_desc", "上次播放到" + mSubDesc + "集");
                        openIntent.putExtras(openDesbundle);

                        // The broadcast is sent after the player start, like the browser path.
                        context.sendBroadcast(openIntent);
                    }
                } else {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++bundleExtra == null>>>>");
                }
                break;
            }
            case 1470477:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++init_hot_movie_subtitle_list_fail>>>>");

                // Local Data
                loadingEnterLiveLinearLayout.setVisibility(View.INVISIBLE);
                transparentLinearLayout.setVisibility(View.INVISIBLE);
                // On failure the covers are hidden and a toast shown; nothing is started.
                UIHelper.ToastMessage(context,
                        context.getResources().getString(
                                R.string.idol_television_detail_enter_live_subtitle_list_fail));
                break;
            case 1400847: {
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++INIT_STARINFO_DETAIL_DATA_DONE>>>>");
                Bundle bundleStarinfoDetail = msg.getData();
                if (bundleStarinfoDetail != null) {
                    Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++bundleExtra != null>>>>");

                    // Jumps to the star page only when the star item came back. Otherwise nothing
                    // happens.
                    StarInfoListItem starInfoSingleResponse = bundleStarinfoDetail.getParcelable("starInfoSingleResponse");
                    if (starInfoSingleResponse != null) {
                        Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++starInfoSingleResponse != null>>>>");
                        JumpUtil.jumpToIdolPage(context, starInfoSingleResponse);
                    }
                }
                break;
            }
            case 1400848:
                Logger.LOG("IdolMoviesDetailActivity", ">>>>++++++++++INIT_STARINFO_DETAIL_DATA_FAIL>>>>");
                // A failed star detail load is only logged.
                break;
            default:
                break;
        }
    }

}
