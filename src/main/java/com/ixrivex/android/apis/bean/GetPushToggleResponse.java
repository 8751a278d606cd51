/*
 * Carries a list of per-type push switches on top of whatever BaseResponse holds; setSwitchs
 * stores the caller's list reference as is, and the list is null until it is set.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.retrofit.BaseResponse;

import java.util.List;

/**
 * The push switches of the user: for each kind of notice (type) whether it is closed (close 1).
 */
public class GetPushToggleResponse extends BaseResponse {

	private List<SwitchsBean> switchs;

	public List<SwitchsBean> getSwitchs() {
		return switchs;
	}

	public void setSwitchs(List<SwitchsBean> switchs) {
		this.switchs = switchs;
	}

	@Override
	public String toString() {
		return "GetPushToggleResponse{" +
				"switchs=" + switchs +
				'}';
	}

	/**
	 * Static, so a switch entry can be created without an outer response; type and close both
	 * default to 0.
	 */
	public static class SwitchsBean {
		private int type;
		private int close;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getClose() {
			return close;
		}

		public void setClose(int close) {
			this.close = close;
		}

		@Override
		public String toString() {
			return "SwitchsBean{" +
					"type=" + type +
					", close=" + close +
					'}';
		}
	}
}
