/*
 * Holds the result of clearing an unread count as a single ok string, filled either by the JSON
 * creator or by unparceling. It moves between Android components as a Parcelable, so writeToParcel
 * and CREATOR must handle the same fields in the same order.
 */
package com.ixrivex.android.apis;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivex.android.framework.core.base.ResponseBase;
import com.ixrivex.android.framework.core.json.JsonCreator;
import com.ixrivex.android.framework.core.json.JsonProperty;

/*
 * 消息 清除消息类型（如 赞 评论 系统消息 是指系统打开某一模块）
 */
public class NotificationNewscountClearResponse extends ResponseBase implements Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * A code for the normal case, kept as a string to match the type of ok.
     */
    public static final String RESPONSE_CODE_NORMAL = "1";

    public static final Parcelable.Creator<NotificationNewscountClearResponse> CREATOR = new Parcelable.Creator<NotificationNewscountClearResponse>() {
        public NotificationNewscountClearResponse createFromParcel(Parcel in) {
            // Uses the no-argument constructor and then reads ok, the only value writeToParcel
            // writes.
            NotificationNewscountClearResponse object = new NotificationNewscountClearResponse();
            object.ok = in.readString();
            return object;
        }

        public NotificationNewscountClearResponse[] newArray(int size) {
            return new NotificationNewscountClearResponse[size];
        }
    };

    public NotificationNewscountClearResponse() {
        super();
    }

    @JsonCreator
    public NotificationNewscountClearResponse(@JsonProperty("ok") String ok) {
        super();
        this.ok = ok;
    }

    private String ok;
    public String getOk() {
		return ok;
	}
	public void setOk(String ok) {
		this.ok = ok;
	}

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(ok);
    }

    public int describeContents() {
        return 0;
    }
}
