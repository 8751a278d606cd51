/*
 * Lets the user pick a DLNA device: binds to MyUpnpService, listens to the Cling registry and
 * lists each fully described device a search finds. The registry callbacks funnel into deviceAdded
 * and deviceRemoved, which change datas and refresh the adapter on the UI thread. Three panels
 * show searching, results or an empty state, and a check ten seconds after a search shows the
 * empty panel if nothing was found. Tapping a device marks it as the only checked one, stores it
 * in IdolApplication and closes the screen; an "activity_finish" broadcast also closes it.
 */
package com.ixrivex.android.activity.main.player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.activity.main.service.MyUpnpService;
import com.ixrivex.android.apis.bean.DeviceDisplay;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.refactor.base.BaseAdapterHelper;
import com.ixrivex.android.refactor.base.MyViewHolder;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.registry.RegistryListener;

public class DlnaActivity extends BaseActivity implements View.OnClickListener, RegistryListener {

    private static final String TAG = "DlnaActivity";

    private Context context;
    private LinearLayout mLlReturn;
    private ListView mListDevice;
    private LinearLayout mLlResult;
    private LinearLayout mLlSearching;
    private LinearLayout mLlEmpty;
    private TextView mTvRefresh;

    /**
     * Backs the adapter. Duplicates are kept out through contains, so DeviceDisplay's equals
     * decides what counts as the same device.
     */
    private ArrayList<DeviceDisplay> datas = new ArrayList<>();
    private BaseAdapterHelper<DeviceDisplay> adapter;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; every search goes
     * through it.
     */
    private AndroidUpnpService upnpService;
    private String url;
    private ActivityReceiver receiver;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IdolApplicationManager.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_dlna);
        context = this;
        IntentFilter intent = new IntentFilter();
        intent.addAction("activity_finish");
        this.receiver = new ActivityReceiver();
        // Registered here and unregistered in onDestroy, so the screen can be closed from
        // elsewhere by broadcasting "activity_finish".
        registerReceiver(receiver, intent);
        initView();
        // Binding is asynchronous, so upnpService is still null when refreshDevice runs below.
        // That first call only shows the searching panel, and the actual search starts in
        // onServiceConnected.
        getApplicationContext().bindService(
                new Intent(this, MyUpnpService.class), this.serviceConnection,
                BIND_AUTO_CREATE);

        initData();
        initAdapter();

        refreshDevice();
    }

    private void initView() {
        mListDevice = (ListView) findViewById(R.id.lv_device);
        mLlReturn = (LinearLayout) findViewById(R.id.ll_actionbar_return);
        mLlResult = (LinearLayout) findViewById(R.id.ll_result);
        mLlSearching = (LinearLayout) findViewById(R.id.ll_searching);
        mLlEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mTvRefresh = (TextView) findViewById(R.id.tv_refresh);


        mLlReturn.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
    }

    private void initData() {
        // The "url" extra is only read and logged in this class.
        url = getIntent().getStringExtra("url");
        Logger.LOG(TAG, "要投屏的资源：" + url);
    }

    private void initAdapter() {
        adapter = new BaseAdapterHelper<DeviceDisplay>(DlnaActivity.this, datas, R.layout.list_item_player_dlna_device) {
            @Override
            public void convert(MyViewHolder helper, DeviceDisplay item, int position) {
                setItem(helper, item, position);
            }
        };
        mListDevice.setAdapter(adapter);
    }

    private void setItem(MyViewHolder helper, DeviceDisplay item, final int position) {
        helper.setText(R.id.tv_name, item.toString());
        if (item.isCheck()) {
            helper.setVisibility(R.id.iv_checked, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.iv_checked, View.INVISIBLE);
        }
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears every check before setting the tapped one, so only the tapped device
                // stays checked.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setCheck(false);
                }
                datas.get(position).setCheck(true);

                adapter.setmDatas(datas);
                adapter.notifyDataSetChanged();
                //记录选择的设备
                IdolApplication.getInstance().setDeviceDisplay(datas.get(position));
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLlReturn) {
            finish();
        } else if (v == mTvRefresh) {
            refreshDevice();
            // Starts a fresh ten-second empty check for this new search.
            delayDel();
        }
    }

    private void refreshDevice() {
        mLlSearching.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);
        mLlResult.setVisibility(View.GONE);
        // Before the service connects, this block is skipped. Otherwise it rebinds, drops all
        // remote devices from the Cling registry so they can be found afresh, and searches again;
        // datas itself is not cleared here.
        if (upnpService != null) {
            getApplicationContext().bindService(new Intent(this, MyUpnpService.class), this.serviceConnection, BIND_AUTO_CREATE);
            upnpService.getRegistry().removeAllRemoteDevices();
            upnpService.getControlPoint().search();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.LOG(TAG, "onServiceConnected" + name.toString());
            // Registers this activity as the registry listener before searching, so it hears about
            // the devices the search finds.
            upnpService = (AndroidUpnpService) service;
            upnpService.getRegistry().addListener(DlnaActivity.this);
            upnpService.getControlPoint().search();

            delayDel();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.LOG(TAG, "onServiceDisconnected" + name.toString());
            upnpService = null;
        }
    };

    @Override
    public void remoteDeviceDiscoveryStarted(Registry paramRegistry, RemoteDevice paramRemoteDevice) {
        Logger.LOG(TAG, "开始搜索设备" + paramRemoteDevice.getDisplayString());
        // Discovery start is treated like an addition. deviceAdded ignores the device until it is
        // fully hydrated, and a later added or updated callback for the same device calls
        // deviceAdded again.
        deviceAdded(paramRemoteDevice);
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry paramRegistry, RemoteDevice paramRemoteDevice, Exception paramException) {
        Logger.LOG(TAG, "搜索设备失败:" + paramRemoteDevice.getDisplayString() + "=>" + paramException);
        // A failed discovery removes the device from the list if it is shown.
        deviceRemoved(paramRemoteDevice);
    }

    @Override
    public void remoteDeviceAdded(Registry paramRegistry, RemoteDevice paramRemoteDevice) {
        Logger.LOG(TAG, "移动设备可见" + paramRemoteDevice.getDisplayString());
        deviceAdded(paramRemoteDevice);
    }

    @Override
    public void remoteDeviceUpdated(Registry paramRegistry, RemoteDevice paramRemoteDevice) {
        Logger.LOG(TAG, "移动设备更新" + paramRemoteDevice.getDisplayString());
        // Updates also go through deviceAdded, which only adds, so an entry already in datas is
        // left as it is.
        deviceAdded(paramRemoteDevice);
    }

    @Override
    public void remoteDeviceRemoved(Registry paramRegistry, RemoteDevice paramRemoteDevice) {
        Logger.LOG(TAG, "移动设备移除:" + paramRemoteDevice.getDisplayString());
        deviceRemoved(paramRemoteDevice);
    }

    @Override
    public void localDeviceAdded(Registry paramRegistry, LocalDevice paramLocalDevice) {
        Logger.LOG(TAG, "本地设备添加" + paramLocalDevice.getDisplayString());
        deviceAdded(paramLocalDevice);
    }

    @Override
    public void localDeviceRemoved(Registry paramRegistry, LocalDevice paramLocalDevice) {
        Logger.LOG(TAG, "本地设备移除" + paramLocalDevice.getDisplayString());
        deviceRemoved(paramLocalDevice);
    }

    @Override
    public void beforeShutdown(Registry paramRegistry) {
        Logger.LOG(TAG, "在关闭之前设备的数量为：" + paramRegistry.getDevices().size());
    }

    @Override
    public void afterShutdown() {
        Logger.LOG(TAG, "afterShutdown");
    }


    public void deviceAdded(final Device device) {
        // Registry callbacks run this through runOnUiThread so that datas and the adapter are
        // changed only on the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                // Devices that are not fully hydrated are skipped for now and are not listed.
                if (!device.isFullyHydrated()) {
                    Logger.LOG(TAG, "设备非可投屏状态");
                    return;
                }
                Logger.LOG(TAG, "deviceAdded 增加设备: " + device.getDisplayString());
                Logger.LOG(TAG, "deviceAdded 增加设备: " + device.toString());
                Logger.LOG(TAG, "deviceAdded 增加设备: " + device.getDetails().getFriendlyName());
                DeviceDisplay d = new DeviceDisplay(device);
                // A new DeviceDisplay is built on each call, so the duplicate check depends on
                // DeviceDisplay's equals rather than object identity.
                if (datas == null || datas.contains(d)) {
                    return;
                }
                datas.add(d);
                adapter.setmDatas(datas);
                adapter.notifyDataSetChanged();
                // Shows the results panel and hides the empty panel as soon as one device is
                // listed.
                if (datas.size() > 0) {
                    mLlEmpty.setVisibility(View.GONE);
                    mLlResult.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public void deviceRemoved(final Device device) {
        Logger.LOG(TAG, "deviceRemoved 移除设备");
        runOnUiThread(new Runnable() {
            public void run() {
                DeviceDisplay d = new DeviceDisplay(device);
                if (datas == null || !datas.contains(d)) {
                    return;
                }
                // remove also uses equals, so this fresh DeviceDisplay removes the matching listed
                // entry.
                datas.remove(d);
                adapter.setmDatas(datas);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void delayDel() {
        // Runs once, 10000 ms after the call. It switches to the empty panel only if datas is
        // still empty, and otherwise leaves the panels alone.
        mListDevice.postDelayed(new Runnable() {
            @Override
            public void run() {
                //搜索不到设备
                if (datas.size() <= 0) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mLlResult.setVisibility(View.GONE);
                    mLlSearching.setVisibility(View.GONE);
                }
            }
        }, 10000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One try covers unregistering, removing the listener and unbinding; an exception in any
        // step is logged, and the later steps are skipped.
        try {
            if (this.receiver != null) {
                this.context.unregisterReceiver(receiver);
            }
            upnpService.getRegistry().removeListener(this);
            getApplicationContext().unbindService(this.serviceConnection);
        } catch (Exception e) {
            Logger.LOG(TAG, "onDestroy: " + e.toString());
        }
    }

    private class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("activity_finish")) {
                finish();
            }
        }
    }
}
