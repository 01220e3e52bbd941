/*
 * Shows a screen telling the user that the chosen store belongs to another banner, with its title,
 * body and button text taken from the fragment arguments. onCreate turns those arguments into
 * fields, onCreateView inflates the layout, and initViews fills the text, wires the shop button,
 * sets up the action bar and records an analytics state. Tapping the button may launch the other
 * banner's app and reports an action. onPrepareOptionsMenu rebuilds the action bar with a title
 * chosen by store type and a cross button that goes home. Back navigation pops either to the
 * service-type screen or just one step.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.api.util.Utils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PlBrandMismatchBinding
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale

class BrandMismatchFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: PlBrandMismatchBinding
    private var isDivestitureStore: Boolean = false
    private var isKrogerStore: Boolean = false
    private var otherBanner: Banner? = null
    private var isPackageExist = false
    private var isFromFulfillment = false
    /**
     * True when either the Kroger or the divestiture flag is set; it picks the combined analytics
     * screen in trackState and adds an action string in onClick.
     */
    private var isKrogerDivestitureStore = false

    private var showCrossButton = false
    private var isPostalCodeStoreMisMatch = false
    private var bodyText: String? = ""
    private var titleText: String? = ""
    private var positiveBtn: String? = null
    private var appBarTitle: String? = ""
    private var krogerBundleId: String? = ""
    private var fulfillmentType: String ?= ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every flag stays false and the title and body keep their empty
        // defaults, while the button text stays null.
        arguments?.let {
            isDivestitureStore = it.getBoolean("isDivestitureStore")
            isKrogerStore = it.getBoolean("isKrogerStore")
            appBarTitle = it.getString("appBarTitle")
            titleText = it.getString("brandMismatchTitleText")
            bodyText = it.getString("bodytext")
            positiveBtn = it.getString("buttontext")
            // The new banner arrives as a JSON string and is turned into a Banner; if the key is
            // absent otherBanner stays null, and so do the display names and package id read from
            // it later.
            otherBanner = it.getString("newBanner")?.let { jsonString -> Banner(jsonString) }
            isPackageExist = it.getBoolean("isPackageExist")
            isFromFulfillment = it.getBoolean("isFromFulfillmentBar")
            showCrossButton = it.getBoolean(SHOW_CROSS_BUTTON)
            isPostalCodeStoreMisMatch = it.getBoolean("isPostalCodeStoreBannerMatch")
            if (isKrogerStore) {
                // Only for Kroger stores, the id of the app to launch is derived from the new
                // banner's display name instead of using its packageId.
                krogerBundleId = Util.getKrogerAppBundleId(otherBanner?.displayName)
            }
            isKrogerDivestitureStore = isKrogerStore || isDivestitureStore
            // Trimmed and lower-cased so the analytics strings stay uniform, e.g. " Delivery "
            // becomes "delivery".
            fulfillmentType = it.getString("fulfillmentType")?.trim()?.lowercase(Locale.ROOT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.pl_brand_mismatch,
            container,
            false
        )
        // initViews reads the fields set in onCreate, so arguments must already have been parsed
        // by this point.
        initViews(binding)
        return binding.root
    }

    fun initViews(binding: PlBrandMismatchBinding) {
        super.initViews(binding.root)
        this.activity = getActivity() as MainActivity?
        InstrumentationCallbacks.setOnClickListenerCalled(binding.buttonShop, this)
        binding.title.text = titleText
        binding.bodytext.text = bodyText
        binding.buttonShop.text = positiveBtn
        showCustomActionBar(
            true,
            this,
            null,
            ActionBarProperties(
                View.VISIBLE,
                View.GONE,
                View.GONE,
                resources.getString(R.string.brand_mismatch_page_title),true, true
            )
        )
        (getActivity() as MainActivity?)?.showHideBottomBar(false)
        // A null indicator puts back the theme's default up arrow before the up button is enabled.
        actionBar.setHomeAsUpIndicator(null)
        actionBar.show()
        actionBar.setDisplayHomeAsUpEnabled(true)
        trackState()

    }

    private fun trackState() {
        // The screen name is used only on the else branch; the combined store types always report
        // the divestiture/Kroger punting screen instead.
        val screen =
            if (isFromFulfillment) AnalyticsScreen.PUNTING_SCREEN else AnalyticsScreen.BRAND_MISMATCH
        if (isKrogerDivestitureStore) {
            trackStateForDivestitureAndKrogerStore()
        } else {
            AnalyticsReporter.trackState(screen)
        }
    }

    private fun trackStateForDivestitureAndKrogerStore() {
        val newBannerName = otherBanner?.displayName?.trim()?.lowercase(Locale.ROOT)
        // With new banner "Acme" and fulfillment "delivery", a divestiture store gives
        // "acme-delivery-c-and-s", while a Kroger store gives "open-acme-app" if isPackageExist is
        // set and "download-acme-app" if not.
        val subPage3 = StringBuilder().apply {
            if (isDivestitureStore) {
                append(newBannerName)
                append("-")
                append(fulfillmentType)
                append("-c-and-s")
            } else {
                append(if (isPackageExist) "open" else "download")
                append("-")
                append(newBannerName)
                append("-app")
            }
        }.toString()
        // This uses the display name without trimming or lower-casing, so a banner "Acme" gives
        // "owned-by-Acme".
        val userMessage: String = if (isDivestitureStore) "owned-by-c-and-s" else "owned-by-${otherBanner?.displayName}"

        val params = hashMapOf(
            DataKeys.NAV to "cta:fulfillment:preference|button|$newBannerName-start-shopping",
            DataKeys.SUB_PAGE1 to "fulfillment",
            DataKeys.SUB_PAGE2 to "preference",
            DataKeys.SUB_PAGE3 to subPage3,
            DataKeys.USER_MESSAGES to userMessage
        )

        Utils.trackStateForDivestureStore(AnalyticsScreen.DIVESTITURE_KROGER_PUNTING_SCREEN,params)
    }
    /**
     * Examples with banner "Acme": a divestiture store with fulfillment "pickup" gives
     * "pickup|continue-to-c-and-s"; otherwise isPackageExist gives "open-acme-app" and its absence
     * gives "download-app|acme".
     */
    private fun divestitureAndKrogerStoreAction(): String {
        return if (isDivestitureStore) {
            "$fulfillmentType|continue-to-c-and-s"
        } else {
            val action = if (isPackageExist) "open-" else "download-app|"
            val appName = otherBanner?.displayName?.trim()?.lowercase(Locale.ROOT)
            "$action$appName${if (isPackageExist) "-app" else ""}"
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == binding.buttonShop.id) {
            // Kroger stores launch the derived bundle id. Other stores use the new banner's
            // packageId, and the empty-string fallback applies only to that branch.
            val pkgName = if (isKrogerStore) krogerBundleId else otherBanner?.packageId ?: ""
            var bundle = Bundle()
            bundle.apply {
                putBoolean(
                    "isPostalCodeStoreBannerMatch",
                    isPostalCodeStoreMisMatch
                )
            }

            // Divestiture stores never launch another app from here. Other stores hand off to the
            // other app, with the postal-code mismatch flag passed along in the bundle.
            if(!isDivestitureStore) com.dornerel.mcommerce.android.util.Utils.launchOtherApps(
                pkgName,
                activity,
                bundle
            )

            val analyticParams:HashMap<DataKeys,Any?> = HashMap()
            // The action string is added only for the combined store types; otherwise the reported
            // map stays empty.
            if(isKrogerDivestitureStore) analyticParams[DataKeys.ACTION] = divestitureAndKrogerStoreAction()
            // Nothing is reported unless the screen was opened from the fulfillment bar. Whether
            // the action counts as open or download follows isPackageExist.
            if (isFromFulfillment) {
                if (isPackageExist) {
                    AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_OPEN_APP,analyticParams)
                } else {
                    AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_DOWNLOAD_APP,analyticParams)
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Divestiture stores show the title passed in the arguments, or an empty one if it is
        // absent. Other stores get the open or download title depending on isPackageExist.
        val appbarTitle = when {
            isDivestitureStore -> appBarTitle ?: ""
            isPackageExist -> getString(R.string.brand_mismatch_screen_appbar_title_open)
            else -> getString(R.string.brand_mismatch_screen_appbar_title)
        }

        val actionBarProperties =
            ActionBarProperties(View.VISIBLE, View.GONE, View.GONE, appbarTitle).apply {
                setRightCrossButtonVisible(showCrossButton)
            }

        // The cross button reports its press only in the fulfillment-bar case, and in every case
        // returns to the home fragment.
        showCustomActionBar(true, this, {
            if (isFromFulfillment) {
                AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_CROSS_PRESSED)
            }
            activity.launchHomeFragment()
        }, actionBarProperties)
        actionBar.setDisplayHomeAsUpEnabled(true)
        showActionActionBar()
    }

    private fun showActionActionBar() {
        hideKeyboard()
        if (!actionBar.isShowing) {
            actionBar.show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // From the fulfillment bar, the stack is popped inclusively through the
        // SelectServiceTypeFragmentV2 entry, so that screen closes too; otherwise only the top
        // entry is removed.
        if (isFromFulfillment) {
            AnalyticsReporter.reportAction(AnalyticsAction.PUNT_SCREEN_BACK_PRESSED)
            activity.supportFragmentManager.popBackStack(
                SelectServiceTypeFragmentV2::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            activity.supportFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Argument key that onCreate reads to decide whether the action bar shows the cross
         * button.
         */
        const val SHOW_CROSS_BUTTON: String = "SHOW_CROSS_BUTTON"
    }
}
