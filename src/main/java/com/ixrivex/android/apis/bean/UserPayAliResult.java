/*
 * Holds the order fields the server prepared for an Alipay payment, all kept as strings. The
 * annotated constructor fills them from JSON, with keys matching the field names one for one. The
 * object can cross Android component boundaries as a Parcelable, writing and reading the nine
 * fields in one fixed order. No field is checked or converted here; values pass through as
 * received.
 */
package com.ixrivex.android.apis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/**
 * The Alipay order the server prepared: the fields the Alipay request is built from.
 */
public class UserPayAliResult implements Parcelable {
    /**
     * Field names keep the snake_case of the JSON keys, so the accessors follow them, for example
     * getOut_trade_no.
     */
    private String out_trade_no;
    private String subject;
    private String body;
    /**
     * Kept as the server's string rather than parsed to a number, so its exact text passes through
     * unchanged.
     */
    private String total_fee;
    private String notify_url;
    private String return_url;
    private String seller_id;
    private String it_b_pay;
    /**
     * Stored as received; no method here computes or checks it.
     */
    private String sign;

    public UserPayAliResult() {
    }

    @JsonCreator
    public UserPayAliResult(@JsonProperty("out_trade_no") String out_trade_no,
            @JsonProperty("subject") String subject,
            @JsonProperty("body") String body,
            @JsonProperty("total_fee") String total_fee,
            @JsonProperty("notify_url") String notify_url,
            @JsonProperty("return_url") String return_url,
            @JsonProperty("seller_id") String seller_id,
            @JsonProperty("it_b_pay") String it_b_pay,
            @JsonProperty("sign") String sign) {
        this.out_trade_no = out_trade_no;
        this.subject = subject;
        this.body = body;
        this.total_fee = total_fee;
        this.notify_url = notify_url;
        this.return_url = return_url;
        this.seller_id = seller_id;
        this.it_b_pay = it_b_pay;
        this.sign = sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getReturn_url() {
        return return_url;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getIt_b_pay() {
        return it_b_pay;
    }

    public void setIt_b_pay(String it_b_pay) {
        this.it_b_pay = it_b_pay;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        return "UserPayAliResult{" +
                "out_trade_no='" + out_trade_no + '\'' +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", notify_url='" + notify_url + '\'' +
                ", return_url='" + return_url + '\'' +
                ", seller_id='" + seller_id + '\'' +
                ", it_b_pay='" + it_b_pay + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in field order: out_trade_no, subject, body, total_fee, notify_url,
     * return_url, seller_id, it_b_pay, sign. flags is unused because nothing nested is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.out_trade_no);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        dest.writeString(this.total_fee);
        dest.writeString(this.notify_url);
        dest.writeString(this.return_url);
        dest.writeString(this.seller_id);
        dest.writeString(this.it_b_pay);
        dest.writeString(this.sign);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Parcel keeps no field
     * names, so a field inserted on one side only would shift every later value into the wrong
     * field.
     */
    protected UserPayAliResult(Parcel in) {
        this.out_trade_no = in.readString();
        this.subject = in.readString();
        this.body = in.readString();
        this.total_fee = in.readString();
        this.notify_url = in.readString();
        this.return_url = in.readString();
        this.seller_id = in.readString();
        this.it_b_pay = in.readString();
        this.sign = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<UserPayAliResult> CREATOR = new Parcelable.Creator<UserPayAliResult>() {
        @Override
        public UserPayAliResult createFromParcel(Parcel source) {
            return new UserPayAliResult(source);
        }

        @Override
        public UserPayAliResult[] newArray(int size) {
            return new UserPayAliResult[size];
        }
    };
}
