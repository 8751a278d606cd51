/*
 * Catches every uncaught exception in the process once init has installed it as the default
 * handler, and keeps the previous default so it can pass the exception on. On a crash,
 * handleException turns the throwable and its causes into one stack-trace string and hands it to a
 * background thread. That thread logs the text, writes it to a file on external storage, closes
 * the app's activities, launches the welcome screen and kills the process. Meanwhile the crashing
 * thread waits briefly and then passes the exception to the previous handler. mcontext is set by
 * init and read from that background thread.
 */
package com.ixrivex.android.util.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.ixrivex.android.activity.main.register.MainWelActivity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.application.IdolApplicationManager;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static CrashHandler INSTANCE = new CrashHandler();

	private Context mcontext;

	/**
	 * Gives the readable part of each log file name; the millisecond timestamp added after it
	 * keeps two crashes in the same second apart.
	 */
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashHandler() {

	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before any crash is to be caught. It also builds the overlay view singleton with
	 * this same context. Reading the old default before replacing it is what lets
	 * uncaughtException pass the exception on to it.
	 */
	public void init(Context context) {
		mcontext = context;
		// 初始日志显示框体
		CrashLogView.getInstance(context);
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		handleException(thread, ex);
		// Gives the worker thread started in handleException up to 200 ms before the previous
		// handler runs; an interrupt just ends the wait early.
		synchronized (this) {
			try {
				wait(200);
			} catch (InterruptedException e) {

			}
		}
		mDefaultHandler.uncaughtException(thread, ex);
	}

	private void saveLog(String crashLog) {
		try {
			long timestamp = System.currentTimeMillis();
			String time = formatter.format(new Date());
			// Produces names of the form crash-yyyy-MM-dd-HH-mm-ss-millis.log.
			String fileName = "crash-" + time + "-" + timestamp + ".log";
			// When external storage is not mounted, nothing is written and nothing is logged. Both
			// branches below write to the same directory.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				if (IdolGlobalConfig.DEBUG) {
					String path = Environment.getExternalStorageDirectory()
							+ "/com.ixrivex.android_log/";
					File dir = new File(path);
					if (!dir.exists()) {
						dir.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(
							new File(dir, fileName));
					fos.write(crashLog.getBytes());
					fos.close();
				} else {
					String path = Environment.getExternalStorageDirectory()
							+ "/com.ixrivex.android_log/";
					File dir = new File(path);
					if (!dir.exists()) {
						dir.mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(
							new File(dir, fileName));
					fos.write(crashLog.getBytes());
					fos.close();
				}
			}
		} catch (Exception e) {
			Log.e(TAG,
					">>>>>>++++++an error occured while writing file...", e);
		}
	}

	/**
	 * Returns false only for a null throwable; otherwise the work is done on a new thread and true
	 * is returned at once.
	 */
	private boolean handleException(Thread thread, Throwable ex) {
		if (ex == null) {
			return false;
		}
		final StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);

        // Prints each cause's own trace after the top one, so the text covers the whole chain.
        Throwable cause = ex.getCause();
        while (cause != null) {
          cause.printStackTrace(pw);
          cause = cause.getCause();
        }

        pw.close();
		final String crashLog = sw.toString();	
		new Thread() {
			public void run() {

				Logger.errord(TAG,
						">>>>>>++++++crashLog ==" + crashLog);
				String encodeCrashLog = null;
				try {
					encodeCrashLog = URLEncoder.encode(crashLog, "UTF-8");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				Logger.LOG(TAG,
						">>>>>>++++++encodeCrashLog ==" + encodeCrashLog);
				try {
					MobclickAgent.onKillProcess(IdolApplication.getContext());
				} catch (Exception e) {
					e.printStackTrace();
				}
				saveLog(crashLog);
				// Locks and waits on the worker Thread object itself, not on the handler, so this
				// 100 ms pause is separate from the wait in uncaughtException.
				synchronized (this) {
					try {
						wait(100);
					} catch (InterruptedException e) {
						Logger.LOG(TAG, e.toString());
					}
				}
				IdolApplicationManager.getInstance().exit();
				try {
                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that may not be an
                    // activity. If anything here throws, the kill calls below are skipped and only
                    // the stack trace is printed.
                    Intent intent = new Intent(mcontext, MainWelActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);     
                    mcontext.startActivity(intent);
					
					MobclickAgent.onKillProcess(IdolApplication.getContext());
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}.start();
		return true;
	}

}
