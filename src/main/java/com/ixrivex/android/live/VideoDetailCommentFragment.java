/*
 * Shows and drives the comment list for the video whose id comes from the hosting
 * VideoDetailActivity. onViewCreated registers a receiver for "send_comment" broadcasts, builds
 * the adapter and requests page 1. Network callbacks never touch the list directly: they post
 * message codes to the handler, which merges commentListTemp into commentList and refreshes the
 * adapter; scrolling to the last row fetches the next page while neither loading nor loaded is
 * set. Sending inserts a placeholder row with a "temp_" id at once, then posts on a background
 * thread and swaps in the server id on success. Row taps open a popup to reply, report or delete,
 * and praise taps update counts locally before the request, gated by onDealingPraise.
 */
package com.ixrivex.android.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.apis.StarLightWallCommentDeleteRequest;
import com.ixrivex.android.apis.StarLightWallCommentDeleteResponse;
import com.ixrivex.android.apis.StarPlanNewsCommentAttitudeRequest;
import com.ixrivex.android.apis.StarPlanNewsCommentAttitudeResponse;
import com.ixrivex.android.apis.StarPlanVideoCommentListRequest;
import com.ixrivex.android.apis.StarPlanVideoCommentListResponse;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.StarPlanVideoComment;
import com.ixrivex.android.apis.bean.StarPlanVideoCommentReply;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.support.http.HttpMethod;
import com.ixrivex.android.support.http.HttpUtility;
import com.ixrivex.android.support.http.error.HttpException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Several methods cast getActivity() to VideoDetailActivity, so this fragment can only be hosted
 * by that activity. The class is its own click listener for the send and close icons.
 */
