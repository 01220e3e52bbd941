/*
 * Acts as the shared state and event hub for a multi-step checkout dialog flow, turning UI actions
 * into values posted on one-shot event holders instead of navigating itself. Plain mutable flags
 * such as the wine cart, marketplace, checkout mode and FP fields record the context of the
 * current flow, and small predicate methods combine them for callers. When an SNS order is in
 * progress, the store picker and default address requests go to separate SNS-specific events. The
 * nested DialogTitle enum maps fragment destination ids to title strings, which are used to build
 * accessibility descriptions. Flags should be set before the predicates that read them are called,
 * because nothing here recomputes them.
 */
package com.gg.uma.feature.progressiveflow

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.checkout.CheckoutAddressFragment
import com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData
import com.gg.uma.feature.fp.ui.CheckoutFPPlansFragment
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * The order repository is used only to read whether the order preferences are in modify-order
 * mode.
 */
class ProgressiveFlowViewModel(private val mOrderRepository: OrderRepository) : BaseViewModel() {
    /**
     * Set through onStepCompleted, so each call publishes the step that just finished.
     */
    val progressiveFlowStepCompleted: SingleLiveEvent<ProgressiveFlowSteps> by lazy { SingleLiveEvent() }
    val buttonText: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val snsButtonText: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val disableBottomSheetDrag: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val isDialogCancelable: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val zipCode: SingleLiveEvent<String> by lazy { SingleLiveEvent() }
    val hasRestrictedItemsInCart: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    var last4Digit: String = ""
    var cardType: String = ""
    val openCheckoutStorePicker: SingleLiveEvent<DugObject> by lazy { SingleLiveEvent() }
    val openSnsCheckoutStorePicker: SingleLiveEvent<DugObject> by lazy { SingleLiveEvent() }
    var reservedSlotString: String = ""
    /**
     * Combined with the wine and marketplace flags in isProgressiveFlowAndNotWineAndMp.
     */
    var isProgressiveFlow = false
    var cartIdentity: String? = null
    val launchCVVInfo: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val launchPayment: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val launchAddressBook: SingleLiveEvent<Int?> by lazy { SingleLiveEvent() }
    val launchAddAddressFromAddressBook: SingleLiveEvent<Int?> by lazy { SingleLiveEvent() }
    val launchEditAddressFromAddressBook: SingleLiveEvent<EditAddressRequest> by lazy { SingleLiveEvent() }
    val launchDefaultAddressFragment: SingleLiveEvent<CheckoutAddressFragment.Companion.AddressProgressiveData?> by lazy { SingleLiveEvent() }
    val launchSnsDefaultAddressFragment: SingleLiveEvent<CheckoutAddressFragment.Companion.AddressProgressiveData?> by lazy { SingleLiveEvent() }
    val launchFPCheckout: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val onSavePressed: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    /**
     * Carries the checkout together with the FP sign-up flag, so one observer receives both values
     * at once.
     */
    val onBackPressed: SingleLiveEvent<Pair<Checkout?,Boolean?>> by lazy { SingleLiveEvent() }
    val onClosePressed: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val exitProgressiveFlow: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    var isFpIntentAddedByBanner:Boolean = false
    /**
     * This flag and marketPlaceCheckout drive isNotWineAndMp, isWineOrMp,
     * isOrderStatusUpdatesVisible and the choice of analytics seller id.
     */
    var isWineCart = false
    var marketPlaceCheckout: Boolean = false

