package com.ixrivex.android.ads.gdt.splash;

import com.qq.e.comm.util.AdError;

/**
 * 
 * 腾讯广点通SplashAD开屏广告的监听
 */
public interface GdtSplashADListener {
	
	/**
	 * 广点通开屏广告成功展示
	 */
	void onSplashLoaded(boolean isGDTAd);
	/**
	 * 广点通开屏广告展示失败
	 * @param adError 
	 */
	void onSplashNoAd(AdError adError);
	/**
	 * 广点通开屏广告消失
	 */
	void onSplashClose();
	/**
	 * 广点通开屏广告点击
	 */
	void onSplashClick();
	/**
	 * 广点通开屏广告剩余时间
	 * @param millisUntilFinished
	 */
	void onSplashTick(long millisUntilFinished);	
}
