/*
 * Orders star list items by their sort letters for an alphabetical index. "@" sorts before
 * everything, "#" after everything, and other letters use String.compareTo.
 */
package com.ixrivex.android.util;

import com.ixrivex.android.apis.bean.StarInfoListItem;

import java.util.Comparator;

/**
 * 
 * 根据拼音来排列ListView里面的数据类
 */

public class PinyinComparator implements Comparator<StarInfoListItem> {

	@Override
	public int compare(StarInfoListItem o1, StarInfoListItem o2) {

		if (o1.getSortLetters().equals(o2.getSortLetters())) {
			return 0;
		}
		// For example, o1 "@" against "A" gives -1, and o1 "#" against "Z" gives 1, so "#" lands
		// last.
		if (o1.getSortLetters().equals("@")
				|| o2.getSortLetters().equals("#")) {
			return -1;
		}
		if (o1.getSortLetters().equals("#")
				|| o2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

}
