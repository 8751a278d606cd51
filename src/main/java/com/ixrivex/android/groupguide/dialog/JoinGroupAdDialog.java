/*
 * Builds an ad popup whose image Picasso loads from a URL, with a confirm button and a close
 * button. Callers set the image URL, an optional star id and name, and a positive listener on the
 * Builder, then call create. create inflates the layout, attaches it to a dialog styled with
 * R.style.dialog, starts the image load and wires both buttons. Each button logs a
 * PostEvenUtils.starHomePageBtn event with its own fixed string argument, but only when a star id
 * is set. The close button dismisses the dialog itself; the confirm button leaves closing to the
 * listener.
 */
package com.ixrivex.android.groupguide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.groupguide.utils.PostEvenUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * 加群广告弹窗
 */

public class JoinGroupAdDialog extends Dialog {

    public JoinGroupAdDialog(Context context) {
        super(context);
    }

    /**
     * create uses this constructor, passing R.style.dialog as the theme.
     */
    public JoinGroupAdDialog(Context context, int theme) {
        super(context, theme);
    }

    protected JoinGroupAdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * The click handlers read starId, starName and the listener from these fields when a button is
     * pressed. A setter called after create still changes what a later click does, but imageUrl is
     * only read once, inside create.
     */
    public static class Builder {
        private Context context;
        private String imageUrl;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private View contentView;

        /**
         * Each call to create overwrites this with the image view of the newly inflated layout.
         */
        private ImageView mAdImageView;

        private String starId;
        private String starName;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        /**
         * A null starId turns off both analytics calls. starName is passed on as given and may be
         * null.
         */
        public Builder setStar(String starId, String starName) {
            this.starId = starId;
            this.starName = starName;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Call setImageUrl before this method, because the image load is started here and not
         * later. Each call builds a new dialog and layout.
         */
        public JoinGroupAdDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final JoinGroupAdDialog dialog = new JoinGroupAdDialog(context, R.style.dialog);
            final View layout = inflater.inflate(R.layout.dialog_join_group_ad, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Both buttons are made visible in the success callback and in the error callback, so
            // a failed download still lets the user close the popup. When imageUrl is null no load
            // starts, and the buttons keep whatever visibility the layout gives them.
            mAdImageView = (ImageView) layout.findViewById(R.id.join_group_ad_image);
            //图片加载完成（或失败）后再显示按钮
            if (imageUrl != null) {
                Picasso.with(context).load(imageUrl).into(mAdImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        layout.findViewById(R.id.join_group_ad_close).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.join_group_ad_sure).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        layout.findViewById(R.id.join_group_ad_close).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.join_group_ad_sure).setVisibility(View.VISIBLE);
                    }
                });
            }

            // The listener receives BUTTON_POSITIVE. This handler never dismisses the dialog, so
            // it stays open unless the listener closes it.
            layout.findViewById(R.id.join_group_ad_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (starId != null) {
                        PostEvenUtils.starHomePageBtn(starId, starName, "Sq2i1nezmt5kc3r6n58qb91uw3");
                    }

                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
                    }

                }
            });

            // The event is logged before dismiss, and no listener is notified on close.
            layout.findViewById(R.id.join_group_ad_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (starId != null) {
                        PostEvenUtils.starHomePageBtn(starId, starName, "Sxfsgl1dgkhs0bl0337lq6zqx0");
                    }

                    dialog.dismiss();
                }
            });

            return dialog;
        }
    }
}
