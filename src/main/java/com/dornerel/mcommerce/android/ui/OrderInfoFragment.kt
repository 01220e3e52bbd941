/*
 * Hosts the date and time slot screen for four flows chosen by the fragment tag: checkout,
 * pre-booking, editing an order and rescheduling an order. The tag picks both the repository
 * handed to OrderInfoViewModel and the numeric mode that most branches below switch on. Arguments
 * then seed the view model with the current store, the reserved slot and the order data. The date
 * and time pickers call back into this fragment, which stores each selection in the view model and
 * asks it to load slots, while LiveData observers turn slot, reservation and forecast results into
 * picker updates, retry dialogs and navigation back. Address and store changes happen in screens
 * added on top, and this fragment reloads its slots when it is shown again.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.checkout.AddressBookRedesignFragment as AddressBookFragment
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.DatePickerAdapter
import com.dornerel.mcommerce.android.adapters.OrderInfoPickerListener
import com.dornerel.mcommerce.android.adapters.TimePickerAdapter
import com.dornerel.mcommerce.android.databinding.OrderInfoLayoutBinding
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getExperiences
import com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel
import java.util.Locale

/**
 * Implements OrderInfoPickerListener so the picker adapters created in initViews report loads and
 * selections back to the four picker overrides here.
 */
class OrderInfoFragment() : BaseFragment(), OrderInfoPickerListener {
    /**
     * Both are assigned in onCreateView, so every other method, including calls made through the
     * binding, must run after it.
     */
    lateinit var binding : OrderInfoLayoutBinding
    lateinit var viewModel: OrderInfoViewModel

