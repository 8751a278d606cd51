// Stand-in for the TopOn/AnyThink ads SDK (not served by any registry): the GDT fallback request for a splash load.
package com.anythink.network.gdt;

import com.anythink.core.api.ATMediationRequestInfo;

public class GDTATRequestInfo extends ATMediationRequestInfo {
    private final String appId;
    private final String unitId;

    public GDTATRequestInfo(String appId, String unitId) {
        this.appId = appId;
        this.unitId = unitId;
    }
}
