package com.dornerel.andztp.viewmodel

/**
 * Log tag visible only within this file.
 */
private const val TAG = "CardDetailsViewModel"
