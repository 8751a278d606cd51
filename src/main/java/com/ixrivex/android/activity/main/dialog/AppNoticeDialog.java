/*
 * Shows a full-screen notice popup built from an AppNotice, with a title, body text, an optional
 * header image and an optional action button. The constructor works out the image box width from
 * the screen size, so it runs before anything is shown. onCreate inflates the layout, binds the
 * views, fills them in initView and wires the buttons in initClick. The image loads asynchronously
 * and is sized when the bitmap arrives. Each button reports the click and tells the caller's
 * ClickListener, and the popup closes either way.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.AppNotice;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.util.ImageUtil;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;

public class AppNoticeDialog extends AlertDialog {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * AppNoticeDialog_ViewBinding, so they are null until then, and initView and initClick must
     * run after the bind.
     */
    TextView mTvTitle;
    TextView mTvRemind;
    ImageView mIvHeader;
    ImageView mIvCancel;
    TextView mTvConfirm;

    private Activity activity;

    private AppNotice notice;
    private ClickListener mClickListener;


    //计算之后,得到一份screen属性的数据
    private float density;
    /**
     * Screen size in pixels, read once in the constructor and used only for logging and for
     * working out photoWidth.
     */
    private int deviceWidth;
    private int deviceHeight;
    /**
     * Width in pixels available to the header image: the screen width less 34 dp on each side.
     * Square and portrait images are shown photoWidth by photoWidth; landscape images use this
     * width with a proportional height.
     */
    private int photoWidth;
    private int photoHeight;

    /**
     * Callbacks for the two buttons; either can be skipped by passing a null listener, because
     * both click handlers check for null.
     */
    public interface ClickListener {
        /**
         * 取消
         */
        void onCancle();

        /**
         * 确定
         */
        void onConfirm();
    }

    /**
     * The only constructor that stores a notice and listener; with the other two, initView finds
     * no notice and leaves the layout's default content.
     */
    public AppNoticeDialog(Activity activity, AppNotice appNotice, ClickListener clickListener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.notice = appNotice;
        this.mClickListener = clickListener;

        //获取设备的一些基本属性
        this.density = ViewUtil.getDensity();
        this.deviceWidth = ViewUtil.getScreenSize()[0];
        this.deviceHeight = ViewUtil.getScreenSize()[1];
        int screenWidth = deviceWidth;
        // 34 dp per side converted to pixels; for example, density 3 on a 1080 px wide screen
        // gives 204 px of padding and a photoWidth of 876.
        int leftRightPadding = (int)(this.density*34*2);
        this.photoWidth = screenWidth - leftRightPadding;
        this.photoHeight = this.photoWidth;


        Logs.i(">>++density =="+ this.density);
        Logs.i(">>++deviceWidth =="+ this.deviceWidth);
        Logs.i(">>++deviceHeight =="+ this.deviceHeight);
        Logs.i(">>++photoWidth =="+ photoWidth);
        Logs.i(">>++photoHeight =="+ photoHeight);
    }

    public AppNoticeDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    protected AppNoticeDialog(Activity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps are ignored, so the popup closes only through the close icon or the confirm
        // button.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_app_notice, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        initView();
        initClick();

    }


    /**
     * The window is set to fill the screen with zero decor padding after super.show(), once
     * onCreate has run and the window holds its content.
     */
    @Override
    public void show() {
        super.show();

        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Close dismisses before calling onCancle, while confirm calls onConfirm before dismissing.
     * Each reports the click first: close with a fixed label, and confirm with the notice's button
     * text.
     */
    private void initClick() {
        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportApi.mtaSystemBulletinPopupbuttonclick("关闭");
                dismiss();
                if (mClickListener != null) {
                    mClickListener.onCancle();
                }
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(notice != null) {
                    ReportApi.mtaSystemBulletinPopupbuttonclick(notice.getBtn());
                }
                if (mClickListener != null) {
                    mClickListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Fills the views from the notice and does nothing when there is none. The image branch hides
     * the header when no image URL is set; otherwise the image loads from the URL and is laid out
     * in the callback.
     */
    private void initView() {

        if(notice == null){
            return;
        }
        mTvTitle.setText(notice.getTitle());
        mTvRemind.setText(notice.getContent());

        if(notice.getImg() != null && !TextUtils.isEmpty(notice.getImg())){
            mIvHeader.setVisibility(View.VISIBLE);
            // SIZE_ORIGINAL asks Glide for the bitmap at its own size, so getWidth and getHeight
            // in the callback are the real image dimensions.
            Glide.with(this.getContext()).load(notice.getImg()).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Bitmap mBitmap = resource;
                    //这张图的宽度
                    int imageWidth = mBitmap.getWidth();
                    //这张图的高度
                    int imageHeight = mBitmap.getHeight();

                    Logs.i(">>++onResourceReady imageWidth =="+imageWidth);
                    Logs.i(">>++onResourceReady imageHeight =="+imageHeight);

                    ViewGroup.LayoutParams para;
                    // Only images strictly taller than they are wide take this branch; square ones
                    // go to the else branch and come out photoWidth square there too.
                    if(imageWidth < imageHeight){//长图
                        para = mIvHeader.getLayoutParams();
                        para.height = photoWidth;
                        para.width = photoWidth;
                        Logs.i(">>++onResourceReady para.width =="+para.width);
                        Logs.i(">>++onResourceReady para.height =="+para.height);
                        try {
                            if(mBitmap != null){
                                //截取顶部的正方形区域
                                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, imageWidth, imageWidth);
                                if(mBitmap != null){
                                    //只按照宽来缩放
                                    mBitmap = ImageUtil.matrixScaleWidth(mBitmap, photoWidth);
                                }
                            }
                            mIvHeader.setLayoutParams(para);
                            if(mBitmap != null){
                                mIvHeader.setImageBitmap(mBitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        //用变量imageHeight作为实际显示高度
                        imageHeight = (photoWidth * imageHeight) / imageWidth ;

                        para = mIvHeader.getLayoutParams();
                        para.height =imageHeight;
                        para.width = photoWidth;
                        Logs.i(">>++onResourceReady para.width =="+para.width);
                        Logs.i(">>++onResourceReady para.height =="+para.height);
                        try {
                            mIvHeader.setLayoutParams(para);
                            if(mBitmap != null){
                                mIvHeader.setImageBitmap(mBitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }else{
            mIvHeader.setVisibility(View.GONE);
        }

        // The button is hidden only when both its label and its link are empty; its text is set
        // from the label either way.
        if(TextUtils.isEmpty(notice.getBtn()) && TextUtils.isEmpty(notice.getBtn_url())){
            mTvConfirm.setVisibility(View.GONE);
        }else{
            mTvConfirm.setVisibility(View.VISIBLE);
        }
        mTvConfirm.setText(notice.getBtn());
    }
}
