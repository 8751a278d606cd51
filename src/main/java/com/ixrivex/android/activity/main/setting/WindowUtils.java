/*
 * Adds and removes one full-screen overlay window that shows a guidance tip chosen by a type code.
 * All of its state is static and shared by every caller. showPopupWindow builds the view through
 * setUpView, adds it with WindowManager and sets isShown; hidePopupWindow removes it and clears
 * the flag. The overlay dismisses itself when touched outside the tip text or when the back key
 * reaches it, so callers can show it and leave dismissal to the user. Because mView,
 * mWindowManager and isShown are static, a second show while one is up returns early.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class WindowUtils {
    private static final String LOG_TAG = "WindowUtils";
    private static Context mContext;
    private static WindowManager mWindowManager;
    private static View mView;
    private static WindowManager.LayoutParams params;
    /**
     * Type codes accepted by showPopupWindow. Each selects a different tip text in setUpView, and
     * any other value leaves the layout's own text in tv_tip.
     */
    public static final int CLOSE_SYSTEM_LOCK_MIUI = 1101;
    public static final int CLOSE_SYSTEM_LOCK_ELSE = 1102;
    public static final int START_SELF_PERMIT_V5 = 1103;
    public static final int START_SELF_PERMIT_V6 = 1104;
    /**
     * Guards against adding the window twice. It is set only after addView returns, so an addView
     * that throws leaves it false.
     */
    public static Boolean isShown = false;


    /**
     * @Title: showPopupWindow 
     * @Description: 显示弹出窗口 
     * @param context
     * @param type
     * @return: void
     */
    public static void showPopupWindow(Context context, int type) {
        if (isShown) {
            Log.i(LOG_TAG, "return cause already shown");
            return;
        }

        Log.i(LOG_TAG, "showPopupWindow");

        // 获取应用的Context
        mContext = context.getApplicationContext();
        // 获取WindowManager
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        mView = setUpView(context, type);

        params = new WindowManager.LayoutParams();

        // From Android O on, apps may add overlays only as TYPE_APPLICATION_OVERLAY, while older
        // releases use TYPE_SYSTEM_ALERT. In both cases addView fails unless the app holds the
        // draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置flag
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // FLAG_NOT_FOCUSABLE is not set, so the overlay can take key focus and its back-key
        // listener can run.
        params.flags |= flags;
        
        // 不设置这个弹出框的透明遮罩显示为黑色
        params.format = PixelFormat.TRANSPARENT;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        mWindowManager.addView(mView, params);
        isShown = true;

        Log.i(LOG_TAG, "add view");
    }
    
    /**
     * @Title: hidePopupWindow 
     * @Description: 隐藏弹出窗口 
     * @return: void
     */
    public static void hidePopupWindow() {
        Log.i(LOG_TAG, "hide " + isShown + ", " + mView);
        // The null check makes this a no-op before any show, and clearing isShown means a second
        // call does not try to remove the view again.
        if (isShown && null != mView) {
            Log.i(LOG_TAG, "hidePopupWindow");

            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    /**
     * @Title: setUpView 
     * @Description: 设置窗口提示文字
     * @param context
     * @param type
     * @return View
     */
    private static View setUpView(final Context context, int type) {
        Log.i(LOG_TAG, "setUp view");
        // 通过布局填充器获得View  
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow,  
                null);  
        final TextView tipTextView = (TextView)view.findViewById(R.id.tv_tip);
        if( type == CLOSE_SYSTEM_LOCK_ELSE ) {
        	tipTextView.setText("请选择[无]，停用系统锁屏");
        } else if( type == START_SELF_PERMIT_V5) {
        	tipTextView.setText("请先开启[我信任该程序]开关" + "\n" + "再开启[自动启动]开关" + "\n");
        } else if( type == START_SELF_PERMIT_V6) {
        	tipTextView.setText("请进入[授权管理]→[自启动管理]→开启[爱豆]开关");
        } else if (type == CLOSE_SYSTEM_LOCK_MIUI) {
        	tipTextView.setText("请先开启[开发者选项]开关" + "\n" + "再开启[直接进入系统]开关" + "\n" + "*需要先关闭系统屏幕密码");
        }

        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i(LOG_TAG, "onTouch");
                // Coordinates are taken relative to the full-screen overlay view and tested
                // against the tip's visible rectangle. A touch outside it hides the overlay, and
                // returning false leaves the event unconsumed.
                int x=(int) event.getX();  
                int y=(int) event.getY();

                // 判断是否位于提示文字范围
                Rect rect = new Rect();
                tipTextView.getGlobalVisibleRect(rect);
                if (!rect.contains(x, y)) {
                    hidePopupWindow();
                }

                Log.i(LOG_TAG, "onTouch : " + x + ", " + y + ", rect: " + rect);

                return false;
            }
            
       });

        // The view must be focusable, and the window must not be marked not-focusable, for the key
        // listener below to receive the back key.
        view.setFocusableInTouchMode(true);
        view.setFocusable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				Logger.LOG(LOG_TAG,"setOnKeyListener keyCode:"+keyCode);
				// Back is consumed after hiding; all other keys return false and pass on.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
	                	hidePopupWindow();
	                return true;
                }
	            return false;
			}
		});
        
        return view;
    }
}
