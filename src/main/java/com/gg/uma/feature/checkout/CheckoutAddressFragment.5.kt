package com.gg.uma.feature.checkout

import android.view.KeyEvent
import android.view.View
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel.ShoppingMode
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.interfaces.MyAccountBase
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel

/**
 * Delivery Address fragment class
 *
 * This fragment provides functionality to add address screen
 */
class CheckoutAddressFragment : BaseFragment(), MyAccountBase, CrossBannerHandler, CheckoutAnalytics {

    private lateinit var viewModel: AddDeliveryAddressViewModel

    private var mode: ShoppingMode = ShoppingMode.CHECKOUT


    /**
     * Displays an alert dialog to inform users about the redirection to Instacart for delivery services.
     *
     * The dialog includes a title, a message explaining the redirection, a button to continue
     * to Instacart and a button to go back. Texts from the AEM preferences are used when present,
     * otherwise the string resources.
     */
    private fun showDialogForDivestureStore() {
        Utils.trackActionForDivestureStore("modalView", "c-and-s|view","owned-by-c-and-s")
        // Each text falls back to its string resource when the preference object or field is null.
        val header = getAemSupportPreferences().deliveryModel?.header
            ?: getString(R.string.delivery_available_via_instacart)

        val btbe = getAemSupportPreferences().deliveryModel?.body ?:
        getString(R.string.alert_message_merger_delivery)

        val primaryButtonLabel = getAemSupportPreferences().puntScreen?.title
            ?: getString(R.string.continue_to_instacart)

        // The back label always comes from resources.
        val cancelBtnLabel = getString(R.string.go_back_text)
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                title = header,
                message = btbe,
                positiveButtonName = primaryButtonLabel,
                positiveButtonClickListener = View.OnClickListener {
                    Utils.trackActionForDivestureStore(
                        "modalClick",
                        "c-and-s|continue-to-c-and-s",
                        "owned-by-c-and-s")
                },
                negativeButtonName = cancelBtnLabel)
        )
    }




    /*
    * this method is used for adobe tracking
     * */
    private fun trackAnalytics(trackAction : String) {
        val map = HashMap<DataKeys, Any?>()
        map.apply {
            // Null when the fragment has no arguments.
            this[DataKeys.PRODUCT_ID] = arguments?.getString("PRODUCT_ID")
            // Uses the first store of the saved delivery address; null when there is no address or
            // no store.
            this[DataKeys.STORE_NUMBER] =
                SNSOrderPreference.deliveryAddress?.stores?.firstOrNull()?.storeId
        }
        // Only these two action strings are sent; any other value builds the map but tracks
        // nothing.
        if (trackAction == "ar:edit-address|view") {
            adobeTrackAction("ar:edit-address|view", map)
        } else if (trackAction == "ar:add-address|save") {
            adobeTrackAction("ar:add-address|save", map)
        }
    }
    // checking phase2 flag and fulfillment mode
    private fun isFulfillmentMode(): Boolean {
        // Both the phase 2 flag and FULFILLMENT mode must hold; with the default CHECKOUT mode
        // this is false.
        return viewModel.isDeliveryGeoCoordinatesPhase2Enabled && mode == ShoppingMode.FULFILLMENT
    }


    private fun onKeyListener(): View.OnKeyListener {
        // Only the Enter key-down calls the API and consumes the event, so each press runs callApi
        // once; key-up and other keys return false and pass on to default handling.
        return View.OnKeyListener { _, keyCode, event ->
            val isEnterKey = keyCode == KeyEvent.KEYCODE_ENTER
            val isKeyDown = event.action == KeyEvent.ACTION_DOWN
            if (isEnterKey && isKeyDown) {
                callApi()
                true
            } else {
                false
            }
        }
    }


}
