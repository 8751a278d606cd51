/*
 * Shows one comment thread of a subscribe item: a list whose only row is a comments fragment, with
 * a publish fragment docked below it. onCreate reads the "messageid" and "commentid" extras, hands
 * the whole bundle to both fragments, and wires scrolling so reaching the end asks the comments
 * fragment to load more. The publish listener logs most callbacks; on publish or delete success it
 * refreshes the comments fragment, and after a publish it also scrolls back to the top. A delayed
 * runnable waits for the comments fragment to exist, then attaches an init listener that feeds the
 * publish hint and a more-menu listener that drives the popup's reply, copy, delete and report
 * actions.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.ixrivex.android.activity.main.comments.subscribe.single.helper.SubscribeCommentsSingleFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.subscribe.single.more.SubscribeCommentsSingleMorePopupWindow;
import com.ixrivex.android.activity.main.comments.subscribe.single.publish.SubscribeCommentsSinglePublishFragment;
import com.ixrivex.android.activity.main.comments.subscribe.single.publish.SubscribeCommentsSinglePublishFragmentDialog;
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

public class SubscribeCommentsSingle extends BaseActivity {

    /**
     * Root layout of the screen; publishwindowDismiss uses it only to close the soft keyboard.
     */
    private LinearLayout rootView;
    private MultiTypeView multiTypeView;
    /**
     * Backed by the one-element list from loadData, so position 0 is always the comments fragment
     * row.
     */
    private MultiTypeAdapter<Object> multiTypeAdapter;
    /**
     * Describes the comments fragment rather than holding it; getFragment() stays null until the
     * adapter binds the row, which is why every use checks for null first.
     */
    private FragmentData commentsFrgment;
    /**
     * Bottom input area; onreplySingle reuses its publishListener so reply results come back
     * through the same callbacks defined in onCreate.
     */
    private SubscribeCommentsSinglePublishFragment publishFragment;

    /**
     * Taken from the "messageid" extra and passed as the first id to both reply dialogs; stays
     * null when the intent has no extras.
     */
    private String _id;
    /**
     * Taken from the "commentid" extra and passed next to _id when the reply dialog is opened from
     * the more menu.
     */
    private String commentid;

    /**
     * Most recent popup shown by onshowSingle; each menu action dismisses it before acting, and a
     * new one replaces it on every show.
     */
    private SubscribeCommentsSingleMorePopupWindow moreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);// 禁止屏幕方向改变
        setContentView(R.layout.main_fragment_tab_found_social_comment);
        // If light status-bar mode is applied the bar is painted white; otherwise it falls back to
        // dark gray.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(SubscribeCommentsSingle.this, ContextCompat.getColor(SubscribeCommentsSingle.this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(SubscribeCommentsSingle.this, ContextCompat.getColor(SubscribeCommentsSingle.this, R.color.dark_gray_1), 0);
        }
        // Without extras none of the list, listeners or publish fragment are built, and only the
        // return button works.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            this._id = bundle.getString("messageid");
            this.commentid = bundle.getString("commentid");
            Logs.i("onCreate _id=" + this._id);
            Logs.i("onCreate commentid==" + this.commentid);

            rootView = (LinearLayout) findViewById(R.id.root_view);
            multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);

            commentsFrgment = new FragmentData(SubscribeCommentsSingleFragment.class, "commentsFrgment");
            // Copies every intent extra, including "messageid" and "commentid", into the
            // descriptor so the comments fragment is created with the same arguments.
            commentsFrgment.putAll(bundle);
            // loadData reads commentsFrgment, so the descriptor must be created before this line
            // or the list would hold a null row.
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
                    // Checked on every onScrolled call, so loadMore is requested each time a
                    // scroll leaves the list at its end while the comments fragment exists.
                    if (isSlideToBottom(recyclerView) && commentsFrgment != null && commentsFrgment.getFragment() != null) {
                        ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                    }
                }
            });

            // The publish fragment receives the same bundle plus this listener; only the subscribe
            // reply and the done or fail callbacks below do more than log.
            publishFragment = SubscribeCommentsSinglePublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int starId, String _id, StarPlanNews item) {
                    Logs.i("clickToPublishNews starid ==" + starId + ", _id ==" + _id + ", item ==" + item);
                }

                @Override
                public void clickToPublishsocial(String _id, MainFoundsocialDetailItem item) {
                    Logs.i("clickToPublishsocial");
                }

                @Override
                public void clickToPublishsocialSinglereply(String _id, String userid, String nickname, String parentid, String hint) {
                    Logs.i("clickToPublishsocialSinglereply");
                    Logs.i("clickToPublishsocialSinglereply hint ==" + hint);
                }

                @Override
                public void clickToPublishsubscribe(String _id, IdolsubscribeDetail item) {
                    Logs.i("clickToPublishsubscribe");
                }

                @Override
                public void clickToPublishsubscribeSinglereply(String _id, String userid, String nickname, String parentid, String hint) {
                    Logs.i("clickToPublishsubscribeSinglereply");

                    // Passes this listener into the dialog, so a reply sent from it reports back
                    // through publishrecommentDone or publishrecommentFail here; tagged "publish"
                    // with a 0.5 dim.
                    SubscribeCommentsSinglePublishFragmentDialog.create(SubscribeCommentsSingle.this, getSupportFragmentManager(), this, _id, userid, nickname, parentid, hint)
                            .setViewListener(new SubscribeCommentsSinglePublishFragmentDialog.ViewListener() {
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
                public void clickToPublishquanzi(String _id, QuanziNew quanzi, QuanziHuatiMessage item) {
                    Logs.i("clickToPublishquanzi");
                }

                @Override
                public void clickToPublishquanziSinglereply(String _id, String userid, String nickname, String parentid, String hint) {
                    Logs.i("clickToPublishquanziSinglereply");
                }

                @Override
                public void clickToPublishPhoto(int phototype, String _id, String respid, String postid) {
                    Logs.i("clickToPublishPhoto");
                }

                @Override
                public void clickToPublishPlan(String _id, StarPlanSingleResponse plan) {
                    Logs.i("clickToPublishPlan");
                }

                @Override
                public void clickToPublishPlanSinglereply(String _id, String userid, String nickname, String parentid, String hint) {
                    Logs.i("clickToPublishPlanSinglereply");
                }

                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    // Hides the keyboard when the publish window closes, using rootView as the
                    // view that owns the input.
                    IdolUtil.closeInputMethod(rootView);
                }

                @Override
                public void publishcommentDone() {
                    Logs.i("publishcommentDone");
                    // The descriptor was built for SubscribeCommentsSingleFragment, so the cast
                    // holds; the result is null if the row has not been bound yet.
                    SubscribeCommentsSingleFragment fragment = (SubscribeCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }

                    // Returns the list to its first row, but scrollToPositionWithOffset does
                    // nothing until the comments fragment has finished its init.
                    scrollToPositionWithOffset(0);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");
                    // Uses the application context, so the toast does not depend on this activity
                    // still being shown.
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                }

                @Override
                public void deletecommentDone() {
                    Logs.i("deletecommentDone");
                    // A deleted comment only triggers a refresh; unlike the publish callbacks
                    // there is no scroll to the top.
                    SubscribeCommentsSingleFragment fragment = (SubscribeCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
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
                    // A published reply gets the same treatment as a published comment: refresh,
                    // then scroll to position 0.
                    SubscribeCommentsSingleFragment fragment = (SubscribeCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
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
                    // Same refresh-only handling as deletecommentDone.
                    SubscribeCommentsSingleFragment fragment = (SubscribeCommentsSingleFragment) commentsFrgment.getFragment();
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

            // Runs after a 10 ms delay because the comments fragment is created when the adapter
            // binds its only item; until getFragment() returns it, run() checks again every 10 ms.
            // Until then, no init or more-menu listener is attached.
            multiTypeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (commentsFrgment.getFragment() == null) {
                        multiTypeView.postDelayed(this, 10);
                        return;
                    }
                    ((SubscribeCommentsSingleFragment) commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsReplyInitListener() {
                        @Override
                        public void initdone(BaseCommentResponse baseCommentResponse, String hint) {
                            Logs.i("BaseCommentsReplyInitListener initdone response ==" + baseCommentResponse);
                            Logs.i("BaseCommentsReplyInitListener initdone hint ==" + hint);

                            publishFragment.updateHint(baseCommentResponse, hint);
                        }

                        @Override
                        public void initfail() {
                            Logs.i("BaseCommentsReplyInitListener initfail");
                        }
                    });

                    ((SubscribeCommentsSingleFragment) commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                        @Override
                        public void onshowNews(View anchor, BaseComment item, StarPlanNews news) {
                            Logs.i("onshowNews");
                        }

                        @Override
                        public void onreplyNews(BaseComment item, StarPlanNews news) {
                            Logs.i("onreplyNews");
                        }

                        @Override
                        public void onshowSocial(View anchor, BaseComment item, RecommentMessage recomment, MainFoundsocialDetailItem social) {
                            Logs.i("onshowSocial");
                        }

                        @Override
                        public void onreplySocial(BaseComment item, RecommentMessage recomment, MainFoundsocialDetailItem social) {
                            Logs.i("onreplySocial");
                        }

                        @Override
                        public void onshowSingle(View anchor, BaseComment item, RecommentMessage recomment) {
                            Logs.i("onshowSingle");
                            // Inflated fresh on every show only to give calculatePopWindowPos a
                            // content view to place; it is not passed to the popup itself.
                            View contentview = getPopupWindowContentView();

                            // Passing this listener lets the popup's menu choices call back into
                            // onreplySingle, oncopy, ondeleteRecomment and oncharge below.
                            moreView = new SubscribeCommentsSingleMorePopupWindow(SubscribeCommentsSingle.this, recomment, item, this);
                            moreView.setBackgroundDrawable(new BitmapDrawable());
                            moreView.backgroundAlpha(0.7f);

                            int[] location = PopupWindowUtil.calculatePopWindowPos(anchor, contentview);
                            // Moves the popup 20 pixels left of the calculated spot, for example a
                            // calculated x of 300 becomes 280.
                            location[0] = location[0] - 20;
                            // With TOP | START gravity the two values are offsets from the
                            // top-left corner of the window.
                            moreView.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1]);
                        }

                        @Override
                        public void onreplySingle(BaseComment item, RecommentMessage recomment, String hint) {
                            Logs.i("onreplySingle");
                            Logs.i("onreplySingle item ==" + item);
                            Logs.i("onreplySingle recomment ==" + recomment);
                            Logs.i("onreplySingle hint ==" + hint);
                            // The menu is closed before the dialog opens so the two never show
                            // together.
                            if (moreView != null) {
                                moreView.dismiss();
                            }
                            // Only a login state of 1 opens the reply dialog; any other value
                            // sends the user to the login screen.
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                // The replied-to user's nickname and the reply's own id are read
                                // from recomment, so recomment and its userinfo must be non-null;
                                // setRecomment repeats the same four values, and the tag "reply"
                                // keeps it apart from the "publish" dialog.
                                SubscribeCommentsSinglePublishFragmentDialog.create(SubscribeCommentsSingle.this, getSupportFragmentManager(), publishFragment.publishListener, _id, commentid, recomment.getUserinfo().getNickname(), recomment.get_id(), hint)
                                        .setViewListener(new SubscribeCommentsSinglePublishFragmentDialog.ViewListener() {
                                            @Override
                                            public void bindView(View v) {
                                                Logs.i("bindView");
                                            }
                                        })
                                        .setLayoutRes(R.layout.popup_comment_view_v2)
                                        .setRecomment(_id, commentid, recomment.getUserinfo().getNickname(), recomment.get_id())
                                        .setDimAmount(0.5f)
                                        .setTag("reply")
                                        .show();
                            } else {
                                IdolUtil.jumpTouserLogin();
                            }
                        }

                        @Override
                        public void onshowQuanzi(View anchor, BaseComment item, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage huati) {
                            Logs.i("onshowQuanzi");
                        }

                        @Override
                        public void onreplyQuanzi(BaseComment item, RecommentMessage recomment, QuanziNew quanzi, QuanziHuatiMessage huati) {
                            Logs.i("onreplyQuanzi");
                        }

                        @Override
                        public void onshowSubscribe(View anchor, BaseComment item, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                            Logs.i("onshowSubscribe");
                        }

                        @Override
                        public void onreplySubscribe(BaseComment item, RecommentMessage recomment, IdolsubscribeDetail subscribe) {
                            Logs.i("onreplySubscribe");
                        }

                        @Override
                        public void onshowPhoto(View anchor, BaseComment item) {
                            Logs.i("onshowPhoto");
                        }

                        @Override
                        public void onreplyPhoto(BaseComment item) {
                            Logs.i("onreplyPhoto");
                        }

                        @Override
                        public void onshowPlan(View anchor, BaseComment item, RecommentMessage recomment, StarPlanSingleResponse plan) {
                            Logs.i("onshowPlan");
                        }

                        @Override
                        public void onreplyPlan(BaseComment item, RecommentMessage recomment, StarPlanSingleResponse plan) {
                            Logs.i("onreplyPlan");
                        }

                        @Override
                        public void oncopy(BaseComment item) {
                            Logs.i("oncopy");
                            if (moreView != null) {
                                moreView.dismiss();
                            }

                            // Above SDK 11 the content-package ClipboardManager with ClipData is
                            // used; at 11 or below the older android.text.ClipboardManager takes
                            // plain text, e.g. SDK 12 takes the first branch and SDK 11 the
                            // second.
                            if (Build.VERSION.SDK_INT > 11) {
                                android.content.ClipboardManager clipboardManager = (ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("data", item.getText());
                                clipboardManager.setPrimaryClip(clipData);
                            } else {
                                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(item.getText());
                            }
                            // Shown after either branch and reads "Copied to clipboard".
                            UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                        }

                        @Override
                        public void ondelete(BaseComment item) {
                            Logs.i("ondelete");
                        }

                        @Override
                        public void ondeleteRecomment(RecommentMessage recomment) {
                            Logs.i("ondeleteRecomment");
                            if (moreView != null) {
                                moreView.dismiss();
                            }

                            // Deleting requires the same login state of 1 as replying; otherwise
                            // the login screen opens and nothing is deleted.
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                // Deletes by the reply's own id through the shared helper
                                // instance; the result arrives later through the listener.
                                SubscribeCommentsSingleFragmentHelperCommentDelete.getInstance().delete(recomment.get_id(), new BaseCommentsDeleteListener() {
                                    @Override
                                    public void deletedone() {
                                        SubscribeCommentsSingleFragment fragment = (SubscribeCommentsSingleFragment) commentsFrgment.getFragment();
                                        Logs.i("fragment==" + fragment);
                                        if (fragment != null) {
                                            // upcommentdel is called on the fragment before
                                            // refresh reloads the list.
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
                        public void oncharge(BaseComment item) {
                            Logs.i("oncharge");
                            if (moreView != null) {
                                moreView.dismiss();
                            }
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                // Opens the report screen with starid "0", type "2" and the
                                // comment's id as contentid.
                                Intent intent = new Intent();
                                intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                // The activity is started from the application context, which is
                                // not an Activity, so FLAG_ACTIVITY_NEW_TASK is required or
                                // startActivity throws.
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
            }, 10);


            // Adds the publish fragment to its container; commitAllowingStateLoss avoids an
            // IllegalStateException if the state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();

        }

        // Wired outside the extras check, so the return button closes the screen even when nothing
        // else was set up.
        findViewById(R.id.imgv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logs.i("returnImageView onClick");
                finish();
            }
        });

    }

    /**
     * Each call inflates a new copy of the layout without a parent, so layout params from the XML
     * root are not applied.
     */
    private View getPopupWindowContentView() {
        // 一个自定义的布局，作为显示的内容
        return LayoutInflater.from(this).inflate(R.layout.comments_news_dialog, null);
    }


    /**
     * Only defers to the base class and adds no behavior.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    /**
     * 判断是否滑动到可以 加载更多
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // Reports the end of the list when the visible extent plus the scrolled offset reaches the
        // total range: with range 2000 and extent 800, an offset of 1200 gives true and 1199 gives
        // false.
        if (recyclerView == null) return false;
        // Content shorter than the view also counts as the end, since extent 800 plus offset 0
        // already meets a range of 800.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Builds the adapter's data as a single-element list holding the comments fragment descriptor;
     * commentsFrgment must already be set.
     */
    private List<Object> loadData() {

        List<Object> items = new ArrayList<>();

        items.add(commentsFrgment);

        return items;
    }

    /**
     * Scrolls the list so the given position sits at the top with no offset, but only once the
     * comments fragment exists and its init flag is true; otherwise the call does nothing.
     */
    public void scrollToPositionWithOffset(int position) {


        // Stays false unless the comments fragment has been created and reports init as true.
        boolean initcommentsdone = false;

        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
            if (((BaseCommentsFragment) commentsFrgment.getFragment()) == null
                    || ((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                initcommentsdone = true;
            } else {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
            }
        }

        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsdone);
        Logs.i("jumpTocomments position ==" + position);

        // multiTypeView is null when the intent carried no extras, so the scroll is skipped then;
        // the cast requires a LinearLayoutManager.
        if (initcommentsdone && multiTypeView != null) {
            // 通过控制布局管理器进行列表item定位
            ((LinearLayoutManager) multiTypeView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }


}
