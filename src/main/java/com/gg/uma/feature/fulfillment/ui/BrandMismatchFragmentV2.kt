/*
 * Builds a screen telling the user that the chosen store belongs to another banner, with a button
 * to open or download that banner's app or to continue elsewhere. The companion's getBundleData
 * works out all display text up front along one of three paths (divestiture, isKrogerStoreEnabled,
 * any other banner) and packs it with flags into a Bundle. onCreate reads those keys back into
 * fields, and onViewCreated binds them to the layout and wires the clicks. Back presses and
 * bottom-sheet drag go through the activity-scoped FulfillmentContainerViewModel, and analytics
 * fire once when the view is created and again on every button tap.
 */
package com.gg.uma.feature.fulfillment.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PlBrandMismatchV2Binding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

class BrandMismatchFragmentV2 : BaseFragment(R.layout.pl_brand_mismatch_v2), DeeplinkProtocol {
    /**
     * Assigned only in onViewCreated when an activity is attached, so it must be set before
     * onBackPressed or the drag call runs, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var fulfillmentContainerViewModel: FulfillmentContainerViewModel
    private var positiveBtn: String? = null
    private var otherBanner: Banner? = null
    private var titleText: String? = ""
    private var bodyText: String? = ""
    private var appBarTitle: String? = ""
    /**
     * Defaults to false when the key is absent; getBundleData writes the key only when a non-empty
     * package id exists, so a banner without an id reads as not installed and gets the download
     * toolbar title and analytics.
     */
    private var isPackageExist: Boolean = false
    private var isDivestitureStore: Boolean = false
    private var isFromFulfillment: Boolean=false
    private var showCrossButton: Boolean=false
    private var isPostalCodeStoreMisMatch: Boolean=false
    private var isKrogerStore: Boolean=false
    private var krogerBundleId: String = ""
    private var fullfillmentType: String? = ""
    /**
     * True when either flag is set, and selects the divestiture/isKrogerStore analytics path in
     * trackState and in the button's ACTION data.
     */
    var isKrogerDivestitureStore: Boolean = false

