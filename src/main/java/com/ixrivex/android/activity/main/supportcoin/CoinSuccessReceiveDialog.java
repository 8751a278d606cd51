/*
 * Builds a themed success dialog from dialog_coin_success_receive that shows a title, two "+N"
 * reward counts and confirm and cancel buttons. The nested Builder collects the title, the coin
 * count, the guard-star count and the listeners. create() inflates the layout, writes the texts
 * and wires the listeners to the new dialog. No view here dismisses the dialog by itself: each
 * button acts only if its listener was set, and that listener receives the dialog with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.ixrivex.android.activity.main.supportcoin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;

/**
 * 接收应援币成功弹出对话框
 */
public class CoinSuccessReceiveDialog extends Dialog {
    public CoinSuccessReceiveDialog(Context context) {
        super(context);
    }

    public CoinSuccessReceiveDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CoinSuccessReceiveDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private String title;
        /**
         * Counts that are never set stay at 0 and are shown as "+0".
         */
        private int coinCount;
        private int guardStar;

        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;

        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        
        public Builder setCoinCount(int coinCount) {
            this.coinCount = coinCount;
            return this;
        }
        
        public Builder setGuardStar(int guardStar) {
            this.guardStar = guardStar;
            return this;
        }

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and makes a new dialog, so repeated calls give separate
         * dialogs.
         */
        public CoinSuccessReceiveDialog create() {
        	LayoutInflater inflater = null;
        	try{
        		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
        	}catch(Exception e){
        		
        	}
        	final CoinSuccessReceiveDialog dialog = new CoinSuccessReceiveDialog(context, R.style.dialog);
        	View layout = inflater.inflate(R.layout.dialog_coin_success_receive, null);
        	dialog.addContentView(layout, new ViewGroup.LayoutParams(
        			ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        	//设置标题文字
        	if (title != null) {
        		// Skipped when title is null, which leaves the layout's default title.
        		TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_coin_success_receive_title);
        		tvTitle.setText(title);
        	}
        	//默认设置奖励内容
        	TextView tvSubtitle_01 = (TextView) layout.findViewById(R.id.dialog_coin_success_receive_count01);
        	// Always written, whatever else was set. For example, setCoinCount(1) shows "+1".
        	tvSubtitle_01.setText("+" + coinCount);
        	TextView tvSubtitle_02 = (TextView) layout.findViewById(R.id.dialog_coin_success_receive_count02);
        	// For example, setGuardStar(5) shows "+5".
        	tvSubtitle_02.setText("+" + guardStar);
        	//设置确定按钮
        	if (positiveButtonClickListener != null) {
        		// Without a positive listener this view gets no handler here, so tapping it
        		// neither calls back nor closes the dialog.
        		TextView tvPos = (TextView) layout.findViewById(R.id.dialog_coin_success_receive_sure);
        		tvPos.setOnClickListener(new View.OnClickListener() {
        			public void onClick(View v) {
        				positiveButtonClickListener.onClick(dialog,
        						DialogInterface.BUTTON_POSITIVE);
        			}
        		});
        	}
        	//设置取消按钮
        	if (negativeButtonClickListener != null) {
        		// The same holds for the cancel view. With no negative listener, the dialog can
        		// then be closed only through the Dialog's own cancel paths.
        		TextView tvNeg = (TextView) layout.findViewById(R.id.dialog_coin_success_receive_cancel);
        		tvNeg.setOnClickListener(new View.OnClickListener() {
        			public void onClick(View v) {
        				negativeButtonClickListener.onClick(dialog,
        						DialogInterface.BUTTON_NEGATIVE);
        			}
        		});
        	}
            
            return dialog;
        }
    }
}
