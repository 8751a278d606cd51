/*
 * Shows an IndexableLayout list of FollowStarEntity rows through a CommentStarAdapter, configuring
 * the layout's manager, overlay, sticky headers, letter display and comparison mode in initedViews
 * before attaching the adapter and its item and follow-status listeners.
 */
package com.ixrivex.android.activity.im;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.follow.adapter.CommentStarAdapter;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.widget.indexablerv.IndexableAdapter;
import com.ixrivex.android.widget.indexablerv.IndexableLayout;

public class GroupMemOptActivity extends BaseActivityNew {

    /**
     * Assigned by GroupMemOptActivity_ViewBinding from R.id.il_layout; it must be set before
     * initedViews runs, because that method dereferences it on its first line.
     */
    IndexableLayout indexableLayout;


    private CommentStarAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_mem_opt;
    }


    @Override
    public void initedViews() {
        // 设置布局管理器
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        // 设置快速侧边栏
        indexableLayout.setOverlayStyle_Center();

        // 禁用置顶功能
        indexableLayout.setStickyEnable(false);

        indexableLayout.setIndexSignFirst(true);

        // 不显示所有字母
        indexableLayout.showAllLetter(false);

        indexableLayout.setCompareMode(2);

        // The adapter is created here rather than at the field, so mAdapter stays null until
        // initedViews has run.
        mAdapter = new CommentStarAdapter();
        indexableLayout.setAdapter(mAdapter);
        // 设置Item的点击事件
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<FollowStarEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, FollowStarEntity entity) {


            }
        });
        mAdapter.setItemClickListener(new CommentStarAdapter.OnItemClickListener()
        {
            @Override
            public void followStatusClick(FollowStarEntity e)
            {

            }
        });
        mAdapter.setDatas(null);
    }
}
