/*
 * Renders a string as a row of digit images, one ImageView per character, inside the inflated
 * number container.
 */
package com.ixrivex.android.activity.main.rankdetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;

public class GuardNumberView extends LinearLayout {

	private LinearLayout mLlNumber;

	public GuardNumberView(Context context) {
		super(context);
		init();
	}

	public GuardNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public GuardNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.layout_guard_number, this);
		mLlNumber = findViewById(R.id.ll_number);
	}

	/**
	 * Clears the previous digits first. A null or empty string leaves the row empty, while "305"
	 * gives three images.
	 */
	public void setNumber(String vote) {
		mLlNumber.removeAllViews();
		if (!TextUtils.isEmpty(vote)) {
			for (int i = 0; i < vote.length(); i++) {
				char c = vote.charAt(i);
				ImageView iv = getTimerImage(c);
				mLlNumber.addView(iv);
			}
		}
	}

	/**
	 * Any character other than '0' to '9' gets an ImageView with no image set, which is still
	 * added to the row.
	 */
	private ImageView getTimerImage(char num) {
		ImageView iv = new ImageView(getContext());
		switch (num) {
			case '0':
				iv.setImageResource(R.drawable.ic_number_0);
				break;
			case '1':
				iv.setImageResource(R.drawable.ic_number_1);
				break;
			case '2':
				iv.setImageResource(R.drawable.ic_number_2);
				break;
			case '3':
				iv.setImageResource(R.drawable.ic_number_3);
				break;
			case '4':
				iv.setImageResource(R.drawable.ic_number_4);
				break;
			case '5':
				iv.setImageResource(R.drawable.ic_number_5);
				break;
			case '6':
				iv.setImageResource(R.drawable.ic_number_6);
				break;
			case '7':
				iv.setImageResource(R.drawable.ic_number_7);
				break;
			case '8':
				iv.setImageResource(R.drawable.ic_number_8);
				break;
			case '9':
				iv.setImageResource(R.drawable.ic_number_9);
				break;
		}
		return iv;
	}
}
