/*
 * Chooses which ad sources to request for one location: the GDT SDK, the app's own API, both in a
 * given order, or none. The choice is based on per-location GDT settings and a global API switch,
 * both read from shared preferences.
 */
package com.ixrivex.android.ads.manager;

import com.ixrivex.android.ads.entity.AdRequest;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.apis.bean.GdtApiPriorityToLocation;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamIdolGDTOpenSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.IdolOpenManuParamSharedPreference;
import com.ixrivex.android.util.logger.Logs;

public class AdPriorityManager {

    /**
     * Created eagerly, so the null check in getInstance does not fire in practice.
     */
    private static AdPriorityManager instance = new AdPriorityManager();

    private AdPriorityManager(){}

    public static AdPriorityManager getInstance(){
        if(instance == null){
            instance = new AdPriorityManager();
        }
        return instance;
    }

    public AdRequest getAdRequest( AdRequestEntity adRequestEntity){
        GdtApiPriorityToLocation gdtApiPriorityToLocation = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance()
                .getGdtApiPriority(IdolApplication.getContext(), adRequestEntity.getLocationDes());
        boolean containGDTAd = IdolOpenManuParamIdolGDTOpenSharedPreference.getInstance().initIdolGDTOpenstate(IdolApplication.getContext(), adRequestEntity.getLocationDes());
        boolean containAPIAd = IdolOpenManuParamSharedPreference.getInstance().getNeedIdolAdParam(IdolApplication.getContext());

        Logs.i(">>>>++++getAdRequest adRequestEntity =="+adRequestEntity);
        Logs.i(">>>>++++getAdRequest gdtApiPriority =="+gdtApiPriorityToLocation);
        Logs.i(">>>>++++getAdRequest containGDTAd =="+containGDTAd);
        Logs.i(">>>>++++getAdRequest containAPIAd =="+containAPIAd);

        // With GDT on but no stored priority for the location, returns NONE even when API ads are
        // allowed.
        if(containGDTAd){
            if(gdtApiPriorityToLocation == null){
                return AdRequest.NONE;
            }
            int gdtPriority = gdtApiPriorityToLocation.getGdtPriority();
            int apiPriority = gdtApiPriorityToLocation.getApiPriority();
            // A higher apiPriority puts the API above the SDK, and ties go to API_BELOW_SDK. For
            // example, api 3 and gdt 2 with the API on gives API_ABOVE_SDK, and 2 and 2 gives
            // API_BELOW_SDK; with the API off, both give ONLY_SDK.
            if(apiPriority > gdtPriority){
                if(containAPIAd){
                    return AdRequest.API_ABOVE_SDK;
                }else{
                    return AdRequest.ONLY_SDK;
                }
            }else{
                if(containAPIAd){
                    return AdRequest.API_BELOW_SDK;
                }else{
                    return AdRequest.ONLY_SDK;
                }
            }
        }else{
            // Without GDT the priorities are not consulted, and only the API switch decides
            // between ONLY_API and NONE.
            if(containAPIAd ){
                return AdRequest.ONLY_API;
            }else{
                return AdRequest.NONE;
            }
        }
    }
}
