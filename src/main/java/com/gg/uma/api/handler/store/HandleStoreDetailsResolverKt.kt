/*
 * Holds file-private query parameter names and a store endpoint template whose %s slot must be
 * filled before use.
 */
package com.gg.uma.api.handler.store

private const val ZIP_CODE_QUERY_PARAM = "zipcode"
private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"
private const val INCLUDE_KROGER_QUERY_PARAM = "includeKrogerStores"
private const val END_POINT = "api/services/locator/entity/store/%s"
