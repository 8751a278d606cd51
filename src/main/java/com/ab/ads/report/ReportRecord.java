/*
 * A plain mutable record of request and response counts for one union placement and platform,
 * which reportRequests turns into one JSON object.
 */
package com.ab.ads.report;

public class ReportRecord {
    public String unionAppId;
    public String unionPlaceId;
    public int platformType;
    public int adType;
    public int requestCount;
    public int responseCount;
}
