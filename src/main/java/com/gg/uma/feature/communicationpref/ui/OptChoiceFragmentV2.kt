/*
 * Shows the opt-in choices of one communication preference as a list and turns each toggle into a
 * save request to the view model. Arguments read in onCreate fill the view model before the view
 * is bound. onViewCreated then wires the adapter and observers for save results, navigation and
 * the personal-info redirect. Feature flags decide whether a toggle becomes a push-notification
 * info request or an opt-in update request. Any successful save sets patchApiUpdated, which
 * onBackPressed reports to the parent screen in the member-tab flow.
 */
package com.gg.uma.feature.communicationpref.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.extension.gainAccessibilityFocus
import com.gg.uma.feature.communicationpref.adapter.OptChoicePreferencesAdapterV2
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesResultKeys
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.OptChoicePreferencesV2Binding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OptChoiceFragmentV2 : BaseFragment(R.layout.opt_choice_preferences_v2),
    OptChoicePreferencesAdapterV2.ItemSelected, DeeplinkProtocol {
    /**
     * Set in onViewCreated and cleared in onDestroyView; every read uses ?. so access outside that
     * window does nothing.
     */
    private var binding: OptChoicePreferencesV2Binding? = null
    private lateinit var mViewModel: NewCommunicationPreferencesViewModel
    /**
     * Read from arguments; when true, back press pops the parent container instead of using the
     * default handling.
     */
    private var isFromBehavioral = false
    /**
     * Set true by any successful save observer and never reset here, so one save is enough for
     * onBackPressed to report a change.
     */
    private var patchApiUpdated = false
    /**
     * Clears the loading flag for every result, failures included; only a success resets the
     * contextual preference data.
     */
    private val optInChangeObserver = Observer<DataWrapper<Any>> {
        mViewModel._isApiLoading.value = false
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            if (Util.isFromMemberTabV2()) {
                patchApiUpdated = true
            }
            ContextualTouchPointWrapper.resetContextualPreferenceData(
                mViewModel.selectedPreference,
                mViewModel.modifiedChannel
            )
        }
    }
    /**
     * Fixed section name reported through DeeplinkProtocol.
     */
    override fun getPushSection(): String = "magicalPush"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block, because mViewModel is lateinit and the block writes
        // into it.
        init()
        arguments?.let {
            // Safe cast, so a missing or differently typed entry leaves selectedPreference null.
            mViewModel.selectedPreference = it.getSerializable(PREF_DATA) as? NewPreferences
            // Plain cast to a non-null type, so callers must pass OTHER_PREF_DATA as a
            // NewPreferences; otherwise this line throws.
            mViewModel.otherOfferPreference =
                it.getSerializable(OTHER_PREF_DATA) as NewPreferences
            mViewModel.subscribeToCommunications.preferenceDefId =
                it.getString(GLOBAL_OTP_PREF_ID, "")
            isFromBehavioral = it.getBoolean(IS_FROM_BEHAVIORAL_FLOW, false)
        }
    }

    /**
     * Builds the view model only when a context is attached, which is the case during onCreate.
     */
    private fun init() {
        context?.let {
            mViewModel = ViewModelProvider(
                this,
                NewCommunicationPreferencesViewModel.Factory(
                    CommunicationPrefRepository(),
                    UserPreferences(it)
                )
            )[NewCommunicationPreferencesViewModel::class.java]
        }
    }

    /**
     * Each time the fragment is shown again after a hide, re-reads push state, contact number and
     * SMS text; onResume refreshes only push state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mViewModel.updatePushNotification()
            mViewModel.updateContactNumber()
            mViewModel.updateSmsText()
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.updatePushNotification()
        // Analytics are sent only in the member-tab flow.
        if (Util.isFromMemberTabV2()) {
            analyticCall()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the layout already inflated from the id passed to BaseFragment.
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = mViewModel
            it.fragment = this
            // With no item animator, rebinding a toggled row skips the default change animation.
            it.rvPreferences.itemAnimator = null
            it.rvPreferences.adapter =
                OptChoicePreferencesAdapterV2(this, mViewModel.selectedPreference)
        }
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicates.
        mViewModel.optInChangeLiveData.observe(viewLifecycleOwner, optInChangeObserver)
        mViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner,
            screenNavigationHandler(view)
        )
        // In the member-tab flow the parent is told through a fragment result before this screen
        // pops; otherwise the host must be a MainActivity.
        mViewModel.isNavigateToPersonalInfo.observe(viewLifecycleOwner) {
            if (it) {
                if (Util.isFromMemberTabV2()) {
                    requireActivity().supportFragmentManager.setFragmentResult(
                        ProfileAndPreferencesResultKeys.REQUEST_KEY,
                        bundleOf(ProfileAndPreferencesResultKeys.FOR_COMM_PREF_INFO_KEY to true)
                    )
                    (parentFragment as? BaseContainerFragment)?.popBackStack()
                } else {
                    (requireActivity() as MainActivity).launchAccountFragment()
                }
            }
        }
        focusToBackButton()
        // Push info is loaded if either push flag is on.
        if (UtilFeatureFlagRetriever.isDecoupleGroceryPushNotificationsEnabled()
            || UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()
        ) {
            observePushNotificationData()
            mViewModel.selectedPreference?.displayName?.also {
                setCurrentlyVisiblePageName(it)
            }
            mViewModel.getPushInfo()
        }

        // Matches the routing in onItemClicked, which sends patch requests only when this flag is
        // on.
        if(UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()){
            mViewModel.patchApiResponseLiveData.observe(viewLifecycleOwner) {
                mViewModel._isApiLoading.value = false
                it?.let { dataWrapper ->
                    if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                        patchApiUpdated = true
                        ContextualTouchPointWrapper.resetContextualPreferenceData(
                            mViewModel.selectedPreference, mViewModel.modifiedChannel
                        )
                    }
                }
            }
        }
    }

    // Navigates from the given view to the screen requested by the view model
    private fun screenNavigationHandler(view: View) = Observer<ScreenNavigation> {
        Navigation.findNavController(view).navigate(it.screenNavigationAction, it.extraData)
    }

    override fun onItemClicked(
        checked: Boolean,
        optChoice: OptChoices,
        preference: NewPreferences?,
        modifiedChannelType: String
    ) {
        // Unchecking clears the channel; for example, checked=false with "SMS" stores "", while
        // checked=true stores "SMS".
        mViewModel.modifiedChannel = if (!checked) "" else modifiedChannelType
        // Set before the request; the matching result observer sets it back to false.
        mViewModel._isApiLoading.value = true
        if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
            val pushRequest = mViewModel.getPushNotificationInfoRequest(checked, optChoice, preference)
            if (pushRequest != null) {
                // Cleared before the update so the view model treats this as a save rather than a
                // fetch.
                mViewModel.isGetPushPrefInfo = false
                mViewModel.updatePushNotificationInfo(pushRequest, isNotFromPushToggle = true)
            }
        } else {
            val updateRequest = mViewModel.getUpdateRequestObj(checked, optChoice, preference)
            if (updateRequest != null) {
                mViewModel.updateOptInChoice(updateRequest)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Reports a change only when it happened in the member-tab flow.
        if (Util.isFromMemberTabV2() && patchApiUpdated) {
            requireActivity().supportFragmentManager.setFragmentResult(
                ProfileAndPreferencesResultKeys.REQUEST_KEY,
                bundleOf(ProfileAndPreferencesResultKeys.COMM_PREF_INFO_KEY to true)
            )
        }
        // Returning true tells the caller that the back press was handled here.
        return if (isFromBehavioral) {
            (parentFragment as? BaseContainerFragment)?.popBackStack()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Picks the screen and nav string from subCategory; for example, "ORDERS" gives
     * "cta:account:communication-preferences:order|accordian|order-updates". Other subcategories,
     * or a null preference, send nothing.
     */
    private fun analyticCall() {
        val dataMap = HashMap<DataKeys, Any?>()
        if (mViewModel.selectedPreference?.subCategory == "ORDERS") {
            dataMap[DataKeys.NAV] = String.format(
                "cta:account:communication-preferences:%s|accordian|%s", "order", "order-updates"
            )
            AnalyticsReporter.trackState(AnalyticsScreen.ORDER_UPDATES, dataMap)
        } else if (mViewModel.selectedPreference?.subCategory == "OFFERS") {
            // Within OFFERS, the FDBK_SRVY type is tracked as feedback and surveys, and every
            // other type as offers and promotions.
            if (mViewModel.selectedPreference?.type == "FDBK_SRVY") {
                dataMap[DataKeys.NAV] = String.format(
                    "cta:account:communication-preferences:%s|accordian|%s",
                    "marketing", "feedback-and-surveys"
                )
                AnalyticsReporter.trackState(AnalyticsScreen.FEEDBACK_SURVEY, dataMap)
            } else {
                dataMap[DataKeys.NAV] = String.format(
                    "cta:account:communication-preferences:%s|accordian|%s",
                    "marketing", "offers-and-promotions"
                )
                AnalyticsReporter.trackState(AnalyticsScreen.OFFERS_PROMOTIONS, dataMap)
            }
        }
    }

    private fun focusToBackButton() {
        if (Utils.isAccessibilityEnabled(context)) {
            // Dispatchers.Main posts the block instead of running it inline, so focus is requested
            // after onViewCreated returns.
            this.lifecycleScope.launch(Dispatchers.Main) {
                binding?.backBtn?.let { backView ->
                    backView.requestFocus()
                    backView.gainAccessibilityFocus()
                }
            }
        }
    }

    private fun observePushNotificationData() {
        // On success, marks a change and stores the returned data; on failure, restores push state
        // from local preferences. The progress flag is cleared for every emission, null included.
        mViewModel.pushPreferenceLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    patchApiUpdated = true
                    it.data?.let { data -> mViewModel.savePushNotificationInfo(
                        data,
                        isPatchAPIFromOptChoiceFragment = true
                    ) }
                } else {
                    mViewModel.updatePushStateFromLocalPreference()
                }
            }
            mViewModel.isProgressBarShowing = false
        }
    }

    /**
     * Argument bundle keys read in onCreate.
     */
    companion object {
        const val PREF_DATA = "PREF_DATA"
        const val OTHER_PREF_DATA = "OTHER_PREF_DATA"
        const val GLOBAL_OTP_PREF_ID = "GLOBAL_OTP_PREF_ID"
        const val IS_FROM_BEHAVIORAL_FLOW = "IS_FROM_BEHAVIORAL"
    }
}
