/*
 * Draws the home tab header in Compose from three LiveData streams on HomeViewModel: the greeting
 * message, the ISM flag and the shopping-mode data. When the ISM flag is true, only a greeting
 * header is shown. Otherwise the pickup, in-store or delivery state, together with the
 * flash-redesign flag, is turned into label, time, address and flash strings for PDSHomeHeader.
 * Taps on that header call back into HomeFragment navigation with the same data. The two private
 * extensions at the end read the observed State values and turn a missing ISM value into false.
 */
package com.dornerel.mcommerce.android.ui.compose.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import com.gg.uma.constants.Constants
import com.gg.uma.extension.replaceMinsToMinutes
import com.gg.uma.extension.replaceMinutesToMins
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.dornerel.coreui.pantry.components.header.PDSHomeHeader
import com.dornerel.coreui.pantry.components.header.legacy.L1HeaderViewComponent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.compose.toAnnotatedString
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Recomposes whenever any observed LiveData emits. A null homeFragment turns both header taps into
 * no-ops. isFlashRedesignOnHomePageEnabled chooses between the two layouts for flash slot text and
 * also picks the flash icon.
 */
@Composable
fun HomeTabHeaderView(
    homeViewModel: HomeViewModel,
    homeFragment: HomeFragment?,
    isFlashRedesignOnHomePageEnabled: Boolean,
) {

    // There is no initial value, so this stays null until the first emission; the safe calls below
    // then pass null header text rather than failing.
    val homeGreetingMsg = homeViewModel.homeGreetingMsg.observeAsState()
    // With initial false, the first composition takes the shopping-mode branch until the LiveData
    // emits true.
    val isInISM = homeViewModel.isInISM().observeAsState(initial = false)
    // Until this emits, the let below is skipped and nothing is drawn in the non-ISM branch.
    val shoppingModeData = homeViewModel.shoppingModeUiDataLiveData.observeAsState()

    when {
        // A null ISM value is read as false, so only an explicit true selects the greeting-only
        // header.
        isInISM.readIsInIsm() -> {
            L1HeaderViewComponent(
                headerText = homeGreetingMsg.value?.toAnnotatedString(),
                isVerticallyCentred = true,
                isInISM = isInISM.readIsInIsm(),
                greetingMessage = homeGreetingMsg.value?.toAnnotatedString()?.toString(),
            )
        }
        else -> {
            // A null value here leaves the whole non-ISM header empty for this composition.
            val shoppingModeUIData: ShoppingModeUiData? = shoppingModeData.readShoppingModeUiData()
            shoppingModeUIData?.let {

                val context = LocalContext.current
                // mode is assigned exactly once in each of the three mode branches, and the
                // compiler checks that it is set before PDSHomeHeader reads it.
                val mode: String
                var selectedAddress = ""
                var addressText: String? = null
                var time: String? = ""
                var flashTimeText: String? = null
                // The button stays "select" unless a time slot is present, in which case it
                // becomes change_text. In-store mode never changes it.
                var buttonContent = context.resources.getString(R.string.select)
                var isReservedSlot = false
                var flashIcon = 0
                var fromTextPrefix = ""
                var atTextPrefix = ""
                // Used as a 0/1 flag and read only when building shouldShowBackGroundTint.
                var isFlashSlotSelected = 0
                val shoppingMode = shoppingModeUIData.shoppingMode
                // Any mode string other than pickup or in-store, including null, falls through to
                // the delivery branch.
                if (shoppingMode == Constants.ShoppingMode.PICKUP.mode) {
                    fromTextPrefix = context.resources.getString(R.string.from)
                    mode = Constants.ShoppingMode.PICKUP.mode
                    // A non-empty timeSlot means a slot is already chosen. The later branches
                    // handle an unchosen slot with or without flash availability.
                    if (isNotNullOrEmpty(shoppingModeUIData.timeSlot)) {
                        if (shoppingModeUIData.isFlashSlotSelected == true) {
                            // The null check lets the non-redesign branch call replace on
                            // displayCheckoutByTimeTS directly.
                            if (shoppingModeUIData.displayCheckoutByTimeTS != null) {
                                if (isFlashRedesignOnHomePageEnabled) {
                                    addressText = shoppingModeUIData.formattedAddress
                                    selectedAddress = "$mode $fromTextPrefix $addressText"
                                    val atText = context.resources.getString(R.string.at)
                                    // atTextPrefix is set only here, so only a flash pickup slot
                                    // under the redesign gets its time prefixed. Every other
                                    // branch leaves it empty, which keeps time equal to timeSlot.
                                    atTextPrefix = "$atText "
                                    flashTimeText = context.resources.getString(
                                        R.string.flash_pickup_time_at,
                                        shoppingModeUIData.timeSlot
                                    )
                                    isFlashSlotSelected = 1
                                } else {
                                    // Newlines in the checkout-by text are replaced with spaces so
                                    // it reads as one line inside the label. isReservedSlot then
                                    // switches the header to its reserved-slot style.
                                    addressText = shoppingModeUIData.displayCheckoutByTimeTS.replace("\n".toRegex(), " ")
                                    selectedAddress = "$mode $addressText"
                                    isReservedSlot = true
                                }

                            } else {
                                addressText = shoppingModeUIData.formattedAddress
                                selectedAddress = "$mode $fromTextPrefix $addressText"
                            }
                        } else {
                            addressText = shoppingModeUIData.formattedAddress
                            selectedAddress = "$mode $fromTextPrefix $addressText"
                        }
                        // This runs after every sub-branch that has a time slot, and it is why the
                        // button reads change_text whenever a slot exists.
                        time = atTextPrefix + shoppingModeUIData.timeSlot
                        buttonContent = context.resources.getString(R.string.change_text)
                    } else if (shoppingModeUIData.isFlashDUGSlotAvailable == true) {
                        if (isFlashRedesignOnHomePageEnabled) {
                            // The flash copy is shortened with replaceMinutesToMins for the
                            // visible time, then expanded back with replaceMinsToMinutes for the
                            // flash text. A null flash copy leaves both the time and the format
                            // argument null.
                            time =
                                shoppingModeUIData.flashCopyForUnReservedTime?.let {
                                    replaceMinutesToMins(
                                        it
                                    )
                                }
                            addressText = shoppingModeUIData.formattedAddress
                            selectedAddress = "$mode $fromTextPrefix $addressText"
                            flashTimeText = context.resources.getString(
                                R.string.flash_pickup_time,
                                time?.let { replaceMinsToMinutes(it) })
                            isFlashSlotSelected = 1
                        } else {
                            // Without the redesign, the shortened flash copy becomes the secondary
                            // address line and the expanded form goes into the label, while the
                            // primary text asks the user to reserve a time.
                            addressText =
                                shoppingModeUIData.flashCopyForUnReservedTime?.let {
                                    replaceMinutesToMins(
                                        it
                                    )
                                }
                            time = context.resources.getString(R.string.reserve_time)
                            selectedAddress = "$mode " + addressText?.let {
                                replaceMinsToMinutes(
                                    it
                                )
                            }
                            isReservedSlot = true
                        }
                    } else {
                        // With no slot and no flash option, the formatted store address is shown
                        // with the reserve_time prompt.
                        addressText = shoppingModeUIData.formattedAddress
                        time = context.resources.getString(R.string.reserve_time)
                        selectedAddress = "$mode $fromTextPrefix $addressText"
                    }
                } else if (shoppingMode == Constants.ShoppingMode.IN_STORE.mode) {
                    // Unlike pickup and delivery, the in-store label comes from a string resource.
                    // time stays an empty string and no flash fields are set.
                    mode = context.resources.getString(R.string.storefulfillment_instore)
                    addressText = shoppingModeUIData.formattedAddress
                    selectedAddress = "$mode ${context.resources.getString(R.string.selected_address)} $addressText"
                } else {
                    // mode is the delivery constant and fromTextPrefix is the "to" resource, so a
                    // label reads mode, "to", then the address or zip.
                    mode = Constants.ShoppingMode.DELIVERY.mode
                    fromTextPrefix = context.resources.getString(R.string.to)
                    if (isNotNullOrEmpty(shoppingModeUIData.timeSlot)) {
                        if (shoppingModeUIData.isFlashSlotSelected == true) {
                            if (shoppingModeUIData.displayCheckoutByTimeTS != null) {
                                if (isFlashRedesignOnHomePageEnabled) {
                                    // showDeliveryAddress chooses between the full address and the
                                    // zip code; the zip code is followed by the zip_code resource
                                    // text.
                                    if (shoppingModeUIData.showDeliveryAddress) {
                                        addressText = shoppingModeUIData.myAddress
                                        selectedAddress = mode + " " + fromTextPrefix + " " + addressText
                                    } else {
                                        addressText = shoppingModeUIData.zipCode
                                        selectedAddress = mode + " " + fromTextPrefix + " " + addressText + " " + context.resources.getString(
                                            R.string.zip_code
                                        )
                                    }

                                    // The time slot holds "start\u2010end"
                                    flashTimeText = shoppingModeUIData.timeSlot?.split("\u2010")?.let {
                                        context.resources.getString(
                                            R.string.flash_delivery_time_between,
                                            it.getOrNull(0),
                                            it.getOrNull(1)
                                        )
                                    }
                                    isFlashSlotSelected = 1
                                } else {
                                    // This mirrors the pickup branch: newlines are flattened and
                                    // the label skips the "to" prefix.
                                    addressText =
                                        shoppingModeUIData.displayCheckoutByTimeTS.replace(
                                            "\n".toRegex(),
                                            " "
                                        )
                                    selectedAddress = "$mode $addressText"

                                    isReservedSlot = true
                                }
                            } else {
                                if (shoppingModeUIData.showDeliveryAddress) {
                                    addressText = shoppingModeUIData.myAddress
                                    selectedAddress = mode + " " + fromTextPrefix + " " + addressText
                                } else {
                                    addressText = shoppingModeUIData.zipCode
                                    selectedAddress = mode + " " + fromTextPrefix + " " + addressText + " " + context.resources.getString(
                                        R.string.zip_code
                                    )
                                }
                            }
                        } else {
                            if (shoppingModeUIData.showDeliveryAddress) {
                                addressText = shoppingModeUIData.myAddress
                                selectedAddress = mode + " " + fromTextPrefix + " " + addressText
                            } else {
                                addressText = shoppingModeUIData.zipCode
                                selectedAddress = mode + " " + fromTextPrefix + " " + addressText + " " + context.resources.getString(
                                    R.string.zip_code
                                )
                            }
                        }
                        // Delivery shows timeSlot as it is, with no "at" prefix, unlike pickup.
                        time = shoppingModeUIData.timeSlot
                        buttonContent = context.resources.getString(R.string.change_text)
                    } else if (shoppingModeUIData.isFlashSlotAvailable == true) {
                        if (isFlashRedesignOnHomePageEnabled) {
                            // In this branch a zip code is shown without the zip_code label that
                            // the other delivery branches add.
                            addressText =
                                if (shoppingModeUIData.showDeliveryAddress) shoppingModeUIData.myAddress else shoppingModeUIData.zipCode
                            time =
                                shoppingModeUIData.flashCopyForUnReservedTime?.let {
                                    replaceMinutesToMins(
                                        it
                                    )
                                }
                            selectedAddress = "$mode $fromTextPrefix $addressText"
                            // The time is shortened for display, then expanded again only for the
                            // flash delivery format string.
                            val flashTime =
                                time?.let { replaceMinsToMinutes(it) }
                            flashTimeText = context.resources.getString(
                                R.string.flash_delivery_time,
                                flashTime
                            )
                            isFlashSlotSelected = 1
                        } else {
                            // A missing flash copy leaves addressText null, so the secondary text
                            // is empty.
                            addressText =
                                shoppingModeUIData.flashCopyForUnReservedTime?.let {
                                    replaceMinutesToMins(
                                        it
                                    )
                                }
                            time = context.resources.getString(R.string.reserve_time)
                            selectedAddress = "$mode " + addressText?.let {
                                replaceMinsToMinutes(
                                    it
                                )
                            }
                            isReservedSlot = true
                        }
                    } else {
                        // This is the delivery fallback: no slot and no flash, so the header shows
                        // the address or zip with the reserve_time prompt.
                        if (shoppingModeUIData.showDeliveryAddress) {
                            addressText = shoppingModeUIData.myAddress
                            selectedAddress = mode + " " + fromTextPrefix + " " + addressText
                        } else {
                            addressText = shoppingModeUIData.zipCode
                            selectedAddress = "$mode $fromTextPrefix $addressText ${context.resources.getString(R.string.zip_code)}"
                        }
                        time = context.resources.getString(R.string.reserve_time)
                    }
                }
                // The icon depends only on the redesign flag, not on whether a flash slot applies.
                if (isFlashRedesignOnHomePageEnabled) {
                    flashIcon = R.drawable.ic_flash_v2

                } else {
                    flashIcon = R.drawable.ic_flash
                }

                // The label gets the full sentence, the primary text gets the time and the
                // secondary text gets the address. The lambdas capture the shoppingModeUIData from
                // this composition, so navigation receives the data that was drawn. The login
                // state is read from preferences on each recomposition to choose bold or regular
                // primary text. The tint appears only when a redesign flash branch set
                // isFlashSlotSelected to 1.
                PDSHomeHeader(
                    pickUpLabel = mode,
                    buttonDropDownIcon = R.drawable.ic_uma_arrow_down,
                    contentDescription = context.getString(R.string.home_header_down_arrow_description),
                    onSelectOrChangePickUpTime = {
                        homeFragment?.navigateToChangeShoppingMode(data = shoppingModeUIData)
                    },
                    onReserverPickUpTime = { homeFragment?.navigateToReserveTime(data = shoppingModeUIData) },
                    labelText = selectedAddress,
                    contentDescriptionResId = R.color.uma_primary_1,
                    primaryText = time,
                    secondaryText = addressText,
                    flashTimeText = flashTimeText,
                    buttonText = buttonContent,
                    isReservedSlot = isReservedSlot,
                    flashIcon = flashIcon,
                    isPrimaryTextBold = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn(),
                    shouldShowBackGroundTint = isFlashSlotSelected == 1 && isFlashRedesignOnHomePageEnabled
                    )
            }
        }
    }

}

/**
 * Maps both null and false to false.
 */
private fun State<Boolean?>.readIsInIsm(): Boolean {
    return value == true
}

/**
 * Returns the current value unchanged, which is null before the first emission.
 */
private fun State<ShoppingModeUiData?>.readShoppingModeUiData(): ShoppingModeUiData? {
    return value
}
