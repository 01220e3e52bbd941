/*
 * Runs on a background-priority thread that takes network tasks from the ExternalNwTaskQScheduler
 * queue one at a time and passes each to ExternalNwTaskQHandler.Execute. When the queue is empty
 * it waits on the scheduler's lock object, so a task added without a notify on that lock stays
 * queued until the next wake-up. stop_thread clears the run flag, empties the queue and wakes the
 * waiter so the loop can exit.
 */
package com.dornerel.client.android.net;

import android.os.Process;

import com.dornerel.client.android.util.LogAdapter;

/**
 * This class execute tasks from the Network queue. All the network tasks will
 * be executed from this thread.
 */
public class ExternalNWTaskQThread implements Runnable {
    private static String Tag = "ExternalNWTaskQThread: ";
    private boolean run_the_thread = true;

    /**
     * Stops the thread.
     * @param do_stop
     *            if true, stops the thread, otherwise the thread continue
     *            running.
     */
    public void stop_thread(boolean do_stop) {
        // Passing false keeps the loop running, but the queue is still emptied and the scheduler
        // instance still cleared below.
        run_the_thread = !do_stop;
        ExternalNwTaskQScheduler tm = ExternalNwTaskQScheduler.getInstance();
        tm.emptyQueue();
        Object nwLock = tm.getLock();
        synchronized (nwLock) {
            nwLock.notify();
        }
        // run keeps the scheduler reference it read at start, so clearing the singleton does not
        // change which queue a running loop reads.
        ExternalNwTaskQScheduler.setInstance(null);
    }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        ExternalNwTaskQScheduler tm = ExternalNwTaskQScheduler.getInstance();
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(Tag, "Started");
        while (run_the_thread) {

            if (!tm.isEmpty()) {

                try {
                    // A failing task is logged only in developing builds and then dropped, and the
                    // loop moves on to the next one.
                    ExternalNwTaskQHandler.Execute(tm.removeTask());

                } catch (Exception ex) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(Tag, "connection failed: checking if retries are left");
                        LogAdapter.error("Network Thread: ", LogAdapter.stack2string(ex));
                    }
                }

                continue;
            }
            // Queue is empty, so wait
            Object nwLock = tm.getLock();
            synchronized (nwLock) {
                try {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(Tag, "about to wait until something is put on queue");
                    }
                    // Both conditions are rechecked while holding the lock, so a stop or a task
                    // added before this point is seen and the thread does not go to sleep.
                    if (run_the_thread && tm.isEmpty())
                        nwLock.wait();

                } catch (InterruptedException ie) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(Tag, "got InterruptedException on wait: ");

                } catch (IllegalMonitorStateException ie) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(Tag, "got IllegalMonitorStateException on wait: " + ie);

                } catch (Exception ex) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(Tag, "connection failed: synchronized checking if retries are left");
                }
            }
        }
    }
}
