/*
 * Binds followed stars into grid cells for a dialog that picks one lock-screen star. Each cell
 * shows the star's name, a selected marker driven by the item's isLockScreenIdol flag, and an
 * avatar loaded by URL. The constructor measures the display once and derives one square cell
 * size. convert then runs for each cell and wires an avatar click that rewrites the flags across
 * the whole list and calls notifyDataSetChanged, so every visible cell is bound again. Layouts are
 * tagged with the avatar URL and kept in two lists; the image-load callback scans those lists to
 * size and show the layouts whose tag matches the loaded URL.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.OnImageLoadedListener;
import com.ixrivex.android.imageloader.core.model.ImageTag;
import com.ixrivex.android.imageloader.core.model.ImageTagFactory;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectLockScreenIdolDailogGridViewAdapter extends BaseAdapterHelper<UserFollow> {
    private static final String TAG = "SelectLockScreenIdolDailogGridViewAdapter";
    private Context context;
    private ImageManager imageManager;
    private ImageView starLogoImageView;
    private LinearLayout innerLinearLayout;
    private LinearLayout maskLinearLayout;
    /**
     * Holds every inner layout bound with a usable logo URL, each view object added once; the load
     * callback finds its layouts here by their URL tag. Nothing in this class removes entries.
     */
    private ArrayList<LinearLayout> innerLayoutArrayList = new ArrayList<LinearLayout>();
    /**
     * Holds the mask layouts, filled and matched the same way as the inner list above.
     */
    private ArrayList<LinearLayout> maskLayoutArrayList = new ArrayList<LinearLayout>();
    private int deviceWidth;
    private int deviceHeight;
    private float density;
    /**
     * Replaced with the base helper's list on each convert, so the click handler edits the same
     * list the adapter renders.
     */
    private List<UserFollow> mDatas = new ArrayList<UserFollow>();

    private int photoLinearLayoutWidth;
    private int photoLinearLayoutHeight;

    private int photoTubiaoWidth;
    private int photoTubiaoHeight;

    /**
     * Reads density and the raw display size from the default display once, at construction. The
     * cell sizes derived here stay fixed for the adapter's lifetime.
     */
    public SelectLockScreenIdolDailogGridViewAdapter(Context context, List<UserFollow> mDatas1, int layoutId) {
        super(context, mDatas1, layoutId);
        this.context = context;
        this.imageManager = IdolApplication.getImageLoader();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        density = outMetrics.density;
        deviceWidth = defaultDisplay.getWidth();
        deviceHeight = defaultDisplay.getHeight();

        // five square cells per row, leaving room for the item and grid margins
        photoLinearLayoutWidth = (deviceWidth - (int)(4f * 12 * density) - (int)(2f * 16 * density)) / 5;
        // Example: a 1080-pixel-wide display at density 3 gives (1080 - 144 - 96) / 5 = 168, so
        // each cell is 168 by 168 pixels. Each dp term is truncated to int before it is
        // subtracted.
        photoLinearLayoutHeight = photoLinearLayoutWidth;


        // The avatar uses the same formula, so the image is exactly the cell size: 168 by 168 in
        // the example above.
        photoTubiaoWidth = (deviceWidth - (int)(4f * 12 * density) - (int)(2f * 16 * density)) / 5;
        photoTubiaoHeight = photoTubiaoWidth;

    }

    @Override
    public void convert(MyViewHolder myViewHolder, final UserFollow item, final int position) {
        this.mDatas = getmDatas();
        Logger.LOG(TAG, "adapter convert mDatas.size() = " + mDatas.size());
        myViewHolder.setText(R.id.tv_idol_name,item.getStarinfo().getName());
        // Any flag value other than 0 shows the marker; the click handler only ever writes 0 or 1.
        myViewHolder.setVisibility(R.id.imgv_idol_selected,item.getIsLockScreenIdol() == 0?View.INVISIBLE:View.VISIBLE);

        myViewHolder.setOnClickListener(R.id.imgv_userhead, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.LOG(TAG,"头像点击事件>>>" + position);
                // Tapping the star that is already chosen clears every flag and leaves no star
                // selected. Tapping any other star clears all flags and then sets only this
                // position, so at most one item holds 1 after any click. Example: with flags
                // [0,1,0], a tap on position 2 gives [0,0,1], and a second tap on position 2 gives
                // [0,0,0].
                if(item.getIsLockScreenIdol() == 1)
                {
                    for(int i = 0;i < mDatas.size();i++)
                    {
                        mDatas.get(i).setIsLockScreenIdol(0);
                    }
                }
                else
                {
                    for(int i = 0;i < mDatas.size();i++)
                    {
                        mDatas.get(i).setIsLockScreenIdol(0);
                    }
                    // Uses the captured position rather than item, so it marks whichever element
                    // sits at that index in the current list.
                    mDatas.get(position).setIsLockScreenIdol(1);

                }
                // Hands the edited list back to the helper before the refresh, so the next bind
                // reads the new flags.
                setmDatas(mDatas);
                for(int i = 0;i < mDatas.size();i++)
                {
                    Logger.LOG(TAG,"明星是否锁屏明星：" + mDatas.get(i).getIsLockScreenIdol());
                }

                // Runs convert again for the visible cells; that second bind is what moves the
                // selected marker.
                notifyDataSetChanged();


            }
        });



        StarInfoListItem starInfoListItem = item.getStarinfo();
        starLogoImageView = (ImageView) myViewHolder.getView(R.id.imgv_userhead);
        innerLinearLayout = (LinearLayout) myViewHolder.getView(R.id.ll_inner);
        maskLinearLayout  = (LinearLayout) myViewHolder.getView(R.id.ll_mask);
        // A logo counts as missing when it is null, empty, or the text null in any letter case. A
        // missing logo takes the default avatar in the else branch and never reaches the load
        // callback.
        if (starInfoListItem.getLogo_img() != null && !starInfoListItem.getLogo_img().equalsIgnoreCase("")
                && !starInfoListItem.getLogo_img().equalsIgnoreCase("null")) {

            // The URL tag is the key the load callback compares against. A recycled layout has its
            // tag overwritten with the new cell's URL, and the contains check keeps the same view
            // object from entering the list twice.
            innerLinearLayout.setTag(starInfoListItem.getLogo_img());
            if (!innerLayoutArrayList.contains(innerLinearLayout)) {
                innerLayoutArrayList.add(innerLinearLayout);
            }
            maskLinearLayout.setTag(starInfoListItem.getLogo_img());
            if (!maskLayoutArrayList.contains(maskLinearLayout)) {
                maskLayoutArrayList.add(maskLinearLayout);
            }
            ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(context,
                    R.drawable.idol_userinfo_avatar_default);
            imageTagFactory.setErrorImageId(R.drawable.idol_userinfo_avatar_default);
            // The ImageTag set here is read back in onImageLoaded by casting the view's tag, so
            // the tag must still be an ImageTag when the callback runs. The default avatar serves
            // as both the placeholder and the error image.
            starLogoImageView.setTag(imageTagFactory.build(starInfoListItem.getLogo_img(), context));
            // Starts the load with the helper's isBusy() flag; the listener receives the view and
            // an integer load state.
            imageManager.getLoader().load(starLogoImageView, isBusy(), new OnImageLoadedListener() {

                @Override
                public void onImageLoaded(ImageView imageView, int loadState) {
                    // The URL comes from the view's tag at callback time, not from the item
                    // captured at bind time, so a view rebound meanwhile reports its newer URL.
                    ImageTag imageTag = (ImageTag) imageView.getTag();
                    String web_url = imageTag.getUrl();
                    Logger.LOG(TAG, ">>>>>>onImageLoaded imageTag.getWeb_url ==" + web_url);
                    // States 1 through 4 all apply the same steps; any other state leaves every
                    // view untouched.
                    if (loadState == 1) {
                        // Sizes the avatar to the square from the constructor and makes it
                        // visible.
                        ViewGroup.LayoutParams appListItemLayoutParams1 = imageView.getLayoutParams();
                        appListItemLayoutParams1.width = photoTubiaoWidth;
                        appListItemLayoutParams1.height = photoTubiaoHeight;
                        imageView.setLayoutParams(appListItemLayoutParams1);
                        imageView.setVisibility(View.VISIBLE);

                        // Each tracked inner layout whose tag matches the loaded URL, compared
                        // case-insensitively, is resized to the cell size and shown. Several
                        // layouts can match when different cells share one logo URL.
                        for (int i = 0; i < innerLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = innerLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }
                        }
                        // The mask layouts go through the same URL match, resize and show.
                        for (int i = 0; i < maskLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = maskLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }
                        }

                    } else if (loadState == 2) {
                        ViewGroup.LayoutParams appListItemLayoutParams1 = imageView.getLayoutParams();
                        appListItemLayoutParams1.width = photoTubiaoWidth;
                        appListItemLayoutParams1.height = photoTubiaoHeight;
                        imageView.setLayoutParams(appListItemLayoutParams1);
                        imageView.setVisibility(View.VISIBLE);

                        for (int i = 0; i < innerLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = innerLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < maskLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = maskLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }

                        }

                    } else if (loadState == 3) {
                        ViewGroup.LayoutParams appListItemLayoutParams1 = imageView.getLayoutParams();
                        appListItemLayoutParams1.width = photoTubiaoWidth;
                        appListItemLayoutParams1.height = photoTubiaoHeight;
                        imageView.setLayoutParams(appListItemLayoutParams1);
                        imageView.setVisibility(View.VISIBLE);

                        for (int i = 0; i < innerLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = innerLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < maskLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = maskLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }

                        }

                    } else if (loadState == 4) {
                        ViewGroup.LayoutParams appListItemLayoutParams1 = imageView.getLayoutParams();
                        appListItemLayoutParams1.width = photoTubiaoWidth;
                        appListItemLayoutParams1.height = photoTubiaoHeight;
                        imageView.setLayoutParams(appListItemLayoutParams1);
                        imageView.setVisibility(View.VISIBLE);

                        for (int i = 0; i < innerLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = innerLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < maskLayoutArrayList.size(); i++) {
                            LinearLayout cardPhotoLinearLayout_refresh = maskLayoutArrayList.get(i);
                            String url_ref = (String) cardPhotoLinearLayout_refresh.getTag();
                            if (url_ref != null && web_url != null && url_ref.equalsIgnoreCase(web_url)) {
                                ViewGroup.LayoutParams appListItemLayoutParams = cardPhotoLinearLayout_refresh.getLayoutParams();
                                appListItemLayoutParams.width = photoLinearLayoutWidth;
                                appListItemLayoutParams.height = photoLinearLayoutHeight;
                                cardPhotoLinearLayout_refresh.setLayoutParams(appListItemLayoutParams);
                                cardPhotoLinearLayout_refresh.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                }

            });

        } else {
            // With no usable logo, the image manager puts the default drawable on the avatar, and
            // no layout is tagged or added to the tracking lists for this bind.
            imageManager.cacheResourceImage(new ImageWrapper(starLogoImageView),
                    R.drawable.idol_userinfo_avatar_default);

        }
    }
}
