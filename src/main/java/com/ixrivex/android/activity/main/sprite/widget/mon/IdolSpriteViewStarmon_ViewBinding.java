/*
 * Looks up the four text views of IdolSpriteViewStarmon by id, assigns them to its fields, and
 * clears them again on unbind. Each lookup fails with an error naming the field when the id is
 * missing or the view has another type.
 */
package com.ixrivex.android.activity.main.sprite.widget.mon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivex.android.R;

public class IdolSpriteViewStarmon_ViewBinding implements Unbinder {
    private IdolSpriteViewStarmon target;

    /**
     * Searches the target itself, which is where init inflated the layout.
     */
    public IdolSpriteViewStarmon_ViewBinding(IdolSpriteViewStarmon target) {
        this(target, target);
    }

    public IdolSpriteViewStarmon_ViewBinding(IdolSpriteViewStarmon target, View source) {
        this.target = target;


        target.starMonthTotal = Utils.findRequiredViewAsType(source, R.id.tv_star_month_total, "field 'starMonthTotal'", TextView.class);
        target.starMonthLeft = Utils.findRequiredViewAsType(source, R.id.tv_star_month_left, "field 'starMonthLeft'", TextView.class);
        target.starMonthSteal = Utils.findRequiredViewAsType(source, R.id.tv_star_month_steal, "field 'starMonthSteal'", TextView.class);
        target.starMonthStealMore = Utils.findRequiredViewAsType(source, R.id.tv_star_month_steal_more, "field 'starMonthStealMore'", TextView.class);

    }

    @Override
    public void unbind() {
        IdolSpriteViewStarmon target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call hits the check above and throws
        // instead of running twice.
        this.target = null;

        target.starMonthTotal = null;
        target.starMonthLeft= null;
        target.starMonthSteal = null;
        target.starMonthStealMore= null;
    }
}
