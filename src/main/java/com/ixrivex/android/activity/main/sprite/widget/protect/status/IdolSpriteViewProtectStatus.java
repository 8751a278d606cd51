/*
 * Shows a one-line protection status for an IdolSprite, or hides itself when neither protection
 * flag is set. The constructor inflates the layout into this view, binds the fields, attaches the
 * click listener and renders once with no sprite, so the root starts GONE. setSprite stores the
 * sprite and renders again. Rendering reads only is_shield_active, is_strong_guard_card_active and
 * tip_time_text.
 */
package com.ixrivex.android.activity.main.sprite.widget.protect.status;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewProtectStatus extends RelativeLayout implements View.OnClickListener{

    RelativeLayout rootView;
    RelativeLayout protectStatusRl;
    ImageView protectIconIv;//安全状态
    TextView protectStatusTv;//安全状态

    private Activity activity;
    private IdolSprite idolSprite;

    public IdolSpriteViewProtectStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as parent attaches the layout's children here. Binding must follow
        // inflation, and addListener must follow binding, or rootView is still null.
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_protect_status, this);
        ButterKnife.bind(this, view);
        addListener();
        initViews();
    }

    public void setSprite(Activity activity,IdolSprite idolSprite) {
        this.activity = activity;
        this.idolSprite = idolSprite;
        Logs.i("setSprite idolSprite=="+idolSprite);
        initViews();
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
        rootView.setOnClickListener(this);
    }

    /**
     * Checks the shield flag first, so a sprite with both flags at 1 shows the ordinary-protection
     * text, not the strong one. Only the value 1 counts as active. A null sprite, or 0 in both
     * flags, hides rootView.
     */
    private void initViews() {

        Logs.i("initViews");
        if(idolSprite != null && idolSprite.is_shield_active == 1){
            // tip_time_text is concatenated as is, so a null value puts the literal text null
            // inside the message.
            protectStatusTv.setText("爱小豆普通保护中，剩余"+idolSprite.tip_time_text+"免被偷");
            rootView.setVisibility(View.VISIBLE);
        }else if(idolSprite != null && idolSprite.is_strong_guard_card_active == 1){
            protectStatusTv.setText("爱小豆强力保护中，剩余"+idolSprite.tip_time_text+"免被偷");
            rootView.setVisibility(View.VISIBLE);
        }else{
            rootView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
    }


}