    /**
     * Enabled from creation; addBackPressCallback registers it against viewLifecycleOwner, so it
     * is removed when the view is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    companion object {
        const val SHOW_CROSS_BUTTON = "SHOW_CROSS_BUTTON"
        @JvmStatic
        fun getBundleData(bannerString: String, isFromFulfillment: Boolean, showCrossButton: Boolean, isPostalCodeStoreMisMatch: Boolean,selectedFullFilmentType:String,isDivestitureStoreEnabled: Boolean, isKrogerStoreEnabled: Boolean ): Bundle {
            // For the two special paths only the first character is uppercased with Locale.ROOT,
            // e.g. "abc" becomes "Abc"; other banners go through BannerUtils formatting.
            val bannerDisplayName = when{
                isDivestitureStoreEnabled || isKrogerStoreEnabled->bannerString.replaceFirstChar { it.uppercase(Locale.ROOT) }
                else->BannerUtils.getBannerInProperFormat(bannerString)
            }

            val banner = Banner(bannerDisplayName)
            // Taken from the formatted Banner; the isKrogerStoreEnabled branch replaces it with
            // Util.getKrogerAppBundleId of the raw banner string.
            var packageId = banner.getPackageId()
            val appContext = Settings.GetSingltone().getAppContext()

            // puntScreen may be null, in which case header, body and title end up empty through
            // orEmpty and the elvis fallback.
            val puntScreenContent = AEMSupportPreferences.getInstance(appContext!!)?.puntScreen
            val homeText = appContext.getString(R.string.title_home)
            val divestititreStoreContinue = appContext.getString(R.string.continue_to_instacart)
            var titleText = ""
            var bodyText = ""
            var buttonText = ""
            var appBarTitle = ""
            //for kroger store
            var isDownloadPackage = false

            //For divestiture store we need to handle puntscreen content to display in this screen
            if (isDivestitureStoreEnabled) {
                // Case-insensitive match of the chosen type against the pickup resource string.
                val isAllowPickUpService= selectedFullFilmentType.equals(appContext.getString(R.string.service_type_pickup),true)
                // When pickup is chosen, each case-insensitive occurrence of the home delivery
                // title in the header becomes the pickup string; otherwise pickup text is swapped
                // for the home delivery title.
                titleText = puntScreenContent?.header?.run {
                    if (isAllowPickUpService) this
                        // changing punting screen header we have used home delivery content
                        .replace(
                            Regex("(?i)${appContext.getString(R.string.home_delivery_title)}" ),
                            appContext.getString(R.string.service_type_pickup)
                        )
                    else this
                        // changing punting screen header we have used pickup content
                        .replace(
                            Regex("(?i)${appContext.getString(R.string.service_type_pickup)}" ),
                            appContext.getString(R.string.home_delivery_title)
                        )
                }.orEmpty()
                // Same swap as the header, applied to the body text.
                bodyText = puntScreenContent?.body?.run {
                    if (isAllowPickUpService) this
                        // changing punting screen body we have used home delivery content
                        .replace(
                            Regex("(?i)${appContext.getString(R.string.home_delivery_title)}" ),
                            appContext.getString(R.string.service_type_pickup)
                        )
                    else this
                        // changing punting screen body we have used pickup content
                        .replace(
                            Regex("(?i)${appContext.getString(R.string.service_type_pickup)}" ),
                            appContext.getString(R.string.home_delivery_title)
                        )
                }.orEmpty()
                buttonText = divestititreStoreContinue
                // Only this path supplies an app bar title; the fragment picks one from resources
                // for the other paths.
                appBarTitle = puntScreenContent?.title ?: ""
            } else if(isKrogerStoreEnabled){
                //check the Package is Exist or not
                packageId = Util.getKrogerAppBundleId(bannerString)
                val capitalizedBannerName = bannerString.replaceFirstChar { it.uppercase(Locale.ROOT) }
                //Check the package exist if exist route to the app
                isDownloadPackage = !packageId.isNullOrEmpty() && packageId?.let {
                    appContext.isAppInstalled(it)
                } == true
                // If package is exist display Go to app
                val titleTextForKrogerBanner = if (isDownloadPackage) R.string.brand_mismatch_title_cb_open else R.string.brand_mismatch_title_cb
                titleText = appContext.getString(titleTextForKrogerBanner, capitalizedBannerName)

                val buttonTextForKrogerBanner = if (isDownloadPackage)  R.string.brand_mismatch_button_cross_banner_open else  R.string.brand_mismatch_button_cross_banner
                buttonText = appContext.getString(buttonTextForKrogerBanner, capitalizedBannerName)

                appBarTitle = ""
                // The body resource takes the capitalized banner name and the home title as format
                // arguments.
                bodyText= appContext.getString(if (isDownloadPackage) R.string.banner_mismatch_body_text_kroger_open else R.string.banner_mismatch_body_text_kroger,  capitalizedBannerName,homeText)
            }
            else {
                // If package is exist display Go to app
                if (!TextUtils.isEmpty(packageId) && packageId != null && appContext.isAppInstalled(packageId!!)) {
                    // The %1$s placeholder is substituted by plain text replacement, every
                    // occurrence, instead of getString format arguments.
                    titleText = appContext.getString(R.string.brand_mismatch_title_cb_open).replace("%1\$s", bannerDisplayName)
                    // This resource takes four arguments: the banner name twice, then the home
                    // title twice.
                    bodyText= appContext.getString(R.string.banner_mismatch_fragment_body_text_open,  bannerDisplayName,bannerDisplayName,homeText,homeText)
                    buttonText = appContext.getString(R.string.brand_mismatch_button_cross_banner_open, bannerDisplayName)

                } else {
                    // app is not installed
                    titleText =  appContext.getString(R.string.brand_mismatch_title_cb,bannerDisplayName )
                    bodyText= appContext.getString(R.string.banner_mismatch_fragment_body_text,  bannerDisplayName,homeText,homeText)
                    // This button resource is read without a banner argument.
                    buttonText =  appContext.getString(R.string.brand_mismatch_button_cross_banner)
                }


            }
            // These keys must match the ones read in onCreate; a renamed key silently yields null
            // or false there.
            return Bundle().apply {
                putString("newBanner", bannerDisplayName)
                // The isPackageExist flag is written only with a usable id; without one the
                // fragment falls back to its false default.
                if (!TextUtils.isEmpty(packageId) && packageId!=null) {
                    // display download or go to app based on package availability
                    putBoolean("isPackageExist", appContext.isAppInstalled(packageId))
                }
                putBoolean(SHOW_CROSS_BUTTON, showCrossButton)
                putBoolean("isPostalCodeStoreBannerMatch", isPostalCodeStoreMisMatch)
                putString("appBarTitle", appBarTitle)
                putBoolean("isDivestitureStore", isDivestitureStoreEnabled)
                putBoolean("isKrogerStore", isKrogerStoreEnabled)
                putString("brandMismatchTitleText", titleText)
                putString("bodytext", bodyText)
                putString("buttontext", buttonText)
                putBoolean("isFromFulfillmentBar", isFromFulfillment)
                // Normalized for analytics, e.g. " Pickup " becomes "pickup", which later appears
                // in subPage3 and the ACTION string.
                putString("fulfillmentType", selectedFullFilmentType.lowercase().trim())
                // Replaces the value written earlier under the same key, so the fragment receives
                // the raw bannerString, not bannerDisplayName.
                putString("newBanner", bannerString)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default and the screen shows empty text.
        arguments?.let {
            isDivestitureStore = it.getBoolean("isDivestitureStore")
            appBarTitle = it.getString("appBarTitle")
            titleText = it.getString("brandMismatchTitleText")
            bodyText = it.getString("bodytext")
            positiveBtn = it.getString("buttontext")
            otherBanner = it.getString("newBanner")?.let { Banner(it) }
            isPackageExist = it.getBoolean("isPackageExist")
            isFromFulfillment = it.getBoolean("isFromFulfillmentBar")
            showCrossButton = it.getBoolean(SHOW_CROSS_BUTTON)
            isPostalCodeStoreMisMatch = it.getBoolean("isPostalCodeStoreBannerMatch")
            isKrogerStore = it.getBoolean("isKrogerStore")
            if (isKrogerStore){
                // Recomputed from the banner name received in the arguments, and used as the
                // launch target on button tap.
                krogerBundleId = Util.getKrogerAppBundleId(otherBanner?.displayName)
            }
            fullfillmentType = it.getString(("fulfillmentType"))
            isKrogerDivestitureStore = isKrogerStore || isDivestitureStore
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressCallback()

        // Scoped to the activity, so this fragment shares the instance with the container and
        // other fragments of that activity.
        activity?.let {
            fulfillmentContainerViewModel =
                ViewModelProvider(it, FulfillmentContainerViewModel.Factory()).get(FulfillmentContainerViewModel::class.java)
        }
        fulfillmentContainerViewModel.disableBottomSheetDrag(true)
        // Binds the view already inflated from the layout given to the BaseFragment constructor
        // rather than inflating a new one.
        val bindi = DataBindingUtil.bind<PlBrandMismatchV2Binding>(view)
        bindi?.apply {
            // Divestiture uses the content title passed in; other paths choose the open or
            // download title from isPackageExist.
            setToolBarTitle( if(isDivestitureStore) appBarTitle ?: ""
            else (if (isPackageExist) getString(R.string.brand_mismatch_screen_appbar_title_open) else getString(R.string.brand_mismatch_screen_appbar_title)))
            setHeader(titleText)
            setSubHeader(bodyText)
            setButtonTitle(positiveBtn)
         tbBrandMismatch.run {
                setNavigationContentDescription(com.dornerel.andztp.R.string.back)
                isFocusable = true
                setNavigationOnClickListener(
                    View.OnClickListener {
                       onBackPressed()
                    }
                )
                // Requests accessibility focus on the toolbar as soon as it is set up.
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }

            buttonShop.setOnClickListener {

                // Falls back to an empty id when the banner has no package id.
                val bundleId: String = if (isKrogerStore) krogerBundleId else otherBanner?.packageId ?: ""
                val startIntent = Bundle()
                startIntent.putBoolean("isPostalCodeStoreBannerMatch",isPostalCodeStoreMisMatch)
                //This code for non divestiture store,applicable for Kroger and other banner store
                if(!isDivestitureStore) {
                    Utils.launchOtherApps(
                        bundleId,
                        mainActivity,
                        startIntent
                    )
                }
                val data: MutableMap<DataKeys, Any> = mutableMapOf()
                // Other banners report with an empty data map.
                if (isKrogerDivestitureStore) {
                    data[DataKeys.ACTION] = divestitureAndKrogerStoreAction()
                }
                // Analytics are reported only when the screen came from the fulfillment bar,
                // choosing open or download by isPackageExist.
                if(isFromFulfillment) {
                    if (isPackageExist)
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.PUNT_SCREEN_OPEN_APP, data
                        )
                    else {
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.PUNT_SCREEN_DOWNLOAD_APP,data
                        )
                    }
                }
            }
            // Runs once per view creation, after bindings are set.
            trackState()
        }
    }

    private fun addBackPressCallback() {
        mainActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Reached from both the toolbar navigation and the dispatcher callback; reports analytics,
     * then hands navigation to the view model and returns false.
     */
    override fun onBackPressed(): Boolean {
        AnalyticsReporter.reportAction(
            AnalyticsAction.PUNT_SCREEN_BACK_PRESSED
        )
        fulfillmentContainerViewModel.onBackPressed()
        return false
    }


