/*
 * Shows one photo from a star's photo pager as a vertically scrolling list with two child-fragment
 * rows: the photo content and its comments. newInstance stores the publish listener and publish
 * fragment in static fields. onViewCreated reads the arguments and picks out the current photo's
 * id. The public initdetail then builds the list once, only for the matching id and only when the
 * network is up. The scroll listener hooks up the comments fragment's init, type and more
 * callbacks once that fragment reports it is initialised, and asks it for more comments whenever
 * the list reaches the bottom.
 */
package com.ixrivex.android.activity.main.photo.v2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsInitListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsPublishListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.activity.main.comments.photo.PhotoCommentsFragment;
import com.ixrivex.android.activity.main.comments.photo.helper.PhotoCommentsFragmentHelperCommentDelete;
import com.ixrivex.android.activity.main.comments.photo.more.PhotoCommentsMorePopupWindow;
import com.ixrivex.android.activity.main.comments.photo.more.PhotoCommentsTypePopupWindow;
import com.ixrivex.android.activity.main.comments.photo.publish.PhotoCommentsPublishFragment;
import com.ixrivex.android.activity.main.comments.photo.publish.PhotoCommentsPublishFragmentDialog;
import com.ixrivex.android.activity.main.comments.util.PopupWindowUtil;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.bean.Collector;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarPlanPhotoAlbum;
import com.ixrivex.android.apis.bean.StarPlanPhotoGen;
import com.ixrivex.android.apis.bean.StarPlanPhotoHd;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.multitype.ItemBinderFactory;
import com.ixrivex.android.util.view.multitype.MultiTypeAdapter;
import com.ixrivex.android.util.view.multitype.MultiTypeView;
import com.ixrivex.android.util.view.multitype.provider.FragmentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one photo page, holding a RecyclerView-based MultiTypeView whose two rows are child
 * fragments. It must pass through onViewCreated before initdetail runs, because the build uses the
 * bundle and view found there.
 */
@Deprecated
public class MainPlanStarPhotov2 extends BaseFragment {
    /**
     * Star id from the arguments; it is passed to the reply dialog, the delete helper and the
     * report screen.
     */
    private int starid;
    /**
     * Last comment count reported by the comments fragment's initdone; it stays 0 until the first
     * report and is reused by initfail and on every scroll.
     */
    private int commentnum;
    /**
     * Exactly one of these three current-photo fields is filled, chosen by the from code in
     * onViewCreated; the other two stay null.
     */
    private StarPlanPhotoAlbum starPlanPhotoAlbum;
    private StarPlanPhotoGen starPlanPhotoGen;
    private StarPlanPhotoHd starPlanPhotoHd;
    /**
     * Default empty lists; onViewCreated replaces one of them with the "photoItemList" argument
     * for the matching from code.
     */
    private ArrayList<StarPlanPhotoAlbum> starPlanPhotoAlbumArrayList = new ArrayList<>();
    private ArrayList<StarPlanPhotoGen> starPlanPhotogenArrayList = new ArrayList<>();
    private ArrayList<StarPlanPhotoHd> starPlanPhotoHdArrayList = new ArrayList<>();
    private String starName;
    /**
     * Code read from the arguments that picks which photo type and keys onViewCreated reads; only
     * 10070, 10071 and 10074 are handled.
     */
    private int from;
    private String _id;
    private String action;
    private Collector collector;
    private String come_from;
    private boolean fromUserEnshrinelist;
    private int photoAlbumType;
    private int photoViewpagerPosition;
    private boolean hasEnshrine;
    /**
     * Guards initdetail so the list and scroll listener are built at most once per fragment
     * instance.
     */
    private boolean init;
    /**
     * Id of the photo shown here, taken from the selected photo item; it stays null when from
     * matches no case, so initdetail(int, String) never builds the list.
     */
    private String picid;
    /**
     * Static, so every instance shares the publish fragment and listener from the most recent
     * newInstance call.
     */
    public static PhotoCommentsPublishFragment photoCommentsPublishFragment;
    public static BaseCommentsPublishListener baseCommentsPublishListener;
    private MultiTypeAdapter<Object> multiTypeAdapter;

