/*
 * Request with no parameter fields that fetches a static JSON file at the full URL in its
 * annotation and parses it into IdolGameListResponse; its Builder takes no arguments.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;

@RestHttpStaticUrlFull("http://idol001.com/game_center.json")
@OptionalSessionKey
public class IdolGameListRequest
    extends RestRequestBase<IdolGameListResponse>
{
    public static class Builder
    {
        private IdolGameListRequest request = new IdolGameListRequest();

        public Builder()
        {
        }

        public IdolGameListRequest create()
        {
            return request;
        }
    }
}
