// Stand-in for the ByteDance Pangle (CSJ) ads SDK (not served by any registry): a loaded feed ad (none is ever loaded here).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
