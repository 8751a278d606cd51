/*
 * Shows the replies to one comment in a single-item list whose only entry is a holder for a
 * SocialCommentsSingleFragment, with a publish fragment docked below it for writing replies.
 * onCreate reads the ids from the intent extras and hands the same extras to both fragments. It
 * then starts a 10 ms polling loop that attaches reply and more-menu listeners once the list's
 * binder has created the comments fragment. Scrolling to the bottom asks that fragment to load
 * more. Publish and delete results come back through one BaseCommentsPublishListener, which
 * refreshes the fragment and, after a publish, scrolls to the top once the fragment reports init.
 */
package com.ixrivex.android.activity.main.comments.social.single;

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
import com.ixrivex.android.activity.main.comments.social.single.helper.SocialCommentsSingleFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.social.single.more.SocialCommentsSingleMorePopupWindow;
import com.ixrivex.android.activity.main.comments.social.single.publish.SocialCommentsSinglePublishFragment;
import com.ixrivex.android.activity.main.comments.social.single.publish.SocialCommentsSinglePublishFragmentDialog;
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

public class SocialCommentsSingle extends BaseActivity {
    /**
     * The screen's root layout; it is only used as the view handed to IdolUtil.closeInputMethod
     * when the publish window is dismissed.
     */
    private LinearLayout rootView;
    private MultiTypeView multiTypeView;
    private MultiTypeAdapter<Object> multiTypeAdapter;
    private SocialCommentsSinglePublishFragment publishFragment;

    /**
     * Describes the comments fragment (class plus tag) as the list's single item; getFragment()
     * returns null until the adapter's binder has created it, so every use below checks for null.
     */
    private FragmentData commentsFrgment;

    /**
     * The most recent "more" popup, kept so that the reply, copy, delete and report handlers can
     * dismiss it before acting; it stays null until the first popup is shown.
     */
    private SocialCommentsSingleMorePopupWindow moreView;

