/*
 * Each public call first looks up the renderer's AVTransport service through findAVTransport. It
 * then queues one action on the bound service's control point and returns without waiting, so
 * results arrive only on the callbacks. Setting the URI and playing only log their outcome, while
 * the position query forwards the answer to a listener. Nothing here orders one call after
 * another, so a play sent right after a URI is not held back until the URI action has finished.
 */
package com.ixrivex.android.activity.main.player;

import com.ixrivex.android.util.logger.Logger;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UDAServiceType;
import org.teleal.cling.support.avtransport.callback.GetPositionInfo;
import org.teleal.cling.support.avtransport.callback.Play;
import org.teleal.cling.support.avtransport.callback.SetAVTransportURI;
import org.teleal.cling.support.model.PositionInfo;

/**
 * Casting to a DLNA renderer: hands it the play address, starts it and asks for its position,
 * all through the renderer's AVTransport service. Without a bound UPnP service, a device, or an
 * AVTransport service on it, nothing is sent.
 */
public class DlnaUtil {

    private static final String TAG = "DlnaUtil";

    /**
     * This is built once and reused for every lookup, and it names the standard UPnP AVTransport
     * service type that findService matches on the device.
     */
    private static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");

    /**
     * Returns null after logging why when the UPnP service or the device is missing, or when the
     * device offers no AVTransport service. Every caller returns at once on null, so a failed
     * lookup means no action is sent and no callback runs.
     */
    private static Service findAVTransport(AndroidUpnpService upnpService, Device device) {
        if (upnpService == null || device == null) {
            Logger.LOG(TAG, "no upnp service or no device");
            return null;
        }
        Service service = device.findService(AV_TRANSPORT);
        if (service == null) {
            Logger.LOG(TAG, "device has no AVTransport service: " + device.getDisplayString());
        }
        return service;
    }

    public static void mediaRemendersetAVTransportURI(AndroidUpnpService upnpService, Device device, String url) {
        Service service = findAVTransport(upnpService, device);
        if (service == null) {
            return;
        }
        // The action is queued on the control point and this method returns before the renderer
        // replies; success and failure are only written to the log.
        upnpService.getControlPoint().execute(new SetAVTransportURI(service, url) {
            @Override
            public void success(ActionInvocation invocation) {
                Logger.LOG(TAG, "SetAVTransportURI success");
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                Logger.LOG(TAG, "SetAVTransportURI failure: " + defaultMsg);
            }
        });
    }

    public static void mediaRemenderplay(AndroidUpnpService upnpService, Device device) {
        Service service = findAVTransport(upnpService, device);
        if (service == null) {
            return;
        }
        upnpService.getControlPoint().execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                Logger.LOG(TAG, "Play success");
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                Logger.LOG(TAG, "Play failure: " + defaultMsg);
            }
        });
    }

    /** The listener hears the position only when the renderer answers. */
    public static void GetPositionInfo(AndroidUpnpService upnpService, Device device, final DlnaStateListener listener) {
        Service service = findAVTransport(upnpService, device);
        if (service == null) {
            return;
        }
        // Unlike the other two actions, a success here arrives through received() carrying the
        // parsed position, and with a null listener the reply is dropped.
        upnpService.getControlPoint().execute(new GetPositionInfo(service) {
            @Override
            public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                if (listener != null) {
                    listener.getPosDone(positionInfo);
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // On failure the listener gets no call at all, so a caller waiting for getPosDone
                // gets no signal that the query failed.
                Logger.LOG(TAG, "GetPositionInfo failure: " + defaultMsg);
            }
        });
    }
}
