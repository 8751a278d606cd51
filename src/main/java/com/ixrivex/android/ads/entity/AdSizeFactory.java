/*
 * Fixed width/height pairs; GdtExpandInsertADView multiplies them by screen density for its
 * container size and passes them unscaled to the SDK's ADSize.
 */
package com.ixrivex.android.ads.entity;

/**
 * 广告尺寸
 */
public enum AdSizeFactory {
    SIZE_0(300, 250),
    SIZE_1(462, 260),
    SIZE_2(720, 140),
    SIZE_3(640, 360),
    SIZE_4(300, 168),
    SIZE_5(460, 255),
    SIZE_6(1080, 90),
    SIZE_7(720, 300),
    SIZE_8(400, 290),
    SIZE_9(351, 140);

    private int width;
    private int height;

    AdSizeFactory(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
