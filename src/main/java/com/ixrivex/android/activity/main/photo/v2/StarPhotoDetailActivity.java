/*
 * Shows a swipeable viewer of a star's photos, with one NewStarPhotoDetailListFragment per photo
 * and a single PhotoCommentsPublishFragment docked below that follows the photo on screen. The
 * intent's "from" value picks one of three data lists (album, HD or gen items), which is taken
 * from the PhotoListManager singleton. initBundle reads the extras, addListener builds the
 * callbacks, and initedViews then creates the bottom bar and the pages in that order. Each page
 * change moves the title, the share payload, the bottom bar and analytics to the new photo, and
 * selecting the last page fetches the next server page through the matching list task and appends
 * pages. On destroy the list, possibly grown, is written back to PhotoListManager and a broadcast
 * reports the final index and page.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Keeps two fragment lists: fragmentViewPhotoOriList is built from the data, and
 * fragmentViewPhotoList is the instance the pager adapter reads, refilled from the first after
 * each build. The fields picid, picurl and starPlanPhotoDetailResponse describe the photo last
 * passed to updateItem, or the start photo chosen in initBundle, and the share button and bottom
 * bar read them from there.
 */
public class StarPhotoDetailActivity extends BaseActivityNew {

    /**
     * Values of the intent's "from" extra, each choosing a backing list: album and user-enshrine
     * modes use starPlanPhotoAlbumArrayList, HD and reply-notification modes use
     * starPlanPhotoHdArrayList, and gen mode uses starPlanPhotoGenArrayList. The same split is
     * repeated in initBundle, updateItem, initViewPhotoListData, initMoreViewListData, getList and
     * onDestroy, so a new mode has to be added to each of them.
     */
    public final static int FROM_USER_ENSHRINE_LIST = 10068;
    public final static int FROM_PHOTO_REPLY_NOTIFICATION = 10069;
    public final static int FROM_PHOTO_ALBUM = 10070;
    public final static int FROM_PHOTO_HD = 10071;
    public final static int FROM_PHOTO_GEN = 10074;
    public static final int TOAST_MESSAGE = 1881;
    private static final int USER_UN_LOGIN = 14;

    /**
     * Bound in initedViews before initBundle runs, because initBundle already writes the title.
     */
    private ImageView backImageView;
    private TextView titleTextView;
    private ImageView shareImageView;

    /**
     * Source mode; whenever extras exist, initBundle overwrites this initial value, with 0 if the
     * key is absent, which matches no mode.
     */
    private int from = FROM_PHOTO_ALBUM;
    /**
     * Start index read from the intent; after initBundle only currentPosition changes.
     */
    private int position;
    /**
     * Value from the intent, passed unchanged with every load-more request of all three list
     * tasks.
     */
    private String offset;
    /**
     * Forwarded to page fragments only in user-enshrine mode, together with photoAlbumType.
     */
    private String action;
    /**
     * Entry tag from the intent, set to "from_else_photo" when empty in each known mode; the value
     * "from_main_found_photo" enables the star-name lookup in initBundle and the share statistics
     * in share().
     */
    private String come_from;

    private int photoAlbumType;

    /**
     * Photo count from the "allcount" extra, used only as the second number in the counter title;
     * loading more pages does not change it.
     */
    private int total = 0;
    /**
     * Index of the page on screen, set from the intent and then by onPageSelected; updateItem,
     * refresh, the delayed fetch and the destroy broadcast all read it.
     */
    private int currentPosition = 0;
    /**
     * Original-size image URL of the photo on screen; updateItem rewrites it and onPageSelected
     * passes it to the bottom bar.
     */
    private String picurl;
    /**
     * Id of the photo on screen, kept in step with picurl and sent with analytics and the bottom
     * bar update.
     */
    private String picid;
    private int starid;
    private String starName;
    /**
     * The intent's _id, which differs from the photo ids: it goes with every list request, into
     * each page's bundle, to the bottom bar and to analytics.
     */
    private String _id;


    private ViewPager viewPager;
    /**
     * Server page number of the data loaded so far, taken from the intent; a load-more response
     * raises it by one except when it replaces a short first page.
     */
    private int currentPage = 1;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Same ArrayList instance the adapter holds, so clearing and refilling it changes what the
     * pager reads; updateList then tells the adapter to refresh.
     */
    private ArrayList<Fragment> fragmentViewPhotoList = new ArrayList<>();
    /**
     * Working list of page fragments in data order, one per non-null item of the active list at
     * build time; load-more appends to it before it is copied into fragmentViewPhotoList.
     */
    private ArrayList<Fragment> fragmentViewPhotoOriList = new ArrayList<>();

    /**
     * Share payload of the current photo (title, text, web page, image, collector, comment count),
     * refilled on each page change and read by share().
     */
    private StarPlanPhotoDetailResponse starPlanPhotoDetailResponse = new StarPlanPhotoDetailResponse();
    /**
     * Only the list matching from is used; initBundle replaces the empty initial list with the one
     * held by PhotoListManager, and load-more replaces or extends it.
     */
    private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<>();
    private ArrayList<StarPlanPhotoGen> starPlanPhotoGenArrayList = new ArrayList<>();
    private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<>();
    /**
     * Set just before a load-more request and cleared in the task's finish callback, so repeated
     * selections of the last page start at most one request at a time.
     */
    private boolean isMoreLoading;
    /**
     * Created in initedViews and destroyed through cancelTask in onDestroy.
     */
    private StarPhotoListTask starPhotoListTask;
    private StarPhotoGenListTask starPhotoGenListTask;
    private StarPhotoAlbumListTask starPhotoAlbumListTask;

    /**
     * Comment publish callbacks, built in addListener and given to the bottom bar, the comment
     * dialog and every page fragment; it must be assigned before any of those is created.
     */
    private BaseCommentsPublishListener listener;
    /**
     * Full-screen callback for the bottom bar; its only method has an empty body.
     */
    private PhotoCommentsPublishFragment.BaseFullListener fullListener;
    private View view;

    /**
     * 更新评论数的listener
     */
    private UpdateCommentListener updateCommentListener;

    /**
     * Bottom comment bar added into rl_comments_publish; one instance serves all pages and is
     * re-targeted to the current photo on each page change.
     */
    private PhotoCommentsPublishFragment publishFragment;

