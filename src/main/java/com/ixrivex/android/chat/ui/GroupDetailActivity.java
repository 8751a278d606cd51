/*
 * Shows a chat group's detail screen: a header with the group name, icon, member count, latest
 * announcement and two admin grids, followed by a paged, pull-to-refresh member list. initedViews
 * wires the views and calls initPageData, which asks GroupMemberKit for the user's group role and
 * admin-idol flag and fetches the group detail over HTTP. A successful detail response fills the
 * header and then requests the member list for the current page. The shared page counter drives
 * paging, and groupDetail caches the last detail response for later clicks and list updates.
 * Quitting the group or clearing a member goes through a confirm dialog and an HTTP call, and the
 * result is reported with a toast.
 */
package com.ixrivex.android.chat.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.adapter.GroupDetailGridAdapter;
import com.ixrivex.android.chat.adapter.GroupDetailListAdapter;
import com.ixrivex.android.chat.adapter.ScrollGridView;
import com.ixrivex.android.chat.bean.AdminIdol;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.bean.group.GroupDetail;
import com.ixrivex.android.chat.bean.group.GroupMemberList;
import com.ixrivex.android.chat.dialog.ChatGroupMsgTipDialog;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.RoundedImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class GroupDetailActivity extends BaseActivityNew implements View.OnClickListener,GroupDetailListAdapter.OnGroupMemberListener {

    /**
     * Package-private rather than private so GroupDetailActivity_ViewBinding can assign this field
     * and mPullToRefreshListView by id; initedViews dereferences both, so they must be bound
     * before it runs.
     */
    ImageView mFinish;
    PullToRefreshListView mPullToRefreshListView;

    /**
     * Inflated in initedViews and added as a list header, so the group info above the members
     * scrolls with the list and is covered by the pull gestures.
     */
    private View headerView;

    private RoundedImageView mIcon;
    private TextView mName;
    private TextView mCount;
    private TextView mBackOut;
    private RelativeLayout mTopLayout,mCenterLayout;
    /**
     * The top grid shows getAdmin_list and the center grid shows getAdmin_idol; setTopData hides
     * each grid's layout when its list is null or empty.
     */
    private ScrollGridView mTopGridView,mCenterGridView;
    private GroupDetailGridAdapter mTopGridAdapter,mCenterGridAdapter;
    private GroupDetailListAdapter mListAdapter;
    /**
     * Holds only the most recently created dialog, which is the one onDestroy dismisses.
     */
    private ChatGroupMsgTipDialog mTipDialog;

    private RelativeLayout mAnnouncementLayout;
    private TextView mAnnouncementTip;
    private TextView mAnnouncementContent;

    /**
     * Read from the "chatInfo" intent extra; getId is the group id used for the IM calls and the
     * group detail, while getGid and getStarid key the member, quit and clear requests. The
     * GroupMemberKit callbacks overwrite its role and admin-idol flag.
     */
    private ChatInfo mChatInfo;
    /**
     * Null until the first detail response arrives; onClick and the member-list callback check for
     * null before using it.
     */
    private GroupDetail groupDetail;
    /**
     * Next member page to request, starting at 1: pull-down resets it to 1, pull-up increments it
     * before fetching, and a failed member request decrements it.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    /**
     * Request code for GroupAnnouncementActivity, matched again in onActivityResult.
     */
    private int REQUESTCODE = 0x01;

    @Override
    public void initedViews() {
        //设置默认风格
        setDefaultTheme();

        headerView = getLayoutInflater().inflate(R.layout.activity_group_detail_header,null);
        mIcon = headerView.findViewById(R.id.group_detail_top_icon);
        mName = headerView.findViewById(R.id.group_detail_top_nick);
        mCount = headerView.findViewById(R.id.group_detail_top_count);
        mBackOut = headerView.findViewById(R.id.group_detail_top_out);
        mTopLayout = headerView.findViewById(R.id.group_detail_top_layout);
        mTopGridView = headerView.findViewById(R.id.group_detail_top_gridview);
        mCenterLayout = headerView.findViewById(R.id.group_detail_center_layout);
        mCenterGridView = headerView.findViewById(R.id.group_detail_center_gridview);

        mAnnouncementLayout = headerView.findViewById(R.id.group_detail_announcement_layout);
        mAnnouncementTip = headerView.findViewById(R.id.group_detail_announcement_tip);
        mAnnouncementContent = headerView.findViewById(R.id.group_detail_announcement_content);

        // BOTH enables pull-down, which reloads everything, and pull-up, which loads the next
        // page; the listener below handles both.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mPullToRefreshListView.getRefreshableView().addHeaderView(headerView);
        mPullToRefreshListView.getRefreshableView().addFooterView(getLayoutInflater().inflate(R.layout.activity_group_detail_footer,null));

        mListAdapter = new GroupDetailListAdapter(this);
        mPullToRefreshListView.getRefreshableView().setAdapter(mListAdapter);

        mFinish.setOnClickListener(this);
        mBackOut.setOnClickListener(this);
        mAnnouncementLayout.setOnClickListener(this);

        // There is no null check here, so a missing extra makes the admin-idol check below throw.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");

        mTopGridAdapter = new GroupDetailGridAdapter();
        mTopGridView.setAdapter(mTopGridAdapter);
        mCenterGridAdapter = new GroupDetailGridAdapter();
        mCenterGridView.setAdapter(mCenterGridAdapter);

        //设置listview刷新事件
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Resets to page 1 before reloading, so the member response chained from the
                // detail request replaces the list instead of appending to it.
                page = 1;
                initPageData();
            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 loaded, page becomes 3 and its members are appended;
                // if that request fails, page returns to 2 and the next pull-up asks for 3 again.
                page++;
                getAdminGroupMembersLists();
            }
        });

        mTopGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Top grid items are AdminIdol entries; tapping one opens that user's personal
                // center, the same as a head tap in the list.
                onGroupHeadMemberListener(((AdminIdol) mTopGridAdapter.getItem(position)).get_id());
            }
        });

        //判断是否显示退出群聊
        if(mChatInfo.isIs_admin_idol()){
            mBackOut.setVisibility(View.GONE);
        }else {
            mBackOut.setVisibility(View.VISIBLE);
        }

        initPageData();
    }

    /**
     * 初始化群身份，是群主还是管理员
     */
    private void initGroupIdentity() {
        // Stores the user's role from the IM self info on mChatInfo and passes it to the list
        // adapter; only success is handled here, so otherwise the role stays as it was.
        GroupMemberKit.getInstance().initGroupIdentity(mChatInfo.getId(), new GroupMemberKit.GroupIdentityCallBack() {
            @Override
            public void onSuccess(TIMGroupSelfInfo selfInfo) {
                mChatInfo.setOwnerOrAdmin(selfInfo.getRole());
                mListAdapter.setOwnerOrAdmin(mChatInfo.getOwnerOrAdmin());
            }
        });
    }

    private void setTopData(){
        // The display name is the star name and the number name joined with no separator.
        mName.setText(groupDetail.getGroup_info().getStar_name() + groupDetail.getGroup_info().getNumber_name());
        mIcon.setIdolHeadImageView(groupDetail.getGroup_info().getImg(), false);
        // When there is no last notice the placeholder tip is shown; otherwise the notice text
        // replaces it.
        if (groupDetail.getLast_notice() == null) {
            mAnnouncementTip.setVisibility(View.VISIBLE);
            mAnnouncementContent.setVisibility(View.GONE);
        } else {
            mAnnouncementTip.setVisibility(View.GONE);
            mAnnouncementContent.setVisibility(View.VISIBLE);
            mAnnouncementContent.setText(groupDetail.getLast_notice().getText());
        }

        mCenterGridAdapter.setList(groupDetail.getAdmin_idol());
        // Each grid section is set to GONE when its list is null or empty, so an empty section
        // takes up no space.
        if(groupDetail.getAdmin_idol() == null || groupDetail.getAdmin_idol().size() == 0){
            mCenterLayout.setVisibility(View.GONE);
        }else {
            mCenterLayout.setVisibility(View.VISIBLE);
        }
        mTopGridAdapter.setList(groupDetail.getAdmin_list());
        if(groupDetail.getAdmin_list() == null || groupDetail.getAdmin_list().size() == 0){
            mTopLayout.setVisibility(View.GONE);
        }else {
            mTopLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The two identity calls answer through callbacks while the detail request runs, so nothing
     * here orders their results; only the member list waits, on the detail response.
     */
    private void initPageData(){
        //初始化群身份等基本信息
        initGroupIdentity();
        initIsAdminIdol();

        //获取群基本信息和公告等
        getGroupDetail();
    }

    private void getGroupDetail() {
        HashMap<String, Object> map = new HashMap<>();
        // The detail is keyed by mChatInfo.getId() as tx_gid, unlike the member requests, which
        // use gid and starid.
        map.put("tx_gid", mChatInfo.getId());
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        IdolHttpRequest.setSubscribe(chatApiService.getGroupDetail("https://data.app.example/api_app_chat.php?action=get_group_detail",map), new Observer<GroupDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The refresh indicator also stops on failure; the header and list keep their
                // previous contents and no member request is made.
                mPullToRefreshListView.onRefreshComplete();
            }

            @Override
            public void onNext(GroupDetail detail) {
                // Cached before setTopData and the member fetch, because both of them read it.
                groupDetail = detail;
                mPullToRefreshListView.onRefreshComplete();

                setTopData();

                // Members are requested only after the detail succeeds, with the current page,
                // which is 1 after a pull-down or the first load.
                getAdminGroupMembersLists();
            }
        });
    }

    private void getAdminGroupMembersLists() {
        Map map = new HashMap<>();
        map.put("gid", mChatInfo.getGid());
        map.put("starid", mChatInfo.getStarid());
        // The page number is sent as a string.
        map.put("page", page + "");
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        IdolHttpRequest.setSubscribe(chatApiService.getAdminGroupMembersLists("https://data.app.example/api_mobile_idol_group_main.php?action=get_admin_group_members_lists", map), new Observer<GroupMemberList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mPullToRefreshListView.onRefreshComplete();
                // Undoes the pull-up increment so the failed page is requested again next time.
                page--;
            }

            @Override
            public void onNext(GroupMemberList groupMemberList) {
                // On every page, the admin-idol list from the cached detail is passed to the list
                // adapter once a detail has loaded.
                if(groupDetail != null)
                    mListAdapter.setIdolList(groupDetail.getAdmin_idol());
                mPullToRefreshListView.onRefreshComplete();
                // The count label comes from each member response's group info, so it changes only
                // when a member fetch succeeds.
                mCount.setText("成员：" + groupMemberList.getGroup_info().getPeople_num() + "人");

                // Page 1 replaces the adapter's list and later pages append to it.
                if (page == 1) {
                    mListAdapter.setList(groupMemberList.getList());
                } else {
                    mListAdapter.addList(groupMemberList.getList());
                }
            }
        });
    }

    private void initIsAdminIdol() {
        // Updates the flag on mChatInfo and the adapter and reapplies the quit-button rule from
        // initedViews; errors are ignored, which leaves the flag from the intent.
        GroupMemberKit.getInstance().isAdminIdol(mChatInfo.getId(), new GroupMemberKit.IsAdminIdolCallBack() {
            @Override
            public void onSuccess(boolean isAdmin) {
                mChatInfo.setIs_admin_idol(isAdmin);
                mListAdapter.setIsIdolAdmin(isAdmin);

                //判断是否显示退出群聊
                if(mChatInfo.isIs_admin_idol()){
                    mBackOut.setVisibility(View.GONE);
                }else {
                    mBackOut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mFinish) {
            finish();
        } else if (v == mBackOut) {
            // The null title marks this as the quit confirmation; see showTipDialog.
            showTipDialog(null, "你将退出群聊，退出后将无法参与此群群聊和群集结。",
                    "取消", "确认退出",null);
        } else if (v == mAnnouncementLayout) {
            // Taps are ignored until a detail response has loaded.
            if(groupDetail == null)
                return;
            // Users who are not admin idols and whose role value is at or below 200 get a "no
            // announcement" notice when the group has none; everyone else opens
            // GroupAnnouncementActivity.
            if(!mChatInfo.isIs_admin_idol() && mChatInfo.getOwnerOrAdmin() <= 200){
                if(groupDetail != null && groupDetail.getLast_notice() == null){
                    showTipDialog();
                    return;
                }
            }
            Intent intent = new Intent(this, GroupAnnouncementActivity.class);
            intent.putExtra("chatInfo", mChatInfo);
            startActivityForResult(intent, REQUESTCODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the announcement screen updates the header; the returned
        // "announcement" parcelable, or its absence, chooses between the text and the placeholder
        // tip. groupDetail itself is not updated.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            //刷新群公告
            Announcement mAnnouncement = null;
            if (data != null) {
                mAnnouncement = data.getParcelableExtra("announcement");
            }

            if (mAnnouncement == null) {
                mAnnouncementTip.setVisibility(View.VISIBLE);
                mAnnouncementContent.setVisibility(View.GONE);
            } else {
                mAnnouncementTip.setVisibility(View.GONE);
                mAnnouncementContent.setVisibility(View.VISIBLE);
                mAnnouncementContent.setText(mAnnouncement.getText());
            }
        }
    }

    @Override
    public void onGroupClearMemberListener(String userid) {
        showTipDialog("确认将该用户清除吗？", "将ta清除之后，该用户将不能在此群参与群集结和群聊；\n被清除后，24小时内无法再次加入群聊。",
                "取消", "确认",userid);
    }

    @Override
    public void onGroupHeadMemberListener(String userid) {
        JumpUtil.jumpToPersonalCenter(this, userid);
    }

    /**
     * Whether title is null chooses the confirm action: null quits via quitOurGroup, and non-null
     * clears userid via deleteOurGroupMember. Example: the quit button passes a null title and
     * null userid, while onGroupClearMemberListener passes a title and the member's id.
     */
    private void showTipDialog(final String title, String message, String no, String yes, final String userid){
        mTipDialog = new ChatGroupMsgTipDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                if(title == null){
                                    quitOurGroup();
                                }else {
                                    deleteOurGroupMember(userid);
                                }
                            }
                        })
                .setNegativeButton(no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        }).create();
        // Only the buttons or the back key close it; touching outside does nothing.
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(true);
        mTipDialog.show();
    }


    /**
     * Single-button notice shown when a regular member taps an announcement section that has no
     * notice.
     */
    private void showTipDialog() {
        mTipDialog = new ChatGroupMsgTipDialog.Builder(this)
                .setMessage("本群暂无群公告")
                .setSureButton("知道了", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(true);
        mTipDialog.show();
    }

    /**
     * The quit request is keyed by gid and starid and counts as success only when ok is "1". Then
     * the IM kit is re-initialised with the application context, RESULT_OK is set for the caller
     * and the screen closes; any other value or an error shows a failure toast and leaves the
     * screen open.
     */
    private void quitOurGroup(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", mChatInfo.getGid());
        map.put("starid", mChatInfo.getStarid());
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        IdolHttpRequest.setSubscribe(chatApiService.cleanGroupOwn("https://data.app.example/api_mobile_idol_group_main.php?action=clean_group_own",map), new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(GroupDetailActivity.this, "退出群聊失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultOk object) {
                if(object.getOk().equals("1")){

                    //进行初始化腾讯IM
                    GroupMemberKit.getInstance().initTUIMsg(IdolApplication.getContext(),null);

                    Toast.makeText(GroupDetailActivity.this, "退出群聊成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Toast.makeText(GroupDetailActivity.this, "退出群聊失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * When ok is "1" the user is removed from the adapter locally without a refetch, so the member
     * count label keeps its old number until the next member fetch.
     */
    private void deleteOurGroupMember(String userid){
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", mChatInfo.getGid());
        map.put("starid", mChatInfo.getStarid());
        map.put("userid", userid);
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        IdolHttpRequest.setSubscribe(chatApiService.cleanGroupMember("https://data.app.example/api_mobile_idol_group_main.php?action=clean_group_member",map), new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(GroupDetailActivity.this, "清除用户失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultOk object) {
                if(object.getOk().equals("1")){
                    Toast.makeText(GroupDetailActivity.this, "清除用户成功", Toast.LENGTH_SHORT).show();
                    mListAdapter.remove(userid);
                }else {
                    Toast.makeText(GroupDetailActivity.this, "清除用户失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void quitGroup() {
        TIMGroupManager.getInstance().quitGroup(mChatInfo.getId(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d("GroupDetailActivity", "quitGroup failed, code: " + i + "|desc: "+s);
                Toast.makeText(GroupDetailActivity.this, "退出群聊失败,"+s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                Log.d("GroupDetailActivity", "退出群聊成功");
                Toast.makeText(GroupDetailActivity.this, "退出群聊成功", Toast.LENGTH_SHORT).show();
            }
        });
    }



    private void deleteGroupMember(final String userid) {
        final List<String> users = new ArrayList<>();
        users.add(userid);
        TIMGroupManager.DeleteMemberParam param = new TIMGroupManager.DeleteMemberParam(mChatInfo.getId(), users);
        TIMGroupManager.getInstance().deleteGroupMember(param, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int i, String s) {
                Log.e("GroupDetailActivity", "removeGroupMembers failed, code: " + i + "|desc: " + s);
                Toast.makeText(GroupDetailActivity.this, "清除用户失败,"+s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> results) {
                Log.d("GroupDetailActivity", "清除用户成功");
                Toast.makeText(GroupDetailActivity.this, "清除用户成功", Toast.LENGTH_SHORT).show();
                List<String> resultUsers = new ArrayList<String>();

                for (int i = 0; i < results.size(); i++) {
                    TIMGroupMemberResult result = results.get(i);
                    if (result.getResult() == 1L) {
                        resultUsers.add(result.getUser());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the last dialog, if one was created, so it is not left attached to the
        // destroyed activity's window.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }
}
