/*
 * Builds a dialog that shows a group announcement with the poster's nick, a time, the body text
 * and an optional image. Each text field left null hides its view instead of showing empty text.
 * The image is hidden when its URL is null or empty. Links in the body open through JumpUtil.
 * Tapping outside the card dismisses the dialog, while taps on the card itself are absorbed.
 */
package com.ixrivex.android.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.chat.base.LinkMovementMethodEx;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.view.RoundedImageView;

public class GroupAnnouncementDialog extends Dialog {

    public GroupAnnouncementDialog(Context context) {
        super(context);
    }

    public GroupAnnouncementDialog(Context context, int themeStyle) {
        super(context, themeStyle);
    }

    protected GroupAnnouncementDialog(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    /**
     * Plain settings holder. Each setter returns this Builder for chaining, and create() reads the
     * fields once.
     */
    public static class Builder{
        private Context context;
        private View contentView;
        private String positiveText;
        private String nick, time, content, imgUrl;
        private OnClickListener positiveButtonClickListener;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setNick(String nick){
            this.nick = nick;
            return this;
        }

        public Builder setTime(String time){
            this.time = time;
            return this;
        }

        public Builder setContent(String content){
            this.content = content;
            return this;
        }

        public Builder setImgUrl(String imgUrl){
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener){
            this.positiveText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public GroupAnnouncementDialog create(){
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }catch (Exception e){}
            // Final so the click listeners below can capture it.
            final GroupAnnouncementDialog dialog = new GroupAnnouncementDialog(context, R.style.dialog);
            // Inflate the root layout
            View layout = inflater.inflate(R.layout.dialog_group_announcement, null);

            // add the  content view to the dialog
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // A null nick hides the view entirely rather than leaving an empty line. The time view
            // below follows the same rule.
            if(nick != null){
                ((TextView)layout.findViewById(R.id.dialog_group_announcement_nick)).setText(nick);
            }else{
                ((TextView)layout.findViewById(R.id.dialog_group_announcement_nick)).setVisibility(View.GONE);
            }

            if(time != null){
                ((TextView)layout.findViewById(R.id.dialog_group_announcement_time)).setText(time);
            }else{
                ((TextView)layout.findViewById(R.id.dialog_group_announcement_time)).setVisibility(View.GONE);
            }

            TextView contentTextView = ((TextView)layout.findViewById(R.id.dialog_group_announcement_content));
            if(content != null){
                contentTextView.setText(content);
            }else{
                contentTextView.setVisibility(View.GONE);
            }

            // Attached even when content is null and the view is hidden. Every link tap in the
            // body goes to JumpUtil.jumpToBrower, and the callback returns true to
            // LinkMovementMethodEx.
            contentTextView.setMovementMethod(new LinkMovementMethodEx(new LinkMovementMethodEx.LinkClickListener() {
                @Override
                public boolean onLinkClick(String url) {
                    JumpUtil.jumpToBrower(url);
                    return true;
                }
            }));

            // Both null and the empty string count as no image and hide the view.
            if(imgUrl != null && !imgUrl.equals("")){
                ((RoundedImageView)layout.findViewById(R.id.dialog_group_announcement_image)).setIdolHeadImageView(imgUrl, false);
            }else{
                ((RoundedImageView)layout.findViewById(R.id.dialog_group_announcement_image)).setVisibility(View.GONE);
            }
            // set the confirm button
            if (positiveText != null) {
                ((TextView)layout.findViewById(R.id.dialog_group_announcement_positive)).setText(positiveText);
            }
            // Passes the dialog and BUTTON_POSITIVE to the caller. Closing the dialog is left to
            // that listener.
            if (positiveButtonClickListener != null) {
                ((TextView)layout.findViewById(R.id.dialog_group_announcement_positive))
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }

            // The outer layout acts as the backdrop, so a tap there dismisses the dialog. This
            // uses dismiss(), not cancel(), so a cancel listener does not run.
            layout.findViewById(R.id.dialog_group_ammouncement_big_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // This empty listener makes the card clickable, so taps inside it are consumed here
            // and never reach the outer layout's dismiss handler.
            layout.findViewById(R.id.dialog_group_ammouncement_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return dialog;
        }
    }
}
