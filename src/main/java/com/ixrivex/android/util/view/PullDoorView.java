/*
 * Provides a full-screen image layer (a "door") that the user drags upward to open. Touch handling
 * scrolls the content up with the finger. On release it either starts a close animation or bounces
 * the content back to rest, and computeScroll drives both animations from the Scroller. The `from`
 * mode, set through updateFullPoster, decides which broadcasts are sent and how a missing image is
 * handled. In main-fragment mode a missing image hides the view at once; in screen-locker mode a
 * default background is shown instead.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.ThumbnailUtil;
import com.ixrivex.android.util.logger.Logger;

public class PullDoorView extends RelativeLayout {
	
	private final static String TAG="PullDoorView";
	
	/**
	 * The two modes accepted by updateFullPoster; until that is called the view behaves as
	 * FROM_MAIN_FRAGMENT.
	 */
	public final static int FROM_MAIN_FRAGMENT = 10071;
	public final static int FROM_SCREEN_LOCKER = 10074;
		
	private int from=FROM_MAIN_FRAGMENT;
	/**
	 * Touch Y positions in view pixels: mcurryY is the latest finger position, and mdelY is that
	 * position minus lastDownY, so it is negative when the finger has moved up.
	 */
	private int mcurryY;
	private int mdelY;
	private int deviceWidth=0;
	private int deviceHeigh=0;
	private float density=0;
	private int lastDownY=0;
	private Scroller scroller;
	private ImageView imageView;
	/**
	 * Set once the close animation starts. computeScroll reads it after the scroller finishes and
	 * then hides the view.
	 */
	private boolean mcloseFlag=false;
	
	private ImageManager imageManager;
	private Context mcontext;
	
	public PullDoorView(Context context) {
		super(context);
		this.mcontext=context;
		imageManager = IdolApplication.getImageLoader();
		setupView();
	}

	public PullDoorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor nothing is set up and imageView stays null.
		if (isInEditMode()) {
			return;
		}
		this.mcontext=context;
		imageManager = IdolApplication.getImageLoader();
		setupView();
	}
	
	/**
	 * Loads the poster at the given path into the image view and records the mode. A cached bitmap
	 * is used first; otherwise the file is decoded and the result is cached. If the path is null
	 * or decoding fails, the mode picks the fallback.
	 */
	public void updateFullPoster(String fullPosterPath, int from){
		
		this.from=from;
		
		if(fullPosterPath!=null){
			
			Logger.LOG(TAG, ">>>>>>++++++路径非空，加载封面全屏图>>>>");
			
			if (imageManager.contains(fullPosterPath)) {
				Logger.LOG(TAG, ">>>>>>++++++缓存中存在fullPosterPath，从缓存中读取bitmap>>>>");
				Bitmap fullBitmap = imageManager.get(fullPosterPath);
				imageView.setImageBitmap(fullBitmap);
			}else{
				Logger.LOG(TAG, ">>>>>>++++++缓存中不存在fullPosterPath，decode bitmap>>>>");
				
	 			// The decoded bitmap is stored under the same path, so a later call with that path
	 			// is served from the cache.
	 			Bitmap fullBitmap = ThumbnailUtil.getInstance().getThumbnail(fullPosterPath, -1, 1280*720);
	 			if(fullBitmap!=null){
	 				imageManager.put(fullPosterPath, fullBitmap);
	 				imageView.setImageBitmap(fullBitmap);
	 			}else{

		 			// Decoding failed, so the same fallback as for a null path is used.
		 			if (from == FROM_MAIN_FRAGMENT) {
		 				
		 				Logger.LOG(TAG, ">>>>from == FROM_MAIN_FRAGMENT>>>>");
		 				
		 				// With no poster to show, main-fragment mode hides the door immediately
		 				// and sends the same broadcast that a completed swipe sends.
		 				setVisibility(View.INVISIBLE);
						Intent timesIntent = new Intent();
						timesIntent.setAction("need_log_launch_num");
						mcontext.sendBroadcast(timesIntent);
						
					}else if(from == FROM_SCREEN_LOCKER){
						Logger.LOG(TAG, ">>>>from == FROM_SCREEN_LOCKER>>>>");
						imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_screen_locker_default_bg);
					}
	 			}
			}
		}else{
			
			if (from == FROM_MAIN_FRAGMENT) {
				
				Logger.LOG(TAG, ">>>>from == FROM_MAIN_FRAGMENT>>>>");
				Logger.LOG(TAG, ">>>>路径为空，不加载封面全屏图>>>>");
				
				setVisibility(View.INVISIBLE);
				Intent timesIntent = new Intent();
				timesIntent.setAction("need_log_launch_num");
				mcontext.sendBroadcast(timesIntent);
				
			}else if(from == FROM_SCREEN_LOCKER){
				Logger.LOG(TAG, ">>>>from == FROM_SCREEN_LOCKER>>>>");
				imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_screen_locker_default_bg);
			}
		}
	}

	/**
	 * Prepares the scroller with a bounce interpolator, records the screen metrics used for the
	 * drag threshold and the close distance, and adds a full-size centre-cropped image view with a
	 * placeholder drawable.
	 */
	private void setupView() {
		
		BounceInterpolator bounceInterpolator=new BounceInterpolator();
		scroller=new Scroller(mcontext, bounceInterpolator);
		
		WindowManager wm = (WindowManager)mcontext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics=new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		density=displayMetrics.density;
		deviceHeigh=displayMetrics.heightPixels;
		deviceWidth=displayMetrics.widthPixels;
		
		// A fully transparent background means that the area uncovered as the content scrolls up
		// shows whatever lies behind this view.
		setBackgroundColor(Color.argb(0, 0, 0, 0));
		
		imageView=new ImageView(mcontext);
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		// Placeholder shown until updateFullPoster supplies the real poster.
		imageManager.cacheResourceImage(new ImageWrapper(imageView), R.drawable.idol_register_login_bg);
		addView(imageView);
	}

	/**
	 * Starts a vertical scroller run; invalidate() causes a redraw, and computeScroll then applies
	 * each animation step.
	 */
	public void startBounceAnim(int startY, int dy, int duration){
		scroller.startScroll(0, startY, 0, dy, duration);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			
			lastDownY=(int) event.getY();
			Logger.LOG(TAG, ">>>>>>++++++ACTION_DOWN lastDownY=="+lastDownY);
			
			// Consuming ACTION_DOWN is what makes the later MOVE and UP events for this gesture
			// arrive here.
			return true;
		case MotionEvent.ACTION_MOVE:
			mcurryY=(int) event.getY();
			
			Logger.LOG(TAG, ">>>>>>++++++ACTION_MOVE mcurryY=="+mcurryY);
			
			// Example: finger down at y=800 and now at y=650 gives mdelY=-150, so scrollTo(0,150)
			// moves the content up 150px. Downward drags leave the scroll position unchanged.
			mdelY=mcurryY-lastDownY;
			if (mdelY<0) {
				scrollTo(0, -mdelY);
			}
			
			Logger.LOG(TAG, ">>>>>>++++++ACTION_MOVE mdelY=="+mdelY);
			
			break;
		case MotionEvent.ACTION_UP:
			mcurryY=(int) event.getY();
			mdelY=mcurryY-lastDownY;
			
			Logger.LOG(TAG, ">>>>>>++++++ACTION_UP mdelY=="+mdelY);
			
			if (mdelY<0) {
				// The threshold is 100dp in pixels: at density 2.0 the upward drag must be longer
				// than 200px to close.
				if (Math.abs(mdelY)>100*density) {
					
					Logger.LOG(TAG, ">>>>>>++++++ACTION_UP 向上滑动超过半个屏幕高的时候，开启向上消失动画>>>>>>");
							
					// Scrolls from the current offset by one full screen height over 450ms, which
					// moves the image off the top of the screen.
					startBounceAnim(getScrollY(), deviceHeigh, 450);
					mcloseFlag=true;
					
					if (from == FROM_MAIN_FRAGMENT) {
						Logger.LOG(TAG, ">>>>>>++++++FROM_MAIN_FRAGMENT>>>>>>");
						Intent timesIntent = new Intent();
						timesIntent.setAction("need_log_launch_num");
						mcontext.sendBroadcast(timesIntent);
					}else if(from == FROM_SCREEN_LOCKER){
						Logger.LOG(TAG, ">>>>>>++++++FROM_SCREEN_LOCKER>>>>>>");
						Intent finishIntent = new Intent();
						finishIntent.setAction("idol_screen_locker_activity_finish");
						mcontext.sendBroadcast(finishIntent);
					}
				}else {
					
					Logger.LOG(TAG, ">>>>>>++++++ACTION_UP 向上滑动未超过半个屏幕高的时候，开启向下弹动动画>>>>>>");
					
					// dy is the negative of the current offset, so the content animates back to
					// scrollY 0 over 1000ms.
					startBounceAnim(getScrollY(), -getScrollY(), 1000);
				}
			}else {
				
				Logger.LOG(TAG, ">>>>>>++++++ACTION_UP 向上滑动未超过半个屏幕高的时候，开启向下弹动动画>>>>>>");
				
				// A release that was not an upward drag also returns the content to rest.
				startBounceAnim(getScrollY(), -getScrollY(), 1000);
			}
			break;

		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void computeScroll() {
		// Called as part of drawing. While the scroller is still running, each frame applies its
		// position and posts another invalidate so the animation keeps going.
		if (scroller!=null&&scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}else {
			// The scroller has finished; only a finished close animation hides the view, and a
			// bounce-back leaves it visible.
			if (mcloseFlag) {
				setVisibility(View.GONE);

				if(from == FROM_SCREEN_LOCKER){
					Logger.LOG(TAG, ">>>>>>++++++FROM_SCREEN_LOCKER>>>>>>");
					Intent finishIntent = new Intent();
					finishIntent.setAction("idol_screen_locker_activity_finish");
					mcontext.sendBroadcast(finishIntent);
				}
			}
		
		}
	}

}
