/*
 * Shows a month's itinerary items in a horizontal pager that wraps around, with a "see more" page
 * at the end. update turns the items into StrokeEntity objects, start builds one view per page,
 * and setData binds the adapter and moves to the first real page. Wrapping uses two extra copy
 * pages, one at each end. When the pager comes to rest on a copy or starts dragging from one,
 * onPageScrollStateChanged jumps to the matching real page, using the currentItem recorded by
 * onPageSelected.
 */
package com.ixrivex.android.activity.main.feedad.stroke;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.feedad.StrokeEntity;
import com.ixrivex.android.activity.main.feedad.StrokeViewPager;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.util.ViewUtil;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;
import java.util.List;

public class StrokeContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private Context context;
    /**
     * Number of real pages, including the "see more" entry; the pager holds count + 2 views.
     */
    private int count = 0;  //总个数
    /**
     * Pager index of the selected page. onPageSelected updates it, and it is read when scrolling
     * stops or a drag starts.
     */
    private int currentItem;//当前下标

    private StrokeViewPager viewPager;
    private List<StrokeEntity> strokeEntities = new ArrayList<>();
    /**
     * Views in pager order, where index 0 and index count + 1 are the copies; the adapter reads
     * pages directly from this list.
     */
    private List<View> strokeViews = new ArrayList<>();
    private StrokePagerAdapter strokePagerAdapter;

    public StrokeContainer(Context context) {
        this(context, null);
    }

    public StrokeContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.stroke_container, this, true);
        viewPager = (StrokeViewPager) view.findViewById(R.id.strokeViewPager);
    }

    /**
     * 设置数据
     */
    public void update(List<StarPlanMonthListItem> list, int starId, String starName, String systemTime) {
        // Both lists are cleared first because setViewList only appends; calling start again
        // without update would add another count + 2 views.
        strokeEntities.clear();
        strokeViews.clear();
        if (list != null) {
            for (StarPlanMonthListItem item : list) {
                StrokeEntity entity = new StrokeEntity();
                entity.starPlanMonthListItem = item;
                entity.systemTime = systemTime;
                entity.starId = starId;
                entity.starName = starName;
                entity.isMore = false;
                strokeEntities.add(entity);
            }

            // The "see more" entity has no item and is added only when there is at least one item,
            // so an empty list produces no pages.
            if (!list.isEmpty()) {
                StrokeEntity entity = new StrokeEntity();
                entity.systemTime = systemTime;
                entity.starId = starId;
                entity.starName = starName;
                entity.isMore = true;
                strokeEntities.add(entity);
            }
        }

        count = strokeEntities.size();
        start();
    }

    /**
     * 执行
     */
    public StrokeContainer start() {
        //1.设置数据
        setViewList(strokeEntities);
        //2.设置ViewPager
        setData();
        return this;
    }

    /**
     * Builds count + 2 views: index 0 copies the last entity, index count + 1 copies the first,
     * and indices 1 to count are the real pages. Each copy is a separate new view, because a View
     * can have only one parent. Each view gets its 1-based real position, so a copy reports the
     * same number as its original. Example: 3 items give count 4 and pages [more(4), item(1),
     * item(2), item(3), more(4), item(1)].
     */
    private void setViewList(List<StrokeEntity> list) {
        if (list != null && list.size() > 0) {
            viewPager.setVisibility(VISIBLE);
            for (int i = 0; i <= count + 1; i++) {
                StrokeEntity entity;
                int position;
                //头
                if (i == 0) {
                    entity = list.get(count - 1);
                    position = count;
                    //尾
                } else if (i == count + 1) {
                    entity = list.get(0);
                    position = 1;
                    //中间
                } else {
                    entity = list.get(i - 1);
                    position = i;
                }
                //生成view
                if (!entity.isMore) {
                    StrokeView strokeView = new StrokeView(getContext());
                    strokeView.setData(entity.starPlanMonthListItem, entity.starId, entity.starName, entity.systemTime, position);
                    strokeViews.add(strokeView);
                } else {
                    StrokeMoreView strokeMoreView = new StrokeMoreView(getContext());
                    strokeMoreView.setData(entity.starId, entity.starName, entity.systemTime, position);
                    strokeViews.add(strokeMoreView);
                }
            }
        } else {
            // With no entities the pager is hidden; setData still runs and binds an adapter with
            // zero pages.
            viewPager.setVisibility(GONE);
            Logs.d("The data set is empty.");
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Index 1 is the first real page, because index 0 is the copy of the last one.
        currentItem = 1;
        viewPager.removeAllViewsInLayout();
        // The adapter and page listener are created only once, so repeated updates do not register
        // the listener again.
        if (strokePagerAdapter == null) {
            strokePagerAdapter = new StrokePagerAdapter();
            viewPager.addOnPageChangeListener(this);
        }
        viewPager.setAdapter(strokePagerAdapter);
        viewPager.setFocusable(true);
        viewPager.setOffscreenPageLimit(1);
        /**
         * 注意这里的偏移量
         */
        viewPager.setCurrentItem(1);
        viewPager.setPageMargin(ViewUtil.dipToPx(context, 4f));
        viewPager.setPadding(ViewUtil.dipToPx(context, 4f), 0, ViewUtil.dipToPx(context, 22f), 0);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Example with count 4: resting on index 0, the copy of the "see more" page, jumps to
        // index 4, and resting on index 5 jumps to index 1. Passing false skips the animation, so
        // the swap cannot be seen.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            // The same correction at the start of a drag moves the user onto the real page before
            // the new swipe continues from it.
            case ViewPager.SCROLL_STATE_DRAGGING:
                if (currentItem == count + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentItem == 0) {
                    viewPager.setCurrentItem(count, false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:

                break;
        }
    }

    /**
     * 图片适配器
     */
    class StrokePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return strokeViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = strokeViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every page as changed and rebuild it
            // from strokeViews.
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            return 1f;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
