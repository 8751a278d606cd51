/*
 * Holds one native ad's data and placement ID, builds its video view, and wires up click and
 * exposure reporting. A caller sets the placement ID, the ad data and a NativeAdLoader reporter,
 * then calls registerViewForInteraction. That call puts a click listener on each supplied view and
 * reports exposure through the loader. Only placementId and adData are written to a Parcel, so the
 * reporter, listener, video reference and policy are absent after unparceling.
 */
package com.ab.ads.abnativead;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.utils.Logger2;
import com.ab.ads.view.NativeVideoView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public class ABAdNative implements Parcelable {

    final static String TAG = "ABAdNative";
    String placementId;
    ABAdData adData;
    NativeAdLoader showReporter;
    private ABAdInteractionListener interactionListener;
    WeakReference<NativeVideoView> videoViewRef;
    ABAdNativeVideoPolicy videoPolicy;

    public ABAdNative() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, placement ID first and then ad data;
     * changing one side alone would misread the Parcel.
     */
    protected ABAdNative(Parcel in) {

        placementId = in.readString();
        adData = in.readParcelable(ABAdData.class.getClassLoader());
    }

    /***
     * 获取视频广告视图
     * @param activity 上下文
     * @param videoPolicy 视频播放策略对象
     * @return
     */
    public View createVideoView(Activity activity, ABAdNativeVideoPolicy videoPolicy) {
        this.videoPolicy = videoPolicy;
        NativeVideoView videoView = new NativeVideoView(activity, getAdData(), videoPolicy);
        // The view is held only weakly, so this object does not keep the view or its Activity
        // alive; the caller must keep the returned view.
        videoViewRef = new WeakReference<>(videoView);

        return videoView;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * clickViews and listener must be non-null, because the loop dereferences the map and onAdShow
     * is called on the listener at the end. A null view inside the map also throws.
     */
    public void registerViewForInteraction(ViewGroup adContainer, Map<ClickType, View> clickViews, ABAdInteractionListener listener) {

        interactionListener = listener;

        // 对可操作区域设置点击监听
        Iterator iterator = clickViews.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<ClickType, View> entry = (Map.Entry<ClickType, View>) iterator.next();
            View clickView = entry.getValue();
            // Each listener carries this ad, the map entry (and so its ClickType), the view and
            // the caller's listener, so a click can be attributed to its region.
            clickView.setOnClickListener(new AdNativeClickListener(
                    ABAdNative.this,
                    entry,
                    clickView,
                    listener
            ));
        }

        Logger2.errorTagged(ABAdNative.TAG,"------------PlacementId----------"+placementId, true);

        // 触发展示上报 onAdShow 回调
        NativeAdLoader showReporter = getShowReporter();
        // This local shadows the field but reads the same value. Exposure is reported only when
        // both a reporter and a placement ID have been set.
        String placementId = getPlacementId();
        if (showReporter != null && placementId != null) {
            showReporter.onExpose(adContainer, placementId);
        }
        // Fired with null whether or not exposure was reported.
        listener.onAdShow(null);
    }

    public void setAdData(ABAdData adData) {
        this.adData = adData;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoader getShowReporter() {
        return this.showReporter;
    }

    public void setShowReporter(NativeAdLoader showReporter) {
        this.showReporter = showReporter;
    }

    public ABAdData getAdData() {
        return adData;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the Parcel constructor.
        dest.writeString(placementId);
        dest.writeParcelable(adData, 0);
    }


    /**
     * Required by Parcelable so instances can be rebuilt from a Parcel.
     */
    public static final Creator<ABAdNative> CREATOR = new ABAdNativeCreator();
}
