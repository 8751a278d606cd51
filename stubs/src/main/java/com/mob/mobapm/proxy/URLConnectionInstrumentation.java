// Stand-in for the MobTech MobSDK (not served by any registry): network monitoring is not done; the connection is handed back unchanged.
package com.mob.mobapm.proxy;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {
    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
