/*
 * Hosts the pharmacy flows in one activity. Companion factories pack a module configuration, a
 * starting-page number and optional deep-link values into intent extras. initializeIntent reads
 * them back on create or on a new intent, fills the shared view model and network constants, then
 * picks the first fragment in a coroutine and swaps it in. Fragments and web pages call the public
 * methods here to navigate, hand over a health token, recolor the status bar, save files or leave
 * for grocery, which here means finishing the activity. Koin must be started in onCreate before
 * the lazy view model is first read, and the default status bar look is captured before any page
 * changes it.
 */
package com.dornerel.pharmacy.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.authenticator.customeridentity.interfaces.IdentityLoginStatus
import com.dornerel.authenticator.customeridentity.model.Error
import com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment
import com.dornerel.authenticator.customeridentity.ui.OtpPromptFragment
import com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.utils.addFragment
import com.dornerel.core.component.utils.replaceFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.setDrawableTint
import com.dornerel.fulfillment.dugorderstatus.DugOrderStatusView
import com.dornerel.hpconnecteddevicesandroid.deviceutils.ValidicManager
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.di.pharmacyModule
import com.dornerel.pharmacy.model.Attributes
import com.dornerel.pharmacy.model.FeatureFlagApiInput
import com.dornerel.pharmacy.model.HealthSession
import com.dornerel.pharmacy.model.PharmacySearchDataModel
import com.dornerel.pharmacy.model.StatusBarModel
import com.dornerel.pharmacy.util.Constants
import com.dornerel.pharmacy.util.DocumentFileManager
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.HPSharedPreferences
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.isAdaEnabled
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.analytics.BreadcrumbTracker
import com.dornerel.pharmacy.util.analytics.HealthTokenTracker
import com.dornerel.pharmacy.util.analytics.HeapAnalyticsTracker
import com.dornerel.pharmacy.util.analytics.LogType
import com.dornerel.pharmacy.util.ui.ActionBarIcon
import com.dornerel.pharmacy.viewmodel.PharmacyActivityViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

/**
 * Container activity for pharmacy module. Hosts the landing, scheduler, transfer
 * and web view fragments.
 */
class PharmacyActivity : AppCompatActivity(), IdentityLoginStatus {

    /**
     * Resolved lazily through Koin, so the first access must come after the startKoin check in
     * onCreate. As an Android ViewModel it survives configuration changes, so status bar models,
     * flags and URLs shared with fragments are kept there instead of in activity fields.
     */
    private val viewModel: PharmacyActivityViewModel by viewModel()
    /**
     * Assigned in onCreate and unregistered in onDestroy; being lateinit, onDestroy relies on
     * onCreate having reached the register call.
     */
    private lateinit var timeZoneChangeReceiver: TimeZoneChangeReceiver

    /**
     * Created in onCreate and used by writeFile and saveAndOpenPdfFile, so those must not be
     * called before onCreate finishes.
     */
    private lateinit var documentFileManager: DocumentFileManager

    /**
     * Injected lazily; registerInit in onCreate and clearActivityResultLaunchers in onDestroy
     * bracket its use with this activity instance.
     */
    val validicManager: ValidicManager by inject()

    /**
     * Mirrors the view model's zip code live data and stays empty until the first value is
     * observed.
     */
    private var zipCode = ""

