// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: work to do on a state
// page's view (LoadService.setCallBack), e.g. wiring its buttons.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
