/*
 * Contract for presenters: start() begins their work and destroy() ends it.
 */
package com.ixrivex.android.mvp;

public interface BasePresenter {

    void start();

    void destroy();
}
