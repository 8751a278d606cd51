package com.ixrivex.android.ads.gdt.template;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Callbacks from GdtTemplateAD. onTemplateNoAd also arrives when the privilege check declines the
 * load or loadAD throws.
 */
public interface GdtTemplateADListener {

	/**
	 * 广告加载成功
	 * @param views
	 */
	void onTemplateLoaded(List<NativeExpressADView> views);

	/**
	 * 广告渲染成功
	 * @param adView
	 */
	void onTemplateRenderSuccess(NativeExpressADView adView);

	/**
	 * 广告渲染失败
	 * @param adView
	 */
	void onTemplateRenderFail(NativeExpressADView adView);

	/**
	 * 广告点击
	 * @param adView
	 */
	void onTemplateClick(NativeExpressADView adView);

	/**
	 * 广告关闭
	 * @param adView
	 */
	void onTemplateClose(NativeExpressADView adView);

	/**
	 * 广告加载失败
	 * @param error
	 */
	void onTemplateNoAd(AdError error);

}
