/*
 * Response carrying an integer ok flag and a StarInteraction in recomment.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class ReplyBean  extends ResponseBase {

    private int ok;
    private StarInteraction recomment;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public StarInteraction getRecomment() {
        return recomment;
    }

    public void setRecomment(StarInteraction recomment) {
        this.recomment = recomment;
    }

    /**
     * ok is an int but is printed inside quotes, so ok = 1 renders as ReplyBean{ok='1',
     * recomment=...}.
     */
    @Override
    public String toString() {
        return "ReplyBean{" +
                "ok='" + ok + '\'' +
                ", recomment=" + recomment +
                '}';
    }
}
