/*
 * Single hook that an owner calls to start a refresh.
 */
package com.ixrivex.android.activity.maintab.fragment;

public interface RefreshListener {

    void refresh();
}
