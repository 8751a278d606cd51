// Stand-in for the com.adinit ad SDK (unknown library, not served by any registry): start() does nothing, so no ad is shown.
package com.adinit;

import android.content.Context;

public class Maz {
    private static final Maz INSTANCE = new Maz();

    public static Maz getInstance() {
        return INSTANCE;
    }

    public void start(Context context, String appKey) {
    }
}
