// Stand-in for the MSA OAID SDK (miit_mdid, not served by any registry): its set-up does nothing; no device id is read.
package com.bun.miitmdid.core;

import android.content.Context;

public final class JLibrary {
    private JLibrary() {
    }

    public static void InitEntry(Context context) {
    }
}
