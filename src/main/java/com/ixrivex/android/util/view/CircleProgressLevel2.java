/*
 * Draws a circular progress indicator as a main arc from twelve o'clock, sized by the main
 * progress against the maximum, plus a translucent arc over the rest of the same oval. Attributes
 * read at inflation choose the maximum, fill or stroke mode, stroke width, color and an inset, and
 * onSizeChanged computes the oval that onDraw paints into. An inner engine runs a timed sequence:
 * onStartProcessing saves the maximum and replaces it with a tick count derived from a play time,
 * onProgress turns percentages into progress on that scale, and onComplete puts the saved maximum
 * back. Each engine call outside an active run returns without effect.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.util.logger.Logger;

public class CircleProgressLevel2 extends View {
	// 默认值
	private static final int DEFAULT_MAX_VALUE = 100; // 默认最大值
	private static final int DEFAULT_INSIDE_VALUE = 0; // 默认内边距
	private static final int DEFAULT_PAINT_WIDTH = 10; // 默认画笔宽度,内画笔有效
	private static final int DEFAULT_PAINT_COLOR = 0xFFB7F8E5; // 默认画笔颜色
	private static final boolean DEFAULT_FILL_MODE = true; // 默认模式为填充
	// 圆形属性
	private CircleAttribute mCircleAttribute;
	// 背景图片
	private Drawable mBackgroundPicture;
	/**
	 * Clamp bound for both progress values and the divisor for the arc sweep; a run swaps it for a
	 * tick count.
	 */
	private int mMaxProgress;

	private int mMainCurProgress; // 主进度值
	private int mSubCurProgress; // 副进度值

	private static final String TAG = "CircleProgressLevel2";
	/**
	 * 卡通播放器======================================================
	 */
	private CartoomEngine mCartoomEngine;

	/**
	 * Each engine method holds the engine lock while calling the view's synchronized setters, so
	 * these paths take the engine lock before the view lock.
	 */
	class CartoomEngine {
		/**
		 * Set by a successful onStartProcessing and cleared by onComplete; onProgress and
		 * onComplete do nothing while it is false.
		 */
		public boolean mBCartoom = false;
		/**
		 * Configured maximum saved at the start of a run and restored at its end.
		 */
		public int mSaveMax = 0;
		/**
		 * Ticks per second are 1000 / mTimerInterval, which is 20 here.
		 */
		public int mTimerInterval = 50;
		public float mCurFloatProcess = 0;

		// 处理开始
		public synchronized void onStartProcessing(int filePlayTime) {
			if (filePlayTime <= 0) {
				return;
			}
			// Starting again mid-run is ignored, so the saved maximum is never overwritten with a
			// tick count.
			if (mBCartoom) {
				return;
			}
			mBCartoom = true;
			// Zeroing happens while the old maximum is still the clamp bound.
			setMainProgress(0);
			setSubProgress(0);
			mSaveMax = mMaxProgress;
			// 按定时间隔换算最大进度
			mMaxProgress = 1000 / mTimerInterval * filePlayTime / 1000;
			mCurFloatProcess = 0;
		}

		// 更新处理进度
		public synchronized void onProgress(int filePlayTimePer) {
			if (!mBCartoom) {
				return;
			}

			// Computed in int and then widened: 25 percent of 100 ticks gives 25 * 100 / 100 = 25,
			// which setMainProgress clamps to 0..mMaxProgress.
			mCurFloatProcess = filePlayTimePer * mMaxProgress / 100;
			setMainProgress((int) mCurFloatProcess);
			Logger.LOG(TAG, ">>>>>>>>percentage>>>>" + filePlayTimePer);
			Logger.LOG(TAG, ">>>>>>>>mCurFloatProcess>>>>" + mCurFloatProcess);
			Logger.LOG(TAG, ">>>>>>>>mMaxProgress>>>>" + mMaxProgress);
			if (mCurFloatProcess >= mMaxProgress) {
				Logger.LOG(TAG, ">>>>>>mCurFloatProcess >= mMaxProgress");
			}

		}

		// 处理出错
		public synchronized void onError() {
			// Logging only; the run is not ended and onProgress keeps applying until onComplete.
			Logger.LOG(CircleProgressLevel2.this, ">>>>>>onError>>>>>>");

		}

		// 处理完成，恢复最大值并清零进度
		public synchronized void onComplete() {
			if (!mBCartoom) {
				return;
			}
			try {
				// Holds the engine lock and blocks the calling thread for 400 ms before resetting.
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mBCartoom = false;
			// Restoring the maximum first means the following setters clamp against the configured
			// bound.
			mMaxProgress = mSaveMax;
			setMainProgress(0);
			setSubProgress(0);
		}

		public CartoomEngine() {

		}

	};

	private int animationTime;

	public int getAnimationTime() {
		return animationTime;
	}

	public void setAnimationTime(int animationTime) {
		this.animationTime = animationTime;
	}

	// =====================
	// 构造函数
	// =====================
	public CircleProgressLevel2(Context context) {
		super(context);
		defaultParam();
	}

	/**
	 * Inflation constructor; defaultParam has to run before the reads below, which write into
	 * mCircleAttribute.
	 */
	public CircleProgressLevel2(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultParam();

		// 读取配置属性
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CircleProgressBar);
		// Styleable entries are taken by index: 0 inset, 1 color, 2 width, 3 maximum, 4 fill mode.
		mMaxProgress = a.getInteger(
				3,
				DEFAULT_MAX_VALUE);
		boolean bFill = a.getBoolean(
				4, DEFAULT_FILL_MODE);
		int paintWidth = a.getInt(
				2,
				DEFAULT_PAINT_WIDTH);
		// Width and inset are multiplied by display density to get pixels, e.g. 10 at density 1.5
		// gives 15.
		paintWidth = (int) (paintWidth * getResources().getDisplayMetrics().density);
		mCircleAttribute.setFill(bFill);
		// In fill mode the width is not applied and the paints keep stroke width 0.
		if (!bFill) {
			mCircleAttribute.setPaintWidth(paintWidth);
		}
		int paintColor = a.getColor(
				1, DEFAULT_PAINT_COLOR);
		Log.i("", "paintColor = " + Integer.toHexString(paintColor));
		mCircleAttribute.setPaintColor(paintColor);

		int iside = a.getInt(
				0,
				DEFAULT_INSIDE_VALUE);
		iside = (int) (iside * getResources().getDisplayMetrics().density);
		// When nonzero, this inset replaces the view's padding in autoFix.
		mCircleAttribute.mSidePaintInterval = iside;

		a.recycle();
	}

	// 默认参数
	private void defaultParam() {
		mCircleAttribute = new CircleAttribute();
		mCartoomEngine = new CartoomEngine();
		mMaxProgress = DEFAULT_MAX_VALUE;
		mMainCurProgress = 0;
		mSubCurProgress = 0;
	}

	// =====================
	// 系统函数
	// =====================
	// 测量
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A background drawable's minimum width, when present, becomes the desired size instead of
		// the spec size.
		int minSize = MeasureSpec.getSize(widthMeasureSpec);
		int maxSize = MeasureSpec.getSize(heightMeasureSpec);

		mBackgroundPicture = getBackground();
		if (mBackgroundPicture != null) {
			minSize = mBackgroundPicture.getMinimumWidth();
			maxSize = mBackgroundPicture.getMinimumHeight();
		}

		// Width and height both resolve from that one size; resolveSize gives the spec size for
		// EXACTLY, the smaller value for AT_MOST and the desired size for UNSPECIFIED.
		int newWidth = resolveSize(minSize, widthMeasureSpec);
		int newHeight = resolveSize(minSize, heightMeasureSpec);

		this.setMeasuredDimension(newWidth, newHeight);
	}

	/**
	 * 绘制函数，进度改变时重绘
	 * 
	 * @param canvas
	 *            画布
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas); // 系统函数也要回调
		float curValue = 0;
		// 主进度
		curValue = mMainCurProgress;
		// Degrees of sweep: 25 of 100 gives 25 / 100 * 360 = 90.
		float mainCurPercent = (curValue / ((float) mMaxProgress)) * 360f;
		// The remainder goes first, starting at -90 + 90 = 0 degrees for 270 more, ending where
		// the main arc begins. The fill flag also serves as useCenter, so filled mode draws wedges
		// and stroke mode a ring.
		canvas.drawArc(mCircleAttribute.mRoundOval, -90f + mainCurPercent,
				360f - mainCurPercent, mCircleAttribute.mBRoundPaintsFill,
				mCircleAttribute.mBottomPaint);
		// Starts at mDrawPos, -90 degrees, which is twelve o'clock since canvas angles run
		// clockwise from three o'clock.
		canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos,
				mainCurPercent, mCircleAttribute.mBRoundPaintsFill,
				mCircleAttribute.mMainPaints);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// The oval stays empty until this first runs with the laid-out size.
		mCircleAttribute.autoFix(w, h);
	}

	// =====================
	// 方法函数
	// =====================
	/**
	 * 设置主进度
	 * 
	 * @param mainCurProgress
	 *            主进度位置
	 */
	public synchronized void setMainProgress(int mainCurProgress) {
		// Keeps the value in 0..mMaxProgress, e.g. maximum 100 turns -1 into 0 and 120 into 100;
		// invalidate queues a redraw and, per Android, belongs on the UI thread.
		this.mMainCurProgress = mainCurProgress;
		if (mMainCurProgress < 0) {
			this.mMainCurProgress = 0;
		}
		if (this.mMainCurProgress > mMaxProgress) {
			this.mMainCurProgress = mMaxProgress;
		}
		invalidate(); // 立即更新绘制
	}

	/**
	 * 获取主进度
	 * 
	 * @return int 进度值
	 */
	public synchronized int getMainProgress() {
		return mMainCurProgress;
	}

	// 设置副进度
	public synchronized void setSubProgress(int subCurProgress) {
		// Clamped like the main value; onDraw does not read this one.
		this.mSubCurProgress = subCurProgress;
		if (mSubCurProgress < 0) {
			this.mSubCurProgress = 0;
		}
		if (this.mSubCurProgress > mMaxProgress) {
			this.mSubCurProgress = mMaxProgress;
		}
		invalidate(); // 立即更新绘制
	}

	// 获取副进度
	public synchronized int getSubProgress() {
		return mSubCurProgress;
	}

	// =====================
	// 类
	// =====================
	// 圆形属性
	class CircleAttribute {

		public RectF mRoundOval; // 圆的大小

		public Paint mMainPaints; // 画笔
		public Paint mSubPaint; // 画笔
		public Paint mBottomPaint; // 画笔

		/**
		 * Used both as drawArc's useCenter and to pick the paint style in setFill.
		 */
		public boolean mBRoundPaintsFill; // 画笔是否实填充

		public int mSidePaintInterval; // 画笔的边缘与view的间距

		public int mPaintWidth; // 画笔的粗细
		public int mPaintColor; // 画笔的颜色

		public int mDrawPos; // 画笔起始位置

		public CircleAttribute() {
			mRoundOval = new RectF();
			mBRoundPaintsFill = DEFAULT_FILL_MODE; // 默认实填充
			mSidePaintInterval = 0; // 画笔的边缘与view的间距
			mPaintWidth = 0; // 默认画笔宽度为0
			mPaintColor = DEFAULT_PAINT_COLOR;
			mDrawPos = -90; // 画笔起始位置

			mMainPaints = new Paint();
			mMainPaints.setAntiAlias(true);// 设置抗锯齿
			mMainPaints.setStyle(Paint.Style.FILL);// 设置实心
			mMainPaints.setStrokeWidth(mPaintWidth);// 设置画笔的宽
			mMainPaints.setColor(mPaintColor);

			mSubPaint = new Paint();
			mSubPaint.setAntiAlias(true);// 设置抗锯齿
			mSubPaint.setStyle(Paint.Style.FILL);// 设置实心
			mSubPaint.setStrokeWidth(mPaintWidth);// 设置画笔的宽
			mSubPaint.setColor(mPaintColor);

			mBottomPaint = new Paint();
			mBottomPaint.setAntiAlias(true);// 设置抗锯齿
			mBottomPaint.setStyle(Paint.Style.FILL);// 设置实心
			mBottomPaint.setStrokeWidth(mPaintWidth);// 设置画笔的宽
			// The unfilled rest takes the default color at alpha 0x66, so progress drawn in the
			// default color still shows against it.
			mBottomPaint.setColor(mPaintColor & 0x00FFFFFF | 0x66000000);
		}

		/**
		 * Sets all three paints' stroke width and keeps it for the half-width inset in autoFix.
		 */
		public void setPaintWidth(int paintWidth) {
			mPaintWidth = paintWidth;
			mMainPaints.setStrokeWidth(paintWidth);
			mSubPaint.setStrokeWidth(paintWidth);
			mBottomPaint.setStrokeWidth(paintWidth);
		}

		public void setPaintColor(int paintColor) {
			mMainPaints.setColor(paintColor);
			// The sub paint keeps the RGB and takes alpha 0x66, so 0xFFB7F8E5 becomes 0x66B7F8E5.
			// The bottom paint keeps its default color at alpha 0x66.
			mSubPaint.setColor(paintColor & 0x00FFFFFF | 0x66000000);
		}

		/**
		 * Moves all three paints together between FILL and STROKE.
		 */
		public void setFill(boolean bFill) {
			mBRoundPaintsFill = bFill;
			if (bFill) {
				mMainPaints.setStyle(Paint.Style.FILL);// 设置实心
				mSubPaint.setStyle(Paint.Style.FILL);// 设置实心
				mBottomPaint.setStyle(Paint.Style.FILL);// 设置实心
			} else {
				mMainPaints.setStyle(Paint.Style.STROKE);// 设置空心
				mSubPaint.setStyle(Paint.Style.STROKE);// 设置空心
				mBottomPaint.setStyle(Paint.Style.STROKE);// 设置空心
			}
		}

		/**
		 * Pulls the oval in by half the stroke width so a centred stroke is not clipped; e.g. w =
		 * 300, h = 200, width 20, inset 4 gives 14, 14, 286, 186.
		 */
		public void autoFix(int w, int h) {
			int left = 0, top = 0, right = 0, bottom = 0;
			if (mSidePaintInterval != 0) {
				right = w - mPaintWidth / 2 - mSidePaintInterval;
				left = mPaintWidth / 2 + mSidePaintInterval;
				top = mPaintWidth / 2 + mSidePaintInterval;
				bottom = h - mPaintWidth / 2 - mSidePaintInterval;

				mRoundOval.set(left, top, right, bottom);
			} else {
				// With no explicit inset, padding on each side becomes the margin.
				int paddingLeft = getPaddingLeft();
				int paddingRight = getPaddingRight();
				int paddingTop = getPaddingTop();
				int paddingBottom = getPaddingBottom();

				left = paddingLeft + mPaintWidth / 2;
				top = paddingTop + mPaintWidth / 2;
				right = w - paddingRight - mPaintWidth / 2;
				bottom = h - paddingBottom - mPaintWidth / 2;
				mRoundOval.set(left, top, right, bottom);
			}
		}

	}

	/**
	 * 进度监听接口
	 */
	public interface OnProgressListener {
		/**
		 * Listener contract whose start takes no arguments and whose error carries a code, unlike
		 * the view's onStartProcessing(int) and onError().
		 */
		void onStartProcessing();

		void onComplete();

		void onProgress(int progress);

		void onError(int errorCode);
	}

	/**
	 * Forwarders to the engine; onProgress and onComplete only act after a run has been started
	 * here.
	 */
	public void onStartProcessing(int filePlayTime) {
		mCartoomEngine.onStartProcessing(filePlayTime);
	}

	// 更新处理进度
	public void onProgress(int percentage) {
		mCartoomEngine.onProgress(percentage);
	}

	// 处理出错
	public void onError() {
		mCartoomEngine.onError();
	}

	// 处理完成
	public void onComplete() {
		mCartoomEngine.onComplete();
	}
}
