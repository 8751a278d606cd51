/*
 * Runs submitted Runnables on a single lazily created, shared, fixed pool of three worker threads.
 */
package com.ixrivex.android.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private ExecutorService mThreadPool;

    private static volatile ThreadPoolManager instance;

    private ThreadPoolManager() {
        if (mThreadPool == null || mThreadPool.isShutdown() || mThreadPool.isTerminated()) {
            int cpuNums = 3;
            mThreadPool = Executors.newFixedThreadPool(cpuNums);
        }
    }
 
    /**
     * 
     * 单一实例的处理策略
     * @return ThreadPoolManager
     */
    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }
 
    /** 添加任务到线程池 */
    public void execute(Runnable r) {
        if (mThreadPool != null) {
            // Tasks wait in the pool's queue while all three threads are busy; the returned Future
            // is not kept.
            mThreadPool.submit(r);
        }
    }

 }
