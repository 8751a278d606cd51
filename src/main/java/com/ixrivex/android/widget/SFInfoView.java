package com.ixrivex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Rolls the Spring Festival (SF) activity lines on the rank page entrance.
 */
public class SFInfoView extends RollTextView<String> {

    public SFInfoView(Context context) {
        super(context);
    }

    public SFInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextArraysAndClickListener(List<String> textArrays) {
        setItems(textArrays);
    }

    @Override
    protected CharSequence getItemText(String item) {
        return item;
    }
}
