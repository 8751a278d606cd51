/*
 * Builds a dialog that describes one member from a UserInfo: head image, nickname, and an
 * explanatory note with one of three decoration views picked from the user's angle data. The
 * Builder holds the UserInfo and a positive button. create() inflates the layout and fills the
 * user views only when a UserInfo was set. It then wires the positive listener and a cancel view
 * that always cancels the dialog.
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
import com.ixrivex.android.chat.bean.cluster.UserInfo;
import com.ixrivex.android.util.view.RoundedImageView;

public class ClusterKnotMemberDialog extends Dialog {

    public ClusterKnotMemberDialog(Context context) {
        super(context);
    }

    public ClusterKnotMemberDialog(Context context, int theme) {
        super(context, theme);
    }

    protected ClusterKnotMemberDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Unset fields stay null; a null userInfo leaves every user view as the layout defines it.
     */
    public static class Builder {
        private Context context;

        private View contentView;


        private String positiveText;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        private UserInfo userInfo;


        public Builder(Context context) {
            this.context = context;
        }


        public Builder setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }


        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveButtonClickListener = listener;
            return this;
        }



        public ClusterKnotMemberDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final ClusterKnotMemberDialog dialog = new ClusterKnotMemberDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_cluster_knot_member, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            // Looked up on every call, but only filled when userInfo is set.
            RoundedImageView dialogClusterKnotHead = (RoundedImageView) layout.findViewById(R.id.dialog_cluster_knot_member_head);

            if (userInfo != null) {
                // The head view gets the user's middle picture with the boolean argument false.
                dialogClusterKnotHead.setIdolHeadImageView(userInfo.getImage().getMiddle_pic(),false);
            }

            // The nickname goes into the view with the dialog_cluster_knot_member_level id.
            if (userInfo != null) {
                ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_level)).setText(userInfo.getNickname());
            }

            // The checks are ordered, so the first match wins. Example: special 1 with acc_count 5
            // takes the second branch, not the third. Special 2 with not_renew_type 1 skips the
            // first two branches and falls to the acc_count test.
            if (userInfo != null) {

                // Each matching branch shows the note with its own fixed text and exactly one of
                // the three decoration views, setting all three explicitly.
                if (userInfo.getAngle().getSpecial() == 2  && userInfo.getAngle().getNot_renew_type() == 2) {
                    ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_text)).setVisibility(View.VISIBLE);
                    ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_text)).setText("使用犇犇限定装扮的用户，群集结个人头像会展示特定挂饰，且每次普通集结为爱豆贡献150守护值");
                    // The other two decoration views are hidden here so that only the one tied to
                    // this branch remains.
                    layout.findViewById(R.id.dialog_cluster_knot_member_angle).setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_zinian).setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_benben).setVisibility(View.VISIBLE);

                } else if(userInfo.getAngle().getSpecial() == 1) {
                    ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_text)).setVisibility(View.VISIBLE);
                    ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_text)).setText("使用子年限定装扮的用户，群集结个人头像会展示特定挂饰，且每次普通集结为爱豆贡献200守护值");
                    layout.findViewById(R.id.dialog_cluster_knot_member_angle).setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_zinian).setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_benben).setVisibility(View.GONE);


                }else if (userInfo.getAngle().getAcc_count() > 0) {
                    ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_text)).setVisibility(View.VISIBLE);
                    ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_text)).setText("使用守护天使装扮的用户，群集结个人头像会展示翅膀挂饰，且每次普通集结为爱豆贡献50守护值");
                    layout.findViewById(R.id.dialog_cluster_knot_member_angle).setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_zinian).setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_benben).setVisibility(View.GONE);
                } else {
                    ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_text)).setVisibility(View.GONE);
                    // With no match, the note and all three decoration views are GONE.
                    layout.findViewById(R.id.dialog_cluster_knot_member_angle).setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_zinian).setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_cluster_knot_member_benben).setVisibility(View.GONE);
                }
            }

            //设置确定按钮
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_positive)).setText(positiveText);
            }

            // A null positiveText keeps the layout's text. No call here dismisses the dialog, so
            // the listener must do that itself if it should close.
            if (positiveButtonClickListener != null) {
                ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_positive)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            ((TextView) layout.findViewById(R.id.dialog_cluster_knot_member_cancel)).setOnClickListener(new View.OnClickListener() {
                // The cancel view is wired on every call, independent of what the Builder holds.
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            // Returned unshown for the caller to show().
            return dialog;
        }
    }
}
