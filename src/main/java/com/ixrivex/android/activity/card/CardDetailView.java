/*
 * Card viewer that inflates its own layout, shows one card image, and reports taps on its close
 * and save icons. A host builds it, calls initData with a card and sets a CloseListener. Closing
 * is left entirely to that listener. Saving checks the network first: when the check passes it
 * starts a photo download of the card's image URL, and otherwise it shows a network-error toast.
 */
package com.ixrivex.android.activity.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.service.DownloadPhotoTask;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.RoundedImageView;

public class CardDetailView extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_cover)
    RoundedImageView mIvCover;
    @BindView(R.id.iv_save)
    ImageView mIvSave;

    private Context mContext;
    private CloseListener closeListener;
    /**
     * Card passed to initData. The save branch of onClick reads its card_img, so initData has to
     * run before the save icon can be tapped.
     */
    private IdolCard idolCard;

    public CardDetailView(Context context) {
        this(context,null);
    }

    public CardDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        init();
    }

    private void init(){
        // With a null root, the layout's own root layout_ attributes are dropped. addView below
        // then gives the child this RelativeLayout's default parameters instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_card_detail,null, false);
        // Binding has to come before initClick, because the icon fields stay null until
        // ButterKnife fills them from the inflated view.
        ButterKnife.bind(this,view);

        initClick();

        this.addView(view);
    }

    public void initData(IdolCard idolCard){
        this.idolCard = idolCard;
        GlideManager.loadZoomImg(getContext(),idolCard.card_img,mIvCover);
    }

    private void initClick(){
        mIvClose.setOnClickListener(this);
        mIvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so only the two registered icons do anything. If no
        // listener is set, tapping close does nothing.
        if (v == mIvClose){
            if (closeListener != null){
                closeListener.onClose();
            }
        }else if (v == mIvSave){
            if (IdolUtil.checkNet(IdolApplication.getContext())){
                DownloadPhotoTask downloadPhotoTask = new DownloadPhotoTask(IdolApplication.getContext());
                downloadPhotoTask.startTask(idolCard.card_img);
            }else{
                UIHelper.ToastMessage(IdolApplication.getContext(),
                        IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
            }
        }
    }

    @Override
    protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
        Logs.i("attachViewToParent index = " + index);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logs.i("onFinishInflate()");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logs.i("onDetachedFromWindow()");
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * The host sets this through setCloseListener; the view itself never removes itself from its
     * parent.
     */
    public interface CloseListener{
        void onClose();
    }
}
