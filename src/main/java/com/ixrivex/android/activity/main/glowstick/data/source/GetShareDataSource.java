/*
 * Contract for loading share data, with a callback that reports success with the data, an error,
 * and a finish signal.
 */
package com.ixrivex.android.activity.main.glowstick.data.source;

import com.ixrivex.android.apis.bean.GlowShareData;

public interface GetShareDataSource {

    void initShareData();

    void getShareData(GetShareDataCallback callback);

    void destroy();

    interface GetShareDataCallback {

        void getDataSuccess(GlowShareData data);

        void getDataError();

        void getDataFinish();
    }
}
