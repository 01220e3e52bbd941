/*
 * Backs a bottom sheet for household membership flows: inviting a member, showing a sent, pending
 * or accepted invitation, and removing a member. The caller first fills the plain state fields
 * (names, ids, status, dataModel) and then calls initViewData with a ScreenType name. initViewData
 * records the screen, builds the header, message and button text through setUiModel into
 * householdMemberUiModelLiveData, toggles the three section-visibility LiveData values and sends a
 * screen-load analytics event. The invite, accept and remove/decline calls return LiveData
 * builders that wrap repository calls and raise isProgressBarShown. Most text and layout choices
 * branch on UtilFeatureFlagRetriever.isHHEnhancementEnabled().
 */
package com.gg.uma.feature.household.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.gg.uma.feature.household.model.HouseholdMemberBottomSheetUiModel
import com.gg.uma.feature.household.model.HouseholdMemberUiModel
import com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel
import com.gg.uma.feature.household.usecase.HouseHoldRefreshTokenUseCase
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isValidPhoneNumber
import java.util.concurrent.ConcurrentHashMap

/**
 * userPreferences may be null; every read of it falls back to an empty customer id, which changes
 * the "is this me" checks in getRemoveMemberDescriptionForActiveInactiveMembers and
 * getSnackBarMessage.
 */
