/*
 * Shows a bottom sheet dialog that holds a nested navigation graph and walks the user through
 * steps such as slot, address, payment, CVV and contact info. onCreate reads the requested start
 * step and flow flag, then builds a ProgressiveFlowController over the schedule-order view model's
 * completed steps. onViewCreated starts the graph at the destination and arguments chosen by
 * getNextFragment. After that, LiveData events from ProgressiveFlowViewModel drive navigation: a
 * completed step is recorded and the next one is opened, while back, close, exit, payment, address
 * and store-picker events go to their own handlers. currentStep is the shared state that step
 * selection, button labels and back handling all read and update, so it must track the destination
 * on screen.
 */
package com.gg.uma.feature.scheduleorder.progressiveflow

import android.app.Dialog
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
import com.gg.uma.extension.removeDialogStepHost
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment
import com.gg.uma.feature.progressiveflow.ui.PaymentFragment
import com.gg.uma.feature.progressiveflow.ui.ProgressivePaymentCVVFragment
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModelFactory
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlin.jvm.JvmStatic

class ScheduleOrderProgressiveFlowContainerFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the nav_graph_schedule_order back stack entry, so it is the same instance that
     * other destinations of that graph use; it supplies the address, zip code, card data, service
     * type and completed-step record.
     */
    private val scheduleOrderViewModel by navGraphViewModels<ScheduleOrderViewModel>(R.id.nav_graph_schedule_order) {
        ScheduleOrderViewModelFactory(Settings.GetSingltone().getAppContext())
    }
    private lateinit var viewModel: ProgressiveFlowViewModel
    private lateinit var scheduleOrderFlowViewModel: ScheduleOrderFlowViewModel
    /**
     * Step whose screen is shown now. getNextFragment, clearAndOpenPaymentView, the back handlers
     * and updateCurrentStep all rewrite it.
     */
    private var currentStep: ProgressiveFlowSteps = ProgressiveFlowSteps.NONE
    /**
     * One-shot override taken from the arguments; the first getNextFragment call consumes it and
     * resets it to NONE.
     */
    private var stepToBeLaunched: ProgressiveFlowSteps = ProgressiveFlowSteps.NONE
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    lateinit var binding: FragmentBottomSheetBinding
    /**
     * Changes which step comes next and which button labels the step screens receive.
     */
    private var isProgressiveFlow: Boolean = false

    private lateinit var progressiveFlowController: ProgressiveFlowController
    /**
     * Stays null until the dialog's show listener runs, so drag and state changes made before then
     * are skipped by the safe calls.
     */
    private var mBehavior: BottomSheetBehavior<View>? = null
    private var addressErrorStatus : Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
        arguments?.let {
            // A missing value falls back to NONE, which lets the controller choose the first step
            // itself.
            stepToBeLaunched = (it.getSerializable(ARG_STEP_TO_BE_LAUNCHED) ?: ProgressiveFlowSteps.NONE) as ProgressiveFlowSteps
            isProgressiveFlow = it.getBoolean(ARG_IS_PROGRESSIVE_FLOW)
        }

        // The controller is handed the schedule-order view model's progressiveStepsCompleted, so
        // it works from the steps recorded there rather than starting empty.
        progressiveFlowController = ProgressiveFlowController(scheduleOrderViewModel.progressiveStepsCompleted)
        initViewModel()
    }

    private fun initViewModel() {
        // Both view models are activity-scoped, so step fragments that ask the activity's provider
        // get these same instances; the factories are used only when an instance does not exist
        // yet.
        viewModel =
            ViewModelProvider(
                requireActivity(),
                ProgressiveFlowViewModelFactory(repository = OrderRepository())
            )[ProgressiveFlowViewModel::class.java]

        scheduleOrderFlowViewModel = ViewModelProvider(requireActivity(), ScheduleOrderFlowViewModelFactory())[ScheduleOrderFlowViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogAdapter.debug(TAG,"AccessReserveTime",true)
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
        // These values are copied into the progressive view model before the graph is set, so step
        // fragments can read them. The string templates turn a null last4 or cardType into the
        // text "null".
        addressErrorStatus = scheduleOrderViewModel.addressErrorStatus
        viewModel.last4Digit = "${scheduleOrderViewModel.last4}"
        viewModel.cardType = "${scheduleOrderViewModel.cardType}"
        viewModel.isProgressiveFlow = isProgressiveFlow
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use the fragment itself as lifecycle owner and are registered before the graph
        // exists.
        setObservers()
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.progressive_container) as NavHostFragment
        navController = navHostFragment.navController
        binding.setLifecycleOwner(viewLifecycleOwner)
        val nextFragment = getNextFragment()
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_progressive_flow)
        // When getNextFragment returns null, which also dismisses the sheet, slot selection is
        // used as the start destination.
        graph.setStartDestination(nextFragment?.first ?: R.id.scheduleSlotSelectionFragment)
        // The bundle passed here becomes the arguments of the start destination.
        navController.setGraph(graph, nextFragment?.second)
    }

    private fun getNextFragment(): Pair<Int, Bundle>? {
        // A null zip code is sent as an empty string.
        viewModel.setZipCode(zipCode = "${scheduleOrderViewModel.zipCode ?: ""}")
        // Captured before currentStep changes, so it records whether the step being left was SLOT;
        // it is passed on as ARG_IS_FROM_SLOTS.
        val launchedFromSlots : Boolean = currentStep == ProgressiveFlowSteps.SLOT
        // A pending launch step wins. Otherwise the flow advances only when no step has been
        // chosen yet or the current one is completed; in any other case the current step is shown
        // again. Example: currentStep SLOT and SLOT marked completed gives getNextStep(SLOT,
        // isProgressiveFlow).
        if (stepToBeLaunched != ProgressiveFlowSteps.NONE) {
            currentStep = stepToBeLaunched
            stepToBeLaunched = ProgressiveFlowSteps.NONE
        } else if (currentStep == ProgressiveFlowSteps.NONE || progressiveFlowController.isStepCompleted(
                currentStep
            )
        ) {
            currentStep =
                progressiveFlowController.getNextStep(
                    currentStep,
                    isProgressiveFlow
                )
        }
        // The label names the step after the newly chosen currentStep. The review-order label is
        // swapped for the schedule-order label.
        var buttonText = getButtonText()
        if (buttonText == getString(R.string.continue_to_review_order)) buttonText =
            getString(R.string.continue_to_schedule_order)

        // Dispatches on the step's fragment tag. Any tag not listed dismisses the sheet and
        // returns null, so callers navigate nowhere.
        return when (currentStep.fragmentTag) {
            SlotSelectorFragment.getTAG() -> Pair(
                R.id.scheduleSlotSelectionFragment,
                bundleOf(
                    "ARG_BUTTON_TEXT" to if(isProgressiveFlow) getString(R.string.continue_to_payment_method) else buttonText,
                    "ARG_INITIAL_CHECKOUT_ADDRESS" to scheduleOrderViewModel.orderAddress,
                    "ARG_INITIAL_SERVICE_TYPE" to scheduleOrderViewModel.serviceType,
                    "ARG_ZIP_CODE" to scheduleOrderViewModel.zipCode,
                    ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
                    PRODUCT_ID to arguments?.getString(PRODUCT_ID)
                )
            )

            CheckoutAddressFragment.TAG -> Pair(
                R.id.addressFragment,
                bundleOf("ARG_BUTTON_TEXT" to buttonText, PRODUCT_ID to arguments?.getString(PRODUCT_ID))
            )

            PaymentFragment.TAG -> Pair(
                R.id.paymentFragment,
                bundleOf(
                    "ARG_PARAM_URL" to scheduleOrderViewModel.getPaymentUrl(),
                    "ARG_PARAM_MODE" to 3,
                    PRODUCT_ID to arguments?.getString(PRODUCT_ID),
                    "ARG_IS_FROM_SLOTS" to launchedFromSlots
                )
            )

            ProgressivePaymentCVVFragment.TAG -> {
                // Outside the progressive flow the CVV screen gets the save label instead of a
                // next-step label.
                val btnText = if(isProgressiveFlow) buttonText else getString(R.string.btn_save)
                Pair(
                    R.id.cvvFragment,
                    bundleOf(
                        "ARG_PARAM_LAST_4_DIGIT" to viewModel.last4Digit,
                        "ARG_PARAM_CARD_TYPE" to viewModel.cardType,
                        PRODUCT_ID to arguments?.getString(PRODUCT_ID),
                        "ARG_PARAM_BUTTON_TEXT" to btnText,
                        "ARG_IS_FROM_SLOTS" to launchedFromSlots)
                )
            }
            ContactInfoFragment.TAG -> {

                // Each profile field falls back to an empty string when the profile or the field
                // is missing. The notification flag has no fallback and stays null.
                val firstName: String? = SNSOrderPreference.getProfile()?.name?.firstName ?: ""
                val lastName: String? = SNSOrderPreference.getProfile()?.name?.lastName ?: ""
                var emailAddress: String? = SNSOrderPreference.getProfile()?.email?.emailAddress ?: ""
                var phoneNumber: String? = SNSOrderPreference.getProfile()?.phone?.number ?: ""
                val isSnsNotificationEnabled: Boolean? = SNSOrderPreference.getProfile()?.textMe?.isMessageToBeSent

                val bundle = bundleOf(
                    "ARG_FIRST_NAME" to firstName,
                    "ARG_LAST_NAME" to lastName,
                    "ARG_EMAIL_ADDRESS" to emailAddress,
                    "ARG_PHONE_NUMBER" to phoneNumber,
                    "ARG_NOTIFICATION_ENABLED" to isSnsNotificationEnabled,
                    ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow,
                    "ARG_BUTTON_TEXT" to buttonText,
                    "ARG_IS_FROM_SLOTS" to launchedFromSlots,
                    "ARG_CAN_SNS_NAME_DISPLAYED" to !SNSOrderPreference.isNameAvailableFirstTime,
                    "ARG_CAN_SNS_EMAIL_DISPLAYED" to !SNSOrderPreference.isEmailAvailableFirstTime
                )

                Pair(R.id.contactInfoFragment, bundle)
            }

            else -> {
                exitProgressiveFlow()
                null
            }
        }
    }

    private fun clearAndOpenPaymentView(){
        // An inclusive pop removes the payment entry and everything above it. If payment is not on
        // the stack the call returns false and only the top entry is popped. Either way one fresh
        // payment entry ends up on top.
        if (!navController.popBackStack(R.id.paymentFragment,true)){
            navController.popBackStack()
        }
        // Set before navigating so the next completion event advances from the payment step.
        currentStep = ProgressiveFlowSteps.PAYMENT_CREDITCARD
        val arguments = Bundle().apply {
            putString("ARG_PARAM_URL", scheduleOrderViewModel.getPaymentUrl())
            putInt("ARG_PARAM_MODE", 3)
        }
        navController.navigate(R.id.paymentFragment,arguments)
    }


    private fun getButtonText(): String {
        // Looks ahead from currentStep without changing it. A resource id of zero or less means
        // there is no label, so an empty string is returned.
        val nextStep = progressiveFlowController.getNextStep(currentStep, isProgressiveFlow)
        val btnResResId =
            ProgressiveFlowSteps.getBtnResId(isDeviceStraightTalkEligible = false, nextStep)
        return if (btnResResId > 0) {
            getString(btnResResId)
        } else {
            ""
        }
    }

    private fun setObservers(){
        viewModel.run {
            // Each event LiveData is mapped to one handler, and every handler navigates inside
            // this sheet's own graph.
            launchSnsDefaultAddressFragment.observe(this@ScheduleOrderProgressiveFlowContainerFragment){
                launchDefaultCheckoutAddressFragmentFromSlots(it)
            }
            openSnsCheckoutStorePicker.observe(this@ScheduleOrderProgressiveFlowContainerFragment){
                openCheckoutStorePicker(it)
            }
            onBackPressed.observe(this@ScheduleOrderProgressiveFlowContainerFragment){
                handleOnBackPress()
            }

            onClosePressed.observe(this@ScheduleOrderProgressiveFlowContainerFragment){
                handleOnClosePress()
            }

            exitProgressiveFlow.observe(this@ScheduleOrderProgressiveFlowContainerFragment){
                exitProgressiveFlow()
            }

            // The step is marked completed first, so getNextFragment sees currentStep as completed
            // and advances. A null result means the flow already exited.
            progressiveFlowStepCompleted.observe(this@ScheduleOrderProgressiveFlowContainerFragment){ step->
                progressiveFlowController.setStepCompleted(step)
                getNextFragment()?.let { navController.navigate(it.first,it.second) }
            }

            launchPayment.observe(this@ScheduleOrderProgressiveFlowContainerFragment){
                clearAndOpenPaymentView()
            }
        }
    }

    private fun openCheckoutStorePicker(pickUpStore : DugObject ?= null){
        val bundleData = Bundle().apply {
            putString("ACCOUNT_ADD_ADDRESS_BOOK",pickUpStore?.zipCode?:"")
            putString("storeId", pickUpStore?.roNo?:"")
            putString(PRODUCT_ID, arguments?.getString(PRODUCT_ID))
        }
        // Dragging is turned off while the store picker is open.
        mBehavior?.isDraggable = false
        navController.navigate(R.id.storePickerFragment,bundleData)
    }

    private fun launchDefaultCheckoutAddressFragmentFromSlots(addressProgressiveData: CheckoutAddressFragment.Companion.AddressProgressiveData?){
        // Only a reserved slot in the progressive flow marks SLOT completed and takes the
        // next-step label; every other case uses the save label.
        if (isProgressiveFlow && addressProgressiveData?.isSlotReserved == true)
            progressiveFlowController.setStepCompleted(ProgressiveFlowSteps.SLOT)
        val nextButtonText = if (isProgressiveFlow && addressProgressiveData?.isSlotReserved == true)
            getButtonText()
        else getString(R.string.label_Save)

        val bundle = bundleOf(
            "ARG_BUTTON_TEXT" to nextButtonText,
            "ARG_FRAGMENT_TAG" to if (addressProgressiveData?.isSlotReserved == true)"accountCheckoutDeliveryAddressForm"
            else "accountAddCheckoutDeliveryAddressForm",
            "ARG_ORDER_TYPE" to addressProgressiveData?.orderType,
            PRODUCT_ID to arguments?.getString(PRODUCT_ID)
        )
        navController.navigate(R.id.addressFragment, bundle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog is cast to BottomSheetDialog so its bottom sheet container can be looked
        // up once it is shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_bottom_sheet)
        removeDialogStepHost()
        // The container exists only after the dialog is shown, so the behavior is set up here:
        // custom height, expanded state, and skipCollapsed, so a downward drag hides the sheet
        // instead of collapsing it. The callback then handles drag and hide.
        dialog.setOnShowListener { dialog ->
            (dialog as? BottomSheetDialog)?.findViewById<FrameLayout>(com.obrelia.sdk.R.id.design_bottom_sheet)
                ?.let {
                    mBehavior = BottomSheetBehavior.from(it)
                    setupBottomSheetHeight(it)
                    mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    mBehavior?.skipCollapsed = true
                    mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                }
        }
        return dialog
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Integer math multiplies before dividing: a 2000 px window gives 2000 * 95 / 100 = 1900
        // px. A height of 0 gives 0.
        return getWindowHeight() * 95 / 100
    }

    private fun getWindowHeight(): Int {
        // Height of the default display in pixels, 0 when there is no activity
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }


    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // While the view model asks for drag to be disabled, any drag is snapped back to
                // the expanded state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (disableBottomSheetDrag())
                        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Hiding the sheet by swiping counts as leaving the flow.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    exitProgressiveFlow()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    /**
     * A null LiveData value means dragging is allowed.
     */
    private fun disableBottomSheetDrag() = viewModel.disableBottomSheetDrag.value?:false
    private fun exitProgressiveFlow() {
        // findNavController resolves the navigation host that shows this dialog. The entry below
        // it gets "ProgressiveFlowExited" set to true in its saved state so that screen can react.
        // If the lookup throws, the exception is only logged and the sheet is still dismissed.
        try {
            val navController =
                findNavController().previousBackStackEntry
            navController?.savedStateHandle?.set("ProgressiveFlowExited", true)
        }catch (ex: Exception){
            Log.w(TAG, "Exception while finding NaVController ")
        }
        dismiss()
    }

    private fun handleOnClosePress(){
        // Close is passed to the schedule-order flow view model; nothing is dismissed here.
        scheduleOrderFlowViewModel.onClosePressed()
    }
    private fun handleOnBackPress(){
        // The address step pops back to the slot screen, keeping the slot entry itself since the
        // pop is not inclusive. The slot step rebuilds its own screen, and every other step uses
        // the default pop.
        if (isExitingFromAddressStep()){
            //Pop back to the slot screen; if it is not on the back stack, navigate to it
            if (!navController.popBackStack(R.id.scheduleSlotSelectionFragment, false)) {
                navigateToSlotScreen()
            } else {
                currentStep = ProgressiveFlowSteps.SLOT
            }
        }else if (isExitingFromSlotStep()){
            //Back from the slot step reopens the slot screen
            navigateToSlotScreen()
        }else{
            //Proceed with the default behavior of the fragment
            doDefaultBackPressHandle()
        }
    }

    private fun navigateToSlotScreen() {
        // The top entry is popped and a fresh slot destination is pushed. The label follows the
        // same rule as the slot case in getNextFragment.
        navController.popBackStack()
        currentStep = ProgressiveFlowSteps.SLOT
        val bundle = bundleOf(
            "ARG_BUTTON_TEXT" to if (isProgressiveFlow) getString(R.string.continue_to_payment_method) else getButtonText(),
            "ARG_INITIAL_CHECKOUT_ADDRESS" to scheduleOrderViewModel.orderAddress,
            "ARG_INITIAL_SERVICE_TYPE" to scheduleOrderViewModel.serviceType,
            "ARG_ZIP_CODE" to scheduleOrderViewModel.zipCode,
            ARG_IS_PROGRESSIVE_FLOW to isProgressiveFlow
        )
        navController.navigate(R.id.scheduleSlotSelectionFragment, bundle)
    }

    private fun doDefaultBackPressHandle(){
        navController.popBackStack()
        //In case last fragment is popped from stack then exit the progressive flow
        if (navController.currentBackStack.value.isEmpty()) {
            exitProgressiveFlow()
        } else {
            // After a pop, currentStep is derived again from the destination that is now on top.
            updateCurrentStep()
        }
    }

    /**
     * Whether the current step matches the address step by both flow order and fragment tag.
     */
    private fun isExitingFromAddressStep(): Boolean {
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder &&
                currentStep.fragmentTag == ProgressiveFlowSteps.ADDRESS.fragmentTag
    }

    /**
     * Same two-field match as the address check, against SLOT.
     */
    private fun isExitingFromSlotStep(): Boolean {
        return currentStep.progressiveFlowOrder == ProgressiveFlowSteps.SLOT.progressiveFlowOrder &&
                currentStep.fragmentTag == ProgressiveFlowSteps.SLOT.fragmentTag
    }

    private fun updateCurrentStep() {
        // Relies on destination labels in the progressive graph matching the tags that
        // ProgressiveFlowSteps.from recognizes.
        currentStep = ProgressiveFlowSteps.from(getTopFragmentTag())
    }

    private fun getTopFragmentTag(): String {
        // A missing destination or label yields the text "null".
        return "${navController.currentDestination?.label}"
    }

    companion object {
        val TAG = "ScheduleOrderProgressiveFlowContainerFragment"
        const val PRODUCT_ID = "PRODUCT_ID"
        /**
         * Argument keys read in onCreate; PRODUCT_ID is also forwarded to most step screens.
         */
        const val ARG_STEP_TO_BE_LAUNCHED = "ARG_STEP_TO_BE_LAUNCHED"
        const val ARG_IS_PROGRESSIVE_FLOW =  "ARG_IS_PROGRESSIVE_FLOW"

        /**
         * A null bundle leaves no arguments, so the start step stays NONE and isProgressiveFlow
         * stays false.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle? = null) =
            ScheduleOrderProgressiveFlowContainerFragment().apply {
                arguments = bundle
            }
    }
}
