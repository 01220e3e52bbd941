/*
 * Declares one file-private constant that holds the prebook header value.
 */
package com.dornerel.mcommerce.android.nwhandler

private const val PREBOOK_HEADER_VALUE = "PREBOOK"
