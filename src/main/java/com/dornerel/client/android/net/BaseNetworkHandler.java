package com.dornerel.client.android.net;

import android.os.Handler;

import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;

/**
 * This is baseclass for all the network operations.
 */
public abstract class BaseNetworkHandler {
    /**
     * The static fields below are shared by all handlers, so only one request runs at a time.
     */
    private final String TAG = this.getClass().getSimpleName();
    protected static Object safety = null;
    protected static boolean isNWJobInProgress = false;
    protected static boolean isRequestInProgress = false;
    protected NWTaskObj obj;
    protected ExternalNwTask task;
    protected Handler handler;
    protected static boolean cancelNwOperation = false;

    protected BaseFragment fragment;

    protected abstract void processRequest(ExternalNwTask task);

    /**
     * Empty by default. Subclasses override it.
     */
    protected void sendResult(Handler handler, int status, String storeId, String from) {

    }

    public BaseNetworkHandler() {
    }

    /**
     * The whole request runs synchronously inside the constructor, unless another request is
     * already in progress.
     */
    public BaseNetworkHandler(ExternalNwTask task) {
        this.task = task;
        if (task == null)
            return;

        try {
            synchronized (BaseNetworkHandler.class) {
                // When busy, the task goes to the scheduler and processRequest is not called for
                // this instance.
                if (isRequestInProgress) {
                    // Queue up calls
                    ExternalNwTaskQScheduler.getInstance().addTask(task);
                    return;
                }

                // The first caller takes the token. Later callers wait for notifyAll from
                // releaseLock until it is free, and then take it themselves.
                while (safety != null) {
                    BaseNetworkHandler.class.wait();
                }
                safety = new Object();
            }
        } catch (InterruptedException e) {
        }
        LogAdapter.verbose(TAG, "before processRequest");
        processRequest(task);
    }

    /**
     * Clears the busy flag, drops the token and wakes any waiters, so the next one takes it.
     */
    protected void releaseLock() {
        synchronized (BaseNetworkHandler.class) {
            isRequestInProgress = false;
            if (safety != null) {
                safety = null;
                BaseNetworkHandler.class.notifyAll();
            }
        }
    }

    /**
     * Takes effect only during a fetch. The handler checks the flag after the fetch returns.
     */
    protected static void cancelOperaion() {
        if (isRequestInProgress && isNWJobInProgress) {
            cancelNwOperation = true;

        }
    }


}
