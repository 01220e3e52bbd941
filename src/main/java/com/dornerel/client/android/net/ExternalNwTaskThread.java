/*
 * Runs the consumer loop for ExternalNwTaskScheduler on a background-priority thread. While the
 * queue has tasks, it removes them one at a time and starts a new thread that passes each to
 * ExternalNwTaskHandler.Execute. When the queue is empty, it waits on the scheduler's lock until
 * addTask or stop_thread notifies it. stop_thread clears the run flag, drops queued tasks, wakes
 * the loop and discards the scheduler singleton.
 */
package com.dornerel.client.android.net;

import android.os.Process;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

public class ExternalNwTaskThread implements Runnable {

    private static String Tag = "ExternalNwTaskThread: ";

    private boolean run_the_thread = true;

    public void stop_thread(boolean stopTheThread) {
        run_the_thread = !stopTheThread;

        ExternalNwTaskScheduler sched = ExternalNwTaskScheduler.getInstance();

        // Dropping pending tasks and then notifying lets a waiting loop wake, see the cleared flag
        // and exit without starting more work.
        sched.emptyQueue();

        Object o = sched.getLock();

        synchronized (o) {
            o.notify();
        }
        ExternalNwTaskScheduler.setInstance(null);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // The scheduler is fetched once, so this loop keeps using that instance even after
        // setInstance(null) replaces the singleton.
        ExternalNwTaskScheduler sched = ExternalNwTaskScheduler.getInstance();
        GlobalSettings.doVersionCheck();
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(Tag, "Started");
        }
        while (run_the_thread) {

            if (!sched.isEmpty()) {
                try {

                    final ExternalNwTask _task = sched.removeTask();
                    // Each task gets its own thread, so a slow request does not hold up the loop
                    // and several tasks can run at once.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ExternalNwTaskHandler.Execute(_task);
                        }
                    });
                    thread.start();

                } catch (Exception ex) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(Tag, "connection failed: checking if retries are left");
                        LogAdapter.error("Network Thread: ", LogAdapter.stack2string(ex));
                    }
                }

            } else {

                Object lock = sched.getLock();
                synchronized (lock) {

                    try {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(Tag, "about to wait until something is put on queue");
                        }
                        // Re-checked while holding lock. addTask and stop_thread notify under the
                        // same lock, so a task added, or a stop requested, after the check at the
                        // top of the loop cannot be missed.
                        if (run_the_thread && sched.isEmpty()) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.error(Tag, "got InterruptedException on wait: ");
                        }
                    } catch (IllegalMonitorStateException e) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.error(Tag, "got IllegalMonitorStateException on wait: " + e);
                        }
                    } catch (Exception ex) {
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.error(Tag, "connection failed: synchronized checking if retries are left");
                        }
                    }
                }
            }

        }
    }

}
