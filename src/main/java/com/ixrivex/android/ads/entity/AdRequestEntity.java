/*
 * Carries the parameters of one ad request: the location code and its description, the GDT
 * position id, an optional size and how many ads to ask for; every field is set once in a
 * constructor and only read afterwards.
 */
package com.ixrivex.android.ads.entity;

/**
 * 广告请求参数
 */
public class AdRequestEntity {
    private int adLocation;//在哪一个位置请求
    private String adLocationDes;
    private String gdtPosId;
    private AdSize adSize;//尺寸
    private int AdNum;//请求广告数

    /**
     * Passes null for the size, so code reading getAdSize must handle null for requests built this
     * way.
     */
    public AdRequestEntity(int adLocation, String adLocationDes, String gdtPosId) {
        this(adLocation, adLocationDes, gdtPosId, null, 1);//默认请求一个广告
    }

    public AdRequestEntity(int adLocation, String adLocationDes, String gdtPosId, AdSize adSize, int adNum) {
        this.adLocation = adLocation;
        this.adLocationDes = adLocationDes;
        this.gdtPosId = gdtPosId;
        this.adSize = adSize;
        AdNum = adNum;
    }

    public int getAdLocation() {
        return adLocation;
    }

    public String getLocationDes() {
        return adLocationDes;
    }

    public String getGdtPosId() {
        return gdtPosId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public int getAdNum() {
        return AdNum;
    }

    @Override
    public String toString() {
        // The two string fields are quoted, while adSize prints through its own toString, or as
        // null.
        return "AdRequestEntity{" +
                "adLocation=" + adLocation +
                ", adLocationDes='" + adLocationDes + '\'' +
                ", gdtPosId='" + gdtPosId + '\'' +
                ", adSize=" + adSize +
                ", AdNum=" + AdNum +
                '}';
    }
}
