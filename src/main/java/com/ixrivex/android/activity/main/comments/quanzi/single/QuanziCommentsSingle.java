/*
 * Shows one circle comment and its replies, lets the user reply, copy, delete, report or shield
 * replies, and updates the list after each change. onCreate reads the comment and circle ids from
 * the launch extras. It then builds a RecyclerView whose only item hosts
 * QuanziCommentsSingleFragment, and adds a publish fragment below the list. Scrolling to the
 * bottom asks the comments fragment to load more, and publish or delete results come back through
 * BaseCommentsPublishListener, which refreshes that fragment. The comments fragment exists only
 * once the adapter binds it, so a 10 ms poll waits for it before attaching the init and more-menu
 * listeners. A broadcast receiver fills in the theme message and admin authority, which the popup
 * and shield actions read later.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single;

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
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsReplyInitListener;
import com.ixrivex.android.activity.main.comments.quanzi.single.helper.QuanziCommentsSingleFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.quanzi.single.more.QuanziCommentsSingleMorePopupWindow;
import com.ixrivex.android.activity.main.comments.quanzi.single.publish.QuanziCommentsSinglePublishFragment;
import com.ixrivex.android.activity.main.comments.quanzi.single.publish.QuanziCommentsSinglePublishFragmentDialog;
import com.ixrivex.android.activity.main.comments.util.PopupWindowUtil;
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
 * Activity that owns the list, the publish area and the popup; every callback below runs on its
 * state.
 */
public class QuanziCommentsSingle extends BaseActivity {

    private MultiTypeView multiTypeView;
    private MultiTypeAdapter<Object> multiTypeAdapter;
    /**
     * Wraps the comments fragment class and its tag; getFragment() can return null until the
     * adapter has bound the item, which is why every use checks it and why the listener setup
     * polls.
     */
    private FragmentData commentsFrgment;

    /**
     * Bottom input area; its publishListener is reused by the reply dialogs so their results reach
     * the same refresh callbacks.
     */
    private QuanziCommentsSinglePublishFragment publishFragment;

    /**
     * Launch extras, kept as fields and passed unchanged to the dialogs, the delete helper, the
     * report screen and the shield screen; from stays 0 and the strings stay null when the extras
     * lack those keys.
     */
    private int from;
    private String qzid;
    private String _id;
    private String commentid;

    /**
     * Set only by the "circle_theme_update" broadcast; shieldOperaterecomment reads its user info
     * for the user id.
     */
    private QuanziHuatiMessage quanziHuatiMessage;//订阅主题
    /**
     * Set only by the "circle_theme_admin" broadcast, so it stays null until that broadcast
     * arrives; it is handed to each new popup and checked before shielding.
     */
    private GetAdminAuthorityResponse adminAuthorityResponse;
    private MainReceiver mainReceiver;

    /**
     * The most recently shown more-menu popup; the reply, copy, delete and report actions dismiss
     * it before they act.
     */
    private QuanziCommentsSingleMorePopupWindow moreView;

