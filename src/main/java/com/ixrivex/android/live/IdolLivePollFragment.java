/*
 * Shows a voting panel for a live stream: a list of candidates with vote buttons, a vertically
 * scrolling tips banner, a close button and a feedback link. The views are bound in onCreateView
 * and the adapter is built in onViewCreated, so the host must call setData only after that;
 * setData fills the list, restores any cached vote and starts the tips. Later, updatePollCount and
 * setPollState apply server updates. A vote tap passes the SMS permission, SIM, ended-poll and
 * time-zone checks, then opens the messaging app with the candidate's SMS body and posts the vote
 * to the server.
 */
package com.ixrivex.android.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.dialog.LivePollDialog;
import com.ixrivex.android.apis.bean.Poll;
import com.ixrivex.android.apis.bean.PollPlatformCode;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.ezpermission.GrantResult;
import com.ixrivex.android.ezpermission.PermissionRequestListener;
import com.ixrivex.android.framework.core.utils.ToastUtils;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.ACache;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.PackageUtils;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.util.view.VerticalTextview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import rx.Observable;
import rx.Observer;

/**
 * Each row's poll_state drives both its icon and its tap behaviour: 0 means the row can still be
 * voted for, 2 means this row got the vote, and 1 marks the other rows after a vote.
 */
