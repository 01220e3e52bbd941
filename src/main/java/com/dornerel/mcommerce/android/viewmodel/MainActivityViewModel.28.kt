package com.dornerel.mcommerce.android.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.usecase.InAppMarketingUseCaseImpl
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.oktamfa.model.FeatureFlgModel
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.profile.SelfMergeAccount
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.Locale

class MainActivityViewModel :
    BaseObservableViewModel(),
    SSOViewModel,
    MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager,
    DftaAnalytics {

    val userPreferences: UserPreferences
    private val loginPreferences: LoginPreferences
    private val deliveryTypePreferences: DeliveryTypePreferences
    private val oneTimePreferences: OneTimePreferences

    private val inAppMarketingUseCaseImpl: InAppMarketingUseCaseImpl
    private val notificationPreferenceLiveData: MutableLiveData<Boolean>
    private val _isSelfMergeSavedOnUpgrade: SingleLiveEvent<Boolean>

    private var buildListMapData: Map<String, BuildListEntity>? = null
    private var myListSyncMapData: Map<String, MyListSyncEntity>? = null

    @Bindable
    fun isToDisplayComposePC(): Boolean {
        return isGridPCRedesignFFEnabled()
    }

    /**
     * Only ever sets the value to true. Otherwise the current value is left unchanged, including
     * on a fresh install.
     */
    fun checkAndUpdatePushNotificationPreference() {
        // If a push notification setting is enabled and it's not a fresh install, flag the notification preference
        if ((UtilFeatureFlagRetriever.isDecoupleGroceryPushNotificationsEnabled() ||
                UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) && !oneTimePreferences.isFreshInstalled) {
            notificationPreferenceLiveData.value = true
        }
    }

    fun getProductListDataInfoPCcarousel(productList: List<ProductModel>): SnapshotStateList<ProductModel> {
        // Refreshes at most one cache per call: the build list is fetched only when the sync map
        // already has entries and the build map is null or empty.
        if (myListSyncMapData.isNullOrEmpty()) {
            fetchMyListSyncProductListFromDB()
        } else if (buildListMapData.isNullOrEmpty()) {
            fetchBuildList()
        }
        // The products are copied into a new ArrayList before parsing, so the caller's list is not
        // handed to parseModel directly.
        return parseModel(ArrayList(productList)).toMutableStateList()
    }

    fun resetInStoreFulfillmentPreference() {
        // Reset the selected delivery preference type
        if (UtilFeatureFlagRetriever.isInStoreFulfillmentPreferenceSignInResetEnabled()) {
            deliveryTypePreferences.selectedDeliveryPreferenceType = -1
        }
    }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job {
        // Runs on the IO dispatcher. The Job is returned so the caller can cancel or join the
        // load.
        return doInIo { getCriteoAdRepo().onAdsLoaded(onLoadBeaconsList) }
    }

    fun getZipCodeForFulfillmentMisMatch(isFulfillmentMisMatch: Boolean): String {
        // Falls back to "" when there is neither a mismatch nor a divestiture-store zip launch.
        return if (isFulfillmentMisMatch || Util.launchZipCodeForDivestitureStore()) getZipCode() else ""
    }

    private var showMergeAccountCompletedPrompt: Boolean = false

    private var adobeGridProductExp: String? = null

    fun isLoginLessCheckInEnable() = UtilFeatureFlagRetriever.isDugArrivalLoginLessCheckIn() && !loginPreferences.isLoggedIn

    fun fetchInAppMarketingData() {
        // With the year-end review flag on, no in-app marketing request is made.
        if (UtilFeatureFlagRetriever.isp13nYearEndReviewEnabled()) {
            return
        }
        doInIo {
            val result = inAppMarketingUseCaseImpl.fetchInAppMarketing(getZipCode())
            when (result) {
                is ApiNetworkResult.Success -> {
                    val inAppMessages = result.response?.inAppMessages
                    // Null messages post nothing, and results other than Success or Error are
                    // ignored.
                    inAppMessages?.let { messages ->
                        inAppMarketingResponse.postValue(
                            InAppMarketingDataMapper().transformInAppMarketingMessagesToStickyBannerUiModel(
                                messages
                            )
                        )
                    }
                }
                is ApiNetworkResult.Error -> {
                    LogAdapter.error(
                        CoroutineScope::class.java.simpleName,
                        "fetchInAppMarketingData:Error Code" + result.statusCode + " || Message:" + result.errorMsg,
                        true
                    )
                }
                else -> {}
            }
        }
    }

    fun getElevatedUserABTestValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            mboxName = ABTestingHelper.PrefetchLocation.PREFETCH_ELEVATED_FIRST_TIME_USER.campaignId,
            defaultContent = "",
            isPrefetch = true,
            callBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // A response of another type, or a null value, stores "", so the preference is
                    // never null.
                    userPreferences.elevatedUserMboxValue =
                        (responseV2 as? ABTestingResponseV2.PrefetchElevatedUserFlow)?.abTestValue
                            ?: ""
                }
            }
        )
    }

    fun saveSelfMergeAccountData(selfMerge: SelfMergeAccount) {
        userPreferences.isMultiAccounts = selfMerge.multiAccounts == true
        userPreferences.isEligibleForMerge = selfMerge.eligibleForMerge == true
        userPreferences.mergeRequestStatusValue = selfMerge.status
        userPreferences.isMergeAccountPrompt = selfMerge.prompt == true
        // This is true only when prompt and multiAccounts are both true. The "== true" checks
        // above turn a null field into false.
        userPreferences.shouldShowMergeAccountPrompt = selfMerge.prompt == true && selfMerge.multiAccounts == true

        // A completed merge shows the completed prompt when UserUtils allows it
        showMergeAccountCompletedPrompt = selfMerge.status.equals(
            "COMPLETED",
            true
        ) && UserUtils.showMergeAccountCompletedPrompt(Settings.GetSingltone().appContext)

        // Only true is posted. When neither prompt applies, observers get no event at all.
        if (userPreferences.shouldShowMergeAccountPrompt || showMergeAccountCompletedPrompt) {
            _isSelfMergeSavedOnUpgrade.postValue(true)
        }
    }

    @JvmField
    var shouldHideIsmDialogScreen = false
    fun hideIsmDialogScreen(hide: Boolean = true) {
        // With the flag off or ismState false, the field keeps its current value. The default
        // argument hides the dialog.
        if (UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && userPreferences.ismState) {
            shouldHideIsmDialogScreen = hide
        }
    }

    fun saveAccountInfoCheckData(
        emailVerificationPrompt: Boolean? = false,
        phoneVerificationPrompt: Boolean? = false
    ) {
        // Null arguments count as false, so the prompt is requested when either verification flag
        // is true.
        userPreferences.setShouldShowAccountInfoCheckPrompt(
            emailVerificationPrompt == true || phoneVerificationPrompt == true
        )
    }

    fun isMultiListExpBorCEnabled(): Boolean {
        return listNewFoundationEOTValue == Constants.NewShoppingListFoundationUiExperience.EXP_B || listNewFoundationEOTValue == Constants.NewShoppingListFoundationUiExperience.EXP_C
    }


    fun setFeatureFlagConfigForANDAuth() {
        OktaMfaDataHelper.setFeatureFlagConfig(
            FeatureFlgModel(UtilFeatureFlagRetriever.isCaptureNonMfaKeyEnabled(),
                UtilFeatureFlagRetriever.isNetworkErrorTrackingAIEnabled(),
                UtilFeatureFlagRetriever.isVeracodeHashingIncreasedIterationEnabled()))
    }

    fun triggerAdobeNotificationForGridPC() {
        // Sends the notification only when the redesign flag is on and a grid experience value is
        // present.
        if (isGridPCRedesignFFEnabled() && adobeGridProductExp.isNotNullOrEmpty()) {
            ABTestingHelper.performAdobeTargetNotification(
                listOf(ABTestingHelper.PrefetchLocation.PREFETCH_GRID_CARD_REDESIGN.campaignId)
            )
        }
    }

    fun performAdobeTargetNotification(mboxes: List<String>) {
        ABTestingHelper.performAdobeTargetNotification(mboxes)
    }

    fun updateMultiListExperimentConstants() {
        var multiListFoundationAbTestValue: String? = userPreferences.multiListFoundationAbTestValue
        // A flag that is off, or a null or empty stored value, falls to variant "a" with B/C
        // disabled.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && multiListFoundationAbTestValue != null && multiListFoundationAbTestValue.isNotNullOrEmpty()) {
            // Both sides are lowercased with Locale.ROOT, so the match ignores case and does not
            // depend on the device locale. A stored value that differs from
            // R.string.mbox_content_b only in case still selects variant "b".
            multiListFoundationAbTestValue = multiListFoundationAbTestValue.lowercase(Locale.ROOT)
            if (multiListFoundationAbTestValue == getString(R.string.mbox_content_a).lowercase(Locale.ROOT)) {
                Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = false
                Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "a"
            } else if (multiListFoundationAbTestValue == getString(R.string.mbox_content_b).lowercase(
                    Locale.ROOT
                )
            ) {
                Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = true
                Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "b"
            } else if (multiListFoundationAbTestValue == getString(R.string.mbox_content_c).lowercase(
                    Locale.ROOT
                )
            ) {
                Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = true
                Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "c"
            }
        } else {
            Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED = false
            Constants.MULTI_LIST_SELECTED_EXPERIMENT_VARIANT = "a"
        }
    }
}
