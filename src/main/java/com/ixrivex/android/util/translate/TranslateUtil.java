/*
 * Queues translation beans and feeds them to TranslateTask from a background Timer at most one per
 * second, dropping a bean whose translateid is already waiting. add and the timer's next share the
 * list under the instance lock. The Timer starts in the private constructor, so it is running from
 * the first getInstance call onward.
 */
package com.ixrivex.android.util.translate;

import com.ixrivex.android.util.logger.Logs;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

public class TranslateUtil {

    private static final String TAG = TranslateUtil.class.getSimpleName();

    private static TranslateUtil instance = null;
    private LinkedList<TranslateBean> list = new LinkedList<>();

    private TranslateUtil() {
        init();
    }

    public static TranslateUtil getInstance() {
        if (instance == null) {
            synchronized (TranslateUtil.class) {
                if (instance == null) {
                    instance = new TranslateUtil();
                }
            }
        }
        return instance;
    }

    private Timer timer ;
    /**
     * Runs on the Timer's own thread after 1000 ms and then about every 1000 ms, so ten beans
     * added at once take roughly ten seconds to all start.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            next();
        }
    };

    private void init(){
        timer = new Timer();
        if (timer != null) {
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    private void next() {
        try {
            TranslateBean translate = null;
            synchronized (this) {
                if (list != null && list.size() > 0) {
                    // pop takes from the head while add appends to the tail, so beans start in
                    // arrival order; the request itself starts outside the lock.
                    translate = list.pop();
                }
            }
            if (translate != null) {
                TranslateTask.getInstance().startGetTranslate(translate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void add(TranslateListener listener ,TranslateBean translate) {
        Logs.i("TranslateUtil add translate==" + translate);
        if ( translate == null){
            return;
        }
        // Only beans still waiting are checked, so a bean already popped can be queued again. A
        // dropped duplicate does not get the new listener.
        if (!contain(translate)) {
            Logs.i("TranslateUtil add !containTranslate==" + translate);
            if (list != null) {
                if (translate != null) {
                    translate.setListener(listener);
                }
                list.add(translate);
            }
        }
    }

    private boolean contain(TranslateBean translate) {
        Logs.i("TranslateUtil contain translate==" + translate);
        if ( translate == null){
            return false;
        }
        boolean isContain = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                TranslateBean tempTranslate = list.get(i);
                if (tempTranslate != null && translate != null && tempTranslate.getTranslateid() != null && tempTranslate.getTranslateid().equalsIgnoreCase(translate.getTranslateid())) {
                    isContain = true;
                }
            }
        }
        return isContain;
    }

}
