/*
 * Screen for composing a post of text plus photos, shown in a five-column grid whose last cell is
 * an add tile; photos can be reordered by dragging, opened in a gallery for editing, and
 * published. Photo changes arrive as broadcasts handled by IdolPublishReceiver, which edits
 * publishPhotoItemArrayListTemp and then posts UPDATE_EDIT_TOPIC_PHOTO so doHandlerStuff copies
 * that list into publishPhotoItemArrayList and refreshes the adapter. Publishing is handed to
 * PublishUtil, and the receiver reacts to the done and fail broadcasts by showing a message over a
 * blocking overlay and posting delayed handler messages. The back key and the return button share
 * one rule: a draft with text or photos shows a cancel dialog, while an empty one logs a statistic
 * and closes.
 */
package com.ixrivex.android.publish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.dialog.IdolNewFeedcancelDialog;
import com.ixrivex.android.activity.main.social.idol.MainPersonalStarsocialIdolPageActivity;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserEnterParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/*
 * 说明：IdolPublishMainActivity为发布idol说说页面
 * 功能：
 * 1，偶像说说主要以文字+相片显示
 * 2，最多可添加9张相片
 * 3，底部RecyclerView有拖拽插入排序功能。
 * 4，点击发布按钮后的成功，失败提示
 */
public class IdolPublishMainActivity extends BaseActivity {

    public static final String TAG = "IdolPublishMainActivity";
    private Context context;
    private RestHttpUtil restHttpUtil;
    private ImageManager imageManager;
    private float density;
    private int deviceWidth;
    private int deviceHeight;
    private RelativeLayout rootViewRelativeLayout;
    private LinearLayout actionbarReturnLinearLayout;
    private LinearLayout actionbarPublishLinearLayout;
    private TextView returnTextView;
    private RelativeLayout titlebarRelativeLayout;
    private TextView actionbarPublishTextView;
    private EditText publishcontentEditText;
    /**
     * Text read from the editor each time the return button, the publish button or the back key is
     * handled; it is not kept in sync while typing.
     */
    private String content;
    private RecyclerView recyclerView;
    private IdolPublishMainActivityPhotoAdapter idolPublishMainActivityPhotoAdapter;
    /**
     * List the adapter displays. It is never edited directly by the broadcasts; it is cleared and
     * refilled from publishPhotoItemArrayListTemp whenever UPDATE_EDIT_TOPIC_PHOTO is handled, and
     * its last entry is the add tile (item type 0).
     */
    private ArrayList<PublishphotoItem> publishPhotoItemArrayList = new ArrayList<PublishphotoItem>();
    private LinearLayout transparentLinearLayout;
    private LinearLayout loadingDarkLinearLayout;
    private TextView progressbarTextView;
    private String photoPath;
    private int enterstarid;
    /**
     * Entry source, compared with the FROM_ constants below. The default 1001 equals
     * FROM_IDOL_PUBLISH_HOME_PAGE, so without intent extras a successful publish takes the
     * star-info path. When extras exist but lack "from", getInt returns 0 instead.
     */
    private int from = 1001;
    /**
     * Returns the live list rather than a copy, so callers that change it change what the grid
     * shows.
     */
    public ArrayList<PublishphotoItem> getPublishPhotoItemArrayList() {
        return publishPhotoItemArrayList;
    }
    public void setPublishPhotoItemArrayList(ArrayList<PublishphotoItem> publishPhotoItemArrayList) {
        this.publishPhotoItemArrayList = publishPhotoItemArrayList;
    }

    /**
     * Working list that the receiver edits (add, remove, replace). Once initView has run it ends
     * with an add tile of item type 0, and new photos are inserted in front of that tile.
     */
    private ArrayList<PublishphotoItem> publishPhotoItemArrayListTemp = new ArrayList<PublishphotoItem>();
    public ArrayList<PublishphotoItem> getPublishPhotoItemArrayListTemp() {
        return publishPhotoItemArrayListTemp;
    }
    public void setPublishPhotoItemArrayListTemp(ArrayList<PublishphotoItem> publishPhotoItemArrayListTemp) {
        this.publishPhotoItemArrayListTemp = publishPhotoItemArrayListTemp;
    }
    /**
     * Cancel dialog shown when the user leaves a draft that has text or photos; it is built at the
     * end of onCreate.
     */
    private IdolNewFeedcancelDialog idolNewFeedcancelDialog;


    /**
     * The three known entry sources; onCreate maps them to star_msg_screen_name 1, 2 and 3, and
     * only the first two lead to the idol page after a successful publish.
     */
    public static final int FROM_IDOL_PUBLISH_HOME_PAGE = 0x03E9;
    public static final int FROM_IDOL_PUBLISH_HOME_PAGE_SOCIAL_HOME_PAGE = 0x03EC;
    public static final int FROM_IDOL_PUBLISH_HOME_PAGE_SOCIAL_IDOL_FEED_HOME_PAGE = 0x03EF;

    /**
     * Screen code sent with the post statistics: 1, 2 or 3 for the three FROM_ values, 0 for any
     * other source.
     */
    private int star_msg_screen_name;
    private String starUserName;
    /**
     * Publish style passed unchanged to every statistics call in this screen.
     */
    int publishType = 1;//默认发布样式

