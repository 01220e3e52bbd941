/*
 * Shows the account profile-and-preferences screen. It binds a layout to
 * ProfileAndPreferencesViewModel and fills three RecyclerViews with NewMemberAdapter from view
 * model LiveData, then starts the view model's API calls. Profile, address and
 * communication-preference results come back through observers that record each call's APIState.
 * On failure they close the matching expanded card and offer a retry dialog that reloads only that
 * service. User taps arrive as integer ids on navigationLiveData and open destinations, child
 * fragments, webviews or bottom sheets; editing screens report back through a fragment result
 * under REQUEST_KEY, which triggers targeted reloads. A bonus-path argument blocks screen touch
 * and opens the communication-preference card until preferences load, then launches the offers
 * screen.
 */
package com.gg.uma.feature.newmember.ui

import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.constants.Constants.Partner
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.gg.uma.feature.communicationpref.response.convertToNewPreferencesResponse
import com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment
import com.gg.uma.feature.dietarypreferences.DietaryPreferencesUtils
import com.gg.uma.feature.dietarypreferences.repository.DietaryPreferencesRepository
import com.gg.uma.feature.myaccount.utils.DividerItemDecorator
import com.gg.uma.feature.newmember.adapter.NewMemberAdapter
import com.gg.uma.feature.newmember.model.DietaryBottomSheetModel
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel
import com.gg.uma.feature.newmember.utils.APIState
import com.gg.uma.feature.newmember.utils.ProfileApiCall
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.Util
import com.gg.uma.util.extensions.getPackageInfoCompat
import com.dornerel.coreui.customviews.UMASectionExpandableView
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProfileAndPreferencesBinding
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.AccountEmailEditFragment
import com.dornerel.mcommerce.android.ui.EditContactPhoneNumberFragment
import com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PhoneNumberUsedInStoreFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands the layout id and the banner title to BaseFragment; as a DeeplinkProtocol it supplies its
 * push section through getPushSection.
 */
