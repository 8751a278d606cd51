package com.ixrivex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrivex.android.apis.bean.LuckyMember;

import java.util.List;

/**
 * Rolls the lucky members of the VIP area, one line each; a tap reports the member to the
 * listener.
 */
public class RollLuckyMemView extends RollTextView<LuckyMember> {
    private MarqueeTextViewClickListener listener;

    public interface MarqueeTextViewClickListener {
        void onClick(LuckyMember bean);
    }

    public RollLuckyMemView(Context context) {
        super(context);
    }

    public RollLuckyMemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextArraysAndClickListener(List<LuckyMember> members, MarqueeTextViewClickListener listener) {
        this.listener = listener;
        setItems(members);
    }

    @Override
    protected CharSequence getItemText(LuckyMember item) {
        // LuckyMember carries no fields of its own yet, so its own text form is shown.
        return String.valueOf(item);
    }

    @Override
    protected void onItemClick(LuckyMember item) {
        if (listener != null) {
            listener.onClick(item);
        }
    }
}
