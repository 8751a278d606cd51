/*
 * Creates a single instance lazily and passes a web address, with IdolApplication's
 * application-wide context, to JumpUtil.jumpToBrowserByHttp.
 */
package com.ixrivex.android.util.jump;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.JumpUtil;

public class ProtocolHttpImpl {

    private static ProtocolHttpImpl instance;

    private ProtocolHttpImpl() {

    }

    public static ProtocolHttpImpl getInstance() {
        if (instance == null) {
            instance = new ProtocolHttpImpl();
        }
        return instance;
    }

    public void jumpBrowser(String url) {
        JumpUtil.jumpToBrowserByHttp(IdolApplication.getContext(), url);
    }

}
