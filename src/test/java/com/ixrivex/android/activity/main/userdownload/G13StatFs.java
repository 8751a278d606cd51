package com.ixrivex.android.activity.main.userdownload;

import android.os.StatFs;
import android.system.StructStatVfs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's StatFs as a device has it: Robolectric's ShadowStatFs answers the getters from
 * registerStats but leaves the framework's own mStat null, which is what the app
 * (PublicMethod.getAvaliableStorage4Path) reads; here mStat is filled from the same registered stats.
 */
@Implements(StatFs.class)
public class G13StatFs extends ShadowStatFs {

    @RealObject
    private StatFs real;

    @Override
    @Implementation
    protected void __constructor__(String path) {
        super.__constructor__(path);
        long size = getBlockSizeLong();
        ReflectionHelpers.setField(real, "mStat", new StructStatVfs(size, size, getBlockCountLong(),
                getFreeBlocksLong(), getAvailableBlocksLong(), 0, 0, 0, 0, 0, 255));
    }
}
