/*
 * Shows the idol list as a single ListView with the user's idol checked. The list cached in
 * AllIdolListParamSharedPreference appears at once, then GetUserIdolListRequest fetches a fresh
 * one, which replaces the cache and is shown in its place. Both paths go through setUserIdolList,
 * which rebuilds every row of the adapter on each call. An empty answer leaves the cached rows on
 * screen, and a request error is only logged.
 */
package com.ixrivex.android.activity.main.profile;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetUserIdolListRequest;
import com.ixrivex.android.apis.GetUserIdolListResponse;
import com.ixrivex.android.apis.bean.UserIdol;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.AllIdolListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 修改资料 - 我的爱豆: the idol list (cached in AllIdolListParamSharedPreference, refreshed from
 * GetUserIdolListRequest) with the user's idol checked; ModifyProfileActivityNewIdolAdapter saves
 * the row tapped.
 */
public class ModifyProfileActivityNewIdol extends BaseActivity {
    private static final String TAG = "ModifyProfileActivityNewIdol";
    private Context context;
    private ModifyProfileActivityNewIdolAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ListView listView = new ListView(this);
        setContentView(listView);
        // The adapter starts with no rows so the ListView has one before any data arrives;
        // setUserIdolList fills it afterwards.
        adapter = new ModifyProfileActivityNewIdolAdapter(context, new ArrayList<UserIdol>());
        listView.setAdapter(adapter);

        // The cache may hold nothing yet; a null list still yields the title row alone.
        setUserIdolList(AllIdolListParamSharedPreference.getInstance().getUserIdolItemArrayList(context));

        RestHttpUtil.getInstance(context).request(new GetUserIdolListRequest.Builder(null, null, null).create(),
                new ResponseListener<GetUserIdolListResponse>() {
                    @Override
                    public void onComplete(GetUserIdolListResponse response) {
                        // A null or empty answer returns before the cache is written, so an
                        // earlier good list isn't replaced by nothing.
                        if (response == null || response.list == null || response.list.length == 0) {
                            return;
                        }
                        final ArrayList<UserIdol> userIdolArrayList = new ArrayList<UserIdol>();
                        for (UserIdol userIdol : response.list) {
                            userIdolArrayList.add(userIdol);
                        }
                        // The cache is written from the callback's thread; only the adapter update
                        // is posted to the UI thread, since Android views may only be changed
                        // there.
                        AllIdolListParamSharedPreference.getInstance().setUserIdolItemArrayList(context, userIdolArrayList);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setUserIdolList(userIdolArrayList);
                            }
                        });
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG(TAG, ">>>>>>++++++onRestException ==" + e);
                    }
                });
    }

    /**
     * A title row first, then the idols; the one named as the user's idol is checked.
     */
    private void setUserIdolList(ArrayList<UserIdol> userIdolArrayList) {
        ArrayList<UserIdol> list = new ArrayList<UserIdol>();
        UserIdol top = new UserIdol();
        top.setItemType(UserIdol.USER_IDOL_MAIN_TYPE_TOP);
        // Starid -1 sets the title row apart from the real idols.
        top.setStarid(-1);
        list.add(top);
        String userIdol = UserParamSharedPreference.getInstance().getUserIdol(context);
        if (userIdolArrayList != null) {
            for (UserIdol item : userIdolArrayList) {
                // Each item passed in is changed in place; its type and check flag are set anew on
                // every call, so a repeated call with the same objects still gives the right rows.
                item.setItemType(UserIdol.USER_IDOL_MAIN_TYPE);
                // The match is by exact name against the stored user idol, so no row is checked
                // when nothing is stored or no name matches.
                item.setChecked(userIdol != null && userIdol.equals(item.getName())
                        ? UserIdol.IDOL_TYPE_CHECKED : UserIdol.IDOL_TYPE_UNCHECKED);
                list.add(item);
            }
        }
        adapter.setUserIdolListItemArrayList(list);
        adapter.notifyDataSetChanged();
    }
}
