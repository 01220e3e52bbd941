/*
 * Links this app's login with a shared single sign-on authenticator: it saves credentials and a
 * local SSOAccount, routes navigation to a sync-all screen, and starts follow-up fetches. After
 * authentication, proceedAfterAuthenticate resets first-access flags and trims the view stack. It
 * then either raises showSyncAll or fetches categories, gallery and rewards at once. showSyncAll
 * is shared state that nothing in this object clears. ssoHandshakeOnUpgrade gets the onboarding
 * view model lazily, and that initialization also limits its upgrade check to the first call.
 */
package com.dornerel.client.android.util

import android.content.Context
import android.os.Handler
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dornerel.authenticator.sso.model.SSOAccount
import com.dornerel.authenticator.sso.repository.SSOAccountRepository
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.net.NetUtils
import com.dornerel.client.android.preferences.AppPreferences
import com.dornerel.client.android.preferences.GalleryPreferences
import com.dornerel.client.android.preferences.LoginPreferences
import com.dornerel.client.android.preferences.MyListOrderPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.ui.ViewEvent
import com.dornerel.client.android.ui.ViewInfo
import com.dornerel.client.android.ui.ViewStack
import com.dornerel.client.android.viewmodel.OnboardingViewModel

private const val TAG = "SSOUtils"
private const val APP_CODE = "app_code"

/**
 * This util class has all utility method related to SSO Singlesign on
 */
object SSOUtils {
    /**
     * Set by the first ssoHandshakeOnUpgrade call; once it is initialized, later calls to that
     * method do nothing.
     */
    private lateinit var viewModel: OnboardingViewModel


    /**
     * SSO functionality for sync up all
     */
    @JvmStatic
    var showSyncAll = false

    /**
     * SSO functionality handshake
     */
    @JvmOverloads
    @JvmStatic
    fun handshakeWithAuthenticator(emailId: String? = null, refreshToken: String? = null) {
        // @JvmOverloads lets Java callers leave out either argument, and a call with none builds
        // the account only from values already stored.
        val appPreferences =
            AppPreferences(GlobalSettings.getSingleton().appContext)
        val repository =
            SSOAccountRepository(GlobalSettings.getSingleton().appContext)
        val loginPreferences =
            LoginPreferences(GlobalSettings.getSingleton().appContext)

        // Credentials are written only when both values are non-null. An email given alone is not
        // stored, but it still names the account below.
        if (emailId != null && refreshToken != null) {
            appPreferences.refreshToken = refreshToken
            loginPreferences.setUserSeed(emailId)
            loginPreferences.setPasswordSeed("")
            loginPreferences.setRefreshTokenSeed(refreshToken)
            loginPreferences.setLoginCredentialsWithSecureSeed(emailId, "", "", refreshToken, "", "")
            loginPreferences.isLoggedIn = true
        }
        // The refresh token is read back from preferences. With arguments it is the one just
        // saved; without them it is the earlier stored one.
        val ssoAccount = SSOAccount(
            NetworkConnectionHttps.brandName.toLowerCase(),
            emailId ?: loginPreferences.decryptedUserID,
            appPreferences.refreshToken
        )

        // ssoHandshakeOnUpgrade later reads this stored account's email and refresh token.
        repository.setLocalSSOAccount(ssoAccount)
    }

    @JvmStatic
    fun callAPIsUnhandled(statusCode: Int) {
        // Handler() binds to the calling thread's Looper, so the calling thread must have one or
        // construction throws. The gallery and rewards fetches share this handler.
        val handler = Handler()
        // statusCode is passed unchanged to the gallery and rewards fetches;
        // proceedAfterAuthenticate passes 200.
        NetUtils.fetchAggregatedCategorySortOrder(true)
        NetUtils.fetchGroceryGallery(true, true, handler, statusCode, null)
        NetUtils.fetchMyGroceryRewards(true, true, handler, statusCode, null)
    }

