/*
 * Draws a circular progress indicator. The finished share is a main arc that starts at the top and
 * runs clockwise, and a bottom arc paints the rest of the circle. Layout attributes set the
 * maximum, fill or stroke style, stroke width, color and side gap. CircleAttribute holds the
 * paints and the oval, and onSizeChanged fits that oval to the view. Callers drive a run through
 * onStartProcessing, onProgress and onComplete, which CartoomEngine turns into main-progress
 * updates against a temporary maximum derived from the duration, then restores.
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

/**
 * 自定义圆形进度条
 */
public class CircleProgressLevel3 extends View {

    /**
     * Tag for the engine's Logger calls; the constructor's color log passes an empty tag instead.
     */
    private static final String TAG = "CircleProgressLevel3";

	// 背景图片
    private Drawable mBackgroundPicture;
    // 圆弧属性
    private CircleAttribute mCircleAttribute;
    // 动画引擎
    private CartoomEngine mCartoomEngine;
    
    //最大进度
    private int mMaxProgress;
    //主进度
    private int mMainCurProgress;
    //副进度
    private int mSubCurProgress;

    private static final int DEFAULT_PAINT_COLOR = 0xffb7eafa;
    
    private static final int DEFAULT_PAINT_WIDTH = 10;
    private static final int DEFAULT_MAX_VALUE = 100;
    private static final int DEFAULT_INSIDE_VALUE = 0;
    private static final boolean DEFAULT_FILL_MODE = true;
	
	private int animationTime;

	public int getAnimationTime() {
		return animationTime;
	}

	public void setAnimationTime(int animationTime) {
		this.animationTime = animationTime;
	}
	
    /**
     * Start, progress and complete calls form one run: each forwards to mCartoomEngine, which
     * drops onProgress and onComplete unless onStartProcessing has been accepted first.
     */
    public void onStartProcessing(int duration){
    	mCartoomEngine.onStartProcessing(duration);
    }
    
    public void onProgress(int percent){
    	mCartoomEngine.onProgress(percent);
    }
    
    public void onError(){
    	mCartoomEngine.onError();
    }
    
    public void onComplete(){
    	mCartoomEngine.onComplete();
    }
    
    /**
     * Callback contract whose start takes no duration and whose error carries a code, unlike the
     * view's own onStartProcessing(int) and onError() above.
     */
    public interface OnProgressListener {
    	public void onStartProcessing();
    	public void onProgress(int percent);
    	public void onError(int errorCode);
    	public void onComplete();
    }
    
	/**
	 * A view created in code keeps every default from defaultParam and CircleAttribute: max 100,
	 * fill mode, stroke width 0 and the default color.
	 */
	public CircleProgressLevel3(Context context){
		super(context);
		defaultParam();
	}
	
    public CircleProgressLevel3(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // defaultParam must run first, because the attribute reads below write into
        // mCircleAttribute, which it creates.
        defaultParam();
		
         TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
         // 获取最大进度
         mMaxProgress = a.getInteger(R.styleable.CircleProgressBar_nmax, DEFAULT_MAX_VALUE); // 默认为最大值
         // 获取要绘制的圆弧的类型
         boolean bFill = a.getBoolean(R.styleable.CircleProgressBar_fill_mode, DEFAULT_FILL_MODE);
         // 获取画笔宽度
         int paintWidth = a.getInt(R.styleable.CircleProgressBar_paint_width, DEFAULT_PAINT_WIDTH);
         // The attribute is taken as dp and scaled by screen density, e.g. 10 at density 2.0 gives
         // 20 px; the int cast drops any fraction.
         int paintWidth_px = (int)(paintWidth * getResources().getDisplayMetrics().density);
         mCircleAttribute.setFill(bFill);
         // In fill mode the width is never applied, so mPaintWidth stays 0 and autoFix insets the
         // oval by padding or side gap only.
         if (!bFill)
        	 mCircleAttribute.setPaintWidth(paintWidth_px);
         int paintColor = a.getColor(R.styleable.CircleProgressBar_paint_color, DEFAULT_PAINT_COLOR);
         Log.i("", "paintColor = "+Integer.toHexString(paintColor));
         // The main paint gets this color and the sub paint gets a translucent copy. The bottom
         // paint keeps the default color at alpha 0x66.
         mCircleAttribute.setPaintColor(paintColor);
         // 获取圆弧边框与空间边框的间距
         int sidePaintInterval = a.getInt(R.styleable.CircleProgressBar_side_paint_interval, DEFAULT_INSIDE_VALUE);
         // A nonzero gap makes autoFix inset by this gap and ignore the view's padding.
         mCircleAttribute.mSidePaintInterval = (int)(sidePaintInterval * getResources().getDisplayMetrics().density);
         
         // The TypedArray is handed back after the last attribute read, as the API requires.
         a.recycle();
         
    }