    /**
     * A running instance that receives a new intent replays the whole start-up routing with the
     * new extras, so a fresh first fragment replaces the current one. Only the passed extras are
     * read; getIntent is not updated here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initializeIntent(intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        // Koin is started only when no global context exists yet, so a host app that already
        // started Koin keeps its own modules. This check has to run before viewModel or
        // validicManager is first read, because both resolve through Koin.
        if (KoinContextHandler.getOrNull() == null) {
            startKoin {
                // use Koin Android Logger
                androidLogger(Level.DEBUG)
                //inject Android context
                androidContext(this@PharmacyActivity.applicationContext)
                // use modules
                modules(pharmacyModule)
            }
        }

        super.onCreate(savedInstanceState)
        // The layout must be inflated before setupActionBar, which looks up the toolbar inside it.
        setContentView(R.layout.pharmacy_base_activity)

        setupActionBar(true)
        BreadcrumbTracker.setupUserData()
        // Recording starts only when the feature flag is on, while onDestroy calls stopRecording
        // in every case.
        if (FeaturesPharmacy.HEAP_ANALYTICS.enabled) {
            HeapAnalyticsTracker.initialize(this)
        }

        timeZoneChangeReceiver = TimeZoneChangeReceiver.register(this, viewModel)

        viewModel.zipCode.observe(this) { newZipCode -> zipCode = newZipCode }
        // An exit request pops one back-stack entry if there is any, otherwise it closes the
        // activity. popBackStackImmediate runs synchronously, so a following signal sees the
        // updated count.
        viewModel.exitSignal.observe(this) {
            supportFragmentManager.apply {
                if (backStackEntryCount > 0) {
                    popBackStackImmediate()
                } else finish()
            }
        }
        // Toolbar icon and title are driven from the view model so fragments can change them
        // without holding this activity; a title arrives either as a string resource or as plain
        // text.
        viewModel.toolbarIcon.observe(this) { icon ->
            setHomeAsUp(icon)
        }
        viewModel.toolbarTitle.observe(this) { title ->
            setToolbarTitle(title)
        }
        viewModel.toolbarTitleStr.observe(this) { title ->
            setToolbarTitle(title)
        }
        // The store id is stored before initializeIntent, because pharmacyLandingPageFragment
        // sends it as the Store attribute of the feature flag request.
        viewModel.storeIdFromPreferences = PharmacyPreferences(applicationContext).storeId
        initializeIntent(intent?.extras)
        // Captured before any web page recolors the status bar, so resetStatusBar can return to
        // the theme's original look.
        saveDefaultStatusBarColor(window)
        documentFileManager = DocumentFileManager(this)
        validicManager.registerInit(this)
        // The order status banner's listener and its back-stack visibility updates are wired only
        // when the view model reports the DugCheckIn entry.
        if (viewModel.isFromDugCheckIn()) {
            initializeDugOrderStatusView()
        }
        registerLocationStateLiveData()
    }

    /**
     * Does nothing for null extras. Otherwise the module configuration is read twice: once to copy
     * two named network configs, and once to hand it to PharmacyDataHelper with the banner name.
     * The first fragment is chosen in a lifecycle coroutine after getGroceryToken returns, so it
     * appears only once that call completes.
     */
    private fun initializeIntent(bundle: Bundle?) {
        bundle?.let {

            it.getParcelable<ModuleConfig<*, *, *>>(MODULE_CONFIG).let { config ->
                config?.networkConfigs?.forEach {
                    // Each network config pair is keyed by its first value, cast to String. Only
                    // the two names below are used and any other key is skipped. When the config
                    // or its baseUrl is null, toString on the nullable value stores the text
                    // "null".
                    when (it.first as String) {
                        "vaccine_content" -> {
                            val networkConfig = it.second as NetworkConfig?
                            Constants.baseUrl = networkConfig?.baseUrl.toString()
                        }

                        "esff_config" -> {
                            val networkConfig = it.second as NetworkConfig?
                            viewModel.featureFlagUrl = networkConfig?.baseUrl.toString()
                            // Stays null when the config carries no service headers, and
                            // pharmacyLandingPageFragment then skips the feature flag fetch.
                            viewModel.featureFlagHeader = networkConfig?.serviceHeaders?.toMap()
                        }
                    }
                }
            }

            val moduleConfig = it.getParcelable<ModuleConfig<*, *, *>>(MODULE_CONFIG)
            if (moduleConfig != null) {
                // The banner name resource is turned into text before initConfig.
                // PharmacyDataHelper is not initialised when the extras carry no module
                // configuration.
                Banners.currentBanner.bannerName.let { getString(it) }
                    .let { PharmacyDataHelper.initConfig(moduleConfig, it) }
            }
            PharmacyDataHelper.moduleData?.firebaseToken.let {
                viewModel.fireBaseToken = it.toString()
            }
            viewModel.pushSection = it.getString(PUSH_SECTION)
            // The safe cast turns any non-HashMap value into null instead of throwing; the key and
            // value types are not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            viewModel.urlParams = it.getSerializable(URL_PARAMS) as? HashMap<String, String>
            viewModel.pageName = it.getString(PAGE_NAME)
            viewModel.setSpecificUrl()
            lifecycleScope.launch {
                viewModel.getGroceryToken()
                // An absent starting page defaults to LANDING, and any number outside the known
                // constants also reaches the landing branch. Example: newTransferRefillIntent
                // stores 2, giving PrescriptionTransferFragment. A value of 4 sets the health web
                // view flag and then builds the same fragment as landing.
                when (it.getInt(STARTING_PAGE, LANDING)) {
                    SCHEDULER -> getHomeSchedulerFragment()
                    TRANSFER -> PrescriptionTransferFragment.newInstance()
                    PHARMACY_NEW_FLOW -> PharmacyWebViewFragment.newInstance()
                    HEALTH_WEBVIEW_FLOW -> startHealthBeta()
                    else -> pharmacyLandingPageFragment()
                }.let(::replaceFragmentFromChild)
            }
        }
    }

    private fun plantTimberDebug() {
        if (Timber.forest().all { it !is Timber.DebugTree }) {
            // No debug tree is planted in this build
        }
    }

    /**
     * Tapping the banner's action closes the whole activity, and each back-stack change recomputes
     * whether the banner shows.
     */
    private fun initializeDugOrderStatusView() {
        findViewById<DugOrderStatusView>(R.id.dugOrderStatusBanner).setListener {
            finish()
        }
        supportFragmentManager.addOnBackStackChangedListener {
            updateDugOrderStatusViewVisibility()
        }
    }

