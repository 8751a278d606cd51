/*
 * Settings screen fragment that shows a row of tab labels, each with an underline view, above a
 * ViewPager of two or three child fragments. onViewCreated reads the login state to decide whether
 * the social page exists, fills pagerItemList, and attaches the inner adapter. It then uses the
 * from value, stored through setFrom before the view is built, to choose the first page and
 * highlight its tab. Tab clicks and page swipes both restyle the row: the chosen tab gets white
 * text and a visible line, and the others get the half-transparent colour and a hidden line. The
 * lockscreen tab is only ever dimmed, and the return bar finishes the hosting activity.
 */
package com.ixrivex.android.activity.main.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StarWithWeiboItem;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

public class ModifyNotifySettingFragment extends Fragment {

    private static final String TAG = "ModifyNotifySettingFragment";

    /**
     * Entry code read once in onViewCreated. 10074, 10076 and 10077 open page 0, 10071 opens page
     * 1 and 10075 opens page 2. Any other value, including the default 0, leaves the pager on page
     * 0 with no tab restyled by code.
     */
    private int from = 0;
    private View setLineView, notifyLineView, socialLineView,lockscreenLineView;
    private TextView setTextView, notifyTextView, socialTextView,lockscreenTextView;
    private LinearLayout returnLinearLayout;
    private ViewPager mPager;
    private Context context;
    private final static int SET_PAGE = 0;
    private final static int NOTIFY_PAGE = 1;
    private final static int SOCIAL_PAGE = 2;
    /**
     * Backing list for the adapter. Insertion order Set, Notify, Social fixes the page indexes 0,
     * 1 and 2 that the click handlers and onPageSelected use.
     */
    private ArrayList<Fragment> pagerItemList = new ArrayList<Fragment>();
    /**
     * Holds whatever setStarWithWeiboItemArrayList stored, or the empty list made here if the
     * setter was never called.
     */
    private ArrayList<StarWithWeiboItem> starWithWeiboItemArrayList = new ArrayList<StarWithWeiboItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigns the field through its own getter, so the reference stays what it already was.
        starWithWeiboItemArrayList = this.getStarWithWeiboItemArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layoutView = null;
        // Inflated with a null root, so the XML root's layout_ attributes are not resolved against
        // the container.
        layoutView = inflater.inflate(R.layout.main_activity_modify_setting_new, null);
        return layoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Application context, used only to look up colours in the listeners below.
        context = this.getActivity().getApplicationContext();

        // Every view looked up here is dereferenced later without a null check, so each id must
        // exist in the inflated layout.
        returnLinearLayout = (LinearLayout) view.findViewById(R.id.ll_actionbar_return);
        setTextView = (TextView) view.findViewById(R.id.tv_setting_set);
        notifyTextView = (TextView) view.findViewById(R.id.tv_notify);
        socialTextView = (TextView) view.findViewById(R.id.tv_social);
        lockscreenTextView = (TextView) view.findViewById(R.id.tv_lockscreen);
        setLineView = view.findViewById(R.id.view_setting_set_line);
        notifyLineView = view.findViewById(R.id.view_notify_line);
        socialLineView = view.findViewById(R.id.view_social_line);
        lockscreenLineView = view.findViewById(R.id.view_lockscreen_line);

        mPager = (ViewPager) view.findViewById(R.id.viewpager);

        //如果没登陆则没有社交tab页
        if (UserParamSharedPreference.getInstance()
                .getUserLoginState(context) != 1) {
            // Any login state other than 1 takes this branch. The social label is INVISIBLE rather
            // than GONE, so it keeps its slot in the tab row.
            notifyTextView.setVisibility(View.VISIBLE);
            socialTextView.setVisibility(View.INVISIBLE);

            pagerItemList.add(new ModifyNotifySettingFragmentSet());
            pagerItemList.add(new ModifyNotifySettingFragmentNotify());
        } else {
            notifyTextView.setVisibility(View.VISIBLE);
            socialTextView.setVisibility(View.VISIBLE);

            // Logged-in users get a third page, so index 2 maps to the social fragment.
            pagerItemList.add(new ModifyNotifySettingFragmentSet());
            pagerItemList.add(new ModifyNotifySettingFragmentNotify());
            pagerItemList.add(new ModifyNotifySettingFragmentSocial());
        }

        // Must follow the list fill because getCount returns its size. The child fragment manager
        // is used because the pages are nested inside this fragment.
        mPager.setAdapter(new ViewpagerFragmentPagerAdapter(getChildFragmentManager()));

        // Reads the value passed to setFrom, so the caller has to set it before the view is
        // created.
        from = this.getFrom();
        // For example, from == 10071 skips this branch, shows the notify line, dims the set label
        // and moves the pager to index 1.
        if (from == 10074) {
            setTextView.setTextColor(context.getResources().getColor(R.color.white));
            setLineView.setVisibility(View.VISIBLE);
            mPager.setCurrentItem(0);
        } else if (from == 10071) {
            notifyLineView.setVisibility(View.VISIBLE);
            notifyTextView.setTextColor(context.getResources().getColor(R.color.white));
            setLineView.setVisibility(View.INVISIBLE);
            setTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
            mPager.setCurrentItem(1);
        } else if (from == 10075) {
            socialTextView.setTextColor(context.getResources().getColor(R.color.white));
            socialLineView.setVisibility(View.VISIBLE);
            setLineView.setVisibility(View.INVISIBLE);
            setTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
            mPager.setCurrentItem(2);
        } else if (from == 10076){
            setTextView.setTextColor(context.getResources().getColor(R.color.white));
            setLineView.setVisibility(View.VISIBLE);
            mPager.setCurrentItem(0);
        } else if(from == 10077){
            setTextView.setTextColor(context.getResources().getColor(R.color.white));
            setLineView.setVisibility(View.VISIBLE);
            mPager.setCurrentItem(0);
        }

