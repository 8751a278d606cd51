package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

/**
 * 每日签到的签到结果	has_sign	int		1是签到成功,0是未签到
 * 签到的时间	sign_time	string
 * 明星的ID	starid	int
 *
 */
public class SignState extends ResponseBase{
    /**
     * Values of has_sign: 1 for a successful daily sign-in, 0 for not signed.
     */
    public static final int USER_HAS_SIGN = 1;
    public static final int USER_NOT_SIGN = 0;

    //签到的结果
    public int has_sign;
    public String sign_time;
    public int starid;
}
