/*
 * Shows a swipeable full-screen gallery of one star's photos, with a comment and collect panel
 * under it, and loads more photos from the server when the last page is reached. initBundle picks
 * one of three source lists by the from extra, taking it from PhotoListManager, and
 * initViewPhotoLargeListData turns that list into (original, thumbnail) URL pairs that
 * ImageFragmentPagerAdapter shows as ImageLargeFragment pages. Each page selection runs
 * updateItem, which refreshes the title, picid, picurl and the share data, and then points the
 * comment panel at the new picture. A broadcast can replace the list with a longer shared one, and
 * opening the detail screen writes the list back to PhotoListManager. onDestroy cancels loads,
 * drops the receiver and timer, and clears that shared store.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.photo.publish.PhotoCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.photo.publish.PhotoCommentsPublishFragmentDialog;
import com.ixrivex.android.activity.main.photo.v2.task.StarPhotoGenListCallback;
import com.ixrivex.android.activity.main.photo.v2.task.StarPhotoGenListTask;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoAlbumListCallback;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoAlbumListTask;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoListCallback;
import com.ixrivex.android.activity.main.plandetail.v2.photo.task.StarPhotoListTask;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;
import com.ixrivex.android.apis.StarPlanPhotoDetailResponse;
import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;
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
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.manager.ShareSdkManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;

import me.xiaopan.sketch.Sketch;

public class StarPhotoFullActivity extends BaseActivityNew {
    private static final int USER_UN_LOGIN = 14;//--用户未登录
    private View view;
    //头部
    private ImageView backImageView;
    private TextView titleTextView;
    private ImageView shareImageView;

    //中间
    private ViewPagerFixed viewPager;//主体内容容器
    private ImageFragmentPagerAdapter imageFragmentPagerAdapter;//主体内容容器的数据Adapter

    /**
     * Source codes passed in the from extra. They choose which of the three lists below is used
     * and which task loads more pages. Collection and notification entries reuse the album and HD
     * lists, but they show a fixed title instead of a counter.
     */
    public static final int FROM_USER_ENSHRINE_LIST = 10068;//来自于用户收藏页
    public static final int FROM_PHOTO_REPLY_NOTIFICATION = 10069;//来自于通知
    /**
     * Defaults to the album source. When extras exist, initBundle overwrites it with
     * bundle.getInt("from"), which gives 0 if the key is absent. 0 matches no source code, so
     * getList then returns null and the switches in this class do nothing.
     */
    private int from = FROM_PHOTO_ALBUM;
    public static final int FROM_PHOTO_ALBUM = 10070;//来自于相册
    public static final int FROM_PHOTO_HD = 10071;//来自于高清图
    public static final int FROM_PHOTO_GEN = 10074;

    private String action;
    private int photoAlbumType;
    private String come_from;
    private int starid;//明星Id
    private String starName;//明星名字
    private String _id;//图片所属列表的_id
    /**
     * Passed unchanged with every load-more request. It is never updated here.
     */
    private String offset;//加载更多时使用的offset
    private String picid;
    /**
     * Total count from the allcount extra. It is only passed with position + 1 to the counter
     * string resources in the title.
     */
    private int total = 0;//总数
    /**
     * Index into both the source list and the pager. It is set from the position extra, then
     * changed by page swipes and by the broadcast.
     */
    private int currentPosition = 0;//当前位置
    /**
     * Last page number loaded. The next request is based on it, it is updated by the receiver and
     * by appending loads, and it is written back into this activity's intent before the detail
     * screen opens.
     */
    private int currentPage = 0;//当前从服务端获取到数据的是第几页
    private String picurl;

    /**
     * The adapter is given this same list object, so clearing or appending here changes the
     * pager's data. Changes still have to go through setViewArrayList or updateList so that
     * notifyDataSetChanged runs.
     */
    private ArrayList<Pair<String, String>> fragmentViewPhotoLargeList = new ArrayList<Pair<String, String>>();//大图页面的url集合(原图, 缩略图)
    /**
     * Share data for the photo on screen. initBundle and updateItem rewrite it, and the share
     * button reads it.
     */
    private StarPlanPhotoDetailResponse starPlanPhotoDetailResponse = new StarPlanPhotoDetailResponse();//分享用

    /**
     * Only the list that matches from is used. initBundle replaces the field with the object
     * PhotoListManager returns, and the receiver and the loaders change it in place.
     */
    private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<StarPlanPhotoAlbum>();
    private ArrayList<StarPlanPhotoGen> starPlanPhotoGenArrayList = new ArrayList<StarPlanPhotoGen>();
    private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<StarPlanPhotoHd>();

    /**
     * Collection and album map to the album list, and notification and HD map to the HD list. An
     * unknown source gives null, and every caller checks for null before using the result.
     */
    private ArrayList getList() {//按来源返回当前使用的图片列表
        switch (from) {
            case FROM_USER_ENSHRINE_LIST://来自于用户收藏页
                return starPlanPhotoAlbumArrayList;
            case FROM_PHOTO_REPLY_NOTIFICATION://来自于通知
                return starPlanPhotoHdArrayList;
            case FROM_PHOTO_ALBUM://来自于相册
                return starPlanPhotoAlbumArrayList;
            case FROM_PHOTO_HD://来自于高清图
                return starPlanPhotoHdArrayList;
            case FROM_PHOTO_GEN:
                return starPlanPhotoGenArrayList;
            default:
                return null;
        }
    }

    private UpdateReceiver updateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Any sender of update_large_image_data can
        // push a newer shared list into this screen while it is alive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_large_image_data");
        updateReceiver = new UpdateReceiver();
        registerReceiver(updateReceiver, filter);
    }

    /**
     * Handles update_large_image_data. It reads the sender's from, position and currentPage extras
     * and adopts the matching PhotoListManager list only when that list holds more items than the
     * local copy. It then either refreshes the comment panel or moves the pager to the sent
     * position.
     */
    class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("update_large_image_data".equals(action)) {
                // The defaults matter. With -1, no case sets a list, so the null check below
                // returns early. A missing position means 0, and a missing page means 1.
                int curretFrom = intent.getIntExtra("from", -1);
                int position = intent.getIntExtra("position", 0);
                int curCurrentPage = intent.getIntExtra("currentPage", 1);
                ArrayList list = null;
                switch (curretFrom) {
                    case FROM_USER_ENSHRINE_LIST://来自于用户收藏页
                        list = PhotoListManager.getInstance().getStarPlanPhotoAlbums();
                        break;
                    case FROM_PHOTO_REPLY_NOTIFICATION://来自于通知
                        list = PhotoListManager.getInstance().getStarPlanPhotoHds();
                        break;
                    case FROM_PHOTO_ALBUM://来自于相册
                        list = PhotoListManager.getInstance().getStarPlanPhotoAlbums();
                        break;
                    case FROM_PHOTO_HD://来自于高清图
                        list = PhotoListManager.getInstance().getStarPlanPhotoHds();
                        break;
                    case FROM_PHOTO_GEN:
                        list = PhotoListManager.getInstance().getStarPlanPhotoGens();
                        break;
                }
                // Ignores a null or empty shared list, or a position it can't index. For example,
                // position 12 against 12 items returns here.
                if (list == null || list.isEmpty() || position >= list.size()) {
                    return;
                }
                // The sender's source decides which local list is compared. Only a strictly longer
                // shared list replaces it. For example, 20 local items against 30 shared items
                // replaces the list, while 30 against 30 leaves the pager as it is.
                switch (curretFrom) {
                    case FROM_USER_ENSHRINE_LIST://来自于用户收藏页
                    case FROM_PHOTO_ALBUM://来自于相册
                        if (starPlanPhotoAlbumArrayList != null
                                && starPlanPhotoAlbumArrayList.size() < list.size()) {
                            // Pending load tasks are destroyed before the list is swapped.
                            // currentPage is then taken from the sender, so the next load request
                            // starts after the pages the sender had.
                            cancelTask();
                            currentPage = curCurrentPage;
                            starPlanPhotoAlbumArrayList.clear();
                            starPlanPhotoAlbumArrayList.addAll(list);
                            // Rebuilds the URL pairs from the list chosen by this activity's own
                            // from, not by the sender's. The adapter call then runs
                            // notifyDataSetChanged.
                            initViewPhotoLargeListData();
                            imageFragmentPagerAdapter.setViewArrayList(fragmentViewPhotoLargeList);
                        }
                        break;
                    case FROM_PHOTO_REPLY_NOTIFICATION://来自于通知
                    case FROM_PHOTO_HD://来自于高清图
                        if (starPlanPhotoHdArrayList != null
                                && starPlanPhotoHdArrayList.size() < list.size()) {
                            cancelTask();
                            currentPage = curCurrentPage;
                            starPlanPhotoHdArrayList.clear();
                            starPlanPhotoHdArrayList.addAll(list);
                            initViewPhotoLargeListData();
                            imageFragmentPagerAdapter.setViewArrayList(fragmentViewPhotoLargeList);
                        }
                        break;
                    case FROM_PHOTO_GEN:
                        if (starPlanPhotoGenArrayList != null
                                && starPlanPhotoGenArrayList.size() < list.size()) {
                            cancelTask();
                            currentPage = curCurrentPage;
                            starPlanPhotoGenArrayList.clear();
                            starPlanPhotoGenArrayList.addAll(list);
                            initViewPhotoLargeListData();
                            imageFragmentPagerAdapter.setViewArrayList(fragmentViewPhotoLargeList);
                        }
                        break;
                }
                // When the position is unchanged, setCurrentItem below dispatches no
                // onPageSelected. So the comment panel is refreshed here with the picid and picurl
                // already set.
                if (currentPosition == position && publishFragment != null) {
                    publishFragment.updateItem(starid, starName, _id, picid, picurl);
                    publishFragment.startGetComments();
                    publishFragment.startGetCollect();
                }
                // A different position makes setCurrentItem fire onPageSelected, which runs
                // updateItem and refreshes the panel. Passing false skips the scroll animation.
                if (getList() != null && getList().size() > position) {
                    currentPosition = position;
                    viewPager.setCurrentItem(currentPosition, false);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.star_photo_detail_full;
    }

    @Override
    public void initedViews() {
        PublicMethod.commonCount("view_image_detail_viewpager", null, null);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
        view = findViewById(R.id.root_view);
        backImageView = (ImageView) findViewById(R.id.iv_back);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        shareImageView = (ImageView) findViewById(R.id.iv_share);
        viewPager = (ViewPagerFixed) findViewById(R.id.viewpager);
        // initBundle needs titleTextView already found, because it sets the title. It must also
        // run before the comment bundle below, which reads come_from, _id, picid and picurl from
        // the fields it fills.
        initBundle();
        addListener();
        // The three loaders exist before the pager is attached, since selecting the last page
        // starts a load through them. cancelTask null-checks them in any case.
        starPhotoListTask = new StarPhotoListTask();
        starPhotoGenListTask = new StarPhotoGenListTask();
        starPhotoAlbumListTask = new StarPhotoAlbumListTask();

        // Hands the comment panel the photo that initBundle resolved at the starting position.
        // Later photos reach the panel through its updateItem call.
        Bundle bundle = new Bundle();
        bundle.putString("come_form", come_from);
        bundle.putString("_id", _id);
        bundle.putInt("starid", starid);
        bundle.putString("starName", starName);
        bundle.putString("picid", picid);
        bundle.putString("picurl", picurl);
        publishFragment = PhotoCommentsPublishFragment.newInstance(bundle);
        publishFragment.setBaseCommentsPublishListener(listener);
        publishFragment.setBaseFullListener(fullListener);
        // commitAllowingStateLoss lets the add go through even after the state has been saved. The
        // cost is that the transaction can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();
        // Passes true to the panel's full call and loads the collect state for the starting photo.
        // startGetComments is not called here; onPageSelected and the broadcast call it.
        publishFragment.full(true);
        publishFragment.startGetCollect();

        // The pairs must be built before the adapter is created, because the adapter takes this
        // list for its count.
        initViewPhotoLargeListData();

        // The listener is attached before setCurrentItem, so a nonzero start position already
        // reaches onPageSelected.
        viewPager.addOnPageChangeListener(pageChangeListener);
        imageFragmentPagerAdapter = new ImageFragmentPagerAdapter(getSupportFragmentManager(), fragmentViewPhotoLargeList);
        viewPager.setAdapter(imageFragmentPagerAdapter);
        // Keeps two pages on each side of the current one alive, so up to five ImageLargeFragment
        // pages exist at once.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(currentPosition);
        // Called directly because onPageSelected is not dispatched for the initial item, for
        // example position 0. It runs only when currentPosition indexes the source list, since
        // updateItem calls get without a bounds check.
        if (getList() != null && getList().size() > currentPosition) {
            updateItem(currentPosition);
        }
        // The first memory check runs 5 seconds after setup. After that, the runnable reschedules
        // itself every 30 seconds until onDestroy removes it.
        handler.postDelayed(runnable, 5 * 1000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the runnable runs there.
     */
    private Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            //定时调用的方法
            trimMemory();
            // Reposts itself, so the check repeats without end. Only handler.removeCallbacks in
            // onDestroy stops it.
            handler.postDelayed(this, 30 * 1000);
        }
    };

    /**
     * Compares the heap in use, totalMemory minus freeMemory, against the VM's maximum heap. For
     * example, with a 256 MB max, 200 MB total and 20 MB free, the ratio is 180/256 ≈ 0.703, which
     * is over 0.7, so both caches are trimmed. Any exception is only printed, so the timer keeps
     * running.
     */
    private void trimMemory() {
        try {
            long totalMemory = Runtime.getRuntime().freeMemory();
            long maxMemory = Runtime.getRuntime().totalMemory();
            long memoryUsed = maxMemory - totalMemory;
            float ratio = (float) memoryUsed / (float) Runtime.getRuntime().maxMemory();
            if (ratio > 0.7) {
                // Trims Sketch's memory cache and bitmap pool with level 40, the same value as
                // Android's TRIM_MEMORY_BACKGROUND.
                Sketch.with(IdolApplication.getContext()).getConfiguration().getMemoryCache().trimMemory(40);
                Sketch.with(IdolApplication.getContext()).getConfiguration().getBitmapPool().trimMemory(40);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Back finishes the activity. Share sends the current photo's share data once it has both a
     * title and a web page.
     */
    private void addListener() {
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initBundle and updateItem set a title for every known source, so an empty title
                // means no photo data was loaded and the click does nothing.
                if (starPlanPhotoDetailResponse == null || TextUtils.isEmpty(starPlanPhotoDetailResponse.getTitle())) {
                    return;
                }
                String title = starPlanPhotoDetailResponse.getTitle();
                String text = starPlanPhotoDetailResponse.getText();
                String web_page = starPlanPhotoDetailResponse.getWeb_page();
                // Shares the photo's thumbnail when it has image URLs, and a fixed logo image
                // otherwise.
                String img_url = "";
                if (starPlanPhotoDetailResponse.getImg_url() != null) {
                    img_url = starPlanPhotoDetailResponse.getImg_url().getThumbnail_pic();
                } else {
                    img_url = "https://img.photoapp.example/android_sys/app_logo.jpg";
                }
                // Without a web page, no share sheet opens and the click does nothing.
                if (web_page != null && !TextUtils.isEmpty(web_page)) {
                    ShareSdkManager.showShare(StarPhotoFullActivity.this, title, text, img_url, web_page, new ShareSdkManager.IdolShareListener() {
                        @Override
                        public void onComplete(Platform platform) {
                            // Only entries from the found-photo screen report shares, with 0 on
                            // completion and 1 on cancel. Errors report nothing.
                            if (come_from.equals("from_main_found_photo")) {
                                IdolUtilstatistical.mainPlanStarPhotoShare(_id, picid, starid+"", starName, 0);
                            }
                        }

                        @Override
                        public void onError(Platform platform, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform) {
                            if (come_from.equals("from_main_found_photo")) {
                                IdolUtilstatistical.mainPlanStarPhotoShare(_id, picid, starid+"", starName, 1);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the photo at position from the list chosen by from. It copies the photo's id, original
     * image URL and share fields into picid, picurl and starPlanPhotoDetailResponse, and sets the
     * title. picurl keeps its previous value when the photo has no img_url. There is no bounds
     * check, so the list must hold position or get throws. An unknown from changes nothing except
     * the final analytics call.
     */
    private void updateItem(int position) {
        Logs.i("图片详情页大图 updateItem ：" + position);
        switch (from) {
            case FROM_USER_ENSHRINE_LIST://来自于用户收藏页
                // Collection and notification entries show a fixed caption rather than a counter.
                titleTextView.setText("图片详情");
                StarPlanPhotoAlbum curStarPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(position);
                picid = curStarPlanPhotoAlbum.get_id();
                if (curStarPlanPhotoAlbum.getImg_url() != null) {
                    picurl = curStarPlanPhotoAlbum.getImg_url().getOrigin_pic();
                }
                String _id2 = curStarPlanPhotoAlbum.get_id();
                String author_name2 = curStarPlanPhotoAlbum.getAuthor_name();
                ImgItem img_url2 = curStarPlanPhotoAlbum.getImg_url();
                String public_time2 = curStarPlanPhotoAlbum.getPublic_time();
                String web_page2 = curStarPlanPhotoAlbum.getWeb_page();
                Collector collector2 = curStarPlanPhotoAlbum.getCollector();
                int comment_num2 = curStarPlanPhotoAlbum.getComment_num();
                starPlanPhotoDetailResponse.set_id(_id2);
                starPlanPhotoDetailResponse.setAuthor_name(author_name2);
                starPlanPhotoDetailResponse.setImg_url(img_url2);
                starPlanPhotoDetailResponse.setPublic_time(public_time2);
                // The share title and text are built around starName. A null starName is inserted
                // as the text null by Java string concatenation.
                String title = "这张" + starName + "的图片美爆啦";
                String text = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title);
                starPlanPhotoDetailResponse.setText(text);
                starPlanPhotoDetailResponse.setWeb_page(web_page2);
                starPlanPhotoDetailResponse.setCollector(collector2);
                starPlanPhotoDetailResponse.setComment_num(comment_num2);
                break;
            case FROM_PHOTO_REPLY_NOTIFICATION:
                titleTextView.setText("图片详情");
                StarPlanPhotoHd curStarPlanPhotoHd4 = starPlanPhotoHdArrayList.get(position);
                picid = curStarPlanPhotoHd4.get_id();
                if (curStarPlanPhotoHd4.getImg_url() != null) {
                    picurl = curStarPlanPhotoHd4.getImg_url().getOrigin_pic();
                }
                String _id4 = curStarPlanPhotoHd4.get_id();
                String author_name4 = curStarPlanPhotoHd4.getAuthor_name();
                ImgItem img_url4 = curStarPlanPhotoHd4.getImg_url();
                String public_time4 = curStarPlanPhotoHd4.getPublic_time();
                String web_page4 = curStarPlanPhotoHd4.getWeb_page();
                Collector collector4 = curStarPlanPhotoHd4.getCollector();
                int comment_num4 = curStarPlanPhotoHd4.getComment_num();
                starPlanPhotoDetailResponse.set_id(_id4);
                starPlanPhotoDetailResponse.setAuthor_name(author_name4);
                starPlanPhotoDetailResponse.setImg_url(img_url4);
                starPlanPhotoDetailResponse.setPublic_time(public_time4);
                String title4 = "这张" + starName + "的图片美爆啦";
                String text4 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title4);
                starPlanPhotoDetailResponse.setText(text4);
                starPlanPhotoDetailResponse.setWeb_page(web_page4);
                starPlanPhotoDetailResponse.setCollector(collector4);
                starPlanPhotoDetailResponse.setComment_num(comment_num4);
                break;
            case FROM_PHOTO_ALBUM://来自于相册
                // position + 1 makes the counter 1-based. For example, position 0 with a total of
                // 50 passes 1 and 50 to photo_list_count.
                titleTextView.setText(getResources().getString(R.string.photo_list_count, position + 1, total));
                StarPlanPhotoAlbum curStarPlanPhotoAlbum5 = starPlanPhotoAlbumArrayList.get(position);
                picid = curStarPlanPhotoAlbum5.get_id();
                if (curStarPlanPhotoAlbum5.getImg_url() != null) {
                    picurl = curStarPlanPhotoAlbum5.getImg_url().getOrigin_pic();
                }
                String _id5 = curStarPlanPhotoAlbum5.get_id();
                String author_name5 = curStarPlanPhotoAlbum5.getAuthor_name();
                ImgItem img_url5 = curStarPlanPhotoAlbum5.getImg_url();
                String public_time5 = curStarPlanPhotoAlbum5.getPublic_time();
                String web_page5 = curStarPlanPhotoAlbum5.getWeb_page();
                Collector collector5 = curStarPlanPhotoAlbum5.getCollector();
                int comment_num5 = curStarPlanPhotoAlbum5.getComment_num();
                starPlanPhotoDetailResponse.set_id(_id5);
                starPlanPhotoDetailResponse.setAuthor_name(author_name5);
                starPlanPhotoDetailResponse.setImg_url(img_url5);
                starPlanPhotoDetailResponse.setPublic_time(public_time5);
                String title5 = "这张" + starName + "的图片美爆啦";
                String text5 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title5);
                starPlanPhotoDetailResponse.setText(text5);
                starPlanPhotoDetailResponse.setWeb_page(web_page5);
                starPlanPhotoDetailResponse.setCollector(collector5);
                starPlanPhotoDetailResponse.setComment_num(comment_num5);
                break;
            case FROM_PHOTO_HD://来自于高清图
                // Same 1-based counter as the album case, using the HD string resource.
                titleTextView.setText(getResources().getString(R.string.hd_photo_list_count, position + 1, total));
                StarPlanPhotoHd curStarPlanPhotoHd7 = starPlanPhotoHdArrayList.get(position);
                picid = curStarPlanPhotoHd7.get_id();
                if (curStarPlanPhotoHd7.getImg_url() != null) {
                    picurl = curStarPlanPhotoHd7.getImg_url().getOrigin_pic();
                }
                String _id7 = curStarPlanPhotoHd7.get_id();
                String author_name7 = curStarPlanPhotoHd7.getAuthor_name();
                ImgItem img_url7 = curStarPlanPhotoHd7.getImg_url();
                String public_time7 = curStarPlanPhotoHd7.getPublic_time();
                String web_page7 = curStarPlanPhotoHd7.getWeb_page();
                Collector collector7 = curStarPlanPhotoHd7.getCollector();
                int comment_num7 = curStarPlanPhotoHd7.getComment_num();
                starPlanPhotoDetailResponse.set_id(_id7);
                starPlanPhotoDetailResponse.setAuthor_name(author_name7);
                starPlanPhotoDetailResponse.setImg_url(img_url7);
                starPlanPhotoDetailResponse.setPublic_time(public_time7);
                String title7 = "这张" + starName + "的图片美爆啦";
                String text7 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title7);
                starPlanPhotoDetailResponse.setText(text7);
                starPlanPhotoDetailResponse.setWeb_page(web_page7);
                starPlanPhotoDetailResponse.setCollector(collector7);
                starPlanPhotoDetailResponse.setComment_num(comment_num7);
                break;
            case FROM_PHOTO_GEN:
                // Same 1-based counter, using the gen string resource.
                titleTextView.setText(getResources().getString(R.string.gen_photo_list_count, position + 1, total));
                StarPlanPhotoGen curStarPlanPhotoGen = starPlanPhotoGenArrayList.get(position);
                picid = curStarPlanPhotoGen.get_id();
                if (curStarPlanPhotoGen.getImg_url() != null) {
                    picurl = curStarPlanPhotoGen.getImg_url().getOrigin_pic();
                }
                String _id8 = curStarPlanPhotoGen.get_id();
                String author_name8 = curStarPlanPhotoGen.getAuthor_name();
                ImgItem img_url8 = curStarPlanPhotoGen.getImg_url();
                String public_time8 = curStarPlanPhotoGen.getPublic_time();
                String web_page8 = curStarPlanPhotoGen.getWeb_page();
                Collector collector8 = curStarPlanPhotoGen.getCollector();
                int comment_num8 = curStarPlanPhotoGen.getComment_num();
                starPlanPhotoDetailResponse.set_id(_id8);
                starPlanPhotoDetailResponse.setAuthor_name(author_name8);
                starPlanPhotoDetailResponse.setImg_url(img_url8);
                starPlanPhotoDetailResponse.setPublic_time(public_time8);
                String title8 = "这张" + starName + "的图片美爆啦";
                String text8 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                starPlanPhotoDetailResponse.setTitle(title8);
                starPlanPhotoDetailResponse.setText(text8);
                starPlanPhotoDetailResponse.setWeb_page(web_page8);
                starPlanPhotoDetailResponse.setCollector(collector8);
                starPlanPhotoDetailResponse.setComment_num(comment_num8);
                break;
        }
        // Reports the viewed photo with the list _id and the current picid for every source,
        // including unknown ones, after the switch has updated picid.
        SensorsApi.starPhotoClickOrigin(_id, picid, starName, starid);
    }

    /**
     * Reads the launch extras and loads the starting photo the same way for every source.
     * come_from defaults to from_else_photo, the source list is replaced by the PhotoListManager
     * one, and the photo at position fills picid, picurl, the title and the share data. Unlike
     * updateItem, it checks the index and falls back to a newly constructed item when the index is
     * out of range. With no extras at all, nothing is set and from keeps its album default.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            from = bundle.getInt("from");
            switch (from) {
                case FROM_USER_ENSHRINE_LIST://来自于收藏
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    // The field now refers to the object PhotoListManager returns, which the
                    // receiver and the loaders later change in place.
                    starPlanPhotoAlbumArrayList = PhotoListManager.getInstance().getStarPlanPhotoAlbums();
                    // position, allcount and currentPage read as 0 when absent, which is
                    // Bundle.getInt's default.
                    currentPosition = bundle.getInt("position");
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    // photoAlbumType and action are read only for collection entries.
                    photoAlbumType = bundle.getInt("photoAlbumType");
                    action = bundle.getString("action");
                    titleTextView.setText("图片详情");
                    StarPlanPhotoAlbum curStarPlanPhotoAlbum2 = new StarPlanPhotoAlbum();
                    // Uses the list item only when currentPosition can index it. Otherwise the
                    // blank item from the line above supplies the ids and share fields.
                    if (starPlanPhotoAlbumArrayList != null && starPlanPhotoAlbumArrayList.size() > currentPosition) {
                        curStarPlanPhotoAlbum2 = starPlanPhotoAlbumArrayList.get(currentPosition);
                    }
                    picid = curStarPlanPhotoAlbum2.get_id();
                    if (curStarPlanPhotoAlbum2.getImg_url() != null) {
                        picurl = curStarPlanPhotoAlbum2.getImg_url().getOrigin_pic();
                    }
                    // These puts go into the bundle read above. The comment panel gets picid and
                    // picurl separately, from the fields, in initedViews.
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String _id2 = curStarPlanPhotoAlbum2.get_id();
                    String author_name2 = curStarPlanPhotoAlbum2.getAuthor_name();
                    ImgItem img_url2 = curStarPlanPhotoAlbum2.getImg_url();
                    String public_time2 = curStarPlanPhotoAlbum2.getPublic_time();
                    String web_page2 = curStarPlanPhotoAlbum2.getWeb_page();
                    Collector collector2 = curStarPlanPhotoAlbum2.getCollector();
                    int comment_num2 = curStarPlanPhotoAlbum2.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_id2);
                    starPlanPhotoDetailResponse.setAuthor_name(author_name2);
                    starPlanPhotoDetailResponse.setImg_url(img_url2);
                    starPlanPhotoDetailResponse.setPublic_time(public_time2);
                    String title = "这张" + starName + "的图片美爆啦";
                    String text = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title);
                    starPlanPhotoDetailResponse.setText(text);
                    starPlanPhotoDetailResponse.setWeb_page(web_page2);
                    starPlanPhotoDetailResponse.setCollector(collector2);
                    starPlanPhotoDetailResponse.setComment_num(comment_num2);
                    break;
                case FROM_PHOTO_REPLY_NOTIFICATION:
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    starPlanPhotoHdArrayList = PhotoListManager.getInstance().getStarPlanPhotoHds();
                    currentPosition = bundle.getInt("position");
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    titleTextView.setText("图片详情");
                    StarPlanPhotoHd curStarPlanPhotoHd4 = new StarPlanPhotoHd();
                    if (starPlanPhotoHdArrayList != null && starPlanPhotoHdArrayList.size() > currentPosition) {
                        curStarPlanPhotoHd4 = starPlanPhotoHdArrayList.get(currentPosition);
                    }
                    picid = curStarPlanPhotoHd4.get_id();
                    if (curStarPlanPhotoHd4.getImg_url() != null) {
                        picurl = curStarPlanPhotoHd4.getImg_url().getOrigin_pic();
                    }
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String _id4 = curStarPlanPhotoHd4.get_id();
                    String author_name4 = curStarPlanPhotoHd4.getAuthor_name();
                    ImgItem img_url4 = curStarPlanPhotoHd4.getImg_url();
                    String public_time4 = curStarPlanPhotoHd4.getPublic_time();
                    String web_page4 = curStarPlanPhotoHd4.getWeb_page();
                    Collector collector4 = curStarPlanPhotoHd4.getCollector();
                    int comment_num4 = curStarPlanPhotoHd4.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_id4);
                    starPlanPhotoDetailResponse.setAuthor_name(author_name4);
                    starPlanPhotoDetailResponse.setImg_url(img_url4);
                    starPlanPhotoDetailResponse.setPublic_time(public_time4);
                    String title4 = "这张" + starName + "的图片美爆啦";
                    String text4 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title4);
                    starPlanPhotoDetailResponse.setText(text4);
                    starPlanPhotoDetailResponse.setWeb_page(web_page4);
                    starPlanPhotoDetailResponse.setCollector(collector4);
                    starPlanPhotoDetailResponse.setComment_num(comment_num4);
                    break;
                case FROM_PHOTO_ALBUM://来自于相册
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    starPlanPhotoAlbumArrayList = PhotoListManager.getInstance().getStarPlanPhotoAlbums();
                    currentPosition = bundle.getInt("position");
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    // The counter title is built from the values just read, so position 4 with
                    // allcount 120 passes 5 and 120.
                    titleTextView.setText(getResources().getString(R.string.photo_list_count, currentPosition + 1, total));
                    StarPlanPhotoAlbum curStarPlanPhotoAlbum5 = new StarPlanPhotoAlbum();
                    if (starPlanPhotoAlbumArrayList != null && starPlanPhotoAlbumArrayList.size() > currentPosition) {
                        curStarPlanPhotoAlbum5 = starPlanPhotoAlbumArrayList.get(currentPosition);
                    }
                    picid = curStarPlanPhotoAlbum5.get_id();
                    if (curStarPlanPhotoAlbum5.getImg_url() != null) {
                        picurl = curStarPlanPhotoAlbum5.getImg_url().getOrigin_pic();
                    }
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String _id5 = curStarPlanPhotoAlbum5.get_id();
                    String author_name5 = curStarPlanPhotoAlbum5.getAuthor_name();
                    ImgItem img_url5 = curStarPlanPhotoAlbum5.getImg_url();
                    String public_time5 = curStarPlanPhotoAlbum5.getPublic_time();
                    String web_page5 = curStarPlanPhotoAlbum5.getWeb_page();
                    Collector collector5 = curStarPlanPhotoAlbum5.getCollector();
                    int comment_num5 = curStarPlanPhotoAlbum5.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_id5);
                    starPlanPhotoDetailResponse.setAuthor_name(author_name5);
                    starPlanPhotoDetailResponse.setImg_url(img_url5);
                    starPlanPhotoDetailResponse.setPublic_time(public_time5);
                    String title5 = "这张" + starName + "的图片美爆啦";
                    String text5 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title5);
                    starPlanPhotoDetailResponse.setText(text5);
                    starPlanPhotoDetailResponse.setWeb_page(web_page5);
                    starPlanPhotoDetailResponse.setCollector(collector5);
                    starPlanPhotoDetailResponse.setComment_num(comment_num5);
                    break;
                case FROM_PHOTO_HD://来自于高清图
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    starPlanPhotoHdArrayList = PhotoListManager.getInstance().getStarPlanPhotoHds();
                    currentPosition = bundle.getInt("position");
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    titleTextView.setText(getResources().getString(R.string.hd_photo_list_count, currentPosition + 1, total));
                    StarPlanPhotoHd curStarPlanPhotoHd7 = new StarPlanPhotoHd();
                    if (starPlanPhotoHdArrayList != null && starPlanPhotoHdArrayList.size() > currentPosition) {
                        curStarPlanPhotoHd7 = starPlanPhotoHdArrayList.get(currentPosition);
                    }
                    picid = curStarPlanPhotoHd7.get_id();
                    if (curStarPlanPhotoHd7.getImg_url() != null) {
                        picurl = curStarPlanPhotoHd7.getImg_url().getOrigin_pic();
                    }
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String _id7 = curStarPlanPhotoHd7.get_id();
                    String author_name7 = curStarPlanPhotoHd7.getAuthor_name();
                    ImgItem img_url7 = curStarPlanPhotoHd7.getImg_url();
                    String public_time7 = curStarPlanPhotoHd7.getPublic_time();
                    String web_page7 = curStarPlanPhotoHd7.getWeb_page();
                    Collector collector7 = curStarPlanPhotoHd7.getCollector();
                    int comment_num7 = curStarPlanPhotoHd7.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_id7);
                    starPlanPhotoDetailResponse.setAuthor_name(author_name7);
                    starPlanPhotoDetailResponse.setImg_url(img_url7);
                    starPlanPhotoDetailResponse.setPublic_time(public_time7);
                    String title7 = "这张" + starName + "的图片美爆啦";
                    String text7 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title7);
                    starPlanPhotoDetailResponse.setText(text7);
                    starPlanPhotoDetailResponse.setWeb_page(web_page7);
                    starPlanPhotoDetailResponse.setCollector(collector7);
                    starPlanPhotoDetailResponse.setComment_num(comment_num7);
                    break;
                case FROM_PHOTO_GEN:
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    starPlanPhotoGenArrayList = PhotoListManager.getInstance().getStarPlanPhotoGens();
                    currentPosition = bundle.getInt("position");
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    titleTextView.setText(getResources().getString(R.string.gen_photo_list_count, currentPosition + 1, total));
                    StarPlanPhotoGen curStarPlanPhotoGen = new StarPlanPhotoGen();
                    if (starPlanPhotoGenArrayList != null && starPlanPhotoGenArrayList.size() > currentPosition) {
                        curStarPlanPhotoGen = starPlanPhotoGenArrayList.get(currentPosition);
                    }
                    picid = curStarPlanPhotoGen.get_id();
                    if (curStarPlanPhotoGen.getImg_url() != null) {
                        picurl = curStarPlanPhotoGen.getImg_url().getOrigin_pic();
                    }
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String _id8 = curStarPlanPhotoGen.get_id();
                    String author_name8 = curStarPlanPhotoGen.getAuthor_name();
                    ImgItem img_url8 = curStarPlanPhotoGen.getImg_url();
                    String public_time8 = curStarPlanPhotoGen.getPublic_time();
                    String web_page8 = curStarPlanPhotoGen.getWeb_page();
                    Collector collector8 = curStarPlanPhotoGen.getCollector();
                    int comment_num8 = curStarPlanPhotoGen.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_id8);
                    starPlanPhotoDetailResponse.setAuthor_name(author_name8);
                    starPlanPhotoDetailResponse.setImg_url(img_url8);
                    starPlanPhotoDetailResponse.setPublic_time(public_time8);
                    String title8 = "这张" + starName + "的图片美爆啦";
                    String text8 = starName + "的所有私密和高清图片星图APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title8);
                    starPlanPhotoDetailResponse.setText(text8);
                    starPlanPhotoDetailResponse.setWeb_page(web_page8);
                    starPlanPhotoDetailResponse.setCollector(collector8);
                    starPlanPhotoDetailResponse.setComment_num(comment_num8);
                    break;
            }
            // For found-photo entries with a positive starid but no name, the name is taken from
            // the cached follow data for that star. Share text and analytics then carry it.
            if (come_from.equals("from_main_found_photo")) {
                if (starid > 0) {
                    if (TextUtils.isEmpty(starName)) {
                        UserFollow userFollow = UserFollowParamSharedPreference.getInstance().getUserFollowbystarId(context, starid);
                        if (userFollow != null && userFollow.getStarinfo() != null && !TextUtils.isEmpty(userFollow.getStarinfo().getName())) {
                            starName = userFollow.getStarinfo().getName();
                        }
                    }
                }
            }
        }
    }

    /**
     * Comment and collect panel added to rl_comments_publish in initedViews. Every callback
     * null-checks it before use.
     */
    private PhotoCommentsPublishFragment publishFragment;//评论发表UI

    public static final int TOAST_MESSAGE = 1881;//--消息提示

    /**
     * Callbacks from the comment panel. Only clickToPublishPhoto opens a dialog, and the other
     * click callbacks only log. Done and fail callbacks refresh the panel's counters, and only a
     * successful comment publish or delete also reloads the comment list.
     */
    private BaseCommentsPublishListener listener = new BaseCommentsPublishListener() {
        @Override
        public void clickToPublishsocial(String _id, MainFoundsocialDetailItem info) {
            Logs.i("clickToPublishsocial");
        }

        @Override
        public void clickToPublishsocialSinglereply(String _id, String targetId, String uuid, String nick, String content) {
            Logs.i("clickToPublishsocialSinglereply");
        }

        @Override
        public void clickToPublishquanzi(String _id, QuanziNew quanziNew, QuanziHuatiMessage message) {
            Logs.i("clickToPublishquanzi");
        }

        @Override
        public void clickToPublishquanziSinglereply(String _id, String targetId, String uuid, String nick, String content) {
            Logs.i("clickToPublishquanziSinglereply");
        }

        @Override
        public void clickToPublishsubscribe(String _id, IdolsubscribeDetail message) {
            Logs.i("clickToPublishsubscribe");
        }

        @Override
        public void clickToPublishsubscribeSinglereply(String _id, String targetId, String uuid, String nick, String content) {
            Logs.i("clickToPublishsubscribeSinglereply");
        }

        @Override
        public void clickToPublishPhoto(int starId, String _id, String picId, String url) {
            // Opens the photo comment dialog with this same listener, so its results come back to
            // the callbacks below. The dialog uses tag publish and dims the background by half.
            PhotoCommentsPublishFragmentDialog.create(StarPhotoFullActivity.this, getSupportFragmentManager(), this, starId, url).setViewListener(new PhotoCommentsPublishFragmentDialog.ViewListener() {
                @Override
                public void bindView(View view) {
                    Logs.i("bindView");
                }
            }).setLayoutRes(R.layout.popup_comment_view_v2).setDimAmount(0.5f).setTag("publish").show();
        }

        @Override
        public void clickToPublishPlan(String _id, StarPlanSingleResponse starPlanSingleResponse) {
            Logs.i("clickToPublishPlan");
        }

        @Override
        public void clickToPublishPlanSinglereply(String _id, String targetId, String uuid, String nick, String content) {
            Logs.i("clickToPublishPlanSinglereply");
        }

        @Override
        public void clickToPublishNews(int starId, String _id, StarPlanNews item) {
            Logs.i("clickToPublishNews starid ==" + starId + ", _id ==" + _id+", item ==" + item);
        }

        @Override
        public void publishwindowDismiss() {
            Logs.i("publishwindowDismiss");
            // Hides the keyboard through root_view, found in initedViews.
            IdolUtil.closeInputMethod(view);
        }

        @Override
        public void jumpTocomments() {
            Logs.i("jumpTocomments");
        }

        // A published comment updates the counters and then reloads the comments, so the new one
        // shows up.
        @Override
        public void publishcommentDone() {
            Logs.i("publishcommentDone");
            if (publishFragment != null) {
                publishFragment.updateCommentstatistical();
                publishFragment.startGetComments();
            }
        }

        @Override
        public void publishcommentFail() {
            Logs.i("publishcommentFail");
            if (publishFragment != null) {
                publishFragment.updateCommentstatistical();
            }
        }

        // A deleted comment updates the delete counters and reloads the list, so the removed
        // comment disappears.
        @Override
        public void deletecommentDone() {
            Logs.i("deletecommentDone");
            if (publishFragment != null) {
                publishFragment.updateCommentdelstatistical();
                publishFragment.startGetComments();
            }
        }

        @Override
        public void deletecommentFail() {
            Logs.i("deletecommentFail");
            // Shows a toast from the idol_feed_del_done string, then updates the counters.
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
            if (publishFragment != null) {
                publishFragment.updateCommentdelstatistical();
            }
        }

        // Replies only update counters. The comment list is not reloaded for reply publish or
        // delete.
        @Override
        public void publishrecommentDone() {
            Logs.i("publishrecommentDone");
            if (publishFragment != null) {
                publishFragment.updateCommentstatistical();
            }
        }

        @Override
        public void publishrecommentFail() {
            Logs.i("publishrecommentFail");
            if (publishFragment != null) {
                publishFragment.updateCommentstatistical();
            }
        }

        @Override
        public void deleterecommentDone() {
            Logs.i("deleterecommentDone");
            if (publishFragment != null) {
                publishFragment.updateCommentdelstatistical();
            }
        }

        @Override
        public void deleterecommentFail() {
            Logs.i("deleterecommentFail");
            if (publishFragment != null) {
                publishFragment.updateCommentdelstatistical();
            }
        }

    };

    /**
     * Called by the comment panel to open StarPhotoDetailActivity. It writes the current list back
     * to PhotoListManager so the next screen sees the pages loaded here. It then stores the
     * position and page in this activity's own intent and copies all of that intent's extras into
     * the new intent.
     */
    private PhotoCommentsPublishFragment.BaseFullListener fullListener = new PhotoCommentsPublishFragment.BaseFullListener() {
        @Override
        public void onfull(boolean full) {
            switch (from) {
                case FROM_USER_ENSHRINE_LIST://来自于用户收藏页
                case FROM_PHOTO_ALBUM://来自于相册
                    PhotoListManager.getInstance().setStarPlanPhotoAlbums(starPlanPhotoAlbumArrayList);
                    break;
                case FROM_PHOTO_REPLY_NOTIFICATION://来自于通知
                case FROM_PHOTO_HD://来自于高清图
                    PhotoListManager.getInstance().setStarPlanPhotoHds(starPlanPhotoHdArrayList);
                    break;
                case FROM_PHOTO_GEN:
                    PhotoListManager.getInstance().setStarPlanPhotoGens(starPlanPhotoGenArrayList);
                    break;
            }
            Intent intent = new Intent(IdolApplication.getContext(), StarPhotoDetailActivity.class);
            // Position and page are saved only when a non-empty list is loaded. Otherwise the
            // launch values pass through unchanged.
            if (getIntent() != null && getList() != null && !getList().isEmpty()) {
                getIntent().putExtra("position", currentPosition);
                getIntent().putExtra("currentPage", currentPage);
            }
            // putExtras(Intent) copies the other intent's extras, so from, _id, starid and the
            // rest reach the detail screen along with the updated position.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Order matters here. updateItem sets picid and picurl before the panel is pointed at
            // them and asked to reload comments and collect state.
            currentPosition = position;
            PublicMethod.commonCount("view_image_detail_viewpager_switch", null, null);
            updateItem(currentPosition);
            if (publishFragment != null) {
                publishFragment.updateItem(starid, starName, _id, picid, picurl);
                publishFragment.startGetComments();
                publishFragment.startGetCollect();
            }
            // Selecting the last page starts loading the next one. For example, with 20 pages,
            // position 19 triggers it. The page argument is only logged; the loaders read
            // currentPage themselves.
            if (position == viewPager.getAdapter().getCount() - 1) {
                initMoreViewListData(currentPage);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Builds one ImageLargeFragment per URL pair, passing imgUrl for the original and thumbnailUrl
     * for the thumbnail. As a FragmentStatePagerAdapter, it saves and destroys pages that leave
     * the offscreen range.
     */
    private class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Pair<String, String>> viewArrayList;

        public ImageFragmentPagerAdapter(FragmentManager fm, ArrayList<Pair<String, String>> viewArrayList) {
            super(fm);
            this.viewArrayList = viewArrayList;
        }

        /**
         * Swaps the list and notifies. getItemPosition isn't overridden, so the default
         * POSITION_UNCHANGED keeps fragments already built. Only the count and any new pages
         * change.
         */
        void setViewArrayList(ArrayList<Pair<String, String>> viewArrayList) {
            this.viewArrayList = viewArrayList;
            notifyDataSetChanged();
        }

        /**
         * Creates a fresh fragment each time it is called. The page reads its URLs only from the
         * arguments bundle.
         */
        @Override
        public Fragment getItem(int position) {
            Pair<String, String> pair = viewArrayList.get(position);
            ImageLargeFragment imageLargeFragment = new ImageLargeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", pair.first);
            bundle.putString("thumbnailUrl", pair.second);
            imageLargeFragment.setArguments(bundle);
            return imageLargeFragment;
        }

        @Override
        public int getCount() {
            // The pager's count is the number of pairs, not the size of the source list.
            return viewArrayList.size();
        }
    }


    /**
     * Rebuilds the URL pairs from the list chosen by from, skipping null items and items without
     * img_url. Pager positions are used as source-list indexes in updateItem and the load loops,
     * so the two agree only while no item is skipped.
     */
    private void initViewPhotoLargeListData() {
        Logs.i("initViewPhotoLargeListData");
        // Cleared in place rather than replaced, because the adapter holds this same list object.
        if (fragmentViewPhotoLargeList != null && fragmentViewPhotoLargeList.size() > 0) {
            fragmentViewPhotoLargeList.clear();
        }
        switch (from) {
            case FROM_USER_ENSHRINE_LIST://来自于用户收藏页
                if (starPlanPhotoAlbumArrayList != null) {
                    for (int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++) {
                        StarPlanPhotoAlbum curStarPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(i);
                        // A skipped item yields no page, so the pager can end up shorter than the
                        // source list.
                        if (curStarPlanPhotoAlbum != null && curStarPlanPhotoAlbum.getImg_url() != null) {
                            String imgUrl = curStarPlanPhotoAlbum.getImg_url().getOrigin_pic();
                            String thumbnailUrl = curStarPlanPhotoAlbum.getImg_url().getThumbnail_pic();
                            Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                            fragmentViewPhotoLargeList.add(urlPair);
                        }
                    }
                }
                break;
            case FROM_PHOTO_REPLY_NOTIFICATION://来自于通知
                if (starPlanPhotoHdArrayList != null) {
                    for (int i = 0; i < starPlanPhotoHdArrayList.size(); i++) {
                        StarPlanPhotoHd curStarPlanPhotoHd = starPlanPhotoHdArrayList.get(i);
                        if (curStarPlanPhotoHd != null && curStarPlanPhotoHd.getImg_url() != null) {
                            String imgUrl = curStarPlanPhotoHd.getImg_url().getOrigin_pic();
                            String thumbnailUrl = curStarPlanPhotoHd.getImg_url().getThumbnail_pic();
                            Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                            fragmentViewPhotoLargeList.add(urlPair);
                        }
                    }
                }
                break;
            case FROM_PHOTO_ALBUM://来自于相册
                if (starPlanPhotoAlbumArrayList != null) {
                    for (int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++) {
                        StarPlanPhotoAlbum curStarPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(i);
                        if (curStarPlanPhotoAlbum != null && curStarPlanPhotoAlbum.getImg_url() != null) {
                            String imgUrl = curStarPlanPhotoAlbum.getImg_url().getOrigin_pic();
                            String thumbnailUrl = curStarPlanPhotoAlbum.getImg_url().getThumbnail_pic();
                            Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                            fragmentViewPhotoLargeList.add(urlPair);
                        }
                    }
                }
                break;
            case FROM_PHOTO_HD://来自于高清图
                if (starPlanPhotoHdArrayList != null) {
                    for (int i = 0; i < starPlanPhotoHdArrayList.size(); i++) {
                        StarPlanPhotoHd curStarPlanPhotoHd = starPlanPhotoHdArrayList.get(i);
                        if (curStarPlanPhotoHd != null && curStarPlanPhotoHd.getImg_url() != null) {
                            String imgUrl = curStarPlanPhotoHd.getImg_url().getOrigin_pic();
                            String thumbnailUrl = curStarPlanPhotoHd.getImg_url().getThumbnail_pic();
                            Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                            fragmentViewPhotoLargeList.add(urlPair);
                        }
                    }
                }
                break;
            case FROM_PHOTO_GEN:
                if (starPlanPhotoGenArrayList != null) {
                    for (int i = 0; i < starPlanPhotoGenArrayList.size(); i++) {
                        StarPlanPhotoGen curStarPlanPhotoGen = starPlanPhotoGenArrayList.get(i);
                        if (curStarPlanPhotoGen != null && curStarPlanPhotoGen.getImg_url() != null) {
                            String imgUrl = curStarPlanPhotoGen.getImg_url().getOrigin_pic();
                            String thumbnailUrl = curStarPlanPhotoGen.getImg_url().getThumbnail_pic();
                            Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                            fragmentViewPhotoLargeList.add(urlPair);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Starts one load for the current source unless one is already running. isMoreLoading is
     * cleared in each task's finish callback. An unknown source starts nothing and leaves the flag
     * false.
     */
    private void initMoreViewListData(int page) {
        Logs.i("initMoreViewListData currentPage==" + page);
        if (isMoreLoading) {
            return;
        }
        switch (from) {
            case FROM_USER_ENSHRINE_LIST://来自于用户收藏页
                isMoreLoading = true;
                loadMoreAlbum();
                break;
            case FROM_PHOTO_REPLY_NOTIFICATION://来自于通知
                isMoreLoading = true;
                loadMoreHd();
                break;
            case FROM_PHOTO_ALBUM://来自于相册
                isMoreLoading = true;
                loadMoreAlbum();
                break;
            case FROM_PHOTO_HD://来自于高清图
                isMoreLoading = true;
                loadMoreHd();
                break;
            case FROM_PHOTO_GEN:
                isMoreLoading = true;
                loadMoreGen();
                break;
        }
    }

    /**
     * Refreshes the pager with the grown list and keeps the current page selected. With an
     * unchanged position, setCurrentItem dispatches no onPageSelected.
     */
    private void updateList() {
        imageFragmentPagerAdapter.setViewArrayList(fragmentViewPhotoLargeList);
        viewPager.setCurrentItem(currentPosition);
    }

    private StarPhotoAlbumListTask starPhotoAlbumListTask;
    /**
     * Guards against overlapping loads. It is set in initMoreViewListData and cleared in each
     * finish callback.
     */
    private boolean isMoreLoading = false;//是否正在加载更多
    private StarPhotoListTask starPhotoListTask;
    private StarPhotoGenListTask starPhotoGenListTask;

    /**
     * Loads the next HD page through StarPhotoListTask. Fewer than 10 pairs requests page 1;
     * otherwise it requests currentPage + 1, so 20 pairs on page 2 requests page 3. A successful
     * non-empty response either replaces a short first page or is appended. Pairs are then added
     * for the new tail and the pager is refreshed.
     */
    private void loadMoreHd() {
        final int nextPage = currentPage + 1;
        final int curCurrentPage;
        // The 10-pair threshold treats a short starting list as a partial first page and fetches
        // page 1 in full.
        if (fragmentViewPhotoLargeList.size() < 10) {
            curCurrentPage = 1;
        } else {
            curCurrentPage = nextPage;
        }
        starPhotoListTask.getStarPhotoList(_id, starid, curCurrentPage, offset, new StarPhotoListCallback() {
            @Override
            public void getStarPhotoListError() {
            }

            @Override
            public void getStarPhotoListFinish() {
                // Clears the guard so the next last-page selection can load again.
                isMoreLoading = false;
            }

            @Override
            public void getStarPhotoListSuccess(StarPlanPhotoHdListResponse starPlanPhotoHdListResponse) {
                // Drops the result once the activity is destroyed, or finishing before API 17, so
                // destroyed views are never touched.
                if (!isActive()) {
                    return;
                }
                if (starPlanPhotoHdListResponse != null) {
                    if (starPlanPhotoHdListResponse.list != null && starPlanPhotoHdListResponse.list.length > 0) {
                        // Replaces rather than appends when fewer than 10 pairs exist and only
                        // page 1 is loaded. For example, with 6 pairs, page 1 is fetched, the
                        // whole list is replaced, and the loop below adds pairs from index 6 on.
                        if (fragmentViewPhotoLargeList.size() < 10 && currentPage == 1) {
                            StarPlanPhotoHd[] starPlanPhotoHds = starPlanPhotoHdListResponse.list;
                            starPlanPhotoHdArrayList.clear();
                            starPlanPhotoHdArrayList.addAll(Arrays.asList(starPlanPhotoHds));
                        } else {
                            // currentPage advances only when data is appended. An empty or failed
                            // response leaves the next request on the same page.
                            currentPage++;
                            StarPlanPhotoHd[] starPlanPhotoHds = starPlanPhotoHdListResponse.list;
                            starPlanPhotoHdArrayList.addAll(Arrays.asList(starPlanPhotoHds));
                        }
                        // Starts at the current pair count so earlier pairs are kept. For example,
                        // 20 pairs and 40 items adds pairs for indexes 20 to 39.
                        for (int i = fragmentViewPhotoLargeList.size(); i < starPlanPhotoHdArrayList.size(); i++) {
                            StarPlanPhotoHd curStarPlanPhotoHd = starPlanPhotoHdArrayList.get(i);
                            if (curStarPlanPhotoHd.getImg_url() != null) {
                                String imgUrl = curStarPlanPhotoHd.getImg_url().getOrigin_pic();
                                String thumbnailUrl = curStarPlanPhotoHd.getImg_url().getThumbnail_pic();
                                Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                                fragmentViewPhotoLargeList.add(urlPair);
                            }
                        }
                        // Runs only when the response had items. An empty page leaves the pager as
                        // it is.
                        updateList();
                    }
                }
            }
        });
    }

    /**
     * Same paging and merge rules as loadMoreHd, applied to the gen list through
     * StarPhotoGenListTask.
     */
    private void loadMoreGen() {
        final int nextPage = currentPage + 1;
        final int curCurrentPage;
        if (fragmentViewPhotoLargeList.size() < 10) {
            curCurrentPage = 1;
        } else {
            curCurrentPage = nextPage;
        }
        starPhotoGenListTask.getStarPhotoGenList(_id, starid, curCurrentPage, offset, new StarPhotoGenListCallback() {
            @Override
            public void getStarPhotoGenListError() {

            }

            @Override
            public void getStarPhotoGenListFinish() {
                isMoreLoading = false;
            }

            @Override
            public void getStarPhotoGenListSuccess(StarPlanPhotoGenListResponse starPlanPhotoGenListResponse) {
                if (!isActive()) {
                    return;
                }
                if (starPlanPhotoGenListResponse != null) {
                    if (starPlanPhotoGenListResponse.list != null && starPlanPhotoGenListResponse.list.length > 0) {
                        if (fragmentViewPhotoLargeList.size() < 10 && currentPage == 1) {
                            StarPlanPhotoGen[] starPlanPhotoGens = starPlanPhotoGenListResponse.list;
                            starPlanPhotoGenArrayList.clear();
                            starPlanPhotoGenArrayList.addAll(Arrays.asList(starPlanPhotoGens));
                        } else {
                            currentPage++;
                            StarPlanPhotoGen[] starPlanPhotoGens = starPlanPhotoGenListResponse.list;
                            starPlanPhotoGenArrayList.addAll(Arrays.asList(starPlanPhotoGens));
                        }
                        for (int i = fragmentViewPhotoLargeList.size(); i < starPlanPhotoGenArrayList.size(); i++) {
                            StarPlanPhotoGen curStarPlanPhotoGen = starPlanPhotoGenArrayList.get(i);
                            if (curStarPlanPhotoGen.getImg_url() != null) {
                                String imgUrl = curStarPlanPhotoGen.getImg_url().getOrigin_pic();
                                String thumbnailUrl = curStarPlanPhotoGen.getImg_url().getThumbnail_pic();
                                Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                                fragmentViewPhotoLargeList.add(urlPair);
                            }
                        }
                        updateList();
                    }
                }
            }
        });
    }

    /**
     * Same paging and merge rules as loadMoreHd, applied to the album list through
     * StarPhotoAlbumListTask. Both collection and album entries use it.
     */
    private void loadMoreAlbum() {
        final int nextPage = currentPage + 1;
        final int curCurrentPage;
        if (fragmentViewPhotoLargeList.size() < 10) {
            curCurrentPage = 1;
        } else {
            curCurrentPage = nextPage;
        }
        starPhotoAlbumListTask.getStarPhotoList(_id, starid, curCurrentPage, offset, new StarPhotoAlbumListCallback() {
            @Override
            public void getStarPhotoListError() {

            }

            @Override
            public void getStarPhotoListFinish() {
                isMoreLoading = false;
            }

            @Override
            public void getStarPhotoListSuccess(StarPlanPhotoAlbumListResponse starPlanPhotoAlbumListResponse) {
                if (!isActive()) {
                    return;
                }
                if (starPlanPhotoAlbumListResponse != null) {
                    if (starPlanPhotoAlbumListResponse.list != null && starPlanPhotoAlbumListResponse.list.length > 0) {
                        if (fragmentViewPhotoLargeList.size() < 10 && currentPage == 1) {
                            StarPlanPhotoAlbum[] starPlanPhotoAlbums = starPlanPhotoAlbumListResponse.list;
                            starPlanPhotoAlbumArrayList.clear();
                            starPlanPhotoAlbumArrayList.addAll(Arrays.asList(starPlanPhotoAlbums));
                        } else {
                            currentPage++;
                            StarPlanPhotoAlbum[] starPlanPhotoAlbums = starPlanPhotoAlbumListResponse.list;
                            starPlanPhotoAlbumArrayList.addAll(Arrays.asList(starPlanPhotoAlbums));
                        }
                        for (int i = fragmentViewPhotoLargeList.size(); i < starPlanPhotoAlbumArrayList.size(); i++) {
                            StarPlanPhotoAlbum curStarPlanPhotoAlbum = starPlanPhotoAlbumArrayList.get(i);
                            if (curStarPlanPhotoAlbum.getImg_url() != null) {
                                String imgUrl = curStarPlanPhotoAlbum.getImg_url().getOrigin_pic();
                                String thumbnailUrl = curStarPlanPhotoAlbum.getImg_url().getThumbnail_pic();
                                Pair<String, String> urlPair = new Pair<String, String>(imgUrl, thumbnailUrl);
                                fragmentViewPhotoLargeList.add(urlPair);
                            }
                        }
                        updateList();
                    }
                }
            }
        });
    }

    /**
     * isDestroyed exists only from API 17, so older versions fall back to isFinishing.
     */
    private boolean isActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed();
        } else {
            return !isFinishing();
        }
    }

    /**
     * Calls destroy on each loader that exists. It is used before the receiver swaps a list and
     * again in onDestroy.
     */
    private void cancelTask() {
        if (starPhotoListTask != null) {
            starPhotoListTask.destroy();
        }
        if (starPhotoGenListTask != null) {
            starPhotoGenListTask.destroy();
        }
        if (starPhotoAlbumListTask != null) {
            starPhotoAlbumListTask.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loaders, the receiver and the timer, so no callback reaches the destroyed
        // activity.
        cancelTask();
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
        handler.removeCallbacks(runnable);
        // Clears the shared lists this screen read from, and wrote back to when it opened the
        // detail screen.
        PhotoListManager.getInstance().clear();
    }
}
