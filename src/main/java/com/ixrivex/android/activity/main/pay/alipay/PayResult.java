/*
 * Parses a semicolon-separated payment result string into its resultStatus and result values and
 * ignores every other segment, such as memo.
 */
package com.ixrivex.android.activity.main.pay.alipay;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果, 形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
            // The check includes '=' because a resultStatus segment also starts with "result" and
            // must not be read here.
            if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    /**
     * Takes the text between key + "={" and the last '}' of the segment, so "resultStatus={9000}"
     * yields "9000" and "result={}" yields "". It returns null when the prefix is missing or no
     * '}' follows it.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = content.lastIndexOf("}");
        if (end < start) {
            return null;
        }
        return content.substring(start, end);
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
