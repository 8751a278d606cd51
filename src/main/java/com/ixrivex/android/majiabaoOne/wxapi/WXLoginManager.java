/*
 * Keeps one process-wide WXLoginManager that forwards WeChat login results and errors to a single
 * registered WXLoginListener. Callers register through setOnWXLoginListener; each forwarding
 * method then passes its argument to that listener. When no listener is set, a forwarding method
 * does nothing. Any exception the listener throws is caught and its stack trace printed.
 */
package com.ixrivex.android.majiabaoOne.wxapi;

import com.ixrivex.android.apis.bean.WeChatMessage;
import com.ixrivex.android.util.logger.Logs;

public class WXLoginManager {
    // 回调成功后 监听的 WXLoginListener
    private WXLoginListener wxLoginListener;
    //静态单例  暴露方法 获取实体类  暴露接口监听者
    private static WXLoginManager sWXLoginManager;

    private WXLoginManager(){

    }

    /**
     * Checks for null again inside the lock so that two threads racing past the first check still
     * create only one instance.
     */
    public static WXLoginManager getInstance(){
        if(sWXLoginManager == null){
            synchronized (WXLoginManager.class){
                if(sWXLoginManager == null){
                    sWXLoginManager = new WXLoginManager();
                }
            }
        }
        return sWXLoginManager;
    }

    public void getWechatMessage(WeChatMessage obj) {
        Logs.i("getWechatMessage ");

        try {
            if (wxLoginListener != null) {
                Logs.i("getWechatMessage wxLoginListener !=null+++");
                wxLoginListener.getWechatMessage(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnWXLoginListener(WXLoginListener listener) {
        Logs.i("setOnWXLoginListener listener =="+listener);
        this.wxLoginListener = listener;
    }

    public void wxErrAuthDenied(String obj) {
        try {
            if (wxLoginListener != null) {
                wxLoginListener.wxErrAuthDenied(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void wxErrUserCancel(String obj) {
        try {
            if (wxLoginListener != null) {
                wxLoginListener.wxErrUserCancel(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void wxErrAuthError(String obj) {

        try {
            if (wxLoginListener != null) {
                wxLoginListener.wxErrAuthError(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Wechat 监听器
     */
    public interface WXLoginListener{

        void getWechatMessage(WeChatMessage obj);

        void wxErrAuthDenied(String obj);
        void wxErrUserCancel(String obj);
        void wxErrAuthError(String obj);

    }

}
