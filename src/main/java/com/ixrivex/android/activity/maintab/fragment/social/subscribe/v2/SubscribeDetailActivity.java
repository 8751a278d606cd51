/*
 * Shows one subscription item as a single scrolling list with two fragment rows, the item content
 * at position 0 and its comments at position 1, plus a separately added publish bar for liking,
 * commenting and replying. Both rows and the publish bar are built from the launch Intent's
 * extras. A "subscribe_detail_update" broadcast delivers fresh detail data, which this activity
 * pushes into the title, the publish bar, the follow button and the comment count. The comment
 * list's init, type and more listeners are attached lazily from the list's scroll callback, once
 * the comments fragment reports it has initialised. Follow clicks go to the presenter, which
 * answers through the show*Theme* callbacks that update both the cached detail and the follow
 * button.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import android.content.BroadcastReceiver;
import android.content.ClipData;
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
import com.ixrivex.android.activity.main.comments.subscribe.SubscribeCommentsFragment;
import com.ixrivex.android.activity.main.comments.subscribe.helper.SubscribeCommentsFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.subscribe.helper.SubscribeCommentsFragmentHelperCommentReplyDelete;
import com.ixrivex.android.activity.main.comments.subscribe.more.SubscribeCommentsMorePopupWindow;
import com.ixrivex.android.activity.main.comments.subscribe.more.SubscribeCommentsTypePopupWindow;
import com.ixrivex.android.activity.main.comments.subscribe.publish.SubscribeCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.subscribe.publish.SubscribeCommentsPublishFragmentDialog;
import com.ixrivex.android.activity.main.comments.util.PopupWindowUtil;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.NetworkUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.multitype.ItemBinderFactory;
import com.ixrivex.android.util.view.multitype.MultiTypeAdapter;
import com.ixrivex.android.util.view.multitype.MultiTypeView;
import com.ixrivex.android.util.view.multitype.provider.FragmentData;
import com.ixrivex.android.widget.FollowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of SubscribeDetailContract. It owns the list, the publish bar, the popups
 * and a broadcast receiver, and it keeps the latest detail object that every UI update reads from.
 */
public class SubscribeDetailActivity extends BaseActivity implements SubscribeDetailContract.View {
    private LinearLayout rootView;
    private MultiTypeAdapter multiTypeAdapter;
    private MultiTypeView multiTypeView;
    private ImageView ivBack;
    private TextView tvTitle;
    private FollowView followView;
    private ImageView ivShare;
    /**
     * List row 0. The same extras bundle is copied into it, so the content fragment sees the same
     * launch arguments as this activity.
     */
    private FragmentData contentFragment;
    /**
     * List row 1. The position matters because scrollToPositionWithOffset(1) is used to jump to
     * the comments.
     */
    private FragmentData commentsFrgment;
    /**
     * Id of the subscription item. The reply dialog receives it as the message id.
     */
    private String subscribeDetailId;
    /**
     * Current detail data. It starts from the launch extras, is replaced on each update broadcast,
     * and has its theme's follow state changed in place after follow or unfollow succeeds.
     */
    private IdolsubscribeDetail idolsubscribeDetail;
    private boolean forceJump;
    private boolean forceJumpcomment;
    private SubscribeDetailPresenter subscribeDetailPresenter;
    /**
     * Registered in onCreate and unregistered in onDestroy, so updates are only received while
     * this activity exists.
     */
    private MainReceiver mainReceiver;
    /**
     * Stays null when the activity starts without extras, which is why every use outside setViews
     * is null-checked.
     */
    private SubscribeCommentsPublishFragment publishFragment;
    /**
     * Latest comment-type popup. A new instance is created each time the type selector is shown.
     */
    private SubscribeCommentsTypePopupWindow typeView;
    /**
     * Latest "more" popup for a comment. Each action handler dismisses it before doing its own
     * work.
     */
    private SubscribeCommentsMorePopupWindow moreView;
    private int screenFrom;
    /**
     * Last comment count received through setComment. The scroll listener pushes this value into
     * the comments fragment on every scroll event.
     */
    private int commentnum;

