/*
 * ViewModel for a progressive-profiling consent screen that asks the user to opt in to marketing
 * by email or by SMS. The bindable getters choose their strings from isEmailProgressiveProfile,
 * the points-allocation feature flag and companion flags on the base fragment. The preferences
 * flow runs in order: getNewCommunicationPreferences posts the fetched response,
 * handlePreferencesList fills selectedPreference, otherOfferPreference and globalPreferencesDefId,
 * getUpdateRequestObj turns them into a request, and updateOptInChoice sends it.
 * getUpdateRequestObj returns null until handlePreferencesList has found matching preferences.
 */
package com.gg.uma.feature.progressiveprofiling.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.OptChoiceRequest
import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.request.UpdatedPreferences
import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.isEmailVerificationFlow
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment.Companion.launchPointsAllocationBottomSheet
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the preference objects between list handling and request building, so one instance must
 * see both calls.
 */
class PPEmailRewardsViewModel(
        private val mCommunicationPrefRepository: CommunicationPrefRepository,
        private val userPreferences: UserPreferences
) : BaseViewModel() {

    /**
     * Another OFFERS entry, not the one titled "Offers & Promotions"; only its email choice is
     * ever sent, and only in the email flow.
     */
    var otherOfferPreference: NewPreferences? = null
    /**
     * The OFFERS entry whose display name matches "Offers & Promotions", ignoring case; its
     * choices are changed in place when a request is built.
     */
    var selectedPreference: NewPreferences? = null

    val linkedEmail = ObservableField<String>()
    val loggedPhoneNumber = ObservableField<String>()
    val communicationPrefsLiveData = MutableLiveData<NewCommunicationPrefResponse>()
    /**
     * Chooses between the email and SMS variants everywhere; most checks use == true, so a null
     * value acts like SMS.
     */
    var isEmailProgressiveProfile: ObservableField<Boolean> = ObservableField(false)
    /**
     * Written only by the two setContentDesc methods, which switch it between collapsed and
     * expanded wording.
     */
    var contentDescForMarketCommunicationCheckboxDescTxt: ObservableField<String> = ObservableField("")
    /**
     * Stays empty until a PROMOTIONAL preference is found, and is then sent as is in the global
     * entry of the request.
     */
    var globalPreferencesDefId: String = ""
    /**
     * Only affects the save button label.
     */
    var isAccountOptimizationSignUpFlow: ObservableField<Boolean> = ObservableField(false)

    @Bindable
    fun getMarketCommunicationCheckboxTitle(): String {

        // The points-allocation case wins over the email/SMS switch, and inside it the wording
        // follows isEmailVerificationFlow rather than isEmailProgressiveProfile.
        return if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && launchPointsAllocationBottomSheet)
            BannerUtils.getString(if (isEmailVerificationFlow) R.string.elevated_user_email_checkbox_message else R.string.elevated_user_phone_checkbox_message)
        else if (isEmailProgressiveProfile.get() == true)
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_title)
        else
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_title)
    }

    @Bindable
    fun getMarketCommunicationCheckboxDesc(): String {
        // Uses the same condition as the title getter through showPointsAllocationText, so title
        // and description switch together.
        return if (showPointsAllocationText)
            BannerUtils.getString(R.string.elevated_user_email_sub_consent)
        else if (isEmailProgressiveProfile.get() == true)
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_content)
        else
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_content)
    }

    @Bindable
    fun getMarketCommunicationCheckboxSubText(): String {
        return if (isEmailProgressiveProfile.get() == true)
            BannerUtils.getString(R.string.pp_email_market_communication_checkbox_sub_description)
        else
            BannerUtils.getString(R.string.pp_sms_market_communication_checkbox_sub_description)
    }

    @Bindable
    fun getProgressiveDescriptionText(): String {
        return if (isEmailProgressiveProfile.get() == true)
            // The inner getString fills email_rewards_txt with a header word: the email header in
            // the email flow, the number header otherwise.
            String.format(
                    BannerUtils.getString(
                            R.string.email_rewards_txt,
                            BannerUtils.getString(R.string.email_header)
                    )
            )
        else String.format(
                BannerUtils.getString(
                        R.string.email_rewards_txt,
                        BannerUtils.getString(R.string.number_header)
                )
        )
    }

    @Bindable
    fun getSignUpFlowDescText(): String {
        return if (isEmailProgressiveProfile.get() == true)
            // Same pattern as the rewards text, but the SMS branch uses sign_up_number instead of
            // number_header.
            String.format(
                    BannerUtils.getString(
                            R.string.sign_up_desc_text,
                            BannerUtils.getString(R.string.email_header)
                    )
            )
        else String.format(
                BannerUtils.getString(
                        R.string.sign_up_desc_text,
                        BannerUtils.getString(R.string.sign_up_number)
                )
        )
    }

    /**
     * Computed on every read from the live flag and companion value, so a change takes effect at
     * the next binding refresh.
     */
    @get:Bindable
    val showPointsAllocationText: Boolean
        get() = (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && launchPointsAllocationBottomSheet)

    /**
     * Compares with == false, so a null email flag gives false here, even though the other getters
     * treat null as SMS.
     */
    @Bindable
    fun isMobilePointsAllocationFlow() =
            showPointsAllocationText && isEmailProgressiveProfile.get() == false

    @Bindable
    fun getPointsAllocationSubTitle() =
            if(showPointsAllocationText)
                BannerUtils.getString(if(isEmailVerificationFlow) R.string.pp_rewards_points_email_subtitle else R.string.pp_rewards_points_mobile_subtitle)
            else ""

    @Bindable
    fun getSaveButtonText(): String {
        // Order of precedence: points allocation gives "save", then the account-optimization
        // sign-up gives "save and continue", else the close label.
        return if (showPointsAllocationText)
            BannerUtils.getString(com.dornerel.andztp.R.string.save)
        else if (isAccountOptimizationSignUpFlow.get() == true)
            BannerUtils.getString(R.string.save_and_continue)
        else
            BannerUtils.getString(R.string.push_error_close)
    }

    fun getNewCommunicationPreferences() {
        // The block runs on an IO thread, so the result is delivered with postValue; setValue
        // would throw off the main thread.
        viewModelScope.launch(Dispatchers.IO){
            val result = withContext(Dispatchers.IO) {
                // A missing customer id is sent as an empty string instead of skipping the fetch.
                val safeCustUuID = userPreferences.getSafeCustUuID() ?: ""
                mCommunicationPrefRepository.fetchNewCommunicationPreferences(safeCustUuID)
            }
            communicationPrefsLiveData.postValue(result.data)
        }
    }

    /**
     * An empty list leaves all three fields as they were, and so does a list without matching
     * entries. Example: OFFERS entries [A "Offers & Promotions", B "Email deals"] set
     * selectedPreference to A and otherOfferPreference to B.
     */
    fun handlePreferencesList(preferences: List<NewPreferences>) {
        if (preferences.isNotEmpty()) {
            // The subcategory match is case-sensitive, and only the first PROMOTIONAL entry
            // supplies the global id.
            val accountsAndOffersCategory =
                    preferences.filter { it.subCategory.equals("PROMOTIONAL") }
            if (accountsAndOffersCategory.isNotEmpty()) {
                globalPreferencesDefId = accountsAndOffersCategory[0].preferenceDefId ?: ""
            }
            val preferencesListWithSubCategory =
                    preferences.filter { it.subCategory.equals("OFFERS") }
            val tempList = preferencesListWithSubCategory.filter {
                it.displayName.equals(
                        "Offers & Promotions",
                        true
                )
            }
            if (tempList.isNotEmpty()) {
                selectedPreference = tempList[0]
            }

            // If no entry was titled "Offers & Promotions", selectedPreference stays null, nothing
            // equals it, and the first OFFERS entry becomes otherOfferPreference.
            val otherList = preferencesListWithSubCategory.filter { it != selectedPreference }
            if (otherList.isNotEmpty()) {
                otherOfferPreference = otherList[0]
            }

        }
    }

    /**
     * The same resource strings are compared with stored choice values in
     * checkIfAllChannelsOfOffersAreOptOut, so that check depends on them matching the values the
     * service returns.
     */
    fun getOptInStatus(checked: Boolean): String {
        return if (checked) BannerUtils.getString(R.string.opt_in) else BannerUtils.getString(R.string.opt_out)
    }

    /**
     * Email flow: the selected preference's email choices plus the other preference's first email
     * choice. SMS flow: every non-email choice of the selected preference. The request holds a
     * global entry, then the selected entry, then the other entry in the email flow only.
     */
    fun getUpdateRequestObj(isOptInChecked: Boolean): PreferencesRequest? {
        val optInStatus = getOptInStatus(isOptInChecked)
        val requestList = selectedPreference?.optChoices?.filter {
            if (isEmailProgressiveProfile.get() == true)
                it.channel.equals(
                        "email",
                        true
                )
            else
                !it.channel.equals("email", true)
        }?.toMutableList()
        if (isEmailProgressiveProfile.get() == true) {
            otherOfferPreference?.optChoices?.filter { it.channel.equals("email", true) }
                ?.let {
                    if (it.isNotEmpty())
                        // Appended after the selected preference's choices, so index 1 below
                        // points at it only when the selected preference added exactly one email
                        // choice.
                        requestList?.add(it[0])
                }
        }
        // The copies are taken before the choices are changed in place below, so oldChoice in the
        // request keeps the previously stored value.
        val clonedUpdatedPreferenceList = requestList?.map { it.copy() }
        if (clonedUpdatedPreferenceList.isNullOrEmpty().not()) {
            val updatePreferencesList = arrayListOf<UpdatedPreferences>()
            // Finds the live choice object with the first request entry's channel and overwrites
            // it, so the all-opt-out check below sees the new value.
            val optChoiceForSelectedOfferPreference =
                    selectedPreference?.optChoices?.first { it.channel == clonedUpdatedPreferenceList?.get(
                            0
                    )?.channel }
            optChoiceForSelectedOfferPreference?.choice = optInStatus
            if (isEmailProgressiveProfile.get() == true) {
                val otherOfferPreferenceChoice =
                        otherOfferPreference?.optChoices?.first { it.channel == clonedUpdatedPreferenceList?.get(
                                1
                        )?.channel }
                // Updates the other preference's live email choice the same way, keeping both
                // preferences consistent for the global check.
                otherOfferPreferenceChoice?.choice = optInStatus
            }

            // Check if individual channel of Accounts & Opportunities should be "opt_in" for global Opt "opt_in",
            // if all the individual channels are "opt_out" then it should be "opt_out" for global opt.
            val choiceInStringForGlobalOpt = getOptInStatus(
                    isOptInChecked || !checkIfAllChannelsOfOffersAreOptOut()
            )
            // The global entry carries only a choice, with no channel or old value. Example: email
            // flow, box unchecked, both email choices now opt_out, but the selected preference's
            // SMS choice is still opt_in; the check returns false, so the global choice stays
            // opt_in.
            val updatedPreferencesList =
                    arrayListOf(OptChoiceRequest(choice = choiceInStringForGlobalOpt))

            // Update Accounts and Opportunities in global preferences
            updatePreferencesList.add(
                    UpdatedPreferences(
                            globalPreferencesDefId,
                            updatedPreferencesList
                    )
            )

            // Update the chosen channel in Offers and Promotions category
            updatePreferencesList.add(
                    UpdatedPreferences(selectedPreference?.preferenceDefId,
                            arrayListOf(
                                    OptChoiceRequest(
                                            channel = clonedUpdatedPreferenceList?.get(
                                                    0
                                            )?.channel,
                                            oldChoice = clonedUpdatedPreferenceList?.get(
                                                    0
                                            )?.choice,
                                            choice = optInStatus
                                    )
                            )
                    )
            )

            // Update email in the other offers category
            if (isEmailProgressiveProfile.get() == true) {
                // Added only in the email flow, so the request has three entries there and two in
                // the SMS flow.
                updatePreferencesList.add(
                        UpdatedPreferences(
                                otherOfferPreference?.preferenceDefId,
                                arrayListOf(
                                        OptChoiceRequest(
                                                channel = clonedUpdatedPreferenceList?.get(
                                                        1
                                                )?.channel,
                                                oldChoice = clonedUpdatedPreferenceList?.get(
                                                        1
                                                )?.choice,
                                                choice = optInStatus
                                        )
                                )
                        )
                )
            }

            // Construct final request object
            return PreferencesRequest(userPreferences.getSafeCustUuID(), updatePreferencesList)
        }
        // Reached when no channel matched the flow or selectedPreference is null.
        return null
    }

    /**
     * Looks at every channel of both preferences, not only the flow's own channel, after
     * getUpdateRequestObj has applied its in-place changes. Null preferences count as having no
     * opt-ins, so with neither set this returns true.
     */
    fun checkIfAllChannelsOfOffersAreOptOut(): Boolean {
        val individualChannelOfOffersSelectedPref =
                selectedPreference?.optChoices?.filter { it.choice == getOptInStatus(true) }
        val individualChannelOfOffersOtherPagePref =
                otherOfferPreference?.optChoices?.filter { it.choice == getOptInStatus(true) }
        return individualChannelOfOffersSelectedPref.isNullOrEmpty() && individualChannelOfOffersOtherPagePref.isNullOrEmpty()
    }

    fun updateOptInChoice(updatePrefObj: PreferencesRequest?) {
        // A fresh MutableLiveData is handed in and the returned value is not kept, so this
        // ViewModel never observes the update result.
        mCommunicationPrefRepository.updateNewPreferences(MutableLiveData(), updatePrefObj) as MutableLiveData<*>
    }

    /**
     * Always true; it exposes a fixed flag to the binding layout.
     */
    @get:Bindable
    val setClubInfoChanges: Boolean
        get() = true

    /**
     * Ignores modelClass and always builds this ViewModel, using an unchecked cast to the
     * requested type.
     */
    class Factory(
            private val communicationPrefRepository: CommunicationPrefRepository,
            private var userPreferences: UserPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PPEmailRewardsViewModel(communicationPrefRepository, userPreferences) as T
        }
    }

    fun setContentDescForCollapsedLearnMore() {
        // Collapsed state: the content description pairs the "collapsed" state word with the
        // "expand" action. The points-allocation text has no state words and is the same in both
        // methods.
        if (showPointsAllocationText) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(BannerUtils.getString(R.string.elevated_user_email_sub_consent))
        } else if (isEmailProgressiveProfile.get() == true) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                    BannerUtils.getString(
                            R.string.pp_email_market_communication_checkbox_content_desc,
                            BannerUtils.getString(R.string.collapsed),
                            BannerUtils.getString(com.dornerel.andztp.R.string.expand)
                    )
            )
        } else {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                    BannerUtils.getString(
                            R.string.pp_sms_market_communication_checkbox_content_desc,
                            BannerUtils.getString(R.string.collapsed),
                            BannerUtils.getString(com.dornerel.andztp.R.string.expand)
                    )
            )
        }
    }

    /**
     * Mirror of the collapsed method: it pairs "expanded" with the "collapse" action, and the
     * layout must call the matching method on each toggle.
     */
    fun setContentDescForExpandedLearnMore() {
        if (showPointsAllocationText) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                BannerUtils.getString(
                    R.string.elevated_user_email_sub_consent
                )
            )
        } else if (isEmailProgressiveProfile.get() == true) {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                    BannerUtils.getString(
                            R.string.pp_email_market_communication_checkbox_content_desc,
                            BannerUtils.getString(R.string.expanded),
                            BannerUtils.getString(R.string.collapse)
                    )
            )
        } else {
            contentDescForMarketCommunicationCheckboxDescTxt.set(
                    BannerUtils.getString(
                            R.string.pp_sms_market_communication_checkbox_content_desc,
                            BannerUtils.getString(R.string.expanded),
                            BannerUtils.getString(R.string.collapse)
                    )
            )
        }
    }
}
