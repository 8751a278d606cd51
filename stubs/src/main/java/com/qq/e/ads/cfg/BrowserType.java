// Stand-in for the Tencent GDT ads SDK (not served by any registry): how ad landing pages open.
package com.qq.e.ads.cfg;

public enum BrowserType {
    Default, Inner, Sys
}
