/*
 * Shows one plan's detail screen as a RecyclerView with two fragment rows: a content fragment at
 * position 0 and a plan-comments fragment at position 1, both built from the launching intent's
 * extras. A separate publish-bar fragment sits in its own container below the list. The adapter
 * creates the comments fragment lazily, so the scroll listener attaches init, type-filter and
 * more-menu listeners to it once it reports init, and calls loadMore when the list reaches the
 * bottom. A "star_stroke_detail_update" broadcast delivers the plan data, which setStroke pushes
 * into the header, the comments fragment and the publish bar. The publish bar's callbacks open
 * comment dialogs; after a publish or delete they refresh both fragments and may scroll to the
 * comments row.
 */
package com.ixrivex.android.activity.main.plandetail.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsInitListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.activity.main.comments.plan.PlanCommentsFragment;
import com.ixrivex.android.activity.main.comments.plan.helper.PlanCommentsFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.plan.helper.PlanCommentsFragmentHelperCommentReplyDelete;
import com.ixrivex.android.activity.main.comments.plan.more.PlanCommentsMorePopupWindow;
import com.ixrivex.android.activity.main.comments.plan.more.PlanCommentsTypePopupWindow;
import com.ixrivex.android.activity.main.comments.plan.publish.PlanCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.plan.publish.PlanCommentsPublishFragmentDialog;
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
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.util.view.multitype.ItemBinderFactory;
import com.ixrivex.android.util.view.multitype.MultiTypeAdapter;
import com.ixrivex.android.util.view.multitype.MultiTypeView;
import com.ixrivex.android.util.view.multitype.provider.FragmentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything here runs on the main thread through lifecycle, scroll, click and broadcast
 * callbacks. Fields stay null when the intent has no extras, because onCreate then skips all
 * setup.
 */
public class StarStrokeDetailActivity extends BaseActivity {


    /**
     * List that hosts both fragment rows. Its layout manager is cast to LinearLayoutManager in
     * scrollToPositionWithOffset.
     */
    private MultiTypeView multiTypeView;
    /**
     * Built from loadData, so row 0 is contentFragment and row 1 is commentsFrgment; scroll
     * targets depend on that order.
     */
    private MultiTypeAdapter<Object> multiTypeAdapter;

    /**
     * Descriptor for the comments row. getFragment() can return null until the adapter has bound
     * the row, so every use here casts and null-checks it first.
     */
    private FragmentData commentsFrgment;
    /**
     * Descriptor for the content row. It is read after publish and delete so its fragment can
     * reload the plan detail.
     */
    private FragmentData contentFragment;

    /**
     * Bottom bar for writing comments. Its publishListener is also handed to every dialog opened
     * here, so dialog results come back through the callbacks set up in onCreate.
     */
    private PlanCommentsPublishFragment publishFragment;

    /**
     * Read from the "starid" extra; Bundle.getInt gives 0 when the key is absent. It is turned
     * into a string for the dialogs and passed to the stroke-list jump.
     */
    private int starId;
    /**
     * The "_id" extra; null when absent. It is passed to the publish dialogs next to starId.
     */
    private String id;


    /**
     * Built anew on every onshow call. Only the newest instance is kept.
     */
    private PlanCommentsTypePopupWindow typeView;
    /**
     * Kept so that the reply, copy, delete and report callbacks can dismiss the popup that
     * triggered them.
     */
    private PlanCommentsMorePopupWindow moreView;

    private LinearLayout rootView;

    private ImageView back;
    private ImageView share;
    private MainReceiver mainReceiver;
    /**
     * Cached comment count. The scroll listener pushes it into the comments fragment on each
     * scroll event once that fragment is initialized.
     */
    private int commentnum;

    private TextView tvTitle;
    private LinearLayout llStroke;
    private ImageView ivStrokeLogo;
    private TextView tvStarName;
    /**
     * Set only by MainReceiver, so it is null until the first update broadcast arrives. The delete
     * helpers and the stroke-list click use it.
     */
    private StarPlanSingleResponse starPlanSingleResponse;
    /**
     * Entry point marker read from the "from" extra. setStroke uses it only to decide whether the
     * stroke link row is visible.
     */
    private int from;
    /**
     * Default for "from". It is the only value that hides llStroke.
     */
    public static final int FROM_STAR_STROKE = 1;
    public static final int FROM_STAR_HOME_STROKE = 2;
    public static final int FROM_OTHER = 3;

