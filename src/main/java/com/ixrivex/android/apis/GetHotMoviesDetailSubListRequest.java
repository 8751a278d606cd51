/*
 * Request model for a paged television sub-list. The Builder copies page, count, offset,
 * collection_id, order and vn into one new request, and create hands back that same instance. The
 * class annotations carry the action name and the endpoint base URL. Each field annotation names
 * the query key the field is sent under.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("get_television_sublist")
@RestHttpBaseUrl("http://data.idol001.com/api_moblie_idol_television.php?action=")
@OptionalSessionKey
public class GetHotMoviesDetailSubListRequest extends RestRequestBase<GetHotMoviesDetailSubListResponse>{
	/**正序*/
	public static final int ORDER_POSITIVE_SEQUENCE = 1;
	/**逆序*/
	public static final int ORDER_REVERSE_SEQUENCE = -1;
	
	@OptionalParam(value="page")
	public int page;
	@OptionalParam(value="count")
	public int count;
	@OptionalParam(value="offset")
	public String offset;
	@OptionalParam(value="collection_id")
	public String collection_id;
	@OptionalParam(value="order")
	public int order;
	@OptionalParam(value="vn")
	public int vn;
	/**
	 * The Builder allocates its request once, so calling create twice returns the same object, and
	 * a later edit to it shows through both references.
	 */
	public static class Builder {
		private GetHotMoviesDetailSubListRequest req = new GetHotMoviesDetailSubListRequest();

		public Builder(
				/**登录成功的时候返回的session*/String sessionId,
				/**登录成功的时候返回的session_key用来跟服务器加密*/String session_secret,
				/**用来跟服务器加密用的字符串*/String sign,int page,int count,String offset,String collection_id,int order,int vn){
			req.page = page;
			req.count = count;
			req.offset = offset;
			req.collection_id = collection_id;
			req.order = order;
			req.vn = vn;
		}
		public GetHotMoviesDetailSubListRequest create() {
			return req;
		}
	}
}
