package com.ab.ads.utils;

import com.ab.ads.AdPrefs;
import com.ab.ads.report.ChannelHolder;

import java.util.HashMap;

/**
 * AdBright endpoints: the path is put behind the domain given to ABAdSdk.initSdk (AdPrefs.prefix),
 * and every request carries the app, device, network, location and user descriptions.
 */
public class ApiUtils {
    public static String buildUrl(String path) {
        return AdPrefs.prefix + path;
    }

    public static HashMap<String, String> addCommonParams(HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("app", RequestParamUtils.getAppInfoJson());
        params.put("device", RequestParamUtils.getDeviceInfoJson());
        params.put("network", RequestParamUtils.getNetworkInfoJson());
        params.put("geo", RequestParamUtils.getLocationJson());
        String user = RequestParamUtils.getUserInfoJson();
        if (!StringUtils.isEmpty(user)) {
            params.put("user", user);
        }
        if (ChannelHolder.getChannel() != null) {
            params.put("channel", ChannelHolder.getChannel());
        }
        return params;
    }
}