public class VideoDetailCommentFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "VideoDetailCommentFragment";
    /**
     * Read when each request is built, so it must be set through setStarid before the view is
     * created for the first page request to carry it.
     */
    private int starid = 0;//艺人id
    private String messageid;
    /**
     * Passed unchanged into every list request builder.
     */
    private String offset;

    private RelativeLayout mRootView;
    private ListView listview;
    private BaseAdapterHelper<StarPlanVideoComment> adapter;
    /**
     * Added to the list only while a later page is loading and removed by the handler on either
     * DONE or FAIL.
     */
    private View footerView;//列表底部的加载布局
    private View loadingRelayout;//数据加载布局
    private View emptyRelayout;
    private View mNonetWorkRelayout;
    private StarPlanVideoCommentListRequest videoCommentListRequest;

    /**
     * 1-based page index. initData resets it to 1 and the scroll listener increments it before
     * each next-page request; the handler treats page <= 1 as "replace" and anything higher as
     * "append".
     */
    private int page = 1;
    /**
     * Codes 1 to 6 are built by chaining +1 so they stay distinct; PUBLISH_ERROR_TIP uses a
     * separate fixed value outside that run.
     */
    private static final int GET_COMMENT_LIST_DONE = 1;//获取评论列表成功
    private static final int GET_COMMENT_LIST_FAIL = GET_COMMENT_LIST_DONE + 1;//获取评论列表失败
    private static final int COMMENT_LIST_NO_DATA = GET_COMMENT_LIST_FAIL + 1;//获取评论列表为空
    private static final int PUBLISH_COMMENT_REAL_DONE = COMMENT_LIST_NO_DATA+1;//发送评论成功
    private static final int DELETE_COMMENT_DONE = PUBLISH_COMMENT_REAL_DONE+1;//删除评论成功
    private static final int DELETE_COMMENT_FAIL = DELETE_COMMENT_DONE+1;//删除评论失败
    private static final int PUBLISH_ERROR_TIP = 1072;

    /**
     * Replaced wholesale in the list callback by Arrays.asList over the response array, a
     * fixed-size view that is only read, never modified, by the handler.
     */
    private List<StarPlanVideoComment> commentListTemp = new ArrayList<>();//从后台获取的最新评论
    /**
     * Backs the adapter. Every change here is followed by setmDatas and notifyDataSetChanged so
     * the ListView sees it.
     */
    private List<StarPlanVideoComment> commentList = new ArrayList<>();//列表中显示的评论

    /**
     * Total count from the latest list response, shown in the header by the DONE branch.
     */
    public int allcount;
    /**
     * Server time string from the latest list response; setItemData uses it as "now" for relative
     * times and parses it with Long.parseLong, so it must be a numeric string.
     */
    public String sys_time;
    private ImageView mSendIv;//发送评论的图标图标
    private EditText mCommentEdt;//编辑评论区
    private ImageView mIvClose;//关闭当前评论页面的按钮
    private TextView mTvCommentNum;//评论数
    /**
     * Id of the comment being replied to, set by the popup's reply action and sent as the
     * recommentid field; the send thread resets it to "" after every attempt, success or failure.
     */
    private String recommentid;
    /**
     * Reply target's name and id, used only to build the reply header on the local placeholder
     * row.
     */
    private String repleyUserName;
    private String repleyUserId;
    /**
     * True while a praise or unpraise request is in flight; the praise click handler returns early
     * while it is set, and both request callbacks clear it.
     */
    private boolean onDealingPraise = false;
    private StarLightWallCommentDeleteRequest deleteCommentRequest;
    private VideoDetailCommentReceiver receiver;
    /**
     * Set when a page after the first returns no rows or fails; while true, reaching the end of
     * the list no longer requests more.
     */
    private boolean loaded;
    /**
     * Set by the scroll listener before a next-page request and cleared by the handler, so
     * repeated idle events at the bottom cannot issue duplicate requests.
     */
    private boolean loading;

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the fragment; all
     * list and view updates from network callbacks are funneled through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success path: hides the loading and empty layouts and clears the loading flag
                // before merging the new page.
                case GET_COMMENT_LIST_DONE:
                    loading(false);
                    emptyView(false);
                    loading = false;
                    // Only the first page clears existing rows, so a reload through initData
                    // replaces the list while later pages append; e.g. 20 shown rows plus a page 2
                    // of 20 gives 40.
                    if (commentList.size() > 0) {
                        if (page <= 1)
                            commentList.clear();
                    }
                    for (int i = 0; i < commentListTemp.size(); i++) {
                        commentList.add(commentListTemp.get(i));
                    }
                    Logger.LOG(TAG, "数据获取完成：" + commentList.size());
                    adapter.setmDatas(commentList);
                    adapter.notifyDataSetChanged();
                    // The footer is present only during a next-page load, so it is removed only
                    // when the list reports one.
                    if (listview.getFooterViewsCount() > 0) {
                        listview.removeFooterView(footerView);
                    }
                    // Example: allcount 12 shows "评论12"; 0 or below shows just "评论".
                    mTvCommentNum.setText(allcount > 0 ? "评论" + allcount : "评论");
                    break;
                // A first-page failure becomes the empty view through COMMENT_LIST_NO_DATA; a
                // later-page failure sets loaded so scrolling stops asking for more.
                case GET_COMMENT_LIST_FAIL:
                    loading = false;
                    if (page <= 1) {
                        handler.sendEmptyMessage(COMMENT_LIST_NO_DATA);
                    } else {
                        loaded = true;
                    }
                    if (listview.getFooterViewsCount() > 0) {
                        listview.removeFooterView(footerView);
                    }
                    break;
                case COMMENT_LIST_NO_DATA:
                    Logger.LOG(TAG, "comment_list_no_data");
                    loading(false);
                    emptyView(true);
                    break;
                // Reads the "exceptionDescription" key from the message bundle and toasts it only
                // when it is non-null, non-empty and not the literal text "null" in any case.
                case PUBLISH_ERROR_TIP:
                    Logger.LOG(TAG, ">>>>>++++++publish_error_tip>>>>>");
                    Bundle bundleExtra = msg.getData();
                    String exceptionDescription;
                    if (bundleExtra != null) {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra != null>>>>>>");
                        exceptionDescription = bundleExtra.getString("exceptionDescription");
                        if (null != exceptionDescription && !exceptionDescription.equalsIgnoreCase("") && !exceptionDescription.equalsIgnoreCase("null")) {

                            UIHelper.ToastMessage(IdolApplication.getContext(), exceptionDescription);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++bundleExtra == null>>>>>>");
                    }
                    break;
                // msg.obj carries the deleted comment's id; only the first row whose id matches,
                // ignoring case, is removed.
                case DELETE_COMMENT_DONE://删除评论成功

                    String commentDeleteid = (String) msg.obj;
                    VideoDetailActivity activity = (VideoDetailActivity) getActivity();

                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentDeleteid.equalsIgnoreCase(commentList.get(i).get_id())) {
                            commentList.remove(i);
                            break;
                        }
                    }

                    adapter.setmDatas(commentList);
                    adapter.notifyDataSetChanged();

                    // Deleting the last remaining row switches to the empty view.
                    if (commentList.size() == 0) {
                        emptyView(true);
                    }

                    // Ends the delete state with on=false, pairing with the on=true broadcast sent
                    // when delete was tapped in the popup.
                    sendDeleteViewGone(false);

                    UIHelper.ToastMessage(getActivity(), getActivity().getResources().getString(R.string.idol_delete_comment_done));
                    break;
                // The list is left as is, but on=false is still broadcast so receivers leave the
                // delete state.
                case DELETE_COMMENT_FAIL:
                    VideoDetailActivity videoCommentActivity = (VideoDetailActivity) getActivity();


                    sendDeleteViewGone(false);

                    UIHelper.ToastMessage(getActivity(), getActivity().getResources().getString(R.string.idol_delete_comment_fail));
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video_detail_comment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, "onViewCreated");
        // The receiver is registered on the activity so sendComment can be triggered by broadcast;
        // onDestroy unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("send_comment");
        receiver = new VideoDetailCommentReceiver();
        // At TIRAMISU and above, the RECEIVER_NOT_EXPORTED flag stops other apps from delivering
        // to it; below that, the overload with a broadcast permission accepts only senders holding
        // IdolBroadcastConfig's permission, and the null scheduler delivers on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
        // Order matters: initView creates the ListView that initAdapter attaches to, and initData
        // needs the adapter that initAdapter creates.
        initView(view);
        initAdapter();
        loading(true);
        initData();
    }

    /**
     * Clears the shown rows, reads the message id from the host activity and requests page 1,
     * resetting page inline in the call.
     */
    public void initData() {
        commentList.clear();
        adapter.setmDatas(commentList);
        adapter.notifyDataSetChanged();
        messageid = ((VideoDetailActivity) getActivity()).getId();
        startGetCommentList(messageid,  page = 1);
    }

    private void initView(View view) {
        mRootView = (RelativeLayout) view.findViewById(R.id.root_view);
        listview = (ListView) view.findViewById(R.id.listview);
        // Inflated with no parent; the ListView supplies its layout params when it is added as a
        // footer.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.idol_list_item_more, null);
        loadingRelayout = view.findViewById(R.id.view_loading);
        emptyRelayout = view.findViewById(R.id.view_empty);
        mNonetWorkRelayout = view.findViewById(R.id.view_no_network);
        mSendIv = (ImageView) view.findViewById(R.id.imgv_send_comment);
        mCommentEdt = (EditText) view.findViewById(R.id.edt_comment);
        mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        mTvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        mSendIv.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mCommentEdt.addTextChangedListener(contentTextChangedListener);
        // 设置点击item的时候的背景为透明
        listview.setDivider(null);
        listview.setCacheColorHint(0);
        listview.setSelector(new ColorDrawable(0));

        // 滚动监听
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Idle clears busy mode and refreshes so rows rebind with full images; fling and
                // touch-scroll set busy, which setItemData passes on to the avatar and level image
                // loaders.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 空闲状态
                        adapter.setBusy(false);
                        adapter.notifyDataSetChanged();
                        // Fires when the last adapter row is visible; e.g. with 20 rows and no
                        // footer, last visible position 19 equals count - 1 and page 2 is
                        // requested.
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {// 自动加载
                            Logger.LOG("debug", "自动加载");
                            // loading is set before the request and the footer is added so the
                            // user sees progress; the handler clears loading and removes the
                            // footer when the page arrives or fails.
                            boolean flag = loaded || loading;
                            if (!flag) {
                                loading = true;
                                page++;
                                listview.addFooterView(footerView);
                                startGetCommentList(messageid, page);
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 滚动
                        adapter.setBusy(true);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 触摸后滚动
                        adapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Only logs focus changes; keyboard handling is done elsewhere.
        mCommentEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    Logger.LOG(TAG, "mDanmuEdt 获得焦点");
                } else {
                    Logger.LOG(TAG, "mDanmuEdt 失去焦点");
                }
            }
        });
    }

    /**
     * The adapter's convert hands every row to setItemData along with the current busy flag.
     */
    private void initAdapter() {
        adapter = new BaseAdapterHelper<StarPlanVideoComment>(getActivity(), commentList, R.layout.list_item_video_detail_comment) {
            @Override
            public void convert(MyViewHolder holder, final StarPlanVideoComment item, int position) {
                setItemData(item, holder, position, isBusy());
            }
        };
        // The footer is added before setAdapter and removed right after; on older platform levels,
        // ListView only wraps the adapter to support footers if one exists when setAdapter runs,
        // which lets the scroll listener add the footer later.
        listview.addFooterView(footerView);
        listview.setAdapter(adapter);
        listview.removeFooterView(footerView);
    }

    @Override
    public void onClick(View v) {
        // The send icon sends the current text of the input; the close icon only broadcasts
        // "video_comment_close" and leaves the response to receivers of that action.
        if (v == mSendIv) {
            Logger.LOG(TAG, "mSendIv onclick");
            //点击了发送评论的图标
            String content = mCommentEdt.getText().toString();
            sendComment(content);
        } else if (v == mIvClose) {
            PublicMethod.sendBroadcast(getActivity(), "video_comment_close");
        }
    }

    /**
     * 发送删除评论状态的广播
     */
    private void sendDeleteViewGone(boolean isGone) {
        // Sent through the application context with the "delete_video_comment" action; the "on"
        // extra is true when a delete starts and false when it finishes or is abandoned.
        Intent intent = new Intent();
        intent.setAction("delete_video_comment");
        intent.putExtra("on", isGone);
        IdolApplication.getContext().sendBroadcast(intent);
    }

    /**
     * Returns null once the fragment is detached; startSendComment checks for that before using
     * it.
     */
    private VideoDetailActivity getThisActivity(){
        return (VideoDetailActivity) getActivity();
    }

    /**
     * Checks run in order: network, empty text, then the length flag kept by the text watcher; any
     * failure toasts and returns before anything is shown. The receiver calls this too, with text
     * taken from the broadcast.
     */
    private void sendComment(String content) {
        if (!IdolUtil.checkNet(getActivity())) {
            UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_init_network_error_msg));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.interactive_comment_empty));
            return;
        }
        if (contentLenExceed) {
            UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.interactive_comment_text_limit_error));
            return;
        }
        // The "temp_" prefix marks a local, unsent row; the send thread later finds the row by
        // this exact id to swap in the server id.
        String tempId = "temp_" + RandomNumUtil.random7();
        // 创建评论显示
        insertAnComment(tempId, content);

        //关闭输入法键盘
        closeInputMethod(mCommentEdt);

        //清空评论输入框
        mCommentEdt.setText("");
        // The text is captured before the field is cleared, so the request gets the typed content.
        startSendComment(content, tempId);
    }

    /**
     * Posts the comment form on a new thread and returns at once. Fields include starid, the text,
     * messageid, recommentid, origin "3" and device identifiers. Success is a JSON body whose ok
     * equals "1"; the placeholder then takes the server id so later delete and praise use it.
     */
    private void startSendComment(final String commentText, final String tempId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String channelId = IdolUtil.getChanelId(getActivity());
                String imei = IdolUtil.getIMEI(getActivity());
                String mac = IdolUtil.getMac(getActivity());
                Map<String, String> keyValues = new HashMap<>();
                keyValues.put("starid", String.valueOf(starid));
                keyValues.put("text", commentText);
                keyValues.put("messageid", messageid);
                keyValues.put("recommentid", recommentid);
                keyValues.put("origin", "3");
                keyValues.put("channelId", channelId);
                keyValues.put("imei", imei);
                keyValues.put("mac", mac);
                Logger.LOG(TAG, ">>>>>====starid ==" + starid);
                Logger.LOG(TAG, ">>>>>====commentText ==" + commentText);
                Logger.LOG(TAG, ">>>>>====messageId ==" + messageid);
                Logger.LOG(TAG, ">>>>>====recommentid ==" + recommentid);
                HttpUtility httpUtility = HttpUtility.getInstance();
                String response = null;
                try {
                    response = httpUtility.executeNormalTask(HttpMethod.Post, "https://comments.example/api_moblie_idol.php?action=commit_user_guangying_comment", keyValues);
                    Logger.LOG(TAG, ">>>startsendComment response ==" + response);
                    Gson gson = new Gson();
                    NormalResponse normalResponse = gson.fromJson(response, NormalResponse.class);
                    // A null parse result, a missing ok or any other value counts as failure; the
                    // placeholder row is not removed on failure.
                    if (normalResponse != null && normalResponse.getOk() != null && normalResponse.getOk().equalsIgnoreCase("1")) {
                        Logger.LOG(TAG, ">>>++++++++++normalResponse != null>>>>");
                        Logger.LOG(TAG, ">>>++++++++++提交评论完成>>>>");
                        for (int i = 0; i < commentList.size(); i++) {
                            if (tempId.equalsIgnoreCase(commentList.get(i).get_id())) {
                                commentList.get(i).set_id(normalResponse.get_id());
                                break;
                            }
                        }
                        // The host activity is called only when the fragment is still attached.
                        VideoDetailActivity activity = getThisActivity();
                        if (activity != null) {
                            activity.startInitsensorsDatavideocomment();
                        }
                        // toast posts to the handler because this code runs on the worker thread.
                        toast("评论发表成功");
                    } else {
                        toast("评论发表失败");
                    }

                    //清空回复的人
                    recommentid = "";
                } catch (HttpException e) {
                    //清空回复的人
                    recommentid = "";
                    toast("评论发表失败");
                    e.printStackTrace();
                    Logger.LOG(TAG, e.toString());
                }
            }
        }).start();

    }

    /**
     * Posts to the handler so the toast is shown from the handler's thread whatever thread calls
     * this.
     */
    private void toast(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.ToastMessage(getContext(), msg);
            }
        });
    }

    /**
     * Builds a display-only comment from the logged-in user's stored profile: public_time is the
     * current millis as a string so setItemData can parse it, and a reply header with the target's
     * name and id is attached only when recommentid is non-empty.
     */
    private void insertAnComment(String tempId, String text) {
        emptyView(false);
        StarPlanVideoComment videoComment = new StarPlanVideoComment();
        videoComment.setText(text);
        long now = System.currentTimeMillis();
        videoComment.setPublic_time(String.valueOf(now));
        videoComment.set_id(tempId);
        UserInfo userInfo = new UserInfo();
        UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
        userInfo.setImage(new ImgItem(
                userParamSharedPreference.getUserHeadThumbnailUrl(getActivity()),
                userParamSharedPreference.getUserHeadMiddleUrl(getActivity()),
                userParamSharedPreference.getUserHeadOriginUrl(getActivity())
        ));
        userInfo.setLevel_img(userParamSharedPreference.getLevelImg(getActivity()));
        userInfo.setNickname(userParamSharedPreference.getNickName(getActivity()));
        userInfo.setIs_fc(userParamSharedPreference.getUserIsFc(getActivity()));
        userInfo.setIs_vip(userParamSharedPreference.getUserIsVip(getActivity()));
        userInfo.setVerify(userParamSharedPreference.getVerify(getActivity()));
        userInfo.set_id(userParamSharedPreference.getUserId(getActivity()));
        userInfo.setPendant(userParamSharedPreference.getUserHeadPendant(getActivity()));
        videoComment.setUserinfo(userInfo);
        if (!TextUtils.isEmpty(recommentid)) {
            StarPlanVideoCommentReply reply = new StarPlanVideoCommentReply();
            UserInfo userInfoReply = new UserInfo();
            userInfoReply.setNickname(repleyUserName);
            userInfoReply.set_id(repleyUserId);
            reply.setUserinfo(userInfoReply);
            videoComment.setRecomment(reply);
        }
        // Index 0 puts the new comment at the top, so every existing floor label shifts by one;
        // the old "1楼" becomes "2楼".
        commentList.add(0,videoComment);

        adapter.setmDatas(commentList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 关闭输入法
     *
     * @param editText
     */
    public void closeInputMethod(View editText) {
        // Hides the soft keyboard using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 打开输入法
     */
    public void openInputMethod() {
        // toggleSoftInput flips the keyboard's current state, so it only opens the keyboard when
        // it is closed.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Requests page pageNo only when the network is up and messageId is non-empty; otherwise it
     * toasts and posts FAIL, which on page 1 shows the empty view.
     */
    private void startGetCommentList(String messageId, final int pageNo) {
        if (IdolUtil.checkNet(getActivity()) && !TextUtils.isEmpty(messageId)) {
            String channelId = IdolUtil.getChanelId(getActivity());
            String imei = IdolUtil.getIMEI(getActivity());
            String mac = IdolUtil.getMac(getActivity());
            StarPlanVideoCommentListRequest.Builder builder = new StarPlanVideoCommentListRequest.Builder(channelId, imei, mac, starid, messageId, pageNo, offset);
            videoCommentListRequest = builder.create();
            RestHttpUtil.getInstance(getActivity()).request(videoCommentListRequest, new ResponseListener<StarPlanVideoCommentListResponse>() {
                @Override
                public void onComplete(StarPlanVideoCommentListResponse response) {
                    if (response != null) {
                        Logger.LOG(TAG, "获取视频评论列表：" + response.toString());
                        StarPlanVideoComment[] list = response.list;
                        // sys_time and allcount are stored from every non-null response, even one
                        // with no rows.
                        sys_time = response.sys_time;
                        allcount = response.allcount;
                        // A non-empty array goes to DONE. A null response, a null array or an
                        // empty array all go to FAIL, which is how an empty later page marks the
                        // list as fully loaded.
                        if (list != null && list.length > 0) {
                            commentListTemp = Arrays.asList(list);
                            Logger.LOG(TAG, "列表大小：" + commentListTemp.size());
                            handler.sendEmptyMessage(GET_COMMENT_LIST_DONE);
                        } else {
                            handler.sendEmptyMessage(GET_COMMENT_LIST_FAIL);
                        }
                    } else {
                        handler.sendEmptyMessage(GET_COMMENT_LIST_FAIL);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    Logger.LOG(TAG, "获取视频评论列表异常：" + e.toString());
                    handler.sendEmptyMessage(GET_COMMENT_LIST_FAIL);
                }
            });
        } else {
            UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.idol_load_more_network_error));
            handler.sendEmptyMessage(GET_COMMENT_LIST_FAIL);
        }
    }

    /**
     * 列表加载布局
     * @param isVisible
     */
    private void loading(boolean isVisible) {
        loadingRelayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void emptyView(boolean isVisible) {
        emptyRelayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * 无数据时显示数据错误图片和提示，否则显示网络错误图片和提示
     */
    private void showEmptyView(View view, boolean isNoData) {
        view.setVisibility(View.VISIBLE);
        ImageView imgvEmpty = (ImageView) view.findViewById(R.id.imgv_error_tip);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_error_tip);
        if (isNoData) {
            IdolApplication.getImageLoader().cacheResourceImage(
                    new ImageWrapper(imgvEmpty), R.drawable.idol_access_data_error);
            tvEmpty.setText(R.string.live_no_introduce);
        } else {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgvEmpty),
                    R.drawable.idol_network_error);
            tvEmpty.setText(R.string.idol_on_network_error);
        }
    }

    private void setItemData(final StarPlanVideoComment item, final MyViewHolder viewHolder, int position, boolean isBusy) {
        if (item.getRecomment() != null && item.getRecomment().getUserinfo() != null) {
            String text = "@" + item.getRecomment().getUserinfo().getNickname() + "：" + item.getText();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
            //设置文本前景色
            stringBuilder.setSpan(new commentStyleSpan(Typeface.NORMAL), 0, ("@" + item.getRecomment().getUserinfo().getNickname() + "：").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = (TextView) viewHolder.getView(R.id.tv_text);
            textView.setText(stringBuilder);
        } else {
            viewHolder.setText(R.id.tv_text, item.getText());
        }
        // Floor is position + 1, so position 0 shows "1楼".
        viewHolder.setText(R.id.tv_quanzi_huati_floor, (position + 1) + "楼");
        viewHolder.setText(R.id.tv_praise, item.getAttitude() + "");

        final UserInfo userinfo = item.getUserinfo();
        ((IdolUserLogoview) viewHolder.getView(R.id.idol_user_info)).initViewData(IdolApplication.getContext(), userinfo, userinfo.getPendant(), isBusy, 90);
        if (userinfo != null) {
            viewHolder.setText(R.id.tv_username, userinfo.getNickname());
            // Relative time runs from public_time up to the server sys_time, or to the device
            // clock when no response has set it yet; both values go through Long.parseLong.
            viewHolder.setText(R.id.tv_public_time, StringUtil.friendlyTimeBefor(Long.parseLong(item.getPublic_time()), sys_time != null ? Long.parseLong(sys_time) : System.currentTimeMillis()));
            // The level icon is shown first, then hidden with INVISIBLE, which keeps its space,
            // when the user is fc, svip, vip or verified.
            PublicMethod.setUserLevelImageView(getActivity(), (ImageView) viewHolder.getView(R.id.imgv_user_level), userinfo.getLevel_img(), adapter.isBusy());
            viewHolder.setVisibility(R.id.imgv_user_level, View.VISIBLE);
            if (userinfo.getIs_fc() == 1) {
                viewHolder.setVisibility(R.id.imgv_fc, View.VISIBLE);
                viewHolder.setVisibility(R.id.imgv_user_level, View.INVISIBLE);
            } else {
                viewHolder.setVisibility(R.id.imgv_fc, View.GONE);
            }
            // svip is checked before vip, so a user flagged as both shows only the svip badge;
            // either flag colors the name with vip_name_on.
            if (userinfo.getIs_svip() == 1) {
                viewHolder.setVisibility(R.id.rl_imgv_vip, View.VISIBLE);
                viewHolder.setVisibility(R.id.imgv_svip, View.VISIBLE);
                viewHolder.setVisibility(R.id.imgv_vip, View.GONE);
                viewHolder.setVisibility(R.id.imgv_user_level, View.INVISIBLE);
                viewHolder.setTextColor(R.id.tv_username, getResources().getColor(R.color.vip_name_on));
            } else if (userinfo.getIs_vip() == 1) {
                viewHolder.setVisibility(R.id.rl_imgv_vip, View.VISIBLE);
                viewHolder.setVisibility(R.id.imgv_svip, View.GONE);
                viewHolder.setVisibility(R.id.imgv_vip, View.VISIBLE);
                viewHolder.setVisibility(R.id.imgv_user_level, View.INVISIBLE);
                viewHolder.setTextColor(R.id.tv_username, getResources().getColor(R.color.vip_name_on));
            } else {
                viewHolder.setVisibility(R.id.rl_imgv_vip, View.GONE);
                viewHolder.setVisibility(R.id.imgv_svip, View.GONE);
                viewHolder.setVisibility(R.id.imgv_vip, View.GONE);
                viewHolder.setTextColor(R.id.tv_username, getResources().getColor(R.color.vip_name_off));
            }
            if (userinfo.getVerify() != 0) {
                viewHolder.setVisibility(R.id.imgv_verify, View.VISIBLE);
                viewHolder.setVisibility(R.id.imgv_user_level, View.INVISIBLE);
            } else {
                viewHolder.setVisibility(R.id.imgv_verify, View.GONE);
            }
        }

        // 点赞图标
        if (item.getIsAttitude() == 1) {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper((ImageView) viewHolder.getView(R.id.imgv_praise)), R.drawable.ic_inline_appreciated);
        } else {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper((ImageView) viewHolder.getView(R.id.imgv_praise)), R.drawable.ic_inline_appreciate);
        }

        // 回复
        viewHolder.setOnClickListener(R.id.rl_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "comment onClick");
                if (userinfo != null && !TextUtils.isEmpty(userinfo.get_id()) && userinfo.get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                    showPopupWindow(mRootView,true,item);
                } else {
                    showPopupWindow(mRootView,false,item);
                }
            }
        });

        // 头像
        viewHolder.setOnClickListener(R.id.idol_user_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "idol_user_info onClick");
                if (userinfo != null && !TextUtils.isEmpty(userinfo.get_id())) {
                    JumpUtil.jumpToPersonalCenter(getActivity(), userinfo.get_id());
                }
            }
        });

        // 点赞
        viewHolder.setOnClickListener(R.id.ll_praise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "imgv_praise onClick");
                if (IdolUtil.isFastDoubleClick(1000))
                    return;
                if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
                    IdolUtil.jumpTouserLogin(4);
                    return;
                }
                if (onDealingPraise) {
                    return;
                }
                if (item.getIsAttitude() == 0) {
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper((ImageView) viewHolder.getView(R.id.imgv_praise)), R.drawable.ic_inline_appreciated);
                    onDealingPraise = true;
                    // Example: 3 praises shows 4 right away; the row in commentList with the same
                    // id is also updated so later rebinds keep the new count.
                    viewHolder.setText(R.id.tv_praise, (item.getAttitude() + 1) + "");
                    for (int i = 0; i < commentList.size(); i++) {
                        if (item.get_id().equalsIgnoreCase(commentList.get(i).get_id())) {
                            commentList.get(i).setAttitude(item.getAttitude() + 1);
                            commentList.get(i).setIsAttitude(1);
                            break;
                        }
                    }
                    startPraiseTask(1, item.get_id());
                } else {
                    IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper((ImageView) viewHolder.getView(R.id.imgv_praise)), R.drawable.ic_inline_appreciate);
                    onDealingPraise = true;
                    // The unpraise count is floored at 0, so a count of 0 stays 0 instead of going
                    // to -1.
                    int attitude = item.getAttitude() - 1 >= 0 ? item.getAttitude() - 1 : 0;
                    viewHolder.setText(R.id.tv_praise, attitude + "");
                    for (int i = 0; i < commentList.size(); i++) {
                        if (item.get_id().equalsIgnoreCase(commentList.get(i).get_id())) {
                            commentList.get(i).setIsAttitude(0);
                            commentList.get(i).setAttitude(item.getAttitude() - 1 >= 0 ? item.getAttitude() - 1 : 0);
                            break;
                        }
                    }
                    startPraiseTask(0, item.get_id());
                }
            }
        });
    }

    /**
     * A StyleSpan whose draw and measure hooks also set the text color to idol_comment_at_color;
     * the other overrides only delegate to StyleSpan. Looking up the color needs an attached
     * activity.
     */
    public class commentStyleSpan extends StyleSpan {

        public commentStyleSpan(int i) {
            super(i);
        }

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The color is set before super, which only changes the typeface style.
            ds.setColor(getActivity().getResources().getColor(R.color.idol_comment_at_color));
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setColor(getActivity().getResources().getColor(R.color.idol_comment_at_color));
            super.updateMeasureState(paint);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }

    /**
     * Inflates a popup with a reply/report section and a delete section and shows only one of them
     * depending on isOnself. The host's setTransparentLayout(true) runs when the popup is shown
     * and false when it is dismissed.
     */
    private void showPopupWindow(View view,boolean isOnself,final StarPlanVideoComment item) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_delete_reply_report_window, null);

        LinearLayout ll_reply_report = (LinearLayout) contentView
                .findViewById(R.id.ll_reply_report);

        LinearLayout ll_reply = (LinearLayout) contentView
                .findViewById(R.id.ll_reply);


        LinearLayout ll_report = (LinearLayout) contentView
                .findViewById(R.id.ll_report);

        LinearLayout ll_delete_ll = (LinearLayout) contentView
                .findViewById(R.id.ll_delete_ll);


        LinearLayout ll_delete = (LinearLayout) contentView
                .findViewById(R.id.ll_delete);



        final VideoDetailActivity activity = (VideoDetailActivity) getActivity();

        // Created focusable, so it takes input focus while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);


        if (isOnself) {
            ll_reply_report.setVisibility(View.GONE);
            ll_delete_ll.setVisibility(View.VISIBLE);
        } else {
            ll_reply_report.setVisibility(View.VISIBLE);
            ll_delete_ll.setVisibility(View.GONE);
        }

        //举报
        ll_report.setOnClickListener(new View.OnClickListener() {

            // Opens the report screen with starid, type "2" and the comment id as contentid;
            // FLAG_ACTIVITY_NEW_TASK is set on the intent.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MainFoundReport.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("starid", ""+starid);
                bundle.putString("type", "2");
                bundle.putString("contentid", item.get_id());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                popupWindow.dismiss();
            }
        });

        //回复
        ll_reply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the reply target for the next send, shows "回复 nickname" as the hint,
                // moves the cursor to the end and focuses the input before opening the keyboard.
                if (item.getUserinfo() != null) {
                    recommentid = item.get_id();
                    repleyUserName = item.getUserinfo().getNickname();
                    repleyUserId = item.getUserinfo().get_id();
                    mCommentEdt.setHint("回复 " + item.getUserinfo().getNickname());
                    mCommentEdt.setSelection(mCommentEdt.getText().toString().length());

                    if (!mCommentEdt.isFocused()) {
                        mCommentEdt.requestFocus();
                    }

                } else {
                    Logger.LOG(TAG, " item.getAuthor() == null");
                }
                PublicMethod.openInputMethod(mCommentEdt);
                popupWindow.dismiss();
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Delete state starts here with on=true; each branch below ends it with on=false,
              // either directly or through the handler.
              sendDeleteViewGone(true);
                // With no id there is nothing to delete on the server: the first row whose id
                // contains "temp" is removed locally, the list is refreshed and the delete state
                // ends.
                if (TextUtils.isEmpty(item.get_id())) {

                    for (int i = 0; i < commentList.size(); i++) {
                        if (commentList.get(i).get_id().contains("temp")) {
                            commentList.remove(i);
                            break;
                        }
                    }
                    adapter.setmDatas(commentList);
                    adapter.notifyDataSetChanged();
                    if (commentList.size() == 0) {
                        emptyView(true);
                    }
                    sendDeleteViewGone(false);
                } else {
                    startDeleteCommentTask(item.get_id());
                }
                popupWindow.dismiss();


            }
        });


        // A background drawable is set so a focusable popup can be dismissed by touching outside
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.LOG(TAG, "popupWindow disimis>>>");
                activity.setTransparentLayout(false);
            }
        });

        popupWindow.showAtLocation(view,
                Gravity.CENTER,0, 0);
        activity.setTransparentLayout(true);

    }

    /**
     * Asks the server to delete one comment. An ok of "1" reports to the host activity and posts
     * DELETE_COMMENT_DONE with the id; any other reply or an exception posts DELETE_COMMENT_FAIL.
     */
    private void startDeleteCommentTask(final String commentid) {
        String channelId = IdolUtil.getChanelId(getActivity());
        String imei = IdolUtil.getIMEI(getActivity());
        String mac = IdolUtil.getMac(getActivity());
        StarLightWallCommentDeleteRequest.Builder builder = new StarLightWallCommentDeleteRequest.Builder(channelId, imei, mac, starid, commentid);
        deleteCommentRequest = builder.create();
        RestHttpUtil.getInstance(getActivity()).request(deleteCommentRequest, new ResponseListener<StarLightWallCommentDeleteResponse>() {
            @Override
            public void onComplete(StarLightWallCommentDeleteResponse response) {
                if(response != null && response.getOk().equalsIgnoreCase("1")){
                    getThisActivity().startInitsensorsDatavideocommentdel();
                    Message message = Message.obtain();
                    message.what = DELETE_COMMENT_DONE;
                    message.obj = commentid;
                    handler.sendMessage(message);
                }else{
                    handler.sendEmptyMessage(DELETE_COMMENT_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                handler.sendEmptyMessage(DELETE_COMMENT_FAIL);
            }
        });
    }
    /**
     * attitude 1 praises and 0 unpraises; the UI has already been updated by the click handler. On
     * completion the host gets the inverted value (1 gives 0, 0 gives 1), and both completion and
     * exception clear onDealingPraise.
     */
    private void startPraiseTask(final int attitude, String commentId) {

        StarPlanNewsCommentAttitudeRequest.Builder builder = new StarPlanNewsCommentAttitudeRequest.Builder(starid, attitude + "", commentId);
        StarPlanNewsCommentAttitudeRequest starPlanNewsCommentAttitudeRequest = builder.create();
        RestHttpUtil.getInstance(getActivity()).request(starPlanNewsCommentAttitudeRequest, new ResponseListener<StarPlanNewsCommentAttitudeResponse>() {
            @Override
            public void onComplete(StarPlanNewsCommentAttitudeResponse response) {
                Logger.LOG(TAG, ">>>>starPlanNewsCommentAttitudeResponse Finish>>>>");
                if (attitude == 1) {
                    getThisActivity().startInitsensorsDatavideocommentlike(0);
                } else if (attitude == 0) {
                    getThisActivity().startInitsensorsDatavideocommentlike(1);
                }
                onDealingPraise = false;
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG, e.toString());
                onDealingPraise = false;
            }
        });
    }

    /**
     * Written by the text watcher and read by sendComment before anything is sent.
     */
    private boolean contentLenExceed = false;

    /**
     * Enforces CONTENT_NUM_LIMITED as measured by StringUtil.checkLen, and switches the send icon
     * between its active and disabled images.
     */
    private TextWatcher contentTextChangedListener = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is captured before trimming because deletions remove characters just
            // before the cursor.
            editStart = mCommentEdt.getSelectionStart();
            editEnd = mCommentEdt.getSelectionEnd();

            int contentLen = StringUtil.checkLen(s.toString());
            Logger.LOG(TAG, ">>>>>==== contentLen ==" + contentLen);

            if (contentLen > CONTENT_NUM_LIMITED) {

                UIHelper.ToastMessage(getActivity(), getResources().getString(R.string.interactive_comment_text_limit_error));
                contentLenExceed = true;
            } else {
                contentLenExceed = false;
            }

            // 循环判断最新的内容是否超过输入框的上限，超过的话，多余的内容将会被删除
            mCommentEdt.removeTextChangedListener(this);
            // Each pass deletes one character before the cursor when the selection is empty, then
            // moves both ends back. E.g. a measure of 51 with the cursor at 51 removes the
            // character at 50 and leaves the cursor at 50.
            while (StringUtil.checkLen(s.toString()) > CONTENT_NUM_LIMITED) { // 当输入字符个数超过限制的大小时，进行截断操作
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;

            }
            mCommentEdt.addTextChangedListener(this);
            // Trimmed to the limit, the text can be sent.
            contentLenExceed = false;
            String commentContent = s.toString();
            //根据是否有内容判断发送按钮的图标
            if (commentContent != null && !commentContent.equalsIgnoreCase("")) {
                IdolApplication.getImageLoader().cacheResourceImage(
                        new ImageWrapper(mSendIv), R.drawable.ic_navbar_send_red);
            }else{
                IdolApplication.getImageLoader().cacheResourceImage(
                        new ImageWrapper(mSendIv), R.drawable.ic_navbar_send_disabled);
            }
        }
    };



    /**
     * 评论字数限制
     */

    private static final int CONTENT_NUM_LIMITED = 50;

    /**
     * Value sent as starid in list, send, delete, praise and report requests.
     */
    public int getStarid() {
        return starid;
    }

    /**
     * Must be called before onViewCreated for the first page request to carry the id.
     */
    public void setStarid(int starid) {
        this.starid = starid;
    }

    /**
     * Handles "send_comment" broadcasts by passing the "text" extra to sendComment, the same path
     * as tapping send; a missing extra is null and hits the empty-comment toast.
     */
    class VideoDetailCommentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("send_comment")) {
                String text = intent.getStringExtra("text");
                Logger.LOG(TAG, "发送评论：" + text);
                sendComment(text);
            }
        }
    }

    /**
     * Unregisters only when a receiver exists and the activity is still attached; any exception
     * from unregistering, such as the receiver not being registered, is ignored.
     */
    @Override
    public void onDestroy() {
        Logger.LOG(TAG, "onDestroy>>>>");
        try {
            if (receiver != null && getActivity() != null){
                getActivity().unregisterReceiver(receiver);
            }
        }catch (Exception e){

        }
        super.onDestroy();
    }
}
