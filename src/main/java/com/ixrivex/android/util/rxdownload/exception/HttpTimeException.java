/*
 * Unchecked exception that carries either a given message or one mapped from a result code, where
 * NO_DATA gives "no_data" and any other code gives "error".
 */
package com.ixrivex.android.util.rxdownload.exception;

public class HttpTimeException extends RuntimeException {

    public static final int NO_DATA = 0x2;
    public HttpTimeException(int resultCode) {
        // Both constructors end in the same message-only super call, so a code only ever shows up
        // as its mapped text.
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 将结果码转换为异常信息
     *
     * @param code 结果码
     * @return 异常信息
     */
    private static String getApiExceptionMessage(int code) {
        String message = "error";
        switch (code) {
            case NO_DATA:
                message = "no_data";
                break;
            default:
                break;
        }
        return message;
    }

}
