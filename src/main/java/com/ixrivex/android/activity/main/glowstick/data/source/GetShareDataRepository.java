/*
 * Caches share data from the remote source so later requests need no new network call.
 * initShareData prefetches into mGlowShareData. getShareData serves the cached value when there is
 * one; otherwise it fetches, stores a successful result and passes success, error and finish on to
 * the caller. destroy is passed through to the remote source, which cancels its pending request.
 */
package com.ixrivex.android.activity.main.glowstick.data.source;

import com.ixrivex.android.apis.bean.GlowShareData;

public class GetShareDataRepository implements GetShareDataSource{

    private final GetShareRemoteDataSource getShareRemoteDataSource = new GetShareRemoteDataSource();

    private GlowShareData mGlowShareData;

    @Override
    public void initShareData() {
        getShareRemoteDataSource.getShareData(new GetShareDataCallback() {
            @Override
            public void getDataSuccess(GlowShareData data) {
                // Errors and finish from the prefetch are ignored, so a failed prefetch only
                // leaves the cache null and the next getShareData goes to the network.
                mGlowShareData = data;
            }

            @Override
            public void getDataError() {

            }

            @Override
            public void getDataFinish() {

            }
        });
    }

    @Override
    public void getShareData(final GetShareDataCallback callback) {
        // The cached path answers at once and still calls getDataFinish after success, so callers
        // get the same order of calls as with a network load.
        if(mGlowShareData != null){
            callback.getDataSuccess(mGlowShareData);
            callback.getDataFinish();
        } else{
            getShareRemoteDataSource.getShareData(new GetShareDataCallback() {
                @Override
                public void getDataSuccess(GlowShareData data) {
                    mGlowShareData = data;
                    callback.getDataSuccess(data);
                }

                @Override
                public void getDataError() {
                    callback.getDataError();
                }

                @Override
                public void getDataFinish() {
                    callback.getDataFinish();
                }
            });
        }
    }

    @Override
    public void destroy() {
        getShareRemoteDataSource.destroy();
    }
}