    /**
     * Sets up the window and status bar, then, only when extras exist, builds the two fragment
     * rows, the publish bar, the update receiver and the click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one afterwards makes
        // the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fixes the orientation regardless of the sensor, so rotation never recreates the
        // activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_star_stroke_detail_multitype);
        // When light status-bar mode can be turned on, the bar is white with dark icons; otherwise
        // it falls back to dark gray.
        if(StatusBarUtil.SetStatusBarLightMode(this,true)){
            StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.white),0);
        }else{
            StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.dark_gray_1),0);
        }
        // When there are no extras, none of the views, fragments, receiver or listeners are set
        // up, and every field below stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            starId = bundle.getInt("starid");
            id = bundle.getString("_id");
            // Missing "from" means FROM_STAR_STROKE, which hides the stroke link in setStroke.
            from = bundle.getInt("from",FROM_STAR_STROKE);
            Logs.i("starId ==" + starId);
            Logs.i("id ==" + id);
            Logs.i("from ==" + from);


            rootView = (LinearLayout) findViewById(R.id.root_view);
            back = (ImageView) findViewById(R.id.iv_back);
            share = (ImageView) findViewById(R.id.iv_share);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            llStroke = (LinearLayout) findViewById(R.id.ll_stroke);
            ivStrokeLogo = (ImageView) findViewById(R.id.iv_stroke_logo);
            tvStarName = (TextView) findViewById(R.id.tv_star_name);
            multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);

            // Both fragments receive a full copy of the extras through putAll, so they see the
            // same starid, _id and from values as this activity.
            contentFragment = new FragmentData(StarStrokeDetailContentFragment.class, "contentFragment");
            contentFragment.putAll(bundle);
            commentsFrgment = new FragmentData(PlanCommentsFragment.class, "commentsFrgment");
            commentsFrgment.putAll(bundle);
            // loadData reads contentFragment and commentsFrgment, so it has to run after both are
            // assigned; called earlier, the list would hold two nulls.
            multiTypeAdapter = new MultiTypeAdapter<>(loadData(), new ItemBinderFactory(getSupportFragmentManager()));
            multiTypeView.setAdapter(multiTypeAdapter);
            // Wires the comments fragment on scroll because the adapter creates it lazily and no
            // creation callback is exposed here.
            multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Logs.i("multiTypeView onScrolled+++");

                    PlanCommentsFragment planCommentsFragment = null;
                    if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                        planCommentsFragment = ((PlanCommentsFragment) commentsFrgment.getFragment());
                        // Listeners are attached only after the fragment's init flag is true;
                        // until then each scroll logs and waits.
                        if (((BaseCommentsFragment) commentsFrgment.getFragment()) == null || ((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                            // Each listener is set only while its field is still null, so repeated
                            // scroll events do not replace a listener that is already attached.
                            if (planCommentsFragment.initListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.initListener ==null+++");
                                // Once the comments fragment has loaded, its comment count is
                                // forwarded to the publish bar's counter.
                                planCommentsFragment.setBaseCommentsInitListener(new BaseCommentsInitListener() {
                                    @Override
                                    public void initdone(int commentNum) {
                                        Logs.i("BaseCommentsInitListener initdone commentnum ==" + commentNum);
                                        if (publishFragment != null) {
                                            publishFragment.updateComment(commentNum);
                                        }
                                    }

                                    @Override
                                    public void initfail() {
                                        Logs.i("BaseCommentsInitListener initfail");
                                    }
                                });
                            }
                            if (planCommentsFragment.typeListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.typeListener ==null+++");
                                // Handles the sort or filter type chooser that the comments
                                // fragment opens.
                                planCommentsFragment.setBaseCommentsTypeListener(new BaseCommentsTypeListener() {
                                    @Override
                                    public void onshow(View view, String type) {
                                        Logs.i("BaseCommentsTypeListener onshow");
                                        Logs.i("BaseCommentsTypeListener onshow type==" + type);
                                        // This inflated layout is never displayed;
                                        // calculatePopWindowPos uses it only to measure where the
                                        // popup should go.
                                        View popupWindowContentView = getPopupWindowContentView();
                                        // The listener itself is passed to the popup, so a choice
                                        // made there returns through changetype below.
                                        typeView = new PlanCommentsTypePopupWindow(StarStrokeDetailActivity.this, this, type);
                                        //设置PopupWindow的背景
                                        typeView.setBackgroundDrawable(new BitmapDrawable());
                                        typeView.backgroundAlpha(0.7f);
                                        int[] location = PopupWindowUtil.calculatePopWindowPos(view, popupWindowContentView);
                                        // Shifts the computed x position 20 px left; for example,
                                        // x 300 becomes 280 before showAtLocation.
                                        location[0] = location[0] - 20;
                                        typeView.showAtLocation(view, Gravity.START| Gravity.TOP, location[0], location[1]);
                                    }

                                    @Override
                                    public void changetype(String changetype) {
                                        Logs.i("BaseCommentsTypeListener changetype type==" + changetype);
                                        // The fragment is fetched again on each call, so a
                                        // recreated fragment still receives the type change.
                                        PlanCommentsFragment fragment = (PlanCommentsFragment) commentsFrgment.getFragment();
                                        Logs.i("fragment==" + fragment);
                                        if (fragment != null) {
                                            fragment.changetype(changetype);
                                        }
                                    }
                                });
                            }
                            if (planCommentsFragment.moreListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.moreListener ==null+++");
                                // Of all these callbacks, only the plan popup, plan reply, copy,
                                // delete, reply delete and report actually do something; the rest
                                // only log.
                                planCommentsFragment.setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                                    @Override
                                    public void onshowNews(View view, BaseComment item, StarPlanNews newsItem) {
                                        Logs.i("onshowNews");
                                    }

                                    @Override
                                    public void onreplyNews(BaseComment item, StarPlanNews newsItem) {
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
                                    public void onreplySingle(BaseComment item, RecommentMessage recomment, String recommentId) {
                                        Logs.i("onreplySingle");
                                    }

                                    @Override
                                    public void onshowSubscribe(View view, BaseComment item, RecommentMessage recomment, IdolsubscribeDetail rcsbItem) {
                                        Logs.i("onshowSubscribe");
                                    }

                                    @Override
                                    public void onreplySubscribe(BaseComment item, RecommentMessage recomment, IdolsubscribeDetail rcsbItem) {
                                        Logs.i("onreplySubscribe");
                                    }

                                    @Override
                                    public void onshowQuanzi(View view, BaseComment item, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage quanziHuati) {
                                        Logs.i("onshowQuanzi");
                                    }

                                    @Override
                                    public void onreplyQuanzi(BaseComment item, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage quanziHuati) {
                                        Logs.i("onreplyQuanzi");
                                    }

                                    @Override
                                    public void onshowPhoto(View view, BaseComment item) {
                                        Logs.i("onshowPhoto");
                                    }

                                    @Override
                                    public void onreplyPhoto(BaseComment item) {
                                        Logs.i("onreplyPhoto");
                                    }

                                    //点击plan item
                                    @Override
                                    public void onshowPlan(View view, BaseComment item, RecommentMessage recomment, StarPlanSingleResponse plad) {
                                        Logs.i("onshowPlan");
                                        // Positions the plan popup the same way as the type popup:
                                        // measure the dummy view, then shift 20 px left.
                                        View popupWindowContentView = getPopupWindowContentView();
                                        // Passes the listener itself so the popup's actions call
                                        // back into onreplyPlan, oncopy, ondelete,
                                        // ondeleteRecomment and oncharge below.
                                        moreView = new PlanCommentsMorePopupWindow(StarStrokeDetailActivity.this, plad, item, recomment, this);
                                        //设置PopupWindow的背景
                                        moreView.setBackgroundDrawable(new BitmapDrawable());
                                        moreView.backgroundAlpha(0.7f);
                                        int[] location = PopupWindowUtil.calculatePopWindowPos(view, popupWindowContentView);
                                        location[0] = location[0] - 20;
                                        moreView.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
                                    }

                                    @Override
                                    public void onreplyPlan(BaseComment item, RecommentMessage recomment, StarPlanSingleResponse plad) {
                                        Logs.i("onreplyPlan");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            // The reply target defaults to the top-level comment.
                                            // When a nested reply is given, its id and nickname
                                            // replace the defaults. Example: replying to reply R
                                            // under comment C gives comment id C, recomment id R,
                                            // name = R's nickname.
                                            String recommentId = item.get_id();
                                            String recommentName = item.getUserinfo().getNickname();
                                            if (recomment != null) {
                                                recommentId = recomment.get_id();
                                                recommentName = recomment.getUserinfo().getNickname();
                                                Logs.i("onreplySocial RecommentMessage recommentid +++==" + recommentId);
                                                Logs.i("onreplySocial RecommentMessage recommentname +++==" + recommentName);
                                            } else {
                                                Logs.i("onreplySocial BaseComment recommentid==" + recommentId);
                                                Logs.i("onreplySocial BaseComment recommentname==" + recommentName);
                                            }
                                            // Uses publishFragment.publishListener, so a
                                            // successful reply comes back as publishrecommentDone.
                                            // The "reply" tag tells this dialog apart from the
                                            // "publish" one.
                                            PlanCommentsPublishFragmentDialog.create(StarStrokeDetailActivity.this, StarStrokeDetailActivity.this.getSupportFragmentManager(), publishFragment.publishListener, starId + "", id, plad)
                                                    .setViewListener(new PlanCommentsPublishFragmentDialog.ViewListener() {
                                                        @Override
                                                        public void bindView(View v) {
                                                            Logs.i("bindView");
                                                        }
                                                    })
                                                    .setLayoutRes(R.layout.popup_comment_view_v2)
                                                    .setRecomment(starId + "", id, item.get_id(), recommentName, recommentId, plad)
                                                    .setDimAmount(0.5f)
                                                    .setTag("reply")
                                                    .show();
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void oncopy(BaseComment plad) {
                                        Logs.i("oncopy");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        // Above API 11 it uses the ClipData-based
                                        // android.content.ClipboardManager; otherwise it uses the
                                        // older android.text.ClipboardManager.setText.
                                        int apiVersion = android.os.Build.VERSION.SDK_INT;
                                        if (apiVersion > 11) {
                                            //clip device is higher than 11
                                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            android.content.ClipData clip = android.content.ClipData.newPlainText("data", plad.getText());
                                            clipboard.setPrimaryClip(clip);
                                        } else {
                                            //clip device is lower than 11
                                            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboard.setText(plad.getText());
                                        }
                                        UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                                    }

                                    @Override
                                    public void ondelete(BaseComment item) {
                                        Logs.i("ondelete");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            // The helper singleton performs the delete against the
                                            // current plan response. On success, the comments
                                            // fragment runs upcommentdel and then refresh, and the
                                            // content fragment reloads. On failure nothing
                                            // happens.
                                            PlanCommentsFragmentHelperCommentDelete.getInstance().delete(starPlanSingleResponse, item.get_id(), new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    PlanCommentsFragment planCommentsFragment = (PlanCommentsFragment) commentsFrgment.getFragment();
                                                    Logs.i("fragment==" + planCommentsFragment);
                                                    if (planCommentsFragment != null) {
                                                        planCommentsFragment.upcommentdel();
                                                        planCommentsFragment.refresh();
                                                    }
                                                    StarStrokeDetailContentFragment starStrokeDetailContentFragment = (StarStrokeDetailContentFragment) contentFragment.getFragment();
                                                    if (starStrokeDetailContentFragment != null) {
                                                        starStrokeDetailContentFragment.forceGetDetail();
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
                                    public void ondeleteRecomment(RecommentMessage item) {
                                        Logs.i("ondeleteRecomment");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            // Same flow as ondelete, but a reply helper removes a
                                            // nested reply identified by the RecommentMessage id.
                                            PlanCommentsFragmentHelperCommentReplyDelete.getInstance().delete(starPlanSingleResponse, item.get_id(), new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    PlanCommentsFragment planCommentsFragment = (PlanCommentsFragment) commentsFrgment.getFragment();
                                                    Logs.i("fragment==" + planCommentsFragment);
                                                    if (planCommentsFragment != null) {
                                                        planCommentsFragment.upcommentdel();
                                                        planCommentsFragment.refresh();
                                                    }

                                                    StarStrokeDetailContentFragment starStrokeDetailContentFragment = (StarStrokeDetailContentFragment) contentFragment.getFragment();
                                                    if (starStrokeDetailContentFragment != null) {
                                                        starStrokeDetailContentFragment.forceGetDetail();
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
                                    public void oncharge(BaseComment item) {
                                        Logs.i("oncharge");

                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                            // Opens the report screen from the application
                                            // context, which is why FLAG_ACTIVITY_NEW_TASK is set;
                                            // starting an activity from a non-activity context
                                            // requires it.
                                            Intent intent = new Intent();
                                            intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            // The report type, circle id and report subtype are
                                            // fixed values; only quanzi_contentid varies, and it
                                            // carries the comment's id.
                                            bundle.putString("type", "10");
                                            bundle.putString("quanzi_id", "569793ff7a117399398b46ab");
                                            bundle.putString("quanzi_reporttype", "2");
                                            bundle.putString("quanzi_contentid", item.get_id());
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
                            // Replays the cached commentnum on every scroll event once the
                            // fragment is initialized, keeping its count in line with setComment.
                            if (((PlanCommentsFragment) commentsFrgment.getFragment()) != null) {
                                ((PlanCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
                            }
                        } else {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
                        }

                    }

                    // The bottom test runs on every onScrolled call, so loadMore can be called
                    // several times while the list stays at its end.
                    if (isSlideToBottom(recyclerView)) {
                        Logs.i("multiTypeView isSlideToBottom+++");
                        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                            planCommentsFragment = ((PlanCommentsFragment) commentsFrgment.getFragment());
                            planCommentsFragment.loadMore();
                        }
                    }
                }
            });
            // The publish bar gets the same extras as the two fragment rows. Its callbacks below
            // drive the dialogs, refreshes and scrolling.
            publishFragment = PlanCommentsPublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int starId, String messageId, StarPlanNews plad) {
                    Logs.i("clickToPublishNews starId ==" + starId + ", messageid ==" + messageId + ", item ==" + plad);
                }

                @Override
                public void clickToPublishsocial(String messageId, MainFoundsocialDetailItem plad) {
                    Logs.i("clickToPublishsocial messageid ==" + messageId + ", item ==" + plad);

                }

                @Override
                public void clickToPublishsocialSinglereply(String messageId, String commentId, String recommentid, String recommentName, String recommentsingleid) {
                    Logs.i("clickToPublishsocialSinglereply");
                }

                @Override
                public void clickToPublishquanzi(String messageId, QuanziNew quanziDetailOld, QuanziHuatiMessage quanziHuatiMessage) {
                    Logs.i("clickToPublishquanzi");
                }

                @Override
                public void clickToPublishquanziSinglereply(String messageId, String commentId, String recommentid, String recommentName, String recommentsingleid) {
                    Logs.i("clickToPublishquanziSinglereply");
                }

                @Override
                public void clickToPublishsubscribe(String messageId, IdolsubscribeDetail plad) {
                    Logs.i("clickToPublishsubscribe");
                }

                @Override
                public void clickToPublishsubscribeSinglereply(String messageId, String commentId, String recommentid, String recommentName, String recommentsingleid) {
                    Logs.i("clickToPublishsubscribeSinglereply");
                }

                @Override
                public void clickToPublishPhoto(int starId, String messageId, String commentId, String recommentId) {
                    Logs.i("clickToPublishPhoto");

                }

                // Opens the new-comment dialog with no reply target, tagged "publish"; the result
                // arrives as publishcommentDone.
                @Override
                public void clickToPublishPlan(String messageId, StarPlanSingleResponse plad) {
                    //edit comment
                    PlanCommentsPublishFragmentDialog.create(StarStrokeDetailActivity.this, StarStrokeDetailActivity.this.getSupportFragmentManager(), publishFragment.publishListener, starId + "", id, plad)
                            .setViewListener(new PlanCommentsPublishFragmentDialog.ViewListener() {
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
                public void clickToPublishPlanSinglereply(String messageId, String commentId, String recommentid, String recommentName, String recommentsingleid) {

                }

                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                    // Position 1 is the comments row given loadData's order. The scroll happens
                    // only when both fragments report ready.
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    // Hides the soft keyboard through rootView's window token when the publish
                    // window closes.
                    IdolUtil.closeInputMethod(rootView);
                }

                @Override
                public void publishcommentDone() {
                    // After a new comment, both fragments reload and the list jumps to the
                    // comments row so the new entry is in view.
                    Logs.i("publishcommentDone");
                    PlanCommentsFragment fragment = (PlanCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();

                    }
                    StarStrokeDetailContentFragment starStrokeDetailContentFragment = (StarStrokeDetailContentFragment) contentFragment.getFragment();
                    if (starStrokeDetailContentFragment != null) {
                        starStrokeDetailContentFragment.forceGetDetail();

                    }
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");

                }

                @Override
                public void deletecommentDone() {
                    // Deletions refresh both fragments but, unlike publishing, leave the scroll
                    // position unchanged.
                    Logs.i("deletecommentDone");
                    PlanCommentsFragment fragment = (PlanCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    StarStrokeDetailContentFragment starStrokeDetailContentFragment = (StarStrokeDetailContentFragment) contentFragment.getFragment();
                    if (starStrokeDetailContentFragment != null) {
                        starStrokeDetailContentFragment.forceGetDetail();

                    }
                }

                @Override
                public void deletecommentFail() {
                    Logs.i("deletecommentFail");
                    // Shows the idol_feed_del_done string resource as a toast.
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_del_done));
                }

                @Override
                public void publishrecommentDone() {
                    // Same steps as publishcommentDone, but for a posted reply.
                    Logs.i("publishrecommentDone");
                    PlanCommentsFragment fragment = (PlanCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }

                    StarStrokeDetailContentFragment starStrokeDetailContentFragment = (StarStrokeDetailContentFragment) contentFragment.getFragment();
                    if (starStrokeDetailContentFragment != null) {
                        starStrokeDetailContentFragment.forceGetDetail();
                    }
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishrecommentFail() {
                    Logs.i("publishrecommentFail");
                }

                @Override
                public void deleterecommentDone() {
                    // Same steps as deletecommentDone, but for a deleted reply.
                    Logs.i("deleterecommentDone");
                    PlanCommentsFragment fragment = (PlanCommentsFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }

                    StarStrokeDetailContentFragment starStrokeDetailContentFragment = (StarStrokeDetailContentFragment) contentFragment.getFragment();
                    if (starStrokeDetailContentFragment != null) {
                        starStrokeDetailContentFragment.forceGetDetail();

                    }
                }

                @Override
                public void deleterecommentFail() {
                    Logs.i("deleterecommentFail");
                }
            });

            // commitAllowingStateLoss lets the add go through without throwing when the state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();
            IntentFilter intentFilter = new IntentFilter();

            // The only action handled here; MainReceiver also checks it before reading any extras.
            intentFilter.addAction("star_stroke_detail_update");
            mainReceiver = new MainReceiver();
            // Registered only in this branch; onDestroy checks for null before unregistering,
            // because mainReceiver stays null when there were no extras.
            registerReceiver(mainReceiver, intentFilter);

            // Must run after the findViewById calls above, since it sets click listeners on back,
            // share and llStroke.
            addListener();
        }
    }

    /**
     * Fills the header with the star's name and round logo only when star info is present. Both
     * child fragments receive the response even when it is null.
     */
    private void setStroke(StarPlanSingleResponse starPlanSingleResponse) {
        if(starPlanSingleResponse!=null &&starPlanSingleResponse.getStarinfo()!=null){
            tvStarName.setText(starPlanSingleResponse.getStarinfo().getName());
            GlideManager.loadImgCircle(starPlanSingleResponse.getStarinfo().getLogo_img(),ivStrokeLogo,R.drawable.ic_star_default_logo);
            // Only FROM_STAR_STROKE hides the stroke link; 2, 3 and any unknown value show it.
            // Example: from = 2 gives VISIBLE.
            switch (from){
                case FROM_STAR_STROKE:
                    llStroke.setVisibility(View.GONE);
                    break;
                case FROM_STAR_HOME_STROKE:
                    llStroke.setVisibility(View.VISIBLE);
                    break;
                case FROM_OTHER:
                    llStroke.setVisibility(View.VISIBLE);
                    break;
                default:
                    llStroke.setVisibility(View.VISIBLE);
                    break;
            }
        }
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
            ((PlanCommentsFragment)commentsFrgment.getFragment()).updateItem(starPlanSingleResponse);
        }
        if (publishFragment != null) {
            publishFragment.updateItem(starPlanSingleResponse);
        }
    }

    /**
     * Stores the count for replay by the scroll listener and pushes it to both the publish bar and
     * the comments fragment.
     */
    private void setComment(int commentnum) {
        Logs.i("setComment commentnum ==" + commentnum);
        Logs.i("setComment publishFragment ==" + publishFragment);
        this.commentnum = commentnum;
        if (publishFragment != null) {
            publishFragment.updateComment(commentnum);
        }
        // Clears initcommentnum before updateComment when the fragment already exists; the scroll
        // listener path does not touch this flag.
        if (((PlanCommentsFragment) commentsFrgment.getFragment()) != null) {
            ((PlanCommentsFragment) commentsFrgment.getFragment()).initcommentnum = false;
            ((PlanCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
        }

    }

    /**
     * Inner non-static receiver, so it can write this activity's starPlanSingleResponse and call
     * setStroke.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("star_stroke_detail_update".equals(intent.getAction())) {
                // A broadcast without the parcelable is ignored. isServiceData is read but only
                // changes what gets logged.
                StarPlanSingleResponse starPlanSingleResponse = intent.getParcelableExtra("starPlanSingleResponse");
                boolean isServiceData = intent.getBooleanExtra("isServiceData",false);
                if(starPlanSingleResponse!=null){
                       StarStrokeDetailActivity.this.starPlanSingleResponse = starPlanSingleResponse;
                    setStroke(StarStrokeDetailActivity.this.starPlanSingleResponse);
                    if(isServiceData){
                        Logs.i("STAR_STROKE_DETAIL_UPDATE isServiceData");
                    }
                }


            }
        }
    }


    /**
     * Forwards the like state to the publish bar; it does nothing when that bar was never created.
     */
    private void setLike(int isattituded) {
        Logs.i("setLike isattituded ==" + isattituded);
        Logs.i("setLike publishFragment ==" + publishFragment);
        if (publishFragment != null) {
            publishFragment.updateIsattituded(isattituded);
        }
    }

    /**
     * Back closes the screen, share sends a broadcast, and the stroke row opens the star's stroke
     * list.
     */
    private void addListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sharing is requested only by this broadcast; this activity does not handle it
                // itself, and its receiver listens for the update action alone.
                intent.setAction("star_stroke_detail_share");
                sendBroadcast(intent);
            }
        });
        llStroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dereferences starPlanSingleResponse and its star info, which only the update
                // broadcast sets. The trailing 4 is passed through unchanged.
                JumpUtil.jump2StarStrokeList(starId,starPlanSingleResponse.getStarinfo().getName(),starPlanSingleResponse,4);
            }
        });
    }

    //用于计算弹窗位置的内容视图
    private View getPopupWindowContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        return inflater.inflate(R.layout.comments_news_dialog, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * The list counts as at the bottom when visible extent plus offset reaches the total range.
     * Example: range 3000, extent 1800, offset 1200 gives true; offset 1199 gives false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * The insertion order fixes adapter positions: 0 for content, 1 for comments.
     */
    private List<Object> loadData() {
        List<Object> buttons = new ArrayList<>();


        buttons.add(contentFragment);
        buttons.add(commentsFrgment);
        return buttons;
    }

    /**
     * Unregisters the receiver registered in onCreate; without this the registration would outlive
     * the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    /**
     * Scrolls only when both rows have built fragments reporting ready (viewcreated for content,
     * init for comments); otherwise the call does nothing.
     */
    public void scrollToPositionWithOffset(int position) {
        boolean initcontentdone = false;
        boolean initcommentsdone = false;
        if (contentFragment != null && contentFragment.getFragment() != null) {

            if (((BaseFragment) contentFragment.getFragment()) == null || ((BaseFragment) contentFragment.getFragment()).viewcreated) {
                Logs.i("contentFragment.getFragment.build true+++");
                initcontentdone = true;
            } else {
                Logs.i("contentFragment.getFragment.build false+++");
            }
        }
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
            if (((BaseCommentsFragment) commentsFrgment.getFragment()) == null || ((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                initcommentsdone = true;
            } else {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
            }
        }
        Logs.i("jumpTocomments initcontentdone ==" + initcontentdone);
        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsdone);
        Logs.i("jumpTocomments position ==" + position);
        // Offset 0 puts the top of the target row at the top of the list. Example: position 1
        // aligns the comments row with the top edge.
        if (initcontentdone && initcommentsdone) {
            if (multiTypeView != null) {
                ((LinearLayoutManager) multiTypeView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }
}
