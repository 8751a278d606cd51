/*
 * Intro dialog that pages between two tip images, with a caption and two dot indicators that
 * follow the selected page. `onCreate` sizes the root to the screen width and sizes the pager from
 * the screen width, then installs the two-page adapter and the close, confirm and page listeners.
 */
package com.ixrivex.android.activity.main.ranklist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.util.ViewUtil;

public class StarRankListIntroDialog extends Dialog {
    private RelativeLayout rootView;
    private ImageView ivClose;
    private TextView tvSure;
    private ViewPager viewPager;
    /**
     * Always has exactly two pages, each a full-size image built in code.
     */
    class RankPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            // The view is added to the container before its layout params are read; until it has a
            // parent, `getLayoutParams` returns null and setting the width below would throw.
            container.addView(imageView);
            if (position == 0) {
                imageView.setImageResource(R.drawable.ic_rank_tip1);
            } else if (position == 1) {
                imageView.setImageResource(R.drawable.ic_rank_tip2);
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(layoutParams);
            return imageView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed on destroy, so each revisit builds a new image view.
            container.removeView((View) object);
        }

    }

    private TextView tvTip;

    private ImageView ivDot1;
    private ImageView ivDot2;

    /**
     * Only this constructor hides the title and makes the window background transparent; the other
     * two keep the defaults of the theme they are given.
     */
    public StarRankListIntroDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public StarRankListIntroDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StarRankListIntroDialog(Context context, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or the casts and later calls fail.
        setContentView(R.layout.rank_list_dialog);

        rootView = (RelativeLayout) findViewById(R.id.rl_root);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvSure = (TextView) findViewById(R.id.tv_sure);

        viewPager = (ViewPager) findViewById(R.id.vp_viewpager);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        ivDot1 = (ImageView) findViewById(R.id.iv_dot_1);
        ivDot2 = (ImageView) findViewById(R.id.iv_dot_2);


        int[] screenSize = ViewUtil.getScreenSize();
        ViewGroup.LayoutParams rootViewLayoutParams = rootView.getLayoutParams();
        // The root is forced to the full screen width; the first element of `getScreenSize` is
        // used as the width.
        rootViewLayoutParams.width = screenSize[0];
        rootView.setLayoutParams(rootViewLayoutParams);

        // The pager is 48 dp narrower than the screen, with a width-to-height ratio of 1.3. For
        // example, a 1080 px screen at density 3 gives 1080 - 144 = 936 px wide and 936 / 1.3 =
        // 720 px high.
        int viewPagerWidth = screenSize[0] - ViewUtil.dipToPx(getContext(), 48);
        double viewPagerHeight = (double) viewPagerWidth / 1.3f;
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = viewPagerWidth;
        layoutParams.height = (int) viewPagerHeight;
        viewPager.setLayoutParams(layoutParams);
        RankPagerAdapter pagerAdapter = new RankPagerAdapter();
        viewPager.setAdapter(pagerAdapter);


        addListener();

    }

    private void addListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close icon and the confirm button simply dismiss the dialog.
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Caption and dots change only when a page is selected, so the state shown before
                // the first swipe comes from the layout itself.
                if (i == 0) {
                    tvTip.setText(R.string.rank_tip_1);
                    ivDot1.setImageResource(R.drawable.rank_dot_p);
                    ivDot2.setImageResource(R.drawable.rank_dot_n);
                } else if (i == 1) {
                    tvTip.setText(R.string.rank_tip_2);
                    ivDot1.setImageResource(R.drawable.rank_dot_n);
                    ivDot2.setImageResource(R.drawable.rank_dot_p);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


}
