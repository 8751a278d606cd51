/*
 * Holds the get_userquan_qz_page reply as two nested objects rather than an array: a
 * QuanziAdminList under qz_list and a QuanziRule under qz_rule.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.apis.bean.QuanziAdminList;
import com.ixrivex.android.apis.bean.QuanziRule;
import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonProperty;

public class QuanziGetQuanziAdminRuleRespons  extends ResponseBase {
	private static final long serialVersionUID = 1L;

	@JsonProperty("qz_list")
	public QuanziAdminList qz_list;
	@JsonProperty("qz_rule")
	public QuanziRule qz_rule;

}
