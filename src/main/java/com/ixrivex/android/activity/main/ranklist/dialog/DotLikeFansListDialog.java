/*
 * Builds a dialog that shows a user's thumb-up counts for today and the current month, plus a grid
 * of thumb-up entries loaded from the thumb-up info endpoint. Builder stores the context, the user
 * id and an optional confirm text and listener. create inflates the layout into a dialog themed
 * R.style.dialog, binds the views and adapter, starts the request and wires the confirm button.
 * Tapping a grid entry opens that entry's user in the personal center. setFansUserId must be
 * called before create, because create starts the request that reads the id.
 */
package com.ixrivex.android.activity.main.ranklist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.ranklist.adapter.DotLikeFansListAdapter;
import com.ixrivex.android.activity.main.ranklist.bean.ThumbUpInfo;
import com.ixrivex.android.activity.main.ranklist.bean.ThumbUpInfoUsers;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.JumpUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;

/**
 * Holds only constructors; all layout, data loading and click handling are set up in
 * Builder.create.
 */
public class DotLikeFansListDialog extends Dialog {

    public DotLikeFansListDialog(Context context) {
        super(context);
    }

    public DotLikeFansListDialog(Context context, int theme) {
        super(context, theme);
    }

    protected DotLikeFansListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {
        private Context context;
        private String positiveText;
        private OnClickListener positiveButtonClickListener;
        private View contentView;
        private TextView mDayCount;
        private TextView mMonthCount;
        private GridView mGridView;
        private DotLikeFansListAdapter mAdapter;
        /**
         * Sent as search_userid; if setFansUserId was never called, the request map holds a null
         * value for that key.
         */
        private String fansUserId;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFansUserId(String fansUserId) {
            this.fansUserId = fansUserId;
            return this;
        }

        public Builder setPositiveButton(String positiveText, final OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public DotLikeFansListDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {

            }
            // Declared final so the confirm button's listener can dismiss this same instance.
            final DotLikeFansListDialog dialog = new DotLikeFansListDialog(context, R.style.dialog);
            View layout = inflater.inflate(R.layout.dialog_dot_like_fans_list, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            mDayCount = (TextView) layout.findViewById(R.id.dialog_dot_like_fans_list_countday);
            mMonthCount = (TextView) layout.findViewById(R.id.dialog_dot_like_fans_list_countmonth);
            mGridView = (GridView) layout.findViewById(R.id.dialog_dot_like_fans_list_gridview);

            // The adapter is bound before the request starts; its contents come from the
            // response's thumb-up list in championMessage.
            mAdapter = new DotLikeFansListAdapter();
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The cast assumes the adapter holds ThumbUpInfoUsers items; the id passed on
                    // is the one in that item's userinfo.
                    ThumbUpInfoUsers itemData = (ThumbUpInfoUsers) mAdapter.getItem(position);
                    JumpUtil.jumpToPersonalCenter(context, itemData.getUserinfo().get_id());
                }
            });
            // Runs after the views and adapter are bound, because its onNext writes to mDayCount,
            // mMonthCount and mAdapter.
            championMessage();
            // With no positiveText, the button keeps the text set in the layout.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.dialog_dot_like_fans_list_sure)).setText(positiveText);
            }
            layout.findViewById(R.id.dialog_dot_like_fans_list_sure).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {

                            // Dismisses first, then notifies the listener with BUTTON_POSITIVE;
                            // with no listener the button only closes the dialog.
                            dialog.dismiss();
                            if (positiveButtonClickListener != null) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
            return dialog;
        }

        /**
         * onCompleted and onError do nothing, so on a failed request the counts and grid keep
         * whatever the layout and a fresh adapter show.
         */
        private void championMessage() {
            Map<String, Object> map = new HashMap<>();
            map.put("search_userid", fansUserId);
            Observable<ThumbUpInfo> observable = RetrofitUtil.getRetrofit().create(ChatApiService.class).userThumbUpInfo("https://data.fanapp.example/api_idol_user_thumb_up.php?action=user_thumb_up_info", map);
            IdolHttpRequest.setSubscribe(observable, new Observer<ThumbUpInfo>() {


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ThumbUpInfo value) {
                    // Concatenating with a string makes setText receive a CharSequence; a bare int
                    // would be taken as a string resource id.
                    mDayCount.setText(" " + value.getToday_thumb_up_count());
                    mMonthCount.setText(" " + value.getCurrent_month_thumb_up_count());
                    // Hands the response's thumb-up list straight to the adapter that backs the
                    // grid.
                    mAdapter.setList(value.getThumb_up_list());
                }


            });
        }
    }

}
