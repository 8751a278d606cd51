/*
 * Describes a POST call that publishes a comment on a post, or a reply to one when recommentid is
 * set. Text, images, circle id and device id are optional, while messageid is required. The
 * Builder fills all six fields, and create() returns the request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 提交评论
 */
@OptionalSessionKey
@RestMethodName("commit_message_comment")
@RestHttpMethod("post")
@RestHttpBaseUrl("http://update.fanclub.example/api_moblie_idol_star_dongtai.php?action=")
public class IdolsocialDetailcommentMessagecommentRequest
        extends RestRequestBase<IdolsocialDetailcommentMessagecommentResponse> {

    @OptionalParam("text")
    public String text;
    /**
     * The only required field; the Builder accepts null here without complaint.
     */
    @RequiredParam("messageid")
    public String messageid;
    /**
     * When present, the server treats the new comment as a reply to this comment, per the builder
     * docs; leave it null for a top-level comment.
     */
    @OptionalParam("recommentid")
    public String recommentid;
    @OptionalParam("qzid")
    public String qzid;
    /**
     * Images travel as one string rather than a list; the format is whatever the caller passes.
     */
    @OptionalParam("images")
    public String images;

    /**
     * Device identifier for the posting device.
     */
    @OptionalParam("imei")
    public String imei;

    /**
     * The second constructor argument is imei, not a session key as in sibling builders. A caller
     * copying a sibling's call shape must put the device id in that slot.
     */
    public static class Builder {
        private IdolsocialDetailcommentMessagecommentRequest request;

        /**
         * 发表说说评论
         * @param sessionkey_idoluser 用户id
         * @param imei 设备imei
         * @param sessionkey_value session key
         *
         * @param text //说说评论内容
         * @param messageid //说说id
         * @param recommentid //回复评论id（如果该id存在，则认定为发表的评论为回复评论）
         * @param qzid //粉圈id
         * @param images //说说评论图片
         */
        public Builder(String sessionkey_idoluser,
                       String imei,
                       String sessionkey_value,
                       String text,
                       String messageid,
                       String recommentid,
                       String qzid,
                       String images) {
            // Six fields are copied in the order text, messageid, recommentid, qzid, images, imei;
            // no value is checked or defaulted.
            request = new IdolsocialDetailcommentMessagecommentRequest();
            request.text = text;
            request.messageid = messageid;
            request.recommentid = recommentid;
            request.qzid = qzid;
            request.images = images;
            request.imei = imei;
        }

        public IdolsocialDetailcommentMessagecommentRequest create() {
            return request;
        }
    }

}
