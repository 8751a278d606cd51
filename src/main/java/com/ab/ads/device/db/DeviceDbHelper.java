package com.ab.ads.device.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's own database of device ids: one table "device" (id, oaid, imei) that ABAdSDKManager
 * reads and updates at init, so the ids stay the same across launches.
 */
public class DeviceDbHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    public DeviceDbHelper(Context context, String name) {
        this(context, name, VERSION);
    }

    public DeviceDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table device(id integer primary key autoincrement, oaid varchar(64), imei varchar(64))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
