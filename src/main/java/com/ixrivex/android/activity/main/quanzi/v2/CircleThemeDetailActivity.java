/*
 * Shows one circle topic post as a scrolling list of three fragment items (content, ad, comments),
 * with a circle header above the list and a comment publish bar docked in its own container.
 * onCreate reads the intent extras into fields, builds the views and the list, wires the buttons,
 * fills the header, and finally creates the presenter for admin actions from the resolved circle
 * and message ids. Shared state such as the current message, the admin rights and the comment
 * count arrives through local broadcasts and presenter callbacks, and is then pushed into the
 * header, the publish bar and the comments fragment. Comment popups, replies, deletes and reports
 * are wired lazily during scrolling, once the comments fragment reports that it has initialised.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsInitListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.activity.main.comments.quanzi.QuanziCommentsFragment;
import com.ixrivex.android.activity.main.comments.quanzi.helper.QuanziCommentsFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.quanzi.helper.QuanziCommentsFragmentHelperCommentReplyDelete;
import com.ixrivex.android.activity.main.comments.quanzi.more.QuanziCommentsMorePopupWindow;
import com.ixrivex.android.activity.main.comments.quanzi.more.QuanziCommentsTypePopupWindow;
import com.ixrivex.android.activity.main.comments.quanzi.publish.QuanziCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.quanzi.publish.QuanziCommentsPublishFragmentDialog;
import com.ixrivex.android.activity.main.comments.util.PopupWindowUtil;
import com.ixrivex.android.activity.main.quanzi.v2.contract.CircleThemeDetailContract;
import com.ixrivex.android.activity.main.quanzi.v2.entity.MorePopupEntity;
import com.ixrivex.android.activity.main.quanzi.v2.presenter.CircleThemeDetailPresenter;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.NumberTransformUtils;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.multitype.ItemBinderFactory;
import com.ixrivex.android.util.view.multitype.MultiTypeAdapter;
import com.ixrivex.android.util.view.multitype.MultiTypeView;
import com.ixrivex.android.util.view.multitype.provider.FragmentData;
import com.ixrivex.android.widget.glide.CircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view. The presenter receives this activity in onCreate and reports
 * admin toggle results through the show...Success and show...Error methods. The success methods
 * flip the matching flag on quanziHuatiMessage and rebuild the admin menu, so the next tap on the
 * same entry sends the opposite request.
 */
@SuppressWarnings("ALL")
public class CircleThemeDetailActivity extends BaseActivity implements CircleThemeDetailContract.View {

    /**
     * The FROM_ codes are the accepted values of the "from" extra. getBundleDate switches on them
     * to decide whether the circle and message ids come from the parcelled objects or stay as the
     * plain string extras, and whether a notification page number is computed. The same value is
     * also passed on to the publish dialogs and the delete helpers. A missing extra reads as 0,
     * which matches none of these codes and falls into the default branch.
     */
    public static final int FROM_MAIN_FEED_HUATI_MASTER = 170010;
    public static final int FROM_MAIN_FEED_WEIBO = 17009;
    public static final int FROM_MAIN_HUATI_DETAIL = 17008;
    public static final int FROM_NOTIFICATION = 17004;
    public static final int FROM_NOTIFICATION_CHN = 17006;
    public static final int FROM_NOTIFICATION_KOREA = 17005;
    public static final int FROM_QUANZI_MAIN = 17001;
    public static final int FROM_QUANZI_REPLY_ALL = 17002;
    public static final int FROM_QUANZI_REPLY_ALL_MASTER = 17003;
    public static final int NOT_FROM_NOTIFICATION = 17007;
    public static final int NOT_FROM_QUANZI_MAIN = 170011;
    public static final int REQUEST_CAPTURE_IMAGE = 1001;
    public static final int REQUEST_CHOOSE = 1002;

    /**
     * View references filled by initView. The header views (llTheme and its logo, title and count)
     * are written only by setData.
     */
    private LinearLayout rootView;
    private ImageView back;
    private ImageView share;
    private ImageView more;
    private TextView tvMessageTitle;
    private LinearLayout llTheme;
    private ImageView ivThemeLogo;
    private TextView tvThemeTitle;
    private TextView tvThemeCount;

    /**
     * The list hosting the three fragment items. Its adapter is built in setViews from loadData,
     * whose item order fixes the positions that scrollToPositionWithOffset uses.
     */
    private MultiTypeView multiTypeView;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Each FragmentData names a fragment class and a tag, and carries a copy of the extras bundle.
     * The list binds them as items, and the live fragment is fetched later through getFragment();
     * every caller here null-checks that result before use.
     */
    private FragmentData contentFragment;
    private FragmentData adFragment;
    private FragmentData commentsFrgment;


    /**
     * Keeps FROM_QUANZI_MAIN only when the intent has no extras at all. With extras, getBundleDate
     * replaces it with getInt("from"), which is 0 when the key is absent.
     */
    private int from = FROM_QUANZI_MAIN;
    /**
     * When false, setData hides the circle header even when circle data is present. Read from the
     * "needCircle" extra, which defaults to true.
     */
    private boolean needCircle = true;
    /**
     * The circle and the post. Both start from intent parcelables and are replaced by
     * circle_theme_update broadcasts. quanziNew changes only when the new message embeds a circle.
     * The admin operations and setAdminList read their recommend, top and essence flags from
     * quanziHuatiMessage directly.
     */
    private QuanziNew quanziNew;
    private QuanziHuatiMessage quanziHuatiMessage;
    /**
     * Set only in the three switch branches that read quanziNew, so it stays null for the other
     * sources and is still passed into the publish dialogs.
     */
    private String starid;
    private String qzId;
    private String collectionId;
    private String messageId;
    private int post_pre_page;
    /**
     * Read from the "commentid" extra, which overwrites this empty default with null whenever
     * extras exist but the key is absent.
     */
    private String commentIdFromNotification = "";
    private int rankNotification;
    private int pageNotification;
    /**
     * Null until a circle_theme_admin broadcast arrives. While it is null the admin menu stays
     * empty, oncharge takes the report path, onshielding does nothing, and shieldOperate returns
     * without acting.
     */
    private GetAdminAuthorityResponse adminAuthorityResponse;

