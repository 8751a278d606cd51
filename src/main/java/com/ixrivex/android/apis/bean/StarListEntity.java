/*
 * Groups the star entries filed under one index character.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class StarListEntity extends ResponseBase {

	public String indexChar;
	public List<StarInfoListItem> list;

	
}
