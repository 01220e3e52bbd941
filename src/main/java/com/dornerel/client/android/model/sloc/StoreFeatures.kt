/*
 * Groups three nullable Boolean store flags, where null stays distinct from false.
 */
package com.dornerel.client.android.model.sloc

data class StoreFeatures(val isErumStore: Boolean?, val isGuestCartEnabled: Boolean?, val isMFC: Boolean?)
