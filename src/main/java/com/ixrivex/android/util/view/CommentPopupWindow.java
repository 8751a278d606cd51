/*
 * Shows a bottom-anchored comment box holding a text field and a send control, and dims the host
 * Activity's window while it is open. The constructor inflates the layout, attaches a watcher that
 * switches the send icon between an active and a disabled drawable, and hands the caller's click
 * listener to the send container. showPopupWindow works as a toggle. When opening, it focuses the
 * field and asks for the soft keyboard 150 ms later. The dismiss listener sends every dismissal
 * through noPopupWind, so the window alpha returns to 1.0 however the popup closes. Callers read
 * the trimmed input through getEditText.
 */
package com.ixrivex.android.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CommentPopupWindow extends PopupWindow {

    private View conentView;
    private ListView list_view;
    private EditText editText;
    private ImageView sendcommentImageView;
    private LinearLayout llsendcomment;
    private Activity activity;
    private ImageManager imageManager;
    private List<String> list = new ArrayList<>();

    /**
     * The watcher reacts only to text changes, which happen after construction, so imageManager
     * and sendcommentImageView are already set when it runs.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            int editStart = editText.getSelectionStart();
            String editable = editText.getText().toString();
            //当EditText输入为空不可发送
            if (editable != null && !editable.equalsIgnoreCase("")){
                imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
            } else {
                imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
            }

        }
    };

    /**
     * Passes a null hint, so the field keeps whatever hint the layout defines.
     */
    public CommentPopupWindow(final Activity context, View.OnClickListener itemsOnClick) {
        this(context, itemsOnClick, null);
    }


    /**
     * context must be an Activity because backgroundAlpha changes that Activity's window.
     * itemsOnClick receives clicks on the send container and can read the text through
     * getEditText.
     */
    public CommentPopupWindow(final Activity context, View.OnClickListener itemsOnClick, String strHint) {
        super(context);
        this.activity = context;
        this.imageManager = IdolApplication.getImageLoader();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null root, so its root layout params are ignored; the
        // popup's size comes from setWidth and setHeight.
        conentView = inflater.inflate(R.layout.popup_comment_view, null);
        editText = conentView
                .findViewById(R.id.edt_comment);
        editText.addTextChangedListener(textWatcher);
        if (strHint != null){
            editText.setHint(strHint);
        }
        sendcommentImageView = (ImageView) conentView.findViewById(R.id.imgv_send_comment);
        //发送按钮绑定点击事件
        llsendcomment = (LinearLayout) conentView.findViewById(R.id.ll_send_comment);
        llsendcomment.setOnClickListener(itemsOnClick);

        // 设置弹出窗体的View
        this.setContentView(conentView);

        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 设置弹出窗体的宽
        int screenWidth = dm.widthPixels;
        // MATCH_PARENT makes the popup span the full width, and WRAP_CONTENT makes it only as tall
        // as the input row.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        // 设置弹出窗体动画效果

        this.setAnimationStyle(R.style.popwin_anim_style_2);

        // 实例化一个ColorDrawable颜色为白色
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // The second setSoftInputMode call replaces the first, so ADJUST_RESIZE is the mode in
        // effect when the keyboard opens.
        this.update();
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Back presses and outside touches also close a focusable popup with a background. Routing
        // them here restores the dimmed window.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                noPopupWind();
            }
        });


    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // A second call while the popup is showing closes it instead of showing it again.
        if (!this.isShowing()) {
            // parent only supplies the window token; the popup sits bottom-centre with zero
            // offsets.
            this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            backgroundAlpha(0.7f);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // The keyboard request runs 150 ms after showAtLocation returns, on the Timer's own
            // thread rather than the UI thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                }
            }, 150);
        } else {
            backgroundAlpha(1.0f);
            this.dismiss();
        }
    }

    /**
     * This also runs from the dismiss listener; dismissing an already closed popup has no further
     * effect.
     */
    public void noPopupWind() {
        backgroundAlpha(1.0f);
        this.dismiss();
    }

    /**
     * Alpha applies to the whole Activity window: 0.7 dims it while the popup is open, and 1.0
     * makes it fully opaque again.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public String getEditText() {
        return editText.getText().toString().trim();
    }

    /**
     * Returns true for any char outside the listed ranges. For example, the surrogate half 0xD83D
     * lies between 0xD7FF and 0xE000, so it yields true.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
