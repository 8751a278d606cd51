/*
 * Describes the "add_user_enshrine" request, which adds one item to the user's saved list. The
 * item is identified by objid together with a type code. The USER_ENSHRINE_TYPE_NEWS to
 * USER_ENSHRINE_TYPE_HUATI constants give the values 1 to 4, which tell the server what kind of
 * item objid names. The Builder takes all four values at once and stores them without checks.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

@RestHttpBaseUrl(value = "http://update.fanapp.example/api_moblie_idol_enshrine.php?action=")
@RestMethodName(value = "add_user_enshrine")
@OptionalSessionKey
public class UserEnshrineAddRequest extends RestRequestBase<UserEnshrineAddResponse> {
    /**
     * 类型 1 资讯 2 图片 3 视频 4 话题
    */
    public static final int USER_ENSHRINE_TYPE_NEWS = 1;
    public static final int USER_ENSHRINE_TYPE_PHOTO = 2;
    public static final int USER_ENSHRINE_TYPE_VIDEO = 3;
    public static final int USER_ENSHRINE_TYPE_HUATI = 4;
    
    /**
     * 资讯ID、图片ID、视频ID、话题ID
    */
    @RequiredParam("objid")
    public String objid;
    /**
     * 类型 1 资讯 2 图片 3 视频 4 话题 type字段,objid的类型的有关
    */
    @RequiredParam("type")
    public int type;
    /**
     * 明星ID
    */
    @OptionalParam("starid")
    public int starid;
    @OptionalParam("qzid")
    public String qzid;
    public static class Builder {
        
        private UserEnshrineAddRequest request = new UserEnshrineAddRequest();
        
        /**
         * starid is an int, so a caller with no star to send passes 0 instead of leaving it out.
         * qzid, a String, may be null.
         */
        public Builder( String objid ,int type,int starid,String qzid) {
            request.objid = objid;
            request.type = type;
            request.starid = starid;
            request.qzid = qzid;
        }
        
        public UserEnshrineAddRequest create() {
            return request;
        }
    }
}
