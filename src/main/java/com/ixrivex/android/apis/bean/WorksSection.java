/*
 * Wraps rows for a sectioned list of works: a header row carries only a title string, and an item
 * row carries one GetHotMoviesDetailResponse.
 */
package com.ixrivex.android.apis.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;

public class WorksSection extends SectionEntity<GetHotMoviesDetailResponse> {
	public WorksSection(boolean isHeader, String header) {
		super(isHeader, header);
	}

	public WorksSection(GetHotMoviesDetailResponse m) {
		super(m);
	}
}
