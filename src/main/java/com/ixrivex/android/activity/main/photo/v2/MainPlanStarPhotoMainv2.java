/*
 * Shows a swipeable gallery of a star's photos and keeps a comment and collect panel in step with
 * the picture on screen. onCreate builds the publish and mode listeners, initbundle reads the
 * picture list, start index and source type from the intent extras and creates a
 * PhotoCommentsPublishFragment, and full() then fills the ViewPager. In full mode each page is an
 * ImageShowFragment with the large image; otherwise each page is a MainPlanStarPhotov2 fragment,
 * and the publish fragment and the back actions switch between the two by calling full().
 * Selecting a page rewrites the shared picture state (picid, picurl, starPlanPhotoDetailResponse,
 * title) through updateitem. Reaching the last page starts a background request whose results are
 * appended to the matching bean list and turned into pages through handler messages.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.photo.PhotoCommentsFragment;
import com.ixrivex.android.activity.main.comments.photo.publish.PhotoCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.photo.publish.PhotoCommentsPublishFragmentDialog;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListRequest;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;
import com.ixrivex.android.apis.StarPlanPhotoDetailResponse;
import com.ixrivex.android.apis.StarPlanPhotoGenListRequest;
import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;
import com.ixrivex.android.apis.StarPlanPhotoHdListRequest;
import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.support.photoview.gallery.ImageShowFragment;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class MainPlanStarPhotoMainv2 extends BaseActivity {
    private static final String TAG = "MainPlanStarPhotoMainv2";

    /**
     * Set to this activity in onCreate. The load-more threads read its application context for the
     * channel, device and MAC values, so it must be set before any load starts.
     */
    private Context context;
    private RelativeLayout titleRelativeLayout;
    private ImageView backImageView;
    private TextView titleTextView;
    private ImageView shareImageView;

    /**
     * Root layout view; publishwindowDismiss passes it to IdolUtil.closeInputMethod to hide the
     * keyboard when the comment popup closes.
     */
    private View view;

    private ViewPager viewPager;
    /**
     * Spacer views around the pager: full() hides both in full mode and shows them in the other
     * mode.
     */
    private View viewPagerTopmargin;
    private View viewPagerBottommargin;

    /**
     * Handler message codes. TOAST_MESSAGE expects its text under the "msg_data" key of the
     * message data bundle.
     */
    private static final int TOAST_MESSAGE = 1881;
    private static final int USER_UN_LOGIN = 14;

    /**
     * Values of the "from" intent extra. The value selects which bean list backs the pager, which
     * title format is shown and which list request loads more pages.
     */
    private static final int FROM_USER_ENSHRINE_LIST = 10068;//用户的收藏列表
    private static final int FROM_PHOTO_REPLY_NOTIFICATION = 10069;//广播通知，这个回复是评论的照片的
    private static final int FROM_PHOTO_ALBUM = 10070;//图集
    private static final int FROM_PHOTO_HD = 10071;//高清图
    private static final int FROM_PHOTO_GEN = 10074;//预览图

    /**
     * Codes sent by the load-more threads: each FINISH code follows new beans being appended to
     * the matching list, and each NO_RESULT code follows an empty list, a null response or a
     * RestException.
     */
    private static final int LOAD_MORE_PHOTO_ALBUM_FINISH = 10187;
    private static final int LOAD_MORE_PHOTO_ALBUM_NO_RESULT = 10188;

    private static final int LOAD_MORE_PHOTO_GEN_FINISH = 10189;
    private static final int LOAD_MORE_PHOTO_GEN_NO_RESULT = 10190;

    private static final int LOAD_MORE_PHOTO_HD_FINISH = 10191;
    private static final int LOAD_MORE_PHOTO_HD_NO_RESULT = 10192;

    /**
     * Keeps FROM_PHOTO_ALBUM only when the intent has no extras; otherwise initbundle overwrites
     * it with the "from" extra, and a missing extra reads as 0, which matches none of the switch
     * cases.
     */
    private int from = FROM_PHOTO_ALBUM;
    /**
     * initbundle replaces an empty or missing value with from_else_photo; only
     * from_main_found_photo turns on share reporting and the stored star name lookup.
     */
    private String come_from;//from_main_found_photo 或 from_else_photo
    /**
     * Read from the intent and shown as the denominator of the title counter; load-more results do
     * not change it.
     */
    private int allcount = 0;//item图片总计数
    /**
     * Start index from the intent; currentPosition begins with the same value and then follows the
     * page the pager selects.
     */
    private int position;
    private int currentPosition = 0;
    /**
     * Number of the last requested list page. onPageSelected increments it before each load-more
     * request, so a value of 1 from the intent makes the first extra request ask for page 2.
     */
    private int currentPage = 1;
    /**
     * The two Ori lists are rebuilt from the bean lists by the init methods; full() copies them
     * into fragmentViewPhotoList and fragmentViewPhotoLargeList, which are the lists handed to the
     * pager adapter. refresh and initdetail look only at fragmentViewPhotoList.
     */
    private ArrayList<Fragment> fragmentViewPhotoList = new ArrayList<>();
    private ArrayList<Fragment> fragmentViewPhotoOriList = new ArrayList<>();
    private ArrayList<Fragment> fragmentViewPhotoLargeList = new ArrayList<>();
    private ArrayList<Fragment> fragmentViewPhotoLargeOriList = new ArrayList<>();
    private String recommentid = "";
    private String recommentNickname;
    /**
     * True for the full image mode. It starts true, the publish fragment changes it through
     * fullListener, and the back button or back key set it back to true.
     */
    private boolean full = true;

    /**
     * Read only for FROM_USER_ENSHRINE_LIST and then forwarded in each page bundle while that
     * source is active.
     */
    private int photoAlbumType;
    private String action;

    private String starName;
    private int starid;
    /**
     * _id is the collection id sent to list requests and to every page; picid and picurl are the
     * id and origin image URL of the current picture and are rewritten by updateitem; offset is
     * passed unchanged to every load-more request.
     */
    private String _id;
    private String picid;
    private String picurl;
    private String offset;

    /**
     * Created in initbundle and therefore still null when the intent has no extras, which is why
     * every listener callback checks it before use.
     */
    private PhotoCommentsPublishFragment publishFragment;
    private BaseCommentsPublishListener listener;
    private PhotoCommentsPublishFragment.BaseFullListener fullListener;

    /**
     * The three display values are read from the default display in onCreate.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Not filled from the network here: initbundle and updateitem copy the current bean into it,
     * and the share button reads its title, text, web page and image from it.
     */
    private StarPlanPhotoDetailResponse starPlanPhotoDetailResponse = new StarPlanPhotoDetailResponse();
    /**
     * Bean lists per source. initbundle replaces the one matching from with the "photoItemList"
     * extra and the load-more threads append to it, so its size is the number of pages that can be
     * built.
     */
    private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
    private ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList = new ArrayList<StarPlanPhotoGen>();
    private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();

    /**
     * Receives the load-more result codes; each message reaches doHandlerStuff through myHandler.
     */
    myHandler handler = new myHandler(this);

    /**
     * Holds the activity through WeakReferenceHandler and forwards each message, together with the
     * referenced activity, to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainPlanStarPhotoMainv2> {
        public myHandler(MainPlanStarPhotoMainv2 reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainPlanStarPhotoMainv2 reference, Message message) {
            reference.doHandlerStuff(message);
        }
    }

    /**
     * Builds pages for newly loaded beans and rebuilds the pager. Each FINISH case starts at the
     * current size of fragmentViewPhotoOriList, so only indexes past the existing pages get a new
     * MainPlanStarPhotov2 fragment; the NO_RESULT cases do nothing and leave the pager as it was.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case TOAST_MESSAGE:
                String toast_message = msg.getData().getString("msg_data");
                UIHelper.ToastMessage(context, toast_message);
                break;
            case USER_UN_LOGIN:
                // Sends the user to the forced login screen.
                IdolUtil.jumpTouserMainWelLoginForce(MainPlanStarPhotoMainv2.this);
                break;
            case LOAD_MORE_PHOTO_ALBUM_FINISH:
                // Example: with 20 existing fragments and 15 albums just appended (list size 35),
                // the loop runs i = 20 to 34, and each bundle carries photoViewpagerPosition equal
                // to i.
                int itemcount = 0;
                itemcount = fragmentViewPhotoOriList.size();
                for (int i = itemcount; i < starPlanPhotoAlbumArrayList.size(); i++) {
                    StarPlanPhotoAlbum bean = starPlanPhotoAlbumArrayList.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putInt("starid", starid);
                    bundle.putString("starName", starName);
                    bundle.putString("_id", _id);
                    bundle.putInt("photoViewpagerPosition", i);
                    bundle.putInt("from", FROM_PHOTO_ALBUM);
                    // Unlike the bundles built in initViewPhotoListData, these also carry the
                    // whole bean list under photoItemList.
                    bundle.putParcelableArrayList("photoItemList", starPlanPhotoAlbumArrayList);
                    bundle.putParcelable("starPlanPhotoAlbum", bean);
                    bundle.putString("come_from", come_from);
                    // Only the favourites source adds photoAlbumType and action; every other
                    // source stores false under fromUserEnshrinelist.
                    if (from == FROM_USER_ENSHRINE_LIST) {
                        bundle.putBoolean("fromUserEnshrinelist", true);
                        bundle.putInt("photoAlbumType", photoAlbumType);
                        bundle.putString("action", action);
                    } else {
                        bundle.putBoolean("fromUserEnshrinelist", false);
                    }

                    MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                    fragmentViewPhotoOriList.add(fragment);

                }

                // full() then rebuilds the adapter lists from the bean lists: in full mode it
                // creates one ImageShowFragment per bean, otherwise initViewPhotoListData clears
                // fragmentViewPhotoOriList and creates every page again, and the pager returns to
                // currentPosition.
                full(full);
                break;

            case LOAD_MORE_PHOTO_ALBUM_NO_RESULT:
                break;
            case LOAD_MORE_PHOTO_GEN_FINISH:
                // Same step as the album case, reading starPlanPhotogenArrayList and tagging each
                // page FROM_PHOTO_GEN.
                int photogencount = fragmentViewPhotoOriList.size();
                for (int i = photogencount; i < starPlanPhotogenArrayList.size(); i++) {
                    StarPlanPhotoGen bean = starPlanPhotogenArrayList.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putInt("starid", starid);
                    bundle.putString("starName", starName);
                    bundle.putString("_id", _id);
                    bundle.putInt("photoViewpagerPosition", i);
                    bundle.putInt("from", FROM_PHOTO_GEN);
                    bundle.putParcelableArrayList("photoItemList", starPlanPhotogenArrayList);
                    bundle.putParcelable("starPlanPhotoGen", bean);
                    bundle.putString("come_from", come_from);
                    if (from == FROM_USER_ENSHRINE_LIST) {
                        bundle.putBoolean("fromUserEnshrinelist", true);
                        bundle.putInt("photoAlbumType", photoAlbumType);
                        bundle.putString("action", action);
                    } else {
                        bundle.putBoolean("fromUserEnshrinelist", false);
                    }

                    MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                    fragmentViewPhotoOriList.add(fragment);

                }

                full(full);
                break;
            case LOAD_MORE_PHOTO_GEN_NO_RESULT:
                break;
            case LOAD_MORE_PHOTO_HD_FINISH:
                // Same step for HD pictures. FROM_PHOTO_REPLY_NOTIFICATION also loads through the
                // HD task, so its new beans arrive here too and are tagged FROM_PHOTO_HD.
                int photohdcount = fragmentViewPhotoOriList.size();
                for (int i = photohdcount; i < starPlanPhotoHdArrayList.size(); i++) {
                    StarPlanPhotoHd bean = starPlanPhotoHdArrayList.get(i);
                    Bundle bundle = new Bundle();
                    bundle.putInt("starid", starid);
                    bundle.putString("starName", starName);
                    bundle.putString("_id", _id);
                    bundle.putInt("photoViewpagerPosition", i);
                    bundle.putInt("from", FROM_PHOTO_HD);
                    bundle.putParcelableArrayList("photoItemList", starPlanPhotoHdArrayList);
                    bundle.putParcelable("starPlanPhotoHd", bean);
                    bundle.putString("come_from", come_from);
                    if (from == FROM_USER_ENSHRINE_LIST) {
                        bundle.putBoolean("fromUserEnshrinelist", true);
                        bundle.putInt("photoAlbumType", photoAlbumType);
                        bundle.putString("action", action);
                    } else {
                        bundle.putBoolean("fromUserEnshrinelist", false);
                    }

                    MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                    fragmentViewPhotoOriList.add(fragment);

                }
                full(full);
                break;

            case LOAD_MORE_PHOTO_HD_NO_RESULT:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, otherwise Android throws an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fixes the orientation so a device rotation does not recreate the activity and rebuild
        // every page.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_star_plan_photo_detail_main_v2);
        updateStatusbar(R.color.black);
        context = MainPlanStarPhotoMainv2.this;
        // Registers the activity with the application's activity manager.
        IdolApplicationManager.getInstance().addActivity(MainPlanStarPhotoMainv2.this);
        DisplayMetrics metric = new DisplayMetrics();
        MainPlanStarPhotoMainv2.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        density = metric.density;
        // Width and height come from the deprecated Display getters, which report the usable
        // display size in pixels.
        deviceWidth = MainPlanStarPhotoMainv2.this.getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = MainPlanStarPhotoMainv2.this.getWindowManager().getDefaultDisplay().getHeight();

        // Counts one view of the picture detail pager.
        PublicMethod.commonCount("view_image_detail_viewpager", null, null);
        view = findViewById(R.id.root_view);

        titleRelativeLayout = (RelativeLayout) findViewById(R.id.rl_title);
        backImageView = (ImageView) findViewById(R.id.iv_back);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        shareImageView = (ImageView) findViewById(R.id.iv_share);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerTopmargin = findViewById(R.id.viewpager_top_margin);
        viewPagerBottommargin = findViewById(R.id.viewpager_bottom_margin);

        // Callback set passed to the publish fragment and to every MainPlanStarPhotov2 page. Only
        // the photo publish callback and the comment result callbacks act; the news, social,
        // circle, subscribe and plan callbacks only log.
        listener = new BaseCommentsPublishListener() {
            @Override
            public void clickToPublishNews(int starid, String _id, StarPlanNews item) {
                Logs.i("clickToPublishNews starid ==" + starid + ", _id ==" + _id + ", item ==" + item);
            }

            @Override
            public void clickToPublishPhoto(final int starid, final String _id, final String picid, final String picurl) {
                // Opens the comment dialog over this activity with the popup_comment_view_v2
                // layout, a half-dimmed background and the tag "publish". This listener itself is
                // passed in, so the dialog's results come back to the callbacks below.
                PhotoCommentsPublishFragmentDialog.create(MainPlanStarPhotoMainv2.this, getSupportFragmentManager(), this, starid, picurl)
                        .setViewListener(new PhotoCommentsPublishFragmentDialog.ViewListener() {
                            @Override
                            public void bindView(View view) {
                                Logs.i("bindView");
                            }
                        })
                        .setLayoutRes(R.layout.popup_comment_view_v2)
                                //评论弹窗背景半透明
                        .setDimAmount(0.5f)
                        .setTag("publish")
                        .show();
            }

            @Override
            public void clickToPublishsocial(String uid, MainFoundsocialDetailItem item) {
                Logs.i("clickToPublishsocial");
            }

            @Override
            public void clickToPublishsocialSinglereply(String messageid, String isMain, String mainId, String replyId, String uid) {
                Logs.i("clickToPublishsocialSinglereply");
            }

            @Override
            public void clickToPublishquanzi(String uid, QuanziNew item, QuanziHuatiMessage m) {
                Logs.i("clickToPublishquanzi");
            }

            @Override
            public void clickToPublishquanziSinglereply(String messageid, String isMain, String mainId, String replyId, String uid) {
                Logs.i("clickToPublishquanziSinglereply");
            }

            @Override
            public void clickToPublishsubscribe(String uid, IdolsubscribeDetail item) {
                Logs.i("clickToPublishsubscribe");
            }

            @Override
            public void clickToPublishsubscribeSinglereply(String messageid, String isMain, String mainId, String replyId, String uid) {
                Logs.i("clickToPublishsubscribeSinglereply");
            }

            @Override
            public void clickToPublishPlan(String uid, StarPlanSingleResponse item) {
                Logs.i("clickToPublishPlan");
            }

            @Override
            public void clickToPublishPlanSinglereply(String messageid, String isMain, String mainId, String replyId, String uid) {
                Logs.i("clickToPublishPlanSinglereply");
            }

            @Override
            public void jumpTocomments() {
                Logs.i("jumpTocomments");
            }

            @Override
            public void publishwindowDismiss() {
                Logs.i("publishwindowDismiss");
                // Hides the soft keyboard through the root view once the comment window closes.
                IdolUtil.closeInputMethod(view);
            }

            @Override
            public void publishcommentDone() {
                // After a posted comment, refresh reloads the detail and comment list of the
                // current page, then the publish fragment updates its count; comments are fetched
                // again only in full mode.
                Logs.i("publishcommentDone");
                //做一次刷新
                refresh();
                //更新评论数目
                if (publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                    if (full) {
                        publishFragment.startGetComments();
                    }
                }
            }

            @Override
            public void publishcommentFail() {
                // A failed post still updates the comment count but does not refresh the page.
                Logs.i("publishcommentFail");
                //更新评论数目
                if (publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                }
            }

            @Override
            public void deletecommentDone() {
                // Same steps as publishcommentDone, but the count is updated through
                // updateCommentdelstatistical.
                Logs.i("deletecommentDone");
                //做一次刷新
                refresh();
                //更新评论数目
                if (publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                    if (full) {
                        publishFragment.startGetComments();
                    }
                }
            }

            @Override
            public void deletecommentFail() {
                // Shows a toast from the idol_feed_del_done string resource before updating the
                // count.
                Logs.i("deletecommentFail");
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
                //更新评论数目
                if (publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }

            @Override
            public void publishrecommentDone() {
                // Replies to comments refresh the page and count but, unlike the comment
                // callbacks, do not fetch the comment list again.
                Logs.i("publishrecommentDone");
                //做一次刷新
                refresh();
                //更新评论数目
                if (publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                }
            }

            @Override
            public void publishrecommentFail() {
                Logs.i("publishrecommentFail");
                //更新评论数目
                if (publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                }
            }

            @Override
            public void deleterecommentDone() {
                Logs.i("deleterecommentDone");
                //做一次刷新
                refresh();
                if (publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }

            @Override
            public void deleterecommentFail() {
                Logs.i("deleterecommentFail");
                //更新评论数目
                if (publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }


        };

        // Lets the publish fragment switch modes: it stores the new value and rebuilds the pager
        // through full().
        fullListener = new PhotoCommentsPublishFragment.BaseFullListener() {
            @Override
            public void onfull(boolean bfull) {
                full = bfull;
                Logs.i("MainPlanStarPhotoMainv2.this.full ==" + full);
                full(full);
            }
        };
        // initbundle must run first because full() reads from, the bean lists and publishFragment
        // that it sets.
        initbundle();
        full(full);

        // In the non-full mode the first press returns to full mode; only a press in full mode
        // closes the activity.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!full) {
                    full = true;
                    full(full);
                } else {
                    finish();
                }
            }
        });

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sharing happens only when a title is set, which initbundle and updateitem do for
                // each known source. The image falls back to a fixed default URL when the current
                // picture has no img_url.
                if (starPlanPhotoDetailResponse != null) {
                    if (!TextUtils.isEmpty(starPlanPhotoDetailResponse.getTitle())) {
                        String shareTitle = starPlanPhotoDetailResponse.getTitle();
                        String shareText = starPlanPhotoDetailResponse.getText();
                        String targetUrl = starPlanPhotoDetailResponse.getWeb_page();
                        String imageUrl = "https://img.example/android_sys/logo.jpg";
                        if (starPlanPhotoDetailResponse.getImg_url() != null) {
                            imageUrl = starPlanPhotoDetailResponse.getImg_url().getThumbnail_pic();
                        }

                        // The share callbacks report only for pictures opened from the main
                        // found-photo screen: 0 after a completed share and 1 after a cancel;
                        // errors are not reported.
                        ShareSdkManager.showShare(MainPlanStarPhotoMainv2.this, shareTitle, shareText, imageUrl, targetUrl,
                                new ShareSdkManager.IdolShareListener() {

                                    @Override
                                    public void onError(Platform arg0, Throwable arg1) {

                                    }

                                    @Override
                                    public void onComplete(Platform arg0) {
                                        if (come_from.equals("from_main_found_photo")) {
                                            initUpMainPlanStarPhoto_share(0);
                                        }

                                    }

                                    @Override
                                    public void onCancel(Platform arg0) {
                                        if (come_from.equals("from_main_found_photo")) {
                                            initUpMainPlanStarPhoto_share(1);
                                        }

                                    }
                                });
                    }
                }
            }
        });

    }

    /**
     * Paints the status bar with a resource color; full() uses it with black for the full mode.
     */
    private void updateStatusbar(int colorId) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorId), 0);
    }

    /**
     * Used for the non-full mode: when light status bar mode can be switched on, the bar is white;
     * otherwise it is dark gray.
     */
    private void updateStatusbar() {
        if (StatusBarUtil.SetStatusBarLightMode(MainPlanStarPhotoMainv2.this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
    }

    /**
     * Points the shared state at the picture at position: sets the title with a 1-based counter,
     * picid and picurl, and copies the bean's fields into starPlanPhotoDetailResponse with a share
     * title and text built from starName. The list read depends on from, and position must be a
     * valid index in it; any other from value leaves everything unchanged.
     */
    private void updateitem(int position) {
        switch (from) {
            case FROM_PHOTO_ALBUM: {
                // Example: position 4 with allcount 30 shows the counter 【5/30】 after the title
                // text.
                titleTextView.setText("图集" + "【" + (position + 1) + "/" + allcount + "】");
                //从图集获得数据
                StarPlanPhotoAlbum bean = starPlanPhotoAlbumArrayList.get(position);
                picid = bean.get_id();
                picurl = bean.getImg_url().getOrigin_pic();
                String _idItem = bean.get_id();
                String author_nameItem = bean.getAuthor_name();
                ImgItem img_urlItem = bean.getImg_url();
                String public_timeItem = bean.getPublic_time();
                String contentItem = bean.getText();
                String textItem = bean.getText();
                String web_pageItem = bean.getWeb_page();
                Collector collectoItem = bean.getCollector();
                int commentnumItem = bean.getComment_num();

                starPlanPhotoDetailResponse.set_id(_idItem);
                starPlanPhotoDetailResponse.setAuthor_name(author_nameItem);
                starPlanPhotoDetailResponse.setImg_url(img_urlItem);
                starPlanPhotoDetailResponse.setPublic_time(public_timeItem);
                // The share title and text come from starName rather than from the bean, so every
                // picture of the same star shares with the same wording.
                String title = "这张" + starName + "的图片美爆啦";
                String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title);
                starPlanPhotoDetailResponse.setText(text);
                starPlanPhotoDetailResponse.setWeb_page(web_pageItem);
                starPlanPhotoDetailResponse.setCollector(collectoItem);
                starPlanPhotoDetailResponse.setComment_num(commentnumItem);
                break;
            }
            // HD pictures read starPlanPhotoHdArrayList and use the same copy steps as the album
            // case.
            case FROM_PHOTO_HD: {
                titleTextView.setText("高清图" + "【" + (position + 1) + "/" + allcount + "】");
                StarPlanPhotoHd hdbean = starPlanPhotoHdArrayList.get(position);
                picid = hdbean.get_id();
                picurl = hdbean.getImg_url().getOrigin_pic();
                String _idhdItem = hdbean.get_id();
                String author_namehdItem = hdbean.getAuthor_name();
                ImgItem img_urlhdItem = hdbean.getImg_url();
                String public_timehdItem = hdbean.getPublic_time();
                String contenthdItem = hdbean.getText();
                String texthdItem = hdbean.getText();
                String web_pagehdItem = hdbean.getWeb_page();
                Collector collectohdItem = hdbean.getCollector();
                int commentnumhdItem = hdbean.getComment_num();

                starPlanPhotoDetailResponse.set_id(_idhdItem);
                starPlanPhotoDetailResponse.setAuthor_name(author_namehdItem);
                starPlanPhotoDetailResponse.setImg_url(img_urlhdItem);
                starPlanPhotoDetailResponse.setPublic_time(public_timehdItem);
                String title = "这张" + starName + "的图片美爆啦";
                String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title);
                starPlanPhotoDetailResponse.setText(text);
                starPlanPhotoDetailResponse.setWeb_page(web_pagehdItem);
                starPlanPhotoDetailResponse.setCollector(collectohdItem);
                starPlanPhotoDetailResponse.setComment_num(commentnumhdItem);
                break;
            }
            // Preview pictures read starPlanPhotogenArrayList with the same copy steps.
            case FROM_PHOTO_GEN: {
                titleTextView.setText("预览图" + "【" + (position + 1) + "/" + allcount + "】");
                StarPlanPhotoGen genItem = starPlanPhotogenArrayList.get(position);
                picid = genItem.get_id();
                picurl = genItem.getImg_url().getOrigin_pic();
                String _idgenItem = genItem.get_id();
                String author_namegenItem = genItem.getAuthor_name();
                ImgItem img_urlgenItem = genItem.getImg_url();
                String public_timegenItem = genItem.getPublic_time();
                String contentgenItem = genItem.getText();
                String textgenItem = genItem.getText();
                String web_pagegenItem = genItem.getWeb_page();
                Collector collectogenItem = genItem.getCollector();
                int commentnumgenItem = genItem.getComment_num();

                starPlanPhotoDetailResponse.set_id(_idgenItem);
                starPlanPhotoDetailResponse.setAuthor_name(author_namegenItem);
                starPlanPhotoDetailResponse.setImg_url(img_urlgenItem);
                starPlanPhotoDetailResponse.setPublic_time(public_timegenItem);
                String title = "这张" + starName + "的图片美爆啦";
                String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title);
                starPlanPhotoDetailResponse.setText(text);
                starPlanPhotoDetailResponse.setWeb_page(web_pagegenItem);
                starPlanPhotoDetailResponse.setCollector(collectogenItem);
                starPlanPhotoDetailResponse.setComment_num(commentnumgenItem);
                break;
            }
            // Notification pictures read the HD list but show a fixed title with no counter.
            case FROM_PHOTO_REPLY_NOTIFICATION: {
                titleTextView.setText("图片详情");
                StarPlanPhotoHd hdbeanNoti = starPlanPhotoHdArrayList.get(position);
                picid = hdbeanNoti.get_id();
                picurl = hdbeanNoti.getImg_url().getOrigin_pic();
                String _idhdItemNoti = hdbeanNoti.get_id();
                String author_namehdItemNoti = hdbeanNoti.getAuthor_name();
                ImgItem img_urlhdItemNoti = hdbeanNoti.getImg_url();
                String public_timehdItemNoti = hdbeanNoti.getPublic_time();
                String contenthdItemNoti = hdbeanNoti.getText();
                String texthdItemNoti = hdbeanNoti.getText();
                String web_pagehdItemNoti = hdbeanNoti.getWeb_page();
                Collector collectohdItemNoti = hdbeanNoti.getCollector();
                int commentnumhdItemNoti = hdbeanNoti.getComment_num();

                starPlanPhotoDetailResponse.set_id(_idhdItemNoti);
                starPlanPhotoDetailResponse.setAuthor_name(author_namehdItemNoti);
                starPlanPhotoDetailResponse.setImg_url(img_urlhdItemNoti);
                starPlanPhotoDetailResponse.setPublic_time(public_timehdItemNoti);
                String title = "这张" + starName + "的图片美爆啦";
                String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title);
                starPlanPhotoDetailResponse.setText(text);
                starPlanPhotoDetailResponse.setWeb_page(web_pagehdItemNoti);
                starPlanPhotoDetailResponse.setCollector(collectohdItemNoti);
                starPlanPhotoDetailResponse.setComment_num(commentnumhdItemNoti);
                break;
            }
            // Favourite pictures read the album list and show a fixed title with no counter.
            case FROM_USER_ENSHRINE_LIST: {
                titleTextView.setText("图片详情");
                //从图集获得数据
                StarPlanPhotoAlbum albumuserenshineItem = starPlanPhotoAlbumArrayList.get(position);
                picid = albumuserenshineItem.get_id();
                picurl = albumuserenshineItem.getImg_url().getOrigin_pic();
                String _idItemuserenshineItem = albumuserenshineItem.get_id();
                String author_nameItemuserenshineItem = albumuserenshineItem.getAuthor_name();
                ImgItem img_urlItemuserenshineItem = albumuserenshineItem.getImg_url();
                String public_timeItemuserenshineItem = albumuserenshineItem.getPublic_time();
                String contentItemuserenshineItem = albumuserenshineItem.getText();
                String textItemuserenshineItem = albumuserenshineItem.getText();
                String web_pageItemuserenshineItem = albumuserenshineItem.getWeb_page();
                Collector collectoItemuserenshineItem = albumuserenshineItem.getCollector();
                int commentnumItemuserenshineItem = albumuserenshineItem.getComment_num();

                starPlanPhotoDetailResponse.set_id(_idItemuserenshineItem);
                starPlanPhotoDetailResponse.setAuthor_name(author_nameItemuserenshineItem);
                starPlanPhotoDetailResponse.setImg_url(img_urlItemuserenshineItem);
                starPlanPhotoDetailResponse.setPublic_time(public_timeItemuserenshineItem);
                String titleuserenshineItem = "这张" + starName + "的图片美爆啦";
                String textuserenshineItem = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(titleuserenshineItem);
                starPlanPhotoDetailResponse.setText(textuserenshineItem);
                starPlanPhotoDetailResponse.setWeb_page(web_pageItemuserenshineItem);
                starPlanPhotoDetailResponse.setCollector(collectoItemuserenshineItem);
                starPlanPhotoDetailResponse.setComment_num(commentnumItemuserenshineItem);
                break;
            }
        }
    }

    /**
     * Forwards to the MainPlanStarPhotov2 page at currentPosition, not at position; position and
     * id are only passed on. The size check makes it a no-op while fragmentViewPhotoList is still
     * empty, as it is in full mode before the first non-full build.
     */
    private void initdetail(int position, String id) {
        if (fragmentViewPhotoList != null && currentPosition < fragmentViewPhotoList.size() && fragmentViewPhotoList.get(currentPosition) != null) {
            // The cast holds because only the non-full branch of full() fills
            // fragmentViewPhotoList, and it fills it with MainPlanStarPhotov2 pages.
            MainPlanStarPhotov2 mainPlanStarPhoto = (MainPlanStarPhotov2) fragmentViewPhotoList.get(currentPosition);
            if (mainPlanStarPhoto != null) {
                mainPlanStarPhoto.initdetail(position, id);
            }
        }
    }

    /**
     * Reloads the current page's content and comment fragments: forceGetDetail on the content
     * fragment and refresh on the comment fragment, each skipped when its holder or fragment is
     * null.
     */
    private void refresh() {
        if (fragmentViewPhotoList != null && currentPosition < fragmentViewPhotoList.size() && fragmentViewPhotoList.get(currentPosition) != null) {
            MainPlanStarPhotov2 mainPlanStarPhoto = (MainPlanStarPhotov2) fragmentViewPhotoList.get(currentPosition);
            if (mainPlanStarPhoto != null && mainPlanStarPhoto.contentFragment != null) {
                MainPlanStarPhotoMainContentFragment f = (MainPlanStarPhotoMainContentFragment) mainPlanStarPhoto.contentFragment.getFragment();
                if (f != null) {
                    f.forceGetDetail();
                }
            }
            if (mainPlanStarPhoto != null && mainPlanStarPhoto.commentsFrgment != null) {
                PhotoCommentsFragment f = (PhotoCommentsFragment) mainPlanStarPhoto.commentsFrgment.getFragment();
                if (f != null) {
                    f.refresh();
                }
            }
        }
    }

    /**
     * Sends a share event with the collection, picture and star ids, the star name and the share
     * type. Each value is concatenated onto an empty string, so a null becomes the text "null".
     */
    private void initUpMainPlanStarPhoto_share(int sharetype) {
        try {
            Map<String, String> properties = new HashMap<String, String>();
            properties.put("collection_id", "" + _id);
            properties.put("pic_id", "" + picid);
            properties.put("star_id", "" + starid);
            properties.put("star_name", "" + starName);
            properties.put("share", "" + sharetype);
            ReportApi.mtaRequst(properties, "MainPlanStarPhoto_share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new thread that requests one list page and reports back through handler.
     */
    public void startLoadMoreMainPlanDetailPhotoAlbumDataTask(String _id, int page, String offset) {
        new LoadMoreMainPlanDetailPhotoAlbumDataTask(_id, page, offset).start();
    }

    public void startLoadMoreMainPlanDetailPhotoHdDataTask(String _id, int page, String offset) {
        new LoadMoreMainPlanDetailPhotoHdDataTask(_id, page, offset).start();
    }

    public void startLoadMoreMainPlanDetailPhotoGenDataTask(String _id, int page, String offset) {
        new LoadMoreMainPlanDetailPhotoGenDataTask(_id, page, offset).start();
    }

    /**
     * Reads the intent extras for the chosen source: star id and name, the bean list under
     * photoItemList, the start index, total count, page number, collection id and offset. It sets
     * the title and the shared picture state for the start index, writes picid and picurl back
     * into the extras, and hands those extras to a new PhotoCommentsPublishFragment. With no
     * extras nothing is set and publishFragment stays null.
     */
    private void initbundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            from = extras.getInt("from");
            switch (from) {
                case FROM_PHOTO_ALBUM: {
                    come_from = extras.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = extras.getInt("starid");
                    starName = extras.getString("starName");
                    // The list from the intent replaces the field's empty list; a missing extra
                    // yields null and the get below would throw, and position must lie inside the
                    // list.
                    starPlanPhotoAlbumArrayList = extras.getParcelableArrayList("photoItemList");
                    position = extras.getInt("position");
                    // The pager starts on the picture the caller chose.
                    currentPosition = position;
                    allcount = extras.getInt("allcount");
                    currentPage = extras.getInt("currentPage");
                    _id = extras.getString("_id");
                    offset = extras.getString("offset");

                    titleTextView.setText("图集" + "【" + (position + 1) + "/" + allcount + "】");

                    //从图集获得数据
                    StarPlanPhotoAlbum bean = starPlanPhotoAlbumArrayList.get(position);
                    picid = bean.get_id();
                    picurl = bean.getImg_url().getOrigin_pic();
                    // picid and picurl are stored in the extras so the publish fragment created
                    // from them at the end starts on this picture.
                    extras.putString("picid", picid);
                    extras.putString("picurl", picurl);

                    String _idItem = bean.get_id();
                    String author_nameItem = bean.getAuthor_name();
                    ImgItem img_urlItem = bean.getImg_url();
                    String public_timeItem = bean.getPublic_time();
                    String contentItem = bean.getText();
                    String textItem = bean.getText();
                    String web_pageItem = bean.getWeb_page();
                    Collector collectoItem = bean.getCollector();
                    int commentnumItem = bean.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_idItem);
                    starPlanPhotoDetailResponse.setAuthor_name(author_nameItem);
                    starPlanPhotoDetailResponse.setImg_url(img_urlItem);
                    starPlanPhotoDetailResponse.setPublic_time(public_timeItem);
                    String title = "这张" + starName + "的图片美爆啦";
                    String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title);
                    starPlanPhotoDetailResponse.setText(text);
                    starPlanPhotoDetailResponse.setWeb_page(web_pageItem);
                    starPlanPhotoDetailResponse.setCollector(collectoItem);
                    starPlanPhotoDetailResponse.setComment_num(commentnumItem);
                    break;
                }
                // HD source: same reads as the album case, into starPlanPhotoHdArrayList.
                case FROM_PHOTO_HD: {
                    come_from = extras.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = extras.getInt("starid");
                    starName = extras.getString("starName");
                    starPlanPhotoHdArrayList = extras.getParcelableArrayList("photoItemList");
                    position = extras.getInt("position");
                    currentPosition = position;
                    allcount = extras.getInt("allcount");
                    currentPage = extras.getInt("currentPage");
                    _id = extras.getString("_id");
                    offset = extras.getString("offset");

                    titleTextView.setText("高清图" + "【" + (position + 1) + "/" + allcount + "】");
                    StarPlanPhotoHd hdbean = starPlanPhotoHdArrayList.get(position);
                    picid = hdbean.get_id();
                    picurl = hdbean.getImg_url().getOrigin_pic();
                    extras.putString("picid", picid);
                    extras.putString("picurl", picurl);
                    String _idhdItem = hdbean.get_id();
                    String author_namehdItem = hdbean.getAuthor_name();
                    ImgItem img_urlhdItem = hdbean.getImg_url();
                    String public_timehdItem = hdbean.getPublic_time();
                    String contenthdItem = hdbean.getText();
                    String texthdItem = hdbean.getText();
                    String web_pagehdItem = hdbean.getWeb_page();
                    Collector collectohdItem = hdbean.getCollector();
                    int commentnumhdItem = hdbean.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_idhdItem);
                    starPlanPhotoDetailResponse.setAuthor_name(author_namehdItem);
                    starPlanPhotoDetailResponse.setImg_url(img_urlhdItem);
                    starPlanPhotoDetailResponse.setPublic_time(public_timehdItem);
                    String title = "这张" + starName + "的图片美爆啦";
                    String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title);
                    starPlanPhotoDetailResponse.setText(text);
                    starPlanPhotoDetailResponse.setWeb_page(web_pagehdItem);
                    starPlanPhotoDetailResponse.setCollector(collectohdItem);
                    starPlanPhotoDetailResponse.setComment_num(commentnumhdItem);
                    break;
                }
                // Preview source: same reads, into starPlanPhotogenArrayList.
                case FROM_PHOTO_GEN: {
                    come_from = extras.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = extras.getInt("starid");
                    starName = extras.getString("starName");
                    starPlanPhotogenArrayList = extras.getParcelableArrayList("photoItemList");
                    position = extras.getInt("position");
                    currentPosition = position;
                    allcount = extras.getInt("allcount");
                    currentPage = extras.getInt("currentPage");
                    _id = extras.getString("_id");
                    offset = extras.getString("offset");

                    titleTextView.setText("预览图" + "【" + (position + 1) + "/" + allcount + "】");

                    StarPlanPhotoGen genItem = starPlanPhotogenArrayList.get(position);
                    picid = genItem.get_id();
                    picurl = genItem.getImg_url().getOrigin_pic();

                    extras.putString("picid", picid);
                    extras.putString("picurl", picurl);
                    String _idgenItem = genItem.get_id();
                    String author_namegenItem = genItem.getAuthor_name();
                    ImgItem img_urlgenItem = genItem.getImg_url();
                    String public_timegenItem = genItem.getPublic_time();
                    String contentgenItem = genItem.getText();
                    String textgenItem = genItem.getText();
                    String web_pagegenItem = genItem.getWeb_page();
                    Collector collectogenItem = genItem.getCollector();
                    int commentnumgenItem = genItem.getComment_num();

                    starPlanPhotoDetailResponse.set_id(_idgenItem);
                    starPlanPhotoDetailResponse.setAuthor_name(author_namegenItem);
                    starPlanPhotoDetailResponse.setImg_url(img_urlgenItem);
                    starPlanPhotoDetailResponse.setPublic_time(public_timegenItem);
                    String title = "这张" + starName + "的图片美爆啦";
                    String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title);
                    starPlanPhotoDetailResponse.setText(text);
                    starPlanPhotoDetailResponse.setWeb_page(web_pagegenItem);
                    starPlanPhotoDetailResponse.setCollector(collectogenItem);
                    starPlanPhotoDetailResponse.setComment_num(commentnumgenItem);
                    break;
                }
                // Notification source: same reads, with the bean list going into the HD list.
                case FROM_PHOTO_REPLY_NOTIFICATION: {
                    come_from = extras.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = extras.getInt("starid");
                    starName = extras.getString("starName");
                    starPlanPhotoHdArrayList = extras.getParcelableArrayList("photoItemList");
                    position = extras.getInt("position");
                    currentPosition = position;
                    allcount = extras.getInt("allcount");
                    currentPage = extras.getInt("currentPage");
                    _id = extras.getString("_id");
                    offset = extras.getString("offset");

                    titleTextView.setText("图片详情");
                    StarPlanPhotoHd hdbeanNoti = starPlanPhotoHdArrayList.get(position);
                    picid = hdbeanNoti.get_id();
                    picurl = hdbeanNoti.getImg_url().getOrigin_pic();
                    extras.putString("picid", picid);
                    extras.putString("picurl", picurl);
                    String _idhdItemNoti = hdbeanNoti.get_id();
                    String author_namehdItemNoti = hdbeanNoti.getAuthor_name();
                    ImgItem img_urlhdItemNoti = hdbeanNoti.getImg_url();
                    String public_timehdItemNoti = hdbeanNoti.getPublic_time();
                    String contenthdItemNoti = hdbeanNoti.getText();
                    String texthdItemNoti = hdbeanNoti.getText();
                    String web_pagehdItemNoti = hdbeanNoti.getWeb_page();
                    Collector collectohdItemNoti = hdbeanNoti.getCollector();
                    int commentnumhdItemNoti = hdbeanNoti.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_idhdItemNoti);
                    starPlanPhotoDetailResponse.setAuthor_name(author_namehdItemNoti);
                    starPlanPhotoDetailResponse.setImg_url(img_urlhdItemNoti);
                    starPlanPhotoDetailResponse.setPublic_time(public_timehdItemNoti);
                    String title = "这张" + starName + "的图片美爆啦";
                    String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title);
                    starPlanPhotoDetailResponse.setText(text);
                    starPlanPhotoDetailResponse.setWeb_page(web_pagehdItemNoti);
                    starPlanPhotoDetailResponse.setCollector(collectohdItemNoti);
                    starPlanPhotoDetailResponse.setComment_num(commentnumhdItemNoti);
                    break;
                }
                // Favourites source: same reads into the album list, plus photoAlbumType and
                // action, which later go into each page bundle.
                case FROM_USER_ENSHRINE_LIST: {
                    come_from = extras.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = extras.getInt("starid");
                    starName = extras.getString("starName");
                    starPlanPhotoAlbumArrayList = extras.getParcelableArrayList("photoItemList");
                    position = extras.getInt("position");
                    currentPosition = position;
                    allcount = extras.getInt("allcount");
                    currentPage = extras.getInt("currentPage");
                    _id = extras.getString("_id");
                    offset = extras.getString("offset");
                    photoAlbumType = extras.getInt("photoAlbumType");
                    action = extras.getString("action");

                    titleTextView.setText("图片详情");

                    //从图集获得数据
                    StarPlanPhotoAlbum albumuserenshineItem = starPlanPhotoAlbumArrayList.get(position);
                    picid = albumuserenshineItem.get_id();
                    picurl = albumuserenshineItem.getImg_url().getOrigin_pic();
                    extras.putString("picid", picid);
                    extras.putString("picurl", picurl);

                    String _idItemuserenshineItem = albumuserenshineItem.get_id();
                    String author_nameItemuserenshineItem = albumuserenshineItem.getAuthor_name();
                    ImgItem img_urlItemuserenshineItem = albumuserenshineItem.getImg_url();
                    String public_timeItemuserenshineItem = albumuserenshineItem.getPublic_time();
                    String contentItemuserenshineItem = albumuserenshineItem.getText();
                    String textItemuserenshineItem = albumuserenshineItem.getText();
                    String web_pageItemuserenshineItem = albumuserenshineItem.getWeb_page();
                    Collector collectoItemuserenshineItem = albumuserenshineItem.getCollector();
                    int commentnumItemuserenshineItem = albumuserenshineItem.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_idItemuserenshineItem);
                    starPlanPhotoDetailResponse.setAuthor_name(author_nameItemuserenshineItem);
                    starPlanPhotoDetailResponse.setImg_url(img_urlItemuserenshineItem);
                    starPlanPhotoDetailResponse.setPublic_time(public_timeItemuserenshineItem);
                    String titleuserenshineItem = "这张" + starName + "的图片美爆啦";
                    String textuserenshineItem = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(titleuserenshineItem);
                    starPlanPhotoDetailResponse.setText(textuserenshineItem);
                    starPlanPhotoDetailResponse.setWeb_page(web_pageItemuserenshineItem);
                    starPlanPhotoDetailResponse.setCollector(collectoItemuserenshineItem);
                    starPlanPhotoDetailResponse.setComment_num(commentnumItemuserenshineItem);
                    break;
                }
            }
            // For pictures from the main found-photo screen with a positive star id and no name,
            // the name comes from the locally saved follow entry for that star; any null or empty
            // step leaves starName as it was.
            if (come_from.equals("from_main_found_photo")) {
                if (starid > 0) {
                    if (TextUtils.isEmpty(starName)) {
                        //从本地保存的关注信息获取名字
                        UserFollow userFollow = UserFollowParamSharedPreference.getInstance().getUserFollowbystarId(context, starid);
                        if (userFollow != null) {
                            if (userFollow.getStarinfo() != null) {
                                if (!TextUtils.isEmpty(userFollow.getStarinfo().getName())) {
                                    starName = userFollow.getStarinfo().getName();
                                }
                            }
                        }
                    }

                }
            }
            // The publish fragment gets the updated extras and both listeners, then is added into
            // rl_comments_publish. commitAllowingStateLoss lets the add go through even after the
            // activity state was saved, at the cost of that change not being kept in the saved
            // state.
            publishFragment = PhotoCommentsPublishFragment.newInstance(extras);
            publishFragment.setBaseCommentsPublishListener(listener);
            publishFragment.setBaseFullListener(fullListener);
            getSupportFragmentManager().beginTransaction().add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Rebuilds fragmentViewPhotoLargeOriList with one ImageShowFragment per non-null bean, passing
     * the origin and thumbnail URLs. The currentPosition argument holds the bean's index in its
     * list.
     */
    private void initViewPhotoLargeListData() {
        Logs.i("initViewPhotoLargeListData");
        if (fragmentViewPhotoLargeOriList != null && fragmentViewPhotoLargeOriList.size() > 0) {
            fragmentViewPhotoLargeOriList.clear();
        }
        switch (from) {
            case FROM_PHOTO_ALBUM:
                for (int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++) {
                    StarPlanPhotoAlbum bean = starPlanPhotoAlbumArrayList.get(i);
                    if (bean != null) {
                        String imageUrl = bean.getImg_url().getOrigin_pic();
                        String thumbnailUrl = bean.getImg_url().getThumbnail_pic();
                        ImageShowFragment f = new ImageShowFragment();
                        Bundle args = new Bundle();
                        args.putInt("currentPosition", i);
                        args.putString("imageUrl", imageUrl);
                        args.putString("thumbnailUrl", thumbnailUrl);
                        f.setArguments(args);
                        fragmentViewPhotoLargeOriList.add(f);
                    }
                }
                break;
            case FROM_PHOTO_HD:
                for (int i = 0; i < starPlanPhotoHdArrayList.size(); i++) {
                    StarPlanPhotoHd bean = starPlanPhotoHdArrayList.get(i);
                    if (bean != null) {
                        String imageUrl = bean.getImg_url().getOrigin_pic();
                        String thumbnailUrl = bean.getImg_url().getThumbnail_pic();
                        ImageShowFragment f = new ImageShowFragment();
                        Bundle args = new Bundle();
                        args.putInt("currentPosition", i);
                        args.putString("imageUrl", imageUrl);
                        args.putString("thumbnailUrl", thumbnailUrl);
                        f.setArguments(args);
                        fragmentViewPhotoLargeOriList.add(f);
                    }
                }
                break;
            case FROM_PHOTO_GEN:
                for (int i = 0; i < starPlanPhotogenArrayList.size(); i++) {
                    StarPlanPhotoGen bean = starPlanPhotogenArrayList.get(i);
                    if (bean != null) {
                        String imageUrl = bean.getImg_url().getOrigin_pic();
                        String thumbnailUrl = bean.getImg_url().getThumbnail_pic();
                        ImageShowFragment f = new ImageShowFragment();
                        Bundle args = new Bundle();
                        args.putInt("currentPosition", i);
                        args.putString("imageUrl", imageUrl);
                        args.putString("thumbnailUrl", thumbnailUrl);
                        f.setArguments(args);
                        fragmentViewPhotoLargeOriList.add(f);
                    }
                }
                break;

            // Notification pictures read the HD list here as well.
            case FROM_PHOTO_REPLY_NOTIFICATION:
                for (int i = 0; i < starPlanPhotoHdArrayList.size(); i++) {
                    StarPlanPhotoHd bean = starPlanPhotoHdArrayList.get(i);
                    if (bean != null) {
                        String imageUrl = bean.getImg_url().getOrigin_pic();
                        String thumbnailUrl = bean.getImg_url().getThumbnail_pic();
                        ImageShowFragment f = new ImageShowFragment();
                        Bundle args = new Bundle();
                        args.putInt("currentPosition", i);
                        args.putString("imageUrl", imageUrl);
                        args.putString("thumbnailUrl", thumbnailUrl);
                        f.setArguments(args);
                        fragmentViewPhotoLargeOriList.add(f);
                    }
                }
                break;
            // Favourite pictures read the album list.
            case FROM_USER_ENSHRINE_LIST:
                for (int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++) {
                    StarPlanPhotoAlbum bean = starPlanPhotoAlbumArrayList.get(i);
                    if (bean != null) {
                        String imageUrl = bean.getImg_url().getOrigin_pic();
                        String thumbnailUrl = bean.getImg_url().getThumbnail_pic();
                        ImageShowFragment f = new ImageShowFragment();
                        Bundle args = new Bundle();
                        args.putInt("currentPosition", i);
                        args.putString("imageUrl", imageUrl);
                        args.putString("thumbnailUrl", thumbnailUrl);
                        f.setArguments(args);
                        fragmentViewPhotoLargeOriList.add(f);
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds fragmentViewPhotoOriList with one MainPlanStarPhotov2 per non-null bean. Each
     * bundle carries the star, collection id, index, source tag and the bean itself, and every
     * page shares listener and publishFragment.
     */
    private void initViewPhotoListData() {
        Logs.i("initViewPhotoListData");
        if (fragmentViewPhotoOriList != null && fragmentViewPhotoOriList.size() > 0) {
            fragmentViewPhotoOriList.clear();
        }
        switch (from) {
            case FROM_PHOTO_ALBUM:
                for (int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++) {
                    StarPlanPhotoAlbum bean = starPlanPhotoAlbumArrayList.get(i);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("starName", starName);
                        bundle.putString("_id", _id);
                        bundle.putInt("photoViewpagerPosition", i);
                        bundle.putInt("from", FROM_PHOTO_ALBUM);
                        bundle.putParcelable("starPlanPhotoAlbum", bean);
                        bundle.putString("come_from", come_from);
                        if (from == FROM_USER_ENSHRINE_LIST) {
                            bundle.putBoolean("fromUserEnshrinelist", true);
                            bundle.putInt("photoAlbumType", photoAlbumType);
                            bundle.putString("action", action);
                        } else {
                            bundle.putBoolean("fromUserEnshrinelist", false);
                        }

                        MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                        fragmentViewPhotoOriList.add(fragment);
                    }
                }
                break;
            case FROM_PHOTO_HD:
                for (int i = 0; i < starPlanPhotoHdArrayList.size(); i++) {
                    StarPlanPhotoHd bean = starPlanPhotoHdArrayList.get(i);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("starName", starName);
                        bundle.putString("_id", _id);
                        bundle.putInt("photoViewpagerPosition", i);
                        bundle.putInt("from", FROM_PHOTO_HD);
                        bundle.putParcelable("starPlanPhotoHd", bean);
                        bundle.putString("come_from", come_from);
                        if (from == FROM_USER_ENSHRINE_LIST) {
                            bundle.putBoolean("fromUserEnshrinelist", true);
                            bundle.putInt("photoAlbumType", photoAlbumType);
                            bundle.putString("action", action);
                        } else {
                            bundle.putBoolean("fromUserEnshrinelist", false);
                        }

                        MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                        fragmentViewPhotoOriList.add(fragment);
                    }
                }
                break;
            case FROM_PHOTO_GEN:
                for (int i = 0; i < starPlanPhotogenArrayList.size(); i++) {
                    StarPlanPhotoGen bean = starPlanPhotogenArrayList.get(i);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("starName", starName);
                        bundle.putString("_id", _id);
                        bundle.putInt("photoViewpagerPosition", i);
                        bundle.putInt("from", FROM_PHOTO_GEN);
                        bundle.putParcelable("starPlanPhotoGen", bean);
                        bundle.putString("come_from", come_from);
                        if (from == FROM_USER_ENSHRINE_LIST) {
                            bundle.putBoolean("fromUserEnshrinelist", true);
                            bundle.putInt("photoAlbumType", photoAlbumType);
                            bundle.putString("action", action);
                        } else {
                            bundle.putBoolean("fromUserEnshrinelist", false);
                        }

                        MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                        fragmentViewPhotoOriList.add(fragment);

                    }
                }
                break;

            case FROM_PHOTO_REPLY_NOTIFICATION:
                for (int i = 0; i < starPlanPhotoHdArrayList.size(); i++) {
                    StarPlanPhotoHd bean = starPlanPhotoHdArrayList.get(i);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("starName", starName);
                        bundle.putString("_id", _id);
                        bundle.putInt("photoViewpagerPosition", i);
                        // Notification pages are tagged FROM_PHOTO_HD, the same tag as HD pages,
                        // and carry the bean under starPlanPhotoHd.
                        bundle.putInt("from", FROM_PHOTO_HD);
                        bundle.putParcelable("starPlanPhotoHd", bean);
                        bundle.putString("come_from", come_from);
                        if (from == FROM_USER_ENSHRINE_LIST) {
                            bundle.putBoolean("fromUserEnshrinelist", true);
                            bundle.putInt("photoAlbumType", photoAlbumType);
                            bundle.putString("action", action);
                        } else {
                            bundle.putBoolean("fromUserEnshrinelist", false);
                        }

                        MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                        fragmentViewPhotoOriList.add(fragment);
                    }
                }
                break;
            case FROM_USER_ENSHRINE_LIST:
                for (int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++) {
                    StarPlanPhotoAlbum bean = starPlanPhotoAlbumArrayList.get(i);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("starid", starid);
                        bundle.putString("starName", starName);
                        bundle.putString("_id", _id);
                        bundle.putInt("photoViewpagerPosition", i);
                        // Favourite pages are tagged FROM_PHOTO_ALBUM and carry the album bean.
                        bundle.putInt("from", FROM_PHOTO_ALBUM);
                        bundle.putParcelable("starPlanPhotoAlbum", bean);
                        bundle.putString("come_from", come_from);
                        // This second put under come_from replaces the value just stored, so
                        // favourite pages receive the bean id under that key.
                        bundle.putString("come_from", bean.get_id());
                        if (from == FROM_USER_ENSHRINE_LIST) {
                            bundle.putBoolean("fromUserEnshrinelist", true);
                            bundle.putInt("photoAlbumType", photoAlbumType);
                            bundle.putString("action", action);
                        } else {
                            bundle.putBoolean("fromUserEnshrinelist", false);
                        }

                        MainPlanStarPhotov2 fragment = MainPlanStarPhotov2.newInstance(bundle, listener, publishFragment);
                        fragmentViewPhotoOriList.add(fragment);
                    }
                }
                break;
        }
    }

    /**
     * Serves pages from a fragment list held by reference; full() creates a new adapter on each
     * rebuild rather than changing the list of an existing one.
     */
    class ViewPageAdapter extends FragmentStatePagerAdapter {
        public ViewPageAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            viewArrayList = list;
        }

        public void setViewArrayList(ArrayList<Fragment> list) {
            this.viewArrayList = list;
        }

        private ArrayList<Fragment> viewArrayList;

        @Override
        public int getCount() {
            // Reads the size of the list given to the adapter; full() sets a new adapter after
            // each rebuild, so the count matches the rebuilt list.
            return viewArrayList.size();
        }

        /**
         * Left empty, so the superclass never removes a fragment or saves its state when a page
         * moves out of range; fragments stay attached to the manager once added.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Fragment getItem(int pos) {
            // An index past the list end returns the first fragment; for example, with 3 pages
            // getItem(5) returns page 0.
            if (pos < viewArrayList.size())
                return viewArrayList.get(pos);
            else {
                return viewArrayList.get(0);
            }
        }
    }

    /**
     * One shared listener instance that full() installs on every new adapter.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        // updateitem must run first because it sets picid and picurl, which initdetail and the
        // publish fragment then receive for the new page.
        @Override
        public void onPageSelected(int currentpagenumber) {
            currentPosition = currentpagenumber;
            // Counts each page switch.
            PublicMethod.commonCount("view_image_detail_viewpager_switch", null, null);

            updateitem(currentPosition);
            initdetail(currentPosition, picid);
            if (publishFragment != null) {
                // The publish fragment is moved to the new picture, then reloads its comment list
                // and collect state for it.
                publishFragment.updateItem(starid, starName, _id, picid, picurl);
                //获取评论
                publishFragment.startGetComments();
                //这个是获取是否已经收藏的
                publishFragment.startGetCollect();
            }

            //滑到最后一页时加载下一页
            if (currentpagenumber == viewPager.getAdapter().getCount() - 1) {

                // Example: with 20 pages, selecting index 19 raises currentPage from 1 to 2 and
                // requests page 2 for the current source.
                currentPage++;
                initMoreViewListData(currentPage);
            }

        }
    };

    /**
     * Applies a display mode and rebuilds the pager. Full mode uses a black status bar, the _n
     * navbar drawables, gray title text on a translucent black bar and hides the spacers; the
     * other mode uses the light status bar, the _p drawables, dark text on white and shows the
     * spacers. Both modes rebuild the page list, install a new adapter that keeps every page and
     * return to currentPosition.
     */
    private void full(boolean bfull) {
        if (bfull) {
            updateStatusbar(R.color.black);
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(backImageView), R.drawable.ic_navbar_up_new_n);
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(shareImageView), R.drawable.ic_navbar_share_new_n);
            titleTextView.setTextColor(Color.parseColor("#999999"));
            // #bb000000 is ARGB: black at alpha 0xbb (187 of 255), so the title bar is about 73%
            // opaque over the picture.
            titleRelativeLayout.setBackgroundColor(Color.parseColor("#bb000000"));

            viewPagerTopmargin.setVisibility(View.GONE);
            viewPagerBottommargin.setVisibility(View.GONE);
        } else {
            updateStatusbar();
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(backImageView), R.drawable.ic_navbar_up_new_p);
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(shareImageView), R.drawable.ic_navbar_share_new_p);
            titleTextView.setTextColor(Color.parseColor("#2F2F2F"));
            titleRelativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            viewPagerTopmargin.setVisibility(View.VISIBLE);
            viewPagerBottommargin.setVisibility(View.VISIBLE);
        }

        // The publish fragment follows the mode; comments are fetched only when entering full
        // mode, while the collect state is fetched on every call.
        if (publishFragment != null) {
            publishFragment.full(bfull);
            if (bfull) {
                //获取评论
                publishFragment.startGetComments();
            }
            //这个是获取是否已经收藏的
            publishFragment.startGetCollect();
        }

        if (bfull) {
            initViewPhotoLargeListData();
            if (fragmentViewPhotoLargeOriList != null && fragmentViewPhotoLargeOriList.size() > 0) {
                if (fragmentViewPhotoLargeList != null && fragmentViewPhotoLargeList.size() > 0) {
                    fragmentViewPhotoLargeList.clear();
                }
                // Copies the rebuilt fragments into the list the adapter will hold, after clearing
                // the old entries.
                for (int i = 0; i < fragmentViewPhotoLargeOriList.size(); i++) {
                    Fragment view = fragmentViewPhotoLargeOriList.get(i);
                    fragmentViewPhotoLargeList.add(view);

                }
            }
            // setOnPageChangeListener replaces any earlier listener, so repeated calls do not
            // stack listeners.
            viewPager.setOnPageChangeListener(pageChangeListener);
            ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentViewPhotoLargeList);
            viewPager.setAdapter(viewPageAdapter);
            // The offscreen limit equals the page count, so every page stays created; with 30
            // pictures all 30 image fragments are kept.
            viewPager.setOffscreenPageLimit(fragmentViewPhotoLargeList.size());
            // Restores currentPosition on the new adapter; updateitem then resyncs the title and
            // shared picture state.
            viewPager.setCurrentItem(currentPosition);

            updateitem(currentPosition);
        } else {
            // Non-full mode: the same copy into fragmentViewPhotoList, this time with
            // MainPlanStarPhotov2 pages.
            initViewPhotoListData();
            if (fragmentViewPhotoOriList != null && fragmentViewPhotoOriList.size() > 0) {
                if (fragmentViewPhotoList != null && fragmentViewPhotoList.size() > 0) {
                    fragmentViewPhotoList.clear();
                }
                for (int i = 0; i < fragmentViewPhotoOriList.size(); i++) {
                    Fragment view = fragmentViewPhotoOriList.get(i);
                    fragmentViewPhotoList.add(view);

                }
            }
            viewPager.setOnPageChangeListener(pageChangeListener);
            ViewPageAdapter viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentViewPhotoList);
            viewPager.setAdapter(viewPageAdapter);
            viewPager.setOffscreenPageLimit(fragmentViewPhotoList.size());
            viewPager.setCurrentItem(currentPosition);

            updateitem(currentPosition);
            // initdetail runs only in this mode because only fragmentViewPhotoList holds
            // MainPlanStarPhotov2 pages.
            initdetail(currentPosition, picid);
        }


    }

    /**
     * Loads one page of album pictures on its own thread. The fields take _id, page and offset at
     * construction and shadow the activity fields, while starid is read from the activity when run
     * executes.
     */
    class LoadMoreMainPlanDetailPhotoAlbumDataTask extends Thread {
        private String _id;
        private int currentPage;
        private String offset;

        public LoadMoreMainPlanDetailPhotoAlbumDataTask(String _id, int currentPage, String offset) {
            this._id = _id;
            this.currentPage = currentPage;
            this.offset = offset;
        }

        @Override
        public void run() {
            super.run();
            // The request builder receives channel, device and MAC values from IdolUtil together
            // with the collection id, star id, page and offset.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String udid = IdolUtil.getIMEI(context.getApplicationContext());
            String Mac = IdolUtil.getMac(context.getApplicationContext());
            StarPlanPhotoAlbumListRequest request = new StarPlanPhotoAlbumListRequest.Builder(channelId, udid, Mac, _id, starid, currentPage, offset).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanPhotoAlbumListResponse>() {
                @Override
                public void onComplete(StarPlanPhotoAlbumListResponse response) {
                    // Non-empty results are appended to starPlanPhotoAlbumArrayList inside the
                    // callback, and LOAD_MORE_PHOTO_ALBUM_FINISH then makes doHandlerStuff build
                    // pages for them; a null response, a null or empty list, or a RestException
                    // sends NO_RESULT and leaves the list untouched.
                    if (response != null) {
                        StarPlanPhotoAlbum[] items = response.list;
                        if (items != null && items.length > 0) {
                            ArrayList<StarPlanPhotoAlbum> neededOldItems = new ArrayList<StarPlanPhotoAlbum>();
                            for (int i = 0; i < items.length; i++) {
                                neededOldItems.add(items[i]);
                                starPlanPhotoAlbumArrayList.add(items[i]);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_FINISH);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    handler.sendEmptyMessage(LOAD_MORE_PHOTO_ALBUM_NO_RESULT);
                }
            });
        }

    }

    /**
     * Same flow for preview pictures, appending to starPlanPhotogenArrayList and sending the GEN
     * codes.
     */
    class LoadMoreMainPlanDetailPhotoGenDataTask extends Thread {
        private String _id;
        private int currentPage;
        private String offset;

        public LoadMoreMainPlanDetailPhotoGenDataTask(String _id, int currentPage, String offset) {
            this._id = _id;
            this.currentPage = currentPage;
            this.offset = offset;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String udid = IdolUtil.getIMEI(context.getApplicationContext());
            String Mac = IdolUtil.getMac(context.getApplicationContext());
            StarPlanPhotoGenListRequest request = new StarPlanPhotoGenListRequest.Builder(channelId, udid, Mac, _id, starid, currentPage, offset).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanPhotoGenListResponse>() {
                @Override
                public void onComplete(StarPlanPhotoGenListResponse response) {
                    if (response != null) {
                        StarPlanPhotoGen[] items = response.list;
                        if (items != null && items.length > 0) {
                            ArrayList<StarPlanPhotoGen> neededOldItems = new ArrayList<StarPlanPhotoGen>();
                            for (int i = 0; i < items.length; i++) {
                                neededOldItems.add(items[i]);
                                starPlanPhotogenArrayList.add(items[i]);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_FINISH);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    handler.sendEmptyMessage(LOAD_MORE_PHOTO_GEN_NO_RESULT);
                }
            });
        }

    }

    /**
     * Same flow for HD pictures, appending to starPlanPhotoHdArrayList and sending the HD codes;
     * notification pictures load through this task too.
     */
    class LoadMoreMainPlanDetailPhotoHdDataTask extends Thread {
        private String _id;
        private int currentPage;
        private String offset;

        public LoadMoreMainPlanDetailPhotoHdDataTask(String _id, int currentPage, String offset) {
            this._id = _id;
            this.currentPage = currentPage;
            this.offset = offset;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String udid = IdolUtil.getIMEI(context.getApplicationContext());
            String Mac = IdolUtil.getMac(context.getApplicationContext());
            StarPlanPhotoHdListRequest request = new StarPlanPhotoHdListRequest.Builder(channelId, udid, Mac, _id, starid, currentPage, offset).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarPlanPhotoHdListResponse>() {
                @Override
                public void onComplete(StarPlanPhotoHdListResponse response) {
                    if (response != null) {
                        StarPlanPhotoHd[] items = response.list;
                        if (items != null && items.length > 0) {
                            ArrayList<StarPlanPhotoHd> neededOldItems = new ArrayList<StarPlanPhotoHd>();
                            for (int i = 0; i < items.length; i++) {
                                neededOldItems.add(items[i]);
                                starPlanPhotoHdArrayList.add(items[i]);
                            }
                            handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_FINISH);
                        } else {
                            handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_NO_RESULT);
                        }
                    } else {
                        handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_NO_RESULT);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    handler.sendEmptyMessage(LOAD_MORE_PHOTO_HD_NO_RESULT);
                }
            });
        }

    }

    /**
     * Chooses the list request by source: albums and favourites use the album task, HD and
     * notification pictures the HD task, previews the gen task; any other from value requests
     * nothing.
     */
    private void initMoreViewListData(int currentPage) {
        Logs.i("initMoreViewListData currentPage==" + currentPage);
        switch (from) {
            case FROM_PHOTO_ALBUM:
                startLoadMoreMainPlanDetailPhotoAlbumDataTask(_id, currentPage, offset);
                break;
            case FROM_PHOTO_HD:
                startLoadMoreMainPlanDetailPhotoHdDataTask(_id, currentPage, offset);
                break;
            case FROM_PHOTO_GEN:
                startLoadMoreMainPlanDetailPhotoGenDataTask(_id, currentPage, offset);
                break;
            case FROM_PHOTO_REPLY_NOTIFICATION:
                startLoadMoreMainPlanDetailPhotoHdDataTask(_id, currentPage, offset);
                break;
            case FROM_USER_ENSHRINE_LIST:
                startLoadMoreMainPlanDetailPhotoAlbumDataTask(_id, currentPage, offset);
                break;
        }

    }

    /**
     * The back key mirrors the back button: it leaves the non-full mode first and closes only from
     * full mode. Returning true consumes the key in both cases so the default back handling does
     * not also finish the activity; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!full) {
                full = true;
                full(full);
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
