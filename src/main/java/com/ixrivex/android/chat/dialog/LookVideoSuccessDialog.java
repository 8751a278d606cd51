/*
 * Builds the dialog that confirms a doubled contribution after a video was watched. It shows an
 * optional title, a sentence with the guardian amount highlighted, positive and negative buttons
 * wired to caller listeners, and a close view that cancels it. create() reads the Builder's fields
 * once, so every setter has to be called before it.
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

public class LookVideoSuccessDialog extends Dialog {
    public LookVideoSuccessDialog(Context context) {
        super(context);
    }

    public LookVideoSuccessDialog(Context context, int themeStyle) {
        super(context, themeStyle);
    }

    protected LookVideoSuccessDialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    /**
     * Settings holder whose setters return the same Builder for chaining.
     */
    public static class Builder{
        private Context context;
        private View contentView;
        private String positiveText, negativeText;
        /**
         * Never set means 0, which create() shows as 0 followed by the guardian unit.
         */
        private int guardianCount;
        private OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        /**
         * Null keeps the title text from the layout.
         */
        private String title;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setGuardianCount(int guardianCount){
            this.guardianCount = guardianCount;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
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

        public LookVideoSuccessDialog create(){
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }catch (Exception e){}
            final LookVideoSuccessDialog dialog = new LookVideoSuccessDialog(context, R.style.dialog);
            // Inflate the root layout
            View layout = inflater.inflate(R.layout.dialog_look_video_success, null);

            // add the  content view to the dialog
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            if(title != null){
                ((TextView)layout.findViewById(R.id.look_video_success_title)).setText(title);
            }

            // The count and unit are passed as one string, so the whole of it, number and unit, is
            // coloured.
            setTextColor(guardianCount + "守护值", (TextView)layout.findViewById(R.id.look_video_success_guardian));

            // set the confirm button
            if (positiveText != null) {
                ((TextView)layout.findViewById(R.id.look_video_success_positive)).setText(positiveText);
            }
            // The listener receives this dialog and BUTTON_POSITIVE. Nothing here dismisses it, so
            // closing is up to the caller.
            if (positiveButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.look_video_success_positive))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView)layout.findViewById(R.id.look_video_success_negative)).setText(negativeText);
            }
            // Same contract as the positive button, with BUTTON_NEGATIVE.
            if (negativeButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.look_video_success_negative))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }

            ((TextView)layout.findViewById(R.id.look_video_success_cancel)).setOnClickListener(new View.OnClickListener() {
                // cancel() triggers any cancel listener before the dialog closes.
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            return dialog;
        }

        /**
         * The fixed prefix is 12 characters long, so the coloured range starts at index 12 and
         * covers exactly the passed string. For example, guardianCount 150 plus the 3-character
         * unit makes 6 characters, which colours indexes 12 to 18 and leaves the trailing tilde
         * uncoloured.
         */
        private void setTextColor(String guardianCount, TextView textView){
            SpannableString spannableStr = new SpannableString("本次集结贡献守护值翻倍成" + guardianCount + "~");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F7941C"));
            spannableStr.setSpan(colorSpan, 12, guardianCount.length() + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStr);
        }
    }
}
