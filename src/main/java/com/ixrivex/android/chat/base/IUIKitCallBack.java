package com.ixrivex.android.chat.base;

/**
 * Result callback of the chat kit's asynchronous calls (login, conversation loading).
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