    /**
     * Fire pop event to show previous screen
     *
     */
    @JvmStatic
    fun showPreviousScreen(viewInfo: ViewInfo?) {
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo)
    }

    /**
     * Add view info for sync all screen
     */
    @JvmStatic
    fun showSyncAllScreen(viewInfo: ViewInfo) {
        // Builds a new ViewInfo instead of changing the caller's. It copies the navigation and
        // deep-link fields and sets child view, dontsendOmniture and related search itself.
        val info = ViewInfo()
        // Parent view 14 is kept, 98000000 becomes 10000000, and any other value is copied, so
        // 30000000 stays 30000000.
        if (viewInfo.parent_view == 14) {
            info.parent_view = viewInfo.parent_view
        } else {
            info.parent_view =
                if (viewInfo.parent_view == 98000000) 10000000 else viewInfo.parent_view
        }
        //Assigning Child View
        info.child_view = 3
        //Assigning FROM VIEW
        info.from_view = viewInfo.from_view
        info.dontsendOmniture = true
        info.scannedBarcode = viewInfo.scannedBarcode
        info.scannedBarcodeType = viewInfo.scannedBarcodeType

        info.show_notification_screen = viewInfo.show_notification_screen
        info.show_add_settings_screen = viewInfo.show_add_settings_screen
        info.addToSubStack = viewInfo.addToSubStack
        info.offerId = viewInfo.offerId
        info.offerType = viewInfo.offerType
        info.deepLinkUserId = viewInfo.deepLinkUserId
        info.searchTerm = viewInfo.searchTerm
        info.title = viewInfo.title
        // Related search is forced on rather than copied from the source view.
        info.isRelatedSearchEnabled = true
        info.expandedCategory = viewInfo.expandedCategory

        // The Localytics helpers run only after the ADD event has been sent, with the customer tag
        // set to true.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info)
        LocalyticsUtils.setAllAttributesToLocalytics()
        LocalyticsUtils.setCustomerTag(true)
    }

    /**
     * Runs the sync that an SSO sign-in asked for (showSyncAll): fetches the user's preferred
     * store on the UI thread; its result, onNetworkResultGetPreferredStore, then opens the
     * sync-all screen for the view info the activity keeps, or the store locator.
     */
    @JvmStatic
    fun syncAll(activity: SafewayMainActivity, viewInfo: ViewInfo?) {
        LogAdapter.debug(TAG, "Sync all after SSO sign-in, parent view: " + viewInfo?.parent_view)
        // viewInfo is used only in the log line; it is not passed to the fetch.
        activity.runOnUiThread { activity.fetchStoreData() }
    }

    @JvmStatic
    fun proceedAfterAuthenticate(rootViewInfo: ViewInfo): ViewInfo {
        GlobalSettings.isFirstTimeAccessingJ4UFromHome = true//Setting the boolean value to true for knowing the first time access to j4u from home screen.


        // The same object is changed and returned, so the caller's view info also has
        // dontsendOmniture set.
        rootViewInfo.dontsendOmniture = true
        // Prefetch the offer for a scanned barcode
        if (rootViewInfo.parent_view == 80000000 && rootViewInfo.child_view == 81200000
            && rootViewInfo.scannedBarcode != null && !TextUtils.isEmpty(rootViewInfo.scannedBarcode)
            || rootViewInfo.parent_view == 30000000 && rootViewInfo.child_view == 36330000
            && rootViewInfo.scannedBarcode != null && !TextUtils.isEmpty(rootViewInfo.scannedBarcode)
        ) {
            // && binds tighter than ||, so each parent/child pair (80000000/81200000 or
            // 30000000/36330000) needs its own non-empty barcode check. The barcode itself is not
            // passed here.
            NetUtils.fetchOfferForScannedProduct(null, "prefetch", -1)
        }

        // Show first time access to My Clip List after login if applicable.
        MyListOrderPreferences(GlobalSettings.getSingleton().appContext)
            .setMyListFirstAccessAfterLogin(true)
        //for Gallery
        GalleryPreferences(GlobalSettings.getSingleton().appContext).setAOGalleryFirstAccessAfterLogin(true)
        // Drops every queued view except those under the root's parent view.
        ViewStack.getInstance().clearAllQueuesExcept(rootViewInfo.parent_view)

        // An empty rxNumber only raises showSyncAll and fetches nothing here. A non-empty one
        // skips the sync-all screen and fetches right away with status 200.
        if (TextUtils.isEmpty(rootViewInfo.rxNumber)) {
            showSyncAll = true
        } else {
            callAPIsUnhandled(200)
        }
        return rootViewInfo
    }

    @JvmStatic
    fun ssoHandshakeOnUpgrade() {
        // On upgrade from app code 5040 or lower, force the handshake when no complete local SSO account is stored.
        if (!::viewModel.isInitialized) {
            // The main activity is cast to FragmentActivity and to Context; if it is neither, the
            // cast throws.
            viewModel = ViewModelProviders.of(GlobalSettings.getSingleton().mainActivity as FragmentActivity, OnboardingViewModel.Factory(GlobalSettings.getSingleton().mainActivity as Context))
                    .get(OnboardingViewModel::class.java)
            viewModel.ssoLiveData
            val loginPreferences = LoginPreferences(GlobalSettings.getSingleton().appContext)
            LogAdapter.debug(TAG, "Login State: " + loginPreferences.isLoggedIn)
            // The view model is already initialized at this point, so a first call while logged
            // out also ends the upgrade check for every later call.
            if (!loginPreferences.isLoggedIn) return
            val prefs = PreferenceManager.getDefaultSharedPreferences(GlobalSettings.getSingleton().appContext)
            // A missing app code reads as 0, which passes the 5040 test, so an install with no
            // stored code is treated as an upgrade.
            val appCode = prefs.getInt(APP_CODE, 0)
            if (appCode <= 5040) {
                LogAdapter.debug(TAG, "Inside 5040")
                val localSsoAccount = SSOAccountRepository(GlobalSettings.getSingleton().appContext).localSSOAccount
                val email: String? = localSsoAccount?.email
                val refreshToken: String? = localSsoAccount?.refreshToken
                // isNullOrBlank covers a missing account, a null field and whitespace-only values.
                // The handshake then runs without arguments and rebuilds the account from stored
                // login preferences.
                if (email.isNullOrBlank() || refreshToken.isNullOrBlank()) {
                    LogAdapter.debug(TAG, "Do handshake")
                    handshakeWithAuthenticator()
                }
            }
        }
    }
}
