/*
 * A page of card bundles from JSON, with the total in allcount and the server time and offset kept
 * as text. toString prints list through Arrays.toString, so a null list shows as null and each
 * item uses its own toString.
 */
package com.ixrivex.android.activity.main.guardian.bean;

import com.ixrivex.android.framework.core.json.JsonProperty;

import java.util.Arrays;

public class IdolGuardianPayItemList {
	private static final long serialVersionUID = 1L;

	@JsonProperty("allcount")
	public int allcount;
	@JsonProperty("sys_time")
	public String sys_time;
	@JsonProperty("offset")
	public String offset;

	@JsonProperty("list")
	public IdolGuardianPayItem[] list;


	@Override
	public String toString() {
		return "IdolGuardianPayItemList{" +
				"allcount=" + allcount +
				", sys_time='" + sys_time + '\'' +
				", offset='" + offset + '\'' +
				", list=" + Arrays.toString(list) +
				'}';
	}
}
