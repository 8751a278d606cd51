/*
 * Shows one star plan news item as a vertical list of three fragment items (content, ad,
 * comments), with a comment publish fragment added to its own container below them. onCreate reads
 * the star id, message id and an optional preloaded StarPlanNews from the launch extras, builds
 * the list and the publish fragment, and registers a receiver for like, collect and update
 * broadcasts. The comments fragment's listeners are attached lazily from the list's scroll
 * callback, once that fragment exists and reports itself initialized. Results from broadcasts,
 * comment publishing and deleting flow back through the small setX helpers into the publish
 * fragment and the comments fragment. Successful changes usually refresh the comments list and
 * force the content fragment to fetch the detail again.
 */
package com.ixrivex.android.activity.main.news.v2;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.ixrivex.android.activity.main.comments.news.NewsCommentsFragment;
import com.ixrivex.android.activity.main.comments.news.helper.NewsCommentsFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.news.more.NewsCommentsTypePopupWindow;
import com.ixrivex.android.activity.main.comments.news.publish.NewsCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.news.publish.NewsCommentsPublishFragmentDialog;
import com.ixrivex.android.activity.main.comments.util.PopupWindowUtil;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.NewsCommentsMorePopupWindow;
import com.ixrivex.android.util.view.multitype.ItemBinderFactory;
import com.ixrivex.android.util.view.multitype.MultiTypeAdapter;
import com.ixrivex.android.util.view.multitype.MultiTypeView;
import com.ixrivex.android.util.view.multitype.provider.FragmentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of StarNewsContract; the presenter is built in onCreate from starId and
 * messageId, and isActive tells it whether this screen can still take updates.
 */
public class MainPlanStarNewsv2 extends BaseActivity implements StarNewsContract.View {

    private ImageView back;
    private ImageView share;
    /**
     * RecyclerView subclass holding the three fragment items; its layout manager is cast to
     * LinearLayoutManager when jumping to the comments item.
     */
    private MultiTypeView multiTypeView;
    /**
     * Each FragmentData pairs a fragment class with a key and the launch extras; getFragment() is
     * only non-null once the adapter has created the fragment, which is why every use checks it
     * first.
     */
    private FragmentData contentFragment;
    private FragmentData adFragment;
    private FragmentData commentsFrgment;
    private MultiTypeAdapter<Object> multiTypeAdapter;
    /**
     * Publish fragment in R.id.rl_comments_publish; its publishListener also receives the results
     * of reply dialogs opened from the comments popup.
     */
    private NewsCommentsPublishFragment publishFragment;

    /**
     * Registered in onCreate and unregistered in onDestroy; both must stay paired so the receiver
     * does not outlive the activity.
     */
    private MainReceiver mainReceiver;

    private StarNewsPresenter starNewsPresenter;

    /**
     * Values read from the launch extras; starId and messageId also seed the presenter and the
     * publish dialogs, and item is replaced whenever a news_update broadcast carries a new
     * StarPlanNews.
     */
    private int starId;
    private String messageId;
    private int status;
    private int from;
    private StarPlanNews item;

    /**
     * Off-screen View used only as an accumulator for the list's vertical scroll distance in
     * getscollYDistance.
     */
    private View emptyView;
    private LinearLayout rootView;
    /**
     * Popup references are kept so the comment action handlers can dismiss moreView before acting.
     */
    private NewsCommentsMorePopupWindow moreView;
    private NewsCommentsTypePopupWindow typeView;

