/*
 * Plain enum with no fields; declaration order fixes each constant's ordinal.
 */
package com.ixrivex.android.follow.entity;

/**
 * 明星列表的地区，每个地区对应一份明星列表。
 */
public enum StarType {
    CHINA,
    KOREA,
    JAPAN,
    THAILAND
}
