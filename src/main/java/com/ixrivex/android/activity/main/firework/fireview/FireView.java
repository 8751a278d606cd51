/*
 * Shows a timed fireworks display over a layout holding twenty-five firework images in five groups
 * of five, plus two shooting-star images. A caller triggers randomFireview, which picks one group
 * and queues each of its five images with its own random delay. It also queues both shooting stars
 * at fixed delays. When a firework's turn comes, initFireView gives it a random drawable from the
 * firework_ids array, and startAnimation plays FireViewAnimation's show set, then its hide set,
 * then leaves the image invisible. gone and resetFireView let a caller hide every image or clear
 * its running animation.
 */
package com.ixrivex.android.activity.main.firework.fireview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.RandomNumUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.Random;

public class FireView extends RelativeLayout{
	private View view;
	/**
	 * The tens digit of each name matches the switch case in randomFireview that launches it.
	 */
	private ImageView firework11,firework12,firework13,firework14,firework15;
	private ImageView firework21,firework22,firework23,firework24,firework25;
	private ImageView firework31,firework32,firework33,firework34,firework35;
	private ImageView firework41,firework42,firework43,firework44,firework45;
	private ImageView firework51,firework52,firework53,firework54,firework55;
	
	/**
	 * Both shooting stars play on every call to randomFireview that gets past its flag check,
	 * whatever group is chosen.
	 */
	private ImageView fireworkshootingstar1;
	private ImageView fireworkshootingstar2;
	
	private int deviceWidth;
	private int deviceHeight;

	private float density;
	public FireView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a non-null root, inflate attaches the layout to this view and returns that root, so
		// view is this FireView and every postDelayed below queues on its own message queue.
		view = inflater.inflate(R.layout.main_firework_page_fragment_fireview, this);
		
		// The density and pixel size are read once at construction, so a later rotation or display
		// change does not update them.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		
		density = displayMetrics.density;
		deviceWidth = display.getWidth();

		deviceHeight = display.getHeight();

		// These lookups only work after the inflate above. Every id must exist in that layout, or
		// the field stays null and later calls such as gone or resetFireView throw.
		firework11 = (ImageView)findViewById(R.id.firework11);
		firework12 = (ImageView)findViewById(R.id.firework12);
		firework13 = (ImageView)findViewById(R.id.firework13);
		firework14 = (ImageView)findViewById(R.id.firework14);
		firework15 = (ImageView)findViewById(R.id.firework15);
		
		firework21 = (ImageView)findViewById(R.id.firework21);
		firework22 = (ImageView)findViewById(R.id.firework22);
		firework23 = (ImageView)findViewById(R.id.firework23);
		firework24 = (ImageView)findViewById(R.id.firework24);
		firework25 = (ImageView)findViewById(R.id.firework25);
		
		firework31 = (ImageView)findViewById(R.id.firework31);
		firework32 = (ImageView)findViewById(R.id.firework32);
		firework33 = (ImageView)findViewById(R.id.firework33);
		firework34 = (ImageView)findViewById(R.id.firework34);
		firework35 = (ImageView)findViewById(R.id.firework35);
		
		firework41 = (ImageView)findViewById(R.id.firework41);
		firework42 = (ImageView)findViewById(R.id.firework42);
		firework43 = (ImageView)findViewById(R.id.firework43);
		firework44 = (ImageView)findViewById(R.id.firework44);
		firework45 = (ImageView)findViewById(R.id.firework45);
		
		firework51 = (ImageView)findViewById(R.id.firework51);
		firework52 = (ImageView)findViewById(R.id.firework52);
		firework53 = (ImageView)findViewById(R.id.firework53);
		firework54 = (ImageView)findViewById(R.id.firework54);
		firework55 = (ImageView)findViewById(R.id.firework55);
		
