/*
 * Shows the details of one order. It takes the order from the fragment arguments, binds a Compose
 * UI to a YourOrderViewModel, and reacts to that view model's LiveData streams by opening bottom
 * sheets, error dialogs, navigation destinations, the pickup arrival flow and the two-way chat
 * module. onViewCreated binds the view, starts the order fetch and registers every observer
 * against the view lifecycle. Results from the review-substitutions screen come back through the
 * current back stack entry's saved state and trigger a refetch. A tooltip overlay is added
 * directly to the activity's content FrameLayout, tracked in two fields, and removed before each
 * refetch and in onDestroy.
 */
package com.gg.uma.feature.yourorder.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.feature.dashboard.shortcut.model.ShortcutTaskStatus
import com.gg.uma.feature.itemdetails.ui.DoNotSubConfirmationBottomSheet
import com.gg.uma.feature.itemdetails.ui.HollowCircleOverlay
import com.gg.uma.feature.itemdetails.ui.ShoppingCompletedBottomSheetFragment
import com.gg.uma.feature.itemdetails.ui.TwoWayChatFragment
import com.gg.uma.feature.itemdetails.ui.TwoWayChatToolTipDialogFragment
import com.gg.uma.feature.itemdetails.ui.YourOrderProductDetailsBottomSheetFragment
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentYourOrderBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.twowaycomm.config.TwoWayComCallback
import com.dornerel.twowaycomm.config.TwoWayCommSettings
import com.dornerel.twowaycomm.config.UnReadMessageCallBack
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Your Order Fragment
 */
