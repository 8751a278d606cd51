/*
 * Request model for a paged comment list under one message in a qzid area. The Builder copies
 * qzid, messageid, page, offset, order and getadmin into one request instance, which create
 * returns. The String constants are the values offered for order and getadmin, and VIDEO_QZID is a
 * fixed qzid. qzid, messageid, page and order are marked required, while offset and getadmin are
 * optional.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_message_comment_list")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_userquanzi.php?action=")
@OptionalSessionKey
public class GetHotMoviesDetailcommentListRequest extends RestRequestBase<GetHotMoviesDetailcommentListResponse>{
	/**偶像秀视频的首页的qzid*/
	public static final String VIDEO_QZID = "55ec0447cd4e7079438b45c6";
	
	/**
	 * These are the accepted values for order, but the Builder does not check that order is one of
	 * them.
	 */
	public static final String TIME = "time";
	public static final String HOT = "hot";
	public static final String TIME_REV = "time_rev";
	/**
	 * Pass this as getadmin; passing null instead leaves that optional field null.
	 */
	public static final String NEED_ADMIN = "1";

    @RequiredParam(value="qzid")
    public String qzid;
    
	@RequiredParam(value="messageid")
	public String messageid;
    
	@RequiredParam(value="page")
	public int page;
    
    @OptionalParam(value="offset")
    public String offset;
    
    @RequiredParam(value="order")
    public String order;
    
    @OptionalParam(value="getadmin")
    public String getadmin;
    
	public static class Builder {
		private GetHotMoviesDetailcommentListRequest req = new GetHotMoviesDetailcommentListRequest();

		public Builder(
				/**登录成功的时候返回的session*/String sessionId,
				/**登录成功的时候返回的session_key用来跟服务器加密*/String session_secret,
				/**用来跟服务器加密用的字符串*/String sign,
				/**希望获取吧信息的QZID 类型：String*/String qzid,String messageid,int page,String offset,String order,/**是否获取小编和超级管理员,"1"--获取*/String getadmin){
		    req.qzid = qzid;
			req.messageid = messageid;
			req.page = page;
			req.offset = offset;
			req.order = order;
			req.getadmin = getadmin;
		}
		public GetHotMoviesDetailcommentListRequest create() {
			return req;
		}
	}
}
