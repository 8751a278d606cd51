// Stand-in for Cling UPnP (not served by any registry): the AVTransport action that asks a renderer for its playback position; on success the answer's TrackDuration and RelTime reach received().
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service, "GetPositionInfo"));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new PositionInfo((String) invocation.getOutput("TrackDuration"), (String) invocation.getOutput("RelTime")));
    }
}
