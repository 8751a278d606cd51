/*
 * Glide ImageViewTarget that shows the loaded bitmap and then sets its ImageView's height so the
 * bitmap keeps its aspect ratio at the view's current width.
 */
package com.ixrivex.android.activity.main.base;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;

    public TransformationUtils(ImageView view) {
        super(view);
        target = view;
    }

    //实现了一个加载图片完成之后的钩子方法
    //让自己的重写方法去重新设置imageview宽高
    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        //获取到图片的宽和高
        int intrinsicWidth = resource.getWidth();
        int intrinsicHeight = resource.getHeight();
        double width=target.getWidth();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        //按控件宽度等比缩放高度
        int height=(int)(intrinsicHeight * ((float) (width * 0.1) / (float) (intrinsicWidth * 0.1)));
        lp.height = height;
        target.setLayoutParams(lp);
    }
}
