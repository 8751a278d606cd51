/*
 * Shows a rules icon that opens a fixed web page in a browser when tapped. The constructor
 * inflates the layout into this view, binds the rules image and registers this view as its click
 * listener. setSprite only stores the activity and the sprite and logs them.
 */
package com.ixrivex.android.activity.main.sprite.widget.rules;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewRules extends RelativeLayout implements View.OnClickListener{

    ImageView rules;

    private Activity activity;
    private IdolSprite idolSprite;

    public IdolSpriteViewRules(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Binding must come before addListener, which dereferences rules.
     */
    private void init() {
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_rules, this);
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
        rules.setOnClickListener(this);
    }

    private void initViews() {

        Logs.i("initViews");
    }

    @Override
    public void onClick(View v) {

        // The tap is matched by identity against the bound ImageView. The page address is a
        // constant and does not depend on the stored sprite.
        if (v == rules) {
            JumpUtil.jumpToBrower("https://m.sprite-app.example/h5/guardian_rules.html");
        }
    }


}
