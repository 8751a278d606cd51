/*
 * Shows a full-screen, focusable popup with delete, reply and report items over a translucent
 * backdrop, inflated once in init. Callers hide or show items by id and attach one click listener
 * to all three items. A touch-down that no child consumes dismisses the popup.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;

public class CommentChooseMenuPop extends PopupWindow {

    private Context context;
    private View view;
    private View.OnClickListener listener;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private RecyclerView mRecyclerView;

    public CommentChooseMenuPop(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // 初始化参数
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        view = mLayoutInflater.inflate(R.layout.popup_comment_choose_menu, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets the popup take key input rather than the window below it.
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        this.setBackgroundDrawable(dw);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The clickable items consume their own touches, so only presses elsewhere reach this
        // listener; returning true consumes the whole gesture.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    needDismiss(x, y);
                }
                return true;
            }
        });
    }

    public void needDismiss(float x, float y) {
        dismiss();
    }

    /**
     * The id must exist in the inflated popup layout, since the search covers only that view tree.
     */
    public void setViewGone(int resId) {
        view.findViewById(resId).setVisibility(View.GONE);
    }

    public void setViewVisible(int resId) {
        view.findViewById(resId).setVisibility(View.VISIBLE);
    }

    /**
     * One listener serves all three items, so it has to tell them apart by view id.
     */
    public void setListener(View.OnClickListener listener) {
        view.findViewById(R.id.tv_delete).setOnClickListener(listener);
        view.findViewById(R.id.tv_reply).setOnClickListener(listener);
        view.findViewById(R.id.tv_report).setOnClickListener(listener);
    }
}