class ProfileAndPreferencesFragment : BaseFragment(
    R.layout.fragment_profile_and_preferences,
    BannerUtils.getString(R.string.profile_and_preferences_title)
), DeeplinkProtocol {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if read
     * outside that window, so any code that can run after onDestroyView must not touch binding.
     */
    private var _binding: FragmentProfileAndPreferencesBinding? = null
    private val binding get() = _binding!!

    /**
     * Activity-scoped view model, so it is the same instance MainActivity and its other fragments
     * get; lazy so requireActivity is only called on first use, after the fragment is attached.
     */
    private val mainActivityViewModel by lazy {
        ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }

    /**
     * The viewModels delegate runs this factory once, on first access, and keeps the instance
     * across configuration changes, so the context given to UserPreferences is the one present at
     * that first access.
     */
    val viewModel: ProfileAndPreferencesViewModel by viewModels {
        ProfileAndPreferencesViewModel.Factory(
            UserPreferences(context),
            AddressBookRepository(),
            DeliveryTypePreferences(Settings.GetSingltone().appContext),
            ProfileRepository(),
            CommunicationPrefRepository(),
            DietaryPreferencesRepository()
        )
    }
    /**
     * Taken from the "IsBehavioralAccountSettingNavigation" argument and passed as
     * IS_FROM_BEHAVIORAL on every opt-choice screen launch; it stays false when no arguments were
     * given.
     */
    private var isLaunchOfferPromotions: Boolean = false
    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentProfileAndPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets the layout's data-binding expressions observe view
        // model LiveData only while the view is alive.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            profileViewModel = viewModel
            // Only the legal/help list gets a divider; if the context is null or the drawable
            // can't be loaded, the chain yields null and no decoration is added.
            context?.let {
                ContextCompat.getDrawable(it, R.drawable.divider_line)?.let { drawable ->
                    DividerItemDecorator(
                        drawable
                    )
                }
            }?.let {
                legalHelpRecyclerView.addItemDecoration(it)
            }

            Util.setAccessibilityForUIElements(backBtn, 100)
        }

        // Arguments are read before the observers and openCommPreferenceCard run, because those
        // read isBonusPath and isCommPrefDeepLink. A missing key reads as false through
        // getBoolean's default, and "== true" also turns a null result into false.
        if (arguments != null) {
            isLaunchOfferPromotions = arguments?.getBoolean("IsBehavioralAccountSettingNavigation", false) == true
            viewModel.isBonusPath.set(arguments?.getBoolean(ARG_BONUS_PATH) == true)
            viewModel.isCommPrefDeepLink
                .set(arguments?.getBoolean(FOR_COMM_PREF_DEEPLINK) == true)
        }

        // Setup runs in this order: footer, navigation observer, click listeners, data observers,
        // then the view model's API calls and the screen-load analytics state;
        // openCommPreferenceCard runs last, after the arguments have set isBonusPath.
        initFooterView()
        setNavigationObservers()
        setListeners()
        setObservers()
        viewModel.initiateAPICalls()
        callTrackState()

        // Only under this feature flag: starts the inherited landing observation with the activity
        // view model and attaches an observer that ignores its values, so that LiveData has an
        // active observer while the view is started.
        if (UtilFeatureFlagRetriever.isAccountOptimizationSigninSignupEnabled()) {
            observeAdobeTargetCallForLanding(mainActivityViewModel)
            mainActivityViewModel.adobeTargetNewLandingRetrieveLiveData.observe(
                viewLifecycleOwner
            ) { }
        }
        openCommPreferenceCard()
    }

    /**
     * Every observer here is bound to viewLifecycleOwner, so all are removed when the view is
     * destroyed and attached again on the next onViewCreated.
     */
    private fun setObservers() {
        viewModel.fetchAddressLiveData.observe(viewLifecycleOwner, mAddressObserver)
        viewModel.fullProfileLiveData.observe(viewLifecycleOwner, profileObserver)
        viewModel.dietPrefApiStatusLiveData.observe(viewLifecycleOwner, dietPrefApiStatusObserver)
        // Communication preferences arrive on two streams: this one carries the response itself,
        // and the next wraps it in a DataWrapper whose preferences are converted first. On success
        // the COMMUNICATION_PREFERENCE call is marked completed, the list is rebuilt, the bonus
        // path is finished, and a comm-pref deep link expands card index 2; a null value counts as
        // failure.
        viewModel.communicationPrefsLiveData.observe(viewLifecycleOwner) { preferenceResponse ->
            if (preferenceResponse != null) {
                serviceDone(ProfileApiCall.COMMUNICATION_PREFERENCE)
                viewModel.handlePreferencesList(preferenceResponse.preferences)
                launchAccountFromBonusPatch()
                if (viewModel.isCommPrefDeepLink.get() == true) {
                    expandCard(2)
                }
            } else {
                handlePrefFailureResponse()
            }
        }

        // Unlike the stream above, a non-null wrapper runs the deep-link expansion whatever its
        // status, even right after the failure handling; only a null wrapper skips it.
        viewModel.preferenceWithPushChannelLiveData.observe(viewLifecycleOwner) { preferenceResponse ->
            if (preferenceResponse != null) {
                if (preferenceResponse.status == STATUS.SUCCESS) {
                    serviceDone(ProfileApiCall.COMMUNICATION_PREFERENCE)
                    viewModel.handlePreferencesList(preferenceResponse.data?.preferences?.convertToNewPreferencesResponse())
                    launchAccountFromBonusPatch()
                } else
                    handlePrefFailureResponse()
                if (viewModel.isCommPrefDeepLink.get() == true) {
                    expandCard(2)
                }
            } else
                handlePrefFailureResponse()
        }

        // Patch results refresh the preference list only on SUCCESS; other statuses and null
        // values leave the current list as it is.
        viewModel.patchApiResponseLiveData.observe(viewLifecycleOwner) { patchApiResponse ->
            if (patchApiResponse != null) {
                if (patchApiResponse.status == STATUS.SUCCESS) {
                    viewModel.handlePreferencesList(patchApiResponse.data?.preferences?.convertToNewPreferencesResponse())
                }
            }
        }

        // Registered on the activity's fragment manager, so results posted there under REQUEST_KEY
        // reach this screen while its view exists. The when takes the first flag that is true, so
        // a bundle carrying several flags acts only on the first in this order: personal info,
        // address, pickup address, comm pref, for-comm-pref. Absent keys read as false.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            viewLifecycleOwner
        ) { _, bundle ->
            when {
                // removeService comes before each refetch, the same pairing handleTryAgain uses
                // for retries. The same result bundle is handed on to
                // callCommunicationPreferencesApi and to the points-allocation check.
                bundle.getBoolean(PERSONAL_INFO_KEY) -> {
                    viewModel.removeService(ProfileApiCall.PROFILE)
                    viewModel.fetchFullProfile()
                    viewModel.updateProfileUI()
                    viewModel.callCommunicationPreferencesApi(bundle)
                    launchAllocationPointsBottomSheet(bundle)
                }

                bundle.getBoolean(ADDRESS_INFO_KEY) -> {
                    viewModel.removeService(ProfileApiCall.ADDRESS)
                    viewModel.getAddress()
                    viewModel.updateProfileUI()
                    viewModel.updatePointsAllocationUI()
                }

                // A pickup address change reloads only the profile; the profileObserver then
                // records the outcome.
                bundle.getBoolean(PICKUP_ADDRESS_INFO_KEY) -> {
                    viewModel.removeService(ProfileApiCall.PROFILE)
                    viewModel.fetchFullProfile()
                }

                bundle.getBoolean(COMM_PREF_INFO_KEY) -> {
                    viewModel.removeService(ProfileApiCall.COMMUNICATION_PREFERENCE)
                    viewModel.getNewCommunicationPreferences()
                    viewModel.updateProfileUI()
                }

                // No service is reloaded here; the view model only rechecks the comm-pref card and
                // refreshes the profile UI.
                bundle.getBoolean(FOR_COMM_PREF_INFO_KEY) -> {
                    viewModel.checkForCommPrefCard()
                    viewModel.updateProfileUI()
                }
            }
        }

        viewModel.optInChangeLiveData.observe(viewLifecycleOwner, optInChangeObserver)

        // Each emitted value is a card index, handled like the observers' failure path: 0 profile,
        // 1 address, 2 communication preferences.
        viewModel.itemIndexLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        viewModel.analyticCallLiveData.observe(viewLifecycleOwner, analyticCallObserver)

        // Without this flag the dietary bottom-sheet stream has no observer here, so its emissions
        // open nothing.
        if (UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled()) {
            viewModel.dietaryBottomSheetLivedata.observe(
                viewLifecycleOwner,
                dietaryBottomSheetObserver()
            )
        }
    }

    /**
     * Only a FAILED status shows a dialog; its retry button runs the model's own tryAgainClick, so
     * each dietary service decides what to repeat, and the other button just dismisses.
     */
    private val dietPrefApiStatusObserver =
        Observer<DietaryPreferencesUtils.DietaryPrefServiceErrorModel> {
            if (it.res.status == STATUS.FAILED) {
                displayError(
                    getString(R.string.service_problem_title), it.res.message,
                    DialogInterface.OnClickListener { _, _ ->
                        it.tryAgainClick.invoke()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                    },
                    17
                )
            }
        }

    /**
     * Runs after preferences load successfully. On the bonus path it restores screen touch and
     * calls disableBonusPath, then opens the offers screen.
     */
    private fun launchAccountFromBonusPatch() {
        if (viewModel.isBonusPath.get() == true) {
            enableAllFieldsForUser()
            launchOffersAndPromotions()
        }
    }

    /**
     * Finds the card as a direct child view of the RecyclerView, and childCount counts only
     * attached rows; for example expandCard(2) acts when three or more rows are laid out and does
     * nothing with two. The row's first child is expanded if it is an expandable section, then the
     * click is forwarded to the view model with the third item of profileLiveData.
     */
    private fun expandCard(cardIndex: Int) {
        binding.expandableRecyclerView.also {
            if (it.childCount > cardIndex) {
                val cardLayout = it.getChildAt(cardIndex) as ViewGroup
                val cardsContent = cardLayout.getChildAt(0)
                (cardsContent as? UMASectionExpandableView)?.setExpanded(true)
                viewModel.onClick(
                    cardsContent,
                    viewModel.profileLiveData.value?.get(2) as ProfilePreferencesUiModel
                )
            }
        }
    }

    /**
     * A failed package lookup is only printed and leaves packageInfo uninitialized, so the lazy
     * version becomes "". packageInfo is assigned before the footer text is built because version
     * caches its first result.
     */
    private fun initFooterView() {
        binding.signOutButton.visibility = View.VISIBLE
        binding.footerTextView.visibility = View.VISIBLE
        try {
            packageInfo =
                requireContext().packageManager.getPackageInfoCompat(requireContext().packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        binding.footerTextView.text = getLegalAndAppVersionOnFooter()
    }

    /**
     * Sign-out is delegated to the host MainActivity with an empty string. Back goes through the
     * dispatcher, so any registered back callbacks run before the default handling.
     */
    private fun setListeners() {
        binding.signOutButton.setOnClickListener(View.OnClickListener {
            (requireActivity() as MainActivity).onClickOfSignInSignOut("")
        })

        binding.backBtn.setOnClickListener(View.OnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })
    }

    /**
     * The visibility flag is set before super.onResume and cleared before super.onPause;
     * showErrorDialog checks it to avoid showing dialogs while paused. Each resume also reloads
     * student content and registers the list observers again.
     */
    override fun onResume() {
        viewModel.isProfileFragmentVisible = true
        super.onResume()
        viewModel.getSheerIdStudentContentValue()
        updateDataAndUI()
    }

    override fun onPause() {
        viewModel.isProfileFragmentVisible = false
        super.onPause()
    }

    /**
     * Each emission replaces the whole adapter with a new NewMemberAdapter instead of updating its
     * items; the view model is passed as the click handler, so taps reach it and come back through
     * navigationLiveData.
     */
    private fun updateDataAndUI() {
        viewModel.profileLiveData.observe(
            viewLifecycleOwner,
            Observer { data ->
                binding.expandableRecyclerView.adapter =
                    NewMemberAdapter(viewModel as OnClick<BaseUiModel>, data)
            })
        viewModel.programsLiveData.observe(
            viewLifecycleOwner
        ) { data ->
            binding.unexpandableRecyclerView.adapter =
                NewMemberAdapter(viewModel as OnClick<BaseUiModel>, data)
        }

        viewModel.legalHelpLiveData.observe(
            viewLifecycleOwner
        ) { data ->
            binding.legalHelpRecyclerView.adapter =
                NewMemberAdapter(viewModel as OnClick<BaseUiModel>, data)
        }
    }

    /**
     * Fills the banner_nav_bottom format string with four values in order: home title, app
     * version, current year and environment.
     */
    private fun getLegalAndAppVersionOnFooter(): String {
        return getString(
            R.string.banner_nav_bottom,
            this.requireContext().getString(R.string.title_home),
            version,
            com.dornerel.mcommerce.android.util.Utils.getCurrentYear(),
            environment
        )
    }

    private fun setNavigationObservers() {
        // Navigation ids emitted by the view model
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { id ->
            when (id) {
                // Each branch handles one id; ids with no branch do nothing.
                17 -> {
                    findNavController().navigate(R.id.action_newMemberFragment_to_fullNameFragment)
                }

                // Passes whether the user has no delivery address and the delivery zip code to the
                // address bottom sheet.
                15 -> {
                    val arguments = bundleOf(
                        "ARG_ADD_ADDRESS" to viewModel.isNoDeliveryAddress,
                        "ARG_ZIP_CODE" to viewModel.getDeliveryZipcode
                    )
                    findNavController()
                        .navigate(R.id.addressPreferenceBottomSheet, arguments)
                }

                // Navigates only when the app context is available, since the selected pickup
                // store number is read from DeliveryTypePreferences built on it.
                16 -> {
                    Settings.GetSingltone().appContext?.let {
                        val pickupArguments = bundleOf(
                            "ACCOUNT_ADD_ADDRESS_BOOK" to viewModel.getDugStoreZip,
                            "storeId" to DeliveryTypePreferences(it).selectedDugStoreNumber
                        )
                        findNavController().navigate(
                            R.id.addressPreferencePickUpBottomSheet, pickupArguments
                        )
                    }
                }

                // With the email-verification flag off, the plain email editor gets the current
                // address. With it on, the in-store phone/email screen opens in email mode with
                // the verified flag (null treated as false) and the points status. It gets the
                // email only if it is valid, otherwise "".
                18 -> {
                    val name: String
                    val fragment: Fragment
                    val bundle = Bundle()
                    if (!UtilFeatureFlagRetriever.isEmailFactorVerificationEnabled()) {
                        fragment = AccountEmailEditFragment()
                        name =
                            AccountEmailEditFragment::class.java.name
                        bundle.putString("SELECTED_EMAIL", viewModel.getEmailAddress())
                    } else {
                        fragment = PhoneNumberUsedInStoreFragment()
                        name =
                            PhoneNumberUsedInStoreFragment.TAG
                        bundle.putBoolean(
                            "IS_EMAIL_VERIFIED",
                            viewModel.isEmailVerified.get() ?: false
                        )
                        bundle.putBoolean(
                            "SHOW_POINTS_STATUS",
                            viewModel.isEnablePointsAllocationStatus
                        )
                        bundle.putBoolean("IS_EMAIL_FLOW", true)
                        if (com.dornerel.authenticator.util.StringUtils.isValidEmail(viewModel.getEmailAddress())) {
                            bundle.putString(
                                "SELECTED_EMAIL",
                                viewModel.getEmailAddress()
                            )
                        } else {
                            bundle.putString("SELECTED_EMAIL", "")
                        }
                    }
                    fragment.apply {
                        arguments = bundle
                    }
                    addFragmentWithAnimation(
                        fragment,
                        name,
                        "account",
                        FragmentAnimation.RIGHT
                    )
                }

                // The contact number is reduced to digits; the fragment gets arguments only when
                // that result is non-empty, so an empty number opens the editor with no arguments
                // at all.
                20 -> {
                    val contactFragment = EditContactPhoneNumberFragment()
                    val contactPhoneNumber =
                        StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.getContactNumber())
                    if (!TextUtils.isEmpty(contactPhoneNumber)) {
                        val bundle = Bundle()
                        bundle.putString("CONTACT_PHONE_NUMBER", contactPhoneNumber)
                        contactFragment.arguments = bundle
                    }
                    addFragmentWithAnimation(
                        contactFragment,
                        "accountContactEdit",
                        "account",
                        FragmentAnimation.RIGHT
                    )
                }

                // With the validate-new-number flag on, the in-store screen opens in phone mode
                // with a NAV string from the account subsections. For example, subsections "x" and
                // "y" give "cta:x:y|button|phone-number", and a null result is formatted as
                // "null". The old number is added in either mode only when non-empty.
                19 -> {
                    val oldPhoneNumber =
                        StringUtils.getNumbersOnlyFromPhoneNumber(viewModel.getPrimaryPhoneNumber())
                    val fragment: Fragment
                    val tag: String
                    val bundle = Bundle()
                    if (UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
                        val navText =
                            String.format(
                                "cta:%s|button|phone-number",
                                getAccountScreenSubsections()
                            )
                        bundle.putString("NAV", navText)
                        fragment = PhoneNumberUsedInStoreFragment()
                        tag = PhoneNumberUsedInStoreFragment.TAG
                        bundle.putBoolean(
                            "SHOW_POINTS_STATUS",
                            viewModel.isEnablePointsAllocationStatus
                        )
                        bundle.putBoolean(
                            "IS_PHONE_VERIFIED",
                            viewModel.isPhoneVerified.get() ?: false
                        )
                        bundle.putBoolean("IS_EMAIL_FLOW", false)
                    } else {
                        fragment = EditStorePhoneNumberFragment()
                        tag = EditStorePhoneNumberFragment::class.java.simpleName
                    }
                    if (!TextUtils.isEmpty(oldPhoneNumber)) {
                        bundle.putString(
                            "STORE_PHONE_NUMBER",
                            oldPhoneNumber
                        )
                    }
                    fragment.arguments = bundle
                    addFragmentWithAnimation(
                        fragment,
                        tag,
                        "account",
                        FragmentAnimation.RIGHT
                    )
                }

                // Opens the opt-choice screen for ORDER_UPDATES with that preference, its
                // counterpart from getOtherOfferPreference and the global opt-in id; nothing
                // happens when the preference isn't found.
                11 -> {
                    val currentPreference =
                        viewModel.getCurrentPreference("ORDER_UPDATES")
                    if (currentPreference != null) {
                        findNavController().navigate(R.id.optChoiceFragmentV2, Bundle().apply {
                            putSerializable(
                                "PREF_DATA",
                                currentPreference as Serializable
                            )
                            putSerializable(
                                "OTHER_PREF_DATA",
                                viewModel.getOtherOfferPreference(currentPreference) as Serializable
                            )
                            putSerializable(
                                "GLOBAL_OTP_PREF_ID",
                                viewModel.subscribeToCommunications.preferenceDefId as Serializable
                            )
                            putBoolean("IS_FROM_BEHAVIORAL", isLaunchOfferPromotions)
                        })
                    }
                }

                12 -> {
                    launchOffersAndPromotions()
                }

                // Same bundle shape as the ORDER_UPDATES branch, for the FDBK_SRVY preference.
                13 -> {
                    val currentPreference =
                        viewModel.getCurrentPreference("FDBK_SRVY")
                    if (currentPreference != null) {
                        findNavController().navigate(R.id.optChoiceFragmentV2, Bundle().apply {
                            putSerializable(
                                "PREF_DATA",
                                currentPreference as Serializable
                            )
                            putSerializable(
                                "OTHER_PREF_DATA",
                                viewModel.getOtherOfferPreference(currentPreference) as Serializable
                            )
                            putSerializable(
                                "GLOBAL_OTP_PREF_ID",
                                viewModel.subscribeToCommunications.preferenceDefId as Serializable
                            )
                            putBoolean("IS_FROM_BEHAVIORAL", isLaunchOfferPromotions)
                        })
                    }
                }

                // Developer settings are opened by the host activity, so this branch expects a
                // MainActivity host.
                10 -> {
                    (requireActivity() as MainActivity).onClickOfDeveloperSettings()
                }

                9 -> {
                    findNavController().navigate(R.id.accountDeletionFragment)
                }

                // The privacy policy URL and title come from string resources and open in the
                // in-app webview.
                26 -> {
                    navigateToWebview(getString(com.dornerel.andztp.R.string.privacy_policy_url), getString(R.string.privacy_policy_title))
                }

                6 -> {
                    findNavController().navigate(R.id.legalAndAboutFragment)
                }

                5 -> {
                    findNavController().navigate(R.id.inAppSettingsFragment)
                }

                7 -> {
                    findNavController().navigate(R.id.helpAndSupportFragment)
                }

                // The chatbot is launched through the context cast to MainActivity; the page-path
                // state with its nav string is tracked only when Util reports the member tab V2
                // entry.
                8 -> {
                    (context as MainActivity).launchChatBotMyAccountFragment()
                    if (Util.isFromMemberTabV2()) {
                        val achievementsAdobe =
                            PagePath(
                                "shop",
                                "account",
                                "chat"
                            )
                        val map = ConcurrentHashMap<String, Any>()
                        map["sf.nav"] = "cta:account:profile-and-preferences|accordian|need-help"
                        trackState(achievementsAdobe, map)
                    }
                }

                // Opens the pet webview, then tracks its page path only on the member tab V2
                // entry.
                4 -> {
                    navigateToWebview(AllWebviewUrl.getPetMobileWeb(), getString(R.string.my_account_pet_webview_title))
                    if (Util.isFromMemberTabV2()) {
                        val achievementsAdobe =
                            PagePath(
                                "shop",
                                "account",
                                "pet-program"
                            )
                        val map = ConcurrentHashMap<String, Any>()
                        map["sf.nav"] = "cta:account:profile-and-preferences|accordian|my-pets"
                        trackState(achievementsAdobe, map)
                    }
                }

                // Opens the student-discount partner webview with navigate set, tracking its page
                // path only on the member tab V2 entry.
                3 -> {
                    PartnerWebviewHelper.createPartnerWebview(
                        Partner.STUDENT_DISCOUNT,
                        navigate = true
                    )
                    if (Util.isFromMemberTabV2()) {
                        val achievementsAdobe =
                            PagePath(
                                "shop",
                                "account",
                                "discount-programs"
                            )
                        val map = ConcurrentHashMap<String, Any>()
                        map["sf.nav"] = "cta:account:profile-and-preferences|accordian|discount-programs"
                        trackState(achievementsAdobe, map)
                    }
                }

                // Analytics reads getToggleButtonInfo before setToggleButtonInfo runs, then the
                // subscription payload is updated from the new toggle info.
                14 -> {
                    trackToggleAction()
                    viewModel.setToggleButtonInfo()
                    viewModel.updateSubscriptionPayload()
                }

                // Every tap is counted and always navigates; the profile UI is refreshed only once
                // isMaxTapCountReached reports the limit for this id.
                27 -> {
                    viewModel.increaseTapCount(27)
                    if (viewModel.isMaxTapCountReached(27)) {
                        viewModel.updateProfileUI()
                    }
                    findNavController().navigate(R.id.referAndEarnFragment)
                }

                23 -> {
                    findNavController().navigate(
                        R.id.mergeAccountContainerFragment,
                        bundleOf(
                            "MERGE_ACCOUNT_BUNDLE_NAV" to
                                    "cta:account:profile-and-preferences|button|get-started"
                        )
                    )
                }

                // If the birthday text differs from the "add birthday" prompt, a birthday is on
                // file and only the info dialog shows. Otherwise the add-birthday sheet opens, and
                // its callbacks are observed with the sheet itself as lifecycle owner, so they
                // stop when it is destroyed.
                21 -> {
                    if (viewModel.getBirthDay() != getString(R.string.add_birthday_treat)) {
                        infoOnclick(
                            getString(R.string.txt_birthday_details),
                            getString(R.string.info_birthday_text), true
                        )
                    } else {
                        AddBirthdayBottomSheetDialogFragment.getInstance("FROM_ACCOUNT")
                            .apply {
                                sendApiSuccessCallback.observe(this) {
                                    sendApiSuccessObserver(this@ProfileAndPreferencesFragment)
                                }
                                showSorryWeMissedYouCallback.observe(this) {
                                    navigateToSorryWeMissedYouBottomSheetMsg()
                                }
                            }.show(childFragmentManager, ProfileAndPreferencesFragment::class.java.simpleName)
                    }
                }

                22 -> {
                    infoOnclick(
                        getString(R.string.txt_birthday_details),
                        getString(R.string.info_birthday_text), true
                    )
                }

                // Passes the first in-store receipt preference, or null when the list is empty.
                24 -> {
                    findNavController().navigate(
                        R.id.navigateToInStoreReceipts,
                        bundleOf("SELECTED_PREF_DATA" to viewModel.inStoreReceiptList.firstOrNull())
                    )
                }
            }
        }
    }

    /**
     * Each emission builds and shows a new dialog on the parent fragment manager; the callback
     * gets the same model and this fragment.
     */
    private fun dietaryBottomSheetObserver(): Observer<DietaryPrefUiModel> {
        return Observer {
            DietaryBottomSheetDialog.newInstance(
                DietaryBottomSheetModel(
                    it,
                    null,
                    DietaryBottomSheetCallback(it, this)
                )
            ).show(
                parentFragmentManager, DietaryBottomSheetDialog.TAG
            )
        }
    }

    /**
     * The texts come from the activity held by Settings; if that is not a MainActivity, each
     * bundle value is null. The sheet is shown on this fragment's child fragment manager.
     */
    internal fun navigateToSorryWeMissedYouBottomSheetMsg() {
        val activity = Settings.GetSingltone().uiContext as? MainActivity
        InAppMsgBirthdayBottomSheetFragment.getInstance().apply {
            arguments = bundleOf(
                "BOTTOM_SHEET_TITLE" to activity?.getString(R.string.txt_sorry_we_missed_you),
                "BOTTOM_SHEET_DESC" to activity?.getString(R.string.sub_txt_sorry_we_missed_you),
                "BOTTOM_SHEET_BUTTON_TEXT" to activity?.getString(R.string.common_text_got_it)
            )
        }.show(childFragmentManager, InAppMsgBirthdayBottomSheetFragment::class.java.simpleName)
    }

    /**
     * Wraps the URL and title in WebviewData with a white color and the shared extra string, hides
     * bottom navigation, and navigates through navigateSafely.
     */
    private fun navigateToWebview(url: String, title: String) {
        val bundle = Bundle().apply {
            this.putParcelable(
                "url",
                WebviewData(
                    url,
                    title,
                    com.obrelia.sdk.R.color.white, false,
                    getString(R.string.my_account_pet_webview_extra_string)
                )
            )
            this.putBoolean("BOTTOM_NAVIGATION_FLAG", false)
        }
        navigateSafely(
            R.id.action_newMemberFragment_to_umaWebview,
            bundle
        )
    }

    override fun getPushSection() = "magicalPush"

    /**
     * When the fragment is shown again, the personal-info state is tracked whenever card 0's
     * expanded state is known, true or false; a null state tracks nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.isCardExpanded(0)?.let {
                AnalyticsReporter.trackState(
                    AnalyticsScreen.PERSONAL_INFO,
                    AnalyticsReporter.mapWith(
                        DataKeys.IMPRESSIONS,
                        Utils.getImpressionInfo(
                            viewModel.isEmailVerified.get(),
                            viewModel.isPhoneVerified.get()
                        )
                    )
                )
            }
        }
    }

    /**
     * Null wrappers are ignored. On failure, an expanded address card (index 1) is closed and a
     * retry dialog shown; a collapsed card needs nothing more. Only an unknown (null) expansion
     * state refreshes the profile UI, since apply returns the non-null Boolean and skips the run
     * block.
     */
    private val mAddressObserver = Observer<DataWrapper<ProfileResponse>> { dataWrapper ->
        dataWrapper?.let {
            if (dataWrapper.status == STATUS.SUCCESS) {
                serviceDone(ProfileApiCall.ADDRESS, APIState.COMPLETED)
                dataWrapper.data?.let { viewModel.saveAddressData(it) }
            } else {
                serviceDone(ProfileApiCall.ADDRESS, APIState.FAILURE)
                viewModel.isCardExpanded(1)?.apply {
                    if (this) {
                        viewModel.closeExpandedCard(1)
                        showErrorDialog(1)
                    }
                } ?: run {
                    viewModel.updateProfileUI()
                }
            }
        }
    }

    /**
     * Same shape as the address observer for card 0. On success with data, the profile is stored
     * and the phase-2 points allocation status is requested with a callback built from this
     * fragment.
     */
    private val profileObserver = Observer<DataWrapper<ProfileResponse>> { dataWrapper ->
        dataWrapper?.let {
            if (dataWrapper.status == STATUS.SUCCESS) {
                serviceDone(ProfileApiCall.PROFILE, APIState.COMPLETED)
                dataWrapper.data?.let {
                    viewModel.updateProfileData(it)
                    Utils.getPhase2PointsAllocationStatus(phase2PointsAllocationCallback(this))
                }
            } else {
                serviceDone(ProfileApiCall.PROFILE, APIState.FAILURE)
                viewModel.isCardExpanded(0)?.apply {
                    if (this) {
                        viewModel.closeExpandedCard(0)
                        showErrorDialog(0)
                    }
                } ?: run {
                    viewModel.updateProfileUI()
                }
            }
        }
    }

    /**
     * Only successful results with data change the list; the data is cast to
     * NewCommunicationPrefResponse before its preferences are handed on.
     */
    private val optInChangeObserver = Observer<DataWrapper<Any>> { dataWrapper ->
        if (dataWrapper.status == STATUS.SUCCESS) {
            dataWrapper.data?.let {
                viewModel.handlePreferencesList((it as NewCommunicationPrefResponse).preferences)
            }
        }
    }

    /**
     * Defaults to COMPLETED, so success paths can omit the state and failure paths pass FAILURE.
     */
    private fun serviceDone(
        service: ProfileApiCall,
        apiState: APIState = APIState.COMPLETED
    ) {
        viewModel.setAPIState(service, apiState)
    }

    /**
     * Skipped when the screen isn't visible or the fragment is paused. The dialog offers retry for
     * the same index, contact us, and dismiss.
     */
    private fun showErrorDialog(index: Int) {
        if (!isScreenVisible() || !viewModel.isProfileFragmentVisible) {
            return
        }
        com.dornerel.mcommerce.android.util.Utils.showAlertMessageDialog(
            getString(R.string.service_problem),
            getString(R.string.service_problem_text_new),
            getRetryDialogButton(DialogInterface.OnClickListener { _, _ ->
                handleTryAgain(index)
            }, getString(R.string.try_again)),
            getContactUsDialogButton(),
            getDismissDialogButton(DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            }),
            null,
            null
        )
    }

    /**
     * Indices match the cards the observers close on failure: 0 profile, 1 address, 2
     * communication preferences; any other index does nothing.
     */
    private fun handleTryAgain(index: Int) {
        when (index) {
            0 -> {
                viewModel.removeService(ProfileApiCall.PROFILE)
                viewModel.fetchFullProfile()
            }

            1 -> {
                viewModel.removeService(ProfileApiCall.ADDRESS)
                viewModel.getAddress()
            }

            2 -> {
                viewModel.removeService(ProfileApiCall.COMMUNICATION_PREFERENCE)
                viewModel.getNewCommunicationPreferences()
            }
        }
    }

    /**
     * Tracks the screen load with the settings icon as nav source; the merge-accounts impression
     * is added only when that section is shown.
     */
    private fun callTrackState() {
        val profileAndPreferenceAdobe =
            PagePath(
                "shop",
                "account",
                "profile-and-preferences"
            )
        val map = ConcurrentHashMap<String, Any>()
        map["sf.action"] = "screenLoad"
        map["sf.nav"] = "cta:account:account-main|icon|settings"
        if (ProfileConstants.showMergeAccountsSection()) {
            map["sf.impressions"] = "sma"
        }
        trackState(profileAndPreferenceAdobe, map)
    }

    /**
     * Marks the comm-pref call failed and restores screen touch, so a bonus-path load that fails
     * does not leave the screen blocked; the card-2 handling matches the other failure observers.
     */
    private fun handlePrefFailureResponse() {
        serviceDone(ProfileApiCall.COMMUNICATION_PREFERENCE, APIState.FAILURE)
        enableAllFieldsForUser()
        viewModel.isCardExpanded(2)?.apply {
            if (this) {
                viewModel.closeExpandedCard(2)
                showErrorDialog(2)
            }
        } ?: run {
            viewModel.updateProfileUI()
        }
    }

    /**
     * Tracks the analytics state of the card the user opened
     */
    private val analyticCallObserver = Observer<ProfilePreferencesUiModel> { impression ->
        impression?.let {
            // Titles are compared with the localized resource strings, so only a model title built
            // from the same resource matches; an unmatched title reports nothing.
            when (impression.title) {
                getString(R.string.profile_and_preferences_comm_prefs_title) -> {
                    AnalyticsReporter.trackState(AnalyticsScreen.COMMUNICATION_PREFERENCES_V2)
                }

                getString(R.string.profile_and_preferences_addresses_title) -> {
                    AnalyticsReporter.trackState(AnalyticsScreen.ADDRESS_BOOK_SCREEN_V2)
                }

                getString(R.string.my_account_personal_info_title) -> {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.PERSONAL_INFO,
                        AnalyticsReporter.mapWith(
                            DataKeys.IMPRESSIONS,
                            Utils.getImpressionInfo(
                                viewModel.isEmailVerified.get(),
                                viewModel.isPhoneVerified.get()
                            )
                        )
                    )
                }

                getString(R.string.profile_and_preferences_dietary_prefs_title) -> {
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.DIETARY_PREFERENCES,
                        hashMapOf<DataKeys, Any>(DataKeys.NAV to "cta:account:profile-and-preferences|link|dietary preferences")
                    )

                }
            }
        }
    }

    /**
     * A true toggle reports "account|subscribe-to-marketing-on", false reports "...-off"; a linked
     * map keeps the action before the subsection.
     */
    private fun trackToggleAction() {
        val hashmapData = linkedMapOf<DataKeys, Any>(
            DataKeys.ACTION to if (viewModel.getToggleButtonInfo()) {
                "account|subscribe-to-marketing-on"
            } else {
                "account|subscribe-to-marketing-off"
            },
            DataKeys.SUBSECTION1 to "account"
        )
        AnalyticsReporter.reportAction(
            AnalyticsAction.PROFILE_PREFERENCE_ACTION,
            contextData = hashmapData
        )
    }

    /**
     * On the bonus path, touch is blocked and card 2 is saved as expanded before any preference
     * data arrives; launchAccountFromBonusPatch or handlePrefFailureResponse later restores touch.
     */
    private fun openCommPreferenceCard() {
        if (viewModel.isBonusPath.get() == true) {
            disableAllFieldsForUser()
            viewModel.saveExpandedCard(2)
            viewModel.updateProfileUI()
            AnalyticsReporter.trackState(AnalyticsScreen.COMMUNICATION_PREFERENCES_V2)
        }
    }

    /**
     * Builds the same opt-choice bundle as ids 11 and 13, for OFRS_PRMNS; navigation is skipped
     * when that preference isn't found.
     */
    private fun launchOffersAndPromotions() {
        val currentPreference =
            viewModel.getCurrentPreference("OFRS_PRMNS")
        if (currentPreference != null) {
            val bundle = Bundle()
            bundle.putSerializable(
                "PREF_DATA",
                currentPreference as Serializable
            )
            bundle.putSerializable(
                "OTHER_PREF_DATA",
                viewModel.getOtherOfferPreference(currentPreference) as Serializable
            )
            bundle.putSerializable(
                "GLOBAL_OTP_PREF_ID",
                viewModel.subscribeToCommunications.preferenceDefId as Serializable
            )
            bundle.putBoolean(
                "IS_FROM_BEHAVIORAL",
                isLaunchOfferPromotions
            )
            findNavController().navigate(
                R.id.optChoiceFragmentV2,
                bundle
            )
        }
    }

    /**
     * Passes false to enableDisableScreenTouch, where disableAllFieldsForUser passes true;
     * together they block and restore touch for the bonus path, and this side also calls
     * disableBonusPath.
     */
    private fun enableAllFieldsForUser() {
        viewModel.disableBonusPath()
        with(com.dornerel.authenticator.util.Util) { requireActivity().enableDisableScreenTouch(false) }
    }

    private fun disableAllFieldsForUser() {
        with(com.dornerel.authenticator.util.Util) { requireActivity().enableDisableScreenTouch(true) }
    }

    /**
     * Clearing the binding lets the view be released; the activity-wide elevatedUserMboxExperience
     * flag is reset whenever this view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        Constants.elevatedUserMboxExperience = false
    }

    /**
     * Joins the account overview's non-null subsections with ":"; for example "account", null,
     * "home", null gives "account:home". Returns null when the screen has no such name.
     */
    private fun getAccountScreenSubsections(): String? {
        return AnalyticsScreen.ACCOUNT_OVERVIEW.adobeName?.run {
            listOfNotNull(subsection1, subsection2, subsection3, subsection4).joinToString(":")
        }
    }

    /**
     * Opens the points-allocation sheet only when the phase-2 flag is on and the result bundle
     * asks for it; that bundle becomes the sheet's arguments.
     */
    private fun launchAllocationPointsBottomSheet(bundle: Bundle) {
        if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && bundle.getBoolean(LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET))
            findNavController().navigate(R.id.pointsAllocationBottomSheet, bundle)
    }

    /**
     * Set by initFooterView; stays uninitialized if the lookup fails, which version checks with
     * isInitialized.
     */
    private lateinit var packageInfo: PackageInfo
    /**
     * Computed once. With versionName "1.2" and code 34, build types other than 0 and 5 give "1.2
     * (34)". The code comes from longVersionCode on API 28 and later, and from the int versionCode
     * before that.
     */
    private val version by lazy {
        if (!::packageInfo.isInitialized) {
            return@lazy ""
        }
        packageInfo.run {
            // Build types 0 and 5 show the version name without the version code
            if (Constants.BUILD_TYPE != 0 && Constants.BUILD_TYPE != 5) {
                val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    longVersionCode
                } else {
                    versionCode.toLong()
                }
                "$versionName ($versionCode)"
            } else {
                versionName
            }
        }
    }
    /**
     * Computed once from environmentInit on first use, when the footer text is built.
     */
    private val environment by lazy { environmentInit() }

    /**
     * Result and argument keys live here so senders and this fragment read the same strings;
     * REQUEST_KEY and the two comm-pref keys come from ProfileAndPreferencesResultKeys. They are
     * declared var, so any code can reassign them.
     */
    companion object {
        private const val TAG = "ProfileAndPreferenceFragment"

        var REQUEST_KEY = ProfileAndPreferencesResultKeys.REQUEST_KEY
        var PERSONAL_INFO_KEY = "personalInfoKey"
        var PICKUP_ADDRESS_INFO_KEY = "pickupAddressInfoKey"
        var ADDRESS_INFO_KEY = "addressInfoKey"
        var COMM_PREF_INFO_KEY = ProfileAndPreferencesResultKeys.COMM_PREF_INFO_KEY
        var ARG_BONUS_PATH = "bonusPath"
        var FOR_COMM_PREF_INFO_KEY = ProfileAndPreferencesResultKeys.FOR_COMM_PREF_INFO_KEY
        var FOR_COMM_PREF_DEEPLINK = "forCommPrefDeepLink"
        var LAUNCH_POINTS_ALLOCATION_BOTTOM_SHEET = "launchPointsAllocationBottomSheet"
        var IS_EMAIL_FACTOR_VERIFICATION_FLOW = "isEmailFactorVerificationFlow"
    }

}
