/*
 * Pairs a SelfInfo with a StarInfo so both travel in one Parcel. Each nested object writes itself
 * through writeParcelable and is read back with its own class loader, in the same order it was
 * written.
 */
package com.ixrivex.android.activity.main.rankdetail.starconfig;

import android.os.Parcel;
import android.os.Parcelable;

public class StarUserConfigInfo implements Parcelable {
    private SelfInfo self_info;
    private StarInfo star_info;
    
    public SelfInfo getSelf_info() {
        return self_info;
    }
    
    public void setSelf_info(SelfInfo self_info) {
        this.self_info = self_info;
    }
    
    public StarInfo getStar_info() {
        return star_info;
    }
    
    public void setStar_info(StarInfo star_info) {
        this.star_info = star_info;
    }
    
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's data and accepts null, so
        // either half may be absent; the read side must take self_info first.
        dest.writeParcelable(this.self_info, flags);
        dest.writeParcelable(this.star_info, flags);
    }
    
    public StarUserConfigInfo() {
    }
    
    protected StarUserConfigInfo(Parcel in) {
        // Each class loader lets readParcelable resolve the stored class name to the app's own
        // class.
        this.self_info = in.readParcelable(SelfInfo.class.getClassLoader());
        this.star_info = in.readParcelable(StarInfo.class.getClassLoader());
    }
    
    public static final Parcelable.Creator<StarUserConfigInfo> CREATOR = new Parcelable.Creator<StarUserConfigInfo>() {
        @Override
        public StarUserConfigInfo createFromParcel(Parcel source) {
            return new StarUserConfigInfo(source);
        }
        
        @Override
        public StarUserConfigInfo[] newArray(int size) {
            return new StarUserConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
