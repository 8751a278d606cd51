/*
 * Stores download records in the table named by SqliteHelper.TB_NAME, each row joining a
 * DownLoadManagerBean's transfer fields with the flattened fields of its IdolGame. The _path
 * column is the key for every update and delete, and for the getState, getId, getDirectory and
 * getBeanByUrl queries. addDownLoadBean first asks containsUrl whether the path is already
 * present. getListDownLoadBean and getBeanByUrl rebuild beans by column position, so their indexes
 * must follow the column order in SqliteHelper.onCreate. Query methods close their cursors before
 * returning.
 */
package com.ixrivex.android.activity.main.game.latest.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixrivex.android.activity.main.game.latest.bean.DownLoadManagerBean;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DataHelper {
	/**
	 * Database handle supplied by the caller; this class neither opens nor closes it.
	 */
	private SQLiteDatabase db;

	public DataHelper(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * 将DownLoadManagerBean对象里面的数据存入数据库
	 * 
	 * @param bean
	 * @return 是否添加成功
	 */
	public boolean addDownLoadBean(DownLoadManagerBean bean) {
		boolean flag = false;
		try {
			// 如果数据库有相同的项，则什么都不做
			if (containsUrl(bean.getPath()))
			{
				// A path that containsUrl matches is reported to the user and rejected before any
				// insert; for a path without "http", containsUrl compares it against _directory
				// rather than _path.
				IdolApplication.showToast("该文件已经在下载列表中!");
				return false;
			}
			ContentValues values = new ContentValues();
			values.put("_id", bean.getId());
			values.put("_user_id", bean.getUser_id());
			values.put("_t_id", bean.getT_id());
			values.put("_c_id", bean.getC_id());
			values.put("_s_id", bean.getS_id());
			values.put("_name", bean.getName());
			values.put("_size", bean.getSize());
			values.put("_time", bean.getTime());
			values.put("_state", bean.getState());
			values.put("_path", bean.getPath());
			values.put("_dsize", bean.getDsize());
			// A bean without an IdolGame makes the next line throw, which the catch below turns
			// into a false result with nothing inserted.
			IdolGame idolGame = bean.getIdolGame();
			values.put("_Iid", idolGame.get_id());
			values.put("_add_time", idolGame.getAdd_time());
			values.put("_cps", idolGame.getCps());
			values.put("_cps_address", idolGame.getCps_address());
			values.put("_download_init", idolGame.getDownload_init());
			values.put("_gid", idolGame.getGid());
			values.put("_gift_flag", idolGame.getGift_flag());
			values.put("_icon", idolGame.getIcon());
			values.put("_intro", idolGame.getIntro());
			values.put("_note", idolGame.getNote());
			values.put("_number", idolGame.getNumber());
			values.put("_pkg", idolGame.getPkg());
			// The screenshot list is stored as its toString text, and the read methods return that
			// text as a one-element list.
			values.put("_screenshot", idolGame.getScreenshot().toString());
			values.put("_sort", idolGame.getSort());
			values.put("_source", idolGame.getSource());
			values.put("_status", idolGame.getStatus());
			values.put("_summary", idolGame.getSummary());
			values.put("_title", idolGame.getTitle());
			values.put("_type", idolGame.getType());
			values.put("_download_num", idolGame.getDownload_num());
			values.put("_download_real", idolGame.getDownload_real());
			Logger.errord("addbean"+idolGame.getCps_address());
			// insert returns the new row id or -1 on failure; the autoincrement id starts at 1, so
			// any positive count means a row was written.
			long count = db.insert(SqliteHelper.TB_NAME, null, values);
			if (count > 0)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			flag = false;
		}
		return flag;
	}

	/**
	 * 获得下载列表
	 * 
	 * @return DownLoadManagerBean对象列表
	 */
	public  List<DownLoadManagerBean>  getListDownLoadBean(String title) {
		// Stays null when the query or any row read fails, while an empty table yields an empty
		// list.
		List<DownLoadManagerBean> list = null;
		DownLoadManagerBean bean = null;
		IdolGame idolGame = null;
		Cursor cursor = null;
		try {
			cursor = db.query(SqliteHelper.TB_NAME, null, null, null, null, null,
					null);
			if (null == cursor)
				return null;
			list = new ArrayList<DownLoadManagerBean>();
			while (cursor.moveToNext()) 
			{
				  bean = new DownLoadManagerBean();
					// Index 0 is the autoincrement id column and is skipped; index 1 is _id, 2
					// _user_id and so on, in onCreate's order.
					bean.setId(cursor.getLong(1));
					bean.setUser_id(cursor.getString(2));
					bean.setT_id(cursor.getLong(3));
					bean.setC_id(cursor.getLong(4));
					bean.setS_id(cursor.getLong(5));
					bean.setName(cursor.getString(6));
					// _dsize is read from 7 and _size from 8 because onCreate declares _dsize
					// first, whatever order addDownLoadBean puts them in.
					bean.setDsize(cursor.getLong(7));
					bean.setSize(cursor.getLong(8));
					bean.setTime(cursor.getLong(9));
					bean.setState(cursor.getInt(10));
					bean.setPath(cursor.getString(11));
					// addDownLoadBean puts no _directory value, so rows it inserts hold null here
					// until something else writes that column.
					bean.setDirectory(cursor.getString(12));
					 idolGame=new IdolGame();
					idolGame.set_id(cursor.getString(13));
					idolGame.setAdd_time(cursor.getString(14));
					idolGame.setCps(cursor.getString(15));
					idolGame.setCps_address(cursor.getString(16));
					idolGame.setDownload_init(cursor.getString(17));
					idolGame.setGid(cursor.getString(18));
					idolGame.setGift_flag(cursor.getInt(19));
					idolGame.setIcon(cursor.getString(20));
					idolGame.setIntro(cursor.getString(21));
					idolGame.setNote(cursor.getString(22));
					idolGame.setNumber(cursor.getString(23));
					idolGame.setPkg(cursor.getString(24));
					List<String> screenshot = new ArrayList<String>();
					screenshot.add(cursor.getString(25));
					idolGame.setScreenshot(screenshot);
					idolGame.setSort(cursor.getInt(26));
					idolGame.setSource(cursor.getString(27));
					idolGame.setStatus(cursor.getInt(28));
					idolGame.setSummary(cursor.getString(29));
					idolGame.setTitle(cursor.getString(30));
					idolGame.setType(cursor.getString(31));
					idolGame.setDownload_num(cursor.getString(32));
					idolGame.setDownload_real(cursor.getString(33));
					
					bean.setIdolGame(idolGame);
					list.add(bean);
			} 
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			// A failure partway through drops the rows already read and returns null instead of a
			// partial list.
			list = null;
		} finally {
			if (null != cursor)
				cursor.close();
		}
		return list;
	}

	/**
	 * 更改任务的状态
	 * 
	 * @param path 下载地址
	 * @param state 要改变的状态值
	 * @return 是否更新成功
	 */
	public boolean updateState(String path, int state) {
		boolean flag = false;
		try {
			ContentValues values = new ContentValues();
			values.put("_state", state);
			// Every row whose _path equals path is changed; count is the number of rows changed,
			// so a path with no row gives false.
			long count = db.update(SqliteHelper.TB_NAME, values,
					"_path" + "=?", new String[] { path });
			if (count > 0)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 更改任务的状态和保存目录
	 * 
	 * @param path 下载地址
	 * @param _directory 保存目录
	 * @param state 要改变的状态值
	 * @return 是否更新成功
	 */
	public boolean updateState(String path,String _directory,int state) {
		boolean flag = false;
		try {
			ContentValues values = new ContentValues();
			values.put(" _directory", _directory);
			values.put(" _state", state);
			long count = db.update(SqliteHelper.TB_NAME, values,
					"_path" + "=?", new String[] { path });
			if (count > 0)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			flag = false;
		}
		return flag;
	}

	/**
	 * 
	 * @param path
	 * @param state
	 * @param dsize
	 * @param size
	 * @return 是否更新成功
	 */
	public boolean updateState(String path, int state, String dsize,String size) {
		boolean flag = false;
		try {
			ContentValues values = new ContentValues();
			values.put("_state", state);
			// The sizes arrive as strings; the columns are declared Long in onCreate, which gives
			// them NUMERIC affinity in SQLite, so numeric text is stored as a number.
			values.put("_dsize", dsize);
			values.put("_size", size);
			long count = db.update(SqliteHelper.TB_NAME, values,
					"_path" + "=?", new String[] { path });
			if (count > 0)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 
	 * @param path
	 * @param state 
	 * @param dsize
	 * @return 是否更新成功
	 */
	public boolean updateState(String path, int state, String dsize) {
		boolean flag = false;
		try {
			ContentValues values = new ContentValues();
			values.put("_state", state);
			values.put("_dsize", dsize);
			long count = db.update(SqliteHelper.TB_NAME, values,
					"_path" + "=?", new String[] { path });
			if (count > 0)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 根据下载地址更改任务的状态和包名
	 * @param state
	 * @param cpsaddress 下载地址
	 * @param directory 存入_pkg列的值
	 * @return 是否更新成功
	 */
	public boolean updateState(int state,String cpsaddress,String directory) {
		boolean flag = false;
		try {
			ContentValues values = new ContentValues();
			// The value passed as cpsaddress is compared to _path, and directory is written into
			// _pkg.
			values.put("_state", state);
			values.put("_pkg", directory);
			long count = db.update(SqliteHelper.TB_NAME, values,
					"_path" + "=?", new String[] { cpsaddress });
			if (count > 0)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			flag = false;
		}
		return flag;
	}

	public boolean updateState(String path,int newid, int state, String size) {
		boolean flag = false;
		try {
			ContentValues values = new ContentValues();
			// This rewrites the _id column at cursor index 1, not the autoincrement primary key
			// id.
			values.put("_id", newid);
			values.put("_state", state);
			values.put("_size", size);
			long count = db.update(SqliteHelper.TB_NAME, values,
					"_path" + "=?", new String[] { path });
			if (count > 0)
				flag = true;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errord(e.toString());
			flag = false;
		}
		return flag;
	}

	/**
	 * 通过下载地址查询DownLoadManagerBean对象的state
	 * 
	 * @param path
	 * @return DownLoadManagerBean对象的state
	 */
	public int getState(String path) {
		// -1 means no matching row or a failed query; a query exception is swallowed and leaves
		// the cursor null.
		int state = -1;
		Cursor cursor = null;
		try {
			cursor = db.query(SqliteHelper.TB_NAME,
					new String[] { "_state" },
					"_path" + "=?", new String[] { path }, null,
					null, null);
		} catch (Exception e) {

		}
		if (cursor != null) {
			// Only the first matching row is read.
			if (cursor.moveToNext()) {
				state = cursor.getInt(0);

			}
			cursor.close();
		}
		return state;
	}

	/**
	 * 通过下载地址查询DownLoadManagerBean对象的_id
	 * 
	 * @param path
	 * @return DownLoadManagerBean对象的_id
	 */
	public int getId(String path) {
		// Returns -1 the same way when no row has this path or the query throws.
		int id = -1;
		Cursor cursor = null;
		try {
			cursor = db.query(SqliteHelper.TB_NAME,
					new String[] { "_id" },
					"_path" + "=?", new String[] { path }, null,
					null, null);
		} catch (Exception e) {

		}
		if (cursor != null) {
			if (cursor.moveToNext()) {
				id = cursor.getInt(0);

			}
			cursor.close();
		}
		return id;
	}

	/**
	 * 通过下载地址查询DownLoadManagerBean对象的DOWN_DIRECTORY
	 * 
	 * @param id 下载地址
	 * @return DownLoadManagerBean对象的DOWN_DIRECTORY
	 */
	public String getDirectory(String id) {
		// The argument is matched against _path; null comes back when no row matches or the query
		// fails.
		String directory = null;
		Cursor cursor = null;
		try {
			cursor = db.query(SqliteHelper.TB_NAME,
					new String[] { "_directory" },
					"_path" + "=?", new String[] { id }, null,
					null, null);
		} catch (Exception e) {

		}
		if (cursor != null) {
			if (cursor.moveToNext()) {
				directory = cursor.getString(0);

			}
			cursor.close();
		}
		return directory;
	}

	/**
	 * 通过下载的真实apk地址查找
	 * 
	 * @param url
	 * @return 查询失败时为null
	 */
	public DownLoadManagerBean getBeanByUrl(String url) {
		// Created up front, so a path with no row returns an empty bean with no IdolGame, while a
		// failed query returns null.
		DownLoadManagerBean bean = new DownLoadManagerBean();
		IdolGame idolGame = null;
		Cursor cursor = null;
		try {
			cursor = db.query(SqliteHelper.TB_NAME, null,
					"_path" + "=?", new String[] { url }, null,
					null, null);
		} catch (Exception e) {
			e.printStackTrace();
			bean = null;
		}
		if (cursor != null) {
			// All rows with this path are written into the same bean, so when several match, the
			// last row's values are kept.
			while (cursor.moveToNext()) {
				bean.setId(cursor.getLong(1));
				bean.setUser_id(cursor.getString(2));
				bean.setT_id(cursor.getLong(3));
				bean.setC_id(cursor.getLong(4));
				bean.setS_id(cursor.getLong(5));
				bean.setName(cursor.getString(6));
				bean.setDsize(cursor.getLong(7));
				bean.setSize(cursor.getLong(8));
				bean.setTime(cursor.getLong(9));
				bean.setState(cursor.getInt(10));
				bean.setPath(cursor.getString(11));
				bean.setDirectory(cursor.getString(12));
				idolGame = new IdolGame();
				idolGame.set_id(cursor.getString(13));
				idolGame.setAdd_time(cursor.getString(14));
				idolGame.setCps(cursor.getString(15));
				idolGame.setCps_address(cursor.getString(16));
				idolGame.setDownload_init(cursor.getString(17));
				idolGame.setGid(cursor.getString(18));
				idolGame.setGift_flag(cursor.getInt(19));
				idolGame.setIcon(cursor.getString(20));
				idolGame.setIntro(cursor.getString(21));
				idolGame.setNote(cursor.getString(22));
				idolGame.setNumber(cursor.getString(23));
				idolGame.setPkg(cursor.getString(24));
				List<String> screenshot = new ArrayList<String>();
				screenshot.add(cursor.getString(25));
				idolGame.setScreenshot(screenshot);
				idolGame.setSort(cursor.getInt(26));
				idolGame.setSource(cursor.getString(27));
				idolGame.setStatus(cursor.getInt(28));
				idolGame.setSummary(cursor.getString(29));
				idolGame.setTitle(cursor.getString(30));
				idolGame.setType(cursor.getString(31));
				idolGame.setDownload_num(cursor.getString(32));
				idolGame.setDownload_real(cursor.getString(33));

				bean.setIdolGame(idolGame);

			}
			cursor.close();
		}

		return bean;
	}

	/**
	 * 判断下载地址（含http时）或保存目录是否已在数据库中
	 * 
	 * @param url
	 * @return 是否已存在
	 */
	public Boolean containsUrl(String url) {
		Boolean has = false;
		Cursor cursor = null;
		try {
			// Text containing "http" is treated as a download address and matched against _path;
			// any other text, such as a save directory, is matched against _directory.
			if (url.contains("http")) {
				cursor = db.query(SqliteHelper.TB_NAME, null,
						"_path" + "=?", new String[] { url },
						null, null, null);
			} else {
				cursor = db.query(SqliteHelper.TB_NAME, null,
						"_directory" + "=?",
						new String[] { url }, null, null, null);
			}
			// moveToFirst is true only when at least one row matched; any exception, including a
			// null url, leaves the answer false.
			has = cursor.moveToFirst();
		} catch (Exception e) {
			has = false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return has;
	}

	/**
	 * 根据下载地址删除记录
	 * 
	 * @param id 下载地址
	 * @return 是否删除成功
	 */
	public boolean deleteId(String id) {
		// Unlike the other methods this has no try block, so a database exception reaches the
		// caller.
		long result = db.delete(SqliteHelper.TB_NAME, "_path"
				+ "=?", new String[] { id });
		if (result > 0)
			return true;
		else
			return false;
	}

}