    /**
     * Applies detail updates sent as broadcasts to the live screen.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            // Any other action is ignored. Only "subscribe_detail_update" is registered in
            // onCreate, so only that action should arrive here.
            if ("subscribe_detail_update".equals(action)) {
                IdolsubscribeDetail newIdolsubscribeDetail = (IdolsubscribeDetail) intent.getParcelableExtra("idolSubscribeDetail");
                boolean isServiceData  = intent.getBooleanExtra("isServiceData",false);
                Logs.i("SUBSCRIBE_DETAIL_UPDATE newIdolsubscribeDetail ==" + newIdolsubscribeDetail);
                // A broadcast without a parcelable detail changes nothing, so the previous data
                // stays on screen.
                if(newIdolsubscribeDetail != null) {
                    idolsubscribeDetail = newIdolsubscribeDetail;
                    setTitle();
                    setItem(idolsubscribeDetail);
                    setLike(idolsubscribeDetail.getIsattituded());
                    // The follow button and the comment count are refreshed only when
                    // isServiceData is true. Otherwise only the title, the publish bar item and
                    // the like state change. The extra defaults to false when it is absent.
                    if(isServiceData){
                        setFollowState();
                    }
                    if(isServiceData){
                        setComment(idolsubscribeDetail.getComment_num());
                    }
                }
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay above that line.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_subscribe_detail);

        // The status bar is white when light mode can be switched on. If SetStatusBarLightMode
        // reports failure, a dark gray bar is used instead.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(SubscribeDetailActivity.this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(SubscribeDetailActivity.this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("subscribe_detail_update");
        mainReceiver = new MainReceiver();
        // Update broadcasts sent before this registration are not received.
        registerReceiver(mainReceiver, intentFilter);

        // The order below matters. The extras must be read before setViews, whose setTitle call
        // reads idolsubscribeDetail. The views must be found before setViews and addListener use
        // them.
        subscribeDetailPresenter = new SubscribeDetailPresenter(this);
        getBundleDate();
        initView();
        setViews();
        addListener();
    }

    /**
     * Left empty. The presenter is created directly in onCreate and kept in
     * subscribeDetailPresenter.
     */
    @Override
    public void setPresenter(SubscribeDetailContract.Presenter presenter) {

    }

