/*
 * Draws a number as a row of digit images, one ImageView per character, inside the numberLl
 * container of the inflated layout.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;

public class GiftComboNumView extends LinearLayout {

    private LinearLayout mNumberLl;

    public GiftComboNumView(Context context) {
        super(context);
        init();
    }

    public GiftComboNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftComboNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.number_calculator_layout, this);
        mNumberLl = (LinearLayout) findViewById(R.id.numberLl);
    }

    /**
     * Clears the row and rebuilds it from num, so each call replaces the old digits completely;
     * "305" gives the images for 3, 0 and 5 in that order. A null num throws at num.length(), and
     * an empty one leaves the row empty.
     */
    public void updataNumber(String num) {
        mNumberLl.removeAllViews();
        for (int i = 0; i < num.length(); i++) {
            mNumberLl.addView(getTimerImage(num.charAt(i)));
        }
    }

    /**
     * Any character outside 0 to 9 matches no case and returns an ImageView with no image set,
     * which is still added to the row.
     */
    private ImageView getTimerImage(char c) {
        ImageView img = new ImageView(getContext());
        switch (c) {
            case '1':
                img.setImageResource(R.drawable.gift_combo_1);
                break;
            case '2':
                img.setImageResource(R.drawable.gift_combo_2);
                break;
            case '3':
                img.setImageResource(R.drawable.gift_combo_3);
                break;
            case '4':
                img.setImageResource(R.drawable.gift_combo_4);
                break;
            case '5':
                img.setImageResource(R.drawable.gift_combo_5);
                break;
            case '6':
                img.setImageResource(R.drawable.gift_combo_6);
                break;
            case '7':
                img.setImageResource(R.drawable.gift_combo_7);
                break;
            case '8':
                img.setImageResource(R.drawable.gift_combo_8);
                break;
            case '9':
                img.setImageResource(R.drawable.gift_combo_9);
                break;
            case '0':
                img.setImageResource(R.drawable.gift_combo_0);
                break;
        }
        return img;
    }

}
