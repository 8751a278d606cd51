/*
 * Pairs the glow stick screen with its presenter: the presenter fetches share data, and the view
 * shows it, reports a failure and tells whether it can still take results.
 */
package com.ixrivex.android.activity.main.glowstick;

import com.ixrivex.android.apis.bean.GlowShareData;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;

public interface GlowStickContract {

    interface Presenter extends BasePresenter{
        void ShareGlow();
    }

    interface View extends BaseView<Presenter>{
        void shareGlowSuccess(GlowShareData glowShareData);
        void shareGlowError();

        boolean isActive();
    }

}