    /**
     * Only calls the superclass; all setup of this screen is done in initedViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        // The layout must provide iv_back, tv_title, iv_share, viewpager and rl_comments_publish,
        // which this class looks up or fills.
        return R.layout.star_plan_photo_detail;
    }

    @Override
    public void initedViews() {

        // A white status bar is used when light-mode icons can be set; otherwise the bar falls
        // back to dark gray.
        boolean isLightMode = StatusBarUtil.SetStatusBarLightMode(this, true);
        if (isLightMode) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
        // These lookups must come before initBundle, which writes titleTextView.
        backImageView = (ImageView) findViewById(R.id.iv_back);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        shareImageView = (ImageView) findViewById(R.id.iv_share);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Order matters: initBundle fills from, the ids and the data list that everything below
        // reads, and addListener creates listener and updateCommentListener, which are still null
        // before it yet are handed to the bottom bar and to every page fragment.
        initBundle();
        addListener();
        // The tasks must exist before the pager is set up, since any page selection that lands on
        // the last page calls a load-more method.
        starPhotoListTask = new StarPhotoListTask();
        starPhotoGenListTask = new StarPhotoGenListTask();
        starPhotoAlbumListTask = new StarPhotoAlbumListTask();


        // The bar receives come_from under the key "come_form", together with the star and the
        // start photo's id and URL.
        Bundle publishBundle = new Bundle();
        publishBundle.putString("come_form", come_from);
        publishBundle.putString("_id", _id);
        publishBundle.putInt("starid", starid);
        publishBundle.putString("starName", starName);
        publishBundle.putString("picid", picid);
        publishBundle.putString("picurl", picurl);

        // Starts on the photo chosen in initBundle; picid and picurl are null when the start index
        // lay past the end of the list.
        publishFragment = PhotoCommentsPublishFragment.newInstance(publishBundle);

        //监听一级发布评论
        publishFragment.setBaseCommentsPublishListener(listener);
        publishFragment.setBaseFullListener(fullListener);

        // commitAllowingStateLoss lets the add go through even when the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();
        // The bar starts collapsed and fetches the collect state of the start photo;
        // onPageSelected repeats the fetch for each later photo.
        publishFragment.full(false);
        publishFragment.startGetCollect();


        // Pages are built before the adapter is created so the adapter starts with the full list.
        initViewPhotoListData();
        viewPager.addOnPageChangeListener(pageChangeListener);//页面变化时的监听器
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentViewPhotoList);
        viewPager.setAdapter(viewPageAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(currentPosition);

        // Skips updateItem when the start index is past the end of the list, where get(position)
        // would fail. For an unknown mode getList is null and updateItem then only sends its
        // analytics call.
        if (getList() == null || currentPosition < getList().size()) {
            updateItem(currentPosition);
        }
        //延迟加载当前页的数据
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms later on the pager's queue and asks only the start page to fetch its
                // data; the size, range and instanceof checks turn an empty list or an
                // out-of-range index into a no-op.
                if (fragmentViewPhotoList != null && fragmentViewPhotoList.size() > 0 && currentPosition > -1 && currentPosition < fragmentViewPhotoList.size()) {
                    if (fragmentViewPhotoList.get(currentPosition) != null && fragmentViewPhotoList.get(currentPosition) instanceof NewStarPhotoDetailListFragment) {
                        ((NewStarPhotoDetailListFragment) fragmentViewPhotoList.get(currentPosition)).fetchData();
                    }
                }

            }
        }, 100);
    }


    /**
     * Points the title, picid, picurl and share payload at the item at position in the current
     * mode's list, then sends an analytics view event. Example: album mode with total 30 and
     * position 4 formats the title with 5 and 30. The index must lie inside the mode's list, since
     * every branch calls get(position).
     */
    private void updateItem(int position) {
        Logs.i("图片详情页 updateItem ：" + position);
        Collector collector = null;

        if (from == FROM_PHOTO_ALBUM) {
            titleTextView.setText(getResources().getString(R.string.photo_list_count, position + 1, total));
            StarPlanPhotoAlbum photoAlbum = starPlanPhotoAlbumArrayList.get(position);
            picid = photoAlbum.get_id();
            picurl = photoAlbum.getImg_url().getOrigin_pic();
            // This local _id is the photo's id and hides the field only inside the branch; the
            // analytics call at the end still sends the intent's _id.
            String _id = photoAlbum.get_id();
            String author_name = photoAlbum.getAuthor_name();
            ImgItem img_url = photoAlbum.getImg_url();
            String public_time = photoAlbum.getPublic_time();
            String web_page = photoAlbum.getWeb_page();
            collector = photoAlbum.getCollector();
            int comment_num = photoAlbum.getComment_num();
            starPlanPhotoDetailResponse.set_id(_id);
            starPlanPhotoDetailResponse.setAuthor_name(author_name);
            starPlanPhotoDetailResponse.setImg_url(img_url);
            starPlanPhotoDetailResponse.setPublic_time(public_time);
            // Share title and text are rebuilt from starName for each photo; only the id, author,
            // image, time, web page, collector and comment count differ from photo to photo.
            String title = "这张" + starName + "的图片美爆啦";
            String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
            starPlanPhotoDetailResponse.setTitle(title);
            starPlanPhotoDetailResponse.setText(text);
            starPlanPhotoDetailResponse.setWeb_page(web_page);
            starPlanPhotoDetailResponse.setCollector(collector);
            starPlanPhotoDetailResponse.setComment_num(comment_num);
        } else if (from == FROM_PHOTO_HD) {
            // HD mode fills the same fields from the HD list and uses its own counter format.
            titleTextView.setText(getResources().getString(R.string.hd_photo_list_count, position + 1, total));
            StarPlanPhotoHd photoAlbum = starPlanPhotoHdArrayList.get(position);
            picid = photoAlbum.get_id();
            picurl = photoAlbum.getImg_url().getOrigin_pic();
            String _id = photoAlbum.get_id();
            String author_name = photoAlbum.getAuthor_name();
            ImgItem img_url = photoAlbum.getImg_url();
            String public_time = photoAlbum.getPublic_time();
            String web_page = photoAlbum.getWeb_page();
            collector = photoAlbum.getCollector();
            int comment_num = photoAlbum.getComment_num();
            starPlanPhotoDetailResponse.set_id(_id);
            starPlanPhotoDetailResponse.setAuthor_name(author_name);
            starPlanPhotoDetailResponse.setImg_url(img_url);
            starPlanPhotoDetailResponse.setPublic_time(public_time);
            String title = "这张" + starName + "的图片美爆啦";
            String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
            starPlanPhotoDetailResponse.setTitle(title);
            starPlanPhotoDetailResponse.setText(text);
            starPlanPhotoDetailResponse.setWeb_page(web_page);
            starPlanPhotoDetailResponse.setCollector(collector);
            starPlanPhotoDetailResponse.setComment_num(comment_num);
        } else if (from == FROM_PHOTO_GEN) {
            // Gen mode fills the same fields from the gen list with the gen counter format.
            titleTextView.setText(getResources().getString(R.string.gen_photo_list_count, position + 1, total));
            StarPlanPhotoGen photoAlbum = starPlanPhotoGenArrayList.get(position);
            picid = photoAlbum.get_id();
            picurl = photoAlbum.getImg_url().getOrigin_pic();
            String _id = photoAlbum.get_id();
            String author_name = photoAlbum.getAuthor_name();
            ImgItem img_url = photoAlbum.getImg_url();
            String public_time = photoAlbum.getPublic_time();
            String web_page = photoAlbum.getWeb_page();
            collector = photoAlbum.getCollector();
            int comment_num = photoAlbum.getComment_num();
            starPlanPhotoDetailResponse.set_id(_id);
            starPlanPhotoDetailResponse.setAuthor_name(author_name);
            starPlanPhotoDetailResponse.setImg_url(img_url);
            starPlanPhotoDetailResponse.setPublic_time(public_time);
            String title = "这张" + starName + "的图片美爆啦";
            String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
            starPlanPhotoDetailResponse.setTitle(title);
            starPlanPhotoDetailResponse.setText(text);
            starPlanPhotoDetailResponse.setWeb_page(web_page);
            starPlanPhotoDetailResponse.setCollector(collector);
            starPlanPhotoDetailResponse.setComment_num(comment_num);
        } else if (from == FROM_USER_ENSHRINE_LIST) {
            // User-enshrine mode reads the album list but shows a fixed title instead of a
            // counter.
            titleTextView.setText("图片详情");
            StarPlanPhotoAlbum photoAlbum = starPlanPhotoAlbumArrayList.get(position);
            picid = photoAlbum.get_id();
            picurl = photoAlbum.getImg_url().getOrigin_pic();
            String _id = photoAlbum.get_id();
            String author_name = photoAlbum.getAuthor_name();
            ImgItem img_url = photoAlbum.getImg_url();
            String public_time = photoAlbum.getPublic_time();
            String web_page = photoAlbum.getWeb_page();
            collector = photoAlbum.getCollector();
            int comment_num = photoAlbum.getComment_num();
            starPlanPhotoDetailResponse.set_id(_id);
            starPlanPhotoDetailResponse.setAuthor_name(author_name);
            starPlanPhotoDetailResponse.setImg_url(img_url);
            starPlanPhotoDetailResponse.setPublic_time(public_time);
            String title = "这张" + starName + "的图片美爆啦";
            String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
            starPlanPhotoDetailResponse.setTitle(title);
            starPlanPhotoDetailResponse.setText(text);
            starPlanPhotoDetailResponse.setWeb_page(web_page);
            starPlanPhotoDetailResponse.setCollector(collector);
            starPlanPhotoDetailResponse.setComment_num(comment_num);
        }  else if (from == FROM_PHOTO_REPLY_NOTIFICATION) {
            // Reply-notification mode reads the HD list and also shows the fixed title.
            titleTextView.setText("图片详情");
            StarPlanPhotoHd photoAlbum = starPlanPhotoHdArrayList.get(position);
            picid = photoAlbum.get_id();
            picurl = photoAlbum.getImg_url().getOrigin_pic();
            String _id = photoAlbum.get_id();
            String author_name = photoAlbum.getAuthor_name();
            ImgItem img_url = photoAlbum.getImg_url();
            String public_time = photoAlbum.getPublic_time();
            String web_page = photoAlbum.getWeb_page();
            collector = photoAlbum.getCollector();
            int comment_num = photoAlbum.getComment_num();
            starPlanPhotoDetailResponse.set_id(_id);
            starPlanPhotoDetailResponse.setAuthor_name(author_name);
            starPlanPhotoDetailResponse.setImg_url(img_url);
            starPlanPhotoDetailResponse.setPublic_time(public_time);
            String title = "这张" + starName + "的图片美爆啦";
            String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
            starPlanPhotoDetailResponse.setTitle(title);
            starPlanPhotoDetailResponse.setText(text);
            starPlanPhotoDetailResponse.setWeb_page(web_page);
            starPlanPhotoDetailResponse.setCollector(collector);
            starPlanPhotoDetailResponse.setComment_num(comment_num);
        }
        // collector is still null here when from matched no branch.
        SensorsApi.mainPlanStarPhotoDetail(starid, starName, picid, _id, collector);
    }

