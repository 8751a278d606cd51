/*
 * Collects permission names without duplicates, splits them into granted and missing, and reports
 * through a PermissionRequestListener. When nothing is missing, or the platform is below Android
 * 6, the listener is called at once on the calling thread. Otherwise a retained headless
 * RequestFragment is found by tag or added, and the results map already holding the granted
 * entries is handed to it. The fragment records the user's answers in that map and calls the
 * listener. Each request call produces at most one callback, either onGrant or onCancel.
 */
package com.ixrivex.android.ezpermission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small runtime permission helper: checks permissions and asks the user for missing ones through a
 * headless fragment added to the calling activity.
 */
public class EasyPermission {

    /**
     * The fixed tag lets requestOnActivity find a fragment added earlier and reuse it instead of
     * stacking a second one.
     */
    private static final String FRAGMENT_TAG = "com.ixrivex.android.ezpermission.request";
    private static final int REQUEST_CODE = 0x1e;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    /**
     * True only if every given permission is granted to the app.
     */
    public static boolean isPermissionGrant(Context context, String... permissions) {
        // A null context or null array counts as not granted, while an empty array passes because
        // the loop never runs.
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public EasyPermission addPermissions(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                // For example addPermissions("a", "", "a", null) leaves only "a".
                if (!TextUtils.isEmpty(permission) && !this.permissions.contains(permission)) {
                    this.permissions.add(permission);
                }
            }
        }
        return this;
    }

    /**
     * Asks for the added permissions that are not granted yet; the listener gets the result of all added
     * permissions.
     */
    public void request(PermissionRequestListener listener) {
        if (listener == null) {
            return;
        }
        // Granted permissions go in first, in the order added, and the missing ones follow once
        // resolved; with a and b added and only b granted, the listener sees b before a.
        Map<String, GrantResult> results = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (isPermissionGrant(activity, permission)) {
                results.put(permission, GrantResult.GRANT);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGrant(results);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6 permissions are fixed at install time: what is missing stays denied.
            for (String permission : missing) {
                results.put(permission, GrantResult.DENIED);
            }
            listener.onGrant(results);
            return;
        }
        // A null activity reaches here with every permission missing, since isPermissionGrant is
        // false for a null context; from Android 6 the caller gets onCancel naming only the first
        // missing permission.
        if (activity == null || activity.isFinishing()) {
            listener.onCancel(missing.get(0));
            return;
        }
        requestOnActivity(missing, results, listener);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestOnActivity(List<String> missing, Map<String, GrantResult> results,
                                   PermissionRequestListener listener) {
        FragmentManager fm = activity.getFragmentManager();
        Fragment old = fm.findFragmentByTag(FRAGMENT_TAG);
        RequestFragment fragment;
        // A reused fragment has its stored listener and results replaced by the next ask, so a
        // request still waiting for an answer loses its callback.
        if (old instanceof RequestFragment) {
            fragment = (RequestFragment) old;
        } else {
            fragment = new RequestFragment();
            // commitAllowingStateLoss lets the add go through after the activity saved its state,
            // and executePendingTransactions runs it now so the fragment is attached before ask
            // calls requestPermissions.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        fragment.ask(missing.toArray(new String[missing.size()]), results, listener);
    }

    /**
     * Headless fragment that puts the system permission dialog and hands back its answer.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static class RequestFragment extends Fragment {

        private Map<String, GrantResult> results;
        private PermissionRequestListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance across configuration changes such as rotation keeps the
            // listener and results stored by ask until the answer arrives.
            setRetainInstance(true);
        }

        void ask(String[] permissions, Map<String, GrantResult> results, PermissionRequestListener listener) {
            this.results = results;
            this.listener = listener;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            PermissionRequestListener callback = listener;
            Map<String, GrantResult> answer = results;
            // Fields are cleared before calling back, so a repeated result cannot reach the
            // listener twice and the fragment stops holding it.
            listener = null;
            results = null;
            // An empty result means the request was interrupted; onCancel then gets the names
            // joined by commas, such as "a,b", or "" when no names came back.
            if (permissions == null || grantResults == null || grantResults.length == 0) {
                // The request was interrupted before the user answered.
                callback.onCancel(permissions == null ? "" : TextUtils.join(",", Arrays.asList(permissions)));
                return;
            }
            // Bounded by both arrays; answers join the granted entries already in the map, so
            // onGrant sees every requested permission.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                answer.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED
                        ? GrantResult.GRANT : GrantResult.DENIED);
            }
            callback.onGrant(answer);
        }
    }
}
