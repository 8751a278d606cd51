/*
 * Plain holder for the outcome of a bind request: a status int, a nickname, a count, a string
 * field and a second name. It has no logic; each value is stored and returned unchanged through
 * its setter and getter.
 */
package com.ixrivex.android.apis.bean;

public class BindResult {
    /**
     * Kept as a raw int; the class gives its values no meaning and does no range check.
     */
    private int ok;
    private String bindNickname;
    private int bindIdolNum;
    private String bindOnlyOne;
    private String wxName;

    public int getOk() {
        return ok;
    }

    public void setOk(int ok) {
        this.ok = ok;
    }

    public String getBindNickname() {
        return bindNickname;
    }

    public void setBindNickname(String bindNickname) {
        this.bindNickname = bindNickname;
    }

    public int getBindIdolNum() {
        return bindIdolNum;
    }

    public void setBindIdolNum(int bindIdolNum) {
        this.bindIdolNum = bindIdolNum;
    }

    public String getBindOnlyOne() {
        return bindOnlyOne;
    }

    public void setBindOnlyOne(String bindOnlyOne) {
        this.bindOnlyOne = bindOnlyOne;
    }

    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }
}
