/*
 * Keeps the content settings that come from the app configuration, the web mobile configuration
 * and the AEM support service, so screens can read them on later runs. Each property is a delegate
 * made by one of five small factories (string, text, int, boolean, json), which binds it to one
 * key in a single preference store. Every read goes to the store and every write goes straight
 * back, and this class keeps no copy in memory. Several properties rename their JVM getter or
 * setter so that an explicit Java-style accessor with the natural name can sit beside them. The
 * feature switches at the end are passed on to FeaturesFlagRetriever and are not stored here.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.model.BaseVariantData
import com.dornerel.mcommerce.android.model.CrossSellerCarousel
import com.dornerel.mcommerce.android.model.CrossSellerSearchBanner
import com.dornerel.mcommerce.android.model.CtaUpdates
import com.dornerel.mcommerce.android.model.CustomCakeObj
import com.dornerel.mcommerce.android.model.DealsGroupPromotion
import com.dornerel.mcommerce.android.model.DeliveryModal
import com.dornerel.mcommerce.android.model.EmptyCartData
import com.dornerel.mcommerce.android.model.EpisodicGamesCarouselData
import com.dornerel.mcommerce.android.model.FreshnessGuaranteeData
import com.dornerel.mcommerce.android.model.GreetingMessage
import com.dornerel.mcommerce.android.model.HomePagePopUp
import com.dornerel.mcommerce.android.model.HomePagePopup1PNonRedirect
import com.dornerel.mcommerce.android.model.InStoreModal
import com.dornerel.mcommerce.android.model.KrogerRedirectPickupPopup
import com.dornerel.mcommerce.android.model.ListDealsInfo
import com.dornerel.mcommerce.android.model.MKPLandingData
import com.dornerel.mcommerce.android.model.MTOOnboardingContent
import com.dornerel.mcommerce.android.model.MadeToOrderInfo
import com.dornerel.mcommerce.android.model.MagicMoment
import com.dornerel.mcommerce.android.model.MarketplaceFaqData
import com.dornerel.mcommerce.android.model.MarketplacePDPBannerData
import com.dornerel.mcommerce.android.model.MergerApplications
import com.dornerel.mcommerce.android.model.PdpScreen
import com.dornerel.mcommerce.android.model.PetInfoData
import com.dornerel.mcommerce.android.model.PickupModal
import com.dornerel.mcommerce.android.model.PopularPicksInfo
import com.dornerel.mcommerce.android.model.ProductDetails
import com.dornerel.mcommerce.android.model.PromoDealsBannerData
import com.dornerel.mcommerce.android.model.PuntScreen
import com.dornerel.mcommerce.android.model.ReferralProgramObj
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.model.Wine
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.feature.aemwebmobile.response.WelcomeOffer
import com.gg.uma.feature.ism.configuration.AwarenessCampaignData
import com.gg.uma.feature.ism.configuration.BackgroundLocationOnboarding
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.gg.uma.feature.wayfinder.model.StoreMapCalibrationData
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The content settings the app configuration (appconfiguration.json, HandleAppUpdate), the web
 * mobile configuration and the AEM support service deliver, kept between runs: texts, images,
 * limits and switches the screens read. Objects are stored as JSON; a value never written reads
 * as its default.
 */
class AEMSupportPreferences(appContext: Context = Settings.GetSingltone().appContext) {

    /**
     * Every property in this class shares this one store, so each key must be unique within the
     * class; two properties on the same key would overwrite each other's value.
     */
    private val store = PreferenceStore(appContext, "aem_support_preferences")
    /**
     * Only the switch functions near the end read this, and nothing they return is written to the
     * store.
     */
    private val flags = FeaturesFlagRetriever(appContext)

    // region stored-value delegates

    private fun string(key: String) = object : ReadWriteProperty<Any?, String?> {
        // Nullable string with no default, so a key never written reads as null. Assigning null
        // hands null to put.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = store.stringOrNull(key, null)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) = store.put(key, value)
    }

    /**
     * Non-null string that reads as default ("" unless given) until the key is written. For
     * example, snsFrequencyTitle reads "" on a fresh install.
     */
    private fun text(key: String, default: String = "") = object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = store.string(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = store.put(key, value)
    }

