/*
 * Fetches the app configuration JSON from the CMS base URL and, on a background thread, copies its
 * sections into the AEMSupportPreferences singleton and related helpers. The network base class
 * calls getUrl and getResponseType to make the request, then returnResult with the parsed
 * AppConfigurationResponse, or getAPIErrorMessage on failure. When a section is missing,
 * returnResult either keeps the stored value, writes a fixed default, or reads a bundled asset
 * JSON through one of the private *FromAsset helpers. Part-way through, it sends the list of
 * flagged versions to the weakly held delegate; the remaining preferences are written after that
 * call.
 */
package com.gg.uma.feature.appupdate

import android.text.TextUtils

import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.waitingroom.utils.WaitingRoomUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.DomainEngine
import com.dornerel.mcommerce.android.model.AppConfigurationResponse
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.model.BaseVariantData
import com.dornerel.mcommerce.android.model.CrossSellerCarousel
import com.dornerel.mcommerce.android.model.CrossSellerSearchBanner
import com.dornerel.mcommerce.android.model.CtaUpdates
import com.dornerel.mcommerce.android.model.CustomCakeObj
import com.dornerel.mcommerce.android.model.DeliveryModal
import com.dornerel.mcommerce.android.model.FreshnessGuaranteeData
import com.dornerel.mcommerce.android.model.HomePagePopUp
import com.dornerel.mcommerce.android.model.HomePagePopup1PNonRedirect
import com.dornerel.mcommerce.android.model.InStoreModal
import com.dornerel.mcommerce.android.model.KrogerRedirectPickupPopup
import com.dornerel.mcommerce.android.model.MKPLandingData
import com.dornerel.mcommerce.android.model.MTOOnboardingContent
import com.dornerel.mcommerce.android.model.MadeToOrderInfo
import com.dornerel.mcommerce.android.model.MarketplaceFaqData
import com.dornerel.mcommerce.android.model.MarketplacePDPBannerData
import com.dornerel.mcommerce.android.model.PdpScreen
import com.dornerel.mcommerce.android.model.PetInfoData
import com.dornerel.mcommerce.android.model.PickupModal
import com.dornerel.mcommerce.android.model.PopularPicksInfo
import com.dornerel.mcommerce.android.model.ProductDetails
import com.dornerel.mcommerce.android.model.PromoDealsBannerData
import com.dornerel.mcommerce.android.model.PuntScreen
import com.dornerel.mcommerce.android.model.ReferralProgramObj
import com.dornerel.mcommerce.android.model.ScheduleAndSaveInfo
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreData
import com.dornerel.mcommerce.android.model.SnsRecurringOrderSheet
import com.dornerel.mcommerce.android.model.SnsSubscriptionConfirmedSheet
import com.dornerel.mcommerce.android.model.VariantDetailsData
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DomainApi
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * The delegate passed in must also implement ExternalNWDelegate, because init casts it to that
 * type; a delegate that does not will make construction throw ClassCastException.
 */
