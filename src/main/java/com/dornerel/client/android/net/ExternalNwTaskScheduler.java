/*
 * Holds the queue that feeds ExternalNwTaskThread. ExternalNwTaskQHandler.Execute adds tasks and
 * the thread removes them; when the queue is empty, the thread waits on the lock object that
 * addTask notifies. Queue access is serialized on the static safety monitor, while each lock
 * object belongs to one instance.
 */
package com.dornerel.client.android.net;

import java.util.Vector;

public class ExternalNwTaskScheduler {

    private static ExternalNwTaskScheduler myInstance;
    static Object safety = new Object();
    private Vector fifoQueue;

    private Object lock;

    /**
     * Get the shared instance, creating it on first use.
     *
     */
    public static synchronized ExternalNwTaskScheduler getInstance() {

        synchronized (safety) {
            if (myInstance == null) {
                myInstance = new ExternalNwTaskScheduler();
            }

            return myInstance;
        }
    }

    /**
     * ExternalNwTaskThread.stop_thread passes null here, so the next getInstance returns a new
     * instance with an empty queue and a new lock object.
     */
    public  static void setInstance(ExternalNwTaskScheduler instance){
        myInstance=instance;
    }

    /*
     * Constructor
     */
    private ExternalNwTaskScheduler() {
        // The constructor is private, so instances come only from getInstance.
        fifoQueue = new Vector();
        lock = new Object();
    }

    public void addTask(ExternalNwTask task) {

        synchronized (safety) {

            fifoQueue.addElement(task);
        }
        // Notified after safety is released: the waiting thread holds lock while it checks
        // isEmpty (which takes safety), so no code may hold safety and then take lock.
        synchronized (lock) {
            lock.notify();
        }

    }

    public boolean checkTasks(int taskType) {
        synchronized (safety) {
            for (int i = 0; i < fifoQueue.size(); i++) {
                if (((ExternalNwTask) fifoQueue.elementAt(i)).getTaskType() == taskType) return true;
            }
            return false;
        }
    }

    private int getHighPriorityTask() {

        synchronized (safety) {
            for (int i = 0; i < fifoQueue.size(); i++) {
                if (((ExternalNwTask) fifoQueue.elementAt(i)).getIsHighPriority()) {
                    return i;
                }
            }
            // Example: for a queue of A normal, B high, C high, the result is index 1, so B is
            // taken before A. With no high-priority entry, the oldest entry, index 0, is taken.
            return 0;
        }

    }

    public ExternalNwTask removeTask() {
        synchronized (safety) {
            int task = getHighPriorityTask();

            // On an empty queue elementAt throws, so callers check isEmpty first, as
            // ExternalNwTaskThread does.
            ExternalNwTask ret = (ExternalNwTask) fifoQueue.elementAt(task);
            fifoQueue.removeElementAt(task);

            return ret;
        }

    }

    public boolean isEmpty() {
        synchronized (safety) {
            return fifoQueue.isEmpty();
        }
    }

    public void emptyQueue() {
        synchronized (safety) {
            fifoQueue.removeAllElements();
        }
    }

    public Object getLock() {
        synchronized (safety) {
            return lock;
        }
    }

}
