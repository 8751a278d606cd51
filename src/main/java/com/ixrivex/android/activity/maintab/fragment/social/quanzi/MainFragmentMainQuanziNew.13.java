package com.ixrivex.android.activity.maintab.fragment.social.quanzi;
import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.QuanziGetNewTypeListDetailRequest;
import com.ixrivex.android.apis.QuanziGetNewTypeListDetailResponse;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {
    private Context context;
    private RestHttpUtil restHttpUtil;
    /**
     * Holds the first 4 entries of the full list, and only when the full list has more than 4.
     */
    private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<>();
    private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<>();
    myHandler handler = new myHandler(this);

    /**
     * Worker thread that fetches the item list for one typeid, moves sticky items to the front,
     * keeps a preview of the first 4 and reports the outcome to the handler. On any failure it
     * falls back to the list last saved in the preference store.
     */
    class InitQuanziTypeDetailDataListTask extends Thread {
        private String typeid;


        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public InitQuanziTypeDetailDataListTask(String typeid) {
            this.typeid = typeid;
        }

        @Override
        public void run() {
            super.run();
            // Device identifiers are read through the application context and sent with every
            // request.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
            QuanziGetNewTypeListDetailRequest request = new QuanziGetNewTypeListDetailRequest.Builder(channelId, imei, mac, typeid).create();
            restHttpUtil.request(request, new ResponseListener<QuanziGetNewTypeListDetailResponse>() {

                @Override
                public void onComplete(QuanziGetNewTypeListDetailResponse response) {
                    if (response != null) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse != null");
                        QuanziNew[] quanziNewFollowItemList = response.list;
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList ==" + quanziNewFollowItemList);

                        // A null or empty list from the server is handled like a failed request:
                        // the stored list is shown instead, if there is one.
                        if (quanziNewFollowItemList != null && quanziNewFollowItemList.length > 0) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList != null");
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>+++++++++++++++++++++++++++++++++++++++++++++++++quanziNewFollowItemList.length ==" + quanziNewFollowItemList.length);
                            // The full list is emptied before refilling so a refresh replaces the
                            // earlier result instead of appending to it.
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                                quanziNewFollowTempArrayList.clear();

                            }
                            ArrayList<QuanziNew> stickedQuanziNewFollowTempArrayList = new ArrayList<QuanziNew>();
                            for (int i = 0; i < quanziNewFollowItemList.length; i++) {
                                QuanziNew quanziNew = quanziNewFollowItemList[i];
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
                                // Every item from the server is tagged with follow type 17003
                                // before sorting and storing. Items read back from the store are
                                // not retagged here.
                                quanziNew.setFollowType(17003);
                                // Only sp == 1 counts as sticky; any other value is treated as not
                                // sticky.
                                if (quanziNew.getSp() == 1) {
                                    //置顶
                                    stickedQuanziNewFollowTempArrayList.add(quanziNew);
                                } else {
                                    //未置顶
                                    quanziNewFollowTempArrayList.add(quanziNew);
                                }
                            }

                            // Each sticky item is inserted at index 0 in turn, so sticky items end
                            // up ahead of the rest in reverse arrival order. Sticky A, B, C
                            // arriving in that order become C, B, A, followed by the non-sticky
                            // items in their original order.
                            for (int j = 0; j < stickedQuanziNewFollowTempArrayList.size(); j++) {
                                QuanziNew quanziNew = stickedQuanziNewFollowTempArrayList.get(j);
                                quanziNewFollowTempArrayList.add(0, quanziNew);
                            }

                            // Clearing here means a result with 4 or fewer items leaves no preview
                            // from an earlier run behind.
                            if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                                quanziNewFollowPartTempArrayList.clear();
                            }
                            // The preview list is filled only when there are more than 4 items,
                            // taking the first 4. With 4 or fewer items it stays empty after the
                            // clear above.
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                                for (int i = 0; i < 4; i++) {
                                    quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(i));
                                }
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                            }

                            // Only a fresh, non-empty server result is written to the preference
                            // store; the fallback branches read it but never write it.
                            MainFragmentMainQuanziNewParamSharedPreference.getInstance()
                                    .setQuanziFollowArrayList(context, quanziNewFollowTempArrayList);


                            // 10417 is sent whenever there is a list to show, whether fresh or
                            // read from the store.
                            handler.sendEmptyMessage(10417);


                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowItemList == null");
                            // This local shadows the field of the same name, which is why the
                            // assignments below qualify the field with
                            // MainFragmentMainQuanziNew.this.
                            ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance()
                                    .getQuanziFollowArrayList(context);
                            if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
                                // The field is replaced by the list returned from the preference
                                // store, not filled in place, so later changes to the field act on
                                // that returned list.
                                MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList = quanziNewFollowTempArrayList;

                                if (MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.size() > 0) {
                                    MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.clear();
                                }
                                if (MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.size() > 4) {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                                    for (int i = 0; i < 4; i++) {
                                        MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.add(MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.get(i));
                                    }
                                } else {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                                }
                                handler.sendEmptyMessage(10417);
                            } else {
                                // 10418 is sent only when neither the server nor the store gives
                                // any items.
                                handler.sendEmptyMessage(10418);
                            }
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetNewFollowListResponse == null");

                        ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance()
                                .getQuanziFollowArrayList(context);
                        if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
                            MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList = quanziNewFollowTempArrayList;

                            if (MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.size() > 0) {
                                MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.clear();
                            }
                            if (MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.size() > 4) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                                for (int i = 0; i < 4; i++) {
                                    MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.add(MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.get(i));
                                }
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                            }
                            handler.sendEmptyMessage(10417);
                        } else {
                            handler.sendEmptyMessage(10418);
                        }

                    }

                }

                // On a request error the same store fallback applies as for a null response or an
                // empty list.
                @Override
                public void onRestException(RestException e) {
                    ArrayList<QuanziNew> quanziNewFollowTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance()
                            .getQuanziFollowArrayList(context);
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewFollowTempArrayList);
                        MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList = quanziNewFollowTempArrayList;

                        if (MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.size() > 0) {
                            MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.clear();
                        }
                        if (MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList != null && MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.size() > 4) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");
                            for (int i = 0; i < 4; i++) {
                                MainFragmentMainQuanziNew.this.quanziNewFollowPartTempArrayList.add(MainFragmentMainQuanziNew.this.quanziNewFollowTempArrayList.get(i));
                            }
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                        }
                        handler.sendEmptyMessage(10417);
                    } else {
                        handler.sendEmptyMessage(10418);
                    }

                }

            });
        }

    }
}
