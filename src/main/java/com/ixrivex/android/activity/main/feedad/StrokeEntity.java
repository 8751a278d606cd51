/*
 * Plain holder pairing a star's name, id and system time with one month-plan item and a more flag.
 */
package com.ixrivex.android.activity.main.feedad;

import com.ixrivex.android.apis.bean.StarPlanMonthListItem;

public class StrokeEntity{
    public boolean isMore;
    public String starName;
    public int starId;
    public String systemTime;
    public StarPlanMonthListItem starPlanMonthListItem;

}
