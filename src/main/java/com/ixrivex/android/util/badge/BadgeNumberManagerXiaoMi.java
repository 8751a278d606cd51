/*
 * Sets a badge count on a Notification through reflection, by reading its extraNotification field
 * and calling setMessageCount(int) on that object.
 */
package com.ixrivex.android.util.badge;

import android.app.Notification;

import java.lang.reflect.Method;

public class BadgeNumberManagerXiaoMi {
    public static void setBadgeNumber(Notification notification,int number){

        // getDeclaredField and getDeclaredMethod only search the exact runtime class. If a lookup
        // fails, or the notification is null, the exception is printed and the count is not set.
        // The number is passed through unclamped.
        try {
            //get extraNotification field
            Object extraNotification = notification.getClass().getDeclaredField("extraNotification").get(notification);

            //invoke method by name
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, number);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
