package com.obdaria.weeklyads.ui

private const val TAG = "WeeklyAdFragment"
/**
 * %@ is not a java.util.Formatter conversion, so String.format on this text would throw; the
 * marker has to be replaced as plain text, matching STR_PERCENT_AT.
 */
private const val WEEKLY_AD_ENDPOINT = "/weeklyad/?store=%@&headerless=true&s="
/**
 * Same %@ marker, so the cookie domain takes a leading dot.
 */
private const val WEEKLY_AD_COOKIE_DOMAIN = ".%@.com"
private const val WEEKLY_AD_OPEN_TRACKING = 2
private const val WEEKLY_AD_PRODUCT_TRACKING = 3
private const val WEEKLY_AD_RESPONSIVE_PASSWORD = "YOUR_PASSWORD"
private const val WEEKLY_AD_RESPONSIVE_USERID = "YOUR_USER_ID"
private const val PROTOCOL_HTTP = "http"
private const val SIGN_IN_COMMAND = "signin"
private const val SHOPPING_LIST_ADD_COMMAND = "itemadded"
private const val SHOPPING_LIST_REMOVE_COMMAND = "itemremoved"
/**
 * The trailing '=' lets a value be appended straight on to form a name=value cookie pair.
 */
private const val swySharedSession = "SWY_SHARED_SESSION="
private const val swyUserInfoKey = "SWY_SYND_USER_INFO="
private const val STORE_ADDRESS = "storeAddress"
private const val STORE_ZIP = "storeZip"
private const val STORE_ID = "storeId"
private const val ACME = "acme"
private const val ACMEMARKETS = "acmemarkets"
private const val STR_HHID = "hhid"
private const val STR_FIRSTNAME = "firstName"
private const val STR_PERCENT_AT = "%@"
private const val STR_UTF_8_CAP = "UTF-8"
