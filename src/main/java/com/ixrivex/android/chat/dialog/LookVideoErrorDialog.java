/*
 * Builds the dialog shown when a video was not watched to the end. It has a title and a message,
 * which default to fixed Chinese text in the Builder, plus positive and negative buttons wired to
 * caller listeners and a close view that cancels it. create() reads the Builder fields once, so
 * all setters must come first.
 */
package com.ixrivex.android.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;

public class LookVideoErrorDialog extends Dialog {
    public LookVideoErrorDialog(Context context) {
        super(context);
    }

    public LookVideoErrorDialog(Context context, int themeStyle) {
        super(context, themeStyle);
    }

    protected LookVideoErrorDialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    public static class Builder{
        private Context context;
        private View contentView;
        private String positiveText, negativeText;
        private OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        private String title, text;

        /**
         * The title and text start with built-in defaults, so a Builder used without setTitle
         * still fills both views.
         */
        public Builder(Context context){
            this.title = "翻倍失败";
            this.text = "看完整视频才可翻倍集结贡献守护值~\n是否重新观看视频？";
            this.context = context;
        }

        /**
         * Replaces both strings together. Passing null for either leaves that view with whatever
         * text the layout itself defines.
         */
        public Builder setTitle(String title, String text){
            this.title = title;
            this.text = text;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener){
            this.positiveText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener){
            this.negativeText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public LookVideoErrorDialog create(){
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }catch (Exception e){}
            final LookVideoErrorDialog dialog = new LookVideoErrorDialog(context, R.style.dialog);
            // Inflate the root layout
            View layout = inflater.inflate(R.layout.dialog_look_video_error, null);

            // add the  content view to the dialog
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            // These checks matter only after setTitle was given null, because the constructor
            // defaults are non-null.
            if(title != null){
                ((TextView)layout.findViewById(R.id.look_video_error_title)).setText(title);
            }

            if(text != null){
                ((TextView)layout.findViewById(R.id.look_video_error_text)).setText(text);
            }
            // set the confirm button
            if (positiveText != null) {
                ((TextView)layout.findViewById(R.id.look_video_error_positive)).setText(positiveText);
            }
            // The listener gets this dialog and BUTTON_POSITIVE. The dialog stays open unless the
            // listener closes it.
            if (positiveButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.look_video_error_positive))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView)layout.findViewById(R.id.look_video_error_negative)).setText(negativeText);
            }
            // Same contract as the positive button, with BUTTON_NEGATIVE.
            if (negativeButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.look_video_error_negative))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }

            ((TextView)layout.findViewById(R.id.look_video_error_cancel)).setOnClickListener(new View.OnClickListener() {
                // Uses cancel() rather than dismiss(), so a cancel listener on the dialog runs
                // first.
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            return dialog;
        }

        private void setTextColor(String guardianCount, TextView textView){
            SpannableString spannableStr = new SpannableString("本次集结贡献守护值翻倍成" + guardianCount + "守护值~");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F7941C"));
            spannableStr.setSpan(colorSpan, 12, guardianCount.length() + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStr);
        }
    }
}
