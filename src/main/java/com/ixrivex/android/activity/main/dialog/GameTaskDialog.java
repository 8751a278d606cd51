/*
 * Shows a task prompt dialog with a title, an icon, a go button and a two-column grid of rewards
 * taken from a Task. onCreate binds the views, attaches the click handlers and builds the grid
 * adapter. show then fills those views from the task, so the content is refreshed each time the
 * dialog is shown. Pressing go opens the task's app URL, closes the dialog and then notifies the
 * ClickCallback; the close icon only dismisses.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.bean.Task;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

public class GameTaskDialog extends AlertDialog implements View.OnClickListener {


    ImageView mIvClose;
    TextView mTvGo;
    ImageView mIvIcon;
    TextView mTvTitle;
    RecyclerView mRecycler;
    private ClickCallback callback;

    private Task task;
    private BaseQuickAdapter adapter;

    /**
     * Only this constructor stores a task and a callback. Dialogs made with the other constructors
     * have a null task, so show fills nothing and the go button does nothing.
     */
    public GameTaskDialog(Context context, Task task, ClickCallback callback) {
        super(context, R.style.dialog);
        this.task = task;
        this.callback = callback;
    }

    public GameTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GameTaskDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_task, null, false);
        setContentView(view);
        // Binding must come before initClick and initRecycler, because both read the bound fields.
        ButterKnife.bind(this, view);
        initClick();
        initRecycler();
    }


    private void initView() {
        if (task != null) {
            mTvTitle.setText(task.getDialog_desc());
            mTvGo.setText(task.getBtn_txt_1());
            GlideManager.loadCommonImg(getContext(), task.getIcon(), mIvIcon);
            adapter.setNewData(task.getNow_gift());
        }
    }


    private void initRecycler() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecycler.setLayoutManager(gridLayoutManager);
        adapter = new BaseQuickAdapter<CurrGif, BaseViewHolder>(R.layout.recycler_item_reward_item) {
            @Override
            protected void convert(BaseViewHolder helper, CurrGif item) {
                // Builds the line from a plus sign, the count, a space and the type name before
                // highlighting it; for example, num 5 and type name gold give "+5 gold".
                helper.setText(R.id.tv_gift_cotent, StringUtil.highlightForNumAndAdd("+" + item.getNum() + " " + item.getType_name()));
                GlideManager.loadCommonImg(IdolApplication.getContext(), item.getIcon(), helper.getView(R.id.iv_icon));
            }
        };
        mRecycler.setAdapter(adapter);

    }

    @Override
    public void show() {
        super.show();
        Logs.i("show guides");
        // initView runs after super.show because the first show triggers onCreate, which binds the
        // views and creates the adapter. Calling it before super.show on a first show would hit
        // null fields.
        initView();
    }

    private void initClick() {
        mTvGo.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == mIvClose) {
            dismiss();
        } else if (v == mTvGo) {

            if (task == null) return;

            // The URL is parsed and routed through JumpUtil before the dialog closes, and the
            // callback fires last, after dismissal.
            JumpUtil.jump2TransitActivity(Uri.parse(task.getApp_url()));
            dismiss();
            if (callback != null) {
                callback.onGoclick();
            }
        }
    }

    public interface ClickCallback {
        void onGoclick();

    }
}
