/*
 * Hosts an external weekly ad screen, feeding it the user's profile, store and token data and
 * handling its callbacks. newInstance and each successful token renewal call buildConfig, which
 * reads the stored preferences, decodes the access token's iat and exp claims, and packs the data,
 * the listener and a network config into a ModuleConfig. That ModuleConfig is stored in the
 * fragment's arguments under "config_data". The listener passes module events to the host main
 * activity: sign-in requests open a login screen, item adds and removals change the list badge,
 * and analytics events go to the tracking helpers.
 */
package com.dornerel.client.android.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.obdaria.weeklyads.listener.WeeklyAdListener
import com.obdaria.weeklyads.model.WeeklyAdUserData
import com.obdaria.weeklyads.ui.WeeklyAdFragment
import com.auth0.android.jwt.JWT
import com.dornerel.client.android.R
import com.dornerel.client.android.adapter.NavItem
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import com.dornerel.client.android.net.AllURLs
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.preferences.AppPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig

class WeeklyAdModuleHelperFragment : WeeklyAdFragment() {

    companion object {
        private const val TAG = "WeeklyAdModuleHelper"

        @JvmStatic
        fun newInstance() = WeeklyAdModuleHelperFragment().apply {
            buildConfig()
        }
    }

    /**
     * A status below 300 counts as success: the arguments are rebuilt with the newly stored
     * tokens, then cookies are reset. Any other status leaves both untouched.
     */
    private val renewTokenObserver = Observer<ResponseDataWrapper<*>> {
        if (it.status < 300) {
            buildConfig()
            setCookiesAfterTokenRefresh()
        }
    }

    /**
     * This listener goes into ModuleConfig in buildConfig. Each callback casts activity to the
     * main activity, so it only works while the fragment is attached to that activity.
     */
    private val callbackListener = object : WeeklyAdListener() {
        override fun onSignIn() {
            //Handle Login Screen when not logged in
            if (!LoginPreferences(GlobalSettings.getSingleton().appContext)!!.isLoggedIn) {
                (activity as SafewayMainActivity).isLoggingInFromWeeklyAd = true
                // The view identifiers are passed as they stand. addToSubStack puts the login
                // screen on a sub stack above this screen.
                val viewInfo = ViewInfo().apply {
                    activity = this@WeeklyAdModuleHelperFragment.activity as SafewayMainActivity
                    parent_view = 11000000
                    child_view = 44400001
                    from_view = 11000000
                    addToSubStack = true
                }
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo)
            }
        }

        override fun onItemAdded() {
            // The badge is recomputed from the counter of a NavItem built from the list title. For
            // example, a counter of 3 becomes a badge of 4.
            val item = NavItem((activity as SafewayMainActivity).getString(R.string.nav_mylist))
            (activity as SafewayMainActivity).setMyListBadgeCount(item.counter + 1)
            (activity as SafewayMainActivity).isListUpdatedFromWeeklyAd = true
            OmnitureTag.getInstance().trackOfferClick(
                4,
                false,
                null,
                null,
                false,
                44400000,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        }

        override fun onItemRemoved() {
            val item = NavItem((activity as SafewayMainActivity).getString(R.string.nav_mylist))
            (activity as SafewayMainActivity).setMyListBadgeCount(item.counter - 1)
            (activity as SafewayMainActivity).isListUpdatedFromWeeklyAd = true
        }

        // Both arguments are optional and handled separately, so one call may track a click, stop
        // a screen timer, do both, or do neither.
        override fun onAnalyticsCall(tag: Int?, timerStop: String?) {
            tag?.let {
                OmnitureTag.getInstance().trackOfferClick(
                    it,
                    false,
                    null,
                    null,
                    false,
                    44400000,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
            timerStop?.let {
                AnalyticsModuleHelper.stopScreenTimer(it)
            }
        }

        // The returned LiveData is observed with this fragment as lifecycle owner, so results
        // arrive only while the fragment is active. Each refresh request adds another observation.
        override fun onRefreshToken() {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug(TAG, "Renewing okta token")
            }
            RetrofitNetworkUtils.renewExpiredTokenFromAPI().observe(
                this@WeeklyAdModuleHelperFragment,
                renewTokenObserver
            )
        }
    }

    private fun buildConfig() {
        val userProfile = UserProfilePreferences(
            GlobalSettings.getSingleton().appContext
        ).userProfile
        val storeInfoPreferences = StoreInfoPreferences(
            GlobalSettings.getSingleton().appContext
        )
        val appPreferences = AppPreferences(GlobalSettings.getSingleton().appContext)
        val loginPrefs = LoginPreferences(GlobalSettings.getSingleton().appContext)

        // When logged out, these defaults stay, so the module gets empty tokens and zero times.
        var iat: Int = 0
        var exp: Int = 0
        var accessToken = ""
        var refreshToken = ""
        if (loginPrefs.isLoggedIn) {
            accessToken = appPreferences.accessToken
            refreshToken = appPreferences.refreshToken
            accessToken?.let {
                val jwt = JWT(it)
                // Claims are read as strings and parsed, so a claim of "1500" gives the Int 1500.
                iat = (jwt.getClaim("iat").asString() ?: "").toInt()
                exp = (jwt.getClaim("exp").asString() ?: "").toInt()
            }
        }

        // Logged-in users get the store, zip and address from their profile. Guests get the
        // selected store from store preferences.
        val data = WeeklyAdUserData(
            firstName = userProfile.firstName,
            hhid = userProfile.hhid,
            storeId = if (loginPrefs.isLoggedIn) userProfile.storeId else storeInfoPreferences.selectedStoreId,
            storeZipKey = if (loginPrefs.isLoggedIn) userProfile.postalCode else storeInfoPreferences.storeZipCode,
            storeAddressKey = if (loginPrefs.isLoggedIn) userProfile.address1 else storeInfoPreferences.homeStoreAddress,
            accessToken = accessToken,
            refreshToken = refreshToken,
            expirationTime = exp,
            issuerTime = iat,
            isLoggedIn = loginPrefs.isLoggedIn
        )

        // There is a single entry, keyed by WEEKLY_AD, whose base URL comes from AllURLs.
        val configuration = listOf(
            Pair(
                WEEKLY_AD,
                NetworkConfig<Parcelable>(
                    baseUrl = AllURLs.getWeeklyAdEnv()
                )
            )
        )
        val config = ModuleConfig(
            configuration,
            data as Parcelable,
            callbackListener,
            LogAdapter.DEVELOPING
        )
        // Each call replaces the whole arguments Bundle, so the most recent build wins.
        arguments = Bundle().apply {
            putParcelable("config_data", config as Parcelable)
        }
    }
}

/**
 * This file-private key names the weekly ad entry in the module configuration.
 */
private const val WEEKLY_AD = "Weekly ad"
