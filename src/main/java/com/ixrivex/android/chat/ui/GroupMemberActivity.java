/*
 * Shows a letter-indexed list of one chat group's members and hands the member the user picks back
 * to the calling screen. Members come from the chat HTTP service, queried by the group id from the
 * intent, and are passed to the adapter in one batch. Separately, the code decides whether to add
 * a single header entry with no member behind it. It adds the entry at once if the intent flag is
 * set; otherwise it asks GroupMemberKit, and if that fails or answers no, it checks the user's own
 * role in the group. Tapping a member or the header returns RESULT_OK with the GroupMember under
 * "data"; the close button finishes without setting a result.
 */
package com.ixrivex.android.chat.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.chat.adapter.GroupMember;
import com.ixrivex.android.chat.adapter.GroupMemberAdapter;
import com.ixrivex.android.chat.adapter.GroupMemberHeaderAdapter;
import com.ixrivex.android.chat.bean.AdminIdol;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.widget.indexablerv.IndexableAdapter;
import com.ixrivex.android.widget.indexablerv.IndexableHeaderAdapter;
import com.ixrivex.android.widget.indexablerv.IndexableLayout;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class GroupMemberActivity extends BaseActivityNew implements View.OnClickListener {

    @BindView(R.id.iv_finish)
    ImageView mFinish;

    @BindView(R.id.il_layout)
    IndexableLayout indexableLayout;

    /**
     * Holds the member rows and reports taps on them; it is created in initedViews before any data
     * arrives.
     */
    private GroupMemberAdapter mAdapter;
    private GroupMemberHeaderAdapter mHeaderAdapter;
    /**
     * Collects the parsed members from the response before they are handed to the adapter
     * together.
     */
    private List<GroupMember> list = new ArrayList<>();
    /**
     * Starts from the intent flag and may be overwritten by GroupMemberKit's answer before the
     * header is added.
     */
    private boolean isAdminIdol;
    private String groupId;
    @Override
    public void initedViews() {
        // Without a "groupId" extra this is null and the request is still sent with a null tx_gid
        // value.
        groupId = getIntent().getStringExtra("groupId");
        isAdminIdol = getIntent().getBooleanExtra("isAdminIdol",false);
        setDefaultTheme();
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setOverlayStyle_Center();
        indexableLayout.setStickyEnable(false);
        indexableLayout.setIndexSignFirst(true);
        indexableLayout.showAllLetter(false);
        indexableLayout.setCompareMode(2);
        mAdapter = new GroupMemberAdapter();
        indexableLayout.setAdapter(mAdapter);
        // The member list is requested in initViewData, so the adapter must already be attached to
        // the layout.
        initViewData();
        initViewListener();
    }

    private void initViewData() {
        Map<String, Object> map = new HashMap<>();
        map.put("tx_gid",groupId);
        Observable<ResultOk> resultCall =
                RetrofitUtil.getRetrofit().create(ChatApiService.class)
                        .getMemeberList("https://data.chatservice.example/api_app_chat.php?action=get_memeber_list", map);
        IdolHttpRequest.setSubscribe(resultCall, new Observer<ResultOk>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResultOk resultOk) {
                // Only a response whose ok field is "1" fills the list; any other value leaves the
                // screen empty.
                if (resultOk.getOk().equals("1")) {
                    for (int i = 0; i < resultOk.getList().size(); i++) {
                        AdminIdol idol = resultOk.getList().get(i);
                        if (idol != null) {
                            // The row label is the nickname, or the id when the nickname is null
                            // or empty, e.g. a blank nickname with id "u42" is listed as "u42".
                            list.add(new GroupMember(TextUtils.isEmpty(idol.getNickname()) ? idol.get_id() : idol.getNickname(), idol));
                        }
                    }
                    mAdapter.setDatas(list);

                }
            }
        });

        // A true intent flag skips both remote checks and adds the header straight away.
        if (isAdminIdol) {
            setCallAll();
        } else {
            GroupMemberKit.getInstance().isAdminIdol(groupId, new GroupMemberKit.IsAdminIdolCallBack() {
                @Override
                public void onError() {
                    // If the admin check fails, the code falls back to the role check and does not
                    // give up.
                    initGroupIdentity();
                }

                @Override
                public void onSuccess(boolean isAdminIdol1) {
                    // Stores the answer so the field matches what was decided for the header.
                    isAdminIdol = isAdminIdol1;
                    if (isAdminIdol) {
                        setCallAll();
                    } else {
                        initGroupIdentity();
                    }
                }
            });
        }
    }

    private void initGroupIdentity() {
        GroupMemberKit.getInstance().initGroupIdentity(groupId, new GroupMemberKit.GroupIdentityCallBack() {
            @Override
            public void onSuccess(TIMGroupSelfInfo groupSelfInfo) {
                // only roles above 200 get the "all members" entry
                if (groupSelfInfo.getRole() > 200) {
                    setCallAll();
                }
            }
        });

    }

    private void setCallAll() {
        List<GroupMember> list1 = new ArrayList<>();
        // The header row wraps a null member, so the caller receives a GroupMember with no member
        // object for this choice.
        list1.add(new GroupMember("全体成员", null));
        mHeaderAdapter = new GroupMemberHeaderAdapter("↑", null, list1, this);
        indexableLayout.addHeaderAdapter(mHeaderAdapter);
        mHeaderAdapter.setOnItemHeaderClickListener(new IndexableHeaderAdapter.OnItemHeaderClickListener<GroupMember>() {
            @Override
            public void onItemClick(View v, int originalPosition, GroupMember entity) {
                Intent intent = new Intent();
                // For this putExtra overload to compile, GroupMember must be Parcelable or
                // Serializable; both click paths return the result the same way.
                intent.putExtra("data", entity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initViewListener() {
        mFinish.setOnClickListener(this);

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<GroupMember>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, GroupMember entity) {
                Intent intent = new Intent();
                intent.putExtra("data", entity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so other views never reach this
        // check.
        if (v == mFinish) {
            finish();
        }
    }
}
