/*
 * Lazily created singleton wrapping one ThreadPoolExecutor: execute runs plain runnables, while
 * submit wraps a Job in a Callable and gives it a JobContext that reports cancellation of the
 * returned Future, so a long job can poll isCancelled and stop early.
 */
package com.ixrivex.android.util.common;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared pool of background threads for jobs and plain runnables.
 */
public class ThreadPool {

    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = 8;
    private static final int KEEP_ALIVE_TIME = 10; // seconds

    /** A piece of background work; the context tells it whether it was cancelled. */
    public interface Job<T> {
        T run(JobContext jc);
    }

    public interface JobContext {
        boolean isCancelled();
    }

    private static ThreadPool instance;
    private final ThreadPoolExecutor executor;

    private ThreadPool() {
        // The queue has no bound, so tasks beyond the four core threads wait in it;
        // ThreadPoolExecutor adds threads up to eight only when its queue refuses a task.
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "idol-pool-" + count.incrementAndGet());
                // Threads run one step below normal priority and are named with a rising counter,
                // e.g. idol-pool-1, idol-pool-2.
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                return thread;
            }
        });
    }

    public static synchronized ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Runs the job on the pool; cancelling the returned future is seen by the job's context. */
    public <T> Future<T> submit(final Job<T> job) {
        // The one-element array lets the context read the Future that exists only after
        // executor.submit returns; until self[0] is set, isCancelled reports false.
        final Future<?>[] self = new Future<?>[1];
        final JobContext context = new JobContext() {
            @Override
            public boolean isCancelled() {
                return self[0] != null && self[0].isCancelled();
            }
        };
        Future<T> future = executor.submit(new Callable<T>() {
            @Override
            public T call() {
                return job.run(context);
            }
        });
        self[0] = future;
        return future;
    }
}
