/*
 * Prepares one network task and hands it to ExternalNwTaskScheduler. Execute reads the task type
 * and, for types 0 and 1, builds a handler object on the calling thread. For types 2, 3, 4, 10,
 * 24, 25, 49 and 72 it first parks the caller on the matching handler class's static safety
 * object, if that object is set, until it is notified. Types 12 to 14 and any unlisted type skip
 * this step. Once the pre-step returns, the task is queued, and ExternalNwTaskThread picks it up
 * from there.
 */
package com.dornerel.client.android.net;

import com.dornerel.client.android.util.LogAdapter;

public class ExternalNwTaskQHandler {

    private static final String TAG = "ExternalNwTaskQHandler";

    public ExternalNwTaskQHandler() {
    }

    /**
     * May block the calling thread. For a waiting type it returns only after a notify on the
     * handler's safety object or an interrupt, and types 0 and 1 run their handler's work before
     * the task is queued.
     */
    public static void Execute(ExternalNwTask nwTask) {
        int task = nwTask.getTaskType();
        if (LogAdapter.DEVELOPING)
            LogAdapter.error(TAG, "Execute type: " + task);

        switch (task) {
            case 1:
                // The instance is not kept, so only what its constructor does counts. It runs
                // here, before the same task is queued below.
                new HandleUserProfile(nwTask);
                break;
            case 2:

                // The static field is read once into a local so that the null check, the monitor
                // and the wait all use the same object, even if the field changes meanwhile.
                Object syncListLock = HandleSyncList.safety;
                if (syncListLock != null) {
                    try {
                        synchronized (syncListLock) {
                            // wait() needs this object's monitor, hence the synchronized block.
                            // The caller stays parked until other code calls notify on the same
                            // object, unless the monitor was released before this thread got it.
                            if (HandleSyncList.safety == syncListLock)
                                syncListLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 3:
                Object weeklySpecialsLock = HandleWeeklySpecials.safety;
                if (weeklySpecialsLock != null) {
                    try {
                        synchronized (weeklySpecialsLock) {
                            // Re-checked under the monitor: if the field was cleared or replaced
                            // after it was read above, the wait is skipped and the task is queued
                            // straight away.
                            if (HandleWeeklySpecials.safety == weeklySpecialsLock)
                                weeklySpecialsLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        // An interrupt ends the wait early. It is only logged in developer builds,
                        // and the task is still queued after the switch.
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;

            case 10:
                Object manufactureCouponsLock = HandleManufactureCoupons.safety;
                if (manufactureCouponsLock != null) {
                    try {
                        synchronized (manufactureCouponsLock) {
                            if (HandleManufactureCoupons.safety == manufactureCouponsLock)
                                manufactureCouponsLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;

            case 0:

                // Only the task's payload is passed, not the task itself.
                new HandleOktaTokenEndPointCall(nwTask.getObj());
                break;

            case 49:

                Object purchaseHistoryLock = HandlePurchaseHistory.safety;
                if (purchaseHistoryLock != null) {
                    try {
                        synchronized (purchaseHistoryLock) {
                            if (HandlePurchaseHistory.safety == purchaseHistoryLock)
                                purchaseHistoryLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;

            case 72:

                Object j4UAnonymousLock = HandleJ4UAnonymous.safety;
                if (j4UAnonymousLock != null) {
                    try {
                        synchronized (j4UAnonymousLock) {
                            if (HandleJ4UAnonymous.safety == j4UAnonymousLock)
                                j4UAnonymousLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 4:

                Object personalizedDealsLock = HandlePersonalizedDeals.safety;
                if (personalizedDealsLock != null) {
                    try {
                        synchronized (personalizedDealsLock) {
                            if (HandlePersonalizedDeals.safety == personalizedDealsLock)
                                personalizedDealsLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 25:
                Object autoStoreInfoLock = HandleAutoStoreInfo.safety;
                if (autoStoreInfoLock != null) {
                    try {
                        synchronized (autoStoreInfoLock) {
                            if (HandleAutoStoreInfo.safety == autoStoreInfoLock)
                                autoStoreInfoLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            case 24:
                Object storeInfoByStoreIdLock = HandleStoreInfoByStoreId.safety;
                if (storeInfoByStoreIdLock != null) {
                    try {
                        synchronized (storeInfoByStoreIdLock) {
                            if (HandleStoreInfoByStoreId.safety == storeInfoByStoreIdLock)
                                storeInfoByStoreIdLock.wait();
                        }
                    } catch (InterruptedException ie) {
                        if (LogAdapter.DEVELOPING)
                            ie.printStackTrace();
                    }
                }
                break;
            // Types 12, 13 and 14 have no pre-step, the same as any type not listed.
            case 12:
            case 13:
            case 14:
                break;
        }

        // Reached on every path out of the switch, including after an interrupted wait, so each
        // task handed in is queued here.
        ExternalNwTaskScheduler sched = ExternalNwTaskScheduler.getInstance();
        sched.addTask(nwTask);
    }
}
