/*
 * A response carrying a list of StarDotSecondary entries and an int total, both public fields read
 * directly; toString prints both.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

import java.util.List;

public class StarDotResponse extends ResponseBase{
	public List<StarDotSecondary> stars_secondary;
	public int total_number;

	@Override
	public String toString() {
		return "StarDotResponse{" +
				"stars_secondary=" + stars_secondary +
				", total_number=" + total_number +
				'}';
	}
}
