/*
 * Holds a single public int count, with no accessors or parceling.
 */
package com.ixrivex.android.apis.bean;

public class Title {

    public int count;
}
