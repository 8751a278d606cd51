/*
 * Static helpers that wrap Glide requests with the app's placeholders, caching, priority, size and
 * transformation choices. Most methods return silently when the context is null. Methods taking a
 * View cast it to ImageView, which throws a ClassCastException for any other view type.
 * Glide.with(context) ties each request to that context's lifecycle, except in loadImgCircle,
 * which always uses the application context. The two callback methods report the loaded bitmap's
 * width and height, or an error, to a LoadImgListener.
 */
package com.ixrivex.android.activity.main.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixrivex.android.R;
import com.ixrivex.android.ads.report.LoadImgListener;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.GlideRoundTransform;
import com.ixrivex.android.util.view.RoundedImageView;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.glide.RoundedCornersTransformation;

/**
 * @description glide 封装类
 */
public class GlideManager {
	
	public static void loadCommonImg(Context context, String imgUrl, View imgView) {
		if (context == null) {
			return;
		}
    	// dontAnimate shows the result without Glide's fade-in, and the placeholder is shown until
    	// loading finishes.
    	Glide.with(context).load(imgUrl).dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).into((ImageView) imgView);
    }
	
	public static void loadCommonImgNoplaceholder(Context context, String imgUrl, View imgView) {
		if (context == null) {
			return;
		}
    	Glide.with(context).load(imgUrl).dontAnimate().into((ImageView) imgView);
    }
	public static void loadCommonImgHead(Context context, String imgUrl, View imgView) {
		if (context == null) {
			return;
		}
    	Glide.with(context).load(imgUrl).dontAnimate().placeholder(R.drawable.idol_userinfo_avatar_default).into((ImageView) imgView);
    }
	public static void loadImgWithPlaceholder(Context context, String imgUrl, View imgView, int defDrawable) {
		Logs.i("loadImgWithPlaceholder context ==" + context+"");
		Logs.i("loadImgWithPlaceholder imgUrl ==" + imgUrl);
		if (context == null) {
			return;
		}
		Glide.with(context).load(imgUrl).dontAnimate().placeholder(defDrawable).into((ImageView) imgView);
    }
	
	public static void loadCommonImgWithAnim(Context context, String imgUrl, ImageView imgView) {
		if (context == null) {
			return;
		}
		// Applies a center crop first, then GlideRoundTransform constructed with 2.
		Glide.with(context).load(imgUrl).dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).transform(new CenterCrop(context), new GlideRoundTransform(context, 2)).into(imgView);
	}
	
	public static void loadCommonImg(Context context, String imgUrl, View imgView, int defDrawableId) {
		if (context == null) {
			return;
		}
		// This variant skips both the memory and disk caches, so each call loads the URL again and
		// stores nothing.
		Glide.with(context).load(imgUrl).dontAnimate().placeholder(defDrawableId).skipMemoryCache(true)
				 .diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) imgView);
    }
	
	/**
     * 加载图片-高优先级
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadImgHighPriority(Context context, String imgUrl, View imgView){
    	if (context == null) {
			return;
		}
    	// Priority.HIGH lets this request be scheduled ahead of normal-priority loads.
    	Glide.with(context).load(imgUrl).dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).priority(Priority.HIGH).into((ImageView) imgView);
    }
	
	/**
     * 加载图片
     * @param context
     * @param url
     * @param imgView
     */
    public static void loadCommonImgHeader(Context context, String url, RoundedImageView imgView) {
    	if (context == null) {
			return;
		}
    	Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).into(imgView);
    	
    } 
	
	/**
	 *  加载图片，指定大小
	 * @param context
	 * @param imgUrl
	 * @param imgView
	 * @param w
	 * @param h
	 */
	public static void loadImgOverride(Context context, String imgUrl, ImageView imgView, int w, int h) {
		if (context == null) {
			return;
		}
		// override decodes the image at w by h pixels instead of the view's measured size.
		Glide.with(context).load(imgUrl).dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).override(w, h).into(imgView);
    }
	
	/**
	 * 显示圆角图片，圆角半径，margin
	 * @param context
	 * @param imgUrl
	 * @param imgView
	 * @param radius
	 * @param margin
	 */
	public static void loadImgRoundedCorners(Context context, String imgUrl, ImageView imgView, int radius, int margin) {
		if (context == null) {
			return;
		}
		// bitmapTransform applies a center crop and then the rounded corners with the given radius
		// and margin. No placeholder is set.
		Glide.with(context).load(imgUrl).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, radius, margin)).into(imgView);
	}
	
	/**
	 * 显示圆角图片，圆角半径，margin, x,y偏移量
	 * @param context
	 * @param imgUrl
	 * @param imgView
	 * @param radius
	 * @param margin
	 * @param offx
	 * @param offy
	 */
	public static void loadImgRoundedCorners(Context context, String imgUrl, ImageView imgView, int radius, int margin, int offx, int offy) {
		if (context == null) {
			return;
		}
		// Same as the overload above, with offx and offy passed to the corner transformation and
		// ic_mask as the placeholder.
		Glide.with(context).load(imgUrl).bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, radius, margin, offx, offy)).placeholder(R.drawable.ic_mask).into(imgView);
	}
	
	/**
	 * 加载本地图片
	 * @param context
	 * @param resourceId 图片
	 * @param imgView
	 */
	public static void loadLocalImg(Context context, int resourceId, ImageView imgView) {
		if (context == null) {
			return;
		}		
		Glide.with(context).load(resourceId).into(imgView);
	}
	
	/**
	 * loadImg - to make the image circular
	 *
	 */
	public static void loadImgCircle(String imgUrl, ImageView imgView, int defResId) {
		// No null check is needed because the application context is used, so the request is not
		// bound to any activity's lifecycle.
		Glide.with(IdolApplication.getContext())
		.load(imgUrl).centerCrop()
		.bitmapTransform(new CircleTransform(IdolApplication.getContext()))
		.placeholder(defResId)
						.crossFade()
						.into(imgView);
	}
	
	public static void loadZoomImg(Context context, String imgUrl, ImageView imgView) {
		if (context == null) {
			return;
		}
    	// asBitmap loads a Bitmap and delivers it to a TransformationUtils target built around
    	// imgView, not directly to the view.
    	Glide.with(context).load(imgUrl).asBitmap().placeholder(R.drawable.idol_photo_loading_default_black40).
    	into(new TransformationUtils(imgView));
    }
	
	public static void loadAdimgCallback(Context context, String imgUrl, View imgView, final LoadImgListener listener) {
		if (context == null) {
			return;
		}
        // Both callbacks return false, so Glide still shows the result or error on the view after
        // the listener runs. The listener must be non-null.
        Glide.with(context).load(imgUrl).asBitmap().dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).listener(new RequestListener<String, Bitmap>() {
			@Override
			public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
				Logs.i("getWidth1 = "+resource.getWidth());
				Logs.i("getHeight1 = "+resource.getHeight());
				listener.onDone(resource.getWidth(), resource.getHeight());
				return false;
			}
			@Override
			public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
				listener.onError();
				return false;
			}
		}).into((ImageView) imgView);
	}
	
	public static void loadFeedAdCallback(Context context, String imgUrl, ImageView imgView, final LoadImgListener listener) {
		if (context == null) {
			return;
		}
        // Works like loadAdimgCallback but adds the center crop and GlideRoundTransform, so the
        // reported size is that of the delivered bitmap.
        Glide.with(context).load(imgUrl).asBitmap().dontAnimate().placeholder(R.drawable.idol_photo_loading_default_black40).transform(new CenterCrop(context), new GlideRoundTransform(context, 2)).listener(new RequestListener<String, Bitmap>() {
			@Override
			public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
				Logs.i("getWidth = "+resource.getWidth());
				Logs.i("getHeight = "+resource.getHeight());
				listener.onDone(resource.getWidth(), resource.getHeight());
				return false;
			}
			@Override
			public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
				listener.onError();
				return false;
			}
		}).into(imgView);
	}
	
	public static void loadNoPlaceHolder(Context context, String imgUrl, View imgView) {
		if (context == null) {
			return;
		}
		// Same request as loadCommonImgNoplaceholder: no placeholder and no fade-in.
		Glide.with(context).load(imgUrl).dontAnimate().into((ImageView) imgView);
    }

}
