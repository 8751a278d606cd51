/*
 * Draws a circular progress indicator: a main arc from the top going clockwise shows the finished
 * share, and a bottom arc fills the remaining angle. Layout attributes choose the maximum, fill or
 * stroke style, stroke width, color and side gap. These are stored in CircleAttribute, whose oval
 * onSizeChanged fits to the view. A caller runs onStartProcessing, then onProgress percentages,
 * then onComplete; CartoomEngine maps these onto a temporary maximum and restores the saved one at
 * the end.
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

public class CircleProgressLevel4 extends View {

    /**
     * Tag used by the engine's Logger calls; the constructor's color log uses an empty tag.
     */
    private static final String TAG = "CircleProgressLevel4";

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

    private static final int DEFAULT_PAINT_COLOR = 0xffdbcfff;
    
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
     * These four calls only forward to mCartoomEngine. Progress and complete calls are dropped
     * until a start has been accepted.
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
     * Callback contract with a duration-free start and a coded error, differing from the view's
     * own onStartProcessing(int) and onError().
     */
    public interface OnProgressListener {
    	public void onStartProcessing();
    	public void onProgress(int percent);
    	public void onError(int errorCode);
    	public void onComplete();
    }
    
	/**
	 * Without attributes the view keeps the defaults from defaultParam and CircleAttribute: max
	 * 100, fill mode, stroke width 0 and the default color on every paint.
	 */
	public CircleProgressLevel4(Context context){
		super(context);
		defaultParam();
	}
	
    public CircleProgressLevel4(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Runs before the attribute reads because they write into the mCircleAttribute it creates.
        defaultParam();
		
         TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
         // 获取最大进度
         mMaxProgress = a.getInteger(R.styleable.CircleProgressBar_nmax, DEFAULT_MAX_VALUE); // 默认为最大值
         // 获取要绘制的圆弧的类型
         boolean bFill = a.getBoolean(R.styleable.CircleProgressBar_fill_mode, DEFAULT_FILL_MODE);
         // 获取画笔宽度
         int paintWidth = a.getInt(R.styleable.CircleProgressBar_paint_width, DEFAULT_PAINT_WIDTH);
         // Converts dp to px by density, e.g. 10 at density 1.5 gives 15; the cast truncates.
         int paintWidth_px = (int)(paintWidth * getResources().getDisplayMetrics().density);
         mCircleAttribute.setFill(bFill);
         // The width is applied only for stroke mode; in fill mode mPaintWidth stays 0, so autoFix
         // insets by padding or gap alone.
         if (!bFill)
        	 mCircleAttribute.setPaintWidth(paintWidth_px);
         int paintColor = a.getColor(R.styleable.CircleProgressBar_paint_color, DEFAULT_PAINT_COLOR);
         Log.i("", "paintColor = "+Integer.toHexString(paintColor));
         // The main paint takes the color as given. The sub paint gets the same RGB at alpha 0x66,
         // and the bottom paint keeps its default color.
         mCircleAttribute.setPaintColor(paintColor);
         // 获取圆弧边框与空间边框的间距
         int sidePaintInterval = a.getInt(R.styleable.CircleProgressBar_side_paint_interval, DEFAULT_INSIDE_VALUE);
         // Scaled by density like the width; a nonzero result makes autoFix use this gap instead
         // of the view's padding.
         mCircleAttribute.mSidePaintInterval = (int)(sidePaintInterval * getResources().getDisplayMetrics().density);
         
         // Returns the TypedArray after its last read, as the API requires.
         a.recycle();
         
    }

    // 默认参数
    private void defaultParam() {
        // Creates the paint holder and the engine and zeroes progress before either constructor
        // uses them.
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
        // A background's minimum size, when present, replaces the spec sizes as the wanted size.
        // resolveSize then yields the spec size under EXACTLY, the smaller of the two under
        // AT_MOST, and the wanted size under UNSPECIFIED.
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

        // Recomputes the oval for the new size, so drawing before the first layout uses an empty
        // rectangle.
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
        

		// Fraction of 360 degrees, e.g. main 60 of max 240 gives 90; casting first keeps the
		// division in float.
		float curSweep = (float) mMainCurProgress / mMaxProgress * 360;
		// The remainder arc begins at curSweep - 90, the main arc's end, and sweeps 360 -
		// curSweep. At 90 degrees of progress it starts at 0 and sweeps 270; useCenter follows
		// fill mode.
		canvas.drawArc(mCircleAttribute.mRoundOval, curSweep + -90f, 360 - curSweep,
				mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mBottomPaint);

		// The main arc starts at mDrawPos (-90, straight up, since Canvas angles run clockwise
		// from three o'clock).
		canvas.drawArc(mCircleAttribute.mRoundOval, mCircleAttribute.mDrawPos, curSweep,
				mCircleAttribute.mBRoundPaintsFill, mCircleAttribute.mMainPaints);
        
    }

    /**
     * 设置当前主进度
     * @param progress
     */
    synchronized public void setMainProgress(int progress) {
    	// Stores the value clamped into 0..mMaxProgress, e.g. -3 becomes 0 and max+10 becomes max,
    	// then requests a redraw.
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
    	// Uses the same clamping and redraw as the main progress.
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
         * All three paints start anti-aliased and filled with stroke width 0; constructor
         * attributes later change style, width and the main and sub colors.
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
			// The bottom paint uses the default color at full alpha, and setPaintColor does not
			// change it.
			mBottomPaint.setColor(mPaintColor);
        }

        /**
         * Updates the field as well as the paints, since autoFix reads mPaintWidth for its inset.
         */
        public void setPaintWidth(int paintWidth) {
			mPaintWidth = paintWidth;
			mMainPaints.setStrokeWidth(paintWidth);
			mSubPaint.setStrokeWidth(paintWidth);
			mBottomPaint.setStrokeWidth(paintWidth);
        }
        
        public void setPaintColor(int paintColor) {
			mMainPaints.setColor(paintColor);
			// Keeps RGB and forces alpha to 0x66, e.g. 0xffdbcfff becomes 0x66dbcfff.
			mSubPaint.setColor(0x66000000 | (paintColor & 0x00FFFFFF));
        }
        
        /**
         * The flag doubles as drawArc's useCenter; all three paints switch style together.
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
         * Half the stroke width is inset so a stroked ring is not clipped, e.g. w 300, width 10
         * and gap 5 give left 10 and right 290.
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
                // With no side gap, padding plus half the stroke width sets the inset.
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
         * Ignored for durations of 0 or less and while a run is active. Progress is zeroed first,
         * then the current maximum is saved for onComplete. This method locks the engine, while
         * setMainProgress locks the view, so two monitors are involved.
         */
        synchronized public void onStartProcessing(int duration){
            if (duration <= 0 || mBCartoom) {
            	return;
            }
            
            mBCartoom = true;
            setMainProgress(0);
            setSubProgress(0);
            mSaveMax = mMaxProgress;
            // The new maximum counts mTimerInterval ticks, e.g. 50 ms and duration 2000 give
            // 20*2000/1000 = 40.
            mMaxProgress = 1000/mTimerInterval*duration/1000;
            
            mCurFloatProcess = 0;
        }
        
        synchronized public void onProgress(int percent){
        	if(!mBCartoom){
        		return;
        	}
        	// Integer math runs before the float store, e.g. max 40 and percent 55 give 2200/100 =
        	// 22. Clamping in setMainProgress caps percents above 100 at a full circle.
        	mCurFloatProcess = mMaxProgress * percent / 100;
            setMainProgress((int)mCurFloatProcess);
        	Logger.LOG(TAG, ">>>>>>>>percentage" + ">>>>"+percent);
        	Logger.LOG(TAG, ">>>>>>>>mCurFloatProcess" + ">>>>"+mCurFloatProcess);
        	Logger.LOG(TAG, ">>>>>>>>mMaxProgress" + ">>>>"+mMaxProgress);
        	// Reaching the maximum is only logged; the run stays active until onComplete.
        	if(mCurFloatProcess >= mMaxProgress){
            	Logger.LOG(TAG, ">>>>>>mCurFloatProcess >= mMaxProgress");
        	}
        }
        
        /**
         * Logs only; the run flag and the temporary maximum are left unchanged.
         */
        synchronized public void onError(){
        	Logger.LOG(CircleProgressLevel4.this, ">>>>>>onError>>>>>>");
        	
        }
        
        synchronized public void onComplete(){
        	if(!mBCartoom){
        		return;
        	}
            // The calling thread sleeps 400 ms holding the engine lock; an interrupt prints the
            // trace and the reset still runs.
            try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	// Clears the run flag, puts back the saved maximum, and zeroes both progresses, which
        	// redraws an empty circle.
        	mBCartoom = false;
        	mMaxProgress = mSaveMax;
        	setMainProgress(0);
        	setSubProgress(0);
        }
    }
	
}
