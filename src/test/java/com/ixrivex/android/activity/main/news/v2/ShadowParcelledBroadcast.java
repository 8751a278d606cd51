package com.ixrivex.android.activity.main.news.v2;

import android.content.Intent;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Host shadow (Robolectric, SDK 35): a broadcast reaches its receivers as the system delivers it, a
 * copy of the sent intent made through a Parcel (the Binder call marshals it), not the sender's own
 * intent with its extras' objects. Robolectric hands on the same objects, so a receiver that keeps a
 * Parcelable extra shared it with the sender: the news screen's bottom-bar like (J7) then added to the
 * article's object twice and showed one like as two.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowParcelledBroadcast extends ShadowContextImpl {

    @Implementation
    @Override
    protected void sendBroadcast(Intent intent) {
        super.sendBroadcast(delivered(intent));
    }

    @Implementation
    @Override
    protected void sendBroadcast(Intent intent, String receiverPermission) {
        super.sendBroadcast(delivered(intent), receiverPermission);
    }

    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(RuntimeEnvironment.getApplication().getClassLoader());
            return copy;
        } catch (RuntimeException e) {
            return intent; // extras the host can't marshal go as they are
        } finally {
            parcel.recycle();
        }
    }
}
