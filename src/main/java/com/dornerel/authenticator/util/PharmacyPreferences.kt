/*
 * Persists user details and UI flags for the pharmacy flow in one private SharedPreferences file,
 * exposing each key through a property or a getter and setter pair. The file is opened once in
 * init, and if the context is null every read returns its fallback and every write is dropped.
 * Most writes use apply, which updates memory at once and writes to disk in the background. Email,
 * phone and clearing use commit, which writes synchronously on the calling thread.
 */
package com.dornerel.authenticator.util

import android.content.Context
import android.content.SharedPreferences

class PharmacyPreferences(context: Context?) {
    /**
     * These key and file names identify stored values on disk, so renaming any of them leaves data
     * saved under the old name unread.
     */
    private val NAME_PREFRENCE = "Pharmacy_preference"
    private val USER_TYPE = "userType"
    private val USER_PHONE = "userPhone"
    private val USER_EMAIL = "userEmail"
    private val USER_FIRST_NAME = "userFirstName"
    private val LOGGED_IN = "is_logged_in"
    private val IS_SECONDARY_CI_CREATED = "isCISecondaryCreated"
    private val SHOW_CI_BOTTOMSHEET = "showCIBottomSheet"
    private val IS_CI_BOTTOMSHEET_EXPANDED = "isBottomSheetExpanded"
    private val SHOW_CI_CART_SNACKBAR = "showCICartSnackBar"
    private val SHOW_CI_REWARDS_SNACKBAR = "showCIRewardsSnackBar"
    private val SHOW_CI_DEALS_SNACKBAR = "showCIDealsSnackBar"
    private val STORE_ID = "storeId"
    private val MOBILE_TRACKING = "mobileTracking"
    /**
     * Stays null when constructed with a null context, and every accessor below tolerates this
     * through safe calls.
     */
    private var sharedPreferences: SharedPreferences? = null

    init {
        sharedPreferences =
            context?.getSharedPreferences(
                NAME_PREFRENCE,
                Context.MODE_PRIVATE
            )
    }

    /**
     * Nullable because the safe-call chain yields null when no file was opened; otherwise an unset
     * key returns the default passed to getString.
     */
    var userType: String?
        get() = sharedPreferences?.getString(USER_TYPE, "")
        set(userType) {
            // An editor is obtained only when the file exists, so the put and apply calls below do
            // nothing otherwise; each setter repeats this pattern.
            var editor: SharedPreferences.Editor? = null
            if (sharedPreferences != null) editor = sharedPreferences?.edit()
            editor?.putString(USER_TYPE, userType)
            editor?.apply()
        }
    var userEmail: String?
        get() = sharedPreferences?.getString(USER_EMAIL, "")
        set(email) {
            var editor: SharedPreferences.Editor? = null
            if (sharedPreferences != null) editor = sharedPreferences?.edit()
            editor?.putString(USER_EMAIL, email)
            // commit blocks until the value is written, unlike the apply used by userType.
            editor?.commit()
        }
    var userPhone: String?
        get() = sharedPreferences?.getString(USER_PHONE, "")
        set(phone) {
            var editor: SharedPreferences.Editor? = null
            if (sharedPreferences != null) editor = sharedPreferences?.edit()
            editor?.putString(USER_PHONE, phone)
            editor?.commit()
        }
    var userFirstName: String?
        get() = sharedPreferences?.getString(USER_FIRST_NAME, "")
        set(isUserFName) {
            var editor: SharedPreferences.Editor? = null
            if (sharedPreferences != null) editor = sharedPreferences?.edit()
            editor?.putString(USER_FIRST_NAME, isUserFName)
            editor?.apply()
        }
    /**
     * JvmName gives Java callers getIsLoggedIn and setIsLoggedIn instead of Kotlin's default
     * isLoggedIn and setLoggedIn accessor names.
     */
    @get:JvmName("getIsLoggedIn")
    @set:JvmName("setIsLoggedIn")
    var isLoggedIn: Boolean
        get() = sharedPreferences?.getBoolean(
            LOGGED_IN,
            false
        ) ?: false
        set(isLogin) {
            var editor: SharedPreferences.Editor? = null
            if (sharedPreferences != null) editor = sharedPreferences?.edit()
            editor?.putBoolean(LOGGED_IN, isLogin)
            editor?.apply()
        }
    @get:JvmName("getIsCICreated")
    @set:JvmName("setIsCICreated")
    var isCICreated: Boolean
        get() = sharedPreferences?.getBoolean(
            IS_SECONDARY_CI_CREATED,
            false
        ) ?: false
        set(isCreated) {
            var editor: SharedPreferences.Editor? = null
            if (sharedPreferences != null) editor = sharedPreferences?.edit()
            editor?.putBoolean(IS_SECONDARY_CI_CREATED, isCreated)
            editor?.apply()
        }

