/*
 * Holds login-session state for the app. setLoginCredentials marks login and pharmacy preferences
 * as logged in, records the session start on first login, and adds the customer GUID to the audit
 * session. signUserOut runs a single synchronous teardown: it clears preference stores, databases,
 * WebView cookies, the cart and static flags, and keeps user, delivery, reward, order and cart
 * data when called from the CI flow. The email-present flag lives only in an in-memory map keyed
 * by customer UUID, so it is lost when the process ends.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.obdaria.core.analytics.audit.addSession
import com.android.safeway.andwallet.preferences.WalletPreferences
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.Util
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OktaPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.RewardPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.usebutton.merchant.ButtonMerchant

@Suppress("NAME_SHADOWING")
object UserSession {
    private val TAG = UserSession::class.java.simpleName
    /**
     * Null until setLoginCredentials runs, and replaced on every call.
     */
    private var pharmacyPreferences: PharmacyPreferences? = null
    var checkEmailPresentMap: HashMap<String, Boolean> = HashMap()

    fun setLoginCredentials(firstLogin: Boolean) {
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        this.pharmacyPreferences = PharmacyPreferences(Settings.GetSingltone().appContext)
        loginPreferences.loggedIn = true
        this.pharmacyPreferences?.isLoggedIn = true
        // Only a first login stamps the time, so later calls keep the original session start.
        if (firstLogin) {
            setLoginSessionTime(System.currentTimeMillis())
        }
        val userPreference = UserPreferences(Settings.GetSingltone().appContext)
        addSession("UserId", userPreference.safeCustGuID)
    }

    fun getLoginSessionTime(): Long {
        return Settings.getLoginSessionTime()
    }

    /**
     * Writes are serialized on the UserSession object's monitor.
     */
    @Synchronized
    fun setLoginSessionTime(loginSessionTime: Long) {
        Settings.setLoginSessionTime(loginSessionTime)
    }

    /**
     * With isFromCIFlow true, user, delivery type, reward, order and cart preferences are kept and
     * the authenticator logout is skipped; everything else is cleared either way.
     */
    fun signUserOut(isFromCIFlow: Boolean) {
        val signOutRunnable = Runnable {
            val context: Context = Settings.GetSingltone().appContext

            // Clear button merchant data
            ButtonMerchant.clearAllData(context)
            val loginPreferences = LoginPreferences(context)
            loginPreferences.clear()
            // Reset Medallia survey visits count across login
            HomeFragment.resetMedalliaSurveyHomeVisitsCount()
            val timeStampPreferences = TimeStampPreferences(context)
            timeStampPreferences.clear()
            /* START: Reset single occurrence views data */
            val checkoutPreferences = CheckOutPreferences()
            checkoutPreferences.clear()
            val oneTimePreferences = OneTimePreferences(context)
            oneTimePreferences.setDisplayEndTimeTS("")
            /* END: single occurrence views data */

            /* START: Reset db data */
            val baseDBManager = BaseDBManager()
            baseDBManager.deleteALLDataOnSignOut()
            /* END: Reset db data */

            /* START: Reset Promotional banner data */
            TimeStampPreferences(Settings.GetSingltone().appContext).setPromotionalBanners(0)
            DealsUtils.resetIsJ4UOffersForcedRefreshRequired()
            /* END: Reset Promotional banner data */
            if (!isFromCIFlow) {
                val userPreferences = UserPreferences(context)
                userPreferences.clear()
                val deliveryTypePreferences = DeliveryTypePreferences(context)
                deliveryTypePreferences.clear()
                val rewardPreferences = RewardPreferences(context)
                rewardPreferences.clear()
                val orderPreferences = OrderPreferences(context)
                orderPreferences.clear()
                // This is the authenticator module's UserSession, named in full because it shares
                // this object's name.
                com.dornerel.authenticator.util.UserSession.getInstance().logOut(context, false)
                val cartPreferences = CartPreferences(context)
                cartPreferences.clear()
            }
            // Runs after the optional clear, so the drive-up flag ends false in both flows.
            val preferences = DeliveryTypePreferences(context)
            preferences.driveUpAndGoShowFlag = false

            // The cookie sync manager is created before CookieManager, and removeAllCookie then
            // drops every WebView cookie.
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            Settings.clearCartArray()

            // Clear Okta user information.
            OktaPreferences(context).clearUserData()

            // Reset flash & MTO toast flags
            Constants.isShowFlashToast = true
            Constants.isShowMTOToast = true
            Constants.setToDisplayDivestitureStorePopUpInHome(true)
            ZTPAuthPreferences(context).clear()
            Constants.isShowMTOToastOnProductCard = true

            //Clearing wallet view preferences on logout
            WalletPreferences(context).clear()
            UMASystemPreference.getInstance(context).clear()

            /*Clearing room db data*/
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                .getAlbertsonDataBase().clearDatabase()
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                .getMyListDataBase().clearDatabase()
            Constants.xAPIShoppingListId = ""

            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                .getMyListSyncDataBase().clearDatabase()

            Util.clearFpDeeplinkDiscountCode()
            AEMAppLoyaltyHubPreference(context).clear()
        }
        // Runs directly on the caller's thread, so every step finishes before signUserOut returns.
        signOutRunnable.run()
    }

    /**
     * Returns false when the UUID is null or has no entry: with map {"a": true}, UUID "a" gives
     * true and UUID "b" gives false.
     */
    fun getCheckEmailPresent(): Boolean {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        return checkEmailPresentMap[userPreferences.safeCustUuID]?.let {
            return@let checkEmailPresentMap[userPreferences.safeCustUuID]
        } ?: return false
    }

    fun setCheckEmailPresent(checkEmailPresent: Boolean) {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // A null UUID stores nothing, so getCheckEmailPresent keeps returning false.
        userPreferences.safeCustUuID?.let { checkEmailPresentMap[it] = checkEmailPresent }
    }

}