    /**
     * Last comment count from a news_update broadcast with server data; it is re-sent to the
     * comments fragment on every scroll, so a fragment created later still gets it.
     */
    private int commentnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.idol_star_plan_news_detail_multitype);
        // White status bar only when dark status bar icons could be switched on; otherwise dark
        // gray keeps the light default icons readable.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }

        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            // A missing int extra reads as 0, so a launch without "from" (or with 0) falls back to
            // 10005; status instead defaults to 1 when absent.
            starId = bundles.getInt("starid");
            messageId = bundles.getString("messageid");
            status = bundles.getInt("status", 1);
            item = bundles.getParcelable("starPlanNewsDetailResponse");
            from = bundles.getInt("from");
            if (from == 0) {
                from = 10005;
            }
        } else {
            from = 10005;
        }
        Logs.i("starId ==" + starId);
        Logs.i("messageId ==" + messageId);
        Logs.i("status ==" + status);
        Logs.i("from ==" + from);
        Logs.i("item ==" + item);
        // setLike forwards to publishFragment only when it is not null; the same state is sent
        // again later by news_update broadcasts.
        if (item!=null) setLike(item.getIsattituded());

        // All view and fragment setup below runs only when the launch Intent carries extras;
        // without them the list, publish fragment and comment listeners are never created.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            rootView = (LinearLayout) this.findViewById(R.id.root_view);
            back = (ImageView) findViewById(R.id.iv_back);
            share = (ImageView) findViewById(R.id.iv_share);

            multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);
            contentFragment = new FragmentData(MainPlanStarNewsContentFragment.class, "contentFragment");
            // putAll copies every launch extra into each item, so all three fragments see the same
            // starid, messageid, status, from and preloaded news.
            contentFragment.putAll(bundle);
            adFragment = new FragmentData(MainPlanStarNewsAdFragment.class, "adFragment");
            adFragment.putAll(bundle);
            commentsFrgment = new FragmentData(NewsCommentsFragment.class, "commentsFrgment");
            commentsFrgment.putAll(bundle);

            // Item order fixes the adapter positions: content 0, ad 1, comments 2; the
            // scrollToPositionWithOffset(2) calls rely on this.
            List<Object> items = loadData();
            multiTypeAdapter = new MultiTypeAdapter<>(items, new ItemBinderFactory(getSupportFragmentManager()));
            multiTypeView.setAdapter(multiTypeAdapter);
            multiTypeAdapter.notifyDataChanged(items, true);
            // Each scroll event does three things: feeds the running scroll offset to the content
            // fragment, attaches missing listeners to the comments fragment, and asks for more
            // comments when the list reaches its bottom.
            multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Logs.i("multiTypeView onScrolled+++");
                    if (contentFragment != null && contentFragment.getFragment() != null && contentFragment.getFragment() != null) {
                        // Cumulative offset, not the per-event dy, is passed to throttle; for
                        // example dy values of 30, 20 and -10 arrive as 30, 50 and 40.
                        int scollYDistance = getscollYDistance(dy);
                        ((MainPlanStarNewsContentFragment) contentFragment.getFragment()).throttle(scollYDistance);
                    }

                    if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                        // Listeners are only attached after the comments fragment sets its init
                        // flag; until then this scroll does nothing for comments and the next
                        // scroll tries again.
                        if (commentsFrgment.getFragment() != null && !((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
                        } else {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                            // Each listener is set only while the fragment's field is still null,
                            // so repeated scroll events do not replace listeners already attached.
                            if (((NewsCommentsFragment) commentsFrgment.getFragment()).initListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.initListener ==null+++");
                                ((NewsCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsInitListener() {
                                    @Override
                                    public void initdone(int commentnum) {
                                        Logs.i("BaseCommentsInitListener initdone commentnum==" + commentnum);
                                    }

                                    @Override
                                    public void initfail() {
                                        Logs.i("BaseCommentsInitListener initfail");
                                    }
                                });
                            }

                            // Type listener: onshow opens the type popup anchored to the tapped
                            // view, and the popup calls changetype on this same listener, which
                            // forwards the chosen type to the comments fragment.
                            if (((NewsCommentsFragment) commentsFrgment.getFragment()).typeListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.typeListener ==null+++");
                                ((NewsCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsTypeListener(new BaseCommentsTypeListener() {
                                    @Override
                                    public void onshow(View relativeLayout, String type) {
                                        Logs.i("BaseCommentsTypeListener onshow");
                                        Logs.i("BaseCommentsTypeListener onshow type==" + type);

                                        View contentView = getPopupWindowContentView();
                                        // The listener itself is passed to the popup, so a choice
                                        // made there comes back through changetype below.
                                        typeView = new NewsCommentsTypePopupWindow(MainPlanStarNewsv2.this, this, type);
                                        typeView.setBackgroundDrawable(new BitmapDrawable());
                                        typeView.backgroundAlpha(0.7f);
                                        // The content view is inflated only so PopupWindowUtil can
                                        // measure it against the anchor; the x offset is then
                                        // pulled 20 pixels left, for example 300 becomes 280,
                                        // before showing at TOP|START in window coordinates.
                                        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(relativeLayout, contentView);
                                        windowPos[0] = windowPos[0] - 20;
                                        Logs.i("BaseCommentsTypeListener onshow windowPos[0]==" + windowPos[0]);
                                        Logs.i("BaseCommentsTypeListener onshow windowPos[1]==" + windowPos[1]);
                                        typeView.showAtLocation(relativeLayout, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
                                    }

                                    @Override
                                    public void changetype(String type) {
                                        Logs.i("BaseCommentsTypeListener changetype type==" + type);
                                        // The fragment is read again at call time instead of
                                        // captured, so a recreated comments fragment still
                                        // receives the new type.
                                        NewsCommentsFragment starfeedFragment = (NewsCommentsFragment) commentsFrgment.getFragment();
                                        Logs.i("fragment==" + starfeedFragment);
                                        if (starfeedFragment != null) {
                                            starfeedFragment.changetype(type);
                                        }
                                    }
                                });
                            }

                            // More listener: only the news handlers (show, reply, copy, delete,
                            // report) act here; the social, single, subscribe, quanzi, photo,
                            // plan, shielding and recomment-delete callbacks only log.
                            if (((NewsCommentsFragment) commentsFrgment.getFragment()).moreListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.moreListener ==null+++");
                                ((NewsCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                                    @Override
                                    public void onshowNews(View relativeLayout, BaseComment item, StarPlanNews news) {
                                        Logs.i("onshowNews");

                                        View contentView = getPopupWindowContentView();
                                        // A new popup is built for every tap with the tapped
                                        // comment and news; passing this listener lets the popup's
                                        // actions call back into oncopy, ondelete, oncharge and
                                        // onreplyNews.
                                        moreView = new NewsCommentsMorePopupWindow(MainPlanStarNewsv2.this, news, item, this);
                                        moreView.setBackgroundDrawable(new BitmapDrawable());
                                        moreView.backgroundAlpha(0.7f);
                                        //得到各个方向位移
                                        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(relativeLayout, contentView);
                                        windowPos[0] = windowPos[0] - 20;
                                        moreView.showAtLocation(relativeLayout, Gravity.TOP | Gravity.START, windowPos[0], windowPos[1]);
                                    }

                                    @Override
                                    public void onreplyNews(BaseComment item, StarPlanNews news) {
                                        Logs.i("onreplyNews");
                                        // The action popup is dismissed first so it does not stay
                                        // over the reply dialog or the login screen.
                                        if (moreView != null) moreView.dismiss();
                                        // Login state 1 means logged in; any other value sends the
                                        // user to the login screen instead of opening the reply
                                        // dialog.
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            // A reply goes through this screen's
                                            // publishFragment.publishListener. It carries the
                                            // replied comment's nickname and id, and is tagged
                                            // "reply" to tell it apart from "publish".
                                            NewsCommentsPublishFragmentDialog.create(MainPlanStarNewsv2.this, getSupportFragmentManager(), publishFragment.publishListener, starId, messageId, news)
                                                    .setViewListener(new NewsCommentsPublishFragmentDialog.ViewListener() {
                                                        @Override
                                                        public void bindView(View v) {
                                                            Logs.i("bindView");
                                                        }
                                                    })
                                                    .setLayoutRes(R.layout.popup_comment_view_v2)
                                                    .setRecomment(item.getUserinfo().getNickname(), item.get_id())
                                                    .setDimAmount(0.5f)
                                                    .setTag("reply")
                                                    .show();
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void onshowSocial(View relativeLayout, BaseComment item, RecommentMessage message, MainFoundsocialDetailItem mainFoundsocialDetailItem) {
                                        Logs.i("onshowSocial");
                                    }

                                    @Override
                                    public void onreplySocial(BaseComment item, RecommentMessage message, MainFoundsocialDetailItem mainFoundsocialDetailItem) {
                                        Logs.i("onreplySocial");
                                    }

                                    @Override
                                    public void onshowSingle(View relativeLayout, BaseComment item, RecommentMessage message) {
                                        Logs.i("onshowSingle");
                                    }

                                    @Override
                                    public void onreplySingle(BaseComment item, RecommentMessage message, String cmpid) {
                                        Logs.i("onreplySingle");
                                    }

                                    @Override
                                    public void onshowSubscribe(View relativeLayout, BaseComment item, RecommentMessage message, IdolsubscribeDetail idolsubscribeDetail) {
                                        Logs.i("onshowSubscribe");
                                    }

                                    @Override
                                    public void onreplySubscribe(BaseComment item, RecommentMessage message, IdolsubscribeDetail idolsubscribeDetail) {
                                        Logs.i("onreplySubscribe");
                                    }

                                    @Override
                                    public void onshowQuanzi(View relativeLayout, BaseComment item, RecommentMessage message, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
                                        Logs.i("onshowQuanzi");
                                    }

                                    @Override
                                    public void onreplyQuanzi(BaseComment item, RecommentMessage message, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
                                        Logs.i("onreplyQuanzi");
                                    }

                                    @Override
                                    public void onshowPhoto(View relativeLayout, BaseComment item) {
                                        Logs.i("onshowPhoto");
                                    }

                                    @Override
                                    public void onreplyPhoto(BaseComment item) {
                                        Logs.i("onreplyPhoto");
                                    }

                                    @Override
                                    public void onshowPlan(View relativeLayout, BaseComment item, RecommentMessage message, StarPlanSingleResponse starPlanSingleResponse) {
                                        Logs.i("onshowPlan");
                                    }

                                    @Override
                                    public void onreplyPlan(BaseComment item, RecommentMessage message, StarPlanSingleResponse starPlanSingleResponse) {
                                        Logs.i("onreplyPlan");
                                    }

                                    @Override
                                    public void oncopy(BaseComment item) {
                                        Logs.i("oncopy");
                                        Logs.i("oncopy item==" + item);
                                        if (moreView != null) moreView.dismiss();
                                        // Devices above HONEYCOMB use
                                        // android.content.ClipboardManager with a plain text
                                        // ClipData; older ones fall back to the legacy
                                        // android.text.ClipboardManager setText.
                                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
                                            // 得到剪贴板管理器
                                            android.content.ClipboardManager cmb = (android.content.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setPrimaryClip(ClipData.newPlainText("data", item.getText()));
                                        } else {
                                            android.text.ClipboardManager cmb = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            cmb.setText(item.getText());
                                        }
                                        UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                                    }

                                    @Override
                                    public void ondelete(BaseComment item) {
                                        Logs.i("ondelete");
                                        if (moreView != null) moreView.dismiss();
                                        // Deleting requires login; the helper deletes by starId
                                        // and the comment's id and reports back through the
                                        // listener below.
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            NewsCommentsFragmentHelperCommentDelete.getInstance().delete(starId, item.get_id(), new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    // On success the comment count in the fragment is
                                                    // lowered and the list reloaded, then the content
                                                    // fragment re-fetches the detail so its counts
                                                    // match.
                                                    NewsCommentsFragment starfeedFragment = (NewsCommentsFragment) commentsFrgment.getFragment();
                                                    Logs.i("fragment==" + starfeedFragment);
                                                    if (starfeedFragment != null) {
                                                        starfeedFragment.upcommentdel();
                                                        starfeedFragment.refresh();
                                                    }
                                                    if (contentFragment.getFragment() != null) {
                                                        ((MainPlanStarNewsContentFragment) contentFragment.getFragment()).forceGetDetail();
                                                    }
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
                                    public void ondeleteRecomment(RecommentMessage message) {
                                        Logs.i("ondeleteRecomment");
                                    }

                                    @Override
                                    public void oncharge(BaseComment item) {
                                        Logs.i("oncharge");
                                        if (moreView != null) moreView.dismiss();
                                        // Reporting requires login; the report screen receives
                                        // starid as a string, type "1" and the comment id as
                                        // contentid.
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            Intent intent = new Intent();
                                            intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                            // The activity is started from the application context
                                            // rather than this activity, which is why
                                            // FLAG_ACTIVITY_NEW_TASK is set.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("starid", "" + starId);
                                            bundle.putString("type", "1");
                                            bundle.putString("contentid", item.get_id());
                                            intent.putExtras(bundle);
                                            IdolApplication.getContext().startActivity(intent);
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void onshielding(BaseComment item, RecommentMessage message) {
                                        Logs.i("onshielding");
                                    }
                                });
                            }

                            // Runs on every scroll after init, pushing the cached commentnum into
                            // the comments fragment; before any server count arrives this is the
                            // field's default 0.
                            if (commentsFrgment.getFragment() != null) {
                                ((NewsCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
                            }

                        }
                    }

                    // Bottom detection only needs the comments fragment to exist; loadMore is
                    // called on each scroll event that ends at the bottom, not just the first.
                    if (isSlideToBottom(recyclerView)) {
                        Logs.i("multiTypeView isSlideToBottom+++");
                        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                            //加载更多
                            ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            // The listener given here is also what reply dialogs receive via
            // publishFragment.publishListener, so publish and reply results both land in these
            // handlers; only the news callbacks act, the other content types only log.
            publishFragment = NewsCommentsPublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int starid, String _id, StarPlanNews item) {
                    Logs.i("clickToPublishNews starid ==" + starid + ", _id ==" + _id + ", item ==" + item);
                    // The dialog gets this listener back so its results call publishcommentDone or
                    // publishcommentFail; the "publish" tag tells it apart from the "reply"
                    // dialog.
                    NewsCommentsPublishFragmentDialog.create(MainPlanStarNewsv2.this, getSupportFragmentManager(), this, starid, _id, item)
                            .setViewListener(new NewsCommentsPublishFragmentDialog.ViewListener() {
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
                public void clickToPublishsocial(String s, MainFoundsocialDetailItem mainFoundsocialDetailItem) {
                    Logs.i("clickToPublishsocial");
                }

                @Override
                public void clickToPublishsocialSinglereply(String s, String s1, String s2, String s3, String s4) {
                    Logs.i("clickToPublishsocialSinglereply");
                }

                @Override
                public void clickToPublishquanzi(String s, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
                    Logs.i("clickToPublishquanzi");
                }

                @Override
                public void clickToPublishquanziSinglereply(String s, String s1, String s2, String s3, String s4) {
                    Logs.i("clickToPublishquanziSinglereply");
                }

                @Override
                public void clickToPublishsubscribe(String s, IdolsubscribeDetail idolsubscribeDetail) {
                    Logs.i("clickToPublishsubscribe");
                }

                @Override
                public void clickToPublishsubscribeSinglereply(String s, String s1, String s2, String s3, String s4) {
                    Logs.i("clickToPublishsubscribeSinglereply");
                }

                @Override
                public void clickToPublishPhoto(int i, String s, String s1, String s2) {
                    Logs.i("clickToPublishPhoto");
                }

                @Override
                public void clickToPublishPlan(String s, StarPlanSingleResponse starPlanSingleResponse) {
                    Logs.i("clickToPublishPlan");
                }

                @Override
                public void clickToPublishPlanSinglereply(String s, String s1, String s2, String s3, String s4) {
                    Logs.i("clickToPublishPlanSinglereply");
                }

                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                    // Position 2 is the comments item from loadData; the jump only happens once
                    // all three fragments report they are built.
                    scrollToPositionWithOffset(2);
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    // Hides the soft keyboard when the publish dialog closes, using rootView as
                    // the window token source.
                    IdolUtil.closeInputMethod(rootView);
                }

                @Override
                public void publishcommentDone() {
                    Logs.i("publishcommentDone");
                    // After a new comment the list reloads, the detail is fetched again for fresh
                    // counts, and the list jumps to the comments item so the user sees the result.
                    NewsCommentsFragment starfeedFragment = (NewsCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starfeedFragment);
                    if (starfeedFragment != null) {
                        starfeedFragment.refresh();
                    }
                    if (contentFragment.getFragment() != null) {
                        ((MainPlanStarNewsContentFragment) contentFragment.getFragment()).forceGetDetail();
                    }
                    scrollToPositionWithOffset(2);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");
                }

                @Override
                public void deletecommentDone() {
                    Logs.i("deletecommentDone");
                    // Same refresh pair as after publishing, but without jumping to the comments
                    // item.
                    NewsCommentsFragment starfeedFragment = (NewsCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starfeedFragment);
                    if (starfeedFragment != null) {
                        starfeedFragment.refresh();
                    }
                    if (contentFragment.getFragment() != null) {
                        ((MainPlanStarNewsContentFragment) contentFragment.getFragment()).forceGetDetail();
                    }
                }

                @Override
                public void deletecommentFail() {
                    Logs.i("deletecommentFail");
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
                }

                @Override
                public void publishrecommentDone() {
                    Logs.i("publishrecommentDone");
                    // A published reply is handled like a new comment: reload comments, re-fetch
                    // detail and jump to position 2.
                    NewsCommentsFragment starfeedFragment = (NewsCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starfeedFragment);
                    if (starfeedFragment != null) {
                        starfeedFragment.refresh();
                    }
                    if (contentFragment.getFragment() != null) {
                        ((MainPlanStarNewsContentFragment) contentFragment.getFragment()).forceGetDetail();
                    }
                    scrollToPositionWithOffset(2);
                }

                @Override
                public void publishrecommentFail() {
                    Logs.i("publishrecommentFail");
                }

                @Override
                public void deleterecommentDone() {
                    Logs.i("deleterecommentDone");
                    NewsCommentsFragment starfeedFragment = (NewsCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + starfeedFragment);
                    if (starfeedFragment != null) {
                        starfeedFragment.refresh();
                    }
                    if (contentFragment.getFragment() != null) {
                        ((MainPlanStarNewsContentFragment) contentFragment.getFragment()).forceGetDetail();
                    }
                }

                @Override
                public void deleterecommentFail() {
                    Logs.i("deleterecommentFail");
                }
            });
            // commitAllowingStateLoss lets the add go through even if state was already saved; in
            // that case the transaction may not survive an activity restore.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();
        }

        // These three actions are matched by string in MainReceiver; a sender must use exactly
        // these names and the extra keys read there.
        IntentFilter filter = new IntentFilter();
        filter.addAction("news_content_like");
        filter.addAction("news_content_collect");
        filter.addAction("news_update");
        mainReceiver = new MainReceiver();
        registerReceiver(mainReceiver, filter);

        // Built after the receiver so the collection status request starts with starId and
        // messageId already read from the extras.
        starNewsPresenter = new StarNewsPresenter(this, starId, messageId);
        starNewsPresenter.getCollectionStatus();

        // Looked up again outside the extras branch so addListener always has both views, even
        // when the launch Intent carried no extras.
        back = (ImageView) findViewById(R.id.iv_back);
        share = (ImageView) findViewById(R.id.iv_share);
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers an onDestroy that runs without onCreate having reached registration.
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    /**
     * setItem, setLike and setCollect only forward to publishFragment and do nothing while it is
     * null.
     */
    private void setItem(StarPlanNews item) {
        Logs.i("setItem item ==" + item);
        Logs.i("setItem publishFragment ==" + publishFragment);
        if (publishFragment != null) publishFragment.updateItem(item);
    }

    private void setLike(int isattituded) {
        Logs.i("setLike isattituded ==" + isattituded);
        Logs.i("setLike publishFragment ==" + publishFragment);
        if (publishFragment != null) publishFragment.updateIsattituded(isattituded);
    }

    private void setCollect(int iscollect) {
        Logs.i("setCollect iscollect ==" + iscollect);
        Logs.i("setCollect publishFragment ==" + publishFragment);
        if (publishFragment != null) publishFragment.updateCollect(iscollect);
    }

    /**
     * Caches the count for later scroll events, then pushes it to the publish fragment and, if it
     * exists, the comments fragment with initcommentnum cleared first.
     */
    private void setComment(int commentnum) {
        Logs.i("setComment commentnum ==" + commentnum);
        Logs.i("setComment publishFragment ==" + publishFragment);
        this.commentnum = commentnum;
        if (publishFragment != null) publishFragment.updateComment(commentnum);
        if (commentsFrgment.getFragment() != null) {
            ((NewsCommentsFragment) commentsFrgment.getFragment()).initcommentnum = false;
            ((NewsCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
        }
    }

    private void addListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Share does not act here; it only broadcasts "news_share" for whichever receiver handles
        // sharing.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("news_share");
                sendBroadcast(intent);
            }
        });
    }

    /**
     * The presenter is created directly in onCreate, so the one passed here is not stored.
     */
    @Override
    public void setPresenter(StarNewsContract.Presenter presenter) {

    }

    /**
     * Inflated fresh with no parent on each call; the result is passed only to
     * PopupWindowUtil.calculatePopWindowPos for measuring.
     */
    private View getPopupWindowContentView() {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.comments_news_dialog, null);
        return contentView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * True when the visible extent plus scroll offset reaches the full content range; for example
     * extent 1000, offset 2000 and range 3000 gives 3000 >= 3000, so the list is at its bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * Returns the three FragmentData items in the fixed order content, ad, comments.
     */
    private List<Object> loadData() {
        List<Object> items = new ArrayList<>();
        items.add(contentFragment);
        items.add(adFragment);
        items.add(commentsFrgment);
        return items;
    }

    /**
     * Builds a FragmentData carrying only starid, messageid, from and the preloaded news, rather
     * than every launch extra as putAll does.
     */
    private FragmentData getFragmentData(Class<? extends Fragment> clazz, String key) {
        FragmentData fragmentData = new FragmentData(clazz, key);
        fragmentData.putInt("starid", starId);
        fragmentData.putString("messageid", messageId);
        fragmentData.putInt("from", from);
        fragmentData.putParcelable("starPlanNewsDetailResponse", item);
        return fragmentData;
    }


    /**
     * Inner class so it can update this activity's item and call its setX helpers; boolean like
     * and collect extras become 1 or 0 for the publish fragment.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("news_content_like".equals(intent.getAction())) {
                boolean isLike = intent.getBooleanExtra("like", false);
                Logs.i("NEWS_CONTENT_LIKE isLike ==" + isLike);
                setLike(isLike ? 1 : 0);
            } else if ("news_content_collect".equals(intent.getAction())) {
                boolean isCollect = intent.getBooleanExtra("collect", false);
                Logs.i("NEWS_CONTENT_COLLECT isCollect ==" + isCollect);
                setCollect(isCollect ? 1 : 0);
            } else if ("news_update".equals(intent.getAction())) {
                // A missing StarPlanNews extra is ignored; when present it replaces item and
                // updates the publish fragment's news and like state.
                StarPlanNews response = intent.getParcelableExtra("StarPlanNews");
                boolean isServiceData = intent.getBooleanExtra("isServiceData", false);
                Logs.i("NEWS_UPDATE response ==" + response);
                if (response != null) {
                    MainPlanStarNewsv2.this.item = response;
                    setItem(item);
                    setLike(item.getIsattituded());
                    // The comment count is only taken when isServiceData is true, so only server
                    // data reaches setComment.
                    if (isServiceData) setComment(item.getComment_num());
                }
            }

        }
    }

    @Override
    public void showCollectionStatus(boolean isCollect) {

    }

    /**
     * Works because a plain View's scrollBy adds dy to its scrollY without clamping, turning
     * per-event deltas into a running total that can also go back down.
     */
    public int getscollYDistance(int dy) {
        if (emptyView == null) {
            emptyView = new View(this);
        }
        emptyView.scrollBy(0, dy);
        int scroolY = emptyView.getScrollY();
        return scroolY;
    }

    /**
     * Scrolls only when the content, ad and comments fragments all exist and report their views
     * built or initialized; if any is missing or still building, the call does nothing.
     */
    public void scrollToPositionWithOffset(int position) {
        boolean initcontentdone = false;
        boolean initaddone = false;
        boolean initcommentsdone = false;

        if (contentFragment != null && contentFragment.getFragment() != null) {
            // Content and ad use BaseFragment.viewcreated, while comments use
            // BaseCommentsFragment.init, so each flag is checked on its own fragment type.
            if (contentFragment.getFragment() != null && !((BaseFragment) contentFragment.getFragment()).viewcreated) {
                initcontentdone = false;
                Logs.i("contentFragment.getFragment.build false+++");
            } else {
                initcontentdone = true;
                Logs.i("contentFragment.getFragment.build true+++");
            }
        }
        if (adFragment != null && adFragment.getFragment() != null) {
            if (adFragment.getFragment() != null && !((BaseFragment) adFragment.getFragment()).viewcreated) {
                initaddone = false;
                Logs.i("adFragment.getFragment.build false+++");
            } else {
                initaddone = true;
                Logs.i("adFragment.getFragment.build true+++");
            }
        }
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
            if (commentsFrgment.getFragment() != null && !((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                initcommentsdone = false;
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
            } else {
                initcommentsdone = true;
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
            }
        }
        Logs.i("jumpTocomments initcontentdone ==" + initcontentdone);
        Logs.i("jumpTocomments initaddone ==" + initaddone);
        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsdone);
        Logs.i("jumpTocomments position ==" + position);
        if (initcontentdone && initaddone && initcommentsdone) {
            if (multiTypeView != null) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) multiTypeView.getLayoutManager();
                // Offset 0 puts the top of the target item at the top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public boolean isActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !isDestroyed();
        }
        return !this.isFinishing();
    }
}