    /**
     * The banner shows only while the last fragment in the manager's list is one of the sign-in
     * prompts. For OTP validation it shows only when that fragment was not opened from the
     * secondary login screen. Any other fragment, or none at all, hides it.
     */
    private fun updateDugOrderStatusViewVisibility() {
        val dugOrderStatusView = findViewById<DugOrderStatusView>(R.id.dugOrderStatusBanner)
        val lastFragment = supportFragmentManager.fragments.lastOrNull()
        dugOrderStatusView.visibility = if (lastFragment is OtpPromptFragment ||
            lastFragment is LetsConfirmFragment ||
            (lastFragment is OtpValidationCustomerIdentityFragment && !lastFragment.isFromSecondaryLoginScreen)
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // With accessibility enabled, focus and an announcement are posted ACCESSIBILITY_DELAY
        // (100 ms) after the visibility change, moving the screen reader to the banner and reading
        // it out.
        if (dugOrderStatusView.visibility == View.VISIBLE
            && isAdaEnabled(this@PharmacyActivity)) {
            dugOrderStatusView.postDelayed({
                dugOrderStatusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                dugOrderStatusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            }, ACCESSIBILITY_DELAY)
        }
    }

    /**
     * Public so hosted fragments can set this flag on the shared view model.
     */
    fun setIfHealthWebViewTriggered(value: Boolean) {
        viewModel.ifHealthWebViewTriggered = value
    }

    fun setIfLoginClicked(value: Boolean) {
        viewModel.isLoginButtonClicked = value
    }

    /**
     * The only difference from the landing path is this view model flag, set before the landing
     * fragment is built.
     */
    private suspend fun startHealthBeta(): Fragment {
        setIfHealthWebViewTriggered(true)
        return pharmacyLandingPageFragment()
    }

    /**
     * Builds a feature flag request from the package's version name (held in versionCode), the
     * banner name and the stored store id. The fetch runs only when header config was supplied.
     * Its result, or null when skipped, goes to setDivestCoURL before a new web view fragment is
     * returned. The function suspends during the fetch, so the fragment swap waits for it.
     */
    private suspend fun pharmacyLandingPageFragment(): Fragment {
        val versionCode = applicationContext.packageManager.getPackageInfo(
            applicationContext.packageName,
            0
        ).versionName
        val featureFlagApiInput =
            getString(Banners.currentBanner.bannerName).let { bannerName ->
                FeatureFlagApiInput(
                    vertical = "RXWA",
                    version = "v1",
                    attributes = Attributes(
                        AppVersion = versionCode,
                        Banner = bannerName, Store = viewModel.storeIdFromPreferences
                    )
                )
            }
        // The HashMap copy converts the header map to the nullable-typed map that
        // fetchFeatureFlagValue takes.
        val featureFlagData =
            viewModel.featureFlagHeader
                ?.let { viewModel.fetchFeatureFlagValue(featureFlagApiInput, HashMap<String?, String?>(it)) }
        viewModel.setDivestCoURL(featureFlagData, this)

        return PharmacyWebViewFragment.newInstance()
    }

    /**
     * clear runs before the acknowledgement is written, so the new interstitial key is not wiped
     * along with the old values.
     */
    fun setInterstitialKey() {
        val preferences = HPSharedPreferences(this)
        preferences.clear()
        preferences.setInterstitialAcknowledged(viewModel.interstitialKey)
    }

    fun navigateToOldPharmacyFlow() {
        lifecycleScope.launch {
            async { viewModel.getGroceryToken() }
            withContext(Dispatchers.Main) { replaceFragmentFromChild(pharmacyLandingPageFragment()) }
        }

    }

    /**
     * Waits for the vaccine config to load before creating the scheduler fragment; the loaded
     * value itself is not used here.
     */
    private suspend fun getHomeSchedulerFragment(): Fragment {
        viewModel.getVaccineConfig().let {
            return VaccineSchedulerHomeFragment.newInstance()
        }
    }

    /**
     * The toolbar's home button takes the same back path as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back first goes to the current PharmacyBaseFragment, which consumes it by returning true.
     * Otherwise an empty back stack closes the activity. UnifiedDobZipWebViewFragment allows going
     * back only once the vaccine is confirmed or it is on its first page. Any other fragment gets
     * default back handling.
     */
    override fun onBackPressed() {
        getCurrentFragment()?.apply {
            // Inside apply this call resolves to the fragment's onBackPressed, not the activity's.
            if (onBackPressed()) return
        }

        supportFragmentManager.run {
            if (backStackEntryCount == 0) {
                finish()
            } else if (getCurrentFragment()?.tag.equals("UnifiedDobZipWebViewFragment")) {
                (getCurrentFragment() as UnifiedDobZipWebViewFragment).apply {
                    isVaccineConfirmed()
                    if (this.isVaccineConfirmed() || this.isFirstPage()) super.onBackPressed()
                }
            } else super.onBackPressed()
        }


    }

    //region Shared activity interface functions

    /**
     * Open grocery search page for given [searchTerm]
     *
     */
    fun searchInGrocery(searchTerm: String?, searchQuery: String = "*") {
        // Sends the term as the nutrition field, with a wildcard query by default, as JSON under
        // pharmacySearchObject through the rxSearch deep link. The deep link is fired only if a
        // handler is set. Any exception is logged and skips navigateToGrocery, so the activity
        // stays open.
        try {
            val queryParam = HashMap<String, String>()
            val pharmacySearchObject = PharmacySearchDataModel(
                searchQuery = searchQuery,
                nutrition = searchTerm,
            )
            queryParam["pharmacySearchObject"] = pharmacySearchObject.toJsonString()
            PharmacyDataHelper.getPharmacyDeepLinking()
                ?.pharmacyDeepLinking("rxSearch", queryParam)
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Open grocery search page for given [searchKeyword] filtered by [nutritionFilter] and [departmentFilter]
     *
     */
    fun searchInGrocery(
        searchKeyword: String = "*",
        nutritionFilter: String,
        departmentFilter: String
    ) {
        // Same path as the single-term search, with the department filter added to the search
        // object.
        try {
            val queryParam = HashMap<String, String>()
            val pharmacySearchObject = PharmacySearchDataModel(
                searchQuery = searchKeyword,
                itemDepartmentIds = departmentFilter,
                nutrition = nutritionFilter,
            )
            queryParam["pharmacySearchObject"] = pharmacySearchObject.toJsonString()
            PharmacyDataHelper.getPharmacyDeepLinking()
                ?.pharmacyDeepLinking("rxSearch", queryParam)
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Open clip deals page in grocery
     *
     */
    fun navigateToClipDeals() {
        // Sends an empty parameter map, and like the searches it finishes the activity only if
        // nothing threw.
        try {
            val queryParam = HashMap<String, String>()
            PharmacyDataHelper.getPharmacyDeepLinking()
                ?.pharmacyDeepLinking("clipdeals", queryParam)
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Interface function to store the user health token; clears it when the value is empty or "null"
     * Parameter :  healthToken : Relevant value based on user authentication
     */

    fun setHealthToken(healthToken: String?) {
        // A token that is null, empty as isNotNullOrEmpty judges it, or the literal text "null"
        // clears the session and logs a breadcrumb. A real token is stored together with an exit
        // time from elapsedRealtime, a monotonic clock since boot that wall-clock changes do not
        // move.
        if (isNotNullOrEmpty(healthToken) && !healthToken.equals("null")) {
            try {
                // Logs only that a token arrived, never its value, and only when a Timber tree is
                // planted.
                Timber.takeIf { it.treeCount > 0 }?.d("Health Token received")

                HealthSession.setHealthToken(healthToken)
                HealthSession.pharmacyExitTime = SystemClock.elapsedRealtime()
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            HealthSession.clearHealthToken()
            HealthTokenTracker(breadcrumbType = "HEALTH_TOKEN_CLEARED_NULL")
                .logBreadcrumb("Health token cleared due to null value.", LogType.Verbose)
        }
    }

    /**
     * Interface function to open the grocery deep link for the given section and leave the pharmacy flow
     * param pushSection: Action of the clicked deep link button, home when blank
     */

    fun callGroceryDeepLinking(pushSection: String) {
        // A blank section becomes "home". The activity finishes only if the deep link call did not
        // throw.
        try {
            PharmacyDataHelper.getPharmacyDeepLinking()?.pharmacyDeepLinking(
                pushSection.ifBlank { "home" },
                HashMap()
            )
            navigateToGrocery()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    //endregion

    //region Common functions
    private fun getCurrentFragment(): PharmacyBaseFragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_host) as? PharmacyBaseFragment

    /**
     * Leaving for grocery only closes this activity; the deep link handler called beforehand is
     * what is asked to open the target.
     */
    fun navigateToGrocery() {
        finish()
    }

    /**
     * The string is parsed unchanged, so it should already carry its tel: scheme. ACTION_DIAL
     * opens the dialer without placing the call.
     */
    fun navigateToPhoneCall(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse(phoneNumber)
        startActivity(callIntent)

    }

    /**
     * Records the web view's last URL before sign-in so the flow can come back to it, then adds
     * the sign-in fragment. When the helper returns no fragment, the activity closes.
     * runOnUiThread lets callers on any thread use this, since fragment transactions must run on
     * the main thread.
     */
    fun navigateToSignUp() {
        runOnUiThread {
            setLastNavigationUrlBeforeSignUp()
            val login = CustomerIdentityHelper.launchSignIn(
                this,
                PharmacyPreferences(applicationContext)
            )
            if (login != null) {
                addFragmentFromChild(login)
            } else {
                finish()
            }
        }
    }

    /**
     * Same steps as navigateToSignUp, launching the not-you flow instead.
     */
    fun navigateToNotYouFlow() {
        runOnUiThread {
            setLastNavigationUrlBeforeSignUp()
            val login = CustomerIdentityHelper.launchNotYouFlow(
                this,
                PharmacyPreferences(applicationContext)
            )
            if (login != null) {
                addFragmentFromChild(login)
            } else {
                finish()
            }
        }
    }

    /**
     * Each web view fragment found overwrites the value, so with several added, the last one in
     * the list wins.
     */
    private fun setLastNavigationUrlBeforeSignUp() {
        supportFragmentManager.fragments.forEach {
            if (it is PharmacyWebViewFragment) {
                viewModel.lastNavigationUrlBeforeSignUp = it.getLastNavigationUrl()
            }
        }
    }

    /**
     * The chooser opens only when some app resolves the view intent; otherwise the call does
     * nothing.
     */
    fun navigateToBrowser(Url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Url))
        val title = "Choose Your Browser"
        val chooser = Intent.createChooser(intent, title)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(chooser)
        }
    }

    /**
     * Adds the page on top of the current fragment instead of replacing it, so back returns to the
     * page underneath once onBackPressed allows leaving it.
     */
    fun navigateIntoApp(title: Int, url: String) {
        UnifiedDobZipWebViewFragment.newInstance(url, title).let {
            addFragmentFromChild(it)
        }
    }

    /**
     * loginSuccess passes true here for the Need_Navigation argument of the new web view fragment.
     */
    fun navigateToPharmacyWebpage(navagationValue: Boolean) {
        PharmacyWebViewFragment.newInstance().apply {
            arguments = Bundle().apply {
                putBoolean("Need_Navigation", navagationValue)
            }
        }.let {
            replaceFragmentFromChild(it)
        }
    }

    /**
     * PAGE_URL carries a relative path, such as the sign-in redirect that existingUserSignIn
     * passes.
     */
    fun navigateToPinWebpage(extendedUrl: String) {
        CreatePinFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString("PAGE_URL", extendedUrl)
            }
        }.let {
            replaceFragmentFromChild(it)
        }
    }

    /**
     * The safe call skips layouts without this toolbar. When the toolbar is found, it becomes the
     * support action bar even when hidden, so the toolbar title and icon setters keep working.
     */
    fun setupActionBar(isActionBarVisible: Boolean) {
        findViewById<Toolbar>(R.id.pharmacy_toolbar)?.apply {
            visibility = if (isActionBarVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setSupportActionBar(this)
        }
    }

    /**
     * On Android 11 (R) and later the mode is applied as system bar appearance, masked so only the
     * light-status-bar bit changes. Below R the mode replaces the decor view's whole visibility
     * flag set.
     */
    fun setStatusBarColor(statusBarModel: StatusBarModel) {
        Timber.takeIf { it.treeCount > 0 }
            ?.i("updateStatusBarColor: android apply color to status bar")
        window.run {
            statusBarColor = statusBarModel.statusBarColor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController?.setSystemBarsAppearance(
                    statusBarModel.statusBarColorMode,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                decorView.systemUiVisibility = statusBarModel.statusBarColorMode
            }
        }
    }

    /**
     * Reads hexBackgroundColor and foregroundModeLight from JSON sent by the web page. Malformed
     * JSON or a non-boolean mode throws JSONException to the caller, while a missing key is only
     * logged. A light foreground means light status bar icons, which clears the light-status-bar
     * flag.
     */
    @Throws(JSONException::class)
    fun updateStatusBarColor(jsonString: String) {
        val jsonObject = JSONObject(jsonString)
        Timber.takeIf { it.treeCount > 0 }
            ?.i("updateStatusBarColor: android get jsonString $jsonString")
        if (jsonObject.has("hexBackgroundColor") && jsonObject.has("foregroundModeLight")) {
            val hexBackgroundColor = jsonObject.getString("hexBackgroundColor")
            val foregroundModeLight = jsonObject.getBoolean("foregroundModeLight")
            Timber.takeIf { it.treeCount > 0 }
                ?.i("updateStatusBarColor: android get hexBackgroundColor $hexBackgroundColor")
            Timber.takeIf { it.treeCount > 0 }
                ?.i("updateStatusBarColor: android get foregroundModeLight $foregroundModeLight")
            // Example on R and later: true gives 0, which the mask in setStatusBarColor applies by
            // clearing the light flag, while false gives APPEARANCE_LIGHT_STATUS_BARS for dark
            // icons. Below R, true removes only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR from the current
            // flags and keeps the rest, while false yields that flag alone.
            val statusBarColorMode = window.decorView.systemUiVisibility.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (foregroundModeLight) {
                        Timber.takeIf { it.treeCount > 0 }
                            ?.i("updateStatusBarColor: android R+ version set light text color")
                        0
                    } else {
                        Timber.takeIf { it.treeCount > 0 }
                            ?.i("updateStatusBarColor: android R+ version set dark text color")
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    }
                } else {
                    if (foregroundModeLight) {
                        Timber.takeIf { it.treeCount > 0 }
                            ?.i("updateStatusBarColor: android R- version set light text color")
                        it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    } else {
                        Timber.takeIf { it.treeCount > 0 }
                            ?.i("updateStatusBarColor: android R- version set dark text color")
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
            }
            try {
                // parseColor accepts forms such as #RRGGBB and #AARRGGBB. Anything it rejects
                // throws IllegalArgumentException, which is logged and leaves the bar and the
                // saved model unchanged.
                val color = Color.parseColor(hexBackgroundColor)
                Timber.takeIf { it.treeCount > 0 }
                    ?.i("updateStatusBarColor: android parsed color $color")
                val statusBarModel = StatusBarModel(color, statusBarColorMode)
                // The saved model and the applied color change together under the activity's lock,
                // so the view model's current color matches what the bar shows.
                synchronized(this) {
                    viewModel.currentStatusBarColor = statusBarModel
                    setStatusBarColor(statusBarModel)
                }

            } catch (e: IllegalArgumentException) {
                Timber.takeIf { it.treeCount > 0 }?.d(
                    e,
                    "updateStatusBarColor:The updateStatusBarColor passed invalid color: $hexBackgroundColor"
                )
            }
        } else {
            Timber.takeIf { it.treeCount > 0 }
                ?.d("updateStatusBarColor: The updateStatusBarColor passed json with empty field: $jsonString")
        }
    }

    /**
     * Restores the look captured in onCreate; does nothing if none was saved.
     */
    fun resetStatusBar() {
        viewModel.defaultStatusBarModel?.apply {
            setStatusBarColor(this)
        }
    }

    private fun setToolbarTitle(@StringRes titleRes: Int) {
        supportActionBar?.setTitle(titleRes)
    }

    private fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    /**
     * DONE draws its content description text into a bitmap used as the up indicator. Other icons
     * use their drawable tinted with the primary color. Both set the same content description for
     * screen readers.
     */
    private fun setHomeAsUp(icon: ActionBarIcon) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        when (icon) {
            ActionBarIcon.DONE -> {
                val homeAsUpIndicator =
                    getString(icon.contentDescriptionRes).textAsBitmap(
                        50F,
                        ContextCompat.getColor(this, R.color.colorPrimary)
                    )
                supportActionBar?.setHomeAsUpIndicator(homeAsUpIndicator)
                supportActionBar?.setHomeActionContentDescription(icon.contentDescriptionRes)
            }

            else -> {
                supportActionBar?.setHomeAsUpIndicator(
                    ContextCompat.getDrawable(this, icon.iconRes)?.apply {
                        // this@PharmacyActivity is needed because inside apply, this is the
                        // drawable.
                        setDrawableTint(ContextCompat.getColor(this@PharmacyActivity, R.color.colorPrimary))
                    }
                )
                supportActionBar?.setHomeActionContentDescription(icon.contentDescriptionRes)
            }
        }
    }

    /* Extension function to create a Drawable */
    private fun String.textAsBitmap(
        textSize: Float,
        textColor: Int
    ): Drawable {
        // Draws the text at the given size, left aligned, onto a bitmap sized exactly to it. The
        // width is the measured text width rounded. The height runs from ascent to descent.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        paint.color = textColor
        paint.textAlign = Paint.Align.LEFT
        // Example: with ascent -46 and descent 12, baseline is 46 and height is (46 + 12 +
        // 0.5).toInt() = 58, so the glyphs sit fully inside the bitmap.
        val baseline = -paint.ascent() // ascent() is negative
        val width = (paint.measureText(this) + 0.5f).toInt() // round
        val height = (baseline + paint.descent() + 0.5f).toInt()
        val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(image)
        canvas.drawText(this, 0f, baseline, paint)
        return BitmapDrawable(resources, image)
    }

    /**
     * Clears the shared alert dialog reference so it stops pointing at this activity. Then it
     * stops analytics recording and releases the receiver and launchers set up in onCreate.
     */
    override fun onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this)
        CoreUIUtils.alertDialog = null
        HeapAnalyticsTracker.stopRecording()
        timeZoneChangeReceiver.unregister(this)
        validicManager.clearActivityResultLaunchers()
        super.onDestroy()
    }

    /**
     * The token refresh runs in the background while the web view fragment, flagged to navigate,
     * replaces the sign-in screen at once.
     */
    override fun loginSuccess() {
        lifecycleScope.launch {
            viewModel.getGroceryToken()
        }
        navigateToPharmacyWebpage(true)
    }

    override fun loginFailed(reason: Error) {
    }

    /**
     * Sends existing users to the PIN page with a sign-in path whose redirectTo points at the
     * pharmacy dashboard.
     */
    override fun existingUserSignIn() {
        navigateToPinWebpage("health/users/signin?redirectTo=/health/pharmacy/dashboard")
    }

    /**
     * Lets the identity fragments trigger the same back handling as the system key.
     */
    override fun onBackPress() {
        onBackPressed()
    }

    /**
     * Replaces the host container's content, passing the fragment's simple class name. It then
     * refreshes the order status banner, since a replace can change the last fragment.
     */
    fun replaceFragmentFromChild(fragment: Fragment) {
        replaceFragment(
            fragment,
            fragment::class.java.simpleName,
            null,
            R.id.fragment_host
        )
        updateDugOrderStatusViewVisibility()
    }

    /**
     * For accessibility users, LetsConfirmFragment requests focus itself only outside the check-in
     * entry, where the banner's delayed announcement is sent instead. Nothing is added when the
     * host container is empty, because the current fragment's class name is passed along.
     */
    fun addFragmentFromChild(fragment: Fragment) {
        if (fragment is LetsConfirmFragment && isAdaEnabled(this)) {
            fragment.requestAccessibilityFocus = !viewModel.isFromDugCheckIn()
        }

        supportFragmentManager.findFragmentById(R.id.fragment_host)?.let { currentFragment ->

            addFragment(
                fragment,
                fragment::class.java.simpleName,
                currentFragment::class.java.simpleName,
                R.id.fragment_host
            )
        }
    }

    /**
     * Forces font scale 1.0 on a copy of the incoming configuration, so system font size settings
     * do not resize this activity's text. applyOverrideConfiguration must come before
     * super.attachBaseContext and before any resources are read.
     */
    override fun attachBaseContext(newBase: Context) {

        val config =
            Configuration(newBase.resources.configuration)
        config.fontScale = 1.0f
        applyOverrideConfiguration(config)
        super.attachBaseContext(newBase)
    }

    /**
     * The address is parsed unchanged, so it should already be a mailto: URI. If starting the
     * chooser throws ActivityNotFoundException, a toast is shown instead.
     */
    fun navigateToEmailPage(emailAddress: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        val uriText = emailAddress
        intent.data = Uri.parse(uriText)
        try {
            startActivity(Intent.createChooser(intent, "Send email using..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On R and later, a missing insets controller falls back to APPEARANCE_LIGHT_STATUS_BARS.
     * Below R the decor view's full visibility flags are kept, matching how setStatusBarColor
     * applies the mode on each version.
     */
    private fun saveDefaultStatusBarColor(window: Window) {
        viewModel.defaultStatusBarModel = (StatusBarModel(
            window.statusBarColor,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.systemBarsAppearance
                    ?: WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            } else {
                window.decorView.systemUiVisibility
            }
        ))
    }
    //endregion

    fun isPharmacyDug(): Boolean {
       // True only when the push section from the launching intent equals pharmacyDug.
       return viewModel.pushSection == PHARMACY_DUG
    }

    /**
     * Saves the file through the document file manager and shows a toast with the result.
     */
    fun writeFile(fileName: String, mimetype: String, content: ByteArray) {
        // Runs in the view model's scope, so the write survives configuration changes. Success
        // shows a toast with the file name appended. Failure shows a toast only when the exception
        // carries a message.
        viewModel.viewModelScope.launch {
            val result = documentFileManager.writeFile(fileName, mimetype, content)

            if (result.isSuccess) {
                Toast.makeText(
                    this@PharmacyActivity,
                    getString(R.string.vaccine_record_download_success_message) + " " + fileName,
                    Toast.LENGTH_LONG
                ).show()
            } else {
                result.exceptionOrNull()?.message?.let {
                    Toast.makeText(
                        this@PharmacyActivity,
                        getString(R.string.vaccine_record_download_failed_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * A null file from the cache write shows the failure toast; otherwise the file opens through a
     * PDF viewer chooser.
     */
    fun saveAndOpenPdfFile(fileName: String, content: ByteArray) {
        lifecycleScope.launch {
            val file = documentFileManager.writeFileToExternalCacheDir(this@PharmacyActivity, content, fileName)
            file?.apply {
                openPdfFile(this)
            } ?: Toast.makeText(this@PharmacyActivity, getString(R.string.medication_guide_open_failed_message), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The file is shared through FileProvider under the authority package name plus ".provider",
     * which must match the provider declared for the app. The read grant lets the chosen viewer
     * open it.
     */
    private fun openPdfFile(file: File) {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        val authority = "$packageName.provider"
        val uri = FileProvider.getUriForFile(this, authority, file)
        pdfIntent.setDataAndType(uri, "application/pdf")
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val intent = Intent.createChooser(pdfIntent, "Open File")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Each state value is wrapped as a GET_USER_STATE_FOR_PROVIDENCE action message and posted to
     * the web front-end listener. postValue delivers it on the main thread, and values posted
     * before delivery collapse to the latest.
     */
    private fun registerLocationStateLiveData() {
        viewModel.stateLocationLiveData.observe(this) {
            val jsObject = JSONObject().apply {
                put("action", "GET_USER_STATE_FOR_PROVIDENCE")
                put("userStateForProvidence", it)
            }
            Timber.takeIf { it.treeCount > 0 }
                ?.d(jsObject.toString())
            viewModel.postMessageToFEListener.postValue(jsObject)
        }
    }

    /**
     * These touch and lifecycle overrides report each event to the instrumentation before normal
     * handling.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration)
        super.onConfigurationChanged(configuration)
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onRestart() {
        InstrumentationCallbacks.onRestartCalled(this)
        super.onRestart()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }

    // Static functions for intent creation

    companion object {
        // Constants to initialize activity based on optional parameter
        private const val LANDING = 0
        /**
         * Starting page numbers stored under STARTING_PAGE; initializeIntent maps each to a first
         * fragment and treats any other number as landing.
         */
        private const val SCHEDULER = 1
        private const val TRANSFER = 2
        private const val PHARMACY_NEW_FLOW = 3
        private const val HEALTH_WEBVIEW_FLOW = 4

        // To pass entire module config object to activity
        private const val MODULE_CONFIG = "module_config"

        //From Deeplink and Notification
        private const val PUSH_SECTION = "push_section"

        //Deep link specific key for url param
        private const val URL_PARAMS = "url_params"

        //Starting Page mandatory key
        private const val STARTING_PAGE = "starting_page"

        private const val PAGE_NAME = "page_name"

        /**
         * Page names recognised by startPharmacyDeepLink; PHARMACY_DUG is instead compared with
         * the push section in isPharmacyDug.
         */
        private const val PHARMACY_DASHBOARD = "pharmacyDashboard"
        private const val PHARMACY_DUG = "pharmacyDug"
        private const val RX_DETAILS = "rxDetails"
        private const val HEALTH_DASHBOARD = "healthDashboard"
        private const val HEALTH_ACTION_CENTER = "healthActionCenter"
        /**
         * Delay in milliseconds before accessibility events are sent to the banner.
         */
        private const val ACCESSIBILITY_DELAY = 100L

        /**
         * Intent that opens the pharmacy landing page.
         */
        @JvmStatic
        fun newLandingPageIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>
        ): Intent {
            return newIntent(context, moduleConfig, LANDING)
        }

        @JvmStatic
        fun startPharmacyBeta(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>
        ): Intent {
            return newIntent(context, moduleConfig, PHARMACY_NEW_FLOW)
        }

        /**
         * A known page name becomes the push section and PAGE_NAME is left null. Only the health
         * dashboard starts in the health web view flow, and the pharmacy and health dashboards
         * drop URL params. Unknown or null names keep the caller's push section, page name and
         * params. Example: rxDetails with params gives LANDING, push section rxDetails, params
         * kept.
         */
        @JvmStatic
        fun startPharmacyDeepLink(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>,
            pushSection: String? = null,
            pageName: String? = null,
            urlParams: HashMap<String, String>? = null
        ): Intent {
            return when (pageName) {
                PHARMACY_DASHBOARD -> newIntent(context, moduleConfig, LANDING, pushSection = pageName)
                RX_DETAILS -> newIntent(
                    context,
                    moduleConfig,
                    LANDING,
                    pushSection = pageName,
                    urlParams = urlParams
                )

                HEALTH_ACTION_CENTER -> newIntent(
                    context,
                    moduleConfig,
                    LANDING,
                    pushSection = pageName,
                    urlParams = urlParams
                )

                HEALTH_DASHBOARD -> newIntent(
                    context,
                    moduleConfig,
                    HEALTH_WEBVIEW_FLOW,
                    pushSection = pageName
                )

                else -> newIntent(
                    context,
                    moduleConfig,
                    LANDING,
                    pushSection,
                    pageName,
                    urlParams
                )
            }
        }

        /**
         * Builds a landing intent that also carries a push section and URL params, without a page
         * name.
         */
        @JvmStatic
        fun startPharmacyUrl(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>,
            pushSection: String? = null,
            urlParams: HashMap<String, String>? = null
        ): Intent {
            return newIntent(
                context,
                moduleConfig,
                LANDING,
                pushSection = pushSection,
                urlParams = urlParams
            )
        }

        @JvmStatic
        fun startHealthBeta(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>
        ): Intent {
            return newIntent(context, moduleConfig, HEALTH_WEBVIEW_FLOW)
        }

        @JvmStatic
        fun newVaccineSchedulerIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>
        ): Intent {
            return newIntent(context, moduleConfig, SCHEDULER)
        }

        @JvmStatic
        fun newTransferRefillIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>
        ): Intent {
            return newIntent(context, moduleConfig, TRANSFER)
        }

        /**
         * Every extra is written even when null, so each key exists. initializeIntent reads the
         * null ones back as null, and a missing starting page as LANDING.
         */
        private fun newIntent(
            context: Context,
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>,
            startingPage: Int,
            //deep link keys
            pushSection: String? = null,
            pageName: String? = null,
            urlParams: HashMap<String, String>? = null
        ): Intent {
            val intent = Intent(context, PharmacyActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putParcelable(MODULE_CONFIG, moduleConfig)
                    putInt(STARTING_PAGE, startingPage)
                    putString(PUSH_SECTION, pushSection)
                    putString(PAGE_NAME, pageName)
                    putSerializable(URL_PARAMS, urlParams)
                }
                putExtras(bundle)
            }
            return intent
        }

    }

}
