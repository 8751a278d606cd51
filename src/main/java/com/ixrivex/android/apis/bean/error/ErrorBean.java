/*
 * Holds the server's error reply as an int error_code and its error_description text, each with a
 * getter and setter. With the empty constructor, the code stays 0 and the description null until
 * set.
 */
package com.ixrivex.android.apis.bean.error;

/**
 * The error reply of the server: error_code and error_description.
 */
public class ErrorBean {
    private int error_code;
    private String error_description;

    public ErrorBean() {
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    @Override
    public String toString() {
        return "ErrorBean{" +
                "error_code=" + error_code +
                ", error_description='" + error_description + '\'' +
                '}';
    }
}
