/*
 * Shows the detail screen for one social post as a two-row RecyclerView: row 0 hosts the content
 * fragment and row 1 the comments fragment, with a separate publish bar fragment placed in
 * rl_comments_publish. Identity values come from intent extras, and a passed item overrides them
 * before the same bundle is copied into all three fragments. Scroll events attach listeners to the
 * comments fragment once it reports init, push the cached comment count, and trigger load-more at
 * the bottom. Broadcasts carry like state, title and item updates into the publish bar and
 * comments list. Publish and delete callbacks refresh the list and force the content fragment to
 * reload.
 */
package com.ixrivex.android.activity.main.social.detail.v2;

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
import com.ixrivex.android.activity.main.comments.social.SocialCommentsFragment;
import com.ixrivex.android.activity.main.comments.social.helper.SocialCommentsFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.social.helper.SocialCommentsFragmentHelperCommentReplyDelete;
import com.ixrivex.android.activity.main.comments.social.more.SocialCommentsMorePopupWindow;
import com.ixrivex.android.activity.main.comments.social.more.SocialCommentsTypePopupWindow;
import com.ixrivex.android.activity.main.comments.social.publish.SocialCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.social.publish.SocialCommentsPublishFragmentDialog;
import com.ixrivex.android.activity.main.comments.util.PopupWindowUtil;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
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
 * All wiring happens inside onCreate's extras check. If the intent carries no extras, the views,
 * fragments, receiver and click listeners stay unset and the screen shows only the inflated
 * layout.
 */
public class MainFoundsocialDetailv2 extends BaseActivity {

    private LinearLayout rootView;
    private ImageView ivBack;
    private ImageView ivShare;
    private TextView tvTitle;
    private MultiTypeView multiTypeView;

    /**
     * Adapter over the two FragmentData rows from loadData. ItemBinderFactory receives the support
     * fragment manager, so the rows' fragments are attached through this activity.
     */
    private MultiTypeAdapter<Object> multiTypeAdapter;

    /**
     * Row descriptor for the post content. getFragment() can return null until the row has been
     * bound, which is why every use checks for null first.
     */
    private FragmentData contentFragment;
    /**
     * Row descriptor for the comment list. Its fragment is cast both to BaseCommentsFragment, for
     * init and loadMore, and to SocialCommentsFragment, for the listeners and counts.
     */
    private FragmentData commentsFrgment;

    /**
     * messageid, type, starid and starInfoListItem start from loose extras but are replaced by the
     * values inside item when item is present.
     */
    private String messageid;
    private String type;
    private int starid;
    private StarInfoListItem starInfoListItem;
    private MainFoundsocialDetailItem item;

