/*
 * Carries a user's VIP details: popularity and temperament as strings, plus an integer score and a
 * count of consecutive days.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class GetUserVipInfoResponse extends ResponseBase {

    private static final long serialVersionUID = 1L;

    /**
     * 人气值
     */
    public String vip_popularity;
    /**
     * 性格
     */
    public String vip_temperament;
    public int vip_score;
    public int vip_continual_days;

}
