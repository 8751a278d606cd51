/*
 * Shows a row of reward items with a close button and a "next" button whose label, status line and
 * action depend on the mode set through setFrom. Callers set the gifts, mode, star bonus and
 * callbacks, then call show(). The first show runs onCreate, which binds the views and builds the
 * adapter, and show() then fills them through initView. Close reports to both the dismiss and
 * close callbacks. Next routes by mode to a video screen, the task centre or the click callback,
 * then dismisses.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.StringUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * The modes share one int space. STATUS_DEFAULT is 0, which is the value of from if setFrom is
 * never called. Neither switch handles it, so in that mode the status and next texts stay as they
 * were and the next button only dismisses.
 */
public class VideoRewardDialog extends AlertDialog implements View.OnClickListener {
    public static final int STATUS_DEFAULT = 0;
    public static final int FROM_OUTER = 1;
    public static final int STATUS_TIP = 2;
    public static final int STATUS_NOAD = 3;
    public static final int STATUS_TASK_DONE = 4;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Set this before show(), because initView hands this list to the adapter on every show.
     */
    private List<CurrGif> arrGifts;
    private DismissCallback dismissCallback;
    /**
     * Extra stars, added only to items of type "rank_star".
     */
    private int starNum;

    private int from;
    private ClickCallback callback;
    private CloseCallback closeCallback;
    private BaseQuickAdapter adapter;


    public VideoRewardDialog(@NonNull Context context) {
        super(context, R.style.dialog);

    }

    public VideoRewardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    protected VideoRewardDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only outside taps are blocked; the back key still cancels. A cancel goes straight to
        // dismiss without running dismissCallback or closeCallback, since those fire only from
        // onClick.
        setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogContentView = inflater.inflate(R.layout.dialog_video_reward, null);
        setContentView(dialogContentView);
        // Binding must come after inflation, since the fields are looked up in the inflated view.
        // initRecycler below needs mRecycler already bound.
        ButterKnife.bind(this, dialogContentView);
        initClick();
        initRecycler();
    }

    /**
     * Runs on every show(), so changing the gifts or the mode and showing again refreshes the row
     * and labels. The play icon is hidden first, and only STATUS_TIP shows it again.
     */
    private void initView() {

        adapter.setNewData(arrGifts);

        mIvPlay.setVisibility(View.GONE);
        switch (from) {
            case FROM_OUTER:
                mTvStatus.setVisibility(View.GONE);
                mTvNext.setText(getContext().getResources().getString(R.string.tx_next));
                break;

            case STATUS_TIP:
                mIvPlay.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.GONE);
                mTvNext.setText(getContext().getResources().getString(R.string.tx_next));
                break;

            case STATUS_NOAD:
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(getContext().getResources().getString(R.string.tip_noad));
                mTvNext.setText(getContext().getResources().getString(R.string.tx_next_noad));
                break;
            case STATUS_TASK_DONE:
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(getContext().getResources().getString(R.string.tip_task_done));
                mTvNext.setText(getContext().getResources().getString(R.string.tx_next_noad));
                break;
        }


    }

    private void initRecycler() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);

        mRecycler.setLayoutManager(manager);
        // Example: an item of type "rank_star" with num 5 and starNum 3 is shown as "+8 " followed
        // by its type_name. Any other type with num 5 is shown as "+5 ...". getType must not be
        // null, because equals is called on it.
        adapter = new BaseQuickAdapter<CurrGif, BaseViewHolder>(R.layout.recycler_item_reward) {
            @Override
            protected void convert(BaseViewHolder helper, CurrGif item) {

                // star rewards include the extra star count
                if (item.getType().equals("rank_star")) {
                    helper.setText(R.id.tv_gift_cotent, StringUtil.highlightForNumAndAdd("+" + String.valueOf(item.getNum() + starNum) + " " + item.getType_name()));
                } else {
                    helper.setText(R.id.tv_gift_cotent, StringUtil.highlightForNumAndAdd("+" + String.valueOf(item.getNum()) + " " + item.getType_name()));
                }


                GlideManager.loadCommonImg(IdolApplication.getContext(), item.getIcon(), helper.getView(R.id.iv_icon));

            }
        };
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        Logs.i("show guides");
        // This must come after super.show(), because the first show is what runs onCreate and
        // creates the adapter and bound views that initView uses.
        initView();
    }

    private void initClick() {
        mIvClose.setOnClickListener(this);
        mRlNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The order is dismiss, then dismissCallback, then closeCallback. Only this path reaches
        // closeCallback.
        if (v == mIvClose) {
            dismiss();
            if (null != dismissCallback) {
                dismissCallback.onDismiss();
            }
            if (null != closeCallback) {
                closeCallback.onCloseClick();
            }

        } else if (v == mRlNext) {
            switch (from) {
                case FROM_OUTER:
                    // arrGifts must be an ArrayList here, otherwise the cast throws
                    // ClassCastException.
                    JumpUtil.jump2RewardVideo(getContext(), (ArrayList<CurrGif>) arrGifts);
                    break;

                case STATUS_TIP:
                // Both modes go to the same callback, which gets the mode to tell them apart. With
                // no callback set nothing happens here, but the dialog still closes below.
                case STATUS_NOAD:
                    if (null != callback) {
                        callback.onNextClick(from);
                    }
                    break;
                case STATUS_TASK_DONE:
                    JumpUtil.jump2TaskCenterAc(0);

                    break;

            }
            // Every mode, including one that matches no case, ends by dismissing and then
            // notifying dismissCallback.
            dismiss();

            if (null != dismissCallback) {
                dismissCallback.onDismiss();
            }

        }

    }


    public void setArrGifts(List<CurrGif> arrGifts) {
        this.arrGifts = arrGifts;
    }


    public void setFrom(int from) {
        this.from = from;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;

    }

    public interface CloseCallback {
        void onCloseClick();
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public interface ClickCallback {
        void onNextClick(int from);
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
