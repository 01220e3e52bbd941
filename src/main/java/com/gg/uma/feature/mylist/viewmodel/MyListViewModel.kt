package com.gg.uma.feature.mylist.viewmodel

//################ Page Performance Analytics LOG ID #######################
private val MYLIST_YOUR_USUALS = "umaListYourUsuals"
private val ADDITIONAL_CATALOG_API_TAG = "ProductCatalog"
const val PARAM_DATE_PAST_3_MONTHS = -3
const val CHECKED_CATEGORY_TITLE = "Checked"
private val GROUP_BY: String = "group-by"
/**
 * Expands to "group-by:category".
 */
private val GROUP_BY_CATEGORIES: String = "$GROUP_BY:category"
private val GROUP_BY_AISLE: String = "$GROUP_BY:aisles"
private val LIST_FILTER: String = "list-filter"
/**
 * Format template: format("x") gives "list-tools|collapse-x".
 */
private val HEADER_COLLAPSE_ACTION = "list-tools|collapse-%s"
private val FREE_FORM_ITEM = "fft-%s"
/**
 * Takes two arguments, for example ("a", "b") gives "list-tools|a-b-checked-item".
 */
private val FREE_FORM_ITEM_CHECK_ACTION = "list-tools|%s-%s-checked-item"
private val SHOWONLYITEMS: String = "show-only:items"
private val SHOWONLYDEALS: String = "show-only:deals"
private val SHOWONLY: String = "show-only"

/**
 * Top-level, so it outlives any single view model instance.
 */
private var trackActionListPerIds = HashMap<String, List<String>>()