    //加载图片列表数据
    private void initViewPhotoListData() {
        // Rebuilds both fragment lists from the current mode's data list: each non-null item gets
        // a NewStarPhotoDetailListFragment carrying the star, the intent's _id, its own index as
        // photoViewpagerPosition and the item as a parcelable. Null items get no page, so page
        // indices equal data indices only while the list holds no nulls.
        Logs.i("initViewPhotoListData");
        if (fragmentViewPhotoOriList != null && fragmentViewPhotoOriList.size() > 0) {
            fragmentViewPhotoOriList.clear();
        }
        // Album and user-enshrine modes share the album list.
        if (from == FROM_PHOTO_ALBUM || from == FROM_USER_ENSHRINE_LIST) {
            for (int i = 0; i < starPlanPhotoAlbumArrayList.size(); i++) {
                StarPlanPhotoAlbum single = starPlanPhotoAlbumArrayList.get(i);
                if (single != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("starid", starid);
                    bundle.putString("starName", starName);
                    bundle.putString("_id", _id);
                    bundle.putInt("photoViewpagerPosition", i);
                    // These pages are always tagged FROM_PHOTO_ALBUM; the enshrine case is told
                    // apart by fromUserEnshrinelist instead.
                    bundle.putInt("from", FROM_PHOTO_ALBUM);
                    bundle.putParcelable("starPlanPhotoAlbum", single);
                    bundle.putString("come_from", come_from);
                    // In user-enshrine mode the come_from written just above is replaced by the
                    // photo's own id.
                    if (from == FROM_USER_ENSHRINE_LIST) {
                        bundle.putString("come_from", single.get_id());
                    }
                    // Enshrine pages also receive photoAlbumType and action.
                    if (this.from == FROM_USER_ENSHRINE_LIST) {
                        bundle.putBoolean("fromUserEnshrinelist", true);
                        bundle.putInt("photoAlbumType", photoAlbumType);
                        bundle.putString("action", action);
                    } else {
                        bundle.putBoolean("fromUserEnshrinelist", false);
                    }
                    // listener and updateCommentListener must already be set by addListener,
                    // because the fragment receives them at creation.
                    NewStarPhotoDetailListFragment frag = NewStarPhotoDetailListFragment.newInstance(bundle, listener, updateCommentListener);
                    fragmentViewPhotoOriList.add(frag);
                }
            }
        } else if (from == FROM_PHOTO_HD || from == FROM_PHOTO_REPLY_NOTIFICATION) {
            // HD and reply-notification modes share the HD list, and both tag their pages
            // FROM_PHOTO_HD.
            for (int i = 0; i < starPlanPhotoHdArrayList.size(); i++) {
                StarPlanPhotoHd single = starPlanPhotoHdArrayList.get(i);
                if (single != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("starid", starid);
                    bundle.putString("starName", starName);
                    bundle.putString("_id", _id);
                    bundle.putInt("photoViewpagerPosition", i);
                    bundle.putInt("from", FROM_PHOTO_HD);
                    bundle.putParcelable("starPlanPhotoHd", single);
                    bundle.putString("come_from", come_from);
                    if (this.from == FROM_USER_ENSHRINE_LIST) {
                        bundle.putBoolean("fromUserEnshrinelist", true);
                        bundle.putInt("photoAlbumType", photoAlbumType);
                        bundle.putString("action", action);
                    } else {
                        bundle.putBoolean("fromUserEnshrinelist", false);
                    }

                    NewStarPhotoDetailListFragment frag = NewStarPhotoDetailListFragment.newInstance(bundle, listener, updateCommentListener);
                    fragmentViewPhotoOriList.add(frag);
                }
            }
        } else if (from == FROM_PHOTO_GEN) {
            // Gen mode passes from itself, which is FROM_PHOTO_GEN inside this branch.
            for (int i = 0; i < starPlanPhotoGenArrayList.size(); i++) {
                StarPlanPhotoGen single = starPlanPhotoGenArrayList.get(i);
                if (single != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("starid", starid);
                    bundle.putString("starName", starName);
                    bundle.putString("_id", _id);
                    bundle.putInt("photoViewpagerPosition", i);
                    bundle.putInt("from", from);
                    bundle.putParcelable("starPlanPhotoGen", single);
                    bundle.putString("come_from", come_from);
                    if (this.from == FROM_USER_ENSHRINE_LIST) {
                        bundle.putBoolean("fromUserEnshrinelist", true);
                        bundle.putInt("photoAlbumType", photoAlbumType);
                        bundle.putString("action", action);
                    } else {
                        bundle.putBoolean("fromUserEnshrinelist", false);
                    }
                    NewStarPhotoDetailListFragment frag = NewStarPhotoDetailListFragment.newInstance(bundle, listener, updateCommentListener);
                    fragmentViewPhotoOriList.add(frag);
                }
            }
        }

        // The adapter's list is replaced only when something was built, so an empty data list
        // leaves it unchanged.
        if (fragmentViewPhotoOriList != null && fragmentViewPhotoOriList.size() > 0) {
            if (fragmentViewPhotoList != null && fragmentViewPhotoList.size() > 0) {
                fragmentViewPhotoList.clear();
            }
            if (fragmentViewPhotoList != null) {
                fragmentViewPhotoList.addAll(fragmentViewPhotoOriList);
            }
        }

    }