class HandleAppUpdate(inDelegate: NWHandlerBaseNetworkModule.Delegate<List<AppUpdateVersion>>) :
    NWHandlerBaseNetworkModule<AppConfigurationResponse>() {
    /**
     * Path appended to Settings' baseSettingsCMSURL in getUrl to form the request URL.
     */
    private val appConfiguration = "/appconfiguration.json"
    /**
     * Names of bundled asset files used as fallbacks. Each helper parses its file as a whole
     * AppConfigurationResponse and keeps one field.
     */
    private val mtoOnBoardingContentFile: String = "MTOOnboardingContent.json"
    private val madeToOrderInfoContentFile: String = "MadeToOrderInfoContent.json"
    private val petInfoFile: String = "PetInfo.json"
    private val geoFenceStoreListQA = "geoFenceStoreListQA.json"
    private val geoFenceStoreListProd = "GeoFenceStoreListProd.json"

    /**
     * Held weakly so this handler does not keep the caller alive; once the caller is collected,
     * get() returns null and onSuccess is skipped.
     */
    private var networkDelegate: WeakReference<Delegate<List<AppUpdateVersion>>>? = null

    init {
        this.nwDelegate = inDelegate as ExternalNWDelegate
        this.networkDelegate = WeakReference(inDelegate)
        // The request is sent without authentication.
        isAuthenticationEnabled = false
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
    }

    override fun getUrl(): String? {
        return Settings.GetSingltone().baseSettingsCMSURL + appConfiguration
    }

    /**
     * On a failed request, the stored greeting messages are cleared to an empty list, and the
     * generic service-problem text is returned for display.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        AEMSupportPreferences
            .getInstance(Settings.GetSingltone().appContext)
            ?.setGreetingMessage(ArrayList())
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    override fun getResponseType(): Class<AppConfigurationResponse> {
        return AppConfigurationResponse::class.java
    }

    /**
     * Does all of its work on a new raw Thread and returns at once, so preference writes and the
     * delegate callback happen off the calling thread.
     */
    override fun returnResult(res: BaseNetworkResult<AppConfigurationResponse>) {
        Thread {
            // With no parsed body, the thread ends here, so nothing is written and the delegate
            // receives no onSuccess call.
            if (res.outputContent == null) return@Thread
            // getInstance may return null; each later write uses ?. so it is skipped in that case.
            var preferences =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            // Waiting-room and in-app-rating settings go to their own utilities, each with a fresh
            // UserPreferences, rather than to AEMSupportPreferences.
            res.outputContent?.waitingRoomConfig?.let {
                WaitingRoomUtils().configWaitingRoom(
                    it,
                    UserPreferences(Settings.GetSingltone().appContext)
                )
            }
            res.outputContent?.inAppRatings?.let {
                InAppReviewUtils.initializeEventManager(
                    it,
                    UserPreferences(Settings.GetSingltone().appContext)
                )
            }
            // Inside this block, fields wrapped in ?.let keep their previously stored value when
            // absent, while fields assigned with ?: are reset to the default on every fetch. For
            // example, a missing editOrderFlag leaves editOrderEnabled as it was, but a missing
            // snapV2Users stores an empty list.
            res.outputContent?.configurations?.let { appVersionConfiguration ->
                appVersionConfiguration.editOrderFlag?.let { preferences?.editOrderEnabled = it }
                appVersionConfiguration.p13nGridMaxProductCount?.let {
                    preferences?.gridMaxProductCount = it
                }
                appVersionConfiguration.maxQuantity?.let { preferences?.maxQuantity = it }
                appVersionConfiguration.maxSlotDays?.let { preferences?.maxSlotDays = it }
                appVersionConfiguration.imageHost?.let { preferences?.imageHostUrl = it }
                // Host and path are updated separately, so a response with only a host replaces
                // the host and keeps the stored path.
                appVersionConfiguration.offerImage?.let {
                    if (it.host != null) {
                        preferences?.offerImageHost = it.host
                    }
                    if (it.path != null) {
                        preferences?.offerImagePath = it.path
                    }
                }
                // The chat feature flag decides which of the two chat maps is read; the other map
                // is ignored.
                var mChat = if (UtilFeatureFlagRetriever.isChatV2Enabled()) {
                    appVersionConfiguration.chatV2
                } else {
                    appVersionConfiguration.chat
                }
                mChat?.let {
                    // Chat is turned on only when the map holds a non-empty value under this one
                    // key; that value becomes the chat URL.
                    if (it["safeway"] != null && !TextUtils.isEmpty(it["safeway"])) {
                        preferences?.sHowChat = true
                        preferences?.chatUrl = it["safeway"]
                    } else {
                        clearChatDetails()
                    }


                } ?: run {
                    clearChatDetails()
                }

                appVersionConfiguration.dugArrivalPreferences?.let {
                    // The arrival preferences object is stored as a JSON string, not as an object.
                    val preferenceData = Utils.toJson(it)
                    preferences?.dugArrivalPreferences = preferenceData
                }

                appVersionConfiguration.buyItAgain?.let {
                    // The global feature switch is set first, and the same value is then
                    // persisted, so the in-memory flag and the stored flag match.
                    com.dornerel.mcommerce.android.util.Features.BUY_IT_AGAIN = it
                    preferences?.setBuyItAgain(com.dornerel.mcommerce.android.util.Features.BUY_IT_AGAIN)
                }

                // True only when the impervaSDK list contains the looked-up key; a missing list
                // stores false.
                preferences?.impervaEnabled =
                    appVersionConfiguration.impervaSDK?.contains("safeway") ?: false

                // DomainEngine is re-initialized on each fetch that has a configurations section,
                // using the flag just stored above.
                DomainEngine.init(
                    Settings.GetSingltone().appContext, DomainApi.getDomainMap(),
                    preferences.impervaEnabled
                )

                preferences?.snapV2UsersList =
                    appVersionConfiguration.snapV2Users ?: ArrayList<String>()
                preferences?.orderSummaryAPIDelay =
                    appVersionConfiguration.orderSummaryAPIDelay ?: 0
                preferences?.addToOrderProductsList =
                    appVersionConfiguration.addToOrderProducts ?: ArrayList<String?>()

                preferences?.flashMaxPrepTime = appVersionConfiguration.flashMaxPrepTime ?: 0

                preferences?.doorDashStoresList =
                    appVersionConfiguration.doorDashStores ?: ArrayList<String?>()

                // Example: when ismPushMarketingInDays is absent, 14 is stored.
                preferences?.ismPushMarketingInDays =
                    (appVersionConfiguration.ismPushMarketingInDays ?: 14)

                appVersionConfiguration.rewardsInAppMessageValidDays?.let {
                    preferences?.setRewardsInAppMessageValidDays(
                        it
                    )
                }
                // The notification window defaults to a start of 90 and an end of 30 minutes when
                // the server omits either value.
                preferences?.setMtoDeliNotificationWindowStartTimeInMinutes(
                    appVersionConfiguration.mtoDeliClosingInitialNoticeTime
                        ?: 90
                )
                preferences?.setMtoDeliNotificationWindowEndTimeInMinutes(
                    appVersionConfiguration.mtoDeliClosingFinalNoticeTime
                        ?: 30
                )

                // Stored only when present; otherwise the previous interval stays.
                appVersionConfiguration.softUpgradeFreqInSeconds
                    ?.let {
                        preferences?.setSoftUpgradeFreqIntervalInSeconds(
                            it
                        )
                    }
            }

            res.outputContent?.aisleInfo?.let {
                preferences?.setAskAssociate(it.askAssociate ?: ArrayList())
            }

            // Schedule-and-save texts are handled in a helper that falls back to bundled assets
            // and string resources.
            res.outputContent?.scheduleAndSaveInfo?.let {
                scheduleAndSaveInfoDataToPreference(preferences, it)
            }

            res.outputContent?.displayQuickAddSuggestionList?.let {
                // The server sends these counts as strings. Each must be a decimal integer for
                // parseInt; a null string stores 0.
                preferences?.minListItemCount = if (it.minListItemCount != null) {
                    Integer.parseInt(it.minListItemCount)
                } else {
                    0
                }
                preferences?.minDisplayDays = if (it.minDisplayDays != null) {
                    Integer.parseInt(it.minDisplayDays)
                } else {
                    0
                }
            }

            // From here on, values are assigned on every fetch, so a missing section replaces old
            // data with an empty object, an asset fallback, or null.
            preferences?.productDetails = res.outputContent?.productDetails ?: ProductDetails()
            // Made-to-order info falls back to MadeToOrderInfoContent.json when absent from the
            // response.
            preferences?.madeToOrderInfo =
                res.outputContent?.madeToOrderInfo ?: getMadeToOrderContentFromAsset()
            preferences?.wellnessTagInfo =
                res.outputContent?.wellnessTagInfo ?: ArrayList()
            preferences?.popularPicksInfo =
                res.outputContent?.popularPicksInfo ?: PopularPicksInfo()

//Buy From Marketplace
            preferences?.mkpLandingData =
                res.outputContent?.marketplaceLanding ?: getMkpLandingDataFromAsset()

            // Marketplace landing, PDP banner, FAQ and cross-seller data each fall back to their
            // own bundled JSON. Both cross-seller helpers parse MKPCrossSellerData.json
            // separately.
            preferences?.mkpPDPBanner =
                res.outputContent?.marketplacePDPBanner ?: getMkpPDPBannerDataFromAsset()

            preferences?.mkpFaq = res.outputContent?.marketplaceFaq ?: getMkpFaqDataFromAsset()

            preferences?.crossSellerCarousel = res.outputContent?.crossSellerCarousel
                ?: getMkpCrossSellerCarouselFromAsset()

            preferences?.crossSellerSearchBanner = res.outputContent?.crossSellerSearchBanner
                ?: getMkpCrossSellerSearchBannerFromAsset()

            preferences?.episodicList =
                res.outputContent?.episodicGameCarousel?.episodicGamesList ?: ArrayList()


            // Only the list under the "v1" key of the featured map is kept.
            preferences?.featuredBrowseList =
                res.outputContent?.browsePage?.featured?.get("v1")
                    ?: ArrayList<Any>()


            preferences?.petInfo = res.outputContent?.petInfo?.petInfoData
                ?: getPetInfoDataFromAsset()

            // These fields are stored even when null, clearing any earlier value.
            preferences?.dwellBannersData = res.outputContent?.homePage?.dwellBanner

            preferences?.wine = res.outputContent?.wine
            // The result of the server-or-asset choice is cast to the non-null type before
            // storing.
            preferences?.mtoOnboardingContent =
                (res.outputContent?.mtoOnboardingContent ?: getMtoOnboardingContentFromAsset()) as MTOOnboardingContent
            preferences?.setGreetingMessage(
                res.outputContent?.homePage?.greetingMessage ?: ArrayList()
            )
            preferences?.listDealsInfo = res.outputContent?.listDealsInfo
            // Magic moments
            preferences?.magicMomentStrings = res.outputContent?.magicMoment

            preferences?.promoOfferData = res.outputContent?.promoDealsBannerAemData
                ?: getPromoDealsBannerAemDataFromAsset()

            // Each merger modal falls back to an empty instance of its model, and the division
            // code falls back to an empty string. When the whole section is missing, nothing here
            // changes.
            res.outputContent?.mergerModalTextContent?.let {
                preferences?.deliveryModel = it.deliveryModal ?: DeliveryModal()
                preferences?.pickupModal = it.pickupModal ?: PickupModal()
                preferences?.puntScreen = it.puntScreen ?: PuntScreen()
                preferences?.inStoreModal = it.instoreModal ?: InStoreModal()
                preferences?.homePagePopup = it.homePagePopup ?: HomePagePopUp()
                preferences?.homePagePopup1PNonRedirect =
                    it.homePagePopup1PNonRedirect ?: HomePagePopup1PNonRedirect()

                preferences?.ctaUpdates = it.ctaUpdates ?: CtaUpdates()
                preferences?.pdpScreen = it.pdpScreen ?: PdpScreen()
                preferences?.krogerRedirectPickupPopup =
                    it.krogerRedirectPickupPopup ?: KrogerRedirectPickupPopup()
                preferences?.setDivestitureStoreDivisionCode(it.divestitureStoreDivisionCode ?: "")
            }

            res.outputContent?.mergerApplications?.let {
                preferences?.mergerApplications = it
            }

            // The delegate is always notified when a body exists, with an empty list when
            // flaggedVersions is null, so callers can treat success as "no flagged versions".
            res.outputContent?.let { outputContent ->
                outputContent.flaggedVersions?.let {
                    LogAdapter.debug(TAG, "Found ${it.size} settings.")
                    // onSuccess runs on this background thread before the rest of the preferences
                    // below are written, so a listener reading those values right away may see
                    // earlier data.
                    networkDelegate?.get()?.onSuccess(it)
                } ?: run {
                    networkDelegate?.get()?.onSuccess(ArrayList())
                }

                outputContent.dealsGroupPromotion?.let {
                    preferences?.dealsGroupPromotion = it
                }


                // Only the v1 variant of the frequency text is read, and null parts are stored as
                // empty strings.
                outputContent.scheduleNSaveFrequency?.let {
                    val snsFrequencyTitle = it.v1.title
                    val snsFrequencySubText = it.v1.subText
                    preferences?.snsFrequencyTitle = snsFrequencyTitle ?: ""
                    preferences?.snsFrequencySubText = snsFrequencySubText ?: ""
                }

                preferences?.emptyCartInfo = outputContent.emptyCart

                // With no server data, the bundled sns_learn_more_data.json is used instead; if
                // that also yields null, the helper writes nothing.
                outputContent.snsFrequencyLearnMore?.let {
                    saveSnsLearnMoreDataToPreference(preferences, it)
                }
                    ?: run {
                        // Fall back to the bundled asset.
                        saveSnsLearnMoreDataToPreference(
                            preferences,
                            getAemSnsLearnMoreDataFromAsset()
                        )
                    }

                outputContent.wineLogoUrl?.let {
                    preferences?.wineLogoUrl = it
                }

                // A missing store list falls back to the build-specific geo-fence asset chosen by
                // getGenFenceNotificationStoreFileName.
                preferences?.geoFenceNotificationEnabledStore =
                    outputContent.geoFenceNotificationEnabledStore
                        ?: getGeoFenceNotificationEnabledStore()
            }

            preferences.freshnessGuarantee =
                (res.outputContent?.freshnessGuarantee ?: FreshnessGuaranteeData())

            // Variant data is re-parsed from a raw map so that per-test detail blocks can be
            // looked up by name.
            parseAndSaveVariantData(preferences, res.outputContent?.baseVariantData)

            // A missing timeout is stored as 0.
            preferences?.homeTabZoneDataTimeoutDuration =
                res.outputContent?.homeZoneConfiguration?.tabTimeoutDuration
                    ?: 0
            // Referral program and custom cake use the v1 object from the response, or the v1
            // object from their bundled JSON.
            preferences?.referralProgram =
                res.outputContent?.referralProgram?.v1 ?: getReferralProgramFromAsset()

            preferences?.customCake = res.outputContent?.customCake?.v1 ?: getCustomCakeFromAsset()

        }.start()
    }

    /**
     * Converts the raw map to JSON twice: once as a JSONObject for lookups by key, and once
     * through Gson into BaseVariantData. For each testList entry, the entry's value is used as a
     * top-level key. Example: a testList entry mapping to "opA", with a top-level "opA" object,
     * puts the parsed VariantDetailsData under variantDetails["opA"]. Names with no matching key
     * are skipped. A null map stores nothing.
     */
    private fun parseAndSaveVariantData(
        preferences: AEMSupportPreferences,
        baseVariantData: HashMap<String, Any>?
    ) {
        baseVariantData?.let {
            val gson = Gson()
            val json = gson.toJson(it)
            val jsonParser = JSONObject(json)

            val resultType = object : TypeToken<BaseVariantData>() {}.type
            val obj: BaseVariantData = gson.fromJson(json, resultType)

            // Any variantDetails that Gson filled from the JSON is replaced, so only entries found
            // through testList remain.
            obj.variantDetails = HashMap()

            obj.testList?.forEach { (_, operation) ->
                val variantDetails = getValueIfKeyIsPresent(jsonParser, operation)
                variantDetails?.let {
                    val detailsResultType = object : TypeToken<VariantDetailsData>() {}.type
                    obj.variantDetails?.put(
                        operation,
                        gson.fromJson(variantDetails, detailsResultType)
                    )
                }
            }
            preferences.baseVariantData = obj
        }
    }

    /**
     * isNull is true both for a missing key and for an explicit JSON null. Otherwise optString
     * returns the value as text, which for a nested object is its JSON, ready for Gson.
     */
    private fun getValueIfKeyIsPresent(jsonObject: JSONObject, keyName: String): String? {
        return if (jsonObject.isNull(keyName)) null else jsonObject.optString(keyName)
    }

    /**
     * Plain texts default to empty strings. The CTA, frequency and next-order texts use three
     * levels: the server value, then the value from SnsCTATextData.json, then a string resource.
     * Example: with no server ctaText and none in the asset, the schedule-add-to-cart resource
     * string is stored.
     */
    private fun scheduleAndSaveInfoDataToPreference(
        preferences: AEMSupportPreferences?,
        scheduleAndSaveInfo: ScheduleAndSaveInfo
    ) {

        preferences?.saveAndScheduleInfo =
            scheduleAndSaveInfo.discountPercentage ?: ""

        preferences?.saveAndScheduleProductCardInfo =
            scheduleAndSaveInfo.descriptionProductCard ?: ""

        preferences?.saveAndSchedulePDPInfo =
            scheduleAndSaveInfo.descriptionPDP ?: ""

        preferences?.subscribeAndAddToCart =
            scheduleAndSaveInfo.ctaText
                ?: getCtaTextFromAsset() ?: BannerUtils.getString(
                    com.dornerel.andztp.R.string.uma_coreui_schedule_add_to_cart
                )
        preferences?.frequencyText =
            (scheduleAndSaveInfo.frequencyText
                ?: getFreTextFromAsset()
                ?: BannerUtils.getString(com.dornerel.mcommerce.android.R.string.cb_sns_enhancement_checked))

        preferences?.saveAndSchedulePDPDescriptionDetailInfo =
            scheduleAndSaveInfo.descriptionDetail ?: ""

        preferences?.saveAndSchedulePDPDescriptionDetailV2Info =
            scheduleAndSaveInfo.descriptionDetailV2 ?: ""

        preferences?.saveAndSchedulePDPDescriptionCTAText =
            scheduleAndSaveInfo.aboutSnSCtaText ?: ""

        preferences?.nextSnSRecurringOrderDate =
            scheduleAndSaveInfo.nextSnSRecurringOrder?.title
                ?: getNextSnSRecurringOrderDateTextFromAsset()
                        ?: BannerUtils.getString(com.dornerel.mcommerce.android.R.string.next_recurring_order)

        (scheduleAndSaveInfo.snsRecurringOrderSheet ?: getSnsRecurringOrderSheetFromAsset()).let {
            // The sheet comes from the server or from the asset; if both are null, every sheet
            // field is stored as an empty string.
            preferences?.snsRecurringOrderSheetTitle =
                it?.title ?: ""

            preferences?.snsRecurringOrderSheetSubTitle =
                it?.subTitle ?: ""

            preferences?.snsRecurringOrderSheetSavingText =
                it?.savingText ?: ""
            preferences?.snsRecurringOrderSheetFulfillmentText =
                it?.fulfillmentText ?: ""
            preferences?.snsRecurringOrderSheetCtaText =
                it?.ctaText ?: ""
        }

        (scheduleAndSaveInfo.snsSubscriptionConfirmedSheet
            ?: getSnsSubscriptionConfirmedSheetFromAsset()).let {
            // The same server-then-asset rule applies to the confirmation sheet, with empty
            // strings when neither exists.
            preferences?.snsSubscriptionConfirmedTitlePref = it?.title ?: ""
            preferences?.snsSubscriptionConfirmedSubTitlePref = it?.subTitle ?: ""
            preferences?.snsSubscriptionConfirmedFulfillmentTextPref = it?.fulfillmentText ?: ""
            preferences?.snsSubscriptionConfirmedArriveTextPref = it?.arriveText ?: ""
            preferences?.snsSubscriptionConfirmedReadyTextPref = it?.readyText ?: ""
            preferences?.snsSubscriptionConfirmedFrequencyTextPref = it?.frequencyText ?: ""
            preferences?.snsSubscriptionConfirmedFrequencyUnitPref = it?.frequencyUnit ?: ""
            preferences?.snsSubscriptionConfirmedHaveChangeTextPref = it?.haveChangeText ?: ""
            preferences?.snsSubscriptionConfirmedMsiCTALinkTextPref = it?.msiCTALinkText ?: ""
            preferences?.snsSubscriptionConfirmedCtaTextPref = it?.ctaText ?: ""
        }
    }

    /**
     * A null argument leaves every learn-more preference unchanged. Otherwise all fields are
     * overwritten, nulls included, except details, which becomes an empty list.
     */
    private fun saveSnsLearnMoreDataToPreference(
        preferences: AEMSupportPreferences?,
        snsFrequencyLearnMore: SnsFrequencyLearnMoreData?
    ) {
        snsFrequencyLearnMore?.also {
            preferences?.snsFrequencyLearnMoreImageUrl = it.imageUrl
            preferences?.snsFrequencyLearnMoreHeaderTitle = it.headerTitle
            preferences?.snsFrequencyLearnMoreDetailDescription = it.detailDescription
            preferences?.snsFrequencyLearnMoreHeaderFaqDescription = it.faqTermsDescription
            preferences?.snsFrequencyLearnMoreHeaderFaqUrl = it.faqTermsUrl
            preferences?.snsFrequencyLearnMoreFaqTermsUrlV2 = it.faqTermsUrlV2
            preferences?.snsFrequencyLearnMoreDetails = it.details ?: ArrayList()
            preferences?.snsFrequencyTermsInCartV2 = it.faqTermsInCartV2
        }
    }

    /**
     * Fetches the preferences singleton again instead of using the caller's reference, and turns
     * chat off with no URL.
     */
    private fun clearChatDetails() {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            ?.apply {
                sHowChat = false
                chatUrl = null
            }
    }

    /**
     * Returns an empty list when the asset has no pet info, so the stored value is never null from
     * this path.
     */
    private fun getPetInfoDataFromAsset(): ArrayList<PetInfoData>? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, petInfoFile),
            AppConfigurationResponse::class.java
        )
        appConfigResponse.petInfo?.petInfoData?.let { return it }
        return ArrayList()
    }

    private fun getMtoOnboardingContentFromAsset(): MTOOnboardingContent? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                mtoOnBoardingContentFile
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.mtoOnboardingContent
    }

    private fun getMadeToOrderContentFromAsset(): MadeToOrderInfo? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                madeToOrderInfoContentFile
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.madeToOrderInfo
    }

    private fun getAemSnsLearnMoreDataFromAsset(): SnsFrequencyLearnMoreData? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "sns_learn_more_data.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.snsFrequencyLearnMore
    }

    private fun getPromoDealsBannerAemDataFromAsset(): PromoDealsBannerData? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "promo_deals_banner_data.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.promoDealsBannerAemData
    }

    private fun getMkpCrossSellerCarouselFromAsset(): CrossSellerCarousel? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "MKPCrossSellerData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.crossSellerCarousel
    }

    private fun getMkpCrossSellerSearchBannerFromAsset(): CrossSellerSearchBanner? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "MKPCrossSellerData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.crossSellerSearchBanner
    }

    private fun getMkpLandingDataFromAsset(): MKPLandingData? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "MKPLanding.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.marketplaceLanding
    }

    private fun getMkpPDPBannerDataFromAsset(): MarketplacePDPBannerData? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "MKPPDPBannerData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.marketplacePDPBanner
    }

    private fun getMkpFaqDataFromAsset(): MarketplaceFaqData? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "MKPFaqData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.marketplaceFaq
    }

    /**
     * Returns an empty list when the chosen asset has no store list.
     */
    private fun getGeoFenceNotificationEnabledStore(): ArrayList<String> {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                getGenFenceNotificationStoreFileName()
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.geoFenceNotificationEnabledStore ?: ArrayList()
    }

    /**
     * A BUILD_TYPE of 0 selects geoFenceStoreListProd; any other value selects the QA list.
     */
    private fun getGenFenceNotificationStoreFileName(): String {
        return if (Constants.BUILD_TYPE == 0) {
            geoFenceStoreListProd
        } else {
            geoFenceStoreListQA
        }
    }

    /**
     * This and the three helpers below each read and parse SnsCTATextData.json separately, then
     * return a different field.
     */
    private fun getCtaTextFromAsset(): String? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "SnsCTATextData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.ctaText
    }

    private fun getFreTextFromAsset(): String? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "SnsCTATextData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.frequencyText
    }

    private fun getSnsRecurringOrderSheetFromAsset(): SnsRecurringOrderSheet? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "SnsCTATextData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.scheduleAndSaveInfo?.snsRecurringOrderSheet
    }

    private fun getNextSnSRecurringOrderDateTextFromAsset(): String? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "SnsCTATextData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.scheduleAndSaveInfo?.nextSnSRecurringOrder?.title
    }

    private fun getSnsSubscriptionConfirmedSheetFromAsset(): SnsSubscriptionConfirmedSheet? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "SnsCTATextData.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.scheduleAndSaveInfo?.snsSubscriptionConfirmedSheet
    }

    /**
     * Returns the nested v1 object, or null when the asset lacks it.
     */
    private fun getReferralProgramFromAsset(): ReferralProgramObj? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "ReferralProgram.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.referralProgram?.v1
    }

    private fun getCustomCakeFromAsset(): CustomCakeObj? {
        val gson = Gson()
        val appConfigResponse = gson.fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext,
                "CustomCake.json"
            ), AppConfigurationResponse::class.java
        )
        return appConfigResponse.customCake?.v1
    }

    companion object {
        /**
         * Log tag used for the debug line in returnResult and in the init logging.
         */
        private const val TAG = "HandleAppUpdate"
    }
}
