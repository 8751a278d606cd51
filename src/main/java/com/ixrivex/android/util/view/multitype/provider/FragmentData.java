package com.ixrivex.android.util.view.multitype.provider;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * One row of a MultiTypeView that shows a whole fragment: the fragment's class, the tag it is
 * added under and the arguments it gets. The ItemBinderFactory creates (or finds again by tag) the
 * fragment when the row is shown; getFragment returns it from then on, and null before.
 */
public class FragmentData {

    private final Class<? extends Fragment> fragmentClass;
    private final String key;
    private final Bundle arguments = new Bundle();
    private Fragment fragment;

    public FragmentData(Class<? extends Fragment> fragmentClass, String key) {
        this.fragmentClass = fragmentClass;
        this.key = key;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Set by the ItemBinderFactory once the fragment exists. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    /** The tag the fragment is added under. */
    public String getKey() {
        return key;
    }

    /** The arguments the fragment is created with. */
    public Bundle getArguments() {
        return arguments;
    }

    public void putAll(Bundle bundle) {
        if (bundle != null) {
            arguments.putAll(bundle);
        }
    }

    public void putInt(String key, int value) {
        arguments.putInt(key, value);
    }

    public void putString(String key, String value) {
        arguments.putString(key, value);
    }

    public void putParcelable(String key, Parcelable value) {
        arguments.putParcelable(key, value);
    }
}
