package com.ab.ads.net.callback;

import com.ab.ads.network.listener.RequestListener;

/**
 * The name ABAdSDKManager takes the AdBright answers under; it is the RequestListener that
 * AdApiClient reports to.
 */
public interface LoadCallback extends RequestListener {
}
