/*
 * Builds its whole layout in code when first shown: a title row with a close button over a
 * scrolling column that loadCards fills once the card task answers. Each card row starts exchange,
 * which asks the coin task for the current balance and compares it with the card's price before
 * opening one of two follow-up dialogs from DialogMethod. The exchanged flag ties the exchange
 * path to dismiss, so after an exchange the ResultListener hears exchange instead of close. init
 * has to be called before the dialog is shown for its values to be used.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteCardCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteCardTask;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteCoinCallback;
import com.ixrivex.android.activity.main.sprite.task.GetIdolSpriteCoinTask;
import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.UIHelper;

/**
 * 精灵道具：道具卡列表，点一张卡用应援币兑换。
 *
 * The cards come from get_card_list. Tapping one reads the user's coins: with enough, the exchange
 * dialog opens; otherwise the not-enough-coin dialog. A finished exchange closes this dialog and
 * reaches the ResultListener; closing it without one calls close.
 */
public class IdolPropDialog extends AlertDialog {

    /**
     * Owner of the follow-up dialogs; they are only opened while it isn't finishing.
     */
    private Activity activity;
    /** The kind of props offered, as the caller passes it on to the exchange. */
    private int propType;
    private ResultListener resultListener;
    private LinearLayout cardsLayout;
    /**
     * Set just before the dismiss that follows an exchange, so that dismiss skips close.
     */
    private boolean exchanged;
    private final GetIdolSpriteCardTask getIdolSpriteCardTask = new GetIdolSpriteCardTask();
    private final GetIdolSpriteCoinTask getIdolSpriteCoinTask = new GetIdolSpriteCoinTask();

    public IdolPropDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    /**
     * Without this call propType stays 0 and no listener hears the result.
     */
    public void init(int propType, ResultListener resultListener) {
        this.propType = propType;
        this.resultListener = resultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleTv = new TextView(getContext());
        titleTv.setText("道具");
        titleTv.setTextColor(Color.BLACK);
        TextView closeTv = new TextView(getContext());
        closeTv.setText("关闭");
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleLayout.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleLayout.addView(closeTv);
        root.addView(titleLayout);
        ScrollView scrollView = new ScrollView(getContext());
        cardsLayout = new LinearLayout(getContext());
        cardsLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(cardsLayout);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Cards are requested each time the dialog is created, after the column exists, so
        // showCards has somewhere to put them.
        loadCards();
    }

    private void loadCards() {
        getIdolSpriteCardTask.getDetailInfo(new GetIdolSpriteCardCallback() {
            @Override
            public void getIdolSpriteCardFinish() {
            }

            @Override
            public void getIdolSpriteCardError() {
                // On failure the column stays empty and the user can only close the dialog.
                UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network_retry);
            }

            @Override
            public void getIdolSpriteCardSuccess(IdolSpriteCard[] idolSpriteCard) {
                showCards(idolSpriteCard);
            }
        });
    }

    private void showCards(IdolSpriteCard[] cards) {
        // A null card array leaves the current rows untouched.
        if (cardsLayout == null || cards == null) {
            return;
        }
        // Rows are rebuilt rather than appended, so a repeated answer doesn't duplicate cards.
        cardsLayout.removeAllViews();
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_8);
        for (final IdolSpriteCard card : cards) {
            // Null entries are skipped, so there can be fewer rows than array entries.
            if (card == null) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding, 0, padding);
            TextView nameTv = new TextView(getContext());
            nameTv.setTextColor(Color.BLACK);
            nameTv.setText(card.name + "  经验+" + card.exp);
            TextView exchangeTv = new TextView(getContext());
            exchangeTv.setTextColor(getContext().getResources().getColor(R.color.idol_normal_color_red));
            exchangeTv.setText(card.diamond + "应援币兑换");
            row.addView(nameTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(exchangeTv);
            // The whole row is the tap target, not just the price text.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchange(card);
                }
            });
            cardsLayout.addView(row);
        }
    }

    private void exchange(final IdolSpriteCard card) {
        // The balance is read anew on every tap, so the decision uses the coins the server reports
        // at that moment.
        getIdolSpriteCoinTask.getDetailInfo(new GetIdolSpriteCoinCallback() {
            @Override
            public void getUserCoinFinish() {
            }

            @Override
            public void getUserCoinError() {
                UIHelper.ToastMessage(IdolApplication.getContext(), R.string.no_network_retry);
            }

            @Override
            public void getUserCoinSuccess(DiamondCountResponse diamondCountResponse) {
                // If the answer arrives after the activity started finishing, nothing is opened
                // over the closing screen.
                if (activity == null || activity.isFinishing() || diamondCountResponse == null) {
                    return;
                }
                long price;
                try {
                    // card.diamond is text; for example "30" against a balance of 50 opens the
                    // exchange dialog, and against a balance of 20 the not-enough-coin dialog.
                    price = Long.parseLong(card.diamond);
                } catch (NumberFormatException e) {
                    // An unreadable price counts as the largest possible, so the not-enough-coin
                    // dialog opens for any lower balance.
                    price = Long.MAX_VALUE;
                }
                if (diamondCountResponse.diamond >= price) {
                    DialogMethod.showIdolPropExchangeDg(activity, card, diamondCountResponse, propType, new IdolPropExchangeDialog.ResultListener() {
                        @Override
                        public void exchange(IdolSpriteCard card) {
                            // Must be set before dismiss, which reads it to decide whether to send
                            // close.
                            exchanged = true;
                            dismiss();
                            if (resultListener != null) {
                                // The caller hears of the card only after this dialog is gone.
                                resultListener.exchange(card);
                            }
                        }

                        @Override
                        public void close() {
                        }
                    });
                } else {
                    DialogMethod.showIdolPropNotEnoughCoinDialog(activity, card, diamondCountResponse, propType);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Runs for the close button, an exchange and any other dismissal alike, so the tasks are
        // destroyed on every path and close is sent whenever no exchange happened.
        super.dismiss();
        getIdolSpriteCardTask.destroy();
        getIdolSpriteCoinTask.destroy();
        if (!exchanged && resultListener != null) {
            resultListener.close();
        }
    }

    public interface ResultListener {
        void exchange(IdolSpriteCard card);

        void close();
    }
}