    // 默认参数
    private void defaultParam() {
        // Creates the paint holder and the animation engine and zeroes progress; both constructors
        // call this before anything touches those objects.
        mCircleAttribute = new CircleAttribute();
        mCartoomEngine = new CartoomEngine();
        
        mMaxProgress = 100;
        mMainCurProgress = 0;
        mSubCurProgress = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取控件的宽高值
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 获取背景图片
        mBackgroundPicture = getBackground();
        // With a background set, its minimum size becomes the wanted size. resolveSize then takes
        // the spec size under EXACTLY, caps the wanted size at it under AT_MOST, and keeps the
        // wanted size under UNSPECIFIED.
        if (mBackgroundPicture != null) {
            width = mBackgroundPicture.getMinimumWidth();
            height = mBackgroundPicture.getMinimumHeight();
        }

        // resolveSize用于协调view或spec的大小与系统支持的大小
        setMeasuredDimension(
                resolveSize(width, widthMeasureSpec),
                resolveSize(width, heightMeasureSpec)
        );
    }

    // 视图大小发生改变时触发
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Refits the arc oval to the new size; until the first layout pass the oval is empty.
        mCircleAttribute.autoFix(w, h);
    }

    /**
     * 绘制底部圆弧和主进度圆弧
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
		// Sweep is the main share of 360 degrees, e.g. main 25 of max 100 gives 90; the float cast
		// keeps the division from truncating to 0.
		float curSweep = (float) mMainCurProgress / mMaxProgress * 360;
		// The bottom arc starts where the main arc ends and covers the rest. For 90 degrees of
		// progress it starts at 0, which is three o'clock because Canvas angles run clockwise from
		// there, and sweeps 270. In fill mode useCenter turns each arc into a wedge to the center.
		canvas.drawArc(mCircleAttribute.mRoundOval, curSweep + -90f, 360 - curSweep,
				mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mBottomPaint);

		// Starts at mDrawPos, where -90 is the top, and sweeps clockwise by curSweep.
		canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos, curSweep,
				mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mMainPaints);
        
    }

    /**
     * 设置当前主进度
     * @param progress
     */
    synchronized public void setMainProgress(int progress) {
    	// Clamps to 0..mMaxProgress and then asks for a redraw; with max 100, 150 stores 100 and
    	// -5 stores 0.
    	mMainCurProgress = progress;
        if (progress < 0) mMainCurProgress = 0;
        if (mMainCurProgress > mMaxProgress) mMainCurProgress = mMaxProgress;

        invalidate(); // 重绘view
    }
    
    /**
     * 获取当前主进度
     * @return
     */
    synchronized public int getMainProgress() {
        return this.mMainCurProgress;
    }
    
    /**
     * 设置当前副进度
     * @param progress
     */
    synchronized public void setSubProgress(int progress) {
    	// Clamped to 0..mMaxProgress the same way as the main progress before the redraw request.
    	mSubCurProgress = progress;
        if (progress < 0) mSubCurProgress = 0;
        if (mSubCurProgress > mMaxProgress) mSubCurProgress = mMaxProgress;

        invalidate(); // 重绘view
    }
    
    /**
     * 获取当前副进度
     * @return
     */
    synchronized public int getSubProgress() {
        return this.mSubCurProgress;
    }

    /**
     * 圆弧属性
     */
    class CircleAttribute {
        // 整个圆弧所在的矩形
        public RectF mRoundOval = new RectF();
        // 绘制弧的方式，true为实体，false为空心圆弧
        public boolean mBRoundPaintsFill = true;
        // 圆弧所在区域离View边框的间距
        public int mSidePaintInterval = 0;
        // 圆弧的宽度
        public int mPaintWidth = 0;
        // 画笔颜色
        public int mPaintColor = DEFAULT_PAINT_COLOR;

        // 主进度起始绘制角度
        public int mDrawPos = -90;
		// 画笔
		public Paint mMainPaints;
		public Paint mSubPaint;
		public Paint mBottomPaint;
		
        /**
         * Builds three anti-aliased, filled paints with stroke width 0 taken from mPaintWidth. The
         * attribute constructor later overrides style, width and the main and sub colors.
         */
        public CircleAttribute() {
			// 画笔:设置抗锯齿
			mMainPaints = new Paint();
			mMainPaints.setAntiAlias(true);
			// 样式 实心圆
			mMainPaints.setStyle(Paint.Style.FILL);
			// 画笔宽度
			mMainPaints.setStrokeWidth(mPaintWidth);
			mMainPaints.setColor(mPaintColor);
			
			mSubPaint = new Paint();
			mSubPaint.setAntiAlias(true);
			// 样式 实心圆
			mSubPaint.setStyle(Paint.Style.FILL);
			// 画笔宽度
			mSubPaint.setStrokeWidth(mPaintWidth);
			mSubPaint.setColor(mPaintColor);
			
			mBottomPaint = new Paint();
			mBottomPaint.setAntiAlias(true);
			// 样式 实心圆
			mBottomPaint.setStyle(Paint.Style.FILL);
			// 画笔宽度
			mBottomPaint.setStrokeWidth(mPaintWidth);
			// The unfilled rest takes the default color at alpha 0x66, so progress drawn in the
			// default color still shows against it.
			mBottomPaint.setColor(0x66000000 | (mPaintColor & 0x00FFFFFF));
        }

        /**
         * Keeps mPaintWidth in step with the paints, because autoFix reads the field for its
         * half-width inset while drawing reads the paints.
         */
        public void setPaintWidth(int paintWidth) {
			mPaintWidth = paintWidth;
			mMainPaints.setStrokeWidth(paintWidth);
			mSubPaint.setStrokeWidth(paintWidth);
			mBottomPaint.setStrokeWidth(paintWidth);
        }
        
        public void setPaintColor(int paintColor) {
			mMainPaints.setColor(paintColor);
			// Alpha becomes 0x66 and RGB is kept, e.g. 0xffb7eafa becomes 0x66b7eafa.
			mSubPaint.setColor(0x66000000 | (paintColor & 0x00FFFFFF));
        }
        
        /**
         * Stores the flag used as drawArc's useCenter and switches all three paints together, so
         * the bottom and main arcs always share one style.
         */
        public void setFill(boolean fill) {
            mBRoundPaintsFill = fill;
            if (fill) {
    			mMainPaints.setStyle(Paint.Style.FILL);
    			mSubPaint.setStyle(Paint.Style.FILL);
    			mBottomPaint.setStyle(Paint.Style.FILL);
            } else {
    			mMainPaints.setStyle(Paint.Style.STROKE);
    			mSubPaint.setStyle(Paint.Style.STROKE);
    			mBottomPaint.setStyle(Paint.Style.STROKE);
            }
        }
        
        /**
         * Insets the oval by half the stroke width so a stroked ring stays inside the view. For
         * example, w 200, width 20 and gap 10 give left 20 and right 180; integer halving drops an
         * odd remainder.
         */
        public void autoFix(int w, int h) {
            // 适配处理
            if (mSidePaintInterval != 0) {
                mRoundOval.set(
                        mPaintWidth / 2 + mSidePaintInterval,
                        mPaintWidth / 2 + mSidePaintInterval,
                        w - mPaintWidth / 2 - mSidePaintInterval,
                        h - mPaintWidth / 2 - mSidePaintInterval
                );
            } else {
                // Without a side gap, the view's padding sets the inset instead.
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                int paddingTop = getPaddingTop();
                int paddingBottom = getPaddingBottom();
                // 设置圆弧所在区域
                mRoundOval.set(
                        paddingLeft + mPaintWidth / 2, paddingTop + mPaintWidth / 2,
                        w - paddingRight - mPaintWidth / 2, h - paddingBottom - mPaintWidth / 2
                );
            }
        }
    }

    /**
     * 动画引擎
     */
    class CartoomEngine {
        // 是否处于动画中
        public boolean mBCartoom = false;
        // 保存最大值
        public int mSaveMax = 0;
        // 定时刷新间隔(ms)
        public int mTimerInterval = 50;
        // 当前进度
        public float mCurFloatProcess = 0;

        public CartoomEngine() {
        	
        }
        
        /**
         * Accepted only for a positive duration while no run is active, so a second start during a
         * run is ignored. Progress is zeroed before the maximum changes. Engine methods lock the
         * engine, while setMainProgress locks the view, so these are two separate monitors.
         */
        synchronized public void onStartProcessing(int duration){
            if (duration <= 0 || mBCartoom) {
            	return;
            }
            
            mBCartoom = true;
            setMainProgress(0);
            setSubProgress(0);
            mSaveMax = mMaxProgress;
            // The old maximum is kept for onComplete and replaced by a tick count at
            // mTimerInterval ms: 50 ms and duration 3000 give 1000/50*3000/1000 = 60.
            mMaxProgress = 1000/mTimerInterval*duration/1000;
            
            mCurFloatProcess = 0;
        }
        
        synchronized public void onProgress(int percent){
        	if(!mBCartoom){
        		return;
        	}
        	// The product is computed in int before the float store, so the fraction is lost: max
        	// 60 and percent 33 give 1980/100 = 19. setMainProgress clamps, so a percent above 100
        	// draws a full circle.
        	mCurFloatProcess = mMaxProgress * percent / 100;
            setMainProgress((int)mCurFloatProcess);
        	Logger.LOG(TAG, ">>>>>>>>percentage" + ">>>>"+percent);
        	Logger.LOG(TAG, ">>>>>>>>mCurFloatProcess" + ">>>>"+mCurFloatProcess);
        	Logger.LOG(TAG, ">>>>>>>>mMaxProgress" + ">>>>"+mMaxProgress);
        	// Reaching the maximum is only logged; the run ends only through onComplete.
        	if(mCurFloatProcess >= mMaxProgress){
            	Logger.LOG(TAG, ">>>>>>mCurFloatProcess >= mMaxProgress");
        	}
        }
        
        /**
         * Only logs; the run stays active and the temporary maximum stays in place until
         * onComplete.
         */
        synchronized public void onError(){
        	Logger.LOG(CircleProgressLevel3.this, ">>>>>>onError>>>>>>");
        	
        }
        
        synchronized public void onComplete(){
        	if(!mBCartoom){
        		return;
        	}
            // Blocks the calling thread for 400 ms while holding the engine lock; on interrupt the
            // trace is printed and the reset still follows.
            try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	// Ends the run, restores the maximum saved by onStartProcessing, and zeroes both
        	// progresses, which redraws an empty circle.
        	mBCartoom = false;
        	mMaxProgress = mSaveMax;
        	setMainProgress(0);
        	setSubProgress(0);
        }
    }
	
}
