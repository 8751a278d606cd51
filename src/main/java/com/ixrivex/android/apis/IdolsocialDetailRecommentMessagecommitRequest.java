/*
 * Describes a POST call that submits a reply under an existing comment on a post. Five optional
 * string fields carry the reply text and the ids it points at. The nested Builder fills them all
 * in one constructor call, and create() hands back the filled request, whose generic argument ties
 * it to IdolsocialDetailRecommentMessagecommitResponse.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 提交评论回复
 */
@OptionalSessionKey
@RestMethodName("commit_message_recomment")
@RestHttpMethod("post")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_star_dongtai.php?action=")
public class IdolsocialDetailRecommentMessagecommitRequest
        extends RestRequestBase<IdolsocialDetailRecommentMessagecommitResponse> {

    @OptionalParam("text")
    public String text;
    @OptionalParam("qzid")
    public String qzid;
    @OptionalParam("messageid")
    public String messageid;
    /**
     * Id of the comment that holds the thread the reply joins.
     */
    @OptionalParam("commentid")
    public String commentid;
    /**
     * Id of the comment being answered, which is separate from commentid. Every id here is a plain
     * String, so swapping two builder arguments still compiles but sends the wrong target.
     */
    @OptionalParam("recommentid")
    public String recommentid;

    /**
     * The builder holds one request and fills it once in its constructor; there are no setters for
     * later changes.
     */
    public static class Builder {
        private IdolsocialDetailRecommentMessagecommitRequest request;

        /**
         *
         *
         * @param text  回复内容
         * @param qzid  粉圈ID
         * @param messageid 消息ID
         * @param commentid  评论ID
         * @param recommentid  被回复评论ID
         */
        public Builder(String sessionkey_idoluser,
                       String sessionkey_key,
                       String sessionkey_value,
                       String text,
                       String qzid,
                       String messageid,
                       String commentid,
                       String recommentid) {
            // One request is made per Builder, so calling create() twice on the same builder
            // returns the same instance both times.
            request = new IdolsocialDetailRecommentMessagecommitRequest();
            request.text = text;
            request.qzid = qzid;
            request.messageid = messageid;
            request.commentid = commentid;
            request.recommentid = recommentid;
        }

        public IdolsocialDetailRecommentMessagecommitRequest create() {
            return request;
        }
    }

}
