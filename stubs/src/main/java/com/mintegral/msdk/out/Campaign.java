// Stand-in for the Mintegral ads SDK (not served by any registry; the tree carries only three of its
// internal classes). Ad services are not rebuilt: nothing here loads or shows an ad.
package com.mintegral.msdk.out;

/** An ad campaign; none is ever delivered here. */
public class Campaign {
}