    /**
     * Reads the launch extras into fields. Without extras the fields keep their defaults: null id
     * and detail, false flags and a zero screenFrom. Missing keys inside a bundle give the same
     * defaults.
     */
    private void getBundleDate() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            forceJump = bundle.getBoolean("forceJump");
            forceJumpcomment = bundle.getBoolean("forceJumpcomment");
            subscribeDetailId = bundle.getString("subscribeDetailId");
            idolsubscribeDetail = bundle.getParcelable("idolsubscribeDetail");
            screenFrom = bundle.getInt("screenFrom");
        }
    }

    private void initView() {
        rootView = (LinearLayout) findViewById(R.id.root_view);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_subscribe_title);
        followView = (FollowView) findViewById(R.id.fv_follow);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);
    }

    /**
     * Builds the list, the scroll listener and the publish bar, but only when the Intent has
     * extras. Without extras, only setTitle runs, and the list and publish bar stay empty and
     * null.
     */
    private void setViews() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            contentFragment = new FragmentData(SubscribeDetailContentFragment.class, "contentFragment");
            contentFragment.putAll(bundle);

            commentsFrgment = new FragmentData(SubscribeCommentsFragment.class, "commentsFrgment");
            commentsFrgment.putAll(bundle);


            // loadData must run after both FragmentData objects exist, because it puts them into
            // the list in row order. The ItemBinderFactory receives the support fragment manager.
            multiTypeAdapter = new MultiTypeAdapter<>(loadData(), new ItemBinderFactory(getSupportFragmentManager()));
            multiTypeView.setAdapter(multiTypeAdapter);
            // On every scroll event this listener does three things. It attaches any missing
            // listener to an initialised comments fragment, pushes commentnum into that fragment,
            // and asks for more comments when the list is at its bottom.
            multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Logs.i("multiTypeView onScrolled+++");
                    if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                        BaseCommentsFragment baseCommentsFragment = (BaseCommentsFragment) commentsFrgment.getFragment();
                        // Nothing is attached while the comments fragment exists but its init flag
                        // is still false. A later scroll event tries again.
                        if (baseCommentsFragment != null && !baseCommentsFragment.init) {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
                        } else {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                            // Each listener is set only while the fragment's own field is null, so
                            // repeated scroll events attach each one once per fragment instance.
                            if (((SubscribeCommentsFragment) commentsFrgment.getFragment()).initListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.initListener ==null+++");
                                ((SubscribeCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsInitListener() {
                                    @Override
                                    public void initdone(final int commentnum) {
                                        Logs.i("BaseCommentsInitListener initdone commentnum ==" + commentnum);
                                    }

                                    @Override
                                    public void initfail() {
                                        Logs.i("BaseCommentsInitListener initfail");
                                    }

                                });
                            }
                            // The type listener opens a selector popup anchored to the tapped view
                            // and forwards a chosen type to the comments fragment.
                            if (((SubscribeCommentsFragment) commentsFrgment.getFragment()).typeListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.typeListener ==null+++");
                                ((SubscribeCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsTypeListener(new BaseCommentsTypeListener() {
                                    @Override
                                    public void onshow(View view, String typeTitle) {
                                        Logs.i("BaseCommentsTypeListener onshow");
                                        Logs.i("BaseCommentsTypeListener onshow type==" + typeTitle);

                                        View contentView = getPopupWindowContentView();
                                        // The popup receives this type listener along with the
                                        // current type title.
                                        typeView = new SubscribeCommentsTypePopupWindow(SubscribeDetailActivity.this, this, typeTitle);
                                        typeView.setBackgroundDrawable(new BitmapDrawable());
                                        typeView.backgroundAlpha(0.7f);

                                        // A freshly inflated comments_news_dialog layout is passed
                                        // with the anchor to compute the popup's top-left
                                        // position. The x value is then moved 20 pixels left, so a
                                        // computed x of 300 is shown at 280.
                                        int[] location = PopupWindowUtil.calculatePopWindowPos(view, contentView);
                                        location[0] = location[0] - 20;
                                        typeView.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
                                    }

                                    @Override
                                    public void changetype(String typeTitle) {
                                        Logs.i("BaseCommentsTypeListener changetype type==" + typeTitle);

                                        // The fragment is looked up again on each change rather
                                        // than captured, so a null fragment at that moment just
                                        // skips the change.
                                        SubscribeCommentsFragment starPlanCommentsFragment = (SubscribeCommentsFragment) commentsFrgment.getFragment();
                                        Logs.i("fragment==" + starPlanCommentsFragment);
                                        if (starPlanCommentsFragment != null) {
                                            starPlanCommentsFragment.changetype(typeTitle);
                                        }
                                    }

                                });
                            }
                            // Of the more-listener callbacks, only the subscribe ones, copy,
                            // delete, reply-delete and report do any work here. The news, social,
                            // single, quanzi, photo, plan and shielding callbacks only log.
                            if (((SubscribeCommentsFragment) commentsFrgment.getFragment()).moreListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.moreListener ==null+++");
                                ((SubscribeCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {

                                    @Override
                                    public void onshowNews(View view, BaseComment item, StarPlanNews news) {
                                        Logs.i("onshowNews");
                                    }

                                    @Override
                                    public void onreplyNews(BaseComment item, StarPlanNews news) {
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
                                    public void onshowSingle(View view, BaseComment item, RecommentMessage replycomment) {
                                        Logs.i("onshowSingle");
                                    }

                                    @Override
                                    public void onreplySingle(BaseComment item, RecommentMessage singlereply, String from) {
                                        Logs.i("onreplySingle");
                                    }

                                    @Override
                                    public void onshowQuanzi(View view, BaseComment item, RecommentMessage message, QuanziNew quanzi, QuanziHuatiMessage huati) {
                                        Logs.i("onshowQuanzi");
                                    }

                                    @Override
                                    public void onreplyQuanzi(BaseComment item, RecommentMessage message, QuanziNew quanzi, QuanziHuatiMessage huati) {
                                        Logs.i("onreplyQuanzi");
                                    }

                                    @Override
                                    public void onshowSubscribe(View view, BaseComment item, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                                        Logs.i("onshowSubscribe");
                                        Logs.i("onshowSubscribe item==" + item);
                                        Logs.i("onshowSubscribe recomment==" + recomment);
                                        Logs.i("onshowSubscribe subscribe==" + subscribe);

                                        // Shows the per-comment action popup with the same
                                        // positioning as the type popup, 20 pixels left of the
                                        // computed x. The popup gets the comment, the optional
                                        // sub-reply, the subscription and this listener.
                                        View contentView = getPopupWindowContentView();
                                        moreView = new SubscribeCommentsMorePopupWindow(SubscribeDetailActivity.this, subscribe, item, recomment, this);
                                        moreView.setBackgroundDrawable(new BitmapDrawable());
                                        moreView.backgroundAlpha(0.7f);

                                        int[] location = PopupWindowUtil.calculatePopWindowPos(view, contentView);
                                        location[0] = location[0] - 20;
                                        moreView.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);

                                    }

                                    @Override
                                    public void onreplySubscribe(BaseComment item, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        // A login state of 1 is treated as logged in. Any other
                                        // value sends the user to the login screen instead of
                                        // opening the reply dialog.
                                        int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        if (isLogin == 1) {
                                            // By default the reply targets the top-level comment's
                                            // id and author nickname. When a sub-reply is given,
                                            // its id and nickname are used instead.
                                            String recommentid = item.get_id();
                                            String recommentname = item.getUserinfo().getNickname();
                                            if (recomment != null) {
                                                recommentid = recomment.get_id();
                                                recommentname = recomment.getUserinfo().getNickname();
                                                Logs.i("onreplySubscribe RecommentMessage recommentid +++==" + recommentid);
                                                Logs.i("onreplySubscribe RecommentMessage recommentname +++==" + recommentname);
                                            } else {
                                                Logs.i("onreplySubscribe BaseComment recommentid==" + recommentid);
                                                Logs.i("onreplySubscribe BaseComment recommentname==" + recommentname);
                                            }
                                            // The dialog is given this screen's
                                            // publishFragment.publishListener, not this
                                            // more-listener, so publish results reach the publish
                                            // bar's callbacks. The tag "reply" distinguishes it
                                            // from the "publish" dialog.
                                            SubscribeCommentsPublishFragmentDialog.create(SubscribeDetailActivity.this, getSupportFragmentManager(), publishFragment.publishListener, subscribeDetailId, subscribe)
                                                    .setViewListener(new SubscribeCommentsPublishFragmentDialog.ViewListener() {
                                                        // The dialog is also given the tapped comment's id
                                                        // and the chosen reply target via setRecomment. That
                                                        // call is what makes it a reply rather than a new
                                                        // comment.
                                                        @Override
                                                        public void bindView(View v) {
                                                            Logs.i("bindView");
                                                        }
                                                    })
                                                    .setLayoutRes(R.layout.popup_comment_view_v2)
                                                    .setRecomment(subscribe.get_id(), subscribe, item.get_id(), recommentname, recommentid)
                                                    .setDimAmount(0.5f)
                                                    .setTag("reply")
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
                                    public void onshowPlan(View view, BaseComment item, RecommentMessage message, StarPlanSingleResponse plan) {
                                        Logs.i("onshowPlan");
                                    }

                                    @Override
                                    public void onreplyPlan(BaseComment item, RecommentMessage message, StarPlanSingleResponse plan) {
                                        Logs.i("onreplyPlan");
                                    }

                                    @Override
                                    public void oncopy(BaseComment item) {
                                        Logs.i("oncopy");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        // API levels above 11 copy through ClipData and
                                        // content.ClipboardManager. Level 11 and below use the
                                        // older text.ClipboardManager, which only takes plain
                                        // text. Either way a toast confirms the copy afterwards.
                                        if (Build.VERSION.SDK_INT > 11) {
                                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) IdolApplication
                                                    .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clip = ClipData.newPlainText("data", item.getText());
                                            clipboard.setPrimaryClip(clip);
                                        } else {
                                            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) IdolApplication
                                                    .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboard.setText(item.getText());
                                        }
                                        UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");

                                    }

                                    @Override
                                    public void ondelete(BaseComment item) {
                                        Logs.i("ondelete");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        // Deleting needs a logged-in state of 1. Otherwise the
                                        // user is sent to login and no delete request is made.
                                        if (isLogin == 1) {
                                            // On success the comments fragment is updated with
                                            // upcommentdel and then reloaded with refresh, and the
                                            // detail is re-fetched so the counts shown elsewhere
                                            // follow the deletion.
                                            SubscribeCommentsFragmentHelperCommentDelete.getInstance().delete(item.get_id(), new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    SubscribeCommentsFragment starPlanCommentsFragment = (SubscribeCommentsFragment) commentsFrgment.getFragment();
                                                    Logs.i("fragment==" + starPlanCommentsFragment);
                                                    if (starPlanCommentsFragment != null) {
                                                        starPlanCommentsFragment.upcommentdel();
                                                        starPlanCommentsFragment.refresh();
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
                                    public void ondeleteRecomment(RecommentMessage recomment) {
                                        Logs.i("ondeleteRecomment");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        if (isLogin == 1) {
                                            // Same flow as comment deletion, but it uses the
                                            // reply-delete helper with the sub-reply's id.
                                            SubscribeCommentsFragmentHelperCommentReplyDelete.getInstance().delete(recomment.get_id(), new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    SubscribeCommentsFragment starPlanCommentsFragment = (SubscribeCommentsFragment) commentsFrgment.getFragment();
                                                    Logs.i("fragment==" + starPlanCommentsFragment);
                                                    if (starPlanCommentsFragment != null) {
                                                        starPlanCommentsFragment.upcommentdel();
                                                        starPlanCommentsFragment.refresh();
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
                                        int isLogin = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        // Opens the report screen for this comment with starid
                                        // "0", type "2" and the comment id as contentid.
                                        // FLAG_ACTIVITY_NEW_TASK is set because the start goes
                                        // through the application context rather than an activity.
                                        if (isLogin == 1) {
                                            Intent intent = new Intent();
                                            intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("starid", "0");
                                            bundle.putString("type", "2");
                                            bundle.putString("contentid", item.get_id());
                                            intent.putExtras(bundle);
                                            IdolApplication.getContext().startActivity(intent);
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void onshielding(BaseComment item, RecommentMessage recomment) {
                                        Logs.i("onshielding");
                                    }
                                });
                            }
                            // Runs on every scroll event once the fragment is initialised, so a
                            // count stored by setComment reaches the fragment even if it was
                            // created after that call.
                            if((SubscribeCommentsFragment) commentsFrgment.getFragment() != null) {
                                ((SubscribeCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
                            }
                        }
                    }
                    // While the list stays at its end, each further scroll callback calls loadMore
                    // again.
                    if (isSlideToBottom(recyclerView)) {
                        Logs.i("multiTypeView isSlideToBottom+++");
                        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                            ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                        }
                    }
                }
            });
            // The publish bar gets the same extras bundle plus this listener. The listener is also
            // handed to both comment dialogs, so publish and delete results from either dialog
            // arrive here.
            publishFragment = SubscribeCommentsPublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int starid, String messageid, StarPlanNews item) {
                    Logs.i("clickToPublishNews starid ==" + starid + ", messageid ==" + messageid + ", item ==" + item);
                }

                @Override
                public void clickToPublishsocial(String messageid, MainFoundsocialDetailItem item) {
                    Logs.i("clickToPublishsocial messageid ==" + messageid + ", item ==" + item);
                }

                @Override
                public void clickToPublishsocialSinglereply(String messageid, String recommentid, String content, String name, String city) {
                    Logs.i("clickToPublishsocialSinglereply");
                }

                @Override
                public void clickToPublishquanzi(String messageid, QuanziNew item, QuanziHuatiMessage quanziHuati) {
                    Logs.i("clickToPublishquanzi");
                }

                @Override
                public void clickToPublishquanziSinglereply(String messageid, String recommentid, String content, String name, String from) {
                    Logs.i("clickToPublishquanziSinglereply");
                }

                @Override
                public void clickToPublishsubscribe(String messageid, IdolsubscribeDetail item) {
                    Logs.i("clickToPublishsubscribe");
                    // Opens the new-comment dialog tagged "publish". It passes this listener and
                    // the activity's current detail field rather than the item argument.
                    SubscribeCommentsPublishFragmentDialog.create(SubscribeDetailActivity.this, getSupportFragmentManager(), this, messageid, idolsubscribeDetail)
                            .setViewListener(new SubscribeCommentsPublishFragmentDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    Logs.i("bindView");
                                }
                            })
                            .setLayoutRes(R.layout.popup_comment_view_v2)
                            .setDimAmount(0.5f)
                            .setTag("publish")
                            .show();
                }

                @Override
                public void clickToPublishsubscribeSinglereply(String messageid, String recommentid, String content, String name, String city) {
                    Logs.i("clickToPublishsubscribeSinglereply");
                }

                @Override
                public void clickToPublishPhoto(int starid, String messageid, String picurl, String type) {
                    Logs.i("clickToPublishPhoto");
                }

                @Override
                public void clickToPublishPlan(String messageid, StarPlanSingleResponse item) {
                    Logs.i("clickToPublishPlan");
                }

                @Override
                public void clickToPublishPlanSinglereply(String messageid, String recommentid, String content, String name, String from) {
                    Logs.i("clickToPublishPlanSinglereply");
                }

                // Row 1 is the comments fragment, so this jumps to the comments when both
                // fragments are ready.
                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    // Closes the soft keyboard using rootView once the publish window is
                    // dismissed.
                    IdolUtil.closeInputMethod(rootView);
                }

                // After a new comment the list is reloaded, the detail is re-fetched for fresh
                // counts, and the view jumps to the comments row so the new comment can be seen.
                @Override
                public void publishcommentDone() {
                    Logs.i("publishcommentDone");
                    SubscribeCommentsFragment starPlanCommentsFragment = (SubscribeCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starPlanCommentsFragment);
                    if (starPlanCommentsFragment != null) {
                        starPlanCommentsFragment.refresh();
                    }
                    forceGetDetail();
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");
                }

                // Deleting reloads the list and the detail but, unlike publishing, leaves the
                // scroll position where it is.
                @Override
                public void deletecommentDone() {
                    Logs.i("deletecommentDone");
                    SubscribeCommentsFragment starPlanCommentsFragment = (SubscribeCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starPlanCommentsFragment);
                    if (starPlanCommentsFragment != null) {
                        starPlanCommentsFragment.refresh();
                    }
                    forceGetDetail();
                }

                @Override
                public void deletecommentFail() {
                    Logs.i("deletecommentFail");
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
                }

                // Same steps as after a new comment: reload the list, re-fetch the detail and jump
                // to row 1.
                @Override
                public void publishrecommentDone() {
                    Logs.i("publishrecommentDone");
                    SubscribeCommentsFragment starPlanCommentsFragment = (SubscribeCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starPlanCommentsFragment);
                    if (starPlanCommentsFragment != null) {
                        starPlanCommentsFragment.refresh();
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
                    SubscribeCommentsFragment starPlanCommentsFragment = (SubscribeCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starPlanCommentsFragment);
                    if (starPlanCommentsFragment != null) {
                        starPlanCommentsFragment.refresh();
                    }
                    forceGetDetail();
                }

                @Override
                public void deleterecommentFail() {
                    Logs.i("deleterecommentFail");
                }

            });
            // commitAllowingStateLoss does not throw if the activity state was already saved, but
            // the add can then be lost if the activity is restored.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();
        }
        // Runs whether or not extras existed. It keeps the title unchanged when the detail or its
        // title is missing.
        setTitle();
    }

    /**
     * The list order defines the row positions: content at 0 and comments at 1. Other code relies
     * on index 1 being the comments.
     */
    private List<Object> loadData() {
        List<Object> result = new ArrayList<>();
        result.add(contentFragment);
        result.add(commentsFrgment);
        return result;
    }

    private void addListener() {
        // Back only finishes this activity and sends no result.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sharing is not done here. It sends a "subscribe_detail_share" broadcast for whichever
        // receiver registers that action.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("subscribe_detail_share");
                sendBroadcast(intent);
            }
        });
        followView.setFollowClickListener(new FollowView.FollowClickListener() {
            @Override
            public void onFollowClick(View v) {
                // Without a network the user sees a toast and no request is sent.
                if (!NetworkUtil.checkNet(SubscribeDetailActivity.this)) {
                    UIHelper.ToastMessage(SubscribeDetailActivity.this, getResources().getString(R.string.no_network));
                    return;
                }
                // With no detail or theme loaded, the click is ignored and the button shows no
                // loading state.
                if (idolsubscribeDetail == null || idolsubscribeDetail.getTheme() == null) {
                    return;
                }

                // A follow state of 1 means already followed, so the click unfollows. Any other
                // value follows. The loading state set here is replaced by the presenter's success
                // or error callback.
                if (idolsubscribeDetail.getTheme().getFollow_state() == 1) {
                    //取消关注
                    followView.showEndLoading();
                    subscribeDetailPresenter.unSubscribeTheme(idolsubscribeDetail.getTheme().get_id());
                } else {
                    //关注
                    followView.showStarLoading();
                    subscribeDetailPresenter.subscribeTheme(idolsubscribeDetail.getTheme().get_id());

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate. The null check covers an onDestroy that
        // runs before registration happened.
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    /**
     * Marks the theme as followed locally, reports the new state through
     * PublicMethod.subscribeStateChange, and broadcasts the theme for a follow popup. The button
     * shows its end image even when no detail is loaded.
     */
    @Override
    public void showSubscribeThemeSuccess() {
        Logs.i("showSubscribeThemeSuccess idolsubscribeDetail ==" + idolsubscribeDetail);
        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
            idolsubscribeDetail.getTheme().setFollow_state(1);
            PublicMethod.subscribeStateChange(idolsubscribeDetail.getTheme().get_id(), 1);
            showsubscribePushPop(idolsubscribeDetail.getTheme());
        }
        followView.showImageEnd();
    }

    /**
     * Sends the followed theme as an "idolsubscribe" parcelable in a
     * "homepage_main_tab_popupwindow_subscribe" broadcast.
     */
    public void showsubscribePushPop(Idolsubscribe subscribe) {
        Intent intent = new Intent();
        intent.setAction("homepage_main_tab_popupwindow_subscribe");
        Bundle bundle = new Bundle();
        bundle.putParcelable("idolsubscribe", subscribe);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public void showSubscribeThemeError() {
        Logs.i("showSubscribeThemeError idolsubscribeDetail ==" + idolsubscribeDetail);
        // Puts the button back in the not-followed image, the state it had before the click, and
        // shows a failure toast.
        followView.showImageStar();
        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.subscribe_fail));
    }

    @Override
    public void showUnSubscribeThemeSuccess() {
        Logs.i("showUnSubscribeThemeSuccess idolsubscribeDetail ==" + idolsubscribeDetail);
        // Sets the local follow state to 0 and reports it, mirroring the follow success path. No
        // popup broadcast is sent here.
        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
            idolsubscribeDetail.getTheme().setFollow_state(0);
            PublicMethod.subscribeStateChange(idolsubscribeDetail.getTheme().get_id(), 0);
        }
        followView.showImageStar();
    }

    @Override
    public void showUnSubscribeThemeError() {
        Logs.i("showUnSubscribeThemeError idolsubscribeDetail ==" + idolsubscribeDetail);
        // Puts the button back in the followed image, since the unfollow did not take effect, and
        // shows a failure toast.
        followView.showImageEnd();
        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getString(R.string.unSubscribe_fail));
    }

    /**
     * Reports whether the screen is still usable. From API 17, which added isDestroyed, it stays
     * true until the activity is destroyed. Before that it turns false as soon as finishing
     * starts.
     */
    @Override
    public boolean isActive() {
        boolean isActive = true;
        if (Build.VERSION.SDK_INT >= 17) {
            if (this.isDestroyed()) {
                isActive = false;
            }
        } else {
            if (this.isFinishing()) {
                isActive = false;
            }
        }
        return isActive;
    }

    /**
     * Asks the content fragment to reload the detail. Posting to rootView runs the reload after
     * the current callback, and the null check skips it when the content fragment has not been
     * created.
     */
    private void forceGetDetail() {
        rootView.post(new Runnable() {

            @Override
            public void run() {
                if ((SubscribeDetailContentFragment) contentFragment.getFragment() != null) {
                    ((SubscribeDetailContentFragment) contentFragment.getFragment()).forceGetDetail();
                }
            }
        });
    }

    private View getPopupWindowContentView() {
        // Inflated without a parent. The view is only passed to PopupWindowUtil together with the
        // anchor.
        return LayoutInflater.from(this).inflate(R.layout.comments_news_dialog, null);
    }

    /**
     * The list counts as at its bottom when the visible extent plus the scroll offset reaches the
     * total range. For example, 800 + 1200 >= 2000 is true, while 800 + 1100 is not. A null view
     * counts as not at the bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Scrolls only when both fragments exist and are ready: the content view has been created and
     * the comments are initialised. If either is missing or not ready, the call does nothing and
     * is not retried.
     */
    public void scrollToPositionWithOffset(int position) {
        boolean initcontentdone = false;
        if (contentFragment != null && contentFragment.getFragment() != null) {
            BaseFragment baseFragment = (BaseFragment) contentFragment.getFragment();
            if (baseFragment == null || baseFragment.viewcreated) {
                Logs.i("contentFragment.getFragment.build true+++");
                initcontentdone = true;
            } else {
                Logs.i("contentFragment.getFragment.build false+++");
            }
        }

        boolean initcommentsdone = false;
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
            BaseCommentsFragment baseCommentsFragment = (BaseCommentsFragment) commentsFrgment.getFragment();
            if (baseCommentsFragment == null || baseCommentsFragment.init) {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                initcommentsdone = true;
            } else {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
            }
        }

        Logs.i("jumpTocomments initcontentdone ==" + initcontentdone);
        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsdone);
        Logs.i("jumpTocomments position ==" + position);
        if (initcontentdone && initcommentsdone) {
            if (multiTypeView != null) {
                // The cast assumes the list uses a LinearLayoutManager. An offset of 0 puts the
                // row's top at the list's top edge.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) multiTypeView.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * A followed theme (state 1) hides the button. Any other state shows it in the not-followed
     * image. With no detail or theme, the button is hidden.
     */
    private void setFollowState() {
        Logs.i("setFollowState idolsubscribeDetail ==" + idolsubscribeDetail);
        if (idolsubscribeDetail != null && idolsubscribeDetail.getTheme() != null) {
            if (idolsubscribeDetail.getTheme().getFollow_state() == 1) {
                followView.setVisibility(View.GONE);
            } else {
                followView.setVisibility(View.VISIBLE);
                followView.showImageStar();
            }
        } else {
            followView.setVisibility(View.GONE);
        }
    }

    private void setTitle() {
        // A missing detail, missing theme or empty title leaves the current title text in place.
        if (idolsubscribeDetail == null || idolsubscribeDetail.getTheme() == null || StringUtil.stringIsEmpty(idolsubscribeDetail.getTheme().getTitle())) {
            return;
        }
        tvTitle.setText(idolsubscribeDetail.getTheme().getTitle());
    }

    /**
     * Forwards the new detail to the publish bar. Before the publish bar exists, the update is
     * dropped.
     */
    private void setItem(IdolsubscribeDetail item) {
        Logs.i("setItem item ==" + item);
        Logs.i("setItem publishFragment ==" + publishFragment);
        if (publishFragment != null) {
            publishFragment.updateItem(item);
        }
    }

    /**
     * Forwards the like state to the publish bar. It is dropped when the bar does not exist.
     */
    private void setLike(int isattituded) {
        Logs.i("setLike isattituded ==" + isattituded);
        Logs.i("setLike publishFragment ==" + publishFragment);
        if (publishFragment != null) {
            publishFragment.updateIsattituded(isattituded);
        }
    }

    /**
     * Stores the count for the scroll listener, then pushes it to the publish bar and to the
     * comments fragment. In the fragment, initcommentnum is set to false before updateComment
     * runs.
     */
    private void setComment(int commentnum) {
        Logs.i("setComment commentnum ==" + commentnum);
        Logs.i("setComment publishFragment ==" + publishFragment);
        this.commentnum = commentnum;
        if (publishFragment != null) {
            publishFragment.updateComment(commentnum);
        }
        if ((SubscribeCommentsFragment) commentsFrgment.getFragment() != null) {
            ((SubscribeCommentsFragment) commentsFrgment.getFragment()).initcommentnum = false;
            ((SubscribeCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
        }
    }
}
