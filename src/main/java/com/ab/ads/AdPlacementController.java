/*
 * Tracks an integer state for each ad placement id and reports results to a Callback2 listener.
 * The constructor seeds every id with state 0. dispatchResult can move placements from state 1 to
 * 3 before notifying the listener. setState writes either one id or, when the id is empty, the
 * whole group.
 */
package com.ab.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.ab.ads.network.listener.RequestListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdPlacementController implements RequestListener {
    public static final String TAG = "c";

    public interface Callback2 {
        void onResult(AdPlacementController controller, AdError2 adError2);
        void onFinish();
    }

    private WeakReference<Activity> activityRef;
    private List<String> placementIds;
    /**
     * Keyed by placement id, so duplicate ids in the list collapse into one entry.
     */
    private Map<String, Integer> placementStates;
    private boolean joint;
    /**
     * The listener is held both weakly and strongly; dispatchResult reads only the weak reference.
     */
    private WeakReference<Callback2> listenerRef;
    private Callback2 listener;
    private JSONObject extras;

    public AdPlacementController(Activity activity, List<String> placementIds, boolean joint, Callback2 listener) {
        this.activityRef = new WeakReference<>(activity);
        this.placementIds = placementIds;
        this.joint = joint;
        this.listenerRef = new WeakReference<>(listener);
        // initPlacements must run before setState, which uses placementStates without a null
        // check.
        init();
        initPlacements(placementIds);
        this.listener = listener;
    }

    /* *
     * 初始化placement的状态值
     *
     */

    private void initPlacements(List<String> placementIds) {
        placementStates = new HashMap<>();
        // A null list throws NullPointerException here, inside the constructor.
        for (String placementId : placementIds) {
            placementStates.put(placementId, 0);
        }
    }

    private void init() {

    }

    @Override
    public void response(int requestCode, Object tag, String place, Object msg) {

    }

    @Override
    public void fail(int requestCode, String place, int message, Object tag, Exception response) {

    }

    /**
     * 未知的placement返回3
     */
    public int getState(String placementId) {
        // For example, with ids [a, b], getState("a") is 0 right after construction, while
        // getState("c") falls through to 3.
        if (this.placementStates != null && this.placementStates.get(placementId) != null) {
            return this.placementStates.get(placementId);
        }

        return 3;
    }

    public List<String> getPlacementIds() {
        return this.placementIds;
    }

    /**
     * Only placements currently in state 1 are reset, and the listener is then called if it has
     * not been collected. adError2 must be non-null because its code is read afterwards.
     */
    public void dispatchResult(AdError2 adError2, String placementId, boolean resetState) {
        if (resetState && TextUtils.isEmpty(placementId)) {
            // An empty or null id means the whole group, so every placement in state 1 is reset.
            for (String id : this.placementIds) {
                if (getState(id) == 1) {
                    setState(id, 3);
                }
            }
        } else if (getState(placementId) == 1 && resetState) {
            setState(placementId, 3);
        }
        Callback2 callback = getListenerRef().get();
        if (callback != null) {
            callback.onResult(this, adError2);
        }
        if (adError2.getCode() != 2
                && adError2.getCode() != 7
                    && adError2.getCode() != 1
                        && adError2.getCode() != 8
                            && adError2.getCode() != 4
                                && adError2.getCode() != 3
                                    && adError2.getCode() != 5)
        {
            adError2.getCode();
        }
    }

    public void onRelease() {

    }

    public void setState(String placementId, int state) {
        // For example, with ids [a, b], setState("", 2) writes 2 to both ids, while setState("c",
        // 2) adds a new entry for c.
        if (TextUtils.isEmpty(placementId)) {
            for (String id : this.placementIds) {
                this.placementStates.put(id,state);
            }
        } else {
            placementStates.put(placementId, state);
        }
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public boolean isJoint() {
        return this.joint;
    }

    public WeakReference<Callback2> getListenerRef() {
        return this.listenerRef;
    }

    public Callback2 getListener() {
        return this.listener;
    }

    public void release() {
        onRelease();
    }

}
