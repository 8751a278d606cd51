/*
 * Shows one plan comment thread with a reply box under it. onCreate reads qzid, messageid and
 * commentid from the intent extras. It builds a one-item MultiTypeAdapter whose only item is a
 * FragmentData that describes PlanCommentsSingleFragment, and adds
 * PlanCommentsSinglePublishFragment into rl_comments_publish. The publish listener opens the reply
 * dialog and, after a publish or delete succeeds, refreshes the comments fragment. A polling
 * runnable attaches the init and more-menu listeners once the adapter's binder has created the
 * fragment. The more-menu listener drives the popup menu, replies, copy, reply deletion and
 * reports. Most callbacks for other content types only log.
 */
package com.ixrivex.android.activity.main.comments.plan.single;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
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
import com.ixrivex.android.activity.main.comments.plan.single.helper.PlanCommentsSingleFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.plan.single.more.PlanCommentsSingleMorePopupWindow;
import com.ixrivex.android.activity.main.comments.plan.single.publish.PlanCommentsSinglePublishFragment;
import com.ixrivex.android.activity.main.comments.plan.single.publish.PlanCommentsSinglePublishFragmentDialog;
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
import com.ixrivex.android.util.view.multitype.ItemBinderFactory;
import com.ixrivex.android.util.view.multitype.MultiTypeAdapter;
import com.ixrivex.android.util.view.multitype.MultiTypeView;
import com.ixrivex.android.util.view.multitype.provider.FragmentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for a single plan comment and its replies. Nearly all setup runs only when the
 * launching intent carries extras; without extras the screen has just a working back button.
 */
public class PlanCommentsSingle extends BaseActivity {
    /**
     * Describes the comments fragment but does not own it. getFragment() stays null until the
     * adapter's binder has created the fragment, so every caller in this class checks for null
     * first.
     */
    private FragmentData commentsFrgment;

    private MultiTypeView multiTypeView;

    private MultiTypeAdapter<Object> multiTypeAdapter;
    private LinearLayout rootView;
    /**
     * Bundle.getString returns null for a missing key, so any of these three ids can be null if
     * the launcher omitted it. They are passed on to the reply dialog, the delete helper and the
     * report screen unchanged.
     */
    private String qzid;
    private String _id;
    private String commentid;

    /**
     * Its publishListener field is reused by onreplySingle, so menu replies report back through
     * the same callbacks as the publish box.
     */
    private PlanCommentsSinglePublishFragment publishFragment;

    /**
     * Holds the most recent popup from onshowSingle, replaced on each show. The reply, copy,
     * delete and report actions dismiss it first when it is set.
     */
    private PlanCommentsSingleMorePopupWindow moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView; calling it after content has been
        // added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // NOSENSOR keeps the screen in its natural orientation and ignores sensor rotation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        this.setContentView(R.layout.main_fragment_tab_found_social_comment);

