/*
 * View holder for one avatar in the online strip. It looks up its views once when constructed and
 * draws a circular logo, the on/off indicator and the status message in setData. Taps go to the
 * listener set through itemClick, with whatever item was stored last.
 */
package com.ixrivex.android.activity.maintab.fragment.homepage.helper.social;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.widget.glide.CircleTransform;
import com.ixrivex.android.widget.recyclerview.BaseItemViewHolder;

public class HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder extends BaseItemViewHolder<StarInfoListItem> {

    private ImageView avatarImageView;
    private ImageView statusOn;
    private ImageView statusOff;
    private TextView idolStatusTextView;
    private StarInfoListItem avatarEntity;
    private OnItemClickListener<StarInfoListItem> mListener;

    /**
     * The four child views are looked up once here and reused on every later setData.
     */
    public HomepagesocialAdapterHelperWeiboOnlineTopNewAvatarViewHolder(ViewGroup parent,int layoutResId) {
        super(parent, layoutResId);
        avatarImageView = (ImageView) itemView.findViewById(R.id.imgv_idol_head);
        statusOn = (ImageView) itemView.findViewById(R.id.imgv_idol_weiboonline_status_on);
        statusOff = (ImageView) itemView.findViewById(R.id.imgv_idol_weiboonline_status_off);
        idolStatusTextView = (TextView) itemView.findViewById(R.id.tv_idol_status);

        // The listener and entity are read when the tap happens, not when it is set up, so later
        // setData, setPartData or itemClick calls take effect without re-registering.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null && avatarEntity != null) {
                    mListener.onItemClick(avatarEntity);
                }
            }
        });
    }

    @Override
    public void setData(StarInfoListItem data) {
        // The item is stored even when it is null, so a tap then does nothing because of the check
        // in the click listener.
        this.avatarEntity = data;
        if (data != null) {
            // Glide centre-crops the logo and shows the default logo while it loads. dontAnimate
            // avoids a fade on rebinding, and CircleTransform gives the round shape.
            Glide
                    .with(context)
                    .load(data.getLogo_img())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_star_default_logo)
                    .bitmapTransform(new CircleTransform(context))
                    .into(avatarImageView);
        }
        // Only status 1 shows the on indicator; a null item, missing online data or any other
        // status shows off.
        if (data != null && data.getOnline() != null && data.getOnline().getStatus() == 1) {
            statusOn.setVisibility(View.VISIBLE);
            statusOff.setVisibility(View.INVISIBLE);
        } else {
            statusOn.setVisibility(View.INVISIBLE);
            statusOff.setVisibility(View.VISIBLE);
        }
        if (data != null && data.getOnline() != null && data.getOnline().getMsg() != null && !TextUtils.isEmpty(data.getOnline().getMsg())) {
            idolStatusTextView.setText(data.getOnline().getMsg());
            idolStatusTextView.setVisibility(View.VISIBLE);
        } else {
            idolStatusTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the item used by taps without redrawing any view.
     */
    public void setPartData(StarInfoListItem listEntity) {
        this.avatarEntity = listEntity;
    }

    @Override
    public void itemClick(OnItemClickListener<StarInfoListItem> clickListener) {
        this.mListener = clickListener;
    }

}
