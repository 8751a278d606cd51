package com.ixrivex.android.activity.youzan;

/**
 * Answer of the Youzan shop's open login (ApiService.youzanLogin, UrlUtil.YOUZAN_LOGIN). Nothing in
 * the app reads its fields.
 */
public class YouZanLoginResponse {
}
