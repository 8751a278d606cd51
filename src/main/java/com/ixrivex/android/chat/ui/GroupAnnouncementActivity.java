/*
 * Shows a group's announcements in a pull-to-refresh list and loads them page by page from a chat
 * API. It lets members with enough rights create an announcement, and lets anyone open one in
 * detail. initedViews wires the listeners and calls initPageData, which fetches the first page and
 * asks GroupMemberKit for the member's role and admin-idol flag. Each answer rewrites mChatInfo
 * and re-checks the create buttons through initGreateView. Results from the edit and detail
 * screens patch the adapter in place and hand the current first announcement back to the caller
 * with setResult.
 */
package com.ixrivex.android.chat.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.chat.adapter.GroupAnnouncementAdapter;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.dialog.ChatGroupMsgTipDialog;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 *   群公告
 *
 */
public class GroupAnnouncementActivity extends BaseActivityNew implements View.OnClickListener {

    ImageView mFinish;//返回键
    PullToRefreshListView mPullToRefreshListView;//下拉刷新
    LinearLayout mEmptyLayout;//空列表提示界面
    RelativeLayout mTopCreateAmmounce;//创建公告按钮层
    TextView mCreateAmmounce;//创建公告按钮

    /**
     * One-based page index sent to the server. Pull-down resets it to 1, pull-up increments it
     * before fetching, and a failed fetch decrements it so the same page is requested again.
     */
    private int page = 1;
    private GroupAnnouncementAdapter mAdapter;
    private ChatInfo mChatInfo;

