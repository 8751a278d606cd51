/*
 * Hosts the discovery tab's top section: it inflates a layout with a status bar area, title bar
 * and search box, wires their clicks, and embeds one MainFragmentMainFoundNew child in the
 * rl_fragment container. The child is reused if the child fragment manager already holds one, as
 * after the framework restores state, so recreating the view does not stack a second copy. A
 * page-view report is sent each time the view is created. Refresh requests arriving through
 * RefreshListener are forwarded to that child.
 */
package com.ixrivex.android.activity.maintab.fragment.found;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.JumpUtil;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.util.HashMap;

public class MainFragmentMainFoundMain extends Fragment implements RefreshListener {
    private static final String TAG = "MainFragmentMainFoundMain";
    /**
     * Application context set in onCreateView; it stays null until the view has been created, and
     * the search click handler reads it.
     */
    private Context context;

    private RelativeLayout titlebarStatusbarRelativeLayout;
    private RelativeLayout titlebarRelativeLayout;
    private TextView titleTextView;
    private LinearLayout searchLinearLayout;
 
    /**
     * Screen density and pixel size, filled in onCreateView from the resources' display metrics.
     */
    private float density;
    private int deviceWidth;
    private int deviceHeight;

    /**
     * Child fragment shown inside rl_fragment; null until onCreateView sets it, which refresh
     * checks for.
     */
    private MainFragmentMainFoundNew mainFragmentMainFound;

    private View mView;

    /**
     * Creates the fragment with no arguments; the overload below attaches the given bundle
     * instead.
     */
    public static MainFragmentMainFoundMain newInstance() {
        final MainFragmentMainFoundMain fragment = new MainFragmentMainFoundMain();
        return fragment;
    }

    public static MainFragmentMainFoundMain newInstance(Bundle args) {
        MainFragmentMainFoundMain fragment = new MainFragmentMainFoundMain();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onCreate>>>>");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onCreateView>>>>>>");
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        context = getActivity().getApplicationContext();
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // container; the fragment framework attaches the returned view itself.
        mView = inflater.inflate(R.layout.main_fragment_tab_found_new_main, null);

        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        deviceWidth = dm.widthPixels;
        deviceHeight = dm.heightPixels;
        
        titlebarStatusbarRelativeLayout = (RelativeLayout) mView.findViewById(R.id.title_bar_statusbar);
        titlebarRelativeLayout = (RelativeLayout) mView.findViewById(R.id.title_bar);
        titleTextView = (TextView) mView.findViewById(R.id.tv_title);
        searchLinearLayout = (LinearLayout) mView.findViewById(R.id.ll_search);



        titlebarStatusbarRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>++++++titlebarStatusbarRelativeLayout onClick>>>>");
            }
        });

        titlebarRelativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>++++++titlebarRelativeLayout onClick>>>>");

                if (IdolGlobalConfig.DEBUG) {

                }
            }
        });

        searchLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>++++++searchLinearLayout onClick>>>>");
                // Opens search through the application context stored in onCreateView.
                JumpUtil.jumpToSearchAc(context, 0, null, 2);
            }
        });

        // Looks for a child already placed in the container, for example one restored after a
        // configuration change, so only one instance ends up there.
        Fragment existingFragment = getChildFragmentManager().findFragmentById(R.id.rl_fragment);
        if (existingFragment instanceof MainFragmentMainFoundNew) {
            mainFragmentMainFound = (MainFragmentMainFoundNew) existingFragment;
        } else {
            mainFragmentMainFound = MainFragmentMainFoundNew.newInstance();
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost that the add may be missing if the activity is later restored from that
            // saved state.
            getChildFragmentManager().beginTransaction().add(R.id.rl_fragment, mainFragmentMainFound).commitAllowingStateLoss();
        }



        // A reporting failure is caught and printed, so analytics errors do not stop the view from
        // being returned.
        try {
            ReportApi.mtaRequst(new HashMap<>(), "MainHomepagefound_homepage");
        } catch (Exception e) {
            e.printStackTrace();
        }


        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onViewCreated>>>>");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.LOG(TAG, ">>>>++++++onActivityCreated>>>>");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.LOG(TAG, ">>>>++++++onResume>>>>");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.LOG(TAG, ">>>>++++++onDestroyView>>>>");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG(TAG, ">>>>++++++onDestroyView>>>>");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG(TAG, ">>>>++++++onDestroy>>>>");
    }
    


	@Override
	public void refresh() {
		Logs.d("fragment refresh");
		if (mainFragmentMainFound != null) {
			mainFragmentMainFound.refresh();
		}
	}


}
