/*
 * Shows a sprite's level, level name, experience text and a progress bar filled from the
 * experience ratio. The constructor inflates the layout and binds the four child views, and
 * setSprite later stores the sprite and redraws. Until setSprite is called the views keep their
 * layout values, because initViews does nothing while the sprite is null.
 */
package com.ixrivex.android.activity.main.sprite.widget.level;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolSpriteLevelProgressBar;

public class IdolSpriteViewLevel extends RelativeLayout implements View.OnClickListener {
    private Activity activity;


    TextView level;

    TextView levelName;

    IdolSpriteLevelProgressBar progressBar;

    TextView currentExp;

    private IdolSprite idolSprite;


    public IdolSpriteViewLevel(Context context,AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    /**
     * ButterKnife.bind must run before initViews, since it fills the view fields that initViews
     * writes to.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_level, this);
        ButterKnife.bind(this, view);

        addListener();
        initViews();
    }




    public void setSprite(Activity activity,IdolSprite idolSprite){
        this.activity = activity;
        this.idolSprite = idolSprite;
        Logs.i("setSprite idolSprite=="+idolSprite);
        initViews();
    }

    private void addListener() {
        Logs.i("addListener");
    }


    private void initViews() {
        Logs.i("initViews");

        if(idolSprite != null){
            level.setText("LV."+idolSprite.level);
            levelName.setText(idolSprite.level_name);
            // Both strings must be non-empty; otherwise the experience text and the bar keep their
            // previous values.
            if(!TextUtils.isEmpty(idolSprite.current_exp) && !TextUtils.isEmpty(idolSprite.current_need_exp)){
                currentExp.setText(idolSprite.current_exp +"/"+idolSprite.current_need_exp);

                Logs.i("initViews idolSprite.current_exp=="+idolSprite.current_exp);
                Logs.i("initViews idolSprite.current_need_exp=="+idolSprite.current_need_exp);


                try {
                    // The bar gets the ratio as a truncated whole percent, e.g. 45 of 60 gives
                    // 0.75 and progress 75; a string that is not a number is caught below and
                    // leaves the bar as it was.
                    double divide = Double.parseDouble(idolSprite.current_exp) / Double.parseDouble(idolSprite.current_need_exp);
                    int levelProg = (int) (divide * 100);
                    Logs.i("initViews levelProg =="+levelProg);

                    progressBar.setProgress(levelProg);
                } catch (NumberFormatException e) {
                   e.printStackTrace();
                }
            }
        }

    }


    @Override
    public void onClick(View v) {


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
