/*
 * Shows a dialog for choosing where the video cache is stored. The given list of storage entries
 * is shown in a RecyclerView: the first row is labelled as built-in storage, every other row as SD
 * card, and each shows its free space. Tapping a row leaves only that row checked and saves the
 * matching app-specific external directory under the "video_cache_path" preference. If the second
 * volume is unusable, the first one is saved instead with a toast. The row tap then notifies the
 * ClickCallback and closes the dialog.
 */
package com.ixrivex.android.activity.main.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.apis.bean.StorageInfo;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.util.FileUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

import java.io.File;
import java.util.List;

/**
 * Does not build its own options; callers pass the StorageInfo list, and the checked flags on
 * those items drive the check mark and text colour.
 */
public class StorageChangeDialog extends AlertDialog implements View.OnClickListener {
    private Context context;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<StorageInfo, BaseViewHolder> adapter;
    private List<StorageInfo> datas;

    private ClickCallback clickCallback;


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    public StorageChangeDialog(Context context, int themeResId, List<StorageInfo> datas) {
        super(context, themeResId);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede initView, whose findViewById needs the layout, and initView
        // must precede initRecyclerView, which uses the found view.
        Logger.LOG(this, "=====onCreate====");
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_storage_change);
        initView();
        initRecyclerView();
        Logs.i("onCreate done ");
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<StorageInfo, BaseViewHolder>(R.layout.recycler_item_storage_path) {
            @Override
            protected void convert(BaseViewHolder helper, StorageInfo item) {
                Logs.i("是否选中 "+item.isChecked());

                // The label comes from the row position alone, so the list must put built-in
                // storage first for the text to match the path.
                if (helper.getPosition() == 0) {
                    helper.setText(R.id.tv_storage_desc, "手机内置存储(" + (FileUtil.getInstance().formatFileSize(PublicMethod.getAvaliableStorage4Path(item.getPath()), 1000)) + "可用)");
                } else {
                    helper.setText(R.id.tv_storage_desc, "SD卡存储(" + (FileUtil.getInstance().formatFileSize(PublicMethod.getAvaliableStorage4Path(item.getPath()), 1000)) + "可用)");
                }

                helper.setImageResource(R.id.iv_checked,item.isChecked()?R.drawable.ic_video_selected:R.drawable.ic_video_select);

                // The checked row's text is red, the others use the normal text colour, matching
                // the selected and unselected icons set just above.
                helper.setTextColor(R.id.tv_storage_desc,item.isChecked()?context.getResources().getColor(R.color.idol_normal_color_red):context.getResources().getColor(R.color.idol_normal_text_color));


                helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears every item before checking this one, keeping exactly one
                        // selection; notifyDataSetChanged then redraws all rows.
                        List<StorageInfo> datas = getData();
                        for(int i = 0;i<datas.size();i++){
                            datas.get(i).setChecked(false);
                        }

                        item.setChecked(true);
                        notifyDataSetChanged();

                        String path = item.getPath();
                        // Android returns one app-specific directory per storage volume, with the
                        // primary volume first; an entry can be null when its volume is
                        // unavailable.
                        File[] list = ContextCompat.getExternalFilesDirs(context, "idol/video_cache");
                        // A path containing "emulated" is treated as primary storage and maps to
                        // the first directory; any other path maps to the second.
                        if (path.contains("emulated")) {
                            SPUtils.put(context, "video_cache_path", list[0].getAbsolutePath());
                        } else {
                            // Falls back to the first directory when no usable second volume
                            // exists, so the preference always ends up holding a path.
                            if(list.length>1&&list[1]!=null) {
                                SPUtils.put(context, "video_cache_path", list[1].getAbsolutePath());
                            }else{
                                UIHelper.ToastMessage(context,"SD卡已失效");
                                SPUtils.put(context, "video_cache_path", list[0].getAbsolutePath());
                            }
                        }
                        if(clickCallback != null){
                            clickCallback.onClick();
                        }
                        dismiss();
                    }
                });

            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(datas);
    }

    public ClickCallback getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Builds the dialog with the fixed R.style.dialog theme. It sets no ClickCallback, so callers
     * must call setClickCallback on the result.
     */
    public static class Builder {
        private Context context;
        private List<StorageInfo> datas;

        public Builder(Context context, List<StorageInfo> datas) {
            this.context = context;
            this.datas = datas;

        }


        public StorageChangeDialog create() {
            return new StorageChangeDialog(context, R.style.dialog, datas);
        }
    }

    /**
     * Left empty; row taps are handled by the listeners set inside the adapter.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Fired after a new cache path has been saved and before the dialog closes.
     */
    public interface ClickCallback {
        void onClick();
    }

}
