/*
 * Shows one star's social feed by wrapping HomepagesocialFragmentRecyclerView as a child fragment.
 * onCreate reads the star from the starInfoListItem argument. finishCreateView then builds the
 * child only if the star and its name are present, and wires the return and screen buttons. The
 * child reports back through refreshscreenButton, which shows or hides the screen icon from the
 * child's initIdolscreen result, and tapping the screen icon opens the child's dialog.
 */
package com.ixrivex.android.activity.main.social;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;
import com.ixrivex.android.activity.maintab.fragment.homepage.HomepagesocialFragmentRecyclerView;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.util.logger.Logger;

public class MainPersonalStarsocialPageFragment extends BaseLazyFragment {
    private static final String TAG = "MainPersonalStarsocialPageFragment";
    View fragment;

    LinearLayout actionbarReturnLinearLayout;
    TextView titleTextView;
    ImageView mIvscreenImageView;

    LinearLayout titlebarLinearLayout;
    RelativeLayout titlebarRelativeLayout;

    private StarInfoListItem starInfoListItem;

    private HomepagesocialFragmentRecyclerView homepagesocialFragmentRecyclerView;


    /**
     * Creates the fragment with no arguments, so starInfoListItem stays null and no feed child is
     * added.
     */
    public static MainPersonalStarsocialPageFragment newInstance() {

        MainPersonalStarsocialPageFragment fragment = new MainPersonalStarsocialPageFragment();
        return fragment;
    }

    public static MainPersonalStarsocialPageFragment newInstance(Bundle bundle) {

        MainPersonalStarsocialPageFragment fragment = new MainPersonalStarsocialPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the star stays null, and finishCreateView skips the feed.
        if (getArguments() != null) {
            Logger.LOG(TAG, ">>>>>>>>>>>>>>>++++++getArguments != null>>>>>>");
            starInfoListItem = getArguments().getParcelable("starInfoListItem");
            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem ==" + starInfoListItem);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onCreateView++++++>>>>");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++onViewCreated++++++>>>>");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        Logger.LOG(TAG, ">>>>++++++getLayoutResId++++++>>>>");
        return R.layout.main_fragment_tab_star_personal_home_page_main_social;
    }

    @Override
    public void finishCreateView(View fragment, Bundle savedInstanceState) {
        Logger.LOG(TAG, ">>>>++++++finishCreateView++++++>>>>");
        // A star whose name is null is treated like a missing star: no feed is added, and the
        // screen icon then does nothing when tapped.
        if (starInfoListItem != null && starInfoListItem.getName() != null) {
            Logger.LOG(TAG, ">>>>>>++++++starInfoListItem !=null>>>>>>");
            Bundle arguments = new Bundle();
            // The child gets onIdolsocial set to true, the star's sid as starid, and the star
            // itself.
            arguments.putBoolean("onIdolsocial", true);
            arguments.putInt("starid", starInfoListItem.getSid());
            arguments.putParcelable("starInfoListItem", starInfoListItem);

            homepagesocialFragmentRecyclerView = HomepagesocialFragmentRecyclerView.newInstance(arguments, new HomepagesocialFragmentRecyclerView.SocialFragmentscreenListener() {
                @Override
                public void refreshscreenButton() {
                    updateSocialFragmentRecyclerViewscreenButton();
                }
            });

            FragmentManager childFragmentManager = getChildFragmentManager();
            // replace keeps a single child in rl_fragment even if this runs again, and
            // commitAllowingStateLoss avoids an exception when state was already saved.
            childFragmentManager.beginTransaction().replace(R.id.rl_fragment, homepagesocialFragmentRecyclerView).commitAllowingStateLoss();
        }

        actionbarReturnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>actionbarReturnLinearLayout onClick>>>>>");
                // Return closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mIvscreenImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Logger.LOG(TAG, ">>>>>>mIvscreenImageView onClick>>>>>");
                // The child exists only when a named star was given, so otherwise the tap is
                // ignored.
                if(homepagesocialFragmentRecyclerView != null){
                    homepagesocialFragmentRecyclerView.showIdolDialog();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        Logger.LOG(TAG, ">>>>++++++onDestroy++++++>>>>");
        super.onDestroy();

    }

    /**
     * Called by the child through SocialFragmentscreenListener. GONE also frees the icon's layout
     * space, unlike INVISIBLE, and nothing happens before the child exists.
     */
    private void updateSocialFragmentRecyclerViewscreenButton(){
        if(homepagesocialFragmentRecyclerView != null){
            if(homepagesocialFragmentRecyclerView.initIdolscreen()){
                mIvscreenImageView.setVisibility(View.VISIBLE);
            }else{
                mIvscreenImageView.setVisibility(View.GONE);
            }
        }
    }
}
