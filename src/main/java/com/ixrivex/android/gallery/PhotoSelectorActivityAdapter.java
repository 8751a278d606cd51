/*
 * Binds each PhotoModel to a grid cell, showing a tick overlay from its isChecked flag and loading
 * its image from the original path. Tapping a cell flips the flag, adds the photo to or removes it
 * from the selection list held here, and broadcasts "photo_selector" so the activity can refresh
 * its confirm bar. The selection list is normally the activity's own list, handed in through
 * setPhotosChecked, so changes made here show up there.
 */
package com.ixrivex.android.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class PhotoSelectorActivityAdapter extends BaseAdapterHelper<PhotoModel> {

    private Context context;
    private int photomax;
    private ArrayList<PhotoModel> mDatas = new ArrayList<PhotoModel>();
    private ArrayList<PhotoModel> photosChecked = new ArrayList<PhotoModel>();

    protected static final String TAG = "PhotoSelectorAdapter";

    /**
     * The list goes to the base helper and is also kept here; the activity later replaces the data
     * through setmDatas.
     */
    public PhotoSelectorActivityAdapter(Context context, int photomax, ArrayList<PhotoModel> mDatas, int res) {
        super(context, mDatas, res);
        this.context = context;
        this.photomax = photomax;
        this.mDatas = mDatas;
    }

    @Override
    public void convert(final MyViewHolder viewHolder, final PhotoModel item, int position) {
        // Re-reads the data from the base helper, so the click handler indexes the list currently
        // shown rather than the one from construction.
        mDatas = (ArrayList<PhotoModel>) getmDatas();
        if (item.getIsChecked() == 1) {
            viewHolder.setVisibility(R.id.rl_layer, View.VISIBLE);
            viewHolder.setVisibility(R.id.iv_isChecked, View.VISIBLE);
        } else {
            viewHolder.setVisibility(R.id.rl_layer, View.INVISIBLE);
            viewHolder.setVisibility(R.id.iv_isChecked, View.INVISIBLE);
        }
        // The view tag holds the path last requested for this image view. The image is reset to
        // the placeholder and reloaded only when a recycled cell now shows a different path, so
        // rebinds of the same item, such as the idle refresh, do not flash the placeholder.
        if (viewHolder.getTag(R.id.iv_photo) == null || !viewHolder.getTag(R.id.iv_photo).equals(item.getOriginalPath())) {
            viewHolder.setTag(R.id.iv_photo, item.getOriginalPath());
            viewHolder.setImageResource(R.id.iv_photo, R.drawable.idol_photo_loading_default_black40);
            viewHolder.setImage((ImageView) viewHolder.getView(R.id.iv_photo), item.getOriginalPath(), false);
        }

        viewHolder.setOnClickListener(R.id.rl_root, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, "onClick >>>" + item.getIsChecked());
                // Fetches the list on each click, because the activity may have swapped it through
                // setPhotosChecked since the cell was bound.
                photosChecked = getPhotosChecked();
                if (item.getIsChecked() == 1) {
                    viewHolder.setVisibility(R.id.rl_layer, View.INVISIBLE);
                    viewHolder.setVisibility(R.id.iv_isChecked, View.INVISIBLE);
                    mDatas.get(position).setIsChecked(0);
                    for (int i = 0; i < photosChecked.size(); i++) {
                        if(photosChecked.get(i).equals(mDatas.get(position))){
                            photosChecked.remove(i);
                        }
                    }
                } else {
                    if (photosChecked != null) {
                        Logger.LOG(TAG, ">>>>>>++++++photosChecked.size ==" + photosChecked.size());
                    }
                    // Adding is refused with a toast once the list already holds more than
                    // photomax entries.
                    if (photosChecked != null && photosChecked.size() > photomax) {
                        UIHelper.ToastMessage(context, "你最多只能选择" + (photomax + 1) + "张图片");
                        return;
                    }

                    viewHolder.setVisibility(R.id.rl_layer, View.VISIBLE);
                    viewHolder.setVisibility(R.id.iv_isChecked, View.VISIBLE);
                    mDatas.get(position).setIsChecked(1);
                    // The contains check keeps a photo from entering the list twice.
                    if (!photosChecked.contains(mDatas.get(position))) {
                        photosChecked.add(mDatas.get(position));
                    }
                }
                setmDatas(mDatas);
                setPhotosChecked(photosChecked);
                // The activity's receiver picks this up and updates its count and confirm buttons.
                Intent intent = new Intent();
                intent.setAction("photo_selector");
                context.sendBroadcast(intent);
            }
        });
    }

    public ArrayList<PhotoModel> getPhotosChecked() {
        return photosChecked;
    }

    public void setPhotosChecked(ArrayList<PhotoModel> photosChecked) {
        this.photosChecked = photosChecked;
    }

}
