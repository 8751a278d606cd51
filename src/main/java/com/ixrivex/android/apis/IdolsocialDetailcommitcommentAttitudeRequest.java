/*
 * Describes the call that records a like or dislike on a comment. attitude and commentid are
 * required, and the fan-circle id is optional. The Builder takes them in the order qzid, attitude,
 * commentid and returns the filled request from create().
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 说说评论 点赞或踩
 */
@OptionalSessionKey
@RestMethodName("commit_comment_attitude")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_star_dongtai.php?action=")
public class IdolsocialDetailcommitcommentAttitudeRequest extends RestRequestBase<IdolsocialDetailcommitcommentAttitudeResponse> {

    /**
     * 评论的点赞踩的记录
     */
    @RequiredParam("attitude")
    public String attitude;

    /**
     * commentid String 被点赞或踩的评论ID号
     */
    @RequiredParam("commentid")
    public String commentid;

    /**
     * 粉圈id
     */
    @OptionalParam("qzid")
    public String qzid;

    public static class Builder {

        /**
         * Holds the single request the Builder fills; create() returns this same object.
         */
        private IdolsocialDetailcommitcommentAttitudeRequest request;

        /**
         * 评论点赞或踩
         *
         * @param qzid         粉圈id
         * @param attitude     评论的点赞踩的记录
         * @param commentid    评论ID号
         */
        public Builder(String qzid,
                       String attitude,
                       String commentid) {
            // Values are stored without checks; the required attitude and commentid can still be
            // null after create().
            request = new IdolsocialDetailcommitcommentAttitudeRequest();
            request.qzid = qzid;
            request.attitude = attitude;
            request.commentid = commentid;
        }

        public IdolsocialDetailcommitcommentAttitudeRequest create() {
            return request;
        }
    }

}
