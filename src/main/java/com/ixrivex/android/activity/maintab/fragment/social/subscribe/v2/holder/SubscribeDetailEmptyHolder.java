/*
 * Row holder for the empty state; it only passes its view to BaseViewHolder.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class SubscribeDetailEmptyHolder extends BaseViewHolder {

    public SubscribeDetailEmptyHolder(View view) {
        super(view);
    }
}
