/*
 * Holds a diamond count as a long, and toString prints it as, for example,
 * DiamondCountResponse{diamond=42}.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.framework.core.base.ResponseBase;

/**
 * 钻石查询响应体
 *
 */
public class DiamondCountResponse extends ResponseBase {

    public long diamond;

    @Override
    public String toString() {
        return "DiamondCountResponse{" +
                "diamond=" + diamond +
                '}';
    }
}