public class IdolLivePollFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "IdolLivePollFragment";
    @BindView(R.id.rootview)
    LinearLayout mRlroot;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_tips)
    VerticalTextview mTvNotifyTips;
    @BindView(R.id.tv_feedback)
    TextView mTvfeedback;

    /**
     * Created in initRecyclerView; setData, updatePollCount and the vote callbacks all read or
     * change its list and then refresh it.
     */
    private BaseQuickAdapter<StarInfoListItem, BaseViewHolder> adapter;
    /**
     * Holds the SMS target numbers per operator from the last setData; sendSMS reads it without a
     * null check, so a vote before setData fails.
     */
    private PollPlatformCode pollPlatformCode;
    /**
     * Set by setData; it is both the vote API's live id and the cache key that remembers which
     * polls_id was voted for.
     */
    private String liveId;
    /**
     * Set from outside through setPollState; the value 2 blocks every vote tap with an "ended"
     * toast, and other values have no effect here.
     */
    private int pollState = 0;
    /**
     * Read from the fragment arguments and used only in the analytics maps sent after a vote,
     * separate from liveId.
     */
    private String live_id;
    private String live_title;


    /**
     * The bundle should carry "live_id" and "live_title" strings; both fields stay null if it
     * lacks them.
     */
    public static IdolLivePollFragment newInstance(Bundle bundle) {
        IdolLivePollFragment fragment = new IdolLivePollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootview = inflater.inflate(R.layout.fragment_idol_live_poll, container, false);
        ButterKnife.bind(this,mRootview);
        // Without arguments both analytics fields stay null and are still put into the report
        // maps.
        if(getArguments()!=null){
             live_id = getArguments().getString("live_id");
             live_title = getArguments().getString("live_title");
        }
        Logger.LOG(TAG,">>>>>>++++++live_id =="+live_id);
        Logger.LOG(TAG,">>>>>>++++++live_title =="+live_title);
        return mRootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvClose.setOnClickListener(this);
        // A listener on the root makes it clickable, so taps on empty panel space are consumed by
        // onClick, which does nothing for this view.
        mRlroot.setOnClickListener(this);
        mTvfeedback.setOnClickListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        Logger.LOG(TAG,">>>>>>++++++initrecyclerview++++");
        // Scrolling is left to the enclosing layout, and one vertical LinearLayoutManager lists
        // every candidate.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<StarInfoListItem, BaseViewHolder>(R.layout.recycler_item_poll) {
            @Override
            protected void convert(BaseViewHolder helper, StarInfoListItem item) {
                // Picks the icon from poll_state: 0 shows the active icon, 2 the voted icon, and
                // any other value the inactive one.
                if (item.getPoll_state() == 0) {
                    helper.setImageResource(R.id.iv_poll_state,R.drawable.ic_poll_on);
                }else if (item.getPoll_state() == 2){
                    helper.setImageResource(R.id.iv_poll_state,R.drawable.ic_poll_done);
                }else {
                    helper.setImageResource(R.id.iv_poll_state,R.drawable.ic_poll_off);
                }
                helper.setText(R.id.tv_idol_name, item.getName());
                // Joins two counts around a fixed label, e.g. polls_number 5 and total_polls 100
                // give "5人已支持100".
                helper.setText(R.id.tv_supportor_num, item.getPolls_number() + "人已支持" + item.getTotal_polls());
                GlideManager.loadCommonImgHeader(IdolLivePollFragment.this.getContext(), item.getLogo_img(), (RoundedImageView) helper.getView(R.id.iv_idol_head));

                helper.setOnClickListener(R.id.iv_idol_head, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpUtil.jumpToIdolPage(IdolLivePollFragment.this.getContext(),item);
                    }
                });
                helper.setOnClickListener(R.id.iv_poll_state, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logs.i("点击投票...");
                        // With SEND_SMS already granted the vote goes straight on; otherwise
                        // initSmsPerm asks for it and calls openSenSms again only on a grant.
                        if (EasyPermission.isPermissionGrant(getActivity(), Manifest.permission.SEND_SMS)) {
                            openSenSms(item, helper);
                        }else{
                            initSmsPerm(item,helper);
                        }

                    }


                });

            }
        };
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Checks run in a fixed order: SIM present, then poll not ended, then the row's state, then
     * the time zone; each failure shows a toast or dialog and stops.
     */
    private void openSenSms(StarInfoListItem item, BaseViewHolder helper) {
        if(!hasSimCard()){
            UIHelper.ToastMessage(getContext(),"该设备无SIM卡");
            return;
        }
        if(pollState == 2){
            UIHelper.ToastMessage(getContext(),"投票已结束");
            return;
        }
        // First vote in this session: the SMS composer opens at once, every row is marked 1 and
        // the tapped row 2, and the server call, list refresh and cache write follow 2000 ms
        // later.
        if (item.getPoll_state() == 0) {
            boolean isOk = isKoreaTimeZone();
            if (isOk) {
                sendSMS(item);
                for(int i=0;i<adapter.getData().size();i++){
                    adapter.getData().get(i).setPoll_state(1);
                }
                // Runs after the loop on purpose, so only the tapped row ends up as 2 and all the
                // others as 1.
                adapter.getData().get(helper.getPosition()).setPoll_state(2);
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startPollTask(item, true);
                        adapter.notifyDataSetChanged();
                        putDataCache(item.getPolls_id());
                    }
                }, 2000);

            } else {
                timeZone();
            }

        } else  if (item.getPoll_state() == 2 ||item.getPoll_state() == 1) {
            // States 1 and 2 mean a vote was already made, so a confirm dialog asks first; on
            // confirm it sends the SMS again and posts the vote without refreshing counts or
            // cache.
            boolean isOk = isKoreaTimeZone();
            if (isOk) {
                if (getActivity() != null) {
                    LivePollDialog livePollDialog = new LivePollDialog.Builder(getActivity()).create();
                    livePollDialog.setConfirmColorId(R.color.idol_normal_color_grey);
                    livePollDialog.setConfirmStr("继续投票");
                    livePollDialog.setTvRemind(getResources().getString(R.string.live_poll_polled));
                    livePollDialog.setClickCallBack(new LivePollDialog.DiaologClickCallBack() {
                        @Override
                        public void onClickConfirm() {
                            sendSMS(item);
                            startPollTask(item, false);
                        }

                        @Override
                        public void onClickCancle() {

                        }
                    });
                    livePollDialog.show();
                }
            } else {
                timeZone();
            }
        }
    }

    /**
     * Only a GRANT result for SEND_SMS restarts the vote; a denial or cancel only logs or does
     * nothing, and the user must tap again.
     */
    private void initSmsPerm(StarInfoListItem item, BaseViewHolder helper) {
        EasyPermission.with(getActivity())
                .addPermissions(Manifest.permission.SEND_SMS)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> result) {
                        if(result != null){
                            GrantResult grantRes = result.get(Manifest.permission.SEND_SMS);
                            if(grantRes != null && grantRes == GrantResult.GRANT){
                                Logs.i("grantRes = "+grantRes.getValue());
                                openSenSms(item, helper);
                            }else{
                                Logs.i("grantRes = null");
                            }
                        }

                    }

                    @Override
                    public void onCancel(String cancelPermission) {
                    }
                });
    }

    /**
     * Compares the default zone's short, non-daylight display name with "GMT+09:00" ignoring case;
     * any other zone name returns false and the caller shows the time-zone dialog.
     */
    private boolean isKoreaTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        String zoneName = tz.getDisplayName(false, TimeZone.SHORT);
        if (zoneName.equalsIgnoreCase("GMT+09:00")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a dialog whose confirm button opens the system date and time settings; cancel only
     * closes it.
     */
    private void timeZone() {
        if (getActivity() != null) {
            LivePollDialog livePollDialog = new LivePollDialog.Builder(getActivity()).create();
            livePollDialog.setCancleColorId(R.color.idol_normal_color_grey);
            livePollDialog.setConfirmStr("去设置时区");
            livePollDialog.setTvRemind(getResources().getString(R.string.live_poll_shiqu));
            livePollDialog.setClickCallBack(new LivePollDialog.DiaologClickCallBack() {
                @Override
                public void onClickConfirm() {
                    //直接进入手机中的设置界面
                    Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void onClickCancle() {

                }
            });
            livePollDialog.show();
        }

    }


    @Override
    public void onClick(View view) {
        // The cast assumes the host is IdolLiveLandscapeActivity; any other host activity would
        // throw here.
        if (view == mIvClose) {
            if (getActivity() != null) {
                ((IdolLiveLandscapeActivity) getActivity()).hidePollFragment();
            }

        } else if (view == mRlroot) {

        } else if (view == mTvfeedback) {
            // Feedback opens a fixed group card in the chat client through its URI scheme when
            // that client is installed; otherwise only a toast is shown.
            boolean qqInstalled = PackageUtils.getInstance().isQQInstalled(getContext());
            if (qqInstalled) {
                String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + 254734303 + "&card_type=group&source=qrcode";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            } else {
                ToastUtils.getInstance(IdolApplication.getContext()).showTips("未安装QQ客户端");
            }

        }

    }

    /**
     * Arrays.asList wraps the poll's own array, so the state changes below and later adapter edits
     * write into the Poll's items.
     */
    public void setData(Poll poll, String id) {
        Logger.LOG(TAG,">>>>>>++++++setData++++");
        StarInfoListItem[] list = poll.getList();
        String[] tips = poll.getTips();
        pollPlatformCode = poll.getSms_platform_code();
        liveId = id;
        List<StarInfoListItem> liatList = Arrays.asList(list);

        // A cached polls_id restores the last vote: the matching row gets 2 and every other row 1.
        // With ids A, B, C and cached "b", the rows become 1, 2, 1. With no cache the server
        // states stay unchanged.
        String cachePollId = getDataCache();
        if (!TextUtils.isEmpty(cachePollId)) {
            for (int i = 0; i < liatList.size(); i++) {
                if (liatList.get(i).getPolls_id().equalsIgnoreCase(cachePollId)) {
                    liatList.get(i).setPoll_state(2);
                } else {
                    liatList.get(i).setPoll_state(1);
                }
            }
        }

        adapter.setNewData(liatList);
        // The tips array must not be null, because initNotifyTips reads its length.
        initNotifyTips(tips);
    }


    /**
     * Copies only polls_number onto rows whose polls_id matches ignoring case; ids missing from
     * the current list are skipped. A null or empty list is ignored and triggers no refresh.
     */
    public void updatePollCount(List<StarInfoListItem> liatList){
        if(liatList!=null && liatList.size()>0){
            List<StarInfoListItem> data = adapter.getData();
            for (int i = 0; i < liatList.size(); i++) {
                for(int j=0;j<data.size();j++){
                    if(liatList.get(i).getPolls_id().equalsIgnoreCase(data.get(j).getPolls_id())){
                        data.get(j).setPolls_number(liatList.get(i).getPolls_number());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setPollState(int pollState) {
        this.pollState = pollState;
    }


    /**
     * Stores the voted polls_id under liveId for 432000, that is five days in seconds
     * (60*60*24*5); after that getDataCache returns nothing and setData no longer restores the
     * vote.
     */
    private void putDataCache(String pollid) {
        ACache.get(IdolApplication.getContext()).put(liveId, pollid, 60 * 60 * 24 * 5);
    }


    private String getDataCache() {
        return ACache.get(IdolApplication.getContext()).getAsString((liveId));
    }


    /**
     * The target number depends on the SIM operator code. Three codes use the mobile number, one
     * the unicom number, one the telecom number and any other code the "other" number; a null
     * operator shows a toast and sends nothing.
     */
    private void sendSMS(StarInfoListItem item) {
        String code = "";
        TelephonyManager teleManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = teleManager.getSimOperator();
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                //中国移动
                Logs.i("中国移动");
                code = pollPlatformCode.getMobile();
            } else if (operator.equals("46001")) {
                //中国联通
                Logs.i("中国联通");
                code = pollPlatformCode.getUnicom();
            } else if (operator.equals("46003")) {
                //中国电信
                Logs.i("中国电信");
                code = pollPlatformCode.getTelecommunications();
            } else {
                //其他
                Logs.i("未知运营商");
                code = pollPlatformCode.getOther();
            }
        } else {
            Logs.i("无sim卡信息");
            UIHelper.ToastMessage(getContext(), "未找到SIM卡信息");
            return;
        }
        // ACTION_SENDTO only opens the messaging app with the number and body filled in; the user
        // still has to press send there.
        Uri uri = Uri.parse("smsto:" + code);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", item.getSms_content());
        startActivity(intent);
    }

    /**
     * Posts the vote for this polls_id and liveId. Success and failure each send one analytics
     * event, with live_vote "0" on success and "1" on failure. Counts are copied back into the
     * list only when isNeedRefresh is true.
     */
    private void startPollTask(StarInfoListItem item, boolean isNeedRefresh) {
        Logs.i("接口投票");
        Observable<StarInfoListItem> observable = RetrofitUtil.getRetrofit().create(ApiService.class).postLivePoll(item.getPolls_id(), liveId);
        IdolHttpRequest.getInstance().setSubscribe(observable, new Observer<StarInfoListItem>() {
            @Override
            public void onCompleted() {
                Logs.i("投票成功 onCompleted()：");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i("投票失败：" + e.toString());
                try {
                    Map<String,String> mtaMap=new HashMap<>();
                    mtaMap.put("star_id",item.getSid()+"");
                    mtaMap.put("star_name",item.getName());
                    mtaMap.put("live_id",live_id);
                    mtaMap.put("live_title",live_title);
                    mtaMap.put("live_vote","1");
                    ReportApi.mtaRequst(mtaMap,"IdolLiveActivity_vote");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(StarInfoListItem starInfoListItem) {
                Logs.i("投票成功：" + starInfoListItem.getTotal_polls());
                try {
                    Map<String,String> mtaMap=new HashMap<>();
                    mtaMap.put("star_id",item.getSid()+"");
                    mtaMap.put("star_name",item.getName());
                    mtaMap.put("live_id",live_id);
                    mtaMap.put("live_title",live_title);
                    mtaMap.put("live_vote","0");
                    ReportApi.mtaRequst(mtaMap,"IdolLiveActivity_vote");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (isNeedRefresh) {
                    List<StarInfoListItem> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Only polls_number of the matching row is updated from the response; the
                        // other rows keep their counts until the next updatePollCount.
                        if (data.get(i).getPolls_id().equalsIgnoreCase(starInfoListItem.getPolls_id())) {
                            data.get(i).setPolls_number(starInfoListItem.getPolls_number());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * An empty array returns early, leaving the banner as it was. Otherwise the tips are copied
     * into an ArrayList for the scrolling view and auto-scroll starts.
     */
    private void initNotifyTips(String[] tips) {
        if (tips.length <= 0) {
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < tips.length; i++) {
            list.add(tips[i]);
        }
        Logs.i("公告列表：" + list.size());

        mTvNotifyTips.setTextList(list);
        mTvNotifyTips.setText(12, 1, getResources().getColor(R.color.idol_normal_color_gold));//设置属性
        mTvNotifyTips.setTextStillTime(3000);//设置停留时长间隔
        mTvNotifyTips.setAnimTime(1000);//设置进入和退出的时间间隔
        mTvNotifyTips.startAutoScroll();

    }

    /**
     * Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no SIM; every other state, including
     * locked ones, returns true.
     */
    public boolean hasSimCard() {
        TelephonyManager telMgr = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }
}