        //设置状态栏的颜色，根据主题颜色定义
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            // White is used only when SetStatusBarLightMode reports success; when it fails, the
            // bar falls back to dark gray.
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }

        // Everything up to the matching close depends on extras. If they are absent, rootView,
        // multiTypeView, publishFragment and commentsFrgment all stay null.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();

                qzid = bundle.getString("qzid");
                _id = bundle.getString("messageid");
                commentid = bundle.getString("commentid");

                Logs.i("onCreate qzid==" + qzid);
                Logs.i("onCreate _id=" + _id);
                Logs.i("onCreate commentid==" + commentid);

                //评论内容
                rootView = (LinearLayout) findViewById(R.id.root_view);

                multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);

                // Must be built before loadData runs on the next statements, because loadData
                // copies the field's current value into the list. If the order were swapped, the
                // adapter's only item would be null.
                commentsFrgment = new FragmentData(PlanCommentsSingleFragment.class, "commentsFrgment");
                // Copies the entire extras bundle into the fragment description, so the fragment
                // receives the same qzid, messageid and commentid as this screen.
                commentsFrgment.putAll(bundle);

                // The ItemBinderFactory gets the support FragmentManager so the binder can create
                // and attach the fragment for the FragmentData row.
                multiTypeAdapter = new MultiTypeAdapter<>(loadData(), new ItemBinderFactory(getSupportFragmentManager()));
                multiTypeView.setAdapter(multiTypeAdapter);
                multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // The bottom check runs on every scroll callback. loadMore can therefore
                        // be reached several times while the list stays at its end.
                        super.onScrolled(recyclerView, dx, dy);

                        boolean isSlidingToLast = isSlideToBottom(recyclerView);

                        // 滑到底部时加载更多评论
                        if (isSlidingToLast == true) {
                            // The list can scroll or lay out before the binder has created the
                            // fragment, so a null fragment simply skips loading more.
                            if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                                ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                            }
                        }
                    }
                });

                // Receives the same bundle as the comments fragment. In this listener only the
                // plan-reply, dismiss and publish/delete result callbacks do more than log.
                publishFragment = PlanCommentsSinglePublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                    @Override
                    public void clickToPublishNews(int starid, String qzid, StarPlanNews item) {
                        Logs.i("clickToPublishNews starid ==" + starid + ", _id ==" + qzid + ", item ==" + item);
                    }

                    @Override
                    public void clickToPublishsocial(String qzid, MainFoundsocialDetailItem item) {
                        Logs.i("clickToPublishsocial");
                    }

                    @Override
                    public void clickToPublishsocialSinglereply(String qzid, String socialCommentId, String toreplyid, String quanziAtStr, String hint) {
                        Logs.i("clickToPublishsocialSinglereply");
                        Logs.i("clickToPublishsocialSinglereply hint ==" + hint);
                    }

                    @Override
                    public void clickToPublishquanzi(String qzid, QuanziNew quanzi, QuanziHuatiMessage quanziComment) {
                        Logs.i("clickToPublishquanzi");
                    }

                    @Override
                    public void clickToPublishquanziSinglereply(String qzid, String quanziCommentId, String toreplyid, String quanziAtStr, String hint) {
                        Logs.i("clickToPublishquanziSinglereply");
                    }

                    @Override
                    public void clickToPublishsubscribe(String qzid, IdolsubscribeDetail item) {
                        Logs.i("clickToPublishsubscribe");
                    }

                    @Override
                    public void clickToPublishsubscribeSinglereply(String qzid, String subscribeCommentId, String toreplyid, String quanziAtStr, String hint) {
                        Logs.i("clickToPublishsubscribeSinglereply");
                    }

                    @Override
                    public void clickToPublishPhoto(int iDOLID, String PHOTOID, String toreplyid, String quanziAtStr) {
                        Logs.i("clickToPublishPhoto");
                    }

                    @Override
                    public void clickToPublishPlan(String qzid, StarPlanSingleResponse response) {
                        Logs.i("clickToPublishPlan");
                    }

                    @Override
                    public void clickToPublishPlanSinglereply(String qzid, String quanziCommentId, String toreplyid, String quanziAtStr, String hint) {
                        Logs.i("clickToPublishPlanSinglereply");

                        // Passes this listener so the dialog's results come back to these
                        // callbacks. The first qzid is the activity field. The second is this
                        // method's qzid parameter, which shadows the field inside this method.
                        PlanCommentsSinglePublishFragmentDialog.create(PlanCommentsSingle.this, PlanCommentsSingle.this.getSupportFragmentManager(), this, PlanCommentsSingle.this.qzid, qzid, quanziCommentId, toreplyid, quanziAtStr, hint)
                                .setViewListener(new PlanCommentsSinglePublishFragmentDialog.ViewListener() {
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
                    public void jumpTocomments() {
                        Logs.i("jumpTocomments");
                    }

                    @Override
                    public void publishwindowDismiss() {
                        Logs.i("publishwindowDismiss");
                        // Hides the soft keyboard through rootView when the publish window closes.
                        IdolUtil.closeInputMethod(rootView);
                    }

                    @Override
                    public void publishcommentDone() {
                        Logs.i("publishcommentDone");
                        // Refreshing reloads the thread so the new comment appears. A null
                        // fragment skips the refresh, but the scroll below is still attempted.
                        PlanCommentsSingleFragment fragment = (PlanCommentsSingleFragment)commentsFrgment.getFragment();
                        Logs.i("fragment==" + fragment);
                        if(fragment!=null) {
                            fragment.refresh();
                        }
                        // Position 0 is the adapter's only row. The scroll happens only when the
                        // fragment exists and its init flag is true, as scrollToPositionWithOffset
                        // checks.
                        PlanCommentsSingle.this.scrollToPositionWithOffset(0);
                    }

                    @Override
                    public void publishcommentFail() {
                        Logs.i("publishcommentFail");
                        // Uses the application context, so the toast does not depend on this
                        // activity still being alive.
                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                    }

                    @Override
                    public void deletecommentDone() {
                        Logs.i("deletecommentDone");
                        // After a delete the thread is refreshed but not scrolled, unlike the
                        // publish callbacks.
                        PlanCommentsSingleFragment fragment = (PlanCommentsSingleFragment)commentsFrgment.getFragment();
                        Logs.i("fragment==" + fragment);
                        if(fragment!=null) {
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
                        // Same flow as publishcommentDone, for a reply to a reply: refresh if the
                        // fragment exists, then jump to the top row.
                        PlanCommentsSingleFragment fragment = (PlanCommentsSingleFragment)commentsFrgment.getFragment();
                        Logs.i("fragment==" + fragment);
                        if(fragment!=null) {
                            fragment.refresh();
                        }
                        PlanCommentsSingle.this.scrollToPositionWithOffset(0);
                    }

                    @Override
                    public void publishrecommentFail() {
                        Logs.i("publishrecommentFail");
                    }

                    @Override
                    public void deleterecommentDone() {
                        Logs.i("deleterecommentDone");
                        // Same refresh as deletecommentDone, with no scroll.
                        PlanCommentsSingleFragment fragment = (PlanCommentsSingleFragment)commentsFrgment.getFragment();
                        Logs.i("fragment==" + fragment);
                        if(fragment!=null) {
                            fragment.refresh();
                        }
                    }

                    @Override
                    public void deleterecommentFail() {
                        Logs.i("deleterecommentFail");
                    }
                });

                // The listeners are attached after a 10 ms delay because the adapter's binder
                // creates the fragment, not this method. Until the fragment exists, run() checks
                // again every 10 ms.
                multiTypeView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commentsFrgment.getFragment() == null) {
                            multiTypeView.postDelayed(this, 10);
                            return;
                        }
                        ((PlanCommentsSingleFragment) commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsReplyInitListener() {
                            @Override
                            public void initdone(BaseCommentResponse response, String hintStr) {
                                Logs.i("BaseCommentsReplyInitListener initdone response ==" + response);
                                Logs.i("BaseCommentsReplyInitListener initdone hint ==" + hintStr);
                                // Forwards the loaded thread and its hint text to the publish
                                // fragment so the input box can name the reply target.
                                publishFragment.updateHint(response, hintStr);

                            }

                            @Override
                            public void initfail() {
                                Logs.i("BaseCommentsReplyInitListener initfail");
                            }
                        });
                        ((PlanCommentsSingleFragment) commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                            @Override
                            public void onshowNews(View popupView, BaseComment comment, StarPlanNews news) {
                                Logs.i("onshowNews");
                            }

                            @Override
                            public void onreplyNews(BaseComment comment, StarPlanNews news) {
                                Logs.i("onreplyNews");
                            }

                            @Override
                            public void onshowSocial(View popupView, BaseComment comment, RecommentMessage commentreplay, MainFoundsocialDetailItem social) {
                                Logs.i("onshowSocial");
                            }

                            @Override
                            public void onreplySocial(BaseComment comment, RecommentMessage commentreplay, MainFoundsocialDetailItem social) {
                                Logs.i("onreplySocial");
                            }

                            @Override
                            public void onshowSingle(View popupView, BaseComment item, RecommentMessage recomment) {
                                Logs.i("onshowSingle");
                                // Inflated fresh each time and passed only to the position
                                // calculation; it is never shown by this class.
                                View contentView = getPopupWindowContentView();
                                // Passes this more-listener into the popup, so menu actions call
                                // back into the methods of this same listener.
                                moreView = new PlanCommentsSingleMorePopupWindow(PlanCommentsSingle.this, recomment, item, this);
                                // A PopupWindow with no background drawable does not close on
                                // outside touches or the back key on older platform versions; the
                                // empty BitmapDrawable provides one.
                                moreView.setBackgroundDrawable(new BitmapDrawable());
                                moreView.backgroundAlpha(0.7f);
                                int[] xy = PopupWindowUtil.calculatePopWindowPos(popupView, contentView);
                                // Moves the popup 20 pixels left of the computed spot. For
                                // example, a computed x of 300 becomes 280. The shift is in raw
                                // pixels, so it looks smaller on denser screens.
                                xy[0] = xy[0] - 20;
                                // With TOP|START gravity, xy are offsets from the top-left corner
                                // of the window.
                                moreView.showAtLocation(popupView, Gravity.TOP|Gravity.START, xy[0], xy[1]);
                            }

                            @Override
                            public void onreplySingle(BaseComment item, RecommentMessage recomment, String atstr) {
                                Logs.i("onreplySingle");

                                Logs.i("onreplySingle item ==" + item);
                                Logs.i("onreplySingle recomment ==" + recomment);

                                // Closes the menu before the reply dialog opens, so the two
                                // windows never show together.
                                if (moreView != null) {
                                    moreView.dismiss();
                                }

                                // Only a login state of exactly 1 opens the dialog. Any other
                                // value sends the user to the login screen instead.
                                int loginID = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                if (loginID == 1) {
                                    // Replies from the menu use this screen's
                                    // publishFragment.publishListener, not the local
                                    // listener above. The nickname and id of the tapped reply name
                                    // the target, so recomment.getUserinfo() must be non-null
                                    // here.
                                    PlanCommentsSinglePublishFragmentDialog.create(PlanCommentsSingle.this, PlanCommentsSingle.this.getSupportFragmentManager(), publishFragment.publishListener, qzid, _id, commentid, recomment.getUserinfo().getNickname(), recomment.get_id(), atstr)
                                            .setViewListener(new PlanCommentsSinglePublishFragmentDialog.ViewListener() {
                                                @Override
                                                public void bindView(View v) {
                                                    Logs.i("bindView");
                                                }
                                            })
                                            .setLayoutRes(R.layout.popup_comment_view_v2)
                                            .setRecomment(qzid, _id, commentid, recomment.getUserinfo().getNickname(), recomment.get_id())
                                            .setDimAmount(0.5f)
                                            .setTag("reply")
                                            .show();
                                } else {
                                    IdolUtil.jumpTouserLogin();
                                }
                            }

                            @Override
                            public void onshowPhoto(View popupView, BaseComment comment) {
                                Logs.i("onshowPhoto");
                            }

                            @Override
                            public void onreplyPhoto(BaseComment comment) {
                                Logs.i("onreplyPhoto");
                            }

                            @Override
                            public void onshowPlan(View popupView, BaseComment commentreplay, RecommentMessage recomment, StarPlanSingleResponse item) {
                                Logs.i("onshowPlan");
                            }

                            @Override
                            public void onreplyPlan(BaseComment comment, RecommentMessage commentreplay, StarPlanSingleResponse item) {
                                Logs.i("onreplyPlan");
                            }

                            @Override
                            public void oncopy(BaseComment comment) {
                                Logs.i("oncopy");
                                if (moreView != null) {
                                    moreView.dismiss();
                                }

                                // The comparison is strictly greater than HONEYCOMB (API 11). API
                                // 12 and above use android.content.ClipboardManager, while API 11
                                // itself takes the legacy android.text branch.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                    ClipboardManager cm = (ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies only the comment's text, under the clip label "data".
                                    ClipData mClipData = ClipData.newPlainText("data", comment.getText());
                                    cm.setPrimaryClip(mClipData);
                                } else {
                                    android.text.ClipboardManager cm = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    cm.setText(comment.getText());
                                }
                                // The confirmation toast appears after either clipboard branch.
                                UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");


                            }

                            @Override
                            public void onshowQuanzi(View popupView, BaseComment comment, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage quanziComment) {
                                Logs.i("onshowQuanzi");
                            }

                            @Override
                            public void onreplyQuanzi(BaseComment comment, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage quanziComment) {
                                Logs.i("onreplyQuanzi");
                            }

                            @Override
                            public void onshowSubscribe(View popupView, BaseComment comment, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                                Logs.i("onshowSubscribe");
                            }

                            @Override
                            public void onreplySubscribe(BaseComment comment, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                                Logs.i("onreplySubscribe");
                            }

                            @Override
                            public void ondelete(BaseComment comment) {
                                Logs.i("ondelete");
                            }

                            @Override
                            public void ondeleteRecomment(RecommentMessage comment) {
                                Logs.i("ondeleteRecomment");
                                // Closes the menu before the login check, so it also disappears
                                // when the user is sent to log in.
                                if (moreView != null) {
                                    moreView.dismiss();
                                }
                                int loginID = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                if (loginID == 1) {

                                    // Deletes the tapped reply by its own id within qzid. Only
                                    // success updates the screen. The failure callback is empty,
                                    // so a failed delete leaves the list as it was with no
                                    // message.
                                    PlanCommentsSingleFragmentHelperCommentDelete.getInstance().delete(qzid, comment.get_id(), new BaseCommentsDeleteListener() {
                                        @Override
                                        public void deletedone() {
                                            PlanCommentsSingleFragment fragment = (PlanCommentsSingleFragment)commentsFrgment.getFragment();
                                            Logs.i("fragment==" + fragment);
                                            if(fragment!=null) {
                                                // upcommentdel runs before refresh, while the
                                                // fragment still holds the pre-delete data.
                                                fragment.upcommentdel();
                                                fragment.refresh();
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
                            public void oncharge(BaseComment comment) {
                                Logs.i("oncharge");
                                if (moreView != null) {
                                    moreView.dismiss();
                                }
                                int loginID = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                if (loginID == 1) {
                                    // The report screen is started from the application context.
                                    // Starting an activity from a non-Activity context requires
                                    // FLAG_ACTIVITY_NEW_TASK, or the platform throws an
                                    // AndroidRuntimeException.
                                    Intent intent = new Intent();
                                    intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    // The report screen receives these string values unchanged,
                                    // with the reported comment's id as quanzi_contentid and this
                                    // screen's qzid as quanzi_id.
                                    bundle.putString("type", "10");
                                    bundle.putString("quanzi_id", qzid);
                                    bundle.putString("quanzi_reporttype", "2");
                                    bundle.putString("quanzi_contentid", comment.get_id());
                                    intent.putExtras(bundle);
                                    IdolApplication.getContext().startActivity(intent);
                                } else {
                                    IdolUtil.jumpTouserLogin();
                                }
                            }

                            @Override
                            public void onshielding(BaseComment comment, RecommentMessage item) {
                                Logs.i("onshielding");
                            }
                        });
                    }
                }, 10);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();
            }
        }

        // Placed outside the extras block, so the back button closes the screen even when no
        // extras were given.
        findViewById(R.id.imgv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("returnImageView onClick");
                finish();
            }
        });
    }

    /**
     * Inflated with a null parent, so the root's layout params from XML are not applied. The view
     * is never attached and serves only for measurement.
     */
    private View getPopupWindowContentView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View coentView = inflater.inflate(R.layout.comments_news_dialog, null);

        return coentView;
    }

    /**
     * Only calls super and adds no behaviour.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    //判断是否在最底部
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // A null view counts as not at the bottom, so no loading is triggered.
        if (recyclerView == null) return false;
        // Extent plus offset reaching the range means the visible window touches the end of the
        // content. For example, range 2000 with extent 800 and offset 1200 gives 2000 >= 2000,
        // which is true. Content shorter than the view has extent equal to range at offset 0, so
        // it counts as at the bottom straight away.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Builds the adapter's single-item list. It reads commentsFrgment at call time, so that field
     * must already be set.
     */
    private List<Object> loadData() {
        List<Object> list = new ArrayList<>();
        list.add(commentsFrgment);
        return list;
    }

    /**
     * Scrolls the outer list so the given adapter position sits at the top edge. Because the
     * adapter holds one row, only position 0 is meaningful. The call does nothing until the
     * fragment exists and its init flag is true.
     */
    public void scrollToPositionWithOffset(int position) {
        boolean init = false;
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
            // Once the outer check has passed, the fragment is non-null here, so only its init
            // flag decides the result.
            if ((BaseCommentsFragment) commentsFrgment.getFragment() == null || ((BaseCommentsFragment) commentsFrgment.getFragment()).init == true) {
                init = true;
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
            } else {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
            }
        }

        Logs.i("jumpTocomments initcommentsdone ==" + init);

        Logs.i("jumpTocomments position ==" + position);
        if (init == true) {
            if (multiTypeView != null) {
                ((LinearLayoutManager) multiTypeView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }
}