    /**
     * Used only as the view through which the soft keyboard is closed when the publish window is
     * dismissed.
     */
    private LinearLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_found_social_comment);

        // The status bar is white only when light-mode status bar icons could be switched on;
        // otherwise it uses dark gray.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
        // The receiver listens only for the theme-update and admin-authority actions that
        // MainReceiver handles.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("circle_theme_update");
        intentFilter.addAction("circle_theme_admin");
        mainReceiver = new MainReceiver();
        // From API 33 the not-exported flag keeps other apps from reaching the receiver; on older
        // versions only senders that hold the app's broadcast permission are delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }

        // Without extras nothing below runs: no list, no publish fragment and no listeners. Only
        // the receiver and the back button are set up.
        if(this.getIntent() != null && this.getIntent().getExtras() != null){
            Bundle bundle = this.getIntent().getExtras();
            from = bundle.getInt("from");
            qzid = bundle.getString("qzid");
            _id = bundle.getString("messageid");
            commentid = bundle.getString("commentid");

            Logs.i("onCreate from==" + from);
            Logs.i("onCreate qzid==" + qzid);
            Logs.i("onCreate _id=" + _id);
            Logs.i("onCreate commentid==" + commentid);
            //找到控件
            rootView = (LinearLayout) findViewById(R.id.root_view);
            multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);

            // The comments fragment receives every launch extra, so it sees the same ids as this
            // activity.
            commentsFrgment = new FragmentData(QuanziCommentsSingleFragment.class, "commentsFrgment");
            commentsFrgment.putAll(bundle);
            // 注册Adapter
            multiTypeAdapter = new MultiTypeAdapter<>(loadData(), new ItemBinderFactory(getSupportFragmentManager()));
            multiTypeView.setAdapter(multiTypeAdapter);
            multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // This runs on every scroll callback that ends at the bottom, so loadMore can
                    // be called several times during one fling.
                    if (isSlideToBottom(recyclerView)) {
                        if(commentsFrgment != null && commentsFrgment.getFragment() != null)
                            ((BaseCommentsFragment)commentsFrgment.getFragment()).loadMore();
                    }
                }
            });

            // Most callbacks only log; the quanzi single-reply callback opens the reply dialog,
            // and the done callbacks refresh the comments fragment.
            publishFragment = QuanziCommentsSinglePublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int starid, String type, StarPlanNews item) {
                    Logs.i("clickToPublishNews starid ==" + starid + ", _id ==" + type + ", item ==" + item);
                }

                @Override
                public void clickToPublishsocial(String type, MainFoundsocialDetailItem item) {
                    Logs.i("clickToPublishsocial");
                }

                @Override
                public void clickToPublishsocialSinglereply(String _id, String commentid, String recommentnickname, String recommentid, String hint) {
                    Logs.i("clickToPublishsocialSinglereply");
                    Logs.i("clickToPublishsocialSinglereply hint ==" + hint);
                }

                @Override
                public void clickToPublishquanzi(String qzid, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
                    Logs.i("clickToPublishquanzi");
                }

                @Override
                public void clickToPublishquanziSinglereply(final String _id, final String commentid, final String recommentnickname, final String recommentid, final String hint) {
                    Logs.i("clickToPublishquanziSinglereply");
                    // The dialog gets this same listener, so a reply sent from it ends up in
                    // publishrecommentDone or publishrecommentFail below; the "publish" tag tells
                    // it apart from the "reply" dialog.
                    QuanziCommentsSinglePublishFragmentDialog.create(QuanziCommentsSingle.this, getSupportFragmentManager(), this, from, qzid, _id, commentid, recommentnickname, recommentid, hint)
                            .setViewListener(new QuanziCommentsSinglePublishFragmentDialog.ViewListener() {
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
                public void clickToPublishsubscribe(String qzid, IdolsubscribeDetail subscribeDetai) {
                    Logs.i("clickToPublishsubscribe");

                }

                @Override
                public void clickToPublishsubscribeSinglereply(String qzid, String _id, String commentid, String recommentid, String recommentnickname) {
                    Logs.i("clickToPublishsubscribeSinglereply");
                }

                @Override
                public void clickToPublishPhoto(int type, String qzid, String _id, String photoCover) {
                    Logs.i("clickToPublishPhoto");

                }

                @Override
                public void clickToPublishPlan(String qzid, StarPlanSingleResponse starPlanItem) {
                    Logs.i("clickToPublishPlan");
                }

                @Override
                public void clickToPublishPlanSinglereply(String qzid, String _id, String commentid, String recommentid, String recommentnickname) {
                    Logs.i("clickToPublishPlanSinglereply");
                }

                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    // Hides the soft keyboard once the publish window closes.
                    IdolUtil.closeInputMethod(rootView);
                }

                @Override
                public void publishcommentDone() {
                    Logs.i("publishcommentDone");

                    // The fragment can still be null here; in that case the refresh is skipped and
                    // only the scroll is attempted.
                    QuanziCommentsSingleFragment fragment = (QuanziCommentsSingleFragment)commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);

                    if(fragment != null) {
                        fragment.refresh();
                    }

                    // Scrolls to list position 0, the only item, but only if the comments fragment
                    // reports init as true.
                    scrollToPositionWithOffset(0);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                }

                @Override
                public void deletecommentDone() {
                    Logs.i("deletecommentDone");
                    // After a delete the list is refreshed but not scrolled, so the user stays at
                    // the same place.
                    QuanziCommentsSingleFragment fragment = (QuanziCommentsSingleFragment)commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);

                    if(fragment != null) {
                        fragment.refresh();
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
                    // A posted reply refreshes the list and brings the top of the thread back into
                    // view, the same as a new comment.
                    QuanziCommentsSingleFragment fragment = (QuanziCommentsSingleFragment)commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);

                    if(fragment != null) {
                        fragment.refresh();
                    }
                    scrollToPositionWithOffset(0);
                }

                @Override
                public void publishrecommentFail() {
                    Logs.i("publishrecommentFail");
                }

                @Override
                public void deleterecommentDone() {
                    Logs.i("deleterecommentDone");

                    QuanziCommentsSingleFragment fragment = (QuanziCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);

                    if (fragment != null) {
                        fragment.refresh();
                    }
                }

                @Override
                public void deleterecommentFail() {
                    Logs.i("deleterecommentFail");
                }
            });

            // The comments fragment is created only when the adapter binds its item, so this task
            // re-posts itself every 10 ms until getFragment() is non-null. Because it returns
            // right after re-posting, the listeners below are attached once.
            multiTypeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (commentsFrgment.getFragment() == null) {
                        multiTypeView.postDelayed(this, 10);
                        return;
                    }
                    ((QuanziCommentsSingleFragment)commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsReplyInitListener() {
                        @Override
                        public void initdone(BaseCommentResponse baseCommentResponse, String replyhint) {
                            Logs.i("BaseCommentsReplyInitListener initdone response ==" + baseCommentResponse);
                            Logs.i("BaseCommentsReplyInitListener initdone hint ==" + replyhint);

                            // Passes the loaded comment and the reply hint to the publish area, so
                            // its input shows whom a reply will address.
                            publishFragment.updateHint(baseCommentResponse, replyhint);
                        }

                        @Override
                        public void initfail() {
                            Logs.i("BaseCommentsReplyInitListener initfail");
                        }
                    });
                    ((QuanziCommentsSingleFragment)commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                        @Override
                        public void onshowNews(View v, BaseComment reply, StarPlanNews news) {
                            Logs.i("onshowNews");
                        }

                        @Override
                        public void onreplyNews(BaseComment reply, StarPlanNews news) {
                            Logs.i("onreplyNews");
                        }

                        @Override
                        public void onshowSocial(View v, BaseComment reply, RecommentMessage recommentItem, MainFoundsocialDetailItem social) {
                            Logs.i("onshowSocial");
                        }

                        @Override
                        public void onreplySocial(BaseComment reply, RecommentMessage item, MainFoundsocialDetailItem item3) {
                            Logs.i("onreplySocial");

                        }

                        @Override
                        public void onshowSingle(View v, BaseComment reply, final RecommentMessage recomment) {
                            Logs.i("onshowSingle");

                            // This inflated view is used only to measure where the popup should
                            // go; the popup is built from its own layout.
                            View contentView = QuanziCommentsSingle.this.getPopupWindowContentView();
                            // The popup gets this listener, so its buttons call the methods below.
                            // It also gets adminAuthorityResponse as it is now, which is null if
                            // the admin broadcast has not arrived yet.
                            moreView = new QuanziCommentsSingleMorePopupWindow(QuanziCommentsSingle.this, recomment, reply, this, adminAuthorityResponse);
                            moreView.setBackgroundDrawable(new BitmapDrawable());
                            moreView.backgroundAlpha(0.7f);
                            //location[] = [0]----x坐标，[1]----y坐标
                            int[] location = PopupWindowUtil.calculatePopWindowPos(v, contentView);
                            // Moves the computed x position 20 pixels left before showing it at
                            // top-start; for example, a computed x of 300 places the popup at 280.
                            location[0] = location[0] - 20;
                            moreView.showAtLocation(v, Gravity.TOP | Gravity.START, location[0], location[1]);

                        }

                        @Override
                        public void onreplySingle(BaseComment item, final RecommentMessage item2, String hinthead) {
                            Logs.i("onreplySingle");
                            Logs.i("onreplySingle item ==" + item);
                            Logs.i("onreplySingle recomment ==" + item2);
                            if (moreView != null) {
                                moreView.dismiss();
                            }
                            // Only login state 1 opens the dialog; any other value sends the user
                            // to the login screen.
                            int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                            if(loginstate == 1){
                                // The reply targets item2, using its author's nickname and its id,
                                // and it goes through the publish fragment's listener so success
                                // refreshes the list. item2 must carry user info, or getNickname
                                // is called on null.
                                QuanziCommentsSinglePublishFragmentDialog.create(QuanziCommentsSingle.this, getSupportFragmentManager(), publishFragment.publishListener, from, qzid, _id, commentid, item2.getUserinfo().getNickname(), item2.get_id(), hinthead)
                                        .setViewListener(new QuanziCommentsSinglePublishFragmentDialog.ViewListener() {
                                            @Override
                                            public void bindView(View v) {
                                                Logs.i("bindView");
                                            }
                                        })
                                        .setLayoutRes(R.layout.popup_comment_view_v2)
                                        .setRecomment(from, qzid, _id, commentid, item2.getUserinfo().getNickname(), item2.get_id())
                                        .setDimAmount(0.5f)
                                        .setTag("reply")
                                        .show();
                            }else{
                                IdolUtil.jumpTouserLogin();
                            }

                        }

                        @Override
                        public void onshowPhoto(View v, BaseComment item) {
                            Logs.i("onshowPhoto");

                        }

                        @Override
                        public void onreplyPhoto(BaseComment item) {
                            Logs.i("onreplyPhoto");
                        }

                        @Override
                        public void onshowPlan(View v, BaseComment reply, final RecommentMessage recomment, StarPlanSingleResponse plan) {
                            Logs.i("onshowPlan");

                        }

                        @Override
                        public void onreplyPlan(BaseComment reply, RecommentMessage recomment, StarPlanSingleResponse plan) {
                            Logs.i("onreplyPlan");
                        }

                        @Override
                        public void oncopy(BaseComment comment) {
                            Logs.i("oncopy");
                            if (moreView != null) {
                                moreView.dismiss();
                            }
                            // From API 12 the text goes on the content clipboard as plain-text
                            // ClipData labeled "data"; API 11 and below use the older text
                            // clipboard.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                ClipboardManager clipboard = (ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("data", comment.getText());
                                clipboard.setPrimaryClip(clip);
                            } else {
                                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(comment.getText());
                            }
                            // The toast is shown in both branches, after the text has been placed.
                            UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                        }

                        @Override
                        public void onshowQuanzi(View v, BaseComment reply, RecommentMessage recomment, QuanziNew item2, QuanziHuatiMessage item3) {
                            Logs.i("onshowQuanzi");
                        }

                        @Override
                        public void onreplyQuanzi(BaseComment reply, RecommentMessage recomment, QuanziNew item2, QuanziHuatiMessage item3) {
                            Logs.i("onreplyQuanzi");
                        }

                        @Override
                        public void onshowSubscribe(View v, BaseComment reply, RecommentMessage recomment, IdolsubscribeDetail item2) {
                            Logs.i("onshowSubscribe");
                        }

                        @Override
                        public void onreplySubscribe(BaseComment reply, RecommentMessage recomment, IdolsubscribeDetail item2) {
                            Logs.i("onreplySubscribe");
                        }

                        @Override
                        public void ondelete(final BaseComment comment) {
                            Logs.i("ondelete");

                        }

                        @Override
                        public void ondeleteRecomment(RecommentMessage recomment) {
                            Logs.i("ondeleteRecomment");
                            if (moreView != null) {
                                moreView.dismiss();
                            }
                            int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                            if(loginstate == 1){
                                // Deletes the reply by its own id within circle qzid. On success
                                // the fragment updates its comment count through upcommentdel and
                                // then reloads; a failure does nothing.
                                QuanziCommentsSingleFragmentHelperCommentDelete.getInstance().delete(from, qzid, recomment.get_id(), new BaseCommentsDeleteListener() {
                                    @Override
                                    public void deletedone() {
                                        final QuanziCommentsSingleFragment fragment = (QuanziCommentsSingleFragment)commentsFrgment.getFragment();
                                        Logs.i("fragment==" + fragment);
                                        if(fragment != null) {
                                            fragment.upcommentdel();
                                            fragment.refresh();
                                        }
                                    }

                                    @Override
                                    public void deletefail() {

                                    }
                                });

                            }else{
                                IdolUtil.jumpTouserLogin();
                            }

                        }

                        @Override
                        public void oncharge(BaseComment commen) {
                            Logs.i("oncharge");
                            if (moreView != null) {
                                moreView.dismiss();
                            }
                            int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                            if(loginstate == 1){
                                // The report screen is started from the application context, which
                                // is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required.
                                Intent intent = new Intent();
                                intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The report screen reads the type code, the circle id, the report
                                // type code and the id of the reported comment from these keys.
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "10");
                                bundle.putString("quanzi_id", qzid);
                                bundle.putString("quanzi_reporttype", "2");
                                bundle.putString("quanzi_contentid", commen.get_id());
                                intent.putExtras(bundle);
                                IdolApplication.getContext().startActivity(intent);
                            }else{
                                IdolUtil.jumpTouserLogin();
                            }

                        }

                        @Override
                        public void onshielding(BaseComment comment, RecommentMessage recomments) {
                            Logs.i("onshielding");
                            //判断为圈主或超级管理员，才有权限
                            if(adminAuthorityResponse.admin == 1 || adminAuthorityResponse.superadmin == 1){
                                int loginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                if(loginstate == 1){
                                    // Passes the id of the reply to be shielded; the remaining
                                    // parameters come from the activity's fields.
                                    shieldOperaterecomment(recomments.get_id());
                                }else{
                                    IdolUtil.jumpTouserLogin();
                                }
                            }
                        }
                    });
                }
            }, 10);

            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.rl_comments_publish, publishFragment)
                    .commitAllowingStateLoss();
        }

        // Registered outside the extras check, so the back button works even when the activity was
        // opened without extras.
        findViewById(R.id.imgv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("returnImageView onClick");
                QuanziCommentsSingle.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that onCreate registers before any other setup, so the two
        // calls match.
        super.onDestroy();
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    /**
     * Inner receiver that writes the activity's fields directly. Its values are read later by the
     * popup and the shield actions, not when it receives a broadcast.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("circle_theme_update".equals(intent.getAction())) {
                // Replaces the stored theme message even when the extra is absent, in which case
                // the stored value becomes null.
                QuanziHuatiMessage tempquanziHuatiMessage = intent.getParcelableExtra("QuanziHuatiMessage");
                Boolean isServiceData = intent.getBooleanExtra("isServiceData", false);
                quanziHuatiMessage = tempquanziHuatiMessage;
                Logs.i("CIRCLE_THEME_UPDATE message ==" + tempquanziHuatiMessage);
            }else if ("circle_theme_admin".equals(intent.getAction())) {
                // A missing extra leaves adminAuthorityResponse null, which turns off the shield
                // path in shieldOperaterecomment.
                adminAuthorityResponse = (GetAdminAuthorityResponse) intent.getSerializableExtra("GetAdminAuthorityResponse");

                Logs.i(">>>>++++CIRCLE_THEME_ADMIN adminAuthorityResponse==" + adminAuthorityResponse);
            }

        }
    }

    /**
     * Opens the shield screen for one reply, but only once admin authority is known. The user id
     * is the theme message author's id, or an empty string when the message or its user info is
     * unavailable.
     */
    private void shieldOperaterecomment(String anonymityid){
        String useridstr = "";
        String recommentidstr = "";
        int admin = 0;
        int superadmin = 0;
        if(adminAuthorityResponse != null){
            if (quanziHuatiMessage != null) {
                if (quanziHuatiMessage.getUserinfo() != null) {
                    useridstr = quanziHuatiMessage.getUserinfo().get_id();
                }
            }
            admin = adminAuthorityResponse.admin;
            superadmin = adminAuthorityResponse.superadmin;
            recommentidstr = anonymityid;
            // Passes the circle id, the message id, the reply id, the author id and both admin
            // flags, so the next screen does not have to look them up again.
            JumpUtil.jump2MainQuanziShieldActivityrecomment(qzid, _id, recommentidstr, useridstr, admin, superadmin);
        }

    }

    private View getPopupWindowContentView() {

// 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.comments_news_dialog, null);
        return contentView;

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Reports the bottom once the visible height plus the scroll offset reaches the total content
     * height. For example, with range 2000 and extent 800, an offset of 1200 gives 2000 ≥ 2000,
     * which is true, while an offset of 1100 gives 1900, which is false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Builds a list with a single entry, the comments FragmentData, so adapter position 0 always
     * refers to the comments fragment.
     */
    private List<Object> loadData() {
        List<Object> items = new ArrayList<>();

        items.add(commentsFrgment);


        return items;
    }

    /**
     * Scrolls only when the comments fragment exists and its init flag is true, so requests made
     * before the first load are dropped instead of being queued.
     */
    public void scrollToPositionWithOffset(int position) {
        boolean initcommentsdone = false;
        if(commentsFrgment != null  && commentsFrgment.getFragment() != null){
            BaseCommentsFragment tempcommentsFragment = (BaseCommentsFragment)commentsFrgment.getFragment();
            if(tempcommentsFragment != null && tempcommentsFragment.init == true){
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                initcommentsdone = true;
            }else{
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
            }
        }
        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsdone);
        Logs.i("jumpTocomments position ==" + position);
        // The layout manager is cast to LinearLayoutManager; an offset of 0 puts the chosen
        // position flush with the top of the list.
        if(initcommentsdone == true){
            if(multiTypeView != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager)multiTypeView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

}
