package com.ixrivex.android.widget;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Entry point that passes message, duration and type through to CustomToast unchanged.
 */
public class IdolToast {
    /**
     * Show the view for a short period of time
     */
    public static final int LENGTH_SHORT = 0;

    /**
     * Show the view for a long period of time
     */
    public static final int LENGTH_LONG = 1;

    /**
     * Duration and Type keep SOURCE retention and have no members, so they only document intent;
     * any int still compiles.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    public static final int UNIVERSAL = 0;//普通
    public static final int EMPHASIZE = 1;//强调
    public static final int CLICKABLE = 2;//可点击

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 普通样式的吐司
     *
     * @param context  上下文
     * @param message  要显示的信息
     * @param duration LENGTH_SHORT or LENGTH_LONG
     * @return the toast created by CustomToast
     */

    public static IToast makeText(Context context, String message, @Duration int duration) {
        // Type defaults to UNIVERSAL.
        return makeText(context, message, duration, UNIVERSAL);
    }

    /**
     * 可选择提示样式吐司
     *
     * @param context  上下文
     * @param message  提示信息
     * @param duration LENGTH_SHORT or LENGTH_LONG
     * @param type     UNIVERSAL, EMPHASIZE or CLICKABLE
     * @return the toast created by CustomToast
     */
    public static IToast makeText(Context context, String message, @Duration int duration, @Type int type) {
        return CustomToast.makeText(context, message, duration, type);
    }
}
