package com.dornerel.pharmacy.ui

/**
 * Marks a pharmacy screen that leaves the flow, rather than stepping back, when closed; the host
 * shows a close icon in its action bar.
 */
interface CloseableFragment