    /**
     * Request code for the create screen. REQUEST_CODE01 marks the detail screen, and
     * onActivityResult uses the pair to tell the two results apart.
     */
    private int REQUEST_CODE = 0x1;
    private int REQUEST_CODE01 = 0x2;
    private ChatGroupMsgTipDialog mTipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_announcement;
    }

    @Override
    public void initedViews() {
        setDefaultTheme();
        // Every later call reads the group id and role from this extra, so the activity expects
        // the caller to supply it.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        mFinish.setOnClickListener(this);
        mTopCreateAmmounce.setOnClickListener(this);
        mCreateAmmounce.setOnClickListener(this);
        // BOTH turns on pull-down refresh and pull-up load-more, which the listener below handles.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mAdapter = new GroupAnnouncementAdapter();
        mPullToRefreshListView.setAdapter(mAdapter);
        mPullToRefreshListView.setEmptyView(mEmptyLayout);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initPageData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getNoticeList();
            }
        });
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener's position is one past the adapter index, hence position - 1. The
                // detail screen is started for a result so edits or deletions come back through
                // onActivityResult.
                startActivityForResult(new Intent(GroupAnnouncementActivity.this, AnnouncementDetailActivity.class).putExtra("announcement", (Announcement) mAdapter.getItem(position - 1)).putExtra("chatInfo", mChatInfo), REQUEST_CODE01);
            }
        });
        // Runs once with the role carried in the intent so the buttons have a state before the
        // async lookups return.
        initGreateView();
        initPageData();
    }

    private void initPageData() {
        getNoticeList();
        initGroupIdentity();
        initIsAdminIdol();
    }


    /**
     *  获取群成员身份
     */
    private void initGroupIdentity() {
        // The reported role overwrites the one from the intent, and the buttons are checked again.
        // No failure callback is supplied, so on failure the earlier state stays.
        GroupMemberKit.getInstance().initGroupIdentity(mChatInfo.getId(), new GroupMemberKit.GroupIdentityCallBack() {
            @Override
            public void onSuccess(TIMGroupSelfInfo groupSelfInfo) {
                mChatInfo.setOwnerOrAdmin(groupSelfInfo.getRole());
                initGreateView();
            }
        });
    }


    /**
     *  获取是否是管理员爱豆
     */
    private void initIsAdminIdol() {
        GroupMemberKit.getInstance().isAdminIdol(mChatInfo.getId(), new GroupMemberKit.IsAdminIdolCallBack() {
            @Override
            public void onSuccess(boolean result) {
                mChatInfo.setIs_admin_idol(result);
                initGreateView();
            }

            @Override
            public void onError() {

            }
        });
    }

    private void initGreateView() {
        // Create controls are hidden only when the role is at most 200 and the user is not an
        // admin idol. For example, role 200 with the flag false hides them, while role 300 or the
        // flag true shows them.
        if (mChatInfo.getOwnerOrAdmin() <= 200 && !mChatInfo.isIs_admin_idol()) {
            mTopCreateAmmounce.setVisibility(View.GONE);
            mCreateAmmounce.setVisibility(View.GONE);
        } else {
            mTopCreateAmmounce.setVisibility(View.VISIBLE);
            mCreateAmmounce.setVisibility(View.VISIBLE);
        }
    }

    private void getNoticeList() {
        Map<String, Object> params = new HashMap<>();
        params.put("tx_gid", mChatInfo.getId());
        // The page goes as a string, e.g. "2" after one pull-up.
        params.put("page", page + "");
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit()
                        .create(ChatApiService.class)
                        .getNoticeList("https://data.api.example/api_app_chat.php?action=get_notice_list", params)
                , new Observer<List<Announcement>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called on both outcomes so the refresh indicator stops whether or not
                        // the request succeeds.
                        mPullToRefreshListView.onRefreshComplete();
                        Log.d("getNoticeList", "onError:" + e.toString());
                        page--;
                    }

                    @Override
                    public void onNext(List<Announcement> announcements) {
                        mPullToRefreshListView.onRefreshComplete();
                        // The first page replaces the list and later pages append. An empty or
                        // null later page means the end was reached, and only a toast is shown.
                        if (page == 1) {
                            mAdapter.setList(announcements);
                        } else {
                            mAdapter.addList(announcements);
                        }

                        if (page != 1 && (announcements == null || announcements.size() == 0)) {
                            ToastUtil.toastShortMessage("没有更多公告");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == mFinish) {
            finish();
        } else if (v == mTopCreateAmmounce || v == mCreateAmmounce) {
            Intent intent = new Intent(this, AnnouncementEditActivity.class).putExtra("chatInfo", mChatInfo);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Announcement announcement;
        // A new announcement from the create screen goes into the adapter, and the adapter's first
        // item is handed back to the caller as the current announcement.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            announcement = data.getParcelableExtra("announcement");
            mAdapter.addAnnounce(announcement);
            Intent intent = new Intent();
            intent.putExtra("announcement", (Announcement) mAdapter.getItem(0));
            setResult(RESULT_OK, intent);
        }else if (requestCode == REQUEST_CODE01 && resultCode == RESULT_OK){
            announcement = data.getParcelableExtra("announcement");
            // A non-null announcement from the detail screen means it was edited; otherwise an
            // announceId means it was deleted.
            if (announcement!=null){
                mAdapter.setAnnounce(announcement);
                Intent intent = new Intent();
                intent.putExtra("announcement", announcement);
                setResult(RESULT_OK, intent);
            }else {
                String announceId = data.getStringExtra("announceId");
                if (announceId!=null){
                    mAdapter.deleteAnnounce(announceId);
                }

                // After a delete the caller gets the new first item, or a bare RESULT_OK with no
                // data when the list is now empty.
                if (mAdapter.getCount()!=0){
                    Intent intent = new Intent();
                    intent.putExtra("announcement", (Announcement) mAdapter.getItem(0));
                    setResult(RESULT_OK, intent);
                }else {
                    setResult(RESULT_OK);
                }
            }
        }
    }


    /**
     *  没有群公告了
     */
    private void showTipDialog() {
        mTipDialog = new ChatGroupMsgTipDialog.Builder(this)
                .setMessage("本群暂无群公告")
                .setSureButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // Touching outside the dialog does not close it, but the back key does.
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(true);
        mTipDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }
}
