/*
 * Contract that lets a view receive a presenter of its matching BasePresenter type.
 */
package com.ixrivex.android.mvp;

public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);
}
