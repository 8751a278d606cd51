/*
 * Shows the user's locally saved video drafts in a list and lets the user open a draft in the
 * publish screen, delete it, or start a new upload. Drafts are read from
 * IdolVideoParamListSharedPreference when the view is created and again on each later resume, and
 * every change pushes the draft count to the host MyVideoActivity through setThreeNum. Deleting
 * goes through two shared fields, delPosition and idolVideoLocal, which showPopupWindow sets and
 * which both the popup's delete button and onClickConfirm read. A phone-binding check runs a REST
 * request on a worker thread, and its outcome returns as a Message through the weak-reference
 * handler, which shows either the upload dialog or the not-bound dialog.
 */
package com.ixrivex.android.activity.main.uservideo;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.IdolRemindDialog;
import com.ixrivex.android.activity.main.dialog.NotBindPhoneMainUserVideoMainDialog;
import com.ixrivex.android.activity.main.dialog.UploadingVideoDialog;
import com.ixrivex.android.activity.main.quanzi.publish.MainFragmentMainQuanziHuatiPublishNew;
import com.ixrivex.android.apis.GetBindPhonestatusRequest;
import com.ixrivex.android.apis.GetBindPhonestatusResponse;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolVideoParamListSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the callback target for the upload-choice dialog and the
 * remind dialog; the overridden onClick* methods further down are those callbacks.
 */
