// Stand-in for the Tencent GDT ads SDK (not served by any registry): whether app-download ads ask before downloading.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