    /**
     * Drives the per-photo state: each selection moves the title, share payload, bottom bar and
     * analytics to the new photo, and selecting the final page starts loading more photos.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int position) {
            // Stored first because updateItem, refresh and the destroy broadcast read
            // currentPosition.
            currentPosition = position;

            PublicMethod.commonCount("view_image_detail_viewpager_switch", null, null);

            // Must run before the bar update below, since it sets the picid and picurl the bar is
            // given.
            updateItem(currentPosition);

            if (publishFragment != null) {
                // The bar is re-targeted, then reloads comments and collect state for the new
                // photo.
                publishFragment.updateItem(starid, starName, _id, picid, picurl);
                publishFragment.startGetComments();
                publishFragment.startGetCollect();
            }

            // Example: with 20 pages, selecting index 19 triggers a load; the page argument passed
            // on is only logged.
            if (position == viewPager.getAdapter().getCount() - 1) {
                initMoreViewListData(currentPage);
            }
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    //动态开辟Fragment的数据源（这部分数据源是根据滑动动态加载的数据的）
    private void updateList() {
        // Copies the working list into the adapter's list and refreshes the pager. Because the
        // adapter keeps the default getItemPosition, pages already shown keep their fragments and
        // only the new trailing pages appear.
        if (fragmentViewPhotoOriList != null && fragmentViewPhotoOriList.size() > 0) {
            if (fragmentViewPhotoList != null && fragmentViewPhotoList.size() > 0) {
                fragmentViewPhotoList.clear();
            }
            if (fragmentViewPhotoList != null) {
                fragmentViewPhotoList.addAll(fragmentViewPhotoOriList);
            }
        }
        viewPageAdapter.setViewArrayList(fragmentViewPhotoList);

        // Re-selects the current index so the pager stays on the photo being viewed.
        viewPager.setCurrentItem(currentPosition);
    }

    //加载更多的那部分数据（动态开辟Fragment的数据源）
    private void initMoreViewListData(int page) {
        // Starts a load-more request for the current mode unless one is in flight; the flag is set
        // before the call, so another last-page selection is ignored until the finish callback
        // clears it.
        Logs.i("initMoreViewListData currentPage==" + page);
        if (isMoreLoading) {
            return;
        }
        // An unknown mode makes no request and leaves the flag false.
        if (from == FROM_PHOTO_ALBUM || from == FROM_USER_ENSHRINE_LIST) {
            isMoreLoading = true;
            loadMoreAlbum();
        } else if (from == FROM_PHOTO_HD || from == FROM_PHOTO_REPLY_NOTIFICATION) {
            isMoreLoading = true;
            loadMoreHd();
        } else if (from == FROM_PHOTO_GEN) {
            isMoreLoading = true;
            loadMoreGen();
        }
    }

    /**
     * Requests the next server page of HD items, used by HD and reply-notification modes, and adds
     * pages for the new items.
     */
    private void loadMoreHd() {
        int curpage = 1;
        // The next page is currentPage + 1, but while fewer than 10 pages exist page 1 is
        // requested again. Example: currentPage 2 with 25 pages requests page 3; with 7 pages it
        // requests page 1.
        curpage = (currentPage + 1);
        if (fragmentViewPhotoOriList.size() < 10) {
            curpage = 1;
        }
        starPhotoListTask.getStarPhotoList(_id, starid, curpage, offset, new StarPhotoListCallback() {
            @Override
            public void getStarPhotoListSuccess(StarPlanPhotoHdListResponse starPlanPhotoHdListResponse) {
                // Drops the response once the activity is destroyed or finishing, so no fragments
                // are built for a closed screen.
                if (!isActive()) {
                    return;
                }

                if (starPlanPhotoHdListResponse != null) {
                    // A null or empty response changes nothing: currentPage stays and the next
                    // last-page selection asks for the same page.
                    if (starPlanPhotoHdListResponse.list != null && starPlanPhotoHdListResponse.list.length > 0) {
                        // A short first page is replaced by the fresh page-1 result; otherwise the
                        // result is appended and currentPage advances. Example: 7 pages,
                        // currentPage 1 and 10 items back: the list becomes those 10 items and
                        // currentPage stays 1.
                        if (fragmentViewPhotoOriList.size() < 10 && currentPage == 1) {
                            StarPlanPhotoHd[] arrays = starPlanPhotoHdListResponse.list;
                            starPlanPhotoHdArrayList.clear();
                            starPlanPhotoHdArrayList.addAll(Arrays.asList(arrays));
                        } else {
                            currentPage++;
                            StarPlanPhotoHd[] arrays = starPlanPhotoHdListResponse.list;
                            starPlanPhotoHdArrayList.addAll(Arrays.asList(arrays));
                        }
                        // Builds pages only for items past the last built page, so existing
                        // fragments are kept. In the example above, indices 7 to 9 get new
                        // fragments.
                        for (int i = fragmentViewPhotoOriList.size(); i < starPlanPhotoHdArrayList.size(); i++) {
                            StarPlanPhotoHd single = starPlanPhotoHdArrayList.get(i);
                            Bundle bundle = new Bundle();
                            bundle.putInt("starid", starid);
                            bundle.putString("starName", starName);
                            bundle.putString("_id", _id);
                            bundle.putInt("photoViewpagerPosition", i);
                            bundle.putInt("from", FROM_PHOTO_HD);
                            bundle.putParcelable("starPlanPhotoHd", single);
                            bundle.putString("come_from", come_from);
                            if (from == FROM_USER_ENSHRINE_LIST) {
                                bundle.putBoolean("fromUserEnshrinelist", true);
                                bundle.putInt("photoAlbumType", photoAlbumType);
                                bundle.putString("action", action);
                            } else {
                                bundle.putBoolean("fromUserEnshrinelist", false);
                            }
                            NewStarPhotoDetailListFragment frag = NewStarPhotoDetailListFragment.newInstance(bundle, listener, updateCommentListener);
                            fragmentViewPhotoOriList.add(frag);
                        }
                        // Publishes the new pages to the pager while keeping the current index.
                        updateList();
                    }
                }

            }

            @Override
            public void getStarPhotoListFinish() {
                // Clears the in-flight flag so the next last-page selection can load again.
                isMoreLoading = false;
            }

            // Errors take no action here; the in-flight flag is cleared only by the finish
            // callback.
            @Override
            public void getStarPhotoListError() {

            }
        });
    }

