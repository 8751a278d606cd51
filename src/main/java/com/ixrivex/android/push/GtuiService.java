/*
 * Subclasses the igexin SDK's PushService without adding or overriding anything.
 */
package com.ixrivex.android.push;

import com.igexin.sdk.PushService;

public class GtuiService extends PushService{

}
