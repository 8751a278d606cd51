/*
 * Reads the signed-in user's id and session value from stored preferences on every call, so
 * nothing is cached in the object.
 */
package com.ixrivex.android.login;

import android.text.TextUtils;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;

/**
 * 当前用户：用户ID与会话 t，均从本地设置读取，每次调用时取最新值
 */
public class RestUser {

	public RestUser() {
	}

	/**
	 * 用户ID，未登录时为 null
	 */
	public String getUserId() {
		return UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext());
	}

	/**
	 * 会话 t：服务器下发并保存在本地的会话id，没有时为 null
	 */
	public String getT() {
		String session = UsercookieSharedPreference.getInstance().getCookie(IdolApplication.getContext());
		// An empty value, or the text "null" in any letter case, is reported as no session.
		if (TextUtils.isEmpty(session) || "null".equalsIgnoreCase(session)) {
			return null;
		}
		return session;
	}
}
