/*
 * Plain holder of a load status and of whether paging has reached its last page.
 */
package com.ixrivex.android.apis.bean;

public class LoadMore {

	public int status;
	public boolean loadEnd;//是否是加载到最后一页
	
}
