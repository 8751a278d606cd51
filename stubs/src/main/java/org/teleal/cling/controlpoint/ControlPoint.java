// Stand-in for Cling UPnP (not served by any registry): a control point without a network stack. One renderer stands on this machine, "Stand-in TV" (a MediaRenderer with an AVTransport service, no decoder): search() finds it and tells the registry's listeners; its AVTransport keeps the URI that SetAVTransportURI hands it (it opens it, as a TV does, to learn its length), Play starts it, and GetPositionInfo answers the position since Play. Searches and actions run on a thread of the control point's, and their callbacks come there, as Cling calls them.
package org.teleal.cling.controlpoint;

import android.os.SystemClock;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.DeviceDetails;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UDAServiceType;
import org.teleal.cling.registry.Registry;
import org.teleal.cling.support.avtransport.callback.SetAVTransportURI;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.media.MediaSource;

public class ControlPoint {
    /** The renderer on this machine, one for the whole process, as a TV is one for the network. */
    private static final RemoteDevice TV = new RemoteDevice("uuid:standin-tv-1:urn:schemas-upnp-org:device:MediaRenderer:1",
            new DeviceDetails("Stand-in TV"), true, new Service(new UDAServiceType("AVTransport")));
    private static String uri;
    private static long duration;
    private static long playingSince = -1;

    private final Registry registry;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cling-standin");
        t.setDaemon(true);
        return t;
    });

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    /** The stand-in TV answers the search: the registry adds it and tells its listeners. */
    public void search() {
        executor.execute(() -> registry.addDevice(TV));
    }

    /** Sends the action to the stand-in TV's AVTransport; the callback hears its answer. */
    public void execute(ActionCallback callback) {
        executor.execute(() -> {
            ActionInvocation invocation = callback.getActionInvocation();
            String failure = answer(callback, invocation);
            if (failure == null) {
                callback.success(invocation);
            } else {
                callback.failure(invocation, new UpnpResponse(501, failure), failure);
            }
        });
    }

    /** Carries the action out on the TV; null when done, else why it failed. */
    private static String answer(ActionCallback callback, ActionInvocation invocation) {
        if (invocation.getService() == null || TV.findService(invocation.getService().getServiceType()) != invocation.getService()) {
            return "No such device or service";
        }
        synchronized (ControlPoint.class) {
            switch (invocation.getActionName()) {
                case "SetAVTransportURI":
                    String next = ((SetAVTransportURI) callback).getUri();
                    try {
                        duration = MediaSource.open(next, null, null).durationMs();
                    } catch (IOException | RuntimeException e) {
                        return "Stand-in TV can't open " + next + ": " + e;
                    }
                    uri = next;
                    playingSince = -1;
                    System.out.println("[Stand-in TV] media " + uri + " (" + time(duration) + ")");
                    return null;
                case "Play":
                    if (uri == null) {
                        return "Transition not available: no media";
                    }
                    playingSince = SystemClock.uptimeMillis();
                    System.out.println("[Stand-in TV] playing " + uri);
                    return null;
                case "GetPositionInfo":
                    long position = playingSince < 0 ? 0 : SystemClock.uptimeMillis() - playingSince;
                    if (duration > 0) {
                        position = Math.min(position, duration);
                    }
                    // an unknown length is NOT_IMPLEMENTED, as UPnP AVTransport has it
                    invocation.setOutput("TrackDuration", duration > 0 ? time(duration) : "NOT_IMPLEMENTED");
                    invocation.setOutput("RelTime", time(position));
                    System.out.println("[Stand-in TV] position " + time(position) + " / " + invocation.getOutput("TrackDuration"));
                    return null;
                default:
                    return "Invalid action " + invocation.getActionName();
            }
        }
    }

    /** H:MM:SS, as AVTransport gives times. */
    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
