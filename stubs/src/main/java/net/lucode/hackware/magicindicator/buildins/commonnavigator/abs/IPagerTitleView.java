// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// one tab title of a CommonNavigator. enterPercent/leavePercent run 0..1 while the pager scrolls
// towards / away from this tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
