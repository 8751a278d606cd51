/*
 * Stand-in for SnappyDB (com.snappydb), whose served AAR needs a native library that no JVM loads:
 * the error a store call reports.
 */
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
