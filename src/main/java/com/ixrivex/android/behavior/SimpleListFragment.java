/*
 * Fragment showing a RecyclerView of fifty placeholder strings, each row a title whose root view
 * shows the row's text in a toast when tapped. The RecyclerView field is filled by the generated
 * view binding. finishCreateView then sets up the layout manager, the click listener and the
 * adapter before loading the data.
 */
package com.ixrivex.android.behavior;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单的RecyclerView列表
 */

public class SimpleListFragment extends BaseLazyFragment {

    RecyclerView mRecyclerView;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> datas = new ArrayList<>();


    public static SimpleListFragment newInstance(Bundle bundle) {
        SimpleListFragment fragment = new SimpleListFragment();
        // The bundle becomes the fragment's arguments unchanged; nothing in this class reads them.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public void finishCreateView(View view, Bundle state) {
        // Must run before initData, which hands the list to the adapter created here.
        initRecyclerView();

        initData();
    }

    private void initData() {
        // Appends to the same list field, so each call adds another 50 rows, labelled 0 to 49.
        for (int i = 0; i < 50; i++) {
            datas.add("当前数据：" + i);
        }
        adapter.setNewData(datas);
    }


    private void initRecyclerView(){

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only child views registered through addOnClickListener in convert reach this listener,
        // and only rl_root is handled.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String currentItem = (String) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.rl_root:
                        Toast.makeText(getActivity() , currentItem , Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.recyclerview_item_live_schedule) {
            @Override
            protected void convert(BaseViewHolder helper, String live) {
                setLiveData(helper, live);
                // Registers rl_root for child clicks on every bound row, which is what lets the
                // listener above receive its taps.
                helper.addOnClickListener(R.id.rl_root);
            }
        };

        mRecyclerView.setAdapter(adapter);
    }

    private void setLiveData(BaseViewHolder helper, String live) {
        helper.setText(R.id.tv_title, live.toString());
    }
}
