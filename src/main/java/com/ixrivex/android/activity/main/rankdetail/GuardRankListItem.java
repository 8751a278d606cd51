package com.ixrivex.android.activity.main.rankdetail;

import com.ixrivex.android.apis.bean.GuardRankItem;

/**
 * One guard rank entry with its index in the whole list.
 */
public class GuardRankListItem {
	public GuardRankItem rank;
	public int position;

	public GuardRankListItem(GuardRankItem rank, int position) {
		this.rank = rank;
		this.position = position;
	}
}
