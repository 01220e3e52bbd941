/*
 * Submits customer aisle feedback JSON one request at a time, using static flags and the class
 * monitor as a gate. If a request is already in progress, the constructor queues the new task with
 * ExternalNwTaskQScheduler. Otherwise it claims the gate and calls processRequest, which posts the
 * task's aisle JSON with cloud security headers. Each return from processRequest calls
 * releaseLock, which clears the flag and wakes any waiters. cancelOperaion only raises
 * cancelNwOperation while a post is under way.
 */
package com.dornerel.client.android.net;

import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.HashMap;

public class HandleCustomerAisleFeedBack extends Object {

    private static final String TAG = "HandleCustomerAisleFeedBack";
    public static int lastReqStatus;
    /**
     * These flags are static, so all instances share one gate.
     */
    public static boolean isRequestInProgress = false;
    public static boolean isNWJobInProgress = false;
    public static boolean cancelNwOperation = false;
    private BaseFragment fragment;

    /**
     * Non-null while a request holds the gate. Waiters block until releaseLock clears it and
     * notifies them.
     */
    static Object safety = null;

    public HandleCustomerAisleFeedBack(ExternalNwTask nwTask) {

        if (nwTask == null) {
            return;
        }

        try {
            // Under the class monitor, a request that arrives while another is running goes to the
            // scheduler, and this instance does nothing more.
            synchronized (HandleCustomerAisleFeedBack.class) {
                if (isRequestInProgress) {
                    ExternalNwTaskQScheduler nwTaskQScheduler = ExternalNwTaskQScheduler.getInstance();
                    nwTaskQScheduler.addTask(nwTask);
                    return;
                }

                if (safety == null)
                    safety = new Object();
                else {
                    // Blocks until releaseLock frees the gate. If interrupted, the request is logged
                    // and then processed anyway.
                    try {
                        // wait() releases the class monitor so releaseLock can enter and notify;
                        // the loop rechecks because another woken waiter may claim safety first.
                        while (safety != null) {
                            HandleCustomerAisleFeedBack.class.wait();
                        }
                        safety = new Object();
                    } catch (NullPointerException e) {
                        safety = new Object();
                    }
                }
                // Set while still holding the monitor, so a constructor entering next sees it and
                // queues its task.
                isRequestInProgress = true;
            }
        } catch (InterruptedException err) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, " getInstance InterruptedException :" + err.toString());
            }
        }

        // Runs outside the monitor, so the network call does not block other constructors from
        // queuing.
        processRequest(nwTask);
    }

    /**
     * Perform the network considerations to submit a customer aisle feedback request.
     *
     * @param nwTask - Network Task.
     */
    public void processRequest(ExternalNwTask nwTask) {

        isRequestInProgress = true;

        NWTaskObj sobj = (NWTaskObj) nwTask.getObj();

        NWTaskObj ioObj = (NWTaskObj) nwTask.getObj();

        //If the background event comes in null
        if (ioObj == null) {
            // The gate is released before every early return, so later requests are not held.
            releaseLock();
            return;
        }

        if (ioObj.getFragment() != null) {
            fragment = ioObj.getFragment();
        }

        /* Check Current Status of Network */
        if (!NetworkConnectionHttps.checkNetworkConnection()) {
            releaseLock();
            return;
        }
        String cloudUrl = AllURLs.getCustomerAisleFeedBackURL();
        // header values
        NetUtils nu = new NetUtils();
        java.util.List<org.apache.http.NameValuePair> headerProps = nu.getCloudSecurityHeaders(cloudUrl);
        NWTaskObj infn = (NWTaskObj) nwTask.getObj();
        isNWJobInProgress = true;

        // Blocks until the post finishes; failures are tracked under the aisle-feedback error tag.
        ExternalNwTaskHandler.postNWDataHTTPs(4, cloudUrl,
                headerProps, infn.getAisleJsoninfo(), false, OmnitureTag.AISLE_FEEDBACK_ERROR);
        // Cleared right after the post, so cancelOperaion has an effect only while the post is
        // running.
        isNWJobInProgress = false;

        releaseLock();
        return;
    }

    /**
     * Releases minor resources and prepares queue for next request.
     */
    private void releaseLock() {
        // Waiters woken by notifyAll can only recheck safety after this block exits, so clearing
        // safety after notifying still lets them proceed.
        synchronized (HandleCustomerAisleFeedBack.class) {
            isRequestInProgress = false;

            if (safety != null) {
                if (safety != null) {
                    try {
                        HandleCustomerAisleFeedBack.class.notifyAll();
                    } catch (Exception e) {
                    }

                    try {
                        safety = null;
                    } catch (Exception e) {
                    }
                }

                safety = null;
            }
        }
    }

    /**
     * Only sets the flag; this class never reads or resets cancelNwOperation.
     */
    public static void cancelOperaion() {
        if (isNWJobInProgress) {
            cancelNwOperation = true;
        }
    }

}
