/*
 * Shows a tappable area that opens the prop dialog and forwards its results. The constructor
 * inflates and binds the layout and registers this view as the click handler for root. setSprite
 * stores the activity, the sprite and the two listeners, and for opentype 2 it opens the dialog at
 * once. Both a tap on root and a direct showIdolPropDg call hand DialogMethod the stored activity,
 * so setSprite must run before the dialog opens. On exchange the refresh listener fires before the
 * result listener; on close only the result listener is told.
 */
package com.ixrivex.android.activity.main.sprite.widget.rules;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.activity.main.sprite.listener.RefreshListener;
import com.ixrivex.android.activity.main.sprite.widget.dialog.IdolPropDialog;
import com.ixrivex.android.util.DialogMethod;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewProp extends RelativeLayout implements View.OnClickListener{

    RelativeLayout root;
    private Activity activity;
    private IdolSprite idolSprite;

    /**
     * Either listener may be null, and every callback checks before calling.
     */
    private RefreshListener listener;
    private ResultListener resultListener;

    public IdolSpriteViewProp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_prop, this);
        ButterKnife.bind(this, view);
        addListener();
        initViews();
    }

    /**
     * Assigns all fields before initViews and the opentype check, so a dialog opened here already
     * sees the new listeners. Any opentype other than 2, such as 1, only stores state.
     */
    public void setSprite(Activity activity, IdolSprite idolSprite, int opentype, RefreshListener listener, ResultListener resultListener) {
        this.activity = activity;
        this.idolSprite = idolSprite;
        this.listener = listener;
        this.resultListener = resultListener;
        Logs.i("setSprite idolSprite=="+idolSprite);
        Logs.i("setSprite opentype=="+opentype);
        initViews();
        // open type 2 shows the prop dialog right away
        if(opentype == 2){
            showIdolPropDg();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void addListener() {
        Logs.i("addListener");
        root.setOnClickListener(this);
    }

    private void initViews() {

        Logs.i("initViews");
    }

    @Override
    public void onClick(View v) {
        if (v == root) {
            showIdolPropDg();
        }
    }


    public void showIdolPropDg() {
        // Passes the fixed value 1 as the second argument. The anonymous listener reads the
        // listener fields when it is called back, so a later setSprite redirects results from a
        // dialog that is already open.
        DialogMethod.showIdolPropDg(activity, 1, new IdolPropDialog.ResultListener() {
            @Override
            public void exchange(IdolSpriteCard card) {
                Logs.i("exchange card=="+card);

                // refresh runs before resultListener.exchange, so the owner's refresh is triggered
                // before it receives the card.
                if (listener != null) {
                    listener.refresh();
                }

                if (resultListener != null) {
                    resultListener.exchange(card);
                }

            }

            @Override
            public void close() {
                if (resultListener != null) {
                    resultListener.close();
                }
            }
        });
    }


    /**
     * Callback for the owner of this view. exchange receives the card reported by the dialog, and
     * close mirrors the dialog's own close callback.
     */
    public interface ResultListener {
        void exchange(IdolSpriteCard card);

        void close();
    }

}
