// Stand-in for Cling UPnP (not served by any registry): what a bound UPnP service offers; a search here finds the stand-in TV (ControlPoint).
package org.teleal.cling.android;

import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