    /**
     * Gen-mode counterpart of loadMoreHd: same page choice, replace-or-append rule and page
     * building, using the gen task and list and tagging pages FROM_PHOTO_GEN.
     */
    private void loadMoreGen() {
        int curpage = 1;
        curpage = (currentPage + 1);
        if (fragmentViewPhotoOriList.size() < 10) {
            curpage = 1;
        }
        starPhotoGenListTask.getStarPhotoGenList(_id, starid, curpage, offset, new StarPhotoGenListCallback() {
            @Override
            public void getStarPhotoGenListSuccess(StarPlanPhotoGenListResponse starplanphotoGenListResponse) {
                if (!isActive()) {
                    return;
                }

                if (starplanphotoGenListResponse != null) {
                    if (starplanphotoGenListResponse.list != null && starplanphotoGenListResponse.list.length > 0) {
                        // Same rule as in loadMoreHd: a short first page is replaced, otherwise
                        // the items are appended and currentPage advances.
                        if (fragmentViewPhotoOriList.size() < 10 && currentPage == 1) {
                            StarPlanPhotoGen[] arrays = starplanphotoGenListResponse.list;
                            starPlanPhotoGenArrayList.clear();
                            starPlanPhotoGenArrayList.addAll(Arrays.asList(arrays));
                        } else {
                            currentPage++;
                            StarPlanPhotoGen[] arrays = starplanphotoGenListResponse.list;
                            starPlanPhotoGenArrayList.addAll(Arrays.asList(arrays));
                        }
                        // Only items past the last built page get new fragments.
                        for (int i = fragmentViewPhotoOriList.size(); i < starPlanPhotoGenArrayList.size(); i++) {
                            StarPlanPhotoGen single = starPlanPhotoGenArrayList.get(i);
                            Bundle bundle = new Bundle();
                            bundle.putInt("starid", starid);
                            bundle.putString("starName", starName);
                            bundle.putString("_id", _id);
                            bundle.putInt("photoViewpagerPosition", i);
                            bundle.putInt("from", FROM_PHOTO_GEN);
                            bundle.putParcelable("starPlanPhotoGen", single);
                            bundle.putString("come_from", come_from);
                            if (from == FROM_USER_ENSHRINE_LIST) {
                                bundle.putBoolean("fromUserEnshrinelist", true);
                                bundle.putInt("photoAlbumType", photoAlbumType);
                                bundle.putString("action", action);
                            } else {
                                bundle.putBoolean("fromUserEnshrinelist", false);
                            }
                            NewStarPhotoDetailListFragment frag = NewStarPhotoDetailListFragment.newInstance(bundle, listener, updateCommentListener);
                            fragmentViewPhotoOriList.add(frag);
                        }
                        updateList();
                    }
                }

            }

            @Override
            public void getStarPhotoGenListFinish() {
                isMoreLoading = false;
            }

            @Override
            public void getStarPhotoGenListError() {

            }
        });
    }

    /**
     * Album counterpart of loadMoreHd, used for album and user-enshrine modes; pages are tagged
     * FROM_PHOTO_ALBUM and receive the enshrine extras when from is user-enshrine.
     */
    private void loadMoreAlbum() {
        int curpage = 1;
        curpage = (currentPage + 1);
        if (fragmentViewPhotoOriList.size() < 10) {
            curpage = 1;
        }
        starPhotoAlbumListTask.getStarPhotoList(_id, starid, curpage, offset, new StarPhotoAlbumListCallback() {
            @Override
            public void getStarPhotoListSuccess(StarPlanPhotoAlbumListResponse starPlanPhotoAlbumListResponse) {
                if (!isActive()) {
                    return;
                }
                if (starPlanPhotoAlbumListResponse != null) {
                    if (starPlanPhotoAlbumListResponse.list != null && starPlanPhotoAlbumListResponse.list.length > 0) {
                        // A short first page is replaced by the page-1 result; otherwise the items
                        // are appended and currentPage advances.
                        if (fragmentViewPhotoOriList.size() < 10 && currentPage == 1) {
                            StarPlanPhotoAlbum[] arrays = starPlanPhotoAlbumListResponse.list;
                            starPlanPhotoAlbumArrayList.clear();
                            starPlanPhotoAlbumArrayList.addAll(Arrays.asList(arrays));
                        } else {
                            currentPage++;
                            StarPlanPhotoAlbum[] arrays = starPlanPhotoAlbumListResponse.list;
                            starPlanPhotoAlbumArrayList.addAll(Arrays.asList(arrays));
                        }

                        // Only items past the last built page get new fragments.
                        for (int i = fragmentViewPhotoOriList.size(); i < starPlanPhotoAlbumArrayList.size(); i++) {
                            StarPlanPhotoAlbum single = starPlanPhotoAlbumArrayList.get(i);
                            Bundle bundle = new Bundle();
                            bundle.putInt("starid", starid);
                            bundle.putString("starName", starName);
                            bundle.putString("_id", _id);
                            bundle.putInt("photoViewpagerPosition", i);
                            bundle.putInt("from", FROM_PHOTO_ALBUM);
                            bundle.putParcelable("starPlanPhotoAlbum", single);
                            bundle.putString("come_from", come_from);
                            if (from == FROM_USER_ENSHRINE_LIST) {
                                bundle.putBoolean("fromUserEnshrinelist", true);
                                bundle.putInt("photoAlbumType", photoAlbumType);
                                bundle.putString("action", action);
                            } else {
                                bundle.putBoolean("fromUserEnshrinelist", false);
                            }
                            NewStarPhotoDetailListFragment frag = NewStarPhotoDetailListFragment.newInstance(bundle, listener, updateCommentListener);
                            fragmentViewPhotoOriList.add(frag);

                        }
                        updateList();
                    }
                }

            }

            @Override
            public void getStarPhotoListFinish() {
                isMoreLoading = false;
            }

            @Override
            public void getStarPhotoListError() {

            }
        });
    }

    /**
     * Destroys each list task that was created; called from onDestroy.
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

    private boolean isActive() {
        // isDestroyed exists only from API 17, so older devices fall back to isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed();
        }
        return !isFinishing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tasks are destroyed before the list is handed back; isActive additionally stops any
        // late success callback from building pages.
        cancelTask();
        // Hands the list, which load-more may have grown, back to PhotoListManager so its next
        // reader sees the appended items; an empty list is not written.
        switch (from) {
            case FROM_PHOTO_ALBUM:
                if (starPlanPhotoAlbumArrayList != null && (!(starPlanPhotoAlbumArrayList.isEmpty()))) {
                    PhotoListManager.getInstance().setStarPlanPhotoAlbums(starPlanPhotoAlbumArrayList);
                }
                break;
            case FROM_PHOTO_GEN:
                if (starPlanPhotoGenArrayList != null && (!starPlanPhotoGenArrayList.isEmpty())) {
                    PhotoListManager.getInstance().setStarPlanPhotoGens(starPlanPhotoGenArrayList);
                }
                break;
            case FROM_PHOTO_HD:
                if (starPlanPhotoHdArrayList != null && (!starPlanPhotoHdArrayList.isEmpty())) {
                    PhotoListManager.getInstance().setStarPlanPhotoHds(starPlanPhotoHdArrayList);
                }
                break;
            // User-enshrine and reply-notification modes write back to the album and HD slots, the
            // same lists initBundle read them from.
            case FROM_USER_ENSHRINE_LIST:
                if (starPlanPhotoAlbumArrayList != null && (!starPlanPhotoAlbumArrayList.isEmpty())) {
                    PhotoListManager.getInstance().setStarPlanPhotoAlbums(starPlanPhotoAlbumArrayList);
                }
                break;
            case FROM_PHOTO_REPLY_NOTIFICATION:
                if (starPlanPhotoHdArrayList != null && (!starPlanPhotoHdArrayList.isEmpty())) {
                    PhotoListManager.getInstance().setStarPlanPhotoHds(starPlanPhotoHdArrayList);
                }
                break;
            default:
                break;
        }

        // Only when the mode's list is non-empty, broadcasts update_large_image_data through the
        // application context with the mode, the final index and the page number.
        if (getList() != null && !getList().isEmpty()) {
            Intent localIntent = new Intent();
            localIntent.setAction("update_large_image_data");
            localIntent.putExtra("from", from);
            localIntent.putExtra("position", currentPosition);
            localIntent.putExtra("currentPage", currentPage);
            IdolApplication.getContext().sendBroadcast(localIntent);
        }

    }

    /**
     * Raw list backing the current mode, or null when from matches no mode.
     */
    private ArrayList getList() {
        ArrayList list;
        switch (from) {
            case FROM_PHOTO_ALBUM:
                list = starPlanPhotoAlbumArrayList;
                break;
            case FROM_USER_ENSHRINE_LIST:
                list = starPlanPhotoAlbumArrayList;
                break;
            case FROM_PHOTO_REPLY_NOTIFICATION:
                list = starPlanPhotoHdArrayList;
                break;
            case FROM_PHOTO_GEN:
                list = starPlanPhotoGenArrayList;
                break;
            case FROM_PHOTO_HD:
                list = starPlanPhotoHdArrayList;
                break;
            default:
                list = null;
                break;
        }
        return list;
    }