    /**
     * The fragment's own arguments Bundle; onViewCreated adds "messageid" to it, and initdetail
     * copies it into both child fragments.
     */
    private Bundle bundle;
    private MultiTypeView multiTypeView;
    /**
     * Row descriptors for the photo content and comments child fragments; getFragment on them is
     * used later to reach the live fragments.
     */
    public FragmentData contentFragment;
    public FragmentData commentsFrgment;

    /**
     * Popups kept in fields so later callbacks such as onreplyPhoto, oncopy, ondelete and oncharge
     * can dismiss the more popup first.
     */
    private PhotoCommentsTypePopupWindow typeView;
    private PhotoCommentsMorePopupWindow moreView;
    private LinearLayout rootView;




    /**
     * Writes both static fields before creating the fragment, so any instance already alive also
     * starts using these new values.
     */
    public static  MainPlanStarPhotov2 newInstance(Bundle args,  BaseCommentsPublishListener baseCommentsPublishListener, PhotoCommentsPublishFragment photoCommentsPublishFragment){
        Logs.i("newInstance");
        MainPlanStarPhotov2.baseCommentsPublishListener = baseCommentsPublishListener;
        MainPlanStarPhotov2.photoCommentsPublishFragment = photoCommentsPublishFragment;
        MainPlanStarPhotov2 fragment = new MainPlanStarPhotov2();
        fragment.setArguments(args);
        return  fragment;
    }






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logs.i("onCreateView");
        // The layout must contain root_view and recyclerView, which onViewCreated looks up.
        return inflater.inflate(R.layout.idol_star_plan_photo_detail_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logs.i("onViewCreated");
        // Without arguments none of the state is read, and bundle and picid stay null.
        if (MainPlanStarPhotov2.this.getArguments() != null) {
            bundle = MainPlanStarPhotov2.this.getArguments();
            starid = bundle.getInt("starid");
            from = bundle.getInt("from");
            fromUserEnshrinelist = bundle.getBoolean("fromUserEnshrinelist");
            photoAlbumType = bundle.getInt("photoAlbumType");
            starName = bundle.getString("starName");
            _id = bundle.getString("_id");
            action = bundle.getString("action");
            photoViewpagerPosition = bundle.getInt("photoViewpagerPosition");

            Logs.i("onViewCreated starid==" + starid);
            Logs.i("onViewCreated from==" + from);
            Logs.i("onViewCreated fromUserEnshrinelist==" + fromUserEnshrinelist);
            Logs.i("onViewCreated photoAlbumType==" + photoAlbumType);
            Logs.i("onViewCreated starName==" + starName);
            Logs.i("onViewCreated _id==" + _id);
            Logs.i("onViewCreated action==" + action);
            Logs.i("onViewCreated photoViewpagerPosition==" + photoViewpagerPosition);

            // Each handled case reads come_from, the photo list under "photoItemList" and the
            // current item under its own key. It copies that item's id into picid and also into
            // the arguments as "messageid", so the child fragments get it through putAll in
            // initdetail.
            switch (from){
                case 10070:
                    come_from = bundle.getString("come_from");
                    starPlanPhotoAlbumArrayList = bundle.getParcelableArrayList("photoItemList");
                    starPlanPhotoAlbum = bundle.getParcelable("starPlanPhotoAlbum");
                    // Assumes the "starPlanPhotoAlbum" argument is present; its id and collector
                    // are read right away.
                    picid = starPlanPhotoAlbum.get_id();
                    collector = starPlanPhotoAlbum.getCollector();
                    bundle.putString("messageid",picid);
                    break;
                case 10071:
                    come_from = bundle.getString("come_from");
                    starPlanPhotoHdArrayList = bundle.getParcelableArrayList("photoItemList");
                    starPlanPhotoHd= bundle.getParcelable("starPlanPhotoHd");
                    picid = starPlanPhotoHd.get_id();
                    collector = starPlanPhotoHd.getCollector();
                    bundle.putString("messageid",picid);
                    break;

                case 10074:
                    come_from = bundle.getString("come_from");
                    starPlanPhotogenArrayList = bundle.getParcelableArrayList("photoItemList");
                    starPlanPhotoGen= bundle.getParcelable("starPlanPhotoGen");
                    picid = starPlanPhotoGen.get_id();
                    collector = starPlanPhotoGen.getCollector();
                    bundle.putString("messageid",picid);
                    break;
            }
        }

        rootView = (LinearLayout)view.findViewById(R.id.root_view);
        multiTypeView = (MultiTypeView) view.findViewById(R.id.recyclerView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs here; loading is driven by initdetail, not by visibility.
        super.setUserVisibleHint(isVisibleToUser);
        Logs.i("setUserVisibleHint");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logs.i("onDestroy");
    }




    /**
     * Inflates a fresh comments_news_dialog layout with the application context. The popup code
     * passes it, with the anchor view, to PopupWindowUtil.calculatePopWindowPos to get a screen
     * position.
     */
    private View getPopupWindowContentView() {
        LayoutInflater inflater = LayoutInflater.from(IdolApplication.getContext());
        View layout = inflater.inflate(R.layout.comments_news_dialog, null);
        return layout;
    }

    /**
     * True once the visible extent plus the scroll offset reaches the total range. For example, a
     * range of 2000, an extent of 800 and an offset of 1200 gives 2000 >= 2000, so it is true. A
     * null view gives false.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    /**
     * Order matters: the content row comes first and the comments row second, so the comments sit
     * under the photo.
     */
    private List<Object> loadData() {
        List<Object> items = new ArrayList<>();
        items.add(contentFragment);
        items.add(commentsFrgment);
        return items;
    }
    /**
     * Builds both child-fragment rows, binds the adapter and attaches the scroll listener. It
     * needs bundle and multiTypeView from onViewCreated, and is reached only through the
     * init-guarded public initdetail.
     */
    private void initdetail() {
        Logs.i("initdetail");
        // The tag includes the pager position, so each page gets distinct fragment tags; position
        // 3 gives "contentFragment_3" and "commentsFrgment_3".
        contentFragment = new FragmentData(MainPlanStarPhotoMainContentFragment.class, "contentFragment_" + photoViewpagerPosition);
        contentFragment.putAll(bundle);
        commentsFrgment= new FragmentData(PhotoCommentsFragment.class, "commentsFrgment_" + photoViewpagerPosition);
        commentsFrgment.putAll(bundle);


        List<Object> items = loadData();
        // Uses the child fragment manager, so the row fragments belong to this fragment rather
        // than to the activity.
        ItemBinderFactory factory = new ItemBinderFactory(getChildFragmentManager());
        multiTypeAdapter = new MultiTypeAdapter<>(items, factory);
        multiTypeView.setAdapter(multiTypeAdapter);
        multiTypeAdapter.notifyDataChanged(items, true);
        // The comments fragment's callbacks are attached here rather than in initdetail, because
        // that fragment only exists once the adapter has created its row. Every scroll event
        // re-checks whether it is ready.
        multiTypeView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logs.i("multiTypeView onScrolled+++");
                // Runs only once the comments row fragment exists and its init flag is true;
                // before that, scrolling just logs.
                if(commentsFrgment!=null&&commentsFrgment.getFragment()!=null&&((BaseCommentsFragment)commentsFrgment.getFragment())!=null){
                    if (((BaseCommentsFragment) commentsFrgment.getFragment()).init) {
                        Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build true+++");
                        // Each listener is set only while null, so repeated scroll events attach
                        // it once and never replace an earlier one.
                        if (((PhotoCommentsFragment) commentsFrgment.getFragment()).initListener == null) {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.initListener ==null+++");
                            ((PhotoCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsInitListener(new BaseCommentsInitListener() {
                                @Override
                                public void initdone(int i) {
                                    Logs.i("BaseCommentsInitListener initdone commentnum==" + i);
                                    commentnum = i;
                                    if (photoCommentsPublishFragment != null) {
                                        photoCommentsPublishFragment.updateComment(i);
                                    }
                                    if (((PhotoCommentsFragment) commentsFrgment.getFragment()) != null) {
                                        ((PhotoCommentsFragment) commentsFrgment.getFragment()).updateComment(i);
                                    }
                                }

                                @Override
                                public void initfail() {
                                    Logs.i("BaseCommentsInitListener initfail");
                                    if (photoCommentsPublishFragment != null) {
                                        photoCommentsPublishFragment.updateComment(commentnum);
                                    }
                                    if (((PhotoCommentsFragment) commentsFrgment.getFragment()) != null) {
                                        ((PhotoCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
                                    }
                                }
                            });
                        }
                        if (((PhotoCommentsFragment) commentsFrgment.getFragment()).typeListener == null) {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.typeListener ==null+++");
                            ((PhotoCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsTypeListener(new BaseCommentsTypeListener() {
                                @Override
                                public void onshow(View v, String type) {
                                    Logs.i("BaseCommentsTypeListener onshow");
                                    Logs.i("BaseCommentsTypeListener onshow type==" + type);
                                    View popupWindowContentView = getPopupWindowContentView();
                                    typeView = new PhotoCommentsTypePopupWindow(getActivity(), this, type);
                                    //显示PopupWindow
                                    typeView.setBackgroundDrawable(new BitmapDrawable());
                                    // Passes 0.7 to the popup's backgroundAlpha while it is open.
                                    typeView.backgroundAlpha(0.7f);
                                    int[] windowPos = PopupWindowUtil.calculatePopWindowPos(v, popupWindowContentView);
                                    // Moves the computed x position 20 pixels left before showing;
                                    // the y position is used as returned.
                                    windowPos[0] = windowPos[0] - 20;
                                    Logs.i("BaseCommentsTypeListener onshow windowPos[0]==" + windowPos[0]);
                                    Logs.i("BaseCommentsTypeListener onshow windowPos[1]==" + windowPos[1]);
                                    typeView.showAtLocation(v, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
                                }

                                @Override
                                public void changetype(String type) {
                                    Logs.i("BaseCommentsTypeListener changetype type==" + type);
                                    // Hands the chosen type to the comments fragment, which
                                    // reloads in that type; nothing happens if the fragment is
                                    // gone.
                                    PhotoCommentsFragment commentURL = (PhotoCommentsFragment) commentsFrgment.getFragment();
                                    Logs.i("fragment==" + commentURL);
                                    if (commentURL != null) {
                                        commentURL.changetype(type);
                                    }
                                }
                            });
                        }
                        if (((PhotoCommentsFragment) commentsFrgment.getFragment()).moreListener == null) {
                            Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.moreListener ==null+++");
                            ((PhotoCommentsFragment) commentsFrgment.getFragment()).setBaseCommentsMoreListener(new BaseCommentsMoreListener() {
                                // Of the news, social, single, subscribe, quanzi, plan and
                                // recomment callbacks, this photo screen only logs; photo comments
                                // are handled by onshowPhoto, onreplyPhoto, oncopy, ondelete and
                                // oncharge.
                                @Override
                                public void onshowNews(View v, BaseComment item, StarPlanNews starPlanNews) {
                                    Logs.i("onshowNews");
                                }

                                @Override
                                public void onreplyNews(BaseComment item, StarPlanNews starPlanNews) {
                                    Logs.i("onreplyNews");
                                }

                                @Override
                                public void onshowPhoto(View v, BaseComment item) {
                                    Logs.i("onshowPhoto");
                                    View popupWindowContentView = getPopupWindowContentView();
                                    // The popup gets the tapped comment and this listener, so its
                                    // menu actions call back into the methods below with that same
                                    // comment.
                                    moreView = new PhotoCommentsMorePopupWindow(getActivity(), item, this);
                                    //显示PopupWindow
                                    moreView.setBackgroundDrawable(new BitmapDrawable());
                                    moreView.backgroundAlpha(0.7f);
                                    int[] windowPos = PopupWindowUtil.calculatePopWindowPos(v, popupWindowContentView);
                                    windowPos[0] = windowPos[0] - 20;
                                    moreView.showAtLocation(v, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
                                }

                                @Override
                                public void onreplyPhoto(BaseComment item) {
                                    Logs.i("onreplyPhoto");
                                    if (moreView != null) {
                                        moreView.dismiss();
                                    }
                                    // A login state of 1 opens the reply dialog; any other value
                                    // sends the user to the login screen instead.
                                    int userLoginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                    if (userLoginstate == 1) {
                                        // The reply dialog is tied to this star and photo id, and
                                        // to the static publish listener; setRecomment passes the
                                        // replied comment's author nickname and id.
                                        PhotoCommentsPublishFragmentDialog.create(getActivity(), getChildFragmentManager(), baseCommentsPublishListener, starid, picid).
                                                setViewListener(new PhotoCommentsPublishFragmentDialog.ViewListener() {
                                                    @Override
                                                    public void bindView(View v) {
                                                        Logs.i("bindView");
                                                    }
                                                }).
                                                setLayoutRes(R.layout.popup_comment_view_v2).
                                                setRecomment(item.getUserinfo().getNickname(), item.get_id()).
                                                        setDimAmount(0.5f).
                                                setTag("reply").
                                                show();
                                    } else {
                                        IdolUtil.jumpTouserLogin();
                                    }
                                }

                                @Override
                                public void onshowSocial(View v, BaseComment item, RecommentMessage recommentMessage, MainFoundsocialDetailItem mainFoundsocialDetailItem) {
                                    Logs.i("onshowSocial");
                                }

                                @Override
                                public void onreplySocial(BaseComment item, RecommentMessage recommentMessage, MainFoundsocialDetailItem mainFoundsocialDetailItem) {
                                    Logs.i("onreplySocial");
                                }

                                @Override
                                public void onshowSingle(View v, BaseComment item, RecommentMessage recommentMessage) {
                                    Logs.i("onshowSingle");
                                }

                                @Override
                                public void onreplySingle(BaseComment item, RecommentMessage recommentMessage, String targetType) {
                                    Logs.i("onreplySingle");
                                }

                                @Override
                                public void onshowSubscribe(View v, BaseComment item, RecommentMessage recommentMessage, IdolsubscribeDetail idolsubscribeDetail) {
                                    Logs.i("onshowSubscribe");
                                }

                                @Override
                                public void onreplySubscribe(BaseComment item, RecommentMessage recommentMessage, IdolsubscribeDetail idolsubscribeDetail) {
                                    Logs.i("onreplySubscribe");
                                }

                                @Override
                                public void onshowQuanzi(View v, BaseComment item, RecommentMessage recommentMessage, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
                                    Logs.i("onshowQuanzi");
                                }

                                @Override
                                public void onreplyQuanzi(BaseComment item, RecommentMessage recommentMessage, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {
                                    Logs.i("onreplyQuanzi");
                                }

                                @Override
                                public void onshowPlan(View v, BaseComment item, RecommentMessage recommentMessage, StarPlanSingleResponse starPlanSingleResponse) {
                                    Logs.i("onshowPlan");
                                }

                                @Override
                                public void onreplyPlan(BaseComment item, RecommentMessage recommentMessage, StarPlanSingleResponse starPlan) {
                                    Logs.i("onreplyPlan");
                                }

                                @Override
                                public void oncopy(BaseComment item) {
                                    Logs.i("oncopy");
                                    Logs.i("oncopy item==" + item);
                                    if (moreView != null) {
                                        moreView.dismiss();
                                    }
                                    // Levels above 11 use the android.content clipboard with a
                                    // plain-text ClipData; level 11 and below use the legacy
                                    // android.text clipboard. Both copy the comment's text and end
                                    // with the same toast.
                                    if (android.os.Build.VERSION.SDK_INT > 11) {
                                        // 得到剪贴板管理器
                                        ClipboardManager cmb = (ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("data", item.getText());
                                        cmb.setPrimaryClip(clip);

                                    } else {
                                        android.text.ClipboardManager cmb = (android.text.ClipboardManager) IdolApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setText(item.getText());
                                    }

                                    UIHelper.ToastMessage(IdolApplication.getContext(), "已复制到剪贴板");
                                }

                                @Override
                                public void ondelete(BaseComment item) {
                                    Logs.i("ondelete");

                                    if (moreView != null) {
                                        moreView.dismiss();
                                    }
                                    int userLoginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                    if (userLoginstate == 1) {
                                        // Deletes by star id and comment id; each step of
                                        // deletedone checks its target for null, so any that is
                                        // gone is skipped.
                                        PhotoCommentsFragmentHelperCommentDelete.getInstance().delete(starid, item.get_id(), new BaseCommentsDeleteListener() {
                                            @Override
                                            public void deletedone() {
                                                // After a delete, the comments list refreshes, the
                                                // publish fragment's statistic is updated, and the
                                                // content fragment is forced to reload its detail.
                                                PhotoCommentsFragment fragment = (PhotoCommentsFragment) commentsFrgment.getFragment();
                                                Logs.i("fragment==" + fragment);
                                                if (fragment != null) {
                                                    fragment.refresh();
                                                }
                                                if (photoCommentsPublishFragment != null) {
                                                    photoCommentsPublishFragment.updateCommentdelstatistical();
                                                }
                                                MainPlanStarPhotoMainContentFragment mainPlanStarPhotoContentFragment = (MainPlanStarPhotoMainContentFragment)contentFragment.getFragment();
                                                if(mainPlanStarPhotoContentFragment!=null){
                                                    mainPlanStarPhotoContentFragment.forceGetDetail();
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
                                public void ondeleteRecomment(RecommentMessage recommentMessage) {
                                    Logs.i("ondeleteRecomment");
                                }

                                @Override
                                public void oncharge(BaseComment item) {
                                    Logs.i("oncharge");
                                    if (moreView != null) {
                                        moreView.dismiss();
                                    }
                                    int userLoginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
                                    // Opens the report screen for this comment with starid sent as
                                    // a string, type "3" and the comment id as contentid.
                                    if (userLoginstate == 1) {
                                        Intent intent = new Intent();
                                        intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
                                        // Needed because the activity is started from the
                                        // application context, not from an activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // A new local Bundle that shadows the bundle field, so the
                                        // fragment's own arguments are not changed.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("starid", starid + "");
                                        bundle.putString("type", "3");
                                        bundle.putString("contentid", item.get_id());

                                        intent.putExtras(bundle);
                                        IdolApplication.getContext().startActivity(intent);
                                    } else {
                                        IdolUtil.jumpTouserLogin();
                                    }
                                }

                                @Override
                                public void onshielding(BaseComment item, RecommentMessage recommentMessage) {
                                    Logs.i("onshielding");
                                }

                            });
                        }
                        // Pushes the last known count on every scroll event once the comments
                        // fragment is initialised, not only when the listeners are first attached.
                        if (((PhotoCommentsFragment) commentsFrgment.getFragment()) != null) {
                            ((PhotoCommentsFragment) commentsFrgment.getFragment()).updateComment(commentnum);
                        }
                    } else {
                        Logs.i("BaseCommentsInitListener commentsFrgment.getFragment.build false+++");
                    }
                }


                // The bottom check runs on every scroll event, even before the comments fragment
                // is initialised. Each event that reaches the bottom calls loadMore again.
                if (isSlideToBottom(recyclerView)){
                    Logs.i("multiTypeView isSlideToBottom+++");
                    if(commentsFrgment!=null&&commentsFrgment.getFragment()!=null&&(BaseCommentsFragment) commentsFrgment.getFragment()!=null){
                        ((BaseCommentsFragment) commentsFrgment.getFragment()).loadMore();
                    }
                }
            }
        });
    }


    /**
     * Public entry point, presumably called by the pager. The position parameter is only logged,
     * and the row tags use the field set in onViewCreated. The list is built only when the network
     * check passes, the given id matches picid ignoring case (for example "abc" and "ABC"), and
     * init is still false. A null argument or a null picid never matches.
     */
    public void initdetail(int photoViewpagerPosition, String picid) {
        Logs.i("initdetail photoViewpagerPosition==" + photoViewpagerPosition);
        Logs.i("initdetail picid==" + picid);
        Logs.i("initdetail MainPlanStarPhotov2.this.picid==" + MainPlanStarPhotov2.this.picid);
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            if (picid != null && picid.equalsIgnoreCase(MainPlanStarPhotov2.this.picid))
                if (!init) {
                    // The flag is set before building, so later calls with the same id return
                    // without rebuilding or adding a second scroll listener.
                    init = true;
                    initdetail();
                }
            }


    }




}
