/*
 * Hosts one SDK express ad view inside an inflated frame with a close button, and sizes that frame
 * by screen orientation. GdtNestedAD creates it, attaches its adapter through setAdListener and
 * fills it with setExpressView. render sizes the frame for the current configuration before
 * rendering the SDK view, and configuration changes resize it again. Close taps are sent to the
 * adapter as AdEvent objects.
 */
package com.ixrivex.android.ads.gdt.nested;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.ads.adevent.AdEvent;
import com.ixrivex.android.ads.api.insert.LocalType;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.util.ViewUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtNestedADView extends RelativeLayout {
	private View rootView;

	private LinearLayout adLlRoot;
	private RelativeLayout adGroup;
	private ImageView adClose;
	private FrameLayout adContainer;
	private NativeExpressADView nativeExpressADView;
	private LocalType localType = null;
	/**
	 * Receives the close-button events; while it is null, events are dropped.
	 */
	private GdtNestedAD.GdtNestedListenerAdapter GdtExpandInsertListenerAdapter;

	public GdtNestedADView(Context context) {
		super(context);
		init(context);
	}

	public GdtNestedADView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public GdtNestedADView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		// Clears any children first so the inflated layout is the only child.
		this.removeAllViews();

		// Inflated with no parent and added afterwards, so the layout root's own layout parameters
		// are not applied.
		rootView = View.inflate(context, R.layout.layout_nested_gdt_ad_view, null);

		adLlRoot = (LinearLayout)rootView.findViewById(R.id.ll_gdt_root_view);
		adGroup = (RelativeLayout)rootView.findViewById(R.id.rl_nested_gdt_ad);
		adContainer = (FrameLayout)rootView.findViewById(R.id.fl_nested_gdt_contain);
		adClose = (ImageView)rootView.findViewById(R.id.iv_nested_gdt_close);
		this.addView(rootView);
		addListener();
	}

	private void addListener() {
		adClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the close tap as an event of type 9 through callbackEvent.
				callbackEvent(new AdEvent(9));
			}
		});
	}

	public void setExpressView(NativeExpressADView nativeExpressADView, AdSize adSize) {
		this.nativeExpressADView = nativeExpressADView;
		// Removing old children first keeps at most one ad in the container when the same view is
		// reused across loads.
		adContainer.removeAllViews();
		adContainer.addView(nativeExpressADView);
	}

	/**
	 * Converts the size-table entries from dp to pixels with the screen density; for example, a
	 * width of 300 at density 2.0 becomes 600 pixels, and the cast drops any fraction.
	 */
	private void adjustSize(Configuration newConfig) {
		int adWidth = 0;
		int adHeight = 0;
		ADSize adSize = null;
		float density = ViewUtil.getDensity();
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			adWidth = (int)(AdSizeFactory.SIZE_5.getWidth() * density);
			adHeight = (int)(AdSizeFactory.SIZE_5.getHeight() * density);
			adSize = new ADSize(AdSizeFactory.SIZE_5.getWidth(), AdSizeFactory.SIZE_5.getHeight());
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			adWidth = (int)(AdSizeFactory.SIZE_0.getWidth() * density);
			adHeight = (int)(AdSizeFactory.SIZE_0.getHeight() * density);
			adSize = new ADSize(AdSizeFactory.SIZE_4.getWidth(), AdSizeFactory.SIZE_4.getHeight());
		}

		// Any other orientation reaches here with both sizes 0 and a null SDK size; adGroup's
		// params come from the inflated layout.
		ViewGroup.LayoutParams lp = adGroup.getLayoutParams();
		lp.width = adWidth;
		lp.height = adHeight;
		adGroup.setLayoutParams(lp);
		adGroup.setGravity(Gravity.CENTER);
		this.setGravity(Gravity.CENTER);
		// Before setExpressView, only the frame is resized.
		if (nativeExpressADView != null) {
			nativeExpressADView.setAdSize(adSize);
		}

	}

	public void destroy() {
		if (nativeExpressADView != null) {
			nativeExpressADView.destroy();
		}
		// This also removes the inflated frame, which is built only in the constructors, so the
		// instance is not reusable afterwards.
		this.removeAllViews();

	}

	public void render() {
		// Sizing comes first so that the SDK view renders at the size for the current orientation.
		adjustSize(getResources().getConfiguration());
		if (nativeExpressADView != null) {
			nativeExpressADView.render();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Reapplies sizing after a configuration change without rendering the SDK view again.
		adjustSize(newConfig);
	}

	public void setAdSize(ADSize size) {
		if (nativeExpressADView != null) {
			nativeExpressADView.setAdSize(size);
		}
	}

	public void setAdListener(GdtNestedAD.GdtNestedListenerAdapter GdtExpandInsertListenerAdapter) {
		this.GdtExpandInsertListenerAdapter = GdtExpandInsertListenerAdapter;
	}

	private void callbackEvent(AdEvent adEvent) {
		if (GdtExpandInsertListenerAdapter != null) {
			GdtExpandInsertListenerAdapter.onADEvent(adEvent);
		}
	}

	public void renderSuccess() {

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The layout is inflated only in the constructors, so an instance reattached after this
		// shows nothing.
		this.removeAllViews();
	}


}
