package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.CustomSnackBarBuildList
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentProductDetailsLayoutBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Job

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {

    private var binding: FragmentProductDetailsLayoutBinding? = null

    private var customSnackBar: CustomSnackbar? = null

    var isChecked: Boolean = false
    private var productQty = 0.0

    /**
     * Only one repeat-delivery checkbox is shown: the Compose one when SNS PDS integration is
     * enabled, otherwise the legacy one.
     */
    private fun frequencyCadenceTextShow() {
        binding?.scheduleAndSaveCtsView?.apply {
            view?.visibility = View.VISIBLE
            imageRepeat?.visibility = View.VISIBLE
            if (mainActivityViewModel.isSnsPDSIntegrationEnabled()) {
                tvCheckboxRepeatDeliveryCompose?.visibility = View.VISIBLE
            } else {
                tvCheckboxRepeatDelivery?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * PRODUCT_QTY is truncated to Int, so 2.7 becomes 2. ORIGINAL_PRICE holds promoPrice as text.
     */
    internal fun getBundle(): Bundle {
        return bundleOf(
            "SCHEDULE_SAVE_INFO" to mainActivityViewModel.saveAndScheduleBtnLabel(
                productModelFromObject,
                false
            ),
            "PRODUCT_TITLE" to viewModel.productName,
            "PRODUCT_TRACKING" to viewModel.product.isProductTrackingDisabled,
            "PRODUCT_IMAGE" to viewModel.productImageUrl,
            "PRODUCT_SCHEDULED_DATE" to mainActivityViewModel.productFulfillmentDateForSaveAndSchedule(
                viewModel.product.productId
            ),
            "PRODUCT_SUBSCRIBED" to mainActivityViewModel.isProductOptedForSaveAndSchedule(
                    viewModel.product.productId
            ),
            "PRODUCT_ID" to viewModel.product.productId,
            "SNS_CHECKBOX_CHECKED_STATUS" to isChecked,
            "PRODUCT_QTY" to productQty.toInt(),
            "PRODUCT_DESC" to productModelFromObject.description,
            "ORIGINAL_PRICE" to viewModel.product.promoPrice.toString()
        )
    }

    fun onToggleClickTrue(toggleButton: ToggleButton?, addingProductToListTrackAction: String, trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean) {
        // If there is no app context, nothing happens, including no error message.
        Settings.GetSingltone().appContext?.let { appContext ->
            if (NetworkUtil.isNetworkAvailable(
                    appContext
                )
            ) {
                handleAddToListAction(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue, isAddedToList
                )
            } else {
                // When offline, the view model is set back to not added before the error shows, so
                // the UI matches the unchanged list.
                viewModel.setAddedToProductList(false)
                Utils.showNetworkNotAvailableError()
            }
        }
    }

    fun onToggleCLickFalse(
        toggleButton: ToggleButton?,
        trackingToggleActionValue: HashMap<DataKeys, Any>,
        isAddedToList: Boolean
    ) {
        // The item is marked as deleted before the delete call is made.
        mainActivityViewModel.selectedProductModel?.isItemDeletedFromList = true
        viewModel.deleteFromProductList()
        if (viewModel.isCustomListV1Enabled()) {
            Util.customListSnackbar(
                mainActivityViewModel = mainActivityViewModel,
                view = toggleButton,
                prodName = viewModel.productName,
                bpnId = viewModel.product.bpnId,
                activeListName = ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                isAdd = false,
                callFromPDP = false,
                removeAll = true
            )
        } else {
            val contentDescriptionStr =
                getString(
                    R.string.product_removed,
                    Utils.getMessageForCustomSnackBar(
                        Settings.GetSingltone().appContext,
                        viewModel.productName,
                        1
                    )
                )
            customSnackbarWithADA(
                null,
                Utils.getUnderlinedTextForMyListAdd(contentDescriptionStr),
                Utils.getToastDuration(
                    contentDescriptionStr,
                    Settings.GetSingltone().appContext
                )
            )
        }
        AdobeAnalytics.trackAction(
            "pdp|remove-from-list", trackingToggleActionValue
        )
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        mainActivityViewModel.selectedProductModel?.apply {
            // Without a toggle view, the caller's isAddedToList is used as the new state.
            isAddedToProductList = toggleButton?.isChecked ?: isAddedToList
            if (mainActivityViewModel.isToShowSelectWeightViewForList(this)) {
                // Weighed items track a weight and other items track a count. Removal sets the
                // matching one to zero.
                selectedWeightInProductList = 0f
            } else {
                quantityAddedInProductList = 0
            }
        }
        // False here and true after an add. This tells the similar-products adapter which way the
        // change went.
        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = false
        // The view-similar set is only changed while an out-of-stock product id is stored. On
        // removal, this product's id is taken out of that set.
        if (Settings.getOosProductId() != null && Settings.getOosProductId().isNotEmpty()) {
            if ((mainActivityViewModel.isItemSelectedFromViewSimilar()).isNotEmpty()) {
                if ((mainActivityViewModel.isItemSelectedFromViewSimilar()).contains(viewModel.product.productId)) {
                    (mainActivityViewModel.isItemSelectedFromViewSimilar())
                        .remove(viewModel.product.productId)
                }
            }
        }
    }

    private fun handleToggleClick(toggleButton: ToggleButton?, isAddedToList: Boolean = false) {
        val userSession = UserSession.getInstance()
        val appContextLocal = Settings.GetSingltone().appContext
        if (userSession.isLoggedIn(appContextLocal)) {
            val trackingToggleActionValue = HashMap<DataKeys, Any>()

            // The tracking-disabled key is only sent when the model has a value for it.
            productModelFromObject.productTrackingIsDisabled
                ?.let { trackingToggleActionValue.put(DataKeys.PRODUCT_TRACKING_DISABLED, it) }
            trackingToggleActionValue[DataKeys.PRODUCT_ID] = productModelFromObject.id

            // With no toggle view, isAddedToList alone decides whether this is an add or a remove.
            if (toggleButton == null) {
                if (isAddedToList) {
                    onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        trackingToggleActionValue,
                        isAddedToList
                    )
                } else {
                    onToggleCLickFalse(
                        toggleButton,
                        trackingToggleActionValue,
                        isAddedToList
                    )
                }
            } else {
                if (toggleButton.isChecked) {
                    onToggleClickTrue(
                        toggleButton,
                        "pdp|add-to-list",
                        trackingToggleActionValue,
                        if (mainActivityViewModel.isCustomListV1Enabled()) toggleButton.isChecked else isAddedToList
                    )
                } else {
                    onToggleCLickFalse(
                        toggleButton,
                        trackingToggleActionValue,
                        isAddedToList
                    )
                }
            }
        } else {
            // Signed-out users never reach the list calls. The added state is cleared and sign-in
            // opens with the "productdetail" source.
            viewModel.setAddedToProductList(false)
            Utils.launchSignin(this, "productdetail")
        }
    }

    internal fun handleAddToListAction(toggleButton: ToggleButton?, addingProductToListTrackAction: String, trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean) {
        // The observer is attached before addToProductList is called, so the sync response for
        // this request is not missed. The retry action re-enters this method, which observes again
        // and then re-sends the request.
        viewModel.myListSyncApiResponse.observe(
            viewLifecycleOwner
        ) { result ->
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                onAddToListSuccess(
                    toggleButton,
                    addingProductToListTrackAction,
                    trackingToggleActionValue,
                    isAddedToList
                )
                // The horizontal and carousel card lists are refreshed after each successful add.
                updateHorizontalOrCarouselProductCardList()
            } else {
                // On failure the view model is set back to not added, so the toggle does not stay
                // checked for an item that is not on the list.
                viewModel.setAddedToProductList(false)
                Utils.showMyListErrorAlert(
                    result.message,
                    viewModel.product.name
                ) {
                    handleAddToListAction(
                        toggleButton,
                        addingProductToListTrackAction,
                        trackingToggleActionValue,
                        isAddedToList
                    )
                }
            }
        }
        // This is only issued after the observer above is in place.
        viewModel.addToProductList()
    }

    fun onAddToListSuccess(toggleButton: ToggleButton?, addingProductToListTrackAction: String, trackingToggleActionValue: HashMap<DataKeys, Any>, isAddedToList: Boolean) {
        val contentDescriptionStr = Utils.getAddToastMsg(
            Utils.getMessageForCustomSnackBar(
                requireContext(),
                viewModel.productName,
                0
            )
        )
        if (mainActivityViewModel.isCustomListV1Enabled()) {
            val bpnId = viewModel.product.bpnId
            Util.customListSnackbar(
                mainActivityViewModel = mainActivityViewModel,
                view = toggleButton,
                prodName = viewModel.productName,
                bpnId = bpnId,
                activeListName = ShoppingListUtils.getActiveShoppingListDataModelFromPreferences(),
                isAdd = true,
                callFromPDP = isAddedToList
            )
        } else {
            customSnackbarWithADA(
                    null,
                    Utils.getUnderlinedTextForMyListAdd(
                            contentDescriptionStr
                    ),
                    Utils.getToastDuration(
                            contentDescriptionStr,
                            Settings.GetSingltone().appContext
                    )
            )
        }

        AdobeAnalytics.trackAction(
            addingProductToListTrackAction, trackingToggleActionValue
        )
        if (isDealsAutoClipListEnabled()) {
            // Auto-clip only runs when both the deals auto-clip flag and the A/B test flag are on.
            if (userPreferences.autoClipABTestFlag)
                autoClipOffer()
        }
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        mainActivityViewModel.selectedProductModel?.apply {
            isAddedToProductList = toggleButton?.isChecked ?: isAddedToList
            if (mainActivityViewModel.isToShowSelectWeightViewForList(this)) {
                // Adding sets the starting amount: a weight of 1.0 for weighed items, or a count
                // of 1 for others.
                selectedWeightInProductList = "1.0".toFloat()
            } else {
                quantityAddedInProductList = 1
            }
        }
        mainActivityViewModel.refreshSimilarProductAdapterLiveData.value = true
        // This mirrors the removal path: while an out-of-stock product id is set, this product's
        // id is added to the view-similar set.
        if (Settings.getOosProductId() != null && Settings.getOosProductId().isNotEmpty()) {
            mainActivityViewModel.isItemSelectedFromViewSimilar().add(viewModel.product.productId)
        }
    }


    /**
     * contentStr must contain the my_list text. Otherwise indexOf returns -1 and setSpan gets an
     * invalid start. For example, with contentStr of length 16 and my_list starting at 9,
     * characters 9 to 16 are underlined and bolded.
     */
    private fun getUnderlinedText(contentStr: String): SpannableString {
        val contentAsSpannableString = SpannableString(contentStr)
        val firstContentStr = Settings.GetSingltone().appContext.getString(R.string.my_list)
        contentAsSpannableString.setSpan(
            UnderlineSpan(),
            contentStr.indexOf(firstContentStr),
            contentStr.length, 0
        )
        contentAsSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(firstContentStr), contentStr.length, 0
        )
        return contentAsSpannableString
    }

    private fun customSnackbarWithADA(toggleAddProductToLists: ToggleButton?, contentDescription: SpannableString, toastDuration: Int) {
        // Moves accessibility focus back to the toggle once the snackbar is gone
        val callback = object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
            override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                toggleAddProductToLists?.focusAccessibility()
            }
        }
        customSnackBar = CustomSnackBarBuildList.Factory.createSnackBar(
            requireActivity() as Activity,
            binding?.stickyCTA,
            true,
            contentDescription,
            toastDuration,
            {
                // The home-landing and product-landing tracking flags are set before navigating,
                // so the next screen reports state correctly.
                HomeFragment.setShouldTrackStateOnHomeLanding(false)
                HomeFragment.setShouldTrackStateProductLanding(true)
                activity?.let {
                    MyItemsFragment.setOpenMyProductTab(true)
                    // The snackbar is dismissed before navigation, which also fires the
                    // onDismissed callback.
                    customSnackBar?.dismiss()
                    AdobeAnalytics.trackAction(
                        "toast|my-list", HashMap()
                    )
                    // With multi-list foundation and experiment B or C enabled, the add-to-list
                    // event is posted instead of switching to the My Items tab.
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && mainActivityViewModel.isMultiListExpBorCEnabled()) {
                        mainActivityViewModel.addToListLiveData.postValue(true)
                    } else
                        (requireActivity() as MainActivity).launchUMAHomeSpecificTabFromShop(
                            com.dornerel.mcommerce.android.R.id.myItemsContainerFragment
                        )
                }
            },
            callback
        )
    }


    internal fun View.focusAccessibility(): Job {
        // The focus event is held until the lifecycle is RESUMED. It is never sent if the scope is
        // destroyed first.
        return lifecycleScope.launchWhenResumed {
            this@focusAccessibility.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun setAddCTASelectWeigtCTAListener() {
        setNextOrderScheduledDate()
    }
}
