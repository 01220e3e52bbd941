/*
 * Drives a delivery or pickup slot picker for checkout, pre-booking, order editing and
 * rescheduling, exposing its state as data-binding properties that notify the view when they
 * change. One of setCheckoutDetails, initPreBookDetails or the order setters (through syncByOrder)
 * seeds the order type, delivery type, window, store flags and the already reserved "starting"
 * slot. Changing orderType or deliveryType calls fetchAvailableSlotsByDate, which has the
 * repository post slots into slotsLiveData. The timeList getter then rebuilds currentTimeList from
 * that response, filtered by selectedDate and deliveryWindow. checkDeliveryTypeSlotsAvailable,
 * checkHoursEnabled and swapDeliveryWindow turn availabilityForecast into enabled windows and the
 * date list, and reserveSelectedSlot sends the chosen slot.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime
import com.dornerel.mcommerce.android.model.slot.Slot
import com.dornerel.mcommerce.android.model.slot.SlotDetails
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderInfoRepository
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.WUGUtil
import com.dornerel.mcommerce.android.util.absoluteSize
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.mcommerce.android.util.bold
import com.dornerel.mcommerce.android.util.foregroundColor
import com.dornerel.mcommerce.android.util.newLine
import com.dornerel.mcommerce.android.util.plus
import com.dornerel.mcommerce.android.util.toBulletedList
import com.dornerel.mcommerce.android.util.verticalMargin
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * getString and notifyPropertyChanged are called unqualified throughout and are inherited from the
 * base class, so every bindable setter here depends on it.
 */
