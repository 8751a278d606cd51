/*
 * Gives each social feed item a numeric view type, so a multi-type list can pick a layout per row.
 * The type comes from the item's type string and, for new-post entries, from what the attached
 * payload contains. The list is changed in place and the same reference is returned.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.text.TextUtils;

import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.weibo.Weibo;

import java.util.List;

public class Transform {
	/**
	 * Walks the list in order and stops at the first null item or item with an empty type, so
	 * every item after that point keeps whatever item type it already had. A type string matching
	 * no case passes through the switch with its item type unchanged.
	 */
	public static List<MainFoundsocialDetailItem> socialListTransform(List<MainFoundsocialDetailItem> socialList) {
		String type;
		Weibo data_weibo_new;
		String source;
		for (int i = 0; i < socialList.size(); i++) {
			MainFoundsocialDetailItem item = socialList.get(i);
			if (item == null)
				break;
			type = item.getType();
			if(TextUtils.isEmpty(type)) 
				break;
			switch (type) {
			////微博
			case "weibo_new":
					data_weibo_new = item.getData_weibo_new();
					if (data_weibo_new != null) {
						// A reposted weibo is checked first: a non-null retweeted_status gives
						// type 2 whatever the source says.
						if (data_weibo_new.getRetweeted_status() != null)
							item.setItemType(2);
						else {
							source = data_weibo_new.getSource();
							// Only this exact source text, compared ignoring case, selects type
							// 100; a null or empty source takes the plain type 0.
							if (!TextUtils.isEmpty(source) && source.equalsIgnoreCase("生日动态"))
								item.setItemType(100);
							else
								item.setItemType(0);
						}

					} else
						item.setItemType(0);
					break;
			case "weibo_be_rollcall":
					item.setItemType(7);
					break;
			case "weibo_be_like":
					item.setItemType(9);
					break;
			case "weibo_be_comment":
					item.setItemType(10);
					break;
			case "weibo_top":
					item.setItemType(4);
					break;
			case "weibo_search":
					item.setItemType(5);
					break;
			case "weibo_huati":
					item.setItemType(3);
					break;
			case "weibo_add_follow":
					item.setItemType(6);
					break;
			case "weibo_like":
					item.setItemType(1);
					break;
			case "weibo_comment":
					item.setItemType(8);
					break;
		  case "weibo_history":
					item.setItemType(102);
					break;

			////推特
		  case "tw_new":
					// Checked in priority order: video (20), then images, then text (18); for
					// example two images give 23 and one image gives 19. When none of the three is
					// set, the item type is left as it was.
					if(item.getData_tw_new().getVideo()!=null)
						item.setItemType(20);
					else if(item.getData_tw_new().getImages()!=null) { 
						if(item.getData_tw_new().getImages().length>1) 
							item.setItemType(23);
						else 
							item.setItemType(19); 
					} else if(item.getData_tw_new().getText()!=null) 
						item.setItemType(18);  
					break; 
			case "tw_add_follow": 
				item.setItemType(21); 
					break;
			case "tw_cancel_follow":
				item.setItemType(22);
					break;

 
			////ins
			case "ins_new":
					// Mix pictures count only when there is more than one; a single mix picture
					// falls through to the video, image and text checks, and an entry with none of
					// them keeps its previous type.
					if(item.getData_ins_new().getMix_pics()!=null  && item.getData_ins_new().getMix_pics().length>1)
						item.setItemType(17); 
					else if(item.getData_ins_new().getVideos()!=null) 
						item.setItemType(14); 
					else if((item.getData_ins_new().getImages()!=null)) 
						item.setItemType(13);
					else if(item.getData_ins_new().getText()!=null) 
						item.setItemType(12);  
					break; 
			case "ins_add_follow": 
				item.setItemType(15); 
					break;
			case "ins_cancel_follow":
				item.setItemType(16);
					break; 

			////通用
			case "common":
				item.setItemType(43);
					break;
			case "greetings":
				item.setItemType(101);
					break;
			case "common_follow":
				item.setItemType(105);
					break;
			case "common_reply":
				item.setItemType(104);
					break;
			}
			 
		}
		return socialList;
	}


}