    /**
     * Removes every key in this file, including login state and store id, and commits
     * synchronously so that later reads see the cleared values.
     */
    fun clearPharmacyPreferencesData() {
        sharedPreferences?.edit()?.clear()?.commit()
    }

    /**
     * Reads the flag written by setCIBottomSheetDisplayed; both use the SHOW_CI_BOTTOMSHEET key
     * and default to false.
     */
    fun cIBottomSheetDisplayed(): Boolean {
        return sharedPreferences?.getBoolean(
            SHOW_CI_BOTTOMSHEET,
            false
        ) ?: false
    }

    fun setCIBottomSheetDisplayed(isFromCIFlow: Boolean) {
        var editor: SharedPreferences.Editor? = null
        if (sharedPreferences != null) editor = sharedPreferences?.edit()
        editor?.putBoolean(SHOW_CI_BOTTOMSHEET, isFromCIFlow)
        editor?.apply()
    }

    /**
     * Unlike the other flags this defaults to true, so an unset key or a missing file reports the
     * sheet as expanded.
     */
    fun isCIBottomSheetExpanded(): Boolean {
        return sharedPreferences?.getBoolean(
            IS_CI_BOTTOMSHEET_EXPANDED,
            true
        ) ?: true
    }

    fun setBottomSheetExpanded(expanded: Boolean) {
        var editor: SharedPreferences.Editor? = null
        if (sharedPreferences != null) editor = sharedPreferences?.edit()
        editor?.putBoolean(IS_CI_BOTTOMSHEET_EXPANDED, expanded)
        editor?.apply()
    }

    /**
     * Reads the flag written by shouldShowCIRewardsSnackBar; false when it was never written.
     */
    fun displayCIRewardsSnackBar(): Boolean {
        return sharedPreferences?.getBoolean(
            SHOW_CI_REWARDS_SNACKBAR,
            false
        ) ?: false
    }

    fun shouldShowCIRewardsSnackBar(isFromCIFlow: Boolean) {
        var editor: SharedPreferences.Editor? = null
        if (sharedPreferences != null) editor = sharedPreferences?.edit()
        editor?.putBoolean(SHOW_CI_REWARDS_SNACKBAR, isFromCIFlow)
        editor?.apply()
    }

    /**
     * Reads the flag stored by shouldShowCIDealsSnackBar; false when it was never written.
     */
    fun displayCIDealsSnackBar(): Boolean {
        return sharedPreferences?.getBoolean(
            SHOW_CI_DEALS_SNACKBAR,
            false
        ) ?: false
    }

    fun shouldShowCIDealsSnackBar(isFromCIFlow: Boolean) {
        var editor: SharedPreferences.Editor? = null
        if (sharedPreferences != null) editor = sharedPreferences?.edit()
        editor?.putBoolean(SHOW_CI_DEALS_SNACKBAR, isFromCIFlow)
        editor?.apply()
    }

    /**
     * Non-null type, because the elvis fallback covers the case where no file was opened.
     */
    var storeId: String
        get() = sharedPreferences?.getString(STORE_ID, "") ?: ""
        set(storeId) {
            var editor: SharedPreferences.Editor? = null
            if (sharedPreferences != null) editor = sharedPreferences?.edit()
            editor?.putString(STORE_ID, storeId)
            editor?.apply()
        }

    var mobileTracking: Boolean
        get() = sharedPreferences?.getBoolean(MOBILE_TRACKING, false) ?: false
        set(mayTrack) = sharedPreferences?.edit()?.putBoolean(MOBILE_TRACKING, mayTrack)?.apply()
            ?: Unit
}
