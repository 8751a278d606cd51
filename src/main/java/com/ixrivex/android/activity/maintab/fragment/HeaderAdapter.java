/*
 * Drives a single pull-to-refresh header row inside a vlayout DelegateAdapter, turning repeated
 * list rebinds into one start call and one finish call per refresh cycle. Callers change the
 * adapter-level flags through showLoading and the two loadingFinish variants, and each of those
 * requests a rebind. The holder's refresh method then reads the shared flags and the pending
 * result text, and forwards at most one matching call to its RefreshHeader.
 */
package com.ixrivex.android.activity.maintab.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrivex.android.R;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logs;

public class HeaderAdapter extends DelegateAdapter.Adapter {
   /**
    * True while a refresh is showing; binding passes it to the holder to choose between the start
    * branch and the finish branch.
    */
   private boolean refresh =false;
   public Context context;
    /**
     * refreshon and refreshdone act as one-shot latches. The holder sets each one when it forwards
     * a call, and the opposite adapter method clears it, so a rebind with no state change does
     * nothing.
     */
    private boolean refreshon;
    private boolean refreshdone;
    private String result;
    public HeaderAdapter(Context context)
    {
        this.context=context;
    }
    public void showLoading(){
        Logs.d("showLoading");
        refresh =true;
        notifyDataSetChanged();
        // The rebind requested above runs on a later layout pass, so clearing refreshdone here
        // still takes effect before the holder sees the new state.
        refreshdone =false;
    }

    public void loadingFinish(){
        Logs.d("loadingFinish");
        refresh =false;
        result =null;
        notifyDataSetChanged();
        refreshon =false;
    }

    /**
     * Stores toast as the pending text for the finish call. The holder passes it on only if it is
     * non-empty, then sets it back to null.
     */
    public void loadingFinish(String toast){
        Logs.d("loadingFinish+++");
        refresh =false;
        result =toast;
        notifyDataSetChanged();
        refreshon =false;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates the shared header layout and builds its own RefreshHeader inside
        // it.
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_main_recommend_head,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logs.d("onBindViewHolder");
        if (holder instanceof HeaderHolder) {
            final HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.refresh(refresh);
        }
    }


    @Override
    public int getItemCount() {
        // Exactly one row, so position is always 0.
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        // The constant 1026 keeps this row's view type apart from other delegates, such as the
        // banner's 1025.
        return 1026;
    }


    public class HeaderHolder extends RecyclerView.ViewHolder {
        private RefreshHeader mRefreshHeader;
        public HeaderHolder(View itemView) {
            super(itemView);
            Logs.d("+++>>>HeaderHolder+++");
            FrameLayout mContainLayout = (FrameLayout) itemView.findViewById(R.id.header_contain);
            mRefreshHeader = new RefreshHeader( IdolApplication.getContext());
            mContainLayout.removeAllViews();
            mContainLayout.addView(mRefreshHeader);


        }

        /**
         * Trace: the first bind, with refresh false and refreshdone false, calls loadingFinish()
         * with no text. showLoading then yields one showLoading call, and later binds while
         * refreshing skip it because refreshon is set. loadingFinish("x") then yields a single
         * loadingFinish("x") and clears result.
         */
        public void refresh(boolean refresh) {
            Logs.d("refresh=="+refresh);
            Logs.d("refreshon=="+refreshon);
            Logs.d("refreshdone=="+refreshdone);
            Logs.d("HeaderAdapter.this.result=="+HeaderAdapter.this.result);
            if(refresh)
            {
                if(!refreshon) {
                    refreshon=true;
                    mRefreshHeader.showLoading();
                }
            }
            else
            {
                if(!refreshdone) {
                    refreshdone =true;
                    // A null or empty result falls through to the plain finish call.
                    if(HeaderAdapter.this.result!=null&&!TextUtils.isEmpty(HeaderAdapter.this.result)) {
                        mRefreshHeader.loadingFinish(HeaderAdapter.this.result);
                        HeaderAdapter.this.result =null;
                    }
                    else {
                        mRefreshHeader.loadingFinish();
                    }

                }
            }
        }
    }
}
