/*
 * Shows an animated voice icon as a child of this layout and reacts to media player callbacks for
 * voice playback. show inflates the icon, starts a looping frame animation and slides the icon in.
 * stopVoice stops the frames, slides the icon out and then removes it. onPrepared checks a stored
 * voice switch and falls back to a mute icon when the switch is off, and onError shows a toast and
 * removes the icon. The icon view, the current frame animation and the isPlaying flag are shared
 * across these paths, so show must run before any method that touches the icon.
 */
package com.ixrivex.android.util.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class StarVoicePlayView extends RelativeLayout implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
	private static final String TAG = "StarVoicePlayView";

	private Context context;
	private View view;
	private ImageView mIvplay;
	private int size;
	private int count;
	private AnimationDrawable anim;
	private removeView removeViewCallback;
	private boolean isShowing;
	/**
	 * Set by startVoice, and by onPrepared when the switch is on; cleared by stopVoice, and by
	 * onPrepared when the switch is off.
	 */
	private boolean isPlaying;

	public interface removeView {
		void remove();
	}

	public StarVoicePlayView(Context context) {
		super(context, null);
		this.context = context;
		initAudioPlayer();
	}

	public StarVoicePlayView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		initAudioPlayer();
	}

	public StarVoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initAudioPlayer();
	}

	public void setRemoveView(removeView callback) {
		removeViewCallback = callback;
	}

	private List<String> urlList = new ArrayList<>();

	private void initView() {
		// Each call inflates and adds a new child; view and mIvplay then point at the latest one,
		// which is the one hide removes.
		view = LayoutInflater.from(context).inflate(R.layout.view_star_voice_play, null, false);
		mIvplay = (ImageView) view.findViewById(R.id.iv_voice_play);
		this.addView(view);
	}

	public void show(){
		Log.i(TAG, "show: " + isShowing);
		initView();
		voicePlayAnima();
		startEnterAnima(mIvplay);
		Log.i(TAG, "show: " + size);
	}

	public void hide(){
		removeView(view);
	}

	public void pauseVoice(){
		//关闭录音播放
		showMuteView();
	}

	public void showMuteView(){
		voiceStopAnima();
		if (mIvplay != null) {
			mIvplay.clearAnimation();
			mIvplay.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_mute));
		}
	}

	public void showPlayView(){
		voicePlayAnima();
	}

	public void startVoice(){
		voicePlayAnima();
		isPlaying = true;
	}

	public void stopVoice(){
		voiceStopAnima();
		startExitAnima();
		isPlaying = false;
	}
	public boolean isPlaying() {
		return isPlaying;
	}

	public boolean isShowing() {
		return isShowing;
	}

	@Override
	public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
		// 播放错误信息
		Logs.i("语音播放错误：" + what);
		Log.i(TAG, "onError: ----");
		UIHelper.ToastMessage(context, "播放语音失败");
		// Returning true reports the error to the player as handled.
		hide();
		return true;
	}

	@Override
	public void onPrepared(IMediaPlayer iMediaPlayer) {
		Log.i(TAG, "onPrepared: ----");

		if(IdolswitchParamSharedPreference.getInstance().getVoiceSwitchState(context)){
			isPlaying = true;
			Logs.i("开始语音播放");
		}else{
			voiceStopAnima();
			// mIvplay is used here without a null check, so this path expects show to have run
			// first.
			mIvplay.clearAnimation();
			mIvplay.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice_mute));
			isPlaying = false;
			pauseVoice();
		}
	}

	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {
	}

	private void initAudioPlayer() {
	}

	private void voicePlayAnima() {
		// A new drawable is built on each call, so voiceStopAnima stops only the most recent one;
		// 17 frames at 100 ms each give a 1.7 second loop.
		anim = new AnimationDrawable();
		for (int i = 1; i <= 17; i ++) {
			int id = getResources().getIdentifier("ic_voice_" + i, "drawable", context.getPackageName());
			Drawable drawable = getResources().getDrawable(id);
			anim.addFrame(drawable, 100);
		}
		anim.setOneShot(false);
		if (mIvplay != null)
			mIvplay.setImageDrawable(anim);
		anim.start();
	}

	private void voiceStopAnima() {
		if (anim != null)
			anim.stop();
	}

	private void startEnterAnima(View view) {
		// Slides the icon in from 200 pixels to the right over 600 ms.
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 200, 0);
		objectAnimator.setDuration(600);
		objectAnimator.start();
	}

	public void startExitAnima() {
		if (mIvplay != null) {
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvplay, "translationX", 0, 200);
			objectAnimator.setDuration(300);
			// The icon is removed only once the 300 ms slide-out ends; with no icon, nothing
			// animates and nothing is removed.
			objectAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					hide();
				}
			});
			objectAnimator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.i(TAG, "onDetachedFromWindow: ");
		Logs.i("onDetachedFromWindow");
		isShowing = false;
	}

}