    /**
     * Wires the back and share buttons and builds the two comment listeners; it must run before
     * anything that is given listener or updateCommentListener.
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
                share();
            }
        });

        // Page fragments call this when a photo's comment count changes.
        updateCommentListener = new UpdateCommentListener() {
            @Override
            public void updateComment(String picId, int commentNum) {
                if(publishFragment != null) {
                    //分发给fragment中的子fragment
                    String publishPicId = publishFragment.getPicId();
                    // Only a count for the photo the bar is showing is applied, so neighbouring
                    // pages kept alive by the pager cannot overwrite it.
                    if(picId != null && picId.equals(publishPicId)) {
                        publishFragment.updateComment(commentNum);
                    }
                }

            }

            @Override
            public void updateCommentDelStatistical() {
                // Delete statistics from any page are passed to the bar without a photo check.
                if(publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }
        };

        //监听一级发布评论
        listener = new BaseCommentsPublishListener() {

            // Most callbacks of this listener only log; photo publishing opens the comment dialog,
            // and the done and fail callbacks refresh the page on screen and the bar's counters.
            @Override
            public void clickToPublishNews(int starid, String _id, StarPlanNews item) {
                Logs.i("clickToPublishNews starid ==" + starid + ", _id ==" + _id + ", item ==" + item);

            }

            @Override
            public void clickToPublishPhoto(int starid, String _id, String come_from, String picid) {
                // Opens the comment dialog for this photo and passes this same listener, so its
                // publish and delete results come back to the callbacks below.
                PhotoCommentsPublishFragmentDialog.create(StarPhotoDetailActivity.this, getSupportFragmentManager(),
                        this,starid,picid).setViewListener(new PhotoCommentsPublishFragmentDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        Logs.i("bindView");
                    }
                }).setLayoutRes(R.layout.popup_comment_view_v2)//布局
                        .setDimAmount(0.5f)              //设置遮罩层
                        .setTag("publish").show();            //显示dialog
            }

            @Override
            public void clickToPublishsocial(String come_from, MainFoundsocialDetailItem item) {
                Logs.i("clickToPublishsocial");
            }

            @Override
            public void clickToPublishsocialSinglereply(String come_from, String starid, String feedid, String picid, String reply_uid) {
                Logs.i("clickToPublishsocialSinglereply");

            }

            @Override
            public void clickToPublishquanzi(String come_from, QuanziNew item, QuanziHuatiMessage itemHuati) {
                Logs.i("clickToPublishquanzi");

            }

            @Override
            public void clickToPublishquanziSinglereply(String come_from, String starid, String feedid, String picid, String reply_uid) {
                Logs.i("clickToPublishquanziSinglereply");

            }

            @Override
            public void clickToPublishsubscribe(String come_from, IdolsubscribeDetail itemIdolsubscribeDetail) {
                Logs.i("clickToPublishsubscribe");

            }

            @Override
            public void clickToPublishsubscribeSinglereply(String come_from, String starid, String feedid, String picid, String reply_uid) {
                Logs.i("clickToPublishsubscribeSinglereply");

            }

            @Override
            public void clickToPublishPlan(String come_from, StarPlanSingleResponse item) {
                Logs.i("clickToPublishPlan");

            }

            @Override
            public void clickToPublishPlanSinglereply(String come_from, String starid, String feedid, String picid, String reply_uid) {
                Logs.i("clickToPublishPlanSinglereply");

            }

            @Override
            public void jumpTocomments() {
                Logs.i("jumpTocomments");
            }

            @Override
            public void publishwindowDismiss() {
                Logs.i("publishwindowDismiss");
                IdolUtil.closeInputMethod(view);
            }

            // A new comment refreshes the page on screen, then updates the bar's statistics.
            @Override
            public void publishcommentDone() {
                Logs.i("publishcommentDone");

                refresh();

                //更新一下数
                if(publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                }
            }

            @Override
            public void publishcommentFail() {
                Logs.i("publishcommentFail");
                //更新一下数
                if(publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                }
            }

            // After a delete the page on screen is refreshed and the bar's delete statistics
            // updated.
            @Override
            public void deletecommentDone() {
                Logs.i("deletecommentDone");

                refresh();

                if(publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }

            @Override
            public void deletecommentFail() {
                Logs.i("deletecommentFail");
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
                //更新一下数
                if(publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }

            @Override
            public void publishrecommentDone() {
                Logs.i("publishrecommentDone");
                refresh();

                if(publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                }
            }

            // On failure only the bar's counters are updated; the page is not refreshed.
            @Override
            public void publishrecommentFail() {
                Logs.i("publishrecommentFail");
                if(publishFragment != null) {
                    publishFragment.updateCommentstatistical();
                }
            }

            @Override
            public void deleterecommentDone() {
                Logs.i("deleterecommentDone");
                refresh();

                if(publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }

            @Override
            public void deleterecommentFail() {
                Logs.i("deleterecommentFail");
                if(publishFragment != null) {
                    publishFragment.updateCommentdelstatistical();
                }
            }
        };

        // Full-screen changes of the bar are ignored.
        fullListener = new PhotoCommentsPublishFragment.BaseFullListener() {
            @Override
            public void onfull(boolean isfull) {

            }
        };
    }

    /**
     * Asks the page on screen to reload; it returns quietly when the list is null, the index is
     * past its end or the slot is null. Fragments come only from initViewPhotoListData and the
     * load-more methods, so the cast matches what they add.
     */
    private void refresh() {
        if(fragmentViewPhotoList == null) { return; }
        if(currentPosition >= fragmentViewPhotoList.size()) { return; }
        if(fragmentViewPhotoList.get(currentPosition) == null) { return; }
        ((NewStarPhotoDetailListFragment)fragmentViewPhotoList.get(currentPosition)).refresh();
    }

