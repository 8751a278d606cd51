/*
 * Runs the danmu (bullet comment) and gift area under a video: a list of chat and gift rows, a
 * text popup for sending comments, and a gift panel for sending gifts. Every row comes from
 * mDanmuData. addDanmuMessage and addGiftMessage append to that list, refresh the adapter and
 * scroll to the end. Gift sends and bean-count fetches go through RestHttpUtil, and their results
 * come back to the Handler. The Handler then updates the panel, tells the host activity and adds
 * the gift row. The host must be a VideoDetailActivity, because getThisActivity casts to it.
 * videoid comes from the "videoid" argument and cid from setCid; both are sent with each request.
 */
package com.ixrivex.android.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.PayWalletstatusResponse;
import com.ixrivex.android.apis.PresentGiftToVideoRequest;
import com.ixrivex.android.apis.VideoModouTotalRequest;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.GiftDanmu;
import com.ixrivex.android.apis.bean.IdolLiveNewData;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.view.GiftPanelView;
import com.ixrivex.android.util.view.GiftShowLayout;
import com.ixrivex.android.util.view.IdolUserLogoview;

import java.util.ArrayList;

/**
 * 视频-弹幕
 *
 */

public class VideoDetailDanmuFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = VideoDetailDanmuFragment.class.getSimpleName();

    private RelativeLayout mRootView;
    private RelativeLayout mRlDanmuGift;
    private ListView listview;
    /**
     * Backing list shared with the adapter; each add or clear is followed by setmDatas and
     * notifyDataSetChanged, so the list and the adapter stay in step.
     */
    private ArrayList<GiftDanmu> mDanmuData = new ArrayList<>();
    private BaseAdapterHelper<GiftDanmu> adapter;
    private GiftPanelView mGiftPanelView;
    private GiftShowLayout mGiftShowView;
    private Context context;
    /**
     * Set only through setCid; sent with gift and bean-count requests and passed to the rank
     * screen.
     */
    private String cid;
    /**
     * Read from the "videoid" fragment argument in onViewCreated, so requests made before then
     * send it as null.
     */
    private String videoid;
    private EditTextPopupWindow popupWindow;

    public String getCid() {
        return cid;
    }


    /**
     * Storing the id at once starts a bean-count fetch, which uses this cid together with whatever
     * videoid is already set.
     */
    public void setCid(String cid) {
        this.cid = cid;
        startGetVideoModouTask();
    }

    private ImageView mIvGift;
    private TextView mTvSendDanmu;

    /**
     * The bundle must carry a "videoid" string, because onViewCreated reads it through
     * getArguments().
     */
    public static VideoDetailDanmuFragment newInstance(Bundle bundle) {
        VideoDetailDanmuFragment fragment = new VideoDetailDanmuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Android recreates fragments with this public no-argument constructor, so any state must
     * travel in the arguments bundle.
     */
    public VideoDetailDanmuFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_video_detail_danmu, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context is used for preferences, toasts, requests and the adapter, so
        // none of them holds the activity.
        context = IdolApplication.getContext();

        // The popup must exist before initView, which installs its send callback and dismiss
        // listener.
        popupWindow = new EditTextPopupWindow(getActivity());
        initView(view);

        videoid = (String) getArguments().get("videoid");
        Logger.LOG(TAG, "视频id：" + videoid);

    }


    /**
     * Looks up the views, then wires the buttons, the popup callbacks, the gift panel listener,
     * the adapter and the scroll listener, in that order.
     */
    private void initView(View view) {
        mRootView = (RelativeLayout) view.findViewById(R.id.root);
        listview = (ListView) view.findViewById(R.id.listview);
        mIvGift = (ImageView) view.findViewById(R.id.iv_gift);
        mTvSendDanmu = (TextView) view.findViewById(R.id.tv_danmu);
        mGiftShowView = (GiftShowLayout) view.findViewById(R.id.view_gift_show);
        mGiftPanelView = (GiftPanelView) view.findViewById(R.id.view_gitf_panel);
        mRlDanmuGift = (RelativeLayout) view.findViewById(R.id.rl_danmu_gift);

        mIvGift.setOnClickListener(this);
        mTvSendDanmu.setOnClickListener(this);

        popupWindow.setCallback(new EditTextPopupWindow.EditTextPopupCallback() {
            @Override
            public void onSendClick(String msg) {
                //发弹幕
                UserInfo selfInfo = new UserInfo();
                selfInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                selfInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                selfInfo.setNickname(UserParamSharedPreference.getInstance().getNickName(context));
                String headUrl = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
                selfInfo.setImage(new ImgItem(headUrl, headUrl, headUrl));
                addDanmuMessage(msg, selfInfo, true);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the translucent backdrop that onClick showed just before opening the
                // popup.
                getThisActivity().setTransparentBgVisibility(View.INVISIBLE);
            }
        });


        initGiftPanelListener();
        initAdapter();
        //滑动控制图片
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // While the list flings or is dragged, the adapter is marked busy and the flag
                // reaches each avatar view. On idle the flag clears and notifyDataSetChanged
                // rebinds the visible rows with busy false.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        adapter.setBusy(true);
                        break;
                    case SCROLL_STATE_IDLE:
                        adapter.setBusy(false);
                        //加载数据
                        adapter.notifyDataSetChanged();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        adapter.setBusy(true);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * convert hands each row to setDanmuData with the adapter's busy flag at bind time.
     */
    private void initAdapter()
    {
        adapter = new BaseAdapterHelper<GiftDanmu>(context,mDanmuData,R.layout.list_item_video_danmu) {

            @Override
            public void convert(MyViewHolder helper, GiftDanmu item, int position) {
                setDanmuData(helper,item,position,isBusy());
            }
        };
        listview.setAdapter(adapter);
    }

    /**
     * Each row holds a gift layout and a message layout and shows exactly one of them. Visibility
     * is set both ways because rows are recycled. A null item leaves the row as it was.
     */
    private void setDanmuData(MyViewHolder helper, GiftDanmu item, final int position, final boolean isBusy){
        if(item == null)
        {
            return;
        }

        final UserInfo userinfo = item.getUserinfo();
        IdolUserLogoview logoview = (IdolUserLogoview) helper.getView(R.id.idol_user_info);
        logoview.initViewData(IdolApplication.getContext(),userinfo, userinfo.getPendant(),isBusy,91);

        Gift mGift = item.getGift();
        // A row with a gift shows the nickname followed by the gift description; otherwise it
        // shows the name, the message and the badges.
        if(item.getGift() != null){
            helper.setText(R.id.tv_sender, userinfo.getNickname() + mGift.getGift_desc());
            helper.setVisibility(R.id.rl_danmu,View.GONE);
            helper.setVisibility(R.id.rl_gift,View.VISIBLE);
        }else {
            helper.setText(R.id.tv_name,userinfo.getNickname());
            helper.setText(R.id.tv_danmu,item.getMessage());
            //判断是否是vip用户
            if( userinfo.getIs_vip() == 1 ) {
                helper.setVisibility(R.id.imgv_vip,View.VISIBLE);
                helper.setTextColor(R.id.tv_name,getResources().getColor(R.color.vip_name_on));
            } else {
                helper.setVisibility(R.id.imgv_vip,View.GONE);
                helper.setTextColor(R.id.tv_name,getResources().getColor(R.color.vip_name_off));
            }

            // 判断书否是认证用户
            int verify = userinfo.getVerify();
            // The verified badge shows only for verify equal to 1.
            if (verify == 1) {
                helper.setVisibility(R.id.imgv_verify
                        , View.VISIBLE);
            } else {
                helper.setVisibility(R.id.imgv_verify, View.GONE);
            }

            helper.setVisibility(R.id.rl_danmu,View.VISIBLE);
            helper.setVisibility(R.id.rl_gift,View.GONE);
        }

        // Set again on every bind, so a recycled row opens the personal center of the sender it
        // now shows.
        helper.setOnClickListener(R.id.idol_user_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpToPersonalCenter(context,userinfo.get_id());
            }
        });
    }

    @Override
    public void onClick(View v){
        // Both buttons need a login state of 1. Otherwise the gift button calls jumpTouserLogin
        // with no argument, and the comment button calls it with 2.
        if( v == mIvGift ) {
            if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                IdolUtil.jumpTouserLogin();
                return;
            }
            // When offline, a toast is shown and the gift panel stays hidden.
            if(!IdolUtil.checkNet(context))
            {
                UIHelper.ToastMessage(context,getResources().getString(R.string.idol_load_more_network_error));
                return;
            }

            //点击礼物
            mGiftPanelView.setVisibility(View.VISIBLE);
        }
        else if( v == mTvSendDanmu ) {
            if(UserParamSharedPreference.getInstance().getUserLoginState(context) != 1){
                IdolUtil.jumpTouserLogin(2);
                return;
            }
            //判断是否需要实名认证
            boolean needBindphone = IdolUtil.getNeedbindPhone();
            Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needBindphone);
            // If phone binding is required, the bind-phone screen opens with code 1004 instead of
            // the popup.
            if(!needBindphone){//不需要实名认证
                Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                // The backdrop is shown first; the popup's dismiss listener hides it again.
                getThisActivity().setTransparentBgVisibility(View.VISIBLE);
                popupWindow.showAtLocation(mRootView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                PublicMethod.openInputMethod(context);
            }
            else {//需要实名认证
                Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                JumpUtil.jump2BindPhoneAc(IdolApplication.getContext(), 1004);
            }
        }
    }

    /**
     * Appends a gift row for the given sender and refreshes the list the same way addDanmuMessage
     * does.
     */
    public void addGiftMessage(final Gift gift, final UserInfo userInfo, final IdolLiveNewData idolLiveNewData) {
        final GiftDanmu giftDanmu = new GiftDanmu();
        giftDanmu.setGift(gift);
        giftDanmu.setUserinfo(userInfo);
        mDanmuData.add(giftDanmu);

        adapter.setmDatas(mDanmuData);
        adapter.notifyDataSetChanged();

        // After 480 ms the list selects the last index, size minus one; with 5 rows it selects
        // position 4.
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                listview.setSelection(mDanmuData.size() - 1);
            }
        }, 480);

    }





    /**
     * Empties the shared list and refreshes, so the list shows no rows.
     */
    public void clear() {
        mDanmuData.clear();
        adapter.setmDatas(mDanmuData);
        adapter.notifyDataSetChanged();
    }

    /**
     * The null check covers calls made before initView has found the panel.
     */
    public void updateZuan() {
        if (mGiftPanelView != null)
            mGiftPanelView.updateUserDiamodNum();
    }


    /**
     * The work runs on the UI thread through the activity, so callers may be on any thread, but
     * the fragment must be attached. In the code here, only the popup's own sends pass needCommit
     * true.
     */
    public void addDanmuMessage(final String msg, final UserInfo userInfo,final boolean needCommit) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GiftDanmu giftDanmu = new GiftDanmu();
                giftDanmu.setUserinfo(userInfo);
                giftDanmu.setMessage(msg);
                mDanmuData.add(giftDanmu);
                adapter.setmDatas(mDanmuData);
                adapter.notifyDataSetChanged();
                listview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.setSelection(mDanmuData.size() - 1);
                    }
                }, 480);
                if(needCommit)
                {
                    // The message is committed with the activity's current video timestamp, tying
                    // it to the playback position.
                    int videoTimestamp = getThisActivity().getVideoTimestamp();
                    getThisActivity().startCommitDanmuTask(msg,videoTimestamp);
                }
            }
        });
    }

    /**
     * Every use assumes the host is a VideoDetailActivity.
     */
    private VideoDetailActivity getThisActivity() {
        return (VideoDetailActivity) getActivity();
    }


    private int danmuTime = -1;
    /**
     * 礼物回调
     */
    private void initGiftPanelListener() {
        // A null gift is logged and ignored. Otherwise one gift is sent for the current cid at the
        // activity's current video timestamp.
        mGiftPanelView.setClickListener(new GiftPanelView.GiftPanelClickListener() {
            @Override
            public void onRechargeClick() {
                // 充值
                Logger.LOG(TAG, "充值");
                JumpUtil.jump2WalletDetail();
            }

            @Override
            public void onSendClick(Gift gift) {
                if (gift == null) {
                    Logger.LOG(TAG, "发送礼物 == null");
                    return;
                }
                Logger.LOG(TAG, "发送礼物:" + gift.getTitle());
                Logger.LOG(TAG, "发送礼物子集cid:" + cid);
                VideoDetailActivity activity = (VideoDetailActivity) getActivity();
                startPresentGiftTask(gift, cid, 1,activity.getVideoTimestamp());
                Logger.LOG(TAG, "当前视频播放时间毫秒："+activity.getVideoTimestamp());
            }
        });

        mGiftPanelView.setEntranceClickListener(new GiftPanelView.ListEntranceListener() {
            @Override
            public void onListEntranceClick() {
                // The rank screen gets the current user's id as liveUserId and videoid as both
                // roomId and videoId.
                Intent intent = new Intent(context, IdolLiveFragmentRankActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("liveUserId", UserParamSharedPreference.getInstance().getUserId(context));
                mBundle.putString("roomId", videoid);
                mBundle.putString("videoId", videoid);
                mBundle.putString("cid", cid);

                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Skipped when not added, since getChildFragmentManager needs the fragment to be attached.
     */
    public void setGiftPanelData(ArrayList<Gift> giftPanelData) {
        if( !isAdded() )
            return;

        Logger.LOG(TAG, "设置礼物数据:" + giftPanelData.size());
        mGiftPanelView.initAdapter(getChildFragmentManager());
        mGiftPanelView.fillData(giftPanelData);
    }

    /**
     * x and y are screen coordinates, checked against the panel's on-screen rectangle. For
     * example, with the panel covering y 1200 to 1900, a touch at y 300 hides it.
     */
    public void invisiGiftPanel(float x, float y) {
        RectF giftPanelRect = PublicMethod.calcViewScreenLocation(mGiftPanelView);
        if (!giftPanelRect.contains(x, y)) {
            // 如果用户的手指没有按到GiftPanel就设为Invisible
            mGiftPanelView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the no-argument variant, this one does not check the panel for null.
     */
    public void updateZuan(int gift) {
        mGiftPanelView.updateUserDiamodNum(gift);
    }

    /**
     * 赠送礼物
     */
    private void startPresentGiftTask(final Gift gift, String cid, int gift_count, float time) {
        getThisActivity().startInitsensorsDataGiftsend(gift);
        if (!IdolUtil.checkNet(context)) {
            return;
        }

        PresentGiftToVideoRequest request = new PresentGiftToVideoRequest.Builder(videoid, cid, gift.get_id(), gift_count,time)
                .create();

        RestHttpUtil.getInstance(context).request(request, new ResponseListener<NormalResponse>() {
            @Override
            public void onComplete(NormalResponse response) {
                if (response != null && response.getOk().equalsIgnoreCase("1")) {
                    Logger.LOG(TAG, "赠送礼物：" + response.toString());
                    Message msg = handler.obtainMessage(GIFT_PRESENT_DONE);
                    msg.obj = gift;
                    handler.sendMessage(msg);
                } else {
                    Logger.LOG(TAG,"礼物发送失败");
                    handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"礼物发送失败:"+e.toString());
                handler.sendEmptyMessage(GIFT_PRESENT_FAIL);
            }

        });
    }

    /**
     * 获取魔豆数量
     */
    public void startGetVideoModouTask() {
        if (!IdolUtil.checkNet(context)) {
            return;
        }

        VideoModouTotalRequest request = new VideoModouTotalRequest.Builder(videoid,cid)
                .create();

        RestHttpUtil.getInstance(context).request(request, new ResponseListener<PayWalletstatusResponse>() {
            @Override
            public void onComplete(PayWalletstatusResponse response) {
                if(response != null)
                {
                    Logger.LOG(TAG, "获取视频魔豆数量：" + response.toString());
                    Message msg = handler.obtainMessage(GET_VIDEO_MODOU_DONE);
                    msg.arg1 = Integer.parseInt(response.bean_num);
                    handler.sendMessage(msg);
                }
                else
                {
                    Logger.LOG(TAG,"获取魔豆 response = null");
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG(TAG,"获取魔豆失败:"+e.toString());
            }
        });
    }

    /**
     * Codes for Handler messages: GIFT_PRESENT_DONE and GIFT_PRESENT_FAIL for gift sends, and
     * GET_VIDEO_MODOU_DONE and GET_VIDEO_MODOU_FAIL for bean-count fetches.
     */
    private static final int GIFT_PRESENT_DONE = 0;
    private static final int GIFT_PRESENT_FAIL = 1;
    private static final int GET_VIDEO_MODOU_DONE = 2;
    private static final int GET_VIDEO_MODOU_FAIL = 3;
    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment; the REST
     * callbacks post here so that UI changes run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A successful gift updates the counts on both the activity and the panel with the
                // gift's value. It then builds the current user from preferences, gives the
                // activity the display item through giftReceive, and appends the gift row.
                case GIFT_PRESENT_DONE:
                    // Stops if the fragment is no longer attached to an activity.
                    if (getThisActivity() == null)
                        break;
                    Gift mGift = (Gift) msg.obj;
                    String btnName = UserParamSharedPreference.getInstance().getNickName(context);

                    getThisActivity().updateZuan(mGift.getValue());
                    updateZuan(mGift.getValue());

                    UserInfo selfInfo = new UserInfo();
                    selfInfo.set_id(UserParamSharedPreference.getInstance().getUserId(context));
                    selfInfo.setNickname(btnName);
                    String headUrl = UserParamSharedPreference.getInstance().getUserHeadThumbnailUrl(context);
                    selfInfo.setImage(new ImgItem(headUrl, headUrl, headUrl));
                    selfInfo.setIs_vip(UserParamSharedPreference.getInstance().getUserIsVip(context));
                    IdolLiveNewData idolLiveNewData = PublicMethod.creatGiftShowViewItem(context, mGift, selfInfo);
                    getThisActivity().giftReceive(mGift, btnName, idolLiveNewData);
                    addGiftMessage(mGift, selfInfo, idolLiveNewData);
                    break;
                case GIFT_PRESENT_FAIL:
                    break;
                case GET_VIDEO_MODOU_FAIL:
                    break;
                case GET_VIDEO_MODOU_DONE:
                    int modouNum = msg.arg1;
                    mGiftPanelView.updateModouNum(modouNum);
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroy() {
        // Drops Handler messages still queued, so none of them is handled after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
