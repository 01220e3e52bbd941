/*
 * Callbacks for opening the J4U screen and the store locator.
 */
package com.dornerel.client.android.ui

interface HubOnClickListener {
    fun onJ4UOpened()
    fun onStoreLocatorOpened()
}
