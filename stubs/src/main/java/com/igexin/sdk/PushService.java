// Stand-in for the Getui push SDK (not served by any registry): the push service the app runs under its own name (GtuiService); it receives nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
