/*
 * Maps RestException error-code constants to fixed Chinese message strings through a single
 * switch; each call is a plain lookup and changes no state.
 */
package com.ixrivex.android.defaultimpl.errorhandler;

import android.content.Context;

import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.framework.core.interfaces.ErrorHandlerInterface;

/**
 * 把 RestException 的错误码转成给用户看的提示
 */
public class ErrorHandlerImpl implements ErrorHandlerInterface {

	private Context context;

	public ErrorHandlerImpl(Context context) {
		this.context = context;
	}

	@Override
	public String getErrorStringByCode(long errorCode) {
		// Java cannot switch on a long, so the code is narrowed to int and only its low 32 bits
		// are matched, which is why every case label is an int constant on RestException.
		switch ((int) errorCode) {
		case RestException.NETWORK_NOT_AVILABLE:
			return "网络连接错误，请检查您的网络";
		case RestException.SERVER_ERROR:
			return "服务器错误，请稍后重试";
		case RestException.NETWORK_ERROR:
			return "网络连接错误";
		case RestException.SOCKET_TIMEOUT_EXCEPTION:
			return "服务响应超时";
		case RestException.CONNNECT_TIMEOUT_EXCEPTION:
			return "服务器繁忙，请稍候再试";
		case RestException.UNKNOW_ERROR:
			return "未知错误";
		case RestException.INVALID_REQUEST:
			return "请求非法";
		// Both codes fall through to the same expired-login message.
		case RestException.TEMPORARILY_UNAVAILABLE:
		case RestException.EXPIRED_TOKEN:
			return "登录已过期，请重新登录";
		case RestException.REGISTER_FAIL:
			return "注册失败";
		case RestException.LOGIN_FAIL:
			return "登录失败";
		case RestException.UNLOGIN:
			return "用户没有登陆";
		case RestException.SINA_WEIBO_BINDED:
			return "该微博已绑定其他账号";
		case RestException.NICKNAME_EXIST:
			return "昵称已存在";
		case RestException.SELECT_ROOM_FAIL:
			return "进入房间失败";
		case RestException.PERMISSION_DENY:
			return "没有权限";
		case RestException.NO_OBJECT:
			return "对象不存在";
		case RestException.QQ_BINDED:
			return "该QQ已绑定其他账号";
		case RestException.NEVER_BIND_ACCOUNT:
			return "尚未绑定账号";
		case RestException.IDOL_STAR_FOLLOW_LIMIT:
			return "关注数量已达上限";
		case RestException.ERROR_NOT_SUFFICIENT:
			return "余额不足";
		// The device limit and the VIP limit share one message.
		case RestException.IDOL_APPLY_DEVICE_LIMIT:
		case RestException.IDOL_APPLY_VIP_LIMIT:
			return "申请次数已达上限";
		// A code without a case yields null, so callers need their own fallback text.
		default:
			return null;
		}
	}
}
