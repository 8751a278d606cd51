// Stand-in for the Tencent IM SDK (its native core can't run on a JVM): a group event element; no group events arrive here, so none is ever filled in.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupTipsElem extends TIMElem {
    private String opUser = "";
    private List<String> userList = new ArrayList<>();
    private TIMGroupTipsType tipsType;

    public String getOpUser() {
        return opUser;
    }

    public List<String> getUserList() {
        return userList;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
