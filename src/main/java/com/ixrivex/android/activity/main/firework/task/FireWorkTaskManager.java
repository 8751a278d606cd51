/*
 * Plays a list of fireworks one at a time through a Handler and reports each one to a
 * BaseFireWorkListener. init stops any pending run, copies the response's express_list into tasks,
 * resets index and flag, and posts START one second later. START or TIMER calls play, which starts
 * the item at index, advances index with wrap-around and posts COMPLETED four seconds later to
 * report that same item. The handler never moves on to the next item by itself; another play
 * happens only when next() posts TIMER. All state is static, so every caller of getInstance shares
 * one list, cursor and listener, and stop() silences queued messages until the next non-empty
 * init.
 */
package com.ixrivex.android.activity.main.firework.task;

import android.os.Handler;
import android.os.Message;

import com.ixrivex.android.activity.main.firework.data.Firework;
import com.ixrivex.android.activity.main.firework.data.FireworkListResponse;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

public class FireWorkTaskManager {
    /**
     * Message codes for mHandler. The TIMER_DELAYED values are delays in milliseconds: 0 for next,
     * 1000 for start, and 4000 between a start and its completed callback.
     */
    private static final int TIMER=1;
    private static final int START=0;
    private static final int COMPLETED=2;
    private static final int TIMER_DELAYED=0;
    private static final int TIMER_DELAYED_START=1000;
    private static final int TIMER_DELAYED_COMPLETED=4000;
    private static BaseFireWorkListener listener;
    /**
     * Item most recently started by play. COMPLETED reports this field, so completed receives the
     * item that was started last.
     */
    private static Firework firework;
    private static ArrayList<Firework> tasks=new ArrayList<Firework>();
    /**
     * Position of the next item to play, kept in 0..size-1 by play's wrap checks.
     */
    private static int index;
    /**
     * Gate for the handler. It is false after stop(), so messages that are already dispatched do
     * nothing. Only init with a non-empty list sets it back to true.
     */
    private static boolean flag=true;
    private static FireWorkTaskManager instance;
    private FireWorkTaskManager(){

    }
    /**
    *获取实例
    */
    public static FireWorkTaskManager getInstance(){
        if(instance==null){
            synchronized (FireWorkTaskManager.class){
                if(instance==null){
                    instance = new FireWorkTaskManager();
                }
            }
        }
        return instance;
    }
    public void init(FireworkListResponse fireworkListResponse, final BaseFireWorkListener listener){
        this.listener=listener;
        // Clears pending messages before the list is swapped. If the response is null or empty,
        // the manager stays stopped and keeps its old tasks.
        this.stop();
        Firework[] express_list=null;
        if(fireworkListResponse!=null&&fireworkListResponse.express_list!=null&&fireworkListResponse.express_list.length>0){
            express_list=fireworkListResponse.express_list;
            ArrayList<Firework> fireworkArrayList=new ArrayList<Firework>();
            if(express_list!=null&&express_list.length>0){
                for(int i=0;i<express_list.length;i++){
                    fireworkArrayList.add(express_list[i]);
                }
            }
            tasks=fireworkArrayList;
            flag=true;
            index=0;
            this.start();
        }
    }
    public void play(){
        Logs.i(">>++play==");
        synchronized (tasks) {
            if(tasks != null && tasks.size()>0){
                // Guards against a cursor that sits at the end of the list.
                if(index==tasks.size()){
                    index=0;
                }
                firework = tasks.get(index);
                Logs.i(">>++play index=="+index);
                Logs.i(">>++play firework=="+firework);
                if(listener!=null){
                    listener.start(firework);
                }
                // With three tasks, playing index 2 moves index to 3, which wraps to 0 here.
                index++;
                if(index==tasks.size()){
                    index=0;
                }
                completed();
            }
        }
    }
    /**
     * 插入一条
     * @param firework
     */
    public void add(Firework firework) {
        Logs.i(">>++add==");
        synchronized (tasks) {
            if(tasks != null){
                // Inserts one slot back so the new item is the next one played. Example: after
                // playing item 2, index is 3. Here it becomes 2 and the new item goes into slot 2,
                // pushing the item just played to 3, so that item plays again after the new one.
                // When index is 0 the item is inserted at the front.
                index--;
                if(index<0){
                    index=0;
                }
                Logs.i(">>++add index=="+index);
                Logs.i(">>++add firework=="+firework);
                tasks.add(index,firework);
            }
        }
    }
    /**
     * 开始任务
     */
    public void start(){
        Message msg = mHandler.obtainMessage(START);
        mHandler.sendMessageDelayed(msg,TIMER_DELAYED_START);
    }
    public void next(){
        Message msg = mHandler.obtainMessage(TIMER);
        mHandler.sendMessageDelayed(msg,TIMER_DELAYED);
    }
    /**
     * 结束任务
     */
    public void completed(){
        Message msg = mHandler.obtainMessage(COMPLETED);
        mHandler.sendMessageDelayed(msg,TIMER_DELAYED_COMPLETED);
    }
    public void pause(){

    }
    public void resume(){

    }
    public void stop() {
        flag=false;
        // Drops every queued START, TIMER and COMPLETED message for this handler.
        mHandler.removeCallbacksAndMessages(null);
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START:
                    if (flag) {
                        play();
                    }
                    break;
                case TIMER:
                    if (flag) {
                        play();
                    }
                    break;
                case COMPLETED:
                    // Reads the firework field rather than message data, so it reports the item
                    // set by the latest play.
                    if (flag&&listener!=null) {
                        listener.completed(firework);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    public interface BaseFireWorkListener {
        void completed(Firework firework);
        void start(Firework firework);
    }

}
