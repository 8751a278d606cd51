// Stand-in for Cling UPnP (not served by any registry): the AVTransport action that hands a media address to a renderer (the stand-in TV keeps it, ControlPoint).
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    private final String uri;

    public SetAVTransportURI(Service service, String uri) {
        super(new ActionInvocation(service, "SetAVTransportURI"));
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