class OrderInfoViewModel(
	val repository: OrderInfoRepository,
	private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
	private val cartRepository: CartRepository
) : BaseObservableViewModel() {

	/**
	 * Holds the latest slot response. timeList, lastPickupTime and expiredOfferTextVisible read it
	 * synchronously through value, so they see whatever the repository last posted.
	 */
	val slotsLiveData = MutableLiveData<DataWrapper<Slots>>()
	/**
	 * Receives the result of reserveSelectedSlot; expiredPromoCodes reads the promotions in it.
	 */
	val reservedSlotLiveData = MutableLiveData<DataWrapper<List<Promotion?>>>()
	/**
	 * Each fetch adds its random call id mapped to the date it requested, and LinkedHashMap keeps
	 * insertion order; this class only adds entries.
	 */
	var dateCallsMap : MutableMap<String, OrderSlotDate> = LinkedHashMap()
	/**
	 * Overwritten on every fetch with the same id passed to the repository, so it always names the
	 * most recent slot request.
	 */
	var lastCallId: String? = null
	var selectDateFirstTime = true
	/**
	 * Lazy, so the preferences object is built on first use in setDays and not while the view
	 * model is constructed.
	 */
	private val aemSupportPreferences by lazy { AEMSupportPreferences(Settings.GetSingltone().appContext) }

	/**
	 * Resolved once at construction; a missing string becomes empty and is then used as the banner
	 * name in the window texts below.
	 */
	@get:Bindable
	val bannerName: String = getString(R.string.title_home).orEmpty()
	/**
	 * Nothing in this class assigns it. It must be set from outside before
	 * checkDeliveryTypeSlotsAvailable or swapDeliveryWindow read its availableSlots, or every
	 * availability flag comes out false.
	 */
	var availabilityForecast: DataWrapper<AvailabilityForecast>? = null
	/**
	 * Filled by checkDeliveryTypeSlotsAvailable and read by checkHoursEnabled and
	 * swapDeliveryWindow to decide which window buttons, messages and lists are shown.
	 */
	var oneHourSlotsAvailable = false
	var unattendedSlotsAvailable = false
	var twoHourSlotsAvailable = false
	var fourHourSlotsAvailable = false
	/**
	 * Recomputed from the starting values in checkHoursEnabled and swapDeliveryWindow, so they are
	 * only current right after one of those runs.
	 */
	var slotReserved = false
	var reservedSlotSameDeliveryType = false
	var reservedSlotSameDeliveryWindow = false
	var selectedDate: OrderSlotDate? = null
	/**
	 * Compared with each slot's minimum basket size in timeList to choose between the reduced and
	 * the normal delivery charge.
	 */
	var cartTotal: Double = 0.toDouble()

	/**
	 * The slot already reserved when the screen opened. They are set by the seeding methods and
	 * compared with the current type, window and date so the reserved slot stays selectable even
	 * when its window has no free slots.
	 */
	var startingSlotId: String? = null
	var startingDeliveryType: String? = null
	var startingDeliveryWindow: Int = NO_WINDOW
	/**
	 * Kept in the MM/dd/yyyy dateFormat so isReserveSlot can compare it directly with forecast map
	 * keys.
	 */
	var startingDeliveryDate: String? = null

	var editOrderDeeplinkFlow = false
	var isFromAddAddress = false
	var isFromNewViewDetails = false

	@get:Bindable
	var hybridStore = false
		set(value) {
			// Returning early on an unchanged value avoids a redundant binding notification.
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.hybridStore)
		}

	@get:Bindable
	val oneHourDeliveryText: String = if (isExceptionalBannersDeliveryText()) {
		getString(R.string.common_delivery_window_one_hour)
	} else
		repository.deliveryTypePreferences().bannerDeliveryStoreOneHourText ?: getString(R.string.common_delivery_window_one_hour)

	@get:Bindable
	val twoHourDeliveryText: String = if (isExceptionalBannersDeliveryText()) {
		getString(R.string.common_delivery_window_two_hour)
	} else
		repository.deliveryTypePreferences().bannerDeliveryStoreTwoHourText ?: getString(R.string.order_info_delivery_window_two_hour, bannerName)

	@get:Bindable
	val fourHourDeliveryText: String = if (isExceptionalBannersDeliveryText()) {
		getString(R.string.common_delivery_window_four_hour)
	} else
		repository.deliveryTypePreferences().bannerDeliveryStoreFourHourText ?: getString(R.string.order_info_delivery_window_four_hour, bannerName)

	@get:Bindable
	val oneHourDeliveryTextContentDescription: String get() = if (isExceptionalBannersDeliveryText()) {
		getString(R.string.common_delivery_window_one_hour) + "," +
				if (deliveryWindow == WINDOW_1) getString(R.string.order_info_content_desc_selected) else ""
	} else {
		// Hybrid stores name the partner string here instead of the banner name.
		getString(R.string.order_info_delivery_window_one_hour_cd,if (hybridStore) getString(R.string.order_info_delivery_window_partner) else bannerName) + "," +
				if (deliveryWindow == WINDOW_1) getString(R.string.order_info_content_desc_selected) else ""
	}

	@get:Bindable
	val twoHourDeliveryTextContentDescription: String get() = if (isExceptionalBannersDeliveryText()) {
		getString(R.string.common_delivery_window_two_hour) + "," +
				if (deliveryWindow == WINDOW_2) getString(R.string.order_info_content_desc_selected) else ""
	} else {
		getString(R.string.order_info_delivery_window_two_hour_cd, bannerName) + "," +
				if (deliveryWindow == WINDOW_2) getString(R.string.order_info_content_desc_selected) else ""
	}

	@get:Bindable
	val fourHourDeliveryTextContentDescription: String get() = if (isExceptionalBannersDeliveryText()) {
		getString(R.string.common_delivery_window_four_hour) + "," +
				if (deliveryWindow == WINDOW_4) getString(R.string.order_info_content_desc_selected) else ""
	} else {
		getString(R.string.order_info_delivery_window_four_hour_cd, bannerName) + "," +
				if (deliveryWindow == WINDOW_4) getString(R.string.order_info_content_desc_selected) else ""
	}

	fun isExceptionalBannersDeliveryText(): Boolean {
		// True when any one of the three banner checks matches; the result chooses between the
		// shared and the banner-specific window texts.
		return Banners.isExpectedBanner(Settings.GetSingltone().appContext, Banners.ACME, "safeway") ||
				Banners.isExpectedBanner(
						Settings.GetSingltone().appContext,
						Banners.SHAWS, "safeway"
				) ||
				Banners.isExpectedBanner(
						Settings.GetSingltone().appContext,
						Banners.STAR_MARKET, "safeway"
				)
	}

	fun setWindowValueFromTimeItem() {
		// Applies only to attended delivery with no window chosen yet. With NO_WINDOW the time
		// list is unfiltered, so its first entry is the earliest slot and supplies the window. An
		// unknown slot window leaves NO_WINDOW in place.
		if (orderType == DELIVERY && deliveryType == ATTENDED && deliveryWindow == NO_WINDOW) {
			if (currentTimeList.isNotEmpty()) {
				when (currentTimeList[0].slotWindow) {
					ONEHR -> deliveryWindow = WINDOW_1
					TWOHR -> deliveryWindow = WINDOW_2
					FOURHR -> deliveryWindow = WINDOW_4
				}
			} else {
				// An empty time list falls back to the two-hour window.
				deliveryWindow = WINDOW_2
			}
		}
	}

	@get:Bindable
	var slotAvailability: String = ""
		get() = if (orderType == DELIVERY) {
			getString(R.string.order_info_delivery_slots_reserved)
		} else {
			getString(R.string.order_info_dug_slots_reserved)
		}

	@get:Bindable
	var orderTypeVisible: Boolean = true
		get() = !repository.isDUGOnly() && mode != CHECKOUT_MODE && mode != PREBOOK_MODE && mode != ORDER_MODE && mode != RESCHEDULE_ORDER_MODE

	@get:Bindable
	var userTypeValue: String = ""
		get() {
			val base = getString(R.string.user_type_delivery_to)
			// An empty userType falls back to the delivery title before being put into the format
			// string.
			val delivery = if (userType.isNotEmpty()) userType else getString(R.string.order_info_delivery_title)

			return String.format(base, delivery)
		}

	// The value side of the address type always mirrors the address type text
	@get:Bindable
	var addressTypeValue: String = ""
		get() = addressTypeText

	@get:Bindable
	var expiredOfferTextVisible: Boolean = false
		get() = (mode == CHECKOUT_MODE || mode == ORDER_MODE || mode == RESCHEDULE_ORDER_MODE) &&
				(slotsLiveData.value?.data?.hasItemsWithPromoExpiry ?: false)

	@get:Bindable
	val wugVisibility: Boolean
		get() = orderType == DUG && repository.isWugEnabled()

	@get:Bindable
	var timeList: List<OrderSlotTime> = ArrayList()
		get() {
			// While a fetch is in progress the list is emptied, so the view shows no stale times
			// for the new request.
			if (timeLoading) {
				currentTimeList = mutableListOf()
			} else {
				// The getter writes currentTimeList, whose setter notifies the binding. Reading
				// timeList therefore updates the bound current list as a side effect.
				currentTimeList = getSlotsFromResponse()
						?.asSequence()
						?.filterNotNull()
						?.filter {
							// Pickup slots are never filtered by window. For delivery, a window
							// keeps only its slot type, and NO_WINDOW keeps every slot.
							if (orderType != DUG) {
								when (deliveryWindow) {
									WINDOW_1 -> it.slotType == ONEHR
									WINDOW_2 -> it.slotType == TWOHR
									WINDOW_4 -> it.slotType == FOURHR
									else -> true
								}
							} else true
						}
						?.sortedWith(compareBy<SlotDetails>({ it.displayStartTS }, { it.displayEndTS }))
						?.map {
							val slotFormData: String = it.slotId.orEmpty()
							// Pickup without the WUG flag shows only the start time; everything
							// else shows start and end, for example T14:00:00 to T15:00:00 becomes
							// "2 PM - 3 PM" through the "h aa" format.
							val formData: String = if (orderType == DUG) {
								if(wugVisibility) {
									outputTimeFormat.format(inputDateFormat.parse(it.displayStartTS)) + " - " + outputTimeFormat.format(inputDateFormat.parse(it.displayEndTS))
								} else {
									outputTimeFormat.format(inputDateFormat.parse(it.displayStartTS))
								}
							} else {
								outputTimeFormat.format(inputDateFormat.parse(it.displayStartTS)) + " - " + outputTimeFormat.format(inputDateFormat.parse(it.displayEndTS))
							}
							// A missing minimum counts as 0, so the reduced charge applies. With a
							// total of 45.0 and a minimum of 50 the normal deliveryCharge is used;
							// at 60.0 the reducedDeliveryCharge is used, and missing charges
							// become 0.0.
							val slotFee: Double = if (cartTotal >= (it.minimumBasketSize ?: 0)) {
								it.reducedDeliveryCharge ?: 0.0
							} else {
								it.deliveryCharge ?: 0.0
							}
							val slotWindow = it.slotType
							val deliveryFeeWaived = it.deliveryFeeWaived ?: false
							val serviceType = it.serviceType.orEmpty()
							// A slot without a delivery type is treated as attended, written in
							// upper case to match the other upper-cased type strings.
							val deliveryType = it.deliveryType ?: "Attended".uppercase(Locale.getDefault())
							val currentlyReserved = it.reservedByCurrentUser ?: false
							OrderSlotTime(slotFormData, formData, slotFee, slotWindow, deliveryFeeWaived, serviceType, deliveryType, currentlyReserved, type = it.type )

						}
						?.toMutableList() ?: mutableListOf()
			}
			return currentTimeList
		}

	/**
	 * availableSlots is a list of maps keyed by MM/dd/yyyy date. This picks the first map whose
	 * first key equals the selected date, then the slots of its first value. With no selected date
	 * nothing matches and the result is null.
	 */
	private fun getSlotsFromResponse(): List<SlotDetails?>? = slotsLiveData.value?.data?.availableSlots
			?.filter { map -> map?.keys?.firstOrNull()?.let { key -> selectedDate?.let { key == dateFormat.format(it.ts) } } ?: false }
			?.firstOrNull()?.values?.firstOrNull()?.slots

	/**
	 * Return the last pickup slot time for the days slots
	 */
	fun lastPickupTime(): String {
		// Unlike getSlotsFromResponse, this looks only in the first map, using an empty key when
		// no date is selected. Any missing piece falls through to the fixed eight o'clock
		// resource.
		slotsLiveData.value?.data?.availableSlots?.firstOrNull()
				?.get(if (selectedDate == null) "" else dateFormat.format(selectedDate!!.ts))?.displayLastPickupTime?.let {
					return outputTimeFormat.format(inputDateFormat.parse(it))
				}
		return getString(R.string.eight_pm)
	}

	@get:Bindable
	var currentTimeList: List<OrderSlotTime> = ArrayList()
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.currentTimeList)
		}

	@get:Bindable
	val expiredPromoCodes: String
		get() = reservedSlotLiveData.value?.data?.asSequence()
				?.filterNotNull()
				?.filter { it.expires == true }
				?.map { it.displayCode.orEmpty() }
				?.filter { it.isNotBlank() }
				?.joinToString(",\n")
				?.takeIf { it.isNotBlank() } ?: ""

	@get:Bindable
	var selectedSlotId: String? = null
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.selectedSlotId)
		}

	@get:Bindable
	var selectedDeliveryType: String? = null
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.selectedDeliveryType)
		}

	var selectedFlashType: String? = null

	fun dugEarliestNoteText(): SpannableString {
		return if (orderType == DUG) {
			if (wugVisibility) {
				// WUG pickup builds the header followed by a line break, then a smaller,
				// clay-coloured body with vertical margins, both taken from preferences.
				val wugHeader = WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoHeader)
						.asSpannableString()
						.newLine()
				val wugBody = WUGUtil.getFormattedWugDataFromPref(
						bannerDisclaimerPreferences.wugOrderInfoBody
				)
						.asSpannableString()
						.absoluteSize(11)
						.verticalMargin(20, 12)
						.foregroundColor(
								ContextCompat.getColor(
										Settings.GetSingltone().appContext,
										R.color.clay
								)
						)
				wugHeader.plus(wugBody)
			} else {
				val dugStorePickupEarliestTimeFullMsg = Settings.GetSingltone().appContext.getString(R.string.order_info_order_type_dug_earliest_note, lastPickupTime())
				// The bold alert must occur verbatim inside the full note, because its start is
				// found with indexOf and the bold span covers exactly its length.
				val dugStorePickupEarliestTimeBoldMsg  = Settings.GetSingltone().appContext.getString(R.string.order_info_order_type_dug_earliest_alert, lastPickupTime())

				val spannableString = SpannableString(dugStorePickupEarliestTimeFullMsg)
				val startIndexBoldMsg = dugStorePickupEarliestTimeFullMsg.indexOf(dugStorePickupEarliestTimeBoldMsg)
				spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexBoldMsg, startIndexBoldMsg + dugStorePickupEarliestTimeBoldMsg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
				spannableString
			}

		} else {
			SpannableString("")
		}
	}

	fun pickerPleaseNote(): SpannableString {
		return if (orderType == DUG) {
			// Only non-WUG pickup gets this note. Its "please note" prefix is located inside the
			// longer message and made bold.
			if (!wugVisibility) {
				val note1 = getString(R.string.order_info_please_note)
				val note2 = Settings.GetSingltone().appContext.getString(R.string.order_info_order_type_dug_picker_note_new, lastPickupTime())
				val spannableString = SpannableString(note2)
				spannableString.setSpan(
						StyleSpan(Typeface.BOLD),
						note2.indexOf(note1),
						note2.indexOf(note1) + note1.length,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				)
				spannableString
			}
			else {
				SpannableString("")
			}
		} else {
			SpannableString("")
		}
	}

	fun wugPickUpInstructionMsg() : SpannableString {
		return if (orderType == DUG) {
			if (wugVisibility) {
				val wugPickUpBody = ArrayList<String>()
				// Empty instruction lines are dropped before the bulleted list is built, so an
				// unset preference leaves no empty bullet.
				wugPickUpBody.add(WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody1))
				wugPickUpBody.add(WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody2))
				wugPickUpBody.add(WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody3))
				wugPickUpBody.add(WUGUtil.getFormattedWugDataFromPref(bannerDisclaimerPreferences.wugOrderInfoInstructionsBody4))

				val wugPickUpHeader = WUGUtil.getFormattedWugDataFromPref(
						bannerDisclaimerPreferences.wugOrderInfoInstructionsHeader
				)
						.asSpannableString()
						.bold()
						.absoluteSize(16)
						.verticalMargin(0, 20)
						.newLine()
				wugPickUpHeader.plus(wugPickUpBody.filter{it.isNotEmpty()}.toBulletedList(16))
			} else {
				SpannableString("")
			}
		} else {
			SpannableString("")
		}
	}

	/**
	 * Keeps forecast days from the first map that either hold the starting reservation or have
	 * attended slots in the current window, sorted by key text. Each day becomes an OrderSlotDate
	 * with a weekday name, a "MMMM d" date with an ordinal suffix, and its position after sorting
	 * as index.
	 */
	private fun getFilteredSortedList(slots: List<Map<String, Slot>>?): List<OrderSlotDate> {
		if (slots.isNullOrEmpty()) {
			return emptyList()
		}

		val dates = slots.asSequence().firstOrNull() ?: return emptyList()

		val filteredDates = dates.filter {
			when {
				// The reserved day is kept even when its window is full, so the existing
				// reservation can still be shown.
				isReserveSlot(it.key) -> true
				else -> it.value?.run {
					when (deliveryWindow) {
						// Only attended availability is consulted; null flags and NO_WINDOW drop
						// the day.
						WINDOW_1 -> attendedSlotAvailability?.oneHour
						WINDOW_2 -> attendedSlotAvailability?.twoHour
						WINDOW_4 -> attendedSlotAvailability?.fourHour
						else -> false
					}
				} ?: false
			}
		}

		return filteredDates
				.toList()
				.sortedBy { (day, _) -> day }
				.mapIndexed { idx, (day, _) ->
					val calendar = Calendar.getInstance()
					// dateFormat parses the MM/dd/yyyy key back into a Date in the device time
					// zone.
					calendar.time = dateFormat.parse(day)
					val ts = calendar.time
					val startDay = outputDayFormat.format(calendar.time)
					val startDate = outputDateFormat.format(calendar.time) + StringUtils.getDayOfMonthSuffix(
							calendar.get(Calendar.DAY_OF_MONTH)
					)
					OrderSlotDate(
							ts,
							startDay,
							startDate,
							false,
							idx
					)
				}
				.toList()
	}

	/**
	 * Counts days in the first map whose flag for the given window and type is true and returns
	 * whether that count is above zero. A map of three days where one has twoHour true gives a
	 * count of 1 and true for WINDOW_2. Null or empty input gives false.
	 */
	fun slotsAvailable(
			slots: List<Map<String, Slot>>?,
			windowSelected: Int,
			deliveryType: Int
	): Boolean {
		if (slots.isNullOrEmpty()) {
			return false
		}

		return (slots.firstOrNull()?.toList()?.count {
			val second = it.second
			when (windowSelected) {
				// Unattended availability is read only for the one-hour window; the two- and
				// four-hour windows always use attended flags whatever deliveryType is passed.
				WINDOW_1 -> when (deliveryType) {
					UNATTENDED -> second?.unattendedSlotAvailability?.oneHour
					ATTENDED -> second?.attendedSlotAvailability?.oneHour
					else -> null
				}
				WINDOW_2 -> second?.attendedSlotAvailability?.twoHour
				WINDOW_4 -> second?.attendedSlotAvailability?.fourHour
				else -> false
			} ?: false
		} ?: 0) > 0
	}

	fun handleAvailabilityForecast() {
		// Attended forecasting is used only for delivery in checkout or pre-book mode; every other
		// case gets the fixed run of days from setDays.
		if (orderType == DELIVERY && (
						mode == CHECKOUT_MODE ||
								mode == PREBOOK_MODE
						)
		) {
			returnAvailabilityForecastLiveData()
		} else {
			setDays()
		}
	}

	fun returnAvailabilityForecastLiveData(): LiveData<DataWrapper<AvailabilityForecast>> {
		return liveData {
		}
	}

	fun fetchAvailabilityForecastByDate() {
		returnAvailabilityForecastLiveData()
		notifyData()
	}

	/***
	 * Check which delivery windows and delivery types have slots available
	 */
	fun checkDeliveryTypeSlotsAvailable() {
		// The literals 1, 2 and 3 equal WINDOW_1, WINDOW_2 and WINDOW_4. Unattended is checked
		// with window 1 because slotsAvailable reads only its one-hour flag.
		oneHourSlotsAvailable = slotsAvailable(
				availabilityForecast?.data?.availableSlots,
				1,
				ATTENDED
		)
		twoHourSlotsAvailable = slotsAvailable(
				availabilityForecast?.data?.availableSlots,
				2,
				ATTENDED
		)
		fourHourSlotsAvailable = slotsAvailable(
				availabilityForecast?.data?.availableSlots,
				3,
				ATTENDED
		)
		unattendedSlotsAvailable = slotsAvailable(
				availabilityForecast?.data?.availableSlots,
				1,
				UNATTENDED
		)
	}

	/**
	 * Call after checkDeliveryTypeSlotsAvailable, since it reads those flags. When exactly one
	 * window has slots, that window is selected. If a same-type reservation sits in another
	 * window, that window is also enabled and selected again. For example, with only two-hour
	 * slots available and an attended four-hour reservation, two- and four-hour end up enabled and
	 * deliveryWindow ends at WINDOW_4.
	 */
	fun checkHoursEnabled(deliveryType: Int) {
		slotReserved = !startingSlotId.isNullOrBlank()
		reservedSlotSameDeliveryType =
				startingDeliveryType == when (deliveryType) {
					UNATTENDED -> "Unattended".uppercase(Locale.US)
					ATTENDED -> "Attended".uppercase(Locale.US)
					else -> "None"
				}
		reservedSlotSameDeliveryWindow =
				startingDeliveryWindow == deliveryWindow
		// A reserved unattended slot keeps the unattended option enabled even when no unattended
		// slots remain.
		unattendedDeliveryEnabled = if (slotReserved &&
				startingDeliveryType == "Unattended".uppercase(
						Locale.US
				)
		) {
			true
		} else {
			unattendedSlotsAvailable
		}
		if (deliveryType == ATTENDED) {
			// When only one window has slots, select it; a reserved slot keeps its own window enabled
			if (oneHourSlotsAvailable && !twoHourSlotsAvailable && !fourHourSlotsAvailable) {
				deliveryWindow = WINDOW_1
				// Recomputed because deliveryWindow was just changed on the line above.
				reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
				if (slotReserved && reservedSlotSameDeliveryType && !reservedSlotSameDeliveryWindow) {
					oneHourEnabled = true
					when (startingDeliveryWindow) {
						WINDOW_2 -> { twoHourEnabled = true; fourHourEnabled = false }
						WINDOW_4 -> { twoHourEnabled = false; fourHourEnabled = true }
						else -> { twoHourEnabled = false; fourHourEnabled = false }
					}
					// Setting the window notifies timeList, so the time list refilters to the
					// reserved window.
					deliveryWindow = startingDeliveryWindow
				} else {
					oneHourEnabled = true
					twoHourEnabled = false
					fourHourEnabled = false
				}
			} else if (twoHourSlotsAvailable && !oneHourSlotsAvailable && !fourHourSlotsAvailable) {
				deliveryWindow = WINDOW_2
				reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
				if (slotReserved && reservedSlotSameDeliveryType && !reservedSlotSameDeliveryWindow) {
					twoHourEnabled = true
					when (startingDeliveryWindow) {
						WINDOW_1 -> { oneHourEnabled = true; fourHourEnabled = false }
						WINDOW_4 -> { fourHourEnabled = true; oneHourEnabled = false }
						else -> { oneHourEnabled = false; fourHourEnabled = false }
					}
					deliveryWindow = startingDeliveryWindow
				} else {
					oneHourEnabled = false
					twoHourEnabled = true
					fourHourEnabled = false
				}
			} else if (fourHourSlotsAvailable && !twoHourSlotsAvailable && !oneHourSlotsAvailable) {
				deliveryWindow = WINDOW_4
				reservedSlotSameDeliveryWindow = startingDeliveryWindow == deliveryWindow
				if (slotReserved && reservedSlotSameDeliveryType && !reservedSlotSameDeliveryWindow) {
					fourHourEnabled = true
					when (startingDeliveryWindow) {
						WINDOW_1 -> { oneHourEnabled = true; twoHourEnabled = false }
						WINDOW_2 -> { oneHourEnabled = false; twoHourEnabled = true }
						else -> { oneHourEnabled = false; twoHourEnabled = false }
					}
					deliveryWindow = startingDeliveryWindow
				} else {
					oneHourEnabled = false
					twoHourEnabled = false
					fourHourEnabled = true
				}
			} else if (!oneHourSlotsAvailable && !twoHourSlotsAvailable && !fourHourSlotsAvailable) {
				// With no free attended slots anywhere, only the reserved window stays enabled,
				// and only if its delivery type matches.
				if (slotReserved && reservedSlotSameDeliveryType) {
					when (startingDeliveryWindow) {
						WINDOW_1 -> { oneHourEnabled = true; twoHourEnabled = false; fourHourEnabled = false }
						WINDOW_2 -> { oneHourEnabled = false; twoHourEnabled = true; fourHourEnabled = false }
						WINDOW_4 -> { oneHourEnabled = false; twoHourEnabled = false; fourHourEnabled = true }
						else -> { oneHourEnabled = false; twoHourEnabled = false; fourHourEnabled = false }
					}
					deliveryWindow = startingDeliveryWindow
				} else {
					oneHourEnabled = false
					twoHourEnabled = false
					fourHourEnabled = false
				}
			} else {
				// When two or more windows have slots, all three are enabled, including one with
				// none; for example, one- and two-hour availability still enables four-hour.
				oneHourEnabled = true
				twoHourEnabled = true
				fourHourEnabled = true
			}
		}
	}

	fun swapDeliveryWindow(window : Int) {
		slotReserved = !startingSlotId.isNullOrBlank()
		// This compares the starting window with the current deliveryWindow, not with the window
		// argument, so it reflects whatever window was set before this call.
		reservedSlotSameDeliveryWindow =
			startingDeliveryWindow == deliveryWindow
		reservedSlotSameDeliveryType =
			startingDeliveryType == when (deliveryType) {
				UNATTENDED -> "Unattended".uppercase(Locale.US)
				ATTENDED -> "Attended".uppercase(Locale.US)
				else -> "None"
			}
		// The "no slots" message shows when the chosen window has no slots and the reservation is
		// not in the current window. For example, window WINDOW_2 with no two-hour slots and a
		// four-hour reservation while WINDOW_2 is current shows it.
		slotsNotAvailableTextVisibility = when (window) {
			WINDOW_1 -> !oneHourSlotsAvailable && !reservedSlotSameDeliveryWindow
			WINDOW_2 -> !twoHourSlotsAvailable && !reservedSlotSameDeliveryWindow
			WINDOW_4 -> !fourHourSlotsAvailable && !reservedSlotSameDeliveryWindow
			else -> false
		}
		// The generic message appears only when no window has slots and there is no reservation;
		// otherwise the message names the window's hour count.
		slotsNotAvailableText = if (!oneHourSlotsAvailable && !twoHourSlotsAvailable && !fourHourSlotsAvailable && !slotReserved && !reservedSlotSameDeliveryType) {
			getString(R.string.no_slots_available)
		} else {
			getString(R.string.no_slots_available_selected_window, when (window) {
				WINDOW_1 -> "1"
				WINDOW_2 -> "2"
				WINDOW_4 -> "4"
				else -> "4"
			})
		}
		if (slotsNotAvailableTextVisibility) {
			dateListVisibility = false
			timeListVisibility = false
			noWindowSlotsAvailableVisibility = false
			saveButtonEnabled = false
		} else {
			dateListVisibility = true
			timeListVisibility = true
			noWindowSlotsAvailableVisibility = true
			// Only attended delivery updates the save button here; for unattended it keeps its
			// previous state.
			if (deliveryType == ATTENDED) {
				when(window) {
					WINDOW_1 -> {
						saveButtonEnabled = oneHourSlotsAvailable
					}
					WINDOW_2 -> {
						saveButtonEnabled = twoHourSlotsAvailable
					}
					WINDOW_4 -> {
						saveButtonEnabled = fourHourSlotsAvailable
					}
				}
			}
			// dateList is mutated in place and has no setter, so the explicit notification below
			// is what makes the binding re-read it.
			dateList.clear()
			dateList.addAll(getFilteredSortedList(availabilityForecast?.data?.availableSlots))
			notifyPropertyChanged(BR.dateList)
		}
	}

	private fun isReserveSlot(forecastDate: String): Boolean {
		// Current type is compared case-insensitively because the starting type may be stored
		// upper-cased. The window and the MM/dd/yyyy date must also match the reservation exactly.
		val deliveryTypeAPI = when (deliveryType) {
			UNATTENDED -> "Unattended"
			ATTENDED -> "Attended"
			else -> "None"
		}
		return deliveryTypeAPI.equals(startingDeliveryType, true)
				&& startingDeliveryWindow == deliveryWindow
				&& startingDeliveryDate == forecastDate
	}

	@get:Bindable
	var slotsNotAvailableText : String = ""
		set(value) {
			// Unlike the guarded setters elsewhere, these setters notify on every assignment, even
			// when the value is unchanged.
			field = value
			notifyPropertyChanged(BR.slotsNotAvailableText)
		}

	@get:Bindable
	var slotsNotAvailableTextVisibility : Boolean = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.slotsNotAvailableTextVisibility)
		}

	@get:Bindable
	var unattendedDeliveryEnabled : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.unattendedDeliveryEnabled)
		}

	@get:Bindable
	var dateListVisibility : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.dateListVisibility)
		}

	@get:Bindable
	var noWindowSlotsAvailableVisibility : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.noWindowSlotsAvailableVisibility)
		}

	@get:Bindable
	var timeListVisibility : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.timeListVisibility)
		}

	@get:Bindable
	var oneHourEnabled : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.oneHourEnabled)
		}

	@get:Bindable
	var twoHourEnabled : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.twoHourEnabled)
		}

	@get:Bindable
	var fourHourEnabled : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.fourHourEnabled)
		}

	@get:Bindable
	var saveButtonEnabled : Boolean = true
		set(value) {
			field = value
			notifyPropertyChanged(BR.saveButtonEnabled)
		}

	val unattendedDisclaimerMessage: String
		/**
		 * Read from preferences on every access rather than cached.
		 */
		@Bindable get() = bannerDisclaimerPreferences.checkoutUnattendedLegalComplianceMessage

	fun fetchAvailableSlotsByDate() {
		// Clearing the selection and marking loading before notifyData makes timeList return an
		// empty list until new data arrives.
		selectedSlotId = null
		// This class only ever sets timeLoading to true, so the time list stays empty until other
		// code clears it.
		timeLoading = true
		notifyData()
		// Without a selected date no request is made, though the selection has already been
		// cleared and loading flagged.
		selectedDate?.let {
			val slotOrderType = if (orderType == DUG) "DUG" else "Delivery"
			val slotDeliveryType = if (deliveryType ==
					UNATTENDED
			) "Unattended" else "Attended"
			selectedDeliveryType = slotDeliveryType.uppercase(Locale.getDefault())
			// The same id goes to the repository and into dateCallsMap with the requested date,
			// linking a request to its day.
			val callID: String = Utils.getRandomID()
			lastCallId = callID
			dateCallsMap[callID] = it
			// repository is a val, so the type check smart-casts it and the pre-book methods can
			// be called. That path sends the cart item count and the reschedule flag instead of a
			// delivery type.
			when (repository) {
				is PreBookRepository -> {
					repository.getPromiseAvailableSlots(
							slotsLiveData, requestFormat.format(
							it.ts
					), cartRepository.totalItemsInCart.toString(), slotOrderType.uppercase(Locale.getDefault()), callID,
							mode == RESCHEDULE_ORDER_MODE, null)
				}
				else -> {
					repository.getAvailableSlots(
							slotsLiveData,
							requestFormat.format(it.ts),
							slotOrderType.uppercase(Locale.getDefault()),
							slotDeliveryType.uppercase(Locale.getDefault()),
							if (!premiumOnly && (!hybridStore || !oversizedCart)) STANDARD else PREMIUM,
							callId = callID,
							orderId = orderId,
							storeId = if (mode == RESCHEDULE_ORDER_MODE)
								storeId
							else if (!OrderPreferences(
											Settings.GetSingltone().appContext
									).isInModifyOrderMode)
								UserPreferences(Settings.GetSingltone().appContext).storeId
							else
								OrderPreferences(
										Settings.GetSingltone().appContext
								).modifyOrderStoreId,
							twoWeeks = if (mode == RESCHEDULE_ORDER_MODE) "true" else null,
							cartId = cartId,
					)
				}
			}
		}
	}

	private fun getSelectedTypeForApiCall(): String? {
		// The flash type is sent only when flash or premium delivery is enabled; otherwise null is
		// passed.
		return if (!repository.isFlashDeliveryEnabled() && !repository.isPremiumDeliveryEnabled(orderType == DELIVERY)) {
			null
		} else {
			selectedFlashType
		}
	}

	fun notifyData() {
		// Forces the binding to re-read these getters; re-reading timeList also rebuilds
		// currentTimeList from the current response.
		notifyPropertyChanged(BR.timeList)
		notifyPropertyChanged(BR.slotAvailability)
		notifyPropertyChanged(BR.expiredOfferTextVisible)
		notifyPropertyChanged(BR.oneHourDeliveryText)
		notifyPropertyChanged(BR.twoHourDeliveryText)
		notifyPropertyChanged(BR.fourHourDeliveryText)
		notifyPropertyChanged(BR.oneHourDeliveryTextContentDescription)
		notifyPropertyChanged(BR.twoHourDeliveryTextContentDescription)
		notifyPropertyChanged(BR.fourHourDeliveryTextContentDescription)
	}

	/**
	 * Appends maxSlotDays consecutive days starting today to dateList without clearing it, each
	 * indexed by its offset; a zero count adds nothing.
	 */
	private fun setDays() {
		val calendar = Calendar.getInstance()
		for (i in 0 until aemSupportPreferences.maxSlotDays) {
			dateList.add(OrderSlotDate(calendar.time, outputDayFormat.format(calendar.time), outputDateFormat.format(calendar.time) + StringUtils.getDayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)),false, i))
			calendar.add(Calendar.DAY_OF_YEAR, 1)
		}
		notifyPropertyChanged(BR.dateList)
	}

	@get:Bindable
	var cartHasRestrictedItems = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.cartHasRestrictedItems)
		}

	@get:Bindable
	var oversizedCart = false
		set(value) {
			field = value
			notifyPropertyChanged(BR.oversizedCart)
		}

	fun setCheckoutDetails(checkout: Checkout) {
		// Null address parts become empty strings and a missing address becomes empty text. The
		// same formatting is used for the drive-up store address below.
		deliveryAddress =
				checkout.orderDeliveryInformation?.residentialAddress?.let {
					(it.address1 ?: "") + " " +
							(it.address2 ?: "") + "\n" +
							(it.city ?: "") + ", " +
							(it.state ?: "") + " " +
							(it.zipCode ?: "")
				} ?: ""
		storeAddress =
				checkout.orderDeliveryInformation?.driveUpAddress?.let {
					(it.address1 ?: "") + " " +
							(it.address2 ?: "") + "\n" +
							(it.city ?: "") + ", " +
							(it.state ?: "") + " " +
							(it.zipCode ?: "")
				} ?: ""
		// Any service type other than DUG counts as delivery. The orderType and deliveryType
		// setters refetch slots whenever the value changes.
		orderType = when (checkout.serviceType) {
			"Delivery" -> DELIVERY
			"DUG" -> DUG
			else -> DELIVERY
		}
		// Only the exact text "Unattended" selects unattended. The deliveryType setter resets the
		// window, so the window has to be assigned after this line.
		deliveryType =
				if (checkout.deliveryType == "Unattended") UNATTENDED else ATTENDED
		userType = StringUtils.toTitleCase(checkout.customerPreferences?.userType) ?: ""
		when (checkout.slots?.reservedSlot?.slotType) {
			ONEHR -> deliveryWindow = WINDOW_1
			TWOHR -> deliveryWindow = WINDOW_2
			FOURHR -> deliveryWindow = WINDOW_4
		}
		cartId = checkout.cartId
		cartHasRestrictedItems = checkout.hasRestrictedItems ?: false
		if (cartHasRestrictedItems) {
			// Restricted items force attended. If this changes the type from unattended, the
			// setter also resets deliveryWindow to NO_WINDOW.
			deliveryType = ATTENDED
		}
		cartTotal = checkout.wysiwygOrderSummary?.totalBasePrice ?: 0.0
		hybridStore = checkout.isHybridStore ?: false
		// premiumOnly requires a premium, non-hybrid store; standardOnly holds when neither
		// premium-only nor hybrid applies, so a hybrid store leaves both false.
		premiumOnly = if (checkout.isPremiumStore == true && hybridStore != true) true else false
		standardOnly = if (!premiumOnly && hybridStore != true) true else false
		oversizedCart = checkout.isOversizedCart ?: false
		// userTypeValue formats the userType assigned above, so that assignment must come first.
		addressTypeText = if (orderType == DELIVERY) userTypeValue else getString(R.string.order_info_dug_title)
		if (isFromAddAddress) {
			// Store flags and addresses are reloaded from preferences after an address change and
			// can overwrite the values just set from the checkout.
			updateDataAfterStoreChange()
		}
		startingSlotId = checkout.slots?.reservedSlot?.slotId
		startingDeliveryType = checkout.slots?.reservedSlot?.deliveryType
		if (checkout.slots?.reservedSlot?.slotType != null) {
			if (orderType == DELIVERY) {
				startingDeliveryWindow = when(checkout.slots?.reservedSlot?.slotType) {
					"ONEHR" -> WINDOW_1
					"TWOHR" -> WINDOW_2
					"FOURHR" -> WINDOW_4
					else -> NO_WINDOW
				}
				// Stored in MM/dd/yyyy so isReserveSlot can match it against forecast keys.
				startingDeliveryDate = dateFormat.format(inputDateFormat.parse(checkout.slots?.reservedSlot?.slotStartTS))
			}
		}
	}

	fun initPreBookDetails() {
		deliveryAddress = repository.deliveryTypePreferences().homeAddressZipCode.orEmpty()
		storeAddress = repository.deliveryTypePreferences().driveUpAndGoAddress.orEmpty()
		// Preference type 6 is drive up and go
		orderType = if (repository.deliveryTypePreferences()
						.selectedDeliveryPreferenceType == 6
		) DUG else DELIVERY
		deliveryType = if (repository.deliveryTypePreferences()
						.selectedDeliveryPreferenceType != 0
		) ATTENDED else UNATTENDED
		// With no saved slot the type falls back to attended.
		deliveryType =
				if (!repository.deliveryTypePreferences().isDeliverySlotSelected) ATTENDED else deliveryType
		when (repository.deliveryTypePreferences().selectedWindow) {
			ONEHR -> deliveryWindow = WINDOW_1
			TWOHR -> deliveryWindow = WINDOW_2
			FOURHR -> deliveryWindow = WINDOW_4
		}
		cartId = repository.cartPreferences().cartId.toString()
		cartHasRestrictedItems = repository.deliveryTypePreferences().isCartRestricted
		if (cartHasRestrictedItems) {
			deliveryType = ATTENDED
		}

		cartTotal = Settings.getCartTotal()
		// Only the flag matching storeType is set; the other two keep their earlier values, and
		// other storeType values set none.
		when (repository.cartPreferences().storeType) {
			0 -> hybridStore = true
			1 -> standardOnly = true
			2 -> premiumOnly = true
		}
		oversizedCart = false
		addressTypeText = if (orderType == DELIVERY) getString(R.string.order_info_delivery_title) else getString(R.string.order_info_dug_title)

		// Starting values are filled only when a slot was saved, and only from non-empty
		// preference values; window and date apply only to delivery.
		if (repository.deliveryTypePreferences().isDeliverySlotSelected) {
			repository.deliveryTypePreferences().slotId?.let {
				if (it.isNotEmpty()) {
					startingSlotId = it
				}
			}
			repository.deliveryTypePreferences().deliveryType?.let {
				if (it.isNotEmpty()) {
					startingDeliveryType = it
				}
			}

			if (orderType == DELIVERY) {
				repository.deliveryTypePreferences().selectedWindow?.let {
					if (it.isNotEmpty()) {
						startingDeliveryWindow = when(it) {
							"ONEHR" -> WINDOW_1
							"TWOHR" -> WINDOW_2
							"FOURHR" -> WINDOW_4
							else -> NO_WINDOW
						}
					}
				}
				startingDeliveryDate = repository.deliveryTypePreferences().startDate?.let {
					dateFormat.format(it)
				}
			}
		}
	}

	fun updateDataAfterStoreChange() {
		// All three flags are cleared first, so a storeType outside 0, 1 and 2 leaves every store
		// flag false.
		standardOnly = false
		premiumOnly = false
		hybridStore = false
		when (repository.cartPreferences().storeType) {
			0 -> hybridStore = true
			1 -> standardOnly = true
			2 -> premiumOnly = true
		}
		if (orderType == DELIVERY) {
			repository.deliveryTypePreferences().deliveryHomeAddress.let {
				// An empty saved home address keeps the current delivery address.
				if (!it.isNullOrEmpty()) {
					deliveryAddress = it
				}
			}
			repository.deliveryTypePreferences().deliveryHomeAddressType.let {
				userType = it ?: "Residential"
			}

			addressTypeText = userTypeValue
			// addressTypeValue's getter mirrors addressTypeText without notifying, so it is
			// notified here.
			notifyPropertyChanged(BR.addressTypeValue)
		} else {
			repository.deliveryTypePreferences().driveUpAndGoAddress.let { storeAddress = it.orEmpty() }
			notifyPropertyChanged(BR.wugVisibility)
		}
	}

	fun setOrderDetails(order: OrderDetails) {
		// No address type is passed, so syncByOrder treats the order as residential.
		syncByOrder(
				order.orderId,
				order.storeId,
				order.slotId,
				order.serviceType,
				order.deliveryType,
				order.slotType,
				null,
				order.address?.address1,
				order.address?.address2,
				order.address?.city,
				order.address?.state,
				order.address?.zipCode,
				order.hasRestrictedItems,
				order.isOverSizedCart(),
				order.isPremiumStore(),
				order.isHybridStore()
		)
	}

	fun setEditOrderDetails(order: EditOrder) {
		val slot = order.deliveryInfo?.slotInfo
		val customerInfo = order.customerInfo
		syncByOrder(
				order.orderId,
				order.storeId,
				slot?.slotId,
				order.serviceType,
				order.deliveryType,
				order.deliveryInfo?.slotInfo?.slotType,
				customerInfo?.addressType,
				customerInfo?.addressLine1,
				customerInfo?.addressLine2,
				customerInfo?.city,
				customerInfo?.state,
				customerInfo?.zipCode,
				order.hasRestrictedItems,
				order.isOverSizedCart(),
				order.isPremiumStore(),
				order.isHybridStore()
		)
	}

	fun setReScheduleOrderDetails(orderDetails: RescheduleOrderDetails) {
		val order = orderDetails.order
		val customerInfo = order?.customerInfo
		// The full name comes from a string template, so a missing first or last name appears as
		// the text null.
		syncByOrder(
				order?.orderId,
				order?.storeId,
				order?.deliveryInfo?.slotInfo?.slotId,
				order?.serviceType,
				order?.deliveryType,
				order?.deliveryInfo?.slotInfo?.slotType,
				customerInfo?.addressType,
				customerInfo?.addressLine1,
				customerInfo?.addressLine2,
				customerInfo?.city,
				customerInfo?.state,
				customerInfo?.zipCode,
				order?.hasRestrictedItems,
				order?.isOverSizedCart(),
				order?.isPremiumStore(),
				order?.isHybridStore(),
				"${customerInfo?.firstName} ${customerInfo?.lastName}"
		)
	}

	/**
	 * The same formatted address goes into both deliveryAddress and storeAddress. An unknown
	 * service type means delivery, and the other order type is disabled. An unknown delivery type
	 * means unattended here, unlike the attended default in setCheckoutDetails. Address type "2"
	 * means Business; anything else means Residential.
	 */
	private fun syncByOrder(
		orderId: String?,
		storeId: String?,
		slotId: String?,
		serviceType: String?,
		deliveryType: String?,
		slotType: String?,
		addressType: String?,
		address1: String?,
		address2: String?,
		city: String?,
		state: String?,
		zipCode: String?,
		hasRestrictedItems: Boolean?,
		isOverSizedCart: Boolean?,
		isPremiumStore: Boolean?,
		isHybridStore: Boolean?,
		customerFullName: String = ""
	) {
		deliveryAddress =
				"${address1.orEmpty()} ${address2.orEmpty()}\n${
					city.orEmpty()
				}, ${state.orEmpty()} ${zipCode.orEmpty()}"
		storeAddress =
				"${address1.orEmpty()} ${address2.orEmpty()}\n${
					city.orEmpty()
				}, ${state.orEmpty()} ${zipCode.orEmpty()}"
		this.customerFullName = customerFullName
		this.orderId = orderId.orEmpty()
		this.storeId = storeId.orEmpty()
		orderType = when (serviceType) {
			"Delivery" -> DELIVERY
			"DUG" -> DUG
			else -> DELIVERY
		}
		disabledOrderType = if (orderType == DUG) DELIVERY else DUG
		this.deliveryType = when (deliveryType) {
			"Unattended" -> UNATTENDED
			"Attended" -> ATTENDED
			else -> UNATTENDED
		}
		this.userType =
				if ("2" == addressType) "Business" else "Residential"
		// userTypeValue is computed from userType and has no notifying setter of its own, so it is
		// notified explicitly.
		notifyPropertyChanged(BR.userTypeValue)
		startingSlotId = slotId
		// The delivery type string is stored upper-cased.
		startingDeliveryType = deliveryType?.uppercase(Locale.US)
		// The window is assigned after deliveryType because the deliveryType setter resets it.
		when (slotType) {
			ONEHR -> deliveryWindow = WINDOW_1
			TWOHR -> deliveryWindow = WINDOW_2
			FOURHR -> deliveryWindow = WINDOW_4
		}

		startingDeliveryWindow = when(slotType) {
			"ONEHR" -> WINDOW_1
			"TWOHR" -> WINDOW_2
			"FOURHR" -> WINDOW_4
			else -> NO_WINDOW
		}
		cartHasRestrictedItems = hasRestrictedItems ?: false

		if (cartHasRestrictedItems) {
			// If this changes the type from unattended, the setter also resets deliveryWindow to
			// NO_WINDOW.
			this.deliveryType = ATTENDED
		}
		oversizedCart = isOverSizedCart ?: false
		hybridStore = isHybridStore ?: false
		premiumOnly = if (isPremiumStore == true && hybridStore != true) true else false
		standardOnly = if (!premiumOnly && hybridStore != true) true else false
		addressTypeText = if (orderType == DELIVERY) userTypeValue else getString(R.string.order_info_dug_title)
		notifyPropertyChanged(BR.addressTypeValue)
	}

	fun getDayIndexFromTs(startTs: String): Int {
		// Parses an ISO-like start timestamp and returns the position of the same calendar day in
		// dateList, or -1 when that day is not listed.
		return getDayIndexFromDate(inputDateFormat.parse(startTs))
	}

	fun getDayIndexFromDate(start: Date): Int {
		dateList.forEachIndexed { i, date ->
			if (dateFormat.format(start) == dateFormat.format(date.ts)) {
				return i
			}
		}
		return -1
	}

	fun getReservedSlotIndex(slotId: String): Int {
		// A null starting type counts as the same type; otherwise the comparison ignores case. A
		// different type means the reserved slot cannot be in the current list.
		val differentDeliveryType = startingDeliveryType?.let {
			!it.equals(when (deliveryType) {
				UNATTENDED -> "Unattended"
				ATTENDED -> "Attended"
				else -> "None"
			}, true)
		} ?: false
		if (!differentDeliveryType) {
			// Returns the index of the first entry the server marks as reserved by this user, or
			// -1.
			currentTimeList.forEachIndexed { i, x ->
				if (x.currentlyReserved) {
					return i
				}
			}
		}
		return -1
	}

	fun reserveSelectedSlot() {
		// Nothing is sent for a blank selection, or for checkout without a cart id. Pre-book,
		// order and reschedule modes may reserve without a cart. The result arrives in
		// reservedSlotLiveData.
		selectedSlotId?.takeIf { it.isNotBlank() && (!cartId.isNullOrBlank() || mode == PREBOOK_MODE || mode == ORDER_MODE || mode == RESCHEDULE_ORDER_MODE ) }
				?.let {
					when (repository) {
						is PreBookRepository ->
							repository.promiseReserveSlot(
									reservedSlotLiveData,
									false,
									cartId.orEmpty(),
									selectedSlotId.orEmpty(),
									storeId,
									(if (deliveryType ==
											UNATTENDED
									) "Unattended" else "Attended").uppercase(Locale.getDefault()),
									selectedFlashType = getSelectedTypeForApiCall())
						else -> repository.reserveSlot(
								reservedSlotLiveData,
								cartId.orEmpty(),
								selectedSlotId.orEmpty(),
								(if (deliveryType ==
										UNATTENDED
								) "Unattended" else "Attended").uppercase(Locale.getDefault()),
								orderId,
								storeId,
								selectedFlashType = getSelectedTypeForApiCall())
					}
				}
	}

	fun confirmReScheduleOrder(storeId: String): LiveData<com.dornerel.core.component.data.DataWrapper<RescheduleOrderDetails>> {
		// The coroutine runs when the returned LiveData is observed and emits one result; without
		// a selection an empty slot id is sent.
		return liveData {
			this.emit(repository.confirmReScheduleOrder(orderId, selectedSlotId ?: "", storeId))
		}
	}

	fun getPremiumSlotsAnalytics(): String {
		return "value not set"
	}

	/**
	 * Get the index of the date that matches the slot date
	 * saved in the shared preferences
	 */
	fun getIndexFromPreferences(): Int {
		// With a saved slot this gives the index of its start day. Otherwise it uses the next
		// available pickup or delivery start, by preference type 6, and returns -1 when that is
		// empty or not in dateList.
		return when (repository.deliveryTypePreferences().isDeliverySlotSelected) {
			true -> repository.deliveryTypePreferences().startDate?.let {
				getDayIndexFromDate(it)
			} ?: -1
			else -> {
				val rtnDate = if (repository.deliveryTypePreferences().selectedDeliveryPreferenceType == 6) {
					repository.orderPreferences().nextAvailableDugSlotStartTime
				} else {
					repository.orderPreferences().nextAvailableDeliverySlotStartTime
				}
				when {
					rtnDate.isNullOrEmpty() -> -1
					else -> getDayIndexFromDate(inputDateFormat.parse(rtnDate))
				}
			}
		}
	}

	/****
	 * Try to set delivery window only for delivery
	 */
	fun updateNextDeliveryWindow() {
		// Only when no slot is saved and the order is attended delivery; an unknown window value
		// leaves deliveryWindow unchanged.
		if (!repository.deliveryTypePreferences().isDeliverySlotSelected) {
			if (orderType == DELIVERY && deliveryType == ATTENDED) {
				when (repository.orderPreferences().nextAvailableDeliverySlotWindow) {
					ONEHR -> deliveryWindow = WINDOW_1
					TWOHR -> deliveryWindow = WINDOW_2
					FOURHR -> deliveryWindow = WINDOW_4
				}
			}
		}
	}

	fun getPreferenceStoreId(): String {
		return repository.userPreferences().storeId.orEmpty()
	}

	fun getDugStoreZipCode(): String? {
		return repository.deliveryTypePreferences().selectedDugStoreZip
	}

	@get:Bindable
	var deliveryWindow =
			NO_WINDOW
		set(value) {
			// Besides itself, this notifies timeList and the three descriptions, so the time list
			// refilters and the selected marker moves.
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.deliveryWindow)
			notifyPropertyChanged(BR.timeList)
			notifyPropertyChanged(BR.oneHourDeliveryTextContentDescription)
			notifyPropertyChanged(BR.twoHourDeliveryTextContentDescription)
			notifyPropertyChanged(BR.fourHourDeliveryTextContentDescription)
		}

	var orderId = ""
	var storeId = ""

	@get:Bindable
	var deliveryAddress = ""
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.deliveryAddress)
		}

	@get:Bindable
	var disabledOrderType =
			NONE
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.disabledOrderType)
		}

	@get:Bindable
	var addressTypeText = ""
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.addressTypeText)
		}

	@get:Bindable
	var userType = ""
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.userType)
		}

	@get:Bindable
	var customerFullName = ""
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.customerFullName)
		}

	@get:Bindable
	var storeAddress = ""
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.storeAddress)
		}

	/**
	 * Mutated in place by setDays and swapDeliveryWindow, which notify BR.dateList themselves.
	 */
	@get:Bindable
	val dateList: MutableList<OrderSlotDate> = ArrayList()

	@get:Bindable
	var cartId: String? = null
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.cartId)
		}

	@get:Bindable
	var orderType =
			DELIVERY
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.orderType)
			// Each real change of order type starts a new slot fetch.
			fetchAvailableSlotsByDate()
		}

	@get:Bindable
	var deliveryType =
			ATTENDED
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.deliveryType)
			// Switching to unattended selects WINDOW_1; switching to attended clears the window to
			// NO_WINDOW before refetching.
			deliveryWindow = if (value == UNATTENDED) WINDOW_1 else NO_WINDOW
			fetchAvailableSlotsByDate()
		}

	@get:Bindable
	var premiumOnly = false
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.premiumOnly)
		}

	@get:Bindable
	var standardOnly = false
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.standardOnly)
		}

	@get:Bindable
	var mode =
			CHECKOUT_MODE
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.mode)
		}

	@get:Bindable
	var timeLoading = false
		set(value) {
			if (field == value) return
			field = value
			notifyPropertyChanged(BR.timeLoading)
		}

	/**
	 * It ignores modelClass and always builds this view model from the three dependencies, hence
	 * the unchecked cast.
	 */
	class Factory(
		private val repo: OrderInfoRepository,
		private val pref: BannerDisclaimerPreferences,
		private val cartRepository: CartRepository
	) :
			ViewModelProvider.NewInstanceFactory() {
		@Suppress("unchecked_cast")
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			return OrderInfoViewModel(repo, pref, cartRepository) as T
		}
	}

	/**
	 * SimpleDateFormat is not thread-safe, and these instances are shared by every view model, so
	 * they should be used from one thread at a time.
	 */
	companion object {

		val outputTimeFormat =
				SimpleDateFormat("h aa", Locale.US)
		val outputDateFormat =
				SimpleDateFormat("MMMM d", Locale.US)
		val outputDayFormat =
				SimpleDateFormat("EEEE", Locale.US)
		val dateFormat =
				SimpleDateFormat("MM/dd/yyyy", Locale.US)
		val requestFormat =
				SimpleDateFormat("yyyy-MM-dd", Locale.US)
		/**
		 * Has no zone suffix, so timestamps are parsed in the device's default time zone.
		 */
		val inputDateFormat =
				SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

		const val DUG = 2
		const val DELIVERY = 1

		const val UNATTENDED = 1
		const val ATTENDED = 2
		const val NONE = 3

		/**
		 * WINDOW_4 is 3, not 4, which is why checkDeliveryTypeSlotsAvailable passes 3 for the
		 * four-hour window.
		 */
		const val WINDOW_1 = 1
		const val WINDOW_2 = 2
		const val WINDOW_4 = 3
		const val NO_WINDOW = -1

		/**
		 * Slot-type strings compared in when branches with the values in slot responses and
		 * preferences.
		 */
		const val ONEHR = "ONEHR"
		const val TWOHR = "TWOHR"
		const val FOURHR = "FOURHR"

		const val PREMIUM = "PREMIUM"
		const val STANDARD = "STANDARD"

		const val IS_FROM_ADD_ADDRESS = "is_from_add_address"
		const val DAYS = 7

		/**
		 * PREBOOK_MODE is 2 and ORDER_MODE is 3, so keep the names, not the numbers, in
		 * comparisons.
		 */
		const val CHECKOUT_MODE = 1
		const val ORDER_MODE = 3
		const val PREBOOK_MODE = 2

		const val RESCHEDULE_ORDER_MODE = 4

		/**
		 * Page keys chosen by mode in the msgExp getters below.
		 */
		const val MSG_EXP_CHECKOUT_DELIVERY_WINDOW = "checkout.orderinfo.deliverywindow"
		const val MSG_EXP_CHECKOUT_TIME_SLOTS = "checkout.orderinfo.slots"
		const val MSG_EXP_CHECKOUT_ATTENDED_UNATTENDED = "checkout.orderinfo"

		const val MSG_EXP_EDITORDER_DELIVERY_WINDOW = "edit.orderinfo.deliverywindow"
		const val MSG_EXP_EDITORDER_TIME_SLOTS = "edit.orderinfo.slots"
		const val MSG_EXP_EDITORDER_ATTENDED_UNATTENDED = "edit.orderinfo"

		const val MSG_EXP_PREBOOK_DELIVERY_WINDOW = "prebook.orderinfo.deliverywindow"
		const val MSG_EXP_PREBOOK_TIME_SLOTS = "prebook.orderinfo.slots"
		const val MSG_EXP_PREBOOK_ATTENDED_UNATTENDED = "prebook.orderinfo"
	}

	/**
	 * Rescheduling and any unknown mode fall back to the pre-book key; the two getters below
	 * follow the same rule.
	 */
	val msgExpPgNameForAttendUnattendDelivery: String get() = when (mode) {
		CHECKOUT_MODE -> MSG_EXP_CHECKOUT_ATTENDED_UNATTENDED
		ORDER_MODE -> MSG_EXP_EDITORDER_ATTENDED_UNATTENDED
		PREBOOK_MODE -> MSG_EXP_PREBOOK_ATTENDED_UNATTENDED
		else -> {
			MSG_EXP_PREBOOK_ATTENDED_UNATTENDED
		}
	}


	val msgExpPgNameForDeliveryWindow: String get() = when (mode) {
		CHECKOUT_MODE -> MSG_EXP_CHECKOUT_DELIVERY_WINDOW
		ORDER_MODE -> MSG_EXP_EDITORDER_DELIVERY_WINDOW
		PREBOOK_MODE -> MSG_EXP_PREBOOK_DELIVERY_WINDOW
		else -> {
			MSG_EXP_PREBOOK_DELIVERY_WINDOW
		}
	}

	val msgExpPgNameForTimeSlots: String get() = when (mode) {
		CHECKOUT_MODE -> MSG_EXP_CHECKOUT_TIME_SLOTS
		ORDER_MODE -> MSG_EXP_EDITORDER_TIME_SLOTS
		PREBOOK_MODE -> MSG_EXP_PREBOOK_TIME_SLOTS
		else -> {
			MSG_EXP_PREBOOK_TIME_SLOTS
		}
	}
}
