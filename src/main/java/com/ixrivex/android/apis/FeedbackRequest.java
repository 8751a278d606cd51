/*
 * Sends user feedback through the feedback method. contact and text are annotated as required, and
 * mobile_type, system_version and feed_type as optional. feed_type holds one of the type codes
 * declared below. The Builder sets all five fields on one instance in its constructor, and
 * create() returns that instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol.php?action=")
@RestMethodName("feedback")
@OptionalSessionKey
public class FeedbackRequest extends RestRequestBase<FeedbackResponse> {
    
	//反馈类型
	public static final int FEEDBACK_TYPE_APP_FAULT = 1;//APP故障
	public static final int FEEDBACK_TYPE_HOT_MOVIES_FAULT = 2;//热门电影故障
	public static final int FEEDBACK_TYPE_IDOL_FAULT = 3;//明星故障
	public static final int FEEDBACK_TYPE_PROJECT_FAULT = 4;//项目管理故障
	public static final int FEEDBACK_TYPE_OTHER_FAULT = 5;//其他问题
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT = 6;//Idol商城故障
	public static final int FEEDBACK_TYPE_COPYRIHGT = 7;//版权/抄袭/轻微

	/**
	 * Shop sub-types are written as the shop code 6 followed by a sub-index, so 61 is 6 then 1 and
	 * 610 is 6 then 10. They are not 60 plus the index: that rule would give 70 for index 10, not
	 * 610.
	 */
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_1 = 61;//图片
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_2 = 62;//商品质量问题
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_3 = 63;//包装问题
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_4 = 64;//库存
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_5 = 65;//页面bug
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_6 = 66;//提交订单/支付
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_7 = 67;//售后问题
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_8 = 68;//物流问题
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_9 = 69;//商品描述
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_10 = 610;//账号
	public static final int FEEDBACK_TYPE_IDOL_SHOP_FAULT_OTHER = 611;//其他
    
    
	@RequiredParam("contact")
	public String contact;

	@RequiredParam("text")
	public String text;

	@OptionalParam("mobile_type")
	public String mobile_type;

	@OptionalParam("system_version")
	public String system_version;

	/**
	 * Being an int, an unset feed_type is 0, which matches none of the codes above, since they run
	 * 1 to 7 and 61 to 611.
	 */
	@OptionalParam("feed_type")
	public int feed_type;
	
	public static class Builder {
		private FeedbackRequest request = new FeedbackRequest();

		/**
		 * feed_type is stored as given; nothing here checks it against the declared codes.
		 */
		public Builder(String capacity, String size, String idolId,
				String contact, String text, String mobile_type,
				String system_version,int feed_type) {
			request.contact = contact;
			request.text = text;
			request.mobile_type = mobile_type;
			request.system_version = system_version;
			request.feed_type = feed_type;
		}

		public FeedbackRequest create() {
			return request;
		}
	}

}
