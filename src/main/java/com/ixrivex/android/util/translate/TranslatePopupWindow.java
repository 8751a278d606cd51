/*
 * A PopupWindow that forwards its own dismissal to an optional TranslatePopupWindowListener
 * supplied at construction.
 */
package com.ixrivex.android.util.translate;

import android.view.View;
import android.widget.PopupWindow;

public class TranslatePopupWindow extends PopupWindow {

    public interface TranslatePopupWindowListener{
        void onDismiss();
    }

    public TranslatePopupWindow(View contentView, int width, int height, boolean focusable, TranslatePopupWindowListener listener) {
        super(contentView, width, height, focusable);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Checked on each dismissal, so a null listener is allowed and dismissal then does
                // nothing extra.
                if ( listener != null){
                    listener.onDismiss();
                }
            }
        });
    }

}
