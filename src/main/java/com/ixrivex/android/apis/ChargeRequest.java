/*
 * Describes a POST to the "charge" action of the idol endpoint with seven optional parameters,
 * among them starid, roomid and charge_userid. Each is sent under the name in its annotation.
 * Builder copies its positional arguments into one new request, and create returns that instance
 * without validation. Any field passed as null is therefore just an absent optional parameter.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl("http://update.fanapp.example/api_moblie_idol.php?action=")
@RestHttpMethod("post")
@RestMethodName("charge")
@OptionalSessionKey
public class ChargeRequest extends RestRequestBase<ChargeResponse> {
    @OptionalParam(value = "starid")
    public String starid;

    @OptionalParam(value = "roomid")
    public String roomid;

    @OptionalParam(value = "type")
    public String type;

    @OptionalParam(value = "contentid")
    public String contentid;

    @OptionalParam(value = "content")
    public String content;

    @OptionalParam(value = "charge_userid")
    public String charge_userid;

    @OptionalParam(value = "text")
    public String text;

    public static class Builder {
        private ChargeRequest request;

        /**
         * There are seven String parameters and no named setters, so a reordered call still
         * compiles; check the order starid, roomid, type, contentid, content, charge_userid, text.
         */
        public Builder(
                String starid,
                String roomid,
                String type,
                String contentid,
                String content,
                String charge_userid,
                String text) {
            request = new ChargeRequest();
            request.starid = starid;
            request.roomid = roomid;
            request.type = type;
            request.contentid = contentid;
            request.content = content;
            request.charge_userid = charge_userid;
            request.text = text;
        }

        public ChargeRequest create() {
            return request;
        }
    }
}
