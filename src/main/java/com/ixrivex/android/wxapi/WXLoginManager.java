/*
 * Singleton relay that holds at most one WXLoginListener, through which WXEntryActivity delivers
 * the login result and its errors. A screen registers with setOnWXLoginListener before starting
 * the login, and a later registration replaces the earlier one. Each forwarding method drops the
 * event when no listener is set and catches any exception the listener throws, so that exception
 * never reaches the caller.
 */
package com.ixrivex.android.wxapi;

import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.util.logger.Logs;

public class WXLoginManager {

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static WXLoginManager sWXLoginManager;
	private WXLoginListener wxLoginListener;
	public interface WXLoginListener {
		void getWechatMessage(WeChatMessage weChatMessage);
		void wxErrAuthDenied(String errStr);
		void wxErrUserCancel(String errStr);
		void wxErrAuthError(String errStr);
	}
	private WXLoginManager(){
		
	}
	
	/**
	 * The outer null check skips the lock once the instance exists; the inner check stops two
	 * threads that both passed the outer one from each building an instance.
	 */
	public static WXLoginManager getInstance(){
		if(sWXLoginManager == null){//多线程加锁
			synchronized(WXLoginManager.class){
				if(sWXLoginManager==null){
					sWXLoginManager = new WXLoginManager();
				}
			}
		}
		return sWXLoginManager;
	}


	/**
	 * Logs whether a listener got the token response, so a lost result can be told apart from a
	 * missing registration.
	 */
	public void getWechatMessage(WeChatMessage weChatMessage){
		Logs.i("getWechatMessage ");
		try {
			if(null != wxLoginListener){
				Logs.i("getWechatMessage wxLoginListener !=null+++");
				wxLoginListener.getWechatMessage(weChatMessage);
			}else{
				Logs.i("wxLoginListener == null ");
			}

		} catch (Exception e) {
			Logs.i("wxLoginListener Exception "+e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Passing null clears the listener, after which every event is dropped.
	 */
	public void setOnWXLoginListener(WXLoginListener listener){
		Logs.i("setOnWXLoginListener listener =="+listener);
		wxLoginListener = listener;
	}
	public void wxErrAuthDenied(String errStr) {
		try {
			if(null != wxLoginListener){
				wxLoginListener.wxErrAuthDenied(errStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void wxErrUserCancel(String errStr) {
		try {
			if(null != wxLoginListener){
				wxLoginListener.wxErrUserCancel(errStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void wxErrAuthError(String errStr) {
		try {
			if(null != wxLoginListener){
				wxLoginListener.wxErrAuthError(errStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