    private fun trackState() {

        // screenName is used only in the else branch; the combined path uses its own fixed screen.
        val screenName = if (isFromFulfillment) AnalyticsScreen.PUNTING_SCREEN else AnalyticsScreen.BRAND_MISMATCH
        if (isKrogerDivestitureStore) {
            trackStateForDivestitureAndKrogerStore()
        } else {
            AnalyticsReporter.trackState(screenName)
        }
    }

    private fun trackStateForDivestitureAndKrogerStore() {

        var subPage3:String
        val normalizedOtherBannerName = otherBanner?.displayName?.trim()?.lowercase()

        if (isDivestitureStore) {
            // E.g. banner "Abc" with fulfillment type "pickup" gives "abc-pickup-c-and-s".
            subPage3 = "${normalizedOtherBannerName}-${fullfillmentType}-c-and-s"
        } else {
            val packageStatus = if (isPackageExist) "open" else "download"
            // E.g. "open-abc-app" when installed, "download-abc-app" otherwise.
            subPage3 = "${packageStatus}-${normalizedOtherBannerName}-app"
        }

        // The non-divestiture message uses displayName as is, not the trimmed lowercase form used
        // in subPage3.
        val userMessages = if (isDivestitureStore){
            "owned-by-c-and-s"
           } else  "owned-by-${otherBanner?.displayName}"

        val data: MutableMap<DataKeys, String> = mutableMapOf()
        // Built from the normalized name, e.g. "...|button|abc-start-shopping".
        data[DataKeys.NAV] = "cta:fulfillment:preference|button|${normalizedOtherBannerName}-start-shopping"
        data[DataKeys.SUB_PAGE1] = "fulfillment"
        data[DataKeys.SUB_PAGE2] = "preference"
        data[DataKeys.SUB_PAGE3] = subPage3
        data[DataKeys.USER_MESSAGES] = userMessages
        com.gg.uma.api.util.Utils.trackStateForDivestureStore(AnalyticsScreen.DIVESTITURE_KROGER_PUNTING_SCREEN,data)
    }

    /**
     * Examples: divestiture with "pickup" gives "pickup|continue-to-c-and-s"; installed "Abc"
     * gives "open-abc-app"; not installed gives "download-app|abc" with no suffix.
     */
    private fun divestitureAndKrogerStoreAction(): String {
        return if (isDivestitureStore) {
            "${fullfillmentType}|continue-to-c-and-s"
        } else {
            val packageStatusActionData = if (isPackageExist) "open-" else "download-app|"
            val otherBannerDisplayName = otherBanner?.displayName?.trim()?.lowercase()
            val appSuffix = if (isPackageExist)  "-app" else ""
            "$packageStatusActionData$otherBannerDisplayName$appSuffix"
        }
    }

    /**
     * Returns a fixed section name for the DeeplinkProtocol contract.
     */
    override fun getPushSection(): String {
        return "magicalPush"
    }
}