public class MyVideoDraftsFragment extends BaseFragment implements View
        .OnClickListener, UploadingVideoDialog.DiaologClickCallBack, IdolRemindDialog
        .DiaologClickCallBack {
    private final static String TAG = MyVideoDraftsFragment.class.getSimpleName();
    /**
     * Drafts currently bound to the adapter; reloading from storage replaces the whole list, and a
     * delete removes one entry from it in place.
     */
    private List<IdolVideoLocal> mDatas = new ArrayList<IdolVideoLocal>();
    private BaseAdapterHelper adapter;
    private ListView listview;
    private View mBottomEditeView;
    private ImageView mRefreshIv;
    private View mNoWifi;
    private RelativeLayout mLoadingRelayout;
    private TextView mSelecteAllTv;
    private RelativeLayout mDeleteRelayout;
    private RelativeLayout mEmptyView;
    private TextView mUplaodViewTv;
    private boolean flag;
    private MyVideoActivity ac;
    /**
     * Position and draft of the row whose popup was opened last. Both delete paths act on these
     * values, so they are only meaningful after showPopupWindow has run.
     */
    private int delPosition;
    private IdolVideoLocal idolVideoLocal;
    /**
     * Starts false so the first onResume, which comes right after onViewCreated has already loaded
     * the list, skips a second load; each later resume reloads.
     */
    private boolean once;
    private boolean isAllSelected;
    private NotBindPhoneMainUserVideoMainDialog notBindPhoneMainUserVideoMainDialog;
    private RestHttpUtil restHttpUtil;

    /**
     * Public so the host activity can match the result of the video picker started in chooseVideo,
     * since that result is delivered to the activity and not to this fragment.
     */
    public static final int REQUEST_CODE = 0x000003eb;

    /**
     * Message codes that tell doHandlerStuff which outcome of the phone-binding request arrived:
     * success, a non-success reply, or a request exception.
     */
    private static final int INIT_PHONE_BIND_STATUS_DONE = 171474;
    private static final int INIT_PHONE_BIND_STATUS_FAIL = 171476;
    private static final int INIT_PHONE_BIND_STATUS_ERROR = 171478;

    myHandler handler = new myHandler(this);
    /**
     * Forwards each message to doHandlerStuff on the fragment it holds through
     * WeakReferenceHandler, so the worker thread never calls UI code directly.
     */
    private static class myHandler extends WeakReferenceHandler<MyVideoDraftsFragment> {
        public myHandler(MyVideoDraftsFragment reference) {
            super(reference);
        }

        @Override public void handleMessage(MyVideoDraftsFragment reference, Message msg)
        {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Runs the UI step for a phone-binding result. Both dialog branches use
     * notBindPhoneMainUserVideoMainDialog, which exists only after onViewCreated, so a message
     * must not arrive before that.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_PHONE_BIND_STATUS_DONE:
                Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_done>>>>");
                UploadingVideoDialog uploadingVideoDialog = new UploadingVideoDialog.Builder
                        (getActivity()).create();
                uploadingVideoDialog.setClickCallBack(this);
                uploadingVideoDialog.show();
                break;
            case INIT_PHONE_BIND_STATUS_FAIL:
                Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_fail>>>>");
                // Any reply that is null, lacks ok, or has ok other than "1" ends here with a
                // fixed tip asking the user to bind a phone.
                notBindPhoneMainUserVideoMainDialog.setTipText("需要绑定手机才能发布哦");
                notBindPhoneMainUserVideoMainDialog.show();
                break;

            case INIT_PHONE_BIND_STATUS_ERROR:
                Logger.LOG(TAG, ">>>>++++++init_phone_bind_status_error>>>>");
                // The exception path sends its message as "tipText" in the bundle; the dialog is
                // shown only when that text is present.
                Bundle bundle = msg.getData();
                if(bundle != null)
                {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra != null>>>>");
                    String tipText = bundle.getString("tipText");
                    // Empty text and the literal word "null", in any case, are treated as missing,
                    // so no dialog appears and only a log line is written.
                    if (tipText != null && !tipText.equalsIgnoreCase("") && !tipText
                            .equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>++++++tipText != null>>>>");
                        notBindPhoneMainUserVideoMainDialog.setTipText(tipText);
                        notBindPhoneMainUserVideoMainDialog.show();
                    }
                    else
                    {
                        Logger.LOG(TAG, ">>>>++++++tipText == null>>>>");
                    }
                }
                else
                {
                    Logger.LOG(TAG, ">>>>++++++bundleExtra == null>>>>");

                }
                break;
            default:
                break;

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_my_video_drafts, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, "onViewCreated()");
        // initView must run first: initAdapter calls listview.setAdapter, and the scroll listener
        // set in initView reads the adapter field only once scrolling starts.
        initView(view);
        initAdapter();
        showLoadingView(true);
        // The fragment must be hosted by MyVideoActivity; any other host fails this cast.
        ac = (MyVideoActivity) getActivity();
        mDatas = IdolVideoParamListSharedPreference.getInstance()
                .getIdolVideoLocalItemArrayList(getActivity());
        // Any non-null result, even an empty list, takes this branch and shows the list; only a
        // null result shows the empty view and sets the count to 0.
        if (mDatas != null && mDatas.size() >= 0) {
            Logger.LOG(TAG, "缓存的草稿箱视频：" + mDatas.size());
            ac.setThreeNum(mDatas.size());
            adapter.setmDatas(mDatas);
            adapter.notifyDataSetChanged();
            showLoadingView(false);
        } else {
            ac.setThreeNum(0);
            Logger.LOG(TAG, "草稿箱为空");
            showEmptyView(true);
            showLoadingView(false);
        }

        // Both objects are created here, after the data load, and startInitPhoneBindstatusDataTask
        // uses restHttpUtil, so the binding check can only start once this method has finished.
        restHttpUtil = RestHttpUtil.getInstance(IdolApplication.getContext());
        notBindPhoneMainUserVideoMainDialog = new NotBindPhoneMainUserVideoMainDialog.Builder
                (ac, ac).create();
    }

    private void initView(View view) {
        listview = (ListView) view.findViewById(R.id.listview);
        mLoadingRelayout = (RelativeLayout) view.findViewById(R.id.rl_load);
        mRefreshIv = (ImageView) view.findViewById(R.id.imgv_refresh);
        mNoWifi = view.findViewById(R.id.view_empty);

        mBottomEditeView = view.findViewById(R.id.view_bottom);
        mSelecteAllTv = (TextView) mBottomEditeView.findViewById(R.id.tv_select_all);
        mDeleteRelayout = (RelativeLayout) mBottomEditeView.findViewById(R.id.rl_delete);

        mEmptyView = (RelativeLayout) view.findViewById(R.id.rl_no_video);
        mUplaodViewTv = (TextView) view.findViewById(R.id.tv_upload_video);
        mUplaodViewTv.setOnClickListener(this);
        mDeleteRelayout.setOnClickListener(this);
        // No dividers, transparent cache hint and a transparent selector, so tapping a row draws
        // no highlight.
        listview.setDivider(null);
        listview.setCacheColorHint(0);
        listview.setSelector(new ColorDrawable(0));

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // The adapter's busy flag is passed to image loading in convert: true while the
                // list is dragged or flung, false when it stops.
                switch (scrollState) {
                    // 当不滚动时
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        //网络图片资源加载
                        adapter.setBusy(false);
                        // Rebinding when the list goes idle lets the visible rows load the images
                        // that were held back during the scroll.
                        adapter.notifyDataSetChanged();
                        break;
                    // 正在滚动时
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        //网络图片禁止资源加载
                        adapter.setBusy(true);
                        break;
                    // 滚动时
                    case OnScrollListener.SCROLL_STATE_FLING:
                        //网络图片禁止资源加载
                        adapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Only writes a log line once the last row comes into view with the list scrolled
                // off its first row; no data is loaded here.
                if (firstVisibleItem != 0) {
                    if (visibleItemCount + firstVisibleItem == totalItemCount) {
                        Logger.LOG("debug", "自动加载");
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Binds one IdolVideoLocal per row. The list passed in is replaced through setmDatas once
        // onViewCreated reads storage.
        adapter = new BaseAdapterHelper<IdolVideoLocal>(getActivity(), mDatas, R.layout
                .list_item_my_video_drafts) {
            @Override
            public void convert(final MyViewHolder viewHolder, final IdolVideoLocal item, int
                    position) {
                final int i = position;
                // Only the first row shows the view with id view; the others hide it and take no
                // space for it.
                if (i == 0) {
                    viewHolder.setVisibility(R.id.view, View.VISIBLE);
                } else {
                    viewHolder.setVisibility(R.id.view, View.GONE);
                }
                // A draft with no title shows the stored user name followed by a fixed suffix.
                if (TextUtils.isEmpty(item.getVideo_title())) {
                    viewHolder.setText(R.id.tv_video_title, UserParamSharedPreference.getInstance
                            ().getUserName(getActivity()) + "的原创" + "视频");
                } else {
                    viewHolder.setText(R.id.tv_video_title, item.getVideo_title());
                }
                if (item.getVideo_idol() != null && !TextUtils.isEmpty(item.getVideo_idol()
                        .getName())) {
                    viewHolder.setVisibility(R.id.tv_star, View.VISIBLE);
                    viewHolder.setText(R.id.tv_star, item.getVideo_idol().getName());
                } else {
                    viewHolder.setVisibility(R.id.tv_star, View.INVISIBLE);
                }
                // The stored time is parsed as a long before formatting, so a non-numeric value
                // throws NumberFormatException; an empty value leaves the time text unset.
                if (!TextUtils.isEmpty(item.getVideo_time())) {
                    viewHolder.setText(R.id.tv_video_time, StringUtil.longToDateFormater27(Long
                            .parseLong(item.getVideo_time())));
                }

                if (!TextUtils.isEmpty(item.getVideo_face_photo())) {
                    // isBusy() is passed through so no cover image loads while the list is
                    // scrolling.
                    PublicMethod.setUserHeadImg(getActivity(), (ImageView) viewHolder.getView(R
                            .id.iv_video), item.getVideo_face_photo(), isBusy());
                }
                // State 5 marks a draft whose video can't be used: the row shows the error views,
                // hides the time and draws the title in the line color.
                if (item.getUploadState() == 5) {
                    viewHolder.setVisibility(R.id.rl_no_file_error, View.VISIBLE);
                    viewHolder.setVisibility(R.id.tv_file_error, View.VISIBLE);
                    viewHolder.setVisibility(R.id.tv_video_time, View.GONE);
                    viewHolder.setTextColor(R.id.tv_video_title, getResources().getColor(R.color
                            .idol_normal_color_line));
                } else {
                    viewHolder.setVisibility(R.id.rl_no_file_error, View.GONE);
                    viewHolder.setVisibility(R.id.tv_file_error, View.GONE);
                    viewHolder.setVisibility(R.id.tv_video_time, View.VISIBLE);
                    viewHolder.setTextColor(R.id.tv_video_title, getResources().getColor(R.color
                            .textview_color_transparent_85));
                }

                viewHolder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a state-5 row offers deletion; any other state opens the
                        // publish screen only if the video file still exists on disk.
                        if (item.getUploadState() == 5) {
                            //上传失败，这个状态点击为删除哦。
                            showPopupWindow(viewHolder.getView(R.id.rl_root), item, i);
                        } else {
                            File file = new File(item.getVideo_path());
                            if (file.exists()) {

                                Intent intent = new Intent();
                                //启动一个新的task
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The activity is started with FLAG_ACTIVITY_NEW_TASK, and the
                                // draft travels as a Parcelable under "idolVideoLocal" with a
                                // fixed "from" marker.
                                intent.setClass(getActivity(), MainFragmentMainQuanziHuatiPublishNew
                                        .class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 100741);
                                bundle.putParcelable("idolVideoLocal", item);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            } else {
                                // A missing file marks the draft as state 5 and saves it. The
                                // whole list is then reloaded from storage, so this row redraws
                                // with the error styling.
                                item.setUploadState(5);
                                IdolVideoParamListSharedPreference.getInstance()
                                        .updateIdolVideoLocalItem(getActivity(), item);
                                mDatas = IdolVideoParamListSharedPreference.getInstance()
                                        .getIdolVideoLocalItemArrayList(getActivity());
                                adapter.setmDatas(mDatas);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

                viewHolder.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The more button opens the same delete popup as a tap on a state-5 row.
                        showPopupWindow(viewHolder.getView(R.id.rl_root), item, i);
                    }
                });
            }

        };
        listview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The empty-state upload text opens the shoot-or-upload dialog directly, without the
        // phone-binding check.
        if (v == mUplaodViewTv) {
            UploadingVideoDialog uploadingVideoDialog = new UploadingVideoDialog.Builder
                    (getActivity()).create();
            uploadingVideoDialog.setClickCallBack(this);
            uploadingVideoDialog.show();
        }
        else if (v == mDeleteRelayout) {
            // Asks for confirmation only when drafts exist; confirming calls onClickConfirm, which
            // deletes the draft and position stored by the last showPopupWindow.
            if (mDatas != null && mDatas.size() > 0) {
                IdolRemindDialog idolRemindDialog = new IdolRemindDialog.Builder(getActivity())
                        .create();
                idolRemindDialog.setClickCallBack(this);
                idolRemindDialog.setTvRemind("确定要删除视频吗");
                idolRemindDialog.show();
            }
        }
    }

    @Override
    public void onClickCancle() {

    }

    /**
     * Loads the refresh animation on every call. true spins mRefreshIv and makes the list
     * invisible while it keeps its layout space; false stops the spin and shows the list again.
     */
    public void showLoadingView(boolean isShowLoading) {

        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.refresh_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        if (isShowLoading == true) {
            mRefreshIv.startAnimation(operatingAnim);
            mLoadingRelayout.setVisibility(View.VISIBLE);
            listview.setVisibility(View.INVISIBLE);
        } else if (isShowLoading == false) {
            mRefreshIv.clearAnimation();
            mLoadingRelayout.setVisibility(View.INVISIBLE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示popwindow
     */
    private void showPopupWindow(View anchor, final IdolVideoLocal item, int i) {
        // This local ac hides the field of the same name; the delete listener below uses this
        // local value.
        final MyVideoActivity ac = (MyVideoActivity) getActivity();
        // Stored in fields rather than used only inside the listener, so onClickConfirm can act on
        // the same draft later.
        delPosition = i;
        idolVideoLocal = item;
        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.popup_video_delete,
                null);
        LinearLayout ll_delete = (LinearLayout) popview.findViewById(R.id.ll_delete);
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);// 后面俩个参数是宽和高
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Removes the draft from storage by object, then removes it from the in-memory
                // list by position. Example: with 3 drafts and position 1 deleted, 2 remain and
                // the count becomes 2.
                IdolVideoParamListSharedPreference.getInstance().delIdolVideoLocalItem
                        (getActivity(), idolVideoLocal);
                if (mDatas != null && mDatas.size() > 0) {
                    mDatas.remove(delPosition);
                    ac.setThreeNum(mDatas.size());
                }
                adapter.setmDatas(mDatas);
                adapter.notifyDataSetChanged();
                // Deleting the last draft brings the size to 0, so the empty view appears and the
                // count is set to 0 again.
                if (mDatas == null || mDatas.size() <= 0) {
                    showEmptyView(true);
                    ac.setThreeNum(0);
                }
            }
        });
        // The popup uses a transparent background and is centred on the row's root view with no
        // offset.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Logger.LOG(TAG, "popupWindow disimis>>>");
            }
        });
        // 设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void showEmptyView(boolean isShowEmptyView) {
        if (isShowEmptyView == true) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void editeStateChange(int state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the second resume onward the list is reloaded, for example after returning from the
        // publish screen, so edits saved there show up.
        if (once) {
            mDatas = IdolVideoParamListSharedPreference.getInstance()
                    .getIdolVideoLocalItemArrayList(getActivity());
            // As in onViewCreated, an empty non-null list takes this branch, which hides the empty
            // view.
            if (mDatas != null && mDatas.size() >= 0) {
                Logger.LOG(TAG, "缓存的草稿箱视频：" + mDatas.size());
                ac.setThreeNum(mDatas.size());
                adapter.setmDatas(mDatas);
                adapter.notifyDataSetChanged();
                showLoadingView(false);
                showEmptyView(false);
            } else {
                ac.setThreeNum(0);
                Logger.LOG(TAG, "草稿箱为空");
                // A null result binds a fresh empty list to the adapter but leaves mDatas null;
                // the delete paths check for null before using it.
                ArrayList<IdolVideoLocal> idolVideoLocalArrayList = new ArrayList<IdolVideoLocal>();
                adapter.setmDatas(idolVideoLocalArrayList);
                adapter.notifyDataSetChanged();
                showEmptyView(true);
                showLoadingView(false);
            }
        }
        once = true;
    }


    @Override
    public void onClickShot() {
        // Only writes a log line on API level 15 or later; on older systems it shows a toast
        // saying shooting is not supported.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        Logger.LOG(TAG, ">>>>++++++currentapiVersion == " + currentapiVersion);
        if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Logger.LOG(TAG, ">>>>++++++currentapiVersion >= android.os.Build.VERSION_CODES" +
                    ".ICE_CREAM_SANDWICH_MR1>>>>>>");
        } else {
            Logger.LOG(TAG, ">>>>++++++currentapiVersion < android.os.Build.VERSION_CODES" +
                    ".ICE_CREAM_SANDWICH_MR1>>>>>>");
            UIHelper.ToastMessage(getActivity(), "当前手机系统版本不支持拍摄 , 请升级手机系统到4.0.3版本或以上");
        }
    }

    @Override
    public void onClickUpload() {

        // The upload choice opens the system video picker.
        chooseVideo();
    }

    @Override
    public void onClickConfirm() {
        // Does the same work as the popup's delete button, using delPosition and idolVideoLocal
        // from the last showPopupWindow call.
        IdolVideoParamListSharedPreference.getInstance().delIdolVideoLocalItem(getActivity(),
                idolVideoLocal);
        if (mDatas != null && mDatas.size() > 0) {
            mDatas.remove(delPosition);
            ac.setThreeNum(mDatas.size());
        }
        adapter.setmDatas(mDatas);
        adapter.notifyDataSetChanged();
        if (mDatas == null || mDatas.size() <= 0) {
            showEmptyView(true);
            ac.setThreeNum(0);
        }
    }

    /**
     * 选择视频文件
     */
    public void chooseVideo() {
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            // Started on the activity, so the picked video comes back in the activity's
            // onActivityResult under REQUEST_CODE. A failure here, such as no app handling the
            // intent, is printed and swallowed.
            getActivity().startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new thread on each call; call this only after onViewCreated, since the thread uses
     * restHttpUtil.
     */
    public void startInitPhoneBindstatusDataTask(String userid) {
        Logger.LOG(TAG, ">>>>++++++startInitPhoneBindstatusDataTask>>>>>>>>>>>>>");
        InitPhoneBindstatusDataTask initPhonebindstatusDataTask = new InitPhoneBindstatusDataTask
                (userid);
        initPhonebindstatusDataTask.start();
    }

    /**
     * Worker thread for one phone-binding check of userid; its result returns to the UI thread
     * only through handler messages.
     */
    class InitPhoneBindstatusDataTask extends Thread {
        private String userid;


        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitPhoneBindstatusDataTask(String userid) {
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();

            // Channel id, IMEI and MAC are read from the application context, so they don't depend
            // on the fragment being attached.
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext()
                    .getApplicationContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());

            Logger.LOG(TAG, ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG(TAG, ">>>>>>++++++imei ==" + imei);
            Logger.LOG(TAG, ">>>>>>++++++mac ==" + mac);

            GetBindPhonestatusRequest getBindphonestatusRequest = new
                    GetBindPhonestatusRequest.Builder(channelId, imei, mac, userid, 4).create();
            restHttpUtil.request(getBindphonestatusRequest, new ResponseListener
                    <GetBindPhonestatusResponse>() {


                @Override
                public void onComplete(GetBindPhonestatusResponse response) {
                    // Success requires a non-null reply whose ok field equals "1", ignoring case;
                    // anything else, including a null reply, is reported as a failure.
                    if (response != null && response.getOk() != null && response.getOk()
                            .equalsIgnoreCase("1")) {
                        Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse != null");
                        Message msg = Message.obtain();
                        msg.what = INIT_PHONE_BIND_STATUS_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        // Message.obtain reuses a pooled message; the handler then shows the
                        // upload dialog on the UI thread.
                        handler.sendMessage(msg);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++GetBindPhonestatusResponse == null");

                        Message msg = Message.obtain();
                        msg.what = INIT_PHONE_BIND_STATUS_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", userid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    // The exception's description is passed as "tipText"; doHandlerStuff shows it
                    // only when it is non-empty and not the word "null".
                    Message msg = Message.obtain();
                    msg.what = INIT_PHONE_BIND_STATUS_ERROR;
                    Bundle bundle = new Bundle();
                    bundle.putString("tipText", error.getDescription());
                    bundle.putString("userid", userid);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });
        }
    }
}
