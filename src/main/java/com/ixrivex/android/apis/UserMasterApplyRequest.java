/*
 * Describes a POST submission of a user's application form under the add_daren action, with an
 * optional session key. Each public field annotated @RequiredParam supplies the request parameter
 * named in its annotation. Builder's constructor sets all eleven fields at once, and create
 * returns that same instance.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.starfan.example/api_moblie_idol_userdaren.php?action=")
@RestMethodName(value = "add_daren")
@RestHttpMethod(value = "post")
@OptionalSessionKey
public class UserMasterApplyRequest extends RestRequestBase<UserMasterApplyResponse> {
	
	@RequiredParam(value="phone_num")
	public String phone_num;
	
	@RequiredParam(value="qq")
	public String qq;
	
	@RequiredParam(value="age")
	public String age;
	
	@RequiredParam(value="job")
	public String job;
	
	@RequiredParam(value="resource")
	public String resource;
	
	@RequiredParam(value="desc")
	public String desc;
	
	@RequiredParam(value="location_first")
	public String location_first;
	
	@RequiredParam(value="location_second")
	public String location_second;
	
	@RequiredParam(value="favorite_star")
	public String favorite_star;
	
	@RequiredParam(value="other_star")
	public String other_star;
	
	@RequiredParam(value="fan_property")
	public String fan_property;
	
	public static class Builder {

        private UserMasterApplyRequest request;

        /**
         * The argument order differs from the field order: qq comes before phone_num, and the
         * location, star and fan values come before resource and desc. All arguments are Strings,
         * so a caller who follows field order swaps qq and phone_num without a compile error.
         */
        public Builder(String qq, String phone_num, String age, String job, String location_first, String location_second, String favorite_star, String other_star, String fan_property, String resource, String desc) {
            request = new UserMasterApplyRequest();
            request.qq = qq;
            request.phone_num = phone_num;
            request.age = age;
            request.job = job;
            request.location_first = location_first;
            request.location_second = location_second;
            request.favorite_star = favorite_star;
            request.other_star = other_star;
            request.fan_property = fan_property;
            request.resource = resource;
            request.desc = desc;
        }

        /**
         * Returns the one instance built in the constructor rather than a copy, so calling create
         * twice yields the same object.
         */
        public UserMasterApplyRequest create() {
            return request;
        }

    }
}
