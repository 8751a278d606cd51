/*
 * Callback contract for refreshing download data, either all at once or for one
 * DownLoadManagerBean, downloaded or not.
 */
package com.ixrivex.android.activity.main.game.latest.listener;

import com.ixrivex.android.activity.main.game.latest.bean.DownLoadManagerBean;

public interface IFreshListener {

    public void refreshData();

    public void refreshData(DownLoadManagerBean bean);

    public void refreshNotDownData(DownLoadManagerBean bean);

}
