/*
 * Computes the screen coordinates for a popup window shown beside an anchor view. It goes below
 * the anchor when it fits in the space left on screen, otherwise above, and in both cases its
 * right edge sits at the screen's right edge.
 */
package com.ixrivex.android.activity.main.comments.util;

import android.view.View;

/**
 * 功能描述: PopupWindow帮助类
 *
 *
 */

public class PopupWindowUtil {

    //计算popupWindow的显示位置坐标
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽  
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // Zero specs are UNSPECIFIED, so the content reports its natural size; this must run
        // before the measured height and width are read.
        contentView.measure(0, 0);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // Both branches use the same x, e.g. screen width 1080 and window width 400 give x =
            // 680.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
