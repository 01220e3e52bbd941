/*
 * A singleton task queue with priority removal. Producers call addTask, which appends under the
 * class-wide safety monitor and then wakes one thread waiting on the instance's lock object. A
 * consumer takes tasks with removeTask, which picks the first high-priority entry or else the
 * oldest. Unlike ExternalNwTaskScheduler, its constructor is public.
 */
package com.dornerel.client.android.net;

import java.util.Vector;

public class ExternalNwTaskQScheduler {

    private static ExternalNwTaskQScheduler myInstance;
    /**
     * Static, so every instance, including ones built with the public constructor, guards its
     * queue with the same monitor.
     */
    static Object safety = new Object();
    private Vector fifoQueue;

    private Object lock;

    /**
     * Get the shared instance, creating it on first use.
     *
     */
    public static synchronized ExternalNwTaskQScheduler getInstance() {

        synchronized (safety) {
            if (myInstance == null) {
                myInstance = new ExternalNwTaskQScheduler();
            }

            return myInstance;
        }
    }
    /**
     * Not guarded by safety. Passing null makes the next getInstance build a fresh queue and lock.
     */
    public  static void setInstance(ExternalNwTaskQScheduler instance){
        myInstance=instance;
    }

    /*
     * Constructor
     */
    public ExternalNwTaskQScheduler() {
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
            // No high-priority entry was found, so the oldest entry is chosen. On an empty queue
            // this index is still 0.
            return 0;
        }

    }

    public ExternalNwTask removeTask() {
        synchronized (safety) {
            int task = getHighPriorityTask();

            // Callers must check isEmpty first: with nothing queued, elementAt(0) throws
            // ArrayIndexOutOfBoundsException.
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
