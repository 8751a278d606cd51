package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * The date and time wheels of the live trailer picker: a wheel.WheelView with two rows shown above
 * and below the selected one, indexed from 0 at the first item. setData fills it, resetData
 * replaces its items (e.g. the days when the month changes), setDefault selects an index, and the
 * OnSelectListener hears endSelect(index, text) when a scroll settles on an item.
 */
public class WheelView extends com.ixrivex.android.util.view.wheel.WheelView {

    private static final int SHOWN_ABOVE_AND_BELOW = 2;

    private OnSelectListener onSelectListener;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOffset(SHOWN_ABOVE_AND_BELOW);
        setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selectedIndex - SHOWN_ABOVE_AND_BELOW, item);
                }
            }
        });
    }

    @Override
    protected void onItemCentred(int index, String item) {
        if (onSelectListener != null) {
            onSelectListener.selecting(index - SHOWN_ABOVE_AND_BELOW, item);
        }
    }

    public void setData(ArrayList<String> data) {
        setItems(data);
    }

    public void resetData(ArrayList<String> data) {
        setItems(data);
    }

    /** Selects the item at index (0 = first item) without telling the listener. */
    public void setDefault(int index) {
        setSeletion(index);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        /** The wheel has settled on item id with the given text. */
        void endSelect(int id, String text);

        /** The wheel is passing item id; it has not settled yet. */
        void selecting(int id, String text);
    }
}