    /**
     * The next five fields are filled from intent extras only when extras exist; otherwise they
     * keep their defaults (0 or null). userFloor is only logged here.
     */
    private int starid;
    private String _id;
    private String commentid;
    private String type;
    private int userFloor;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_found_social_comment);
        // The return value of SetStatusBarLightMode picks the status bar color: white when it
        // returns true, dark gray when it returns false.
        if (StatusBarUtil.SetStatusBarLightMode(SocialCommentsSingle.this, true)) {
            StatusBarUtil.setColor(SocialCommentsSingle.this,
                    ContextCompat.getColor(SocialCommentsSingle.this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(SocialCommentsSingle.this,
                    ContextCompat.getColor(SocialCommentsSingle.this, R.color.dark_gray_1), 0);
        }
        // Everything that builds the list, the publish fragment and the listeners is inside this
        // check, so an intent without extras gives a screen where only the return button works.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            starid = bundle.getInt("starid");
            // The extra is named "messageid" but is stored in _id, which later serves as the
            // target id for replies.
            _id = bundle.getString("messageid");
            commentid = bundle.getString("commentid");
            type = bundle.getString("type");
            userFloor = bundle.getInt("userFloor");

            Logs.i("onCreate starid==" + starid);
            Logs.i("onCreate _id=" + _id);
            Logs.i("onCreate commentid==" + commentid);
            Logs.i("onCreate type==" + type);
            Logs.i("onCreate userFloor==" + userFloor);

            rootView = (LinearLayout) findViewById(R.id.root_view);
            multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);

            // The fragment receives the full extras bundle, so it sees the same starid, messageid,
            // commentid and type as this activity; this must run before loadData(), which puts
            // commentsFrgment into the list.
            commentsFrgment = new FragmentData(SocialCommentsSingleFragment.class, "commentsFrgment");
            commentsFrgment.putAll(bundle);
            // The adapter gets a one-element list; ItemBinderFactory uses the fragment manager to
            // turn the FragmentData item into a fragment inside the RecyclerView.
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
                    // load more comments once the list reaches its bottom
                    if (isSlideToBottom(recyclerView)) {
                        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                            ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                        }
                    }
                }
            });


            // One listener serves the publish fragment and the dialogs opened from it. Only the
            // reply-open, dismiss, publish and delete callbacks act; the other content types
            // (news, circles, subscriptions, photos, plans) are only logged on this screen.
            publishFragment = SocialCommentsSinglePublishFragment.newInstance(bundle, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int starid, String id, StarPlanNews news) {
                    Logs.i("clickToPublishNews starid ==" + starid + ", _id ==" + id + ", item ==" + news);
                }

                @Override
                public void clickToPublishsocial(String id, MainFoundsocialDetailItem item) {
                    Logs.i("clickToPublishsocial");
                }

                @Override
                public void clickToPublishsocialSinglereply(String id, String commentid, String nickname, String recommentid, String hint) {
                    Logs.i("clickToPublishsocialSinglereply");
                    Logs.i("clickToPublishsocialSinglereply hint ==" + hint);
                    // Passes this same listener into the dialog, so publishing from the dialog
                    // reports back through publishcommentDone/publishrecommentDone below; tag
                    // "publish" tells it apart from the "reply" dialog opened from the more menu.
                    SocialCommentsSinglePublishFragmentDialog.create(SocialCommentsSingle.this, getSupportFragmentManager(), this, id, commentid, nickname, recommentid, hint)

                            .setViewListener(new SocialCommentsSinglePublishFragmentDialog.ViewListener() {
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
                public void clickToPublishquanzi(String id, QuanziNew qn, QuanziHuatiMessage qm) {
                    Logs.i("clickToPublishquanzi");
                }

                @Override
                public void clickToPublishquanziSinglereply(String id, String commentid, String nickname, String recommentid, String hint) {
                    Logs.i("clickToPublishquanziSinglereply");
                }

                @Override
                public void clickToPublishsubscribe(String id, IdolsubscribeDetail item) {
                    Logs.i("clickToPublishsubscribe");
                }

                @Override
                public void clickToPublishsubscribeSinglereply(String id, String commentid, String nickname, String recommentid, String hint) {
                    Logs.i("clickToPublishsubscribeSinglereply");
                }


                @Override
                public void clickToPublishPhoto(int starid, String id, String nickname, String hint) {
                    Logs.i("clickToPublishPhoto");
                }

                @Override
                public void clickToPublishPlan(String id, StarPlanSingleResponse item) {
                    Logs.i("clickToPublishPlan");
                }

                @Override
                public void clickToPublishPlanSinglereply(String id, String commentid, String nickname, String recommentid, String hint) {
                    Logs.i("clickToPublishPlanSinglereply");
                }

                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    // Hides the soft keyboard when the publish window closes, using rootView as
                    // the view to take the window token from.
                    IdolUtil.closeInputMethod(rootView);
                }

                @Override
                public void publishcommentDone() {
                    Logs.i("publishcommentDone");
                    // The fragment can still be null if the binder has not created it yet; in that
                    // case nothing is refreshed, and scrollToPositionWithOffset returns without
                    // scrolling.
                    SocialCommentsSingleFragment f = (SocialCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + f);
                    if (f != null) {
                        f.refresh();
                    }
                    // Scrolls back to the top of the list after a new comment appears, but only
                    // once the fragment's init flag is true.
                    scrollToPositionWithOffset(0);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");
                    UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_feed_publish_fail));
                }

                // Unlike the publish callbacks, deletes refresh the list without scrolling, so the
                // user keeps their place.
                @Override
                public void deletecommentDone() {
                    Logs.i("deletecommentDone");
                    SocialCommentsSingleFragment f = (SocialCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + f);
                    if (f != null) {
                        f.refresh();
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
                    // Same steps as publishcommentDone: refresh the list, then scroll to the top
                    // if init is done.
                    SocialCommentsSingleFragment f = (SocialCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + f);
                    if (f != null) {
                        f.refresh();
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
                    SocialCommentsSingleFragment f = (SocialCommentsSingleFragment) commentsFrgment.getFragment();
                    Logs.i("fragment==" + f);
                    if (f != null) {
                        f.refresh();
                    }
                }

                @Override
                public void deleterecommentFail() {
                    Logs.i("deleterecommentFail");
                }


            });

            // The comments fragment is created by the adapter's binder, not here. Its listeners
            // are attached once getFragment() returns it, checking again every 10 ms until then.
            multiTypeView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The cast assumes the binder built the class passed to FragmentData above,
                    // SocialCommentsSingleFragment.
                    SocialCommentsSingleFragment fragment = (SocialCommentsSingleFragment) commentsFrgment.getFragment();
                    if (fragment == null) {
                        // Re-posts this same Runnable, so the check repeats every 10 ms with no
                        // upper limit until the fragment exists; the listeners below are attached
                        // exactly once, on the first run that finds it.
                        multiTypeView.postDelayed(this, 10);
                        return;
                    }
                    fragment.setBaseCommentsInitListener(new BaseCommentsReplyInitListener() {
                        @Override
                        public void initdone(BaseCommentResponse r, String nickname) {
                            Logs.i("BaseCommentsReplyInitListener initdone response ==" + r);
                            Logs.i("BaseCommentsReplyInitListener initdone hint ==" + nickname);
                            // Forwards the loaded response and nickname to the publish fragment so
                            // its input hint matches the comment being replied to.
                            publishFragment.updateHint(r, nickname);
                        }

                        @Override
                        public void initfail() {
                            Logs.i("BaseCommentsReplyInitListener initfail");
                        }
                    });

                    // Handles the per-reply actions raised by the comments fragment; on this
                    // screen only the "Single" show/reply, copy, delete-reply and report paths
                    // act, and the rest only log.
                    fragment.setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                        @Override
                        public void onshowNews(View v, BaseComment item, StarPlanNews news) {
                            Logs.i("onshowNews");
                        }

                        @Override
                        public void onreplyNews(BaseComment item, StarPlanNews news) {
                            Logs.i("onreplyNews");
                        }

                        @Override
                        public void onshowSocial(View v, BaseComment item, RecommentMessage r, MainFoundsocialDetailItem s) {
                            Logs.i("onshowSocial");
                        }

                        @Override
                        public void onreplySocial(BaseComment item, RecommentMessage r, MainFoundsocialDetailItem s) {
                            Logs.i("onreplySocial");
                        }

                        @Override
                        public void onshowSingle(View v, BaseComment item, RecommentMessage recomment) {
                            Logs.i("onshowSingle");
                            // This view is inflated without a parent and never shown; it is only
                            // measured by calculatePopWindowPos to choose where the popup goes.
                            View popView2 = getPopupWindowContentView();
                            // A new popup is built for every tap and stored in moreView, replacing
                            // the previous reference; it receives this listener.
                            moreView = new SocialCommentsSingleMorePopupWindow(SocialCommentsSingle.this, recomment, item, this);

                            // Gives the popup a background drawable before it is shown.
                            moreView.setBackgroundDrawable(new BitmapDrawable());
                            moreView.backgroundAlpha(0.7f);

                            int[] pos = PopupWindowUtil.calculatePopWindowPos(v, popView2);
                            // Shifts the popup 20 px to the left of the computed spot; for
                            // example, a computed x of 300 becomes 280.
                            pos[0] = pos[0] - 20;


                            // With START|TOP gravity, pos[0] and pos[1] are offsets from the
                            // window's top-left corner.
                            moreView.showAtLocation(v, Gravity.START | Gravity.TOP, pos[0], pos[1]);
                        }

                        @Override
                        public void onreplySingle(final BaseComment item, final RecommentMessage recomment, final String nickname) {
                            Logs.i("onreplySingle");
                            Logs.i("onreplySingle item ==" + item);
                            Logs.i("onreplySingle recomment ==" + recomment);
                            // Closes the more popup first, so the reply dialog does not open on
                            // top of it.
                            if (moreView != null) {
                                moreView.dismiss();
                            }
                            // A login state of 1 is the only value treated as logged in; any other
                            // value sends the user to the login screen instead of opening the
                            // dialog.
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {

                                // Uses publishFragment.publishListener, so a reply sent here also
                                // ends in publishrecommentDone or publishrecommentFail above. It
                                // targets _id and commentid from the extras, with the tapped
                                // reply's author nickname and id; recomment.getUserinfo() must not
                                // be null. The nickname argument goes in the hint position.
                                SocialCommentsSinglePublishFragmentDialog
                                        .create(SocialCommentsSingle.this, getSupportFragmentManager(), publishFragment.publishListener, _id, commentid, recomment.getUserinfo().getNickname(), recomment.get_id(), nickname)
                                        .setViewListener(new SocialCommentsSinglePublishFragmentDialog.ViewListener() {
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
                        public void onshowQuanzi(View v, BaseComment item, RecommentMessage r, QuanziNew qn, QuanziHuatiMessage qhm) {
                            Logs.i("onshowQuanzi");
                        }

                        @Override
                        public void onreplyQuanzi(BaseComment item, RecommentMessage r, QuanziNew qn, QuanziHuatiMessage qhm) {
                            Logs.i("onreplyQuanzi");
                        }

                        @Override
                        public void onshowSubscribe(View v, BaseComment item, RecommentMessage r, IdolsubscribeDetail s) {
                            Logs.i("onshowSubscribe");
                        }

                        @Override
                        public void onreplySubscribe(BaseComment item, RecommentMessage r, IdolsubscribeDetail s) {
                            Logs.i("onreplySubscribe");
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
                        public void onshowPlan(View v, BaseComment item, RecommentMessage r, StarPlanSingleResponse s) {
                            Logs.i("onshowPlan");
                        }

                        @Override
                        public void onreplyPlan(BaseComment item, RecommentMessage r, StarPlanSingleResponse s) {
                            Logs.i("onreplyPlan");
                        }


                        @Override
                        public void oncopy(BaseComment item) {
                            Logs.i("oncopy");
                            if (moreView != null) {
                                moreView.dismiss();
                            }

                            // The strict ">" means API level 11 itself takes the legacy
                            // android.text.ClipboardManager branch, and only 12 and above use
                            // ClipData.
                            if (Build.VERSION.SDK_INT > 11) {
                                ClipboardManager clipboard = (ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies the comment's plain text under the clip label "data".
                                ClipData clip = ClipData.newPlainText("data", item.getText());
                                clipboard.setPrimaryClip(clip);
                            } else {
                                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(item.getText());
                            }
                            // The confirmation toast is shown after either clipboard branch.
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
                            // Deleting requires the same logged-in state (1) as replying;
                            // otherwise the user goes to login and nothing is deleted.
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
                                // Deletes by the reply's id through the shared helper instance;
                                // the result comes back asynchronously through the listener below.
                                SocialCommentsSingleFragmentHelperCommentDelete.getInstance().delete(recomment.get_id(), new BaseCommentsDeleteListener() {
                                    @Override
                                    public void deletedone() {
                                        SocialCommentsSingleFragment f = (SocialCommentsSingleFragment) commentsFrgment.getFragment();
                                        Logs.i("fragment==" + f);
                                        if (f != null) {
                                            // Calls upcommentdel() before refresh(), and both only
                                            // if the fragment still exists when the delete
                                            // returns.
                                            f.upcommentdel();
                                            f.refresh();
                                        }
                                    }

                                    // A failed delete leaves the list unchanged and shows no
                                    // message.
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

                                // Opens the report screen with the application context;
                                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started
                                // from a non-activity context.
                                Intent it = new Intent();
                                it.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle mbundle = new Bundle();
                                // starid is an int turned into a String by concatenation (for
                                // example 42 becomes "42"), because the report screen reads every
                                // extra as a String; type is fixed at "1" and contentid is the
                                // reported comment's id.
                                mbundle.putString("starid", starid + "");
                                mbundle.putString("type", "1");
                                mbundle.putString("contentid", item.get_id());
                                it.putExtras(mbundle);
                                IdolApplication.getContext().startActivity(it);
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

            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // was already saved, in which case the add would not be restored.
            getSupportFragmentManager().beginTransaction().add(R.id.rl_comments_publish, publishFragment).commitAllowingStateLoss();

        }
        // Wired outside the extras check, so the return button closes the screen even when no
        // extras were passed.
        findViewById(R.id.imgv_return).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logs.i("returnImageView onClick");
                SocialCommentsSingle.this.finish();
            }
        });
    }

    /**
     * Inflates the popup layout with a null parent, so it has no layout params from a container;
     * the result is used only for measuring.
     */
    private View getPopupWindowContentView() {
        return LayoutInflater.from(this).inflate(R.layout.comments_news_dialog, null);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Reports true when the visible extent plus the scrolled offset reaches the total range. For
     * example, range 2000, extent 800 and offset 1200 give 2000 >= 2000, so true; offset 1100
     * gives 1900, so false. A null view returns false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Builds the adapter's items: a new list holding only the comments FragmentData, so the
     * RecyclerView always has exactly one row. It must be called after commentsFrgment is
     * assigned.
     */
    private List<Object> loadData() {
        List<Object> items = new ArrayList<>();
        items.add(commentsFrgment);
        return items;
    }

    /**
     * Scrolls to the given row only when the comments fragment exists and its init field is true;
     * otherwise initcommentsdone stays false and the call returns without scrolling.
     */
    public void scrollToPositionWithOffset(int position) {

        // Starts as false, so a missing FragmentData or a fragment not created yet both block the
        // scroll.
        boolean initcommentsdone = false;
        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {

            if ((BaseCommentsFragment) commentsFrgment.getFragment() == null ||
                    ((BaseCommentsFragment) commentsFrgment.getFragment()).init == true) {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                initcommentsdone = true;
            } else {
                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");

                initcommentsdone = false;
            }
        }

        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsdone);
        Logs.i("jumpTocomments position ==" + position);
        if (initcommentsdone == false) {
            return;
        }

        // Casts the layout manager to LinearLayoutManager. An offset of 0 puts the top of the
        // target row at the top of the list, so position 0 shows the start of the comments.
        if (multiTypeView != null) {
            ((LinearLayoutManager) multiTypeView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }


}
