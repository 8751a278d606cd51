/*
 * Shows why the account failed the deletion check. The error messages of the passed CheckItem
 * become one numbered text block, and its tips fill a list of title and content rows. The adapter
 * is created before the intent is read, because the tips are handed to it at the end.
 */
package com.ixrivex.android.activity.main.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivityNew;
import com.ixrivex.android.apis.bean.CheckItem;
import com.ixrivex.android.apis.bean.Tips;

import butterknife.BindView;

/**
 * 职业生涯检测
 */

public class DeleteCheckActivity extends BaseActivityNew implements View.OnClickListener{
    private BaseQuickAdapter adapter;

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_result)
    TextView mTvResult;

    @Override
    public void initedViews() {
        mIvClose.setOnClickListener(this);
        initRecycler();

        // If the extra is missing, the text stays empty and the list stays unfilled.
        CheckItem checkItem = getIntent().getParcelableExtra("checkItem");
        String check = "";
        if (checkItem != null && checkItem.getError_msg()!=null){
            for(int i = 0;i<checkItem.getError_msg().size();i++){
                // Each message gets a 1-based number and its own line; messages a and b give
                // "1.a\n2.b\n".
                check = check+(i+1)+"."+ checkItem.getError_msg().get(i)+"\n";
            }
        }
        mTvResult.setText(check);
        if (checkItem != null){
            adapter.setNewData(checkItem.getTips());
        }
    }


    private void initRecycler(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        // Each Tips item puts its title and content into the two text views of
        // recycler_item_check.
        adapter = new BaseQuickAdapter<Tips, BaseViewHolder>(R.layout.recycler_item_check) {
            @Override
            protected void convert(BaseViewHolder helper, Tips item) {
                helper.setText(R.id.tv_title,item.getTitle());
                helper.setText(R.id.tv_content,item.getContent());
            }
        };
        mRecycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mIvClose){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_check;
    }
}