    /**
     * Last count stored by setComment. The scroll listener pushes it to the comments fragment on
     * every scroll event, because that fragment may not exist yet when the count arrives.
     */
    private int commentnum;
    private int is_top = 0;
    private int is_essence = 0;
    private String is_recommend = "false";
    private String is_banned = "false";
    /**
     * Created in onCreate before addListener, which attaches the item click handler. Its entries
     * come from morePopupEntityList.
     */
    private MorePopupWindow morePopupWindow;
    /**
     * A single list object that lives for the whole activity. setAdminList clears and refills it,
     * and the popup receives it again on every open and after every successful admin toggle.
     */
    private List<MorePopupEntity> morePopupEntityList = new ArrayList<MorePopupEntity>();

    /**
     * Created in setViews only when the intent has extras, so it stays null otherwise. This is why
     * setData, setLike, setCollect and setComment check it before forwarding.
     */
    private QuanziCommentsPublishFragment publishFragment;
    /**
     * The most recently opened popups. moreView is kept so that the copy, delete, reply and report
     * handlers can dismiss it before they act.
     */
    private QuanziCommentsTypePopupWindow typeView;
    private QuanziCommentsMorePopupWindow moreView;

    private CircleThemeDetailPresenter circleThemeDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // feature requests once content has been added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_circle_theme_detail);
        // The bar is made white when light status-bar mode could be switched on. When it could
        // not, the code falls back to a dark gray bar instead.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            int color = ContextCompat.getColor(this, R.color.white);
            StatusBarUtil.setColor(this, color, 0);
        } else {
            int color = ContextCompat.getColor(this, R.color.dark_gray_1);
            StatusBarUtil.setColor(this, color, 0);
        }
        //注册广播
        IntentFilter filter = new IntentFilter();
        // The four actions handled by MainReceiver. The "circle_theme_share" action that the share
        // button sends is not registered here.
        filter.addAction("circle_theme_update");
        filter.addAction("circle_theme_content_like");
        filter.addAction("circle_theme_content_collect");
        filter.addAction("circle_theme_admin");
        mainReceiver = new MainReceiver();
        // On API 33+ the receiver is registered as not exported. On older versions, only senders
        // holding the permission from IdolBroadcastConfig are delivered. Both paths deliver on the
        // main thread, so onReceive cannot run until onCreate has returned and every view field is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        morePopupWindow = new MorePopupWindow(this);
        // Must run before setViews and the presenter constructor, because both read the qzId,
        // collectionId and messageId that it resolves.
        getBundleDate();

        initView();
        setViews();
        addListener();

        // Fills the header from quanziNew when it was passed in, otherwise from the circle
        // embedded in the message. When neither exists, setData is not called and llTheme keeps
        // the visibility it has in the layout.
        if (quanziNew != null) {
            setData(quanziNew, quanziHuatiMessage);
        } else {
            if (quanziHuatiMessage != null && quanziHuatiMessage.getQuanzi() != null) {
                setData(quanziHuatiMessage.getQuanzi(), quanziHuatiMessage);
            }
        }

        // Created last, from the ids as they stand after getBundleDate. Admin actions stay
        // unavailable in practice until the admin broadcast fills the menu.
        circleThemeDetailPresenter = new CircleThemeDetailPresenter(qzId, messageId, this);
    }

    private void initView() {
        rootView = (LinearLayout) findViewById(R.id.root_view);
        back = (ImageView) findViewById(R.id.iv_back);
        share = (ImageView) findViewById(R.id.iv_share);
        more = (ImageView) findViewById(R.id.iv_more);
        tvMessageTitle = (TextView) findViewById(R.id.tv_message_title);
        llTheme = (LinearLayout) findViewById(R.id.ll_circle);
        ivThemeLogo = (ImageView) findViewById(R.id.iv_circle_logo);
        tvThemeTitle = (TextView) findViewById(R.id.tv_circle_title);
        tvThemeCount = (TextView) findViewById(R.id.tv_circle_count);
        multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);
    }

    /**
     * Does nothing when the intent has no extras, which leaves the adapter, the fragment items and
     * publishFragment null. Otherwise the resolved ids are added under camel-case keys such as
     * "qzId", next to the raw "qzid" key that getBundleDate read. Each fragment item and the
     * publish fragment then receive this bundle.
     */
    private void setViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.putString("qzId", qzId);
            bundle.putString("collectionId", collectionId);
            bundle.putString("messageId", messageId);
            contentFragment = new FragmentData(CircleThemeDetailContentFragment.class, "contentFragment");
            contentFragment.putAll(bundle);

            adFragment = new FragmentData(CircleThemeDetailAdFragment.class, "adFragment");
            adFragment.putAll(bundle);

            commentsFrgment = new FragmentData(QuanziCommentsFragment.class, "commentsFrgment");
            commentsFrgment.putAll(bundle);
            // loadData yields content at position 0, ad at 1 and comments at 2.
            // scrollToPositionWithOffset(1) in the publish callbacks targets the ad item, the
            // entry right above the comments.
            multiTypeAdapter = new MultiTypeAdapter<>(loadData(), new ItemBinderFactory(getSupportFragmentManager()));
            multiTypeView.setAdapter(multiTypeAdapter);

            // Runs on every scroll event and does two jobs: it wires the comments fragment's
            // listeners once that fragment exists and reports init, and it asks for more comments
            // whenever the list reaches the bottom.
            multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    Logs.i("multiTypeView onScrolled+++");
                    // Until the comments fragment has been created and reports init, the whole
                    // wiring block is skipped and retried on the next scroll event.
                    if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                        if ((BaseCommentsFragment) commentsFrgment.getFragment() == null || ((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                            // Each listener is set only while the fragment's field is still null,
                            // so repeated scrolls never replace one. A newly created fragment
                            // instance starts with null fields and gets wired again.
                            if (((QuanziCommentsFragment) commentsFrgment.getFragment()).initListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.initListener ==null+++");
                                ((QuanziCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsInitListener() {
                                    @Override
                                    public void initdone(int commentnum) {
                                        Logs.i("BaseCommentsInitListener initdone commentnum ==" + commentnum);
                                    }

                                    @Override
                                    public void initfail() {
                                        Logs.i("BaseCommentsInitListener initfail");
                                    }
                                });
                            }
                            if (((QuanziCommentsFragment) commentsFrgment.getFragment()).typeListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.typeListener ==null+++");
                                ((QuanziCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsTypeListener(new BaseCommentsTypeListener() {
                                    @Override
                                    public void onshow(View view, String type) {
                                        Logs.i("BaseCommentsTypeListener onshow");
                                        Logs.i("BaseCommentsTypeListener onshow type==" + type);
                                        // The inflated comments_news_dialog view only feeds
                                        // PopupWindowUtil.calculatePopWindowPos for positioning.
                                        // The popup shows itself at the anchor, shifted 20 pixels
                                        // to the left.
                                        View layout = getPopupWindowContentView();
                                        // The popup receives this listener, so a selection made in
                                        // it can come back through changetype.
                                        typeView = new QuanziCommentsTypePopupWindow(CircleThemeDetailActivity.this, this, type);
                                        typeView.setBackgroundDrawable(new BitmapDrawable());
                                        typeView.backgroundAlpha(0.7f);
                                        int[] location = PopupWindowUtil.calculatePopWindowPos(view, layout);
                                        location[0] = location[0] - 20;
                                        typeView.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
                                    }

                                    @Override
                                    public void changetype(String type) {
                                        Logs.i("BaseCommentsTypeListener changetype type==" + type);
                                        // The fragment is fetched again here because the one seen
                                        // when the listener was set may have been replaced since.
                                        QuanziCommentsFragment fragment = (QuanziCommentsFragment) commentsFrgment.getFragment();
                                        Logs.i("fragment==" + fragment);
                                        if (fragment != null) {
                                            fragment.changetype(type);
                                        }
                                    }
                                });

                            }
                            if (((QuanziCommentsFragment) commentsFrgment.getFragment()).moreListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.moreListener ==null+++");
                                ((QuanziCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                                    @Override
                                    public void onshowNews(View view, BaseComment item, StarPlanNews recomment) {
                                        Logs.i("onshowNews");
                                    }

                                    @Override
                                    public void onreplyNews(BaseComment item, StarPlanNews recomment) {
                                        Logs.i("onreplyNews");
                                    }

                                    @Override
                                    public void onshowSocial(View view, BaseComment item, RecommentMessage recomment, MainFoundsocialDetailItem social) {
                                        Logs.i("onshowSocial");
                                        Logs.i("onshowSocial item==" + item);
                                        Logs.i("onshowSocial recomment==" + recomment);
                                        Logs.i("onshowSocial social==" + social);
                                    }

                                    @Override
                                    public void onreplySocial(BaseComment item, RecommentMessage recomment, MainFoundsocialDetailItem social) {
                                        Logs.i("onreplySocial");
                                        Logs.i("onreplySocial item==" + item);
                                        Logs.i("onreplySocial recomment==" + recomment);
                                        Logs.i("onreplySocial social==" + social);
                                    }

                                    @Override
                                    public void onshowSingle(View view, BaseComment item, RecommentMessage recomment) {
                                        Logs.i("onshowSingle");
                                    }

                                    @Override
                                    public void onreplySingle(BaseComment item, RecommentMessage recomment, String recommentreplyid) {
                                        Logs.i("onreplySingle");
                                    }

                                    @Override
                                    public void onshowSubscribe(View view, BaseComment item, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                                        Logs.i("onshowSubscribe");
                                    }

                                    @Override
                                    public void onreplySubscribe(BaseComment item, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                                        Logs.i("onreplySubscribe");
                                    }

                                    @Override
                                    public void onshowQuanzi(View view, BaseComment item, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage quanziHuatiMessage) {
                                        Logs.i("onshowQuanzi");
                                        // The more popup receives the post, the comment, the
                                        // optional nested reply and the admin rights as they stand
                                        // at the moment of the tap, so a later admin broadcast
                                        // does not change a popup that is already open.
                                        View layout = getPopupWindowContentView();

                                        moreView = new QuanziCommentsMorePopupWindow(CircleThemeDetailActivity.this, quanzi, quanziHuatiMessage, item, recomment, this, adminAuthorityResponse);
                                        moreView.setBackgroundDrawable(new BitmapDrawable());
                                        moreView.backgroundAlpha(0.7f);
                                        int[] location = PopupWindowUtil.calculatePopWindowPos(view, layout);
                                        location[0] = location[0] - 20;
                                        moreView.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
                                    }

                                    @Override
                                    public void onreplyQuanzi(BaseComment item, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage quanziHuatiMessage) {
                                        Logs.i("onreplyQuanzi");

                                        // Closes the more popup before the reply dialog or the
                                        // login screen opens over it.
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        // A login state of 1 counts as logged in. Any other value
                                        // sends the user to login, and no dialog opens.
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            // The reply target starts as the top-level comment and
                                            // its author. When a nested reply was tapped, its id
                                            // and nickname override both. For example, tapping
                                            // reply R under comment C replies to R's author, while
                                            // C's id is still passed to setRecomment as the
                                            // parent.
                                            String recommentid = item.get_id();
                                            String recommentname = item.getUserinfo().getNickname();
                                            if (recomment != null) {
                                                recommentid = recomment.get_id();
                                                recommentname = recomment.getUserinfo().getNickname();
                                                Logs.i("onreplySocial RecommentMessage recommentid +++==" + recommentid);
                                                Logs.i("onreplySocial RecommentMessage recommentname +++==" + recommentname);
                                            } else {
                                                Logs.i("onreplySocial BaseComment recommentid==" + recommentid);
                                                Logs.i("onreplySocial BaseComment recommentname==" + recommentname);
                                            }
                                            // The dialog reports through the publish fragment's
                                            // publishListener, so a finished reply reaches the
                                            // publishrecomment callbacks below, which refresh the
                                            // list, re-fetch the detail and scroll. This line
                                            // needs publishFragment to be non-null.
                                            QuanziCommentsPublishFragmentDialog.create(CircleThemeDetailActivity.this, getSupportFragmentManager(), publishFragment.publishListener, from, starid, qzId, messageId, quanzi, quanziHuatiMessage)
                                                    .setViewListener(new QuanziCommentsPublishFragmentDialog.ViewListener() {
                                                        @Override
                                                        public void bindView(View v) {
                                                            Logs.i("bindView");
                                                        }
                                                    })
                                                    .setLayoutRes(R.layout.popup_comment_view_v2)
                                                    .setRecomment(from, starid, qzId, messageId, item.get_id(), recommentname, recommentid, quanzi, quanziHuatiMessage)//仅非必须
                                                    .setDimAmount(0.5f)//仅非必须
                                                    .setTag("reply")//这里设置tag是备注，以防dismiss的时候不知道关闭哪个对话框
                                                    .show();
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void onshowPhoto(View view, BaseComment item) {
                                        Logs.i("onshowPhoto");
                                    }

                                    @Override
                                    public void onreplyPhoto(BaseComment item) {
                                        Logs.i("onreplyPhoto");
                                    }

                                    @Override
                                    public void onshowPlan(View view, BaseComment item, RecommentMessage recomment, StarPlanSingleResponse starplan) {
                                        Logs.i("onshowPlan");
                                    }

                                    @Override
                                    public void onreplyPlan(BaseComment item, RecommentMessage recomment, StarPlanSingleResponse starplan) {
                                        Logs.i("onreplyPlan");
                                    }

                                    @Override
                                    public void oncopy(BaseComment item) {
                                        Logs.i("oncopy");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        // Above Honeycomb, the content ClipboardManager stores the
                                        // text as a ClipData labelled "data". Otherwise the older
                                        // text ClipboardManager stores it. Both use the
                                        // application context.
                                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                                            ClipboardManager clip = (ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clipData = ClipData.newPlainText("data", item.getText());
                                            clip.setPrimaryClip(clipData);
                                        } else {
                                            android.text.ClipboardManager clip = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            clip.setText(item.getText());
                                        }
                                        UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                                    }

                                    @Override
                                    public void ondelete(BaseComment item) {
                                        Logs.i("ondelete");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }

                                        // Deleting requires login. The helper receives the
                                        // activity's quanziNew field, not the circle argument that
                                        // onshowQuanzi saw, together with the comment id and the
                                        // from code.
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            QuanziCommentsFragmentHelperCommentDelete.getInstance().delete(quanziNew, quanziHuatiMessage, qzId, item.get_id(), from, new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    // On success the fragment first applies
                                                    // upcommentdel, then reloads its list, and
                                                    // forceGetDetail re-fetches the content so that the
                                                    // post's own counters follow.
                                                    QuanziCommentsFragment fragment = ((QuanziCommentsFragment) commentsFrgment.getFragment());
                                                    Logs.i("fragment==" + fragment);
                                                    if (fragment != null) {
                                                        fragment.upcommentdel();
                                                        fragment.refresh();
                                                    }
                                                    forceGetDetail();
                                                }

                                                @Override
                                                public void deletefail() {
                                                }
                                            });
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void ondeleteRecomment(RecommentMessage item) {
                                        Logs.i("ondeleteRecomment");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }

                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            // Same flow as ondelete, but through the reply delete
                                            // helper and with the nested reply's id.
                                            QuanziCommentsFragmentHelperCommentReplyDelete.getInstance().delete(quanziNew, quanziHuatiMessage, qzId, item.get_id(), from, new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    QuanziCommentsFragment fragment = ((QuanziCommentsFragment) commentsFrgment.getFragment());
                                                    Logs.i("fragment==" + fragment);
                                                    if (fragment != null) {
                                                        fragment.upcommentdel();
                                                        fragment.refresh();
                                                    }
                                                    forceGetDetail();
                                                }

                                                @Override
                                                public void deletefail() {
                                                }
                                            });
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void oncharge(BaseComment item) {
                                        Logs.i("oncharge");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        //管理员屏蔽：管理员，超级管理员,
                                        if (adminAuthorityResponse != null && (adminAuthorityResponse.admin == 1 || adminAuthorityResponse.superadmin == 1)) {
                                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                                shieldOperatecomment(item.get_id(), item.getUserinfo().get_id());
                                            } else {
                                                IdolUtil.jumpTouserLogin();
                                            }
                                        } else {
                                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                                // FLAG_ACTIVITY_NEW_TASK is required because the
                                                // activity is started from the application context,
                                                // not from an Activity. The bundle carries fixed
                                                // type codes together with the circle id and the
                                                // comment id.
                                                Intent jumpActivity = new Intent();
                                                jumpActivity.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                                jumpActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "10");
                                                bundle.putString("quanzi_id", qzId);
                                                bundle.putString("quanzi_reporttype", "2");
                                                bundle.putString("quanzi_contentid", item.get_id());
                                                jumpActivity.putExtras(bundle);
                                                IdolApplication.getContext().startActivity(jumpActivity);
                                            } else {
                                                IdolUtil.jumpTouserLogin();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onshielding(BaseComment item, RecommentMessage recomment) {
                                        Logs.i("oncharge");
                                        //管理员屏蔽：管理员，超级管理员,
                                        if (adminAuthorityResponse != null && (adminAuthorityResponse.admin == 1 || adminAuthorityResponse.superadmin == 1)) {
                                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                                shieldOperatecomment(item.get_id(), item.getUserinfo().get_id());
                                            } else {
                                                IdolUtil.jumpTouserLogin();
                                            }
                                        }
                                    }

                                });
                            }
                            // Re-pushes the stored count on every scroll event once wiring has
                            // run. Before setComment is first called, that count is 0.
                            if ((QuanziCommentsFragment) commentsFrgment.getFragment() != null) {
                                ((QuanziCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
                            }
                        } else {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
                        }
                    }
                    // The bottom test is repeated on every scroll event, so loadMore may be called
                    // several times while the list rests at the bottom.
                    if (isSlideToBottom(recyclerView)) {
                        Logs.i("multiTypeView isSlideToBottom+++");
                        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                            ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                        }
                    }
                }
            });
            // Created with the same extras bundle as the list items. Among its publish callbacks,
            // only the quanzi path opens a dialog. The done callbacks refresh the comment list and
            // re-fetch the detail, and the two publish callbacks also scroll down.
            publishFragment = QuanziCommentsPublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int from, String messageid, StarPlanNews planNews) {
                    Logs.i("clickToPublishNews starid ==" + from + ", messageid ==" + messageid + ", item ==" + planNews);
                }

                @Override
                public void clickToPublishsocial(String messageid, MainFoundsocialDetailItem item) {
                    Logs.i("clickToPublishsocial messageid ==" + messageid + ", item ==" + item);

                }

                @Override
                public void clickToPublishsocialSinglereply(String messageid, String commentid, String replyuserid, String replyusername, String replycontent) {
                    Logs.i("clickToPublishsocialSinglereply");
                }

                @Override
                public void clickToPublishquanzi(String messageid, QuanziNew you, QuanziHuatiMessage huati) {
                    Logs.i("clickToPublishquanzi");
                    // The dialog reports back through this same listener, so publishcommentDone
                    // below runs after a successful post. It uses the activity's messageId field,
                    // not the messageid argument.
                    QuanziCommentsPublishFragmentDialog.create(CircleThemeDetailActivity.this, getSupportFragmentManager(), this, from, starid, qzId, CircleThemeDetailActivity.this.messageId, you, huati)
                            .setViewListener(new QuanziCommentsPublishFragmentDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    Logs.i("bindView");
                                }
                            })
                            .setLayoutRes(R.layout.popup_comment_view_v2)
                            .setDimAmount(0.5f)//仅非必须
                            .setTag("publish")//这里设置tag是备注，以防dismiss的时候不知道关闭哪个对话框
                            .show();
                }

                @Override
                public void clickToPublishquanziSinglereply(String messageid, String commentid, String replyuserid, String replyusername, String replycontent) {
                    Logs.i("clickToPublishquanziSinglereply");
                }

                @Override
                public void clickToPublishsubscribe(String messageid, IdolsubscribeDetail item) {
                    Logs.i("clickToPublishsubscribe");
                }

                @Override
                public void clickToPublishsubscribeSinglereply(String messageid, String commentid, String replyuserid, String replyusername, String replycontent) {
                    Logs.i("clickToPublishsubscribeSinglereply");
                }

                @Override
                public void clickToPublishPhoto(int from, String messageid, String biggallerycode, String bigpicurl) {
                    Logs.i("clickToPublishPhoto");
                }

                @Override
                public void clickToPublishPlan(String messageid, StarPlanSingleResponse starplan) {
                    Logs.i("clickToPublishPlan");
                }

                @Override
                public void clickToPublishPlanSinglereply(String messageid, String commentid, String replyuserid, String replyusername, String replycontent) {
                    Logs.i("clickToPublishPlanSinglereply");
                }

                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                    // Scrolls only when both the content and the comments fragments are ready.
                    // Otherwise the request is dropped.
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    // Hides the soft keyboard through the root view once the publish window
                    // closes.
                    IdolUtil.closeInputMethod(rootView);
                }

                @Override
                public void publishcommentDone() {
                    Logs.i("publishcommentDone");
                    // The order matters: refresh the comment list, re-fetch the content detail
                    // (posted to the view queue), then scroll to list position 1.
                    QuanziCommentsFragment fragment = ((QuanziCommentsFragment) commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    forceGetDetail();
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");
                }

                @Override
                public void deletecommentDone() {
                    Logs.i("deletecommentDone");
                    QuanziCommentsFragment fragment = ((QuanziCommentsFragment) commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    forceGetDetail();
                }

                @Override
                public void deletecommentFail() {
                    Logs.i("deletecommentFail");
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
                }

                @Override
                public void publishrecommentDone() {
                    Logs.i("publishrecommentDone");
                    QuanziCommentsFragment fragment = ((QuanziCommentsFragment) commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    forceGetDetail();
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishrecommentFail() {
                    Logs.i("publishrecommentFail");
                }

                @Override
                public void deleterecommentDone() {
                    Logs.i("deleterecommentDone");
                    QuanziCommentsFragment fragment = ((QuanziCommentsFragment) commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    forceGetDetail();
                }

                @Override
                public void deleterecommentFail() {
                    Logs.i("deleterecommentFail");
                }

            });
            // commitAllowingStateLoss lets the add go through even after the state has been saved,
            // at the cost that the add can be lost if the activity is later restored.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //添加
            transaction.add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();

        }
    }

    /**
     * The item order here fixes the list positions: 0 content, 1 ad, 2 comments.
     */
    private List<Object> loadData() {
        List<Object> items = new ArrayList<>();
        items.add(contentFragment);
        items.add(adFragment);
        items.add(commentsFrgment);
        return items;
    }

    /**
     * Reads the extras into fields. For three sources it then overrides the ids and flags from the
     * parcelled objects, and for the three notification sources it turns the comment rank into a
     * page number.
     */
    private void getBundleDate() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            // getInt returns 0 for a missing key, and 0 matches no FROM_ code, so such intents
            // reach the default branch and keep the raw string extras.
            from = bundleExtra.getInt("from");
            needCircle = bundleExtra.getBoolean("needCircle", true);
            quanziNew = bundleExtra.getParcelable("quanziNew");
            quanziHuatiMessage = bundleExtra.getParcelable("quanziHuatiMessage");
            post_pre_page = bundleExtra.getInt("post_pre_page");
            // Reads the lower-case "qzid" key. setViews later writes the resolved value under
            // "qzId", so the fragments see both keys.
            qzId = bundleExtra.getString("qzid");
            Logs.i(">>++quanziNew ==" + quanziNew);
            Logs.i(">>++quanziHuatiMessage ==" + quanziHuatiMessage);
            // The "rank" extra arrives as a string and is converted to an int by
            // NumberTransformUtils.
            rankNotification = NumberTransformUtils.strToInt(bundleExtra.getString("rank"));
            messageId = bundleExtra.getString("messageId");
            commentIdFromNotification = bundleExtra.getString("commentid");
            switch (from) {
                // This branch, FROM_QUANZI_MAIN and NOT_FROM_QUANZI_MAIN do the same thing: the
                // parcelled circle and post replace the qzid and messageId string extras, and
                // starid, the state flags and collectionId are copied from them. Any object that
                // is null leaves the matching fields as read from the extras.
                case FROM_MAIN_HUATI_DETAIL:
                    Logs.i("from_main_huati_detail");
                    if (quanziNew != null) {
                        qzId = quanziNew.get_id();
                        starid = quanziNew.getStarid() + "";
                    }
                    if (quanziHuatiMessage != null) {
                        messageId = quanziHuatiMessage.get_id();
                        is_top = quanziHuatiMessage.getIstop();
                        is_essence = quanziHuatiMessage.getIsessence();
                        is_recommend = quanziHuatiMessage.getIsRecommend();
                        is_banned = quanziHuatiMessage.getIsBanned();
                    }

                    if (quanziHuatiMessage != null) {
                        collectionId = quanziHuatiMessage.getCollection_id();
                    }
                    break;
                // These sources change nothing, so qzId and messageId stay as the plain string
                // extras and starid stays null.
                case FROM_MAIN_FEED_WEIBO:
                    Logs.i("from_main_feed_weibo");
                    break;
                case FROM_MAIN_FEED_HUATI_MASTER:
                    Logs.i("from_main_feed_huati_master");
                    break;
                case FROM_NOTIFICATION:
                    Logs.i("from_notification");
                    //到页数
                    if (rankNotification % 10 != 0) {
                        pageNotification = rankNotification / 10 + 1;
                    } else {
                        pageNotification = rankNotification / 10;
                    }
                    break;
                case FROM_NOTIFICATION_KOREA:
                    Logs.i("from_notification_korea");
                    //到页数
                    if (rankNotification % 10 != 0) {
                        pageNotification = rankNotification / 10 + 1;
                    } else {
                        pageNotification = rankNotification / 10;
                    }
                    break;
                case FROM_NOTIFICATION_CHN:
                    Logs.i("from_notification_chn");
                    //到页数
                    if (rankNotification % 10 != 0) {
                        pageNotification = rankNotification / 10 + 1;
                    } else {
                        pageNotification = rankNotification / 10;
                    }
                    break;
                case FROM_QUANZI_MAIN:
                    Logs.i("from_quanzi_main");
                    if (quanziNew != null) {
                        qzId = quanziNew.get_id();
                        starid = quanziNew.getStarid() + "";
                    }
                    if (quanziHuatiMessage != null) {
                        messageId = quanziHuatiMessage.get_id();
                        is_top = quanziHuatiMessage.getIstop();
                        is_essence = quanziHuatiMessage.getIsessence();
                        is_recommend = quanziHuatiMessage.getIsRecommend();
                        is_banned = quanziHuatiMessage.getIsBanned();
                    }

                    if (quanziHuatiMessage != null) {
                        collectionId = quanziHuatiMessage.getCollection_id();
                    }
                    break;
                case FROM_QUANZI_REPLY_ALL:
                    Logs.i("from_quanzi_reply_all");
                    break;
                case FROM_QUANZI_REPLY_ALL_MASTER:
                    Logs.i("from_quanzi_reply_all_master");
                    break;
                case NOT_FROM_QUANZI_MAIN:
                    Logs.i("not_from_quanzi_main");
                    if (quanziNew != null) {
                        qzId = quanziNew.get_id();
                        starid = quanziNew.getStarid() + "";
                    }
                    if (quanziHuatiMessage != null) {
                        messageId = quanziHuatiMessage.get_id();
                        is_top = quanziHuatiMessage.getIstop();
                        is_essence = quanziHuatiMessage.getIsessence();
                        is_recommend = quanziHuatiMessage.getIsRecommend();
                        is_banned = quanziHuatiMessage.getIsBanned();
                    }

                    if (quanziHuatiMessage != null) {
                        collectionId = quanziHuatiMessage.getCollection_id();
                    }
                    break;
                default://异常
                    Logs.i("from error");
                    break;

            }
        } else {
            Logs.i("bundleExtra == null");
        }
    }

    /**
     * Wires the top bar buttons and the admin popup. The popup must already exist, because its
     * click listener is attached here.
     */
    private void addListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a plain "circle_theme_share" broadcast carrying no extras. This activity's
                // own receiver does not listen for that action.
                Intent intent = new Intent();
                intent.setAction("circle_theme_share");
                sendBroadcast(intent);
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the list over again before each show, so the popup reflects the latest
                // setAdminList result.
                morePopupWindow.setData(morePopupEntityList);
                morePopupWindow.showPopupWindow(more);
            }
        });
        morePopupWindow.setPopupClickListener(new MorePopupWindow.ClickListener() {
            @Override
            public void onClick(MorePopupEntity entity) {
                // The item types match the codes that setAdminList assigns: 1 recommend, 2 top, 3
                // essence, 4 shield. Any other value is ignored.
                switch (entity.getItemType()) {
                    case 1://推荐操作
                        recommendOperate();
                        break;
                    case 2://置顶操作
                        setTopOperate();
                        break;
                    case 3://加精操作
                        essenceOperate();
                        break;
                    case 4://屏蔽操作
                        shieldOperate();
                        break;
                }
            }
        });

    }

    /**
     * Needs both the post and the admin rights. The author id falls back to an empty string when
     * the post has no user info, and the admin and super-admin flags are passed through unchanged.
     */
    private void shieldOperate() {
        if (quanziHuatiMessage != null && adminAuthorityResponse != null) {
            String userId = "";
            if (quanziHuatiMessage.getUserinfo() != null) {
                userId = quanziHuatiMessage.getUserinfo().get_id();
            }
            int admin = adminAuthorityResponse.admin;
            int superAdmin = adminAuthorityResponse.superadmin;
            JumpUtil.jump2MainQuanziShieldActivity(qzId, messageId, userId, admin, superAdmin);
        }
    }

    /**
     * Comment-level counterpart of shieldOperate. It needs the same two objects, but takes the
     * comment id and the author id from its caller.
     */
    private void shieldOperatecomment(String recommentid, String userid) {
        if (quanziHuatiMessage != null && adminAuthorityResponse != null) {
            int admin = adminAuthorityResponse.admin;
            int superAdmin = adminAuthorityResponse.superadmin;
            JumpUtil.jump2MainQuanziShieldActivitycomment(qzId, messageId, recommentid, userid, admin, superAdmin);
        }
    }

    private MainReceiver mainReceiver;

    /**
     * Registered in onCreate and unregistered in onDestroy. Each branch updates one piece of
     * shared state and forwards it to the views or fragments that display it.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("circle_theme_update".equals(intent.getAction())) {
                QuanziHuatiMessage message = intent.getParcelableExtra("QuanziHuatiMessage");
                // The comment count is forwarded only when "isServiceData" is true. Updates
                // without it refresh the header and the like state only.
                boolean isComment = intent.getBooleanExtra("isServiceData", false);
                Logs.i("CIRCLE_THEME_UPDATE message ==" + message);
                //设置各项目数据
                if (message != null) {
                    //更新数据
                    quanziHuatiMessage = message;
                    // quanziNew is replaced only when the new message embeds a circle. setData
                    // still receives the embedded circle, which may be null and then hides the
                    // header.
                    if (quanziHuatiMessage.getQuanzi() != null) {
                        quanziNew = quanziHuatiMessage.getQuanzi();
                    }
                    setData(quanziHuatiMessage.getQuanzi(), quanziHuatiMessage);
                    setLike(quanziHuatiMessage.getIsattituded());
                    if (isComment) {
                        setComment(quanziHuatiMessage.getComment_num());
                    }
                }
            } else if ("circle_theme_content_like".equals(intent.getAction())) {
                boolean isLike = intent.getBooleanExtra("like", false);
                int isattituded = 0;
                // Maps the boolean extra to the 1/0 form that the publish fragment expects. A
                // missing extra counts as not liked.
                if (isLike == true) {
                    isattituded = 1;
                } else {
                    isattituded = 0;
                }
                setLike(isattituded);
            } else if ("circle_theme_content_collect".equals(intent.getAction())) {
                boolean istrue = intent.getBooleanExtra("collect", false);
                Logs.i("CIRCLE_THEME_CONTENT_COLLECT isCollect ==" + istrue);
                // Same 1/0 mapping for the collect state, where a missing extra counts as not
                // collected.
                setCollect(istrue == true ? 1 : 0);
            } else if ("circle_theme_admin".equals(intent.getAction())) {
                // Replaces the stored rights wholesale, then rebuilds the menu. If no post is
                // known yet, setAdminList leaves the list empty, so the more button is hidden
                // until a later rebuild.
                adminAuthorityResponse = (GetAdminAuthorityResponse) intent.getSerializableExtra("GetAdminAuthorityResponse");
                Logs.i("CIRCLE_THEME_ADMIN adminAuthorityResponse ==" + adminAuthorityResponse);
                setAdminList();
                // The button is shown only when the list has entries, which happens only for
                // admins or super admins. For example, a response with both flags at 0 hides it.
                if(morePopupEntityList.isEmpty()){
                    more.setVisibility(View.GONE);
                }else{
                    more.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Checks the network first and shows a toast when it is down. The request sent depends on the
     * current flag: exactly "false" sends recommend, and any other value, null included, sends
     * unrecommend.
     */
    private void recommendOperate() {
        if (NetworkUtil.checkNet(CircleThemeDetailActivity.this)) {
            if (quanziHuatiMessage != null) {
                if ("false".equals(quanziHuatiMessage.getIsRecommend())) {
                    circleThemeDetailPresenter.recommend();
                } else {
                    circleThemeDetailPresenter.unRecommend();
                }
            }
        } else {
            UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Sends setTop when the post's istop is 0 and cancelTop for any other value, after the same
     * network check. Nothing is sent when no post is loaded.
     */
    private void setTopOperate() {
        if (NetworkUtil.checkNet(CircleThemeDetailActivity.this)) {
            if (quanziHuatiMessage != null) {
                if (quanziHuatiMessage.getIstop() == 0) {
                    circleThemeDetailPresenter.setTop();
                } else {
                    circleThemeDetailPresenter.cancelTop();
                }
            }
        } else {
            UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Same pattern as setTopOperate, based on isessence: 0 adds essence, anything else cancels it.
     */
    private void essenceOperate() {
        if (NetworkUtil.checkNet(CircleThemeDetailActivity.this)) {
            if (quanziHuatiMessage != null) {
                if (quanziHuatiMessage.getIsessence() == 0) {
                    circleThemeDetailPresenter.addEssence();
                } else {
                    circleThemeDetailPresenter.cancelEssence();
                }
            }
        } else {
            UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * Fills the circle header and forwards the circle and post to the comments and publish
     * fragments. The parameters shadow the fields of the same name, so this method only reads the
     * values it is given.
     */
    private void setData(QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
        if (quanziNew != null) {
            String title = quanziNew.getTitle();
            tvThemeTitle.setText(title);
            // The logo loads only when an image URL is present. Otherwise the view keeps whatever
            // it showed before. Glide crops and rounds it, with a placeholder while loading.
            if (quanziNew.getImg() != null) {
                String head = quanziNew.getImg();
                Glide.with(CircleThemeDetailActivity.this)
                        .load(head)
                        .centerCrop()
                        .bitmapTransform(new CircleTransform(CircleThemeDetailActivity.this))
                        .placeholder(R.drawable.ic_star_default_logo)
                        .crossFade().into(ivThemeLogo);
            }

            int comtentCount = quanziNew.getMessage_num();
            // theme_count is a format string that receives the circle's message count as its
            // argument.
            tvThemeCount.setText(getResources().getString(R.string.theme_count, comtentCount));
            if (needCircle) {
                llTheme.setVisibility(View.VISIBLE);
            } else {
                llTheme.setVisibility(View.GONE);
            }
        } else {
            llTheme.setVisibility(View.GONE);
        }
        // The click handler is set on every call, even when the header is hidden. It opens the
        // circle using the qzId field, not the id of the circle that was passed in.
        llTheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.getInstance().jumpToMainQuanziHuati(IdolApplication.getContext(), qzId);
            }
        });
        // Either fragment may not exist yet on the first call from onCreate. In that case only the
        // header is filled, and the fragments get their data later from their own bundles or from
        // later calls.
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
            Logs.i(">>++setData commentsFrgment.updateItem !=null>>++ ");
            ((QuanziCommentsFragment) commentsFrgment.getFragment()).updateItem(quanziNew, quanziHuatiMessage);
        }
        if (publishFragment != null) {
            Logs.i(">>++setData publishFragment.updateItem !=null>>++ ");
            publishFragment.updateItem(quanziNew, quanziHuatiMessage);
        }
    }

    /**
     * Rebuilds the admin menu from scratch, so repeated calls never duplicate entries. It returns
     * an empty list when the post or the rights are missing, or when the user is neither admin nor
     * super admin. Each label shows the action that a tap would perform; for example, istop 1 adds
     * the cancel-top entry.
     */
    private void setAdminList() {
        morePopupEntityList.clear();
        if (quanziHuatiMessage == null) {
            return;
        }
        if (adminAuthorityResponse == null) {
            return;
        }
        if (adminAuthorityResponse.admin == 1 || adminAuthorityResponse.superadmin == 1) {
            if ("false".equals(quanziHuatiMessage.getIsRecommend())) {
                morePopupEntityList.add(new MorePopupEntity(1, getString(R.string.recommend_to_home)));
            } else {
                morePopupEntityList.add(new MorePopupEntity(1, getString(R.string.cancel_recommend)));
            }
            if (quanziHuatiMessage.getIstop() == 0) {
                morePopupEntityList.add(new MorePopupEntity(2, getString(R.string.set_top)));
            } else {
                morePopupEntityList.add(new MorePopupEntity(2, getString(R.string.cancel_top)));
            }
            if (quanziHuatiMessage.getIsessence() == 0) {
                morePopupEntityList.add(new MorePopupEntity(3, getString(R.string.add_essence)));
            } else {
                morePopupEntityList.add(new MorePopupEntity(3, getString(R.string.cancel_essence)));
            }
            morePopupEntityList.add(new MorePopupEntity(4, getString(R.string.shield)));
        }
    }

    /**
     * Forwards the 1/0 like state to the publish bar. When the bar does not exist, the value is
     * dropped and not stored.
     */
    private void setLike(int isattituded) {
        Logs.i("setLike isattituded ==" + isattituded);
        Logs.i("setLike publishFragment ==" + publishFragment);

        if (publishFragment != null) {
            publishFragment.updateIsattituded(isattituded);
        }
    }

    /**
     * Forwards the 1/0 collect state to the publish bar, and the value is dropped when the bar is
     * absent.
     */
    private void setCollect(int iscollect) {
        Logs.i("setLike iscollect ==" + iscollect);
        Logs.i("setLike publishFragment ==" + publishFragment);

        if (publishFragment != null) {
            publishFragment.updateCollect(iscollect);
        }
    }

    /**
     * Stores the count so that the scroll listener can re-push it, then updates the publish bar
     * and the comments fragment.
     */
    private void setComment(int comtentnum) {
        Logs.i("setComment commentnum ==" + comtentnum);
        Logs.i("setComment publishFragment ==" + publishFragment);
        this.commentnum = comtentnum;
        if (publishFragment != null) {
            publishFragment.updateComment(comtentnum);
        }
        // initcommentnum is cleared before updateComment, so the fragment receives the count with
        // that flag already false.
        if ((QuanziCommentsFragment) commentsFrgment.getFragment() != null) {
            ((QuanziCommentsFragment) commentsFrgment.getFragment()).initcommentnum = false;
            ((QuanziCommentsFragment) commentsFrgment.getFragment()).updateComment(comtentnum);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that onCreate registered, so broadcasts stop reaching a
        // destroyed activity.
        super.onDestroy();
        //注销
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    /**
     * Left empty. The presenter is created directly in onCreate and kept in
     * circleThemeDetailPresenter.
     */
    @Override
    public void setPresenter(CircleThemeDetailContract.Presenter presenter) {

    }

    /**
     * Flips the local flag so that recommendOperate sends unrecommend next time, rebuilds the
     * entries, and pushes them into the popup so its label changes.
     */
    @Override
    public void showRecommendSuccess() {
        if (quanziHuatiMessage != null) {
            quanziHuatiMessage.setIsRecommend("true");
        }
        //设置列表
        setAdminList();
        morePopupWindow.setData(morePopupEntityList);
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_quanzi_homepage_top_done));
    }

    /**
     * Every error callback shows the same network error toast and leaves the flags and the menu
     * unchanged.
     */
    @Override
    public void showRecommendError() {
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
    }

    @Override
    public void showUnRecommendSuccess() {
        if (quanziHuatiMessage != null) {
            quanziHuatiMessage.setIsRecommend("false");
        }
        //设置列表
        setAdminList();
        morePopupWindow.setData(morePopupEntityList);
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_quanzi_homepage_top_cancel));
    }

    @Override
    public void showUnRecommendError() {
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
    }

    /**
     * Same refresh pattern as for recommend, here setting istop to 1 so that the next tap on the
     * top entry sends cancelTop. The toast text is a literal, not a string resource.
     */
    @Override
    public void showSetTopSuccess() {
        if (quanziHuatiMessage != null) {
            quanziHuatiMessage.setIstop(1);
        }
        //设置列表
        setAdminList();
        morePopupWindow.setData(morePopupEntityList);
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, "置顶成功");
    }

    @Override
    public void showSetTopError() {
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
    }

    /**
     * Clears istop back to 0, so the next tap on the top entry sends setTop again.
     */
    @Override
    public void showCancelTopSuccess() {
        if (quanziHuatiMessage != null) {
            quanziHuatiMessage.setIstop(0);
        }
        //设置列表
        setAdminList();
        morePopupWindow.setData(morePopupEntityList);
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, "取消置顶成功");
    }

    @Override
    public void showCancelTopError() {
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
    }

    /**
     * Sets isessence to 1 and refreshes the menu. Unlike the other success callbacks, the essence
     * ones show no toast.
     */
    @Override
    public void showAddEssenceSuccess() {
        if (quanziHuatiMessage != null) {
            quanziHuatiMessage.setIsessence(1);
        }
        //设置列表
        setAdminList();
        morePopupWindow.setData(morePopupEntityList);
    }

    @Override
    public void showAddEssenceError() {
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));
    }

    @Override
    public void showCancelEssenceSuccess() {
        if (quanziHuatiMessage != null) {
            quanziHuatiMessage.setIsessence(0);
        }
        //设置列表
        setAdminList();
        morePopupWindow.setData(morePopupEntityList);
    }

    @Override
    public void showCancelEssenceError() {
        UIHelper.ToastMessage(CircleThemeDetailActivity.this, getResources().getString(R.string.idol_init_network_error_msg));

    }

    /**
     * From API 17 this stays true until onDestroy, because it checks isDestroyed. On older
     * versions it becomes false as soon as finish() has been called, because it checks
     * isFinishing.
     */
    @Override
    public boolean isActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed();
        } else {
            return !isFinishing();
        }
    }

    /**
     * Posted to the root view's queue, so the re-fetch runs after the current callback has
     * finished. It is skipped when the content fragment does not exist at that point.
     */
    private void forceGetDetail() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if ((CircleThemeDetailContentFragment) contentFragment.getFragment() != null) {
                    //强制刷新
                    ((CircleThemeDetailContentFragment) contentFragment.getFragment()).forceGetDetail();
                }
            }
        });
    }

    /**
     * Inflates a new view on every call, with no parent, and uses it only to measure popup
     * placement.
     */
    private View getPopupWindowContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.comments_news_dialog, null);
        return view;
    }

    /**
     * At the bottom when the visible extent plus the scroll offset reaches the full range. For
     * example, extent 800 plus offset 1200 against range 2000 gives true. A null view returns
     * false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Scrolls only when both the content fragment's view has been created and the comments
     * fragment reports init. When either FragmentData or its fragment is null, its flag stays
     * false and the request is dropped.
     */
    public void scrollToPositionWithOffset(int itemposition) {
        boolean initcontentDone = false;
        boolean initcommentsDone = false;

        if (contentFragment != null && contentFragment.getFragment() != null) {

            if ((BaseFragment) contentFragment.getFragment() == null || ((BaseFragment) contentFragment.getFragment()).viewcreated) {
                Logs.i("contentFragment.getFragment.build true+++");
                initcontentDone = true;
            } else {
                Logs.i("contentFragment.getFragment.build false+++");
                initcontentDone = false;
            }
        }
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {

            if ((BaseCommentsFragment) commentsFrgment.getFragment() == null || ((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                initcommentsDone = true;
            } else {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
                initcommentsDone = false;
            }
        }

        Logs.i("jumpTocomments initcontentdone ==" + initcontentDone);
        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsDone);
        Logs.i("jumpTocomments position ==" + itemposition);
        if (initcontentDone && initcommentsDone) {
            if (multiTypeView != null) {
                // The cast requires the list to use a LinearLayoutManager. An offset of 0 puts the
                // item's top edge at the top of the list.
                LinearLayoutManager manager = (LinearLayoutManager) multiTypeView.getLayoutManager();
                manager.scrollToPositionWithOffset(itemposition, 0);
            }
        }
    }

}
