/*
 * Starts game APK downloads with the FileDownloader library and keeps each download's state in a
 * DataHelper database keyed by URL. getInstance creates one shared instance lazily, and its
 * constructor attaches the listener field to the library. down() builds the target file path,
 * skips URLs already recorded in a non-paused state, starts the task and saves the bean. The
 * listener writes state codes as events arrive (1 while progressing, 2 on completion, 3 on pause
 * or error), then forwards each event to the MyGameInterface set through setCallBack, if any.
 */
package com.ixrivex.android.activity.main.game.latest.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.ixrivex.android.activity.main.game.latest.MyGameActivity;
import com.ixrivex.android.activity.main.game.latest.bean.DownLoadManagerBean;
import com.ixrivex.android.activity.main.game.latest.db.DataHelper;
import com.ixrivex.android.activity.main.game.latest.listener.MyGameInterface;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.Constants;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadManager {

    private static FileDownloadManager manager;
    private DataHelper db = new DataHelper(IdolApplication.getApplication().getDataBase());
    /**
     * Only one receiver is held at a time; setCallBack replaces it, and null turns forwarding off.
     */
    public MyGameInterface gameInterface;

    public FileDownloadManager() {
        // Field initializers run before this body, so listener is already set here; the true flag
        // asks the library to run that listener's queued tasks serially.
        FileDownloader.getImpl().start(listener, true);
    }

    public static FileDownloadManager getInstance() {
        if (manager == null) {
            manager = new FileDownloadManager();
        }
        return manager;
    }

    public void setCallBack(MyGameInterface gameInterface){
        this.gameInterface = gameInterface;
    }

    public void startDown(DownLoadManagerBean downLoadManagerBean, Context context) {
        // The toast only warns; the bean is still saved and the download still handed on below.
        if (db.containsUrl(downLoadManagerBean.getPath())) {
            IdolApplication.getInstance().showToast("已存在于下载列表中");
        }
        db.addDownLoadBean(downLoadManagerBean);
        // This is the org.wlf FileDownloader, named in full because the imported FileDownloader is
        // the liulishuo one.
        org.wlf.filedownloader.FileDownloader.start(downLoadManagerBean.getPath());

        IdolUtilstatistical.getInstance().initIdolGameapkdownload(downLoadManagerBean.getIdolGame());
        // FLAG_ACTIVITY_NEW_TASK lets this activity start from a Context that is not an activity.
        context.startActivity(new Intent(context, MyGameActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public DownLoadManagerBean getBeanByUrl(String url) {
        return db.getBeanByUrl(url);
    }

    public void down(DownLoadManagerBean downLoadManagerBean) {
        String[] s = downLoadManagerBean.getPath().split("/");
        String fileName = downLoadManagerBean.getName() + "-" + s[s.length - 1];
        String directory = Environment.getExternalStorageDirectory().getPath() + "/idol/" + "/" + fileName;
        // flag stays true when no bean is stored for the URL, when its path is null, or when its
        // state is 3 (paused or errored); any other stored state leaves flag false, so nothing
        // starts.
        boolean flag = true;
        DownLoadManagerBean bean = db.getBeanByUrl(downLoadManagerBean.getPath());
        if(bean != null){
            if(bean.getPath() != null && bean.getState() != 3){
                flag = false;
            }
        }
        if (flag){
            // The library reports progress up to 1000 times and updates speed at most every 1000
            // ms, delivering both to listener.
            BaseDownloadTask task = FileDownloader.getImpl().create(downLoadManagerBean.getPath()).setPath(directory).setCallbackProgressTimes(1000).setMinIntervalUpdateSpeed(1000).setListener(listener);
            // The task is kept in Constants.downMap under its URL, so other code can reach the
            // running task.
            Constants.downMap.put(downLoadManagerBean.getPath(),task);
            task.start();
            downLoadManagerBean.setDirectory(directory);
            // The bean is saved after the start so that the stored bean carries the directory.
            db.addDownLoadBean(downLoadManagerBean);
        }
    }

    public FileDownloadSampleListener listener = new FileDownloadSampleListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);

            if(gameInterface != null){
                gameInterface.pending(task,soFarBytes,totalBytes);
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // Stores state 1, the task id and the total size; error() later looks that id up by
            // URL.
            db.updateState(task.getUrl(), task.getId(), 1, String.valueOf(totalBytes));
            if(gameInterface != null){
                gameInterface.progress(task,soFarBytes,totalBytes);
            }

        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
            super.blockComplete(task);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            // State 2 marks the download finished, so down() will not start it again.
            db.updateState(task.getUrl(), 2);
            if(gameInterface != null){
                gameInterface.completed(task);
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            // Records the bytes done so far together with state 3.
            db.updateState(task.getUrl(), 3, String.valueOf(soFarBytes));
            if(gameInterface != null){
                gameInterface.paused(task,soFarBytes,totalBytes);
            }
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // This pauses by the id stored for the URL. State 3 is written so down() can restart
            // the download.
            FileDownloader.getImpl().pause(db.getId(task.getUrl()));
            db.updateState(task.getUrl(), 3);
            IdolApplication.getInstance().showToast("下载出现错误");
            if(gameInterface != null){
                gameInterface.error(task,e);
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            super.warn(task);
            if (gameInterface!= null){
                gameInterface.warn(task);
            }
        }
    };
}
