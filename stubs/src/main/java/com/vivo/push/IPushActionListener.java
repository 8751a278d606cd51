// Stand-in for the vivo push SDK (not served by any registry): the outcome of a push switch (0 would be success; here it always fails).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
