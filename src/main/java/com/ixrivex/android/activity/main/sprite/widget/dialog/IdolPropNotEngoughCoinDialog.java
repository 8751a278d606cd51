/*
 * A bottom-anchored, full-screen dialog telling the user their coins fall short for a card. It
 * shows the card's price and the user's remaining balance, and offers a button that opens wallet
 * details plus a close icon. onCreate inflates the layout and binds the views through ButterKnife.
 * update() can run before or after that: it stores the card and balance and refills the text.
 * initViews runs from both places and skips any view still null, so the text appears whichever
 * call comes first.
 */
package com.ixrivex.android.activity.main.sprite.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class IdolPropNotEngoughCoinDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Filled by the ButterKnife binding in onCreate, so these stay null until the dialog is first
     * shown.
     */
    TextView titleTv;
    TextView userCoinTv;
    TextView doTv;
    ImageView closeIv;

    private Activity activity;
    private DiamondCountResponse diamondCount;
    private IdolSpriteCard card;

    /**
     * Only this constructor keeps the activity and applies the R.style.dialog theme; the other two
     * leave activity null.
     */
    public IdolPropNotEngoughCoinDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
    }

    public IdolPropNotEngoughCoinDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected IdolPropNotEngoughCoinDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void show() {
        super.show();
        // This runs after super.show(), which runs onCreate on the first show, so the window
        // already holds the inflated content. Bottom gravity with MATCH_PARENT in both directions
        // fills the screen, and zero decor padding removes the theme's inset around it.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = FrameLayout.LayoutParams.MATCH_PARENT;
        wl.height = FrameLayout.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wl);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logs.i("IdolPropNotEngoughCoinDialog onCreate");
        int layoutRes = R.layout.dialog_idol_prop_coin_not_enough;
        View layoutView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(layoutView);
        ButterKnife.bind(this, layoutView);

        addListener();
        initViews();
    }

    /**
     * May be called before show(); the stored values are picked up when onCreate calls initViews.
     */
    public void update(IdolSpriteCard card, DiamondCountResponse diamondCount) {
        this.diamondCount = diamondCount;
        this.card = card;
        initViews();
    }

    private void addListener() {
        doTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    private void initViews() {
        Logs.i("initViews card==" + card);
        Logs.i("initViews diamondCount==" + diamondCount);
        // Both values are needed for either line; if one is missing, the texts keep whatever the
        // layout defines.
        if (card != null && diamondCount != null) {
            if (titleTv != null) {
                titleTv.setText("你的应援币不足" + card.diamond + "个");
            }
            if (userCoinTv != null) {
                userCoinTv.setText("当前剩余" + diamondCount.diamond + "应援币");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == doTv) {
            // The wallet jump comes first, then the dialog closes; the close icon only dismisses.
            JumpUtil.jump2WalletDetail();
            dismiss();
        } else if (v == closeIv) {
            dismiss();
        }
    }
}
