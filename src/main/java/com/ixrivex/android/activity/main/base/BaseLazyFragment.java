/*
 * A base fragment that inflates the layout from getLayoutResId, binds it with ButterKnife, and
 * hands the created view to finishCreateView. It turns each setUserVisibleHint call into an
 * onVisible or onInvisible hook. setUserVisibleHint can arrive before onCreateView, so overrides
 * may run before the views exist. The type string, update and refreshData are optional hooks, and
 * refreshData returns false by default.
 */
package com.ixrivex.android.activity.main.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixrivex.android.activity.maintab.fragment.homepage.HomepageRefreshProgressListener;

public abstract class BaseLazyFragment extends Fragment {
    private View parentView;
    
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        
        // Reads the hint back through getUserVisibleHint after super stores it, so exactly one of
        // the two hooks runs per call.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }
    
    protected void onVisible() {

    }
    
    protected void onInvisible() {

    }

    public abstract void finishCreateView(View view, Bundle savedInstanceState);
    public abstract int getLayoutResId();

	public void update(Bundle bundle) {
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public boolean refreshData(HomepageRefreshProgressListener homepageRefreshProgressListener, boolean showProgress) {
		return false;
	}
}