    /**
     * Message codes for the handler. The two _DELAYED values are delays in milliseconds used with
     * sendEmptyMessageDelayed, so the done or fail text stays on screen for one second before the
     * next step.
     */
    public static final int UPDATE_EDIT_TOPIC_PHOTO = 0x03FA;
    public static final int FINISH_IDOL_PUBLISH_MAIN = 0x03FB;
    public static final int FINISH_IDOL_PUBLISH_MAIN_DELAYED = 1000;
    public static final int FINISH_IDOL_PUBLISH_MAIN_FAIL = 0x03FC;
    public static final int FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED = 1000;

    /**
     * Results of the star-info fetch run by InitStarInfoSingleDataTask on a worker thread; the
     * handler brings them back to the main thread.
     */
    public static final int INIT_STARINFO_LIST_ITEM_DONE = 0x03FD;
    public static final int INIT_STARINFO_LIST_ITEM_FAIL = 0x03FF;

    //广播
    private IdolPublishReceiver idolPublishReceiver;

    /**
     * Handler on the main looper used both for list refreshes and for results coming from the
     * worker thread.
     */
    myHandler handler = new myHandler(this);
    /**
     * Forwards each message to doHandlerStuff on the activity handed in by WeakReferenceHandler,
     * so all message logic sits in the activity.
     */
    private static class myHandler extends WeakReferenceHandler<IdolPublishMainActivity> {
        public myHandler(IdolPublishMainActivity reference) {
            super(reference);
        }

