package com.dornerel.client.android.net;

import com.dornerel.client.android.util.LogAdapter;

public class ExternalNwTaskQHandler {

    private static final String TAG = "ExternalNwTaskQHandler";

    public ExternalNwTaskQHandler() {
    }

    /**
     * Runs a task by type, then always adds it to ExternalNwTaskScheduler, whichever branch ran.
     * Types 1 and 0 first run their handler on the calling thread. Types 2, 3, 4, 10, 24, 25, 49
     * and 72 first block until that handler's safety object is notified. Types 12, 13, 14 and any
     * type not listed are queued at once.
     */
    public static void Execute(ExternalNwTask nwTask) {
        int task = nwTask.getTaskType();
        if (LogAdapter.DEVELOPING)
            LogAdapter.error(TAG, "Execute type: " + task);

        switch (task) {
            case 1:
                new HandleUserProfile(nwTask);
                break;
            case 2:

                // If safety is null there is nothing to wait on, so the task is queued without
                // blocking.
                if (HandleSyncList.safety != null) {
                    try {
                        synchronized (HandleSyncList.safety) {
                            // wait() needs this object's monitor, hence the synchronized block.
                            // The caller stays parked until other code calls notify on the same
                            // object.
                            HandleSyncList.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        // An interrupt only ends the wait early; the task still reaches the queue
                        // below.
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 3:
                if (HandleWeeklySpecials.safety != null) {
                    try {
                        synchronized (HandleWeeklySpecials.safety) {
                            HandleWeeklySpecials.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;

            case 10:
                if (HandleManufactureCoupons.safety != null) {
                    try {
                        synchronized (HandleManufactureCoupons.safety) {
                            HandleManufactureCoupons.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;

            case 0:

                // This handler gets the task's payload object, not the task itself.
                new HandleOktaTokenEndPointCall(nwTask.getObj());
                break;

            case 49:

                if (HandlePurchaseHistory.safety != null) {
                    try {
                        synchronized (HandlePurchaseHistory.safety) {
                            HandlePurchaseHistory.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;

            case 72:

                if (HandleJ4UAnonymous.safety != null) {
                    try {
                        synchronized (HandleJ4UAnonymous.safety) {
                            HandleJ4UAnonymous.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 4:

                if (HandlePersonalizedDeals.safety != null) {
                    try {
                        synchronized (HandlePersonalizedDeals.safety) {
                            HandlePersonalizedDeals.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 25:
                if (HandleAutoStoreInfo.safety != null) {
                    try {
                        synchronized (HandleAutoStoreInfo.safety) {
                            HandleAutoStoreInfo.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 24:
                if (HandleStoreInfoByStoreId.safety != null) {
                    try {
                        synchronized (HandleStoreInfoByStoreId.safety) {
                            HandleStoreInfoByStoreId.safety.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 12:
            case 13:
            case 14:
                break;
        }

        // Reached for every type, including after an interrupted wait.
        ExternalNwTaskScheduler sched = ExternalNwTaskScheduler.getInstance();
        sched.addTask(nwTask);
    }
}