    //FP Related
    val launchFPTermsFragment: SingleLiveEvent<WebviewData> by lazy { SingleLiveEvent() }
    var fpIntent = CheckoutFPPlansFragment.Companion.FpIntent.DEFAULT
    var isAnySubsectionModified = false
    val launchSlotSelectionFragment: SingleLiveEvent<SlotSelectionData> by lazy { SingleLiveEvent() }
    val launchCartFragment: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }
    val launchCDPFragment: SingleLiveEvent<Bundle> by lazy { SingleLiveEvent() }
    val launchFpPrebookSelectPlan: SingleLiveEvent<Pair<SubscriptionPlansDetails?,Benefits?>> by lazy { SingleLiveEvent() }
    val onAddressesAdded: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    var planAmount = ""
    var showCartUnAvailableDialog: Boolean = true
    var fpPlanAnalyticData = Pair<Boolean,String>(false,"")
    var fpSelectedPlanType = ""
    var fpPaymentContinueCtaClicked = false
    var isCdpSectionEnabled = false
    var isPrebookMode = false
    var isBackButtonClicked = false
    /**
     * Kept private and mutable, and exposed only as read-only LiveData; no method in this class
     * writes to it.
     */
    private val _showProgressBar = MutableLiveData<Boolean>()
    val showProgressBar: LiveData<Boolean> = _showProgressBar
    /**
     * Assigned by launchFPCheckout just before its event fires.
     */
    var subscriptionDetails :SubscriptionPlansDetails? = null
    var sellerName: String? = null
    var sellerId: String? = null
    var itemRetailSect: String? = null
    /**
     * Mutated in place by fireServerSideTagTrackState, which overwrites its subEvent on each call.
     */
    var serverSideTagCheckoutAnalyticsData : ServerSideTagCheckoutAnalyticsData? = null
    var isCheckoutMode = false
    var selectedServiceType: String? = null
    /**
     * Set to true by launchFpPrebookSelectPlan, and nothing in this class resets it.
     */
    var isReturningFromFPPreBook = false
    var isContinueBtnClicked = false
    var isSkipStepEnabled = false
    var isPointsAllocationStatusSuccess = false
    var isFromProfileCompletionBar = false
    var hasAlcohol: Boolean? = null

    /**
     * With no arguments this publishes Pair(null, false).
     */
    fun onBackPressed(checkout: Checkout? = null,isFpSignUpFlow:Boolean? = false) {
        onBackPressed.value = Pair(checkout,isFpSignUpFlow)
    }

    fun onAddressesAdded(isAddressAdded:Boolean = false) {
        onAddressesAdded.value = isAddressAdded
    }

    fun onSavePressed() {
        onSavePressed.call()
    }

    fun onClosePressed() {
        onClosePressed.call()
    }

    fun exitProgressiveFlow() {
        exitProgressiveFlow.call()
    }

    fun onStepCompleted(step: ProgressiveFlowSteps) {
        progressiveFlowStepCompleted.value = step
    }

    /**
     * The title defaults to -1 only for UMAWebView, and getTitleContentDescription skips that
     * entry, so -1 is never passed to getString.
     */
    enum class DialogTitle(val fragmentId: Int, @StringRes val title: Int = -1) {
        SlotSelection(R.id.slotSelectionFragment, title = R.string.cd_title_slot_selector),
        Address(R.id.addressFragment, title = R.string.add_address),
        Payment(R.id.paymentFragment, title = R.string.payment_title),
        CVV(R.id.cvvFragment, title = R.string.payment_title),
        ContactInfo(R.id.contactInfoFragment, title = R.string.contact_info),
        CVVInfo(R.id.cvvInfoFragment, title = R.string.payment_cvv_info_title),
        AddressBook(R.id.addressBookRedesignFragment, title = R.string.address_book_title),
        CheckoutFPPlans(R.id.checkoutFPPlansFragment, title = R.string.select_freshPass_plan),
        UMAWebView(R.id.umaWebviewFragment),
        StorePicker(R.id.storePickerFragment, title = R.string.select_pickup_store),
        CDP(R.id.cdpFragment, title = R.string.cdp_instructions),
        ;

        companion object {
            /**
             * A linear scan returns the first entry whose id matches. An unknown id, including the
             * caller default of 0, gives null.
             */
            fun findByFragmentId(fragment: Int): DialogTitle? {
                for (candidate in entries) {
                    if (fragment == candidate.fragmentId) {
                        return candidate
                    }
                }
                return null
            }
        }
    }

    fun setButtonText(text: String) {
        buttonText.value = text
    }

    /**
     * This swaps the review-order label for the schedule-order label, because SNS flows schedule
     * the order rather than review it. The check is an exact match against the localized resource
     * string, so any other text passes through unchanged.
     */
    fun setSNSButtonText(text: String) {
        snsButtonText.value =
            if (text == Settings.GetSingltone().appContext.getString(R.string.continue_to_review_order)) {
                Settings.GetSingltone().appContext.getString(R.string.continue_to_schedule_order)
            } else {
                text
            }
    }

    fun disableBottomSheetDrag(disable: Boolean = true) {
        disableBottomSheetDrag.value = disable
    }

    fun setDialogCancelable(isCancelable: Boolean = true) {
        isDialogCancelable.value = isCancelable
    }

    fun setZipCode(zipCode: String) {
        this.zipCode.value = zipCode
    }

    fun setIsFromProfileCompletionBar(flag: Boolean) {
        // The flag holds only when both the caller and the feature flag agree. For example,
        // passing true while the profile completion bar feature is off stores false.
        isFromProfileCompletionBar = flag && UtilFeatureFlagRetriever.isProfileCompletionBar()
    }

    fun hasRestrictedItemsInCart(hasRestrictedItems: Boolean = false) {
        hasRestrictedItemsInCart.value = hasRestrictedItems
    }

    /**
     * Before any value has been posted the holder is null, so this reports false.
     */
    fun hasRestrictedItems(): Boolean {
        return hasRestrictedItemsInCart.value ?: false
    }

    /**
     * Whether an SNS order is in progress decides which picker event receives the store, so SNS
     * and regular checkout each open their own picker.
     */
    fun editPickupStore(pickUpStore: DugObject) {
        if (SNSOrderPreference.snsIsInProgress) {
            openSnsCheckoutStorePicker.value = pickUpStore
        } else {
            openCheckoutStorePicker.value = pickUpStore
        }
    }

    fun changeAddress(orderType: Int? = null) {
        launchAddressBook.value = orderType
    }

    fun editAddress(address: Address, isDeleteEnabled: Boolean) {
        launchEditAddressFromAddressBook.value = EditAddressRequest(address, isDeleteEnabled)
    }

    fun addAddress(orderType: Int? = null) {
        launchAddAddressFromAddressBook.value = orderType
    }

    fun showFPTerms(webviewData: WebviewData) {
        launchFPTermsFragment.value = webviewData
    }

    /**
     * This uses the same SNS routing as editPickupStore. The payload may be null, which asks for
     * the default fragment with no prefilled data.
     */
    fun launchDefaultCheckoutAddressFragment(
        addressProgressiveData: CheckoutAddressFragment.Companion.AddressProgressiveData? = null
    ) {
        if (SNSOrderPreference.snsIsInProgress) {
            launchSnsDefaultAddressFragment.value = addressProgressiveData
        } else {
            launchDefaultAddressFragment.value = addressProgressiveData
        }
    }

    /**
     * The details are stored before the event fires, so an observer reading subscriptionDetails
     * sees the new value.
     */
    fun launchFPCheckout(subscriptionPlansDetails:SubscriptionPlansDetails? = null){
        subscriptionDetails = subscriptionPlansDetails
        launchFPCheckout.call()
    }

    /**
     * This delegates to isEditOrderMode, and both return the same repository flag.
     */
    fun isEditOrderFlow() : Boolean{
        return isEditOrderMode()
    }

    fun isEditOrderMode(): Boolean {
        return mOrderRepository.orderPreferences().isInModifyOrderMode
    }

    fun launchSlotSelection(mode: Int, serviceType: String, zipCode: String?, fullAddress: String?) {
        launchSlotSelectionFragment.value = SlotSelectionData(mode, serviceType, zipCode, fullAddress)
    }

    fun launchCart(){
        launchCartFragment.call()
    }

    fun launchCDP(bundle: Bundle) {
        launchCDPFragment.value = bundle
    }

    /**
     * The returning flag is raised before the event is posted, so handlers triggered by it already
     * see it set.
     */
    fun launchFpPrebookSelectPlan(subscriptionPlansDetails: SubscriptionPlansDetails?,benefitsData:Benefits?){
        isReturningFromFPPreBook = true
        launchFpPrebookSelectPlan.value = Pair(subscriptionPlansDetails,benefitsData)
    }

    /**
     * For example, the payment fragment id resolves to the localized payment title. UMAWebView or
     * an id not in the enum returns the title argument instead.
     */
    fun getTitleContentDescription(fragment: Int = 0, title: String = ""): String {
        val titleDialog = DialogTitle.findByFragmentId(fragment)
        return if(titleDialog != DialogTitle.UMAWebView && titleDialog != null)
            Settings.GetSingltone().appContext.getString(titleDialog.title) ?: title
        else title
    }

    /**
     * This is true only for wine or marketplace checkouts when the stored user preferences report
     * saved addresses.
     */
    fun shouldReplaceAddressStepWithAddressBook(): Boolean {
        return isWineOrMp() && UserPreferences(Settings.GetSingltone().appContext).hasAddresses
    }

    fun isProgressiveFlowAndNotWineAndMp(): Boolean {
        return isNotWineAndMp() && isProgressiveFlow
    }

    /**
     * A marketplace checkout with a non-empty sellerId returns that id. Otherwise a wine cart gets
     * one fixed id and every other case gets the other. For example, marketplace true, sellerId
     * null and a non-wine cart returns "11111111".
     */
    fun getAnalyticsSellerId() : String{
        return if(marketPlaceCheckout && sellerId.isNotNullOrEmpty()) sellerId!! else if (isWineCart) "22222222" else "11111111"
    }

    /**
     * Nothing is sent outside checkout mode or while the analytics data is null. The subEvent is
     * written onto the shared object, so it keeps the last value passed in.
     */
    fun fireServerSideTagTrackState(subEvent: String) {
        if(isCheckoutMode){
            serverSideTagCheckoutAnalyticsData?.let {
                it.subEvent = subEvent
                Util.serverSideTagAgentTrackState(it)
            }
        }
    }

    fun isNotWineAndMp(): Boolean {
        return !marketPlaceCheckout && !isWineCart
    }

    /**
     * This uses the same condition as isNotWineAndMp, so status updates show only for carts that
     * are neither wine nor marketplace.
     */
    fun isOrderStatusUpdatesVisible(): Boolean {
        return !marketPlaceCheckout && !isWineCart
    }

    /**
     * This is the exact negation of isNotWineAndMp.
     */
    fun isWineOrMp(): Boolean {
        return marketPlaceCheckout || isWineCart
    }

    /**
     * Both fields are var with a default delete flag of true, but editAddress always passes the
     * flag explicitly.
     */
    data class EditAddressRequest(
        var address: Address,
        var isDeleteEnabled: Boolean = true
    )

    /**
     * The address field receives the fullAddress argument of launchSlotSelection.
     */
    data class SlotSelectionData(
        val mode: Int,
        val serviceType: String,
        val zipCode: String?,
        val address: String?

    )

    /**
     * Called with no argument, this clears the skip flag.
     */
    fun skipStepFromProfileCompletion(isSkipStep: Boolean = false) {
        isSkipStepEnabled = isSkipStep
    }
}
