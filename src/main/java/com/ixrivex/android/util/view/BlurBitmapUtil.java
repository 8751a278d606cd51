/*
 * Blurs a bitmap with RenderScript's intrinsic blur after shrinking it, and returns a new bitmap
 * at the reduced size.
 */
package com.ixrivex.android.util.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.ixrivex.android.util.logger.Logs;

public class BlurBitmapUtil {
	// 缩放比例
    private static final float BITMAP_SCALE = 0.4f;
    // 模糊度
    private static final int BLUR_RADIUS = 100;

	/**
	 * The result is 40% of the source size, so a 1000x500 image comes back 400x200; a side of 1
	 * rounds to 0, which createScaledBitmap rejects. blurRadius must be above 0 and at most 25, or
	 * setRadius throws.
	 */
	public static Bitmap blurBitmap(Context context, Bitmap image, float blurRadius){
		Logs.i("模糊处理....");
		// 计算图片缩小后的长宽
        int width = Math.round(image.getWidth() * BITMAP_SCALE);
        int height = Math.round(image.getHeight() * BITMAP_SCALE);
        
        // 将缩小后的图片做为预渲染的图片
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height,
                false);
        // 创建一张渲染后的输出图片
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs,
                Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // The output allocation wraps a copy of the scaled input, so its size and config match;
        // U8_4 expects four 8-bit channels per pixel.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(blurRadius);
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将Allocation中的数据复制到输出图片
        tmpOut.copyTo(outputBitmap);
        
        return outputBitmap;
	}
}