class HouseholdMembersBottomSheetViewModel(
    private val userPreferences: UserPreferences? = null,
    private val profileRepository: ProfileRepository,
    private val houseHoldRefreshTokenUseCase: HouseHoldRefreshTokenUseCase
) : BaseViewModel() {

    /**
     * Read only by the isNotFirstPendingInvitation getter, so it must be set before any text that
     * depends on that getter is built.
     */
    var isFirstPendingHHInvitation = false

    var isNotFirstPendingInvitation: Boolean = false
        /**
         * Computed on every read: true only when the enhancement flag is on, this is not the first
         * pending invitation, and screenName equals VIEW_INVITATION. Because it reads screenName,
         * it stays false until initViewData has stored that screen.
         */
        @Bindable get() =
            with(UtilFeatureFlagRetriever) {
                isHHEnhancementEnabled() &&
                    !isFirstPendingHHInvitation &&
                    screenName == ScreenType.VIEW_INVITATION.toString()
            }
        set(value) {
            field = value
            notifyPropertyChanged(BR.notFirstPendingInvitation)
        }

    /**
     * True when remove member is triggered directly rather than through the swipe flow
     */
    var isFromWithoutSwipe = false
    var isDeclineApiCalled = false
    var isDeclineApiSuccess = false
    /**
     * Appended after the view-invite text by getViewInviteFormattedString; the setter notifies
     * bindings only when the value actually changes.
     */
    var invitationExpDate: String = ""
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.invitationExpDate)
            }
        }

    /**
     * Builds this view model with non-null preferences; any other requested class throws
     * IllegalArgumentException.
     */
    class HouseholdMembersBottomSheetViewModelFactory(
        private val userPreferences: UserPreferences,
        private val profileRepository: ProfileRepository,
        private val houseHoldRefreshTokenUseCase: HouseHoldRefreshTokenUseCase
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when {
                // isAssignableFrom also accepts a request for a supertype of this class, such as
                // ViewModel itself.
                modelClass.isAssignableFrom(HouseholdMembersBottomSheetViewModel::class.java) -> {
                    HouseholdMembersBottomSheetViewModel(userPreferences, profileRepository, houseHoldRefreshTokenUseCase)
                }
                else -> {
                    throw IllegalArgumentException("Not found the view model:$modelClass")
                }
            } as T
    }

    /**
     * Uses the with-name template only when an invitee name exists and is not the generic "member"
     * string, compared ignoring case. memberNameFromInvitation is passed as the format argument in
     * both cases, so the without-name template simply ignores it.
     */
    val invitationAcceptMessage: String
        @Bindable get() =
            BannerUtils.getString(
                if (!isEmptyInviteeName && !memberNameFromInvitation.equals(BannerUtils.getString(R.string.member), true))
                    R.string.family_accept_invite_name_text
                else
                    R.string.family_accept_invite_without_name_text,
                memberNameFromInvitation
            )

    /**
     * Replaces the model that the name length limits and the invite button state are read from.
     */
    fun updateInviteHouseholdMemberUiModel(inviteHouseholdMemberUiModel: InviteHouseholdMemberUiModel) {
        inviteNewHouseholdMemberUiModelLiveData.value = inviteHouseholdMemberUiModel
    }

    /**
     * Set to true at the start of every API builder below; the setter notifies only on a real
     * change, so repeated true assignments cost nothing.
     */
    var isProgressBarShown: Boolean = false
        @Bindable get() = field
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.progressBarShown)
            }
        }

    var screenName: String = ""
    /**
     * screenName is assigned before any branch because the isNotFirstPendingInvitation getter and
     * setUiModel's dividerVisibility both read it while the UI model is built. A screenType that
     * matches no ScreenType name changes nothing except screenName.
     */
    fun initViewData(screenType: String) {
        screenName = screenType
        when {
            // Reads dataModel.firstName and dataModel.expiryDate, so dataModel must be assigned
            // before this screen is requested.
            screenType == ScreenType.INVITE_SENT.toString() -> {
                setUiModel(
                    header = BannerUtils.getString(R.string.household_member_invite_sent),
                    message =
                        String.format(
                            BannerUtils.getString(R.string.household_member_invite_sent_message),
                            dataModel.firstName,
                            dataModel.expiryDate
                        ),
                    showHorizontalMargin = true,
                    reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    btnText = BannerUtils.getString(com.dornerel.andztp.R.string.close)
                )
                inviteNewHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = false
                // With the flag off, this visibility is not touched and keeps whatever value it
                // had before.
                if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                    inviteAcceptedHouseholdMemberUIVisibility.value = true
                }
                callTrackState(
                    "invite-sent",
                    "cta:account:family-members:family-invite|button|send-invite"
                )
            }
            // Starts with the save button disabled; enableOrDisableInviteButton turns it on once
            // input passes validation.
            screenType == ScreenType.ADD_HOUSEHOLD_MEMBER.toString() -> {
                val bannerName = BannerUtils.getBannerName()
                setUiModel(
                    header = BannerUtils.getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) R.string.add_household_family_profile_header else R.string.add_household_member_header),
                    message =
                        String.format(
                            BannerUtils.getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) R.string.add_household_member_redesign_message else R.string.add_household_member_message),
                            BannerUtils.getBannerInProperFormat(bannerName)
                        ),
                    reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    btnText = if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) BannerUtils.getString(R.string.add_household_member_button_message) else "",
                    isSaveBtnEnabled = false
                )
                // A fresh invite model clears any earlier input and resets the length limits used
                // by handleNameValidations to that model's values.
                updateInviteHouseholdMemberUiModel(InviteHouseholdMemberUiModel())
                inviteNewHouseholdMemberUIVisibility.value = true
                viewInviteNewHouseholdMemberUIVisibility.value = false
                if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                    inviteAcceptedHouseholdMemberUIVisibility.value = true
                }
                callTrackState(
                    "family-invite",
                    "cta:account:family-members|button|invite-new-member"
                )
            }
            // The message and its content description come from separate methods. With the flag
            // on, both append invitationExpDate when isNotFirstPendingInvitation is true, so
            // invitationExpDate and isFirstPendingHHInvitation should be set first.
            screenType == ScreenType.VIEW_INVITATION.toString() -> {
                setUiModel(
                    header = getViewInviteHeader(),
                    message = getViewInviteDescription(),
                    msgContentDesc = getViewInviteContentDescription(),
                    showHorizontalMargin = true,
                    reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled()
                )
                inviteNewHouseholdMemberUIVisibility.value = false
                inviteAcceptedHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = true
                callTrackState(
                    "invited",
                    "cta:account:family-members|linkclick|view-invite"
                )
            }
            screenType == ScreenType.INVITE_ACCEPTED.toString() -> {
                setUiModel(
                    header = getInviteAcceptedHeader(),
                    message = getInviteAcceptedDescription(),
                    msgContentDesc =
                        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                            // Same text as getInviteAcceptedDescription builds in its flag-on
                            // branch: the placeholder replaces the name when isEmptyInviteeName is
                            // true.
                            String.format(
                                BannerUtils.getString(R.string.family_invite_accepted_subHeader),
                                if (isEmptyInviteeName) {
                                    BannerUtils.getString(R.string.family_invite_desc_placeholder)
                                } else {
                                    memberNameFromInvitation
                                }
                            )
                        } else {
                            String.format(
                                BannerUtils.getString(R.string.invite_accepted_family_sub_txt_content_desc),
                                memberNameFromInvitation
                            )
                        },
                    showHorizontalMargin = true,
                    reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    btnText = BannerUtils.getString(if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) R.string.family_invite_accepted_button_text else com.dornerel.andztp.R.string.close)
                )
                // The setter's main effect is notifying bindings; the getter recomputes from the
                // section visibility and the redesign flag.
                shouldShowOldViewInviteUI = false
                inviteNewHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = false
                if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                    inviteAcceptedHouseholdMemberUIVisibility.value = true
                    isNotFirstPendingInvitation = false
                }
                callTrackState(
                    "family-joined",
                    "cta:account:family-members:invited|button|accept"
                )
            }
            // The message depends on the status field, so status, firstName and
            // houseHoldCustomerId must be set before this screen is shown.
            screenType == ScreenType.REMOVE_HOUSEHOLD_MEMBER.toString() -> {
                setUiModel(
                    header = getRemoveMemberHeader(),
                    message = getRemoveMemberDescription(status),
                    reDesign = UtilFeatureFlagRetriever.isHHEnhancementEnabled(),
                    btnText = BannerUtils.getString(R.string.household_remove_member)
                )
                inviteNewHouseholdMemberUIVisibility.value = false
                viewInviteNewHouseholdMemberUIVisibility.value = false
                inviteAcceptedHouseholdMemberUIVisibility.value = false
                // Both paths report the same page and differ only in the nav value, chosen by how
                // the removal started.
                if (isFromWithoutSwipe) {
                    callTrackState(
                        "remove-member",
                        "cta:account:family-members|button|remove-selected-member"
                    )
                } else {
                    callTrackState(
                        "remove-member",
                        "cta:account:family-members|icon|swipe-left-to-delete"
                    )
                }
            }
        }
    }

    fun getRemoveMemberHeader(): String {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            BannerUtils.getString(R.string.removing_yourself_header)
        } else {
            BannerUtils.getString(R.string.household_remove_member)
        }
    }

    /**
     * Chooses by status. Empty or inactive status gives the active/inactive text. An invite-sent
     * status puts firstName into both placeholders; for example, firstName "Ann" fills both slots
     * with "Ann". Any other status gives an empty message.
     */
    fun getRemoveMemberDescription(status: String): String {
        return when {
            status.isEmpty() || status == BannerUtils.getString(R.string.text_inactive) ->
                getRemoveMemberDescriptionForActiveInactiveMembers()
            status == BannerUtils.getString(R.string.household_member_invite_sent) -> {
                String.format(
                    BannerUtils.getString(R.string.household_invite_sent_remove_member),
                    firstName,
                    firstName
                )
            }
            else -> ""
        }
    }

    /**
     * Compares the member's id with the signed-in user's id. With no preferences the current id is
     * "", so an empty houseHoldCustomerId is treated as the user removing themselves.
     */
    private fun getRemoveMemberDescriptionForActiveInactiveMembers(): String {
        val custId = userPreferences?.getSafeCustUuID() ?: ""
        return when {
            houseHoldCustomerId == custId ->
                BannerUtils.getString(
                    if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
                        R.string.removing_yourself_description
                    } else {
                        R.string.household_member_remove_member
                    }
                )
            UtilFeatureFlagRetriever.isHHEnhancementEnabled() ->
                String.format(BannerUtils.getString(R.string.hh_inactive_remove_member_desc), firstName, firstName)
            else ->
                String.format(BannerUtils.getString(R.string.household_inactive_remove_member), firstName, firstName)
        }
    }

    /**
     * Under the flag, the header uses the invitee's name unless it equals the generic "member"
     * string (ignoring case), in which case a without-name text replaces it.
     */
    fun getViewInviteHeader(): String {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            String.format(
                BannerUtils.getString(R.string.family_invite_with_name_header),
                if (memberNameFromInvitation.equals(
                        BannerUtils.getString(R.string.member),
                        true
                    )
                ) {
                    BannerUtils.getString(R.string.household_invitation_without_name_text)
                } else {
                    memberNameFromInvitation
                }
            )
        } else {
            BannerUtils.getString(R.string.title_your_invited_to_family_txt)
        }
    }

    /**
     * Mirrors getViewInviteDescription but uses a separate content-description template when the
     * flag is off; with the flag on, both build identical text.
     */
    private fun getViewInviteContentDescription(): String {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            String.format(
                BannerUtils.getString(R.string.family_invite_with_name_subHeader),
                if (isEmptyInviteeName) {
                    BannerUtils.getString(R.string.family_invite_desc_placeholder)
                } else {
                    memberNameFromInvitation
                }
            ).getViewInviteFormattedString()
        } else {
            String.format(BannerUtils.getString(R.string.view_invited_to_family_sub_txt_content_desc), memberNameFromInvitation)
        }
    }

    fun getViewInviteDescription(): String {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            String.format(
                BannerUtils.getString(R.string.family_invite_with_name_subHeader),
                if (isEmptyInviteeName) {
                    BannerUtils.getString(R.string.family_invite_desc_placeholder)
                } else {
                    memberNameFromInvitation
                }
            ).getViewInviteFormattedString()
        } else {
            String.format(BannerUtils.getString(R.string.view_invited_to_family_sub_txt), memberNameFromInvitation)
        }
    }

    /**
     * Joins with one space. For example, "You are invited" with invitationExpDate "D" gives "You
     * are invited D", and when isNotFirstPendingInvitation is false the text is returned
     * unchanged.
     */
    private fun String.getViewInviteFormattedString() = if (isNotFirstPendingInvitation) "$this $invitationExpDate" else this

    fun getInviteAcceptedHeader(): String {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            BannerUtils.getString(R.string.family_invite_accepted_header)
        } else {
            BannerUtils.getString(R.string.title_your_have_joined_family_txt)
        }
    }

    fun getInviteAcceptedDescription(): String {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            String.format(
                BannerUtils.getString(R.string.family_invite_accepted_subHeader),
                if (isEmptyInviteeName) {
                    BannerUtils.getString(R.string.family_invite_desc_placeholder)
                } else {
                    memberNameFromInvitation
                }
            )
        } else {
            String.format(BannerUtils.getString(R.string.invite_accepted_family_sub_txt), memberNameFromInvitation)
        }
    }

    /**
     * msgContentDesc defaults to message, so screens without a separate accessibility text read
     * out the visible message. dividerVisibility is derived from screenName rather than passed in,
     * so it is correct only after initViewData has set the screen.
     */
    fun setUiModel(
        header: String = "",
        message: String = "",
        msgContentDesc: String = message,
        showHorizontalMargin: Boolean = false,
        reDesign: Boolean = false,
        btnText: String = "",
        isSaveBtnEnabled: Boolean = true
    ) {
        // The save-button state is set on the model before it is posted, so observers never see it
        // with the default state.
        updateUiModel(
            HouseholdMemberBottomSheetUiModel(
                headerText = header,
                messageText = message,
                contentDescMessage = msgContentDesc,
                showMargin = showHorizontalMargin,
                reDesign = reDesign,
                buttontext = btnText,
                dividerVisibility = UtilFeatureFlagRetriever.isHHEnhancementEnabled() && screenName == ScreenType.INVITE_SENT.toString()
            ).apply { isSaveBtnEnabled().set(isSaveBtnEnabled) }
        )
    }

    private fun updateUiModel(uiData: HouseholdMemberBottomSheetUiModel) {
        householdMemberUiModelLiveData.value = uiData
    }

    /**
     * initViewData compares against toString() of these constants, so callers must pass the exact
     * constant names.
     */
    enum class ScreenType {
        INVITE_SENT,
        ADD_HOUSEHOLD_MEMBER,
        REMOVE_HOUSEHOLD_MEMBER,
        VIEW_INVITATION,
        INVITE_ACCEPTED,
    }
    /**
     * Holds the current sheet content; getters such as shouldShowOldViewInviteUI and
     * shouldShowReDesignFooter read its latest value, which is null until setUiModel has run once.
     */
    var householdMemberUiModelLiveData = MutableLiveData<HouseholdMemberBottomSheetUiModel>()

    /**
     * Supplies the name and expiry date for the INVITE_SENT message.
     */
    var dataModel: HouseholdMemberUiModel = HouseholdMemberUiModel()

    /**
     * firstName, the ids, status and the invitation name fields are plain state the caller fills
     * before initViewData or the API builders run; they are not observable.
     */
    var firstName = ""
    var houseHoldCustomerId = ""
    var houseHoldId = ""
    var status = ""
    var memberNameFromInvitation = ""
    var invitationId = ""
    var isEmptyInviteeName = false
    var isMemberRemoved = false
    /**
     * These three visibility values start false and are set only by initViewData;
     * reDesignInviteFlow and shouldShowReDesignFooter read them.
     */
    var inviteAcceptedHouseholdMemberUIVisibility = MutableLiveData(false)
    var inviteNewHouseholdMemberUIVisibility = MutableLiveData(false)
    var viewInviteNewHouseholdMemberUIVisibility = MutableLiveData(false)

    var inviteNewHouseholdMemberUiModelLiveData = MutableLiveData<InviteHouseholdMemberUiModel>()
    /**
     * Returns null until initViewData for ADD_HOUSEHOLD_MEMBER or
     * updateInviteHouseholdMemberUiModel has set a model.
     */
    fun getInviteHouseholdMemberUiModel() = inviteNewHouseholdMemberUiModelLiveData.value

    /**
     * Here the first Pair element means "valid", which is the opposite of handleNameValidations.
     * The checks run in order: blank input, then phone validation delegated to isValidPhoneNumber,
     * then email format.
     */
    fun handleEmailOrPhoneValidations(
        emailOrPhone: String,
        isPhoneNumber: Boolean
    ) = when {
        emailOrPhone.isBlank() -> Pair(false, BannerUtils.getString(R.string.empty_email_or_phone_error_message))
        isPhoneNumber -> emailOrPhone.isValidPhoneNumber()
        !isPhoneNumber && !StringUtils.isValidEmail(emailOrPhone) -> Pair(false, BannerUtils.getString(com.dornerel.andztp.R.string.email_error))
        else -> Pair(true, "")
    }

    /**
     * Here the first Pair element means "has error", and the second holds the message, or "" when
     * there is none. Checks run in order: blank, length, special characters, so only the first
     * failure is reported.
     */
    fun handleNameValidations(
        name: String,
        isFirstName: Boolean
    ) = when {
        name.isBlank() -> {
            if (isFirstName) {
                Pair(true, BannerUtils.getString(com.dornerel.andztp.R.string.first_name_blank_error))
            } else {
                Pair(true, BannerUtils.getString(com.dornerel.andztp.R.string.last_name_blank_error))
            }
        }
        // The minimum 2 and the same maximum are passed as format arguments, so the message shows
        // the limits that were actually applied; the maximum falls back to 30 when no model is set
        // or it yields null.
        lengthNameValidation(name, isFirstName) ->
            if (isFirstName) {
                createResponse(
                    true,
                    R.string.new_shopper_info_first_name_length_error,
                    2,
                    getInviteHouseholdMemberUiModel()?.maxFirstNameLength ?: 30
                )
            } else {
                createResponse(
                    true,
                    R.string.new_shopper_info_last_name_length_error,
                    2,
                    getInviteHouseholdMemberUiModel()?.maxLastNameLength ?: 30
                )
            }
        // Reached only for names of valid length, so this message never hides a length error.
        Util.newSpecialCharactersValidation(name) -> createResponse(true, R.string.shopper_info_new_name_char_num_error)
        else -> Pair(false, "")
    }

    /**
     * Uses the same limits as the error message built in handleNameValidations, so the check and
     * the text always agree.
     */
    private fun lengthNameValidation(
        name: String,
        isFirstName: Boolean
    ) =
        if (isFirstName) {
            lengthCheck(
                name,
                2,
                getInviteHouseholdMemberUiModel()?.maxFirstNameLength ?: 30
            )
        } else {
            lengthCheck(
                name,
                2,
                getInviteHouseholdMemberUiModel()?.maxLastNameLength ?: 30
            )
        }

    /**
     * Both bounds are inclusive, and the length is measured after trimming: " Al " has length 2
     * and passes, "A" fails, and a 31-character name fails against the default maximum of 30.
     */
    private fun lengthCheck(
        name: String,
        minNameLength: Int,
        maxNameLength: Int
    ) = name.trim().length < minNameLength || name.trim().length > maxNameLength

    /**
     * params are spread into the string resource as format arguments.
     */
    private fun createResponse(
        isError: Boolean,
        stringMessage: Int,
        vararg params: Any
    ): Pair<Boolean, String> =
        Pair(isError, BannerUtils.getString(stringMessage, *params))

    /**
     * Always updates the invite form's button; the sheet's own button is updated only on the
     * redesigned ADD_HOUSEHOLD_MEMBER screen, where setUiModel started it disabled.
     */
    fun enableOrDisableInviteButton(value: Boolean) {
        inviteNewHouseholdMemberUiModelLiveData.value?.saveButtonEnabled?.set(value)
        if (UtilFeatureFlagRetriever.isHHEnhancementEnabled() && screenName == ScreenType.ADD_HOUSEHOLD_MEMBER.toString()) {
            householdMemberUiModelLiveData.value?.isSaveBtnEnabled()?.set(value)
        }
    }

    /**
     * The block runs only while the returned LiveData is observed. Input that StringUtils
     * recognises as a phone number is trimmed and stripped of formatting before sending; an email
     * is sent as typed.
     */
    fun callSendInviteApi() =
        liveData<DataWrapper<FamilyMembersDetailsResponse?>> {
            isProgressBarShown = true
            inviteNewHouseholdMemberUiModelLiveData.value?.let { value ->
                val emailOrPhone =
                    if (StringUtils.isPhoneNumber(value.emailOrPhone)) {
                        StringUtils.removePhoneNumberFormatting(value.emailOrPhone.trim())
                    } else {
                        value.emailOrPhone
                    }
                val response = profileRepository.callSendInviteApi(houseHoldId, emailOrPhone)
                emit(response)
            }
        }

    /**
     * isRemoveMember defaults to false, so a call with no argument goes down the repository's
     * decline path, using the stored household and invitation ids.
     */
    fun removeOrDeclineHouseholdMember(isRemoveMember: Boolean = false) =
        liveData<DataWrapper<Any?>> {
            isProgressBarShown = true
            val response =
                profileRepository.removeOrDeclineHouseholdMember(
                    houseHoldCustomerId = houseHoldCustomerId,
                    houseHoldId = houseHoldId,
                    invitationId = invitationId,
                    isRemoveMember = isRemoveMember
                )
            emit(response)
        }

    /**
     * On a successful accept with the refresh flag on, the token refresh finishes before the
     * result is emitted, so observers react only after the new token is in place.
     */
    fun callAcceptInviteApi() =
        liveData<DataWrapper<FamilyMembersDetailsResponse?>> {
            isProgressBarShown = true
            val response = profileRepository.callAcceptInviteApi(invitationId)

            if (response.isSuccess() && UtilFeatureFlagRetriever.isHHOktaRefreshEnabled()) {
                houseHoldRefreshTokenUseCase.getAccessToken(true)
            }
            emit(response)
        }

    /**
     * Uses the same own-id comparison as the removal description: removing yourself gets the self
     * message, and anyone else gets the admin message with firstName.
     */
    fun getSnackBarMessage(): String {
        val custId = userPreferences?.getSafeCustUuID() ?: ""
        return if (houseHoldCustomerId == custId) {
            BannerUtils.getString(R.string.household_member_delete_member_msg)
        } else {
            String.format(BannerUtils.getString(R.string.household_member_admin_delete_member_msg), firstName)
        }
    }

    var shouldShowOldViewInviteUI = false
        /**
         * True only when the view-invite section is visible and the current UI model explicitly
         * has reDesign false; a null model gives false.
         */
        @Bindable get() = viewInviteNewHouseholdMemberUIVisibility.value == true && householdMemberUiModelLiveData.value?.reDesign == false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldShowOldViewInviteUI)
        }

    /**
     * Each screen event reports the fixed path shop/account/family-members plus subsection3, with
     * the action always "screenLoad" and the supplied nav value.
     */
    fun callTrackState(
        subsection3: String,
        nav: String
    ) {
        AdobeAnalytics.trackStateWithMap(
            PagePath("shop", "account", "family-members", subsection3),
            ConcurrentHashMap<String, Any>().apply {
                put("sf.action", "screenLoad")
                put("sf.nav", nav)
            }
        )
    }

    /**
     * Builds the text a caller can store in invitationExpDate; the template follows the
     * enhancement flag.
     */
    fun getFormattedInviteExpiryString(expiryDate: String): String {
        return if (UtilFeatureFlagRetriever.isHHEnhancementEnabled()) {
            String.format(BannerUtils.getString(R.string.family_invite_with_expiry), expiryDate)
        } else {
            String.format(BannerUtils.getString(R.string.txt_invite_expire_date), expiryDate)
        }
    }

    /**
     * Requires the flag and at least one visible invite section; a null visibility value counts as
     * hidden.
     */
    fun reDesignInviteFlow() =
        UtilFeatureFlagRetriever.isHHEnhancementEnabled() && (
            viewInviteNewHouseholdMemberUIVisibility.value == true || inviteAcceptedHouseholdMemberUIVisibility.value == true ||
                inviteNewHouseholdMemberUIVisibility.value == true
        )

    /*
     * The redesigned footer is shown when the ui model is redesigned and either:
     * 1. its bottom sheet button is visible, or
     * 2. one of the invite sections is visible.
     */
    fun shouldShowReDesignFooter() =
        householdMemberUiModelLiveData.value?.reDesign == true &&
            (
                householdMemberUiModelLiveData.value?.householdMemberBottomSheetButtonVisibility == true ||
                    viewInviteNewHouseholdMemberUIVisibility.value == true || inviteAcceptedHouseholdMemberUIVisibility.value == true ||
                    inviteNewHouseholdMemberUIVisibility.value == true
            )
}
