package com.dornerel.pharmacy.ui

/**
 * Key string "param1", private to this file.
 */
private const val ARG_PARAM1 = "param1"
