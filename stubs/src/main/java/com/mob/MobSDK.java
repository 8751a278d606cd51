// Stand-in for the MobTech MobSDK (not served by any registry): there is no MobTech service to submit to, so submitting the privacy grant reports a failure.
package com.mob;

public final class MobSDK {
    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onFailure(new IllegalStateException("MobTech services are not available: MobSDK is a stand-in here"));
        }
    }
}
