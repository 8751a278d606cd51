/*
 * Screen that only gives its layout resource to the base activity; its view setup hook is empty.
 */
package com.ixrivex.android.activity.main.pay;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;

public class CoinCenterActivity extends BaseActivityNew {
    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_center;
    }

    @Override
    public void initedViews() {

    }
}
