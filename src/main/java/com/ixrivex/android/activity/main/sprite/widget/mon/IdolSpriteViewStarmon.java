/*
 * Shows three monthly star figures (total obtained, left, stolen) and a link that opens the steal
 * record dialog. Initial figures come from XML attributes through the styleable array and are
 * drawn right after inflation. setStarmon later replaces them with a new IdolSpriteStar and
 * redraws. Click handling is wired once in init, and only the steal-more link does anything beyond
 * logging.
 */
package com.ixrivex.android.activity.main.sprite.widget.mon;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;
import com.ixrivex.android.activity.main.sprite.widget.dialog.StealDialogManage;
import com.ixrivex.android.util.logger.Logs;

public class IdolSpriteViewStarmon extends RelativeLayout implements View.OnClickListener {
    private Activity activity;


    TextView starMonthTotal;

    TextView starMonthLeft;

    TextView starMonthSteal;

    TextView starMonthStealMore;




    private IdolSpriteStar idolSpriteStar;


    public IdolSpriteViewStarmon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.activity_idol_sprite_view_star_mon, this);
        ButterKnife.bind(this, view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.idol_sprite_star_mon);
        // Indexes 2, 0 and 1 are positions in the idol_sprite_star_mon styleable array, so they do
        // not follow the order of the fields; an attribute not set in XML reads as null.
        String monthTotal =typedArray.getString (2);
        String monthLeft = typedArray.getString(0);
        String monthSteal = typedArray.getString(1);

        Logs.i("init monthTotal=="+monthTotal);
        Logs.i("init monthLeft=="+monthLeft);
        Logs.i("init monthSteal=="+monthSteal);
        idolSpriteStar = new IdolSpriteStar(monthTotal,monthLeft,monthSteal);

        // The TypedArray is recycled only after all three strings are read, as it cannot be used
        // afterwards.
        typedArray.recycle();
        addListener();
        initViews();
    }


    /**
     * The activity given here is what the steal record dialog receives; before this call that
     * field is null.
     */
    public void setStarmon(Activity activity,IdolSpriteStar idolSpriteStar){
        this.activity = activity;
        this.idolSpriteStar = idolSpriteStar;
        Logs.i("setStarmon idolSpriteStar=="+idolSpriteStar);
        initViews();
    }

    private void addListener() {
        Logs.i("addListener");
        starMonthTotal.setOnClickListener(this);
        starMonthLeft.setOnClickListener(this);
        starMonthSteal.setOnClickListener(this);
        starMonthStealMore.setOnClickListener(this);
    }


    private void initViews() {
        Logs.i("initViews");
        // A null star object leaves the texts unchanged; starMonthStealMore is never written here.
        if(idolSpriteStar != null){
            starMonthTotal.setText(idolSpriteStar.total_obtain );
            starMonthLeft.setText(idolSpriteStar.total_left);
            starMonthSteal.setText(idolSpriteStar.total_stolen);

        }

    }


    @Override
    public void onClick(View v) {
        // Views are compared by identity against the bound fields, so only these four are handled.
        if(v == starMonthTotal){
            Logs.i("IdolSpriteViewMon","starMonthTotal"+ " onClick");
        } else if(v == starMonthLeft){
            Logs.i("IdolSpriteViewMon","starMonthLeft"+ " onClick");

        } else if(v == starMonthSteal){
            Logs.i("IdolSpriteViewMon","starMonthSteal"+ " onClick");

        } else if(v == starMonthStealMore){
            Logs.i("IdolSpriteViewMon","starMonthStealMore"+ " onClick");
            StealDialogManage.showStealRecordDialog(activity);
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
}
