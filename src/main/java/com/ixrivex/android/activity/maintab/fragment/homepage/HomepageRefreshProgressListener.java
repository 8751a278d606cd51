/*
 * Callback that hands the outcome of a refresh to its implementer as one boolean.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage;

public interface HomepageRefreshProgressListener {

    /**
     * 刷新的结果反馈
     */
    public abstract void refreshFinish(boolean result);

}
