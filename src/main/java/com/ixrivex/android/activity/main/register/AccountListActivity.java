/*
 * Shows the accounts passed in through the intent extras as a single-choice list and logs in with
 * the one the user picks. initedViews reads the "accounts" list and the "phone" string, then
 * builds the RecyclerView adapter over that list. A row tap stores the account in mFocusAccount
 * and rewrites the isCheck flags on the shared list items, which the adapter reads to draw each
 * row. The next button then puts the phone on the chosen account and hands it to
 * LoginManager.delSelectAccountLogin, showing a loading toast that the fail and done callbacks
 * cancel.
 */
package com.ixrivex.android.activity.main.register;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.loginregister.IdolAccount;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.statusbar.StatusBarUtil;
import com.ixrivex.android.widget.CustomToast;

import java.util.ArrayList;

public class AccountListActivity extends BaseActivityNew implements View.OnClickListener {
    /**
     * These three fields are package-private rather than private so that
     * AccountListActivity_ViewBinding, in the same package, can assign them.
     */
    RecyclerView mRecycler;
    TextView mTvNext;
    ImageView mIbtBack;
    /**
     * The rows' isCheck flags live on these items, so changing them here changes what the adapter
     * draws on its next bind.
     */
    private ArrayList<IdolAccount> mAccounts;
    private String phoneStr;
    private BaseQuickAdapter adapter;
    /**
     * Stays null until a row is tapped; onClick uses it to decide between logging in and asking
     * the user to choose.
     */
    private IdolAccount mFocusAccount;
    /**
     * Kept as a field so the login callbacks, which run after doLogin returns, can cancel it.
     */
    private CustomToast loadingToast;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initedViews() {
        // When light status-bar mode can be set, the bar is white with dark icons; otherwise a
        // dark gray bar is used so the default light icons still show.
        if (StatusBarUtil.SetStatusBarLightMode(this, true)) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        } else {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
        mTvNext.setOnClickListener(this);
        mIbtBack.setOnClickListener(this);
        // Expects a serializable ArrayList<IdolAccount> under "accounts" and a string under
        // "phone"; a missing phone becomes the empty string.
        Bundle bundle = getIntent().getExtras();
        mAccounts = (ArrayList<IdolAccount>) bundle.getSerializable("accounts");
        phoneStr = bundle.getString("phone", "");
        // Returning here skips initRecycler, so no adapter is set and the list stays blank;
        // mFocusAccount stays null, so the next button only shows the choose-an-account toast.
        if (null == mAccounts) {
            UIHelper.ToastMessage(AccountListActivity.this, "数据异常");
            return;
        }
        for (int i = 0; i < mAccounts.size(); i++) {
            Logs.i("帐号数据：" + mAccounts.get(i).toString());
        }
        initRecycler();
        // Must follow initRecycler, which is where adapter is created.
        adapter.setNewData(mAccounts);
    }

    private void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(AccountListActivity.this);
        mRecycler.setLayoutManager(manager);

        adapter = new BaseQuickAdapter<IdolAccount, BaseViewHolder>(R.layout.recycler_item_accounts) {
            @Override
            protected void convert(BaseViewHolder helper, final IdolAccount item) {
                // The head image is loaded only when the account has an image object with a
                // non-empty middle picture.
                if (null != item.getImage() && !TextUtils.isEmpty(item.getImage().getMiddle_pic())) {
                    GlideManager.loadCommonImgHead(AccountListActivity.this, item.getImage().getMiddle_pic(), helper.getView(R.id.iv_head));
                }
                // One flag drives both the check icon and the selected state of the row root, so a
                // selector background follows the choice.
                helper.setVisible(R.id.iv_check, item.isCheck());
                helper.getView(R.id.rl_root).setSelected(item.isCheck());
                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_idol_num, "爱豆号：" + item.getIdol_num());
                helper.setText(R.id.tv_time, item.getTime());
                // Shows the placeholder only under the last row: with 3 accounts, position 2
                // equals 3 - 1, so only that row shows it.
                helper.getView(R.id.view_placehold).setVisibility(helper.getLayoutPosition() == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE);
                helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag before setting the tapped one keeps at most one
                        // account checked; notifyDataSetChanged rebinds all rows so the old choice
                        // is drawn unchecked. Tapping the same row again leaves it chosen.
                        mFocusAccount = item;
                        for (int i = 0; i < mAccounts.size(); i++) {
                            mAccounts.get(i).setCheck(false);
                        }
                        item.setCheck(true);
                        notifyDataSetChanged();

                        changeNextBtn();
                    }
                });
            }
        };
        mRecycler.setAdapter(adapter);
    }

    /**
     * Only ever marks the button selected; nothing in this class clears it again.
     */
    private void changeNextBtn() {
        mTvNext.setSelected(true);
    }


    @Override
    public void onClick(View v) {
        if (v == mTvNext) {
            //下一步
            if (null != mFocusAccount) {
                // The toast is shown before the request so that loadingToast is set when a
                // callback arrives.
                showLoading();
                doLogin();
            } else {
                UIHelper.ToastMessage(AccountListActivity.this, "请选择要登录的帐号");
            }
        } else if (v == mIbtBack) {
            finish();
        }
    }

    private void showLoading() {
        loadingToast = CustomToast.makeText(this, "正在登录", Toast.LENGTH_SHORT, 1);
        loadingToast.showLoading(false);
    }

    private void doLogin() {
        // Copies the phone from the extras onto the account before login; it is empty when the
        // extra was absent.
        mFocusAccount.setPhone(phoneStr);
        // On failure the loading toast is cancelled and the message from LoginManager is shown; on
        // success only the toast is cancelled, and this activity does not finish itself here. The
        // other three callbacks do nothing.
        LoginManager.getInstance().delSelectAccountLogin(AccountListActivity.this, mFocusAccount, new LoginManager.LoginCallback() {
            @Override
            public void startLogin() {

            }

            @Override
            public void loginFail(String message, int code) {
                if (null != loadingToast) {
                    loadingToast.cancel();
                }
                UIHelper.ToastMessage(AccountListActivity.this, message);
            }

            @Override
            public void loginDone() {
                if (null != loadingToast) {
                    loadingToast.cancel();
                }
            }

            @Override
            public void showLoginLimit() {

            }

            @Override
            public void goBind() {

            }
        });
    }
}
