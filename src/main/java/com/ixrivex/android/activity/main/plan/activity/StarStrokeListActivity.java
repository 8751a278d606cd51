/*
 * Hosts a StarStrokeListFragment in R.id.fl_contentFrame, built from the star id, name and
 * single-plan response passed in the launching Intent. onCreate picks the status bar colour: white
 * when the light-mode call returns true, dark gray otherwise. initedViews records a statistics
 * event with the star and entry source. It then creates the fragment only when the frame holds
 * none, so a recreated activity keeps the restored fragment instead of stacking a second one.
 */
package com.ixrivex.android.activity.main.plan.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.activity.main.plan.fragment.StarStrokeListFragment;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.statusbar.StatusBarUtil;

public class StarStrokeListActivity extends BaseActivityNew
{
    /**
     * Intent extra keys; a caller must put its extras under exactly these strings or the defaults
     * below are used.
     */
    protected String STAR_ID = "starId";
    protected String STAR_NAME = "starName";
    protected String FROM = "from";
    protected String STAR_PLAN_SINGLE_RESPONSE = "starPlanSingleResponse";

    /**
     * Values for the FROM extra telling which screen opened this one; a missing extra reads as 0,
     * which matches none of them.
     */
    public static final int FROM_STAR_STROKE = 1;
    public static final int FROM_STROKE_MORE = 2;
    public static final int FROM_MORE_CARD = 3;
    public static final int FROM_STROKE_DETAIL = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(StatusBarUtil.SetStatusBarLightMode(this,true))
        {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        }
        else
        {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dark_gray_1), 0);
        }
    }

    @Override
    public void initedViews()
    {
        // A missing star id reads as -1 and is still passed on to the statistics call and the
        // fragment.
        int starId = getIntent().getIntExtra(STAR_ID,-1);
        String starName = getIntent().getStringExtra(STAR_NAME);

        StarPlanSingleResponse starPlanSingleResponse = (StarPlanSingleResponse)getIntent().getParcelableExtra(STAR_PLAN_SINGLE_RESPONSE);
        int from = getIntent().getIntExtra(FROM,0);

        //自定义事件星档行程
        IdolUtilstatistical.sensorPlanList(starId, starName, from);
        StarStrokeListFragment starStrokeListFragment = (StarStrokeListFragment)getSupportFragmentManager().findFragmentById(R.id.fl_contentFrame);
        if(starStrokeListFragment == null)
        {
            //新建Fragment实例
            starStrokeListFragment = StarStrokeListFragment.newInstance(starId, starName, starPlanSingleResponse);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_contentFrame, starStrokeListFragment);
            transaction.commit();
        }

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_star_stroke;
    }
}
