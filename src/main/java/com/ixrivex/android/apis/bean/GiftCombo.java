/*
 * Pairs a gift id with a combo count; the only constructor requires both values.
 */
package com.ixrivex.android.apis.bean;

import com.ixrivex.android.framework.core.base.ResponseBase;

public class GiftCombo extends ResponseBase
{
    private String _id;
    private int comboNum;

    public GiftCombo(String _id, int comboNum)
    {
        this._id = _id;
        this.comboNum = comboNum;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getComboNum() {
        return comboNum;
    }

    public void setComboNum(int comboNum) {
        this.comboNum = comboNum;
    }
}