class YourOrderFragment :
    BaseFragment(R.layout.fragment_your_order),
    DeeplinkProtocol {

    /**
     * Stays null until onViewCreated has bound the view; showChatErrorPopUp posts its dialog
     * through this binding's root, so no popup appears before then.
     */
    private var binding: FragmentYourOrderBinding? = null

    /**
     * Fixed section key that this screen reports through DeeplinkProtocol.
     */
    override fun getPushSection(): String = "magicalPush"

    /**
     * Nullable, so every call made through it silently does nothing while it is null, including
     * the argument writes in onCreate and all observer registrations.
     */
    var viewModel: YourOrderViewModel? = null

    /**
     * Read from the arguments; a successful reorder then goes back to home instead of showing a
     * toast in the container.
     */
    private var isFromShortcuts: Boolean = false

    /**
     * The activity's android.R.id.content FrameLayout, cached when an overlay is shown or
     * dismissed so later removals target the same parent.
     */
    private var localRootView: FrameLayout? = null
    /**
     * The most recently created overlay; it is assigned even when an existing overlay with the
     * same tag prevented it from being attached.
     */
    private var layoutTwoWayChatToolTipOverLay: HollowCircleOverlay? = null
    /**
     * Activity-scoped, so the isItemDetailsFragmentVisible flag written in onResume and onPause is
     * visible to the activity's other screens.
     */
    private var mainActivityViewModel: MainActivityViewModel? = null

    /**
     * On create.
     *
     * @param savedInstanceState bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model has to exist before the arguments are copied into it; with the calls
        // swapped, the order would be written into a null reference and lost.
        initViewModel()
        // Without arguments no order is set and isFromShortcuts stays false.
        arguments?.let { args ->
            viewModel?.orderDetailsResponse =
                args.getParcelable("orderDetailsObject")
            isFromShortcuts = args.getBoolean("IS_FROM_SHORTCUTS", false)
        }
    }

    /**
     * on create view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // BaseFragment inflates the layout passed to its constructor; nothing is added here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * OnViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that BaseFragment already inflated. If the bind yields null, the setup
        // and fetch are skipped, but the observers below are still registered.
        val localBinding = DataBindingUtil.bind<FragmentYourOrderBinding>(view)
        localBinding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewmodel = viewModel

            // Sends a focus accessibility event for the toolbar so that screen readers start on
            // it.
            binding.toolbarYourOrder.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            binding.toolbarYourOrder.setNavigationOnClickListener {
                mainActivity?.onBackPressed()
            }

            binding.composeViewLiveOrder.apply {
                // Ties disposal of the composition to the view lifecycle rather than the
                // fragment's, so the UI is torn down along with the view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        YourOrderComposeUI(viewModel)
                    }
                }
            }

            // Removes any overlay left from a previous view before the order is reloaded, the same
            // step taken before every fetch in this class.
            dismissToolTipUI()
            viewModel?.fetchOrderDetails()
        }
        // Stored only after setup; a null bind result leaves the field null.
        this.binding = localBinding
        // Every observer uses viewLifecycleOwner, so registration must come after the view exists;
        // it runs again for each newly created view.
        addObservers()
    }

    /**
     * initiate Reorder AddItems To Cart
     * @return Unit
     */
    private fun initiateReorderAddItemsToCart() {
        // Without an order number nothing is sent. The same method is the retry action of the
        // reorder error dialog.
        val orderNumber = viewModel?.orderDetailsResponse?.ossClient?.orderNumber ?: return
        viewModel?.reorderAddItemsToCart(orderNumber = orderNumber)
    }

    /**
     * Navigate to home.
     */

    private fun navigateToHome(count: Int) {
        val activity = mainActivity ?: return
        // Leaves a task for the home screen in the activity view model, carrying the number of
        // items the reorder added, for example 5 when the response reports countItemAdded = 5.
        activity.viewModel.shortcutTaskStatus =
            ShortcutTaskStatus(
                shortcutName = "SHOP_PAST_PURCHASES",
                shouldRunTask = true,
                numberOfItemsUpdated = count,
            )
        // Sub-screens are cleared before home is launched, so home ends up on top of an emptied
        // stack.
        activity.clearAllSubScreensTillHome()
        activity.launchHomeFragment()
    }

    /**
     * Intialize view model
     */
    private fun initViewModel() {
        // The view model lives in this fragment's own store, so it survives configuration changes
        // of this fragment while the views are rebuilt.
        contextWithNullCheck { context ->
            viewModel = ViewModelProvider(
                this.viewModelStore,
                YourOrderViewModelFactory(context),
            )[YourOrderViewModel::class.java]
        }
        // Keyed to the activity, so this is the same MainActivityViewModel instance that other
        // fragments in the activity get.
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    /**
     * Place all your observers here
     *
     * @return Unit
     */
    private fun addObservers() {
        // The shopping-complete observer is only added when its feature flag is on; the others are
        // added unconditionally.
        addObserverForShoppingComplete()
        addObserverForScreenNavigation()
        addObserverForApproveDeclineSub()
        addObserverForDeclineSub()
        addObserverForPDPScreen()
        addObserverForApiSuccess()
        addObserversForDugArrivalFlow()
        addObserversForReOrderCartItems()
        addObserversForNavigateToCasFlow()
        addObserverForReviewSubBackStackEntry()
        addObserverForShowToolTipOverlay()
        addObserverForShowToolTipVideo()
    }

    /**
     * Add observer for reorder cart items
     * @receiver
     */
    private fun addObserversForReOrderCartItems() {
        // Each add-observer method first clears observers already attached for this view
        // lifecycle, so calling it twice does not run the handler twice per value.
        viewModel?.isReorderAddItemsToCartResponseSuccess?.removeObservers(viewLifecycleOwner)
        viewModel?.isReorderAddItemsToCartResponseSuccess?.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                // A success is acted on only inside OrderDetailContainerFragment; under any other
                // parent it is ignored.
                if (parentFragment is OrderDetailContainerFragment) {
                    mainActivity?.updateCartQuantityForUMA()
                    // Falls back to 0 when the response or its data is missing, and that 0 is
                    // still passed on.
                    val count = viewModel?.reorderAddItemsToCartResponse?.data?.countItemAdded ?: 0
                    // Entered from a shortcut, the user leaves for home and the count is handed
                    // over there.
                    if (isFromShortcuts) {
                        navigateToHome(count)
                    } else {
                        // The toast text comes from the view model; when it returns null no toast
                        // is shown.
                        viewModel?.getReorderViewCartToastMessage(itemCount = count)
                            ?.let { message ->
                                (parentFragment as OrderDetailContainerFragment).showReorderAddItemToast(message)
                            }
                    }
                }
            } else {
                // A failure shows a centred dialog whose positive button re-sends the reorder
                // through initiateReorderAddItemsToCart and whose negative button only dismisses
                // it.
                displayError(
                    getString(R.string.service_problem_title),
                    getPopUpErrorString(
                        viewModel?.reorderAddItemsToCartResponse?.message,
                        viewModel?.reorderAddItemsToCartResponse?.errorCode,
                    ),
                    { _, _ ->
                        initiateReorderAddItemsToCart()
                    },
                    { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    },
                    Gravity.CENTER,
                )
            }
        }
    }

    /**
     * Method to add observer for shopping complete event
     */

    private fun addObserverForShoppingComplete() {
        // The flag is read once, when observers are registered; turning it on later has no effect
        // until the view is created again.
        if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
            viewModel?.showShoppingCompleteBottomSheet?.removeObservers(viewLifecycleOwner)
            viewModel?.showShoppingCompleteBottomSheet?.observe(viewLifecycleOwner) { showBottomSheet ->
                if (showBottomSheet) {
                    showShoppingCompleteBottomSheet()
                }
            }
        }
    }

    /**
     * Add observer for show tool tip overlay
     */
    private fun addObserverForShowToolTipOverlay() {
        viewModel?.showToolTipOverlay?.removeObservers(viewLifecycleOwner)
        // A non-null model draws the highlight at its position and radius; a null model removes
        // the overlay.
        viewModel?.showToolTipOverlay?.observe(viewLifecycleOwner) { model ->
            model?.let {
                showToolTipOverlayWithHighlight(it.position, it.radius)
            } ?: run {
                dismissToolTipUI()
            }
        }
    }

    /**
     * Add observer for show tool tip video
     */
    private fun addObserverForShowToolTipVideo() {
        viewModel?.navigateToToolTipVideo?.removeObservers(viewLifecycleOwner)
        // Only true values open the video dialog; false is ignored.
        viewModel?.navigateToToolTipVideo?.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                showTwoWayChatToolTipVideo()
            }
        }
    }

    /**
     * Add observer for screen navigation
     */
    private fun addObserverForScreenNavigation() {
        viewModel?.screenNavigationLiveDataObserver?.removeObservers(viewLifecycleOwner)
        // The chat destination is intercepted to go through the two-way module setup, one fixed
        // action opens the cart, and every other action is navigated to with its extra data or an
        // empty Bundle.
        viewModel?.screenNavigationLiveDataObserver?.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                R.id.twoWayChatContainerFragment -> {
                    startTwoWayCommFlow(screenNavigation.extraData)
                }
                // Navigation action for the cart screen
                3058 -> { launchCartFragment() }
                else -> navigateSafely(screenNavigation.screenNavigationAction, screenNavigation.extraData ?: Bundle())
            }
        }
    }

    /**
     * Add Observer For Decline Sub
     *
     * @return Unit
     */
    private fun addObserverForDeclineSub() {
        viewModel?.showConfirmSubLiveData?.removeObservers(viewLifecycleOwner)
        // A null selection opens nothing.
        viewModel?.showConfirmSubLiveData?.observe(viewLifecycleOwner) { selectedSubstitution ->
            selectedSubstitution?.let { showDoNotSubConfirmationScreen(selectedSubstitution) }
        }
    }

    /**
     * Add Pdp Screen Observer
     *
     * @return Unit
     */
    private fun addObserverForPDPScreen() {
        viewModel?.showProductDetailsScreen?.removeObservers(viewLifecycleOwner)
        // Each emitted product id opens a new product details bottom sheet.
        viewModel?.showProductDetailsScreen?.observe(viewLifecycleOwner) { productId ->
            showPDPScreen(productId)
        }
    }

    /**
     * Add Observer
     *
     * @return Unit
     */
    private fun addObserverForApiSuccess() {
        viewModel?.isOrderDetailsApiSuccess?.removeObservers(viewLifecycleOwner)
        // The emitted value is ignored, so the progress indicator is hidden after any result,
        // failure included.
        viewModel?.isOrderDetailsApiSuccess?.observe(viewLifecycleOwner) { _ ->
            viewModel?.showProgress = false
        }
    }

    /**
     * The sheet is tagged with the class's toString text.
     */
    private fun showPDPScreen(productId: String) {
        childFragmentManager?.let {
            YourOrderProductDetailsBottomSheetFragment.newInstance(productId)
                .show(it, YourOrderProductDetailsBottomSheetFragment::class.toString())
        }
    }

    /**
     * Show Do Not Sub Confirmation Screen
     * @param selectedSubstitution ItemDetailsSubstitutionsUiModel
     */
    private fun showDoNotSubConfirmationScreen(selectedSubstitution: ItemDetailsSubstitutionsUiModel?) {
        // The sheet opens only for a non-null selection, but the tracking call below runs even
        // when the selection is null.
        selectedSubstitution?.let {
            childFragmentManager?.let {
                DoNotSubConfirmationBottomSheet(selectedSubstitution)
                    .show(it, DoNotSubConfirmationBottomSheet::class.toString())
            }
        }
        viewModel?.trackActionForViewBottomSheet(selectedSubstitution)
    }

    /**
     * Add Observer For Approve Decline Sub
     */
    private fun addObserverForApproveDeclineSub() {
        viewModel?.updateSubstitutions?.removeObservers(viewLifecycleOwner)
        viewModel?.updateSubstitutions?.observe(viewLifecycleOwner) { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                // The IO dispatcher only hosts the wait; the UI work is switched back to Main
                // below.
                lifecycleScope.launch(Dispatchers.IO) {
                    // Give the update time to settle before reloading the order
                    delay(APPROVE_DECLINE_DELAY)
                    withContext(Dispatchers.Main) {
                        dismissToolTipUI()
                        viewModel?.fetchOrderDetails()
                    }
                }
            } else {
                // The whole wrapper is passed so the dialog can use its custom error object, code
                // and message.
                showApiErrorForApproveOrDeclineSub(response)
            }
        }
    }

    /**
     * Add observers for dug arrival flow
     */
    private fun addObserversForDugArrivalFlow() {
        viewModel?.navigateToDugArrivalFlow?.removeObservers(viewLifecycleOwner)
        viewModel?.navigateToDugArrivalFlow?.observe(viewLifecycleOwner) { navigateToDugFlow ->
            if (navigateToDugFlow == true) {
                // Starts the arrival flow only for a pickup order whose service type equals "DUG"
                // in any letter case and when isCorrectBanner is true.
                if (viewModel?.orderDetailsResponse?.ossClient?.serviceType?.equals("DUG", true) == true && viewModel?.isCorrectBanner() == true) {
                    startDugArrivalFlow()
                }
            }
        }
    }

    /**
     * add Observers For NavigateTo Cas Flow
     */
    private fun addObserversForNavigateToCasFlow() {
        viewModel?.navigateToCasFlow?.removeObservers(viewLifecycleOwner)
        // Null and false are both ignored; only true opens the review screen.
        viewModel?.navigateToCasFlow?.observe(viewLifecycleOwner) { navigateToCasFlow ->
            if (navigateToCasFlow == true) {
                launchReviewSubstitutionFragment()
            }
        }
    }

    /**
     * function For start Dug Arrival Flow
     */
    fun startDugArrivalFlow() {
        // With no ossClient loaded nothing happens. The store, order and fulfilment numbers are
        // passed as they are, nulls included.
        viewModel?.orderDetailsResponse?.ossClient?.let { ossClient ->
            // (showError, isDeliveryOnTheWay, store, order, fulfilment order, isFromHome, isFlashOrder,
            // isComingFromDeepLinking, isFromReviewSubstitutionFlow): a pickup order's check-in from here
            mainActivity?.startDugArrivalFlow(
                true,
                false,
                ossClient.storeNumber,
                ossClient.orderNumber,
                ossClient.fulfillmentOrderNumber,
                false,
                viewModel?.isFlashOrder() == true,
                false,
                false,
            )
        }
    }

    /**
     * Show Api Error For Approve Or Decline Sub
     * @param updateSubstitutions DataWrapper<UpdateSubstitutionResponse>
     *
     * @return Unit
     */
    private fun showApiErrorForApproveOrDeclineSub(updateSubstitutions: DataWrapper<UpdateSubstitutionResponse>?) {
        // The view model builds a triple: the title in first, the message in second, and in third
        // whether a retry button is offered. A null result shows no dialog.
        viewModel?.getOSSErrorMessage(
            updateSubstitutions?.customErrorObject,
            updateSubstitutions?.errorCode,
            updateSubstitutions?.message,
        )?.let { errorMsg ->
            val positiveBtnListener = if (errorMsg.third) {
                // Retrying replays the action recorded in buttonPressed: an approval re-sends
                // approvedSub, a decline re-sends the substitution held in showConfirmSubLiveData.
                // Any other value makes the button do nothing.
                DialogInterface.OnClickListener { _, _ ->
                    when (viewModel?.buttonPressed?.value) {
                        "ITEM_DETAILS_SUB_APPROVE" -> {
                            viewModel?.approvedSub?.let { viewModel?.approveSubstitution(it) }
                        }
                        "ITEM_DETAILS_SUB_DECLINE_CONFIRM" -> {
                            viewModel?.showConfirmSubLiveData?.value?.let { viewModel?.declineSubstitution(it) }
                        }
                    }
                }
            } else {
                // With no listener, the dialog offers no working retry.
                null
            }
            displayError(
                errorMsg.first,
                errorMsg.second,
                positiveBtnListener,
                { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                },
                Gravity.CENTER,
            )
        }
    }

    /**
     * Functionality for ShoppingCompleteBottomSheet display method
     */
    private fun showShoppingCompleteBottomSheet() {
        // A new sheet instance is shown under a fixed TAG each time the observer emits true.
        val shoppingCompletedBottomSheetFragment = ShoppingCompletedBottomSheetFragment.getInstance()
        shoppingCompletedBottomSheetFragment.show(childFragmentManager, ShoppingCompletedBottomSheetFragment.TAG)
    }

    private fun startTwoWayCommFlow(bundle: Bundle?) {
        // Both keys are read from the navigation event's extra data; a null bundle gives a null
        // item and false.
        val selectedItem = bundle?.getParcelable<SelectedItem>("TWO_WAY_CHAT_SELECTED_ITEM")
        val isFromTopBarIcon = bundle?.getBoolean("IS_FROM_TOP_BAR_ICON") ?: false
        // Without an ossClient the chat module is not set up at all.
        viewModel?.orderDetailsResponse?.ossClient?.let { ossClient ->
            val twoWayChatConfig = Util.getTwoWayCommModuleConfig(
                ossClient.storeNumber ?: "",
                ossClient.orderNumber ?: "",
                selectedItem,
                isFromTopBarIcon,
                ossClient.isFeedbackSubmitted,
                viewModel?.getShouldShowChatIcon()?.not() == true,
                isInteractiveChat = viewModel?.isInteractiveChatSwitchOn() ?: false,
            ) ?: return@let

            // Reached only when the config helper returned a config; a null config ends the setup.
            // Missing store or order numbers are passed on as empty strings.
            twoWayChatConfig.setCallbackListener(object : TwoWayComCallback {
                // The module calls this to open chat. After picking, chat is opened without a
                // token; before that a token is fetched first.
                override fun openChatScreen(selectedChatItem: SelectedItem?, isFromTopBar: Boolean) {
                    if (viewModel?.isPostPickingEvent() == true) {
                        // Prevents a second chat screen from being pushed when the container
                        // already shows one.
                        if (!isChatFragmentVisible()) {
                            try {
                                val actionNavigation = R.id.twoWayChatContainerFragment
                                findNavController().navigate(
                                    actionNavigation,
                                    getBundleDataForChat(isFromTopBarIcon, selectedChatItem),
                                )
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        // The token request runs on IO, and navigateToChat then switches to Main
                        // to navigate.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val token = TwoWayCommHelper.getChatToken(twoWayChatConfig, ossClient.orderNumber)
                            if (token.isNullOrEmpty()) {
                                // The retry button calls openChatScreen again with the same
                                // arguments, so a new token fetch starts every time it is pressed.
                                showChatErrorPopUp { openChatScreen(selectedChatItem, isFromTopBar) }
                            } else {
                                // Passes the top-bar flag read from the original bundle, not the
                                // isFromTopBar value the module supplied.
                                navigateToChat(token, selectedChatItem, isFromTopBarIcon)
                            }
                        }
                    }
                }

                // Invoked by the module to refresh the order; the overlay is removed first, as
                // before every reload.
                override fun reloadYourOrder() {
                    dismissToolTipUI()
                    viewModel?.fetchItemDetailsData(isLatestDataRequired = true)
                }
            })
            (twoWayChatConfig.getModuleData() as TwoWayCommSettings?)?.userUUID =
                UserPreferences(
                    Settings.GetSingltone().getAppContext(),
                ).getSafeCustUuID().toString()

            // Started only after the callback and the user UUID have been set on the config, so
            // the module is initialised with both already in place.
            lifecycleScope.launch(Dispatchers.IO) {
                TwoWayCommHelper.initTwoWayComm(requireActivity(), twoWayChatConfig, ossClient.orderNumber)
            }
        }
    }

    /**
     * A parent that is not the container counts as not visible.
     */
    private fun isChatFragmentVisible(): Boolean {
        // Check if the current visible fragment inside OrderDetailContainerFragment is TwoWayChatFragment
        return (parentFragment as? OrderDetailContainerFragment)?.getCurrentFragment() is TwoWayChatFragment
    }

    /**
     * Chat Error Pop Up for api call error
     * @param message String message to display
     * @param title String Title to display
     *
     * @param [retryAction] Function to be called in case of failure to retry
     * @return Boolean
     */
    private fun showChatErrorPopUp(title: String = getString(R.string.common_error_title), message: String = getString(R.string.common_error_description), retryAction: () -> Unit): Boolean? {
        // run here is the Kotlin scope function and does not switch threads; the root.post below
        // moves the dialog onto the UI thread. The result is post's Boolean, or null when there is
        // no activity or binding.
        return Dispatchers.Main.run {
            mainActivity?.let { activity ->
                val root = binding?.root
                // Posting onto the view's queue lets the IO coroutine ask for the dialog, which is
                // then shown on the main thread.
                root?.post {
                    CoreUIUtils.showAlertDialog(
                        activity,
                        title,
                        message,
                        getString(android.R.string.ok),
                        getString(R.string.try_again),
                        object : AlertDialogClickListener {
                            // OK only closes the dialog.
                            override fun onClickPositiveButton() {
                            }

                            // "Try again" is the negative button
                            override fun onClickNegativeButton() {
                                retryAction()
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Check if the user is inside Your Order flow or not
     */
    private fun isInsideYourOrderFlow() = (parentFragment as? OrderDetailContainerFragment)?.getCurrentFragment() is YourOrderFragment

    /**
     * On resume.
     */
    override fun onResume() {
        super.onResume()
        // Everything in onResume depends on two-way communication being enabled; with it off the
        // visibility flag is never set to true.
        if (com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
            // Reset to false in onPause, so the flag is true only while this screen is resumed.
            mainActivityViewModel?.isItemDetailsFragmentVisible = true

            // Null means unread-message checking has not been started for this view model; setting
            // false first makes the registration happen once for the view model's lifetime, not on
            // every resume.
            if (viewModel?.isUnReadMessagesAvailable == null) {
                viewModel?.isUnReadMessagesAvailable = false
                mainActivity?.let {
                    TwoWayCommHelper.checkForUnReadMessages(
                        it,
                        object : UnReadMessageCallBack {
                            override fun showBadgeIcon(isUnReadMessagesAvailable: Boolean) {
                                // Callbacks are dropped unless YourOrderFragment is the
                                // container's current screen, so a screen on top is not updated
                                // underneath.
                                if (isInsideYourOrderFlow()) {
                                    viewModel?.isUnReadMessagesAvailable = isUnReadMessagesAvailable
                                    viewModel?.checkForNewMessageBadge()
                                }
                            }

                            override fun reloadYourOrderScreen(twoWayCommChatMessage: TwoWayCommChatMessage) {
                                if (isInsideYourOrderFlow()) {
                                    // Reloads only for a chat message the view model recognises as
                                    // a substitution swap.
                                    if (viewModel?.isSwapSubMessageReceived(twoWayCommChatMessage) == true) {
                                        dismissToolTipUI()
                                        viewModel?.fetchItemDetailsData(isLatestDataRequired = true)
                                    }
                                }
                            }
                        },
                        viewModel?.orderDetailsResponse?.ossClient?.orderNumber,
                    )
                }
            }
            // Refreshes the badge on every resume from the last stored unread state.
            viewModel?.checkForNewMessageBadge()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared whether or not the feature flag set it in onResume.
        mainActivityViewModel?.isItemDetailsFragmentVisible = false
    }

    /**
     * Create a Bundle for passing data to the two-way chat screen
     * @receiver Bundle
     */
    private fun getBundleDataForChat(isFromTopBarIcon: Boolean = false, selectedItem: SelectedItem? = null) = Bundle().apply {
        // Keys read by the chat destination; the token, when present, is added by the caller.
        putBoolean("IS_FROM_TOP_BAR_ICON", isFromTopBarIcon)
        selectedItem?.let {
            putParcelable("selectedChatItem", selectedItem)
        }
        // The order and store keys and TWO_WAY_CHAT_CLOSED are written only when an ossClient is
        // loaded; TWO_WAY_CHAT_CLOSED is true once picking has finished.
        viewModel?.orderDetailsResponse?.ossClient?.let {
            it.orderNumber?.let { orderNumber -> putString("ORDER_NUMBER", orderNumber) }
            it.storeNumber?.let { storeNumber -> putString("STORE_NUMBER", storeNumber) }
            putBoolean("TWO_WAY_CHAT_CLOSED", viewModel?.isPostPickingEvent() == true)
        }
    }

    private fun isYourOrderVisible(): Boolean {
        // Requires the parent to be OrderDetailContainerFragment; with any other parent this cast
        // throws ClassCastException. A null current fragment gives false.
        val currentFragment = (parentFragment as OrderDetailContainerFragment).getCurrentFragment()
        return currentFragment?.let {
            currentFragment is YourOrderFragment
        } ?: false
    }

    private fun addObserverForReviewSubBackStackEntry() {
        // The substitution screen returns its result through this entry's saved state. Once
        // handled, it is set to null there (removing it would detach the live data observed here).
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle.let { statusHandle ->
                statusHandle.getLiveData<UpdateSubstitutionResponse>("STATUS_ITEM_SUBSTITUTION_SUCCESS").let { liveData ->
                    liveData.removeObservers(viewLifecycleOwner)
                    // The response is stored for the review screen, and a toast appears only when
                    // at least one substitution was approved while this screen is on top; the
                    // wording depends on isCCT.
                    liveData.observe(viewLifecycleOwner) { response ->
                        response?.let {
                            viewModel?.approvedSubstitutionResponse = it
                            // A null approval count skips both the toast and the reload, though
                            // the saved state entry is still cleared below.
                            it.noOfApprovedSubs?.let { approvedSubCount ->
                                if (approvedSubCount > 0 && isYourOrderVisible()) {
                                    if (viewModel?.isCCT() == true) {
                                        showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_true))
                                    } else {
                                        showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_false))
                                    }
                                }
                                // Reloads the order after approvals, even when the count is 0.
                                dismissToolTipUI()
                                viewModel?.fetchOrderDetails()
                            }
                            // Clearing the entry emits null, which the null check above skips; the
                            // same result is therefore not handled again when the observer
                            // reattaches.
                            statusHandle.set<UpdateSubstitutionResponse>("STATUS_ITEM_SUBSTITUTION_SUCCESS", null)
                        }
                    }
                }
            }
        }

        // Pickup substitution results arrive under a separate key and can also lead into the
        // arrival flow.
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle.let { statusHandle ->
                statusHandle.getLiveData<UpdateSubstitutionResponse>("STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS").let { liveData ->
                    liveData.removeObservers(viewLifecycleOwner)
                    liveData.observe(viewLifecycleOwner) { response ->
                        response?.let {
                            // Flags the view model so the pickup UI is shown once the reloaded
                            // order arrives.
                            viewModel?.autoDisplayDUG = true
                            viewModel?.approvedSubstitutionResponse = it
                            dismissToolTipUI()
                            viewModel?.fetchOrderDetails()
                            // Posting true goes through the navigateToDugArrivalFlow observer,
                            // which still checks for a "DUG" order and isCorrectBanner before
                            // starting.
                            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                                if (isYourOrderVisible()) {
                                    viewModel?.navigateToDugArrivalFlow?.postValue(true)
                                }
                            }
                            // Cleared for the same reason as the approval key above.
                            statusHandle.set<UpdateSubstitutionResponse>("STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS", null)
                        }
                    }
                }
            }
        }
    }

    private fun showSubstitutedItemToast(message: String) {
        mainActivity?.let {
            val view = it.findViewById<View>(android.R.id.content) // Get the content view
            // Attached to the activity's content view rather than this fragment's, so the snackbar
            // stays over the container whatever child it shows.
            CustomSnackbar.make(
                view,
                message = SpannableStringBuilder().append(message),
                snackbarType = CustomSnackbar.Type.CHECK,
                iconResource = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
                iconContentDescription = 0,
                iconColorFilter = false,
                iconContainerResource = 0,
                iconTintColor = it.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                isAlert = false,
                title = SpannableStringBuilder().append(message),
            ).apply {
                // Ensure proper layout parameters
                val layoutParams = this.view.layoutParams as FrameLayout.LayoutParams
                // Moves the snackbar to the top of the screen, 100 dp down; the cast assumes the
                // snackbar's parent uses FrameLayout.LayoutParams.
                layoutParams.gravity = Gravity.TOP
                layoutParams.topMargin = Utils.dpToPx(100)
                this.view.layoutParams = layoutParams
                show()
            }
        }
    }

    /**
     * Any exception thrown while navigating is caught and dropped, so a failed navigation leaves
     * the user on this screen.
     */
    private fun launchReviewSubstitutionFragment() {
        try {
            findNavController().run {
                val bundle = Bundle()
                // Without a loaded order the bundle stays empty, but navigation is still
                // attempted.
                viewModel?.orderDetailsResponse?.let {
                    bundle.putParcelable("orderDetailsObject", it)
                    bundle.putParcelable("UpdateSubstitutionResponse", viewModel?.approvedSubstitutionResponse)
                    bundle.putString("ARG_PUSH_EVENT", viewModel?.pushEvent)
                    bundle.putString("order_number", it.ossClient?.orderNumber)
                    bundle.putString("ARG_CAMPAIGN", viewModel?.campaign)
                    bundle.putString("ARG_PUSH_NOTIFICATION_MESSAGE_ID", viewModel?.pushNotificationMessageId)
                }
                navigate(R.id.reviewSubstitutionsFragment, bundle)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Navigate to chat
     * @param token String
     * @param selectedItem SelectedItem
     * @param isFromTopBarIcon Boolean
     */
    fun navigateToChat(token: String, selectedItem: SelectedItem?, isFromTopBarIcon: Boolean) {
        // Runs on Main because the caller is an IO coroutine, and navigation has to happen on the
        // UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!isChatFragmentVisible()) {
                try {
                    val actionNavigation = R.id.twoWayChatContainerFragment
                    findNavController().navigate(
                        actionNavigation,
                        getBundleDataForChat(isFromTopBarIcon, selectedItem).apply {
                            // Adds the token fetched for this session to the shared chat
                            // arguments.
                            putString("TOKEN", token)
                        },
                    )
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Get activity root view
     * @return FrameLayout?
     *
     */
    private fun getActivityRootView(): FrameLayout? = mainActivity?.findViewById<View>(android.R.id.content) as? FrameLayout

    /**
     * Show two way chat tool tip UI
     *
     */
    private fun showToolTipOverlayWithHighlight(position: Offset?, radius: Float) {
        mainActivity?.let { activity ->
            getActivityRootView()?.let { rootView ->
                this.localRootView = rootView
                // Being clickable and focusable, the overlay takes touches meant for views beneath
                // it; it is hidden from accessibility and tagged so it can be found later.
                val newView = HollowCircleOverlay(activity).apply {
                    isClickable = true
                    isFocusable = true
                    elevation = 10f
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    tag = HollowCircleOverlay::class.java.toString()
                }
                // Recorded even when the duplicate check below stops it from being attached.
                this.layoutTwoWayChatToolTipOverLay = newView

                // Check if the tooltip is already added to the root view to prevent duplicates
                if (this.localRootView?.findViewWithTag<View>(HollowCircleOverlay::class.java.toString()) == null) {
                    // Only a newly attached overlay gets its circle; when a tagged overlay is
                    // already present, neither view is updated.
                    this.localRootView?.addView(newView)
                    // With a null position the overlay is attached with no circle drawn.
                    position?.let {
                        newView.updateCircle(position.x, position.y, radius)
                    }
                }
            }
        }
    }

    /**
     * show two way chat tool tip video
     *
     */
    private fun showTwoWayChatToolTipVideo() {
        // A new dialog instance is shown each time the observer emits true.
        TwoWayChatToolTipDialogFragment().show(childFragmentManager, TwoWayChatToolTipDialogFragment::class.java.toString())
    }

    /**
     * Dismiss tool tip UI
     */
    fun dismissToolTipUI() {
        try {
            // Looks the root up when no overlay has been shown yet, so a dismiss that comes first
            // still has a parent to search.
            if (localRootView == null) {
                getActivityRootView()?.let {
                    localRootView = it
                }
            }
            // Removes the overlay this fragment created last, if there is one.
            layoutTwoWayChatToolTipOverLay?.let {
                localRootView?.removeView(it)
            }
            // Also removes any remaining view with the overlay tag, for example one attached by
            // another instance; only one such view is removed per call.
            if (localRootView?.findViewWithTag<View>(HollowCircleOverlay::class.java.toString()) != null) {
                localRootView?.findViewWithTag<View>(HollowCircleOverlay::class.java.toString())?.let {
                    localRootView?.removeView(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the overlay from the activity root, which outlives this fragment, and resets the
     * shared tooltip flag so the first tooltip can be shown again on a later visit.
     */
    override fun onDestroy() {
        dismissToolTipUI()
        YourOrderViewModel.IS_TOOL_TIP_WINDOW_1_SHOWN = false
        super.onDestroy()
    }

    companion object {
        /**
         * Milliseconds to wait after a successful approve or decline before the order is fetched
         * again.
         */
        private const val APPROVE_DECLINE_DELAY: Long = 1500
    }
}