        // Each tab click restyles all four labels, then moves the pager. The move fires
        // onPageSelected, which applies the same styling again.
        setTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTextView.setTextColor(context.getResources().getColor(R.color.white));
                setLineView.setVisibility(View.VISIBLE);
                notifyLineView.setVisibility(View.INVISIBLE);
                notifyTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                socialLineView.setVisibility(View.INVISIBLE);
                socialTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                lockscreenLineView.setVisibility(View.INVISIBLE);
                lockscreenTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                mPager.setCurrentItem(0);
            }
        });
        // Selects page 1, the notify fragment, in both login states.
        notifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyLineView.setVisibility(View.VISIBLE);
                notifyTextView.setTextColor(context.getResources().getColor(R.color.white));
                setTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                setLineView.setVisibility(View.INVISIBLE);
                socialLineView.setVisibility(View.INVISIBLE);
                socialTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                lockscreenLineView.setVisibility(View.INVISIBLE);
                lockscreenTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                mPager.setCurrentItem(1);
            }
        });
        // The label is INVISIBLE when logged out, so this handler is reached only by a logged-in
        // user who sees it.
        socialTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialTextView.setTextColor(context.getResources().getColor(R.color.white));
                socialLineView.setVisibility(View.VISIBLE);
                notifyLineView.setVisibility(View.INVISIBLE);
                notifyTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                setLineView.setVisibility(View.INVISIBLE);
                setTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                lockscreenLineView.setVisibility(View.INVISIBLE);
                lockscreenTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                mPager.setCurrentItem(2);

            }
        });
        // Closes the whole hosting activity, not just this fragment.
        returnLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyNotifySettingFragment.this.getActivity().finish();
            }
        });
        // Registered after the initial setCurrentItem, so that first jump does not reach this
        // listener. The from branches style the first tab themselves.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(final int position) {
                // Handles swipes, which bypass the label click handlers. Each branch resets every
                // other tab, so at most one tab is highlighted at a time.
                if (position == 0) {
                    setTextView.setTextColor(context.getResources().getColor(R.color.white));
                    setLineView.setVisibility(View.VISIBLE);
                    notifyLineView.setVisibility(View.INVISIBLE);
                    notifyTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                    socialLineView.setVisibility(View.INVISIBLE);
                    socialTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                    lockscreenLineView.setVisibility(View.INVISIBLE);
                    lockscreenTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));

                } else if (position == 1) {
                    notifyLineView.setVisibility(View.VISIBLE);
                    notifyTextView.setTextColor(context.getResources().getColor(R.color.white));
                    setTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                    setLineView.setVisibility(View.INVISIBLE);
                    socialLineView.setVisibility(View.INVISIBLE);
                    socialTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                    lockscreenLineView.setVisibility(View.INVISIBLE);
                    lockscreenTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                }
                else if (position == 2) {
                    socialLineView.setVisibility(View.VISIBLE);
                    socialTextView.setTextColor(context.getResources().getColor(R.color.white));
                    setTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                    setLineView.setVisibility(View.INVISIBLE);
                    notifyLineView.setVisibility(View.INVISIBLE);
                    notifyTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                    lockscreenLineView.setVisibility(View.INVISIBLE);
                    lockscreenTextView.setTextColor(context.getResources().getColor(R.color.textview_color_white_transparent_50));
                }
            }

            // Required by the listener interface. Nothing here depends on scroll offsets or scroll
            // state.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * These lifecycle overrides only call through to Fragment and add no behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public int getFrom() {
        return from;
    }

    /**
     * Has effect only if called before onViewCreated, which reads from once.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Inner class, so it reads the enclosing fragment's pagerItemList directly.
     */
    public class ViewpagerFragmentPagerAdapter extends FragmentPagerAdapter {
        public ViewpagerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Logs on every call. ViewPager can query the count often, for example during layout.
            Logger.LOG(TAG, ">>>>>>++++++ViewpagerFragmentPagerAdapter getCount ==");
            return pagerItemList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // 越界时回退到第一页
            if (position < pagerItemList.size()) {
                // Returns the instance built in onViewCreated. FragmentPagerAdapter calls getItem
                // only when no fragment for that position is already attached.
                Fragment pagerItem = pagerItemList.get(position);
                return pagerItem;
            } else {
                // With two pages, position 2 returns the Set fragment. An empty list would throw
                // here.
                Fragment pagerItem = pagerItemList.get(0);
                return pagerItem;
            }

        }

    }

    /**
     * Read once in onCreate. Nothing else in this file uses it.
     */
    public ArrayList<StarWithWeiboItem> getStarWithWeiboItemArrayList() {
        return starWithWeiboItemArrayList;
    }

    /**
     * Stores the reference as given. To affect onCreate, it must be called before the fragment is
     * created.
     */
    public void setStarWithWeiboItemArrayList(ArrayList<StarWithWeiboItem> starWithWeiboItemArrayList) {
        this.starWithWeiboItemArrayList = starWithWeiboItemArrayList;
    }

}
