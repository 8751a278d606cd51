/*
 * Fills a list with the titles of the videos in the upload queue each time the fragment resumes,
 * and reports the count to the host. The host must be MyVideoActivity, because onResume casts to
 * it to call setTwoNum.
 */
package com.ixrivex.android.activity.main.uservideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.apis.bean.IdolVideoLocal;
import com.ixrivex.android.config.sharedpreference.api.IdoVideoUploadingSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 上传中: the user's upload queue (IdoVideoUploadingSharedPreference), one row per video with its
 * title; the count goes to the host's second tab.
 */
public class MyVideoUploadingFragment extends BaseFragment {
    private final static String TAG = MyVideoUploadingFragment.class.getSimpleName();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listview = new ListView(getActivity());
        // A growable list, since onResume clears and adds rows.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listview.setAdapter(adapter);
        return listview;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<IdolVideoLocal> uploadingList = IdoVideoUploadingSharedPreference.getInstance().getVideoUplodingList(getActivity());
        // Clearing first prevents each resume from duplicating rows.
        adapter.clear();
        // A null queue leaves the list empty, so the reported count is 0.
        if (uploadingList != null) {
            for (IdolVideoLocal idolVideoLocal : uploadingList) {
                adapter.add(idolVideoLocal.getVideo_title());
            }
        }
        // The reported count is the adapter's row count, one per queued video.
        Logger.LOG(TAG, "上传中视频：" + adapter.getCount());
        ((MyVideoActivity) getActivity()).setTwoNum(adapter.getCount());
    }
}