    /**
     * Opens the share panel for the current photo from starPlanPhotoDetailResponse. Nothing is
     * shared without a title, which is set only once a known mode has filled the payload, or
     * without a web page; a missing image falls back to a fixed default thumbnail URL.
     */
    private void share() {
        if (starPlanPhotoDetailResponse == null || TextUtils.isEmpty(starPlanPhotoDetailResponse.getTitle())) {
            return;
        }
        String title = starPlanPhotoDetailResponse.getTitle();
        String text = starPlanPhotoDetailResponse.getText();
        String web_page = starPlanPhotoDetailResponse.getWeb_page();

        String thumbnail_pic;
        if (starPlanPhotoDetailResponse.getImg_url() != null) {
            thumbnail_pic = starPlanPhotoDetailResponse.getImg_url().getThumbnail_pic();
        } else {
            thumbnail_pic = "https://img.starphoto.example/android_sys/app_logo.jpg";
        }

        if (web_page == null || TextUtils.isEmpty(web_page)) {
            return;
        }

        ShareSdkManager.showShare(StarPhotoDetailActivity.this, title, text, thumbnail_pic, web_page, new ShareSdkManager.IdolShareListener() {
            @Override
            public void onComplete(Platform platform) {
                // Share statistics are sent only for entries tagged from_main_found_photo, with 0
                // as the last argument on completion and 1 on cancel.
                if(come_from.equals("from_main_found_photo")) {
                    IdolUtilstatistical.mainPlanStarPhotoShare(_id,picid, String.valueOf(starid),starName,0);
                }

            }

            @Override
            public void onError(Platform platform, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform) {
                if(come_from.equals("from_main_found_photo")) {
                    IdolUtilstatistical.mainPlanStarPhotoShare(_id,picid, String.valueOf(starid),starName,1);
                }
            }
        });
    }

    /**
     * Pager adapter over the shared fragment list; setViewArrayList swaps in a list and notifies
     * the pager.
     */
    class ViewPageAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> viewArrayList;


        ViewPageAdapter(FragmentManager fm, ArrayList<Fragment> arrayList) {
            super(fm);
            viewArrayList = arrayList;
        }

        void setViewArrayList(ArrayList<Fragment> arrayList) {
            viewArrayList = arrayList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count follows the list the adapter currently holds, so it grows as soon as
            // updateList refills it.
            return viewArrayList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position beyond the list returns the first fragment.
            if (position < viewArrayList.size()) {
                return viewArrayList.get(position);
            } else {
                return viewArrayList.get(0);
            }
        }

