/*
 * Calls the get_user_sign_in_list_calendar action with userid, year and month, all as optional
 * string parameters, and the reply is parsed into UsersignInListcalendarResponse. The Builder
 * copies the three values onto one request, and create returns that same request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@OptionalSessionKey
@RestMethodName("get_user_sign_in_list_calendar")
public class UsersignInListcalendarRequest extends RestRequestBase<UsersignInListcalendarResponse> {

    @OptionalParam("userid")
    public String userid;
    @OptionalParam("year")
    public String year;
    @OptionalParam("month")
    public String month;

    public static class Builder {
        private UsersignInListcalendarRequest mRequest = new UsersignInListcalendarRequest();

        public Builder(String session_key, String imei, String sign, String userid, String year, String month) {
            mRequest.userid = userid;
            mRequest.year = year;
            mRequest.month = month;
        }

        public UsersignInListcalendarRequest create() {
            return mRequest;
        }
    }
}