		fireworkshootingstar1 = (ImageView)findViewById(R.id.firework_shootingstar1);
		fireworkshootingstar2 = (ImageView)findViewById(R.id.firework_shootingstar2);
	}

	/**
	 * Returns at once when ischange_tag is false. Otherwise it only queues runnables and returns,
	 * and each image starts later on the UI thread. Calling it again before earlier launches
	 * finish stacks overlapping launches.
	 */
	public void randomFireview(boolean ischange_tag) {
		if(!ischange_tag){
			return;
		}
		// Only results 1 to 5 select a group. Any other value falls to default, and then only the
		// shooting stars play.
		int randomFire = RandomNumUtil.random8(5);
		Logs.i(">>++randomFire==" + randomFire);
		switch (randomFire) {
			case 1:
				// Each delay is drawn separately when the call is made, and the bound passed to
				// random8 differs per image. The launch order inside a group can therefore change
				// from one call to the next.
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework11);
					}}, RandomNumUtil.random8(1400));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework12);
					}}, RandomNumUtil.random8(1600));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework13);
					}}, RandomNumUtil.random8(1800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework14);
					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework15);
					}}, RandomNumUtil.random8(2800));

				break;
			case 2:
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework21);
					}}, RandomNumUtil.random8(1600));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework22);
					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework23);
					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework24);
					}}, RandomNumUtil.random8(1000));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework25);
					}}, RandomNumUtil.random8(1200));
				break;
			case 3:
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework31);

					}}, RandomNumUtil.random8(1800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework32);

					}}, RandomNumUtil.random8(1800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework33);

					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework34);

					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework35);

					}}, RandomNumUtil.random8(2200));
				break;
			case 4:
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework41);
					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework42);
					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework43);
					}}, RandomNumUtil.random8(2400));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework44);
					}}, RandomNumUtil.random8(2400));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework45);
					}}, RandomNumUtil.random8(2200));
				break;
			case 5:
				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework51);
					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework52);
					}}, RandomNumUtil.random8(2800));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework53);
					}}, RandomNumUtil.random8(2400));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework54);
					}}, RandomNumUtil.random8(2200));

				view.postDelayed(new Runnable() {
					@Override
					public void run() {
						initFireView(firework55);
					}}, RandomNumUtil.random8(2800));
				break;
			default:
				break;
		}
		
		
		// These delays are fixed, so star 1 starts 2200 ms after the call and star 2 300 ms later,
		// at 2500 ms.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				initshootingStarView(fireworkshootingstar1, R.drawable.firework_shootingstar_type1);
			}}, 2200);
		view.postDelayed(new Runnable() {	
			@Override
			public void run() {
				initshootingStarView(fireworkshootingstar2, R.drawable.firework_shootingstar_type2);
			}}, 2500);
	}	


	/**
	 * Reloads the id list on every launch. The ids are copied into an int array before recycle,
	 * because a TypedArray must not be read once recycled. An entry that is not a resource gets
	 * the default id 0.
	 */
	public void initFireView(ImageView fireworkIv){

		TypedArray array = IdolApplication.getContext().getResources().obtainTypedArray(R.array.firework_ids);
		int []fireworkDrawables = new int[array.length()];
		for(int i = 0;i<fireworkDrawables.length;i++){  
			fireworkDrawables[i] = array.getResourceId(i, 0);  
		}  
		array.recycle();
			
		Random rand = new Random();
		// With 4 entries, nextInt(4) returns 0 to 3, giving each drawable an equal chance. An
		// empty array makes nextInt(0) throw IllegalArgumentException.
		int index = rand.nextInt(fireworkDrawables.length);

		fireworkIv.setImageResource(fireworkDrawables[index]);

		startAnimation(fireworkIv);
	}
	
	/**
	 * Unlike fireworks, a shooting star always uses the drawable id its caller passes in.
	 */
	public void initshootingStarView(ImageView fireworkIv, final int drawableid){
		fireworkIv.setImageResource(drawableid);
		startshootingStarAnimation(fireworkIv);
	}
	

	/**
	 * Sets every image to INVISIBLE but removes none of the runnables still queued by
	 * randomFireview, so those launches still run later.
	 */
	public void gone(){
		firework11.setVisibility(View.INVISIBLE);
		firework12.setVisibility(View.INVISIBLE);
		firework13.setVisibility(View.INVISIBLE);
		firework14.setVisibility(View.INVISIBLE);
		firework15.setVisibility(View.INVISIBLE);
		
		firework21.setVisibility(View.INVISIBLE);
		firework22.setVisibility(View.INVISIBLE);
		firework23.setVisibility(View.INVISIBLE);
		firework24.setVisibility(View.INVISIBLE);
		firework25.setVisibility(View.INVISIBLE);
		
		firework31.setVisibility(View.INVISIBLE);
		firework32.setVisibility(View.INVISIBLE);
		firework33.setVisibility(View.INVISIBLE);
		firework34.setVisibility(View.INVISIBLE);
		firework35.setVisibility(View.INVISIBLE);
		
		firework41.setVisibility(View.INVISIBLE);
		firework42.setVisibility(View.INVISIBLE);
		firework43.setVisibility(View.INVISIBLE);
		firework44.setVisibility(View.INVISIBLE);
		firework45.setVisibility(View.INVISIBLE);
		
		firework51.setVisibility(View.INVISIBLE);
		firework52.setVisibility(View.INVISIBLE);
		firework53.setVisibility(View.INVISIBLE);
		firework54.setVisibility(View.INVISIBLE);
		firework55.setVisibility(View.INVISIBLE);
		
		fireworkshootingstar1.setVisibility(View.INVISIBLE);
		fireworkshootingstar2.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Stops the animation currently attached to each image. Runnables already queued by
	 * randomFireview stay queued and can start new animations afterwards.
	 */
	public void resetFireView(){
		firework11.clearAnimation();
		firework12.clearAnimation();
		firework13.clearAnimation();
		firework14.clearAnimation();
		firework15.clearAnimation();
		
		firework21.clearAnimation();
		firework22.clearAnimation();
		firework23.clearAnimation();
		firework24.clearAnimation();
		firework25.clearAnimation();
		
		firework31.clearAnimation();
		firework32.clearAnimation();
		firework33.clearAnimation();
		firework34.clearAnimation();
		firework35.clearAnimation();
		
		firework41.clearAnimation();
		firework42.clearAnimation();
		firework43.clearAnimation();
		firework44.clearAnimation();
		firework45.clearAnimation();
		
		firework51.clearAnimation();
		firework52.clearAnimation();
		firework53.clearAnimation();
		firework54.clearAnimation();
		firework55.clearAnimation();
		
		fireworkshootingstar1.clearAnimation();
		fireworkshootingstar2.clearAnimation();
	}
 

	/**
	 * Chains two phases. The show set grows the image to 0.9 while fading it in, then its
	 * onAnimationEnd starts a hide set that goes from 0.9 to full size while fading out. With the
	 * 330 and 670 ms sets, one firework lasts about 1000 ms after its delay.
	 */
	public void startAnimation(final ImageView fireworkIv){
		final AnimationSet set_show = FireViewAnimation.initAnimationshow();

		set_show.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {	
				// The hide set and its listener are built only when the show phase ends, so each
				// launch gets its own instances and nothing is shared between images.
				final AnimationSet set_hide = FireViewAnimation.initAnimationhide();
				set_hide.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					@Override
					public void onAnimationEnd(Animation animation) {	
						// Leaves the image hidden once the fade-out finishes, until a later launch
						// animates it again.
						fireworkIv.setVisibility(View.INVISIBLE);
					}});
				
				try {
					if(fireworkIv!=null){
						fireworkIv.startAnimation(set_hide);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}});
		
		// A failure to start is printed and swallowed, so that firework simply does not play and
		// no hide phase follows.
		if(fireworkIv!=null){
			try {
				fireworkIv.startAnimation(set_show);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A single 480 ms sweep across the parent, after which the image is marked invisible.
	 */
	public void startshootingStarAnimation(final ImageView fireworkIv){
		final AnimationSet set_show = FireViewAnimation.initshootingStarAnimation();
		set_show.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			@Override
			public void onAnimationEnd(Animation animation) {	
				fireworkIv.setVisibility(View.INVISIBLE);	
			}});
		
		if(fireworkIv!=null){
			try {
				fireworkIv.startAnimation(set_show);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