        @Override
        public void handleMessage(IdolPublishMainActivity reference, Message msg) {
            reference.doHandlerStuff(msg);
        }

    }
    /**
     * Central dispatcher for handler messages; every branch touches views, which is why
     * worker-thread results are routed here instead of being applied directly.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case UPDATE_EDIT_TOPIC_PHOTO:
                Logger.LOG(TAG, ">>>>>>>=====更新编辑话题图片>>>>>>>");
                // Rebuild the displayed list from the working list. Copying item by item keeps the
                // two ArrayList objects distinct while sharing the same PublishphotoItem
                // instances.
                if (publishPhotoItemArrayList!= null && publishPhotoItemArrayList.size() > 0){
                    publishPhotoItemArrayList.clear();
                }
                if (publishPhotoItemArrayListTemp != null){
                    for (int u = 0; u < publishPhotoItemArrayListTemp.size(); u++) {
                        PublishphotoItem temp = publishPhotoItemArrayListTemp.get(u);
                        publishPhotoItemArrayList.add(temp);
                    }
                }
                // The adapter gets the displayed list again and is told every item may have
                // changed, since inserts, removals and full replacements all arrive through this
                // one message.
                idolPublishMainActivityPhotoAdapter.setList(publishPhotoItemArrayList);
                idolPublishMainActivityPhotoAdapter.notifyDataSetChanged();
                break;
            case FINISH_IDOL_PUBLISH_MAIN:
                Logger.LOG(TAG, ">>>>>>>=====FINISH_IDOL_PUBLISH_MAIN>>>>>>>");
                // Only the home-page and social-home-page sources go on to the idol page; every
                // other source (including 0 from missing extras) simply closes here.
                if (from != FROM_IDOL_PUBLISH_HOME_PAGE && from != FROM_IDOL_PUBLISH_HOME_PAGE_SOCIAL_HOME_PAGE){
                    finish();
                    return;
                }
                Logger.LOG(TAG, ">>>>>>>=====from == FROM_IDOL_PUBLISH_HOME_PAGE + FROM_IDOL_PUBLISH_HOME_PAGE_SOCIAL_HOME_PAGE>>>>>>>");
                Logger.LOG(TAG, ">>>>>>>=====enterstarid==" + enterstarid);
                // The fetch runs on its own thread and reports back with
                // INIT_STARINFO_LIST_ITEM_DONE or INIT_STARINFO_LIST_ITEM_FAIL.
                startInitStarInfoSingleDataTask(enterstarid);
                break;
            case FINISH_IDOL_PUBLISH_MAIN_FAIL:
                Logger.LOG(TAG, ">>>>>>>=====FINISH_IDOL_PUBLISH_MAIN_FAIL>>>>>>>");
                // Hides the overlay one second after a failure message, giving the draft back to
                // the user so they can edit or retry.
                setTransparentLinearLayoutVisibility(View.INVISIBLE);
                loadingDarkLinearLayout.setVisibility(View.INVISIBLE);
                break;
            case INIT_STARINFO_LIST_ITEM_DONE:
                Logger.LOG(TAG, ">>>>>>>=====INIT_STARINFO_LIST_ITEM_DONE>>>>>>>");
                // The worker thread puts the fetched item into the message bundle under
                // "starInfoListItem".
                Bundle B = msg.getData();
                if (B != null){
                    StarInfoListItem starInfoListItem =  (StarInfoListItem)B.getParcelable("starInfoListItem");
                    Logger.LOG(TAG, ">>>>>>>=====INIT_STARINFO_LIST_ITEM_DONE starInfoListItem>>>>>>>" + starInfoListItem);
                    if (starInfoListItem != null){

                        Intent i = new Intent();
                        i.setClass(IdolApplication.getContext(), MainPersonalStarsocialIdolPageActivity.class);
                        // The activity is started from the application context, not from this
                        // activity, and Android requires FLAG_ACTIVITY_NEW_TASK when starting an
                        // activity from a non-activity context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("starInfoListItem", starInfoListItem);
                        i.putExtras(bundle);
                        IdolApplication.getContext().startActivity(i);
                        // The publish screen closes after handing over to the idol page, so back
                        // from there does not return to the finished draft.
                        finish();

                    }else{
                        // A missing item is treated like a failed publish: fail text for one
                        // second, then the overlay is hidden.
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                        handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN_FAIL, FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED);
                    }
                }else{
                    setTransparentLinearLayoutVisibility(View.VISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                    progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                    handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN_FAIL, FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED);
                }

                break;
            // Network error from the star-info request; shown with the same fail text and timing
            // as a failed publish.
            case INIT_STARINFO_LIST_ITEM_FAIL:
                Logger.LOG(TAG, ">>>>>>>=====INIT_STARINFO_LIST_ITEM_FAIL>>>>>>>");
                setTransparentLinearLayoutVisibility(View.VISIBLE);
                loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN_FAIL, FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the screen, reads the entry source and star id, wires the buttons, calls initView,
     * creates the cancel dialog and registers the broadcast receiver. The views must exist before
     * initView, and the receiver is registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //不随传感器旋转屏幕
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_main_publish);
        context = IdolPublishMainActivity.this;
        restHttpUtil = RestHttpUtil.getInstance(IdolPublishMainActivity.this);
        imageManager = IdolApplication.getImageLoader();

        // Registers the activity with the application-wide activity manager.
        IdolApplicationManager.getInstance().addActivity(this);

        //获取手机屏幕分辨率参数
        DisplayMetrics dm = new DisplayMetrics();
        // Density and screen size are read once here and only logged in this class.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
        Logger.LOG(TAG, ">>>>>>++++++density ==" + density);
        Logger.LOG(TAG, ">>>>>>++++++deviceWidth ==" + deviceWidth);
        Logger.LOG(TAG, ">>>>>>++++++deviceHeight ==" + deviceHeight);

        rootViewRelativeLayout = (RelativeLayout) findViewById(R.id.rl_root_view);
        actionbarReturnLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_return);
        returnTextView = (TextView) findViewById(R.id.tv_return);
        titlebarRelativeLayout = (RelativeLayout) findViewById(R.id.title_bar);
        actionbarPublishLinearLayout = (LinearLayout)findViewById(R.id.ll_actionbar_publish);
        actionbarPublishTextView = (TextView) findViewById(R.id.tv_actionbar_publish);
        publishcontentEditText = (EditText) findViewById(R.id.edt_publish_content);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        transparentLinearLayout = (LinearLayout) findViewById(R.id.ll_transparent);

        loadingDarkLinearLayout = (LinearLayout) findViewById(R.id.ll_loading_dark);
        progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);
        progressbarTextView = (TextView) findViewById(R.id.tv_progressbar);

        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle){
                // getInt returns 0 for a missing key, so absent extras give from = 0 and
                // enterstarid = 0.
                from = bundle.getInt("from");
                enterstarid = bundle.getInt("enterstarid");
                star_msg_screen_name = 0;
                // Example: from = FROM_IDOL_PUBLISH_HOME_PAGE_SOCIAL_HOME_PAGE sets
                // star_msg_screen_name to 2; any unknown value leaves it at 0.
                switch (from){
                    case FROM_IDOL_PUBLISH_HOME_PAGE:
                        star_msg_screen_name = 1;
                        break;
                    case FROM_IDOL_PUBLISH_HOME_PAGE_SOCIAL_HOME_PAGE:
                        star_msg_screen_name = 2;
                        break;
                    case FROM_IDOL_PUBLISH_HOME_PAGE_SOCIAL_IDOL_FEED_HOME_PAGE:
                        star_msg_screen_name = 3;
                        break;
                }
                // A non-positive id from the intent is replaced by the id saved in
                // UserEnterParamSharedPreference, which may itself be 0 or less.
                if (enterstarid <= 0){
                    enterstarid = UserEnterParamSharedPreference.getInstance().getEnterstarid(IdolApplication.getContext());
                    Logger.LOG(TAG, "enterstarid = " + enterstarid);
                }
                // The user name is only needed for the statistics calls, and those are all guarded
                // by enterstarid > 0, so it is loaded under the same condition.
                if (enterstarid > 0){
                    starUserName = UserParamSharedPreference.getInstance().getUserName(context);
                    Logger.LOG(TAG, "starUserName = " + starUserName);
                }

            }
        }
        Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
        Logger.LOG(TAG, ">>>>>>++++++enterstarid ==" + enterstarid);

        // Return button: same decision as the back key in onKeyDown. Photos count only when their
        // item type is not 0, so the add tile alone does not count as a draft.
        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarReturnLinearLayout onClick>>>>>>");
                content = publishcontentEditText.getText().toString();
                Logger.LOG(TAG, ">>>>>>++++++content ==" + content);
                // The list normally holds at least the add tile, so this branch is the usual one;
                // the else branch covers a null or empty list.
                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList !=null++++++>>>>>>");
                    ArrayList<String> imgList = new ArrayList<String>();
                    for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                        PublishphotoItem publishphotoItem = publishPhotoItemArrayList.get(i);
                        if (publishphotoItem != null) {
                            if (publishphotoItem.getItemType() != 0){
                                Logger.LOG(TAG, ">>>>>>++++++actionbarPublishLinearLayout publishphotoItem ==" + publishphotoItem);
                                imgList.add(publishphotoItem.getImg());
                            }
                        }
                    }
                    // Any real photo means unsaved work: the overlay is shown behind the cancel
                    // dialog instead of closing.
                    if (imgList != null && imgList.size() > 0){
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        idolNewFeedcancelDialog.show();
                    }else{
                        // With no photos, non-empty text also counts as a draft.
                        if (!IdolUtil.isEmpty(content)){
                            setTransparentLinearLayoutVisibility(View.VISIBLE);
                            idolNewFeedcancelDialog.show();
                        }else{
                            if (enterstarid > 0){
                                // Nothing to lose: the post statistic is sent with a last argument
                                // of 1, the value used for leaving without publishing (0 is sent
                                // after a successful publish), then the screen closes.
                                IdolUtilstatistical.initUpMainFragmentstarsocialStarPost(enterstarid, starUserName, star_msg_screen_name, publishType, 1);
                            }
                            finish();
                        }
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
                    if (!IdolUtil.isEmpty(content)){
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        idolNewFeedcancelDialog.show();
                    }else{
                        if (enterstarid > 0){
                            IdolUtilstatistical.initUpMainFragmentstarsocialStarPost(enterstarid, starUserName, star_msg_screen_name, publishType, 1);
                        }
                        finish();
                    }

                }
            }
        });

        // The listener only logs, but setting it makes the overlay clickable, so while it is
        // visible it takes the taps instead of the views beneath it.
        transparentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++transparentLinearLayout onClick>>>>>>");
            }
        });

        // Publish button: collects image paths from every non-add-tile item and starts publishing
        // if there are images or text. The overlay stays up until a done or fail broadcast changes
        // it.
        actionbarPublishLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>++++++actionbarPublishLinearLayout onClick>>>>>>");
                content = publishcontentEditText.getText().toString();
                Logger.LOG(TAG, ">>>>>>++++++content ==" + content);
                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList !=null++++++>>>>>>");
                    ArrayList<String> imgList = new ArrayList<String>();
                    for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                        PublishphotoItem publishphotoItem = publishPhotoItemArrayList.get(i);
                        if (publishphotoItem != null) {
                            // Item type 0 is the add tile and is skipped, so only real photos are
                            // sent; list order, including any drag reordering, gives the image
                            // order.
                            if (publishphotoItem.getItemType() != 0){
                                Logger.LOG(TAG, ">>>>>>++++++actionbarPublishLinearLayout publishphotoItem ==" + publishphotoItem);
                                imgList.add(publishphotoItem.getImg());
                            }
                        }
                    }
                    if (imgList != null && imgList.size() > 0){
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_ing));
                        // Publishing is handed to PublishUtil with the star id, text and image
                        // paths; this screen learns the outcome only through the
                        // idol_enter_publish_feed_done and idol_enter_publish_feed_fail
                        // broadcasts.
                        PublishUtil.getInstance().startPublish(enterstarid, content, imgList);
                    }else{
                        if (!IdolUtil.isEmpty(content)){
                            setTransparentLinearLayoutVisibility(View.VISIBLE);
                            loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                            progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_ing));
                            // Text-only posts pass null for the image list, not an empty list.
                            PublishUtil.getInstance().startPublish(enterstarid, content, null);
                        }else{
                            // Neither text nor photos: only a toast is shown and no overlay, so
                            // the user can keep editing.
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_empty_tip));
                        }
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
                    if (!IdolUtil.isEmpty(content)){
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_ing));
                        PublishUtil.getInstance().startPublish(enterstarid, content, null);
                    }else{
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_empty_tip));
                    }
                }
            }
        });

        // initView creates the adapter and seeds the add tile; it must run after the views are
        // found above.
        initView();

        // The dialog is built from this activity; it only has to exist before the first back or
        // return press, which cannot come before onCreate returns.
        idolNewFeedcancelDialog = new IdolNewFeedcancelDialog.Builder(IdolPublishMainActivity.this, IdolPublishMainActivity.this).create();

        //初始化广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("activity_finish");
        filter.addAction("update_publish_topic_photo_add");
        filter.addAction("update_publish_topic_photo");
        filter.addAction("selecte_photo_finish");
        filter.addAction("idol_enter_publish_feed_done");
        filter.addAction("idol_enter_publish_feed_fail");
        filter.addAction("main_plan_star_edit_news_publish_photo_change");
        idolPublishReceiver = new IdolPublishReceiver();
        // From Android 13 (TIRAMISU) an exported or not-exported flag is required for runtime
        // receivers; older versions register with a permission from IdolBroadcastConfig and no
        // handler, so onReceive runs on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(idolPublishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(idolPublishReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

    }

    /**
     * Unregisters the receiver registered in onCreate on the same context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>>>>++++++onDestroy>>>>>>>");
        // unregisterReceiver throws if the receiver is not registered, so the try keeps that from
        // breaking activity teardown.
        try {
            if (idolPublishReceiver != null) {
                context.unregisterReceiver(idolPublishReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same close path as an empty draft: logs the post statistic with last argument 1 when a star
     * id is known, then finishes.
     */
    public void idolPublishMainFinish(){
        if (enterstarid > 0){
            IdolUtilstatistical.initUpMainFragmentstarsocialStarPost(enterstarid, starUserName, star_msg_screen_name, publishType, 1);
        }
        finish();
    }
    /**
     * Null-safe visibility setter for the overlay, used by every branch that shows or hides it.
     */
    public void setTransparentLinearLayoutVisibility(int visibility){
        if (transparentLinearLayout != null){
            transparentLinearLayout.setVisibility(visibility);
        }
    }
    /**
     * Sets up the photo grid, its click and drag handling, and the single add tile. The grid is
     * empty until the posted UPDATE_EDIT_TOPIC_PHOTO copies the seeded working list into the
     * displayed list.
     */
    public void initView() {
        recyclerView.setHasFixedSize(true);
        // Five cells per row; with the add tile kept last, it always sits after the photos.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter gets the handler as well as the activity.
        idolPublishMainActivityPhotoAdapter = new IdolPublishMainActivityPhotoAdapter(this, handler);
        recyclerView.setAdapter(idolPublishMainActivityPhotoAdapter);

        // Taps on the last cell are treated as the add tile, and any other tap opens the photos in
        // the gallery editor.
        idolPublishMainActivityPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Logger.LOG(TAG, ">>>>>>++++++++++++onItemClick position==" + position);
                // The add tile is found by position, not by item type, which relies on it staying
                // last in the list.
                if (publishPhotoItemArrayList !=null && position == publishPhotoItemArrayList.size() - 1){
                    Logger.LOG(TAG, ">>>>>>++++++++++++position == publishPhotoItemArrayList.size - 1++++++>>>>>>");
                    if (publishPhotoItemArrayList != null) {
                        Logger.LOG(TAG, ">>>>>>++++++onItemClickListener publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList.size());
                    }
                    // The list includes the add tile, so the picker request is sent while the list
                    // holds at most nine entries; otherwise the maximum-photos toast is shown.
                    if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() < 10) {
                        Logger.LOG(TAG, ">>>>>>++++++onItemClickListener publishPhotoItemArrayList.size() < 9++++++>>>>>>");
                        Intent i = new Intent();
                        // The request goes through a broadcast that this activity's own receiver
                        // handles by calling choosePicture.
                        i.setAction("update_publish_topic_photo_add");
                        IdolApplication.getContext().sendBroadcast(i);
                    }else{
                        Logger.LOG(TAG, ">>>>>>++++++onItemClickListener publishPhotoItemArrayList.size() >= 9++++++>>>>>>");
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_photo_max));
                    }
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++position != publishPhotoItemArrayList.size - 1++++++>>>>>>");
                    ArrayList<String> publishphotoItemstrArr = new ArrayList<String>();
                    int position2 = 0;
                    PublishphotoItem publishphotocurrentItem = new PublishphotoItem();
                    // The tapped item is used only if it is a photo (type 1); otherwise
                    // publishphotocurrentItem stays a fresh empty item.
                    if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0 && publishPhotoItemArrayList.size() > position){
                        Object object = (Object) publishPhotoItemArrayList.get(position);
                        if (object != null && object instanceof PublishphotoItem){
                            PublishphotoItem publishphotoItem = (PublishphotoItem)object;
                            if (publishphotoItem != null && publishphotoItem.getItemType() == 1){
                                publishphotocurrentItem = publishphotoItem;
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>>>++++++++++++publishphotocurrentItem ==" + publishphotocurrentItem);
                    // Collects every photo path in list order and finds the tapped photo's index
                    // by comparing paths, ignoring case.
                    if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
                        for (int u = 0; u < publishPhotoItemArrayList.size(); u++) {
                            Object object = (Object) publishPhotoItemArrayList.get(u);
                            if (object != null && object instanceof PublishphotoItem) {
                                PublishphotoItem publishphotoItem = (PublishphotoItem) object;
                                if (publishphotoItem != null && publishphotoItem.getItemType() == 1){
                                    publishphotoItemstrArr.add(publishphotoItem.getImg());
                                    // Example: list [a, b, c, add] and a tap on position 1 gives
                                    // publishphotoItemstrArr [a, b, c] and position2 = 1, since
                                    // the add tile is last and the indexes match.
                                    if (publishphotoItem.getImg() != null && publishphotocurrentItem != null && publishphotoItem.getImg().equalsIgnoreCase(publishphotocurrentItem.getImg())) {
                                        position2 = u;
                                    }
                                }
                            }
                        }
                    }
                    Logger.LOG(TAG, ">>>>>>++++++++++++publishphotoItemstrArr ==" + publishphotoItemstrArr);
                    Logger.LOG(TAG, ">>>>>>++++++++++++positioncurrentItem ==" + position2);
                    // The editor opens only when there is at least one photo; its result comes
                    // back as main_plan_star_edit_news_publish_photo_change.
                    if (publishphotoItemstrArr != null && publishphotoItemstrArr.size() > 0){
                        JumpUtil.jumpToImageGalleryArrEdit(publishphotoItemstrArr, position2);
                    }
                }
            }
        });

        // The callback gets both the activity and the adapter, so drag moves are applied through
        // them rather than here.
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback(this, idolPublishMainActivityPhotoAdapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The adapter asks for drags through this listener, so the activity can refuse them before
        // the touch helper starts one.
        idolPublishMainActivityPhotoAdapter.setOnDragListener(new OnDragListener() {
            @Override
            public void startDrag(RecyclerView.ViewHolder viewHolder) {

                int position = viewHolder.getAdapterPosition();
                Logger.LOG(TAG, ">>>>>>++++++++++++startDrag ++++++>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++++++++startDrag position==" + position);
                // The last cell is the add tile and is never passed to startDrag, which keeps it
                // at the end of the grid.
                if (publishPhotoItemArrayList !=null && position == publishPhotoItemArrayList.size() - 1){
                    Logger.LOG(TAG, ">>>>>>++++++++++++position == publishPhotoItemArrayList.size - 1==");
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++++++++position != publishPhotoItemArrayList.size - 1==");
                    itemTouchHelper.startDrag(viewHolder);
                }
            }

        });
        // Seeds the working list with the add tile (type 0) and a random id; the posted message
        // then copies it into the displayed list on a later loop pass.
        PublishphotoItem publishphotocurrentItem = new PublishphotoItem();
        publishphotocurrentItem.setItemType(0);
        publishphotocurrentItem.set_id(RandomNumUtil.random8(1000));
        publishPhotoItemArrayListTemp.add(publishphotocurrentItem);
        handler.sendEmptyMessage(UPDATE_EDIT_TOPIC_PHOTO);

    }

    /**
     * Opens the photo picker with an album name and a limit; the picked photos come back through
     * the selecte_photo_finish broadcast.
     */
    public void choosePicture(){
        Intent intent = new Intent();
        intent.setClass(context, PhotoSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("albumName", "最近照片");
        // The size includes the add tile. Example: one photo plus the tile gives size 2 and
        // photomax 9 - 2 = 7.
        if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0){
            bundle.putInt("photomax", 9 - (publishPhotoItemArrayList.size()));
        }else{
            bundle.putInt("photomax", 9);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Runs the star-info request off the main thread; results come back through the handler.
     */
    public void startInitStarInfoSingleDataTask(int starid){
        Logger.LOG(context, ">>>>startInitClientUpdateDataTask>>>>>>>>>>>>>");
        InitStarInfoSingleDataTask task = new InitStarInfoSingleDataTask(starid);
        task.start();
    }
    /**
     * Both BACK and MENU are consumed. Back applies the draft check used by the return button, and
     * menu is ignored.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听到返回按钮点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.LOG(TAG, ">>>>>>>++++++监控/拦截/屏蔽返回键>>>>>");
            content = publishcontentEditText.getText().toString();
            Logger.LOG(TAG, ">>>>>>++++++content ==" + content);
            // Only items whose type is not 0 count as photos, so a grid that shows just the add
            // tile is treated as having none.
            if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() > 0) {
                Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList !=null++++++>>>>>>");
                ArrayList<String> imgList = new ArrayList<String>();
                for (int i = 0; i < publishPhotoItemArrayList.size(); i++) {
                    PublishphotoItem publishphotoItem = publishPhotoItemArrayList.get(i);
                    if (publishphotoItem != null) {
                        if (publishphotoItem.getItemType() != 0){
                            Logger.LOG(TAG, ">>>>>>++++++actionbarPublishLinearLayout publishphotoItem ==" + publishphotoItem);
                            imgList.add(publishphotoItem.getImg());
                        }
                    }
                }
                if (imgList != null && imgList.size() > 0){
                    setTransparentLinearLayoutVisibility(View.VISIBLE);
                    idolNewFeedcancelDialog.show();
                }else{
                    if (!IdolUtil.isEmpty(content)){
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        idolNewFeedcancelDialog.show();
                    }else{
                        if (enterstarid > 0){
                            IdolUtilstatistical.initUpMainFragmentstarsocialStarPost(enterstarid, starUserName, star_msg_screen_name, publishType, 1);
                        }
                        finish();
                    }
                }
            }else{
                Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayList ==null>>>>>>");
                if (!IdolUtil.isEmpty(content)){
                    setTransparentLinearLayoutVisibility(View.VISIBLE);
                    idolNewFeedcancelDialog.show();
                }else{
                    if (enterstarid > 0){
                        IdolUtilstatistical.initUpMainFragmentstarsocialStarPost(enterstarid, starUserName, star_msg_screen_name, publishType, 1);
                    }

                    finish();
                }

            }
            // Returning true stops the default back handling, so the activity closes only through
            // the finish calls above or the dialog.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // 监听到菜单按钮点击事件
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * Receiver for the actions registered in onCreate. Each branch that changes photos edits the
     * working list and then posts UPDATE_EDIT_TOPIC_PHOTO, so every grid refresh runs through
     * doHandlerStuff.
     */
    class IdolPublishReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A global close request: the screen finishes without the draft check or a statistic.
            if(intent.getAction().equals("activity_finish")){
                Logger.LOG(TAG, ">>>>>>++++++IdolPublishReceiver  activity_finish>>>>");
                finish();
            }else if(intent.getAction().equals("update_publish_topic_photo_add")){
                Logger.LOG(TAG, ">>>>>>++++++UPDATE_PUBLISH_TOPIC_PHOTO_ADD++++++>>>>>>");
                if (publishPhotoItemArrayList != null) {
                    Logger.LOG(TAG, ">>>>>>++++++UPDATE_PUBLISH_TOPIC_PHOTO_ADD publishPhotoItemArrayList.size ==" + publishPhotoItemArrayList.size());
                }
                // Same limit as the tap handler: the picker opens while the list, add tile
                // included, has at most nine entries.
                if (publishPhotoItemArrayList != null && publishPhotoItemArrayList.size() < 10) {
                    Logger.LOG(TAG, ">>>>>>++++++UPDATE_PUBLISH_TOPIC_PHOTO_ADD publishPhotoItemArrayList.size() < 9++++++>>>>>>");
                    choosePicture();
                }else{
                    Logger.LOG(TAG, ">>>>>>++++++UPDATE_PUBLISH_TOPIC_PHOTO_ADD publishPhotoItemArrayList.size() >= 9++++++>>>>>>");
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_photo_max));
                }
            }else if(intent.getAction().equals("update_publish_topic_photo")){
                Logger.LOG(TAG, ">>>>>>++++++UPDATE_PUBLISH_TOPIC_PHOTO++++++>>>>>>");
                // The editor sends a removed photo with its index; position defaults to 0 when
                // missing.
                String photoPath = intent.getStringExtra("photo");
                int position = intent.getIntExtra("position", 0);
                Logger.LOG(TAG, ">>>>>>++++++接受到更新选择的图片广播，移除图片为 photo：>>>>" + photoPath);
                Logger.LOG(TAG, ">>>>>>++++++接受到更新选择的图片广播，移除图片为 position：>>>>" + position);
                // The index is applied to the working list. An index out of range removes nothing,
                // but the grid is still refreshed.
                if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > position){
                    Logger.LOG(TAG, ">>>>>>++++++publishPhotoItemArrayListTemp.size > position++++++>>>>>>");
                    publishPhotoItemArrayListTemp.remove(position);
                }
                if (publishPhotoItemArrayListTemp != null) Logger.LOG(TAG, ">>>>>>++++++>>>>>>++++++publishPhotoItemArrayListTemp.size>>>>" + publishPhotoItemArrayListTemp.size());
                handler.sendEmptyMessage(UPDATE_EDIT_TOPIC_PHOTO);
            }else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
                Logger.LOG(TAG, ">>>>>>++++++SELECTE_PHOTO_FINISH++++++>>>>>>");
                Bundle mBundle = intent.getExtras();
                // The result is read under the key "photosChecked"; a null list leaves the grid
                // unchanged and posts no refresh.
                ArrayList<PhotoModel> photosChecked = mBundle.getParcelableArrayList("photosChecked");
                ArrayList<PublishphotoItem> publishphotoItemChecked = new ArrayList<PublishphotoItem>();
                if (photosChecked != null) {
                    for (PhotoModel photoModel : photosChecked) {
                        Logger.LOG(TAG, ">>>>>>++++++图片选择完毕：" + photoModel.getOriginalPath());
                        if (publishPhotoItemArrayListTemp !=null && !publishPhotoItemArrayListTemp.contains(photoModel.getOriginalPath())){
                            PublishphotoItem publishphotoItemempty = new PublishphotoItem();
                            publishphotoItemempty.setItemType(1);
                            publishphotoItemempty.set_id(RandomNumUtil.random8(1000));
                            publishphotoItemempty.setImg(photoModel.getOriginalPath());
                            publishphotoItemChecked.add(publishphotoItemempty);
                        }
                    }
                    Logger.LOG(TAG, ">>>>>>++++++SELECTE_PHOTO_FINISH publishphotoItemChecked==" + publishphotoItemChecked);
                    if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                        Logger.LOG(TAG, ">>>>>>++++++SELECTE_PHOTO_FINISH publishPhotoItemArrayListTemp.size==" + publishPhotoItemArrayListTemp.size());
                        if (publishphotoItemChecked != null && publishphotoItemChecked.size() > 0) {
                            // New items go in front of the trailing add tile. Example: working
                            // list [a, add] and picks [b, c] give addAll(1, ...) and [a, b, c,
                            // add].
                            publishPhotoItemArrayListTemp.addAll(publishPhotoItemArrayListTemp.size() - 1, publishphotoItemChecked);
                        }
                    }
                    // Refresh is posted even when nothing new was added, so the grid always
                    // matches the working list after a pick.
                    handler.sendEmptyMessage(UPDATE_EDIT_TOPIC_PHOTO);
                }
            }else if(intent.getAction().equals("idol_enter_publish_feed_done")){
                Logger.LOG(TAG, ">>>>>>++++++IDOL_ENTER_PUBLISH_FEED_DONE>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null){
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    MainFoundsocialDetailItem homePageStarUnofficialListItem = (MainFoundsocialDetailItem)bundleExtra.getParcelable("homePageStarUnofficialListItem");
                    Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem ==" + homePageStarUnofficialListItem);
                    // Success needs both the returned item and its idol message; anything else
                    // falls back to the fail display.
                    if (homePageStarUnofficialListItem !=null && homePageStarUnofficialListItem.getData_idol_message() != null){
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_done));
                        if (enterstarid > 0){
                            // Successful post statistic, sent with a last argument of 0.
                            IdolUtilstatistical.initUpMainFragmentstarsocialStarPost(enterstarid, starUserName, star_msg_screen_name, publishType, 0);
                        }
                        // The done text stays for one second, then FINISH_IDOL_PUBLISH_MAIN either
                        // closes the screen or fetches star info, depending on from.
                        handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN, FINISH_IDOL_PUBLISH_MAIN_DELAYED);
                    }else{
                        // Failure display: fail text for one second, then
                        // FINISH_IDOL_PUBLISH_MAIN_FAIL hides the overlay and the draft stays
                        // editable.
                        setTransparentLinearLayoutVisibility(View.VISIBLE);
                        loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                        progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                        handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN_FAIL, FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED);
                    }
                }else{
                    setTransparentLinearLayoutVisibility(View.VISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                    progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                    handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN_FAIL, FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED);
                }
            }else if(intent.getAction().equals("idol_enter_publish_feed_fail")){
                Logger.LOG(TAG, ">>>>>>++++++IDOL_ENTER_PUBLISH_FEED_FAIL>>>>>>");
                Bundle bundleExtra = intent.getExtras();
                if (bundleExtra != null){
                    Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                    MainFoundsocialDetailItem homePageStarUnofficialListItem = (MainFoundsocialDetailItem)bundleExtra.getParcelable("homePageStarUnofficialListItem");
                    Logger.LOG(TAG, ">>>>>>++++++homePageStarUnofficialListItem ==" + homePageStarUnofficialListItem);
                    // The returned item is only logged; both branches show the same failure.
                    setTransparentLinearLayoutVisibility(View.VISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                    progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                    handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN_FAIL, FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED);
                }else {
                    setTransparentLinearLayoutVisibility(View.VISIBLE);
                    loadingDarkLinearLayout.setVisibility(View.VISIBLE);
                    progressbarTextView.setText(IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                    handler.sendEmptyMessageDelayed(FINISH_IDOL_PUBLISH_MAIN_FAIL, FINISH_IDOL_PUBLISH_MAIN_FAIL_DELAYED);
                }
            }else if(intent.getAction().equals("main_plan_star_edit_news_publish_photo_change")){
                Logger.LOG(TAG, ">>>>++++++编辑-修改已选择的图片>>>>");
                Bundle bundleExtra = intent.getExtras();
                // Paths come under "galleryurlList". An empty or missing list leaves only the new
                // add tile.
                ArrayList<String> photosChecked = bundleExtra.getStringArrayList("galleryurlList");
                Logger.LOG(TAG, ">>>>++++++编辑-修改已选择的图片 publishPhotoItemArrayList==" + photosChecked);
                ArrayList<PublishphotoItem> publishphotoItemChecked = new ArrayList<PublishphotoItem>();
                if (photosChecked != null && photosChecked.size() > 0){
                    Logger.LOG(TAG, ">>>>>>++++++ publishPhotoItemArrayList.size>>>>" + photosChecked.size());
                    for(int w = 0; w < photosChecked.size();w++ ){
                        String photo = photosChecked.get(w);
                        Logger.LOG(TAG, ">>>>>>++++++photo>>>>" + photo);
                        PublishphotoItem publishphotoItem = new PublishphotoItem();
                        publishphotoItem.setItemType(1);
                        publishphotoItem.set_id(RandomNumUtil.random8(1000));
                        publishphotoItem.setImg(photo);
                        publishphotoItemChecked.add(publishphotoItem);
                    }
                }
                Logger.LOG(TAG, ">>>>>>++++++SELECTE_PHOTO_FINISH publishphotoItemChecked==" + publishphotoItemChecked);
                // The old items, add tile included, are dropped before rebuilding, so no stale
                // tile is left in the middle.
                if (publishPhotoItemArrayListTemp != null && publishPhotoItemArrayListTemp.size() > 0) {
                    publishPhotoItemArrayListTemp.clear();
                }
                if (publishphotoItemChecked != null && publishphotoItemChecked.size() > 0) {
                    for (int y = 0; y < publishphotoItemChecked.size(); y++){
                        PublishphotoItem publishphotoItem = publishphotoItemChecked.get(y);
                        publishPhotoItemArrayListTemp.add(publishphotoItem);
                    }
                }
                // A new add tile is appended last, keeping the rule that the final cell is the add
                // tile.
                PublishphotoItem publishphotocurrentItem = new PublishphotoItem();
                publishphotocurrentItem.setItemType(0);
                publishphotocurrentItem.set_id(RandomNumUtil.random8(1000));
                publishPhotoItemArrayListTemp.add(publishphotocurrentItem);
                if (publishPhotoItemArrayListTemp != null) Logger.LOG(TAG, ">>>>>>++++++>>>>>>++++++publishPhotoItemArrayListTemp.size>>>>" + publishPhotoItemArrayListTemp.size());
                handler.sendEmptyMessage(UPDATE_EDIT_TOPIC_PHOTO);
            }
        }
    }

    /**
     * Worker thread that fetches one star's info and reports the result through the activity's
     * handler.
     */
    class InitStarInfoSingleDataTask extends Thread {

        private int star_id;

        public int getStar_id() {
            return star_id;
        }

        public void setStar_id(int star_id) {
            this.star_id = star_id;
        }

        public InitStarInfoSingleDataTask(int star_id) {
            this.star_id = star_id;
        }

        @Override
        public void run() {
            // Device identifiers are read here on the worker thread and passed to the request
            // builder along with the star id.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG(TAG, ">>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>++++++mac ==" + mac);
            StarInfoSingleRequest request = new StarInfoSingleRequest
                    .Builder(channelId, imei, mac, star_id)
                    .create();
            // The listener posts messages instead of touching views, since doHandlerStuff runs
            // them on the main thread.
            RestHttpUtil.getInstance(context).request(request, new ResponseListener<StarInfoListItem>() {
                @Override
                public void onComplete(StarInfoListItem starInfoListItem) {
                    // A null result posts no message, so the done overlay stays up and the screen
                    // stays open.
                    if (starInfoListItem != null) {
                        Logger.LOG(TAG, ">>>>>>++++++StarInfoSingleResponse != null &&" + starInfoListItem.toString());
                        Message msg = Message.obtain();
                        msg.what = INIT_STARINFO_LIST_ITEM_DONE;
                        Bundle b = new Bundle();
                        b.putParcelable("starInfoListItem", starInfoListItem);
                        msg.setData(b);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + error.toString());
                    handler.sendEmptyMessage(INIT_STARINFO_LIST_ITEM_FAIL);
                }
            });
        }
    }
}
