/*
 * A response entry with public fields for a starid, a count, a list of Navigation items and an add
 * time; lastSearch_all_clear starts non-null and is left out of toString.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class StarDotSecondary extends ResponseBase {
	public int starid;
	public int star_total_number;
	public List<Navigation> secondary;
	public String add_time;
	public String lastSearch_all_clear = "";

	@Override
	public String toString() {
		return "StarDotSecondary{" +
				"starid=" + starid +
				", star_total_number=" + star_total_number +
				", secondary=" + secondary +
				", add_time='" + add_time + '\'' +
				'}';
	}
}
