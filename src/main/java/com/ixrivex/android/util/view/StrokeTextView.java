/*
 * TextView that draws its text twice to give it an outline: first with the outer color, stroke
 * width 2 and fill-and-stroke style, then with the inner color and no stroke on top. The colors
 * come either from constructor arguments or from the StrokeTextView XML attributes.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixrivex.android.R;

import java.lang.reflect.Field;

public class StrokeTextView extends TextView
{

	TextPaint m_TextPaint = null;
	private boolean m_bDrawSideLine = true;

	int mInnerColor, mOuterColor;

	public StrokeTextView(Context context, int mOuterColor, int mInnerColor)
	{
		super(context);
		m_TextPaint = this.getPaint();
		this.mInnerColor = mInnerColor;
		this.mOuterColor = mOuterColor;
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_TextPaint = this.getPaint();
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
		// Index 0 is read as the inner color and index 1 as the outer color; when the attribute is
		// absent, the default 0xffffff has zero alpha.
		mInnerColor = ta.getColor(0, 0xffffff);
		mOuterColor = ta.getColor(1, 0xffffff);
	}

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle, int mOuterColor, int mInnerColor) {
		super(context, attrs, defStyle);
		m_TextPaint = this.getPaint();
		this.mInnerColor = mInnerColor;
		this.mOuterColor = mOuterColor;

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (m_bDrawSideLine)//先画出外框
		{
			// After this pass the paint is reset to zero stroke and no shadow, so the final
			// super.onDraw draws only the inner fill over the outline.
			setTextColorUseReflection(mOuterColor);
			m_TextPaint.setStrokeWidth(2);//设置描边宽度
			m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			m_TextPaint.setShadowLayer(1, 0, 0, 0);//设置阴影
			super.onDraw(canvas);
			//画内部   
			setTextColorUseReflection(mInnerColor);
			m_TextPaint.setStrokeWidth(0);
			m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			m_TextPaint.setFakeBoldText(false);
			m_TextPaint.setShadowLayer(0, 0, 0, 0);
		}

		/* 切记：一定要调用super方法，不然不会显示原先内容了，上面设置外框的代码会作用于super.onDraw方法
         * */
		super.onDraw(canvas);
	}

	/** 设置当前显示文字的颜色 */
	private void setTextColorUseReflection(int color)
	{
		Field textColorField;
		try
		{
			// Writing TextView's private mCurTextColor changes the color TextView draws with
			// without calling setTextColor; if the field is missing, the exception is only printed
			// and just the paint color below is set.
			textColorField = TextView.class.getDeclaredField("mCurTextColor");
			textColorField.setAccessible(true);
			textColorField.set(this, color);
			textColorField.setAccessible(false);
		} catch (NoSuchFieldException e)
		{
			e.printStackTrace();
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		m_TextPaint.setColor(color);
	}

}
