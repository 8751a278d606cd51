/*
 * Describes the call that fetches the first page of comments on a post, sorted by a chosen order
 * and optionally including admin info. Builder copies the page settings into a new request, and
 * create() returns it. The paired response splits results into hot and latest lists. The string
 * constants give the accepted order and getadmin values, so callers need not spell literals.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * 得到某个说说评论
 */
@OptionalSessionKey
@RestMethodName("get_message_comment_list_first")
@RestHttpBaseUrl("http://data.fanclub.example/api_moblie_idol_star_dongtai.php?action=")
public class IdolsocialDetailcommentHomepageRequest extends RestRequestBase<IdolsocialDetailcommentHomepageResponse> {

    /**
     * Allowed values for order, per the builder docs: TIME sorts by time, TIME_REV sorts by time
     * reversed, and HOT sorts by popularity, highest first.
     */
    public static final String TIME = "time";
    public static final String TIME_REV = "time_rev";
    public static final String HOT = "hot";
    /**
     * Value for getadmin that asks for admin info; a null or empty getadmin asks for none.
     */
    public static final String NEED_ADMIN = "1";

    @RequiredParam("messageid")
    public String messageid;

    /**
     * A primitive int, so it always has a value; there is no unset state, and an omitted page
     * becomes 0.
     */
    @RequiredParam("page")
    public int page;

    /**
     * The paired response has a string field of the same name, so a value it returns can be passed
     * back here unchanged.
     */
    @OptionalParam("offset")
    public String offset;

    /**
     * Required and free-form; only the TIME, TIME_REV or HOT constants above match the documented
     * choices.
     */
    @RequiredParam("order")
    public String order;

    @OptionalParam("getadmin")
    public String getadmin;

    public static class Builder {
        private IdolsocialDetailcommentHomepageRequest request;

        /**
         * 分页获取说说评论
         *
         * @param sessionkey_idoluser 用户id
         * @param sessionkey_key session key
         * @param sessionkey_value session key
         * @param messageid  说说id
         * @param page  页码
         * @param offset  分页偏移量
         * @param order  排序类型  time为按时间排序，time_rev为按时间排序并逆序  hot为按热度排序并逆序
         * @param getadmin 是否查询管理员的信息，传1则查询，不传或留空则不查询
         */
        public Builder(String sessionkey_idoluser,
                       String sessionkey_key,
                       String sessionkey_value,
                       String messageid,
                       int page,
                       String offset,
                       String order,
                       String getadmin) {
            // Every field is copied as given; no argument is validated or defaulted, so a null
            // order produces a request with a null required field.
            request = new IdolsocialDetailcommentHomepageRequest();
            request.messageid = messageid;
            request.page = page;
            request.offset = offset;
            request.order = order;
            request.getadmin = getadmin;
        }

        public IdolsocialDetailcommentHomepageRequest create() {
            return request;
        }
    }
}
