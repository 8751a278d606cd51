/*
 * Shows a popup offering to join a group on WeChat or on QQ for one Guides record, plus a close
 * button. setData supplies the record and a star id and name, and dialogDismiss supplies an
 * optional listener. create inflates the layout and wires three buttons. Each join button
 * dismisses the dialog first, then logs a PostEvenUtils.joinGroupPlatform event, then passes the
 * Guides to JoinGroupManager, and finally notifies the listener. The close button only dismisses
 * and notifies. All three report BUTTON_NEGATIVE, so the listener's which argument is the same
 * whichever button was pressed.
 */
package com.ixrivex.android.groupguide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.Guides;
import com.ixrivex.android.groupguide.utils.PostEvenUtils;
import com.ixrivex.android.manager.JoinGroupManager;

/**
 * 平台弹窗
 */

public class JoinGroupPlatformDialog extends Dialog {

    public JoinGroupPlatformDialog(Context context) {
        super(context);
    }

    public JoinGroupPlatformDialog(Context context, int theme) {
        super(context, theme);
    }

    protected JoinGroupPlatformDialog(Context context, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener dismissListener;
        private View contentView;

        private Guides guides;
        private String starId;
        private String starName;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These values are read when a join button is clicked, not when create runs. A later
         * setData call therefore changes what an already built dialog sends.
         */
        public Builder setData(Guides guides, String starId, String starName) {
            this.guides = guides;
            this.starId = starId;
            this.starName = starName;
            return this;
        }

        /**
         * The listener runs after any of the three buttons has dismissed the dialog.
         */
        public Builder dialogDismiss(DialogInterface.OnClickListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public JoinGroupPlatformDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }

            final JoinGroupPlatformDialog dialog = new JoinGroupPlatformDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_join_group_platform, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //微信群
            layout.findViewById(R.id.join_group_platform_join_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // starId + "" turns a null id into the text "null" rather than passing null
                    // on. The third argument is always null here.
                    PostEvenUtils.joinGroupPlatform(starId + "", starName, null, "Spx21a5d4iwmbd3ljk436985g4");

                    // The manager gets the record only after the dialog has been dismissed and the
                    // event has been logged.
                    JoinGroupManager.addWxGroup(guides);

                    if (dismissListener != null) {
                        dismissListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                }
            });

            //QQ群
            layout.findViewById(R.id.join_group_platform_join_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // This matches the WeChat handler step for step but uses a different fixed
                    // event string and addQQGroup.
                    PostEvenUtils.joinGroupPlatform(starId + "", starName, null, "Svgawsj4ogmnz0dlsotcclf4a5");

                    JoinGroupManager.addQQGroup(guides);

                    if (dismissListener != null) {
                        dismissListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                }
            });

            //关闭
            layout.findViewById(R.id.join_group_platform_join_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing logs no event and does not touch JoinGroupManager.
                    dialog.dismiss();

                    if (dismissListener != null) {
                        dismissListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
                    }
                }
            });

            return dialog;
        }
    }
}
