/*
 * Carries the request timeout for an ad slot. A slot is made either directly and then given a
 * value with setTimeOut, or through the nested Builder.
 */
package com.ab.ads.abadinterface.entity;

public class ABAdSlot {
    //超时设置
    private int timeout;

    /**
     * Leaves timeout at 0; no unit is fixed here.
     */
    public ABAdSlot() {
    }

    private ABAdSlot(Builder builder) {
        this.timeout = builder.timeout;
    }

    public int getTimeOut() {
        return timeout;
    }

    public void setTimeOut(int timeout) {
        this.timeout = timeout;
    }

    /**
     * 广告位配置参数的Builder类。可以设置ABAdSlot的相关属性。
     */
    public static class Builder {
        //超时设置
        private int timeout;

        public Builder() {
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }


        /**
         * Goes through the public constructor and setter, so a Builder whose setTimeout was never
         * called yields a timeout of 0.
         */
        public ABAdSlot build() {
            ABAdSlot adSlot = new ABAdSlot();
            adSlot.setTimeOut(this.timeout);

            return adSlot;
        }

    }
}