        /**
         * Empty override: the base class removal of the fragment is skipped, so pages that leave
         * the offscreen range stay in the FragmentManager instead of being torn down and saved.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }


    //直接获取数据啊
    private void initBundle() {
        // Reads the launch extras into fields for the chosen mode: star, start index, total, page,
        // ids, offset and the data list from PhotoListManager, then sets the title, picid, picurl
        // and share payload for the start photo. Without extras nothing is set and the field
        // defaults stay.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key; 0 matches no mode, so the switch sets nothing.
            from = bundle.getInt("from");
            switch (from) {
                case FROM_PHOTO_ALBUM:
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    // The list comes from PhotoListManager rather than the intent, so the caller
                    // has to store it there before starting this screen.
                    starPlanPhotoAlbumArrayList = PhotoListManager.getInstance().getStarPlanPhotoAlbums();
                    position = bundle.getInt("position");
                    currentPosition = position;
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    titleTextView.setText(getResources().getString(R.string.photo_list_count, position + 1, total));
                    // A start index past the list uses an empty item, so picid, picurl and the
                    // payload fields come out empty rather than the lookup throwing.
                    StarPlanPhotoAlbum single = new StarPlanPhotoAlbum();
                    if (starPlanPhotoAlbumArrayList.size() > currentPosition) {
                        single = starPlanPhotoAlbumArrayList.get(currentPosition);
                    }
                    picid = single.get_id();
                    // picurl stays null when the item has no image.
                    picurl = single.getImg_url() != null ? single.getImg_url().getOrigin_pic() : null;
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String photoId = single.get_id();
                    String author_name = single.getAuthor_name();
                    ImgItem img_url = single.getImg_url();
                    String public_time = single.getPublic_time();
                    String web_page = single.getWeb_page();
                    Collector collector = single.getCollector();
                    int comment_num = single.getComment_num();
                    starPlanPhotoDetailResponse.set_id(photoId);
                    starPlanPhotoDetailResponse.setAuthor_name(author_name);
                    starPlanPhotoDetailResponse.setImg_url(img_url);
                    starPlanPhotoDetailResponse.setPublic_time(public_time);
                    // Title and text use starName as read so far; if the lookup at the end of this
                    // method replaces the name, the updateItem call in initedViews rebuilds them
                    // with it when the start index is valid.
                    String title = "这张" + starName + "的图片美爆啦";
                    String text = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(title);
                    starPlanPhotoDetailResponse.setText(text);
                    starPlanPhotoDetailResponse.setWeb_page(web_page);
                    starPlanPhotoDetailResponse.setCollector(collector);
                    starPlanPhotoDetailResponse.setComment_num(comment_num);
                    break;
                case FROM_PHOTO_HD:
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    // HD mode mirrors the album case with the HD list and the HD counter format.
                    starPlanPhotoHdArrayList = PhotoListManager.getInstance().getStarPlanPhotoHds();
                    position = bundle.getInt("position");
                    currentPosition = position;
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    titleTextView.setText(getResources().getString(R.string.hd_photo_list_count, position + 1, total));
                    StarPlanPhotoHd singlehd = new StarPlanPhotoHd();
                    if (starPlanPhotoHdArrayList.size() > currentPosition) {
                        singlehd = starPlanPhotoHdArrayList.get(currentPosition);
                    }
                    picid = singlehd.get_id();
                    picurl = singlehd.getImg_url() != null ? singlehd.getImg_url().getOrigin_pic() : null;
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String author_namehd = singlehd.getAuthor_name();
                    ImgItem img_urlhd = singlehd.getImg_url();
                    String public_timehd = singlehd.getPublic_time();
                    String web_pagehd = singlehd.getWeb_page();
                    Collector collectorhd = singlehd.getCollector();
                    int comment_numhd = singlehd.getComment_num();
                    starPlanPhotoDetailResponse.set_id(singlehd.get_id());
                    starPlanPhotoDetailResponse.setAuthor_name(author_namehd);
                    starPlanPhotoDetailResponse.setImg_url(img_urlhd);
                    starPlanPhotoDetailResponse.setPublic_time(public_timehd);
                    String titlehd = "这张" + starName + "的图片美爆啦";
                    String texthd = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(titlehd);
                    starPlanPhotoDetailResponse.setText(texthd);
                    starPlanPhotoDetailResponse.setWeb_page(web_pagehd);
                    starPlanPhotoDetailResponse.setCollector(collectorhd);
                    starPlanPhotoDetailResponse.setComment_num(comment_numhd);
                    break;
                case FROM_PHOTO_GEN:
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    // Gen mode mirrors the album case with the gen list and the gen counter
                    // format.
                    starPlanPhotoGenArrayList = PhotoListManager.getInstance().getStarPlanPhotoGens();
                    position = bundle.getInt("position");
                    currentPosition = position;
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    titleTextView.setText(getResources().getString(R.string.gen_photo_list_count, position + 1, total));
                    StarPlanPhotoGen singlegen = new StarPlanPhotoGen();
                    if (starPlanPhotoGenArrayList.size() > currentPosition) {
                        singlegen = starPlanPhotoGenArrayList.get(currentPosition);
                    }
                    picid = singlegen.get_id();
                    picurl = singlegen.getImg_url() != null ? singlegen.getImg_url().getOrigin_pic() : null;
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String author_namegen = singlegen.getAuthor_name();
                    ImgItem img_urlgen = singlegen.getImg_url();
                    String public_timegen = singlegen.getPublic_time();
                    String web_pagegen = singlegen.getWeb_page();
                    Collector collectorgen = singlegen.getCollector();
                    int comment_numgen = singlegen.getComment_num();
                    starPlanPhotoDetailResponse.set_id(singlegen.get_id());
                    starPlanPhotoDetailResponse.setAuthor_name(author_namegen);
                    starPlanPhotoDetailResponse.setImg_url(img_urlgen);
                    starPlanPhotoDetailResponse.setPublic_time(public_timegen);
                    String titlegen = "这张" + starName + "的图片美爆啦";
                    String textgen = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(titlegen);
                    starPlanPhotoDetailResponse.setText(textgen);
                    starPlanPhotoDetailResponse.setWeb_page(web_pagegen);
                    starPlanPhotoDetailResponse.setCollector(collectorgen);
                    starPlanPhotoDetailResponse.setComment_num(comment_numgen);
                    break;
                case FROM_USER_ENSHRINE_LIST:
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    // User-enshrine mode reads the album list, plus photoAlbumType and action, and
                    // shows the fixed title.
                    starPlanPhotoAlbumArrayList = PhotoListManager.getInstance().getStarPlanPhotoAlbums();
                    position = bundle.getInt("position");
                    currentPosition = position;
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    photoAlbumType = bundle.getInt("photoAlbumType");
                    action = bundle.getString("action");
                    titleTextView.setText("图片详情");
                    StarPlanPhotoAlbum singleUserEnshrine = new StarPlanPhotoAlbum();
                    if (starPlanPhotoAlbumArrayList.size() > currentPosition) {
                        singleUserEnshrine = starPlanPhotoAlbumArrayList.get(currentPosition);
                    }
                    picid = singleUserEnshrine.get_id();
                    picurl = singleUserEnshrine.getImg_url() != null ? singleUserEnshrine.getImg_url().getOrigin_pic() : null;
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String _idUserEnshrine = singleUserEnshrine.get_id();
                    String author_nameUserEnshrine = singleUserEnshrine.getAuthor_name();
                    ImgItem img_urlUserEnshrine = singleUserEnshrine.getImg_url();
                    String public_timeUserEnshrine = singleUserEnshrine.getPublic_time();
                    String web_pageUserEnshrine = singleUserEnshrine.getWeb_page();
                    Collector collectorUserEnshrine = singleUserEnshrine.getCollector();
                    int comment_numUserEnshrine = singleUserEnshrine.getComment_num();
                    starPlanPhotoDetailResponse.set_id(_idUserEnshrine);
                    starPlanPhotoDetailResponse.setAuthor_name(author_nameUserEnshrine);
                    starPlanPhotoDetailResponse.setImg_url(img_urlUserEnshrine);
                    starPlanPhotoDetailResponse.setPublic_time(public_timeUserEnshrine);
                    String titleUserEnshrine = "这张" + starName + "的图片美爆啦";
                    String textUserEnshrine = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(titleUserEnshrine);
                    starPlanPhotoDetailResponse.setText(textUserEnshrine);
                    starPlanPhotoDetailResponse.setWeb_page(web_pageUserEnshrine);
                    starPlanPhotoDetailResponse.setCollector(collectorUserEnshrine);
                    starPlanPhotoDetailResponse.setComment_num(comment_numUserEnshrine);
                    break;
                case FROM_PHOTO_REPLY_NOTIFICATION:
                    come_from = bundle.getString("come_from");
                    if (TextUtils.isEmpty(come_from)) {
                        come_from = "from_else_photo";
                    }
                    starid = bundle.getInt("starid");
                    starName = bundle.getString("starName");
                    // Reply-notification mode reads the HD list and shows the fixed title.
                    starPlanPhotoHdArrayList = PhotoListManager.getInstance().getStarPlanPhotoHds();
                    position = bundle.getInt("position");
                    currentPosition = position;
                    total = bundle.getInt("allcount");
                    currentPage = bundle.getInt("currentPage");
                    _id = bundle.getString("_id");
                    offset = bundle.getString("offset");
                    titleTextView.setText("图片详情");
                    StarPlanPhotoHd singlehdUserEnshrine = new StarPlanPhotoHd();
                    if (starPlanPhotoHdArrayList.size() > currentPosition) {
                        singlehdUserEnshrine = starPlanPhotoHdArrayList.get(currentPosition);
                    }
                    picid = singlehdUserEnshrine.get_id();
                    picurl = singlehdUserEnshrine.getImg_url() != null ? singlehdUserEnshrine.getImg_url().getOrigin_pic() : null;
                    bundle.putString("picid", picid);
                    bundle.putString("picurl", picurl);
                    String author_namehdUserEnshrine = singlehdUserEnshrine.getAuthor_name();
                    ImgItem img_urlhdUserEnshrine = singlehdUserEnshrine.getImg_url();
                    String public_timehdUserEnshrine = singlehdUserEnshrine.getPublic_time();
                    String web_pagehdUserEnshrine = singlehdUserEnshrine.getWeb_page();
                    Collector collectorhdUserEnshrine = singlehdUserEnshrine.getCollector();
                    int comment_numhdUserEnshrine = singlehdUserEnshrine.getComment_num();
                    starPlanPhotoDetailResponse.set_id(singlehdUserEnshrine.get_id());
                    starPlanPhotoDetailResponse.setAuthor_name(author_namehdUserEnshrine);
                    starPlanPhotoDetailResponse.setImg_url(img_urlhdUserEnshrine);
                    starPlanPhotoDetailResponse.setPublic_time(public_timehdUserEnshrine);
                    String titlehdUserEnshrine = "这张" + starName + "的图片美爆啦";
                    String texthdUserEnshrine = starName + "的所有私密和高清图片爱豆APP都有，还有TA的上线记录、INS、推特、直播、一手和独家资讯哦";
                    starPlanPhotoDetailResponse.setTitle(titlehdUserEnshrine);
                    starPlanPhotoDetailResponse.setText(texthdUserEnshrine);
                    starPlanPhotoDetailResponse.setWeb_page(web_pagehdUserEnshrine);
                    starPlanPhotoDetailResponse.setCollector(collectorhdUserEnshrine);
                    starPlanPhotoDetailResponse.setComment_num(comment_numhdUserEnshrine);
                    break;
                default:
                    break;
            }
            // For entries from the main found-photo screen with a star id but no name, the name is
            // taken from the locally stored follow record for that star; a missing record or star
            // info ends the method with the name unchanged.
            if (come_from.equals("from_main_found_photo")) {
                if (starid > 0 && TextUtils.isEmpty(starName)) {
                    UserFollow userFollow = UserFollowParamSharedPreference.getInstance().getUserFollowbystarId(context, starid);
                    if (userFollow == null) {
                        return;
                    }
                    if (userFollow.getStarinfo() == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(userFollow.getStarinfo().getName())) {
                        starName = userFollow.getStarinfo().getName();
                    }

                }
            }
        }
    }

    /**
     * Lets a page fragment report comment changes back to this activity, which forwards them to
     * the bottom bar.
     */
    public interface UpdateCommentListener {
        /**
         * picId names the photo whose count changed; counts for any photo other than the one the
         * bar shows are dropped.
         */
        void updateComment(String picId, int commentnum);

        /**
         * Asks the bar to update its comment-delete statistics.
         */
        void updateCommentDelStatistical();
    }
}
