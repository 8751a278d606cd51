/*
 * Shows a consent dialog that cannot be cancelled, whose body text is loaded from an asset file.
 * In that text the two bracketed agreement titles become red, underlined links that open web
 * pages. onCreate inflates the layout and fills the three TextView fields through ButterKnife. It
 * then builds the link text in initView and wires the buttons in initClick, so binding must come
 * before both. Both buttons dismiss the dialog first and then pass the click to the optional
 * listener the caller supplied. Confirming can also write false to a stored preference when
 * notRemind is set.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.JumpUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyRemindDialog extends AlertDialog {

    /**
     * When true, the confirm button writes false under the "notify_privacy_onv2" preference key
     * before dismissing; the cancel button never touches that key.
     */
    private boolean notRemind;
    /**
     * Either listener may be null; the matching button then only dismisses. The constructors that
     * take no listener leave both null and leave notRemind false.
     */
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private DialogInterface.OnClickListener negativeButtonClickListener;

    public PrivacyRemindDialog(Context context) {
        super(context, R.style.dialog);
    }

    public PrivacyRemindDialog(Context context, boolean valid) {
        super(context, R.style.dialog);
        this.notRemind = valid;
    }

    public PrivacyRemindDialog(Context context, boolean valid, DialogInterface.OnClickListener listener) {
        super(context, R.style.dialog);
        this.notRemind = valid;
        this.positiveButtonClickListener = listener;
    }

    public PrivacyRemindDialog(Context context, boolean valid, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        super(context, R.style.dialog);
        this.notRemind = valid;
        this.positiveButtonClickListener = listener;
        this.negativeButtonClickListener = listener2;
    }

    public PrivacyRemindDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PrivacyRemindDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Package-private so PrivacyRemindDialog_ViewBinding, in the same package, can assign them;
     * they stay null until ButterKnife.bind runs in onCreate.
     */
    TextView cancelTv;
    TextView confirmTv;
    TextView privacyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both turned off, the back key and touches outside the window cannot close the
        // dialog, so only the two buttons dismiss it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy_remind, null);
        setContentView(view);
        // Must run before initView and initClick, which dereference the bound TextViews.
        ButterKnife.bind(this, view);
        initView();
        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM; clearing it lets views in this
        // custom content receive the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initClick();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    private void initClick() {
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs, so the listener sees
                // it already closed.
                dismiss();
                if (negativeButtonClickListener != null) {
                    negativeButtonClickListener.onClick(PrivacyRemindDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference write happens before dismiss and before the positive listener, so
                // that listener can already read the stored false.
                if (notRemind) {
                    SPUtils.put(getContext(), "notify_privacy_onv2", false);
                }
                dismiss();
                if (positiveButtonClickListener != null) {
                    positiveButtonClickListener.onClick(PrivacyRemindDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }


    /**
     * Returns the asset text, or null when the file is empty or could not be read, since
     * getFromAssets reports failure as "".
     */
    public String readIdolVipAgreement() {
        String content = getFromAssets("idol_privacy_agreement.idol");
        if (!TextUtils.isEmpty(content)) {
            return content;
        }
        return null;
    }

    /**
     * Reads the file line by line and appends "\n" after every line, so lines "a" and "b" give
     * "a\nb\n". Any exception is printed and turns into "". The file is opened through the
     * application context, not the dialog's.
     */
    private String getFromAssets(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(IdolApplication.getContext().getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String result = "";

            while ((line = bufReader.readLine()) != null) {
                result += line + "\n";
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each pattern is plain literal text, and every occurrence gets its own span, so a title that
     * appears twice yields two separate links. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a
     * span's edges out of the link.
     */
    private void initView() {
        String str = readIdolVipAgreement();
        SpannableString spanableInfo = new SpannableString(str);

        Pattern p = Pattern.compile("《用户服务协议》");
        Matcher m = p.matcher(spanableInfo);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spanableInfo.setSpan(new PatternAgrementClickableSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Pattern p2 = Pattern.compile("《隐私政策》");
        Matcher m2 = p2.matcher(spanableInfo);
        while (m2.find()) {
            int start = m2.start();
            int end = m2.end();
            spanableInfo.setSpan(new PatternPrivacyClickableSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        privacyTv.setText(spanableInfo);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets the tapped TextView's highlight colour to transparent, so the link shows no selection
     * background after a press; views that are not TextViews are ignored.
     */
    private static void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(IdolApplication.getContext().getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Link span for the user-service-agreement title; a tap opens its web page through JumpUtil
     * with the application context.
     */
    public static class PatternAgrementClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            avoidHintColor(widget);
            JumpUtil.jumpToBrowserByHttpNeat(IdolApplication.getContext(), "https://m.starfan.example/h5/user_agreement.html");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link colour and underline; the colour is then replaced
            // with the app's red, and clearShadowLayer removes any text shadow.
            super.updateDrawState(ds);
            ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }

    /**
     * Link span for the privacy-policy title; it matches the agreement span except for the page it
     * opens.
     */
    public static class PatternPrivacyClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            avoidHintColor(widget);
            JumpUtil.jumpToBrowserByHttpNeat(IdolApplication.getContext(), "https://m.starfan.example/h5/user_privacy.html");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(IdolApplication.getContext().getResources().getColor(R.color.idol_normal_color_red));
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }
}
