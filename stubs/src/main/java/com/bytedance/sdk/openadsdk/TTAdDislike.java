// Stand-in for the ByteDance Pangle (CSJ) ads SDK (not served by any registry): the "not interested" dialog of an ad and its callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();

        /** Only some callers listen for the dialog being shown. */
        default void onShow() {
        }
    }
}
