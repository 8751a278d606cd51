/*
 * Describes the paged get_message_list read for one qzid. page, count, qzid, order and getvideo
 * are required, while getadmin, lastSearch and notype are optional. Two Builder constructors fill
 * the same fields, the second also setting lastSearch, and create() returns the filled instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_message_list")
@RestHttpBaseUrl("http://data.fanapp.example/api_moblie_userquanzi.php?action=")
public class QuanziGetHuatiMessageListRequest extends RestRequestBase<QuanziGetHuatiMessageListResponse> {

	/**
	 * This is the only value defined for getadmin. It is the string "1" rather than an int because
	 * the field is a String.
	 */
	public static final String NEED_ADMIN = "1";
	
	/**
	 * These are the two sort keys defined for order, sent as the literal strings shown.
	 */
	public static final String ORDER_PUBLIC_TIME = "public_time";
	public static final String ORDER_RECOM_TIME = "recom_time";
	
	@RequiredParam("page")
	public int page;
	@RequiredParam("count")
	public int count;
	@RequiredParam("qzid")
	public String qzid;
	@RequiredParam("order")
	public String order;
	@OptionalParam("getadmin")
	public String getadmin;
	@OptionalParam("lastSearch")
	public String lastSearch;
	/**
	 * The initializer may use NEED_GET_VIDEO, declared below, because it is a static constant.
	 * Both Builder constructors overwrite the field, so the default of 1 holds only for an
	 * instance made without the Builder.
	 */
	@RequiredParam("getvideo")
	public int getvideo = NEED_GET_VIDEO;//0—不需要视频 1—需要视频

	
	/**
	 * These are the values for notype. NEED_TYPE is 0, the same value an int field holds when it
	 * is never assigned.
	 */
	public static final int NOT_NEED_TYPE = 1;
	public static final int NEED_TYPE = 0;
	
	public static final int NEED_GET_VIDEO = 1;
	
	@OptionalParam("notype")
	public int notype;//0—需要加载type 1—不用加载type
	public static class Builder {
		private QuanziGetHuatiMessageListRequest request;

		/**
		 * Leaves lastSearch null. Use the longer constructor when a lastSearch value must go out.
		 */
		public Builder(String sign, String time, String app,int page,int count,String qzid,String order,int notype,String getadmin,int getvideo) {

			request = new QuanziGetHuatiMessageListRequest();

			request.page = page;
			request.count = count;
			request.qzid = qzid;
			request.order = order;
			request.notype = notype;
			request.getadmin = getadmin;
			request.getvideo = getvideo;
		}
		/**
		 * Does the same as the first constructor and also sets lastSearch. When a field is added,
		 * both constructors must be updated to keep them in step.
		 */
		public Builder(String sign, String time, String app,int page,int count,String qzid,String order,int notype,String getadmin,int getvideo,String lastSearch) {

			request = new QuanziGetHuatiMessageListRequest();

			request.page = page;
			request.count = count;
			request.qzid = qzid;
			request.order = order;
			request.notype = notype;
			request.getadmin = getadmin;
			request.getvideo = getvideo;
			request.lastSearch = lastSearch;
		}

		/**
		 * Returns the instance made by whichever constructor ran. Repeated calls give the same
		 * object.
		 */
		public QuanziGetHuatiMessageListRequest create() {
			return request;
		}
	}
}
