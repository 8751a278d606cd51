/*
 * Stand-in for SnappyDB (com.snappydb), whose served AAR needs a native library that no JVM loads:
 * a key-value store of strings, objects and object arrays (the members the app calls).
 */
package com.snappydb;

public interface DB {

    void close() throws SnappydbException;

    boolean isOpen() throws SnappydbException;

    void put(String key, String value) throws SnappydbException;

    void put(String key, Object value) throws SnappydbException;

    void put(String key, Object[] value) throws SnappydbException;

    String get(String key) throws SnappydbException;

    <T> T get(String key, Class<T> className) throws SnappydbException;

    <T> T getObject(String key, Class<T> className) throws SnappydbException;

    <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException;

    boolean exists(String key) throws SnappydbException;

    void del(String key) throws SnappydbException;

    String[] findKeys(String prefix) throws SnappydbException;
}
