/*
 * Shows an exchange confirmation built in code: the card's price and name, the user's remaining
 * coins, and cancel and exchange buttons. Callers must call init before show, because onCreate
 * reads the card's fields. Exchange passes the card to GetIdolSpritePropTask.getDetailInfo, and
 * the callback decides whether to close the dialog or toast a message. Every dismiss also destroys
 * the task, so cancelling, succeeding or any other dismissal ends it.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpritePropCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpritePropTask;
import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.UIHelper;

/**
 * 确认兑换道具卡：显示价格和剩余应援币，确认后发 use_card 请求。
 *
 * An answer with ok "1" is a finished exchange and reaches ResultListener.exchange; otherwise its
 * error description is shown and the dialog stays.
 */
public class IdolPropExchangeDialog extends AlertDialog {

    /**
     * Supplies the price and name shown in the title, is sent with the request, and is handed back
     * to the listener after success.
     */
    private IdolSpriteCard card;
    /**
     * May be null, in which case the remaining-coin line shows 0.
     */
    private DiamondCountResponse diamondCount;
    private int propId;
    private ResultListener resultListener;
    /**
     * One task per dialog; dismiss destroys it, so a dismissed dialog should not be shown again to
     * exchange.
     */
    private final GetIdolSpritePropTask getIdolSpritePropTask = new GetIdolSpritePropTask();

    public IdolPropExchangeDialog(Activity activity) {
        super(activity, R.style.dialog);
    }

    /**
     * Only stores the values; nothing is drawn until onCreate, which dereferences card and throws
     * if init was skipped.
     */
    public void init(IdolSpriteCard card, DiamondCountResponse diamondCount, int propId, ResultListener resultListener) {
        this.card = card;
        this.diamondCount = diamondCount;
        this.propId = propId;
        this.resultListener = resultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One dimension is the base unit, doubled for the outer padding, the button spacing and
        // the gap above the buttons.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        TextView titleTv = new TextView(getContext());
        titleTv.setTextColor(Color.BLACK);
        titleTv.setText("使用" + card.diamond + "应援币兑换" + card.name + "？");
        TextView userCoinTv = new TextView(getContext());
        userCoinTv.setText("当前剩余" + (diamondCount == null ? 0 : diamondCount.diamond) + "应援币");
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding * 2, 0, 0);
        TextView cancelTv = new TextView(getContext());
        cancelTv.setText("取消");
        cancelTv.setPadding(padding * 2, 0, padding * 2, 0);
        TextView doTv = new TextView(getContext());
        doTv.setText("兑换");
        doTv.setTextColor(getContext().getResources().getColor(R.color.idol_normal_color_red));
        buttons.addView(cancelTv);
        buttons.addView(doTv);
        root.addView(titleTv);
        root.addView(userCoinTv);
        // The button row is full width so that Gravity.END pushes cancel and exchange to the right
        // edge.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is the only path that calls close; back, success and other dismissals do
                // not.
                dismiss();
                if (resultListener != null) {
                    resultListener.close();
                }
            }
        });
        doTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExchange();
            }
        });
    }

    private void doExchange() {
        getIdolSpritePropTask.getDetailInfo(card, new GetIdolSpritePropCallback() {
            @Override
            public void getIdolSpriteGuardAnglePropFinish() {
            }

            @Override
            public void getIdolSpriteGuardAnglePropSuccess(NormalResponse response) {
                // Only the normal response code closes the dialog; a null response or any other
                // code leaves it open.
                if (response != null && NormalResponse.RESPONSE_CODE_NORMAL.equals(response.getOk())) {
                    dismiss();
                    if (resultListener != null) {
                        resultListener.exchange(card);
                    }
                } else if (response != null && !TextUtils.isEmpty(response.getError_description())) {
                    UIHelper.ToastMessage(IdolApplication.getContext(), response.getError_description());
                }
            }

            @Override
            public void getIdolSpriteGuardAnglePropError() {
                // Uses the application context rather than the dialog's context for the retry
                // toast.
                UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network_retry);
            }
        });
    }

    @Override
    public void dismiss() {
        // Runs for every dismissal path, so the task is always destroyed together with the dialog.
        super.dismiss();
        getIdolSpritePropTask.destroy();
    }

    /**
     * exchange receives the same card that was shown; close is only called from the cancel button.
     */
    public interface ResultListener {
        void exchange(IdolSpriteCard card);

        void close();
    }
}
