/*
 * Runs a multi-step checkout, prebook or reschedule sequence inside a bottom sheet whose content
 * is a nested NavHostFragment, moving between slot, address, CDP, payment, CVV, contact and FP
 * plan screens. onCreate reads the argument bundle and builds a ProgressiveFlowController.
 * onCreateView gets the activity-scoped ProgressiveFlowViewModel and copies checkout flags into
 * it. onViewCreated picks the start destination and inflates the graph. After that, child screens
 * drive navigation by posting to LiveData in the view model, which setObservers turns into
 * navigate calls. currentStep, the controller's completed steps and the session stack kept by
 * ProgressiveFlowSteps are shared across these handlers, and dismissal publishes an exit flag to
 * the screen below the sheet.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.util.Utils
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.isFragmentInBackStack
import com.gg.uma.extension.removeDialogStepHost
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.checkout.AddressBookRedesignFragment
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.checkout.CheckoutCDPFragment
import com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.fp.ui.CheckoutFPPlansFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Bottom sheet dialog that hosts the sequence; create it through newInstance with an argument
 * bundle, because most behaviour branches on the mode integer read from "ARG_MODE": 1 is checkout,
 * 2 is prebook, 4 is reschedule and 5 starts on the FP plans screen.
 */
class ProgressiveFlowContainerFragment : BottomSheetDialogFragment() {

    /**
     * Inflated in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBottomSheetBinding
    /**
     * Assigned only inside the arguments block of onCreate, so the fragment must be created with a
     * non-null argument bundle before any step logic runs.
     */
    private lateinit var progressiveFlowController: ProgressiveFlowController
    /**
     * Activity-scoped, so the same instance is shared with the child screens in the nested graph
     * and outlives this sheet; it is obtained in onCreateView, so onCreate cannot use it.
     */
    private lateinit var viewModel: ProgressiveFlowViewModel
    /**
     * Set from the dialog's show listener; it stays null until the sheet is shown, which is why
     * every use goes through a null-aware call.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Step whose screen is on top of the nested graph; NONE until refreshCurrentStep or a launch
     * method assigns it.
     */
    private var currentStep = ProgressiveFlowSteps.NONE
    /**
     * One-shot override from the arguments; refreshCurrentStep copies it into currentStep once and
     * then resets it to NONE.
     */
    private var stepToBeLaunched = ProgressiveFlowSteps.NONE

    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment

    private var editOrder: EditOrder? = null
    private var isProgressiveFlow = false
    /**
     * Copied from the view model in onCreateView; it selects ARG_MODE 3 instead of 1 for the slot
     * screen and feeds getBtnResId when button text is built.
     */
    private var isEditOrderFlow = false
    /**
     * Set to true just before exits that must keep the session step stack;
     * setProgressiveFlowExitedState then skips clearing the stack and publishes true as
     * "ProgressiveFlowExited".
     */
    private var stayInPFlow = false
    /**
     * Lets onDismiss run setProgressiveFlowExitedState only once per dismissal. onCreateDialog
     * skips content setup while it is true and then clears it.
     */
    private var isDialogAlreadyDismissed = false
    /**
     * Defaults to 0 when "ARG_MODE" is absent. A value of 0 counts as neither checkout, prebook
     * nor reschedule, but still passes isNotPrebookModeAndRescheduleOrderMode.
     */
    private var mode: Int = 0
    /**
     * Starts as true and is overwritten from checkoutViewModel only outside prebook and reschedule
     * modes; getNextFragment uses it to choose between the address form and the address book.
     */
    private var addressInfoErrorStatus = true
    private var updateDeliveryTypeFlow = false

    private var prebookZipCode: String? = null
    private var serviceType: String? = null
    private var prebookModeAddress: String? = null

    /**
     * Built at construction time from the application context held by Settings, so it does not
     * depend on this fragment being attached.
     */
    private val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    /**
     * Resolved lazily and scoped to the nav_graph_checkout back stack entry. The first access
     * throws if that graph is not on the host back stack, so prebook and reschedule paths avoid
     * touching it in onCreate.
     */
    private val checkoutViewModel: CheckoutViewModel by navGraphViewModels(R.id.nav_graph_checkout)

    /**
     * Treats a LiveData that has not emitted yet as false, so dragging stays allowed until a child
     * screen asks to block it.
     */
    private val disableBottomSheetDrag get() = viewModel.disableBottomSheetDrag.value ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created; setStyle has no effect once onCreateDialog has
        // built the dialog.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        arguments?.let {
            // A missing step falls back to NONE, so refreshCurrentStep asks the controller for the
            // next step instead of forcing one.
            stepToBeLaunched = (it.getSerializable(ARG_STEP_TO_BE_LAUNCHED)
                ?: ProgressiveFlowSteps.NONE) as ProgressiveFlowSteps
            isProgressiveFlow = it.getBoolean(ARG_IS_PROGRESSIVE_FLOW)
            updateDeliveryTypeFlow = it.getBoolean(ARG_UPDATE_DELIVERY_TYPE_FLOW)
            editOrder = it.getSerializable(ARG_EDIT_ORDER_DATA) as EditOrder?
            mode = it.getInt("ARG_MODE")

            // Prebook and reschedule start from a fresh controller seeded with NONE's order, so
            // progress from an earlier sequence is not reused. Every other mode shares
            // checkoutViewModel's completed-step record, so steps finished in an earlier sheet
            // stay completed.
            progressiveFlowController = if (isPrebookMode().or(isRescheduleOrderMode())) ProgressiveFlowController(
                ProgressiveFlowSteps.NONE.progressiveFlowOrder
            ) else ProgressiveFlowController(checkoutViewModel.progressiveStepsCompleted)

