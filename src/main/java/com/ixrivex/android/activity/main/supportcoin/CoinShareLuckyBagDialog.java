/*
 * Builds a themed dialog from the dialog_coin_share_lucky_bag layout with a title and three text
 * buttons. Callers set optional values on the nested Builder and then call create(), which
 * inflates the layout, fills the title and wires the click listeners to the new dialog instance.
 * Each of the two supplied listeners receives the dialog together with BUTTON_POSITIVE or
 * BUTTON_NEGATIVE, so the caller decides whether to dismiss it. The cancel view always dismisses
 * the dialog and calls no listener. The Builder needs its Context before create(), because both
 * the inflater and the dialog come from it.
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
 * 给群友送福袋的分享对话框
 */
public class CoinShareLuckyBagDialog extends Dialog {
    public CoinShareLuckyBagDialog(Context context) {
        super(context);
    }

    public CoinShareLuckyBagDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CoinShareLuckyBagDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Collects the title and listeners. Each setter returns this so calls can chain, and nothing
     * is applied until create().
     */
    public static class Builder {
        private Context context;

        private String title;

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

        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and makes a new dialog, so one Builder can produce
         * several independent dialogs with the same settings.
         */
        public CoinShareLuckyBagDialog create() {
            LayoutInflater inflater = null;
            try{
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
            }catch(Exception e){
                
            }
            // Built with the R.style.dialog theme instead of the platform default theme.
            final CoinShareLuckyBagDialog dialog = new CoinShareLuckyBagDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_coin_share_lucky_bag, null);
            // The layout is added at full width and wrap-content height, so the window height
            // follows the layout's content.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置标题文字
            if (title != null) {
            	// When title is null this step is skipped and the layout's own title text stays.
            	TextView tvTitle = (TextView) layout.findViewById(R.id.dialog_coin_share_lucky_bag_title);
            	tvTitle.setText(title);
            }
            //设置QQ按钮
            if (positiveButtonClickListener != null) {
            	// The _qq view is wired only for a non-null listener; otherwise this code gives it
            	// no click handler and a tap does nothing.
            	TextView tvPos = (TextView) layout.findViewById(R.id.dialog_coin_share_lucky_bag_qq);
            	tvPos.setOnClickListener(new View.OnClickListener() {
            		public void onClick(View v) {
            			// The listener gets the outer dialog rather than the tapped view, so
            			// calling dismiss() on its argument closes this dialog.
            			positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
            		}
            	});
            }
            //设置微信按钮
            if (negativeButtonClickListener != null) {
            	TextView tvNeg = (TextView) layout.findViewById(R.id.dialog_coin_share_lucky_bag_weixin);
            	tvNeg.setOnClickListener(new View.OnClickListener() {
            		public void onClick(View v) {
            			negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
            		}
            	});
            }
            // The cancel view is wired whatever listeners were set, so the dialog can always be
            // closed from inside.
            TextView tvCanel = (TextView) layout.findViewById(R.id.dialog_coin_share_lucky_bag_cancel);
            tvCanel.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v) {
        			dialog.dismiss();
        		}
        	});
            return dialog;
        }
    }
}
