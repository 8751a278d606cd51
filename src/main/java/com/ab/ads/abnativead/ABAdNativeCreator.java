/*
 * Rebuilds ABAdNative objects from a Parcel through ABAdNative's Parcel constructor, and allocates
 * typed arrays of them when Android unparcels an array.
 */
package com.ab.ads.abnativead;

import android.os.Parcel;
import android.os.Parcelable;

final class ABAdNativeCreator implements Parcelable.Creator {
    @Override
    public ABAdNative createFromParcel(Parcel in) {
        return new ABAdNative(in);
    }

    @Override
    public ABAdNative[] newArray(int size) {
        return new ABAdNative[size];
    }
}
