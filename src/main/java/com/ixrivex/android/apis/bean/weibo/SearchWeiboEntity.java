/*
 * One entry of SearchWeibo.list, kept as public fields with no logic of its own; it nests a
 * StarInfoListItem under starinfo and, like its container, extends ResponseBase.
 */
package com.ixrivex.android.apis.bean.weibo;

import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.framework.core.base.ResponseBase;

public class SearchWeiboEntity  extends ResponseBase {
	public int sid;
	public String sina_uid;
	public String name;
	public String description;
	public String logo_img;
	public StarInfoListItem starinfo;
	public int verify;
	public int verified;
	public String verified_reason;
	public int nofollow;
	public String platform;

}
