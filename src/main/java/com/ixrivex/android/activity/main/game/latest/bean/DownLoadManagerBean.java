/*
 * Carries one record as plain fields, each with a getter and a setter that store and return the
 * value as given, with no checks or conversion. user_id is kept as a String while the other ids
 * are longs, and idolGame is held by reference, so changes made to that object show through this
 * record.
 */
package com.ixrivex.android.activity.main.game.latest.bean;

import com.ixrivex.android.apis.bean.IdolGame;

/**
 * One download record of the game download manager, as DataHelper stores it in SqliteHelper.TB_NAME:
 * the file's url (path), where it was saved (directory), the downloaded and total sizes, the state,
 * and the IdolGame it belongs to.
 */
public class DownLoadManagerBean {
    /**
     * Record id, separate from t_id, c_id and s_id; a new bean starts at 0, like every numeric
     * field here.
     */
    private long id;
    private String user_id;
    private long t_id;
    private long c_id;
    private long s_id;
    private String name;
    /**
     * Nothing here keeps dsize at or below size; the share done is dsize over size, e.g. 512 of
     * 2048 is a quarter, and that needs size above zero.
     */
    private long dsize;
    private long size;
    private long time;
    /**
     * Stored as any int; this class gives its values no meaning and no range.
     */
    private int state;
    private String path;
    private String directory;
    private IdolGame idolGame;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public long getT_id() {
        return t_id;
    }

    public void setT_id(long t_id) {
        this.t_id = t_id;
    }

    public long getC_id() {
        return c_id;
    }

    public void setC_id(long c_id) {
        this.c_id = c_id;
    }

    public long getS_id() {
        return s_id;
    }

    public void setS_id(long s_id) {
        this.s_id = s_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDsize() {
        return dsize;
    }

    public void setDsize(long dsize) {
        this.dsize = dsize;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public IdolGame getIdolGame() {
        return idolGame;
    }

    public void setIdolGame(IdolGame idolGame) {
        this.idolGame = idolGame;
    }
}
