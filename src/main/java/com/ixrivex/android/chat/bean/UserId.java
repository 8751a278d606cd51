package com.ixrivex.android.chat.bean;

/**
 * Answer of the chat server's get_userid request; no caller reads a field of it.
 */
public class UserId {
}
