package com.obdaria.listservices.repo

/**
 * Repository of the shopping list services. While a sync of the list data runs, the flag below
 * is set, so screens that change the list can wait for it or skip a second sync.
 */
class MyListRepository {

    companion object {
        @Volatile
        private var syncMyListDataExecuting = false

        @JvmStatic
        fun setSyncMyListDataExecuting(executing: Boolean) {
            syncMyListDataExecuting = executing
        }

        @JvmStatic
        fun isSyncMyListDataExecuting(): Boolean = syncMyListDataExecuting
    }
}
