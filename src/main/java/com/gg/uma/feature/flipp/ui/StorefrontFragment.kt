/*
 * Declares a tag string that only code in this file can use.
 */
package com.gg.uma.feature.flipp.ui

private const val TAG = "StorefrontFragment"
