/*
 * Describes the call that deletes a comment on a circle message. The annotations give the action
 * name and base address, and the three optional fields are the parameters sent. Builder creates
 * the request and fills those fields.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestMethodName("delete_message_comment")
@RestHttpBaseUrl("http://update.idol001.com/api_moblie_idol_userquanzi.php?action=")
@OptionalSessionKey
public class UserFeedCommentMessageDeleteRequest extends RestRequestBase<UserFeedCommentMessageDeleteResponse> {
    
    @OptionalParam("commentid")
    public String commentid;
    
    @OptionalParam("qzid")
    public String qzid;
    
    @OptionalParam("auditinfo")
    public String auditinfo;

    /**
     * Each Builder owns exactly one request, created when the Builder itself is created.
     */
    public static class Builder {
        private UserFeedCommentMessageDeleteRequest request = new UserFeedCommentMessageDeleteRequest();

        public Builder(String capacity, String size, String idolId, String commentid, String qzid, String auditinfo) {
            request.commentid = commentid;
            request.qzid = qzid;
            request.auditinfo = auditinfo;
        }

        /**
         * Returns the same instance on every call, so two create() calls on one Builder give back
         * one shared request.
         */
        public UserFeedCommentMessageDeleteRequest create() {
            return request;
        }
    }
}
