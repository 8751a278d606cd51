/*
 * Reporting request that sends network, api, page, result, version, machine, error, userid and
 * imei to the statistics base URL in its annotation, as the server_report action, and parses the
 * reply into HttpStatisticsResponse. network and api are optional; the other seven are required
 * parameters. The Builder takes all nine values as strings, and create returns the filled request.
 */
package com.ixrivex.android.apis;

import com.ixrivex.android.beanrequest.base.RestRequestBase;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OptionalSessionKey;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestMethodName;

/**
 * @Description: 上报接口
 */
@RestMethodName("server_report")
@OptionalSessionKey
@RestHttpBaseUrl("http://statistic.idol001.com/api_moblie_idol/?action=")
public class HttpStatisticsRequest
    extends RestRequestBase<HttpStatisticsResponse>
{
    @OptionalParam("network")
    public String network;
    @OptionalParam("api")
    public String api;
    /**
     * All nine fields are Strings, so a caller must turn any numeric value into text before
     * building.
     */
    @RequiredParam("page")
    public String page;
    @RequiredParam("result")
    public String result;
    @RequiredParam("version")
    public String version;
    @RequiredParam("machine")
    public String machine;
    @RequiredParam("error")
    public String error;
    @RequiredParam("userid")
    public String userid;
    @RequiredParam("imei")
    public String imei;

    /**
     * The constructor's arguments are all Strings in the same order as the fields, so swapping two
     * of them still compiles and stores each value under the wrong key.
     */
    public static class Builder
    {

        private HttpStatisticsRequest request = new HttpStatisticsRequest();

        public Builder(String network, String api, String page, String result, String version, String machine, String error,
            String userid, String imei)
        {
            request.network = network;
            request.api = api;
            request.page = page;
            request.result = result;
            request.version = version;
            request.result = result;
            request.machine = machine;
            request.error = error;
            request.userid = userid;
            request.imei = imei;
        }

        public HttpStatisticsRequest create()
        {
            return request;
        }
    }
}