    /**
     * Supplies the delivery window disclaimer texts and is also passed to the view model factory.
     */
    private val bannerDisclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)

    /**
     * Set by changeAddress before another screen is opened; onHiddenChanged consumes it once to
     * reload store data and slots when this fragment is visible again.
     */
    private var changeAddress: Boolean = false

    /**
     * Store id and drive-up zip code for the current order; onHiddenChanged compares the id with
     * the preference store id to detect a store change, and openDriveUpAndGoPage forwards both
     * values.
     */
    private var currentStoreId : String? = null
    private var currentDugZipCode : String? = null
    /**
     * Stays true until the starting slot has been found and selected in the time picker, so each
     * time-picker load retries until that succeeds.
     */
    private var firstScrollToSelectedSlot = true

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.order_info_layout, container, false)
        // The repository is chosen by tag, and the reschedule tag or any unknown tag falls to
        // PreBookRepository, which is why mode 2 can later cast the repository to
        // PreBookRepository.
        val factory = OrderInfoViewModel.Factory(when (tag) {
            "prebook" -> PreBookRepository()
            "checkoutOrderInfoUpdate" -> CheckoutRepository()
            "myorderEditDateTime" -> OrderRepository()
            else -> PreBookRepository()
        }, bannerDisclaimerPreferences, CartRepository())

        // The view model is scoped to this fragment, so the factory only builds it when none
        // exists yet; initViews must follow because it writes mode and flags into the view model.
        viewModel = ViewModelProviders.of(this, factory).get(OrderInfoViewModel::class.java)
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mode is already set here because onCreateView ran initViews first; the reschedule flow
        // loads no message experiences.
        if (viewModel.mode != 4) {
            fetchMessageExperience()
        }
    }

    private fun initViews(){
        super.initViews(binding.root)
        binding.fragment = this
        binding.viewModel = viewModel
        // The match is case-sensitive, and a missing bundle or key yields false, in which case
        // goBack pops the back stack instead of rebuilding checkout.
        viewModel.editOrderDeeplinkFlow =
                arguments?.getString("FLOW_ARG").equals("editorderreservetime", false)
        // Defaults to false when the key or the whole bundle is absent.
        viewModel.isFromNewViewDetails =
            arguments?.getBoolean("orderdetailsinforeschedule") ?: false
        if (viewModel.isFromNewViewDetails) {
            // Only the new order details entry hides the progress dialog at this point.
            CoreUIUtils.hideProgressDialog()
        }
        // 1 = checkout, 2 = prebook, 3 = edit order, 4 = reschedule order
        viewModel.mode = when (tag) {
            "checkoutOrderInfoUpdate" -> 1
            "prebook" -> 2
            "myorderEditDateTime" -> 3
            "rescheduleOrderInfoUpdate" -> 4
            else -> 2
        }
        // Each adapter receives the other picker plus this fragment as listener, so picker events
        // arrive in the OrderInfoPickerListener overrides below.
        binding.datePicker.setListPickerHandler(DatePickerAdapter(binding.timePicker, this))
        binding.timePicker.setListPickerHandler(TimePickerAdapter(binding.datePicker, this))


        // Adds underlining while keeping the paint flags already set on the text view.
        binding.changeAddressTv.paintFlags = binding.changeAddressTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Both analytics calls switch on mode, so they must come after it is assigned above.
        trackState()
        startScreenLoadTimer()
    }

    /**
     * Reports the screen view for modes 1 to 3, while mode 4 reports nothing. The cart item count
     * is attached only when the caller put it in the arguments, and the pre-book screen is
     * reported without it. onHiddenChanged calls this again each time the fragment is shown.
     */
    private fun trackState() {
        val hashData: HashMap<DataKeys, Any> = HashMap()
        val arguments = this.arguments
        if (arguments != null && arguments.containsKey(DataKeys.CART_ITEM_COUNT.toString())) {
            hashData[DataKeys.CART_ITEM_COUNT] = arguments.getInt(DataKeys.CART_ITEM_COUNT.toString())
        }

        when (viewModel.mode) {
            2 -> {
                AnalyticsReporter.trackState(AnalyticsScreen.PRE_BOOK)
            }

            1 -> {
                AnalyticsReporter.trackState(AnalyticsScreen.CHECKOUT_ORDER_INFO, hashData)
            }

            3 -> {
                AnalyticsReporter.trackState(AnalyticsScreen.ORDER_HISTORY_EDIT_DATE_TIME, hashData)
            }
        }
    }

    /**
     * Starts the load timer only while the fragment is visible; mSlotsObserver stops it once the
     * response to the latest slot request arrives. Mode 4 has no timer.
     */
    private fun startScreenLoadTimer() {
        if (!isHidden) {
            when (viewModel.mode) {
                2 -> AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.PRE_BOOK)
                1 -> AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.CHECKOUT_ORDER_INFO)
                3 -> AnalyticsModuleHelper.startScreenLoadTimer(AnalyticsScreen.ORDER_HISTORY_EDIT_DATE_TIME)
            }
        }
    }

    /**
     * Mirrors startScreenLoadTimer, with the same visibility check and the same screen for each
     * mode.
     */
    private fun stopScreenLoadTimer() {
        if (!isHidden) {
            when (viewModel.mode) {
                2 -> AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.PRE_BOOK)
                1 -> AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.CHECKOUT_ORDER_INFO)
                3 -> AnalyticsModuleHelper.stopScreenLoadTimer(AnalyticsScreen.ORDER_HISTORY_EDIT_DATE_TIME)
            }
        }
    }

    /**
     * Runs after mReserveObserver sees a successful reservation. orderType 1 reports the delivery
     * action and any other value the DUG action. Only checkout adds the premium slot analytics
     * value, and modes 3 and 4 report nothing.
     */
    private fun trackReserveAction() {
        val isDelivery = viewModel.orderType == 1
        val premium = viewModel.getPremiumSlotsAnalytics()
        when (viewModel.mode) {
            2 -> AnalyticsReporter.reportAction(if (isDelivery) AnalyticsAction.PRE_BOOK_RESERVE_DELIVERY_SLOT else AnalyticsAction.PRE_BOOK_RESERVE_DUG_SLOT)
            1 -> {
                val extraData = AnalyticsReporter.mapWith(DataKeys.PREMIUM_SLOT, premium)
                AnalyticsReporter.reportAction(if (isDelivery) AnalyticsAction.CHECKOUT_RESERVE_DELIVERY_SLOT else AnalyticsAction.CHECKOUT_RESERVE_DUG_SLOT,
                    extraData)
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Observers are bound to the view lifecycle owner, so they detach when the view is
        // destroyed and a new view gets its own registrations.
        viewModel.slotsLiveData.observe(viewLifecycleOwner, mSlotsObserver)
        viewModel.reservedSlotLiveData.observe(viewLifecycleOwner, mReserveObserver)


        // The flag is overwritten only when the key is present; otherwise the view model keeps its
        // current value.
        if (arguments != null && requireArguments().containsKey("is_from_add_address")) {
            viewModel.isFromAddAddress = requireArguments().getBoolean("is_from_add_address")
        }

        when (viewModel.mode) {
            2 -> {
                // The cast holds because mode 2 only comes from the prebook tag or an unknown tag,
                // and the factory gives both a PreBookRepository.
                val repo = viewModel.repository as PreBookRepository
                currentStoreId = repo.currentStoreId
                currentDugZipCode = viewModel.repository.deliveryTypePreferences().getSelectedDugStoreZip()
                viewModel.initPreBookDetails()
            }

            1 -> {
                // A missing checkout argument leaves the store id and zip code null and skips
                // setCheckoutDetails.
                val checkout = arguments?.getSerializable("CHECKOUT_ARG") as Checkout?
                checkout?.let {
                    // If we came from address page, use storeId from preferences
                    if (viewModel.isFromAddAddress) {
                        currentDugZipCode = viewModel.getDugStoreZipCode()
                        currentStoreId = viewModel.getPreferenceStoreId()
                    }
                    else {
                        // Outside the add-address path, the store and drive-up zip come from the
                        // checkout object passed in.
                        currentStoreId = it.storeId.toString()
                        currentDugZipCode = it.orderDeliveryInformation?.driveUpAddress?.zipCode
                    }
                    viewModel.setCheckoutDetails(checkout)
                }
            }

            3 -> {
                // The edit-order argument may hold an OrderDetails or an EditOrder; the elvis
                // chain tries OrderDetails first, falls back to EditOrder, and any other type
                // leaves everything unset. startingSlotId and startingDeliveryType are what
                // onTimePickerLoaded and showDialogIfChangeExists compare against.
                val orderDetails = arguments?.getSerializable("EDIT_ORDER_ARG")
                (orderDetails as? OrderDetails)?.let {
                    currentStoreId = it.storeId
                    viewModel.startingSlotId = it.slotId
                    viewModel.startingDeliveryType = it.deliveryType
                    viewModel.setOrderDetails(it)
                } ?: (orderDetails as? EditOrder)?.let {
                    currentStoreId = it.storeId
                    viewModel.startingSlotId = it.deliveryInfo?.slotInfo?.slotId
                    viewModel.startingDeliveryType = it.deliveryType
                    viewModel.setEditOrderDetails(it)
                }
            }
            4 -> {
                // The reschedule argument must be present, as the non-null cast throws otherwise;
                // its order supplies the store and the starting slot just as in the edit flow.
                val selectedRescheduleOrderInfo =
                        arguments?.getSerializable("RESCHEDULE_ORDER_ARG") as RescheduleOrderDetails

                currentStoreId = selectedRescheduleOrderInfo.order?.storeId
                viewModel.startingSlotId = selectedRescheduleOrderInfo.order?.deliveryInfo?.slotInfo?.slotId
                viewModel.startingDeliveryType = selectedRescheduleOrderInfo.order?.deliveryType
                viewModel.setReScheduleOrderDetails(selectedRescheduleOrderInfo)

            }
        }

        // Runs for every mode, but the forecast result is observed only for orderType 1 in
        // checkout and pre-book, so only those flows show its retry dialog.
        viewModel.handleAvailabilityForecast()
        if (viewModel.orderType == 1
            && (viewModel.mode == 2 || viewModel.mode == 1)) {
            viewModel.returnAvailabilityForecastLiveData()
                .observe(
                    viewLifecycleOwner,
                    availabilityLiveDataObserver
                )
        }
    }

    /**
     * Requests three message experience pages in one call and fills each banner only when its page
     * came back. The attended/unattended and delivery window banners are limited to orderType 1,
     * while the time slot banner is filled for any order type.
     */
    private fun fetchMessageExperience() {
        getExperiences({
            if (it.containsKey(viewModel.msgExpPgNameForAttendUnattendDelivery) &&
                viewModel.orderType == 1) {
                binding.msgExpAttendedUnattended.with(it.get(viewModel.msgExpPgNameForAttendUnattendDelivery))
            }
            if (it.containsKey(viewModel.msgExpPgNameForDeliveryWindow) &&
                viewModel.orderType == 1) {
                binding.msgExpDeliveryWindow.with(it.get(viewModel.msgExpPgNameForDeliveryWindow))
            }
            if (it.containsKey(viewModel.msgExpPgNameForTimeSlots)) {
                binding.msgExpTimeSlots.with(it.get(viewModel.msgExpPgNameForTimeSlots))
            }
        },
            viewModel.msgExpPgNameForAttendUnattendDelivery,
            viewModel.msgExpPgNameForDeliveryWindow,
            viewModel.msgExpPgNameForTimeSlots
        )


    }

    /**
     * Handles every slot response, including ones for dates the user has already left; the call id
     * check further down separates current from stale results.
     */
    private val mSlotsObserver: Observer<DataWrapper<Slots>> = Observer { listData ->
        if (listData == null) return@Observer
        // Promo-expiry flag for the date this response belongs to: read from the order summary in
        // modes 3 and 4, from the slots in mode 1, and left false in mode 2.
        var hasItemsWithPromoExpiry = false
        if (viewModel.mode == 3 || viewModel.mode == 4) {
            val wrapperSlots = listData.data as Slots?
            val estimateEarnings = wrapperSlots?.orderSummary?.serviceFee?.let {
                it.currentFee ?: it.actualFee } ?: 0.0

            val wrapperSlots1 = listData.data as Slots?
            val estimateShipping = wrapperSlots1?.orderSummary?.fuelSurcharge?.let {
                    it.currentFee ?: it.actualFee } ?: 0.0

            // Base price plus service fee plus fuel surcharge, each fee using currentFee when set
            // and actualFee otherwise, with any missing value counting as 0.0. For example, base
            // 50.0, a service fee with null current and 3.99 actual, and no surcharge give 53.99.
            viewModel.cartTotal = (
                ((listData.data as Slots?)?.orderSummary?.totalBasePrice ?: 0.0)
                        + estimateEarnings + estimateShipping)
            hasItemsWithPromoExpiry =
                (listData.data as Slots?)?.orderSummary?.hasItemsWithPromoExpiry ?: false
        } else if (viewModel.mode == 1) {
            hasItemsWithPromoExpiry =
                (listData.data as Slots?)?.hasItemsWithPromoExpiry ?: false

        }
        // Only the response whose id matches the latest request clears loading, stops the timer,
        // refreshes notes or shows errors. After tapping date A then date B, a late response for A
        // fails this check and can only update A's expiry marker in the else branch.
        val expectedResponse = viewModel.lastCallId == listData.id
        if (expectedResponse) {
            viewModel.timeLoading = false
            stopScreenLoadTimer()

            if (listData.status == DataWrapper.STATUS.SUCCESS) {

                viewModel.notifyData()

                if (viewModel.orderType != 1) {
                    binding.dugEarliestDeliveryNote.text = viewModel.dugEarliestNoteText()
                }
                binding.pickerNotePlease.text = viewModel.pickerPleaseNote()
                if (viewModel.mode == 1 || viewModel.mode == 3 || viewModel.mode == 4) {
                    // The date item is looked up by call id in dateCallsMap and replaced by a copy
                    // carrying the new expiry flag only when the stored flag differs.
                    if (viewModel.dateCallsMap[listData.id]?.possibleExpiryItems != listData.data?.hasItemsWithPromoExpiry) {
                        viewModel.dateCallsMap[listData.id]?.let {
                            updateDateItem(it.copy(possibleExpiryItems = hasItemsWithPromoExpiry))
                        }
                    }
                }
            } else {
                // The positive button calls fetchAvailableSlotsByDate again; the other only closes
                // the dialog.
                displayError(listData.errorCode, listData.message, DialogInterface.OnClickListener { dialog, _ ->
                                viewModel.fetchAvailableSlotsByDate()
                            }, DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                            }, Gravity.CENTER)
            }
        } else {
            // A stale success updates just its own date item, and only in modes 1, 3 and 4.
            if (listData.status == DataWrapper.STATUS.SUCCESS && (viewModel.mode == 1 || viewModel.mode == 3 || viewModel.mode == 4)) {
                if (viewModel.dateCallsMap[listData.id]?.possibleExpiryItems != listData.data?.hasItemsWithPromoExpiry) {
                    viewModel.dateCallsMap[listData.id]?.let {
                        updateDateItem(it.copy(possibleExpiryItems = hasItemsWithPromoExpiry))
                    }
                }
            }
        }
    }
    /**
     * Clears the loading flag on every forecast result, success or not; only FAILED opens a
     * dialog, whose positive button refetches the forecast.
     */
    private val availabilityLiveDataObserver: Observer<DataWrapper<AvailabilityForecast>> = Observer { listData ->
        viewModel.timeLoading = false
        if (listData.status == DataWrapper.STATUS.FAILED) {
            displayError(listData.errorCode, listData.message, DialogInterface.OnClickListener { dialog, _ ->
                          viewModel.fetchAvailabilityForecastByDate()
                        }, DialogInterface.OnClickListener { dialog, _ ->
                          dialog.dismiss()
                        }, Gravity.CENTER)
        }
    }

    /**
     * Receives the result of reserveSelectedSlot and first closes the progress dialog started in
     * onSaveBtnClicked. Success reports analytics and then shows expired promo codes or goes back,
     * and the retry button reopens the progress dialog before reserving again.
     */
    private val mReserveObserver: Observer<DataWrapper<List<Promotion?>>> = Observer { listData ->
        if (listData != null) {
            endProgressDialog()
            if (listData.status == DataWrapper.STATUS.SUCCESS) {
                trackReserveAction()
                displayExpiredPromoCodes()
            } else {
                displayError(listData.errorCode, listData.message, DialogInterface.OnClickListener { dialog, _ ->
                                startProgressDialog("Please wait...",context)
                                viewModel.reserveSelectedSlot()

                             }, DialogInterface.OnClickListener { dialog, _ ->
                                dialog.dismiss()
                             }, Gravity.CENTER)
            }
        }
    }

    /**
     * Performs the first-time date selection once: the flag is cleared after the switch even when
     * no branch selected anything, so later loads do not move the selection. Checkout and the edit
     * flows select the day of the already reserved slot, and pre-book uses the saved start date.
     * When there is none, modes 1 and 2 fall back to the stored index, where -1 means nothing is
     * selected.
     */
    override fun onDatePickerLoaded() {
        if (viewModel.selectDateFirstTime) {
            when(viewModel.mode) {
                1 -> {

                    val checkout = arguments?.getSerializable("CHECKOUT_ARG") as Checkout?
                    var reservedSlot : SlotDetails? = null
                    checkout?.let {
                        reservedSlot = it.slots?.reservedSlot
                    }

                    // Needs both a non-blank slot id and a non-blank display start, which is
                    // turned into a day index for the date picker.
                    if(!reservedSlot?.slotId.isNullOrBlank() && !reservedSlot?.displayStartTS.isNullOrBlank()){
                        binding.datePicker.setSelectedIndex(viewModel.getDayIndexFromTs(reservedSlot?.displayStartTS!!), true)
                    }
                    else {
                        val indexFromPreferences = viewModel.getIndexFromPreferences()
                        if (indexFromPreferences != -1) {
                            // On the preference path the next delivery window is updated before
                            // the stored index is selected.
                            viewModel.updateNextDeliveryWindow()
                            binding.datePicker.setSelectedIndex(indexFromPreferences, true)
                        }
                    }
                }
                2 -> {
                    if(viewModel.repository.deliveryTypePreferences().getIsDeliverySlotSelected()){
                        viewModel.repository.deliveryTypePreferences().getStartDate()?.let {
                            binding.datePicker.setSelectedIndex(viewModel.getDayIndexFromDate(it), true)
                        }
                    }else {
                        val indexFromPreferences = viewModel.getIndexFromPreferences()
                        if (indexFromPreferences != -1) {
                            viewModel.updateNextDeliveryWindow()
                            binding.datePicker.setSelectedIndex(indexFromPreferences, true)
                        }
                    }
                }
                3-> {
                    val orderDetails = arguments?.getSerializable("EDIT_ORDER_ARG")
                    (orderDetails as? OrderDetails)?.let {
                        if(!it.slotId.isNullOrBlank() && !it.slotStartTS.isNullOrBlank()){
                            binding.datePicker.setSelectedIndex(viewModel.getDayIndexFromTs(it.slotStartTS!!), true)
                        }
                    } ?: (orderDetails as? EditOrder)?.let {
                        if ((!it.deliveryInfo?.slotInfo?.slotId.isNullOrBlank() &&
                            !(it.deliveryInfo?.slotInfo?.displayStartTS.isNullOrBlank()))) {
                            binding.datePicker.setSelectedIndex(viewModel.getDayIndexFromTs(it.deliveryInfo?.slotInfo?.displayStartTS
                                ?: ""), true)
                        }
                    }
                }
                4 -> {
                    val selectedRescheduleOrderInfo =
                        arguments?.getSerializable("RESCHEDULE_ORDER_ARG")
                            as RescheduleOrderDetails
                    if (!selectedRescheduleOrderInfo.order?.deliveryInfo?.slotInfo?.slotId.isNullOrBlank() &&
                        !selectedRescheduleOrderInfo.order?.deliveryInfo?.slotInfo?.displayStartTS.isNullOrBlank()) {
                        binding.datePicker.setSelectedIndex(
                            viewModel.getDayIndexFromTs(selectedRescheduleOrderInfo.order?.deliveryInfo?.slotInfo?.displayStartTS
                                ?: ""), true)
                    }
                }
            }
            viewModel.selectDateFirstTime = false
        }
    }

    /**
     * Tries to select the starting slot once it appears in the list. When found, the flag is
     * cleared, the slot is selected and setWindowValueFromTimeItem is skipped; when missing, the
     * window value is set from the current time item and the next load tries again. With no
     * starting slot, or after a successful first selection, every load only sets the window value.
     */
    override fun onTimePickerLoaded() {
        if (firstScrollToSelectedSlot) {
            viewModel.startingSlotId?.let { id ->
                if (id.isNotEmpty()) {
                    // if the timeslot is available in the list scroll otherwise set the pickup note
                    val index = viewModel.getReservedSlotIndex(id)
                    if (index != -1) {
                        firstScrollToSelectedSlot = false
                        binding.timePicker.setSelectedIndex(index, false)
                    } else {
                        viewModel.setWindowValueFromTimeItem()
                    }
                    // Returning keeps the call below from running a second time when a non-empty
                    // starting slot exists.
                    return
                }
            }
        }

        viewModel.setWindowValueFromTimeItem()
    }

    /**
     * Stores the date and starts a slot request whose result mSlotsObserver applies.
     */
    override fun onDatePickerItemSelected(item: OrderSlotDate, index: Int) {
        viewModel.selectedDate = item
        viewModel.fetchAvailableSlotsByDate()
    }

    /**
     * Only records the choice; nothing is reserved until onSaveBtnClicked.
     */
    override fun onTimePickerItemSelected(item: OrderSlotTime) {
        viewModel.selectedSlotId = item.slotId
        viewModel.selectedFlashType = item.type
    }

    /**
     * Items without an index are ignored; otherwise the date picker replaces the item at that
     * index.
     */
    private fun updateDateItem(dateObject : OrderSlotDate) {
        dateObject.index?.let { binding.datePicker.updateItemAtIndex(dateObject, it) }
    }

    /**
     * Picking the current order type does nothing. A different type shows a confirmation dialog,
     * and orderType changes only when Continue is pressed.
     */
    fun setOrderType(deliveryType: Int) {
        val okBtn = DialogButton(
            resources.getString(R.string.continue_text),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.orderType = deliveryType
            }
        )

        val cancelBtn = DialogButton(
            resources.getString(R.string.cancel_placeholder),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }
        )

        if (!(viewModel.orderType == deliveryType)) {
            Utils.showMessageDialog(
                resources.getString(R.string.checkout_order_type_popup_title),
                resources.getString(R.string.checkout_order_type_popup_message),
                okBtn,
                cancelBtn,
                null,
                Gravity.CENTER
            )
        }
    }

    /**
     * The marketplace flag picks which cart fragment is added on top of this screen.
     */
    private fun openCartPage() {
        val fragment =
            if (UtilFeatureFlagRetriever.isMarketplaceEnabled()) {
                CartMarketPlaceFragment.newInstance()
            } else {
                CartFragmentV2.newInstance()
            }
        addFragment(fragment, "checkoutshoppingcart", tag)
    }

    /**
     * Stores the delivery type and its label, where 1 gives UNATTENDED and any other value gives
     * ATTENDED. checkHoursEnabled runs only for orderType 1 in checkout and pre-book.
     */
    fun setDeliveryType(button: View, deliveryType: Int) {
        viewModel.deliveryType = deliveryType
        when (deliveryType) {
            1 -> viewModel.selectedDeliveryType = (
                "Unattended".uppercase(Locale.getDefault())
            )
            else -> viewModel.selectedDeliveryType = (
                "Attended".uppercase(Locale.getDefault())
            )
        }

        if ((viewModel.orderType == 1) &&
            (viewModel.mode == 1 ||
                    viewModel.mode == 2)
        )
            viewModel.checkHoursEnabled(deliveryType)


        // The announcement is posted 100 ms later, so it runs after the current click handling has
        // finished.
        button.handler.postDelayed({ button.sendAccessibilityEvent((AccessibilityEvent.TYPE_ANNOUNCEMENT)) }, 100)
    }

    /**
     * Stores the chosen window; swapDeliveryWindow runs under the same mode and orderType
     * conditions as checkHoursEnabled in setDeliveryType.
     */
    fun setDeliveryWindow(button: View, deliveryWindow: Int) {
        viewModel.deliveryWindow = deliveryWindow

        if ((viewModel.mode == 1 || viewModel.mode == 2) &&
            viewModel.orderType == 1
        ) {
            viewModel.swapDeliveryWindow(deliveryWindow)
        }

        button.handler.postDelayed({ button.sendAccessibilityEvent((AccessibilityEvent.TYPE_ANNOUNCEMENT)) }, 100)
    }

    /**
     * Sets changeAddress before opening either screen so onHiddenChanged reloads store data
     * afterwards. orderType 1 opens the address book, 2 opens the drive-up screen, and any other
     * value does nothing.
     */
    fun changeAddress() {
        if(viewModel.orderType == 1) {
            changeAddress = true
            addOrEditAddress()
        }else if(viewModel.orderType == 2){
            changeAddress = true
            openDriveUpAndGoPage()
        }
    }

    private fun openDriveUpAndGoPage() {
        val dugFragment = EditDriveUpAndGoFragment()
        dugFragment.setWithButton(true)
        val args = Bundle()
        args.putInt("MODE", 2)
        // An empty store id or zip code is passed as null rather than as an empty string.
        args.putString("SELECTED_DUG_STORE_ID", currentStoreId.let {
            return@let if(it.isNullOrEmpty()) null else it
        } )
        args.putString("SELECTED_DUG_ZIP_CODE", currentDugZipCode.let {
            return@let if(it.isNullOrEmpty()) null else it
        } )
        dugFragment.arguments = args
        addFragment(dugFragment, "EditDriveUpAndGoFragment", tag)
    }

    /**
     * Hybrid stores show both disclaimers separated by a blank line, premium-only stores show the
     * premium one, and all others the 3PL one.
     */
    fun openDeliveryWindowInfoPage() {
        val title = getString(R.string.order_info_delivery_window_info_title)
        val info = if(viewModel.hybridStore) {
             bannerDisclaimerPreferences.checkout3PLDisclaimerMessage + "\n\n" + bannerDisclaimerPreferences.checkoutPremiumDisclaimerMessage
        }else if(viewModel.premiumOnly){
             bannerDisclaimerPreferences.checkoutPremiumDisclaimerMessage
        }else {
             bannerDisclaimerPreferences.checkout3PLDisclaimerMessage
        }
        replaceFragment(InfoFragment.newInstance(title, info), "infoBug", tag)
    }

    /**
     * Appends a placeholder to the resource text, draws the info icon over it and makes the whole
     * string clickable. For a 10-character text the string has 24 characters, idx is 11, and both
     * spans end at 24.
     */
    private fun deliveryWindowTrusted(): SpannableString {
        val myString =
            getString(R.string.order_info_delivery_windows_trusted_partner) + " [Info button]"
        val idx = myString.indexOf("[Info button]")
        return SpannableString(myString).apply {
            val image = ImageSpan(context!!, R.drawable.info_icon, ImageSpan.ALIGN_BASELINE)
            setSpan(image, idx, idx + "[Info button]".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Tapping anywhere in the text or on the icon opens the delivery window info page.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openDeliveryWindowInfoPage()
                }
            }, 0, idx + "[Info button]".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }

    /**
     * The trusted-partner text with the info icon is used only for orderType 1 with standardOnly;
     * every other case returns dugEarliestNoteText.
     */
    fun getDateTimeSubText(): SpannableString {
        return when {
            viewModel.orderType != 1 -> {
                viewModel.dugEarliestNoteText()
            }
            viewModel.standardOnly -> {
                deliveryWindowTrusted()
            }
            else -> {
                viewModel.dugEarliestNoteText()
            }
        }
    }

    /**
     * Proceeds only when the network check returns false. Mode 4 confirms the reschedule and
     * handles the result here, while the other modes reserve through the view model and finish in
     * mReserveObserver. A retry from the mode 4 error dialog runs this whole method again, network
     * check included.
     */
    fun onSaveBtnClicked() {
        if (!Utils.showNetworkNotAvailableError()) {
            startProgressDialog("Please wait...",context)
            if (viewModel.mode == 4) {
                // A null store id is sent as an empty string.
                viewModel.confirmReScheduleOrder(currentStoreId ?: "")
                    .observe(viewLifecycleOwner) {
                        endProgressDialog()
                        when (it.status) {
                            com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                                // Coming from the new order details screen, both the back stack
                                // pop and the activity's global back handling run; otherwise a
                                // normal back press is used.
                                if (viewModel.isFromNewViewDetails) {
                                    activity.supportFragmentManager.popBackStack()
                                    activity.handleBackPressForGlobalToUMA()
                                } else {
                                    onBackPressed()
                                }
                             }
                            else -> {
                                // The expired-link error code is matched exactly, case included,
                                // and leads to the expired-link screen instead of a retry dialog.
                                if (it.errorCode.equals(NetworkErrorMessages.EXPIRED_LINK_ERROR.errorCode, false)) {
                                    addFragment(
                                        RescheduleLinkExpiredFragment.newInstance(),
                                        "rescheduleExpireLink",
                                        "rescheduleOrderInfoUpdate"
                                    )
                                } else {
                                    displayError(
                                        it.errorCode,
                                        it.message,
                                        DialogInterface.OnClickListener { _, _ ->
                                            onSaveBtnClicked()
                                        },
                                        DialogInterface.OnClickListener { dialog, _ ->
                                            dialog.dismiss()
                                        },
                                        Gravity.CENTER)
                                }
                            }
                        }
                    }
            } else {
                viewModel.reserveSelectedSlot()
            }
        }
    }

    /**
     * Hides cart, search and scan, and shows a custom action bar whose screen header is on only in
     * mode 4.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false
        menu.findItem(R.id.menu_scan).isVisible = false

        val screenTitle = getPageTitle()
        val actionBarView = ActionBarProperties(
            actionBarBackgroundId = 0,
            actionBarTitleVisibility = View.GONE,
            cartLayoutVisibility = View.GONE,
            screenHeader = viewModel.mode == 4,
            pageTitle = screenTitle
        )
        actionBarView.setCrossButtonVisible(false)


        this.showCustomActionBar(
            isMainActivity = true,
            fragment = this,
            onBackBtnPress = null,
            properties = actionBarView
        )
    }

    /**
     * Leaves at once when the picked slot and delivery type equal the starting ones (delivery type
     * compared ignoring case), or when no slot with a non-empty id is picked. Otherwise it asks
     * for confirmation: Yes only closes the dialog so the user stays, and No closes it and goes
     * back.
     */
    fun showDialogIfChangeExists() {
        if (binding.timePicker.selected?.slotId == viewModel.startingSlotId
                    && binding.timePicker.selected?.deliveryType.equals(viewModel.startingDeliveryType, true)
        ) {
            goBack()
        } else if (!binding.timePicker.selected?.slotId.isNullOrEmpty()) {
            val okBtn = DialogButton("Yes", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            })
            val cancelBtn = DialogButton("No", DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                goBack()
            })

            Utils.showMessageDialog(getDialogIfChangeExistsText(), null, okBtn, cancelBtn, null, Gravity.CENTER)
        } else {
            goBack()
        }
    }

    /**
     * Pre-book and any unknown mode share the pre-book title; reschedule picks delivery or pickup
     * wording by orderType.
     */
    private fun getPageTitle(): String {
         return activity.getString(when (viewModel.mode) {
            1 -> {
                R.string.checkout_order_info_title
            }
            3 -> {
                R.string.edit_order_date_time_title
            }
            4 -> {
                if (viewModel.orderType == 1) {
                    R.string.reschedule_order_date_time_delivery_title
                } else {
                    R.string.reschedule_order_date_time_pickUp_title
                }
            }

            else -> {
                R.string.prebook_order_info_title
            }
        })
    }

    /**
     * Checkout, edit and reschedule share the checkout wording, while pre-book and unknown modes
     * use the pre-book wording; each has a separate text when orderType is not 1.
     */
    private fun getDialogIfChangeExistsText(): String {
        return activity.getString(when (viewModel.mode) {
            1,
            3,
            4 -> {
                if (viewModel.orderType == 1) {
                    R.string.checkout_order_info_back_pop_up_text
                } else {
                    R.string.checkout_order_info_back_pop_up_text_for_dug
                }
            }

            else -> {
                if (viewModel.orderType == 1) {
                    R.string.prebook_order_info_back_pop_up_text
                } else {
                    R.string.prebook_order_info_back_pop_up_text_for_dug
                }
            }
        })
    }

    /**
     * The edit-order deep link flow rebuilds checkout from the store id and order number saved in
     * OrderPreferences and replaces this screen with it. A reschedule from the new order details
     * screen pops and also runs the activity's global back handling; every other case only pops
     * the back stack.
     */
    private fun goBack() {
        if (viewModel.editOrderDeeplinkFlow) {
            val args = Bundle()
            val preferneces = OrderPreferences(Settings.GetSingltone().appContext)
            args.putString("CHECKOUT_DETAILS_STORE_ID", preferneces.modifyOrderStoreId)
            args.putString("CHECKOUT_DETAILS_ORDER_ID", preferneces.modifyOrderNumber)
            val checkoutContainerFragment = CheckoutContainerFragment.newInstance()
            checkoutContainerFragment.arguments = args
            replaceFragment(checkoutContainerFragment, "checkout", "home")
        } else if (viewModel.mode == 4 &&
            viewModel.isFromNewViewDetails
        ) {
            activity.supportFragmentManager.popBackStack()
            activity.handleBackPressForGlobalToUMA()
        } else {
            activity.supportFragmentManager.popBackStack()
        }
    }

    /**
     * With expired promo codes, a start-aligned dialog lists them and its Close button goes back;
     * with none, the screen goes back at once.
     */
    private fun displayExpiredPromoCodes() {


        if (viewModel.expiredPromoCodes.isNotEmpty()) {
            Utils.showMessageDialog(
                getString(R.string.popup_promo_codes_not_valid_title),
                getString(R.string.popup_promo_codes_not_valid_text, viewModel.expiredPromoCodes),
                DialogButton(getString(R.string.close), { dialog, _ ->
                    dialog.dismiss()
                    goBack()
                }),
                null, null, Gravity.START
            )
        } else {
            goBack()
        }
    }

    /**
     * Tells the user the store changed; the only button closes the dialog and opens the cart.
     */
    private fun displayStoreChangedPopUp() : AlertDialog {
          return Utils.showMessageDialog(
                resources.getString(R.string.order_info_change_store_pop_up_title),
                resources.getString(R.string.order_info_change_store_pop_up_content),
                DialogButton(resources.getString(R.string.order_info_change_store_pop_up_go_cart),
                    DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                        openCartPage()
                }),
                 null, null,
                Gravity.START
            )
    }

    /**
     * Acts only when the fragment becomes visible. After an address change it reloads store data
     * and compares the old store id with the preference one before overwriting it; only on a
     * difference does it show the store popup and, outside mode 4, refetch message experiences. It
     * then takes the new store id and zip and reloads slots either way.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            trackState()
            if (changeAddress) {
                changeAddress = false
                viewModel.updateDataAfterStoreChange()
                if(currentStoreId != viewModel.getPreferenceStoreId()) {
                    displayStoreChangedPopUp()
                    if (viewModel.mode != 4) {
                        fetchMessageExperience()
                    }
                }
                currentStoreId = viewModel.getPreferenceStoreId()
                currentDugZipCode = viewModel.getDugStoreZipCode()
                viewModel.fetchAvailableSlotsByDate()
            }
        }
    }

    /**
     * The flag marks the address book as opened from this screen; the changeAddress flag set
     * before this call makes onHiddenChanged refresh once the address book is gone.
     */
    private fun addOrEditAddress() {
        val addressFragment = AddressBookFragment()
        val args = Bundle()
        args.putBoolean(
            "is_from_order_info", true
        )
        addressFragment.arguments = args
        addFragment(addressFragment, "addressBook", this.tag)
    }
}
