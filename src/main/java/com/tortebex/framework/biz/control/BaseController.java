package com.tortebex.framework.biz.control;

import com.tortebex.framework.core.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the controllers: runs their work off the main thread and hands results on by events.
 * submitTask runs a task on a shared pool, side by side with others; runTask runs tasks one after
 * another in the order given (for work whose order matters, such as login state). A task that
 * throws is logged with its name.
 */
public class BaseController {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, threads("task"));
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(threads("serial-task"));

    private static ThreadFactory threads(final String prefix) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
    }

    public void submitTask(String name, Runnable task) {
        POOL.execute(named(name, task));
    }

    public void runTask(String name, Runnable task) {
        SERIAL.execute(named(name, task));
    }

    private static Runnable named(final String name, final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    LogUtils.logErrorFormat("BaseController", "task %s failed: %s", name, e);
                    e.printStackTrace();
                }
            }
        };
    }
}
