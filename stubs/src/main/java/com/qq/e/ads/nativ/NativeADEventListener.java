// Stand-in for the Tencent GDT ads SDK (not served by any registry): events of a bound native ad (never raised here: no ad is loaded).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