    /**
     * Int that reads as default (0 unless given) when the key is absent.
     */
    private fun int(key: String, default: Int = 0) = object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = store.int(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) = store.put(key, value)
    }

    /**
     * Boolean that reads as default (false unless given) when the key is absent.
     */
    private fun boolean(key: String, default: Boolean = false) = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = store.boolean(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = store.put(key, value)
    }

    /** An object kept as JSON; [default] when none is stored. */
    private inline fun <reified T> json(key: String, crossinline default: () -> T) =
        object : ReadWriteProperty<Any?, T> {
            // The reified T lets the TypeToken keep the full generic type, so a List<String>
            // property decodes as a list of strings. The type is worked out once for each
            // delegate.
            private val type = object : TypeToken<T>() {}.type
            // The default lambda runs on every read that finds nothing stored, so collection
            // defaults return a new instance each time. Changing a returned list or map writes
            // nothing; the property must be assigned again to persist a change.
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = store.json<T>(key, type) ?: default()
            // The value goes through putJson as JSON under the same key it is read from.
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = store.putJson(key, value)
        }

    // endregion

    // region app configuration: limits and hosts

    var editOrderEnabled: Boolean by boolean("edit_order_enabled")

    /** Google ad requests ask for limited ads (no personalisation) while sponsored tracking is off. */
    var GAMLimitedAds: Boolean by boolean("gam_limited_ads")

    /**
     * The JvmName gives Java the getter gridMaxProductCountValue, which frees the name
     * getGridMaxProductCount for the function below; otherwise the two would clash on the JVM.
     * Reads 20 until the configuration writes a value.
     */
    @get:JvmName("gridMaxProductCountValue")
    var gridMaxProductCount: Int by int("grid_max_product_count", DEFAULT_GRID_MAX_PRODUCT_COUNT)

    /**
     * Returns the same stored value as the property, under the accessor name Java callers use.
     */
    fun getGridMaxProductCount(): Int = gridMaxProductCount

    /**
     * Reads 99 and 7 until the configuration writes values.
     */
    var maxQuantity: Int by int("max_quantity", DEFAULT_MAX_QUANTITY)
    var maxSlotDays: Int by int("max_slot_days", DEFAULT_MAX_SLOT_DAYS)

    /** Host of the product images (ProductImageDimension builds the image URLs on it). */
    var imageHostUrl: String? by string("image_host_url")
    /**
     * Both read null until written; nothing here joins them together.
     */
    var offerImageHost: String? by string("offer_image_host")
    var offerImagePath: String? by string("offer_image_path")

    /** Chat shows only with a chat URL for this banner. */
    var sHowChat: Boolean by boolean("show_chat")
    /**
     * Null until the configuration writes a URL.
     */
    var chatUrl: String? by string("chat_url")

    /** The drive-up arrival settings, as the JSON of the configuration's section. */
    var dugArrivalPreferences: String? by string("dug_arrival_preferences")

    /**
     * Private backing for buyItAgain. Outside code reads it through buyItAgainValue and writes it
     * only through setBuyItAgain.
     */
    private var buyItAgainValue: Boolean by boolean("buy_it_again")

    @get:JvmName("buyItAgainValue")
    val buyItAgain: Boolean get() = buyItAgainValue

    /**
     * Writes straight to the "buy_it_again" key through the private delegate.
     */
    fun setBuyItAgain(value: Boolean) {
        buyItAgainValue = value
    }

    /**
     * Reads false until the configuration writes it.
     */
    var impervaEnabled: Boolean by boolean("imperva_enabled")
    var snapV2UsersList: List<String> by json("snap_v2_users") { emptyList() }
    /**
     * Reads 0 until written.
     */
    var orderSummaryAPIDelay: Int by int("order_summary_api_delay")

    /** Meters from the pickup store within which the in-store mode is offered. */
    var inStoreNotificationRadius: Int by int("in_store_notification_radius")

    /** The store map's calibration card texts, and the meters the user walks for the map to lock their position. */
    var storeMapCalibrationData: StoreMapCalibrationData? by json("store_map_calibration_data") { null }
    /**
     * Reads 0 until written.
     */
    var walkToLockThreshold: Int by int("walk_to_lock_threshold")
    var addToOrderProductsList: List<String?> by json("add_to_order_products") { emptyList() }
    var flashMaxPrepTime: Int by int("flash_max_prep_time")
    var doorDashStoresList: List<String?> by json("door_dash_stores") { emptyList() }
    /**
     * Reads 14 until the configuration writes a value.
     */
    var ismPushMarketingInDays: Int by int("ism_push_marketing_in_days", DEFAULT_ISM_PUSH_MARKETING_DAYS)

    /**
     * Private and written only through the setter below. No getter is exposed in this class.
     */
    private var rewardsInAppMessageValidDays: Int by int("rewards_in_app_message_valid_days")

    /**
     * Accepts any Number and keeps it as an Int. toInt truncates, so 2.9 is stored as 2.
     */
    fun setRewardsInAppMessageValidDays(value: Number) {
        rewardsInAppMessageValidDays = value.toInt()
    }

    /**
     * Start and end of the deli notification window; they read 90 and 30 until written, and are
     * set only through the two functions below.
     */
    private var mtoDeliNotificationWindowStart: Int by int("mto_deli_window_start_minutes", 90)
    private var mtoDeliNotificationWindowEnd: Int by int("mto_deli_window_end_minutes", 30)

    /**
     * Converts with toInt, so a fractional value loses its fraction.
     */
    fun setMtoDeliNotificationWindowStartTimeInMinutes(value: Number) {
        mtoDeliNotificationWindowStart = value.toInt()
    }

    /**
     * Converts with toInt, like the start setter.
     */
    fun setMtoDeliNotificationWindowEndTimeInMinutes(value: Number) {
        mtoDeliNotificationWindowEnd = value.toInt()
    }

    /** How often the optional-update alert may show again (a day until the configuration says). */
    fun getSoftUpgradeFreqIntervalInSeconds(): Long = store.long("soft_upgrade_freq_seconds", DEFAULT_SOFT_UPGRADE_SECONDS)

    /**
     * Stored as a Long under the key the getter above reads. Until then the getter returns 86400
     * seconds (24 × 60 × 60).
     */
    fun setSoftUpgradeFreqIntervalInSeconds(value: Number) {
        store.put("soft_upgrade_freq_seconds", value.toLong())
    }

    /**
     * Private; only setAskAssociate writes it, and it reads as an empty list before that.
     */
    private var storedAskAssociate: List<String> by json("ask_associate") { emptyList() }

    fun setAskAssociate(value: List<String>) {
        storedAskAssociate = value
    }

    /**
     * A text delegate, so it reads "" rather than null until the setter runs.
     */
    private var storedDivestitureStoreDivisionCode: String by text("divestiture_store_division_code")

    fun setDivestitureStoreDivisionCode(value: String) {
        storedDivestitureStoreDivisionCode = value
    }

    /** The stored division code of the divestiture stores ("" until the app-update settings set it). */
    fun divestitureDivisionCode(): String = storedDivestitureStoreDivisionCode

    /**
     * Reads 0 until written.
     */
    var homeTabZoneDataTimeoutDuration: Int by int("home_tab_zone_timeout")

    // endregion

    // region quick-add suggestions

    @get:JvmName("minListItemCountValue")
    var minListItemCount: Int by int("min_list_item_count")

    /**
     * Same value as the property. The property's getter is renamed to minListItemCountValue so
     * this name stays free for Java.
     */
    fun getMinListItemCount(): Int = minListItemCount

    @get:JvmName("minDisplayDaysValue")
    var minDisplayDays: Int by int("min_display_days")

    /**
     * Same JvmName pattern as getMinListItemCount; reads 0 until written.
     */
    fun getMinDisplayDays(): Int = minDisplayDays

    /** When the list suggestions were first shown ("" before). */
    fun getFirstTimeListSuggestionShownDate(): String = store.string("first_time_list_suggestion_shown_date", "")

    // endregion

    // region content sections

    var productDetails: ProductDetails? by json("product_details") { null }
    /**
     * Read by getMtoDepartmentId. While nothing is stored, that function returns null.
     */
    var madeToOrderInfo: MadeToOrderInfo? by json("made_to_order_info") { null }

    /** The made-to-order departments of the store, as the configuration lists them. */
    fun getMtoDepartmentId(): String? = madeToOrderInfo?.departmentId

    /**
     * Reads as an empty list until the configuration writes it.
     */
    var wellnessTagInfo: List<HealthClaimsAndAllergens> by json("wellness_tag_info") { emptyList() }
    var popularPicksInfo: PopularPicksInfo? by json("popular_picks_info") { null }

    /** The search launch pad's content as last fetched (merch banner keywords), null before. */
    var aemLaunchPadResponse: com.gg.uma.feature.search.uimodel.LaunchPadResponse? by json("aem_launch_pad_response") { null }
    /**
     * The marketplace sections below each read null, or an empty list, until their section has
     * been stored.
     */
    var mkpLandingData: MKPLandingData? by json("mkp_landing_data") { null }
    var mkpPDPBanner: MarketplacePDPBannerData? by json("mkp_pdp_banner") { null }
    var mkpFaq: MarketplaceFaqData? by json("mkp_faq") { null }
    var crossSellerCarousel: CrossSellerCarousel? by json("cross_seller_carousel") { null }
    var episodicList: List<EpisodicGamesCarouselData> by json("episodic_list") { emptyList() }
    var crossSellerSearchBanner: CrossSellerSearchBanner? by json("cross_seller_search_banner") { null }
    /**
     * The element type is a wildcard, so decoded elements are not bound to any model class of this
     * program.
     */
    var featuredBrowseList: List<*> by json("featured_browse_list") { emptyList<Any>() }
    var petInfo: List<PetInfoData>? by json("pet_info") { null }
    /**
     * Declared as Any, so the stored JSON comes back untyped and callers must work out its shape
     * themselves.
     */
    var dwellBannersData: Any? by json("dwell_banners_data") { null }
    var wine: Wine? by json("wine") { null }
    var wineLogoUrl: String? by string("wine_logo_url")
    var mtoOnboardingContent: MTOOnboardingContent? by json("mto_onboarding_content") { null }

    /**
     * Private backing; Java reads it as greetingMessageValue and writes it through
     * setGreetingMessage.
     */
    private var greetingMessageList: List<GreetingMessage> by json("greeting_message") { emptyList() }

    /** The home greetings; empty when the configuration has none or could not be read. */
    @get:JvmName("greetingMessageValue")
    val greetingMessage: List<GreetingMessage> get() = greetingMessageList

    /**
     * Replaces the whole stored list; there is no per-item update.
     */
    fun setGreetingMessage(value: List<GreetingMessage>) {
        greetingMessageList = value
    }

    /**
     * Each of these reads null until its section is stored.
     */
    var listDealsInfo: ListDealsInfo? by json("list_deals_info") { null }
    var magicMomentStrings: MagicMoment? by json("magic_moment") { null }

    /**
     * The getter is renamed so getPromoOfferData below can keep the natural Java name.
     */
    @get:JvmName("promoOfferDataValue")
    var promoOfferData: PromoDealsBannerData? by json("promo_offer_data") { null }

    /**
     * Returns the same stored value as the property.
     */
    fun getPromoOfferData(): PromoDealsBannerData? = promoOfferData

    /**
     * The property name and the key differ ("delivery_modal"); the key is what ties the value to
     * stored data.
     */
    var deliveryModel: DeliveryModal? by json("delivery_modal") { null }
    var pickupModal: PickupModal? by json("pickup_modal") { null }
    var puntScreen: PuntScreen? by json("punt_screen") { null }
    var inStoreModal: InStoreModal? by json("in_store_modal") { null }
    var homePagePopup: HomePagePopUp? by json("home_page_popup") { null }
    var homePagePopup1PNonRedirect: HomePagePopup1PNonRedirect? by json("home_page_popup_1p_non_redirect") { null }
    var ctaUpdates: CtaUpdates? by json("cta_updates") { null }
    var pdpScreen: PdpScreen? by json("pdp_screen") { null }
    var krogerRedirectPickupPopup: KrogerRedirectPickupPopup? by json("kroger_redirect_pickup_popup") { null }
    var mergerApplications: List<MergerApplications>? by json("merger_applications") { null }
    /**
     * Non-null property. When nothing is stored, every read builds a new DealsGroupPromotion, so
     * edits to that object are lost unless it is assigned back.
     */
    var dealsGroupPromotion: DealsGroupPromotion by json("deals_group_promotion") { DealsGroupPromotion() }
    var emptyCartInfo: EmptyCartData? by json("empty_cart_info") { null }
    var geoFenceNotificationEnabledStore: List<String> by json("geo_fence_notification_stores") { emptyList() }
    var freshnessGuarantee: FreshnessGuaranteeData? by json("freshness_guarantee") { null }
    var baseVariantData: BaseVariantData? by json("base_variant_data") { null }
    var referralProgram: ReferralProgramObj? by json("referral_program") { null }
    var customCake: CustomCakeObj? by json("custom_cake") { null }

    // endregion

    // region schedule & save

    var saveAndScheduleInfo: String? by string("save_and_schedule_info")
    /**
     * The schedule-and-save texts read null until written; snsFrequencyTitle and
     * snsFrequencySubText use text() and read "" instead.
     */
    var saveAndScheduleProductCardInfo: String? by string("save_and_schedule_product_card_info")
    var saveAndSchedulePDPInfo: String? by string("save_and_schedule_pdp_info")
    var subscribeAndAddToCart: String? by string("subscribe_and_add_to_cart")
    var frequencyText: String? by string("frequency_text")
    var saveAndSchedulePDPDescriptionDetailInfo: String? by string("sns_pdp_description_detail")
    var saveAndSchedulePDPDescriptionDetailV2Info: String? by string("sns_pdp_description_detail_v2")
    var saveAndSchedulePDPDescriptionCTAText: String? by string("sns_pdp_description_cta")
    var nextSnSRecurringOrderDate: String? by string("next_sns_recurring_order_date")
    var snsRecurringOrderSheetTitle: String? by string("sns_recurring_sheet_title")
    var snsRecurringOrderSheetSubTitle: String? by string("sns_recurring_sheet_sub_title")
    var snsRecurringOrderSheetSavingText: String? by string("sns_recurring_sheet_saving_text")
    var snsRecurringOrderSheetFulfillmentText: String? by string("sns_recurring_sheet_fulfillment_text")
    var snsRecurringOrderSheetCtaText: String? by string("sns_recurring_sheet_cta_text")
    var snsSubscriptionConfirmedTitlePref: String? by string("sns_confirmed_title")
    var snsSubscriptionConfirmedSubTitlePref: String? by string("sns_confirmed_sub_title")
    var snsSubscriptionConfirmedFulfillmentTextPref: String? by string("sns_confirmed_fulfillment_text")
    var snsSubscriptionConfirmedArriveTextPref: String? by string("sns_confirmed_arrive_text")
    var snsSubscriptionConfirmedReadyTextPref: String? by string("sns_confirmed_ready_text")
    var snsSubscriptionConfirmedFrequencyTextPref: String? by string("sns_confirmed_frequency_text")
    var snsSubscriptionConfirmedFrequencyUnitPref: String? by string("sns_confirmed_frequency_unit")
    var snsSubscriptionConfirmedHaveChangeTextPref: String? by string("sns_confirmed_have_change_text")
    var snsSubscriptionConfirmedMsiCTALinkTextPref: String? by string("sns_confirmed_msi_cta_link_text")
    var snsSubscriptionConfirmedCtaTextPref: String? by string("sns_confirmed_cta_text")
    /**
     * Reads "" rather than null until written.
     */
    var snsFrequencyTitle: String by text("sns_frequency_title")
    var snsFrequencySubText: String by text("sns_frequency_sub_text")
    var snsFrequencyLearnMoreImageUrl: String? by string("sns_learn_more_image_url")
    var snsFrequencyLearnMoreHeaderTitle: String? by string("sns_learn_more_header_title")
    var snsFrequencyLearnMoreDetailDescription: String? by string("sns_learn_more_detail_description")
    var snsFrequencyLearnMoreHeaderFaqDescription: String? by string("sns_learn_more_faq_description")
    var snsFrequencyLearnMoreHeaderFaqUrl: String? by string("sns_learn_more_faq_url")
    var snsFrequencyLearnMoreFaqTermsUrlV2: String? by string("sns_learn_more_faq_terms_url_v2")
    /**
     * Reads as an empty list until written.
     */
    var snsFrequencyLearnMoreDetails: List<SnsFrequencyLearnMoreDetailsData> by json("sns_learn_more_details") { emptyList() }
    var snsFrequencyTermsInCartV2: String? by string("sns_terms_in_cart_v2")

    // endregion

    // region drive-up, location and in-store

    /** The drive-up stores of the AEM support service, as JSON (HomeViewModel matches the store). */
    var aemSupportResponse: String? by string("aem_support_response")
    /**
     * A text delegate, so it reads "" until a number is stored.
     */
    var dugStorePhoneNumber: String by text("dug_store_phone_number")

    /**
     * Private; exposed through isDugArrivalSMSOpenedApp and setDugArrivalSMSOpenedApp.
     */
    private var storedDugArrivalSMSOpenedApp: Boolean by boolean("dug_arrival_sms_opened_app")

    /** The app was opened from the drive-up arrival text message. */
    fun isDugArrivalSMSOpenedApp(): Boolean = storedDugArrivalSMSOpenedApp

    /**
     * Writes through the private delegate, so the value persists across runs until it is set
     * again.
     */
    fun setDugArrivalSMSOpenedApp(value: Boolean) {
        storedDugArrivalSMSOpenedApp = value
    }

    /** The location permission is still to be asked in the app (true until the user answered). */
    @set:JvmName("firstTimeLocationEnablePermissionAssign")
    var isFirstTimeLocationEnablePermission: Boolean by boolean("first_time_location_permission", true)

    /**
     * The property's setter is renamed to firstTimeLocationEnablePermissionAssign, which frees
     * this name for Java. The stored default is true.
     */
    fun setFirstTimeLocationEnablePermission(value: Boolean) {
        isFirstTimeLocationEnablePermission = value
    }

    /**
     * The location onboarding sections read null, or an empty list, until stored.
     */
    var awarenessCampaignDataAemData: List<AwarenessCampaignData>? by json("awareness_campaign_data") { null }
    var backgroundLocationOnboardingAemData: BackgroundLocationOnboarding? by json("background_location_onboarding") { null }
    var backgroundLocationLearnMoreAemData: List<String> by json("background_location_learn_more") { emptyList() }
    var locationOnboardingAemData: LocationOnboardingAemData? by json("location_onboarding") { null }

    // endregion

    // region home: halo navigation, banners, welcome offer

    var aemHaloNavList: List<NavOptions> by json("aem_halo_nav_list") { emptyList() }

    /** Per customer (guid), the halo entries whose "new" label is still to show. */
    var haloNewLabelMap: HashMap<String?, HashMap<String?, Boolean>> by json("halo_new_label_map") { HashMap() }
    /**
     * Both switches read false until the configuration writes them.
     */
    var aemMarketplaceEnabled: Boolean by boolean("aem_marketplace_enabled")
    var aemWineShopEnabled: Boolean by boolean("aem_wine_shop_enabled")

    /**
     * Same value as aemMarketplaceEnabled, under an is-prefixed name.
     */
    fun isAemMarketplaceEnabled(): Boolean = aemMarketplaceEnabled

    /**
     * Reads as an empty list until written.
     */
    var aemExploreSectionList: List<NavOptions> by json("aem_explore_section_list") { emptyList() }

    /** The dismissible priority banner last shown on home, as JSON. */
    var dismissiblePriorityBanner: String? by string("dismissible_priority_banner")

    /**
     * The renamed getter frees getPriorityBannerClosed for the explicit function below; reads
     * false until set.
     */
    @get:JvmName("priorityBannerClosedValue")
    var priorityBannerClosed: Boolean by boolean("priority_banner_closed")

    /**
     * Returns the stored closed state of the priority banner.
     */
    fun getPriorityBannerClosed(): Boolean = priorityBannerClosed

    /**
     * Private backing, exposed read-only as aemWelcomeOfferPref and written through
     * setAemWelcomeOfferPref.
     */
    private var aemWelcomeOffer: WelcomeOffer? by json("aem_welcome_offer") { null }

    /**
     * The renamed getter avoids a clash with the setter function's property-style name on the JVM.
     */
    @get:JvmName("aemWelcomeOfferPrefValue")
    val aemWelcomeOfferPref: WelcomeOffer? get() = aemWelcomeOffer

    /**
     * Passing null hands null to putJson for this key.
     */
    fun setAemWelcomeOfferPref(value: WelcomeOffer?) {
        aemWelcomeOffer = value
    }

    // endregion

    // region cached AEM responses

    fun setAemShopByAisleResponse(value: String?) = store.put("aem_shop_by_aisle_response", value)
    /**
     * Only setters exist in this class for the cached responses and their times; the times are
     * stored as Long values.
     */
    fun setAemShopByAisleCacheTime(value: Long) = store.put("aem_shop_by_aisle_cache_time", value)
    /**
     * Stores the raw response string as given, with no parsing.
     */
    fun setAemTrendingSearchResponse(value: String?) = store.put("aem_trending_search_response", value)
    /**
     * Written under its own key, separate from the shop-by-aisle time.
     */
    fun setAemTrendingSearchCacheTime(value: Long) = store.put("aem_trending_search_cache_time", value)

    // endregion

    // region marketplace shipping

    @set:JvmName("sellerShipMethodsAssign")
    var sellerShipMethods: ShipMethodsResponse? by json("seller_ship_methods") { null }

    /**
     * The property's setter is renamed so this function can take the name setSellerShipMethods.
     */
    fun setSellerShipMethods(value: ShipMethodsResponse?) {
        sellerShipMethods = value
    }

    // endregion

    // region switches read with the configuration

    fun isSnsPDSIntegrationEnabled(): Boolean = flags.snsPDSIntegration()
    /**
     * Each call asks FeaturesFlagRetriever again; nothing is cached or written here.
     */
    fun isGridPCRedesignFFEnabledInAndroid(): Boolean = flags.gridPCRedesignEnabled()
    /**
     * Forwards to the P13n grid landing phase 2 check.
     */
    fun isGridComponentFeatureEnabledForAndroid(): Boolean = flags.isP13nGridLandingPhase2Enabled()
    /**
     * Forwards to the offer details conversion check.
     */
    fun isOfferDetailConversionEnabled(): Boolean = flags.isOfferDetailsConversionEnabled()
    /**
     * Forwards to the category and brand auto-suggest check.
     */
    fun isCategoryAndBrandInAutoSuggestEnabled(): Boolean = flags.isCategoryAndBrandInAutoSuggestEnabled()
    /**
     * Forwards to the custom list V1 check.
     */
    fun isCustomListV1FFEnabled(): Boolean = flags.isCustomListV1Enabled()
    /**
     * Forwards to the shop L2 zone check.
     */
    fun isShopL2FFEnabled(): Boolean = flags.isShopL2ZoneEnabled()

    // endregion

    /** The location onboarding section: how many days apart it is offered. */
    data class LocationOnboardingAemData(val v1: LocationOnboardingV1? = null)

    /**
     * The field is nullable with a null default, so a section without it decodes to null rather
     * than failing.
     */
    data class LocationOnboardingV1(val showLocationOnboardingInDays: Int? = null)

    /**
     * Defaults used when keys are absent; the soft-upgrade value works out to 86400 seconds.
     */
    companion object {
        // Used as the read default for grid_max_product_count.
        private const val DEFAULT_GRID_MAX_PRODUCT_COUNT = 20
        // Used as the read default for max_quantity.
        private const val DEFAULT_MAX_QUANTITY = 99
        // Used as the read default for max_slot_days.
        private const val DEFAULT_MAX_SLOT_DAYS = 7
        // Used as the read default for ism_push_marketing_in_days.
        private const val DEFAULT_ISM_PUSH_MARKETING_DAYS = 14
        // 24 × 60 × 60 = 86400 seconds, returned by getSoftUpgradeFreqIntervalInSeconds until a
        // value is stored.
        private const val DEFAULT_SOFT_UPGRADE_SECONDS = 24L * 60 * 60

        /** The preferences on [appContext]'s shared-preferences file. */
        @JvmStatic
        fun getInstance(appContext: Context): AEMSupportPreferences = AEMSupportPreferences(appContext)
    }
}
