/*
 * Creates and versions the SQLite file that holds the download table used by DataHelper. The
 * one-argument constructor opens the file named by DB_NAME at DB_VERSION. onCreate builds the
 * table from the column-name constants, and onUpgrade drops the table and builds it again. The
 * column order in onCreate sets the cursor indexes DataHelper uses when it rebuilds beans.
 */
package com.ixrivex.android.activity.main.game.latest.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixrivex.android.util.logger.Logger;

public class SqliteHelper extends SQLiteOpenHelper {
	private static final String TAG = "SqliteHelper";
	/***
	 * 数据库信息
	 */
	public static final String TB_NAME = "download";
	private static String DB_NAME = "database" + ".db";
	/**
	 * Raising this number makes onUpgrade run on an older file, which deletes every stored
	 * download record.
	 */
	private static int DB_VERSION = 3;
	private static final String DOWN_ID = "_id";
	private static final String USER_ID = "_user_id";
	private static final String PLAY_T_ID = "_t_id";
	private static final String PLAY_C_ID = "_c_id";
	private static final String PLAY__ID = "_s_id";
	private static final String DOWN_NAME = "_name";
	private static final String DOWN_TIME = "_time";
	private static final String DOWN_STATE = "_state";
	private static final String DOWN_SIZE = "_size";
	private static final String DOWN_PATH = "_path";
	private static final String DOWN_DIRECTORY = "_directory";
	private static final String DOWN_DSIZE = "_dsize";
	/**
	 * 数据库保存的信息
	 */
	private static final String IID = "_Iid";
	private static final String ADD_TIME = "_add_time";
	private static final String CPS = "_cps";
	private static final String CPS_ADDRESS = "_cps_address";
	private static final String DOWNLOAD_INIT = "_download_init";
	private static final String GID = "_gid";
	private static final String GIFT_FLAG = "_gift_flag";
	private static final String ICON = "_icon";
	private static final String INTRO = "_intro";
	private static final String NOTE = "_note";
	private static final String NUMBER = "_number";
	private static final String PKG = "_pkg";
	private static final String SCREENSHOT = "_screenshot";
	private static final String SORT = "_sort";
	private static final String SOURCE = "_source";
	private static final String STATUS = "_status";
	private static final String SUMMARY = "_summary";
	private static final String TITLE = "_title";
	private static final String TYPE = "_type";
	private static final String DOWNLOAD_NUM = "_download_num";
	private static final String DOWNLOAD_REAL = "_download_real";

	public SqliteHelper(Context context) {
		
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Passes the name, factory and version straight to SQLiteOpenHelper; onCreate and onUpgrade
	 * still build the same download table.
	 */
	public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.LOG(TAG, ">>>>>>+++++onCreate>>>>>>");
		// The leading id column is an autoincrement primary key at index 0, separate from DOWN_ID
		// (_id) at index 1. _dsize is declared before _size, and DataHelper's index reads rely on
		// this exact order.
		db.execSQL("create table "
				+ TB_NAME
				+ "( id INTEGER PRIMARY KEY AUTOINCREMENT," + DOWN_ID
				+ " Long , " + USER_ID + " text , " + PLAY_T_ID + " Long , "
				+ PLAY_C_ID + " Long , " + PLAY__ID + " Long , " + DOWN_NAME
				+ " text ," + DOWN_DSIZE + " Long ," + DOWN_SIZE + " Long ,"
				+ DOWN_TIME + " Long ," + DOWN_STATE + " integer ," + DOWN_PATH
				+ " text ," + DOWN_DIRECTORY + " text ," + IID + " text ,"
				+ ADD_TIME + " text ," + CPS + " text ," + CPS_ADDRESS
				+ " text ," + DOWNLOAD_INIT + " text ," + GID + " text ,"
				+ GIFT_FLAG + " integer ," + ICON + " text ," + INTRO
				+ " text ," + NOTE + " text ," + NUMBER + " text ," + PKG
				+ " text ," + SCREENSHOT + " text ," + SORT + " integer ,"
				+ SOURCE + " text ," + STATUS + " integer ," + SUMMARY
				+ " text ," + TITLE + " text ," + TYPE + " text ,"
				+ DOWNLOAD_NUM + " text ," + DOWNLOAD_REAL + " text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.LOG(TAG, ">>>>>>+++++onUpgrade>>>>>>");
		// The table is dropped instead of migrated, so every existing row is lost; onCreate then
		// rebuilds it empty with the current columns.
		db.execSQL("DROP TABLE IF EXISTS " + TB_NAME);
		onCreate(db);
	}

}
