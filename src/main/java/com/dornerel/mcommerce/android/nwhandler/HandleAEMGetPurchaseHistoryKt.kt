/*
 * Query keys and values shared inside the HandleAEMGetPurchaseHistoryKt facade. getQueryParameters
 * matches caller pairs against the sortBy key and the FREQUENCY value.
 */
@file:JvmName("HandleAEMGetPurchaseHistoryKt")
@file:JvmMultifileClass

package com.dornerel.mcommerce.android.nwhandler

private const val True = "true"
private const val MobileAndroidShop: String = "mobile-android-shop"
internal const val PARAM_SORT_BY_KEY = "sortBy"
internal const val STORE_ID_QUERY_PARAM = "storeId"
internal const val PARAM_SORT_BY_FREQUENCY = "FREQUENCY"
internal const val INCLUDE_OFFER = "includeOffer"
internal const val IS_HOME_PAGE = "isHomePage"
internal const val BANNER = "banner"
internal const val V2 = "v2"
internal const val PURCHASE_HISTORY_API_VERSION = "version"
