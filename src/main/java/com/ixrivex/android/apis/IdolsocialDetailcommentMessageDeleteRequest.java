/*
 * Describes the call that deletes a comment on a post. It takes a comment id, a fan-circle id and
 * audit info, all optional. The Builder stores those three, and create() returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 删除说说评论
 */
@OptionalSessionKey
@RestMethodName("delete_message_comment")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_star_dongtai.php?action=")
public class IdolsocialDetailcommentMessageDeleteRequest  extends RestRequestBase<IdolsocialDetailcommentMessageDeleteResponse> {

    @OptionalParam("commentid")
    public String commentid;
    @OptionalParam("qzid")
    public String qzid;
    /**
     * Audit details sent along with the deletion, as a plain string.
     */
    @OptionalParam("auditinfo")
    public String auditinfo;

    public static class Builder {
        private IdolsocialDetailcommentMessageDeleteRequest request;

        /**
         *
         * @param sessionkey_idoluser  用户id
         * @param sessionkey_key session key
         * @param sessionkey_value session key
         * @param commentid 评论id
         * @param qzid  粉圈id
         * @param auditinfo 审核信息
         */
        public Builder(String sessionkey_idoluser,
                       String sessionkey_key,
                       String sessionkey_value,
                       String commentid,
                       String qzid,
                       String auditinfo) {
            // Only the comment, circle and audit values are copied; each may be null, since
            // nothing checks them.
            request = new IdolsocialDetailcommentMessageDeleteRequest();
            request.commentid = commentid;
            request.qzid = qzid;
            request.auditinfo = auditinfo;
        }

        public IdolsocialDetailcommentMessageDeleteRequest create() {
            return request;
        }
    }
}