            serviceType = it.getString("ARG_INITIAL_SERVICE_TYPE")
            prebookZipCode = it.getString("ARG_ZIP_CODE")
            prebookModeAddress = it.getString("ARG_INITIAL_CHECKOUT_ADDRESS")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logs an access marker for this sheet on every view creation.
        LogAdapter.debug(TAG, "AccessReserveTime", true)
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        // Scoped to requireActivity rather than this fragment, so child screens that ask the
        // activity for the same class get this instance; the factory is only used the first time
        // it is created.
        viewModel = ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(OrderRepository())
        ).get(ProgressiveFlowViewModel::class.java)

        // Checkout-only setup. Prebook and reschedule never read checkoutViewModel here, because
        // their entry point may not have the checkout graph on the back stack.
        if (isNotPrebookModeAndRescheduleOrderMode()) {
            // Because the view model outlives the sheet, card details from a previous sequence are
            // cleared before the CVV screen can read them.
            viewModel.last4Digit = ""
            viewModel.cardType = ""
            // Both skip helpers mark steps completed before onViewCreated calls
            // refreshCurrentStep, so getNextStep passes over them when it picks the first screen.
            skipSlotIfMarketplace()
            skipFlowIfMTOOrder()
            viewModel.isProgressiveFlow = isProgressiveFlow
            viewModel.marketPlaceCheckout = checkoutViewModel.marketPlaceCheckoutMode
            viewModel.isWineCart = checkoutViewModel.isWineCart
            viewModel.isCdpSectionEnabled = checkoutViewModel.isCdpSectionEnabled

            // Read here because getNextFragment needs it later to decide between the address form
            // and the address book.
            addressInfoErrorStatus = checkoutViewModel.addressInfoErrorStatus
        }
        // Runs in every mode, after the checkout block, because edit-order state lives in the
        // shared view model rather than in the arguments.
        isEditOrderFlow = viewModel.isEditOrderMode()

        return binding.root
    }

    /**
     * For an MTO checkout, slot, both payment steps and address are all marked done, so only the
     * steps the controller still reports as open are shown.
     */
    private fun skipFlowIfMTOOrder() {
        if (checkoutViewModel.mtoCheckoutMode) {
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.PAYMENT_CVV)
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.PAYMENT_CREDITCARD)
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.ADDRESS)
        }
    }

    /**
     * Marketplace checkouts have no delivery slot step, so SLOT is marked done before the first
     * step is resolved.
     */
    private fun skipSlotIfMarketplace() {
        if (checkoutViewModel.marketPlaceCheckoutMode) {
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain a NavHostFragment with id progressive_container; the cast throws
        // otherwise.
        navHostFragment = childFragmentManager.findFragmentById(R.id.progressive_container) as NavHostFragment
        navController = navHostFragment.navController

        binding.lifecycleOwner = viewLifecycleOwner

        // Registered before the graph is set, so events posted by the start destination during its
        // own creation are delivered.
        setObservers()

        // Captured before refreshing. On a fresh instance currentStep is NONE; if the view is
        // re-created, it still holds the step shown before, which decides isFromSlots.
        val currentStepBeforeRefresh = currentStep

        // Resolves the first screen: a passed step wins, otherwise the controller's next open step
        // after currentStep.
        refreshCurrentStep()

        // If the resolved step is a payment step in checkout modes, the sheet closes at once with
        // stayInPFlow set. The screen underneath then receives ProgressiveFlowExited = true
        // instead of seeing a payment screen here.
        if (checkShouldSendToWalletModule()) {
            stayInPFlow = true
            exitProgressiveFlow()
        } else {
            // The first matching branch wins, so prebook is checked before the mode 5 and
            // reschedule cases, and the progressive steps apply only when none of them match.
            val startDestination = when {
                isPrebookMode() -> {
                    // The slot screen for prebook reads the zip from the view model, so an absent
                    // zip becomes an empty string rather than null.
                    viewModel.setZipCode(prebookZipCode ?: "")
                    viewModel.hasRestrictedItemsInCart(
                        DeliveryTypePreferences(Settings.GetSingltone().appContext).isCartRestricted
                    )

                    // Prebook builds its own bundle from the stored reservation in
                    // DeliveryTypePreferences: the start date, or "" when none is saved, and the
                    // premium flag.
                    val prebookBundle = bundleOf(
                        "ARG_BUTTON_TEXT" to requireContext().getString(R.string.reserve_time),
                        "ARG_MODE" to mode,
                        "ARG_INITIAL_SERVICE_TYPE" to serviceType,
                        "ARG_ZIP_CODE" to prebookZipCode,
                        "ARG_INITIAL_CHECKOUT_ADDRESS" to prebookModeAddress,
                        "ARG_RESERVED_SLOT_DATE" to
                            (DeliveryTypePreferences(Settings.GetSingltone().appContext).getStartDateString() ?: ""),
                        "ARG_RESERVED_PREMIUM_SLOT" to
                            DeliveryTypePreferences(Settings.GetSingltone().appContext).isPremiumSlotSelected

                    )
                    // The Pair carries the start destination id and the arguments that setGraph
                    // hands to it.
                    Pair(R.id.slotSelectionFragment, prebookBundle)
                }

                // Mode 5 opens the FP plans screen and forwards this sheet's own arguments
                // unchanged.
                mode == 5 -> {
                    Pair(R.id.checkoutFPPlansFragment, arguments)
                }

                // Reschedule reuses the slot screen with the sheet's arguments, after seeding the
                // zip in the view model.
                isRescheduleOrderMode() -> {
                    viewModel.setZipCode(prebookZipCode ?: "")
                    Pair(R.id.slotSelectionFragment, arguments)
                }

                else -> {
                    // Records the starting step on the session-wide stack so back handling can
                    // later pop and peek it.
                    if (isNotPrebookModeAndRescheduleOrderMode() && viewModel.isProgressiveFlow) {
                        ProgressiveFlowSteps.getSessionProgressiveStack()
                            .push(currentStep)
                    }

                    val isFromSlots =
                        currentStepBeforeRefresh == ProgressiveFlowSteps.SLOT
                    // Can return null for a step with no matching screen; in that case
                    // getNextFragment has already called exitProgressiveFlow.
                    getNextFragment(isFromSlots)
                }
            }

            val navGraph = navController.navInflater.inflate(R.navigation.nav_graph_progressive_flow)
            // With a null start, the graph still needs a valid start destination, so it falls back
            // to the slot screen with null arguments and a title for destination id 0.
            navGraph.setStartDestination(startDestination?.first ?: R.id.slotSelectionFragment)
            navController.setGraph(navGraph, startDestination?.second)
            setDialogTitleForContentDescription(startDestination?.first ?: 0)
        }

        // Set Analytics data
        arguments?.getSerializable("ARG_SERVER_SIDE_TAG_CHECKOUT_ANALYTICS_DATA")?.let {
            // Forwarded to the shared view model so child screens can attach it to their own
            // analytics.
            viewModel.serverSideTagCheckoutAnalyticsData = it as ServerSideTagCheckoutAnalyticsData
        }
        // Assigned on every view creation, after the graph is set, so child screens created later
        // see the current mode.
        viewModel.isPrebookMode = isPrebookMode()
        viewModel.isCheckoutMode = isCheckoutMode()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which the behaviour setup below
        // relies on.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        if (!isDialogAlreadyDismissed) {
            try {
                // Content is set on the dialog itself before the show listener is attached, so
                // design_bottom_sheet exists once the dialog is shown.
                dialog.setContentView(R.layout.fragment_bottom_sheet)
                removeDialogStepHost()

                // The sheet view and its BottomSheetBehavior can only be found after the dialog is
                // shown, hence the listener.
                dialog.setOnShowListener { dialogInterface ->
                    val bottomSheetDialog = dialogInterface as? BottomSheetDialog
                    bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                        ?.let { bottomSheet ->
                            mBehavior = BottomSheetBehavior.from(bottomSheet)
                            // Height is fixed before expanding, so the expanded state uses 95% of
                            // the window.
                            setupBottomSheetHeight(bottomSheet)
                            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                            // With skipCollapsed, hiding goes straight to STATE_HIDDEN, which the
                            // callback turns into a dismiss.
                            mBehavior?.skipCollapsed = true
                            mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                        }
                }
            } catch (e: Exception) {
                // Setup failures are only logged; the dialog is still returned with default sheet
                // behaviour.
                LogAdapter.debug(TAG, e.toString())
            }
        }

        // Cleared on every creation so the next dismissal runs setProgressiveFlowExitedState
        // again.
        isDialogAlreadyDismissed = false
        return dialog
    }

    /**
     * Sets the dialog title to a string the view model derives from the destination id and an
     * optional title. It is called after each navigation so the title follows the visible screen,
     * and it does nothing while the dialog is null.
     */
    private fun setDialogTitleForContentDescription(destinationId: Int = 0, title: String = "") {
        dialog?.setTitle(viewModel.getTitleContentDescription(destinationId, title))
    }

    private fun setDialogCancelable(isCancelable: Boolean) {
        dialog?.setCancelable(isCancelable)
    }

    /**
     * Reassigning layoutParams is what makes the view re-layout with the new height.
     */
    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplies before dividing so integer maths keeps precision: a 2400 px window gives 2400
        // * 95 / 100 = 2280 px, and 2399 px gives 227905 / 100 = 2279 px.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        // DisplayMetrics starts with heightPixels 0, so a detached fragment with no activity
        // yields a height of 0.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun openCheckoutStorePicker(pickUpStore: DugObject? = null) {
        // Zip priority: the picked store's zip, then the prebook zip in mode 2, otherwise the
        // checkout zip.
        val zipCode = pickUpStore?.zipCode ?: (if (isPrebookMode()) prebookZipCode else checkoutViewModel.zipCode)
        // A non-empty roNo on the passed store wins; otherwise prebook uses the repository's
        // current store and checkout uses the order store.
        val storeId = if (pickUpStore?.roNo.isNotNullOrEmpty()) pickUpStore?.roNo else {
            if (isPrebookMode()) {
                PreBookRepository().currentStoreId
            } else {
                checkoutViewModel.orderStoreId
            }
        }
        val args = bundleOf(
            "ACCOUNT_ADD_ADDRESS_BOOK" to zipCode,
            "storeId" to storeId,
            "is_from_checkout" to !isPrebookMode(),
            "is_from_prebook" to isPrebookMode(),
            "default_store_id" to
                if (!isPrebookMode()) checkoutViewModel.orderStoreId
                else null
        )

        // Dragging is turned off while the picker is open; only the disableBottomSheetDrag
        // observer turns it back on.
        mBehavior?.isDraggable = false
        navController.navigate(R.id.storePickerFragment, args)
        setDialogTitleForContentDescription(R.id.storePickerFragment)
    }

    private fun setObservers() {
        // The event is a pair that is destructured and cast; a component of the wrong type becomes
        // null instead of throwing.
        viewModel.onBackPressed.observe(this) { (checkout, isFpSignUpFlow) ->
            handleOnBackPress(
                checkout as? Checkout,
                isFpSignUpFlow as? Boolean
            )
        }

        viewModel.openCheckoutStorePicker.observe(this) { pickUpStore ->
            openCheckoutStorePicker(pickUpStore)
        }

        viewModel.exitProgressiveFlow.observe(this) {
            exitProgressiveFlow()
        }

        // Core forward path. It marks the step done, moves currentStep to the next open step, and
        // then either exits or navigates to that step's screen.
        viewModel.progressiveFlowStepCompleted.observe(this) { stepCompleted ->
            if (stepCompleted.name == ProgressiveFlowSteps.PAYMENT_CREDITCARD.name) {
                val checkout =
                    (checkoutViewModel.checkout.value as? DataWrapper<Checkout>)?.data
                // Records whether the FP subscription was already on the slots when the card was
                // added, for later screens to read from preferences.
                val isPaymentAddedFirst =
                    checkout?.showSubscriptionPlans == true && checkout.slots?.hasSubscription == true
                userPreferences.isPaymentAddedFirst = isPaymentAddedFirst
            }
            // Marked before refreshCurrentStep, because refresh only advances when currentStep is
            // already completed.
            progressiveFlowController.setStepCompleted(stepCompleted)
            val stepBeforeRefresh = currentStep
            // Taken before the refresh, so it is true when the step just finished was SLOT.
            val isFromSlots = currentStep == ProgressiveFlowSteps.SLOT
            refreshCurrentStep()

            // checkShouldSendToWalletModule already covers payment steps outside prebook and
            // reschedule, so the branch after it is reached only in mode 2 or 4 and only while
            // moving from an earlier step into payment.
            if (checkShouldSendToWalletModule()) {
                stayInPFlow = true
                exitProgressiveFlow()
            } else if (stepBeforeRefresh.progressiveFlowOrder < ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder
                && isNextStepPaymentStep()
            ) {
                // The sheet closes when the preferred wine store differs from the checkout store.
                // For example, a preference of "123" against storeId 456 exits; a blank preference
                // skips the check; a non-numeric one parses to null and so always differs.
                if (checkoutViewModel.isWineCart && !userPreferences.wineStoreId.isNullOrBlank() &&
                    checkoutViewModel.storeId != userPreferences.wineStoreId?.toIntOrNull()
                ) {
                    stayInPFlow = true
                    exitProgressiveFlow()
                } else if (!checkoutViewModel.isWineCart && !userPreferences.storeId.isNullOrBlank() &&
                    checkoutViewModel.storeId != userPreferences.storeId?.toIntOrNull()
                ) {
                    stayInPFlow = true
                    exitProgressiveFlow()
                } else {
                    // Push current step to the stack
                    if (isNotPrebookModeAndRescheduleOrderMode() && viewModel.isProgressiveFlow) {
                        ProgressiveFlowSteps.getSessionProgressiveStack().push(currentStep)
                    }

                    // A null result means getNextFragment found no screen and has already
                    // dismissed the sheet, so nothing is navigated.
                    getNextFragment(isFromSlots)?.let { (
                        destinationFragmentId: Int,
                        args: Bundle?
                    ) ->
                        navController.navigate(destinationFragmentId, args)
                        setDialogTitleForContentDescription(destinationFragmentId)
                    }
                }
            } else {
                // Push current step to the stack
                if (isNotPrebookModeAndRescheduleOrderMode() && viewModel.isProgressiveFlow) {
                    ProgressiveFlowSteps.getSessionProgressiveStack().push(currentStep)
                }

                // Ordinary advance: the next step's screen is pushed on the nested back stack and
                // the dialog title follows it.
                getNextFragment(isFromSlots)?.let { (
                    destinationFragmentId: Int,
                    args: Bundle?
                ) ->
                    navController.navigate(destinationFragmentId, args)
                    setDialogTitleForContentDescription(destinationFragmentId)
                }
            }
        }

        viewModel.launchCVVInfo.observe(this) {
            launchCVVInfoFragment()
        }

        viewModel.launchPayment.observe(this) {
            clearAndOpenPaymentView()
        }

        viewModel.launchAddressBook.observe(this) { orderType ->
            launchAddressBookFragment(orderType)
        }

        viewModel.launchAddAddressFromAddressBook.observe(this) { orderType ->
            launchAddAddressFromAddressBook(orderType)
        }

        // A null edit request is ignored, so no empty form is opened.
        viewModel.launchEditAddressFromAddressBook.observe(this) { address ->
            if (address != null) {
                launchEditAddressFromAddressBook(address)
            }
        }

        viewModel.launchDefaultAddressFragment.observe(this) { addressProgressiveData ->
            launchDefaultCheckoutAddressFragmentFromSlots(addressProgressiveData)
        }

        viewModel.launchFPCheckout.observe(this) {
            launchFreshPassCheckoutFragment()
        }

        viewModel.launchFPTermsFragment.observe(this) {
            launchFreshPassTerms(it)
        }

        viewModel.launchSlotSelectionFragment.observe(this) { slotSelectionData ->
            launchSlotSelectionFragment(slotSelectionData)
        }

        // Dragging is the inverse of the flag; the bottom sheet callback also snaps drags back
        // while it is true.
        viewModel.disableBottomSheetDrag.observe(this) { disable ->
            mBehavior?.isDraggable = disable.not()
        }

        // Lets a child screen block outside-tap and back-key cancellation of the whole sheet.
        viewModel.isDialogCancelable.observe(this) {
            setDialogCancelable(it)
        }

        viewModel.launchCartFragment.observe(this) {
            launchCartFragment()
        }

        viewModel.launchCDPFragment.observe(this) { bundle ->
            launchCDPFragment(bundle)
        }

        // The pair holds the plan details first and the benefits second.
        viewModel.launchFpPrebookSelectPlan.observe(this) { data ->
            launchFpPrebookSelectPlan(data.first, data.second)
        }
    }

    private fun launchCVVInfoFragment() {
        navController.navigate(R.id.cvvInfoFragment)
        setDialogTitleForContentDescription(R.id.cvvInfoFragment)
    }

    /**
     * Sets currentStep to ADDRESS so back handling treats the address book as the address step. An
     * existing address book entry is popped back to rather than pushed again, which avoids
     * duplicates on the stack.
     */
    private fun launchAddressBookFragment(orderType: Int?, launchFromMarketplacePaymentFragment: Boolean = false) {
        currentStep = ProgressiveFlowSteps.ADDRESS

        if (navHostFragment.isFragmentInBackStack(R.id.addressBookRedesignFragment)) {
            navController.popBackStack(R.id.addressBookRedesignFragment, false)
        } else {
            navController.navigate(
                R.id.addressBookRedesignFragment,
                getAddressBookFragmentBundle(orderType, launchFromMarketplacePaymentFragment)
            )
        }
        setDialogTitleForContentDescription(R.id.addressBookRedesignFragment)
    }

    /**
     * The HomeFragment tracking flag is set before the sheet closes. After that, the dashboard
     * shown in fragment_uma_container starts the prebook plan flow with the plan and benefits;
     * nothing happens if another fragment is on top, and the cast fails if the host is not
     * MainActivity.
     */
    private fun launchFpPrebookSelectPlan(subscriptionPlansDetails: SubscriptionPlansDetails?, benefitsData: Benefits?) {
        HomeFragment.setShouldTrackStateOnHomeLanding(false)
        this.exitProgressiveFlow()
        val activity = this.activity as MainActivity
        val dashboardFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, activity) as? DashBoardFragment
        dashboardFragment?.let {
            val bundle = Bundle().apply {
                putSerializable("plan_price", subscriptionPlansDetails)
                putSerializable("benefits_data", benefitsData)
            }
            it.navigateToFPPrebookFlow(bundle)
        }
    }

    /**
     * Prebook uses the prebook address and checkout uses the order address. Button text is set
     * only outside prebook and reschedule: coming from marketplace payment gives "continue to
     * payment method", an address-book progressive step gives the next step's label, a marketplace
     * checkout gives "continue to review order", and everything else gives null.
     */
    private fun getAddressBookFragmentBundle(orderType: Int?, launchFromMarketplacePaymentFragment: Boolean = false): Bundle {
        val address = if (isPrebookMode()) prebookModeAddress else checkoutViewModel.orderAddress

        val addressButtonText = if (!isPrebookMode() && !isRescheduleOrderMode()) {
            if (launchFromMarketplacePaymentFragment) {
                requireContext().getString(R.string.continue_to_payment_method)
            } else if (viewModel.shouldReplaceAddressStepWithAddressBook() && isProgressiveFlow) {
                getButtonText()
            } else if (checkoutViewModel.marketPlaceCheckoutMode) {
                requireContext().getString(R.string.continue_to_review_order)
            } else {
                null
            }
        } else {
            null
        }

        return bundleOf(
            "ARG_INITIAL_CHECKOUT_ADDRESS" to address,
            "ARG_ORDER_TYPE" to orderType,
            "ARG_MODE" to if (isPrebookMode()) {
                SlotSelectorViewModel.ShoppingMode.PREBOOK
            } else {
                SlotSelectorViewModel.ShoppingMode.CHECKOUT
            },
            "ARG_MARKETPLACE_BUTTON_TEXT" to addressButtonText
        )
    }

    /**
     * Opens the empty add-address form with a Save label; the fragment tag selects add mode on the
     * form.
     */
    private fun launchAddAddressFromAddressBook(orderType: Int?) {
        val args = bundleOf(
            "ARG_MODE" to
                if (isPrebookMode()) {
                    SlotSelectorViewModel.ShoppingMode.PREBOOK
                } else {
                    SlotSelectorViewModel.ShoppingMode.CHECKOUT
                },
            "ARG_BUTTON_TEXT" to this.requireContext().getString(R.string.label_Save),
            "ARG_FRAGMENT_TAG" to "accountAddCheckoutDeliveryAddressForm",
            "ARG_ORDER_TYPE" to orderType
        )

        navController.navigate(R.id.addressFragment, args)
        setDialogTitleForContentDescription(R.id.addressFragment)
    }

    /**
     * Opens the same address form pre-filled from the request, with deletion enabled or disabled
     * as the request says.
     */
    private fun launchEditAddressFromAddressBook(prefilledAddress: ProgressiveFlowViewModel.EditAddressRequest) {
        val args = bundleOf(
            "ARG_MODE" to
                if (isPrebookMode()) {
                    SlotSelectorViewModel.ShoppingMode.PREBOOK
                } else {
                    SlotSelectorViewModel.ShoppingMode.CHECKOUT
                },
            "ARG_BUTTON_TEXT" to this.requireContext().getString(R.string.label_Save),
            "EDIT_ADDRESS" to prefilledAddress.address,
            "IS_DELETE_ENABLED" to (prefilledAddress.isDeleteEnabled),
            "ARG_FRAGMENT_TAG" to "accountEditCheckoutDeliveryAddressForm"
        )

        navController.navigate(R.id.addressFragment, args)
        setDialogTitleForContentDescription(R.id.addressFragment)
    }
    private fun launchDefaultCheckoutAddressFragmentFromSlots(
        addressProgressiveData: CheckoutAddressFragment.Companion.AddressProgressiveData?
    ) {
        // A slot reserved inside a progressive flow counts as finishing SLOT, so the controller
        // treats it as done from here on.
        if (isProgressiveFlow && addressProgressiveData != null && addressProgressiveData.isSlotReserved == true) {
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
        }
        // The button shows the next step's label only in that reserved-slot case; otherwise it
        // says Save.
        val buttonText =
            if (isProgressiveFlow && addressProgressiveData != null && addressProgressiveData.isSlotReserved == true) {
                getButtonText()
            } else {
                this.requireContext().getString(R.string.label_Save)
            }

        // The tag switches the form between its reserved-slot variant and the plain add variant.
        val args = bundleOf(
            "ARG_MODE" to if (isPrebookMode()) {
                SlotSelectorViewModel.ShoppingMode.PREBOOK
            } else {
                SlotSelectorViewModel.ShoppingMode.CHECKOUT
            },
            "ARG_BUTTON_TEXT" to buttonText,
            "ARG_FRAGMENT_TAG" to
                if (addressProgressiveData?.isSlotReserved == true) {
                    "accountCheckoutDeliveryAddressForm"
                } else {
                    "accountAddCheckoutDeliveryAddressForm"
                },
            "ARG_ORDER_TYPE" to addressProgressiveData?.orderType
        )

        navController.navigate(R.id.addressFragment, args)
        setDialogTitleForContentDescription(R.id.addressFragment)
    }

    /**
     * A drag start is forced back to expanded while dragging is disabled. Reaching hidden
     * dismisses the sheet, which runs the same exit path as a programmatic close.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if ((newState == BottomSheetBehavior.STATE_DRAGGING) && disableBottomSheetDrag) {
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    exitProgressiveFlow()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    override fun onDismiss(dialog: DialogInterface) {
        // The guard keeps the exit state from being written twice when dismiss is triggered more
        // than once.
        if (!isDialogAlreadyDismissed) {
            setProgressiveFlowExitedState()
        }
        super.onDismiss(dialog)
        // Set after super.onDismiss so that a dialog recreated later skips content setup until
        // onCreateDialog clears the flag.
        isDialogAlreadyDismissed = true
        // The selected service type is kept only when returning from FP prebook; every other close
        // resets it.
        if (viewModel.isReturningFromFPPreBook.not()) {
            viewModel.selectedServiceType = null
        }
    }

    /**
     * Prebook passes only the view model's plan details. Checkout passes the checkout response,
     * shop settings built from checkoutViewModel and the benefits response, and flags the plans as
     * part of the order summary.
     */
    private fun launchFreshPassCheckoutFragment() {
        val bundle = if (isPrebookMode()) {
            bundleOf(
                "ARG_SUBSCRIPTION_PLAN_DETAILS" to viewModel.subscriptionDetails
            )
        } else {
            bundleOf(
                "ARG_CHECK_OUT_RESPONSE" to
                    checkoutViewModel.checkout.value?.data,
                "CHECKOUT_SHOP_SETTINGS" to ShopSettings(
                    serviceType = checkoutViewModel.serviceType,
                    subTotal = checkoutViewModel.subTotal,
                    orderDateInWallet = checkoutViewModel.orderDateWallet,
                    cartId = checkoutViewModel.cartId,
                    sellerId = checkoutViewModel.sellerId,
                    deliveryAddress = checkoutViewModel.definiteDeliveryAddress,
                    isFreshPassTermsAndConditionsPage = true,
                    shopDeeplinkType = "SHOP_FRESH_PASS",
                    fulfillmentStoreId = checkoutViewModel.fulfillmentStoreId
                ),
                "IS_FP_PLANS_IN_ORDER_SUMMARY" to true,
                "FP_BENEFITS_DATA" to checkoutViewModel.fpBenefitsResponse.value
            )
        }

        navController.navigate(R.id.checkoutFPPlansFragment, bundle)
        setDialogTitleForContentDescription(R.id.checkoutFPPlansFragment)
    }

    private fun launchFreshPassTerms(webviewData: WebviewData?) {
        // A null webview payload opens nothing.
        webviewData?.let {
            val args = bundleOf(
                "url" to webviewData,
                ARG_KEY_CHECKOUT_FRESHPASS_FLOW to true
            )

            navController.navigate(R.id.umaWebviewFragment, args)
            // The page title from the payload becomes the dialog title, falling back to an empty
            // string.
            setDialogTitleForContentDescription(R.id.umaWebviewFragment, webviewData.title.orEmpty())
        }
    }

    private fun launchSlotSelectionFragment(slotSelectionData: ProgressiveFlowViewModel.SlotSelectionData) {
        val bundle = bundleOf(
            "ARG_MODE" to slotSelectionData.mode,
            "ARG_INITIAL_SERVICE_TYPE" to slotSelectionData.serviceType,
            "ARG_ZIP_CODE" to slotSelectionData.zipCode,
            "ARG_INITIAL_CHECKOUT_ADDRESS" to slotSelectionData.address
        )

        // Pops the current entry first so the slot screen replaces it instead of stacking on top.
        navController.popBackStack()
        navController.navigate(R.id.slotSelectionFragment, bundle)
        setDialogTitleForContentDescription(R.id.slotSelectionFragment)
    }

    private fun launchCDPFragment(bundle: Bundle?) {
        val buttonText =
            "ARG_BUTTON_TEXT" to if (updateDeliveryTypeFlow) this.requireContext().getString(R.string.continue_to_review_order) else this.requireContext().getString(R.string.btn_save)
        // Replaces the top entry with the CDP screen and passes the caller's bundle unchanged.
        navController.popBackStack()
        navController.navigate(R.id.cdpFragment, bundle)
        setDialogTitleForContentDescription(R.id.cdpFragment)
    }

    private fun launchCartFragment() {
        try {
            // The flag is set before the outer stack is popped back to checkoutFragment, which the
            // checkout screen reads afterwards.
            checkoutViewModel.setCheckForProgressiveFlow(true)
            // findNavController here resolves the controller that hosts this sheet, not the nested
            // progressive graph.
            findNavController().popBackStack(R.id.checkoutFragment, false)
            val checkoutHomeActivityFragment = this
                .parentFragment?.parentFragment
            val fragmentManager = (activity as MainActivity).fm
            val fragmentTransaction = fragmentManager.beginTransaction()
            val newFragment = CartMarketPlaceFragment.newInstance("cartRedirect", viewModel.cartIdentity)
            // The cart fragment is added only when the grandparent fragment exists; that fragment
            // is hidden, and the transaction is stored under the "checkout" back stack name.
            if (checkoutHomeActivityFragment != null) {
                if (newFragment.isAdded) {
                    fragmentTransaction.hide(checkoutHomeActivityFragment)
                    fragmentTransaction.show(newFragment)
                } else {
                    fragmentTransaction.hide(checkoutHomeActivityFragment).add(R.id.fragment_container, newFragment, "checkoutshoppingcart")
                        .addToBackStack("checkout").commitAllowingStateLoss()
                }
            }
            // Runs the commit right away instead of waiting for the next frame.
            activity?.supportFragmentManager?.executePendingTransactions()
        } catch (e: Exception) {
            // Any failure while rearranging fragments is logged and the sheet stays as it is.
            Log.w(TAG, "Exception with nav graph state")
        }
    }

    private fun checkShouldSendToWalletModule(): Boolean {
        // True only for checkout-type modes when the step just resolved is a credit card or CVV
        // step.
        return isNotPrebookModeAndRescheduleOrderMode() && isNextStepPaymentStep()
    }

    private fun isNextStepPaymentStep(): Boolean {
        return currentStep == ProgressiveFlowSteps.PAYMENT_CREDITCARD ||
            currentStep == ProgressiveFlowSteps.PAYMENT_CVV
    }

    /**
     * Three cases. A pending stepToBeLaunched always wins and is consumed. An unfinished
     * currentStep stays where it is. Otherwise the controller supplies the next step: from NONE
     * with nothing done that is the first step, and from a completed SLOT it is the next open step
     * after SLOT.
     */
    private fun refreshCurrentStep() {
        if (stepToBeLaunched != ProgressiveFlowSteps.NONE) {
            currentStep = stepToBeLaunched
            stepToBeLaunched = ProgressiveFlowSteps.NONE
        } else if (currentStep != ProgressiveFlowSteps.NONE && !progressiveFlowController.isStepCompleted(
                currentStep
            )
        ) return
        else currentStep = progressiveFlowController.getNextStep(
            currentStep,
            isProgressiveFlow
        )
    }

    /**
     * Maps currentStep's fragment tag to a nested graph destination and its arguments. It seeds
     * the view model's zip first, and for an unknown tag it dismisses the sheet and returns null.
     */
    private fun getNextFragment(isFromSlots: Boolean = false): Pair<Int, Bundle>? {
        val destinationFragmentId: Int
        val args: Bundle

        val zipCode =
            if (isPrebookMode() || isRescheduleOrderMode()) {
                prebookZipCode
            } else {
                checkoutViewModel.zipCode
            }

        // The zip is stored before any branch so the chosen screen can read it; null becomes "".
        viewModel.setZipCode(zipCode ?: "")

        // Computed once from the step after currentStep; the CDP and CVV branches may replace it.
        var buttonText = getButtonText()
        return when (currentStep.fragmentTag) {
            SlotSelectorFragment.Companion.getTAG() -> {
                destinationFragmentId = R.id.slotSelectionFragment
                args = bundleOf(
                    "ARG_BUTTON_TEXT" to buttonText,
                    "ARG_INITIAL_CHECKOUT_ADDRESS" to checkoutViewModel.orderAddress,
                    "ARG_INITIAL_SERVICE_TYPE" to checkoutViewModel.serviceType,
                    "ARG_ZIP_CODE" to checkoutViewModel.zipCode,
                    "ARG_INITIAL_STORE_ID" to checkoutViewModel.orderStoreId,
                    "ARG_RESERVED_SLOT_DATE" to checkoutViewModel.reservedSlotStartTS(),
                    "ARG_RESERVED_PREMIUM_SLOT" to checkoutViewModel.isPremiumSlotSelected(),
                    "ARG_MODE" to if (isEditOrderFlow) 3 else 1,
                    "ARG_RESERVED_SLOT_ID" to checkoutViewModel.reservedSlotId(),
                    "ARG_ORDER_ID" to checkoutViewModel.orderId,
                    ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
                    "ARG_CHECK_OUT_RESPONSE" to checkoutViewModel.checkout.value?.data,
                    "CART_ID" to (checkoutViewModel.cartId ?: "")
                )
                Pair(destinationFragmentId, args)
            }

            "CheckoutAddressFragment" -> {
                // The plain address form is used when the address has an error or the flow is
                // progressive, unless the view model says address book replaces the address step;
                // all other cases go to the address book.
                if ((addressInfoErrorStatus || isProgressiveFlow) && viewModel.shouldReplaceAddressStepWithAddressBook()
                        .not()
                ) {
                    destinationFragmentId = R.id.addressFragment
                    args = bundleOf(
                        "ARG_BUTTON_TEXT" to
                            if (checkoutViewModel.marketPlaceCheckoutMode) {
                                // A marketplace checkout always shows Save on the address form
                                // instead of the next step's label.
                                this.requireContext().getString(R.string.btn_save)
                            } else {
                                buttonText
                            }
                    )
                    Pair(destinationFragmentId, args)
                } else {
                    destinationFragmentId = R.id.addressBookRedesignFragment
                    args = getAddressBookFragmentBundle(orderType = 1)
                    Pair(destinationFragmentId, args)
                }
            }

            CheckoutCDPFragment.TAG -> {
                // Outside a progressive flow the CDP screen leads back to review, so it gets the
                // review label.
                buttonText = if (isProgressiveFlow) buttonText else this.requireContext().getString(R.string.continue_to_review_order)

                destinationFragmentId = R.id.cdpFragment
                args = bundleOf(
                    "ARG_BUTTON_TEXT" to buttonText
                )
                Pair(destinationFragmentId, args)
            }

            PaymentFragment.Companion.getTAG() -> {
                destinationFragmentId = R.id.paymentFragment
                // isFromSlots tells the payment screen whether it was reached straight from slot
                // selection.
                args = bundleOf(
                    "ARG_PARAM_URL" to "",
                    "ARG_PARAM_MODE" to 1,
                    "ARG_IS_FROM_SLOTS" to isFromSlots,
                    "CART_ID" to (checkoutViewModel.cartId ?: ""),
                    "STORE_ID" to checkoutViewModel.orderStoreId
                )
                Pair(destinationFragmentId, args)
            }

            ProgressivePaymentCVVFragment.Companion.getTAG() -> {
                // Outside a progressive flow the CVV screen just saves, so it gets the Save label.
                buttonText = if (isProgressiveFlow) buttonText else this.requireContext().getString(R.string.btn_save)
                destinationFragmentId = R.id.cvvFragment
                args = bundleOf(
                    "ARG_PARAM_LAST_4_DIGIT" to viewModel.last4Digit,
                    "ARG_PARAM_CARD_TYPE" to viewModel.cardType,
                    DataKeys.CART_ITEM_COUNT.toString() to checkoutViewModel.cartUniqueItemCount,
                    "ARG_PARAM_MODE" to 1,
                    "ARG_IS_FROM_SLOTS" to isFromSlots,
                    "ARG_PARAM_BUTTON_TEXT" to buttonText
                )
                Pair(destinationFragmentId, args)
            }

            ContactInfoFragment.TAG -> {
                destinationFragmentId = R.id.contactInfoFragment
                // Null outside edit-order mode and sent as 0; the contact email is replaced by ""
                // while a redesign error is flagged.
                val versionNumber = this.getVersionNumber()
                args = bundleOf(
                    "ARG_FIRST_NAME" to checkoutViewModel.getName(true),
                    "ARG_LAST_NAME" to checkoutViewModel.getName(false),
                    "ARG_EMAIL_ADDRESS" to if (!checkoutViewModel.contactEmailRedesignError) checkoutViewModel.contactEmail else "",
                    "ARG_PHONE_NUMBER" to checkoutViewModel.phoneNumber,
                    "ARG_BUTTON_TEXT" to buttonText,
                    "ARG_ORDER_ID" to this.getOrderId(),
                    "ARG_CART_ID" to this.getCartId(),
                    "ARG_STORE_ID" to this.getStoreId(),
                    "ARG_VERSION_NUMBER" to (versionNumber ?: 0),
                    "ARG_NOTIFICATION_ENABLED" to checkoutViewModel.userMessageUpdatesPreferences,
                    ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
                    "ARG_IS_FROM_SLOTS" to isFromSlots,
                    "ARG_SELLER_ID" to checkoutViewModel.sellerId
                )
                Pair(destinationFragmentId, args)
            }

            else -> {
                // Invalid fragment so exit Progressive flow completely or user cancelled
                exitProgressiveFlow()
                null
            }
        }
    }

    /**
     * Prebook always shows the reserve-time label. Other modes ask ProgressiveFlowSteps for the
     * label of the step after currentStep; a resource id of 0 or less gives "".
     */
    private fun getButtonText(): String {
        var buttonText = ""
        val nextStep = progressiveFlowController.getNextStep(currentStep, isProgressiveFlow)
        val stringResourceIdBottomSheetText =
            if (isPrebookMode()) {
                R.string.reserve_time
            } else {
                ProgressiveFlowSteps.getBtnResId(isEditOrderFlow, nextStep)
            }
        if (stringResourceIdBottomSheetText > 0) {
            buttonText = this.requireContext().getString(stringResourceIdBottomSheetText)
        }
        return buttonText
    }

    /**
     * Ordered rules, where the first matching branch decides how back leaves the current step.
     * Whatever happens, the view model's button text is recomputed at the end from the resulting
     * currentStep.
     */
    private fun handleOnBackPress(
        checkout: Checkout? = null,
        isFpSignUpFlow: Boolean? = false
    ) {
        when {
            // Leaving the address step in checkout modes always falls back towards slot selection
            // or the address book, never past the start of the flow.
            isExitingFromAddressStep() && isNotPrebookModeAndRescheduleOrderMode() -> {
                if (viewModel.isWineOrMp()) {
                    // For wine or marketplace carts, if no address book entry is left to pop back
                    // to, the sheet closes; otherwise the session stack drops one step when
                    // progressive.
                    if (!navController.popBackStack(R.id.addressBookRedesignFragment, false)) {
                        currentStep = ProgressiveFlowSteps.NONE
                        exitProgressiveFlow()
                    } else if (isProgressiveFlow) {
                        ProgressiveFlowSteps.popSessionProgressiveStack()
                    }
                } else if (navHostFragment.isFragmentInBackStack(R.id.addressBookRedesignFragment)) {
                    if (isProgressiveFlow) {
                        ProgressiveFlowSteps.popSessionProgressiveStack()
                    }
                    doDefaultBackPressHandle()
                } else if (!navController.popBackStack(R.id.slotSelectionFragment, false)) {
                    if (isProgressiveFlow) {
                        ProgressiveFlowSteps.popSessionProgressiveStack()
                    }
                    navController.popBackStack()
                    currentStep = ProgressiveFlowSteps.SLOT
                    val args = bundleOf(
                        "ARG_BUTTON_TEXT" to getButtonText(),
                        "ARG_INITIAL_CHECKOUT_ADDRESS" to checkoutViewModel.orderAddress,
                        "ARG_INITIAL_SERVICE_TYPE" to checkoutViewModel.serviceType,
                        "ARG_ZIP_CODE" to checkoutViewModel.zipCode,
                        "ARG_INITIAL_STORE_ID" to checkoutViewModel.orderStoreId,
                        "ARG_RESERVED_SLOT_DATE" to checkoutViewModel.reservedSlotStartTS(),
                        "ARG_RESERVED_PREMIUM_SLOT" to checkoutViewModel.isPremiumSlotSelected(),
                        "ARG_MODE" to
                            if (isEditOrderFlow) {
                                3
                            } else {
                                1
                            },
                        "ARG_RESERVED_SLOT_ID" to checkoutViewModel.reservedSlotId(),
                        ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
                        "ARG_CHECK_OUT_RESPONSE" to checkoutViewModel.checkout.value?.data
                    )
                    navController.navigate(R.id.slotSelectionFragment, args)
                    setDialogTitleForContentDescription(R.id.slotSelectionFragment)
                } else {
                    currentStep = ProgressiveFlowSteps.SLOT
                }
            }

            // Going back from payment for wine or marketplace progressive flows reopens the
            // address book in marketplace-payment mode when an address screen sits below.
            isFromPaymentStep() && viewModel.isWineOrMp() && isProgressiveFlow -> {
                if (isPreviousStepAnAddressStep()) {
                    navController.popBackStack()
                    launchAddressBookFragment(1, true)
                } else {
                    doDefaultBackPressHandle()
                }
            }

            isFromPaymentCVVStep() -> {
                when {
                    // A payment screen below outside a progressive flow is replaced by a fresh
                    // payment screen. The next branch handles a payment screen below in any other
                    // case, or an address screen below for wine or marketplace progressive flows,
                    // by opening the address book in marketplace-payment mode.
                    isPreviousStepPaymentStep() && !isProgressiveFlow -> {
                        clearAndOpenPaymentView()
                    }

                    (viewModel.isWineOrMp() && isProgressiveFlow && isPreviousStepAnAddressStep()) || isPreviousStepPaymentStep() -> {
                        navController.popBackStack()
                        launchAddressBookFragment(1, true)
                    }

                    else -> {
                        doDefaultBackPressHandle()
                    }
                }
            }

            // Back from the FP plans screen. Mode 5 started there, so a plain pop is used;
            // otherwise the slot screen is rebuilt with the chosen subscription.
            isFromFpSignUpOrRemoveStep() -> {
                if (mode == 5) {
                    doDefaultBackPressHandle()
                } else {
                    navigateToSlotSelectorFragment(checkout, isFpSignUpFlow)
                }
            }

            (
                isExitingFromAddressStep().not() &&
                    viewModel.isProgressiveFlowAndNotWineAndMp() &&
                    navController.previousBackStackEntry?.destination?.label.toString() == "CheckoutAddressFragment"
                ) -> {
                // An address screen below a non-address step in a plain progressive flow makes
                // back return to slot selection and drop one stacked step.
                ProgressiveFlowSteps.popSessionProgressiveStack()
                navigateToSlotSelectorFragment(checkout, isFpSignUpFlow)
            }

            isFromContactInfoStep() && isProgressiveFlow -> {
                // After popping, a credit card step on top of the session stack means the contact
                // screen was reached after payment, so the sheet closes with stayInPFlow set and
                // the stack kept.
                ProgressiveFlowSteps.popSessionProgressiveStack()

                if (ProgressiveFlowSteps.peekSessionProgressiveStack() == ProgressiveFlowSteps.PAYMENT_CREDITCARD) {
                    stayInPFlow = true
                    exitProgressiveFlow()
                } else {
                    doDefaultBackPressHandle()
                }
            }

            else -> {
                doDefaultBackPressHandle()
            }
        }

        viewModel.setButtonText(getButtonText())
    }

    private fun clearAndOpenPaymentView() {
        // The payment entry and everything above it are popped inclusively before a fresh payment
        // screen is pushed, so only one payment entry ever remains.
        currentStep = ProgressiveFlowSteps.PAYMENT_CREDITCARD
        navController.popBackStack(R.id.paymentFragment, true)

        val args = bundleOf(
            "ARG_PARAM_URL" to "",
            "ARG_PARAM_MODE" to 1,
            "CART_ID" to (checkoutViewModel.cartId ?: ""),
            "STORE_ID" to checkoutViewModel.orderStoreId
        )

        navController.navigate(R.id.paymentFragment, args)
        setDialogTitleForContentDescription(R.id.paymentFragment)
    }

    private fun doDefaultBackPressHandle() {
        navController.popBackStack()

        // An empty nested back stack after the pop means there is no screen left, so the sheet
        // closes; otherwise currentStep and the title follow the new top.
        if (navController.currentBackStack.value.isEmpty()) {
            exitProgressiveFlow()
        } else {
            updateCurrentStep()
            setDialogTitleForContentDescription(navController.currentDestination?.id ?: 0)
        }
    }

    /**
     * Labels are compared as strings; a missing entry or label becomes "null" and matches neither
     * tag.
     */
    private fun isPreviousStepAnAddressStep(): Boolean {
        return navController.previousBackStackEntry?.destination?.label.toString() ==
            "CheckoutAddressFragment" ||
            navController.previousBackStackEntry?.destination?.label.toString() ==
            AddressBookRedesignFragment.getTAG()
    }

    private fun isPreviousStepPaymentStep(): Boolean {
        return navController.previousBackStackEntry?.destination?.label.toString() == PaymentFragment.Companion.getTAG()
    }

    private fun isExitingFromAddressStep(): Boolean {
        // Both order and tag must match ADDRESS, so another step that shares ADDRESS's order but
        // opens a different screen is not treated as the address step.
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder &&
            currentStep.fragmentTag == ProgressiveFlowSteps.ADDRESS.fragmentTag
    }

    private fun isFromPaymentCVVStep(): Boolean {
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.PAYMENT_CVV.progressiveFlowOrder
    }

    private fun isFromPaymentStep(): Boolean {
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder
    }

    private fun isFromContactInfoStep(): Boolean {
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.CONTACT.progressiveFlowOrder
    }

    private fun isFromFpSignUpOrRemoveStep(): Boolean {
        // Reads the last back-press event again. It is true only when that event carried a
        // non-null checkout and the FP plans screen is on top.
        val pair = viewModel.onBackPressed.value as Pair<Checkout, Boolean>?
        return pair?.first != null &&
            getTopFragmentTag() == CheckoutFPPlansFragment.Companion.getTAG()
    }
    private fun navigateToSlotSelectorFragment(checkout: Checkout? = null, isFpSignUpFlow: Boolean? = false) {
        // An inclusive pop removes the existing slot screen and everything above it; when there is
        // none, only the top entry is popped.
        if (!navController.popBackStack(R.id.slotSelectionFragment, true)) {
            navController.popBackStack()
        }
        currentStep = ProgressiveFlowSteps.SLOT
        val checkoutValue = checkoutViewModel.checkout.value?.data
        // Edits the shared checkout response in place: on sign-up it turns the subscription on and
        // selects the plan whose caption matches case-insensitively; otherwise it turns the
        // subscription off and deselects every plan.
        if (isFpSignUpFlow == true) {
            checkoutValue?.slots?.setHasSubscription(true)
            checkoutValue?.subscriptionPreference?.setSubscriptionPlan(checkout?.subscriptionPreference?.subscriptionPlan)
            checkoutValue?.subscriptionPreference?.subscriptionPlans?.let { plans ->
                for (plan in plans) {
                    plan.isSelected = plan.caption.equals(checkout?.subscriptionPreference?.subscriptionPlan?.caption, ignoreCase = true)
                }
            }
        } else {
            checkoutValue?.slots?.setHasSubscription(false)
            checkoutValue?.subscriptionPreference?.subscriptionPlans?.let { plans ->
                for (plan in plans) {
                    plan.isSelected = false
                }
            }
        }
        // The same mutated checkout object is passed on, so the slot screen shows the updated
        // subscription state.
        val args = bundleOf(
            "ARG_BUTTON_TEXT" to getButtonText(),
            "ARG_INITIAL_CHECKOUT_ADDRESS" to checkoutViewModel.orderAddress,
            "ARG_INITIAL_SERVICE_TYPE" to checkoutViewModel.serviceType,
            "ARG_ZIP_CODE" to checkoutViewModel.zipCode,
            "ARG_INITIAL_STORE_ID" to checkoutViewModel.orderStoreId,
            "ARG_RESERVED_SLOT_DATE" to checkoutViewModel.reservedSlotStartTS(),
            "ARG_RESERVED_PREMIUM_SLOT" to checkoutViewModel.isPremiumSlotSelected(),
            "ARG_MODE" to
                if (isEditOrderFlow) {
                    3
                } else {
                    1
                },
            "ARG_RESERVED_SLOT_ID" to checkoutViewModel.reservedSlotId(),
            ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
            "ARG_CHECK_OUT_RESPONSE" to checkoutValue,
            "ARG_IS_FP_SIGN_UP_FLOW" to isFpSignUpFlow
        )
        navController.navigate(R.id.slotSelectionFragment, args)
        setDialogTitleForContentDescription(R.id.slotSelectionFragment)
    }

    private fun setProgressiveFlowExitedState() {
        // The session stack is cleared on exit unless stayInPFlow asked to keep it; prebook and
        // reschedule never touch it.
        if (!stayInPFlow && isNotPrebookModeAndRescheduleOrderMode()) {
            ProgressiveFlowSteps.clearSessionProgressiveStack()
        }

        try {
            // The flag lands in the SavedStateHandle of the entry below this sheet, and it is true
            // only for checkout-type exits with stayInPFlow set. If no host NavController is
            // found, the exception is logged.
            val previousBackStackEntry = findNavController().previousBackStackEntry
            previousBackStackEntry?.savedStateHandle?.set(
                "ProgressiveFlowExited",
                isNotPrebookModeAndRescheduleOrderMode() && stayInPFlow
            )
        } catch (e: Exception) {
            Log.w(TAG, "Exception while finding NaVController ")
        }
    }

    private fun exitProgressiveFlow() {
        // Every exit path funnels through dismiss, so onDismiss always records the exit state.
        dismiss()
    }

    private fun updateCurrentStep() {
        val fragmentTag = getTopFragmentTag()
        // Re-derives the step from the top destination's label, keeping currentStep in sync after
        // a plain back pop.
        currentStep = ProgressiveFlowSteps.from(fragmentTag)
    }

    private fun getTopFragmentTag(): String {
        return navController.currentDestination?.label.toString()
    }

    private fun getCartId(): String? {
        // In checkout mode, a non-empty view model cartId wins, then the checkout response's
        // cartId, then ""; other modes return null.
        if (checkoutViewModel.isCheckoutMode) {
            return if (checkoutViewModel.cartId.isNotNullOrEmpty()) checkoutViewModel.cartId
            else checkoutViewModel.checkout.value?.data?.cartId ?: ""
        }
        return null
    }

    private fun getStoreId(): String? {
        // Edit-order mode reads the store from the edit order; checkout mode converts the checkout
        // store id to text, or "" when it is missing.
        return if (!checkoutViewModel.isCheckoutMode) {
            checkoutViewModel.editOrder.value?.data?.storeId
        } else {
            checkoutViewModel.checkout.value?.data?.storeId?.toString() ?: ""
        }
    }

    private fun getOrderId(): String? {
        if (checkoutViewModel.isCheckoutMode) return null

        return checkoutViewModel.editOrder.value?.data?.orderId
    }

    private fun getVersionNumber(): Int? {
        if (checkoutViewModel.isCheckoutMode) return null

        // Null in checkout mode or when no edit order is loaded.
        return checkoutViewModel.editOrder.value?.data?.versionNumber?.toInt()
    }

    private fun isNotPrebookModeAndRescheduleOrderMode(): Boolean {
        // True for every mode value other than 2 and 4, including 0, 1 and 5.
        return !isPrebookMode() && !isRescheduleOrderMode()
    }

    private fun isCheckoutMode(): Boolean {
        return mode == 1
    }

    private fun isPrebookMode(): Boolean {
        return mode == 2
    }

    private fun isRescheduleOrderMode(): Boolean {
        return mode == 4
    }

    companion object {
        private const val TAG = "ProgressiveFlowContainerFragment"
        /**
         * Argument keys callers use to build the bundle passed to newInstance.
         */
        const val ARG_STEP_TO_BE_LAUNCHED = "ARG_STEP_TO_BE_LAUNCHED"
        const val ARG_IS_PROGRESSIVE_FLOW = "ARG_IS_PROGRESSIVE_FLOW"
        const val ARG_UPDATE_DELIVERY_TYPE_FLOW = "ARG_UPDATE_DELIVERY_TYPE_FLOW"
        const val ARG_EDIT_ORDER_DATA = "ARG_EDIT_ORDER_DATA"
        const val ARG_KEY_CHECKOUT_FRESHPASS_FLOW = "key_checkout_freshpass_flow"

        fun getTAG(): String {
            return TAG
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param args Optional arguments for the fragment.
         * @return A new instance of fragment ProgressiveFlowContainerFragment.
         */
        @JvmStatic
        fun newInstance(args: Bundle? = null) = ProgressiveFlowContainerFragment().apply {
            arguments = args
        }
    }
}
