/*
 * Holds one inflated row view and caches its child views by id, so bind code can reach them
 * without repeated findViewById calls. The holder stores itself as the row view's tag. getInstance
 * reads that tag back from a recycled view and reuses the holder only when the layout id matches.
 * Setter methods look up a child, change it and return the holder for chaining. The image methods
 * build a loading tag from a URL and pass the view to the application's image loader.
 */
package com.ixrivex.android.refactor.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.gallery.ShowImage;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.util.view.IdolUserLogoview;

/**
 * 如果不能重复利用 convertView，则重新创建。如果可以重复利用则改变layoutId不变，只改变会变的view。
 * 只维护指定的view的方法
 */

public class MyViewHolder {


    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> mViews;
    private View mConvertView;
    /**
     * Compared in getInstance to decide whether a recycled view can be reused.
     */
    private int layoutId;
    private int position;

    /**
     * Inflated with attachToRoot false, so the adapter gets the view itself back. The tag set here
     * is what getInstance later reads.
     */
    private MyViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mViews = new SparseArray<View>();
        this.layoutId = layoutId;
        this.position = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 复用convertView中的holder，布局不同时重新创建
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static MyViewHolder getInstance(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled view's tag must be a MyViewHolder. If that holder was built for a different
        // layout id, the recycled view is dropped and a new one is inflated. If the ids match,
        // only its position is updated and its cached children are kept.
        if (convertView == null) {
            return new MyViewHolder(context, parent, layoutId, position);
        } else {
            MyViewHolder viewHolder = (MyViewHolder) convertView.getTag();
            if (viewHolder.layoutId != layoutId) {
                return new MyViewHolder(context, parent, layoutId, position);
            } else {
                viewHolder.position = position;
                return viewHolder;
            }
        }
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A null result from findViewById is stored too, but get then returns null again, so the
        // next call searches once more.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 1.setText
     *
     * @param viewId
     * @param text
     * @return
     */
    public MyViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 2.setTextColor
     *
     * @param viewId
     * @param textColor
     * @return
     */
    public MyViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    /**
     * setBackground
     *
     * @param viewId
     * @param background
     * @return
     */
    public MyViewHolder setBackground(int viewId, Drawable background) {
        // The child must be a TextView, since the lookup is cast to TextView before setBackground
        // is called.
        TextView tv = getView(viewId);
        tv.setBackground(background);
        return this;
    }

    /**
     * 3.setImageResource
     *
     * @param viewId
     * @param imageId
     * @return
     */
    public MyViewHolder setImageResource(int viewId, int imageId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(imageId);
        return this;
    }

    /**
     * 4.setImageBitmap
     *
     * @param viewId
     * @param bm
     * @return
     */
    public MyViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView imageView = getView(viewId);
        imageView.setImageBitmap(bm);
        return this;
    }

    public void setImageViewAndCached(final Context context, final int viewId,final String url,boolean now_cached) {
        ImageView imageview = getView(viewId);
        // The same drawable serves as placeholder and as error image. The tag built from the URL
        // replaces any tag the view already had, and it is set before the view is passed to the
        // shared loader.
        ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        imageview.setTag(factory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(imageview,now_cached);
    }


    /**
     * Same steps as the id-based overload, but for an ImageView the caller already holds, so this
     * holder's child cache is not used.
     */
    public void setImageViewAndCached(Context context, ImageView imageview,String url,boolean now_cached) {
        ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_photo_loading_default_black40);
        factory.setErrorImageId(R.drawable.idol_photo_loading_default_black40);
        imageview.setTag(factory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(imageview,now_cached);
    }

    public void setIdolHeadImageView(Context context, ImageView imageview,String url,boolean now_cached) {
        // Uses the default avatar drawable as placeholder and error image instead of the loading
        // drawable.
        ImageTagFactory factory = ImageTagFactory.newInstance(context, R.drawable.idol_userinfo_avatar_default);
        factory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
        imageview.setTag(factory.build(url, context));
        IdolApplication.getImageLoader().getLoader().load(imageview,now_cached);
    }

    public void setIdolUserHeadlogoviewAndCached(final Context context, final int viewId, StarInfoListItem mStarinfolistitem,boolean now_cached) {
        IdolUserLogoview mHeadlogoview = getView(viewId);
        // A null item leaves the view's visibility and content unchanged.
        if (null!=mStarinfolistitem){
            // Null, empty or "null" in any case counts as no logo, and the view is then hidden.
            if (null != mStarinfolistitem.getLogo_img()&&!mStarinfolistitem.getLogo_img().equalsIgnoreCase("")
                    &&!mStarinfolistitem.getLogo_img().equalsIgnoreCase("null")) {
                mHeadlogoview.setVisibility(View.VISIBLE);
                mHeadlogoview.initViewData(IdolApplication.getContext(), mStarinfolistitem.getLogo_img(),
                        mStarinfolistitem.getUser_pendant(),now_cached, 10);
            } else {
                // INVISIBLE, unlike GONE, keeps the view's space in the layout.
                mHeadlogoview.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setImage(final ImageView imageView ,String url,boolean now_cached){
        // Loads through ShowImage rather than through the image loader used by the methods above,
        // with the LIFO type requested.
        ShowImage.getInstance(3, ShowImage.Type.LIFO).loadImage(url, imageView,now_cached);
    }
    /**
     * 5.设置通用点击事件
     *
     * @param viewId
     * @param listener
     * @return
     */

    public MyViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 6.setOnLongClickListener
     *
     * @param viewId
     * @param listener
     * @return
     */

    public MyViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public MyViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * setTag
     *
     * @param viewId
     * @param object
     * @return
     */
    public MyViewHolder setTag(int viewId, Object object) {
        // On an image view handled by setImageViewAndCached, this overwrites the loader tag, and
        // getTag returns whichever tag was set last.
        View view = getView(viewId);
        view.setTag(object);
        return this;
    }

    /**
     * @param viewId
     * @return
     */
    public Object getTag(int viewId) {
        View view = getView(viewId);
        return view.getTag();
    }


}
