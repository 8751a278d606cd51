/*
 * Shows one group announcement passed in the intent and lets owners, admins or idol admins edit or
 * delete it. initedViews fills the views from the "announcement" extra and sets edit/delete
 * visibility from the "chatInfo" extra. That visibility is refreshed as two asynchronous role
 * checks return. Deleting goes through a confirm dialog and a server call, and editing starts
 * AnnouncementEditActivity for a result. Either outcome is returned to the caller with RESULT_OK
 * before this screen finishes: "announceId" after a delete, the updated "announcement" after an
 * edit.
 */
package com.ixrivex.android.chat.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.chat.base.LinkMovementMethodEx;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.dialog.ChatGroupMsgTipDialog;
import com.ixrivex.android.chat.kit.ChatInfo;
import com.ixrivex.android.chat.kit.GroupMemberKit;
import com.ixrivex.android.chat.util.DateTimeUtil;
import com.ixrivex.android.chat.util.ToastUtil;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.RoundedImageView;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

public class AnnouncementDetailActivity extends BaseActivityNew implements View.OnClickListener {
    @BindView(R.id.iv_finish)
    ImageView mFinish;
    @BindView(R.id.announcement_detail_delete)
    TextView mDelete;
    @BindView(R.id.announcement_detail_head)
    RoundedImageView mHead;
    @BindView(R.id.announcement_detail_nick)
    TextView mNick;
    @BindView(R.id.announcement_detail_time)
    TextView mTime;
    @BindView(R.id.announcement_detail_content)
    TextView mContent;
    @BindView(R.id.announcement_detail_image)
    RoundedImageView mImage;
    @BindView(R.id.announcement_detail_edit)
    TextView mEdit;
    /**
     * Comes from the "chatInfo" extra, which must be present because setEditView and initEditView
     * dereference it. The role callbacks update it in place, and it is forwarded to the edit
     * screen.
     */
    private ChatInfo mChatInfo;
    /**
     * This is null when no "announcement" extra was passed; the views then keep their layout
     * defaults and no id is sent on delete.
     */
    private Announcement announcement;
    /**
     * This request code matches the edit screen's result in onActivityResult.
     */
    private int REQUESTCODE = 1;
    private ChatGroupMsgTipDialog mTipDialog;

    @Override
    public int getLayoutId() {
        return R.layout.actitity_announcement_detail;
    }

    @Override
    public void initedViews() {
        setDefaultTheme();
        mFinish.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        announcement = getIntent().getParcelableExtra("announcement");
        if (announcement != null) {
            setAnnounceData();
        }
        // The buttons follow the passed ChatInfo until the lookups in initEditView return.
        setEditView();
        initEditView();
    }


    private void setAnnounceData() {
        if (announcement.getUser_img() != null && !announcement.getUser_img().equals("")) {
            mHead.setIdolHeadImageView(announcement.getUser_img(), false);
        }
        mNick.setText(announcement.getUser_name());
        // The literal string "null" is treated like an empty value and shows a fixed placeholder
        // label instead of a formatted date.
        if (TextUtils.isEmpty(announcement.getLast_time()) || announcement.getLast_time().equals("null")) {
            mTime.setText("未知时间");
        } else {
            mTime.setText(DateTimeUtil.getTimes("yyyy年MM月dd日 HH:mm", announcement.getLast_time()));
        }
        mContent.setText(announcement.getText());
        // Links in the text open through JumpUtil.jumpToBrower, and returning true reports the
        // click to LinkMovementMethodEx as handled.
        mContent.setMovementMethod(new LinkMovementMethodEx(new LinkMovementMethodEx.LinkClickListener() {
            @Override
            public boolean onLinkClick(String url) {
                JumpUtil.jumpToBrower(url);
                return true;
            }
        }));
        if (announcement.getImg() != null && !announcement.getImg().equals("")) {
            mImage.setVisibility(View.VISIBLE);
            mImage.setIdolHeadImageView(announcement.getImg(), false);
        } else {
            mImage.setVisibility(View.GONE);
        }
    }

    // only group owners/admins (role above 200) or idol admins may edit or delete
    private void setEditView() {
        if (mChatInfo.getOwnerOrAdmin() > 200 || mChatInfo.isIs_admin_idol()) {
            mDelete.setVisibility(View.VISIBLE);
            mEdit.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
            mEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Two independent lookups each write into mChatInfo on success and rerun setEditView, so
     * whichever returns last sets visibility from both values. An idol-admin lookup error leaves
     * the current state.
     */
    private void initEditView() {
        GroupMemberKit.getInstance().initGroupIdentity(mChatInfo.getId(), new GroupMemberKit.GroupIdentityCallBack() {
            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                mChatInfo.setOwnerOrAdmin(timGroupSelfInfo.getRole());
                setEditView();
            }
        });


        GroupMemberKit.getInstance().isAdminIdol(mChatInfo.getId(), new GroupMemberKit.IsAdminIdolCallBack() {
            @Override
            public void onSuccess(boolean is_manager_idol) {
                mChatInfo.setIs_admin_idol(is_manager_idol);
                setEditView();
            }

            @Override
            public void onError() {


            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mFinish) {
            finish();
        } else if (view == mDelete) {
            // Deletion starts only from the dialog's confirm button, and the dialog has no title.
            showTipDialog(null, "即将删除此公告，确认删除？", "取消", "确认");
        } else if (view == mEdit) {
            Intent intent = new Intent(this, AnnouncementEditActivity.class);
            intent.putExtra("announcement", announcement);
            intent.putExtra("chatInfo", mChatInfo);
            startActivityForResult(intent, REQUESTCODE);
        }
    }

    private void showTipDialog(String title, String msg, String negBtn, String posBtn) {
        mTipDialog = new ChatGroupMsgTipDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(posBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        deleAnnounce();
                    }
                })
                .setNegativeButton(negBtn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        // A touch outside does not close the dialog, but the back key still cancels it without
        // deleting.
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(true);
        mTipDialog.show();
    }

    /**
     * Sends the announcement id, user sig and group id. Only an ok value of "1" counts as success:
     * the deleted id is returned to the caller and the screen closes. Any other value, or a
     * network error, shows a toast and stays here.
     */
    private void deleAnnounce() {
        Map<String, Object> params = new HashMap<>();
        if (announcement != null) {
            params.put("id", announcement.get_id());
        }
        params.put("sig", UserParamSharedPreference.getInstance().getUserSig(this));
        params.put("tx_gid", mChatInfo.getId());
        Observable<ResultOk> call = RetrofitUtil.getRetrofit().create(ChatApiService.class)
                .deleteNotice("https://data.chatapp.example/api_app_chat.php?action=del_notice", params);

        IdolHttpRequest.setSubscribe(call, new Observer<ResultOk>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastShortMessage("删除失败" + e.toString());
            }

            @Override
            public void onNext(ResultOk resultOk) {
                if (resultOk.getOk().equals("1")) {
                    ToastUtil.toastShortMessage("删除成功");
                    Intent intent = new Intent();
                    intent.putExtra("announceId", announcement.get_id());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.toastShortMessage("删除失败");

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the edit screen is handled. The edited announcement is forwarded to
        // this screen's caller and this screen closes instead of redisplaying it; a cancelled edit
        // changes nothing.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            announcement = data.getParcelableExtra("announcement");
            Intent intent = new Intent();
            intent.putExtra("announcement", announcement);
            setResult(RESULT_OK, intent);
            finish();

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a shown dialog from outliving the activity's window.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }
}