    /**
     * Bottom publish bar. onreplySocial reuses its publishListener, so the reply dialog reports
     * through the same callbacks as the bar.
     */
    private SocialCommentsPublishFragment publishFragment;
    /**
     * Most recent comment action popup. The reply, copy, delete and report handlers dismiss it
     * before acting, so it never stays open over the dialog or new screen they open.
     */
    private SocialCommentsMorePopupWindow moreView;
    /**
     * Most recent sort-type popup, rebuilt on every onshow call.
     */
    private SocialCommentsTypePopupWindow typeView;
    private MainReceiver mainReceiver;
    /**
     * Last comment count passed to setComment. It stays 0 until a social_update broadcast arrives
     * with isServiceData true, and the scroll handler pushes it to the comments fragment.
     */
    private int commentnum;
    private boolean forceJumpcomment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fixes the orientation so device rotation does not turn the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.main_fragment_tab_found_social_detail_multitype);
        // When light status bar mode succeeds, the bar is painted white. Otherwise it falls back
        // to dark gray.
        if (StatusBarUtil.SetStatusBarLightMode(MainFoundsocialDetailv2.this, true)) {
            StatusBarUtil.setColor(MainFoundsocialDetailv2.this, ContextCompat.getColor(MainFoundsocialDetailv2.this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(MainFoundsocialDetailv2.this, ContextCompat.getColor(MainFoundsocialDetailv2.this, R.color.dark_gray_1), 0);
        }

        // Without extras nothing below runs, including receiver registration. onDestroy relies on
        // its null check for that case.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            messageid = extras.getString("messageid");
            type = extras.getString("type");
            // getInt returns 0 when "starid" is absent, so starid is 0 unless an extra or the
            // item's star supplies it.
            starid = extras.getInt("starid");
            forceJumpcomment = extras.getBoolean("forceJumpcomment", false);
            starInfoListItem = extras.getParcelable("starInfoListItem");
            item = extras.getParcelable("item");
            Logs.i("item == " + item);
            Logs.i("starInfoListItem == " + starInfoListItem);
            Logs.i("messageid == " + messageid);
            Logs.i("type == " + type);
            Logs.i("starid == " + starid);
            // A full item takes precedence over the separate extras. For example, with messageid
            // "a" in extras and an item whose id is "b", every fragment receives "b".
            if (item != null) {
                messageid = item.get_id();
                type = item.getType();
                starInfoListItem = item.getStar();
                // If the item has no star, starid keeps the value read from extras.
                if(starInfoListItem != null) {
                    starid = starInfoListItem.getSid();
                }

                // The overridden values are written back into the same bundle. This must happen
                // before the putAll calls below and before the publish fragment is created, or
                // those fragments would see the stale extras.
                extras.putString("messageid", messageid);
                extras.putString("type", type);
                extras.putParcelable("starInfoListItem",starInfoListItem);
                extras.putInt("starid", starid);
                extras.putParcelable("item",item);

            }

            rootView = (LinearLayout) findViewById(R.id.root_view);
            ivBack = (ImageView) findViewById(R.id.iv_back);
            ivShare = (ImageView) findViewById(R.id.iv_share);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            multiTypeView = (MultiTypeView) findViewById(R.id.recyclerView);

            // Each row records a fragment class, a tag and the shared arguments. The adapter
            // builds the actual fragment later, when it binds the row.
            contentFragment = new FragmentData(MainFoundsocialDetailContentFragment.class,"contentFragment");
            contentFragment.putAll(extras);
            commentsFrgment = new FragmentData(SocialCommentsFragment.class,"commentsFrgment");
            commentsFrgment.putAll(extras);

            // loadData reads contentFragment and commentsFrgment, so it must run after they are
            // created above. Otherwise the list would hold two null rows.
            multiTypeAdapter = new MultiTypeAdapter<>(this.loadData(), new ItemBinderFactory(getSupportFragmentManager()));
            this.multiTypeView.setAdapter(multiTypeAdapter);
            // Hooks into the comments fragment are set here rather than at creation, because the
            // fragment only exists and finishes init after its row has been bound and scrolled
            // into view.
            this.multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Logs.i("multiTypeView onScrolled+++");
                    if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                        boolean init = false;
                        // Listeners are attached only once the comments fragment reports init.
                        // Scroll events before that only log.
                        if (((BaseCommentsFragment)commentsFrgment.getFragment()) != null && ((BaseCommentsFragment)commentsFrgment.getFragment()).init) {
                            init = true;
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                        }else {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
                        }
                        if (init) {
                            // Each listener is set only while its field is still null, so repeated
                            // scroll events attach it once instead of replacing it on every frame.
                            if (((SocialCommentsFragment)commentsFrgment.getFragment()).initListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.initListener ==null+++");
                                ((SocialCommentsFragment)commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsInitListener() {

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

                            if (((SocialCommentsFragment)commentsFrgment.getFragment()).typeListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.typeListener ==null+++");
                                ((SocialCommentsFragment)commentsFrgment.getFragment()).setBaseCommentsTypeListener(new BaseCommentsTypeListener() {

                                    @Override
                                    public void onshow(View v, String type) {
                                        Logs.i("BaseCommentsTypeListener onshow");
                                        Logs.i("BaseCommentsTypeListener onshow type==" + type);
                                        View contentView = getPopupWindowContentView();
                                        typeView = new SocialCommentsTypePopupWindow(MainFoundsocialDetailv2.this,this,type);
                                        typeView.setBackgroundDrawable(new BitmapDrawable());
                                        typeView.backgroundAlpha(0.7f);

                                        // The popup is placed 20 px left of the computed point.
                                        // For example, pos {300, 500} shows it at x 280, y 500
                                        // from the top-start corner.
                                        int[] pos = PopupWindowUtil.calculatePopWindowPos(v, contentView);
                                        int dx = pos[0] - 20;
                                        int dy = pos[1];
                                        typeView.showAtLocation(v, Gravity.TOP|Gravity.START, dx, dy);
                                    }

                                    @Override
                                    public void changetype(String type) {
                                        Logs.i("BaseCommentsTypeListener changetype type==" + type);
                                        SocialCommentsFragment fragment = ((SocialCommentsFragment)commentsFrgment.getFragment());
                                        Logs.i("fragment==" + fragment);
                                        if (fragment != null) {
                                            fragment.changetype(type);
                                        }
                                    }
                                });
                            }

                            // Of the show/reply callbacks, only the social variants act on this
                            // screen. The news, single, subscribe, quanzi, photo and plan variants
                            // only log.
                            if (((SocialCommentsFragment)commentsFrgment.getFragment()).moreListener == null) {
                                Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.moreListener ==null+++");
                                ((SocialCommentsFragment)commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {

                                    @Override
                                    public void onshowNews(View v, BaseComment item, StarPlanNews star_news) {
                                        Logs.i("onshowNews");
                                    }

                                    @Override
                                    public void onreplyNews(BaseComment item, StarPlanNews star_news) {
                                        Logs.i("onreplyNews");
                                    }

                                    @Override
                                    public void onshowSocial(View v, BaseComment item, RecommentMessage recomment, MainFoundsocialDetailItem social) {
                                        Logs.i("onshowSocial");
                                        Logs.i("onshowSocial item==" + item);
                                        Logs.i("onshowSocial recomment==" + recomment);
                                        Logs.i("onshowSocial social==" + social);
                                        View contentView = getPopupWindowContentView();
                                        moreView = new SocialCommentsMorePopupWindow(MainFoundsocialDetailv2.this,social,item,recomment,this);
                                        moreView.setBackgroundDrawable(new BitmapDrawable());
                                        moreView.backgroundAlpha(0.7f);

                                        int[] pos = PopupWindowUtil.calculatePopWindowPos(v, contentView);
                                        int dx = pos[0] - 20;
                                        int dy = pos[1];
                                        moreView.showAtLocation(v, Gravity.TOP|Gravity.START, dx, dy);
                                    }

                                    @Override
                                    public void onreplySocial(BaseComment item, RecommentMessage recomment, MainFoundsocialDetailItem social) {
                                        Logs.i("onreplySocial");
                                        Logs.i("onreplySocial item==" + item);
                                        Logs.i("onreplySocial recomment==" + recomment);
                                        Logs.i("onreplySocial social==" + social);
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        int UserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        if (UserLoginState == 1) {
                                            String recommentid = item.get_id();
                                            String recommentname = item.getUserinfo().getNickname();
                                            if(recomment != null) {
                                                recommentid = recomment.get_id();
                                                recommentname = recomment.getUserinfo().getNickname();
                                                Logs.i("onreplySocial RecommentMessage recommentid +++==" + recommentid);
                                                Logs.i("onreplySocial RecommentMessage recommentname +++==" + recommentname);
                                            }else{
                                                Logs.i("onreplySocial BaseComment recommentid==" + recommentid);
                                                Logs.i("onreplySocial BaseComment recommentname==" + recommentname);
                                            }
                                            if (social != null) {
                                                // Opens the reply dialog only when the social post
                                                // is known. It passes the post id, the top-level
                                                // comment id, and the target name and id, and the
                                                // tag "reply" sets it apart from the "publish"
                                                // dialog.
                                                SocialCommentsPublishFragmentDialog.create(MainFoundsocialDetailv2.this, getSupportFragmentManager(), publishFragment.publishListener,messageid,social)
                                                        .setViewListener(new SocialCommentsPublishFragmentDialog.ViewListener() {
                                                            @Override
                                                            public void bindView(View v) {
                                                                Logs.i("bindView");
                                                            }
                                                        })
                                                        .setLayoutRes(R.layout.popup_comment_view_v2)
                                                        .setRecomment(social.get_id(),social,item.get_id(),recommentname,recommentid)
                                                        .setDimAmount(0.5f)
                                                        .setTag("reply")
                                                        .show();

                                            }
                                        } else {
                                            IdolUtil.jumpTouserLogin();
                                        }
                                    }

                                    @Override
                                    public void onshowSingle(View v, BaseComment item, RecommentMessage star_plan_details_single) {
                                        Logs.i("onshowSingle");
                                    }

                                    @Override
                                    public void onreplySingle(BaseComment item, RecommentMessage star_plan_details_single, String idolplancommentid) {
                                        Logs.i("onreplySingle");
                                    }

                                    @Override
                                    public void onshowSubscribe(View v, BaseComment item, RecommentMessage star_subscribe_details_single, IdolsubscribeDetail star_subscribe_details) {
                                        Logs.i("onshowSubscribe");
                                    }

                                    @Override
                                    public void onreplySubscribe(BaseComment item, RecommentMessage star_subscribe_details_single, IdolsubscribeDetail star_subscribe_details) {
                                        Logs.i("onreplySubscribe");
                                    }

                                    @Override
                                    public void onshowQuanzi(View v, BaseComment item, RecommentMessage star_quanzi_recomment, QuanziNew star_quanzi_content, QuanziHuatiMessage star_quanzi_cover) {
                                        Logs.i("onshowQuanzi");
                                    }

                                    @Override
                                    public void onreplyQuanzi(BaseComment item, RecommentMessage star_quanzi_recomment, QuanziNew star_quanzi_content, QuanziHuatiMessage star_quanzi_cover) {
                                        Logs.i("onreplyQuanzi");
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
                                    public void onshowPlan(View v, BaseComment item, RecommentMessage star_social_details_recommentlistitem, StarPlanSingleResponse star_social_details_content) {
                                        Logs.i("onshowPlan");
                                    }

                                    @Override
                                    public void onreplyPlan(BaseComment item, RecommentMessage star_social_details_recommentlistitem, StarPlanSingleResponse star_social_details_content) {
                                        Logs.i("onreplyPlan");
                                    }

                                    @Override
                                    public void oncopy(BaseComment item) {
                                        Logs.i("oncopy");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        if (Build.VERSION.SDK_INT > 11) {
                                            ClipboardManager clipboardManager = (ClipboardManager) IdolApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
                                            clipboardManager.setPrimaryClip(ClipData.newPlainText("data", item.getText()));
                                        } else {
                                            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(CLIPBOARD_SERVICE);
                                            clipboardManager.setText(item.getText());

                                        }
                                        UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                                    }

                                    @Override
                                    public void ondelete(BaseComment item) {
                                        Logs.i("ondelete");
                                        if (moreView != null) {
                                            moreView.dismiss();
                                        }
                                        int UserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        if (UserLoginState == 1) {
                                            SocialCommentsFragmentHelperCommentDelete.getInstance().delete(starid, item.get_id(), new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    SocialCommentsFragment fragment = ((SocialCommentsFragment)commentsFrgment.getFragment());
                                                    Logs.i("fragment==" + fragment);
                                                    if (fragment != null) {
                                                        fragment.upcommentdel();
                                                        fragment.refresh();
                                                    }
                                                    MainFoundsocialDetailContentFragment fragment1 = ((MainFoundsocialDetailContentFragment)contentFragment.getFragment());
                                                    if (fragment1 != null) {
                                                        fragment1.forceGetDetail();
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
                                        int UserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        if (UserLoginState == 1) {
                                            SocialCommentsFragmentHelperCommentReplyDelete.getInstance().delete(item.get_id(), new BaseCommentsDeleteListener() {
                                                @Override
                                                public void deletedone() {
                                                    SocialCommentsFragment fragment = ((SocialCommentsFragment)commentsFrgment.getFragment());
                                                    Logs.i("fragment==" + fragment);
                                                    if (fragment != null) {
                                                        fragment.upcommentdel();
                                                        fragment.refresh();
                                                    }
                                                    MainFoundsocialDetailContentFragment fragment1 = ((MainFoundsocialDetailContentFragment)contentFragment.getFragment());
                                                    if (fragment1 != null) {
                                                        fragment1.forceGetDetail();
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
                                        int UserLoginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                        if (UserLoginState == 1) {
                                            Intent intent = new Intent();
                                            intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("starid", "" + starid);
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
                            // Runs on every scroll event while init is true, so the comments
                            // fragment keeps receiving the count last cached by setComment, which
                            // is 0 before any server update.
                            if ((SocialCommentsFragment)commentsFrgment.getFragment() != null) {
                                ((SocialCommentsFragment)commentsFrgment.getFragment()).updateComment(commentnum);
                            }
                        }
                    }
                    // Requests another page whenever the list reaches its bottom. It can fire on
                    // several consecutive scroll events while the list stays there.
                    if (isSlideToBottom(recyclerView)) {
                        Logs.i("multiTypeView isSlideToBottom+++");
                        if (commentsFrgment != null && commentsFrgment.getFragment() != null) {
                            ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                        }
                    }
                }
            });

            // Receives the same extras bundle as the two rows, including the values taken from
            // item.
            publishFragment = SocialCommentsPublishFragment.newInstance(extras, new BaseCommentsPublishListener() {
                @Override
                public void clickToPublishNews(int starid, String messageid, StarPlanNews item) {
                    Logs.i("clickToPublishNews starid ==" + starid + ", messageid ==" + messageid + ", item ==" + item);
                }

                @Override
                public void clickToPublishsocial(String messageid, MainFoundsocialDetailItem item) {
                    Logs.i("clickToPublishsocial messageid ==" + messageid + ", item ==" + item);
                    SocialCommentsPublishFragmentDialog.create(MainFoundsocialDetailv2.this, getSupportFragmentManager(), this,messageid,item)
                            .setViewListener(new SocialCommentsPublishFragmentDialog.ViewListener() {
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
                public void clickToPublishsocialSinglereply(String messageid, String recommentid, String recommentname, String commentid, String replyMessage) {
                    Logs.i("clickToPublishsocialSinglereply");
                }

                @Override
                public void clickToPublishquanzi(String messageid, QuanziNew starQuanziNew, QuanziHuatiMessage starQuanziHuati) {
                    Logs.i("clickToPublishquanzi");
                }

                @Override
                public void clickToPublishquanziSinglereply(String messageid, String recommentid, String recommentname, String commentid, String replyMessage) {
                    Logs.i("clickToPublishquanziSinglereply");
                }

                @Override
                public void clickToPublishsubscribe(String messageid, IdolsubscribeDetail item) {
                    Logs.i("clickToPublishsubscribe");
                }

                @Override
                public void clickToPublishsubscribeSinglereply(String messageid, String recommentid, String recommentname, String commentid, String replyMessage) {
                    Logs.i("clickToPublishsubscribeSinglereply");
                }

                @Override
                public void clickToPublishPhoto(int starid, String photoid, String messageid, String star_id) {
                    Logs.i("clickToPublishPhoto");
                }

                @Override
                public void clickToPublishPlan(String messageid, StarPlanSingleResponse star_social_details_content) {
                    Logs.i("clickToPublishPlan");
                }

                @Override
                public void clickToPublishPlanSinglereply(String messageid, String recommentid, String recommentname, String commentid, String replyMessage) {
                    Logs.i("clickToPublishPlanSinglereply");
                }

                @Override
                public void jumpTocomments() {
                    Logs.i("jumpTocomments");
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishwindowDismiss() {
                    Logs.i("publishwindowDismiss");
                    IdolUtil.closeInputMethod(rootView);
                }

                @Override
                public void publishcommentDone() {
                    Logs.i("publishcommentDone");
                    SocialCommentsFragment fragment = ((SocialCommentsFragment)commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    MainFoundsocialDetailContentFragment fragment1 = ((MainFoundsocialDetailContentFragment)contentFragment.getFragment());
                    if (fragment1 != null) {
                        fragment1.forceGetDetail();
                    }
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishcommentFail() {
                    Logs.i("publishcommentFail");
                }

                @Override
                public void deletecommentDone() {
                    Logs.i("deletecommentDone");
                    SocialCommentsFragment fragment = ((SocialCommentsFragment)commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    MainFoundsocialDetailContentFragment fragment1 = ((MainFoundsocialDetailContentFragment)contentFragment.getFragment());
                    if (fragment1 != null) {
                        fragment1.forceGetDetail();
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
                    SocialCommentsFragment fragment = ((SocialCommentsFragment)commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    MainFoundsocialDetailContentFragment fragment1 = ((MainFoundsocialDetailContentFragment)contentFragment.getFragment());
                    if (fragment1 != null) {
                        fragment1.forceGetDetail();
                    }
                    scrollToPositionWithOffset(1);
                }

                @Override
                public void publishrecommentFail() {
                    Logs.i("publishrecommentFail");
                }

                @Override
                public void deleterecommentDone() {
                    Logs.i("deleterecommentDone");
                    SocialCommentsFragment fragment = ((SocialCommentsFragment)commentsFrgment.getFragment());
                    Logs.i("fragment==" + fragment);
                    if (fragment != null) {
                        fragment.refresh();
                    }
                    MainFoundsocialDetailContentFragment fragment1 = ((MainFoundsocialDetailContentFragment)contentFragment.getFragment());
                    if (fragment1 != null) {
                        fragment1.forceGetDetail();
                    }
                }

                @Override
                public void deleterecommentFail() {
                    Logs.i("deleterecommentFail");
                }
            });

            // commitAllowingStateLoss lets the commit go through even if state has already been
            // saved, at the cost that the transaction may be lost if the activity is restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rl_comments_publish, publishFragment)
                    .commitAllowingStateLoss();

            // These three actions are the only ones MainReceiver handles.
            IntentFilter receiverFilter = new IntentFilter();
            receiverFilter.addAction("social_detail_like");
            receiverFilter.addAction("social_detail_title");
            receiverFilter.addAction("social_update");
            mainReceiver = new MainReceiver();
            // Registered here and unregistered in onDestroy. Both happen only when extras were
            // present.
            registerReceiver(mainReceiver, receiverFilter);

            // Must run after the findViewById calls, because it sets click listeners on ivBack and
            // ivShare.
            addListener();
        }
    }

    /**
     * Inner class, so it can update tvTitle, item and the publish bar directly.
     */
    class MainReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("social_detail_like".equals(intent.getAction())) {

                // A missing "like" extra counts as false and is passed on as 0.
                boolean isLike = intent.getBooleanExtra("like", false);

                Logs.i("SOCIAL_DETAIL_LIKE isLike ==" + isLike);
                setLike(isLike ? 1 : 0);

            } else if("social_detail_title".equals(intent.getAction())){

                String title = intent.getStringExtra("title");
                tvTitle.setText(title);

            } else if("social_update".equals(intent.getAction())){

                // Replaces the cached item and pushes it, along with its like state, to the
                // publish bar. The comment count is applied only when isServiceData is true, so
                // updates without that flag leave the count untouched.
                MainFoundsocialDetailItem response = intent.getParcelableExtra("item");
                boolean isServiceData = intent.getBooleanExtra("isServiceData", false);
                Logs.i("SOCIAL_UPDATE response ==" + response);
                if(response != null){
                    item = response;
                    setItem(item);
                    setLike(item.getIsattituded());
                    if(isServiceData) {
                        setComment(item.getComment_num());
                    }
                }

            }
        }

    }

    /**
     * Forwards the item to the publish bar. This does nothing if the bar has not been created.
     */
    private void setItem(MainFoundsocialDetailItem item) {
        Logs.i("setItem item ==" + item);
        Logs.i("setItem publishFragment ==" + publishFragment);
        if (publishFragment != null) {
            publishFragment.updateItem(item);
        }
    }

    /**
     * Forwards the like state, 1 for liked and 0 otherwise, to the publish bar.
     */
    private void setLike(int isattituded) {
        Logs.i("setLike isattituded ==" + isattituded);
        Logs.i("setLike publishFragment ==" + publishFragment);
        if (publishFragment != null) {
            publishFragment.updateIsattituded(isattituded);
        }
    }

    /**
     * Caches the count for the scroll handler, updates the publish bar, and clears the comments
     * fragment's initcommentnum flag before giving it the same count.
     */
    private void setComment(int commentnum) {
        Logs.i("setComment commentnum ==" + commentnum);
        Logs.i("setComment publishFragment ==" + publishFragment);
        this.commentnum = commentnum;
        if (publishFragment != null) {
            publishFragment.updateComment(commentnum);
        }
        if ((SocialCommentsFragment)commentsFrgment.getFragment() != null) {
            ((SocialCommentsFragment)commentsFrgment.getFragment()).initcommentnum = false;
            ((SocialCommentsFragment)commentsFrgment.getFragment()).updateComment(commentnum);
        }
    }

    /**
     * Back closes the screen. Share does nothing directly: it broadcasts "social_detail_share" for
     * whichever receiver listens for it.
     */
    private void addListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("social_detail_share");
                sendBroadcast(intent);
            }
        });
    }

    /**
     * Inflates a fresh, parentless comments_news_dialog view on each call. Its callers use it only
     * to measure popup placement.
     */
    private View getPopupWindowContentView() {

        LayoutInflater inflater = LayoutInflater.from(this);

        return inflater.inflate(R.layout.comments_news_dialog, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Returns true when the visible extent plus the scroll offset reaches the total range. For
     * example, a range of 2000 with extent 800 and offset 1200 gives 2000 >= 2000, which is true,
     * while offset 1100 gives 1900, which is false. A null view returns false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * 加载数据
     */
    private List<Object> loadData() {
        // The order is fixed: index 0 is the content row and index 1 the comments row, which
        // jumpTocomments and the publish callbacks rely on when they scroll to 1.
        List<Object> items = new ArrayList<>();

        items.add(contentFragment);
        items.add(commentsFrgment);

        return items;
    }

    /**
     * The null check covers the case where onCreate skipped registration because the intent had no
     * extras.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainReceiver != null) {
            unregisterReceiver(mainReceiver);
        }
    }

    /**
     * Scrolls only when the content fragment's view has been created and the comments fragment
     * reports init. Otherwise the call does nothing, so, for example, a jump requested before
     * comments load is dropped. It assumes the view's layout manager is a LinearLayoutManager, and
     * offset 0 puts the row's top edge at the top of the list.
     */
    public void scrollToPositionWithOffset(int position){
        boolean initcontentdone = false;
        if (contentFragment == null || contentFragment.getFragment() == null) {
            initcontentdone = false;
        }else if ((BaseFragment)contentFragment.getFragment() == null || ((BaseFragment)contentFragment.getFragment()).viewcreated) {
            Logs.i("contentFragment.getFragment.build true+++");
            initcontentdone = true;
        }else {
            Logs.i("contentFragment.getFragment.build false+++");
        }

        boolean initcommentsdone = false;
        if (commentsFrgment == null || commentsFrgment.getFragment() == null) {
            initcommentsdone = false;
        }else if (((BaseCommentsFragment)commentsFrgment.getFragment()) == null || ((BaseCommentsFragment)commentsFrgment.getFragment()).init) {
            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
            initcommentsdone = true;
        }else {
            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
        }

        Logs.i("jumpTocomments initcontentdone ==" + initcontentdone);
        Logs.i("jumpTocomments initcommentsdone ==" + initcommentsdone);
        Logs.i("jumpTocomments position ==" + position);

        if (initcontentdone && initcommentsdone) {
            if(multiTypeView != null) {
                ((LinearLayoutManager) multiTypeView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }

}
