package com.ixrivex.android.chat.bean;

/**
 * The IM user sig the chat server issues for the logged-in user (get_chat_sig).
 */
public class ChatUserSig {
    private String sig;

    public String getSig() {
        return sig;
    }
}
