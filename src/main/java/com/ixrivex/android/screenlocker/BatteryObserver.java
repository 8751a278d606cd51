/*
 * Relays battery broadcasts to a single listener through a process-wide instance. The receiver is
 * added and removed through register and unRegister, and a flag keeps both calls idempotent.
 */
package com.ixrivex.android.screenlocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Watches the battery for the lock screen: while registered, every battery broadcast is passed to
 * the listener as status, level and scale (BatteryManager's extras).
 */
public class BatteryObserver {

    public interface OnBatteryChange {
        void onChange(int status, int level, int scale);
    }

    /**
     * Created by the first getInstance call. The Context passed to any later call is ignored.
     */
    private static BatteryObserver instance;

    private final Context context;
    private OnBatteryChange onBatteryChange;
    private boolean registered;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (onBatteryChange != null && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // The listener gets the raw extras, not a percentage. Missing extras fall back to
                // unknown status, level 0 and scale 100.
                onBatteryChange.onChange(intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN),
                        intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
            }
        }
    };

    private BatteryObserver(Context context) {
        // Keeping the application context means the singleton never holds an Activity, and the
        // receiver is registered against the application.
        this.context = context.getApplicationContext();
    }

    public static synchronized BatteryObserver getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryObserver(context);
        }
        return instance;
    }

    /**
     * Setting null stops the callbacks while the receiver stays registered.
     */
    public void setOnBatteryChange(OnBatteryChange onBatteryChange) {
        this.onBatteryChange = onBatteryChange;
    }

    public synchronized void register() {
        if (!registered) {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state at once.
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
    }

    /**
     * The flag matters because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public synchronized void unRegister() {
        if (registered) {
            context.unregisterReceiver(batteryReceiver);
            registered = false;
        }
    }
}
