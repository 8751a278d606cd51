// Stand-in for the TopOn/AnyThink ads SDK (not served by any registry): details of a shown ad (none is ever shown here).
package com.anythink.core.api;

public class ATAdInfo {
}
